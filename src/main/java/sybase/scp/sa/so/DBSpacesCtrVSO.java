/*
 * Local proxy for the dbspace container, which holds the result-column indices and the two catalog
 * queries that DBSpacesCtrRSO runs. createInstance creates that remote counterpart.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class DBSpacesCtrVSO extends VSOBaseContainer {
	
	/**
	 * These indices follow the select-list order of the queries; SEG_TYPE and BLOCK_COUNT exist
	 * only in rows from ASIQSQL_QUERY.
	 */
	static final int    COL_NAME        = 0; 
	static final int    COL_FNAME       = 1;
	static final int    COL_ID          = 2;
	static final int    SEG_TYPE        = 3;
	static final int    BLOCK_COUNT     = 4;
	
	/**
	 * Both queries end with a space so that a clause can be appended directly.
	 */
	static final String ASASQL_QUERY    = "SELECT dbspace_name, file_name, file_id FROM SYS.SYSFILE ";
	/**
	 * The *= operator is a Transact-SQL left outer join, so a SYSFILE row with no matching
	 * SYSIQFILE row still appears, with null segment type and block count.
	 */
	static final String ASIQSQL_QUERY   = "SELECT a.dbspace_name, a.file_name, a.file_id,  b.segment_type, b.block_count  FROM SYS.SYSFILE a, SYS.SYSIQFILE b WHERE a.file_id *= b.file_id ";
	
    public DBSpacesCtrVSO(String name, VSOBase parent) {
    	super(name, parent);
    }

   /**
     * Construct a local <code>DBSpacesCtrVSO</code> given an <code>SORef</code>.
     *
     * @param name  the name of the <code>DBSpacesCtrRSO</code>.
     * @param SORef    the <code>SORef</code> of the counterpart <code>DBSpacesCtrRSO</code>.
     */
    public DBSpacesCtrVSO(String name, SORef SORef){
    	super(name, SORef);
    }

   	public DBSpacesCtrVSO(String name) throws Exception {
   		super(name);	
   	}

	public RSOBase createInstance(SORef SORef) {
		return new DBSpacesCtrRSO(SORef);
	}

}
