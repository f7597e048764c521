/*
 * First page of the integrated login wizard. It collects system user names typed into a text field
 * and a database user picked from a combo box. The constructor fills that combo box with the
 * database's users, leaving out PUBLIC. A document listener on the text field toggles the FINISH
 * bit of the page's button mask, so Finish is enabled only while the field holds text, and
 * onWizardFinish refuses an empty field. getSystemUsers splits the field on commas into trimmed,
 * non-empty names without duplicates.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBaseContainer;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;

////////////////////////////////////////////////////////////////////


class IntLoginWizBOPage1 extends ASBOPageBase implements DocumentListener {
	 
	/**
	 * Field initializers run right after the superclass constructor, which must already have built
	 * _jlayout.
	 */
	private JTextField _sysUserField = (JTextField)getField(_jlayout, "sysUserField");
 	private JComboBox _dbUsers;
     	 
public IntLoginWizBOPage1(BOTabDialogBase container, Image image) throws Exception {
 		
	super(container, "wiz.IntLoginWizGOPage1", image, MessageText.getString("MSG_LOGIN_WIZ_PAGE1"));
		
	_sysUserField.getDocument().addDocumentListener(this);
 	_dbUsers = (JComboBox)getField(_jlayout, "dbUserChoice");
 		
	// The wizard's parent container is the logins container, and its parent item holds the
	// DatabaseVSO whose users fill the combo box.
	IntegratedLoginsCtrBO loginCtrBO = (IntegratedLoginsCtrBO)((IntLoginWizard)parentDialog).getParentCtr();	
	DatabaseVSO  dbVSO   = (DatabaseVSO)((sctBaseItem)(loginCtrBO.getParentContainer())).getVSO();  
			
	VSOBaseContainer usersCtr = dbVSO.getUsers(); 
 	
 	Enumeration users = usersCtr.open(1);
 		
 	UserVSO userVSO = null;
 	String  userName  = "";
 	
 	if (users != null) {
 		while (users.hasMoreElements()) {
 			userVSO =  (UserVSO)users.nextElement();
 			userName = userVSO.getName();
 				
 			// The comparison is case-sensitive, so only the exact name PUBLIC is skipped.
 			if (!userName.equals("PUBLIC"))
 				_dbUsers.addItem(userName);
 		}
 	} 
 		
 	// Bits 0x10 and 1 are added to the page's button layout, while 0x1000 is toggled in
 	// changedUpdate as the field changes.
 	_btnLayoutBitMask |= 0x10;
 	_btnLayoutBitMask |= 1;
 	
 	JTextArea ml = (JTextArea)getField(_jlayout, "multiLineLabel1"); 
 	ml.setDisabledTextColor(SystemColor.windowText);
 	ml = (JTextArea)getField(_jlayout, "mlabel_1");
 	ml.setDisabledTextColor(SystemColor.windowText);
 }	// end of constructor
  
public boolean onWizardFinish() {
 
	String text = _sysUserField.getText();
	// Only a zero-length field is refused, so a field of spaces passes here even though
	// getSystemUsers would then return an empty array.
	if (text.length() == 0) 
		return false;
	return true;
}
  
 /////////////////////////////////////////////////////////////////////////////
 // manage the FINISH button
/**
 Enables FINISH only while a system user has been entered.
 @param e	DocumentEvent the listener received
 */   
 public void changedUpdate(DocumentEvent e)  {
 
 	// Only events from the system user field change the button mask.
 	if (e.getDocument() == _sysUserField.getDocument()) {
	 
	 	String text = _sysUserField.getText();
	 	if (text.length() == 0) 
	 		_btnLayoutBitMask = _btnLayoutBitMask & ~0x1000;
	 	else
	 		_btnLayoutBitMask |= 0x1000;
 	
 		// The mask is pushed to the dialog on every edit, so FINISH follows the field's content.
 		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	 }
 }
  
public void insertUpdate(DocumentEvent e) { 
 
 	// Insertions and removals both run the same FINISH check.
 	changedUpdate(e);
}

public void removeUpdate(DocumentEvent e) { 	
	 
	changedUpdate(e);
}  

public String getDatabaseUser() {
	// Returns null when the combo box is empty, for example when the database has only PUBLIC.
	return (String) _dbUsers.getSelectedItem();
}
  
public String[]  getSystemUsers()
{
	 String systemUsers = _sysUserField.getText();
	 final char COMMA = ',';
	 
	 Vector userVector = new Vector();
	 int endAt;
	 String sysUser = "";
	 
	 // For the text " a, b,,a , c" the loop takes "a" and "b", skips the empty piece and the
	 // repeated "a", and the tail gives "c", so the result is {a, b, c}.
	 endAt = systemUsers.indexOf(COMMA);
	 
	 while (endAt >= 0) {  
		sysUser = systemUsers.substring(0,endAt).trim();
		if ((!sysUser.equals("")) && (!userVector.contains(sysUser))) 
 			userVector.addElement(sysUser);
 			
 		// Drops the consumed piece and its comma, so each pass searches only the remaining text.
 		systemUsers = systemUsers.substring(endAt+1);
 		endAt = systemUsers.indexOf(COMMA);
	 }
	 
	 // Handles the part after the last comma, or the whole text if there is none; a blank field
	 // yields an empty array.
	 sysUser = systemUsers.trim(); 
	 if ((!sysUser.equals("")) && (!userVector.contains(sysUser))) 
		userVector.addElement(sysUser);
		
	 // Names keep their order of first appearance.
	 String[] sysUsers = new String[userVector.size()];
	 userVector.copyInto(sysUsers);
	 
	 return sysUsers;
} // end of getSystemUsers()

} // end of class IntLoginWizBOPage1
