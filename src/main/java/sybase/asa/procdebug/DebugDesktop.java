package sybase.asa.procdebug;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * The desktop of the main Debug window; it holds the frames of the tool windows and places them
 * (restore, explicit position, cascade and tile).
 */
class DebugDesktop extends JDesktopPane
{
	private final static int STEP = 24;
	private int _step = STEP; // offset between cascaded frames
	private int _next; // offset of the next cascaded frame

	/**
	 * Brings an iconified or maximized frame back to its normal size and returns its bounds.
	 */
	Rectangle Restore(JInternalFrame frame)
	{
		try {
			if (frame.isIcon())
				frame.setIcon(false);
			if (frame.isMaximum())
				frame.setMaximum(false);
		} catch (java.beans.PropertyVetoException e) {
		}
		return frame.getBounds();
	}

	void setFramePosition(JInternalFrame frame, int x, int y, int width, int height)
	{
		frame.setBounds(x, y, width, height);
	}

	private Dimension area()
	{
		Dimension d = getSize();
		// Before the main window is shown the desktop has no size yet.
		if (d.width <= 0 || d.height <= 0)
			d = getPreferredSize();
		if (d.width <= 0 || d.height <= 0)
			d = new Dimension(800, 600);
		return d;
	}

	/**
	 * Places the frame at the next cascade position, with a size of half the desktop.
	 */
	void cascade(JInternalFrame frame)
	{
		Dimension d = area();
		int width = d.width / 2;
		int height = d.height / 2;

		if (_next + width > d.width || _next + height > d.height)
			_next = 0;
		frame.setBounds(_next, _next, width, height);
		_next += _step;
	}

	/**
	 * Cascades every visible frame, starting from the top left corner.
	 */
	void Cascade()
	{
		JInternalFrame[] frames = getAllFrames();
		Dimension d = area();
		int count = 0;

		for (int i = 0; i < frames.length; i++)
			if (frames[i].isVisible())
				count++;
		// All frames fit in the half of the desktop that a frame leaves free.
		if (count > 1)
			_step = Math.min(STEP, Math.min(d.width, d.height) / 2 / (count - 1));
		_next = 0;
		for (int i = frames.length - 1; i >= 0; i--) {
			if (!frames[i].isVisible())
				continue;
			Restore(frames[i]);
			cascade(frames[i]);
			frames[i].toFront();
		}
		_step = STEP;
		_next = 0;
	}

	/**
	 * Lays the visible frames out in a grid that fills the desktop.
	 */
	void Tile()
	{
		JInternalFrame[] all = getAllFrames();
		int count = 0;

		for (int i = 0; i < all.length; i++)
			if (all[i].isVisible())
				count++;
		if (count == 0)
			return;

		int cols = (int) Math.ceil(Math.sqrt(count));
		int rows = (count + cols - 1) / cols;
		Dimension d = area();
		int width = d.width / cols;
		int height = d.height / rows;
		int n = 0;

		for (int i = 0; i < all.length; i++) {
			if (!all[i].isVisible())
				continue;
			Restore(all[i]);
			all[i].setBounds((n % cols) * width, (n / cols) * height, width, height);
			n++;
		}
	}
}
