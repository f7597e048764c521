/*
 * Shows row variables in a table with one row per variable: the first column holds its name, then
 * there is one column for each distinct column name found across all rows. Update rebuilds
 * everything from the procedure API. Edits go back through RowVarSetValue after the table column
 * is mapped to that row's own column index. Nothing is shown while the API is absent or in Java.
 */
package sybase.asa.procdebug;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class RowVarWindow extends WindowWithTable
{
	int _rows;
	String[] _rowNames;
	Vector _columnNames = new Vector();
	String[][] _values;		// rows x columns

	static class RowVarLines extends AbstractTableModel
	{
		private final RowVarWindow owner;

		public int getColumnCount()
		{
			int count = owner._columnNames == null ? 0 : owner._columnNames.size();
			// The extra column holds row names; with no data columns the table has zero columns
			// rather than one.
			return count == 0 ? 0 : count+1;
		}

		public int getRowCount()
		{
			return owner._rows;
		}

		public Object getValueAt(int row, int col)
		{
			if(owner._values == null)
				return "";
			if(col == 0)
				return owner._rowNames[row];
			else
			{
				col--;
				Object val = owner._values[row][col];
				if(val == null)
					return "";
				else
					return val;
			}
		}

		public String getColumnName(int col)
		{
			if(col == 0)
				return "";
			else
				return (String) owner._columnNames.elementAt(col-1);
		}

		// displayRow is where the row appears on the screen.  the column is what table column
		// the user selected in the GUI.  We need to return where this column actually appears
		// relative to the underlying row of the database
		int getActualColumn(int displayRow, String colName)
		{
			// A row's column names are read by index until an empty name ends the list; -1 means
			// the row has no column of that name.
			IProcDebugger api = owner._debug.ProcAPI();
			for(int j=0; ; j++)
			{
				String name = api.RowVarColumnName(displayRow, j);
				if(name.length() == 0)
					return -1;
				if(name.equals(colName))
					return j;
			}
		}
		public boolean isCellEditable(int row, int col)
		{
			return col != 0;
		}
		public void setValueAt(Object newValue, int row, int col)
		{
			IProcDebugger api = owner._debug.ProcAPI();
			if(!api.RowVarSetValue(row, ((RowVarLines) owner._lines).getActualColumn(row, owner._lines.getColumnName(col)), newValue.toString()))
				owner._debug.Error(Util.rs("ErrorBadExpr"));
			else
				owner.Update();
		}
		RowVarLines(RowVarWindow window)
		{
			this.owner = window;
		}
	}
	int Index()
	{
		return Debug.ROWVAR;
	}
	AbstractTableModel Model()
	{
		return new RowVarLines(this);
	}
	RowVarWindow(Debug debug)
	{
		super(debug);
		Init();
		NoAutoResize();
		Update();
	}
	void Clear()
	{
		_values = null;
		_columnNames.removeAllElements();
		_rows = 0;
	}
	public void SetRunning()
	{
		Clear();
		TableChanged();
	}
	void Update()
	{
		Clear();
		IProcDebugger api = _debug.ProcAPI();
		if(api == null)
			return;
		if(api.InJava())
			return;
		_rows = api.NumRowVars();
		_rowNames = new String[_rows];
		for(int i=0; i<_rows; i++)
		{
			_rowNames[i] = api.RowVarName(i);
			for(int j=0; ; j++)
			{
				String name = api.RowVarColumnName(i, j);
				if(name.length() == 0)
					break;
				// Names are merged in first-seen order; e.g. rows with columns (x,y) and (y,z)
				// give x,y,z.
				if(_columnNames.indexOf(name) == -1)
					_columnNames.addElement(name);
			}
		}
		_values = new String[_rows][_columnNames.size()];
		for(int i=0; i<_rows; i++)
		{
			for(int j=0; ; j++)
			{
				String name = api.RowVarColumnName(i, j);
				if(name.length() == 0)
					break;
				// Cells for which a row has no column stay null and show as an empty string; in
				// the example above, that is the second row's x cell.
				_values[i][_columnNames.indexOf(name)] = api.RowVarValue(i,j);
			}
		}
		ResetColumns();
		TableChanged();
	}
}
