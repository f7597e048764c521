/*
 * Builds and runs the three-page wizard that creates a dbspace under the selected container. init
 * creates a new DBSpaceVSO and installs it before building the pages, which read and modify it. It
 * then adds the pages in name, store and file order and renders the wizard. On Finish, the VSO's
 * create call does the actual work under a busy cursor; on Cancel, the VSO is removed from the
 * instance manager.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpaceVSO;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * This class defines the DBSpace creation wizard
 */
 
public class DBSpaceWizard extends ASBOTabDialogBase {

	private sctBaseContainer _parentCtr;
	/**
	 * Shared by all wizard instances and only ever incremented, so each init call gets a fresh id
	 * string: the first is "0", the next "1".
	 */
	private static int _numDBSpacesCreated = 0;
    
    /**
     * Constructor
     */
    public DBSpaceWizard(Frame parentFrame,
                          boolean isModal  ,
						  sctBaseContainer ParentCtr)	{

            super(parentFrame, isModal, 1);
            _parentCtr = ParentCtr;
    }

    /**
      * init the dialog with predefined values
      */
     public void init (String name) {
      try {
        String strID = String.valueOf(_numDBSpacesCreated++);		
		DBSpaceVSO dbspacevso = new DBSpaceVSO(strID,((sctBaseItem) _parentCtr).getVSO());
		DatabaseVSO dbvso = (DatabaseVSO) ((sctBaseItem)((sctBaseItem)_parentCtr).getParentContainer()).getVSO();		
		// setVSO must run before the pages are built, because the second page's constructor calls
		// setDBIQStore on the dialog's VSO.
		setVSO(dbspacevso);
				
	
		 Frame viewerFrame = getFrame();
         // loacte the loading image 
         Image splashimg = null;
         String imgUrl = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_DBSPACE_WIZ"));
          
         try {
              // A missing class only costs the picture, and the pages are then built with a null
              // image.
              splashimg = SCToolkit.loadImage(viewerFrame, Class.forName("sybase.scp.sa.MessageText"), imgUrl );
         }catch (ClassNotFoundException cex) {
              // Nothing to worry about
              LogFile.println (MessageText.toString(cex), 2);
         }
			
        DBSpaceWizBOPage1 page1 = new DBSpaceWizBOPage1(this, splashimg);
        DBSpaceWizBOPage2 page2 = new DBSpaceWizBOPage2(this, splashimg);
		DBSpaceWizBOPage3 page3 = new DBSpaceWizBOPage3(this, splashimg);
        initialize(name);
        addBOPage(page1);
        addBOPage(page2);
		addBOPage(page3);
        render();

       } catch (Exception Init_Exc) {
            // Any failure while building the VSO or the pages is logged and shown, and the wizard
            // is not rendered.
            LogFile.println (Init_Exc.getLocalizedMessage());
            Frame parentFrame = getFrame();
              String message = MessageText.toString(Init_Exc);
                LogFile.println (message, 2);
              if (parentFrame != null)
                MessageBox.showError(parentFrame, message);
      }
   }

   
   /**
   * override the help
   */
   public void onHelp() {
        super.onHelp();
    }

    public boolean onCancel() {

		if (!super.onCancel())
			return false;
			
        // remove the context from the instance mgr
        this.getVSO().removeFromInstanceMgr();
		
		return true;
    }

    /**
    * When the dialog finished from the last page
    * the VSO creates the new DBSpace.
    */
	public boolean onWizardFinish() {
		// The base class can veto finishing, and the dbspace is created only after it agrees.
		if (!super.onWizardFinish())
			return false;
			
		SCSettings.setCursorBusy(true, this.getGO());
		VSOBase thisvso = (DBSpaceVSO) getVSO();

		// Get the VSO to perform the Finish actions
		try {
			thisvso.create();
		} catch (Exception e) {
			Frame parentFrame = getFrame();
			String message = MessageText.toString(e);
			LogFile.println (message, 2);
			if (parentFrame != null)
				MessageBox.showError(parentFrame, message);

			// The busy cursor is reset on both the failure path and the success path, so an error
			// does not leave it on.
			SCSettings.setCursorBusy(false, this.getGO());
			return false;
		}
			
		SCSettings.setCursorBusy(false, this.getGO());
		return true;
	}
	
    public sctBaseContainer getParentCtr(){
        return _parentCtr;
    }
}
