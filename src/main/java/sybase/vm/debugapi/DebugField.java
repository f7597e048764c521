package sybase.vm.debugapi;

/**
 * Encapsulation of field information from the debugger's side.
 * One instance of this type represents a copy of a field structure
 * fragment in the target system. It provides methods for querying
 * debug information about the field.
 */
public class DebugField implements IDebugConstants
{
	/**
	 * Constructs a DebugField given a DebugAPI object and an id.
	 */
	DebugField(DebugAPI debugger, int id)
	{
		_debugger = debugger;
		_id = id;
		// Attributes are fetched once here and kept, so the GetIs tests below never go back to the
		// debugger.
		_attributes = _debugger.FieldAttributes(_id);
	}

	/**
	 * Releases the debugger-side global for this id when the object is collected. DebugLocal and
	 * DebugMethod inherit this.
	 */
	protected void finalize()
	{
		_debugger.GlobalFree(_id);
	}

	/**
	 * Returns the class associated with the field at a given address.
	 */
	public DebugClass GetClass(DebugAddress addr)
	{
		return _debugger.FieldDynamicClass(addr.GetID(), _id);
	}

	/**
	 * Returns a boolean indicating whether the field is public.
	 */
	public boolean GetIsPublic()
	{
		// Attributes are a bit set of FT_ flags, each tested by masking. For example, 0x0019 is
		// public, static and final.
		return (_attributes & FT_PUBLIC) != 0;
	}

	/**
	 * Returns a boolean indicating whether the field is private.
	 */
	public boolean GetIsPrivate()
	{
		return (_attributes & FT_PRIVATE) != 0;
	}

	/**
	 * Returns a boolean indicating whether the field is protected.
	 */
	public boolean GetIsProtected()
	{
		return (_attributes & FT_PROTECTED) != 0;
	}

	/**
	 * Returns a boolean indicating whether the field is static.
	 */
	public boolean GetIsStatic()
	{
		return (_attributes & FT_STATIC) != 0;
	}

	/**
	 * Returns a boolean indicating whether the field is final.
	 */
	public boolean GetIsFinal()
	{
		return (_attributes & FT_FINAL) != 0;
	}

	/**
	 * Returns a boolean indicating whether the field is volatile.
	 */
	public boolean GetIsVolatile()
	{
		return (_attributes & FT_VOLATILE) != 0;
	}

	/**
	 * Returns a boolean indicating whether the field is transient.
	 */
	public boolean GetIsTransient()
	{
		return (_attributes & FT_TRANSIENT) != 0;
	}

	/**
	 * Returns the field's name.
	 */
	public String GetName()
	{
		// The name is cached. DebugMethod shares this field but fills it from MethodName.
		if (_name == null)
			_name = _debugger.FieldName(_id);

		return _name;
	}

	public String toString()
	{
		return GetName();
	}

	/**
	 * Returns the address of a field based on the address of the containing object.
	 */
	public DebugAddress GetAddress(DebugAddress instance)
	{
		return _debugger.FieldFieldAddress(_id, instance.GetID());
	}

	/**
	 * Returns the static address of a field.
	 * If the field is not static, returns a nil address.
	 */
	public DebugAddress GetStaticAddress()
	{
		// A non-static field has no address without an instance; see GetAddress.
		if (!GetIsStatic())
			return DebugAddress.Nil(_debugger);

		// A static field has no containing object, so 0 is passed as the instance.
		return _debugger.FieldFieldAddress(_id, 0L);
	}

	protected DebugAPI _debugger;
	protected int _id;
	private int _attributes;
	protected String _name;
}
