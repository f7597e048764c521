package sybase.scp.sa.so;

import java.util.Vector;

/**
 *  Represents a connection to server.
 *
 **/

class ServerConnection
{
	/**
	 * The name, display name and ASE flag are fixed from the connection given to the constructor.
	 * add() does not check that later connections belong to the same server.
	 */
	private String _serverName = new String("");
	private String _srvDispName = new String("");
	private Vector _connections = new Vector();
	private boolean _isASE;
	
	/** 
	 * Constructor. 
	 * 
	 * @param con connection to the server
	 */
	public ServerConnection(ASConnection con){
		_serverName = con.getServerName();
		_srvDispName = con.getServerNameWithHost();
		_isASE = con.isConnectionASE();
		// The first connection is registered here, so a new instance never starts with an empty
		// list.
		add(con);		
	}
	
	/**
	 * Add this connection to the vector of connections for this server.
	 * 
	 * @param con connection to add to vector
	 */
	public void add(ASConnection con){
		_connections.addElement(con);	
	}
	
	/**
	 * Remove this connection from the vector of connection for this server.
	 * 
	 * @param con connection to remove from vector
	 */
	public void remove(ASConnection con){
		// Vector.removeElement removes only the first equal entry. add() does not reject
		// duplicates, so a connection added twice stays listed once.
		_connections.removeElement(con);
	}
	
	/**
	 * Returns true if this connection is to an ASE, otherwise false is returned.
	 * 
	 * @return true if this connection is to an ASE, otherwise false is returned
	 */
	public boolean isASE(){
		return _isASE;
	}
	
	/**
	 * Returns the server name for these connections.
	 * 
	 * @return the server name for these connections
	 */
	public String getServerName(){
		return _serverName;
	}
	
	/**
	 * Returns this server name with the host machine for these connections.
	 * 
	 * @return the server name with host machine for these connections
	 */
	public String getSrvDisplayName(){
		return _srvDispName;
	}
	
	/**
	 * Returns a vector of all the database connections for this server.
	 * 
	 * @return a vector of all the database connections for this server
	 */
	public Vector getConnections(){
		// This is the live list itself, so changes a caller makes to it change this object.
		return _connections;
	}
	
	/**
	 * Returns true if the database specified by dbName exists within the list
	 * of databases contained within this server connection object.
	 * 
	 * @param dbName name of database to search for.
	 * @return true if the database specified by dbName exists within the list
	 * of databases contained within this server connection object
	 */
	public boolean doesDbExist(String dbName){
		for(int i=0; i < _connections.size(); i++){
			// dbName must not be null. The match is case-sensitive and does not check whether the
			// connection is still open.
			if((dbName.equals(((ASConnection)(_connections.elementAt(i))).getDatabaseName()))) {
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if the list of database connections is empty, otherwise
	 * false is returned.
	 * 
	 * @return true if the list of database connections is empty, otherwise false
	 * is returned
	 */
	public boolean isConnectionListEmpty(){
		if(_connections.size() != 0) return false;
		return true;
	}
}
