package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 * Container of a table's unique constraints. One constraint spans several rows, one per column,
 * and open groups them.
 */
class UniqueConstraintsCtrRSO extends RSOBaseContainer
{
	public UniqueConstraintsCtrRSO( SORef ref)
	{
		super(ref);
	}
	
	protected VSOBase getNewVSO()
	{
		return new UniqueConstraintsCtrVSO(this.getName(), this.getParentRef());
	}
	/**
	 * Opens the set of unique constraints by finding the set
	 * (across multiple rows) that represent a single constraint.
	 */
	public Enumeration open(int orderBy)
		throws SOException
	{
		Stack result = new Stack();

		try
		{
			String orderBy_= new String("");
			String asaConstraintSet = UniqueConstraintsCtrVSO.ASASQL_ConstraintSet;
			TableVSO parent = (TableVSO)this.getVSOforParent();
			
			String parentDispName = parent.getDisplayName();
			String parentOwner = parent.getOwner();

			String[] QValues = {parentDispName, parentOwner};
			ASConnection connection = (ASConnection)this.getConnection();
			ASResultSet rset = new ASResultSet(connection);
			Vector constraintCols = new Vector();
			// The literal string "null" marks that no row has been seen yet, so equals can be
			// called safely.
			String previousConstraint = "null";
			UniqueConstraintVSO ucvso = null;

			StringBuffer tmp = new StringBuffer(asaConstraintSet);
			// Grouping below assumes a constraint's rows are adjacent. ORDER BY 1
			// (SORT_BY_INDEX_ID) guarantees this, while other orders may split one constraint into
			// several entries.
			if(orderBy != 0)
				orderBy_ = new StringBuffer("ORDER BY ").append(orderBy).toString();
			
			asaConstraintSet = tmp.append(orderBy_).toString();
			rset.open( asaConstraintSet, QValues);
			try
			{
			while( rset.getNextRow())
			{
				String[] constraintRow = rset.getColumnsAsArray();
				// When the index_id changes, the group just finished is flushed.
				if( !previousConstraint.equals("null") && !constraintRow[ UniqueConstraintsCtrVSO.COL_INDEX].equals(previousConstraint))
				{
					//
					// We are about to switch to a new constraint so we need to
					// push the constraint we just finished on to the stack.
					//
					String finishedName = new String(new StringBuffer(parent.getName()).append("_").append(previousConstraint.trim()).toString());
					ucvso = new UniqueConstraintVSO(finishedName, this.getSORef());
					ucvso.load( constraintCols);
					result.push( ucvso);
					// The same Vector is cleared and reused for the next group.
					constraintCols.removeAllElements();
				}
				
				constraintCols.addElement(constraintRow);
				previousConstraint = constraintRow[ UniqueConstraintsCtrVSO.COL_INDEX];
			}
			}
			finally
			{
				rset.close();
			}
			// The last group is flushed after the loop. An empty result pushes nothing.
			if( constraintCols.size() > 0)
			{
				//
				// The last constraint needs to be pushed onto the stack.
				//
				String buildName = new String(new StringBuffer(parent.getName()).append("_").append(previousConstraint.trim()).toString());
				ucvso = new UniqueConstraintVSO(buildName, this.getSORef());
				ucvso.load( constraintCols);
				result.push( ucvso); 
			}
		}
		catch (Exception e)
		{
			// Any failure is reported as MSG_OPEN_ERROR with this container's name.
			SOException soe = new SOException("MSG_OPEN_ERROR");
			soe.setArguments(this.getName());
			soe.chainException(e);
			throw soe;
		}
		return result.elements();
	}

	/**
	 * Implementation of the abstract method from RSOBase
	 * @return VSOBase, made with this name and parent ref
	 */
	public VSOBase doGetItem(String name)
		throws NoSuchObjectException
	{
		return new UniqueConstraintVSO(name, this.getSORef());
	}

	/**
	* Does nothing; the objects are loaded in open.
	*/
	public void doLoad()
		throws NoSuchObjectException
	{
	}

	/**
	*	Does nothing; the objects are loaded in open.
	*
	*	@param info
	*/
	public void doLoad(Object info)
	{
	}

	/** create method redefined
     *  On the RSO, nothing to do, therefore do-nothing-method.
     */
    public void doCreate()	{	}
     
    /** remove method redefined
     *  On the RSO, nothing to do, therefore do-nothing-method.
     */
    public void doRemove()	{	}

    /** deploy method redefined
     *  does nothing
    */
    public void doDeploy()		{	}
	
}
