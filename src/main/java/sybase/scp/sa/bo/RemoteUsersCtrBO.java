/*
 * Shows a database's remote users as a folder node in a navigation tree. Open fills the node once
 * with a template entry and one RemoteUserBO per user listed by its RemoteUsersCtrVSO. Remote
 * users created later are added through onNotifySOEvent, because the constructor registers this
 * node as a listener on the database's users container. Failures during setup, opening or event
 * handling are logged at level 2 and shown in an error box when a viewer frame exists.
 */
package sybase.scp.sa.bo;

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
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.RemoteUsersCtrVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;

public class RemoteUsersCtrBO extends sctBaseContainer implements SOEventListener
{
    /**
     * The three icon paths are built once, when the class loads, from the toolkit image path and
     * the message-text image names.
     */
    private static String _imagePath = new String (
        MessageText.getString("TOOLKIT_IMG_PATH"));
    private static String _largeIcon = new String(_imagePath +
        MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _smallIcon = new String(_imagePath +
        MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _selectedIcon = new String(_imagePath +
        MessageText.getString("IMG_FOLDER_SELECTED"));

    public RemoteUsersCtrBO(sctBaseProvider provider,
        sctBaseContainer pParentContainer, VSOBase pVSO)
    {
        super(provider, pParentContainer, pVSO);
        setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());
        InitializeHeadingInfo();
        setContextMenuExtRegister(ExtensionInfo.RemoteUsersCtrMR);
        setContainerExtRegister(ExtensionInfo.RemoteUsersCtrCR);

        DatabaseVSO dbVSO;
        UsersCtrVSO usersVSO;
        try
        {
            // The database is reached two parent levels above this node's VSO; if the cast or the
            // chain fails, the exception is caught and no listener is registered, so new remote
            // users will not appear until a later Open.
            dbVSO = (DatabaseVSO)_thisVSO.getVSOforParent().getVSOforParent();
            usersVSO = dbVSO.getUsers();
            ((VSOBase) usersVSO).addSOEventListener(this);
        }
        catch (Exception e)
        {
        String message;
            message = MessageText.toString(e);
            LogFile.println(message, 2);
            if (getViewerFrame() != null)
            {
                MessageBox.showError(getViewerFrame(), message);
            }

        }

    }

/**
*   Property Engine Extension Implementation
**/
    public String getName()
    {
        return _thisVSO.getName();
    }

    public String getDisplayName()
    {
        return _thisVSO.getDisplayName();
    }

    public void GetImageName(String[] pLargeImageName, 
        String [] pSmallImageName, String [] pSelectedImageName)
    {
        // Each array is an out-parameter whose element 0 receives a path, so callers must pass
        // arrays of length at least 1.
        pLargeImageName[0]   = _largeIcon;
        pSmallImageName[0]     = _smallIcon;
        pSelectedImageName[0] = _selectedIcon;
    }

    public void GetAttributes(int pAttributeMask[])
    {
        pAttributeMask[0] = 0;
    }

    /**
     * Only name index 0 is filled; any other index leaves pDisplayName unchanged.
     */
    public void GetDisplayName(int nWhichName, String[] pDisplayName, int bescaped)
    {
        switch(nWhichName) 
        {
        case 0:
             pDisplayName[0] = new String(getDisplayName());
             break;
        }
    }

/**
* Context Menu Extension Implementation
 */

    public sctBaseMenu GetContextMenu()
    {
        // The menu is created on the first call and reused after that.
        if (_contextMenu != null)
        {
            return _contextMenu;
        }
        _contextMenu = new sctBaseMenu(3003);
        return _contextMenu;
    }

    public void OnCommand(int nMenuCmdId, sctBaseContainer pUIContainer)
    {
    }

/**
* Container Result Provider Extension Implementation
 */

    public void InitializeHeadingInfo()
    {
        // Adds three columns for name, type and comment, with widths 128, 90 and 180.
        addHeading(new sctBaseDbxHeading(0, 128,
            0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 90, 0,
            MessageText.getString("DISP_TYPE_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 180, 0,
            MessageText.getString("DISP_COMMENT_TEXT")));
    }

    public void Open(int openMode)
    {
        // The item count serves as a loaded flag. The template is added before any check below, so
        // after the first Open the count is at least 1 and later calls return here, even if
        // listing users failed.
        if (getNumItems() > 0)
        {
            return;
        }
        Close();

        AddItem( new RemoteUserTemplateBO(getProvider(), this));

        try
        {
            
            UserVSO userVSO;

            // Returning here, or on a null enumeration, leaves the template as the node's only
            // item.
            if (_thisVSO == null)
            {
                return;
            }

            RemoteUserBO userBO;

            Enumeration userEnum = 
                ((RemoteUsersCtrVSO)_thisVSO).open(1);
            if (userEnum == null)
            {
                return;
            }
            while (userEnum.hasMoreElements())
            {
                // An element that is not a UserVSO throws ClassCastException, which is caught
                // below; users added before it stay in the node.
                userVSO = (UserVSO)userEnum.nextElement();
                userBO = new RemoteUserBO(getProvider(), this, userVSO);
                AddItem(userBO);
            }

        }
        catch (Exception e)
        {
            String message;

            message = MessageText.toString(e);
            LogFile.println(message, 2);
            if (getViewerFrame() != null)
            {
                MessageBox.showError(getViewerFrame(), message);
            }
        }

    }


    /**
     * Notify an event.
     * <P>
     * Summary: When an event occurs, this function receives the event and can
     * respond accordingly. 
     * @param pEvent - The SOEvent to be interpreted, which has a unique
     * identifier number. it may have parameters as well.
    **/
    public void onNotifySOEvent(SOEvent pEvent)
    {
    VSOBase sourceVSO;
    int eventID;

    // Both casts run outside the try, so an event of another type makes this method throw to its
    // caller instead of showing an error box.
    sourceVSO = (VSOBase) ((SCEventObject) pEvent).getSource();
    eventID = pEvent.getEventID();
    try
    {
        if (sourceVSO instanceof UserVSO)
        {
        UserVSO userVSO = (UserVSO)sourceVSO;

         // Only event ID 1 for a remote user adds an entry, and only once the folder has been
         // opened. Other events, non-remote users and events before the first Open are ignored.
         // The new item is added first and then announced through OnNotify.
         if (eventID == 1 && userVSO.isRemote() && getNumItems() > 0)
         {
         RemoteUserBO userBO;
            userBO = new RemoteUserBO(getProvider(), this,
                userVSO);
            AddItem(userBO);
            OnNotify(1, userBO);
         }
        }
    }
    catch (Exception e)
    {
    String message;
        message = MessageText.toString(e);
	    LogFile.println(message, 2);
        if (getViewerFrame() != null)
        {
            MessageBox.showError(getViewerFrame(), message);
        }
    }
    }

}
