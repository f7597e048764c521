package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;

/**
 *  Represents the collection of databases for a server connection.
 **/

class ServerRSO extends RSOBaseContainer
{
    /**
     * Kept in insertion order; getFirstOpenConnection picks the earliest entry that is still open.
     */
    private Vector _openConnections = new Vector();

    /**
     * Positions in the single row read by doLoad(), in its SELECT order: productname,
     * productversion, platform, IsNetworkServer, CommLink.
     */
    static final int		COL_PROD_NAME	= 0;
    static final int		COL_PROD_VER	= 1;
    static final int		COL_PLATFORM	= 2;
    static final int		COL_SERV_TYPE	= 3;
    static final int		COL_LINK_TYPE	= 4;

    /**
     * These fields stay "" until a load fills them; the getters below load on first access.
     */
    private String _productName = new String("");
    private String _productVer	= new String("");
    private String _platform	= new String("");
    private String _serverType	= new String("");
    private String _linkType	= new String("");


    /**
     * Constructor used by the framework.
     *
     * @param ref reference to smart object
     */
    ServerRSO(SORef ref)
    {
        super(ref);
    }

    /**
     * Creates a new VSO wrapping this smart object
     *
     * @return a new VSO wrapping this smart object
     */
    protected VSOBase getNewVSO()
    {
        return(new ServerVSO(getName(), getParentRef()));
    }

    /**
     * Creates and returns an enumeration containing the statistics folder
     * and a database object for each database on the server.
     *
     * @param orderby unused
     * @return an enumeration containing the statistics folder and the
     *		   databases of this server.
     * @throws Exception
     */
    public synchronized Enumeration open(int orderby) throws Exception
    {

        Vector vec			= new Vector();

        // The statistics folder always comes first, even when no connection is open and no
        // databases follow.
        VSOBase statistics = new StatisticsCtrVSO("Statistics", this.getSORef());
        vec.addElement(statistics);

        // An empty ID asks for the first database (getNextDatabase passes NULL for it). Each call
        // returns the next ID, and an empty string ends the walk. The same connection is used for
        // the whole walk.
        String currentDbID 		= "";

        ASConnection first = getFirstOpenConnection();

        while(first != null)
        {
            currentDbID = first.getNextDatabase(currentDbID);

            //no more databases to get
            if (currentDbID.length()==0)
                break;

            // The ID has already advanced when utility_db is skipped, so the continue cannot
            // repeat the same database.
            String currentDbName		= first.getDatabaseAlias(currentDbID);
            //skip the utility database
            if(currentDbName.equals("utility_db"))
                continue;
            // Null when no open connection is listed for that database name; the database node is
            // still added with that null connection.
            ASConnection	itemCon	= getConnectionForDatabase(currentDbName);
            DatabaseVSO db			= new DatabaseVSO(currentDbName, this.getSORef());
            db.setConnection(itemCon);
            db.setDatabaseID(currentDbID);
            db.load(true);
            vec.addElement(db);
        }

        return(vec.elements());
    }

    /**
     * Returns the database for this connection and name.
     *
     * @param name name of the database associated to this
     * 		       server connection.
     * @return the database for this connection and name
     * @throws NoSuchObjectException
     * @throws Exception
     */
    public VSOBase doGetItem(String name)throws NoSuchObjectException, Exception
    {
        // A new database object is built for any name, without checking that the database exists.
        return( new DatabaseVSO(name, this.getSORef() ));
    }

    /**
     * Loads the proper information for this server from the database
     * into memory.
     *
     * @throws NoSuchObjectException
     * @throws Exception
     */
    public void doLoad() throws NoSuchObjectException, Exception
    {
        ASConnection	con	= getFirstOpenConnection();

        // With no open connection nothing is read, and the fields keep their previous values.
        if(con == null)
            return;

        ASResultSet dataset = new ASResultSet (con);

		// The column order here must match the COL_* positions that doLoad(Object) reads.
		dataset.open("SELECT property('productname'), property('productversion'), " +
			"property('platform'), property('IsNetworkServer'), connection_property('CommLink')");
		// Only the first row is used. No row at all means the server is reported missing, and the
		// result set is closed on both paths.
		try {
			if (dataset.getNextRow()){
				this.load(dataset.getColumnsAsArray());
			}
			else {
				throw new NoSuchObjectException (this.getName());
			}
		}
		finally {
			dataset.close();
		}
    }

    /**
     * Loads this objects local variable with the proper information from
     * the database.
     *
     * @param holder information returned from a database or the server
     *               smart object associated to this object
     * @throws NoSuchObjectException
     * @throws Exception
     */
    public void doLoad(Object holder) throws NoSuchObjectException, Exception
    {
        // IQ connections take doIQLoad instead, which reads the same columns but derives no server
        // type and applies no fallbacks.
        ASConnection con		= getFirstOpenConnection();
        if(con.isConnectionIQ() ){
            doIQLoad(holder);
            return;
        }

        String[] prop = (String[])holder;
        _productName = prop[COL_PROD_NAME];
        _productVer  = prop[COL_PROD_VER];
        _platform    = prop[COL_PLATFORM];
        _linkType    = prop[COL_LINK_TYPE];
        // An empty source value leaves the type "". The values y, yes and 1 (any case) give the
        // network server text, and any other non-empty value gives the personal server text.
        _serverType = "";
        if (!prop[COL_SERV_TYPE].equals("")){
            String engine = prop[COL_SERV_TYPE];
            if ((engine.equalsIgnoreCase("y")) ||
                (engine.equalsIgnoreCase("yes")) ||
                (engine.equalsIgnoreCase("1"))){
                _serverType =  MessageText.getString("MSG_NETWORK_SERVER");
            }
            else{
                _serverType = MessageText.getString("MSG_PERSONAL_SERVER");
            }
        }
        // No version from the server properties; ask the connection.
        if (_productVer.equals(""))
            _productVer = con.getEngineVersionString();
        // A missing name is derived from the version prefix. For example, "5.5.04" takes the
        // second branch, and a version starting with neither "6." nor "5." takes the last.
        if (_productName.equals("")) {
            if(_productVer.startsWith("6.")) {
                _productName = "Syabse Adaptive Server Anywhere";
            }  else if(_productVer.startsWith("5.")) {
                _productName = "Syabse SQL Anywhere";
            } else{
                _productName = "Watcom SQL";
            }
        }
        return;
    }

    /**
     * Copies the row as given; the server type is always "".
     */
    public void doIQLoad(Object holder){
        String[] prop = (String[])holder;
        _productName = prop[COL_PROD_NAME];
        _productVer  = prop[COL_PROD_VER];
        _platform    = prop[COL_PLATFORM];
        _linkType    = prop[COL_LINK_TYPE];
        _serverType = "";
    }

    /**
     * This call does nothing.
     */
    public void doCreate()
    {
    }

    /**
     * This call does nothing.
     */
    public void doRemove()
    {
    }

    /**
     * This call does nothing.
     */
    public void doDeploy()
    {
    }

    /**
     * Adds this connection to the list of open connections
     *
     * @param con connection to add to list
     */
    synchronized void addConnection(ASConnection con)
    {
        _openConnections.addElement(con);
    }

    /**
     * Removes this connection from the list of open connections
     * for this server and database.
     *
     * @param con connection to remove from list
     */
    synchronized void removeConnection(ASConnection con)
    {
        // Removes the connection here first, then from the parent, which must be a TopVSO.
        _openConnections.removeElement(con);


        ((TopVSO)this.getVSOforParent()).removeConnection(con);

    }

    /**
     * Removes all connections from under this server node.
     */
    synchronized void resetConnections()
    {
        // Clears only this list; unlike removeConnection, the parent is not told.
        this._openConnections.removeAllElements();
    }

    /**
     * Returns the first open connection within the list of
     * connections for a server.
     *
     * @return the first open connection within list of connections
     */
    ASConnection getFirstOpenConnection()
    {
        // Closed entries are skipped but stay in the list. Returns null when the list is empty or
        // nothing is open.
        ASConnection con = null;
        for(int i=0; i<_openConnections.size(); i++){
            con = (ASConnection)_openConnections.elementAt(i);
            if(con.isConnectionOpen())
                return ((ASConnection)_openConnections.elementAt(i));
        }
        return null;
    }

    /**
     * Returns the connection for the databases given by dbName.
     *
     * @param dbName database name to search for
     * @return the connection for the databases given by dbName
     */
    ASConnection getConnectionForDatabase(String dbName)
    {
        ASConnection con = null;

        for(int i=0; i<_openConnections.size(); i++)
        {
            con = (ASConnection)_openConnections.elementAt(i);

            // Needs both an exact name match and an open connection; the first such entry wins.
            if(dbName.equals(con.getDatabaseName()) && con.isConnectionOpen()) {
                return con;
            }
        }
        return null;
    }

    /**
     * Returns the name of the product.
     *
     *
     * @return the name of the product
     *
     * @throws Exception 
     */
    String getProductName() throws Exception
    {
		// Each getter loads on first use, so it can throw whatever load throws.
		if (!isLoaded())
			this.load(true);
        return this._productName;
    }

    /**
     * Returns the version this product.
     *
     *
     * @return version of this producr
     *
     * @throws Exception 
     */
    String getProductVersion() throws Exception
    {
		if (!isLoaded())
			this.load(true);
   		return this._productVer;
    }

    /**
     * Returns the platform this product.
     *
     *
     * @return platform of this producr
     *
     * @throws Exception 
     */
    String getServerPlatform() throws Exception
    {
		if (!isLoaded())
			this.load(true);
   		return this._platform;
    }

    /**
     * Returns the server type of this product.
     *
     *
     * @return server type of this product
     *
     * @throws Exception 
     */
    String getServerType() throws Exception
    {
		if (!isLoaded())
			this.load(true);
   		return this._serverType;
    }

    /**
     * Returns the connection type for this product.
     *
     *
     * @return connection type for this producr
     *
     * @throws Exception 
     */
    String getServerLinkType() throws Exception
    {
		if (!isLoaded())
			this.load(true);
   		return this._linkType;
    }
}
