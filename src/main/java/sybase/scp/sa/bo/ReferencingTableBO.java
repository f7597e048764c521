/*
 * Represents one table in a referenced-by folder as a leaf item whose name, display name, owner
 * and comment are read live from its TableVSO. The icon set depends on whether the table is a
 * global table. The context menu holds a single properties entry, and command 1100 or 1101 opens a
 * TableProperties dialog for this item.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;

public class ReferencingTableBO	extends		sctBaseItem
{
	
	private static String	_imagePath = new String(MessageText.getString("IMG_PATH"));
	private static String	_largeIconRefByBaseTable = new String (
		_imagePath + MessageText.getString("IMG_REFBY_BASE_TABLE")
	);
	private static String	_smallIconRefByBaseTable = new String (
		_imagePath + MessageText.getString("IMG_REFBY_BASE_TABLE")
	);
	private static String	_selectedIconRefByBaseTable = new String (
		_imagePath + MessageText.getString("IMG_REFBY_BASE_TABLE")
	);
	private static String	_largeIconRefByGlobalTable = new String (
		_imagePath + MessageText.getString("IMG_REFBY_GLOBAL_TABLE") 
	);
	private static String	_smallIconRefByGlobalTable = new String (
		_imagePath + MessageText.getString("IMG_REFBY_GLOBAL_TABLE") 
	);
	private static String	_selectedIconRefByGlobalTable = new String (
		_imagePath + MessageText.getString("IMG_REFBY_GLOBAL_TABLE") 
	);



public ReferencingTableBO (sctBaseProvider provider, sctBaseContainer parentCtr, VSOBase vso)
	{                           
		super(provider, parentCtr, vso);
	    setContextMenuExtRegister(ExtensionInfo.ReferencingTableMR);
    }
	public String	getName () 
	{
		return super._thisVSO.getName();
	};
	public String	getDisplayName () 
	{
		return super._thisVSO.getDisplayName();
	};
    public void GetImageName(String[] imageHandle, String[] imageHandleSmall, String[] imageHandleSelected)
	{
	    try {
	        // Global tables get the global icon set and every other table type the base-table set;
	        // large, small and selected images share one image key within each set.
	        if (((TableVSO)super._thisVSO).getTableType() == TableVSO.ASA_GLOBAL_TABLE) {
	            imageHandle [0] = _largeIconRefByGlobalTable;
                imageHandleSmall [0] = _smallIconRefByGlobalTable;
                imageHandleSelected [0] = _selectedIconRefByGlobalTable;
            }
            else {
                imageHandle [0] = _largeIconRefByBaseTable;
                imageHandleSmall [0] = _smallIconRefByBaseTable;
                imageHandleSelected [0] = _selectedIconRefByBaseTable;
            }
        }
        catch (Exception ex) {
		    // If reading the table type fails, the three arrays keep whatever they held, and the
		    // error is logged at level 2 and shown only when a frame exists.
		    Frame frame = getViewerFrame(); 
		    String errorMsg = MessageText.toString(ex);
		    LogFile.println(errorMsg, 2);
		    if (frame != null)
			    MessageBox.showError(frame, errorMsg);
		}
	}	
	public void GetAttributes(int[] attributes)
	{
		attributes[0] = 0;
	}
	public void GetDisplayName(int colIndex, String[] displayName, int flag)
	{
		try {
		// Column 0 gives the display name, 1 the owner and 2 the comment, matching the folder's
		// name, creator and comment headings; any other index leaves displayName[0] unchanged.
		switch (colIndex)
		{
		case 0:	// object name
			displayName[0] = new String(getDisplayName());
			break;
		case 1:	
			displayName[0] = ((TableVSO)super._thisVSO).getOwner();
			break;
		case 2:
			displayName[0] = ((TableVSO)super._thisVSO).getComment();
			break;
		}
		}
		catch (Exception ex)
		{
			Frame frame = getViewerFrame(); 
			String errorMsg = MessageText.toString(ex);
			LogFile.println(errorMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errorMsg);
		}
	}
	public int  	getViewerToolBarButtonLayout  () 
	{    
		return 65536;
	};
	public sctBaseMenu GetContextMenu ()
	{                                         
        // Built once and cached; its only entry uses 1101, an ID that OnCommand maps to the
        // properties dialog.
        if (super._contextMenu != null) return super._contextMenu;

        super._contextMenu = new sctBaseMenu (3003);                              
        sctBaseMenuItem menuItem; 
        int      cmdID = 1101;
        String   menuText = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        String   statusText = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");  
	    menuItem = new sctBaseMenuItem (cmdID, statusText, menuText); 
        super._contextMenu.addMenuItem(menuItem);
			
	    return super._contextMenu;
    }      
   	public void OnCommand (int commandID, sctBaseContainer parentCtr)
	{
		switch (commandID)
		{
		// 1100 falls through to the 1101 case, so either ID opens the dialog; every other ID does
		// nothing.
		case 1100:
		case 1101:
			TableProperties dlg = new TableProperties(getViewerFrame(), false, this);
			/* Tab dlg over tab dlg */
			MessageText prompt = new MessageText(
				MessageText.getString("MSG_PROPERTIES_OF"),
				MessageText.getString("MSG_TABLE_TYPE"),
				getDisplayName());
			// The string passed to init comes from a MessageText built from MSG_PROPERTIES_OF,
			// MSG_TABLE_TYPE and this item's display name.
			dlg.init(prompt.toString());
			break;
		default:
			break;
		}
	}


}
