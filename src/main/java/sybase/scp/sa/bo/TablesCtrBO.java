package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Date;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.jviewer.ScjViewerManager;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.TablesCtrVSO;

/**
 * Tables container presentation object.
 *
 */
public class TablesCtrBO  extends sctBaseContainer
    implements SOEventListener
{
    /**
     * These are built once, when the class loads, from the message texts.
     */
    private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));

	/**
	 * OnCommand receives these ids from the menu items built in GetContextMenu, so the two places
	 * must use the same values.
	 */
	private final int CMD_NEW_TABLE 		= 3001;
	private final int CMD_NEW_PROXY_TABLE = 3002;

//____________ Beginning of Methods ______________


/**
 * This method is used to construct a new BaseDBXContainer.
 *
 * @param provider    The parent DBXProvider.
 * @param parent    The parent DBXItem.
 * @param o        The seq object for this container.
 */
    public TablesCtrBO(sctBaseProvider provider, sctBaseContainer parent, VSOBase o)
    {
        super( provider, parent, o);

		// Default item for base is 'name', can use renderer for display.
        this.setName( this._thisVSO.getName() );
        this.setDisplayName( this._thisVSO.getDisplayName());

        InitializeHeadingInfo();

		// Tell toolkit to call this object over-rides for context menus.
		this.setContextMenuExtRegister(ExtensionInfo.TablesCtrMR);

		//Tell Toolkit to call this container over-rides for open.
		this.setContainerExtRegister(ExtensionInfo.TablesCtrCR);

		// Add this wrapped object as listener of so events for itself
        this._thisVSO.addSOEventListener(this);

    }

/**
 * This method is used to GetImageName.  We override the base to return proper images.
 *
 * @param LargeIconName[]        Large size image name
 * @param SmallIconName[]        Small size image name
 * @param SelectedIconName[]     Image name showed when item is selected
 */

    public void GetImageName(String[] LargeIconName, String[] SmallIconName, String[] SelectedIconName)
    {
        LargeIconName[0] = _largeIcon;
        SmallIconName[0] = _smallIcon;
        SelectedIconName[0] = _selectedIcon;
    }

/**
 * This method is used to GetAttributes.  We override the base method to add command buttons.
 *
 * @param Attr        receives the item attributes
 */

    public void GetAttributes(int[] Attr)
    {
        Attr[0] = 2;
    }

	// Context menu for the TablesItem
	public sctBaseMenu GetContextMenu()
	{
		// The menu is built on the first call only; later calls return the same cached instance.
		if( _contextMenu == null)
		{
			_contextMenu 				  = new sctBaseMenu(); //overall menu

			int commandCode       		  = 0;
			String commandText    		  = new String();

			// Build the NEW submenu for the Tables ITEM
			commandText           		  = MessageText.getString("CONTEXT_MENU_NEW_TEXT");
			sctBaseMenu newSubMenu     		  = new sctBaseMenu(commandText);
				// New Table menu item
				commandCode           		  = CMD_NEW_TABLE;
				String hintText	  			  = MessageText.getString("CONTEXT_MENU_NEW_TBL_TEXT");
				String miInstructions         = MessageText.getString("CONTEXT_MENU_NEW_TBL_HINT");
				// The command code given here is the id passed back to OnCommand.
				sctBaseMenuItem  miTmp          = new sctBaseMenuItem(commandCode, miInstructions, hintText);
				newSubMenu.addMenuItem(miTmp);

				// New Proxy Table menu item
				commandCode           		  = CMD_NEW_PROXY_TABLE;
				hintText	  				  = MessageText.getString("CONTEXT_MENU_NEW_PXY_TBL_TEXT");
				miInstructions         		  = MessageText.getString("CONTEXT_MENU_NEW_PXY_TBL_HINT");
				miTmp = new sctBaseMenuItem(commandCode, miInstructions, hintText);
				newSubMenu.addMenuItem(miTmp);

			_contextMenu.addMenuItem(newSubMenu);

		}
		return _contextMenu;
	}


	// Our notification that a menu item was selected
	public void OnCommand(int id, sctBaseContainer container)
	{
		switch(id)
	    {

		    case CMD_NEW_TABLE:
				// Once opened, the template item that Open added is reused. The loop stops at the
				// first match, and nothing happens if none is found.
				if ( isOpened() )
				{
					for (int i=0; i<getNumItems(); i++) {
						// These one-slot arrays are out parameters filled by GetItem.
						sctBaseItem items[] = new sctBaseItem[1];
						int[]ilist = new int[1];

						GetItem(i, items, ilist);
						if (items[0] instanceof TableTemplateBO)
						{
							TableTemplateBO tableTemplateBO = (TableTemplateBO)items[0];
							tableTemplateBO.OpenItem(this);
							break;
						} //endif
					} // for
				} // endif
				else {
					// When the container is not opened, a temporary template opens the editor but
					// is never added as a child.
					TableTemplateBO tableTemplate = new TableTemplateBO(this.getProvider(), this);
					tableTemplate.OpenItem( this );
				}	
	            break;

		    case CMD_NEW_PROXY_TABLE:
				if ( isOpened() )
				{
					for (int i=0; i<getNumItems(); i++) {
						sctBaseItem items[] = new sctBaseItem[1];
						int[]ilist = new int[1];

						GetItem(i, items, ilist);
						if (items[0] instanceof ProxyTableTemplateBO)
						{
							ProxyTableTemplateBO tableTemplateBO = (ProxyTableTemplateBO)items[0];
							tableTemplateBO.OpenItem(this);
							break;
						} //endif
					} // for
				} // endif
				else {
					ProxyTableTemplateBO tableTemplate = new ProxyTableTemplateBO(this.getProvider(), this );
					tableTemplate.OpenItem( this );
				} // else	
				break;

	    } //switch(id)
	}

/**
 * This method is used to Initialize containters heading info.
 *
 */
    public void InitializeHeadingInfo()
    {
        // The headings are indexed 0 to 2 in display order: name, creator, then comment.
        this.addHeading(new sctBaseDbxHeading(0, 128, 0, MessageText.getString("DISP_NAME_TEXT")));
        this.addHeading(new sctBaseDbxHeading(1, 90, 0,  MessageText.getString("DISP_CREATOR_TEXT")));
        this.addHeading(new sctBaseDbxHeading(2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
    }//InitializeHeadingInfo()

/**
 * This method is used to Open a container.
 *
 * @param sourceContainer	source container
 *
 * Adding template container because we don't do this until open is called
 */
    public void Open(int sourceContainer)
    {
    	if (ScjViewerManager._measureOpenTime)
    	{
    		// This is elapsed milliseconds since the viewer's start time. It is printed to stdout
    		// only when timing is switched on.
    		long elapsedTime = new java.util.Date().getTime()-ScjViewerManager._startTime;
    		System.out.println("*1* " + elapsedTime + " Opening TablesCtrBO");
    	}
		// A container that already has items is not rebuilt, so repeated Open calls add no
		// duplicates.
		if( this.getNumItems( ) > 0) return;

		{
	        //Clear any previous children containers
    	    this.Close();

    	    // The template items are added first, so they come before the tables.
    	    TableTemplateBO tableTemplate = new TableTemplateBO(this.getProvider(), this);
			AddItem(tableTemplate);
        
			// Only add this node if database and engine versions are >= 6
			ASConnection connection = (ASConnection)((sctBaseItem)getParentContainer()).getVSO().getConnection();
			// Both versions must be at least 6. For example, database 6 with engine 5 gets no
			// proxy table template.
			if ( (connection.getDatabaseVersion() >= 6) && (connection.getEngineVersion() >= 6) ) {

				ProxyTableTemplateBO proxytbl = new ProxyTableTemplateBO(this.getProvider(), this);
				AddItem(proxytbl);
			}
		}

		// Then build the tables...
		Enumeration tables = null;
        VSOBase table = null;

        try
        {
            // This return and the null check below skip setOpened(true), though the template items
            // are already added.
            if (this._thisVSO == null)
				return;
			tables = ((TablesCtrVSO)_thisVSO).open( 1 );

			if (ScjViewerManager._measureOpenTime)
			{
				long elapsedTime = new java.util.Date().getTime()-ScjViewerManager._startTime;
				System.out.println("*4* " + elapsedTime + " Done building SO's");
			}	
			if( tables == null ) return;

			while(tables.hasMoreElements())
			{
                table = (VSOBase)tables.nextElement();
                AddItem( new TableBO(this.getProvider(), this, table) );
            }
        }
        catch(Exception e)
        {
            Frame frame = getViewerFrame();
            String msg = MessageText.toString( e );
            LogFile.println(msg, 2);
            if( frame != null ) MessageBox.showError(frame, msg);
        }

        // This is also reached after a caught exception, so a partly filled container still counts
        // as opened.
        setOpened(true);

		if (ScjViewerManager._measureOpenTime)
		{
			long elapsedTime = new java.util.Date().getTime()-ScjViewerManager._startTime;
			System.out.println("*5* " + elapsedTime + " Done building BO's");
		}	
    }//End method Open()

// Implementing the SOEventListener interface
	//
	// We contain the tables, so if the user creates a table, a table event will be broadcast.  We want to add that
	// table, but if we just tell the base object to always add the table Items it knows from containment will pick up
	// that table also when a user selects Items in a different way.  So that's why we wrap containment in our objects
	//
	public void onNotifySOEvent(SOEvent evt)
	{
        // The source of every event from this VSO must be a VSOBase.
        VSOBase dbSObj = (VSOBase)((SCEventObject)evt).getSource();
		try
		{

   			switch(evt.getEventID())
			{

				// Only event id 1 is handled: a new TableBO is added and the viewer is notified.
				// All other ids are ignored.
				case 1:
					TableBO tableBO = new TableBO(this.getProvider(), this, dbSObj);
					this.AddItem(tableBO);
					this.OnNotify(1, tableBO );
					break;

			} // switch
		}
	    catch(Exception e)
    	{
        	Frame frame = getViewerFrame();
        	String msg = MessageText.toString( e );
        	LogFile.println(msg, 2);
        	if( frame != null ) MessageBox.showError(frame, msg);
    	}
	
	} //

} //class
