/*
 * First page of the user data type wizard: collects a name, a base type and, where the type needs
 * them, a width and scale, and writes them to the dialog's UserDatatypeVSO. onInitDialog looks up
 * the widgets, registers this page as document and item listener, fills the type list and sets
 * which fields are visible. _takesWidth and _takesScale are shared state: they are recomputed on
 * each type selection and read by the document listener and by setProperties to decide which
 * fields count. Next and Finish both go through setProperties, which shows an error and returns
 * false when a setter fails or a number does not parse.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DomainDatatypes;
import sybase.scp.sa.so.UserDatatypeVSO;

/**
 * 1st page of user datatype wizard
 */

class UserDatatypeWizBOPage1
	extends ASBOPageBase
	implements DocumentListener, ItemListener
{
private JTextField	_nameField;
private JTextField	_widthField;
private JTextField	_scaleField;
private JLabel		_widthLabel;
private JLabel		_scaleLabel;
private JComboBox	_typesChoice;
/**
 * True when the selected type uses a width; set in onInitDialog and itemStateChanged, read by
 * insertUpdate and setProperties.
 */
private boolean		_takesWidth;
/**
 * Scale is only used while _takesWidth is also true, because both the visibility code and
 * setProperties handle scale inside the width branch.
 */
private boolean		_takesScale;
private DomainDatatypes	_dataTypes;

//constructor
public UserDatatypeWizBOPage1(BOTabDialogBase parent, Image icon)
	throws Exception
{
	super(parent, "wiz." + "UserDatatypeWizGOPage1", icon,
		MessageText.getString("MSG_UDT_WIZ_PG1"));

	UserDatatypeVSO vso = (UserDatatypeVSO)parentDialog.getVSO();
	ASConnection	con = (ASConnection)vso.getConnection();
	// Only the type lookup is fetched here; the widgets are looked up later in onInitDialog.
	_dataTypes = con.getDomainDatatypes();
	}

//---------------- ASBOPageBase overrides
//perform pre-initialization functions
public void onInitDialog()
{
try
	{
	_nameField = (JTextField)getField(_jlayout, "textName");
	_nameField.getDocument().addDocumentListener(this);

	_widthField = (JTextField)getField(_jlayout, "textWidth");
	_widthField.getDocument().addDocumentListener(this);
	// setText fires insertUpdate before _scaleField is assigned; this works because the name is
	// still empty, so insertUpdate takes its first branch and never reads the width or scale
	// fields.
	_widthField.setText("1");

	_scaleField = (JTextField)getField(_jlayout, "textScale");
	_scaleField.getDocument().addDocumentListener(this);
	_scaleField.setText("1");

	_typesChoice = (JComboBox)getField(_jlayout, "choice_1");
	_typesChoice.addItemListener(this);

	_widthLabel = (JLabel)getField(_jlayout, "labelWidth");
	_scaleLabel = (JLabel)getField(_jlayout, "labelScale");

	//paint disabled text black
	JTextArea	descArea = (JTextArea)getField(_jlayout, "jtexta_1");
	descArea.setDisabledTextColor(SystemColor.windowText);
	}
catch (Exception e)
	{
	//log message and post error dialog
	LogFile.println(e.getLocalizedMessage());
	Frame	parent = getFrame();
	String	msg = MessageText.toString(e);
	LogFile.println(msg, 2);
	if (parent != null)
		MessageBox.showError(parent, msg);
	}

//populate datatypes choice
Enumeration	typesEnum = DomainDatatypes.getAllDomainTypes();
// The item listener is already attached, so selection changes made while filling the list and by
// setSelectedItem below also run itemStateChanged.
while (typesEnum.hasMoreElements())
	{
	_typesChoice.addItem((String)typesEnum.nextElement());
	}

//select integer initially
_typesChoice.setSelectedItem("integer");

String	datatypeName = (String)_typesChoice.getSelectedItem();
// The flags are computed here directly from the selection, so the widgets match the initial type
// even if no selection event fired.
_takesWidth = _dataTypes.takesWidthType(datatypeName);
_takesScale = _dataTypes.takesScaleType(datatypeName);

//show width and scale fields based on type
if (_takesWidth)
	{
	_widthField.setVisible(true);

	_scaleField.setVisible(_takesScale);
	_scaleLabel.setVisible(_takesScale);

	// A type with both width and scale labels the width field as precision; a width-only type
	// labels it as size.
	if (_takesScale)
		_widthLabel.setText(MessageText.getString("MSG_PRECISION_LABEL"));
	else
		_widthLabel.setText(MessageText.getString("MSG_SIZE_LABEL"));
	_widthLabel.setVisible(true);
	}
else
	{
	_widthField.setVisible(false);
	_widthLabel.setVisible(false);

	_scaleField.setVisible(false);
	_scaleLabel.setVisible(false);
	}

//set initial wizard button layout
_btnLayoutBitMask |= 0x10;
_btnLayoutBitMask |= 1;
parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);

//set initial focus
_nameField.requestFocus();
}

//---------------- Document listener implementation
public void changedUpdate(DocumentEvent e)
{
//do nothing
}

/**
 * An empty name clears both 0x1000 and 0x100. An empty width or scale that the
 * type needs clears both bits. Otherwise both bits are set.
 */
public void insertUpdate(DocumentEvent e)
{
//update the wizard buttons depending on whether the name and, where the
//selected type needs them, width and scale are filled in
if (_nameField.getText().length() == 0)
	{
	_btnLayoutBitMask &= ~0x1000;
	_btnLayoutBitMask &= ~0x100;
	}
else if ((_takesWidth && (_widthField.getText().length() == 0)) ||
	(_takesScale && (_scaleField.getText().length() == 0)))
	{
	_btnLayoutBitMask &= ~0x1000;
	_btnLayoutBitMask &= ~0x100;
	}
else
	{
	_btnLayoutBitMask |= 0x1000;
	_btnLayoutBitMask |= 0x100;
	}

// All three text fields share this listener, so the mask is pushed again after every edit to any
// of them.
parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
}

/**
 * Deleting text, such as removing the last character of the name, goes through the same rule, so
 * the bits are cleared again.
 */
public void removeUpdate(DocumentEvent e)
{
//treat this the same as text insertion
insertUpdate(e);
}

//---------------- Item listener implementation
public void itemStateChanged(ItemEvent event)
{
// JComboBox also sends DESELECTED for the old item; only the SELECTED event acts, so the flags are
// recomputed once per change.
if ((event.getSource() ==  _typesChoice) &&
	(event.getStateChange() == ItemEvent.SELECTED))
	{
	//show width and scale fields based on type
	String	datatypeName = (String)_typesChoice.getSelectedItem();
	_takesWidth = _dataTypes.takesWidthType(datatypeName);
	_takesScale = _dataTypes.takesScaleType(datatypeName);

	if (_takesWidth)
		{
		_widthField.setVisible(true);

		_scaleField.setVisible(_takesScale);
		_scaleLabel.setVisible(_takesScale);


		if (_takesScale)
			_widthLabel.setText(MessageText.getString("MSG_PRECISION_LABEL"));
		else
			_widthLabel.setText(MessageText.getString("MSG_SIZE_LABEL"));
		_widthLabel.setVisible(true);
		}
	else
		{
		_widthField.setVisible(false);
		_widthLabel.setVisible(false);

		_scaleField.setVisible(false);
		_scaleLabel.setVisible(false);
		}
	}
}

//---------------- wizard button handlers
public boolean onWizardNext()
{
// Next and Finish save the same values, so the VSO holds this page's input whichever button is
// used.
return setProperties();
}

public boolean onWizardFinish()
{
return setProperties();
}

//-----------------------------------------------------------------------------
//	PRIVATE METHODS
//
private boolean setProperties()
{
//set name
String name = _nameField.getText();
UserDatatypeVSO vso = (UserDatatypeVSO)parentDialog.getVSO();
try
	{
	// setName may throw; a message of MSG_NAME_IN_USE gets the duplicate-name text built from the
	// type label and the name, and any other exception is shown through MessageText.toString.
	vso.setName(name);
	}
catch (Exception e)
	{
	// Putting the constant first keeps the test working when getMessage returns null.
	if ("MSG_NAME_IN_USE".equals(e.getMessage()))
		{
		MessageText msg = new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
			MessageText.getString("MSG_UDT_TYPE"), name);
		Frame	 parent = getFrame();
		LogFile.println(msg.toString(), 2);
		if (parent != null)
			MessageBox.showError(parent, msg.toString());
		}
	else
		{
		Frame   parent = getFrame();
		String msg = MessageText.toString(e);
		LogFile.println(msg, 2);
		if (parent != null)
			MessageBox.showError(parent, msg);
		}
	// Returning here leaves base type, width and scale unwritten when the name is rejected.
	return false;
	}

//get type selection
String datatype = (String)_typesChoice.getSelectedItem();
// The base type is stored before width and scale are parsed, so after a bad number the VSO already
// holds the new name and type.
vso.setBaseType(datatype);

//set width if specified
if (_takesWidth)
	{
	// new Long parses a decimal string: "12" gives 12, while "", "1.5" or "abc" throw
	// NumberFormatException. Only the format is checked, so "-3" is passed on as is.
	String	widthInputString = new String(_widthField.getText());
	try
		{
		vso.setWidth(new Long(widthInputString));
		}
	catch (NumberFormatException e)
		{
		MessageText	msg = new MessageText(MessageText.getString("ERR_BAD_NUMBER"), widthInputString);
		Frame	 parent = getFrame();
		LogFile.println(msg.toString(), 2);
		if (parent != null)
			MessageBox.showError(parent, msg.toString());
		// The bad text is echoed in the message: for width "abc" the user sees ERR_BAD_NUMBER with
		// "abc", and scale is not looked at.
		return false;
		}

	//...and scale, if takes scale
	if (_takesScale)
		{
		// Reached only for types that take both width and scale, and only after the width was
		// stored.
		String	scaleInputString = new String(_scaleField.getText());
		try
			{
			vso.setScale(new Long(scaleInputString));
			}
		catch (NumberFormatException e)
			{
			MessageText	msg = new MessageText(MessageText.getString("ERR_BAD_NUMBER"), scaleInputString);
			Frame	 parent = getFrame();
			LogFile.println(msg.toString(), 2);
			if (parent != null)
				MessageBox.showError(parent, msg.toString());
			return false;
			}
		}
	}

// True only after every setter the selected type needs has succeeded.
return true;
}

}

/* end of UserDatatypeWizBOPage1.java */
