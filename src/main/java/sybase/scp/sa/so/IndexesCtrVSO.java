package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 *  VSOBaseContainer of Index Virtual Service Objects.
 */
public class IndexesCtrVSO extends VSOBaseContainer
{

    //+=====================================================+
    //|            Class data                               |
    //+=====================================================+
    //
    static final String INDEX_OPEN_QUERY_50 =
        "SELECT "+
        "index_name,"+
        "(SELECT list( string( column_name )) "+
        "        FROM "+
        "         SYS.SYSIXCOL B "+
        "         JOIN SYS.SYSCOLUMN "+
        "      WHERE B.table_id = A.table_id "+
        "        AND B.index_id = A.index_id "+
        "        AND B.column_id = SYS.SYSCOLUMN.column_id),"+
        "(SELECT list( string(\"order\") ) FROM SYS.SYSIXCOL C "+
        " WHERE C.table_id = A.table_id AND C.index_id = A.index_id),"+
        "remarks,"+
        "(SELECT dbspace_name FROM SYS.SYSFILE"+
        " WHERE A.file_id = SYS.SYSFILE.file_id ),"+
        "\"unique\", "+
        "index_id {0} ";

    static final String INDEX_QUERY_FROM =
        "FROM SYS.SYSINDEX A "+
        "WHERE \"unique\" <> 'U' "+
        "AND table_id = (SELECT table_id "+
        "FROM SYS.SYSTABLE "+
        "WHERE table_name = ? "+
        "AND creator = (SELECT user_id "+
        "FROM SYS.SYSUSERPERMS "+
        "WHERE user_name = ?)) ";

    static final String INDEX_QUERY_FROM_IQ =
        "FROM SYS.SYSINDEX A "+
        "WHERE index_type <> 'SA' "+
        "AND table_id = (SELECT table_id "+
        "FROM SYS.SYSTABLE "+
        "WHERE table_name = ? "+
        "AND creator = (SELECT user_id "+
        "FROM SYS.SYSUSERPERMS "+
        "WHERE user_name = ?)) ";

    /**
     *  column indexes
     */
    public static final int COL_NAME            = 0;
    public static final int COL_COLUMN_LIST     = 1;
    public static final int COL_ORDERS_LIST     = 2;
    public static final int COL_COMMENT         = 3;
    public static final int COL_DBSPACE         = 4;
    public static final int COL_UNIQUE          = 5;
    public static final int COL_ID              = 6;
    public static final int COL_TYPE            = 7;
    public static final int COL_OWNER           = 8;

    //+=====================================================+
    //|               Public Methods                        |
    //+=====================================================+
    //

    /**
     *  IndexesCtrVSO constructor
     *
     *  @param  name
     *          name of object
     *  @param  parentRef
     *          reference to parent service object
     */
    public IndexesCtrVSO(
        String  name,
        VSOBase parentRef)
    {
        super(name,parentRef);
    }

    /**
     *  IndexesCtrVSO constructor.
     *
     *  @param  name
     *          name of object
     *  @param  parentRef
     *          reference to parent service object
     */
    public IndexesCtrVSO(
        String      name,
        SORef       parentRef)
    {
        super(name,parentRef);
    }

    /**
     *  IndexesCtrVSO constructor standalone top level VSO constructor.
     *
     *  @param  name
     *          name of object
     */
    public IndexesCtrVSO(
        String      name) throws Exception
    {
            super(name);
    }

    /**
     *  Create an instance of the RSO that the subclass handles.
     *
     *  @param objectRef ServiceObjectReference to parent
     */
    public RSOBase createInstance(SORef objectRef)
    {
        return new IndexesCtrRSO(objectRef);
    }


}
