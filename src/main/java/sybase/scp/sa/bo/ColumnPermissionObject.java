package sybase.scp.sa.bo;

import sybase.scp.sa.so.ColumnPermission;

/**
 * Working copy of one column's grant state; grant, grantWithGrant and revoke change only the local
 * flags until resetChanged writes them back.
 */
public class ColumnPermissionObject {

    private boolean _hasPerm;
    private boolean _isGrantable;
    private ColumnPermission _permissionObj = null;
    private String _name = new String();

    /**
     * Constructs a new ColumnPermissionObject from a ColumnPermission.  The new
     * object remembers this permission and defaults itself to the same values.
     * @param priv type of privilege associated with the permission
     */
    public ColumnPermissionObject(ColumnPermission cPerm, int priv) {
        _permissionObj = cPerm;
        _hasPerm = cPerm.hasPermission();
        _isGrantable = cPerm.isGrantable();
        _name = cPerm.getColumnName();
    }

    /**
     * Constructs a new ColumnPermissionObject only from a column name.  This
     * is useful for when one wants to add this object to the change list.
     * However, the changed method reports false for such an object.
     * @param name the column name
     */
    public ColumnPermissionObject(String name) {
        _permissionObj = null;
        _hasPerm = false;
        _isGrantable = false;
        _name = name;
    }

    /**
     * Return the underlying permission object
     */
    public ColumnPermission getPermission() {
        return _permissionObj;
    }

    /**
     * Return the column name
     */
    public String getColumnName() {
        return _name;
    }

    /**
     * Return true if permission was explicitly granted
     */
    public boolean isGranted() {
        return _hasPerm;
    }

    /**
     * Return true if permission was granted with grant
     */
    public boolean isWithGrant() {
        return _isGrantable;
    }

    /**
     * Grant the permission
     */
    public void grant() {
        _hasPerm = true;
        // Through these setters, _isGrantable is true only together with _hasPerm.
        _isGrantable = false;
    }

    /**
     * Grant the permission with grant
     */
    public void grantWithGrant() {
        _hasPerm = true;
        _isGrantable = true;
    }

    /**
     * Revoke the permission
     */
    public void revoke() {
        _hasPerm = false;
        _isGrantable = false;
    }

    /**
     * Return the display name of the column.  If the column has permissions
     * of WITH_GRANT, the name will show this with an asterisk '*'.
     * @return the display name, or an empty string if not granted
     */
    public String getDisplayName() {
        // Example: column "price" granted with grant gives "price*", plain grant gives "price", no
        // grant gives "".
        String pad = new String("");
        if (!isGranted()) return pad;
        String temp = _name;
        if (isWithGrant())
            temp = temp.concat("*");
        return temp;
    }
    /**
     * Return true if this permission object's status
     * is different from when it was created.
     * @return true if this permission object was changed
     */
    public boolean changed() {
        // Objects built from a name alone never report a change, even after grant().
        if (_permissionObj == null) {
            return false;
        }
        if ((_hasPerm != _permissionObj.hasPermission()) || (_isGrantable != _permissionObj.isGrantable())) {
            return true;
        }
        else
            return false;
    }

    /**
     * Reset the changed state of this permission object to be the new status.
     * This updates this permission object's original status to match
     * the current status.  If this permission object was created from a
     * column name only, a new permission is created.
     */
    public void resetChanged() {
        // After this, changed() returns false until the next edit; a name-only object gets a
        // permission to compare against later.
        if (_permissionObj != null) {
            _permissionObj.setPermission(_hasPerm);
            _permissionObj.setGrantable(_isGrantable);
        }
        else
            _permissionObj = new ColumnPermission(_name, _hasPerm, _isGrantable);
    }
}
