package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * Modal single-page dialog for picking users. After it closes, check clickedOK() before reading
 * the selection.
 */
public class UserListDialog extends ASBOTabDialogBase
{
	// VARIABLES

	// List modes
	public static final int OWNER_ALL_USERS = 0;
	/**
	 * Passed to the page as whichWay to choose which users are listed.
	 */
	public static final int OWNER_NO_REMOTE = 1;
	public static final int PUBLISHER = 2;
	public static final int PERMISSION = 3;

	private UserListDialogBOPage		_dlgPage;

	/**
	 * Defaults to false. It stays false unless onOk succeeds.
	 */
	private boolean		_okClicked;


	// METHODS

	// Constructor
	public UserListDialog(Frame frame)
	{
		super(frame, true, 2);
	}


    /**
     * The default action buttons are turned off, so the page supplies its own controls. init must
     * run before the accessors, or _dlgPage is null.
     */
    public void init(String title, boolean includePublic, int whichWay, DatabaseVSO dbVSO)
    {
        try
        {
			// Turn off the default buttons
			super.setActionButtons(false);

			// Create the only page
            _dlgPage = new UserListDialogBOPage(this, includePublic, whichWay, dbVSO, title);

            super.initialize(title);

            // page
            super.addBOPage(_dlgPage);

            // Render all pages, see abstract class in base for details
            super.render();
        }
        catch(Exception e)
        {
			Frame frame = super.getFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);
			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}
		}

    } // end of init


	// Override of parent
	public boolean onOk()
	{
		boolean proceed = super.onOk();

		if( proceed )
		{
			_okClicked = true;
			// The dialog closes only when the base approved, so a failed validation leaves it
			// open.
			super.closeDialog();  // run this modal dialog to completion!
		}

		return proceed;

	} // onOk


	// Override of parent
	public boolean onCancel()
	{
		boolean proceed = super.onCancel();

		if( proceed )
		{
			_okClicked = false;
			super.closeDialog();  // run this modal dialog to completion!
		}

		return proceed;

	} // onCancel


	// ACCESSORS

	// the single selected user name
	public String getSelectedUser()
	{
		// Throws NullPointerException if init was never called.
		return _dlgPage.getSelectedUser();
	}

	// may be one or more names in the list
	public String[] getSelectedUsers()
	{
		return _dlgPage.getSelectedUsers();
	}

	// whether OK was clicked
	public boolean clickedOK()
	{
		return _okClicked;
	}


}// UserListDialog
