package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JMultiList;

class BackupWizBOPage5 extends ASBOPageBase implements ListSelectionListener, ActionListener 
{
    private JPanel         _panel;
    private JButton        _btnAdd;
    private JButton        _btnEdit;
    private JButton        _btnRemove;
    private JCheckBox      _attenBtn;
    private JTextField     _blockFactor;
    private JMultiList     _archiveList;
    private String         _toArchiveClause = new String(""); 
    private String         _arcDevices = new String(""); 
    private boolean        _activated;

//----------------------------------------
    public BackupWizBOPage5(BOTabDialogBase parent, Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage5", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE5") );

		_btnAdd = (JButton) getField(_jlayout, "buttonAdd");
        _btnAdd.addActionListener(this);

		_btnEdit = (JButton) getField(_jlayout, "buttonEdit");
        _btnEdit.addActionListener(this);

		_btnRemove = (JButton) getField(_jlayout, "buttonRemove");
		_btnRemove.addActionListener(this);

		_panel = (JPanel) getField(_jlayout, "panel");
        _archiveList = new JMultiList();
        _panel.add(_archiveList);

        //Table header
        _archiveList.addListSelectionListener(this); 
		String archiveHeader = MessageText.getString("DISP_ARC_DEV_TEXT") + "," + MessageText.getString("DISP_SIZE_TEXT") + "," + MessageText.getString("DISP_STACK_TEXT");
        _archiveList.setColumnHeadings(archiveHeader);
		_archiveList.setColumnWidths( "80,25,25" );

		_attenBtn = (JCheckBox) getField(_jlayout, "checkboxAttend");
		_blockFactor = (JTextField) getField(_jlayout, "textf_blockFactor");

		_btnEdit.setEnabled(false);
		_btnRemove.setEnabled(false);
		_attenBtn.setSelected(true);

        //setLayoutBits
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10000 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 1 );

    }

//----------------------------------------
    public boolean onSetActive()
	{
		if( _archiveList.getRowCount( ) > 0 )
		{
			//setLayoutBits
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x1000);
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x100 );
		}
		else
		{
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x1000);
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x100 );
		}
        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		_activated = false;
		return _activated;
	}

//----------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == _btnAdd)
        {
            Vector vData = new Vector();

            BackupArchiveDevAddDlg gdlg =
                new BackupArchiveDevAddDlg( getFrame() );
            gdlg.init(vData);

            // dispose the dialog
            ((Window) gdlg.getGO()).dispose();

            if(gdlg.clickedOK())
            {
                _archiveList.addRow(new Object[0]);

                int i = _archiveList.getRowCount() - 1;
                Vector data = gdlg.getArchiveInfo();
                for(int j = 0; j < data.size(); j++)
                {
                    _archiveList.setValueAt((String)data.elementAt(j), i, j);
                }
            }
        }
        else if(e.getSource() == _btnEdit)
        {
            Vector eData = new Vector();
			int selRow = _archiveList.getSelectedRow();
			eData.addElement((String) _archiveList.getValueAt(selRow, 0));
			eData.addElement((String) _archiveList.getValueAt(selRow, 1));
			eData.addElement((String) _archiveList.getValueAt(selRow, 2));

            BackupArchiveDevAddDlg gdlg =
                new BackupArchiveDevAddDlg( getFrame());
			gdlg.init(eData);

            // dispose the dialog
            ((Window) gdlg.getGO()).dispose();

            if(gdlg.clickedOK())
            {
                Vector data = new Vector();
                data = gdlg.getArchiveInfo();

                for(int j = 0; j < data.size(); j++)
                    _archiveList.setValueAt((String)data.elementAt(j), selRow, j);
				_archiveList.clearSelection();
				_btnEdit.setEnabled( false );
				_btnRemove.setEnabled( false );
            }            
		}
        else if(e.getSource() == _btnRemove)
        {
            int selRow = _archiveList.getSelectedRow();
			_archiveList.removeRow(selRow);
            _btnEdit.setEnabled(false);
            _btnRemove.setEnabled(false);
		}

		if( _archiveList.getRowCount( ) > 0 )
		{
			//setLayoutBits
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x1000);
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x100 );
		}
		else
		{
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x1000);
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x100 );
		}

        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	} 


//----------------------------------------
    public void valueChanged( ListSelectionEvent lse )
    {
        boolean enabled;
        int selRow = _archiveList.getSelectedRow();
        enabled = !(selRow < 0 );
		_btnEdit.setEnabled( enabled );
		_btnRemove.setEnabled( enabled );
     }

//----------------------------------------
    public boolean onWizardNext()
    {
        return( buildArchiveLists() );
    }

//----------------------------------------
    public boolean onWizardFinish()
    {
		if( _activated )
			return( buildArchiveLists() );
		else
			return true;
    }

//----------------------------------------
    public String getToArchiveClause()
    {
        return( _toArchiveClause );
    }

//----------------------------------------
    public String getArcDevices()
	{
		return( _arcDevices );
	}

//----------------------------------------
    public String getAttendOption()
    {
		String retStr = new String("");
		if ( _attenBtn.isSelected() == true )
			retStr  = " ATTENDED ON";	
		else
			retStr  = " ATTENDED OFF";	
        return( retStr );
    }

//----------------------------------------
    public String getBlockFactor()
    {
		String bsize = _blockFactor.getText();
		if( bsize.length() > 0 )
			return( new String( " BLOCK FACTOR " + bsize ) );
		else
			return( new String( "" ) );
    }

//----------------------------------------
    private boolean buildArchiveLists()
    {
        int i;
		int nRows = _archiveList.getRowCount( );
		if( nRows == 0 )
		{
            MessageText msgText = new MessageText (  MessageText.getString( "ERR_BACKUP_NO_ARCHIVE" ) );
            String strMsg = msgText.toString();

            Frame frame = getFrame();

            LogFile.println(strMsg,2);
            if(frame != null)
                MessageBox.showError(frame, strMsg);

			return false;				
		}

        String sdiskName, ssize, sstack, textToInsert;

		_toArchiveClause = "";

		String arcDevs[] = new String[nRows];
		for ( i = 0; i < nRows; i++ ) 
		{
        	sdiskName = _archiveList.getStringAt( i, 0 );
        	ssize = _archiveList.getStringAt( i, 1 );
        	sstack = _archiveList.getStringAt( i, 2 );

            StringBuffer sbuffer = new StringBuffer( " TO '" );
            // double the backslashes and single quotes, stopping at a NUL character
            if (sdiskName.indexOf('\\') != -1 || sdiskName.indexOf('\'') != -1)
            {
                StringBuffer tmpstr = new StringBuffer();
                for (int j=0; j < sdiskName.length(); j++)
                {
                    if (sdiskName.charAt(j) == '\u0000')
                        break;
                    else
                    {
                        tmpstr.append(sdiskName.charAt(j));
                        if (sdiskName.charAt(j) == '\\' || sdiskName.charAt(j) == '\'')
                            tmpstr.append(sdiskName.charAt(j));
                    }
                }
                sbuffer.append(tmpstr.toString());
            }
            else
                sbuffer.append(sdiskName);
            sbuffer.append("'");
			_toArchiveClause += sbuffer.toString();

			if( ssize.length() > 0 )
			{
                textToInsert = new String(" SIZE " + ssize);
                _toArchiveClause += textToInsert;
			}
			if( sstack.length() > 0 )
			{
                textToInsert = new String(" STACK " + sstack);
                _toArchiveClause += textToInsert;
			}

			// remember the device name for the device list
			arcDevs[i] = sdiskName;
		}

		String sep3 = "\"";
		String arcDevList = new String("");				
		MessageText.setIsDelimitedList(false); 
		if (arcDevs != null)
		{ 
			for (i = 0; i < arcDevs.length; i++)
			{ 
				if (i != 0)
				{
					arcDevList += ", "; 
					MessageText.setIsDelimitedList(true); 
				}
    			arcDevList += arcDevs[i];
			}
		}
		_arcDevices = arcDevList;

		return true;
	}

} //end of class
