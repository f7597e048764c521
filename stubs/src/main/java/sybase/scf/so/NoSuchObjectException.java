// Stand-in for the console host's exception for a server object that is not there.
package sybase.scf.so;

public class NoSuchObjectException extends SOException
{
    public NoSuchObjectException(String name)
    {
        super("MSG_NO_SUCH_OBJECT");
        setArguments(name);
    }
}
