/*
 * Second page of the user data type wizard: collects the type's default value and null handling
 * and writes them to the dialog's UserDatatypeVSO. The Select button opens a default-selection
 * dialog seeded with the base type the VSO holds at that moment, which page 1's setProperties
 * sets. onInitDialog shows the nulls-by-default setting of the DatabaseVSO passed to the
 * constructor. Next and Finish run the same code that copies the default text and the chosen radio
 * button into the VSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserDatatypeVSO;

/**
 * 2nd page of user datatype wizard
 */

class UserDatatypeWizBOPage2
	extends ASBOPageBase
	implements ActionListener
{
private JButton		_selectDefaultBtn;
private JTextField	_defaultField;
/**
 * The database the type is created in; it is read only for its nulls-by-default flag.
 */
private DatabaseVSO	_databaseVSO;

//constructor
public UserDatatypeWizBOPage2(BOTabDialogBase parent, Image icon,
	DatabaseVSO databaseVSO)
	throws Exception
{
	super(parent, "wiz." + "UserDatatypeWizGOPage2", icon,
		MessageText.getString("MSG_UDT_WIZ_PG2"));

	_databaseVSO = databaseVSO;

	//get default text field and add action listener to select button
	_defaultField = (JTextField)getField(_jlayout, "textDefault");

	_selectDefaultBtn = (JButton)getField(_jlayout, "btnSelect");
	_selectDefaultBtn.addActionListener(this);

	//select use-default button
	JRadioButton defaultButton = (JRadioButton)getField(_jlayout, "btnUseDefault");
	// With use-default selected and neither allow nor disallow chosen, the save handlers fall
	// through to setAllowNullsDatabaseDefault.
	defaultButton.setSelected(true);

	//set bitmask for which buttons we want displayed on this page
	_btnLayoutBitMask |= 0x10000;
	// No listener on this page changes these bits later, so the mask stays as set here, with
	// 0x1000 and 0x100 on from the start.
	_btnLayoutBitMask |= 0x1000;
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;
	_btnLayoutBitMask |= 0x100;
	}

//-------------- Action Listener implementation
public void actionPerformed(ActionEvent event)
{
	//SELECT button clicked
if (event.getSource() == _selectDefaultBtn)
	{
	//open default selection dialog
	DatatypeDefaultDlg	selectDialog = null;
	Window			wnd = null;

	selectDialog = new DatatypeDefaultDlg(getFrame());

	String	selectedItems = _defaultField.getText();
	UserDatatypeVSO vso =
			(UserDatatypeVSO)parentDialog.getVSO();
	// The field's current text is passed in, so the dialog opens with the default already entered.
	selectDialog.init(vso.getBaseType(), selectedItems);

	wnd = (Window)((BOTabDialogBase)selectDialog).getGO();
	// The dialog's window is disposed before its result is read; clickedOK and getFormattedDefault
	// are then read from the dialog object itself.
	wnd.dispose();

	// On cancel the field keeps its old text.
	if (selectDialog.clickedOK())
		{
		//get default definition
		_defaultField.setText
			(selectDialog.getFormattedDefault());
		_defaultField.requestFocus();
		}
	}
}

//---------------- ASBOPageBase overrides
//perform pre-initialization functions
public void onInitDialog()
{
try
	{
	//get nulls default and label accordingly
	JLabel	nullDefaultLabel = (JLabel)getField(_jlayout, "labelDefault");
	boolean nullDefault = _databaseVSO.isAllowNullsByDefault();
	if (nullDefault == true)
		nullDefaultLabel.setText(MessageText.getString("MSG_ON"));
	else
		nullDefaultLabel.setText(MessageText.getString("MSG_OFF"));

	//paint disabled text black
	JTextArea	descArea = (JTextArea)getField(_jlayout, "jtexta_1");
	descArea.setDisabledTextColor(SystemColor.windowText);
	}
catch (Exception e)
	{
	Frame	parent = getFrame();
	String	msg = MessageText.toString(e);
	LogFile.println(msg, 2);
	if (parent != null)
		MessageBox.showError(parent, msg);
	}

// Focus is requested outside the try, so it still happens when setting up the label fails.
_defaultField.requestFocus();
}

//---------------- wizard button handlers
public boolean onWizardNext()
{
UserDatatypeVSO vso;
JRadioButton	allowNullsButton;
JRadioButton	disallowNullsButton;

try
	{
	vso = (UserDatatypeVSO)parentDialog.getVSO();
	allowNullsButton = (JRadioButton)getField(_jlayout, "btnAllowNull");
	disallowNullsButton = (JRadioButton)getField(_jlayout, "btnDisallowNull");

	// The default is stored as typed, including an empty string.
	vso.setDefault(_defaultField.getText());
	// Allow is tested before disallow, and any other state means the database default.
	if (allowNullsButton.isSelected())
		vso.setAllowNulls(true);
	else if (disallowNullsButton.isSelected())
		vso.setAllowNulls(false);
	else
		vso.setAllowNullsDatabaseDefault();
	return true;
	}
catch (Exception e)
	{
	Frame	parent = getFrame();
	String	msg = MessageText.toString(e);
	LogFile.println(msg, 2);
	if (parent != null)
		MessageBox.showError(parent, msg);
	// After any exception the error is logged, shown when a frame exists, and false is returned.
	return false;
	}
}

/**
 * Same saving as onWizardNext, so finishing directly from this page also stores the default and
 * null handling.
 */
public boolean onWizardFinish()
{
UserDatatypeVSO vso;
JRadioButton	allowNullsButton;
JRadioButton	disallowNullsButton;

try
	{
	vso = (UserDatatypeVSO)parentDialog.getVSO();
	allowNullsButton = (JRadioButton)getField(_jlayout, "btnAllowNull");
	disallowNullsButton = (JRadioButton)getField(_jlayout, "btnDisallowNull");

	vso.setDefault(_defaultField.getText());
	if (allowNullsButton.isSelected())
		vso.setAllowNulls(true);
	else if (disallowNullsButton.isSelected())
		vso.setAllowNulls(false);
	else
		vso.setAllowNullsDatabaseDefault();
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

/* end of UserDatatypeWizBOPage2.java */
