/*
 * Client-side container for the list of connected users. It holds the per-connection query and the
 * column positions that ConnectedUsersCtrRSO uses to build one ConnectedUserVSO per connection,
 * and createInstance pairs it with that RSO.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

// ===========================================================================


public class ConnectedUsersCtrVSO

extends VSOBaseContainer

{

//============================================================================

// Queries:

static final String ASASQL_ConnectedUserInfo	=
		"SELECT connection_property( ''UserId'', {0} ), " +
		       "connection_property( ''NodeAddress'', {0} ), " +
		       "{0} , " +
		       "connection_property( ''Name'', {0} ) ";


// Connected User List Columns:

static final int COL_USER		= 0;
/**
 * These, with COL_USER, are zero-based indexes into the getColumnsAsArray result and follow the
 * select order: user id, node address, the connection number, then connection name. COL_ID names
 * each ConnectedUserVSO.
 */
static final int COL_ADDR		= 1;
static final int COL_ID			= 2;
static final int COL_CONNNAME		= 3;


//============================================================================

// Constructors

public ConnectedUsersCtrVSO

   (
   String	name,
   VSOBase	parent
   )

   { super(name, parent); }


/**
 * Binds to an existing remote object through its reference.
 */
public ConnectedUsersCtrVSO

   (
   String	name,
   SORef	sorf
   )

   { super(name, sorf); }


public ConnectedUsersCtrVSO

   (
   String	name
   ) throws Exception

   { super(name); }


//----------------------------------------------------------------------------

public RSOBase createInstance(SORef ref)

   { return(new ConnectedUsersCtrRSO(ref)); }


//
// end-of-class
//
}
