// Stand-in for the console host's server-object exception: a host message key and its arguments.
package sybase.scf.so;

import sybase.scf.util.SCException;

public class SOException extends SCException
{
    public SOException()
    {
    }

    public SOException(String msgKey)
    {
        super(msgKey);
    }
}
