// Stand-in for the form designer's grid base class (powersoft.powerj.ui.grid.GridBase), which is not
// available. Written from the plug-in's callers (bo/PermissionGrid, bo/CheckIconListBox,
// bo/JoinedTableEditBOPage, lang/en/edit/PreJoinEditGOPage): this part keeps the cells and shows them;
// Grid adds editing, selection and the events.
package powersoft.powerj.ui.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A table of cells, each holding a String or an Image (or nothing), with per-cell alignment
 * and colours. Row and column numbers start at 0; a row or column at or below ALL (-997 and -998
 * as the callers pass them) stands for every row or column.
 */
public class GridBase extends JPanel
{
	/** Row or column numbers at or below this mean "every row / column". */
	public static final int ALL = -997;
	/** Heights or widths above this mean "the default". */
	static final int DEFAULT_SIZE = 32767;

	static class Cell
	{
		Object value;
		int alignment = 6;      // horizontal part is alignment % 3: 0 left, 1 centre, 2 right
		Color background, foreground;
		boolean readOnly;
		boolean traversable = true;
		Component editor;
	}

	protected final List<Cell[]> _rows = new ArrayList<Cell[]>();
	protected int _numColumns;
	private String[] _labels = new String[0];
	private int[] _widths = new int[0];
	private Color _cellBackground, _cellForeground;

	protected final Model _model = new Model();
	protected final JTable _table;
	protected final JScrollPane _scroller;

	class Model extends AbstractTableModel
	{
		public int getRowCount() { return _rows.size(); }
		public int getColumnCount() { return _numColumns; }
		public String getColumnName(int col) { return col < _labels.length && _labels[col] != null ? _labels[col] : ""; }
		public Object getValueAt(int row, int col) { return _rows.get(row)[col].value; }
		public boolean isCellEditable(int row, int col) { return isEditable(row, col); }
		public void setValueAt(Object value, int row, int col) { storeEdit(row, col, value); }
	}

	public GridBase()
	{
		super(new BorderLayout());
		_table = createTable();
		_table.setModel(_model);
		_table.setDefaultRenderer(Object.class, new Renderer());
		_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		_table.setFillsViewportHeight(true);
		_scroller = new JScrollPane(_table);
		add(_scroller, BorderLayout.CENTER);
	}

	/** The table that shows the cells; Grid gives one that reports editing and selection. */
	JTable createTable()
	{
		return new JTable();
	}

	/** Whether the user may edit the cell; GridBase shows cells only. */
	boolean isEditable(int row, int col)
	{
		return false;
	}

	/** Stores a value the user typed or picked. */
	void storeEdit(int row, int col, Object value)
	{
		setCell(row, col, value);
	}

	Cell cell(int row, int col)
	{
		return _rows.get(row)[col];
	}

	private Cell[] newRow()
	{
		Cell[] r = new Cell[_numColumns];
		for (int c = 0; c < r.length; c++)
			r[c] = new Cell();
		return r;
	}

	public void setNumColumns(int n)
	{
		for (int i = 0; i < _rows.size(); i++)
		{
			Cell[] old = _rows.get(i);
			Cell[] r = new Cell[n];
			for (int c = 0; c < n; c++)
				r[c] = c < old.length ? old[c] : new Cell();
			_rows.set(i, r);
		}
		_numColumns = n;
		structureChanged();
	}

	public int getNumRows()
	{
		return _rows.size();
	}

	/** Cuts the grid to n rows or pads it with empty ones. */
	public void setNumRows(int n)
	{
		while (_rows.size() > n)
			_rows.remove(_rows.size() - 1);
		while (_rows.size() < n)
			_rows.add(newRow());
		_model.fireTableDataChanged();
	}

	/**
	 * Inserts an empty row before row position (a position past the end appends). values, when
	 * given, fill its cells from the left. Returns true when the row was added.
	 */
	public boolean addRow(int position, Object[] values, Object label)
	{
		Cell[] r = newRow();
		if (values != null)
			for (int c = 0; c < values.length && c < r.length; c++)
				r[c].value = values[c];
		int at = position < 0 || position > _rows.size() ? _rows.size() : position;
		_rows.add(at, r);
		_model.fireTableRowsInserted(at, at);
		return true;
	}

	/** Removes a row; false when there is no such row. */
	public boolean deleteRow(int row)
	{
		if (row < 0 || row >= _rows.size())
			return false;
		_rows.remove(row);
		_model.fireTableRowsDeleted(row, row);
		return true;
	}

	public void deleteAllRows()
	{
		_rows.clear();
		_model.fireTableDataChanged();
	}

	/** Empties every cell, keeping the rows. */
	public void clearCells()
	{
		for (Cell[] r : _rows)
			for (Cell c : r)
				c.value = null;
		_model.fireTableDataChanged();
	}

	public Object getCell(int row, int col)
	{
		if (row < 0 || row >= _rows.size() || col < 0 || col >= _numColumns)
			return null;
		return _rows.get(row)[col].value;
	}

	public void setCell(int row, int col, Object value)
	{
		if (row < 0 || row >= _rows.size() || col < 0 || col >= _numColumns)
			return;
		_rows.get(row)[col].value = value;
		_model.fireTableCellUpdated(row, col);
	}

	public void setColumnLabels(String[] labels)
	{
		_labels = labels != null ? labels.clone() : new String[0];
		structureChanged();
	}

	interface CellAction { void apply(Cell c); }

	/** Applies action to the cell, or to every row / column when row or col is ALL or below. */
	void forCells(int row, int col, CellAction action)
	{
		for (int r = 0; r < _rows.size(); r++)
			if (row <= ALL || r == row)
				for (int c = 0; c < _numColumns; c++)
					if (col <= ALL || c == col)
						action.apply(_rows.get(r)[c]);
		_model.fireTableDataChanged();
	}

	public void setAlignment(int row, int col, final int alignment)
	{
		forCells(row, col, new CellAction() { public void apply(Cell c) { c.alignment = alignment; } });
	}

	public void setBackground(int row, int col, final Color color)
	{
		forCells(row, col, new CellAction() { public void apply(Cell c) { c.background = color; } });
	}

	public void setForeground(int row, int col, final Color color)
	{
		forCells(row, col, new CellAction() { public void apply(Cell c) { c.foreground = color; } });
	}

	public void setAllCellsBackground(Color color)
	{
		_cellBackground = color;
		_table.setBackground(color);
		repaint();
	}

	public void setAllCellsForeground(Color color)
	{
		_cellForeground = color;
		_table.setForeground(color);
		repaint();
	}

	/** Sets a column's width in pixels; a negative width leaves it to setCharWidth. */
	public void setPixelWidth(int col, int width)
	{
		if (width < 0 || width > DEFAULT_SIZE)
			return;
		if (col >= _widths.length)
		{
			int[] w = new int[col + 1];
			System.arraycopy(_widths, 0, w, 0, _widths.length);
			for (int i = _widths.length; i < w.length; i++)
				w[i] = -1;
			_widths = w;
		}
		_widths[col] = width;
		applyWidths();
	}

	/** Sets a column's width to hold chars average characters of the grid's font. */
	public void setCharWidth(int col, int chars)
	{
		Font f = _table.getFont();
		int cw = f != null ? getFontMetrics(f).charWidth('n') : 7;
		setPixelWidth(col, chars * cw + 6);
	}

	/** Sets the row height; only one height is kept for all rows, an over-large height means the default. */
	public void setPixelHeight(int row, int height)
	{
		if (height > 0 && height <= DEFAULT_SIZE)
			_table.setRowHeight(height);
	}

	public void setShowColumnLines(boolean show)
	{
		_table.setShowVerticalLines(show);
	}

	public void setShowRowLines(boolean show)
	{
		_table.setShowHorizontalLines(show);
	}

	/** Shows or hides the row of column labels. */
	public void setShowHorizontalHeader(boolean show)
	{
		_scroller.setColumnHeaderView(show ? _table.getTableHeader() : null);
	}

	/** Shows or hides a column of row numbers at the left. */
	public void setShowVerticalHeader(boolean show)
	{
		if (!show)
		{
			_scroller.setRowHeaderView(null);
			return;
		}
		JTable numbers = new JTable(new AbstractTableModel() {
			public int getRowCount() { return _rows.size(); }
			public int getColumnCount() { return 1; }
			public Object getValueAt(int row, int col) { return Integer.valueOf(row + 1); }
		});
		numbers.setRowHeight(_table.getRowHeight());
		numbers.setEnabled(false);
		numbers.setBackground(getBackground());
		numbers.getColumnModel().getColumn(0).setPreferredWidth(30);
		numbers.setPreferredScrollableViewportSize(new java.awt.Dimension(30, 0));
		_model.addTableModelListener(e -> numbers.revalidate());
		_scroller.setRowHeaderView(numbers);
	}

	/** Scroll bar display: 0 as needed, 1 always, 2 never. */
	public void setHorizSBDisplay(int display)
	{
		_scroller.setHorizontalScrollBarPolicy(display == 1 ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
			: display == 2 ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}

	/** Scroll bar display: 0 as needed, 1 always, 2 never. */
	public void setVertSBDisplay(int display)
	{
		_scroller.setVerticalScrollBarPolicy(display == 1 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
			: display == 2 ? ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER : ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	}

	/** A frame shadow of 0 shows no frame, otherwise a thin etched one. */
	public void setFrameShadowThickness(int thickness)
	{
		_scroller.setBorder(thickness > 0 ? BorderFactory.createEtchedBorder() : BorderFactory.createEmptyBorder());
	}

	public void setFont(Font f)
	{
		super.setFont(f);
		if (_table != null)
		{
			_table.setFont(f);
			_table.getTableHeader().setFont(f);
		}
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		if (_table != null)
			_table.setEnabled(enabled);
	}

	public void requestFocus()
	{
		_table.requestFocus();
	}

	private void structureChanged()
	{
		_model.fireTableStructureChanged();
		applyWidths();
	}

	private void applyWidths()
	{
		for (int c = 0; c < _widths.length && c < _table.getColumnCount(); c++)
			if (_widths[c] >= 0)
			{
				TableColumn tc = _table.getColumnModel().getColumn(c);
				tc.setMinWidth(0);
				tc.setPreferredWidth(_widths[c]);
				tc.setWidth(_widths[c]);
			}
	}

	class Renderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
			boolean focused, int row, int col)
		{
			super.getTableCellRendererComponent(table, value instanceof Image ? "" : value, selected, focused, row, col);
			setIcon(value instanceof Image ? new ImageIcon((Image) value) : null);
			Cell c = cell(row, col);
			int h = c.alignment % 3;
			setHorizontalAlignment(h == 0 ? SwingConstants.LEFT : h == 1 ? SwingConstants.CENTER : SwingConstants.RIGHT);
			if (!selected)
			{
				setBackground(c.background != null ? c.background : _cellBackground != null ? _cellBackground : table.getBackground());
				setForeground(c.foreground != null ? c.foreground : _cellForeground != null ? _cellForeground : table.getForeground());
			}
			return this;
		}
	}
}
