// Stand-in for the console host's column heading of a container's details list.
package sybase.scf.bo;

public class sctBaseDbxHeading
{
    private int _column;
    private int _width;
    private int _align;
    private String _title;

    public sctBaseDbxHeading(int column, int width, int align, String title)
    {
        _column = column;
        _width = width;
        _align = align;
        _title = title;
    }

    public int getColumn()
    {
        return _column;
    }

    public int getWidth()
    {
        return _width;
    }

    public String getTitle()
    {
        return _title;
    }
}
