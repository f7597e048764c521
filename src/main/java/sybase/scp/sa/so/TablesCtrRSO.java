/*
 * Builds the list of tables for a database. open picks the catalog query that fits the connection,
 * optionally appends an ORDER BY, and turns each result row into a TableVSO named by quoted owner
 * and table and loaded with the whole row. doGetItem makes a TableVSO from a name without
 * querying. The lifecycle hooks at the end do nothing, because the container holds no state of its
 * own.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/*
* Finds all tables in the database <br>
*
* This class is RSOBaseContainer implementation (returns TableVSO objects)<br>
*
*/
class TablesCtrRSO extends RSOBaseContainer {

  /************************************************************************************
  * TablesCtrRSO ctor
  *************************************************************************************/
  public TablesCtrRSO(SORef sr) {
    super(sr);
  }

  /************************************************************************************
  * getNewVSO
  *  returns new instance of VSO representing this SO
  *************************************************************************************/
  protected VSOBase getNewVSO() {
    return new TablesCtrVSO(this.getName(), this.getParentRef());
  }

  protected String getDisplayName() {
    return MessageText.getString("DNAME_TABLES");
  }

  /************************************************************************************
  * open
  *    implementation of RSO contained objects list
  *************************************************************************************/
  public Enumeration open(int nColumn) throws SOException {
    Stack      tables = new Stack();
    ASConnection conn = (ASConnection)getConnection();
    TableVSO   table;
    String     sql;
    // IQ is checked first, before the version. Otherwise a version below 5 uses the _50 query,
    // which returns NULL for the last two columns, and version 6, for example, uses the _60 query.
    if (conn.isConnectionIQ())
      sql = TablesCtrVSO.TABLESCTR_IQ_OPEN_QUERY;
    else if (conn.getDatabaseVersion() < 5)
      sql = TablesCtrVSO.TABLESCTR_OPEN_QUERY_50;
    else
      sql = TablesCtrVSO.TABLESCTR_OPEN_QUERY_60;

    StringBuffer sbOpenQuery = new StringBuffer(sql);

    String sOrder = new String("");
    // nColumn is a 1-based SQL column position: 2 yields "... dbx_filter_list) ORDER BY 2",
    // sorting by user_name, while 0 leaves the catalog order.
    if (nColumn != 0){
        sOrder = new StringBuffer("ORDER BY ").append(nColumn).toString();
    }

    sql = sbOpenQuery.append(sOrder).toString();

    ASResultSet rs = null;
    try {
      rs = new ASResultSet(conn);
      rs.open(sql);

      while (rs.getNextRow()) {
        String[] tabPropValues = rs.getColumnsAsArray();

        String ownerName = tabPropValues[TablesCtrVSO.COL_CREATOR];
        String tabName = tabPropValues[TablesCtrVSO.COL_NAME];

        // Example: owner "DBA " and table "t1" give the name "DBA"."t1", with both parts trimmed
        // and wrapped in double quotes.
        StringBuffer nm = new StringBuffer("\"")
                          .append(ownerName.trim())
                          .append("\".\"")
                          .append(tabName.trim())
                          .append("\"");

        table = new TableVSO(nm.toString(), getSORef());

        // The whole row array goes to load, laid out as the COL_ indexes in TablesCtrVSO describe
        // for the query chosen above.
        table.load(tabPropValues);

        tables.push(table);
      }

      rs.close();
    } catch (Exception e) {
      // Close errors are swallowed so that the open failure is the one reported, wrapped as
      // MSG_OPEN_ERROR with this container's name and the original cause chained.
      if (rs != null) {
        try { rs.close(); } catch (Exception ce) {}
      }
      SCException ex = new SOException("MSG_OPEN_ERROR");
      ex.setArguments(getName());
      ex.chainException(e);
      throw ex;
    }

    // Stack.elements enumerates from the bottom, so tables come back in the order the query
    // returned them.
    return tables.elements();
  }

  /************************************************************************************
  * doGetItem , implementation of RSO contained objects list
  *************************************************************************************/
  public VSOBase doGetItem(String strObjID) throws NoSuchObjectException,Exception{
    // No catalog lookup happens: any id yields a TableVSO, so existence is not checked here.
    return new TableVSO(strObjID, this.getSORef());
  }

  //implementation of RSO
  public void doLoad() throws NoSuchObjectException {}
  public void doLoad(Object obj){}
  public void doCreate(){}
  public void doRemove(){}
  public void doDeploy(){}
}
