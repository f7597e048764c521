// Stand-in for the console host's context menu: a list of items, separators and sub-menus
// (a sub-menu carries a text).
package sybase.scf.bo;

import java.util.Vector;

public class sctBaseMenu extends sctBaseMenuItem
{
    private Vector _items = new Vector();

    public sctBaseMenu()
    {
        super(0, "", "");
    }

    public sctBaseMenu(int id)
    {
        super(id, "", "");
    }

    public sctBaseMenu(String text)
    {
        super(0, "", text);
    }

    public void addMenuItem(sctBaseMenuItem item)
    {
        _items.addElement(item);
    }

    public Vector getMenuItems()
    {
        return _items;
    }

    public sctBaseMenuItem getMenuItemByCommandId(int id)
    {
        for (int i = 0; i < _items.size(); i++)
        {
            sctBaseMenuItem item = (sctBaseMenuItem)_items.elementAt(i);
            if (item instanceof sctBaseMenu)
            {
                sctBaseMenuItem found = ((sctBaseMenu)item).getMenuItemByCommandId(id);
                if (found != null)
                    return found;
            }
            else if (!(item instanceof sctBaseMenuSeparator) && item.getCommandId() == id)
                return item;
        }
        return null;
    }
}
