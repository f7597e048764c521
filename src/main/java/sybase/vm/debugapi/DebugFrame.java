package sybase.vm.debugapi;

/**
 * Encapsulation of a stack frame in the debugger's side.
 * There is one instance of DebugFrame for each stack frame.
 */
public class DebugFrame
{
	/**
	 * DebugFrame constructor.
	 */
	DebugFrame(DebugAPI debugger, int id)
	{
		_debugger = debugger;
		_id = id;
	}

	int getID() 
	{
		return _id;
	}
	
	/**
	 * Returns an array with the calling stack for the frame, one DebugFrame
	 * per nesting level.
	 */
	public DebugFrame[] GetCallStack()
	{
		DebugFrame stack [] = _debugger.FrameCallStack(_id);

		// Slot 0 is the innermost frame. Replacing it with this instance keeps the values already
		// cached here.
		stack[0] = this;

		return stack;
	}

	/**
	 * Returns the class of the method described in this frame.
	 */
	public DebugClass GetClass()
	{
		// The class and method are fetched on first use and then kept for the life of this frame.
		if (_cls == null)
			_cls = _debugger.FrameClass(_id);
		return _cls;
	}

	/**
	 * Returns the method index of the method described in this frame.
	 */
	public int GetMethodIndex()
	{
		// -1 marks a value not yet fetched, here and for pc and flags. A real -1 from the debugger
		// is therefore fetched again on every call.
		if (_mindex == -1)
			_mindex = _debugger.FrameMethodIndex(_id);
		return _mindex;
	}

	/**
	 * Returns the method described in this frame.
	 */
	public DebugMethod GetMethod()
	{
		if (_method == null)
			_method = _debugger.FrameMethod(_id);
		return _method;
	}

	/**
	 * Returns the program counter of the method described in this frame.
	 */
	public short GetPC()
	{
		if (_pc == -1)
			_pc = _debugger.FramePC(_id);
		return _pc;
	}

	/**
	 * Returns the flags of the method described in this frame.
	 */
	public int GetFlags()
	{
		if (_flags == -1) 
			_flags = _debugger.FrameFlags(_id);
		return _flags;
	}

	private DebugAPI _debugger;
	private int _id;
	private DebugClass _cls = null;
	private DebugMethod _method = null;
	private int _mindex = -1;
	private short _pc = -1;
	private int _flags = -1;
}
