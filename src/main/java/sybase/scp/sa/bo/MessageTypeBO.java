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
import sybase.scp.sa.so.MessageTypeVSO;

/**
 * This class maps to a message type item.
 */
public class MessageTypeBO extends sctBaseItem
           implements SOEventListener
{


    // The name of the image file upon which this depends.
    private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
    /**
     * The icon paths are built once at class load. Large and small share one image key.
     */
    private static String   _largeIcon  = new String(_imagePath + MessageText.getString("IMG_MESSAGE_TYPE"));
    private static String   _smallIcon  = new String(_imagePath + MessageText.getString("IMG_MESSAGE_TYPE"));
    private static String   _selectedIcon  = new String(_smallIcon);

    //VSO once we have it.
    private MessageTypeVSO _messageTypeVSO;

    /**
     * The constructor.
     *
     * @param baseProvider the provider for this BO.
     * @param parentContainer the parent container for this BO.
     * @param objectValueSemantic the vso that holds the values for this object.
     */
    public MessageTypeBO(sctBaseProvider baseProvider, sctBaseContainer parentContainer,
             VSOBase objectValueSemantic)
    {
        super(baseProvider, parentContainer, objectValueSemantic);
        _thisVSO.addSOEventListener(this);
        setContextMenuExtRegister(ExtensionInfo.MessageTypeMR);
        // The constructor requires a MessageTypeVSO. Any other VSO type makes this cast throw
        // ClassCastException.
        _messageTypeVSO = (MessageTypeVSO)_thisVSO;
    }

    /**
     * This method is called to get a name from this object.
     *
     * @return the name.
     */
    public String getName()
    {
        return(_thisVSO.getName());
    }
    /**
     * This method is called to get a display name from this object.
     *
     * @return the display name.
     */
    public String getDisplayName()
    {
        return(_thisVSO.getDisplayName());
    }
    /**
     * Get images.
     *
     * This method is called to get the image asociated with this object.
     *
     */
    public void     GetImageName(String[] largeString, String[] smallString,  String[] selectedString)
    {
        largeString[0] = _largeIcon;
        smallString[0] = _smallIcon;            // Unselected image.
        selectedString[0] = _selectedIcon;
    }
    /**
     * This method is called to get the attributes of this object.
     *
     * @param attribInt the attribute for this object.
     *
     */
    public void    GetAttributes(int[] attribInt)
    {
        // No attribute bits are ever set for message types.
        attribInt[0] = 0;
    }
    /**
     * Obtain text to show for particular display index.
     *
     * @param nIndex index of the column to return
     * @param strArray Output, string which should be shown for index
     * @param nNumCols the pre-allotted # of columns
     */
    public void    GetDisplayName(int nIndex, String[] strArray, int nNumCols)
    {

        // Column 0 is the display name, 1 the publication address, 2 the comment. Any other index
        // leaves strArray[0] untouched. A null VSO value makes new String throw
        // NullPointerException.
        switch( nIndex )       // Name, publication address and comment columns
        {
            case 0:

                strArray[0] = new String( getDisplayName());
                break;
            case 1:
                strArray[0] = new String(_messageTypeVSO.getPubAddress());
                break;
            case 2:
                strArray[0] = new String(_messageTypeVSO.getComment());
                break;

            default:
                break;
        }
    }
    /**
     * This method is called to return a viewer tool bar button layout for this object.
     *
     * @returns the tool bar button layout flags.
     */
    public int getViewerToolBarButtonLayout()
    {
        return 69632;
    }
    /**
     * Here is where we can control Cut Ops.
     *
     * @return FALSE, this object cannot be cut.
     */
    public boolean isOkToCut()
    {
        return(false);    // Cannot cut MSG-Type.
    }
    /**
     * Here is where we can control copy ops.
     *
     * @return FALSE, this object cannot be copied.
     */
    public boolean isOkToCopy()
    {
        return(false);
    }
    /**
     * Here is where we can control batch ops.
     *
     * @param int command Id to see if batch is ok.
     * @return TRUE implying the command may be applied to a batch of items.
     */
    public boolean isOkToBatch(int cmd)
    {
        // Only 1102 is batchable. Because of this, the delete branch in OnCommand always takes the
        // batch path.
        if( cmd == 1102)
            return(true);
        else
            return(false);

    }

    // Context Menu.

    /**
     * This method is called to get the context menu for this object.
     *
     * @return the sctBaseMenu that represent the context menu for this BO.
     */
    public sctBaseMenu GetContextMenu()
    {
        // The menu is built on first use and cached in _contextMenu.
        if(_contextMenu != null)
            return(_contextMenu);
        _contextMenu = new sctBaseMenu(3003);

        int     cmdID;

        String menuText;
        String menuHint;
        sctBaseMenuItem contextMenuItem;

        cmdID = 1102;   //DELETE
        menuText = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
        menuHint = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
        contextMenuItem = new sctBaseMenuItem(cmdID, menuHint, menuText);
        _contextMenu.addMenuItem(contextMenuItem);

        _contextMenu.addMenuItem(new sctBaseMenuSeparator());

        cmdID = 1101;   //Properties
        menuText = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        menuHint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
        contextMenuItem = new sctBaseMenuItem(cmdID, menuHint, menuText);
        _contextMenu.addMenuItem(contextMenuItem);

        return(_contextMenu);
    }

    /**
     * This method is called if someone clicks on the context menu.
     *
     * @param cmdID the menu command ID.
     * @param objectArray the object array corresponding to which the menu item
     *                    was clicked. If the menu item applies to a single
     *                    BO then the objectArray is the same as this object.
     *
     */
    public void OnCommand(int cmdID, sctBaseContainer objectArray)
    {
        Frame parentFrame;
        String errorMsgString;

        MessageTypeProperties msgTypeProperties;
        MessageText           msgFormatter;
        String                objectLabel;
        String                propertyTitle;

        switch (cmdID)
        {
        case 1102:   //DELETE
            // Deletion goes ahead only when showQuestion returns 2. Any other result returns
            // without touching anything.
            if( MessageBox.showQuestion(getViewerFrame(), MessageText.getString("MSG_DELETE_OBJECT_QUESTION")) != 2)
                return;
            try
            {
                // isOkToBatch(1102) is always true here, so the items come from objectArray, which
                // holds this object when only one item is chosen.
                if(isOkToBatch(cmdID))
                {
                    int myNumItem = objectArray.getNumItems();
                    // Items are removed from the last index down to index 0. An exception stops
                    // the loop, leaving lower-indexed items in place. It is logged and shown once.
                    while( myNumItem > 0)
                    {
                        sctBaseItem[] arrayObj = new sctBaseItem[1];
                        int[] arrayID = new int[1];

                        objectArray.GetItem( myNumItem - 1, arrayObj, arrayID);

                        arrayObj[0].getVSO().remove();

                        myNumItem--;
                    }


                }
                else
                {
                    ((MessageTypeVSO)_thisVSO).remove();
                }
            }
            catch (Exception ex)
            {
                parentFrame = getViewerFrame();
                errorMsgString = MessageText.toString(ex);
                LogFile.println(errorMsgString, 2);
                if (parentFrame != null)
                    MessageBox.showError(parentFrame, errorMsgString);
            }

            break;

        // 1101 has no break and falls into 1100, so both open the same properties dialog.
        case 1101:   //Properties

        case 1100:

            msgTypeProperties = new MessageTypeProperties(getViewerFrame(), false, this, false);
            // The title is formatted from MSG_PROPERTIES_OF with the type label and the trimmed
            // display name.
            objectLabel = new String( getDisplayName().trim());
            propertyTitle = new String( MessageText.getString("MSG_MESSAGE_TYPE_TYPE"));
            msgFormatter = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), propertyTitle, objectLabel);
            msgTypeProperties.init(msgFormatter.toString());
            break;

        default:
            break;
        }
    }

    /**
     * Event ID 2 re-notifies this item with code 2. Event ID 3 asks the parent, which must be an
     * sctBaseItem, to refresh with code 0. Other IDs are ignored.
     */
    public void onNotifySOEvent(SOEvent event)
    {

        if(event.getEventID() == 2)
        {
            try
            {
                OnNotify(2, this);
            }
            catch(Exception e)
            {

                Frame mainFrame = getViewerFrame();
                String errorMsgString = MessageText.toString(e);

                LogFile.println(errorMsgString, 2);
                if( mainFrame != null)
                    MessageBox.showError(mainFrame, errorMsgString);
            }
        }
        else
        if( event.getEventID() == 3)
        {

            try
            {
                ((sctBaseItem)getParentContainer()).OnNotify( 0, this);   // refresh the parent
            }
            catch(Exception e)
            {

                Frame mainFrame = getViewerFrame();
                String errorMsgString = MessageText.toString(e);

                LogFile.println(errorMsgString, 2);
                if( mainFrame != null)
                    MessageBox.showError(mainFrame, errorMsgString);
            }
        }
    }
};
