package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * An RestoreWizard window will be launched if users want to restore
 * a database through the easy-to-use wizard dialog.
 */

public class RestoreWizard extends ASBOTabDialogBase
{
	/**
	 * Shared by every wizard instance; the post-increment below gives ids "0", "1", ... in
	 * creation order.
	 */
	private static int				_numRestoreCreated = 0;
	/**
	 * Until init sets this to 2, getPage moves only index 0 (to 100) and leaves every other index
	 * unchanged.
	 */
	private static int				_connPageIndex = 100;
	private        sctBaseContainer	_parentCtr;

	/**
	 * Constructor.
	 *
	 * @param parentFrame	the associated frame.
	 * @param modal			the modality flag.
	 * @param parentCtr		the parent container item.
	 */
	public RestoreWizard(Frame parentFrame, boolean modal,
						 sctBaseContainer parentCtr)
	{
		super(parentFrame, modal, 1);

		_parentCtr = parentCtr;
	}

	/**
	 * This method is called by the wizard automation processor while
	 * initializing the wizard.
	 *
	 * @param title	the window title string.
	 */
	public void init(String title)
	{
		try
		{
	    	//
	    	// Create the VSO
	    	//
			String id = String.valueOf(_numRestoreCreated++);
			setVSO(new DatabaseVSO(id, ((sctBaseItem)_parentCtr).getVSO()));

			Frame	parent	= getFrame();
			Image	bitma	= null;
	
			// Load BO images
			String strPath = new String(
                new StringBuffer(String.valueOf(MessageText.getString("IMG_PATH_LOADING")))
							.append(MessageText.getString("IMG_RESTORE_WIZ"))
										.toString());
			try
			{
                // If the class lookup fails, the error is logged and bitma stays null, so the
                // pages are built without an image.
                bitma = SCToolkit.loadImage(parent, Class.forName("sybase.scp.sa.MessageText"),
								strPath);
            }
    	 	catch(ClassNotFoundException e)
	    	{
				LogFile.println(MessageText.toString(e), 2);
	    	}

			//
			// Create wizard pages.
			//
			BOPageBase connBO  = new WizConnBOPage(this, bitma, false, false, true);
		
			BOPageBase restBO1 = new RestoreWizBOPage1(this, bitma);
			BOPageBase restBO2 = new RestoreWizBOPage2(this, bitma);
			BOPageBase restBO3 = new RestoreWizBOPage3(this, bitma);
			BOPageBase restBO4 = new RestoreWizBOPage4(this, bitma);
			BOPageBase restBO5 = new RestoreWizBOPage5(this, bitma);
	
			//
			// Construct the dialog
			//
			this.initialize(title);

			// The add order fixes the base page indices; getPage and the casts in onWizardFinish
			// rely on this order together with _connPageIndex = 2.
			this.addBOPage(restBO1);	// Load DB options page
			this.addBOPage(connBO);		// Add connection page
			this.addBOPage(restBO2);	// Restore DB opt page
			this.addBOPage(restBO3);	// Restore archive page
			this.addBOPage(restBO4);	// Rename options page
			this.addBOPage(restBO5);	// Summary page

			// Set the page index of the connection page
			_connPageIndex = 2;

			this.render();
		}
		catch(Exception e)
		{
			LogFile.println(e.getLocalizedMessage());

	    	Frame parent = getFrame();
	    	String msg = MessageText.toString(e);
	    	LogFile.println(msg, 2);

	    	if (parent != null)
	    	{
				MessageBox.showError(parent, msg);
	    	}
		}
	}

	/**
	 * This method is invoked after the "Finish" button on the last
	 * wizard pag is pressed.
	 *
	 * @return true	 the user provided inputs on every step specified
	 *		   	 are valid;
	 *        false  one of the steps has invalid information specified.
	 */
	public boolean onWizardFinish()
	{
		// The base check runs first, and a false result stops the restore before any query is
		// built.
		if (!super.onWizardFinish())
		    return false;

		//
		// Get query string and submit for processing.
		//
		WizConnBOPage connpage = (WizConnBOPage)getPage(0);
    	// The variable names lag the class names by one, so the FROM clause comes from
    	// RestoreWizBOPage2 via page1.
    	RestoreWizBOPage2 page1 = (RestoreWizBOPage2)getPage(2);
    	RestoreWizBOPage3 page2 = (RestoreWizBOPage3)getPage(3);
    	RestoreWizBOPage4 page3 = (RestoreWizBOPage4)getPage(4);

		// With DB file "c.db" and no renames, this is "RESTORE DATABASE 'c.db'" followed by the
		// FROM clause.
		String query = new String("RESTORE DATABASE ");
	   	query = new StringBuffer(query)
	    			.append(new StringBuffer("'")
		    				.append(page1.getDBFileName())
		    				.append("'").toString()).toString();
		query = new StringBuffer(query).append(page1.getFromArchiveClause()).toString();
		query = new StringBuffer(query).append(page3.getRenameToClause()).toString();

		// Show the wait cursor.
		SCSettings.setCursorBusy(true, getGO());

    	//
    	// Restore the database.
    	//
		try
		{
	    	DatabaseVSO vso = (DatabaseVSO)getVSO();
	    	// The VSO needs the connection page's connection before it can run the restore.
	    	vso.setConnection(connpage.getConnection());
	    	vso.restoreDatabase(query);
		}
		catch(Exception e)
		{
			// Remove the wait cursor before reporting the error.
			SCSettings.setCursorBusy(false, getGO());

	    	Frame parent = getFrame();
	    	String msg = MessageText.toString(e);
	    	LogFile.println(msg, 2);

	    	if (parent != null)
	    	{
				MessageBox.showError(parent, msg);
	    	}

	    	return false;
		}
	
		// Remove the wait cursor.
		SCSettings.setCursorBusy(false, getGO());
	
		return true;
	}

	/**
	 * Returns the page specified by the index.
	 *
	 * @param index	the index of the wizard page.
	 *
	 * @return the wizard page corresponds to the index specified.
	 */
    public BOPageBase getPage(int index)
    {
		// With _connPageIndex 2, index 0 maps to 2, 1 stays 1, and 2, 3, 4 map to 3, 4, 5.
		int fixIndex = index;
		if (fixIndex >= _connPageIndex)
			fixIndex += 1;
		else if (fixIndex == 0)
			fixIndex = _connPageIndex;
	
		return super.getPage(fixIndex);
    }

	/**
	 * This method is invoked when the "Cancel" button on the wizard window
	 * is pressed.
	 *
	 * @return true	the dialog is closed successfully;
	 *		  	false	otherwise.
	 */
	public boolean onCancel()
	{
		// The VSO is removed only when the base class allows the cancel.
		if (!super.onCancel())
	    	return false;

		// Remove the VSO from the instance manager (if it is there).
		getVSO().removeFromInstanceMgr();

		return true;
	}

	/**
	 * Returns the parent control center container item.
	 *
	 * @return the parent container item.
	 */
	public sctBaseContainer getParentCtr()
	{
		return _parentCtr;
	}

}
