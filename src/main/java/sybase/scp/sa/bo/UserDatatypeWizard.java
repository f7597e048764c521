package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserDatatypeVSO;

/**
 * Wizard that builds a new user datatype. init creates the VSO, onWizardFinish commits it with
 * create(), and onCancel unregisters it.
 */
public class UserDatatypeWizard extends ASBOTabDialogBase
{
	// VARIABLES
	
	private static int _numObjectsCreated = 0; // for naming
	/**
	 * Must be a sctBaseItem whose parent container is also a sctBaseItem holding a DatabaseVSO.
	 * Otherwise init throws a ClassCastException, which its catch block handles.
	 */
	private sctBaseContainer	_parentCtr; // parent;
	
	
	// METHODS
	
	// Constructor
	public UserDatatypeWizard(Frame frame, boolean modal, sctBaseContainer parentCtr)
	{
		super(frame, modal, 1);
		_parentCtr = parentCtr;
	}
	
	
	// Override of parent
	public void init(String title)
	{
		// The static counter is shared by every instance of this class. Post-increment makes the
		// first VSO name "0" and the next "1". The counter advances even if init later fails.
		try
		{
			// Get new name for the VSO of this dialog (a UDT is the VSO!)
			String name = String.valueOf(_numObjectsCreated++);
		
			// Create a VSO as the property object for this dialog
			UserDatatypeVSO vso = new UserDatatypeVSO(name, ((sctBaseItem) _parentCtr).getVSO());
		
			// Get the VSO of the database
			DatabaseVSO databaseVSO = (DatabaseVSO) ((sctBaseItem) ((sctBaseItem) _parentCtr).getParentContainer()).getVSO();
		
			// Set the VSO for the base class of the dialog
			super.setVSO(vso);
		
			// load image
			Frame owner = super.getFrame();
			Image img = null;
			String imgPath = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_UDT_WIZ"));
			try
			{
				// If the class lookup fails, img stays null and every page is built with a null
				// image.
				img = SCToolkit.loadImage(owner, Class.forName("sybase.scp.sa.MessageText"), imgPath);
			}
			catch(ClassNotFoundException e)
			{
				LogFile.println(MessageText.toString(e), 2);
			}
		
		
			// Create the pages for the wizard
			UserDatatypeWizBOPage1 pg1 = new UserDatatypeWizBOPage1(this, img);
			UserDatatypeWizBOPage2 pg2 = new UserDatatypeWizBOPage2(this, img, databaseVSO);
			UserDatatypeWizBOPage3 pg3 = new UserDatatypeWizBOPage3(this, img);
		
			// Initialize the dialog with the title
			super.initialize(MessageText.getString("MSG_ADD_UDT"));
		
			// Add each sheet/page
			super.addBOPage(pg1);
			super.addBOPage(pg2);
			super.addBOPage(pg3);
		
			// Render all pages, see abstract class in base for details
			super.render();
		}
		catch(Exception e)
		{
			// Any failure in init logs the error and shows it only when a frame exists. Pages
			// added before the failure stay, and render is not reached.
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

		// Commit the new UDT
        if(proceed)
        {
			try
			{
				// create() runs only after base validation passes. A failure is logged and shown,
				// and false is returned.
				super.getVSO().create();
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
		
		// Remove the new UDT VSO
		if(proceed)
        {
			// Discards the uncommitted VSO so it does not stay registered with the instance
			// manager.
			super.getVSO().removeFromInstanceMgr();
		}
				
		return proceed;
	} // end of onCancel
	
	
	// Override of parent
	public void onHelp()
	{
		// Launch the help
		super.onHelp();
		
	} // end of onHelp
	
	
	// ACCESSORS
	
	public sctBaseContainer getParentCtr()
	{ return _parentCtr; }

}// UserDatatypeWizard
