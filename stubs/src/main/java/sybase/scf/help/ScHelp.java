// Stand-in for the console host's help viewer. There are no help files here: the window it returns
// (shown by the caller) says so.
package sybase.scf.help;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ScHelp
{
    public static Object showHelp(Class near, String jar, String toc, String topic, String index, String words)
    {
        JDialog d = new JDialog();
        d.setTitle("Help");
        JLabel text = new JLabel("Help is not available (" + jar + ": " + topic + ").");
        text.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        d.getContentPane().add(text, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> d.dispose());
        buttons.add(ok);
        d.getContentPane().add(buttons, BorderLayout.SOUTH);
        d.pack();
        d.setLocationRelativeTo(null);
        return d;
    }
}
