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
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBSpaceVSO;

/**
 * AS DBSpace Viewer.
 * <p>
 * 	This object represents a single DBSpace, and is presented to the user as a
 *  leaf node in the AS viewer.
 */
public class DBSpaceBO extends sctBaseItem implements SOEventListener
{
	/** image path for dbspace icon image */
    private static String _imagePath      = new String(MessageText.getString("IMG_PATH"));

	/** image name of large icon */
    private static String _largeIcon      = new String(_imagePath + MessageText.getString("IMG_DBSPACE"));

	/** image name of small icon */
    private static String _smallIcon      = new String(_imagePath + MessageText.getString("IMG_DBSPACE"));

	/** image name of selected icon */
    private static String _selectedIcon   = new String(_smallIcon);

	/** dbspace VSO (virtual service object) */
	private DBSpaceVSO  _dbspaceVSO;

	/**
	 * Constructor
	 */
    public DBSpaceBO(sctBaseProvider provider, sctBaseContainer parent, VSOBase vso)
    {
        super(provider, parent, vso);

        // The listener receives change (2) and removal (3) events for this dbspace.
        _thisVSO.addSOEventListener(this);

        setContextMenuExtRegister(ExtensionInfo.DBSpaceMR);

        // The cast throws if the VSO passed in is not a DBSpaceVSO.
        _dbspaceVSO = (DBSpaceVSO) _thisVSO; 
    }

    /**
     * get the BO's name string
     *
     * @return	Return the object name without any ID information
	 */
    public String getName() {
		// Read from the VSO on every call, so renames show without rebuilding this item.
		return _thisVSO.getName();
	}
    /**
     * get the BO's displayable name string
     *
     * @return	the display name to use in the viewer window
     */
    public String getDisplayName() {
		return _thisVSO.getDisplayName();
	}

	/**
	 * get image names, and put them to the given buffers
	 */
    public void GetImageName(String [] large, String [] small, String [] selected)
    {
        large[0]            = _largeIcon;
        small[0]            = _smallIcon;
        selected[0]	 		= _selectedIcon;
    }
    /**
     * get the attirbutes
     * @param attribs	the attributes buffer
     */
    public void GetAttributes(int [] attribs)
    {
        attribs[0] 		   = 0;
    }

    /**
     * get the display text of the given column: the dbspace's name
     * or its file name
     */
    public void GetDisplayName(int column, String [] name, int maxLength)
    {
        switch (column)
        {
            case 0:
                // Column 0 is the display name and column 1 the file name; other columns leave
                // name[0] unchanged.
                name[0] = new String(getDisplayName());
                return;
            case 1:
                name[0] = new String(_dbspaceVSO.getFilename());
                return;
            default:
                return;
        }
    }

    /**
     * Allows to control the metacontainer/item layout in the 
     * Viewer single window mode.
     */
    public int getViewerToolBarButtonLayout()
    {
	    return 69632;
	}

    /**
     * Returns TRUE if the item may be cut or FALSE otherwise.
     */
	public boolean isOkToCut()
	{
		// Cut and copy are always refused for a dbspace.
		return false;
    }

    /**
     * Returns TRUE if the item may be copied or FALSE otherwise.
     */
	public boolean isOkToCopy()
	{
		return false;
    }

    /**
     * Used to obtain Item-specific authorization for potentially
     *  batched operations. The input is an operation ID.
     *    Returns TRUE if ok or FALSE otherwise.
     */
    public boolean isOkToBatch(int command)
    {
		// Only 1102, the delete command, may be applied to several items at once.
		if ( command == 1102 )
        {
            return true;
        }
        return false;
    }
    
    /** get the context menu for this row
     */
    public sctBaseMenu GetContextMenu()
    {
        ASConnection conn = (ASConnection) getVSO().getConnection();

        // The menu is built once, so the IQ check below reflects the connection as it was on the
        // first call.
        if (_contextMenu != null) 
        {
            return _contextMenu;
        }

        _contextMenu = new sctBaseMenu(3003);

        // add the delete menu item
        int id               = 1102;
        String text          = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
        String hint          = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
        sctBaseMenuItem item = new sctBaseMenuItem(id, hint, text);
        _contextMenu.addMenuItem(item);
        _contextMenu.addMenuItem(new sctBaseMenuSeparator());
        
        // Add Pages is offered only on non-IQ connections.
        if (!conn.isConnectionIQ())
        {
            // add add pages 
            id       = 1120;
            text     = MessageText.getString("CONTEXT_MENU_ADDPAGES_TEXT");
            hint     = MessageText.getString("CONTEXT_MENU_ADDPAGES_HINT");
            item     = new sctBaseMenuItem(id, hint, text);
            _contextMenu.addMenuItem(item);
            _contextMenu.addMenuItem(new sctBaseMenuSeparator());
        }
        
        // add the properties menu item
        id          = 1101;
        text        = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        hint        = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
        item        = new sctBaseMenuItem(id, hint, text);
        _contextMenu.addMenuItem(item);

        return _contextMenu;
    }
    
    /**
	 * check the id and perform necessary action
	 * called by the container when a command is executed
	 */
    public void OnCommand(int id, sctBaseContainer cont)
    {
        switch (id)
        {
			// Both 1100 and 1101 open the properties dialog.
			case 1100:
			case 1101:
				{
				    DBSpaceProperties dlg = new DBSpaceProperties(getViewerFrame(), false, this);						
					// The trimmed display name is used both in the title and as the dbspace name
					// given to the dialog.
					String name        = new String(getDisplayName().trim());
					String type        = new String(MessageText.getString("MSG_DBSPACE_TYPE"));
                    String title       = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), type, name).toString();
                    dlg.init(title, name, type);
					break;
				}
            case 1120:
                DBSpaceAddPagesDlg dlg = new DBSpaceAddPagesDlg(getViewerFrame());
                dlg.init(_dbspaceVSO);
                break;
            case 1102:

                // display delete question
                Frame frame = getViewerFrame();
                String msg = MessageText.getString("MSG_DELETE_OBJECT_QUESTION");

                int answer = MessageBox.showQuestion(frame, msg);
                // Any answer other than 2 leaves everything in place.
                if (answer != 2)
                {
                    break;
                }

                try
                {
                    // isOkToBatch(1102) is always true, so a delete always removes every item in
                    // the container, not just this one.
                    if (isOkToBatch(id))  
                    {
                        // deal with batched mode operation
                        int index = cont.getNumItems();
                        // With 3 items, indexes 2, 1 and 0 are removed. Going from the end keeps
                        // lower indexes valid if a removal drops its item. An exception ends the
                        // loop, and earlier removals stay.
                        while (index > 0) 
                        {
                            sctBaseItem items[] = new sctBaseItem[1];
                            cont.GetItem(index-1, items, new int[1]);
                            items[0].getVSO().remove();

                            index--;
                        }
                    }
                    else 
                    {
                        // remove the current VSO
                        ((DBSpaceVSO)_thisVSO).remove();
                    }
                }
                catch (Exception e)
                {
                    frame = getViewerFrame();
                    String text = MessageText.toString(e);
                    LogFile.println(text, 2);
                    if (frame != null)
                    {
                        MessageBox.showError(frame, text);
                    }
                }

                break;

            default: break;
        }
    }

    public void onNotifySOEvent(SOEvent ev)
    {
        // Event 2 tells the container this row changed; event 3 asks the parent to drop it. Other
        // events are ignored.
        if (ev.getEventID() == 2)
        {
            try
            {
                // notify the MC that this item has changed
                    OnNotify(2, this);
            }
            catch (Exception e)
            {
                Frame frame = getViewerFrame();
                String text = MessageText.toString(e);
                LogFile.println(text, 2);
                if (frame != null)
                {
                    MessageBox.showError(frame, text);
                }
            }
        }
        else if (ev.getEventID() == 3)
		{
			try
			{
				// remove this object from its parent
				sctBaseItem parent = (sctBaseItem) getParentContainer();
				parent.OnNotify(0, this);
			}
            catch (Exception e)
            {
                Frame frame = getViewerFrame();
                String text = MessageText.toString(e);
                LogFile.println(text, 2);
                if (frame != null)
                {
                    MessageBox.showError(frame, text);
                }
            }
		}
    }
}
