// Stand-in for the form designer's multi-line label (powersoft.powerj.ui.MultiLineLabel), which is not
// available. The plug-in's layouts only create it with new MultiLineLabel(); its sibling pages read
// fields of this name as JTextArea, so it is a read-only, word-wrapping text area.
package powersoft.powerj.ui;

import java.awt.SystemColor;

import javax.swing.JTextArea;

/**
 * Read-only text that wraps at word boundaries and shows the panel background.
 */
public class MultiLineLabel extends JTextArea
{
	public MultiLineLabel()
	{
		setEditable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setFocusable(false);
		setBackground(SystemColor.control);
	}
}
