package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;

/**
 * This class represents a stored procedure or function in the database.
 * It can perform load, deploy, create and remove operations on the stored
 * procedure.
 *
 */
class ProcedureRSO extends RSOBase {

  /**
   * This is appended to a SELECT that ends in a join. The arguments are owner, then procedure
   * name.
   */
  static final String PROC_GET_ITEM = "WHERE (user_name = ? AND proc_name = ?)";
  static final String PROC_GET_ITEM_NO_OWNER = "WHERE proc_name = ?";
  static final String PROC_GET_TEXT = "SELECT proc_defn FROM SYS.SYSPROCEDURE WHERE proc_id = ?";
  static final String PROC_GET_WSQL_TEXT = "SELECT WatcomSQL(proc_defn) FROM SYS.SYSPROCEDURE WHERE proc_id = ?";
  static final String PROC_GET_WSQL_TEXT_WITH_USER = "SELECT WatcomSQL(proc_defn) FROM SYS.SYSPROCEDURE JOIN SYS.SYSUSERPERMS ";
  static final String PROC_GET_TSQL_TEXT = "SELECT TransactSQL(proc_defn) FROM SYS.SYSPROCEDURE WHERE proc_id = ?";
  static final String PROC_CHANGE_COMMENT = "comment on procedure {0} is \"{1}\"";
  static final String PROC_NULL_COMMENT = "comment on procedure {0} is NULL";
  static final String PROC_DROP_PROC = "DROP PROCEDURE {0}";
  static final String PROC_GRANT_EXECUTE = "GRANT EXECUTE ON {0} TO {1}";
  static final String PROC_REVOKE_EXECUTE = "REVOKE EXECUTE ON {0} FROM {1}";
  static final String PROC_PERMISSION_LIST = "SELECT user_name, user_group FROM SYS.SYSPROCPERM JOIN SYS.SYSUSERPERMS WHERE proc_id = ? ORDER BY user_group desc, user_name";
  static final String PROC_PARAMETER_LIST = "SELECT parm_name, parm_type, parm_mode_in, parm_mode_out, domain_name, width, scale FROM SYS.SYSPROCPARM JOIN SYS.SYSPROCEDURE JOIN SYS.SYSDOMAIN WHERE SYS.SYSPROCEDURE.proc_id = ?";

  // _procName is the unqualified procedure name;
  // the RSO name is the qualified procedure name, e.g. "user_name"."proc_name"
  private String _procName;
  private String _owner;
  private long _procID;
  private String _comment = "";
  private boolean _commentModified;
  private String _selectStmt = "";      //stores SELECT statement typed into the SQL Editor by the user
  /**
   * This is null after a load and set only through setText.
   */
  private String _text = "";
  private boolean _textModified;
  /**
   * setDialect and doLoad(Object) keep this field and _dialectStr matching.
   */
  private int _dialect = ProcedureVSO.WATCOM_SQL;             // 1 = Watcom-SQL, 2 = Transact-SQL
  private String _dialectStr = new String("Watcom-SQL");
  /**
   * This is read only for new Watcom-SQL procedures.
   */
  private boolean _doResultSet = true;
  private boolean _isFunction;
  private String _returnName = "";
  private String _returnType = "";
  /**
   * This stays true until doLoad(Object) runs. While it is true, the getters skip loading and
   * getText builds a template.
   */
  private boolean _newProc = true;
  private boolean _isRemote;

  public ProcedureRSO(SORef objRef) {
    super(objRef);
    // Save the procedure name and owner name in separate variables.

    // The name here begins with "user_name"."proc_name" ...so get the proc name
    // starting at the third character and ending at the next double-quote
    String name = getName();
    // The name must read "owner"."proc", with neither part containing a double quote. The search
    // starts at 2 because the owner has at least one character. For "DBA"."p1" the separator is
    // found at 4, the name starts at 7 and the closing quote is at 9, giving p1.
    int startIndex = name.indexOf("\".\"", 2);
    if (startIndex >= 0) {
      // get rid of above 3 chars and beginning quote
      startIndex += 3;
      int endIndex = name.indexOf('\"', startIndex + 1);
      if (endIndex >= 0) {
        _procName = name.substring(startIndex, endIndex);
      }
      else {
        throw new SCInternalException();
      }
    }
    else {
      throw new SCInternalException();
    }

    name = getName();
    // The above name has the form "user_name"."proc_name"
    // we find the user name by taking the chars between the first beginning quote
    // and closing quote 
    if (name.indexOf('\"') == 0) {
      int endIndex = name.indexOf('\"', 1);
      // endIndex > 1 rejects an empty owner. For "DBA"."p1" the closing quote is at 4, giving DBA.
      if (endIndex > 1) {
        this._owner = name.substring(1, endIndex);
      }
      else {
        throw new SCInternalException();
      }
    }
    else {
      throw new SCInternalException();
    }
  }

  /**
   * Create and return a new SO view object for this row set object.
   */
  protected VSOBase getNewVSO() {
    return (VSOBase)new ProcedureVSO(getName(), getParentRef());
  }

  /**
   * Return the display name.
   */
  protected String getDisplayName() {
    return _procName;
  }

  /**
   * Set the row set object's name.
   * @param name the new name.
   */
  protected void setName(String name) throws Exception {
    boolean vsoExists;
    SCException scExc;
    // Nothing to do if name hasn't changed.
    if (name.equals(getName()) == false) {
      // Make sure that another procedure with the same name does not exist.
      if (getVSOforParent() instanceof ProceduresCtrVSO) {
        // The duplicate check runs before anything changes, so a clash leaves the name as it was.
        // When the parent view is not a ProceduresCtrVSO, the DatabaseVSO one level further up is
        // asked.
        vsoExists = ((ProceduresCtrVSO)getVSOforParent()).doesProcedureExist(name);
      }
      else {
        vsoExists = ((DatabaseVSO)getVSOforParent().getVSOforParent())
            .doesProcedureExist(name);
      }
      if (vsoExists) {
        scExc = new SOException("MSG_DUPLICATE_NAME");
        scExc.setArguments(getName(), name);
        throw scExc;
      }
      // Update the procedure name and autonamer.
      super.setSOName(name);
      // The name passed in here has the form "user_name"."proc_name"
      int startIndex = name.indexOf("\".\"", 2);
      if (startIndex >= 0) {
        // get rid of above 3 chars and beginning quote
        startIndex += 3;
        int endIndex = name.indexOf('\"', startIndex + 1);
        if (endIndex >= 0) {
          _procName = name.substring(startIndex, endIndex);
        }
        else {
          throw new SCInternalException();
        }
      }
      else {
        throw new SCInternalException();
      }
      // The above name has the form "user_name"."proc_name"
      if (name.indexOf('\"') == 0) {
        int endIndex = name.indexOf('\"', 1);
        if (endIndex > 1) {
          this._owner = name.substring(1, endIndex);
        }
        else {
          throw new SCInternalException();
        }
      }
      else {
        throw new SCInternalException();
      }
    }
  }

  /**
   * This method is called by the root SO class to load the RSO's data for
   * a database or server object refreshSO operation. The stored procedure
   * is determined by the name stored in the name field.
   *
   * @throws NoSuchObjectException if stored procedure not found in database.
   */
  public void doLoad() throws NoSuchObjectException, Exception {

    ASResultSet procData = new ASResultSet((ASConnection)getConnection());
    String query = new String();
    String[] args;
    String remoteServer;
    int numargs;
    MessageText message;

    // Before version 6 a literal NULL takes the place of srvid, so the row always has seven
    // columns. doLoad(Object) reads them by position.
    if ( ((ASConnection)getConnection()).getDatabaseVersion() < 6 ){
        remoteServer = new String("NULL");
    }
    else {
        remoteServer = new String("srvid");
    }


    // The server id column is only queried from database version 6 on.
    message = new MessageText("SELECT proc_name, user_name, SqlDialect(proc_defn), A.remarks, A.proc_id, ( SELECT parm_type FROM SYS.SYSPROCPARM B WHERE A.proc_id = B.proc_id AND parm_name = proc_name ), {0} FROM SYS.SYSPROCEDURE A JOIN SYS.SYSUSERPERMS ",
        remoteServer);
    // Column positions read by doLoad(Object) are: 0 proc_name, 1 user_name, 2 dialect name, 3
    // remarks, 4 proc_id, 5 type of a parameter named like the procedure, 6 server id.
    query = message.toString();

    // if the owner name was given then find proc of the form select * from procDesc where
    // owner_name = ownerName and proc_name = procName.
    // Otherwise just find proc name of the form select * from procDesc where proc_name = procName
    if (_owner == null || _owner.equals("")) {
      // With no owner, the name may match procedures of any owner, and only the first row returned
      // is loaded.
      query += PROC_GET_ITEM_NO_OWNER;
      numargs = 1;
      args = new String[numargs];
      args[0] = _procName;
    }
    else {
      query += PROC_GET_ITEM;
      numargs = 2;
      args = new String[numargs];
      args[0] = _owner;
      args[1] = _procName;
    }

    procData.open(query, args);
    if (procData.getNextRow() == true) {
      load(procData.getColumnsAsArray());
      procData.close();
    }
    else {
      procData.close();
      // proc not found in database, throw exception
      throw new NoSuchObjectException(this.getName());
    }
  }
  /**
   * This method is called by the RSO when it is being loaded from a list
   * of properties contained in either a string[] (as returned from the
   * ASResultSet.getColumnsAsArray() method or from an Attributes object.
   *
   * @param rowData properties of the stored procedure that need to be set.
   */
  protected void doLoad(Object rowData) {

    String[] columns = (String[])rowData;

    // remove the trailing and leading spaces
    _comment = columns[3].trim();
    // proc_id must be numeric text; otherwise Long.valueOf throws NumberFormatException.
    _procID = Long.valueOf(columns[4]).longValue();
    _dialectStr = (columns[2].trim());
    // Any dialect name other than Transact-SQL, compared ignoring case, is treated as Watcom-SQL
    // (1).
    if ( _dialectStr.equalsIgnoreCase("Transact-SQL") ) {
        _dialect = ProcedureVSO.TRANSACT_SQL;
    }
    else {
        _dialect = ProcedureVSO.WATCOM_SQL;
    }
    // Column 5 is non-empty only when a parameter carries the procedure's own name, and that marks
    // the object as a function.
    if (columns[5].trim().equals("")) {
      this._isFunction = false;
    }
    else {
      this._isFunction = true;
    }
    // Column 6 is not trimmed; only an empty server id marks a local procedure.
    if (columns[6].equals("")) {
      this._isRemote = false;
    }
    else {
      this._isRemote = true;
    }
    this._commentModified = false;
    this._textModified = false;
    // Clearing _text and _newProc makes getText read the catalog from now on and enables the lazy
    // loads in the getters.
    this._text = null;
    this._newProc = false;

  }
  /**
   * This method is called by root SO to deploy any changes to this RSO
   * to the server. Changes to the procedure text and to the comment are
   * tracked using the _textModified and _commentModified flags.
   */
  protected void doDeploy() throws Exception {

    SCException scExc;

    // The text runs before the comment command. Afterwards, load(true) rereads the catalog, and
    // doLoad(Object) clears both modified flags.
    try {
      // If text is modified then execute it.
      if (this._textModified) {
        ((ASConnection)getConnection()).executeCommand(this._text);
      }
      // If comment changed then use the ASA command to change it
      if (this._commentModified) {
        String cmd;
        // A null or empty comment is sent as IS NULL; any other text is placed between double
        // quotes.
        if (this._comment != null && !this._comment.equals("")) {
          MessageText message = new MessageText(PROC_CHANGE_COMMENT, getName(), this._comment.replace("\"", "\"\""));
          cmd = message.toString();
        }
        else {
          MessageText message = new MessageText(PROC_NULL_COMMENT, getName());
          cmd = message.toString();
        }
        // execute the change to the procedure's comment
        ((ASConnection)getConnection()).executeCommand(cmd);
      }
      // tell stored procedure loader to reload info from the database
      load(true);
    }
    catch (Exception e) {
      // Every failure, the reload included, is reported as MSG_DEPLOY_ERROR with the cause
      // chained.
      scExc = new SOException("MSG_DEPLOY_ERROR");
      scExc.setArguments(getName());
      scExc.chainException(e);
      throw scExc;
    }
  }

  /**
   * This method is called by the root SO class to create the stored procedure.
   */
  protected void doCreate() throws Exception {

    SCException scExc;
    String cmd;

    try {
      if (this._textModified) {
        ((ASConnection)getConnection()).executeCommand(this._text);
      }
      // modify the procedure name in the catalog when the procedure is created.
      updateProcedureName();

      // By this point updateProcedureName has replaced getName() with the name found in the text,
      // so the comment and the reload target the procedure just created.
      if (this._commentModified) {
        if (this._comment != null && !this._comment.equals("")) {
          MessageText message = new MessageText(PROC_CHANGE_COMMENT, getName(), this._comment.replace("\"", "\"\""));
          cmd = message.toString();
        }
        else {
          MessageText message = new MessageText(PROC_NULL_COMMENT, getName());
          cmd = message.toString();
        }
        // execute the change to the procedure's comment
        ((ASConnection)getConnection()).executeCommand(cmd);
    }
      // tell stored procedure loader to reload info from the database
      load(true);
    }
    catch (java.sql.SQLException e) {
      // Only SQLException is wrapped; other exceptions pass through unchanged.
      scExc = new SOException("MSG_CREATE_ERROR");
      scExc.setArguments(getName());
      scExc.chainException(e);
      throw scExc;
    }
  }

  /**
   * Specifies the procedure text.
   * @param text the procedure text.
   */
  void setText(String text) {
    this._text = text;
    this._textModified = true;
  }

  /**
   * This method is called by the RSO to removes this RSO from the server.
   */
  protected void doRemove() throws Exception {

    MessageText procName;

    // With an owner, getName() already reads "owner"."proc". Otherwise the bare name is quoted, as
    // in DROP PROCEDURE "p1".
    if ( _owner != null && !_owner.equals("") )
      // remove using owner's name
      procName = new MessageText(PROC_DROP_PROC, getName());
    else {
        // use a definitive name which is necessary when different kinds of db objects 
        // have the same name.
        String name = new String("\"");
        name += this._procName;
        name += "\"";
        procName = new MessageText(PROC_DROP_PROC, new String(name));
    }

    ASConnection conn = (ASConnection)getConnection();
      try {
        conn.executeCommand(procName.toString());
      }
      catch (SQLException e) {
        SCException scExc = new SOException("MSG_DELETE_ERROR");
        scExc.setArguments(getName());
        scExc.chainException(e);
        throw scExc;
      }

  }

  // Stored procedure specific methods

  /**
   * Return the owner name of the stored procedure.
   */
  String getOwner() throws Exception {
    // The lazy load runs only for procedures already in the database. A new procedure returns the
    // values set so far.
    if ((this.isLoaded() == false) && (this._newProc == false)) {
      // not loaded, need to get owner ID
      this.load(true);
    }
    return this._owner;
  }

  /**
   * Return the stored procedure's ID.
   */
  long getID() throws Exception {
    if ((this.isLoaded() == false) && (this._newProc == false)) {
      // not loaded, need to get procedure ID
      this.load(true);
    }
    return this._procID;
  }

  /**
   * Return the procedure's comment.
   */
  String getComment() throws Exception {
    if ((this.isLoaded() == false) && (this._newProc == false)) {
      // not loaded, need to get comment
      this.load(true);
    }
    return this._comment;
  }

  /**
   * Set the procedure's comment.
   */
  void setComment(String comment) {
    this._comment = comment;
    this._commentModified = true;
  }

  /**
  * Get the dialect string of a procedure
  */
  String getDialectString() throws Exception{
      if ((this.isLoaded() == false) && (this._newProc == false) ) {
          this.load(true);
      }
      return new String(this._dialectStr);
  }

  /**
   * Return the procedure's dialect. It could be either WatcomSQL or TransactSQL.
   */
  int getDialect() throws Exception {
    if ((this.isLoaded() == false)&& (this._newProc == false)) {
      // not loaded, need to get dialect
      this.load(true);
    }
    return this._dialect;
  }

  /**
   * Set the procedure's dialect.
   */
  void setDialect(int type) throws Exception {
    // Any value other than 2 selects the Watcom-SQL string, while _dialect keeps the value passed
    // in.
    this._dialect = type;
    if (this._dialect == ProcedureVSO.TRANSACT_SQL) {
      this._dialectStr = new String("Transact-SQL");
    }
    else {
      this._dialectStr = new String("Watcom-SQL");
    }
  }

  /**
   * Set the result set generation flag of a procedure
   */
  void setDoResultSet(boolean bool) throws Exception {
    this._doResultSet = bool;
  }

  /**
   * Return the procedure's type. It could be either a procedure or a function.
   */
  boolean isFunction() throws Exception
  {
    if ((this.isLoaded() == false) && (this._newProc == false)) {
      // not loaded, need to get procedure/function type
      this.load(true);
    }
    return this._isFunction;
  }

  /**
   * Set the procedure's type.
   */
    void setFunction(boolean bool) throws Exception {
    this._isFunction = bool;
  }

  /**
   * Return the procedure's type. It could be either a remote object or regular procedure.
   */
  boolean isRemote() throws Exception {
    // Unlike the other getters, this does no lazy load.
    return _isRemote;
  }

    void setRemote(boolean bool) throws Exception {
        _isRemote = bool;
    }
  /************************************************
   * Methods related to RETURNS for a function
   ***********************************************/
  /**
   * Set function return name
   */
  void setReturnName(String retName) throws Exception{
    this._returnName = retName;
  }

  /**
   * Set function return type
   */
  void setReturnType(String retType) throws Exception{
    this._returnType = retType;
  }


    /**
     * Set the sql select statement typed by the user into the sql editor embedded
     * into results sets in the create procedure statement later.  If the statement
     * user provided is not a select statement which means no result sets will be
     * embedded into procedure, this method returns false and a default create
     * procedure statement will be provided in the procedure sql editor.
     * @param statement sql statement
     */
    boolean setStatement(String statement) throws Exception {

        // A bare SELECT, with case and surrounding spaces ignored, is not tried on the server. The
        // default template with this object's name is stored instead. Any other statement goes
        // through makeDummyProcedure.
        if (statement.trim().equalsIgnoreCase("SELECT") == true) {

            // Make the text for a default procedure.
            this._selectStmt = new String("CREATE PROCEDURE " + getName()
                + " ( /* parameters,... */ )\r\n"
                + "/* RESULT ( column-name,... ) */\r\n"
                + "BEGIN\r\n"
                + "        ;\r\n"
                + "END");
            return true;
        }

        this._selectStmt = new String("");
        return makeDummyProcedure(statement);

    }
  //Returns the string that represents the SQL statement that was used to create the 
  //procedure.
  String getText() throws Exception{
      // Dialect 0 returns the stored definition without WatcomSQL or TransactSQL conversion.
      return getText(ProcedureVSO.DEFAULT_DIALECT);
  }
  String getText(int dialect) throws Exception {
    String cmd;
    if (this._newProc == false) {
        cmd = PROC_GET_TEXT;
        // 2 converts to Transact-SQL and 1 to Watcom-SQL. Any other value keeps the raw proc_defn.
        if ( dialect == ProcedureVSO.TRANSACT_SQL ) {
            cmd = PROC_GET_TSQL_TEXT;
        }
        else if ( dialect == ProcedureVSO.WATCOM_SQL ) {
            cmd = PROC_GET_WSQL_TEXT;
        }
        String[] args = new String[1];
        args[0] = String.valueOf(getID());
        ASResultSet procData = new ASResultSet((ASConnection)getConnection());
        procData.open(cmd, args);
        if (procData.getNextRow() == true) {
            String str = procData.getColumnString(1);
            procData.close();
            if ( !str.trim().toUpperCase().startsWith("CREATE") ) {
                // the stored definition must start with CREATE
                throw new ASAException("ERR_BAD_SCRIPT");
            }
            // Six is the length of CREATE, so "create procedure p1" becomes "ALTER procedure p1".
            // The check above accepts any case.
            str = "ALTER" + str.trim().substring(6);//drop CREATE and add ALTER
            return str;
        }
        else {
            procData.close();
            // procedure not found in database, throw exception
            throw new NoSuchObjectException(this.getName());
        }
    }
    else {
        // A new procedure has nothing in the catalog, so a template is built instead.
        return getTextForNewProcedure();
    }
  }

  /**
   * Grants EXECUTE permission on the procedure to the user or user list
   * passed in.
   *
   * @param userNames array of user names for whom this permission should
   *		be granted. If null or empty, nothing is granted.
   */
  void grant(String userNames[]) throws Exception {
    MessageText cmd;
    ASConnection conn;
    String userName;
    String other = "\"";
    String sb = new String("");
    // The static flag is reset on each call and set once a second name is appended. Being static,
    // it is shared by every MessageText user.
    MessageText.setIsDelimitedList(false);
    if (userNames != null) {
      // Names are quoted and joined, so {u1, u2} gives "u1", "u2".
      for (int i = 0; i < userNames.length; i++) {
        if ( i != 0 ) {
          sb += ", ";
          MessageText.setIsDelimitedList(true);
        }
        sb += other;
        sb += userNames[i];
        sb += other;
      }

    }
    userName = sb;
    // A null or empty array builds an empty list, and no command is sent.
    if (userName.length() > 0) {
      // execute permission given, grant permission to selected user through
      // to procedure
      cmd = new MessageText(PROC_GRANT_EXECUTE, getName(), userName);
      conn = (ASConnection)getConnection();
      try {
        conn.executeCommand(cmd.toString());
      }
      catch (SQLException e) {
        SCException scExc = new SOException("MSG_DEPLOY_ERROR");
        scExc.setArguments(getName());
        scExc.chainException(e);
        throw scExc;
      }

    }
  }

  /**
   * This method is used to revoke a permission for one or more users.
   *
   * @param userNames array of user names for whom this permission should
   *		be revoked. If null or empty, nothing is revoked.
   */
  void revoke(String userNames[]) throws Exception {
    MessageText cmd;
    ASConnection conn;
    String userName;
    String other = "\"";
    String sb = new String("");

    // The list is built and the flag handled the same way as in grant.
    MessageText.setIsDelimitedList(false);
    if (userNames != null) {
      for (int i = 0; i < userNames.length; i++) {
        if (i != 0) {
          sb += ", ";
          MessageText.setIsDelimitedList(true);
        }
        sb += other;
        sb += userNames[i];
        sb += other;
      }

    }
    userName = sb;
    if (userName.length() > 0) {
      // revoke execute permission on the procedure from the selected users
      cmd = new MessageText(PROC_REVOKE_EXECUTE, getName(), userName);
      conn = (ASConnection)getConnection();
      try {
        conn.executeCommand(cmd.toString());
        }
      catch (SQLException e) {
        SCException scExc = new SOException("MSG_DEPLOY_ERROR");
        scExc.setArguments(getName());
        scExc.chainException(e);
        throw scExc;
      }

    }
  }

  /**
   * This method is used to get a list of users who have permissions
   * to execute the procedure
   */
  Enumeration getPermissionList() throws Exception {
    Stack stack = new Stack();
    try {
      ASResultSet procData = new ASResultSet((ASConnection)getConnection());
      procData.open(PROC_PERMISSION_LIST, new String[]{String.valueOf(getID())});
      while (procData.getNextRow() == true) {
        // execute privilege, plus the group flag for user groups
        int priv = Permission.PRIV_EXECUTE;
        // Column 2 is user_group. A group row gets 8192 | 0x1000 = 12288; a user row stays at
        // 8192.
        if (procData.isColumnYes(2)) {
          priv |= Permission.PRIV_IS_GROUP;
        }

        Permission perm = new Permission(getDisplayName(),
                                         getOwner(),
                                         procData.getColumnString(1),
                                         priv, 0,
                                         Permission.PRIV_ALL_PROCEDURE_MASK);
        // Stack.elements() enumerates in push order, so the query's sort by user_group descending,
        // then name, is kept.
        stack.push(perm);
      }
      procData.close();
    }
    catch (Exception e) {
      SCException scExc = new SOException("MSG_OPEN_ERROR");
      scExc.setArguments(getName());
      scExc.chainException(e);
      throw scExc;
    }
    return stack.elements();
  }

  /**
   * Return a list of parameters for a stored procedure.
   */
  Enumeration listParameters() throws Exception {

   Stack stack = new Stack();
   try {
      ASConnection conn = (ASConnection)getConnection();
      ASResultSet procData = new ASResultSet(conn);
      procData.open(PROC_PARAMETER_LIST, new String[]{String.valueOf(getID())});
      while (procData.getNextRow() == true) {
        // parameter mode: 0 = undefined, 1 = in, 2 = out, 3 = inout
        int mode = ProcedureParameter.PROC_DEF_MODE;
        boolean inMode = procData.isColumnYes(3);
        boolean outMode = procData.isColumnYes(4);
        // Both flags give 3, only in gives 1, only out gives 2, and neither gives 0.
        if (inMode && outMode) {
          mode = ProcedureParameter.PROC_INOUT_MODE;
        }
        else {
          if (inMode || outMode) {
            if (inMode) {
              mode = ProcedureParameter.PROC_IN_MODE;
            }
            else if (outMode) {
              mode = ProcedureParameter.PROC_OUT_MODE;
            }
          }
          else {
            mode = ProcedureParameter.PROC_DEF_MODE;
          }

        }
        // Columns are read by position: 1 name, 2 type, 5 domain, 6 width, 7 scale. Columns 3 and
        // 4 only set the mode.
        ProcedureParameter parameter = new ProcedureParameter(conn, procData.getColumnString(1), procData.getColumnInt(2), mode,
            // String name, int dataType, int mode, String domain,
            // int width, int decimal
            procData.getColumnString(5), procData.getColumnInt(6), procData.getColumnInt(7));
        stack.push(parameter);
      }
      procData.close();
    }
    catch (Exception e) {
      SCException scExc = new SOException("MSG_OPEN_ERROR");
      scExc.setArguments(getName());
      scExc.chainException(e);
      throw scExc;
    }

   return stack.elements();

  }

  /**
   * Update the procedure name and owner name from the procedure text after
   * the procedure was created, since the user may have given a different
   * procedure name and owner name in the text.
   */
  private void updateProcedureName() throws Exception {
    String quote = "\"";
    String period = ".";
    String source = this._text;
    String token;
    String procName;
    String procFindName;
    String procrename;
    String userName;
    StringBuffer sb;
    // Tokens split on tab, CR, LF, space and '(', so in CREATE PROCEDURE "DBA"."p1"(x int) the
    // third token is "DBA"."p1". With fewer than three tokens, the last token read is used.
    StringTokenizer parser = new StringTokenizer(source, "\t\r\n (");
    token = new String("");
    // The procedure name is the third token, after "CREATE PROCEDURE" or
    // "CREATE FUNCTION".
    for(int i = 0; i < 3; i++ ) {
        if ( !parser.hasMoreTokens() ) {
            break;
        }
        token = parser.nextToken();
    }

    userName = new String("");
    procrename = new String("");
    procFindName = new String("");
    // take the first token after type "CREATE PROCEDURE"
    sb = new StringBuffer(token);
    // The name token is either quoted, handled here, or bare, handled in the else branch. In both
    // branches procName ends up holding the first name part and procFindName the part after the
    // period, if there is one.
    if (token.startsWith(quote) == true) {
      token = new String(sb.toString());
      procName = new String(token);
      if (token.trim().startsWith(quote)) {
        // skip the beginning quote
        String str = token.substring(1);
        // index of the ending quote
        int index = str.indexOf(quote);
        if (index == -1) {
          // Without a closing quote, the whole token, opening quote included, becomes the name.
          procName = new String(token);
        }
        else {
          String leading = str.substring(0, index);
          String trailing = str.substring(index);
          procName = leading;
          if (trailing.equals(quote)) {
            leading = "";
          }
          else {
              // skip ending quote.
              leading = trailing.substring(1);
          }
          // The insert and setLength leave sb holding only the text after the closing quote. For
          // "DBA"."p1" that is ."p1", which the period check below reads as the procedure part.
          sb.insert(0, leading);
          sb.setLength(leading.length());
        }
      }
      // if owner name has been entered along with a period
      String tmp = sb.toString();
      if (tmp.equals("") == false) {
        if (tmp.startsWith(period)) {
          String leading = tmp.substring(1);
          if (leading.startsWith(quote)) {
            sb = new StringBuffer(leading);
            token = new String(sb.toString());
            procFindName = new String(token);
            if (token.trim().startsWith(quote)) {
              // skip the beginning quote
              String str = token.substring(1);
              // index of the ending quote
              int index = str.indexOf(quote);
              if (index == -1) {
                procFindName = new String(token);
              }
              else {
                String trailing = str.substring(0, index);
                String str2 = str.substring(index);
                procFindName = trailing;
                if (str2.equals(quote)) {
                  trailing = "";
                }
                else {
                    trailing = str2.substring(1);
                }
                sb.insert(0, trailing);
                sb.setLength(trailing.length());
              }
            }
          }
          else {
            procFindName = new String(leading);
          }
        }
        else {
          // unexpected text after the quoted name, leave the name unchanged
          return;
        }
      }
    }
    else { // If the statement starts with an unqualified procedure name

      // See if there's a period
      int index = token.indexOf(period);
      // In the bare form, everything up to the period is the first part, so DBA.p1 gives DBA and
      // p1. Without a period, the whole token is the procedure name.
      if (index == -1) {
        // no period, name is all we have
        procName = new String(token);
      }
      else {
        // if user_name does not begin with quote mark, then everything up to period is user name
        procName = token.substring(0, index);
        // look for a quote beginning the proc name
        String tmpName = token.substring(index + 1);
        if (tmpName.startsWith(quote) == true) {
          sb = new StringBuffer(tmpName);
          token = new String(sb.toString());
          procFindName = new String(token);
          if (token.trim().startsWith(quote)) {
            // skip the beginning quote
            String str = token.substring(1);
            // index of the ending quote
            int endIndex = str.indexOf(quote);
            if (endIndex == -1) {
              procFindName = new String(token);
            }
            else {
              String leading = str.substring(0, endIndex);
              String trailing = str.substring(endIndex);
              procFindName = leading;
              if (trailing.equals(quote)) {
                leading = "";
              }
              else {
                  leading = trailing.substring(1);
              }
              sb.insert(0, leading);
              sb.setLength(leading.length());
            }
          }
        }
        else { // No beginning quote for procName
          procFindName = new String(tmpName);
        }
      }
    }

    // An empty procFindName means the text gave only one name part. That part is the procedure
    // name and the owner is the connection's current user. Otherwise the first part is the owner,
    // so DBA.p1 gives owner DBA and procedure p1.
    if (procFindName.equals("")) {
        // only the procedure name was given, the owner is the current user
        this._owner = ((ASConnection)getConnection()).getCurrentUser();
        this._procName = procName;
    }
    else {
        this._owner = procName;
        this._procName = procFindName;
    }

    // Don't forget to update local variables which describe the RSO name since the RSO name
    // is the previous name when the 'setName' method is called.
    String tmp = new String(quote);
    tmp += this._owner.trim();
    tmp += quote;
    tmp += period;
    tmp += quote;
    tmp += this._procName.trim();
    tmp += quote;
    super.setSOName(tmp);

  }


  /**
   * This method is used to create a dummy procedure based on the SELECT
   * statement typed by the user into the sql editor.  It will then return
   * the CREATE PROCEDURE text based on that dummy procedure.
   * The method tries to make a CREATE PROCEDURE statement for a procedure with the
   * name of this object with the select statement
   * embedded into the procedure.  If the statement typed by the user is valid
   * then the CREATE PROCEDURE statement for that particular procedure will be
   * generated (using the WatcomSQL(...) function).  If the given statement fails
   * to create dummy procedure and therefore will fail create the procedure with
   * the given name also, a default CREATE PROCEDURE statement will be generated.
   * @param statement SELECT statement typed by the user in the sql editor
   */
  private boolean makeDummyProcedure(String statement) throws Exception {

    String name = new String("__sa_dummy__");

    // Try selecting the statement into a dummy stored procedure.

    // qualified name of the dummy procedure
    String str = "";
    // The dummy name is qualified with this object's owner when there is one, as in
    // "DBA"."__sa_dummy__". Otherwise it is just the quoted dummy name.
    if ( _owner != null && !_owner.equals("")) {
        String tmp = _owner;
        str = str + "\"";
        str = str + tmp.trim() ;
        str = str + "\"";
        str = str + ".";
        str = str + "\"";
        str = str + name.trim();
        str = str + "\"";
    }
    else {
        str = str + "\"";
        str = str + name;
        str = str + "\"";
    }

    // Check to see if the dummy procedure already exists.
    boolean dummyExists;
    if (getVSOforParent() instanceof ProceduresCtrVSO) {
      dummyExists = ((ProceduresCtrVSO)getVSOforParent()).doesProcedureExist(str);
    }
    else {
      dummyExists = ((DatabaseVSO)getVSOforParent().getVSOforParent())
          .doesProcedureExist(str);
    }
    if (dummyExists == true) {
     // An existing procedure with the dummy name is left untouched. Returning true with an empty
     // _selectStmt makes getTextForNewProcedure use its default template. As in setName, the
     // DatabaseVSO one level up is asked when the parent view is not a ProceduresCtrVSO.
     this._selectStmt = new String("");
     return true;
    }

    // Generate dummy create procedure statement.
    this._selectStmt = new String("CREATE PROCEDURE " + str + " ()\r\n"
                                  + "BEGIN " + statement + " END");

    // Get the connection so we can send commands to the database.
    ASConnection conn = (ASConnection)this.getConnection();

    // Execute the create procedure command.
    try {
        // Creating the dummy is what tests the statement. If the server rejects it, false is
        // returned and nothing needs dropping.
        conn.executeCommand(this._selectStmt);
    }
    catch (SQLException e) {
        this._selectStmt = new String("");
        return false;
    }

    // Execute the select generate procedure command to retrieve the
    // SQL text.  This string will be modified below.
    try {
        int numargs;

        ASResultSet procData = new ASResultSet(conn);
        // The join text ends in a space, so the WHERE clause can be appended directly. Arguments
        // are owner then name, or the name alone.
        String query = new String(PROC_GET_WSQL_TEXT_WITH_USER);

        String[] args;
    // if the owner name was given then find proc of the form select * from procDesc where
    // owner_name = ownerName and proc_name = procName.
    // Otherwise just find proc name of the form select * from procDesc where proc_name = procName
        if (_owner == null || _owner.equals("")) {
            query += PROC_GET_ITEM_NO_OWNER;
            numargs = 1;
            args = new String[numargs];
            args[0] = name;
        }
        else {
            query += PROC_GET_ITEM;
            numargs = 2;
            args = new String[numargs];
            args[0] = _owner;
            args[1] = name;
        }
        procData.open(query, args);
        if (procData.getNextRow()) {

            this._selectStmt = procData.getColumnString(1);
        }
        else {
            this._selectStmt = new String("");
        }
        procData.close();
    }
    catch (SQLException e) {
      // A failed lookup only clears the text. The drop below still runs, so the dummy is removed
      // either way.
      this._selectStmt = new String("");
    }

    // Drop the dummy procedure.
    try {
      conn.executeCommand(new String("DROP PROCEDURE " + str));
    }
    catch (SQLException e) {
      this._selectStmt = new String("");
      return false;
    }

    // If the select statement did not work then return then we were not
    // able to create the dummy stored procedure and that will cause the
    // actual create procedure to fail also.
    if (this._selectStmt.indexOf("result") == -1) {
      this._selectStmt = new String("");
      return false;
    }

    String tmpStr1;
    tmpStr1 = new String("CREATE PROCEDURE " + getName() + " ( /* parameters,... */ )\r");
    tmpStr1 += this._selectStmt.substring(this._selectStmt.indexOf( "\n" ));
    this._selectStmt = new String(tmpStr1);

    return true;
  }

  /**
   * This method is used to create the string that represents the SQL statement
   * that was used to create the procedure.  The method used to do this is different
   * for creating a Watcom-SQL dialect procedure and a TransactSQL dialect procedure.
   * For a Watcom-SQL dialect procedure, if the user provided a valid select statement,
   * then the new procedure will be created as described in the makeDummyProcedure()
   * method.  If the user provided an invalid select statement, a default create
   * procedure statement will be generated.  For the case of a TransactSQL dialect
   * procedure, the create procedure statement is made up using standard Transact-SQL
   * syntax and does not check the select statement that may or may not have been
   * typed by the user into the high-level statement editor.
   * @return A string that represents the SQL statement that was used to create the
   * procedure.
   */
  private String getTextForNewProcedure() throws Exception {
    String create = "CREATE PROCEDURE ";
    String funcCreate = "CREATE FUNCTION ";
    String fullName = "[creator.]\"proc_name\" ";
    String fullFuncName = "[creator.]\"func_name\" ";
    String funcReturnsFmt = "RETURNS {0}\r\n";
    String funcRetNameTypeFmt = "\tRETURN ({0});\r\n";
    String funcDeclVarFmt = "\tDECLARE {0} {1};\r\n";
    String retType = "/* return type */";
    String retName = "/* return name */";
    String vals = "( /* parameters,... */ )\r\n";
    String resultvals = "/* RESULT ( column-name,... ) */\r\n";
    String begun = "BEGIN\r\n";
    String stmt = "        ;\r\n";
    String tsql = "\r\n /* ( @parameter_name datatype [= default] [output], ... ) */\r\n";
    String as = "AS\r\n";//must have
    String ths = "BEGIN\r\n\r\nEND";
    String endsql = "END";
    String remote = "[creator.]\"local_name\" ";
    String remoteValue = "AT '\"remote server\";\"database\";\"owner\";\"remote name\"'";

    // get the name of the procedure name filed
    String pname = getName();
    MessageText message;
    String tmp;

    // Remote takes precedence over function, and function over procedure; _dialect matters only
    // for plain procedures. A name containing tempProcOwner marks a preview, and placeholders
    // replace the name.
    if ( this._isRemote ) {
        //REMOTE
        //check if it is the preview of a creation statement, the name field should be 
        //empty in this case
        if (pname.indexOf("tempProcOwner") != -1) {
            tmp = new String(create + remote + vals);
            tmp += remoteValue;
        }
        else {
            tmp = new String(create + pname + vals);
            tmp += remoteValue;
        }
    }
    else if ( this._isFunction ) {
        //FUNCTION
        if ( pname.indexOf("tempProcOwner")!=-1 ) {
            //if it is the preview of a creation statement, show the statement like
            //"create function [creator.]"func_name" ( parm, ... ) returns   ..."

            //first line
            tmp = new String(funcCreate + fullFuncName + vals);
            //second line
            message = new MessageText(funcReturnsFmt, retType);
            tmp += message.toString();
            //begin line
            tmp += begun;
            //declare line
            message = new MessageText(funcDeclVarFmt, retName, retType);
            tmp += message.toString();
            //return line
            message = new MessageText(funcRetNameTypeFmt, retName);
            tmp += message.toString();
            //end line
            tmp += endsql;
        }
        else {

            // use the return type and name if they have been given
            String strReturnType = retType;
            String strReturnName = retName;
            // A null or empty return type or name falls back to its placeholder comment. Type int
            // and name r give RETURNS int, DECLARE r int; and RETURN (r);
            if (_returnType != null && !_returnType.equals("")) {
                strReturnType = new String(_returnType);
            }
            if (_returnName != null && !_returnName.equals("")) {
                strReturnName = new String(_returnName);
            }
            tmp = new String(funcCreate + pname + vals);
            message = new MessageText(funcReturnsFmt, strReturnType);
            tmp += message.toString();
            //begin line
            tmp += begun;
            message = new MessageText(funcDeclVarFmt, strReturnName, strReturnType);
            tmp += message.toString();
            //return line
            message = new MessageText(funcRetNameTypeFmt, strReturnName);
            tmp += message.toString();
            //end line
            tmp += endsql;
        }
    }
    else {
        //PROCEDURE
        //check if it is the preview of a creation statement, the name field should be
        //empty in this case
        if ( pname.indexOf("tempProcOwner") != -1 ) {
            tmp = new String(create + fullName + vals + resultvals + begun + stmt + endsql);
        }
        else {//execute the creation statement
            if ( this._dialect == ProcedureVSO.TRANSACT_SQL ) { //TSQL
                // Transact-SQL ignores both _selectStmt and _doResultSet.
                tmp = new String(create + pname + tsql + as + ths);
            }
            else { //WSQL
                if (_doResultSet == true) {
                    // A non-empty _selectStmt comes from setStatement: either the default text or
                    // the regenerated dummy text carrying this name.
                    if (_selectStmt != null && !_selectStmt.equals("") ) {
                        // The user has provided a valid SELECT statement, so use it.
                        tmp = new String(_selectStmt);
                    }
                    else {
                        // No SELECT statement was provided by the user, so generate
                        // a default WatcomSQL procedure.
                        tmp = new String(create + pname + vals + resultvals + begun + stmt + endsql);
                    }
                }
                else {
                    // Without result sets, the RESULT comment line is left out.
                    tmp = new String(create + pname + vals + begun + stmt + endsql);
                }
            }
        }
    }

    return tmp;
  }
}
