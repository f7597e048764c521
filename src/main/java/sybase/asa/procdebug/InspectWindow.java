package sybase.asa.procdebug;

import java.util.Vector;

/**
 * Shows user expressions and their values. Outside Java there is one row per expression. In Java
 * an expression can take several rows, so each row's expression index is kept in
 * _rowToExprListMapping.
 */
class InspectWindow extends VarWindow {
    private Vector _exprList;
    /**
     * Holds one entry per row added through AddLine. Clear empties it together with the table,
     * which keeps the two aligned.
     */
    private IntegerVector _rowToExprListMapping = new IntegerVector();

    IVarManager GetVarManager(IProcDebugger api) {
        return api.GetInspectVarManager();
    }

    void SetVarManager(IProcDebugger api, IVarManager mgr) {
        api.SetInspectVarManager(mgr);
    }

    // true if the table row is the first row shown for its expression;
    // outside Java every row is an expression of its own
    boolean isExprRoot(int row) {
        if (!InJava()) {
            return true;
        }

        // Row 0 has no row before it, so it always starts an expression.
        if (row == 0) return true;
        int index = _rowToExprListMapping.getInt(row);
        int prev_index = _rowToExprListMapping.getInt(row - 1);
        return index != prev_index;
    }

    /**
     * In Java the variable manager builds the rows directly from the expression list.
     */
    void UpdateJavaState() {
        ListManager().UpdateUsingList(_exprList);
    }

    /**
     * Outside Java each expression is evaluated as text through the procedure API, giving one row
     * per expression.
     */
    void UpdateProcState() {
        IProcDebugger api = _debug.ProcAPI();
        for (int i = 0; i < _exprList.size(); i++) {
            String expr = _exprList.elementAt(i).toString();
            // An empty expression, or any with no connection, is shown without being evaluated.
            AddLine(0,
                    _noneIcon,
                    expr,
                    expr,
                    expr.equals("") || api == null ? "" : api.ExprEval(expr),
                    ""
            );
        }
    }

    int Index() {
        return Debug.INSPECT;
    }

    // maps a table row to its index in the expression list; in Java
    // several rows can belong to one expression
    private int rowToExprIndex(int index) {
        if (!InJava())
            return index;
        return _rowToExprListMapping.getInt(index);
    }

    void InsertItem() {
        int sel = GetSelected();
        // With no selection, or a selection past the end of the list, the new empty expression is
        // appended at the end and its row, the last one, is selected.
        if ((sel >= _exprList.size()) || (sel == -1)) {
            _exprList.addElement("");
            sel = -1;
        } else {
            _exprList.insertElementAt("", rowToExprIndex(sel));
        }
        Update();
        Select(sel == -1 ? _lines.getRowCount() - 1 : sel, 0);
    }

    void DeleteItem() {
        if (GetSelected() == -1) {
            Util.Beep();
            return;
        }
        // Only the first row of an expression can be deleted. Any other row just beeps.
        if (!isExprRoot(GetSelected())) {
            Util.Beep();
            return;
        }
        int sel = GetSelected();
        int index = rowToExprIndex(sel);
        _exprList.removeElementAt(index);
        Update();
        // Removing the last expression moves the selection up one row, so it stays inside the
        // list.
        if (index == _exprList.size()) sel--;
        Select(sel, 0);
    }


    InspectWindow(Debug debug, Vector exprList) {
        super(debug);
        _exprList = exprList;
        Update();
    }

    void Clear() {
        super.Clear();
        _rowToExprListMapping.removeAllElements();
    }

    protected void AddLine(int row, Object icon, Object name, Object fullname, Object value, Object type) {
        // Outside Java every row arrives here as 0. That does no harm, because rowToExprIndex then
        // ignores the mapping.
        _rowToExprListMapping.add(row);
        super.AddLine(row, icon, name, fullname, value, type);
    }

    /**
     * Only the name column of an expression's first row can be edited. The edit replaces that
     * expression and rebuilds the rows.
     */
    boolean IsCellEditable(int row, int col) {
        if (col != COL_NAME) return false;
        if (!isExprRoot(row)) return false;
        return true;
    }

    void SetValueAt(Object oldValue, Object aValue, int row, int col) {
        _exprList.setElementAt(aValue, rowToExprIndex(row));
        Update();
    }
}
