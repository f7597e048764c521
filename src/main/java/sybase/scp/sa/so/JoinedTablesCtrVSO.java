/*
 * Holds the SQL text and column positions shared by the join index container and its items. The
 * container's server-side object comes from createInstance.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class JoinedTablesCtrVSO extends VSOBaseContainer {

  // The indexes to the columns -- for doLoad( Object row )
  //
	static final int COL_NAME = 0;
  	/**
  	 * Indexes follow the select list of JOININDEXESCTR_OPEN_QUERY: name 0, creator 1, remarks 2,
  	 * id 3, dbspace 4, the valid flag 5 read as status, store type 6. Reordering either side
  	 * breaks both open and doLoad.
  	 */
  	static final int COL_CREATOR = 1;
	static final int COL_COMMENT = 2;
	static final int COL_JOININDEX_ID = 3;
  	static final int COL_DBSPACE = 4;
  	static final int COL_STATUS = 5;
	static final int COL_STORE_TYPE = 6;

  /**
   * Ends in a space after a complete WHERE condition, so that the single-item AND filter or an
   * ORDER BY clause can be appended directly.
   */
  public static final String JOININDEXESCTR_OPEN_QUERY = "SELECT joinindex_name, u.name, remarks, joinindex_id, (SELECT dbspace_name FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = i.file_id), valid, (SELECT store_type FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = i.file_id) from SYS.SYSIQJOININDEX i, SYSUSERS u WHERE i.creator = u.uid ";
  public static final String JOININDEXESCTR_OPEN_ITEM_QUERY = "AND (user_name = ? AND joinindex_name = ?)";
  /**
   * Binds the index name, then the owner; rows come back ordered by order_num descending, then by
   * left and right order numbers.
   */
  public static final String JOINSCTR_COL_QUERY = "SELECT I.joinindex_id, I.joinindex_name, (select table_name from SYS.SYSTABLE T1 WHERE T1.table_id = C.left_table_id ), (select column_name from SYS.SYSCOLUMN Col WHERE Col.column_id = C.left_column_id AND\tCol.table_id = C.left_table_id), join_type, key_type, ( select table_name from SYS.SYSTABLE T1 WHERE T1.table_id = C.right_table_id ), (select column_name from SYS.SYSCOLUMN Col WHERE Col.column_id = C.right_column_id AND\tCol.table_id = C.right_table_id), order_num, left_order_num, right_order_num  from SYS.SYSIQJOINIXCOLUMN C, SYS.SYSIQJOININDEX I WHERE C.joinindex_id = I.joinindex_id AND  I.joinindex_name = ? AND user_name(creator) = ? ORDER BY order_num desc, left_order_num, right_order_num";

  public static final String ORDER_BY_QUERY = "ORDER BY order_num, left_order_num";

  	/**
  	 * Base tables in the IQ store, with table name in column 0 and owner in column 1, sorted by
  	 * table name.
  	 */
  	public static final String GET_IQ_TABLE_QUERY = "SELECT table_name, user_name FROM systable t, sysuserperms u, sysfile f WHERE t.creator = u.user_id AND t.file_id = f.file_id AND store_type = 'IQ' AND table_type = 'BASE' ORDER BY 1 ";


	public JoinedTablesCtrVSO( String name,VSOBase prt ) {
    	super( name, prt );
	}


  	public JoinedTablesCtrVSO( String sp_name, SORef proxy ) {
    	super( sp_name, proxy );
  	}


  	public JoinedTablesCtrVSO( String sp_name ) throws Exception {
    	super(sp_name);
  	}


  	public RSOBase createInstance( SORef proxy ) {
    	return new JoinedTablesCtrRSO( proxy );
  	}


}
