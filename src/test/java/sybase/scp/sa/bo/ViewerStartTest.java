/*
 * Builds a viewer with the provider loaded and no connection. It checks the top container's
 * display name, that Utilities is its only child, and that selecting Utilities lists at least the
 * seven named utilities.
 */
package sybase.scp.sa.bo;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.jviewer.ScjViewer;
import sybase.scp.sa.MessageText;

class ViewerStartTest
{
  @Test
  @Timeout(value = 60, unit = TimeUnit.SECONDS)
  void viewerShowsTheTopContainerWithUtilitiesAndTheirItems() throws Exception
  {
    assumeFalse(GraphicsEnvironment.isHeadless());
    System.setProperty("scj.home", Files.createTempDirectory("scj").toString());
    List<String> topChildren = new ArrayList<>();
    List<String> utilities = new ArrayList<>();
    String[] topName = new String[1];
    // All viewer work runs inside one invokeAndWait on the event thread, and results are handed
    // out through the lists and the array.
    SwingUtilities.invokeAndWait(() -> {
      ScjViewer viewer = new ScjViewer();
      try
      {
        viewer.loadProvider("sybase.scp.sa.bo.ASAProvider");
        DefaultMutableTreeNode top = (DefaultMutableTreeNode)viewer.getTree().getModel().getChild(viewer.getTree().getModel().getRoot(), 0);
        topName[0] = ((sctBaseItem)top.getUserObject()).getDisplayName();
        sctBaseContainer utilitiesCtr = null;
        for (int i = 0; i < top.getChildCount(); i++)
        {
          sctBaseItem item = (sctBaseItem)((DefaultMutableTreeNode)top.getChildAt(i)).getUserObject();
          topChildren.add(item.getDisplayName());
          // The child is recognised by its type, not its name, so the name check below is
          // independent.
          if (item instanceof UtilitiesCtrBO)
            utilitiesCtr = (sctBaseContainer)item;
        }
        // Selecting the container fills the item table read below.
        viewer.selectContainer(utilitiesCtr);
        JTable list = viewer.getItemTable();
        for (int row = 0; row < list.getRowCount(); row++)
          utilities.add((String)list.getValueAt(row, 0));
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
      finally
      {
        // The viewer is disposed even when loading or reading fails.
        viewer.dispose();
      }
    });
    // The expected name is read from the same message text the provider uses.
    assertEquals(MessageText.getString("DNAME_ASA"), topName[0]);
    assertEquals(List.of("Utilities"), topChildren);
    assertTrue(utilities.containsAll(List.of("Create Database", "Restore Database", "Compress Database",
                                             "Uncompress Database", "Change Log File Information",
                                             "Create Write File", "Erase Database")), utilities.toString());
  }
}
