/*
 * Lists procedure names fetched from the debugger, and Update replaces the whole vector before
 * refreshing the list. Double-clicking a name looks up its procedure id through the procedure API
 * and opens that procedure in the source view.
 */
package sybase.asa.procdebug;

import java.awt.event.MouseEvent;
import java.util.Vector;

class ProcWindow extends WindowWithList
{
	Vector _lineStrings = new Vector();

	static class ProcLines extends DebugListModel
	{
		private final ProcWindow owner;

		public int getSize()
		{
			return owner._lineStrings.size();
		}

		public Object getElementAt(int index)
		{
			return owner._lineStrings.elementAt(index);
		}

		ProcLines(ProcWindow window)
		{
			this.owner = window;
		}
	}
	void DoubleClick(MouseEvent e) throws DebugError
	{
		// MustBeRowAt yields -1 when no row was hit, and then nothing opens.
		int index = MustBeRowAt(e);
		if(index == -1)
			return;
		String procName = _lineStrings.elementAt(index).toString();
		_debug.SourceShowProc(_debug.ProcAPI(), _debug.ProcAPI().GetProcId(procName));
	}
	int Index()
	{
		return Debug.PROC;
	}
	DebugListModel Model()
	{
		return new ProcLines(this);
	}
	ProcWindow(Debug debug)
	{
		super(debug);
		
		Update();
		Init();
	}
	void Update()
	{
		_lineStrings = _debug.GetProcedureNames();
		ListChanged();
	}
}
