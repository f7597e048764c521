/*
 * Container node listing a table's columns, preceded by a template item for adding a new column.
 * Open fills it from the ColumnsCtrVSO; the context menu and toolbar offer Paste and New Column,
 * and OnCommand copies columns from another container into this one, removing the originals on a
 * cut. The node listens for SO events on its VSO and its parent's VSO. It adds an item for a
 * ColumnVSO reported with event 1 and reloads the list on event 7 from a TableVSO.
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
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.ColumnsCtrVSO;
import sybase.scp.sa.so.TableVSO;

public class ColumnsCtrBO extends sctBaseContainer implements SOEventListener
{

	///////////////////////////////////////////////////////////////////////////
	//
	// public methods
	//
	///////////////////////////////////////////////////////////////////////////

	public ColumnsCtrBO(sctBaseProvider provider, sctBaseContainer ctr, VSOBase vso)
	{
		super(provider, ctr, vso);

		setName(_thisVSO.getName());
		setDisplayName(_thisVSO.getDisplayName());

		// initialize heading info
		InitializeHeadingInfo();

		setContextMenuExtRegister(ExtensionInfo.ColumnsCtrMR);
		setContainerExtRegister(ExtensionInfo.ColumnsCtrCR);

		// Registering on both the container VSO and its parent's VSO lets events from either
		// source reach onNotifySOEvent.
		_thisVSO.addSOEventListener(this);
		_thisVSO.getVSOforParent().addSOEventListener(this);
	}

	/**
	 * Each array is an out-parameter whose first slot alone is written, so callers pass arrays of
	 * at least one element.
	 */
	public void GetImageName(String[] large_icon,
			String[] small_icon, String[] state_icon)
	{
		// return all the images the object could have
		large_icon[0] = _largeIcon;
		small_icon[0] = _smallIcon;
		state_icon[0] = _selectedIcon;
	}
	


	public void GetAttributes(int[] attributes)
	{
		// return the attribute of the object
		attributes[0] = 0;
	}

	/**
	 * Only one toolbar bit is ever set here, and only while isOkToPaste finds a column on the
	 * clipboard; otherwise the layout is 0.
	 */
	public int	getViewerToolBarButtonLayout()
	{
		int layout = 0;
		if (isOkToPaste()){  		// Paste Button 
			layout |= 0x100;
		}
		return layout;
	}

	public	sctBaseMenu	GetContextMenu()
	{
		sctBaseMenu		SubContainerMenu;

		// initialize context menu if needed
		if ( _contextMenu == null )
		{
			_contextMenu = new sctBaseMenu();

			// build the context menu
			// Paste
			int     cmdid =   1105;
			String  hintText = MessageText.getString("CONTEXT_MENU_PASTE_TEXT");
			String  menuText = MessageText.getString("CONTEXT_MENU_PASTE_TEXT");
			_contextMenu.addMenuItem(new sctBaseMenuItem(cmdid, menuText, hintText));
			_contextMenu.addMenuItem(new sctBaseMenuSeparator());
			// make New sub item
			String  New_text = MessageText.getString("CONTEXT_MENU_NEW_TEXT");
			SubContainerMenu = new sctBaseMenu(New_text);
			cmdid =  CMD_NEW_COLUMN;
			String  sub_text = MessageText.getString("CONTEXT_MENU_NEW_COL_TEXT");
			hintText = MessageText.getString("CONTEXT_MENU_NEW_COL_HINT");
			SubContainerMenu.addMenuItem(new sctBaseMenuItem(cmdid, hintText, sub_text));
			_contextMenu.addMenuItem(SubContainerMenu);
		}
		// The paste item's enabled state is recomputed on every call, because the menu is built
		// once and cached while the clipboard can change between calls.
		sctBaseMenuItem item = _contextMenu.getMenuItemByCommandId(1105);
		if ( item != null )
		{
			item.setEnabled(isOkToPaste());
		}
		return	_contextMenu;
	}

	public void InitializeHeadingInfo()
	{
		addHeading(new sctBaseDbxHeading(0,128,0,MessageText.getString("DISP_NAME_TEXT")));
		addHeading(new sctBaseDbxHeading(1,80,0,MessageText.getString("DISP_TYPE_TEXT")));
		addHeading(new sctBaseDbxHeading(2,80,0,MessageText.getString("DISP_COLUMN_ID_TEXT")));
		addHeading(new sctBaseDbxHeading(3,80,0,MessageText.getString("DISP_ALLOW_NULLS_TEXT")));
		addHeading(new sctBaseDbxHeading(4,180,0,MessageText.getString("DISP_COMMENT_TEXT")));
	}

	/**
	 * Command 1106 falls through into 1105 with cutFlag set, so cut and paste share one loop; the
	 * paste menu item built above carries 1105.
	 */
	public void OnCommand(int command_id, sctBaseContainer dest)
	{
		// The command_id is the context menu value or the container toolbar value
		// Do something with it

		boolean cutFlag = false;

		switch (command_id)
		{
			case 1106:
				// cut: copy the columns, then remove the originals
				cutFlag = true;
			case 1105:
				// Walks dest from its last item to its first and skips non-column items. Each
				// column goes through a CopyColumnDefinition dialog whose init decides whether the
				// copy goes ahead and supplies the new name.
				for(int index = dest.getNumItems();index > 0; --index)
				{
					sctBaseItem[] item2 = new sctBaseItem[1];
					dest.GetItem(index-1, item2, new int[1]);
					if(item2[0] instanceof ColumnBO)
					{
						ColumnBO col = (ColumnBO)item2[0];
						try{
							ColumnVSO old_cvso = (ColumnVSO)col.getVSO();
							CopyColumnDefinition cd = 
								new CopyColumnDefinition(getViewerFrame(), true);
							if(cd.init(old_cvso, (ColumnsCtrVSO)_thisVSO))
							{
								ColumnVSO cv = new ColumnVSO(cd.getDstColName(), _thisVSO);
								old_cvso.copyInto(cv);
								cv.create();
								// The original is removed only after the copy was created, so a
								// failure in create leaves the source column in place; an error on
								// one column is reported and the loop continues with the next.
								if(cutFlag)old_cvso.remove();
							}
						}catch(Exception ae)
						{
							Frame f = getViewerFrame();
							String err_msg = MessageText.toString(ae);
							LogFile.println(err_msg, 2);
							if (f != null) MessageBox.showError(f, err_msg);
						}
					}
				}
				break;
			case CMD_NEW_COLUMN:
				// Once the node is opened, item 0 is the template that Open adds first, so that
				// item is reused; before the first Open a temporary template is created instead.
				if (isOpened())
				{
					sctBaseItem[] ptr = new sctBaseItem[1];
					GetItem(0, ptr, new int[1]);     
					if (ptr[0] instanceof ColumnTemplateBO)
					{
						ColumnTemplateBO vtmpl = (ColumnTemplateBO)ptr[0];
						vtmpl.OpenItem(this);
					}
					return;
				}
				ColumnTemplateBO tmpl = new ColumnTemplateBO(getProvider(), this);
				tmpl.OpenItem(this);
				break;
			default:
				return;
		}
	}

	/**
	 * Sets errorcode[0] to 0 when there is no source or no ColumnBO in it, to 1 for command 17 and
	 * to 2 for any other command; one column among other items is enough.
	 */
	public void QueryDropItems(int command_id, int[] errorcode, sctBaseContainer dragSrc)
	{
		boolean found = false;
		if (dragSrc != null)
		{
			int index = 0;
			while (index < dragSrc.getNumItems())
			{
				sctBaseItem[] ptr = new sctBaseItem[1];
				dragSrc.GetItem(index, ptr, new int[1]);     
				if (ptr[0] instanceof ColumnBO)
				{
					found = true;
					break;
				}
				++index;
			}
		}
		if(!found)
		{
			// the items that users drag-drop is not column
			errorcode[0] = 0;
			return;
		}
		if (command_id == 17)
			errorcode[0] = 1;
		else
			errorcode[0] = 2;
	}

	public boolean isOkToCut()
	{
		return false;
	}

	public boolean isOkToCopy()
	{
		return false;
	}

	/**
	 * Returns true as soon as any clipboard item is a ColumnBO; a null or empty clipboard
	 * container gives false.
	 */
	public boolean isOkToPaste()
	{
		// Get the Clipboard
		boolean _okToPaste = false;
		sctBaseContainer clipBoardContainer = getProvider().getViewerSupport().getClipboard().getClipboardBOItems();
		for(int index = 0; clipBoardContainer != null && index < clipBoardContainer.getNumItems(); ++index)
		{
			sctBaseItem[] ptr = new sctBaseItem[1];
			clipBoardContainer.GetItem(index, ptr, new int[1]);     
			if (ptr[0] instanceof ColumnBO)
			{
				// columns on the clipboard can be pasted here
				_okToPaste = true;
				break;
			}
		}
		return _okToPaste;
	}

	public void Open(int viewID)
	{
		// if columns are already listed, don't populate twice
		if (getNumItems()>0)return;

		// The template goes in at index 0, which CMD_NEW_COLUMN relies on, and the columns follow
		// in the order the enumeration yields them.
		Close();
		ColumnTemplateBO vtmpl;
		vtmpl = new ColumnTemplateBO(getProvider(), this);
		AddItem(vtmpl);
		
		// query columns
		try
		{
			// A null VSO or enumeration returns before setOpened, leaving the node unopened with
			// only the template; an exception is reported and still falls through to setOpened.
			if (_thisVSO == null) return;
			Enumeration e = ((ColumnsCtrVSO)_thisVSO).open(2);
			if(e == null)return;
			VSOBase vsCol;
			while (e.hasMoreElements())
			{
				vsCol = (VSOBase)e.nextElement();
				AddItem(new ColumnBO(getProvider(), this, vsCol));
			}
		}catch(Exception ae)
		{
			Frame f = getViewerFrame();
			String err_msg = MessageText.toString(ae);
			LogFile.println(err_msg, 2);
			if (f != null) MessageBox.showError(f, err_msg);
		}
		setOpened(true);
	}

	// Interface methods
	public void onNotifySOEvent(SOEvent supdate)
	{
		VSOBase evtVSO = (VSOBase)((SCEventObject)supdate).getSource();

		try{
			if((supdate.getEventID() == 1) && 
				(evtVSO instanceof ColumnVSO)) 
			{
				// A node that is not opened ignores the event and builds its list on its next
				// Open.
				if(isOpened())
				{
					ColumnBO columnSubContainer = new ColumnBO(getProvider(), this, evtVSO);
					AddItem(columnSubContainer);
					OnNotify(1, columnSubContainer);
				}
			}
			else if(supdate.getEventID() == 7
				&& evtVSO instanceof TableVSO)
			{
				if(isOpened())
				{
					// Open returns at once while any item remains, so this reload relies on Close
					// emptying the list first; OnNotify(0, this) then signals the refreshed node.
					Close();
					Open(2);
					OnNotify(0, this);
				}
			}
		}catch(Exception ae)
		{
			Frame f = getViewerFrame();
			String err_msg = MessageText.toString(ae);
			LogFile.println(err_msg, 2);
			if (f != null) MessageBox.showError(f, err_msg);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// member data
	//
	///////////////////////////////////////////////////////////////////////////

	private static String _imagePath = new String (MessageText.getString("TOOLKIT_IMG_PATH"));
	/**
	 * Icon paths are resolved once when the class loads, by appending each image name to the
	 * toolkit image path.
	 */
	private static String _largeIcon = new String (_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static String _smallIcon = new String (_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static String _selectedIcon = new String (_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));
	private final int     CMD_NEW_COLUMN = 0xBB9;

}
