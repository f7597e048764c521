package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.chart.ChartDataFeed;

/**
 * Feeds the statistics chart: each sample reads the monitored engine
 * properties in one query. A ratio statistic is charted as its change per
 * second since the last sample, an absolute one as its value.
 */
public class ASChartDataFeed implements ChartDataFeed
{
	private ASConnection _conn;
	private StatisticsVSO[] _stats;
	private int _sampleCount;
	private String _query;

	private double[] _lastValues;
	private long _lastTime;

	/**
	 * @param conn			connection to the server
	 * @param monitored		the StatisticsVSOs to chart
	 * @param sampleCount	how many samples the chart keeps
	 */
	public ASChartDataFeed(ASConnection conn, Vector monitored, int sampleCount)
	{
		_conn = conn;
		_stats = new StatisticsVSO[monitored.size()];
		monitored.copyInto(_stats);
		_sampleCount = sampleCount;

		StringBuffer query = new StringBuffer("SELECT ");
		for (int i = 0; i < _stats.length; i++)
			query.append(i == 0 ? "" : ", ").append("property( ? )");
		_query = query.toString();
	}

	public int getSeriesCount()
	{
		return _stats.length;
	}

	public String getSeriesName(int i)
	{
		return _stats[i].getDisplayName();
	}

	public int getSampleCount()
	{
		return _sampleCount;
	}

	public double[] getNextSample() throws Exception
	{
		// The statistic's name is the engine property it shows.
		String[] names = new String[_stats.length];
		for (int i = 0; i < names.length; i++)
			names[i] = _stats[i].getName();

		double[] values = new double[_stats.length];
		ASResultSet rs = new ASResultSet(_conn);
		rs.open(_query, names);
		try
		{
			if (rs.getNextRow())
			{
				String[] columns = rs.getColumnsAsArray();
				for (int i = 0; i < values.length; i++)
					values[i] = (columns[i] == null || columns[i].trim().length() == 0) ? 0 : Double.parseDouble(columns[i].trim());
			}
		}
		finally
		{
			rs.close();
		}
		long now = System.currentTimeMillis();

		double[] sample = new double[_stats.length];
		for (int i = 0; i < sample.length; i++)
		{
			if (_stats[i].getStatType() == EngineStatList.STAT_RATIO)
			{
				double seconds = (now - _lastTime) / 1000.0;
				sample[i] = (_lastValues == null || seconds <= 0) ? 0 : (values[i] - _lastValues[i]) / seconds;
			}
			else
				sample[i] = values[i];
		}
		_lastValues = values;
		_lastTime = now;
		return sample;
	}
}
