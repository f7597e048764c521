package sybase.vm.debugapi;

/**
 * Encapsulation of a thread's information from the debugger's side.
 * There is one instance of DebugThread for each thread.
 */
public class DebugThread
{
	/**
	 * DebugThread constructor.
	 */
	DebugThread(DebugAPI debugger, int id)
	{
		_debugger = debugger;
		_id = id;
	}

	/**
	 * Releases the debugger-side global for this thread's id when the object is collected.
	 */
	protected void finalize()
	{
		_debugger.GlobalFree(_id);
	}

	/**
	 * Returns the id for the thread.
	 */
	public int GetId()
	{
		return _id;
	}

	/**
	 * Returns the stack frame of function that the thread is currently executing.
	 */
	public DebugFrame GetFrame()
	{
		// Nothing in this class is cached. Every call asks the debugger, so results reflect the
		// thread's state at the time of the call.
		return _debugger.ThreadFrame(_id);
	}

	/**
	 * Returns the name of the thread.
	 */
	public String GetName()
	{
		return _debugger.ThreadName(_id);
	}

	/**
	 * Resumes a thread that is in the suspended state.
	 */
	public void Resume()
	{
		_debugger.ThreadResume(_id);
	}

	/**
	 * Makes the thread the current thread.
	 */
	public void SetAsCurrent()
	{
		_debugger.ThreadSet(_id);
	}

	/**
	 * Stops a thread.
	 */
	public void Stop()
	{
		_debugger.ThreadStop(_id);
	}

	/**
	 * Suspends a thread.
	 */
	public void Suspend()
	{
		_debugger.ThreadSuspend(_id);
	}

	/**
	 * Returns a boolean value which indicates whether it is suspended.
	 */
	public boolean GetIsSuspended()
	{
		return _debugger.ThreadSuspended(_id);
	}

	/**
	 * Changes the source and trace mode for the thread. The first argument
	 * enables or disables source trace mode.
	 * The second determines the trace type and may be TT_INTO, TT_OVER,
	 * or TT_RETURN.
	 */
	public void SetTraceMode(boolean source, byte traceType)
	{
		// traceType is one of the TT_ values, 0 to 2, which fit in a byte.
		_debugger.ThreadTrace(_id, source, traceType);
	}

	private DebugAPI _debugger;
	private int _id;
}
