/*
 * Exposes view operations by delegating each call to the ViewRSO from thisRSO(), which holds the
 * owner, name, comment and definition and queries the database. Text and comment setters only
 * record changes, which run when that object deploys or creates the view.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class ViewVSO extends VSOBase {

    /**
     * A view name containing this text makes getText return the blank placeholder CREATE VIEW
     * template.
     */
    public static final String TEMP_OWNER = "tempViewOwner";
    
    public ViewVSO(String name, VSOBase parent) {
        super(name, parent);
    }

    public ViewVSO(String name, SORef parent) {
        super(name, parent);
    }

    public ViewVSO(String name) throws Exception {
        super(name);
    }

    /**
     *  Creates a new RSO - factory method.
     */
    public RSOBase createInstance(SORef ref) {
        // The reference name must have the form "owner"."view", or the constructor throws
        // SCInternalException.
        return new ViewRSO(ref);
    }

    public String getOwner() throws Exception {
        return ((ViewRSO) thisRSO()).getOwner();
    }

    public long getID() throws Exception {
    	return ((ViewRSO) thisRSO()).getID();  
    }

    public String getComment() throws Exception {
        return ((ViewRSO) thisRSO()).getComment();
    }

    public void setComment(String comment) throws Exception {
        ((ViewRSO) thisRSO()).setComment(comment);
    }

    public String getText() throws Exception {
        // An existing view's definition comes back with CREATE swapped for ALTER; a new view gets
        // a template built from the selected columns and tables.
        return ((ViewRSO) thisRSO()).getText();
    }

    public void setText(String text) throws Exception {
        ((ViewRSO) thisRSO()).setText(text);
    }

    //  input columns and tables used to build the script for a new view
    public void setSelectedColumns(String str) {
        ((ViewRSO) thisRSO()).setSelectedColumns(str);
    }
    
    public void setSelectedTables(String str) {
        ((ViewRSO) thisRSO()).setSelectedTables(str);
    }

    public void grant(int priv, boolean wgo, String [] grantees)
        throws Exception {
        ((ViewRSO) thisRSO()).grant(priv, wgo, grantees);
    }

    public void revoke(int priv, String [] grantees)
        throws Exception {
        ((ViewRSO) thisRSO()).revoke(priv, grantees);
    }

    public Enumeration getPermissionList() throws Exception {
        return ((ViewRSO) thisRSO()).getPermissionList();
    }
    
    public String [] listColumns() throws Exception {
        return ((ViewRSO) thisRSO()).listColumns();
    }
}
