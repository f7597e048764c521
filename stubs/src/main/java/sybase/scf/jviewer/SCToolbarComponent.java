// Stand-in for the console host's toolbar component: a row of image buttons.
package sybase.scf.jviewer;

import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SCToolbarComponent extends JPanel
{
    private Vector _listeners = new Vector();
    private Vector _buttons = new Vector();

    public SCToolbarComponent()
    {
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
    }

    public void initialize(Image[] images, String[] tips)
    {
        removeAll();
        _buttons.removeAllElements();
        for (int i = 0; i < images.length; i++)
        {
            JButton b = images[i] != null ? new JButton(new ImageIcon(images[i])) : new JButton(tips[i]);
            b.setToolTipText(tips[i]);
            final int index = i;
            b.addActionListener(e -> press(index));
            _buttons.addElement(b);
            add(b);
        }
        revalidate();
    }

    private void press(int index)
    {
        Event evt = new Event(this, index, null);
        for (int i = 0; i < _listeners.size(); i++)
            ((SCToolbarListener)_listeners.elementAt(i)).SCToolbarButtonPress(evt);
    }

    public void addSCToolbarListener(SCToolbarListener l)
    {
        _listeners.addElement(l);
    }

    public void setButtonEnabled(int index, boolean enabled)
    {
        if (index < _buttons.size())
            ((JButton)_buttons.elementAt(index)).setEnabled(enabled);
    }
}
