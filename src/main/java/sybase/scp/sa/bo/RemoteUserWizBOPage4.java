package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

/**
 * SQL Anywhere User Remote User wizard page 4 object.
 */
@SuppressWarnings("serial")
class RemoteUserWizBOPage4 extends ASBOPageBase implements ItemListener {

	private UserVSO _userVSO;

	private JCheckBox _dbaAuthChkBx;

	private JCheckBox _resourceChkBx;

	private JCheckBox _remoteDBAAuthChkBx;

	/**
	 * Constructor.
	 * 
	 */
	public RemoteUserWizBOPage4(BOTabDialogBase parentDialog, Image icon)
			throws Exception {
		super(parentDialog, "wiz.RemoteUserWizGOPage4",
				icon, MessageText.getString("MSG_REMOTE_USER_WIZ_PAGE4"));

		// cast the VSO to correct class
		_userVSO = (UserVSO) this.parentDialog.getVSO();

		_dbaAuthChkBx = (JCheckBox) getField(_jlayout, "checkbox_DBA");
		_dbaAuthChkBx.addItemListener(this);

		_resourceChkBx = (JCheckBox) getField(_jlayout, "checkbox_Resource");
		_resourceChkBx.addItemListener(this);

		_remoteDBAAuthChkBx = (JCheckBox) getField(_jlayout,
				"checkbox_RemoteDBA");
		// All three boxes report to itemStateChanged, but only the remote DBA box decides the
		// 0x1000 bit. The DBA and resource boxes do not affect it.
		_remoteDBAAuthChkBx.addItemListener(this);

		// Set the default wizard button layout.
		_btnLayoutBitMask |= 0x10000;
		// 0x1000 starts set regardless of the remote DBA box. It follows that box only after the
		// first item change.
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}

	/**
	 * verify for validity before going to the next page.
	 * 
	 * @return boolean
	 */
	public boolean onWizardNext() {
		// Set the database authority accordingly
		_userVSO.setDBAAuthority(_dbaAuthChkBx.isSelected());
		_userVSO.setResourceAuthority(_resourceChkBx.isSelected());
		// All three flags are written on both Next and Finish, so either exit stores the current
		// check box states.
		_userVSO.setRemoteDBAAuthority(_remoteDBAAuthChkBx.isSelected());

		return true;
	}

	/**
	 * verify for validity before finishing.
	 * 
	 * @return boolean
	 */
	public boolean onWizardFinish() {
		// Set the database authority accordingly
		_userVSO.setDBAAuthority(_dbaAuthChkBx.isSelected());
		_userVSO.setResourceAuthority(_resourceChkBx.isSelected());
		_userVSO.setRemoteDBAAuthority(_remoteDBAAuthChkBx.isSelected());

		return true;
	}

	/**
	 * Item state has changed.
	 * 
	 * @param e
	 *            ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		// If the remote DBA authority is not selected
		// disable the next button
		if (!_remoteDBAAuthChkBx.isSelected())
			_btnLayoutBitMask &= ~0x1000;
		else
			_btnLayoutBitMask |= 0x1000;

        // Set the selective enable/disable state of the buttons
        parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );
	}
}
