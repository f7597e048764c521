package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class PublicationsCtrVSO extends VSOBaseContainer {
	/*
	// Offsets into the properties array.
	*/
	static final int COL_NAME = 0;
	static final int COL_ID = 1;
	static final int COL_CREATOR = 2;
	static final int COL_COMMENT = 3;

	/*
	// The query string to open the set of publications.
	*/
	static final String ASASQL_PublicationInfo = new String(
		"SELECT publication_name, "
		+ "publication_id, "
		+ "(SELECT user_name "
		+ "FROM SYS.SYSUSERPERMS "
		+ "WHERE user_id = creator), "
		+ "remarks "
		+ "FROM SYS.SYSPUBLICATION "
		);	

	public PublicationsCtrVSO(String name, VSOBase parent) {
		super(name, parent);
	}	// end of constructor
	
	public PublicationsCtrVSO (String name) throws Exception{
		super(name);
	}	// end of constructor
	
	public PublicationsCtrVSO (String name, SORef parentSORef) {
		super(name, parentSORef);
	}	// end of constructor
	
	/**
	 * Creates and returns a new data server so object 
	 * associated with this companion object.
	 *
	 * @param parentSORef The SORef to the parent server so object.
	 * @return A new server so object.
	 */
	public RSOBase createInstance(SORef parentSORef) {
		return (new PublicationsCtrRSO(parentSORef));
	}	// end of createInstance
}	// end of PublicationsCtrVSO class
