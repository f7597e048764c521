/*
 * Wraps a ServiceVSO as a viewer item. It turns the service's numeric startup, type and status
 * codes into localized text for four table columns, and picks start, pause or stop icons from the
 * status text. It builds a context menu whose start, stop, pause and continue entries are enabled
 * from that status. OnCommand maps menu command IDs to the properties dialog, deletion of the
 * container's items, or start, stop and pause calls on the VSO, shows errors through
 * errorCodeToString, and then asks the parent container to refresh. The constructor subscribes the
 * item to its VSO, so onNotifySOEvent can refresh this item or its parent when the VSO reports a
 * change.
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
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceException;
import sybase.scp.sa.so.ServiceVSO;

/**
 * Extends sctBaseItem, whose _thisVSO field holds the ServiceVSO that several getters cast to; as
 * an SOEventListener the item reacts to changes reported by that VSO.
 */
public class ServiceBO extends sctBaseItem implements SOEventListener
{

	/**
	 * Directory prefix shared by all nine icon paths below, read once when the class loads from
	 * the message resources.
	 */
	private static String _imagePath = new String(
		MessageText.getString("IMG_PATH"));

	/**
	 * The large, small and selected fields of one state all use the same image key, so each state
	 * resolves to one file path for all three sizes.
	 */
	private static String _largeIconServStart =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_START"));
	private static String _smallIconServStart =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_START"));
	private static String _selectedIconServStart =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_START"));

	/**
	 * Stop icons, which GetImageName chooses when the status text matches the stopped message.
	 */
	private static String _largeIconServStop =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_STOP"));
	private static String _smallIconServStop =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_STOP"));
	private static String _selectedIconServStop =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_STOP"));

	/**
	 * Pause icons, which GetImageName chooses when the status text matches the paused message.
	 */
	private static String _largeIconServPause =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_PAUSE"));
	private static String _smallIconServPause =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_PAUSE"));
	private static String _selectedIconServPause =
		new String(_imagePath + MessageText.getString("IMG_SERVICE_PAUSE"));

	/*
	 * Name of the local system account.
	 */	
	public static String LOCAL_SYSTEM = new String("LocalSystem");
	/**
	 * Constructs a new ServiceBO.
	 */
	public ServiceBO(
		sctBaseProvider provider,
		sctBaseContainer parent,
		VSOBase vso)
	{

		super(provider, parent, vso);

		// The base constructor supplies _thisVSO; registering here makes the VSO's events reach
		// onNotifySOEvent for this item.
		super._thisVSO.addSOEventListener(this);

	} // end of constructor

	/*
	 * Returns service name.
	 */
	public String getName()
	{
		return super._thisVSO.getName();

	} // end of getName()

	/*
	 * Returns service display name.
	 */
	public String getDisplayName()
	{
		return super._thisVSO.getDisplayName();

	} // end of getDisplayName()

	/*
	 * Returns service startup name.
	 */
	public String getStartupName()
	{
		// Starts as an empty string, so a startup code other than the three listed returns empty
		// text rather than null.
		String startup_name = new String();

		// Casts _thisVSO to ServiceVSO; a VSO of any other class would throw ClassCastException
		// here.
		switch (((ServiceVSO) super._thisVSO).getServiceStartup())
		{
			case ServiceVSO.AUTOMATIC : //SERVICE_AUTO_START
				startup_name = MessageText.getString("MSG_SERVICE_AUTOMATIC");
				break;

			case ServiceVSO.MANUAL : //SERVICE_DEMAND_START
				startup_name = MessageText.getString("MSG_SERVICE_MANUAL");
				break;

			case ServiceVSO.DISABLED : //SERVICE_DISABLED
				startup_name = MessageText.getString("MSG_SERVICE_DISABLED");
				break;
		}

		return startup_name;
	} // end of getStartupName()

	/*
	 * Returns service type name.
	 */
	public String getTypeName()
	{
		// Starts empty, so a type code with no case below yields an empty string.
		String type_name = new String();

		switch (((ServiceVSO) super._thisVSO).getServiceType())
		{
			// Server and IQ services share one label.
			case ServiceVSO.SERVER_SERVICE :
			case ServiceVSO.IQ_SERVICE :
			{
				type_name = MessageText.getString("MSG_SERVICE_SERVER_TYPE");
			}
			break;

			case ServiceVSO.CLIENT_SERVICE :
			{
				type_name = MessageText.getString("MSG_SERVICE_CLIENT_TYPE");
			}
			break;

			case ServiceVSO.ENGINE_SERVICE :
			{
				type_name = MessageText.getString("MSG_SERVICE_ENGINE_TYPE");
			}
			break;

			case ServiceVSO.REMOTE_SERVICE :
			{
				type_name = MessageText.getString("MSG_SERVICE_REMOTE_TYPE");
			}
			break;

			case ServiceVSO.REP_SERVICE :
			{
				type_name = MessageText.getString("MSG_SERVICE_REP_TYPE");
			}
			break;

			case ServiceVSO.OPEN_SERVICE :
			{
				type_name = MessageText.getString("MSG_SERVICE_OPEN_TYPE");
			}
			break;

			case ServiceVSO.SAMPLE_SERVICE :
			{
				type_name = MessageText.getString("MSG_SERVICE_SAMPLE_TYPE");
			}
			break;
		} //end of switch

		return type_name;
	} // end of getTypeName()

	/*
	 * Returns service status name.
	 */
	public String getStatusName()
	{
		// Starts empty, so a status code not listed below returns an empty string.
		String status_name = new String();

		switch (((ServiceVSO) super._thisVSO).getStatus())
		{
			case ServiceVSO.SERVICE_STOPPED :
				status_name =
					MessageText.getString("MSG_SERVICE_STOPPED");
				break;

			case ServiceVSO.SERVICE_START_PENDING :
				status_name =
					MessageText.getString("MSG_SERVICE_START_PENDING");
				break;

			case ServiceVSO.SERVICE_STOP_PENDING :
				status_name =
					MessageText.getString("MSG_SERVICE_STOP_PENDING");
				break;

			case ServiceVSO.SERVICE_RUNNING :
				status_name =
					MessageText.getString("MSG_SERVICE_RUNNING");
				break;

			case ServiceVSO.SERVICE_CONTINUE_PENDING :
				status_name =
					MessageText.getString("MSG_SERVICE_CONTINUE_PENDING");
				break;

			case ServiceVSO.SERVICE_PAUSE_PENDING :
				status_name =
					MessageText.getString("MSG_SERVICE_PAUSE_PENDING");
				break;

			case ServiceVSO.SERVICE_PAUSED :
				status_name =
					MessageText.getString("MSG_SERVICE_PAUSED");
				break;
		} //end of switch

		return status_name;
	} // end of getStatusName()

	/*
	 * Returns true if delete is pending. 
	 */
	public boolean isDeletePending()
	{
		return ((ServiceVSO) super._thisVSO).isDeletePending();

	} // end of isDeletePending()

	/*
	 * Get large, small and visible image names for this object type/state.
	 */
	public void GetImageName(
		String[] ImageNameLarge,
		String[] ImageNameSmall,
		String[] ImageNameSelected)
	{
		try
		{
			{
				// Compares the status text with the localized running, paused and stopped
				// messages; when none of the three match, the three output arrays are left
				// untouched, so pending states get no icon from this method.
				if ( getStatusName() == MessageText.getString("MSG_SERVICE_RUNNING") )
				{
					ImageNameLarge[0] = _largeIconServStart;
					ImageNameSmall[0] = _smallIconServStart;
					ImageNameSelected[0] = _selectedIconServStart;
				}
				else if (getStatusName() == MessageText.getString("MSG_SERVICE_PAUSED") )
				{
					ImageNameLarge[0] = _largeIconServPause;
					ImageNameSmall[0] = _smallIconServPause;
					ImageNameSelected[0] = _selectedIconServPause;
				}
				else if (getStatusName() == MessageText.getString("MSG_SERVICE_STOPPED") )
				{
					ImageNameLarge[0] = _largeIconServStop;
					ImageNameSmall[0] = _smallIconServStop;
					ImageNameSelected[0] = _selectedIconServStop;
				}
			}
		}
		catch (
			Exception e)
		{

			// Logs at level 2 and shows a dialog only when the viewer frame exists, so an item
			// with no frame still logs the error.
			Frame parent = (Frame) getViewerFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);

			if (parent != null)
			{
				MessageBox.showError(parent, msg);

			}

		}

	} //end of GetImageName()

	/*
	 * Returns item attributes.
	 */
	public void GetAttributes(int[] attributes)
	{
		// Reports no attributes by writing 0 into the single slot; the caller must pass an array
		// of length at least one.
		attributes[0] = 0;

	} //end of GetAttributes()

	/*
	 * Returns language-specific display name. 
	 * Allows plug-ins to specify language-specific display names.
	 */
	public void GetDisplayName(
		int viewer_column,
		String[] displayName,
		int language)
	{
		try
		{
			// Columns 0 to 3 map to display name, type, status and startup type; any other column
			// leaves displayName[0] unchanged.
			switch (viewer_column)
			{
				case 0 :
				{ //service display name
					displayName[0] = new String(getDisplayName());
				}
				break;

				case 1 :
				{ //service type
					displayName[0] = new String(getTypeName());
				}
				break;

				case 2 :
				{ //status
					displayName[0] = new String(getStatusName());

					// Appends the delete-pending note in parentheses, so status text S becomes "S
					// (D)", where D is the delete-pending message.
					if (isDeletePending())
					{
						displayName[0] += 
							new String (" (" +
										MessageText.getString( "MSG_SERVICE_DELETE_PENDING") +
										")" );	 
					}

				}
				break;

				case 3 :
				{ //startup type of service
					displayName[0] = new String(getStartupName());
				}
				break;

				default :
					break;

			} //end of switch

		}
		catch (
			Exception e)
		{

			Frame parent = (Frame) getViewerFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);

			if (parent != null)
			{
				MessageBox.showError(parent, msg);

			}

		}

	} //end of GetDisplayName()

	/*
	 * Returns context menu.
	 */
	public sctBaseMenu GetContextMenu()
	{
		// The menu is built once and cached in the base field; the enable and disable checks below
		// run only on that first build, so later calls return the states set then.
		if (super._contextMenu != null)
		{ //menu definition already exists
			return super._contextMenu;
		}

		super._contextMenu = new sctBaseMenu();

		// IDs 3001 to 3004 are looked up again in the enabling logic below and switched on in
		// OnCommand, so the three places must use the same numbers.
		int i_startService = 3001;
		String s_startService =
			MessageText.getString("CONTEXT_MENU_START_SERVICE_TEXT");
		String s_startServiceMsg =
			MessageText.getString("CONTEXT_MENU_START_SERVICE_HINT");

		sctBaseMenuItem startServiceItem =
			new sctBaseMenuItem(i_startService, s_startServiceMsg, s_startService);

		// All four service actions start disabled; only the status checks below turn on the ones
		// that apply.
		startServiceItem.setEnabled(false);
		super._contextMenu.addMenuItem(startServiceItem);

		int i_stopService = 3002;
		String s_stopService =
			MessageText.getString("CONTEXT_MENU_STOP_SERVICE_TEXT");
		String s_stopServiceMsg =
			MessageText.getString("CONTEXT_MENU_STOP_SERVICE_HINT");

		sctBaseMenuItem stopServiceItem =
			new sctBaseMenuItem(i_stopService, s_stopServiceMsg, s_stopService);

		stopServiceItem.setEnabled(false);
		super._contextMenu.addMenuItem(stopServiceItem);

		int i_pauseService = 3003;
		String s_pauseService =
			MessageText.getString("CONTEXT_MENU_PAUSE_SERVICE_TEXT");
		String s_pauseServiceMsg =
			MessageText.getString("CONTEXT_MENU_PAUSE_SERVICE_HINT");

		sctBaseMenuItem pauseServiceItem =
			new sctBaseMenuItem(i_pauseService, s_pauseServiceMsg, s_pauseService);

		pauseServiceItem.setEnabled(false);
		super._contextMenu.addMenuItem(pauseServiceItem);

		int i_continueService = 3004;
		String s_continueService =
			MessageText.getString("CONTEXT_MENU_CONTINUE_SERVICE_TEXT");
		String s_continueServiceMsg =
			MessageText.getString("CONTEXT_MENU_CONTINUE_SERVICE_HINT");

		sctBaseMenuItem continueServiceItem =
			new sctBaseMenuItem(i_continueService, s_continueServiceMsg, s_continueService);

		continueServiceItem.setEnabled(false);
		super._contextMenu.addMenuItem(continueServiceItem);

		//separator	
		super._contextMenu.addMenuItem(new sctBaseMenuSeparator());

		//Menu item "Copy"
		int i_copy = 1104;
		String s_copy_text = MessageText.getString("CONTEXT_MENU_COPY_TEXT");
		String s_copy_msg = MessageText.getString("CONTEXT_MENU_COPY_HINT");
		sctBaseMenuItem copy_item = new sctBaseMenuItem(i_copy, s_copy_msg, s_copy_text);

		super._contextMenu.addMenuItem(copy_item);

		//Menu item "Delete Service"
		int i_delete = 1102;
		// Delete uses command 1102, the only ID that isOkToBatch accepts, which sends OnCommand
		// down the batch path.
		String s_delete_text = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
		String s_delete_msg = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
		sctBaseMenuItem delete_item = new sctBaseMenuItem(i_delete, s_delete_msg, s_delete_text);

		super._contextMenu.addMenuItem(delete_item);

		//separator	
		super._contextMenu.addMenuItem(new sctBaseMenuSeparator());

		//Menu item "Properties"
		int i_prop = 1101;
		// Properties uses command 1101; OnCommand handles 1100 the same way.
		String s_prop_text = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
		String s_prop_msg = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
		sctBaseMenuItem prop_item = new sctBaseMenuItem(i_prop, s_prop_msg, s_prop_text);

		super._contextMenu.addMenuItem(prop_item);

		// Logic to enable/disable the menu items according to the service's
		// status
		if (getStatusName() == MessageText.getString("MSG_SERVICE_STOPPED")) 
		{ //"Stopped"
			// A stopped service enables only Start (3001); the null check guards the lookup by
			// command ID.
			sctBaseMenuItem menuItem =
				super._contextMenu.getMenuItemByCommandId(3001);

			if (menuItem != null)
			{
				menuItem.setEnabled(true);
			}
		}
		else if (getStatusName() == MessageText.getString("MSG_SERVICE_PAUSED")) 
		{ //"Paused"
			// A paused service enables only Continue (3004).
			sctBaseMenuItem menuItem =
				super._contextMenu.getMenuItemByCommandId(3004);

			if (menuItem != null)
			{
				menuItem.setEnabled(true);
			}
		}
		else if (getStatusName() == MessageText.getString("MSG_SERVICE_RUNNING") ) 
		{ //"Running"
			// Enable Stop item
			sctBaseMenuItem menuItem =
				super._contextMenu.getMenuItemByCommandId(3002);

			if (menuItem != null)
			{
				menuItem.setEnabled(true);
			}

			// Enable pause item
			menuItem = super._contextMenu.getMenuItemByCommandId(3003);

			if (menuItem != null)
			{
				menuItem.setEnabled(true);
			}

		}
		// This runs after the status checks, so a disabled startup type turns Start back off. For
		// example, a stopped service with disabled startup ends with all four service actions
		// disabled.
		if (getStartupName() == MessageText.getString("MSG_SERVICE_DISABLED")) 
		{ //"Disabled"
			sctBaseMenuItem menuItem =
				super._contextMenu.getMenuItemByCommandId(3001);

			if (menuItem != null)
			{
				menuItem.setEnabled(false);
			}

		}

		return super._contextMenu;
	} //end of GetContextMenu()


	/* 
	 * Returns ToolBar button description for table viewer
	 */
	public int getViewerToolBarButtonLayout()
	{
		int btnGroupID = 0;

		{ // table view state
			// Combines three button-group flags: 0x10 | 0x1000 | 0x10000 gives 0x11010 (69648),
			// the same value on every call.
			btnGroupID
				|= (0x10
					| 0x1000
					| 0x10000);

		}


		return btnGroupID;
	} //end of getViewerToolBarButtonLayout()


	/*
	 * Returns true if copy is ok. 
	 * Returns false if object of this type can not be copied to another object.
	 */
	public boolean isOkToCopy()
	{
		// Every service item reports copy as allowed.
		return true;

	} //end of isOkToCopy()

	/*
	 * Returns true if batch operation is ok for given operation. 
	 */
	public boolean isOkToBatch(int command_id)
	{
		// Only command 1102, the delete command, may act on several items at once; every other ID
		// returns false.
		if (command_id == 1102)
		{
			return true;
		}
		else
			return false;

	} //end of isOkToBatch()

	/*
	 * Handles context menu item selection.
	 */
	public void OnCommand(int command_id, sctBaseContainer parent)
	{
		// Dispatches on the command IDs built in GetContextMenu; an ID with no case does nothing.
		switch (command_id)
		{
			case 1100 :
			case 1101 :
				MessageText msg =
					new MessageText(
						MessageText.getString("MSG_PROPERTIES_OF"),
						getDisplayName(),
						new String());

				// Opens the properties dialog, titled with the service's display name; this case
				// has no try block, so its exceptions reach the caller.
				new ServiceProperties((Frame) getViewerFrame(), false, this).init( msg.toString() );
				break;

			case 1102 :
				// A service already marked for deletion is refused before the user is asked
				// anything.
				if (isDeletePending())
				{
					MessageBox.showError(
						(Frame) getViewerFrame(),
						MessageText.getString( "MSG_SERVICE_ALREADY_MARKED" ) );
						
					break;
				}

				// Deletion proceeds only when the question dialog returns 2.
				if (MessageBox.showQuestion(
					(Frame) getViewerFrame(),
					MessageText.getString( "MSG_DELETE_OBJECT_QUESTION" ) )
					!= 2)
				{
					// do nothing
				}
				else
				{ //"Yes"
					
					try
					{
						{
							// The busy cursor is set before removal and cleared afterwards, or in
							// the outer catch if an exception other than ServiceException escapes.
							SCSettings.setCursorBusy(true, (Frame) getViewerFrame());

							if (isOkToBatch(command_id))
							{
								// Walks the parent's items from the last index down to 0 and
								// removes each item's VSO; with 3 items it fetches indexes 2, 1
								// and 0, covering every item the container holds.
								for (int n_items = parent.getNumItems();
									n_items > 0;
									n_items--)
								{
									// GetItem fills single-element output arrays, so fresh arrays
									// are made for each item.
									sctBaseItem[] pItem = new sctBaseItem[1];
									int[] attribute = new int[1];

									parent.GetItem(n_items - 1, pItem, attribute);

									try
									{
										// delete each service
										pItem[0].getVSO().remove(); 
									}
									catch (ServiceException e)
									{
										// An error ID of -1 asks the parent to refresh. Any other
										// ID is shown with the service's display name, and the
										// loop goes on to the next item.
										if (e.getErrorID() == -1)
										{
											//Mark viewer for event refresh.
											((sctBaseItem) getParentContainer()).OnNotify(
												0,
												this);

										}
										else
										{
											MessageBox.showError(
												(Frame) getViewerFrame(),
												ServiceBO.errorCodeToString(e.getErrorID()) +
												" (" + pItem[0].getVSO().getDisplayName() + ")");
										}

									}

								} //end of for (...) loop

							}
							else
							{
								try
								{
									((ServiceVSO) super._thisVSO).remove(); // delete this service.
								}
								catch(ServiceException e)
								{
									// Same handling as in the batch loop: -1 refreshes the parent,
									// and any other ID is shown as text.
									if (e.getErrorID() == -1)
										{
											//Mark viewer for event refresh.
											((sctBaseItem) getParentContainer()).OnNotify(
												0,
												this);

										}
										else
										{
											String msgstr = ServiceBO.errorCodeToString(e.getErrorID());
											MessageBox.showError(
											(Frame) getViewerFrame(),
											msgstr);
										}									
									
								}

							} // end of delete single instance if...else

							SCSettings.setCursorBusy(false, (Frame) getViewerFrame());
							
						}

					}
					catch (
						Exception e)
					{

						// Clears the busy cursor that the try block may have left set, then logs
						// and shows the error.
						SCSettings.setCursorBusy(false, (Frame) getViewerFrame());

						Frame parentFrame = (Frame) getViewerFrame();
						String message = MessageText.toString(e);
						LogFile.println(message, 2);

						if (parentFrame != null)
						{
							MessageBox.showError(parentFrame, message);

						}

					}

				} //end of MessageBox 'yes' else

				break;

			case 3001:
			// Start and Continue both go through startService.
			case 3004:
				try
				{

					SCSettings.setCursorBusy(true, (Frame) getViewerFrame());

					// A non-zero return is a service error code that displayErrorMessage turns
					// into text; zero means success and shows nothing.
					int errorCode = ((ServiceVSO) super._thisVSO).startService();

					SCSettings.setCursorBusy(false, (Frame) getViewerFrame());

					if (errorCode != 0)
					{
						this.displayErrorMessage(errorCode);

					}

				}
				catch (Exception e)
				{
					SCSettings.setCursorBusy(false, (Frame) getViewerFrame());
					Frame parentFrame = (Frame) getViewerFrame();
					String message = MessageText.toString(e);
					LogFile.println(message, 2);
					if (parentFrame != null)
					{
						MessageBox.showError(parentFrame, message);
					}

				}

				// The parent refresh runs whether the start succeeded, returned an error code or
				// threw, and it has its own catch so that a refresh failure is reported
				// separately.
				try
				{

					//refresh the parent container
					((sctBaseItem) getParentContainer()).OnNotify(
						0,
						this);

				}
				catch (Exception e)
				{
					Frame parentFrame = (Frame) getViewerFrame();
					String message = MessageText.toString(e);
					LogFile.println(message, 2);
					if (parentFrame != null)
					{
						MessageBox.showError(parentFrame, message);
					}

				}

				break;

			case 3002:
			{

				try
				{

					SCSettings.setCursorBusy(true, (Frame) getViewerFrame());
					// Stop follows the start path: busy cursor on, the call, busy cursor off, an
					// error-code check, then the parent refresh.
					int errorCode = ((ServiceVSO) super._thisVSO).stopService();
					SCSettings.setCursorBusy(false, (Frame) getViewerFrame());

					if (errorCode != 0)
					{
						this.displayErrorMessage(errorCode);

					}

				}
				catch (Exception e)
				{
					SCSettings.setCursorBusy(false, (Frame) getViewerFrame());
					Frame parentFrame = (Frame) getViewerFrame();
					String message = MessageText.toString(e);
					LogFile.println(message, 2);
					if (parentFrame != null)
					{
						MessageBox.showError(parentFrame, message);
					}

				}

				try
				{
					//refresh the parent container
					((sctBaseItem) getParentContainer()).OnNotify(
						0,
						this);

				}
				catch (Exception e)
				{
					Frame parentFrame = (Frame) getViewerFrame();
					String message = MessageText.toString(e);
					LogFile.println(message, 2);
					if (parentFrame != null)
					{
						MessageBox.showError(parentFrame, message);
					}

				}

				break;

			}

			case 3003:
			{

				try
				{
					SCSettings.setCursorBusy(true, (Frame) getViewerFrame());
					// Pause follows the same sequence, with pauseService as the call.
					int errorCode = ((ServiceVSO) super._thisVSO).pauseService();
					SCSettings.setCursorBusy(false, (Frame) getViewerFrame());

					if (errorCode != 0)
					{
						this.displayErrorMessage(errorCode);

					}

				}
				catch (Exception e)
				{
					SCSettings.setCursorBusy(false, (Frame) getViewerFrame());
					Frame parentFrame = (Frame) getViewerFrame();
					String message = MessageText.toString(e);
					LogFile.println(message, 2);
					if (parentFrame != null)
					{
						MessageBox.showError(parentFrame, message);
					}

				}

				try
				{
					//refresh the parent container
					((sctBaseItem) getParentContainer()).OnNotify(
						0,
						this);

				}
				catch (Exception e)
				{
					Frame parentFrame = (Frame) getViewerFrame();
					String message = MessageText.toString(e);
					LogFile.println(message, 2);
					if (parentFrame != null)
					{
						MessageBox.showError(parentFrame, message);
					}

				}

				break;

			}

		} //end of switch

	} //end of OnCommand()
	//-------------------------------------------------------------------------------

	/**
	 * Returns the message text for a service error code.
	 */
	static public String errorCodeToString(int errorCode)
	{
		// Maps a ServiceVSO error constant to localized text. Any code not listed falls to the
		// unknown-error message, so callers test for 0 first, as the start, stop and pause paths
		// do.
		String errmsg = new String();

		switch(errorCode)
		{
		case ServiceVSO.ERROR_INVALID_PARAMETER:
			errmsg = MessageText.getString("ERR_INVALID_PARAMETER");
			break;

		case ServiceVSO.ERROR_NO_SUCH_USER:
			errmsg = MessageText.getString("ERR_NO_SUCH_USER");
			break;

		case ServiceVSO.ERROR_INVALID_SERVICE_ACCOUNT:
			errmsg = MessageText.getString("ERR_INVALID_SERVICE_ACCOUNT");
			break;
			
		case ServiceVSO.ERROR_SERVICE_LOGON_FAILED:
			errmsg = MessageText.getString("ERR_SERVICE_LOGON_FAILED");
			break;

		case ServiceVSO.ERROR_SERVICE_EXISTS:
			errmsg = MessageText.getString("ERR_SERVICE_EXISTS");
			break;

		case ServiceVSO.ERROR_SERVICE_DOES_NOT_EXIST:
			errmsg = MessageText.getString("ERR_SERVICE_DOES_NOT_EXIST");
			break;   
		
		case ServiceVSO.ERROR_SERVICE_DATABASE_LOCKED:
			errmsg = MessageText.getString("ERR_SERVICE_DATABASE_LOCKED");
			break;
		
		case ServiceVSO.ERROR_SERVICE_MARKED_FOR_DELETE:
			errmsg = MessageText.getString("ERR_SERVICE_MARKED_FOR_DELETE");
			break;
		
		case ServiceVSO.ERROR_PATH_NOT_FOUND:
			errmsg = MessageText.getString("ERR_PATH_NOT_FOUND");
			break;

		case ServiceVSO.ERROR_INVALID_HANDLE:
			errmsg = MessageText.getString("ERR_INVALID_HANDLE");
			break;

		case ServiceVSO.ERROR_INVALID_SERVICE_CONTROL:
			errmsg = MessageText.getString("ERR_INVALID_SERVICE_CONTROL");
			break;

		case ServiceVSO.ERROR_SERVICE_REQUEST_TIMEOUT:
			errmsg = MessageText.getString("ERR_SERVICE_REQUEST_TIMEOUT");
			break;

		case ServiceVSO.ERROR_SERVICE_NOT_ACTIVE:
			errmsg = MessageText.getString("ERR_SERVICE_NOT_ACTIVE");
			break;

		case ServiceVSO.ERROR_SERVICE_ALREADY_RUNNING:
			errmsg = MessageText.getString("ERR_SERVICE_ALREADY_RUNNING");
			break;

		case ServiceVSO.ERROR_ACCESS_DENIED:
			errmsg = MessageText.getString("ERR_ACCESS_DENIED");
			break;

		case ServiceVSO.ERROR_EXCEPTION_IN_SERVICE:
			errmsg = MessageText.getString("ERR_EXCEPTION_IN_SERVICE");
			break;

		case ServiceVSO.ERROR_CIRCULAR_DEPENDENCY:
			errmsg = MessageText.getString("ERR_CIRCULAR_DEPENDENCY");
			break;
	   
		case ServiceVSO.ERROR_SERVICE_DEPENDENCY_FAIL:
			errmsg = MessageText.getString("ERR_SERVICE_DEPENDENCY_FAIL");
			break;
	   
		case ServiceVSO.ERROR_INVALID_NAME:
			errmsg = MessageText.getString("ERR_INVALID_NAME");
			break;

		case ServiceVSO.ERROR_SERVICE_DISABLED:
			errmsg = MessageText.getString("ERR_SERVICE_DISABLED");
			break;

		default: //unknown
			errmsg = MessageText.getString("ERR_SERVICE_UNKNOWN_ERROR");
		}
		
		return (errmsg);
	} //end errorCodeToString()

	/**
	 * Displays an error message to the user
	 */
	public void displayErrorMessage(int errorCode)
	{

		// Shows the text in the viewer frame without writing it to the log file.
		String errmsg = errorCodeToString(errorCode);

		MessageBox.showError((Frame) getViewerFrame(), errmsg);

	} //end displayErrormessage()

	/**
	 * Handle SOEvents
	 */
	public void onNotifySOEvent(SOEvent event)
	{

		// Event 2 refreshes this item by notifying it with code 2, event 3 asks the parent
		// container to refresh with code 0, and any other event ID is ignored.
		if (event.getEventID() == 2)
		{

			try
			{

				//refresh this item
				this.OnNotify(2, this);

			}
			catch (Exception e)
			{

				Frame parentFrame = (Frame) getViewerFrame();
				String message = MessageText.toString(e);
				LogFile.println(
					message,
					2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, message);

				}

			}

		}
		else if (event.getEventID() == 3)
		{

			try
			{

				//refresh the parent container
				((sctBaseItem) getParentContainer()).OnNotify(0, this);

			}
			catch (Exception e)
			{

				Frame parentFrame = (Frame) getViewerFrame();
				String message = MessageText.toString(e);
				LogFile.println(
					message,
					2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, message);

				}

			}

		}

	} // end of onNotifySOEvent() 

} //end of ServiceBO
