package sybase.asa.procdebug;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

abstract class WindowWithTable extends Window implements IDebugWindow {

	protected AbstractTableModel _lines;

	protected JTable _table;

	/**
	 * Redraws the whole table and keeps the selected index, as a list does when its contents
	 * change, even when the rows now end before it (BreakWindow.DeleteItem moves it back then).
	 * When the number of columns changed, the table builds its columns again.
	 */
	void TableChanged() {
		int selected = GetSelected();
		if (_table.getColumnCount() != _lines.getColumnCount())
			ResetColumns();
		else
			_lines.fireTableDataChanged();
		if (selected >= 0)
			_table.getSelectionModel().setSelectionInterval(selected, selected);
	}

	/**
	 * The model's columns changed: the table builds its columns again.
	 */
	void ResetColumns() {
		_lines.fireTableStructureChanged();
	}

	/**
	 * Columns keep their widths and the table scrolls sideways.
	 */
	void NoAutoResize() {
		_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Beeps when no row applies, but still returns -1.
	 */
	int MustBeRowAt(MouseEvent e) {
		int row = RowAt(e);
		if (row == -1)
			Util.Beep();
		return row;
	}

	/**
	 * A null event means keyboard use, so the selection is taken; anything outside the model
	 * becomes -1.
	 */
	int RowAt(MouseEvent e) {
		int index = -1;

		if (e == null)
			index = GetSelected();
		else
			index = _table.rowAtPoint(e.getPoint());

		if (index < 0 || index >= _lines.getRowCount())
			index = -1;

		return index;
	}

	/**
	 * The icon area is a square at the left edge of the first column, as wide as a row is tall.
	 */
	boolean InIcon(MouseEvent e) {
		return _table.columnAtPoint(e.getPoint()) == 0 && e.getX() < _table.getRowHeight();
	}

	/**
	 * The renderer draws every cell; it decides itself which column gets an icon.
	 */
	void SetIconRenderer(DefaultTableCellRenderer iconRenderer) {
		_table.setDefaultRenderer(Object.class, iconRenderer);
	}

	/**
	 * A click only selects, which the table does itself; unlike Window's, this one throws
	 * nothing, so overrides can call it plainly.
	 */
	void SingleClick(MouseEvent e) {
	}

	public boolean IsEditing() {
		return _table.isEditing();
	}

	/*************************************************
	 * Selection methods
	 *************************************************/

	/**
	 * Get the current selected row.
	 **/
	public int GetSelected() {
		return _table.getSelectedRow();
	}

	/**
	 * Set the current selected row.
	 **/
	public boolean SetSelected(int i) {
		if (i < 0)
			return false;
		if (i >= _lines.getRowCount())
			return false;

		// select the row.
		_table.setRowSelectionInterval(i, i);
		_table.scrollRectToVisible(_table.getCellRect(i, 0, true));
		return true;
	}

	/**
	 * Select one cell.
	 **/
	void Select(int row, int col) {
		_table.changeSelection(row, col, false, false);
	}

	/**
	 * Clamps the target into 0..size-1; on an empty model it becomes -1, which SetSelected
	 * rejects.
	 */
	private void move(int by) {
		int to = GetSelected() + by;
		if (to <= 0)
			to = 0;
		if (to >= _lines.getRowCount())
			to = _lines.getRowCount() - 1;
		SetSelected(to);
	}

	private int pageSize() {
		Rectangle r = _table.getVisibleRect();
		int first = _table.rowAtPoint(new Point(0, r.y));
		if (first == -1)
			return 1;
		int last = _table.rowAtPoint(new Point(0, r.y + r.height - 1));
		if (last == -1)
			return 1;
		// Keeps two rows of overlap, as a list does, and never fewer than 1.
		int page = last - first - 2;
		if (page <= 0)
			return 1;
		return page;
	}

	public void UpItem() {
		move(-1);
	}

	public void DownItem() {
		move(1);
	}

	public void UpPage() {
		move(-pageSize());
	}

	public void DownPage() {
		move(pageSize());
	}

	/**
	 * The row's cells, separated by blanks.
	 */
	public String StringAt(int row) {
		if (row < 0)
			return null;
		if (row >= _lines.getRowCount())
			return null;
		StringBuffer s = new StringBuffer();
		for (int col = 0; col < _lines.getColumnCount(); col++) {
			Object value = _lines.getValueAt(row, col);
			if (value == null)
				continue;
			if (s.length() > 0)
				s.append(' ');
			s.append(value.toString());
		}
		return s.toString();
	}

	/**
	 * Initialize the layout.
	 **/
	void Init() {
		Init(_table);
	}

	abstract AbstractTableModel Model();

	/**
	 * Model() runs inside the constructor, before any subclass field initializers, so it must not
	 * rely on them.
	 */
	WindowWithTable(Debug debug) {
		super(debug);
		_lines = Model();
		_table = new JTable(_lines);
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	void SaveSize(String prefix) {
		_debug.SaveIntProperty(prefix + "RowHeight", _table.getRowHeight());
		SaveFont(_table, prefix);
		super.SaveSize(prefix);
	}

	void RestoreSize(String prefix) {
		int height = _debug.LoadIntProperty(prefix + "RowHeight");
		if (height != 0) {
			_table.setRowHeight(height);
		}
		RestoreFont(_table, prefix);
		super.RestoreSize(prefix);
	}
}
