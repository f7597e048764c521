/*
 * Base class for debugger windows that show a Swing list backed by a DebugListModel. The
 * constructor gets the model from the subclass's Model() and wraps it in a MyJList, which asks the
 * window for a tooltip first. Selection and paging helpers clamp row indices against the model
 * size, and every move ends in SetSelected. SaveSize and RestoreSize store the row height and font
 * under a key prefix, then hand on to Window.
 */
package sybase.asa.procdebug;

import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

abstract class WindowWithList extends Window implements IDebugWindow {

	/**
	 * List whose tooltip comes from the owning window's CreateToolTip, falling back to the
	 * standard tooltip when that returns null.
	 */
	static class MyJList extends AutoSelectList {
		private final WindowWithList owner;

		MyJList(WindowWithList owner, DebugListModel lines) {
			super(lines);
			this.owner = owner;
		}

		public JToolTip createToolTip() {
			JToolTip tip = owner.CreateToolTip();
			if (tip == null) {
				tip = super.createToolTip();
			}
			return tip;
		}
	}

	protected DebugListModel _lines;

	/**
	 * Hook for subclasses; the default null makes MyJList use the standard tooltip.
	 */
	JToolTip CreateToolTip() {
		return null;
	}

	void ListChanged() {
		_lines.ListChanged(_list);
	}

	protected MyJList _list;

	/**
	 * Same as RowAt but also beeps when no valid row is found; the result is still -1 in that
	 * case.
	 */
	int MustBeRowAt(MouseEvent e) {
		int row = RowAt(e);
		if (row == -1)
			Util.Beep();
		return row;
	}

	/**
	 * A null event means the current selection is used instead of the row under the pointer. Any
	 * index outside 0..size-1 becomes -1, e.g. an empty selection or a click below the last row.
	 */
	int RowAt(MouseEvent e) {
		int index = -1;

		if (e == null)
			index = GetSelected();
		else
			index = _list.locationToIndex(e.getPoint());

		if (index < 0 || index >= _lines.getSize())
			index = -1;

		return index;
	}

	/**
	 * Treats a left strip as wide as the first cell's height as the icon area, e.g. with 16-pixel
	 * rows any x below 16 counts as a click on the icon.
	 */
	boolean InIcon(MouseEvent e) {
		return e.getX() < _list.getCellBounds(0, 0).height;
	}

	void SetIconRenderer(ListCellRenderer iconRenderer) {
		_list.setCellRenderer(iconRenderer);
	}

	/*************************************************
	 * Selection methods
	 *************************************************/

	/**
	 * Get the current selected line.
	 **/
	public int GetSelected() {
		return _list.getSelectedIndex();
	}

	/**
	 * Set the current selected line.
	 **/
	public boolean SetSelected(int i) {
		if (i < 0)
			return false;
		if (i >= _lines.getSize())
			return false;

		// select the line.
		_list.ensureIndexIsVisible(i);
		_list.setSelectedIndex(i);
		return true;
	}

	/**
	 * Clamps the target to 0..size-1, e.g. selection 3 moved by -10 gives 0. On an empty model the
	 * target ends as -1, which SetSelected rejects.
	 */
	private void move(int by) {
		int to = GetSelected() + by;
		if (to <= 0)
			to = 0;
		if (to >= _lines.getSize())
			to = _lines.getSize() - 1;
		SetSelected(to);
	}

	/**
	 * The page is the visible span less two, so some context stays on screen, e.g. rows 10 to 30
	 * give 18. It falls back to 1 when nothing is visible or the span is too small.
	 */
	private int pageSize() {
		int last = _list.getLastVisibleIndex();
		if (last == -1)
			return 1;
		int first = _list.getFirstVisibleIndex();
		if (first == -1)
			return 1;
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

	public String StringAt(int row) {
		if (row < 0)
			return null;
		if (row >= _lines.getSize())
			return null;
		return _lines.getElementAt(row).toString();
	}

	/**
	 * Initialize the layout.
	 **/
	void Init() {
		Init(_list);
	}

	abstract DebugListModel Model();

	WindowWithList(Debug debug) {
		super(debug);
		// Model() runs inside this constructor, before subclass field initializers, so it must not
		// rely on subclass state.
		_lines = Model();
		_autoList = _list = new MyJList(this, _lines);
		_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	void SaveSize(String prefix) {
		int height = _list.getFixedCellHeight();
		// Without a fixed height, a prototype value makes the list compute one, and the width is
		// then unfixed again, so a real height is saved.
		if (height <= 0) {
			_list.setPrototypeCellValue("X");
			_list.setFixedCellWidth(-1);
			height = _list.getFixedCellHeight();
		}
		_debug.SaveIntProperty(prefix + "RowHeight", height);
		SaveFont(_list, prefix);
		super.SaveSize(prefix);
	}

	void RestoreSize(String prefix) {
		int height = _debug.LoadIntProperty(prefix + "RowHeight");
		// A loaded 0 is taken as nothing saved, so the list keeps its current row height.
		if (height != 0) {
			_list.setFixedCellHeight(height);
		}
		RestoreFont(_list, prefix);
		super.RestoreSize(prefix);
	}
}
