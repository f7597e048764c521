package sybase.asa.procdebug;

public interface IVarTreeNode {
    /**
     * These are the possible results of GetState.
     */
    public static final int Simple    = 0;
    public static final int Expanded  = 1;
    public static final int Collapsed = 2;
    public static final int Evaluated = 3; // if the var has been evaluated by the user, allow sending the var name to watch window

    public String GetShortName();
    public String GetFullName();
    public int GetDepth();
    public boolean Expandable();
    /**
     * Modify, GetType and GetValue need the Java debugger to reach the value. Modify reports
     * failure through DebugError.
     */
    public boolean Modify(IJavaDebugger javaapi, String modify_string) throws DebugError;
    public String GetType(IJavaDebugger javaapi);
    public String GetValue(IJavaDebugger javaapi);
    public IDebugAddress GetAddress();
    public int GetState();
}
