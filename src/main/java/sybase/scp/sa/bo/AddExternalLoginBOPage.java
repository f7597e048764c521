/*
 * Page for adding one external login mapping, either to a remote server or to a user. For a remote
 * server the chooser lists the database's users, and for a user it lists the database's remote
 * servers. In both cases, targets that already have a mapping not marked "remove" are left out. OK
 * stays disabled until a target is selected and the login field is non-empty, and this is
 * rechecked on each key release in that field. On OK the two passwords must match; the login,
 * password and target then go as an array to the base object's addExternalLogin, and the parent
 * dialog's onOk runs.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.so.UserVSO;

class AddExternalLoginBOPage extends ASBOPageBase implements ActionListener, KeyListener {
	/**
	 * Only RemoteServerVSO and UserVSO are handled. For any other type the chooser stays empty and
	 * the label is set to an empty string.
	 */
	private VSOBase _thisVSO; //refers to a RemoteServerVSO or UserVSO

	//labels
	private JLabel _mappingTargetLbl; //generic label for UserName/Server

	//this comboBox will contain the UserNames or the RemoteServers
	private JComboBox _mappingTargetChc;

	//text fields
	private JTextField _externalLoginTxf;
	private JPasswordField _externalPasswordTxf;
	private JPasswordField _confirmPasswordTxf;

	//button fields
	private JButton _okBtn;
	private JButton _cancelBtn;

	//indicates this dialog has been called from the wizard
	private boolean _fromWizard;
	

	/**
	 * The layout class "dlg.AddExternalLoginDlgGOPage" is fixed, and layoutName becomes the page
	 * title. All controls are looked up in _jlayout, so the layout must load as a GOJPage.
	 */
	public AddExternalLoginBOPage(BOTabDialogBase link, String layoutName, VSOBase baseNode, boolean fromWizard) throws Exception {
		super(link, "dlg.AddExternalLoginDlgGOPage", layoutName);

		_thisVSO = baseNode;
		_fromWizard = fromWizard;

		_mappingTargetLbl = (JLabel) getField(_jlayout, "label_MappingTarget");
		_mappingTargetChc = (JComboBox) getField(_jlayout, "choice_MappingTarget");

		_externalLoginTxf = (JTextField) getField(_jlayout, "textf_ExternalLogin");
		_externalPasswordTxf = (JPasswordField) getField(_jlayout, "textf_ExternalPassword");
		_confirmPasswordTxf = (JPasswordField) getField(_jlayout, "textf_ConfirmPassword");
		_okBtn = (JButton) getField(_jlayout, "cb_OK");
		_cancelBtn = (JButton) getField(_jlayout, "cb_Cancel");

		// OK starts disabled. Only keyReleased enables it, and that listener is attached only to
		// the login field.
		_okBtn.setEnabled(false);
		_okBtn.addActionListener(this);
		_cancelBtn.addActionListener(this);
		_externalLoginTxf.addKeyListener(this);

		// Filling the chooser reads _thisVSO and _fromWizard, so it must run after both are
		// assigned.
		populateControls();
	}
	
	

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		try {
			if (source == _okBtn) {
				// On a mismatch, an error is shown, focus returns to the first password field, and
				// the dialog stays open with nothing added.
				if (_externalPasswordTxf.getText().equals(_confirmPasswordTxf.getText()) == false) {
					String str = MessageText.getString("ERR_PWD_CONFIRM");
					MessageBox.showError(getFrame(), str);
					_externalPasswordTxf.requestFocus();
					return;
				}
				// Slot 3 is left null here. In the lists read by populateControls, that slot holds
				// the status string that is checked for "remove".
				String[] externalLoginDetails = new String[4];	//maintain the order while configuring these fields

				externalLoginDetails[0] = _externalLoginTxf.getText();
				externalLoginDetails[1] = _externalPasswordTxf.getText();
				externalLoginDetails[2] = (String)_mappingTargetChc.getSelectedItem();

				if (_thisVSO instanceof RemoteServerVSO) {
					((RemoteServerVSO) _thisVSO).addExternalLogin(externalLoginDetails);
				} else if (_thisVSO instanceof UserVSO) {
					((UserVSO) _thisVSO).addExternalLogin(externalLoginDetails);
				}

				// The parent's onOk is reached only after addExternalLogin returns normally. An
				// exception there skips closing and is logged and shown instead.
				parentDialog.onOk();
			} else if (source == _cancelBtn) {
				parentDialog.onCancel();
			}

		} catch(Exception exp) {
			Frame tmp = getFrame();
			String s = MessageText.toString(exp);
			LogFile.println(s, 2);
			if (tmp != null)
				MessageBox.showError(tmp, s);
		}
	}


	/**
	 * OK is enabled only when both the selected target and the login text are non-null and
	 * non-empty. For example, with target "u1" selected and an empty login OK is disabled, and
	 * typing "a" enables it.
	 */
	public void keyReleased(KeyEvent e) {
		if (e.getSource() == _externalLoginTxf) {
			String selectedItem = (String)_mappingTargetChc.getSelectedItem();
			String loginName = _externalLoginTxf.getText();
			if ((selectedItem == null) || (loginName == null) ||
			    (selectedItem.equals("")) || (loginName.equals(""))) {

				_okBtn.setEnabled(false);
			} else {
				_okBtn.setEnabled(true);
			}
		}
	}

	public void keyTyped(KeyEvent e) {	}
	public void keyPressed(KeyEvent e) { }

	//pulls the user selected mapping target (user or remote server name)
	public String getLocalLoginName() {
		return (String)_mappingTargetChc.getSelectedItem();
	}

	//pulls the user input login name from the text field.
	public String getExternalLoginName() {
		return _externalLoginTxf.getText();
	}

	/**
	 * Reads the first password field; the comparison with the confirmation field happens only in
	 * the OK handler.
	 */
	public String getPassword() {
		return _externalPasswordTxf.getText();
	}

	private void populateControls(){
		String loginSettingLabelStr = new String(""); //depending on root type, this changes

		if (_thisVSO instanceof RemoteServerVSO) {
			loginSettingLabelStr = MessageText.getString("MSG_LOCAL_USER_LABEL");

			try {
				Vector usedUsers = new Vector();
				Vector vecExtList = null;

				// When the page comes from the wizard, existing mappings are not queried, so every
				// user is offered.
				if (_fromWizard == false)
					vecExtList = ((RemoteServerVSO) _thisVSO).getExternalLogins(false);
				else
					vecExtList = new Vector();

				int listSize = vecExtList.size();
				for (int i = 0; i < listSize; i++) {
					String[] externalLoginDetail = (String[])vecExtList.elementAt(i);
					String status = externalLoginDetail[3];   //entries marked "remove" are skipped
					if (status.equals("remove") != true) {
						usedUsers.addElement(externalLoginDetail[2]);
					}
				}

				// Users are taken from the object two parents above the remote server, and the
				// cast requires that object to be a DatabaseVSO.
				VSOBaseContainer userList = (VSOBaseContainer) ((DatabaseVSO) _thisVSO.getVSOforParent().getVSOforParent()).getUsers();
				Enumeration usersEnum = userList.open(1);
				// A null enumeration leaves the chooser empty, so no target can be selected and OK
				// stays disabled.
				if (usersEnum != null) {
					while (usersEnum.hasMoreElements()) {
						UserVSO thisUserVSO = (UserVSO)usersEnum.nextElement();
						String thisUser = thisUserVSO.getName();
						// Vector.contains compares with equals, so names must match exactly. For
						// example, used [u1] and users u1, u2 offers only u2.
						if (usedUsers.contains(thisUser) == false) {
							_mappingTargetChc.addItem(thisUser);
						}
					}
				}
			} catch (Exception exp) {
				// Any failure while listing is logged and shown, and the constructor still
				// completes, keeping whatever items were added before the failure.
				Frame tmp = getFrame();
				String s = MessageText.toString(exp);
				LogFile.println(s, 2);
				if (tmp != null)
					MessageBox.showError(tmp, s);
			}

		} else if (_thisVSO instanceof UserVSO) {
			loginSettingLabelStr = MessageText.getString("MSG_REMOTE_SERVER_LABEL");

			try {
				Vector usedServers = new Vector();
				// Unlike the remote-server branch, this branch always queries existing mappings,
				// even when the page comes from the wizard.
				Vector vecExtList = ((UserVSO) _thisVSO).getExternalLogins(false);

				int listSize = vecExtList.size();
				for (int i = 0; i < listSize; i++) {
					String[] externalLoginDetail = (String[])vecExtList.elementAt(i);
					String status = externalLoginDetail[3];   //entries marked "remove" are skipped

					if (status.equals("remove") != true) {
						usedServers.addElement(externalLoginDetail[2]);
					}
				}

				// Remote servers come from the same grandparent DatabaseVSO lookup as the users do
				// in the other branch.
				VSOBaseContainer rsList = (VSOBaseContainer) ((DatabaseVSO) _thisVSO.getVSOforParent().getVSOforParent()).getRemoteServers();
				Enumeration rsEnum = rsList.open(1);
				if (rsEnum != null) {
					while (rsEnum.hasMoreElements()) {
						RemoteServerVSO thisRSVSO = (RemoteServerVSO)rsEnum.nextElement();
						String thisRS = thisRSVSO.getName();
						if (usedServers.contains(thisRS) == false) {
							_mappingTargetChc.addItem(thisRS);
						}
					}
				}
			} catch (Exception exp) {
				Frame tmp = getFrame();
				String s = MessageText.toString(exp);
				LogFile.println(s, 2);
				if (tmp != null)
					MessageBox.showError(tmp, s);
			}
		}

		_mappingTargetLbl.setText(loginSettingLabelStr);
	}
}
