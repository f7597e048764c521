// Stand-in for the console host's multi-column list layout component: rows of cells (text and an
// optional image) shown as a list of the first column, with single or multiple selection.
package sybase.scf.go;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ItemListener;
import java.util.Vector;

public class GOMultiList extends Panel
{
    private List _list = new List();
    private Vector _rows = new Vector();

    public GOMultiList()
    {
        super(new BorderLayout());
        add(_list, BorderLayout.CENTER);
    }

    public void addCell(int row, int col, String text, Image image)
    {
        while (_rows.size() <= row)
            _rows.addElement(new Vector());
        Vector cells = (Vector)_rows.elementAt(row);
        while (cells.size() <= col)
            cells.addElement(new Object[] {"", null});
        cells.setElementAt(new Object[] {text, image}, col);
        refill();
    }

    private Object[] cell(int row, int col)
    {
        Vector cells = (Vector)_rows.elementAt(row);
        return col < cells.size() ? (Object[])cells.elementAt(col) : new Object[] {"", null};
    }

    public String getCellText(int row, int col)
    {
        return (String)cell(row, col)[0];
    }

    public Image getCellImage(int row, int col)
    {
        return (Image)cell(row, col)[1];
    }

    public int getNumberOfRows()
    {
        return _rows.size();
    }

    public void removeRow(int row)
    {
        _rows.removeElementAt(row);
        refill();
    }

    public void clear()
    {
        _rows.removeAllElements();
        refill();
    }

    private void refill()
    {
        _list.removeAll();
        for (int i = 0; i < _rows.size(); i++)
            _list.add(getCellText(i, 0));
    }

    public int[] getSelectedRows()
    {
        return _list.getSelectedIndexes();
    }

    public void setMultipleMode(boolean multiple)
    {
        _list.setMultipleMode(multiple);
    }

    public void addItemListener(ItemListener l)
    {
        _list.addItemListener(l);
    }

    public void setColumnSizes(String[] sizes)
    {
    }

    public void setColCharSizes(String sizes)
    {
    }

    public void setColumnHeadings(String headings)
    {
    }

    public void setAllowSorting(boolean sorting)
    {
    }

    public void setHeadingFont(Font f)
    {
    }

    public void setHeadingBg(Color c)
    {
    }

    public void setHeadingFg(Color c)
    {
    }

    public void setCellFont(Font f)
    {
        _list.setFont(f);
    }

    public void setCellBg(Color c)
    {
        _list.setBackground(c);
    }

    public void setCellFg(Color c)
    {
        _list.setForeground(c);
    }
}
