package sybase.asa.procdebug;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * <p>Title: Procedure Debugger</p>
 * <p/>
 * <p>Description: </p>
 * <p/>
 * <p>This class displays the known class names as a tree of packages,
 * classes and inner classes.</p>
 */
class ClassesWindow extends WindowWithTree {
    ImageIcon _packageIcon;
    ImageIcon _classIcon;
    ImageIcon _innerIcon;

    public interface INode {
        public boolean IsClass();
        public boolean IsLeaf();
        public String FullName();
    }
    
    /**
     * Leaf node. FullName is the parent prefix plus the short name, e.g. "java.lang." + "String".
     */
    class ClassName implements ITreeNode, INode {
        private String _pakkage;
        private String _name;
        ClassName(String pakkage, String name) {
            _pakkage = pakkage;
            _name = name;
        }

        public String toString() {
            return _name;
        }

        public String FullName() {
            return _pakkage+_name;
        }

        public ImageIcon GetIcon() {
            return _classIcon;
        }

        public boolean IsClass() {
            return true;
        }

        public boolean IsLeaf() {
            return true;
        }
    }

    class Package implements ITreeNode, INode {
        String _name;
        String _shortName;
        Vector _elements;

        /**
         * n ends with its separator; the search skips that last character. For example,
         * "java.lang." gives "lang.", and the root "" gives "".
         */
        Package(String n) {
            _name = n;
            _elements = new Vector();

            // Find short name
            int i = n.lastIndexOf('.', n.length() - 2);
            if (i != -1) n = n.substring(i + 1);
            _shortName = n;
        }

        public String toString() {
            return _shortName;
        }

        public String FullName() {
            // For example, "java.lang." gives "java.lang.*".
            return _name + '*';
        }

        public void addElement(Object o) {
            _elements.addElement(o);
        }

        public Object elementAt(int index) {
            return _elements.elementAt(index);
        }

        public int indexOf(Object o) {
            return _elements.indexOf(o);
        }

        public int size() {
            return _elements.size();
        }

        public ImageIcon GetIcon() {
            return _packageIcon;
        }

        public boolean IsClass() {
            return false;
        }

        public boolean IsLeaf() {
            return false;
        }
    }

    /**
     * Name ends with '$'. For example, "a.b.Outer$Inner$" shows as "Inner", and FullName gives
     * "a.b.Outer$Inner".
     */
    class InnerClass extends Package {
        InnerClass(String n) {

            super(n);
            n = _shortName;
            int i = n.lastIndexOf('$', n.length() - 2);
            if (i != -1) _shortName = n.substring(i + 1, n.length() - 1);
            else _shortName = n.substring(0, n.length() - 1);
        }

        public String FullName() {
            return _name.substring(0, _name.length() - 1);
        }

        public ImageIcon GetIcon() {
            return _innerIcon;
        }

        public boolean IsClass() {
            return true;
        }
    }

    /**
     * Only consecutive entries are grouped, so names sharing a prefix must be adjacent in strings,
     * or the same package appears more than once.
     */
    void Treeify(Vector strings, Package pakkage) {
        String s;
        boolean isInnerClass;

        for (int i = 0, size = strings.size(); i < size;) {
            // Locate any dot
            s = strings.elementAt(i).toString();
            isInnerClass = false;
            int index = s.indexOf('.');

            // If no dot,  search for an inner class '$'
            if (index == -1) {
                index = s.indexOf('$');
                if (index != -1) {
                    isInnerClass = true;

                    // Replace the inner class $ with a dot - from now on,
                    //   we'll treat the inner class like a package
                    s = s.substring(0, index) + "." + s.substring(index + 1);
                }
            }

            // If it's still a leaf,  check to see if the next row has an inner
            //   class of this name;  If so,  make this into a package for tree
            //   display.
            if ((index == -1) && (i + 1 < size)) {
                // "Outer" followed by "Outer$Inner" turns Outer into an expandable node. index
                // becomes the name length, so firstPart is "Outer$".
                String t = strings.elementAt(i + 1).toString();
                if (t.indexOf(s + "$") == 0) {
                    isInnerClass = true;
                    index = s.length();
                }
            }

            if (index == -1) {
                ClassName c = new ClassName(pakkage._name, s);
                pakkage.addElement(c);
                i++;
            } else {
                // The prefix includes its separator, so "java." does not gather "javax.swing".
                String firstPart = s.substring(0, index) + (isInnerClass ? "$" : ".");

                // The separator for inner classes needs to be left out of gathered strings
                Vector v = new Vector();
                // When an outer class row starts the group, that row becomes the node itself and
                // is not listed as its own child.
                if (!isInnerClass)
                    v.addElement(s.substring(index + 1));

                // Gather all classnames that start with firstPart
                int j;
                for (j = i + 1; j < size; j++) {
                    s = strings.elementAt(j).toString();
                    if (s.indexOf(firstPart) != 0)
                        break;

                    // Strips the prefix, e.g. "java.lang.String" with index 4 gives "lang.String".
                    v.addElement(s.substring(index + 1));
                }
                i = j;

                // Treeify again
                Package subpak = isInnerClass ? new InnerClass(pakkage._name + firstPart) : new Package(pakkage._name + firstPart);
                Treeify(v, subpak);
                pakkage.addElement(subpak);
            }
        }
    }

    //------------------------------------------------------------------------------------------
    // Tree model for providing this window with class names
    //
    class ClassesLines implements TreeModel {
        // Individual event listeners
        public void addTreeModelListener(TreeModelListener t) {
        }

        public void removeTreeModelListener(TreeModelListener t) {
        }

        public void valueForPathChanged(TreePath path, Object newValue) {
        }

        // Tree model
        public Object getChild(Object parent, int index) {
            return ((Package) parent).elementAt(index);
        }

        public int getChildCount(Object parent) {
            return ((Package) parent).size();
        }

        public int getIndexOfChild(Object parent, Object child) {
            return ((Package) parent).indexOf(child);
        }

        public Object getRoot() {
            return _root;
        }

        /**
         * Every node is either a Package or a ClassName; both implement INode.
         */
        public boolean isLeaf(Object node) {
            return ((INode) node).IsLeaf();
        }
    }

    /**
     * Packages give null. Inner classes count as classes and give their name without the trailing
     * '$', e.g. "a.b.Outer".
     */
    String SelectedClass() {
        INode o = (INode) GetSelectedObject();
        if (o == null) return null;

        // Get the class-name if it's a class,  null otherwise
        if (!o.IsClass()) return null;
        return o.FullName();
    }

    void DoubleClick(MouseEvent e) throws DebugError {
        String className = SelectedClass();
        if (className == null) return;

        IJavaDebugger api = _debug.IJavaDebugger();
        if (api == null) {
            // No Java debugger: show it through the procedure API
            _debug.SourceShowProc(_debug.ProcAPI(), _debug.ProcAPI().GetProcId(className));
            return;
        }

        // Try to show the class source,  or report that it can't be loaded
        long id = api.GetProcId(className);
        // -1 means the class could not be loaded.
        if (id == -1)
            throw new DebugError(Util.Subst1(Util.rs("ErrorCantLoadClass"), className));
        _debug.SourceShowProc(api, id);
    }

    int Index() {
        return Debug.CLASSES;
    }

    //********************************************************************
    // Control overrides
    //
    ClassesWindow(Debug _debug) {
        super(_debug);
        _packageIcon = _debug.GetImage("package");
        _classIcon = _debug.GetImage("class");
        _innerIcon = _debug.GetImage("inner");

        UpdatePackage();
        Init(new ClassesLines());
    }

    /**
     * Packages sort before classes; within each group, names sort by Util.CompareIgnoreCase.
     */
    private static class packageCompare implements Util.SortRoutine {
        public int Compare(Object o1, Object o2) {
            // Classes (including inner classes) sort after packages
            INode n1 = (INode) o1;
            INode n2 = (INode) o2;
            if (n1.IsClass() && !n2.IsClass())
                return(1);
            if (n2.IsClass() && !n1.IsClass())
                return(-1);

            // Otherwise sort by name
            return Util.CompareIgnoreCase(o1, o2);
        }

        packageCompare() {}
    }

    /**
     * Children are sorted recursively before this node's own elements; each level is sorted on its
     * own.
     */
    void ReSort(Package pckg, packageCompare compare) {
        // Sort all package-fields
        Object o;
        int size = pckg.size();

        for (int i = 0; i < size; i++) {
            o = pckg.elementAt(i);
            if (o instanceof Package)
                ReSort((Package) o, compare);
        }

        // Sort this object
        Util.Sort(pckg._elements, compare);
    }

    void UpdatePackage() {
        // Get names of all symbols
        Vector v = _debug.GetClassNames();

        // Create a full package tree
        _root = new Package("");
        // The root's name is empty, so top-level full names carry no prefix; only its displayed
        // label comes from resources.
        _root._shortName = Util.rs("ClassesRoot");
        Treeify(v, _root);

        // Rearrange the sorted order of the tree
        ReSort(_root, new packageCompare());
    }

    void Update() {
        // Set the model
        JTree tree = GetTree();
        UpdatePackage();
        // The model ignores listeners, so changes show up only by installing a fresh model.
        tree.setModel(new ClassesLines());
    }

    Package _root;
}
