package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * Container for all user datatypes of a database. open lists them from the catalog; doGetItem
 * builds a locator by name without querying.
 */
class UserDatatypesCtrRSO extends RSOBaseContainer
{

    /**
     * Constructor for a UserDatatypesCtrRSO managed object. 
     *
     * @param sorf managed object reference
     */
    public UserDatatypesCtrRSO(SORef sorf) {
	super(sorf);
    }

    /**
     * Creates an instance of a virtual server object capable of accessing the object
     * managed by this object. 
     */

    protected VSOBase getNewVSO()
    {
	VSOBase vso;
	vso = new UserDatatypesCtrVSO(getName(), getParentRef());
	return vso;
    }


    /**
     * Used by the object manager obtain the localized name for the container object 
     * that is managed by this object.
     * 
     * @return name of the container object whose name is requested
     */

    protected String getDisplayName()
    {
	return MessageText.getString("DNAME_UDTS");
    }


    /**
     * Opens, queries and returns entries that match the criteria specified.
     *
     * For non persistent iterators, it is up to the implementer to cache the entries and return them on 
     * nextElement based on pages. However, it is always possible to open again
     * and repeat the criteria
     *
     * @exception SOException
     */

    public Enumeration open(int columnNumber) throws SOException
    {
	// Stack is used as a plain list. elements() yields items in push order, which is the query's
	// row order.
	Stack items = new Stack();
	UserDatatypeVSO udtvso;
	String queryString = new String("");
	ASConnection connection;
	String[] columns;
	
	try {
	    connection = (ASConnection)getConnection();
	    ASResultSet rset = new ASResultSet(connection);
	    
	    // From version 5 on, the query reports whether each type is a Java class and leaves out
	    // domains based on java.lang.Object.
	    if (connection.getDatabaseVersion() >= 5)  {
		// Version 5.x or greater database
		StringBuffer queryBuffer = new StringBuffer("SELECT type_id, "
							    + "(SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = a.creator), domain_id, nulls, "
							    + "width, scale, type_name, \"default\", \"check\", "
							    + "IF EXISTS (SELECT class_name FROM SYS.SYSJAVACLASS WHERE class_id = A.type_id) THEN 'Y' ELSE 'N' ENDIF, "
							    + "(SELECT domain_name FROM SYS.SYSDOMAIN B WHERE A.domain_id = B.domain_id) "
							    + "FROM SYS.SYSUSERTYPE A "
							    + "WHERE domain_id <> (select domain_id from SYS.SYSDOMAIN where domain_name = 'java.lang.Object') ");
		// Manage sorting
		String orderByClause = new String("");
		// columnNumber is a 1-based select-list position for ORDER BY, and 0 means unsorted. For
		// example, 7 sorts by type_name, which is COL_TYPE_NAME 6 plus one. The query text ends
		// with a space so the clause can follow it directly.
		if (columnNumber != 0) {
		    orderByClause = (new StringBuffer("ORDER BY ")).append(columnNumber).toString();
		}
		queryString = queryBuffer.append(orderByClause).toString();
	    } else if (connection.getDatabaseVersion() == 6)  {
		// Version 6.0 database
		StringBuffer queryBuffer = new StringBuffer("SELECT type_id, "
							    + "(SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = a.creator), domain_id, nulls, "
							    + "width, scale, type_name, \"default\", \"check\", "
							    + "IF EXISTS (SELECT class_name FROM SYS.SYSJAVACLASS WHERE class_id = A.type_id) THEN 'Y' ELSE 'N' ENDIF, "
							    + "(SELECT domain_name FROM SYS.SYSDOMAIN B WHERE A.domain_id = B.domain_id) "
							    + "FROM SYS.SYSUSERTYPE A "
							    + "WHERE domain_id <> (select domain_id from SYS.SYSDOMAIN where domain_name = 'java.lang.Object') ");
		// Manage sorting
		String orderByClause = new String("");
		if (columnNumber != 0) {
		    orderByClause = (new StringBuffer("ORDER BY ")).append(columnNumber).toString();
		}
		queryString = queryBuffer.append(orderByClause).toString();
	    } else {
		// Version 4.x database
		StringBuffer queryBuffer = new StringBuffer("SELECT type_id, "
							    + "(SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = a.creator), domain_id, nulls, "
							    + "width, scale, type_name, \"default\", \"check\", 'N', "
							    + "(SELECT domain_name FROM SYS.SYSDOMAIN B WHERE A.domain_id = B.domain_id) "
							    + "FROM SYS.SYSUSERTYPE A ");
		// Manage sorting
		String orderByClause = new String("");
		if (columnNumber != 0) {
		    orderByClause = (new StringBuffer("ORDER BY ")).append(columnNumber).toString();
		}
		queryString = queryBuffer.append(orderByClause).toString();
	    }
	    
	    rset.open(queryString); 
	    
	    try {
	    while(rset.getNextRow())
		{
		    columns = rset.getColumnsAsArray();
		    // Loading each locator from its row avoids a second query per item.
		    udtvso = new UserDatatypeVSO(columns[UserDatatypesCtrVSO.COL_TYPE_NAME].trim(), getSORef());
		    udtvso.load(columns);
		    items.push(udtvso);
		}
	    
	    } finally {
	    rset.close();
	    }
	    
	} catch (Exception e) {
	    // Any failure while connecting, querying or parsing a row is wrapped with the container
	    // name, and items already read are discarded.
	    SCException scException = new SOException("MSG_OPEN_ERROR");
	    scException.setArguments(getName());
	    scException.chainException(e);
	    throw scException;
	}
	
	return items.elements();
    }


    /**
     * Returns an object within the collection.
     *
     * @param name object identifier
     * @exception NoSuchObjectException
     */
    public VSOBase doGetItem( String name) throws NoSuchObjectException
    {
	// No existence check happens here. A missing name surfaces as NoSuchObjectException when the
	// item's RSO runs doLoad.
	return new UserDatatypeVSO(name, getSORef());
    }


/**
 * Load this object. 
 *
 */

    public void doLoad() throws NoSuchObjectException
    {
	// The container has no state of its own to load.
	return;
    }


/**
 * Called by Object manager to load an object using an explicitely
 * managed data set.
 */

    public void doLoad(Object data)
    {
    }


   /**
    * Object manager request to create. Nothing to do for the container.
    */
    public void doCreate() 
    {}


   /**
    * Object manager request to remove. 
    *
    * Note: It is expected to obey to the
    * doRemove() - throw or not throw - in the derived class.
    */
    public void doRemove() 
    {}


/**
 * Nothing to deploy for the container.
 */

    public void doDeploy() 
    {}


}
