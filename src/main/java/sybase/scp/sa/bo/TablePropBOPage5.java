package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.TableVSO;

/**
 * This class is the Table Property sheet page 5, displaying the statistics information for table.
 */
class TablePropBOPage5 extends ASBOPageBase implements ActionListener
{

	// the table instance for the page
	private TableVSO _tableVSO;

	// Statistics window controls
	private JTextField	_textf_numCols;
	private JTextField	_textf_numRows;
	private JTextField	_textf_maxTblWidth;
	private JTextField	_textf_createTime;
	private JTextField	_textf_updateTime;
	private javax.swing.JLabel _label_rowAccuracy;
	private javax.swing.JLabel _label_rowCalcWarning;
	private JButton	_cb_accRowCount;
    /**
     * TablePropBOPage5 constructor
     *
     *	@param parentDlg - the property dialog that this page resides on.
     */
    public TablePropBOPage5(BOTabDialogBase parentDlg)
		throws Exception
    {
    	// The page's layout is loaded under this key, and all controls below are looked up in it
    	// by name.
    	super(parentDlg, "prop.TablePropGOPage5", MessageText.getString("DNAME_STATISTICS"));

        // The page only works on a table, so any other object from the dialog aborts the
        // constructor with SCInternalException.
        VSOBase p = parentDialog.getVSO();
        if(!(p instanceof TableVSO))
        	throw new SCInternalException();

		_tableVSO = (TableVSO)p;

					// Now find controls.
		_textf_numCols = (JTextField)getField(_jlayout, "textf_numCols");
		_textf_numRows = (JTextField)getField(_jlayout, "textf_numRows");
		_textf_maxTblWidth = (JTextField)getField(_jlayout, "textf_maxTblWidth");
		_textf_createTime = (JTextField)getField(_jlayout, "textf_createTime");
		_textf_updateTime = (JTextField)getField(_jlayout, "textf_updateTime");
		_label_rowAccuracy = (javax.swing.JLabel)getField(_jlayout, "label_rowAccuracy");
		_label_rowCalcWarning = (javax.swing.JLabel)getField(_jlayout, "label_rowCalcWarning");
		_cb_accRowCount = (JButton)getField(_jlayout, "cb_accRowCount");
		// This page is the button's only listener, so actionPerformed still checks the event
		// source.
		_cb_accRowCount.addActionListener(this);
			
		// number of Columns
        int numCols = 0;
		VSOBaseContainer colsContr = _tableVSO.getColumns();
        Enumeration enumeration = colsContr.open(2);
		if(enumeration != null)
			while(enumeration.hasMoreElements())
			{
				ColumnVSO col = (ColumnVSO)enumeration.nextElement();
				// Columns are only counted; each element must still be a ColumnVSO, or the cast
				// throws out of the constructor.
				numCols++;
			}
			// This runs even when the enumeration is null, so the field then shows 0.
			_textf_numCols.setText(String.valueOf(numCols));
           
          				
		// Date/time should only be shown for IQ tables (stored in System_Main dbspace)
		if( ((ASConnection)_tableVSO.getConnection()).isConnectionIQ()
			&& _tableVSO.getDBSpace().equals("IQ_SYSTEM_MAIN") )

		{
			String[] dateTime = _tableVSO.getCreateUpdateTime();
			// An empty array leaves both time fields blank; a non-empty one must hold the create
			// time and then the update time.
			if( dateTime.length > 0)
			{
				_textf_createTime.setText(dateTime[0]);
				_textf_updateTime.setText(dateTime[1]);
			}
		}

		// approx number of rows
        try
        {
			// for this table type, disable the row count controls
			if ( _tableVSO.getTableType() == TableVSO.ASA_PROXY_EXISTING_TABLE )
			{
				 // For table type 3 no row count is shown, and the accurate-count button is greyed
				 // out.
				 _cb_accRowCount.setEnabled(false);
				_textf_numRows.setEnabled(false);
			}
			else
			{
				// This is only the approximate count. A failure here is reported below, and the
				// constructor goes on to fill in the table width.
				_textf_numRows.setText(String.valueOf(_tableVSO.getApproximateRows()));	
			}
		
        
        }
        catch(Exception e)
        {
            // Errors are always logged at level 2; a message box appears only when a frame exists.
            Frame frame = getFrame();
            String msg = MessageText.toString( e );
            LogFile.println(msg, 2);
            if( frame != null ) MessageBox.showError(frame, msg);
        }

		// maximum table width
		_textf_maxTblWidth.setText(String.valueOf(_tableVSO.getTableWidth()));
		
	
    } //end TablePropBOPage5 constructor

    /**
     * Event handler for button click, occurs only when user click on `Accurate Row Count' button
     * @param evt - The action event object
     */
    public void actionPerformed(ActionEvent evt)
    {
        if(evt.getSource().equals(_cb_accRowCount))
        {
            try
            {
				// for this table type, disable the row count controls
				if ( _tableVSO.getTableType() == TableVSO.ASA_PROXY_EXISTING_TABLE )
				{
					 // The type check is repeated here so a click also disables the controls for
					 // type 3 tables.
					 _cb_accRowCount.setEnabled(false);
					_textf_numRows.setEnabled(false);
				}
				else {
					// This exact count replaces the approximate one, and the label changes to show
					// the figure is accurate. If the count fails, the old value and label stay.
					_textf_numRows.setText(String.valueOf(_tableVSO.getRows()));
					_label_rowAccuracy.setText(MessageText.getString("MSG_TABLE_PROP_ROWCOUNT"));
				}	
            }
            catch(Exception e)
            {
                Frame frame = getFrame();
                String msg = MessageText.toString( e );
                LogFile.println(msg, 2);
                if( frame != null ) MessageBox.showError(frame, msg);
            }

        } //end if

    } //end actionPerformed(ActionEvent)
}
