package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

//
// UserOptionsDialog Dialog
//
public class UserOptionsDialog extends ASBOTabDialogBase
{
	/**
	 * Matched exactly and case-sensitively against the display name.
	 */
	public static final String PUBLIC_STR = "PUBLIC";
	private UserOptionsDlgBOPage _dlgPage;

	public UserOptionsDialog(Frame parentFrame)
	{
		super(parentFrame, false, 2);
	}

	public void init(UserVSO userVSO)
	{
		try
		{
			// Only PUBLIC gets the generic title and is flagged to the page.
			boolean isPublic = false;
			String title = new String();
			setActionButtons(false);

			// get display name
			if( userVSO.getDisplayName().compareTo(PUBLIC_STR) == 0 )
			{
				title = MessageText.getString("MSG_OPTIONS_TITLE");
				isPublic = true;
			}
			else
			{
				// Build the title with the user's display name
				MessageText text = new MessageText(	MessageText.getString("MSG_OPTIONS_TITLE_USER"),
									userVSO.getDisplayName());

				title = text.toString();
			}

			// Create UserOptionsDlgBOPage
			_dlgPage = new UserOptionsDlgBOPage(this, userVSO, title, isPublic);

			// Add BOPage to dialog
			initialize(_dlgPage.name);
			addBOPage(_dlgPage);
			render();
		}
		catch (Exception e)
		{
			Frame f = getFrame();

			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (f != null)
				MessageBox.showError(f, msg);
		}
	}

	/**
	 * Called when OK pressed. Closes the dialog
	 * if the base handling succeeds.
	 *
	 */
	public boolean onOk()
	{
		// The dialog closes only when the base handling returns true. Cancel is not overridden
		// here.
		boolean ok = super.onOk();

		if (ok)
			closeDialog();

		return ok;
	}
}
