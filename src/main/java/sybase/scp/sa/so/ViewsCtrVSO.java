package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 * Container class for managing views in the SA plug-in.
 * <p>
 * Creates a <code>ViewsCtrRSO</code> for loading the views.
 * <p>
 * @see sybase.scf.so.VSOBaseContainer
 */ 
public class ViewsCtrVSO extends VSOBaseContainer {
    /** Column of the view name in the row */
    public static final int COL_NAME = 0;

    /** Column of the view owner in the row */
    public static final int COL_OWNER = 1;

    /** Column of the remarks in the row */
    public static final int COL_COMMENT = 2;

    /** Column of the table ID in the row */
    public static final int COL_ID = 3;

    /**
     * The column order must match COL_NAME, COL_OWNER, COL_COMMENT and COL_ID, which
     * ViewsCtrRSO.open uses to read each row. The trailing space lets VIEW_FILTER_OWNER be
     * appended directly.
     */
    static final String VIEW_OPEN_QUERY = 
		"SELECT table_name, user_name, SYS.SYSTABLE.remarks, table_id FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS WHERE table_type = 'VIEW' ";
    /**
     * This is appended after the WHERE clause, hence the leading AND. It hides views whose creator
     * is listed in dbx_filter_list. The trailing space keeps a following ORDER BY separated.
     */
    static final String VIEW_FILTER_OWNER = "AND creator NOT IN (SELECT creator FROM dbx_filter_list) ";

    /**
     * Initializing base class constructors.
     * <p>
     * @param name <code> String </code> as a name of the 
     *        container object.
     * @param parent_vso <code>VSOBase</code> as an instance of the
     *        VSOBase class.
     */ 
    public ViewsCtrVSO( String name, VSOBase parent_vso ) 
    {
	super(name, parent_vso);
    }

    /**
     * Initializing base class constructors.
     * <p>
     * @param name <code> String </code>  as a name of the container object.
     * @param sref <code> SORef </code>  as an instance of the SORef class. 
     */ 
    public ViewsCtrVSO( String name, SORef sref )
    {
	super(name, sref);
    }

    /**
     * Initializing base class constructors.
     * <p>
     * @param name <code> String </code>  as a name of the container object.
     */ 
    public ViewsCtrVSO( String name ) throws Exception
    {
	super(name);
    }


    /**
     * creates a base class container method to instantiate the ViewsCtrRSO class.
     * <p>
     * @param sref <code> SORef </code>  as an instance of the SORef class. 
     * @return <code> RSOBase </code> as an instance of the ViewsCtrRSO. 
     * @see ViewsCtrRSO
     */
	public RSOBase createInstance( SORef sref ) {
    	// Each call returns a new handler. No instance is shared between references.
    	return new ViewsCtrRSO( sref );
    }

}
