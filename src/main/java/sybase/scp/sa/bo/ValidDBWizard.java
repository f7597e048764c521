package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASAToolVSO;
import sybase.scp.sa.so.DBValidVSO;

/**
 * a dialog to display and manage wizard pages for validating a
 * database
 *
 */
public class ValidDBWizard extends ASBOTabDialogBase
{
	/**
	 * Shared by every wizard in the process; the first init names its VSO "0", the next "1", and
	 * the count advances even if the rest of init fails.
	 */
	private static int _numVSOCreated = 0;
	private sctBaseContainer _parentCtr;

	/**
	 * constructor
	 *
	 * @param parent the parent frame
	 * @param isModal a state flag specifying if the wizard dialog
	 * is to be created modally or modeless
	 * @param parentCtr the parent container in the container mgr
	 */
	public ValidDBWizard(Frame parent, boolean isModal, sctBaseContainer parentCtr)
	{
		super(parent, isModal, 1);
		_parentCtr = parentCtr;
	}

	/**
	 * init the wizard - create a VSO and create/add wizard pages to the
	 * dialog
	 *
	 * @param name the name of the wizard
	 */
	public void init(String name)
	{
		try
		{
			// Instantiate a VSO and make it part of the instance.
			// All VSOs must bear a name as well as the path of its parent.
			String vsoName = String.valueOf(_numVSOCreated++);
			setVSO(new DBValidVSO(vsoName, _parentCtr.getVSO()));

			// load side banner
			Frame frame = getFrame();
			String fn = MessageText.getString("IMG_PATH_LOADING") +
				MessageText.getString("IMG_VALID_WIZ");
			Image sideBanner = null;

			try
			{
				// The banner is loaded relative to MessageText; if that class is missing, only a
				// log entry is written and the pages are built with a null banner.
				Class cls = Class.forName("sybase.scp.sa.MessageText");
				sideBanner = SCToolkit.loadImage(frame, cls, fn);
			}
			catch(ClassNotFoundException e)
			{
				LogFile.println(MessageText.toString(e), 2);
			}

			// create the dialogs/pages
			ValidDBWizBOPage1 page1 = null;
			ValidDBWizBOPage2 page2 = null;
			ValidDBWizBOPage3 page3 = null;
			// The pages are built before initialize(name) and added in the order 1, 2, 3, which
			// the getPage indices in this class and in page 3 rely on.
			page1 = new ValidDBWizBOPage1(this, sideBanner);
			page2 = new ValidDBWizBOPage2(this, sideBanner);
			page3 = new ValidDBWizBOPage3(this, sideBanner);

			// initialize and add the dialogs/pages to the wizard
			initialize(name);
			addBOPage(page1);
			addBOPage(page2);
			addBOPage(page3);
			render();
		}
		catch(Exception e)
		{
			// Any failure here is logged, and it is shown to the user only when a frame exists;
			// the VSO set above is kept.
			LogFile.println(e.getLocalizedMessage());
			Frame frame = getFrame();
			String errMsg = MessageText.toString(e);

			LogFile.println(errMsg, 2);
			if(frame != null)
				MessageBox.showError(frame, errMsg);
		}
	}

	/**
	 * this method gets called if this sheet is a wizard when
	 * the user clicks on the Finish button.
	 *
 	 * @return true (ok to finish) or false
	 */
	public boolean onWizardFinish()
	{
		//
		// Use the default support for Finish
		//
		if (super.onWizardFinish() == false)
			return(false);

		// The default Finish handling has already agreed, so the page values are read only once it
		// passes.
		ValidDBWizBOPage1 page1 = (ValidDBWizBOPage1) getPage(1);
		ValidDBWizBOPage2 page2 = (ValidDBWizBOPage2) getPage(2);
		ValidDBWizBOPage3 page3 = (ValidDBWizBOPage3) getPage(3);
		ASAToolVSO vso = (DBValidVSO) getVSO();
		String dbFname = page1.getDBFname();
		String userID = page2.getUserID();
		String password = page2.getPassword();
		String outputFname = page3.getOutputFname();

		try
		{
			vso.setProperty("dbf", dbFname);
			vso.setProperty("uid", userID);
			vso.setProperty("pwd", password);
			// An empty output name leaves "msg" unset rather than setting it to "".
			if(!(outputFname.equals("")))
				vso.setProperty("msg", outputFname);
			vso.runCommand();
		}
		catch (Exception e)
		{
			// Show the error to the user
			Frame frame = getFrame();
			String errMsg = MessageText.toString(e);

			LogFile.println(errMsg, 2);
			if(frame != null)
				MessageBox.showError(frame, errMsg);

			// A failure in any setProperty or in runCommand reports false after the error is
			// shown.
			return(false);

		}
		return(true);
	}

	/**
	 * execute cancel call-back
	 *
	 * @return true (ok to cancel) or false
	 */
	public boolean onCancel()
	{
		// do default call
		if (super.onCancel() == false)
			return(false);

		// get rid of unwanted items from instance manager
		getVSO().removeFromInstanceMgr();
		// The VSO is removed from the instance manager only after the default cancel handling
		// agrees.
		return(true);
	}

	/**
	 * getter for parent container
	 *
	 * @return the parent container
	 */
	public sctBaseContainer getParentCtr()
	{
		return(_parentCtr);
	}
}
