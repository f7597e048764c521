/*
 * Tree container node for a server. It labels itself with the host-qualified server name from the
 * first open connection when one exists. It offers a single Properties context command, which
 * opens a ServerProperties dialog. On first Open it turns the server VSO's children into database
 * nodes and statistics-folder nodes, logging and showing any failure in an error box rather than
 * throwing it.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ServerVSO;

/**
 * Container item representing a server.
 */
public class ServerBO 
        extends sctBaseContainer
{
    /**
     * Icon paths are resolved once, when the class loads; the three non-IQ fields all point at the
     * same adaptive server image.
     */
    private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_ADAPTIVE_SERVER"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_ADAPTIVE_SERVER"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_ADAPTIVE_SERVER"));
    
    private static String _largeIconIQ = new String(_imagePath + MessageText.getString("IMG_IQ_SERVER"));
    private static String _smallIconIQ = new String(_imagePath + MessageText.getString("IMG_IQ_SERVER"));
    private static String _selectedIconIQ = new String(_imagePath + MessageText.getString("IMG_IQ_SERVER"));
    
    public ServerBO( sctBaseProvider   provider, 
                     sctBaseContainer parent, 
                     VSOBase            thisVSO ) 
    {
        super( provider, parent, thisVSO );
        
        InitializeHeadingInfo();
        
        setContextMenuExtRegister(ExtensionInfo.ServerMR);         
        setContainerExtRegister(ExtensionInfo.ServerCR);
    }

    /************ Specializations of virtual methods from sctItem ***************/
    public String getName() 
    {
        return this._thisVSO.getName();
    }

    public String getDisplayName() 
    {
        // _thisVSO must be a ServerVSO, or the cast fails.
        ASConnection conn = ((ServerVSO)this._thisVSO).getFirstOpenConnection();
        // With no open connection, the VSO's own display name is used instead of the
        // server-and-host form.
        if (conn == null) {
            return this._thisVSO.getDisplayName();
        }
        return conn.getServerNameWithHost();
    }
    
    /**
     * Only index 0 of each caller array is written.
     */
    public void GetImageName(String[] largeImgName, String[] smallImgName, String[] selImgName)
    {
        largeImgName[0] = _largeIcon;
        smallImgName[0] = _smallIcon;
        selImgName[0] = _selectedIcon;
    }
    
    /**
     * Writes only the first slot of the caller's array.
     */
    public void GetAttributes(int[] attrs)
    {
        // item attributes 
        attrs[0] = 2;   
    }

    public void GetDisplayName(int   colNum, 
                                    String[] disp, 
                                    int   format)
    {
        // Only column 0 gets text; it goes through getDisplayName, so it reflects the connection
        // state at the moment of the call.
        switch (colNum)
        {  
            case 0 :
                disp[0] = new String(getDisplayName());
            break;
            default :
        }
    }

    public sctBaseMenu GetContextMenu()
    {
        // The menu is built once and cached, and later calls return the same object with its
        // single Properties item.
        if (this._contextMenu != null) return this._contextMenu;
        
        this._contextMenu = new sctBaseMenu(3003);
        // add properties menu item
        int    commandID   = 1101;
        String commandText = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        String commandDesc = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
        // Command ID 1101 ties this menu item to the matching case in OnCommand.
        sctBaseMenuItem tempMenuItem = new sctBaseMenuItem(commandID, commandDesc, commandText);
        this._contextMenu.addMenuItem(tempMenuItem);
        
        return this._contextMenu;    
    } 	    	

    public void OnCommand(int id, sctBaseContainer params)
    {   
        Frame frame = null;

        switch (id)
        {
            case 1101:
                frame = getViewerFrame();
                // The title combines the properties format text, the server label and the current
                // display name; the dialog is created with modal set to false.
                MessageText title = new MessageText( MessageText.getString("MSG_PROPERTIES_OF"),
                                                     MessageText.getString("DISP_SERVER_TEXT"),
                                                     this.getDisplayName());
                ServerProperties addDialog = new ServerProperties(frame, false, this);
                addDialog.init(title.toString());
                break;
            // Any other command ID is ignored.
            default:
                break;
        }
    }

    /*********** Implementation of  virtual methods declared in sctBaseContainer ***********/
    public void InitializeHeadingInfo()
    {       
        // Setup heading information
        addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_FOLDERS_TEXT")));
    }

    public void Open(int mode)
    {
        // Returns at once if children already exist, so repeated opens do not duplicate nodes.
        if (getNumItems() > 0) return;
        
        try
        {
            Enumeration children = ((ServerVSO)this._thisVSO).open(0);
            // Close runs only after open(0) has succeeded on the VSO.
            Close();
            
            while(children.hasMoreElements()) 
            {
                VSOBase        child = (VSOBase)children.nextElement();
                sctBaseItem item  = null;
                String            childType = child.getType();
            
                // The node class is chosen by an exact match on the type string.
                if (childType.equals("sybase.scp.sa.so.DatabaseVSO")) // database
                {
                    DatabaseVSO dbVSO = (DatabaseVSO)child;
                    ASConnection conn = (ASConnection) dbVSO.getConnection();
                    
                    item = new DatabaseBO(getProvider(), this, child);
                    this.AddItem(item);
                }
                else if (childType.equals("sybase.scp.sa.so.StatisticsCtrVSO")) // statistics container
                {
                    item = new StatisticsCtrBO(getProvider(), this, child);
                    this.AddItem(item);
                }
                else
                {
                    // An unknown child type stops the loop; earlier nodes stay added, and the
                    // catch below reports the exception.
                    throw new SCInternalException();
                }                
            }
        } 
        catch (Exception ex) 
        {
            Frame frame = getViewerFrame();
            String error = MessageText.toString(ex);
 
            LogFile.println(error, 2);            
            if (frame != null)
            {   
                MessageBox.showError(frame,error);                
            }        
        }
    }
}
