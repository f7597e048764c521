package sybase.scp.sa.so;

import java.util.Enumeration;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 * This class represents the container of all Java classes in the database.
 */
public class AllJavaClassesCtrVSO extends VSOBaseContainer
{
	/**
	 * Zero-based indexes into rows from getColumnsAsArray, in select-list order. A SQL ORDER BY
	 * position is one higher, e.g. JCLASS_NAME is position 2.
	 */
	public static final int JCLASS_ID = 0,
							JCLASS_NAME = 1,
							JCLASS_CREATOR = 2,
							JCLASS_JAR_NAME = 3,
							JCLASS_JAR_CREATOR = 4,
							JCLASS_COMMENTS = 5;
							
	// SQL for retrieving all Java class data
	public static final String  ALLJAVACLASSESCTR_OPEN_QUERY = 
				"SELECT J.class_id, J.class_name, " +
					"(SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = J.creator), " +
					"(SELECT jar_name FROM SYS.SYSJAR WHERE jar_id = J.jar_id), " +
					"(SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE " +
						"user_id = jar.creator) FROM SYS.SYSJAR jar " +
						"WHERE jar.jar_id = J.jar_id), " +
						"J.remarks " +
						"FROM SYS.SYSJAVACLASS J WHERE J.replaced_by IS NULL ";

	/**
	 * A suffix for the open query. {0} is the class name and {1} the creator's user name. In
	 * java.text.MessageFormat syntax, each '' yields one single quote.
	 */
	public static final String ALLJAVACLASSESCTR_OPEN_ITEM_QUERY =
				"AND J.class_name = ''{0}'' AND creator = " + 
						"(SELECT user_id FROM SYS.SYSUSERPERMS " +
						"WHERE user_name = ''{1}'')";

	/**
	 * A suffix for the open query. Its one ? takes the jar id, bound as a string by
	 * ASResultSet.open.
	 */
	public static final String  ALLJAVACLASSESCTR_OPEN_BY_JAR_QUERY = 
				"AND J.jar_id = ? ";
	
	// SQL for retrieving all Java class names
	public static final String  ALLJAVACLASSESCTR_ALLNAMES_QUERY = 
				"SELECT J.class_name FROM SYS.SYSJAVACLASS J ";

	
	/**
	 * Construct an AllJavaClassesCtrVSO instance with a name and parent.
	 *
	 * @param name String.
	 * @param parent VSOBase.
	 */
	public AllJavaClassesCtrVSO (String name, VSOBase parent)
	{
		super (name, parent);
	}
	
	/**
	 * Construct an AllJavaClassesCtrVSO instance with a name and reference.
	 *
	 * @param name String.
	 * @param ref SORef.
	 */
	public AllJavaClassesCtrVSO (String name, SORef ref)
	{
		super (name, ref);
	}
	
	/**
	 * Construct an AllJavaClassesCtrVSOinstance with a name.
	 *
	 * @param name String.
	 */
	public AllJavaClassesCtrVSO (String name) throws Exception
	{
		super (name);
	}

	/**
	 * An internal method used by the framework
	 *
	 * @param objref SORef.
	 * @return RSOBase.
	 */
	public RSOBase createInstance (SORef objref)
	{
		return new AllJavaClassesCtrRSO(objref);
	}

	/**
	 * Returns the names of all Java classes in the database.
	 *
	 * @return Enumeration.
	 * @exception Exception.
	 */
	public Enumeration getAllJavaClassNames() throws Exception
	{
		// The cast holds because createInstance supplies an AllJavaClassesCtrRSO.
		return ((AllJavaClassesCtrRSO) thisRSO()).getAllJavaClassNames();
	}

}
