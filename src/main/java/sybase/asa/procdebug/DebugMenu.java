package sybase.asa.procdebug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The menu bar of the main Debug window, built from the resource bundle: MenuBar lists the menu
 * keys, each menu key lists its item keys ("-" is a separator), and every key has a Label and a
 * Mnemonic. Choosing an item hands its key to Debug.MenuCommand.
 */
class DebugMenu extends JMenuBar
{
	private Debug _debug;
	private Hashtable _items = new Hashtable(); // item key -> JMenuItem

	DebugMenu(Debug debug, String[] checkItems)
	{
		_debug = debug;

		String[] menus = Util.Tokenize(Util.rs("MenuBar"));

		for (int i = 0; i < menus.length; i++) {
			if (menus[i].equals("-"))
				continue;
			JMenu menu = new JMenu(Util.rs(menus[i] + "Label"));
			setMnemonic(menu, menus[i]);
			String list = Util.rs(menus[i]);
			String[] items = Util.Tokenize(list == null ? "" : list);

			for (int j = 0; j < items.length; j++) {
				if (items[j].equals("-")) {
					menu.addSeparator();
					continue;
				}
				JMenuItem item;
				if (isIn(items[j], checkItems))
					item = new JCheckBoxMenuItem(Util.rs(items[j] + "Label"));
				else
					item = new JMenuItem(Util.rs(items[j] + "Label"));
				setMnemonic(item, items[j]);
				item.setActionCommand(items[j]);
				item.addActionListener(new ActionListener() {
					public final void actionPerformed(ActionEvent e) {
						_debug.MenuCommand(e.getActionCommand());
					}
				});
				_items.put(items[j], item);
				menu.add(item);
			}
			add(menu);
		}
	}

	private static boolean isIn(String key, String[] keys)
	{
		for (int i = 0; i < keys.length; i++)
			if (keys[i].equals(key))
				return true;
		return false;
	}

	private static void setMnemonic(JMenuItem item, String key)
	{
		String m = Util.rs(key + "Mnemonic");

		if (m != null && m.trim().length() > 0)
			item.setMnemonic(Character.toUpperCase(m.trim().charAt(0)));
	}

	JMenuItem GetItem(String key)
	{
		return (JMenuItem) _items.get(key);
	}

	boolean IsChecked(String key)
	{
		JMenuItem item = GetItem(key);

		return item != null && item.isSelected();
	}

	void SetChecked(String key, boolean value)
	{
		JMenuItem item = GetItem(key);

		if (item != null)
			item.setSelected(value);
	}
}
