/*
 * Lists the method handles of the Java procedure shown in the source view, sorted, and jumps to a
 * method's source line on double-click. The model reads the owner's _lineStrings on each call, so
 * Update can replace the vector outright.
 */
package sybase.asa.procdebug;

import java.awt.event.MouseEvent;
import java.util.Vector;

class MethodsWindow extends WindowWithList
{
	Vector _lineStrings = new Vector();
	private long _id;

	static class MethodsLines extends DebugListModel
	{
		private final MethodsWindow owner;

		public int getSize()
		{
			return owner._lineStrings.size();
		}

		public Object getElementAt(int index)
		{
			return owner._lineStrings.elementAt(index);
		}

		MethodsLines(MethodsWindow window)
		{
			this.owner = window;
		}
	}
	void DoubleClick(MouseEvent e)
	{
		int row = MustBeRowAt(e);
		if(row == -1)
			return;
		IJavaDebugger japi = _debug.IJavaDebugger();
		if(japi == null)
			return;
		_debug.SourceShowLine(japi.GetMethodLine(_lineStrings.elementAt(row)));
	}
	int Index()
	{
		return Debug.METHODS;
	}
	DebugListModel Model()
	{
		return new MethodsLines(this);
	}
	MethodsWindow(Debug debug)
	{
		super(debug);

		Update();
		Init();
	}
	void Clear()
	{
		_lineStrings.removeAllElements();
	}
	public void SetRunning()
	{
		Clear();
		_id = -1;
		ListChanged();
	}
	void Update()
	{
		long id = _debug.SourceProcId();
		// _id is set only after a non-null fetch, so a failed fetch is retried on the next Update;
		// SetRunning's -1 forces a reload for any real id.
		if(id == _id) // nothing has changed
			return;
		Clear();
		// Make sure the id is reasonable
		if(id != -1 && _debug.IJavaDebugger() != null)
		{
			_lineStrings = _debug.IJavaDebugger().GetMethodHandles(id);
			if(_lineStrings == null)
				_lineStrings = new Vector();
			else
			{
				Util.SortStringVector(_lineStrings, true);
				_id = id;
			}
		}
		ListChanged();
	}
}
