// Stand-in for the console host's server-object reference: names one server object (its parent's
// reference, its type and its name) and holds the implementation object (RSO) made for it, with the
// listeners that hear its events. References are kept by the instance manager, so every view object
// (VSO) made for the same object shares one implementation object.
package sybase.scf.so;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Vector;

public class SORef
{
    // Instance manager: for each parent reference (null for the roots), its children by type and name.
    private static IdentityHashMap _instances = new IdentityHashMap();

    private SORef _parent;
    private String _type;
    private String _name;
    private RSOBase _rso;
    private Vector _listeners = new Vector();

    SORef(SORef parent, String type, String name)
    {
        _parent = parent;
        _type = type;
        _name = name;
    }

    private static Hashtable children(SORef parent)
    {
        Hashtable t = (Hashtable)_instances.get(parent);
        if (t == null)
        {
            t = new Hashtable();
            _instances.put(parent, t);
        }
        return t;
    }

    static synchronized SORef find(SORef parent, String type, String name)
    {
        return (SORef)children(parent).get(type + "/" + name);
    }

    static synchronized SORef make(SORef parent, String type, String name)
    {
        SORef ref = new SORef(parent, type, name);
        children(parent).put(type + "/" + name, ref);
        return ref;
    }

    static synchronized void forget(SORef ref)
    {
        Hashtable t = children(ref._parent);
        String key = ref._type + "/" + ref._name;
        if (t.get(key) == ref)
            t.remove(key);
    }

    void rename(String name)
    {
        synchronized (SORef.class)
        {
            forget(this);
            _name = name;
            children(_parent).put(_type + "/" + _name, this);
        }
    }

    public SORef getParentRef()
    {
        return _parent;
    }

    public String getName()
    {
        return _name;
    }

    public String getType()
    {
        return _type;
    }

    public RSOBase getRSO()
    {
        return _rso;
    }

    void setRSO(RSOBase rso)
    {
        _rso = rso;
    }

    void addListener(SOEventListener l)
    {
        if (!_listeners.contains(l))
            _listeners.addElement(l);
    }

    void removeListener(SOEventListener l)
    {
        _listeners.removeElement(l);
    }

    void fire(SOEvent event)
    {
        Vector copy = (Vector)_listeners.clone();
        for (Enumeration e = copy.elements(); e.hasMoreElements(); )
            ((SOEventListener)e.nextElement()).onNotifySOEvent(event);
    }
}
