package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

//
//----------------
// 5th panel for the Write File Wizard
//----------------
//
class WriteFileWizBOPage5 extends ASBOPageBase
{
	private JTextField			_dbNameField;
	private JTextField			_wfNameField;
	private JTextField			_logNameField;
	private JTextField			_mirNameField;

	//
	// constructor
	//
	public WriteFileWizBOPage5(BOTabDialogBase parent, Image wizImage) throws Exception
	{
		// call the base class ctor to load the dialog
		super(parent, "wiz.WriteFileWizGOPage5", wizImage, MessageText.getString("MSG_WRITEFILE_WIZ_PAGE5"));

		// get the controls on this page
		_dbNameField = (JTextField)getField(_jlayout, "dbFileText");
		_wfNameField = (JTextField)getField(_jlayout, "writeFileText");
		_logNameField = (JTextField)getField(_jlayout, "logFileText");
		_mirNameField = (JTextField)getField(_jlayout, "mirrorFileText");
	}

	//
	// onSetActive()
	//
	public boolean onSetActive()
	{
		// get the previous wizard pages
		WriteFileWizBOPage2 wizPage2 = (WriteFileWizBOPage2)parentDialog.getPage(2);	
		// The indices go through WriteFileWizard.getPage(), which skips the connection page, so 2,
		// 3 and 4 reach pages 2 to 4.
		WriteFileWizBOPage3 wizPage3 = (WriteFileWizBOPage3)parentDialog.getPage(3);
		WriteFileWizBOPage4 wizPage4 = (WriteFileWizBOPage4)parentDialog.getPage(4);

		// get the data out of them and plop it into the page
		_dbNameField.setText(wizPage2.getDBName());
		// The caret is moved to the end so the file-name end of a long path stays in view.
		_dbNameField.setCaretPosition(_dbNameField.getText().length());
		_wfNameField.setText(wizPage2.getWriteFileName());
		_wfNameField.setCaretPosition(_wfNameField.getText().length());
		_logNameField.setText(wizPage3.getLogName());
		_logNameField.setCaretPosition(_logNameField.getText().length());
		// This is "" when mirroring was left unchecked.
		_mirNameField.setText(wizPage4.getMirrorName());
		_mirNameField.setCaretPosition(_mirNameField.getText().length());

		return true;
	}
}
