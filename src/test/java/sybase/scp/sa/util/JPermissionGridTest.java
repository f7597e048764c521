package sybase.scp.sa.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.Permission;
import sybase.scp.sa.so.TablePermission;

// A user's table permissions, one row per table (two tables of one name, by two creators): Revoke
// on the second row drops that row, and only that one.
class JPermissionGridTest
{
  @Test
  void revokeInUserGridDropsTheSelectedTable() throws Exception
  {
    MessageText.initializeResourceBundle();
    JPermissionGrid grid = new JPermissionGrid(null);
    grid.setType(JPermissionGrid.TABLES_FOR_USER);
    grid.fillTableList(new Vector<Permission>(List.of(
      new TablePermission("T1", "DBA", "U1", Permission.PRIV_SELECT, 0, 0, Permission.PRIV_ALL_TABLE_MASK),
      new TablePermission("T1", "JDBA", "U1", Permission.PRIV_SELECT, 0, 0, Permission.PRIV_ALL_TABLE_MASK))).elements());
    grid.populate();
    grid.getTable().setRowSelectionInterval(1, 1);
    assertTrue(grid.onClickedRevoke());
    assertEquals(1, grid.getTable().getRowCount());
    assertEquals("DBA", grid.getTable().getValueAt(0, 1));
  }
}
