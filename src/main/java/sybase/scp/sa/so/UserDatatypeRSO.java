/*
 * Represents one user-defined datatype (an ASA domain) as a managed object. doLoad() fetches its
 * catalog row by the object's name and parses the string columns into fields, using the column
 * indices from UserDatatypesCtrVSO. The setters change only these in-memory fields. doCreate()
 * turns the fields into a CREATE DOMAIN statement, and doRemove() issues DROP DOMAIN. SQL failures
 * from either are rethrown as an SOException that names the type, and UserDatatypeVSO forwards its
 * accessors to this class.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

class UserDatatypeRSO extends RSOBase
{
    // The properties of the User defined Datatype
    private long   _typeID;
    private String _creator;
    private long   _domainID;
    private boolean _allowNulls;
    /**
     * Starts true, so a new type gets no NULL or NOT NULL clause until setAllowNulls is called.
     */
    private boolean _useDbNulls = true;
    private long   _width;
    private long   _scale;
    /**
     * Empty strings mean "none": doCreate skips an empty default or check, and an empty base type
     * makes doCreate do nothing at all.
     */
    private String _default = new String();
    private String _check = new String();
    private String _domainName = new String();	// domain's name

    /**
     * MessageText puts the type name into {0}; the double quotes make the server treat it as a
     * quoted identifier.
     */
    private final String ASASQL_Drop = "DROP DOMAIN \"{0}\"";


// Constructor

    public UserDatatypeRSO(SORef ref) {
	super(ref);
    }


// Behavior Methods

    /**
     * Loads the object given the unique key (name)
     * Throws a NoSuchObject exception if an object with the given key does not exist
     */
    public void doLoad() throws NoSuchObjectException, Exception {
	// Both query variants return the same eleven columns in the order of the COL_ constants.
	// Version 4 supplies a constant 'N' for the class column and does not filter out
	// java.lang.Object domains.
	String queryString;
	ASConnection connection = (ASConnection)getConnection();
	
	// Construct the query differently based on ASA version
	if (connection.getDatabaseVersion() < 5) {
	    // ASA 4.x query
	    queryString = "SELECT type_id, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = a.creator),"
		+ " domain_id, nulls, width, scale, type_name, \"default\", \"check\", 'N',"
		    + " (SELECT domain_name FROM SYS.SYSDOMAIN B WHERE A.domain_id = B.domain_id) "
		+ "FROM SYS.SYSUSERTYPE A "
		+ "WHERE (type_name = ?)";
	} else {
	    // ASA 5.x or later query
	    queryString = "SELECT type_id, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = a.creator), domain_id, "
		+ "nulls, width, scale, type_name, \"default\", \"check\", "
		    + "IF EXISTS (SELECT class_name FROM SYS.SYSJAVACLASS WHERE class_id = A.type_id) THEN 'Y' ELSE 'N' ENDIF, "
		    + "(SELECT domain_name FROM SYS.SYSDOMAIN B WHERE A.domain_id = B.domain_id) "
		+ "FROM SYS.SYSUSERTYPE A "
		+ "WHERE domain_id <> (select domain_id from SYS.SYSDOMAIN where domain_name = 'java.lang.Object') "
		+ "AND (type_name = ?)";
	}
	    
	String[] columns;
	String[] queryInputs;
	ASResultSet rset = new ASResultSet(connection);
	
	// The single input is bound to the ? in the type_name condition.
	queryInputs = new String[1];
	queryInputs[0] = getName();
	
	rset.open(queryString, queryInputs); 
	
	// Only the first matching row is used, and the result set is closed on both paths before
	// loading or throwing.
	if (rset.getNextRow()) {
	    columns = rset.getColumnsAsArray();
	} else {
	    rset.close();
	    throw new NoSuchObjectException(getName()); // No UDT with that name
	}
	
	rset.close();
	load(columns); // This results in doLoad(columns) being called (below)
    }



    /**
     * Called by load(), this method does the actual work loading the object
     * from a row of query results.
     */
    protected void doLoad(Object data) {
	String columns[] = (String[])data;
	// Numeric columns arrive as strings and are parsed with Long.valueOf, which throws if the text
	// is not a number; text columns are trimmed.
	_typeID = Long.valueOf(columns[UserDatatypesCtrVSO.COL_TYPE_ID]).longValue();
	_creator = columns[UserDatatypesCtrVSO.COL_CREATOR].trim();
	_domainID = Long.valueOf(columns[UserDatatypesCtrVSO.COL_DOMAIN_ID]).longValue();
	_width = Long.valueOf(columns[UserDatatypesCtrVSO.COL_WIDTH]).longValue();
	_scale = Long.valueOf(columns[UserDatatypesCtrVSO.COL_SCALE]).longValue();
	_default = columns[UserDatatypesCtrVSO.COL_DEFAULT].trim();
	_check = columns[UserDatatypesCtrVSO.COL_CHECK].trim();
	_domainName = columns[UserDatatypesCtrVSO.COL_DOMAIN_NAME].trim();
	
	// Y maps to allows, N to disallows and U to use the database default. For any other value the
	// switch only logs, and both null flags keep their previous values.
	switch (UserDatatypesCtrVSO.datatypeNullibility(columns[UserDatatypesCtrVSO.COL_NULLS].trim()))
	    {
	    case UserDatatypesCtrVSO.NULL_ALLOWS:
		_useDbNulls = false;
		_allowNulls = true;
		break;

	    case UserDatatypesCtrVSO.NULL_DISALLOWS:
		_useDbNulls = false;
		_allowNulls = false;
		break;

	    case UserDatatypesCtrVSO.NULL_USE_DB:
		_useDbNulls = true;
		_allowNulls = false;
		break;

	    default:
	        LogFile.println("Unknown nullibility for datatype!", 2);
	    } // switch
    }


    /**
     * Creates an instance of a virtual server object capable of accessing the object
     * managed by this object.
     */
    protected VSOBase getNewVSO() {
	VSOBase vso;
	vso = new UserDatatypeVSO(getName(), getParentRef());
	return vso;
    }



    /**
     * Creates the domain with the given name in the database
     */
    protected void doCreate() throws Exception {

	// An empty name returns without sending any SQL.
	if (getName().length() == 0) return;

	if (_domainName.length() == 0) return;

	// For example, name money, a NOT NULL setting and default 0 build CREATE DOMAIN "money"
	// <display type> NOT NULL DEFAULT 0, followed by the check text as-is, with no keyword added.
	String createString = "CREATE DOMAIN \"{0}\" {1} ";
	DomainDatatypes domainDatatypes = ((ASConnection)getConnection()).getDomainDatatypes();
	MessageText text = new MessageText(createString, getName(), domainDatatypes.getDisplayName(_domainName, _width, _scale));
	String commandText = new String(text.toString());
	// While _useDbNulls is true, no clause is written and the database default decides
	// nullability.
	if (!_useDbNulls && _allowNulls)
	    {
		commandText = commandText.concat("NULL ");
	    } else if (!_useDbNulls && !_allowNulls)
	    {
		commandText = commandText.concat("NOT NULL ");
	    }

	if (_default.length() > 0) {
	    text = new MessageText("DEFAULT {0} ", _default);
	    commandText = commandText.concat(text.toString());
	}

	// Rule length != 0
	if (_check.length() > 0 ) {
	    commandText = commandText.concat(_check);
	}

	// Only SQLException is wrapped, with the name as its argument and the cause chained; other
	// exceptions pass through unchanged.
	try {
	    ((ASConnection)getConnection()).executeCommand(commandText);
	} catch (SQLException e) {
	    SCException scException = new SOException("MSG_CREATE_ERROR");
	    scException.setArguments(getName());
	    scException.chainException(e);
	    throw scException;
	}
    }


    /**
     * Clients initiates the delete of the object managed by this
     * object
     */
    protected void doRemove() throws Exception {

	if (getName().length() == 0) return;

	MessageText text = new MessageText(ASASQL_Drop, getName());

	try {
	    ((ASConnection)getConnection()).executeCommand(text.toString());
	} catch (SQLException e) {
	    SCException scException = new SOException("MSG_DELETE_ERROR");
	    scException.setArguments(getName());
	    scException.chainException(e);
	    throw scException;
	}
    }


    protected void doDeploy() throws Exception
    {
	// Nothing to deploy, because creation is done entirely by doCreate.
	return;
    }


    /**
     * The type and domain IDs come only from a load and have no setters.
     */
    long getTypeID() {
	return _typeID;
    }

    String getOwner() {
	return _creator;
    }

    long getDomainID() {
	return _domainID;
    }

    boolean isAllowNulls() {
	return _allowNulls;
    }

    void setAllowNulls(boolean value) {
	_allowNulls = value;
	// Choosing NULL or NOT NULL explicitly clears the database-default flag.
	// setAllowNullsDatabaseDefault leaves _allowNulls as it is, and that value is ignored while
	// the flag is set.
	_useDbNulls = false;                    // Explicitly set NULL or NOT NULL
    }

    boolean isAllowNullsDatabaseDefault() {
	return _useDbNulls;
    }

    void setAllowNullsDatabaseDefault() {
	_useDbNulls = true;
    }

    long getWidth() {
	return _width;
    }

    /**
     * Width and scale are passed to getDisplayName together with the base type, and reach the
     * server only through doCreate.
     */
    void setWidth(long value) {
	_width = value;
    }

    long getScale() {
	return _scale;
    }

    void setScale(long value) {
	_scale = value;
    }

    String getDefault() {
	return _default;
    }

    void setDefault(String value) {
	_default = value;
    }

    String getCheck() {
	return _check;
    }

    void setCheck(String value) {
	_check = value;
    }

    String getBaseType() {
	return _domainName;
    }

    void setBaseType(String value) {
	_domainName = value;
    }

}
