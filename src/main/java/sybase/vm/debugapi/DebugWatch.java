package sybase.vm.debugapi;

import sybase.asa.procdebug.DebugError;
import sybase.asa.procdebug.Util;

/**
 * This class represents a watch point.
 * A watch point is a stop at a write to a watched address.
 */
public class DebugWatch extends DebugConditional
{
	/**
	 * Constructor.
	 */
	public DebugWatch(Debugger debug, DebugAddress addr, DebugClass cls, String name)
		throws DebugError
	{
		super(debug);
		_addr = addr;
		// The address must be made global before it is kept. If that fails, no watch object is
		// created.
		if (!_addr.MakeGlobal())
			throw new DebugError(Util.rs("ErrorCantBreakOnWrite"));

		_name = name;
		_class = cls;
		// The extent passed to BreakWrite is the size of the watched data's class.
		_size = cls.GetSize();
	}

	/**
	 * Sets a watch point.
	 */
	public void Set()
	{
		_addr.BreakWrite(_size);
	}

	/**
	 * Clears the watch point.
	 */
	public void Clear()
	{
		_addr.BreakClear();
	}

	/**
	 * Returns the address set for the watch point.
	 */
	public DebugAddress GetAddress()
	{
		return _addr;
	}

	/**
	 * Returns the type of the watched data.
	 */
	public DebugClass GetClass()
	{
		return _class;
	}

	public String GetKey()
	{
		// The name is the key, so two watches with the same name count as equal.
		return _name;
	}

	public String toString()
	{
		return GetKey();
	}

	public String GetValue()
	{
		return _value;
	}

	/**
	 * Stores a display value for the watched variable.
	 */
	public void SetValue(String value)
	{
		// Display only; Set and Clear do not use it.
		_value = value;
	}

	private DebugAddress _addr;
	private int _size;
	private DebugClass _class;
	private String _name;
	private String _value;
}
