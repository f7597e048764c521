/*
 * Tree item for a connected user. It forwards names to its VSO, gives one image for every view,
 * fills three list columns, and offers a context menu with disconnect and properties. It listens
 * to its own VSO: SO event 2 becomes a notification about itself, and event 3 becomes a
 * notification to its parent container. Each exception in these handlers is logged and shown in
 * the viewer frame, not passed on.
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
import sybase.scp.sa.so.ConnectedUserVSO;

public class ConnectedUserBO
  extends sctBaseItem
  implements SOEventListener
{
  /**
   * Holds 1121, the same value the menu and OnCommand use as literals.
   */
  private final int CMD_DISCONNECT = 1121;
  /**
   * Image folder prefix, read once for the class; GetImageName appends the item's image key.
   */
  private static String _imagePath = new String(MessageText.getString("IMG_PATH"));

  public ConnectedUserBO(sctBaseProvider parent, sctBaseContainer parentCtr, VSOBase vso)
  {
    super(parent, parentCtr, vso);
    // Registers with its own VSO so that VSO events reach onNotifySOEvent.
    this._thisVSO.addSOEventListener(this);
    setContextMenuExtRegister(ExtensionInfo.ConnectedUserMR);
  }

  public String getName()
  {
    return this._thisVSO.getName();
  }

  public String getDisplayName()
  {
    return this._thisVSO.getDisplayName();
  }

  /**
   * Out parameters: the first slot of each array is filled, and all three views get the same path.
   */
  public void GetImageName(String[] imageName, String[] altImageName, String[] otherViewsImageName)
  {
    imageName[0] = new String(_imagePath + MessageText.getString("IMG_CONN_USER"));
    altImageName[0] = new String(imageName[0]);
    otherViewsImageName[0] = new String(altImageName[0]);
  }

  public void GetAttributes(int[] oAttr)
  {
    oAttr[0] = 0;
  }

  /**
   * Column 0 is the display name, 1 the user name and 2 the node address. Other columns leave
   * display[0] unchanged.
   */
  public void GetDisplayName(int nCol, String[] display, int nRequester)
  {
    try
    {
      switch (nCol)
      {
      case 0:
        display[0] = new String(getDisplayName());
        break;
      case 1:
        display[0] = new String(((ConnectedUserVSO) this._thisVSO).getUserName());
        break;
      case 2:
        display[0] = new String(((ConnectedUserVSO) this._thisVSO).getNodeAddress());
      }
    } catch (Exception ex) {
      Frame frame = getViewerFrame();
      String msg = MessageText.toString(ex);
      LogFile.println(msg, 2);
      if (frame != null)
        MessageBox.showError(frame, msg);
    }
  }

  public sctBaseMenu GetContextMenu()
  {
    // The menu is built on the first call and cached; later calls return the same menu.
    if (this._contextMenu != null)
    {
      return this._contextMenu;
    }
    this._contextMenu = new sctBaseMenu(3003);

    int id = 1121;
    String str = MessageText.getString("CONTEXT_MENU_DISCONNECT_TEXT");
    String hint = MessageText.getString("CONTEXT_MENU_CU_DISCONNECT_HINT");
    sctBaseMenuItem mi = new sctBaseMenuItem(id, hint, str);
    this._contextMenu.addMenuItem(mi);
    this._contextMenu.addMenuItem(new sctBaseMenuSeparator());
    id = 1101;
    str = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
    hint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
    mi = new sctBaseMenuItem(id, hint, str);
    this._contextMenu.addMenuItem(mi);

    return this._contextMenu;
  }

  public void OnCommand(int nCommand, sctBaseContainer unused)
  {
    try
    {
      // 1101 and 1100 both open the property sheet.
      switch (nCommand)
      {
      case 1101:
      case 1100:
        ConnectedUserProperties cups =
                 new ConnectedUserProperties(getViewerFrame(),this);
        cups.init();
        break;
      case 1121:
        MessageText msg = new MessageText(
                        MessageText.getString("MSG_DISCONNECT_USER"),
                        getDisplayName());

        // Any answer other than 2 skips the disconnect.
        if (MessageBox.showQuestion(getViewerFrame(), msg.toString())
          != 2) {
          break;
        }

        // Disconnect errors are handled here, so the outer handler sees only errors from the
        // properties path or the question.
        try {
          ((ConnectedUserVSO) this._thisVSO).disconnect();
          OnNotify(2, this);
        }
        catch (Exception ex) {
          Frame parentFrame = getViewerFrame();
          String str = MessageText.toString(ex);
          LogFile.println(str, 2);
          if (parentFrame != null)
            MessageBox.showError(parentFrame, str);
        }
        break;
      }
    }
    catch (Exception ex) {
      Frame frame3 = getViewerFrame();
      String str = MessageText.toString(ex);
      LogFile.println(str, 2);
      if (frame3 != null)
        MessageBox.showError(frame3, str);
    }
  }

  public void onNotifySOEvent(SOEvent event)
  {
    // Event 2 notifies with code 2 about this item; event 3 goes to the parent container with code
    // 0. Other events are ignored.
    if (event.getEventID() == 2)
    {
      try {
        OnNotify(2, this);
      } catch (Exception ex) {
        Frame frame = getViewerFrame();
        String str = MessageText.toString(ex);
        LogFile.println(str, 2);
        if (frame != null)
          MessageBox.showError(frame, str);
      }
    }
    else if (event.getEventID() == 3)
    {
      try
      {
        ((sctBaseItem) getParentContainer()).OnNotify(0, this);
      } catch (Exception ex) {
        Frame frame = getViewerFrame();
        String str = MessageText.toString(ex);
        LogFile.println(str, 2);
        if (frame != null)
          MessageBox.showError(frame, str);
      }
    }
  }
}
