package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 *  Represents a client side wrapper smart object for
 * a server connection container.
 *
 **/

public class ServerVSO extends VSOBaseContainer
{
    /**
     * Constructor.
     *
     * @param name
     * @param parent
     */
    public ServerVSO(String name, VSOBase parent)
    {
        super(name, parent);
    }

    /**
     * Constructor.
     *
     * @param name
     * @param parentRef
     */
    public ServerVSO(String name, SORef parentRef)
    {
        super(name, parentRef);
    }

    /**
     * Constructor.
     *
     * @param name
     * @throws java.lang.Exception
     */
    public ServerVSO(String name) throws Exception
    {
       super(name);
    }

    /**
     * Creates an instance of a server smart object.
     *
     * @see ServerRSO
     * @param ref
     * @return  an instance of a server smart object
     */
    public RSOBase createInstance(SORef ref)
    {
        // Every method below casts thisRSO() to ServerRSO, which holds only because this returns
        // that type.
        return(new ServerRSO(ref));
    }

    /**
     * Adds a connection to the tree.
     *
     * @param con connection to the server
     */
    public void addConnection(ASConnection con)
    {
        ((ServerRSO)thisRSO()).addConnection(con);
    }

    /**
     * Removes a connection from this server connection.
     *
     * @param con connection to remove from tree
     */
    public void removeConnection(ASConnection con)
    {
        ((ServerRSO)thisRSO()).removeConnection(con);
    }

    /**
     * Removes all connections from tree.
     */
    public void resetConnections()
    {
        ((ServerRSO)thisRSO()).resetConnections();
    }

    /**
     * Returns the first open connection from a list of connections.
     *
     * @return the first open connection from a list of connections
     */
    public ASConnection getFirstOpenConnection()
    {
        // Returns null when no connection under this server is open, so callers must check before
        // use.
        return ((ServerRSO)thisRSO()).getFirstOpenConnection();
    }

    /**
     * Returns the product name associated to this server.
     *
     *
     * @return product name
     *
     * @throws Exception 
     */
    public String getProductName() throws Exception
    {
       // The product, platform, type and link getters trigger a load on first call and may throw
       // from it.
       return ((ServerRSO)thisRSO()).getProductName();
    }

    /**
     * Returns the product version associated to this server.
     *
     *
     * @return product version
     *
     * @throws Exception 
     */
    public String getProductVersion() throws Exception
    {
       return ((ServerRSO)thisRSO()).getProductVersion();
    }
    
    /**
     * Returns the serverPlatform associated to this server.
     *
     *
     * @return server platform
     *
     * @throws Exception 
     */
    public String getServerPlatform() throws Exception
    {
       return ((ServerRSO)thisRSO()).getServerPlatform();
    }

    /**
     * Returns the server type associated to this server.
     *
     *
     * @return server type
     *
     * @throws Exception 
     */
    public String getServerType() throws Exception
    {
       return ((ServerRSO)thisRSO()).getServerType();
    }

    /**
     * Returns the server link type associated to this server.
     *
     *
     * @return server link type
     *
     * @throws Exception 
     */
    public String getServerLinkType() throws Exception
    {
       return ((ServerRSO)thisRSO()).getServerLinkType();
    }

}
