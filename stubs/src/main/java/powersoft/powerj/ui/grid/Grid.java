// Stand-in for the form designer's grid component (powersoft.powerj.ui.grid.Grid), which is not
// available. Written from the plug-in's callers (bo/PermissionGrid, bo/CheckIconListBox,
// bo/JoinedTableEditBOPage, lang/en/edit/PreJoinEditGOPage): GridBase keeps and shows the cells,
// this class lets the user move between cells, edit them and select rows, and reports that through
// the select, traverse-cell and validate-cell listeners.
package powersoft.powerj.ui.grid;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;

/**
 * An editable grid. Text cells are edited in a text field (getTextComponent); a cell given a
 * Choice with setComponent is edited by picking from it. Moving to another cell reports a
 * TraverseCellEvent first (listeners may change the target cell's editor, value or
 * traversability; a cell that is not traversable is not entered), then SelectEvents. Storing an
 * edited value is wrapped in validateCellBegin/End.
 */
public class Grid extends GridBase
{
	/** A SelectEvent column at or above this selects the whole row. */
	public static final int ALL_COLUMNS = 33000;

	private final List<SelectListener> _selectListeners = new ArrayList<SelectListener>();
	private final List<TraverseCellListener> _traverseListeners = new ArrayList<TraverseCellListener>();
	private final List<ValidateCellListener> _validateListeners = new ArrayList<ValidateCellListener>();
	private final Map<Choice, ChoiceEditor> _choiceEditors = new HashMap<Choice, ChoiceEditor>();
	private final JTextField _textComponent = new JTextField();
	private final DefaultCellEditor _textEditor = new DefaultCellEditor(_textComponent);
	private boolean _readOnly;
	private boolean[] _readOnlyColumns = new boolean[0];
	private boolean _fullRowSelection;
	private boolean _multipleSelection;
	private int _selectionPolicy;
	private int _currentRow = -1, _currentColumn = -1;

	public Grid()
	{
		_textComponent.setBorder(null);
		setLiveEditMode(false);
	}

	JTable createTable()
	{
		return new JTable() {
			public void changeSelection(int row, int col, boolean toggle, boolean extend)
			{
				if (moveTo(row, col))
					selectCell(row, col, toggle, extend);
			}

			public TableCellEditor getCellEditor(int row, int col)
			{
				Component c = cell(row, col).editor;
				if (c instanceof Choice)
				{
					ChoiceEditor ed = _choiceEditors.get(c);
					if (ed == null)
						_choiceEditors.put((Choice) c, ed = new ChoiceEditor((Choice) c));
					return ed;
				}
				return _textEditor;
			}
		};
	}

	/** Reports the move to (row, col); false when the listeners left the cell not traversable. */
	private boolean moveTo(int row, int col)
	{
		if (row == _currentRow && col == _currentColumn)
			return true;
		TraverseCellEvent evt = new TraverseCellEvent(this, _currentRow, _currentColumn, row, col);
		for (TraverseCellListener l : new ArrayList<TraverseCellListener>(_traverseListeners))
			l.traverseCell(evt);
		if (row < 0 || row >= _rows.size() || col < 0 || col >= _numColumns || !cell(row, col).traversable)
			return false;
		_currentRow = row;
		_currentColumn = col;
		return true;
	}

	private void selectCell(int row, int col, boolean toggle, boolean extend)
	{
		SelectEvent evt = new SelectEvent(this, row, col, 1);
		for (SelectListener l : new ArrayList<SelectListener>(_selectListeners))
			l.selectBegin(evt);
		boolean wholeRow = _fullRowSelection || evt.getColumn() >= ALL_COLUMNS;
		_table.setColumnSelectionAllowed(!wholeRow);
		_table.setRowSelectionAllowed(true);
		if (!wholeRow)
			_table.getColumnModel().getSelectionModel().setSelectionInterval(col, col);
		ListSelectionModel rows = _table.getSelectionModel();
		if (toggle && _multipleSelection && rows.isSelectedIndex(row))
			rows.removeSelectionInterval(row, row);
		else if (extend && _multipleSelection)
			rows.setSelectionInterval(rows.getAnchorSelectionIndex() < 0 ? row : rows.getAnchorSelectionIndex(), row);
		else if (toggle && _multipleSelection)
			rows.addSelectionInterval(row, row);
		else
			rows.setSelectionInterval(row, row);
		if (wholeRow)
			_table.getColumnModel().getSelectionModel().setSelectionInterval(0, Math.max(0, _numColumns - 1));
		_table.scrollRectToVisible(_table.getCellRect(row, col, true));
		for (SelectListener l : new ArrayList<SelectListener>(_selectListeners))
			l.selectEnd(evt);
	}

	boolean isEditable(int row, int col)
	{
		if (_readOnly || !isEnabled())
			return false;
		if (col < _readOnlyColumns.length && _readOnlyColumns[col])
			return false;
		Cell c = cell(row, col);
		return !c.readOnly && c.traversable && !(c.value instanceof java.awt.Image);
	}

	void storeEdit(int row, int col, Object value)
	{
		ValidateCellEvent evt = new ValidateCellEvent(this, row, col);
		for (ValidateCellListener l : new ArrayList<ValidateCellListener>(_validateListeners))
			l.validateCellBegin(evt);
		setCell(row, col, value);
		for (ValidateCellListener l : new ArrayList<ValidateCellListener>(_validateListeners))
			l.validateCellEnd(evt);
	}

	public void addSelectListener(SelectListener l) { _selectListeners.add(l); }
	public void addTraverseCellListener(TraverseCellListener l) { _traverseListeners.add(l); }
	public void addValidateCellListener(ValidateCellListener l) { _validateListeners.add(l); }

	/** Makes the whole grid read-only or editable. */
	public void setReadOnly(boolean readOnly)
	{
		_readOnly = readOnly;
		stopEditing(true);
	}

	/** Makes one column read-only or editable. */
	public void setReadOnly(int col, boolean readOnly)
	{
		if (col >= _readOnlyColumns.length)
		{
			boolean[] b = new boolean[col + 1];
			System.arraycopy(_readOnlyColumns, 0, b, 0, _readOnlyColumns.length);
			_readOnlyColumns = b;
		}
		_readOnlyColumns[col] = readOnly;
	}

	/** Makes one cell read-only or editable. */
	public void setReadOnly(int row, int col, final boolean readOnly)
	{
		forCells(row, col, new CellAction() { public void apply(Cell c) { c.readOnly = readOnly; } });
	}

	/** Whether the current cell may move into this cell. */
	public void setTraversable(int row, int col, final boolean traversable)
	{
		forCells(row, col, new CellAction() { public void apply(Cell c) { c.traversable = traversable; } });
	}

	/** Has the cell edited by picking from choice (null: back to the text field). */
	public void setComponent(int row, int col, final Component choice)
	{
		forCells(row, col, new CellAction() { public void apply(Cell c) { c.editor = choice; } });
	}

	/** The text field cells are typed into. */
	public Component getTextComponent()
	{
		return _textComponent;
	}

	/** Ends editing of the current cell, storing the value (commit) or dropping it. */
	public boolean commitEdit(boolean commit)
	{
		return stopEditing(commit);
	}

	private boolean stopEditing(boolean commit)
	{
		TableCellEditor ed = _table.getCellEditor();
		if (ed == null)
			return true;
		if (commit)
			return ed.stopCellEditing();
		ed.cancelCellEditing();
		return true;
	}

	/**
	 * Makes (row, col) the current cell, as if the user had moved there; row is kept inside the
	 * grid. With show the cell is scrolled into view, with edit its editing starts.
	 */
	public boolean traverse(int row, int col, boolean show, boolean edit)
	{
		if (_rows.isEmpty())
			return false;
		row = Math.max(0, Math.min(row, _rows.size() - 1));
		stopEditing(true);
		_table.changeSelection(row, col, false, false);
		if (_currentRow != row || _currentColumn != col)
			return false;
		if (show)
			_table.scrollRectToVisible(_table.getCellRect(row, col, true));
		if (edit && _table.isCellEditable(row, col))
			_table.editCellAt(row, col);
		return true;
	}

	/**
	 * Fills range with the n-th block of selected rows (only block 0 exists); false when no row
	 * is selected.
	 */
	public boolean getSelectedRange(int n, CellRange range)
	{
		ListSelectionModel rows = _table.getSelectionModel();
		if (n != 0 || rows.isSelectionEmpty())
			return false;
		range.start_row = rows.getMinSelectionIndex();
		range.end_row = rows.getMaxSelectionIndex();
		return true;
	}

	/** 0 selects one row at a time, any other policy a single block of rows. */
	public void setSelectionPolicy(int policy)
	{
		_selectionPolicy = policy;
		applySelectionMode();
	}

	public void setMultipleSelection(boolean multiple)
	{
		_multipleSelection = multiple;
		applySelectionMode();
	}

	private void applySelectionMode()
	{
		_table.setSelectionMode(_multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
			: _selectionPolicy == 0 ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	}

	public void setFullRowSelection(boolean full)
	{
		_fullRowSelection = full;
	}

	/** Cells are validated each time an edit is stored, whatever the policy. */
	public void setValidatePolicy(int policy)
	{
	}

	/** With live editing a single click starts editing a cell, otherwise a double click. */
	public void setLiveEditMode(boolean live)
	{
		_textEditor.setClickCountToStart(live ? 1 : 2);
	}

	public void setSelectedBackground(Color color)
	{
		_table.setSelectionBackground(color);
		_table.setSelectionForeground(_table.getForeground());
	}

	public void setResizableColumns(boolean resizable)
	{
		_table.getTableHeader().setResizingAllowed(resizable);
	}

	/** Rows all share one height, so they are never resized one by one. */
	public void setResizableRows(boolean resizable)
	{
	}

	/** 0 lets no column be resized by dragging its border. */
	public void setAllowCellResize(int allow)
	{
		setResizableColumns(allow != 0);
	}

	// Looks of the designer grid that this stand-in draws in one fixed way.
	public void setFrameBorderType(int type) { }
	public void setShadowThickness(int thickness) { }
	public void setDisplayClipArrows(boolean display) { }
	public void setHorizSBAttachment(int attachment) { }
	public void setVertSBAttachment(int attachment) { }
	public void setHorizSBPosition(int position) { }
	public void setVertSBPosition(int position) { }
	public void setHorizSBOffset(int offset) { }
	public void setVertSBOffset(int offset) { }

	/** Edits a cell by picking an item of the Choice the caller gave. */
	private class ChoiceEditor extends AbstractCellEditor implements TableCellEditor
	{
		private final Choice _choice;

		ChoiceEditor(Choice choice)
		{
			_choice = choice;
			_choice.addItemListener(e -> stopCellEditing());
		}

		public Object getCellEditorValue()
		{
			return _choice.getSelectedItem();
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int col)
		{
			if (value != null)
				_choice.select(value.toString());
			return _choice;
		}
	}
}
