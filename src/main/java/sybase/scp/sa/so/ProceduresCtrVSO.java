/*
 * Client-side container for a connection's procedures. It holds the SQL text and column positions
 * that ProceduresCtrRSO.open uses to list them, and it forwards doesProcedureExist to that RSO.
 */
package sybase.scp.sa.so;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class ProceduresCtrVSO extends VSOBaseContainer
{
    // Columns of the open() query
    public static final int COL_NAME        = 0;
    public static final int COL_OWNER       = 1;
    public static final int COL_DIALECT     = 2;
    public static final int COL_COMMENT     = 3;
    public static final int COL_ID          = 4;
    /**
     * Comes from a subquery: the parm_type of the SYSPROCPARM entry whose parameter name equals
     * the procedure's name.
     */
    public static final int COL_PROC_TYPE   = 5;
    /**
     * Holds either the srvid column or the literal NULL, whichever ProceduresCtrRSO.open puts into
     * the {0} slot.
     */
    public static final int COL_SRV_ID      = 6;

    // This is the querystring for the open() method
    static final String PROC_OPEN_QUERY =
            "SELECT proc_name, user_name, " + 
                    "SqlDialect(proc_defn), " + 
                    "A.remarks, " +
                    "A.proc_id, " +
                    "( SELECT parm_type " +
                    "FROM SYS.SYSPROCPARM B " +
                    "WHERE A.proc_id = B.proc_id " +
                    "AND parm_name = proc_name ), {0} " +
                    "FROM SYS.SYSPROCEDURE A JOIN SYS.SYSUSERPERMS ";

    /**
     * Excludes procedures whose creator is listed in dbx_filter_list; the trailing space lets an
     * ORDER BY clause be appended directly.
     */
    static final String PROC_FILTER_OWNER = 
        "WHERE creator NOT IN (SELECT creator FROM dbx_filter_list) ";


    //------------------------------------------------------------------------
    // Method  :  ProceduresCtrVSO
    // Purpose :  public constructor for the VSO.
    // Returns :  nothing
    // Parms   :  String thisPrefix - prefix of this container VSO
    //            VSOBase parent    - parent VSO
    //------------------------------------------------------------------------
    public ProceduresCtrVSO(String thisPrefix, VSOBase parent)
    {
        super(thisPrefix, parent);
    }

    public
    ProceduresCtrVSO(String name, SORef callerRef) {
        super(name, callerRef);
    }

    public ProceduresCtrVSO(String name) throws Exception {
        super(name);
    }

    public RSOBase 
    createInstance(SORef sorref) {
        return new ProceduresCtrRSO(sorref);
    }

    // Utility methods
    public boolean 
    doesProcedureExist(String fullname) throws NoSuchObjectException, Exception {
        // Expects the quoted "owner"."name" form; a malformed name makes the RSO throw
        // SCInternalException.
        return ((ProceduresCtrRSO) thisRSO()).doesProcedureExist(fullname);
    }
}
