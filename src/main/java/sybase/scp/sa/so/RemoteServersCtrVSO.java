package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 *  Represents a client side wrapper for the remote servers container
 * smart object.
 *
 **/

public class RemoteServersCtrVSO extends VSOBaseContainer{

	/**
	 * Positions in each row of ASASQL_RemoteServerInfo; they must follow the SELECT list order.
	 * The query ends with a space so open() can append an ORDER BY clause.
	 */
	static final int COL_NAME		= 0;
	static final int COL_ID			= 1;
	static final int COL_CLASS		= 2;
	static final int COL_INFO		= 3;
	static final int COL_READ_ONLY	= 4;

	//sql for the selections
	static final String ASASQL_RemoteServerInfo = new String ("SELECT srvname, " +
															  "srvid, " +
															  "srvclass, " +
															  "srvinfo, " +
															  "srvreadonly " +
															  "FROM SYS.SYSSERVERS ");

    /**
     * Constructor.
     *
     * @param name
     * @param parent
     */
    public RemoteServersCtrVSO(String name, VSOBase parent)
    {
        super(name, parent);
    }

    /**
     * Constructor.
     *
     * @param name
     * @param parentRef
     */
    public RemoteServersCtrVSO(String name, SORef parentRef)
    {
        super(name, parentRef);
    }

    /**
     * Constructor.
     *
     * @param name
     * @throws java.lang.Exception
     */
    public RemoteServersCtrVSO(String name) throws Exception
    {
       super(name);
    }

    /**
     * Returns a new remote servers container smart object.
     *
     * @see RemoteServersCtrRSO
     * @param ref the smart object reference for the smart object
     * @return a new remote servers container smart object.
     */
    public RSOBase createInstance(SORef ref)
    {
        // All server rows are listed by the object created here, in RemoteServersCtrRSO.open.
        return(new RemoteServersCtrRSO(ref));
    }
}
