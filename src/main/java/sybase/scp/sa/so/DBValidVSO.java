package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class DBValidVSO extends ASAToolVSO {
	
	/**
	 * Constructor
	 * Construct a local <code>DBValidVSO</code> as a parent of another
	 * local.
	 * 
	 * @param name			The name of this service object.
	 * 
	 * @param parentVSO		The <code>VSOBase</code> object that is the parent of
 	 *                      this local one being constructed.
	 */

	public DBValidVSO( String name, VSOBase parentVSO ) {
		super(name, parentVSO);
	}

	/**
	 * Constructor
	 * Construct a local <code>DBValidVSO</code> given an <code>SORef</code>.
	 *
	 * @param name	The name of this service object.
	 * @param sORef The <code>SORef</code> to the remote counterpart.
	 */

	public DBValidVSO( String name, SORef sORef ) {
	    super(name, sORef);
	}

	/**
	 * Constructor
	 * Construct a local <code>DBValidVSO</code> as part of the root of
	 * locals.
	 * 
	 * @param name  The name of this service object.
	 */
 
	public DBValidVSO( String name ) throws Exception {
        super(name);
    }

	/**
	 * Instantiate a new system object.
	 * 
	 * @param sORef		SO ref to the SO containing this one.
	 */

	public RSOBase createInstance( SORef sORef ) {
        return (new DBValidRSO( sORef ));
    }
}
