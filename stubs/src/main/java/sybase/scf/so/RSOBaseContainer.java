// Stand-in for the console host's implementation object of a container: the plug-in lists the
// children in open() and finds one in doGetItem(); addItem announces a new child to the
// container's listeners (event 1).
package sybase.scf.so;

import java.util.Enumeration;

public abstract class RSOBaseContainer extends RSOBase
{
    public RSOBaseContainer(SORef ref)
    {
        super(ref);
    }

    public abstract Enumeration open(int sortColumn) throws Exception;

    protected VSOBase doGetItem(String name) throws Exception
    {
        for (Enumeration e = open(0); e.hasMoreElements(); )
        {
            VSOBase vso = (VSOBase)e.nextElement();
            if (vso.getName().equals(name))
                return vso;
        }
        throw new NoSuchObjectException(name);
    }

    public VSOBase getItem(String name) throws Exception
    {
        return doGetItem(name);
    }

    protected void addItem(VSOBase child) throws Exception
    {
        sendSOEvent(new SOEvent(child, 1));
    }
}
