/*
 * Gives the rest of the program a handle on one foreign key, while its state lives in a
 * ForeignKeyRSO. createInstance supplies that RSO, and every accessor casts thisRSO() to
 * ForeignKeyRSO and forwards the call. Setters for nulls, check on commit and the two actions mark
 * the key's integrity as modified, so the next deploy drops and re-creates the key. The comment
 * setter only flags a COMMENT statement. Getters for columns, nulls, check on commit and actions
 * may first run a full catalog load.
 */
package sybase.scp.sa.so;

public class ForeignKeyVSO extends sybase.scf.so.VSOBase
{
    //----------------------------------------------------------------------
    //
    // Constants
    //
    //----------------------------------------------------------------------

    public static final int CASCADE     = 0; // Referential action rule
    /**
     * ForeignKeyRSO maps the catalog letters C, N and D to CASCADE, SET_NULL and SET_DEFAULT, and
     * reads any other or empty action as RESTRICT; when the key is re-created, an unknown code is
     * written as SET DEFAULT.
     */
    public static final int SET_NULL    = 1; // Referential action rule
    public static final int SET_DEFAULT = 2; // Referential action rule
    public static final int RESTRICT    = 3; // Referential action rule

    //----------------------------------------------------------------------
    //
    // Constructors
    //
    //----------------------------------------------------------------------

    public ForeignKeyVSO(String name, sybase.scf.so.VSOBase parent)
    {
        super(name, parent);
    }

    public ForeignKeyVSO(String name, sybase.scf.so.SORef parentRef)
    {
        // The container passes its own reference as the parent; ForeignKeyRSO then steps up two
        // parents to reach the owning TableVSO.
        super(name, parentRef);
    }

    public ForeignKeyVSO(String name) throws Exception
    {
        super(name);
    }

    //----------------------------------------------------------------------
    //
    // VSO Override interface ForeignKeyVSO members
    //
    //----------------------------------------------------------------------

    public sybase.scf.so.RSOBase createInstance(sybase.scf.so.SORef ref)
    {
        // The new RSO casts its grandparent to TableVSO, so this VSO must sit under a foreign-keys
        // container that is itself under a table.
        return new ForeignKeyRSO(ref);
    }

    // ID
    public long getID()
    {
        // The ID is set only when a catalog row is loaded; until then it is 0, the long default.
        return ((ForeignKeyRSO)thisRSO()).getID();
    }

    // Referenced Table name
    public String getReferencedTableName()
    {
        return ((ForeignKeyRSO)thisRSO()).getReferencedTableName();
    }

    public void setReferencedTableName(String refTable) throws Exception
    {
        ((ForeignKeyRSO)thisRSO()).setReferencedTableName(refTable);
    }

    // Owner of the referenced table
    public String getReferencedTableOwner()
    {
        return ((ForeignKeyRSO)thisRSO()).getReferencedTableOwner();
    }
    
    public void setReferencedTableOwner(String owner) throws Exception
    {
        ((ForeignKeyRSO)thisRSO()).setReferencedTableOwner(owner);
    }
    
    public String getRefTableWithOwner()
    {
        // For example, table "orders" owned by "dba" yields "orders(dba)".
        return ((ForeignKeyRSO)thisRSO()).getRefTableWithOwner();    
    }
    
    // Foreign Columns (Columns of this table/child table)
    public String[] getForeignColumns() throws Exception
    {
        // The first call runs a full load, which throws NoSuchObjectException if the key is gone;
        // the result is null when no key columns were found.
        return ((ForeignKeyRSO)thisRSO()).getForeignColumns();
    }

    public void setForeignColumns(String[] fkeCols) throws Exception
    {
        ((ForeignKeyRSO)thisRSO()).setForeignColumns(fkeCols);
    }

    // Primary Columns (Columns of Reference Table or Parent for this table)
    public String[] getPrimaryColumns() throws Exception
    {
        return ((ForeignKeyRSO)thisRSO()).getPrimaryColumns();
    }

    public void setPrimaryColumns(String[] ptblCols) throws Exception
    {
        ((ForeignKeyRSO)thisRSO()).setPrimaryColumns(ptblCols);
    }

    // Parent TableVSO
    public TableVSO getParent()
    {
        return ((ForeignKeyRSO)thisRSO()).getParent();
    }

    public void setParent(TableVSO parent)
    {
        ((ForeignKeyRSO)thisRSO()).setParent(parent);
    }

    // Comment
    public String getComment()
    {
        return ((ForeignKeyRSO)thisRSO()).getComment();
    }

    /**
     * An empty string is deployed as COMMENT ... IS NULL rather than as an empty comment.
     */
    public void setComment(String value)
    {
        ((ForeignKeyRSO)thisRSO()).setComment(value);
    }

    // Allow Nulls property
    public boolean isAllowNulls() throws Exception
    {
        return ((ForeignKeyRSO)thisRSO()).isAllowNulls();
    }

    /**
     * Takes effect only on deploy, by dropping and re-creating the key; if that fails, the RSO
     * restores the loaded values.
     */
    public void setAllowNulls(boolean value)
    {
        ((ForeignKeyRSO)thisRSO()).setAllowNulls(value);
    }

    // Check on Commit property
    public boolean isCheckOnCommit() throws Exception
    {
        return ((ForeignKeyRSO)thisRSO()).isCheckOnCommit();
    }

    public void setCheckOnCommit(boolean value)
    {
        ((ForeignKeyRSO)thisRSO()).setCheckOnCommit(value);
    }

    // Delete Action Rule property
    public int getDeleteAction() throws Exception
    {
        return ((ForeignKeyRSO)thisRSO()).getDeleteAction();
    }

    public void setDeleteAction(int action)
    {
        ((ForeignKeyRSO)thisRSO()).setDeleteAction(action);
    }

    // Update Action Rule property
    public int getUpdateAction() throws Exception
    {
        return ((ForeignKeyRSO)thisRSO()).getUpdateAction();
    }

    public void setUpdateAction(int action)
    {
        ((ForeignKeyRSO)thisRSO()).setUpdateAction(action);
    }

} // end of ForeignKeyVSO class
