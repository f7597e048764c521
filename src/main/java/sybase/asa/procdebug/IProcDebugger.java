/*
 * Declares what a procedure debugger offers on top of IDebugBasicAPI: expression and query
 * evaluation, access to locals and row variables by integer index, event and break state, and the
 * variable managers used by the local and inspect views. It inherits the constants of
 * ProcDebugConst, and GetIJavaDebugger returns the Java-side debugger that goes with it.
 */
package sybase.asa.procdebug;

import java.util.Enumeration;

/**
* Methods that control the debugging
*
*/
public interface IProcDebugger extends IDebugBasicAPI, ProcDebugConst {

    /*  Execute an expression from the command line */

    String ExprEval(String expr);

    String GetBreakReason();

    void InterruptToPlantBreaks();

    void JavaInterrupt(boolean on);

    void SetPosition(DebugPosition pos);

    /*  These methods are used for setting variable values, etc. */

    String GlobalName(int index);

    /**
     * Locals are addressed by the index given to LocalName, LocalType, LocalValue, LocalSetValue
     * and LocalJNIHandle.
     */
    int NumLocals();

    String LocalName(int index);

    boolean LocalSetValue(int index, String value);

    String LocalType(int index);

    String LocalValue(int index);

    int LocalJNIHandle(int index);

    int QueryColumns();

    String QueryError();

    boolean QueryEval(String query);

    boolean QueryFetch();

    String QueryGetColumnName(int col);

    String QueryGetColumnValue(int col);

    int NumRowVars();

    /**
     * Row variables take a row index, and column access takes a column index as well.
     */
    String RowVarColumnName(int row, int col);

    String RowVarName(int row);

    boolean RowVarSetValue(int row, int col, String value);

    String RowVarValue(int row, int col);

    int GetId();
    
    String GetName();
    
	IJavaDebugger GetIJavaDebugger();    

	int GetEventBeingProcessed();
	
	void SetEventBeingProcessed(int eventProcessed);
	
    IVarManager GetLocalVarManager();
    
    void SetLocalVarManager(IVarManager varMgr);
    
    IVarManager GetInspectVarManager();
    
    void SetInspectVarManager(IVarManager varMgr);

    Object SynchObject();

    int EventPending();

    void EventRemove();

    boolean AtBreakPoint();

    boolean InJava();

    boolean IsInterruptToPlantBreaks();

    boolean IsJavaInterruptPending();
    
    boolean IsRunning();

    boolean OnlyJava();

    void Catch(boolean stop, String exceptionClass) throws DebugError;
    
    Enumeration GetCatching();
}
