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
import sybase.scp.sa.so.ColumnVSO;

/**
 * Tree item for one table column. Most methods cast _thisVSO to ColumnVSO, so the VSO passed in
 * must be one. It offers properties, delete, copy, primary key and advanced property commands.
 */
public class ColumnBO extends sctBaseItem 
	implements SOEventListener 
{
	// Note, that id information is not used for path name. 
    private static String _imagePath = new 
    		String (MessageText.getString("IMG_PATH"));
    /**
     * Primary key columns use the IMG_PKEY image for all three icon slots, other columns use
     * IMG_COLUMN. Each path is IMG_PATH followed by the image key.
     */
    private static String _largeIconPkey    = new
    		String(_imagePath + MessageText.getString("IMG_PKEY"));
    private static String _smallIconPkey    = new
    		String(_imagePath + MessageText.getString("IMG_PKEY"));
    private static String _selectedIconPkey = new
    		String(_imagePath + MessageText.getString("IMG_PKEY"));
    private static String _largeIcon        = new
    		String(_imagePath + MessageText.getString("IMG_COLUMN"));
    private static String _smallIcon        = new
    		String(_imagePath + MessageText.getString("IMG_COLUMN"));
    private static String _selectedIcon     = new
    		String(_imagePath + MessageText.getString("IMG_COLUMN"));

	/**
	 * A constructor.  A call the base Class' constructor.
	 */
	public ColumnBO(sctBaseProvider    provider,
							   sctBaseContainer    parentCtr,
							   VSOBase thisVSO)
	{
		// The listener is registered on the VSO passed in, so that VSO's events reach
		// onNotifySOEvent.
		super(provider, parentCtr, thisVSO);
		
		setContextMenuExtRegister(ExtensionInfo.ColumnMR);
	
		// register SOEvent
		_thisVSO.addSOEventListener(this);
	} // ColumnBO(...)


	/**
	 * Get The name of the VSO
	 */
	public String getName()
	{
		return _thisVSO.getName();
	} // getName


	/**
	 * Get The display name of an item.
	 */
	public String getDisplayName()
	{
		return _thisVSO.getDisplayName();
	} // getDisplayName


	/**
	 * getImageName
	 * 
	 * @param  largeIcon   To be returned: large icon name
	 * 
	 * @param  smallIcon   To be returned: small icon name
	 * 
	 * @param  selectedIcon To be returned: selected icon name
	 */
	public void GetImageName(
	        String[] largeIcon,
	        String[] smallIcon,
	        String[] selectedIcon) 
	{
        // Results go into element 0 of each array, so callers must pass arrays of length at least
        // 1. If the key check throws, the arrays are left as they were and the error is logged and
        // shown.
        try
        {
            if(((ColumnVSO)_thisVSO).isInPrimaryKey())
            {
    	    	largeIcon[0]  = _largeIconPkey;
    		    smallIcon[0]  = _smallIconPkey;
    		    selectedIcon[0] = _selectedIconPkey;
            }
            else
            {							   
    	    	largeIcon[0]  = _largeIcon;
    		    smallIcon[0]  = _smallIcon;
    		    selectedIcon[0] = _selectedIcon;
            }
        }
        catch(Exception e)       
        {
            Frame parent = getViewerFrame();
            String text = MessageText.toString(e);
            LogFile.println(text, 2);
            if (parent != null)
                MessageBox.showError(parent, text);
        }

	} // GetImageName


	/**
	 * getAttributes
	 * 
	 * @param  nAttributes To be returned: the item's attributes
	 *         (always 0 for a column).
	 */
	public void GetAttributes(int[] nAttributes)
	{
		nAttributes[0] = 0;
	} // GetAttributes


	/**
	 * getDisplayName
	 * 
	 * @param  columnId  Index of the viewer column (0 to 4).
	 * 
	 * @param  text To be returned, the text.
	 * 
	 * @param  nByCharacters Not used.
	 */
	public void GetDisplayName(int columnId,
							   String[] text,
							   int nByCharacters)
	{
        // columnId picks the viewer column: 0 name, 1 type with size, 2 id, 3 yes or no for nulls
        // allowed, 4 comment. Any other id leaves text[0] unchanged.
        try
        {
            switch (columnId) 
            {
                case 0:
                    text[0] = new String(getDisplayName());
                    break;
        
                case 1:
                    text[0] = ((ColumnVSO)_thisVSO).getDatatypeWithSize();
                    break;
        
                case 2:
                    text[0] = String.valueOf(((ColumnVSO)_thisVSO).getID());
                    break;
                
                case 3:
                    if (((ColumnVSO)_thisVSO).isAllowNulls())
                        text[0] = MessageText.getString("MSG_YES");
                    else
                        text[0] = MessageText.getString("MSG_NO");
                    break;
                
                case 4:
                    text[0] = ((ColumnVSO) _thisVSO).getComment();
                    break;
                    
                default:
                    break;
            } // switch
        }
        catch(Exception e)       
        {
            Frame parent = getViewerFrame();
            String text1 = MessageText.toString(e);
            LogFile.println(text1, 2);
            if (parent != null)
                MessageBox.showError(parent, text1);
        }

	} // GetDisplayName

    
	/**
	 * Get Tool bar layout.
	 */
	public int getViewerToolBarButtonLayout() 
	{
		// 69648 is 0x11010, made of the bits 0x10000, 0x1000 and 0x10.
		return 69648;
	} // getViewerToolBarLayout
    

	/**
	 * Get to know if this item can be copied.
	 * Check selected items. (By definition, Column of any type 
	 * can be copied.)
	 */
	public boolean isOkToCopy()
	{
	    return true;
	} // isOkToCopy()


	/**
	 * Get to know if this item can be cut.
	 * Check selected items. (By definition, no column can be cut.)
	 */
	public boolean isOkToCut()
	{
	    return false;
	} // isOkToCut


	public boolean isOkToBatch(int commandId)
	{
		// Only delete (1102) is handled in batch. For it, OnCommand removes every item of the
		// container.
		switch(commandId)
		{
			// delete
			case 1102:
				return true;
			
			default:
				return false;
		}
	}


	/**get the context menu based on what
	  *  it is
	  */
	public sctBaseMenu GetContextMenu()
	{
		// create a popup menu
		_contextMenu = new sctBaseMenu(3003);
		
		// The key entry depends on the column's current state. 3001 removes the column from the
		// key and is disabled for remote columns. 3002 adds it and is disabled when the column
		// allows nulls or is remote. These IDs must match the cases in OnCommand. If the check
		// throws, the remaining entries are still added.
		try
		{
			if (((ColumnVSO)_thisVSO).isInPrimaryKey())	
			{
				int itemId = 3001;
				String itemText  = MessageText.getString("CONTEXT_MENU_REMOVE_PKEY_TEXT");																								 
				String hintText  = MessageText.getString("CONTEXT_MENU_REMOVE_PKEY_HINT");																			   

				sctBaseMenuItem menuItem = new sctBaseMenuItem(itemId,
														  hintText,
														  itemText);

				_contextMenu.addMenuItem(menuItem);

				if (((ColumnVSO)_thisVSO).isRemoteColumn())
					menuItem.disable();

			}
		
			else
			{
				int itemId = 3002;
				String itemText  = MessageText.getString("CONTEXT_MENU_ADD_TO_PKEY_TEXT");																								   
				String hintText  = MessageText.getString("CONTEXT_MENU_ADD_TO_PKEY_HINT");																			   

			
				sctBaseMenuItem menuItem = new sctBaseMenuItem(itemId,							   
														  hintText,
														  itemText);
				_contextMenu.addMenuItem(menuItem);

				if (((ColumnVSO)_thisVSO).isAllowNulls() || 
					((ColumnVSO)_thisVSO).isRemoteColumn())
					menuItem.disable();

			} // else
		} // try
		
		catch(Exception e)
		{
			Frame parent = getViewerFrame();
			String text = MessageText.toString(e);
			LogFile.println(text, 2);
			if (parent != null)
				MessageBox.showError(parent, text);		
		}

		// add advanced properties menu option
		int itemId = 3003;
		// The rest of the menu is the same for every column: advanced properties (3003), copy
		// (1104), delete (1102) and properties (1101), in that order with separators.
		String itemText  = MessageText.getString("CONTEXT_MENU_ADV_PROP_TEXT");																								 
		String hintText  = MessageText.getString("CONTEXT_MENU_ADV_PROP_HINT");																			   

		sctBaseMenuItem advancedProperties = new sctBaseMenuItem(itemId,
													  hintText,
													  itemText);

		_contextMenu.addMenuItem(advancedProperties);
		_contextMenu.addMenuItem(new sctBaseMenuSeparator());

		// add copy menu option.
		itemId = 1104;
		itemText  = MessageText.getString("CONTEXT_MENU_COPY_TEXT");																																 
		hintText  = MessageText.getString("CONTEXT_MENU_COPY_HINT");																			   
		sctBaseMenuItem copyCMI = new sctBaseMenuItem(itemId,
										hintText,
										itemText);
		_contextMenu.addMenuItem(copyCMI);

	
		// add delete menu option.
		itemId = 1102;
		itemText  = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");																																 
		hintText  = MessageText.getString("CONTEXT_MENU_DELETE_HINT");																			   
		sctBaseMenuItem deleteCMI = new sctBaseMenuItem(itemId,
										hintText,
										itemText);
		_contextMenu.addMenuItem(deleteCMI);

		// add menu separator
		_contextMenu.addMenuItem(new sctBaseMenuSeparator());

		// add Properties menu option
		itemId = 1101;
		itemText  = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");																																 
		hintText  = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");																			   
		sctBaseMenuItem propertiesCMI = new sctBaseMenuItem(itemId,
										hintText,
										itemText);
		_contextMenu.addMenuItem(propertiesCMI);		
		
		return _contextMenu;
	} // GetContextMenu
       


	/**
     * OnCommand (sctBaseContainer)
     * 
     * Process command for a sctBaseItem that is part of a container:
     * properties, delete, copy, adding to or removing from the
     * primary key and advanced properties.
	 * 
	 * @param commandID
	 * @param parentCtr
	 */
	public void OnCommand(int commandID, sctBaseContainer parentCtr)
	{
		ColumnVSO vso = ((ColumnVSO)_thisVSO);

		switch(commandID)
		{
			// Properties
			case 1101:
		    // 1100 and 1101 both open the modeless properties dialog.
		    case 1100:  
				    ColumnProperties props = 
				        new ColumnProperties(getViewerFrame(),
				        			  false,
									  this);

				    MessageText title = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"),
					                   				 MessageText.getString("MSG_COLUMN_TYPE"),
					                   				 getDisplayName());	

				    props.init(title.toString()); 	
				    break;
		    
			// delete items
			case 1102:  
					// first confirm with the user whether he/she really wants 
					// to delete (if this is the case)
					int answer = MessageBox.showQuestion(getViewerFrame(),
						   MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
			
					// Any answer other than 2 leaves the columns untouched.
					if (answer != 2)
						break;

					try
					{
						// if operating on multiple items...
						if(isOkToBatch(commandID))
						{
						    int numItems = parentCtr.getNumItems();
						    // Walks the container from index numItems-1 down to 0 and removes the
						    // VSO of each item, not just this one. With 3 items it visits 2, 1, 0.
						    for (int i=numItems; i>0; i--)
						    {
						        int[] handle = new int[1];
						        sctBaseItem[] toDrop = new sctBaseItem[1];
								parentCtr.GetItem(i-1, toDrop, handle);
						        toDrop[0].getVSO().remove();

						    }
						} // if
						else
							// otherwise operate on this item only
							vso.remove();
                    			            		           
					} // try
						
					catch(Exception e)
					{
						Frame parent = getViewerFrame();
						String text = MessageText.toString(e);
						LogFile.println(text, 2);
						if (parent != null)
							MessageBox.showError(parent, text);		
					}

		            break;
	            
			// add to primary key 	   
		    case 3002: 
			
					try
					{
						vso.addToPrimaryKey();
					}

					catch(Exception e)
					{
						Frame parent = getViewerFrame();
						String text = MessageText.toString(e);
						LogFile.println(text, 2);
						if (parent != null)
							MessageBox.showError(parent, text);		
					}                                      
					break;

		    // remove from primary key
		    case 3001:
			
					try
					{
						vso.removeFromPrimaryKey();
					}

					catch(Exception e)
					{
						Frame parent = getViewerFrame();
						String text = MessageText.toString(e);
						LogFile.println(text, 2);
						if (parent != null)
							MessageBox.showError(parent, text);		
					}	
               
					break;
		    
			// copy
			case 1104:
					break;
			
			// advanced properties
            case 3003:		
					{
						// create an empty advanced property page
						AdvColumnProperties propEditor = 
							new AdvColumnProperties(getViewerFrame(), 
								true, // modal
								vso,
								true);
	            
						try
						{
							// retrieving the name / type for advanced properties    
							String advTitle = new String(MessageText.getString("MSG_ADV_COLUMN_PROP").toString() 
								+ " - " + ((VSOBase)vso).getName());
							// The editor is built modal, and its window is disposed once init
							// returns.
							propEditor.init(advTitle, vso.isAllowNulls(), vso.getBaseType());
							((Window) propEditor.getGO()).dispose();
						}
						catch (Exception e)
						{
							Frame parent = getViewerFrame();
							String text = MessageText.toString(e);
							LogFile.println(text, 2);
							if (parent != null)
								MessageBox.showError(parent, text);
						} // catch
					} // case


		} // switch

		
	} // OnCommand
    

	/**
	* A method that gets executed when a VSO 
	* isremoved or modified.
	*/
	public void onNotifySOEvent(SOEvent soEvent)
	{
		// if site is being refreshed, don't
		// kill the table of contents as the effects keep
		// on propagating.
		if (((ColumnVSO)getVSO()).isRefreshSuspended())
			return;
		
		// Event 2 is passed to this item as OnNotify(2). Event 3 goes to the parent as
		// OnNotify(0), which needs the parent container to be an sctBaseItem. Otherwise the cast
		// throws and the error is shown.
		if (soEvent.getEventID() == 2)
		{
			try
			{
				// notify to itself
				OnNotify(2, this); 		
			}
			catch (Exception e)
			{
				Frame parent = getViewerFrame();
				String text = MessageText.toString(e);
				LogFile.println(text, 2);
				if (parent != null)
					MessageBox.showError(parent, text);
			}

			
		}


		else if (soEvent.getEventID() == 3)
		{
			try
			{
				// notify the parent item
				sctBaseItem parentItem = (sctBaseItem) getParentContainer();
				parentItem.OnNotify(0, this); 		
			}
			catch (Exception e)
			{
				Frame parent = getViewerFrame();
				String text = MessageText.toString(e);
				LogFile.println(text, 2);
				if (parent != null)
					MessageBox.showError(parent, text);
			}
		}
	} // onNotifySOEvent

}
