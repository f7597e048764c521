/*
 * Runs a wizard that expands a compressed database into a database file. init creates a
 * DatabaseVSO under the parent item's VSO and adds an opening page, a connection page and a file
 * page, and getPage remaps indices so that 0 yields the connection page. On finish, the connection
 * and the compressed file name go to the VSO, the target file's directory is made if the file page
 * asks for it, the database is expanded and the VSO is removed. Cancel instead drops the VSO from
 * the instance manager.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * Decompress Database.
 */
public class UncompWizard extends ASBOTabDialogBase
{

    /**
     * Static and shared by every instance; each init takes the next value as its VSO id, so ids
     * run "0", "1", "2" across the process.
     */
    private static int _numUncompDB = 0;
    /**
     * Static position of the connection page read by getPage. It stays 100 until an init sets it
     * to 2, so before that, getPage(0) asks the base for 100.
     */
    private static int _connPageIndex = 100;
    private sctBaseContainer _parentCtr;

    /**
     * Constructor
     * @see sybase.scf.bo.BOTabDialogBase#BOTabDialogBase
     */
    public UncompWizard(final Frame parentFrame, final boolean modal,
                        final sctBaseContainer parentCtr)
    {
	super(parentFrame, modal, 1);
	_parentCtr = parentCtr;
    }

    /**
     * @see sybase.scf.bo.BOTabDialogBase#init
     */
    public void init(final String title)
    {
	try
	{
	    String newVSOId = String.valueOf(_numUncompDB++);
	    DatabaseVSO vso;

	    vso = new DatabaseVSO(newVSOId, ((sctBaseItem)_parentCtr).getVSO());
	    setVSO(vso);

	    ASBOTabDialogBase wizard = (ASBOTabDialogBase)this;

	    Frame frame = wizard.getFrame();
	    Image img = null;

	    String imagePath = 
		new String(MessageText.getString("IMG_PATH_LOADING") +
			   MessageText.getString("IMG_UNCOMP_WIZ"));

	    try
	    {
		img = SCToolkit.loadImage(frame,
					  Class.forName("sybase.scp.sa.MessageText"), 
					  imagePath);
	    }
	    catch (ClassNotFoundException cnfe)
	    {
		LogFile.println(MessageText.toString(cnfe),2);
	    }
        
	    //wizard pages
	    WizConnBOPage connPage = new WizConnBOPage(this, img, false);
	    UncompWizBOPage1 page1 = new UncompWizBOPage1(this, img);
	    UncompWizBOPage2 page2 = new UncompWizBOPage2(this, img);

	    // The dialog is initialized before pages are added, and the add order (page1, connPage,
	    // page2) fixes the positions that getPage remaps.
	    this.initialize(title);
	    this.addBOPage(page1);
	    this.addBOPage(connPage);
	    this.addBOPage(page2);
	    _connPageIndex = 2;
	    this.render();
	}
	catch (Exception e)
	{
	    LogFile.println(e.getLocalizedMessage());
	    
	    //Show some error to the user.
	    Frame frame = getFrame();
	    String msg = MessageText.toString(e);
	    LogFile.println(msg,2);
	    if (frame != null)
	    {
		MessageBox.showError(frame, msg);
	    }
	}
    }

    /**
     * @see sybase.scf.bo.BOTabDialogBase#onWizardFinish
     */
    public boolean onWizardFinish()
    {
	if(super.onWizardFinish())
	{

	    WizConnBOPage connPage =
		(WizConnBOPage)getPage(0);
	    UncompWizBOPage2 page2 =
		(UncompWizBOPage2)getPage(2);

	    DatabaseVSO vso = (DatabaseVSO)getVSO();

	    try
	    {

		// prepare for saving the expanded database file
		if(page2.shouldCreateDir())
		{
		    String dbFile = page2.getDBName();
		    String logDir = (new File(dbFile)).getParent();
		    if(logDir == null)
			logDir = new String("");
		    
		    (new File(logDir)).mkdirs(); //create the database file dir
		}	

		// The connection and compressed file name must be on the VSO before expandDatabase writes
		// to the target name. The VSO is removed only if the expansion does not throw.
		vso.setConnection(connPage.getConnection());
		vso.setFileName(page2.getCDBFname());
		vso.expandDatabase(page2.getDBName());
		vso.remove();

		return true;
	    }
	    catch (Exception e)
	    {
		Frame frame = getFrame();
		String msg = MessageText.toString(e);
		LogFile.println(msg,2);
		if (frame != null)
		{
		    MessageBox.showError(frame, msg);
		}
		return false;
	    }
	}
	else
	{
	    return false;
	}
    }

	/**
	 * @see sybase.scf.bo.BOTabDialogBase#onCancel
	 */
	public boolean onCancel()
	{
		if (super.onCancel()) 
		{
			// The VSO leaves the instance manager only when the base accepts the cancel.
			getVSO().removeFromInstanceMgr();
			return true;
		}
		else
			return false;

	}

	 /**
     * Get page by using Wizard connection page as a wizard starting page
     *  
	 */
    public BOPageBase getPage(final int pageIndex)
    {
	// Trace with _connPageIndex 2: 0 becomes 2 (the connection page), 1 stays 1, and 2 becomes 3.
	// Every index at or above 2 moves up one, so base position 2 is reached only through 0.
	int index = pageIndex;

	if (index >= _connPageIndex)
	    index++;
	else if (index == 0)
	    index = _connPageIndex;

	return super.getPage(index);
    }

    /**
     * Get parent container class
     *
     * @return parent container
     *
     */
    public sctBaseContainer getParentCtr(){ return _parentCtr; } 
}
