package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class ReferencedByCtrVSO extends VSOBaseContainer {

	/**
	 * The doubled quotes around each placeholder put the substituted table name inside a string
	 * literal. Both placeholders take the same name. Columns come out as table name, owner,
	 * remarks, table_type, dbspace, last_page.
	 */
	public static final String REFERENCEDBYCTR_OPEN_QUERY =
		new String(
		"SELECT table_name, "
		+ "(SELECT user_name FROM SYS.SYSUSERPERMS join SYS.SYSTABLE "
		+ "ON user_id = creator WHERE table_id = "
		+ "(SELECT table_id FROM SYS.SYSTABLE "
		+ "WHERE table_name = ''{0}'')), "
		+ "SYS.SYSTABLE.remarks, "
		+ "SYS.SYSTABLE.table_type table_type, "
		+ "(SELECT dbspace_name "
		+ "FROM SYS.SYSFILE "
		+ "WHERE SYS.SYSFILE.file_id = SYS.SYSTABLE.file_id), "
		+ "last_page "
		+ "FROM SYS.SYSTABLE join SYS.SYSFOREIGNKEY "
		+ "ON table_id = foreign_table_id "
		+ "WHERE primary_table_id = "
		+ "(SELECT table_id FROM SYS.SYSTABLE "
		+ "WHERE table_name = ''{2}'')"
		);  

	public ReferencedByCtrVSO(String name, VSOBase parent) {
		super(name, parent);
	}	// end of constructor
	
	public ReferencedByCtrVSO(String name, SORef parentSORef) {
		super(name, parentSORef);
	}	// end of constructor
	
	public RSOBase createInstance(SORef parentSORef) {
		return (new ReferencedByCtrRSO(parentSORef));
	}	// end of createInstance
	
}	// end of ReferencedByCtrVSO class
