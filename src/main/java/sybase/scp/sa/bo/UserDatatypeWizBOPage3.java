package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DomainDatatypes;
import sybase.scp.sa.so.UserDatatypeVSO;

/**
 * 3rd page of user datatype wizard
 */

class UserDatatypeWizBOPage3
	extends ASBOPageBase
{
private JTextArea		_checkField;
private boolean				_firstTime = true;

//constructor
public UserDatatypeWizBOPage3(BOTabDialogBase parent, Image icon)
	throws Exception
{
	super(parent, "wiz." + "UserDatatypeWizGOPage3", icon,
		MessageText.getString("MSG_UDT_WIZ_PG3"));

	_checkField = (JTextArea)getField(_jlayout, "textaCheck");
	// Seeds the field with a CHECK template for the user to fill in.
	_checkField.setText("CHECK(  )");

	//set bitmask for which buttons we want displayed on this page
	_btnLayoutBitMask |= 0x10000;
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 0x100;
	_btnLayoutBitMask |= 1;
	}

//---------------- ASBOPageBase overrides
//perform post-initialization functions
public boolean onSetActive()
{
// Runs only on the first activation, so returning to this page keeps the user's caret and edits.
if (_firstTime)
	{
	//paint disabled text black
	try
		{
		JTextArea	descArea = (JTextArea)getField(_jlayout, "jtexta_1");
		descArea.setDisabledTextColor(SystemColor.windowText);
		}
	catch (Exception e) {/* do nothing */}

	//set insertion focus to between parenthesis
	_checkField.setCaretPosition(7);
	//set focus
	_checkField.requestFocus();
	_firstTime = false;
	}

return true;
}

//---------------- wizard button handlers
public boolean onWizardFinish()
{
try
	{
	UserDatatypeVSO vso = (UserDatatypeVSO)parentDialog.getVSO();

	//test whether check constraint is valid
	String checkClause = _checkField.getText();
	// Result 3 reports an error and stays on the page. Result 1 stores the clause and result 2
	// stores an empty clause. Any other result leaves the VSO's check unchanged.
	int constraintValid = DomainDatatypes.isConstraintValid(checkClause);
	if (constraintValid == 3)
		{
		MessageText	msg = new MessageText(MessageText.getString("ERR_BAD_CHECK"));
		Frame	 parent = getFrame();
		LogFile.println(msg.toString(), 2);
		if (parent != null)
			MessageBox.showError(parent, msg.toString());
		return false;
		}
	else if (constraintValid == 1)
		vso.setCheck(checkClause);
	else if (constraintValid == 2)
		vso.setCheck("");

	return true;
	}
catch (Exception e)
	{
	Frame	parent = getFrame();
	String	msg = MessageText.toString(e);
	LogFile.println(msg, 2);
	if (parent != null)
		MessageBox.showError(parent, msg);
	return false;
	}
}

}

/* end of UserDatatypeWizBOPage3.java */
