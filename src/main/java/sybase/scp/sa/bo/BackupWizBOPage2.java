/*
 * Second backup wizard page, used only for image backups. It takes a target directory, either
 * typed or picked with a directories-only chooser, and whether to back up all files, only the
 * database file or only the transaction log. Every change to the directory text recomputes two
 * bits of the page's button mask from whether the field is empty, and hands the whole mask to the
 * parent dialog. getBackupDirectory and getBackupType return SQL clause fragments that start with
 * a space, while getBackupDirName returns the raw text.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class BackupWizBOPage2 extends ASBOPageBase implements ActionListener, DocumentListener 
{
    private JTextField     _dirName;
    private JButton        _btnBrowse;
    private JRadioButton   _allBtn;
    private JRadioButton   _dbfBtn;
    private JRadioButton   _logBtn;

//----------------------------------------
    public BackupWizBOPage2(BOTabDialogBase parent, Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage2", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE2") );

		_dirName     = (JTextField) getField(_jlayout, "textf_dirName");
        // The listener also hears the setText done after Browse, so a picked directory updates the
        // buttons too.
        _dirName.getDocument().addDocumentListener(this);
		_btnBrowse   = (JButton) getField(_jlayout, "buttonBrowse");
        _btnBrowse.addActionListener(this);
		_allBtn      = (JRadioButton) getField(_jlayout, "jradiob_All");
        _dbfBtn      = (JRadioButton) getField(_jlayout, "jradiob_Dbf");
        _logBtn      = (JRadioButton) getField(_jlayout, "jradiob_Log");
        // All files are backed up by default.
        _allBtn.setSelected(true);

		//setLayoutBits; Next and Finish follow the directory field
		super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10000 );
        // Bits OR-ed into the base mask; 0x1000 and 0x100 are not set here and start out clear,
        // since the field is empty.
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 1 );
    }

//----------------------------------------
    public boolean onSetActive()
	{
		// Page index 1 must be a BackupWizBOPage1 or the cast fails; the choice is read anew at
		// each call.
		BackupWizBOPage1 page1 = (BackupWizBOPage1 ) parentDialog.getPage(1);

		// This page applies only to image backups.
		return( page1.isImageBackup() );
	}

//----------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == _btnBrowse)
        {
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle(MessageText.getString("MSG_GENERIC_FILE_TITLE"));
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // A cancelled chooser leaves the field as it was.
            if (chooser.showOpenDialog(getFrame()) == JFileChooser.APPROVE_OPTION)
            {
                String dir = chooser.getSelectedFile().getAbsolutePath();
                _dirName.setText(dir);
                // Puts the caret at the end so the tail of a long path stays in view.
                _dirName.setCaretPosition(dir.length());
            }
        }
    }

//----------------------------------------
    public void insertUpdate(DocumentEvent e)
    {
        // All three document events lead to the same recomputation.
        updateButtons();
    }

    public void removeUpdate(DocumentEvent e)
    {
        updateButtons();
    }

    public void changedUpdate(DocumentEvent e)
    {
        updateButtons();
    }

//----------------------------------------
    private void updateButtons()
    {
		// Only emptiness is tested, so a field holding just blanks still sets both bits; "" clears
		// them.
		if( _dirName.getText().length() > 0 )
		{
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x1000);
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x100 );
		}
		else
		{
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x1000);
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x100 );
		}
        // The dialog always receives the full mask, including the bits set in the constructor.
        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

//----------------------------------------
    public String getBackupDirName( )
    {
        return( _dirName.getText() );
    }

//----------------------------------------
    public String getBackupDirectory( )
    {
		// Backslashes and single quotes are doubled inside the quoted name.
        String dir = _dirName.getText().replace("\\", "\\\\").replace("'", "''");
        // For example C:\it's becomes " DIRECTORY 'C:\\it''s'".
        return( new String( " DIRECTORY '" + dir + "'" ) );
    }

//----------------------------------------
    public boolean isDBFileOnly( )
    {
        return( _dbfBtn.isSelected() );
    }

//----------------------------------------
    public String getBackupType( )
    {
        // With the "all" button selected, neither test passes and the empty string adds no clause.
        String retStr = new String("");
		// Each clause starts with a space because BackupWizard appends it straight after the
		// backup directory.
		if( _dbfBtn.isSelected() == true )
			retStr = " DBFILE ONLY";	
		else if( _logBtn.isSelected() == true )
			retStr = " TRANSACTION LOG ONLY";	
        return( retStr );
    }

} //end of class
