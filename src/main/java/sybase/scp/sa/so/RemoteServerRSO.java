package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;

/**
 * One remote server and its external logins. Edits are only recorded in _modifiedBits until
 * doDeploy: 0x01 for the connection info, 0x02 for connectivity or class name, 0x04 for the login
 * list.
 */
class RemoteServerRSO extends RSOBase {

	/**
	 * Stays -1 until a row has been loaded.
	 */
	private long _id = -1;
	private String _serverInfo = new String("");
	private boolean _readOnly;
	private String _connectivity = new String("");
	private String _serverClassName = new String("");
	/**
	 * Each element is a String[4]: remote login, remote password, local user name, then the state
	 * "existing", "add" or "remove".
	 */
	private Vector _externalLogins = new Vector();
	/**
	 * Set only by the full doLoad(), which also reads the logins. Loading from a row clears it.
	 */
	private boolean _fullyLoaded;
	private long _modifiedBits;

	/**
	 * Appended to the shared remote server query; the single parameter binds the server name.
	 */
	private static final String ASASQL_RemoteServerItemQuery = new String(
		"WHERE (srvname = ?)");
	
	private static final String ASASQL_CreateRemoteServer = new String(
		"CREATE SERVER \"{0}\" "
		+ "CLASS ''{1}'' "
		+ "USING ''{2}''"
		);
	private static final String ASASQL_CreateRemoteServerReadOnly = new String(
		"CREATE SERVER \"{0}\" "
		+ "CLASS ''{1}'' "
		+ "USING ''{2}'' "
		+ "READ ONLY"
		);
	private static final String ASASQL_AlterRemoteServer = new String(
		"ALTER SERVER \"{0}\" "
		+ "CLASS ''{1}'' "
		+ "USING ''{2}''"
		);
	private static final String ASASQL_DropRemoteServer = new String(
		"DROP SERVER \"{0}\"");
		
	private static final String ASASQL_ExternalLogins = new String(
		"SELECT remote_login, remote_password, "
		+ "(SELECT user_name "
		+ "FROM SYS.SYSUSERPERM A "
		+ "WHERE A.user_id = B.user_id) "
		+ "FROM SYS.SYSEXTERNLOGINS B JOIN SYS.SYSSERVERS "
		+ "WHERE srvname = ''{0}''");
		
	private static final String ASASQL_CreateExternalLoginNoPassword = new String(
		"CREATE EXTERNLOGIN \"{0}\" "
		+ "TO \"{1}\" "
		+ "REMOTE LOGIN \"{2}\"");
	private static final String ASASQL_CreateExternalLoginWithPassword = new String(

		"CREATE EXTERNLOGIN \"{0}\" "
		+ "TO \"{1}\" "
		+ "REMOTE LOGIN \"{2}\" "
		+ "IDENTIFIED BY \"{3}\""
		);

	private static final String ASASQL_DropExternalLogin = new String(
		"DROP EXTERNLOGIN \"{0}\" TO \"{1}\"");
		
	/*******************************************************
	* Constructor.
	*******************************************************/
	public RemoteServerRSO(SORef ref) {
		super(ref);
	}
	
	/*******************************************************
	***
	***			Start of SOBase methods
	***
	*******************************************************/
	/**
	* Load this SOBase from a datastore.
	*
	* @throws NoSuchObjectException Thrown if the object 
	* represented by this
	* @see NoSuchObjectException
	*/
	protected void doLoad() throws NoSuchObjectException, Exception {
		
		/*
		// Read the RemoteServer itself.
		*/
		String queryString = new StringBuffer(
			RemoteServersCtrVSO.ASASQL_RemoteServerInfo).append(
			ASASQL_RemoteServerItemQuery).toString();
		String[] whereParams = new String[1];
		whereParams[0] = getName();
		
		ASConnection conn = (ASConnection) getConnection();
		ASResultSet rs = new ASResultSet(conn);
		rs.open(queryString, whereParams);
					
		// A missing server closes the result set before throwing, so no cursor is left open.
		if(rs.getNextRow())
			// load as we read
			load(rs.getColumnsAsArray());
		else
		{
			rs.close();
			throw new NoSuchObjectException(this.getName());
		}
			
		rs.close();
		_modifiedBits = 0;
		
		/*
		// Read the External Logins.
		*/
		ASConnection loginConn = (ASConnection) getConnection();
		ASResultSet loginRs = new ASResultSet(loginConn);

		MessageText loginQuery = new MessageText(
			ASASQL_ExternalLogins, quoteLiteral(getName()));
		StringBuffer oql = new StringBuffer(loginQuery.toString());

		String order =  new String("");
		// Fixed at 1, so the logins always come back ordered by remote login. addExternalLogin
		// keeps that order.
		int sortColumn = 1;

		if  ( 0 != sortColumn)
			order = (new StringBuffer("ORDER BY ")).append(
				sortColumn).toString();

		loginRs.open( (oql.append(
			order)).toString());

		// Cleared first so a repeated load does not duplicate logins.
		_externalLogins.removeAllElements();

		while(loginRs.getNextRow())
		{
			String properties[] = loginRs.getColumnsAsArray();

			String login[] = new String[4];
			login[0] = properties[0];	//remote login
			login[1] = properties[1];	//remote password
			login[2] = properties[2];	//local user name
			// Every login read from the database starts out as "existing".
			login[3] = "existing";

			_externalLogins.addElement(login);
		}
		loginRs.close();

		// A full load discards any pending edits, including unsaved login changes.
		_fullyLoaded = true;
		_modifiedBits = 0;
	} 	// end of doLoad
    
	/**
	* Load this SOBase directly from a row.
	*
	* @param criteria A String array holding the columns of the
	* remote server query. Used to set values for this SOBase directly.
	*/
	protected void doLoad(Object criteria) { 
		/*
		// Store the id and the properties so that the getters
		// below don't need to reload them.
		*/
		final int COL_id = 1;
		final int COL_SRVCLASS = 2;
		final int COL_CONNINFO = 3;
		final int COL_READONLY = 4;

		String row[] = (String[]) criteria;
		// row[1] must hold a decimal long; otherwise Long.valueOf throws NumberFormatException.
		_id = (Long.valueOf(row[COL_id])).longValue();
		String srvClassName = row[COL_SRVCLASS];
		_serverInfo = row[COL_CONNINFO];
		// Only an exact "Y" marks the server read only.
		_readOnly = (row[COL_READONLY].equals("Y") ? true : false);

		//	set the connectivity property
		if (srvClassName.indexOf("jdbc") != -1)
			_connectivity = MessageText.getString("MSG_JDBC");
		else if (srvClassName.indexOf("odbc") != -1)
			_connectivity = MessageText.getString("MSG_ODBC");
		
		//	set the server class name property
		if (srvClassName.indexOf("asa") != -1)
			_serverClassName = MessageText.getString("MSG_SYBASE_ASA");
		else if (srvClassName.indexOf("ase") != -1)
			_serverClassName = MessageText.getString("MSG_SYBASE_ASE");
		else if (srvClassName.indexOf("db2") != -1)
			_serverClassName = MessageText.getString("MSG_IBM_DB2");
		else if (srvClassName.indexOf("ora") != -1)
			_serverClassName = MessageText.getString("MSG_ORACLE_DB");
		else if (srvClassName.indexOf("mss") != -1)
			_serverClassName = MessageText.getString("MSG_MS_SQL_SERVER");
		else if (srvClassName.equals( "odbc"))
			_serverClassName = MessageText.getString("MSG_GENERIC_SERVER");
		
		// A row-only load leaves the logins unread, so getExternalLogins will do a full load
		// first.
		_fullyLoaded = false;
		_modifiedBits = 0;
	}	// end of doLoad
	
	/**
	 * Creates and returns a companion object for this data server object.
	 *
	 * @return A new viewer so object.
	 */
	protected VSOBase getNewVSO() {
		return ((VSOBase) new RemoteServerVSO(getName(), getParentRef()));
	}
	
	/**
	* Create this SOBase in a datastore.
	*/
	protected void doCreate() throws Exception
		{
		/*
		// First we have to reverse engineer the server class
		// from the server class name and the connectivity.
		*/
		String srvClass = new String("");
		// Maps display names back to the class string, e.g. ASA with JDBC becomes "asajdbc". The
		// generic server name has no prefix, so it yields plain "odbc" with ODBC connectivity.
		if (_serverClassName.equals(
			MessageText.getString("MSG_SYBASE_ASA")))
			srvClass = new String("asa");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_SYBASE_ASE")))
			srvClass = new String("ase");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_IBM_DB2")))
			srvClass = new String("db2");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_ORACLE_DB")))
			srvClass = new String("ora");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_MS_SQL_SERVER")))
			srvClass = new String("mss");

		if ( _connectivity.equals(
			MessageText.getString("MSG_JDBC")))
			srvClass += "jdbc";
		else if ( _connectivity.equals(
			MessageText.getString("MSG_ODBC")))
			srvClass += "odbc";
			
		String tmpSrvClass = srvClass;
		
		MessageText stmtText;
		if (_readOnly == true)
			stmtText = new MessageText( ASASQL_CreateRemoteServerReadOnly,
								quoteIdentifier(getName()), tmpSrvClass, quoteLiteral(_serverInfo));
		else
			stmtText = new MessageText( ASASQL_CreateRemoteServer,
								quoteIdentifier(getName()), tmpSrvClass, quoteLiteral(_serverInfo));
		ASConnection conn = (ASConnection) getConnection();
		conn.executeCommand(stmtText.toString());
		load(true);
		
		}	// end of doCreate
    
	/**
	* Remove this SOBase from a datastore.
	*/
	protected void doRemove() throws Exception
		{
		MessageText stmtText;
		stmtText = new MessageText(ASASQL_DropRemoteServer, quoteIdentifier(getName()));
		
		ASConnection conn = (ASConnection) getConnection();
		conn.executeCommand(stmtText.toString());
		
		}	// end of doRemove

	/**
	* Update this SOBase in a datastore.
	*/
	protected void doDeploy() throws Exception
		{
		boolean serverPropsChanged = false;
		// Either bit leads to one ALTER SERVER that rewrites class and connection info together.
		serverPropsChanged = ((_modifiedBits & 0x01) != 0);
		serverPropsChanged |= ((_modifiedBits & 0x02) != 0);
		
		if (serverPropsChanged)
			doSetServerProperties();
			
		if ((_modifiedBits & 0x04) != 0)
			doSetExternalLogins();
			
		// Reached only if both steps succeed. After a failure the bits remain, so a later deploy
		// retries.
		_modifiedBits = 0;
		
		}	// end of doDeploy
		
	/**
	* Get the child data SOBase that has the specified row key.
	*
	* @param tableRowKey Identifies a specific database table.
	* @return A new data SOBase object representing this ASA table.
	* @throws NoSuchObjectException Thrown if the object 
	* does not exist in the datastore.
	*/
	public VSOBase doGetItem(String tableRowKey) throws
		NoSuchObjectException, Exception {
		return (new TableVSO(tableRowKey, getSORef()));
	}	// end of doGetItem
	
	/*******************************************************
	***
	***			Start of long-hand methods
	***				from RSOBase
	***
	*******************************************************/
	
	/**
	 * Returns the id of this remote server, loading it if needed.
	*/
	long getID() throws Exception
		{
		if (isLoaded() == false)
			load(true);
		return _id;
		}
		
	/**
	 * Returns the connectivity of this remote server.
	*/
	String getConnectivity(boolean cached) throws Exception
		{
		// With cached set, the field is returned as is even before any load.
		if ((isLoaded() == false) && (cached == false))
			load(true);
		return _connectivity;
		}
		
	/**
	 * Sets the connectivity of this remote server.
	*/
	void setConnectivity(String connectivity)
		{
		// Setting the current value is a no-op and marks nothing modified.
		if ( _connectivity.equals(connectivity) ==  true)
			return;
		_connectivity = connectivity;
		_modifiedBits |= 0x02;
		}
	
	/**
	 * Returns the server class name of this remote server.
	*/
	String getServerClassName(boolean cached) throws Exception
		{
		if ((isLoaded() == false) && (cached == false))
			load(true);
		return _serverClassName;
		}
	
	/**
	 * Sets the server class name of this remote server.
	*/
	void setServerClassName(String serverClassName) 
		{
		if ( _serverClassName.equals(serverClassName) == true)
			return;
		_serverClassName = serverClassName;
		_modifiedBits |= 0x02;
		}
	
	/**
	 * Returns the connection information of this remote server.
	*/
	String getServerInfo(boolean cached) throws Exception
		{
		if ((isLoaded() == false) && (cached == false))
			load(true);
		return _serverInfo;
		}
	
	/**
	 * Sets the connection information of this remote server.
	*/
	void setServerInfo(String serverInfo) 
		{
		if	( _serverInfo.equals(serverInfo) == true)
			return;
		_serverInfo = serverInfo;
		_modifiedBits |= 0x01;
		}
		
	/**
	 * Sets whether this remote server is created read only.
	*/
	void setReadOnly(boolean readOnly)
		{
		// Sets no modified bit, so it only affects doCreate; doDeploy never changes read-only.
		_readOnly = readOnly;
		}
		
	/**
	 * Returns whether this remote server is read only.
	*/
	boolean isReadOnly() throws Exception
		{
		if (isLoaded() == false)
			load(true);
		return _readOnly;
		}

	/**
	 * Returns a copy of our external logins, rereading them
	 * from the database when refresh is set.
	*/
	Vector getExternalLogins(boolean refresh) throws Exception
		{
		// The returned Vector is a shallow clone. The String[] entries are shared, which
		// removeExternalLogin relies on.
		if  (_fullyLoaded == false)
			load(true);
		else if ((_fullyLoaded == true) && (refresh == true))
		{
			/*
			// Read the External Logins.
			*/
			ASConnection conn = (ASConnection) getConnection();
			ASResultSet rs = new ASResultSet(conn);
	
			MessageText queryString = new MessageText(
				ASASQL_ExternalLogins, quoteLiteral(getName()));
			StringBuffer oql = new StringBuffer(queryString.toString());
						
			String order =  new String("");
			int sortColumn = 1;
			
			if  ( 0 != sortColumn)
				order = (new StringBuffer("ORDER BY ")).append(
					sortColumn).toString();
			
			rs.open( (oql.append(
				order)).toString());
					
			_externalLogins.removeAllElements();
			
			while(rs.getNextRow())
			{
				String properties[] = rs.getColumnsAsArray();
				
				String login[] = new String[4];
				login[0] = properties[0];	//remote login
				login[1] = properties[1];	//remote password
				login[2] = properties[2];	//local user name
				login[3] = "existing";
	
				_externalLogins.addElement(login);
			}
			rs.close();
		}
			
		return (Vector) _externalLogins.clone();
		}
		
	boolean hasExternalLogin(String[] login)
		{
		int i;
		int logCount = _externalLogins.size();
		String[] existingLogin = new String[4];
		for (i = 0; i < logCount; i++)
			{
			existingLogin = (String[]) _externalLogins.elementAt( i);
			// Logins are matched by local user name. One pending removal does not count.
			if ((existingLogin[2].equals(login[2])) &&
					(existingLogin[3].equals("remove") == false))
				return true;
			}
		return false;
		}		
		
	void addExternalLogin(String[] login) 
		{
		int	curLog;
		int	subScript = 0;
				
		int count = _externalLogins.size();
		
		// subScript ends one past the last entry whose remote login sorts before the new one. With
		// "a" and "c" listed, "b" goes in at 1.
		for (curLog = 0; curLog < count; curLog++)
			{
			String[] curLogin = (String[]) _externalLogins.elementAt(curLog);

			if ( curLogin[0].compareTo(login[0]) < 0)
			{
				// The new remote login sorts after this one,
				// so insert it further down.
				subScript = curLog + 1;
			}
				
			if (curLogin[2].equals(login[2]))
				{
				// Re-adding a login pending removal only restores it. The new remote login and
				// password are ignored and no bit is set.
				if (curLogin[3].equals("remove"))
					{
					((String[]) _externalLogins.elementAt(curLog))[3] = "existing";
					return;
					}
				else if (curLogin[3].equals("add"))
					return;
				/* Otherwise it's "existing" */
				}
			}
				
		// Copied so the caller's array is not kept in the list.
		String newLogin[] = new String[4];
		newLogin[0] = login[0];
		newLogin[1] = login[1];
		newLogin[2] = login[2];		
		newLogin[3] = "add";
		_externalLogins.insertElementAt(newLogin, subScript);			
		
		_modifiedBits |= 0x04;
		}

	void removeExternalLogin(String[] login)
		{
		/*
		// The actual drop is deferred until doDeploy.
		// For now, just mark the login for removal.
		*/
		int atIdx;
				
		// Vector.indexOf compares arrays by identity, so login must be an entry taken from
		// getExternalLogins. Otherwise atIdx is -1 and elementAt throws for an "existing" login.
		atIdx = _externalLogins.indexOf(login);
		if (login[3].equals("existing"))
			((String[]) _externalLogins.elementAt(atIdx))[3] = "remove";
		else if (login[3].equals("add"))
			_externalLogins.removeElement(login);
		/*
		// If it's already marked remove we'll take that
		// for granted.
		*/
		_modifiedBits |= 0x04;
		}

	void revertLoginChanges()
		{
		if ((_modifiedBits & 0x04) == 0)
			return;
							
		int idx;
				
		// Walks backwards so removing an entry does not shift those not yet visited.
		for (idx = _externalLogins.size() - 1; idx >= 0; idx--)
			{
			String[] curLog = (String[]) _externalLogins.elementAt(idx);
			if (curLog[3].equals("add"))
			{
				/* This was never a real extern login */
				_externalLogins.removeElement(curLog);
			}
			else
			if (curLog[3].equals("remove"))
			{
				/* Still a real extern login */
				((String[]) _externalLogins.elementAt(idx))[3] =
					"existing";
			}
			}
			
		// The int mask widens to 0xFFFFFFFFFFFFFFFB, clearing only 0x04. The server property bits
		// survive.
		_modifiedBits &= 0xFFFFFFFB;						
		}
		
	/*******************************************************
	***
	***			Start of load-store accessor methods
	***
	*******************************************************/
	/**
	 * Alters the remote server to the current connectivity,
	 * server class name and server info.
	*/
	private void doSetServerProperties() throws Exception
		{
		// Same name-to-class mapping as doCreate. The two must stay in step.
		String srvClass= new String("");
		if (_serverClassName.equals(
			MessageText.getString("MSG_SYBASE_ASA")))
			srvClass = new String("asa");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_SYBASE_ASE")))
			srvClass = new String("ase");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_IBM_DB2")))
			srvClass = new String("db2");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_ORACLE_DB")))
			srvClass = new String("ora");
		else if (_serverClassName.equals(
			MessageText.getString("MSG_MS_SQL_SERVER")))
			srvClass = new String("mss");
	
			if ( _connectivity.equals(
				MessageText.getString("MSG_JDBC")))
				srvClass += "jdbc";
			else if ( _connectivity.equals(
			MessageText.getString("MSG_ODBC")))
				srvClass += "odbc";
			
		MessageText queryString = new MessageText(ASASQL_AlterRemoteServer,
				quoteIdentifier(getName()), srvClass, quoteLiteral(_serverInfo));
		
		ASConnection conn = (ASConnection) getConnection();
		conn.executeCommand(queryString.toString());
		}
	
	// end of doSetServerProperties
	
	/**
	 * Applies the pending external login additions and removals.
	*/
	private void doSetExternalLogins() throws Exception
	{
		MessageText queryString = null;

		int	idx,
			remCount = _externalLogins.size();
		
		// Backwards because "remove" entries are deleted from the list inside the loop.
		for (idx = remCount - 1; idx >= 0; idx--)
			{
			String[] login = (String[]) _externalLogins.elementAt(idx);
			String stmtName = new String("");
			// A null password selects the statement without IDENTIFIED BY.
			if ((login[3].equals("add") == true) && (login[1] == null))
			{
				stmtName = ASASQL_CreateExternalLoginNoPassword;
				queryString =
					new MessageText(stmtName, quoteIdentifier(login[2]),
						quoteIdentifier(getName()), quoteIdentifier(login[0]));
			}
			else if ((login[3].equals("add")) && login[1] != null)
			{
				stmtName = ASASQL_CreateExternalLoginWithPassword;
				queryString =
					new MessageText(stmtName, quoteIdentifier(login[2]),
									quoteIdentifier(getName()), quoteIdentifier(login[0]), 
									quoteIdentifier(login[1]));
			}
			else if (login[3].equals("remove"))
			{
				stmtName = ASASQL_DropExternalLogin;
				queryString =
					new MessageText(stmtName, quoteIdentifier(login[2]), 
						quoteIdentifier(getName()));
			}
				
				// "existing" entries leave stmtName empty, so nothing runs for them.
				if (stmtName.equals("") == false)
				{
					ASConnection conn = (ASConnection) getConnection();
					conn.executeCommand(queryString.toString());
				}
		
			// Entry states change only after their statement succeeds. If one throws, the entries
			// not yet reached keep their pending state and 0x04 stays set.
			if (login[3].equals("add"))
				((String[]) _externalLogins.elementAt(idx))[3] =
					"existing";
			else if (login[3].equals("remove"))
				_externalLogins.removeElement(login);
			}
	}	// end of doSetExternalLogins		

	/**
	 * Doubles single quotes so the value can sit inside an SQL string literal.
	*/
	private static String quoteLiteral(String value)
	{
		// Null passes through. O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Doubles double quotes so the value can sit inside an SQL quoted identifier.
	*/
	private static String quoteIdentifier(String value)
	{
		// Null passes through. a"b becomes a""b.
		return value == null ? null : value.replace("\"", "\"\"");
	}

}	// end of class RemoteServerRSO
