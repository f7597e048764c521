/*
 * Presents a database user object as an item in the viewer tree, and runs the user's context-menu
 * commands against its UserVSO. The role shown comes from three flags, checked in the same order
 * everywhere. Publisher wins first, then consolidated or remote, and anything else is a plain
 * user. That order drives the icons, the type column, the context menu and the properties title.
 * The constructor keeps the DatabaseVSO two levels up, which records the database's single
 * publisher name, and subscribes to VSO events. OnCommand and onNotifySOEvent clear the cached
 * _contextMenu and notify the parent so that the tree and the menu catch up with the changed
 * state.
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
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;

public class UserBO extends sctBaseItem implements SOEventListener
{
	/**
	 * Each icon path is built once, when the class loads, from message resources. The large and
	 * small variants use the same resource key, and each selected icon copies its small icon.
	 */
	private static String _imagePath = new String(MessageText.getString("IMG_PATH"));

	private static String _largeUserIcon = new String(_imagePath + MessageText.getString("IMG_USER"));
	private static String _smallUserIcon = new String(_imagePath + MessageText.getString("IMG_USER"));
	private static String _selectedUserIcon = new String(_smallUserIcon);

	private static String _largeRemoteUserIcon = new String(_imagePath + MessageText.getString("IMG_REMOTE_USER"));
	private static String _smallRemoteUserIcon = new String(_imagePath + MessageText.getString("IMG_REMOTE_USER"));
	private static String _selectedRemoteUserIcon = new String(_smallRemoteUserIcon);

	private static String _largePublisherIcon = new String(_imagePath + MessageText.getString("IMG_PUBLISHER"));
	private static String _smallPublisherIcon = new String(_imagePath + MessageText.getString("IMG_PUBLISHER"));
	private static String _selectedPublisherIcon = new String(_smallPublisherIcon);

	// Context Menu Command ID's
	private final int CMD_MAKE_GROUP		= 1121;
	/**
	 * These are the IDs of this item's own commands, handled in OnCommand next to the framework
	 * IDs 1100, 1101 and 1102. A value equal to another case label would not compile in that
	 * switch.
	 */
	private final int CMD_SET_OPTIONS		= 1122;
	private final int CMD_MAKE_PUBLISHER	= 1123;
	private final int CMD_MAKE_REMOTE		= 1124;
	private final int CMD_SUBSCRIBE_TO		= 1125;
	private final int CMD_REVOKE_REMOTE		= 1126;
	private final int CMD_REVOKE_PUBLISHER	= 1127;

	/**
	 * Set in the constructor and used only by CMD_MAKE_PUBLISHER, to read and record the
	 * database's publisher name.
	 */
	private DatabaseVSO _dbVSO = null;
	/**
	 * Not set by the constructor, so it starts false. The publisher commands set it, and
	 * GetContextMenu compares it with the VSO's publisher flag to decide whether the cached menu
	 * is stale.
	 */
	private boolean     _isPublisher;

    public UserBO(sctBaseProvider Provider, sctBaseContainer ItemParent, VSOBase Item)
    {
		super(Provider, ItemParent, Item);

		// The VSO two parents up is cast to DatabaseVSO, so this item must sit exactly two levels
		// below a database VSO or the cast throws ClassCastException. Registering as a listener
		// routes later VSO changes to onNotifySOEvent.
		_dbVSO = (DatabaseVSO) getVSO().getVSOforParent().getVSOforParent();
		_thisVSO.addSOEventListener(this);

		// enable the provider to add this object type list of MR extensions
		setContextMenuExtRegister(ExtensionInfo.UserMR);
    }

    public String getName()
    {
    	return _thisVSO.getName();
    }

    public String getDisplayName()
    {
    	return _thisVSO.getDisplayName();
    }


    /**
     * Each result goes into index 0 of its out array. Publisher is tested first, so a user that is
     * both publisher and remote gets the publisher icons. A remote or consolidated user gets the
     * remote icons, and every other user gets the plain user icons.
     */
    public void GetImageName(String[] pLargeImage,
                             String[] pSmallImage,
                             String[] pSelectedImage)
    {
     	if (((UserVSO) _thisVSO).isRemote() ||
     		((UserVSO) _thisVSO).isConsolidated() ||
     		((UserVSO) _thisVSO).isPublisher())
     	{
     	    if (((UserVSO) _thisVSO).isPublisher())
	     	{
				pLargeImage[0] = _largePublisherIcon;
				pSmallImage[0] = _smallPublisherIcon;
				pSelectedImage[0] = _selectedPublisherIcon;
     	    }
     	    else
     		if (((UserVSO) _thisVSO).isConsolidated() && !((UserVSO) _thisVSO).isPublisher() ||
     			((UserVSO) _thisVSO).isRemote() && !((UserVSO) _thisVSO).isPublisher())
     		{
     			pLargeImage[0]    = _largeRemoteUserIcon;
     			pSmallImage[0]    = _smallRemoteUserIcon;
				pSelectedImage[0] = _selectedRemoteUserIcon;
     		}
     	}
     	else
     	{
     		pLargeImage[0]    = _largeUserIcon;
     		pSmallImage[0]    = _smallUserIcon;
     		pSelectedImage[0] = _selectedUserIcon;
     	}
    }

    /**
     * Always reports zero attributes.
     */
    public void GetAttributes(int[] pnAttributes)
    {
    	pnAttributes[0] = 0;
    }

    /**
     * Column 0 gives the display name, column 1 the role label and column 2 the VSO's comment. Any
     * other column leaves pName untouched. In column 1 consolidated is tested before remote, so a
     * non-publisher with both flags set is labelled consolidated.
     */
    public void GetDisplayName(int Column, String[] pName, int nMode)
    {
    	switch(Column)
    	{
    		case 0:
	    		pName[0] = new String(getDisplayName());
	    		break;
	
	    	case 1:
     	   		if (((UserVSO) _thisVSO).isRemote() ||
     				((UserVSO) _thisVSO).isConsolidated() ||
     				((UserVSO) _thisVSO).isPublisher())
     			{
     				if (((UserVSO) _thisVSO).isPublisher())
     				{
	     				pName[0] = MessageText.getString("MSG_PUBLISHER_TYPE");
     				}
     				else
     					if (((UserVSO) _thisVSO).isConsolidated() && !((UserVSO) _thisVSO).isPublisher())
     					{
     						pName[0] = MessageText.getString("MSG_CONSOLIDATED_USER_TYPE");
     					}
     					else
     						if (((UserVSO) _thisVSO).isRemote() && !((UserVSO) _thisVSO).isPublisher())
     						{
     		     				pName[0] = MessageText.getString("MSG_REMOTE_USER_TYPE");
     						}
     			}
    			else
    			{
    					pName[0] = MessageText.getString("MSG_USER_TYPE");
    			}
    			break;

    		case 2:
	    		pName[0] = new String(((UserVSO) _thisVSO).getComment());
    			break;
    	}
    }

    /**
     * Returns the same fixed layout value as UserDatatypeBO.
     */
    public int getViewerToolBarButtonLayout()
    {
    	return 69632;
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
     * Only command 1102, the one placed under the delete caption, is allowed to run over a
     * multi-item batch. OnCommand's delete path depends on this to remove every selected item.
     */
    public boolean isOkToBatch(int CommandID)
    {
    	if(CommandID == 1102)
    	{
	    	return true;
    	}
    	return false;
    }

    public sctBaseMenu GetContextMenu()
    {
		// The cached menu is reused only while _isPublisher still matches the VSO's flag, so a
		// publisher change is caught even if the cache was never cleared. Building the menu does
		// not update _isPublisher, so while the two disagree every call rebuilds the menu.
		if(_contextMenu != null && _isPublisher == ((UserVSO)_thisVSO).isPublisher())
		{
			return _contextMenu;
		}

		_contextMenu = new sctBaseMenu(3003);

		// Role items come first. A publisher gets revoke-publisher, a remote or consolidated user
		// gets subscribe and revoke-remote, and a plain user gets make group, make remote and make
		// publisher.
		if (((UserVSO) _thisVSO).isRemote()
			|| ((UserVSO) _thisVSO).isConsolidated()
			|| ((UserVSO) _thisVSO).isPublisher())
		{
			if(((UserVSO) _thisVSO).isPublisher())
			{
				int nCmdID = CMD_REVOKE_PUBLISHER;
				String caption = MessageText.getString("CONTEXT_MENU_REVOKEPUB_TEXT");
				String hint = MessageText.getString("CONTEXT_MENU_REVOKEPUB_HINT");
				sctBaseMenuItem objMenu = new sctBaseMenuItem
					(nCmdID, hint, caption);
				_contextMenu.addMenuItem(objMenu);
			}
			else
			if (((UserVSO) _thisVSO).isConsolidated() && !((UserVSO) _thisVSO).isPublisher() ||
				((UserVSO) _thisVSO).isRemote() && !((UserVSO) _thisVSO).isPublisher())
			{
				int nCmdID = CMD_SUBSCRIBE_TO;
				String caption = MessageText.getString("CONTEXT_MENU_SUBSCRIBE_TEXT");
				String hint = MessageText.getString("CONTEXT_MENU_SUBSCRIBE_HINT");
				sctBaseMenuItem objMenu = new sctBaseMenuItem
					(nCmdID, hint, caption);
				_contextMenu.addMenuItem(objMenu);

				nCmdID = CMD_REVOKE_REMOTE;
				caption = MessageText.getString("CONTEXT_MENU_REVOKEREMOTE_TEXT");
				hint = MessageText.getString("CONTEXT_MENU_REVOKEREMOTE_HINT");
				objMenu = new sctBaseMenuItem
					(nCmdID, hint, caption);
				_contextMenu.addMenuItem(objMenu);
			}
		}
		else
		{
			int nCmdID = CMD_MAKE_GROUP;
			String caption = MessageText.getString("CONTEXT_MENU_SETGROUP_TEXT");
			String hint = MessageText.getString("CONTEXT_MENU_SETGROUP_HINT");
			sctBaseMenuItem objMenu = new sctBaseMenuItem(nCmdID,hint,caption);
			_contextMenu.addMenuItem(objMenu);

			nCmdID = CMD_MAKE_REMOTE;
			caption = MessageText.getString("CONTEXT_MENU_SETREMOTE_TEXT");
			hint = MessageText.getString("CONTEXT_MENU_SETREMOTE_HINT");
			objMenu = new sctBaseMenuItem(nCmdID,hint,caption);
			_contextMenu.addMenuItem(objMenu);

			nCmdID = CMD_MAKE_PUBLISHER;
			caption = MessageText.getString("CONTEXT_MENU_SETPUBLISHER_TEXT");
			hint = MessageText.getString("CONTEXT_MENU_SETPUBLISHER_HINT");
			objMenu = new sctBaseMenuItem(nCmdID, hint, caption);
			_contextMenu.addMenuItem(objMenu);

		}
		// Every role then gets the same tail: set options, separator, delete (1102), separator,
		// properties (1101).
		int nCmdID = CMD_SET_OPTIONS;
		String caption = MessageText.getString("CONTEXT_MENU_SET_OP_TEXT");
		String hint = MessageText.getString("CONTEXT_MENU_SET_OP_HINT");
		sctBaseMenuItem objMenu = new sctBaseMenuItem(nCmdID, hint, caption);
		_contextMenu.addMenuItem(objMenu);

    	_contextMenu.addMenuItem(new sctBaseMenuSeparator());

		nCmdID = 1102;
    	caption = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
    	hint = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
    	objMenu = new sctBaseMenuItem(nCmdID,hint,caption);
    	_contextMenu.addMenuItem(objMenu);

    	_contextMenu.addMenuItem(new sctBaseMenuSeparator());

		nCmdID = 1101;
    	caption = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
     	hint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
		objMenu = new sctBaseMenuItem(nCmdID,hint,caption);
    	_contextMenu.addMenuItem(objMenu);
    	return _contextMenu;
    }

    /**
     * Each custom command catches any Exception, logs it at level 2 and shows an error box when a
     * viewer frame exists, so its failures never reach the caller. The properties and
     * delete-prompt steps are outside those try blocks.
     */
    public void OnCommand(int CommandID, sctBaseContainer Batch)
    {
    	switch(CommandID)
		{
			case 1101:
			case 1100:
		  		{
					// Commands 1100 and 1101 both open the properties dialog. Its title joins the
					// trimmed display name with a role label chosen in the same precedence as
					// column 1 of GetDisplayName.
					UserGroupProperties userProperty
						= new UserGroupProperties(getViewerFrame(), true, this);

					String title = new String(getDisplayName().trim());
					String type = new String("");

					if (((UserVSO) _thisVSO).isRemote()
						|| ((UserVSO) _thisVSO).isConsolidated()
						|| ((UserVSO) _thisVSO).isPublisher())
					{
						if(((UserVSO) _thisVSO).isPublisher())
							type = MessageText.getString("MSG_PUBLISHER_TYPE");
						else
						if(((UserVSO) _thisVSO).isConsolidated() && !((UserVSO) _thisVSO).isPublisher())
							type = MessageText.getString("MSG_CONSOLIDATED_USER_TYPE");
						else
						if(((UserVSO) _thisVSO).isRemote() && !((UserVSO) _thisVSO).isPublisher())
							type = MessageText.getString("MSG_REMOTE_USER_TYPE");
					}
					else
					{
						type = MessageText.getString("MSG_USER_TYPE");
					}
				
					MessageText strText = new MessageText(
						MessageText.getString("MSG_PROPERTIES_OF"),
						type, title);
					userProperty.init(strText.toString(), title, type, false);
				}
				break;

			case 1102:
			{
				// Any answer other than 2 returns before anything is removed.
				if (MessageBox.showQuestion
					(
					getViewerFrame(),
					MessageText.getString("MSG_DELETE_OBJECT_QUESTION")
					) != 2)
				{
					return;
				}
				try
				{
					// isOkToBatch(1102) is true, so the batch loop runs. It removes items from the
					// last index down; for example, three selected items are removed at positions
					// 2, 1 and then 0. If one removal throws, the loop stops: items already
					// removed stay removed and the lower positions are not attempted.
					if (isOkToBatch(CommandID))
					{
						int nItems = Batch.getNumItems();
						while (nItems > 0)
						{
							sctBaseItem[] pItem = new sctBaseItem[1];
							int[] pPos = new int[1];
							Batch.GetItem(nItems - 1, pItem, pPos);
							pItem[0].getVSO().remove();
							nItems--;
						}
					}
					else
					{
						((UserVSO) _thisVSO).remove();
					}
				}
				catch(Exception e)
				{
					Frame parentFrame = getViewerFrame();
					String pMsg = MessageText.toString(e);
					sybase.scf.util.LogFile.println(pMsg, 2);
					if (parentFrame != null)
					{
						MessageBox.showError(parentFrame, pMsg);
					}
				}
			}
			break;

			// Sets the group flag and deploys it.
			case CMD_MAKE_GROUP:
			try
			{
				((UserVSO) _thisVSO).setGroup(true);
				((UserVSO) _thisVSO).deploy();
			}
			catch(Exception e)
			{
				Frame parentFrame = getViewerFrame();
				String pMsg = MessageText.toString(e);
				sybase.scf.util.LogFile.println(pMsg, 2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, pMsg);
				}
			}
			break;

			case CMD_SET_OPTIONS:
			try
			{
				// Gives the options dialog the viewer frame and this user's VSO.
				new UserOptionsDialog(getViewerFrame()).init((UserVSO)_thisVSO);
			}
			catch(Exception e)
			{
				Frame parentFrame = getViewerFrame();
				String pMsg = MessageText.toString(e);
				sybase.scf.util.LogFile.println(pMsg, 2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, pMsg);
				}
			}
			break;

			case CMD_MAKE_PUBLISHER:
			try
			{
				// A database has one recorded publisher. If a non-empty name is already recorded,
				// that user, looked up in the parent users container, loses its publisher flag
				// first. The parent must be an sctBaseItem whose VSO is a UsersCtrVSO.
				String sPublisher = _dbVSO.getPublisher();
				if (sPublisher != null && !sPublisher.equals(""))
				{
					((UserVSO)((UsersCtrVSO)((sctBaseItem)getParentContainer()).getVSO()).getItem(sPublisher)).setPublisher(false);
				}
				((UserVSO)_thisVSO).setPublisher(true);
				// Keeps _isPublisher in step with the VSO, records this user as the database's
				// publisher, drops the cached menu and notifies the parent with code 0.
				_isPublisher = true;
				_dbVSO.setPublisher(_thisVSO.getName());
				_contextMenu = null;
				((sctBaseItem)getParentContainer()).OnNotify(0, this);
			}
			catch(Exception e)
			{
				Frame parentFrame = getViewerFrame();
				String pMsg = MessageText.toString(e);
				sybase.scf.util.LogFile.println(pMsg, 2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, pMsg);
				}
			}
			break;

			case CMD_MAKE_REMOTE:
			try
			{
				// init receives this user's VSO. The dialog's window is disposed once init
				// returns, and disposal is skipped if init throws.
				UserMakeRemoteDlg objRemoteDlg = new UserMakeRemoteDlg(getViewerFrame());
				objRemoteDlg.init((UserVSO) _thisVSO);
				((Window) objRemoteDlg.getGO()).dispose();
			}
			catch(Exception e)
			{
				Frame parentFrame = getViewerFrame();
				String pMsg = MessageText.toString(e);
				sybase.scf.util.LogFile.println(pMsg, 2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, pMsg);
				}
			}
			break;

			case CMD_SUBSCRIBE_TO:
			try
			{

				// The subscribe dialog receives this VSO, this item and false, and its window is
				// disposed once init returns.
				SubscribeDlg objSubDlg = new SubscribeDlg(getViewerFrame());
				objSubDlg.init(_thisVSO, this, false);
				((Window) objSubDlg.getGO()).dispose();
			}
			catch(Exception e)
			{
				Frame parentFrame = getViewerFrame();
				String pMsg = MessageText.toString(e);
				sybase.scf.util.LogFile.println(pMsg, 2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, pMsg);
				}
			}
			break;

			case CMD_REVOKE_REMOTE:
			try
			{
				// The question text fills both of its placeholders with the same user label.
				final String USER = MessageText.getString("MSG_USER");
				MessageText strText = new MessageText
					(MessageText.getString("MSG_REVOKE_REMOTE_QUESTION"),
					USER, USER);
				if (MessageBox.showQuestion(getViewerFrame(),strText.toString())
					== 2)
				{
					// Only answer 2 changes anything. The consolidated flag is cleared in
					// preference to remote, so a user with both flags set loses consolidated and
					// stays remote.
					if(((UserVSO) _thisVSO).isConsolidated())
						((UserVSO) _thisVSO).setConsolidated(false);
					else
						((UserVSO) _thisVSO).setRemote(false);

					((UserVSO) _thisVSO).deploy();
				}
			}
			catch(Exception e)
			{
				Frame parentFrame = getViewerFrame();
				String pMsg = MessageText.toString(e);
				sybase.scf.util.LogFile.println(pMsg, 2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, pMsg);
				}
			}
			break;

			case CMD_REVOKE_PUBLISHER:
			try
			{
				// The field is cleared before the VSO calls, so if setPublisher or deploy throws,
				// the field already reads false and GetContextMenu rebuilds on its next call.
				// _dbVSO's recorded publisher name is left untouched here.
				_isPublisher = false;
				((UserVSO) _thisVSO).setPublisher(false);
				((UserVSO) _thisVSO).deploy();
			}
			catch(Exception e)
			{
				Frame parentFrame = getViewerFrame();
				String pMsg = MessageText.toString(e);
				sybase.scf.util.LogFile.println(pMsg, 2);
				if (parentFrame != null)
				{
					MessageBox.showError(parentFrame, pMsg);
				}
			}
			break;
    	}
    }

    /**
     * Event 2 makes this item notify itself with code 2. When the parent is a GroupBO, the group's
     * own parent is also notified with code 0. Events 3 and 7 drop the cached menu and notify the
     * parent with code 0, so the next GetContextMenu rebuilds it. Other event IDs are ignored.
     */
    public void onNotifySOEvent(SOEvent objEvent)
    {
    	try
    	{
    		if(objEvent.getEventID() == 2)
	    	{
	    		OnNotify(2, this);
				sctBaseItem pContainer = (sctBaseItem)getParentContainer();
				if (pContainer instanceof GroupBO)
				{
					((sctBaseItem)pContainer.getParentContainer()).
						OnNotify(0, this);
				}
	    	}
	    	else
	    	if(objEvent.getEventID() == 3)
	    	{
				_contextMenu = null;
				((sctBaseItem)getParentContainer()).
					OnNotify(0, this);
		    }
		    else
	    	if(objEvent.getEventID() == 7)
	    	{
				_contextMenu = null;
				((sctBaseItem)getParentContainer()).
					OnNotify(0, this);
	    	}

    	}
    	catch(Exception e)
		{
			Frame parentFrame = getViewerFrame();
			String pMsg = MessageText.toString(e);
			sybase.scf.util.LogFile.println(pMsg, 2);
			if (parentFrame != null)
			{
				MessageBox.showError(parentFrame, pMsg);
			}
		}
    }
}
