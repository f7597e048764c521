package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.jviewer.ScjDetailsChartPanel;

/*
  Chart panel that lets an optional statistics BO decide whether the panel becomes active.
*/

public class ASDetailsChartPanel extends ScjDetailsChartPanel {
	// not all have a BO
	private StatisticsCtrBO _statisticsCtrBO = null; 

	public ASDetailsChartPanel(Frame parent){
		super(parent);
	}

	public ASDetailsChartPanel(Frame parent, StatisticsCtrBO statisticsCtrBO){
		super(parent);
		_statisticsCtrBO = statisticsCtrBO;
	}

	/**
	 * When a BO is set, activation needs its consent; deactivation is always passed on without
	 * asking the BO.
	 */
	public void onSetActive(boolean active){
		if(active && _statisticsCtrBO != null) active &= _statisticsCtrBO.chartPanelActive(this);
		super.onSetActive(active);
	}

}
