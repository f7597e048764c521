// Stand-in for the console host's viewer window, which loads a provider plug-in and shows its
// objects. Started as  ScjViewer <provider class name>  it creates the provider and calls
// Initialize, addExtensionRegisters and Startup; the provider's top-level containers make the tree
// on the left, the selected container's items (with its heading columns) the list on the right.
// Each item's context menu sends the chosen command through OnCommand; a double-click opens a
// container or calls OpenItem; File offers Connect, saved connection profiles and Disconnect.
package sybase.scf.jviewer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseConnProfile;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.bo.sctIDBXViewerSupport;
import sybase.scf.util.LogFile;

public class ScjViewer extends JFrame implements sctIDBXViewerSupport
{
    // Attribute bit of GetAttributes: the container holds containers (it can be expanded).
    static final int ATTR_HAS_CONTAINERS = 2;

    private sctBaseProvider _provider;
    private Hashtable _images = new Hashtable();
    private Vector _connections = new Vector();
    private sctBaseContainer _clipboardItems = new sctBaseContainer();

    private DefaultMutableTreeNode _root = new DefaultMutableTreeNode("");
    private DefaultTreeModel _treeModel = new DefaultTreeModel(_root);
    private JTree _tree = new JTree(_treeModel);
    private IdentityHashMap _nodes = new IdentityHashMap();
    private ItemTableModel _tableModel = new ItemTableModel();
    private JTable _table = new JTable(_tableModel);
    private JScrollPane _listPane = new JScrollPane(_table);
    private JSplitPane _split;
    private JLabel _status = new JLabel(" ");
    private sctBaseContainer _shown;
    private Vector _shownPanels;

    public ScjViewer()
    {
        super("Console");
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);
        _tree.setCellRenderer(new ItemTreeRenderer());
        _tree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
        _tree.addTreeWillExpandListener(new TreeWillExpandListener()
        {
            public void treeWillExpand(TreeExpansionEvent e)
            {
                loadNode((DefaultMutableTreeNode)e.getPath().getLastPathComponent());
            }

            public void treeWillCollapse(TreeExpansionEvent e)
            {
            }
        });
        _tree.addTreeSelectionListener(e -> {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)_tree.getLastSelectedPathComponent();
            if (node != null && node.getUserObject() instanceof sctBaseContainer)
                showContainer((sctBaseContainer)node.getUserObject());
        });
        _tree.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                treePopup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                treePopup(e);
            }
        });

        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _table.setShowGrid(false);
        _table.setDefaultRenderer(Object.class, new ItemCellRenderer());
        _table.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                tablePopup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                tablePopup(e);
            }

            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
                {
                    int row = _table.rowAtPoint(e.getPoint());
                    if (row >= 0)
                        openItem(_tableModel.getItem(row));
                }
            }
        });

        _split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), _listPane);
        _split.setDividerLocation(260);
        getContentPane().add(_split, BorderLayout.CENTER);
        getContentPane().add(_status, BorderLayout.SOUTH);
        setJMenuBar(makeMenuBar());
        setSize(900, 600);
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                exit();
            }
        });
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length != 1)
        {
            System.err.println("usage: ScjViewer <provider class>");
            System.exit(2);
        }
        SwingUtilities.invokeAndWait(() -> {
            ScjViewer viewer = new ScjViewer();
            viewer.setVisible(true);
            try
            {
                viewer.loadProvider(args[0]);
            }
            catch (Exception e)
            {
                LogFile.println("Cannot load provider " + args[0] + ": " + e, 2);
                MessageBox.showError(viewer, "Cannot load provider " + args[0] + ": " + e);
                System.exit(1);
            }
        });
    }

    // Creates the provider and starts it: Initialize, addExtensionRegisters, Startup.
    public sctBaseProvider loadProvider(String className) throws Exception
    {
        _provider = (sctBaseProvider)Class.forName(className).getDeclaredConstructor().newInstance();
        setTitle(_provider.getDisplayName());
        _provider.Initialize(this);
        _provider.addExtensionRegisters();
        _provider.Startup();
        for (int i = 0; i < _root.getChildCount(); i++)
            _tree.expandPath(new TreePath(((DefaultMutableTreeNode)_root.getChildAt(i)).getPath()));
        if (_root.getChildCount() > 0)
            _tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode)_root.getChildAt(0)).getPath()));
        return _provider;
    }

    public sctBaseProvider getProvider()
    {
        return _provider;
    }

    public JTree getTree()
    {
        return _tree;
    }

    public JTable getItemTable()
    {
        return _table;
    }

    // ---- menu bar --------------------------------------------------------------------------

    private JMenuBar makeMenuBar()
    {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        file.setMnemonic('F');
        JMenuItem connect = new JMenuItem("Connect...");
        connect.addActionListener(e -> connect());
        file.add(connect);
        JMenuItem profiles = new JMenuItem("Connection Profiles...");
        profiles.addActionListener(e -> connectionProfiles());
        file.add(profiles);
        JMenuItem disconnect = new JMenuItem("Disconnect...");
        disconnect.addActionListener(e -> disconnect());
        file.add(disconnect);
        file.addSeparator();
        JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(e -> exit());
        file.add(exit);
        bar.add(file);
        return bar;
    }

    public void connect()
    {
        if (_provider != null)
            _provider.Connect(new String[] {_provider.getName()}, null);
    }

    public void disconnect()
    {
        if (_provider != null)
            _provider.Disconnect(null, 1);
    }

    private void exit()
    {
        if (_provider != null)
        {
            _provider.Disconnect(null, 0);
            _provider.Shutdown();
            _provider.Exit();
        }
        dispose();
        System.exit(0);
    }

    // Saved connection profiles (files under ~/.scj/profiles): connect with one, add one, edit one.
    private void connectionProfiles()
    {
        if (_provider == null)
            return;
        if (!_provider.supportsConnProfiles())
        {
            MessageBox.showInfo(this, _provider.getDisplayName() + " does not keep connection profiles.");
            return;
        }
        Vector names = new Vector();
        File[] files = new File(sctBaseConnProfile.getHome(), "profiles").listFiles();
        if (files != null)
        {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++)
                if (files[i].getName().endsWith(".properties"))
                    names.addElement(files[i].getName().substring(0, files[i].getName().length() - 11));
        }
        String[] actions = {"Connect", "New...", "Edit", "Delete", "Close"};
        javax.swing.JList list = new javax.swing.JList(names);
        list.setVisibleRowCount(8);
        JScrollPane sp = new JScrollPane(list);
        sp.setPreferredSize(new Dimension(300, 160));
        int choice = JOptionPane.showOptionDialog(this, sp, "Connection Profiles", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.PLAIN_MESSAGE, null, actions, actions[0]);
        String selected = (String)list.getSelectedValue();
        if (choice == 1)
        {
            String name = JOptionPane.showInputDialog(this, "Profile name:");
            if (name != null && name.trim().length() > 0)
            {
                sctBaseConnProfile p = new sctBaseConnProfile("profiles", name.trim());
                if (!_provider.EditConnection(p))
                    p.delete();
            }
        }
        else if (selected != null && choice == 0)
            _provider.RestoreConnection(new sctBaseConnProfile("profiles", selected));
        else if (selected != null && choice == 2)
            _provider.EditConnection(new sctBaseConnProfile("profiles", selected));
        else if (selected != null && choice == 3)
            new sctBaseConnProfile("profiles", selected).delete();
    }

    // ---- the viewer support the provider uses --------------------------------------------

    public ViewerContext getViewerContext()
    {
        return () -> ScjViewer.this;
    }

    public Clipboard getClipboard()
    {
        return () -> _clipboardItems;
    }

    // Names are resource paths relative to the provider's class.
    public void registerImages(String providerName, String[] imageNames)
    {
        Class near = _provider != null ? _provider.getClass() : ScjViewer.class;
        for (int i = 0; i < imageNames.length; i++)
        {
            URL url = near.getResource(imageNames[i]);
            if (url == null)
            {
                LogFile.println("Image not found: " + imageNames[i], 2);
                continue;
            }
            _images.put(providerName + "/" + imageNames[i], new ImageIcon(url).getImage());
        }
    }

    public Image getRegisteredImage(String providerName, String imageName)
    {
        return imageName == null ? null : (Image)_images.get(providerName + "/" + imageName);
    }

    public boolean registerTopLevelContainer(sctBaseContainer container)
    {
        container.getProvider().getTopLevelContainerList().addElement(container);
        _treeModel.insertNodeInto(makeNode(container), _root, _root.getChildCount());
        return true;
    }

    public void registerConnection(sctBaseConnProfile profile, String connectionName)
    {
        _connections.addElement(connectionName);
        _status.setText("Connected: " + connectionName);
    }

    // The item list is the viewer's one details panel.
    public Vector getDetailsPanelsVector(int[] panelIds)
    {
        Vector v = new Vector();
        v.addElement(_listPane);
        return v;
    }

    // 0: the container lists its items afresh; 1: an item was added to it, so it does too; 2: the
    // item is gone, so the container it sits in does; 6: the container's node is rebuilt and expanded.
    public void itemNotify(sctBaseItem target, int code, sctBaseItem item)
    {
        sctBaseContainer container = target instanceof sctBaseContainer && code != 2 ? (sctBaseContainer)target : target.getParentContainer();
        if (container == null)
            return;
        switch (code)
        {
        case 0:
        case 1:
        case 2:
            container.Close();
            container.Open(0);
            rebuildNode(container);
            break;
        case 6:
            rebuildNode(container);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(container);
            if (node != null)
                _tree.expandPath(new TreePath(node.getPath()));
            break;
        default:
            rebuildNode(container);
            break;
        }
    }

    // ---- tree ----------------------------------------------------------------------------

    private DefaultMutableTreeNode makeNode(sctBaseContainer container)
    {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(container, true);
        _nodes.put(container, node);
        int[] attr = new int[1];
        container.GetAttributes(attr);
        if ((attr[0] & ATTR_HAS_CONTAINERS) != 0)
            node.add(new DefaultMutableTreeNode("", false));
        return node;
    }

    private boolean isLoaded(DefaultMutableTreeNode node)
    {
        return !(node.getChildCount() == 1 && !((DefaultMutableTreeNode)node.getChildAt(0)).getAllowsChildren());
    }

    private void loadNode(DefaultMutableTreeNode node)
    {
        if (!(node.getUserObject() instanceof sctBaseContainer) || isLoaded(node) && node.getChildCount() > 0)
            return;
        sctBaseContainer container = (sctBaseContainer)node.getUserObject();
        container.Open(0);
        fillNode(node, container);
    }

    private void fillNode(DefaultMutableTreeNode node, sctBaseContainer container)
    {
        while (node.getChildCount() > 0)
        {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(0);
            for (Enumeration e = child.depthFirstEnumeration(); e.hasMoreElements();)
                _nodes.remove(((DefaultMutableTreeNode)e.nextElement()).getUserObject());
            _treeModel.removeNodeFromParent(child);
        }
        for (int i = 0; i < container.getNumItems(); i++)
        {
            sctBaseItem item = container.GetItem(i);
            if (item instanceof sctBaseContainer)
                _treeModel.insertNodeInto(makeNode((sctBaseContainer)item), node, node.getChildCount());
        }
        _treeModel.nodeChanged(node);
    }

    // The container's items changed: its tree node and, when shown, the list.
    private void rebuildNode(sctBaseContainer container)
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(container);
        if (node != null)
        {
            TreePath path = new TreePath(node.getPath());
            boolean expanded = _tree.isExpanded(path);
            fillNode(node, container);
            if (expanded || node == _root.getChildAt(0))
                _tree.expandPath(path);
        }
        if (container == _shown)
            showContainer(container);
        else if (_shown != null && _nodes.get(_shown) == null && node != null)
        {
            // The shown container was replaced: show its successor of the same name, else the
            // refreshed container.
            DefaultMutableTreeNode select = node;
            for (int i = 0; i < node.getChildCount(); i++)
            {
                Object o = ((DefaultMutableTreeNode)node.getChildAt(i)).getUserObject();
                if (o instanceof sctBaseItem && ((sctBaseItem)o).getDisplayName().equals(_shown.getDisplayName()))
                    select = (DefaultMutableTreeNode)node.getChildAt(i);
            }
            _tree.setSelectionPath(new TreePath(select.getPath()));
        }
    }

    // Selects the container's node, opening the nodes above it.
    public void selectContainer(sctBaseContainer container)
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(container);
        if (node == null && container.getParentContainer() != null)
        {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode)_nodes.get(container.getParentContainer());
            if (parent != null)
            {
                loadNode(parent);
                _tree.expandPath(new TreePath(parent.getPath()));
                node = (DefaultMutableTreeNode)_nodes.get(container);
            }
        }
        if (node == null)
        {
            showContainer(container);
            return;
        }
        TreePath path = new TreePath(node.getPath());
        _tree.setSelectionPath(path);
        _tree.scrollPathToVisible(path);
    }

    // ---- list ----------------------------------------------------------------------------

    private void showContainer(sctBaseContainer container)
    {
        if (_shownPanels != null)
            setPanelsActive(_shownPanels, null);
        _shown = container;
        container.Open(0);
        _tableModel.setContainer(container);
        int split = _split.getDividerLocation();
        Vector panels = container.getDetailsPanelsVector();
        _shownPanels = panels;
        if (panels == null || panels.size() <= 1)
            _split.setRightComponent(_listPane);
        else
        {
            JTabbedPane tabs = new JTabbedPane();
            for (int i = 0; i < panels.size(); i++)
            {
                Component c = (Component)panels.elementAt(i);
                String title = c instanceof ScjDetailsChartPanel ? ((ScjDetailsChartPanel)c).getPanelName() : "Details";
                tabs.addTab(title, c);
            }
            // Only while its tab set is shown: the list panel moving on to the next one changes it too.
            tabs.addChangeListener(e -> {
                if (_shownPanels == panels)
                    setPanelsActive(panels, tabs.getSelectedComponent());
            });
            _split.setRightComponent(tabs);
        }
        _split.setDividerLocation(split);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(container);
        if (node != null && !isLoaded(node))
            fillNode(node, container);
    }

    private static void setPanelsActive(Vector panels, Component active)
    {
        for (int i = 0; i < panels.size(); i++)
            if (panels.elementAt(i) instanceof ScjDetailsChartPanel)
                ((ScjDetailsChartPanel)panels.elementAt(i)).onSetActive(panels.elementAt(i) == active);
    }

    private void openItem(sctBaseItem item)
    {
        if (item instanceof sctBaseContainer)
            selectContainer((sctBaseContainer)item);
        else
            item.OpenItem(selection(new sctBaseItem[] {item}));
    }

    // The selected items, as the batch a command is sent with.
    private static sctBaseContainer selection(sctBaseItem[] items)
    {
        sctBaseContainer batch = new sctBaseContainer();
        for (int i = 0; i < items.length; i++)
            batch.AddItem(items[i]);
        return batch;
    }

    private void tablePopup(MouseEvent e)
    {
        if (!e.isPopupTrigger())
            return;
        int row = _table.rowAtPoint(e.getPoint());
        if (row < 0)
            return;
        if (!_table.isRowSelected(row))
            _table.setRowSelectionInterval(row, row);
        int[] rows = _table.getSelectedRows();
        sctBaseItem[] items = new sctBaseItem[rows.length];
        for (int i = 0; i < rows.length; i++)
            items[i] = _tableModel.getItem(rows[i]);
        showMenu(_tableModel.getItem(row), items, _table, e.getX(), e.getY());
    }

    private void treePopup(MouseEvent e)
    {
        if (!e.isPopupTrigger())
            return;
        TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
        if (path == null)
            return;
        _tree.setSelectionPath(path);
        Object o = ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
        if (o instanceof sctBaseItem)
            showMenu((sctBaseItem)o, new sctBaseItem[] {(sctBaseItem)o}, _tree, e.getX(), e.getY());
    }

    private void showMenu(sctBaseItem item, sctBaseItem[] items, Component where, int x, int y)
    {
        sctBaseMenu menu = item.GetContextMenu();
        if (menu == null || menu.getMenuItems().isEmpty())
            return;
        JPopupMenu popup = new JPopupMenu();
        addMenuItems(popup, menu, item, selection(items));
        popup.show(where, x, y);
    }

    private void addMenuItems(Component into, sctBaseMenu menu, sctBaseItem item, sctBaseContainer batch)
    {
        Vector entries = menu.getMenuItems();
        for (int i = 0; i < entries.size(); i++)
        {
            sctBaseMenuItem entry = (sctBaseMenuItem)entries.elementAt(i);
            if (entry instanceof sctBaseMenuSeparator)
            {
                if (into instanceof JPopupMenu)
                    ((JPopupMenu)into).addSeparator();
                else
                    ((JMenu)into).addSeparator();
                continue;
            }
            JMenuItem mi;
            if (entry instanceof sctBaseMenu)
            {
                JMenu sub = new JMenu(entry.getText());
                addMenuItems(sub, (sctBaseMenu)entry, item, batch);
                mi = sub;
            }
            else
            {
                mi = new JMenuItem(entry.getText());
                final int id = entry.getCommandId();
                mi.addActionListener(ev -> item.OnCommand(id, batch));
            }
            mi.setEnabled(entry.isEnabled());
            mi.setToolTipText(entry.getHint());
            String hint = entry.getHint();
            mi.addChangeListener(ev -> {
                if (((JMenuItem)ev.getSource()).isArmed())
                    _status.setText(hint == null || hint.length() == 0 ? " " : hint);
            });
            if (into instanceof JPopupMenu)
                ((JPopupMenu)into).add(mi);
            else
                ((JMenu)into).add(mi);
        }
    }

    private ImageIcon iconOf(sctBaseItem item)
    {
        String[] large = new String[1], small = new String[1], selected = new String[1];
        item.GetImageName(large, small, selected);
        sctBaseProvider p = item.getProvider() != null ? item.getProvider() : _provider;
        Image img = p == null ? null : getRegisteredImage(p.getDisplayName(), small[0]);
        return img == null ? null : new ImageIcon(img);
    }

    // Rows are the container's items; columns are its headings in column order.
    class ItemTableModel extends AbstractTableModel
    {
        private sctBaseContainer _container;
        private sctBaseDbxHeading[] _headings = new sctBaseDbxHeading[0];

        void setContainer(sctBaseContainer container)
        {
            _container = container;
            Vector h = container.getHeadings();
            _headings = new sctBaseDbxHeading[h.size()];
            h.copyInto(_headings);
            Arrays.sort(_headings, (a, b) -> a.getColumn() - b.getColumn());
            fireTableStructureChanged();
            for (int i = 0; i < _headings.length; i++)
                _table.getColumnModel().getColumn(i).setPreferredWidth(_headings[i].getWidth());
        }

        sctBaseItem getItem(int row)
        {
            return _container.GetItem(row);
        }

        public int getRowCount()
        {
            return _container == null ? 0 : _container.getNumItems();
        }

        public int getColumnCount()
        {
            return Math.max(1, _headings.length);
        }

        public String getColumnName(int col)
        {
            return _headings.length == 0 ? "Name" : _headings[col].getTitle();
        }

        public Object getValueAt(int row, int col)
        {
            if (row >= getRowCount())
                return "";
            String[] text = new String[] {""};
            getItem(row).GetDisplayName(_headings.length == 0 ? 0 : _headings[col].getColumn(), text, 255);
            return text[0] == null ? "" : text[0];
        }
    }

    class ItemCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus,
                                                       int row, int col)
        {
            super.getTableCellRendererComponent(table, value, selected, focus, row, col);
            setIcon(col == 0 && row < _tableModel.getRowCount() ? iconOf(_tableModel.getItem(row)) : null);
            return this;
        }
    }

    class ItemTreeRenderer extends DefaultTreeCellRenderer
    {
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                      boolean leaf, int row, boolean focus)
        {
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
            Object o = ((DefaultMutableTreeNode)value).getUserObject();
            if (o instanceof sctBaseItem)
            {
                setText(((sctBaseItem)o).getDisplayName());
                ImageIcon icon = iconOf((sctBaseItem)o);
                if (icon != null)
                    setIcon(icon);
            }
            return this;
        }
    }
}
