// Stand-in for the console host's chart panel of a container's details view: a named panel holding
// a chart, driven by a controller while the panel is active.
package sybase.scf.jviewer;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JPanel;

import sybase.scf.chart.ActiveChartController;
import sybase.scf.chart.ChartGO;

public class ScjDetailsChartPanel extends JPanel
{
    private Frame _parent;
    private String _panelName = "";
    private ChartGO _chart = new ChartGO();
    private ActiveChartController _controller;

    public ScjDetailsChartPanel(Frame parent)
    {
        super(new BorderLayout());
        _parent = parent;
        add(_chart, BorderLayout.CENTER);
    }

    public String getPanelName()
    {
        return _panelName;
    }

    public void setPanelName(String name)
    {
        _panelName = name;
    }

    public ChartGO getPerfMonChart()
    {
        return _chart;
    }

    public ActiveChartController getChartController()
    {
        return _controller;
    }

    public void setChartController(ActiveChartController controller)
    {
        _controller = controller;
    }

    // The viewer calls this when the panel is shown (true) or left (false).
    public void onSetActive(boolean active)
    {
        if (!active && _controller != null)
        {
            _controller.stop();
            _controller = null;
        }
    }
}
