package sybase.scp.sa.bo;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scp.sa.MessageText;

public class ASBOTabDialogBase extends BOTabDialogBase {
	protected int _btnLayoutBitMask;

	/**
	 * Basic constructor
	 *
	 * @param parent Reference to the frame to be used for alignment.
	 * @param modal whether the dialog is modal
	 * @param buttonMask dialog button layout
	 */
	public ASBOTabDialogBase(Frame parent, boolean modal, int buttonMask) {
		super(parent, modal, buttonMask);
		setComponentMinHeightEnforced(true);
	}

	/**
	 * Modal dialogs are only hidden, which ends the blocking show while callers can still read
	 * results from the object; non-modal ones are disposed. getGO() must be a Dialog.
	 */
	protected void closeDialog() {
		if (((Dialog)getGO()).isModal())
			getGO().setVisible(false);
		else
			((Window)getGO()).dispose();
	}

	public void onHelp() {
		MessageBox.showInfo(getFrame(), MessageText.getString("MSG_HELP_NOT_AVAILABLE"));
	}
}
