package sybase.vm.debugapi;

/**
 * Encapsulation of method information from the debugger's side.
 * One instance of DebugMethod represents a copy a method structure
 * fragment in the target system, and provides methods for querying
 * debug information about the method.
 */
public class DebugMethod extends DebugField
{
	/**
	 * Constructs a DebugMethod given a DebugAPI object and an id.
	 */
	public DebugMethod(DebugAPI debugger, int id)
	{
		super(debugger, id);
	}

	/**
	 * Clears a "code" breakpoint at a given program counter in the
	 * method's code.
	 */
	public void BreakClear(int pc)
	{
		_debugger.MethodBreakClear(_id, pc);
	}

	/**
	 * Sets a "code" breakpoint at a given program counter in the
	 * method's code.
	 */
	public void BreakSet(int pc)
	{
		_debugger.MethodBreakSet(_id, pc);
	}

	/**
	 * Returns the method's code.  The number of bytes copied
	 * into the buffer is returned.
	 */
	public int GetCode(int pc, byte[] buff, int len)
	{
		// At most len bytes starting at pc are copied into buff. The return value tells how many
		// were filled.
		return _debugger.MethodCode(_id, pc, buff, len);
	}

	/**
	 * Returns the method's line number.
	 */
	public int GetLineNumber()
	{
		// -1 means the line number has not been fetched yet.
		if (_line == -1)
			_line = _debugger.MethodLineNumber(_id);

		return _line;
	}

	/**
	 * Returns an array of the method's local variables.
	 */
	public DebugLocal[] GetLocals()
	{
		if (_locals == null)
			_locals = _debugger.MethodLocals(_id);

		return _locals;
	}

	/**
	 * Package access for DebugClass, which requests each method's line table by this id.
	 */
	int GetId()
	{
		return _id;
	}

	/**
	 * Returns the method's name.
	 */
	public String GetName()
	{
		// Overrides the field lookup with MethodName but caches into the same inherited _name.
		if (_name == null)
			_name = _debugger.MethodName(_id);

		return _name;
	}

	public String toString()
	{
		return GetName();
	}


	private DebugLocal _locals[];
	private int _line = -1;
}
