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
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JARFilesCtrVSO;

/*
 * JARFilesCtrBO is the business object (BO) for the "JAR Files" container.  It handles the
 * display of the container in a TreeView and performs the various actions in the context menu.
 * Each BO has a corresponding VSO.
 */
public class JARFilesCtrBO extends sctBaseContainer implements SOEventListener
{
	// icon paths
	private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
	private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));

	//
	// Constructor
	//
	public JARFilesCtrBO(sctBaseProvider parent, sctBaseContainer parentContainer, VSOBase aVSO)
	{
		super(parent, parentContainer, aVSO);
		// _thisVSO comes from the base constructor. From here on, its events arrive in
		// onNotifySOEvent.
		_thisVSO.addSOEventListener(this);
		InitializeHeadingInfo();
 		setContextMenuExtRegister(ExtensionInfo.JarFilesCtrMR);
		setContainerExtRegister(ExtensionInfo.JarFilesCtrCR);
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
	public void GetImageName(String iLName[], String sLName[], String sName[])
	{
		iLName[0] = _largeIcon;
		sLName[0] = _smallIcon;
		sName[0] = _selectedIcon;
	}

	// Get the attributes
	public void GetAttributes(int attrib[])
	{
		attrib[0] = 2;
	}

	// Get the name of the item as it should be displayed under each column of the DbExplorer ListView
	public void GetDisplayName(int nColumn, String name[], int lgth)
	{
		// Only column 0 is filled. For the creator and comment columns, name[0] is left as passed
		// in.
		switch (nColumn)
		{
			case 0:
				name[0] = new String(getDisplayName());
				break;
		}
	}

	// Get the right-click context menu
	public sctBaseMenu GetContextMenu()
	{
		if ( _contextMenu != null )
		{
			return  _contextMenu;
		}

		// The menu has no items, which matches the empty OnCommand. It is built once and cached.
		_contextMenu = new sctBaseMenu(3003);
		return _contextMenu;

	}
	
	// "Menu Item Selected" listener
	public void OnCommand(int nId, sctBaseContainer selItem)
	{
	}

	public void InitializeHeadingInfo()
	{
		addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_NAME_TEXT")));
		addHeading(new sctBaseDbxHeading(1, 80, 0, MessageText.getString("DISP_CREATOR_TEXT")));
		addHeading(new sctBaseDbxHeading(2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
	}

	// Call Open() and show the container's children
	public void Open(int option)
	{
		// When children already exist, returning keeps a repeated expansion from adding
		// duplicates.
		if (getNumItems() > 0)
		{
			return;
		}

		// close it
		Close();

		// expand the children
		try
		{
			// nothing to open without a VSO
			if (_thisVSO == null)
			{
				// This return and the one for a null enumeration skip setOpened(true), so the node
				// stays unopened and a later Open() tries again.
				return;
			}

			// get the JAR files
			JARFilesCtrVSO jarsCtrVSO = (JARFilesCtrVSO)_thisVSO;
			Enumeration jarList = jarsCtrVSO.open(2);

			// no JAR files to show
			if (jarList == null)
			{
				return;
			}

			while ( jarList.hasMoreElements() )
			{
				VSOBase vso = (VSOBase)jarList.nextElement();
				// Each JAR becomes a JARFileBO, which registers itself for that JAR's events.
				JARFileBO jarObject = new JARFileBO( getProvider(), this, vso );
				AddItem( jarObject );
			}
		}
		
		catch(Exception e)
		{
			Frame frame = getViewerFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}

		}

		// Also reached after an exception, marking the node opened even when no JAR was added.
		setOpened(true);
	}

	//
	// SOEventListener implementation
	//
	public void onNotifySOEvent(SOEvent soEvent)
	{
		VSOBase vso = (VSOBase)((SCEventObject)soEvent).getSource();

		// On Child Added
		try
		{
			// Only ID 1 is handled. The event source is the new JAR's VSO.
			if (soEvent.getEventID() == 1)
			{
				JARFileBO jar = new JARFileBO( getProvider(), this, vso );
				AddItem(jar);
				// The viewer is notified with code 1 only after the item has been added to this
				// container.
				OnNotify(1, jar);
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
	}
}
