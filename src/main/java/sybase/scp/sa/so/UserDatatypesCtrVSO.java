package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;

/**
 * Shared query text, nullability codes and result column indexes for user datatypes.
 */
public class UserDatatypesCtrVSO extends VSOBaseContainer
{


    // ASASQL and queries
    /*
     * NOTE: the reference to java.lang.Object keeps the Java class types
     *	     out of the results.
     */
    static final String _UDTOpenQuery50 = "SELECT type_id, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = a.creator),"
	+ " domain_id, nulls, width, scale, type_name, \"default\", \"check\", 'N',"
	    + " (SELECT domain_name FROM SYS.SYSDOMAIN B WHERE A.domain_id = B.domain_id) "
	+ "FROM SYS.SYSUSERTYPE A ";

    /**
     * _UDTOpenQuery50 has no WHERE clause, so this fragment starts one.
     */
    static final String _UDTGetItem50 = "WHERE (type_name = ?)";

    static final String _UDTOpenQuery60 = "SELECT type_id, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = a.creator), domain_id, "
	    + "nulls, width, scale, type_name, \"default\", \"check\", "
		+ "IF EXISTS (SELECT class_name FROM SYS.SYSJAVACLASS WHERE class_id = A.type_id) THEN 'Y' ELSE 'N' ENDIF, "
		+ "(SELECT domain_name FROM SYS.SYSDOMAIN B WHERE A.domain_id = B.domain_id) "
	    + "FROM SYS.SYSUSERTYPE A "
	    + "WHERE domain_id <> (select domain_id from SYS.SYSDOMAIN where domain_name = 'java.lang.Object') ";

    /**
     * _UDTOpenQuery60 already ends in a WHERE clause, so the name filter is joined with AND.
     */
    static final String _UDTGetItem60 = "AND (type_name = ?)";


    /**
     * This is the value datatypeNullibility returns for an unrecognized code. No case in
     * UserDatatypeRSO.doLoad matches it.
     */
    static final int NULL_UNKNOWN = 0;
    static final int NULL_ALLOWS  = 1;
    static final int NULL_DISALLOWS = 2;
    static final int NULL_USE_DB = 3;
    // Column numbers in the results
    static final int COL_TYPE_ID = 0;
    static final int COL_CREATOR = 1;
    static final int COL_DOMAIN_ID = 2;
    static final int COL_NULLS = 3;
    static final int COL_WIDTH = 4;
    static final int COL_SCALE = 5;
    static final int COL_TYPE_NAME = 6;
    static final int COL_DEFAULT = 7;
    static final int COL_CHECK = 8;
    /**
     * These indexes are zero-based into getColumnsAsArray and must follow the select order of
     * every query. ORDER BY positions are these values plus one.
     */
    static final int COL_IS_CLASS = 9;
    static final int COL_DOMAIN_NAME = 10;

    /**
     * Constructor of a reference to a managed object container. Called by getItem()
     * to represent an item as a child object. Note that the object
     * pointed by the reference is being checked for existence and security
     * accessibility when the object locator is created
     *
     * @param name collection object name
     * @param parentRef reference to the parent object of the collection object to locate
     */
    public UserDatatypesCtrVSO( String name, SORef parentRef ) {
	super( name, parentRef );
    }

    /**
     * Constructor for a persistent object as part of a composite object under the parent object.
     */
    public UserDatatypesCtrVSO(String name, VSOBase parent) {
	super(name, parent);
    }

    /**
     * Constructor for a stand alone (independent from a parent) virtual container 
     * to represent the managed container.
     *
     * @param name collection object name
     */
    public UserDatatypesCtrVSO( String name ) throws Exception {
	super(name);
    }


    /*
     * Creates and returns a new instance of the managed object
     * It is expected the object returned inherit from RSOBase
     * Called by getRSO() in the object's virtual stub
     */
    public RSOBase createInstance(SORef sorf) {
	return new UserDatatypesCtrRSO( sorf );
    }

    /**
     * Matching ignores case, so "y" gives NULL_ALLOWS. value must not be null, because
     * equalsIgnoreCase is called on it.
     */
    static public int datatypeNullibility(String value) {
	if (value.equalsIgnoreCase("Y"))
	    return NULL_ALLOWS;
	else if (value.equalsIgnoreCase("N"))
	    return NULL_DISALLOWS;
	else if (value.equalsIgnoreCase("U"))
	    return NULL_USE_DB;
	LogFile.println("Unknown nullibility returned from Database", 2);
	// 0 is NULL_UNKNOWN.
	return 0;
    }

}
