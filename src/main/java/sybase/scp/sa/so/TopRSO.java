package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;

/*package*/
/**
 * Represents the "top level" Sybase Central node for this provider,
 * which is the "Adaptive Server Anywhere" node.
 *
 * It also maintains a list of all ASConnection objects the user
 * has established in the course of editing the Adaptive Server Anywhere nodes.
 */
class TopRSO extends RSOBaseContainer
{

    /**
     * Holds one ServerConnection per server name and ASE/ASA kind. Utility database connections
     * are kept apart in _utilDBConns and are never listed by open().
     */
    private Vector _serverList;
    private Vector _utilDBConns;

    //  Constructor
    TopRSO(SORef so)
    {

        //  this object MUST call RSOBaseContainer consctructor with
        //  the SORef as it is the root of the containment hierarchy
        //  for the provider's objects.

        super(so);					// call base constructor
        this._serverList = new Vector();	    // list of ServerConnections
        this._utilDBConns = new Vector();
    }

    // This is the visible view of objects in this container.

    protected VSOBase getNewVSO()
    {
        return new TopVSO("Adaptive Server Anywhere");  //$NON-NLS-1$
    }

    // Return the display name of this object

    protected String getDisplayName()
    {
        return MessageText.getString("DNAME_ASA");
    }

    // Return the list of servers the user has connected to.

    public Enumeration open(int viewCount)
    {
        ServerConnection conn;
        ServerVSO server;
        String machineName;
        Vector connList;

        Vector enumList = new Vector();

        // Loop through each connection added (by the addConnection method)
        // For each, create a VSO object and add it to the list of servers

        for(int i = 0; i < _serverList.size(); i++)
        {
            // Only ServerConnection entries become nodes. Anything else in the list is skipped.
            if(_serverList.elementAt(i) instanceof ServerConnection)
            {
                conn = (ServerConnection) _serverList.elementAt(i);
                connList = conn.getConnections();
                machineName = conn.getServerName();

                //  make a VSO for this server connection and add
                //  its connections to it.

                server = new ServerVSO(machineName, getSORef());
                // A new ServerVSO is built on every call, so its connection list is reset and
                // refilled from the current ServerConnection.
                server.resetConnections();
                for(int j = 0; j < connList.size(); j++)
                {
                    ASConnection c = (ASConnection) connList.elementAt(j);
                    server.addConnection(c);
                }
                enumList.addElement(server);
            }
        }
        return enumList.elements();
    }

    // Return the server object associated with the given name
    // by consulting the internal list of ServerConnection objects
    // for this RSO. If none is found, throw a NoSuchObjectException.

    public VSOBase doGetItem(String serverName) throws NoSuchObjectException
    {
        // Loop through all the servers we are connected to

        for(int i = 0; i < _serverList.size(); i++)
        {
            // The first entry whose name matches is used. The ASE/ASA kind is not compared here.
            ServerConnection srvConn = (ServerConnection)
            _serverList.elementAt(i);
            if (serverName.equals(srvConn.getServerName()))
            {

                //  we know about these already
                //  so add our list of connections to the visible server
                //  object.

                Vector connList = srvConn.getConnections();
                ServerVSO server = new ServerVSO(serverName, getSORef());
                server.resetConnections();
                for(int j = 0; j < connList.size(); j++)
                {

                    //  this is a connection we know about already.
                    //  add it to our list.

                    ASConnection c = (ASConnection) connList.elementAt(j);
                    server.addConnection(c);
                }
                return server;
            }
        }
        // A name with no live server entry is reported as a missing object rather than returning
        // null.
        throw new NoSuchObjectException(serverName);
    }

    public void doLoad() throws NoSuchObjectException
    {
    }

    public void doLoad(Object context)
    {
    }

    public void doCreate()
    {
    }

    public void doRemove()
    {
    }

    public void doDeploy()
    {
    }

    /**
     * Only ASA connections can join an existing server entry. Every other connection always gets a
     * new entry of its own.
     */
    ASConnection addConnection(
            String userId, String password,
            int usejConnect,
            String serverName, String machine, String portNumber,
            String databaseName, String jdbcConnString) throws Exception
    {
        ServerConnection newConn;

        // Create a new Adaptive Server Anywhere connection.
        // If it is a connection to a server, find the matching server
        // and add it, otherwise create a new server entry.

        ASConnection connection = new ASConnection(
                userId, password, usejConnect,
                serverName, machine, portNumber,
                databaseName, jdbcConnString);
        if(connection.isConnectionASA())
        {
            for(int i = 0; i < _serverList.size(); i++)
            {
                ServerConnection conn = (ServerConnection)
                _serverList.elementAt(i);
                // ASE servers and ASA servers can exist with the same
                // name. They should be distinguished.
                if(conn.getServerName().equals(connection.getServerName()) &&
                   (conn.isASE() == connection.isConnectionASE()))
                {
                    // Check if connected to the same ASA database before.
                    String newDatabaseName = connection.getDatabaseName();
                    // A second connection to a database already open on this server is refused.
                    if(conn.doesDbExist(newDatabaseName))
                    {
                        // The new connection is closed before the error is thrown, so it is not
                        // left open and never enters the list.
                        connection.close();
                        LogFile.println("Connections to the same database aren't supported.", 2);
                        throw new ASAException("ERR_ALREADY_CONNECTED", newDatabaseName);
                    }
                    conn.add(connection);
                    return connection;
                }
            }
        }
        // This is reached when no matching ASA entry exists or the connection is not ASA.
        newConn = new ServerConnection(connection);
        _serverList.addElement(newConn);
        return connection;
    }

    public void removeConnection(ASConnection connection)
    {
        // Find the server holding this connection and remove it there;
        // drop the server entry once it has no connections left.

        for(int i = 0; i < _serverList.size(); i++)
        {
            ServerConnection sc = (ServerConnection) _serverList.elementAt(i);
            // ASE servers and ASA servers can exist with the same name.  They
            // should be distinguished.
            if(sc.getServerName().equals(connection.getServerName()) &&
               (sc.isASE() == connection.isConnectionASE()))
            {
                // The server entry is dropped once its last connection goes. Returning right after
                // removeElementAt(i) keeps the loop index valid.
                sc.remove(connection);
                if(sc.isConnectionListEmpty())
                    _serverList.removeElementAt(i);
                return;
            }
        }
        // An unknown connection is only logged. The list is left unchanged.
        LogFile.println("Attempted to disconnect from a server that was not found!", 2);
    }

    // Closes all connections on all servers.

    public void disconnectAll()
    {
        // Server entries are kept after their connections are closed. Only the utility list is
        // emptied, once a close has been attempted on every connection.
        for(int i = 0; i < _serverList.size(); i++)
        {
            ServerConnection sc = (ServerConnection) _serverList.elementAt(i);
            for(int j = 0; j < sc.getConnections().size(); j++)
            {
                ASConnection conn = (ASConnection) sc.getConnections().elementAt(j);
                try
                {
                    conn.close();
                }
                catch(SQLException e)
                {
                    LogFile.println(e.getMessage(), 2);
                }
            }
        }

        for (int i = 0; i < _utilDBConns.size(); i++)
        {
            try
            {
                ((ASConnection)_utilDBConns.elementAt(i)).close();
            }
            catch(SQLException e)
            {
                LogFile.println(e.getMessage(), 2);
            }
        }

        _utilDBConns.removeAllElements();
    }

    /**
     * Returns the first connection of the given type. A non-ASA connection matches regardless of
     * requiresDBA. An ASA connection needs DBA authority only when requiresDBA is true. Returns
     * null if nothing matches.
     */
    public ASConnection getASConnection(int usejConnect, boolean requiresDBA)
    {
        for(int i = 0; i < _serverList.size(); i++)
        {
            ServerConnection sc = (ServerConnection) _serverList.elementAt(i);
            for(int j = 0; j < sc.getConnections().size(); j++)
            {
                ASConnection conn = (ASConnection) sc.getConnections().elementAt(j);
                if(conn.getConnectionType() == usejConnect)
                {
                    if(!conn.isConnectionASA())
                        return conn;
                    if(requiresDBA == false)
                        return conn;
                    if(conn.isConnectionDBA())
                        return conn;
                }
            }
        }
        // Failed to find a matching connection
        return null;
    }

    /**
     * Matches on user, password, machine and port with exact string equality. The database name is
     * not compared. Returns null when there is no match.
     */
    public ASConnection findUtilDBConnection
    (
        String userId,
        String pwd,
        String machineName,
        String portNum
    )
    {
        ASConnection conn = null;
        ASConnection curConn;

        for (int ix = 0; ix < _utilDBConns.size(); ix++)
        {
            curConn = (ASConnection)_utilDBConns.elementAt(ix);

            if (curConn.getUserName().equals(userId) &&
                curConn.getPassword().equals(pwd) &&
                curConn.getJDBCMachineName().equals(machineName) &&
                curConn.getJDBCPortNum().equals(portNum))
            {
                conn = curConn;
                break;
            }
        }

        return conn;
    }


    public ASConnection getUtilDBConnection
    (
        String userId,
        String pwd,
        String databaseName,
        String machineName,
        String portNum
    )
        throws Exception
    {
        // An existing connection is reused even when databaseName differs. databaseName is only
        // used when creating a new connection.
        ASConnection conn = findUtilDBConnection(userId, pwd, machineName, portNum);

        if (conn == null) // not found, so create
        {
            conn = new ASConnection(userId, pwd, databaseName, machineName, portNum);
            // New utility connections stay cached here until disconnectAll closes them.
            _utilDBConns.addElement(conn);
        }

        return conn;
    }
}
