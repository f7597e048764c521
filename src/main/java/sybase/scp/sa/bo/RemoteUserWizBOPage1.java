package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

/**
 * SQL Anywhere User Remote User wizard page 1 object.
 */
@SuppressWarnings("serial")
class RemoteUserWizBOPage1 extends ASBOPageBase implements ItemListener,
		DocumentListener {

	private UserVSO _userVSO;

	private JTextField _remoteUserNameTxf;

	private JPasswordField _passwordTxf;

	private JPasswordField _confirmTxf;

	private JCheckBox _allowConnectChkBx;

	/**
	 * Constructor.
	 * 
	 */
	public RemoteUserWizBOPage1(BOTabDialogBase parentDialog, Image icon)
			throws Exception {
		super(parentDialog, "wiz.RemoteUserWizGOPage1",
				icon, MessageText.getString("MSG_REMOTE_USER_WIZ_PAGE1"));

		// cast the VSO to correct class
		_userVSO = (UserVSO) this.parentDialog.getVSO();

		_remoteUserNameTxf = (JTextField) getField(_jlayout,
				"textf_RemoteUserName");
		// Each field reports to changedUpdate on every insert and removal, so the 0x1000 bit
		// follows the text as it is typed.
		_remoteUserNameTxf.getDocument().addDocumentListener(this);

		_passwordTxf = (JPasswordField) getField(_jlayout, "textf_Password");
		_passwordTxf.getDocument().addDocumentListener(this);

		_confirmTxf = (JPasswordField) getField(_jlayout, "textf_Confirm");
		_confirmTxf.getDocument().addDocumentListener(this);

		_allowConnectChkBx = (JCheckBox) getField(_jlayout,
				"checkbox_AllowConnect");
		_allowConnectChkBx.addItemListener(this);

		// Set the default wizard button layout.
		_btnLayoutBitMask |= 0x10;
		// This constructor does not set 0x1000. Only the listeners below set or clear it, so it
		// keeps its inherited state until the first edit or check box change.
		_btnLayoutBitMask |= 1;

		// to disable a read-only JTextArea
		JTextArea tRO = (JTextArea) getField(_jlayout, "multiLineLabel1");
		tRO.setDisabledTextColor(SystemColor.windowText);
	}

	/**
	 * Item state has changed.
	 * 
	 * @param e
	 *            ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		// get the source and state change values
		Object sourceObject = e.getSource();
		// Only events from _allowConnectChkBx change which fields are enabled. The 0x1000
		// recomputation below runs on every event.
		int stateChange = e.getStateChange();

		// The password fields are only enabled while connecting is allowed
		if (sourceObject == _allowConnectChkBx
				&& stateChange == ItemEvent.SELECTED) {

			_passwordTxf.setEnabled(true);
			_confirmTxf.setEnabled(true);

		} else if (sourceObject == _allowConnectChkBx
				&& stateChange == ItemEvent.DESELECTED) {

			_passwordTxf.setEnabled(false);
			_confirmTxf.setEnabled(false);
		}

		// Get the field values
		String remoteuser = _remoteUserNameTxf.getText();
		// These field rules repeat those in changedUpdate, so keep the two in step. The password
		// text is copied from its char array into a String.
		String password = new String(_passwordTxf.getPassword());
		String confirm = new String(_confirmTxf.getPassword());

		// Allow connect checkbox is selected
		if (_allowConnectChkBx.isSelected()) {

			// Enable next button if fields are non-empty
			if (!remoteuser.equals("") && !password.equals("")
					&& !confirm.equals("")) {
				_btnLayoutBitMask |= 0x1000;

				// Disable next button if any field is empty
			} else if (remoteuser.equals("") || password.equals("")
					|| confirm.equals("")) {
				// This condition is the exact negation of the one above, so one branch always
				// runs. Whitespace-only text counts as filled, since only equals("") is tested.
				_btnLayoutBitMask &= ~0x1000;
			}

			// Allow connect checkbox is not selected
		} else {

			// Enable next button if the user name is non-empty
			if (!remoteuser.equals("")) {
				// When connecting is not allowed, the password fields are ignored and only the
				// name is required.
				_btnLayoutBitMask |= 0x1000;

				// Disable next button if the user name is empty
			} else {
				_btnLayoutBitMask &= ~0x1000;
			}
		}

        // Set the selective enable/disable state of the buttons
        parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );		
	}

	/**
	 * Document changed update.
	 * 
	 * @param e
	 *            documentEvent
	 */
	public void changedUpdate(DocumentEvent e) {
		// Get the field values
		String remoteuser = _remoteUserNameTxf.getText();
		String password = new String(_passwordTxf.getPassword());
		String confirm = new String(_confirmTxf.getPassword());

		// Allow connect check box is selected
		if (_allowConnectChkBx.isSelected()) {

			// Enable next button if fields are non-empty
			if (!remoteuser.equals("") && !password.equals("")
					&& !confirm.equals("")) {
				_btnLayoutBitMask |= 0x1000;

				// Disable next button if any field is empty
			} else if (remoteuser.equals("") || password.equals("")
					|| confirm.equals("")) {
				_btnLayoutBitMask &= ~0x1000;
			}

			// Allow connect check box is not selected
		} else {

			// Enable next button if the user name is non-empty
			if (!remoteuser.equals("")) {
				_btnLayoutBitMask |= 0x1000;

				// Disable next button if the user name is empty
			} else {
				_btnLayoutBitMask &= ~0x1000;
			}
		}

        // Set the selective enable/disable state of the buttons
        parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );	
	}

	/**
	 * Document inserted update.
	 * 
	 * @param e
	 *            DocumentEvent
	 */
	public void insertUpdate(DocumentEvent e) {
		// Inserts use the same rules as attribute changes.
		changedUpdate(e);
	}

	/**
	 * Document removed update.
	 * 
	 * @param e
	 *            DocumentEvent
	 */
	public void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	/**
	 * verify for validity before going to the next page.
	 * 
	 * @return boolean
	 */
	public boolean onWizardNext() {
		// get the field values
		String remoteusername = _remoteUserNameTxf.getText();
		String password = new String(_passwordTxf.getPassword());
		String confirm = new String(_confirmTxf.getPassword());

		// If allow user to connect confirm that password and confirm
		// password are the same
		if (_allowConnectChkBx.isSelected()) {
			// The passwords are compared only when connecting is allowed. Otherwise no password is
			// written to the VSO.
			if (!password.equals(confirm)) {
				// display an error message if passwords do not match
				String errMsg = new String(MessageText
						.getString("ERR_PWD_CONFIRM"));
				Frame frame = getFrame();
				MessageBox.showError(frame, errMsg);
				_confirmTxf.requestFocus();
				return false;
			}

			// The password is stored before the name. If setName then fails, the password stays
			// set on the VSO while the page does not advance.
			_userVSO.setPassword(password);
		}

		try {
			// set the remote user name
			_userVSO.setName( remoteusername);

			// Error has occurred
		} catch (Exception e) {
			boolean retVal = false;
			// item already exist
			if ("MSG_NAME_IN_USE".equals(e.getMessage())) {
				// The constant is compared first, so an exception with a null message takes the
				// unknown-error branch.
				String errMsgDup = new MessageText(MessageText
						.getString("ERR_CREATE_DUPLICATE"), MessageText
						.getString("MSG_REMOTE_USER_TYPE"), remoteusername)
						.toString();
				Frame parent = getFrame();
				// The message is always logged at level 2. The dialog is shown only when a parent
				// frame exists.
				LogFile.println(errMsgDup, 2);
				if (parent != null)
					MessageBox.showError(parent, errMsgDup);
				_remoteUserNameTxf.requestFocus();
				// unknown error
			} else {
				Frame parent = getFrame();
				String errmsg = MessageText.toString(e);
				LogFile.println(errmsg, 2);
				if (parent != null)
					MessageBox.showError(parent, errmsg);
			}
			// retVal is never changed, so any exception from setName keeps the wizard on this
			// page.
			return retVal;
		}

		return true;
	}

}
