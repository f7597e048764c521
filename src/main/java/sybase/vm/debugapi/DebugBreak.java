/*
 * A line breakpoint in one class. The method is found by indexing the class's methods with the
 * line's method index, and Set and Clear pass that line's pc to it. GetKey gives "Class.method"
 * when the line equals the method's line number, otherwise "Class:line".
 */
package sybase.vm.debugapi;

import sybase.asa.procdebug.DebugPosition;

public class DebugBreak extends DebugConditional {
    private DebugClass _cls;
    private DebugLineNumber _line;

    public DebugBreak(Debugger debug, DebugClass cls, DebugLineNumber ln) {
        super(debug);
        _cls = cls;
        _line = ln;
    }

    private DebugMethod GetMethod() {
        return _cls.GetMethods()[_line.GetMethodIndex()];
    }

    public DebugClass GetClass() {
        return _cls;
    }

    public DebugPosition GetPosition() {
        return new DebugPosition(_debugger, _cls.GetProcId(), _line.GetLine());
    }

    public int GetLine() {
        return _line.GetLine();
    }

    public int GetPC() {
        return _line.GetPC();
    }

    public String GetKey() {
    String s;
        if (GetMethod().GetLineNumber() == _line.GetLine())
            s = _cls.GetName() + '.' + GetMethod().GetName();
        else
            s = _cls.GetName() + ":" + _line.GetLine();
        // Interned, so equal keys are the same String object.
        return s.intern();
    }

    public String toString() {
        return GetKey();
    }

    public void Set() {
        GetMethod().BreakSet(GetPC());
    }

    public void Clear() {
        GetMethod().BreakClear(GetPC());
    }
}
