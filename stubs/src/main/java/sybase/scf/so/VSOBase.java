// Stand-in for the console host's view object (VSO): the handle the plug-in's browser objects hold.
// Each call is passed to the object's implementation (RSO), which thisRSO() finds through the
// instance manager by parent, type (the class name) and name, or makes with createInstance.
package sybase.scf.so;

public abstract class VSOBase
{
    private String _name;
    private SORef _parentRef;
    private VSOBase _parentVSO;
    private SORef _ref;

    public VSOBase(String name)
    {
        _name = name;
    }

    public VSOBase(String name, SORef parentRef)
    {
        _name = name;
        _parentRef = parentRef;
    }

    public VSOBase(String name, VSOBase parent)
    {
        _name = name;
        _parentVSO = parent;
        _parentRef = parent == null ? null : parent.getSORef();
    }

    public abstract RSOBase createInstance(SORef ref);

    protected synchronized RSOBase thisRSO()
    {
        if (_ref == null || _ref.getRSO() == null)
        {
            SORef ref = SORef.find(_parentRef, getType(), _name);
            if (ref == null || ref.getRSO() == null)
            {
                ref = SORef.make(_parentRef, getType(), _name);
                ref.setRSO(createInstance(ref));
            }
            _ref = ref;
        }
        return _ref.getRSO();
    }

    public SORef getSORef()
    {
        thisRSO();
        return _ref;
    }

    public String getType()
    {
        return getClass().getName();
    }

    public String getName()
    {
        return _ref != null ? _ref.getName() : _name;
    }

    public void setName(String name) throws Exception
    {
        thisRSO().setName(name);
        _name = getName();
    }

    // The names from the root down to this object, joined by "/".
    public String getLongName()
    {
        StringBuffer b = new StringBuffer(getName());
        for (SORef r = getSORef().getParentRef(); r != null; r = r.getParentRef())
            b.insert(0, r.getName() + "/");
        return b.toString();
    }

    public String getDisplayName()
    {
        return thisRSO().getDisplayName();
    }

    public VSOBase getVSOforParent()
    {
        if (_parentVSO != null)
            return _parentVSO;
        return thisRSO().getVSOforParent();
    }

    public VSOBase getNewVSOforParent()
    {
        return thisRSO().getVSOforParent();
    }

    public Object getConnection()
    {
        return thisRSO().getConnection();
    }

    public void load(boolean force) throws Exception
    {
        thisRSO().load(force);
    }

    public void load(Object values) throws Exception
    {
        thisRSO().load(values);
    }

    public boolean isLoaded()
    {
        return thisRSO().isLoaded();
    }

    public void create() throws Exception
    {
        thisRSO().create();
    }

    public void deploy() throws Exception
    {
        thisRSO().deploy();
    }

    public void remove() throws Exception
    {
        thisRSO().remove();
    }

    public void removeFromInstanceMgr()
    {
        if (_ref != null)
            SORef.forget(_ref);
    }

    public void addSOEventListener(SOEventListener l)
    {
        getSORef().addListener(l);
    }

    public void removeSOEventListener(SOEventListener l)
    {
        getSORef().removeListener(l);
    }

    public String toString()
    {
        return getName();
    }
}
