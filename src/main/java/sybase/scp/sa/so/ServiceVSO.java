/*
 * Gives clients a view of one service; every accessor casts thisRSO() to ServiceRSO and forwards,
 * so all state lives in the RSO. Constants name the positions in service rows, type codes, startup
 * modes, status values and error codes. stopService adds one step: after a stop returning 0 on a
 * service marked delete-pending, it removes the object from the instance manager. createInstance
 * supplies the backing ServiceRSO.
 */
package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class ServiceVSO extends VSOBase{
  /**
   * Positions in the String arrays of JNIBridge.getServicesList rows; the container reads the name
   * at DISPLAY_INDEX and uses 1 to 3 for startup, type and status.
   */
  public static final int DISPLAY_INDEX = 0;
  public static final int SERVICE_INDEX = 1;
  
  /**
   * Type codes stored by setServiceType and passed with the name to each native call.
   */
  public static final int UNKNOWN_SERVICE= 0x0;
  public static final int SERVER_SERVICE = 0x2;
  public static final int CLIENT_SERVICE = 0x3;
  public static final int ENGINE_SERVICE = 0x4;
  public static final int REMOTE_SERVICE = 0x5;
  public static final int REP_SERVICE    = 0x6;
  public static final int OPEN_SERVICE   = 0x7;
  public static final int SAMPLE_SERVICE = 0x8;
  public static final int IQ_SERVICE     = 0x9;

  /**
   * Startup modes overlap the type codes numerically, for example AUTOMATIC and SERVER_SERVICE are
   * both 2, so a value means something only for the field it came from.
   */
  public static final int AUTOMATIC      = 0x2;
  public static final int MANUAL         = 0x3;
  public static final int DISABLED       = 0x4;

  /**
   * Status values stored through setStatus from the container's service rows.
   */
  public static final int SERVICE_STOPPED         = 0x1;
  public static final int SERVICE_START_PENDING   = 0x2;
  public static final int SERVICE_STOP_PENDING    = 0x3;
  public static final int SERVICE_RUNNING         = 0x4;
  public static final int SERVICE_CONTINUE_PENDING= 0x5;
  public static final int SERVICE_PAUSE_PENDING   = 0x6;
  public static final int SERVICE_PAUSED          = 0x7;
  
  /**
   * Error values overlap the other groups, for example ERROR_PATH_NOT_FOUND and MANUAL are both 3.
   */
  public static final int ERROR_PATH_NOT_FOUND               = 0x3;
  public static final int ERROR_SERVICE_NOT_ACTIVE           = 0x426;
  public static final int ERROR_SERVICE_DOES_NOT_EXIST = 0x424;
  public static final int ERROR_INVALID_NAME = 0x7b;
  public static final int ERROR_INVALID_HANDLE = 0x6;
  public static final int ERROR_INVALID_PARAMETER = 0x57;
  public static final int ERROR_INVALID_SERVICE_ACCOUNT         = 0x421;
  public static final int ERROR_CIRCULAR_DEPENDENCY         = 0x423;
  public static final int ERROR_SERVICE_EXISTS = 0x431;
  public static final int ERROR_ACCESS_DENIED = 0x5;
  public static final int ERROR_SERVICE_DATABASE_LOCKED = 0x41f;
  public static final int ERROR_SERVICE_ALREADY_RUNNING = 0x420;
  public static final int ERROR_INVALID_SERVICE_CONTROL = 0x41c;
  public static final int ERROR_SERVICE_DISABLED        = 0x422;
  public static final int ERROR_SERVICE_MARKED_FOR_DELETE = 0x430;
  public static final int ERROR_SERVICE_LOGON_FAILED = 0x42d;
  public static final int ERROR_SERVICE_REQUEST_TIMEOUT  = 0x41d;
  public static final int ERROR_SERVICE_DEPENDENCY_FAIL  = 0x42c;
  public static final int ERROR_NO_SUCH_USER = 0x525;
  public static final int ERROR_EXCEPTION_IN_SERVICE  = 0x428;


  public ServiceVSO(String name, VSOBase parentVSO){
    super(name, parentVSO); 
  }

  /**
   * Used by the services container when it builds one view per listed service.
   */
  public ServiceVSO(String name, SORef parentRef){
    super(name, parentRef);
  }
  public ServiceVSO(String name)throws Exception{
    super(name);
  }
  /**
   * Setters write straight into the RSO with no checks; nothing reaches the system until doCreate
   * or doDeploy runs.
   */
  public void setServiceType(int type){
    ((ServiceRSO)this.thisRSO()).setServiceType(type);
  }
  
  public void setServiceStartup(int type){
    ((ServiceRSO)this.thisRSO()).setServiceStartup(type);
  }
  
  public void setStatus(int i){
    ((ServiceRSO)this.thisRSO()).setStatus(i);
  }
  
  public void setDeletePending(boolean b){
    ((ServiceRSO)this.thisRSO()).setDeletePending(b);
  }
  public void setParameters(String parameters){
    ((ServiceRSO)this.thisRSO()).setParameters(parameters);
  }
  public void setPath(String path){
    ((ServiceRSO)this.thisRSO()).setPath(path);
  }
  public void setPassword(String password){
    ((ServiceRSO)this.thisRSO()).setPassword(password);
  }
  public void setAccount(String account){
    ((ServiceRSO)this.thisRSO()).setAccount(account);
  }
  public void setInteract(boolean interact){
    ((ServiceRSO)this.thisRSO()).setInteract(interact);
  }
  /**
   * The RSO stores a clone of the given vector, so later changes to the caller's vector do not
   * reach it.
   */
  public void setDepGroups(Vector groups){
    ((ServiceRSO)this.thisRSO()).setDepGroups(groups);
  }
  
  public void setDepServices(Vector services){
    ((ServiceRSO)this.thisRSO()).setDepServices(services);
  }
  public void setLoadOrderGroup(String group){
    ((ServiceRSO)this.thisRSO()).setLoadOrderGroup(group);
  }


  public int getServiceStartup(){
    return ((ServiceRSO)this.thisRSO()).getServiceStartup();
  }
  
  public int getServiceType(){
    return ((ServiceRSO)this.thisRSO()).getServiceType();
  }
  /**
   * Forwards to getServiceStatus.
   */
  public int getStatus(){
    return ((ServiceRSO)this.thisRSO()).getServiceStatus();
  }
  
  public boolean isDeletePending(){
    return ((ServiceRSO)this.thisRSO()).isDeletePending();
  }
  
  public String getPath(){
    return ((ServiceRSO)this.thisRSO()).getPath();
  }
  public String getParameters(){
    return ((ServiceRSO)this.thisRSO()).getParameters();
  }
  public boolean getInteract(){
    return ((ServiceRSO)this.thisRSO()).getInteract();
  }
  public String getAccount(){
    return ((ServiceRSO)this.thisRSO()).getAccount();
  }
  public String getPassword(){
    return ((ServiceRSO)this.thisRSO()).getPassword();
  }
  public String getLoadOrderGroup(){
    return ((ServiceRSO)this.thisRSO()).getLoadOrderGroup();
  }
  
  /**
   * Returns the RSO's own vector, not a copy.
   */
  public Vector getDepGroups(){
    return ((ServiceRSO)this.thisRSO()).getDepGroups();
  }
  
  public Vector getDepServices(){
    return ((ServiceRSO)this.thisRSO()).getDepServices();
  }
  
  
  public int startService() throws Exception{
    return ((ServiceRSO)this.thisRSO()).startService( );
  }
  
  /**
   * Stop runs first and removal happens only when it returns 0, so a failed stop leaves a
   * delete-pending service listed. The code is returned either way.
   */
  public int stopService()throws Exception{
    int error = ((ServiceRSO)this.thisRSO()).stopService( );
    if(isDeletePending() && (error == 0)){
      this.removeFromInstanceMgr();
    }
    return error;
  }
  public int pauseService()throws Exception{
    return ((ServiceRSO)this.thisRSO()).pauseService( );
  }

  /**
   * Creates the ServiceRSO that thisRSO() casts to in every method above.
   */
  public RSOBase createInstance(SORef myRSORef){
    return(RSOBase)new ServiceRSO(myRSORef);
  }  
}
