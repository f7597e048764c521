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
 * Represents a remote servers container.
 *
 **/

class RemoteServersCtrRSO extends RSOBaseContainer {

    /**
     * Constructor used by the framework.
     *
     * @param ref reference to this smart object
     */
    public RemoteServersCtrRSO(SORef ref) {
        super(ref);
    }

    /**
     * Creates a new VSO wrapping this smart object
     *
     * @return a new VSO wrapping this smart object
     */
    protected VSOBase getNewVSO() {
        return new RemoteServersCtrVSO(getName(), getParentRef());
    }

    /**
     * Returns the UI label for this container.
     *
     * @return the UI label for this container.
     */
    protected String getDisplayName() {
        return MessageText.getString("DNAME_REMOTE_SERVERS");
    }

    /**
     * Returns an enumeration of the remote server objects in this container.
     *
     * @param orderby column number of the column in the data set to order
     *					results by
     * @return an enumeration of the remote server objects in this container.
     * @throws sybase.scf.so.SOException
     */
    public Enumeration open(int orderby) throws SOException {
        // Filled in query order and returned as an enumeration, so callers see the rows in the
        // order the server produced them.
        Vector vec = new Vector();

        try {
            ASConnection con	= (ASConnection)getConnection();
            ASResultSet dataSet = new ASResultSet(con);

            StringBuffer beginSQL = new StringBuffer(RemoteServersCtrVSO.ASASQL_RemoteServerInfo);
            String orderByString;
            // orderby is a 1-based column position in the SELECT list, or 0 for no ORDER BY
            // clause. For example, 2 gives "... FROM SYS.SYSSERVERS ORDER BY 2", which sorts by
            // srvid. The base query ends in a space so the clause can be appended directly.
            if (orderby == 0)
                orderByString = "";
            else
                orderByString = ("ORDER BY " + orderby);
            dataSet.open(beginSQL.append(orderByString).toString());

            while (dataSet.getNextRow()) {
                String[] rowData	= dataSet.getColumnsAsArray();
                String srvName 		= rowData[RemoteServersCtrVSO.COL_NAME];
                // Each row becomes a new server object parented to this container. It is loaded
                // from the whole row, so the SELECT column order must match the COL_* positions.
                RemoteServerVSO remoteServer		= new RemoteServerVSO(srvName,getSORef());
                remoteServer.load(rowData);
                vec.addElement(remoteServer);
            }

            dataSet.close();

        } catch (Exception ex) {
            // Any failure, including one from loading a row, becomes an SOException that carries
            // this container's name and the original cause. Rows gathered so far are not returned.
            SCException exception = new SOException("MSG_OPEN_ERROR");
            exception.setArguments(getName());
            exception.chainException(ex);
            throw exception;
        }
        return vec.elements();
    }

    /**
     * Returns null.
     *
     * @param name unused
     * @return null
     * @throws NoSuchObjectException
     * @throws Exception
     */
    protected VSOBase doGetItem(String name)throws NoSuchObjectException, Exception {
        // Servers are not looked up by name here; callers always get null.
        return( null );
    }

    /**
     * This call does nothing.
     *
     * @throws NoSuchObjectException
     */
    public void doLoad() throws NoSuchObjectException {
    }

    /**
     * This call does nothing.
     *
     * @param holder unused
     */
    public void doLoad(Object holder) {
    }

    /**
     * This call does nothing.
     */
    public void doCreate() {
    }

    /**
     * This call does nothing.
     */
    public void doRemove() {
    }

    /**
     * This call does nothing.
     */
    public void doDeploy() {
    }
}
