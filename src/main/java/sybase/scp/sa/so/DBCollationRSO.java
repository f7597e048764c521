/*
 * Builds the dbcollat command line and reads collation data from the catalog. setCommandLine joins
 * the connection parameter, the output message file name and four option strings; each option
 * comes from a property stored under a DBCollationVSO key. getCollationList and
 * getDefaultCollation query the catalog over a connection the caller supplies, and they close
 * their result sets in finally blocks.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

class DBCollationRSO extends ASAToolRSO
{
   /**
    * Each row is a label and a name, ordered by label.
    */
   static final String ASA_SQL_GET_COLLATION_LIST = "SELECT collation_label, collation_name FROM SYS.SYSCOLLATIONMAPPINGS ORDER BY collation_label";

   /**
    * Only the first row's label is used by getDefaultCollation.
    */
   static final String ASA_SQL_GET_DEFAULT_COLLATION = "SELECT collation_label FROM SYS.SYSCOLLATION";


//============================================================================
// Constructors

DBCollationRSO
   (
   SORef   ref
   )

   { super(ref); }

//============================================================================
// Methods implementing the RemoteSO paradigm (besides doXXX interfaces)
   
protected VSOBase getNewVSO()
   
   { return(new DBCollationVSO(getName(), getParentRef())); } 

//============================================================================
// Command line
   
   protected void setCommandLine ()
   {
      // Each option helper returns either an empty string or text that ends in a space, so the
      // pieces join directly. For example, EMPTY set to TRUE and COLLATION set to X give "-e -z X
      // " after the output file part. A file name, if set, comes last.
      super._commandLine = new String ("dbcollat -y " +
                                   super.getConnectionParam () +
                                   super.getOutputMsgFileName () +
                                   getEmptyMappings () +
                                   getHex () +
                                   getCollation () +
                                   getFile ());
   }
   
//--------------------------
//Utility methods

   public Enumeration getCollationList(ASConnection conn) throws Exception
   {
      ASResultSet rs;
      Stack       mappings;

      rs        = new ASResultSet(conn);
      mappings  = new Stack();
      rs.open (ASA_SQL_GET_COLLATION_LIST);
      try
      {
         // Every row is kept whole as a column array, so callers read label and name by position.
         while( rs.getNextRow() )
         {
            mappings.push( rs.getColumnsAsArray() );
         }
      }
      finally
      {
         rs.close();
      }
      return mappings.elements();
   }
   
   public String getDefaultCollation(ASConnection conn) throws Exception
   {
      String      defaultName;
      ASResultSet rs;
      
      rs = new ASResultSet(conn);
      rs.open (ASA_SQL_GET_DEFAULT_COLLATION);
      try
      {
         // Only the first row is read.
         rs.getNextRow();
         defaultName = rs.getColumnString(1);
      }
      finally
      {
         rs.close();
      }
      return defaultName;
   }
   
//--------------------------
//Creates command-line options strings
   
   protected String getEmptyMappings()
   {
      String val = getProperty (DBCollationVSO.EMPTY);
      String cmd = new String("");
      // The TRUE test ignores case, so "true" also adds -e. A null or any other value adds
      // nothing.
      if(val != null && val.toUpperCase().equals("TRUE"))
         cmd = "-e ";
      return cmd;
   }
   
   protected String getHex()
   {
      String val = getProperty (DBCollationVSO.HEX);
      String cmd = new String("");
      // Same rule as the -e switch: TRUE in any case adds -x.
      if(val != null && val.toUpperCase().equals("TRUE"))
         cmd = "-x ";
      return cmd;
   }
   
   protected String getCollation()
   {
      String val = getProperty (DBCollationVSO.COLLATION);
      String cmd = new String("");
      // The collation value is inserted as given, without quotes.
      if(val != null && !val.equals(""))
         cmd = "-z " + val + " ";
      return cmd;
   }
   
   protected String getFile()
   {
      String val = getProperty (DBCollationVSO.FILE);
      String cmd = new String("");
      // The file is appended in quotes, with no option letter.
      if(val != null && !val.equals(""))
         cmd = "\"" + val + "\" ";
      return cmd;
   }
}
