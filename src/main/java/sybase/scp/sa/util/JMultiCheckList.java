package sybase.scp.sa.util;

import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.JComponent;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Multi-column list whose first column is a check box holding the row's first
 * cell as its text. A click on the box, or the space bar on a selected row,
 * toggles it and tells the item listeners.
 */
public class JMultiCheckList extends JMultiList implements ItemSelectable
{
	private Vector _listeners = new Vector();

	// ***************************************************************
	// Constructors
	// ***************************************************************
	public JMultiCheckList()
	{
		super();

		// Installed as the table's default, so it stays when setColumnHeadings
		// replaces the model and its columns.
		getComponent().setDefaultRenderer(Object.class, new CheckBoxCellRenderer());

		getComponent().addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				int row = getComponent().rowAtPoint(e.getPoint());
				int col = getComponent().columnAtPoint(e.getPoint());
				if (row >= 0 && col == 0)
					toggleRow(row);
			}
		});

		getComponent().registerKeyboardAction(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				int row = getSelectedRow();
				if (row >= 0)
					toggleRow(row);
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
	}

	// ***************************************************************
	// Public Methods
	// ***************************************************************
	/**
	 * addRow adds a row whose first cell becomes the text of a check box.
	 */
	public void addRow(boolean checked, Object[] cells)
	{
		Object[] row = new Object[Math.max(1, cells.length)];
		JCheckBox box = new JCheckBox(cells.length > 0 ? String.valueOf(cells[0]) : "", checked);
		row[0] = box;
		for (int i = 1; i < cells.length; i++)
			row[i] = cells[i];
		addRow(row);
	}

	/**
	 * getCheckedRows returns the indices of the checked rows in ascending order.
	 */
	public int[] getCheckedRows()
	{
		Vector checked = new Vector();
		for (int i = 0; i < getRowCount(); i++)
		{
			if (isRowChecked(i))
				checked.addElement(new Integer(i));
		}
		int[] rows = new int[checked.size()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = ((Integer)checked.elementAt(i)).intValue();
		return rows;
	}

	/**
	 * checkAllRows checks every row; no item event is sent.
	 */
	public void checkAllRows()
	{
		setAllRows(true);
	}

	/**
	 * uncheckAllRows unchecks every row; no item event is sent.
	 */
	public void uncheckAllRows()
	{
		setAllRows(false);
	}

	public void addItemListener(ItemListener listener)
	{
		_listeners.addElement(listener);
	}

	public void removeItemListener(ItemListener listener)
	{
		_listeners.removeElement(listener);
	}

	/**
	 * Returns the check boxes of the checked rows.
	 */
	public Object[] getSelectedObjects()
	{
		int[] rows = getCheckedRows();
		Object[] boxes = new Object[rows.length];
		for (int i = 0; i < rows.length; i++)
			boxes[i] = getValueAt(rows[i], 0);
		return boxes;
	}

	// ***************************************************************
	// Private Methods
	// ***************************************************************
	private boolean isRowChecked(int row)
	{
		Object value = getValueAt(row, 0);
		return (value instanceof JCheckBox) && ((JCheckBox)value).isSelected();
	}

	private void setAllRows(boolean checked)
	{
		for (int i = 0; i < getRowCount(); i++)
		{
			Object value = getValueAt(i, 0);
			if (value instanceof JCheckBox)
				((JCheckBox)value).setSelected(checked);
		}
		getComponent().repaint();
	}

	private void toggleRow(int row)
	{
		Object value = getValueAt(row, 0);
		if (!(value instanceof JCheckBox))
			return;
		JCheckBox box = (JCheckBox)value;
		box.setSelected(!box.isSelected());
		getComponent().repaint();

		ItemEvent ie = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, box,
			box.isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
		for (int i = 0; i < _listeners.size(); i++)
			((ItemListener)_listeners.elementAt(i)).itemStateChanged(ie);
	}

	/**
	 * Paints a check box cell as a check box, other cells as text.
	 */
	class CheckBoxCellRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table,
													Object value,
													boolean isSelected,
													boolean hasFocus,
													int row,
													int column) {
			if (value instanceof JCheckBox)
			{
				JCheckBox box = (JCheckBox)value;
				box.setOpaque(true);
				box.setFont(table.getFont());
				box.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
				box.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
				return box;
			}
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
	}
}
