/*
 * Fills the read-only General page of a user data type's properties notebook from the dialog's
 * UserDatatypeVSO. The constructor checks the VSO's kind, then copies the name, owner, formatted
 * base type, default and null handling into layout widgets looked up by name. The base type text
 * comes from the connection's DomainDatatypes, which combines base type, width and scale.
 */
package sybase.scp.sa.bo;

import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DomainDatatypes;
import sybase.scp.sa.so.UserDatatypeVSO;

/**
 * General page of user data type Properties notebook
 */

class UserDatatypePropBOPage1
	extends ASBOPageBase
{
UserDatatypeVSO	_udtVSO;

//constructor
public UserDatatypePropBOPage1(BOTabDialogBase parent)
	throws Exception
{
	super(parent, "prop." + "UserDatatypePropGOPage1", "IMG_UDT_LARGE",
		MessageText.getString("MSG_GENERAL"));

	//init vars
	VSOBase		vso = parentDialog.getVSO();
	// Any other VSO kind raises SCInternalException, so the page cannot be built for a different
	// object.
	if (!(vso instanceof UserDatatypeVSO))
		throw new SCInternalException();
	_udtVSO = (UserDatatypeVSO)vso;
	// The cast requires the VSO's connection to be an ASConnection; its DomainDatatypes is used
	// only to format the base type below.
	DomainDatatypes	domainTypes = ((ASConnection)_udtVSO.getConnection()).
		getDomainDatatypes();

	JTextField	name = (JTextField)getField(_jlayout, "nameField");
	name.setText(_udtVSO.getName());

	JLabel	type = (JLabel)getField(_jlayout, "typeLabel");
	type.setText(MessageText.getString("MSG_UDT_TYPE"));

	JLabel	creator = (JLabel)getField(_jlayout, "creatorLabel");
	creator.setText(_udtVSO.getOwner());

	JLabel		base = (JLabel)getField(_jlayout, "baseLabel");
	// Base type, width and scale go in together, so one label shows the whole type definition.
	String		displayName = domainTypes.getDisplayName(_udtVSO.getBaseType(),
		_udtVSO.getWidth(), _udtVSO.getScale());
	base.setText(displayName);

	JLabel	deflt = (JLabel)getField(_jlayout, "defaultLabel");
	// An empty default shows the 'none' message instead of a blank label; getDefault must not
	// return null here, since length() is called on it.
	if (_udtVSO.getDefault().length() == 0)
		deflt.setText(MessageText.getString("MSG_NONE_PARENTHESIS"));
	else
		deflt.setText(_udtVSO.getDefault());

	JLabel	nulls = (JLabel)getField(_jlayout, "nullLabel");
	// The database-default case is tested first and wins over isAllowNulls; only otherwise is yes
	// or no shown.
	if (_udtVSO.isAllowNullsDatabaseDefault())
		nulls.setText(MessageText.getString("MSG_USE_DATABASE_DEFAULT"));
	else if (_udtVSO.isAllowNulls())
		nulls.setText(MessageText.getString("MSG_YES"));
	else
		nulls.setText(MessageText.getString("MSG_NO"));

	//paint disabled text black
	JTextArea	descArea = (JTextArea)getField(_jlayout, "jtexta_1");
	descArea.setDisabledTextColor(SystemColor.windowText);
	}

}

/* end of UserDatatypePropBOPage1.java */
