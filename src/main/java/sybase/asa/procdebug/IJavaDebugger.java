package sybase.asa.procdebug;

import java.util.Properties;
import java.util.Vector;

/**
* Methods that control the VM debugging
*
*/

public interface IJavaDebugger extends IDebugBasicAPI {

    /**
     * Event codes for Java debugging. PDBEventJavaNone is 0, so a zero code means no event.
     * Callers can only tell events apart by value, so every code must stay distinct.
     */
    public static final int PDBEventJavaBreakpoint  =  1;
    
    // when a java exception occurs not in a try, catch, or finally block
    public static final int PDBEventJavaException   =  2;
    
    // when a catchable java exception occurs in a catch or finally block
    public static final int PDBEventJavaCatch       =  3;
    
    public static final int PDBEventJavaInterrupt   =  4;
    public static final int PDBEventJavaTerminate   =  5;
    public static final int PDBEventJavaTrace       =  6;
    public static final int PDBEventJavaBreakWrite  =  8;
    public static final int PDBEventJavaNone        =  0;

    void SetAPI(IProcDebugger api);
    
    void SetDebug(Debug debug);

    void BreakCatch(String name);

    void BreakCatchAll(boolean on);
    
    void BreakCatchClearAll();
    
    Object FindClassObject(long classId);
    
    DebugPosition FindClosestLine(String fname, int line);

    Vector GetMethodHandles(long class_id);
    
    String GetReason(); 

    Vector GetStaticHandles(long class_id);
    
    int GetMethodLine(Object method);
    
    IVarManager NewVarManager( IVarList varList);
    
    int PollForCompletion();
    
    void SetSourcePath(String srcPath);
    
    void StartDebugging(String[] lines, Properties data) throws DebugError;
    
    boolean AttachToVM(int waitTime);
    
    void DetachFromVM(int shutdownWaitTime);
    
    boolean InterruptPending();

    /*
        The following methods operate on Java types.
        The implementation may pickle the temporary variables
        which are created using these calls.
    */
    
    DebugValue LocalValue(String iden) throws DebugError; 
    
    /**
     * The IDebugClass returned here is what StaticField takes as its class argument.
     */
    IDebugClass FindIClass(String className);
    
    DebugValue DotValue(DebugValue aclass, String field) throws DebugError;

    DebugValue DoCall(DebugValue method, Vector args) throws DebugError;
    
    DebugValue StaticField(IDebugClass class_var, String field) throws DebugError;
    
    DebugValue ArrayIndex(DebugValue arr, int idx) throws DebugError;

    /**
     * The objects returned here are the thsel values that SetThread, GetThreadName, GetThreadGroup
     * and GetThreadId accept.
     */
    Object[] GetThreads();
    
    void SetThread(Object thsel) throws DebugError;
    
    Object GetThread();
    
    String GetThreadName(Object thsel);

    String GetThreadGroup(Object thsel);
 
    String GetThreadId(Object thsel);
    
    String GetTriggeredWatch();
    
    Object EvalBreakWriteExpression(String exp) throws DebugError;    

}
