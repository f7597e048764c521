package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.JNIBridge;
import sybase.scp.sa.MessageText;

/**
 * Container for the installed services. The list is fetched from JNIBridge on each call rather
 * than cached.
 */
class ServicesCtrRSO extends RSOBaseContainer{

  //
  // constructor
  //
  public ServicesCtrRSO(SORef rsoFCRef){
    super(rsoFCRef);
  }


  //
  // get a new VSO for this RSO 
  //
  protected VSOBase getNewVSO(){
    return (VSOBase)(new ServicesCtrVSO(getName(), this.getParentRef()));
  }  

  //
  // get display name
  //
  protected String getDisplayName(){
    return MessageText.getString("DNAME_SERVICES");
  }  

  //
  // load contained objects
  // 
  public void doLoad(Object loadObj){
    // nothing is done for Services
  }

  //
  // load contained object
  // 
  public void doLoad()throws NoSuchObjectException{
    // nothing is done for Services
  }

  /**
   * openType is ignored. Each row holds the display name, then startup, type and status as decimal
   * strings, then a delete-pending flag. A non-numeric field throws NumberFormatException.
   */
  public Enumeration open(int openType)throws SOException{

    Vector vService = JNIBridge.getServicesList(1);
    Vector v = new Vector();
    String []service = new String[5];           

    for (int i = 0; i < vService.size(); i++){
         service =(String[]) vService.elementAt(i);
         ServiceVSO temp = new ServiceVSO(service[ServiceVSO.DISPLAY_INDEX],this.getSORef());
         temp.setServiceStartup(Integer.valueOf(service[1]).intValue());
         temp.setServiceType(Integer.valueOf(service[2]).intValue());
         temp.setStatus(Integer.valueOf(service[3]).intValue());
         // Only an exact "T" marks delete-pending. Any other value clears the flag.
         if( service[4].equals("T")){
           temp.setDeletePending(true);
         }else{
           temp.setDeletePending(false);
         }
         
         v.addElement(temp);
    }   

    return v.elements();
  }
 
  /**
   * Lookup by name always yields null here.
   */
  public VSOBase doGetItem(String name)throws NoSuchObjectException{
    return null;
  }
  //
  // nothing to do for the container
  // 
  public void doDeploy(){
  }
  public void doRemove(){
  }
  public void doCreate(){
  }

  //
  // here is our own method
  // this is used to validate a new service name 
  //
  public boolean doesServiceExist(String name){
  
    // Fetches a fresh list on each call. Names are compared to display names ignoring case, and an
    // empty list gives false.
    Vector vService = JNIBridge.getServicesList(1);   
    boolean found = false;
    String []service = new String[5];           
    
    for (int i = 0; i < vService.size(); i++){
      service = (String[])vService.elementAt(i);
      found = name.equalsIgnoreCase(service[ServiceVSO.DISPLAY_INDEX]);
      if(found)
        break;
    }
    return found;
  }

}
