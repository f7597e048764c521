package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 *  Represents a client side wrapper for the remote users container
 * smart object.
 *
 **/

public class RemoteUsersCtrVSO extends VSOBaseContainer
{
	/**
	 * Positions in each row of ASASQL_RemoteUserSet, following its SELECT list. COL_REMOTE_AUTH is
	 * derived: 'Y' when the user has a SYSREMOTEUSER row with publishauth 'N', otherwise 'N'. The
	 * SYS user is excluded.
	 */
	static final int COL_NAME				= 0;
	static final int COL_COMMENT			= 1;
	static final int COL_GROUP_AUTH			= 2;
	static final int COL_CONSOLIDATED		= 3;
	static final int COL_REMOTE_AUTH		= 4;
	static final int COL_PUBLISH_AUTH		= 5;
	static final int COL_REMOTEDBA_AUTH		= 6;

    //sql for the selections
    static final String ASASQL_RemoteUserSet =
		"select user_name, "+
		"remarks, "+
		"user_group, "+
		"(SELECT consolidate FROM SYS.SYSREMOTEUSER B WHERE B.user_id = A.user_id), "+
		"(IF EXISTS(SELECT address FROM SYS.SYSREMOTEUSER B WHERE A.user_id = B.user_id AND publishauth = 'N') THEN 'Y' ELSE 'N' ENDIF),"+
		"publishauth, " +
		"remotedbaauth " +
	 	"from SYS.SYSUSERPERMS A " +
	 	"where user_name <> 'SYS'";


    /**
     * Constructor.
     *
     * @param name
     * @param parent
     */
    public RemoteUsersCtrVSO(String name, VSOBase parent)
    {
        super(name, parent);
    }

    /**
     * Constructor.
     *
     * @param name
     * @param parentRef
     */
    public RemoteUsersCtrVSO(String name, SORef parentRef)
    {
        super(name, parentRef);
    }

    /**
     * Constructor.
     *
     * @param name
     * @throws java.lang.Exception
     */
    public RemoteUsersCtrVSO(String name) throws Exception
    {
       super(name);
    }

    /**
     * Returns a new remote users container smart object.
     * @see RemoteUsersCtrRSO
     * @param ref
     * @return a new remote users container smart object.
     *
     */
    public RSOBase createInstance(SORef ref)
    {
        // The remote user rows are built by the object created here, in RemoteUsersCtrRSO.open.
        return(new RemoteUsersCtrRSO(ref));
    }
}
