/*
 * Lists the debugged connection's call stack as procedure and line rows. Update walks every frame
 * by moving the API's stack position, reads where the frame is, and then puts the position back. A
 * frame called from foreign code gets an extra row holding that text with a blank procedure.
 * _lineMapping maps each row back to its frame number, so DoubleClick can move the stack position
 * there and ask Debug to refresh the context.
 */
package sybase.asa.procdebug;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * <p/>
 * <p>Title: Procedure Debugger</p>
 * <p/>
 * <p>Description: </p>
 * <p/>
 * <p>This class displays the call stack of the debugged connection.
 * Double-clicking an entry moves the current stack position there.</p>
 */

class CallsWindow extends WindowWithTable {
    /**
     * The procedure and line vectors grow in step with _lineMapping and are cleared together, so
     * one index names the same row in all three.
     */
    Vector _procStrings = new Vector();
    Vector _lineStrings = new Vector();
    /**
     * If frame 0 has foreign caller text and frame 1 does not, the rows map to frames [0, 0, 1].
     */
    private IntegerVector _lineMapping = new IntegerVector();

    //------------------------------------------------------------------
    // Contains the lines that we display
    //
    static class CallsLines extends AbstractTableModel {
        private final CallsWindow window;

        CallsLines(CallsWindow calls) {
        	window = calls;
            // Only _lineStrings is replaced here; _procStrings keeps its initial empty vector.
            window._lineStrings = new Vector();
        }

        public int getColumnCount() {
            return NUM_COLUMNS;
        }

        public int getRowCount() {
            // The row count comes from _lineStrings, so _procStrings must always be at least as
            // long.
            return window._lineStrings.size();
        }

        public Object getValueAt(int row, int col) {
            switch (col) {
                case COL_PROC:
                    return window._procStrings.elementAt(row);
                case COL_LINE:
                    return window._lineStrings.elementAt(row);
                default:
                    return ("");
            }
        }

        public String getColumnName(int col) {
            switch (col) {
                case COL_PROC:
                    return Util.rs("CallsColumnProc");
                case COL_LINE:
                    return Util.rs("CallsColumnLine");
                default:
                    return "";
            }
        }
    }

    static final int COL_PROC = 0;
    static final int COL_LINE = 1;
    static final int NUM_COLUMNS = 2;

    //********************************************************************
    // UI methods
    //

    void DoubleClick(MouseEvent e) {
        // Any DebugError from moving the stack or refreshing the context is dropped without a
        // message.
        try {
            int level = MustBeRowAt(e);
            if (level == -1) return;

            // Both rows of a frame with foreign caller text map to the same frame.
            level = _lineMapping.getInt(level);

            IDebugBasicAPI api = _debug.BasicAPI();
            if (api == null) return;

            api.SetStackPosition(level);

            _debug.UpdateContext();
        } catch (DebugError Error) {
        }
    }

    int Index() {
        return Debug.CALLS;
    }

    AbstractTableModel Model() {
        return new CallsLines(this);
    }

    CallsWindow(Debug _debug) {
        super(_debug);
        Init();
        Update();
    }

    //********************************************************************
    // Control overrides
    //
    void Clear() {
        _lineStrings.removeAllElements();
        _procStrings.removeAllElements();
        _lineMapping.removeAllElements();
    }

    public void SetRunning() {
        // Clears the rows and refreshes the table without reading the stack.
        Clear();
        TableChanged();
    }

    void Update() {
        int oldPos = -1;
        int i;
        int select;
        IDebugBasicAPI api = _debug.BasicAPI();

        Clear();
        // With no basic API the rows are cleared, but the method returns before TableChanged.
        if (api == null) return;

        try {
            oldPos = api.GetStackPosition();
            select = 0;
            for (i = 0; i < api.GetCurrStackSize(); ++i) {
                // select counts rows, not frames, so extra foreign rows shift it: with the old
                // position 1 and one extra row for frame 0, select becomes 2.
                if (i == oldPos) select = _lineStrings.size();

                // Get info
                api.SetStackPosition(i);
                _lineStrings.addElement(api.WhereLine());
                _procStrings.addElement(api.WhereProc());
                _lineMapping.add(i);
                String parameters = api.WhereCalledByForeign();
                if (null != parameters) {
                    _lineMapping.add(i);
                    _lineStrings.addElement(parameters);
                    _procStrings.addElement("");
                }
            }
            // The original frame is restored before the selection is set, so reading the stack
            // leaves the current frame unchanged.
            api.SetStackPosition(oldPos);
            SetSelected(select);
        } catch (DebugError Error) {
            // Do not show a partly read stack, and go back to the frame that was current before.
            Clear();
            // oldPos stays -1 if GetStackPosition itself failed, and then there is no frame to go
            // back to.
            if (oldPos >= 0) {
                try {
                    api.SetStackPosition(oldPos);
                } catch (DebugError ignored) {
                }
            }
        }

        // Reached both after a full read and after a failure, so the table shows either the whole
        // stack or no rows.
        TableChanged();
    }


}
