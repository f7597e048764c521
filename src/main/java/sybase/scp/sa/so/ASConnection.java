package sybase.scp.sa.so;

import com.sybase.jdbc.EedInfo;
import com.sybase.jdbc.SybConnection;
import com.sybase.jdbc.SybMessageHandler;
import com.sybase.utils.Debug;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.editor.EditorComponent;
import sybase.scf.editor.EditorViewer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scf.util.SyInterfacesDriver;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.bo.ServerBO;

/**
 *
 *  The following class is used by all servers to connect to the database.  All
 *  access to the database is done through this class.
 *
 *  This class encapsulates a JDBC Connection.  It also installs a message
 *  handler to catch any messages coming from the servers.  This class provides
 *  the following:
 *
 *  <ul>
 *     <li>An encapsulation of jConnect and of access through the JDBC-ODBC Bridge
 *     <li>Open and close connections
 *     <li>Execute commands
 *     <li>Error-handling when executing commands, or trying to open connection
 *     <li>Generic info, such as server name, database name, connected user name
 *  </ul><br>
 **/


public class ASConnection {
  
/**
 *  Connection Number
 *
 *  These values are used to determine what status this connection is left in.
 */
  static final int CONNECTION_CLOSED = 0;
  static final int CONNECTION_OPENED = 1;



/**
 *  Driver Number
 *
 *  These flags are used to indicate which type of driver to use when opening
 *  a connection.  Values are 0-&gt;n consecutively.
 */
  public static final int USE_JCONNECT_DRIVER = 0;
  public static final int USE_JDBC_ODBC_DRIVER = 1;


/**
 *  The following values correspond to the major version of the ASA database.
 **/
  public static final int DB_VER_OLD   = 0;
  
  /**
   * The DB_VER_* values rise with the version, so callers may compare them with < and >.
   */
  public static final int DB_VER_50    = 1;
  
  public static final int DB_VER_5002  = 2;
  
  public static final int DB_VER_5003  = 3;
  
  public static final int DB_VER_5503  = 4;
  
  public static final int DB_VER_60    = 5;

  public static final int DB_VER_6001  = 6;
  
  public static final int DB_VER_6002  = 7;

/**
 *  The following values correspond to the version of the IQ database.
 **/
  public static final int IQ_VER_12 = 6;


/**
 *  Type of connection
 *  Masks:
 *   1 = normal ASE connection
 *   2 = normal ASA connection
 *   4 = this connection is to IQ
 *  16 = this connection is to utility_db
 **/
  public static final int CONN_UNKNOWN =  0;
  /**
   * These are bit masks. Test them with & rather than ==, because IQ combines two of them.
   */
  public static final int CONN_ASE     =  1;
  public static final int CONN_ASA     =  2;
  public static final int CONN_IQ      =  4;
  public static final int CONN_UTIL    = 16;


  // Static interfaces file driver instance
	private static SyInterfacesDriver _interfacesDriver = null;
	/**
	* Gets the static Interfaces driver instance
	*/
	public static SyInterfacesDriver getInterfacesDriver() throws Exception
	{
		// The driver is opened before it is stored. If open() throws, the field stays null and the
		// next call tries again.
		if ( (_interfacesDriver == null) )
		{
			SyInterfacesDriver tmpDriver = new SyInterfacesDriver();
			tmpDriver.open();
			
			_interfacesDriver = tmpDriver;
		}
		
		return _interfacesDriver;
	} 
  
  
  
  
  
  
  // Private member data used by this class -----------------------------------
  
    
  // For JDBC connections
  private Connection _conn;
  private int        _connectionStatus;
  private Properties _props;
  private String     _machine;
  private String     _portNum;
  private String     _jdbcServerName = null;

  private String     _databaseName    = new String();
  private int        _databaseVersion;

  private int        _driver;
  private String     _serverName;
  private String     _odbcDataSource;
  private String     _engineVersionStr;
  private int        _engineVersion;
  private int        _connType;

  private String     _currentUser  = "";
  private boolean    _isDBA;
  private DomainDatatypes _datatypeList = new DomainDatatypes();
  private boolean    _isCaseSensitive;
  
  private DatabaseVSO  _databaseVSO = null;
  private ServerBO     _serverBO = null;
  
  
/**
 *  The following members are used to display information messages from the
 *  server in a separate viewer window.  If the component is used (not null),
 *  then extra lines are put in the viewer to separate its contents.
 **/
  EditorViewer  _infoViewer = null;
  private EditorComponent _textComp = null;
  
  
  
  
  // Public Methods -----------------------------------------------------------
  
  
/**
 *  The default constructor leaves the connection closed and of unknown type.
 **/
  public ASConnection() {
    _connectionStatus = CONNECTION_CLOSED;
    _connType = CONN_UNKNOWN;
  }


/**
 *  This constructor will try to create a new connection to a specified server.
 *
 *  @param   user        specifies the user name to connect with
 *  @param   password    specifies the password of the user
 *  @param   driver      specifies the driver to use when connecting
 *  @param   serverName  specifies the name of the server
 *  @param   machine     specifies the IP address or name of the machine hosting the server
 *  @param   portNum     specifies the port number the server is listening on
 *  @param   serviceName specifies the name of the database at startup
 *  @param   odbcDataSource specifies the name of the DSN if connecting through ODBC
 *  @exception Exception thrown if the connection could not be opened.
 *
 */
  public ASConnection( String user, String password, int driver,
                       String serverName, String machine, String portNum,
                       String serviceName, String odbcDataSource) throws Exception {
                       
    // String properties are these items
    String dbn         ="";
    
    dbn = new String("");
    
    _props = new Properties();
    _props.put("user", user);
    _props.put("password", password);
    
    // there will be a database name if the service name is given
    _props.put("SERVICENAME", serviceName);
    // A null serviceName throws NullPointerException here. A null user or password throws already
    // in Properties.put. An empty name sends no REMOTEPWD.
    if ( serviceName.length() > 0 ) {
      // Example: the service name "demo" becomes "dbn=demo".
      dbn = new StringBuffer( "dbn=" ).append( serviceName ).toString();
      _props.put("REMOTEPWD", dbn );      
    }
    
    _driver         = driver;
    _machine        = machine;
    _portNum        = portNum;
    _odbcDataSource = odbcDataSource;
    _serverName     = serverName;
    _connType       = CONN_UNKNOWN;
    
    open();
  }



/**
 *  This constructor will try to create a new connection to a specified server
 *  on the utility_db database.
 *
 *  The connection is made with the following parameters:
 *    - host = Specified
 *    - port = Specified
 *    - serviceName = utility_db
 *
 */
  public ASConnection( String user, String password,
                       String serverName, String machine, String portNum)
                       throws Exception {
    
    _props = new Properties();
    _props.put("user", user);
    _props.put("password", password);
    _props.put("SERVICENAME", "utility_db");
    _props.put("REMOTEPWD", "dbn=utility_db" );    
    
    // utility_db is reached only through jConnect. _odbcDataSource stays null, which is unused
    // because this is not a bridge connection.
    _driver         = USE_JCONNECT_DRIVER;
    _machine        = machine;
    _portNum        = portNum;
    _serverName     = serverName;
    // Presetting CONN_UTIL makes isConnectionUtilDB return true without probing, so open() skips
    // type detection.
    _connType       = CONN_UTIL;
    open();
  }



/**
 *  This function will open a connection to the database server.  The connection
 *  will be either jConnect or JDBC-ODBC Bridge depending on
 *  what driver was chosen.  If a connection was already open, then it is
 *  closed first before opening the new connection.  The same object is used
 *  to maintain the connection, so that this object can be passed to other
 *  functions.  The connection can be closed later.
 **/
  public synchronized void open() throws Exception {
    // If any step after this point fails, including the type checks, the connection is closed and
    // the exception is rethrown. So a failed open() always leaves the status CONNECTION_CLOSED.
    try {
      // close the connection first
      if (_connectionStatus == CONNECTION_OPENED) {
        // open() can be called again on the same object. The previous connection is dropped first,
        // and callers keep using the same ASConnection.
        close();
      }
      
      // make sure the driver is loaded
      if (_driver == USE_JDBC_ODBC_DRIVER) {
        // Loading the class registers the driver with DriverManager before getConnection is
        // called.
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
      } else {
        Class.forName("com.sybase.jdbc.SybDriver");
      }
      LogFile.println("The following drivers are loaded: ", "ASA.SQL");
      Enumeration drivers = DriverManager.getDrivers();
      while (drivers.hasMoreElements()) {
        Driver driver = (Driver)drivers.nextElement();
        LogFile.println(driver.toString(), "ASA.SQL");
        LogFile.println(new StringBuffer("JDBC Driver Version = ").append(driver.getMajorVersion()).append(".").append(driver.getMinorVersion()).toString(), "ASA.SQL");
      }
      
      // get the URL to connect to
      String url = getURL();
      LogFile.println(new StringBuffer("URL = ").append(url).toString(), "ASA.SQL");
      // This is added to _props on every open(), so it is sent on each reconnect, and getURL/props
      // are rebuilt from the stored fields.
      _props.put ("JCONNECT_VERSION", "4");
      // The status is set to opened only after this succeeds. If this call fails, close() skips
      // _conn.close().
      _conn = DriverManager.getConnection(url, _props);
      
      // turn on jConnect tracing to the file named by the jdbcTrace property
      try {
        String jdbcTrace = SCToolkit.getProperty("jdbcTrace");
        if (jdbcTrace != null && jdbcTrace.length() > 0) {
          // A new FileOutputStream truncates any existing trace file on every open().
          PrintStream debugStream = new PrintStream(new FileOutputStream(jdbcTrace));
          // This is always true here, because the enclosing test already requires a non-empty
          // name.
          boolean    debugFlag    = (jdbcTrace.length() > 0);
          Debug.debug(debugFlag, "ALL", debugStream);
        }
      } catch (IOException ioe) {
        LogFile.println("Error turning on jConnect debugging " + ioe, "ASA.GENERAL");
      }
      
      // successfully opened connection
      _connectionStatus = CONNECTION_OPENED;
      
      // set the message handler (jConnect only)
      if (_driver == USE_JCONNECT_DRIVER) {
        // The cast to SybConnection limits this to jConnect. ODBC bridge connections get no
        // message handler, so server messages are not routed to the info viewer.
        ASMessageHandler mh = new ASMessageHandler();
        ((SybConnection)_conn).setMessageHandler(mh);
      }
      
      // if this is just the utility_db, then do this stuff
      // otherwise, do the default stuff
      if (isConnectionUtilDB()) {
        // For utility_db, type detection and attribute loading are skipped. _connType stays
        // CONN_UTIL, and the database name, version and current user keep their defaults.
        return;
      }
      
      // for all connections, print out messages and check database version
      printSQLWarnings();
      printDriverInfo();

      // The order matters: the type must be known before verifyConnectionType rejects IQ or ASE,
      // and before setAttributes, which only does work for ASA.
      setConnectionType();
      verifyConnectionType();
      setAttributes();
      
    } catch (Exception e) {
      // close up the connection
      close();
      
      // pass along exception
      throw e;
    }
  }
  
  
/**
 *  Close the connection.  After this function has returned, the connection
 *  can no longer be used until it is opened again.
 */
  public synchronized void close() throws SQLException {
    // if the info viewer is displayed, then hide it.
    if (_infoViewer != null) {
      ((Component)_infoViewer).setVisible(false);
      ((Frame)_infoViewer).dispose(); // close frame, but leave for garbage collection
    }
    
    // Only close the connection if the current status is opened
    // NOTE:  Ideally, if the connection already has been closed, an exception would
    //        not be thrown.  However, to handle lost connections we check the error
    //        message instead of always blindly allowing the exception to happen.
    if (_connectionStatus == CONNECTION_OPENED) {
      // Only the two SQL states for a lost link (JZ0C0) or an already closed connection (JZ006)
      // are swallowed. Any other SQLException is rethrown before the status is reset, so the
      // object then still reports CONNECTION_OPENED.
      boolean throwException = true;
      try {
        _conn.close();
      } catch (SQLException sqlEx) {
        // check for communication link down
        String error = sqlEx.getSQLState();
        if (error.equals("JZ0C0")) throwException = false;
        
        // check for connection closed
        else if (error.equals("JZ006")) throwException = false;
        if (throwException) throw sqlEx;
      }
    }
    _connectionStatus = CONNECTION_CLOSED;
  }
  
  
  // Executes a command without arguments
  public synchronized int executeCommand(String command) throws SQLException {
    return executeCommand(command, null);
  }
  
  
/**
 *  This function is used for executing commands.  Each command is
 *  written to the log file before it is executed.<br>
 *<br>
 *  NOTE:  The command is executed as a prepared statement, with each
 *         argument bound to a parameter.
 *
 *  @param command The command to be executed
 *  @param args The possibly null list of string arguments to the command
 *  @return The number of rows that were affected by the command
 **/
  public synchronized int executeCommand( String command, String args[])
      throws SQLException {
    
    int rowCount = 0;
    String allArgs = new String("");
    if (args != null) {
      for (int i=0; i<args.length; i++) {
        // Example: args {"a","b"} add "\n[Args(0)]:a\n[Args(1)]:b" to the logged command.
        allArgs = new StringBuffer(allArgs).append(new String(new StringBuffer("\n[Args(").append(String.valueOf(i)).append(")]:").append(args[i]).toString())).toString();
      }
    }
    LogFile.println(new StringBuffer("Executing:\n").append(command).append(allArgs).toString(), "ASA.SQL");
    
    // create a statement to execute this command
    PreparedStatement pstmt = _conn.prepareStatement(command);
    try {
    
    // for each string passed to this function, place the value into a parameter
    if (args != null) {
      for (int i=0; i<args.length; i++) {
        // JDBC parameters are numbered from 1, so args[0] fills the first "?".
        pstmt.setString(i+1, args[i]);
      }
    }
    
    // execute the command
    rowCount = pstmt.executeUpdate();
    
    } finally {
      // close the statement
      pstmt.close();
    }
    
    // return the number of rows processed
    return rowCount;
  }
  
  
  /**
   *  This function returns one of the connection status flags defined
   *  in this class.
   *
   *  @return The connection status flags
   */
  public int getConnectionStatus() {
    return _connectionStatus;
  }
  
  /**
   *  Returns the open status of this connection
   *
   *  @return True if the connection is opened, false otherwise
   */
  public boolean isConnectionOpen() {
    // return connection status
    if (_connectionStatus == CONNECTION_OPENED) return true;
    else return false;
  }
  
  
  /**
   *  This function returns the name of the server that is connected to.
   *  For ASA connections this is the name returned by "@@servername",
   *  the name the server identifies itself as.
   *
   *  @return String Server name
   **/
  public String getServerName() {
    return _serverName;
  }
  
  /**
   *  This function returns the name of the database that is connected to.
   *
   *  @return The name of the database that was opened.
   **/
  public String getDatabaseName() {
    return _databaseName;
  }
  
  /**
   *  This function returns the user name that was used when logging
   *  into the database.
   *
   *  @return user name connected with to the specified database
   **/
  public String getUserName() {
    return _props.getProperty("user");
  }
  
  
  /**
   *  This function returns the password that was used to connect with.
   **/
  public String getPassword() {
    return _props.getProperty("password");
  }
  
  
/**
 *  This function will return a fully qualified connection name.  This name
 *  will have the following format:
 *
 *  <server name> (<host name or ODBC data source>).<database name> (<current user>)
 **/
  public String getConnectionName() {
    String connectName = new String("");
    // Example: server "srv", host "dbhost", database "demo" and user "DBA" give "srv (dbhost).demo
    // (DBA)".
    connectName = new StringBuffer(String.valueOf(getServerNameWithHost())).append(".").append(getDatabaseNameWithUser()).toString();
    return connectName;
  }



  public String getServerNameWithHost() {
    String connectName = new String("");
    String netDriver = getOdbcDataSource();
    // The DSN is shown for bridge connections and the machine name otherwise.
    if ( ! isOdbcJdbcBridge() ) netDriver = getJDBCMachineName();
    connectName = new StringBuffer(String.valueOf(getServerName())).append(" (").append(netDriver).append(")").toString();
    return connectName;
  }
  
  public String getDatabaseNameWithUser() {
    String connectName = new String("");
    connectName = new StringBuffer(String.valueOf(getDatabaseName())).append(" (").append(getCurrentUser()).append(")").toString();
    return connectName;
  }
  
  
/**
 *  This function will return the version of the database.  The following
 *  return codes are also possible:
 *    DB_VER_OLD
 *
 *  @return The version of the database.  Comparisons should be made using the pre-defined DB_VER_* macros
 **/
  public int getDatabaseVersion() {
    return _databaseVersion;
  }
  
  /**
   *  This function will return the version of the engine.
   *
   *  @return The version of the engine.  Comparisons should be made using the pre-defined DB_VER_* macros
   **/
  public int getEngineVersion() {
    return _engineVersion;
  }
  
  
  // this function will return the version of the engine as a string.
  public String getEngineVersionString() {
    return _engineVersionStr;
  }
  
  
  /**
   *  This function will return the ODBC data source of the database.
   *
   *  @return The ODBC data source.
   **/
  public String getOdbcDataSource() {
    return _odbcDataSource;
  }
  
  
  public void setJDBCServerName(String serverName) {
    _jdbcServerName = serverName;
  }
  
  public String getJDBCServerName() {
    return _jdbcServerName;
  }
  
  
  /**
   *  This function will return the machine name or IP address of the machine
   *  hosting the server.  This function should only be called on pure-JDBC
   *  connections (see getOdbcDataSource()).
   *
   *  @return The machine name or IP address
   **/
  public String getJDBCMachineName() {
    return _machine;
  }
  
  /**
   *  This function will return the port number that is listening for requests
   *  from the client.  This function should only be called on pure-JDBC
   *  connections (see getOdbcDataSource())
   *
   *  @return The port number the server is listening for requests on.
   **/
  public String getJDBCPortNum() {
    return _portNum;
  }
  
  
  
/**
 *  This function will return the JDBC connection URL.  It essentially takes
 *  information stored in the connection and creates a valid URL.
 *
 *  <b>This function is for internal use only.</b>
 *
 *  @return The connection URL
 **/
  public String getURL() {
    
    // URL for JDBC driver
    String url = new String();
    
    // if using JDBC/ODBC, then the URL is very simple
    // othwise, a URL is constructed
    if (_driver == USE_JDBC_ODBC_DRIVER) {
      // For the bridge, only the DSN is used. The machine, port and database name are ignored.
      url = new StringBuffer("jdbc:odbc:").append(_odbcDataSource).toString();
    } else {
      // create the basic URL
      url = new StringBuffer("jdbc:sybase:Tds:").append(_machine).append(":").append(_portNum).toString();
      
      // put on the database to connect to if there is a database to connect to
      if (_databaseName.length() > 0) {
        // _databaseName is empty until setAttributes runs. So the first open() has no database in
        // the URL, while a reopen of an ASA connection includes it. Example: machine "dbhost",
        // port "1234" and database "demo" give "jdbc:sybase:Tds:dbhost:1234/demo".
        url = new StringBuffer(String.valueOf(url)).append(new StringBuffer("/").append(_databaseName).toString()).toString();
      }
    }
    
    
    return url;
  }
  
  
  
/**
 *  This function checks to make sure that the connection type is not wrong.
 *  If it is verified that the connection is wrong for ASA, then an ASAException
 *  is thrown and the connection must no longer be used.
 **/
  protected void verifyConnectionType() throws Exception {
    // determine the display names of the database types
    String iqName = MessageText.getString("DNAME_IQ");
    String asaName = MessageText.getString("DNAME_ASA");
    
    String currentDBStr = new String("");
    String incomingDBStr = new String("");
    // Only a plain ASA connection passes. IQ and ASE both throw ERR_WRONG_PLUGIN, with the two
    // display names passed in opposite orders in the two cases.
    if (isConnectionIQ()) {
      currentDBStr = iqName;
    } else {
      currentDBStr = asaName;
    }
    
    if (isConnectionIQ()) {
      // IQ connections are not allowed here
      incomingDBStr = asaName;
      throw new ASAException("ERR_WRONG_PLUGIN", currentDBStr, incomingDBStr);
    } else if (_connType == CONN_ASE) {
      // ASE connections are not allowed here
      incomingDBStr = new String("Adaptive Server Enterprise");
      // For ASE, the accepted types are shown together, as "<ASA name>/<IQ name>".
      currentDBStr = new StringBuffer( String.valueOf( asaName ) ).append("/").append( iqName ).toString();
      throw new ASAException("ERR_WRONG_PLUGIN", incomingDBStr, currentDBStr);
    }
  }
  
  
/**
 * This function will set the connection type.  The connection types are specified in this class
 * with the CONN_* macros.  These macros are flags that are or'd together to indicate the
 * various aspects of this connection.  Examples:<br>
 *<br>
 *   - ASA<br>
 *   - ASA connection to utility_db<br>
 *   - IQ<br>
 *   - ASE<br> 
 *
 * <b>This function for internal use only!!!</b>
 */
  protected void setConnectionType(){
    // check to see if this is an ASA or ASE database
    try {
      // ASA is recognised because db_property() works. An SQLException from this query is taken to
      // mean ASE.
      ASResultSet rsDev = new ASResultSet(this);
      // if this select fails with an Exception, it is not ASA!
      rsDev.open("SELECT db_property('IQStore')");
      rsDev.getNextRow();
      String iqStore = new String(rsDev.getColumnString(1));
      rsDev.close();
      
      // treat it as an ASA no matter what
      _connType = CONN_ASA;
      
      // this is an IQ connection
      if (iqStore.equalsIgnoreCase("ON")) {
        // An IQ connection therefore holds CONN_ASA | CONN_IQ = 6, so isConnectionASA() is also
        // true for it.
        _connType = _connType | CONN_IQ;
      }
    } catch (SQLException e) {
      // if the SELECT db_property returns an error, then it is not ASA
      _connType = CONN_ASE;
      LogFile.println("Connection is to ASE.", "ASA.GENERAL");
    }
  }
  
  
  public int getConnectionType() {
    return _connType;
  }
  
  
  public boolean isLocalConnection() {
    // check property CommLink to ensure it is 'local'
    boolean localConn = false;
    
    // for utility_db, first check to make sure that the server machine and local
    // machine are the the same.
    if (_connType == CONN_UTIL) {
      // A utility_db connection counts as local only when jConnect is used and the host resolves
      // to the same address as this machine, or is literally "localhost". An ODBC utility_db
      // connection is never local.
      if (_driver == USE_JCONNECT_DRIVER) {
        try {
          // string compare
          InetAddress host = InetAddress.getByName( _machine );
          String serverNetAddr = host.getHostAddress();
          host = InetAddress.getLocalHost();
          String localNetAddr = host.getHostAddress();
          
          localConn = ( localNetAddr.equalsIgnoreCase( serverNetAddr ) ||
                        _machine.equalsIgnoreCase( "localhost" ));
        } catch ( UnknownHostException uhe ) {
          // If the name cannot be resolved, the connection is treated as remote.
          LogFile.println( MessageText.toString( uhe ), 2 );
        }
      }
    } else {
      // getCommLink returns "" on error, so a failed lookup also yields false.
      String commLink = getCommLink();
      
      if ( commLink.equalsIgnoreCase( "local" ) ) {
        localConn = true;
      }
    }
    
    return localConn;
  }



  public String getCommLink() {
  	String commLinkStr = new String("");
  	
    try {
      ASResultSet rsDev = new ASResultSet(this);
      rsDev.open("SELECT connection_property( 'CommLink' )");
      rsDev.getNextRow();
      
      // process the result
      commLinkStr = new String(rsDev.getColumnString(1));
      rsDev.close();
    } catch (SQLException e) {
      LogFile.println( MessageText.toString( e ), 2 );
    }
    
    return commLinkStr;
  }



/**
 *  This function returns true if the current connection is to ASE, false
 *  otherwise.
 *
 *  @return The type of connection status flags
 *
 */
  public boolean isConnectionASE() {
    if ((_connType & CONN_ASE) == 0) return false;
    else return true;
  }
  

/**
 *  This function returns true if the current connection is to IQ, false
 *  otherwise.
 *
 *  @return The type of connection status flags
 *
 */
  public boolean isConnectionIQ() {
    if ((_connType & CONN_IQ) == 0) return false;
    else return true;
  }
  
  
/**
 *  This function returns true if the current connection is to ASA, false
 *  otherwise.
 *
 *  @return The type of connection status flags
 *
 */
  public boolean isConnectionASA() {
    if ((_connType & CONN_ASA) == 0) return false;
    else return true;
  }
  
  
  
/**
 *  This function returns the underlying JDBC connection.
 *
 *  @return The JDBC connection.
 *
 */
  public Connection getConnection() {
    return _conn;
  }
  
  
  
/**
 *  This function returns the name of the current user of the connection.
 *  Typically this is the same user name as returned by getUserName().
 *  This function returns the user_name given the current user.
 *
 *  @return The logon name of the user
 **/
  public String getCurrentUser() {
    return _currentUser;
  }
  
  
/**
 * This function will return whether the current connection has DBA priveleges.  Specifically,
 * it will be true if the current user can:
 *  <ul>
 *     <li> Read data from SYSUSERPERM (ASA)
 *     <li> Read data from SYSUSERPERM (IQ)
 *  </ul>
 *
 * @return True if the current connection is DBA status when the connection was established,
 **/  
  public boolean isConnectionDBA() {
    return _isDBA;
  }
  
  
/**
 * This function will return the most up-to-date list of data types for the
 * domain.
 **/
  public DomainDatatypes getDomainDatatypes() {
    return _datatypeList;
  }
  
  
  
// Replaces the list of users to filter with the given user names
  public void addFilteredUsers(String[] userNames) {
    try {
      try {
        // The DELETE runs first, so the list is replaced rather than extended. Its failure is
        // ignored.
        executeCommand( "DELETE FROM dbx_filter_list" );
      } catch( SQLException sqle ) {
      }
      
      // The COMMIT is issued only when at least one name is given. An empty array only runs the
      // uncommitted DELETE.
      if ( userNames.length > 0 ) {
        String filterTable[] = new String[1];
        String lookupUser[] = new String[1];
        ASResultSet lookupTable = new ASResultSet(this);
        for ( int i=0; i<userNames.length; i++ ) {
          // get the user creator id
          lookupUser[0] = userNames[i];
          // The filter table stores numeric user ids, not names, so each name is looked up in
          // SYSUSERPERMS first.
          lookupTable.open("SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?", lookupUser );
          lookupTable.getNextRow();
          filterTable[0] = lookupTable.getColumnString( 1 );
          lookupTable.close();

          // set up the data to insert
          executeCommand( "INSERT INTO dbx_filter_list( \"creator\" ) VALUES ( ? )", filterTable );
        }
        
        // commit these changes
        executeCommand( "COMMIT" );
      }
    } catch( SQLException sqle ) {
      // The first SQL error stops the loop. Rows already inserted are left uncommitted by this
      // method.
      LogFile.println( MessageText.toString( sqle ), 2 );
    }
  }
  
  
  
  public boolean isBeingFiltered( String user ) {
    boolean isFiltered = false;
    
    try {
      String params[] = new String[1];
      String filteredUser[] = new String[1];
      ASResultSet lookupTable = new ASResultSet(this);
      
      // lookup the user given by the user name passed into this function
      params[0] = user;
      // The same name-to-id lookup is done as in addFilteredUsers, so both sides compare ids.
      lookupTable.open("SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?", params );
      lookupTable.getNextRow();
      filteredUser[0] = lookupTable.getColumnString( 1 );
      lookupTable.close();
      
      // execute a select to get the value back
      lookupTable.open( "SELECT (IF ? IN (SELECT creator FROM dbx_filter_list) THEN 'Y' ELSE 'N' ENDIF)", filteredUser );
      lookupTable.getNextRow();
      isFiltered = lookupTable.isColumnYes( 1 );
      lookupTable.close();
    } catch( SQLException sqle ) {
      // Any SQL error makes the user count as not filtered.
      LogFile.println( MessageText.toString( sqle ), 2 );
    }
    
    return isFiltered;
  }



// this function will initialize several data members of this class.
  protected void setAttributes() throws SQLException, ASAException {
    // determine the server name and database version
    String sql = new String("");
    
    if ( isConnectionASA() ) {
      ASResultSet  rsDev;
      rsDev = new ASResultSet(this);      
      // Raises the text size to the largest Java int, 2^31-1, so long text values read later
      // through this connection are not truncated at a smaller limit.
      executeCommand("set textsize 2147483647");      
      
      // determine the database version
      int dbVer = 0;
      // The column order here is relied on by the getColumn* calls below, from 1 to 5.
      sql = new String("SELECT db_name(), database_version, @@servername, @@version, case_sensitivity FROM SYS.SYSINFO");
      rsDev.open(sql);
      rsDev.getNextRow();
      
      // database name
      _databaseName = rsDev.getColumnString(1);
      
      // database version
      dbVer = rsDev.getColumnInt(2);
      
      // server name
      _serverName = rsDev.getColumnString(3);
      
      // engine version as a string
      _engineVersionStr = rsDev.getColumnString(4);
      
      // obtain if database is case-sensitive
      _isCaseSensitive = rsDev.isColumnYes( 5 );
      
      rsDev.close();
      
      
      // obtain current user and DBA state
      rsDev.open("SELECT user_name from SYS.SYSUSERPERMS where user_name=(select current user)");
      rsDev.getNextRow();
      // The name is trimmed so that comparisons and the display text in getDatabaseNameWithUser
      // carry no padding.
      _currentUser = rsDev.getColumnString(1).trim();
      rsDev.close();
      
      // The DBA test is whether SYS.SYSUSERPERM can be read. The column value itself is discarded;
      // any SQLException from opening the table or reading column 5 of its first row means "not
      // DBA".
      try {
        // select all users from database
        rsDev.open("SELECT * FROM SYS.SYSUSERPERM");
        rsDev.getNextRow();
        
        // get columns from first row to see if DBA
        rsDev.getColumnString(5).trim();
        
        rsDev.close();
        
        // obtain if user is DBA
        _isDBA = true;
      } catch (SQLException e) {
        _isDBA = false;
      }


      // determine the database version
      if (isConnectionIQ()) {
        // IQ databases report a single version: only a database_version of 50 or 1000 and above
        // sets IQ_VER_12. Any other value leaves _databaseVersion at its previous value, which is
        // 0 (DB_VER_OLD) on a fresh object. IQ_VER_12 has the same number as DB_VER_6001, so the
        // value alone cannot tell the two apart.
        if (dbVer == 50 || dbVer >= 1000) _databaseVersion = IQ_VER_12;
      } else {
        // The ladder is tested top to bottom, so each later test also implies the earlier ones
        // failed. Examples: 24 is rejected as too old, 32 gives DB_VER_50, 25-31 and 33-34 give
        // DB_VER_5002, 35-36 give DB_VER_5003 (or 5503), 37 gives DB_VER_60, 38 gives DB_VER_6001,
        // and 39 or more gives DB_VER_6002.
        if (dbVer < 25) {
          _databaseVersion = DB_VER_OLD;
          // The connection is closed before throwing, so the caller never holds an open connection
          // to a database this class refuses.
          close();
          throw new ASAException("ERR_OLD_DATABASE");
        } else if (dbVer == 32) {
          _databaseVersion = DB_VER_50;
        } else if (dbVer < 35) {
          _databaseVersion = DB_VER_5002;
        } else if (dbVer <= 36) {
          _databaseVersion = DB_VER_5003;
          // Versions 35 and 36 cannot be told apart by number alone. A successful read of
          // SYS.SYSLOGIN upgrades the result to DB_VER_5503; any SQLException keeps DB_VER_5003.
          try {
            rsDev = new ASResultSet(this);
            sql = new String("SELECT * FROM SYS.SYSLOGIN");
            rsDev.open(sql);
            rsDev.close();
            _databaseVersion = DB_VER_5503;
          } catch (SQLException e) {
            // SYSLOGIN is missing, so this is not 5.5.03
          }
        } else if (dbVer <= 37)  {
          _databaseVersion = DB_VER_60;
        } else if (dbVer <= 38)  {
          _databaseVersion = DB_VER_6001;
        } else  {
          _databaseVersion = DB_VER_6002;
        }
      }
      
      // determine the engine version
      if (_engineVersionStr.startsWith("4")) _engineVersion = DB_VER_OLD;
      // this is a beta string ...
      else if (_engineVersionStr.startsWith("5.5")) _engineVersion = DB_VER_5503;
      else if (_engineVersionStr.startsWith("5")) _engineVersion = DB_VER_50;
      else if (_engineVersionStr.startsWith("6.0.0")) _engineVersion = DB_VER_60;
      else if (_engineVersionStr.startsWith("6.0.1")) _engineVersion = DB_VER_6001;
      else if (_engineVersionStr.startsWith("6.0")) _engineVersion = DB_VER_6002;
      else LogFile.println("Internal Error:  Unexpected engine version in ASConnection", 2);
      
      // set QUOTED_IDENTIFIER option
      executeCommand("SET TEMPORARY OPTION QUOTED_IDENTIFIER='ON'");
      
      // create the temporary table used for filtering users
      if ( _databaseVersion < 5 ) {
        // The DB_VER_* constants rise with the version, so "< 5" means anything below DB_VER_60.
        // Only those 5.x databases declare the table without "IN SYSTEM". Both forms keep rows
        // across COMMIT, which addFilteredUsers relies on.
        executeCommand( "DECLARE LOCAL TEMPORARY TABLE dbx_filter_list ( creator int ) ON COMMIT PRESERVE ROWS" );
      } else {
        executeCommand( "DECLARE LOCAL TEMPORARY TABLE dbx_filter_list ( creator int ) IN SYSTEM ON COMMIT PRESERVE ROWS" );
      }
      
      // This runs last, after QUOTED_IDENTIFIER is on and the connection type and versions are
      // known.
      _datatypeList.refreshList( this );
    }
  }
  
  
  
/**
 *  This function returns a list of collations.
 **/
  public Vector getCollations() throws Exception {
    // For non-ASA connections, including utility_db, an empty Vector is returned. Each element is
    // a two-string array of label and name.
    Vector collationList = new Vector();
    
    // if not ASA
    if ( ! isConnectionASA() ) return collationList;
    
    ASResultSet rsTable = new ASResultSet(this);
    String sql = "SELECT collation_label, collation_name FROM SYS.SYSCOLLATIONMAPPINGS ORDER BY 1";
    rsTable.open( sql );
    
    while ( rsTable.getNextRow() ) {
      String row[] = new String[2];
      row[0] = rsTable.getColumnString( 1 );
      row[1] = rsTable.getColumnString( 2 );
      collationList.addElement( row );
    }
    
    rsTable.close();
    return collationList;
  }
  
  
  
/**
 *  This function will dump the driver information to the log file.
 **/
  public void printDriverInfo() {
    try {
      DatabaseMetaData metaData = _conn.getMetaData();
      LogFile.println( metaData.getDriverName(), 3 );
      LogFile.println( metaData.getDriverVersion(), 3 );
    } catch ( SQLException sqle ) {
      // do nothing
    }
  }



// this function will print any SQL warnings that the connection object might have
// it returns true if there was a warning, false otherwise.  Subclasses can
// override this function and alter the log levels.
  public boolean printSQLWarnings() throws SQLException {
    boolean warning= false;
    SQLWarning sqlw = _conn.getWarnings();
    while ( sqlw != null ) {
      warning = true;
      // SQL state 010SJ is replaced with a localized message. All other warnings are logged with
      // their own text.
      if ( sqlw.getSQLState().equals( "010SJ" )) {
        // jConnect warning about procedures
        LogFile.println( MessageText.getString( "ERR_NO_JCONNECT_PROCS" ), 3 );
      } else {
        LogFile.println( sqlw.getMessage(), 3 );
      }
      sqlw = sqlw.getNextWarning();
    }
    // clear the warnings that were printed
    _conn.clearWarnings();
    // The warnings are cleared above, so a later call reports only warnings raised after this one.
    return warning;
  }
  
  
  
/**
 *  This function will determine if the connection is utility_db or not.  If
 *  this connection is not to utility_db, then it conveys that database is
 *  online (otherwise throws and exception).
 *
 *  @return True if this is a connection to utility_db, false otherwise
 **/
  public boolean isConnectionUtilDB() throws Exception {
    // don't do anything if this connection is already known to be to utility_db
    if (_connType == CONN_UTIL) return true;
    
    // execute a simple command to check that a database is available
    try {
      ASResultSet rsTable = new ASResultSet(this);
      String sql = "SELECT null";
      rsTable.open( sql );
      rsTable.close();
    } catch ( SQLException sqle ) {
      // Only SQL state 42501 is turned into an ASAException. Any other failure of the probe is
      // ignored and the connection is treated as an ordinary database.
      if ( sqle.getSQLState().equals( "42501" )) {
        
        // check the service name to determine which message to show
        String serviceName = _props.getProperty("SERVICENAME");
        String errMsg;
        // The message depends on whether utility_db was requested through SERVICENAME.
        if ((serviceName != null) && serviceName.equalsIgnoreCase("utility_db")) {
          errMsg = new String("ERR_CANNOT_LOGON_TO_UTIL_DB");
        } else {
          errMsg = new String("ERR_NO_DB_STARTED_ON_SRV");
        }
        
        throw new ASAException( errMsg );
      }
    }
    
    return false;
  }
  
  
  
/**
 *  This function compares two string taking into consideration whether
 *  the comparison should be case sensitive or not
 *
 *  @return True if the strings are equal, false otherwise
 **/
  public boolean areStringsEqual( String lval, String rval ) {
    boolean result = false;
    // _isCaseSensitive is set only by setAttributes for ASA. Until then, comparisons ignore case.
    if ( _isCaseSensitive ) {
      result = lval.equals( rval );
    } else {
      result = lval.equalsIgnoreCase( rval );
    }
    return result;
  }
  
  
// when this class gets garbage collected, then close the connection
  protected void finalize() {
    try {
      // close() is only attempted when the connection is still open. Errors are logged, not
      // thrown.
      if (_connectionStatus == CONNECTION_OPENED) {
        this.close();
      }
    } catch (SQLException e) {
      LogFile.println(MessageText.toString( e ), 2 );
    }
  }
  
  
// this function will return true if this connection is using a JDBC/ODBC bridge
  public boolean isOdbcJdbcBridge() {
    if ( _driver != USE_JDBC_ODBC_DRIVER ) return false;
    else return true;
  }
  
  
// this function returns the next database on the server from the one passed
// in parameter.  If there is none, an empty string is returned.
  public String getNextDatabase( String dbName ) throws Exception {
    // obtain the next database
    ASResultSet rsTable = new ASResultSet(this);
    String result = new String();
    
    // obtain the result; if the name is empty, pass NULL
    if ( dbName.length() == 0 ) {
      rsTable.open( "SELECT next_database( NULL )" );
    } else {
      String params[] = new String[1];
      params[0] = dbName;
      // The parameter is bound as a string and cast to INT on the server, so dbName must hold a
      // numeric database id such as "0". An empty name passes NULL instead.
      rsTable.open( "SELECT next_database( CAST( ? AS INT ) )", params );
    }
    // With no row, the empty string is returned, which callers use to end iteration.
    if (rsTable.getNextRow()) result = rsTable.getColumnString( 1 );
    rsTable.close();
    
    return result;
  }
  
  // this function returns the Alias name given a database
  // when the name is empty, an empty string is returned
  public String getDatabaseAlias( String dbName ) throws Exception {
    String result = new String();
    
    // nothing to lookup
    if ( dbName.length() == 0 ) return result;
    
    // set up the parameter
    String params[] = new String[1];
    params[0] = dbName;
    
    // obtain the alias
    ASResultSet rsTable = new ASResultSet(this);
    
    // obtain the result
    rsTable.open( "SELECT db_property( 'Alias', CAST( ? AS INT ) )", params );
    // As in getNextDatabase, dbName must be numeric text, because it is cast to INT. With no row,
    // the result stays "".
    if (rsTable.getNextRow()) result = rsTable.getColumnString( 1 );
    rsTable.close();
    
    return result;
  }
  
  
  
// ======================================================================
// Connection id and info viewer members of this class
// ======================================================================

  public long getConnectionID() throws Exception {
    String sql = "SELECT connection_property('Number')";
    ASResultSet rsTable = null;
    String displayStr = new String();
    
    // get the number of the current connection
    rsTable = new ASResultSet(this);
    rsTable.open( sql );
    // With no row, 0 is returned. 0 is also returned when the value is not a valid long, for
    // example "abc".
    if ( !rsTable.getNextRow() ) {
      LogFile.println( "Unexpected error ... current connection has no id!", 2 );
      return 0;
    }
    displayStr = rsTable.getColumnString( 1 );
    rsTable.close();
    
    // attempt to convert the string to a long
    long tmpLong = 0;
    try {
      tmpLong = (new Long( displayStr )).longValue();
    } catch (Exception e) {
        LogFile.println(MessageText.toString( e ), 2 );
    }
      
    return tmpLong;
  }
  
  
  // this function will add a string to the viewer window
  public void addStringToViewer( String str ) {
    // This does nothing until activateInfoViewer has created the text component.
    if ( _textComp == null ) return;
    
    _textComp.getComp().appendString( str );
    _textComp.getComp().endFile();
    
    // if the string doesn't end with a newline, then add one
    if ( !str.endsWith( "\n" ) && !str.endsWith( "\r" ) ) {
      // A newline is added unless the text already ends with "\n" or "\r", so consecutive messages
      // never share a line.
      _textComp.getComp().enterNewline();
      _textComp.getComp().endFile();
    }
  }



// if the info viewer is showing, then clear it or add a separator line
// otherwise, create a new one
  public void activateInfoViewer( String title, String icon, String str, boolean clearStr ) {
    // An existing viewer is reused only while it is showing. A hidden or disposed one, as left by
    // close(), is replaced by a new viewer and text component.
    if (_infoViewer != null && (((Window)_infoViewer).isShowing()) ) {
      if ( clearStr ) {
        _infoViewer.setText( "" );
      }
      else {
        // When not clearing, a separator line marks where the new text begins.
        addStringToViewer( "--------------------\n" );
      }
    } else {
      // create the text component with no extras and add the text to it
      _textComp = new EditorComponent(null);
      _infoViewer = new EditorViewer(null, "", null, "", _textComp, false );
    }
    
    ((Frame)_infoViewer).setTitle(new StringBuffer(String.valueOf(title)).append(" - ").append(MessageText.getString("MSG_SYBASE_CENTRAL_TITLE")).toString());
    ((Frame)_infoViewer).setIconImage(MessageText.getImage(_infoViewer, icon, "IMG_PATH_LOADING" ));
    ((Component)_infoViewer).setVisible(true);
    
    // add the string passed into this function
    addStringToViewer( str );
  }
  
/**
 *  This inner class is used to process all messages that the jConnect driver
 *  sends to the client.  The handler returns null if the message was
 *  handled here, or the original exception otherwise.
 **/
  class ASMessageHandler implements SybMessageHandler {
    
/**
 *  The following constants are used to determine what these messages
 *  mean.
 **/
    public final int MSG_STATE_INFO     = 128;
    public final int MSG_STATE_STATUS   = 129;
    public final int MSG_STATE_WARNING  = 130;
    public final int MSG_STATE_ACTION   = 131;
    
    
// this function is a wrapper for the real message handler
    public SQLException messageHandler(SQLException e) {
      // try to handle the message
      if (handleMessage(e)) {
        // Returning null tells jConnect the message has been consumed. A non-null return passes
        // the original exception back to the driver.
        e = null;
    	}
      
      return e;
    }
    
    
// this function will take the SQLException and determine if it should
// be handled specially.
    protected boolean handleMessage(SQLException e) {

      // Only messages with error code 0, a null SQL state and EedInfo support are handled.
      // Everything else is returned unchanged.
      String message = e.getMessage();
      String SQLState = e.getSQLState();
      int ErrCode = e.getErrorCode();
      boolean wasHandled = false;
      
      // messages without error code and SQL state that carry extended info
      // are shown to the user
      if (ErrCode != 0 || SQLState != null || !(e instanceof EedInfo)) {
    		// for the rest of the messages ...
        // do nothing here
    	} else {
        ((EedInfo)e).getServerName();
        ((EedInfo)e).getProcedureName();
        ((EedInfo)e).getLineNumber();
        int state          = ((EedInfo)e).getState();
        ((EedInfo)e).getSeverity();
        // State 131 opens a dialog. State 128 and every other state, including 129 and 130, are
        // appended to the info viewer.
        switch (state) {
          case MSG_STATE_INFO:
            // informational messages go to the info viewer
            addStringToViewer( message );
            wasHandled = true;
            
            break;
          case MSG_STATE_ACTION:
            // put the message in a dialog
            MessageBox.showInfo(_infoViewer, message);
            wasHandled = true;
            break;
          default:
            addStringToViewer( message );
            wasHandled = true;
        }
        
        // handle messages with extended info
        if ( ((EedInfo)e).getStatus() != 0 ) {
          // When the status is non-zero, the attached parameter rows are written to the viewer as
          // text. A failure there is only logged, and the message still counts as handled.
          ResultSet rsTable = ((EedInfo)e).getEedParams();
          try {
            handleExtendedEedInfo( rsTable );
          } catch (SQLException sqleLocal) {
            LogFile.println("Unable to display Eed Params: "+sqleLocal.toString()+": sqlState = "+sqleLocal.getSQLState(), 2 );
          }
        }
      }
      
      // return whether the message was processed fully
      return wasHandled;
    }



    /**
     * Output is one tab-separated line of column labels, then one tab-separated line per row. For
     * example, columns a and b with the row (1, x) give "a\tb" followed by "1\tx".
     */
    protected void handleExtendedEedInfo( ResultSet rsTable ) throws SQLException {
      // print the column names for the result set
      ResultSetMetaData metaData = rsTable.getMetaData();
      String tmpStr;
      int columns = metaData.getColumnCount();
      tmpStr = new String("");
      for ( int i=1; i<=columns; i++ ) {
        if ( i>1 ) tmpStr = new StringBuffer(String.valueOf(tmpStr)).append("\t").toString();
        tmpStr = new StringBuffer(String.valueOf(tmpStr)).append(metaData.getColumnLabel(i)).toString();
      }
      addStringToViewer( tmpStr );
      
      // print all the rows
      while (rsTable.next()) {
        // make a row string
        tmpStr = new String("");
        for ( int i=1; i<=columns; i++ ) {
          if ( i>1 ) tmpStr = new StringBuffer(String.valueOf(tmpStr)).append("\t").toString();
          String colStr = rsTable.getString( i );
          if ( rsTable.wasNull()) tmpStr = new StringBuffer(String.valueOf(tmpStr)).append("NULL").toString();
          else tmpStr = new StringBuffer(String.valueOf(tmpStr)).append(colStr).toString();
        }
        addStringToViewer( tmpStr );
      }
    }
    
  }
  
}
