// Stand-in for the console host's script-editor component: a scrolling text area (the language
// name is kept; there is no colouring).
package sybase.scf.editor;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class EditorComponent extends JPanel
{
    // The text area itself, with the editing calls the callers use.
    public static class TextComp extends JTextArea
    {
        public void appendString(String s)
        {
            append(s);
        }

        public void enterNewline()
        {
            append("\n");
        }

        public void endFile()
        {
            setCaretPosition(getDocument().getLength());
        }
    }

    private TextComp _text = new TextComp();
    private String _language;

    public EditorComponent()
    {
        this(null);
    }

    public EditorComponent(String language)
    {
        super(new BorderLayout());
        _language = language;
        _text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        add(new JScrollPane(_text), BorderLayout.CENTER);
    }

    public TextComp getComp()
    {
        return _text;
    }

    public void setLanguage(String language)
    {
        _language = language;
    }

    public String getLanguage()
    {
        return _language;
    }

    public void setText(String text)
    {
        _text.setText(text);
        _text.setCaretPosition(0);
    }

    public String getText()
    {
        return _text.getText();
    }

    public void setEditable(boolean editable)
    {
        _text.setEditable(editable);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        _text.setEnabled(enabled);
    }
}
