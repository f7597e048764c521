package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class DBTranslateLogVSO extends ASAToolVSO {

	public final static String LOGFILE 			= "LOGFILE";
	public final static String SQLFILE 			= "SQLFILE";
	public final static String INCL_UNCOMMIT 	= "INCL_UNCOMMIT";
	public final static String ANSI_ONLY 		= "ANSI_ONLY";
	public final static String FROM_LASTCHECK 	= "FROM_LASTCHECK";
	public final static String FROM_TIME 		= "FROM_TIME";
	public final static String TIME 			= "TIME";
	public final static String FOR_ALL_USERS 	= "FOR_ALL_USERS";
	public final static String INCLUDING_USERS 	= "INCLUDING_USERS";
	public final static String USER_LIST 		= "USER_LIST";
	public final static String EXCLUDE_TRIGGER 	= "EXCLUDE_TRIGGER";
	public final static String INCLUDE_TRIGGER 	= "INCLUDE_TRIGGER";
	public final static String INC_TRIG_AS_COM 	= "INC_TRIG_AS_COM";
	
	/**
	 * Constructor
	 * Construct a local <code>DBTranslateLogVSO</code> as a parent of another
	 * local.
	 * 
	 * @param name			The name of this service object.
	 * 
	 * @param parentVSO		The <code>VSOBase</code> object that is the parent of
 	 *                      this local one being constructed.
	 */

	public DBTranslateLogVSO( String name, VSOBase parentVSO ) {
		super(name, parentVSO);
	}

	/**
	 * Constructor
	 * Construct a local <code>DBTranslateLogVSO</code> given an <code>SORef</code>.
	 *
	 * @param name	The name of this service object.
	 * @param sORef The <code>SORef</code> to the remote counterpart.
	 */

	public DBTranslateLogVSO( String name, SORef sORef ) {
	    super(name, sORef);
	}

	/**
	 * Constructor
	 * Construct a local <code>DBTranslateLogVSO</code> as part of the root of
	 * locals.
	 * 
	 * @param name  The name of this service object.
	 */
 
	public DBTranslateLogVSO( String name ) throws Exception {
        super(name);
    }

	/**
	 * Instantiate a new system object.
	 * 
	 * @param sORef		SO ref to the SO containing this one.
	 */

	public RSOBase createInstance( SORef sORef ) {
        return (new DBTranslateLogRSO( sORef ));
    }
}
