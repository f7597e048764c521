package sybase.asa.procdebug;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import sybase.vm.debugapi.DebugByteArrayOutputStream;

// An instance of API represents a connection to a database backend that
// allows debugging. The connection mechanism is wrapped by the
// instance of the IDatabaseConnection.
class API implements IProcDebugger {
	// Request codes sent to the debug layer
	//
	private final static int _reqEvent = 102;
	private final static int _reqBreak = 113;
	private final static int _reqTempBreak = 115;
    private final static int _reqBreakClear = 114;
	private final static int _reqContinue = 101;
	private final static int _reqArgValue = 109;
	private final static int _reqRowVar = 119; // 0x77
	private final static int _reqRowVarName = 120; // 0x78
	private final static int _reqRowVarValue = 122; // 0x7a
	private final static int _reqRowVarSetValue = 125; // 0x7d
	private final static int _reqRowVarColName = 121; // 0x79
	private final static int _reqSetInterrupt = 123; // 0x7b
	private final static int _reqArgSetValue = 124; // 0x7c
	private final static int _reqQueryFetch = 134;
	private final static int _reqQueryEval = 133;
	private final static int _reqQueryError = 138;
	private final static int _reqQueryColumns = 137;
	private final static int _reqQueryGetColumn = 136;
	private final static int _reqQueryGetColumnName = 135;
	private final static int _reqGlobalName = 139;
	private final static int _reqFrameCount = 103;
	private final static int _reqFrameCaller = 104;
	private final static int _reqFrameProc = 105;
	private final static int _reqFrameLine = 106;
	private final static int _reqFrameFlags = 132;
	private final static int _reqStepOver = 110;
	private final static int _reqStepInto = 111;
	private final static int _reqStepOut = 112;
	private final static int _reqExpression = 130;
	private final static int _reqArgName = 108;
	private final static int _reqArgCount = 107;
	private final static int _reqArgType = 128;
	private final static int _reqArgJNIHandle = 129;
	private final static int _reqBreakList = 116; // 0x74
	private final static int _reqJavaCommand = 126;

	private final static int _reqEventStarted = 2;
	private final static int _reqEventAttached = 3;
	private final static int _reqEventBreak = 4;
	private final static int _reqEventDetached = 5;
	private final static int _reqEventException = 6;
	private final static int _reqEventRemove = 8;
	private final static int _reqEventStepInto = 192;
	private final static int _reqEventStepOver = 195;
	private final static int _reqEventStepOutOf = 196;
	private final static int _reqEventStop = 191;
	private final static int _reqEventBreakList = 193;
	private final static int _reqEventCloseConnection = 194;
	/**
	 * This has the same value as _reqEventStepOutOf. One switch cannot list both, and any
	 * comparison with one also matches the other.
	 */
	private final static int _reqEventJavaAttached = 196;
	private final static int _reqEventJavaDetached = 197;
	private final static int _reqEventLostEvent = 198;

	/**
	 * Replies are compared with != 0, so any nonzero int means true.
	 */
	private final static int _rspFalse = 0;

	private DebugByteArrayOutputStream _outBuffer; // Command sending buffer
	private DataOutputStream _outStream;
	private ByteArrayInputStream _inBufferStream; // Response input buffer
	private DataInputStream _inStream;
	private IDatabaseConnection _commLayer; // Connection to database
	private String _name; // Connection name
	private Debug _debug; // Access to client context
	private Vector _breaks = new Vector(); // Set of currently active breakpoints
	private IntegerVector _frames = new IntegerVector(); // Call stack frames
	private String _breakReason; // Why connection last stopped
	private int _frameFlags; // Flags of current frame
	private DebugPosition _where = new DebugPosition(this, 0, 0); // Current position
	private String _procName; // Current procedure name
	private String _procBody[]; // Current procedure text
	private boolean _newEventNeeded = true; // Whether current event still available
	private int _stackPos; // Position in call stack being examined
	private int _id; // ID of this connection
	private int _eventBeingProcessed; // Current event type
	private IJavaDebugger _japi; // Java debugging API if needed
	private Object _synchObject; // Synchronization for this API
	private IVarManager _localVarManager; // Accessor functions for vars
	private IVarManager _inspectVarManager; // Specially for inspectors
	private boolean _javaInterruptPending; // Whether Java interrupt needed
	private boolean _javaInterruptToPlantBreaks; // Whether Java interrupt for breaks
	private boolean _interruptToPlantBreaks; // Whether interrupt was for breaks
	private boolean _runWhenEventProcessed; // What to do when event handled
	private Vector _catching = new Vector(); // Exceptions currently being caught

	public IVarManager GetLocalVarManager() { return _localVarManager; }
	public void SetLocalVarManager(IVarManager m) { _localVarManager = m; }
	public IVarManager GetInspectVarManager() { return _inspectVarManager; }
	public void SetInspectVarManager(IVarManager m) { _inspectVarManager = m; }

	// Expose Java interface, if any
	//
	public IJavaDebugger GetIJavaDebugger() { return _japi; }


	// Indicate if we are stopped in Java code (as opposed to SQL)
	//
	public boolean InJava() {

		if (_japi == null)
			return false;

		// With a Java debugger attached, every event code below 100 counts as Java, including
		// Started through Remove. The SQL step and stop codes are 191 and up.
		return _eventBeingProcessed < 100 || _eventBeingProcessed == _reqEventJavaAttached;
	}

	// Set the event type for processing by the engine. Normally not
	// needed, but necessary when redirecting events like the JavaAPI does.
	//
	public void SetEventBeingProcessed(int e) { _eventBeingProcessed = e; };

	// Indicate that debugging engine needs to be informed when the current
	// event has been processed.
	//
	void SetRunWhenEventProcessed(boolean f) { _runWhenEventProcessed = f; }
	boolean GetRunWhenEventProcessed() { return _runWhenEventProcessed; }

	// Obtain the event type being processed by the debugger.
	//
	public int GetEventBeingProcessed() { return _eventBeingProcessed; }

	// Indicate if the connection supports only Java debugging
	//
	public boolean OnlyJava() {
		return _commLayer.OnlySupportsJava();
	}

	// Construct this API, given a particular connection, debug context
	// and connection ID.
	//
	API(int id, Debug debug) {
		// The connection name is read once here. Requests lock this object until a Java debugger
		// is attached.
		_debug = debug;
		_id = id;
		_commLayer = _debug.GetCommLayer();
		_name = _commLayer.GetConnectionName(id);
		_outBuffer = new DebugByteArrayOutputStream();
		_outStream = new DataOutputStream(_outBuffer);
		_synchObject = this;
	}

	// Return the associated connection ID.
	//
	public int GetId() { return _id; }

	// Return a suitable name for the connection.
	//
	public String GetName() { return _name; }

	// Access our synchronization object.
	//
	public Object SynchObject() { return _synchObject; }

	// Issue a given JAVA command to the database, and return the raw response.
	//
	byte[] JavaCommand(byte []outBuff, int len) {
		synchronized (SynchObject()) {
			if (!OnlyJava()) {
				Request(_reqJavaCommand);

				try {
					_outStream.write(outBuff, 0, len);
				} catch (java.io.IOException x) {
					_debug.FatalError(x);
				}
				// In mixed mode the raw Java bytes travel inside a _reqJavaCommand request: a
				// 1-byte opcode and the 4-byte id, then the command with no length field. A
				// 20-byte command therefore goes out as 25 bytes.
				byte rc[] = _commLayer.Command(_outBuffer.GetBuff(), _outBuffer.GetCount());
				return rc;
			}

			// Otherwise pass through pure
			//
			return _commLayer.Command(outBuff, len); // Normal Java command
		}
	}

	// Procedures and macros for forming requests to the debug layer.
	//
	private void Request(int op) {
		// reset keeps the buffer but sets count to 0. Every request starts with a 1-byte opcode
		// and the 4-byte connection id, both big-endian; all codes here are below 256.
		_outBuffer.reset();
		try {
			_outStream.writeByte(op);
			_outStream.writeInt(_id);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, int a1) {
		Request(op);
		try {
			// For example, Request(_reqFrameCaller, frame) comes to 9 bytes: opcode, id, frame.
			_outStream.writeInt(a1);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, long a1) {
		Request(op);
		try {
			_outStream.writeLong(a1);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, int a1, int a2) {
		Request(op, a1);
		try {
			_outStream.writeInt(a2);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, int a1, int a2, String a3) {
		Request(op, a1, a2);
		try {
			// writeUTF prefixes a 2-byte length, so the text is limited to 65535 encoded bytes.
			// Longer text throws and goes to FatalError. "abc" takes 5 bytes.
			_outStream.writeUTF(a3);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, String a2) {
		Request(op);
		try {
			_outStream.writeUTF(a2);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, int a1, int a2, int a3) {
		Request(op, a1, a2);
		try {
			_outStream.writeInt(a3);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, int a1, int a2, int a3, String a4) {
		Request(op, a1, a2, a3);
		try {
			_outStream.writeUTF(a4);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	private void Request(int op, long a1, int a2, String a3, int a4) {
		Request(op, a1, a2);
		try {
			_outStream.writeUTF(a3);
			_outStream.writeInt(a4);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}
	/**
	 * With a long id, Request(_reqBreak, procId, line) sends 1 + 4 + 8 + 4 = 17 bytes.
	 */
	private void Request(int op, long a1, int a2) {
		Request(op, a1);
		try {
			_outStream.writeInt(a2);
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
		}
	}

	// A command is ready to be forwarded to the engine. The response
	// returned from the engine has to be wrapped to form a set of
	// streams suitable for processing.
	//
	private void TurnAround() {
		// Each reply replaces the input streams. All values of one reply must be read before the
		// next request, because unread bytes are dropped.
		byte inBuffer[] = _commLayer.Command(_outBuffer.GetBuff(), _outBuffer.GetCount());
		_inBufferStream = new ByteArrayInputStream(inBuffer);
		_inStream = new DataInputStream(_inBufferStream);
	}

	// Procedures for obtaining a response
	//
	private void ReceiveVoid() {
		TurnAround();
	}

	private int ReceiveInt() {
		TurnAround();
		try {
			return _inStream.readInt();
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
			// If FatalError returns, callers see 0. CollectFrames reads that as the end of the
			// stack, and breakSet as a refused breakpoint.
			return 0;
		}
	}

	private long ReceiveLong() {
		TurnAround();
		try {
			return _inStream.readLong();
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
			return 0;
		}
	}

	private int[] ReceiveIntArray() {
		// The reply starts with the element count, followed by that many ints in the same reply. A
		// count of 0 gives an empty array.
		int size = ReceiveInt();
		int[] arr = new int[size];

		for (int i = 0; i < size; i++) {
			try {
				arr[i] = _inStream.readInt();
			} catch (java.io.IOException x) {
				_debug.FatalError(x);
			}
		}
		return arr;
	}

	private String ReceiveString() {
		TurnAround();
		try {
			return _inStream.readUTF();
		} catch (java.io.IOException x) {
			_debug.FatalError(x);
			return null;
		}
	}

	// Send a begin execution command to the debug engine.
	//
	public void Go() throws DebugError {
		// Only Go checks InJava; the step commands always go to the SQL engine.
		synchronized (SynchObject()) {
			if (!InJava()) {
				Request(_reqContinue);
				ReceiveVoid();
			} else
				_japi.Go();
		}
	}

	// Send a stepover command to the debug engine.
	//
	public void StepOver() {
		synchronized (SynchObject()) {
			Request(_reqStepOver);
			ReceiveVoid();
		}
	}

	// Send a stepinto command to the debug engine.
	//
	public void StepInto() {
		synchronized (SynchObject()) {
			Request(_reqStepInto);
			ReceiveVoid();
		}
	}

	// Send a stepout command to the debug engine.
	//
	public void StepOut() {
		synchronized (SynchObject()) {
			Request(_reqStepOut);
			ReceiveVoid();
		}
	}

	// Indicate if the debug engine is currently paused at a
	// breakpoint. This is useful to determine which commands
	// should work, and which won't.
	//
	public boolean AtBreakPoint() {
		synchronized (SynchObject()) {
			switch (_eventBeingProcessed) {
				case 1:
				case _reqEventAttached:
				case _reqEventStarted:
				case _reqEventBreak:
				case _reqEventException:
				case _reqEventRemove:
				case _reqEventStepInto:
				case _reqEventStepOver:
				case _reqEventStepOutOf:
				case _reqEventLostEvent:
					return true;

				default:
					return false;
			}
		}
	}

	// Indicate whether the debug engine is currently running.
	//
	public boolean IsRunning() {
		synchronized (SynchObject()) {
			switch (_eventBeingProcessed) {
				// Detached, BreakList and CloseConnection count as not running, even though
				// AtBreakPoint is false for them.
				case 1:
				case _reqEventDetached:
				case _reqEventStarted:
				case _reqEventBreak:
				case _reqEventAttached:
				case _reqEventException:
				case _reqEventRemove:
				case _reqEventStepInto:
				case _reqEventBreakList:
				case _reqEventCloseConnection:
				case _reqEventStepOver:
				case _reqEventStepOutOf:
				case _reqEventLostEvent:
					return false;
				default:
					return true;
			}
		}
	}

	// Indicate that the client is now processing the current event.
	//
	public void EventRemove() {
		synchronized (SynchObject()) {
			// Stop counts as running and not at a breakpoint. After this call IsRunning is true,
			// the value getters return their placeholders, and the next EventPending asks the
			// engine again.
			SetEventBeingProcessed(_reqEventStop);
			_newEventNeeded = true;
		}
	}

	// Return a string giving the reason why the debug engine is
	// paused at a breakpoint.
	//
	public String GetBreakReason() { return _breakReason; }

	// Verify if the given breakpoint should be detected.
	//
	private boolean checkCondition(IConditional brk) throws DebugError {
		if (brk == null) return true;
		String cond = brk.GetCondition();
		if (cond == null || cond.length() == 0) return true;
		// The condition is wrapped in an SQL if-expression. For example, "x > 5" is sent as "if x
		// > 5 then 1 else 0 endif".
		Request(_reqExpression, "if " + cond + " then 1 else 0 endif");
		String result = ReceiveString();
		// Only an exact "1" or "0" is accepted. Any other reply, such as error text, becomes a
		// DebugError carrying both the condition and the reply.
		if (result.equals("1")) return true;
		if (result.equals("0")) return false;
		throw new DebugError(Util.Subst2(Util.rs("ErrorInBreakCondition"),
		                                 cond, result));
	}

	// Analyze breakpoint conditional to determine if it should be triggered.
	//
	public boolean CheckBreakCondition(DebugPosition where) throws DebugError {
		// The stored breakpoint is found with DebugPosition.equals, as Vector.indexOf does. With
		// no stored entry, or no condition, the break always triggers.
		return checkCondition(GetBreakAt(where));
	}

	// Analyze watchpoint conditional to determine if it should be triggered.
	// Not implemented; always triggers.
	public boolean CheckWatchCondition(Watch where) throws DebugError {
		return true;
	}

	// Initialize and forward to the JavaAPI.
	//
	void JavaStart() {
		if (_japi == null) {
			try {
				// The class named by the comm layer is looked up in this package and needs a
				// public no-argument constructor. Any failure goes to FatalError.
				Class c = Class.forName("sybase.asa.procdebug." + _commLayer.GetJavaAPIClass(_debug));
				_japi = (IJavaDebugger) c.newInstance();
				_japi.SetAPI(this);
				_japi.SetDebug(_debug);
				_japi.AttachToVM(0);
				// From here on, every synchronized request on this API locks the Java debugger, so
				// both share one monitor. The lock is switched only after the attach has
				// completed.
				_synchObject = _japi;
			} catch (Exception e) {
				_debug.FatalError(e);
			}
		}
	}

	// Disengage from the JavaAPI, and free its resources.
	//
	void JavaStop() {
		if (_japi != null) {
			_japi.DetachFromVM(0);
			_japi = null;
			// Locking returns to this API once the Java debugger is gone.
			_synchObject = this;
		}
	}

	// See if the database server has an event for us. Return NOOP
	// if it knows of no new event.
	//
	public int EventPending() {

		// Determine if the connection supports only Java
		//
		if (OnlyJava()) {

			// First time must start interface to Java
			//
			if (_japi == null) {

				// On a Java-only connection, the first poll starts the Java debugger and reports
				// it as attached. Later polls on this path always report Stop. This path runs
				// outside the lock.
				JavaStart();

				return _reqEventJavaAttached;
			}

			return _reqEventStop;
		}

		synchronized (SynchObject()) {
			// Until EventRemove is called, a delivered event is not fetched again, and Stop is
			// returned as "nothing new".
			if (!_newEventNeeded) return _reqEventStop;

			// Ask for event, and take action base on its type
			//
			Request(_reqEvent);
			int event = ReceiveInt();
			switch (event) {
				case _reqEventStop:
					break;

				case _reqEventStepInto:
					_breakReason = Util.rs("StatusBreak");
					// Stepping events refresh the call stack before the event is returned, so
					// position, name and body match the new stop. Only StepInto sets the break
					// reason; the others keep the previous one.
					CollectFrames();
					break;

				case _reqEventStepOver:
				case _reqEventLostEvent:
					CollectFrames();
					break;

				case _reqEventJavaAttached:
					JavaStart();
					break;

				case _reqEventJavaDetached:
					JavaStop();
					break;

				default:
					break;
			}

			// Set up for distributing to visual subsystems know
			//
			if (event != _reqEventStop) _newEventNeeded = false;

			return event;
		}
	}

	// Obtain the call stack for the current target procedure.
	//
	void CollectFrames() {
		// _stackPos is reset before the walk so that currFrame and setFrame(0) address the
		// innermost frame.
		_stackPos = 0;
		try {
			synchronized (SynchObject()) {
				Request(_reqFrameCount);
				int frame = ReceiveInt();
				_frames.removeAllElements();
				// Index 0 is the frame stopped in, and each later entry is its caller. The walk
				// ends when the engine reports caller 0. A first reply of 0 leaves the stack
				// empty; setFrame(0) then returns false and the position is unchanged.
				while (frame != 0) {
					_frames.add(frame);
					frame = FrameCaller(frame);
				}
			}
			setFrame(0);
		} catch (DebugError x) {
			_debug.FatalError(x);
		}
	}

	// Return the address of the calling stack frame of the given frame
	//
	int FrameCaller(int frame) {
		synchronized (SynchObject()) {
			Request(_reqFrameCaller, frame);
			return ReceiveInt();
		}
	}

	// Return the flags of the given frame, as used above.
	//
	int FrameFlags(int frame) {
		synchronized (SynchObject()) {
			Request(_reqFrameFlags, frame);
			return ReceiveInt();
		}
	}

	// Return the procedure ID of the given frame.
	//
	long FrameProc(int frame) {
		synchronized (SynchObject()) {
			Request(_reqFrameProc, frame);
			return ReceiveLong();
		}
	}

	// Get the name of the procedure now executing
	//
	public String WhereProc() {
		synchronized (SynchObject()) {
			if (AtBreakPoint())
				return _procName;
			return "???";
		}
	}

	// Get the current line number being executed
	//
	public String WhereLine() {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				if (_where.GetLine() == 0x7fffFFFE)
					return "";
				return "" + _where.GetLine();
			}
			return "???";
		}
	}

	// Get the text to use if the current procedure called this through
	// the Java VM
	//
	public String WhereCalledByForeign() {
		synchronized (SynchObject()) {
			// Bit 0 is tested on the flags of the frame chosen by setFrame, which is not
			// necessarily the innermost one.
			if ((_frameFlags & PDBFlagFrameCalledByJava) == 0)
				return null;
			return Util.rs("CallsJavaFrame");
		}
	}

	// Set the position within the current call stack
	//
	public boolean SetStackPosition(int pos) throws DebugError {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) { return setFrame(pos); }
			return false;
		}
	}

	// Get the position within the current call stack
	//
	public int GetStackPosition() {
		if (!AtBreakPoint()) return 0;
		return _stackPos;
	}

	// Get the size of the current call stack
	//
	public int GetCurrStackSize() {
		if (!AtBreakPoint()) return 0;
		return _frames.size();
	}

	// Get the number of local variables in the current procedure
	//
	public int NumLocals() {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqArgCount, currFrame());
				return ReceiveInt();
			}
			return 0;
		}
	}

	// Get the text name for a given local variable
	//
	public String LocalName(int local) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqArgName, currFrame(), local);
				return ReceiveString();
			}
			return "";
		}
	}

	// Get the text name for a global variable
	//
	public String GlobalName(int index) {
		synchronized (SynchObject()) {
			Request(_reqGlobalName, index);
			return ReceiveString();
		}
	}

	// Get the JNI handle ("goop") for a given local variable
	//
	public int LocalJNIHandle(int local) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqArgJNIHandle, currFrame(), local);
				return ReceiveInt();
			}
			return 0;
		}
	}

	// Get the text value for a given local variable
	//
	public String LocalValue(int local) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqArgValue, currFrame(), local);
				return ReceiveString();
			}
			return "";
		}
	}

	// Get the text type of a given local variable
	//
	public String LocalType(int local) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqArgType, currFrame(), local);
				return ReceiveString();
			}
			return "";
		}
	}

	// Try to set the indicated local variable to the given value, returning
	// an indication of whether the assignment was successful.
	//
	public boolean LocalSetValue(int local, String val) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqArgSetValue, currFrame(), local, val);
				return ReceiveInt() != _rspFalse;
			}
			return true;
		}
	}

	// Get the number of row variables in the target procedure.
	//
	public int NumRowVars() {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqRowVar, currFrame());
				return ReceiveInt();
			}
			return 0;
		}
	}

	// Get the text name for a given row variable
	//
	public String RowVarName(int rowVar) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqRowVarName, currFrame(), rowVar);
				return ReceiveString();
			}
			return "";
		}
	}

	// Get the column name for a numbered column in the target row
	//
	public String RowVarColumnName(int rowVar, int column) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqRowVarColName, currFrame(), rowVar, column);
				return ReceiveString();
			}
			return "";
		}
	}

	// Get a value from a given column in the target row
	//
	public String RowVarValue(int rowVar, int column) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqRowVarValue, currFrame(), rowVar, column);
				return ReceiveString();
			}
			return "";
		}
	}

	// Try to update a given column in the target row. The result indicates
	// whether the operation succeeded.
	//
	public boolean RowVarSetValue(int rowVar, int column, String val) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqRowVarSetValue, currFrame(), rowVar, column, val);
				return ReceiveInt() != _rspFalse;
			}
			return true;
		}
	}

	// Return the line number from a given procedure attached to
	// the given call stack frame.
	//
	int FrameLine(int frame) {
		synchronized (SynchObject()) {
			Request(_reqFrameLine, frame);
			return ReceiveInt();
		}
	}

	// Evaluate the given expression and return the results
	//
	public String ExprEval(String expr) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqExpression, expr);
				return ReceiveString();
			}
			return "???";
		}
	}

	// Execute the given SQL query
	//
	public boolean QueryEval(String expr) {
		synchronized (SynchObject()) {
			Request(_reqQueryEval, expr);
			return ReceiveInt() != _rspFalse;
		}
	}

	// Coordinate with the debug engine to fetch the next row
	//
	public boolean QueryFetch() {
		synchronized (SynchObject()) {
			Request(_reqQueryFetch);
			return ReceiveInt() != _rspFalse;
		}
	}

	// Inquire as to the number of columns currently in the
	// open cursor.
	//
	public int QueryColumns() {
		synchronized (SynchObject()) {
			Request(_reqQueryColumns);
			return ReceiveInt();
		}
	}

	// Get the error string from the last failed operation
	//
	public String QueryError() {
		synchronized (SynchObject()) {
			Request(_reqQueryError);
			return ReceiveString();
		}
	}

	// Get the column name for the given column in the current row.
	//
	public String QueryGetColumnName(int column) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqQueryGetColumnName, column);
				return ReceiveString();
			}
			return "";
		}
	}

	// Get the value for the given column in the current row.
	//
	public String QueryGetColumnValue(int column) {
		synchronized (SynchObject()) {
			if (AtBreakPoint()) {
				Request(_reqQueryGetColumn, column);
				return ReceiveString();
			}
			return "";
		}
	}

	// Get the procedure text for the procedure having a given ID.
	//
	public String[] GetProcBody(long id) throws DebugError {
		synchronized (SynchObject()) {
			if (id == 0) {
				return new String[0];
			}

			// For Java procedures, the body is read from the source file
			// found on the source path.
			//
			if (_commLayer.IsJavaProcId(id)) {
				InputStream inp =
				        Util.OpenSourceFile(_commLayer.GetProcName(id), null, _debug.GetSourcePath());
				// A Java source file that cannot be found gives an empty body, as id 0 does.
				if (inp == null) return new String[0];
				try {
					return Util.ReadSourceLines(inp);
				} finally {
					try {
						inp.close();
					} catch (java.io.IOException x) {
					}
				}
			}

			// By default, the engine will have this information for us.
			//
			return _commLayer.GetProcBody(id);
		}
	}

	// Get the procedure name for the given ID.
	//
	public String GetProcName(long id) {
		synchronized (SynchObject()) {
			if (id == 0)
				return "";

			return _commLayer.GetProcName(id);
		}
	}

	// Get the list of breakable lines in a given procedure. The array
	// returned identifies the lines.
	//
	public int[] GetProcLines(long id) {
		Util.debugln("API.GetProcLines: " + id);
		synchronized (SynchObject()) {
			if (id == 0)
				return new int[0];

			// null means no line list is known, and ActualLineAt then accepts the caller's line as
			// given. Id 0 returns an empty array, so every line maps to 0.
			if (_commLayer.IsJavaProcId(id))
				return null;

			// The id is written as a long.
			Request(_reqBreakList, id);
			return ReceiveIntArray();
		}
	}

	// Get the internal procedure ID for a procedure of the given name.
	//
	public long GetProcId(String name) {
		synchronized (SynchObject()) {
			long id = _commLayer.GetProcId(name);
			if (id == 0)
				return 0;
			return id;
		}
	}

	// Add or change the given exception handler. If the indicated exception
	// is already being handled, then the call will fail.
	//
	public void Catch(boolean set, String type) throws DebugError {
		if (set) {
			// Types are matched with String.equals. This list lives only on the client and is not
			// sent to the engine here.
			if (_catching.contains(type)) throw new DebugError(Util.Subst1(Util.rs("ErrorAlreadyCatching"), type));
			_catching.addElement(type);
		} else {
			if (!_catching.contains(type)) throw new DebugError(Util.Subst1(Util.rs("ErrorNotCatching"), type));
			_catching.removeElement(type);
		}
	}

	// Return a string enumerator reflecting all current active exception handlers
	// for user-visible exceptions.
	//
	public Enumeration GetCatching() {
		return _catching.elements();
	}

	// Attempt to set a breakpoint at the indicated position. The condition
	// argument is used to specify a value which must be true in order
	// for the break to "real".
	//
	private int breakSet(DebugPosition where, String condition, int count) {
		synchronized (SynchObject()) {

			Request(_reqBreak, (where).GetProcId(), (where).GetLine());
			if (ReceiveInt() == 0)
				return ErrBreakNotSet;
			// Stored entries are later cast to Break in GetBreakAt, so only Break instances should
			// be passed in. The condition and count are not sent to the engine; the condition is
			// evaluated by checkCondition when the break is hit.
			_breaks.addElement(where);
			return OK;
		}
	}

	// Clear the breakpoint indicated by the position argument.
	//
	private int breakClear(DebugPosition where) {
		synchronized (SynchObject()) {
			Request(_reqBreakClear, (where).GetProcId(), (where).GetLine());
			ReceiveVoid();
		}
		return OK;
	}

	// 0=not known to engine, otherwise actual line
	//
	int ActualLineAt(DebugPosition where) {

		// Get the line numbers for this procedure
		//
		int[] lines = where.GetAPI().GetProcLines(where.GetProcId());

		// If procedure is unknown, then assume the caller is correct
		//
		if (lines == null)
			return where.GetLine();

		// Try to find the linenumber
		//
		for (int i = 0; i != lines.length; i++)

			if (where.GetLine() == 0) // getPosition
				return lines[i];
			else if (where.GetLine() == lines[i])
				return where.GetLine();

		// Line not found
		//
		return 0;
	}

	// Map between a string representation of a breakpoint and a DebugPosition
	//
	public DebugPosition ParseAddress(String at) throws DebugError {
		String procname, line;
		// The string is split at the first colon. "p1:15" gives procedure p1 and line 15. "p1"
		// gives line 0, which ActualLineAt maps to the first breakable line.
		int idx = at.indexOf(':');

		// If no colon, then entire thing is the procedure name
		//
		if (idx == -1) {
			procname = at;
			line = "0";
		} else {
			procname = at.substring(0, idx);
			line = at.substring(idx+1);
		}

		// Attempt to map the name to a procedure. If we can't, maybe Java
		// will.
		//
		long procid = GetProcId(procname);
		if (procid == 0) {
			if (_japi != null) {
				// The Java debugger receives the whole original string, not just the procedure
				// part.
				DebugPosition p = _japi.ParseAddress(at);
				return p;                        // might be null
			}
			return null; // Caller responsible for error message
		}

		// And then map the line argument to a position
		//
		int iLine;
		try {
			iLine = Integer.parseInt(line);
		} catch (NumberFormatException x) {
			return null; // Caller responsible for error message
		}
		// A non-numeric line part, as in "p1:", gives null like an unknown procedure.
		return new DebugPosition(this, procid, iLine);
	}

	// Clear all breakpoints on this API
	public void BreakClearAll() {
		for (int i = 0; i < _breaks.size(); i++) {
			// breakClear does not touch _breaks. The list is emptied once, after every entry has
			// been cleared in the engine.
			breakClear((DebugPosition) _breaks.elementAt(i));
		}
		_breaks.removeAllElements();
	}

	// Return if the API currently has a breakpoint set at the given position
	//
	public boolean HaveBreakAt(DebugPosition where) {
		return _breaks.contains(where);
	}

	// Copy the count over from the stored breakpoint, if there is one.
	private void updateConditional(IConditional brkto, IConditional brkfrom) {
		if (brkfrom == null)
			return;

		int count = brkfrom.GetCount();

		// A count of -1 in the stored breakpoint means no count, and the target's count is left as
		// it is.
		if (count != -1)
			brkto.SetCount(count);
	}

	public Break GetBreakAt(DebugPosition where) {
		int idx = _breaks.indexOf(where);
		if (idx == -1) return null;
		return (Break) _breaks.elementAt(idx);
	}

	// Make the breakpoint reflect the current state of the
	// operation. We do NOT change the Java or ASA SQL breakpoints!
	public void UpdateWatch(Watch brk) {
	}

	public void UpdateBreak(Break brk) {
		updateConditional(brk, GetBreakAt(brk));
	}

	/**
	 * Attempt to position a breakpoint at the given location. The API
	 * should try to abandon this breakpoint if a given breakpoint is
	 * already set at the target location.
	 *
	 * @param where The location to put the breakpoint
	 * @condition The expression to be evaluated at the breakpoint.
	 * @count The expression count to be satisfied before breakpoint activates.
	 * @return Status indicating success or failure.
	 */
	public int Break(DebugPosition where, String condition, int count) throws DebugError {

		synchronized (SynchObject()) {

			// Java breakpoints are forwarded only while stopped in Java. Otherwise nothing is
			// planted and 0 is returned.
			if (_commLayer.IsJavaProcId(where.GetProcId())) {
				if (InJava()) {
					where = _japi.FindClosestLine(GetProcName(where.GetProcId()), where.GetLine());
					if (where == null) return 0; // failure code
					_japi.Break(where, condition, count);
				}
				return 0; // INTERNAL
			}

			// Recompute the actual position of the intended breakpoint
			//
			where.SetLine(ActualLineAt(where));

			// If we could not map the line, then the breakpoint is bad.
			//
			if (where.GetLine() == 0) return ErrNoCode;

			// The line has already been mapped by ActualLineAt. With breakable lines {3, 7, 12},
			// line 0 becomes 3 and line 7 stays 7. Line 8 becomes 0 and was rejected with 5 above.
			// Results are 0 when set, 2 when the engine refuses, 5 when there is no such line.
			return breakSet(where, condition, count);
		}
	}

	/**
	 * Establish a new watchpoint for the indicated variable.
	 * @param set Indicate whether to set or clear the watchpoint.
	 * @param procName String indicating the procedure to watch
	 * @param varId Object containing the API-dependent variable
	 * identification
	 * @cond String indicating what to do if triggered.
	 * @count embedded conditional countdown.
	 */
	public void BreakWrite(boolean set, String procName,
	                       Object varId, String cond, int count) throws DebugError {
		if (InJava() && _japi != null)
			_japi.BreakWrite(set, procName, varId, cond, count);
		else {
			_debug.Error(Util.rs("ErrorCantBreakWriteProcVar"));
		}
	}

	/**
	 * Attempt to temporarily position a breakpoint at the given location. The API
	 * should try to abandon this breakpoint if a given breakpoint is
	 * already set at the target location.
	 * @return Status indicating success or failure.
	 */
	public int TempBreak(DebugPosition where) {
		synchronized (SynchObject()) {
			// Recompute the actual position of the intended breakpoint
			//
			where.SetLine(ActualLineAt(where));

			// If we could not map the line, then the breakpoint is bad.
			//
			if (where.GetLine() == 0) return ErrNoCode;

			// Java procedures give no line list, so the caller's line passes the check above
			// unchanged, and nothing is planted.
			if (_commLayer.IsJavaProcId(where.GetProcId()))
				return OK;

			Request(_reqTempBreak, (where).GetProcId(), where.GetLine());
			// A temporary break is not added to _breaks, so HaveBreakAt and BreakClearAll never
			// see it.
			if (ReceiveInt() == 0) return ErrBreakNotSet;

			return OK;
		}
	}

	// Is an interrupt to set breakpoints?
	//
	public boolean IsInterruptToPlantBreaks() {

		boolean rc = false;

		switch (_eventBeingProcessed) {

			// Notification that an interrupt was requested for breakpoint setting
			//
			case _reqEventBreak:

				// Each flag is read and then cleared, so a planting interrupt is reported once.
				// Break events report the Java flag; LostEvent reports the SQL flag.
				rc = _javaInterruptToPlantBreaks;
				_javaInterruptToPlantBreaks = false;
				break;

			// Interrupt for breakpoint setting in ASA SQL done
			//
			case _reqEventLostEvent:

				rc = _interruptToPlantBreaks;
				_interruptToPlantBreaks = false;
				break;
		}

		return rc;
	}

	// Interrupt for breakpoint setting, bother Java too if needed
	//
	public void InterruptToPlantBreaks() {

		synchronized (SynchObject()) {

			boolean isJava = InJava();

			// While stopped in SQL, an attached Java debugger is interrupted separately.
			if (!isJava && _japi != null) {
				_japi.Interrupt(true);
				_javaInterruptToPlantBreaks = true;
			}

			// The SQL engine is interrupted when stopped in Java, or when SQL is not at a
			// breakpoint.
			if (isJava || !AtBreakPoint()) {
				// Interrupt(true) clears _interruptToPlantBreaks. This flag must therefore be set
				// after the call, or it would be lost at once.
				Interrupt(true);
				_interruptToPlantBreaks = true;
			}
		}
	}

	// Start or stop a JavaAPI interrupt
	//
	public void JavaInterrupt(boolean onoff) {
		synchronized (SynchObject()) {

			if (onoff) _javaInterruptToPlantBreaks = false;

			// Without a Java debugger, the request is kept and later read and cleared by
			// IsJavaInterruptPending.
			if (_japi == null)
				_javaInterruptPending = onoff;
			else
				_japi.Interrupt(onoff);
		}
	}

	// Determine if the JavaAPI is interrupted
	//
	public boolean IsJavaInterruptPending() {

		// On a Java-only connection the Java debugger is asked directly; EventPending starts it on
		// the first poll.
		if (OnlyJava())

			return _japi.InterruptPending();

		else {
			boolean old = _javaInterruptPending;
			_javaInterruptPending = false;
			return old;
		}
	}

	// Start or stop an interrupt
	//
	public void Interrupt(boolean onoff) {
		if (OnlyJava())
			return;
		// Interrupts are skipped on Java-only connections and on connections that Debug does not
		// report as real.
		if (!_debug.IsRealConnection(this))
			return;

		synchronized (SynchObject()) {

			if (onoff) _interruptToPlantBreaks = false;
			// With id 0 nothing is sent, but turning the interrupt on still clears the planting
			// flag.
			if (_id != 0) {
				Request(_reqSetInterrupt, onoff ? 1 : 0);
				ReceiveVoid();
			}
		}
	}

	// Return the call stack frame indicated by the stack position.
	//
	private int currFrame() { return _frames.getInt(_stackPos); }

	// Change the current stack frame to reflect the addres of the
	// given position.
	//
	private boolean setFrame(int pos) throws DebugError {
		synchronized (SynchObject()) {
			// Valid positions are 0 to size - 1.
			if (pos >= _frames.size()) return false;
			if (pos < 0) return false;

			// Recompute a bunch of information to reflect the change.
			//
			_stackPos = pos;
			// _stackPos must be set first because currFrame reads it. The name and body are then
			// derived from the updated _where.
			int frame = currFrame();
			_where.SetPosition(FrameProc(frame), FrameLine(frame));
			_frameFlags = FrameFlags(frame);
			_procName = GetProcName(_where.GetProcId());
			_procBody = GetProcBody(_where.GetProcId());
			return true;
		}
	}

	// Return the position of the current active stack frame
	//
	public DebugPosition GetPosition() {
		synchronized (SynchObject()) {
			// This returns the live object. setFrame updates it in place, so anyone holding it
			// sees later moves.
			return _where;
		}
	}

	// Make a new stackframe the active one.
	//
	public void SetPosition(DebugPosition p) {
		synchronized (SynchObject()) {
			// This replaces the object, and later setFrame calls update p itself.
			_where = p;
		}
	}

	// Get the name of the current procedure.
	//
	public String GetCurrProcName() {
		synchronized (SynchObject()) {
			if (AtBreakPoint())
				return _procName;
			return "Not executing";
		}
	}

	// Shut down the Java debugger, if any.
	//
	public void Fini() {
		if (_japi != null)
			_japi.Fini();
	}
}
