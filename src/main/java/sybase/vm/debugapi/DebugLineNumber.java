package sybase.vm.debugapi;

/**
 * One entry of a class's line table: the pc where a source line starts, the line, and the index
 * of the method (in the class's method array) that holds the pc.
 */
public class DebugLineNumber
{
	DebugLineNumber(short pc, short line, int methodIndex)
	{
		_pc = pc;
		_line = line;
		_methodIndex = methodIndex;
	}

	public int GetLine()
	{
		return _line;
	}

	public int GetPC()
	{
		return _pc;
	}

	public int GetMethodIndex()
	{
		return _methodIndex;
	}

	private short _pc;
	private short _line;
	private int _methodIndex;
}
