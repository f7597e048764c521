// Stand-in for the console host's context-menu item: a command id, a hint and a text.
package sybase.scf.bo;

public class sctBaseMenuItem
{
    private int _id;
    private String _hint;
    private String _text;
    private boolean _enabled = true;

    public sctBaseMenuItem(int id, String hint, String text)
    {
        _id = id;
        _hint = hint;
        _text = text;
    }

    public int getCommandId()
    {
        return _id;
    }

    public String getHint()
    {
        return _hint;
    }

    public String getText()
    {
        return _text;
    }

    public boolean isEnabled()
    {
        return _enabled;
    }

    public void setEnabled(boolean enabled)
    {
        _enabled = enabled;
    }

    public void disable()
    {
        _enabled = false;
    }
}
