package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * Represents a remote users container.
 *
 **/

class RemoteUsersCtrRSO extends RSOBaseContainer
{
    /**
     * Constructor used by the framework.
     *
     * @param ref reference to this smart object
     */
    public RemoteUsersCtrRSO(SORef ref)
    {
        super(ref);
    }

    /**
     * Creates a new VSO wrapping this smart object
     *
     * @return a new VSO wrapping this smart object
     */
    protected VSOBase getNewVSO()
    {
        return( new RemoteUsersCtrVSO(getName(), getParentRef()) );
    }

    /**
     * Returns the UI label for this container.
     *
     * @return the UI label for this container.
     */
    protected String getDisplayName()
    {
        return MessageText.getString("DNAME_REMOTE_USERS");
    }

    /**
     * Returns an enumeration of the remote user objects in this container.
     *
     * @param orderby column number of the column in the data set to order
     *					results by
     * @return an enumeration of the remote user objects in this container.
     * @throws Exception
     */
    public Enumeration open(int orderby) throws Exception
    {
        // Used as a list. Its elements() enumeration runs from the first push to the last, so the
        // result keeps the query's row order.
        Stack ctr			= new Stack();
        String orderByString = new String("");

		// Two levels up must be a DatabaseVSO. SQLRemoteCtrRSO creates this container under
		// itself, and its own parent is cast to DatabaseVSO.
		DatabaseVSO parentDatabase = (DatabaseVSO)getVSOforParent().getVSOforParent();
		// Users are taken from the database's users container, so the entries returned are those
		// user objects and not new ones.
		VSOBaseContainer allUsers = (VSOBaseContainer)parentDatabase.getUsers();

		try
        {
            ASConnection con	= (ASConnection)getConnection();
            ASResultSet dataSet = new ASResultSet(con);

            StringBuffer beginSQL = new StringBuffer(RemoteUsersCtrVSO.ASASQL_RemoteUserSet);
            if (orderby == 0)
                orderByString = "";
            else
                orderByString = ("ORDER BY " + orderby);
            dataSet.open(beginSQL.append(orderByString).toString());
            try
            {

            while (dataSet.getNextRow())
            {
                String[] rowData	= dataSet.getColumnsAsArray();
                String remoteAuth = rowData[RemoteUsersCtrVSO.COL_REMOTE_AUTH];
                // The remote column is computed as 'Y' or 'N'. The values y, yes and 1 are
                // accepted in any case, and any other value leaves the user out.
                boolean authorized = ((remoteAuth.equalsIgnoreCase("y")) || (remoteAuth.equalsIgnoreCase("yes")) || (remoteAuth.equalsIgnoreCase("1")));
                if (authorized) {
					// Looked up by name in the users container; a name missing there makes getItem
					// fail, and open then reports MSG_OPEN_ERROR.
					ctr.push(allUsers.getItem(rowData[RemoteUsersCtrVSO.COL_NAME]));
				}
            }
            }
            finally
            {
                dataSet.close();
            }
        }
        catch(Exception ex)
        {
            SCException exception = new SOException("MSG_OPEN_ERROR");
            exception.setArguments(getName());
            exception.chainException(ex);
            throw exception;
        }
        return ctr.elements();
    }

    /**
     * Returns null.
     * @param name unused
     * @return null
     * @throws NoSuchObjectException
     * @throws Exception
     */
    protected VSOBase doGetItem(String name)throws NoSuchObjectException, Exception
    {
        // Remote users are not looked up by name here; callers always get null.
        return( null );
    }

    /**
     * This call does nothing.
     *
     * @throws NoSuchObjectException
     */
    public void doLoad() throws NoSuchObjectException
    {
    }

    /**
     * This call does nothing.
     *
     * @param holder unused
     */
    public void doLoad(Object holder)
    {
    }

    /**
     * This call does nothing.
     */
    public void doCreate()
    {
    }

    /**
     * This call does nothing.
     */
    public void doRemove()
    {
    }

    /**
     * This call does nothing.
     */
    public void doDeploy()
    {
    }
}
