/*
 * Shows a database group as a tree container in the admin viewer, backed by the GroupVSO held in
 * the inherited _thisVSO. The constructor registers this item as a listener on that VSO and sets
 * up three list columns, which GetDisplayName fills by subitem. GetContextMenu builds a command
 * list that depends on whether the group is a publisher, consolidated or remote. OnCommand carries
 * out those commands either by changing flags on the VSO and calling deploy, or by opening
 * dialogs. Open fills the container with member items, and onNotifySOEvent drops the cached menu
 * and passes VSO changes up to parent containers so their listings refresh.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.util.Enumeration;

import sybase.scf.bo.BOTabDialogBase;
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
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;

public class GroupBO extends sctBaseContainer implements SOEventListener
{
	private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
	/**
	 * The plain group uses the same image name for its large and small icons, and its selected
	 * icon repeats the small one; the publisher icons below follow the same pattern.
	 */
	private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_GROUP"));
	private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_GROUP"));
	private static String _selectedIcon = new String(_smallIcon);
	private static String _largePublisherIcon = new String(_imagePath + MessageText.getString("IMG_PUBLISHER"));
	private static String _smallPublisherIcon = new String(_imagePath + MessageText.getString("IMG_PUBLISHER"));
	private static String _selectedPublisherIcon = new String(_smallPublisherIcon);
	/**
	 * Command ids for the group-specific menu entries, handled in OnCommand next to the literal
	 * ids 1101 (properties) and 1102 (delete).
	 */
	private final int CMD_MAKE_USER = 1120;
	private final int CMD_SET_OPTIONS = 1121;
	private final int CMD_MAKE_PUBLISHER = 1122;
	private final int CMD_MAKE_REMOTE = 1123;
	private final int CMD_SUBSCRIBE_TO = 1124;
	private final int CMD_REVOKE_REMOTE = 1125;
	private final int CMD_REVOKE_PUBLISHER = 1126;
	/**
	 * Database VSO, taken as the grandparent of this group's VSO; the make-publisher command reads
	 * its current publisher name and then replaces it.
	 */
	private DatabaseVSO _dbVSO = null;
	/**
	 * Publisher state as of the last publisher command run through this item; it starts false.
	 * GetContextMenu compares it with the VSO's flag to tell whether the cached menu is stale.
	 */
	private boolean _isPublisher;

    public GroupBO(sctBaseProvider provider, sctBaseContainer pcontainer, VSOBase b)
    {
        super(provider, pcontainer, b);
		setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());
        // Assumes the VSO two levels up is a DatabaseVSO; any other type fails the cast, and the
        // constructor then throws.
        _dbVSO = (DatabaseVSO)getVSO().getVSOforParent().getVSOforParent();
 		// This registration is what routes the VSO's events into onNotifySOEvent.
 		_thisVSO.addSOEventListener(this);
        InitializeHeadingInfo();
        setContextMenuExtRegister(ExtensionInfo.GroupMR);
        setContainerExtRegister(ExtensionInfo.GroupCR);
    }

    public void GetImageName(String[] largeImageName, String[] smallImageName, String[] selectedImageName)
    {
    	// Publisher status wins, so a publisher group shows the publisher icons whatever its
    	// remote or consolidated flags are.
    	if (((GroupVSO)_thisVSO).isPublisher())
    	{
    		largeImageName[0] = _largePublisherIcon;
    		smallImageName[0] = _smallPublisherIcon;
    		selectedImageName[0] = _selectedPublisherIcon;
    		return;
    	}
    	largeImageName[0] = _largeIcon;
    	smallImageName[0] = _smallIcon;
    	selectedImageName[0] = _selectedIcon;
    }

    public void GetAttributes(int[] attr)
    {
		attr[0] = 2;
    }

    public void GetDisplayName(int subitem, String[] value, int viewType)
    {
        // Subitems 0, 1 and 2 match the name, type and comment columns added in
        // InitializeHeadingInfo; any other subitem leaves value[0] unchanged.
        switch(subitem)
        {
            case 0:
                value[0] = new String(getDisplayName());
            break;

            case 1:
		        // The type text is chosen in this order: publisher, then consolidated, then
		        // remote. For example, a group that is both remote and consolidated shows the
		        // consolidated group type.
		        if (((GroupVSO)_thisVSO).isRemote() || ((GroupVSO)_thisVSO).isConsolidated() || ((GroupVSO)_thisVSO).isPublisher())
		        {
		        	if (((GroupVSO)_thisVSO).isPublisher())
		        	{
		        		value[0] = MessageText.getString("MSG_PUBLISHER_TYPE");
		        	}
		        	else if (((GroupVSO)_thisVSO).isConsolidated() && !((GroupVSO)_thisVSO).isPublisher())
		        	{
		        		value[0] = MessageText.getString("MSG_CONSOLIDATED_GROUP_TYPE");
		        	}
		        	else if (((GroupVSO)_thisVSO).isRemote() && !((GroupVSO)_thisVSO).isPublisher())
		        	{
		        		value[0] = MessageText.getString("MSG_REMOTE_GROUP_TYPE");
		        	}
    	        }
        		else
        		{
        			value[0] = MessageText.getString("MSG_GROUP_TYPE");
        		}
            break;

			case 2:
            	value[0] = new String(((GroupVSO)_thisVSO).getComment());
            break;

        }
    }

	public int getViewerToolBarButtonLayout()
	{
	    return 69632;
	}

    public boolean isOkToCut() { return false; }

    public boolean isOkToCopy() { return false; }

    /**
     * Only delete (1102) counts as batchable; OnCommand's delete branch uses this check to choose
     * between removing every item in the folder and removing this group.
     */
    public boolean isOkToBatch(int commandId)
    {
        if (commandId == 1102) return true;
        else return false;
    }

    public sctBaseMenu GetContextMenu()
    {
		// The menu is cached and rebuilt only when it is missing or when the VSO's publisher flag
		// differs from _isPublisher. Changes to the remote or consolidated flags reach here only
		// because onNotifySOEvent clears _contextMenu on event 3.
		if (_contextMenu == null || _isPublisher != ((GroupVSO)_thisVSO).isPublisher())
		{
			_contextMenu = new sctBaseMenu(3003);
	        if (((GroupVSO)_thisVSO).isRemote() || ((GroupVSO)_thisVSO).isConsolidated() || ((GroupVSO)_thisVSO).isPublisher())
	        {
	        	if (((GroupVSO)_thisVSO).isPublisher())
	        	{
	        		// a publisher group can only have its publisher status revoked
			        int pid = CMD_REVOKE_PUBLISHER;
			        String pname = MessageText.getString("CONTEXT_MENU_REVOKEPUB_TEXT");
			        String phelp = MessageText.getString("CONTEXT_MENU_REVOKEPUB_HINT");

			        sctBaseMenuItem pmi = new sctBaseMenuItem(pid, phelp, pname);
			        _contextMenu.addMenuItem(pmi);
	        	}
	        	else if ((((GroupVSO)_thisVSO).isConsolidated() && !((GroupVSO)_thisVSO).isPublisher()) ||
	        	         (((GroupVSO)_thisVSO).isRemote() && !((GroupVSO)_thisVSO).isPublisher()))
	        	{
			        int pid = CMD_SUBSCRIBE_TO;
			        String pname = MessageText.getString("CONTEXT_MENU_SUBSCRIBE_TEXT");
			        String phelp = MessageText.getString("CONTEXT_MENU_SUBSCRIBE_HINT");

			        sctBaseMenuItem pmi = new sctBaseMenuItem(pid, phelp, pname);
			        _contextMenu.addMenuItem(pmi);

			        pid = CMD_REVOKE_REMOTE;
			        pname = MessageText.getString("CONTEXT_MENU_REVOKEREMOTE_TEXT");
			        phelp = MessageText.getString("CONTEXT_MENU_REVOKEREMOTE_HINT");

			        pmi = new sctBaseMenuItem(pid, phelp, pname);
			        _contextMenu.addMenuItem(pmi);
	        	}
	        }
	        else
	        {
		        // A group with none of the three flags can be turned into a user, a remote group
		        // or the publisher.
		        sctBaseMenuItem pmi;
				int pid = CMD_MAKE_USER;
				String pname = MessageText.getString("CONTEXT_MENU_SETUSER_TEXT");
				String phelp = MessageText.getString("CONTEXT_MENU_SETUSER_HINT");
				pmi = new sctBaseMenuItem(pid, phelp, pname);
				_contextMenu.addMenuItem(pmi);

				pid = CMD_MAKE_REMOTE;
				pname = MessageText.getString("CONTEXT_MENU_SETREMOTE_TEXT");
				phelp = MessageText.getString("CONTEXT_MENU_SETREMOTE_HINT");
				pmi = new sctBaseMenuItem(pid, phelp, pname);
				_contextMenu.addMenuItem(pmi);

				pid = CMD_MAKE_PUBLISHER;
				pname = MessageText.getString("CONTEXT_MENU_SETPUBLISHER_TEXT");
				phelp = MessageText.getString("CONTEXT_MENU_SETPUBLISHER_HINT");
				pmi = new sctBaseMenuItem(pid, phelp, pname);
				_contextMenu.addMenuItem(pmi);
	        }

			// Every menu variant ends with set options, a separator, delete, another separator and
			// properties, in that order.
			int pid = CMD_SET_OPTIONS;
			String pname = MessageText.getString("CONTEXT_MENU_SET_OP_TEXT");
			String phelp = MessageText.getString("CONTEXT_MENU_SET_OP_HINT");

			sctBaseMenuItem pmi = new sctBaseMenuItem(pid, phelp, pname);
			_contextMenu.addMenuItem(pmi);

			sctBaseMenuSeparator pms = new sctBaseMenuSeparator();
			_contextMenu.addMenuItem(pms);

			pid = 1102;
			pname = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
			phelp = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
			pmi = new sctBaseMenuItem(pid, phelp, pname);
			_contextMenu.addMenuItem(pmi);

			pms = new sctBaseMenuSeparator();
			_contextMenu.addMenuItem(pms);

			pid = 1101;
			pname = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
			phelp = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
			pmi = new sctBaseMenuItem(pid, phelp, pname);
			_contextMenu.addMenuItem(pmi);
		}
        return _contextMenu;
    }

    public void OnCommand(int cmdid, sctBaseContainer folder)
    {
        switch (cmdid)
        {
            case 1101:	// properties
			{
				UserGroupProperties propsDlg = new UserGroupProperties(getViewerFrame(), true, this);
				String dbname = new String(getDisplayName().trim());
				String type = new String("");
				
				// Unlike the type column, this check ignores the consolidated flag, so a group
				// that is only consolidated gets the plain group type in the dialog title.
				if (((GroupVSO)_thisVSO).isRemote() || ((GroupVSO)_thisVSO).isPublisher())
		        {
		        	if (((GroupVSO)_thisVSO).isPublisher())
		        	{
		        		type = MessageText.getString("MSG_PUBLISHER_TYPE");
		        	}
		        	else if (((GroupVSO)_thisVSO).isRemote() && !((GroupVSO)_thisVSO).isPublisher())
		        	{
		        		type = MessageText.getString("MSG_REMOTE_GROUP_TYPE");
		        	}
    	        }
        		else
        		{
        			type = MessageText.getString("MSG_GROUP_TYPE");
        		}
				// The title is formatted from the MSG_PROPERTIES_OF text, with the type and the
				// trimmed name as its two arguments.
				MessageText title = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), type, dbname);
				propsDlg.init(title.toString(), dbname, type, false);
				return;
			}

			case CMD_SET_OPTIONS: //CMD_SET_OPTIONS = 1121;
			{
			    UserOptionsDialog userOptionsDlg = null;
			    try 
			    {
					userOptionsDlg = new UserOptionsDialog(getViewerFrame());
					// The options dialog receives the VSO cast to UserVSO. A failure while
					// building or initialising it is logged and, when a viewer frame exists, shown
					// in an error box.
					userOptionsDlg.init((UserVSO)_thisVSO);
			    } 
			    
			    catch (Exception ex)
				{
					Frame frame = getViewerFrame();
		    		String errmsg = MessageText.toString(ex);
					LogFile.println(errmsg, 2);
		    		if (frame != null)
		    		{
		        		MessageBox.showError(frame, errmsg);
		    		}
			    }
				return;
			}
        	
            case CMD_MAKE_USER: //CMD_MAKE_USER = 1120;
      	    {
      	    	String mDlgString = MessageText.getString("MSG_SETUSER_QUESTION");
      	    	
      			int yesNo = MessageBox.showQuestion(getViewerFrame(), mDlgString);
      	        // Work goes on only when the question returns 2. The group flag is cleared on the
      	        // VSO first, and deploy then writes it out.
      	        if (yesNo == 2)
      	        {
      	            try
      	            {
      	    	    	((UserVSO)_thisVSO).setGroup(false);
						((UserVSO)_thisVSO).deploy();
      	            }
      
      		    catch (Exception e)
      		    {
      	    		Frame frame = getViewerFrame();
      	    		String errmsg = MessageText.toString(e);
        			LogFile.println(errmsg, 2);
      	    		if (frame != null)
      	    		{
        	    		MessageBox.showError(frame, errmsg);
      	    		}
      	      	}
      	    }
            break;
            }

          	case CMD_MAKE_REMOTE: //CMD_MAKE_REMOTE = 1123;
          	{
          		try
          		{
          	    	// The dialog is initialised with this group's VSO, and its window is disposed
          	    	// once init returns.
          	    	UserMakeRemoteDlg makeGroupRemote = new UserMakeRemoteDlg(getViewerFrame());
					makeGroupRemote.init((GroupVSO)_thisVSO);
					((Window)((BOTabDialogBase)makeGroupRemote).getGO()).dispose();
          		}
					
				catch(Exception e)
				{
					Frame frame = getViewerFrame();
					String errmsg = MessageText.toString(e);
					LogFile.println(errmsg, 2);
					if (frame != null)
					{
						MessageBox.showError(frame, errmsg);
					}
				}
				break;
			}

          	case CMD_SUBSCRIBE_TO: //CMD_SUBSCRIBE_TO = 1124;
          	{
          		try
          		{
					SubscribeDlg subscribeDlg = new SubscribeDlg(getViewerFrame());
					// The subscribe dialog gets both the VSO and this item, then its window is
					// disposed after init returns.
					subscribeDlg.init(_thisVSO, this, false);
					((Window)((BOTabDialogBase)subscribeDlg).getGO()).dispose();
          		}
					
				catch(Exception e)
				{
					Frame frame = getViewerFrame();
					String errmsg = MessageText.toString(e);
					LogFile.println(errmsg, 2);
					if (frame != null)
					{
						MessageBox.showError(frame, errmsg);
					}
				}
				break;
			}

          	case CMD_REVOKE_PUBLISHER:
          	{
          		try
          		{
					// There is no confirmation before revoking publisher status. The local flag is
					// cleared before deploy, so it stays false even if deploy throws. The menu is
					// dropped, as for make-publisher, since the flags now match the cached one.
					_isPublisher = false;
					_contextMenu = null;
					((GroupVSO)_thisVSO).setPublisher(false);
					((GroupVSO)_thisVSO).deploy();
          		}

          		catch(Exception e)
          		{
					Frame frame = getViewerFrame();
					String errmsg = MessageText.toString(e);
					LogFile.println(errmsg, 2);
					if (frame != null)
					{
						MessageBox.showError(frame, errmsg);
					}
						
          		}
          		break;
          	}

          	case CMD_REVOKE_REMOTE:
          	{
          		try
          		{
		      		String personGroup = MessageText.getString("MSG_GROUP");
	        		String mDlgString = MessageText.getString("MSG_REVOKE_REMOTE_QUESTION");
	        	    // The MSG_GROUP word fills both placeholders of the revoke question.
	        	    MessageText title = new MessageText(mDlgString, personGroup, personGroup);
					int yesNo = MessageBox.showQuestion(getViewerFrame(), title.toString());
					// Only one flag is cleared per command: consolidated if it is set, otherwise
					// remote. A single deploy follows.
					if (yesNo == 2)
					{
		            	if (((GroupVSO)_thisVSO).isConsolidated())
		            	{
		    	    		((GroupVSO)_thisVSO).setConsolidated(false);
		            	}
		            	else
		            	{
	        	    		((GroupVSO)_thisVSO).setRemote(false);
		            	}
						((GroupVSO)_thisVSO).deploy();
					}
          		}
					
				catch(Exception e)
				{
					Frame frame = getViewerFrame();
					String errmsg = MessageText.toString(e);
					LogFile.println(errmsg, 2);
					if (frame != null)
					{
						MessageBox.showError(frame, errmsg);
					}
				}
				break;
			}

          	case CMD_MAKE_PUBLISHER:
          	{
          		try
          		{
					// first clear the publisher flag of the database's current publisher
					String publisher = _dbVSO.getPublisher();
					// A null or empty name means the database has no current publisher, so nothing
					// is cleared. Otherwise the old publisher is looked up by name in the parent
					// container's VSO. If that publisher is this group, it is cleared and
					// deployed, then set again below.
					if (publisher != null && !publisher.equals(""))
					{
						UserVSO oldPublisher = (UserVSO)((UsersCtrVSO)((sctBaseItem)getParentContainer()).getVSO()).getItem(publisher);
						oldPublisher.setPublisher(false);
						oldPublisher.deploy();
					}
					// then make this group the publisher
					((GroupVSO)_thisVSO).setPublisher(true);
					((GroupVSO)_thisVSO).deploy();
					// These updates run only after both deploys succeed. If this group's deploy
					// throws, the old publisher stays cleared, while _isPublisher, the database's
					// publisher name and the cached menu keep their earlier values.
					_isPublisher = true;
					_dbVSO.setPublisher(_thisVSO.getName());
					_contextMenu = null;
					((sctBaseItem)getParentContainer()).OnNotify(0, this);
          		}

          		catch(Exception e)
          		{
					Frame frame = getViewerFrame();
					String errmsg = MessageText.toString(e);
					LogFile.println(errmsg, 2);
					if (frame != null)
					{
						MessageBox.showError(frame, errmsg);
					}
						
          		}
          		break;
          	}

            case 1102:	// delete
				// Any reply other than 2 ends the command without deleting anything.
				if (MessageBox.showQuestion(getViewerFrame(), MessageText.getString("MSG_DELETE_OBJECT_QUESTION")) !=
			        2)
			        {
			            break;
			        }

                try
                {
		    	    // In this class isOkToBatch(1102) returns true, so this branch removes the VSO
		    	    // of each item in folder rather than this group's own VSO.
		    	    if ( isOkToBatch(1102))
                    {
						// delete every item in the container
						int totItems = folder.getNumItems();
						// Indexes are walked from last to first. With 3 items, GetItem is called
						// for 2, 1 and 0, and each call fills a one-element array.
						for (int i=totItems; i > 0; --i)
						{
    	                	sctBaseItem[] item = new sctBaseItem[1];
        	            	int[] pnViewID = new int[1];
	                        folder.GetItem(i-1, item, pnViewID);
							item[0].getVSO().remove();
						}
                    }
    		    	else
		    	    {
						((UserVSO)_thisVSO).remove();
    		    	}
                }

                catch(Exception e)
                {
					Frame frame = getViewerFrame();
					String errmsg = MessageText.toString(e);
					LogFile.println(errmsg, 2);
					if (frame != null)
					{
				    	MessageBox.showError(frame, errmsg);
                	}
                }
              break;
        }
    }

    public void InitializeHeadingInfo()
    {
        // Columns are 128, 80 and 180 wide for name, type and comment; the first argument is the
        // subitem index that GetDisplayName switches on.
        sctBaseDbxHeading heading0 = new sctBaseDbxHeading(0, 128, 0, MessageText.getString("DISP_NAME_TEXT"));
        sctBaseDbxHeading heading2 = new sctBaseDbxHeading(1, 80, 0, MessageText.getString("DISP_TYPE_TEXT"));
        sctBaseDbxHeading heading3 = new sctBaseDbxHeading(2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT"));
        addHeading(heading0);
        addHeading(heading2);
        addHeading(heading3);
    }

    public void Open(int nMode)
    {
    	int size = getNumItems();
        // A container that already has items is not reloaded; children are built only when the
        // item count is 0.
        if (size > 0) return;

        // If the container is open then close it first
        Close();

        sctBaseItem obj = null;

        try
        {
			if ( _thisVSO != null )
			{
            	// The members come from open(1); a null enumeration leaves the container empty.
            	Enumeration children = ((GroupVSO)_thisVSO).open(1);
                if (children == null)
                {
                   return;
                }

				while (children.hasMoreElements())
		        {
                    UserVSO nextChildVSO = (UserVSO)(children.nextElement());
                    // Members that are groups become MemberGroupBO items and all others become
                    // MemberUserBO, each with this container as parent.
                    if (nextChildVSO.isGroup())
                    {
                     	obj = new MemberGroupBO(getProvider(), this, nextChildVSO);
                    }
                    else
                    {
                     	obj = new MemberUserBO(getProvider(), this, nextChildVSO);
                    }
                    AddItem(obj);
                }
            }
        }

	    catch (Exception e)
	    {
    		// Any failure while listing members is logged and, when a viewer frame exists, shown;
    		// items added before the failure stay in the container.
    		Frame frame = getViewerFrame();
    		String errmsg = MessageText.toString(e);
			LogFile.println(errmsg, 2);
    		if (frame != null)
    		{
        		MessageBox.showError(frame, errmsg);
    		}
        }
	}

	public void onNotifySOEvent(SOEvent event)
	{
		// Event 2 is forwarded to this item's viewers as notify 2. Event 3 drops the cached menu
		// and asks the parent to refresh with notify 0. Other event ids are ignored.
		if (event.getEventID() == 2)
		{
			try
			{
				// forward the modify to the viewers of any item
				((sctBaseItem)this).OnNotify(2, this);
				// when nested inside another group, the listing comes from the
				// grandparent container, so notify that one
				sctBaseItem parent = getParentContainer();
				if (parent instanceof GroupBO)
				{
					((sctBaseItem)parent.getParentContainer()).OnNotify(0, this);
				}
			}
				
			catch(Exception e)
			{
				Frame frame = getViewerFrame();
				String errmsg = MessageText.toString(e);
				LogFile.println(errmsg, 2);
				if (frame != null)
				{
					MessageBox.showError(frame, errmsg);
				}
			}
		}
		else if (event.getEventID() == 3)
		{
			try
			{
				// Clearing the cache makes the next GetContextMenu call rebuild the menu from the
				// VSO's current remote, consolidated and publisher flags.
				_contextMenu = null;
				((sctBaseItem)getParentContainer()).OnNotify(0, this);
			}

			catch(Exception e)
			{
				Frame frame = getViewerFrame();
				String errmsg = MessageText.toString(e);
				LogFile.println(errmsg, 2);
				if (frame != null)
				{
					MessageBox.showError(frame, errmsg);
				}
			}
		}
	}
}
