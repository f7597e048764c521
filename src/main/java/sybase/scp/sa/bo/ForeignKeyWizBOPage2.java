package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.ForeignKeyVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.UniqueConstraintVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * This is the second page of the Foreign Key Wizard.
 * 
 * The user chooses whether the foreign key references the primary key
 * or one of the unique constraints of the referenced table, and pairs
 * each referenced column with a column of the foreign key table, or
 * with <I>CREATE_COL</I> to have a new column created in the foreign
 * key table.
 * 
 * @see sybase.scp.sa.bo.ForeignKeyWizBOPage1
 * @see sybase.scp.sa.bo.ASBOPageBase
 */
class ForeignKeyWizBOPage2
    extends ASBOPageBase 
    implements ItemListener
{
    /**
     * Constant denoting a unique constraint reference type.
     */
    private final int REF_UNIQ = 1;
    /**
     * Constant for the referenced column.
     */
    private final int REFD_COL = 1;

    /**
     * bit flag value to indicate that at least one of the columns
     * is allowed to have a NULL value.
     */
    public static final int ALLOW_NULL = 1;
    /**
     * bit flag value to indicate that at least one of the columns
     * is not allowed to have a NULL value.
     */
    public static final int NOT_ALLOW_NULL = 2;
    
    /** The String used by the columns multiList, denoting that the current
     * column is to be created.
     */
    private static String CREATE_COL = 
	new String(MessageText.getString("MSG_CREATE_COL"));

    /**
     * stores the name of the referenced table, and is used to see
     * if the referenced table has changed since this i.e.
     * the user has come back to this page and changed the referenced
     * table selection.
     */
    private String _refTableName = new String("");
    /**
     * stores the current string value of the _refTypeChoice,
     * used for to see if it has changed i.e. used for the same
     * purposes as _refTableName.
     * @see #_refTableName
     */
    private String _curRefTypeStr = new String("");
    /**
     * stores the current integer value of the _refTypeChoice, based
     * on what kind of constraint i.e. 0 for the primary key or REF_UNIQ.
     */
    private int _refType;
    /**
     * dropdown of available constraint types for the references.
     */
    private JComboBox _refTypeChoice;
    /**
     * dropdown list of columns in the foreign key.
     */
    private JComboBox _fkeyColChoice;
    /**
     * Per-row vectors of the selectable foreign key column names,
     * used by the cell editor.
     */
    private Vector _fkeyColArray;
    /**
     * The multilist pairing the foreign key columns with the
     * referenced columns.
     */
    private JMultiList _columnsGrid;
    /**
     * panel for putting the columnsGrid on the second page.
     */
    private JPanel _columnsPanel;
    
    /**
     * Cell editor for the foreign key column of the grid.
     */
    private ForeignKeyComboEditor _comboEditor;
    
    /**
     * Row index, -1 when no row is selected.
     */
    private int _selectedRow = -1;
    /**
     * used for keeping track of how many columns the user wants
     * to create in the foreign key table.
     */
    private int _colBeingCreated;
    
    /**
     * bit flag value to indicate if all of the columns are allowed
     * to have NULL value, if any is allowed to be null, or if
     * none is allowed to be null.  The individual bits are defined
     * as constants on this class.
     * @see #ALLOW_NULL
     * @see #NOT_ALLOW_NULL
     */
    private int _allowNullFlag;
    /**
     * false if any of the chosen columns has no default value.
     */
    private boolean _hasDefault = true;
    /**
     * This is the referenced constraint the user desires to use.  Is
     * only valid if the user has not chosen the primary key for the 
     * referenced table.
     */
    private String[] _refConstraint = null;
    /**
     * This will contain the array with the names of the columns in
     * this foreign key.
     */
    private String[] _fkeyColumns = null;
    /**
     * This will contain the array with the names of the columns
     * the user wants to use in the referenced table.
     */
    private String[] _refdColumns = null;
    
    /**
     * This constructor sets up the multilist for the columns.
     * 
     * @param tdial The Wizard dialog that contains this page.
     * 
     * @param img The image to display on the wizard dialog.
     * 
     * @see java.awt.Image
     * @see sybase.scf.bo.BOTabDialogBase
     *
     * @exception Exception if something goes wrong when setting
     * up the page.
     */
    public ForeignKeyWizBOPage2(BOTabDialogBase tdial, Image img) throws Exception {
	super(tdial, "wiz.ForeignKeyWizGOPage2", img, MessageText.getString("MSG_FKEY_WIZ_PAGE2"));
	_refTypeChoice = (JComboBox) getField(_jlayout, "pkeyChoice");
	//need to listen to changes to the referenced constraints choice
	_refTypeChoice.addItemListener(this);
        
	_columnsPanel = (JPanel) getField(_jlayout, "columnsPanel");

	_fkeyColChoice = new JComboBox();
	_fkeyColArray = new Vector();
	
	_columnsGrid = new JMultiList();
	_columnsGrid.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	//need column headings for the fkey columns and referenced table columns
	int columnWidth = (_columnsPanel.getSize().width / 2);
	Object[] headings = {new String(""), new String("")};
	_columnsGrid.setColumnHeadings(headings);
	_columnsGrid.allowMultipleSelections(false);
	int[] widths = {columnWidth, columnWidth};
	_columnsGrid.setColumnWidths(widths);
	// Only the foreign key column (0) can be edited; the referenced column is fixed by the chosen
	// key.
	int[] edCols = {0};
	_columnsGrid.setEditableColumns(edCols);
	_columnsGrid.getComponent().setRowHeight(20);
	_columnsPanel.add(_columnsGrid);

        JTextArea tempText;
        tempText = (JTextArea) getField(_jlayout, "multiLineLabel1");
	tempText.setDisabledTextColor(java.awt.SystemColor.windowText);
	tempText = (JTextArea) getField(_jlayout, "multiLineLabel2");
	tempText.setDisabledTextColor(java.awt.SystemColor.windowText);
    }

    /**
     * When the referenced table has changed, fills in the refTypeChoice,
     * the column headings and the columns grid; then installs the cell
     * editor for the foreign key column.
     *
     * @return true if there were no errors and the setup completed
     * successfully.
     */
    public boolean onSetActive() {
	ForeignKeyWizBOPage1 vsoPage = (ForeignKeyWizBOPage1) parentDialog.getPage(1);
	TableVSO tmptbl = vsoPage.getSelRefTable();
	String newTableName = tmptbl.getName();
	// The grid is rebuilt only when the referenced table differs from the last visit, so going
	// Back and Next with the same table keeps the user's pairings. The comparison uses getName,
	// not the display name.
	if (!newTableName.equals(_refTableName)) {
	    // This must run first, because it sets _refType and _refConstraint, which fillColumnsGrid
	    // reads.
	    fillRefTypeChoice();
	    _refTableName = newTableName;
	    String fKeyTableName = vsoPage.getFTableName();
	    String colsBelongingTo = MessageText.getString("MSG_COLUMNS_IN");
	    String refTableName = ((VSOBase)vsoPage.getSelRefTable()).getDisplayName();
	    MessageText mt = new MessageText(colsBelongingTo, fKeyTableName);
	    MessageText message = new MessageText(colsBelongingTo, refTableName);
	    Object[] headings2 = {new String(mt.toString()), new String(message.toString())};
	    _columnsGrid.setColumnHeadings(headings2);
	    int columnWidth = (_columnsPanel.getSize().width / 2);
	    int[] widths = {columnWidth, columnWidth};
	    _columnsGrid.setColumnWidths(widths);
	    int[] edCols = {0};
	    _columnsGrid.setEditableColumns(edCols);
	    fillColumnsGrid();
	}
	
	// The editor is rebuilt on each activation over _fkeyColArray, whose element i holds the
	// choices for grid row i.
	_comboEditor = new ForeignKeyComboEditor(_fkeyColArray);
	_columnsGrid.getComponent().getColumnModel().getColumn(0).setCellEditor(_comboEditor);
	
	return true;
    }
    /**
     * AllowNullFlag is bitwise: the ALLOW_NULL bit is set if any of the
     * columns allows nulls.
     *
     * @return true if any member of the foreign key allows null.
     */
    public boolean isAnyFKeyColAllowNull() {
	// One nullable and one not-null column give a flag of 3, so both this and
	// isAnyFKeyColNotAllowNull return true. Only setColumnLists sets the flag.
	if ((_allowNullFlag & ALLOW_NULL) == 0)
	    return false;
	return true;
    }
    /**
     * AllowNullFlag is bitwise: the NOT_ALLOW_NULL bit (2) is set if any
     * of the columns does not allow nulls.
     *
     * @return true if any member of the foreign key does not allow nulls.
     */
    public boolean isAnyFKeyColNotAllowNull() {
	if ((_allowNullFlag & NOT_ALLOW_NULL) == 0)
	    return false;
	return true;
    }
    /**
     * Returns whether all of the chosen columns have a default value.
     *
     * @return false if any of the columns has no default value.
     */
    public boolean hasFKeyColDefault() {
	return _hasDefault;
    }
    /**
     * Returns the foreign key columns.
     *
     * @return An array of Strings with the names of the columns in the foreign key.
     */
    public  String[] getFKeyColumns() {
	return _fkeyColumns;
    }
    /**
     * Returns the referenced columns the user selected to use.
     *
     * @return An array of Strings with the names of the columns in the referenced table.
     */
    public  String[] getRefdColumns() {
	return _refdColumns;
    }
    /**
     * returns the total number of columns the user wants to create
     * in the foreign key table
     *
     * @return The total number of columns being created.
     */
    public int getNumBeingCreated() {
	return _colBeingCreated;
    }

    /** Returns true if all of the columns need to be be created
     * as opposed to having columns that already exist in the
     * foreign key table.
     * 
     * @return True is all of the columns specified in the foreign key
     *             do not already exist and need to be added.
     */
    public boolean allBeingCreated() {
	// Valid only after onWizardNext has succeeded; before that _fkeyColumns is null and this
	// throws.
	if (_colBeingCreated != _fkeyColumns.length)
	    return false;
	return true;
    }

    /**
     * Updates the columns grid when the referenced constraints
     * choice changes.
     *  
     * @param ie The object representing an occurring item event.
     * 
     * @see java.awt.event.ItemEvent
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage2#getSelectedConstraint(java.lang.String)
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage2#fillColumnsGrid()
     */
    public void itemStateChanged(ItemEvent ie) {
	boolean changed = false;
	//see if the referenced constraints has changed
	if (ie.getSource().equals(_refTypeChoice)) {
	    String refTypeStr = (String)_refTypeChoice.getSelectedItem();
	    // Comparing with the last handled text keeps repeated events for the same choice from
	    // rebuilding the grid and throwing away the user's edits.
	    if (!refTypeStr.equalsIgnoreCase(_curRefTypeStr)) {
		String primStr = MessageText.getString("MSG_PRIMARY_KEY");
		if (refTypeStr.equalsIgnoreCase(primStr))
		    _refType = 0;
		else {
		    _refType = REF_UNIQ;
		    // _refConstraint is only replaced for a unique constraint choice. With the primary key
		    // it keeps its old value, which fillColumnsGrid ignores while _refType is 0.
		    _refConstraint = getSelectedConstraint(refTypeStr);
		}
		_curRefTypeStr = new String(refTypeStr);
		changed = true;
	    }
	}
	if (changed)
	    fillColumnsGrid();
    }

    /** Advance or prepare to advance to the next page of the wizard.
     * @return true if we can move forward.
     * @see sybase.scf.bo.BOPageBase
     */
    public boolean onWizardNext() {
	_columnsGrid.clearSelection();
	setColumnLists();
	
	// setColumnLists leaves both arrays null on an empty grid or a failure, which keeps the wizard
	// on this page.
	if (_fkeyColumns == null || _refdColumns == null)
	    return false;
	return true;
    }
    
    /** Return to the previous page of the wizard.
     * @return true if we can move backwards.
     * @see sybase.scf.bo.BOPageBase
     */
    public boolean onWizardBack() {
	_columnsGrid.clearSelection();
	return true;
    }
    
    /** Store the <I>fkeyColumns[]</I> and the <I>refdColumns[]</I>
     * gathered in this page into our <I>ForeignKeyVSO</I>.
     * @see sybase.scp.sa.so.ForeignKeyVSO
     * @return true if all went Ok.
     */
    public boolean onWizardFinish () {
	ForeignKeyVSO vso = (ForeignKeyVSO)parentDialog.getVSO ();
	try {
	    vso.setForeignColumns( _fkeyColumns );
	    // Index i of both arrays forms one column pair of the key.
	    vso.setPrimaryColumns( _refdColumns );
	return true;
	} catch (Exception ex) {
	    Frame f = getFrame();
	    String msg = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (f != null)
		MessageBox.showError(f, msg);
	    return false;
	}
    }
    
    /**
     * Fills in all of the items for the drop down list and set the
     * default to be the primary key if it exists, if not it will
     * take the first unique constraint and then the current type
     * of constraint is set.
     * @see ForeignKeyWizBOPage1#getConstraints()
     * @see ForeignKeyWizBOPage1#hasPrimaryKey()
     * @see UniqueConstraintVSO#getConstraintColumns()
     */
    private void fillRefTypeChoice() {
	ForeignKeyWizBOPage1 vsoPage = (ForeignKeyWizBOPage1) parentDialog.getPage(1);
	if (_refTypeChoice.getItemCount() > 0) {
	    // The listener is detached while the list is emptied, so no event reaches itemStateChanged
	    // with a null selection, which would throw there.
	    _refTypeChoice.removeItemListener(this);
	    _refTypeChoice.removeAllItems();
	    _refTypeChoice.addItemListener(this);
	}
	// The primary key is added first, so index 0 below picks it when present and otherwise the
	// first unique constraint. Page1 refuses Next when the table has neither, so the list is not
	// empty here.
	if (vsoPage.hasPrimaryKey())
	    _refTypeChoice.addItem(MessageText.getString("MSG_PRIMARY_KEY"));
	if (vsoPage.hasConstraints()) {
	    try {
		Enumeration constraints = vsoPage.getConstraints();
		while (constraints.hasMoreElements()) {
		    UniqueConstraintVSO vso = (UniqueConstraintVSO) constraints.nextElement();
		    // Each entry is the unique constraint label followed by the constraint's column text
		    // in parentheses. getSelectedConstraint finds the constraint again by searching for
		    // that text.
		    String constraintStr = String.valueOf(MessageText.getString("MSG_UNI_CONSTRAINT"));
		    constraintStr += " (";
		    constraintStr += vso.getConstraintColumns();
		    constraintStr += ")";
		    _refTypeChoice.addItem(constraintStr);
	        }
	    } catch (Exception ex) {
		Frame f = getFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if (f != null)
		    MessageBox.showError(f, msg);
            }	
	}
	_refTypeChoice.setSelectedIndex(0);
	
	//equivalent to itemStateChanged
	String refTypeStr = (String)_refTypeChoice.getSelectedItem();
	// These are the same steps as itemStateChanged, for when filling the list fired no event. If
	// an event already handled this choice, the text matches and nothing is redone.
	if (!refTypeStr.equalsIgnoreCase(_curRefTypeStr)) {
	    String primStr = MessageText.getString("MSG_PRIMARY_KEY");
	    if (refTypeStr.equalsIgnoreCase(primStr))
		_refType = 0;
	    else {
		_refType = REF_UNIQ;
		_refConstraint = getSelectedConstraint(refTypeStr);
	    }
	    _curRefTypeStr = new String(refTypeStr);
	}
    }

    /**
     * Used to get the columns of the unique constraint named in
     * <I>refTypeName</I>.
     *
     * @param refTypeName The drop down entry of the chosen unique constraint.
     * 
     * @return The names of the columns of the matching constraint, or null.
     *
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage1#getConstraints()
     * @see sybase.scp.sa.so.UniqueConstraintVSO#getConstraintColumns()
     * @see sybase.scp.sa.so.UniqueConstraintVSO#getColumnList()
     */
    private String[] getSelectedConstraint(String refTypeName) {
	ForeignKeyWizBOPage1 vsoPage = (ForeignKeyWizBOPage1) parentDialog.getPage(1);
	String[] constraint = null;
	try {
	    Enumeration constraints = vsoPage.getConstraints();
	    if (constraints != null) {
		while (constraints.hasMoreElements()) {
		    UniqueConstraintVSO vso = (UniqueConstraintVSO)
			constraints.nextElement();
		    // The entry is rebuilt as fillRefTypeChoice builds it and compared whole. The first
		    // constraint, in enumeration order, whose entry equals it is taken.
		    String entryStr = String.valueOf(MessageText.getString("MSG_UNI_CONSTRAINT"))
			+ " (" + vso.getConstraintColumns() + ")";
		    if (refTypeName.equals(entryStr)) {
			constraint = vso.getColumnList();
			break;
		    }
		}
	    }
	} catch (Exception ex) {
	    Frame f = getFrame();
	    String msg = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (f != null)
		MessageBox.showError(f, msg);
        }
        
        // Null when nothing matched or the constraints could not be read.
        return constraint;
    }
    
    /**
     * For each referenced column, collects the foreign key table columns
     * of the same datatype as choices, and puts the referenced column with
     * its suggested corresponding column in the <I>_columnsGrid</I> multi list.
     *
     * @return The number of rows added to the grid.
     *
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage1#getSelRefTable()
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage1#getPrimaryKey()
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage1#getFColumns()
     * @see sybase.scp.sa.so.ColumnVSO#getDatatypeWithSize()
     */
    private int fillColumnsGrid() {
	ForeignKeyWizBOPage1 vsoPage = (ForeignKeyWizBOPage1) parentDialog.getPage(1);
	String[] ref = null;
	ColumnVSO refColVSO = null;
	int colToAdd = 0;
	
	// Grid and _fkeyColArray are cleared together so row i and element i keep describing the same
	// pair, and repeated calls leave no duplicate rows.
	_columnsGrid.clear();
	_fkeyColArray.removeAllElements();
	//set the possible columns to choose from for the referenced columns
	if (_refType == 0)
	    ref = vsoPage.getPrimaryKey();
	else
	    ref = _refConstraint;
	try {
	    VSOBaseContainer allColumns = (VSOBaseContainer) vsoPage.getSelRefTable().getColumns ();
	    allColumns.open(2);
	    // With no key columns (ref null), the loop throws into the catch below and the grid stays
	    // empty, so onWizardNext will not advance.
	    for (int i = 0 ; i < ref.length ; i++) {
		boolean hasName = false;
		String nameMatch = null;
		refColVSO = 
		    (ColumnVSO) allColumns.getItem(ref[i]);
		Enumeration colChoiceUl = vsoPage.getFColumns();
		Vector fkeyColChoices = new Vector();
		if (colChoiceUl != null) {
		    while (colChoiceUl.hasMoreElements()) {
			ColumnVSO vso = (ColumnVSO) colChoiceUl.nextElement();
			// The two defaults differ, so when the first datatype lookup fails, the column is not
			// offered.
			String fc = new String("i");
			String rc = new String("u");
			try {
			    fc = vso.getDatatypeWithSize();
			    rc = refColVSO.getDatatypeWithSize();
			} catch (Exception ex) {
			    Frame f = getFrame();
			    String msg = MessageText.toString(ex);
			    LogFile.println(msg, 2);
			    if (f != null)
				MessageBox.showError(f, msg);		    
			}
			// Types match ignoring case but including size: char(10) pairs with CHAR(10), not with
			// char(20).
			if (fc.equalsIgnoreCase(rc)) {
			    String c = new String(((VSOBase) vso).getDisplayName());
			    //adds the entry specific columns in the foreign key table
			    fkeyColChoices.addElement(c);
			    if (c.equalsIgnoreCase(((VSOBase) refColVSO).getDisplayName())) {
				hasName = true;
				nameMatch = c;
			    }
			}
		    }
		}
		// CREATE_COL is offered, at the top, only when no same-typed column of the foreign key
		// table already has the referenced column's name.
		if (!hasName)
		    fkeyColChoices.insertElementAt( CREATE_COL, 0 );
		String flc = null;
		// A column with the referenced column's exact name is preselected, else one whose name
		// matches ignoring case; otherwise CREATE_COL is.
		if (fkeyColChoices.contains(ref[i]))
		     flc = ref[i];
		else if (nameMatch != null)
		     flc = nameMatch;
		else	
		     flc = CREATE_COL;
		
                Object [] rowData =  {flc, ref[i]};
		_columnsGrid.addRow (rowData);		   
		//update the vector for the cell editor
		_fkeyColArray.addElement(fkeyColChoices);
		colToAdd++;
	    }
	} catch (Exception ex) {
	    Frame f = getFrame();
	    String msg = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (f != null)
		MessageBox.showError(f, msg);
	}
	return colToAdd;
    } 

    /**
     * Sets the column list so that they can be used in other
     * methods and for the creation of the table and its columns;
     * used for getting the fkey columns and refd columns ready.
     * If the cell grid's fkey column value is 'CREATE_COL' or empty,
     * then the user wishes to add a new column, named as the refd
     * column value, to the foreign key table.
     *
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage2#_refdColumns
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage2#_fkeyColumns
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage2#ALLOW_NULL
     * @see sybase.scp.sa.bo.ForeignKeyWizBOPage2#NOT_ALLOW_NULL
     * @see sybase.scp.sa.so.ColumnVSO#isAllowNulls()
     */
    private void setColumnLists() {
	int numRows = _columnsGrid.getRowCount(); // grab the number of columns returned
	
	// An empty grid leaves both arrays null, which onWizardNext treats as not ready.
	if (numRows > 0) {
	    try {
		_fkeyColumns = new String[numRows];
		_refdColumns = new String[numRows]; 
	        ForeignKeyWizBOPage1 vsoPage = (ForeignKeyWizBOPage1) parentDialog.getPage(1);
	        ForeignKeyVSO vso = (ForeignKeyVSO) parentDialog.getVSO();
	
	        TableVSO foreignKeyVSO = vso.getParent();
	        TableVSO referenceVSO = vsoPage.getSelRefTable();

	        VSOBaseContainer foreignColumns = 
	        (VSOBaseContainer) foreignKeyVSO.getColumns();
	        VSOBaseContainer refColumns = 
		(VSOBaseContainer) referenceVSO.getColumns();

		// Counters and flags are reset on every call, since Next can be pressed again after Back.
		_colBeingCreated = 0; // clear the column being created number, ultimately for comparisons
		_allowNullFlag = 0;
		_hasDefault = true;
		
		//loop through each column selected from the user
		for (int i = 0; i < numRows; i++) {
		    String fkeyName = _columnsGrid.getStringAt( i, 0 ); // cell value we receive from gui
		    if ( fkeyName == null )
			fkeyName = new String("");
		    String endStr = new String("");
		    String refdName = _columnsGrid.getStringAt( i, 1 ); // cell value we recieve from gui
		    if ( refdName == null )
			refdName = new String("");
		    // initial values to set to our array;
		    _refdColumns[i] = new String(refdName);
		    // A row left as CREATE_COL or blank means a new column named after the referenced
		    // column. Its nullability and default are read from the referenced column instead.
		    if ( fkeyName.equals(CREATE_COL) || fkeyName.equals(endStr) ) {
			_fkeyColumns[i] = new String(refdName);
			_colBeingCreated++;
			
			ColumnVSO refCVSO = (ColumnVSO) refColumns.getItem(refdName); // get our vso of column
			if (refCVSO.isAllowNulls())
			    _allowNullFlag |= ALLOW_NULL;
			else
			    _allowNullFlag |= NOT_ALLOW_NULL;
			// A blank or whitespace-only default counts as none. One such column makes _hasDefault
			// false for the whole key.
			if (refCVSO.getDefault().trim().equals(""))
			_hasDefault = false;
		    } else {
                        _fkeyColumns[i] = new String(fkeyName);
			ColumnVSO foreignCVSO = (ColumnVSO) foreignColumns.getItem( fkeyName );
		     if (foreignCVSO.isAllowNulls())
		            _allowNullFlag |= ALLOW_NULL;
		        else
		            _allowNullFlag |= NOT_ALLOW_NULL;	
		        if (foreignCVSO.getDefault().trim().equals(""))
			    _hasDefault = false;
		     
		    }
		}
	    } catch (Exception ex) {
		// On failure both arrays are dropped, so Next is refused; the counters and flags may be
		// left partly updated.
		Frame f = getFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if (f != null)
		    MessageBox.showError(f, msg);
		_fkeyColumns = null;
		_refdColumns = null;
	    }			
	} else {
	    _fkeyColumns = null;
	    _refdColumns = null;
	}
    }

}
