/*
 * Handle for one package node; createInstance supplies a PackageRSO, and getCreator forwards to
 * it, returning the creator parsed from the quoted name.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class PackageVSO extends VSOBaseContainer {
  
  public PackageVSO(String theName, VSOBase theParent) {
	super(theName, theParent);
  }

  public PackageVSO(String theName, SORef theParentRef) {
	super(theName, theParentRef);
  }
   
  public PackageVSO(String theName) throws Exception {
	super(theName);
  }

  
  public RSOBase createInstance(SORef theRef) {
	return new PackageRSO (theRef);
  }

  public int getTypeOf(VSOBase theVSO)
  {
      // Every child gets type 0 here, whatever its class.
      return 0;
  }
  public String getCreator() throws Exception
  {
      return ((PackageRSO)thisRSO()).getCreator();
  }

}
