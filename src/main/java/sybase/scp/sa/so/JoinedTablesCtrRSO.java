/*
 * Lists the join indexes found in the catalog as child views. open runs the container's list
 * query, wraps each row in a JoinedTableVSO named "owner"."index", preloads it with that row, and
 * returns the items in query order. Items fetched by name are created without a query. The
 * container has no properties of its own, so its load, create, remove and deploy steps do nothing.
 */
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

class JoinedTablesCtrRSO extends RSOBaseContainer {


	public JoinedTablesCtrRSO( SORef ref ) {

		super( ref );
	}


	protected  VSOBase getNewVSO() {
		
		return( new JoinedTablesCtrVSO( getName(), getParentRef() ) );
	}



	protected String getDisplayName() {
		
		return( MessageText.getString( "DNAME_PREJOINS" ) );
	}



  public Enumeration open( int orders ) throws SOException {

	String s = JoinedTablesCtrVSO.JOININDEXESCTR_OPEN_QUERY;
  	String order_columns = new String("");

  	// orders is a 1-based select-list position: 2 appends ORDER BY 2 and sorts by owner, while 0
  	// keeps the server's order.
  	if ( orders != 0 ) {
    	order_columns = (new StringBuffer("ORDER BY ")).append( orders ).toString();
  	}

  	s = s + order_columns;

 	Stack v = new Stack();

  	ASResultSet rs = null;
  	try {

		rs = new ASResultSet(( ASConnection ) getConnection() );
		rs.open( s );

		while ( rs.getNextRow() ) {
			
			String colValues[] = rs.getColumnsAsArray();

			String ownerName = colValues[ JoinedTablesCtrVSO.COL_CREATOR];
			String displayName = colValues[ JoinedTablesCtrVSO.COL_NAME];


			String qualifier =
				new StringBuffer( "\"" ).
				append( ownerName.trim() ).
				append( "\"" ).
				append( "." ).
				append( "\"" ).
				append( displayName.trim() ).
				append( "\"" ).
				toString();

			VSOBase p = new JoinedTableVSO( qualifier, getSORef() );
			// Preloading with the list row gives the item its properties without a query of its
			// own.
			p.load( colValues );
			v.push( p );
		}
		rs.close();
  	}
  	catch ( Exception ex ) {
		if ( rs != null ) {
			try { rs.close(); } catch ( Exception closeEx ) { }
		}
		
		SCException e = new SOException( "MSG_OPEN_ERROR" );
		e.setArguments( getName() );
		e.chainException( ex );
		throw( e );
	}

	// Stack inherits Vector's elements(), which enumerates from the first pushed item, so query
	// order is kept.
	return v.elements();
 }

	/**
	 * displayName must already be the quoted "owner"."index" name because the item's object parses
	 * it; whether the index exists is not checked here.
	 */
	public VSOBase doGetItem( String displayName ) throws NoSuchObjectException, Exception {

	  	return new JoinedTableVSO( displayName, getSORef() );
  }

  public void doLoad() throws NoSuchObjectException {
  }

  public void doLoad( Object columnValues ) {
  }

  public void doCreate() {
  }

  public void doRemove() {
  }

  public void doDeploy() {
  }
}
