package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * Lists the tables whose foreign keys reference the owning table. Rows are resolved to existing
 * TableVSO objects rather than built from the row.
 */
class ReferencedByCtrRSO extends RSOBaseContainer {
	/*******************************************************
	* Constructor.
	*******************************************************/
	public ReferencedByCtrRSO(SORef ref) {
		super(ref);
	}
	/*******************************************************
	***
	***							Start of SOBase methods
	***
	*******************************************************/
	/**
	 * Creates and returns a viewer so object companion object for a 
	 * given container server so object.
	 *
	 * @return A viewer so object.
	 */
	protected VSOBase getNewVSO() {
		return (new ReferencedByCtrVSO(getName(), 
				getParentRef()));
	}

	/**
	* Return the display name used by this collection of objects when unopened
	*/
	protected String getDisplayName() {
		return (MessageText.getString("DNAME_REFERENCEDBY"));
	}

	public Enumeration open(int sortColumn) throws Exception {
		/*
		// What we must return. A collection of the referencing tables.
		*/
		Stack retVal = new Stack();
		/*
		// We should be opened by our owner ASA table, so we're only
		// interested in the displayName.
		*/
		TableVSO owner = (TableVSO) getVSOforParent();
		// The parent must be a TableVSO. This cast sits outside the try, so a wrong parent throws
		// ClassCastException unwrapped, not MSG_OPEN_ERROR.
		String tableDisplayName = owner.getDisplayName();
		// Double single quotes so the name stays inside the SQL string literals.
		String quotedName = tableDisplayName == null ? null
				: tableDisplayName.replace("'", "''");

		// The same escaped name fills every placeholder. A null display name stays null.
		String queryString = new MessageText(
			ReferencedByCtrVSO.REFERENCEDBYCTR_OPEN_QUERY,
			quotedName,
			quotedName,
			quotedName).toString();
		try
		{
			ASResultSet rs = new ASResultSet( 
				(ASConnection) getConnection());
			rs.open(queryString);
			try
			{
			while(rs.getNextRow())
			{
				// Use the column values in the current row to look up
				// the referencing table in the tables container.
				String properties[] = rs.getColumnsAsArray();
				// Column 1 is the owner's user name and column 0 the table name, as ordered in
				// REFERENCEDBYCTR_OPEN_QUERY.
				String tableOwner = properties[1];
				String tableName = properties[0];
				String tableKey = "\"" + tableOwner.trim() 
								+ "\".\""
								+ tableName.trim() 
								+ "\"";
				// The grandparent must be the TablesCtrVSO. The key uses the same "owner"."table"
				// form with trimmed parts, e.g. "DBA"."orders".
				TableVSO childValueObj = 
					(TableVSO) ((TablesCtrVSO) 
					(getVSOforParent().getVSOforParent()))
					.getItem(tableKey);

				// The Stack serves only as a list. elements() yields the tables in row order, not
				// reversed.
				retVal.push(childValueObj);
			}
			}
			finally
			{
				rs.close();
			}
		}

		catch (Exception ae) 
		{
			// Failures inside the query loop, including a failed lookup, are rethrown as
			// MSG_OPEN_ERROR with the cause chained.
			SCException ex = new SOException("MSG_OPEN_ERROR");
			ex.setArguments(getName());
			ex.chainException(ae);
			throw ex;
		}
		return retVal.elements();
	}	// end of open
	/*******************************************************
	***
	***			Start of RSOBaseContainer methods
	***
	*******************************************************/
	/**
	* Items are not looked up by key in this container.
	*
	* @param tableRowKey Identifies a specific database table.
	* @return Always null.
	*/
	public VSOBase doGetItem(String tableRowKey) throws
		NoSuchObjectException {
		return null;
	}	// end of doGetItem
	
	/**
	* Load this SOBase from a datastore.
	*
	* @throws NoSuchObjectException Thrown if the object 
	* represented by this
	* @see NoSuchObjectException
	*/
	public void doLoad() throws NoSuchObjectException {
	} 	// end of doLoad
    
	/**
	* Load this SOBase directly from an object.
	*
	* @param criteria An Object representing an object to be 
	* passed to the ReferencedByCtrRSO. Used to 
	* set values for this SOBase directly.
	*/
	public void doLoad(Object criteria) {
	}	// end of doLoad
	
	/**
	* Create this SOBase in a datastore.
	*/
	public void doCreate() {
	}	// end of doCreate
    
	/**
	* Remove this SOBase from a datastore.
	*/
	public void doRemove()
		{
		}	// end of doRemove

	/**
	* Update this SOBase in a datastore.
	*/
	public void doDeploy()
	{
	}
	
}	// end of ReferencedByCtrRSO
