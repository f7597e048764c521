/*
 * Drives the General tab of the user or group properties dialog: name, user-or-group label,
 * password with confirmation, a Can Connect check box and a comment. The fields are loaded from
 * the user object, and document and item listeners set change flags and enable Apply. onOk then
 * validates the password and writes only what changed, returning false to keep the dialog open
 * when a check fails. Editing is possible only when the connection has DBA authority.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.UserVSO;

class UserPropBOPage1 extends ASBOPageBase 
					  implements ItemListener, DocumentListener
{
	private UserVSO _userVSO;
    private JPasswordField _passwordField;
    private JPasswordField _confirmField;
    private JTextArea _commentField = new JTextArea();
	private JScrollPane _scrollPane;
	private JCheckBox _connectBtn;
	/**
	 * Set only by edits to the password field, not the confirm field, so the match check in onOk
	 * runs only after the password itself was typed.
	 */
	private boolean _pwdChanged;
	private boolean _commentChanged;
	
    public UserPropBOPage1(BOTabDialogBase parent, String pgTitle)
        throws Exception
    {
        super(parent, "prop.UserPropGOPage1", pgTitle,
 		      MessageText.getString("MSG_GENERAL"));

		// Both user and group objects are accepted and then handled through the UserVSO type;
		// anything else is an internal error.
		VSOBase vso = (VSOBase)parentDialog.getVSO();
		if (!(vso instanceof UserVSO) && !(vso instanceof GroupVSO))
			throw new SCInternalException();

		_userVSO = (UserVSO)vso;
		
    	initFields();
    }

    public void itemStateChanged(ItemEvent e)
    {
    	if (e.getSource() == _connectBtn) {
    		switch (e.getStateChange()) {
    			case ItemEvent.SELECTED:
    				enableControl(_passwordField, true);
    				enableControl(_confirmField, true);
    				break;
    			
    			case ItemEvent.DESELECTED:
    				enableControl(_passwordField, false);
    				enableControl(_confirmField, false);
    				break;
    				
    			default:
    				break;
    		}
    		
    		// Any toggle of Can Connect enables Apply, even if the password fields are untouched.
    		enableApplyButton(true);    		
    	}
    }
    
    /**
     * Plain text documents fire this only for attribute changes, so text edits are all caught by
     * insert and remove.
     */
    public void changedUpdate(DocumentEvent e)
    {
    	// we're not interested in this invocation    	
    }
    
    public void insertUpdate(DocumentEvent e)
    {
    	if (e.getDocument() == _commentField.getDocument()) {
    		_commentChanged = true;
    		enableApplyButton(true);
    	}
    	else if (e.getDocument() == _passwordField.getDocument()) {
    		_pwdChanged = true;
    		enableApplyButton(true);
    	}
    }
    
    public void removeUpdate(DocumentEvent e)
    {
    	// Deletions count as edits too, so clearing the password or comment still marks it
    	// changed.
    	insertUpdate(e);
    }
    
    public boolean onOk()
    {
      	String pwdText = _passwordField.getText();
     	String confText = _confirmField.getText();
    	
    	// With Can Connect checked an empty password is refused, whether or not it was edited.
    	if (_connectBtn.isSelected()) {
    		if (pwdText.length() == 0) {
		        String msg = MessageText.getString("ERR_NEED_PASSWORD");
		        Frame frame = getFrame();
		        
		        LogFile.println(msg, 2);
		        if (frame != null)
		            MessageBox.showError(frame, msg);
		            
				_passwordField.requestFocus();
				return false;        		
    		}
    		else if (_pwdChanged) {
		    	// Mismatched entries clear both fields and refocus, so the user types both again.
		    	if (!pwdText.equals(confText)) {
			        String msg = MessageText.getString("ERR_PWD_CONFIRM");
			        Frame frame = getFrame();
			        
			        LogFile.println(msg, 2);
			        if (frame != null)
			            MessageBox.showError(frame, msg);
			            
					_passwordField.setText("");
					_confirmField.setText("");
					_passwordField.requestFocus();
					return false;
		    	}
		    	
		    	// All okay. So, set the password change.
		    	_userVSO.setPassword(pwdText);
		    	setModified(true);
    		}
    	}
    	else {
    		// Unchecking only has an effect if the user can connect now; setModified marks the
    		// page for saving.
    		if (_userVSO.canConnect()) {
    			// Can Connect is unchecked but the user can connect now. So, set cantConnect
    			_userVSO.setCantConnect();
    			setModified(true);
    		}
    	}    	
    	
    	if (_commentChanged) {
    		_userVSO.setComment(_commentField.getText());
    		setModified(true);
    	}
    	
    	return true;
    }
    
    private void initFields()
        throws Exception
    {
		// User/Group ID Label
		((JLabel)getField(_jlayout, "labelName")).setText(_userVSO.getName());
		
		// Label for user or group
		((JLabel)getField(_jlayout, "labelType")).setText(
			((UserGroupProperties)parentDialog).getUserOrGroupType());

		// Load the Password Field
		_passwordField = (JPasswordField)getField(_jlayout, "textPassword");
		_passwordField.setText(_userVSO.getPassword());
		// The listener is added after the initial text is set, so loading the stored password does
		// not count as a change.
		_passwordField.getDocument().addDocumentListener(this);
		
		// Populate the Confirm Field
		_confirmField = (JPasswordField)getField(_jlayout, "textConfirm");
		_confirmField.setText(_userVSO.getPassword());
		
		// Can Connect Check Box
		_connectBtn = (JCheckBox)getField(_jlayout, "btnConnect");
			
		_scrollPane = (JScrollPane)getField(_jlayout, "scr_pane");
		_scrollPane.getViewport().setView(_commentField);

		_commentField.setBackground(_scrollPane.getBackground());
		_commentField.setForeground(_scrollPane.getForeground());
		_commentField.setFont(_scrollPane.getFont());
		_commentField.setText(_userVSO.getComment());
		// Likewise added after loading, so only the user's edits set _commentChanged.
		_commentField.getDocument().addDocumentListener(this);
		
		if (((UserGroupProperties)parentDialog).isConnectionDBA()) {
			if (!_userVSO.canConnect()) {
				// Can Connect is unchecked so disable
				// password related fields.
				_connectBtn.setSelected(false);
				enableControl(_passwordField, false);
				enableControl(_confirmField, false);
			}
			else
				_connectBtn.setSelected(true);
		}
		else {
			// only a DBA can modify password fields so disable all.
			_connectBtn.setSelected(true);
			enableControl(_connectBtn, false);
			enableControl(_passwordField, false);
			enableControl(_confirmField, false);
			_commentField.setEditable(false);
		}

		// Added after the initial selection so setting it here fires no event and does not enable
		// Apply.
		_connectBtn.addItemListener(this);
    }
}
