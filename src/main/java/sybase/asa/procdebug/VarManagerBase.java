/*
 * Keeps the flat list of variable tree nodes shown in an IVarList, plus the set of expanded nodes
 * keyed by full name. StartUpdate clears the nodes but not the expansion set, so expansions
 * survive a refresh and are found again by name. Expansion queries act on the list's selected row.
 */
package sybase.asa.procdebug;

import java.util.Hashtable;
import java.util.Vector;

///////////////////////////////////////////////////////////////////
/// part of var tree
///////////////////////////////////////////////////////////////////

public class VarManagerBase
{
  protected static final int ArrayRange = 10; // expand arrays into this many groups

  protected Vector _nodes; // nodes of the tree
  /**
   * Each name maps to itself; only whether the key is present matters.
   */
  protected Hashtable _expansions; // string names of expansion nodes
  protected IVarList _list; // my variable list

  protected VarManagerBase(IVarList list)
    {
    _list = list;
    _expansions = new Hashtable();
    _nodes = new Vector();
    }

  ///////////////////////////////////////////////////////////////////
  /// expansion interface
  ///////////////////////////////////////////////////////////////////

  private IVarTreeNode expandableNode()
    {
    // Yields null both when nothing is selected and when the selected node cannot expand.
    int i = _list.Selected();
    if (i == -1)
      {
      return null;
      }

    IVarTreeNode g = NodeAt(i);
    if (!g.Expandable())
      {
      return null;
      }
    return g;
    }

  private boolean isExpanded(IVarTreeNode g)
    {
    String s = g.GetFullName();
    // A node without a full name can't be recorded, so it always reads as collapsed.
    if (s == null)
      {
      return false;
      }
    return _expansions.containsKey(s);
    }

  public boolean IsExpanded()
    {
    // is expandable?
    IVarTreeNode g = expandableNode();
    if (g == null)
      {
      return false;
      }

    return isExpanded(g);
    }

  public boolean ExpandOrCollapse()
    {
    // is expandable?
    IVarTreeNode g = expandableNode();
    if (g == null)
      {
      return false;
      }

    // toggle state
    String s = g.GetFullName();
    Util.debugln("expand:" + s);
    // Without a name the toggle has no key, so nothing changes and false is returned.
    if (s == null)
      {
      return false;
      }

    // Toggle: an expanded node's name is removed and a collapsed one's is added; true means the
    // state flipped.
    if (isExpanded(g))
      _expansions.remove(s);
    else
      _expansions.put(s, s);

    return true;
    }

  ///////////////////////////////////////////////////////////////////
  /// update interface
  ///////////////////////////////////////////////////////////////////

  public void StartUpdate()
    {
    _list.StartUpdate();
    _nodes.removeAllElements();
    }

  public void EndUpdate()
    {
    _list.EndUpdate();
    }

  ///////////////////////////////////////////////////////////////////
  /// retrieve nodes
  ///////////////////////////////////////////////////////////////////

  public String GetSelectedName()
    {
    int i = _list.Selected();
    if (i == -1)
      {
      return null;
      }
    else
      {
      return NodeAt(i).GetFullName();
      }
    }

  public IVarTreeNode NodeAt(int i)
    {
    // Throws ArrayIndexOutOfBoundsException when i is outside the nodes added since the last
    // StartUpdate.
    return (IVarTreeNode)_nodes.elementAt(i);
    }

  ///////////////////////////////////////////////////////////////////
  /// expression list interface
  ///////////////////////////////////////////////////////////////////

  public void UpdateUsingList(Vector exprList)
    {
    // This version adds no nodes, so the list ends up empty.
    StartUpdate();
    EndUpdate();
    }

  public void UpdateUsingJNIHandles(Vector names, Vector jniList)
    {
    StartUpdate();
    EndUpdate();
    }

}
