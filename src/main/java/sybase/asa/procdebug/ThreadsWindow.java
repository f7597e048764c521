/*
 * Shows the Java debugger's threads as a table of name, group and id, and makes a double-clicked
 * thread the current one. Update rebuilds the row list from GetThreads and selects the row holding
 * the debugger's current thread, while SetRunning empties the table. Cell values are not stored;
 * they are fetched from the debugger each time a cell is asked for.
 */
package sybase.asa.procdebug;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ThreadsWindow extends WindowWithTable {
    static final int COL_NAME = 0;
    static final int COL_GROUP = 1;
    static final int COL_ID = 2;
    static final int NUM_COLUMNS = 3;
    /**
     * Created only by the ThreadLines constructor, so a model must be built before Clear or Update
     * use it.
     */
    Vector _threads;

    static class ThreadLines extends AbstractTableModel {
        private final ThreadsWindow window;

        ThreadLines(ThreadsWindow window)
        {
            this.window = window;
            window._threads = new Vector();
        }

        public int getColumnCount() {
            return NUM_COLUMNS;
        }

        public int getRowCount() {
            return window._threads.size();
        }

        public Object getValueAt(final int row, final int col) {
            window._debug.ConnectionAt(row);
            IJavaDebugger javaAPI = window._debug.IJavaDebugger();
            // With no Java debugger, every cell shows as empty.
            if (javaAPI == null) return "";

            switch (col) {
                case COL_NAME:
                    return javaAPI.GetThreadName(window._threads.elementAt(row));
                case COL_GROUP:
                    return javaAPI.GetThreadGroup(window._threads.elementAt(row));
                case COL_ID:
                    return javaAPI.GetThreadId(window._threads.elementAt(row));
                default:
                    return "";
            }
        }

        public String getColumnName(final int col) {
            switch (col) {
                case COL_NAME:
                    return Util.rs("ThreadColumnName");
                case COL_GROUP:
                    return Util.rs("ThreadColumnGroup");
                case COL_ID:
                    return Util.rs("ThreadColumnId");
                default:
                    return "";
            }
        }
    }

    void DoubleClick(final MouseEvent evt) throws DebugError {
        final int index = MustBeRowAt(evt);
        if (index == -1) return;

        // Row indexes map directly onto _threads, which keeps the order GetThreads returned.
        _debug.SetThread(_threads.elementAt(index));
    }

    int Index() {
        return Debug.THREADS;
    }

    AbstractTableModel Model() {
        return new ThreadLines(this);
    }

    ThreadsWindow(final Debug debug) {
        super(debug);
        Update();
        Init();
    }

    void Clear() {
        _threads.removeAllElements();
    }

    public void SetRunning() {
        Clear();
        TableChanged();
    }

    void Update() {
        Clear();
        // Stays -1 when there is no debugger or the current thread is not in the list, and
        // SetSelected then receives -1.
        int which = -1;
        IJavaDebugger javaAPI = _debug.IJavaDebugger();
        if (javaAPI != null) {
            Object currThread = javaAPI.GetThread();

            Object[] threads = _debug.IJavaDebugger().GetThreads();
            for (int i = 0; i < threads.length; i++) {
                Object thread = threads[i];
                // Matched with equals; if several threads match, the last index wins.
                if (thread.equals(currThread)) which = i;
                _threads.addElement(thread);
            }
        }
        TableChanged();

        SetSelected(which);
    }
}
