package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ForeignKeysCtrVSO;

/**
 * This class implements the business object container 
 * holding the foreign keys of a table.  It contains a template 
 * item for creating new foreign keys and one item for each 
 * existing foreign key.  It provides extensions for the context 
 * menu, the toolbar and paste / drop of tables.
 *
**/
public class ForeignKeysCtrBO extends sctBaseContainer implements SOEventListener
{

	/*----------------------------------------------------------------
	 * Private data members 
	 */
	private static 
		String _imagePath = 
			new String(MessageText.getString("TOOLKIT_IMG_PATH"));
	private static 
		String _largeIcon = 
			new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static 
		String _smallIcon = 
			new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static 
		String _selectedIcon = 
			new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));

	/**
	 * The same constant is the id of the "new foreign key" menu item and a case in OnCommand, so
	 * both always agree.
	 */
	private final int CMD_NEW_FKEY = 0xBB9;
	
	
	/*--------------------------------------------------------
	 * Function : public ForeignKeysCtrBO 
	 * 				(sctBaseProvider prov, sctBaseContainer parentCont, VSOBase vso)
	 * Purpose  : The constructor. 
	 * Input    : prov - provider where the business object containr resides.
	 * 			  parentCont - business object container where the business
	 * 	  							 object container resides.
	 * 			  vso - view service object that the business object container 
	 * 					uses for manipulation.
	 * Output   : None.
	 * Return   : None. 
	 */
	public ForeignKeysCtrBO(sctBaseProvider prov, 
						 	sctBaseContainer parentCont,
						 	VSOBase vso)
	{
		// The SO event listener is added here, before Open, so insert events can arrive early;
		// onNotifySOEvent ignores them until the container is opened.
		super(prov, parentCont, vso);
		// Set name and display name
		setName(_thisVSO.getName());
		setDisplayName(_thisVSO.getDisplayName());
		// Add the event listener.
		_thisVSO.addSOEventListener(this);
		// Initialize headings
		InitializeHeadingInfo();
		// Initialize context menu extension list
		setContextMenuExtRegister(ExtensionInfo.ForeignKeysCtrMR);
		// Initialize container extension list
		setContainerExtRegister(ExtensionInfo.ForeignKeysCtrCR);
	}

	/*--------------------------------------------------------
	 * Function : public void GetImageName(String[] largeIcon, 
	 * 					String[] smallIcon, String[] selectedIcon)
	 * Purpose  : Gets the appropriate image names (small, large, and selected)
	 * Input    : None.
	 * Output   : largeIcon - Handle to hold the large icon.
	 * 			  smallIcon - Handle to hold the small icon.
	 * 			  selectedIcon - Handle to hold the selected icon.
	 * Return   : None. 
	 */
	public void GetImageName(String[] largeIcon, String[] smallIcon, 
							 String[] selectedIcon)
	{
		// Each output array must have at least one element; only index 0 is written.
		largeIcon[0] = _largeIcon;
		smallIcon[0] = _smallIcon;
		selectedIcon[0] = _selectedIcon;
	}

	/*--------------------------------------------------------
	 * Function : public void GetAttributes(int[] attributes)
	 * Purpose  : Gets the attributes of the container.
	 * Input    : None.
	 * Output   : attributes - Stores the attributes.
	 * Return   : None. 
	 */
	public void GetAttributes(int[] attributes)
	{
		// No attributes set
		attributes[0] = 0; 
	}

	/*--------------------------------------------------------
	 * Function : public int getViewerToolBarButtonLayout()
	 * Purpose  : Gets the viewer toolbar layout.
	 * Input    : None.
	 * Output   : None.
	 * Return   : int - value indicating the button layout
	 *                  (0x100 enables the paste button).
	 */
	public int getViewerToolBarButtonLayout()
	{
		// Only bit 0x100 is ever set, and only while at least one clipboard table is valid for
		// pasting.
		int layout = 0;		

		// Enable the paste button when pasting is allowed
		layout |= (isOkToPaste() ? 0x100 : 0);
		
		return layout;
	}

	/*--------------------------------------------------------
	 * Function : public sctBaseMenu GetContextMenu(){
	 * Purpose  : Return the context menu to be used.
	 * Input    : None.
	 * Output   : None.
	 * Return   : sctBaseMenu - the context menu.
	 */
	public sctBaseMenu GetContextMenu()
	{
		// The menu is built once and cached; later calls only refresh whether Paste is enabled.
		sctBaseMenuItem mi;	// Used as a temp MenuItem

		// If the context menu does not exist, then construct it.

		if (_contextMenu == null){
			
			_contextMenu = new sctBaseMenu();  
		
			// Add Paste button
			int CMD_PASTE = 1105;
			String caption = MessageText.getString("CONTEXT_MENU_PASTE_TEXT");
			String statusMsg = MessageText.getString("CONTEXT_MENU_PASTE_TEXT");
			mi = new sctBaseMenuItem(CMD_PASTE, caption, statusMsg);
			_contextMenu.addMenuItem(mi);					
		
			// Add a separator
			_contextMenu.addMenuItem(new sctBaseMenuSeparator());	
			
			// Add 'new' sub menu
			String MenuStr = MessageText.getString("CONTEXT_MENU_NEW_TEXT");
			sctBaseMenu  sub = 
				new sctBaseMenu(MenuStr);
			
			statusMsg = MessageText.getString("CONTEXT_MENU_NEW_FKEY_TEXT");
			caption = MessageText.getString("CONTEXT_MENU_NEW_FKEY_HINT");
			mi = new sctBaseMenuItem(CMD_NEW_FKEY, caption, statusMsg);
			sub.addMenuItem(mi);
			// Add inside the main menu
			_contextMenu.addMenuItem(sub);
		}

		// Dynamic menu item

		// Paste button
		mi = _contextMenu.getMenuItemByCommandId(1105);
		// The id 1105 must match the paste item's CMD_PASTE value in the menu built above, or the
		// item is never enabled or disabled.
		if(mi != null)
			mi.setEnabled(isOkToPaste());
		
		// Return the menu
		return _contextMenu;
	}

	/*--------------------------------------------------------
	 * Function : public void OnCommand(int command, sctBaseContainer selectedObjects)
	 * Purpose  : Execute the corresponding command when the user selects a
	 *			  menu item from the context menu.
	 * Input    : command - Corresponding integer value of the command to be executed.
	 *			  selectedObjects - Container that contains all the selected objects.
	 * Output   : None.
	 * Return   : None. 
	 */
	public void OnCommand(int command, sctBaseContainer selectedObjects)
	{
		boolean bMultiItems = false;
		FKeyTemplateBO fktemp = null; 	// Used to access the foreign template BO

		// The paste cases have no break on purpose; they fall into the new-key case with
		// bMultiItems set to true.
		switch(command){
			// Paste commands
			case 1105:
			case 1107:
				// Open the wizard for the pasted tables
				bMultiItems = true;
			// New foreign key
			case CMD_NEW_FKEY:
				// Container not opened yet: create a template
				if(!isOpened())
					fktemp = new FKeyTemplateBO(getProvider(), this);
				else{
					// Find the FK template
					sctBaseItem[] ids = new sctBaseItem[1];
					// Open adds the template before any foreign key, so in an opened container the
					// scan normally stops at the first item.
					for(int l=0; l<getNumItems(); l++){
						GetItem(l, ids, new int[1]);
						if(ids[0] instanceof FKeyTemplateBO){
							fktemp = (FKeyTemplateBO)ids[0];
							break;
						}
					}// for
				}// if not opened

				// Open the wizard for each table encountered
				if(bMultiItems){					
					// Items are visited from last to first, so one wizard opens per table in
					// reverse selection order; items that are not tables are skipped.
					int size = selectedObjects.getNumItems();
					while(size-- > 0){
						sctBaseItem[] ids = new sctBaseItem[1];
						selectedObjects.GetItem(size, ids, new int[1]);
						if(ids[0] instanceof TableBO)						
							fktemp.OpenItem(this, ids[0]); 
					}				
				}else						
					fktemp.OpenItem(this);
				break;
			
			// Commands other than paste and new foreign key are ignored.
			default:
		}// End Switch
	}// OnCommand()

	// Queries
	//--------------------------------------------------------
	/*--------------------------------------------------------
	 * Function : public boolean isOkToCut()
	 * Purpose  : Determines if the function Cut() should be enabled.
	 * Input    : None.
	 * Output   : None.
	 * Return   : boolean value indicating if cut should be enabled.
	 */
	public boolean isOkToCut()
	{
		// Foreign keys in this container can never be cut or copied.
		return false;
	}// isOkToCut()

	/*--------------------------------------------------------
	 * Function : public boolean isOkToCopy()
	 * Purpose  : Determines if the function Copy() should be enabled.
	 * Input    : None.
	 * Output   : None.
	 * Return   : boolean value indicating if copy should be enabled.
	 */
	public boolean isOkToCopy()
	{
		return false;
	}// isOkToCopy()

	/*--------------------------------------------------------
	 * Function : public boolean isOkToPaste()
	 * Purpose  : Determines if the function Paste() should be enabled.
	 * Input    : None.
	 * Output   : None.
	 * Return   : boolean value indicating if paste should be enabled.
	 */
	public boolean isOkToPaste()
	{
		// Paste is allowed when at least one clipboard item is a table from the same database as
		// the parent table. It is not allowed for a null or empty clipboard, or one holding only
		// other types. The parent container must be a TableBO, or the cast throws.
		boolean value = false;
		
		// Get clipboard items
		sctBaseContainer cont = getProvider().getViewerSupport().getClipboard().getClipboardBOItems();
		int count = 0;
		sctBaseItem[] item = null;
		while(cont != null && count < cont.getNumItems()){
			item = new sctBaseItem[1];
			cont.GetItem(count, item, new int[1]);
			if (!(item[0] instanceof TableBO)){
				count++;
				continue; // Unknown types are not allowed
			}
			// Table belongs to the parent database
			TableBO Tab = (TableBO)getParentContainer();
			// Table comes from different database
			if(!Tab.isFromSameDatabase((TableBO)item[0])){
				count++;
				continue;
			}			
			// Found a valid table
			value = true;					
			break;		
		}// while
		
		
		return value;
	}// isOkToPaste()
		
	/*--------------------------------------------------------
	 * Function : public void QueryDropItems(int dropPos, 
	 * 										 int[] dropEffect, 
	 * 										 sctBaseContainer selectedObjects)
	 * Purpose  : Specifies the appropriate action for drag & drop.
	 * Input    : dropPos - Position where the objects are dropped.
	 * 			  selectedObjects - Container that contains all the selected objects.
	 * Output   : dropEffect - Effect of the drop.
	 * Return   : None. 
	 */
	public void QueryDropItems(int dropPos, int[] dropEffect, sctBaseContainer selectedObjects)
	{
		// This applies the same rule as isOkToPaste, to the dragged items instead of the
		// clipboard; keep the two checks in step. dropPos is not used.
		boolean bValidData = false;
		
		// Check if the data is valid
		int count = 0;
		sctBaseItem[] item = null;
		while(selectedObjects != null && count < selectedObjects.getNumItems()){
			item = new sctBaseItem[1];
			selectedObjects.GetItem(count, item, new int[1]);
			if (!(item[0] instanceof TableBO)){
				count++;
				continue; // Unknown types are not allowed
			}
			// Table belongs to the parent database
			TableBO Tab = (TableBO)getParentContainer();
			// Table comes from different database
			if(!Tab.isFromSameDatabase((TableBO)item[0])){
				count++;
				continue;
			}			
			// Found a valid table
			bValidData = true;					
			break;			
		}// while
		
		// A drop with no valid table reports effect 0.
		if(bValidData)
			dropEffect[0] = 4;
		else						
			dropEffect[0] = 0;
	}// QueryDropItems()
	
	// Helpers
	//--------------------------------------------------------
	/*--------------------------------------------------------
	 * Function : public void InitializeHeadingInfo()
	 * Purpose  : Initializes heading for the business object container.
	 * Input    : None.
	 * Output   : None.
	 * Return   : None. 
	 */
	public void InitializeHeadingInfo()
	{
		// Heading : Name 
		addHeading(new sctBaseDbxHeading(0, 128, 0, MessageText.getString("DISP_NAME_TEXT")));
		// Heading : Referenced table 
		addHeading(new sctBaseDbxHeading(1, 128, 0, MessageText.getString("DISP_REFTBL_TEXT")));
		// Heading : Comment 
		addHeading(new sctBaseDbxHeading(2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
	}

	// VSO Commands
	//--------------------------------------------------------
	/*--------------------------------------------------------
	 * Function : public void Open(int flags)
	 * Purpose  : Opens the business object container.
	 * Input    : flags - value that controls how the opening will operate.
	 * Output   : None.
	 * Return   : None. 
	 */
	public void Open(int flags)
	{
		// Container is already opened
		if (getNumItems() > 0)
			return;
		
		// Close the container
		Close();
		/**
		 * Add the new foreign template item
		 */
		AddItem(new FKeyTemplateBO(getProvider(), this));		
		
		// Add all references.
		try{
			// The template has already been added here. An early return leaves one item and no
			// opened flag, and any later Open call returns at the item-count check without
			// loading.
			if(_thisVSO == null)	
				return;
		
			// Get the foreign key objects
			Enumeration en = ((ForeignKeysCtrVSO)_thisVSO).open(1);			
			// A null enumeration ends the load with only the template present and the container
			// not marked opened.
			if(en == null)
				return;	
			for(; en.hasMoreElements(); ){	
				// Every element must be a VSOBase; any other type throws and ends in the handler
				// below.
				VSOBase vso = (VSOBase)en.nextElement();
				AddItem(new ForeignKeyBO(getProvider(), this, vso));
			}			
		}catch(Exception e){
			// Errors are logged at level 2 and shown only when a viewer frame exists. The
			// container is still marked opened, keeping whatever items were added before the
			// failure.
			Frame f = getViewerFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if(f != null)
				MessageBox.showError(f, msg);
		}
		// Done
		setOpened(true);
	}// Open()
	
	// SOEvent handlers
	//--------------------------------------------------------
	/*--------------------------------------------------------
	 * Function : public void onNotifySOEvent(SOEvent event)
	 * Purpose  : Notifies the event for the business object container.
	 * Input    : event - What triggers the event.
	 * Output   : None.
	 * Return   : None. 
	 */
	public void onNotifySOEvent(SOEvent event)
	{
		// Get the vso object that is generating this event
		VSOBase vso = (VSOBase)((SCEventObject)event).getSource();
		try{
			// Only event 1, a new item, is handled; all other events are ignored. An unopened
			// container skips it and builds its list when Open runs.
			switch(event.getEventID()){
				// A new item was added
				case 1 :
					// Take action only if the target is opened
					if(!isOpened())				
						break;					
					
					// Create a business object reference for the new item
					ForeignKeyBO fkey = new ForeignKeyBO(getProvider(), this, vso);
					// Add the foreign key business object to this container
					AddItem(fkey);
					// Notify the new business object is added
					OnNotify(1, fkey);
					// The item is added before OnNotify is called, so listeners can already find
					// it in the container.
					break;

				default :
			}
		}catch(Exception e){
			// Errors are reported the same way as in Open: logged, then shown if a frame exists.
			Frame f = getViewerFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if(f != null)
				MessageBox.showError(f, msg);
		}		
	}
}
