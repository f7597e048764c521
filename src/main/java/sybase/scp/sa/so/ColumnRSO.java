/*
 * Represents one table column as a server object: it loads the column's properties from the
 * catalog, holds edits made through its setters, and turns them into ALTER TABLE and COMMENT ON
 * statements. doLoad reads one catalog row and clears the change flags, and most setters store a
 * value and raise the matching flag only when the value differs. doCreate adds a new column with a
 * single ALTER TABLE ADD and then sends the comment and check separately. doDeploy sends one
 * statement per flagged property, renaming first, and clears the flags at the end. Every statement
 * names the table through the parent table object and runs on the connection from getConnection.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

class ColumnRSO extends RSOBase
{
    /*
     * SQL statement templates for loading and altering a column
     */
    static final String COLUMN_GET_ITEM = "AND (column_name = ?)";

    /**
     * {0} is the table name as the parent reports it, inserted unquoted; {1} is the column name,
     * always wrapped in double quotes by the template; {2} is the whole column definition that
     * doCreate builds.
     */
    static final String COLUMN_CREATE_COLUMN = "ALTER TABLE {0} ADD \"{1}\" {2}";

    static final String COLUMN_DROP_COLUMN = "ALTER TABLE {0} DELETE \"{1}\"";

    /**
     * {1} is the name still known to the database (_oldColumnName) and {2} the pending name
     * (_columnName).
     */
    static final String COLUMN_RENAME_COLUMN = "ALTER TABLE {0} RENAME \"{1}\" TO \"{2}\"";

    static final String COLUMN_MODIFY_COLUMN = "ALTER TABLE {0} MODIFY \"{1}\" {2}";

    static final String COLUMN_MODIFY_DEFAULT = "ALTER TABLE {0} MODIFY \"{1}\" DEFAULT {2}";

    static final String COLUMN_MODIFY_DEFAULT_NULL = "ALTER TABLE {0} MODIFY \"{1}\" DEFAULT NULL";

    static final String COLUMN_MODIFY_NULL = "ALTER TABLE {0} MODIFY \"{1}\" NULL";

    static final String COLUMN_MODIFY_NOT_NULL = "ALTER TABLE {0} MODIFY \"{1}\" NOT NULL";

    /**
     * {2} is the stored check text, placed as-is after the quoted column name, so that text
     * carries its own clause.
     */
    static final String COLUMN_MODIFY_CHECK = "ALTER TABLE {0} MODIFY \"{1}\" {2}";

    static final String COLUMN_MODIFY_CHECK_NULL = "ALTER TABLE {0} MODIFY \"{1}\" CHECK NULL";

    /**
     * {2} is enclosed in double quotes, so callers double any embedded double quote before
     * formatting.
     */
    static final String COLUMN_MODIFY_COMMENT = "COMMENT ON COLUMN {0}.\"{1}\" IS \"{2}\"";

    static final String COLUMN_MODIFY_COMMENT_NULL = "COMMENT ON COLUMN {0}.\"{1}\" IS NULL";

    static final String COLUMN_DELETE_UNIQUE = "ALTER TABLE {0} DELETE UNIQUE ( \"{1}\" )";

    static final String COLUMN_ADD_UNIQUE = "ALTER TABLE {0} ADD UNIQUE ( \"{1}\" )";

    static final String COLUMN_MODIFY_COMPUTE = "ALTER TABLE {0} MODIFY \"{1}\" COMPUTE ( {2} )";

    static final String COLUMN_MODIFY_COMPUTE_NULL = "ALTER TABLE {0} MODIFY \"{1}\" COMPUTE NULL ";

    /*
     * Parent VSO
     */
    private TableVSO _parent = null;

    /*
     * Column Information
     */
    private String _columnName = "";

    private boolean _columnNameModified;

    /**
     * Database name captured at the first pending rename; it is the source name of the RENAME
     * statement in doDeploy.
     */
    private String _oldColumnName = "";

    /**
     * Type sent in statements. After a load it is the user domain when the column has one,
     * otherwise the base type.
     */
    private String _columnType = "";

    /**
     * Base type from the catalog row; it is not replaced by a user domain.
     */
    private String _domainName = "";

    private boolean _columnTypeModified;

    /**
     * Also serves as numeric precision through getNumericPrecision and setNumericPrecision.
     */
    private long _width;

    private boolean _widthModified;

    private long _numericScale;

    private boolean _numericScaleModified;

    private String _comment = "";

    private boolean _commentModified;

    /**
     * Text flag: "Y" means in the primary key, "N" means not in it, and the initial empty string
     * also reads as not in it.
     */
    private String _primaryKey = "";

    private long _columnID;

    private boolean _allowNulls = true;

    private boolean _allowNullsModified;

    private boolean _unique;

    private boolean _uniqueModified;

    private String _default = "";

    private boolean _defaultModified;

    /**
     * When true, the default text is sent as a COMPUTE expression rather than as a DEFAULT value.
     */
    private boolean _defaultIsComputed;

    private String _check = "";

    private boolean _checkModified;

    private String _iqUniqueCount = "255";

    private boolean _iqUniqueCountModified;

    /**
     * Starts as NEW_COLUMN; doLoad(Object) moves it to EXISTING_COLUMN, and doDeploy does the same
     * for ADDED_TO_NEW_TABLE_COLUMN.
     */
    private int _columnState;

    /**
     * Set only by doLoad(Object); getID reloads while it is false.
     */
    private boolean _allPropertiesLoaded;

    private boolean _remoteColumn;

    private boolean _suspendRefresh;

    ColumnRSO(SORef sorMine)
    {
        // The base constructor runs first, so getName already returns the object's name when it is
        // copied into _columnName.
        super(sorMine);
        _columnName = getName();
        // The cast fails with ClassCastException if the grandparent is not a TableVSO.
        _parent = (TableVSO)getVSOforParent().getVSOforParent();
        _columnState = ColumnVSO.NEW_COLUMN;
    }

    protected VSOBase getNewVSO()
    {
        // A fresh view object for the current name; the primary key methods send it inside their
        // SOEvents.
        return new ColumnVSO(getName(), getParentRef());
    }

    public TableVSO getParent()
    {
        return _parent;
    }

    protected void setName(String sName) throws Exception
    {
        // A rename to the current name skips the duplicate-name check, so the object is never
        // reported as clashing with itself.
        if(!sName.equals(getName()))
        {
            if(nameExists(sName))
            {
                SCException ex = new SOException("MSG_NAME_IN_USE");
                ex.setArguments(getName(), sName);
                throw ex;
            }
            _columnName = sName;
            // The old name must be captured on the first pending rename, before setSOName changes
            // getName(), because doDeploy renames from _oldColumnName to _columnName. The rename is
            // only recorded here, and nothing is executed until deploy.
            if(!_columnNameModified)
                _oldColumnName = getName();
            super.setSOName(sName);
            // Renaming back to the loaded name clears the flag. For example, with "a" renamed to
            // "b", _oldColumnName becomes "a" and the flag is true; renaming "b" back to "a" keeps
            // _oldColumnName as "a", and the flag becomes false.
            _columnNameModified = !sName.equals(_oldColumnName);
        }
        else
        {
            // Setting the current name again keeps a pending rename flag.
            _columnNameModified = _columnNameModified && !sName.equals(_oldColumnName);
        }
    }

    public void doLoad() throws NoSuchObjectException, Exception
    {
        // The table is located by display name and owner, while the generated DDL uses the
        // parent's plain name.
        String sTable = ((VSOBase)_parent).getDisplayName();
        String sOwner = _parent.getOwner();
        // Flags are cleared before the query, so a failed load still discards pending edits.
        _columnNameModified = false;
        _columnTypeModified = false;
        _widthModified = false;
        _numericScaleModified = false;
        _commentModified = false;
        _allowNullsModified = false;
        _defaultModified = false;
        _checkModified = false;
        _uniqueModified = false;
        _iqUniqueCountModified = false;
        ASConnection conn = (ASConnection)getConnection();
        String s = "";
        // Databases reporting a version below 5 get the _50 select list, and all later versions
        // get the _60 one; both are joined between the shared SELECT and FROM parts.
        if(conn.getDatabaseVersion() < 5)
            s = ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_MORE_SEL_50;
        else
            s = ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_MORE_SEL_60;
        String sSQL = ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_SELECT + s + ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_FROM + COLUMN_GET_ITEM;
        // Argument order must match the placeholder order of the assembled SQL: table, owner, then
        // column name for the COLUMN_GET_ITEM filter.
        String aNativeArgs[] = {
            sTable, sOwner, getName()
        };
        ASResultSet rsGetItem = new ASResultSet(conn);
        rsGetItem.open(sSQL, aNativeArgs);
        try
        {
            // Only the first matching row is used. No row means the column no longer exists under
            // this name, reported as NoSuchObjectException.
            if(rsGetItem.getNextRow())
            {
                load(rsGetItem.getColumnsAsArray());
                return;
            } else
            {
                throw new NoSuchObjectException(getName());
            }
        }
        finally
        {
            // Runs on both the return and the throw, so the result set is closed either way.
            rsGetItem.close();
        }
    }

    public void doLoad(Object xData)
    {
        // Expects a String array with at least 14 entries; index 0 is not read here. A null entry
        // that is trimmed raises NullPointerException, and a non-numeric width, scale or ID raises
        // NumberFormatException.
        String aColumns[] = (String[])xData;
        _domainName = aColumns[1].trim();
        _columnType = _domainName;
        _comment = aColumns[2].trim();
        _width = Long.valueOf(aColumns[3]).longValue();
        _numericScale = Long.valueOf(aColumns[4]).longValue();
        _primaryKey = aColumns[5];
        _columnID = Long.valueOf(aColumns[6]).longValue();
        // Nullability, remote status, uniqueness and computed default come from text codes: "Y",
        // "Y", "1" and "C" respectively; any other value means false.
        if(aColumns[7].equals("Y"))
            _allowNulls = true;
        else
            _allowNulls = false;
        if(aColumns[13].equals("Y"))
            _remoteColumn = true;
        else
            _remoteColumn = false;
        _unique = aColumns[11].trim().equals("1");
        _default = aColumns[8].trim();
        _defaultIsComputed = aColumns[12].trim().equals("C");
        _check = aColumns[9].trim();
        // With a user domain, for example base "varchar" and domain "d_name", _columnType becomes
        // "d_name", _domainName stays "varchar", and width and scale are zeroed.
        String sUserDomain = aColumns[10].trim();
        if(sUserDomain != null && !sUserDomain.equals(""))
        {
            _columnType = sUserDomain;
            _width = 0;
            _numericScale = 0;
        }
        // Marks the column as existing in the database, so later changes go through doDeploy
        // rather than doCreate.
        _columnState = ColumnVSO.EXISTING_COLUMN;
        _columnNameModified = false;
        _columnTypeModified = false;
        _widthModified = false;
        _numericScaleModified = false;
        _commentModified = false;
        _allowNullsModified = false;
        _defaultModified = false;
        _checkModified = false;
        _uniqueModified = false;
        _iqUniqueCountModified = false;
        // Lets getID return the ID without a further load.
        _allPropertiesLoaded = true;
    }

    public void doCreate() throws Exception
    {
        ASConnection conn = (ASConnection)getConnection();
        // The definition is built in this order: sized type, NULL or NOT NULL, then either COMPUTE
        // or DEFAULT, then UNIQUE. For example, varchar with width 32, nulls disallowed, default
        // 'x' and unique gives "varchar(32) NOT NULL DEFAULT ('x') UNIQUE".
        StringBuffer sDef = new StringBuffer(getDatatypeWithSize());
        if(_allowNulls)
            sDef.append(" NULL");
        else
            sDef.append(" NOT NULL");
        // A computed flag with a blank default is dropped rather than sending an empty COMPUTE ().
        if(_defaultIsComputed && !_default.trim().equals(""))
            sDef.append(" COMPUTE (").append(_default).append(")");
        else
        {
            _defaultIsComputed = false;
            if(!_default.trim().equals(""))
                sDef.append(" DEFAULT (").append(_default).append(")");
        }
        if(_unique)
            sDef.append(" UNIQUE");
        // Uses the same text as COLUMN_CREATE_COLUMN; the column name gets double quotes and the
        // table name does not.
        String sQuery = new MessageText("ALTER TABLE {0} ADD \"{1}\" {2}",
            ((VSOBase)_parent).getName(), _columnName, sDef.toString()).toString();
        try
        {
            conn.executeCommand(sQuery.toString());
            _columnNameModified = false;
            _columnTypeModified = false;
            _widthModified = false;
            _numericScaleModified = false;
            _allowNullsModified = false;
            _uniqueModified = false;
            _defaultModified = false;
            // The column now exists under _columnName, so the object's name is aligned with it.
            super.setSOName(_columnName);
            // Comment and check are not part of the ADD definition, so they go as separate
            // statements after the column exists. If one of them fails, the ADD has already taken
            // effect.
            if(_commentModified)
            {
                ASConnection cn = (ASConnection)getConnection();
                String sCreateComment;
                if(_comment != null && !_comment.equals(""))
                    sCreateComment = new MessageText(
                        "COMMENT ON COLUMN {0}.\"{1}\" IS \"{2}\"",
                        ((VSOBase)_parent).getName(), _columnName, _comment.replace("\"", "\"\"")).toString();
                else
                    sCreateComment = new MessageText(
                        "COMMENT ON COLUMN {0}.\"{1}\" IS NULL", ((VSOBase)_parent)
                        .getName(), _columnName).toString();
                cn.executeCommand(sCreateComment);
            }
            if(_checkModified)
            {
                ASConnection cn = (ASConnection)getConnection();
                String sCreateCheck;
                if(_check != null && !_check.equals(""))
                    sCreateCheck = new MessageText("ALTER TABLE {0} MODIFY \"{1}\" {2}",
                        ((VSOBase)_parent).getName(), _columnName, _check).toString();
                else
                    sCreateCheck = new MessageText("ALTER TABLE {0} MODIFY \"{1}\" CHECK NULL", ((VSOBase)_parent)
                        .getName(), _columnName).toString();
                cn.executeCommand(sCreateCheck);
            }
            _columnNameModified = false;
            _columnTypeModified = false;
            _widthModified = false;
            _numericScaleModified = false;
            _commentModified = false;
            _allowNullsModified = false;
            _defaultModified = false;
            _checkModified = false;
            _uniqueModified = false;
            _iqUniqueCountModified = false;
        }
        catch(SQLException ex)
        {
            SCException ex1 = new SOException("MSG_CREATE_ERROR");
            ex1.setArguments(getName());
            ex1.chainException(ex);
            throw ex1;
        }
    }

    public void doRemove() throws Exception
    {
        ASConnection conn = (ASConnection)getConnection();
        // Uses the unquoted table name and the quoted _columnName; if a rename is still pending,
        // that is the new name, not the database one.
        String sQuery = new MessageText(COLUMN_DROP_COLUMN, ((VSOBase)_parent)
            .getName(), _columnName).toString();
        try
        {
            conn.executeCommand(sQuery);
        }
        catch(SQLException ex)
        {
            SCException ex1 = new SOException("MSG_DELETE_ERROR");
            ex1.setArguments(getName());
            ex1.chainException(ex);
            throw ex1;
        }
    }

    public void doDeploy() throws Exception
    {
        try
        {
            // For a column added to a new table, pending name, nullability, type, width and scale
            // changes are dropped without any ALTER; comment, uniqueness, default and check
            // changes still run below.
            if(_columnState == ColumnVSO.ADDED_TO_NEW_TABLE_COLUMN)
            {
                _columnNameModified = false;
                _allowNullsModified = false;
                _columnTypeModified = false;
                _widthModified = false;
                _numericScaleModified = false;
                _columnState = ColumnVSO.EXISTING_COLUMN;
            }
            // The rename runs before everything else because every later statement refers to the
            // column by _columnName, which exists in the database only after the rename.
            if(_columnNameModified)
            {
                ((ASConnection)getConnection()).executeCommand(new MessageText("ALTER TABLE {0} RENAME \"{1}\" TO \"{2}\"",
                                                                               ((VSOBase)_parent).getName(),
                                                                               _oldColumnName, _columnName).toString());
                super.setSOName(_columnName);
                // This flag is cleared right away, so if a later statement fails, a retry does not
                // repeat the rename, while the other flags stay set until the end.
                _columnNameModified = false;
            }
            if(_commentModified)
            {
                ASConnection cn = (ASConnection)getConnection();
                String sCreateComment;
                if(_comment != null && !_comment.equals(""))
                    sCreateComment = new MessageText("COMMENT ON COLUMN {0}.\"{1}\" IS \"{2}\"",
                                                     ((VSOBase)_parent).getName(),
                                                     _columnName, _comment.replace("\"", "\"\"")).toString();
                else
                    sCreateComment = new MessageText("COMMENT ON COLUMN {0}.\"{1}\" IS NULL", ((VSOBase)_parent).getName(),
                                                     _columnName).toString();
                cn.executeCommand(sCreateComment);
            }
            // The new nullability decides the order. When nulls are allowed, the UNIQUE change is
            // sent before the NULL change; when they are not, NOT NULL is sent first and the
            // UNIQUE change after it.
            if(_allowNulls)
            {
                if(_uniqueModified)
                {
                    ASConnection conn = (ASConnection)getConnection();
                    String sCheckUniqueQuery;
                    if(_unique)
                        sCheckUniqueQuery = new MessageText(COLUMN_ADD_UNIQUE, ((VSOBase)_parent).getName(), _columnName)
                            .toString();
                    else
                        sCheckUniqueQuery = new MessageText(COLUMN_DELETE_UNIQUE, ((VSOBase)_parent).getName(), _columnName)
                            .toString();
                    conn.executeCommand(sCheckUniqueQuery);
                }
                if(_allowNullsModified)
                {
                    ASConnection conn = (ASConnection)getConnection();
                    String sNullableQuery;
                    if(_allowNulls)
                        sNullableQuery = new MessageText(COLUMN_MODIFY_NULL, ((VSOBase)_parent).getName(), _columnName)
                            .toString();
                    else
                        sNullableQuery = new MessageText(COLUMN_MODIFY_NOT_NULL, ((VSOBase)_parent).getName(), _columnName)
                            .toString();
                    conn.executeCommand(sNullableQuery);
                }
            } else
            {
                if(_allowNullsModified)
                {
                    ASConnection conn = (ASConnection)getConnection();
                    String sNullableQuery;
                    if(_allowNulls)
                        sNullableQuery = new MessageText(COLUMN_MODIFY_NULL, ((VSOBase)_parent).getName(),
                                                         _columnName).toString();
                    else
                        sNullableQuery = new MessageText(COLUMN_MODIFY_NOT_NULL, ((VSOBase)_parent).getName(),
                                                         _columnName).toString();
                    conn.executeCommand(sNullableQuery);
                }
                if(_uniqueModified)
                {
                    ASConnection conn = (ASConnection)getConnection();
                    String sCheckUniqueQuery;
                    if(_unique)
                        sCheckUniqueQuery = new MessageText(COLUMN_ADD_UNIQUE, ((VSOBase)_parent).getName(),
                                                            _columnName).toString();
                    else
                        sCheckUniqueQuery = new MessageText(COLUMN_DELETE_UNIQUE, ((VSOBase)_parent).getName(),
                                                            _columnName).toString();
                    conn.executeCommand(sCheckUniqueQuery);
                }
            }
            if(_defaultModified)
            {
                ASConnection conn = (ASConnection)getConnection();
                String sDefaultQuery;
                // A blank default becomes DEFAULT NULL. A non-blank default is inserted as
                // written, without the parentheses doCreate adds, as COMPUTE when computed.
                if(_default.trim().equals(""))
                    sDefaultQuery = new MessageText(COLUMN_MODIFY_DEFAULT_NULL, ((VSOBase)_parent).getName(), _columnName)
                        .toString();
                else if(_defaultIsComputed)
                    sDefaultQuery = new MessageText(COLUMN_MODIFY_COMPUTE, ((VSOBase)_parent)
                        .getName(), _columnName, _default).toString();
                else
                    sDefaultQuery = new MessageText(COLUMN_MODIFY_DEFAULT, ((VSOBase)_parent)
                        .getName(), _columnName, _default).toString();
                conn.executeCommand(sDefaultQuery);
            }
            // A blank check sends CHECK NULL; otherwise the stored check text is inserted whole
            // after the column name.
            if(_checkModified)
            {
                ASConnection cn = (ASConnection)getConnection();
                String sCreateCheck;
                if(_check != null && !_check.equals(""))
                    sCreateCheck = new MessageText(COLUMN_MODIFY_CHECK, ((VSOBase)_parent).getName(),
                                                   _columnName, _check).toString();
                else
                    sCreateCheck = new MessageText(COLUMN_MODIFY_CHECK_NULL, ((VSOBase)_parent).getName(),
                                                   _columnName).toString();
                cn.executeCommand(sCreateCheck);
            }
            // One MODIFY covers a change to type, width or scale together, since
            // getDatatypeWithSize rebuilds the full type, for example decimal(10,2).
            if(_columnTypeModified || _widthModified || _numericScaleModified)
            {
                ((ASConnection)getConnection()).executeCommand(new MessageText(COLUMN_MODIFY_COLUMN,
                                                                               ((VSOBase)_parent).getName(),
                                                                               _columnName,
                                                                               getDatatypeWithSize()).toString());
                _widthModified = false;
                _numericScaleModified = false;
            }
            if(_widthModified)
            {
                if(_columnTypeModified || _widthModified || _numericScaleModified)
                {
                    ((ASConnection)getConnection()).executeCommand(new MessageText(COLUMN_MODIFY_COLUMN,
                                                                                   ((VSOBase)_parent).getName(),
                                                                                   _columnName,
                                                                                   getDatatypeWithSize()).toString());
                    _widthModified = false;
                    _numericScaleModified = false;
                }
            }
            if(_widthModified)
            {
                if(_columnTypeModified || _widthModified || _numericScaleModified)
                {
                    ((ASConnection)getConnection()).executeCommand(new MessageText(COLUMN_MODIFY_COLUMN,
                                                                                   ((VSOBase)_parent).getName(),
                                                                                   _columnName,
                                                                                   getDatatypeWithSize()).toString());
                    _widthModified = false;
                    _numericScaleModified = false;
                }
            }
            if(_numericScaleModified)
            {
                if(_columnTypeModified || _widthModified || _numericScaleModified)
                {
                    ((ASConnection)getConnection()).executeCommand(new MessageText(COLUMN_MODIFY_COLUMN,
                                                                                   ((VSOBase)_parent).getName(),
                                                                                   _columnName,
                                                                                   getDatatypeWithSize()).toString());
                    _widthModified = false;
                    _numericScaleModified = false;
                }
            }
            // Reached only when every statement succeeded; a failure leaves the remaining flags
            // set, so a later deploy resends those changes.
            _columnNameModified = false;
            _columnTypeModified = false;
            _widthModified = false;
            _numericScaleModified = false;
            _commentModified = false;
            _allowNullsModified = false;
            _defaultModified = false;
            _checkModified = false;
            _uniqueModified = false;
            _iqUniqueCountModified = false;
        }
        catch(Exception ex)
        {
            SCException ex1 = new SOException("MSG_DEPLOY_ERROR");
            ex1.setArguments(getName());
            ex1.chainException(ex);
            throw ex1;
        }
    }

    /**
     * Comment
     */
    String getComment()
    {
        return _comment;
    }

    void setComment(String value)
    {
        // The flag is set on any differing value and is not cleared when the value later returns
        // to the loaded one, so deploy would still resend the comment.
        if(!_comment.equals(value))
        {
            _comment = value;
            _commentModified = true;
        }
    }

    /**
     * Allow nulls
     */
    boolean isAllowNulls()
    {
        return _allowNulls;
    }

    void setAllowNulls(boolean value)
    {
        if(_allowNulls != value)
        {
            _allowNulls = value;
            _allowNullsModified = true;
        }
    }

    /**
     * Computed
     */
    boolean getDefaultIsComputedValue()
    {
        return _defaultIsComputed;
    }

    /**
     * Changes no flag, so on its own nothing is sent at deploy; it only shapes the statement built
     * when the default itself is flagged or the column is created.
     */
    void setDefaultIsComputedValue(boolean value)
    {
        _defaultIsComputed = value;
    }

    /**
     * Default
     */
    String getDefault()
    {
        return _default;
    }

    void setDefault(String value)
    {
        // Assigning an empty or blank string flags the change; deploy then sends DEFAULT NULL.
        if(!_default.equals(value))
        {
            _default = value;
            _defaultModified = true;
        }
    }

    /**
     * Check
     */
    String getCheck()
    {
        return _check;
    }

    void setCheck(String value)
    {
        if(!_check.equals(value))
        {
            _check = value;
            _checkModified = true;
        }
    }

    /**
     * IQUniqueCount
     */
    String getIQUniqueCount()
    {
        return _iqUniqueCount;
    }

    void setIQUniqueCount(String value)
    {
        if(!_iqUniqueCount.equals(value))
        {
            _iqUniqueCount = value;
            _iqUniqueCountModified = true;
        }
    }

    /**
     * Numeric precision and scale
     */
    long getNumericPrecision()
    {
        // Precision and width share _width, so numeric(10,2) is held as width 10 and scale 2.
        return getWidth();
    }

    void setNumericPrecision(long value)
    {
        setWidth(value);
    }

    long getNumericScale()
    {
        return _numericScale;
    }

    void setNumericScale(long value)
    {
        if(_numericScale != value)
        {
            _numericScale = value;
            _numericScaleModified = true;
        }
    }

    /**
     * Width
     */
    long getWidth()
    {
        return _width;
    }

    void setWidth(long value)
    {
        if(_width != value)
        {
            _width = value;
            _widthModified = true;
        }
    }

    /**
     *  Returns the name of the column's datatype including the domain.
     */
    String getDatatype()
    {
        return _columnType;
    }

    /**
     *  Returns the name of the column's base domain.
     */
    String getBaseType()
    {
        return _domainName;
    }

    /**
     * Datatype
     */
    void setDatatype(String value)
    {
        if(!_columnType.equals(value))
        {
            _columnType = value;
            _columnTypeModified = true;
        }
    }

    /**
     * Returns the full datatype, e.g. varchar(32)
     */
    String getDatatypeWithSize()
    {
        // Whether width and scale are appended depends on the connection's domain type rules
        // applied to _columnType. For example, a width type with a scale gives decimal(10,2), a
        // width-only type gives char(8), and any other type is returned unchanged.
        DomainDatatypes datatypes = ((ASConnection)getConnection()).getDomainDatatypes();
        String sReturn = new String(_columnType);
        if(datatypes.takesWidthType(_columnType))
        {
            sReturn = sReturn + new StringBuffer("(").append(String.valueOf(_width)).toString();
            if(datatypes.takesScaleType(_columnType))
                sReturn = sReturn + new StringBuffer(",").append(String.valueOf(_numericScale)).toString();
            sReturn = sReturn + ")";
        }
        return sReturn;
    }

    /**
     * Primary key & order
     */
    boolean isInPrimaryKey() throws Exception
    {
        return _primaryKey.equals("Y");
    }

    void addToPrimaryKey() throws Exception
    {
        // The parent's key list is updated and altered first; if either call throws, _primaryKey
        // keeps its old value and no event is sent.
        _parent.addToPrimaryKey(_columnName, TableVSO.PKAY_LAST);
        _parent.alterPrimaryKey(false);
        _primaryKey = "Y";
        // Listeners receive a fresh view of this column once the key change is applied.
        sendSOEvent(new SOEvent(getNewVSO(), 3));
    }

    void removeFromPrimaryKey() throws Exception
    {
        _parent.removeFromPrimaryKey(_columnName);
        _parent.alterPrimaryKey(false);
        _primaryKey = "N";
        sendSOEvent(new SOEvent(getNewVSO(), 3));
    }

    /**
     * Unlike addToPrimaryKey, this places the column at the given position without altering the
     * key or sending an event, and any failure is absorbed by marking the column as not in the
     * key.
     */
    void setInPrimaryKey(int position)
    {
        try
        {
            _parent.addToPrimaryKey(_columnName, position);
            _primaryKey = "Y";
        }
        catch(Exception ex)
        {
            _primaryKey = "N";
        }
    }

    /**
     * Unique
     */
    boolean isUnique()
    {
        return _unique;
    }

    public void setUnique(boolean value)
    {
        if(_unique != value)
        {
            _unique = value;
            _uniqueModified = true;
        }
    }

    /**
     * ID
     */
    long getID() throws Exception
    {
        // make sure the SO is loaded if the caller wants the ID
        if(!isLoaded() || !_allPropertiesLoaded)
            load(true);
        return _columnID;
    }

    /**
     * Column state
     */
    public int getColumnState()
    {
        return _columnState;
    }

    public boolean setColumnState(int value)
    {
        // only states 1 to 4 are accepted
        if(value != 1 && value != 2 && value != 3 && value != 4)
        {
            return false;
        } else
        {
            _columnState = value;
            return true;
        }
    }

    /**
     * Modified
     */
    boolean isModified()
    {
        // True if any flag that doDeploy acts on is set; the IQ unique count flag is not part of
        // this check.
        if(_columnNameModified || _columnTypeModified || _widthModified || _numericScaleModified || _commentModified
            || _allowNullsModified || _defaultModified || _checkModified || _uniqueModified)
            return true;
        else
            return false;
    }

    boolean isRemoteColumn()
    {
        return _remoteColumn;
    }

    public void suspendRefresh(boolean bSuspend)
    {
        // Only stored here; isRefreshSuspended is its one reader in this class.
        _suspendRefresh = bSuspend;
    }

    public boolean isRefreshSuspended()
    {
        return _suspendRefresh;
    }

}
