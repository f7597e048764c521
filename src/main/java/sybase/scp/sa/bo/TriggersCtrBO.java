/*
 * Shows the triggers folder of a database object as a container with six columns. The constructor
 * takes its names from its own VSO, listens to that VSO's events and registers the menu and
 * container extensions. Open fills the list only when it is empty: a template entry first, then
 * one TriggerBO for each child VSO that the TriggersCtrVSO returns. A later SO event with ID 1
 * adds one more TriggerBO for the event's VSO and notifies the view.
 */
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
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TriggersCtrVSO;

public class TriggersCtrBO extends sctBaseContainer implements SOEventListener
{
    /**
     * These icon paths are built once, when the class loads, from the toolkit image path and the
     * message keys.
     */
    private static String _imagePath = new String( MessageText.getString( "TOOLKIT_IMG_PATH" ) );

    private static String _largeIcon    = new String( _imagePath + MessageText.getString( "IMG_FOLDER_SMALL" ) );
    private static String _smallIcon    = new String( _imagePath + MessageText.getString( "IMG_FOLDER_SMALL" ) );
    private static String _selectedIcon = new String( _imagePath + MessageText.getString( "IMG_FOLDER_SELECTED" ) );


    //- Constructor.
    public TriggersCtrBO( sctBaseProvider    i_provider,
                          sctBaseContainer   i_parentBO,
                          VSOBase            i_parentVSO)
    { // Constructor
        super( i_provider, i_parentBO, i_parentVSO);

        //- Set the name.
        setName( _thisVSO.getName() );
        setDisplayName( _thisVSO.getDisplayName() );

        //- Register for SO event updates and initialize the heading info.
        _thisVSO.addSOEventListener( this );
        InitializeHeadingInfo();

        //- Add context menu verb support.
        setContextMenuExtRegister( ExtensionInfo.TriggersCtrMR );

        //- Add "all collections" level support.
        setContainerExtRegister( ExtensionInfo.TriggersCtrCR );

    } // Constructor

    //- Initialize the image icons.
    public void GetImageName( String[] io_largeIcon,
                              String[] io_smallIcon,
                              String[] io_selectedIcon )
    { // GetImageName
        // The arrays act as out parameters: only element 0 is written, so each one needs a length
        // of at least 1.
        io_largeIcon[0]    = _largeIcon;
        io_smallIcon[0]    = _smallIcon;
        io_selectedIcon[0] = _selectedIcon;

    } // GetImageName

    //- Container attributes.
    public void GetAttributes( int[] io_attributes )
    { // GetAttributes
        io_attributes[0] = 0;

    } // GetAttributes

    //- Context Menu.
    public sctBaseMenu GetContextMenu()
    { // GetContextMenu
        //- Return the context menu for the object.
        if( _contextMenu != null )
            return _contextMenu;

        //- There is no context menu.  Create one.
        _contextMenu = new sctBaseMenu( 3003 );
        // The menu is created once, with id 3003, and cached in _contextMenu; later calls return
        // that same object.
        return _contextMenu;

    } // GetContextMenu

    //- Command Handler
    public void OnCommand( int command, sctBaseContainer pContainer )
    { // OnCommand

        //- No commands, as of yet.

    } // OnCommand

    //------------------------------------------------------------------------

    //- Column Information.
    public void InitializeHeadingInfo()
    { // InitializeHeadingInfo

        // There are six columns, indexed 0 to 5: the name column is 128 wide and the rest are 80.
        addHeading( new sctBaseDbxHeading( 0, 128, 0, MessageText.getString( "DISP_NAME_TEXT" ) ) );
        addHeading( new sctBaseDbxHeading( 1,  80, 0, MessageText.getString( "DISP_CREATOR_TEXT" ) ) );
        addHeading( new sctBaseDbxHeading( 2,  80, 0, MessageText.getString( "DISP_EVENTS_TEXT" ) ) );
        addHeading( new sctBaseDbxHeading( 3,  80, 0, MessageText.getString( "DISP_TIMING_TEXT" ) ) );
        addHeading( new sctBaseDbxHeading( 4,  80, 0, MessageText.getString( "DISP_LEVEL_TEXT" ) ) );
        addHeading( new sctBaseDbxHeading( 5,  80, 0, MessageText.getString( "DISP_COMMENT_TEXT" ) ) );

    } // InitializeHeadingInfo

    //- Open.
    public void Open( int i_flags )
    { // Open
        //- If items already exist, we're done.
        if( getNumItems() > 0 )
        {
            // An existing list is kept as is, so a reopen does not reload the triggers.
            return;
        }

        //- Otherwise, reload.
        Close();

        //- First, put the template into the list.
        AddItem( new TriggerTemplateBO( getProvider(), this ) );

        try
        {
            //- Nothing to load without a VSO.
            if( _thisVSO == null )
            {
               // Returning here leaves the template in the list but skips the setOpened(true) call
               // at the end.
               return;
            }

            //- Access the subordinate Trigger VSOs.
            TriggersCtrVSO trigsVSO = (TriggersCtrVSO)_thisVSO;
            VSOBase childVSO;
            Enumeration childVSOEnum = trigsVSO.open( 1 );

            if( childVSOEnum == null )
            {
                // A null enumeration also returns before setOpened(true), leaving only the
                // template.
                return;
            }

            //- Turn the child VSOs into child BOs.
            while( childVSOEnum.hasMoreElements() )
            {
               childVSO = (VSOBase)childVSOEnum.nextElement();
               // Each child must be a VSOBase, and it becomes a TriggerBO added after the
               // template.
               AddItem( new TriggerBO( getProvider(), this, childVSO ) );
            }
        }
        catch( Exception e )
        {
            Frame frame;
            String msg;

            frame = getViewerFrame();
            msg = MessageText.toString( e );
            LogFile.println( msg, 2 );
            if( frame != null)
                MessageBox.showError( frame, msg );
        }
        // This line is reached after a full load or after a caught exception, but not after either
        // early return.
        setOpened( true );

    } // Open

    //-----------------------------------------------------------------------------------------

    //- SOEventListener interface implementation.
    public void onNotifySOEvent( SOEvent event )
    {
        VSOBase vso = (VSOBase)event.getSource();
        try
        {
            switch( event.getEventID() )
            {
            // Only event ID 1 is handled: the new BO is added to the list before OnNotify reports
            // it; other IDs are ignored.
            case 1:
                TriggerBO triggerBO = new TriggerBO(  getProvider(), this, vso);
                AddItem( triggerBO);
                OnNotify( 1, triggerBO );
                break;
            }
        }
        catch( Exception e )
        {
            Frame frame;
            String msg;

            frame = getViewerFrame();
            msg = MessageText.toString( e );
            LogFile.println( msg, 2 );
            if( frame != null)
                MessageBox.showError( frame, msg );
        }
    }
}
