package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * Container handler class for managing views in the SA plug-in.
 * <p>
 * This class loads the views of the database as <code>ViewVSO</code> objects.
 */
class ViewsCtrRSO extends RSOBaseContainer {

    /**
   * Initializing base class constructors.
   * <p>
   * @param ref <code>SORef</code> object.
   * @see ViewsCtrVSO
   */ 
    public ViewsCtrRSO( SORef ref )
    {
	super(ref);
    }

    /**
     * Each call returns a new ViewsCtrVSO built from this container's name and parent reference.
     */
    protected VSOBase getNewVSO() {
	return new ViewsCtrVSO(getName(), getParentRef());
    }

    protected String getDisplayName() {
	return MessageText.getString("DNAME_VIEWS");
    }

    /**
     * Open the Views object space set.
     * <p>
     * Queries all views not owned by a filtered creator and returns them
     * as <code>ViewVSO</code> objects.
     * <p>
     * @param orderBy 1-based column to sort by, or 0 for no sorting
     * @return enumeration of the views
     * @see ViewVSO 
     * @see ViewsCtrVSO 
     */
    public Enumeration open( int orderBy ) throws SOException {
	// The Stack is used only as a list. elements() enumerates from the bottom, so views come back
	// in query row order.
	Stack identities = new Stack();
        StringBuffer queryBuf = new StringBuffer(ViewsCtrVSO.VIEW_OPEN_QUERY);
        queryBuf.append(ViewsCtrVSO.VIEW_FILTER_OWNER);
        
        String orderby = new String("");

        if ( orderBy != 0 )
        {
            // orderBy is a column position, so 2 gives "ORDER BY 2" and sorts by user_name. Both
            // query constants end in a space, so this clause can be appended directly.
            orderby = "ORDER BY " + orderBy;
        }
			queryBuf.append(orderby);
		String query = new String(queryBuf.toString());
		ASResultSet cursor = null;
		try {   
			cursor = new ASResultSet((ASConnection)getConnection());
			cursor.open(query);

			while(cursor.getNextRow()){
				String col[] = cursor.getColumnsAsArray();
				// The indexes come from the ViewsCtrVSO.COL_* constants and must match the column
				// order of VIEW_OPEN_QUERY.
				String owner = col[ViewsCtrVSO.COL_OWNER].trim();
				String name = col[ViewsCtrVSO.COL_NAME].trim();
				// The identity is the quoted, trimmed owner and name. Owner DBA and view v1 give
				// "DBA"."v1".
				String member_identity = new StringBuffer("\"")
					.append(owner.trim()).append("\".\"").append(name.trim()).append("\"").toString();
                 VSOBase vso = new ViewVSO( member_identity, getSORef());
                 // The whole row is handed to the view, so it gets the remarks and table_id
                 // columns without a further query.
                 vso.load(col);
				 identities.push(vso);
			}
			cursor.close();

		} catch (Exception e) {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception ce) {
				}
			}
			// Any failure, whether opening the cursor, reading rows or loading a view, is reported
			// as MSG_OPEN_ERROR with this container's name and the cause chained.
			SCException scue = new SOException( "MSG_OPEN_ERROR" );
			scue.setArguments(getName());
			scue.chainException(e);
			throw scue;
		}
	return identities.elements();
    }

    /**
     * Returns the view with the given name.
     * <p>
     * @param name name of the view
     * @return <code>VSOBase</code> for the view
     * @throws NoSuchObjectException
     */
    public VSOBase doGetItem( String name ) throws NoSuchObjectException
    {
	// No lookup is made. The name is used unchanged as the view identity, so a missing view is not
	// detected here.
	return new ViewVSO( name, getSORef() );
    }

    /**
     * Since the container views is a logical controller of views class, doLoad is empty
     * and does not need to do anything.  
     */
    public void doLoad() throws NoSuchObjectException
    {
	// Since the container views is a logical controller of views class 
    }

    /**
     * Since the container views is a logical controller of Views class, doCreate is empty 
     * and does not need to do anything.
     */
    public void doCreate() 
    {
    }

    /**
     * Since the container views is a logical controller of Views class, doRemove is empty 
     * and does not need to do anything.
     */
    public void doRemove( )
    {
    }

    public void doDeploy()
    {
    }

    public void doLoad( Object schema )
    {
    }
}
