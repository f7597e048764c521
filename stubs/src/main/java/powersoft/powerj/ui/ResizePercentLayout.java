// Stand-in for the form designer's percent-resize layout manager (powersoft.powerj.ui.ResizePercentLayout),
// which is not available. Written from the plug-in's GO layout classes, which call only
// new ResizePercentLayout(), container.setLayout(it) and setResizePercent(Component, Rectangle).
package powersoft.powerj.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each registered child at the bounds it had when it was registered (its design bounds)
 * and moves or stretches it by a share of the container's growth over its design size.
 * The rectangle given to setResizePercent holds four percentages of that growth:
 * x and width take that share of the width growth, y and height that share of the height growth.
 * (0,0,0,0) keeps a child fixed at its place and size; (0,0,100,100) lets it take up all the
 * growth, e.g. a grid that fills the page. Children that were never registered are left alone.
 */
public class ResizePercentLayout implements LayoutManager
{
	private final Map<Component, Entry> _entries = new HashMap<Component, Entry>();
	private Dimension _designSize;

	private static class Entry
	{
		Rectangle percent;
		Rectangle design;   // bounds at the design size; null until known
		Rectangle placed;   // bounds this layout gave the child last
	}

	/**
	 * Registers comp with its growth percentages. The child's current bounds and its container's
	 * current size are taken as the design state, so callers register after positioning.
	 */
	public void setResizePercent(Component comp, Rectangle percent)
	{
		Entry e = new Entry();
		e.percent = new Rectangle(percent);
		Container parent = comp.getParent();
		if (_designSize == null && parent != null && parent.getWidth() > 0 && parent.getHeight() > 0)
			_designSize = parent.getSize();
		if (_designSize != null)
		{
			e.design = comp.getBounds();
			e.placed = e.design;
		}
		_entries.put(comp, e);
	}

	public void addLayoutComponent(String name, Component comp)
	{
	}

	public void removeLayoutComponent(Component comp)
	{
		_entries.remove(comp);
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		return _designSize != null ? new Dimension(_designSize) : parent.getSize();
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent)
	{
		if (_designSize == null)
		{
			// nothing was sized when children were registered: the first size seen is the design
			_designSize = parent.getSize();
		}
		int dw = parent.getWidth() - _designSize.width;
		int dh = parent.getHeight() - _designSize.height;
		for (Component c : parent.getComponents())
		{
			Entry e = _entries.get(c);
			if (e == null)
				continue;
			Rectangle cur = c.getBounds();
			if (e.design == null)
				e.design = cur;
			else if (e.placed != null && !e.placed.equals(cur))
			{
				// moved or resized by other code since the last layout: that is its new place
				e.design = new Rectangle(cur.x - share(dw, e.percent.x), cur.y - share(dh, e.percent.y),
					cur.width - share(dw, e.percent.width), cur.height - share(dh, e.percent.height));
			}
			Rectangle r = new Rectangle(e.design.x + share(dw, e.percent.x),
				e.design.y + share(dh, e.percent.y),
				Math.max(0, e.design.width + share(dw, e.percent.width)),
				Math.max(0, e.design.height + share(dh, e.percent.height)));
			c.setBounds(r);
			e.placed = r;
		}
	}

	private static int share(int growth, int percent)
	{
		return (int) Math.round(growth * percent / 100.0);
	}
}
