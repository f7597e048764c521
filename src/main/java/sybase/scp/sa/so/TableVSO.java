/*
 * Presents one database table to callers while the table's real state lives in a TableRSO reached
 * through thisRSO(), and almost every method forwards to that object. Comment, table type, commit
 * action and dbspace work differently. Their setters only store the value and raise a modified
 * flag, and their getters return the stored value while the flag is up. deploy or create then
 * copies the flagged values into the RSO, clears the flags and runs the base class step. Server
 * type, owner, check, primary key, proxy settings and grants go straight to the RSO, and
 * isModified combines the local flags with the RSO's own state.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/*
* Simple Visual Object (VSO) representation for table (TableRSO).<br>
*<br>
* For internal object model use<br>
*
*/
public class TableVSO extends VSOBaseContainer {
  /**
   * Integer codes 1 and 2 under commit-action names; setCommitAction and getCommitAction carry any
   * int without checking it against these values.
   */
  public static final int ASA_DELETE_ROWS = 1;
  public static final int ASA_PRESERVE_ROWS = 2;

  /**
   * Table-kind codes 1 to 4; setTableType stores whatever int it is given, with no range check
   * against these.
   */
  public static final int ASA_BASE_TABLE = 1;
  public static final int ASA_GLOBAL_TABLE  = 2;
  public static final int ASA_PROXY_EXISTING_TABLE = 3;
  public static final int ASA_PROXY_NEW_TABLE = 4;

  public static final int PKAY_LAST = -1;
  public static final int PKAY_CHANGED = 7;

  /**
   * Dbspace name that deploy and create treat as the default: any other flagged dbspace makes them
   * also set the RSO's server type to TABLEVSO_DEFAULT_IQ_SERVERTYPE.
   */
  public static final String TABLEVSO_DEFAULT_DBSPACE = "SYSTEM";
  public static final String TABLEVSO_DEFAULT_SERVERTYPE = "SA TABLE";

  public static final String DB_IQ_SERVERTYPE = "IQ";
  /**
   * Create applies this dbspace and the IQ server type after super.create() whenever the
   * connection reports IQ, and deploy or create uses the IQ server type for any flagged dbspace
   * other than SYSTEM.
   */
  public static final String TABLEVSO_DEFAULT_IQ_DBSPACE = "IQ_SYSTEM_MAIN";
  public static final String TABLEVSO_DEFAULT_IQ_SERVERTYPE = "IQ TABLE";

  /**
   * Buffered values awaiting deploy or create; each one is meaningful only while its matching flag
   * below is true, otherwise the getters read the RSO instead.
   */
  private String _comment;
  private int _tableType;
  private int _commitAction;
  private String _dbSpace;
  private String _serverType;
  /**
   * Each flag is raised by its setter and cleared by deploy and create; the flags decide whether a
   * getter returns the buffered value, and they feed isModified.
   */
  private boolean _commentModified = false;
  private boolean _tableTypeModified = false;
  private boolean _commitActionModified = false;
  private boolean _dbSpaceModified = false;

  /************************************************************************************
  * TableVSO ctor
  ************************************************************************************/
  public TableVSO(String nm, VSOBase vf) {
    // All three constructors only forward the name, plus a parent visual object, a shared SORef or
    // nothing, to VSOBaseContainer.
    super(nm, vf);
  }

  /************************************************************************************
  * TableVSO ctor
  ************************************************************************************/
  public TableVSO(String nm, SORef sr) {
    super(nm, sr);
  }

  /************************************************************************************
  * TableVSO ctor
  ************************************************************************************/
  public TableVSO(String nm) throws Exception {
         super(nm);
    }

  /************************************************************************************
  * createInstance
  *
  *************************************************************************************/
  public RSOBase createInstance(SORef sr) {

    // Pairs this visual object with a TableRSO; every cast of thisRSO() to TableRSO in this class
    // depends on the RSO being of that type.
    return new TableRSO(sr);
  }

  /************************************************************************************
  * deploy
  *
  *************************************************************************************/
  public void deploy() throws Exception {
    // Each buffered property is pushed to the RSO only if its setter ran, so properties the caller
    // never touched are not rewritten.
    if (_commentModified)
      ((TableRSO)thisRSO()).setComment(_comment);
    if (_tableTypeModified)
      ((TableRSO)thisRSO()).setTableType(_tableType);
    if (_commitActionModified)
      ((TableRSO)thisRSO()).setCommitAction(_commitAction);
    if (_dbSpaceModified) {
      ((TableRSO)thisRSO()).setDBSpace(_dbSpace);
      // Example: setDBSpace("IQ_SYSTEM_MAIN") followed by deploy sets that dbspace and the server
      // type "IQ TABLE" on the RSO. _dbSpace must be non-null when flagged, since equals is called
      // on it.
      if ( !_dbSpace.equals(TABLEVSO_DEFAULT_DBSPACE))
        ((TableRSO)thisRSO()).setServerType(TABLEVSO_DEFAULT_IQ_SERVERTYPE);
    }

    // The flags are cleared before super.deploy() runs, so from here on the getters fall back to
    // the RSO even if the base deploy throws.
    _commentModified = false;
    _tableTypeModified = false;
    _commitActionModified = false;
    _dbSpaceModified = false;

    super.deploy();
  }

  /************************************************************************************
  * create
  *
  *************************************************************************************/
  public void create() throws Exception {
    // Same flush as deploy, done before super.create() so the RSO already holds the buffered
    // values when creation runs.
    if (_commentModified)
      ((TableRSO)thisRSO()).setComment(_comment);
    if (_tableTypeModified)
      ((TableRSO)thisRSO()).setTableType(_tableType);
    if (_commitActionModified)
      ((TableRSO)thisRSO()).setCommitAction(_commitAction);
    if (_dbSpaceModified) {
      ((TableRSO)thisRSO()).setDBSpace(_dbSpace);
      if ( !_dbSpace.equals(TABLEVSO_DEFAULT_DBSPACE)) {
        ((TableRSO)thisRSO()).setServerType(TABLEVSO_DEFAULT_IQ_SERVERTYPE);
      }
    }

    // Clearing the flags here, before the IQ defaults below are applied, means only those IQ
    // defaults remain flagged after create returns.
    _commentModified = false;
    _tableTypeModified = false;
    _commitActionModified = false;
    _dbSpaceModified = false;

    super.create();

    // The cast needs getConnection() to return an ASConnection. setDBSpace only buffers, so after
    // an IQ create the dbspace flag is up again and isModified reports true until the next deploy
    // or create. setServerType writes the RSO at once.
    if (((ASConnection)getConnection()).isConnectionIQ()){
      setDBSpace(TABLEVSO_DEFAULT_IQ_DBSPACE);
      setServerType(TABLEVSO_DEFAULT_IQ_SERVERTYPE);
    }
  }

  /************************************************************************************
  * getCheck
  *
  *************************************************************************************/
  public String getCheck() throws Exception {
    return ((TableRSO)thisRSO()).getCheck();
  }

  /************************************************************************************
  * setCheck
  *   Sets check constraints of the table
  *************************************************************************************/
  public void setCheck(String strChk) throws Exception {
    ((TableRSO)thisRSO()).setCheck(strChk);
  }

  /************************************************************************************
  * getComment
  *   Returns comment for the table
  *************************************************************************************/
  public String getComment() throws Exception {
    // The buffered value wins over the RSO until deploy or create clears the flag: after
    // setComment("x") this returns "x" even though the RSO still holds the old comment.
    if (_commentModified)
      return _comment;
    else
      return ((TableRSO)thisRSO()).getComment();
  }

  /************************************************************************************
  * setComment
  *   Sets the comment
  *************************************************************************************/
  public void setComment(String sComment) throws Exception {
    // Only buffers the value; nothing reaches the RSO until deploy or create, and a null is stored
    // and later forwarded as null.
    _comment = sComment;
    _commentModified = true;
  }

  /************************************************************************************
  * getCommitAction
  *   Returns commit action for the table
  *************************************************************************************/
  public int getCommitAction() throws Exception {
    // Same buffered pattern as getComment, keyed on the commit-action flag.
    if (_commitActionModified)
      return _commitAction;
    else
      return ((TableRSO)thisRSO()).getCommitAction();
  }

  /************************************************************************************
  * setCommitAction
  *   Sets the commit action
  *************************************************************************************/
  public void setCommitAction(int nCommit) throws Exception {
    _commitAction = nCommit;
    _commitActionModified = true;
  }

  /************************************************************************************
  * getOwner
  *   Returns owner
  *************************************************************************************/
  public String getOwner() throws Exception {
    return ((TableRSO)thisRSO()).getOwner();
  }

  /************************************************************************************
  * setOwner
  * sets owner
  *************************************************************************************/
  public void setOwner(String sOwner) throws Exception {
    ((TableRSO)thisRSO()).setOwner(sOwner);
  }

  /************************************************************************************
  * getDBSpace
  *   Returns dbspace for the table
  *************************************************************************************/
  public String getDBSpace() throws Exception {
    // Returns the buffered dbspace while its flag is up, which includes the IQ default set at the
    // end of create on an IQ connection.
    if (_dbSpaceModified)
      return _dbSpace;
    else
      return ((TableRSO)thisRSO()).getDBSpace();
  }

  /************************************************************************************
  * setDBSpace
  *   Sets _dbSpace
  *************************************************************************************/
  public void setDBSpace(String sDBSpace) throws Exception {
    // Buffers only; when the value is flushed, anything other than SYSTEM also sets the IQ server
    // type on the RSO.
    _dbSpace = sDBSpace;
    _dbSpaceModified = true;
  }

  /************************************************************************************
  * getServerType
  *    Returns table server type
  *************************************************************************************/
  public String getServerType() throws Exception {
    // Reads the RSO, which setServerType writes directly.
    return ((TableRSO)thisRSO()).getServerType();
  }

  /************************************************************************************
  * setServerType
  *   Sets _serverType
  *************************************************************************************/
  public void setServerType(String sServerType) throws Exception {
    // Unlike the buffered properties, server type is written to the RSO immediately, so it takes
    // effect without deploy and raises no local flag.
    _serverType = sServerType;
    ((TableRSO)thisRSO()).setServerType(sServerType);
  }

  /************************************************************************************
  * isempty
  *
  *************************************************************************************/
  public boolean isEmpty() throws Exception {
    return ((TableRSO)thisRSO()).isEmpty();
  }

  /************************************************************************************
  * getId
  *
  *************************************************************************************/
  public long getID() throws Exception {
    return ((TableRSO)thisRSO()).getID();
  }

  public DatabaseVSO getParent() {
    return ((TableRSO)thisRSO()).getParent();
  }

  /************************************************************************************
  * getRows
  *         Get(query) rows count in the table
  *************************************************************************************/
  public long getRows() throws Exception {
    return ((TableRSO)thisRSO()).getRows();
  }

  /************************************************************************************
  * getApproximateRows
  *         Get(from catalog value) of approximate rows count in the table
  *************************************************************************************/
  public long getApproximateRows() throws Exception {
    return ((TableRSO)thisRSO()).getApproximateRows();
  }

  /************************************************************************************
  * getCreateUpdateTime
  *         Get(from catalog value) creation and last update times
  *************************************************************************************/
  public String[] getCreateUpdateTime() throws Exception {
    return ((TableRSO)thisRSO()).getCreateUpdateTime();
  }

  /************************************************************************************
  * getTableWidth
  *   Get table width
  *************************************************************************************/
  public long getTableWidth() throws Exception {
    return ((TableRSO)thisRSO()).getTableWidth();
  }

  /************************************************************************************
  * isSystemTable
  *   Returns true for system tables
  *************************************************************************************/
  public boolean isSystemTable() throws Exception {
    return ((TableRSO)thisRSO()).isSystemTable();
  }

  /**
   * The flag set by setTableType decides whether the stored int or the RSO's value is returned.
   */
  public int getTableType() throws Exception {
    if (_tableTypeModified)
      return _tableType;
    else
      return ((TableRSO)thisRSO()).getTableType();
  }

  /**
   * Buffers any int; the value reaches the RSO only through deploy or create.
   */
  public void setTableType(int nType) throws Exception {
    _tableType = nType;
    _tableTypeModified = true;
  }

  /************************************************************************************
  * setNewTableColumns
  *    Add columns to table before creation
  *************************************************************************************/
  public void setNewTableColumns(Vector vCol) throws Exception {
    ((TableRSO)thisRSO()).setNewTableColumns(vCol);
  }

  /**
  * Return true if this table is proxy table
  */
  public boolean isProxyTable() {
    return ((TableRSO)thisRSO()).isProxyTable();
  }

  /**
  * Return Remote Server Name (proxy table only)
  */
  public String getRemoteServerName() {
    return ((TableRSO)thisRSO()).getRemoteServerName();
  }

  /**
  * Set Remote Server Name (proxy table only)
  */
  public void setRemoteServerName(String serverName) {
    ((TableRSO)thisRSO()).setRemoteServerName(serverName);
  }

  /**
  * Return Remote Database Name (proxy table only)
  */
  public String getRemoteDatabaseName() {
    return ((TableRSO)thisRSO()).getRemoteDatabaseName();
  }

  /**
  * Set Remote Database Name (proxy table only)
  */
  public void setRemoteDatabaseName(String databaseName) {
    ((TableRSO)thisRSO()).setRemoteDatabaseName(databaseName);
  }

  /**
  * Return Remote Table Owner (proxy table only)
  */
  public String getRemoteTableOwner() {
    return ((TableRSO)thisRSO()).getRemoteTableOwner();
  }

  /**
  * Set Remote Table Owner (proxy table only)
  */
  public void setRemoteTableOwner(String tableOwner) {
    ((TableRSO)thisRSO()).setRemoteTableOwner(tableOwner);
  }

  /**
  * Return Remote Table Name (proxy table only)
  */
  public String getRemoteTableName() {
    return ((TableRSO)thisRSO()).getRemoteTableName();
  }

  /**
  * Set Remote Table Name (proxy table only)
  */
  public void setRemoteTableName(String tableName) {
    ((TableRSO)thisRSO()).setRemoteTableName(tableName);
  }

  /**
  * Return Remote Location (proxy table only)
  */
  public String getRemoteLocation() {
    // Only a getter is exposed for the remote location; proxy details are set through the server,
    // database, owner, table and column-definition setters.
    return ((TableRSO)thisRSO()).getRemoteLocation();
  }

  /**
  * Set Remote Table Column Definition (proxy table only)
  */
  public void setRemoteTableColumnDefinition(String columnDefinition) {
    ((TableRSO)thisRSO()).setRemoteTableColumnDefinition(columnDefinition);
  }

  public int getTypeOf(VSOBase refObj) {
    return 0;
  }

  /**
   * A null key from the RSO becomes an empty array, so callers can iterate without a null check;
   * for a table with no key the result has length 0. The RSO is queried twice, and the second call
   * supplies the returned array.
   */
  public String[] getPrimaryKey() throws Exception {
    return ((((TableRSO)thisRSO()).getPrimaryKey()==null)?
           new String[0]
           :(((TableRSO)thisRSO()).getPrimaryKey()));
  }

  public void setPrimaryKey(String[] pkColumnsArray) throws Exception {
    ((TableRSO)thisRSO()).setPrimaryKey(pkColumnsArray);
  }

  public void addToPrimaryKey(String addColumnStr, int addPosition) throws Exception {
    ((TableRSO)thisRSO()).addToPrimaryKey(addColumnStr, addPosition);
  }

  public void removeFromPrimaryKey(String removeColumnStr) throws Exception {
    ((TableRSO)thisRSO()).removeFromPrimaryKey(removeColumnStr);
  }

  public void removePrimaryKey() throws Exception {
    ((TableRSO)thisRSO()).removePrimaryKey();
  }

  public void alterPrimaryKey(boolean boolPkay) throws Exception {
    ((TableRSO)thisRSO()).alterPrimaryKey(boolPkay);
  }

  /**
   * True when any buffered property awaits flushing or the RSO reports its own changes. Server
   * type has no local flag, so it counts only if the RSO reports it.
   */
  public boolean isModified() {
    return _commentModified || _tableTypeModified
           || _commitActionModified || _dbSpaceModified || ((TableRSO)thisRSO()).isModified();
  }

  public boolean tableNameExists(String sTabName) throws Exception {
    return ((TableRSO)thisRSO()).tableNameExists(sTabName);
  }

  public TriggersCtrVSO getTriggers() throws Exception {
    return ((TableRSO)thisRSO()).getTriggers();
  }

  public ColumnsCtrVSO getColumns() throws Exception {
    return ((TableRSO)thisRSO()).getColumns();
  }

  public IndexesCtrVSO getIndexes() throws Exception {
    return ((TableRSO)thisRSO()).getIndexes();
  }

  public ForeignKeysCtrVSO getForeignKeys() throws Exception {
    return ((TableRSO)thisRSO()).getForeignKeys();
  }

  public UniqueConstraintsCtrVSO getUniqueConstraints() throws Exception {
    return ((TableRSO)thisRSO()).getUniqueConstraints();
  }

  /**
   * The three column arrays go to the RSO along with the privilege bits and users; the shorter
   * overload below passes null for all three.
   */
  public void grant(int privs, boolean isWithGrant, String[] saUserList,
                     String[] saSelectList, String[] saUpdateList, String[] saRefList)
                     throws Exception {
    ((TableRSO)thisRSO()).grant(privs, isWithGrant,
    saUserList, saSelectList, saUpdateList, saRefList);
  }

   /************************************************************************************
   * grant
   *
   *   Grant privileges on this table
   * @param: privs        selected privileges
   * @param: isWithGrant  is 'with grant option' set
   * @param: saUserList - an array of String indicating the users
   *                      on which permission are granted
   ************************************************************************************/
  public void grant(int privs, boolean isWithGrant, String[] saUserList) throws Exception {
    ((TableRSO)thisRSO()).grant(privs, isWithGrant, saUserList, null, null, null);
  }

  /**
   * The column arrays are forwarded unchanged; the two-argument overload below passes null for
   * select, update and reference columns.
   */
  public void revoke(int privs, String[] saUserList,
                     String[] saSelectList, String[] saUpdateList, String[] saRefList)
                     throws Exception {
    ((TableRSO)thisRSO()).revoke(privs, saUserList, saSelectList, saUpdateList, saRefList);
  }

  /**
  * Revoke privileges on this table
  * @param:    privs        selected privileges
  * @param:    saUserList   an array of String indicating the users on
  *                         which permission are revoked
  */
  public void revoke(int privs, String[] saUserList) throws Exception {
    ((TableRSO)thisRSO()).revoke(privs, saUserList, null, null, null);
  }

  public void InsertColumn(ColumnVSO colObj, String coltype) throws Exception {
  }

  public Enumeration getPermissionList() throws Exception {
    return ((TableRSO)thisRSO()).getPermissionList();
  }

  public String script(String sReturn, String tSourceNameUnescaped) throws Exception {
    return "";
  }

  public void validate() throws Exception {
    ((TableRSO)thisRSO()).validate();
  }

  public Enumeration getRemoteTables(String serverName, String tableOwner) throws Exception {
    return ((TableRSO)thisRSO()).getRemoteTables(serverName, tableOwner);
  }

  /**
   * The four identifiers go to the RSO in server, database, owner, table order, and its Vector is
   * returned as is.
   */
  public Vector getRemoteColumns(String serverName,
                                 String databaseName,
                                 String tableOwner,
                                 String tableName) throws Exception {
    return ((TableRSO)thisRSO()).getRemoteColumns(serverName, databaseName, tableOwner, tableName);
  }

}
