package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;

import powersoft.powerj.ui.grid.CellRange;
import powersoft.powerj.ui.grid.Grid;
import powersoft.powerj.ui.grid.GridBase;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.Permission;
import sybase.scp.sa.so.ProceduresCtrVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TablesCtrVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.ViewsCtrVSO;

/**
 * Methods to work with the permissions grid
 */
public class PermissionGrid
{
	// types of grids supported by this class
	public final static int GRID_TABLE      = 0x01;
	public final static int GRID_VIEW       = 0x02;
	public final static int GRID_PROC       = 0x04;
    /**
     * The grid-side flags sit above the object bits so one of each can be ORed together, e.g.
     * TABLES_FOR_USER is 0x11.
     */
    public final static int GRID_ON_USER    = 0x10;
    public final static int GRID_ON_OBJECTS = 0x20;

	// use upper type bits to calculate summary type
	public final static int TABLES_FOR_USER   = GRID_ON_USER | GRID_TABLE;
	public final static int VIEWS_FOR_USER    = GRID_ON_USER | GRID_VIEW;
	public final static int PROCS_FOR_USER    = GRID_ON_USER | GRID_PROC;
	public final static int USERS_FOR_TABLE   = GRID_ON_OBJECTS | GRID_TABLE;
	public final static int USERS_FOR_VIEW    = GRID_ON_OBJECTS | GRID_VIEW;
	public final static int USERS_FOR_PROC    = GRID_ON_OBJECTS | GRID_PROC;
	

	// various column widths for popular column types
	public final static int NAME_WIDTH      = 68;
	public final static int PERM_WIDTH      = 28;
	public final static int ICON_WIDTH      = 30;
	public final static int SCROLL_WIDTH    = 23;
	

	// grid that we are working on
	private Grid _uiGrid;
	// does the current grid show object names and creators?
	private boolean _wantCreator;
	// table, view or procedure (USERS_FOR_* or *_FOR_USER)
	private int _currentType;
	// permission list for each type
	private Vector _tablePermList = new Vector();
	private Vector _viewPermList = new Vector();
	private Vector _procPermList = new Vector();
	// permission list for the currently selected type
	private Vector _currPermList;
	// icons for various displays
	private Image _grant;
	private Image _withGrant;
	private Image _userIco;
	private Image _groupIco;
	private Image _tableIco;
	private Image _procIco;
	private Image _viewIco;
	private Image _funcIco;
	// icon for the current grid
	private Image _currImage;
	// parent frame
	private Frame _parentFrame;
	private int[] _gridColumnList;
	private int[] _gridPermissionList;

	/**
	  * Constructor, requires a grid and sets it up for the first time
	*/
	public PermissionGrid(Frame parent,Grid grid)
	{
		_uiGrid = grid;
		_grant     = MessageText.getImage(parent,"IMG_GRANT", "IMG_PATH_LOADING");
		_withGrant = MessageText.getImage(parent,"IMG_WITH_GRANT", "IMG_PATH_LOADING");
		_userIco   = MessageText.getImage(parent,"IMG_USER", "IMG_PATH_LOADING");
		_groupIco  = MessageText.getImage(parent,"IMG_GROUP", "IMG_PATH_LOADING");
		_tableIco  = MessageText.getImage(parent,"IMG_TABLE", "IMG_PATH_LOADING");
		_procIco   = MessageText.getImage(parent,"IMG_PROC", "IMG_PATH_LOADING");
		_viewIco   = MessageText.getImage(parent,"IMG_VIEW", "IMG_PATH_LOADING");
		_funcIco   = MessageText.getImage(parent,"IMG_FUNC", "IMG_PATH_LOADING");
		_parentFrame = parent;
	}

	/**
	  * Change the type of permission grid we are working on
	  * The lower bits are one of GRID_TABLE, GRID_VIEW or GRID_PROC
      * GRID_ON_USER is one of the upper bits, rest of bits indicating the type
      * If GRID_ON_USER is false then we want permissions FOR_* the object
	*/
	public void setType(int type)
	{
		// Layout is column 0 icon, column 1 name, column 2 creator when GRID_ON_USER is set, then
		// the permission columns.
		boolean want_creator = (type & GRID_ON_USER)!=0;

		// The table bit is tested first, so a type carrying several object bits is treated as a
		// table grid; a type with none leaves columns and lists unchanged but still updates
		// _currentType.
		if ((type&GRID_TABLE)!=0) // tables
		{
			// set up a table grid
			setupTableGrid(want_creator);
		}
		else if ((type&GRID_VIEW)!=0) // views
		{
			int column_start = 2;
			if (want_creator) column_start += 1;
			// build the column headings
			String dispName = MessageText.getString("DISP_NAME_TEXT");
			String dispCreator = MessageText.getString("DISP_CREATOR_TEXT");
			String[] heads;
			if (want_creator)
			{
				heads = new String[] { 
					"", dispName, dispCreator, "D","I","S","U"
				};
				_currImage   = _viewIco;
			}
			else
			{
				heads = new String[] { 
					"", dispName, "D","I","S","U"
				};
				_currImage   = _userIco;
			}
			// set up the correct list
			_currPermList = _viewPermList;
			// build the column list
			_gridColumnList = null;
			_gridColumnList = new int[4];
			for (int i=0; i<_gridColumnList.length; i++)
			{
				// With a creator column the four view permissions occupy columns 3 to 6, otherwise
				// 2 to 5.
				_gridColumnList[i] = column_start + i;
			}
			// cell top left is blank
			_gridPermissionList = new int[4];
			// cols are delete, insert, select and update
			_gridPermissionList[0] = Permission.PRIV_DELETE;
			_gridPermissionList[1] = Permission.PRIV_INSERT;
			_gridPermissionList[2] = Permission.PRIV_SELECT;
			_gridPermissionList[3] = Permission.PRIV_UPDATE;
			// now display the heads in the grid
			displayHeadings(want_creator?VIEWS_FOR_USER:USERS_FOR_VIEW,heads);
		}
		else if ((type&GRID_PROC)!=0) // procedures
		{
			int column_start = 2;
			if (want_creator) column_start += 1;
			// build the column headings
			String dispName = MessageText.getString("DISP_NAME_TEXT");
			String dispCreator = MessageText.getString("DISP_CREATOR_TEXT");
			String execute = MessageText.getString("MSG_EXECUTE");
			String[] heads;
			if (want_creator)
			{
				// and object name and creator for procs
				heads = new String[] { 
					"", dispName, dispCreator, execute
				};
				_currImage   = _procIco;
			}
			else
			{
				heads = new String[] { 
					"", dispName, execute
				};
				_currImage   = _userIco;
			}
			// set up the correct list
			_currPermList = _procPermList;
			// build the column list
			_gridColumnList = null;
			_gridColumnList = new int[1];
			for (int i=0; i<_gridColumnList.length; i++)
			{
				_gridColumnList[i] = column_start + i;
			}
			// cell top left is blank
			_gridPermissionList = new int[1];
			// cols are execute
			_gridPermissionList[0] = Permission.PRIV_EXECUTE;
			// now display the heads in the grid
			displayHeadings(want_creator?PROCS_FOR_USER:USERS_FOR_PROC,heads);
		}
		_currentType = type;
		// Set after the layout is built; populate reads it to decide what goes in columns 0 to 2.
		_wantCreator = (_currentType&GRID_ON_USER)!=0;
	}

	/**
	  * Return the type, see setType for details
	*/
	public int getType() { return _currentType; }

	/**
	  * Populate the grid with data
	*/
	public void populate()
	{
		// clear the current contents of the grid, delete all rows
		// current num rows could be greater than # of rows in vector
		if (_uiGrid.getNumRows() > 0) _uiGrid.deleteAllRows();
		int numRows = 0;
		int numPerm = _currPermList.size();
		// Every list entry gets a grid row, but only non-revoked entries are written, at index
		// numRows, so visible row numbers count non-revoked entries only; the surplus empty rows
		// are cut off by setNumRows below.
		for (int row=0; row<numPerm; row++)
		{
			// get the permission object
			PermissionObject permObj = (PermissionObject)
				_currPermList.elementAt(row);
			// add another row, trimmed by setNumRows at the end
			_uiGrid.addRow(Integer.MAX_VALUE,null,null);
			// skip revoked objects
			if (permObj.isRevoked()) continue;
			if (_wantCreator) // table, view or procedure in column 1
			{
				// check if this is a function
				if (permObj.isFunction())
				{
					_uiGrid.setCell(numRows,0,_funcIco);
				}
				else
				{
					_uiGrid.setCell(numRows,0,_currImage);
				}
				_uiGrid.setCell(numRows,1,permObj.getObjectName());
				_uiGrid.setCell(numRows,2,permObj.getObjectCreator());
			}
			else // grantee name, set an icon depending on user or group
			{
				_uiGrid.setCell(numRows,1,permObj.getGrantee());
				if (permObj.isGroup())
				{
					_uiGrid.setCell(numRows,0,_groupIco);
				}
				else
				{
					_uiGrid.setCell(numRows,0,_userIco);
				}
			}
			// set the alignment to CENTER for column 0
			_uiGrid.setAlignment(numRows,0,4);
			////////////////////////////////////////////////////////
			//                                                    //
			// Now display the permissions present on this object //
			//                                                    //
			////////////////////////////////////////////////////////

			for (int col=0; col<_gridColumnList.length; col++)
			{
				if (permObj.isWithGrant(_gridPermissionList[col]))
				{
					_uiGrid.setCell(numRows,_gridColumnList[col],_withGrant);
				}
				else if (permObj.isGranted(_gridPermissionList[col]))
				{
					_uiGrid.setCell(numRows,_gridColumnList[col],_grant);
				}
				_uiGrid.setAlignment(numRows,_gridColumnList[col],4);
			}
			// increment rows counter
			numRows += 1;
		}
		// set number of rows on the grid
		_uiGrid.setNumRows(numRows);
	}

	/**
	  * Save changes to the permissions on the table
	*/
	public void savePermissions(TablesCtrVSO tables) throws Exception
	{
		// Every entry is passed on, including revoked ones, so revocations reach the server as
		// well as grants.
		for (int i=0; i<_tablePermList.size(); i++)
		{
			((PermissionObject)_tablePermList.elementAt(i)).saveTablePermissions(tables);
		}
	}

	/**
	  * Save changes to the permissions on the view
	*/
	public void savePermissions(ViewsCtrVSO views) throws Exception
	{
		for (int i=0; i<_viewPermList.size(); i++)
		{
			((PermissionObject)_viewPermList.elementAt(i)).saveViewPermissions(views);
		}
	}

	/**
	  * Save changes to the permissions on the procedures
	*/
	public void savePermissions(ProceduresCtrVSO procs) throws Exception
	{
		for (int i=0; i<_procPermList.size(); i++)
		{
			((PermissionObject)_procPermList.elementAt(i)).saveProcPermissions(procs);
		}
	}

	/**
	  * Called when the user clicks on a cell
	  * Check if we are in the permissions area, then set or clear permission
	  * Rules : there are three states for a permission : CLEAR ; GRANT ; WITH_GRANT
	  * if we are showing procedure perms we can only do : CLEAR <-> GRANT
	  * then PermissionsObject handles updating its 'dirty' flag
	*/
	public void onClickedCell(int row,int col) throws Exception
	{
		// if this is before one of our permission grid entries
		// then return immediately, not interested
		if (col < _gridColumnList[0]) return;
		int perm;
		// else this may be for one of our permissions.
		// find out which one
		Image currCell = (Image)((GridBase)_uiGrid).getCell(row,col);
		// get the permission object for this row, skipping revoked entries as populate does
		PermissionObject permObj = null;
		for (int i=0, visible=0; i<_currPermList.size(); i++)
		{
			PermissionObject currObj =
				(PermissionObject)_currPermList.elementAt(i);
			if (currObj.isRevoked()) continue;
			if (visible++ == row)
			{
				permObj = currObj;
				break;
			}
		}
		// find out the index in our array of ints to match this one
		int ix = 0;
		for (int i=0; i<_gridColumnList.length; i++)
		{
			if (_gridColumnList[i] == col)
			{
				ix = i;
				break;
			}
		}
		// Every column from _gridColumnList[0] up to the last heading is a permission column, so
		// the search above always matches; ix starts at 0 only to satisfy the compiler.
		perm = _gridPermissionList[ix];
		// Clicks cycle a cell through empty, grant and with-grant, then back to empty; procedure
		// grids skip with-grant and toggle between empty and grant.
		if (currCell == null)
		{
			_uiGrid.setCell(row,col,_grant);
			// tell the permission object to grant this permission
			permObj.grant(perm);
		}
		else if (currCell == _grant)
		{
			if ((_currentType& GRID_PROC)!=0)
			{
				// clear if current is grant and this is a procedure
				_uiGrid.setCell(row,col,null);
				permObj.revoke(perm);
			}
			else
			{
				// grant WITH_GRANT if not a procedure
				_uiGrid.setCell(row,col,_withGrant);
				// tell the permission object to grant this permission
				permObj.grantWithGrant(perm);
			}
		}
		else if (currCell == _withGrant)
		{
			// delete this icon
			_uiGrid.setCell(row,col,null);
			permObj.revoke(perm);
		}
	}

	/**
	  * Grant a new permission, using the UserListDialog.
	*/
	public boolean onClickedGrant(DatabaseVSO db,String create,String name,int type)
	{
		// let the user pick the users and groups to grant to
		UserListDialog dlg = new UserListDialog(_parentFrame);
		dlg.init(MessageText.getString("MSG_GRANT_PERM"),
			true,3,db);
        ((Window)dlg.getGO()).dispose();
		if (dlg.clickedOK())
		{
			// get the new permission
			String []users = dlg.getSelectedUsers();
			// add them into the list in turn
				try
				{
					VSOBaseContainer vso_users = db.getUsers();
					for (int u=0; u<users.length; u++)
					{
						int perm = type;
						// check if this is a group
						boolean group = ((UserVSO)vso_users.getItem(users[u])).isGroup();
						// The 0x1000 flag is set only for groups and travels in both the perm and
						// with_grant arguments below.
						if (group) perm |= Permission.PRIV_IS_GROUP;
						addUser(  users[u],create,name,perm,perm); 
					}
				}
				catch(Exception e)
				{
					LogFile.println(MessageText.toString(e),2);
					if (_parentFrame != null)
						MessageBox.showError(_parentFrame,MessageText.toString(e));
				}
			
			populate();
            return true;
		}
        return false;
	}
	

	/**
	  * Revoke a permission, return true if permission was revoked and grid
     * needs an update.
	*/
	public boolean onClickedRevoke()
	{
		// check if any rows were selected
		CellRange cr = new CellRange();
		// Only the first selection range is examined; nothing selected returns false and leaves
		// the list untouched.
		if (!_uiGrid.getSelectedRange(0,cr)) return false;

		// work down the selected rows
		int numPerm;
		// Each selected row is matched by the text in column 1 against the grantees (per user,
		// against the object names, with the creator of column 2); the first match decides
		// whether the entry is removed or marked revoked.
		for (int row=cr.start_row; row<=cr.end_row; row++)
		{
			// get the grantee  name from column 1
			String grantee = (String)((GridBase)_uiGrid).getCell(row,1);
			String creator = _wantCreator ? (String)((GridBase)_uiGrid).getCell(row,2) : null;
			// scan our permission list for this grantee
			numPerm = _currPermList.size();
			PermissionObject permObj = null;
			for (int i=0; i<numPerm; i++)
			{
				PermissionObject currObj =
					(PermissionObject)_currPermList.elementAt(i);
				if (grantee.compareTo(_wantCreator ? currObj.getObjectName() : currObj.getGrantee()) == 0
					&& (creator == null || creator.compareTo(currObj.getObjectCreator()) == 0))
				{
					// found our permission
					permObj = currObj;
					break;
				}
			}
			// if we found our permission object
			if (permObj != null)
			{
				// and the object is new, ie not been added to server then remove from list
				if (permObj.isNew())
				{
					for (int i=0; i<_currPermList.size(); i++)
					{
						PermissionObject currObj =
							(PermissionObject)_currPermList.elementAt(i);
						if (grantee.compareTo(_wantCreator ? currObj.getObjectName() : currObj.getGrantee()) == 0
							&& (creator == null || creator.compareTo(currObj.getObjectCreator()) == 0))
						{
							// Only entries not yet on the server are dropped outright; existing
							// ones are marked revoked below so they stay in the list and can still
							// be saved.
							_currPermList.removeElementAt(i);
						}
					}
				}
				else
				{
					permObj.setRevoked(true);
				}
			}
		}
		// populate the grid with changes
		populate();
        return true;
	}

	/**
	  * Add a set of table permissions from an enumeration
	*/
	public void fillTableList(Enumeration perms) throws Exception
	{
		_tablePermList.removeAllElements();
		
		for (; perms.hasMoreElements(); )
		{
			// wrap the table into a PermissionObject and add to our list
			PermissionObject permObj = new PermissionObject(
				(Permission)perms.nextElement(),Permission.PRIV_ALL_TABLE_MASK);
			_tablePermList.addElement(permObj);
		}
	}

	/**
	  * Add a set of view permissions from an enumeration
	*/
	public void fillViewList(Enumeration perms) throws Exception
	{
		_viewPermList.removeAllElements();
		
		for (; perms.hasMoreElements(); )
		{
			// wrap the view into a PermissionObject and add to our list
			PermissionObject permObj = new PermissionObject(
				(Permission)perms.nextElement(),Permission.PRIV_ALL_VIEW_MASK);
			_viewPermList.addElement(permObj);
		}
	}

	/**
	  * Fill our permissions list with procedures, used by USERS FOR PROCS grid
	*/
	public void fillProcedureList(Enumeration perms) throws Exception
	{
		_procPermList.removeAllElements();
		
		for (; perms.hasMoreElements(); )
		{
			// wrap the procedure into a PermissionObject and add to our list
			PermissionObject permObj = new PermissionObject(
				(Permission)perms.nextElement(),Permission.PRIV_ALL_PROCEDURE_MASK);
			_procPermList.addElement(permObj);
		}
	}

	/**
	  * Add a new user to the permissions list.
	  * If the user has been marked for deletion, then unmark them.
	  * if the user is a duplicate, then add a new permission to the existing one
	*/
	public void addUser(String name,String creat,String obj,int perm,int with_grant)
	{
		int numPerm = _currPermList.size();
		// scan our permission list for this grantee
		PermissionObject permObj = null;
		for (int i=0; i<numPerm; i++)
		{
			PermissionObject currObj =
				(PermissionObject)_currPermList.elementAt(i);
			// Grantee names are matched exactly and case-sensitively with compareTo.
			if (name.compareTo(currObj.getGrantee()) == 0)
			{
				// found our permission
				permObj = currObj;
				break;
			}
		}
		// if we could not find the object then add a new one
		if (permObj == null)
		{
			permObj = new PermissionObject(creat,obj,name,perm,with_grant);
			_currPermList.addElement(permObj);
		}
		else // have an existing permission object, update it
		{
			// An existing grantee keeps its entry and only gains perm; the with_grant argument is
			// used only when a new entry is created.
			if (permObj.isRevoked())
			{
				// turn off the revoked bit first
				permObj.setRevoked(false);
			}
			// grant
			permObj.grant(perm);
		}
	}

	/**
	  * Get the permission object associated with the current selection
	*/
	public Permission getSelectedPermission()
	{
		// check if any rows were selected
		CellRange cr = new CellRange();
		int selRow = -1,numPerm;
		// Only the first row of the first selection range is used.
		if (_uiGrid.getSelectedRange(0,cr)) selRow = cr.start_row;
		// check if the user selected a row
		PermissionObject permObj = null;
		if (selRow >= 0)
		{
			// check which row is current
			// get the grantee  name from column 1
			String grantee = (String)((GridBase)_uiGrid).getCell(selRow,1);
			// scan our permission list for this grantee
			numPerm = _currPermList.size();
			for (int i=0; i<numPerm; i++)
			{
				PermissionObject currObj =
					(PermissionObject)_currPermList.elementAt(i);
				if (grantee.compareTo(currObj.getGrantee()) == 0)
				{
					// found our permission
					permObj = currObj;
					break;
				}
			}
		}
		if (permObj != null)
		{
			return permObj.getPermission();
		}
		// Null when nothing is selected or no grantee matches column 1 of the selected row.
		return null;
	}

	/**
	  * Return the names of the columns associated with the permission
	*/
	public String getColumnsInPermission(ASConnection conn,int row,int permission)
		throws Exception
	{
		// table only for this functionality
		if ((_currentType & GRID_TABLE)==0) return new String("");
		// get the grantee name
		String grantee = (String)((GridBase)_uiGrid).getCell(row,1);
		// scan our permission list for this grantee
		PermissionObject permObj = null;
		int numPerm = _currPermList.size();
		for (int i=0; i<numPerm; i++)
		{
			PermissionObject currObj =
				(PermissionObject)_currPermList.elementAt(i);
			if (grantee.compareTo(currObj.getGrantee()) == 0)
			{
				// found our permission
				permObj = currObj;
				break;
			}
		}
		// if we have the permission object (should always be true)
		if (permObj == null) return new String("");
		// Only reference (16), select (1) and update (8) carry column lists; any other bit returns
		// an empty string.
		if (permission==Permission.PRIV_REFERENCES) // reference
		{
			return permObj.getColumnsInRefPerm(conn);
		}
		else if (permission==Permission.PRIV_SELECT) // select
		{
			return permObj.getColumnsInSelPerm(conn);
		}
		else if (permission==Permission.PRIV_UPDATE) // update
		{
			return permObj.getColumnsInUpdPerm(conn);
		}
		return new String("");
	}

	/**
	  * Return the names of the columns associated with the selected permission
	*/
	public String getColumnsInPermission(ASConnection conn,int permission)
		throws Exception
	{
		// check if any rows were selected
		CellRange cr = new CellRange();
		int selRow = -1;
		if (_uiGrid.getSelectedRange(0,cr)) selRow = cr.start_row;
		if (selRow < 0) return new String("");
		return getColumnsInPermission(conn,selRow,permission);
	}

	/**
	  * Browse a set of columns for the permission given
	*/
	public boolean onClickedBrowse(Frame parent,int permission)
	{
		// table only for this functionality
		if ((_currentType & GRID_TABLE)==0) return false;
		// check if any rows were selected
		CellRange cr = new CellRange();
		int selRow = -1,numPerm;
		if (_uiGrid.getSelectedRange(0,cr)) selRow = cr.start_row;
		// check if the user selected a row
		PermissionObject permObj = null;
		if (selRow >= 0)
		{
			// check which row is current
			// get the grantee  name from column 1
			String grantee = (String)((GridBase)_uiGrid).getCell(selRow,1);
			// scan our permission list for this grantee
			numPerm = _currPermList.size();
			for (int i=0; i<numPerm; i++)
			{
				PermissionObject currObj =
					(PermissionObject)_currPermList.elementAt(i);
				if (grantee.compareTo(currObj.getGrantee()) == 0)
				{
					// found our permission
					permObj = currObj;
					break;
				}
			}
		}
		if (permObj != null)
		{
			return permObj.showColumnsDialog(parent,permission);
		}
		return false;
	}

	/**
	  * Find out if a row is associated with a new permission
	*/
	public boolean isNewPermission(int row)
	{
		// get the grantee  name from column 1
		String grantee = (String)((GridBase)_uiGrid).getCell(row,1);
		// scan our permission list for this grantee
		int numPerm = _currPermList.size();
		PermissionObject permObj = null;
		for (int i=0; i<numPerm; i++)
		{
			PermissionObject currObj =
				(PermissionObject)_currPermList.elementAt(i);
			if (grantee.compareTo(currObj.getGrantee()) == 0)
			{
				// found our permission
				permObj = currObj;
				break;
			}
		}
		// Precondition: column 1 of the row must match a grantee in the current list, since the
		// result is dereferenced directly.
		return permObj.isNew();
	}

	/**
	  * Fill the required permission objects column lists.  The VSO has just
	  * been created, but its lists have not been filled yet.
	*/
	public void fillDefaultColumnLists(TableVSO table,int row) throws Exception
	{
		// get the grantee  name from column 1
		String grantee = (String)((GridBase)_uiGrid).getCell(row,1);
		// scan our permission list for this grantee
		int numPerm = _currPermList.size();
		PermissionObject permObj = null;
		for (int i=0; i<numPerm; i++)
		{
			PermissionObject currObj =
				(PermissionObject)_currPermList.elementAt(i);
			if (grantee.compareTo(currObj.getGrantee()) == 0)
			{
				// found our permission
				permObj = currObj;
				break;
			}
		}
		// update the permission object found for this row
		permObj.fillDefaultColumnLists(table);
	}
	
	//
	// Private Methods
	//

	/**
	  * Set up a table grid
	*/
	private void setupTableGrid(boolean wantCreator)
	{
		// Table grid columns: with a creator, permissions occupy columns 3 to 8, otherwise 2 to 7.
		int column_start = 2;
		if (wantCreator) column_start += 1;
		// build the column headings
		String dispName = MessageText.getString("DISP_NAME_TEXT");
		String dispCreator = MessageText.getString("DISP_CREATOR_TEXT");
		String[] heads;
		if (wantCreator)
		{
			heads = new String[] { 
				"", dispName, dispCreator, "A","D","I","R","S","U"
			};
			_currImage   = _tableIco;
		}
		else
		{
			// No creator column means populate picks a user or group icon per row, so _currImage
			// is not needed here.
			heads = new String[] { 
				"", dispName, "A","D","I","R","S","U"
			};
		}
		// set up the correct list
		_currPermList = _tablePermList;
		// build the column list
		_gridColumnList = null;
		_gridColumnList = new int[6];
		for (int i=0; i<_gridColumnList.length; i++)
		{
			_gridColumnList[i] = column_start + i;
		}
		// cell top left is blank
		_gridPermissionList = new int[6];
		// cols are alter, delete, insert, reference, select and update
		_gridPermissionList[0] = Permission.PRIV_ALTER;
		_gridPermissionList[1] = Permission.PRIV_DELETE;
		_gridPermissionList[2] = Permission.PRIV_INSERT;
		_gridPermissionList[3] = Permission.PRIV_REFERENCES;
		_gridPermissionList[4] = Permission.PRIV_SELECT;
		_gridPermissionList[5] = Permission.PRIV_UPDATE;
		// now display the heads in the grid
		displayHeadings(wantCreator?TABLES_FOR_USER:USERS_FOR_TABLE,heads);
	}

	/**
	  * Display the headings in the grid and set the column widths
	*/
	private void displayHeadings(int migType, String[] heads)
	{
		// The name column gets whatever width the other columns leave, so the fixed widths are
		// summed first, starting with the scroll bar.
		int start_column = 2;
		// total the widths of the columns that are not name
		int sum_width = SCROLL_WIDTH;
		// first column is always icon
		_uiGrid.setPixelWidth(0,ICON_WIDTH);
		sum_width += ICON_WIDTH;
		// Now if this operation requires object names and creators
		// then this is wider, if not then default width
		if ((migType&GRID_ON_USER)!=0) // object names and creators
		{
			_uiGrid.setPixelWidth(2,NAME_WIDTH);
			sum_width += NAME_WIDTH;
			_uiGrid.setReadOnly(2,true);
			start_column += 1;
		}
		// set number of columns and headings, first column is blank
		_uiGrid.setNumColumns(heads.length);
		// name is read-only
		_uiGrid.setReadOnly(1,true);
		// icon is read only
		_uiGrid.setReadOnly(0,true);
		// Permission columns start after name, or after creator when present; each is read-only
		// since clicks are handled by onClickedCell instead of cell editing.
		for (int col=start_column; col<heads.length; col++)
		{
			// Procedure grids have a single execute column, given name width so its heading fits.
			if ((migType&GRID_PROC)!=0)
			{
				_uiGrid.setPixelWidth(col,NAME_WIDTH);
				sum_width += NAME_WIDTH;
			}
			else
			{
				_uiGrid.setPixelWidth(col,PERM_WIDTH);
				sum_width += PERM_WIDTH;
			}
			_uiGrid.setReadOnly(col,true);
		}
		// set the pixel width of the columns
		// adjust name to be as wide as the grid
		// minus sum of all other columns
		_uiGrid.setPixelWidth(1,_uiGrid.getSize().width - sum_width);
		// finally display the column headings
		_uiGrid.setColumnLabels(heads);
		// can set the grid once, not for every column
		_uiGrid.setFrameBorderType(4);
		_uiGrid.setFrameShadowThickness(1);
		// use background color on selection, not blue, win style
		_uiGrid.setSelectedBackground(SystemColor.control);
		// force attach to sides
		_uiGrid.setHorizSBOffset(0);
		_uiGrid.setVertSBOffset(0);
		_uiGrid.setHorizSBAttachment(1);
		_uiGrid.setVertSBAttachment(1);
	}
}
