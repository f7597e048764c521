package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

/**
 * SQL Anywhere User Remote User wizard page 5 object.
 */
@SuppressWarnings("serial")
class RemoteUserWizBOPage5 extends ASBOPageBase {

	private UserVSO _userVSO;

	private JTextArea _commentTxa;

	/**
	 * Constructor.
	 * 
	 */
	public RemoteUserWizBOPage5(BOTabDialogBase parentDialog, Image icon)
			throws Exception {
		super(parentDialog, "wiz.RemoteUserWizGOPage5", 
				icon, MessageText.getString("MSG_REMOTE_USER_WIZ_PAGE5"));
		
		// cast the VSO to correct class
		_userVSO = (UserVSO) this.parentDialog.getVSO();
				
		// The comment is read only in onWizardFinish, since this class defines no onWizardNext.
		_commentTxa = (JTextArea) getField(_jlayout, "texta_Comment");

		// Set the default wizard button layout.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}

	/**
	 * verify for validity before finishing.
	 * 
	 * @return boolean
	 */
	public boolean onWizardFinish() {
		// Get the field values
		String comment = _commentTxa.getText();
		
		// set comment, if any
		_userVSO.setComment(comment);
		
		// The text is stored as is, even when empty, and Finish never stops on this page.
		return true;

	}
}
