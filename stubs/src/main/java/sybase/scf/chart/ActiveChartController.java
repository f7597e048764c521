// Stand-in for the console host's chart controller: every interval milliseconds it takes a sample
// from the feed and adds it to the panel's chart, until stopped.
package sybase.scf.chart;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import sybase.scf.jviewer.ScjDetailsChartPanel;
import sybase.scf.util.LogFile;

public class ActiveChartController
{
    private ScjDetailsChartPanel _panel;
    private ChartDataFeed _feed;
    private Timer _timer;

    public ActiveChartController(ScjDetailsChartPanel panel, ChartDataFeed feed, int interval)
    {
        _panel = panel;
        _feed = feed;
        String[] names = new String[feed.getSeriesCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = feed.getSeriesName(i);
        panel.getPerfMonChart().setSeries(names, feed.getSampleCount());
        _timer = new Timer(interval, e -> sample());
        _timer.setInitialDelay(0);
        _timer.start();
    }

    private void sample()
    {
        try
        {
            _panel.getPerfMonChart().addSample(_feed.getNextSample());
        }
        catch (Exception e)
        {
            LogFile.println("Chart sample failed: " + e, 2);
            stop();
        }
    }

    public void stop()
    {
        _timer.stop();
    }
}
