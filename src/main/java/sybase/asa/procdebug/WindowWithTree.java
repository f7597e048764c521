/*
 * Base class for debugger windows built around a JTree. Init must run before the other methods,
 * because it creates _tree, sets single selection and wraps the default renderer so that ITreeNode
 * values get their own icon and a full-name tooltip. GetExpansions and SetExpansions turn the
 * selected and expanded nodes into a Vector of full names and back, with a selection entry first.
 * SaveSize and RestoreSize store the row height and font under a key prefix.
 */
package sybase.asa.procdebug;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

abstract class WindowWithTree extends Window implements IDebugWindow {

	/*************************************************
	 * Selection methods
	 *************************************************/

	public int GetSelected() {
		// Reports the first selected row, or 0 when nothing is selected, so callers never see -1.
		int[] rows = _tree.getSelectionRows();
		return rows == null ? 0 : rows[0];
	}

	public Object GetSelectedObject() {
		TreePath p = _tree.getSelectionPath();
		if (p == null)
			return null;
		return p.getLastPathComponent();
	}

	/**
	 * Always returns true; unlike the list version it does no range check.
	 */
	public boolean SetSelected(int i) {
		_tree.clearSelection();
		_tree.setSelectionInterval(i, i);
		_tree.scrollRowToVisible(i);
		return true;
	}

	public String StringAt(int row) {
		TreePath p = _tree.getPathForRow(row);
		if (p == null)
			return null;
		return p.getLastPathComponent().toString();
	}

	JTree _tree;
	private TreeModel _lines;
	TreeCellRenderer _renderer;

	/**
	 * Delegates to the tree's original renderer and only adds the icon and tooltip when the value
	 * is an ITreeNode.
	 */
	class MyCellRenderer implements TreeCellRenderer {
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {

			Component comp = _renderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			if (!(comp instanceof JComponent)) {
				return comp;
			}
			Object o = value;
			if (!(o instanceof ITreeNode))
				return comp;

			ITreeNode node = (ITreeNode) o;

			ImageIcon icon = node.GetIcon();
			if (icon != null && comp instanceof JLabel)
				((JLabel) comp).setIcon(icon);
			((JComponent) comp).setToolTipText(node.FullName());
			return comp;
		}
	}

	void Init(TreeModel lines) {
		_lines = lines;
		_tree = new JTree(_lines);
		_tree.setScrollsOnExpand(true);
		// allow only a single selected path.
		_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// The default renderer is saved before it is replaced so MyCellRenderer can delegate to
		// it.
		_renderer = _tree.getCellRenderer();
		_tree.setCellRenderer(new MyCellRenderer());
		_tree.putClientProperty("JTree.lineStyle", "Angled");

		// put tree into tool-tip mode.
		ToolTipManager.sharedInstance().registerComponent(_tree);

		Init(_tree);
	}

	WindowWithTree(Debug debug) {
		super(debug);
	}

	/**
	 * Remember selection as: "Selection=SelectedName", this string can be used
	 * as a matching key.
	 */
	static String _selString = "Selection=";

	/**
	 * Element 0 is always "Selection=" plus the selected node's full name, or "*" when that node
	 * is not an ITreeNode; row 0 stands in when nothing is selected. Each later element is the
	 * full name of one expanded row.
	 */
	Vector GetExpansions() {
		Vector v = new Vector();
		// remember selection
		int[] rows = _tree.getSelectionRows();
		int row = 0;
		if (rows != null && rows.length > 0)
			row = rows[0];
		TreePath p = _tree.getPathForRow(row);
		Object o = p.getLastPathComponent();
		if (o instanceof ITreeNode) {
			v.addElement(_selString + ((ITreeNode) o).FullName());
		} else {
			v.addElement(_selString + "*");
		}

		for (int i = 0; i < _tree.getRowCount(); i++) {
			if (_tree.isExpanded(i)) {
				p = _tree.getPathForRow(i);
				o = p.getLastPathComponent();
				if (o instanceof ITreeNode)
					v.addElement(((ITreeNode) o).FullName());
			}
		}
		return v;
	}

	/**
	 * Passes repeat until one expands nothing, because expanding a row reveals children that may
	 * also be in the saved list. The selected path is then chosen by name, or row 0 if none
	 * matched.
	 */
	void SetExpansions(Vector v) {
		if (v.size() == 0)
			return; // Expansions not saved
		boolean change = true;
		String sel = v.elementAt(0).toString();
		// Strips the prefix by length without checking it.
		sel = sel.toString().substring(_selString.length());
		TreePath selPath = null;
		while (change) {
			change = false;
			// Going from the last row down means an expansion only shifts rows after i, so the
			// indices still to visit stay valid.
			for (int i = _tree.getRowCount() - 1; i >= 0; i--) {
				TreePath p = _tree.getPathForRow(i);
				if (p != null) {
					Object o = p.getLastPathComponent();
					if (o instanceof ITreeNode) {
						String name = ((ITreeNode) o).FullName();
						if (name.equals(sel))
							selPath = p;
						if (!_tree.isExpanded(i) && v.contains(name)) {
							_tree.expandRow(i);
							change = true;
						}
					}
				}
			}
		}

		SetSelected(selPath == null ? 0 : _tree.getRowForPath(selPath));
	}

	void SaveSize(String prefix) {
		_debug.SaveIntProperty(prefix + "RowHeight", _tree.getRowHeight());
		SaveFont(_tree, prefix);
		super.SaveSize(prefix);
	}

	void RestoreSize(String prefix) {
		int height = _debug.LoadIntProperty(prefix + "RowHeight");
		// A loaded 0 is taken as nothing saved, so the tree keeps its current row height.
		if (height != 0) {
			_tree.setRowHeight(height);
		}
		RestoreFont(_tree, prefix);
		super.RestoreSize(prefix);
	}

	JTree GetTree() {
		return _tree;
	}

}
