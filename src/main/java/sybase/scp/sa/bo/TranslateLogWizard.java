/*
 * Builds and runs the translate-log wizard. init creates a DBTranslateLogVSO from a static counter
 * and the parent item's VSO, loads the logo image, builds six pages, then initializes, adds and
 * renders them. onWizardFinish fetches pages 1 to 5 by number, copies their input into the VSO as
 * string properties, optionally creates the SQL file's parent directories, runs the command and
 * removes the VSO. onCancel removes the VSO from the instance manager instead. Because pages are
 * fetched by number and cast, the addBOPage order must stay in step with those casts.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBTranslateLogVSO;

/**
 * The business object for wizard: TranslateLog Wizard 
 */
 
public class TranslateLogWizard extends ASBOTabDialogBase 
{
    // ------------------ Private Variable -----------------------
        
    private sctBaseContainer _parentCtr;  // The parent container, where the wizard
										// is invoked.
    private static int _numTranslateDB=0;
    
  	// ------------------ Constructor ------------------
    /**
     * Constructor
     */
    public TranslateLogWizard(Frame frame, boolean modal, sctBaseContainer parentCtr)
    {
        super(frame, modal, 1);        // it is a wizard

        // init casts this container to sctBaseItem; any other type throws there and is reported by
        // init's catch.
        _parentCtr = parentCtr;
    }
	/**
     * Initialize the UI
     * @param dlgID Dialog ID
     */
    public void init(String dlgID)
    {
     	try
        { 	String num=String.valueOf(_numTranslateDB++);
     		setVSO(new DBTranslateLogVSO(num,((sctBaseItem) _parentCtr).getVSO()));

	         // load the wizard image logo
     		Frame frame = getFrame();
         	String path = MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_TRANSLATE_LOG_WIZ");
        	Image img = null;
        	try
        	{
            	// A missing class is only logged at level 2, leaving img null for every page.
            	img = SCToolkit.loadImage(frame, 
        								Class.forName("sybase.scp.sa.MessageText"), 
                                            path);
        	}
        	catch (ClassNotFoundException cnfe)
        	{
           		LogFile.println(MessageText.toString(cnfe), 2);
        	}	
                
            // create the wizard pages, each of which encapsulates all the UI components
            TranslateLogWizBOPage1 page1 = new TranslateLogWizBOPage1(this, img);
            TranslateLogWizBOPage2 page2 = new TranslateLogWizBOPage2(this, img);
            TranslateLogWizBOPage3 page3 = new TranslateLogWizBOPage3(this, img);
            TranslateLogWizBOPage4 page4 = new TranslateLogWizBOPage4(this, img);
            TranslateLogWizBOPage5 page5 = new TranslateLogWizBOPage5(this, img);
            TranslateLogWizBOPage6 page6 = new TranslateLogWizBOPage6(this, img);
            
              // initialize runs after the pages are constructed and before they are added.
              initialize(dlgID);
    
            // add the wizard pages
            addBOPage(page1);
            addBOPage(page2);
            addBOPage(page3);
            addBOPage(page4);
            addBOPage(page5);
            // onWizardFinish and page 6 fetch pages by number and cast them, so this order must
            // match those casts.
            addBOPage(page6);
            
             // render the wizard 
            render();
        }
        catch (Exception e)
        {
        	// The localized message is logged, then the full text at level 2; the error box
        	// appears only when a frame exists.
        	LogFile.println(e.getLocalizedMessage());
        	Frame frame = getFrame();
        	String errorMsg= MessageText.toString(e);
        	LogFile.println(errorMsg,2);
        	if(frame!=null)
				MessageBox.showError(frame,errorMsg );
        }
    }
	/**
     * Process when the "Finish" button is pressed
	 * @return True if it is able to process correctly
     */
    public boolean onWizardFinish() 
    {
    	// Page 6 is not read here; it only displays the file names from pages 1 and 2.
    	TranslateLogWizBOPage1 page1 = (TranslateLogWizBOPage1)getPage(1);
    	TranslateLogWizBOPage2 page2 = (TranslateLogWizBOPage2)getPage(2);
        TranslateLogWizBOPage3 page3 = (TranslateLogWizBOPage3)getPage(3);
        TranslateLogWizBOPage4 page4 = (TranslateLogWizBOPage4)getPage(4);
        TranslateLogWizBOPage5 page5 = (TranslateLogWizBOPage5)getPage(5);
        
        // This cast relies on the VSO set in init being a DBTranslateLogVSO.
        DBTranslateLogVSO vso=(DBTranslateLogVSO)getVSO();
        
        
        String logfile=page1.getLogFileName();
        String sqlfile=page2.getSQLFileName();
        boolean inc_uncommit=page3.isInclUncommit();
        boolean ansi_only=page3.isANSIOnly();
        boolean from_lastcheck=page3.isFromLastCheck();
        boolean from_time=page3.isFromTime();
        String time=page3.getTime();
        boolean for_all=page4.isForAllUsers();
        boolean including_users=page4.isIncludingUsers();
        String users=page4.getUserList();
        boolean including_trig=page5.isIncludingTrigger();
        boolean inc_as_com=page5.isIncludingTriggerAsComments();
        
 
        
        try
        {
            vso.setProperty("LOGFILE", logfile);
        	vso.setProperty("SQLFILE", sqlfile);  
        	// Booleans are stored as the strings "true" or "false".
        	vso.setProperty("INCL_UNCOMMIT", String.valueOf(inc_uncommit));  
        	vso.setProperty("ANSI_ONLY", String.valueOf(ansi_only));  
        	// Page 3 returns false for these whenever their buttons are disabled, even if one is
        	// selected.
        	vso.setProperty("FROM_LASTCHECK", String.valueOf(from_lastcheck));  
        	vso.setProperty("FROM_TIME", String.valueOf(from_time));  
        	// TIME and USER_LIST are passed as raw text even when their modes are not chosen.
        	vso.setProperty("TIME", time);  
        	vso.setProperty("FOR_ALL_USERS", String.valueOf(for_all) );  
        	vso.setProperty("INCLUDING_USERS", String.valueOf(including_users) );  
        	vso.setProperty("USER_LIST", users); 
        	vso.setProperty("INCLUDE_TRIGGER",String.valueOf( including_trig));  
        	vso.setProperty("INC_TRIG_AS_COM", String.valueOf(inc_as_com));  
        
        	//make the dir if the user wants it.
        	if(page2.shouldCreateDir())
        	{
        		 File f=new File(sqlfile);	
        		 // A bare file name like "log.sql" has no parent and gets an empty path;
        		 // "out/log.sql" creates "out".
        		 String sqlParent=f.getParent();
        		 if(sqlParent==null)
        		 	sqlParent=new String("");
        		 File dirs=new File(sqlParent);
        		 dirs.mkdirs();
        	}
        
        	// Runs only after every property is set; if it throws, remove is skipped and false is
        	// returned.
        	vso.runCommand();
        	
        	((VSOBase)vso).remove();
        }
        catch(Exception e)
        {
        	Frame frame = getFrame();
        	String errorMsg= MessageText.toString(e);
        	LogFile.println(errorMsg,2);
        	if(frame!=null)
				MessageBox.showError(frame,errorMsg );
        	return(false);
        }
        
        // True only after the properties are set, the command has run and the VSO has been
        // removed.
        return(true);
    } 
    
    /**
     * Returns the parent container, where the wizard is invoked.
     */
    public sctBaseContainer getParentCtr()
    {
        return (_parentCtr);
    }
    
    public boolean onCancel()
    {
        // If the superclass refuses the cancel, the VSO is kept and false is returned.
        if ( ! super.onCancel() )
           return(false);
        // Releases the VSO created in init, since onWizardFinish's removal does not happen on
        // cancel.
        getVSO().removeFromInstanceMgr();   
        return(true);     
     }
  
}
