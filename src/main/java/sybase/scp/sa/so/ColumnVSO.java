package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
* Virtual Service Object to represent a database column in an Adaptive
* Server Anywhere database.
*/
public class ColumnVSO extends VSOBase {
	/**
	 * Distinct state codes 1 to 4; getColumnState and setColumnState pass a plain int to and from
	 * the resource.
	 */
	public static final int NEW_COLUMN = 1;
	public static final int EXISTING_COLUMN = 2;
	public static final int ADDED_TO_NEW_TABLE_COLUMN = 3;
	public static final int DELETED_COLUMN = 4;

	// Column properties
	private boolean _allowNulls;
	/**
	 * These fields are pending edits. Each counts only while its matching Modified flag is set;
	 * until then the getters read the resource.
	 */
	private boolean _unique;
	private String _default;
	private String _check;
	private boolean _defaultIsComputed;
	private String _iqUniqueCount;
	
	// State booleans
	private boolean _allowNullsModified;
	/**
	 * A set flag makes the getter return the pending field instead of the resource value, and
	 * makes deploy or create write it. Both methods clear every flag.
	 */
	private boolean _uniqueModified;
	private boolean _defaultModified;
	private boolean _checkModified;
	private boolean _defaultIsComputedModified;
	private boolean _iqUniqueCountModified;

	/**
	 * Instantiate this virtual service object setting "parent" as the 
	 * parent virtual service object.
	 *
	 * @param name The ColumnVSO name (caseless)
	 * @param parent The parent of this VSO
	 */
	public ColumnVSO(String name, VSOBase parent) {
		super(name, parent);
	}

	/**
	 * @param name Name of column (caseless)
	 * @param r SORef for containing column container
	 */
	public ColumnVSO(String name, SORef r) {
		super(name, r);
	}

	/**
	 * Instantiate this VSO with a root "parent".
	 * @param name the name of this VSO
	 */
	public ColumnVSO(String name) throws Exception {
		super(name);
	}

	/**
	 * Create a concrete instance of this VSO's RSO.
	 */
	public RSOBase createInstance(SORef parentRef) {
		return new ColumnRSO(parentRef);
	}

	// -------------------------------------------------------------------------
	// Mutators
	// -------------------------------------------------------------------------

	/**
	 * Persist all modified properties to the resource.
	 */
	public void deploy() throws Exception {

		// Only properties changed since the last deploy or create are written, in this order. If a
		// resource setter throws, the flags below stay set, so the pending values survive and a
		// retry writes them again.
		if (_allowNullsModified) {
			((ColumnRSO)thisRSO()).setAllowNulls(_allowNulls);
		}

		if (_defaultModified) {
			((ColumnRSO)thisRSO()).setDefault(_default);
		}

		if (_checkModified) {
			((ColumnRSO)thisRSO()).setCheck(_check);
		}

		if (_uniqueModified) {
			((ColumnRSO)thisRSO()).setUnique(_unique);
		}
		
		if (_defaultIsComputedModified) {
			((ColumnRSO)thisRSO()).setDefaultIsComputedValue(_defaultIsComputed);
		}

		if (_iqUniqueCountModified) {
			((ColumnRSO)thisRSO()).setIQUniqueCount(_iqUniqueCount);
		}

		// Flags are cleared before super.deploy runs, so the getters read the resource afterwards
		// even if super.deploy throws.
		_allowNullsModified = false;
		_uniqueModified = false;
		_defaultModified = false;
		_checkModified = false;
		_defaultIsComputedModified = false;
		_iqUniqueCountModified = false;

		super.deploy();
	}

	/**
	 * Create the resource.
	 */
	public void create() throws Exception {
		
		// Same write-then-clear sequence as deploy, done before super.create.
		if (_allowNullsModified) {
			((ColumnRSO)thisRSO()).setAllowNulls(_allowNulls);
		}

		if (_defaultModified) {
			((ColumnRSO)thisRSO()).setDefault(_default);
		}

		if (_checkModified) {
			((ColumnRSO)thisRSO()).setCheck(_check);
		}

		if (_uniqueModified) {
			((ColumnRSO)thisRSO()).setUnique(_unique);
		}
		
		if (_defaultIsComputedModified) {
			((ColumnRSO)thisRSO()).setDefaultIsComputedValue(_defaultIsComputed);
		}

		if (_iqUniqueCountModified) {
			((ColumnRSO)thisRSO()).setIQUniqueCount(_iqUniqueCount);
		}

		_allowNullsModified = false;
		_uniqueModified = false;
		_defaultModified = false;
		_checkModified = false;
		_defaultIsComputedModified = false;
		_iqUniqueCountModified = false;

		super.create();
	}

	/**
	 * @return the table this column belongs to
	 */
	public TableVSO getParent() {
		return ((ColumnRSO)thisRSO()).getParent();
	}

	/**
	 * @param condition the VSO to check
	 *
	 * @return always 0
	 */
	public int getTypeOf(VSOBase condition) {
		// Ignores its argument and returns 0 for every VSO.
		return 0;
	}

	/**
	 * Retrieve the unique ID of the object.
	 *
	 * @return the unique ID
	 */
	public long getID() throws Exception {
		return ((ColumnRSO)thisRSO()).getID();
	}

	/**
	 * @return Any comment associated with this column.
	 */
	public String getComment() throws Exception {
		return ((ColumnRSO)thisRSO()).getComment();
	}

	/**
	 * @param comment Comment to associate with the column
	 */
	public void setComment(String comment) throws Exception{
		((ColumnRSO)thisRSO()).setComment(comment);
	}

	public boolean isAllowNulls() throws Exception {
		// The flag decides, not the value: a pending false still hides a true held by the
		// resource.
		if (_allowNullsModified) {
			return _allowNulls;
		}
		else {
			return ((ColumnRSO)thisRSO()).isAllowNulls();
		}
	}

	public void setAllowNulls(boolean v) throws Exception {
		_allowNulls = v;
		_allowNullsModified = true;
	}

	/**
	 * @return true means the default value of the column may be dependent
	 * on the row
	 */
	public boolean getDefaultIsComputedValue() throws Exception{
		if (_defaultIsComputedModified) {
			return _defaultIsComputed;
		}
		else {
			return ((ColumnRSO)thisRSO()).getDefaultIsComputedValue();
		}
	}

	/**
	 * @param v Whether the default value of the column may be dependent
	 * on the row
	 */
	public void setDefaultIsComputedValue(boolean v) throws Exception {
		_defaultIsComputed = v;
		_defaultIsComputedModified = true;
	}

	/**
	 * @return default value for rows of the column, represented as a string.
	 */
	public String getDefault() throws Exception {
		// A pending null counts as a change, so this returns null rather than the resource value
		// until deploy or create.
		if (_defaultModified) {
			return _default;
		}
		else {
			return ((ColumnRSO)thisRSO()).getDefault();
		}
	}

	/**
	 * @param v - default value for rows of the column
	 */
	public void setDefault(String v) throws Exception {
		_default = v;
		_defaultModified = true;
	}

	public String getCheck() throws Exception {
		if (_checkModified) {
			return _check;
		}
		else {
			return ((ColumnRSO)thisRSO()).getCheck();
		}
	}

	public void setCheck(String v) throws Exception {
		_check = v;
		_checkModified = true;
	}

	/**
	 * @return whether the unique count property of the column has been modified.
	 */
	public boolean iqUniqueCountModified() throws Exception{
		
		// Reports only the pending flag, not whether the value differs from the resource.
		return _iqUniqueCountModified;
	}

	/**
	 * @return the unique count property of the column.
	 */
	public String getIQUniqueCount() throws Exception{
		
		if (_iqUniqueCountModified) {
			return _iqUniqueCount;
		}
		else {
			return ((ColumnRSO)thisRSO()).getIQUniqueCount();
		}
	}

	/**
	 * Sets the unique count property of the column; null drops a pending count.
	 */
	public void setIQUniqueCount(String iqUnique) {
		
		_iqUniqueCount = iqUnique;
		_iqUniqueCountModified = (iqUnique != null);
	}

	/**
	 * @return precision - degree for a numeric column
	 */
	public long getNumericPrecision() throws Exception{
		// Precision, scale, width, datatype and comment have no pending copy here. They are read
		// from and written to the resource directly.
		return ((ColumnRSO)thisRSO()).getNumericPrecision();
	}
	
	/**
	 * @param precision - degree for a numeric column.
	 */
	public void setNumericPrecision(long precision) throws Exception{
		((ColumnRSO)thisRSO()).setNumericPrecision(precision);
	}
	
	/**
	 * @return scale - decimals to the right of the decimal point.
	 */
	public long getNumericScale() throws Exception{
		return ((ColumnRSO)thisRSO()).getNumericScale();
	}

	/**
	 * @param scale - decimals to the right of the decimal point.
	 */
	public void setNumericScale(long scale) throws Exception{
		((ColumnRSO)thisRSO()).setNumericScale(scale);
	}

	/**
	 * @return Display width of the column in characters.
	 */
	public long getWidth() throws Exception{
		return ((ColumnRSO)thisRSO()).getWidth();
	}

	/**
	 * @param width Display width of the column in characters.
	 */
	public void setWidth(long width) throws Exception {
		((ColumnRSO)thisRSO()).setWidth(width);
	}

	/**
	 * @return the base type of the column
	 */	
	public String getBaseType() throws Exception {
		return ((ColumnRSO)thisRSO()).getBaseType();
	}

	/**
	 * @return the datatype of the column
	 */	
	public String getDatatype() throws Exception {
		return ((ColumnRSO)thisRSO()).getDatatype();
	}
	
	/**
	 * @param datatype the datatype of the column
	 */
	public void setDatatype(String datatype) throws Exception{
		((ColumnRSO)thisRSO()).setDatatype(datatype);
	}

	/**
	 * @return string showing datatype of this column with its size
	 *	formatted in.
	 */
	public String getDatatypeWithSize() throws Exception {
		return ((ColumnRSO)thisRSO()).getDatatypeWithSize();
	}
	
	/**
	 * @return whether the column is part of the primary key.
	 */
	public boolean isInPrimaryKey() throws Exception {
		return ((ColumnRSO)thisRSO()).isInPrimaryKey();
	}

	/**
	 * Adds the column to the primary key.
	 */
	public void addToPrimaryKey() throws Exception {
		((ColumnRSO)thisRSO()).addToPrimaryKey();
	}

	/**
	 * Removes the column from the primary key.
	 */
	public void removeFromPrimaryKey() throws Exception{
		((ColumnRSO)thisRSO()).removeFromPrimaryKey();
	}

	/**
	 * @param pkeyPosn Position in primary key
	 */
	public void setInPrimaryKey(int pkeyPosn) throws Exception{
		((ColumnRSO)thisRSO()).setInPrimaryKey(pkeyPosn);
	}

	
	public boolean isUnique() throws Exception{
		if (_uniqueModified) {
			return _unique;
		}
		else {
			return ((ColumnRSO)thisRSO()).isUnique();
		}
	}

	public void setUnique(boolean unique) throws Exception {
		_unique = unique;
		_uniqueModified = true;
	}
	
	public int getColumnState() {
		return ((ColumnRSO)thisRSO()).getColumnState();
	}
	
	public boolean setColumnState(int columnState) {
		return ((ColumnRSO)thisRSO()).setColumnState(columnState);
	}
	
	public boolean isModified(){
		// True for a pending nulls, unique, default, check, computed default or unique count edit,
		// or when the resource reports its own change.
		return (_allowNullsModified||_uniqueModified||_defaultModified||_checkModified||_defaultIsComputedModified||_iqUniqueCountModified|| ((ColumnRSO)thisRSO()).isModified());
	}

	/**
	 * @return whether the column is a remote column.
	 */
	public boolean isRemoteColumn(){
		return ((ColumnRSO)thisRSO()).isRemoteColumn();
	}

	/**
	 * Suspends the refresh of column properties while performing multiple
	 * changes to a column.
	 */
	public void suspendRefresh(boolean suspend){
		((ColumnRSO)thisRSO()).suspendRefresh(suspend);
	}
	
	/**
	 * @return whether the refresh of column properties is suspended.
	 */
	public boolean isRefreshSuspended(){
		return ((ColumnRSO)thisRSO()).isRefreshSuspended();
	}
	
	/**
    * Copy column definition into the "other" ColumnVSO.  The name of the column
    * is not copied.
    *
    * Properties copied include: datatype, width, scale, precision, allow nulls,
    * default, computed default, unique, comment, check and unique count
    *
    * This call does not perform a deploy on the altered column
     */
    public void copyInto(ColumnVSO other) throws Exception {
        // Values are read through this object's getters, so unsaved edits here are copied too.
        // Datatype, width, scale, precision and comment go straight to the other resource. Nulls,
        // default, computed default, unique, check and unique count only become pending in the
        // other object and need its deploy or create.
        other.setDatatype(this.getDatatype());
        other.setWidth(this.getWidth());
        other.setNumericScale(this.getNumericScale());
        other.setNumericPrecision(this.getNumericPrecision());
        other.setAllowNulls(this.isAllowNulls());
        other.setDefault(this.getDefault());
        other.setDefaultIsComputedValue(this.getDefaultIsComputedValue());
        other.setUnique(this.isUnique());
        other.setComment(this.getComment());
        other.setCheck(this.getCheck());
		other.setIQUniqueCount(this.getIQUniqueCount());
    }
}
