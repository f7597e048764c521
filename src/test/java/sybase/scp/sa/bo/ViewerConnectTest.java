/*
 * Drives a single viewer session through its real dialogs against a local database server on a
 * free port. The test method owns the server and viewer and tears both down in finally. child
 * walks the tree, and waitForDialog and waitGone poll Window.getWindows for the modal dialogs.
 * button and find do a depth-first search of a component tree and are also imported by
 * PropertySheetApplyTest.
 */
package sybase.scp.sa.bo;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.jviewer.ScjViewer;

// File > Connect through the logon dialog to the stand-in server, the database's Users & Groups,
// the server's statistics chart, then File > Disconnect: the tree and the list no longer show the
// server's objects.
class ViewerConnectTest
{
  @Test
  @Timeout(value = 90, unit = TimeUnit.SECONDS)
  void connectListUsersAndDisconnect() throws Exception
  {
    assumeFalse(GraphicsEnvironment.isHeadless());
    System.setProperty("scj.home", Files.createTempDirectory("scj").toString());
    int port;
    try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
    standin.DatabaseServer server = standin.DatabaseServer.start(port, Files.createTempDirectory("db").toString());
    // This is a one-element array so the event-thread lambdas can set it and the finally block can
    // still reach it.
    ScjViewer[] viewer = new ScjViewer[1];
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        viewer[0] = new ScjViewer();
        try { viewer[0].loadProvider("sybase.scp.sa.bo.ASAProvider"); }
        catch (Exception e) { throw new RuntimeException(e); }
      });
      // connect is queued because the logon dialog it shows is modal.
      SwingUtilities.invokeLater(viewer[0]::connect);
      Dialog logon = waitForDialog("OK");
      SwingUtilities.invokeAndWait(() -> {
        List<JTextComponent> fields = find(logon, JTextComponent.class);
        // Only editable, enabled fields are kept, sorted top to bottom by screen position. The
        // five values then fill them in that visual order: user, password, host, port and
        // database.
        fields.removeIf(f -> !f.isEditable() || !f.isEnabled());
        fields.sort(Comparator.comparingInt(f -> f.getLocationOnScreen().y));
        String[] values = { "dba", "sql", "localhost", String.valueOf(port), "demo" };
        for (int i = 0; i < values.length; i++)
          fields.get(i).setText(values[i]);
      });
      // The click is queued because the dialog may not close until the connection finishes.
      SwingUtilities.invokeLater(() -> button(logon, "OK").doClick());
      waitGone(logon);

      List<String> users = new ArrayList<>();
      SwingUtilities.invokeAndWait(() -> {
        // The root's first child is the provider's top container.
        DefaultMutableTreeNode top = (DefaultMutableTreeNode)viewer[0].getTree().getModel().getChild(viewer[0].getTree().getModel().getRoot(), 0);
        DefaultMutableTreeNode serverNode = child(viewer[0], top, "standin");
        DefaultMutableTreeNode database = child(viewer[0], serverNode, "demo");
        DefaultMutableTreeNode usersNode = child(viewer[0], database, "Users & Groups");
        // Selecting a node fills the item table, and column 0 holds the item names.
        viewer[0].getTree().setSelectionPath(new TreePath(usersNode.getPath()));
        JTable list = viewer[0].getItemTable();
        for (int row = 0; row < list.getRowCount(); row++)
          users.add((String)list.getValueAt(row, 0));
      });
      assertTrue(users.containsAll(List.of("DBA", "PUBLIC")), users.toString());

      // A monitored statistic's chart, shown and then left for Utilities: its feed no longer runs.
      ASDetailsChartPanel[] chart = new ASDetailsChartPanel[1];
      SwingUtilities.invokeAndWait(() -> {
        DefaultMutableTreeNode top = (DefaultMutableTreeNode)viewer[0].getTree().getModel().getChild(viewer[0].getTree().getModel().getRoot(), 0);
        DefaultMutableTreeNode statistics = child(viewer[0], child(viewer[0], top, "standin"), "Statistics");
        viewer[0].getTree().setSelectionPath(new TreePath(statistics.getPath()));
        ((sctBaseContainer)statistics.getUserObject()).GetItem(0).OnCommand(3001, null);
        // The chart panel is found inside the content pane after the command.
        chart[0] = find(viewer[0].getContentPane(), ASDetailsChartPanel.class).get(0);
        find(viewer[0].getContentPane(), JTabbedPane.class).get(0).setSelectedComponent(chart[0]);
        assertNotNull(chart[0].getChartController());
        // Selecting Utilities moves the view away from Statistics. The check after the lambda
        // expects this to clear the chart's controller.
        viewer[0].getTree().setSelectionPath(new TreePath(child(viewer[0], top, "Utilities").getPath()));
      });
      assertNull(chart[0].getChartController());

      SwingUtilities.invokeLater(viewer[0]::disconnect);
      Dialog disconnect = waitForDialog("Disconnect");
      // The first row, the only connection, is selected before Disconnect is clicked.
      SwingUtilities.invokeAndWait(() -> find(disconnect, JTable.class).get(0).setRowSelectionInterval(0, 0));
      SwingUtilities.invokeLater(() -> button(disconnect, "Disconnect").doClick());
      waitGone(disconnect);

      List<String> topChildren = new ArrayList<>();
      List<String> shown = new ArrayList<>();
      SwingUtilities.invokeAndWait(() -> {
        DefaultMutableTreeNode top = (DefaultMutableTreeNode)viewer[0].getTree().getModel().getChild(viewer[0].getTree().getModel().getRoot(), 0);
        for (int i = 0; i < top.getChildCount(); i++)
          topChildren.add(((sctBaseItem)((DefaultMutableTreeNode)top.getChildAt(i)).getUserObject()).getDisplayName());
        JTable list = viewer[0].getItemTable();
        for (int row = 0; row < list.getRowCount(); row++)
          shown.add((String)list.getValueAt(row, 0));
      });
      // Only Utilities must remain under the top container once the server's node is gone.
      assertEquals(List.of("Utilities"), topChildren);
      assertFalse(shown.contains("DBA"), shown.toString());
    }
    finally
    {
      // The viewer is disposed and the server stopped even when an assertion fails.
      if (viewer[0] != null)
        SwingUtilities.invokeAndWait(viewer[0]::dispose);
      server.stop();
    }
  }

  private static DefaultMutableTreeNode child(ScjViewer viewer, DefaultMutableTreeNode node, String namePrefix)
  {
    // The path is expanded before its children are read. Children that are not sctBaseItem are
    // skipped, the first name starting with the prefix wins, and a miss throws.
    viewer.getTree().expandPath(new TreePath(node.getPath()));
    for (int i = 0; i < node.getChildCount(); i++)
    {
      DefaultMutableTreeNode c = (DefaultMutableTreeNode)node.getChildAt(i);
      if (c.getUserObject() instanceof sctBaseItem && ((sctBaseItem)c.getUserObject()).getDisplayName().startsWith(namePrefix))
        return c;
    }
    throw new AssertionError("no " + namePrefix + " under " + node);
  }

  private static Dialog waitForDialog(String buttonText) throws Exception
  {
    // Checks before each sleep. It gives up after 300 tries of 100 ms, about 30 s.
    for (int tries = 0; tries < 300; tries++)
    {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && button(w, buttonText) != null)
          return (Dialog)w;
      Thread.sleep(100);
    }
    throw new AssertionError("no dialog with " + buttonText);
  }

  private static void waitGone(Window w) throws Exception
  {
    // After the wait it flushes the event queue, so the work the closing dialog queued is done
    // before the caller reads the tree.
    for (int tries = 0; tries < 300 && w.isShowing(); tries++)
      Thread.sleep(100);
    assertFalse(w.isShowing());
    SwingUtilities.invokeAndWait(() -> {});
  }

  static AbstractButton button(Container c, String text)
  {
    // Text must match exactly. The first button in depth-first order wins, and null means none was
    // found.
    for (AbstractButton b : find(c, AbstractButton.class))
      if (text.equals(b.getText()))
        return b;
    return null;
  }

  /**
   * Recurses through every nested container, adding matches in depth-first order; c itself is
   * never tested.
   */
  static <T> List<T> find(Container c, Class<T> type)
  {
    List<T> found = new ArrayList<>();
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        found.add(type.cast(child));
      if (child instanceof Container)
        found.addAll(find((Container)child, type));
    }
    return found;
  }
}
