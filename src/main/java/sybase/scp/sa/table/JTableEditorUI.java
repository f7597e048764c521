package sybase.scp.sa.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table look for the table editor: Tab and Shift-Tab move to the next or previous
 * cell that JTETable marks traversable, wrapping at the ends of the table.
 */
public class JTableEditorUI extends BasicTableUI {

    protected void installKeyboardActions() {
        super.installKeyboardActions();
        // A map of this table's own, so the look-and-feel map shared by all tables stays as is.
        ActionMap map = new ActionMapUIResource();
        map.setParent(SwingUtilities.getUIActionMap(table));
        map.put("selectNextColumnCell", new TraverseAction(1));
        map.put("selectPreviousColumnCell", new TraverseAction(-1));
        SwingUtilities.replaceUIActionMap(table, map);
    }

    /**
     * Moves the selection step cells along the rows, skipping cells that are not traversable.
     */
    private static final class TraverseAction extends AbstractAction {

        private final int _step;

        TraverseAction(int step) {
            _step = step;
        }

        public void actionPerformed(ActionEvent e) {
            JTable table = (JTable) e.getSource();
            int rows = table.getRowCount();
            int cols = table.getColumnCount();
            if (rows == 0 || cols == 0) {
                return;
            }
            if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
                return;
            }
            int row = table.getSelectionModel().getLeadSelectionIndex();
            int col = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
            int cell = Math.max(row, 0) * cols + Math.max(col, 0);
            int count = rows * cols;
            for (int i = 0; i < count; i++) {
                cell = (cell + _step + count) % count;
                int r = cell / cols;
                int c = cell % cols;
                if (!(table instanceof JTETable) || ((JTETable) table).isCellTraversable(r, c)) {
                    table.changeSelection(r, c, false, false);
                    return;
                }
            }
        }
    }
}
