/*
 * Shows a user data type's check constraint on the second page of its properties notebook, read
 * only. The constructor checks the VSO's kind, then copies getCheck() into the text area.
 */
package sybase.scp.sa.bo;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserDatatypeVSO;

/**
 * Check constraint page of user data type Properties notebook
 */

class UserDatatypePropBOPage2
	extends ASBOPageBase
{
UserDatatypeVSO	_udtVSO;

//constructor
public UserDatatypePropBOPage2(BOTabDialogBase parent)
	throws Exception
{
	super(parent, "prop." + "UserDatatypePropGOPage2",
		MessageText.getString("MSG_CHECK_CONSTRAINT"));

	//init vars
	VSOBase		vso = parentDialog.getVSO();
	// Any other VSO kind raises SCInternalException before any widget is touched.
	if (!(vso instanceof UserDatatypeVSO))
		throw new SCInternalException();
	_udtVSO = (UserDatatypeVSO)vso;

	JTextArea	textaCheck = (JTextArea)getField(_jlayout, "textaCheck");
	textaCheck.setText(_udtVSO.getCheck());
	// Editing is turned off after the text is set, so the page only displays the stored
	// constraint.
	textaCheck.setEditable(false);
	}

}

/* end of UserDatatypePropBOPage2.java */
