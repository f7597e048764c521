package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * One unique constraint, identified by the index_id of its index, together with the ordered names
 * of its columns.
 */
class UniqueConstraintRSO extends sybase.scf.so.RSOBase
{

	/**
	 * Appended to UniqueConstraintsCtrVSO.ASASQL_ConstraintSet to restrict it to a single index.
	 * The third placeholder takes the index id.
	 */
	static final String UNIQUE_CONSTRAINT_GET_ITEM = " AND (A.index_id = ?)";
	/**
	 * {0} is the table name and {1} is the quoted, comma-joined column list built in doCreate and
	 * doRemove.
	 */
	static final String UNIQUE_CONSTRAINT_DELETE = "ALTER TABLE {0} DELETE UNIQUE ( {1} )";
	static final String UNIQUE_CONSTRAINT_ADD ="ALTER TABLE {0} ADD UNIQUE ( {1} )";
	private TableVSO _parent = null;
	private String[] _constraintColList = null;
	private long _index;
	
	/**
	 *
	 * @param ref SORef
	 */
	UniqueConstraintRSO( SORef ref)
	{
		// This object's parent is the container, and the container's parent is the table, so
		// _parent is the grandparent.
		super(ref);

		//
		// Set the parent table for this child (parent of the container).
		//
		_parent = (TableVSO)this.getVSOforParent().getVSOforParent();
	}
	
	/**
	 * IMPLEMENTATION of abstract method.
	 *
	 * @return VSOBase
	 */
	protected VSOBase getNewVSO()
	{
		return new UniqueConstraintVSO(this.getName(), this.getParentRef());
	}

	/**
	 * retrieves all of the constraint information for a 
	 * specific unique constraint.
	 */
	public void doLoad()
		throws NoSuchObjectException,
			   Exception
	{
		//	build the SQL
		String query = new StringBuffer(
			UniqueConstraintsCtrVSO.ASASQL_ConstraintSet)
				.append(UNIQUE_CONSTRAINT_GET_ITEM).toString();
				
		// The order matches the placeholders: table name, owner, then index id.
		String[] params = {
			_parent.getDisplayName(),
			_parent.getOwner(),
			String.valueOf(this._index)
		};

		Vector columnList = new Vector();
		// open results, loop rows into columnList
		ASResultSet resultSet = new ASResultSet((ASConnection)this.getConnection());
		resultSet.open(query, params);
		try {
			while( resultSet.getNextRow()) {
				columnList.addElement(resultSet.getColumnsAsArray());
			}
		} finally {
			resultSet.close();
		}

		// loaded only if found
		if( columnList.size() > 0)
			this.load(columnList);
		else
			throw new NoSuchObjectException(this.getName());
	}
	
	/**
	 *	load info into aggregate fields
	 * @param info is the information collected (from the database)
	 */
	public void doLoad(Object info) throws Exception {
		// Each row is {index_id, column_name}. Every row carries the same index_id, so _index ends
		// up as that value. Column order follows the row order.
		Vector rows = (Vector)info; // cols: index_id, column_name
		_constraintColList = new String[rows.size()];
		for( int i=0; i<rows.size(); i++) {
			String[] tuple = (String[])rows.elementAt(i);
			_constraintColList[i] = tuple[1].trim();
			_index = ((Long.valueOf(tuple[0])).longValue());
		}
	}

	/**
	 * Deployment to SA's catalog information
	 */
	public void doDeploy() throws Exception {
		// nothing to deploy in catalog tables
	}
	
	/**
	 * Creation into persistent storage (i.e. the database).
	 */
	public void doCreate()
		throws Exception
	{
		//
		// Get the connection to the database.
		//
		ASConnection connection = (ASConnection)this.getConnection();
		// The DDL uses the table's getName(), while the catalog queries use getDisplayName().
		String tableName  = this._parent.getName();

		//
		// Build up the SQL statement to add the new constraint.
		//
		String[] columnList	= _constraintColList;

		String column;
		String columnStart = "\"";
		String cols = new String("");
		
		// The delimited-list flag starts false and becomes true only once a second column is
		// appended.
		MessageText.setIsDelimitedList(false);
		if (columnList != null) {
			for (int i = 0; i < columnList.length; i++) {
				if (i != 0) {
					cols = new StringBuffer(cols).append(",").toString();					
					MessageText.setIsDelimitedList(true);
				}				
				// Each name is wrapped in double quotes. For example, {a, b} becomes "a","b",
				// which yields ALTER TABLE t ADD UNIQUE ( "a","b" ). A null or empty list leaves
				// the parentheses empty.
				column = new StringBuffer(columnStart).append(columnList[i]).append(columnStart).toString();
				cols = new StringBuffer(cols).append(column).toString();								
			}
		}		

		String query = new MessageText(UNIQUE_CONSTRAINT_ADD, tableName, cols).toString();

		//
		// Add the new constraint
		//
		try {
			// Only SQLException is rewrapped, as MSG_CREATE_ERROR with this constraint's name.
			// Other exceptions propagate unchanged.
			connection.executeCommand(query);
		}
		catch (java.sql.SQLException sqlx)
		{
			SCException scx = new SOException("MSG_CREATE_ERROR");
			scx.setArguments(this.getName());
			scx.chainException(sqlx);
			throw scx;
		}
	}
	
	/**
	 *	Delete from persistent storage (i.e. the database)
	 *
	 */
	protected void doRemove()
		throws Exception
	{
		//
		// Get the connection to the database.
		//
		ASConnection connection = (ASConnection)this.getConnection();
		String tableName  = this._parent.getName(); 

		//
		// Build up the SQL statement to remove the requested constraint
		//
		String[] columnList	= this.getColumnList();
		String column;
		String columnStart = "\"";
		String cols = new String("");
		
		MessageText.setIsDelimitedList(false);
		if (columnList != null) {
			for (int i = 0; i < columnList.length; i++) {
				if (i!=0) {
					cols = new StringBuffer(cols).append(",").toString();
					MessageText.setIsDelimitedList(true);
				}
				column = new StringBuffer(columnStart).append(columnList[i]).append(columnStart).toString();
				cols = new StringBuffer(cols).append(column).toString();
			}
		}
		MessageText query = new MessageText(UNIQUE_CONSTRAINT_DELETE, tableName, cols);
		
		//
		// Remove the constraint
		//
		try {
			connection.executeCommand(query.toString());
		}
		catch (java.sql.SQLException sqlx)
		{
			// Any SQL failure is reported as MSG_DELETE_ERROR with this constraint's name.
			SCException scx = new SOException("MSG_DELETE_ERROR");
			scx.setArguments(this.getName());
			scx.chainException(sqlx);
			throw scx;
		}
	}

	/* -----------  proprietary methods ----------- */
	/**
	 * @return TableVSO
	 */
	TableVSO getParent()
	{
		return _parent;
	}
	/**
	 * @param parent TableVSO
	 */
	void setParent(TableVSO parent)
	{
		_parent = parent;
	}

	/**
	 * Get index ID
	 */
	long getIndex()
		throws Exception
	{
		// This is a lazy load, so reading the index can run a catalog query.
		if( !this.isLoaded())
			this.load(true);
		return this._index;
	}

	/**
	 * Set index of unique constraint
	 * @param index
	 */
	void setIndex( long index)
	{
		this._index = index;
	}

	/**
	 * @return the column names
	 */
	String[] getColumnList()
		throws Exception
	{
		if( !this.isLoaded())
			this.load(true);
		return _constraintColList;
	}

	/**
	 * @param list
	 */
	void setColumnList( String[] list)
	{
		_constraintColList = list;
	}
	/**
 * Returns the comma-delimited list of columns for a constraint
 * as a single string variable.
	 * @return String column_names
	 * @throws Exception
	 */
	String getConstraintColumns()
		throws Exception
	{
		// This builds the same comma join as doCreate but without quotes. For example, {a, b}
		// becomes a,b.
		String[] columnList	= this.getColumnList();
		String cols = new String("");
		
		MessageText.setIsDelimitedList(false);
		if (columnList != null) {
			for (int i = 0; i < columnList.length; i++) {
				if (i!=0) {
					cols = new StringBuffer(cols).append(",").toString();
					MessageText.setIsDelimitedList(true);
				}
				cols = new StringBuffer(cols).append(columnList[i]).toString();								
			}
		}
		return cols;
	}

	/**
 * Returns the comma-delimited list of columns for a new constraint
 * as a single string variable. The difference between this method
 * and the above is that this method uses the columns
 * that are currently part of the UniqueConstraintRSO instance,
 * without loading from the database.
	 * @return String column_names
	 */
	String getNewConstraintColumns()
	{
		// This reads only the in-memory list and never touches the database. If no list was set,
		// the result is "".
		String[] columnList	= _constraintColList;
		String cols = new String("");
		
		MessageText.setIsDelimitedList(false);
		if (columnList != null) {
			for (int i = 0; i < columnList.length; i++) {
				if (i!=0) {
					cols = new StringBuffer(cols).append(",").toString();
					MessageText.setIsDelimitedList(true);
				}
				cols = new StringBuffer(cols).append(columnList[i]).toString();								
			}
		}
		return cols;
	}
}
