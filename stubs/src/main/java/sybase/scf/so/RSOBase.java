// Stand-in for the console host's server-object implementation (RSO): keeps the object's
// reference, its loaded state and the life cycle (load, create, deploy, remove) around the
// plug-in's doLoad/doCreate/doDeploy/doRemove, and sends the object's events.
package sybase.scf.so;

public abstract class RSOBase
{
    private SORef _ref;
    private boolean _loaded = false;

    public RSOBase(SORef ref)
    {
        _ref = ref;
    }

    protected abstract VSOBase getNewVSO();

    public SORef getSORef()
    {
        return _ref;
    }

    public SORef getParentRef()
    {
        return _ref.getParentRef();
    }

    public String getName()
    {
        return _ref.getName();
    }

    protected String getDisplayName()
    {
        return getName();
    }

    public void setSOName(String name)
    {
        _ref.rename(name);
    }

    protected void setName(String name) throws Exception
    {
        if (!name.equals(getName()) && nameExists(name))
        {
            SOException e = new SOException("MSG_NAME_IN_USE");
            e.setArguments(getName(), name);
            throw e;
        }
        setSOName(name);
    }

    // Whether the parent container holds an object of this name: one its container finds and that
    // loads (a container may make an object for any name and leave the check to the load).
    protected boolean nameExists(String name)
    {
        SORef parent = getParentRef();
        if (parent == null || !(parent.getRSO() instanceof RSOBaseContainer))
            return false;
        try
        {
            ((RSOBaseContainer)parent.getRSO()).doGetItem(name).load(false);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public VSOBase getVSOforParent()
    {
        SORef parent = getParentRef();
        if (parent == null || parent.getRSO() == null)
            return null;
        return parent.getRSO().getNewVSO();
    }

    // The connection is held by an object up the tree; the default asks the parent.
    public Object getConnection()
    {
        SORef parent = getParentRef();
        if (parent == null || parent.getRSO() == null)
            return null;
        return parent.getRSO().getConnection();
    }

    public void load(boolean force) throws Exception
    {
        if (force || !_loaded)
        {
            doLoad();
            _loaded = true;
        }
    }

    public void load(Object values) throws Exception
    {
        doLoad(values);
        _loaded = true;
    }

    public boolean isLoaded()
    {
        return _loaded;
    }

    protected void doLoad() throws Exception
    {
    }

    protected void doLoad(Object values) throws Exception
    {
    }

    protected void doCreate() throws Exception
    {
    }

    protected void doDeploy() throws Exception
    {
    }

    protected void doRemove() throws Exception
    {
    }

    void create() throws Exception
    {
        doCreate();
        _loaded = true;
        SORef parent = getParentRef();
        if (parent != null && parent.getRSO() instanceof RSOBaseContainer)
            ((RSOBaseContainer)parent.getRSO()).addItem(getNewVSO());
    }

    void deploy() throws Exception
    {
        doDeploy();
        sendSOEvent(new SOEvent(getNewVSO(), 3));
    }

    void remove() throws Exception
    {
        doRemove();
        sendSOEvent(new SOEvent(getNewVSO(), 2));
        SORef.forget(_ref);
    }

    public void sendSOEvent(SOEvent event)
    {
        _ref.fire(event);
    }
}
