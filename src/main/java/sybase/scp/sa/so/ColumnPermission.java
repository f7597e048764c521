package sybase.scp.sa.so;

/**
 * Permission state for a single column.
 */
public class ColumnPermission {
	
    private String _name = new String();
    private boolean _hasPerm = false;
    private boolean _isGrantable = false;

    /** 
     * Constructor for column permission class.
     * @param name column name
     * @param hasPerm true if you could allow them to access the column
     * @param isGrantable true if they could grant access to the column to
     *                    someone else
     */
    public ColumnPermission(String name, boolean hasPerm, boolean isGrantable) {
	_name = name;
	_hasPerm = hasPerm;
	_isGrantable = isGrantable;
    }

    /**
     * Column name.
     * @return the name of the column.
     */
    public String getColumnName() {
	return _name;
    }

    /**
     * Has Permission.
     * @return true if you could allow them to access the column
     */
    public boolean hasPermission() {
	return _hasPerm;
    }

    /**
     * Grantable.
     * @return true if they could grant access to the column to
     * someone else
     */
    public boolean isGrantable() {
	return _isGrantable;
    }

    /**
     * Has Permission.
     * @param flag boolean indicating whether you could allow them to access
     * the column
     */
    public void setPermission(boolean flag) {
	_hasPerm = flag;
    }

    /**
     * Grantable.
     * @param flag Boolean indicating whether they could grant access to the 
     * column to someone else
     */
    public void setGrantable(boolean flag) {
	_isGrantable = flag;
    }

}
