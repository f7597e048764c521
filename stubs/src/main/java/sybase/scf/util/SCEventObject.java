// Stand-in for the console host's event base class.
package sybase.scf.util;

public class SCEventObject extends java.util.EventObject
{
    public SCEventObject(Object source)
    {
        super(source);
    }
}
