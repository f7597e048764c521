/*
 * Represents one server connection whose object name is its connection number. Loading happens in
 * two stages: doLoad(Object) fills the user name, node address and connection name from a row
 * array and marks the object partly loaded. The getters for database ID, database and log file
 * names, communication link and connection count call doLoad() on first use, which queries
 * connection_property for that number and sets _fullyLoaded. disconnect drops the connection by
 * the same number, and create, remove and deploy do nothing.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * This RSO represents a connected user.
 */
class ConnectedUserRSO extends RSOBase {

	private String _nodeAddress = new String();
	private String _userName = new String();
	private String _connName = new String();
	/**
	 * Database ID and connection count stay empty strings until a full load; their getters return
	 * 0 while empty instead of parsing.
	 */
	private String _dbID = new String();
	private String _dbFile = new String();
	private String _logFile = new String();
	private String _commLink = new String();
	private String _connCount =  new String();
	private boolean _fullyLoaded;

	/**
	 * Query to get information about a connected user
	 */
	private String ASASQL_Info =
		"SELECT "
			+ "connection_property( ''NodeAddress'', {0} ), "
			+ "connection_property( ''Name'', {0} ), "
			+ "connection_property( ''DBNumber'', {0} ), "
			+ "connection_property( ''File'', {0} ), "
			+ "connection_property( ''LogName'', {0} ), "
			+ "connection_property( ''CommLink'', {0} ), "
			+ "connection_property( ''ConnCount'', {0} ) ";

	public ConnectedUserRSO(SORef parentRef) {
		super(parentRef);
	}

	/**
	 * Fully populate the peer object from the connection properties
	 */
	public void doLoad()
		throws NoSuchObjectException, Exception  {

		// An empty name has no connection number, so it is reported as a missing object before any
		// query is built.
		if (getName().length() == 0) {
			throw new NoSuchObjectException(getName());
		}

		ASResultSet rs = new ASResultSet((ASConnection) getConnection());
		// The connection number fills the {0} slot of the query template.
		rs.open(new MessageText(ASASQL_Info, connectionNumber()).toString() );
		try {
			rs.getNextRow();

			// Result columns are 1-based and follow the select order of ASASQL_Info.
			_nodeAddress = rs.getColumnString(1);
			_connName = rs.getColumnString(2);
			_dbID = rs.getColumnString(3);
			_dbFile = rs.getColumnString(4);
			_logFile = rs.getColumnString(5);
			_commLink = rs.getColumnString(6);
			_connCount = rs.getColumnString(7);
		} finally {
			rs.close();
		}

		// Set only after every column was read, so a load that throws leaves it false and the next
		// getter retries the query.
		_fullyLoaded = true;
	}

	protected void doLoad(Object obj) {
		// Index 0 is the user name, 1 the node address and 3 the connection name; index 2 is not
		// read. Clearing _fullyLoaded makes the next detail getter query again.
		String[] info = (String[]) obj;
		_nodeAddress = info[1];
		_userName = info[0];
		_connName = info[3];
		_fullyLoaded = false;
	}

	protected VSOBase getNewVSO() {
		return new ConnectedUserVSO(getName(), this.getParentRef());
	}

	// Stub Methods create{}, remove{}, deploy{}
	protected void doCreate() throws Exception {
	}

	protected void doRemove() throws Exception {
	}

	protected void doDeploy() throws Exception {
	}

	/**
	 * Disconnect the connected user
	 */
	void disconnect() throws Exception {
		MessageText discmd = new MessageText("DROP CONNECTION {0}", connectionNumber());
		ASConnection conn = (ASConnection) getConnection();
		try {
			conn.executeCommand(discmd.toString());
		} catch (SQLException e) {
			SCException se = new SOException("MSG_DEPLOY_ERROR");
			se.setArguments(this.getName());
			se.chainException(e);
			throw se;
		}
	}

	/**
	 * The name is round-tripped through long, so "007" becomes "7", while " 42" or "abc" fail
	 * parsing and raise NoSuchObjectException.
	 */
	private String connectionNumber() throws NoSuchObjectException {
		try {
			return Long.toString(Long.parseLong(getName()));
		} catch (NumberFormatException e) {
			throw new NoSuchObjectException(getName());
		}
	}

	/**
	 * Unlike connectionNumber, a name that does not parse gives 0 and a log entry at level 2
	 * rather than an exception.
	 */
	long getConnectionID() {
		long cid;
		try {
			cid = new Long(getName()).longValue();
		} catch (Exception e) {
			cid = 0;
			LogFile.println(MessageText.toString(e), 2);
		}
		return cid;
	}

	/**
	 * Node address, connection name and user name never trigger a load; a full doLoad refreshes
	 * the first two but never sets the user name.
	 */
	String getNodeAddress() {
		return _nodeAddress;
	}

	String getConnectionName() throws Exception {
		return _connName;
	}

	/**
	 * A loaded non-numeric value makes the Long constructor throw NumberFormatException.
	 */
	long getDatabaseID() throws Exception {
		long dbID = 0;
		if (!_fullyLoaded) {
			doLoad();
		}
		if (_dbID.length() != 0) {
			dbID = new Long(_dbID).longValue();
		}
		return dbID;
	}

	String getDatabaseFilename() throws Exception {
		if (!_fullyLoaded) {
			doLoad();
		}
		return _dbFile;
	}

	String getLogFilename() throws Exception {
		if (!_fullyLoaded) {
			doLoad();
		}
		return _logFile;
	}

	String getCommLink() throws Exception {
		if (!_fullyLoaded) {
			doLoad();
		}
		return _commLink;
	}

	String getUserName() throws Exception {
		return _userName;
	}

	/**
	 * Same lazy-load and empty-means-zero rule as getDatabaseID.
	 */
	long getConnectionCount() throws Exception {
		long connCount = 0;
		if (!_fullyLoaded) {
			doLoad();
		}
		if (_connCount.length() != 0) {
			connCount = new Long(_connCount).longValue();
		}
		return connCount;
	}

}
