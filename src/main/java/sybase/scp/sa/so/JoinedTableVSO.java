/*
 * Client-side view of one join index. Each accessor casts the object returned by thisRSO() to
 * JoinedTableRSO and forwards the call, so state and SQL live in that object and this class keeps
 * none of its own. createInstance is where the framework gets that object, built from a proxy
 * reference.
 */
package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class JoinedTableVSO extends VSOBase {

	public static final int ASA_DELETE_ROWS = 1;
	public static final int ASA_PRESERVE_ROWS = 2;

	public JoinedTableVSO( String sp_name, VSOBase p_prt ) {
		super( sp_name, p_prt );
	}


	/**
	 * Used by the container for listed and looked-up items, with the container's reference as
	 * parent.
	 */
	public JoinedTableVSO( String sp_name, SORef p_ref ) {
		super( sp_name, p_ref );
	}


  public JoinedTableVSO( String sp_xstring ) throws Exception {
		super( sp_xstring );
	}


	public RSOBase createInstance( SORef proxy ) {
		
		// The created object parses this view's name in its constructor, so the name must have the
		// "owner"."index" form or creation fails with SCInternalException.
		return  new JoinedTableRSO( proxy );
	}


	public String getComment() throws Exception {
		return ( ( JoinedTableRSO ) thisRSO() ).getComment();
	}


	public void setComment( String newValue ) throws Exception {

		( ( JoinedTableRSO ) thisRSO() ).setComment( newValue );
	}


	/**
	 * Sends a pending comment to the server immediately, whereas setComment only records the
	 * value.
	 */
	public void setAdvComment() throws Exception {
		
		( ( JoinedTableRSO ) thisRSO() ).setAdvComment();
	}


	public String getOwner() throws Exception {
		
		return ( ( JoinedTableRSO ) thisRSO() ).getOwner();
	}


	public void setOwner( String newValue ) throws Exception {
	
		( ( JoinedTableRSO ) thisRSO() ).setOwner( newValue );
	}


	public void setSQLText( String newValue ) throws Exception {
		
		( ( JoinedTableRSO ) thisRSO() ).setSQLText( newValue );
	}


	public String getDBSpace() throws Exception {
		
		return ( ( JoinedTableRSO ) thisRSO() ).getDBSpace();
	}


	public void setDBSpace( String newValue ) throws Exception {
	
		( ( JoinedTableRSO ) thisRSO() ).setDBSpace( newValue );
	}


	public String getStatus() throws Exception {
		
		return ( ( JoinedTableRSO ) thisRSO() ).getStatus();
	}


	public void setStatus( String newValue ) throws Exception {
		
		( ( JoinedTableRSO ) thisRSO() ).setStatus( newValue );
	}


	public void setStoreType( String newValue ) throws Exception {
	
		( ( JoinedTableRSO ) thisRSO() ).setStoreType( newValue );
	}


	public String getStoreType() throws Exception {
		
		return ( ( JoinedTableRSO ) thisRSO() ).getStoreType();
	}


	public boolean isEmpty() throws Exception {
		
		return ( ( JoinedTableRSO ) thisRSO() ).isEmpty();
	}


    public long getID() throws Exception {
		return ( ( JoinedTableRSO ) thisRSO() ).getID();
	}


    public DatabaseVSO getParent() {
		
		return ( ( JoinedTableRSO ) thisRSO() ).getParent();
	}


  	public long getRows() throws Exception {
    	
		return ( ( JoinedTableRSO ) thisRSO() ).getRows();
  	}


    public int getJoinedTableType() throws Exception {

		return ( ( JoinedTableRSO ) thisRSO() ).getJoinedTableType();
    }


	public void setJoinedTableType( int val ) throws Exception {
		
		( ( JoinedTableRSO ) thisRSO() ).setJoinedTableType( val );
	}

    public int getTypeOf( VSOBase obj ) {
        
		return ( 0 );
    }


	public void InsertColumn( ColumnVSO col, String before ) throws Exception {
	}


	/**
	 * Queries the server on every call instead of using cached properties.
	 */
	public boolean joinIndexNameExists( String joinIndexName ) throws Exception {
		
		return ( ( JoinedTableRSO ) thisRSO() ).joinIndexNameExists( joinIndexName );
	}


  public String script( String name, String delim ) throws Exception {
        
	  return ( "" );
  }


	/**
	 * Rows come back as String[] in the column order of JoinedTablesCtrVSO.JOINSCTR_COL_QUERY.
	 */
	public Vector getJoinColumns( String tableName, String user_name ) throws SOException {
		
		return ( ( (JoinedTableRSO) thisRSO() ).getJoinColumns( tableName, user_name ) );
	}

	public Vector getIQTables() throws sybase.scf.so.SOException {
		
		return ( ( (JoinedTableRSO) thisRSO() ).getIQTables() );
	}
}
