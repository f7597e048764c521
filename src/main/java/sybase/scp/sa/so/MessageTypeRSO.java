/*
 * Manages one remote message type in SYS.SYSREMOTETYPE: it reads the row by name, creates or drops
 * it, and changes its comment and publisher address with SQL on the ASConnection. doLoad() adds a
 * WHERE clause to the container's shared SELECT, binds the object's name to it and hands the first
 * row to load; doLoad(Object) reads that row by the MessageTypesCtrVSO column indexes. The setters
 * change a field only when the new value differs, and then set a flag. doCreate and doDeploy read
 * those flags to decide which COMMENT ON or ALTER statements to send, and clear them on success. A
 * SQLException from a command is wrapped in an SOException that carries a message key and the type
 * name.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/*
	The MessageTypeRSO class encapsulates access to a typical message type object.
            
 */

class MessageTypeRSO extends RSOBase 
{
	/**
	 * Baseline for setPubAddress, so setting the value it already holds leaves _pubAddressModified
	 * false.
	 */
	private String _pubAddress = new String("");
	/**
	 * doDeploy sends ALTER ... ADDRESS only while this is true; load, create, remove and a
	 * successful deploy reset it.
	 */
	private boolean _pubAddressModified = false;
	
	/**
	 * A null or empty comment is written as COMMENT ON ... IS NULL instead of a quoted literal.
	 */
	private String _comment = new String("");
	private boolean _commentModified = false;
	
	/**
	 * Catalog type_id parsed in doLoad(Object); it stays 0 until a row has been loaded.
	 */
	private long _id;

	//********** Constants *************************************

	// DROP REMOTE TYPE remote-type
	static final String ASASQL_RemoveMessageType = 
		new String("DROP REMOTE TYPE \"{0}\"");


	static final String ASASQL_MessageTypeExists = 
		new String("SELECT type_name FROM SYS.SYSREMOTETYPE WHERE type_name = ''{0}''"); 
 
	/**
	 * {1} receives the comment after escapeLiteral, so a quote inside the comment cannot end the
	 * SQL literal.
	 */
	static final String ASASQL_CommentOnMessage = 
		new String("COMMENT ON REMOTE TYPE \"{0}\" IS ''{1}''");

	static final String ASASQL_NullCommentOnMessage = 
		new String("COMMENT ON REMOTE TYPE \"{0}\" IS NULL");

	// ALTER REMOTE TYPE x ADDRESS '...'
	static final String ASASQL_SetPublisherAddress = 
		new String("ALTER REMOTE TYPE \"{0}\" ADDRESS ''{1}''");
		
	/**
	 * doCreate uses this form only when _pubAddress is null; any non-null address takes
	 * SQL_CreateWithAddress.
	 */
	static final String ASASQL_CreateWithNoAddress =
		new String("CREATE REMOTE TYPE \"{0}\" ");
		
	static final String SQL_CreateWithAddress =
		new String("CREATE REMOTE TYPE \"{0}\" ADDRESS ''{1}''");

	/**
	 * Appended to MessageTypesCtrVSO.ASASQL_MessageTypeQuery, which ends in a space; the name is
	 * bound to the ? parameter.
	 */
	static final String ASASQL_MessageTypeItemQuery = 
		new String("WHERE (type_name = ?)");

	/**
	 * {0} is the escaped type name. The query ends in a space so getRemoteUsers can append ORDER
	 * BY directly.
	 */
	static final String ASASQL_MessageTypeUsers =
		new String("SELECT a.user_name " +
				"from SYS.SYSUSERPERMS a " +
				"JOIN SYS.SYSREMOTEUSER b " +
				"ON (a.user_id = b.user_id) " +
				"WHERE type_id = " +
				"(SELECT type_id " +
				"FROM SYS.SYSREMOTETYPE " +
				"WHERE type_name = ''{0}'') ");



	//********** Methods ***************************************
	
	public MessageTypeRSO( SORef theRef ) 
	{ 
		super(theRef); 
	}

  
	protected void doLoad() throws NoSuchObjectException, Exception 
	{
		// Produces "SELECT type_name, publisher_address, remarks, type_id FROM SYS.SYSREMOTETYPE
		// WHERE (type_name = ?)".
		String theSQL = new StringBuffer(
									MessageTypesCtrVSO.ASASQL_MessageTypeQuery)
  								.append(ASASQL_MessageTypeItemQuery)
  								.toString();

		String[] theArgs = { getName() };
    
		ASConnection theConnection  = (ASConnection)( getConnection() );
    
		ASResultSet theResultSet = new  ASResultSet( theConnection ) ;
    
		theResultSet.open( theSQL, theArgs );
    
		// Only the first row is used; with no row the result set is closed before
		// NoSuchObjectException is thrown with the name.
		if (theResultSet.getNextRow())
		{
			String[] theData = theResultSet.getColumnsAsArray() ;
			load(theData);
			theResultSet.close() ;
		}
		else 
		{
			theResultSet.close() ;
			throw new NoSuchObjectException(getName());
		}
	}

  
	protected void doLoad(Object data) 
	{
		// The row must follow the COL_* order; trim on a null column would throw
		// NullPointerException, and a non-numeric id makes Long.valueOf throw
		// NumberFormatException.
		String[] theData = (String[]) data;    
    
		_pubAddress = theData[MessageTypesCtrVSO.COL_PUB_ADDRESS].trim();
		_comment = theData[MessageTypesCtrVSO.COL_COMMENT].trim();
	    _id = Long.valueOf(theData[MessageTypesCtrVSO.COL_ID]);

		// The loaded values become the new baseline, so a later doDeploy sends nothing unless a
		// setter changes a value.
		_commentModified = false;
		_pubAddressModified = false;
	}

	
	protected VSOBase getNewVSO() 
	{
		return (VSOBase) new MessageTypeVSO(getName(), getParentRef());
	}


	//**************
	// Creation
	protected void doCreate() throws Exception 
	{    
		ASConnection theConnection = (ASConnection)(getConnection()) ;
		MessageText theCmd;
		
		// The address is escaped so a value such as a'b is sent as 'a''b'.
		if (_pubAddress == null)
		  theCmd =
		    new MessageText(ASASQL_CreateWithNoAddress, getName());
		else
		  theCmd =
		    new MessageText(SQL_CreateWithAddress, getName(), escapeLiteral(_pubAddress));  
    
		try 
		{   
			theConnection.executeCommand(theCmd.toString());
	
			// The comment is sent as a second statement, and only after the CREATE has succeeded;
			// an unchanged comment is not sent.
			if (_commentModified)
			{
				theConnection = (ASConnection)(getConnection());
	
	       theCmd = null;
				if (null != _comment && ! _comment.equals(""))
				    theCmd =
				      new MessageText(ASASQL_CommentOnMessage, getName(), escapeLiteral(_comment));
					else
					  theCmd =
					    new MessageText(ASASQL_NullCommentOnMessage, getName());
	              theConnection.executeCommand(theCmd.toString());
			}
		  // Both flags are cleared so a following doDeploy does not resend; the address already
		  // went out with the CREATE.
		  _commentModified = false;
			_pubAddressModified = false;
		}
		catch (SQLException except)   
		{
			// Only SQLException is wrapped here, under MSG_CREATE_ERROR with the name as argument
			// and the cause chained; other exceptions pass through unchanged.
			SCException newExcept = new SOException("MSG_CREATE_ERROR");
			newExcept.setArguments(getName());
			newExcept.chainException(except);
			throw(newExcept);
		}
	}



  // Removal
  protected void doRemove() throws Exception
  {
    // Without a name there is nothing to drop, so the method returns without error.
    if ( getName() == null )
      return;

    ASConnection theConnection = (ASConnection)(getConnection()) ;

    MessageText theCmd = new MessageText(ASASQL_RemoveMessageType, getName());

    try {
      theConnection.executeCommand(theCmd.toString()) ;
      // Pending edits are dropped along with the type, so they cannot be deployed later.
      _pubAddressModified = false;
      _commentModified = false;
    }
    catch ( SQLException except) {
      SCException newExcept = new SOException("MSG_DELETE_ERROR");
      newExcept.setArguments(getName());
      newExcept.chainException(except);
      throw(newExcept);
    }
  }


  // Update
  protected void doDeploy() throws Exception
  {
		// The comment is sent before the address. If the ALTER fails after the COMMENT succeeded,
		// both flags stay set because the reset below is skipped, so a retry resends both.
		try {

			
			// COMMENT ON
			if (_commentModified)
			{
				ASConnection theConnection = (ASConnection)(getConnection()) ;
	
				MessageText theCmd = null;
				if (_comment != null && !_comment.equals(""))
				  {
				  theCmd =
				    new MessageText(ASASQL_CommentOnMessage, getName(), escapeLiteral(_comment));
					}
				else
				  theCmd =
				    new MessageText(ASASQL_NullCommentOnMessage, getName());	

	      theConnection.executeCommand(theCmd.toString()) ;
			}
	
			// ALTER REMOTE TYPE ... ADDRESS ...
			if (_pubAddressModified)
			{
				ASConnection theConnection = (ASConnection)(getConnection()) ;
	
				MessageText theCmd = 
				  new MessageText(ASASQL_SetPublisherAddress, getName(), escapeLiteral(_pubAddress)) ;
				  
        theConnection.executeCommand(theCmd.toString()) ;
			}
			_pubAddressModified = false;
			_commentModified = false;
		}
		catch ( SQLException except) {
				SCException newExcept = new SOException("MSG_DEPLOY_ERROR");
				newExcept.setArguments(getName());
				newExcept.chainException(except);
				throw(newExcept);
		}  
  }



	/**
	 * Access methods
	 */
	String getPubAddress()					{ return _pubAddress; }
	/**
	 * Null-safe change test: current "a" and new "a" gives no change; current null and new null
	 * gives no change; current null and new "a" marks a change.
	 */
	void setPubAddress(String pa)		
	{ 
		if (_pubAddress == null ? pa != null : !_pubAddress.equals(pa))
		{
			_pubAddress = pa; 
			_pubAddressModified = true;
		}
  }

  String getComment() 						{ return _comment; }
  /**
   * Same null-safe test as setPubAddress, applied to the comment and its flag.
   */
  void setComment(String comment)	
  {
  	if (_comment == null ? comment != null : !_comment.equals(comment))
  	{ 
  		_comment = comment; 
  		_commentModified = true;
  	}
  }
  
  long getID() 									{ return _id; }

  /**
   * col is a 1-based column of the select list, which has only user_name, so 1 sorts by name and 0
   * leaves the order to the database.
   */
  Enumeration getRemoteUsers(int col)		throws Exception
  {
		Vector theUsers = new Vector();    

		ASConnection theConnection = (ASConnection)(getConnection());
    
		ASResultSet theResultSet = new ASResultSet(theConnection);

		// The name sits inside a quoted literal in the subquery, so its quotes are doubled first.
		MessageText theCmd = new MessageText(ASASQL_MessageTypeUsers, escapeLiteral(getName()));

		StringBuffer theSQL = new   StringBuffer(theCmd.toString());

		//********** Order By? *****************************************
		String theOrderBy = new String("");
		// For example, col 1 turns the query's ending "...'') " into "...'') ORDER BY 1".
		if (col != 0)
		  theOrderBy = new StringBuffer("ORDER BY ").append(col).toString();

		theSQL.append(theOrderBy);

		theResultSet.open(theSQL.toString());

		while  (theResultSet.getNextRow())
		{
			// Each element of the returned Enumeration is the user_name String from column 1.
			theUsers.addElement(theResultSet.getColumnString(1));
		}

		theResultSet.close() ;

    return theUsers.elements();    
  }

  // Doubles single quotes so the value can be placed inside a SQL string literal.
  private static String escapeLiteral(String value)
  {
    // A null value is returned unchanged instead of throwing.
    if (value == null)
      return value;
    return value.replace("'", "''");
  }

}
