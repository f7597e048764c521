/*
 * Receives variable tree nodes, brackets updates and reports the selected entry.
 */
package sybase.asa.procdebug;

public interface IVarList {
    public int Selected();
    public void Add( IVarTreeNode exprNode );
    public void CurrentlyUpdating(int expr_index);

    public void StartUpdate();
    public void EndUpdate();
}
