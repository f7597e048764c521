/*
 * Holds one procedure parameter as passed to the constructor (name, type code, mode, domain, width
 * and scale), together with the connection whose domain datatypes render the domain for display.
 */
package sybase.scp.sa.so;

//------------------------------------------------------------------------
// Class ProcedureParameter 
//------------------------------------------------------------------------
public class ProcedureParameter 
{
    /**
     * Parameter modes: default, IN, OUT and INOUT, numbered 0 to 3.
     */
    public static final int PROC_DEF_MODE    = 0;
    public static final int PROC_IN_MODE     = 1;
    public static final int PROC_OUT_MODE    = 2;
    public static final int PROC_INOUT_MODE  = 3;

    public static final int PROC_VAR_PARAM  = 0;
    public static final int PROC_RESULT_PARAM  = 0;
    public static final int PROC_SQLSTATE_PARAM  = 0;
    public static final int PROC_SQLCODE_PARAM  = 0;
    public static final int PROC_RETURN_PARAM  = 0;

    private String _name = new String("");
    private int    _type;
    private int    _mode;
    private String _domain = new String("");
    private long   _width;
    private long   _scale;
    private ASConnection _conn;


    public ProcedureParameter(ASConnection conn, String name, int type, int mode, String domain, long width, long scale)
    {
        _name = name;
        _type = type;
        _mode = mode;
        _domain = domain;
        _width = width;
        _scale = scale;
        _conn = conn;
    }

    public String getParameterName()
    {
        return _name;
    }

    public int getParameterType()
    {
        return _type;
    }

    public int getParameterMode()
    {
        return _mode;
    }

    public String getDomainString()
    {
        // Computed on every call from the connection's domain datatypes, using the stored domain,
        // width and scale; a null _conn makes this throw NullPointerException.
        return _conn.getDomainDatatypes().getDisplayName(_domain, _width, _scale);
    }
    
    public String getDefaultValue()
    {
        // Always returns the two-character SQL literal '' whatever the parameter.
        return new String("''");
    }

}
