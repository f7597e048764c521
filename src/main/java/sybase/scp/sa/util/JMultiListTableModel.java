package sybase.scp.sa.util;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/*
 * Table model used by JMultiList; cells are editable only in the
 * columns set through setEditableColumns.
 */
class JMultiListTableModel extends DefaultTableModel
{
	/**
	 * Model column indices whose cells may be edited. Null means no cell is editable.
	 */
	private int[] _editableColumns = null;

	public JMultiListTableModel()
	{
		super();
	}

	public JMultiListTableModel(int numRows, int numColumns)
	{
		super(numRows, numColumns);
	}

	public JMultiListTableModel(Vector columnNames, int numRows)
	{
		super(columnNames, numRows);
	}

	public JMultiListTableModel(Object[] columnNames, int numRows)
	{
		super(columnNames, numRows);
	}

	public JMultiListTableModel(Vector data, Vector columnNames)
	{
		super(data, columnNames);
	}

	public JMultiListTableModel(Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}

	/**
	 * setEditableColumns allows or disallows the columns specified in the
	 * int array to be edited.
	 */
	public void setEditableColumns(int[] cols)
	{
		_editableColumns = cols;
	}

	/**
	 * isCellEditable checks to see if a specified column in the
	 * JMultiList is editable.
	 */
	public boolean isCellEditable(int row, int col)
	{
		boolean editedState = false;
		if (_editableColumns != null)
		{
			for (int i = 0;i < _editableColumns.length;i++)
			{
				if (_editableColumns[i] == col)
				{
					editedState = true;
					break;
				}
			}
		}
		else
			editedState = false;
		return editedState;
	}

}
