// Stand-in for the console host's server-object reference: names one server object (its parent's
// reference, its type and its name) and holds the implementation object (RSO) made for it, with the
// listeners that hear its events. References are kept by the instance manager, so every view object
// (VSO) made for the same object shares one implementation object.
package sybase.scf.so;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SORef
{
    private static Hashtable _instances = new Hashtable();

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

    static synchronized SORef find(SORef parent, String type, String name)
    {
        return (SORef)_instances.get(key(parent, type, name));
    }

    static synchronized SORef make(SORef parent, String type, String name)
    {
        SORef ref = new SORef(parent, type, name);
        _instances.put(key(parent, type, name), ref);
        return ref;
    }

    static synchronized void forget(SORef ref)
    {
        Object key = key(ref._parent, ref._type, ref._name);
        if (_instances.get(key) == ref)
            _instances.remove(key);
    }

    private static String key(SORef parent, String type, String name)
    {
        return System.identityHashCode(parent) + "/" + type + "/" + name;
    }

    synchronized void rename(String name)
    {
        synchronized (SORef.class)
        {
            forget(this);
            _name = name;
            _instances.put(key(_parent, _type, _name), this);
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
