/*
 * Represents one Java class in a viewer list. It reads its column text from a JavaClassVSO, hands
 * out a fixed icon set, and builds a context menu whose item IDs OnCommand dispatches on. The
 * constructor subscribes the item to its VSO's events, and onNotifySOEvent turns those events into
 * notifications for the item or its parent container. Any exception is logged at level 2 and, when
 * a viewer frame exists, also shown in an error box.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;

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
import sybase.scp.sa.so.JavaClassVSO;

public class JavaClassBO
	extends sybase.scf.bo.sctBaseItem
	implements SOEventListener
{
	private static String _imagePath = new String(MessageText.getString("IMG_PATH"));

	/**
	 * All three icon paths come from the same image key, so the large, small and selected icons
	 * are identical.
	 */
	private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_JAVA_CLASS"));
	private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_JAVA_CLASS"));
	private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_JAVA_CLASS"));

	public JavaClassBO(sctBaseProvider aProvider, sctBaseContainer aParentContainer, VSOBase vso)
	{
		super(aProvider, aParentContainer, vso);

		// Set up extension
		setContextMenuExtRegister(ExtensionInfo.JavaClassMR);

		// Uses the _thisVSO held by the superclass constructor; from here on, that VSO's events
		// reach onNotifySOEvent.
		_thisVSO.addSOEventListener(this);
	}

	public String getName() {return _thisVSO.getName();}
	public String getDisplayName() {return _thisVSO.getDisplayName();}

	/**
	 * Each argument is an out-parameter and only element 0 is written, so callers must pass arrays
	 * of length at least one.
	 */
	public void GetImageName(String[] largeImage, String[] smallImage, String[] selImage)
	{
		largeImage[0] = _largeIcon;
		smallImage[0] = _smallIcon;
		selImage[0] = _selectedIcon;
	}

	public void GetAttributes(int[] attrib)
	{
		attrib[0] = 0;
	}

	/**
	 * Fills displayName[0] for column colIndex: 0 is the display name, 1 the creator, 2 the JAR
	 * name and 3 the comment. Any other index leaves the array untouched, and a VSO that is not a
	 * JavaClassVSO fails the cast for columns 1 to 3 and lands in the catch.
	 */
	public void GetDisplayName( int colIndex, String[] displayName, int columnFormat )
	{
		try
		{
			switch(colIndex)
			{
				case 0:
					displayName[0] = new String(getDisplayName());
					break;

				case 1:
					displayName[0] = ((JavaClassVSO)_thisVSO).getCreator();
					break;

				case 2:
					displayName[0] = ((JavaClassVSO)_thisVSO).getJARName();
					break;

				case 3:
					displayName[0] = ((JavaClassVSO)_thisVSO).getComment();
					break;

				default:
					;
			}
		}
		catch(Exception e)
		{
			Frame frame = getViewerFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if(frame != null)
				MessageBox.showError(frame, errorMsg);
		}
	}

	public int getViewerToolBarButtonLayout()
	{
		return 69632;
	}

	public boolean isOkToCut()
	{
		return false;
	}

	public boolean isOkToBatch(int commandID)
	{
		if(commandID == 1102)
			return true;
		return false;
	}

	public boolean isOkToCopy() {return false;}

	/**
	 * Built once and cached in _contextMenu, so later calls return the same menu. Items appear as
	 * Update (3001), Delete (1102), a separator, then Properties (1101); these are the IDs
	 * OnCommand switches on.
	 */
	public sctBaseMenu GetContextMenu()
	{
		// return menu item if already created
		if(_contextMenu != null)
			return _contextMenu;

		// Create context menu and set registration id
		_contextMenu = new sctBaseMenu(3003);

		// create menu items and add them
		{
			int extUpdateNow = 3001;

			String name = MessageText.getString("CONTEXT_MENU_UPDATE_TEXT");
			sctBaseMenuItem m = new sctBaseMenuItem(extUpdateNow, "", name);
			_contextMenu.addMenuItem(m);
		}

		int nID = 1102;
		{
			String name = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
			String helpHint = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
			sctBaseMenuItem m = new sctBaseMenuItem(nID, helpHint, name);

			_contextMenu.addMenuItem(m);
		}

		// separator
		{
			sctBaseMenuSeparator sep = new sctBaseMenuSeparator();
			_contextMenu.addMenuItem(sep);
		}

		nID = 1101;
		{
			String name = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
			String helpHint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
			sctBaseMenuItem m = new sctBaseMenuItem(nID, helpHint, name);

			_contextMenu.addMenuItem(m);
		}

		return _contextMenu;
	}

	public void OnCommand(int nCmdID, sctBaseContainer parentLC)
	{
		switch(nCmdID)
		{
		case 1102:
			// Only a return value of 2 from the question box continues; any other answer returns
			// without removing anything.
			if (MessageBox.showQuestion(getViewerFrame(), MessageText.getString("MSG_DELETE_OBJECT_QUESTION")) != 2)
				return;
			try
			{
				// isOkToBatch returns true for 1102, so this branch removes the VSO of every item
				// in parentLC. It walks indices from the last down to 0, so items not yet visited
				// keep their index if removal shrinks the container.
				if(isOkToBatch(nCmdID))
				{
					int nCount = parentLC.getNumItems();
					for(int i = nCount; i > 0; i--)
					{
						sctBaseItem[] ldElem = new sctBaseItem[1];
						parentLC.GetItem(i - 1, ldElem, new int[1]);
						ldElem[0].getVSO().remove();
					}
				}
				else
					((JavaClassVSO)_thisVSO).remove();
			}
			catch(Exception e)
			{
				Frame frame = getViewerFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);
				if(frame != null)
					MessageBox.showError(frame, errorMsg);
			}
			return;

		// Both IDs open a non-modal properties dialog titled from a MessageText template filled
		// with the class kind and class name.
		case 1101:
		case 1100:
			JavaClassProperties dlg = new JavaClassProperties(getViewerFrame(), false, this);
			try
			{
				MessageText mt = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), MessageText.getString("MSG_JAVA_CLASS"), ((JavaClassVSO)_thisVSO).getClassName());
				dlg.init(mt.toString());
			}
			catch(Exception e)
			{
				Frame frame = getViewerFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);
				if(frame != null)
					MessageBox.showError(frame, errorMsg);
			}
			return;

		// Opens the update dialog on this item's VSO; its window is disposed once init returns.
		case 3001:
			JavaClassVSO javaVSO = (JavaClassVSO)_thisVSO;
			UpdtJavaClassDlg updtDlgea = new UpdtJavaClassDlg(getViewerFrame(), true, javaVSO);
			try
			{
				updtDlgea.init(MessageText.getString("MSG_UPDATE_JAVA_CLASS"));
				Window win = (Window)updtDlgea.getGO();
				win.dispose();
			}
			catch(Exception e)
			{
				Frame frame = getViewerFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);
				if(frame != null)
					MessageBox.showError(frame, errorMsg);
			}
			return;

		default:
			;	// do nothing
		}
	}

	//////////////////////////////
	// SOEventListener interface
	//
	public void onNotifySOEvent(SOEvent e)
	{
		try
		{
			// Event 2 is passed to this item's own OnNotify with code 2. Event 3 sends OnNotify
			// with code 0 to the parent container, cast to sctBaseItem. Other IDs are ignored.
			if(e.getEventID() == 2)
			{
				OnNotify(2, this);
			}
			else if(e.getEventID() == 3)
			{
				((sctBaseItem)getParentContainer()).OnNotify(0, this);
			}
		}
		catch(Exception excp)
		{
			Frame frame = getViewerFrame();
			String errorMsg = MessageText.toString(excp);
			LogFile.println(errorMsg, 2);
			if(frame != null)
				MessageBox.showError(frame, errorMsg);
		}
	}
}
