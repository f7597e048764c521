/*
 * Lists the indexes of one table: open picks the select list and filter by whether the connection
 * is IQ, binds the parent table's name and owner, and turns each row into an IndexVSO preloaded
 * from that row. Lookups by name build a view object without querying, and the load, create,
 * remove and deploy operations do nothing for this container.
 */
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
 * This class is the Remote Service Object definition
 * for the Indexes Container.
 *
 * This class is used to list the indexes of a table.
 */

class IndexesCtrRSO extends RSOBaseContainer
{

    public IndexesCtrRSO( SORef ref )
    {
        super(ref);
    }

    protected VSOBase getNewVSO()
    {
        return new IndexesCtrVSO(getName(), getParentRef());
    }

    protected String getDisplayName()
    {
        return MessageText.getString("DNAME_INDEXES");
    }

    /**
     * Provide the index list for the current Table object

     * @param sortOrdinal column to sort by, or 0 for no ordering
     * @throws Exception
     * @return Enumeration
     */
    public Enumeration open(int sortOrdinal) throws Exception
    {
        // A Stack is used only as a list; elements() enumerates it from bottom to top, so the rows
        // keep the order the query returned them in.
        Stack indexList = new Stack();

        TableVSO parent = (TableVSO)getVSOforParent();

        String table_name = parent.getDisplayName();
        String table_owner = parent.getOwner();

        // The order matches the two ? markers: table name, then owner.
        String args[] = {table_name, table_owner};

        try
        {
            ASConnection conn = (ASConnection)getConnection();

            String INDEX_OPEN_QUERY;

            if (conn.isConnectionIQ())
            {
                // On IQ the index_type and index_owner columns are added, giving the nine-column
                // row that IndexRSO reads on IQ.
                INDEX_OPEN_QUERY =
                    new MessageText(
                        "SELECT index_name,"
                            + "(SELECT list( string( column_name )) FROM SYS.SYSIXCOL B JOIN SYS.SYSCOLUMN WHERE B.table_id = A.table_id AND B.index_id = A.index_id AND B.column_id = SYS.SYSCOLUMN.column_id),"
                            + "(SELECT list( string(\"order\") ) FROM SYS.SYSIXCOL C WHERE C.table_id = A.table_id AND C.index_id = A.index_id),"
                            + "remarks,"
                            + "(SELECT dbspace_name FROM SYS.SYSFILE WHERE A.file_id = SYS.SYSFILE.file_id ),"
                            + "\"unique\", index_id {0} ",
                        " , index_type , index_owner").toString();
            }
            else // simply send back ASA
            {
                INDEX_OPEN_QUERY =
                    new MessageText(
                        "SELECT index_name,"
                            + "(SELECT list( string( column_name )) FROM SYS.SYSIXCOL B JOIN SYS.SYSCOLUMN WHERE B.table_id = A.table_id AND B.index_id = A.index_id AND B.column_id = SYS.SYSCOLUMN.column_id),"
                            + "(SELECT list( string(\"order\") ) FROM SYS.SYSIXCOL C WHERE C.table_id = A.table_id AND C.index_id = A.index_id),"
                            + "remarks,"
                            + "(SELECT dbspace_name FROM SYS.SYSFILE WHERE A.file_id = SYS.SYSFILE.file_id ),"
                            + "\"unique\", index_id {0} ",
                        "").toString();
            }

            String INDEX_OPEN_QUERY_FINAL;

            if (conn.isConnectionIQ())
            {
                // IQ filters out rows with index_type 'SA', while the other branch filters out
                // rows whose "unique" value is 'U'.
                INDEX_OPEN_QUERY_FINAL =
                    INDEX_OPEN_QUERY
                        + "FROM SYS.SYSINDEX A "
                        + "WHERE index_type <> 'SA' AND table_id = (SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? AND "
                        + "creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)) ";

                String orderBy = new String("");

                // sortOrdinal is a 1-based position in the select list, so 1 sorts by index_name,
                // and 0 adds no ORDER BY.
                if (sortOrdinal != 0)
                    orderBy = "ORDER BY " + sortOrdinal;

                INDEX_OPEN_QUERY_FINAL += orderBy;
            }
            else // only ASA applies
            {
                INDEX_OPEN_QUERY_FINAL =
                    INDEX_OPEN_QUERY
                        + "FROM SYS.SYSINDEX A "
                        + "WHERE \"unique\" <> 'U' AND table_id = (SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? AND "
                        + "creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)) ";

                String orderBy = new String("");

                if (sortOrdinal != 0)
                    orderBy = "ORDER BY " + sortOrdinal;

                INDEX_OPEN_QUERY_FINAL += orderBy;
            }

            ASResultSet rs = new ASResultSet((ASConnection)getConnection());

            rs.open(INDEX_OPEN_QUERY_FINAL, args);
            // The finally block closes the result set whether the loop ends normally or throws.
            try
            {

            while (rs.getNextRow())
            {
                String rec[] = rs.getColumnsAsArray();

                // The trimmed name becomes the index name, and the index is bound to this
                // container's reference.
                IndexVSO index = new IndexVSO(rec[0].trim(), getSORef());

                // Loading the whole row here avoids a separate catalog query for each index.
                index.load(rec);
                indexList.push(index);
            }
            }
            finally
            {
                rs.close();
            }
        }
        catch (Exception e)
        {
            // Any failure is rethrown as an SOException keyed MSG_OPEN_ERROR, carrying the
            // container name and chaining the cause.
            SCException e2 = new SOException("MSG_OPEN_ERROR");
            e2.setArguments(getName());
            e2.chainException(e);
            throw e2;
        }

        return indexList.elements();
    }

    public VSOBase doGetItem(String name) throws NoSuchObjectException
    {
        // No query is run here, so a name that does not exist only fails when the returned object
        // is loaded.
        return new IndexVSO(name, getSORef());
    }

    public void doLoad() throws NoSuchObjectException
    {
        return;
    }

    public void doLoad(Object ref)
    {
        return;
    }

    public void doCreate()
    {
        return;
    }

    public void doRemove()
    {
        return;
    }

    public void doDeploy()
    {
        return;
    }

}
