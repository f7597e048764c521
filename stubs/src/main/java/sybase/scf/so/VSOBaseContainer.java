// Stand-in for the console host's view object of a container: lists and finds its children
// through its implementation object.
package sybase.scf.so;

import java.util.Enumeration;

public abstract class VSOBaseContainer extends VSOBase
{
    public VSOBaseContainer(String name)
    {
        super(name);
    }

    public VSOBaseContainer(String name, SORef parentRef)
    {
        super(name, parentRef);
    }

    public VSOBaseContainer(String name, VSOBase parent)
    {
        super(name, parent);
    }

    public Enumeration open(int sortColumn) throws Exception
    {
        return ((RSOBaseContainer)thisRSO()).open(sortColumn);
    }

    public VSOBase getItem(String name) throws Exception
    {
        return ((RSOBaseContainer)thisRSO()).getItem(name);
    }

    public void addItem(VSOBase child) throws Exception
    {
        ((RSOBaseContainer)thisRSO()).addItem(child);
    }
}
