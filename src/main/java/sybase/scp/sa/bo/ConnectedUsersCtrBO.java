package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ConnectedUserVSO;
import sybase.scp.sa.so.ConnectedUsersCtrVSO;

/**
 *   This BO represents the Connected Users Container MetaContainer node in the AS 
 *   viewer.  This node is presented to AS viewer under a server.  It lists
 *   the other connections to the server.
 *
 */
public class ConnectedUsersCtrBO extends sctBaseContainer implements SOEventListener
{
	/** image path */
    private static String _imagePath      = new String(MessageText.getString("TOOLKIT_IMG_PATH"));

	/** large icon name */
    private static String _largeIcon      = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));

	/** small icon name */
    private static String _smallIcon      = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));

	/** selected icon name */
    private static String _selectedIcon   = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));
    
    
    /** Constructor
     * @param	provider		reference to provider
     * @param	parent			reference to parent
     * @param	vso				reference to VSO
     */
    public ConnectedUsersCtrBO(sctBaseProvider provider, sctBaseContainer parent, VSOBase vso)
    {
        super(provider, parent, vso);

        // Name and display name are copied from the VSO once, here; later renames of the VSO are
        // not picked up by these fields.
        setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());
        // Registering here lets onNotifySOEvent add a row when the VSO announces a new connection.
        _thisVSO.addSOEventListener(this);

        // Three columns at indexes 0, 1 and 2: connection ID, user name and node address, in that
        // order.
        InitializeHeadingInfo();

        setContextMenuExtRegister(ExtensionInfo.ConnectedUsersCtrMR);
        setContainerExtRegister(ExtensionInfo.ConnectedUsersCtrCR);
    }

	/** large, small, and selected icon names
     */    
    public void GetImageName(String [] large, String [] small, String [] selected)
    {
        large[0]            = _largeIcon;
        small[0]            = _smallIcon;
        selected[0]	 		= _selectedIcon;
    }

    /** get attributes for this item
     */
    public void GetAttributes(int [] attributes)
    {
        attributes[0] 		= 0;
    }

    /** get context menu for this item
     */
    public sctBaseMenu GetContextMenu()
    {
        // The menu is built on the first call and cached; every later call returns the same
        // instance.
        if (_contextMenu != null) 
        {
            return _contextMenu;
        }
        _contextMenu = new sctBaseMenu(3003);
        return _contextMenu;
    }

    /** command callback
     */
    public void OnCommand(int id, sctBaseContainer container)
    {
        // No command IDs are handled yet, so every command is ignored.
        switch (id)
        {
            default: break;
        }
    }

    /** setup heading information
     */
    public void InitializeHeadingInfo()
    {
        sctBaseDbxHeading heading1 = new sctBaseDbxHeading(0, 128, 0, MessageText.getString("MSG_CONNECTION_ID"));
        sctBaseDbxHeading heading2 = new sctBaseDbxHeading(1, 128, 0, MessageText.getString("DISP_USER_NAME_TEXT"));
        sctBaseDbxHeading heading3 = new sctBaseDbxHeading(2, 128, 0, MessageText.getString("MSG_NODE_ADDRESS"));

        addHeading(heading1);
        addHeading(heading2);
        addHeading(heading3);
    }

    /** open this component
     */
    public void Open(int mode)
    {
        // already open
        if (getNumItems() > 0) 
        {
            // A non-empty list counts as already open, so calling Open again does not refresh it.
            return;
        }

        // We need to remove the exist children, since it may show 
        // the children that has been closed somewhere
        Close();
        
        try
        {
            // This check runs after Close(), so a null VSO leaves the container empty rather than
            // stale.
            if (_thisVSO == null) 
            {
                return;
            }

            // open the collection of children on the framework
            // if failed then we cannot perform requested operation
            ConnectedUsersCtrVSO users = (ConnectedUsersCtrVSO) _thisVSO;
            // A null enumeration leaves the container empty without reporting an error.
            Enumeration children = users.open(1);
            if (children == null) 
            {
                return;
            }
            
            // This is the ID of the viewer's own connection, so the list shows only other
            // sessions.
            long cid = ((ASConnection)_thisVSO.getConnection()).getConnectionID();
            // enumerate each connection in the collection, skipping our own
            while (children.hasMoreElements())
            {
                // A child that is not a ConnectedUserVSO throws here. That stops the loop, and
                // rows already added stay.
                ConnectedUserVSO vso = (ConnectedUserVSO) children.nextElement();
                if (cid != vso.getConnectionID())
                    AddItem(new ConnectedUserBO(getProvider(), this, vso));
            }
        }
        catch (Exception e)
        {
            // Failures are logged and, when a viewer frame exists, shown in a dialog; nothing is
            // rethrown.
            Frame frame = getViewerFrame();
            String text = MessageText.toString(e);
            LogFile.println(text, 2);
            if (frame != null)
            {
                MessageBox.showError(frame, text);
            }
        }
    }

    /** SOEvent CallBack
     */
    public void onNotifySOEvent(SOEvent ev)
    {
        VSOBase vso = (VSOBase) ((SCEventObject)ev).getSource();

        try
        {
            // the event must come from one of our children
            ConnectedUserVSO tmpVSO = (ConnectedUserVSO) vso;
            // Only event 1 adds a row; every other event ID is ignored. A source that is not a
            // ConnectedUserVSO fails the cast above and is reported as an error.
            if (ev.getEventID() == 1)
            {
                ConnectedUserBO item = new ConnectedUserBO(getProvider(), this, vso); 
                AddItem(item);
                // The row is added before the notification, so listeners see it already in the
                // container.
                OnNotify(1, item);
            }
        }
        catch (Exception e)
        {
            Frame frame = getViewerFrame();
            String text = MessageText.toString(e);
            LogFile.println(text, 2);
            if (frame != null)
            {
                MessageBox.showError(frame, text);
            }
        }
    }
}
