/*
 * Runs the unload or extract wizard, chosen by the mode given at construction: 0 is unload and any
 * other value is extract. init builds one DBUnloadExtractVSO with a new id, loads that mode's
 * image and first-page title, and adds eleven pages covering both modes in a fixed order. On
 * finish, values are read from the pages by position and turned into named string properties on
 * the VSO. Parent directories for the reload file and the data directory are created when their
 * pages ask, then the VSO's command is run. Cancel drops the VSO from the instance manager
 * instead.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBUnloadExtractVSO;

/**
 * Extract and Unload Wizard class   
 *  
 */
public class UnloadExtractDBWizard extends ASBOTabDialogBase
{
   
    /**
     * Static counter shared by all instances; each init takes the next value as its VSO id, so ids
     * run "0", "1", "2".
     */
    private static int _numVSOCreated = 0;

    private sctBaseContainer _parentCtr;
    private int _wizardMode;

    /**
     * Constructor
     * @see sybase.scf.bo.BOTabDialogBase#BOTabDialogBase
     */
    public UnloadExtractDBWizard(final Frame parentFrame, 
				 final boolean modal,
				 final sctBaseItem parentCtr, 
				 final int wizardMode)
    {
	super(parentFrame, modal, 1);
	// The parent is kept as a container, but init casts it back to sctBaseItem to read its VSO, so
	// the object passed must be both or a ClassCastException follows.
	_parentCtr = (sctBaseContainer)parentCtr;
	_wizardMode = wizardMode;
    }

    /**
     * @see sybase.scf.bo.BOTabDialogBase#init
     */
    public void init(final String title)
    {
	try
	{
	    Image img;
	    ASBOTabDialogBase wizard;
            Frame frame;
	    String wizPageTitle, imgPath;

	    wizard = (ASBOTabDialogBase)this;

	    // mode 0 is unload, otherwise extract
	    if(_wizardMode == 0)
	    {
		// Only the image key and the first-page title differ between the modes. A failed image
		// load is logged and leaves img null.
		frame = wizard.getFrame();
		img = null;

		imgPath = new String(MessageText.getString("IMG_PATH_LOADING") +
				     MessageText.getString("IMG_UNLOAD_DB_WIZ"));
		try
		{
		    img = SCToolkit.loadImage(frame,
					      Class.forName("sybase.scp.sa.MessageText"),
					      imgPath);
		}
		catch (ClassNotFoundException cnfe)
		{
		    LogFile.println(MessageText.toString(cnfe),2);
		}
		wizPageTitle = MessageText.getString("MSG_UNL_EXT_WIZ_UNL_PAGEC1");
	    }
	    else
	    {
		frame = wizard.getFrame();
		img = null;

		imgPath = new String(MessageText.getString("IMG_PATH_LOADING") +
				     MessageText.getString("IMG_EXTRACT_DB_WIZ"));
		try
		{
		    img = SCToolkit.loadImage(frame, 
					      Class.forName("sybase.scp.sa.MessageText"), 
					      imgPath);
		}
		catch (ClassNotFoundException cnfe)
		{
		    LogFile.println(MessageText.toString(cnfe),2);
		}
		wizPageTitle = MessageText.getString("MSG_UNL_EXT_WIZ_EXT_PAGEC1");
	    }

	    // One VSO per wizard, created before any page and parented to the container item's VSO.
	    String newVSOId = String.valueOf(_numVSOCreated++);

	    setVSO(new DBUnloadExtractVSO(newVSOId, 
					  ((sctBaseItem)_parentCtr).getVSO()));


	    //load welcome page
	    UnloadExtractWizCommonPage1 page1 = 
		new UnloadExtractWizCommonPage1(this, img, wizPageTitle);

	    //load connection page
	    WizConnBOPage connPage = new WizConnBOPage(this, img, false);

	    //load extract page
	    UnloadExtractWizExtractPage1 page5 = 
		new UnloadExtractWizExtractPage1(this, img);

	    //load structure-data page
	    UnloadExtractWizCommonPage2 page2 = 
		new UnloadExtractWizCommonPage2(this, img);
	    UnloadExtractWizCommonPage3 page3 = 
		new UnloadExtractWizCommonPage3(this, img);

	    //load extract page
	    UnloadExtractWizExtractPage2 page6 = 
		new UnloadExtractWizExtractPage2(this, img);
	    UnloadExtractWizExtractPage3 page7 = 
		new UnloadExtractWizExtractPage3(this, img);

	    //load unload page
	    UnloadExtractWizUnloadPage1 page8 = 
		new UnloadExtractWizUnloadPage1(this, img);

	    UnloadExtractWizCommonPage4 page4 =
		new UnloadExtractWizCommonPage4(this, img);

	    //finishing pages
	    UnloadExtractWizUnloadPageLast page9 = 
		new UnloadExtractWizUnloadPageLast(this, img);
	    UnloadExtractWizExtractPageLast page10 = 
		new UnloadExtractWizExtractPageLast(this, img);

	    //initialize the dialog with title and pages, then render
	    this.initialize(title);
	    // The add order fixes the positions, counted from 1, that onWizardFinish and the
	    // reload-file page use: 1 welcome, 2 connection, 3 first extract page, 4 reload file, 5
	    // structure/data, 6 and 7 extract options, 8 unload options, 9 data directory, 10 and 11
	    // the finishing pages.
	    this.addBOPage(page1);
	    this.addBOPage(connPage);
	    this.addBOPage(page5);
	    this.addBOPage(page2);
	    this.addBOPage(page3);
	    this.addBOPage(page6);
	    this.addBOPage(page7);
	    this.addBOPage(page8);
	    this.addBOPage(page4);
	    this.addBOPage(page9); 
	    this.addBOPage(page10);
	    this.render();
	}
	catch (Exception e)
	{
	    // Any failure while building is logged and, when a frame exists, shown; render is not
	    // reached if the failure comes before it.
	    LogFile.println(e.getLocalizedMessage());

	    //Show some error to the user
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
	    // Pages are fetched by their add position, so changing the add order in init makes these
	    // casts fail.
	    WizConnBOPage connPage =
		(WizConnBOPage)getPage(2);
	    UnloadExtractWizCommonPage2 page2 = 
		(UnloadExtractWizCommonPage2)getPage(4);
	    UnloadExtractWizCommonPage3 page3 = 
		(UnloadExtractWizCommonPage3)getPage(5);
	    UnloadExtractWizCommonPage4 page4 = 
		(UnloadExtractWizCommonPage4)getPage(9);
	    UnloadExtractWizUnloadPage1 page8 =
		(UnloadExtractWizUnloadPage1)getPage(8);

	    //for extract wizard mode only
	    UnloadExtractWizExtractPage1 page5 = 
		(UnloadExtractWizExtractPage1)getPage(3);
	    UnloadExtractWizExtractPage2 page6 = 
		(UnloadExtractWizExtractPage2)getPage(6);
	    UnloadExtractWizExtractPage3 page7 = 
		(UnloadExtractWizExtractPage3)getPage(7);


	    // Every page value is read in both modes, including the other mode's pages; only the
	    // properties set below depend on _wizardMode.
	    ASConnection con = connPage.getConnection();
	    DBUnloadExtractVSO vso = (DBUnloadExtractVSO)getVSO();
	    vso.setMode(_wizardMode);

	    /*
	     * get various parameters from GUI
	     */
	    String username = connPage.getUsername();
	    String password = connPage.getPassword();
	    String dbname = con.getDatabaseName();
	    String servername = con.getServerName();
	    String odbcDataSource = con.getOdbcDataSource();
	    String reloadfile = page2.getReloadFile();
	    int structData = page3.getStructData();
	    boolean orderData = page4.isDataOrdered();
	    int viewLevel = page4.getViewLevelDependency();
	    boolean internalUnload = page8.isInternalUnload();
	    String remoteUser = page5.getRemoteUser();
	    boolean autoStart = page5.isStartSubAuto();
	    boolean bForeign = page6.isExtractForeignKeys();
	    boolean bProcedures = page6.isExtractProcs();
	    boolean bTriggers = page6.isExtractTrigger();
	    boolean bView = page6.isExtractViews();
	    boolean pub_names = page7.isPubNamesQualified();
	    int isolationLevel = page7.getIsolationLevel();

	    try
	    {
		// Server and database names always go on the VSO. The user id and password are set only
		// when non-empty, and the data source only for an ODBC connection.
		vso.setProperty("eng", servername);
		vso.setProperty("dbn", dbname);
		if (username != null && !username.equals(""))
		    vso.setProperty("uid", username);
		if (password != null && !password.equals(""))
		    vso.setProperty("pwd", password);
		if (connPage.isODBCConnection())
		    vso.setProperty("dsn", odbcDataSource);

		vso.setProperty("RELOAD", reloadfile);
		// Numbers and booleans are passed as strings; for example, a view level of 2 becomes "2"
		// and true becomes "true".
		vso.setProperty("STRUCT_DATA", String.valueOf(structData));
		vso.setProperty("ORDER_DATA", String.valueOf(orderData));
		vso.setProperty("VIEW_DEP_LEVEL", String.valueOf(viewLevel));
		vso.setProperty("DATA_DIR", page4.getDataDirectory());


		// prepare for saving the reload file
		if(page2.shouldCreateDir())
		{
		    // Only the reload file's parent is created. For a bare name such as unload.sql,
		    // getParent is null and the path becomes empty.
		    String reloadFile = page2.getReloadFile();
		    String logDir = (new File(reloadFile)).getParent();
		    if(logDir == null)
			logDir = new String("");
		    
		    (new File(logDir)).mkdirs(); //create the reload file dir
		}

		// prepare for saving the data directory
		if(page4.shouldCreateDir())
		{
		    // As above, but for the data directory's parent, not the directory itself.
		    String reloadFile = page4.getDataDirectory();
		    String logDir = (new File(reloadFile)).getParent();
		    if(logDir == null)
			logDir = new String("");
		    
		    (new File(logDir)).mkdirs(); //create the parent of the data dir
		}

      	
		// for unload mode
		if (_wizardMode == 0)
		{ 
		    // Mode 0 adds only INT_EXT from the unload page; any other mode adds the extract
		    // options instead.
		    vso.setProperty("INT_EXT", String.valueOf(internalUnload));
		}
		// for extract mode
		else
		{
		    vso.setProperty("REMOTE_USER", remoteUser);
		    vso.setProperty("START_SUB", String.valueOf(autoStart));
		    vso.setProperty("FOREIGN", String.valueOf(bForeign));
		    vso.setProperty("PROCS", String.valueOf(bProcedures));
		    vso.setProperty("TRIGGERS", String.valueOf(bTriggers));
		    vso.setProperty("VIEWS", String.valueOf(bView));
		    vso.setProperty("PUB_NAMES", String.valueOf(pub_names));
		    vso.setProperty("ISOLATION_LEVEL", String.valueOf(isolationLevel));
		}

		// The command runs with all properties set. The connection is closed and the VSO removed
		// only if it does not throw, since an exception jumps to the handler.
		vso.runCommand();
		con.close();
		vso.remove();

		return true;
	    }
	    catch (Exception e)
	    {
		//Show some error to the user
		Frame frame = getFrame();
		// A failure is logged, shown when a frame exists, and reported as false.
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
     * Get parent container class
     *	
     * @return parent container
     *
     */
    public sctBaseContainer getParentCtr(){ return _parentCtr; }

    /**
     * Get wizard mode 
     *  
     * @return wizard mode
     *
     */
    public int getWizardMode(){ return _wizardMode; }

    /**
     * Remove the VSO from the instance manager if the user presses Cancel
     * 
     * @return true if the cancel succeeded, false otherwise
     *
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
}
