/*
 * Shows breakpoints and watches together in one three-column table of name, condition and count.
 * Rows list every entry of _breaks first and then every entry of _watches, so a row below
 * _breaks.size() is a breakpoint and any later row is a watch offset by that size. Update takes
 * fresh vectors from the Debug object and calls TableChanged, while BreakLines reads each cell
 * through the window when asked. Edits, deletions and icon clicks change the entry or the debugger
 * and then call UpdateBreaks, and double-clicking a breakpoint row shows its source line.
 */
package sybase.asa.procdebug;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Logical breakpoint and watch window.</p>
 * <p>Description: </p>
 * <p>This is a window which will wrap breakpoints and watches</p>
 */

class BreakWindow extends WindowWithTable {
    // Breakpoints
    private int _procSize;
    /**
     * Both vectors are replaced as a whole on each Update; the BreakLines constructor gives them
     * empty vectors so row lookups work before the first Update.
     */
    Vector _breaks;
    Vector _watches;

    /**
     * With 2 breakpoints and 3 watches, index 1 gives breakpoint 1 and index 3 gives watch 1
     * (3-2); an index of 5 or more fails in elementAt.
     */
    final IConditional getBreakAt(int index) {
        if(index>=_breaks.size())
            return (IConditional)_watches.elementAt(index-_breaks.size());
        else return (IConditional)_breaks.elementAt(index);
    }

    final int size() { return _breaks.size()+_watches.size(); }
    /**
     * The two tests split rows at _breaks.size(), so each index is exactly one of them and a
     * negative index counts as a break.
     */
    private boolean isWatch(int index) { return index>=_breaks.size(); }
    private boolean isBreak(int index) { return index<_breaks.size(); }


    //------------------------------------------------------------------
    // Contains the lines that we display
    //
    static class BreakLines extends AbstractTableModel {
    	/**
    	 * The model holds no rows itself; every call reads the window's current vectors.
    	 */
    	private final BreakWindow window;
    	
        BreakLines(BreakWindow bWin) {
        	window = bWin;
            window._breaks = new Vector();
            window._watches = new Vector();
        }

        public int getColumnCount() { return NUM_COLUMNS; }
        /**
         * Because the count follows whatever vectors the window holds, TableChanged must follow
         * any replacement so the table asks again.
         */
        public int getRowCount() { return window.size(); }
        public Object getValueAt(int row, int col) {
            IConditional brk = window.getBreakAt(row);
            switch (col) {
                case COL_NAME: return brk.GetName();
                case COL_CONDITION: return brk.GetCondition();
                // The count is turned into text by concatenation, so a count of 3 shows as "3".
                case COL_COUNT: return ""+brk.GetCount();
                default: return ("");
            }
        }

        public String getColumnName(int col) {
            switch (col) {
                case COL_NAME: return Util.rs("BreakColumnName");
                case COL_CONDITION: return Util.rs("BreakColumnCondition");
                case COL_COUNT: return Util.rs("BreakColumnCount");
                default: return "";
            }
        }

        /**
         * Only condition and count are editable, and only when Debug reports the entry's API as a
         * real connection.
         */
        public boolean isCellEditable(int row, int col) {
            IConditional brk = window.getBreakAt(row);
            switch (col) {
                case COL_NAME:
                    return false;
                case COL_CONDITION:
                    // Only changeable on real connections!
                    if (!window._debug.IsRealConnection(brk.GetAPI()))
                        return(false);
                    return(true);
                case COL_COUNT:
                    // Only changeable on real connections!
                    if (!window._debug.IsRealConnection(brk.GetAPI()))
                        return(false);
                    return(true);
                default: return(false);
            }
        }

        /**
         * A non-numeric count beeps and changes nothing. Any other edit pushes
         * the change to the debugger.
         */
        public void setValueAt(Object newValue, int row, int col) {
            IConditional brk = window.getBreakAt(row);
            switch(col) {
                case COL_CONDITION:
                    // A condition is stored as typed, including an empty string.
                    brk.SetCondition(newValue.toString());
                    break;
                case COL_COUNT:
                    try {
                        // parseInt rejects text such as "2x" or "", which beeps and returns before
                        // UpdateBreaks, so the old count stays.
                        brk.SetCount(Integer.parseInt(newValue.toString()));
                    } catch (NumberFormatException e) {
                        Util.Beep();
                        return;
                    }
                    break;
            }
            window._debug.UpdateBreaks();
        }
    }

    //********************************************************************
    // Generic-ish window control methods
    //
    void DeleteItem() throws DebugError {
        // A selection outside 0..size()-1, such as -1 when nothing is selected, beeps and changes
        // nothing.
        int _selected = GetSelected();
        if ( (_selected<size()) && (_selected>=0) ) {
            if (isWatch(_selected)) {
                Watch w = (Watch) getBreakAt(_selected);
                // Watches are removed by writing the break off by name and address; breakpoints go
                // through BreakAt with false.
                _debug.BreakWrite(false, w.GetName(), w.GetAddress(), "", 0);
            } else
                _debug.BreakAt(false, (Break) getBreakAt(_selected));
        }
        else {
            Util.Beep();
            return;
        }

        // The selection clamp below compares against size() as it stands after UpdateBreaks: with
        // 3 rows and row 2 selected, a size of 2 moves the selection to row 1.
        _debug.UpdateBreaks();
        // An empty list returns here so SetSelected is never given -1.
        if (size() == 0) return;

        if (GetSelected()>=size()) SetSelected(size()-1);
    }

    void InsertItem() throws DebugError {
        _debug.MenuBreakNew();
    }
    /**
     * These indices drive the switches in BreakLines and the renderer's icon column; NUM_COLUMNS
     * must match their count.
     */
    public static final int COL_NAME = 0;
    public static final int COL_CONDITION = 1;
    public static final int COL_COUNT = 2;
    public static final int NUM_COLUMNS = 3	;
    //********************************************************************
    // UI methods
    //

    void DoubleClick(MouseEvent e) {
        // MustBeRowAt gives -1 when no row is hit; watch rows have no source line, so only
        // breakpoint rows are shown.
        int row = MustBeRowAt(e);
        if (row==-1) return;

        if (isBreak(row))
            _debug.SourceShowLine( (Break) getBreakAt(row) );
    }

    int Index() { return Debug.BREAK; }

    public void SingleClick(MouseEvent e) {
        super.SingleClick(e);
        int row = RowAt(e);
        if (row==-1) return;

        // The enabled flag flips only when the click lands in the icon; other clicks get just the
        // base handling above.
        if (!InIcon(e)) return;
        IConditional brk = getBreakAt(row);
        brk.SetEnabled(!brk.GetEnabled());
        _debug.UpdateBreaks();
    }

    AbstractTableModel Model() { return new BreakLines(this); }

    BreakWindow(Debug debug) {
        super(debug);

        // Puts the code icon, chosen from DisplayBreakAt for that entry, on the name column and a
        // tooltip with the full cell text on every cell, so a long condition can be read.
        DefaultTableCellRenderer iconRenderer = new DefaultTableCellRenderer() {
			public final Component getTableCellRendererComponent( JTable table,
        			Object value,
        			boolean isSelected,
        			boolean hasFocus,
        			int row,
        			int column ) {
        		Component comp = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
	
        		if (column==COL_NAME && comp instanceof JLabel) {
			        ((JLabel)comp).setIcon( _debug.GetCodeIcon(false, _debug.DisplayBreakAt(getBreakAt(row))) );
        		}
        		
        		if (comp instanceof JComponent) {
        			((JComponent)comp).setToolTipText(value.toString());
        		}
        		
        		return comp;
        	}
        };
        
        SetIconRenderer(iconRenderer);
        
        Init();
        Update();
    }

    //********************************************************************
    // Control overrides
    //
    void Update() {
        // Fresh vectors from Debug replace the shown rows, and TableChanged makes the table read
        // them again.
        _breaks = _debug.GetBreaks();
        _watches = _debug.GetWatches();
        TableChanged();
    }


}
