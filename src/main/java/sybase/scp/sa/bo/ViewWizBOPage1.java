package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ViewVSO;

/** 
***********************************************************************
Page 1 of the View Wizard - specifies the name and owner of the view
**********************************************************************/
class ViewWizBOPage1 extends ASBOPageBase
    implements ActionListener, DocumentListener
    {
    private JTextField _nameField;
    private JTextField _ownerField;
    private JButton _changeBtn;

////////////////////////////////////////////////////////////////////////
public ViewWizBOPage1(BOTabDialogBase p, Image icon)
    throws Exception
    {
    super(p, "wiz.ViewWizGOPg1", icon, MessageText.getString("MSG_VIEW_WIZ_PAGE1"));
    // get the owner name from the connection
    String connOwner = ((ASConnection)parentDialog.getVSO().getConnection()).getCurrentUser();
    // get fields 
    _nameField = (JTextField)getField(_jlayout, "textField1");
    // Every edit to the view name re-runs changedUpdate, so the Next state follows the field
    // keystroke by keystroke.
    _nameField.getDocument().addDocumentListener(this);
    _ownerField = (JTextField)getField(_jlayout, "textField2");
    // Defaults to the connection's current user. Only the view name is watched, so clearing the
    // owner never turns Next off.
    _ownerField.setText(connOwner); // have default owner name 
    // button for choosing a different owner
    _changeBtn = (JButton)getField(_jlayout, "button1");
    _changeBtn.addActionListener(this);
    // set the initial button layout flags
    _btnLayoutBitMask |= 0x10;
    // Bit 0x1000, which changedUpdate sets once the name has text, is left clear here, so the page
    // starts with Next off.
    _btnLayoutBitMask |= 1;
    // set some label properties
    JTextArea stcTxt = (JTextArea)getField(_jlayout, "multiLineLabel1");
    stcTxt.setDisabledTextColor(SystemColor.windowText);
    }

//////////////////////////////////////////////////////////////////////////
// build the quoted owner and view name from the field entries and pass it
//   to the view VSO
public boolean onWizardNext()
    {
    // check for backslash characters and escape them
    String origName = _ownerField.getText();
    String newName = origName;
    // Escaping runs only when a backslash is present, e.g. a\b becomes a\\b. Text with no
    // backslash passes through unchanged, NUL characters included.
    if (origName.indexOf('\\') != -1)
	{
	StringBuffer sb = new StringBuffer();
	for (int idx = 0; idx < origName.length(); idx++)
	    {
	    char ch = origName.charAt(idx);    // get next character
	    // Everything from the first NUL on is dropped, e.g. "ab", NUL, "c\" yields "ab".
	    if (ch == 0)                       // if null char, strip rest of field
		break;
	    sb.append(ch);
	    if (ch == '\\')                // if backslash,
		sb.append(ch);             //   duplicate the char
	    }
	newName = sb.toString();
	}
    String ownerName = newName;
    // check for backslash characters and escape them
    origName = _nameField.getText();
    newName = origName;
    // Same escaping as the owner; keep the two loops in step.
    if (origName.indexOf('\\') != -1)
	{
	StringBuffer sb = new StringBuffer();
	for (int idx = 0; idx < origName.length(); idx++)
	    {
	    char ch = origName.charAt(idx);    // get next character
	    if (ch == 0)                       // if null char, strip rest of field
		break;
	    sb.append(ch);
	    if (ch == '\\')                // if backslash,
		sb.append(ch);             //   duplicate the char
	    }
	newName = sb.toString();
	}
    String viewName = newName;

    // build the view VSO name
    String newViewName = "\"" + ownerName.trim() + "\".\"" + viewName.trim() + "\"";
    // try to set the new name - if it fails with MSG_DUPLICATE_NAME, output a 
    //     message using ERR_CREATE_DUPLICATE to the message box
    try {
	// call the VSO to evalulate the new name
	((ViewVSO)(parentDialog.getVSO())).setName(newViewName);
	}
    catch (Exception exc)
	{
	String errMsg;
	// Only this exact message key gets the duplicate-name text; any other exception is shown as
	// is.
	if ("MSG_DUPLICATE_NAME".equals(exc.getMessage()))
	    errMsg = (new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
		MessageText.getString("MSG_TABLE_OR_VIEW"), newViewName).toString());
	else
	    errMsg = MessageText.toString(exc);
   	 // output to the log and a messagebox
	Frame fr = getFrame();
	LogFile.println(errMsg, 2);
	if (fr != null)
	    MessageBox.showError(fr, errMsg);
	// Returning false keeps the wizard on this page so the user can correct the name.
	return false;
	}
    // everything past validation
    return true;
    }

//////////////////////////////////////////////////////////////////////////
// Owner name button. Bring up a dialog for browsing user names. 
public void actionPerformed(ActionEvent evt)
    {
    if (evt.getSource() == _changeBtn)
	{
	// bring up user list to get new owner name
	DatabaseVSO dbVSO = (DatabaseVSO)(((sctBaseItem)(((ViewsCtrBO)(
	    ((ViewWizard)parentDialog).getParentCtr())).getParentContainer())).getVSO());
	String promptText = MessageText.getString("MSG_CHOOSE_OWNER_TITLE");
	// get the new owner name
	UserListDialog msl = new UserListDialog(getFrame());
	// The result is read from msl after its window is disposed, so clickedOK and getSelectedUser
	// must not depend on the window.
	msl.init(promptText, false, 1, dbVSO);
        ((Window)msl.getGO()).dispose();
	// On cancel the owner field keeps its current text.
	if (msl.clickedOK())
	    {
	    String newOwnerName = msl.getSelectedUser();
	    _ownerField.setText(newOwnerName);
	    }
	}
    }

//////////////////////////////////////////////////////////////////////////
// compute if the Next button should be enabled when an entry is made in
//  the field
public void changedUpdate(DocumentEvent evt)
    {
    if (evt.getDocument() == _nameField.getDocument())
	{
	// Tests the raw text, so a name of only spaces still enables Next even though it trims to
	// empty.
	if (_nameField.getText().length() == 0)
	    _btnLayoutBitMask &= ~0x1000;     
	else
	    _btnLayoutBitMask |= 0x1000;
	// Force button update 
	parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
    }

/**
 * Insertions and removals share the same enable check.
 */
public void insertUpdate(DocumentEvent evt)
    {
    changedUpdate(evt);
    }

public void removeUpdate(DocumentEvent evt)
    {
    changedUpdate(evt);
    }

//////////////////////////////////////////////////////////////////////////
public String getViewName()
    {
    // Returns the raw field text, not the escaped, trimmed and quoted name given to the VSO.
    return _nameField.getText();
    }

//////////////////////////////////////////////////////////////////////////
public String getViewOwner()
    {
    return _ownerField.getText();
    }
}
