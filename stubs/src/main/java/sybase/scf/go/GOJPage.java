// Stand-in for the console host's Swing page layout (GO): a panel whose subclass places its
// components (null layout, public fields), with a title.
package sybase.scf.go;

import javax.swing.JPanel;

public class GOJPage extends JPanel
{
    private String _title;

    public GOJPage()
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
