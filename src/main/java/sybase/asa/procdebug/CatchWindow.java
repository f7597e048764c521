package sybase.asa.procdebug;

import java.util.Vector;

/**
 * <p>Display of exceptions to catch </p>
 * <p>Description: </p>
 * <p>CatchWindow displays (and toggles on/off) information about
 * exceptions that need to be caught by the debugger when they are
 * thrown.</p>
 */
class CatchWindow extends WindowWithList {

    Vector _lineStrings = new Vector();

    //------------------------------------------------------------------
    // Contains the lines that we display
    //
    static class CatchLines extends DebugListModel {
        private final CatchWindow window;

        public int getSize() {
            return window._lineStrings.size();
        }

        public Object getElementAt(int index) {
            return window._lineStrings.elementAt(index);
        }

        CatchLines(CatchWindow catchWin) { window = catchWin; }
    }

    //********************************************************************
    // Control overrides
    //
    int Index() {
        return Debug.CATCH;
    }

    DebugListModel Model() {
        return new CatchLines(this);
    }

    /**
     * Update fills _lineStrings before Init; the model reads the vector on demand.
     */
    CatchWindow(Debug _debug) {
        super(_debug);
        Update();
        Init();
    }

    void Update() {
        // Update the catches
        _lineStrings = _debug.GetCatching();
        ListChanged();
    }

    void InsertItem() throws DebugError {
        _debug.BreakCatchNew();
    }

    /**
     * Removes the selected catch, then clamps the selection to the last row if it is past the end.
     * Clamping happens only when the list is not empty.
     */
    void DeleteItem() throws DebugError {
        int selected = GetSelected();
        if (selected >= 0 && selected < _lineStrings.size())
            _debug.Catch(false, _lineStrings.elementAt(selected).toString());

        if (_lineStrings.size() != 0 && GetSelected() >= _lineStrings.size())
            SetSelected(_lineStrings.size() - 1);

        _debug.UpdateBreaks();
    }
}
