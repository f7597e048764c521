package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ColumnPermission;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.Permission;
import sybase.scp.sa.so.ProcedureVSO;
import sybase.scp.sa.so.ProceduresCtrVSO;
import sybase.scp.sa.so.TablePermission;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TablesCtrVSO;
import sybase.scp.sa.so.ViewVSO;
import sybase.scp.sa.so.ViewsCtrVSO;

/**
	This business object setup permissions granted on a 
	table.  
 */

public class PermissionObject{
	
	/**
	 * Holds the edited privilege and grantable bit sets for one grantee on one object.
	 * _permissionObj keeps the last saved values, and the save methods compare against it to
	 * decide whether anything must be sent.
	 */
	private int 					_permissions;  			// permission
	private int					_grantable;				// grantable
	private int 					_permMask;				// mask for the type 
	private Permission 			_permissionObj = null;	// holder for permission
	private String 				_name = new String();
	private String 				_creator = new String();
	private String 				_grantee = new String();
	private boolean 			_isRevoked; 
	/**
	 * Bit flags for which column lists are loaded: 1 for REF, 2 for SELECT, 4 for UPDATE. A value
	 * of 7 means all three are loaded.
	 */
	private int 					_columnListFilled;
	private Vector 				_columnRefPerms = new Vector();
	private Vector 				_columnSelPerms = new Vector();
	private Vector 				_columnUpdPerms = new Vector();

	/**
	 * Starts from the stored permission. Edits change only the copies in _permissions and
	 * _grantable until a save runs.
	 */
	public PermissionObject(Permission perm, int permMask){
		_permissionObj = perm;
		_permissions = perm.getPrivileges();
		_grantable = perm.getGrantable();
		_permMask = permMask; // those are the permissions applicable to the provide type (e.g, table, proc, view)
		_grantee = _permissionObj.getGrantee();
		_creator = _permissionObj.getObjectCreator();
		_name = _permissionObj.getObjectName();
	}

	/**
	 * Built without a stored Permission, so isNew() is true and the first save does not revoke
	 * first. _grantable starts at 0.
	 */
	public PermissionObject(String objName, String objCreator, String granteeName, int perm, int permMask){
		_name = objName;
		_creator = objCreator;
		_grantee = granteeName;
		_permissions = perm;
		_permMask = permMask; // those are the permissions applicable to the provide type (e.g, table, proc, view)
	}
	
	public Permission getPermission(){
		return _permissionObj;
	}

	public String getObjectName(){
		return _name;
	}
	
	public String getObjectCreator(){
		return _creator;
	}
	
	public String getGrantee(){
		return _grantee;
	}
	
	/**
	 * A bit counts only when it is both set and applicable to this object type. For example, with
	 * a mask lacking 8, isGranted(8) is false even if 8 is set.
	 */
	public boolean isGranted(int perm){
		if  ((perm & _permissions & _permMask) == 0)
			return false;
		return true;
	}
	
	public boolean isWithGrant(int perm){
		if  ((perm & _grantable & _permMask) == 0)
			return false;
		return true;
	}

	public void grant(int perm){
		_permissions |= perm;
	}

	public void grantWithGrant(int perm){
		_permissions |= perm;
		_grantable |= perm;
	}

	/**
	 * Clears the bits from both sets, so no bit stays grantable once it is no longer granted.
	 */
	public void revoke(int perm){
		_permissions &= ~perm;
		_grantable &= ~perm;
	}
	
	/**
	 * Sends changes only if the sets differ from the stored permission, a revoke is pending, or a
	 * column entry changed. Otherwise nothing is sent.
	 */
	public void saveTablePermissions(TablesCtrVSO tablesCtrVSO) throws Exception{
		// if the original permission was null or the granted privs changed
		// or withgrant privileges changed or if was revoked all privs, fire away
		if ((_permissionObj == null) || 
			 (_permissionObj.getPrivileges() != _permissions) || // if privs != original privs 
			 (_permissionObj.getGrantable()  != _grantable) ||
			 (_isRevoked) ||
			 (didColumnPermsChange())
			){

			// find the owner object corresponding to the perm object
			String ownerName = getObjectCreator();
			String tableName = getObjectName();
			// Looks the table up by quoted, trimmed creator and name. For example, creator dba and
			// table t give "dba"."t".
			tableName = "\"" + ownerName.trim() + "\".\"" + tableName.trim() + "\"";
			TableVSO tableVSO = (TableVSO) ((VSOBaseContainer) tablesCtrVSO).getItem(tableName);
			String[] targets = {getGrantee()};
			hasAnyColumnPerms();
			// Privileges with at least one column checked (REF 16, SELECT 1, UPDATE 8) are left
			// out of the table-wide grant and granted per column below.
			int privsToSkip = 0;

			// privileges granted on a column subset are saved per column
			if (isColumnSubset(Permission.PRIV_REFERENCES))
				privsToSkip |= Permission.PRIV_REFERENCES;
			if (isColumnSubset(Permission.PRIV_SELECT))
				privsToSkip |= Permission.PRIV_SELECT;
			if (isColumnSubset(Permission.PRIV_UPDATE))
				privsToSkip |= Permission.PRIV_UPDATE;
			
			// if the permission was revoked, or it is not new and had privileges,
			// revoke all privileges first
			if ((_isRevoked) || ((!isNew() && (_permissionObj.getPermPrivileges() != 0)))){
				// revoke the privileges on the target specified
				// for table we use all privileges
				tableVSO.revoke(Permission.PRIV_ALL_TABLE_MASK, targets);	
				
				// After a full revoke the stored copy is reset to no privileges, and nothing is
				// granted back.
				if (_isRevoked){
					if (_permissionObj != null){
						_permissionObj.setPrivileges(0);
						_permissionObj.setGrantable(0);
						_isRevoked = false;
					}
					else
						_permissionObj = new Permission(getObjectName(), getObjectCreator(), getGrantee(),
														0, 0,  Permission.PRIV_ALL_TABLE_MASK);
					_isRevoked = false;
					return;
				}
			}

			// grant the privileges that are not restricted to a column subset
			int privs = _permissions & ~(privsToSkip);
			// Nothing is granted when only 4096 (0x1000, the group flag) is left. The first call
			// sends only bits that are not grantable, and the second sends the grantable ones with
			// the grant option. For example, privs 3 and grantable 1 grant 2 plainly and 1 with
			// grant.
			if ((privs != 0) && (privs != Permission.PRIV_IS_GROUP))
				tableVSO.grant(privs & ~_grantable, false, targets);
			
			int grantable = _grantable & ~(privsToSkip);
			if (grantable != 0)
				tableVSO.grant(grantable, true, targets);

				// The stored copy gets the table-wide sets without the column-subset bits.
				if (_permissionObj != null) {
					_permissionObj.setPrivileges(privs);
					_permissionObj.setGrantable(grantable);
					_isRevoked = false;
				}
				else
					_permissionObj = new Permission(getObjectName(), getObjectCreator(), getGrantee(),
													privs, grantable,  Permission.PRIV_ALL_TABLE_MASK);
			// Column grants run after the table-wide grant, one call set per privilege type.
			if ((Permission.PRIV_REFERENCES & privsToSkip) != 0)
				saveColumnPermissions(tableVSO, Permission.PRIV_REFERENCES);
			
				if ((Permission.PRIV_SELECT & privsToSkip) != 0)
				saveColumnPermissions(tableVSO, Permission.PRIV_SELECT);
			
				if ((Permission.PRIV_UPDATE & privsToSkip) != 0)
				saveColumnPermissions(tableVSO, Permission.PRIV_UPDATE);
		}
	}
	
	/**
	 * Same steps as for tables, but without column lists. A change in column entries alone does
	 * not trigger a save here.
	 */
	public void saveViewPermissions(ViewsCtrVSO viewsCtrVSO) throws Exception{
		// if the original permission was null or the granted privs changed
		// or withgrant privileges changed or if was revoked all privs, fire away
		if ((_permissionObj == null) || 
			 (_permissionObj.getPrivileges() != _permissions) || // if privs != original privs 
			 (_permissionObj.getGrantable()  != _grantable) ||
			 (_isRevoked)){
			// find the owner object corresponding to the perm object
			String ownerName = getObjectCreator();
			String viewName = getObjectName();
			ownerName = "\"" + ownerName.trim() + "\".\"" + viewName.trim() + "\"";
			ViewVSO viewVSO = (ViewVSO) ((VSOBaseContainer) viewsCtrVSO).getItem(ownerName);
			String [] targets = {getGrantee()};
			// if the permission was revoked, or it is not new and had privileges,
			// revoke all privileges first
			if ((_isRevoked) || ((!isNew() && (_permissionObj.getPermPrivileges() != 0)))){
				// revoke the privileges on the target specified
				viewVSO.revoke(Permission.PRIV_ALL_VIEW_MASK, targets);	
				
				// The stored copy takes the current sets, which setRevoked has already cleared of
				// every applicable bit.
				if (_isRevoked){
					if (_permissionObj != null){
						_permissionObj.setPrivileges(_permissions);
						_permissionObj.setGrantable(_grantable);
					}
					else
						_permissionObj = new Permission(getObjectName(), getObjectCreator(), getGrantee(),
														_permissions, _grantable,  Permission.PRIV_ALL_VIEW_MASK);
					_isRevoked = false;
					return;
				}
			}

			int privs = _permissions;
			// Grants unless the set is empty or is exactly the group flag.
			if ((privs != 0) && (privs != Permission.PRIV_IS_GROUP))
				viewVSO.grant(_permissions & ~_grantable, false, targets);
			
			if (_grantable != 0)
				viewVSO.grant(_grantable, true, targets);

			if (_permissionObj != null) {
				_permissionObj.setPrivileges(_permissions);
				_permissionObj.setGrantable(_grantable);
			}
			else
				_permissionObj = new Permission(getObjectName(), getObjectCreator(), getGrantee(),
												_permissions, _grantable,  Permission.PRIV_ALL_VIEW_MASK);
		}
	}

	/**
	 * Only a change in privileges or a pending revoke triggers a save. A change in grantable bits
	 * alone does not. Grant and revoke here take only the grantee.
	 */
	public void saveProcPermissions(ProceduresCtrVSO procCtrVSO) throws Exception{
		// if the original permission was null or the granted privs changed
		// or if was revoked all privs, fire away
		if ((_permissionObj == null) || 
			 (_permissionObj.getPrivileges() != _permissions) || // if privs != original privs 
			 (_isRevoked)){
			// find the owner object corresponding to the perm object
			String procCreatorName = getObjectCreator();
			String procName = getObjectName();
			procCreatorName = "\"" + procCreatorName.trim() + "\".\"" + procName.trim() + "\"";
			ProcedureVSO procVSO = (ProcedureVSO) ((VSOBaseContainer)procCtrVSO).getItem(procCreatorName);
			String [] targets = {getGrantee()};
			// was the permission revoked or it was not new, then revoke all
			if ((_isRevoked) || ((!isNew() && (_permissionObj.getPermPrivileges() != 0)))){
				// revoke the privileges on the target specified
				procVSO.revoke(targets);	
				
				if (_isRevoked){
					if (_permissionObj != null){
						_permissionObj.setPrivileges(_permissions);
						_permissionObj.setGrantable(_grantable);
					}
					else 
						_permissionObj = new Permission(getObjectName(), getObjectCreator(), getGrantee(),
														_permissions, _grantable,  Permission.PRIV_ALL_PROCEDURE_MASK);
					_isRevoked = false;
					return;
				}
			}
			// Grants only when some bit outside 0x5000 is set, so the group flag 0x1000 alone
			// grants nothing.
			if ((_permissions & ~(Permission.PRIV_IS_GROUP | Permission.PRIV_IS_FUNC)) != 0)
				procVSO.grant(targets);
		
			if (_permissionObj != null) {
				_permissionObj.setPrivileges(_permissions);
				_permissionObj.setGrantable(_grantable);
			}
			else
				_permissionObj = new Permission(getObjectName(), getObjectCreator(), getGrantee(),
												_permissions, _grantable, Permission.PRIV_ALL_PROCEDURE_MASK);
		}
	}

	/**
	 * Marking as revoked clears every applicable privilege and all grantable bits. Unmarking does
	 * not restore them.
	 */
	public void setRevoked(boolean isRevoked){
		_isRevoked = isRevoked;
		if (_isRevoked){
			_permissions &= ~_permMask;
			_grantable = 0;
		}
	}
	
	public boolean isRevoked(){
		return _isRevoked;
	}
	
	public boolean isNew(){
		// there is no permission obj, this is a perm. that was added with the dialog
		// so it is new
		if (_permissionObj != null)
			return false;
		return true;
	}

	public boolean isGroup(){
		// permissions has the group flag (0x1000) set, it is group.
		if ((_permissions & Permission.PRIV_IS_GROUP) == 0)
			return false;
		return true;
	}

	/**
	 * Needs a stored permission; for a new entry _permissionObj is null.
	 */
	public boolean isFunction(){
		return _permissionObj.isFunction();
	}

	/**
	 * Loads the REF column list from the database once and reuses it afterwards. Returns granted
	 * columns joined as "a, b". If no column is checked but REF is granted table-wide, it returns
	 * the all-columns text; otherwise it returns an empty string.
	 */
	public String getColumnsInRefPerm(ASConnection conn) throws Exception{
		// get the list of columns in REF permission
		if ((_columnListFilled & 1) == 0){
			Vector permList = _columnRefPerms;
			ColumnPermission perm;
			ColumnPermissionObject permObj;
			TablePermission tablePerm = (TablePermission)_permissionObj;
			Enumeration perms = tablePerm.getColumnPermissionList(conn, Permission.PRIV_REFERENCES);
			while (perms.hasMoreElements()){
				perm = (ColumnPermission) perms.nextElement();
				permObj = new ColumnPermissionObject(perm, Permission.PRIV_REFERENCES);
				permList.addElement(permObj);
			}
			_columnListFilled |= 1;
		}
		Vector vCol = _columnRefPerms;
		String colNames = new String("");
		for (int i = 0; i < vCol.size(); i++){
			ColumnPermissionObject colPermObj = (ColumnPermissionObject) vCol.elementAt(i);
			if (colPermObj.isGranted()){
				if (colNames.length() != 0)
					colNames = colNames.concat(", ");
				colNames = colNames.concat(colPermObj.getDisplayName());
			}
		}
		
		if ((colNames.length() == 0) && (isGranted(Permission.PRIV_REFERENCES)))
			colNames = MessageText.getString("MSG_ALL_COLUMNS");
		return colNames;
	}

	/**
	 * Same as the REF case, for SELECT (bit 1, list flag 2).
	 */
	public String getColumnsInSelPerm(ASConnection conn) throws Exception{
		// get the list of columns in Select permission
		if ((_columnListFilled & 2) == 0){
			Vector permList = _columnSelPerms;
			ColumnPermission perm;
			ColumnPermissionObject permObj;
			TablePermission tablePerm = (TablePermission)_permissionObj;
			Enumeration perms = tablePerm.getColumnPermissionList(conn, Permission.PRIV_SELECT);
			while (perms.hasMoreElements()){
				perm = (ColumnPermission) perms.nextElement();
				permObj = new ColumnPermissionObject(perm, Permission.PRIV_SELECT);
				permList.addElement(permObj);
			}
			_columnListFilled |= 2;
		}
		Vector vCol = _columnSelPerms;
		String colNames = new String("");
		for (int i = 0; i < vCol.size(); i++){
			ColumnPermissionObject colPermObj = (ColumnPermissionObject) vCol.elementAt(i);
			if (colPermObj.isGranted()){
				if (colNames.length() != 0)
					colNames = colNames.concat(", ");
				colNames = colNames.concat(colPermObj.getDisplayName());
			}
		}
		if ((colNames.length() == 0) && (isGranted(Permission.PRIV_SELECT)))
			colNames = MessageText.getString("MSG_ALL_COLUMNS");
		return colNames;
	}

	/**
	 * Same as the REF case, for UPDATE (bit 8, list flag 4).
	 */
	public String getColumnsInUpdPerm(ASConnection conn) throws Exception{
		// get the list of columns in update permission
		if ((_columnListFilled & 4) == 0){
			Vector permList = _columnUpdPerms;
			ColumnPermission perm;
			ColumnPermissionObject permObj;
			TablePermission tablePerm = (TablePermission)_permissionObj;
			Enumeration perms = tablePerm.getColumnPermissionList(conn, Permission.PRIV_UPDATE);
			while (perms.hasMoreElements()){
				perm = (ColumnPermission) perms.nextElement();
				permObj = new ColumnPermissionObject(perm, Permission.PRIV_UPDATE);
				permList.addElement(permObj);
			}
			_columnListFilled |= 4;
		}
		Vector vCol = _columnUpdPerms;
		String colNames = new String("");
		for (int i = 0; i < vCol.size(); i++){
			ColumnPermissionObject colPermObj = (ColumnPermissionObject) vCol.elementAt(i);
			if (colPermObj.isGranted()){
				if (colNames.length() != 0)
					colNames = colNames.concat(", ");
				colNames = colNames.concat(colPermObj.getDisplayName());
			}
		}
		
		if ((colNames.length() == 0) && (isGranted(Permission.PRIV_UPDATE)))
			colNames = MessageText.getString("MSG_ALL_COLUMNS");
		return colNames;
	}
	
	/**
	 * Only 16, 1 and 8 have column lists; any other value gives false.
	 */
	public boolean isColumnSubset(int perm){
		Vector li = null;
		if (perm == Permission.PRIV_REFERENCES)
			li = _columnRefPerms;
		else if (perm == Permission.PRIV_SELECT)
			li = _columnSelPerms;
		else if (perm == Permission.PRIV_UPDATE)
			li = _columnUpdPerms;
		// the perm. is invalid
		if (li == null)
			return false;
		
		for (int i = 0; i < li.size(); i++){
			ColumnPermissionObject permObj = (ColumnPermissionObject) li.elementAt(i);
			if (permObj.isGranted())
				return true; // at least one is granted
		}
		return false;
	}
	
	/**
	 * The dialog edits the entries of the chosen list in place. Returns true only when OK is
	 * clicked. Errors are logged, shown if a parent frame exists, and give false.
	 */
	public boolean showColumnsDialog(Frame parentFrame, int perm) {
		try {
			// show all column dialog
			ColumnPermDlg dlg = new ColumnPermDlg(parentFrame);
			Vector li = null;

			if (perm == Permission.PRIV_REFERENCES)
				li = _columnRefPerms;
			else if (perm == Permission.PRIV_SELECT)
				li = _columnSelPerms;
			else if (perm == Permission.PRIV_UPDATE)
				li = _columnUpdPerms;
			// the perm. is invalid
			if (li == null)
				return false;
			
			dlg.init(this, perm, li);
			((Window) ((BOTabDialogBase) dlg).getGO()).dispose();

			if (dlg.clickedOK()){
				// if all columns were chosen, grant the privilege on the whole table
				if (dlg.isAllColumns()){
					grant(perm);
				}
				return true;
			}
			return false;
		} 
		catch (Exception e){
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (parentFrame != null)
				MessageBox.showError(parentFrame, msg);
		}
		return false;
	}

	public boolean hasAnyColumnPerms(){
		if ((!isColumnSubset(Permission.PRIV_REFERENCES)) &&
			(!isColumnSubset(Permission.PRIV_SELECT)) && 
			(!isColumnSubset(Permission.PRIV_UPDATE)))
			return false;
		return true;
	}
	
	/**
	 * True if any entry in any of the three lists changed since the last save or load.
	 */
	public boolean didColumnPermsChange(){
		for (int i =0; i < _columnRefPerms.size(); i++){
			ColumnPermissionObject perm = (ColumnPermissionObject) _columnRefPerms.elementAt(i);
			if (perm.changed())
				return true;
		}

		for (int i =0; i < _columnSelPerms.size(); i++){
			ColumnPermissionObject perm = (ColumnPermissionObject) _columnSelPerms.elementAt(i);
			if (perm.changed())
				return true;
		}

		for (int i =0; i < _columnUpdPerms.size(); i++){
			ColumnPermissionObject perm = (ColumnPermissionObject) _columnUpdPerms.elementAt(i);
			if (perm.changed())
				return true;
		}
		return false;
	}

	/**
	 * Each grant call passes only the list for perm and leaves the other two null. Any other perm
	 * value returns without doing anything.
	 */
	public void saveColumnPermissions(TableVSO tableVSO, int perm) throws Exception{
		// grant the column-level privileges of the given type, go straight to table vso
		Vector withGrant = new Vector();
		Vector withoutGrant = new Vector();
		String[] refList = null, selList = null, updList = null;
		String [] targets = {getGrantee()};
		Vector v;
		
		if (perm == Permission.PRIV_REFERENCES)
			v = _columnRefPerms;
		else if (perm == Permission.PRIV_SELECT)
			v = _columnSelPerms;
		else if (perm == Permission.PRIV_UPDATE)
			v = _columnUpdPerms;
		else return;
		
		for (int i =0; i < v.size(); i++){
			ColumnPermissionObject obj = (ColumnPermissionObject)v.elementAt(i);
			// A column with grant option goes only in the with-grant call, not also in the plain
			// one.
			if (obj.isWithGrant())
				withGrant.addElement(obj.getColumnName());
			else if (obj.isGranted())
				withoutGrant.addElement(obj.getColumnName());
		}
		if (withoutGrant.size() > 0){
			String []temp = new String[withoutGrant.size()];
			for (int i = 0; i < withoutGrant.size(); i++)
				temp[i] = (String) withoutGrant.elementAt(i);
			
			if (perm == Permission.PRIV_REFERENCES)
				refList = temp;
			else if (perm == Permission.PRIV_SELECT)
				selList = temp;
			else if (perm == Permission.PRIV_UPDATE)
				updList = temp;
			tableVSO.grant(perm, false, targets, refList, selList, updList);
		}
		if (withGrant.size() > 0){
			String[] temp = new String[withGrant.size()];
			for (int i = 0; i < withGrant.size(); i++)
				temp[i] = (String) withGrant.elementAt(i);
			
			if (perm == Permission.PRIV_REFERENCES)
				refList = temp;
			else if (perm == Permission.PRIV_SELECT)
				selList = temp;
			else if (perm == Permission.PRIV_UPDATE)
				updList = temp;
			
			tableVSO.grant(perm, true, targets, refList, selList, updList);
		}
		// we are all done with changes
		for (int i =0; i < v.size(); i++){
			ColumnPermissionObject obj = (ColumnPermissionObject)v.elementAt(i);
			obj.resetChanged();
		}
	}

	/**
	 * Adds one unchecked entry per table column to all three lists. An empty REF list is taken to
	 * mean all three are empty.
	 */
	public void fillDefaultColumnLists(TableVSO tableVSO) throws Exception{
		// only if list is empty, otherwise get out
		if (_columnRefPerms.size() > 0)
			return;
		VSOBaseContainer vso = tableVSO.getColumns();
		VSOBase item;
		Enumeration e = vso.open(1);
		// If open returns null, the lists stay empty and the load flags are left as they were.
		if (e != null){
			while(e.hasMoreElements()){
				item = (ColumnVSO)e.nextElement();
				ColumnPermissionObject tableColPerm = new ColumnPermissionObject(item.getDisplayName());
				_columnRefPerms.addElement(tableColPerm);

				tableColPerm = new ColumnPermissionObject(item.getDisplayName());
				_columnSelPerms.addElement(tableColPerm);

				tableColPerm = new ColumnPermissionObject(item.getDisplayName());
				_columnUpdPerms.addElement(tableColPerm);
			}
			// all three column lists are now filled
			_columnListFilled = 7;
		}
		return;
	}
}
