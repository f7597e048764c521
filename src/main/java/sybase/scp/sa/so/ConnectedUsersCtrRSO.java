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
import sybase.scp.sa.MessageText;

// ===========================================================================


class ConnectedUsersCtrRSO

extends RSOBaseContainer

{


//============================================================================
// Constructors

public ConnectedUsersCtrRSO

   (
   SORef   ref
   )

   { super(ref); }


//============================================================================
// Exported Methods


//----------------------------------------------------------------------------
// Methods implementing the RemoteSO paradigm

protected sybase.scf.so.VSOBase getNewVSO()

   { return(new ConnectedUsersCtrVSO(getName(), getParentRef())); }


//----------------------------------------------------------------------------

protected String getDisplayName()

   { return(sybase.scp.sa.MessageText.getString("DNAME_CONNUSERS")); }


//----------------------------------------------------------------------------

public Enumeration open

   (
   int		mode		// open mode (val ignored)
   ) throws SOException

   {

   ASConnection		conn;
   ASResultSet		rs1 = null;
   ASResultSet		rs2 = null;
   VSOBase		vso;
   Stack		vsos;
   String		id;
   String		val[];

   // Open an ASResultSet and find all connected users.
   // For each, create a ConnectedUserVSO named by its connection id and
   // return a list of the VSOs.

   try
      {
      vsos = new Stack();
      conn = (ASConnection)getConnection();
      rs1  = new ASResultSet(conn);
      rs2  = new ASResultSet(conn);
      // Starting from "0" makes next_connection return the first connection; each later pass feeds
      // back the id just read, so the loop visits each connection once.
      id   = new String("0");

      while (true)
	 {

	 // Go get the next connection ID.....

	 rs1.open(new MessageText("SELECT next_connection( {0} )", id).toString());
	 // No row, or an empty id below, ends the walk.
	 if (rs1.getNextRow() != true) { rs1.close(); break; }
	 id = rs1.getColumnString(1);
	 rs1.close();
	 if ( id.length() <= 0 ) break;

	 // Gather all necessary data about this user.....

	 rs2.open(new MessageText(ConnectedUsersCtrVSO.ASASQL_ConnectedUserInfo, id).toString());
	 rs2.getNextRow();
	 val = rs2.getColumnsAsArray();

	 // Create VSO (named by the connection id) and set it with the data.

	 vso = new ConnectedUserVSO(new String(val[ConnectedUsersCtrVSO.COL_ID].trim()), this.getSORef());
	 vso.load(val);
	 vsos.push(vso);
	 rs2.close();

	 }

      // Open errors

      } catch (Exception ex)
	 {
	 // Any failure discards the partly built list; the caller gets one open error naming this
	 // container, with the cause chained.
	 SCException e;

	 closeQuietly(rs1);
	 closeQuietly(rs2);
	 e = new SOException("MSG_OPEN_ERROR");
         e.setArguments(this.getName());
         e.chainException(ex);
	 throw e;
	 }

   // All systems go.....

   return(vsos.elements());

   }


//----------------------------------------------------------------------------

public VSOBase doGetItem(String name) throws NoSuchObjectException

   { return new ConnectedUserVSO(name, getSORef());   }


//----------------------------------------------------------------------------

private static void closeQuietly(ASResultSet rs)

   {
   if (rs == null) return;
   try { rs.close(); } catch (Exception ignored) {}
   }


//----------------------------------------------------------------------------
// doLoad, doLoad, doCreate, doRemove, and doDeploy are not needed for
// this container.


public void doLoad() throws NoSuchObjectException {}
/**
 * These are empty so the framework's load, create, remove and deploy calls do nothing for this
 * container.
 */
public void doLoad(Object stuff) {}
public void doCreate() {}
public void doRemove() {}
public void doDeploy() {}


//
// end-of-class
//
}
