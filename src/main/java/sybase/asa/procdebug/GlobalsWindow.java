/*
 * Shows the debugger's global variables as a two-column name/value table, and a double-click on a
 * row adds that global to the inspect list. Update rebuilds two parallel vectors from
 * Debug.GlobalName and Debug.GlobalValue, and the nested table model reads rows straight from
 * those vectors. Clear and Update always change both vectors together, so row n of the names pairs
 * with row n of the values.
 */
package sybase.asa.procdebug;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class GlobalsWindow extends WindowWithTable{
	@Override
	void DoubleClick(MouseEvent e) throws DebugError{
		int row = MustBeRowAt(e);
	
		// A row of -1 means the click hit no row, so nothing is added.
		if (row==-1)
			return;
	
		_debug.AddInspectItem(_nameStrings.elementAt(row).toString());
	}

	@Override
	int Index(){return Debug.GLOBALS;}

	@Override
	AbstractTableModel Model(){
		return new GlobalsLines(this);
	}

	GlobalsWindow(Debug debug){
		super(debug);

		// The vectors are filled by Update before Init is called.
		Update();
		Init();
	}
	Vector _nameStrings  = new Vector();
	Vector _valueStrings = new Vector();

	void Clear(){
		_nameStrings.removeAllElements();
		_valueStrings.removeAllElements();
	}

	// Reload all global names and values, stopping at the first empty name.

	@Override
	void Update(){
		Clear();

		String name;
		String value;
		int    index=0;

		// Names are fetched by index 0, 1, 2 and so on, while each value is fetched by name rather
		// than by index.
		for (;;){
			name  = _debug.GlobalName(index);
			if (name.length()==0) 
				break;
			value = _debug.GlobalValue(name);
			_nameStrings.addElement(name);
			_valueStrings.addElement(value);
			index++;
		}

		// Called once, after both vectors are complete.
		TableChanged();
	}
	
	public static final int COL_NAME  =  0;
	public static final int COL_VALUE =  1;
	public static final int NUM_COLUMNS = 2;
	
	static class GlobalsLines extends AbstractTableModel{
		private final GlobalsWindow window;
		
			    				public int         getColumnCount()         { return NUM_COLUMNS; }
			    				public int         getRowCount   ()         { return window._nameStrings.size(); }
			    				/**
			    				 * Any column other than COL_NAME or COL_VALUE yields an empty
			    				 * string.
			    				 */
			    				public Object      getValueAt    (int row,
			    							int col)   { 
			            												switch (col){
			            												case COL_NAME:    return window._nameStrings.elementAt (row);
			            												case COL_VALUE:   return window._valueStrings.elementAt(row);
			            												}
			            												return "";
								}
			    				/**
			    				 * Column titles come from resources; any other column gets an
			    				 * empty title.
			    				 */
			    				public String getColumnName(int col){
			    											switch (col){
			    											case COL_NAME:    return Util.rs("VariableColumnName");
			    											case COL_VALUE:   return Util.rs("VariableValueName");
			    											}
			    											return "";
			    							    	
			    				   	          		}
			    				GlobalsLines(GlobalsWindow owner){ 
			    			    		window = owner;
			    				}
	}
}
