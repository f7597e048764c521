package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.SOException;
import sybase.scp.sa.MessageText;

/**
 * Database side of one foreign key of a table. It reads the SYS catalog tables and writes changes
 * through ALTER TABLE and COMMENT ON.
 */
class ForeignKeyRSO extends sybase.scf.so.RSOBase
{
    static final String FKEY_GET_ITEM          = " AND (role = ?)";

    /**
     * Result columns line up with COL_CHECK_ON_COMMIT..COL_UPDATE_ACTION (0..3). The delete action
     * comes from the trigger row with event 'D', the update action from event 'C'. Callers append
     * FKEY_GET_ITEM, so the parameters are the table id and then the role.
     */
    static final String FKEY_LOAD_INTEGRITY    =
        "SELECT check_on_commit, nulls, " +
        "(SELECT referential_action FROM SYS.SYSTRIGGER Z " +
        "WHERE Z.foreign_table_id = A.foreign_table_id " +
        "AND Z.foreign_key_id = A.foreign_key_id " +
        "AND event = 'D'), " +
        "(SELECT referential_action FROM SYS.SYSTRIGGER Z " +
        "WHERE Z.foreign_table_id = A.foreign_table_id " +
        "AND Z.foreign_key_id = A.foreign_key_id " +
        "AND event = 'C') " +
        "FROM SYS.SYSFOREIGNKEY A WHERE foreign_table_id = ?";

    /**
     * One row per key column pair: column 0 is the child column name, column 1 the referenced
     * column name. Ordering by foreign_column_id keeps both lists in the same pairing on every
     * load.
     */
    static final String FKEY_LOAD_KEY_COLUMNS  =
        "SELECT (SELECT column_name FROM SYS.SYSCOLUMN "+
        "WHERE column_id = B.foreign_column_id " +
        "AND table_id = B.foreign_table_id), " +
        "column_name FROM (SYS.SYSFOREIGNKEY A " +
        "JOIN SYS.SYSFKCOL B) JOIN SYS.SYSCOLUMN C on primary_table_id = table_id "+
        "WHERE A.foreign_table_id = ? "+
        "AND B.primary_column_id = column_id "+
        "AND B.foreign_key_id = ? ORDER BY B.foreign_column_id";

    /**
     * Placeholders: {0} child table, {1} empty or NOT NULL, {2} key name inside double quotes (so
     * it must be passed escaped), {3} and {5} column lists, {4} qualified referenced table, {6} ON
     * UPDATE clause, {7} ON DELETE clause. The argument order in doCreate follows this layout.
     */
    static final String FKEY_ADD_FKEY =
        "ALTER TABLE {0} ADD {1} FOREIGN KEY \"{2}\" ({3}) REFERENCES {4} ({5}) {6} {7}";

    static final String FKEY_DROP_FKEY =
        "ALTER TABLE {0} DROP FOREIGN KEY \"{1}\"";

    static final String FKEY_CHANGE_COMMENT =
        "COMMENT ON FOREIGN KEY {0}.\"{1}\" IS \"{2}\"";

    static final String FKEY_NULL_COMMENT =
        "COMMENT ON FOREIGN KEY {0}.\"{1}\" IS NULL";

    static final String ON_DELETE        = "ON DELETE {0}";
    static final String ON_UPDATE        = "ON UPDATE {0}";
    static final String RESTRICT         = "RESTRICT";
    static final String CASCADE          = "CASCADE";
    static final String SET_NULL         = "SET NULL";
    static final String SET_DEFAULT      = "SET DEFAULT";
    static final String CHECK_ON_COMMIT  = " CHECK ON COMMIT";
    static final String NOT_NULL         = "NOT NULL";

    /**
     * The first four indexes address a FKEY_LOAD_INTEGRITY row and the last two a
     * FKEY_LOAD_KEY_COLUMNS row, so the values 0 and 1 appear twice.
     */
    static final int COL_CHECK_ON_COMMIT = 0;
    static final int COL_ALLOW_NULLS     = 1;
    static final int COL_DELETE_ACTION   = 2;
    static final int COL_UPDATE_ACTION   = 3;
    static final int COL_FOREIGN_COLUMNS = 0;
    static final int COL_PRIMARY_COLUMNS = 1;


    //----------------------------------------------------------------------
    //
    // RSOBase interface ForeignKeyRSO members
    //
    //----------------------------------------------------------------------

    private TableVSO _parent                  = null; // Parent TableVSO

    // VSO mirror values
    private String    _comment               = ""; // Comment
    private String    _refTable              = ""; // Referenced table

    private String    _refOwner              = ""; // Owner of ref table
    private long      _id;                         // Id of the foreign key
    private boolean   _checkOnCommit;              // Check on commit property
    private boolean   _allowNulls              = true;           // Allow Nulls property
    private int       _deleteAction            = ForeignKeyVSO.RESTRICT;       // On Delete referential integrity
    private int       _updateAction            = ForeignKeyVSO.RESTRICT;       // On Update referential integrity
    private String[]  _foreignColumns          = null; // Foreign columns in child table
    private String[]  _primaryColumns          = null; // Referenced columns in parent table

    // Modified flags
    private boolean   _commentModified;              // Comment modified
    private boolean   _integrityModified;          // Integrity properties modified

    // Load flags
    private boolean   _allPropertiesLoaded;        // If true then all VSO properties are loaded

    // Backup variables
    private String    _comment_bak             = ""; // Backup for comment
    private boolean   _checkOnCommit_bak;          // Backup for check on commit
    private boolean   _allowNulls_bak          = true; // Backup for allow nulls
    private int       _deleteAction_bak        = ForeignKeyVSO.RESTRICT;       // Backup for on delete ref action
    private int       _updateAction_bak        = ForeignKeyVSO.RESTRICT;       // Backup for on update ref action

    //----------------------------------------------------------------------
    //
    // Constructor
    //
    //----------------------------------------------------------------------

    ForeignKeyRSO(sybase.scf.so.SORef ref)
    {
        // The direct parent is the foreign keys container. Its parent must be a TableVSO or the
        // cast below throws.
        super(ref);
        // Get the table parent (parent of the foreign keys container)
        _parent = (TableVSO)getVSOforParent().getVSOforParent();
    }


    //----------------------------------------------------------------------
    //
    // RSOBase Override interface ForeignKeyRSO members
    //
    //----------------------------------------------------------------------

    protected sybase.scf.so.VSOBase getNewVSO()
    {
        return new ForeignKeyVSO(getName(), getParentRef());
    }

    //------------------------------------------------------
    //
    // Apply changed ON DELETE / ON UPDATE clauses, check on commit
    // and allow nulls by dropping and re-creating the foreign key.
    //
    //------------------------------------------------------

    void doSetIntegrity() throws Exception
    {
        // Deploy the foreign key for changes to clauses. Referential
        // integrity is not changeable through an ALTER TABLE command
        // so we must do a delete/create.
        if (_integrityModified)
        {
            // Referential actions, NOT NULL and CHECK ON COMMIT are applied by dropping and
            // re-creating the key. If either step fails, every mirrored value, the comment
            // included, is reset to its loaded backup and the key is created once more from those
            // values. The original exception is then rethrown; an exception from that second create
            // reaches the caller instead.
            try
            {
                doRemove();
                doCreate();
            }
            catch (Exception e)
            {
                // Reset changes made to properties
                _comment = _comment_bak;
                _checkOnCommit = _checkOnCommit_bak;
                _allowNulls = _allowNulls_bak;
                _deleteAction = _deleteAction_bak;
                _updateAction = _updateAction_bak;

                // Re-create with unmodified values
                doCreate();
                throw e;
            }
        }
    }

    void doSetComment() throws Exception
    {
        // Issue the change comment SQL statement
        if (_commentModified)
        {
            // An empty comment is sent as IS NULL, which removes the comment. The key name and
            // comment are escaped because the templates wrap them in double quotes; the table name
            // goes in bare.
            MessageText cmd;
            ASConnection conn = (ASConnection)getConnection();

            // Set foreign key comment or NULL
            if (_comment.length() == 0)
                cmd = new MessageText(FKEY_NULL_COMMENT, _parent.getName(),
                                      escapeQuotes(getName()));
            else
                cmd = new MessageText(FKEY_CHANGE_COMMENT, _parent.getName(),
                                      escapeQuotes(getName()), escapeQuotes(_comment));

            conn.executeCommand(cmd.toString());
        }
    }

    /**
     * Finds the key by child table name, its owner and the role (the key name). It then loads
     * integrity and key columns and records the backups that doSetIntegrity restores on failure.
     * No matching row throws NoSuchObjectException.
     */
    public void doLoad() throws NoSuchObjectException, Exception
    {
        // Select the foreign key by table name, table owner and role
        final String sql = "SELECT role, remarks, foreign_key_id, " +
                           "(SELECT table_name FROM SYS.SYSTABLE WHERE "+
                           "table_id = primary_table_id), "+
                           "(SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = " +
                           "creator) FROM SYS.SYSTABLE WHERE table_id = primary_table_id) FROM SYS.SYSFOREIGNKEY WHERE " +
                           "foreign_table_id = (SELECT table_id FROM SYS.SYSTABLE WHERE " +
                           "table_name = ? AND " +
                           "creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?) )" +
                           ForeignKeyRSO.FKEY_GET_ITEM;

        // Order must match the placeholders: table name, owner name, role.
        final String[]    params  = {_parent.getDisplayName(), 
                                     _parent.getOwner(), 
                                     this.getName() };
        
        boolean           exists  = false;
        ASResultSet       rs      = 
            new ASResultSet((ASConnection)getConnection());

        // Load values from base table.
        rs.open(sql, params);
        
        if (rs.getNextRow())
        {
            exists = true;
            load(rs.getColumnsAsArray());
        }
        rs.close();

        if (exists == true)
        {
            // Load the integrity properties and the key columns
            doLoadIntegrity();
            doLoadKeyColumns();
            // Set only after both auxiliary loads return. If either throws, the lazy getters call
            // doLoad again on next access.
            _allPropertiesLoaded = true;

            // Store the loaded states for later compare
            _comment_bak       = _comment;

            if (_allPropertiesLoaded)
            {
                _checkOnCommit_bak    = _checkOnCommit;
                _allowNulls_bak       = _allowNulls;
                _deleteAction_bak     = _deleteAction;
                _updateAction_bak     = _updateAction;
            }
        }
        else
            throw new NoSuchObjectException(getName());
    }

    /**
     * Expects the five-column row of the load query: 0 role, 1 remarks, 2 key id, 3 referenced
     * table, 4 its owner. Entry 2 must parse as a long, and entries 1, 3 and 4 must be non-null.
     * Only the comment flag is cleared; integrity properties are not touched here.
     */
    public void doLoad(Object obj)
    {
        String    data[]     = (String[])obj;

        // Table field values.
        //  0=ROLE,1=REMARKS,2=FOREIGN_KEY_ID,3=PRIMARY TABLE NAME,
        //  4=PRIMARY TABLE OWNER
        _comment   = (data[1]).trim();
        _id        = (Long.valueOf(data[2])).longValue();
        _refTable  = (data[3]).trim();
        _refOwner  = (data[4]).trim();
        _commentModified   = false;
    }

    //------------------------------------------------------
    //
    // Generate the statement
    //
    //  ALTER TABLE <parent-table>
    //      ADD [NOT NULL] FOREIGN KEY <fkey-name> {column list}
    //      REFERENCES <ref-table> {column list}
    //      ON UPDATE {clause} ON DELETE {clause}
    //
    //------------------------------------------------------

    public void doCreate() throws Exception
    {
        MessageText mstDelateString;
        MessageText mstUpdateString;

        // Any value other than CASCADE, SET_NULL or RESTRICT, including out-of-range ones, is
        // written as SET DEFAULT. The update switch does the same.
        switch (_deleteAction)
        {
            case sybase.scp.sa.so.ForeignKeyVSO.CASCADE: mstDelateString =
                new MessageText(ON_DELETE, CASCADE); break;
            case sybase.scp.sa.so.ForeignKeyVSO.SET_NULL: mstDelateString =
                new MessageText(ON_DELETE, SET_NULL); break;
            case sybase.scp.sa.so.ForeignKeyVSO.RESTRICT: mstDelateString =
                new MessageText(ON_DELETE, RESTRICT); break;
            case sybase.scp.sa.so.ForeignKeyVSO.SET_DEFAULT: default: mstDelateString =
                new MessageText(ON_DELETE, SET_DEFAULT); break;
        };

        String deleteString = mstDelateString.toString();

        switch (_updateAction)
        {
            case sybase.scp.sa.so.ForeignKeyVSO.CASCADE: mstUpdateString =
                new MessageText(ON_UPDATE, CASCADE); break;
            case sybase.scp.sa.so.ForeignKeyVSO.SET_NULL: mstUpdateString =
                new MessageText(ON_UPDATE, SET_NULL); break;
            case sybase.scp.sa.so.ForeignKeyVSO.RESTRICT: mstUpdateString =
                new MessageText(ON_UPDATE, RESTRICT); break;
            case sybase.scp.sa.so.ForeignKeyVSO.SET_DEFAULT: default: mstUpdateString =
                new MessageText(ON_UPDATE, SET_DEFAULT); break;
        };

        String updateString = mstUpdateString.toString();

        String   sqlStr  = null;
        String[] array1  = _foreignColumns;
        String   con     = "\"";


        // Foreign columns list from this table or child.
        // Get column list
        sqlStr     = "";
        // The delimited-list flag is static and shared. It is reset before each list and set once
        // a second column is appended, so at formatting time it reflects the primary column list.
        MessageText.setIsDelimitedList(false);

        if (array1 != null)
            for (int i = 0; i < array1.length; ++i)
            {
                if (i != 0)
                {
                    sqlStr += ", ";
                    MessageText.setIsDelimitedList(true);
                }

                // Each name is quoted with inner quotes doubled: columns {id, a"b} give "id",
                // "a""b". A null array gives an empty list.
                sqlStr += con + escapeQuotes(array1[i]) + con;
            }

        String foreignCols = sqlStr;

        String[] array2  = _primaryColumns;
        // Primary columns list from parent or reference table.
        sqlStr     = "";
        MessageText.setIsDelimitedList(false);

        if (array2 != null)
            for (int i = 0; i < array2.length; ++i)
            {
                if (i != 0)
                {
                    sqlStr += ", ";
                    MessageText.setIsDelimitedList(true);
                }

                sqlStr += con + escapeQuotes(array2[i]) + con;
            }

        String primaryCols = sqlStr;

        // Reference table name.
        String  refOwner      = this.getReferencedTableOwner();
        String  refTable      = this.getReferencedTableName();
        // Produces "owner"."table". For example, owner s and table t give "s"."t".
        String  refTableQual  = con + escapeQuotes(refOwner.trim()) + con +
                "." +
                con + escapeQuotes(refTable.trim()) + con;

        // Not null
        String  notNullStr     = new String("");
        // NOT NULL fills slot {1}, between ADD and FOREIGN KEY. With nulls allowed the slot stays
        // empty.
        if (!_allowNulls)
            notNullStr = new String(NOT_NULL);

        MessageText statement;

        // Basic statement text, do not change the format
        statement = new MessageText(
            ForeignKeyRSO.FKEY_ADD_FKEY, 
            this._parent.getName(),
            notNullStr,
            escapeQuotes(getName()), 
            foreignCols, 
            refTableQual,
            primaryCols, 
            updateString, 
            deleteString);

        // IQ connections get UNENFORCED after both action clauses. CHECK ON COMMIT always comes
        // last.
        String cmdStatement = statement.toString();

        ASConnection conn = (ASConnection)getConnection();

        // Append IQ specific argument to statement
        if (conn.isConnectionIQ())
            cmdStatement += " UNENFORCED ";

        // Append check on commit if present
        if (_checkOnCommit)
            cmdStatement += ForeignKeyRSO.CHECK_ON_COMMIT;

        // The comment is deployed in the same step, and the modified flags clear only if both
        // commands succeed. Only SQLException is wrapped as MSG_CREATE_ERROR; other exceptions
        // pass through unchanged.
        try
        {
            // Execute the the statement
            conn.executeCommand(cmdStatement);

            // We now have the comment to deploy -- method checks for need
            doSetComment();

            // Clear modified flags after successful CREATE
            _commentModified   = false;
            _integrityModified = false;
        }
        catch (SQLException x)
        {
            SOException e = new SOException("MSG_CREATE_ERROR");
            e.setArguments(getName());
            e.chainException(x);
            throw e;
        }
    }

    //------------------------------------------------------
    //
    // Deploy the VSO to an RSO
    //
    //------------------------------------------------------

    public void doDeploy() throws Exception
    {
        // Integrity goes first. A re-create runs doCreate, which already deploys the comment and
        // clears _commentModified, so the doSetComment that follows then does nothing. Any
        // exception is wrapped as MSG_DEPLOY_ERROR.
        try
        {
            // We now have the integrity to deploy, or not - method checks
            doSetIntegrity();

            // We now have the comment to deploy -- method checks for need
            doSetComment();

            // Clear modified flags after successful deploy
            _commentModified   = false;
            _integrityModified = false;
        }
        catch (Exception x)
        {
            SOException e = new SOException("MSG_DEPLOY_ERROR");
            e.setArguments(getName());
            e.chainException(x);
            throw e;
        }
    }

    //------------------------------------------------------
    //
    // REMOVE
    //
    //------------------------------------------------------

    protected void doRemove() throws Exception
    {
        // A failing DROP is wrapped as MSG_DELETE_ERROR.
        MessageText   cmd = new MessageText(FKEY_DROP_FKEY, _parent.getName(),
                                            escapeQuotes(getName()));

        ASConnection conn = (ASConnection)getConnection();

        try
        {
            conn.executeCommand(cmd.toString());
        }
        catch (SQLException x)
        {
            SOException  ex = new SOException("MSG_DELETE_ERROR");
            ex.setArguments(getName());
            ex.chainException(x);
            throw ex;
        }
    }

    //----------------------------------------------------------------------
    //
    // Gets and sets
    //
    //----------------------------------------------------------------------

    // Name of referenced table
    String getReferencedTableName()
    {
        return _refTable;
    }

    void setReferencedTableName(String value)
    {
        _refTable = value;
    }

    String getReferencedTableOwner()
    {
        return _refOwner;
    }

    void setReferencedTableOwner(String owner)
    {
        _refOwner = owner;
    }
    
    /**
     * Formats as table(owner). For example, table t and owner s give "t(s)".
     */
    String getRefTableWithOwner()
    {
        StringBuffer name = new StringBuffer(String.valueOf(_refTable));
        name.append("(").append(_refOwner).append(")");
        return name.toString();    
    }

    // Foreign Columns (Columns of this table/child table)
    String[] getForeignColumns() throws Exception
    {
        // Lazy load: the first read of a column or integrity property queries the database if
        // doLoad has not completed.
        if (!_allPropertiesLoaded)
            doLoad();

        return _foreignColumns;
    }

    /**
     * Column and referenced-table setters set no modified flag, so on their own they do not
     * trigger a re-create. They take effect whenever doCreate next runs.
     */
    void setForeignColumns(String[] value)
    {
        _foreignColumns = value;
    }

  // Primary Columns (Columns of reference table or parent for this table)
    String[] getPrimaryColumns() throws Exception
    {
        if (!_allPropertiesLoaded)
            doLoad();

        return _primaryColumns;
    }

    void setPrimaryColumns(String[] value)
    {
        _primaryColumns = value;
    }

    // Parent TableVSO
    TableVSO getParent()
    {
        return _parent;
    }

    void setParent(TableVSO parent)
    {
        _parent = parent;
    }

    // Comment
    String getComment()
    {
        return _comment;
    }

    void setComment(String value)
    {
        _comment = value;
        _commentModified = true;
    }

    // Id property
    long getID()
    {
        return _id;
    }

    // Check on Commit property
    boolean isCheckOnCommit() throws Exception
    {
        if (!_allPropertiesLoaded)
            doLoad();

        return _checkOnCommit;
    }

    /**
     * Every integrity setter marks the key for drop and re-create on the next deploy, even when
     * the value is unchanged.
     */
    void setCheckOnCommit(boolean value)
    {
        _checkOnCommit = value;
        _integrityModified = true;
    }

    // Allow Nulls property
    boolean isAllowNulls() throws Exception
    {
        if (!_allPropertiesLoaded)
            doLoad();

        return _allowNulls;
    }

    void setAllowNulls(boolean value)
    {
        _allowNulls = value;
        _integrityModified = true;
    }

    // On Delete property
    int getDeleteAction()  throws Exception
    {
        if (!_allPropertiesLoaded)
            doLoad();

        return _deleteAction;
    }

    void setDeleteAction(int value)
    {
        _deleteAction = value;
        _integrityModified = true;
    }

    // On Update property
    int getUpdateAction() throws Exception
    {
        if (!_allPropertiesLoaded)
            doLoad();

        return _updateAction;
    }

    void setUpdateAction(int value)
    {
        _updateAction = value;
        _integrityModified = true;
    }

    //----------------------------------------------------------------------
    //
    // private methods
    //
    //----------------------------------------------------------------------

    // Double embedded double quotes for use inside a double-quoted token
    private static String escapeQuotes(String value)
    {
        // Doubles embedded quotes, e.g. ab"c becomes ab""c. Null is returned as is.
        return (value == null) ? value : value.replace("\"", "\"\"");
    }

    private void doLoadIntegrity() throws NoSuchObjectException, Exception
    {
        final String    sql = ForeignKeyRSO.FKEY_LOAD_INTEGRITY +
                              ForeignKeyRSO.FKEY_GET_ITEM;

        boolean         exists = false;
        String          actionStr;
        // Parameters: the child table's numeric id, then the role matched by FKEY_GET_ITEM.
        final String    params [] = {String.valueOf(_parent.getID()), this.getName()};

        ASResultSet     rs = new ASResultSet((ASConnection)getConnection());

        // Load values from base table
        rs.open(sql, params);

        if (rs.getNextRow())
        {
            exists = true;
            String[]    localData    = rs.getColumnsAsArray();

            // Table field values
            // 0=CHECK_ON_COMMIT,1=ALLOW NULLS,2=DELETE ACTION
            // 3=UPDATE ACTION

            _checkOnCommit  = localData[ForeignKeyRSO.COL_CHECK_ON_COMMIT].equals("Y");
            // Only "Y" counts as true for both flags; any other value gives false.
            _allowNulls     = localData[ForeignKeyRSO.COL_ALLOW_NULLS].equals("Y");

            // On Delete index depends on resultset retrieval order
            actionStr       = localData[ForeignKeyRSO.COL_DELETE_ACTION];
            // An empty or unrecognised action code keeps RESTRICT. C, D and N map to CASCADE,
            // SET_DEFAULT and SET_NULL.
            _deleteAction   = sybase.scp.sa.so.ForeignKeyVSO.RESTRICT;

            if (actionStr.length() > 0)
            {
                if (actionStr.equals("C"))
                    _deleteAction = sybase.scp.sa.so.ForeignKeyVSO.CASCADE;
                else if (actionStr.equals("D"))
                    _deleteAction = sybase.scp.sa.so.ForeignKeyVSO.SET_DEFAULT;
                else if (actionStr.equals("N"))
                    _deleteAction = sybase.scp.sa.so.ForeignKeyVSO.SET_NULL;
            }

            // On Update index depends on resultset retrieval order
            actionStr        = localData[ForeignKeyRSO.COL_UPDATE_ACTION];
            _updateAction    = sybase.scp.sa.so.ForeignKeyVSO.RESTRICT;

            if (actionStr.length() > 0)
            {
                if (actionStr.equals("C"))
                    _updateAction = sybase.scp.sa.so.ForeignKeyVSO.CASCADE;
                else if (actionStr.equals("D"))
                    _updateAction = sybase.scp.sa.so.ForeignKeyVSO.SET_DEFAULT;
                else if (actionStr.equals("N"))
                    _updateAction = sybase.scp.sa.so.ForeignKeyVSO.SET_NULL;
            }

            // reset modifed flags. Call is not invoked by the user so all origin
            // states are fresh
            _integrityModified = false;
        }

        rs.close();

        // No integrity row means the key is not found; the result set is closed before throwing.
        if (exists)
            ;
        else
            throw new NoSuchObjectException(getName());
    }

    private void doLoadKeyColumns() throws Exception
    {
        final String    sql = ForeignKeyRSO.FKEY_LOAD_KEY_COLUMNS;

        // Uses numeric ids, so _id must already be set by the base-row load.
        final String    params [] =  {String.valueOf(_parent.getID()), String.valueOf(this.getID())};

        Vector<String>  foreignV     = new Vector<String>();
        Vector<String>  primaryV     = new Vector<String>();
        ASResultSet     rs = new ASResultSet((ASConnection)getConnection());

        // Load values from base table.
        rs.open(sql, params);

        while (rs.getNextRow())
        {
            String[]    data = rs.getColumnsAsArray();
            //  0=Foreign Column,1=Primary Column
            foreignV.addElement(new String((data[ForeignKeyRSO.COL_FOREIGN_COLUMNS]).trim()));
            primaryV.addElement(new String(data[ForeignKeyRSO.COL_PRIMARY_COLUMNS].trim()));
        }

        rs.close();

        // Each row fills both vectors, so they always have equal size. No rows leaves both arrays
        // null, which doCreate turns into empty column lists.
        if (foreignV.isEmpty() == false && primaryV.isEmpty() == false)
        {
            int             i      = 0;
            String[]        fkeys  = new String[foreignV.size()];
            String[]        ptable = new String[primaryV.size()];
            Enumeration     fe;
            Enumeration     pe;

            for (fe = foreignV.elements(), pe = primaryV.elements();
                    fe.hasMoreElements() && pe.hasMoreElements(); ++i)
            {
                fkeys[i]  = (String)fe.nextElement();
                ptable[i] = (String)pe.nextElement();
            }

            _foreignColumns = fkeys;
            _primaryColumns = ptable;
        }
        else
        {
            //* no key columns available
            _foreignColumns = null;
            _primaryColumns = null;
        }
    }
} // end of ForeignKeyRSO class
