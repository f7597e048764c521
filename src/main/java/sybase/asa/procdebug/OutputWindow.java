/*
 * Shows a vector of output lines that is handed in by the caller and kept by reference rather than
 * copied, so changes made to it elsewhere appear once Update refreshes the list and selects its
 * last line.
 */
package sybase.asa.procdebug;

import java.util.Vector;

class OutputWindow extends WindowWithList
{
	Vector _lineStrings = new Vector();

	static class OutputLines extends DebugListModel
	{
		private final OutputWindow owner;

		public int getSize()
		{
			return owner._lineStrings.size();
		}

		public Object getElementAt(int index)
		{
			return owner._lineStrings.elementAt(index);
		}

		OutputLines(OutputWindow window)
		{
			this.owner = window;
		}
	}
	int Index()
	{
		return Debug.OUTPUT;
	}
	DebugListModel Model()
	{
		return new OutputLines(this);
	}
	OutputWindow(Debug debug, Vector lines)
	{
		super(debug);

		_lineStrings = lines;
		Init();
	}
	void Update()
	{
		ListChanged();
		SetSelected(_lineStrings.size()-1);
	}
}
