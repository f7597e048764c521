/*
 * Server-side object for one dbspace, named by getName. It loads the dbspace's file name and id
 * from SYS.SYSFILE, and it creates, renames the file of, drops or grows the dbspace by running SQL
 * on its connection. When the connection reports IQ, loading also reads the segment type and block
 * count, and from them derives a store type and a size in megabytes; creation appends both to the
 * CREATE statement. The table and index lists are queried on first request and cached until the
 * next load. Names and paths are put into SQL after their quote characters are doubled.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

// ===========================================================================


class DBSpaceRSO

extends RSOBase


   {

   /**
    * setFilename marks this modified, so the next doDeploy issues the rename.
    */
   private String	_filename = new String();
   private String	_megaValue = new String();
   /**
    * file_id from the loaded row.
    */
   private long		_id;
   /**
    * On IQ this holds the block_count column of the loaded row.
    */
   private long		_blockSize;
   /**
    * Size in decimal megabytes, derived in doLoad(Object) and used by doCreate.
    */
   private double	_megaSize;

   /**
    * Both stacks hold quoted names that fillLists builds.
    */
   private Stack	_tables = new Stack();
   private Stack	_indexes = new Stack();
   /**
    * Cleared on every load and set after fillLists runs, even if its query failed.
    */
   private boolean	_areListsSet;
   /**
    * Starts true, so an object that has not been loaded is deployed. It is cleared by load,
    * create, drop and deploy.
    */
   private boolean	_fnameModified = true;
   /**
    * Set only through setIQStore, independent of the connection flag.
    */
   private boolean 	_isIQ;
   /**
    * Copied from the connection in the constructor and on each load.
    */
   private boolean 	_isDBIQ; 
   /**
    * Store keyword written after the CREATE statement on IQ.
    */
   private String	_IQDBSpaceType = new String();
   

   /**
    * Clause with one bound parameter for the dbspace name, appended to the non-IQ load query.
    */
   static final String DBSPACE_GET_ITEM	=
                    "WHERE (dbspace_name = ?)";
	
   /**
    * Lists base tables, then indexes, in the dbspace, skipping creators found in dbx_filter_list.
    * Each row is name, creator, owning table (NULL for tables), type T or I, and two blank columns
    * so that its shape matches the IQ query.
    */
   static final String ASASQL_OBJECTSET	=
		"select T.table_name, U.user_name, NULL, ''T'', '' '', '' '' " +
		  "from SYS.SYSFILE F, SYS.SYSTABLE T, SYS.SYSUSERPERMS U " +
		  "where F.dbspace_name = ''{0}'' AND F.file_id = T.file_id " +
		  "AND U.user_id = T.creator " +
		  "AND T.table_type = ''BASE'' " +
		  "AND T.creator NOT IN (SELECT creator FROM dbx_filter_list) " +
		  "UNION ALL " +
		  "select I.index_name, U.user_name, T.table_name, ''I'', '' '', '' '' " +
		  "from SYS.SYSFILE F, SYS.SYSINDEX I, SYS.SYSUSERPERMS U, SYS.SYSTABLE T " +
		  "where F.dbspace_name = ''{0}'' " +
		  "AND T.table_id = I.table_id " +
		  "AND F.file_id = I.file_id " +
		  "AND U.user_id = I.creator " +
		  "AND I.creator NOT IN (SELECT creator FROM dbx_filter_list) ";

   /**
    * Same row shape as the other query, but the last two columns come from SYS.SYSIQFILE through
    * the outer join (*=), so objects without an IQ file row are still listed.
    */
   static final String  ASIQSQL_OBJECTSET =
		"select T.table_name, U.user_name, NULL, ''T'', Q.segment_type, Q.block_count " +
		  		    "from SYS.SYSFILE F, SYS.SYSTABLE T, SYS.SYSUSERPERMS U, SYS.SYSIQFILE Q " +
		  		    "where F.dbspace_name = ''{0}'' " +
		  		    "AND F.file_id = T.file_id " +
		  		    "AND F.file_id *= Q.file_id " +
		  		    "AND U.user_id = T.creator " +
		  		    "AND T.table_type = ''BASE'' " +
		  		    "AND T.creator NOT IN (SELECT creator FROM dbx_filter_list) " +
		  		    "UNION ALL " +
		  		    "select I.index_name, U.user_name, T.table_name, ''I'', Q.segment_type, Q.block_count " +
		  		    "from SYS.SYSFILE F, SYS.SYSINDEX I, SYS.SYSUSERPERMS U, SYS.SYSTABLE T, SYS.SYSIQFILE Q " +
		  		    "where F.dbspace_name = ''{0}'' " +
		  		    "AND T.table_id = I.table_id " +
		  		    "AND F.file_id = I.file_id " +
		  		    "AND F.file_id *= Q.file_id " +
		  		    "AND U.user_id = I.creator " +
		  		    "AND I.creator NOT IN (SELECT creator FROM dbx_filter_list) ";
		

   // Object list columns
   static final int COL_NAME		= 1;
   /**
    * These, with COL_NAME, are one-based positions for getColumnString and follow the object-set
    * select order.
    */
   static final int COL_CREATOR		= 2;
   static final int COL_TABLE_NAME	= 3;
   static final int COL_TYPE		= 4;
   static final int COL_SEGMENT_TYPE	= 5;
   static final int COL_BLOCK_COUNT	= 6;

   /**
    * The name goes in double quotes and the path in single quotes; callers double any embedded
    * quotes first.
    */
   static final String	ASASQL_CREATE	=
		"CREATE DBSPACE \"{0}\" AS ''{1}''";

   static final String	ASASQL_ALTER	=
		"ALTER DBSPACE \"{0}\" RENAME ''{1}''";

   static final String	ASASQL_DROP	=
		"DROP DBSPACE \"{0}\"";

   /**
    * {1} is a page count written as a plain decimal number.
    */
   static final String	ASASQL_ADDPAGES	=
		"ALTER DBSPACE \"{0}\" ADD {1}";


//============================================================================
// Constructors

public DBSpaceRSO

   (
   SORef	ref
   )

   { 
	super(ref);
	// Lists are fetched on demand. The IQ flag is read at once, so isDBIQStore is valid before any
	// load.
	_areListsSet = false;
	setDBIQStore();
   }
   

//============================================================================
// RSOBase Methods.
//
// The following methods are required by the RSOBase.

protected VSOBase getNewVSO()

       { return(new DBSpaceVSO(getName(), getParentRef())); }


//----------------------------------------------------------------------------

protected void doLoad() throws NoSuchObjectException, Exception

   {

      ASResultSet	rs;
      String		ava[];
      String		strSQL;

      _fnameModified = false;
      // The IQ query returns two extra columns, segment type and block count, after name, file and
      // id. The outer join keeps files that have no IQ row.
      setDBIQStore();
	  if ( isDBIQStore() )
	  {
		  strSQL = "SELECT a.dbspace_name, a.file_name, a.file_id,  "  +
			"b.segment_type, b.block_count " +
			" FROM SYS.SYSFILE a, SYS.SYSIQFILE b WHERE a.file_id *= b.file_id " +
			"AND (dbspace_name = ?)";
	  }
	  else
	  {
		  strSQL = "SELECT " +
			"dbspace_name, file_name, file_id " +
			"FROM SYS.SYSFILE " +
			DBSPACE_GET_ITEM;
	  }
	  // command args.....

      ava    = new String[1];
      // The name fills the single ? parameter.
      ava[0] = getName();

      // Execute the command using the ASResultSet....

      rs = new ASResultSet((ASConnection)getConnection());
      rs.open(strSQL, ava);

      // With no matching row the set is closed and the missing name is reported.
      if (rs.getNextRow() != true)
         {
         rs.close();
         throw new NoSuchObjectException(getName());
         }

      try
         {
         // The finally block closes the result set even if loading the row throws.
         load(rs.getColumnsAsArray());
         }
      finally
         {
         rs.close();
         }

   }


//----------------------------------------------------------------------------

protected void doLoad(Object stuff)

   {

      String val[];
      
      // Expects a String array in the load query's column order; IQ rows carry indexes 3 and 4 as
      // well.
      val = (String[])stuff;
	 //
	 // val order:
	 //
	 // SELECT dbspace_name, file_name, file_id FROM SYS.SYSFILE WHERE
	 // ( dbspace_name = ? )
	 // index :           0            1          2

	 _filename	= val[1];
	 // A non-numeric id throws NumberFormatException.
	 _id		= Long.valueOf(val[2]).longValue();
	 // Forces the table and index lists to be queried again on the next request.
	 _areListsSet	= false;
	 //check if stmt is IQ
	 setDBIQStore();
	 if ( isDBIQStore() ) 
	 {
		// Segment type Main maps to IQ STORE, Temp to IQ TEMPORARY STORE and Msg to IQ MESSAGE
		// STORE; any other value maps to CATALOG STORE.
		if (val[3].equals("Main"))
			_IQDBSpaceType = "IQ STORE";
		else if (val[3].equals("Temp"))
			_IQDBSpaceType = "IQ TEMPORARY STORE";		
		else if (val[3].equals("Msg"))
			_IQDBSpaceType = "IQ MESSAGE STORE";		
		else //catalog store
			_IQDBSpaceType = "CATALOG STORE";

		// The grandparent VSO is taken to be the database. With 1000 blocks and a block size of
		// 65536, the size is 65536000/1000000 = 65.536. Any exception is swallowed: a failed cast
		// leaves both sizes unchanged, and a failure after the block count is stored leaves only
		// the megabyte size unchanged.
		try
		{
		  	 DatabaseVSO 		dbvso;
		  	 dbvso				= ((DatabaseVSO)this.getVSOforParent().getVSOforParent());
		  	 _blockSize			= Long.valueOf(val[4]).longValue();
	  		 _megaSize			= (_blockSize * dbvso.getIQBlockSize())/(double)1000000;
	  		 
	  	} catch ( Exception e ) {}
	 }
	 _fnameModified	= false;
      
   }


//----------------------------------------------------------------------------

protected void doCreate() throws Exception

   {


      // Does nothing if the file name or the dbspace name is empty, so a new dbspace needs
      // setFilename first.
      if (_filename.length() == 0 || getName().length() == 0)
         return;

      MessageText	mt;
      ASConnection	conn;

      // Doubling quotes keeps a name or path that contains the delimiter intact inside its quotes.
      mt = new MessageText(ASASQL_CREATE, doubleChar(getName(), '"'), doubleChar(_filename, '\''));
      conn = (ASConnection)getConnection();

      try
         {
		 if (isDBIQStore() == true)
		 {
			 String 	valStr = new String();
			 String 	size	= new String();
	      	 if (String.valueOf(_megaSize).toString().length() > 0)
	      	 {
	      		 // The megabyte size is truncated toward zero: 65.536 gives " SIZE 65", appended
	      		 // after the store type, such as "IQ STORE".
	      		 Double 	tmpDouble = new Double(_megaSize);
	      		 Long 		val		  = new Long(tmpDouble.longValue());
	      		 valStr 	 = String.valueOf(val).toString();
	      		 size = " SIZE " + valStr ;
	      	 }
			 conn.executeCommand(mt.toString() + " " + _IQDBSpaceType + " " + size );
		 }
		 else
	         conn.executeCommand(mt.toString());
		 
         _fnameModified = false;
         } catch (SQLException ex)
	    {
	    // The SQL error is chained under a message key that carries the dbspace name.
	    SCException se = new SOException("MSG_CREATE_ERROR");
            se.setArguments(getName());
            se.chainException(ex);
            throw se;
	    }

   }


//----------------------------------------------------------------------------

protected void doRemove() throws Exception

   {

      // An empty name issues no DROP.
      if (getName().length() == 0)
         return;

      MessageText	mt;
      ASConnection	conn;

      mt = new MessageText(ASASQL_DROP, doubleChar(getName(), '"'));
      conn = (ASConnection)getConnection();

      try
         {
         conn.executeCommand(mt.toString());
         _fnameModified = false;
         } catch (SQLException ex)
	    {
	    SCException se = new SOException("MSG_DELETE_ERROR");
            se.setArguments(getName());
            se.chainException(ex);
            throw se;
	    }

   }


//----------------------------------------------------------------------------

protected void doDeploy() throws Exception

   {

      MessageText	mt;
      ASConnection	conn;

      // Renames only when the file name changed after the last load, create, drop or deploy.
      if (_fnameModified != true)
         return;

      mt = new MessageText(ASASQL_ALTER, doubleChar(getName(), '"'), doubleChar(_filename, '\''));
      conn = (ASConnection)getConnection();

      try
         {
         conn.executeCommand(mt.toString());
         _fnameModified = false;
         } catch (SQLException ex)
	    {
	    // Failures are reported under the same message key as doRemove.
	    SCException se = new SOException("MSG_DELETE_ERROR");
            se.setArguments(getName());
            se.chainException(ex);
            throw se;
	    }

   }

//============================================================================
// Exported Methods

String getFilename()

   { return(_filename); }

//----------------------------------------------------------------------------

String getIQDBSpaceType()

   { return(_IQDBSpaceType); }

//----------------------------------------------------------------------------

void setFilename(String name)

   { _filename = name; _fnameModified = true; }


//----------------------------------------------------------------------------

String[] getTableList()

   {

      String	v[];

      // The first request runs the catalog query; later requests reuse the cache until the next
      // load.
      if (_areListsSet != true)
         fillLists();

      // The stack is copied into a new array on each call.
      v = new String[_tables.size()];
      _tables.copyInto(v);

      return(v);

   }

//----------------------------------------------------------------------------

String[] getIndexList()

   {

      String	v[];

      if (_areListsSet != true)
         fillLists();

      v = new String[_indexes.size()];
      _indexes.copyInto(v);

      return(v);

   }
   
//----------------------------------------------------------------------------

boolean isIQStore() 
{ 
	return _isIQ; 
}

//----------------------------------------------------------------------------

void setIQStore(boolean toggle)
{ 
	_isIQ = toggle; 
}

//----------------------------------------------------------------------------
void setIQDBSpaceType(String str)
{ 
	// Maps message keys to store keywords. An unrecognised key leaves the current type unchanged.
	if ( str.equals("MSG_SASTORE") )
	  _IQDBSpaceType = "CATALOG STORE";
	else if ( str.equals("MSG_IQSTORE") )
		_IQDBSpaceType = "IQ STORE";
	else if ( str.equals("MSG_TEMPSTORE") )
		_IQDBSpaceType = "IQ TEMPORARY STORE";
}

//----------------------------------------------------------------------------

boolean isDBIQStore() 
{ 
	return _isDBIQ; 
}

//----------------------------------------------------------------------------

void setDBIQStore()
{ 
	// Asks the connection every time, so the flag follows the current connection.
	if ( ((ASConnection)getConnection()).isConnectionIQ() )
		_isDBIQ = true;
	else 
		_isDBIQ	= false;
}

//----------------------------------------------------------------------------

long getID()

   { return(_id); }


//----------------------------------------------------------------------------

void addPages(long numOfPages) throws Exception
   {

      MessageText	mt;
      String		ns;
      ASConnection	conn;

      // For example, 100 pages gives ALTER DBSPACE "name" ADD 100.
      ns	= new String(String.valueOf(numOfPages));
      mt	= new MessageText(ASASQL_ADDPAGES, doubleChar(getName(), '"'), ns);
      conn	= (ASConnection)getConnection();

      try {

      conn.executeCommand(mt.toString());

      }  catch (SQLException ex)
	    {
	    SCException se = new SOException("MSG_DEPLOY_ERROR");
            se.setArguments(getName());
            se.chainException(ex);
            throw se;
	    }

   }
   
//----------------------------------------------------------------------------

long getBlockSize() throws Exception 
{ 
	return _blockSize; 
}

//----------------------------------------------------------------------------

void setBlockSize(long size)
{ 
	_blockSize = size; 
}

//----------------------------------------------------------------------------

double getMegaSize()
{ 
	return _megaSize; 
}

//----------------------------------------------------------------------------

void setMegaSize(long megaSize)
{ 
	_megaSize = megaSize; 
}

//============================================================================
// Private methods

private static String doubleChar(String s, char quote)

   {

      // Null is returned as null.
      if (s == null)
         return(s);

      // Each quote character is written twice, so with a single quote O'Neil becomes O''Neil. The
      // extra 8 is only starting capacity.
      StringBuffer sb = new StringBuffer(s.length() + 8);
      for (int i = 0; i < s.length(); i++)
         {
         char c = s.charAt(i);
         sb.append(c);
         if (c == quote)
            sb.append(c);
         }
      return(sb.toString());

   }

//----------------------------------------------------------------------------

private void fillLists()

   {

      ASResultSet	rs = null;
      String		name;
      String		owner;
      String		tname;
      String		type;
      String		tmpSType;
      String		strSQL;
	  
      MessageText	mt;
	  ASConnection 	conn;

      try
         {

	  conn = (ASConnection)getConnection();
	  rs = new ASResultSet((ASConnection)getConnection());
	  
	  // The query is chosen by the connection's own IQ flag.
	  if ( conn.isConnectionIQ() )
		  strSQL = ASIQSQL_OBJECTSET;
	  else
		  strSQL = ASASQL_OBJECTSET;
	  
      mt = new MessageText(strSQL, doubleChar(getName(), '\''));
	
      // Clearing first stops repeated fills from duplicating entries.
      _tables.removeAllElements();
      _indexes.removeAllElements();
      
      rs.open(mt.toString());

	  while (rs.getNextRow() == true)
	     {
	     name	= rs.getColumnString(COL_NAME);
	     owner	= rs.getColumnString(COL_CREATOR);
	     tname	= rs.getColumnString(COL_TABLE_NAME);
		 tmpSType = rs.getColumnString(COL_SEGMENT_TYPE);
	     type	= rs.getColumnString(COL_TYPE);
	     // Tables are stored as owner and name, each quoted: owner DBA with table T1 gives
	     // "DBA"."T1". For an index, the already-quoted owner.table is wrapped once more after the
	     // quoted index name.
	     if (type.equals("T"))
		_tables.push(new StringBuffer().append("\"").append(owner.trim()).append("\".\"").append(name.trim()).append("\"").toString());
	     else
	        {
	        tname = new String(new StringBuffer().append("\"").append(owner.trim()).append("\".\"").append(tname.trim()).append("\"").toString());
		_indexes.push(new StringBuffer().append("\"").append(name.trim()).append("\".\"").append(tname.trim()).append("\"").toString());
	        }
	     }   
	  rs.close();
      
      } catch (SQLException ex)
	    {
	    // Only SQLException is caught here; lists are still marked set below, so a failed query
	    // leaves whatever was gathered until the next load.
	    System.out.println("DBSPACE:  Error filling lists!!!");
	    if (rs != null)
	       try { rs.close(); } catch (Exception e) {}
	    }

      _areListsSet = true;

   }


//
// end-of-class
//
}
