package sybase.vm.debugapi;

/**
 * The range of program counters in which a local variable is live: it starts at _start and runs
 * for _length, as in a class file's local variable table.
 */
public class DebugLocalScope
{
	DebugLocalScope(short start, short length)
	{
		_start = start;
		_length = length;
	}

	public boolean Contains(short pc)
	{
		return pc >= _start && pc < _start + _length;
	}

	private short _start;
	private short _length;
}
