package sybase.scp.sa.so;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;

/**
 *  An RSO that represents a statistic that can
 *  be chosen for monitoring.
 */
class StatisticsRSO extends RSOBase {


    /**
     * Create a new RSO
     * 
     * @param rsoFCRef SORef for this RSO.
     */
    public StatisticsRSO(SORef rsoFCRef){
        // The name in rsoFCRef is the statistic's property name. doLoad(Object) does not set it.
        super(rsoFCRef);
    }


    //
    // get a new VSO for this RSO 
    //
    protected VSOBase getNewVSO(){
        return (VSOBase)(new StatisticsVSO(
        	getName(), this.getParentRef()));
    }  

    /**
     * Nothing is loaded here; a statistic is initialized
     * through doLoad(Object loadObject).
     */
    public void doLoad() throws NoSuchObjectException {
        // nothing to do - loading by object.
    }

    /**
     * @param loadObject object to be used to initialize this statistic object,
     *  a StatisticItem that holds all the info about a statistic.
     * @throws SCInternalException Thrown if the loadObject is not a StatisticItem.
     */
    public void doLoad(Object loadObject) throws SCInternalException {
        
        // null also fails the instanceof test, so it is rejected here.
        if( ! (loadObject instanceof StatisticItem) )
            throw new SCInternalException();
        
        StatisticItem item = (StatisticItem)loadObject;
        
        // Copies the texts already resolved by StatisticItem. The property name comes from the RSO
        // name.
        _description = item.getDescription();
        _displayName = item.getDisplayName();
        _statType = item.getStatType();
    }
  
    public void doCreate(){}
    public void doRemove(){}
    public void doDeploy(){}
    
    /**
     * Return true if this statistic is currently being monitored.
     */
    boolean isMonitored() {
        return _isMonitored;
    }
    
    /**
     * Turn on or off monitoring for this statistic.
     */
    void setMonitored(boolean monitored) {
        // The flag is set before the event, so listeners read the new value. The event goes out
        // even when the value does not change.
        _isMonitored = monitored;
        //
        // notify listeners of the change
        //
        sendSOEvent( new SOEvent(this.getNewVSO(),3) );
    }
    
    String getDescription() {
    	return _description;
    }
    
    /**
     * Returns the resolved text from the StatisticItem instead of the base display name.
     */
    protected String getDisplayName() {
    	return _displayName;
    }
    
    int getStatType() {
    	return _statType;
    }
    
    /**
     * Whether this statistic is currently being monitored.
     */
    private boolean _isMonitored;
    
    /**
     * The statistic's description.
     */
    private String _description = new String("");
    
    /**
     * The statistic's nice name.
     */
    private String _displayName = new String("");
    
    /**
     * The statistic's data type.
     */
    private int _statType;
}
