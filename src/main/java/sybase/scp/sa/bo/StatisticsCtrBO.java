/*
 * Represents the folder that holds a server's statistics and fills it with StatisticsBO children
 * from its StatisticsCtrVSO. It sets up two list columns, for statistic and description, and adds
 * a performance chart panel after the standard details panels. When that chart panel is selected,
 * chartPanelActive replaces the panel's chart controller with one fed from the server's first open
 * connection and the container's monitored items. Open loads the children only once; later calls
 * return early while any items exist.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.chart.ActiveChartController;
import sybase.scf.chart.ChartGO;
import sybase.scf.jviewer.ScjDetailsChartPanel;
import sybase.scf.jviewer.ScjViewer;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASChartDataFeed;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ServerVSO;
import sybase.scp.sa.so.StatisticsCtrVSO;

public class StatisticsCtrBO extends sctBaseContainer
{
  private static String _imagePath = new String(MessageText.getString
                                                ("TOOLKIT_IMG_PATH"));

  /**
   * The large and small icons use the same IMG_FOLDER_SMALL image.
   */
  private static String _largeIcon = new String(_imagePath +
                                                MessageText.getString
                                                ("IMG_FOLDER_SMALL"));

  private static String _smallIcon = new String(_imagePath +
                                                MessageText.getString
                                                ("IMG_FOLDER_SMALL"));

  private static String _selectedIcon = new String(_imagePath +
                                                MessageText.getString
                                                ("IMG_FOLDER_SELECTED"));

  public StatisticsCtrBO(sctBaseProvider provider, sctBaseContainer parent,
                            VSOBase vso)
  {
    super(provider, parent, vso);
    setName(_thisVSO.getName());
    setDisplayName(_thisVSO.getDisplayName());
    InitializeHeadingInfo();
    setContextMenuExtRegister(ExtensionInfo.StatisticsCtrMR);
    setContainerExtRegister(ExtensionInfo.StatisticsCtrCR);
  }

  public void GetImageName(String[] lrgName, String[] smName, String[] selName)
  {
    lrgName[0] = _largeIcon;
    smName[0] = _smallIcon;
    selName[0] = _selectedIcon;
  }

  public void GetAttributes(int[] flags)
  {
    // attribute flags are unused
    flags[0] = 0;
  }

  public sctBaseMenu GetContextMenu()
  {
    // The menu is created on the first call and the same empty instance is returned afterwards.
    if (_contextMenu != null)
    {
      return _contextMenu;
    }
    // create a new context menu object.
    _contextMenu = new sctBaseMenu(3003);

    return _contextMenu;
  }

  /**
   * No commands are handled at the container level; the statistic items handle their own.
   */
  public void OnCommand(int cmdID, sctBaseContainer parent)
  {

  }

  public void InitializeHeadingInfo()
  {
    sctBaseDbxHeading hi;

    // Statistics
    hi = new sctBaseDbxHeading(0,
                               128,
                               0,
                               MessageText.getString("DISP_STAT_TEXT")
                               );
    addHeading(hi);

    // Description
    hi = new sctBaseDbxHeading(1,
                               180,
                               0,
                               MessageText.getString("DISP_DESC_TEXT")
                               );
    _dbxHeadingInfoList.addElement(hi);

  }

  /**
   * Get Chart Panel
   * @return Vector of DetailsChartPanel object
   */
  public Vector getDetailsPanelsVector()
  {
    // Get details panel with list
    int[] cids = new int[1];
    // The viewer support is asked for the panels for id 1, and the chart panel is appended after
    // them, so it is always last in the returned vector.
    cids[0] = 1;
    Vector panels = getProvider().getViewerSupport().
        getDetailsPanelsVector(cids);

    // chart panel
    ScjViewer viewer = (ScjViewer) getViewerFrame();
    ScjDetailsChartPanel panel = new ASDetailsChartPanel(viewer, this);
    String pName = MessageText.getString("DNAME_STATISTICS");
    panel.setPanelName(pName);

    // add header to chart
    ChartGO chart = panel.getPerfMonChart();
    chart.setHeaderText(MessageText.getString("DNAME_STATISTICS"));
    chart.setHeaderIsVisible(true);

    panels.addElement(panel);

    return panels;
  }

  /**
   * Notification that the user has selected this chart panel.
   */
  public boolean chartPanelActive(ASDetailsChartPanel panel)
  {
      // stop any running chart controller
      ActiveChartController controller = (ActiveChartController)
          panel.getChartController();
      // The old controller is stopped before any check, so it is left stopped even when false is
      // returned below. On success it is replaced.
      if (controller != null)
      {
        controller.stop();
      }

      // The parent VSO must be a ServerVSO. With no open connection the user sees
      // ERR_NO_CONNECTION.
      ASConnection conn = ((ServerVSO) _thisVSO.getVSOforParent()).
          getFirstOpenConnection();
      // If user not connected, tell the panel not to activate the chart.
      if (conn == null)
      {
        Frame viewerFrame = getViewerFrame();
        MessageBox.showError(viewerFrame, MessageText.getString
            ("ERR_NO_CONNECTION"));
        return false;
      }
      int sampleCount = 30;
      int interval = 3000;
      Vector items = ((StatisticsCtrVSO)_thisVSO).getMonitoredItems();
      // With no monitored items the chart is not activated, and no message is shown.
      if (items.isEmpty())
      {
        return false;
      }
      // The feed takes 30 samples per item, and the new controller is given the panel, the feed
      // and an interval of 3000.
      ASChartDataFeed feed = new ASChartDataFeed(conn, items, sampleCount);
      panel.setChartController(new ActiveChartController(panel, feed,
          interval));

      return true;
  }

  public void Open(int mode)
  {
    // Returning while children exist keeps repeated opens from adding duplicate items.
    if (getNumItems() > 0)
    {
      return; // already have children's vso objects
    }
    Close();
    try
    {
      if (_thisVSO != null)
      {
        Enumeration contents = ((StatisticsCtrVSO)_thisVSO).open(1);
        // see if we got a null enumeration object back
        if (contents == null)
        {
          // A null enumeration leaves the container empty.
          return;
        }
        while (contents.hasMoreElements())
        {
          VSOBase vso = (VSOBase) contents.nextElement();
          StatisticsBO item = new StatisticsBO(
                                     getProvider(), this, vso);
          // Each child is parented to this container. If an exception occurs partway through, the
          // children added so far remain.
          AddItem(item);
        }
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

}
