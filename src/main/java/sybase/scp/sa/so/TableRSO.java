/*
 * Represents one table of a connected database: the constructor parses the quoted owner and table
 * name out of the object name, doLoad reads the table's catalog row, primary key, row count and
 * check text, and getters and setters work on the values cached in fields. Edits are held in
 * fields with modified flags until doDeploy sends them as a rename, then a comment, then the
 * primary key, then the check, and clears the flags when every statement succeeds. doCreate and
 * createProxyTable build the CREATE statement for base, global temporary, IQ or proxy tables. The
 * _allPropertiesLoaded flag is cleared after each save, so the next lazy getter loads again. The
 * class also lists child containers, grants and revokes privileges, and queries remote servers for
 * tables and columns.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

class TableRSO extends RSOBaseContainer
{
	//--------------------------------------------------------------------------
	//	Constants
	//--------------------------------------------------------------------------

    static final String TABLE_CREATE_TABLE                      = "CREATE TABLE {0} ({1}) IN \"{2}\"";

    /**
     * Used for base tables on IQ connections, where doCreate leaves out the IN dbspace clause.
     */
    static final String TABLE_CREATE_TABLE_IQ                   = "CREATE TABLE {0} ({1})";

    /**
     * The third placeholder receives DELETE or PRESERVE, chosen in doCreate from _commitAction.
     */
    static final String TABLE_CREATE_GBLTEMP_TABLE              = "CREATE GLOBAL TEMPORARY TABLE {0} ({1}) ON COMMIT {2} ROWS";

    /**
     * The location placeholders are filled in the order server, database, owner, table, and are
     * separated by semicolons inside one quoted literal.
     */
    static final String TABLE_CREATE_EXISTING_TABLE_NO_COLUMN_DEFS = "CREATE EXISTING TABLE {0} AT ''{1};{2};{3};{4}''";

    /**
     * Same as the form without column definitions, but the column list taken from
     * _remoteTableColumnDefs goes between the table name and AT.
     */
    static final String TABLE_CREATE_EXISTING_TABLE_COLUMN_DEFS = "CREATE EXISTING TABLE {0} ( {1} ) AT ''{2};{3};{4};{5}''";

    static final String TABLE_DELETE_TABLE                      = "DROP TABLE {0}";

    /**
     * Placeholder 0 receives the quoted owner and table name as it was before the rename, and
     * placeholder 1 receives the new bare table name.
     */
    static final String TABLE_RENAME_TABLE                      = "ALTER TABLE {0} RENAME \"{1}\"";

    /**
     * The comment text is wrapped in double quotes, so escapeQuotes doubles any double quote
     * inside it before it is formatted in.
     */
    static final String TABLE_MODIFY_COMMENT                    = "COMMENT ON TABLE {0} IS \"{1}\"";

    static final String TABLE_MODIFY_COMMENT_NULL               = "COMMENT ON TABLE {0} IS NULL";

    static final String TABLE_ADD_PKEY                          = "ALTER TABLE {0} ADD PRIMARY KEY ( {1} )";

    /**
     * Placeholder 2 receives the text " UNENFORCED" when doSetPrimaryKey chooses this form.
     */
    static final String TABLE_IQ_ADD_PKEY                       = "ALTER TABLE {0} ADD PRIMARY KEY ( {1} ) {2}";

    static final String TABLE_DELETE_PKEY                       = "ALTER TABLE {0} DELETE PRIMARY KEY";

    static final String TABLE_DELETE_FKEY                       = "ALTER TABLE {0} DELETE FOREIGN KEY {1}";

    static final String TABLE_DELETE_CHECK                      = "ALTER TABLE {0} DELETE CHECK";

    /**
     * Whatever is in _check is placed after ADD exactly as stored, so it has to be a complete
     * clause the server accepts.
     */
    static final String TABLE_ADD_CHECK                         = "ALTER TABLE {0} ADD {1} ";

	/**
	 * The key columns come back in column_id order. doLoad keeps that order, and it becomes the
	 * column order of the key array.
	 */
	static final String TABLE_LOAD_PKEY                         =	"SELECT column_name "+
																"FROM SYS.SYSCOLUMN "+
																"WHERE table_id = ? "+
																"AND pkey = 'Y'"+
																"ORDER BY column_id ASC";

	/**
	 * Counts every row of the table, so the cost grows with table size. getApproximateRows reads a
	 * stored count instead.
	 */
	static final String TABLE_GET_ROW_COUNT                     =	"SELECT count (*) "+
																"FROM {0}";

	static final String TABLE_LOAD_CHECK                        =	"SELECT view_def "+
																"FROM SYS.SYSTABLE "+
																"WHERE table_id = ?";

	/**
	 * Returns one row per grantee of this table. Column 2 marks groups, columns 3 to 8 hold the
	 * six table privilege flags, and column 9 is the sum of the distinct column privilege types
	 * granted to that user. Rows are ordered with groups first and then by grantee.
	 */
	static final String TABLE_PERMISSIONS                       =	"SELECT user_name, "+
																"user_group, "+
																"selectauth, "+
																"insertauth, "+
																"deleteauth, "+
																"updateauth, "+
																"alterauth, "+
																"referenceauth, "+
																"( SELECT sum( distinct privilege_type )"+
																" FROM SYS.SYSCOLPERM"+
																" WHERE SYS.SYSCOLPERM.table_id = SYS.SYSTABLEPERM.ttable_id"+
																" AND user_id = grantee ) "+
																"FROM SYS.SYSTABLEPERM "+
																"JOIN SYS.SYSUSERPERMS grantee "+
																"WHERE user_id = grantee "+
																"AND ttable_id = "+
																"(SELECT table_id "+
																"FROM SYS.SYSTABLE "+
																"WHERE table_name = ? AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)) "+
																"ORDER BY user_group desc, grantee";

    /**
     * Looks the table up by bare name and owner name instead of by id, and reads the count stored
     * in the catalog instead of scanning the rows.
     */
    static final String TABLE_APPROXIMATE_ROWS                  = "SELECT \"count\" FROM SYS.SYSTABLE WHERE table_name = ? AND  creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)";

    static final String TABLE_CREATE_TIME_SQL                   = "SELECT create_time, update_time FROM SYS.SYSIQTABLE WHERE table_id = ?";

    /**
     * Returns one row per column with its width and domain name. getTableWidth uses only the
     * width.
     */
    static final String TABLE_WIDTH                             = "SELECT width, (SELECT domain_name FROM SYS.SYSDOMAIN WHERE a.domain_id = domain_id) FROM SYS.SYSCOLUMN a WHERE table_id = ?";

    static final String TABLE_VALIDATE_TABLE                    = "VALIDATE TABLE {0}";

    /**
     * The first placeholder is a remote server name that has already been escaped. The second is
     * either the literal NULL or a quoted owner name.
     */
    static final String GET_REMOTE_TABLES                       = "CALL sp_remote_tables( ''{0}'', NULL, NULL, {1} )";

    static final String GET_REMOTE_COLUMNS     = "CALL sp_remote_columns( ''{0}'', ''{1}'', {2}, {3} ) ";

    static final String GET_DOMAINS     = "SELECT domain_id, domain_name FROM SYS.SYSDOMAIN order by domain_id";

    /**
     * The largest domain id plus one becomes the length of the lookup array in getRemoteColumns,
     * so every id can be used directly as an index.
     */
    static final String GET_SIZE_OF_DOMAIN_ARRAY = "SELECT MAX(domain_id) FROM SYS.SYSDOMAIN";

    public static final String DB_IQ_SERVERTYPE = "IQ";

    public static final String TABLEVSO_DEFAULT_IQ_DBSPACE = "IQ_SYSTEM_MAIN";

    public static final String TABLEVSO_DEFAULT_IQ_SERVERTYPE = "IQ TABLE";

    public static final String TABLEVSO_DEFAULT_SERVERTYPE = "SA TABLE";

    /**
     * Result-set column numbers in TABLE_PERMISSIONS for the six privilege flags. Position i pairs
     * with position i of _tablePermPrivList, so the two arrays must keep the same length and order
     * as the select list.
     */
    static private int[] _tablePermColList = {3,4,5,6,7,8};

    /**
     * Privilege bits in the same order as the flag columns: select, insert, delete, update, alter,
     * references.
     */
    static private int[] _tablePermPrivList = {Permission.PRIV_SELECT, Permission.PRIV_INSERT,
        Permission.PRIV_DELETE, Permission.PRIV_UPDATE, Permission.PRIV_ALTER, Permission.PRIV_REFERENCES};

	//--------------------------------------------------------------------------
	//	Member Variables
	//--------------------------------------------------------------------------

    // A flag which is set after the Properties fields are all loaded.
    // - so we don't do it more than once
    private boolean _allPropertiesLoaded;

    /**
     * The database object that owns this table. The constructor finds it by walking up the parent
     * chain and uses it for duplicate-name checks.
     */
    private DatabaseVSO _parent                     =	null;

    /**
     * The bare table name without quotes. After setName it holds the pending new name until
     * doDeploy renames the table.
     */
    private String _tableName                       =	"";

    private boolean _tableNameModified;

    /**
     * The quoted owner and table name as deployed. setName saves it when a rename starts, and
     * doDeploy uses it as the target of ALTER TABLE ... RENAME.
     */
    private String _oldOwnerDotTableName            =	"";

    private String _owner                           =	"";

	private String _comment                         =	"";

    private boolean _commentModified;

    /**
     * The catalog table id. It stays 0 until a load reads it, and the key, check, time and width
     * queries use it as their parameter.
     */
    private long _tableID;

	/**
	 * The row count from the last full load. Proxy tables skip the count, so for them it keeps its
	 * earlier value, which is 0 unless it was set before.
	 */
	private long _numOfRows;

	private boolean _isEmpty                        =	true;

    /**
     * The desired primary key columns in order, or null for no key. It differs from
     * _currentPrimaryKey only while a key change is pending.
     */
    private String[] _primaryKey                    =	null;

    private boolean _primaryKeyModified;

    /**
     * The primary key as last loaded from or sent to the server. doSetPrimaryKey uses it to decide
     * whether a DROP is needed and as the fallback if adding a key fails.
     */
    private String[] _currentPrimaryKey             =	null;

    // 1 = table, 2 = global temporary, 3/4 = proxy table
    private int _tableType                          = TableVSO.ASA_BASE_TABLE;

    // 1 = delete rows, 2 = preserve rows
    private int _commitAction                       = TableVSO.ASA_DELETE_ROWS;

    /**
     * Appears after IN in the SA create statement. When it equals IQ_SYSTEM_MAIN, a multi-column
     * primary key is sent as UNENFORCED.
     */
    private String _dbSpace                         =   "SYSTEM";

    /**
     * Loading an IQ table sets this to either the IQ or the SA table label. Nothing in this class
     * reads it back except getServerType.
     */
    private String _serverType                      =   TABLEVSO_DEFAULT_SERVERTYPE;

    /**
     * The ColumnVSO objects that doCreate turns into the column list. It is replaced as a whole by
     * setNewTableColumns.
     */
    private Vector _newTableColumnVSOs              = new Vector();

    /**
     * The check text as read from view_def on load, or as set by setCheck. An empty value makes
     * deploy drop the table check.
     */
    private String _check                           =	"";

    private boolean _checkModified;

    private String _remoteServerName                =   "";

    private String _remoteDatabaseName              =   "";

    private String _remoteOwnerName                 =   "";

    private String _remoteTableName                 =   "";

    /**
     * Filled only when loading a proxy table that already exists, from the remote_location column.
     */
    private String _remoteLocation                  =   "";

    /**
     * Column definitions for a proxy table. An empty string makes createProxyTable use the form
     * without column definitions.
     */
    private String _remoteTableColumnDefs           =   "";

	//--------------------------------------------------------------------------
	//	Constructor
	//--------------------------------------------------------------------------

    TableRSO(SORef ref)
	{
		// The name handed to the base class must have the form "owner"."table". The parsing below
		// throws SCInternalException for any other shape.
		super( ref );

		// Get the table name
		String OwnerDotTableName	= getName();
		// The search for the quote-dot-quote separator starts at index 2, so the owner must have
		// at least one character. For "DBA"."T1" the separator is found at 4, start moves past it
		// to 7, the closing quote is found at 9, and substring( 7, 9 ) gives T1.
		int start					= OwnerDotTableName.indexOf( "\".\"", 2 );

		if ( start < 0 )
			throw new SCInternalException();

		start						+= 3;

		int end						= OwnerDotTableName.indexOf( '"', start + 1 );

		if ( end < 0 )
			throw new SCInternalException();

		_tableName					= OwnerDotTableName.substring( start, end );

        // Get the table owner
        String DotTableName			= this.getName();
        // The name must start with a quote. The next quote closes the owner, and an end at index 1
        // means an empty owner, which is rejected. For "DBA"."T1" the end is 4 and the owner is
        // DBA.
        if ( DotTableName.indexOf( '"' ) != 0 )
            throw new SCInternalException();

        end                 = DotTableName.indexOf( "\"", 1 );

        if ( end <= 1 )
            throw new SCInternalException();

        _owner = DotTableName.substring( 1 , end );

        // Get the VSOBase for the parent of this table or proxy table
        VSOBase parent      = getVSOforParent().getVSOforParent();
		VSOBase grandParent;
		// The grandparent is the database for an ordinary table. When that level is the remote
		// servers container, as it is for proxy tables, the database is one level higher. In
		// either case the result is cast to DatabaseVSO.
		if ( parent instanceof RemoteServersCtrVSO )
		{
            grandParent     = parent.getVSOforParent();
            _parent         = ( DatabaseVSO ) grandParent;
        }
        else _parent        = ( DatabaseVSO ) parent;
	}

    //--------------------------------------------------------------------------
	//	getNewVSO
	//--------------------------------------------------------------------------

    protected VSOBase getNewVSO()
	{
		// Builds a fresh TableVSO from the current name and parent reference. doSetPrimaryKey
		// wraps it in the event it sends after a key change.
		return new TableVSO( getName(), getParentRef() );
	}

	//--------------------------------------------------------------------------
	//	getDisplayName
	//--------------------------------------------------------------------------

    protected String getDisplayName()
	{
		// The bare name without owner or quotes. The permission and approximate row queries also
		// pass it as their table_name parameter, alongside getOwner.
		return _tableName;
	}

	//--------------------------------------------------------------------------
	//	open
	//--------------------------------------------------------------------------

    public Enumeration open(int option)
	{
		// The option argument is not used. When the connection status is anything other than 1,
		// the enumeration is empty. Unique Constraints is reachable only through doGetItem, not
		// through this list.
		Vector containers   = new Vector();
		ASConnection con    = (ASConnection)getConnection();

		// 1 = connected
		if( con.getConnectionStatus() == 1 )
		{
			// Generate the table container list.
			containers.addElement( new ColumnsCtrVSO( "Columns", this.getSORef() ) );
			containers.addElement( new ForeignKeysCtrVSO( "FKeys", this.getSORef() ) );
			containers.addElement( new ReferencedByCtrVSO( "ReferencedBy", this.getSORef() ) );
			containers.addElement( new IndexesCtrVSO( "Indexes", this.getSORef() ) );

            // If this is a SA database.
            if ( !con.isConnectionIQ() )
            {
				containers.addElement( new TriggersCtrVSO( "Triggers", this.getSORef() ) );
            }
		}

		return containers.elements();
	}

	//--------------------------------------------------------------------------
	//	doGetItem
	//--------------------------------------------------------------------------

    public VSOBase doGetItem( String name ) throws NoSuchObjectException
	{
        // Each call builds a new container for a known key. The Triggers key is accepted even on
        // IQ connections, although open leaves it out there.
        if ( name.equals( "Columns" ) )
            return new ColumnsCtrVSO( "Columns", this.getSORef() );
        if ( name.equals( "FKeys" ) )
            return new ForeignKeysCtrVSO( "FKeys", this.getSORef() );
        if ( name.equals( "ReferencedBy" ) )
            return new ReferencedByCtrVSO( "ReferencedBy", this.getSORef() );
        if ( name.equals( "Indexes" ) )
            return new IndexesCtrVSO( "Indexes", this.getSORef() );
        if ( name.equals( "Triggers" ) )
            return new TriggersCtrVSO( "Triggers", this.getSORef() );
        if ( name.equals( "Unique Constraints" ) )
            return new UniqueConstraintsCtrVSO( "Unique Constraints", this.getSORef() );

        throw new NoSuchObjectException( name );
	}

	//--------------------------------------------------------------------------
	//	doLoad
	//--------------------------------------------------------------------------

    public void doLoad() throws NoSuchObjectException, Exception
	{
		// The three query variants return the same leading columns. IQ adds store_type before
		// last_page, and pre-version-5 servers return NULLs in place of existing_obj and
		// remote_location, so the index layout stays the same for the SA reader.
		ASConnection m_con  = (ASConnection)getConnection();
		String getTableList;
		if ( m_con.isConnectionIQ() )
		{
			getTableList = "SELECT table_name, user_name, SYS.SYSTABLE.remarks, table_id, table_type, (SELECT dbspace_name FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id), (SELECT store_type FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id),last_page FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS WHERE (table_type = 'BASE' OR table_type = 'GBL TEMP') AND creator NOT IN (SELECT creator FROM dbx_filter_list) ";
		}
		else if ( m_con.getDatabaseVersion() < 5 )
		{
			getTableList = "SELECT table_name, user_name, SYS.SYSTABLE.remarks, table_id, table_type, (SELECT dbspace_name FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id), last_page, NULL, NULL FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS WHERE (table_type = 'BASE' OR table_type = 'GBL TEMP') AND creator NOT IN (SELECT creator FROM dbx_filter_list) ";
		}
		else
		{
			getTableList = "SELECT table_name, user_name, SYS.SYSTABLE.remarks, table_id, table_type, (SELECT dbspace_name FROM SYS.SYSFILE WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id), last_page, existing_obj, remote_location FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS WHERE (table_type = 'BASE' OR table_type = 'GBL TEMP') AND creator NOT IN (SELECT creator FROM dbx_filter_list) ";
		}
        // The owner and table name are bound as parameters, so at most the row for this one table
        // should match.
        String tmpgetTableList  = getTableList.concat( "AND (user_name = ? AND table_name = ?)" );
       	String parms[]          = { _owner, _tableName }; 

        ASResultSet rs = new ASResultSet( (ASConnection)getConnection() );
		rs.open ( tmpgetTableList, parms );
		
        if( rs.getNextRow() )
		{
			// load receives the whole row. The column positions of each query variant match the
			// indexes that doLoad( Object ) and doIQLoad read.
			load( rs.getColumnsAsArray() );
			
   			rs.close();
			
            TableRSO trso = this;
            // The key columns are copied into a String array in the order the catalog query
            // returns them. Both the current and the desired key point at the same array. The
            // setters always install a new array and never change one in place, so the two fields
            // separate once the key is edited.
            Vector primaryKey       = new Vector();

			String tmpTableList     = TABLE_LOAD_PKEY;
			String[] pkeyParam      = { String.valueOf( trso._tableID )};
			ASResultSet pRS         = new ASResultSet( (ASConnection)trso.getConnection() );
			pRS.open( tmpTableList, pkeyParam );
            while ( pRS.getNextRow() )
				primaryKey.addElement( new String( pRS.getColumnString( 1 ).trim() ) );

			pRS.close();

			if ( !primaryKey.isEmpty() )
			{
				int count           = 0;
				Enumeration elem    = primaryKey.elements();
				String[] keyColumns = new String[primaryKey.size()];
				while( elem.hasMoreElements() )
				{
					keyColumns[count] = (String)elem.nextElement();
					count++;
				}

                trso._currentPrimaryKey = keyColumns;
                trso._primaryKey        = keyColumns;
			}
            else
            {
                // When the table has no key columns, both fields are null, and null is the value
                // the primary key methods treat as having no key.
                _currentPrimaryKey = null;
                _primaryKey        = null;
            }

			// Row count is not read for proxy tables
			if( _tableType != TableVSO.ASA_PROXY_EXISTING_TABLE )
			{
                // The count query formats the full quoted name into the SQL text, because a table
                // name cannot be bound as a parameter. If no row comes back, NoSuchObjectException
                // is thrown.
                MessageText msg         = new MessageText(TABLE_GET_ROW_COUNT,trso.getName());
                ASResultSet crs         = new ASResultSet( (ASConnection)trso.getConnection() );
                crs.open( msg.toString() );
                if ( crs.getNextRow() )
                {
                    trso._numOfRows = crs.getColumnBigIntAsLong( 1 );

                    crs.close();
                }
                else
                {
                    crs.close();
					
					throw new NoSuchObjectException( trso.getName() );
                }
			}
			
            trso = this;
            // Reading the check text is the last step, so _allPropertiesLoaded becomes true only
            // when every earlier query has succeeded. If any query throws, the lazy getters try
            // the load again next time.
            String tmpCheckList     = TABLE_LOAD_CHECK;
            String[] checkParam     = { String.valueOf( trso._tableID ) };
            ASResultSet cRS         = new ASResultSet( (ASConnection)trso.getConnection() );
            cRS.open( tmpCheckList, checkParam );
            if ( cRS.getNextRow() )
            {
                trso._check = new String( cRS.getColumnString( 1 ).trim() );

                cRS.close();

                _allPropertiesLoaded = true;
            }
            else
            {
                cRS.close();
				
				throw new NoSuchObjectException( trso.getName() );
            }
			
			trso            = this;
            // A fresh load replaces every pending edit, so all four modified flags are cleared and
            // isModified reports false.
            trso._tableNameModified     = false;
            trso._commentModified   = false;
            trso._primaryKeyModified= false;
            trso._checkModified     = false;
        }
		else
		{
			rs.close();
		
			// No matching catalog row means the table was dropped or renamed outside this object.
			throw new NoSuchObjectException( this.getName() );
		}
	}

	//---------------------------------------------------------------------------
	//	doLoad
	//---------------------------------------------------------------------------

    public void doLoad( Object obj ) throws NoSuchObjectException, Exception
	{
        // IQ rows have a different column layout and no proxy or commit information, so they are
        // handed to doIQLoad.
        ASConnection con    = (ASConnection)getConnection();
        if ( con.isConnectionIQ() )
        {
            doIQLoad( obj );
            return;
        }

        // The row layout is 0 name, 1 owner, 2 remarks, 3 table id, 4 table type, 5 dbspace, 6
        // last_page, 7 existing_obj, 8 remote_location.
        String[] s  = (String[])obj;

        _owner      	= s[1].trim();
        _comment    	= s[2].trim();
        _tableID    	=  Long.valueOf( s[3] );

        // Determine what type of a table we have.
        if ( s[4].trim().equals( "BASE" ) )
        {
            String strExisting      = s[7].trim();            
			
            // The existing flag counts as true for y, yes or 1 in any case. For example, "Y" gives
            // a proxy table for an existing remote table with its location from column 8. Any
            // other value gives an ordinary base table with an empty location.
            boolean existing        = strExisting.equalsIgnoreCase( "y" ) ||
                                      strExisting.equalsIgnoreCase( "yes" ) ||
                                      strExisting.equalsIgnoreCase( "1" );                                     

            if ( existing )
            {
                _tableType          = TableVSO.ASA_PROXY_EXISTING_TABLE;
				_remoteLocation		= s[8].trim();
            }  
			else
            {
                _tableType          = TableVSO.ASA_BASE_TABLE;
				_remoteLocation		= "";
            } 
        }
        else
        {
            _tableType  = TableVSO.ASA_GLOBAL_TABLE;
			_remoteLocation		= "";
        }

        _dbSpace        = s[5].trim();
        // The commit action is decided from column 6, the last_page column of the query. A value
        // of 1 selects delete rows, and any other value selects preserve rows.
        Long blockVal   = Long.valueOf( s[6] );
        if ( blockVal.longValue() == 1 )
            _commitAction = TableVSO.ASA_DELETE_ROWS;
        else
            _commitAction = TableVSO.ASA_PRESERVE_ROWS;
	}

    /**
     * Reads an IQ row laid out as 0 name, 1 owner, 2 remarks, 3 table id, 4 table type, 5 dbspace,
     * 6 store_type. A store type equal to "IQ" becomes the IQ table label and any other value the
     * SA label. Proxy types and the commit action are never set here, so they keep their earlier
     * values.
     */
    public void doIQLoad( Object obj )
    {
        String[] s  = (String[])obj;

        _owner      = s[1].trim();
        _comment    = s[2].trim();
        _tableID    = Long.valueOf( s[3] );

        // Determine what type of a table we have.
        if ( s[4].trim().equals( "BASE" ) )
        {
            _tableType          = TableVSO.ASA_BASE_TABLE;
        }
        else
        {
            _tableType          = TableVSO.ASA_GLOBAL_TABLE;
        }

        _dbSpace        = s[5].trim();
        _serverType     = s[6].trim();
        if ( _serverType.equals( TableRSO.DB_IQ_SERVERTYPE ) )
            _serverType = TableRSO.TABLEVSO_DEFAULT_IQ_SERVERTYPE;
        else
            _serverType = TableRSO.TABLEVSO_DEFAULT_SERVERTYPE;
    }

	//--------------------------------------------------------------------------
	//	doCreate
	//--------------------------------------------------------------------------

    public void doCreate() throws Exception
    {				
        // The new quoted name is built from the owner and the pending table name. The object is
        // renamed to it only after the CREATE succeeds.
        String sqlStmt = null;
		String columns = "";
        ASConnection con    = (ASConnection)getConnection();

		String username		= _owner;
		String tableName	= _tableName;
		String newName		=	"\"" + username.trim() + "\".\"" +
								tableName.trim() + "\"";

        // Both proxy kinds skip this branch and go to createProxyTable.
        if ( _tableType != TableVSO.ASA_PROXY_EXISTING_TABLE && _tableType != TableVSO.ASA_PROXY_NEW_TABLE )
        {
            for ( int i = 0; i < _newTableColumnVSOs.size(); i++ )
            {
                ColumnVSO tmpColVSO = (ColumnVSO)_newTableColumnVSOs.elementAt( i );
                StringBuffer tmpBuf = new StringBuffer( columns );
	            // Each column adds its quoted name, its datatype with size, an IQ UNIQUE count on
	            // IQ connections, and NULL or NOT NULL, always followed by ", ". For columns id
	            // and name this gives "\"id\" <type> NOT NULL, \"name\" <type> NULL, ".
	            tmpBuf              = tmpBuf.append( "\"" + tmpColVSO.getName() + "\" " + tmpColVSO.getDatatypeWithSize() );
                if ( con.isConnectionIQ() )
                {
                    tmpBuf  = tmpBuf.append( " IQ UNIQUE( " + tmpColVSO.getIQUniqueCount() + " ) " );
                }
                if ( tmpColVSO.isAllowNulls() )
                    columns = tmpBuf.append( " NULL, " ).toString();
                else
                    columns = tmpBuf.append( " NOT NULL, " ).toString();
            }

            // Cuts the trailing ", " left by the last column. At least one column is required,
            // because with an empty list the substring end would be -2 and the call would throw.
            columns     = columns.substring( 0, columns.length() - 2 );

            // Base tables use the IQ template, which has no IN clause, or the SA template, which
            // takes _dbSpace. Every other non-proxy type is created as a global temporary table.
            if ( _tableType == TableVSO.ASA_BASE_TABLE )
            {
                if ( con.isConnectionIQ() )
                    sqlStmt = TABLE_CREATE_TABLE_IQ;
                else
                    sqlStmt = TABLE_CREATE_TABLE;
            }
            else
            {
                sqlStmt     = TABLE_CREATE_GBLTEMP_TABLE;
            }

            MessageText msg     = null;            
            if ( _tableType == TableVSO.ASA_BASE_TABLE )
            {
                if ( con.isConnectionIQ() )
                    msg = new MessageText( sqlStmt, newName, columns );
                else
                    msg = new MessageText( sqlStmt, newName, columns, _dbSpace );
            }
            else
            {
                // Only the global temporary template has an ON COMMIT clause. _commitAction
                // chooses between DELETE and PRESERVE, with DELETE_ROWS mapping to DELETE and
                // anything else to PRESERVE.
                String descr    = "";
                if ( _commitAction == TableVSO.ASA_DELETE_ROWS )
                    descr       = "DELETE";
                else
                    descr       = "PRESERVE";
                msg             = new MessageText( sqlStmt, newName, columns, descr );
            }
	
            try
            {
                con.executeCommand( msg.toString() );

                // After the CREATE succeeds, every column object is told it now belongs to a
                // created table.
                for ( int i = 0; i < _newTableColumnVSOs.size(); i++ )
                {
                    ColumnVSO tmpColVSO = (ColumnVSO)_newTableColumnVSOs.elementAt( i );
                    tmpColVSO.setColumnState( ColumnVSO.ADDED_TO_NEW_TABLE_COLUMN );
                }

                TableRSO trso = this;
                // The CREATE statement cannot carry the comment, so a pending comment is sent as a
                // separate COMMENT ON. An empty or null comment sends IS NULL.
                if ( trso._commentModified )
                {
                    ASConnection m_con  = (ASConnection) trso.getConnection();

					String descr;
                    if( trso._comment != null &&
						!trso._comment.equals( "" ) )
                        descr = new MessageText( TABLE_MODIFY_COMMENT,trso.getName(),escapeQuotes( trso._comment, '"' ) ).toString();
                    else
                        descr = new MessageText( TABLE_MODIFY_COMMENT_NULL,trso.getName() ).toString();
	
                    m_con.executeCommand( descr );
                }

                trso = this;
                // Only the comment is sent during create, and all four flags are cleared
                // afterwards.
                trso._tableNameModified     = false;
	            trso._commentModified   = false;	
                trso._primaryKeyModified= false;
                trso._checkModified     = false;

                // Clearing this flag makes the next lazy getter load the new table from the
                // catalog.
                _allPropertiesLoaded = false;
                this.setSOName( newName );
            }
            catch( Exception e )
            {
                // The error message uses the name from before setSOName, which is the last step of
                // the try block.
                SCException ex = new SOException("MSG_CREATE_ERROR");
                ex.setArguments(this.getName());
                ex.chainException(e);

                throw ex;
            }
        }
		else
            createProxyTable();
    }

	//--------------------------------------------------------------------------
	//	doRemove
	//--------------------------------------------------------------------------

    public void doRemove() throws Exception
	{
        // Sends DROP TABLE with the full quoted name. Only SQLException is wrapped as
        // MSG_DELETE_ERROR, and other exceptions pass through unchanged.
        String tmpTableString = null;
        ASConnection m_con  = (ASConnection)this.getConnection();
        tmpTableString = TABLE_DELETE_TABLE;

        MessageText descr   = new MessageText( tmpTableString,this.getName() );
        try
        {
            m_con.executeCommand( descr.toString() );
        }
        catch( SQLException e )
        {
            SCException ex = new SOException("MSG_DELETE_ERROR");
            ex.setArguments(this.getName());
            ex.chainException(e);

            throw ex;
        }
	}

	//--------------------------------------------------------------------------
	//	doDeploy
	//--------------------------------------------------------------------------

    public void doDeploy() throws Exception
	{
        String tmpTableString = null;
		try
        {
            TableRSO trso = this;
            // The rename has to come first. ALTER TABLE targets the name saved when the rename
            // began, and after it the object name is switched so that the comment, key and check
            // statements below address the new name.
            if (trso._tableNameModified)
            {
                ASConnection m_con  = (ASConnection) trso.getConnection();
                m_con.executeCommand( new MessageText( TABLE_RENAME_TABLE,trso._oldOwnerDotTableName,trso._tableName ).toString() );

                String username	= trso._owner;
		        String tableName= trso._tableName;
		        String newName	=	"\"" + username.trim() + "\".\"" +
									tableName.trim() + "\"";
    
                super.setSOName(newName);
            }

            trso = this;
            // A comment that is empty or null is cleared with IS NULL. Any other comment has its
            // double quotes doubled and is set in double quotes.
            if (trso._commentModified)
            {
                ASConnection m_con  = (ASConnection) trso.getConnection();
                if( trso._comment != null &&
					!trso._comment.equals( "" ) )
                    tmpTableString = new MessageText( TABLE_MODIFY_COMMENT,trso.getName(),escapeQuotes( trso._comment, '"' ) ).toString();
                else
                    tmpTableString = new MessageText( TABLE_MODIFY_COMMENT_NULL,trso.getName() ).toString();
	
                m_con.executeCommand( tmpTableString );
            }

            // This does nothing unless the primary key was changed. When it was, the old key is
            // dropped and the new one added, with an event sent.
            this.doSetPrimaryKey( true );

            trso = this;
            // A check that is empty or null sends DELETE CHECK. Anything else is sent as an ADD
            // clause, with UNENFORCED appended on IQ connections.
            if ( trso._checkModified )
            {
                ASConnection m_con  = (ASConnection) trso.getConnection();
                if ( trso._check != null &&
					 !trso._check.equals( "" ) )
                {
                    tmpTableString = new MessageText( TABLE_ADD_CHECK,trso.getName(),trso._check ).toString();
                    if ( m_con.isConnectionIQ() )
                        tmpTableString  = tmpTableString + " UNENFORCED ";

                }
                else
                    tmpTableString      = new MessageText( TABLE_DELETE_CHECK , trso.getName() ).toString();

                m_con.executeCommand( tmpTableString );
            }

            trso = this;
            // The flags are cleared only after every statement has succeeded. If something fails,
            // the catch leaves the flags set, and the error is rethrown as MSG_DEPLOY_ERROR naming
            // the object's current name.
            trso._tableNameModified = false;
            trso._commentModified   = false;
            trso._primaryKeyModified= false;
            trso._checkModified     = false;

            _allPropertiesLoaded    = false;	
		}
		catch (Exception e)
		{
			SCException ex = new SOException( "MSG_DEPLOY_ERROR" );
			ex.setArguments( this.getName() );
			ex.chainException( e );
			
			throw ex;
		}
	}

	//--------------------------------------------------------------------------
	//	getCheck
	//--------------------------------------------------------------------------

    public String getCheck() throws Exception
   	{
		// _allPropertiesLoaded is set only at the end of a successful doLoad and is cleared by
		// create and deploy. Until then, each read goes through load( true ) before returning the
		// cached text.
		if ( !_allPropertiesLoaded )
			this.load( true );
		
        return _check;
    }

	//--------------------------------------------------------------------------
	//	setCheck
	//--------------------------------------------------------------------------

    public void setCheck( String check )
	{
        // Only a value that differs marks the check modified, so setting the text already held
        // leaves deploy with nothing to send.
        if ( !_check.equals( check ) )
        {
            _check                  = check;
            _checkModified          = true;
        }
    }

	//--------------------------------------------------------------------------
	//	getComment
	//--------------------------------------------------------------------------

    public String getComment()
	{
        return _comment;
    }

	//--------------------------------------------------------------------------
	//	setComment
	//--------------------------------------------------------------------------

    public void setComment( String val )
	{
        // The comment comes from the catalog row without a lazy load. As with the check, setting
        // an equal value does not mark it modified.
        if ( !_comment.equals( val ) )
        {
            _comment                = val;
            _commentModified        = true;
        }
    }

    //--------------------------------------------------------------------------
    //  getCommitAction
    //--------------------------------------------------------------------------

    public int getCommitAction()
    {
        return _commitAction;
    }

    //--------------------------------------------------------------------------
    //  setCommitAction
    //--------------------------------------------------------------------------

    public void setCommitAction( int commitAction )
    {
        _commitAction = commitAction;
    }

	//--------------------------------------------------------------------------
	//	getOwner
	//--------------------------------------------------------------------------

    public String getOwner()
	{
        return _owner;
    }

	//--------------------------------------------------------------------------
	//	setOwner
	//--------------------------------------------------------------------------

    public void setOwner( String value )
	{
        _owner = value;
    }

	//--------------------------------------------------------------------------
	//	getDBSpace
	//--------------------------------------------------------------------------
    public String getDBSpace()
    {
        return _dbSpace;
    }

	//--------------------------------------------------------------------------
	//	setDBSpace
	//--------------------------------------------------------------------------

    public void setDBSpace( String value )
    {
        _dbSpace = value;
    }

	//--------------------------------------------------------------------------
	//	getServerType
	//--------------------------------------------------------------------------

    public String getServerType()
    {
        return _serverType;
    }

	//--------------------------------------------------------------------------
	//	setServerType
	//--------------------------------------------------------------------------

    public void setServerType( String value )
    {
        _serverType = value;
    }

	//--------------------------------------------------------------------------
	//	getRows
	//--------------------------------------------------------------------------

    public long getRows() throws Exception
	{
		// This is the exact count(*) from the last full load. Proxy tables skip that query, so for
		// them the value stays 0 unless it was set earlier.
		if ( !_allPropertiesLoaded )
			this.load( true );

        return _numOfRows;
    }

	//--------------------------------------------------------------------------
	//	getApproximateRows
	//--------------------------------------------------------------------------

    public long getApproximateRows() throws Exception
    {
        // Reads the row count kept in the catalog for this owner and table name. It does not scan
        // the table and does not change any cached field. If the catalog has no row,
        // NoSuchObjectException is thrown.
        ASResultSet rs  = new ASResultSet((ASConnection)this.getConnection());
        rs.open(TABLE_APPROXIMATE_ROWS, new String[] { this.getDisplayName(), this.getOwner() });
        if(rs.getNextRow())
        {
            String[] s  = rs.getColumnsAsArray();
			long rows   = Long.valueOf(s[0]);

			rs.close();
			
			return rows;
        }
        else
		{
			rs.close();

            throw new NoSuchObjectException(this.getName());
		}
    }

    //--------------------------------------------------------------------------
    //  getCreateUpdateTime
    //--------------------------------------------------------------------------
    public String[] getCreateUpdateTime() throws Exception
    {
        // Returns the catalog row's create_time and update_time as strings, in that order. Every
        // failure, including a missing row, is rethrown as MSG_OPEN_ERROR.
        String tmpTableString   = TABLE_CREATE_TIME_SQL;
        String[] param          = { String.valueOf( this._tableID )};
        try
        {
            ASResultSet crs         = new ASResultSet( (ASConnection)this.getConnection() );
            crs.open( tmpTableString, param );
            if ( crs.getNextRow() )
            {
                String[] s  = crs.getColumnsAsArray();

                crs.close();

                return s;
            }
            else
            {
                crs.close();

                throw new NoSuchObjectException( this.getName() );
            }
        }
        catch( Exception e )
        {
            SCException ex = new SOException("MSG_OPEN_ERROR");

            ex.setArguments(this.getName());
            ex.chainException(e);
            
            throw ex;
        }
    }

    //--------------------------------------------------------------------------
    //  getTableWidth
    //--------------------------------------------------------------------------
	public long getTableWidth() throws Exception
    {
        // Adds up the width of every column row. For example, widths 4, 10 and 8 give 22. A table
        // with no column rows gives 0. The domain name the query also returns is ignored.
        String tmpTableString   = TABLE_WIDTH;
        String[] param          = { String.valueOf( this._tableID )};
        ASResultSet crs         = new ASResultSet( (ASConnection)this.getConnection() );
        crs.open( tmpTableString, param );
        long width              = 0;
        while ( crs.getNextRow() )
        {
            String[] s  = crs.getColumnsAsArray();
			long mw     = Long.valueOf(s[0]);
            width       += mw;
        }

        crs.close();

        return width;
    }

	//--------------------------------------------------------------------------
	//	isEmpty
	//--------------------------------------------------------------------------

    public boolean isEmpty() throws Exception
	{
		// Follows the loaded count, so a proxy table whose count was never read reports empty.
		if ( !_allPropertiesLoaded )
			this.load( true );

		if ( _numOfRows != 0 )
			return false;

		return true;
    }

	//--------------------------------------------------------------------------
	//	getID
	//--------------------------------------------------------------------------

    public long getID()
    {
        return _tableID;
    }

    //--------------------------------------------------------------------------
	//	setName
	//--------------------------------------------------------------------------

	protected void setName( String value ) throws Exception
	{
        // Get the old table name
        if ( !_tableNameModified )
            _oldOwnerDotTableName   = getName();
        // Parses the deployed name the same way as the constructor. It is kept in
        // _oldOwnerDotTableName for the rename in doDeploy.
        int start                   = _oldOwnerDotTableName.indexOf( "\".\"", 2 );

        // The saved old name stays fixed for as long as a rename is pending, so renaming twice
        // before deploy still remembers the deployed name.
        if ( start < 0 )
            throw new SCInternalException();

		start                       += 3;
        int end                     = _oldOwnerDotTableName.indexOf( "\"", start + 1 );

        if ( end < 0 )
            throw new SCInternalException();        

        String oldTableName         = _oldOwnerDotTableName.substring( start, end );

        // Setting the deployed name again clears the pending rename without checking for
        // duplicates.
        if ( value.equals( oldTableName )  )
        {
            // Setting the deployed name while a rename is pending undoes the rename: the table
            // name and object name go back to their deployed values. For example, T1 renamed to T2
            // and then set back to T1 leaves nothing to deploy.
            if ( _tableNameModified )
            {
                _tableName          = value;
                this.setSOName( _oldOwnerDotTableName );
            }
            _tableNameModified      = false;
            return;
        }

        // Setting the pending name again is ignored, which also skips the duplicate check that
        // already ran for it.
        if ( _tableNameModified && value.equals( _tableName ) )
            return;

        String newName              = "\"" + _owner.trim() + "\".\"" + value.trim() + "\"";

        DatabaseVSO db              = _parent;
        // The candidate name is checked against the tables and views of the parent database. A
        // match is reported as MSG_DUPLICATE_NAME with the current name and the requested name.
        if ( db.doesTableOrViewExist( newName ) )
        {
            SCException ex                  = new SOException( "MSG_DUPLICATE_NAME" );
            String ownerDotTableName        = this.getName();
            int start1                      = ownerDotTableName.indexOf( "\".\"", 2 );

            if ( start1 < 0 )
                throw new SCInternalException();

            start1			                += 3;
            int end1                        = ownerDotTableName.indexOf( '"', start1 + 1 );

            if ( end1 < 0 )
                throw new SCInternalException();

            // The first message argument comes from the current object name, so after an earlier
            // pending rename it is that pending name and not the deployed one.
            String origName                 = ownerDotTableName.substring( start1, end1 );
            ex.setArguments( origName, value );

            throw ex;
        }

        // The object name changes at once, but the database is touched only when doDeploy sends
        // the rename.
        _tableName                  = value;
        this.setSOName( newName );
        _tableNameModified          = true;
    }


	//--------------------------------------------------------------------------
	//	getParent
	//--------------------------------------------------------------------------

	public DatabaseVSO getParent()
	{
		return _parent;
	}

    //--------------------------------------------------------------------------
	//	isSystemTable
	//--------------------------------------------------------------------------

	public boolean isSystemTable()
    {
        // Always false for this class.
        return false;
    }

	//--------------------------------------------------------------------------
	//	getTableType
	//--------------------------------------------------------------------------

	public int getTableType()
    {
        return _tableType;
    }

	//--------------------------------------------------------------------------
	//	setTableType
	//--------------------------------------------------------------------------

    public void setTableType( int value )
    {
        _tableType = value;
    }

	//--------------------------------------------------------------------------
	//	setNewTableColumns
	//--------------------------------------------------------------------------

    public void setNewTableColumns( Vector v )
    {
        // Keeps the given Vector itself and does not copy it, so doCreate sees any later changes
        // the caller makes to it.
        _newTableColumnVSOs = v;
    }

	//--------------------------------------------------------------------------
	//	isProxyTable
	//--------------------------------------------------------------------------

	public boolean isProxyTable()
    {
        // True only for the two proxy table types. Base and global temporary tables give false.
        if ( _tableType == TableVSO.ASA_PROXY_EXISTING_TABLE || _tableType == TableVSO.ASA_PROXY_NEW_TABLE )
            return true;

        return false;
    }

	//--------------------------------------------------------------------------
	//	getRemoteServerName
	//--------------------------------------------------------------------------

    public String getRemoteServerName()
    {
        return _remoteServerName;
    }

	//--------------------------------------------------------------------------
	//	setRemoteServerName
	//--------------------------------------------------------------------------
    public void setRemoteServerName( String value )
    {
        _remoteServerName = value;
    }

	//--------------------------------------------------------------------------
	//	getRemoteDatabaseName
	//--------------------------------------------------------------------------

    public String getRemoteDatabaseName()
    {
        return _remoteDatabaseName;
    }

	//--------------------------------------------------------------------------
	//	setRemoteDatabaseName
	//--------------------------------------------------------------------------
    public void setRemoteDatabaseName( String value )
    {
        _remoteDatabaseName = value;
    }

	//--------------------------------------------------------------------------
	//	getRemoteTableOwner
	//--------------------------------------------------------------------------

    public String getRemoteTableOwner()
    {
        return _remoteOwnerName;
    }

	//--------------------------------------------------------------------------
	//	setRemoteTableOwner
	//--------------------------------------------------------------------------

	public void setRemoteTableOwner( String value )
    {
        _remoteOwnerName = value;
    }

	//--------------------------------------------------------------------------
	//	getRemoteTableName
	//--------------------------------------------------------------------------

    public String getRemoteTableName()
    {
        return _remoteTableName;
    }

	//--------------------------------------------------------------------------
	//	setRemoteTableName
	//--------------------------------------------------------------------------

	public void setRemoteTableName( String value )
    {
        _remoteTableName = value;
    }

	//--------------------------------------------------------------------------
	//	setRemoteTableColumnDefinition
	//--------------------------------------------------------------------------

    public void setRemoteTableColumnDefinition( String columndef )
    {
		_remoteTableColumnDefs = columndef;
    }

	//--------------------------------------------------------------------------
	//	getRemoteLocation
	//--------------------------------------------------------------------------

    // should be used for EXISTING TABLE only
	public String getRemoteLocation()
    {
        return _remoteLocation;
    }

	//--------------------------------------------------------------------------
	//	getPrimaryKey
	//--------------------------------------------------------------------------

	public String[] getPrimaryKey() throws Exception
    {
		// Loads the table first if needed, then returns the desired key, which includes pending
		// edits. A null result means the table has no primary key.
		if( !_allPropertiesLoaded )
			this.load( true );
		
        return _primaryKey;
    }

	//--------------------------------------------------------------------------
	//	setPrimaryKey
	//--------------------------------------------------------------------------

    public void setPrimaryKey (String[] keys) throws Exception
	{
        boolean isSame = false;
        _primaryKey = this.getPrimaryKey();
        // Two keys count as the same when they have the same length and every old column appears
        // somewhere in the new one, so order is ignored. For example, [A, B] and [B, A] count as
        // unchanged, and [A, B] and [A, C] do not.
        if ( _primaryKey != null && keys != null )
        {
            if ( _primaryKey.length != keys.length )
                isSame = false;
            else
            {
                boolean found = false;
                int j = 0;

                isSame = true;

                // for all elements in key1, make sure they are in key2
                for ( int i = 0; i < _primaryKey.length; i++ )
                {
                    // loop thru key2 to see if it is there
                    found = false;
                    for ( j = 0; j < keys.length; j++ )
                    {
                        if ( _primaryKey[i].equals(keys[j]) )
                        {
                            found = true;
                            break;
                        }
                    }

                    // if not, then these columns are different
                    if ( !found )
                    {
                        isSame = false;
                        break;
                    }
                }
            }
        }
        else if ( _primaryKey == null && keys != null )
            isSame = false;
        else if ( _primaryKey != null && keys == null )
            isSame = false;
        else
            isSame = true;

        // A change only records the new array and raises the flag. The SQL is sent later, by
        // deploy or alterPrimaryKey.
        if ( !isSame )
        {
            _primaryKey             = keys;
            _primaryKeyModified     = true;
        }
    }

	//--------------------------------------------------------------------------
	//	addToPrimaryKey
	//--------------------------------------------------------------------------

    public void addToPrimaryKey( String col, int pos ) throws Exception
    {
        Vector pKey;
        // The key is loaded first so the new column is added to the full existing key. A column
        // that is already in the key throws SCInternalException before anything changes.
        _primaryKey                 = this.getPrimaryKey();

        if ( _primaryKey != null )
        {
            pKey = new Vector( _primaryKey.length + 1 );
            for ( int i = 0; i < _primaryKey.length; i++ )
            {
                pKey.addElement( _primaryKey[i] );
                if ( col.equals( _primaryKey[i] ) )
                    throw new SCInternalException();
            }
        }
        else
            pKey = new Vector();

        // PKAY_LAST, or a position at or beyond the end, appends the column. Any other position
        // inserts it there. For example, with [A, B], adding C at 0 gives [C, A, B] and adding C
        // at 5 gives [A, B, C].
        if ( pos != TableVSO.PKAY_LAST && pos < pKey.size() )
            pKey.insertElementAt( col, pos );
        else
            pKey.addElement( col );

        String[] keys           = new String[ pKey.size() ];
		pKey.copyInto( keys );

		_primaryKey = keys;
		_primaryKeyModified     = true;
    }

	//--------------------------------------------------------------------------
	//	removeFromPrimaryKey
	//--------------------------------------------------------------------------

    public void removeFromPrimaryKey( String col ) throws Exception
    {
        Vector pKey;
        // Every entry equal to the column is dropped and the rest keep their order. A column that
        // is not in the key throws NoSuchObjectException.
        _primaryKey             = this.getPrimaryKey();
        pKey                    = new Vector();

        boolean found           = false;
        if ( _primaryKey != null )
        {
            for ( int i = 0; i < _primaryKey.length; i++ )
            {
                if ( col.equals( _primaryKey[i] ) )
                    found = true;
                else
                    pKey.addElement( _primaryKey[i] );
            }
        }

        if ( !found )
            throw new NoSuchObjectException( col );

        // When no columns remain, the key becomes null, so deploy only drops the old key and adds
        // no new one.
        if ( pKey.isEmpty() )
            _primaryKey = null;
        else
        {
            String[] keys           = new String[ pKey.size() ];
		    pKey.copyInto( keys );
    
		    _primaryKey = keys;
        }

        _primaryKeyModified     = true;
    }

	//--------------------------------------------------------------------------
	//	removePrimaryKey
	//--------------------------------------------------------------------------

    public void removePrimaryKey() throws SQLException
    {
        // Runs at once, not at deploy. When no key is recorded on the server, nothing is sent.
        // Afterwards the current key is null even though the desired key is unchanged.
        if( _currentPrimaryKey != null )
        {
            ASConnection m_con  = (ASConnection) getConnection();
            String descr        = new MessageText( TABLE_DELETE_PKEY,getName()).toString();
            m_con.executeCommand( descr );
            _currentPrimaryKey  = null;
        }
    }

	//--------------------------------------------------------------------------
	//	alterPrimaryKey
	//--------------------------------------------------------------------------

    public void alterPrimaryKey( boolean sendEvent ) throws Exception
    {
        // This is the only path besides doDeploy that sends a pending key change and clears its
        // flag. Any failure is rethrown as MSG_DEPLOY_ERROR.
        try
        {
            doSetPrimaryKey( sendEvent );
            _primaryKeyModified = false;
        }
        catch( Exception e )
        {
            SCException ex = new SOException("MSG_DEPLOY_ERROR");
            ex.setArguments(this.getName());
            ex.chainException(e);
            throw ex;
        }
    }

	//--------------------------------------------------------------------------
	//	isModified
	//--------------------------------------------------------------------------

    public boolean isModified()
    {
        // Only the name, comment, check and primary key flags count. The owner, dbspace, commit
        // action, table type, server type and remote setters do not set any flag.
        if( _tableNameModified  ||
			_commentModified    ||
			_checkModified      ||
		    _primaryKeyModified     )
            return true;

        return false;
    }

	//--------------------------------------------------------------------------
	//	tableNameExists
	//--------------------------------------------------------------------------

    public boolean tableNameExists( String value ) throws Exception
    {
        // Builds the same quoted owner.table form as setName and asks the parent database whether
        // it exists. No exception is raised.
        String newName	=	"\"" + _owner.trim() + "\".\"" +
							value.trim() + "\"";

        return _parent.doesTableOrViewExist( newName );
    }

    //--------------------------------------------------------------------------
	//	grant
	//--------------------------------------------------------------------------

	void grant( int privilege,
				boolean withGrantOption,
				String[] grantees,
				String[] cols,
				String[] statList1,
				String[] statList2 ) throws Exception
	{
		// Bits outside the table privilege mask are dropped before the permission string is built
		// from the remaining bits, the columns and the two lists.
		int p               = (privilege & Permission.PRIV_ALL_TABLE_MASK);
		String permissions  = Permission.makePermissionString( p,
															   cols,
															   statList1,
															   statList2 );

        String beginQuote   = "\"";
        String endQuote     = "\"";
		String gList        = new String( "" );
        // The delimited-list flag on MessageText is static and so shared. It is reset to false
        // here and raised only when a second grantee is appended, right before the grant message
        // is formatted.
        MessageText.setIsDelimitedList( false );

		if( grantees != null )
		{
			for( int i = 0; i < grantees.length; i++ )
			{
				if( i != 0 )
                {
					gList = gList + ", ";
                    MessageText.setIsDelimitedList( true );
                }
                gList = gList + beginQuote + grantees[i] + endQuote;
			}

		}

        String strGrantees  = gList;
     	String grantCommand = "GRANT {0} ON {1} TO {2}";

        // Nothing is sent when the permission string or the grantee list is empty. WITH GRANT
        // OPTION is appended after formatting, and only SQLException is wrapped as
        // MSG_DEPLOY_ERROR.
        if( permissions.length() > 0 && strGrantees.length() > 0 )
		{
			MessageText msg = new MessageText( grantCommand, permissions, this.getName(), strGrantees );
			grantCommand    = msg.toString();

			if( withGrantOption )
				grantCommand = grantCommand.concat( " WITH GRANT OPTION" );

			try
			{
                ASConnection con    = (ASConnection) getConnection();
				con.executeCommand( grantCommand );
			}
			catch( SQLException e )
			{
				SCException ex = new SOException("MSG_DEPLOY_ERROR");
				ex.setArguments(this.getName());
				ex.chainException(e);

				throw ex;
			}
		}
	}

    //--------------------------------------------------------------------------
	//	revoke
	//--------------------------------------------------------------------------

	void revoke( int privilege,
				 String[] grantees,
				 String[] cols,
				 String[] statList1,
				 String[] statList2 ) throws Exception
	{
        int p = (privilege & Permission.PRIV_ALL_TABLE_MASK);
        String permissions = new String( "" );
        String beginQuote  = "\"";
        String endQuote    = "\"";
        String gList       = new String( "" );
        MessageText.setIsDelimitedList( false );
        if( grantees != null )
        {
        	for( int i = 0; i < grantees.length; i++ )
            {
                if( i != 0 )
                {
                    gList = gList + ", ";
                    MessageText.setIsDelimitedList( true );
                }
                gList     = gList + beginQuote + grantees[i] + endQuote;
            }
        }

        String strGrantees      = gList;
        String revokeCommand    = "REVOKE {0} ON {1} FROM {2}";

        permissions             = new String( "" );
        // Revoking every table privilege is sent as ALL, and any other mix is spelled out. For
        // example, p equal to the mask gives REVOKE ALL ON "o"."t" FROM "u".
        if( p == Permission.PRIV_ALL_TABLE_MASK )
           	permissions      = "ALL";
        else
        	permissions      = Permission.makePermissionString( p, cols , statList1, statList2 );

        if( permissions.length() > 0 && strGrantees.length() > 0 )
        {
        	MessageText msg = new MessageText(revokeCommand, permissions, this.getName(), strGrantees );
            revokeCommand   = msg.toString();

			try
			{
                ASConnection con    = (ASConnection) getConnection();
				con.executeCommand( revokeCommand );
			}
			catch( SQLException e )
			{
				SCException ex = new SOException("MSG_DEPLOY_ERROR");
				ex.setArguments(this.getName());
				ex.chainException(e);

				throw ex;
			}
		}
	}

	//--------------------------------------------------------------------------
	//	getPermissionList
	//--------------------------------------------------------------------------

    Enumeration getPermissionList() throws Exception
    {
        // A Stack is used, and its elements() enumeration runs from the first pushed to the last,
        // so the permissions come out in query order with groups first.
        Stack m_permissionList = new Stack();

		try
		{
			ASResultSet rs  = new ASResultSet( (ASConnection)this.getConnection() );
			rs.open( TABLE_PERMISSIONS, new String[] { this.getDisplayName(), this.getOwner() } );

			while( rs.getNextRow() )
			{
				int privileges  = 0;
				int granters    = 0;

				// Column 2 marks the grantee as a group. The mark travels in the privilege bits as
				// PRIV_IS_GROUP.
				if ( rs.isColumnYes( 2 ) )
					privileges |= Permission.PRIV_IS_GROUP;

               // Y grants the privilege and G grants it with grant option, so G sets the bit in
               // both masks. For example, selectauth G and insertauth Y give privileges
               // SELECT|INSERT and granters SELECT.
               for( int i = 0; i < _tablePermColList.length; i++ )
			   {
                   String perm = rs.getColumnString( _tablePermColList[i] );
					if(( perm.equalsIgnoreCase( "Y" )) ||
						 perm.equalsIgnoreCase( "G" ))
						privileges |= _tablePermPrivList[i];

                   if((perm.equalsIgnoreCase( "G" )))
                    granters |=_tablePermPrivList[i];
				}
                // The summed column privilege types are passed on as they are, together with the
                // table mask as the range of valid bits.
                int colperm = rs.getColumnInt(9);

				TablePermission perm = new TablePermission( this.getDisplayName(),
																	this.getOwner(),
																	rs.getColumnString( 1 ),
																	privileges, granters , colperm, Permission.PRIV_ALL_TABLE_MASK);
				m_permissionList.push( perm );
			}

			rs.close();
		}
		catch( Exception e )
		{
			SCException ex = new SOException("MSG_OPEN_ERROR");
			ex.setArguments(this.getName());
			ex.chainException(e);

			throw ex;
		}

        return m_permissionList.elements();
    }

    //--------------------------------------------------------------------------
	//	validate
	//--------------------------------------------------------------------------

    void validate() throws Exception
    {
        // Runs VALIDATE TABLE on the full quoted name. Errors are not wrapped.
        ASConnection m_con  = (ASConnection) getConnection();
        m_con.executeCommand( new MessageText( TABLE_VALIDATE_TABLE,this.getName() ).toString() );
    }

    //--------------------------------------------------------------------------
	//	getRemoteTables
	//--------------------------------------------------------------------------

    public Enumeration getRemoteTables( String remoteServerName , String username ) throws Exception
    {
        // Needs a connected status, which is 1. Otherwise the enumeration is empty and no call is
        // made.
        Vector remoteTableList  = new Vector();
        MessageText msg;

        ASConnection con        = (ASConnection)getConnection();
        if( con.getConnectionStatus() == 1 )
		{
			ASResultSet rs      = new ASResultSet(con);

            String owner;
            // An empty username asks the remote server for tables of every owner by passing NULL.
            // Any other name is passed as a quoted literal with its single quotes doubled.
            if ( username.equals( "" ) )
                owner           = "NULL";
            else
                owner           = "'" + escapeQuotes( username, '\'' ) + "'";

            msg                 = new MessageText( GET_REMOTE_TABLES, escapeQuotes( remoteServerName, '\'' ) ,owner  );
			rs.open(msg.toString());

			while(rs.getNextRow())
			{
                String table_owner = rs.getColumnString(2);
                String table_name = rs.getColumnString(3);
                // Tables without an owner are listed by bare name. Tables owned by SYS are left
                // out. All others are listed as "owner"."table".
                if( table_owner.toUpperCase().equals( "NULL" ) || table_owner.equals( "" ) )
                    remoteTableList.addElement( table_name );
                else if( !table_owner.toUpperCase().equals( "SYS" ) )
                {
                    String fullName     = "\"" + table_owner.trim() + "\".\"" + table_name.trim() + "\"";
                    remoteTableList.addElement( fullName );
                }
				
			}
			rs.close();
		}
		return remoteTableList.elements();
	}

    /**
     * Returns a flat Vector with two entries per usable remote column: the definition text, then
     * NULL or NOT NULL. The domain lookup runs even when the connection status is not 1, and in
     * that case the result is empty.
     */
    public Vector getRemoteColumns( String remoteServerName , String remoteTableOwner, String remoteDatabaseName, String remoteTableName ) throws Exception
    {
        String sqlStmt;
        String remoteColumnName;
        int domainId;
        String domainName;
        int precision;
        int scale;
        int nulls;
        MessageText msg;

        ASConnection con = (ASConnection)getConnection();
		ASResultSet rs = new ASResultSet(con);
        int domainSize = 0;
        rs.open(GET_SIZE_OF_DOMAIN_ARRAY);
        while(rs.getNextRow())
        {
            // MAX returns a single row, so the loop sets the size once. For example, a largest id
            // of 40 gives an array of 41, so index 40 is valid.
            domainSize = rs.getColumnInt( 1 ) + 1;
        }

        rs.close();

		String[] domainArray = new String[domainSize];

        Vector remoteColumnList = new Vector();
        DomainDatatypes dd = con.getDomainDatatypes();

        if( con.getConnectionStatus() == 1 )
		{
            rs.open(GET_DOMAINS);

			while(rs.getNextRow())
			{
                domainId            = rs.getColumnInt(1);
                domainName          = rs.getColumnString(2);
                // Fills the array so each domain id maps straight to its name. Ids the table does
                // not list stay null.
                domainArray[domainId] = domainName;
			}
			rs.close();

            String owner;
            if ( remoteTableOwner.equals( "" ) )
                owner           = "NULL";
            else
                owner           = "'" + escapeQuotes( remoteTableOwner, '\'' ) + "'";

            String dbname;
            // Unlike the owner, the database name is left unquoted only when it is the literal
            // string NULL. An empty database name is sent as ''.
            if ( remoteDatabaseName.equals( "NULL" ) )
                dbname          = remoteDatabaseName;
            else
                dbname          = "'" + escapeQuotes( remoteDatabaseName, '\'' ) + "'";

            msg                 = new MessageText( GET_REMOTE_COLUMNS, escapeQuotes( remoteServerName, '\'' ) , escapeQuotes( remoteTableName, '\'' ) , dbname , owner );
			rs.open(msg.toString());

			while(rs.getNextRow())
			{
                remoteColumnName    = rs.getColumnString(4);
                domainId            = rs.getColumnInt(5);
                // Columns 4 to 8 of the procedure result are name, domain id, precision, scale and
                // nullability.
                domainName          = domainArray[domainId];
                precision           = rs.getColumnInt(6);
                scale               = rs.getColumnInt(7);
                nulls               = rs.getColumnInt(8);

                    sqlStmt         = "\"" + escapeQuotes( remoteColumnName, '"' ) + "\" " + domainName;
                    // Rows with domain id 0 are skipped entirely, so no definition or nullability
                    // entry is added for them.
                    if ( domainId != 0 )
                    {
                        // Width and scale are added only when DomainDatatypes says the domain
                        // takes them. For example, a column price with precision 10 and scale 2
                        // gives "\"price\" <domain>( 10 , 2 )".
                        if ( dd.takesWidthType( domainName ) )
                        {
                            sqlStmt = sqlStmt + "( " + precision + " ";
                            if ( dd.takesScaleType( domainName ) )
                                sqlStmt = sqlStmt + ", " + scale + " )";
                            else
                                sqlStmt = sqlStmt + ")";
                        }
                        remoteColumnList.addElement( sqlStmt );
                        // A nullability of 0 means NOT NULL. Any other value means NULL.
                        if ( nulls == 0 )
                            remoteColumnList.addElement( "NOT NULL" );
                        else
                            remoteColumnList.addElement( "NULL" );
                    }
            }
            rs.close();
		}
		return remoteColumnList;
    }

	//--------------------------------------------------------------------------
	//	getTriggers
	//--------------------------------------------------------------------------

    TriggersCtrVSO getTriggers() throws Exception
	{
        // Asks the base class for the child stored under the same key that doGetItem accepts, and
        // casts the result to the container type.
        return (TriggersCtrVSO) this.getItem( "Triggers" );
    }

	//--------------------------------------------------------------------------
	//	getColumns
	//--------------------------------------------------------------------------

	ColumnsCtrVSO getColumns() throws Exception
	{
        return (ColumnsCtrVSO) this.getItem( "Columns" );
    }

	//--------------------------------------------------------------------------
	//	getIndexes
	//--------------------------------------------------------------------------

    IndexesCtrVSO getIndexes() throws Exception
	{
        return (IndexesCtrVSO) this.getItem( "Indexes" );
    }

	//--------------------------------------------------------------------------
	//	getForeignKeys
	//--------------------------------------------------------------------------

    ForeignKeysCtrVSO getForeignKeys() throws Exception
	{
        return (ForeignKeysCtrVSO) this.getItem( "FKeys" );
    }

	//--------------------------------------------------------------------------
	//	getUniqueConstraints
	//--------------------------------------------------------------------------

    UniqueConstraintsCtrVSO getUniqueConstraints() throws Exception
	{
        return (UniqueConstraintsCtrVSO) this.getItem( "Unique Constraints" );
    }

    //--------------------------------------------------------------------------
	//	Private Methods
	//--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
	//	escapeQuotes
	//--------------------------------------------------------------------------

    private static String escapeQuotes( String value, char quote )
    {
        // Doubles every occurrence of the quote character so the value can sit inside a literal
        // delimited by that character. For example, O'Brien with a single quote becomes O''Brien.
        // Null is returned unchanged.
        if ( value == null )
            return null;

        String q = String.valueOf( quote );
        return value.replace( q, q + q );
    }

    //--------------------------------------------------------------------------
	//	createProxyTable
	//--------------------------------------------------------------------------

    private void createProxyTable() throws Exception
    {
        MessageText msg = null;
        ASConnection con    = (ASConnection)getConnection();

		String username		= _owner;
		String tableName	= _tableName;
		String newName		=	"\"" + username.trim() + "\".\"" +
								tableName.trim() + "\"";

        // The remote server, database, owner and table are quoted as one single-quoted location,
        // so each has its single quotes doubled. The column definitions are formatted in as they
        // are.
        if ( _remoteTableColumnDefs.equals( "" ) )
            msg             = new MessageText( TABLE_CREATE_EXISTING_TABLE_NO_COLUMN_DEFS,
                                                newName,
                                                escapeQuotes( _remoteServerName, '\'' ) , escapeQuotes( _remoteDatabaseName, '\'' ),
                                                escapeQuotes( _remoteOwnerName, '\'' ), escapeQuotes( _remoteTableName, '\'' ) );
        else
            msg             = new MessageText( TABLE_CREATE_EXISTING_TABLE_COLUMN_DEFS,
                                                newName,
                                                _remoteTableColumnDefs ,
                                                escapeQuotes( _remoteServerName, '\'' ) , escapeQuotes( _remoteDatabaseName, '\'' ),
                                                escapeQuotes( _remoteOwnerName, '\'' ), escapeQuotes( _remoteTableName, '\'' ) );

        try
        {
            // After the CREATE succeeds, the comment and the flag reset follow the same steps as
            // doCreate. Primary key and check edits are cleared without being sent.
            con.executeCommand( msg.toString() );

            TableRSO trso = this;
            if ( trso._commentModified )
            {
                ASConnection m_con  = (ASConnection) trso.getConnection();

                String newComm;
                if( trso._comment != null &&
                    !trso._comment.equals( "" ) )
                    newComm = new MessageText( TABLE_MODIFY_COMMENT,trso.getName(),escapeQuotes( trso._comment, '"' ) ).toString();
                else
                    newComm = new MessageText( TABLE_MODIFY_COMMENT_NULL,trso.getName() ).toString();

                m_con.executeCommand( newComm );
            }
            trso = this;
            trso._tableNameModified     = false;
            trso._commentModified   = false;	
            trso._primaryKeyModified= false;
            trso._checkModified     = false;

            // A reload is forced before the object takes the new name, so the lazy getters read
            // the new proxy table.
            _allPropertiesLoaded = false;

            this.setSOName( newName );
        }
        catch( Exception e )
        {
            SCException ex = new SOException("MSG_CREATE_ERROR");
            ex.setArguments(this.getName());
            ex.chainException(e);

            throw ex;
        }
    }

	//--------------------------------------------------------------------------
	//	doSetPrimaryKey
	//--------------------------------------------------------------------------

    private void doSetPrimaryKey( boolean sendEvent ) throws SQLException
	{
        // Keeps the key last known on the server, so a failed add can put it back.
        MessageText msg             = null;
        String[] previousPrimaryKey = null;
        if( _currentPrimaryKey != null )
            previousPrimaryKey      = _currentPrimaryKey;

        // Nothing runs unless the key changed. The old key is always dropped first, because a new
        // one cannot be added while another exists. A failed DROP ends the call before any add.
        if( _primaryKeyModified )
        {
            try
            {
                this.removePrimaryKey();
            }
            catch( SQLException e )
            {
                throw e;
            }
			
            try
			{
				// A null desired key means only the drop was wanted, so no ADD is sent.
				if ( _primaryKey != null )
				{
                    ASConnection m_con  = (ASConnection) getConnection();
                    String[] cols       = _primaryKey;

                    String beginQuote   = "\"";
                    String endQuote     = "\"";
                    String gList        = new String( "" );
                    // Key columns are quoted and joined with ", ". The shared delimited-list flag
                    // goes true once there is a second column.
                    MessageText.setIsDelimitedList( false );

                    if( cols != null )
                    {
                        for( int i = 0; i < cols.length; i++ )
                        {
                            if( i != 0 )
                            {
                                gList = gList + ", ";
                                MessageText.setIsDelimitedList( true );
                            }
                            gList = gList + beginQuote + cols[i] + endQuote;
                        }

                    }
                    String strKeys = gList;
                    String keyString;
                    // A key of more than one column on the IQ main dbspace uses the IQ form, which
                    // appends UNENFORCED. A single-column key there, and every key elsewhere, uses
                    // the plain form.
                    if ( _primaryKey.length > 1 && _dbSpace.equals( TABLEVSO_DEFAULT_IQ_DBSPACE ) )
                        keyString           = TABLE_IQ_ADD_PKEY;
                    else
                        keyString           = TABLE_ADD_PKEY;
                    if ( _primaryKey.length > 1 && _dbSpace.equals( TABLEVSO_DEFAULT_IQ_DBSPACE ) )
					    msg                 = new MessageText(keyString,getName(),strKeys, " UNENFORCED");
                    else
					    msg                 = new MessageText(keyString,getName(),strKeys);
					
                    m_con.executeCommand( msg.toString() );

					// After the ADD succeeds, the server and the desired key agree again and share
					// one array.
					_currentPrimaryKey = _primaryKey;
				}

                // The event carries a fresh TableVSO and is sent whenever sendEvent is true,
                // including when the key was only dropped.
                if ( sendEvent )
                    this.sendSOEvent( new SOEvent( this.getNewVSO() , TableVSO.PKAY_CHANGED ) );
            }
            catch( SQLException e )
            {
                // On a failed ADD, the old key becomes the desired key and the method runs again
                // with the flag still set. It drops nothing, because the key was already removed,
                // and adds the old key back. If that also fails, the nested call sets no key and
                // its exception is the one that reaches the caller.
                _primaryKey = previousPrimaryKey;
                this.doSetPrimaryKey( sendEvent );
                _primaryKeyModified = false;
                throw e;
            }
        }
    }
}
