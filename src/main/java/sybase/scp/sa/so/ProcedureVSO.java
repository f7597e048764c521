/*
 * Client-side handle for one stored procedure or function. Apart from the constructors and
 * createInstance, every method casts thisRSO() to ProcedureRSO and forwards the call with its
 * arguments and result unchanged, so exceptions from that object reach the caller directly.
 * createInstance supplies a new ProcedureRSO for a given SORef.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

//------------------------------------------------------------------------
// Class ProcedureVSO 
//------------------------------------------------------------------------
public class ProcedureVSO extends VSOBase
{
    public static final String TEMP_OWNER = "tempProcOwner";

    /**
     * Dialect codes; getDialect, setDialect and getText(int) pass the dialect as a plain int.
     */
    public static final int DEFAULT_DIALECT = 0;
    public static final int WATCOM_SQL   = 1;
    public static final int TRANSACT_SQL = 2;

    //------------------------------------------------------------------------
    // Method  :  ProcedureVSO
    //------------------------------------------------------------------------
    public ProcedureVSO(String name, VSOBase parent)
    {
        super(name, parent);
    }

    /**
     * ProceduresCtrRSO creates procedures through this form, passing the quoted "owner"."name"
     * full name and its own SORef.
     */
    public
    ProcedureVSO(String name, SORef callerRef) {
        super(name, callerRef);
    }

    /**
     * Name-only form; it is the only constructor declared to throw.
     */
    public ProcedureVSO(String name) throws Exception {
        super(name);
    }


    public RSOBase 
    createInstance(SORef sorref) {
        return new ProcedureRSO(sorref);
    }

    //------------------------------------------------------------------------
    // Accessors
    //------------------------------------------------------------------------
    public String getOwner() throws Exception  { return ((ProcedureRSO) thisRSO()).getOwner(); }
    public long getID() throws Exception  { return ((ProcedureRSO) thisRSO()).getID(); }

    public String getComment() throws Exception { return ((ProcedureRSO) thisRSO()).getComment(); }
    public void setComment(String comment) throws Exception { ((ProcedureRSO) thisRSO()).setComment(comment); }
    /**
     * Returns the boolean that ProcedureRSO.setStatement produces, unchanged.
     */
    public boolean setStatement(String stmt) throws Exception { return ((ProcedureRSO) thisRSO()).setStatement(stmt); }

    public String getDialectString() throws Exception { return ((ProcedureRSO) thisRSO()).getDialectString(); }
    public int getDialect() throws Exception { return ((ProcedureRSO) thisRSO()).getDialect(); } 
    public void setDialect(int dialect) throws Exception { ((ProcedureRSO) thisRSO()).setDialect(dialect); } 

    /**
     * These setters only forward to ProcedureRSO, which decides whether and when a change reaches
     * the database.
     */
    public void setDoResultSet(boolean selectable) throws Exception { ((ProcedureRSO) thisRSO()).setDoResultSet(selectable); } 
    public boolean isFunction() throws Exception { return ((ProcedureRSO) thisRSO()).isFunction(); } 
    public void setFunction(boolean isFunction) throws Exception { ((ProcedureRSO) thisRSO()).setFunction(isFunction); } 
    public boolean isRemote() throws Exception { return ((ProcedureRSO) thisRSO()).isRemote(); } 
    public void setRemote(boolean isRemote) throws Exception { ((ProcedureRSO) thisRSO()).setRemote(isRemote); } 

    public void setReturnName(String retName) throws Exception { ((ProcedureRSO) thisRSO()).setReturnName(retName); } 
    public void setReturnType(String retType) throws Exception { ((ProcedureRSO) thisRSO()).setReturnType(retType); } 

    public String getText() throws Exception { return ((ProcedureRSO) thisRSO()).getText(); } 
    /**
     * The dialect is passed through to the RSO as given; no check is made here against the codes
     * above.
     */
    public String getText(int dialect) throws Exception { return ((ProcedureRSO) thisRSO()).getText(dialect); } 

    public void setText(String text) throws Exception { ((ProcedureRSO) thisRSO()).setText(text); } 

    /**
     * grant and revoke each forward the whole array of names in one call.
     */
    public void grant(String[] groupAr) throws Exception { ((ProcedureRSO) thisRSO()).grant(groupAr); }
    public void revoke(String[] groupAr) throws Exception { ((ProcedureRSO) thisRSO()).revoke(groupAr); }
    /**
     * getPermissionList and listParameters return the RSO's Enumeration as is, with no filtering
     * added here.
     */
    public Enumeration getPermissionList() throws Exception { return ((ProcedureRSO) thisRSO()).getPermissionList(); }

    public Enumeration listParameters() throws Exception { return ((ProcedureRSO) thisRSO()).listParameters(); }

}
