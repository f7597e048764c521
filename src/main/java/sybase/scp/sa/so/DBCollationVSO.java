/*
 * Client-side handle for the collation tool. Its keys name the properties that DBCollationRSO
 * reads to build the dbcollat command. Its query methods forward to the RSO from thisRSO, which
 * createInstance makes a DBCollationRSO.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class DBCollationVSO extends ASAToolVSO {
   
  //----------------------------------------------------------------
  //Constants names for the variable storage.
  public static final String EMPTY = "EMPTY";
  /**
   * EMPTY and HEX are read as switches (TRUE in any case). COLLATION and FILE are copied as values
   * into the command line.
   */
  public static final String HEX = "HEX";
  public static final String COLLATION = "COLLATION";
  public static final String FILE = "FILE";

//============================================================================
// Constructors

  /**
   * Creates a DBCollationVSO.
   */
  public DBCollationVSO ( String name, VSOBase parent ) {
     super(name,parent);
  }
  
   /**
    * Creates a DBCollationVSO.
    */
   public DBCollationVSO ( String name, SORef ref ) {
      super(name,ref);
   }
  
   /**
    * Creates a DBCollationVSO.
    */
   public DBCollationVSO ( String name ) throws Exception {
      super(name);
   }

//============================================================================
// Methods implementing the RemoteSO paradigm (besides doXXX interfaces)
   
   public RSOBase createInstance(SORef ref) 
   {
      return(new DBCollationRSO(ref));
   }
   
//============================================================================
// Public members

   public Enumeration getCollationList(ASConnection conn) throws Exception 
   {
      // The cast holds because createInstance always yields a DBCollationRSO.
      return ((DBCollationRSO)thisRSO()).getCollationList(conn);
   }
   
   public String getDefaultCollation(ASConnection conn) throws Exception
   {
      return ((DBCollationRSO)thisRSO()).getDefaultCollation(conn);
   }
  
}
