package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 * A user's view of an Engine statistic.
 */
public class StatisticsVSO extends VSOBase {

    /**
     * Construct a view of an Engine statistic.
     * @param name The name of the statistic
     * @param parentVSO VSO representing the parent
     */
    public StatisticsVSO(String name, VSOBase parentVSO) {
        super(name, parentVSO); 
    }

    /**
     * Construct a view of an Engine statistic.
     * @param name The name of the statistic
     * @param parentRef Reference to RSO representing the parent
     */
    public StatisticsVSO(String name, SORef parentRef){
        super(name, parentRef);
    }

    /**
     * Make a RSO for this statistic.
     * @param rsoRef reference for the new RSO
     */
    public RSOBase createInstance(SORef rsoRef){
        // Factory for the backing object. The accessors below cast thisRSO() to StatisticsRSO.
        return(RSOBase)new StatisticsRSO(rsoRef);
    }  

    /**
     * Return true if this statistic is being monitored. 
     */
    public boolean isMonitored() throws Exception {
        // Reads the flag held by the RSO, which StatisticsCtrRSO caches across opens.
        return ((StatisticsRSO)(this.thisRSO())).isMonitored();
    }
    
    /**
     * Start or stop monitoring of this statistic.
     */
    public void setMonitored(boolean on) throws Exception {
        ((StatisticsRSO)(this.thisRSO())).setMonitored(on);
    }
    
    public String getDescription() throws Exception {
        // Returns the text resolved through MessageText when the statistic was loaded.
        return ((StatisticsRSO)(this.thisRSO())).getDescription();
    }
    
    public int getStatType() throws Exception {
        return ((StatisticsRSO)(this.thisRSO())).getStatType();
    }
}
