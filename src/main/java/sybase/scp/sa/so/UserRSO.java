/*
 * Keeps one database user or group in memory, reads its settings and lists from the system
 * catalog, and writes pending edits back as GRANT, REVOKE, COMMENT, SUBSCRIPTION and EXTERNLOGIN
 * statements. A setter changes its field and sets a bit in _modifiedFlags only when the value
 * differs. Subscription and external-login edits are kept as rows tagged existing, add or remove,
 * and membership edits wait in queues. alterNow, reached from doCreate and doDeploy, runs the
 * per-area ...Now methods in a fixed order, each acting on its dirty bit or queue, then zeroes the
 * bits. Getters for the costly fields call load(true) on first use, while doLoad(Object) fills the
 * cheap flags from a listing row. open and doGetItem share the _children map of group members.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.SCException;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;

/**
 * Holds one user or group. The String[] rows in _subscriptions and _externalLogins reach callers
 * through shallow clones, so the identity of a row array is what removeSubscription and
 * removeExternalLogin look up.
 */
class UserRSO extends RSOBaseContainer
{
    public UserRSO( SORef ref )
    {
        super( ref );
        // Every string starts empty and every flag false, so setters compare against "" rather
        // than null before any load. With _fullyLoaded false, the first lazy getter triggers
        // load(true).
        _children           = new Hashtable();
        _name               = "";
        _comment            = "";
        _password           = "";
        _address            = "";
        _msgType            = "";
        _sendTime           = "";
        _isGroup            =
        _isConsolidated     =
        _isRemote           =
        _isPublisher        =
        _hasRemoteDBAAuth   =
        _hasDBAAuth         =
        _hasResourceAuth    = false;
        _id                 =
        _frequency          = 0;
        _fullyLoaded        = false;
        _modifiedFlags      = 0;
        _joiningGroups      = new Vector();
        _leavingGroups      = new Vector();
        _addingUsers        = new Vector();
        _removingUsers      = new Vector();
        _subscriptions      = new Vector();
        _externalLogins     = new Vector();
    }

    /**
     * Builds a fresh view object under this object's parent and picks the group or user kind from
     * the current _isGroup. After setGroup flips the kind, the events sent by setGroupNow
     * therefore carry the new type.
     */
    protected VSOBase getNewVSO()
    {
        if( _isGroup )
            return new GroupVSO( getName(), getParentRef() );
        else
            return new UserVSO( getName(), getParentRef() );
    }

    /**
     * Lists the members of this group, each as the view object that the parent users container
     * holds for that name. A plain user returns null rather than an empty enumeration.
     */
    public Enumeration open( int columnOrderBy )
        throws SOException
    {
        if( !_isGroup )
            return null;

        Stack children = new Stack();

        try
        {
            // Query the members of this group.
            ASConnection connection = (ASConnection)getConnection();
            ASResultSet rs = new ASResultSet( connection );

            // The result columns are, in the order doLoad(Object) reads them: 1 member name, 2
            // remarks, 3 the member's group flag, 4 consolidate, 5 Y when a SYSREMOTEUSER row
            // exists and the member has no publish authority, 6 publishauth, 7 remotedbaauth. {0}
            // takes the group name with its single quotes doubled.
            MessageText querySQL  = new MessageText(
                "SELECT ( "
                 + "SELECT user_name "
                 + "FROM SYS.SYSUSERPERMS "
                 + "WHERE user_id = group_member ), "
		 + "a.remarks, "
                 + "( SELECT user_group "
                 + "FROM SYS.SYSUSERPERMS "
                 + "WHERE user_id = group_member ), "
                 + "(SELECT consolidate "
                 + "FROM SYS.SYSREMOTEUSER b "
                 + "WHERE b.user_id = a.user_id), "
		 + "( IF EXISTS( "
		 + "SELECT address "
		 + "FROM SYS.SYSREMOTEUSER b "
		 + "WHERE a.user_id = b.user_id "
		 + "AND publishauth = ''N'' ) THEN ''Y'' ELSE ''N'' ENDIF), "
		 + "a.publishauth, "
		 + "a.remotedbaauth "
		 + "FROM SYS.SYSGROUP JOIN SYS.SYSUSERPERMS a "
		 + "ON group_member = a.user_id "
		 + "WHERE group_id = "
		 + "( SELECT user_id "
		 + "FROM SYS.SYSUSERPERMS "
		 + "WHERE user_name = ''{0}'' ) ",
                 sqlLiteral( getName() )
            );
          
            UsersCtrVSO usersCtrVSO = (UsersCtrVSO)getVSOforParent();
            
            // _children is rebuilt on every call, so doGetItem resolves exactly the members of the
            // last listing.
            _children.clear();
            StringBuffer SQLStatement = new
                       StringBuffer(querySQL.toString());

	    String orderBy =
                new String( "" );

            // A nonzero column number sorts by that result column; 1 gives "ORDER BY 1", which
            // sorts by member name. Passing 0 leaves the rows in database order.
            if( columnOrderBy != 0 )
               orderBy =
                   new StringBuffer( "ORDER BY " )
                   .append( columnOrderBy )
                   .toString();

            SQLStatement.append( orderBy );
	
            rs.open( 
                SQLStatement.toString()
            );
	    while( rs.getNextRow() )
            {
               String[] values = rs.getColumnsAsArray();
                    	
               // The member's view object is taken by name from the parent users container instead
               // of being built here.
               VSOBase vsoChild = usersCtrVSO.getItem( values[0] );
	       
	       // Column 3 is the member's group flag. "y", "yes" or "1", in any case, counts as a
	       // group; anything else, such as "N", counts as a plain user.
	       String flag = values[2];
               boolean isgroup
                = (flag.equalsIgnoreCase( "y" )
                || flag.equalsIgnoreCase( "yes" )
                || flag.equalsIgnoreCase( "1" )
                ? true
                : false);
             
	       // Storing the kind for each name lets doGetItem build a GroupVSO or a UserVSO without
	       // another query.
	       if( isgroup == true)
	           _children.put( values[0], new Boolean( true ) );
	       else 
	           _children.put( values[0], new Boolean( false ) );
			
               children.push( vsoChild );
            }

            rs.close();
        }
        catch( Exception e )
        {
            // Any failure, including a failed cast or a catalog error, is rethrown as an
            // SOException that carries the group name and the original cause.
            SCException see = new SOException( "MSG_OPEN_ERROR" );
            see.setArguments( getName() );
            see.chainException( e );
            throw see;
        }

        // Stack.elements enumerates from the bottom of the stack, so members come out in the order
        // the query returned them.
        return children.elements();
    }

    /**
     * Only names seen by the last open() call resolve. Before open runs, or for a name that is not
     * a member, the lookup is null and NoSuchObjectException follows. The child is parented to
     * this group's own reference, whereas getNewVSO uses the parent's reference.
     */
    public VSOBase doGetItem( String name )
        throws NoSuchObjectException
    {
		VSOBase		vso			= null;
		Object		o			= _children.get( name );

        if( o != null )
        {
			boolean value = ((Boolean)o).booleanValue();
			if( value == true )
				vso = new GroupVSO( name, getSORef() );
			else
				vso = new UserVSO( name, getSORef() );
			
			return vso;
        }

        throw new NoSuchObjectException( name );
    }

    /**
     * Reads one user row plus its subscriptions and external logins, then marks the object loaded
     * and zeroes _modifiedFlags. Any unsaved setter change loses its dirty bit.
     */
    public void doLoad() throws Exception
    {
       try
        {
            ASConnection    connection  = (ASConnection)getConnection();
            ASResultSet     rs          = new ASResultSet( connection );

            MessageText querySQL;

            // A DBA connection reads SYSUSERPERM, password included. Any other connection reads
            // SYSUSERPERMS and selects NULL in column 3, so no password is read.
            if( connection.isConnectionDBA() )
            {
                // The columns are: 1 user_id, 2 user_name, 3 password, 4 resourceauth, 5 dbaauth,
                // 6 user_group, 7 remarks, 8 remote type name, 9 address, 10 frequency, 11 send
                // time as hh:mm, 12 consolidate, 13 publishauth, 14 remotedbaauth. The subselects
                // give NULL when the user has no SYSREMOTEUSER row.
                querySQL = new MessageText(
                    "select user_id, user_name, password, resourceauth,"
                    + "dbaauth, user_group, remarks,"
                    + " (SELECT type_name FROM SYS.SYSREMOTEUSER B KEY JOIN "
                    + "SYS.SYSREMOTETYPE"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT address FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT frequency FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT DATEFORMAT(send_time, ''hh:mm'')"
                    + " FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT consolidate FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " publishauth, remotedbaauth"
                    + " from SYS.SYSUSERPERM A where user_name = ''{0}''",
                    sqlLiteral( getName() )
                );
            }
            else
            {
                querySQL = new MessageText(
                    "select user_id, user_name, NULL, resourceauth,"
                    + "dbaauth, user_group, remarks,"
                    + " (SELECT type_name FROM SYS.SYSREMOTEUSER B KEY JOIN "
                    + "SYS.SYSREMOTETYPE"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT address FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT frequency FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT DATEFORMAT(send_time, ''hh:mm'')"
                    + " FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " (SELECT consolidate FROM SYS.SYSREMOTEUSER B"
                    + " WHERE B.user_id = A.user_id),"
                    + " publishauth, remotedbaauth"
                    + " from SYS.SYSUSERPERMS A where user_name = ''{0}''",
                    sqlLiteral( getName() )
                );
            }

            rs.open( querySQL.toString() );

            // When no such user exists, the method returns early: the fields, _fullyLoaded and
            // _modifiedFlags are all left as they were.
            if( !rs.getNextRow() )
            {
                rs.close();
                return;
            }

            _id             = rs.getColumnLong( 1 );
            _password       = rs.getColumnString( 3 );
            _hasResourceAuth
                            = rs.isColumnYes( 4 );
            _hasDBAAuth     = rs.isColumnYes( 5 );
            _isGroup        = rs.isColumnYes( 6 );
            _comment        = rs.getColumnString( 7 );
            _hasRemoteDBAAuth
                            = rs.isColumnYes( 14 );
            _isPublisher    = rs.isColumnYes( 13 );
            _msgType        = rs.getColumnString( 8 );
            _address        = rs.getColumnString( 9 );
            _isConsolidated = rs.isColumnYes( 12 );
            // A message type marks a remote link, but a publisher that has one is not counted as
            // remote. A type with publishauth Y gives false, a type with publishauth N gives true,
            // and no type gives false.
            _isRemote       = ( _msgType.length() != 0 && !_isPublisher );

            if( _isRemote )
            {
                // Only remote users get a frequency and a send time. The first letter of column 10
                // maps A to SEND_ALWAYS, D to SEND_DAILY and P to SEND_PERIOD. Any other letter
                // throws, and the catch below rewraps it as an open error.
                switch( rs.getColumnString( 10 ).charAt(0) )
                {
                case 'A':{ _frequency = SEND_ALWAYS; }
                         break;
                case 'D':{ _frequency = SEND_DAILY; }
                         break;
                case 'P':{ _frequency = SEND_PERIOD; }
                         break;
                default :
                                throw new ASAException( "ERR_BAD_METADATA",
                                    MessageText.getString( "MSG_USER_TYPE" ).toLowerCase(),
                                    getName(), "SYSREMOTEUSER.frequency" );
                }
                _sendTime       = rs.getColumnString( 11 );
            }
            rs.close();
            // This call must come after _isRemote is set, because loadSubscriptions queries only
            // for remote users. For a non-remote user, _subscriptions keeps whatever it held.
            loadSubscriptions();

            // External logins are read only when the database version is 5 or later. On older
            // databases _externalLogins is left untouched.
            if( connection.getDatabaseVersion() >= 5 )
            {
               rs = new ASResultSet(connection);

               querySQL = new MessageText(
                          "SELECT remote_login, remote_password, "
                          + "( SELECT srvname FROM SYS.SYSSERVERS A "
                          + "WHERE A.srvid = B.srvid ) "
                          + "FROM SYS.SYSEXTERNLOGINS B "
                          + "JOIN SYS.SYSUSERPERMS "
                          + "WHERE user_name = ''{0}''", sqlLiteral( getName() )
               );

               StringBuffer SQLStatement = new StringBuffer( querySQL.toString() );

               String orderBy = new String( "" );

               if( true )
                  orderBy = new StringBuffer( "ORDER BY " )
                     .append( 1 )
                     .toString();

               SQLStatement.append( orderBy );

               rs.open(SQLStatement.toString());

               // The list is emptied before it is refilled, so a reload replaces the rows instead
               // of appending, and pending add or remove rows are lost.
               _externalLogins.removeAllElements();
               while( rs.getNextRow() )
               {
                     String[] values = rs.getColumnsAsArray();
                                
                     // fill in each row
                     String[] el = new String[4];
                     el[0] = values[0];
                     el[1] = values[1];
                     el[2] = values[2];
                     // Each row is [remote login, remote password, server name, state] and starts
                     // in the existing state.
                     el[3] = EXTERNAL_LOGIN_STATE_EXISTING;

                     _externalLogins.addElement(el);
               }
               rs.close();
            }
            _fullyLoaded = true;
            _modifiedFlags = 0;
        }
        catch( Exception e )
        {
            SCException see = new SOException( "MSG_OPEN_ERROR" );
            see.setArguments( getName() );
            see.chainException( e );
            throw see;
        }
    }

    /**
     * Fills the flags from one member list row, laid out as in open(), without a query. Password,
     * authorities, message type and address stay unread; the getters load them on first use. Those
     * already loaded stay (the subscriptions a properties page holds), so a listing afresh after
     * Apply drops no change made since.
     */
    public void doLoad( Object row ) throws Exception
    {
        // The row is a String[] in the column order of the open() query: 0 name, 1 remarks, 2
        // group flag, 3 consolidate, 4 remote, 5 publishauth, 6 remotedbaauth. A null entry makes
        // trim or equalsIgnoreCase throw.
        String[] ls = (String[])row;

        _comment = ls[1].trim();
		String flag = ls[2];
		// Each flag column counts as true for "y", "yes" or "1" in any case, the same test that
		// open() uses.
		boolean isgroup = flag.equalsIgnoreCase( "y" )
			|| flag.equalsIgnoreCase( "yes" )
			|| flag.equalsIgnoreCase( "1" )
			? true
			: false;
		_isGroup	= isgroup;
		
		flag = ls[3];
		boolean isconsolidated = flag.equalsIgnoreCase( "y" )
			|| flag.equalsIgnoreCase( "yes" )
			|| flag.equalsIgnoreCase( "1" )
			? true
			: false;
		_isConsolidated	= isconsolidated;
		
		flag		= ls[4];
		boolean isremote = flag.equalsIgnoreCase( "y" )
			|| flag.equalsIgnoreCase( "yes" )
			|| flag.equalsIgnoreCase( "1" )
			? true 
			: false;
		_isRemote		= isremote;
		
		flag			= ls[5];
		boolean ispublisher = flag.equalsIgnoreCase( "y" )
			|| flag.equalsIgnoreCase( "yes" )
			|| flag.equalsIgnoreCase( "1" )
			? true
			: false;
		_isPublisher		= ispublisher;
		
		flag				= ls[6];
		boolean hasRemoteDBAauth = flag.equalsIgnoreCase( "y" )
			|| flag.equalsIgnoreCase( "yes" )
			|| flag.equalsIgnoreCase( "1" )
			? true
			: false;	
		_hasRemoteDBAAuth	= hasRemoteDBAauth;
		
		// Only the bits for the six fields just replaced are cleared. Pending password, authority,
		// remote-parameter, subscription and login changes stay dirty for the next alterNow.
		_modifiedFlags &= ~( MOD_FLAG_COMMENT | MOD_FLAG_GROUP | MOD_FLAG_CONSOLIDATE
			| MOD_FLAG_REMOTE | MOD_FLAG_PUBLISHER | MOD_FLAG_REMOTEAUTH );
    }

    public void doCreate() throws Exception
    {
		try
		{
			// The CREATE bit makes setPasswordNow issue GRANT CONNECT even when the password did
			// not change, and it stops setGroupNow from sending its event and container update.
			_modifiedFlags |= MOD_FLAG_CREATE;
			alterNow();
		}
		catch( SQLException e )
		{
			SCException see = new SOException( "MSG_CREATE_ERROR" );
			see.setArguments( getName() );
			see.chainException( e );
			throw see;
		}
    }

    public void doRemove() throws Exception
    {
		try
		{
			// {0} is the name with its double quotes doubled, so it fits inside the quoted name.
			MessageText dropSQL =
				new MessageText( "REVOKE CONNECT FROM \"{0}\"",
					sqlIdentifier( getName() )
				);
	
			((ASConnection)getConnection()).executeCommand(
				dropSQL.toString()
			);
			// Only the flags are reset after the command succeeds. The membership queues and the
			// subscription and login rows are kept.
			_modifiedFlags = 0;
		}
		catch( SQLException e )
		{
			SCException see = new SOException( "MSG_DELETE_ERROR" );
			see.setArguments( getName() );
			see.chainException( e );
			throw see;
		}
    }

    public void doDeploy() throws Exception
    {
		try
		{
			// If a statement fails part-way, the earlier statements have already run and
			// _modifiedFlags is not cleared, so the next deploy issues them again.
			alterNow();
		}
		catch( SQLException e )
		{
			SCException see = new SOException( "MSG_DEPLOY_ERROR" );
			see.setArguments( getName() );
			see.chainException( e );
			throw see;
		}
    }

	/**
	 * The consolidated, remote, group and publisher flags and the comment are returned as held,
	 * without triggering a load. Their values come from doLoad or from a listing row.
	 */
	boolean isConsolidated()
	{
		return _isConsolidated;
	}

	/**
	 * Consolidation implies a remote link, so _isRemote follows the new value. Only the
	 * consolidate bit is set, so setRemoteNow issues nothing for this change unless setRemote also
	 * marked it.
	 */
	void setConsolidated( boolean newval )
	{
		if( newval == _isConsolidated )
			return;
		
		_isConsolidated	= newval;
		_isRemote		= newval;
		_modifiedFlags |= MOD_FLAG_CONSOLIDATE;
	}

	boolean isRemote()
	{
		return _isRemote;
	}

	/**
	 * Like every setter here, this returns early and sets no bit when the value is unchanged.
	 * Changing a value and then changing it back leaves the bit set, so alterNow still issues the
	 * statement with the current value.
	 */
	void setRemote( boolean newval )
	{
		if( newval == _isRemote )
			return;
		
		_isRemote	= newval;
		_modifiedFlags |= MOD_FLAG_REMOTE;
	}

	boolean isGroup()
	{
		return _isGroup;
	}

	void setGroup( boolean newval )
	{
		if( newval == _isGroup )
			return;
		
		_isGroup	= newval;
		_modifiedFlags |= MOD_FLAG_GROUP;
	}

	boolean isPublisher()
	{
		return _isPublisher;
	}

	void setPublisher( boolean val )
	{
		if( val == _isPublisher )
			return;
		_isPublisher	= val;
		_modifiedFlags |= MOD_FLAG_PUBLISHER;
	}

	String getComment()
	{
		return _comment;
	}

	/**
	 * The comparison uses equals, so the argument must not be null. An empty string later becomes
	 * COMMENT ... IS NULL.
	 */
	void setComment( String comment )
	{
		if( comment.equals( _comment ) )
			return;
			
		_comment		= comment;
		_modifiedFlags	|= MOD_FLAG_COMMENT;
	}

	/**
	 * The lazy getters call load(true) once and then set _fullyLoaded to true themselves. A user
	 * with no catalog row is therefore not queried again, and its fields stay at their current
	 * values.
	 */
	String getPassword() throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
			_fullyLoaded = true;
		}
		return _password;
	}

	void setPassword( String password )
	{
		if( password.equals( _password ) )
			return;
			
		_password	= password;
		_modifiedFlags
			|= MOD_FLAG_PASSWORD;
	}

	/**
	 * Reports from the in-memory password only; a nonempty password means CONNECT with a password.
	 * It does not load first, so before a full load it sees the empty default and returns false.
	 */
	boolean canConnect()
	{
		if( _password.length() <= 0 )
			return false;

		return true;
	}

	/**
	 * Empties the password and sets its own bit, so setPasswordNow then issues GRANT CONNECT
	 * without IDENTIFIED BY. When the password is already empty, nothing is set.
	 */
	void setCantConnect()
	{
		if( _password.length() == 0 )
			return;
			
		_password	= "";
		_modifiedFlags
			|= MOD_FLAG_CANT_CONNECT;
	}

	boolean hasDBAAuthority() throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
			_fullyLoaded = true;
		}
		return _hasDBAAuth;
	}

	/**
	 * setAuthoritiesNow acts on this bit and grants or revokes DBA according to the value current
	 * at apply time.
	 */
	void setDBAAuthority( boolean val )
	{
		if( val == _hasDBAAuth )
			return;

		_hasDBAAuth	= val;
		_modifiedFlags |= MOD_FLAG_DBAAUTH;
	}

	boolean hasResourceAuthority() throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
			_fullyLoaded = true;
		}
		return _hasResourceAuth;
	}

	void setResourceAuthority( boolean val )
	{
		if( val == _hasResourceAuth )
			return;
			
		_hasResourceAuth	= val;
		_modifiedFlags |= MOD_FLAG_RESOURCEAUTH;
	}

	/**
	 * Unlike the DBA and resource getters, this does not load. Its value comes from doLoad or from
	 * a listing row through doLoad(Object).
	 */
	boolean hasRemoteDBAAuthority()
	{
		return _hasRemoteDBAAuth;
	}

	void setRemoteDBAAuthority( boolean val )
	{
		if( val == _hasRemoteDBAAuth )
			return;
		_hasRemoteDBAAuth	= val;
		_modifiedFlags		|= MOD_FLAG_REMOTEAUTH;
	}

	String getMessageType() throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
			_fullyLoaded = true;
		}
		return _msgType;
	}

	void setMessageType( String str )
	{
		if( str.equals( _msgType ) )
			return;
		
		_msgType		= str;
		_modifiedFlags	|= MOD_FLAG_MESSAGETYPE;
	}

	String getAddress() throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
			_fullyLoaded = true;
		}
		return _address;
	}

	void setAddress( String str )
	{
		if( str.equals( _address ) )
			return;
		
		_address		= str;
		_modifiedFlags	|= MOD_FLAG_ADDRESS;
	}

	/**
	 * After a load of a remote user this returns SEND_ALWAYS, SEND_PERIOD or SEND_DAILY; it
	 * returns 0 when no frequency was read.
	 */
	int getSendFrequency() throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
			_fullyLoaded = true;
		}
		return _frequency;
	}

	void setSendFrequency( int val )
	{
		if( val == _frequency )
			return;

		_frequency	= val;
		_modifiedFlags |= MOD_FLAG_FREQUENCY;
	}

	String getSendTime() throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
			_fullyLoaded = true;
		}
		return _sendTime;
	}

	/**
	 * The apply methods place this text inside SEND EVERY '...' for a period frequency or SEND AT
	 * '...' for a daily one. With SEND_ALWAYS it is not used.
	 */
	void setSendTime( String sendtime )
	{
		if( sendtime.equals( _sendTime ) )
			return;

		_sendTime		= sendtime;
		_modifiedFlags	|= MOD_FLAG_SENDTIME;
	}

	/**
	 * The first call loads everything. Later calls query again only when refresh is true, and that
	 * query replaces pending add and remove rows. The returned Vector is a shallow copy: its
	 * String[] rows are the same arrays held here, which removeSubscription needs in order to find
	 * them.
	 */
	Vector getSubscriptions( boolean refresh ) throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
		}
		else
		{
			if( _fullyLoaded && refresh )
			{
				loadSubscriptions();
			}
		}

		return (Vector)_subscriptions.clone();
	}

	/**
	 * For a remote user, replaces _subscriptions with rows of the form [publication, Y when
	 * started else N, subscribe-by value, publication owner, existing]. {0} is the user name with
	 * its single quotes doubled.
	 */
	void loadSubscriptions() throws Exception
	{
		if(_isRemote)
		{
			ASResultSet rs = new ASResultSet((ASConnection)getConnection());

			MessageText querySQL = new MessageText(
				"SELECT publication_name, ( IF started IS NOT NULL THEN ''Y'' ELSE ''N'' ENDIF), "
				 + "subscribe_by, ( SELECT user_name FROM SYS.SYSUSERPERMS "
				 + "WHERE creator = user_id ) FROM (SYS.SYSSUBSCRIPTION S "
				 + "JOIN SYS.SYSPUBLICATION) JOIN SYS.SYSUSERPERMS U "
				 + "ON S.user_id = U.user_id AND user_name = ''{0}''", sqlLiteral( getName() )
			);

			StringBuffer SQLStatement =
				new StringBuffer( querySQL.toString() );
			String orderBy = new String( "" );

			if( true )
				orderBy = new StringBuffer( "ORDER BY " )
				   .append( 1 )
				   .toString();

			SQLStatement.append( orderBy );
			rs.open(SQLStatement.toString());

			_subscriptions.removeAllElements();
			while( rs.getNextRow() )
			{
				String[] values = rs.getColumnsAsArray();
				// fill in the table of subscriptions
				String[] el = new String[5];
				el[0] = values[0]; // publication name
				el[1] = values[1]; // subscription state
				el[2] = values[2]; // subscribe by (field)
				el[3] = values[3]; // owner
				el[4] = SUBSCRIPTION_SYNC_STATE_EXISTING;

				_subscriptions.addElement(el);
			}
			rs.close();
		}
		else
		{
			return;
		}
	}

	/**
	 * Matches on publication, subscribe-by value and owner, and ignores the started column. A row
	 * waiting for removal does not count. The method loads first if needed but never refreshes.
	 */
	boolean isSubscribedTo( String[] sub ) throws Exception
	{
		if ((!_fullyLoaded)) {
			load(true);
		}

		int i = 0;
		int size = _subscriptions.size();
		String[] row = new String[5];

		for(i = 0; i < size; i++)
		{
			// fill in the table of subscriptions
			row = (String[])_subscriptions.elementAt(i);

			if((row[0].equals(sub[0]))
				&& (row[2].equals(sub[2]))
				&& (row[3].equals(sub[3])
				&& (!row[4].equals(SUBSCRIPTION_SYNC_STATE_REMOVE)))
			)
				return true;
		}
		return false;
	}

	/**
	 * Undoes pending subscription edits: added rows are dropped and rows marked for removal return
	 * to existing. The loop runs from the end, so removing a row never shifts a row that has not
	 * been visited yet.
	 */
	void revertSubChanges()
	{
		boolean doRevert = (_modifiedFlags & MOD_FLAG_SUBSCRIPTIONS)
				   != 0;
			   
		if(doRevert == true)
		{
			for(int i = _subscriptions.size() - 1; i >= 0; --i)
			{
				String[] row = (String[])_subscriptions.elementAt(i);
				if(row[4].equals(SUBSCRIPTION_SYNC_STATE_ADDED))
				   _subscriptions.removeElement(row);
				else if(row[4].equals(SUBSCRIPTION_SYNC_STATE_REMOVE))
				   ((String[])_subscriptions.elementAt(i))[4] = SUBSCRIPTION_SYNC_STATE_EXISTING;
			}
			_modifiedFlags &= ~MOD_FLAG_SUBSCRIPTIONS;
		}
	}

	/**
	 * newsub uses the row layout [publication, -, subscribe-by, owner, -], and only indexes 0, 2
	 * and 3 are read. A matching row marked for removal is restored, and a matching row already
	 * added is left as is; both cases return without adding a row.
	 */
	void subscribeToPublication(String[] newsub) throws Exception
	{

		boolean found = false;
		int i = 0;
		int idx_pos = 0;
		int size = _subscriptions.size();
		String[] row = new String[5];

		while((i < size)
		   && (!found))
		{
			// fill in the table of subscriptions
			row = (String[])_subscriptions.elementAt(i);

			// idx_pos ends one past the last row whose publication name sorts before the new one.
			// With names A, C, E and a new D it becomes 2, giving A, C, D, E.
			if( row[0].compareTo(newsub[0]) < 0)
				idx_pos = i + 1;

			if((row[0].equals(newsub[0]))
			   && (row[2].equals(newsub[2]))
			   && (row[3].equals(newsub[3]))
			)
			{
				if(row[4].equals(SUBSCRIPTION_SYNC_STATE_REMOVE))
				{
				   ((String[])_subscriptions.elementAt(i))[4] =
						   SUBSCRIPTION_SYNC_STATE_EXISTING;
					   found = true;
					   return;
				}
				else if(row[4].equals(SUBSCRIPTION_SYNC_STATE_ADDED))
				{
					found = true;
					return;
				}
			}
			i++;
		}

		// Queue a new, not yet started subscription for creation.
		String[] insertRow = new String[5];
		insertRow[0] = newsub[0];
		insertRow[1] = "N";
		insertRow[2] = newsub[2];
		insertRow[3] = newsub[3];
		insertRow[4] = SUBSCRIPTION_SYNC_STATE_ADDED;

		_subscriptions.insertElementAt(insertRow,idx_pos);
		// The dirty bit makes setSubscriptionsNow scan the list. Restoring a removed row above
		// sets no bit of its own and leaves the bit from the removal in place.
		_modifiedFlags |= MOD_FLAG_SUBSCRIPTIONS;
	}

	/**
	 * sub must be one of the arrays handed out by getSubscriptions, because Vector.indexOf
	 * compares arrays by identity. An existing row is only marked, so setSubscriptionsNow can drop
	 * it later; a row not yet created is simply discarded.
	 */
	void removeSubscription( String[] sub ) throws Exception
	{
		int idx = _subscriptions.indexOf(sub);

		if(sub[4].equals(SUBSCRIPTION_SYNC_STATE_EXISTING))
		{
		   ((String[])_subscriptions.elementAt(idx))[4] =
				   SUBSCRIPTION_SYNC_STATE_REMOVE;

		}
		else if(sub[4].equals(SUBSCRIPTION_SYNC_STATE_ADDED))
		{
		   _subscriptions.removeElement(sub);
		}

	   _modifiedFlags |= MOD_FLAG_SUBSCRIPTIONS;
	}

	/**
	 * Same contract as getSubscriptions: load on first use, query again only on refresh and only
	 * on version 5 or later, and return a shallow copy that shares the row arrays [remote login,
	 * remote password, server, state].
	 */
	Vector getExternalLogins(boolean refresh) throws Exception
	{
		if( !_fullyLoaded )
		{
			load( true );
		}
		else
		{
			if( _fullyLoaded && refresh == true )
			{
				ASConnection connection  = (ASConnection)getConnection();

				if( connection.getDatabaseVersion() >= 5 )
				{
					ASResultSet rs = new ASResultSet( connection );

					MessageText querySQL = new MessageText(
							  "SELECT remote_login, remote_password, "
							  + "( SELECT srvname FROM SYS.SYSSERVERS A "
							  + "WHERE A.srvid = B.srvid ) "
							  + "FROM SYS.SYSEXTERNLOGINS B "
							  + "JOIN SYS.SYSUSERPERMS "
							  + "WHERE user_name = ''{0}''", sqlLiteral( getName() )
					);

					StringBuffer SQLStatement =
						new StringBuffer( querySQL.toString() );

					String orderBy =
						new String( "" );

					if( true )
					   orderBy =
						   new StringBuffer( "ORDER BY " )
						   .append( 1 )
						   .toString();

					SQLStatement.append( orderBy );
					rs.open(SQLStatement.toString());

					_externalLogins.removeAllElements();
					while( rs.getNextRow() )
					{
						String[] values = rs.getColumnsAsArray();

						// fill in the table of external logins
						String[] el = new String[4];
						el[0] = values[0];
						el[1] = values[1];
						el[2] = values[2];
						el[3] = EXTERNAL_LOGIN_STATE_EXISTING;

						_externalLogins.addElement(el);
					}
					rs.close();
				}
			}
		}
		return (Vector)_externalLogins.clone();
	}

	/**
	 * Matches on server name alone, so a user is treated as having at most one external login per
	 * server. Rows marked for removal do not count, and no load is triggered.
	 */
	boolean hasExternalLogin( String[] extlogin )
	{
		int i = 0;
		int size = _externalLogins.size();
		String[] row = new String[4];

		for(i = 0; i < size; i++)
		{
			row = (String[])_externalLogins.elementAt(i);
			if((row[2].equals(extlogin[2])))
			{
				if(!row[3].equals(EXTERNAL_LOGIN_STATE_REMOVE))
					return true;
			}
		}
		return false;
	}

	/**
	 * Matches existing rows by server, but positions the new row by remote login name, one past
	 * the last row whose login sorts lower. A row pending removal on the same server is restored
	 * instead of adding another.
	 */
	void addExternalLogin(String[] newsub)
	{
		boolean found = false;
		int i = 0;
		int idx_pos = 0;
		int size = _externalLogins.size();
		String[] row = new String[4];

		while((i < size)
		   && (!found))
		{
			row = (String[])_externalLogins.elementAt(i);

			if(row[0].compareTo(newsub[0]) < 0)
				idx_pos = i + 1;

			if(row[2].equals(newsub[2]))
			{
				if(row[3].equals(EXTERNAL_LOGIN_STATE_REMOVE))
				{
				   ((String[])_externalLogins.elementAt(i))[3] =
						   EXTERNAL_LOGIN_STATE_EXISTING;
					   found = true;
					   return;
				}
				else if(row[3].equals(EXTERNAL_LOGIN_STATE_ADDED))
				{
					found = true;
					return;
				}
			}
			i++;
		}

		// fill in the table of external logins
		row = new String[4];
		row[0] = newsub[0];
		row[1] = newsub[1];
		row[2] = newsub[2];
		row[3] = EXTERNAL_LOGIN_STATE_ADDED;

		// newsub[1] may be null; setExternalLoginsNow then creates the login without IDENTIFIED
		// BY.
		_externalLogins.insertElementAt(row,idx_pos);
		_modifiedFlags |= MOD_FLAG_EXTERNALLOGINS;
	}

	void removeExternalLogin( String[] delsub )
	{
		// delsub must be an array obtained from getExternalLogins, since indexOf finds rows by
		// identity.
		int idx = _externalLogins.indexOf(delsub);

		if(delsub[3].equals(EXTERNAL_LOGIN_STATE_EXISTING))
		{
		   ((String[])_externalLogins.elementAt(idx))[3] =
				   EXTERNAL_LOGIN_STATE_REMOVE;

		}
		else if(delsub[3].equals(EXTERNAL_LOGIN_STATE_ADDED))
		{
		   _externalLogins.removeElement(delsub);
		}

	   _modifiedFlags |= MOD_FLAG_EXTERNALLOGINS;
	}

	/**
	 * Mirrors revertSubChanges for external logins and walks backward for the same reason.
	 */
	void revertLoginChanges()
	{
		boolean doRevert = (_modifiedFlags & MOD_FLAG_EXTERNALLOGINS) != 0;
		   
		if(doRevert == true)
		{
			for(int i = _externalLogins.size() - 1; i >= 0; --i)
			{
				String[] row = (String[])_externalLogins.elementAt(i);

				if(row[3].equals(EXTERNAL_LOGIN_STATE_ADDED))
				   _externalLogins.removeElement(row);
				else if(row[3].equals(EXTERNAL_LOGIN_STATE_REMOVE))
				   ((String[])_externalLogins.elementAt(i))[3] = EXTERNAL_LOGIN_STATE_EXISTING;
			}
			_modifiedFlags &= ~MOD_FLAG_EXTERNALLOGINS;
		}
	}
	
	/**
	 * Lists the groups this user belongs to, except SYS, as GroupVSO objects from the parent users
	 * container. The user name is passed as a bound parameter instead of being formatted into the
	 * SQL text.
	 */
	Enumeration getMembershipList() throws Exception
	{
		Stack children = new Stack();
		
		try
		{
			ASResultSet rs = new ASResultSet((ASConnection)getConnection());

			String[] params = new String[1];
			params[0] = getName();

			UsersCtrVSO usersCtrVSO = (UsersCtrVSO)getVSOforParent();

			rs.open( 
				"select user_name, remarks, user_group, "
				 + "(SELECT consolidate FROM SYS.SYSREMOTEUSER B "
				 + "WHERE B.user_id = A.user_id), "
				 + "(IF EXISTS(SELECT address FROM SYS.SYSREMOTEUSER B "
				 + "WHERE A.user_id = B.user_id AND publishauth = 'N') "
				 + "THEN 'Y' ELSE 'N' ENDIF),"
				 + "publishauth, remotedbaauth from SYS.SYSUSERPERMS A "
				 + "where user_name <> 'SYS' AND A.user_id in "
				 + "(SELECT group_id FROM SYS.SYSGROUP "
				 + "WHERE group_member = "
				 + "(SELECT user_id FROM SYS.SYSUSERPERMS u "
				 + "WHERE u.user_name = ?)) ", params
			);
			
			while( rs.getNextRow() )
			{
				String[] values = rs.getColumnsAsArray();
				// The cast fails if the container returns something other than a group for the
				// name, and the catch turns that into an open error.
				VSOBase vsoGroup = (GroupVSO)usersCtrVSO.getItem( values[0] );
				children.push( vsoGroup );
			}

			rs.close();
		}
		catch( Exception e )
		{
			SCException see = new SOException( "MSG_OPEN_ERROR" );
			see.setArguments( getName() );
			see.chainException( e );
			throw see;
		}
		return children.elements();
	}
	
	
	/**
	 * Returns one TablePermission for each row of the query over base tables, sorted by table
	 * name. Each entry records the privileges held under this user or group name.
	 */
	Enumeration getTablePermissionList() throws Exception 
	{
		Stack children = new Stack();
		
		try 
		{
			ASResultSet rs = new ASResultSet((ASConnection)getConnection());
			// The columns are: 1 table name, 2 user name, 3 to 8 the select, insert, delete,
			// update, alter and reference values, and 9 the sum of distinct column privilege types
			// that the grantee holds on the table.
			MessageText querySQL =
				new MessageText( "SELECT table_name, "
								 +"SYS.SYSUSERPERMS.user_name, " 
								 + "selectauth, "
								 + "insertauth, "
								 + "deleteauth, "
								 + "updateauth, "
								 + "alterauth, "
								 + "referenceauth, "
								 + "(SELECT sum( DISTINCT privilege_type ) "
								 + "FROM SYS.SYSCOLPERM "
								 + "WHERE SYS.SYSCOLPERM.table_id = t.table_id and "
								 + "SYS.SYSUSERPERMS.user_id = grantee ) "
								 + "FROM SYS.SYSTABLE t join "
								 + "SYS.SYSUSERPERMS LEFT OUTER JOIN "
								 + "(SYS.SYSTABLEPERM tp == "
								 + "SYS.SYSUSERPERMS up ON "
								 + "grantee = up.user_id) ON tp.stable_id = t.table_id "
								 +"AND up.user_name = ''{0}'' "
								 + "where table_type = ''BASE'' ORDER BY 1 "
								 , sqlLiteral( getName() ));
			
			rs.open(querySQL.toString());

			while(rs.getNextRow() )
			{
				int temp = 0;
				int access = 0;
				// A Y or G in a column sets its bit in temp, and a G also sets it in access. For
				// example, select G, insert Y and the rest N give temp = PRIV_SELECT | PRIV_INSERT
				// and access = PRIV_SELECT.
				for( int i=0; i < _tablePermColList.length; i++ )
				{
					String value = rs.getColumnString( _tablePermColList[i] );
					if( value.equalsIgnoreCase( "Y" )
						|| value.equalsIgnoreCase( "G" ) )
						temp |= _tablePermPrivList[i];
					if(value.equalsIgnoreCase("G"))
						access |= _tablePermPrivList[i];
					
				}
				
				// When this object is a group, every entry also carries PRIV_IS_GROUP.
				if(this.isGroup())
					temp |= Permission.PRIV_IS_GROUP;
				
				// PRIV_ALL_TABLE_MASK is the OR of all six bits in _tablePermPrivList.
				children.push(new TablePermission(rs.getColumnString(1),
												  rs.getColumnString(2),
												  getName(),
												  temp,
												  access,
												  rs.getColumnInt(9),
												  Permission.PRIV_ALL_TABLE_MASK
				));
			}
		
			rs.close();
		}
		catch( Exception e )
		{
			SCException see = new SOException( "MSG_OPEN_ERROR" );
			see.setArguments( getName() );
			see.chainException( e );
			throw see;
		}
		return children.elements();
	}
	
	/**
	 * Runs the same scan over tables of type VIEW, sorted by name and then creator, and builds
	 * plain Permission entries. Column 9 is selected but not passed on.
	 */
	Enumeration getViewPermissionList() throws Exception 
	{
		Stack children = new Stack();
		
		try 
		{
			ASResultSet rs = new ASResultSet((ASConnection)getConnection());
			MessageText querySQL =
				new MessageText( "SELECT table_name, "
								 +"SYS.SYSUSERPERMS.user_name, " 
								 + "selectauth, "
								 + "insertauth, "
								 + "deleteauth, "
								 + "updateauth, "
								 + "alterauth, "
								 + "referenceauth, "
								 + "( SELECT sum( DISTINCT privilege_type ) "
								 + "FROM SYS.SYSCOLPERM "
								 + "WHERE SYS.SYSCOLPERM.table_id = t.table_id AND "
								 + "SYS.SYSUSERPERMS.user_id = grantee ) "
								 + "FROM SYS.SYSTABLE t JOIN "
								 + "SYS.SYSUSERPERMS LEFT OUTER JOIN "
								 + "(SYS.SYSTABLEPERM tp == "
								 + "SYS.SYSUSERPERMS up ON grantee = up.user_id)"
								 + "ON tp.stable_id = t.table_id AND "
								 + "up.user_name = ''{0}'' "
								 + "WHERE table_type = ''VIEW'' ORDER BY table_name, "
								 + "creator "
								 , sqlLiteral( getName() ));
			
			rs.open(querySQL.toString());

			while(rs.getNextRow() )
			{
				int temp = 0;
				int access = 0;
				
				for( int i=0; i < _tablePermColList.length; i++ )
				{
					String value = rs.getColumnString( _tablePermColList[i] );
					if( value.equalsIgnoreCase( "Y" )
						|| value.equalsIgnoreCase( "G" ) )
						temp |= _tablePermPrivList[i];
					if(value.equalsIgnoreCase("G"))
						access |= _tablePermPrivList[i];
				}
				
				if(this.isGroup())
					temp |= Permission.PRIV_IS_GROUP;
				
				// PRIV_ALL_VIEW_MASK is the OR of the first four bits: select, insert, delete and update.
				children.push(new Permission(			rs.getColumnString(1),
													rs.getColumnString(2),
													getName(),
													temp,
													access,
													Permission.PRIV_ALL_VIEW_MASK
				));
			}
		
			rs.close();
		}
		catch( Exception e )
		{
			SCException see = new SOException( "MSG_OPEN_ERROR" );
			see.setArguments( getName() );
			see.chainException( e );
			throw see;
		}
		return children.elements();
	}

	/**
	 * One entry per procedure. Bit 0x1000 marks a group. Bit 0x2000 is set when the user has a
	 * SYSPROCPERM row for it. Bit 0x4000 is set when the procedure has a parameter named like the
	 * procedure. The mask passed below, PRIV_ALL_PROCEDURE_MASK, equals 0x2000.
	 */
	Enumeration getProcedurePermissionList() throws Exception 
	{
		Stack children = new Stack();
		
		try 
		{
			ASResultSet rs = new ASResultSet((ASConnection)getConnection());
			rs.open( "SELECT proc_name, user_name, "
					 + "( SELECT IF proc_id IN ( "
					 + "SELECT proc_id FROM SYS.SYSPROCPERM JOIN "
					 + "SYS.SYSUSERPERMS WHERE user_name = ?) "
					 + "THEN 'Y' ELSE 'N' ENDIF FROM SYS.DUMMY ),"
					 + "(SELECT parm_type "
					 + "FROM SYS.SYSPROCPARM P "
					 + "WHERE P.proc_id = S.proc_id "
					 + "AND parm_name = proc_name) "
					 + "FROM SYS.SYSPROCEDURE S JOIN SYS.SYSUSERPERMS order by proc_name"
					 , new String[]{ getName() });
			
			while( rs.getNextRow() )
			{
				int temp = 0;
				
				if( this.isGroup() )
					temp |= Permission.PRIV_IS_GROUP;
				
				if( rs.isColumnYes( 3 ) )
					temp |= Permission.PRIV_EXECUTE;	
				
				String temp_s = rs.getColumnString(4);
				// A null or all-blank parameter type leaves PRIV_IS_FUNC unset.
				if(temp_s != null && !temp_s.trim().equals("") )
				{
					temp |= Permission.PRIV_IS_FUNC;
				}
				
				// Procedures carry no grant-option bits here, so access is always 0.
				children.push(new Permission(rs.getColumnString(1),
														rs.getColumnString(2),
														getName(),
														temp,
														0,
														Permission.PRIV_ALL_PROCEDURE_MASK
				));
			}
		
			rs.close();
		}
		catch( Exception e )
		{
			SCException see = new SOException( "MSG_OPEN_ERROR" );
			see.setArguments( getName() );
			see.chainException( e );
			throw see;
		}
		return children.elements();
	}

	/**
	 * Maps each option name set for this user to its setting. The query orders rows by name, but
	 * the Hashtable keeps no order.
	 */
	Hashtable getOptionList() throws Exception 
	{
		Hashtable options = new Hashtable();
		try
		{
			ASResultSet rs = new ASResultSet((ASConnection)getConnection());
			String sql = "SELECT \"option\", setting "
				+ "FROM SYS.SYSOPTION "
				+ "WHERE user_id = (SELECT user_id "
				+ "FROM SYS.SYSUSERPERMS "
				+ "WHERE user_name = ?) "
				+ "ORDER BY 1";
			rs.open(sql, new String[] {getName()});
			
			while( rs.getNextRow() ) {
				options.put( rs.getColumnString( 1 ), rs.getColumnString( 2 ));
			}
			rs.close();
		}
		catch( Exception e )
		{
			SCException see = new SOException( "MSG_OPEN_ERROR" );
			see.setArguments( getName() );
			see.chainException(e);
			throw see;
		}
		
		return options;
		
	}
	
	void setPermanentOption( String option, String option_value ) throws Exception 
	{
		// Runs SET OPTION at once instead of queueing it for alterNow.
		setOptionNow(option, option_value, true);
	}
	
	void setTemporaryOption( String option, String option_value ) throws Exception 
	{
		// Runs SET TEMPORARY OPTION at once as well.
		setOptionNow(option, option_value, false);
	}
	
	void joinGroup( String groupname )
	{
		// The name waits here until joinGroupsNow. A name queued twice is granted twice.
		_joiningGroups.addElement( groupname );
	}

	void leaveGroup( String groupname )
	{
		_leavingGroups.addElement( groupname );
	}

	void addUsers( String[] users )
	{
		// Ignored unless this object is already a group when the users are queued. Queued names
		// wait for addUsersNow.
		if( isGroup() == false )
			return;

		for( int i = 0; i < users.length; i++ )
			_addingUsers.addElement( users[i] );
	}

	void removeUsers( String[] users )
	{
		if( isGroup() == false )
			return;

		for( int i = 0; i < users.length; i++ )
			_removingUsers.addElement( users[i] );
	}

	/**
	* Query the remote statistics of one user for
	* a remote type of message link.
	*/
	String[] getStatistics() throws Exception
	{
		ASConnection connection = (ASConnection)getConnection();

		// To keep retrieved information from table
		// SYSREMOTEUSERS in the repository which will
		// hold a maximum of one row.
		ASResultSet rs =
		   new ASResultSet( connection );

		// Prepare the SQL statement.
		MessageText querySQL =
			new MessageText(
				"SELECT consolidate, "
				+ "DATEFORMAT(next_send, ''Mmmmmmmmmm dd yyyy, hh:mm''), "
				+ "DATEFORMAT(time_sent, ''Mmmmmmmmmm dd yyyy, hh:mm''), "
				+ "log_sent, confirm_sent, send_count, "
				+ "resend_count,"
				+ " DATEFORMAT(time_received, ''Mmmmmmmmmm dd yyyy, hh:mm''),"
				+ " log_received, confirm_received, receive_count,"
				+ " rereceive_count FROM SYS."
				+ "SYSREMOTEUSERS WHERE user_name = ''{0}''",
				sqlLiteral( getName() ) );

		// Make space for the retrieved column
		// values from the query.
		String[] columns = new String[12];

		// Do the query on the repository and fill up the
		// temporary location where the retrieved values will
		// be stored.
		rs.open( querySQL.toString() );
		// With no matching row, the preallocated array is returned, so callers get twelve null
		// entries rather than null.
		if( rs.getNextRow() )
			columns = rs.getColumnsAsArray();

		// Free resources now allocated for the query.
		rs.close();

		return columns;
	}

	/**
	 * Issues up to three statements, in the order DBA, REMOTE DBA, RESOURCE, each only when its
	 * bit is set. Each grants or revokes according to the current field value. The bits are
	 * cleared by alterNow, not here.
	 */
	void setAuthoritiesNow() throws SQLException
	{
		// SQL command strings.
		String grantDBA = "GRANT DBA TO \"{0}\"";
		String revokeDBA =
			"REVOKE DBA FROM \"{0}\"";
		String grantResource = "GRANT RESOURCE TO \"{0}\"";
			String revokeResource = "REVOKE RESOURCE FROM \"{0}\"";
		String grantRemoteDBA = "GRANT REMOTE DBA TO \"{0}\"";
		String revokeRemoteDBA= "REVOKE REMOTE DBA FROM \"{0}\"";

		// To execute SQL statements.
		ASConnection connection =
			(ASConnection)getConnection();

			boolean isDirty =
			(_modifiedFlags & MOD_FLAG_DBAAUTH) != 0;
		if( isDirty )
		{
			MessageText grantSQL;
			if( _hasDBAAuth )
			{
				grantSQL = new MessageText( grantDBA, sqlIdentifier( getName() ) );
			}
			else
			{
				// Generate SQL statement for revoking the
				// DBA authority on a user.
				grantSQL = new MessageText( revokeDBA, sqlIdentifier( getName() ) );
			}

			connection.executeCommand( grantSQL.toString() );
		}

			isDirty =
			(_modifiedFlags & MOD_FLAG_REMOTEAUTH) != 0;
		if( isDirty )
		{
			MessageText grantSQL;
			if( _hasRemoteDBAAuth )
			{
				// Generate SQL statement for granting REMOTE DBA
				// authority on a user.
				grantSQL = new MessageText( grantRemoteDBA, sqlIdentifier( getName() ) );
			}
			else
			{
				// Generate SQL statement for revoking REMOTE DBA
				// authority on a user.
				grantSQL = new MessageText( revokeRemoteDBA, sqlIdentifier( getName() ) );
			}

			connection.executeCommand( grantSQL.toString() );
		}

			isDirty =
			(_modifiedFlags & MOD_FLAG_RESOURCEAUTH) != 0;
		if( isDirty )
		{
			MessageText grantSQL;
			if( _hasResourceAuth )
			{
				// Generate SQL statement for granting the
				// RESOURCE authority on a user.
				grantSQL = new MessageText( grantResource, sqlIdentifier( getName() ) );
			}
			else
			{
				// Generate SQL statement for revoking the
				// RESOURCE authority on a user.
				grantSQL = new MessageText( revokeResource, sqlIdentifier( getName() ) );
			}

			connection.executeCommand( grantSQL.toString() );
		}
	}

	/**
	 * When consolidation changed, grants it with type, address and send schedule, or revokes it. A
	 * period frequency appends SEND EVERY, a daily one SEND AT, and SEND_ALWAYS appends nothing.
	 * For example, a period frequency with time 01:00 gives ... TYPE t ADDRESS 'a' SEND EVERY
	 * '01:00'.
	 */
	void setConsolidatedNow() throws Exception
	{
			boolean isDirty =
				(_modifiedFlags & MOD_FLAG_CONSOLIDATE) != 0;
			if( isDirty )
			{
			String grantConsolidate =
			   "GRANT CONSOLIDATE TO \"{0}\" TYPE {1} ADDRESS ''{2}'' ";
			String revokeConsolidate =
			   "REVOKE CONSOLIDATE FROM \"{0}\"";
			String stmt = new String( "" );

			// The connection to execute the SQL statement.
			ASConnection connection = (ASConnection)getConnection();

			if( _isConsolidated )
			{
				stmt = new MessageText(
					grantConsolidate,
					sqlIdentifier( getName() ),
					_msgType,
					sqlLiteral( _address )
				).toString();

			   if( _frequency == SEND_PERIOD )
				   stmt += new MessageText( "SEND EVERY ''{0}''", sqlLiteral( _sendTime ) ).toString();
				else if( _frequency == SEND_DAILY )
				   stmt += new MessageText( "SEND AT ''{0}''", sqlLiteral( _sendTime ) ).toString();
			}
			else if( !_isConsolidated )
			{
				stmt = new MessageText(
					revokeConsolidate,
					sqlIdentifier( getName() )
				).toString();
			}

			connection.executeCommand(
				stmt.toString()
			);

			// The grant above already carries the remote parameters. Clearing their bits stops
			// setRemoteParametersNow, which runs later in alterNow, from granting again.
			_modifiedFlags &= ~MOD_FLAG_MESSAGETYPE;
			_modifiedFlags &= ~MOD_FLAG_ADDRESS;
			_modifiedFlags &= ~MOD_FLAG_FREQUENCY;
			_modifiedFlags &= ~MOD_FLAG_SENDTIME;
		}
	}

	/**
	 * Works like setConsolidatedNow but for GRANT REMOTE and REVOKE REMOTE. After a revoke it also
	 * sends USER_REVOKE_REMOTE_EVENT with a fresh view object.
	 */
	void setRemoteNow() throws Exception
	{
		boolean isDirty =
			(_modifiedFlags & MOD_FLAG_REMOTE) != 0;
		if( isDirty )
		{
			String grantRemote =
			   "GRANT REMOTE TO \"{0}\" TYPE {1} ADDRESS ''{2}'' ";
			String revokeRemote =
			   "REVOKE REMOTE FROM \"{0}\"";
			String stmt = new String( "" );

			// The connection to execute the SQL statement.
			ASConnection connection = (ASConnection)getConnection();

			if( _isRemote )
			{
				stmt = new MessageText(
					grantRemote,
					sqlIdentifier( getName() ),
					_msgType,
					sqlLiteral( _address )
				).toString();
				   if( _frequency == SEND_PERIOD )
					  stmt += new MessageText( "SEND EVERY ''{0}''", sqlLiteral( _sendTime ) ).toString();
					else if( _frequency == SEND_DAILY )
					  stmt += new MessageText( "SEND AT ''{0}''", sqlLiteral( _sendTime ) ).toString();
			}
			else if( !_isRemote )
			{
				stmt = new MessageText(
					revokeRemote,
					sqlIdentifier( getName() )
				).toString();				
			}

			connection.executeCommand(
				stmt
			);

			if( !_isRemote )
				   sendSOEvent( new SOEvent( getNewVSO(), UserVSO.USER_REVOKE_REMOTE_EVENT ) );

			_modifiedFlags &= ~MOD_FLAG_MESSAGETYPE;
			_modifiedFlags &= ~MOD_FLAG_ADDRESS;
			_modifiedFlags &= ~MOD_FLAG_FREQUENCY;
			_modifiedFlags &= ~MOD_FLAG_SENDTIME;
		}
	}

	/**
	 * Grants or revokes group status when its bit is set. Outside a create, it then sends an event
	 * carrying a new view object and adds another new view object to the parent container.
	 */
	void setGroupNow() throws Exception
	{
		boolean isDirty =
			(_modifiedFlags & MOD_FLAG_GROUP) != 0;
		if( isDirty )
		{
			// SQL strings.
			String grantGroup = "GRANT GROUP TO \"{0}\"";
			String revokeGroup = "REVOKE GROUP FROM \"{0}\"";

			// Message text object, stringified.
			MessageText rogSQL;

			ASConnection connection =
				(ASConnection)getConnection();

			if( _isGroup )
			{
				// Create a group--grant group authority
				rogSQL = new MessageText( grantGroup, sqlIdentifier( getName() ) );
			}
			else
			{
				// Remove a group--revoke group authority
				rogSQL = new MessageText( revokeGroup, sqlIdentifier( getName() ) );
			}

			((ASConnection)getConnection()).executeCommand(
				rogSQL.toString()
			);

			if( (_modifiedFlags & MOD_FLAG_CREATE) == 0 )
			{
				sendSOEvent( new SOEvent( getNewVSO(), 2 ) );
				((VSOBaseContainer)getVSOforParent()).addItem(getNewVSO());
			}
		}
	}

	/**
	 * Acts only when publisher status was turned off; turning it on issues nothing here. alterNow
	 * runs this first, before the remote grants.
	 */
	void revokePublisherNow() throws Exception
	{
		boolean isDirty =
			(_modifiedFlags & MOD_FLAG_PUBLISHER) != 0;

		if( isDirty && !_isPublisher )
			{
			String revokePublish = "REVOKE PUBLISH FROM \"{0}\"";
			MessageText rogSQL = new MessageText( revokePublish, sqlIdentifier( getName() ) );
				((ASConnection)getConnection()).executeCommand(
				rogSQL.toString()
			);
			sendSOEvent( new SOEvent( getNewVSO(), UserVSO.USER_REVOKE_PUBLISHER_EVENT ) );
			}
	}

	/**
	 * Also runs on create, so a new user always gets GRANT CONNECT. An empty password grants
	 * CONNECT without IDENTIFIED BY; otherwise the password goes inside '...' with its single
	 * quotes doubled.
	 */
	void setPasswordNow() throws SQLException
	{
		// SQL command string.
		String grantPassword =
			"GRANT CONNECT TO \"{0}\" IDENTIFIED BY ''{1}''";
		String grantNoPassword =
			"GRANT CONNECT TO \"{0}\"";

		boolean isDirty =
			(_modifiedFlags & MOD_FLAG_PASSWORD) != 0
			|| (_modifiedFlags & MOD_FLAG_CANT_CONNECT) != 0
			|| (_modifiedFlags & MOD_FLAG_CREATE) != 0;

		if( isDirty )
		{
			MessageText grantSQL;
			if( _password.length() == 0 )
			{
				// Grant CONNECT authority but without PASSWORD.
				grantSQL = new MessageText(
					grantNoPassword,
					sqlIdentifier( getName() )
				);
			}
			else
			{
				grantSQL = new MessageText(
					grantPassword,
					sqlIdentifier( getName() ),
					sqlLiteral( _password )
				);
			}

			ASConnection connection = (ASConnection)getConnection();
			connection.executeCommand(
				grantSQL.toString()
			);
		}
	}

	/**
	 * An empty comment clears the remark with IS NULL. Otherwise the text is placed inside double
	 * quotes with its own double quotes doubled.
	 */
	void setCommentNow() throws SQLException
	{
		String commentOnUser =
			"COMMENT ON USER \"{0}\" is \"{1}\"";
		String noCommentOnUser =
			"COMMENT ON USER \"{0}\" is NULL";

		boolean isDirty =
			(_modifiedFlags & MOD_FLAG_COMMENT) != 0;
		if( isDirty )
		{
			MessageText commentSQL;
			if( _comment.length() == 0 )
			{
				commentSQL = new MessageText(
					noCommentOnUser,
					sqlIdentifier( getName() )
				);
			}
			else
			{
				commentSQL = new MessageText(
					commentOnUser,
					sqlIdentifier( getName() ),
					sqlIdentifier( _comment )
				);
			}

			ASConnection connection = (ASConnection)getConnection();
			connection.executeCommand(
				commentSQL.toString()
			);
		}
	}

	/**
	 * Grants every queued join and clears that queue, then revokes every queued leave and clears
	 * that one. A failing statement throws before its queue is cleared, so the earlier names in it
	 * are issued again on the next apply.
	 */
	void joinGroupsNow() throws SQLException
	{
		String grantMembership =
			"GRANT MEMBERSHIP IN GROUP \"{0}\" TO \"{1}\"";
		String revokeMembership =
			"REVOKE MEMBERSHIP IN GROUP \"{0}\" FROM \"{1}\"";

		ASConnection connection = (ASConnection)getConnection();

		for( int i = 0; i < _joiningGroups.size(); i++ )
		{
			MessageText membershipSQL = new MessageText(
				grantMembership,
				sqlIdentifier( (String)_joiningGroups.elementAt( i ) ),
				sqlIdentifier( getName() )
			);

			connection.executeCommand(
				membershipSQL.toString()
			);
		}

		_joiningGroups.removeAllElements();
		for( int i = 0; i < _leavingGroups.size(); i++ )
		{
			MessageText membershipSQL = new MessageText(
				revokeMembership,
				sqlIdentifier( (String)_leavingGroups.elementAt( i ) ),
				sqlIdentifier( getName() )
			);

			connection.executeCommand(
				membershipSQL.toString()
			);
		}

		_leavingGroups.removeAllElements();
	}

	/**
	 * Pass 0 grants membership to the queued added users and pass 1 revokes it from the removed
	 * ones, each as a single statement over a comma-separated list. Both queues are emptied
	 * afterwards, including when they were already empty.
	 */
	void addUsersNow() throws Exception
	{
		String addMembership =
			"GRANT MEMBERSHIP IN GROUP \"{0}\" TO {1}";
		String removeMembership =
			"REVOKE MEMBERSHIP IN GROUP \"{0}\" FROM {1}";

		ASConnection connection = (ASConnection)getConnection();

		if( isGroup() == false )
			return;

		for( int i = 0; i < 2; i++ )
		{
			Vector userList = null;
			String msg = null;
			switch( i )
			{
			case 0:
				userList = _addingUsers;
				msg = addMembership;
				break;

			case 1:
				userList = _removingUsers;
				msg = removeMembership;
				break;
			}
			if( userList.size() > 0 )
			{
				String[] users = new String[userList.size()];
				for( int j =  0; j < userList.size(); j++ )
					users[j] = (String)userList.elementAt( j );

				// Build a comma separated list of quoted user names.
				String quote = "\"";
				String userNames = new String( "" );
				// setIsDelimitedList is a static switch. It is set to false before the names and
				// to true once a second name is appended, and it keeps that value after the call.
				MessageText.setIsDelimitedList( false );
				for( int j = 0; j < users.length; j++ )
				{
					if( j != 0 )
					{
						userNames += ", ";
						MessageText.setIsDelimitedList( true );
					}
					// Each name gets its own double quotes, so two users a and b give "a", "b" as
					// {1}.
					userNames += quote + sqlIdentifier( users[j] ) + quote;
				}

				MessageText membershipSQL = new MessageText(
					msg, sqlIdentifier( getName() ), userNames
				);

				connection.executeCommand( membershipSQL.toString() );
			}
			userList.removeAllElements();
		}
	}

	/**
	 * Uses getDisplayName rather than getName as the user part of the option name. The value is
	 * written as a double-quoted name with its double quotes doubled.
	 */
	void setOptionNow( String option, String option_value, boolean saveChanges ) throws SQLException
	{
			MessageText optionSQL;
			String setOption =
					"SET OPTION \"{0}\".\"{1}\" = \"{2}\"";
			String setTmpOption =
				 "SET TEMPORARY OPTION \"{0}\".\"{1}\" = \"{2}\"";

			ASConnection connection = (ASConnection)getConnection();

		if(saveChanges)
		{
				optionSQL = new MessageText(
				  setOption,
				  sqlIdentifier( getDisplayName() ),
				  sqlIdentifier( option ),
					 sqlIdentifier( option_value )
			  );
		}
		else
		{
			optionSQL = new MessageText(
						 setTmpOption,
						 sqlIdentifier( getDisplayName() ),
						 sqlIdentifier( option ),
					 sqlIdentifier( option_value )
					  );
		}
		connection.executeCommand( optionSQL.toString() );
	}

	/**
	 * Regrants the remote link when the address, type, frequency or send time changed and the
	 * earlier grant steps did not clear those bits. A consolidated user is regranted with
	 * CONSOLIDATE in preference to REMOTE.
	 */
	void setRemoteParametersNow() throws Exception
	{
		boolean isDirty =
		(_modifiedFlags & MOD_FLAG_ADDRESS) != 0
		|| (_modifiedFlags & MOD_FLAG_MESSAGETYPE) != 0
		|| (_modifiedFlags & MOD_FLAG_FREQUENCY) != 0
		|| (_modifiedFlags & MOD_FLAG_SENDTIME) != 0;

		if( isDirty )
		{
			String grantRemote =
			   "GRANT REMOTE TO \"{0}\" TYPE {1} ADDRESS ''{2}'' ";
			   String grantConsolidate =
			   "GRANT CONSOLIDATE TO \"{0}\" TYPE {1} ADDRESS ''{2}'' ";

			String sql = new String( "" );

			// The connection to execute the SQL statement.
			ASConnection connection = (ASConnection)getConnection();
			if( _isConsolidated )
			{
				MessageText grantSQL = new MessageText(
					grantConsolidate,
					sqlIdentifier( getName() ),
					_msgType,
					sqlLiteral( _address )
				);
				sql = grantSQL.toString();
			}
			else if( _isRemote )
			{
				MessageText grantSQL = new MessageText(
					grantRemote,
					sqlIdentifier( getName() ),
					_msgType,
					sqlLiteral( _address )
				);
				sql = grantSQL.toString();
			}

			// The same SEND clause rules as in setConsolidatedNow apply.
			if( _frequency == SEND_PERIOD )
				sql += new MessageText( "SEND EVERY ''{0}''", sqlLiteral( _sendTime ) ).toString();
			else if( _frequency == SEND_DAILY )
				sql += new MessageText( "SEND AT ''{0}''", sqlLiteral( _sendTime ) ).toString();
							
			connection.executeCommand( sql );
		}
	}

	/**
	 * Creates each added subscription and drops each one marked for removal, then records the
	 * result: added rows become existing and removed rows leave the list. Walking backward keeps
	 * removals from skipping rows. alterNow clears the dirty bit afterwards.
	 */
	void setSubscriptionsNow() throws Exception
	{
		boolean isDirty =  (_modifiedFlags & MOD_FLAG_SUBSCRIPTIONS) != 0;
		if(isDirty == false)
			return;

			String create_sql = new String(
			"CREATE SUBSCRIPTION TO \"{0}\".\"{1}\"{2} FOR \"{3}\"");
			String drop_sql   = new String(
			"DROP SUBSCRIPTION TO \"{0}\".\"{1}\"{2} FOR \"{3}\"");


		for(int i = _subscriptions.size() - 1 ; i >= 0; --i)
		{
			String[] row = (String[])_subscriptions.elementAt(i);
			String stmt = new String("");

			if(row[4].equals(SUBSCRIPTION_SYNC_STATE_ADDED))
				   stmt = create_sql;
			else  if(row[4].equals(SUBSCRIPTION_SYNC_STATE_REMOVE))
					   stmt = drop_sql;

			if(stmt.equals("") == false)
			{
				MessageText subscribe;

				// A nonempty subscribe-by value becomes ('value') directly after the publication,
				// for example CREATE SUBSCRIPTION TO "o"."p"('r1') FOR "u". An empty value puts
				// nothing between the publication and FOR.
				if(row[2].equals("") == false && row[2] != null)
				{
					String subobj = new String(
						new StringBuffer("('")
						.append(sqlLiteral(row[2]))
						.append("')")
							.toString()
					);
					subscribe = new MessageText(
							  stmt,
					   sqlIdentifier(row[3]),
							  sqlIdentifier(row[0]),
					   subobj,
					   sqlIdentifier(getName())
					);
				}
				else
				{
					subscribe = new MessageText(
							stmt,
						sqlIdentifier(row[3]),
							sqlIdentifier(row[0]),
						row[2],
						sqlIdentifier(getName())
					);
				}

				((ASConnection)getConnection()).executeCommand
					  (subscribe.toString());
			}

			if(row[4].equals(SUBSCRIPTION_SYNC_STATE_ADDED))
			   ((String[])_subscriptions.elementAt(i))[4] =
						   SUBSCRIPTION_SYNC_STATE_EXISTING;
			else if(row[4].equals(SUBSCRIPTION_SYNC_STATE_REMOVE))
						   _subscriptions.removeElement(row);
		}

	}

	/**
	 * Starts the given row's subscription immediately rather than through alterNow. The ('value')
	 * part is always written, even when the subscribe-by value is empty.
	 */
	void startSubscription( String[] row ) throws Exception
	{
		String start_sql   = new String(
			"START SUBSCRIPTION TO \"{0}\".\"{1}\" {2} FOR \"{3}\"");

		String subobj = new String(
				new StringBuffer("('").append(sqlLiteral(row[2])).append("')")
				.toString()
		);

		MessageText obj = new MessageText(start_sql,
			sqlIdentifier(row[3]),
			sqlIdentifier(row[0]),
			subobj,
			sqlIdentifier(getName())
		);

		((ASConnection)getConnection()).executeCommand
			  (obj.toString());
	}

	/**
	 * Stops the subscription immediately, building the statement the same way as
	 * startSubscription.
	 */
	void stopSubscription(String[] row) throws Exception
	{
		String stop_sql   = new String(
			"STOP SUBSCRIPTION TO \"{0}\".\"{1}\" {2} FOR \"{3}\"");

		String subobj = new String(
				new StringBuffer("('").append(sqlLiteral(row[2])).append("')")
				.toString()
		);

		MessageText obj = new MessageText(stop_sql,
			sqlIdentifier(row[3]),
			sqlIdentifier(row[0]),
			subobj,
			sqlIdentifier(getName())
		);

		((ASConnection)getConnection()).executeCommand
			  (obj.toString());
	}

	/**
	 * Synchronizes the subscription immediately, building the statement the same way as
	 * startSubscription.
	 */
	void synchronizeSubscription(String[] row) throws Exception
	{
		String sync_sql   = new String(
			"SYNCHRONIZE SUBSCRIPTION TO \"{0}\".\"{1}\" {2} FOR \"{3}\"");

		String subobj = new String(
				new StringBuffer("('").append(sqlLiteral(row[2])).append("')")
				.toString()
		);

		MessageText obj = new MessageText(sync_sql,
			sqlIdentifier(row[3]),
			sqlIdentifier(row[0]),
			subobj,
			sqlIdentifier(getName())
		);

		((ASConnection)getConnection()).executeCommand
			  (obj.toString());
	}
	
	/**
	 * A nameless object returns without clearing any bit. The order matters: the publisher revoke
	 * comes first, then password and create. The consolidate and remote grants run before
	 * setRemoteParametersNow, so their cleared bits prevent a second grant, and group members come
	 * last, only for groups. The flags are zeroed only when every step succeeds.
	 */
	void alterNow() throws Exception
	{
		// nothing to alter without a user name
		if( getName().length() == 0 )
			return;

		revokePublisherNow();
		setPasswordNow();
		setAuthoritiesNow();
		setConsolidatedNow();
		setRemoteNow();
		setGroupNow();
		setCommentNow();
		joinGroupsNow();
		setRemoteParametersNow();
		setSubscriptionsNow();
		setExternalLoginsNow();

		if( isGroup() )
			addUsersNow();

		_modifiedFlags = 0;
	}
	
	/**
	 * For each added row, creates the external login, with IDENTIFIED BY when a password is
	 * present; for each row marked for removal, drops it. The statement lists user, server, then
	 * remote login. Rows then become existing or leave the list, walking backward.
	 */
	private void setExternalLoginsNow() throws Exception
	{
		String create_sql = new String( "CREATE EXTERNLOGIN \"{0}\" TO \"{1}\" REMOTE LOGIN \"{2}\"");
			String createP_sql = new String( "CREATE EXTERNLOGIN \"{0}\" TO \"{1}\" REMOTE LOGIN \"{2}\" IDENTIFIED BY \"{3}\"");
		String drop_sql   = new String( "DROP EXTERNLOGIN \"{0}\" TO \"{1}\"");

		MessageText login = null;

		boolean doDrop = (_modifiedFlags & MOD_FLAG_EXTERNALLOGINS) != 0;
		if(doDrop == false)
			return;


		for(int i = _externalLogins.size() - 1 ; i >= 0; --i)
		{
			String[] row = (String[])_externalLogins.elementAt(i);
			String stmt = new String("");

			// A null row[1] selects the form without a password; an empty string still selects the
			// IDENTIFIED BY form.
			if(row[3].equals(EXTERNAL_LOGIN_STATE_ADDED) && row[1] == null)
			{
				stmt = create_sql;
				login = new MessageText(
					stmt,
					sqlIdentifier(getName()),
					sqlIdentifier(row[2]),
					sqlIdentifier(row[0])
				);
			}
			else  if(row[3].equals(EXTERNAL_LOGIN_STATE_ADDED) && row[1] != null)
			{
				stmt = createP_sql;
				login = new MessageText(
					stmt,
					sqlIdentifier(getName()),
					sqlIdentifier(row[2]),
					sqlIdentifier(row[0]),
					sqlIdentifier(row[1])
				);
			}
			else  if(row[3].equals(EXTERNAL_LOGIN_STATE_REMOVE))
			{
				stmt = drop_sql;
				login = new MessageText(
					stmt,
					sqlIdentifier(getName()),
					sqlIdentifier(row[2])
				);
			}

			if(!stmt.equals(""))
				((ASConnection)getConnection()).executeCommand(login.toString());

			if(row[3].equals(EXTERNAL_LOGIN_STATE_ADDED))
			   ((String[])_externalLogins.elementAt(i))[3] =
									   EXTERNAL_LOGIN_STATE_EXISTING;
			else if(row[3].equals(EXTERNAL_LOGIN_STATE_REMOVE))
									   _externalLogins.removeElement(row);
		}
	}

	// Doubles single quotes for use inside a '...' string literal.
	private static String sqlLiteral( String value )
	{
		return doubleChar( value, '\'' );
	}

	// Doubles double quotes for use inside a "..." quoted name.
	private static String sqlIdentifier( String value )
	{
		return doubleChar( value, '"' );
	}

	/**
	 * Copies the value and writes each quote character twice, so it's with a single quote becomes
	 * it''s. A null value passes through as null.
	 */
	private static String doubleChar( String value, char quote )
	{
		if( value == null )
			return null;
		StringBuffer sb = new StringBuffer( value.length() + 8 );
		for( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			sb.append( c );
			if( c == quote )
				sb.append( c );
		}
		return sb.toString();
	}

	// Bits of _modifiedFlags marking pending changes.
	private static final long MOD_FLAG_PASSWORD       = 0x1L;
	private static final long MOD_FLAG_DBAAUTH        = 0x2L;
	private static final long MOD_FLAG_REMOTEAUTH     = 0x4L;
	private static final long MOD_FLAG_RESOURCEAUTH   = 0x8L;
	private static final long MOD_FLAG_COMMENT        = 0x10L;
	private static final long MOD_FLAG_GROUP          = 0x20L;
	private static final long MOD_FLAG_CANT_CONNECT   = 0x40L;
	/**
	 * Set only by doCreate and read by setPasswordNow and setGroupNow.
	 */
	private static final long MOD_FLAG_CREATE         = 0x80L;
	private static final long MOD_FLAG_REMOTE         = 0x100L;
	private static final long MOD_FLAG_CONSOLIDATE    = 0x200L;
	private static final long MOD_FLAG_PUBLISHER      = 0x400L;
	private static final long MOD_FLAG_ADDRESS        = 0x800L;
	private static final long MOD_FLAG_MESSAGETYPE    = 0x1000L;
	private static final long MOD_FLAG_FREQUENCY      = 0x2000L;
	private static final long MOD_FLAG_SENDTIME       = 0x4000L;
	private static final long MOD_FLAG_SUBSCRIPTIONS  = 0x8000L;
	private static final long MOD_FLAG_EXTERNALLOGINS = 0x10000L;

	// Send frequencies of remote and consolidated users.
	private static final int SEND_ALWAYS = 1;
	/**
	 * The frequency switch in doLoad and the SEND clauses use these numbers. The constructor's 0
	 * means no frequency was read.
	 */
	private static final int SEND_PERIOD = 2;
	private static final int SEND_DAILY  = 3;

	// Pending state of subscription and external login rows.
	private static final String SUBSCRIPTION_SYNC_STATE_EXISTING = "existing";
	/**
	 * Subscription and login rows use the same three texts for their states and compare them with
	 * equals.
	 */
	private static final String SUBSCRIPTION_SYNC_STATE_ADDED    = "add";
	private static final String SUBSCRIPTION_SYNC_STATE_REMOVE   = "remove";
	private static final String EXTERNAL_LOGIN_STATE_EXISTING    = "existing";
	private static final String EXTERNAL_LOGIN_STATE_ADDED       = "add";
	private static final String EXTERNAL_LOGIN_STATE_REMOVE      = "remove";

	/**
	 * Maps each member name to a Boolean group flag; open() fills it and doGetItem reads it.
	 */
	private Hashtable	_children;
	
	private String	_name;
	private String	_comment;
	private String	_password;
	private String	_address;
	private String	_msgType;
	private String	_sendTime;
	private boolean	_isGroup;
	private boolean	_isConsolidated;
	private boolean	_isRemote;
	private boolean	_isPublisher;
	private boolean	_hasRemoteDBAAuth;
	private boolean	_hasDBAAuth;
	private boolean	_hasResourceAuth;
	private long	_id;
	private int		_frequency;
	/**
	 * Set by doLoad after a successful read and by the lazy getters after load(true). While it is
	 * false, those getters load.
	 */
	private boolean _fullyLoaded;
	/**
	 * Holds bits of the MOD_FLAG_ constants. Setters add bits; alterNow, doRemove and a successful
	 * doLoad() zero them.
	 */
	private long	_modifiedFlags;
	/**
	 * These name queues are applied and emptied by joinGroupsNow and addUsersNow.
	 */
	private Vector	_joiningGroups;
	private Vector	_leavingGroups;
	private Vector	_addingUsers;
	private Vector	_removingUsers;
	/**
	 * Rows of five strings, in the layout described at loadSubscriptions.
	 */
	private Vector _subscriptions;
	/**
	 * Rows of four strings, in the layout described at doLoad.
	 */
	private Vector _externalLogins;
	// Result columns of the table permission queries.
	private int[] _tablePermColList = new int[] {
			3,
			4,
			5,
			6,
			7,
			8
	};
	
	// Permission bits matching _tablePermColList.
	private int[] _tablePermPrivList = new int[] {
		Permission.PRIV_SELECT,
		Permission.PRIV_INSERT,
		Permission.PRIV_DELETE,
		Permission.PRIV_UPDATE,
		Permission.PRIV_ALTER,
		Permission.PRIV_REFERENCES
	};

}
