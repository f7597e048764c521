// Stand-in for the console host's server-object event: the view object it concerns and an id
// (1 created, 2 removed, 3 changed; higher ids are the plug-in's own).
package sybase.scf.so;

import sybase.scf.util.SCEventObject;

public class SOEvent extends SCEventObject
{
    private int _id;

    public SOEvent(Object source, int id)
    {
        super(source);
        _id = id;
    }

    public int getEventID()
    {
        return _id;
    }
}
