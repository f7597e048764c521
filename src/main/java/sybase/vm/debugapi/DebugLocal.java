package sybase.vm.debugapi;

/**
 * Encapsulation of local information from the debugger's side.
 * One instance of this type represents a copy of a field
 * fragment in the target system. It provides methods for querying
 * debug information about the field.
 */
public class DebugLocal extends DebugField
{
	/**
	 * DebugLocal constructor.
	 */
	DebugLocal(DebugAPI debugger, int id)
	{
		super(debugger, id);
	}

	/**
	 * Returns the scope for the local variable - the range of program
	 * counters in which the variable can manifest itself.
	 */
	public DebugLocalScope GetScope()
	{
		return _debugger.FieldScope(_id);
	}

	/**
	 * Returns the class of the local variable associated with the given stack frame.
	 */
	public DebugClass GetClass(DebugFrame frame)
	{
		// A local has no fixed address. It is first resolved in the given frame, and then its
		// dynamic class is read at that address.
		return this.GetClass(_debugger.FieldLocalAddress(_id, frame));
	}

	/**
	 * Returns the address of the local variable associated with the given stack frame.
	 */
	public DebugAddress GetAddress(DebugFrame frame)
	{
		// The same local yields a different address in each frame that runs the method.
		return _debugger.FieldLocalAddress(_id, frame);
	}
}
