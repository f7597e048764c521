/*
 * Collects the account a service will run under and passes it to the service VSO when the user
 * presses Next. The two radio buttons decide whether the account list and both password fields are
 * enabled. onInitDialog fills the account list from JNIBridge and starts with the local system
 * account selected. onWizardNext checks the password confirmation and logon privilege for a named
 * account, then stores the password and account on the VSO. The getters return the values saved by
 * the last Next that got past the confirmation check.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.JNIBridge;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

/**
 * Wizard page that chooses the account the service runs under: local system, or a named account
 * with a password.
 */
class ServicesWizardBOPage6 extends ASBOPageBase implements ActionListener
{
	// -----------------------------------------------------------------------------

	private ServiceVSO    _serviceVSO;
	/**
	 * These flags, like _password and _account, are set only in onWizardNext, so they stay false
	 * or null until Next is pressed.
	 */
	private boolean		  _shouldGrant, _isLocal;
	private JRadioButton  _localAccount, _otherAccount;
	private JComboBox		 _whichAccount;
	private JPasswordField _passwordField, _confirmField;
	private String        _password, _account;

	// -----------------------------------------------------------------------------

	public ServicesWizardBOPage6(BOTabDialogBase parentDialog, Image icon) throws Exception
	{
		super(parentDialog, "wiz.ServicesWizGOPage6", icon, MessageText.getString("MSG_SERVICE_WIZ_PAGE6"));
		_serviceVSO     = (ServiceVSO) this.parentDialog.getVSO();
		_localAccount   = (JRadioButton) getField(_jlayout, "jradiob_1");
		_otherAccount   = (JRadioButton) getField(_jlayout, "jradiob_2");
		_whichAccount   = (JComboBox)    getField(_jlayout, "jcombo_1");
		_passwordField  = (JPasswordField) getField(_jlayout, "jpwdf_1");
		_confirmField   = (JPasswordField) getField(_jlayout, "jpwdf_2");

		_localAccount.addActionListener(this);
		_otherAccount.addActionListener(this);

		JTextArea label = (JTextArea) getField(_jlayout, "jtexta_1");
		label.setDisabledTextColor(SystemColor.windowText);
		label = (JTextArea) getField(_jlayout, "jtexta_2");
		label.setDisabledTextColor(SystemColor.windowText);
		label = (JTextArea) getField(_jlayout, "jtexta_3");
		label.setDisabledTextColor(SystemColor.windowText);
		label = (JTextArea) getField(_jlayout, "jtexta_4");
		label.setDisabledTextColor(SystemColor.windowText);

		_whichAccount.getEditor().getEditorComponent().setBackground(SystemColor.window);
		_whichAccount.getEditor().getEditorComponent().setForeground(SystemColor.windowText);

		// This page never changes the mask after construction, so the wizard buttons set here stay
		// as they are.
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10000;
	}

	// -----------------------------------------------------------------------------

	public void actionPerformed(ActionEvent evt)
	{
		// The account list and both password fields are enabled only while "other account" is
		// selected.
		if (evt.getSource() == _localAccount) {
			_whichAccount.setEnabled(false);
			_passwordField.setEnabled(false);
			_confirmField.setEnabled(false);
		} else if (evt.getSource() == _otherAccount) {
			_whichAccount.setEnabled(true);
			_passwordField.setEnabled(true);
			_confirmField.setEnabled(true);
		}
	}

	// -----------------------------------------------------------------------------

	public void onInitDialog()
	{
		int i;
		// The account list is filled once, at dialog init.
		Vector users = JNIBridge.getUsersList();
		_localAccount.setSelected(true);
		_whichAccount.setEnabled(false);
		_passwordField.setEnabled(false);
		_confirmField.setEnabled(false);

		// Each user becomes one list entry, in the order JNIBridge returns them; an empty list
		// leaves the combo empty.
		for (i = 0; i < users.size(); ++i) {
			_whichAccount.addItem(users.elementAt(i));
		}

	}

	// -----------------------------------------------------------------------------

	public boolean onSetActive() {
		return true;
	}

	// -----------------------------------------------------------------------------
	public boolean onWizardNext()
	{
		// Both values are read before the branch. For the local choice the account is then
		// replaced by ServiceBO.LOCAL_SYSTEM.
		_password = new String(_passwordField.getPassword());
		_account  = (String) _whichAccount.getSelectedItem();
		_shouldGrant = false;

		if (_localAccount.isSelected()) {
			_isLocal = true;
			// The password is still read from the disabled field. It is empty unless text was
			// typed while "other account" was selected.
			_account = ServiceBO.LOCAL_SYSTEM;
		} else {
			String password = new String(_passwordField.getPassword());
			String confirm  = new String(_confirmField.getPassword());
			_isLocal = false;

			// A mismatched confirmation keeps the wizard on this page.
			if (!password.equals(confirm)) {
				String msg = MessageText.getString("ERR_PASSWORD_NOT_CONFIRMED");
				MessageBox.showError(this.getFrame(), msg);
				return false;
			} else if (!JNIBridge.userHasLogonPrivilege(_account)) {
				int button = MessageBox.showQuestion(this.getFrame(), MessageText.getString("MSG_SERVICE_SHOULD_GRANT"));
				// Only a reply of 2 sets the grant flag. Any other reply shows a note, and the
				// wizard still moves on.
				if (button == 2) {
					_shouldGrant = true;
				} else {
					MessageBox.showInfo(this.getFrame(), MessageText.getString("MSG_SERVICE_CHECK_GRANT"));
					_shouldGrant = false;
				}
			}
		}

		// Reached for the local choice and for a named account with matching passwords, whatever
		// the grant answer.
		_serviceVSO.setPassword(_password);
		_serviceVSO.setAccount(_account);

		return true;
	}

	public String getAccount()
   {
      return _account;
   }

	public String getPassword()
	{
		return _password;
	}

	/**
	 * False unless a Next with a named account found the privilege missing and the user replied 2.
	 */
	public boolean getShouldGrant()
	{
		return _shouldGrant;
	}

	/**
	 * True after a Next with the local account selected, and false after a named account passes
	 * the check.
	 */
	public boolean isLocal()
	{
		return _isLocal;
	}
	// -----------------------------------------------------------------------------
}
