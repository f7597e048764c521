/*
 * Represents one index as a leaf item in the viewer tree. It reads the name, indexed columns and
 * comment from its IndexVSO and hands out fixed icon paths. A right-click menu with Delete and
 * Properties is built once. OnCommand opens an IndexProperties dialog, or asks for confirmation
 * and then removes every item in the given container. Events from the VSO are passed on as
 * notifications to this item or to its parent container.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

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
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IndexVSO;

public class IndexBO extends sctBaseItem implements SOEventListener {
    
    /**
     * used for caching image information in a static variable
     */
    private static String _imagePath    = new String( MessageText.getString( "IMG_PATH" ) );
    private static String _largeIcon    = new String( _imagePath + MessageText.getString( "IMG_INDEX_LARGE" ) );
    private static String _smallIcon    = new String( _imagePath + MessageText.getString( "IMG_INDEX" ) );
    /**
     * The small and selected icons use the same IMG_INDEX key, so the item looks the same when
     * selected. All three paths are built once per class load, each as IMG_PATH plus an image key.
     */
    private static String _selectedIcon = new String( _imagePath + MessageText.getString( "IMG_INDEX" ) );
    
    /**
     * IndexBO( sctBaseProvider parent, sctBaseContainer container, VSOBase vso )
     * Constructs an IndexBO instance.
     *
     * @param parent    The parent provider
     * @param container The parent container
     * @param vso       The given vso
     */
    public IndexBO( sctBaseProvider parent, sctBaseContainer container, VSOBase vso ) {
        // Registering as a listener lets onNotifySOEvent pass the vso's events on to the tree.
        super( parent, container, vso );
        // register for notification of vso
        _thisVSO.addSOEventListener( this );
        // register for menu extension
        setContextMenuExtRegister( ExtensionInfo.IndexMR );
    }
    
    public String getName()
    {
        return(_thisVSO.getName());
    }
    
    public String getDisplayName()
    {
        return(_thisVSO.getDisplayName());
    }
    
    public void GetImageName( String[] strLargeImage, String[] strSmallImage, String[] strSelectedSmallImage )
    {
        // Each out-array needs at least one slot; only slot 0 is written.
        strLargeImage[0] = _largeIcon;
        strSmallImage[0] = _smallIcon;
        strSelectedSmallImage[0] = _selectedIcon;
    }
    
    public void GetAttributes( int[] attrs )
    {
        // an index is a leaf node which has no children
        attrs[0] = 0;
    }
    
    public void GetDisplayName( int iCol, String[] strDisplayName, int iFmt )
    {
        // Columns 0 to 2 map to name, indexed columns and comment. Any other iCol leaves
        // strDisplayName[0] as the caller set it, and iFmt is not read.
        switch( iCol )
        {
            case 0:  // name
                strDisplayName[0] = new String( getDisplayName() );
                break;
            case 1:  // On Columns
                strDisplayName[0] = ((IndexVSO)_thisVSO).getOnColumns();
                break;
            case 2:  // Comment
                strDisplayName[0] = ((IndexVSO)_thisVSO).getComment();
                break;
        }
    }
    
    public int getViewerToolBarButtonLayout() {
        return 69632;
    }

    public boolean isOkToCut() {
        return false;
    }
 
    public boolean isOkToCopy() {
        return false;
    }
 
    public boolean isOkToBatch( int command ) {
        // Only the delete command, 1102, can act on a batch. OnCommand relies on this to remove
        // every item of the container, not just this one.
        return command==1102;
    }
    
    /**
     * GetContextMenu
     * Build a context menu to display at runtime
     */
    public sctBaseMenu GetContextMenu()
    {
        
        // first, check if this should be a recycled menu
        if( _contextMenu != null )   return( _contextMenu );
        
        // leaf nodes need to build their own context menus
        
        _contextMenu = new sctBaseMenu(3003);
        
        int kCurCommand;
        String strMenuText, strMenuHint;
        sctBaseMenuItem menuItem;
        
        // delete
        kCurCommand  = 1102;
        // sctBaseMenuItem takes the command id, then the hint, then the text. The id is what
        // OnCommand later receives, and items show in the order they are added.
        strMenuText  = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
        strMenuHint  = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
        menuItem = new sctBaseMenuItem(kCurCommand, strMenuHint, strMenuText);
        _contextMenu.addMenuItem(menuItem);
        
        _contextMenu.addMenuItem( new sctBaseMenuSeparator() );
        
        // properties
        kCurCommand  = 1101;
        strMenuText  = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        strMenuHint  = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
        menuItem = new sctBaseMenuItem(kCurCommand, strMenuHint, strMenuText);
        _contextMenu.addMenuItem(menuItem);
        
        return _contextMenu;
    }
    
    public void OnCommand( int iCommand, sctBaseContainer container )
    {
        switch( iCommand ) {
            // 1100 has no body of its own and falls through to the properties dialog.
            case 1100:
            case 1101:  // properties
                {
                // The dialog is non-modal (false) and gets this item, so its pages read the same
                // VSO. init builds and shows it, with a title composed from the type and display
                // name.
                IndexProperties p = new IndexProperties(getViewerFrame(),false,this);
                MessageText txt = new MessageText(
                    MessageText.getString("MSG_PROPERTIES_OF"),
                    MessageText.getString("MSG_INDEX_TYPE"),
                    getDisplayName());
                p.init(txt.toString());
                break;
            }
            case 1102:  // delete
                {
                int rc = MessageBox.showQuestion(getViewerFrame(),
                    MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
                // Any answer other than 2 leaves the index untouched.
                if (rc != 2)    // return if not delete yes
                    break;
                try {
                    if( isOkToBatch( iCommand ) ) {
                        // The loop counts down from getNumItems() and reads slot i-1, so with 3
                        // items it reads 2, 1, 0. If a removal shortens the container, the items
                        // not yet visited keep their positions.
                        for( int i=container.getNumItems(); i>0; i-- ) {
                            sctBaseItem[] oneItem = new sctBaseItem[1];
                            int[] iOneItem = new int[1];
                            container.GetItem( i-1, oneItem, iOneItem );

                            VSOBase vsoBase = oneItem[0].getVSO();
                            vsoBase.remove();
                        }
                    }
                    else {
                        IndexVSO index = (IndexVSO)_thisVSO;
                        index.remove();
                    }
                }
                catch (Exception exception) {
                    // A failing remove leaves the loop at that item. The error is logged at level
                    // 2 and shown only when a viewer frame exists.
                    Frame frame = getViewerFrame();
                    String info = MessageText.toString(exception);
                    LogFile.println(info, 2);
                    if( frame!=null )
                        MessageBox.showError(frame,info);
                }
            }
            default:
                break;
        }
    }
    
    //  SOEventListener overrides
    public void onNotifySOEvent( SOEvent soevent )
    {
        // Event 2 makes this item notify itself with code 2. Event 3 notifies the parent container
        // with code 0, which requires that parent to be an sctBaseItem.
        if(soevent.getEventID() == 2) {
            try {
                OnNotify( 2, this );
            }
            catch( Exception e ) {
                // A notification failure is logged and shown here rather than passed back to the
                // VSO that fired the event.
                Frame frame = getViewerFrame();
                String info = MessageText.toString(e);
                LogFile.println(info, 2);
                if( frame!=null )
                    MessageBox.showError(frame,info);
            }
        }
        else if(soevent.getEventID() == 3) {
            try {
                ((sctBaseItem)getParentContainer()).OnNotify( 0, this );
            }
            catch( Exception e ) {
                Frame frame = getViewerFrame();
                String info = MessageText.toString(e);
                LogFile.println(info, 2);
                if( frame!=null )
                    MessageBox.showError(frame,info);
            }
        }
    }}
