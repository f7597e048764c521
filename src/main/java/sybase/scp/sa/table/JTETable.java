package sybase.scp.sa.table;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.BitSet;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class JTETable extends JTable {
    /**
     * This maps an Integer row to a BitSet of columns that are NOT traversable. A row with no
     * entry is fully traversable. Keys are row indexes and are not shifted when rows are inserted
     * or removed.
     */
    Hashtable hashData = new Hashtable();

    /**
     * Edit a cell
     * @param row row of the cell
     * @param column column of the cell
     * @return if this cell can be edit or not
     */
    public boolean editCellAt(int row, int column) {
        return editCellAt(row, column, null);
    }

    /**
     * Edit a cell
     * @param row row of the cell
     * @param column column of the cell
     * @param e event
     * @return if this cell can be edit or not
     */
    public boolean editCellAt(int row, int column, EventObject e) {
        // Starting an edit makes that row the only selected row, even if editing is then refused.
        this.setRowSelectionInterval(row, row);
        boolean canEdit = super.editCellAt(row, column, e);
        if(canEdit){
            // The focus request is deferred until the editor has been installed by the current
            // event. It happens only when editing actually started.
            SwingUtilities.invokeLater(new Runnable(){
                public final void run(){
                    Component component = getEditorComponent();
                    if(component != null){
                        component.requestFocus();
                    }
                }
            });
        }
        return canEdit;
    }
    
    /**
     * Set the traversable property of a cell
     * @param row row of the cell
     * @param column column of the cell
     * @param canTraversable if this cell can be traveresed by the focus
     */
    public void setCellTraversable(int row, int column, boolean canTraversable) {
        Integer i_row = new Integer(row);
        BitSet bitSet = (BitSet) hashData.get(i_row);

        // Entries are never removed. A row whose bits are all cleared behaves like a row with no
        // entry.
        if (!canTraversable) {
            if (bitSet == null) {
                bitSet = new BitSet();
                bitSet.set(column);
                hashData.put(i_row, bitSet);
            } else {
                bitSet.set(column);
            }
        } else {
            if (bitSet == null) {
                // Making a cell traversable in a row with no entry is a no-op, since that is
                // already the default.
                return;
            } else {
				bitSet.clear(column); 
            }
		}
    }

    /**
     * Get the traverable property of a cell.
     * @param row row of the cell
     * @param column column of the cell
     * @return if this cell can be traveresed by the focus
     */
    public boolean isCellTraversable(int row, int column) {
        BitSet bitSet = (BitSet) hashData.get(new Integer(row));

        //does not exist
        if (!(row >= 0
            && row < getRowCount()
            && column >= 0
            && column < getColumnCount())) {
            // A cell outside the current row or column count is never traversable, even if a bit
            // is stored for it.
            return false;
        }

        //set to traversable by default
        if (bitSet == null) {
            return true;
        } else if (bitSet.get(column)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Override the processKeyEvent method of JTable
     * @param keyEvent key event
     */
    public void processKeyEvent(KeyEvent keyEvent) {
        // This is overridden as public so JTETextField can forward Tab and Enter, since JTable
        // declares the method protected.
        super.processKeyEvent(keyEvent);
    }
}
