// Stand-in for the console host's "internal error" exception, optionally naming the object that
// met it.
package sybase.scf.util;

public class SCInternalException extends SCRuntimeException
{
    public SCInternalException()
    {
        super("Internal error");
    }

    public SCInternalException(Object where)
    {
        super("Internal error in " + where);
    }
}
