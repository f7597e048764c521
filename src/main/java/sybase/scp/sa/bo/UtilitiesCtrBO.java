package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;

/**
* The utilties container business object.
*
*
*/
public class UtilitiesCtrBO extends sctBaseContainer 
{
    /**
    * Private Data Members
    */ 
    //
    // The image paths used for this container
    //
    private static String	_imagePath    = 			new String( MessageText.getString( "TOOLKIT_IMG_PATH" ) );
	/**
	 * These paths are built once, when the class is loaded. Every instance shares them, and later
	 * changes to the message resources are not picked up.
	 */
	private static String	_largeIcon    = 			new String( _imagePath + MessageText.getString( "IMG_UTIL_FOLDER_SMALL" ) );
	private static String	_smallIcon    = 			new String( _imagePath + MessageText.getString( "IMG_UTIL_FOLDER_SMALL" ) );
	private static String	_selectedIcon = 			new String( _imagePath + MessageText.getString( "IMG_FOLDER_SELECTED" ) );


	/////////////////////////////////////////////////////////////////////////////////////////
	// Business Level Call Backs
 	/////////////////////////////////////////////////////////////////////////////////////////

    /**
    * This is the default Constructor. It creates a new BO that has a
    * a null VSO and assigns the given name and display name
    * and the extension registers
    *
    * @param		compname				name of the component
    */
    public UtilitiesCtrBO( String compname )
    {
		super();

	    // Set the name, display name and the extension registers
	    _thisVSO = null;
	    // Name and display name are both copies of compname, so a null compname throws
	    // NullPointerException here.
	    setName(new String( compname ) );
		setDisplayName(new String( compname ) );
		InitializeHeadingInfo();
        // Only this constructor sets the extension registers; the VSO constructor does not set
        // them.
        setContextMenuExtRegister( ExtensionInfo.UtilitiesCtrMR );
        setContainerExtRegister( ExtensionInfo.UtilitiesCtrCR );
    }

    /**
    * Constructor. It creates a new BO with a given VSO
    *
    * @param		prov				The provider to which this container belongs
    * @param		parentContainer		The parent container of this BO
    * @param		vso					The VSO that this BO represents
    *
    */
    public UtilitiesCtrBO( sctBaseProvider prov, sctBaseContainer parentContainer, VSOBase vso )
    {
		// The name is read from _thisVSO right after the base constructor returns, so it must be
		// set by then. If it is null, the next line throws NullPointerException.
		super( prov, parentContainer, vso );
		
		// Set the name and display name
		setName( _thisVSO.getName() );
		// As in the other constructor, the display name is the same as the name.
		setDisplayName( _thisVSO.getName() );
		InitializeHeadingInfo();
    }
	
	/////////////////////////////////////////////////////////////////////////////////////////
	// Container Business Level Call Backs
 	/////////////////////////////////////////////////////////////////////////////////////////
	
    /**
    * This method fills in the arrays with the name of the image that represents this BO.
    *
    * @param		largeIcon		The "large" icon used for this BO
    * @param		smallIcon		The "small" icon used for this BO
    * @param		selectedIcon	The "selected" icon used for this BO
    */
    public void GetImageName( String[] largeIcon, String[] smallIcon, String[] selectedIcon )
    {
        // Assign the images
		largeIcon[0] = _largeIcon;
		// Each array is an out-parameter and only index 0 is written. An empty array throws
		// ArrayIndexOutOfBoundsException.
		smallIcon[0] = _smallIcon;
		selectedIcon[0] = _selectedIcon;
    }

    /**
     * This method fills in the array with values that describes this BO.
     *
     * @param		attributes	The attributes for this BO. 
     */
    public void GetAttributes(int[] attributes )
    {
        // No attribute bits are set. The array must still have at least one element.
        attributes[0] = 0;
    }    

    /**
	* GetContextMenu - get the context menu for this BO
    *
    * @return		The menu object
    */
	public sctBaseMenu GetContextMenu()
	{
		// Lets see if we did this before
		if ( _contextMenu != null )
		{
			// The menu is built once, on the first call, and the same instance is returned
			// afterwards. Changes a caller makes to it persist across calls.
			return _contextMenu;
		}

		// Create the menu
		_contextMenu = new sctBaseMenu( 3003 );

		// return the menu
		return _contextMenu;
	}

	/**
	* OnCommand - Process the input command into something meaningful for the business layer.
    *
    * @param		commandId		The ID of the command
    * @param		currSelCtr		The current selected container
	*/
	public void OnCommand( int commandId, sctBaseContainer currSelCtr )
	{
		switch ( commandId )
		{
			case 1101:
			{
				break;
			}
			case 1102:
			{
				break;
			}
			case 1111:
			{
				break;
			}
		}
	}
	

	/////////////////////////////////////////////////////////////////////////////////////////
	// Helper functions / business level functionality 
 	/////////////////////////////////////////////////////////////////////////////////////////

	/**
	* InitializeHeadingInfo - initialise the heading information for this BO
	*
	*/
	public void InitializeHeadingInfo()
	{		
		 // Add in the items that we want
		addHeading( new sctBaseDbxHeading( 0, 180, 0, MessageText.getString( "DISP_NAME_TEXT" ) ) );
		addHeading( new sctBaseDbxHeading( 1, 180, 0, MessageText.getString( "DISP_DESC_TEXT" ) ) );
	}
	
    /**
    * Open - Opens the container.  
    *        Doesn't expect any of its children to be opened already.
    *
    * @param		CtrSelFlags		The initial flags of the children
    */
    public void Open( int CtrSelFlags )
    {
		// check to see if we have children and if so return as we have already opened this container
		if ( getNumItems() > 0 )
			return;

        // close the container so that it is in a known state
        Close();
        
        // populate this object with the utility items.
        // Each new object must have the parent item and the provider specified before being added in.
        sctBaseItem UBO;
        // Open returns early once any item exists, so this list is built only on the first Open.
        // Close() above runs only while the container is empty. Items are listed in the order they
        // are added here. Before AddItem, each one is given this container's provider and this
        // container's parent container, not this container itself.
        UBO = new UtilItemBO( MessageText.getString("MSG_CREATE_DB"),  MessageText.getString("MSG_DB_WIZ_PAGE1") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		UBO = new UtilItemBO( MessageText.getString("MSG_RESTORE_DB"), MessageText.getString("MSG_RESTORE_WIZ_PAGE1") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		// Items inside OS_WINDOWS blocks exist only on Windows. On other systems the list is
		// shorter and every later item sits at a lower position, so code that picks an item by
		// index must allow for this.
		if (Utils.OS_WINDOWS)
		{
			UBO = new UtilItemBO( MessageText.getString("MSG_UPGRADE_DB"),  MessageText.getString("MSG_UPGRADE_WIZ_DESP") );
			UBO.setProvider( getProvider() );
			UBO.setParentContainer( getParentContainer() );
			AddItem(UBO);
		}

		UBO = new UtilItemBO( MessageText.getString("MSG_COMPRESS_DATABASE"),  MessageText.getString("MSG_COMPRESS_WIZ_DESP") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		UBO = new UtilItemBO( MessageText.getString("MSG_UNCOMP_DATABASE"), MessageText.getString("MSG_UNCOMP_WIZ_DESP") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		if ( Utils.OS_WINDOWS )
        {
			UBO = new UtilItemBO( MessageText.getString("MSG_CREATE_COLLATION"), MessageText.getString("MSG_COLLATION_WIZ_DESP") );
			UBO.setProvider( getProvider() );
			UBO.setParentContainer( getParentContainer() );
        	AddItem(UBO);

			UBO = new UtilItemBO( MessageText.getString("MSG_TRANSLATE_LOG"),  MessageText.getString("MSG_TRANSLATE_LOG_WIZ_DESP") );
			UBO.setProvider( getProvider() );
			UBO.setParentContainer( getParentContainer() );
			AddItem(UBO);
        }

		UBO = new UtilItemBO( MessageText.getString("MSG_CHANGE_LOG"),  MessageText.getString("MSG_CHANGE_LOG_WIZ_DESP") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		UBO = new UtilItemBO( MessageText.getString("MSG_CREATE_WRITEFILE"),  MessageText.getString("MSG_WRITEFILE_WIZ_DESP") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		if ( Utils.OS_WINDOWS )
        {
			UBO = new UtilItemBO( MessageText.getString("MSG_UNLOAD_DB"), MessageText.getString("MSG_UNLOAD_DB_WIZ_DESC") );
			UBO.setProvider( getProvider() );
			UBO.setParentContainer( getParentContainer() );
	        AddItem(UBO);

			UBO = new UtilItemBO( MessageText.getString("MSG_EXTRACT_DB"), MessageText.getString("MSG_EXTRACT_DB_WIZ_DESP") );
			UBO.setProvider( getProvider() );
			UBO.setParentContainer( getParentContainer() );
	        AddItem(UBO);

			UBO = new UtilItemBO( MessageText.getString("MSG_VALID_DATABASE"),  MessageText.getString("MSG_VALID_WIZ_DESP") );
			UBO.setProvider( getProvider() );
			UBO.setParentContainer( getParentContainer() );
	        AddItem(UBO);
        }

        UBO = new UtilItemBO( MessageText.getString("MSG_ERASE_DATABASE"), MessageText.getString("MSG_ERASE_WIZ_DESP") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		if ( Utils.OS_WINDOWS )
        {
			UBO = new UtilItemBO( MessageText.getString("MSG_START_SERVER"), MessageText.getString("MSG_START_SRV_WIZ_DESP") );
			UBO.setProvider( getProvider() );
			UBO.setParentContainer( getParentContainer() );
	        AddItem(UBO);
        }

		UBO = new UtilItemBO( MessageText.getString("MSG_DBISQL"), MessageText.getString("MSG_DBISQL_DESC") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);

		UBO = new UtilItemBO( MessageText.getString("MSG_DEBUG"), MessageText.getString("MSG_DEBUG_DESC") );
		UBO.setProvider( getProvider() );
		UBO.setParentContainer( getParentContainer() );
        AddItem(UBO);
    }


}
