package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 *  public methods for the UniqueConstraint objects
 */
 
public class UniqueConstraintVSO extends VSOBase
{
	/**
	 * @param sName String
	 * @param so SOBase  
	 */
	public UniqueConstraintVSO(String sName, VSOBase so)
	{
		super(sName, so);
	}
	
	/**
	 *
	 * @param name String, name of object to be contained in the container SO
	 * @param ref SORef
	 */
	public UniqueConstraintVSO(String name, SORef ref) {
		super(name, ref);
	}
	
	/**
	 *
	 * @param name String, name of object to be contained in the container SO
	 */
	public UniqueConstraintVSO(String name) throws Exception {
		super(name);
	}

	/**
	 * @NOTE: This is an SCF internal routine, should not be called from user code
	 */
	public RSOBase createInstance(SORef ref) {
		// This must stay a UniqueConstraintRSO because every accessor below casts to it.
		return new UniqueConstraintRSO(ref);
	}

	/* -----------  proprietary methods ----------- */
	/**
	 * Get the parent table VSO
	 *
	 * @return TableVSO
	 */
	public TableVSO getParent()
	{
		// Returns the grandparent table resolved in the RSO constructor, unless setParent has
		// replaced it.
		return ((UniqueConstraintRSO)this.thisRSO()).getParent();
	}

	/**
	 * Set the parent table VSO
	 *
	 * @param parent TableVSO
	 */
	public void setParent( TableVSO parent)
	{
		((UniqueConstraintRSO)this.thisRSO()).setParent( parent);
	}

	/**
	 * Get index ID
	 */
	public long getIndex()
		throws Exception
	{
		// This may trigger a catalog load if the object is not yet loaded.
		return ((UniqueConstraintRSO)this.thisRSO()).getIndex();
	}

	/**
	 * Set index of unique constraint
	 */
	 public void setIndex( long index)
	 {
		 ((UniqueConstraintRSO)this.thisRSO()).setIndex( index);
	 }
	 
	 /**
	  * Get the columns participating in constraint
	  */
	public String[] getColumnList()
		throws Exception
	{
		// This may load from the database first. The names come back in row order.
		return ((UniqueConstraintRSO)this.thisRSO()).getColumnList();
	}
	 
   /**
	 * Set the columns for new unique constraint
	 * @param list
	 */
	public void setColumnList( String[] list)
	{
		((UniqueConstraintRSO)this.thisRSO()).setColumnList( list);
	}

 /**
	 * Get the comma delimited list of columns participating
	 * in constraint
   */
	public String getConstraintColumns()
	throws Exception
	{
		// The result is unquoted, for example a,b.
		return ((UniqueConstraintRSO)this.thisRSO()).getConstraintColumns();
	}
	
	 /**
	 * Get comma delimited list of columns participating in new constraint
	 */
	public String getNewConstraintColumns()
	{
		// This never loads, so it reflects only the list given to setColumnList.
		return ((UniqueConstraintRSO)this.thisRSO()).getNewConstraintColumns();
	}
}
