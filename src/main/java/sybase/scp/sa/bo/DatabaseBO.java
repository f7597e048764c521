/*
 * Represents one database as a node in a browser tree. Its icon and label depend on whether the
 * underlying connection is open. Its context menu depends on the connection state and the database
 * version, and OnCommand sends each menu command to connect, disconnect or a dialog or wizard.
 * Open turns the folders the database object enumerates into child container nodes, and Close
 * empties them again. The node registers itself as a listener on its own object, so
 * onNotifySOEvent refreshes it when that object reports changes.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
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
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ASConnectionInfo;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ServerVSO;
import sybase.scp.sa.so.UserVSO;

public class DatabaseBO extends sctBaseContainer implements SOEventListener
{
    /**
     * Built once at class load from message text keys; the connected set and the unconnected set
     * each use one image for all three sizes.
     */
    private static String _imagePath = new String(MessageText.getString( "IMG_PATH").toString());

    private static String _largeIcon = new String(DatabaseBO._imagePath + MessageText.getString( "IMG_DATABASE"));
    private static String _smallIcon = new String(DatabaseBO._imagePath + MessageText.getString( "IMG_DATABASE"));
    private static String _selectedIcon = new String(DatabaseBO._imagePath + MessageText.getString( "IMG_DATABASE"));

    /**
     * Used by GetImageName whenever there is no connection or it is not open.
     */
    private static String _largeIconUCD = new String(DatabaseBO._imagePath + MessageText.getString( "IMG_UNCONNECTED_DATABASE"));
    private static String _smallIconUCD = new String(DatabaseBO._imagePath + MessageText.getString( "IMG_UNCONNECTED_DATABASE"));
    private static String _selectedIconUCD = new String(DatabaseBO._imagePath + MessageText.getString( "IMG_UNCONNECTED_DATABASE"));

    /**
     * These ids share one switch in OnCommand with the framework ids 1101, 1113 and 2000. Because
     * they are constant variables used as case labels, a clash with those ids would fail to
     * compile.
     */
    private final int CMD_SET_OPTIONS = 3001;
    private final int CMD_UPGRADE = 3002;
    private final int CMD_BACKUP = 3003;
    private final int CMD_FILTER_OBJECTS = 3004;
    private final int CMD_INSTALL_JAVA = 3005;
    private final int CMD_INSTALL_JCONNECT = 3006;

    public DatabaseBO(sctBaseProvider sbProvider, sctBaseContainer sbParentContainer, VSOBase soObject)
    {
        super(sbProvider, sbParentContainer, soObject);

        // _thisVSO is used right after super, so the base constructor must already have assigned
        // it. Registering here is what routes the object's events to onNotifySOEvent.
        _thisVSO.addSOEventListener(this);
        InitializeHeadingInfo();
        setContextMenuExtRegister(ExtensionInfo.DatabaseMR);
        setContainerExtRegister(ExtensionInfo.DatabaseCR);
    }

    public String getName()
    {
        return _thisVSO.getName();
    }

	// If the database is not connected then do not display the user name.
	public String getDisplayName()
	{
			// A null connection and a closed one are treated alike and fall through to the
			// object's own display name.
			ASConnection conn = (ASConnection) _thisVSO.getConnection();
			if (conn != null && conn.isConnectionOpen())
		{
				return conn.getDatabaseNameWithUser();
		}
		else
				return _thisVSO.getDisplayName();
		}

     public void GetImageName(String[] largeImageName, String[] smallImageName, String[] selectedImageName)
     {
        //get the connection info from _thisVSO
        ASConnection conn = (ASConnection) _thisVSO.getConnection();
        // Only slot 0 of each array is written, so every caller must pass arrays with at least one
        // element.
        if( conn != null && conn.isConnectionOpen())
        {
            largeImageName[0] = DatabaseBO._largeIcon;
            smallImageName[0] = DatabaseBO._smallIcon;
            selectedImageName[0] = DatabaseBO._selectedIcon;
        }
        else
        {
            largeImageName[0] = DatabaseBO._largeIconUCD;
            smallImageName[0] = DatabaseBO._smallIconUCD;
            selectedImageName[0] = DatabaseBO._selectedIconUCD;
        }
     }

    public void GetAttributes(int[] attribute)
    {
        // Writes the fixed value 2 into slot 0; the array must have at least one element.
        attribute[0] = 2;
    }

    public void GetDisplayName(int displayNameType, String[] displayName, int maxChars)
    {
        // Only type 0 is filled in; any other type leaves displayName[0] as the caller passed it.
        switch(displayNameType)
        {
            case 0:
                displayName[0] = new String(getDisplayName());
        }
    }

	public int getViewerToolBarButtonLayout()
	{
		return 65536;
	}

    public boolean isOkToCut()
    {
        // Both cut and copy are refused, so a database node can never be moved or duplicated
        // through the clipboard.
        return false;
    }

    public boolean isOkToCopy()
    {
        return false;
    }

     //Here you can get the container's context menu information
     public sctBaseMenu GetContextMenu()
     {
        sctBaseMenuItem menuItem;
        // The flag has two meanings in turn: first whether the database is disconnected, then
        // whether any item follows the last separator.
        boolean disconnect_flag = true;
        // A new menu is built on every call and replaces the stored _contextMenu, so the items
        // always reflect the current connection state and version.
        _contextMenu = new sctBaseMenu(3003);

        // Is the database disconnected?
        try
        {
			// If the check throws, the flag stays true and the menu offers Connect.
			disconnect_flag = !((DatabaseVSO) _thisVSO).isConnected();
		}
		catch (Exception e) {}

		// When disconnected, the menu is Connect, one separator, then Properties. The flag stays
		// true, so no second separator is added.
		if (disconnect_flag)
        {
            menuItem = new sctBaseMenuItem(2000, MessageText.getString("CONTEXT_MENU_CONNECT_HINT"), MessageText.getString("CONTEXT_MENU_CONNECT_TEXT"));
            _contextMenu.addMenuItem(menuItem);
            _contextMenu.addMenuItem(new sctBaseMenuSeparator());
        }
        else
        {
            menuItem = new sctBaseMenuItem(CMD_FILTER_OBJECTS, MessageText.getString("CONTEXT_MENU_FILTER_OBJECTS_HINT"), MessageText.getString("CONTEXT_MENU_FILTER_OBJECTS_TEXT"));
            _contextMenu.addMenuItem(menuItem);

            menuItem = new sctBaseMenuItem(CMD_SET_OPTIONS, MessageText.getString("CONTEXT_MENU_SET_OP_HINT"), MessageText.getString("CONTEXT_MENU_SET_OP_TEXT"));
            _contextMenu.addMenuItem(menuItem);
            _contextMenu.addMenuItem(new sctBaseMenuSeparator());

            menuItem = new sctBaseMenuItem(1113, MessageText.getString("CONTEXT_MENU_DISCONNECT_HINT"), MessageText.getString("CONTEXT_MENU_DISCONNECT_TEXT"));
            _contextMenu.addMenuItem(menuItem);
            _contextMenu.addMenuItem(new sctBaseMenuSeparator());

            // no further separator unless one of the items below gets added
            disconnect_flag = true;
            try
            {
                // Worked cases: version 7 gives Backup plus the Java and jConnect items; version 5
                // or 6 gives only the Java and jConnect items; version 4 gives Upgrade alone, with
                // no Backup.
                if (((DatabaseVSO) _thisVSO).getVersion() >= 7)
                {
                    menuItem = new sctBaseMenuItem(CMD_BACKUP, MessageText.getString("CONTEXT_MENU_BACKUP_HINT"), MessageText.getString("CONTEXT_MENU_BACKUP_TEXT"));
                    _contextMenu.addMenuItem(menuItem);
                    disconnect_flag = false;
                }

                if (((DatabaseVSO) _thisVSO).getVersion() < 5)
                {
                    menuItem = new sctBaseMenuItem(CMD_UPGRADE, MessageText.getString("CONTEXT_MENU_UPGRADE_HINT"), MessageText.getString("CONTEXT_MENU_UPGRADE_TEXT"));
                    _contextMenu.addMenuItem(menuItem);
                    disconnect_flag = false;
                }
                else
                {
                    // The Java item appears only when Java is not yet installed, and it does not
                    // clear the flag on its own. The jConnect item that always follows in this
                    // branch clears it.
                    if( ! ((DatabaseVSO) _thisVSO).isJavaInstalled() )
                    {
                        menuItem = new sctBaseMenuItem(CMD_INSTALL_JAVA, MessageText.getString("CONTEXT_MENU_INST_JAVA_HINT"), MessageText.getString("CONTEXT_MENU_INST_JAVA_TEXT"));
                        _contextMenu.addMenuItem(menuItem);
                    }

                    // Both labels map to the same command id; only the wording changes to
                    // reinstall when jConnect is already present.
                    if( ((DatabaseVSO)_thisVSO).isjConnectInstalled() )
                        menuItem = new sctBaseMenuItem(CMD_INSTALL_JCONNECT, MessageText.getString("CONTEXT_MENU_REINST_JCONNECT_HINT"), MessageText.getString("CONTEXT_MENU_REINST_JCONNECT_TEXT"));
                    else
                        menuItem = new sctBaseMenuItem(CMD_INSTALL_JCONNECT, MessageText.getString("CONTEXT_MENU_INST_JCONNECT_HINT"), MessageText.getString("CONTEXT_MENU_INST_JCONNECT_TEXT"));
                    _contextMenu.addMenuItem(menuItem);
                    disconnect_flag = false;
                }
            }
            catch (Exception e) {}
        }

        // The separator is added only when an item followed the Disconnect separator, which
        // prevents two separators in a row before Properties.
        if (!disconnect_flag)
        {
            _contextMenu.addMenuItem(new sctBaseMenuSeparator());
        }
        // Properties is added in every state, always as the last item.
        menuItem = new sctBaseMenuItem
            (1101, MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT"), MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        _contextMenu.addMenuItem(menuItem);

        return _contextMenu;
     }

    public void InitializeHeadingInfo()
    {
        // A single heading column is added for the folder list.
        addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_FOLDERS_TEXT")));
    }

    public void OnCommand(int commandId, sctBaseContainer superParentContainer)
    {
        ASAProvider provider;
        switch(commandId)
        {
            case 1101: // properties
            {
                String dbType = MessageText.getString("MSG_DB_TYPE");
                // The dialog title is formatted from the properties template, the database type
                // text and the current display name, so it includes the user when connected.
                MessageText title = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), dbType, getDisplayName());
                new DatabaseProperties(getViewerFrame(), false, this).init(title.toString(), dbType);
                break;
            }
            case 1113: // disconnect
            {
                try
                {
                    // The order is: unregister from the provider, remove from the parent server's
                    // list, then disconnect the object. The parent must be a ServerBO, or the cast
                    // throws and is reported by the catch below.
                    ASConnection disconnConn = (ASConnection) _thisVSO.getConnection();
                    ((ASAProvider) getProvider()).unregisterConnection(disconnConn);
                    ServerBO serverBO = (ServerBO) getParentContainer();
                    ServerVSO serverVSO = (ServerVSO) serverBO.getVSO();
                    serverVSO.removeConnection(disconnConn);
                    ((DatabaseVSO)_thisVSO).disconnect();

                    // refresh the server when it has no open connection left
                    if (serverVSO.getFirstOpenConnection() == null)
                    {
                        // The server's own parent is told to refresh the whole server node,
                        // because its last open connection has gone.
                        serverBO.getParentContainer().OnNotify(0, serverBO);
                    }
                    else
                    {
                        // Other connections remain open, so only this database node is refreshed
                        // through its parent.
                        getParentContainer().OnNotify(0, this);
                    }
                }
                catch (Exception e)
                {
                    // Failures are logged at level 2 and shown in a dialog only when a viewer
                    // frame exists.
                    Frame frame = getViewerFrame();
                    String msgString = MessageText.toString (e);
                    LogFile.println (msgString, 2);
                    if( frame != null )
                    {
                        MessageBox.showError (frame, msgString);
                    }
                }
                break;
            }
            case 2000: // connect
                provider = (ASAProvider) getProvider();
                ASConnectionInfo connectionInfo = new ASConnectionInfo();
                DatabaseBO dbBO = this;

                //the default connection and database that will be shown in the "Connect" dialog
                // it will first try to get the connection info from this database VSO
                ASConnection conn = (ASConnection) _thisVSO.getConnection();
                // Without a connection of its own, the dialog is prefilled from the parent
                // server's first open connection. If there is none, conn stays null.
                if(conn == null)
                {
                    ServerVSO serverVSO = (ServerVSO) getParentContainer().getVSO();
                    conn = serverVSO.getFirstOpenConnection();
                }

                connectionInfo.databaseName = getDisplayName();

                // With no connection, or one going through the ODBC bridge, jConnect is off and
                // the machine, port and server fields are not prefilled.
                if(   conn == null
					|| conn.isOdbcJdbcBridge()
				)
				{
					connectionInfo.usejConnect = false;
				}
				else
				{
					connectionInfo.usejConnect = true;
					connectionInfo.machine = conn.getJDBCMachineName();
					connectionInfo.portNumber = conn.getJDBCPortNum();
					connectionInfo.serverName = conn.getJDBCServerName();
				}

                // The logon dialog is shown again after each failed attempt so the user can
                // correct the details. Cancelling ends the loop with nothing changed, and a
                // successful connect breaks out.
                while(provider.showLogonDialog(connectionInfo) == true)
                {
                    try
                    {
                        conn = provider.doConnect(connectionInfo);
                        ServerVSO serverVSO = (ServerVSO) getParentContainer().getVSO();
                        // The new connection is added to the server and set on this object before
                        // the notifications, so the refreshed node sees an open connection.
                        serverVSO.addConnection(conn);

                        ((DatabaseVSO)_thisVSO).setConnection(conn);

                        // now refresh the content.
                        getParentContainer().OnNotify(0, dbBO);
                        OnNotify(6, dbBO);

                        break;
                    }
                    catch (Exception e)
                    {
											// The busy cursor is cleared before the error is shown
											// and the dialog reappears.
											SCSettings.setCursorBusy( false, getViewerFrame() );
                        Frame frame;
                        String msgString;

                        frame = getViewerFrame();
                        msgString = MessageText.toString (e);
                        LogFile.println (msgString, 2);
                        if( frame != null )
                        {
                            MessageBox.showError (frame, msgString);
                        }
                    }
                }
                break;
            case CMD_BACKUP:
                new BackupWizard(getViewerFrame(), false, this).init(MessageText.getString( "MSG_BACKUP_WIZ_TITLE"));
                break;
            case CMD_SET_OPTIONS:
                // Edit the options for user 'PUBLIC'.
                try
                {
                    // The options shown are those of the user item named "PUBLIC" in the
                    // database's users container. Any failure in the lookup or the dialog is
                    // logged and reported.
                    UserVSO publicUser = (UserVSO) ((VSOBaseContainer) ((DatabaseVSO) _thisVSO).getUsers()).getItem( "PUBLIC" );
                    new UserOptionsDialog( getViewerFrame() ).init( publicUser );
                }
                catch(Exception ie)
                {
                    Frame frameSetOpt = getViewerFrame();
                    String msgStringSetOpt = MessageText.toString( ie );
                    LogFile.println( msgStringSetOpt, 2 );
                    if( frameSetOpt != null )
                    {
                        MessageBox.showError( frameSetOpt, msgStringSetOpt );
                    }
                }

                break;
         case CMD_UPGRADE:
            ASConnection prevConn = (ASConnection) _thisVSO.getConnection();
            // The wizard receives the current connection of this object as it is now.
            new UpgradeWizard(getViewerFrame(), false, this, prevConn).init(MessageText.getString( "MSG_UPGRADE_WIZ_TITLE"));
            break;
         case CMD_FILTER_OBJECTS:
            try
            {
                // The window is disposed as soon as init returns, and only then is okClicked read,
                // so the user's choice must be recorded by the time init returns.
                FilterObjectsDialog dialog = new FilterObjectsDialog(getViewerFrame());
                dialog.init((DatabaseVSO)_thisVSO);
                ((Window) dialog.getGO()).dispose();
                if( dialog.okClicked() == true )
                {
                    // An unopened node is left alone; the new filter takes effect the next time it
                    // is opened.
                    if( isOpened())
                    {
                        // Close the database and reopen it to show all the folders.
                        Close();
                        // Open returns early when the node already has children, so the Close
                        // above must empty it first, or the folders would not be rebuilt.
                        Open(1);
                        // Now refresh the UI.
                        OnNotify(0, (sctBaseContainer)this);
                    }
                }
            }
            catch(Exception ie)
            {
                Frame frameSetOpt;
                String msgStringSetOpt;

                frameSetOpt = getViewerFrame();
                msgStringSetOpt = MessageText.toString (ie);
                LogFile.println (msgStringSetOpt, 2);
                if( frameSetOpt != null )
                {
                    MessageBox.showError (frameSetOpt, msgStringSetOpt);
                }
            }
            break;

         case CMD_INSTALL_JAVA:
         case CMD_INSTALL_JCONNECT:
            try
            {
                // The boolean tells the shared wizard which install was chosen: true for jConnect,
                // false for Java.
                new JavaInstallWizard(
                        getViewerFrame(),
						(DatabaseVSO)_thisVSO
						).init(commandId == CMD_INSTALL_JCONNECT);
            }
            catch(Exception ie)
            {
                Frame frameSetOpt;
                String msgStringSetOpt;

                frameSetOpt = getViewerFrame();
                msgStringSetOpt = MessageText.toString (ie);
                LogFile.println (msgStringSetOpt, 2);
                if( frameSetOpt != null )
                {
                    MessageBox.showError (frameSetOpt, msgStringSetOpt);
                }
            }
            break;
        }
    }

    public void Open(int skipEmptyContainer)
    {
        VSOBase folder;
        TablesCtrBO tBO = null;

        ASConnection conn = (ASConnection) _thisVSO.getConnection();
        // Without an open connection the node is not marked opened and gains no children.
        if (conn == null || !conn.isConnectionOpen() )
        {
                return;
        }
        // Returning early when children exist stops repeated opens from adding the folders twice.
        if(getNumItems() > 0)
            return;

        try
        {
            // The folders are enumerated first, and the node is then cleared before the child
            // nodes are added.
            Enumeration folders = ((DatabaseVSO)_thisVSO).open(0);

            Close();
            while (folders.hasMoreElements())
            {
                folder = (VSOBase) folders.nextElement();
                // Folders are matched by their type name. The tables node is kept in tBO so a
                // later remote servers folder can be given it; if that folder comes first, it
                // receives null.
                if(  folder.getType().equals("sybase.scp.sa.so.TablesCtrVSO"))
                {
                    tBO = new TablesCtrBO(getProvider(), this, folder);
                    super.AddItem(tBO);
                }
                else
                if( folder.getType().equals( "sybase.scp.sa.so.JoinedTablesCtrVSO" ) )
                {
                    JoinedTablesCtrBO jtBO = new JoinedTablesCtrBO(getProvider(), this, folder );
                    super.AddItem(jtBO);
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.ViewsCtrVSO"))
                {
                    ViewsCtrBO vBO = new ViewsCtrBO(getProvider(),this, folder);
                    super.AddItem(vBO);
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.ProceduresCtrVSO" ))
                {
                    ProceduresCtrBO prBO = new ProceduresCtrBO(getProvider(), this, folder);
                    super.AddItem( prBO);
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.JavaObjectsCtrVSO" ))
                {
                    JavaObjectsCtrBO joBO = new JavaObjectsCtrBO(getProvider(), this, folder);
                    super.AddItem( joBO);
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.UserDatatypesCtrVSO" ))
                {
                    UserDatatypesCtrBO udtBO = new UserDatatypesCtrBO(getProvider(), this, folder);
                    super.AddItem( udtBO);
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.SQLRemoteCtrVSO" ))
                {
                    SQLRemoteCtrBO srBO = new SQLRemoteCtrBO(getProvider(), this, folder);
                    super.AddItem( srBO);
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.DBSpacesCtrVSO" ))
                {
                    DBSpacesCtrBO dbsBO = new DBSpacesCtrBO(getProvider(), this, folder);
                    super.AddItem( dbsBO);
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.UsersCtrVSO" ))
                {
                    UsersCtrBO uBO = new UsersCtrBO(getProvider(), this, folder);
                    super.AddItem( uBO);
                }
                else
				if(folder.getType().equals( "sybase.scp.sa.so.ConnectedUsersCtrVSO" ))
				{
					ConnectedUsersCtrBO cuBO = new ConnectedUsersCtrBO(getProvider(), this, folder);
					super.AddItem( cuBO);
				}
                else
                if(folder.getType().equals( "sybase.scp.sa.so.RemoteServersCtrVSO" ))
                {
                    // Remote servers are shown only when both the database and the engine are at
                    // version 6 or later. For example, database 6 with engine 5 skips the folder
                    // without any error.
                    if (conn.getDatabaseVersion() >= 6
						&& conn.getEngineVersion() >= 6)
					{
						RemoteServersCtrBO rsBO = new RemoteServersCtrBO(getProvider(), this, folder, tBO);
						super.AddItem( rsBO);
					}
                }
                else
                if(folder.getType().equals( "sybase.scp.sa.so.IntegratedLoginsCtrVSO" ))
                {
                    // Integrated logins need Windows, version 4 or later for both database and
                    // engine, and a DBA connection.
                    if (Utils.OS_WINDOWS
						&& conn.getDatabaseVersion() >= 4
						&& conn.getEngineVersion() >= 4
						&& conn.isConnectionDBA())
					{
						IntegratedLoginsCtrBO ilBO = new IntegratedLoginsCtrBO(getProvider(), this, folder);
						super.AddItem( ilBO);
					}
                }
                else
                {
                    //we have not handled this VSO
                    throw new SCInternalException();
                }
            }
        }
        catch(Exception e)
        {
            // An unknown folder type throws here. That stops the loop, so folders already added
            // stay and any later ones are missing. The error is logged and shown.
            Frame frame;
            String msgString;

            frame = getViewerFrame();
            msgString = MessageText.toString (e);
            LogFile.println (msgString, 2);
            if( frame != null )
            {
                MessageBox.showError (frame, msgString);
            }
        }
        // Reached after the try block whether or not it failed, so the node counts as opened even
        // when some folders were not added.
        setOpened(true);
     }

    public void onNotifySOEvent(SOEvent event)
    {
        // Event 4 empties and refreshes the node, but only if it was opened; an unopened node has
        // no children to rebuild. Ids other than 4 and 2 are ignored.
        if(event.getEventID() == 4)
        {
            // close this BO and refresh it
            try
            {
                if(isOpened())
                {
                    super.Close();
                    // Notification 6 is sent before notification 0, the same order the connect
                    // command uses after a successful connect.
                    OnNotify(6, this);

					OnNotify(0, this);
                }
            }
            catch(Exception e)
            {
                Frame frame;
                String msgString;
                frame = getViewerFrame();
                msgString = MessageText.toString (e);
                LogFile.println (msgString, 2);
                if( frame != null )
                {
                MessageBox.showError (frame, msgString);
                }
            }
        }
        else
             if(event.getEventID() == 2 )
            {
                try
                {
                    // Event 2 is passed on unchanged as notification 2 for this node, and errors
                    // are reported the same way as elsewhere.
                    OnNotify(2, this );
                }
                catch(Exception e)
                {
                    Frame frame;
                    String msgString;
                    frame = getViewerFrame();
                    msgString = MessageText.toString (e);
                    LogFile.println (msgString, 2);
                    if( frame != null )
                    {
                    MessageBox.showError (frame, msgString);
                    }
                }
            }
    }
}
