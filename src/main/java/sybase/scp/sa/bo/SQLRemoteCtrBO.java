/*
 * Tree container node that sits under a database node and, when opened, builds one child node for
 * each child object its own VSO returns, choosing the node class from each child's type string.
 * The constructor takes the parent container's VSO as a DatabaseVSO and subscribes to its events.
 * While the folder is open, an event with ID 5 from that database adds a publisher node. Open and
 * the event handler share one error path: the exception text is logged and, if a viewer frame
 * exists, shown in an error box rather than thrown.
 */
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
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.SQLRemoteCtrVSO;
import sybase.scp.sa.so.UserVSO;

public class SQLRemoteCtrBO 
        extends sctBaseContainer
        implements SOEventListener
{
    /**
     * Icon paths are built once, when the class loads, from message resources; the large and small
     * icons both use the small-folder image.
     */
    private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));

    /**
     * Database that owns this folder, taken from the parent container in the constructor; it is
     * also the event source that onNotifySOEvent handles.
     */
    private DatabaseVSO     _dbVSO = null;
    
    public SQLRemoteCtrBO( sctBaseProvider  provider, 
                            sctBaseContainer parent, 
                            VSOBase               thisVSO ) 
    {
        super( provider, parent, thisVSO );
        // Uses _thisVSO right after super, so the base constructor must already have stored
        // thisVSO.
        setName(this._thisVSO.getName());
        setDisplayName(this._thisVSO.getDisplayName());
        
        // The parent container's VSO must be a DatabaseVSO; otherwise the cast throws
        // ClassCastException and the node is not built.
        this._dbVSO = (DatabaseVSO)getParentContainer().getVSO();
        // Registers this node as a listener on the database; nothing in this class removes it.
        this._dbVSO.addSOEventListener(this);
            
        InitializeHeadingInfo();
        
        // initialize context menu and container extension registration information 
        setContextMenuExtRegister(ExtensionInfo.SQLRemoteCtrMR);
        setContainerExtRegister(ExtensionInfo.SQLRemoteCtrCR);
    }

    /************ Specializations of virtual methods from sctItem ***************/
    public String getName() 
    {
        return this._thisVSO.getName();
    }

    public String getDisplayName() 
    {
        return this._thisVSO.getDisplayName();
    }
    
    /**
     * Out-parameters: each array needs at least one slot, and only index 0 is written.
     */
    public void GetImageName(String[] largeImgName, String[] smallImgName, String[] selImgName)
    {
        largeImgName[0] = _largeIcon;
        smallImgName[0] = _smallIcon;
        selImgName[0] = _selectedIcon;
    }
    
    /**
     * Writes only the first slot of the caller's array, so the array must have a length of at
     * least one.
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
        // Only column 0 gets text; for any other column, disp is left as the caller passed it.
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
        // The menu is created once and cached in _contextMenu, and later calls return that same
        // instance; no items are added to it here.
        if (this._contextMenu != null) return this._contextMenu;
        
        this._contextMenu = new sctBaseMenu(3003);
        
        return this._contextMenu;    
    } 	    	
      
    /*********** Implementation of  virtual methods declared in sctBaseContainer ***********/
    public void InitializeHeadingInfo()
    {       
        // Setup heading information
        addHeading(new sctBaseDbxHeading(0, 128, 0, MessageText.getString("DISP_FOLDERS_TEXT")));
    }

    public void Open(int mode)
    {
        // Open does nothing once the folder has children, so reopening does not duplicate nodes.
        if (getNumItems() > 0) return;
        
        try
        {
            Enumeration children = ((SQLRemoteCtrVSO)_thisVSO).open(0);
            // Close is called only after open(0) has returned, and before any child is added.
            Close();
            
            while(children.hasMoreElements()) 
            {
                VSOBase        child = (VSOBase)children.nextElement();
                String            childType = child.getType();
                if (childType.equals("sybase.scp.sa.so.PublicationsCtrVSO"))
                {
                    PublicationsCtrBO ctrBO = new PublicationsCtrBO(getProvider(), this, child);
                    this.AddItem(ctrBO);
                }
                else if (childType.equals("sybase.scp.sa.so.RemoteUsersCtrVSO"))
                {
                    RemoteUsersCtrBO ctrBO = new RemoteUsersCtrBO(getProvider(), this, child);
                    this.AddItem(ctrBO);
                }
                else if (childType.equals("sybase.scp.sa.so.MessageTypesCtrVSO"))
                {
                    MessageTypesCtrBO mtctrBO = new MessageTypesCtrBO(getProvider(), this, child);
                    this.AddItem(mtctrBO);
                    
                    // The set-publisher template node is added right after the message types
                    // folder, so it appears only when that child type is present.
                    SetPublisherTemplateBO spBO = new SetPublisherTemplateBO(getProvider(), this);
                    this.AddItem(spBO);
                }
                else if (childType.equals("sybase.scp.sa.so.UserVSO") || childType.equals("sybase.scp.sa.so.GroupVSO"))
                {
                    PublisherBO publisherBO = new PublisherBO(getProvider(), this, child);
                    this.AddItem(publisherBO);
                }
                else
                {
                    // An unknown child type ends the loop; nodes added before it stay in the
                    // container, and the catch below reports the exception.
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
        // This runs after the try/catch, so the folder is marked opened even when building
        // children failed.
        setOpened(true);
    }

    public void onNotifySOEvent(SOEvent event)
    {
        VSOBase thisVSO = (VSOBase)((SCEventObject)event).getSource();
        int       type = event.getEventID();

        try
        {
            // Events whose source is not a DatabaseVSO are ignored.
            if (thisVSO instanceof DatabaseVSO)
            {
                // Reacts only to event ID 5, and only after the folder has been opened; otherwise
                // no node is added here.
                if (type == 5 && isOpened())
                {
                    String            publisherName = this._dbVSO.getPublisher();
                    // Looks up the publisher by name in the database's users container and casts
                    // the result to UserVSO; a failed lookup or a non-user result throws into the
                    // catch below.
                    UserVSO      publisherUserVSO = (UserVSO)((VSOBaseContainer)this._dbVSO.getUsers()).getItem(publisherName);
                    PublisherBO  publisherBO = new PublisherBO(getProvider(), this, publisherUserVSO);
                    this.AddItem(publisherBO);
                    // The node is added first, and only then is notification code 1 sent with the
                    // new node.
                    this.OnNotify(1, publisherBO);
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
