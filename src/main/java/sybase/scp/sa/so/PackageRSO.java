/*
 * One Java package node, named "creator"."package". open selects current classes (replaced_by IS
 * NULL) whose class_name starts with the package and a dot, then sorts each row into one of two
 * kinds. A class sitting directly in the package becomes a JavaClassVSO under the All Java Classes
 * container. The first row seen for each direct subpackage yields one PackageVSO parented to this
 * node. getPackageName, getDisplayName and getCreator all parse the quoted name. The load and
 * management hooks do nothing.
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
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

class PackageRSO extends RSOBaseContainer {

  /**
   * {0} is the package name, so class_name must start with it and a dot. Example: com.x gives LIKE 'com.x.%'.
   */
  public static final String JCLASS_PACKAGE_NEXT =
    "AND J.class_name LIKE ''{0}.%'' ";

  PackageRSO(SORef ref) {
	super(ref);
  }
  
  
   
  /*************************************************/
  // Component Service methods

  protected VSOBase getNewVSO() {
	return new PackageVSO(getName(), getParentRef());
  }
  
  
  public VSOBase doGetItem(String theName) throws Exception {
	// There is no lookup by name; this always returns null.
	return null;
  }

  /*************************************************/
  public Enumeration open(int col) throws Exception {
	Stack allClasses = new Stack();
        String thePackage = new String("");
        HashSet seenPackages = new HashSet();

        // Get a listing of the classes under this package.
      StringBuffer theSQL =
              new StringBuffer(
                      new MessageText("SELECT J.class_id, J.class_name, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = J.creator), (SELECT jar_name FROM SYS.SYSJAR WHERE jar_id = J.jar_id), (SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = jar.creator) FROM SYS.SYSJAR jar WHERE jar.jar_id = J.jar_id), J.remarks FROM SYS.SYSJAVACLASS J WHERE J.replaced_by IS NULL "
                      + JCLASS_PACKAGE_NEXT,
                      getPackageName()).toString()
              );
	
      // Order By?
      String theOrderBy = new String("");
      // col indexes the select list; 2 orders by class_name.
      if (col != 0)
        theOrderBy = new StringBuffer("ORDER BY ").append(col).toString();
      theSQL.append(theOrderBy);


        // Walk up one level per package name segment to reach the Java objects container.
        VSOBase theClasses;
        theClasses = getVSOforParent();
        // The loop counts segments: "com" leaves i at 1, and "com.x" cuts temp to "co" and ends
        // with i at 2.
        int i = 1;
        String temp = getPackageName();
        while (temp.lastIndexOf(".") != -1) {
            temp = temp.substring(0, temp.lastIndexOf(".")-1);
            i++;
        }
        // Packages nest one level per segment, so i steps up from the parent package reach the
        // Java objects container. For "com" the parent is the packages container, and one more
        // step reaches it.
        for (int j = i; j > 0; j--) {
            theClasses = theClasses.getVSOforParent();
        }
         // The cast throws ClassCastException if the walk ends anywhere but a JavaObjectsCtrVSO.
         theClasses = ((AllJavaClassesCtrVSO)((JavaObjectsCtrVSO)theClasses).
                       getItem("All Java Classes"));
    	try
    	{
	        ASResultSet theResultSet = new ASResultSet((ASConnection)(getConnection()));

	        theResultSet.open(theSQL.toString());

	        while (theResultSet.getNextRow())
	        {
                String[] theData = theResultSet.getColumnsAsArray();

                String className = theData[1];
                // The search starts past the prefix and its dot. For package "com.x" it starts at
                // index 6: "com.x.Z" gives -1 (a class), while "com.x.y.Z" gives 7 (subpackage
                // "com.x.y").
                int nextDot = className.indexOf(".",
                    getPackageName().length() + 1);
	            if (nextDot == -1)
                    {

	                // The class item is named "creator"."class_name", using the class creator from
	                // the third select column.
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
	                allClasses.push(vso);
	            }
	            else
	            {
	                String currName = theData[1];
	                String aPackage =
                        currName.substring(0, nextDot);
	                // Each subpackage is listed once, whatever the row order.
	                if (seenPackages.add(aPackage))
	                {
	                	thePackage = aPackage;
	                    // A subpackage node takes the creator of the first class row seen for it.
	                    String theName =
                            new StringBuffer("\"").
                            append((theData[2]).trim()).
                            append("\".\"").
                            append(aPackage.trim()).
                            append("\"").
                            toString();
	                    // Subpackages are parented to this node; that is the nesting the ancestor
	                    // walk above counts on.
	                    VSOBase vso = new PackageVSO(theName, getSORef());
	                    vso.load(theData);
	                    allClasses.push(vso);
	                }
	            }
            }
            theResultSet.close();
        }
        catch (Exception except) {
            // Any failure while reading rows is wrapped as MSG_OPEN_ERROR, and the partial list is
            // dropped.
            SCException newExcept = new SOException("MSG_OPEN_ERROR");
            newExcept.setArguments(getName());
            newExcept.chainException(except);
            throw(newExcept);
        }
        // elements enumerates the Stack in push order, which is the row order.
        return allClasses.elements();
	}

	
  public void doLoad() throws NoSuchObjectException, Exception
  {
  }

  public void doLoad(Object data)
  { 
  }

  // Management
  public void doCreate() throws Exception
  { 
  }

  public void doRemove() throws Exception
  {
  }

  public void doDeploy() throws Exception
  {
  }

  /**************************/
  protected String getDisplayName()
  {
      String name = getName();
      // Searching from index 2 skips the opening quote and at least one creator character;
      // SCInternalException is thrown if the name lacks the "." separator.
      int i = name.indexOf("\".\"",2);
      if (i < 0)
          throw new SCInternalException();

      i += 3;
      // Starting at i+1 means the package part must be at least one character long.
      int j = name.indexOf('\"', i+1);
      if (j < 0)
          throw new SCInternalException();

      name = name.substring(i, j);
      // Only the last segment is shown: "dba"."com.x" gives "com.x", then "x".
      j = name.lastIndexOf(".");
      if (j != -1) {
        name = name.substring(j+1, name.length());
    }

    return name;
  }

  // Returns the package part of a name of the form "creator"."package".
  private String getPackageName()
  {
      String name = getName();
      // This is the same parse as getDisplayName without the last-segment cut, so "dba"."com.x"
      // gives "com.x".
      int i = name.indexOf("\".\"", 2);
      if (i < 0)
          throw new SCInternalException();

      i += 3;
      int j = name.indexOf('\"', i + 1);
      if (j < 0)
          throw new SCInternalException();

      return name.substring(i, j);
  }

  /********************* Accessors *******************************/
    String getCreator() {
        String name = getName();
        // The name must begin with a quote, and the closing quote must come after index 1, so a
        // zero-length creator is rejected; "dba"."com" gives dba.
        if (name.indexOf('"')!=0)
            throw new SCInternalException();
        int i = name.indexOf('"', 1);
        if (i <= 1)
            throw new SCInternalException();
        return name.substring(1, i);
    }
}
