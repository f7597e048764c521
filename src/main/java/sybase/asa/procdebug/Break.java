package sybase.asa.procdebug;

import java.util.Vector;

/**
 * <p>Breakpoint object</p>
 * <p>Stores name of procedure,  line number,  stop condition,  counter
 * and enabled flag</p>
 */
public class Break extends DebugPosition implements IConditional {
    // Procedure name
    private String _procName;
    private boolean _enabled;
    private String _condition;
    private int _count;

    /**
     * Only the DebugPosition part is compared, so condition, count and enabled state never affect
     * equality.
     */
    public boolean equals(Object other) {  return super.equals(other); }

    public Break(DebugPosition p) {
        super(p);
        _procName = p.GetAPI().GetProcName(GetProcId());
        _enabled = true;
        _condition = "";
        _count = 0;
    }

    String GetProcName() { return _procName; }

    public void SetEnabled(boolean on) { _enabled = on; }
    public boolean GetEnabled() { return _enabled; }

    public void SetCondition(String cond) { _condition = cond; }
    public String GetCondition() { return _condition; }

    public void SetCount(int count) { _count = count; }
    public int GetCount() { return _count; }

    // Gets "Name" part of any text representation
    // (used to identify)
    public String GetName() {
        return _procName+":"+GetLine();
    }

    public String toString() {
        // Fields are name:line:condition:count:enabled, e.g. "p:12:x>1:3:1". The Parse methods
        // below read count and enabled from the end, so the condition may contain colons.
        return _procName+":"+GetLine()+":"+_condition+":"+_count+":"+(_enabled?1:0);
    }

    //-----------------------------------------------------------------------
    // Parser methods to get standard pieces out of toString() different ways.
    //
    public static String ParseWhere(String from) {
        Vector v = Util.StringToVector(from, ":");
        // With fewer than two fields the input is returned unchanged.
        if (v.size()<2) return from;

        return v.elementAt(0).toString()+":"+v.elementAt(1).toString();
    }

    public static String ParseCondition(String from) {
        Vector v = Util.StringToVector(from, ":");
        if (v.size()<3) return "";
        if (v.size()>=5) {
            int start = from.indexOf(':', from.indexOf(':')+1)+1;
            int end = from.lastIndexOf(':', from.lastIndexOf(':')-1);
            return from.substring(start, end);
        }

        return v.elementAt(2).toString();
    }

    /**
     * Missing trailing fields fall back to the constructor defaults: empty condition, count 0,
     * enabled. A non-numeric count throws NumberFormatException.
     */
    public static int ParseCount(String from) {
        Vector v = Util.StringToVector(from, ":");
        if (v.size()<4) return 0;

        return Integer.valueOf(v.elementAt(v.size()>=5 ? v.size()-2 : 3).toString()).intValue();
    }

    public static boolean ParseEnabled(String from) {
        Vector v = Util.StringToVector(from, ":");
        if (v.size()<5) return true;

        return Integer.valueOf(v.elementAt(v.size()-1).toString()).intValue()!=0;
    }
}
