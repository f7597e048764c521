package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class UniqueConstraintsCtrVSO extends VSOBaseContainer
{
    
	/**
	 * This is the select-list position passed to open. Column 1 is A.index_id, which keeps each
	 * constraint's rows adjacent for grouping.
	 */
	public static final int SORT_BY_INDEX_ID = 1;

	/**
	 * Returns one row per constraint column, as {index_id, column_name}. The trailing space lets
	 * callers append " AND ..." or "ORDER BY ...". The placeholders are table name, then owner.
	 */
	public static final String ASASQL_ConstraintSet =
		new String("SELECT A.index_id, (SELECT column_name FROM SYS.SYSCOLUMN B WHERE B.column_id = A.column_id AND B.table_id = X.table_id) "
				+ "FROM SYS.SYSIXCOL A JOIN SYS.SYSINDEX X JOIN SYS.SYSTABLE T WHERE X.index_id = A.index_id AND \"unique\" = 'U' AND T.table_name = ? AND T.creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?) ");

	/**
	 * These are positions in the ASASQL_ConstraintSet select list.
	 */
	static final int COL_INDEX = 0;
	static final int COL_NAME = 1;

	/**
	 * @param sName The name of the container
	 * @param so The parent SO
	 */
	public UniqueConstraintsCtrVSO(String sName, VSOBase so)
	{
		super(sName, so);
	}

	/**
	 *
	 * @param name String, name of object to be contained in the container SO
	 * @param ref SORef
	 */
	public UniqueConstraintsCtrVSO(String name, SORef ref)
	{
		super(name, ref);
	}

	/**
	 *
	 * @param name String, name of object to be contained in the container SO
	 */
	public UniqueConstraintsCtrVSO(String name) throws Exception
	{
		super(name);
	}

	/**
	 * @NOTE: This is an SCF internal routine, should not be called from user code
	 */
	public RSOBase createInstance(SORef ref)
	{
		return new UniqueConstraintsCtrRSO(ref);
	}

}
