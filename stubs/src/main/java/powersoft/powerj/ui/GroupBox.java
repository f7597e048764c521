// Stand-in for the form designer's group box (powersoft.powerj.ui.GroupBox), which is not available.
// Written from the plug-in's layouts: a container that gets children, a layout, colours, a font and
// a caption through setText(String).
package powersoft.powerj.ui;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A panel framed by an etched line with its caption set into the top edge.
 */
public class GroupBox extends JPanel
{
	private final TitledBorder _border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "");

	public GroupBox()
	{
		setBorder(_border);
	}

	public void setText(String text)
	{
		_border.setTitle(text);
		repaint();
	}
}
