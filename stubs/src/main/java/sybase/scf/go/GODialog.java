// Stand-in for the console host's dialog layout (GO) base class.
package sybase.scf.go;

import java.awt.Frame;

import javax.swing.JDialog;

public class GODialog extends JDialog
{
    public GODialog(Frame parent, boolean modal)
    {
        super(parent, modal);
    }
}
