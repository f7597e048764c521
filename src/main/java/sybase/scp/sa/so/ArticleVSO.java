package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
* Class to encapsulate a SQL Anywhere Article as a VS object.
* All property accessors delegate to the associated ArticleRSO.
*/
public class ArticleVSO extends VSOBase
{
	public ArticleVSO ( String inName, VSOBase inParentVSO )
	{
		super( inName, inParentVSO );
	}

	/**
	 * ArticleRSO.getNewVSO uses this constructor, naming the parent by reference.
	 */
	public ArticleVSO ( String inName, SORef inParentRef )
	{
		super( inName, inParentRef );
	}

	public ArticleVSO( String inName ) throws Exception
	{
		super( inName );
	}

	/**
	 * Returns a concrete subclass of RSO associated with this VSO.
	 */
	public RSOBase createInstance( SORef inRef )
	{
		// The accessors below cast thisRSO() to ArticleRSO, which holds for RSOs created here.
		return new ArticleRSO( inRef );
	}


	//// P R O P E R T Y  A C C E S S O R S

	//// GET methods


	/** Accessor for field implementing attribute table_id */
	public long getTableID() throws Exception
	{
		return ((ArticleRSO) thisRSO()).getTableID();
	}

	/** Accessor for field implementing attribute table_name */
	public String getTableName() throws Exception
	{
		return ((ArticleRSO) thisRSO()).getTableName();
	}

	/** Accessor for field implementing attribute table_creator */
	public String getTableCreator() throws Exception
	{
		return ((ArticleRSO) thisRSO()).getTableCreator();
	}

	/** Accessor for field implementing attribute comment */
	public String getComment() throws Exception
	{
		return ((ArticleRSO) thisRSO()).getComment();
	}

	/** Accessor for field implementing attribute rep_all_cols
	 */
	public boolean getRepAllCols( boolean no_load ) throws Exception
	{
		// With no_load true, the cached value is returned without querying the database.
		return ((ArticleRSO) thisRSO()).getRepAllCols( no_load );
	}

	/** Accessor for field implementing attribute rep_cols
	 */
	public Vector getRepCols( boolean no_load ) throws Exception
	{
		// Returns a copy, so editing it does not change the article until it is passed to
		// setRepCols.
		return ((ArticleRSO) thisRSO()).getRepCols( no_load );
	}

	/** Accessor for field implementing attribute subscribe_by
	 */
	public String getSubscribeBy( boolean no_load ) throws Exception
	{
		return ((ArticleRSO) thisRSO()).getSubscribeBy( no_load );
	}

	/** Accessor for field implementing attribute where_restriction
	 */
	public String getWhereRestriction(boolean no_load) throws Exception
	{
		// The where restriction is sent to the database as a SQL expression, without escaping.
		return ((ArticleRSO) thisRSO()).getWhereRestriction( no_load );
	}

	/** Accessor for field implementing attribute conflict_triggers
	 */
	public String getConflictTriggers( boolean no_load ) throws Exception
	{
		// Conflict triggers are cached only, and changing them never marks the article for deploy.
		return ((ArticleRSO) thisRSO()).getConflictTriggers( no_load );
	}

	//// SET methods


	/** Accessor for field implementing attribute comment
	 */
	public void setComment( String inComment )
	{
		((ArticleRSO) thisRSO()).setComment( inComment );
	}

	/** Accessor for field implementing attribute table_id
	 */
	public void setTableID( long inTableId )
	{
		((ArticleRSO) thisRSO()).setTableID( inTableId );
	}

	/** Accessor for field implementing attribute table_name
	 */
	public void setTableName( String inTableName )
	{
		((ArticleRSO) thisRSO()).setTableName( inTableName );
	}

	/** Accessor for field implementing attribute table_creator
	 */
	public void setTableCreator( String inTableCreator )
	{
		((ArticleRSO) thisRSO()).setTableCreator( inTableCreator );
	}

	/** Accessor for field implementing attribute rep_all_cols
	 */
	public void setRepAllCols( boolean inRepAllCols )
	{
		((ArticleRSO) thisRSO()).setRepAllCols( inRepAllCols );
	}

	/** Accessor for field implementing attribute rep_cols
	 */
	public void setRepCols( Vector inRepCols )
	{
		((ArticleRSO) thisRSO()).setRepCols( inRepCols );
	}

	/** Accessor for field implementing attribute subscribe_by
	 */
	public void setSubscribeBy( String inSubscribeBy )
	{
		((ArticleRSO) thisRSO()).setSubscribeBy( inSubscribeBy );
	}

	/** Accessor for field implementing attribute where_restriction
	 */
	public void setWhereRestriction( String inWhereRestriction )
	{
		((ArticleRSO) thisRSO()).setWhereRestriction( inWhereRestriction );
	}

	/** Accessor for field implementing attribute conflict_triggers
	 */
	public void setConflictTriggers( String inConflictTriggers )
	{
		((ArticleRSO) thisRSO()).setConflictTriggers( inConflictTriggers );
	}
}
