package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.IndexVSO;
import sybase.scp.sa.so.TableVSO;

////////////////////////////////////////////////////////////////////

/** Index wizard implements a wizard for creating index
 */
		
public class IndexWizard extends ASBOTabDialogBase
{
	private sctBaseContainer _parentCtr;
	private boolean _connIQ;
	/**
	 * Shared by every wizard in the process. It only keeps the throwaway VSO names distinct.
	 */
	private static int _numIndexesCreated = 0;  

public IndexWizard(Frame parent, boolean modal, sctBaseContainer parentCtr) {
        
        super(parent, modal, 1);
        
        _parentCtr = parentCtr;
}
  
/**  Inititializes the wizard
 * @param 	name		name passed to the dialog's initialize
 */
public void init(String name)
{
	try {
	
		// Post-increment, so the first wizard uses "0". Example: the first two wizards build
		// "tempOwner"."0" and "tempOwner"."1".
		String strNumIdxs = String.valueOf(_numIndexesCreated++);  // need something unique for the DbtVSO name
	    String owner = "tempOwner";  
	    
		String dbtName = new StringBuffer("\"").append(owner.trim()).append("\".\"").
	        append(strNumIdxs.trim()).append("\"").toString();   // build a throwaway dbtName for DbtVSO object
		
		IndexVSO indexWP = new IndexVSO(dbtName, ((sctBaseItem)_parentCtr).getVSO());
	 
	   	// The container's own parent must hold a TableVSO. Otherwise the cast throws and the catch
	   	// below reports it.
	   	indexWP.setParent((TableVSO)((sctBaseItem)_parentCtr.getParentContainer()).getVSO());
	    setVSO(indexWP);
		// Read after setVSO because it asks getVSO() for the connection.
		_connIQ = ((ASConnection)getVSO().getConnection()).isConnectionIQ();
	
		Frame parent = getFrame();

		String imagePath = new String(new StringBuffer().append(MessageText.getString("IMG_PATH_LOADING")).append
									(MessageText.getString("IMG_NEW_INDEX_WIZ")).toString());	
			
		Image image = null;
		// A missing class is only logged. The image then stays null and the pages are built
		// without it.
		try {
			image = SCToolkit.loadImage(parent, Class.forName("sybase.scp.sa.MessageText"),imagePath);
		} catch (ClassNotFoundException ex) {
			LogFile.println(MessageText.toString(ex), 2);
		}
		
		// create pages
		IndexWizBOPage1 page1 = new IndexWizBOPage1(this, image);			
		IndexWizBOPage2 page2 = new IndexWizBOPage2(this, image);
		IndexWizBOPage3 page3 = new IndexWizBOPage3(this, image);
		IndexWizBOPage4 page4 = new IndexWizBOPage4(this, image);
		
		IndexIQWizBOPage1 pageIQ	= new IndexIQWizBOPage1(this, image);
		
		// build wizard			
		initialize(name);			
		addBOPage(page1);			
		// The IQ page sits second, which fixes the page numbers IndexWizBOPage4 uses.
		addBOPage(pageIQ);			
		addBOPage(page2);			
		addBOPage(page3);			
		addBOPage(page4);			
	
		render();
		
	} catch (Exception ex) {
		LogFile.println(ex.getLocalizedMessage()); 
		Frame parent = getFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if (parent != null)
			MessageBox.showError(parent, msg);					
		// On any failure the error is logged and shown, and render() is never reached.
		return;		
	}			
}
 
/** Called when the FINISH button is pressed; creates the index
 * @return	false if the pages refused to finish or the creation failed, true otherwise
 */
public boolean onWizardFinish() {
	
	// The pages' own finish checks come first. A refusal leaves the VSO uncreated.
	if (!super.onWizardFinish())  
		return false;
	
	// show busy cursor
    SCSettings.setCursorBusy(true, getGO());

	// ask the VSO object to do the actual creation 
	VSOBase indexVSO = (IndexVSO)getVSO(); 	
	
	// A create failure is only reported and not rethrown, so the busy cursor is always reset and
	// false is returned to keep the wizard open.
	boolean created = false;
	try {
		indexVSO.create();
		created = true;
	} catch (Exception ex) {		
		Frame parent = getFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if (parent != null)
			MessageBox.showError(parent, msg);					
	}
	
	// show normal cursor
    SCSettings.setCursorBusy(false, getGO());	
	
    return created;
}
         
public boolean onCancel() {
	if (!super.onCancel()) 
		return false;

	// Cancelling drops the throwaway index VSO from the instance manager.
	getVSO().removeFromInstanceMgr(); 
	return true;
}  
  
public void onHelp() {
	super.onHelp();
}  

public sctBaseContainer getParentCtr() {
	return _parentCtr;
}  

public boolean isConnectionIQ() {
	return _connIQ;
}

} // end of class IndexWizard

//////////////////////////////////////////////////////////////////////////////
