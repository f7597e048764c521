package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 *	public methods for the TriggersCtr object of SA set.
 */

public class TriggersCtrVSO extends VSOBaseContainer
{

	/**
	 * This is the same text as the query in TriggersCtrRSO.open. The COL_* indices below are
	 * positions in its select list, so the two must change together.
	 */
	static final String TRIGGERS_OPEN_QUERY =
	    "SELECT trigger_name, trigger_id, event, trigger_time, trigger_order, a.remarks, SqlDialect(trigger_defn) FROM SYS.SYSTRIGGER a JOIN SYS.SYSTABLE b WHERE foreign_table_id is NULL AND a.table_id = b.table_id AND b.table_name = ? AND b.creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)";
		/**
		 * These are zero-based indices into a row array. For example, COL_DIALECT = 6 is
		 * SqlDialect(trigger_defn).
		 */
		public static final int COL_NAME = 0;
		public static final int COL_ID = 1;
		public static final int COL_TRIG_TYPE = 2;
		public static final int COL_TIMING = 3;
		public static final int COL_ORDER = 4;
		public static final int COL_COMMENT = 5;
		public static final int COL_DIALECT = 6;

	/**
	 * @param sName String
	 * @param so SOBase  
	 */
	public TriggersCtrVSO(String sName, VSOBase so)
	{
		super(sName, so);
	}
	
	/**
	 * @param name String, name of object to be contained in the container SO
	 * @param ref SORef
	 */
	public TriggersCtrVSO(String name, SORef ref) {
		super(name, ref);
	}
	/**	
	 *	@param name String, name of object to be contained in the container SO
	 */
	public TriggersCtrVSO(String name) throws Exception {
		super(name);
	}
	/**
	 *	Creates the RSO for this VSO.
	 *
	 *	@returns sybase.scf.so.RSOBase
	 */
	public RSOBase createInstance(SORef ref) {
		return new TriggersCtrRSO(ref);
    }
    
    /**
     * Returns the highest before/resolve trigger_order on the parent table.
     */
    public int getMaxBeforeOrder() throws Exception {
    	return ((TriggersCtrRSO)this.thisRSO()).getMaxBeforeOrder();
    }
    
    public int getMaxAfterOrder()	 throws Exception {
    	return ((TriggersCtrRSO)this.thisRSO()).getMaxAfterOrder();
    }
}
