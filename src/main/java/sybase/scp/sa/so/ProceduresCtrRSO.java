/*
 * Server-side container that lists the procedures visible on a connection. open joins the query
 * text from ProceduresCtrVSO with an owner filter and an optional ORDER BY, runs it through
 * ASResultSet, and turns each row into a ProcedureVSO named "owner"."proc" and loaded with that
 * row. doGetItem builds a ProcedureVSO from a name without querying. doesProcedureExist splits
 * such a quoted name and counts matching SYSPROCEDURE rows. The load, create, remove and deploy
 * hooks do nothing here.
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
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

class ProceduresCtrRSO extends RSOBaseContainer
{
    public ProceduresCtrRSO(SORef sorref) {
        super(sorref);
    }

    protected VSOBase getNewVSO() {
        return new ProceduresCtrVSO(getName(), getParentRef() );
    }

    protected String getDisplayName() {
        // The message key depends on whether the connection reports itself as IQ.
        if ( ((ASConnection)getConnection()).isConnectionIQ() )
            return MessageText.getString("DNAME_PROCEDURES_IQ");
        else
            return MessageText.getString("DNAME_PROCEDURES");
    }
 
    //==========================================================================
    // Method  :  open()
    //==========================================================================
    public Enumeration open(int orderBy) throws SOException {
        // The Stack serves as a list: elements() enumerates from the bottom, so procedures come
        // back in the order the query returned them.
        Stack procedures = new Stack();
        String sysOrderClause = new String("");
        String srvId;
        ASResultSet results = null;
    
        // servers before version 6 have no srvid column
        if ( ((ASConnection)getConnection()).getDatabaseVersion() < 6 ) {
            // This value fills the {0} slot of the select list, so the row keeps seven columns and
            // COL_SRV_ID stays at index 6 in either case.
            srvId = "NULL";
        } else {
            srvId = "srvid";
        }

        // orderBy is a select-list position: 2 yields "ORDER BY 2", which sorts by user_name, and
        // 0 adds no clause.
        if ( orderBy != 0 )
            sysOrderClause = "ORDER BY " + orderBy;
        
        // The pieces are joined as select, owner filter, then ORDER BY, relying on their trailing
        // spaces; MessageText then puts srvId into {0}.
        MessageText mtOpenQuery = new MessageText(ProceduresCtrVSO.PROC_OPEN_QUERY + ProceduresCtrVSO.PROC_FILTER_OWNER + sysOrderClause, srvId);

        // run the query
        try {
            results = new ASResultSet((ASConnection)getConnection());
            results.open( mtOpenQuery.toString() );

            while ( results.getNextRow() ) {
                String[] row = results.getColumnsAsArray();
                String procName = row[0].trim();
                String uid = row[1].trim();
                VSOBase procVSO;
                // Owner and name are each quoted and joined by a dot: owner DBA and procedure p1
                // give "DBA"."p1", the form doesProcedureExist parses.
                String fullname = new StringBuffer("\"").append(uid.trim()).append("\".\"").append(procName.trim()).append("\"").toString();

                procVSO = new ProcedureVSO(fullname, this.getSORef() );
                // The whole row, indexed by the ProceduresCtrVSO COL_ constants, is handed to the
                // new VSO.
                procVSO.load(row);
    
                procedures.push(procVSO);
            }

            results.close();

        } catch (Exception e) {
            // Close failures are swallowed so that the query failure is what gets reported, as
            // MSG_OPEN_ERROR with this container's name; procedures gathered before the failure
            // are discarded.
            if ( results != null ) {
                try {
                    results.close();
                } catch (Exception ce) {
                }
            }
            SCException ssoe = new SOException("MSG_OPEN_ERROR");
            ssoe.setArguments(getName());
            ssoe.chainException(e);
            throw ssoe;
        }

        return procedures.elements();
    }
    
    //------------------------------------------------------------------------
    // Method  :  getItem
    //------------------------------------------------------------------------
    public VSOBase
    doGetItem(String childName) throws NoSuchObjectException
    {
        // Builds the handle from the name alone without a query, so a name for a procedure that
        // does not exist still returns an object.
        return new ProcedureVSO(childName, this.getSORef() );
    }

    public void
    doLoad() throws NoSuchObjectException {
    }
    public void doLoad(Object childInit) {
    }
    public void
    doCreate() {
    }
    public void
    doRemove() {
    }
    public void
    doDeploy()
    {
    }
    
    /**
     * The two ? markers take the procedure name first, then the owner name.
     */
    static final String PROC_PROC_EXISTS =
            "SELECT count(*) " +
            "FROM SYS.SYSPROCEDURE JOIN SYS.SYSUSERPERMS ON creator = user_id " +
            "WHERE proc_name = ? " +
            "AND user_name = ? ";

    // fullname has the form "owner"."procname"
    boolean 
    doesProcedureExist(String fullname) throws NoSuchObjectException, Exception {
        long nCnt = 0;
        String procName, ownerName;
        int index1, index2;

        // For "DBA"."p1", the search for "." from index 2 finds 4, so the name starts at 7 and
        // ends at the quote at 9, giving p1. The owner runs from 1 to the quote at 4, giving DBA.
        // Empty parts and names that do not start with a quote throw SCInternalException.
        index1 = fullname.indexOf("\".\"", 2);
        if ( index1 < 0 ) throw new SCInternalException();
        
        index1 += 3;
        
        index2 = fullname.indexOf('"', index1 + 1);
        if ( index2 < 0 ) throw new SCInternalException();
        procName = fullname.substring(index1, index2);
           
        index1 = fullname.indexOf('"');
        if ( index1 != 0 ) throw new SCInternalException();
        index2 = fullname.indexOf('"', 1);
        if ( index2 <= 1 ) throw new SCInternalException();
        ownerName = fullname.substring(1, index2);
            
        // check if proc exists
        String procExists = PROC_PROC_EXISTS;
        String[] parms = new String[2];
        parms[0] = procName;
        parms[1] = ownerName;

        ASResultSet results = new ASResultSet((ASConnection)getConnection());
        results.open(procExists, parms);
        // count(*) returns one row, so the count decides the answer; NoSuchObjectException is
        // thrown only if no row comes back at all.
        if (results.getNextRow() ) {
            nCnt = results.getColumnLong(1);
            results.close();
            if (nCnt == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            results.close();
            throw new NoSuchObjectException(getName());
        }
    }

}
