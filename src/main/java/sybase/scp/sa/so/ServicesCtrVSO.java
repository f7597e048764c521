/*
 * Gives clients a view of the services container. doesServiceExist forwards to the RSO, which
 * fetches the native service list and compares display names ignoring case. createInstance
 * supplies that RSO.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class ServicesCtrVSO extends VSOBaseContainer{

  public ServicesCtrVSO(String name, VSOBase parentVSO){
    super(name, parentVSO); 
  }

  public ServicesCtrVSO(String name, SORef parentRef){
    super(name, parentRef);
  }
  public ServicesCtrVSO(String name)throws Exception{
    super(name);
  }
  
  public boolean doesServiceExist(String name){
    return ((ServicesCtrRSO)this.thisRSO()).doesServiceExist(name);
  }

  public RSOBase createInstance(SORef myRSORef){
    return(RSOBase)new ServicesCtrRSO(myRSORef);
  }  
}
