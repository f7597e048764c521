package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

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
 * Server-side object for one view, named in the form "owner"."view". It holds pending comment and
 * definition edits until deploy or create writes them to the database.
 */
class ViewRSO extends RSOBase {

    /**
     * Appended to the base query in doLoad. The argument array there must list values in the same
     * order as these placeholders.
     */
    static final String VIEW_GET_ITEM = "AND (user_name = ? AND table_name = ?)";
    static final String VIEW_GET_ITEM_NO_OWNER = "AND table_name = ?";
    //  get the list of columns for the table specified
    static final String
                    VIEW_GET_COLUMN_LIST        = "SELECT column_name from SYS.SYSCOLUMN c, SYS.SYSTABLE t WHERE t.table_id = c.table_id " +
    "AND t.creator = user_id(?) and t.table_name = ?";
    //  get view definition
    static final String VIEW_GET_VIEW           = "SELECT view_def FROM SYS.SYSTABLE WHERE table_id = ?";
    //  replace comment
    static final String VIEW_CHANGE_COMMENT     = "comment on view {0} is \"{1}\"";
    //  remove comment
    static final String VIEW_NULL_COMMENT       = "comment on view {0} is NULL";
    //  delete view
    static final String VIEW_DROP_VIEW          = "DROP VIEW {0}";

    //  View name
    private String      _viewName;
    //  owner name
    private String      _owner;
    //  comment
    private String		_comment = "";
    //  boolean to indicate whether the comment has changed
    private boolean		_commentModified;
    //	view definition
    private String      _text;
    //  boolean to indicate whether the view definition has changed
    private boolean		_textModified;
    //  view id
    private long         _viewID;
    //  boolean to indicate whether the view is new
    private boolean 	_newView = true;

    /**
     * Parallel arrays matched by index. Result column 3..6 (selectauth, insertauth, deleteauth,
     * updateauth) sets privilege bit 1, 2, 4 or 8. They must stay the same length and follow the
     * select list in getPermissionList.
     */
    private static int[] _viewPermColList = {3, 4, 5, 6};
    private static int[] _viewPermPrivList = {Permission.PRIV_SELECT, Permission.PRIV_INSERT,
                                              Permission.PRIV_DELETE, Permission.PRIV_UPDATE};

    //  input columns and tables used to build the script for a new view
    private String _strColumns = "";
    private String _strTables = "";

    /**
     *  ViewRSO constructor
     */
    public ViewRSO(SORef ref) {
        super(ref);

        // We get the view name from this object's name.
        // Pattern is: "owner"."viewName"
        String sserName = getName();
        int posFirstQuote = sserName.indexOf("\".\"", 2);
        if (posFirstQuote < 0) {
            throw new SCInternalException();
        }
        int posSecondQuote = sserName.indexOf('\"', posFirstQuote + 4);
        if (posSecondQuote < 0) {
            throw new SCInternalException();
        }
        _viewName = sserName.substring(posFirstQuote + 3, posSecondQuote);

        // The owner must start at index 0 and its closing quote must be past index 1. For
        // "dba"."v1" that gives substring(1, 4) = dba.
        String stringName = getName();
        int posOwnerFirstQuote = stringName.indexOf('\"');
        if (posOwnerFirstQuote != 0) {
            throw new SCInternalException();
        }

        int posOwnerSecondQuote = stringName.indexOf('\"', 1);
        if (posOwnerSecondQuote <= 1) {
            throw new SCInternalException();
        }
        _owner = stringName.substring(1, posOwnerSecondQuote);
    }



    /**
     *  getNewVSO
     *  @overrides RSOBase
     */
    protected VSOBase getNewVSO() {
        return new ViewVSO(getName(), getParentRef());
    }

    /**
     * Only the bare view name, with no owner and no quotes.
     */
    protected String getDisplayName() {
        return _viewName;
    }
    /**
     * Renames only when the name differs. newName must follow the same "owner"."view" form the
     * constructor requires.
     */
    protected void setName(String newName) throws Exception {
        if (!newName.equals(getName())) {
            // The duplicate check runs against the database node two levels up, before anything
            // changes.
            DatabaseVSO databaseVSO = (DatabaseVSO)getVSOforParent().getVSOforParent();
            if (databaseVSO.doesTableOrViewExist(newName)) {
                SCException ex = new SOException("MSG_DUPLICATE_NAME");
                ex.setArguments(getName(), newName);
                throw ex;
            }
            // The object name is changed before newName is parsed, so a malformed newName throws
            // after the rename.
            super.setSOName(newName);

            int posFirstQuote = newName.indexOf("\".\"", 2);
            if (posFirstQuote < 0) {
                throw new SCInternalException();
            }

            int posSecondQuote = newName.indexOf('\"', posFirstQuote + 4);
            if (posSecondQuote < 0) {
                throw new SCInternalException();
            }

            _viewName = newName.substring(posFirstQuote + 3, posSecondQuote);

            int posOwnerFirstQuote = newName.indexOf('\"');
            if (posOwnerFirstQuote != 0) {
                throw new SCInternalException();
            }

            int posOwnerSecondQuote = newName.indexOf('\"', 1);
            if (posOwnerSecondQuote <= 1) {
                throw new SCInternalException();
            }
            _owner = newName.substring(1, posOwnerSecondQuote);

        }
    }

    /**
     *  doLoad.
     *  Get info about one view at the time. If view is not found, a NoSuchObjectException is thrown.
     *  @overrides RSOBase
     */
    public void doLoad() throws NoSuchObjectException, Exception {
        String[] args;
        ASResultSet rs = new ASResultSet((ASConnection) getConnection());
        String sql;
        // Column order matters: doLoad(Object) reads remarks at index 2 and table_id at index 3.
        sql = "SELECT table_name, user_name, SYS.SYSTABLE.remarks, table_id FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS WHERE table_type = 'VIEW' ";
        if (_owner == null || _owner.equals("")) {
            args = new String[] {_viewName};
            sql += ViewRSO.VIEW_GET_ITEM_NO_OWNER;
        } else {
            sql += ViewRSO.VIEW_GET_ITEM;
            args = new String[] {_owner, _viewName};
        }
        // Only the first matching row is loaded. With no row, the result set is closed before
        // NoSuchObjectException is thrown.
        rs.open(sql, args);
        if (rs.getNextRow()) {
            load(rs.getColumnsAsArray());
            rs.close();
        } else {
            rs.close();
            throw new NoSuchObjectException(getName());
        }
    }

    /**
     *  Code that actually loads data from an ASResultSet into the object.
     */
    protected void doLoad(Object obj) {
        // Loading resets all pending edits. _newView becomes false, so getText and the lazy
        // getters read from the database from now on.
        String[] sp = (String[])obj;
        _comment = sp[2].trim();
        // table_id must be numeric text, or valueOf throws NumberFormatException.
        _viewID = java.lang.Long.valueOf(sp[3]).longValue();
        _commentModified = false;
        _textModified = false;
        _text = null;
        _newView = false;
        _strColumns   = "";
        _strTables   = "";
    }

    /**
     *  Deploys a modified view
     */
    protected void doDeploy() throws Exception {
        // The definition script runs before the comment, so a comment on a renamed or recreated
        // view applies to the result.
        try {
            if (_textModified) {
                ((ASConnection)getConnection()).executeCommand(_text);
            }
            if (_commentModified) {

                // format comment string.
                MessageText msg;
                ASConnection con = (ASConnection)getConnection();
                // Embedded double quotes in owner, name and comment are doubled. Example: a"b
                // becomes "a""b". A null or empty comment removes the comment instead of setting
                // an empty one.
                if (_comment != null && !_comment.equals("")) {
                    String owner = "\"" + doubleQuotes(_owner.trim());
                    String name = doubleQuotes(_viewName.trim());
                    owner += "\".\"" + name + "\"";
                    msg = new MessageText(ViewRSO.VIEW_CHANGE_COMMENT, owner, doubleQuotes(_comment));
                } else {
                    String owner = "\"" + doubleQuotes(_owner.trim());
                    String name = doubleQuotes(_viewName.trim());
                    owner += "\".\"" + name + "\"";

                    msg = new MessageText(ViewRSO.VIEW_NULL_COMMENT, owner);
                }
                con.executeCommand(msg.toString());
            }
            // reload the view
            load(true);
        } catch (Exception x) {
            // Any failure, including the reload, is reported as MSG_DEPLOY_ERROR with the cause
            // chained.
            SCException ex = new SOException("MSG_DEPLOY_ERROR");
            ex.setArguments(getName());
            ex.chainException(x);
            throw ex;
        }
    }

    /**
     *  Creates a new view.
     */
    protected void doCreate() throws Exception {
        try {
            if (_textModified) {
                ((ASConnection)getConnection()).executeCommand(_text);
            }
            // The object is renamed to the owner and view parsed from _text after it runs. The
            // comment statement and the reload then target the view the script created.
            updateViewName();
            if (_commentModified) {
                // format comment string.
                MessageText msg;
                ASConnection con = (ASConnection)getConnection();
                if (_comment != null && !_comment.equals("")) {
                    String owner = "\"" + doubleQuotes(_owner.trim());
                    String name = doubleQuotes(_viewName.trim());
                    owner += "\".\"" + name + "\"";
                    msg = new MessageText(ViewRSO.VIEW_CHANGE_COMMENT, owner, doubleQuotes(_comment));
                } else {
                    String owner = "\"" + doubleQuotes(_owner.trim());
                    String name = doubleQuotes(_viewName.trim());
                    owner += "\".\"" + name + "\"";
                    msg = new MessageText(ViewRSO.VIEW_NULL_COMMENT, owner);
                }
                con.executeCommand(msg.toString());
            }
            // reload the added view
            load(true);
        } catch (SQLException x) {
            // Only SQLException is wrapped here. Other exceptions, such as those from
            // updateViewName, propagate unchanged.
            SCException ex = new SOException("MSG_CREATE_ERROR");
            ex.setArguments(getName());
            ex.chainException(x);
            throw ex;
        }
    }

    /**
     *  Sets the text for this view.
     *  @param text string that describes the operations to be performed on the view
     *  such as "CREATE VIEW....", or "ALTER VIEW...".
     */
    void setText(String text) {
        // The text is executed verbatim by doDeploy or doCreate. It should be a complete CREATE
        // VIEW or ALTER VIEW statement.
        _text = text;
        _textModified = true;
    }

    /**
     *  Delete a view
     */
    protected void doRemove() throws Exception {
        MessageText msg;
        // Without an owner, only the quoted view name is dropped. Only the qualified branch trims
        // the parts.
        if (_owner == null || _owner.equals("")) {
            String table = "\"" + doubleQuotes(_viewName) + "\"";
            msg = new MessageText(ViewRSO.VIEW_DROP_VIEW, table);

        } else {
            String owner = "\"" + doubleQuotes(_owner.trim());
            String name = doubleQuotes(_viewName.trim());
            owner += "\".\"" + name + "\"";
            msg = new MessageText(ViewRSO.VIEW_DROP_VIEW, owner);
        }
        ASConnection con = (ASConnection)getConnection();
        try {
            con.executeCommand(msg.toString());
        } catch (SQLException x) {
            SCException ex = new SOException("MSG_DELETE_ERROR");
            ex.setArguments(getName());
            ex.chainException(x);
            throw ex;
        }
    }

    /**
     *  Returns a String array with names of the viewes columns
     */
    String[] listColumns() throws Exception {
        // returns column names on a viewes table
        Vector vecColumns = new Vector();
        ASConnection con = (ASConnection)getConnection();
        String[] args = new String[] {_owner, _viewName};
        ASResultSet rs = new ASResultSet((ASConnection) getConnection());
        // The placeholders take the owner (resolved through user_id) and then the view name. No
        // rows yields an empty array, not null.
        rs.open(ViewRSO.VIEW_GET_COLUMN_LIST, args);
        ASResultSet vecData = rs;
        while (vecData.getNextRow()) {
            vecColumns.addElement(vecData.getColumnString(1));
        }
        vecData.close();
        String[] columns = new String[vecColumns.size()];
        for (int i = 0; i < vecColumns.size(); ++i) {
            columns[i] = (String)vecColumns.elementAt(i);
        }
        return columns;
    }

    /**
     *  @return owner name
     */
    String getOwner() throws Exception {
        // Existing views are loaded on first use. New views return the values held in memory.
        if (!this.isLoaded() && !this._newView) {
            this.load(true);
        }
        return _owner;
    }

    /**
     *  @return viewID
     */
    long getID() throws Exception {
        if (!this.isLoaded() && !this._newView) {
            this.load(true);
        }
        return _viewID;
    }

    /**
     *  @return comment
     */
    String getComment() throws Exception {
        if (!this.isLoaded() && !this._newView) {
            this.load(true);
        }
        return _comment;
    }

    /**
     *  Set comment local value
     *  @param comment
     */
    void setComment(String comment) {
        _comment = comment;
        _commentModified = true;
    }

    /**
     *  Gets view definition from the database.
     */
    String getText() throws Exception {
        if (!this._newView) {
            String sql = ViewRSO.VIEW_GET_VIEW;
            String id = String.valueOf(getID());
            String[] args = {id};
            ASResultSet rs = new ASResultSet((ASConnection) getConnection());
            rs.open(sql, args);
            if (rs.getNextRow()) {
                String view = rs.getColumnString(1);
                rs.close();
                // The stored definition must start with CREATE, ignoring case and surrounding
                // blanks, or ASAException is thrown.
                if (!view.trim().toUpperCase().startsWith("CREATE")) {
                    throw new ASAException("ERR_BAD_SCRIPT");
                }
                // The first six characters of the trimmed text are swapped so the script edits the
                // existing view.
                // Example: "CREATE VIEW v AS SELECT 1" becomes "ALTER VIEW v AS SELECT 1".
                return "ALTER" + view.trim().substring(6);
            } else {
                rs.close();
                throw new NoSuchObjectException(getName());
            }
        }
        // returns the template script for a new view
        else {
            return getTextForNewView();
        }
    }

    /**
     *  Sets comma-separated columns for the new view
     */
    void setSelectedColumns(String str) {
        _strColumns = str;
    }

    /**
     *  Sets comma-separated tables (views) for the new view
     */
    void setSelectedTables(String str) {
        _strTables = str;
    }

    /**
     *  Grants view permissions.
     *
     *  @param   priv      An <code>int</code> indicating the privileges to be granted.
     *                     Use the <code>int</code> constants defined in
     *                     <code>sybase.scp.sa.so.Permission</code> to make up the value.
     *
     *  @param   wgo       Whether to add <code>WITH GRANT OPTION</code>. This
     *                     option, if specified, is applied to all the
     *                     privileges being granted in this operation.
     *
     *  @param   grantees  The list of grantees.
     */
    void grant(int priv, boolean wgo, String [] grantees) throws Exception {

        // Only the four privilege bits 1, 2, 4 and 8 are kept. Higher flags such as 0x1000 never
        // reach makePermissionString.
        priv &= Permission.PRIV_ALL_VIEW_MASK;
        String privStr = Permission.makePermissionString(priv, null, null, null);

        String tstr0 = "\"";
        // delimit grantee names
        String tstr = new String("");
        // This is a static MessageText flag. It is reset here and set to true only once a second
        // grantee is appended.
        MessageText.setIsDelimitedList(false);
        if(grantees != null) {
            for(int i=0; i < grantees.length; i++) {
                if(i != 0) {
                    tstr += ", ";
                    MessageText.setIsDelimitedList(true);
                }
                // Each grantee is quoted with embedded quotes doubled. Example: {"a", "b"} gives
                // "a", "b".
                tstr += tstr0 + doubleQuotes(grantees[i]) + tstr0;
            }
        }
        String grantee = tstr;
        String GRANT_TEMPLATE = "GRANT {0} ON {1} TO {2}";
        String sqlStmt = new String("");

        // With no privileges or no grantees, no statement is executed and no error is raised.
        if(privStr.length() > 0 && grantee.length() > 0) {
            sqlStmt = (new MessageText(GRANT_TEMPLATE, privStr, getName(), grantee)).toString();
            if(wgo) {
                // Appended after formatting, so the option covers every privilege in this one
                // statement.
                sqlStmt = sqlStmt.concat(" WITH GRANT OPTION");
            }

            try {
                ((ASConnection)getConnection()).executeCommand(sqlStmt);
            }
            catch(SQLException e) {
                SCException ex = new SOException("MSG_DEPLOY_ERROR");
                ex.setArguments(getName());
                ex.chainException(e);
                throw ex;
            }
        }
    }

    /**
     *  Revokes view permissions.
     *
     *  @param   priv      An <code>int</code> indicating the privileges to be revoked.
     *                     Use the <code>int</code> constants defined in
     *                     <code>sybase.scp.sa.so.Permission</code> to make up the value.
     *
     *  @param   grantees  The list of grantees.
     */
    void revoke(int priv, String [] grantees) throws Exception {

        priv &= Permission.PRIV_ALL_VIEW_MASK;
        String privStr = new String("");

        String tstr0 = "\"";
        // delimit grantee names
        String tstr = new String("");
        MessageText.setIsDelimitedList(false);
        if(grantees != null) {
            for(int i=0; i < grantees.length; i++) {
                if(i != 0) {
                    tstr += ", ";
                    MessageText.setIsDelimitedList(true);
                }
                tstr += tstr0 + doubleQuotes(grantees[i]) + tstr0;
            }
        }
        String grantee = tstr;
        String REVOKE_TEMPLATE = "REVOKE {0} ON {1} FROM {2}";
        String sqlStmt = new String("");

        // The mask is all four bits (1|2|4|8), so the single keyword ALL is sent instead of a list.
        if(priv == Permission.PRIV_ALL_VIEW_MASK) {
            privStr = "ALL";
        }
        else {
            privStr = Permission.makePermissionString(priv, null, null, null);
        }

        if(privStr.length() > 0 && grantee.length() > 0) {
            sqlStmt = (new MessageText(REVOKE_TEMPLATE, privStr, getName(), grantee)).toString();

            try {
                ((ASConnection)getConnection()).executeCommand(sqlStmt);
            }
            catch(SQLException e) {
                SCException ex = new SOException("MSG_DEPLOY_ERROR");
                ex.setArguments(getName());
                ex.chainException(e);
                throw ex;
            }
        }
    }

    /**
     *  Returns an enumeration of <code>Permission</code>s.
     *
     *  @return  The enumeration of <code>Permission</code>s on the view.
     *
     *  @see sybase.scp.sa.so.Permission
     */
    Enumeration getPermissionList() throws Exception {
        int privs = 0;
        int sqlgrant = 0;

        Stack viewPrm = new Stack();
        ASResultSet rs = null;
        try {
            rs = new ASResultSet((ASConnection) getConnection());
            String tView = getDisplayName();
            String tOwner = getOwner();
            String sql = "SELECT user_name, user_group, selectauth, insertauth, deleteauth, updateauth, updatecols FROM SYS.SYSTABLEPERM JOIN SYS.SYSUSERPERMS grantee WHERE user_id = grantee AND ttable_id = (SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)) ORDER BY user_group DESC, user_name ASC";
            String[] args = new String[] { tView, tOwner };
            rs.open(sql, args);
            while(rs.getNextRow()) {
                privs = 0;
                sqlgrant = 0;
                // Column 2 is user_group: a group grantee gets the group flag
                if(rs.isColumnYes(2)) {
                    privs |= Permission.PRIV_IS_GROUP;
                }
                // Y grants the privilege and G grants it with grant option. Both set the bit in
                // privs, and only G also sets it in sqlgrant. The mask passed to Permission is the
                // same four-bit set.
                for(int x=0; x < _viewPermColList.length; x++) {
                    String p = rs.getColumnString(_viewPermColList[x]);
                    if(p.equalsIgnoreCase("Y") || p.equalsIgnoreCase("G")) {
                        privs |= _viewPermPrivList[x];
                    }
                    if(p.equalsIgnoreCase("G")) {
                        sqlgrant |= _viewPermPrivList[x];
                    }
                }
                // include the owner name to make permissions unique
                //    for views of the same name.
                viewPrm.push(new Permission(getDisplayName(), getOwner(), rs.getColumnString(1),
                                             privs, sqlgrant, Permission.PRIV_ALL_VIEW_MASK));
            }
            rs.close();
        }
        catch(Exception e) {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ce) {
                }
            }
            // Any failure while reading, including from getOwner, is reported as MSG_OPEN_ERROR.
            SCException ex = new SOException("MSG_OPEN_ERROR");
            ex.setArguments(getName());
            ex.chainException(e);
            throw ex;
        }

        return viewPrm.elements();
    }

    /**
     *  Updates the name of the view with the name provided in the SQL statement
     */
   private void updateViewName() throws Exception {
        // Derives owner and view name from the third token of _text. Example: CREATE VIEW
        // "dba"."v1" AS ... yields dba and v1, and dba.v1 yields the same.
        String qt = "\"";
        String dot = ".";

        String viewOwner = new String("");
        String viewName = new String("");
        String tmpStr1 = new String("");

        String nName = _text;

        // Blanks, tabs, line breaks and '(' separate tokens, so "v1(a)" yields v1. With fewer than
        // three tokens, the last one read is used.
        StringTokenizer st1 = new StringTokenizer(nName, "\t\r\n (");
        int i2 = 0;
        String tStr = new String("");
        while(st1.hasMoreTokens() && i2 < 3) {
            tStr = st1.nextToken();
            i2++;
        }
        nName = tStr;

        // check to see if there is a qualified view name

        if(nName.startsWith(qt)) {
            tmpStr1 = nName;
            // strip owner name from front of name;

            StringBuffer stf = new StringBuffer(tmpStr1);
            char qtc = qt.charAt(0);
            viewOwner = stringfix(stf, qtc, 0);

            tmpStr1 = stf.toString();

            // if nothing follows, the first name is taken as the view name
            if(!tmpStr1.equals("")) {
                // After a quoted owner, anything other than a dot leaves the name unchanged.
                if(!tmpStr1.startsWith(dot)) {
                    // Bad view name syntax - return error
                    return;
                }
                tmpStr1 = tmpStr1.substring(1);

                // check to see if view name is quoted
                if(tmpStr1.startsWith(qt)) {
                    // strip quotes from the view name
                    StringBuffer stf1 = new StringBuffer(tmpStr1);
                    viewName = stringfix(stf1, qtc, 0);
                    tmpStr1 = stf1.toString();
                }
                else {
                    // view name is not quoted - find the end
                    viewName = new String(tmpStr1);
                }
            }
        }
        else {
            // object name is not quoted - find the end
            // find the owner name
            int ownerNameEnd = nName.indexOf(dot);
            // An unqualified name is held in viewOwner for now and becomes the view name below.
            if(ownerNameEnd == -1) {
                viewOwner = new String(nName);
            }
            else {
                // get the owner name
                viewOwner = nName.substring(0, ownerNameEnd);

                // strip owner name from front of name;
                tmpStr1 = nName.substring( ownerNameEnd+1);

                // check to see if view name is quoted
                if(tmpStr1.startsWith(qt)) {
                    // strip quotes from the view name
                    StringBuffer stf1 = new StringBuffer(tmpStr1);
                    char qtc = qt.charAt(0);
                    viewName = stringfix(stf1, qtc, 0);
                    tmpStr1 = stf1.toString();
                }
                else {
                    // view name is not quoted - find the end
                    viewName = new String(tmpStr1);
                }
            }
        }

        // A single name means the view belongs to the current connection user.
        if(viewName.equals("")) {
            _owner = ((ASConnection)getConnection()).getCurrentUser();

            _viewName = viewOwner;
        }
        else {
            _owner = viewOwner;
            _viewName = viewName;
        }
        // adding owner and view name brackets with quotes - so no reserved wds errors occur.
        String nuName = new String("\"") + _owner.trim() + "\".\"" + _viewName.trim() + "\"";
        // The parts are not quote-doubled here, unlike the statements in doDeploy and doRemove.
        super.setSOName(nuName);
    }

    /**
     *  Doubles every double quote so the value can be placed between double quotes.
     */
    private static String doubleQuotes(String s) {
        // A null argument throws NullPointerException. Example: a"b becomes a""b.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\"') {
                sb.append('\"');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     *  Used to update the owner and view name
     *  @param sb      Stringbuffer that is the data be scraped
     *  @param qt      Char of what quote symbol to look for
     *  @param pos     position to start looking at
     */
    private String stringfix(StringBuffer sb, char qt, int pos) {
        // Returns the text between the leading quote and the next quote, and leaves only the
        // remainder after the closing quote in sb. Example: "dba"."v1" returns dba with sb =
        // ."v1". Without a leading or closing quote, the whole string is returned and sb is
        // unchanged.
        String val = "";
        String str = new String(sb.toString());
        String oStr = new String(str);

        // check for quotes around the name, remove if found
        if(!str.trim().startsWith(""+qt)) {
            val = oStr;
        }
        else {
            str = str.substring(1);
            int x = str.indexOf(qt);
            if(x == -1) {
                val = oStr;
            }
            else {
                String tstr = str.substring(0, x);
                String c = str.substring(x);
                if(c.equals(""+qt)) {
                    c = "";
                }
                else {
                    c = c.substring(1);
                }
                // place the rest after the closing quote in buffer
                sb.insert(0, c);
                sb.setLength(c.length());
                val = tstr;
            }
        }
        return val;
    }


    /**
     *  private member to return the script template for creating a new view
     */
    private String getTextForNewView() throws Exception {
        String STR_CREATE          = "CREATE VIEW ";
        String STR_DEFAULT_OWNER   = "/* creator. */ name";
        String STR_COLUMN_FRAME    = " ( /* view column name,... */ )\r\n";
        String STR_SELECT          = "AS SELECT ";
        String STR_SELECT_COLUMN   = "/* table column name,... */";
        String STR_FROM            = "\r\nFROM ";
        String STR_FROM_TABLE      = "/* table name,... */";

        // getName() is already "owner"."view", so it is placed in the script as is.
        String nuStr = getName();
        String tStr = new String("");
        String template = new String("");

        // This literal must match ViewVSO.TEMP_OWNER. A view under the placeholder owner gets a
        // script with placeholder comments only.
        if(nuStr.indexOf("tempViewOwner") != -1) {
            template = new String(STR_CREATE + STR_DEFAULT_OWNER + STR_COLUMN_FRAME + STR_SELECT + STR_SELECT_COLUMN + STR_FROM + STR_FROM_TABLE);
            return template;
        }

        // derive the column and the table from the strings input by the user
        template = new String(STR_CREATE + nuStr + STR_COLUMN_FRAME + STR_SELECT);

        // User-supplied column and table lists are inserted unchanged. An empty or null list falls
        // back to the placeholder comment.
        if(_strColumns != null && !_strColumns.equals("")) {
            String strColumns = new String(_strColumns);
            template += strColumns;
        }
        else {
            template += new String(STR_SELECT_COLUMN);
        }

        tStr = new String(STR_FROM);
        template += tStr;
        if(_strTables != null && !_strTables.equals("")) {
            String strTables = new String(_strTables);
            template += strTables;
        }
        else {
            template += new String(STR_FROM_TABLE);
        }

        tStr = new String("");
        return template;
    }
}
