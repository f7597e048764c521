/*
 * Wizard page with a single read-only checkbox whose state is copied into the wizard's shared
 * RemoteServerVSO. onWizardNext and onWizardFinish do the same transfer, so the flag is stored
 * whichever of those buttons leaves the page. Each returns false if the copy throws, after logging
 * the error and showing it when a frame is available.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;

class RemoteServerWizBOPage4 extends ASBOPageBase 
{
	private RemoteServerVSO	_remoteServerVSO;
	// UI fields
	private JCheckBox	_readOnly;

	public RemoteServerWizBOPage4(BOTabDialogBase dialog, Image iconImage) throws Exception
	{
		super(dialog,
				"wiz.RemoteServerWizGOPage4",
				iconImage,
				MessageText.getString("MSG_REMOTE_SERVER_PAGE4"));

		_remoteServerVSO	= (RemoteServerVSO)parentDialog.getVSO();

		// Looked up once in the constructor rather than on activation, so both handlers can use it
		// even though this page defines no onSetActive.
		_readOnly			= (JCheckBox)getField(_jlayout, "checkbox_readonly");

		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
	}

	public boolean onWizardNext()
	{
		boolean result = true;
		try
		{
			/*
			 *  Get the info from the UI to the datastructure and set the datastructure
			 * values accordingly
			 */
			boolean readOnly = _readOnly.isSelected();

			// Written on each Next, so an unchecked box stores false and overwrites any earlier
			// true.
			_remoteServerVSO.setReadOnly(readOnly);
		}
		catch (Exception e)
		{
			result = false;
			Frame	frame = getFrame();
			String	errMsg	= MessageText.toString(e);

			LogFile.println(errMsg, 2);

			if (frame != null)
				MessageBox.showError(frame, errMsg);
		}

		return result;
	}


	public boolean onWizardFinish()
	{
		boolean result = true;

		try
		{
			/*
			 *  Get the info from the UI to the datastructure and set the data structure
			 * values accordingly
			 */
			boolean readOnly = _readOnly.isSelected();

			// Repeats the Next transfer so the flag also reaches the VSO when the wizard is
			// finished from this page.
			_remoteServerVSO.setReadOnly(readOnly);
		}
		catch (Exception e)
		{
			// False tells the caller the step failed; without a frame the error is only logged.
			result = false;
			Frame	frame	= getFrame();
			String	errMsg	= MessageText.toString(e);

			LogFile.println(errMsg, 2);
			
			if (frame != null)
				MessageBox.showError(frame, errMsg);
		}

		return result;
	}

}
