/*
 * Shows the database's publisher user as a browser item and keeps it bound to whichever user the
 * database reports as publisher. The constructor subscribes the item to both the database object
 * and its own user object, and onNotifySOEvent reacts to them. It either rebinds to another user
 * and notifies the parent, or unhooks both listeners and notifies itself with code 2. The context
 * menu is built once and cached, and every command goes straight to UserBO's handler.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;

public class PublisherBO extends UserBO implements SOEventListener
{
	private static String _imagePath = new String (
		MessageText.getString("IMG_PATH")
	);

    private static String _largeIcon = new String ( 
	    _imagePath +MessageText.getString("IMG_PUBLISHER_SC")
    );
    private static String _smallIcon = new String (
	    _imagePath +MessageText.getString("IMG_PUBLISHER_SC")
    );
    private static String _selectedIcon = new String (
	    _smallIcon
    );
    /**
     * ID of the first context menu entry; OnCommand hands it, like any other ID, to UserBO.
     */
    private final int CMD_REVOKE_PUBLISHER = 1127;
    public PublisherBO(sctBaseProvider provider, sctBaseContainer parentCtr, VSOBase vso)
    {
        super(provider, parentCtr, vso);       
        // Walks up two containers and casts that item's VSO to DatabaseVSO; any other layout
        // throws a ClassCastException out of the constructor.
        _dbVSO = (DatabaseVSO)(((sctBaseItem)getParentContainer()).getParentContainer()).getVSO();
        _dbVSO.addSOEventListener(this);   
        // Should also listen to it's own event: delete...
        _thisVSO.addSOEventListener(this);
        setContextMenuExtRegister(ExtensionInfo.PublisherMR);
    }
	public String getDisplayName()
	{
		return _thisVSO.getDisplayName();
	}
    public void GetImageName(String[] imageHandle, String[] imageHandleSmall, String[] imageHandleSelected)
    {
	    imageHandle [0] = _largeIcon;
	    imageHandleSmall [0] = _smallIcon;
	    imageHandleSelected [0] = _selectedIcon;
    }
    public sctBaseMenu GetContextMenu ()
	{                                         
        // Built on the first call only and kept in the inherited field, so every later call
        // returns the same menu instance.
        if (_contextMenu != null) return _contextMenu;

        _contextMenu = new sctBaseMenu(3003);
		
        sctBaseMenuItem menuItem; 

        int      cmdID = CMD_REVOKE_PUBLISHER;
        String   menuText = MessageText.getString("CONTEXT_MENU_REVOKEPUB_TEXT");
        String   statusText = MessageText.getString("CONTEXT_MENU_REVOKEPUB_HINT");  
	    menuItem = new sctBaseMenuItem (cmdID, statusText, menuText); 
        _contextMenu.addMenuItem(menuItem);                                   

        _contextMenu.addMenuItem (new sctBaseMenuSeparator());

        cmdID = 1101;
        menuText = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        statusText = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");  
	    menuItem = new sctBaseMenuItem (cmdID, statusText, menuText); 
        _contextMenu.addMenuItem(menuItem);
		
	    return _contextMenu;
    }
    public void OnCommand (int commandID, sctBaseContainer parentCtr)
    {
        super.OnCommand(commandID, parentCtr);
    }
    public void onNotifySOEvent(SOEvent e)
    {
    	VSOBase vso = (VSOBase) ((SCEventObject) e).getSource();
    	int eventID = e.getEventID();
    	try
    	{
    		// Event 6 from the database makes the item ask for the publisher's name and look that
    		// user up among the database's users.
    		if (vso instanceof DatabaseVSO && eventID == 6)
    		{
    			String s = _dbVSO.getPublisher();
    			UserVSO    vso2 = (UserVSO)((VSOBaseContainer)_dbVSO.getUsers()).getItem(s);
    			// Removing the listener before setVSO and re-adding it afterwards moves the
    			// subscription to whatever _thisVSO holds after the swap, so the replaced user's
    			// events stop reaching this item.
    			_thisVSO.removeSOEventListener(this);	
    			setVSO(vso2);
    			_thisVSO.addSOEventListener(this);
				((sctBaseItem)getParentContainer()).OnNotify(0, this);
    		}
        	else if (vso instanceof UserVSO && eventID == 7)
        	{
            	// Delete publisher from browser
            	_dbVSO.removeSOEventListener(this);
            	// Both subscriptions are dropped before OnNotify(2, this), so no further events
            	// from the database or this user arrive.
            	_thisVSO.removeSOEventListener(this);
	            OnNotify(2, this);
    	    }   
    	}
    	catch (Exception ex)
    	{
    		// A failure in either branch, such as a failed cast, is printed, logged at level 2,
    		// and shown in a dialog only when a viewer frame exists.
    		ex.printStackTrace();  
    		Frame frame = getViewerFrame(); 
    		String errorMsg = MessageText.toString(ex);  
			LogFile.println(errorMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errorMsg);
    	}
    }
    /**
     * Database taken from the grandparent container; it raises the publisher events and supplies
     * the publisher's user name.
     */
    private DatabaseVSO		_dbVSO = null;
}
