/*
 * Modal single-page dialog that wraps AddExternalLoginBOPage. init builds the page for a base
 * object, registers it and renders the dialog, and onOk and onCancel close the dialog and record
 * which button ended it. After it closes, callers read okClicked and the getters, which forward to
 * the page's controls.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Modal dialog for adding an external login mapping.
 * All input parameters as well as error checking are contained within the dialog page.
 */

public class AddExternalLoginDlg extends ASBOTabDialogBase {
	private AddExternalLoginBOPage _dlgPage;
	/**
	 * Starts false, is set true by a successful onOk, and is reset to false by a successful
	 * onCancel.
	 */
	private boolean _okClicked;
	private boolean _fromWizard;

	public AddExternalLoginDlg(Frame parentDlg) {
		super(parentDlg, true, 2);//MODAL
		_fromWizard = false;
	}

	public AddExternalLoginDlg(Frame parentDlg, boolean fromWizard) {
		super(parentDlg, true, 2);//MODAL
		_fromWizard = fromWizard;
	}

	public void init(VSOBase baseNode) {
		try {
			setActionButtons(false);

			String layoutTitle = MessageText.getString("MSG_ADD_EXTERNAL_LOGIN");
			//add the sole page for this dialog
			_dlgPage = new AddExternalLoginBOPage(this, layoutTitle, baseNode, _fromWizard);
			// The page is created before initialize and added after it.
			initialize(layoutTitle);
			addBOPage(_dlgPage);

			render();
		} catch(Exception exp) {
			Frame tmp = getFrame();
			String s = MessageText.toString(exp);
			LogFile.println(s, 2);
			if (tmp != null)
				MessageBox.showError(tmp, s);
		}
	}

	public boolean onOk() {
		if (super.onOk()) {
			// This dialog is built modal, so closeDialog only hides it rather than disposing it,
			// and the page's controls stay readable through the getters.
			super.closeDialog();
			_okClicked = true;
			return true;
		}
		return false;
	}

	public boolean onCancel() {
		if (super.onCancel()) {
			super.closeDialog();
			_okClicked = false;
			return true;
		}
		return false;
	}

	public boolean okClicked() {
		return _okClicked;
	}

	/**
	 * Valid only after init has created the page; before that, _dlgPage is null.
	 */
	public String getLocalLoginName() {
		return _dlgPage.getLocalLoginName();
	}

	public String getExternalLoginName() {
		return _dlgPage.getExternalLoginName();
	}

	public String getPassword() {
		return _dlgPage.getPassword();
	}
}
