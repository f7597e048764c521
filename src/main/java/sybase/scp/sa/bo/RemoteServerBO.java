/*
 * Presents one remote server as an item in the provider's tree, backed by a RemoteServerVSO that
 * the constructor also subscribes to for events. The item supplies its icons, three display
 * columns (name, connectivity, server class) and a context menu that is built once and cached.
 * OnCommand maps the menu ids to a delete path, the properties dialog, an add-external-login
 * dialog, and the proxy-table and remote-procedure wizards. Deleting first removes each proxy
 * table of the owning database whose remote location names this server, then the server itself.
 * Object events from the VSO become refresh notifications for this item or its parent container,
 * and failures caught in these handlers are logged at level 2 and shown in an error box when a
 * viewer frame exists.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.util.Enumeration;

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
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.so.TableVSO;

public class RemoteServerBO extends sctBaseItem
    implements SOEventListener
{
    /**
     * Icon paths are built once, when the class loads, from message strings. The large and small
     * icons use the same image key, and the selected icon repeats the small one.
     */
    private static String _imagePath =
        new String(MessageText.getString("IMG_PATH"));
    private static String _largeIcon  =
        new String(_imagePath +
                   MessageText.getString("IMG_REMOTE_SERVER"));
    private static String _smallIcon  =
        new String(_imagePath +
                   MessageText.getString("IMG_REMOTE_SERVER"));
    private static String _selectedIcon = 
        new String(_smallIcon);

    /**
     * Typed view of _thisVSO, assigned at the end of the constructor; GetDisplayName reads
     * connectivity and server class through it.
     */
    private RemoteServerVSO _remoteServerVSO;

    /**
     * Ids for the three add items of the context menu. OnCommand switches on them alongside the
     * literal ids 1100, 1101 and 1102, which are used for properties and delete.
     */
    private final int CMD_ADD_EXTERNAL_LOGIN = 3001;
    private final int CMD_ADD_PROXY_TABLE = 3002;
    private final int CMD_ADD_REMOTE_PROC = 3003;

    //**********************************************************************  
    // RemoteServerBO ()
    //**********************************************************************  

    public RemoteServerBO (sctBaseProvider prover,
			   sctBaseContainer parent,
			   VSOBase          so)
    {
        super (prover, parent, so);

        // Subscribing makes the VSO deliver its events to onNotifySOEvent below.
        _thisVSO.addSOEventListener (this);

        setContextMenuExtRegister(ExtensionInfo.RemoteServerMR);
	// A VSO of any other type fails this cast with a ClassCastException, so the item is never
	// built around one.
	_remoteServerVSO = (RemoteServerVSO) _thisVSO;
    }

    //**********************************************************************  
    // getName ()
    //**********************************************************************  

    public String getName ()
    {
        return _thisVSO.getName ();
    }

    //**********************************************************************  
    // getDisplayName ()
    //**********************************************************************  

    public String getDisplayName ()
    {
        return _thisVSO.getDisplayName ();
    }

    //**********************************************************************  
    // GetImageName ()
    //**********************************************************************  

    public void GetImageName (String[] largeIcon, 
			      String[] smallIcon,
			      String[] selectedIcon)
    {
        // Each argument is an out-parameter and only slot 0 is written, so callers must pass
        // arrays of length one or more.
        largeIcon[0]    = _largeIcon;

        smallIcon[0]    = _smallIcon;

        selectedIcon[0] = _selectedIcon;
    }

    //**********************************************************************  
    // GetAttributes ()
    //**********************************************************************  

    public void GetAttributes (int[] attributes)
    {
        // No attribute flags are set for this item: slot 0 of the caller's array is cleared to 0.
        attributes[0] = 0;
    }

    //**********************************************************************
    // GetDisplayName ()
    //**********************************************************************

    public void GetDisplayName (int displayIndex, 
				String[] displayName, 
				int monitored)
    {
        try {
            // Column 0 shows the display name, column 1 the connectivity and column 2 the server
            // class; any other index leaves displayName[0] as the caller set it.
            switch (displayIndex){

            case 0:
                displayName[0] = getDisplayName();
                break;

            case 1:
		displayName[0] = _remoteServerVSO.getConnectivity(false);
                break;

            case 2:
		displayName[0] = _remoteServerVSO.getServerClassName(false);
                break;

	    default:
	    }
        }
        catch (Exception e) {
            
            // A failed lookup leaves the column value unchanged. The error is logged at level 2,
            // and a message box appears only if a viewer frame is available.
            Frame owner = getViewerFrame ();
            String mesg = MessageText.toString(e);
            LogFile.println(mesg, 2);
            if (owner != null) {
                MessageBox.showError (owner, mesg);
            }
        }
    }

    //**********************************************************************
    // GetContextMenu ()
    //**********************************************************************

    public sctBaseMenu GetContextMenu ()
    {
        // cache the menu

        if (_contextMenu != null)
        {
            // The menu is built on the first call only; later calls return the same menu object,
            // so its items do not change afterwards.
            return _contextMenu;
        }
        
        // create the menu

        _contextMenu = 
            new sctBaseMenu(CMD_ADD_REMOTE_PROC);

        // add the "Add External Login" item

        int id = CMD_ADD_EXTERNAL_LOGIN;
        String text = 
            MessageText.getString("CONTEXT_MENU_ADD_EXTERNAL_LOGIN_TEXT");
        String hint =
            MessageText.getString("CONTEXT_MENU_ADD_EXTERNAL_LOGIN_HINT");

        // sctBaseMenuItem takes the hint before the text.
        sctBaseMenuItem item = new sctBaseMenuItem(id, hint, text);
        _contextMenu.addMenuItem(item);

        // add the "Add Proxy Table" item

        id = CMD_ADD_PROXY_TABLE;
        text = 
            MessageText.getString("CONTEXT_MENU_ADD_PROXY_TABLE_TEXT");
        hint =
            MessageText.getString("CONTEXT_MENU_ADD_PROXY_TABLE_HINT");

        item = new sctBaseMenuItem(id, hint, text);
        _contextMenu.addMenuItem(item);

        // add the "Add Remote Procedure" item

        id = CMD_ADD_REMOTE_PROC;
        text = 
            MessageText.getString("CONTEXT_MENU_ADD_REMOTE_PROC_TEXT");
        hint =
            MessageText.getString("CONTEXT_MENU_ADD_REMOTE_PROC_HINT");

        item = new sctBaseMenuItem(id, hint, text);
        _contextMenu.addMenuItem(item);

        // add a separator
        
        _contextMenu.addMenuItem(new sctBaseMenuSeparator());

        // add the "Delete" item

        id = 1102;
        // The delete item uses id 1102, the case that OnCommand treats as delete, and it sits
        // between two separators.
        text = 
            MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
        hint =
            MessageText.getString("CONTEXT_MENU_DELETE_HINT");

        item = new sctBaseMenuItem(id, hint, text);
        _contextMenu.addMenuItem(item);

        // add a separator
        
        _contextMenu.addMenuItem(new sctBaseMenuSeparator());

        // add the "Properties" item

        id = 1101;
        // Properties uses id 1101, one of the two ids that OnCommand sends to the properties
        // dialog.
        text = 
            MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        hint =
            MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");

        item = new sctBaseMenuItem(id, hint, text);
        _contextMenu.addMenuItem(item);

        return _contextMenu;
    }


    //**********************************************************************
    // OnCommand()
    //**********************************************************************

    public void OnCommand(int command, sctBaseContainer viewer)
    {
        // process the command

	int answer = 0;

        switch (command)
        {
        case 1102 : // delete
	    String mesg = 
		MessageText.getString("MSG_DELETE_REMOTE_SERVER_QUESTION");

            answer = MessageBox.showQuestion (getViewerFrame(), mesg);
	    // Only an answer of 2 from the question box goes on to delete; any other answer leaves the
	    // server and its tables in place.
	    if (answer == 2) {
		// The table list is reached through the grandparent VSO, which is cast to DatabaseVSO, and
		// the tables are opened with argument 0.
		try {
		    // drop the proxy tables that point to this server first
		    VSOBaseContainer tables = (VSOBaseContainer) ((DatabaseVSO) _thisVSO.
				     getVSOforParent ().getVSOforParent ()).
				     getTables ();
		    // Tables are removed before the server. If any step throws, the loop stops, tables
		    // already passed to remove() are not restored, and the server itself is not removed.
		    Enumeration eTables = tables.open (0);
		    while (eTables.hasMoreElements ()) {
			TableVSO table = (TableVSO) eTables.nextElement ();
			// Only proxy tables carry a remote location, so ordinary tables are skipped.
			if (!table.isProxyTable ()) {
			    continue;
			}
			String server = getName ();
			String location = table.getRemoteLocation ();
			String serverName = null;
			// The server name is the text before the first ';' or, when there is none, before the
			// first '.'. For example, "srv1;a;b;t" and "srv1.a.b.t" both yield "srv1".
			int second = location.indexOf (";");
			if (second == -1) {
			    serverName = 
				location.substring (0, location.indexOf ("."));
			}
			else {
			    serverName = location.substring (0, second);
			}
			// The match uses case-sensitive String.equals, so a proxy table whose server part
			// differs only in case is kept.
			if (serverName.equals (server)) {
			    ((VSOBase) table).remove ();
			}
		    }
		    ((RemoteServerVSO) _thisVSO).remove ();
		}
		catch (Exception e) {
		    
		    Frame owner = getViewerFrame ();
		    String msg = MessageText.toString(e);
		    LogFile.println(msg, 2);
		    if (owner != null) {
			MessageBox.showError (owner, msg);
		    }
		}
	    }
            break;

        // Ids 1100 and 1101 both open the properties dialog. Its title is composed from the
        // properties-of message, the remote-server type label and the display name.
        case 1100 :
        case 1101 : // properties
            RemoteServerProperties propGO = 
		new RemoteServerProperties(getViewerFrame(), true, this);
            String srvName = new String(getDisplayName());
	    String type = new String(MessageText.getString("MSG_REMOTE_SERVER_TYPE"));
            String title = MessageText.getString("MSG_PROPERTIES_OF");
	    MessageText msgText = new MessageText(title, type, srvName);
            propGO.init (msgText.toString ());
            break;

        case CMD_ADD_EXTERNAL_LOGIN : {
	    RemoteServerVSO serverVSO = (RemoteServerVSO) _thisVSO;
	    // The array has four slots, but only slot 0 (external login name), slot 1 (password) and
	    // slot 2 (local login name) are filled here.
	    String[] inputInfo = new String[4];
	    AddExternalLoginDlg loginGO = 
		new AddExternalLoginDlg(getViewerFrame());
	    loginGO.init(serverVSO);
	    
	    // Nothing is added unless the user confirmed, and the VSO is deployed right after
	    // addExternalLogin. The dialog window is disposed afterwards whether the dialog was
	    // confirmed, cancelled or the add failed.
	    if (loginGO.okClicked()) {
		try {
		    inputInfo[0] = loginGO.getExternalLoginName ();
		    inputInfo[1] = loginGO.getPassword ();
		    inputInfo[2] = loginGO.getLocalLoginName ();
		    serverVSO.addExternalLogin (inputInfo);
		    ((VSOBase) serverVSO).deploy ();
		}
		catch (Exception e) {
		    Frame owner = getViewerFrame ();
		    String msg = MessageText.toString(e);
		    LogFile.println(msg, 2);
		    if (owner != null) {
			MessageBox.showError (owner, msg);
		    }
		}
	    }
	    ((Window)loginGO.getGO ()).dispose ();
	}
	    break;

         case CMD_ADD_PROXY_TABLE :
	    String name = getName ();
	    // The wizard receives the parent container and this server's name.
	    ProxyTableWizard proxyGO = 
		new ProxyTableWizard(getViewerFrame (), true, getParentContainer (), getName ());
	    proxyGO.init ();
	    break;

	case CMD_ADD_REMOTE_PROC :
	    String procTitle = MessageText.getString("MSG_ADD_REMOTE_PROC");
            // Unlike the proxy-table wizard, this one is built with false as its second argument
            // and takes its title through init.
            RemoteProcedureWizard wizard = 
		new RemoteProcedureWizard(getViewerFrame(), 
					  false,
					  getParentContainer(),
					  getName());
            wizard.init (procTitle);
	    break;

        default:
        }
    }

    //**********************************************************************
    // onNotifySOEvent ()
    //**********************************************************************

    public void onNotifySOEvent (SOEvent evt)
    {	    
	// The event is cast to SCEventObject to read its source, so any other event class throws here,
	// outside the try blocks.
	Object soSource = ((SCEventObject)evt).getSource();
	int eventID = evt.getEventID();

	// Event id 2 refreshes this item with OnNotify(2, this). Id 3, and id 1 when the source is a
	// TableVSO, make the parent container call OnNotify(0, this). All other events are ignored.
	if (eventID == 2){
	    try {
		OnNotify(2, this);
	    } catch (Exception e){
                
		Frame owner = getViewerFrame ();
		String mesg = MessageText.toString(e);
		LogFile.println(mesg, 2);
		if (owner != null) {
		    MessageBox.showError (owner, mesg);
		}
            }
	}
	else if (eventID == 3){
	    // The parent container must be an sctBaseItem for this cast to succeed.
	    try {
		((sctBaseItem) getParentContainer()).OnNotify(0, this);
	    } catch (Exception e){
		Frame owner = getViewerFrame ();
		String mesg = MessageText.toString(e);
		LogFile.println(mesg, 2);
		if (owner != null) {
		    MessageBox.showError (owner, mesg);
		}
            }
	}
        else if ((soSource instanceof TableVSO) && (eventID == 1)){
	    try {
		((sctBaseItem) getParentContainer()).OnNotify(0, this);
	    } catch (Exception e){
		Frame owner = getViewerFrame ();
		String mesg = MessageText.toString(e);
		LogFile.println(mesg, 2);
		if (owner != null) {
		    MessageBox.showError (owner, mesg);
		}
            }
	}
    }
}
