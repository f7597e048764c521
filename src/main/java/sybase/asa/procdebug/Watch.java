package sybase.asa.procdebug;

public class Watch implements IConditional {
    private boolean _enabled;
    private String  _condition;
    private int     _count;
    private IDebugBasicAPI _api;
    private String  _name;
    private Object  _addr;

    public boolean equals( Object other )
    {
	// Two watches are equal when their names match, whatever their address or API. other must be a
	// Watch.
	return _name.equals(((Watch) other)._name);
    }

    /**
     * A new watch starts enabled, with an empty condition and a count of zero.
     */
    public Watch( String name, Object addr, IDebugBasicAPI api )
    {
	_api = api;
	_enabled = true;
	_condition = "";
	_count = 0;
	_name = name;
	_addr = addr;
    }

    public Object GetAddress()
    {
	return _addr;
    }

    public IDebugBasicAPI GetAPI()
    {
	return _api;
    }

    /**
     * Set the enabled status of the watchpoint.
     * 
     * @param on true if watchpoint is enabled
     */
    public void SetEnabled( boolean on )
    {
	_enabled = on;
    }

    /**
     * Inform the caller if the item is enabled.
     * 
     * @return true if watchpoint is enabled
     **/
    public boolean GetEnabled()
    {
	return( _enabled );
    }

    public void SetCondition( String cond )
    {
	_condition = cond;
    }

    public String GetCondition()
    {
	return( _condition );
    }

    public void SetCount( int count )
    {
	_count = count;
    }

    public int GetCount()
    {
	return( _count );
    }

    public String GetName()
    {
	return( _name );
    }
}
