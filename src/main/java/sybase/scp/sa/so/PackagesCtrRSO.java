/*
 * Top-level list of Java packages. open selects every current Java class and sorts each row into
 * one of two kinds. A class whose name has no dot is shown as a JavaClassVSO under All Java
 * Classes. Each distinct first name segment yields one PackageVSO under this container. Lookup by
 * name returns null, and the load and management hooks do nothing.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

class PackagesCtrRSO extends RSOBaseContainer {

    public PackagesCtrRSO( SORef theRef ) {
	super( theRef);
    }
    
   
    // Component Service methods

    protected VSOBase getNewVSO() {
	return new PackagesCtrVSO( getName(), getParentRef() );
    }

    protected String getDisplayName() {
	return MessageText.getString("DNAME_PACKAGES");
    }

    public Enumeration open(int col) throws Exception {
        Stack aPackages = new Stack();
        String thePackage = new String("");
        // This set is keyed by first segment, so "com.a.X" and "com.b.Y" both map to "com".
        HashSet seenPackages = new HashSet();
        StringBuffer theSQL =
            new StringBuffer(
                    "SELECT J.class_id, J.class_name, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = J.creator), (SELECT jar_name FROM SYS.SYSJAR WHERE jar_id = J.jar_id), (SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = jar.creator) FROM SYS.SYSJAR jar WHERE jar.jar_id = J.jar_id), J.remarks FROM SYS.SYSJAVACLASS J WHERE J.replaced_by IS NULL ");

        // Order By?
        String theOrderBy = new String("");
        // col indexes the select list; 2 orders by class_name, which brings the classes of one
        // package together.
        if (col != 0)
            theOrderBy = new StringBuffer("ORDER BY ").append(col).toString();

        theSQL.append(theOrderBy);

        VSOBase theClasses;
        // The parent must be a JavaObjectsCtrVSO, or the cast throws ClassCastException.
        theClasses =
           (AllJavaClassesCtrVSO) ((JavaObjectsCtrVSO) getVSOforParent()).getItem("All Java Classes");
        try {
            ASResultSet theResultSet =
                    new ASResultSet((ASConnection) (getConnection()));

            theResultSet.open(theSQL.toString());

            while (theResultSet.getNextRow()) {
                String[] theData = theResultSet.getColumnsAsArray();
                String className = theData[1];
                // A class in the default package, such as Foo, has no dot and is listed directly.
                if (className.indexOf(".") == -1) {

                    // The item is named "creator"."Foo", using the class creator from the third
                    // select column.
                    String theName =
                            new StringBuffer("\"").
                            append((theData[2]).trim()).
                            append("\".\"").
                            append((theData[1]).trim()).
                            append("\"").
                            toString();
                    VSOBase vso =
                            new JavaClassVSO
                                (theName, theClasses);
                    vso.load(theData);
                    aPackages.push(vso);
                }
                else {
                    String currName =
                            theData[1];
                    // The name is cut at the first dot, so "com.x.Y" gives "com".
                    String aPackage = currName.substring(0, currName.indexOf("."));
                    // Packages already listed are remembered, so each package is listed once
                    // whatever the row order.
                    if (seenPackages.add(aPackage)) {
                        thePackage = aPackage;
                        // The package node takes the creator of the first row seen, e.g.
                        // "dba"."com", and PackageRSO later parses that name back apart.
                        String theName =
                            new StringBuffer("\"").
                            append((theData[2]).trim()).
                            append("\".\"").
                            append(aPackage.trim()).
                            append("\"").
                            toString();
                        // Top-level packages sit directly under this container; PackageRSO.open
                        // relies on this depth when it climbs back to the Java objects container.
                        VSOBase vso = (VSOBase) new PackageVSO(theName, 
																getSORef());
                        vso.load(theData);
                        aPackages.push(vso);
                    }
                }
            }
            theResultSet.close();
        }
        catch (Exception except) {
            // Any failure is wrapped as MSG_OPEN_ERROR with the container's name, and the partial
            // list is dropped.
            SCException newExcept = new SOException("MSG_OPEN_ERROR");
            newExcept.setArguments(getName());
            newExcept.chainException(except);
            throw(newExcept);
        }
        return aPackages.elements();
    }

    public VSOBase doGetItem (String theName)
    throws NoSuchObjectException, Exception {
	// Items are not looked up by name; this always returns null.
	return null;
    }


    public void doLoad() throws NoSuchObjectException {}
    public void doLoad(Object data) {}


    // Management 
    public void doCreate() {
        //Does nothing.
    }

    public void doRemove() {
        // Does nothing.
    }

    public void doDeploy() {
        // Does nothing.
    }
}
