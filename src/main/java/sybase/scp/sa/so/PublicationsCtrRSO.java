package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * Container of the database's publications. open() builds one PublicationVSO per row and hands it
 * the whole row, keyed by the quoted "creator"."name".
 */
class PublicationsCtrRSO extends RSOBaseContainer {
	/*******************************************************
	* Constructor.
	*******************************************************/
	public PublicationsCtrRSO(SORef ref) {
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
		return (new PublicationsCtrVSO(getName(), 
				getParentRef()));
	}

	/**
	* Return the display name used by this collection of objects when unopened
	*/
	protected String getDisplayName() {
		return (MessageText.getString("DNAME_PUBLICATIONS"));
	}
	
	/**
	* Open the set of child objects for this SOBase. We'll open 
	* the resultset for the contents for this SOBase and then
	* create data SOBase objects for each row in the ResultSet.
	* <br><b>Note:</b>:We need to clean up and close the resultset
	* when we are done. 
	*
	* @param sortColumn The column to be used to sort the results.
	* @return Enumeration of new SOBase objects
	*/
	public Enumeration open(int sortColumn) throws SOException {
		Vector v = new Vector();
		ASResultSet rs = null;
		
		try
		{
			ASConnection conn = (ASConnection) getConnection();
			rs = new ASResultSet(conn);

			StringBuffer oql = new StringBuffer(
				PublicationsCtrVSO.ASASQL_PublicationInfo);
			String order = new String("");
			// A sortColumn of 0 leaves the query unsorted. Any other value is used as a column
			// position, so 2 appends "ORDER BY 2" after the query's trailing space.
			if ( 0 != sortColumn)
				order = (new StringBuffer("ORDER BY ")).append(sortColumn).toString();
			String queryString = (oql.append(order)).toString();
			rs.open(queryString);

			while(rs.getNextRow())
			{
				String properties[] = rs.getColumnsAsArray();
				String creator = properties[PublicationsCtrVSO.COL_CREATOR];
				String name = properties[PublicationsCtrVSO.COL_NAME];
				// The key must keep the "creator"."name" form that doGetItem receives. Both parts
				// are trimmed, so creator "DBA " and name "pub1" give "DBA"."pub1".
				String pubKey = "\"" + creator.trim() 
								+ "\".\""
								+ name.trim() 
								+ "\"";
				VSOBase cso = new PublicationVSO(pubKey, getSORef());
				// The row is indexed by the COL_ offsets of PublicationsCtrVSO, so the select list
				// and those offsets must stay in step.
				cso.load(properties);
				v.addElement(cso);
			}
			rs.close();
		}

		catch (Exception e) 
		{
			// Any failure, including a failed cast of the connection, reaches the caller only as
			// MSG_OPEN_ERROR with this container's name and the cause chained.
			if (rs != null)
			{
				try { rs.close(); }
				catch (Exception ce) { }
			}
			SCException ex = new SOException("MSG_OPEN_ERROR");
			ex.setArguments(getName());
			ex.chainException(e);
			throw ex;
		}

		// An empty result set gives an empty enumeration, not null.
		return v.elements();
	}

	/*******************************************************
	***
	***							Start of RSOBaseContainer methods
	***
	*******************************************************/
	/**
	* Get the child data SOBase that has the specified key 
	* from this container's set of publications.
	*
	* @param pubKey The qualified name ("creator"."name") of the publication.
	* @return A new data SOBase object representing this publication.
	*/
	public VSOBase doGetItem(String pubKey)
	throws NoSuchObjectException, Exception {
		/*
		// We let our PublicationVSO figure out the rest about this
		// publication from the qualified name and the SORef of
		// this collection.
		*/
		return (new PublicationVSO(pubKey, getSORef()));
	}	// end of doGetItem
	
	/**
	* Load this SOBase from a datastore.
	*
	* @throws NoSuchObjectException Thrown if the object 
	* represented by this
	* @see NoSuchObjectException
	*/
	public void doLoad() throws NoSuchObjectException { } 	// end of doLoad
    
	/**
	* Load this SOBase directly from an object.
	*
	* @param criteria An Object representing an object to be 
	* passed to the PublicationsCtrRSO. Used to 
	* set values for this SOBase directly.
	*/
	public void doLoad(Object criteria) { }	// end of doLoad
	
	/**
	* Create this SOBase in a datastore.
	*/
	public void doCreate() { }	// end of doCreate
    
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
	
}
