// Stand-in for the console host's root of the server-object tree; every instance stands for the
// same root, under which each provider's top object registers.
package sybase.scf.so;

import java.util.Enumeration;
import java.util.Vector;

public class RootVSO extends VSOBaseContainer
{
    public RootVSO()
    {
        super("");
    }

    public RSOBase createInstance(SORef ref)
    {
        return new RootRSO(ref);
    }

    static class RootRSO extends RSOBaseContainer
    {
        private Vector _children = new Vector();

        RootRSO(SORef ref)
        {
            super(ref);
        }

        protected VSOBase getNewVSO()
        {
            return new RootVSO();
        }

        public Enumeration open(int sortColumn)
        {
            return _children.elements();
        }

        protected void addItem(VSOBase child) throws Exception
        {
            _children.addElement(child);
            super.addItem(child);
        }
    }
}
