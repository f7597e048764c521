/*
 * Shows the current procedure's local variables in a table and lets the value column be edited.
 * UpdateProcState sorts each local into one of three groups. Plain locals become rows at once.
 * Locals whose value equals _javaValue are appended after them with _javaDisplay as the shown
 * value. Locals with a non-zero JNI handle are passed by name and handle to the list manager.
 * _nonJavaRows marks the boundary that SetValueAt uses to send an edit either to the procedure API
 * or to a list-manager node.
 */
package sybase.asa.procdebug;

import java.util.Vector;

class LocalsWindow extends VarWindow
{
	/**
	 * Entry k holds the procedure local index of plain row k, so SetValueAt can turn a table row
	 * into the index LocalSetValue needs; e.g. if locals 0 and 2 are plain and local 1 is Java,
	 * rows 0 and 1 map to 0 and 2.
	 */
	private IntegerVector _rowToLocalIndexMapping = new IntegerVector(); // for local variables, rows map to a local index
	// jni variables
	protected Vector _jniNameList = new Vector();
	protected IntegerVector _jniHandleList = new IntegerVector();
	protected IntegerVector _javaLocalList = new IntegerVector();

	IVarManager GetVarManager(IProcDebugger api)
	{
		return api.GetLocalVarManager();
	}

	void SetVarManager(IProcDebugger api, IVarManager mgr)
	{
		api.SetLocalVarManager(mgr);
	}

	void UpdateJavaState()
	{
		try
		{
			ListManager().UpdateUsingLocals();
		}
		catch(DebugError x) {}
	}
	void UpdateProcState()
	{
		IProcDebugger api = _debug.ProcAPI();
		if(api == null)
			return;
		int i;
		for(i=0; i < api.NumLocals(); i++)
		{
			int jni = api.LocalJNIHandle(i);
			String name = api.LocalName(i);
			String type = api.LocalType(i);
			String value = api.LocalValue(i);
			if(jni != 0)
			{
				_jniNameList.addElement(name);
				_jniHandleList.add(jni);
			}
			else if(value.equals(_javaValue))
				_javaLocalList.add(i);
			else
			{
				_rowToLocalIndexMapping.add(i);
				_nonJavaRows++;
				AddLine(0, _noneIcon, name, name, value, type);
			}
		}
		// Add all the Java Variables to the table
		IVarManager mgr = ListManager();
		for(i=0; i<_javaLocalList.size(); i++)
		{
			int local = _javaLocalList.getInt(i);
			String name = api.LocalName(local);
			AddLine(0, _noneIcon, name, name, _javaDisplay, api.LocalType(local));
		}
		// add all the jni variables to the table
		if(_jniNameList.size() != 0 && mgr != null)
			mgr.UpdateUsingJNIHandles(_jniNameList, _jniHandleList);
	}
	int Index()
	{
		return Debug.LOCALS;
	}
	LocalsWindow(Debug debug)
	{
		super(debug);
		Update();
	}
	void Clear()
	{
		super.Clear();
		_rowToLocalIndexMapping.removeAllElements();
		_jniNameList.removeAllElements();
		_jniHandleList.removeAllElements();
		_javaLocalList.removeAllElements();
	}
	boolean IsCellEditable(int row, int col)
	{
		if(col != COL_VALUE)
			return false;	// only the value column is editable
		if(InJava())
			return !ListManager().NodeAt(row).Expandable();	// in java only non-expandable values can be edited
		return true;
	}
	void SetValueAt(Object oldValue, Object newValue, int row, int col)
	{
		if(newValue == null)
			return;
		// Rows at or past _nonJavaRows come from the list manager, so the node index is the table
		// row minus the plain row count.
		if(row >= _nonJavaRows)
		{
			try
			{
				ListManager().NodeAt(row - _nonJavaRows).Modify(_debug.IJavaDebugger(), newValue.toString());
			}
			catch(DebugError x)
			{
				_debug.Error(x.toString());
			}
		}
		else
		{
			IProcDebugger api = _debug.ProcAPI();
			row = _rowToLocalIndexMapping.getInt(row);
			try
			{
				if(newValue.equals(_nullDisplay))
					newValue = _nullValue;
				// A false result is turned into a DebugError so both kinds of failure share one
				// path: report a bad expression, then write the old value back.
				if(!api.LocalSetValue(row , newValue.toString()))
					throw new DebugError("");
			}
			catch(DebugError e)
			{
				_debug.Error(Util.rs("ErrorBadExpr"));
				api.LocalSetValue(row , oldValue.toString());
			}
		}
		Update();
	}
}
