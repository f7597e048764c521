/*
 * Drives a Swing permission grid in which each row is either a user or group holding rights on one
 * object, or an object that one user holds rights on, with one column per privilege. A privilege
 * cell shows an empty, granted or grant-with-grant icon. Callers fill the table, view and
 * procedure lists from enumerations, call setType to choose the active list and build the columns,
 * and then call populate to draw the rows. Cell clicks and the grant and revoke actions change the
 * shared PermissionObject entries and redraw, and savePermissions hands each list to its
 * container. Table rows are tied back to list entries either by counting entries that are not
 * revoked or by matching the text of the column-0 label.
 */
package sybase.scp.sa.util;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.bo.PermissionObject;
import sybase.scp.sa.bo.UserListDialog;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.Permission;
import sybase.scp.sa.so.ProceduresCtrVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TablesCtrVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.ViewsCtrVSO;

public class JPermissionGrid 
{
	/**
	 * The low flags choose the object kind and the 0x10 and 0x20 flags choose what the rows list,
	 * so a type is one kind flag ORed with one side flag.
	 */
	public static final int GRID_TABLE = 0x1;

	public static final int GRID_VIEW = 0x2;

	public static final int GRID_PROC = 0x4;

	public static final int GRID_ON_USER = 0x10;

	public static final int GRID_ON_OBJECTS = 0x20;

	/**
	 * The six combined types are what the setup methods rebuild from their wantCreator argument.
	 */
	public static final int TABLES_FOR_USER = GRID_ON_USER | GRID_TABLE;

	public static final int VIEWS_FOR_USER = GRID_ON_USER | GRID_VIEW;

	public static final int PROCS_FOR_USER = GRID_ON_USER | GRID_PROC;

	public static final int USERS_FOR_TABLE = GRID_ON_OBJECTS | GRID_TABLE;

	public static final int USERS_FOR_VIEW = GRID_ON_OBJECTS | GRID_VIEW;

	public static final int USERS_FOR_PROC = GRID_ON_OBJECTS | GRID_PROC;

	/**
	 * Column widths, as passed to setColumnWidth; SCROLL_WIDTH seeds the width sum negatively in
	 * each setup method.
	 */
	public static final int NAME_WIDTH = 68;

	public static final int PERM_WIDTH = 28;

	public static final int ICON_WIDTH = 30;

	public static final int SCROLL_WIDTH = 22;

	private JPermissionTable _permTable;

	/**
	 * True for the per-user layout, where column 0 shows the object name and column 1 its creator
	 * instead of a grantee.
	 */
	private boolean _wantCreator;

	private int _currentType;

	/**
	 * Each list holds the PermissionObject entries built by its fill method and keeps its edits
	 * when setType switches to another kind.
	 */
	private Vector _tablePermList = new Vector();

	private Vector _viewPermList = new Vector();

	private Vector _procPermList = new Vector();

	/**
	 * Points at one of the three lists, chosen by the setup method; it stays null until setType is
	 * called with a kind flag, so populate and every row lookup depend on that call coming first.
	 */
	private Vector _currPermList;

	/**
	 * The grant, with-grant and empty icons are compared by identity in onClickedCell, so
	 * privilege cells must hold these exact instances.
	 */
	private Icon _grant;

	private Icon _withGrant;

	private Icon _userIco;

	private Icon _groupIco;

	private Icon _tableIco;

	private Icon _procIco;

	private Icon _viewIco;

	private Icon _funcIco;

	/**
	 * Icon for object rows in the per-user layout, set by the setup methods.
	 */
	private Icon _currImage;

	private Icon _empty;

	

	private Frame _parentFrame;

	/**
	 * Table column index of each privilege column, parallel to _gridPermissionList, which holds
	 * the privilege bit for the same position; in the per-user table grid, columns 2 to 7 map to
	 * alter, delete, insert, references, select and update.
	 */
	private int[] _gridColumnList;

	private int[] _gridPermissionList;

	
	
	/**
	 * Loads the nine icons through MessageText with the frame, and keeps the frame as the parent
	 * for the user dialog and for error boxes.
	 */
	public JPermissionGrid( Frame frame )
	{
		_permTable = new JPermissionTable();
				
		_grant = new ImageIcon( MessageText.getImage( frame, "IMG_GRANT",
			"IMG_PATH_LOADING" ) );
		_withGrant = new ImageIcon( MessageText.getImage( frame, "IMG_WITH_GRANT",
			"IMG_PATH_LOADING" ) );
		_userIco = new ImageIcon( MessageText.getImage( frame, "IMG_USER",
			"IMG_PATH_LOADING" ) );
		_groupIco = new ImageIcon( MessageText.getImage( frame, "IMG_GROUP",
			"IMG_PATH_LOADING" ) );		
		_tableIco = new ImageIcon( MessageText.getImage( frame, "IMG_TABLE",
			"IMG_PATH_LOADING" ) );
		_procIco = new ImageIcon( MessageText.getImage( frame, "IMG_PROC",
			"IMG_PATH_LOADING" ) );
		_viewIco = new ImageIcon( MessageText.getImage( frame, "IMG_VIEW",
			"IMG_PATH_LOADING" ) );
		_funcIco = new ImageIcon( MessageText.getImage( frame, "IMG_FUNC",
			"IMG_PATH_LOADING" ) );
		_empty = new ImageIcon( MessageText.getImage( frame, "IMG_EMPTY",
			"IMG_PATH_LOADING" ) );
		
		_parentFrame = frame;
	}

	
	/**
	 * Kind flags are tested in table, view, procedure order, so only the first one that is set
	 * builds the grid; the side flag only chooses the layout passed on.
	 */
	public void setType( int type )
	{
		if( ( type & GRID_TABLE ) != 0 )
		{
			setupTableGrid( ( type & GRID_ON_USER ) != 0 );
		}
		else if( ( type & GRID_VIEW ) != 0 )
		{
			setupViewGrid( ( type & GRID_ON_USER ) != 0 );
		}
		else if( ( type & GRID_PROC ) != 0 )
		{
			setupProcGrid( ( type & GRID_ON_USER ) != 0 );
		}

		// Stored after the grid is built; the click and column methods read it later to tell
		// procedure and table grids apart.
		_currentType = type;
		_wantCreator = ( _currentType & GRID_ON_USER ) != 0;
	}

	
	public int getType()
	{
		return ( _currentType );
	}

	
	/**
	 * Rebuilds the rows from _currPermList and skips revoked entries, so count is the visible row
	 * while c is the list index; for the list [A revoked, B], B is drawn on row 0.
	 */
	public void populate()
	{
				
		if( _permTable.getRowCount() > 0 )
		{
			_permTable.clear();
		}

		int count = 0;
		for( int c = 0; c < _currPermList.size(); c++ )
		{
			PermissionObject perm = ( PermissionObject ) _currPermList
					.elementAt( c );

			if( perm.isRevoked() )
			{
				continue;
			}

			// An empty array still gives a row padded with nulls to the column count in
			// DefaultTableModel, so each cell can then be set by index.
			_permTable.addRow( new Object[]
			{} );

			JLabel label = new JLabel();

			if( _wantCreator )
			{
				if( perm.isFunction() )
				{
					label.setIcon( _funcIco );
				}
				else
				{
					label.setIcon( _currImage );
				}
				label.setText( perm.getObjectName() );
				// Column 1 exists only in the per-user layout, where it holds the creator as a
				// plain String.
				_permTable.setValueAt( perm.getObjectCreator(), count, 1 );
			}
			else
			{
				label.setText( perm.getGrantee() );
				if( perm.isGroup() )
				{
					label.setIcon( _groupIco );
				}
				else
				{
					label.setIcon( _userIco );
				}
			}
			_permTable.setValueAt( label, count, 0 );

			for( int k = 0; k < _gridColumnList.length; k++ )
			{
				// With-grant is checked before plain grant, so a right held with grant option
				// shows the with-grant icon.
				if( perm.isWithGrant( _gridPermissionList[k] ) )
				{
					_permTable.setValueAt( _withGrant, count, _gridColumnList[k] );
				}
				else if( perm.isGranted( _gridPermissionList[k] ) )
				{
					_permTable.setValueAt( _grant, count, _gridColumnList[k] );
				}
				else
				{
					_permTable.setValueAt( _empty, count, _gridColumnList[k] );
				}
			}
			count++;
		} // Next Permission in List

	} // populate

	
	/**
	 * Every entry is passed on, including entries marked revoked, and the first exception stops
	 * the loop.
	 */
	public void savePermissions( TablesCtrVSO tables ) throws Exception
	{
		for( int c = 0; c < _tablePermList.size(); c++ )
		{
			( ( PermissionObject ) _tablePermList.elementAt( c ) )
					.saveTablePermissions( tables );
		}
	}

	
	public void savePermissions( ViewsCtrVSO views ) throws Exception
	{
		for( int c = 0; c < _viewPermList.size(); c++ )
		{
			( ( PermissionObject ) _viewPermList.elementAt( c ) )
					.saveViewPermissions( views );
		}
	}

	
	public void savePermissions( ProceduresCtrVSO procs ) throws Exception
	{
		for( int c = 0; c < _procPermList.size(); c++ )
		{
			( ( PermissionObject ) _procPermList.elementAt( c ) )
					.saveProcPermissions( procs );
		}
	}

	
	/**
	 * Cycles one privilege cell from empty to grant to with-grant and back to empty, and updates
	 * the matching entry at the same time.
	 */
	public void onClickedCell( int row, int col ) throws Exception
	{				
		// Name and creator columns lie left of the first privilege column and are ignored.
		if( col < _gridColumnList[0] )
		{
			return;
		}

		Icon ico = ( Icon ) _permTable.getValueAt( row, col );

		// Rows only show entries that are not revoked
		PermissionObject perm = null;
		int visibleRow = 0;
		// Uses the same counting as populate, so it stays correct only while the rows match the
		// list as last drawn.
		for( int idx = 0; idx < _currPermList.size(); idx++ )
		{
			PermissionObject p2 = ( PermissionObject ) _currPermList
					.elementAt( idx );
			if( p2.isRevoked() )
			{
				continue;
			}
			if( visibleRow == row )
			{
				perm = p2;
				break;
			}
			visibleRow++;
		}
		if( perm == null )
		{
			return;
		}

		// what permission
		int gridColIndex = 0;
		// Turns the table column back into its position in the parallel arrays to find the
		// privilege bit.
		for( int c = 0; c < _gridColumnList.length; c++ )
		{
			if( _gridColumnList[c] == col )
			{
				gridColIndex = c;
				break;
			}
		}
		int permission = _gridPermissionList[gridColIndex];

		if( ico == _empty )
		{
			_permTable.setValueAt( _grant, row, col );
			perm.grant( permission );
		}
		else if( ico == _grant )
		{
			// A procedure grid goes straight from grant back to empty.
			if( ( _currentType & GRID_PROC ) != 0 ) // Procedures never have withgrant
			{
				_permTable.setValueAt( _empty, row, col );
				perm.revoke( permission );
			}
			else
			{
				_permTable.setValueAt( _withGrant, row, col );
				perm.grantWithGrant( permission );
			}
		}
		else if( ico == _withGrant )
		{
			_permTable.setValueAt( _empty, row, col );
			perm.revoke( permission );
		}
	}

	
	/**
	 * Asks for users in a UserListDialog and adds each selected one with the given permission,
	 * then redraws; returns true only when the dialog ended with OK.
	 */
	public boolean onClickedGrant( DatabaseVSO database, String objectCreator,
			String objectName, int permission )
	{
		UserListDialog dlg = new UserListDialog( _parentFrame );
		dlg.init( MessageText.getString("MSG_GRANT_PERM"), true, 
				3, database );
			
		( ( Window ) ( ( BOTabDialogBase ) dlg ).getGO() ).dispose();
		
		if( dlg.clickedOK() )
		{
			String[] usersAdded = dlg.getSelectedUsers();
		
			try
			{
				VSOBaseContainer users = database.getUsers();
				for( int c = 0; c < usersAdded.length; c++ )
				{
					// Group accounts get PRIV_IS_GROUP ORed in, and the same mask is passed as
					// both the grant and the with-grant value.
					int newPerms = permission;
					UserVSO user = ( UserVSO ) users.getItem( usersAdded[c] );
					if( user.isGroup() )
					{
						newPerms |= Permission.PRIV_IS_GROUP;
					}
					addUser( usersAdded[c], objectCreator, objectName, newPerms,
							newPerms );
				}
			}
			catch( Exception ex )
			{
				// A failure is logged at level 2 and shown in a message box only when there is a
				// parent frame; the grid is still redrawn and true is returned.
				Frame frame = _parentFrame;
				String msgStr = MessageText.toString(ex); 
				LogFile.println(msgStr,2);
				if( frame != null )
				{
					MessageBox.showError( frame, msgStr );
				}
			}
			populate();
			return ( true );
		}
		return ( false );

	}

	
	/**
	 * Revokes every selected row and returns false only when nothing is selected.
	 */
	public boolean onClickedRevoke()
	{
		
		int[] selRows = _permTable.getSelectedRows();

		if( selRows == null || selRows.length == 0 )
		{
			return ( false );
		}

		for( int c = 0; c < selRows.length; c++ )
		{		
			int row = selRows[c];
			// The row is matched to an entry by the column-0 label text: the grantee name, or in
			// the per-user layout the object name with the creator of column 1. The first match
			// wins.
			String str = ( ( JLabel ) _permTable.getValueAt( row, 0 ) ).getText();
			String creator = _wantCreator ? ( String ) _permTable.getValueAt( row, 1 ) : null;

			PermissionObject perm = null;
			for( int idx = 0; idx < _currPermList.size(); idx++ )
			{
				PermissionObject p2 = ( PermissionObject ) _currPermList
						.elementAt( idx );
				if( str.compareTo( _wantCreator ? p2.getObjectName() : p2.getGrantee() ) == 0
						&& ( creator == null || creator.compareTo( p2.getObjectCreator() ) == 0 ) )
				{
					perm = p2;
					break;
				}
			}
			if( perm == null )
			{
				continue;
			}

			// An entry that is new has not been saved, so it is removed from the list; an existing
			// entry is only marked revoked, so it is still passed to savePermissions but populate
			// no longer draws it.
			if( perm.isNew() )
			{
				for( int k = 0; k < _currPermList.size(); k++ )
				{
					perm = ( PermissionObject ) _currPermList.elementAt( k );
					if( str.compareTo( _wantCreator ? perm.getObjectName() : perm.getGrantee() ) == 0
							&& ( creator == null || creator.compareTo( perm.getObjectCreator() ) == 0 ) )
					{
						_currPermList.removeElementAt( k );
					}
				}
			}
			else
			{
				perm.setRevoked( true );
			}
		} // Next row
		
		populate();
		return ( true );
	}

	
	/**
	 * Replaces the table list with one PermissionObject per Permission in the enumeration; a cast
	 * failure leaves the list partly filled.
	 */
	public void fillTableList( Enumeration perms ) throws Exception
	{
		
		_tablePermList.removeAllElements();

		while( perms.hasMoreElements() )
		{
			Permission perm = ( Permission ) perms.nextElement();
			// The mask is the OR of the six table column bits set in setupTableGrid (32|4|2|16|1|8).
			PermissionObject pObj = new PermissionObject( perm, Permission.PRIV_ALL_TABLE_MASK );
			_tablePermList.addElement( pObj );
		}
	}

	
	public void fillViewList( Enumeration perms ) throws Exception
	{
		
		_viewPermList.removeAllElements();

		while( perms.hasMoreElements() )
		{
			Permission perm = ( Permission ) perms.nextElement();
			// The mask is the OR of the four view column bits set in setupViewGrid (4|2|1|8).
			PermissionObject pObj = new PermissionObject( perm, Permission.PRIV_ALL_VIEW_MASK );
			_viewPermList.addElement( pObj );
		}
	}

	
	public void fillProcedureList( Enumeration perms ) throws Exception
	{
		
		_procPermList.removeAllElements();

		while( perms.hasMoreElements() )
		{
			Permission perm = ( Permission ) perms.nextElement();
			// The mask is the same bit as the single Execute column in setupProcGrid.
			PermissionObject pObj = new PermissionObject( perm,
					Permission.PRIV_ALL_PROCEDURE_MASK );
			_procPermList.addElement( pObj );
		}
	}

	
	/**
	 * Finds an entry by grantee alone, whatever its object; an existing entry is un-revoked and
	 * granted the permission, and withGrantPermission is used only when a new entry is created.
	 */
	public void addUser( String user, String objectCreator,
			String objectName, int permission, int withGrantPermission )
	{
		
		PermissionObject perm = null;
		for( int idx = 0; idx < _currPermList.size(); idx++ )
		{
			PermissionObject p2 = ( PermissionObject ) _currPermList
					.elementAt( idx );
			if( user.compareTo( p2.getGrantee() ) == 0 )
			{
				perm = p2;
				break;
			}
		}
				
		if( perm != null )
		{
						
			if( perm.isRevoked() )
			{
				perm.setRevoked( false );
			}
			
			perm.grant( permission );

			return;
		}

		PermissionObject pObj = new PermissionObject( objectCreator, objectName,
				user, permission, withGrantPermission );
		_currPermList.addElement( pObj );
	}

	
	/**
	 * Looks up the first selected row by matching its label text to a grantee; returns null when
	 * nothing is selected or no grantee matches.
	 */
	public Permission getSelectedPermission()
	{
				
		int[] selRows = _permTable.getSelectedRows();

		int row = -1;
		if( selRows != null && selRows.length != 0 )
		{
			row = selRows[0];
		}
		
		PermissionObject perm = null;
		if( row >= 0 )
		{
			String str = ( ( JLabel ) _permTable.getValueAt( row, 0 ) ).getText();
			for( int idx = 0; idx < _currPermList.size(); idx++ )
			{
				PermissionObject p2 = ( PermissionObject ) _currPermList
						.elementAt( idx );
				if( str.compareTo( p2.getGrantee() ) == 0 )
				{
					perm = p2;
					break;
				}
			} 
		} 
		
		if( perm != null )
		{
			return ( perm.getPermission() );
		}
				
		return ( null );
	}

	
	/**
	 * Finds the entry for the row by grantee and returns the column list for the references,
	 * select or update privilege; any other privilege, a grid that is not a table grid, or no
	 * match gives an empty string.
	 */
	public String getColumnsInPermission( ASConnection conn, int row,
			int type ) throws Exception
	{

		// Make sure that this is a table panel
		if( ( _currentType & GRID_TABLE ) == 0 )
		{
			return ( new String( "" ) );
		}

		String str = ( ( JLabel ) _permTable.getValueAt( row, 0 ) ).getText();

		PermissionObject perm = null;
		for( int idx = 0; idx < _currPermList.size(); idx++ )
		{
			PermissionObject p2 = ( PermissionObject ) _currPermList
					.elementAt( idx );
			if( str.compareTo( p2.getGrantee() ) == 0 )
			{
				perm = p2;
				break;
			}
		}

		if( perm == null )
		{
			return ( new String( "" ) );
		}

		if( type == Permission.PRIV_REFERENCES )
		{
			return ( perm.getColumnsInRefPerm( conn ) );
		}
		else if( type == Permission.PRIV_SELECT )
		{
			return ( perm.getColumnsInSelPerm( conn ) );
		}
		else if( type == Permission.PRIV_UPDATE )
		{
			return ( perm.getColumnsInUpdPerm( conn ) );
		}

		return ( new String( "" ) );
	}

	
	/**
	 * Works on the first selected row only and returns an empty string when nothing is selected.
	 */
	public String getColumnsInPermission( ASConnection conn, int type )
			throws Exception
	{
		int[] selRows = _permTable.getSelectedRows();

		int row = -1;
		if( selRows != null && selRows.length != 0 )
		{
			row = selRows[0];
		}

		if( row < 0 )
		{
			return ( new String( "" ) );
		}

		return ( getColumnsInPermission( conn, row, type ) );
	}

	
	/**
	 * Opens the column dialog of the selected row's entry and returns its result, or false when
	 * the grid does not show tables or no entry matches.
	 */
	public boolean onClickedBrowse( Frame parent, int type )
	{
		
		// Make sure that this is a table panel
		if( ( _currentType & GRID_TABLE ) == 0 )
		{
			return ( false );
		}

		int[] selRows = _permTable.getSelectedRows();

		int row = -1;
		if( selRows != null && selRows.length != 0 )
		{
			row = selRows[0];
		}

		PermissionObject perm = null;
		if( row >= 0 )
		{
			String str = ( ( JLabel ) _permTable.getValueAt( row, 0 ) ).getText();
			for( int idx = 0; idx < _currPermList.size(); idx++ )
			{
				PermissionObject p2 = ( PermissionObject ) _currPermList
						.elementAt( idx );
				if( str.compareTo( p2.getGrantee() ) == 0 )
				{
					perm = p2;
					break;
				}
			}
		}

		if( perm != null )
		{
			return ( perm.showColumnsDialog( parent, type ) );
		}
		return ( false );
	}

	
	/**
	 * Reports whether the grantee entry shown on the row has not been saved yet.
	 */
	public boolean isNewPermission( int row )
	{	
		String str = ( ( JLabel ) _permTable.getValueAt( row, 0 ) ).getText();

		PermissionObject perm = null;
		for( int idx = 0; idx < _currPermList.size(); idx++ )
		{
			PermissionObject p2 = ( PermissionObject ) _currPermList
					.elementAt( idx );
			if( str.compareTo( p2.getGrantee() ) == 0 )
			{
				perm = p2;
				break;
			}
		}

		return ( perm.isNew() );
	}

	
	/**
	 * Finds the grantee entry for the row and lets it fill its column lists from the table.
	 */
	public void fillDefaultColumnLists( TableVSO table, int row ) throws Exception
	{
		
		String str = ( ( JLabel ) _permTable.getValueAt( row, 0 ) ).getText();

		PermissionObject perm = null;
		for( int idx = 0; idx < _currPermList.size(); idx++ )
		{
			PermissionObject p2 = ( PermissionObject ) _currPermList
					.elementAt( idx );
			if( str.compareTo( p2.getGrantee() ) == 0 )
			{
				perm = p2;
				break;
			}
		}

		perm.fillDefaultColumnLists( table );
	}

	
	/**
	 * The caller places this table in its layout and routes cell clicks to this class.
	 */
	public JPermissionTable getTable()
	{
		return ( _permTable );
	}

	
	/**
	 * Builds the table privilege columns and points the active list at the table list; fixedCount
	 * counts the leading non-privilege columns, one or two.
	 */
	private void setupTableGrid( boolean wantCreator )
	{
		String[] str = null;
		int fixedCount = 1;
		int width = -SCROLL_WIDTH;
		
		String name = MessageText.getString("DISP_NAME_TEXT");
		String creator = MessageText.getString("DISP_CREATOR_TEXT");
		
		if( wantCreator )
		{
			str = new String[]
			{ name, creator, "A", "D", "I", "R", "S", "U" };
			fixedCount++;
			_currImage = _tableIco;
		}
		else
		{
			str = new String[]
			{ name, "A", "D", "I", "R", "S", "U" };
		}

		_currPermList = _tablePermList;

		_gridColumnList = null;
		_gridColumnList = new int[6];
		for( int c = 0; c < _gridColumnList.length; c++ )
		{
			_gridColumnList[c] = fixedCount + c;
		}

		_gridPermissionList = new int[6];
		_gridPermissionList[0] = Permission.PRIV_ALTER;
		_gridPermissionList[1] = Permission.PRIV_DELETE;
		_gridPermissionList[2] = Permission.PRIV_INSERT;
		_gridPermissionList[3] = Permission.PRIV_REFERENCES;
		_gridPermissionList[4] = Permission.PRIV_SELECT;
		_gridPermissionList[5] = Permission.PRIV_UPDATE;

		int type = ( wantCreator ? TABLES_FOR_USER : USERS_FOR_TABLE );

		int start = 1;
		// Setting the headings replaces the model, so the widths must be set after it and the old
		// rows are gone.
		_permTable.setColumnHeadings( str );
		_permTable.setColumnWidth( 0, ICON_WIDTH );
		width += ICON_WIDTH;
		if( ( type & GRID_ON_USER ) != 0 )
		{
			_permTable.setColumnWidth( 1, NAME_WIDTH );
			width += NAME_WIDTH;
			start = 2;
		}
		for( int c = start; c < str.length; c++ )
		{
			if( ( type & GRID_PROC ) != 0 )
			{
				_permTable.setColumnWidth( c, NAME_WIDTH );
				width += NAME_WIDTH;
			}
			else
			{
				_permTable.setColumnWidth( c, PERM_WIDTH );
				width += PERM_WIDTH;
			}
		} 
		// Column 0 gets what is left after the other widths: per user, width is -22 + 30 + 68 +
		// 6*28 = 244, so column 0 becomes getWidth() - 244 and replaces the 30 set above.
		_permTable.setColumnWidth( 0, _permTable.getWidth() - width );
	}

	
	/**
	 * Same as the table layout with four privilege columns for delete, insert, select and update.
	 */
	private void setupViewGrid( boolean wantCreator )
	{
		String[] str = null;
		int fixedCount = 1;
		int width = -SCROLL_WIDTH;

		String name = MessageText.getString("DISP_NAME_TEXT");
		String creator = MessageText.getString("DISP_CREATOR_TEXT");
		
		if( wantCreator )
		{
			str = new String[]
			{ name, creator, "D", "I", "S", "U" };
			fixedCount++;
			_currImage = _viewIco;
		}
		else
		{
			str = new String[]
			{ name, "D", "I", "S", "U" };
			_currImage = _userIco;
		}

		_currPermList = _viewPermList;

		_gridColumnList = null;
		_gridColumnList = new int[4];
		for( int c = 0; c < _gridColumnList.length; c++ )
		{
			_gridColumnList[c] = fixedCount + c;
		}

		_gridPermissionList = new int[4];
		_gridPermissionList[0] = Permission.PRIV_DELETE;
		_gridPermissionList[1] = Permission.PRIV_INSERT;
		_gridPermissionList[2] = Permission.PRIV_SELECT;
		_gridPermissionList[3] = Permission.PRIV_UPDATE;

		int type = ( wantCreator ? VIEWS_FOR_USER : USERS_FOR_VIEW );

		int start = 1;
		_permTable.setColumnHeadings( str );
		_permTable.setColumnWidth( 0, ICON_WIDTH );
		width += ICON_WIDTH;
		if( ( type & GRID_ON_USER ) != 0 )
		{
			_permTable.setColumnWidth( 1, NAME_WIDTH );
			width += NAME_WIDTH;
			start = 2;
		}
		for( int c = start; c < str.length; c++ )
		{
			if( ( type & GRID_PROC ) != 0 )
			{
				_permTable.setColumnWidth( c, NAME_WIDTH );
				width += NAME_WIDTH;
			}
			else
			{
				_permTable.setColumnWidth( c, PERM_WIDTH );
				width += PERM_WIDTH;
			}
		} 
		// Per grantee, width is -22 + 30 + 4*28 = 120, so column 0 becomes getWidth() - 120.
		_permTable.setColumnWidth( 0, _permTable.getWidth() - width );
	}

	
	/**
	 * One Execute column, so a row's only privilege cell is column 1 or column 2.
	 */
	private void setupProcGrid( boolean wantCreator )
	{
		String[] str = null;
		int fixedCount = 1;
		int width = -SCROLL_WIDTH;

		String name = MessageText.getString("DISP_NAME_TEXT");
		String creator = MessageText.getString("DISP_CREATOR_TEXT");
		String exec = MessageText.getString("MSG_EXECUTE");
		
		if( wantCreator )
		{
			str = new String[]
			{ name, creator, exec };
			fixedCount++;
			_currImage = _procIco;
		}
		else
		{
			str = new String[]
			{ name, exec };
			_currImage = _userIco;
		}

		_currPermList = _procPermList;

		_gridColumnList = null;
		_gridColumnList = new int[1];
		for( int c = 0; c < _gridColumnList.length; c++ )
		{
			_gridColumnList[c] = fixedCount + c;
		}

		_gridPermissionList = new int[1];
		_gridPermissionList[0] = Permission.PRIV_EXECUTE;

		int type = ( wantCreator ? PROCS_FOR_USER : USERS_FOR_PROC );

		int start = 1;
		_permTable.setColumnHeadings( str );
		_permTable.setColumnWidth( 0, ICON_WIDTH );
		width += ICON_WIDTH;
		if( ( type & GRID_ON_USER ) != 0 )
		{
			_permTable.setColumnWidth( 1, NAME_WIDTH );
			width += NAME_WIDTH;
			start = 2;
		}
		for( int c = start; c < str.length; c++ )
		{
			if( ( type & GRID_PROC ) != 0 )
			{
				_permTable.setColumnWidth( c, NAME_WIDTH );
				width += NAME_WIDTH;
			}
			else
			{
				_permTable.setColumnWidth( c, PERM_WIDTH );
				width += PERM_WIDTH;
			}
		}
		// With GRID_PROC set, the Execute column takes NAME_WIDTH; per user, width is -22 + 30 +
		// 68 + 68 = 144.
		_permTable.setColumnWidth( 0, _permTable.getWidth() - width );
	}


	
	/**
	 * Table whose cells are never edited in place and whose model is swapped each time the
	 * headings change.
	 */
	public class JPermissionTable extends JTable
	{
		private DefaultTableModel _tableModel;

		
		public JPermissionTable()
		{
			// Kept in step with the model installed by setColumnHeadings, since every write goes
			// through this field.
			_tableModel = ( DefaultTableModel ) getModel();
			setCellSelectionEnabled( true );
			setBackground( SystemColor.window );
			setForeground( SystemColor.windowText );
			getTableHeader().setReorderingAllowed( false );			
		} 

		public void clear()
		{
			_tableModel.setNumRows( 0 );
			clearSelection();
		}

		/**
		 * Both the current and the preferred width are set, so the column keeps its size when the
		 * layout is done again.
		 */
		public void setColumnWidth( int col, int width )
		{
			getColumnModel().getColumn( col ).setWidth( width );
			getColumnModel().getColumn( col ).setPreferredWidth( width );
		}

		/**
		 * Writes straight to the model, which matches view columns only because header reordering
		 * is turned off in the constructor.
		 */
		public void setValueAt( Object object, int row, int col )
		{
			_tableModel.setValueAt( object, row, col );
		}

		
		/**
		 * Installs a new model with no rows; column 0 is drawn left-aligned and every other column
		 * is centred by its own renderer.
		 */
		public void setColumnHeadings( Object[] columnHeadings )
		{
			_tableModel = new DefaultTableModel( columnHeadings, 0 );
			setModel( _tableModel );

			TableColumnModel columnModel = getColumnModel();
			int columnCount = _tableModel.getColumnCount();
			for( int index = 0; index < columnCount; index++ )
			{
				if( index == 0 )
				{
					TableColumn column = columnModel.getColumn( index );
					column.setCellRenderer( new ImageLabelRenderer() );
				}
				else
				{
					TableColumn column = columnModel.getColumn( index );
					column.setCellRenderer( new ImageLabelRenderer(
							SwingConstants.CENTER ) );
				}
			} // For each column
		} 
		/**
		 * Selection is cleared after each added row, so a rebuild leaves nothing selected.
		 */
		public void addRow( Object[] columnEntries )
		{
			_tableModel.addRow( columnEntries );
			clearSelection();
		} 
		public boolean isCellEditable( int row, int column )
		{	
			return ( false );
		} 

		/**
		 * While disabled the table reports no cell under the mouse, so clicks resolve to column
		 * and row -1.
		 */
		public int columnAtPoint( Point p )
		{
			if( isEnabled() )
				return ( super.columnAtPoint( p ) );
			else
				return ( -1 );
		}

		public int rowAtPoint( Point p )
		{
			if( isEnabled() )
			{
				return ( super.rowAtPoint( p ) );
			}
			else
			{
				return ( -1 );
			}
		} 

		
		/**
		 * One JLabel serves as the stamp for every cell in its column, set up anew on each call.
		 */
		private final class ImageLabelRenderer extends JLabel implements
				TableCellRenderer
		{
			private int _alignment;

			
			public ImageLabelRenderer()
			{
				super();
				_alignment = SwingConstants.LEFT;
			} 

			public ImageLabelRenderer( int alignment )
			{
				super();
				_alignment = alignment;
			} 

			
			public Component getTableCellRendererComponent( JTable table,
					Object object, boolean isSelected, 
					boolean hasFocus, int row, int column )
			{			
				Icon icon = null;
				String txt = null;
				
				JLabel label;
				if( object != null )
				{
					EmptyBorder border = new EmptyBorder( 1, 1, 1, 1 );
					
					// Privilege cells hold Icons, the creator column holds Strings, and column 0
					// holds JLabels whose text and icon are copied.
					if( object instanceof Icon )
					{
						icon = ( Icon ) object;
						setIcon( icon );
					}
					else if( object instanceof String )
					{
						txt = ( String ) object;
						setText( txt );
					}
					else if( object instanceof JLabel )
					{
						label = ( JLabel ) object;
						txt = label.getText();
						icon = label.getIcon();
						setText( txt );
						setIcon( icon );
					}
					
					Font font = getFont();
					// A plain 12-point font in the current font family is set on every call.
					setFont( new Font( font.getName(), Font.PLAIN, 12 ) );

					setHorizontalAlignment( _alignment );
					setBackground( table.getBackground() );
					if( !table.isEnabled() )
					{
						setForeground( SystemColor.textInactiveText );
					}
					else
					{
						setForeground( table.getForeground() );
					}

					// A focused cell gets the look-and-feel focus border; other cells get a
					// 1-pixel empty border.
					setBorder( hasFocus ? UIManager
							.getBorder( "List.focusCellHighlightBorder" )
							: border );
				}
				return ( this );
			} 
		} 
	} 
	
}
