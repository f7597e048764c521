package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBCollationVSO;

/**
 * The <b>CollationWizard</b> class provides a tabbed dialog window 
 * of multiple pages, which are displayed to the user along with
 * forward/back buttons, finish and cancel buttons. Users
 * flip through pages as steps in a long task.
 */
public class CollationWizard 
	extends ASBOTabDialogBase 
{    
	/**
	 * Shared by all wizards. Each init takes the next value, so the VSO names run "0", "1", "2"
	 * and so on.
	 */
	private static int _numVSOCreated = 0;
	private sctBaseContainer _parentCtr;

    /**
     * Constructs an empty TabDialogBase (no title)
     * which can be modal or modeless.
     */
	public CollationWizard(Frame	parentFrame, 
						   boolean	isModal,
						   sctBaseContainer container) 
	{
		// must call base class' constructor so as to
        // initialize internal fields;
        super(parentFrame, isModal, 1);

		_parentCtr = container;
    }


	/**
     * Initialize the dialog.	
     */
	//doesn't know the name of the server & database till 
	//the end (well the page2 information..)
    public void init(String title)
    {
		try
		{
			
			String vsoName = new String(String.valueOf(_numVSOCreated++));
			VSOBase newVSO = new DBCollationVSO(vsoName,
				((sctBaseItem)_parentCtr).getVSO());
			
			setVSO(newVSO);
			Frame parent = getFrame();
			 
			String imageName = new String(
										   MessageText.getString("IMG_PATH_LOADING") + 
										   MessageText.getString("IMG_COLLATE_WIZ"));
			
			// If MessageText cannot be loaded, the error is logged and the pages are built with a
			// null image.
			Image image = null;

			try
			{
				image = SCToolkit.loadImage(parent, 
			    Class.forName("sybase.scp.sa.MessageText"),
			    imageName);
			}

			catch(ClassNotFoundException ex)
			{
				LogFile.println(MessageText.toString(ex), 2);
			}
			
			//add page1, page2, ... 
			
			// create the CollationBOPage1
			CollationBOPage1	page1 = new CollationBOPage1(this, image);
	        
			//create the WizConnBOPage
			WizConnBOPage page2 = new WizConnBOPage(this, image);
			
			//Create page 3
			CollationBOPage2 page3 = new CollationBOPage2(this, image);			

			//create page 4
			CollationBOPage3 page4 = new CollationBOPage3(this, image);
			
			//create page 5
			CollationBOPage4 page5 = new CollationBOPage4(this, image);

			//Initialize the dialog with TITLE
			initialize(title);

			// The add order fixes the indices used by getPage: page1 is getPage(1) and page5 is
			// getPage(5). onWizardFinish and CollationBOPage4.onSetActive cast by these indices,
			// so reordering the pages breaks those casts.
			addBOPage(page1);
			addBOPage(page2);
			addBOPage(page3);
			addBOPage(page4);
			addBOPage(page5);
			
			render();
		}

		catch(Exception e)
		{
			LogFile.println(e.getLocalizedMessage());
			Frame parent = getFrame();
			String text = MessageText.toString(e);
            LogFile.println(text, 2);
			if (parent != null)
            	MessageBox.showError(parent, text);
		}
    }
       

    /**
     * onWizardFinish - Called when a wizard is complete,
     * for the classes that extend this class to implement
     * the required task.
     * 
     * @return  <b>true</b> when it finished successfully
     *          <b>false</b> otherwise
     */
	
	//execute the collation command with the values from the wizard pages
	public boolean onWizardFinish() 
	{
		// The base class can veto finishing. In that case nothing is set and no command runs.
		boolean ret = super.onWizardFinish();
		if(!ret)
			return false;

		CollationBOPage1  page1 = (CollationBOPage1) getPage(1);
		WizConnBOPage     page2 = (WizConnBOPage) getPage(2);
		CollationBOPage2  page3 = (CollationBOPage2) getPage(3);
		CollationBOPage3  page4 = (CollationBOPage3) getPage(4);
		CollationBOPage4  page5 = (CollationBOPage4) getPage(5);

		ASConnection connection = page2.getConnection();
		DBCollationVSO  newVSO = (DBCollationVSO)getVSO();
		
		String username = page2.getUsername();
		String password = page2.getPassword();
		String databaseName = connection.getDatabaseName();
		String engineName = connection.getServerName();
		String datasourceName = connection.getOdbcDataSource();
		String collationFileName = page1.getCollationFile();
		String collationName = page3.getCollationLabel();
		boolean addEmptyChars = page4.isIncludingEmpty();
		boolean addHexValues = page4.isUsingHex();
		boolean editNow = page5.isEditNow();

		try
		{
			newVSO.setProperty("eng",  engineName);
			newVSO.setProperty("dbn",  databaseName);
			// uid and pwd are set only when non-null and non-empty. dsn is set only for an ODBC
			// connection.
			if ((username != null ) && !username.equals(""))
				newVSO.setProperty("uid",  username);
			if ((password != null) && !password.equals(""))
				newVSO.setProperty("pwd",  password);
			if (page2.isODBCConnection())
		    	newVSO.setProperty("dsn", datasourceName);
	
			// set the collation options from the wizard pages
			
			newVSO.setProperty("FILE",  collationFileName);
			newVSO.setProperty("COLLATION",  collationName);
			// The booleans are passed as the strings "true" or "false".
			newVSO.setProperty("EMPTY",  String.valueOf(addEmptyChars));
			newVSO.setProperty("HEX",  String.valueOf(addHexValues));

			// create directory for the file if it doesn't already exist
			if(page1.shouldCreateDir())
			{
				File fileToCreate = new File(collationFileName);

				// if there is no parent file, 
				// then method returns null
				String dirToCreate = fileToCreate.getParent();
				if (dirToCreate == null)
					dirToCreate = new String("");

				// create directory if it didn't exist before
				File dirFile = new File(dirToCreate);
				dirFile.mkdirs();
			}

		// execute the command.
			Thread executing = newVSO.runCommand();

		
			// The command runs on its own thread and this method returns without waiting for it.
			// The editor thread waits for that thread before reading the file, so the editor shows
			// the file the command wrote.
			if (editNow)
			{
				Thread displayer = new 
					CollationEditorThread(executing, collationFileName);
				displayer.start();
			}

		}

		catch(Exception e)
		{
			Frame parent = getFrame();
			String text = MessageText.toString(e);
			LogFile.println(text, 2);
			if (parent != null)
				MessageBox.showError(parent, text);
			return false;
		}
		
		return true;
	
		
	}

    
    /**
     * Called when the users wants to cancel the wizard
     * in the middle of its course. 
     * 
     * It removes the VSO that was created.
     * 
     * @return  <b>true</b> it finished successfully
     *          <b>false</b> otherwise
     */
    public boolean onCancel() 
	{
		// The VSO is released only when the base class accepts the cancel.
		boolean ret = super.onCancel();
		if(!ret)
			return false;
	
		// remove the corresponding VSO 
   		VSOBase vso = getVSO();
   		vso.removeFromInstanceMgr();
		
		return true;
	}

	public sctBaseContainer getParentCtr()
	{
		return _parentCtr;
	}


}
