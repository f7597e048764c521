package sybase.scp.sa.so;

import java.util.Enumeration;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class DBUnloadExtractVSO extends ASAToolVSO {

	public final static int		UNLOAD							= 0;
	public final static int		EXTRACT							= 1;

	public final static int		STRUCT_AND_DATA					= 0;
	public final static int		STRUCT_ONLY						= 1;
	public final static int		DATA_ONLY						= 2;

	public final static String RELOAD 							= "RELOAD";
	public final static String STRUCT_DATA 						= "STRUCT_DATA";
	public final static String ORDER_DATA 						= "ORDER_DATA";
	public final static String VIEW_DEP_LEVEL 					= "VIEW_DEP_LEVEL";
	public final static String INT_EXT							= "INT_EXT";
	public final static String DATA_DIR							= "DATA_DIR";
	public final static String REMOTE_USER						= "REMOTE_USER";
	public final static String START_SUB						= "START_SUB";
	public final static String FOREIGN							= "FOREIGN";
	public final static String PROCS							= "PROCS";
	public final static String TRIGGERS							= "TRIGGERS";
	public final static String VIEWS							= "VIEWS";
	public final static String PUB_NAMES						= "PUB_NAMES";
	public final static String ISOLATION_LEVEL					= "ISOLATION_LEVEL";
	
	/**
	 * Constructor
	 * Construct a local <code>DBUnloadExtractVSO</code> as a parent of another
	 * local.
	 * 
	 * @param name			The name of this service object.
	 * 
	 * @param parentVSO		The <code>VSOBase</code> object that is the parent of
 	 *                      this local one being constructed.
	 */

	public DBUnloadExtractVSO( String name, VSOBase parentVSO ) {
		super(name, parentVSO);
	}

	/**
	 * Constructor
	 * Construct a local <code>DBUnloadExtractVSO</code> given an <code>SORef</code>.
	 *
	 * @param name	The name of this service object.
	 * @param sORef The <code>SORef</code> to the remote counterpart.
	 */

	public DBUnloadExtractVSO( String name, SORef sORef ) {
	    super(name, sORef);
	}

	/**
	 * Constructor
	 * Construct a local <code>DBUnloadExtractVSO</code> as part of the root of
	 * locals.
	 * 
	 * @param name  The name of this service object.
	 */
 
	public DBUnloadExtractVSO( String name ) throws Exception {
        super(name);
    }

	/**
	 * Instantiate a new system object.
	 * 
	 * @param sORef		SO ref to the SO containing this one.
	 */

	public RSOBase createInstance( SORef sORef ) {
        return (new DBUnloadExtractRSO( sORef ));
    }

	public boolean isPublisherDefined() throws Exception {
		return (((DBUnloadExtractRSO) thisRSO()).isPublisherDefined());
	}
	
	public boolean isRemoteTypeDefined(String remoteUser) throws Exception {
		return (((DBUnloadExtractRSO) thisRSO()).isRemoteTypeDefined(remoteUser));
	}

	public String getRemoteTypeForUser(String remoteUser) throws Exception {
		return (((DBUnloadExtractRSO) thisRSO()).getRemoteTypeForUser(remoteUser));
	}
		
	public Enumeration getRemoteUsers() throws Exception {
		return (((DBUnloadExtractRSO) thisRSO()).getRemoteUsers());
	}
	
	public void setConnection(ASConnection connection) {
		((DBUnloadExtractRSO) thisRSO()).setConnection(connection);
	}

	public void setMode(int mode) {
		((DBUnloadExtractRSO) thisRSO()).setMode(mode);
	}
}
