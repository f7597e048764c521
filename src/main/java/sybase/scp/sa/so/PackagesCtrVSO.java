/*
 * Container handle for the top-level packages list; the constructors pass through to
 * VSOBaseContainer, and createInstance supplies the PackagesCtrRSO that builds the listing.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class PackagesCtrVSO extends VSOBaseContainer {

    public PackagesCtrVSO(String theName, VSOBase theParent) {
	super(theName, theParent);
    }

    public PackagesCtrVSO(String theName, SORef theParentRef) {
	super(theName, theParentRef);
    }
   
    public PackagesCtrVSO(String theName) throws Exception {
	super(theName);
    }

  
    public RSOBase createInstance( SORef theRef ) {
	return new PackagesCtrRSO( theRef );
    }
}
