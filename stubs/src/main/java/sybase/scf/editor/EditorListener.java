// Stand-in for the console host's script-editor listener: told when the user runs the editor's text.
package sybase.scf.editor;

import java.util.EventObject;

public interface EditorListener extends java.util.EventListener
{
    // The event's source is the EditorViewer.
    public void executeScript(EventObject e) throws Exception;
}
