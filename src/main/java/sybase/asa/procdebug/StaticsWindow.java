/*
 * Lists the sorted static field handle names of the class behind the current source procedure, and
 * on double-click adds "class.field" to the inspect items. Update fetches again only when the
 * source procedure id differs from the cached _id. SetRunning empties the list and sets _id to -1,
 * so the next Update fetches again.
 */
package sybase.asa.procdebug;

import java.awt.event.MouseEvent;
import java.util.Vector;

class StaticsWindow extends WindowWithList {
    /**
     * Replaced as a whole by the vector from GetStaticHandles; the model reads window._lineStrings
     * on each call, so it sees the current vector.
     */
    Vector _lineStrings = new Vector();
    private long _id;

    static class StaticsLines extends DebugListModel {
        private final StaticsWindow window;

        public int getSize() {
            return window._lineStrings.size();
        }

        public Object getElementAt(int index) {
            return window._lineStrings.elementAt(index);
        }

        StaticsLines(StaticsWindow window) {
            this.window = window;
        }
    }

    void DoubleClick(MouseEvent evt) throws DebugError {
        int index = MustBeRowAt(evt);
        if (index == -1) {
            return;
        }
        _debug.AddInspectItem(_debug.IJavaDebugger().FindClassObject(_debug.SourceProcId()).toString() + "."
                + _lineStrings.elementAt(index).toString());
    }

    int Index() {
        return Debug.STATICS;
    }

    DebugListModel Model() {
        return new StaticsLines(this);
    }

    StaticsWindow(Debug debug) {
        super(debug);
        Update();
        Init();
    }

    void Clear() {
        _lineStrings.removeAllElements();
    }

    public void SetRunning() {
        Clear();
        _id = -1;
        ListChanged();
    }

    void Update() {
        long procId = _debug.SourceProcId();
        // Same procedure as the last successful fetch, so the list is left as it is.
        if (procId == _id) {
            return;
        }

        Clear();
        if (procId != -1 && _debug.IJavaDebugger() != null) {
            _lineStrings = _debug.IJavaDebugger().GetStaticHandles(procId);
            // On a null result _id is not updated, so the next Update for this procedure tries
            // again.
            if (_lineStrings == null) {
                _lineStrings = new Vector();
            } else {
                Util.SortStringVector(_lineStrings, true);
                _id = procId;
            }
        }
        ListChanged();
    }
}
