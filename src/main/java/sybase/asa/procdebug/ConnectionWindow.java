package sybase.asa.procdebug;

import java.awt.event.MouseEvent;

/**
 * Lists the connections the database server has announced: those waiting and those being
 * debugged. A double click attaches a waiting connection or makes a debugged one current;
 * Delete releases the connection.
 */
class ConnectionWindow extends WindowWithList
{
	static class ConnectionLines extends DebugListModel
	{
		private final ConnectionWindow owner;

		public int getSize()
		{
			return owner._debug.ConnectionCount();
		}

		public Object getElementAt(int index)
		{
			ConnectionState cs = owner._debug.ConnectionAt(index);
			if(cs == null)
				return "";
			String state = cs.state == ConnectionState.Waiting ?
				Util.rs("ConnectionStateWaiting") : Util.rs("ConnectionStateDebugging");
			return owner._debug.ConnectionName(index) + "  " + state;
		}

		ConnectionLines(ConnectionWindow window)
		{
			this.owner = window;
		}
	}
	int Index()
	{
		return Debug.CONNECTION;
	}
	DebugListModel Model()
	{
		return new ConnectionLines(this);
	}
	ConnectionWindow(Debug debug)
	{
		super(debug);
		Init();
	}
	void DoubleClick(MouseEvent e) throws DebugError
	{
		int index = MustBeRowAt(e);
		if(index == -1)
			return;
		if(_debug.ConnectionAt(index).state == ConnectionState.Waiting)
			_debug.ConnectionAttach(index);
		else
			_debug.ConnectionSelect(index);
	}
	void DeleteItem() throws DebugError
	{
		int index = GetSelected();
		if(index == -1)
		{
			Util.Beep();
			return;
		}
		_debug.ConnectionRelease(index);
	}
	void Update()
	{
		ListChanged();
	}
}
