// Stand-in for the console host's toolbar listener: told which button was pressed (Event.id is the
// button's index, Event.target the toolbar).
package sybase.scf.jviewer;

import java.awt.Event;

public interface SCToolbarListener
{
    public void SCToolbarButtonPress(Event evt);
}
