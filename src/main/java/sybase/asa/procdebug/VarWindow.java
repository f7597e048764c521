package sybase.asa.procdebug;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Description: abstract class defining general requirements for a variable
 *              window displaying variables in a table.
 **/
abstract class VarWindow extends WindowWithTable {
    protected Vector    _gadgets;
    protected Vector    _names;
    protected Vector    _shortNames;
    protected Vector    _fullNames;
    protected Vector    _types;
    protected Vector    _values;
    protected ImageIcon _noneIcon = _debug.GetImage( "none" );
    protected ImageIcon _closedIcon = _debug.GetImage( "closed" );
    protected ImageIcon _openIcon = _debug.GetImage( "open" );
    protected int       _nonJavaRows; // leading rows that are not Java variables

    // column number constants
    protected static final int COL_NAME = 0;
    protected static final int COL_VALUE = 1;
    protected static final int COL_TYPE = 2;

    protected static String _nullDisplay = Util.rs( "VariableNullValue" );
    protected static String _javaDisplay = Util.rs( "VariableJavaValue" );
    protected static String _nullValue;
    protected static String _javaValue;
    /**
     * _nullValue is a one-character string holding char code 1. MapValue compares each value
     * against it to decide when to show _nullDisplay instead.
     */
    static
    {
	char [] tmp = new char[1];

	tmp[0]=1;
	_nullValue = new String(tmp);
    }

    /**
     * get the VarWindow's IVarManager object for the given IProcAPI interface
     * 
     * @param api IProcDebugger interface for the database connection
     * @return IVarManager object at time of call
     **/
    abstract IVarManager GetVarManager( IProcDebugger api );

    /**
     * set the VarWindow's IVarManager object for the given IProcAPI interface
     * 
     * @param api IProcDebugger interface for the database connection
     * @param mgr IVarManager to associate with the connection
     **/
    abstract void SetVarManager( IProcDebugger api, IVarManager mgr );

    /**
     * get the VarWindow's IVarManager object for the current procedure
     * 
     * @return IVarManager object for the current debugging session
     **/
    IVarManager ListManager()
    {
	IProcDebugger api = _debug.ProcAPI();
	IJavaDebugger japi = _debug.IJavaDebugger();

	// With no Java debugger there is no variable manager, and null is returned.
	if( japi == null ) return null;
	IVarManager mgr = GetVarManager( api );

	// The manager is created once per connection and stored through SetVarManager, so the tree's
	// open and closed state carries over between updates.
	if( mgr == null )
	{
	    mgr = japi.NewVarManager( new VarSwingList() );
	    SetVarManager( api, mgr );
	}
	return( mgr );
    }  

    /**
     * is the IProcAPI object, held by the main Debug window for the
     * current procedure, in Java?
     * 
     * @return true if in Java, else false
     **/
    protected boolean InJava()
    {
	IProcDebugger api = _debug.ProcAPI();

	if( api == null ) return false;
	return( api.InJava() );
    }

    /**
     * Clears the Vars window and related in preparation
     * for update of names and values.
     */
    void Clear()
    {
	_nonJavaRows = 0;
	_gadgets.removeAllElements();
	_shortNames.removeAllElements();
	_fullNames.removeAllElements();
	_values.removeAllElements();
	_types.removeAllElements();
	// _names is assigned only here and aliases either the full or the short name vector. Clear
	// must run before the model reads rows, and a change of the long-names setting takes effect on
	// the next Clear.
	_names = _debug.UseLongVariableNames() ? _fullNames : _shortNames;
    }  

    /**
     * Map a variable's value for display
     */
    static String MapValue( Object object )
    {
	// object must be non-null. Only an exact match with a marker string is replaced; any other
	// text passes through unchanged.
	String value = object.toString();

	if( value.equals( _nullValue ) )
	    value = _nullDisplay;
	if( value.equals( _javaValue ) )
	    value = _javaDisplay;
	return( value );
    }

    /**
     * Add a line to the var. window contents vectors.
     */
    protected void AddLine( int row, Object icon, Object name,
			    Object fullName, Object value, Object type )
    {
	// The five vectors are filled together so that one index addresses the same row in each. Clear
	// empties all five for the same reason.
	_gadgets.addElement( icon );
	_shortNames.addElement( name );
	_fullNames.addElement( fullName );
	value = MapValue( value );
	_values.addElement( value );
	_types.addElement( type );
    }

    abstract void UpdateJavaState();
    abstract void UpdateProcState();
    abstract boolean IsCellEditable( int row, int col );
    abstract void SetValueAt( Object oldValue, Object value, int row, int col );

    class VarSwingList implements IVarList {
	private int             _currentRow;

	/**
	 * Get the current selected row number.
	 *
	 * @return row of the selected item
	 */
	public int Selected()
	{
	    // Converts a table row to the manager's row by skipping the leading non-Java rows. For
	    // example, table row 3 with 2 such rows gives 1.
	    return( GetSelected() - _nonJavaRows );
	}
	    
	/**
	 * Add an line to the display
	 *
	 *
	 * @param node an iVarTreeNode object that represents the entity
	 */
	public void Add( IVarTreeNode node )
	{
	    IJavaDebugger api = _debug.IJavaDebugger();

	    AddLine( _currentRow,
		     Gadget(node),
		     Indent(node.GetDepth()) + node.GetShortName(),
		     node.GetFullName(),
		     node.GetValue(api),
		     node.GetType(api) );
	}  

	/**
	 * Called at the start of an update operation
	 */
	public void StartUpdate()
	{
	    // do nothing
	}

	/**
	 * Called at the end of an update operation
	 */
	public void EndUpdate()
	{
	    TableChanged();
	}

	/**
	 * Called before a value is added.
	 *
	 * @param row the row number to be added
	 */
	public void CurrentlyUpdating( int row )
	{
	    _currentRow = row;
	}  

	// Return the gadget appropriate to the node
	ImageIcon Gadget( IVarTreeNode node )
	{
	    // State 1 shows the open icon, 2 the closed icon, and any other state the none icon.
	    switch( node.GetState() )
	    {
	    case IVarTreeNode.Expanded: // open
		return( _openIcon );
	    case IVarTreeNode.Collapsed: // closed
		return( _closedIcon );
	    default:
		return( _noneIcon );
	    }
	}
	// Do indentation
	String Indent( int depth )
	{
	    String indent="";
	    // Four spaces per level, so depth 2 gives 8 spaces. A depth of zero or less gives an empty
	    // string.
	    while( --depth >= 0 )
		indent += "    ";
	    return( indent );
	}      
    }
    /**
     * The TableModel for our tables
     */
    static class VarLines extends AbstractTableModel
    {
	private final VarWindow window;

	VarLines(VarWindow varWindow) {
	    window = varWindow;
	    
	    // Each new model replaces the window's vectors. Clear and AddLine work on these, so
	    // Model() has to run first.
	    window._fullNames = new Vector();
	    window._shortNames = new Vector();
	    window._types = new Vector();
	    window._values = new Vector();
	    window._gadgets = new Vector();
	}

	/**
	 * javax.swing.table.TableModel method implementation
	 */
	public boolean isCellEditable( int row, int col )
	{
	    return window.IsCellEditable( row, col );
	}

	// javax.swing.table.TableModel method implementation
	public void setValueAt( Object value, int row, int col )
	{
	    // Edits to rows beyond the current contents are dropped.
	    if( row >= window._names.size() ) return;
	    window.SetValueAt( getValueAt( row, col ), value, row, col );
	}

	/**
	 * javax.swing.table.TableModel method implementation
	 */
	public int getColumnCount()
	{
	    return( 3 );
	}
      
	/**
	 * javax.swing.table.TableModel method implementation
	 */
	public int getRowCount()
	{
	    // _shortNames always has the same length as _names, because AddLine fills both.
	    return( window._shortNames.size() );
	}  

	/**
	 * javax.swing.table.TableModel method implementation
	 */
	public Object getValueAt( int row, int col )
	{
	    if( row >= window._names.size() ) return "";

	    switch( col )
		{
		case COL_NAME:
		    return window._names.elementAt( row );
		case COL_VALUE:
		    return window._values.elementAt( row );
		case COL_TYPE:
		    return window._types.elementAt( row );
		}
	    return null;
	}

	/**
	 * javax.swing.table.TableModel method implementation
	 */
	public String getColumnName( int col )
	{
	    switch( col )
		{
		case COL_NAME:
		    return Util.rs( "VariableColumnName" );
		case COL_VALUE:
		    return Util.rs( "VariableValueName" );
		case COL_TYPE:
		    return Util.rs( "VariableTypeName" );
		}

	    return "";
	}  
    }

    /**
     * take a single click into account
     */
    public void SingleClick( MouseEvent e )
    {
	super.SingleClick( e );
	// A single click on the icon acts like a double-click, so the icon toggles expansion.
	if( InIcon( e ) ) DoubleClick( e );
    }

    /**
     * take a double-click into account
     */
    void DoubleClick( MouseEvent e )
    {
	int row = RowAt( e );

	// The leading non-Java rows cannot be expanded or collapsed.
	if( row < _nonJavaRows ) return;
	Select( row, 0 );
	// The window is rebuilt only when the manager reports that expansion changed.
	if( ListManager().ExpandOrCollapse() ) Update();
    }

    /**
     * Update the VarWindow from the current debugging info.
     */
    void Update()
    {
	// Clearing first makes the rebuilt rows start at index 0. A single TableChanged afterwards
	// redraws once.
	Clear();
	if( InJava() ) UpdateJavaState();
	else UpdateProcState();
	TableChanged();
    }    

    public void AboutToRun()
    {
	// Ends any open cell edit, which hands its value to setValueAt before the target runs.
	if( _table.isEditing() )
	    _table.getCellEditor().stopCellEditing();
    }

    /**
     * inform the VarWindow that the debugger has begun to run
     */
    public void SetRunning()
    {
	Clear();
        TableChanged();
    }

    AbstractTableModel Model()
    {
	return new VarLines( this );
    }

    /**
     * create the VarWindow
     */
    VarWindow( Debug debug )
    {
	// Call back to the Window constructor
	super( debug );
	// _javaValue is static but is set here, so it stays null until the first VarWindow is built.
	// Until then the Java check in MapValue never matches. Every construction assigns the same
	// value.
	_javaValue = _nullValue + "java";
	
	/**
	 * This is a subclass of a simple default renderer.
	 * It handles the case of setting the correct icon
	 * and value, but everything else is still default.
	 */
	DefaultTableCellRenderer iconRenderer = new DefaultTableCellRenderer() {
		final public Component getTableCellRendererComponent( JTable table, 
								      Object value,
								      boolean isSelected,
								      boolean hasFocus,
								      int row,
								      int column )
		{
		    // value must be non-null. It is rendered as its string form.
		    final String text = value.toString();
		    Component comp = super.getTableCellRendererComponent( table,
									  text,
									  isSelected,
									  hasFocus,
									  row,
									  column );

		    // Set the icon and display value of the label.
		    if( column == COL_NAME && comp instanceof JLabel )
			{
			    final JLabel label = (JLabel)comp;
			    // _gadgets shares the model's row index. Only the name column gets an icon.
			    label.setIcon((ImageIcon)_gadgets.elementAt(row));
			    label.setToolTipText(value.toString());
			}
		    if( comp instanceof JComponent )
			((JComponent)comp).setToolTipText(_fullNames.elementAt(row).toString());
		    return comp;
		}
	    };
	SetIconRenderer( iconRenderer );
        // Initialise the window
	Init();
    }
}
