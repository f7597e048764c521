/*
 * Represents one statistic as an item in the viewer, backed by a StatisticsVSO. Its icons, display
 * text and context menu all follow the VSO's monitored flag. Menu choices arrive in OnCommand,
 * which opens the properties dialog or switches monitoring on or off. The constructor registers
 * the item for SO events, and event 3 tells the parent container to refresh.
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
import sybase.scp.sa.so.StatisticsVSO;

public class StatisticsBO extends sctBaseItem implements SOEventListener
{

  private static String _imagePath = new String(MessageText.getString("IMG_PATH"));

  private static String _largeIconOff =
      new String(_imagePath + MessageText.getString("IMG_STAT_OFF_LARGE"));

  private static String _smallIconOff =
      new String(_imagePath + MessageText.getString("IMG_STAT_OFF"));

  /**
   * The selected icons use the same image names as the small icons, in both the on and off states.
   */
  private static String _selectedIconOff =
      new String(_imagePath + MessageText.getString("IMG_STAT_OFF"));

  private static String _largeIconOn =
      new String(_imagePath + MessageText.getString("IMG_STAT_ON_LARGE"));

  private static String _smallIconOn =
      new String(_imagePath + MessageText.getString("IMG_STAT_ON"));

  private static String _selectedIconOn =
      new String(_imagePath + MessageText.getString("IMG_STAT_ON"));

  public StatisticsBO()
  {
    super();
  }

  public StatisticsBO(sctBaseProvider provider, sctBaseContainer parent,
      VSOBase vso)
  {
    super(provider, parent, vso);
    setName(_thisVSO.getName());
    setDisplayName(_thisVSO.getDisplayName());
    setContextMenuExtRegister(ExtensionInfo.StatisticsMR);
    // register for SO event notification
    _thisVSO.addSOEventListener(this);
  }

  /**
   * Results are returned through element 0 of each array. If reading the monitored flag throws,
   * the arrays are left untouched and the error is logged and shown.
   */
  public void GetImageName(String[] lrgName, String[] smName, String[] selName)
  {
    try
    {
      if (((StatisticsVSO) _thisVSO).isMonitored())
      {
        // perf mon on
        lrgName[0] = _largeIconOn;
        smName[0] = _smallIconOn;
        selName[0] = _selectedIconOn;
      }
      else // perf mon off
      {
        lrgName[0] = _largeIconOff;
        smName[0] = _smallIconOff;
        selName[0] = _selectedIconOff;
      }
    }
    catch (Exception e)
    {
      Frame f = getViewerFrame();
      String errStr = MessageText.toString(e);
      LogFile.println(errStr, 2);
      if (f != null)
      {
        MessageBox.showError(f, errStr);
      }
    }
  }

  public void GetAttributes(int[] flags)
  {
    // attribute flags are unused
    flags[0] = 0;
  }

  public void GetDisplayName(int nameType, String[] names, int maxColSize)
  {
    try
    {
      // Type 0 gives the display name and type 1 gives the description, the same ids as the two
      // headings StatisticsCtrBO creates. Any other type leaves names[0] unchanged.
      switch (nameType)
      {
      case 0:
        names[0] = ((StatisticsVSO) _thisVSO).getDisplayName();
        break;
      case 1:
        names[0] = ((StatisticsVSO) _thisVSO).getDescription();
        break;
      default:
      }
    }
    catch (Exception e)
    {
      Frame f = getViewerFrame();
      String errStr = MessageText.toString(e);
      LogFile.println(errStr, 2);
      if (f != null)
      {
        MessageBox.showError(f, errStr);
      }
    }
  }

  public int getViewerToolBarButtonLayout()
  {
    return 65536;
  }

  public sctBaseMenu GetContextMenu()
  {
    // The menu is rebuilt on every call, unlike the container's cached menu, so the add or remove
    // entry always matches the current monitored state.
    _contextMenu = new sctBaseMenu(3003);
    sctBaseMenuItem cmi;
    int mCode;
    String mLabel;
    String mTip;

    // Add to performance monitor / remove from performance monitor
    try
    {
      // A monitored statistic gets the remove entry with code 3002, and an unmonitored one gets
      // the add entry with code 3001. OnCommand handles these codes.
      if (((StatisticsVSO) _thisVSO).isMonitored())
      {
        // next action is to remove from perf mon
        mCode = 3002;
        mLabel = MessageText.getString("CONTEXT_MENU_REMOVE_PERFM_TEXT");
        mTip = MessageText.getString("CONTEXT_MENU_REMOVE_PERFM_HINT");
        cmi = new sctBaseMenuItem(mCode, mTip, mLabel);
        _contextMenu.addMenuItem(cmi);
      }
      else
      {
        // next action is to add to perf mon
        mCode = 3001;
        mLabel = MessageText.getString("CONTEXT_MENU_ADD_TO_PERFM_TEXT");
        mTip = MessageText.getString("CONTEXT_MENU_ADD_TO_PERFM_HINT");
        cmi = new sctBaseMenuItem(mCode, mTip, mLabel);
        _contextMenu.addMenuItem(cmi);
      }
    }
    catch (Exception e)
    {
      // If the state cannot be read, the toggle entry is omitted, but the separator and Properties
      // entry are still added below.
      Frame f = getViewerFrame();
      String errStr = MessageText.toString(e);
      LogFile.println(errStr, 2);
      if (f != null)
      {
        MessageBox.showError(f, errStr);
      }
    }

    _contextMenu.addMenuItem(new sctBaseMenuSeparator());
    // Properties menu
    mCode = 1101;
    mLabel = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
    mTip = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
    cmi = new sctBaseMenuItem(mCode, mTip, mLabel);
    _contextMenu.addMenuItem(cmi);

    return _contextMenu;
  }

  public void OnCommand(int cmdID, sctBaseContainer parent)
  {
    switch (cmdID)
    {
    // Both 1100 and 1101 (the Properties menu code) open a non-modal StatisticProperties dialog.
    // Its title is MSG_PROPERTIES_OF combined with MSG_STATISTICS and this item's name.
    case 1100:
    case 1101:
      Frame frame = getViewerFrame();
      StatisticProperties sp = new StatisticProperties(frame, false, this);
      MessageText dispName =
          new MessageText(MessageText.getString("MSG_PROPERTIES_OF"),
                  MessageText.getString("MSG_STATISTICS"), getName());
      sp.init(dispName.toString());
      break;
    // Both monitoring commands only update the VSO; the icon and menu pick up the new state the
    // next time they are requested.
    case 3001:
      try
      {
        ((StatisticsVSO) _thisVSO).setMonitored(true);

      }
      catch (Exception e)
      {
        Frame f2 = getViewerFrame();
        String errStr = MessageText.toString(e);
        LogFile.println(errStr, 2);
        if (f2 != null)
        {
          MessageBox.showError(f2, errStr);
        }
      }
      break;

    case 3002:
      try
      {
        ((StatisticsVSO) _thisVSO).setMonitored(false);

      }
      catch (Exception e)
      {
        Frame f2 = getViewerFrame();
        String errStr = MessageText.toString(e);
        LogFile.println(errStr, 2);
        if (f2 != null)
        {
          MessageBox.showError(f2, errStr);
        }
      }
      break;
    // Command ids not listed above are ignored.
    default:
    }
  }

  public void onNotifySOEvent(SOEvent soe)
  {
    int evtID = soe.getEventID();

    switch (evtID)
    {

    // Only event 3 is handled. The parent container is cast to sctBaseItem, and any failure,
    // including a ClassCastException, is logged and shown.
    case 3:
      try
      {
        // refresh parent
        sctBaseItem parent = (sctBaseItem) getParentContainer();
        parent.OnNotify(0, this);
      }
      catch (Exception e)
      {
        Frame f = getViewerFrame();
        String errStr = MessageText.toString(e);
        LogFile.println(errStr, 2);
        if (f != null)
        {
          MessageBox.showError(f, errStr);
        }
      }
      break;
    default:
    }
  }
}
