/*
 * Client-side handle for one table index: every accessor casts thisRSO() to IndexRSO and forwards
 * the call, so the state and the SQL live in that object, which createInstance supplies. ASCENDING
 * and DESCENDING are the order codes that addColumn accepts and getColumnOrder returns.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class IndexVSO extends VSOBase
{

    //order for columns within index
    public static final int    ASCENDING = 1;

    /**
     * IndexRSO treats any value other than DESCENDING as ascending when it stores a column.
     */
    public static final int    DESCENDING = 2;

    public IndexVSO( String name, VSOBase parent )
    {
        super( name, parent );
    }

    public IndexVSO( String name, SORef parentRef )
    {
        super( name, parentRef );
    }

    public IndexVSO( String name ) throws Exception
    {
        super( name );
    }

    /**
     * The new IndexRSO casts its parent view object to TableVSO, so this reference must lead to a
     * table.
     */
    public RSOBase createInstance( SORef ref )
    {
        return new IndexRSO( ref );
    }

    public String getOnColumns()
    {
        return ((IndexRSO) thisRSO()).getOnColumns();
    }

    /**
     * Only appends to the in-memory column list; nothing reaches the database until create.
     */
    public void addColumn( String column, int order )
    {
        ((IndexRSO) thisRSO()).addColumn( column, order );
    }

    public String[] listIndexedColumns() throws Exception
    {
        return ((IndexRSO) thisRSO()).listIndexedColumns();
    }

    /**
     * Throws NoSuchObjectException when the column is not among the indexed ones.
     */
    public int getColumnOrder( String column ) throws Exception
    {
        return ((IndexRSO) thisRSO()).getColumnOrder( column );
    }

    public String getComment()
    {
        return ((IndexRSO) thisRSO()).getComment();
    }

    /**
     * Marks the comment as modified, so the next deploy issues COMMENT ON INDEX, or IS NULL for an
     * empty comment.
     */
    public void setComment( String comment ) throws Exception
    {
        ((IndexRSO) thisRSO()).setComment( comment );
    }

    public String getDBSpace() throws Exception
    {
        return ((IndexRSO) thisRSO()).getDBSpace();
    }

    /**
     * Like setUnique, setIndexType and setNotifyRowNum, this setting is read only when the index
     * is created.
     */
    public void setDBSpace( String dbSpace )
    {
        ((IndexRSO) thisRSO()).setDBSpace( dbSpace );
    }

    public long getID()
    {
        return ((IndexRSO) thisRSO()).getID();
    }

    public boolean isUnique()
    {
        return ((IndexRSO) thisRSO()).isUnique();
    }

    public void setUnique( boolean state )
    {
        ((IndexRSO) thisRSO()).setUnique( state );
    }

    public String getIndexTypeString()
    {
        return ((IndexRSO) thisRSO()).getIndexTypeString();
    }

    public String getIndexType()
    {
        return ((IndexRSO) thisRSO()).getIndexType();
    }

    public void setIndexType( String indexType )
    {
        ((IndexRSO) thisRSO()).setIndexType( indexType );
    }

    /**
     * Returns the NOTIFY row count, which is used only on IQ when it is positive.
     */
    public long getNotofyRowNum()
    {
        return ((IndexRSO) thisRSO()).getNotifyRowNum();
    }

    public void setNotifyRowNum( long notifyRowNum )
    {
        ((IndexRSO) thisRSO()).setNotifyRowNum( notifyRowNum );
    }

    public String getScript() throws Exception // TODO: generate script
    {
        return ((IndexRSO) thisRSO()).getScript();
    }

    public TableVSO getParent()
    {
        return ((IndexRSO) thisRSO()).getParent();
    }

    public void setParent( TableVSO parent )
    {
        ((IndexRSO) thisRSO()).setParent( parent );
    }

    public boolean getMultiIQColKey()
    {
        return ((IndexRSO) thisRSO()).getMultiIQColKey();
    }                 

    public String getIndexOwner()
    {
        return ((IndexRSO) thisRSO()).getIndexOwner();
    }                                    
}
