package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class ChangeLogVSO extends ASAToolVSO {

    /*  The following constants are used for including the
	    associated operating system command line switches
	*/

    public static final int NO_CHANGE			= 0;
    public static final int REMOVE				= 1;
    public static final int RENAME				= 2;

	public static final String HAVE_LOG			= "HAVE_LOG";
    public static final String LOG_FILE			= "LOG_FILE";
	public static final String HAVE_MIR			= "HAVE_MIR";
    public static final String MIR_FILE			= "MIR_FILE";
	public static final String STA_OFFSET		= "STA_OFFSET";
    public static final String CRT_OFFSET		= "CRT_OFFSET";
	public static final String LTM_OFFSET		= "LTM_OFFSET";
	public static final String REM_OFFSET		= "REM_OFFSET";
	public static final String GEN_NUM			= "GEN_NUM";

    // ******************************************************************
    //        Constructors
    // ******************************************************************

    /**
     * Construct a change log VSO that knows its parent.
     * @param parent the constructed parent VSO.
     * @param name the name of this object within the query.
     */

    public ChangeLogVSO(String name, VSOBase parent) {
	super(name, parent);
    }

    /**
     * Construct a change log VSO that knows its parent.
     * @param parentRef the reference containing the Parent
     *         Object's class and name.
     * @param name the name of this object within the query.
     */

    public ChangeLogVSO(String name, SORef parentRef) {
	super(name, parentRef);
    }

    /**
     * Construct a change log VSO that knows how to find
     *   and create its parent.
     * @param name the name of this object within the query.
     */

    public ChangeLogVSO(String name) throws Exception {
	super(name);
    }

    // ******************************************************************
    //        Methods required of any VSO subclass.
    // ******************************************************************
	
    /**
     * Create the RSO object for me.
     * @param ref the reference used to initialize the RSO.
     * @return the new RSO.
     */

    public RSOBase createInstance(SORef ref) {
	return new ChangeLogRSO(ref);
    }
	
	/**
	 *	Get desired output found from the called process
	 *	@param	command	A string transporting all requested command line switches
	 *			will be accepted by the process.
	 *	@return The process output as a string.
	*/

    public String getLogInfo(String command) throws Exception {

		return ((ChangeLogRSO) thisRSO()).getLogInfo(command);
    }

};
