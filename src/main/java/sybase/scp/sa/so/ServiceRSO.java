/*
 * Holds one service's configuration in fields and moves it to and from the native layer through
 * JNIBridge. The no-argument doLoad reads the path, parameters, account, interact flag,
 * dependencies and load order group, each keyed by display name and the stored service type, so
 * the type must be set first. doCreate installs the service, doDeploy pushes the edited
 * configuration and doRemove uninstalls it; start, pause and stop pass the name and type. setName
 * asks the parent container whether the new name is taken. ServiceVSO reaches every member through
 * thisRSO().
 */
package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.JNIBridge;
import sybase.scf.util.SCException;

class ServiceRSO extends RSOBase {


  public ServiceRSO(SORef rsoFCRef){
    super(rsoFCRef);
  }


  //
  // get a new VSO for this RSO 
  //
  protected VSOBase getNewVSO(){
    // The view is built from this RSO's name and parent reference.
    return (VSOBase)(new ServiceVSO(getName(), this.getParentRef()));
  }  

  //
  // rename the service, rejecting names already in use
  //
  protected void setName(String newName) throws Exception {
    // An unchanged name returns with no list lookup. The container compares ignoring case, so
    // renaming "Svc" to "SVC" passes this test but is then found as existing and rejected.
    if (!newName.equals(this.getName())) {
      //if name changed, make sure the new name has not been used.
      
      if (((ServicesCtrVSO)getVSOforParent()).doesServiceExist(newName)) {
        // The message arguments are the current name, then the rejected new name.
        SCException e = new SOException("MSG_DUPLICATE_NAME");
        e.setArguments(getName(), newName);
        throw e;
      } else {
        //if the old and new object names are different, change the name
        super.setSOName(newName);
      }
    }
  }
  
  /**
   * The type set here is passed to every JNIBridge call below, so it must be set before doLoad,
   * doCreate or the start, pause and stop calls.
   */
  public void setServiceType(int type){_type = type;} 
  public void setServiceStartup(int type){_startup = type;}
  public void setStatus( int i){_status = i;}
  public void setPath(String path){_path = path;}
  public void setParameters(String parameters){_parameters = parameters;}
  public void setPassword(String password){_password = password;}
  public void setAccount(String account){_account = account;}
  public void setInteract( boolean interact){_interact = interact;}
  public void setLoadOrderGroup( String group){_group = group;}
  
  /**
   * The clone comes before removeAllElements, so passing the vector from getDepGroups back in
   * keeps its contents. Any other holder of the old vector sees it emptied.
   */
  public void setDepGroups(Vector v){
    Vector copy = (Vector)v.clone();
    if(_depGroups != null){_depGroups.removeAllElements();}
    _depGroups = new Vector();
    _depGroups = copy;
  }

  public void setDepServices(Vector v){
    Vector copy = (Vector)v.clone();
    if(_depServices != null){_depServices.removeAllElements();}
    _depServices = new Vector();
    _depServices = copy;
  }
  
  public int getServiceStatus(){return _status;}
  public int getServiceStartup(){return _startup;}
  public int getServiceType(){return _type;}
  public String getPath(){return _path;}
  public String getParameters(){return _parameters;}
  public boolean getInteract(){return _interact;}
  public String getAccount(){return _account;}
  public String getPassword(){return _password;}
  public String getLoadOrderGroup(){return _group;}
  
  public void setDeletePending( boolean b){ _isDeletePending = b;}
  public boolean isDeletePending(){return _isDeletePending;}
  
  /**
   * Returns the stored vector itself; a later setDepGroups empties it for whoever kept it.
   */
  public Vector getDepGroups(){return _depGroups;}
  public Vector getDepServices(){return _depServices;}

  /**
   * The native code is returned unchanged; ServiceVSO.stopService treats 0 as success.
   */
  protected int startService( ){
    return JNIBridge.startSAService(getName(), _type);
  }

  protected int pauseService( ){
    return JNIBridge.pauseSAService(getName(), _type);
  }

  protected int stopService( ){
    return JNIBridge.stopSAService(getName(), _type);
  }

  /**
   * Left empty; a service loads only through the no-argument doLoad.
   */
  protected void doLoad(Object loadObj){

  }

  //
  // load the service configuration
  //
  public void doLoad() throws NoSuchObjectException,Exception{
    // The array built here is replaced by the one getDependencies returns: index 0 holds group
    // entries, index 1 service entries.
    Vector[]sckdata = new Vector[2]; 
    setPath(JNIBridge.getPath(getDisplayName(),this.getServiceType()));
    setParameters(JNIBridge.getParameters(getDisplayName(),this.getServiceType()));
    setAccount(JNIBridge.getAccount(getDisplayName(),this.getServiceType()));
    setInteract(JNIBridge.getInteract(getDisplayName(),this.getServiceType()));
    sckdata = JNIBridge.getDependencies(getDisplayName(), this.getServiceType());
    setLoadOrderGroup(JNIBridge.getLoadOrderGroup(getDisplayName(),this.getServiceType()));
    
    // Stored as returned, with no copy.
    _depGroups = sckdata[0];
    _depServices = sckdata[1];
  }
  
  //
  // install the service
  //
  protected void doCreate() throws Exception {
    // A return of 0 means installed; any other code is wrapped in a ServiceException.
    int error = JNIBridge.installService(getDisplayName(),this.getServiceType(),
			      this.getServiceStartup(), this.getPath(),
			      this.getParameters(),this.getInteract(),
			      this.getAccount(), this.getPassword());
    if(error != 0){
      throw new ServiceException(error);
    }
  }
  
  /**
   * Requires both dependency vectors to be set by doLoad or the setters, or size() fails on null.
   * Each entry is a String array; services send element 1 and groups element 0.
   */
  protected void doDeploy() throws Exception {
    Vector dsvTemp = new Vector();
    Vector dgvTemp = new Vector();
    
    String []temp = new String[2];
    
    for(int i = 0;i < _depServices.size();i++){
      temp = (String []) _depServices.elementAt(i);
      dsvTemp.addElement(temp[1]);
    }
    
    for(int i = 0;i < _depGroups.size();i++){
      temp = (String []) _depGroups.elementAt(i);
      dgvTemp.addElement(temp[0]);
    }
    // changeServiceConfig returns a boolean, so every failure is reported with the fixed code -4.
    if(!(JNIBridge.changeServiceConfig(getDisplayName(),this.getServiceType(),
 	  this.getServiceStartup(), this.getPath(),
	  this.getLoadOrderGroup(), dsvTemp, dgvTemp, this.getAccount(), 
	  this.getPassword(), this.getInteract(), this.getParameters()))){
      throw new ServiceException(-4);
    }
  }

  //
  // remove the service
  //
  protected void doRemove()throws Exception{
    // Only 0 counts as removed; any other code, -1 included, ends in a ServiceException carrying
    // that code.
    int error = JNIBridge.removeSAService(super.getName(),this._type);
    if((error != 0) && (error !=-1)){
      throw new ServiceException(error);
    }
    if(error == -1){
      throw new ServiceException(error);
    }
  }

  private int _startup;
  private int _type;
  private int _status;
  private String _path;
  private String _parameters;
  private boolean _interact;
  private String _account;
  private String _password;
  private String _group;
  /**
   * Read by ServiceVSO.stopService to decide whether a stopped service leaves the instance
   * manager.
   */
  private boolean _isDeletePending;
  private Vector _depGroups;
  private Vector _depServices;
}
