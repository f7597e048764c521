package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 *  Represents a wrapper for a smart object that handles requests
 *  for remote server information.
 *
 **/

public class RemoteServerVSO extends VSOBase{

	//--- External Logins
	public static final int LGN_ARRAY_SIZE		= 4;

	/**
	 * Positions within one external login row; they run 0 to LGN_ARRAY_SIZE - 1, so a row array
	 * needs LGN_ARRAY_SIZE entries.
	 */
	public static final int COL_LOGIN			= 0;
	public static final int COL_PSWRD			= 1;
	public static final int COL_USER_NAME		= 2;
	public static final int COL_ADDRMV			= 3;

	/**
	 * A separate row layout whose indexes restart at 0 and overlap the login positions above, so
	 * an index only means something together with its own row type.
	 */
	public static final int COL_NAME				= 0;
	public static final int COL_CREATOR			= 1;
	public static final int COL_COMMENT			= 2;
	public static final int COL_TABLE_ID			= 3;
	public static final int COL_TABLE_TYPE		= 4;
	public static final int COL_TABLE_DBSPACE	= 5;
	public static final int COL_TABLE_COMMIT_ACTION = 6;


    /**
     * Constructor.
     *
     * @param name
     * @param parent
     */
    public RemoteServerVSO(String name, VSOBase parent)
    {
        super(name, parent);
    }

    /**
     * Constructor.
     *
     * @param name
     * @param parentRef
     */
    public RemoteServerVSO(String name, SORef parentRef)
    {
        super(name, parentRef);
    }

    /**
     * Constructor.
     *
     * @param name
     * @throws java.lang.Exception
     */
    public RemoteServerVSO(String name) throws Exception
    {
       super(name);
    }

    /**
     *  Returns a new remote server remote smart object encapsulated by a SORef
     *
     * @param ref smart object reference
     * @return RemoteServerRSO
     */
    public RSOBase createInstance( SORef ref )
    {
        // Called by the framework to build the backing object. Every accessor below casts
        // thisRSO() to RemoteServerRSO, which holds only because this method returns that type.
        return new RemoteServerRSO(ref);
    }

    /**
     * Returns the unique ID associated to this remote server.
     *
     * @return  unique ID associated to this remote server.
     * @throws Exception
     */
    public long getID() throws Exception
    {
        // Delegates to the backing object; any failure there reaches the caller as the declared
        // Exception.
        return ((RemoteServerRSO)thisRSO()).getID();
    }

    /**
     * Returns the connectivity associated to this remote server.
     *
     * @param displayableOnly true to return a displayable string, false otherwise
     * @return the connectivity associated to this remote server.
     * @throws Exception
     */
    public String getConnectivity(boolean displayableOnly) throws Exception
    {
        // The flag is passed through unchanged; which form comes back is decided by the backing
        // object.
        return ((RemoteServerRSO)thisRSO()).getConnectivity(displayableOnly);
    }

    /**
     * Sets the connectivity associated to this remote server.
     *
     * @param connection the connectivity associated to this remote server.
     */
    public void setConnectivity(String connection)
    {
        ((RemoteServerRSO)thisRSO()).setConnectivity(connection);
    }

    /**
     * Returns the server class of this remote server.
     *
     * @param displayableOnly true to return a displayable string, false otherwise
     * @return the server clas of this remote server.
     * @throws Exception
     */
    public String getServerClassName(boolean displayableOnly) throws Exception
    {
        return ((RemoteServerRSO)thisRSO()).getServerClassName(displayableOnly);
    }

    /**
     * Sets the server class of this remote server.
     *
     * @param serverClass
     */
    public void setServerClassName(String serverClass)
    {
        ((RemoteServerRSO)thisRSO()).setServerClassName(serverClass);
    }

    /**
     * Returns the text description of this remote server.
     *
     * @param displayableOnly true to return a displayable string, false otherwise
     * @return the text description of this remote server.
     * @throws Exception
     */
    public String getServerInfo(boolean displayableOnly) throws Exception
    {
        return ((RemoteServerRSO)thisRSO()).getServerInfo(displayableOnly);
    }

    /**
     * Sets the text description of this remote server.
     *
     * @param info description of the remote server.
     */
    public void setServerInfo(String info)
    {
        ((RemoteServerRSO)thisRSO()).setServerInfo(info);
    }

    /**
     * Sets the read only attribute of this remote server.
     *
     * @param isReadOnly
     */
    public void setReadOnly(boolean isReadOnly)
    {
        ((RemoteServerRSO)thisRSO()).setReadOnly(isReadOnly);
    }

    /**
     * Returns true if this remote server is read-only,
     * otherwise returns false.
     *
     * @return true if this remote server is read-only,
     *         otherwise returns false.
     * @throws Exception
     */
    public boolean isReadOnly() throws Exception
    {
        return ((RemoteServerRSO)thisRSO()).isReadOnly();
    }

    /**
     * Returns a vector of the external logins for this remote server
     *
     * @param rowsOnly
     * @return a vector of the external logins for this remote server
     * @throws Exception
     */
    public Vector getExternalLogins(boolean rowsOnly) throws Exception
    {
        // The rowsOnly flag is handed on as given; the vector returned is whatever the backing
        // object returns.
        return ((RemoteServerRSO)thisRSO()).getExternalLogins(rowsOnly);
    }

    /**
     * Returns true if the given external login is in the set of
     * external logins for this remote server, otherwise returns false.
     *
     * @param extLogin external login as an array of strings
     * @return true if the given external login is in the set of
     * 		external logins for this remote server, otherwise returns false.
     */
    public boolean hasExternalLogin(String[] extLogin)
    {
        // extLogin is laid out by the COL_LOGIN to COL_ADDRMV positions declared above; the add
        // and remove calls below take the same layout.
        return ((RemoteServerRSO)thisRSO()).hasExternalLogin(extLogin);
    }

    /**
     * Adds the given external login to the set of external logins for this
     * remote server.
     *
     * @param extLogin external login as an array of strings
     */
    public void addExternalLogin(String[] extLogin)
    {
        ((RemoteServerRSO)thisRSO()).addExternalLogin(extLogin);
    }

    /**
     * Removes the given external login from the set of external logins
     * for this remote server.
     *
     * @param extLogin external login as an array of strings
     */
    public void removeExternalLogin(String[] extLogin)
    {
        ((RemoteServerRSO)thisRSO()).removeExternalLogin(extLogin);
    }

    /**
     * Reverts pending changes to the external logins of this remote server.
     */
    public void revertLoginChanges()
    {
        ((RemoteServerRSO)thisRSO()).revertLoginChanges();
    }

}
