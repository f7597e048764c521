/*
 * Edits one table's definition in a grid and writes it back to the database. The constructor reads
 * the saved options, builds the toolbar, fills the data type and owner choices, then calls
 * loadTable, which fills the grid and two vectors that must stay index-aligned with the grid rows:
 * _columnVSOs holds each row's saved column object and _loadedRows its snapshot as loaded. Toolbar
 * clicks and cell clicks change only the grid until saveTable runs createTable or alterTable and
 * then reloads everything. closeWindow and the save button both end in savePosition, which stores
 * the window bounds in the profile alongside the options.
 */
package sybase.scp.sa.bo;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import powersoft.powerj.util.HeapSortableVector;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.IScjProfile;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.ASAConstants;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.DomainDatatypes;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.table.JTableEditor;
import sybase.scp.sa.table.TableEditorOptionsDlg;

/**
 * The table editor's page: the table's name and owner, a toolbar, and a grid with one row per
 * column (key, name, data type, size, scale, allow nulls, comment). Edits stay in the grid until
 * the table is saved; a new table is then created, an existing one altered column by column.
 */
class TableEditBOPage extends ASBOPageBase implements ActionListener
{
	// grid columns, as JTableEditor lays them out
	private static final int KEY_COLUMN = 0;
	private static final int NAME_COLUMN = 1;
	private static final int DATATYPE_COLUMN = 2;
	private static final int SIZE_COLUMN = 3;
	private static final int SCALE_COLUMN = 4;
	private static final int ALLOWNULLS_COLUMN = 5;
	private static final int COMMENT_COLUMN = 6;
	/**
	 * Size of every row array handed to the grid; indexes 0 to 6 are the constants above.
	 */
	private static final int NUM_COLS = 7;

	// options, in the order of TableEditor.DEFAULT_OPTIONS
	private static final int OPT_PKEY_EDIT = 0;
	private static final int OPT_DT_COMPLETE = 1;
	private static final int OPT_ADD_TO_DROP_DOWN = 2;
	private static final int OPT_SHOW_WARNINGS = 3;

	/**
	 * The owning dialog; the cast means the parent passed to the constructor must be a
	 * TableEditor.
	 */
	private TableEditor			_editor;
	/**
	 * Starts as the type the editor was opened with and becomes EXISTING_TABLE once createTable
	 * succeeds, so later saves alter instead of create.
	 */
	private int					_editType;
	private sctBaseContainer	_parentCtr;
	private TableVSO			_tableVSO;
	private IScjProfile			_profile;

	private JTableEditor		_tableEditor;
	private JTextField			_nameField;
	private JComboBox			_ownerCombo;
	private JButton				_addBtn;
	private JButton				_delBtn;
	private JButton				_advTblBtn;
	private JButton				_advColBtn;
	private JButton				_optionsBtn;
	private JButton				_saveBtn;

	/** one ColumnVSO per grid row; null for a column not yet saved */
	private Vector				_columnVSOs = new Vector();
	/** the grid row as loaded, per row; null for a column not yet saved */
	private Vector				_loadedRows = new Vector();
	/** saved columns deleted from the grid */
	private Vector				_deletedVSOs = new Vector();
	/**
	 * The trimmed name as last loaded; closeWindow compares the name field with it to notice a
	 * rename, and alterTable deploys a rename only when they differ.
	 */
	private String				_loadedName = "";
	/**
	 * Key column names as loaded, in column-id order; stays empty for a new table until a save
	 * reloads it.
	 */
	private String[]			_loadedKey = new String[0];
	/**
	 * Set by every model change and by deleteColumn; loadTable clears it last because its own
	 * addRow calls also fire model changes.
	 */
	private boolean				_modified;
	/**
	 * Bit i holds option i, indexed by the OPT_ constants.
	 */
	private BitSet				_options = new BitSet(TableEditor.NUM_OPTIONS);

	public TableEditBOPage( BOTabDialogBase parent, int editType, sctBaseContainer parentCtr ) throws Exception
	{
		super( parent, "edit.TableEditGOPage", null );

		_editor = (TableEditor)parent;
		_editType = editType;
		_parentCtr = parentCtr;
		_tableVSO = _editor.getTableVSO();
		_profile = ((sctBaseItem)parentCtr).getProvider().getProfile();
		// Must run before initDatatypes, which reads the drop-down option from _options.
		readOptions();

		_nameField = (JTextField)getField( _jlayout, "nameTextField" );
		_ownerCombo = (JComboBox)getField( _jlayout, "ownerComboBox" );

		// the column grid fills the table panel
		JPanel tablePanel = (JPanel)getField( _jlayout, "tablePanel" );
		_tableEditor = new JTableEditor( _editor, _profile );
		tablePanel.add( _tableEditor, BorderLayout.CENTER );

		initToolBar( (JPanel)getField( _jlayout, "toolBar" ) );
		initDatatypes();
		initOwners();

		// Key and allow-nulls cells change only through these clicks, so toggleKey and
		// toggleAllowNulls can enforce the rule that a key column never allows nulls; a click
		// below the last row gives row -1 and is ignored.
		_tableEditor.getTable().addMouseListener( new MouseAdapter()
		{
			public void mouseClicked( MouseEvent e )
			{
				int row = _tableEditor.getTable().rowAtPoint( e.getPoint() );
				int col = _tableEditor.getTable().columnAtPoint( e.getPoint() );
				if ( row < 0 )
					return;
				if ( col == KEY_COLUMN )
					toggleKey( row );
				else if ( col == ALLOWNULLS_COLUMN )
					toggleAllowNulls( row );
			}
		} );
		// Fires on programmatic changes too, not only on typing.
		_tableEditor.getTable().getModel().addTableModelListener( new javax.swing.event.TableModelListener()
		{
			public void tableChanged( javax.swing.event.TableModelEvent e )
			{
				_modified = true;
			}
		} );

		// Runs after the listeners are attached; an exception here makes the constructor throw.
		loadTable();

		// Opens with a blank row already selected and in edit mode.
		if ( _editType == TableEditor.EXISTING_TABLE_NEW_COLUMN )
			addColumn();
	}

	// -----------------------------------------------------------------
	// called by TableEditor
	// -----------------------------------------------------------------

	/**
	 * Asks to save a modified table; true when the window may close.
	 */
	public boolean closeWindow()
	{
		// Commits the cell being typed in, so its value reaches the model and counts as a change.
		stopEditing();
		// The name field is outside the grid model, so a rename has to be checked separately from
		// _modified.
		if ( _modified || !_nameField.getText().trim().equals( _loadedName ) )
		{
			MessageText question = new MessageText( MessageText.getString( "MSG_SAVE_OBJECT_QUESTION" ),
				MessageText.getString( "MSG_TABLE_TYPE" ).toLowerCase() );
			int answer = MessageBox.showQuestionYesNOCancel( getFrame(), question.toString() );
			// 2 is yes, 4 is no; anything else keeps the window open.
			if ( answer == 2 )
			{
				// A failed save keeps the window open so nothing typed is lost.
				if ( saveTable() != TableEditor.TABLE_SAVED )
					return false;
			}
			else if ( answer != 4 )
				return false;
		}
		// Reached after a successful save, after "no", or when nothing changed.
		savePosition();
		releaseVSOs();
		return true;
	}

	/**
	 * Drops the objects of a table that was never created.
	 */
	public void releaseVSOs()
	{
		// Only a table that was never created is still NEW_TABLE here, because createTable
		// switches the type.
		if ( _editType == TableEditor.NEW_TABLE )
			_tableVSO.removeFromInstanceMgr();
		// Pending column deletions are dropped without being removed from the database.
		_deletedVSOs.removeAllElements();
	}

	// -----------------------------------------------------------------
	// toolbar
	// -----------------------------------------------------------------

	public void actionPerformed( ActionEvent e )
	{
		Object src = e.getSource();
		if ( src == _addBtn )
			addColumn();
		else if ( src == _delBtn )
			deleteColumn();
		else if ( src == _advTblBtn )
			showAdvTableProperties();
		else if ( src == _advColBtn )
			showAdvColumnProperties();
		else if ( src == _optionsBtn )
			showOptions();
		else if ( src == _saveBtn )
		{
			// The window closes only on success; saveTable's reload has by then cleared _modified
			// and reset _loadedName.
			if ( saveTable() == TableEditor.TABLE_SAVED )
			{
				savePosition();
				_editor.closeWindow();
			}
		}
	}

	private void initToolBar( JPanel toolBar )
	{
		ASAProvider provider = (ASAProvider)((sctBaseItem)_parentCtr).getProvider();
		_addBtn = toolButton( toolBar, 0, provider.getRegisteredImage( "IMG_ADD_COLUMN" ), "DISP_ADD_COL" );
		// The delete image is looked up under a second path key, unlike the other toolbar images.
		_delBtn = toolButton( toolBar, 1, provider.getRegisteredImage( "IMG_DELETE", "TOOLKIT_IMG_PATH" ), "DISP_DEL_COL" );
		_advTblBtn = toolButton( toolBar, 2, provider.getRegisteredImage( "IMG_ADV_TBL_PROP" ), "DISP_ADV_TBL_PROP" );
		_advColBtn = toolButton( toolBar, 3, provider.getRegisteredImage( "IMG_ADV_TBL_PROP" ), "DISP_ADV_COL_PROP" );
		// No image, so toolButton shows "..." as the label.
		_optionsBtn = toolButton( toolBar, 4, null, "OPT_OPTIONS_TITLE" );
		_saveBtn = toolButton( toolBar, 5, provider.getRegisteredImage( "IMG_SAVE_AND_CLOSE" ), "DISP_SAVE_AND_CLOSE" );
	}

	/**
	 * A button at slot index of the toolbar, which has no layout manager.
	 */
	private JButton toolButton( JPanel toolBar, int index, Image image, String hintKey )
	{
		JButton button = new JButton();
		if ( image != null )
			button.setIcon( new ImageIcon( image ) );
		else
			button.setText( "..." );
		button.setToolTipText( MessageText.getString( hintKey ) );
		button.setMargin( new java.awt.Insets( 1, 1, 1, 1 ) );
		// Buttons are 24 pixels square with a 2-pixel gap; index 3, for example, sits at x = 78.
		button.setBounds( index * 26, 0, 24, 24 );
		button.addActionListener( this );
		toolBar.add( button );
		return button;
	}

	private void addColumn()
	{
		stopEditing();
		Object[] row = new Object[NUM_COLS];
		row[KEY_COLUMN] = Boolean.FALSE;
		row[NAME_COLUMN] = "";
		row[DATATYPE_COLUMN] = "integer";
		row[SIZE_COLUMN] = new Integer( 0 );
		row[SCALE_COLUMN] = new Integer( 0 );
		// A new row starts as a nullable, non-key integer, which satisfies the key rule.
		row[ALLOWNULLS_COLUMN] = Boolean.TRUE;
		row[COMMENT_COLUMN] = "";
		_tableEditor.addRow( row );
		// A null entry in both vectors keeps them aligned with the grid and marks the row as
		// unsaved, so alterTable creates it rather than deploying it.
		_columnVSOs.addElement( null );
		_loadedRows.addElement( null );
		int last = _columnVSOs.size() - 1;
		_tableEditor.getTable().changeSelection( last, NAME_COLUMN, false, false );
		// Opens the new row's name cell for typing.
		_tableEditor.editCellAt( last, NAME_COLUMN );
	}

	private void deleteColumn()
	{
		int row = _tableEditor.getTable().getSelectedRow();
		if ( row < 0 )
			return;
		// Deleting every column of a saved table would drop the table.
		if ( _columnVSOs.size() == 1 && _editType != TableEditor.NEW_TABLE && isWarning() )
		{
			// Asks only when warnings are on; with warnings off, the last column is deleted
			// without a question.
			if ( MessageBox.showQuestion( getFrame(), MessageText.getString( "MSG_DEL_TABLE_QUESTION" ) ) != 2 )
				return;
		}
		// A saved column is queued and removed from the database only when alterTable runs; an
		// unsaved row just disappears.
		Object vso = _columnVSOs.elementAt( row );
		if ( vso != null )
			_deletedVSOs.addElement( vso );
		// The same index is removed from both vectors and the grid to keep them aligned.
		_columnVSOs.removeElementAt( row );
		_loadedRows.removeElementAt( row );
		_tableEditor.removeRow( row );
		_modified = true;
	}

	private void showAdvTableProperties()
	{
		AdvTableProperties dlg = new AdvTableProperties( getFrame(), true, _tableVSO );
		dlg.init( MessageText.getString( "DISP_ADV_TBL_PROP" ), _editType );
	}

	/**
	 * Only a saved column has properties of its own.
	 */
	private void showAdvColumnProperties()
	{
		int row = _tableEditor.getTable().getSelectedRow();
		// Rows that are not yet saved have no column object to show.
		if ( row < 0 || _columnVSOs.elementAt( row ) == null )
			return;
		stopEditing();
		ColumnVSO vso = (ColumnVSO)_columnVSOs.elementAt( row );
		// The last argument is true for a table that already exists in the database.
		AdvColumnProperties dlg = new AdvColumnProperties( getFrame(), true, vso, _editType != TableEditor.NEW_TABLE );
		String title = MessageText.getString( "DISP_ADV_COL_PROP" ) + " - " + vso.getName();
		// Passes the grid's current nulls setting and type, which may differ from the saved
		// values.
		dlg.init( title, ((Boolean)_tableEditor.getValueAt( row, ALLOWNULLS_COLUMN )).booleanValue(),
			(String)_tableEditor.getValueAt( row, DATATYPE_COLUMN ) );
		((Window)dlg.getGO()).dispose();
	}

	private void showOptions()
	{
		// Labels and hints are listed in OPT_ index order, matching the bits of _options.
		String[] options = { MessageText.getString( "OPT_PKEY_EDIT" ), MessageText.getString( "OPT_DT_COMPLETE" ),
			MessageText.getString( "OPT_ADD_TO_DROP_DOWN" ), MessageText.getString( "OPT_SHOW_WARNINGS" ) };
		String[] hints = { MessageText.getString( "OPT_PKEY_EDIT_HINT" ), MessageText.getString( "OPT_DT_COMPLETE_HINT" ),
			MessageText.getString( "OPT_ADD_TO_DROP_DOWN_HINT" ), MessageText.getString( "OPT_SHOW_WARNINGS_HINT" ) };
		ActionListener restore = new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				_tableEditor.restoreDefaults();
			}
		};
		// The dialog edits a copy, so a cancel leaves _options untouched.
		BitSet edited = (BitSet)_options.clone();
		TableEditorOptionsDlg dlg = new TableEditorOptionsDlg( getFrame(), true,
			MessageText.getString( "OPT_OPTIONS_TITLE" ), edited, options, hints, restore );
		dlg.setVisible( true );
		// On accept the options are stored in the profile; only the drop-down setting needs
		// pushing to the grid, since the others are read from _options when used.
		if ( !dlg.wasCancelled() )
		{
			_options = edited;
			writeOptions();
			_tableEditor.setAddToDropDown( _options.get( OPT_ADD_TO_DROP_DOWN ) );
		}
	}

	// -----------------------------------------------------------------
	// key and null toggles
	// -----------------------------------------------------------------

	private void toggleKey( int row )
	{
		// The key of a new or empty table may always change; otherwise only with the option set.
		if ( !_options.get( OPT_PKEY_EDIT ) && !isKeyEditable() )
		{
			// warn shows nothing when warnings are off, so the click then silently does nothing.
			warn( MessageText.getString( "MSG_TOGGLE_PKEY" ) );
			return;
		}
		boolean key = ((Boolean)_tableEditor.getValueAt( row, KEY_COLUMN )).booleanValue();
		boolean nulls = ((Boolean)_tableEditor.getValueAt( row, ALLOWNULLS_COLUMN )).booleanValue();
		// A nullable column cannot become a key: with key false and nulls true the click is
		// refused, and the user must first clear allow nulls. Removing a key is always allowed.
		if ( !key && nulls )
		{
			warn( MessageText.getString( "ERR_KEY_COLUMN_NOT_NULLABLE" ) );
			return;
		}
		_tableEditor.setValueAt( new Boolean( !key ), row, KEY_COLUMN );
	}

	private void toggleAllowNulls( int row )
	{
		// Mirror of toggleKey: with key true and nulls false, turning nulls on is refused.
		boolean key = ((Boolean)_tableEditor.getValueAt( row, KEY_COLUMN )).booleanValue();
		boolean nulls = ((Boolean)_tableEditor.getValueAt( row, ALLOWNULLS_COLUMN )).booleanValue();
		// A key column never allows nulls.
		if ( key && !nulls )
		{
			warn( MessageText.getString( "ERR_KEY_COLUMN_NOT_NULLABLE" ) );
			return;
		}
		_tableEditor.setValueAt( new Boolean( !nulls ), row, ALLOWNULLS_COLUMN );
	}

	private boolean isKeyEditable()
	{
		// For an existing table, a failed isEmpty check counts as not editable.
		if ( _editType == TableEditor.NEW_TABLE )
			return true;
		try
		{
			return _tableVSO.isEmpty();
		}
		catch ( Exception e )
		{
			return false;
		}
	}

	private boolean isWarning()
	{
		return _options.get( OPT_SHOW_WARNINGS );
	}

	private void warn( String text )
	{
		if ( isWarning() )
			MessageBox.showError( getFrame(), text );
	}

	// -----------------------------------------------------------------
	// loading
	// -----------------------------------------------------------------

	/**
	 * Fills the name, owner and grid from the table.
	 */
	private void loadTable() throws Exception
	{
		// The grid and all three vectors are emptied together so they restart aligned.
		_tableEditor.clear();
		_columnVSOs.removeAllElements();
		_loadedRows.removeAllElements();
		_deletedVSOs.removeAllElements();

		_loadedName = getTableName();
		_nameField.setText( _loadedName );
		_ownerCombo.setSelectedItem( _tableVSO.getOwner() );
		// The owner of a saved table does not change here.
		_ownerCombo.setEnabled( _editType == TableEditor.NEW_TABLE );

		if ( _editType != TableEditor.NEW_TABLE )
		{
			Vector key = new Vector();
			// Columns arrive in column-id order, which also fixes the order of _loadedKey; a null
			// enumeration leaves the grid empty.
			Enumeration columns = ((VSOBaseContainer)_tableVSO.getColumns()).open( sybase.scp.sa.so.ColumnsCtrVSO.SORT_BY_COLUMN_ID );
			while ( columns != null && columns.hasMoreElements() )
			{
				ColumnVSO vso = (ColumnVSO)columns.nextElement();
				Object[] row = new Object[NUM_COLS];
				row[KEY_COLUMN] = new Boolean( vso.isInPrimaryKey() );
				row[NAME_COLUMN] = vso.getName();
				row[DATATYPE_COLUMN] = vso.getDatatype();
				// Width and scale are stored as Integer, the same class as in new rows, so
				// setColumn's equals checks compare like with like.
				row[SIZE_COLUMN] = new Integer( (int)vso.getWidth() );
				row[SCALE_COLUMN] = new Integer( (int)vso.getNumericScale() );
				row[ALLOWNULLS_COLUMN] = new Boolean( vso.isAllowNulls() );
				// A null comment becomes "", so setColumn's comparisons and createTable's length
				// check never meet null.
				row[COMMENT_COLUMN] = vso.getComment() != null ? vso.getComment() : "";
				_tableEditor.addRow( row );
				_columnVSOs.addElement( vso );
				// The snapshot is a separate array, so later changes to the grid row cannot alter
				// it.
				_loadedRows.addElement( row.clone() );
				if ( vso.isInPrimaryKey() )
					key.addElement( vso.getName() );
			}
			_loadedKey = new String[key.size()];
			key.copyInto( _loadedKey );
		}
		// Cleared last, after the addRow calls above have set it.
		_modified = false;
	}

	/**
	 * The table part of the quoted "owner"."table" name.
	 */
	private String getTableName()
	{
		String name = ((VSOBase)_tableVSO).getName();
		// For a name such as "DBA"."orders" (with the quotes), the separator is found at 4, from
		// becomes 7, the closing quote is at 13, and "orders" is returned; an unquoted name is
		// returned whole.
		int from = name.indexOf( "\".\"", 2 );
		if ( from < 0 )
			return name;
		from += 3;
		int to = name.indexOf( '"', from + 1 );
		if ( to < 0 )
			return name;
		return name.substring( from, to );
	}

	/**
	 * The data types the grid offers: the base types, then the database's user types. Java
	 * classes are added when the user asks for them.
	 */
	private void initDatatypes()
	{
		// Case-insensitive keys merge names that differ only in case; a user type matching a base
		// type keeps the first spelling but is marked USER_TYPE.
		TreeMap types = new TreeMap( String.CASE_INSENSITIVE_ORDER );
		Enumeration domain = DomainDatatypes.getAllDomainTypes();
		while ( domain.hasMoreElements() )
			types.put( domain.nextElement(), TableEditor.BASE_TYPE );
		try
		{
			// A failure here is only logged, so the grid still offers the base types.
			Enumeration user = ((VSOBaseContainer)_tableVSO.getParent().getUserDatatypes()).open( 1 );
			while ( user != null && user.hasMoreElements() )
				types.put( ((VSOBase)user.nextElement()).getName(), TableEditor.USER_TYPE );
		}
		catch ( Exception e )
		{
			LogFile.println( MessageText.toString( e ), 2 );
		}

		// The same vector later receives the Java classes through loadJavaClasses.
		final HeapSortableVector hsv = new HeapSortableVector();
		final DefaultComboBoxModel model = new DefaultComboBoxModel();
		java.util.Iterator it = types.keySet().iterator();
		while ( it.hasNext() )
		{
			String name = (String)it.next();
			hsv.addElement( new String[] { name, (String)types.get( name ) } );
			model.addElement( name );
		}
		_tableEditor.setDatatypeVector( hsv );
		_tableEditor.setDataTypeComboModel( model );
		_tableEditor.setAddToDropDown( _options.get( OPT_ADD_TO_DROP_DOWN ) );
		// Stays false until loadJavaClasses finishes without error.
		_tableEditor.setJavaClassesLoaded( false );
		_tableEditor.setJavaButtonAction( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// With warnings off, the classes load without asking.
				if ( isWarning() && MessageBox.showQuestion( getFrame(), MessageText.getString( "MSG_LOAD_JAVA_CLASS_DATATYPES" ) ) != 2 )
					return;
				loadJavaClasses( hsv );
			}
		} );
	}

	/**
	 * Adds the database's Java classes to the chooser's types.
	 */
	private void loadJavaClasses( HeapSortableVector hsv )
	{
		// The catch does not return, so the cursor reset at the end runs on both paths.
		SCSettings.setCursorBusy( true, getFrame() );
		try
		{
			Enumeration folders = ((VSOBaseContainer)_tableVSO.getParent().getJavaObjects()).open( 1 );
			while ( folders != null && folders.hasMoreElements() )
			{
				VSOBase folder = (VSOBase)folders.nextElement();
				// Only the all-classes folder is read; other Java folders are skipped.
				if ( !folder.getType().equals( "sybase.scp.sa.so.AllJavaClassesCtrVSO" ) )
					continue;
				Enumeration classes = ((VSOBaseContainer)folder).open( 1 );
				while ( classes != null && classes.hasMoreElements() )
					hsv.addElement( new String[] { ((VSOBase)classes.nextElement()).getDisplayName(), TableEditor.JAVA_TYPE } );
			}
			_tableEditor.setJavaClassesLoaded( true );
		}
		catch ( Exception e )
		{
			showError( e );
		}
		SCSettings.setCursorBusy( false, getFrame() );
	}

	/**
	 * The database's users, PUBLIC left out.
	 */
	private void initOwners()
	{
		try
		{
			DatabaseVSO db = _tableVSO.getParent();
			Enumeration users = ((VSOBaseContainer)db.getUsers()).open( 1 );
			while ( users != null && users.hasMoreElements() )
			{
				UserVSO user = (UserVSO)users.nextElement();
				// PUBLIC is never offered as an owner.
				if ( !user.getName().equals( "PUBLIC" ) )
					_ownerCombo.addItem( user.getName() );
			}
		}
		catch ( Exception e )
		{
			showError( e );
		}
	}

	// -----------------------------------------------------------------
	// saving
	// -----------------------------------------------------------------

	/**
	 * Creates or alters the table from the grid. Returns TABLE_SAVED or SAVE_ERROR.
	 */
	private int saveTable()
	{
		// Commits the active cell so its value is validated and saved.
		stopEditing();
		String tableName = _nameField.getText().trim();
		if ( tableName.length() == 0 )
		{
			MessageBox.showError( getFrame(), new MessageText( MessageText.getString( ASAConstants.ERR_MISSING_NAME ),
				MessageText.getString( "MSG_TABLE_TYPE" ).toLowerCase() ).toString() );
			return TableEditor.SAVE_ERROR;
		}
		for ( int i = 0; i < _columnVSOs.size(); i++ )
		{
			// Stops at the first row with a blank name and opens that cell for editing.
			if ( ((String)_tableEditor.getValueAt( i, NAME_COLUMN )).trim().length() == 0 )
			{
				MessageBox.showError( getFrame(), new MessageText( MessageText.getString( ASAConstants.ERR_MISSING_NAME ),
					MessageText.getString( "MSG_COLUMN_TYPE" ).toLowerCase() ).toString() );
				_tableEditor.editCellAt( i, NAME_COLUMN );
				return TableEditor.SAVE_ERROR;
			}
		}

		SCSettings.setCursorBusy( true, getFrame() );
		try
		{
			if ( _editType == TableEditor.NEW_TABLE )
				createTable( tableName );
			else
				alterTable( tableName );
			// Reloading gives new columns their objects and snapshots, refreshes _loadedName and
			// _loadedKey, and clears _modified.
			loadTable();
		}
		catch ( Exception e )
		{
			// The cursor is reset before the error dialog, which would otherwise appear with a
			// busy cursor.
			SCSettings.setCursorBusy( false, getFrame() );
			showError( e );
			return TableEditor.SAVE_ERROR;
		}
		SCSettings.setCursorBusy( false, getFrame() );
		return TableEditor.TABLE_SAVED;
	}

	/**
	 * Builds one column object per grid row, sets them as the new table's columns, creates the
	 * table in one step, then deploys comments and the key separately.
	 */
	private void createTable( String tableName ) throws Exception
	{
		// Without a list of users the table keeps the owner it was made with.
		if ( _ownerCombo.getSelectedItem() != null )
			_tableVSO.setOwner( (String)_ownerCombo.getSelectedItem() );
		((VSOBase)_tableVSO).setName( tableName );

		Vector columns = new Vector();
		VSOBase columnsCtr = _tableVSO.getColumns();
		for ( int i = 0; i < _columnVSOs.size(); i++ )
		{
			// The name goes to the constructor because setColumn sets the name only when a
			// snapshot is given; with null it copies every other cell.
			ColumnVSO vso = new ColumnVSO( ((String)_tableEditor.getValueAt( i, NAME_COLUMN )).trim(), columnsCtr );
			setColumn( vso, i, null );
			columns.addElement( vso );
		}
		_tableVSO.setNewTableColumns( columns );
		_tableVSO.create();
		// From here on, later saves alter the table and releaseVSOs leaves it alone.
		_editType = TableEditor.EXISTING_TABLE;

		// The comments and the key follow the CREATE.
		try
		{
			for ( int i = 0; i < columns.size(); i++ )
			{
				// Only rows with a non-empty comment are deployed a second time.
				if ( ((String)_tableEditor.getValueAt( i, COMMENT_COLUMN )).length() > 0 )
					((ColumnVSO)columns.elementAt( i )).deploy();
			}
			String[] key = getKey();
			if ( key.length > 0 )
			{
				_tableVSO.setPrimaryKey( key );
				_tableVSO.deploy();
			}
		}
		catch ( Exception e )
		{
			// The table exists now; the grid must show its saved columns.
			loadTable();
			// Rethrown so saveTable reports SAVE_ERROR; that path skips saveTable's own reload,
			// which is why the grid is reloaded just above.
			throw e;
		}
	}

	/**
	 * Order of steps: rename, remove the queued deleted columns, create or deploy each row, then
	 * change the key.
	 */
	private void alterTable( String tableName ) throws Exception
	{
		if ( !tableName.equals( _loadedName ) )
		{
			((VSOBase)_tableVSO).setName( tableName );
			_tableVSO.deploy();
		}
		for ( int i = 0; i < _deletedVSOs.size(); i++ )
			((VSOBase)_deletedVSOs.elementAt( i )).remove();
		// Emptied so a later save does not try to remove the same columns again.
		_deletedVSOs.removeAllElements();

		VSOBase columnsCtr = _tableVSO.getColumns();
		for ( int i = 0; i < _columnVSOs.size(); i++ )
		{
			ColumnVSO vso = (ColumnVSO)_columnVSOs.elementAt( i );
			// Null for rows added since the last load, in step with the null column object.
			Object[] loaded = (Object[])_loadedRows.elementAt( i );
			if ( vso == null )
			{
				// A new column gets every cell copied and is created on its own.
				vso = new ColumnVSO( ((String)_tableEditor.getValueAt( i, NAME_COLUMN )).trim(), columnsCtr );
				setColumn( vso, i, null );
				vso.create();
			}
			else if ( setColumn( vso, i, loaded ) )
				vso.deploy();
		}

		String[] key = getKey();
		// The comparison is order-sensitive: loaded {"id"} against the grid's {"id","code"}
		// differs and sets the new key; an empty grid key removes the key.
		if ( !java.util.Arrays.equals( key, _loadedKey ) )
		{
			if ( key.length == 0 )
				_tableVSO.removePrimaryKey();
			else
				_tableVSO.setPrimaryKey( key );
			_tableVSO.deploy();
		}
	}

	/**
	 * Copies row i of the grid into vso; with loaded set, only the cells that differ from it.
	 * Returns true when anything was copied.
	 */
	private boolean setColumn( ColumnVSO vso, int i, Object[] loaded ) throws Exception
	{
		boolean changed = false;
		String name = ((String)_tableEditor.getValueAt( i, NAME_COLUMN )).trim();
		// Compares the trimmed cell with the snapshot; new columns get their name from the
		// constructor instead.
		if ( loaded != null && !name.equals( loaded[NAME_COLUMN] ) )
		{
			((VSOBase)vso).setName( name );
			changed = true;
		}
		// The type is compared untrimmed but stored trimmed, so a cell with extra spaces counts as
		// changed.
		if ( loaded == null || !_tableEditor.getValueAt( i, DATATYPE_COLUMN ).equals( loaded[DATATYPE_COLUMN] ) )
		{
			vso.setDatatype( ((String)_tableEditor.getValueAt( i, DATATYPE_COLUMN )).trim() );
			changed = true;
		}
		if ( loaded == null || !_tableEditor.getValueAt( i, SIZE_COLUMN ).equals( loaded[SIZE_COLUMN] ) )
		{
			vso.setWidth( ((Integer)_tableEditor.getValueAt( i, SIZE_COLUMN )).longValue() );
			changed = true;
		}
		if ( loaded == null || !_tableEditor.getValueAt( i, SCALE_COLUMN ).equals( loaded[SCALE_COLUMN] ) )
		{
			vso.setNumericScale( ((Integer)_tableEditor.getValueAt( i, SCALE_COLUMN )).longValue() );
			changed = true;
		}
		if ( loaded == null || !_tableEditor.getValueAt( i, ALLOWNULLS_COLUMN ).equals( loaded[ALLOWNULLS_COLUMN] ) )
		{
			vso.setAllowNulls( ((Boolean)_tableEditor.getValueAt( i, ALLOWNULLS_COLUMN )).booleanValue() );
			changed = true;
		}
		if ( loaded == null || !_tableEditor.getValueAt( i, COMMENT_COLUMN ).equals( loaded[COMMENT_COLUMN] ) )
		{
			// The comment is copied as typed, without trimming.
			vso.setComment( (String)_tableEditor.getValueAt( i, COMMENT_COLUMN ) );
			changed = true;
		}
		return changed;
	}

	/**
	 * The names of the key columns, in grid order.
	 */
	private String[] getKey()
	{
		Vector key = new Vector();
		for ( int i = 0; i < _columnVSOs.size(); i++ )
		{
			// Names are trimmed the same way saveTable and createTable trim them.
			if ( ((Boolean)_tableEditor.getValueAt( i, KEY_COLUMN )).booleanValue() )
				key.addElement( ((String)_tableEditor.getValueAt( i, NAME_COLUMN )).trim() );
		}
		String[] names = new String[key.size()];
		key.copyInto( names );
		return names;
	}

	// -----------------------------------------------------------------
	// helpers
	// -----------------------------------------------------------------

	private void stopEditing()
	{
		// Without this, a value still in the cell editor would not reach the model.
		if ( _tableEditor.getTable().isEditing() )
			_tableEditor.getTable().getCellEditor().stopCellEditing();
	}

	/**
	 * Remembers the window's bounds under "teposition", where TableEditor reads them, and the
	 * grid's column widths.
	 */
	private void savePosition()
	{
		Rectangle r = ((java.awt.Component)_editor.getGO()).getBounds();
		// Stored as four space-separated numbers, such as "100 50 640 480".
		_profile.writeString( "teposition", r.x + " " + r.y + " " + r.width + " " + r.height );
		_tableEditor.saveColumnWidths();
	}

	/**
	 * Options are kept as "t"/"f" words under "teoptions", in the form of
	 * TableEditor.DEFAULT_OPTIONS.
	 */
	private void readOptions()
	{
		String value = _profile.readString( "teoptions" );
		// A missing value, or one with the wrong number of words, falls back to the defaults; any
		// word other than "t" clears its bit, so "t f t t" sets bits 0, 2 and 3.
		StringTokenizer st = new StringTokenizer( value != null ? value : TableEditor.DEFAULT_OPTIONS, " " );
		if ( st.countTokens() != TableEditor.NUM_OPTIONS )
			st = new StringTokenizer( TableEditor.DEFAULT_OPTIONS, " " );
		for ( int i = 0; i < TableEditor.NUM_OPTIONS; i++ )
		{
			if ( st.nextToken().equals( "t" ) )
				_options.set( i );
			else
				_options.clear( i );
		}
	}

	private void writeOptions()
	{
		StringBuffer value = new StringBuffer();
		for ( int i = 0; i < TableEditor.NUM_OPTIONS; i++ )
			value.append( _options.get( i ) ? "t" : "f" ).append( i + 1 < TableEditor.NUM_OPTIONS ? " " : "" );
		_profile.writeString( "teoptions", value.toString() );
	}

	private void showError( Exception e )
	{
		// The error is always logged; the dialog appears only when a frame exists.
		Frame frame = getFrame();
		String msg = MessageText.toString( e );
		LogFile.println( msg, 2 );
		if ( frame != null )
			MessageBox.showError( frame, msg );
	}
}
