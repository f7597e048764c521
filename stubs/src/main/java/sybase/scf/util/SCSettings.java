// Stand-in for the console host's settings helper: the busy cursor of a window.
package sybase.scf.util;

import java.awt.Component;
import java.awt.Cursor;

public class SCSettings
{
    public static void setCursorBusy(boolean busy, Component c)
    {
        if (c != null)
            c.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }
}
