/*
 * The view object for the container of all JARs. Its constants describe the catalog query and the
 * column positions of each fetched row, which JARFilesCtrRSO uses to build item names and
 * JARFileRSO.doLoad(Object) uses to read the id, comment and times.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class JARFilesCtrVSO extends VSOBaseContainer {
	//
	// indices to offsets in the fetched rows
	//
	public static final int JARFILE_ID 	     	 	= 0;
	/**
	 * These positions must match the column order of JARFILESCTR_OPEN_QUERY and of the query in
	 * JARFileRSO.doLoad.
	 */
	public static final int JARFILE_NAME	 	 	= 1;
	public static final int JARFILE_CREATOR 		= 2;
	public static final int JARFILE_COMMENTS 	 	= 3;
	public static final int JARFILE_CREATE_TIME	  	= 4;
	public static final int JARFILE_UPDATE_TIME	  	= 5;
	
	public static final String JARFILESCTR_OPEN_QUERY = "SELECT jar_id, jar_name, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE creator = user_id), " +
	 													"remarks, create_time, update_time FROM SYS.SYSJAR ";

	/**
	 * A WHERE clause template that matches one JAR by name through the {0} argument.
	 */
	public static final String JARFILESCTR_OPEN_ITEM_QUERY = "WHERE jar_name = ''{0}'' ";

	public JARFilesCtrVSO(String name, VSOBase parent) {
		super(name, parent);
	}

	public JARFilesCtrVSO(String name, SORef parentRef) {
		super(name, parentRef);
	}

	public JARFilesCtrVSO(String name) throws Exception {
		super(name);
	}

	public RSOBase createInstance(SORef ref) {
		return(new JARFilesCtrRSO(ref));
	}
}
