// Stand-in for the console host's AWT page layout (GO): a panel whose subclass places its
// components, with a title.
package sybase.scf.go;

import java.awt.Panel;

public class GOPage extends Panel
{
    private String _title;

    public GOPage()
    {
        super(null);
    }

    public String getTitle()
    {
        return _title;
    }

    public void setTitle(String title)
    {
        _title = title;
    }
}
