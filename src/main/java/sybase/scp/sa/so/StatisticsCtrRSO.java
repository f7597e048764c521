package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * Container for the statistics. The VSOs are built from EngineStatList on the first open and
 * reused afterwards.
 */
class StatisticsCtrRSO extends RSOBaseContainer{

  //
  // constructor
  //
  public StatisticsCtrRSO(SORef rsoFCRef){
    super(rsoFCRef);
  }


  //
  // get a new VSO for this RSO 
  //
  protected VSOBase getNewVSO(){
    return (VSOBase)(new StatisticsCtrVSO(getName(), this.getParentRef()));
  }  

  //
  // get display name
  //
  protected String getDisplayName(){
    return MessageText.getString("DNAME_STATISTICS");
  }  

  //
  // load contained objects
  // 
  public void doLoad(Object loadObj){
    // nothing is done for Statistics
  }

  //
  // load contained object
  // 
  public void doLoad()throws NoSuchObjectException{
    // nothing is done for Statistics
  }

  /**
   * Return an enumeration containing VSOs for each of the statistics
   * monitored by the Engine.  The VSO's have been initialized from
   * the items of an EngineStatList.
   * 
   * @param openType not used.  
   * @returns an enumeration of StatisticsVSOs
   */
  public Enumeration open(int openType)throws SOException{
    //
    // the statistics are built once and cached locally
    //

    if(_statVSOs.empty()){
        // Runs only while the cache is empty. Each property name becomes the name of a child VSO.
        StatisticItem[] items = new EngineStatList().getItems();
        
        try {
	        for (int i = 0; i < items.length; i++) {  
	            VSOBase child = null;
	            child = new StatisticsVSO(
	            		items[i].getPropertyName(),this.getSORef()); 
	        	    
	            child.load(items[i]);
	            // Stack.elements() enumerates in push order, so the result follows the order of
	            // the EngineStatList items.
	            _statVSOs.push(child);
	        }
        } catch(Exception ex) {
            // Any failure is wrapped in an SOException that names this container, with the cause
            // chained.
            SCException ex2 = new SOException("MSG_OPEN_ERROR"); 
            ex2.setArguments(this.getName());
            ex2.chainException(ex);
            throw ex2;
        }
    }
    
    // The same VSO instances come back on every call, so monitored flags persist between calls.
    return _statVSOs.elements();
  }
 
  /**
   *  Utility method to build a vector of all the monitored items.
   */
  public Vector getMonitoredItems() {
      // Never throws. A failure is logged to "ASA.GENERAL", and the items gathered so far are
      // returned, possibly none.
      Vector vec = new Vector();
      try {
	      Enumeration statItems = this.open(1);
		  if (statItems != null) {
		      while (statItems.hasMoreElements()) {
		          StatisticsVSO item = (StatisticsVSO)statItems.nextElement();
		          if (item.isMonitored())
		              vec.addElement(item);
		      }
		  }
	  } catch (Exception ex) {
	      LogFile.println(ex.getLocalizedMessage(),
	      		"ASA.GENERAL");
	  }
      
      return vec;
  }
  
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

  /**
   * Cache of statistic VSOs.
   */
  private Stack _statVSOs = new Stack();
}
