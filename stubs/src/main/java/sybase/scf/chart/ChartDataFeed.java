// Stand-in for the console host's chart data feed: the series a chart plots and one new sample of
// each at a time.
package sybase.scf.chart;

public interface ChartDataFeed
{
    public int getSeriesCount();

    public String getSeriesName(int i);

    // How many samples of each series the chart keeps.
    public int getSampleCount();

    // One value per series.
    public double[] getNextSample() throws Exception;
}
