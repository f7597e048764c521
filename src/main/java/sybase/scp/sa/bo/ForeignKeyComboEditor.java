package sybase.scp.sa.bo;

import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 *  A table cell editor that uses a combo box.  Each row of the table gets
 *  a combo box with its own list of items.
 */

class ForeignKeyComboEditor extends DefaultCellEditor
{
    // Variables
    private JComboBox _comboBox = new JComboBox();
    private Vector _comboItems = new Vector();
    
    /**
     * Constructor
     * @param items     Vector holding, for each row, a Vector of the items
     *                  the combo box should display.
     *
     */
    public ForeignKeyComboEditor( Vector items )
    {
	// The combo box given to the superclass is never shown, because every edit builds its own box.
	super( new JComboBox() );
	// The clone copies only the outer Vector. The per-row item Vectors stay shared with the
	// caller.
	_comboItems = (Vector) items.clone();
    }
    
    /**
     * getTableCellEditorComponent()
     * @param table             the JTable this is called for
     * @param value	        the value of the cell to be edited
     * @param isSelected        is the cell selected
     * @param row	        the row of the cell to be edited
     * @param column	        the column of the cell to be edited
     */
    public java.awt.Component getTableCellEditorComponent( JTable table,
                                                           Object value,
                                                           boolean isSelected,
                                                           int row,
                                                           int column )
    {
        // Create a combo box with the items of this row
        _comboBox = new JComboBox( (Vector) _comboItems.elementAt(row) );
        // Row must be below the number of row lists or elementAt throws. The new box starts on the
        // row's first item, not on the cell's value.
        _comboBox.setForeground( SystemColor.windowText );
        _comboBox.setBackground( SystemColor.window );
        _comboBox.setFont( new Font("Dialog", Font.PLAIN, 12 ));
        return _comboBox;
    }

    /**
     * getCellEditorValue()
     * @return      return the combo box value
     *
     */
    public Object getCellEditorValue()
    {
        // Reads the box from the latest edit. Before any edit the initial empty box returns null.
        return( _comboBox.getSelectedItem() );
    }
}
