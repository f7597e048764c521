/*
 * Execution-control contract of a debugger back end: running and stepping, interrupting, reading
 * the current position and procedure, converting procedure ids and names, setting, checking and
 * clearing breakpoints, watches and write breakpoints, moving along the call stack, and evaluating
 * expressions.
 */
package sybase.asa.procdebug;

public interface IDebugBasicAPI {
	/**
	 * Result codes, with OK as zero and the error codes numbered 1 to 5.
	 */
	static final int OK             =0;
	static final int ErrBreakAlready=1;
	static final int ErrBreakNotSet=2;
	static final int ErrBreakNotFound=3;
	static final int ErrProcNotFound=4;
	static final int ErrNoCode=5;
	        void     Go()                               throws DebugError;
	        void     StepOver()                         throws DebugError;
	        void     StepInto()                         throws DebugError;
	        void     StepOut()                          throws DebugError;
	        void     Interrupt(boolean e)                    ;
	        DebugPosition     GetPosition()              ;
	        String       GetCurrProcName()          ;
	        /**
	         * Procedures are identified by a long id, and GetProcName and GetProcId map between
	         * that id and its name.
	         */
	        String             GetProcName(long proc)      ;
	        long           GetProcId(String name)       ;
	        int[]              GetProcLines(long proc)     ;
	        String[]           GetProcBody(long proc)      throws DebugError;
	        /**
	         * Takes a position, a condition string and a count, and returns an int.
	         */
	        int             Break(DebugPosition where,String Condition,int count)    
						               		   				    throws DebugError;
	        boolean    HaveBreakAt(DebugPosition pos)     ;
	        void     BreakClearAll();
	        int             TempBreak(DebugPosition pos)    
	        													throws DebugError;
	        DebugPosition     ParseAddress(String name)  
	        													throws DebugError;
	        void     UpdateBreak(Break breaks)              ;
	        void     UpdateWatch(Watch watch)               ;
	        boolean   CheckBreakCondition(DebugPosition pos)
	        													throws DebugError;
	        boolean   CheckWatchCondition(Watch watch)      
	        													throws DebugError;
	        void     BreakWrite(boolean e, String var,
				   		   			Object v, String cond, int count)      		throws DebugError;
	        /**
	         * GetStackPosition and SetStackPosition both use an int depth; the setter returns a
	         * boolean.
	         */
	        int             GetCurrStackSize()  throws DebugError; 
	        int            GetStackPosition()              throws DebugError;
	    	boolean   SetStackPosition(int depth)              throws DebugError;
	    	String      WhereProc();
	    	String     WhereLine();
	    	String     WhereCalledByForeign();
	        void         Fini();
	        String         ExprEval(String expression);
}
