/*
 * List item for one integrated login that shows its display name, database user and comment,
 * offers a context menu with delete and properties commands, and reacts to events from its own
 * view object. The constructor subscribes the item to that view object. OnCommand opens the
 * properties dialog or, after a confirmation, removes logins. onNotifySOEvent forwards event 2 as
 * a notification about this item and event 3 to the parent container.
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
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IntegratedLoginVSO;

public class IntegratedLoginBO extends sctBaseItem
implements SOEventListener
{
	/**
	 * The paths are built once per class by appending resource file names to the image directory;
	 * the small and selected icons use the same file.
	 */
	private static String _imagePath     = new String(MessageText.getString("IMG_PATH"));
	private static String _largeIcon     =
	(new StringBuffer(													_imagePath).append(MessageText.getString("IMG_LOGIN_LARGE"))).toString();
	private static String _smallIcon     =
	(new StringBuffer(													_imagePath).append(MessageText.getString("IMG_LOGIN"))).toString();
	private static String _selectedIcon  =
	(new StringBuffer(													_imagePath).append(MessageText.getString("IMG_LOGIN"))).toString();

public IntegratedLoginBO (sctBaseProvider provider, sctBaseContainer parentContainer, VSOBase vso)
{
	super (provider, parentContainer, vso);
   _thisVSO.addSOEventListener (this);
	setContextMenuExtRegister (ExtensionInfo.IntegratedLoginMR);
}

public String getName ()
{
	return _thisVSO.getName();
}

public String
getDisplayName ()
{
	return _thisVSO.getDisplayName ();
}

/**
 * Results go into the first element of each array, so callers must pass arrays of at least one
 * element; GetAttributes and GetDisplayName work the same way.
 */
public void
GetImageName (String[] largeImage, String[] smallImage, String[] selectedImage)
{
    largeImage[0] = _largeIcon;
    smallImage[0] = _smallIcon;
	selectedImage[0]= _selectedIcon;
}

public void
GetAttributes(int[] attr)
{
	attr[0] = 0;
}

/**
 * The columns match the container's three headings; any other column leaves text[0] untouched.
 */
public void
GetDisplayName (int column, String[] text, int iconType)
{
	switch (column)
	{  case 0:
	   {
		  text[0] = new String(getDisplayName());
          break;
	   }
	   case 1:
	   {
          text[0] = ((IntegratedLoginVSO)_thisVSO).getDatabaseUser();
          break;
	   }
	   case 2:
	   {
          text[0] = ((IntegratedLoginVSO)_thisVSO).getComment();
          break;
	   }
	   default:
	   {
          break;
	   }
	}
}

public int
getViewerToolBarButtonLayout ()
{
	return 69632;
}

public boolean
isOkToCut ()
{
    return false;
}

public boolean
isOkToCopy ()
{
    return false;
}

/**
 * Only 1102, the delete item of the context menu, is treated as a batch command.
 */
public boolean
isOkToBatch (int codeValue)
{
  if(codeValue==1102)
	return true;
  return false;
}

/**
 * The menu is built on first use and cached; it holds delete (1102), a separator and properties
 * (1101).
 */
public sctBaseMenu
GetContextMenu()
{
	if 	(_contextMenu != null)
    {
 		return _contextMenu;
    }

	_contextMenu = new sctBaseMenu (3003);

	int id = 1102;
	String menuText = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
    String menuHint = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
	sctBaseMenuItem item = new sctBaseMenuItem (id, menuHint, menuText);
	_contextMenu.addMenuItem (item);

    _contextMenu.addMenuItem (new sctBaseMenuSeparator());

	id = 1101;
	menuText = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
    menuHint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
	item = new sctBaseMenuItem (id, menuHint, menuText);
	_contextMenu.addMenuItem (item);

    return _contextMenu;
}

public void
OnCommand (int commandID, sctBaseContainer childCtr)
{
	// 1100 and 1101 both open the properties dialog, captioned with the login type and this
	// login's display name.
	switch (commandID)
    {  case 1100:
       case 1101:
	   {
          Frame       viewerFrame = getViewerFrame ();
          IntLoginProperties props = new IntLoginProperties (viewerFrame, false, this);
		  String      caption = (new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), MessageText.getString("MSG_LOGIN_TYPE"), getDisplayName()
		                        		)).toString();
		  props.init (caption);
          break;
	   }
	   case 1102:
	   {		   	
	   		// Any answer other than 2 cancels the delete.
	   		int button = MessageBox.showQuestion (this.getViewerFrame(), MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
			if (button != 2)
				break;
	   		try  
	   		{
				// Because isOkToBatch accepts 1102, deletion goes through the loop below, which
				// removes the view object of every item in childCtr.
				if (isOkToBatch(commandID) == false)
	   			{
					((IntegratedLoginVSO)_thisVSO).remove();
					break;
				}	   		
				// Indices are visited from the end: with three items GetItem is called for 2, then
				// 1, then 0.
				int count = childCtr.getNumItems();
				while (count > 0)
				{
					sctBaseItem[] itemArr = new sctBaseItem[1];
					int[] index = new int[1];
					childCtr.GetItem(count-1, itemArr, index);
					itemArr[0].getVSO().remove();
					--count;
				}
				break;		
	   		}
			catch (Exception e)	
	   		{
				// An exception stops the loop; logins already removed stay removed, and the error
				// is logged and shown.
				Frame  viewerFrame = getViewerFrame();
				String message = MessageText.toString(e);
                LogFile.println (message, 2);
                if   (viewerFrame != null)
                {     MessageBox.showError (viewerFrame, message);
                }							
			}		   
	   }
	   default:
	   {
		  break;
	   }
	}
}

/////
///// SOEventListener
/////

public void
onNotifySOEvent (SOEvent event)
{
    // Event 2 becomes notification 2 about this item; event 3 sends notification 0 to the parent,
    // which must also be an sctBaseItem for the cast to work; all other events are ignored.
    if (event.getEventID() == 2)
    {
        try
        {
            OnNotify (2, this);
        }
        catch (Exception e)
        {
            Frame  viewerFrame = getViewerFrame();
            String message = MessageText.toString(e);
            LogFile.println (message, 2);
            if   (viewerFrame != null)
            {     MessageBox.showError (viewerFrame, message);
            }
        }
        return ;
    }

    if (event.getEventID() == 3)
    {
        try
        {
            ((sctBaseItem)getParentContainer()).OnNotify(0, this);
        }
        catch (Exception e)
        {
            Frame  viewerFrame = getViewerFrame();
            String message = MessageText.toString(e);
            LogFile.println (message, 2);
            if   (viewerFrame != null)
            {     MessageBox.showError (viewerFrame, message);
            }
        }
        return ;
    }
}

}
/*	file IntegratedLoginBO.java 	*/
/****************************************/
