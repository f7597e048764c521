/*
 * Container node that lists integrated logins in three columns: system user, database user and
 * comment. Open fills it once, adding a template item first and then one IntegratedLoginBO for
 * each view object the container's view object returns. Later calls return early because the
 * container is no longer empty. The node also listens to its own view object so that each newly
 * created login (event 1) is added as an item and announced.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IntegratedLoginsCtrVSO;

public class IntegratedLoginsCtrBO extends sctBaseContainer implements SOEventListener
{
	/**
	 * The large and small icons both use the small folder image.
	 */
	private static String _imagePath    = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
    private static String _largeIcon    =
	(new StringBuffer(													_imagePath).append(MessageText.getString("IMG_FOLDER_SMALL"))).toString();
	private static String _smallIcon 	=
	(new StringBuffer(													_imagePath).append(MessageText.getString("IMG_FOLDER_SMALL"))).toString();
	private static String _selectedIcon =
	(new StringBuffer(													_imagePath).append(MessageText.getString("IMG_FOLDER_SELECTED"))).toString();

public IntegratedLoginsCtrBO (sctBaseProvider provider, sctBaseContainer parentContainer, VSOBase vso)
{
  super (provider, parentContainer, vso);

  setName (_thisVSO.getName ());
  setDisplayName (_thisVSO.getDisplayName ());

  _thisVSO.addSOEventListener (this);

  InitializeHeadingInfo ();

  setContextMenuExtRegister (ExtensionInfo.IntegratedLoginsCtrMR);
  setContainerExtRegister   (ExtensionInfo.IntegratedLoginsCtrCR);
}

public void
GetImageName (String[] largeImage, String[] smallImage, String[] selectedImage)
{
	largeImage[0] = _largeIcon;
	smallImage[0] = _smallIcon;
	selectedImage[0] = _selectedIcon;
}

public void
GetAttributes (int[] attr)
{
	attr[0] = 0;
}

public sctBaseMenu
GetContextMenu()
{
	if 	(_contextMenu != null)
    {
        return _contextMenu;
    }

	_contextMenu = new sctBaseMenu (3003);

    return _contextMenu;
}

public void
OnCommand (int commandID, sctBaseContainer childCtr)
{
}

/**
 * Heading order fixes the column numbers that IntegratedLoginBO.GetDisplayName fills; the comment
 * column is wider, at 180.
 */
public void
InitializeHeadingInfo()
{
	addHeading (new sctBaseDbxHeading(0, 128, 0, MessageText.getString("DISP_SYS_USER_TEXT")));
	addHeading (new sctBaseDbxHeading(1, 128, 0, MessageText.getString("DISP_DB_USER_TEXT")));
	addHeading (new sctBaseDbxHeading(2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
}

public void
Open (int mode)
{
	// Any item, even the lone template, means the node was already filled, so repeated opens do
	// nothing.
	if (getNumItems() > 0)
	{
        return;
	}

	Close ();
	// The template is added before the null checks, so a node without a view object or enumeration
	// still lists it but is not marked opened.
	AddItem (new LoginTemplateBO(getProvider(), this));

	try
	{
		if (_thisVSO == null)
	    {
		  return;
	    }

		Enumeration e = ((IntegratedLoginsCtrVSO)_thisVSO).open(1);
	    if (e == null)
	    {
	        return;
	    }

		for (; e.hasMoreElements();)
		{
		  VSOBase obj = (VSOBase)e.nextElement();
		  AddItem (new IntegratedLoginBO(getProvider(), this, obj));
		}
	}
	catch (Exception e)
    {
        // A loading failure is reported, yet the node is still marked opened with whatever items
        // were added before it.
        Frame   viewerFrame = getViewerFrame();
		String message = MessageText.toString(e);
		LogFile.println (message, 2);
        if   (viewerFrame != null)
        {	  MessageBox.showError (viewerFrame, message);
        }

	}

	setOpened(true);

	return ;
}

/////
///// SOEventListener Interface
/////

public void
onNotifySOEvent (SOEvent event)
{
	// The event source is cast to VSOBase before the event ID is checked, so every event delivered
	// here must carry a view object.
	VSOBase vso = (VSOBase)((SCEventObject)event).getSource();
	try
	{
	  // For event 1, the new login is added and then announced with notification 1; other IDs are
	  // ignored.
	  if (event.getEventID() == 1)
	  {
	      IntegratedLoginBO obj = new IntegratedLoginBO(getProvider(), this, vso);
	  	  AddItem (obj);
		  OnNotify(1, obj);
	  }
	}
	catch (Exception e)
    {
        Frame   viewerFrame = getViewerFrame();
		String message = MessageText.toString(e);
		LogFile.println(message, 2);
        if   (viewerFrame != null)
        {	  MessageBox.showError(viewerFrame, message);
        }

	}
}

}
/*	file IntegratedLoginsCtrBO.java */
/****************************************/
