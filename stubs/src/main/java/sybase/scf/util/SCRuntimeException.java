// Stand-in for the console host's unchecked exception, with a chained cause.
package sybase.scf.util;

public class SCRuntimeException extends RuntimeException
{
    private Throwable _chained;

    public SCRuntimeException()
    {
    }

    public SCRuntimeException(String text)
    {
        super(text);
    }

    public void chainException(Throwable t)
    {
        _chained = t;
    }

    public Throwable getChainedException()
    {
        return _chained;
    }
}
