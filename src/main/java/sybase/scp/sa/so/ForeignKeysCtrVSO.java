/*
 * Container view object for a table's foreign keys: it carries the catalog query that lists them
 * and the column positions of that query, and createInstance pairs it with a new ForeignKeysCtrRSO
 * on the given parent reference.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class ForeignKeysCtrVSO extends VSOBaseContainer

{

  /**
   * Binds two parameters in order, the table name and then its owner's user name, and returns one
   * row per foreign key whose foreign table matches that table.
   */
  public static final String FKEY_OPEN_QUERY =
	
	"SELECT role, remarks, foreign_key_id, (SELECT table_name FROM SYS.SYSTABLE WHERE table_id = primary_table_id), " +
	"(SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = creator) FROM SYS.SYSTABLE WHERE table_id = primary_table_id) FROM SYS.SYSFOREIGNKEY " +
	"WHERE foreign_table_id = (SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? AND " +
	"creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?) )";



  /**
   * Zero-based positions in the FKEY_OPEN_QUERY select list: role, remarks, id, referenced table
   * and that table's owner.
   */
  public static final int COL_NAME  =  0;

  public static final int COL_COMMENT  =  1;

  public static final int COL_ID  =  2;

  public static final int COL_REF_TABLE  =  3;

  public static final int COL_REF_OWNER  =  4;



  public ForeignKeysCtrVSO( String parentName, VSOBase parent )

  {

    super ( parentName, parent );

  }



  public ForeignKeysCtrVSO( String parentName, SORef parentRef )

  {

    super ( parentName, parentRef );

      }



  public ForeignKeysCtrVSO( String name ) throws Exception

  {

    super ( name );

  }



  public RSOBase createInstance( SORef parentRef )

  {

    return new ForeignKeysCtrRSO( parentRef );

  }



}
