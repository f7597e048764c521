/*
 * Holds the catalog queries and result column positions that TablesCtrRSO uses to list tables, and
 * pairs itself with a TablesCtrRSO through createInstance.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class TablesCtrVSO extends VSOBaseContainer {

  /********************* COLUMN INDEXES OF THE OPEN QUERIES *******************/
   static final int COL_NAME = 0;
   /**
    * Zero-based positions in the array from getColumnsAsArray, matching the SELECT lists below.
    */
   static final int COL_CREATOR = 1;
   static final int COL_COMMENT = 2;
   static final int COL_TABLE_ID = 3;
   static final int COL_TABLE_TYPE = 4;
   static final int COL_TABLE_DBSPACE = 5;
   /**
    * In both non-IQ queries, index 6 is the last_page column.
    */
   static final int COL_TABLE_COMMIT_ACTION = 6;
   /**
    * Indexes 7 and 8 are existing_obj and remote_location, which the _50 query fills with NULL.
    * The IQ query has only eight columns (0 to 7), so index 8 exists only in non-IQ rows.
    */
   static final int COL_TABLE_EXISTING_TABLE = 7;
   static final int COL_TABLE_REMOTE_LOCATION = 8;
   /**
    * The IQ layout differs from index 6 onward, with store_type at 6 and last_page at 7, so IQ and
    * non-IQ rows must be read with different constants.
    */
   static final int COL_TABLE_IQ_STORE_TYPE = 6;
   static final int COL_TABLE_IQ_COMMIT_ACTION = 7;

  /**
   * Each open query ends with a space after its WHERE clause, so ORDER BY n can be appended
   * directly. All of them keep base and global temporary tables and drop any creator listed in
   * dbx_filter_list.
   */
  public static final String TABLESCTR_OPEN_QUERY_50 =
            "SELECT table_name, user_name, SYS.SYSTABLE.remarks, " +
                "table_id, table_type, " +
                "(SELECT dbspace_name FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id), " +
                "last_page, NULL, NULL " +
            "FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS " +
            "WHERE (table_type = 'BASE' OR table_type = 'GBL TEMP') " +
                "AND creator NOT IN (SELECT creator FROM dbx_filter_list) ";

  /**
   * Same as the _50 query except that columns 7 and 8 read existing_obj and remote_location.
   */
  public static final String TABLESCTR_OPEN_QUERY_60 =
            "SELECT table_name, user_name, SYS.SYSTABLE.remarks, " +
                "table_id, table_type, " +
                "(SELECT dbspace_name FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id), " +
                "last_page, existing_obj, remote_location " +
            "FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS " +
            "WHERE (table_type = 'BASE' OR table_type = 'GBL TEMP') " +
                "AND creator NOT IN (SELECT creator FROM dbx_filter_list) ";

  /**
   * Adds store_type from SYS.SYSFILE before last_page and omits the proxy columns, giving eight
   * columns.
   */
  public static final String TABLESCTR_IQ_OPEN_QUERY =
            "SELECT table_name, user_name, SYS.SYSTABLE.remarks, " +
                "table_id, table_type, " +
                "(SELECT dbspace_name FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id), " +
                "(SELECT store_type FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id)," +
                "last_page " +
            "FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS " +
            "WHERE (table_type = 'BASE' OR table_type = 'GBL TEMP') " +
                "AND creator NOT IN (SELECT creator FROM dbx_filter_list) ";

  /**
   * Fragment with two placeholders bound in order, user name then table name. It starts with AND,
   * so it must follow one of the open queries' WHERE clauses.
   */
  public static final String TABLESCTR_OPEN_ITEM_QUERY =
            "AND (user_name = ? AND table_name = ?)";

  /************************************************************************************
  * TablesCtrVSO ctor
  *************************************************************************************/
  public TablesCtrVSO(String nm, VSOBase vf) {
    super(nm, vf);
  }

  /************************************************************************************
  * TablesCtrVSO ctor, hide scf object creation
  *************************************************************************************/
  public TablesCtrVSO(String nm, SORef sr) {
    super(nm, sr);
  }

  /************************************************************************************
  * TablesCtrVSO ctor, creates TablesCtrRSO itself
  *************************************************************************************/
  public TablesCtrVSO(String nm) throws Exception {
         super(nm);
    }

  /************************************************************************************
  * createInstance
  *
  *************************************************************************************/
  public RSOBase createInstance(SORef sr) {

    // Every TablesCtrVSO is served by a TablesCtrRSO, whose open builds the table list described
    // above.
    return new TablesCtrRSO(sr);
  }
}
