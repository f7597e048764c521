// Stand-in for the console host's script-editor window: a frame with the editor component and an
// Execute button that hands the text to the listeners (EditorListener.executeScript).
package sybase.scf.editor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.EventObject;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.SCException;

public class EditorViewer extends Frame
{
    private EditorComponent _comp;
    private Vector _listeners = new Vector();

    public EditorViewer(Frame parent, String title, Image icon, String text, EditorComponent comp, boolean modal)
    {
        super(title);
        _comp = comp;
        if (icon != null)
            setIconImage(icon);
        setLayout(new BorderLayout());
        add(comp, BorderLayout.CENTER);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
        Button execute = new Button("Execute");
        execute.addActionListener(e -> execute());
        buttons.add(execute);
        Button close = new Button("Close");
        close.addActionListener(e -> dispose());
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });
        setText(text);
        setSize(600, 450);
        if (parent != null)
            setLocationRelativeTo(parent);
        setVisible(true);
    }

    public void addEditorListener(EditorListener l)
    {
        _listeners.addElement(l);
    }

    public void setText(String text)
    {
        _comp.setText(text == null ? "" : text);
    }

    public String getText()
    {
        return _comp.getText();
    }

    private void execute()
    {
        EventObject e = new EventObject(this);
        for (int i = 0; i < _listeners.size(); i++)
        {
            try
            {
                ((EditorListener)_listeners.elementAt(i)).executeScript(e);
            }
            catch (Exception ex)
            {
                // the message, then each cause the host's exceptions chain (the server's error)
                String text = "";
                for (Throwable t = ex; t != null; t = t instanceof SCException ? ((SCException)t).getChainedException() : null)
                    text += (text.length() == 0 ? "" : "\n") + (t.getLocalizedMessage() == null ? t.toString() : t.getLocalizedMessage());
                MessageBox.showError(this, text);
            }
        }
    }
}
