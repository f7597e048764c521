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
 * This class maps to a member group item in a summary container in the group.
 *
 */
public class MemberGroupBO extends GroupBO
           implements SOEventListener
{
    //Member Group image file
    private static String   _imagePath  = new String(MessageText.getString("IMG_PATH"));

    /**
     * This constructor.
     *
     * @param baseProvider the provider for this BO.
     * @param pcontainer the parent container for this BO.
     * @param svo the ValueSemanticObject that is associated with this BO.
     */
    public MemberGroupBO(sctBaseProvider baseProvider, sctBaseContainer pcontainer, VSOBase svo)
    {
        // The whole setup is inherited from GroupBO. No SO event listener is added here, unlike
        // MemberUserBO.
        super(baseProvider, pcontainer, svo);
    }
    /**
     * This method is called to get the image asociated with this object.
     *
     * @param largeImageString the large image name.
     * @param smallImageString the small image name.
     * @param indexImagestring the selected image name.
     */
    public void GetImageName(String[] largeImageString, String[] smallImageString,  String[] indexImagestring)
    {
        // Large and small use the same image key, and the selected image copies the small one.
        // Each caller array needs at least one element.
        largeImageString[0] = new String(_imagePath + MessageText.getString("IMG_GROUP_SC"));
        smallImageString[0] = new String(_imagePath + MessageText.getString("IMG_GROUP_SC"));
        indexImagestring[0] = new String(smallImageString[0]);
    }

    /**
     * This method is called to return a viewer tool bar button layout for this object.
     *
     * @returns the tool bar button layout flags.
     */
    public int getViewerToolBarButtonLayout()
    {
        return 65536;
    }
    /**
     * This method is called to get the context menu for this object.
     *
     * @return the sctBaseMenu that represent the context menu for this BO.
     */
    public sctBaseMenu GetContextMenu()
    {
        // The menu is built once and cached. Later calls return the same instance, so text is read
        // only on the first call.
        if(_contextMenu != null)
           return _contextMenu;

        _contextMenu = new sctBaseMenu(3003);

        int     cmdID;

        //Group Source relates
        String menuText;
        String menuHint;
        sctBaseMenuItem contextMenuItem;

        // The leave command ID is borrowed from MemberUserBO so both member kinds share 1120.
        // OnCommand below matches the same constant.
        cmdID = MemberUserBO.MENU_CMD_LEAVE_GROUP;   //Leave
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
          case MemberUserBO.MENU_CMD_LEAVE_GROUP:
               try
               {
                   // The parent container must be an sctBaseItem holding a GroupVSO. A
                   // ClassCastException here is caught and reported below.
                   GroupVSO parentVSO = (GroupVSO)((sctBaseItem) getParentContainer()).getVSO();
                   parentVSO.removeUsers(new String[]{getVSO().getDisplayName()});
                   // Deploy runs only after the removal call returns. Neither deploy nor the
                   // refresh below runs if removeUsers throws.
                   parentVSO.deploy();
                   OnNotify(0, this);   // refresh
               }
               catch(Exception ex)
               {
                   // The error is always logged. A message box appears only when a viewer frame
                   // exists.
                   parentFrame = getViewerFrame();
                   errorMsgString = MessageText.toString(ex);
                   LogFile.println(errorMsgString, 2);
                   if( parentFrame != null )
                       MessageBox.showError(parentFrame, errorMsgString);
               }
               break;
          default:
               // Every other command, including 1101 from the menu, is handled by the superclass.
               super.OnCommand(cmdID, objectArray);
               break;
        }
    }
}
