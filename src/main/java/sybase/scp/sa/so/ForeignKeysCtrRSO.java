/*
 * Lists the foreign keys of one table. open resolves the parent table by name and owner, then runs
 * one catalog query. For each row it builds a ForeignKeyVSO preloaded with role, remarks, id,
 * referenced table and owner, and returns the keys as an enumeration. doGetItem makes an unloaded
 * handle by name without touching the database. The create, load, deploy and remove hooks do
 * nothing, since the container has no database object of its own.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.SOException;
import sybase.scp.sa.MessageText;

class ForeignKeysCtrRSO extends sybase.scf.so.RSOBaseContainer
{
    public ForeignKeysCtrRSO(sybase.scf.so.SORef ref)
    {
        super(ref);
    }

    protected sybase.scf.so.VSOBase getNewVSO()
    {
        return new ForeignKeysCtrVSO(getName(), getParentRef());
    }

    protected String getDisplayName()
    {
        return MessageText.getString("DNAME_FKEYS");
    }

//----------------------------------------------------------------------
//
// RSO Override interface for Container
//
//----------------------------------------------------------------------

    public Enumeration open(int howToOpen) throws Exception
    {
        // Select all foreign keys of the parent table, identified by
        // table name and owner
        final String sql = "SELECT role, remarks, foreign_key_id, " +
                           "(SELECT table_name FROM SYS.SYSTABLE WHERE table_id = primary_table_id), " +
                           "(SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE "+
                           "user_id = creator) FROM SYS.SYSTABLE WHERE table_id = primary_table_id) FROM SYS.SYSFOREIGNKEY WHERE foreign_table_id = " +
                           "(SELECT table_id FROM SYS.SYSTABLE WHERE " +
                           "table_name = ? AND creator = " +
                           "(SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?) )" ;

        // The container's parent is the TableVSO; its display name matches table_name, and the
        // owner is resolved to a creator id.
        final String[] params = {((sybase.scp.sa.so.TableVSO)getVSOforParent()).getDisplayName(),
                                 ((sybase.scp.sa.so.TableVSO)getVSOforParent()).getOwner() };

        Stack obcStack   = new Stack();
        ASResultSet rs   = null;

        try
        {
            // Open a result set
            rs = new ASResultSet((ASConnection)getConnection());

            rs.open(sql, params);

            while (rs.getNextRow())
            {
                String[] data  = rs.getColumnsAsArray();
                // The trimmed role column is the key name, and the container's own reference
                // becomes the parent.
                sybase.scf.so.VSOBase fkeyVSO = new ForeignKeyVSO((data[0]).trim(),
                                       getSORef());

                // The row has the same five columns that ForeignKeyRSO.doLoad passes to load, so
                // the column order of both queries must stay aligned.
                fkeyVSO.load(data);      // Load data from retrieved column array
                // Stack serves only as a list; elements() enumerates in push order, that is, in
                // catalog row order.
                obcStack.push(fkeyVSO);  // Push on the stack for enumeration
            }

            rs.close();
        }
        catch (Exception x)
        {
            // rs stays null only if the result set could not be constructed; close errors here are
            // swallowed so the original failure is the one chained.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception ignore)
                {
                }
            }

            SOException boe =
                new SOException("MSG_OPEN_ERROR");
            boe.setArguments(getName());
            boe.chainException(x);
            throw boe;
        }

        return obcStack.elements();
    }

    public sybase.scf.so.VSOBase doGetItem(String objectName)
    throws sybase.scf.so.NoSuchObjectException
    {
        // No query runs here; a key that does not exist surfaces only when its RSO loads and
        // throws NoSuchObjectException.
        return new ForeignKeyVSO(objectName, getSORef());
    }

    // Not applicable for container
    public void doLoad() throws sybase.scf.so.NoSuchObjectException
    {
    }

    // Not applicable for container
    public void doLoad(Object obj)
    {
    }

    // Not applicable for container
    public void doCreate()
    {
    }

    // Not applicable for container
    public void doRemove()
    {
    }

    // Not applicable for container
    public void doDeploy()
    {
    }

} // end of ForeignKeysCtrRSO class
