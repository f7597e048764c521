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
import sybase.scp.sa.so.ForeignKeyVSO;

/**
 * Viewer item for a foreign key.
 */

public class ForeignKeyBO  extends sctBaseItem implements SOEventListener
{
    /**
     * image path prefix
     */
    private static String _imagePath = new String( MessageText.getString("IMG_PATH") );

    /**
     * icon paths
     */
    private static String _largeIcon = new String( _imagePath + MessageText.getString("IMG_FKEY_LARGE") );
    private static String _smallIcon = new String( _imagePath + MessageText.getString("IMG_FKEY") );
    /**
     * The selected icon uses the same image as the small icon.
     */
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FKEY") );

    /**
     * Constructor.
     * @param parentGUI   sctBaseProvider instance.
     * @param parentCont  sctBaseContainer instance.
     * @param CheckVSO    VSOBase instance of the foreign key.
     */
    public ForeignKeyBO( sctBaseProvider parentGUI, sctBaseContainer parentCont, VSOBase CheckVSO )
    {
	super( parentGUI, parentCont, CheckVSO );
	// Registering here lets onNotifySOEvent receive this key's object events for the life of the
	// item.
	super._thisVSO.addSOEventListener( this );
	setContextMenuExtRegister( ExtensionInfo.ForeignKeyMR );
    }

    /**
     * GetName() function return instance name.
     * @return         name.
     */
    public String getName()
    {
	return ( super._thisVSO.getName() );
    }


     /**
      * getDisplayName( ) function return instance name.
      * @return         name.
      */
     public String getDisplayName()
     {
         return (super._thisVSO.getDisplayName());
     }

     /**
      *  GetImageName( ) function sets icon what will see in the viewer
      *  @param largeImageName
      *  @param smallImageName
      *  @param selectedImageName
      *
      */
     public void GetImageName( String[] largeImageName,
                               String[] smallImageName ,
                               String[] selectedImageName)
     {
	 largeImageName[0] = _largeIcon;
	 smallImageName[0] = _smallIcon;
	 selectedImageName[0] = _selectedIcon;
     }

    /**
     * GetAttributes()  return attributes of viewer item.
     * @param attributes   receives the attributes; none are set.
     */
    public void GetAttributes( int[] attributes )
    {
	attributes[0] = 0;
    }

    /**
     * GetDisplayName( )  return display name of item in viewer
     *
     * @param entryNumber       column
     * @param values            display name
     * @param bypassCache       whether to cause a data refresh.
     *
     */
    public void GetDisplayName( int entryNumber, String[] values , int bypassCache )
    {
	// Column 0 is the name, 1 the referenced table with owner, and 2 the comment. For any other
	// column values[0] is left unchanged.
	switch( entryNumber )
	{
	case 0:
	    values[0] = (new String( getDisplayName() ));
	    return;
	case 1:
	    values[0] = ((  (ForeignKeyVSO) super._thisVSO ).getRefTableWithOwner());
	    return;
	case 2:
	    values[0] = ((  (ForeignKeyVSO) super._thisVSO ).getComment());
	    return;
	default:
	    return;
	}
    }
    
    /**
     * Returns the tool bar button layout of the viewer for this item.
     *
     * @return viewerDisplayType   the button layout flags.
     **/
    public int getViewerToolBarButtonLayout( )
    {
	return ( 69632 );
    }
    
    /**
     * Checks if object can be cutted
     *
     */
    public boolean isOkToCut( )
    {
	return( false );
    }

    /**
     * Checks if object can be copied
     *
     */
    public boolean isOkToCopy( )
    {
	return( false );
    }
    
    /** 
     * Determines if a specific command will be run as a batch command.
     * Only the delete command is.
     *
     * @param cmdID   command ID.
     *
     * @return        Flag indicating batch operation ( true ) or not ( false).
     */
     public boolean isOkToBatch( int cmdID )
     {
       // 1102 is the delete command of the context menu, so only delete runs as a batch.
       if ( cmdID == 1102 )
           return( true );

       return( false );
     }
     

    /**
     * GetContextMenu( ) function return sctBaseMenu instance for this class.
     *
     * @return                sctBaseMenu reference.
     *
     * @see sybase.scf.bo.sctBaseMenu
     */
    public sctBaseMenu GetContextMenu()
    {
	    // The menu is built on the first call and cached, so later calls return the same instance.
	    if ( super._contextMenu != null )
        return( super._contextMenu );
        
	super._contextMenu = new sctBaseMenu( 3003 );
	
        int cmdID = 1102;
        String menuText = MessageText.getString( "CONTEXT_MENU_DELETE_TEXT" );
        String menuHLMText = MessageText.getString( "CONTEXT_MENU_DELETE_HINT" );
        
	// The hint text comes before the menu text in this constructor.
	sctBaseMenuItem delMenuItem = new sctBaseMenuItem( cmdID, menuHLMText, menuText );
	super._contextMenu.addMenuItem( delMenuItem );
        
	super._contextMenu.addMenuItem( new sctBaseMenuSeparator());
        
	cmdID = 1101;
	menuText = MessageText.getString( "CONTEXT_MENU_PROPERTIES_TEXT" );
	menuHLMText = MessageText.getString( "CONTEXT_MENU_PROPERTIES_HINT" );
	sctBaseMenuItem propMenuItem = new sctBaseMenuItem( cmdID, menuHLMText, menuText );
	super._contextMenu.addMenuItem( propMenuItem );
	
	return ( super._contextMenu );
    }
    
    /**
     * OnCommand()             BuiltIn interface function.
     *
     * @param cmdID                command ID.
     * @param container            container the operation is called for.
     *
     * @see sybase.scf.bo.sctBaseContainer
     */
    public void OnCommand( int cmdID, sctBaseContainer container )
    {
	switch( cmdID )
	{
	// Both 1100 and the Properties entry (1101) open the properties dialog.
	case 1100:
	case 1101:
	{
	ForeignKeyProperties dlg = new ForeignKeyProperties( getViewerFrame(), false, this );
	dlg.init( new MessageText( MessageText.getString( "MSG_PROPERTIES_OF" ), MessageText.getString( "MSG_FKEY_TYPE" ), getDisplayName() ).toString() );
	break;
	}
	case 1102:
	    {
                
                int result = MessageBox.showQuestion( getViewerFrame(), 
                        MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
                
                // Any answer other than 2 leaves the key in place.
                if ( result != 2) {
                    break;
                }
                
		try
		{
            // isOkToBatch(1102) is always true, so deleting removes every item of the container,
            // not only this one.
            if ( isOkToBatch( cmdID ) )
                {
                    // remove every item of the container, last first
                    for(int index=container.getNumItems(); index > 0; index-- )
                    {
                        sctBaseItem[] theItem = new sctBaseItem[1];
                        int[] attributes = new int[1];
                        container.GetItem(index-1, theItem, attributes);
                        // A failing removal ends the loop. Keys removed before it stay removed,
                        // and the rest remain.
                        theItem[0].getVSO().remove();
                    }
                }
                else 
                {
                    ((ForeignKeyVSO) super._thisVSO).remove();
                }
	    }
		catch ( Exception e )
		{
            Frame frame = getViewerFrame();
            String errorMessage = MessageText.toString( e );
            LogFile.println( errorMessage, 2 );
            if ( frame != null )
                MessageBox.showError( frame, errorMessage );
        }
	    break;
        }
	default:
	    break;
	}
    }
    
    /**
     * onNotifySOEvent()            BuiltIn interface function.
     * @param evt    SOEvent instance.
     *
     * @see sybase.scf.bo.sctBaseContainer
     */
    public void onNotifySOEvent( SOEvent evt )
    {
	// Event 2 is handled on this item itself, while event 3 is passed to the parent container with
	// code 0.
	if ( evt.getEventID() == 2 )
	{
        try
        {
            OnNotify( 2, this );
        }
		catch ( Exception e )
		{
            Frame frame = getViewerFrame();
            String errorMessage = MessageText.toString( e );
            LogFile.println( errorMessage, 2 );
            if ( frame != null )
                MessageBox.showError( frame, errorMessage );
	    }
	}
	else if ( evt.getEventID() == 3 )
    {
        // If the parent is not an sctBaseItem, the cast failure is caught and reported like any
        // other error.
        try
        {
            ((sctBaseItem) getParentContainer()).OnNotify( 0, this );
        }
		catch ( Exception e )
		{
            Frame frame = getViewerFrame();
            String errorMessage = MessageText.toString( e );
            LogFile.println( errorMessage, 2 );
            if ( frame != null )
                MessageBox.showError( frame, errorMessage );
        }
        }
    }
}
