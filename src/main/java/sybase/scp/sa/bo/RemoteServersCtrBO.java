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
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.so.RemoteServersCtrVSO;
import sybase.scp.sa.so.TableVSO;

/**
 * @stereotype subsystem
 * 
 */
public class RemoteServersCtrBO extends sctBaseContainer implements SOEventListener
{
    /**
     * Built once when the class loads, from message text, and shared by every instance.
     */
    private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
    /**
     * The large icon uses the same image key as the small one.
     */
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));
    private TablesCtrBO _tablesCtrBO;


    /**
     * Constructor for RemoteServersCtrBO
     * 
     * @param provider
     *            a sctBaseProvider object
     * @param parentContainer
     *            the parent sctBaseContainer
     * @param thisVSO
     *            a valid RemoteServersCtrVSO object
     * @param tblBO
     *            the tables container notified of added tables, may be null
     */
    public RemoteServersCtrBO(sctBaseProvider provider, sctBaseContainer parentContainer, VSOBase thisVSO, TablesCtrBO tblBO)
    {
        // Call the base class constructor
        super(provider, parentContainer, thisVSO);

        // initialize name and display name
        setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());

        // listen to the VSO and initialize the heading information for this folder
        _thisVSO.addSOEventListener(this);
        InitializeHeadingInfo();
        // register Extensions
        setContextMenuExtRegister(ExtensionInfo.RemoteServersCtrMR);
        setContainerExtRegister(ExtensionInfo.RemoteServersCtrCR);
        // May be null; table events are then ignored in onNotifySOEvent.
        _tablesCtrBO = tblBO;
    }

    /** getName() Get the name of remote servers. */
    public String getName()
    {
        return _thisVSO.getName();
    }

    /** getDisplayName() Get the display name of remote servers. */
    public String getDisplayName()
    {
        return _thisVSO.getDisplayName();
    }

    /** GetImageName() Method to get Image names for this owner remote servers */
    public void GetImageName(String[] images_large, String[] images, String[] images_selected)
    {
        // Callers must pass arrays of length at least 1; only index 0 is written.
        images_large[0] = _largeIcon;
        images[0] = _smallIcon;
        images_selected[0] = _selectedIcon;
    }

    /** GetAttributes() Get attributes for this owner remote servers */
    public void GetAttributes(int[] flags)
    {
        // No attribute flags are set for this folder.
        flags[0] = 0;
    }

    public void GetDisplayName(int column, String[] displayName, int nLen)
    {
        // Only column 0 has text; for other columns displayName is left unchanged.
        switch (column)
        {
        case 0:
            displayName[0] = getDisplayName();
            break;

        default:
            break;
        }
    }

    /** GetContextMenu() Method to get context sensitive menu */
    public sctBaseMenu GetContextMenu()
    {
        // The menu is built on first request and cached after that.
        if (_contextMenu != null)
            return _contextMenu;

        // Remote servers level context menu
        _contextMenu = new sctBaseMenu(3003);

        return _contextMenu;
    }

    /**
     * OnCommand():Handles the commands from Extension objects
     * 
     * @param wID
     *            command ID
     * @param pRefCtr
     *            reference to the (new) container; used when a new item gets
     *            added from a dialog where the user can choose from a list of
     *            container
     */
    public void OnCommand(int wID, sctBaseContainer pRefCtr)
    {
        // NOTE: add code here to handle clicks on menu items that are not
        // supplied by extensions
    }

    public void InitializeHeadingInfo()
    {
        // Column 0 is the name (width 128), 1 the connectivity (90), 2 the server class (180).
        addHeading(new sctBaseDbxHeading(0, 128, (short) 0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 90, (short) 0, MessageText.getString("DISP_CONNECTIVITY_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 180, (short) 0, MessageText.getString("DISP_SERVER_CLASS_TEXT")));
    }

    /**
     * Creates children (RemoteServerBO objects), a template, and register for
     * events to control updates and additions.
     */
    public void Open(int nLevel)
    {
        // if we've already opened, don't open again.
        if (getNumItems() > 0)
            return;

        // create a template object for remote servers
        Close();
        // The template is added before any child. A failed or empty open therefore still leaves
        // one item, and later calls return early at the getNumItems() check.
        RemoteServerTemplateBO remoteServerTemplate = new RemoteServerTemplateBO(getProvider(), this);
        AddItem(remoteServerTemplate);

        try
        {
            // get ctr vso and get a list of vsos to seed our children
            RemoteServersCtrVSO vsoCtr = (RemoteServersCtrVSO) _thisVSO;
            // The level passed in is not used; children are always read with open(1). A null
            // result leaves only the template.
            Enumeration vsoList = vsoCtr.open(1);
            if (vsoList == null)
                return;

            // create a new bo for each vso
            while (vsoList.hasMoreElements())
            {
                // Every element must be a VSOBase, or the cast throws and is reported below.
                VSOBase childVso = (VSOBase) vsoList.nextElement();
                RemoteServerBO RemoteServerBo = new RemoteServerBO(getProvider(), this, childVso);
                AddItem(RemoteServerBo);
            }
        }
        catch (Exception e)
        {
            // log and display the error
            Frame frm = getViewerFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg,2);
            if (frm != null)
            {
                MessageBox.showError(frm, msg);
            }
            return;
        }
    }

    /**
     * Method to handle various events from BaseObjs by OnNotify() mechanism as
     * these objs create new objects
     * */
    public void onNotifySOEvent(SOEvent source)
    {
        // get source and event ID
        Object msgSource = ((SCEventObject) source).getSource();
        int eventId = source.getEventID();

        try
        {
            // find out where the event originated
            // if it's a remote server, add the item
            if ((msgSource instanceof RemoteServerVSO) && (eventId == 1))
            {
                VSOBase rsVSO = (VSOBase) msgSource;

                // create new remote server object
                RemoteServerBO rsBO = new RemoteServerBO(getProvider(), this, rsVSO);

                // add remote server, and notify owner about this event
                AddItem(rsBO);
                // The owner is told about the new item after it is added.
                OnNotify(1, rsBO);
            }
            else if ((msgSource instanceof TableVSO) && (eventId == 1))
            {
                VSOBase tblVSO = (VSOBase) msgSource;

                // create new table object
                if(_tablesCtrBO != null){
                    TableBO tblBO = new TableBO(getProvider(), _tablesCtrBO, tblVSO);
    
                    // The new table goes into the tables container, not into this folder.
                    _tablesCtrBO.AddItem(tblBO);
                    _tablesCtrBO.OnNotify(1, tblBO);
                }
            }
        }
        catch (Exception e)
        {
            // log and display the error
            Frame frm = getViewerFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg,2);
            if (frm != null)
            {
                MessageBox.showError(frm, msg);
            }
        }
    }
}
