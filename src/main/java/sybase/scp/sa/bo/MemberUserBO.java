package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.GroupVSO;

/**
 * This class maps to MemberUserItem in a summary container in the group.
 *
 */

public class MemberUserBO extends UserBO
           implements SOEventListener
{
    //Image
    private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
    /**
     * The icon paths are built once at class load and shared by all instances. The large and small
     * images use the same key.
     */
    private static String   _largeIcon  = new String(_imagePath + MessageText.getString("IMG_USER_SC"));
    private static String   _smallIcon  = new String(_imagePath + MessageText.getString("IMG_USER_SC"));
    private static String   _selectedIcon  = new String(_smallIcon);

    /**
     * MemberGroupBO also uses this value for its leave command. Changing it changes both.
     */
    public static final int MENU_CMD_LEAVE_GROUP = 1120;

    /**
     * This constructor.
     *
     * @param baseProvider the provider for this BO.
     * @param pcontainer the parent container for this BO.
     * @param svo the ValueSemanticObject that is associated with this BO.
     */
    public MemberUserBO(sctBaseProvider baseProvider, sctBaseContainer pcontainer, VSOBase svo)
    {
        super(baseProvider, pcontainer, svo);

        // This object registers itself for events on its own VSO as soon as it is constructed.
        _thisVSO.addSOEventListener(this);
        setContextMenuExtRegister(ExtensionInfo.UserMR);
    }
    /**
     * This method is called to get the image asociated with this object.
     *
     */
    public void GetImageName(String[] largeImage, String[] smallImage,  String[] selectedImage)
    {
        largeImage[0] = _largeIcon;
        smallImage[0] = _smallIcon;            // Unselected image.
        selectedImage[0] = _selectedIcon;
    }

    /**
     * This method is called to return a viewer tool bar button layout for this object.
     *
     * @returns the tool bar button layout flags.
     */
    public int getViewerToolBarButtonLayout()
    {
        return (65536);
    }
    /**
     * This method is called to get the context menu for this object.
     *
     * @return the sctBaseMenu that represent the context menu for this BO.
     */
    public sctBaseMenu GetContextMenu()
    {
        if(_contextMenu != null)
           return _contextMenu;

        _contextMenu = new sctBaseMenu(3003);

        int     cmdID;

        //Group Source relates
        String menuText;
        String menuHint;
        sctBaseMenuItem contextMenuItem;

        // Leave is listed first, then a separator, then Properties. The menu is cached after the
        // first build.
        cmdID = MENU_CMD_LEAVE_GROUP;   //Leave
        menuText = MessageText.getString("CONTEXT_MENU_LEAVE_TEXT");
        menuHint = MessageText.getString("CONTEXT_MENU_LEAVE_HINT");
        contextMenuItem = new sctBaseMenuItem(cmdID, menuHint, menuText);
        _contextMenu.addMenuItem(contextMenuItem);

        _contextMenu.addMenuItem(new sctBaseMenuSeparator());

        cmdID = 1101;   //Properties
        menuText = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        menuHint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
        contextMenuItem = new sctBaseMenuItem(cmdID, menuHint, menuText);
        _contextMenu.addMenuItem(contextMenuItem);

        return _contextMenu;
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
        String  errorMsgString;
        switch(cmdID)
        {
          case MENU_CMD_LEAVE_GROUP:
               try
               {
                   // Removal happens on the parent group's VSO, not this user's. The parent must
                   // be an sctBaseItem holding a GroupVSO, or the cast throws and is reported
                   // below.
                   GroupVSO parentVSO = (GroupVSO)((sctBaseItem) getParentContainer()).getVSO();
                   // The user is identified to the group only by display name, passed as a
                   // one-element array.
                   parentVSO.removeUsers(new String[]{getVSO().getDisplayName()});
                   parentVSO.deploy();
                   // The refresh runs only after both removal and deploy succeed.
                   OnNotify(0, this);   // refresh
               }
               catch(Exception ex)
               {
                   parentFrame = getViewerFrame();
                   errorMsgString = MessageText.toString(ex);
                   LogFile.println(errorMsgString, 2);
                   if( parentFrame != null )
                       MessageBox.showError(parentFrame, errorMsgString);
               }
               break;
          default:
               // Commands other than leave, including 1101, fall through to UserBO.
               super.OnCommand(cmdID, objectArray);
               break;
        }
    }
}
