/*
 * Represents one database in a server tree. It holds the settings used to create the database and
 * builds CREATE DATABASE, CREATE WRITEFILE, DROP, compress/expand and upgrade statements from
 * them, then runs them over an ASConnection. It also answers property and catalog queries for the
 * attached database. doLoad clears _isNew, reads file, log, mirror, page size and file version
 * through db_property, then calls getOtherInfo and getJavaInfo. Most getters call the inherited
 * load(true) while the object is neither loaded nor new. Child container objects and most queries
 * are only available while the connection held in _dbConn is open.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

/**
 * Container object for one database; the connection set through setConnection is the shared state
 * that decides whether children are listed and whether queries run or return defaults.
 */
class DatabaseRSO extends RSOBaseContainer {

    // the following constants are for the creation string building functions
	
	static final String DB_DROP_DB =
		"DROP DATABASE ";
    /**
     * Each clause fragment ends with a space, so the statement builders can append fragments one
     * after another without adding separators of their own.
     */
    static final String DB_CREATE_DB =
        "CREATE DATABASE ";
    static final String DB_CREATE_WF =
        "CREATE WRITEFILE ";
	static final String DB_CREATE_CDB =
		"CREATE COMPRESSED DATABASE ";
	static final String DB_CREATE_EDB =
		"CREATE EXPANDED DATABASE ";		
	static final String DB_UPGRADE_DB =
		"ALTER DATABASE UPGRADE ";
    static final String DB_FOR_DATABASE = "FOR DATABASE ";
    static final String DB_TRANSACTION = "TRANSACTION ";
    static final String DB_LOG = "LOG ";
    static final String DB_MIRROR = "MIRROR ";
    static final String DB_CASE_RESP = "CASE RESPECT ";
    static final String DB_CASE_IGNO = "CASE IGNORE ";
    static final String DB_PAGE_SIZE = "PAGE SIZE ";
    static final String DB_COLLATION = "COLLATION ";
    static final String DB_ENCRYPTED = "ENCRYPTED ";
    static final String DB_BLANK = "BLANK PADDING ";
    static final String DB_ASE_COMPATI = "ASE COMPATIBLE ";
    static final String DB_JAVA = "JAVA ";
    static final String DB_JCONNECT = "JCONNECT ";
    static final String DB_ON = "ON ";
    static final String DB_OFF = "OFF ";
    static final String DB_FROM = "FROM ";
	final static String DB_IQ_PATHNAME = "IQ PATH ";
	final static String DB_IQ_SIZE = "IQ SIZE ";
	final static String DB_IQ_PAGE_SIZE = "IQ PAGE SIZE ";
	final static String DB_IQ_BLOCK_SIZE = "BLOCK SIZE ";
	final static String DB_IQ_MESSAGE_PATH = "MESSAGE PATH ";
	final static String DB_IQ_TEMPORARY_PATH = "TEMPORARY PATH ";
	final static String DB_IQ_TEMPORARY_SIZE = "TEMPORARY SIZE ";
	
    /**
     * One-based column positions in the DB_OTHER_INFO result, in the order encryption,
     * blank_padding, case_sensitivity; getOtherInfo reads them with isColumnYes.
     */
    final static int COL_ENCRYPT = 1;
    final static int COL_BLANKS = 2;
    final static int COL_CASE = 3;
	/**
	 * Column one of the single-column DB_IQ_BLOCKSIZE result; it shares the value 1 with
	 * COL_ENCRYPT because it indexes a different query.
	 */
	final static int COL_IQ_BLOCKSIZE = 1;

    // the following commands are for some of the getInfo functions
	
	static final String DB_TABLE_EXISTS =
		"SELECT count(*) " +
		"FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS ON creator = user_id " +
		"WHERE table_name = ? AND user_name = ?";
    /**
     * As in the table query above, the first ? takes the object name and the second the owner
     * name, which is the order the doesXExist methods fill their two-element argument array.
     */
    static final String DB_PUBLICATION_EXISTS =
        "SELECT count(*) " +
        "FROM SYS.SYSPUBLICATION P JOIN SYS.SYSUSERPERMS ON creator = user_id " +
        "WHERE publication_name = ? AND user_name = ?";
    static final String DB_PROC_EXISTS =
		"SELECT count(*) " +
		"FROM SYS.SYSPROCEDURE JOIN SYS.SYSUSERPERMS ON creator = user_id " +
		"WHERE proc_name = ? AND user_name = ? ";
    /**
     * Pattern for MessageText: {0} is a property name such as "File" or "ConnCount" and {1} is the
     * database name, which callers pass through quoteLiteral first.
     */
    static final String DB_PROPERTY =
        "SELECT db_property(''{0}'',''{1}'')";
    static final String DB_GET_ID =
        "SELECT db_id()";
    static final String DB_GET_CONN_ID =
        "SELECT connection_property( 'Number' )";
    static final String DB_DEFAULT_COLLATION =
        "SELECT default_collation FROM SYS.SYSINFO";
    static final String DB_COLLATION_NAME =
        "SELECT collation_name " +
        "FROM SYS.SYSCOLLATIONMAPPINGS " +
        "WHERE collation_label = ''{0}''";
    /**
     * Chosen by getCollationName when the connection reports a database version below 5; version 5
     * and above use DB_COLLATION_NAME.
     */
    static final String DB_COLLATION_NAME_50 =
        "SELECT collation_name " +
        "FROM SYS.SYSCOLLATION " +
        "WHERE collation_label = ''{0}''";
    static final String DB_OTHER_INFO =
        "SELECT encryption, blank_padding, case_sensitivity " +
        "FROM SYS.SYSINFO";
    /**
     * Yields one row holding the current publisher's user name, or no row when none is set, in
     * which case getDatabaseInfo returns an empty string.
     */
    static final String DB_GET_PUBLISHER =
        "SELECT user_name " +
        "FROM SYS.SYSUSERPERMS " +
        "WHERE user_name = (SELECT CURRENT PUBLISHER)";
    /**
     * {0} is placed inside double quotes, so setPublisher passes the user name through
     * quoteIdentifier to double any embedded double quote.
     */
    static final String DB_GRANT_PUBLISH =
        "GRANT PUBLISH TO \"{0}\"";
    static final String DB_REVOKE_PUBLISH =
        "REVOKE PUBLISH FROM \"{0}\"";
    static final String DB_SUBSCRIPTION_COUNT =
        "SELECT count(*) " +    
        "FROM SYS.SYSSUBSCRIPTION";
	/**
	 * Differs from DB_SUBSCRIPTION_COUNT only by counting rows whose started column is set.
	 */
	static final String DB_STARTED_SUBS_COUNT =
		"SELECT count(*) " +
        "FROM SYS.SYSSUBSCRIPTION " +
        "WHERE started IS NOT NULL";
    static final String DB_SUBSCRIBER_COUNT =
        "SELECT count(*) " +
        "FROM SYS.SYSREMOTEUSER";
    /**
     * The consolidate flag separates the consolidated database entry ('Y') from remote users
     * ('N'); getConsolidatedDB reads only the first row.
     */
    static final String DB_GET_CONSOLIDATED_DB =
        "SELECT user_name " +
		"FROM SYS.SYSUSERPERMS KEY JOIN SYS.SYSREMOTEUSER " +
		"WHERE consolidate = 'Y'";
    static final String DB_GET_REMOTE_USERS =
        "SELECT user_name " +
		"FROM SYS.SYSUSERPERMS KEY JOIN SYS.SYSREMOTEUSER " +
		"WHERE consolidate = 'N'";
	/**
	 * Read by getIQBlockSize only when connected to a loaded database.
	 */
	final static String DB_IQ_BLOCKSIZE =
		"SELECT block_size " +
		"FROM SYS.SYSIQINFO";

    // the following constants are for Java support

    final static int COL_JAVA = 1;
    final static int COL_JCONNECT = 2;
    final static int COL_JDK_VER = 3;
    /**
     * Returns one row: 'Y' or 'N' for whether the ASASystem jar exists, 'Y' or 'N' for whether
     * sp_mda owned by dbo exists, then classes_version; getJavaInfo reads them through COL_JAVA,
     * COL_JCONNECT and COL_JDK_VER.
     */
    final static String DB_JAVA_INFO =
        "SELECT IF EXISTS(SELECT jar_file FROM SYS.SYSJAR WHERE jar_name='ASASystem') THEN 'Y' ELSE 'N' ENDIF, " +
        "IF EXISTS(SELECT * FROM SYS.SYSPROCEDURE WHERE proc_name = 'sp_mda' " +
        "AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name  = 'dbo')) THEN 'Y' ELSE 'N' ENDIF, " +
        "classes_version " +
        "FROM SYS.SYSINFO";
    /**
     * Run as plain commands by installJavaClasses and installjConnectSupport, which do not check
     * the connection first.
     */
    final static String DB_INSTALL_JAVA =
        "sa_exec_script( 'instjava.sql' )";
    final static String DB_INSTALL_JCONNECT =
        "sa_exec_script( 'jcatalog.sql' )";

    // the following series/column is for getting the correct Database file name

    final static int COL_FILE = 1;
    final static int COL_LOGNAME = 2;
    final static int COL_MIRROR = 3;
    final static int COL_PAGESIZE = 4;
    final static int COL_FILEVER = 5;
    /**
     * Formatted with the escaped database name in {0}, so it can run on any open connection of the
     * server; doLoad parses the PageSize and FileVersion columns as decimal integers.
     */
    final static String DB_GET_DB_PROPERTIES =
        "SELECT db_property( ''File'', ''{0}'' ), db_property( ''LogName'', ''{0}'' ), " +
        "db_property( ''LogMirrorName'', ''{0}'' ), " +
        "db_property( ''PageSize'', ''{0}'' ), " +
		"db_property( ''FileVersion'', ''{0}'' )";

	// instance variables
	private ASConnection _dbConn = null;
	/**
	 * Cache for getDatabaseID; an empty value means not yet fetched.
	 */
	private String _dbID = new String("");
    private String _fname = new String("");
    /**
     * The _want flags are settings for create and upgrade statements; they differ from
     * _javaInstalled and _jConnectInstalled, which hold what was read back from the database.
     */
    private boolean _wantLog = true;        // assume customers want a transaction log
    private String _logName = new String("");
    private boolean _wantMirror = false;    // assume not
    private String _mirrorName = new String("");
    private boolean _wantJava = true;       // assume customers want java on
    private boolean _wantJConnect = true;   // assume customers want support for jConnect
    private String _jdkVersion = new String("");
	private boolean _isIQBlockSize = false;
	private boolean _isIQPageSize = false;
    private boolean _isEncrypted = false;
    private boolean _ignoreBlanks = false;
    private boolean _isCaseSensitive = false;
    private boolean _isASECompatible = false;
    /**
     * Zero means not set; getCreationScript replaces it with 4096 for IQ or 1024 otherwise and
     * stores that default here.
     */
    private int _pageSize = 0;
    /**
     * Read only by getDatabaseVersionString when no connection is open, to map the file format to
     * a version label.
     */
    private int _fileVer = 0;
    private String _collation = new String("");
	/**
	 * True until doLoad runs; while true the lazy getters skip loading and the query methods
	 * return empty or zero defaults instead of querying.
	 */
	private boolean _isNew = true;
	private String _iqPathName = new String("");
	private String _iqMessagePathName = new String("");
	private String _iqTemporaryPathName = new String("");
	/**
	 * IQ sizes of zero or less are left out of the creation script.
	 */
	private long _iqSize = 0;
	private long _iqBlockSize = 0;
	private long _iqPageSize = 0;
	private long _iqTemporarySize = 0;
	/**
	 * Switches the page size default and turns on the IQ clauses at the end of getCreationScript.
	 */
	private boolean _isIQDB = false;
    /**
     * Filled by getJavaInfo; setJavaInstalled and setJConnectInstalled do not touch these two
     * fields.
     */
    private boolean _javaInstalled = false;
    private boolean _jConnectInstalled = false;


	DatabaseRSO(SORef ref) {
		super(ref);
	}

    /**
     * The fresh DatabaseVSO built here is also used as the source of the events sent by
     * setPublisher and upgradeDatabase.
     */
    protected VSOBase getNewVSO() {
		return new DatabaseVSO(getName(), getParentRef());
	}

	/**
	 * Lists child containers only while this object's connection is open, otherwise an empty
	 * enumeration; flags is not consulted. Some entries depend on the connection: for example an
	 * IQ connection gets Join Indexes but no Java Objects, SQL Remote, Remote Servers or
	 * Integrated Logins.
	 */
	public Enumeration open(int flags) {

		Vector v = new Vector();
		
		if (isConnected()) {
			// no open Connections, no Database objects available
			v.addElement(new TablesCtrVSO("Tables", getSORef()));
			if (_dbConn.isConnectionIQ())
				v.addElement(new JoinedTablesCtrVSO("Join Indexes", getSORef()));
			v.addElement(new ViewsCtrVSO("Views", getSORef()));
			v.addElement(new ProceduresCtrVSO("Procedures", getSORef()));
			v.addElement(new UsersCtrVSO("Users", getSORef()));

			// Integrated Logins needs database and engine version 4 or later, a DBA connection,
			// and a non-IQ server, all four together.
			if (_dbConn.getDatabaseVersion() >= 4 &&
				_dbConn.getEngineVersion() >= 4 &&
				_dbConn.isConnectionDBA() && !_dbConn.isConnectionIQ())
				v.addElement(new IntegratedLoginsCtrVSO("Integrated Logins", getSORef()));

			if (!_dbConn.isConnectionIQ() && _dbConn.getDatabaseVersion() >= 5)
				v.addElement(new JavaObjectsCtrVSO("Java Objects", getSORef()));

			v.addElement(new UserDatatypesCtrVSO("User-Defined Datatypes", getSORef()));

			if (!_dbConn.isConnectionIQ())
				v.addElement(new SQLRemoteCtrVSO("SQL Remote", getSORef()));

			v.addElement(new DBSpacesCtrVSO("DB Spaces", getSORef()));
			v.addElement(new ConnectedUsersCtrVSO("Connected Users", getSORef()));
			if (!_dbConn.isConnectionIQ() && _dbConn.getDatabaseVersion() >= 5)
				v.addElement(new RemoteServersCtrVSO("Remote Servers", getSORef()));
		}
		return v.elements();
	}

	/**
	 * Matches names with no version or IQ checks, unlike open, so a name such as "Java Objects" is
	 * returned on any open connection; an unknown name or a closed connection raises
	 * NoSuchObjectException.
	 */
	public VSOBase doGetItem(String itemName) throws NoSuchObjectException {

		if (isConnected()) {

			if (itemName.equals("Tables"))
				return new TablesCtrVSO("Tables", getSORef());
			else if (itemName.equals("Join Indexes"))
				return new JoinedTablesCtrVSO("Join Indexes", getSORef());
			else if (itemName.equals("Views"))
				return new ViewsCtrVSO("Views", getSORef());
			else if (itemName.equals("Procedures"))
				return new ProceduresCtrVSO("Procedures", getSORef());
			else if (itemName.equals("Users"))
				return new UsersCtrVSO("Users", getSORef());
			else if (itemName.equals("Java Objects"))
				return new JavaObjectsCtrVSO("Java Objects", getSORef());			
			else if (itemName.equals("User-Defined Datatypes"))
				return new UserDatatypesCtrVSO("User-Defined Datatypes", getSORef());
			else if (itemName.equals("SQL Remote"))
				return new SQLRemoteCtrVSO("SQL Remote", getSORef());
			else if (itemName.equals("DB Spaces"))
				return new DBSpacesCtrVSO("DB Spaces", getSORef());	
			else if (itemName.equals("Connected Users"))
				return new ConnectedUsersCtrVSO("Connected Users", getSORef());
			else if (itemName.equals("Remote Servers"))
				return new RemoteServersCtrVSO("Remote Servers", getSORef());
			else if (itemName.equals("Integrated Logins"))
				return new IntegratedLoginsCtrVSO("Integrated Logins", getSORef());
		}
		throw new NoSuchObjectException(itemName);
	}

	// load a Database object in a full batch for the information necessary for SCE to operate
	public void doLoad() throws Exception {
		// Cleared first so the getOtherInfo and getJavaInfo calls below, which do nothing for new
		// objects, actually query.
		_isNew = false;

		// load the RSO from the data source
		ASResultSet rs = null; 
		// Without its own open connection the object borrows the parent server's first open
		// connection; the property query names this database explicitly, so it works from another
		// database's connection.
		if (isConnected())
			rs = new ASResultSet(_dbConn);
		else {
            ServerVSO vs = (ServerVSO)getVSOforParent();
			ASConnection dbConn = vs.getFirstOpenConnection();
			if (dbConn != null)
				rs = new ASResultSet(dbConn);
		}
		// With no connection at all, the file, log, mirror, page size and version fields keep
		// their current values.
		if (rs != null) {
			// load database information
			rs.open(new MessageText(DatabaseRSO.DB_GET_DB_PROPERTIES, quoteLiteral(getName())).toString());
            // The row result is not checked; the query always selects one row of db_property
            // values.
            rs.getNextRow();
			_fname = new String(rs.getColumnString(DatabaseRSO.COL_FILE));
			_logName = new String(rs.getColumnString(DatabaseRSO.COL_LOGNAME));
            _mirrorName = new String(rs.getColumnString(DatabaseRSO.COL_MIRROR));
            // Integer.valueOf throws NumberFormatException when the text is not a decimal integer,
            // and that exception leaves doLoad before getOtherInfo runs.
            _pageSize = Integer.valueOf(rs.getColumnString(DatabaseRSO.COL_PAGESIZE)).intValue();
            _fileVer = Integer.valueOf(rs.getColumnString(DatabaseRSO.COL_FILEVER)).intValue();
			rs.close();
		}

		// Both calls query only through this object's own connection, so a load done over a
		// borrowed connection leaves encryption, blank padding, case and Java state unchanged.
		getOtherInfo();

        getJavaInfo();
	}

	// load a Database object individually
	public void doLoad(Object data) {
	}

	/**
	 * Runs the generated creation script only when connected; any failure is rethrown as an
	 * SOException with key MSG_CREATE_ERROR, the database file name as argument and the original
	 * exception chained.
	 */
	public void doCreate() throws Exception {

		if (isConnected()) {
			try {
                String creationScript = getCreationScript();
				// When _fname is empty, getCreationScript returns an empty string and that string
				// is what is executed.
				_dbConn.executeCommand(creationScript);

			} catch (Exception e) {
                SCException e2 = new SOException("MSG_CREATE_ERROR");
                e2.setArguments(_fname);
                e2.chainException(e);
                throw e2;
            }
		}
	}

	public void doRemove() {
	}

	public void doDeploy() {
	}

	// Database object access methods
	int getVersion() {
		// New or disconnected objects report 6 rather than querying; getJavaInfo calls this only
		// when connected and loaded, so it sees the real version.
		if (isConnected() && !_isNew)
			return _dbConn.getDatabaseVersion();
		else
			return 6;
	}

	/**
	 * Returns a display label for the database version, empty for new objects. Disconnected, it
	 * maps _fileVer: below 25 gives 0 ("<=4.0"), 32 gives 1 ("5.0"), 25 to 31, 33 and 34 give 2
	 * ("5.0.02"), 35 and 36 give 1000 ("5.0.03/5.5.03"), 37 gives 5 ("6.0"), 38 gives 6 ("6.0.1"),
	 * above 38 gives 7 ("6.0.2").
	 */
	String getDatabaseVersionString() {
		String verStr = new String("");

		if (_isNew)
			return verStr;

		// A value of -1 matches no case below, so the method then returns an empty string.
		int ver = -1;
		boolean isIQ;

		// if we're not currently connected, then look at the fileVersion
		if (!isConnected()) {
			// get the 'isIQ' indirectly..
			isIQ = false;
			
			if (isIQ) {
				// map between client version and db file version
                if (_fileVer == 50 || _fileVer >= 1000)
                    ver = 6;
			} else {

                // map between client version and db file version
                if (_fileVer < 25)    // 4.0
                    ver = 0;
                else if (_fileVer == 32)    // 5.0
                    ver = 1;
                else if (_fileVer < 35)
                    ver = 2;
                else if (_fileVer <= 36)
                    ver = 1000;
                else if (_fileVer <= 37)
                    ver = 5;
                else if (_fileVer <= 38)
                    ver = 6;
                else
                    ver = 7;
            }
		}
		else {
			// Connected, the version comes from the connection, so 3 and 4 ("5.0.03" and "5.5.03")
			// are reachable only on this path.
			ver = _dbConn.getDatabaseVersion();
			isIQ = _dbConn.isConnectionIQ();
		}

		// For IQ connections only version 6 has a label; any other number gives an empty string.
		if (isIQ) {
			switch (ver) {
			case 6:
				verStr = new String("12.0.3");
				break;
			}
		}
		else {
			switch (ver) {
                case 0:
                    verStr = new String("<=4.0");
					break;
                case 1:
                    verStr = new String("5.0");
					break;
                case 2:
                    verStr = new String("5.0.02");
					break;
                case 3:
                    verStr = new String("5.0.03");
					break;
                case 4:
                    verStr = new String("5.5.03");
					break;
                case 5:
                    verStr = new String("6.0");
					break;
                case 6:
                    verStr = new String("6.0.1");
					break;
                case 7:
                    verStr = new String("6.0.2");
					break;
                case 1000:
                    verStr = new String("5.0.03/5.5.03");
					break;
			}
		}
		return verStr;
	}

	/**
	 * Chooses a statement by the whichInfo code: fixed queries for the ID, connection number,
	 * default collation and publisher, and DB_PROPERTY with a property name and the escaped
	 * database name for the rest. Only the first column of the first row is used, trimmed.
	 */
	String getDatabaseInfo(int whichInfo) throws SQLException {
		String info = new String("");
		String stmt;

		// Disconnected or new objects get an empty string without a query, and callers such as
		// getDatabaseID and getCollationLabel treat that as not yet known.
		if (isConnected() && !_isNew) {
            switch (whichInfo) {
            case DatabaseVSO.DB_ID:		// DB ID
                stmt = DatabaseRSO.DB_GET_ID;
                break;
            case DatabaseVSO.DB_ALIAS:		// DB Alias
                // The name is escaped with quoteLiteral before formatting; for example a database
                // named O'Brien becomes O''Brien inside the literal.
                stmt = new MessageText(DatabaseRSO.DB_PROPERTY, "Alias", quoteLiteral(getName())).toString();
                break;
            case DatabaseVSO.DB_FILE_NAME:		// DB File Name
                stmt = new MessageText(DatabaseRSO.DB_PROPERTY, "File", quoteLiteral(getName())).toString();
                break;
            case DatabaseVSO.DB_FILE_VERSION:		// DB File Version
                stmt = new MessageText(DatabaseRSO.DB_PROPERTY, "FileVersion", quoteLiteral(getName())).toString();
                break;
            case DatabaseVSO.DB_LOG_FILE:		// DB Log File Name
                stmt = new MessageText(DatabaseRSO.DB_PROPERTY, "LogName", quoteLiteral(getName())).toString();
                break;
            case DatabaseVSO.DB_MIRROR_FILE:		// DB Mirror Log File Name
                stmt = new MessageText(DatabaseRSO.DB_PROPERTY, "LogMirrorName", quoteLiteral(getName())).toString();
                break;
            case DatabaseVSO.DB_PAGESIZE:		// DB Page Size
                stmt = new MessageText(DatabaseRSO.DB_PROPERTY, "PageSize", quoteLiteral(getName())).toString();
                break;
            case DatabaseVSO.DB_CONNECTION_COUNT:		// DB Number Connections
                stmt = new MessageText(DatabaseRSO.DB_PROPERTY, "ConnCount", quoteLiteral(getName())).toString();
                break;
            case DatabaseVSO.DB_CONNECTION_ID:		// DB Number (Connection) ID from connection_property
                stmt = DatabaseRSO.DB_GET_CONN_ID;
                break;
            case DatabaseVSO.DB_DEFAULT_COLL:		// DB Collation
                stmt = DatabaseRSO.DB_DEFAULT_COLLATION;
                break;
            case DatabaseVSO.DB_PUBLISHER:	// DB Publisher
                stmt = DatabaseRSO.DB_GET_PUBLISHER;
                break;
            // An unrecognized code returns the empty string without touching the connection.
            default:
                return(info);
            }
            ASResultSet rs = new ASResultSet(_dbConn);
            rs.open(stmt);
            // With no row, info stays empty and the trim still returns an empty string.
            if (rs.getNextRow()) 
                info = rs.getColumnString(1);
            rs.close();
            return info.trim();
		}
		else
			return (info);
	}

    /**
     * Sets the encryption, blank padding and case flags from SYSINFO on the own connection; if no
     * row comes back or the object is new or disconnected, the flags keep their current values.
     */
    void getOtherInfo( ) throws SQLException {

        String stmt;

		if (isConnected() && !_isNew) {
	        stmt = new String(DatabaseRSO.DB_OTHER_INFO);

            ASResultSet rs = new ASResultSet(_dbConn);
            rs.open(stmt);
            // isColumnYes reads each of the three columns by its one-based position constant.
            if (rs.getNextRow()) {
                _isEncrypted = rs.isColumnYes(DatabaseRSO.COL_ENCRYPT);
                _ignoreBlanks = rs.isColumnYes(DatabaseRSO.COL_BLANKS);
                _isCaseSensitive = rs.isColumnYes(DatabaseRSO.COL_CASE);
            }
            rs.close();
		}
		else
        	return;
    }

    /**
     * Fills the installed-Java state from DB_JAVA_INFO; for versions below 5 it clears the state
     * without querying, and with no row it keeps the prior values.
     */
    void getJavaInfo() throws SQLException {

        String stmt;

		if (isConnected() && !_isNew) {
			if (getVersion() < 5) {
				// set to false since we're connected to a pre-5.0 DBMS
				_jConnectInstalled = false;
				_javaInstalled = false;
				_jdkVersion = new String("");
				return;
			}
	        // Reached only for version 5 or later, the same bound at which open adds the Java
	        // Objects container for non-IQ servers.
	        stmt = DatabaseRSO.DB_JAVA_INFO;

            ASResultSet rs = new ASResultSet(_dbConn);
            rs.open(stmt);
            if (rs.getNextRow()) {
                _javaInstalled = rs.isColumnYes(DatabaseRSO.COL_JAVA);
                _jConnectInstalled = rs.isColumnYes(DatabaseRSO.COL_JCONNECT);
                _jdkVersion = new String(rs.getColumnString(DatabaseRSO.COL_JDK_VER));
            }
            rs.close();
		}
		else
        	return;
    }

    /**
     * Maps a DatabaseVSO code to one of three count queries and returns the single count; unknown
     * codes, new objects and a closed connection all yield 0.
     */
    long getSubscriptionInfo(int whichInfo) throws SQLException {
        long cnt = 0;

		String stmt;

		if (isConnected() && !_isNew) {
        switch (whichInfo) {
        case DatabaseVSO.DB_SUBSCRIPTIONS:	// count subscriptions
            stmt = new String(DatabaseRSO.DB_SUBSCRIPTION_COUNT);
            break;
		case DatabaseVSO.DB_STARTED_SUBS:	// count started subscriptions
			stmt = new String(DatabaseRSO.DB_STARTED_SUBS_COUNT);
			break;
        case DatabaseVSO.DB_SUBSCRIBERS:	// count subscribers
            stmt = new String(DatabaseRSO.DB_SUBSCRIBER_COUNT);
            break;
        default:
            return (cnt);
        }

        ASResultSet rs = new ASResultSet(_dbConn);
        rs.open(stmt);
        if (rs.getNextRow())
            cnt = rs.getColumnLong(1);
        rs.close();
        return cnt;
        }
		else
			return (0);
    }

    /**
     * Doubles each backslash and single quote so the value can sit inside a single-quoted SQL
     * literal; for example C:\db\a'b becomes C:\\db\\a''b. Null is returned as is, and unlike the
     * inline escaping loops in the statement builders this does not stop at a NUL character.
     */
    private static String quoteLiteral(String value) {
        if (value == null)
            return value;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(c);
            // The character is appended once above and then a second time here, which is how the
            // doubling is done.
            if (c == '\\' || c == '\'')
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Doubles each double quote so the value can be placed between double quotes as an identifier;
     * for example my"user becomes my""user.
     */
    private static String quoteIdentifier(String value) {
        if (value == null)
            return value;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(c);
            if (c == '\"')
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Builds CREATE DATABASE from the fields in a fixed order: file, log and mirror, page size,
     * collation, case, encryption, blank padding, ASE compatibility, Java, jConnect, then IQ
     * clauses. With defaults and file c:\x.db the result is CREATE DATABASE 'c:\\x.db' LOG ON PAGE
     * SIZE 1024 CASE IGNORE ENCRYPTED OFF BLANK PADDING OFF JAVA ON JCONNECT ON followed by a
     * trailing space.
     */
    String getCreationScript() {

        String createScript = new String("");

        // Without a file name there is nothing to create, so an empty string is returned and no
        // other field is read.
        if (_fname == null || _fname.equals(""))
            return createScript;
        
		// now build the statement
		StringBuffer sb = new StringBuffer(DatabaseRSO.DB_CREATE_DB).append("'");
			String fname = _fname;
			String newName = null;
			boolean fixUp = false;
			// Escaping is done only when the name holds a backslash or a single quote: characters
			// are copied up to the first NUL character, which is dropped along with everything
			// after it, and each backslash or quote is doubled. For example a\b'c becomes a\\b''c.
			if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
				fixUp = true;
				StringBuffer newSB = new StringBuffer();
				for (int i = 0; i < fname.length(); i++) {
					char c = fname.charAt(i);
					// Stopping at a NUL character applies only when escaping is needed; a name
					// with no backslash or quote is used unchanged.
					if (c == 0)
						break;
					newSB.append(c);
					if (c == '\\' || c == '\'')
						newSB.append(c);
				}
				newName = newSB.toString();
			}
		String stmt = new StringBuffer(sb.append(fixUp ? newName : fname).append("' ").toString()).toString();

        // LOG ON is followed by a quoted log file name only when one was given; mirror settings
        // are read only inside this branch, so turning the log off also drops any mirror.
        if (_wantLog) {
			stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_LOG).append(DatabaseRSO.DB_ON).toString();
            // The log name is escaped the same way as the file name above before being quoted.
            if (!_logName.equals("")) {
					fname = _logName;
					newName = null;
					fixUp = false;
					if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
						fixUp = true;
						StringBuffer newSB = new StringBuffer();
						for (int i = 0; i < fname.length(); i++) {
							char c = fname.charAt(i);
							if (c == 0)
								break;
							newSB.append(c);
							if (c == '\\' || c == '\'')
								newSB.append(c);
						}
						newName = newSB.toString();
					}
                stmt = new StringBuffer(stmt).append("'").append(fixUp ? newName : fname).append("' ").toString();
			}
            // MIRROR may be emitted with no file name following it when _mirrorName is empty.
            if (_wantMirror) {
				stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_MIRROR).toString();
                if (!_mirrorName.equals("")) {
						fname = _mirrorName;
						newName = null;
						fixUp = false;
						if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
							fixUp = true;
							StringBuffer newSB = new StringBuffer();
							for (int i = 0; i < fname.length(); i++) {
								char c = fname.charAt(i);
								if (c == 0)
									break;
								newSB.append(c);
								if (c == '\\' || c == '\'')
									newSB.append(c);
							}
							newName = newSB.toString();
						}
                    stmt = new StringBuffer(stmt).append("'").append(fixUp ? newName : fname).append("' ").toString();
				}				
			}
		}
		else	// turn logging off for this database
			stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_LOG).append(DatabaseRSO.DB_OFF).toString();

		// set page size
            if (_pageSize == 0)     // then page size hasn't been set
                if (_isIQDB)
                    _pageSize = 4096;
                else
                    _pageSize = 1024;

        // _pageSize was defaulted just above when it was 0, to 4096 for IQ and 1024 otherwise; the
        // default is stored in the field, so getPageSize afterwards returns it.
        stmt = new StringBuffer(stmt).append(new StringBuffer(DatabaseRSO.DB_PAGE_SIZE).append(String.valueOf(_pageSize)).append(" ").toString()).toString();

		// Collation is added only when set, escaped with quoteLiteral rather than the inline loop,
		// so a NUL character is kept.
		if (!_collation.equals("")) {
            stmt = new StringBuffer(stmt).append(new StringBuffer(DatabaseRSO.DB_COLLATION).append("'").append(quoteLiteral(_collation)).append("' ").toString()).toString();
		}

		// Exactly one of CASE RESPECT or CASE IGNORE is always emitted, as are the ON or OFF forms
		// of encryption, blank padding, Java and jConnect below.
		if (_isCaseSensitive)
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_CASE_RESP).toString();
		else
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_CASE_IGNO).toString();

		if (_isEncrypted)
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_ENCRYPTED).append(DatabaseRSO.DB_ON).toString();
		else
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_ENCRYPTED).append(DatabaseRSO.DB_OFF).toString();

		if (_ignoreBlanks)
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_BLANK).append(DatabaseRSO.DB_ON).toString();
		else
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_BLANK).append(DatabaseRSO.DB_OFF).toString();

		// ASE COMPATIBLE takes no ON or OFF value and is added only when set.
		if (_isASECompatible)
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_ASE_COMPATI).toString();

		if (_wantJava)
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_JAVA).append(DatabaseRSO.DB_ON).toString();
		else
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_JAVA).append(DatabaseRSO.DB_OFF).toString();

        if (_wantJConnect)
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_JCONNECT).append(DatabaseRSO.DB_ON).toString();
        else
            stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_JCONNECT).append(DatabaseRSO.DB_OFF).toString();
					
        // IQ attributes
        if (_isIQDB) {
			// Without an IQ path the statement is returned with no IQ clauses at all, so IQ sizes
			// and the message and temporary paths are then dropped too.
			if (_iqPathName == null || _iqPathName.equals(""))
				return stmt;
			stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_IQ_PATHNAME).toString();
				fname = _iqPathName;
				newName = null;
				fixUp = false;
				if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
					fixUp = true;
					StringBuffer newSB = new StringBuffer();
					for (int i = 0; i < fname.length(); i++) {
						char c = fname.charAt(i);
						if (c == 0)
							break;
						newSB.append(c);
						if (c == '\\' || c == '\'')
							newSB.append(c);
					}
					newName = newSB.toString();
				}
			stmt = new StringBuffer(stmt).append("'").append(fixUp ? newName : fname).append("' ").toString();


            // Each IQ size and block size is written in decimal and only when greater than zero.
            if (_iqSize > 0)
                stmt = new StringBuffer(stmt).append(new StringBuffer(DatabaseRSO.DB_IQ_SIZE).append(String.valueOf(_iqSize)).append(" ").toString()).toString();
			if (_iqBlockSize > 0)
                stmt = new StringBuffer(stmt).append(new StringBuffer(DatabaseRSO.DB_IQ_BLOCK_SIZE).append(String.valueOf(_iqBlockSize)).append(" ").toString()).toString();
            if (_iqPageSize > 0)
                stmt = new StringBuffer(stmt).append(new StringBuffer(DatabaseRSO.DB_IQ_PAGE_SIZE).append(String.valueOf(_iqPageSize)).append(" ").toString()).toString();
			// The message path, like the temporary path below, is escaped with the same inline
			// loop and added only when non-empty.
			if (!_iqMessagePathName.equals("")) {
				stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_IQ_MESSAGE_PATH).toString();
					fname = _iqMessagePathName;
					newName = null;
					fixUp = false;
					if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
						fixUp = true;
						StringBuffer newSB = new StringBuffer();
						for (int i = 0; i < fname.length(); i++) {
							char c = fname.charAt(i);
							if (c == 0)
								break;
							newSB.append(c);
							if (c == '\\' || c == '\'')
								newSB.append(c);
						}
						newName = newSB.toString();
					}
				stmt = new StringBuffer(stmt).append("'").append(fixUp ? newName : fname).append("' ").toString();


            }
			if (!_iqTemporaryPathName.equals("")) {
				stmt = new StringBuffer(stmt).append(DatabaseRSO.DB_IQ_TEMPORARY_PATH).toString();
					fname = _iqTemporaryPathName;
					newName = null;
					fixUp = false;
					if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
						fixUp = true;
						StringBuffer newSB = new StringBuffer();
						for (int i = 0; i < fname.length(); i++) {
							char c = fname.charAt(i);
							if (c == 0)
								break;
							newSB.append(c);
							if (c == '\\' || c == '\'')
								newSB.append(c);
						}
						newName = newSB.toString();
					}
				stmt = new StringBuffer(stmt).append("'").append(fixUp ? newName : fname).append("' ").toString();

            }
			// The temporary size is emitted last, after the temporary path.
			if (_iqTemporarySize > 0)
                stmt = new StringBuffer(stmt).append(new StringBuffer(DatabaseRSO.DB_IQ_TEMPORARY_SIZE).append(String.valueOf(_iqTemporarySize)).append(" ").toString()).toString();
        }

		// Non-IQ statements and complete IQ statements both end with a trailing space from the
		// last fragment.
		return stmt;
	}

    /**
     * Takes a name in the form "owner"."object" and asks the catalog whether that owner has a
     * table of that name; a new or disconnected object returns false without querying. A name that
     * does not fit the form raises SCInternalException, and an empty count result raises
     * NoSuchObjectException naming the database.
     */
    boolean doesTableOrViewExist(String tableName) throws NoSuchObjectException, Exception {

		if (!isConnected() || _isNew)
			return false;

		int offset = 0, offset1 = 0;
		long numberFound = 0;

		// For "DBA"."T1" the separator is found at index 4, so the object name runs from index 7
		// to the quote at 9, giving T1; the owner runs from index 1 to the first quote after index
		// 0, giving DBA.
		offset = tableName.indexOf("\".\"", 2);
		if (offset < 0)
			throw new SCInternalException();	// should never happen
		offset += 3;
		if ((offset1 = tableName.indexOf('\"', offset + 1)) < 0)
			throw new SCInternalException();	// same
		String objName = tableName.substring(offset, offset1);

		// The checks on the leading quote run after the object name is cut, but both must pass
		// before any query is sent.
		if (tableName.indexOf('\"') != 0)
			throw new SCInternalException();		// same (should start with quote)
		if ((offset1 = tableName.indexOf('\"', 1)) <= 1)
			throw new SCInternalException();		// same (quote back at zero)
		String ownerName = tableName.substring(1, offset1);

		// query the attached DBMS
		String sql = DatabaseRSO.DB_TABLE_EXISTS;
		String[] args = new String[2];
		args[0] = objName;
		args[1] = ownerName;

 		ASResultSet rs = new ASResultSet(_dbConn);
		rs.open(sql, args);
		// The count is read from the first column; any nonzero count means the object exists.
		if (rs.getNextRow()) {
			numberFound = rs.getColumnInt(1);	// first column of results
			rs.close();
		}
		else {
			rs.close();
			throw new NoSuchObjectException(getName());
		}

		if (numberFound == 0)
			return false;
		else
			return true;
	}

	/**
	 * Same parsing and result rules as doesTableOrViewExist, checked against publications instead
	 * of tables.
	 */
	boolean doesPublicationExist(String pubName) throws NoSuchObjectException, Exception {
		if (!isConnected() || _isNew)
			return false;

		int offset = 0, offset1 = 0;
		long numberFound = 0;

		offset = pubName.indexOf("\".\"", 2);
		if (offset < 0)
			throw new SCInternalException();	// should never happen
		offset += 3;
		if ((offset1 = pubName.indexOf('\"', offset + 1)) < 0)
			throw new SCInternalException();	// same
		String objName = pubName.substring(offset, offset1);

		if (pubName.indexOf('\"') != 0)
			throw new SCInternalException();		// same (should start with quote)
		if ((offset1 = pubName.indexOf('\"', 1)) <= 1)
			throw new SCInternalException();		// same (quote back at zero)
		String ownerName = pubName.substring(1, offset1);

		// query the attached DBMS
		String sql = DatabaseRSO.DB_PUBLICATION_EXISTS;
		String[] args = new String[2];
		args[0] = objName;
		args[1] = ownerName;

 		ASResultSet rs = new ASResultSet(_dbConn);
		rs.open(sql, args);
		if (rs.getNextRow()) {
			numberFound = rs.getColumnLong(1);	// first column of results
			rs.close();
		}
		else {
			rs.close();
			throw new NoSuchObjectException(getName());
		}

		if (numberFound == 0)
			return false;
		else
			return true;

	}

    /**
     * Same parsing and result rules as doesTableOrViewExist, checked against procedures.
     */
    boolean doesProcedureExist(String procName) throws NoSuchObjectException, Exception {

        if (!isConnected() || _isNew)
            return false;

        int offset = 0, offset1 = 0;
        long numberFound = 0;

        offset = procName.indexOf("\".\"", 2);
        if (offset < 0)
            throw new SCInternalException();    // should never happen
        offset += 3;
        if ((offset1 = procName.indexOf('\"', offset + 1)) < 0)
            throw new SCInternalException();    // same
        String objName = procName.substring(offset, offset1);

        if (procName.indexOf('\"') != 0)
            throw new SCInternalException();        // same (should start with quote)
        if ((offset1 = procName.indexOf('\"', 1)) <= 1)
            throw new SCInternalException();        // same (quote back at zero)
        String ownerName = procName.substring(1, offset1);

        // query the attached DBMS
        String sql = DatabaseRSO.DB_PROC_EXISTS;
        String[] args = new String[2];
        args[0] = objName;
        args[1] = ownerName;


        // getConnection returns the same _dbConn used by the sibling methods, cast back from
        // Object.
        ASResultSet rs = new ASResultSet((ASConnection)getConnection());
        rs.open(sql, args);
        if (rs.getNextRow()) {
            numberFound = rs.getColumnLong(1);    // first column of results
			rs.close();
		}
		else {
			rs.close();
			throw new NoSuchObjectException(getName());
		}

		if (numberFound == 0)
			return false;
		else
			return true;
	}

	// object and connection maintenance methods

	
	// special methods for this RSO... these deal with getting the small amount of DB ID information
	void setConnection(ASConnection dbConn) {
		// This reference is the state every query method checks through isConnected; replacing it
		// changes which database later calls reach.
		_dbConn = dbConn;
	}

	public Object getConnection() {
		return _dbConn;
	}

	/**
	 * Requires both a connection object and an open session; a connection that has been closed
	 * counts as not connected.
	 */
	protected boolean isConnected() {
		if (_dbConn == null)
			return false;
		else
			return _dbConn.isConnectionOpen();
	}

	/**
	 * Closes only an open connection and keeps the reference, so isConnected afterwards returns
	 * false through isConnectionOpen.
	 */
	protected synchronized void disconnect() throws SQLException {
		if (this.isConnected())
			_dbConn.close();
	}

	/**
	 * The ID is fetched once and cached; an empty result, as when disconnected or new, is not
	 * cached, so the next call tries again.
	 */
	String getDatabaseID() throws Exception {
		if (_dbID == null || _dbID.equals(""))
			_dbID = getDatabaseInfo(DatabaseVSO.DB_ID);
		return _dbID;
	}
	

	public void setDatabaseID(String dbID) {
		_dbID = dbID;
	}

	void setFileName(String name) {
        _fname = name;
    }

    /**
     * Loads on first use for existing databases; new objects return whatever setFileName stored.
     */
    String getFileName( ) throws Exception {
		if (!isLoaded() && !_isNew)
			load(true);
		return(_fname);
    }

	/**
	 * Turning the log off also clears the stored log name, so getTransactionLogName then returns
	 * an empty string.
	 */
	void setTransactionLog(boolean wantLog, String logName) {
        _wantLog = wantLog;
        if (_wantLog)
            _logName = logName;
        else
            _logName = new String("");
    }


    String getTransactionLogName( ) throws Exception {
		if (!isLoaded() && !_isNew)
			load(true);
		return(_logName);
    }

    /**
     * Turning the mirror off clears the stored mirror name in the same way.
     */
    void setMirror(boolean wantMirror, String mirror) {
        _wantMirror = wantMirror;
        if (_wantMirror)
            _mirrorName = mirror;
        else
            _mirrorName = new String("");
    }


    String getMirrorName( ) throws Exception {
		if (!isLoaded() && !_isNew)
			load(true);
		return(_mirrorName);
    }

	void setIQPathName(String pathName) {
        _iqPathName = pathName;
    }

    String getIQPathName( ) throws Exception {
		return(_iqPathName);
    }

	void setIQMessagePathName(String messagePathName) {
        _iqMessagePathName = messagePathName;
    }

    String getIQMessagePathName( ) throws Exception {
		return(_iqMessagePathName);
    }

	void setIQTemporaryPathName(String temporaryPathName) {
        _iqTemporaryPathName = temporaryPathName;
    }

    String getIQTemporaryPathName( ) throws Exception {
		return(_iqTemporaryPathName);
    }


	void setIQSize(long iqSize) {
		_iqSize = iqSize;
	}

    long getIQSize( ) throws Exception {
		return(_iqSize);
    }

	void setIQBlockSize(long blockSize) {
        _iqBlockSize = blockSize;
	}

    /**
     * When connected to a loaded database the block size is read from SYSIQINFO and stored,
     * replacing any value given through setIQBlockSize; otherwise the stored value is returned.
     */
    long getIQBlockSize( ) throws Exception {

  		if (isConnected() && !_isNew) {
	        String stmt = new String(DatabaseRSO.DB_IQ_BLOCKSIZE);

            ASResultSet rs = new ASResultSet(_dbConn);
            rs.open(stmt);
            if (rs.getNextRow()) {
                _iqBlockSize = rs.getColumnLong(DatabaseRSO.COL_IQ_BLOCKSIZE);
            }
            rs.close();
            return _iqBlockSize;
		}
		else
			return _iqBlockSize;
	}

	void setIQPageSize(long pageSize) {
        _iqPageSize = pageSize;
	}

    long getIQPageSize( ) throws Exception {
        return(_iqPageSize);
	}

	void setIQTemporarySize(long iqTemporarySize) {
		_iqTemporarySize = iqTemporarySize;
	}

    long getIQTemporarySize( ) throws Exception {
		return(_iqTemporarySize);
    }

	/**
	 * Sets the wanted Java option used by getCreationScript and upgradeDatabase; isJavaInstalled
	 * still reports the state read from the database.
	 */
	void setJavaInstalled(boolean java) {
        _wantJava = java;
    }

    void setJConnectInstalled(boolean jConnect) {
        _wantJConnect = jConnect;
    }

    /**
     * This flag controls the page size default and whether getCreationScript emits any IQ clauses.
     */
    void setIQDB(boolean IQDB) {
        _isIQDB = IQDB;
    }

	/**
	 * Overloads the long setIQBlockSize but writes a separate flag, so a boolean argument selects
	 * this form and leaves _iqBlockSize unchanged.
	 */
	void setIQBlockSize(boolean blockSize) {
		_isIQBlockSize = blockSize;
	}

    boolean isIQBlockSize( )  throws Exception {
		return(_isIQBlockSize);
	}

	/**
	 * Same overload pattern as setIQBlockSize: a boolean sets _isIQPageSize, a long sets
	 * _iqPageSize.
	 */
	void setIQPageSize(boolean pageSize) {
		_isIQPageSize = pageSize;
	}

    boolean isIQPageSize( )  throws Exception {
		return(_isIQPageSize);
	}


	void setEncrypted(boolean encrypted) {
        _isEncrypted = encrypted;
    }


    /**
     * As with the other lazy getters, an existing database is loaded once; getOtherInfo supplies
     * this flag only when the object's own connection is open.
     */
    boolean isEncrypted( )  throws Exception {
		if (!isLoaded() && !_isNew)
			load(true);
		return(_isEncrypted);
    }

	void setIgnoreBlanks(boolean ignore) {
        _ignoreBlanks = ignore;
    }

    boolean shouldIgnoreBlanks( )  throws Exception {
		if (!isLoaded() && !_isNew)
			load(true);
		return(_ignoreBlanks);
	}

	void setCaseSensitive(boolean caseSensitive) {
        _isCaseSensitive = caseSensitive;
    }

    boolean isCaseSensitive( )  throws Exception {
		if (!isLoaded() && !_isNew)
			load(true);
		return(_isCaseSensitive);
	}


	void setASECompatible(boolean compatible) {
        _isASECompatible = compatible;
    }


    /**
     * Passing 0 leaves the choice to getCreationScript, which fills in the default size.
     */
    void setPageSize(int size) {
        _pageSize = size;
    }


    int getPageSize( )  throws Exception {

		if (!isLoaded() && !_isNew)
			load(true);
		return(_pageSize);
	}


    void setCollation(String collation) {
        _collation = collation;
	}

	/**
	 * An empty label is filled from the database default collation; if that query returns empty,
	 * as when disconnected, the next call asks again.
	 */
	String getCollationLabel() throws Exception {
        // get the default collation in the database
        if (_collation == null || _collation.equals(""))
            _collation = getDatabaseInfo(DatabaseVSO.DB_DEFAULT_COLL);

        return(_collation);
	}

	/**
	 * Looks up a collation name from its label on the own connection, which is used without an
	 * isConnected check; an empty or null label returns an empty string without a query.
	 */
	String getCollationName(String collationLabel) throws Exception {

        String collationName = new String("");

        if (collationLabel == null || collationLabel.equals(""))
            return collationName;

        // get the collation name given its label

        ASResultSet rs = new ASResultSet(_dbConn);

        // Versions below 5 read SYSCOLLATION; 5 and later read SYSCOLLATIONMAPPINGS.
        String stmt = _dbConn.getDatabaseVersion() < 5 ?
                DatabaseRSO.DB_COLLATION_NAME_50 : DatabaseRSO.DB_COLLATION_NAME;

        rs.open(new MessageText(stmt, quoteLiteral(collationLabel)).toString());
        if (rs.getNextRow()) {
            collationName = rs.getColumnString(1);
            collationName = collationName.trim();
        }
        rs.close();

        return(collationName);
	}

	/**
	 * Returns the connection count as text: through getDatabaseInfo when this object is connected,
	 * which is empty for new objects, or through the parent server's first open connection
	 * otherwise; with no connection anywhere it returns an empty string.
	 */
	String getConnectionCount() throws Exception {
        String countString = new String("");
		
		if (isConnected()) {
	        countString = getDatabaseInfo(DatabaseVSO.DB_CONNECTION_COUNT);
		} else {
			// The getNextRow result is not checked here, unlike in getDatabaseInfo.
			ServerVSO sVSO = (ServerVSO)getVSOforParent();
			ASConnection dbConn = sVSO.getFirstOpenConnection();
			if (dbConn != null) {
				ASResultSet rs = new ASResultSet(dbConn);
				rs.open(new MessageText(DatabaseRSO.DB_PROPERTY, "ConnCount", quoteLiteral(getName())).toString());
				rs.getNextRow();
				countString = new String(rs.getColumnString(1));
				rs.close();
        	}
        }

        return(countString);
	}

    /**
     * Parses the connection number from getDatabaseInfo; any failure, including the empty string
     * returned when disconnected, is logged at level 2 and yields 0.
     */
    long getConnectionID() throws Exception {
        long _connectionID;

        try {
            _connectionID = new Long(getDatabaseInfo(DatabaseVSO.DB_CONNECTION_ID)).longValue();
        } catch (Exception e) {
            LogFile.println(MessageText.toString(e), 2);
            _connectionID = 0;
        }

        return _connectionID;
    }

    String getPublisher( ) throws Exception {

        return(getDatabaseInfo(DatabaseVSO.DB_PUBLISHER));
    }

	/**
	 * Sets the database publisher on an open connection: an unchanged name, compared ignoring
	 * case, returns with no SQL and no event. Otherwise the old publisher is revoked before the
	 * new one is granted, and a null or empty new name only revokes.
	 */
	void setPublisher(String publisher) throws Exception {

        if (!isConnected())
            return;
        
        // perhaps this one is already correct in the database...

        String oldPublisher = getPublisher();
        // A null new publisher never equals the old name, so it goes on to revoke the existing
        // publisher.
        if (oldPublisher.equalsIgnoreCase(publisher))
            return;

		// remove the old one
        if (!oldPublisher.equals("")) {
            // Both names are escaped with quoteIdentifier because the patterns wrap them in double
            // quotes.
            MessageText sql = new MessageText(DatabaseRSO.DB_REVOKE_PUBLISH, quoteIdentifier(oldPublisher));
			_dbConn.executeCommand(sql.toString());
        }


        if (publisher != null && !publisher.equals("")) {
            MessageText sql = new MessageText(DatabaseRSO.DB_GRANT_PUBLISH, quoteIdentifier(publisher));
			_dbConn.executeCommand(sql.toString());
        }

        // been modified
        SOEvent event = null;

        // The event type depends only on whether an old publisher existed, so removing a publisher
        // sends the switch event as well.
        if (!oldPublisher.equals("")) {
			event = new SOEvent(getNewVSO(), DatabaseVSO.DB_SWITCH_PUBLISHER_EVENT);
        }
        else {
			event = new SOEvent(getNewVSO(), DatabaseVSO.DB_ADD_NEW_PUBLISHER_EVENT);
        }

		sendSOEvent(event);
	}

    long getNumberOfSubscriptions() throws Exception {

        return (getSubscriptionInfo(DatabaseVSO.DB_SUBSCRIPTIONS));
	}

	long getNumberOfStartedSubs() throws Exception {
		return (getSubscriptionInfo(DatabaseVSO.DB_STARTED_SUBS));
	}
    long getNumberOfSubscribers() throws Exception {

        return (getSubscriptionInfo(DatabaseVSO.DB_SUBSCRIBERS));
	}

    /**
     * Returns the user name flagged as the consolidated database, trimmed, from the first row
     * only; empty when there is none, when new, or when disconnected.
     */
    String getConsolidatedDB( )  throws Exception {

        String consKeyword = new String("");
        String stmt;

		if (isConnected() && !_isNew) {
	        stmt = new String(DatabaseRSO.DB_GET_CONSOLIDATED_DB);

            ASResultSet rs = new ASResultSet(_dbConn);
            rs.open(stmt);
            if (rs.getNextRow()) {
                consKeyword = rs.getColumnString(1);
				consKeyword = consKeyword.trim();
            }
            rs.close();
		}
		else
			return consKeyword;

		return (consKeyword);
    }

	// task methods
    void createWriteFile(String name, String log, String mirror) throws Exception {

        if (!isConnected())
            return;

        // what name has user entered before
        if (name.equals(""))
            return;
        
        // now i need to build the command string
        StringBuffer sb = new StringBuffer(DatabaseRSO.DB_CREATE_WF).append("'");
			// Each file name here is escaped with the same inline loop used by getCreationScript:
			// it stops at a NUL character and doubles backslashes and single quotes.
			String fname = name;
			String newName = null;
			boolean fixUp = false;
			if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
				fixUp = true;
				StringBuffer newSB = new StringBuffer();
				for (int i = 0; i < fname.length(); i++) {
					char c = fname.charAt(i);
					if (c == 0)
						break;
					newSB.append(c);
					if (c == '\\' || c == '\'')
						newSB.append(c);
				}
				newName = newSB.toString();
			}
		String sql = new StringBuffer(sb.append(fixUp ? newName : fname).append("' ").toString()).toString();
        // The database named after FOR DATABASE is this object's file name, so _fname must be set
        // or loaded first.
        sql = sql.concat(DatabaseRSO.DB_FOR_DATABASE);

        // need to add database name to this sql string
			fname = _fname;
			newName = null;
			fixUp = false;
			if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
				fixUp = true;
				StringBuffer newSB = new StringBuffer();
				for (int i = 0; i < fname.length(); i++) {
					char c = fname.charAt(i);
					if (c == 0)
						break;
					newSB.append(c);
					if (c == '\\' || c == '\'')
						newSB.append(c);
				}
				newName = newSB.toString();
			}
		sql = new StringBuffer(sql).append("'").append(fixUp ? newName : fname).append("' ").toString();


        // user assigned a log for the write file
        if (!log.equals("")) {
            // have to use the user-specified write file log file
            sql = new StringBuffer(sql).append(DatabaseRSO.DB_LOG).append(DatabaseRSO.DB_ON).toString();
				// A mirror is considered only after a log name, since it is nested in this branch.
				fname = log;
				newName = null;
				fixUp = false;
				if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
					fixUp = true;
					StringBuffer newSB = new StringBuffer();
					for (int i = 0; i < fname.length(); i++) {
						char c = fname.charAt(i);
						if (c == 0)
							break;
						newSB.append(c);
						if (c == '\\' || c == '\'')
							newSB.append(c);
					}
					newName = newSB.toString();
				}
            sql = new StringBuffer(sql).append("'").append(fixUp ? newName : fname).append("' ").toString();

            // user assigned a mirror
            if (!mirror.equals("")) {
                // have to use the user-specified write file mirror file
                sql = new StringBuffer(sql).append(DatabaseRSO.DB_MIRROR).toString();
					fname = mirror;
					newName = null;
					fixUp = false;
					if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
						fixUp = true;
						StringBuffer newSB = new StringBuffer();
						for (int i = 0; i < fname.length(); i++) {
							char c = fname.charAt(i);
							if (c == 0)
								break;
							newSB.append(c);
							if (c == '\\' || c == '\'')
								newSB.append(c);
						}
						newName = newSB.toString();
					}
                sql = new StringBuffer(sql).append("'").append(fixUp ? newName : fname).append("' ").toString();
            }

        }
        else { // no log specified for the write file
            // With no log name, a mirror argument is ignored.
            sql = new StringBuffer(sql).append(DatabaseRSO.DB_LOG).append(DatabaseRSO.DB_OFF).toString();
        }
	    try {
			_dbConn.executeCommand(sql);


        } catch (Exception e) {
            // Errors are reported with the write file name, not the database file name.
            SCException e2 = new SOException("MSG_CREATE_ERROR");
            e2.setArguments(name);
            e2.chainException(e);
            throw e2;
        }
    }

	void dropDatabase(String dbName, String log, String mirror) throws Exception {

		// Sends DROP DATABASE with only the escaped dbName; log and mirror take part only in the
		// check that returns when all three are empty. Failures are rethrown as MSG_DELETE_ERROR
		// with dbName.
		if (!isConnected())
			return;

		// what dbName was passed to this function?
		if (dbName.equals("") && log.equals("") && mirror.equals(""))
			return;

		// now i need to build the command string
        StringBuffer sb = new StringBuffer(DatabaseRSO.DB_DROP_DB).append("'");
			String fname = dbName;
			String newName = null;
			boolean fixUp = false;
			if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
				fixUp = true;
				StringBuffer newSB = new StringBuffer();
				for (int i = 0; i < fname.length(); i++) {
					char c = fname.charAt(i);
					if (c == 0)
						break;
					newSB.append(c);
					if (c == '\\' || c == '\'')
						newSB.append(c);
				}
				newName = newSB.toString();
			}
		String sql = new String(sb.append(fixUp ? newName : fname).append("' ").toString());
		// do logs and mirrors get dropped?
		if (!log.equals("")) {
		}
		if (!mirror.equals("")) {
		}
		try {
			_dbConn.executeCommand(sql);
		} catch (Exception e) {
			SCException e2 = new SOException("MSG_DELETE_ERROR");
			e2.setArguments(dbName);
			e2.chainException(e);
			throw e2;
		}
	}
		
	/**
	 * Compress and expand share resizeDBFile and differ only in the boolean that selects the
	 * statement keyword.
	 */
	void compressDatabase(String targetName) throws Exception {
		resizeDBFile(targetName, true);
	}

	void expandDatabase(String targetName) throws Exception {
		resizeDBFile(targetName, false);
	}

	void resizeDBFile(String targetName, boolean compress) throws Exception {

		if (!isConnected() || targetName.equals(""))
			return;

		// now i need to build the command string
        String sql = compress ? DatabaseRSO.DB_CREATE_CDB : DatabaseRSO.DB_CREATE_EDB;
		sql = new StringBuffer(sql).append("'").toString();
			String fname = targetName;
			String newName = null;
			boolean fixUp = false;
			if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
				fixUp = true;
				StringBuffer newSB = new StringBuffer();
				for (int i = 0; i < fname.length(); i++) {
					char c = fname.charAt(i);
					if (c == 0)
						break;
					newSB.append(c);
					if (c == '\\' || c == '\'')
						newSB.append(c);
				}
				newName = newSB.toString();
			}
		sql = new StringBuffer(sql).append(fixUp ? newName : fname).append("' ").toString();
		// The source after FROM is this object's database file, escaped the same way as the
		// target.
		sql = new StringBuffer(sql).append(DatabaseRSO.DB_FROM).toString();
			fname = _fname;
			newName = null;
			fixUp = false;
			if (fname.indexOf('\\') != -1 || fname.indexOf('\'') != -1) {
				fixUp = true;
				StringBuffer newSB = new StringBuffer();
				for (int i = 0; i < fname.length(); i++) {
					char c = fname.charAt(i);
					if (c == 0)
						break;
					newSB.append(c);
					if (c == '\\' || c == '\'')
						newSB.append(c);
				}
				newName = newSB.toString();
			}
		sql = new String(new StringBuffer(sql).append("'").append(fixUp ? newName : fname).append("' ").toString());
		try {
			_dbConn.executeCommand(sql);
		} catch (Exception e) {
			SCException e2 = new SOException("MSG_CREATE_ERROR");
			e2.setArguments(targetName);
			e2.chainException(e);
			throw e2;
		}
	}


	void upgradeDatabase() throws Exception {

		if (!isConnected())
			return;

		// Only databases below version 5 are upgraded; at 5 or above the method returns without
		// SQL or an event.
		if (_dbConn.getDatabaseVersion() < 5) {
			String sql = new String(DatabaseRSO.DB_UPGRADE_DB);

            // The upgrade takes the same wanted Java and jConnect settings as creation.
            if (_wantJava)
                sql = new StringBuffer(sql).append(DatabaseRSO.DB_JAVA).append(DatabaseRSO.DB_ON).toString();
			else
                sql = new StringBuffer(sql).append(DatabaseRSO.DB_JAVA).append(DatabaseRSO.DB_OFF).toString();

            if (_wantJConnect)
                sql = new StringBuffer(sql).append(DatabaseRSO.DB_JCONNECT).append(DatabaseRSO.DB_ON).toString();
            else
                sql = new StringBuffer(sql).append(DatabaseRSO.DB_JCONNECT).append(DatabaseRSO.DB_OFF).toString();

			try {
				_dbConn.executeCommand(sql);

				// need to reopen the database connected now
				_dbConn.open();

				sendSOEvent(new SOEvent(getNewVSO(), DatabaseVSO.DB_UPGRADE_EVENT));

			} catch (Exception e) {
                SCException sce = new SOException("MSG_CREATE_ERROR");
				sce.setArguments(_fname);
				sce.chainException(e);
				throw sce;
			}
		}
	}

    /**
     * Runs a caller-built backup command on an open connection only when it starts with BACKUP
     * DATABASE in any letter case and the database version is 7 or more; otherwise it returns
     * silently, and leading spaces fail the prefix test.
     */
    void backupDatabase(String command) throws Exception {

        if (!isConnected())
            return;

        if (!command.toUpperCase().startsWith("BACKUP DATABASE"))
            return;
        
        if (_dbConn.getDatabaseVersion() < 7) {
            return;
        }
        else {
            try {
                _dbConn.executeCommand(command);
            } catch (Exception e) {
                SCException sce = new SOException("MSG_CREATE_ERROR");
                sce.setArguments(_fname);
                sce.chainException(e);
                throw sce;
            }
        }
    }

    /**
     * Same prefix rule as backupDatabase with RESTORE DATABASE, but with no version check.
     */
    void restoreDatabase(String command) throws Exception {

        if (!isConnected())
            return;

        if (!command.toUpperCase().startsWith("RESTORE DATABASE"))
            return;

        try {
            _dbConn.executeCommand(command);
        } catch (Exception e) {
            SCException sce = new SOException("MSG_CREATE_ERROR");
            sce.setArguments(_fname);
            sce.chainException(e);
            throw sce;
        }
    }


    /**
     * Loads an existing database on first use; the value comes from classes_version and stays
     * empty below version 5.
     */
    String getJDKVersion() throws Exception {
        
        if (!isLoaded() && !_isNew)
            load(true);
        
        return _jdkVersion;
    }

    boolean isJavaInstalled() throws Exception {
    
        if (!isLoaded() && !_isNew)
            load(true);
    
        return _javaInstalled;
    }

    boolean isjConnectInstalled() throws Exception {
    
        if (!isLoaded() && !_isNew)
            load(true);
    
        return _jConnectInstalled;
    }

        /**
         * Runs the Java class install script on the held connection with no isConnected check.
         */
        void installJavaClasses() throws Exception {
            ((ASConnection)getConnection()).executeCommand(DatabaseRSO.DB_INSTALL_JAVA);
        }

    	void installjConnectSupport() throws Exception {
            ((ASConnection)getConnection()).executeCommand(DatabaseRSO.DB_INSTALL_JCONNECT);
        }

    /**
     * Reads the Allow_nulls_by_default option set for PUBLIC from SYSOPTION on the own connection.
     */
    boolean isAllowNullsByDefault( ) throws Exception {

        String sql;

        sql = "SELECT setting " +
              "FROM SYS.SYSOPTION " +
              "WHERE user_id = (SELECT user_id FROM SYS.SYSUSERPERMS " +
              "WHERE user_name = 'PUBLIC') AND \"option\" = 'Allow_nulls_by_default'";
        // With no row the default "On" is kept, so a missing option reads as true.
        String result = "On";
        ASResultSet rs = new ASResultSet(_dbConn);

        rs.open(sql);
        if(rs.getNextRow())    {
            result = rs.getColumnString(1);
            result = result.trim();
        }
        rs.close();

        // Only "Off", in any letter case, returns false; any other value counts as on.
        if(result.equalsIgnoreCase("Off"))
            return false;
        else
            return true;
    }

	/**
	 * These accessors fetch children through the inherited getItem using the same names doGetItem
	 * recognizes, and cast the result to the matching container type.
	 */
	TablesCtrVSO getTables( ) throws Exception {
		return((TablesCtrVSO)getItem("Tables"));
	}

	ViewsCtrVSO getViews( ) throws Exception {
		return((ViewsCtrVSO)getItem("Views"));
	}

	ProceduresCtrVSO getProcedures( ) throws Exception {
		return((ProceduresCtrVSO)getItem("Procedures"));
	}

	UsersCtrVSO getUsers( ) throws Exception {
		return((UsersCtrVSO)getItem("Users"));
	}

	UserDatatypesCtrVSO getUserDatatypes( ) throws Exception {
		return((UserDatatypesCtrVSO)getItem("User-Defined Datatypes"));
	}
	
	DBSpacesCtrVSO getDBSpaces( ) throws Exception {
		return((DBSpacesCtrVSO)getItem("DB Spaces"));
	}
	
	JavaObjectsCtrVSO getJavaObjects( ) throws Exception {
		return((JavaObjectsCtrVSO)getItem("Java Objects"));
	}
	
	SQLRemoteCtrVSO getSQLRemote( ) throws Exception {
		return((SQLRemoteCtrVSO)getItem("SQL Remote"));
	}

	RemoteServersCtrVSO getRemoteServers( ) throws Exception {
		return((RemoteServersCtrVSO)getItem("Remote Servers"));
	}

	IntegratedLoginsCtrVSO getIntegratedLogins( ) throws Exception {
		return((IntegratedLoginsCtrVSO)getItem("Integrated Logins"));
	}
}
