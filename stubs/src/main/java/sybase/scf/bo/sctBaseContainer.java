// Stand-in for the console host's container browser object: an item that holds items, with the
// heading columns of its details list. The plug-in fills it in Open and empties it in Close.
package sybase.scf.bo;

import java.util.Vector;

import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;

public class sctBaseContainer extends sctBaseItem
{
    private Vector _items = new Vector();
    protected Vector _dbxHeadingInfoList = new Vector();
    private boolean _opened = false;
    private BOXContainerRegister _containerRegister;

    public sctBaseContainer()
    {
    }

    public sctBaseContainer(sctBaseProvider provider, sctBaseContainer parent, VSOBase vso)
    {
        super(provider, parent, vso);
    }

    public void InitializeHeadingInfo()
    {
    }

    public void addHeading(sctBaseDbxHeading heading)
    {
        _dbxHeadingInfoList.addElement(heading);
    }

    public Vector getHeadings()
    {
        return _dbxHeadingInfoList;
    }

    public void setContainerExtRegister(BOXContainerRegister register)
    {
        _containerRegister = register;
    }

    public void Open(int flags)
    {
    }

    // The items dropped here, and those of the folders among them, no longer hear their view objects' events.
    public void Close()
    {
        for (int i = 0; i < _items.size(); i++)
        {
            if (_items.elementAt(i) instanceof sctBaseContainer)
                ((sctBaseContainer)_items.elementAt(i)).Close();
            if (_items.elementAt(i) instanceof SOEventListener)
                ((sctBaseItem)_items.elementAt(i)).getVSO().removeSOEventListener((SOEventListener)_items.elementAt(i));
        }
        _items.removeAllElements();
        _opened = false;
    }

    public synchronized void AddItem(sctBaseItem item)
    {
        _items.addElement(item);
    }

    public synchronized int getNumItems()
    {
        return _items.size();
    }

    public synchronized sctBaseItem GetItem(int index)
    {
        return (sctBaseItem)_items.elementAt(index);
    }

    public synchronized void GetItem(int index, sctBaseItem[] item, int[] position)
    {
        item[0] = (sctBaseItem)_items.elementAt(index);
        position[0] = index;
    }

    public boolean isOpened()
    {
        return _opened;
    }

    public void setOpened(boolean opened)
    {
        _opened = opened;
    }

    // Panels of the details view; null means the viewer's item list alone.
    public Vector getDetailsPanelsVector()
    {
        return null;
    }
}
