/*
 * Evaluates a query typed by the user while stopped at a procedure breakpoint and shows the result
 * in a table, fetching rows in batches of ROWS_AT_A_TIME. RunQuery clears the old result,
 * evaluates the query, reads the column names and then calls MoreRows for the first batch. The Run
 * button, the More button and the text field reach these methods through QueryAction. The table
 * model reads _columnNames and _values straight from the window, so each change is followed by
 * TableChanged.
 */
package sybase.asa.procdebug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

class QueryWindow extends WindowWithTable
{
	private int _rows;
	String[] _columnNames = new String[0];
	Vector _values = new Vector();

	private JTextField _query;
	private JButton _more;
	private boolean _done;
	static final int ROWS_AT_A_TIME = 20;
	int RowCount()
	{
		return _values == null ? 0 : _values.size();
	}
	int ColumnCount()
	{
		return _columnNames == null ? 0 : _columnNames.length;
	}
	static class QueryLines extends AbstractTableModel
	{
		private final QueryWindow owner;

		public int getColumnCount()
		{
			return owner.ColumnCount();
		}

		public int getRowCount()
		{
			return owner.RowCount();
		}

		/**
		 * Missing rows, cells or values all show as "".
		 */
		public Object getValueAt(int row, int col)
		{
			if(owner._values == null)
				return "";
			String[] columns = (String[]) owner._values.elementAt(row);
			if(columns == null)
				return "";
			Object val = columns[col];
			if(val == null)
				return "";
			else
				return val;
		}

		public String getColumnName(int col)
		{
			return owner._columnNames[col];
		}

		QueryLines(QueryWindow window)
		{
			this.owner = window;
		}
	}
	int Index()
	{
		return Debug.QUERY;
	}
	/**
	 * Sends a DebugError from a button or field handler to the error display instead of letting it
	 * escape.
	 */
	abstract class QueryAction implements ActionListener
	{
		abstract void doit() throws DebugError;
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				doit();
			}
			catch(DebugError x)
			{
				_debug.Error(x);
			}
		}

	}
	AbstractTableModel Model()
	{
		return new QueryLines(this);
	}
	QueryWindow(Debug debug)
	{
		super(debug);
		Init();
		
		Box panel = Box.createHorizontalBox();
		
		JButton run = new JButton(Util.rs("QueryButtonRun"));
		run.addActionListener(
			new QueryAction()
			{
				public final void doit() throws DebugError
				{
					RunQuery();
				}
			}
		);		
		_more = new JButton(Util.rs("QueryButtonMore"));
		_more.addActionListener(
			new QueryAction()
			{
				public final void doit() throws DebugError
				{
					MoreRows();
				}
			}
		);		
		_query = new JTextField();
		_query.addActionListener(
			new QueryAction()
			{
				public final void doit() throws DebugError
				{
					RunQuery();
				}
			}
		);		
		panel.add(run);
		// More stays disabled until a query fills a whole batch.
		panel.add(_more);_more.setEnabled(false);
		panel.add(_query);

		((JComponent)_frame.getContentPane()).add("North", panel);
		_frame.show();

		NoAutoResize();
	}
	void MoreRows() throws DebugError
	{
		// Once a fetch has reported no more rows, another request is an error rather than a silent
		// no-op.
		if(_done)
			throw new DebugError(Util.rs("ErrorQueryNoMoreRows"));
		_debug.WaitCursor();
		// With no columns nothing is fetched, but the table is still refreshed.
		if(_columnNames.length != 0)
		{
			IProcDebugger api = _debug.ProcAPI();
			int i;
			// Each step reads the current row before calling QueryFetch, so the row QueryEval left
			// current is taken first; for 45 rows, batches one and two take 20 each and batch
			// three stops after its fifth row.
			for(i=0; i<ROWS_AT_A_TIME; i++)
			{
				String[] columns = new String[_columnNames.length];
				for(int j=0; j<_columnNames.length; j++)
					columns[j] = api.QueryGetColumnValue(j);
				_values.addElement(columns);
				if(!api.QueryFetch())
				{
					_done = true;
					break;
				}
			}
			// i reaches ROWS_AT_A_TIME only when the whole batch filled without QueryFetch
			// returning false, so only then is More enabled.
			_more.setEnabled(i == ROWS_AT_A_TIME);
		}
		TableChanged();
		_debug.OldCursor();
	}
	void RunQuery(String query) throws DebugError
	{
		// Clearing and redrawing first means a query that fails leaves an empty table.
		_columnNames = new String[0];
		_values.removeAllElements();
		TableChanged();

		_done = false;
		IProcDebugger api = _debug.ProcAPI();
		_more.setEnabled(false);
		// A query is only run when stopped at a breakpoint outside Java.
		if(api.AtBreakPoint() && !api.InJava())
		{
			if(!api.QueryEval(query))
				throw new DebugError(api.QueryError());
			_columnNames = new String[api.QueryColumns()];
			for(int i=0; i<_columnNames.length; i++)
				_columnNames[i] = api.QueryGetColumnName(i);
			// Columns are reset before the first batch so the table takes the new column count and
			// names.
			ResetColumns();
			MoreRows();
		}
		else
		{
			throw new DebugError(Util.rs("ErrorCantQuery"));
		}
		
	}
	void RunQuery() throws DebugError
	{
		RunQuery(_query.getText());
	}
}
