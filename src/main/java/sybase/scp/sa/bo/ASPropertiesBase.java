package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Properties sheet that listens to its item's VSO: a removal is only logged, and an update
 * refreshes the sheet.
 */
public class ASPropertiesBase extends ASBOTabDialogBase implements SOEventListener {

	/**
	 * This field hides the one in ASBOTabDialogBase; getDialogButtonLayout returns this one.
	 */
	protected int _btnLayoutBitMask;
	private boolean _isOnApply = false;

	/**
	 * item and its VSO must be non-null. The listener added here is removed in releaseSOEventHook.
	 */
	public ASPropertiesBase(Frame parent, boolean modal, sctBaseItem item) {
		super(parent, modal, 0);
		setBOItem(item);
		VSOBase node = item.getVSO();
		setVSO(node);
		node.addSOEventListener(this);
	}
	
	/**
	 * Adds the OK, Cancel, Apply and Help buttons to the button layout
	 * before initializing the dialog.
	 */

	public void initialize(String title) {
		_btnLayoutBitMask |= 1;
		_btnLayoutBitMask |= 0x10;
		// 0x100 is the same 256 bit used elsewhere to set the Apply button's state.
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x1000;
		super.initialize(title);
	}

	/**
	 * Method called when the SO event handler needs to be deregistered
	 *
	 */
	public void releaseSOEventHook(boolean removeFlag) {
		//check if apply is in progress
		//and if so then don't remove from the eventhandler
		if (removeFlag && _isOnApply == false) {
			((ASBOTabDialogBase)this).getVSO().removeSOEventListener(this);
			System.gc();
		}
	}

	/**
	 * This method is called in response to clicking the cancel button.
	 * On success the SO event listener is released.
	 *
	 * @return boolean specifying whether to close the dialog.
	 *
	 */
	public boolean onCancel() {
		if(super.onCancel()) {
			releaseSOEventHook(true);
			return true;
		}
		return false;
	}

	/**
	 * This method is called in response to clicking the apply button.
	 *
	 * @return boolean specifying whether the change succeeded (and to apply
	 *         the change to the GO).
	 *
	 */
	public boolean onApply(){
		// While the flag is set, any releaseSOEventHook call made during onOk keeps the listener,
		// so the sheet stays registered after Apply.
		_isOnApply = true;
		boolean success = onOk();
		// After a successful apply, Apply stays disabled until something re-enables it.
		if(success){
			((ASBOTabDialogBase)this).setDialogButtonState(256, false);
		}
		_isOnApply = false;
		return success;
	}


	/**
	 * This method is called by the system when the window receives a destroy
	 * message. This method allows the user to do any house-keeping
	 * required prior to the window actually being destroyed. Returning true
	 * will lead to the window actually being closed.
	 *
	 * @param evt Pointer to the window event associated with this method.
	 * @return boolean specifying whether or not to allow the window to be destroyed.
	 *
	 */
	public boolean onWindowDestroy(WindowEvent evt) {
		releaseSOEventHook(true);
		return true;
	}

	/**
	 * Only event IDs 2 and 3 are handled. A refresh error is always logged and is shown only when
	 * a frame exists.
	 */
	public void onNotifySOEvent(SOEvent event) {
		// 2: SO removed, 3: SO updated
		if (event.getEventID() == 2)
			LogFile.println("Properties sheet: SO removed!");
		else if (event.getEventID() == 3) {
			try {
				((ASBOTabDialogBase)this).refresh();
			} catch(Exception exp) {
				Frame tmp = ((ASBOTabDialogBase)this).getFrame();
				String s = MessageText.toString(exp);
				LogFile.println(s, 2);
				if (tmp != null)
					MessageBox.showError(tmp, s);
			}
		}
	}

	public int getDialogButtonLayout() {
		return _btnLayoutBitMask;
	}
}
