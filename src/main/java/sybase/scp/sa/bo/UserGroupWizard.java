package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.help.ScHelp;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;

/**
 * Wizard that creates a new user or group. The VSO is created in init, committed in
 * onWizardFinish, and unregistered on cancel.
 */
public class UserGroupWizard extends ASBOTabDialogBase
{
	// VARIABLES

	private static int _numObjectsCreated = 0; // for naming
	/**
	 * Must be a sctBaseItem whose parent container is a sctBaseItem holding a DatabaseVSO. This is
	 * needed both in init and in onWizardFinish.
	 */
	private sctBaseContainer	_parentCtr; // parent;

    // Holds whether or not is IQ connection
    private boolean _connIQ;


	// METHODS

	// Constructor
	public UserGroupWizard(Frame frame, boolean modal, sctBaseContainer parentCtr)
	{
		super(frame, modal, 1);
		_parentCtr = parentCtr;
	}

    // Override of parent
    public void init()
    {
		// The name counter is separate from other wizards' counters and also starts at "0". setVSO
		// must precede the IQ lookup, because that lookup reads the connection through
		// super.getVSO().
		try
		{

			// Get new name for the VSO of this dialog (a User/Group is the VSO!)
            String name = String.valueOf(_numObjectsCreated++);

            // Create a VSO as the property object for this dialog
            UserVSO vso = new UserVSO(name, ((sctBaseItem) _parentCtr).getVSO());

            // Get the VSO of the database
            DatabaseVSO databaseVSO = (DatabaseVSO) ((sctBaseItem) ((sctBaseItem) _parentCtr).getParentContainer()).getVSO();

			// load image
			Frame owner = super.getFrame();
			Image img = null;
			String imgPath = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_USER_WIZ"));
			try
				{
				// If the class lookup fails, img stays null and the pages get a null image.
				img = SCToolkit.loadImage(owner, Class.forName("sybase.scp.sa.MessageText"), imgPath);
				}
			catch(ClassNotFoundException e)
			{
				LogFile.println(MessageText.toString(e), 2);
			}

            // Set the VSO for the base class of the dialog
            super.setVSO(vso);

            // Get the connection, determine the IQ state
            _connIQ = ((ASConnection) (super.getVSO().getConnection())).isConnectionIQ();

            // Create the pages for the wizard
            UserWizBOPage1 pg1 = new UserWizBOPage1(this, img);
            UserWizBOPage2 pg2 = new UserWizBOPage2(this, img);
            UserWizBOPage3 pg3 = new UserWizBOPage3(this, img, databaseVSO);

            // Initialize the dialog with the title
            super.initialize(MessageText.getString("MSG_USERWIZ_TITLE"));

            // Add each sheet/page
            super.addBOPage(pg1);
            super.addBOPage(pg2);
            super.addBOPage(pg3);

            // Render all pages, see abstract class in base for details
            super.render();
		}
		catch(Exception e)
		{
			LogFile.println(e.getLocalizedMessage());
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
	public boolean onWizardFinish()
	{
		// Base will perform validation of input fields
		boolean proceed = super.onWizardFinish();

		// Commit the new group/user
        if(proceed)
        {
			// The publisher flag is read before create(). setPublisher runs only after create()
			// succeeds, so a failed create never marks the database.
			try
			{
				// A publisher? The publisher must also be set on the parent database
				DatabaseVSO dbVSO = (DatabaseVSO) ((sctBaseItem) ((sctBaseItem) _parentCtr).getParentContainer()).getVSO();
				UserVSO usrVSO = (UserVSO) super.getVSO();
				boolean publisher = usrVSO.isPublisher();

				// Call create method on the VSOBase class
				( (VSOBase) usrVSO).create();
	
				// If publisher then notify the parent db of this change
				if( publisher )
					dbVSO.setPublisher( ((VSOBase) usrVSO).getName() );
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
				// Failure is logged and shown, and false is returned.
				proceed = false;
			}
		}

		return proceed;
	}


	// Override of parent
	public boolean onCancel()
	{
		// Let the base decide whether the cancel may proceed
		boolean proceed = super.onCancel();

		// Remove the new User/Group VSO
		if(proceed)
        {
			// Discards the uncommitted VSO from the instance manager.
			super.getVSO().removeFromInstanceMgr();
		}

		return proceed;
	} // end of onCancel


	// Override of parent, context sensitive help
	public void onHelp()
	{
		// Change cursor: wait
		SCSettings.setCursorBusy(true, super.getGO() );

		// Launch the help for this class
		Window wHelp = (Window) ScHelp.showHelp(this.getClass(), "doc/asiqpluginhelp.jar", "test_toc.htm", "SciqenInput_to_the_Add_User_wizard.htm", "sciqen.idx", "sciqen.wdx");
		// The help topic is fixed to the Add User wizard page for this class.
		wHelp.show();

		// Change cursor: busy off
		SCSettings.setCursorBusy(false, super.getGO() );

	} // end of onHelp

	// ACCESSORS

	public sctBaseContainer getParentCtr()
	{ return _parentCtr; }


    // Determine if IQ
    public boolean	isConnectionIQ()
    {
        // False until init reaches the connection lookup.
        return _connIQ;
    }

}// UserGroupWizard
