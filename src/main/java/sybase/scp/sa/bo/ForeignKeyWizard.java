/*
 * Runs the six-page wizard that defines and creates a foreign key on a table. init builds a
 * ForeignKeyVSO under a unique temporary name and ties it to the table VSO above the parent
 * container. It then registers pages that read each other's state and write into that shared VSO.
 * Finishing calls create on the VSO once the base dialog's finish step succeeds; cancelling
 * removes the VSO from the instance manager.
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
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ForeignKeyVSO;
import sybase.scp.sa.so.TableVSO;

/**
 * @stereotype GOControl
 */
public class ForeignKeyWizard extends ASBOTabDialogBase
{
     private sctBaseContainer _parentCtr;
     /**
      * Referenced table preselected by the caller; it is null when the three-argument constructor
      * is used.
      */
     private sctBaseItem _refTable;
     /**
      * Static, so the counter is shared by all wizard instances and each init call in the process
      * gets a different temporary name.
      */
     private static int  _numFKeysCreated = 0;
     private boolean _connIQ;
     
     public ForeignKeyWizard(Frame parent, boolean modal,
                            sctBaseContainer parentCtr)
     {
        super (parent, modal, 1);
        _refTable = null;
        _parentCtr = parentCtr;
            
     }// ForeignKeyWizard()


      public ForeignKeyWizard(Frame parent, boolean modal,
                            sctBaseContainer parentCtr, sctBaseItem refTable)
     {
        super (parent, modal, 1);
        _refTable = refTable;
        _parentCtr = parentCtr;

     }// ForeignKeyWizard()

     
     /**
      * @return void
      */
     public void init(String fKeyName)
     {
        try
        {
        	//Create a Temporary name for the ForeignKey VSO
            String tmpName = String.valueOf(_numFKeysCreated++);
			// The name is quoted as owner.name; for example, the first call turns "0" into
			// "tempOwner"."0" and the next into "tempOwner"."1".
			tmpName = new StringBuffer("\"").
        		append("tempOwner".trim()).
                append("\".\"").append(tmpName.trim()).
                append("\"").toString();
        	ForeignKeyVSO vso = new ForeignKeyVSO(tmpName, 
                ((sctBaseItem)_parentCtr).getVSO());
            // Assumes _parentCtr is an sctBaseItem whose parent container is an item holding a
            // TableVSO. That table becomes the VSO's parent, which page 4 reads.
            vso.setParent((TableVSO)((sctBaseItem)((sctBaseItem)_parentCtr).
                getParentContainer()).getVSO());
			setVSO(vso);
            // Read after setVSO, because the connection is taken from the VSO just set.
            _connIQ = ((ASConnection)getVSO().getConnection()).isConnectionIQ();

            Frame frame = getFrame();
            String imageFile = new String(
            	new StringBuffer(String.valueOf(MessageText.getString("IMG_PATH_LOADING"))).
				append(MessageText.getString("IMG_NEW_FKEY_WIZ")).toString());
            Image image = null;
            try	
			{
				image = SCToolkit.loadImage(frame,
					Class.forName("sybase.scp.sa.MessageText"),
					imageFile);
			}
            catch (ClassNotFoundException cnfe)
			{
				// A missing class only leaves the image null; the pages are still built.
				LogFile.println(MessageText.toString(cnfe), 2);
			}

            ForeignKeyWizBOPage1 page1 = new ForeignKeyWizBOPage1(this, image);
            ForeignKeyWizBOPage2 page2 = new ForeignKeyWizBOPage2(this, image);
            ForeignKeyWizBOPage3 page3 = new ForeignKeyWizBOPage3(this, image);
            ForeignKeyWizBOPage4 page4 = new ForeignKeyWizBOPage4(this, image);
            ForeignKeyWizBOPage5 page5 = new ForeignKeyWizBOPage5(this, image);
            ForeignKeyWizBOPage6 page6 = new ForeignKeyWizBOPage6(this, image);
            
            initialize(fKeyName);

            // Pages fetch each other with getPage(1), getPage(2) and getPage(3) and cast the
            // result, so this order must match those casts.
            addBOPage(page1);
            addBOPage(page2);
            addBOPage(page3);
            addBOPage(page4);
            addBOPage(page5);
            addBOPage(page6);

            render();
        }
        catch (Exception ex)
        {
            LogFile.println(ex.getLocalizedMessage());
            String sErr = MessageText.toString(ex);
            LogFile.println(sErr, 2);
            Frame frame = getFrame();
			if (frame != null)
			{
				MessageBox.showError(frame, sErr);
			}
        }
        
     }// init()

     /**
     * @return boolean
     * @see BOTabDialogBase#onWizardFinish()
     */
    public boolean onWizardFinish()
    {
    	// create runs only after the base finish step returns true; if create throws, the error is
    	// logged and shown and false is returned.
    	if (!super.onWizardFinish())
			return false;
    		
    	ForeignKeyVSO fkey = (ForeignKeyVSO)getVSO();
    	try
    	{
    		fkey.create();
	        return true;
    	}
    	catch (Exception e)
    	{
            Frame frame = getFrame();
    		String sErr = MessageText.toString(e);
	    	LogFile.println(sErr, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, sErr);
			}
			return false;
        }
        
    }// onWizardFinish()
       
       
    /**
    * @return boolean
    * @see BOTabDialogBase#onCancel()
    */
    public boolean onCancel()
    {
       if (!super.onCancel())
       	 return false;
       VSOBase vso = getVSO();
       // Drops the temporary VSO built in init, once the base cancel handling has returned true.
       vso.removeFromInstanceMgr();
       return true;

    }// onCancel();
       

    /**
    * @return sctBaseContainer
    */
    public sctBaseContainer getParentCtr()
    {
        return _parentCtr;

    }// getParentCtr()


/**
    * @return sctBaseItem
    */
    public sctBaseItem getRefTable()
    {
        return _refTable;

    }// getRefTable()

	/**
	 * @return boolean
	 */
    public boolean isConnectionIQ()
	{
		return _connIQ;
	}// isConnectionIQ()

}// ForeignKeyWizard
