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
import sybase.scp.sa.so.ProceduresCtrVSO;

/**
 * This is the viewer item for the procedure container node
 */
public class ProceduresCtrBO extends sctBaseContainer implements SOEventListener {
    /**
     * Icon paths are built once per class from message text, and every instance returns the same
     * strings.
     */
    private static String _imagePath;
    private static String _largeIcon;
    private static String _smallIcon;
    private static String _selectedIcon;
    static {
        _imagePath = new String ( MessageText.getString("TOOLKIT_IMG_PATH") );
        _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
        _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
        _selectedIcon = new String(_imagePath +
                                   MessageText.getString("IMG_FOLDER_SELECTED"));
    }

    /**
     * Constructor
     * @param provider The sctBaseProvider
     * @param parent Parent container
     * @param item vso value
     */
    public ProceduresCtrBO(sctBaseProvider provider, sctBaseContainer parent,
                           VSOBase item)
    {
        super(provider, parent, item);
        setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());
        // Registering as a listener lets onNotifySOEvent add procedures that are created after
        // this container has been opened.
        _thisVSO.addSOEventListener(this);
        InitializeHeadingInfo();
        setContextMenuExtRegister(ExtensionInfo.ProceduresCtrMR);
        setContainerExtRegister(ExtensionInfo.ProceduresCtrCR);

    }

    /**
     * Method to retrieve the image names
     * @param largeIconName The input for the large icon
     * @param smallIconName The input for the small icon
     * @param selectedIconName The input for the open icon name
     */
    public void GetImageName(String[] largeIconName,
                             String[] smallIconName,
                             String[] selectedIconName)
    {
        // Only element 0 of each array is written, so callers must pass arrays of length one or
        // more.
        largeIconName[0] = _largeIcon;
        smallIconName[0] = _smallIcon;
        selectedIconName[0] = _selectedIcon;
    }

    /**
     * Overriding method to retrieve the attributes
     * @param attributes The attributes applied.
     */

    public void GetAttributes(int[] attributes) {
        // Element 0 is cleared to 0, and any other elements of the array are left as they are.
        attributes[0] = 0;
    }

    /**
     * Method to retrieve the context menu for the extension.
     * @return sctBaseMenu
     */
    public sctBaseMenu GetContextMenu() {
        // The menu is created on first request and the same instance is returned after that.
        if ( _contextMenu !=null) return _contextMenu;
        _contextMenu = new sctBaseMenu(3003);
        return _contextMenu;
    }

    /**
     * Method to handle a command on the context menu.
     * @param commandID The command id triggered.
     * @param parent The current containter.
     */
    public void OnCommand(int commandID, sctBaseContainer parent)
    {

    }

    /**
     * Method to initialize the heading for the ProceduresCtrBO container
     */

    public void InitializeHeadingInfo() {
        // The first argument is the column index, so the columns are added in order 0 to 4: name,
        // creator, type, dialect and comment.
        addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 90,  0, MessageText.getString("DISP_CREATOR_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 80,  0, MessageText.getString("DISP_TYPE_TEXT")));
        addHeading(new sctBaseDbxHeading(3, 80,  0, MessageText.getString("DISP_DIALECT_TEXT")));
        addHeading(new sctBaseDbxHeading(4, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
    }

    /**
     * Override the Open method in sctBaseContainer to open the container for items
     * @param openFlag The flag indicating the opening of the procedureBO.
     */
    public void Open(int openFlag) {
        // Any existing item counts as opened. Templates are added before the procedures are
        // listed, so a listing that failed is not retried on a later Open.
        if (getNumItems() > 0) return;  // already opened

        Close();

        Enumeration enumVSOs = null;

        // The cast runs outside the try block, so a connection of another type throws out of Open
        // without a message box.
        ASConnection con = (ASConnection)getVSO().getConnection();

        // add template viewer items
        if ( con.isConnectionIQ() ) {
            // IQ connections get the IQ wizard template and no function template.
            AddItem( new ProcWizIQTemplateBO(getProvider(), this ) );
        } else {
            AddItem( new ProcWizTemplateBO(getProvider(), this ) );
        }
        AddItem( new ProcTemplateBO(getProvider(), this) );

        if ( !con.isConnectionIQ() ) {
            AddItem( new FuncTemplateBO(getProvider(), this) );
        }

        // Remote procedure templates are added only when the database version is 6 or higher.
        if ( con.getDatabaseVersion() >= 6 ) {
            // add remote procedure templates
            AddItem( new RemoteProcWizTemplateBO(getProvider(), this) );
            AddItem( new RemoteProcTemplateBO(getProvider(), this) );
        }


        try
        {
            // With no VSO, or with a null enumeration below, the method returns before
            // setOpened(true), but the templates stay in the container.
            if ( _thisVSO == null ) {
                return;
            }

            if ((enumVSOs = ((ProceduresCtrVSO)_thisVSO).open(1)) == null) {
                return;
            }

            while (enumVSOs.hasMoreElements()) {
                VSOBase vso = (VSOBase) enumVSOs.nextElement();
                AddItem(new ProcedureBO(getProvider(), this, vso));

            }

        }
        catch (Exception e) {
            // Errors are logged at level 2 and shown only when a viewer frame exists. After an
            // error, setOpened(true) still runs.
            Frame parentFrame = getViewerFrame();
            String message = MessageText.toString(e);
            LogFile.println(message, 2);
            if (parentFrame != null)
                MessageBox.showError(parentFrame,message);
        }

        setOpened(true);
    }

    /**
     * SOEvent handler for the notifications from the virtual system object layer
     * @param soEvent The SoEvent
     */
    public void onNotifySOEvent(SOEvent soEvent) {
        // get the source object from the event
        VSOBase     vso     = (VSOBase)((SCEventObject)soEvent).getSource();
        try {
            ProcedureBO procBO  = null;

            // Only event ID 1, an added object, is handled. Every other event ID leaves the
            // container unchanged.
            switch(soEvent.getEventID()) 
            {
            // an object was added
            case 1:
                procBO = new ProcedureBO(getProvider(), this, vso);
                AddItem(procBO);
                // The notification is sent after AddItem, so listeners are told about an item that
                // is already in the container.
                OnNotify(1, procBO);
                break;
            default:
            // ignored events go here
                break;
            }
        }
        catch (Exception e) {
            Frame parentFrame = getViewerFrame();
            String message = MessageText.toString(e);
            LogFile.println(message, 2);
            if (parentFrame != null)
                MessageBox.showError(parentFrame,message);
        }
    }

}
