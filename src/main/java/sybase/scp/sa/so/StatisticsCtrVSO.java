/*
 * Gives clients a view of the statistics container. getMonitoredItems forwards to the RSO, which
 * builds and caches StatisticsVSOs from EngineStatList on first open and keeps those whose
 * isMonitored is true.
 */
package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class StatisticsCtrVSO extends VSOBaseContainer {

    public StatisticsCtrVSO(String name, VSOBase parentVSO){
        super(name, parentVSO); 
    }

    public StatisticsCtrVSO(String name, SORef parentRef){
        super(name, parentRef);
    }

    public RSOBase createInstance(SORef myRSORef){
        return(RSOBase)new StatisticsCtrRSO(myRSORef);
    }  

    /**
     * Return a vector of all the monitored items.
     * @return Vector of StatisticsVSO
     */
    public Vector getMonitoredItems() {
        return ((StatisticsCtrRSO)this.thisRSO()).getMonitoredItems();
    }
}
