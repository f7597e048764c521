/*
 * Represents one JAR file as an item in the explorer tree and list, reading its name, display
 * name, creator and comment from the JARFileVSO it wraps. The constructor sets up the list columns
 * and registers this object as a listener on that VSO. GetContextMenu builds the Update, Delete
 * and Properties items once, and OnCommand matches their ids to open the update or properties
 * dialog or to remove the JAR. Open fills the item with one JavaClassBO per class the VSO
 * enumerates, and onNotifySOEvent keeps the tree in step as the VSO reports added, removed or
 * deleted objects. Each failure is logged at level 2 and also shown in a message box when a viewer
 * frame exists.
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
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JARFileVSO;

/*
 * JARFileBO is the business object (BO) for a single JAR file.  It handles the display
 * of the JAR in a TreeView and performs the various actions in the context menu.
 * Each BO has a corresponding VSO.
 */
public class JARFileBO extends sctBaseContainer implements SOEventListener
{
	// icon paths
	private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
	/**
	 * All three icons use the same image key, so the item looks the same in large, small and
	 * selected form.
	 */
	private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_JAR"));
	private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_JAR"));
	private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_JAR"));

	//
	// Constructor
	//
	public JARFileBO(sctBaseProvider parent, sctBaseContainer parentContainer, VSOBase aVSO)
	{
		super(parent, parentContainer, aVSO);
		InitializeHeadingInfo();
 		setContextMenuExtRegister(ExtensionInfo.JarFileMR);
		setContainerExtRegister(ExtensionInfo.JarFileCR);
		// Registering here is what routes this VSO's events to onNotifySOEvent; the shown code
		// never removes the listener.
		_thisVSO.addSOEventListener(this);
	}

	//
	// Provider implementation
	//

	// Get the name of an item
	public String getName()
	{
		return _thisVSO.getName();
	}

	// Get the display name of an item
	public String getDisplayName()
	{
		return _thisVSO.getDisplayName();
	}

	// Get the large, small and selected icon names
	public void GetImageName (String iLName[], String sLName[], String sName[])
	{
		iLName[0] = _largeIcon;
		sLName[0] = _smallIcon;
		sName[0] = _selectedIcon;
	}

	// Get the attributes
	public void GetAttributes(int attrib[])
	{
		attrib[0] = 0;
	}

	// Get the name of the item as it should be displayed under each column of the DbExplorer ListView
	public void GetDisplayName(int nColumn, String name[], int lgth)
	{
		try
		{
			// Column 0 gives the display name, 1 the creator and 2 the comment; any other column,
			// including 3, leaves name[0] as the caller passed it.
			switch (nColumn)
			{
				case 0:
					name[0] = new String(getDisplayName());
					break ;

				case 1:
					name[0] = ((JARFileVSO)_thisVSO).getCreator();
					break;

				case 2:
					name[0] = ((JARFileVSO)_thisVSO).getComment();
					break;
			}
		}

		catch (Exception e)
		{
			// With no viewer frame the error is only written to the log, with no dialog.
			Frame frame = getViewerFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}

		}
	}

	// Get the right-click context menu
	public sctBaseMenu GetContextMenu()
	{
		// The menu is built on the first call and cached, so later calls return that same instance
		// and never re-read the menu texts.
		if ( _contextMenu != null )
		{
			return  _contextMenu;
		}

		// The ids 3001, 3002 and 3003 given to the items below must match the cases in OnCommand,
		// or a selection will do nothing.
		_contextMenu = new sctBaseMenu(3003);

		// Update menu item
		int id = 3001;
		String text = MessageText.getString("CONTEXT_MENU_UPDATE_TEXT");
		// The Update item gets an empty hint, unlike Delete and Properties.
		String help = "";
		sctBaseMenuItem menuItem = new sctBaseMenuItem(id, help, text);
		_contextMenu.addMenuItem(menuItem);

		// Delete menu item
		id = 3002;
		text = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
		help = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
		menuItem = new sctBaseMenuItem(id, help, text);
		_contextMenu.addMenuItem(menuItem);

		// Separator
		_contextMenu.addMenuItem(new sctBaseMenuSeparator());

		// Properties menu item
		id = 3003;
		text = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
		help = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
		menuItem = new sctBaseMenuItem(id, help, text);
		_contextMenu.addMenuItem(menuItem);

		return _contextMenu;
	}

	// "Menu Item Selected" listener
	public void OnCommand(int nId, sctBaseContainer selItem)
	{
		Frame frame = getViewerFrame();

		switch (nId)
		{
			case 3003:
			{
				// The dialog is non-modal and receives this item rather than the VSO, and its
				// title is built from the JAR type and this item's display name.
				JARFileProperties JARPropDlg = new JARFileProperties(frame, false, this);
				try
				{
					String text = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"),
						MessageText.getString("MSG_JAR_TYPE"), this.getDisplayName()).toString();
					JARPropDlg.init(text);
				}

				catch (Exception e)
				{
					String errMsg = MessageText.toString(e);
					LogFile.println(errMsg, 2);

					if(frame != null)
					{
						MessageBox.showError(frame, errMsg);
					}

				}
				break;
			}

			case 3001:
			{
				boolean isModal = false;
				// The update dialog works on the VSO directly, and it is also non-modal, so
				// control returns here at once.
				JARFileVSO JARvso = (JARFileVSO)_thisVSO;

				UpdtJARFileDlg dlgJARUpdate = new UpdtJARFileDlg(frame, isModal, JARvso);
				try
				{
					String text = MessageText.getString("MSG_UPDATE_JAR").toString();
					dlgJARUpdate.init(text);
				}

				catch (Exception e)
				{
					String errMsg = MessageText.toString(e);
					LogFile.println(errMsg, 2);

					if(frame != null)
					{
						MessageBox.showError(frame, errMsg);
					}

				}
				break;
			}

			case 3002:
				// Check if user is sure
				MessageText text = new MessageText(MessageText.getString("MSG_DELETE_OBJECT_QUESTION"),
					MessageText.getString("MSG_JAR_TYPE").toLowerCase());
				// Only a result of 2 from the question box goes on to delete; any other result
				// leaves the JAR as it is.
				if (MessageBox.showQuestion(frame, text.toString()) != 2)
				{
					break;
				}

				// delete
				try
				{
					JARFileVSO vso = (JARFileVSO)_thisVSO;
					// The tree is not changed here; only the VSO is asked to remove the JAR.
					vso.remove();
				}

				catch (Exception e)
				{
					String errMsg = MessageText.toString(e);
					LogFile.println(errMsg, 2);

					if(frame != null)
					{
						MessageBox.showError(frame, errMsg);
					}

				}
				break;
		}
	}

	// Initialize list columns
	public void InitializeHeadingInfo()
	{
		// The first argument of each heading is the column index that GetDisplayName receives,
		// followed by a width of 180 or 80.
		addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_NAME_TEXT")));
		addHeading(new sctBaseDbxHeading(1, 80, 0, MessageText.getString("DISP_CREATOR_TEXT")));
		addHeading(new sctBaseDbxHeading(2, 80, 0, MessageText.getString("DISP_JAR_NAME_TEXT")));
		addHeading(new sctBaseDbxHeading(3, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
	}

	// Expand a JAR
	public void Open(int option)
	{
		// Children are loaded only once; later calls return early, but a JAR that yielded no
		// classes is fetched again on each Open.
		if (getNumItems() > 0)
		{
			return;
		}

		try
		{
			// get the JavaClasses
			JARFileVSO JARFile = (JARFileVSO)_thisVSO;
			Enumeration classList = JARFile.open(2);

			// expand the JAR
			Close();
			while (classList.hasMoreElements())
			{
				VSOBase vso = (VSOBase)classList.nextElement();
				JavaClassBO javaClass = new JavaClassBO(getProvider(), this, vso);
				AddItem(javaClass);
			}
		}
		
		catch (Exception e)
		{
			Frame frame = getViewerFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}

		}

		// The item is marked opened even after an exception, keeping any children added before the
		// failure.
		setOpened(true);
	}

	//
	// SOEventListener callbacks
	//
	public void onNotifySOEvent(SOEvent soEvent)
	{
		// The event source is cast to a VSO; for event 1 that VSO becomes the new child.
		VSOBase vso = (VSOBase)((SCEventObject)soEvent).getSource();

		// On Child Added
		try
		{
			// Event 1 adds one JavaClassBO for the source VSO, whether or not Open has already
			// run.
			if (soEvent.getEventID() == 1)
			{
				JavaClassBO comp = new JavaClassBO(getProvider(), this, vso);
				AddItem(comp);
			}
		}
		catch (Exception e)
		{
			Frame frame = getViewerFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}

		}

		// On Child Removed
		if (soEvent.getEventID() == 2)
		{
			try
			{
				// On event 2 this container notifies itself with code 2, without saying which
				// child was affected.
				OnNotify(2, this);
			}

			catch (Exception e)
			{
				Frame frame = getViewerFrame();
				String errMsg = MessageText.toString(e);
				LogFile.println(errMsg, 2);

				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}

			}
		}

		// On Deleted
		if (soEvent.getEventID() == 3)
		{
			try
			{
				// On event 3 the parent container is told with code 0 and this item as the
				// argument; the cast assumes the parent is an sctBaseItem.
				sctBaseItem parentContainer = (sctBaseItem)getParentContainer();
				parentContainer.OnNotify(0, this);
			}

			catch (Exception e)
			{
				Frame frame = getViewerFrame();
				String errMsg = MessageText.toString(e);
				LogFile.println(errMsg, 2);

				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}

			}
		}
	}
}
