package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IndexesCtrVSO;

/**
 * The default container that holds on to indexes for a given table object 
 */

public class IndexesCtrBO  extends sctBaseContainer implements SOEventListener {
	
	private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
	private static String _largeIcon    = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static String _smallIcon    = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));
	  
///////////////////////////////////////////////////////////////////////////////////////

public IndexesCtrBO(sctBaseProvider provider, sctBaseContainer parent, VSOBase inSO ) 
{
	super(provider, parent, inSO);	
	
	setName(_thisVSO.getName());	
	setDisplayName(_thisVSO.getDisplayName());
		
	_thisVSO.addSOEventListener(this);
	
	InitializeHeadingInfo();				
	
	////////////////////////////////////////////////////////////////////////////////		
	// set the context menu and view menu extension runtime register for this BO
	setContextMenuExtRegister(ExtensionInfo.IndexesCtrMR);
	setContainerExtRegister(ExtensionInfo.IndexesCtrCR);
	//////////////////////////////////////////////////////////////////////////////
	
}	
/**
 * Callers pass arrays of at least one element. Only element 0 is written.
 */
public void GetImageName( String[] large_name, String[] small_name, String[] selected_name) {   			
   
	large_name[0] = this._largeIcon;
	small_name[0] = this._smallIcon;
	selected_name[0] = this._selectedIcon;
	
}             /** return the large and small icons that are used to display this object */


/** make copy of attribute flags for this BO */

public void GetAttributes( int attributes[] ) {
 		
	// No attribute flags are set for this container.
	attributes[0] = 0x0000;
}           

/** return a context menu for this BO 
*/
 
public sctBaseMenu GetContextMenu() {
	
	// The menu is built once and reused on later calls.
	if (_contextMenu != null) 
		return (_contextMenu); 	
	
	_contextMenu = new sctBaseMenu(3003);		
	return _contextMenu;
} 

/** return command in response to an event 
*/

public void OnCommand( int cmdid, sctBaseContainer parent) {

}

/** Constructs all headings that will be shown in results pane 
*/

public void InitializeHeadingInfo() {
	
	// Three result columns with ids 0 to 2: name, indexed columns and comment.
	addHeading(new sctBaseDbxHeading(0, 0x0080, 0, MessageText.getString("DISP_NAME_TEXT")) );
	addHeading(new sctBaseDbxHeading(1, 0x0080, 0, MessageText.getString("DISP_ONCOL_TEXT")) );
	addHeading(new sctBaseDbxHeading(2, 0x00B4,	0, MessageText.getString("DISP_COMMENT_TEXT")) );
	
}

/** Open or expand this container, listing the table's indexes
 * @param	nAction		open action (unused)
*/

public void Open(int nAction)  
{
	// do nothing if this container has been already opened
	if (getNumItems() > 0)
		return;
	
	// The template item added below keeps the item count above zero, so after a first open the
	// check above always returns early and the list is never re-queried.
	Close();  // close previous results
		
	// The template item is added before the VSO checks, so it appears even when there is no VSO or
	// no enumeration.
	AddItem(new IndexTemplateBO(getProvider(), this));
			
	try {	// catch any exception from VSO
	 	  
		// This return and the one for a null enumeration leave setOpened(true) unreached.
		if (_thisVSO == null) 
			return;
	  
		IndexesCtrVSO indexesVSO = (IndexesCtrVSO) _thisVSO;
	
		Enumeration indexes = indexesVSO.open(1);  
	  
		if (indexes == null) 
			return;
	

		// iterate through the enumeration object 
		while (indexes.hasMoreElements()) {
			VSOBase index = (VSOBase) indexes.nextElement();			 
	   		AddItem(new IndexBO(getProvider(), this, index));  
	  	}
	  
	} catch (Exception ex) {		
		// Items added before the exception stay listed, and the container is still marked opened.
		Frame parent = getViewerFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if (parent != null)
			MessageBox.showError(parent, msg);					
	}
	setOpened(true);  
}

/** notify function for SOEvent Listener 
 * @param	event		data event that did this call back
*/

public void onNotifySOEvent( SOEvent event)
{
	VSOBase	thisSOC 	= (VSOBase)event.getSource();	
	
	try {				
		// Only event id 1 adds an item. Every other id is ignored.
		if (event.getEventID() == 1) 
		{		    	
			IndexBO bo = new IndexBO(getProvider(), this, thisSOC);
			AddItem(bo);
	   		OnNotify(1, bo);  
		}
	} catch (Exception ex) {		
		Frame parent = getViewerFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if (parent != null)
			MessageBox.showError(parent, msg);					  	  	 
	}
}
} // end of class
