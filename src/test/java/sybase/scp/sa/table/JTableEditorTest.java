/*
 * Two Swing checks on the table editor's column grid, each run on the event dispatch thread
 * through invokeAndWait so that assertion failures come back to the test thread. The first removes
 * rows while a cell is being edited, and the selection must land on a row that still exists. The
 * second checks that the data type chooser's OK button stays disabled while no type is chosen, and
 * is skipped without a display.
 */
package sybase.scp.sa.table;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import javax.swing.DefaultListModel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import sybase.scf.bo.sctBaseConnProfile;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.bo.TableEditor;

// The table editor's grid: Delete Column on its last row; the data type chooser's OK.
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
			// Row 1 is in edit when it is removed, so the removal must end that edit first; the
			// selection then falls back to row 0, the row above.
			grid.editCellAt(1, 1);
			grid.removeRow(1);
			assertEquals(0, grid.getTable().getSelectedRow());
			// Removing the last remaining row must leave an empty grid rather than fail on a
			// missing selection.
			grid.removeRow(0);
			assertEquals(0, grid.getTable().getRowCount());
		});
	}

	@Test
	void chooserOkWaitsForAType() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		sybase.scp.sa.MessageText.initializeResourceBundle();
		SwingUtilities.invokeAndWait(() -> {
			TableEditor editor = new TableEditor(null, false, new sctBaseContainer(new sctBaseProvider("test"), null, null), null);
			JTableEditor grid = new JTableEditor(editor, new sctBaseConnProfile("test", "grid"));
			JTableEditor.DataTypeChooserDialog chooser = new JTableEditor.DataTypeChooserDialog(grid, null, "Data Types", e -> {});
			((DefaultListModel)chooser.list.getModel()).addElement("integer");
			chooser.list.setSelectedIndex(0);
			// a ctrl-click on the chosen type takes it back
			chooser.list.removeSelectionInterval(0, 0);
			// With its only type deselected, the chooser has nothing to take, so OK stays
			// disabled.
			assertFalse(chooser.okButton.isEnabled());
			chooser.list.stopList();
			chooser.dispose();
		});
	}
}
