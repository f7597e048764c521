package sybase.scp.sa.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.SystemColor;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Multi-column list: a scroll pane whose view is a table backed by a JMultiListTableModel. Every
 * constructor applies the same setup, and all row, column and editability state lives in that
 * model.
 */
public class JMultiList extends JScrollPane
{
	private GOJTable _table = new GOJTable(this);
	private JMultiListTableModel _tableModel = null;

	/**
	 * Kept so every setColumnHeadings call can reapply the header alignment to the new set of
	 * columns.
	 */
	private int _hColAlign = SwingConstants.LEFT;

	/**
	 * Guards setFirstColumnHasImage so the image renderer is installed only once per set of columns.
	 */
	private boolean _firstColumnHasImage;

	// ***************************************************************
	// Constructors
	// ***************************************************************
	public JMultiList()
	{
		super();
		String[] defaultHeadings = { " " };
		_tableModel = new JMultiListTableModel(defaultHeadings,0);

		this.setBackground(SystemColor.window);
		this.setForeground(SystemColor.controlText);
		this.setOpaque(true);

		_table.setBackground(SystemColor.window);
		_table.setForeground(SystemColor.windowText);
		_table.setShowGrid(false);

		_table.setCellSelectionEnabled(false);
		allowMultipleSelections(false);
		// The model must be set before setHorizontalColumnAlignment, which loops over the table's
		// current columns. Before this there are none to align.
		_table.setModel(_tableModel);
		// With reordering off, column-model positions equal model positions, which setColumnWidths
		// and setFirstColumnHasImage rely on when they index columns.
		_table.getTableHeader().setReorderingAllowed(false);
		setHorizontalColumnAlignment(_hColAlign);
		getViewport().setView(_table);

		// set minimum size
		setMinimumSize(new Dimension(0,this.getHeight()));
	}

	/**
	 * Takes comma-separated headings. If tokenizing throws, for example on a null string, no
	 * model, colours or view are set up at all.
	 */
	public JMultiList(String columnImageIcon)
	{
		super();

		String[] columnHeadings = null;
		try
		{
			// StringTokenizer skips empty tokens, and each heading is trimmed: " Name ,, Size"
			// gives {"Name", "Size"}. An empty string gives zero columns.
			StringTokenizer st = new StringTokenizer(columnImageIcon,",");
			int count = st.countTokens();
			columnHeadings = new String[count];
			int i = 0;
			while(i < count && st.hasMoreTokens())
				columnHeadings[i++] = st.nextToken().trim();
		}
		catch(Exception e)
		{
			columnHeadings = null;
		}

		if (columnHeadings != null)
		{
			_tableModel = new JMultiListTableModel(columnHeadings,0);

			this.setBackground(SystemColor.window);
			this.setForeground(SystemColor.controlText);
			this.setOpaque(true);

			_table.setBackground(SystemColor.window);
			_table.setForeground(SystemColor.windowText);
			_table.setShowGrid(false);

			_table.setCellSelectionEnabled(false);
			allowMultipleSelections(false);
			_table.setModel(_tableModel);
			_table.getTableHeader().setReorderingAllowed(false);
			setHorizontalColumnAlignment(_hColAlign);
			getViewport().setView(_table);

			// set minimum size
			setMinimumSize(new Dimension(0,this.getHeight()));
		}
	}

	public JMultiList(Vector columnHeadings)
	{
		super();

		_tableModel = new JMultiListTableModel(columnHeadings,0);

		this.setBackground(SystemColor.window);
		this.setForeground(SystemColor.controlText);
		this.setOpaque(true);

		_table.setBackground(SystemColor.window);
		_table.setForeground(SystemColor.windowText);
		_table.setShowGrid(false);

		_table.setCellSelectionEnabled(false);
		allowMultipleSelections(false);
		_table.setModel(_tableModel);
		_table.getTableHeader().setReorderingAllowed(false);
		setHorizontalColumnAlignment(_hColAlign);
		getViewport().setView(_table);

		// set minimum size
		setMinimumSize(new Dimension(0,this.getHeight()));
	}

	public JMultiList(Object[] columnHeadings)
	{
		super();

		_tableModel = new JMultiListTableModel(columnHeadings,0);

		this.setBackground(SystemColor.window);
		this.setForeground(SystemColor.controlText);
		this.setOpaque(true);

		_table.setBackground(SystemColor.window);
		_table.setForeground(SystemColor.windowText);
		_table.setShowGrid(false);

		_table.setCellSelectionEnabled(false);
		allowMultipleSelections(false);
		_table.setModel(_tableModel);
		_table.getTableHeader().setReorderingAllowed(false);
		setHorizontalColumnAlignment(_hColAlign);
		getViewport().setView(_table);

		// set minimum size
		setMinimumSize(new Dimension(0,this.getHeight()));
	}

	public JMultiList(Vector data, Vector columnHeadings)
	{
		super();

		_tableModel = new JMultiListTableModel(data,columnHeadings);

		this.setBackground(SystemColor.window);
		this.setForeground(SystemColor.controlText);
		this.setOpaque(true);

		_table.setBackground(SystemColor.window);
		_table.setForeground(SystemColor.windowText);
		_table.setShowGrid(false);

		_table.setCellSelectionEnabled(false);
		allowMultipleSelections(false);
		_table.setModel(_tableModel);
		_table.getTableHeader().setReorderingAllowed(false);
		setHorizontalColumnAlignment(_hColAlign);
		getViewport().setView(_table);

		// set minimum size
		setMinimumSize(new Dimension(0,this.getHeight()));
	}

	public JMultiList(Object data[][], Object[] columnHeadings)
	{
		super();

		_tableModel = new JMultiListTableModel(data,columnHeadings);

		this.setBackground(SystemColor.window);
		this.setForeground(SystemColor.controlText);
		this.setOpaque(true);

		_table.setBackground(SystemColor.window);
		_table.setForeground(SystemColor.windowText);
		_table.setShowGrid(false);

		_table.setCellSelectionEnabled(false);
		allowMultipleSelections(false);
		_table.setModel(_tableModel);
		_table.getTableHeader().setReorderingAllowed(false);
		setHorizontalColumnAlignment(_hColAlign);
		getViewport().setView(_table);

		// set minimum size
		setMinimumSize(new Dimension(0,this.getHeight()));
	}

	// ***************************************************************
	// Public Methods
	// ***************************************************************
	/**
	 * Returns the JTable that represents the JMultiList.
	 *
	 * @return GOJTable
	 */
	public GOJTable getComponent()
	{
		return _table;
	}

	/**
	 * Clears the JMultiList of all rows but leaves
	 * existing column headings.
	 */
	public void clear()
	{
		_tableModel.setNumRows(0);
	}

	/**
	 * Installs the image renderer on the column currently at position 0, so at least one column
	 * must exist. Later calls do nothing while the flag is set.
	 */
	public void setFirstColumnHasImage()
	{
		if (_firstColumnHasImage == false)
		{
			TableColumn fc = _table.getColumnModel().getColumn(0);
			fc.setCellRenderer(new ImageLabelRenderer());
		}
		_firstColumnHasImage = true;
	}

	public boolean getFirstColumnHasImage()
	{
		return _firstColumnHasImage;
	}

	/**
	 * Clears the JMultiList of all rows and heading info.
	 */
	public void clearAll()
	{
		_tableModel.setNumRows(0);
		Vector defaultHeadings = new Vector();
		defaultHeadings.addElement(" ");
		setColumnHeadings(defaultHeadings);
	}

	/**
	 * allowMultipleSelections allows multiple
	 * row selections if true and disallows
	 * multiple row selections if false.
	 */
	public void allowMultipleSelections(boolean yes)
	{
		if (yes)
			_table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		else
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * setColumnHeadings sets the column headings using a comma-separated list.
	 */
	public void setColumnHeadings(String columnHeadStringList)
	{
		String[] columnHeadings = null;
		try
		{
			StringTokenizer st = new StringTokenizer(columnHeadStringList,",");
			int count = st.countTokens();
			columnHeadings = new String[count];
			int i = 0;
			while(i < count && st.hasMoreTokens())
				columnHeadings[i++] = st.nextToken().trim();
		}
		catch(Exception e)
		{
			columnHeadings = null;
		}

		if (columnHeadings != null)
		{
			// Replaces the model rather than renaming columns, so all rows and the editable-column
			// setting go with the old model.
			_tableModel = new JMultiListTableModel(columnHeadings,0);
			_table.setModel(_tableModel);
			_firstColumnHasImage = false;
		}
		setHorizontalColumnAlignment(_hColAlign);
	}

	/**
	 * setColumnHeadings sets the column headings using an Object array.
	 */
	public void setColumnHeadings(Object[] columnHeadings)
	{
		_tableModel = new JMultiListTableModel(columnHeadings,0);
		_table.setModel(_tableModel);
		_firstColumnHasImage = false;
		setHorizontalColumnAlignment(_hColAlign);
	}

	/**
	 * setColumnHeadings sets the column headings using a Vector.
	 */
	public void setColumnHeadings(Vector columnHeadings)
	{
		_tableModel = new JMultiListTableModel(columnHeadings,0);
		_table.setModel(_tableModel);
		_firstColumnHasImage = false;
		setHorizontalColumnAlignment(_hColAlign);
	}

	/**
	 * setColumnWidths sets the width of each column using
	 * an int array.
	 */
	public void setColumnWidths(int[] widths)
	{
		TableColumn column = null;
		TableColumnModel colModel = _table.getColumnModel();
		int modelCols = _tableModel.getColumnCount();

		if (widths.length == modelCols)
		{
			for (int i = 0;i < modelCols;i++)
			{
				column = colModel.getColumn(i);
				column.setWidth(widths [i]);
				column.setPreferredWidth(widths [i]);
			}
		}
	}

	/**
	 * setColumnWidths sets the width of each column using
	 * a comma-separated list.
	 */
	public void setColumnWidths(String columnWidth)
	{
		String[] widths = null;
		try
		{
			StringTokenizer st = new StringTokenizer(columnWidth,",");
			int count = st.countTokens();
			widths = new String[count];
			int i = 0;
			while(i < count && st.hasMoreTokens())
				widths[i++] = st.nextToken().trim();
		}
		catch(Exception e)
		{
			widths = null;
		}

		if (widths != null)
		{
			int[] iWidths = new int[widths.length];
			for (int i = 0;i < widths.length;i++)
				iWidths[i] = Integer.valueOf(widths[i]).intValue();

			TableColumn column = null;
			TableColumnModel colModel = _table.getColumnModel();
			int modelCols = _tableModel.getColumnCount();

			if (iWidths.length == modelCols)
			{
				for (int i = 0;i < modelCols;i++)
				{
					column = colModel.getColumn(i);
					column.setWidth(iWidths [i]);
					column.setPreferredWidth(iWidths [i]);
				}
			}
		}
	}

	/**
	 * allowColumnReordering allows and disallows column
	 * reordering.  A value of true will allow reordering and
	 * a value of false will disallow it.
	 */
	public void allowColumnReordering(boolean yes)
	{
		_table.getTableHeader().setReorderingAllowed(yes);
	}

	/**
	 * setHorizontalColumnAlignment sets the alignment of
	 * column headings.  Valid values are SwingConstants.LEFT (default),
	 * SwingConstants.CENTER and SwingConstants.RIGHT.
	 */
	public void setHorizontalColumnAlignment(int align)
	{
		_hColAlign = align;
		int cols = _table.getColumnCount();
		TableColumn column = null;
		DefaultTableCellRenderer renderer = null;

		for (int col = 0;col < cols;col++)
		{
			column = _table.getColumnModel().getColumn(col);
			renderer = (DefaultTableCellRenderer)column.getHeaderRenderer();
			// Columns have no header renderer of their own on current Swing; give them the header's.
			if (renderer == null)
				column.setHeaderRenderer(renderer = (DefaultTableCellRenderer)_table.getTableHeader().getDefaultRenderer());
			renderer.setHorizontalAlignment(_hColAlign);
		}
	}

	/**
	 * addRow adds a row to the JMultiList using a Vector.
	 */
	public void addRow(Vector row)
	{
		// Every add and insert clears the selection afterwards, so no row is left selected after
		// the table changes.
		_tableModel.addRow(row);
		clearSelection();
	}

	/**
	 * addRow adds a row to the JMultiList using an Object array.
	 */
	public void addRow(Object[] row)
	{
		_tableModel.addRow(row);
		clearSelection();
	}

	/**
	 * addRowWithIcon adds a row to the JMultiList using a Vector
	 * and adds an icon to the first column.
	 */
	public void addRowWithIcon(Image icon, Vector row)
	{
		Vector vIconRow = new Vector(row.size());

		ImageIcon ico = new ImageIcon(icon);
		int i = 0;
		int len = row.size();

		// first column holds a label with text and icon
		JLabel label = new JLabel();
		label.setText((String)row.elementAt(0));
		label.setIcon(ico);
		vIconRow.addElement(label);

		for (i = 1;i < len;i++)
			vIconRow.addElement(row.elementAt(i));

		// add row w/ icon
		addRow(vIconRow);
	}

	/**
	 * insertRow inserts a row into the JMultiList using a Vector.
	 */
	public void insertRow(int row, Vector rowData)
	{
		_tableModel.insertRow(row, rowData);
		clearSelection();
	}

	/**
	 * insertRowWithIcon inserts a row into the JMultiList using
	 * a Vector and adds an icon to the first column.
	 */
	public void insertRowWithIcon(int row, Image icon, Vector rowData)
	{
		Vector vIconRow = new Vector(rowData.size());

		ImageIcon ico = new ImageIcon(icon);
		int i = 0;
		int len = rowData.size();

		// first column holds a label with text and icon
		JLabel label = new JLabel();
		label.setText((String)rowData.elementAt(0));
		label.setIcon(ico);
		vIconRow.addElement(label);

		for (i = 1;i < len;i++)
			vIconRow.addElement(rowData.elementAt(i));

		// add row w/ icon
		insertRow(row,vIconRow);
	}

	/**
	 * insertRow inserts a row to the JMultiList using an Object array.
	 */
	public void insertRow(int row, Object[] rowData)
	{
		_tableModel.insertRow(row, rowData);
		clearSelection();
	}

	/**
	 * Unlike add and insert, this leaves the selection as it is.
	 */
	public void removeRow(int row)
	{
		_tableModel.removeRow(row);
		_tableModel.rowsRemoved(new TableModelEvent(_tableModel,row,-1,-1));
	}

	/**
	 * getValueAt gets the value for a specific row and column
	 * from the JMultiList.
	 */
	public Object getValueAt(int row, int col)
	{
		return _tableModel.getValueAt(row, col);
	}

	/**
	 * getStringAt gets the value for a specific row and column
	 * from the JMultiList as a String.
	 */
	public String getStringAt(int row, int col)
	{
		Object value = _tableModel.getValueAt( row, col );

		if( value instanceof JLabel ) {
			return( ( (JLabel)value ).getText() );
		}
		else if( value instanceof String ) {
			return( (String)value );
		}
		else if( value == null ) {
			return( "" );
		}
		else {
			return( value.toString() );
		}
	}

	/**
	 * setValueAt sets a value for a specific row and column in the
	 * JMultiList.
	 */
	public void setValueAt(Object value, int row, int col)
	{
		_tableModel.setValueAt(value, row, col);
	}

	/**
	 * getColumnCount gets the number of columns in the JMultiList.
	 */
	public int getColumnCount()
	{
		return _tableModel.getColumnCount();
	}

	/**
	 * getRowCount gets the number of rows in the JMultiList.
	 */
	public int getRowCount()
	{
		return _tableModel.getRowCount();
	}

	/**
	 * isRowSelected returns true if the row is
	 * highlighted or false if it's not.
	 */
	public boolean isRowSelected(int row)
	{
		return _table.isRowSelected(row);
	}

	/**
	 * getSelectedRow returns index of the currently
	 * selected row.
	 */
	public int getSelectedRow()
	{
		return _table.getSelectedRow();
	}

	/**
	 * getSelectedRows returns indices of the rows currently
	 * selected in an int array.
	 */
	public int[] getSelectedRows()
	{
		int[] selRows = null;
		if (_tableModel.getRowCount() == 0)
			selRows = new int[0];
		else
			selRows = _table.getSelectedRows();
		return selRows;
	}

	/**
	 * getSelectedRowCount gets the number of rows selected by
	 * the user in the JMultiList.
	 */
	public int getSelectedRowCount()
	{
		return _table.getSelectedRowCount();
	}

	/**
	 * selectRow selects a particular row in the JMultiList.
	 */
	public void selectRow(int row)
	{
		_table.getSelectionModel().addSelectionInterval(row, row);
	}

	/**
	 * selectRows selects an interval of rows in the JMultiList.
	 */
	public void selectRows(int row0, int row1)
	{
		_table.getSelectionModel().addSelectionInterval(row0, row1);
	}

	/**
	 * clearSelection removes all highlighted rows in the JMultiList.
	 */
	public void clearSelection()
	{
		_table.clearSelection();
	}

	/**
	 * getJTableComponent gets the JTable that represents the
	 * JMultiList in order to set different properties.
	 */
	public JTable getJTableComponent()
	{
		return _table;
	}

	/**
	 * getRow returns a Vector composed of all fields in a row
	 * for the JMultiList.
	 */
	public Vector getRow(int row)
	{
		Vector fields = new Vector();
		for (int i = 0;i < _tableModel.getColumnCount();i++)
		{
			fields.addElement(_tableModel.getValueAt(row, i));
		}
		return fields;
	}

	/**
	 * getRowAsStringData returns a Vector composed of all fields in a row
	 * for the JMultiList.  Use this for retrieving data from fields
	 * where JLabel objects where used (i.e.: icon and label).
	 */
	public Vector getRowAsStringData(int row)
	{
		Vector fields = new Vector();
		for (int i = 0;i < _tableModel.getColumnCount();i++)
		{
			fields.addElement(getStringAt(row, i));
		}
		return fields;
	}

	/**
	 * getRowAsArray represents the selected row as an Object type array.
	 */
	public Object[] getRowAsArray(int row)
	{
		Object[] fields = new Object[_tableModel.getColumnCount()];
		for (int i = 0;i < _tableModel.getColumnCount();i++)
		{
			fields[i] = _tableModel.getValueAt(row, i);
		}
		return fields;
	}

	/**
	 * getRowAsStringDataArray represents the selected row as an Object type array.
	 * Use this for retrieving data from fields where JLabel objects
	 * were used (i.e.: icon and label).
	 */
	public Object[] getRowAsStringDataArray(int row)
	{
		Object[] fields = new Object[_tableModel.getColumnCount()];
		for (int i = 0;i < _tableModel.getColumnCount();i++)
		{
			fields[i] = getStringAt(row, i);
		}
		return fields;
	}

	/**
	 * setRow inserts all fields in a Vector into a
	 * specified row for the JMultiList.
	 */
	public void setRow(int row, Vector fields)
	{
		int cols = _tableModel.getColumnCount();
		if (fields.size() < _tableModel.getColumnCount())
			cols = fields.size();

		for (int i = 0;i < cols;i++)
		{
			_tableModel.setValueAt(fields.elementAt(i), row, i);
		}
	}

	/**
	 * setRow inserts all fields in an Object array type into a
	 * specified row for the JMultiList.
	 */
	public void setRow(int row, Object[] fields)
	{
		int cols = _tableModel.getColumnCount();
		if (fields.length < _tableModel.getColumnCount())
			cols = fields.length;

		for (int i = 0;i < cols;i++)
		{
			_tableModel.setValueAt(fields[i], row, i);
		}
	}

	/**
	 * getDataVector gets all rows and columns in the form of
	 * of a Vector.
	 */
	public Vector getDataVector()
	{
		return _tableModel.getDataVector();
	}

	/**
	 * addListSelectionListener adds a ListSelectionListener to the JMultiList.
	 */
	public void addListSelectionListener(ListSelectionListener listener)
	{
		_table.getSelectionModel().addListSelectionListener(listener);
	}

	/**
	 * removeListSelectionListener removes a ListSelectionListener from
	 * the JMultiList.
	 */
	public void removeListSelectionListener(ListSelectionListener listener)
	{
		_table.getSelectionModel().removeListSelectionListener(listener);
	}

	/**
	 * addCellEditorListener adds a CellEditorListener to the JMultiList.
	 */
	public void addCellEditorListener(CellEditorListener listener)
	{
		_table.addCellEditorListener(listener);
	}

	/**
	 * removeCellEditorListener removes a CellEditorListener from the
	 * JMultiList.
	 */
	public void removeCellEditorListener(CellEditorListener listener)
	{
		_table.removeCellEditorListener(listener);
	}

	/**
	 * Returns the list selection model. This is used to register for selection
	 * in the table and to set the selection mode.
	 */
	public ListSelectionModel getSelectionModel()
	{
		return _table.getSelectionModel();
	}

	/**
	 * setEditableColumns allows or disallows the columns specified in the int
	 * array to be edited.
	 */
	public void setEditableColumns(int[] cols)
	{
		_tableModel.setEditableColumns(cols);
	}

	/**
	 * ImageLabelRenderer paints an image and
	 * if it's in a row that's highlighted, it
	 * paints the row the picture's in with the
	 * highlight color.
	 */
	class ImageLabelRenderer extends DefaultTableCellRenderer
	{
		public ImageLabelRenderer()
		{
			super();
			setOpaque(true);
		}

		public Component getTableCellRendererComponent(JTable table,
													Object value,
													boolean isSelected,
													boolean hasFocus,
													int row,
													int column) {
			setText("");
			setIcon(null);
			if (value == null)
				value = "";

			javax.swing.border.Border emptyBorder =
				new EmptyBorder(1,1,1,1);

			// An Icon alone sets only the icon, a JLabel supplies both text and icon, and a String
			// supplies only text.
			if (value instanceof Icon)
			{
				setIcon((Icon)value);
			}
			else if (value instanceof JLabel)
			{
				setText(((JLabel)value).getText());
				setIcon(((JLabel)value).getIcon());
			}
			else if (value instanceof String)
			{
				setText((String)value);
			}
			// Forces a plain 12-point version of the current font's family, whatever style the
			// table uses.
			Font f = getFont();
			this.setFont(new Font(f.getName(),Font.PLAIN,12));

			if (isSelected) {
				setBackground(table.getSelectionBackground());
				setForeground(table.getSelectionForeground());
			}
			else {
				setBackground(table.getBackground());
				setForeground(table.getForeground());
			}
			// The focused cell gets the look-and-feel list focus border. Every other cell gets a
			// 1-pixel empty border, so the text does not move when focus arrives.
			setBorder((hasFocus) ? UIManager.getBorder("List.focusCellHighlightBorder") : emptyBorder);
			return this;
		}
	}

	/**
	 * Trimmed, non-empty tokens split on any of the delimiter characters. Returns null instead of
	 * throwing when tokenizing fails, for example on a null stringList.
	 */
	public static String[] parseStringList(String stringList, String delimiters)
	{
		String[] items = null;

		try {
			StringTokenizer st = new StringTokenizer(stringList,delimiters);
			int count = st.countTokens();
			items = new String[count];
			int i = 0;
			while(i < count && st.hasMoreTokens())
				items[i++] = st.nextToken().trim();
		}
		catch(Exception e) {
			items = null;
		}

		return items;
	}

	/**
	 * Lets the scroll pane itself take part in keyboard focus traversal.
	 */
	public boolean isFocusTraversable() { return true; }

}
