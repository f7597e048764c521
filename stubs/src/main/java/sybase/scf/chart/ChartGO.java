// Stand-in for the console host's chart: plots the last samples of each series as lines, under an
// optional header.
package sybase.scf.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

public class ChartGO extends JPanel
{
    private static final Color[] COLORS = {Color.blue, Color.red, new Color(0, 128, 0), Color.magenta, Color.orange, Color.cyan, Color.darkGray};

    private String _header = "";
    private boolean _headerVisible = false;
    private String[] _names = new String[0];
    private Vector _samples = new Vector();
    private int _keep = 30;

    public ChartGO()
    {
        setBackground(Color.white);
    }

    public void setHeaderText(String text)
    {
        _header = text;
        repaint();
    }

    public void setHeaderIsVisible(boolean visible)
    {
        _headerVisible = visible;
        repaint();
    }

    public synchronized void setSeries(String[] names, int keep)
    {
        _names = names;
        _keep = keep;
        _samples.removeAllElements();
        repaint();
    }

    public synchronized void addSample(double[] values)
    {
        _samples.addElement(values);
        while (_samples.size() > _keep)
            _samples.removeElementAt(0);
        repaint();
    }

    protected synchronized void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int w = getWidth(), h = getHeight();
        int top = 10;
        if (_headerVisible)
        {
            g.setColor(Color.black);
            g.drawString(_header, 10, 15);
            top = 25;
        }
        int legend = 15 * _names.length;
        int bottom = h - 10 - legend;
        g.setColor(Color.gray);
        g.drawRect(40, top, w - 50, bottom - top);
        double max = 0;
        for (int i = 0; i < _samples.size(); i++)
        {
            double[] s = (double[])_samples.elementAt(i);
            for (int j = 0; j < s.length; j++)
                max = Math.max(max, s[j]);
        }
        if (max <= 0)
            max = 1;
        g.drawString(String.valueOf(Math.round(max)), 2, top + 10);
        g.drawString("0", 2, bottom);
        for (int j = 0; j < _names.length; j++)
        {
            g.setColor(COLORS[j % COLORS.length]);
            for (int i = 1; i < _samples.size(); i++)
            {
                double[] a = (double[])_samples.elementAt(i - 1);
                double[] b = (double[])_samples.elementAt(i);
                if (j >= a.length || j >= b.length)
                    continue;
                int x1 = 40 + (w - 50) * (i - 1) / Math.max(1, _keep - 1);
                int x2 = 40 + (w - 50) * i / Math.max(1, _keep - 1);
                int y1 = bottom - (int)((bottom - top) * a[j] / max);
                int y2 = bottom - (int)((bottom - top) * b[j] / max);
                g.drawLine(x1, y1, x2, y2);
            }
            g.drawString(_names[j], 40, bottom + 15 * (j + 1));
        }
    }
}
