/*
 * Contract for a variable view that is filled from a list, from JNI handles paired with names, or
 * from locals, and that exposes its rows.
 */
package sybase.asa.procdebug;

import java.util.Vector;

public interface IVarManager {
    public boolean IsExpanded();
    public boolean ExpandOrCollapse();
    public void UpdateUsingList(Vector varList);
    public void UpdateUsingJNIHandles(Vector jniHandles, Vector names);
    public void UpdateUsingLocals() throws DebugError;
    public void StartUpdate();
    public void EndUpdate();
    public String GetSelectedName();
    public IVarTreeNode NodeAt(int row);
}
