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
import sybase.scp.sa.so.MessageTypesCtrVSO;

/** BO for the Message Types container.
 * The container contains a template item for adding a new message type
 * and one MessageTypeBO for each message type.
 */
public class MessageTypesCtrBO extends sctBaseContainer implements SOEventListener
{
    /**
     * These paths are built once, when the class loads, from the image path prefix and the image
     * names.
     */
    static private String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));

    static private String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    static private String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    static private String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));

    public MessageTypesCtrBO(sctBaseProvider prov, sctBaseContainer parent, VSOBase ctrVSO)
    {
        super(prov, parent, ctrVSO);

        setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());
        // The subscription lets onNotifySOEvent add types created after the container was opened.
        _thisVSO.addSOEventListener(this);

        InitializeHeadingInfo();
        setContextMenuExtRegister(ExtensionInfo.MessageTypesCtrMR);
        setContainerExtRegister(ExtensionInfo.MessageTypesCtrCR);
    }

    /**
     * Name and display name are read from the VSO each time, not from the values stored at
     * construction.
     */
    public String getName()
    {
        return _thisVSO.getName();
    }

    public String getDisplayName()
    {
        return _thisVSO.getDisplayName();
    }

    /**
     * Each array must have at least one element; only index 0 is written.
     */
    public void GetImageName(String[] pAppName, String[] pAppSmall, String[] pAppLarge)
    {
        pAppName[0] = _largeIcon;
        pAppSmall[0] = _smallIcon;
        pAppLarge[0] = _selectedIcon;
    }

    public void GetAttributes(int[] pAttrFlags)
    {
        pAttrFlags[0] = 0;
    }

    public void GetDisplayName(int iColumn, String[] pDispString, int iMaxLen)
    {
        switch (iColumn)
        {
            // Case 0 falls through to the shared break. Other columns leave pDispString unchanged.
            case 0 :
                pDispString[0] = new String(getDisplayName());
            case 1 :
            case 2 :
            default :
                break;
        }
    }

    // Context menu tree or container window
    public sctBaseMenu GetContextMenu()
    {
        // The menu is built on first use and the same instance is returned afterwards.
        if (_contextMenu != null)
            return _contextMenu;
        else
            _contextMenu = new sctBaseMenu(3003);
        return _contextMenu;
    }

    // The context menu has no commands to handle.
    public void OnCommand(int conMenuCmd, sctBaseContainer pParent)
    {
    }

    /**
     * Heading indices 0 to 2 match the columns handled by GetDisplayName.
     */
    public void InitializeHeadingInfo()
    {
        /* Right hand view columns. */
        addHeading(new sctBaseDbxHeading(0, 128, 0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 128, 0, MessageText.getString("DISP_PUBLISHER_ADDRESS_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
    }

    /* Populates the container with the template item and the message types,
     * unless it already has items.
     */
    public void Open(int pFlags)
    {
        // The template item alone makes the count nonzero. So after the first Open, the container
        // is never filled again, even if loading the types failed.
        if (getNumItems() > 0)
        {
            /* Already open, no need to do any work. */
            return;
        }

        Close();

        /* Add a 'New' template item to the container */
        AddItem(new MessageTypeTemplateBO(getProvider(), this));

        // The template item is added first, so it comes before every message type.
        try
        {
            /*************************************************************/
            /* Get the list of Message Types.                            */
            /*************************************************************/
            Enumeration e = ((MessageTypesCtrVSO)_thisVSO).open(1);
            VSOBase mtVSO;
            while (e.hasMoreElements())
            {
                mtVSO = (VSOBase)e.nextElement();
                AddItem(new MessageTypeBO(getProvider(), this, mtVSO));
            }
        }
        catch (Exception e)
        {
            Frame parent = getViewerFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (parent != null)
                MessageBox.showError(parent, msg);
        }

        // The container is marked opened even when the message types could not be read.
        setOpened(true);
    }

    /**
     * This method receives SO Events from the container VSO. A created item
     * is added to the container.
     */
    public void onNotifySOEvent(SOEvent anEvent)
    {
        // The event source must be a VSOBase, or this cast throws before the try block.
        VSOBase source = (VSOBase)((SCEventObject)anEvent).getSource();

        try
        {
            switch (anEvent.getEventID())
            {
                // Event 1 adds a BO for the new VSO and passes the same id on to the viewer. All
                // other events are ignored.
                case 1 :
                    MessageTypeBO pItem = new MessageTypeBO(getProvider(), this, source);
                    AddItem(pItem);
                    OnNotify(1, pItem);
                    break;

                default :
                    break;
            }
        }
        catch (Exception ex)
        {
            Frame parent = getViewerFrame();
            String msg = MessageText.toString(ex);
            LogFile.println(msg, 2);
            if (parent != null)
                MessageBox.showError(parent, msg);
        }
    }
}
