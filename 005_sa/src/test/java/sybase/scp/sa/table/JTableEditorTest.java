package sybase.scp.sa.table;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import sybase.scf.bo.sctBaseConnProfile;

// The table editor's grid: Delete Column on its last row.
class JTableEditorTest
{
	@Test
	void removeLastRow() throws Exception
	{
		sybase.scp.sa.MessageText.initializeResourceBundle();
		SwingUtilities.invokeAndWait(() -> {
			JTableEditor grid = new JTableEditor(null, new sctBaseConnProfile("test", "grid"));
			grid.addRow(new Object[] { "", "a" });
			grid.addRow(new Object[] { "", "b" });
			grid.editCellAt(1, 1);
			grid.removeRow(1);
			assertEquals(0, grid.getTable().getSelectedRow());
			grid.removeRow(0);
			assertEquals(0, grid.getTable().getRowCount());
		});
	}
}
