/*
 * Presents a user-defined datatype as a viewer item backed by a UserDatatypeVSO. Its type column
 * is text formatted by the connection's DomainDatatypes from the base type, width and scale. The
 * context menu offers only delete and properties; it is built once and then reused. OnCommand
 * deletes one or a batch of items after confirmation, or opens the properties dialog. The
 * constructor subscribes to VSO events so that onNotifySOEvent can refresh this item or its
 * parent.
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
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DomainDatatypes;
import sybase.scp.sa.so.UserDatatypeVSO;

public class UserDatatypeBO extends sctBaseItem implements SOEventListener
{
	/**
	 * All three icon paths resolve from the same resource key.
	 */
	private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
	private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_UDT"));
	private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_UDT"));
	private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_UDT"));

	public UserDatatypeBO(sctBaseProvider Provider, sctBaseContainer ItemParent, VSOBase Item)
	{
		super(Provider, ItemParent, Item);
		// Registering as a listener routes the VSO's events to onNotifySOEvent.
		_thisVSO.addSOEventListener(this);
		
		// enable the provider to add this object type list of MR extensions
		setContextMenuExtRegister(ExtensionInfo.UDTMR);
	}

    public String getName()
    {
       	return _thisVSO.getName();
    }

    public String getDisplayName()
    {
    	return _thisVSO.getDisplayName();
    }

     public void GetImageName(String[] pLargeImage, String[] pSmallImage, String[] pSelectedImage)
    {
       	pLargeImage[0]    = _largeIcon;
 		pSmallImage[0]    = _smallIcon;
 		pSelectedImage[0] = _selectedIcon;
    }

    public void GetAttributes(int[] pnAttributes)
    {
       	pnAttributes[0] = 0;
    }

    /**
     * Column 0 gives the display name. Column 1 has DomainDatatypes format the base type with its
     * width and scale. Any other column leaves pName unchanged.
     */
    public void GetDisplayName(int Column, String[] pName,int nMode)
    {
		switch(Column)
		{
			case 0:
			pName[0] = new String(getDisplayName());
			break;

			case 1:
			{
				UserDatatypeVSO baseVSO =(UserDatatypeVSO) _thisVSO;
				// The VSO's connection must be an ASConnection, or this cast throws
				// ClassCastException.
				ASConnection asConn = (ASConnection) baseVSO.getConnection();
				DomainDatatypes domainDatatypes = asConn.getDomainDatatypes();
				long scale =baseVSO.getScale();
				String baseType = baseVSO.getBaseType() ;
				long width =baseVSO.getWidth() ;

				String value = domainDatatypes.getDisplayName(baseType,
										width,
										scale);
				pName[0] = new String(value);
			}
			break;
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

    public boolean isOkToCopy()
    {
       	return false;
    }

    /**
     * Only command 1102, the delete entry in the menu, may run across a batch.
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
		// Nothing in this class resets _contextMenu, so once it is built the same menu is returned
		// on every later call.
		if(_contextMenu != null)
		{
			return _contextMenu;
		}

		_contextMenu = new sctBaseMenu(3003);

    	// add the default menu items delete and properties
		int nCmdID = 1102;
		String caption = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
		String hint = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
		sctBaseMenuItem objMenu =  new sctBaseMenuItem(nCmdID,hint,caption);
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
     * Commands 1100 and 1101 open properties with the fixed UDT type label. Command 1102 deletes
     * after confirmation; an exception while removing is logged and shown, not thrown.
     */
    public void OnCommand(int CommandID, sctBaseContainer Batch)
    {
		switch(CommandID)
		{
			case 1101:
			case 1100:
		  	{
				UserDatatypeProperties userProperty
					= new UserDatatypeProperties(getViewerFrame(), false, this);

				String title = new String(getDisplayName().trim());
				String strType = new String(
					MessageText.getString("MSG_UDT_TYPE"));
				MessageText strText = new MessageText(
					MessageText.getString("MSG_PROPERTIES_OF"),
					strType, title);
				userProperty.init(strText.toString(), title, strType);
			}
			break;

			case 1102 :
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
					if (isOkToBatch(CommandID))
					{
						// Each pass uses fresh one-element arrays and removes from the last index
						// down. For example, two selected items are removed at index 1 and then 0.
						// If one removal throws, the lower indexes are skipped.
						int nItems = Batch.getNumItems();
						sctBaseItem[] pItem;
						int[] pPos;

						while (nItems > 0)
						{
							sctBaseItem[] pNewItem = new sctBaseItem[1];
							int[] pNewPos = new int[1];
							pItem = pNewItem;
							pPos = pNewPos;
							Batch.GetItem(nItems - 1, pItem, pPos);
							pItem[0].getVSO().remove();
							nItems--;
						}
					}
					else
					{
						((UserDatatypeVSO) _thisVSO).remove();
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
		}
    }

    public void onNotifySOEvent(SOEvent objEvent)
    {
    	// Event 2 makes this item notify itself with code 2, and event 3 notifies the parent with
    	// code 0. Other IDs are ignored. There is no cached menu to drop, since it never changes.
    	if(objEvent.getEventID() == 2)
    	{
    		try
			{
	    		OnNotify(2, this);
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
		else if( objEvent.getEventID() == 3)
		{
			try
			{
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
		}
	}
}
