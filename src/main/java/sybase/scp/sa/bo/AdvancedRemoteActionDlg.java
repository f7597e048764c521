/*
 * Modal dialog that hosts a single AdvancedRemoteActionBOPage. The caller constructs it and then
 * calls init, which builds the page, registers it and renders it. onOk and onCancel close the
 * dialog only when the base class accepts the action.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class AdvancedRemoteActionDlg extends ASBOTabDialogBase 
{
    private AdvancedRemoteActionBOPage _dlgPage;


	public AdvancedRemoteActionDlg(
		Frame frame )
	{
		super(frame, /* modal */true, 2);
	}

	/**
	 *	Initializes the dialog.
	 *	Must be called after the constructor!
	 */
	public void init(
		VSOBase parent,
		String[] names)
	{
		try
		{

			setActionButtons(false);
			String sql = new String();

			String title;

			title = MessageText.getString("MSG_ADVANCED_REMOTE_TITLE");

			_dlgPage = new AdvancedRemoteActionBOPage(
							this,
							parent,
							names,
							title);
			// The page must exist before initialize runs, since its name is passed in; render
			// comes last, after the page has been added.
			initialize(_dlgPage.name);

			addBOPage(_dlgPage);
			render();
		}
		catch (Exception ex)
		{
			Frame frame = this.getFrame();

			String text = MessageText.toString(ex);
			LogFile.println(text, 2);

			if (frame != null)
			{
				MessageBox.showError(frame, text);
			}
		}
	}

	public boolean onOk()
	{
		if (super.onOk())
		{
			super.closeDialog();
			return true;
		}

		return false;
	}

	public boolean onCancel()
	{
		if (super.onCancel())
		{
			super.closeDialog();
			return true;
		}

		return false;
	}

}
