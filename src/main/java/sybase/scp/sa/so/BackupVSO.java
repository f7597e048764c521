package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class BackupVSO extends VSOBase {
    // Legal values for Index Order
    
    public static final int ASCENDING  = 1;
    public static final int DESCENDING = 2;
    
    // ******************************************************************
    //        Constructors
    // ******************************************************************

    /**
      * Construct a BackupVSO that knows its parent.
      * @param parent the constructed parent VSO.
      * @param name the name of this object within the query.
     */
    
    public BackupVSO(String name, VSOBase parent) {
	super(name, parent);
    }
    
    /**
      * Construct a BackupVSO that knows its parent.
      * @param parentRef the reference containing
      *         the Parent Object's SOClass and oName
      * @param name the name of this object within the query.
     */
    
    public BackupVSO(String name, SORef parentRef) {
	super(name, parentRef);
    }
    
    /**
      * Construct a BackupVSO that knows
      *  how to find and create its parent.
      * @param name the name of this object within the query.
     */
    
    public BackupVSO(String name) throws Exception {
	super(name);
    }

    // ******************************************************************
    //        Methods required of any VSO subclass.
    // ******************************************************************
	
    /**
      * Create the RSO object for me.
      * @param ref the reference used to initialize the RSO
      * @return the new RSO, correctly populated w/a ref.
     */
    
    public RSOBase createInstance(SORef ref) {
	return new BackupRSO(ref);
    }

    // ******************************************************************
    //        getXXX() and setXXX() methods to invoke RSO methods
    // ******************************************************************

    // Get the Index Comment
    
    /**
      * Get the "comment" information from the RSO.
      * The comment is a short string describing the index
	 *              from the database.
      * @return information property from the object in the database
      *         as a string.
     */
    
    public String getComment() {
	return ((BackupRSO) thisRSO()).getComment();
    }

    // Set the Index comment
    
    /**
      * Change the "comment" information in the RSO
      *     for subsequent deployment to the database.
      * @param newComment new comment of the index as a string.
     */
    
    public void setComment(String newComment)
	throws Exception {
	( (BackupRSO) thisRSO() ).setComment( newComment );
    }

    
}
