package sybase.asa.procdebug;

/**
 * Request and event codes shared by the debugger classes; Util implements this interface so it can
 * use the names unqualified.
 */
public interface ProcDebugConst
{
	public static final int PDBMajorVersion = 4;
	public static final int PDBMinorVersion = 1;

	/**
	 * Request codes run from 100 to 139 with gaps (no 127 or 131). The trailing comments name the
	 * data[] slots each request carries.
	 */
	public static final int PDBReqFirst				= 100;
	public static final int PDBReqResume			= 101; // data[0]== elapsed-time
	public static final int PDBReqEventPending		= 102;
	public static final int PDBReqCurrFrame			= 103;
	public static final int PDBReqFrameCaller		= 104; // data[0]== frame-id
	public static final int PDBReqFrameProc			= 105; // data[0]== frame-id
	public static final int PDBReqFrameLine			= 106; // data[0]== frame-id
	public static final int PDBReqFrameNumLocals	= 107; // data[0]== frame-id
	public static final int PDBReqLocalName			= 108; // data[0]== local-var-id
	public static final int PDBReqLocalValue		= 109; // data[0]== local-var-id
	public static final int PDBReqStepOver			= 110;
	public static final int PDBReqStepInto			= 111;
	public static final int PDBReqStepOut			= 112;
	public static final int PDBReqBreakSet			= 113; // data[0]== user-id-of-break-point
	public static final int PDBReqBreakClear		= 114; // data[0]== internal-id-of-break-point
	public static final int PDBReqTempBreak			= 115;
	public static final int PDBReqProcLines			= 116;
	public static final int PDBReqTriggerLines		= 117; // data[0]== table-owner    // data[1]== table-name   // data[2]== trigger-type
	public static final int PDBReqProperty			= 118; // data[0]== property-id of ASEP_PACKETSIZE
	public static final int PDBReqFrameNumRowVars	= 119; // data[0]== frame-id
	public static final int PDBReqRowVarName		= 120; // data[0]== rowvar-id
	public static final int PDBReqRowVarColumnName	= 121; // data[0]== rowvar-id     // data[0]== column-id
	public static final int PDBReqRowVarValue		= 122; // data[0]== rowvar-id     // data[1]== column-id
	public static final int PDBReqStop				= 123;
	public static final int PDBReqLocalSetValue		= 124; // data[0]== local-var-id
	public static final int PDBReqRowVarSetValue	= 125; // data[0]== rowvar-id     // data[1]== column-id
	public static final int PDBReqJavaRequest		= 126; // data[0]== java-request
	public static final int PDBReqLocalType	        = 128; // data[0]== local-var-id
	public static final int PDBReqLocalJNIHandle    = 129; // data[0]== local-var-id   // data[1]== queryCursor
	public static final int PDBReqExprEval          = 130; // data[0]== frame-id       // data[1]== expr
	public static final int PDBReqFrameFlags        = 132; // data[0]== frame-id
	public static final int PDBReqQueryEval         = 133; // data[0]==query-id data[1]==qid
	public static final int PDBReqQueryFetch        = 134; // data[0]==query-id data[1]==qid data[2]==qrec index
	public static final int PDBReqQueryGetColumnName  = 135; // data[0]==query-id data[1]==qid data[2]==col-index
	public static final int PDBReqQueryGetColumnValue = 136; // data[0]==query-id data[1]==qid data[2]==qrec index data[3]==colindex
	public static final int PDBReqQueryColumns        = 137; // data[0]==query-id data[1]==ts index
	public static final int PDBReqQueryError          = 138; // data[0]==query-id data[1]==error code
	public static final int PDBReqGlobalName          = 139; // data[0]==global-var-id

	/**
	 * Event codes sit in their own range, 191 to 198, apart from the request codes, so the two
	 * sets never collide.
	 */
	public static final int PDBEventNone		= 191;
	public static final int PDBEventBreakpoint	= 192;
	public static final int PDBEventInitialBreakpoint= 193;
	public static final int PDBEventTerminate	= 194;
	public static final int PDBEventSingleStep	= 195;
	public static final int PDBEventJavaStart	= 196; // data[0]== name-of-Java-java.run-target
	public static final int PDBEventJavaStop	= 197; // data[0]== user-id-of-Java-break-point
	public static final int PDBEventInterrupt	= 198;

	/**
	 * Line value that stands apart from ordinary source lines; it equals Integer.MAX_VALUE - 1.
	 */
	public static final int PDBLineReturning	= 0x7ffffffe;

	/**
	 * Flag values for the PDBReqFrameFlags reply.
	 */
	public static final int PDBFlagFrameCalledByJava	= 1;

    /* network_char_type */
	public static final int PDBCharNULL	= 1;
}
