package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

// **********************************************************************
//        This is the RSO class. There is one of these
//        created automatically for every VSO.
// **********************************************************************
class BackupRSO extends RSOBase {
    
    // Filter used to select a single index by name.
    
    static final String INDEX_GET_ITEM =
	                  "AND (index_name = ?)";
    
    // These are the commands used to manipulate this Index.
    // These are intended to be interpreted by a MessageText.
    
    static final String INDEX_CREATE_INDEX     =
      "CREATE {0} INDEX \"{1}\" ON {2}( {3} ) ";

    static final String INDEX_CREATE_IQ_INDEX  =
      "CREATE {0} {1} INDEX \"{2}\" ON {3}( {4} )  ";

    // commands for comments
    
    static final String INDEX_CHANGE_COMMENT   =
      "COMMENT ON INDEX \"{0}\".\"{1}\" IS \"{2}\"";
    static final String INDEX_NULL_COMMENT     =
      "COMMENT ON INDEX \"{0}\".\"{1}\" IS NULL";
    
    // Command for deleting an index
    
    static final String INDEX_DROP_INDEX=
      "DROP INDEX \"{0}\".\"{1}\".\"{2}\"";
    
    static final String ASC = "ASC";
    static final String DESC = "DESC";
    static final String QUOTE = "\"";
    
    // ******************************************************************
    //        Variables
    // ******************************************************************
   
    private TableVSO _parent;
    private Vector _columnList;

    private String _comment = "";
    private String _dbSpace = "";
    private String _indexType = "";
    private boolean _unique;
    private long _id;

    private boolean _commentModified;
    
    // ******************************************************************
    //        Constructors
    // ******************************************************************

    BackupRSO(SORef ref) {
	super(ref);
	
	// Give this contained VSO a constructed parent VSO.
	_parent = (TableVSO)  getVSOforParent().getNewVSOforParent();
	
	// clear out the column list
	
	_columnList = new Vector();
    }

    // ******************************************************************
    //        Methods that must be overridden
    // ******************************************************************

    /**
      * Construct a VSO for me.
      * @return BackupVSO the new VSO
     */

    protected VSOBase getNewVSO() {
	return new BackupVSO(
			getName(),
			getParentRef());
    }

    // ******************************************************************
    //        Load/Deploy methods
    // ******************************************************************

     public void doLoad() throws
	NoSuchObjectException, Exception {
       	 String loadSQL = "SELECT index_name,"
		 +      "(SELECT list( string( column_name )) "
		 +            "FROM SYS.SYSIXCOL B JOIN SYS.SYSCOLUMN "
		 +            "WHERE B.table_id = A.table_id AND B.index_id = A.index_id "
		 +            "AND B.column_id = SYS.SYSCOLUMN.column_id),"
		 +      "(SELECT list( string(\"order\") ) "
		 +            "FROM SYS.SYSIXCOL C WHERE C.table_id = A.table_id AND C.index_id = A.index_id),"
		 +      "remarks,"
		 +      "(SELECT dbspace_name FROM SYS.SYSFILE WHERE A.file_id = SYS.SYSFILE.file_id ),"
		 +      "\"unique\", index_id {0} " +
		       INDEX_GET_ITEM;

        String inParms[] = new String[]{
		_parent.getDisplayName(),
		_parent.getOwner(),
		getName()};
	
	ASResultSet resultSet =
		new ASResultSet(
			(ASConnection) 
				getConnection());

	resultSet.open(loadSQL, inParms);
	if (resultSet.getNextRow())
		load(resultSet.getColumnsAsArray());
	else {
		resultSet.close();
		throw new NoSuchObjectException(getName());
	}
	resultSet.close();
    }
    
    // This loads the RSO class with the data from
    // the database.
    // objResultSet is a string array containing the
    //  column names, order, comment, dbspace, unique flag and id

    public void doLoad(Object objResultSet) throws Exception {
	String[] rsetList	= (String[]) objResultSet;
			
	String columnList	= rsetList[1].trim();
	String orderList	= rsetList[2].trim();
	_comment		= rsetList[3].trim();
	_dbSpace		= rsetList[4].trim();
	_unique			= rsetList[5].trim().equals("Y");
	_id			= Long.valueOf(rsetList[6]).longValue();

	_columnList.removeAllElements();
	parseColumnList(columnList, orderList);
	
	_commentModified = false;
    }

    /**
      * Deploy the newly built (or updated) Backup Object
      * to the underlying database.
     */

    public void doDeploy() throws Exception {
	
	// Store the comment on the Index.
	
	try {
	    doSetComment();

	    _commentModified = false;
	} catch (Exception e) {
	    SCException ex = new SOException("MSG_DEPLOY_ERROR");
	    ex.setArguments(getName());
	    ex.chainException(e);

	    throw ex;
	}
    }

    /**
      * Create the newly built Index.
     */

    public void doCreate() throws Exception {
	// Build the command.
	String unique = _unique ? "UNIQUE" : "";
	ASConnection connection =
	    (ASConnection) getConnection();
	MessageText createCommand;
	
	if (connection.isConnectionIQ())
	{
		String indexType = _indexType;

		createCommand = new MessageText(INDEX_CREATE_IQ_INDEX,
						unique,
						indexType,
						getName(),
						_parent.getName(),
						getOnColumnsWithOrders());
	}
	else
	{

		createCommand = new MessageText(INDEX_CREATE_INDEX,
						unique,
						getName(),
						_parent.getName(),
						getOnColumnsWithOrders());
	}

	// Add the location if appropriate.
	
	String command = createCommand.toString();
	
	if (_dbSpace.length() != 0) {
	    command = command + "IN \"" + _dbSpace + "\"";
	}
	    
	// Send the command to the database.

	try {
	    connection.executeCommand(command);
	    
	    // Store the comment on the Index.

	    doSetComment();

	    _commentModified = false;
	    
	} catch (SQLException e) {
	    SCException ex = new SOException("MSG_CREATE_ERROR");
	    ex.setArguments(getName());
	    ex.chainException(e);

	    throw ex;
	}
    }

    /**
      * Remove the Index from the database.
     */
    
    protected void doRemove() throws Exception {
	// Build the command.
	
	ASConnection connection =
	    (ASConnection) getConnection();

	MessageText dropCommand = new MessageText(
		INDEX_DROP_INDEX,
		_parent.getOwner(),
		_parent.getDisplayName(),
		getName());

	// Send the command to the database.

	try {
	    connection.executeCommand(dropCommand.toString());
	} catch (SQLException e) {
	    SCException ex = new SOException("MSG_DELETE_ERROR");
	    ex.setArguments(getName());
	    ex.chainException(e);

	    throw ex;
	}
    }

    // ******************************************************************
    //        Backup Specific stuff
    // ******************************************************************
    
    /**
      * Store the Index Comment in the database.
      * This is only done if there have been changes to the comment.
     */

    void doSetComment() throws Exception {
	if (_commentModified) {
	    MessageText commentCommand;
	    ASConnection connection = (ASConnection)
		getConnection();

	    if (_comment.length() == 0) {
		// Mark the index with a NULL comment

		commentCommand = new MessageText(
		    INDEX_NULL_COMMENT,
		    _parent.getOwner(),
		    getName());
	    } else {
		// Mark the index with a non-NULL comment

		commentCommand = new MessageText(
		    INDEX_CHANGE_COMMENT,
		    _parent.getOwner(),
		    getName(),
		    _comment);
	    }

	    // Send the command to the database.

	    connection.executeCommand(
		commentCommand.toString());
	}
    }

    /**
      * break up the column lists into an internal form
     */

    void parseColumnList(String inColumnList,
			 String inOrderList) {

	final char COMMA	= ',';
	final char DESC	= 'D';
		
	String column, order;
	String nextColumn="", nextOrder="";
	
	int commaPos, nextCommaPos;
		
	int asc = BackupVSO.ASCENDING;
	int desc = BackupVSO.DESCENDING;
		
	int sort;
	String sortOrder;

	// take a copy so we don't harm the original.
		
	column = new String(inColumnList);
	order = new String(inOrderList);
	
	// nothing to parse if either list is empty

	if ((column.length() == 0) || (order.length() == 0))
	    return;

	// find the first delimiters
	
	commaPos	= column.indexOf(COMMA);
	nextCommaPos	= order.indexOf(COMMA);
	
	while ((commaPos >= 0) && (nextCommaPos >= 0)) {
	    nextColumn = column.substring(0, commaPos);
	    nextOrder = order.substring(0, nextCommaPos);

	    sortOrder = nextOrder;
	    sort = (sortOrder.equals(
			Character.toString(DESC))
		    ? desc : asc);

	    // Throw this item into the column
	    //   list. It identifies the column
	    //   name and the order.
	    
	    addColumn(nextColumn, sort);

	    // adjust the column names
	    
	    column = column.substring(commaPos+1);
	    order = order.substring(nextCommaPos+1);
	    
	    commaPos = column.indexOf(COMMA);
	    nextCommaPos	= order.indexOf(COMMA);
	}

	nextColumn = column;
	nextOrder = order;

	sortOrder = nextOrder;
	sort = (sortOrder.equals(
		    Character.toString(DESC))
		? desc : asc);

	addColumn(nextColumn, sort);

    }

    void addColumn(String columnName, int order) {
	String[] column = new String[2];
	String sortOrder = (order == BackupVSO.DESCENDING
			    ? DESC : ASC);

	// Add this item to the column list
	
	column[0] = columnName;
	column[1] = sortOrder;
	_columnList.addElement(column);
    }

    /**
      * List the names of the indexed columns.
     */

    String[] listIndexedColumns() {
	String[] nameList = new String[_columnList.size()];
	for (int ix = 0; ix < _columnList.size(); ix++) {
	    String[] column = (String[]) _columnList.elementAt(ix);
	    
	    nameList[ix] = column[0];
	}

	return nameList;
    }

    String getOnColumns() {
	String[] listIndexedColumns = listIndexedColumns();

	String onColumns = new String("");

	MessageText.setIsDelimitedList(false);
	
	if (listIndexedColumns != null)
	    for (int ix = 0; ix < listIndexedColumns.length; ix++)
	    {
	    	if (ix != 0)
	    	{
	    		onColumns += ", ";
	    		MessageText.setIsDelimitedList(true);
	    	}

	    		onColumns += listIndexedColumns[ix];

	    }

	return onColumns;
    }

    /**
      * Construct the On Clause with Ordering ("partno" ASC, "pnme" DESC )
     */

    String getOnColumnsWithOrders() {
	String onColumnsAndOrders = new String("");

	if (! _columnList.isEmpty())
	{
		for (int ix = 0; ix < _columnList.size(); ix++)
		{
			String[] column = (String[]) _columnList.elementAt(ix);

			if (ix != 0) {
				onColumnsAndOrders =
					onColumnsAndOrders + ", ";
			}

			onColumnsAndOrders = onColumnsAndOrders +
					   QUOTE +
					   column[0] +
					   QUOTE + " " +
					   column[1];

		}
	}

	return onColumnsAndOrders;
    }

    int getColumnOrder(String columnName)
	throws NoSuchObjectException			 {
	// Go through the column list and
	//   get the column's order (ASC, DESC)
	if (! _columnList.isEmpty())
	{
		for (int ix = 0;
			 ix < _columnList.size();
			 ix++) {

			String[] column = (String[]) _columnList.elementAt(ix);

			if (column[0].equals(columnName))
				return (column[1].equals(DESC)
					? BackupVSO.DESCENDING
					: BackupVSO.ASCENDING);
		}
	}
	// Didn't find the column in the list

	throw new NoSuchObjectException(columnName);
    }
		
    // ******************************************************************
    //        get/set methods
    // ******************************************************************

    String getComment() { return _comment; }
    void setComment(String comment) {
	_comment = comment;
	_commentModified = true;
    }
    
    String getDBSpace() { return _dbSpace; }
    void setDBSpace(String dbSpace) {
	_dbSpace = dbSpace;
    }

    long getID() { return _id; }

    boolean isUnique() { return _unique; }
    void setUnique(boolean unique) { _unique = unique; }

    String getIndexType() { return _indexType; }
    void setIndexType(String indexType) { _indexType = indexType; }
    
    /**
      * No script is generated for this object.
     */

    String getScript() { return ""; }
    
    /**
      * Package-accessible access to the parent table VSO.
     */

    TableVSO getParent() {
	return _parent;
    }
    void setParent(TableVSO parent) {
	_parent = parent;
    }
    
    
}
