/*
 * Adds an Adaptive Server Anywhere provider to a database viewer: it sets up message resources and
 * a top-level view object, registers log groups, images and a top-level container, and then opens,
 * restores, edits and closes connections. Connect, RestoreConnection and EditConnection all go
 * through showLogonDialog and share one connection-info field, so each call starts from whatever
 * the previous one left there. Each connection that doConnect opens is kept in a local list, and
 * Disconnect's dialog path searches that list for the connections the user picks. The last logon
 * details, with user id and password blanked, are stored in the provider profile under "DefServer"
 * and seed the next Connect. After connecting or disconnecting, the first entry of the top-level
 * container list is sent a refresh notification.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.bo.IScjProfile;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseConnProfile;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.bo.sctIDBXViewerSupport;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCBundleMgr;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ASConnectionInfo;
import sybase.scp.sa.so.TopVSO;

/**
 * Provider entry point that the viewer calls for setup, connecting, profile handling, help and
 * disconnecting; several lifecycle hooks are left empty.
 */
public class ASAProvider extends  sctBaseProvider
{


    /**
     * Connections registered by doConnect, holding ASConnection objects in registration order;
     * Disconnect's dialog path lists them and looks up the user's choices here, and
     * unregisterConnection takes them out.
     */
    private Vector _registeredConns = new Vector();
    /**
     * Connection details shared by Connect, EditConnection and RestoreConnection. Connect replaces
     * it with the last saved info, while the other two unpack a profile into it, so it is never
     * private to one call.
     */
    private ASConnectionInfo _connInfo = new ASConnectionInfo();
    
    /**
     * Builds the provider under a fixed name, loads the message resources and creates the top view
     * object that later connection calls cast back to TopVSO.
     */
    public ASAProvider()
    {
        super("Adaptive Server Anywhere");
        // The resource bundle is loaded before TopVSO is built and before any MessageText lookup
        // in this class.
        MessageText.initializeResourceBundle();
        _thisVSO = new TopVSO("Adaptive Server Anywhere");
        // The displayed name comes from the view object, not from the literal given to the base
        // constructor; Initialize registers images under this name.
        setDisplayName(_thisVSO.getDisplayName());
    }

    /**
     * Writes an internal-error line to the log and returns an empty string, so callers never
     * receive a version text from here.
     */
    public String getProviderVersion()
    {
        LogFile.println("Internal Error:  ASAProvider.getProviderVersion called for ASA");
        return "";
    }

    /**
     * Static access to the shared bundle manager, so it can be reached without a provider
     * instance.
     */
    public static SCBundleMgr getBundleMgr()
    {
        return MessageText.getBundleMgr();
    }

    /**
     * Registers log groups, the image list and the top-level container with the viewer; the
     * connect and disconnect paths later refresh that container.
     */
    public void Initialize(sctIDBXViewerSupport viewer)
    {
        // The base Initialize runs first, and the viewer support read next comes from the base
        // class.
        super.Initialize(viewer);

        sctIDBXViewerSupport idbx = getViewerSupport();

        String logGroups[] = {
            "ASA.GENERAL",
            "ASA.SQL"
        };
        // Adds the two group names in one call.
        LogFile.addGroup(logGroups);

        // Register images by filename
        String imagePath = new String(MessageText.getString("IMG_PATH"));
        // Two base folders are used: entries 0 to 5 below are prefixed with the toolkit path and
        // entries 6 to 118 with the provider's own image path.
        String datasafePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));

        // Each entry is a full image name built as base folder plus a file name looked up by key,
        // and the trailing number is its index in the array. For example, entry 8 is the IMG_PATH
        // value followed by the IMG_SERVER value, and getRegisteredImage("IMG_SERVER") builds the
        // same string to fetch it.
        String sImages[] = {
            new StringBuffer(String.valueOf(datasafePath)).append(MessageText.getString("IMG_FOLDER_SMALL")).toString(),              // 0
            new StringBuffer(String.valueOf(datasafePath)).append(MessageText.getString("IMG_FOLDER_SELECTED")).toString(),           // 1
            new StringBuffer(String.valueOf(datasafePath)).append(MessageText.getString("IMG_STATISTICS_VIEWER")).toString(),        // 2
            new StringBuffer(String.valueOf(datasafePath)).append(MessageText.getString("IMG_STATISTIC")).toString(),               // 3
            new StringBuffer(String.valueOf(datasafePath)).append(MessageText.getString("IMG_DELETE")).toString(),                  // 4
            new StringBuffer(String.valueOf(datasafePath)).append(MessageText.getString("IMG_PROPERTIES")).toString(),              // 5
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_LARGE_CHECK")).toString(),              // 6
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_FLASH")).toString(),                  // 7
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVER")).toString(),                   // 8
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_UNCONNECTED_DATABASE")).toString(),    // 9
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_DATABASE")).toString(),                 // 10
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_DATABASE_LARGE")).toString(),           // 11
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_UTIL_FOLDER_SMALL")).toString(),        // 12
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_UTILITY")).toString(),                  // 13
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICES")).toString(),                 // 14
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_START")).toString(),            // 15
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_STOP")).toString(),             // 16
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_PAUSE")).toString(),            // 17
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_DBISQL")).toString(),                   // 18
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_DEBUG")).toString(),                   // 19
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_TABLE")).toString(),             // 20
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_TABLE")).toString(),                   // 21
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_COLUMN")).toString(),              // 22
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_COLUMN")).toString(),                 // 23
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_FKEY")).toString(),               // 24
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_FKEY")).toString(),                   // 25
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_FKEY_LARGE")).toString(),             // 26
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_INDEX")).toString(),               // 27
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_INDEX")).toString(),                   // 28
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_INDEX_LARGE")).toString(),             // 29
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_TRIGGER")).toString(),             // 30
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_TRIGGER")).toString(),                 // 31
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_VIEW")).toString(),                // 32
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_VIEW")).toString(),                    // 33
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_VIEW_LARGE")).toString(),              // 34
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_PROC")).toString(),               // 35
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PROC")).toString(),                    // 36
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PROC_LARGE")).toString(),              // 37
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_FUNC")).toString(),                // 38
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_FUNC")).toString(),                    // 39
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_FUNC_LARGE")).toString(),              // 40
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PKEY")).toString(),                    // 41
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADAPTIVE_PROVIDER")).toString(),       // 42
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADAPTIVE_SERVER")).toString(),          // 43
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_IQ_SERVER")).toString(),           // 44
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_USER")).toString(),           // 45
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_GROUP")).toString(),           // 46
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_USER_SC")).toString(),           // 47
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_GROUP_SC")).toString(),           // 48
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_USER_TMPL")).toString(),           // 49
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REFBY_GLOBAL_TABLE")).toString(),           // 50
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REFBY_BASE_TABLE")).toString(),           // 51
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADV_TBL_PROP")).toString(),           // 52
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SAVE_TABLE")).toString(),           // 53
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SAVE_AND_CLOSE")).toString(),           // 54
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_UDT")).toString(),           // 55
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_UDT_TMPL")).toString(),           // 56
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_DBSPACE")).toString(),           // 57
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_DBSPACE_TMPL")).toString(),           // 58
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_DBSPACE_LARGE")).toString(),           // 59
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_TRIGGER")).toString(),           // 60
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_GLOBAL_TEMP_TABLE")).toString(),           // 61
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PROXY_TABLE")).toString(),           // 62
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_JAVA_CLASS")).toString(),           // 63
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_JAVA")).toString(),           // 64
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_JAR")).toString(),           // 65
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PACKAGE")).toString(),           // 66
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_IQ")).toString(),    // 67
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUB")).toString(),           // 68
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_CONN_USER")).toString(),           // 69
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_CONN_USER_LARGE")).toString(),           // 70
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SET_PUBLISHER")).toString(),           // 71
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SET_PUBLISHER_LARGE")).toString(),           // 72
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLISHER")).toString(),           // 73
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLISHER_SC")).toString(),           // 74
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLISHER_LARGE")).toString(),           // 75
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLISHER_LARGE_SC")).toString(),           // 76
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLICATION")).toString(),           // 77
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLICATION_LARGE")).toString(),           // 78
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLICATION_OPEN")).toString(),           // 79
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_PUBLICATION_OPEN_LARGE")).toString(),           // 80
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_PUBLICATION")).toString(),           // 81
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_PUBLICATION_LARGE")).toString(),           // 82
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_ARTICLE")).toString(),           // 83
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_ARTICLE_LARGE")).toString(),           // 84
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ARTICLE")).toString(),          // 85
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ARTICLE_LARGE")).toString(),          // 86
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_USER")).toString(),          // 87
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_USER_SC")).toString(),          // 88
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_USER_LARGE")).toString(),          // 89
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_USER_LARGE_SC")).toString(),          // 90
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_REMOTE_USER")).toString(),          // 91
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_REMOTE_USER_LARGE")).toString(),          // 92
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_MESSAGE_TYPE")).toString(),          // 93
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_MESSAGE_TYPE_LARGE")).toString(),          // 94
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_MESSAGE_TYPE")).toString(),          // 95
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_MESSAGE_TYPE_LARGE")).toString(),          // 96
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_STAT_OFF")).toString(),          // 97
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_STAT_OFF_LARGE")).toString(),          // 98
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_STAT_ON")).toString(),          // 99
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_STAT_ON_LARGE")).toString(),          // 100
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_REMOTE_SERVER")).toString(),          // 101
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_REMOTE_SERVER_LARGE")).toString(),          // 102
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_SERVER")).toString(),          // 103
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_SERVER_LARGE")).toString(),          // 104
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_EXTERNAL_LOGIN")).toString(),          // 105
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_EXTERNAL_LOGIN_LARGE")).toString(),          // 106
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADD_LOGIN")).toString(),          // 107
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_LOGIN")).toString(),          // 108
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_LOGIN_LARGE")).toString(),          // 109
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_TEMPLATE")).toString(),          // 110
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_GROUP")).toString(),          // 111
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_LARGE")).toString(),          // 112
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_ADAPTIVE_PROVIDER_LARGE")).toString(),          // 113
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_FLD")).toString(),          // 114
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_SERVICE_FLD_SELECTED")).toString(),          // 115
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_PROC_WIZ")).toString(),          // 116
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_PROC")).toString(),          // 117
            new StringBuffer(String.valueOf(imagePath)).append(MessageText.getString("IMG_REMOTE_PROC_TEMP")).toString()          // 118
        };

        // The names are registered under the display name set in the constructor. If registering
        // the top-level container afterwards fails, only a line on standard error records it and
        // Initialize returns normally.
        idbx.registerImages(getDisplayName(), sImages);

        // Register the top level container.
        if(!idbx.registerTopLevelContainer(new TopBO(this, null, _thisVSO)))
            System.err.println("ERROR: In Connect() - Unable to register Top Level Container.");
    }

    /**
     * Repeats logon and connect until one connect succeeds or the logon dialog is cancelled or
     * fails. Each failed connect shows its error and then reopens the dialog with the details the
     * user entered. The provider names and profiles passed in are not read.
     */
    public void Connect(String providerNames[], sctBaseConnProfile profiles[])
    {
        // The saved last info has an empty user id and password (see showLogonDialog), so the
        // dialog opens with the server details filled in and the credentials blank.
        _connInfo = getLastConnectionInfo();
        // The only ways out are the breaks after a refused dialog and after a finished connect.
        do
        {
            //Check if we should show logon dialog
            if(!showLogonDialog(_connInfo))
                break;
            
            try
            {
                // A null result from doConnect throws nothing, so it still goes on to the refresh
                // and ends the loop.
                doConnect(_connInfo);
        
                // Refresh the top level container so it displays the databases.
                {
                    // Takes element 0 of the top-level list, which is expected to be the container
                    // registered in Initialize. An empty list throws here, and the generic handler
                    // below shows the error and reopens the dialog.
                    sctBaseContainer topItem = (sctBaseContainer)getTopLevelContainerList().elementAt(0);
    
                    // Sends notification 0 and then 6, with the container as both target and
                    // argument.
                    topItem.OnNotify(0, topItem);
                    topItem.OnNotify(6, topItem);
                }
                
                // Leaves the loop only after both the connect and the refresh have finished
                // without an exception.
                break;
            }
            catch(ASAException ex)
            {
                // doConnect turns the busy cursor on and leaves it on when it throws, so it is
                // turned off here before the error is shown.
                SCSettings.setCursorBusy(false, getViewerSupport().getViewerContext().getFrame());
                Frame frame = getViewerSupport().getViewerContext().getFrame();
                String errorMessage = MessageText.toString(ex);
                // The error is always logged at level 2, while the message box appears only when
                // the viewer has a frame.
                LogFile.println(errorMessage, 2);
                if(frame!=null)
                    MessageBox.showError(frame, errorMessage);
            }
            catch(Exception ex)
            {
                // Same handling as the ASAException case, so any other failure also returns to the
                // logon dialog.
                SCSettings.setCursorBusy(false, getViewerSupport().getViewerContext().getFrame());
                Frame frame = getViewerSupport().getViewerContext().getFrame();
                String errorMessage = MessageText.toString(ex);
                LogFile.println(errorMessage, 2);
                if(frame!=null)
                    MessageBox.showError(frame, errorMessage);
            }
        }while(true);
    }

    /**
     * Adds a connection through TopVSO under a busy cursor, applies per-connection settings and
     * registers it. Exceptions propagate with the cursor still busy, and the callers reset it.
     */
    public ASConnection doConnect(ASConnectionInfo connInfo) throws Exception
    {
        Frame frame = getViewerSupport().getViewerContext().getFrame();
        // The cursor is set busy before the connect, which may block.
        SCSettings.setCursorBusy(true, frame);
        ASConnection conn = ((TopVSO)_thisVSO).addConnection(connInfo);
        if(conn != null)
        {
            // The warning appears only for a connection that reports ASA and not DBA. The busy
            // cursor is switched off while the info box is open and back on after.
            if(conn.isConnectionASA() && !conn.isConnectionDBA())
            { // not dba, so tell the user
                SCSettings.setCursorBusy(false, frame);
                MessageBox.showInfo(getViewerSupport().getViewerContext().getFrame(), MessageText.getString("MSG_USER_NOT_DBA"));
                SCSettings.setCursorBusy(true, frame);
            }
            // Adds SYS and dbo to the connection's filtered users.
            conn.addFilteredUsers(new String[]
            {
                "SYS", "dbo"
            });
            // Copies the server name from the logon details onto the connection.
            conn.setJDBCServerName(connInfo.serverName);
        }
        // Registration has its own null check, so a null connection is returned to the caller
        // unregistered.
        if(conn != null)
            registerConnection(conn);
        // Turns off the busy cursor on the normal path, including when no connection was made.
        SCSettings.setCursorBusy(false, frame);
        return conn;
    }
    
    /**
     * Rebuilds the same full name that Initialize registered for the key, prefixed with IMG_PATH.
     * A key whose image was registered under the toolkit folder won't match here; use the
     * two-argument form for those.
     */
    public Image getRegisteredImage(String name)
    {
        String imageName = new String(new StringBuffer(String.valueOf(MessageText.getString("IMG_PATH"))).append(MessageText.getString(name)).toString());
        return getProviderImageByName(imageName);
    }    
    
    /**
     * groupFolder is also a resource key, not a path. For example, groupFolder "TOOLKIT_IMG_PATH"
     * with name "IMG_DELETE" rebuilds entry 4 of the registered list.
     */
    public Image getRegisteredImage(String name, String groupFolder)
    {
        String imageName = new String(new StringBuffer(String.valueOf(MessageText.getString(groupFolder))).append(MessageText.getString(name)).toString());
        return getProviderImageByName(imageName);
    } 
    
    /**
     * Ignores the command id and flags and always shows the help-not-available message.
     */
    public void OnHelpCommand(int iID, int flags)
    {
        MessageBox.showInfo(getViewerSupport().getViewerContext().getFrame(), MessageText.getString("MSG_HELP_NOT_AVAILABLE"));        
    }
    
    public void HelpShortcut(int iID)
    {
    }
    
    public void Exit()
    {
    }

    /**
     * Loads the profile's connection string into the shared details and shows the logon dialog
     * without connecting. If the user accepts, the updated details are written back and true is
     * returned. If the dialog is refused, the profile is not written and false is returned.
     */
    public boolean EditConnection(IScjProfile pProfile)
    {
        getInfoFromProfile(_connInfo, pProfile);

        if (showLogonDialog(_connInfo))
        {
            // Unlike the "DefServer" record, user id and password are not blanked before packing
            // here, and the string is stored with writeEncryptedString; "Ver" is written as the
            // text "1".
            pProfile.writeEncryptedString("ConnStr", _connInfo.pack());
            pProfile.writeString("Ver", Integer.toString(1)); // version 1
            return true;
        }
        return false;
    }

    /**
     * Connects from a saved profile. The first attempt uses the stored details with no dialog, and
     * each failure shows its error and then the logon dialog. Returns true on the first success
     * and false once the dialog is refused.
     */
    public boolean RestoreConnection(IScjProfile pProfile)
    {
        // get connection info from profile and establish connection
        getInfoFromProfile(_connInfo, pProfile);
        // Because this is a do-while, a valid profile connects without any user input.
        do
        {
            try
            {
                doConnect(_connInfo);
        
                // Refresh the top level container so it displays the databases.
                {
                    sctBaseContainer topItem = (sctBaseContainer)getTopLevelContainerList().elementAt(0);
    
                    topItem.OnNotify(0, topItem);
                    topItem.OnNotify(6, topItem);
                }
                // Returns true only after both doConnect and the refresh have finished.
                return true;
            }
            catch(ASAException ex)
            {
                SCSettings.setCursorBusy(false, getViewerSupport().getViewerContext().getFrame());
                Frame frame = getViewerSupport().getViewerContext().getFrame();
                String errorMessage = MessageText.toString(ex);
                LogFile.println(errorMessage, 2);
                if(frame!=null)
                    MessageBox.showError(frame, errorMessage);
            }
            catch(Exception ex)
            {
                SCSettings.setCursorBusy(false, getViewerSupport().getViewerContext().getFrame());
                Frame frame = getViewerSupport().getViewerContext().getFrame();
                String errorMessage = MessageText.toString(ex);
                LogFile.println(errorMessage, 2);
                if(frame!=null)
                    MessageBox.showError(frame, errorMessage);
            }
        }while(showLogonDialog(_connInfo));
        // Reached only after showLogonDialog returns false following a failed attempt.
        return false;
    }

    public void Shutdown()
    {
    }

    public void Configure()
    {
    }


    /**
     * Leaves the given array unchanged.
     */
    public void GetProviderGUID(int dataCuidArray[])
    {
    }

    public void Startup()
    {
    }

    /**
     * No help menu is supplied.
     */
    public sctBaseMenu GetHelpMenu()
    {
        return null;
    }

    /**
     * Mode 0 hands off to TopVSO.disconnectAll with no dialog, mode 1 lets the user pick
     * connections to close, and any other mode does nothing. The profile argument is not read.
     */
    public void Disconnect(sctBaseConnProfile pProfile, int mode)
    {
        if (mode == 0)
        {
            ((TopVSO)_thisVSO).disconnectAll();
        }
        else if (mode == 1)
        {
            DisconnectDialog disconnectDlg = new DisconnectDialog(getViewerSupport().getViewerContext().getFrame());
            // The dialog rows come from the registered connections, so connections not opened
            // through doConnect aren't offered.
            disconnectDlg.init(_registeredConns.elements());
            
            // If the dialog is not confirmed, nothing is closed and no refresh is sent.
            if (disconnectDlg.okClicked())
            {
                int selectedRows[];
                selectedRows = disconnectDlg.getSelectedRows();

                for (int loop = 0; loop < selectedRows.length; loop++)
                {
                    // Column 0 of a row is matched against getDatabaseNameWithUser and column 1
                    // against getServerNameWithHost, so the dialog must show exactly those
                    // strings.
                    Vector rowData = disconnectDlg.getSelectedRowData(selectedRows[loop]);
                    String dbName = (String)rowData.elementAt(0);
                    String serverName = (String)rowData.elementAt(1);

                    // Find the connection matching the selected database and server.
                    for(Enumeration e = _registeredConns.elements() ; e.hasMoreElements() ;)
                    {
                        // Linear search; the first connection matching both names is taken.
                        ASConnection conn = (ASConnection)e.nextElement();
                        String connName = conn.getDatabaseNameWithUser();
                        String connServer = conn.getServerNameWithHost();

                        if (connName.equals(dbName) && connServer.equals(serverName))
                        {
                            try
                            {
                                // Closing comes first. If close throws, the connection stays
                                // registered and in TopVSO, and only the error is shown.
                                conn.close();  
                                unregisterConnection(conn);
                                ((TopVSO)_thisVSO).removeConnection(conn);
                            }
                            catch (Exception ex)
                            {
                                Frame frame = getViewerSupport().getViewerContext().getFrame();
                                String errorMessage = MessageText.toString(ex);
                                LogFile.println(errorMessage, 2);
                                if(frame!=null)
                                    MessageBox.showError(frame, errorMessage);
                            }
                            // Stops right after a match, even a failed one, so the enumeration
                            // does not go on over a list that removeElement may have just changed.
                            break;
                        }
                    }
                }
                // Sends one refresh, notification 0 only, after all selected rows are handled, and
                // shows the error if the container list is empty.
                try
                {
                    sctBaseContainer topItem = (sctBaseContainer)getTopLevelContainerList().elementAt(0);
                    // Refresh the top level container.
                    topItem.OnNotify(0, topItem);
                }
                catch (Exception ex)
                {
                    Frame frame = getViewerSupport().getViewerContext().getFrame();
                    String errorMessage = MessageText.toString(ex);
                    LogFile.println(errorMessage, 2);
                    if(frame!=null)
                        MessageBox.showError(frame, errorMessage);
                }
            }
        }
    }

    // Registers the extension classes of this provider.
    public void addExtensionRegisters()
    {
        // Passes this provider's extension list to the base class overload.
        addExtensionRegisters(ExtensionInfo.Extensibles);
    }

    /**
     * Tells the viewer the connection's name, passing null as the first argument, then adds the
     * connection locally. Duplicates are not checked, so registering twice adds it twice.
     */
    public void registerConnection(ASConnection conn)
    {
        getViewerSupport().registerConnection(null, conn.getConnectionName());
        _registeredConns.addElement(conn);
    }
    
    public void unregisterConnection(ASConnection conn)
    {
        // removeElement drops only the first equal entry, and an absent connection leaves the list
        // unchanged.
        _registeredConns.removeElement(conn);
    }

    /**
     * Always true, so the viewer uses the profile-based EditConnection and RestoreConnection
     * paths.
     */
    public boolean supportsConnProfiles()
    {
        return true;
    }

    /**
     * Shows the logon dialog on the given details. Returns true when init accepts them, after
     * saving a blanked-credential copy as the last connection info. Returns false when init
     * refuses or throws; an exception is logged and shown before returning false.
     */
    public boolean showLogonDialog(ASConnectionInfo connInfo)
    {
        try
        {
            LogOnDialog dlg = new LogOnDialog(getViewerSupport().getViewerContext().getFrame(), true, this);
            if (dlg.init(connInfo))
            {
                // The user id and password are emptied on tempInfo before saving, so "DefServer"
                // never holds credentials.
                ASConnectionInfo tempInfo = new ASConnectionInfo(connInfo);
                tempInfo.userId = "";
                tempInfo.password = "";
                saveLastConnectionInfo(tempInfo);
            }
            else
                return false;
        }
        catch (Exception ex)
        {
            Frame frame = getViewerSupport().getViewerContext().getFrame();
            String errorMessage = MessageText.toString(ex);
            LogFile.println(errorMessage, 2);
            if(frame!=null)
                MessageBox.showError(frame, errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Starts from reset defaults and unpacks the saved string over them. If "DefServer" is
     * missing, the reset defaults are returned.
     */
    public ASConnectionInfo getLastConnectionInfo()
    {
        // get the last successful info from provider profile
        ASConnectionInfo connInfo = new ASConnectionInfo();
        
        String prevUserConnStr = _providerProfile.readString("DefServer");
        connInfo.reset();
        if(prevUserConnStr!=null)
            connInfo.unpack(prevUserConnStr);
            
        return connInfo;
    }    

    public void saveLastConnectionInfo(ASConnectionInfo connInfo)
    {
        // Written with plain writeString, not encrypted, which is why the credentials are blanked
        // before this is called.
        _providerProfile.writeString("DefServer", connInfo.pack());
    }

    /**
     * The profile value is read with readEncryptedString, and a missing "ConnStr" entry is passed
     * to unpack as an empty string rather than null.
     */
    public void getInfoFromProfile(ASConnectionInfo connInfo, IScjProfile pProfile)
    {
        String sUserStr = pProfile.readEncryptedString("ConnStr");
        connInfo.unpack(sUserStr!=null? sUserStr : "");
    }

    /**
     * Reads the location under ProviderProperties.LocationLabel from the provider profile and
     * returns an empty string instead of null when it is not set.
     */
    public String getASANYLocation()
    {
        String sLocation = _providerProfile.readString(ProviderProperties.LocationLabel);
        if(sLocation==null)
            return "";
        return sLocation;
    }
}
