package sybase.vm.debugapi;

import sybase.asa.procdebug.DebugError;
import sybase.asa.procdebug.DebugExpression;
import sybase.asa.procdebug.DebugValue;

/**
 * Abstract encapsulation of code stops and variable accesses.
 *
 * When deriving from it has to implement an equality comparison based on a string key.
 */
public abstract class DebugConditional
{
	/**
	 * Constructor.
	 */
	public DebugConditional(Debugger debug)
	{
		_debugger = debug;
	}

	/**
	 * Sets a conditional expression.
	 * The stop is triggered only if the expression evaluates to true.
	 */
	public void SetCondition(String cond)
	{
		_condition = cond;
	}

	/**
	 * Establishes a specific number of passes over this point before
	 * a stop is triggered. For example, 'count = 3', breaks on the third pass.
	 * Zero or one means every pass.
	 */
	public void SetCount(int count)
	{
		_count = count;
	}

	/**
	 * Gets a conditional expression.
	 */
	public String GetCondition()
	{
		return _condition;
	}

	/**
	 * Gets the count for this breakpoint.
	 */
	public int GetCount()
	{
		return _count;
	}

	/**
	 * Each conditional point type should provide a string key for fast comparison.
	 */
	public abstract String GetKey();

	boolean CheckCondition()
		throws DebugError
	{
		// A missing or empty condition always passes. Otherwise the expression is built and
		// evaluated again on every check.
		if (_condition == null)
			return true;

		if (_condition.length() == 0)
			return true;

		DebugExpression x = new DebugExpression(_debugger, _condition);
		DebugValue v = x.Eval();
		return v.GetBoolean();
	}

	boolean CheckCount()
	{
		// Counts down one per pass. A count of 3 returns false, false, then true. After that the
		// count stays 0, so every later pass triggers. Zero and negative counts trigger at once.
		if (_count <= 1)
		{
			_count = 0;
			return true;
		}

		_count --;
		return false;
	}

	protected Debugger _debugger;
	private String _condition;
	private int _count;
}
