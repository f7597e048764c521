package sybase.scp.sa.so;

import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
*	The VSO for a publication.
*/

public class PublicationVSO extends VSOBaseContainer {

	//	the event sent when a temp article is added
	public static final int	PUBLICATION_ADD_TEMP_ARTICLE_EVENT = 9;
	//	array size of one sub item
	public static final int	SUB_ARRAY_SIZE = 5;
	//	indexes for the items in a subscription
	//	member array
	//	the name of the connection
	public static final int COL_NAME = 0;
	//	the status of the subscription
	public static final int	COL_STATUS = 1;
	//	the subscribeby expr
	public static final int	COL_SUBBY = 2;
	//	the creator
	public static final int	COL_CREATOR = 3;
	//	whether or not this subscription
	//	is being added or removed
	public static final int COL_ADDRMV = 4;
	//	column indexes in the result
	//	of the article info query
	
	public static int COL_TABLE_ID = 0;
	/**
	 * This index and COL_TABLE_ID follow the select list of ASASQL_ArticleInfo. Reordering that
	 * query requires renumbering these.
	 */
	public static int COL_WHERE_RESTRICTION = 1;
	public static int COL_SUBSCRIBE_BY = 2;
	public static int COL_TABLE_NAME = 3;
	/**
	 * open reads this column and COL_TABLE_NAME to build the quoted owner.table name of each
	 * ArticleVSO.
	 */
	public static int COL_TABLE_CREATOR = 4;
	public static int COL_COMMENT = 5;
	/**
	 * This column holds a comma list of the names of the table's triggers whose trigger_time is
	 * 'R'.
	 */
	public static int COL_CONFLICT_TRIGGERS = 6;
	/**
	 * The query yields 'Y' when SYS.SYSARTICLECOL holds column rows for this article, and 'N'
	 * otherwise.
	 */
	public static int COL_REP_ALL_COLS = 7;
	
	//	the query to return information about an ArticleVSO
	public static String ASASQL_ArticleInfo = new String("SELECT T.table_id, where_expr, subscribe_by_expr, table_name, (SELECT user_name FROM SYS.SYSUSERPERM WHERE user_id = T.creator), remarks, (SELECT list( string( trigger_name ) ) FROM SYS.SYSTRIGGER TR WHERE TR.table_id = A.table_id AND trigger_time = ''R''), (IF EXISTS(SELECT column_id FROM SYS.SYSARTICLECOL AC WHERE AC.publication_id = A.publication_id AND AC.table_id = A.table_id) THEN ''Y'' ELSE ''N'' ENDIF) FROM SYS.SYSARTICLE A JOIN SYS.SYSTABLE T ON T.table_id = A.table_id WHERE publication_id = (SELECT publication_id FROM SYS.SYSPUBLICATION WHERE publication_name = ''{0}'' AND creator = (SELECT user_id FROM SYS.SYSUSERPERM WHERE user_name = ''{1}'' ) ) ");


	/**
	*	constructs a PublicationVSO with a 
	*	non-replicate PublicationRSO encapsulated
	*	@params String the name of this PublicationVSO
	*	@params VSOBase the parent of this PublicationVSO
	*/

	public PublicationVSO(String name, VSOBase parent) {
		super(name, parent);
	}

	/**
	*	constructs a PublicationVSO with a 
	*	non-replicate PublicationRSO encapsulated
	*	@params String the name of this PublicationVSO
	*	@params SORef the SORef of the parent of this PublicationVSO
	*/

	public PublicationVSO(String name, SORef sorefOfParent) {
		super(name, sorefOfParent);
	}


	/**
	*	constructs a PublicationVSO with a 
	*	non-replicate PublicationRSO encapsulated
	*	@params String the name of this PublicationVSO
	*/

	public PublicationVSO(String name) throws Exception {
		super(name);
	}

	/**
	*	Returns an instance of a PublicationRSO
	*	@param myRef the SORef of the new RSO
	*/

	public RSOBase createInstance(SORef myRef) {
		// The new RSO resolves its DatabaseVSO in its constructor, three parents up from the given
		// reference.
		return(new PublicationRSO(myRef));		
	}

	/**
	*	gets the id for the publication
	*/

	public long getID() throws Exception {
		// These accessors delegate to the RSO, which loads itself on first use, so they can throw
		// if the publication is gone.
		return( ((PublicationRSO)thisRSO()).getID() );
	}

	/**
	*	gets the creator for the publication
	*/

	public String getCreator() throws Exception {
		return( ((PublicationRSO)thisRSO()).getCreator() );
	}

	/**
	*	sets the creator for the publication
	*/

	public void setCreator(String creator) {
		((PublicationRSO)thisRSO()).setCreator(creator);
	}

	/**
	*	get the comment for the publication
	*/

	public String getComment() throws Exception {
		// Comment changes are kept in the RSO until deployed.
		return( ((PublicationRSO)thisRSO()).getComment() );
	}

	/**
	*	sets the comment for the publication
	*/

	public void setComment(String comment) {
		((PublicationRSO)thisRSO()).setComment(comment);
	}

	/**
	*	returns the list of subscriptions for this publication
	*/

	public Vector getSubscriptions(boolean isReload) throws Exception {
		// A true isReload re-queries the subscriptions when they are already loaded, discarding
		// pending adds and removes.
		return(  ((PublicationRSO)thisRSO()).getSubscriptions(isReload) );
	}

	/**
	*	returns whether or not the passed subscription exists or not
	*/

	public boolean hasSubscription(String [] subscription) throws Exception {
		// Subscriptions flagged for removal are reported as absent.
		return( ((PublicationRSO)thisRSO()).hasSubscription(subscription) );
	}

	/**
	*	removes any uncommitted subscription changes
	*/

	public void revertSubChanges() {
		((PublicationRSO)thisRSO()).revertSubChanges();
	}

	/**
	*	adds an entry to the subscription list
	*	@param subscription the subscription to add; its name and subscribe by members are used
	*/

	public void grantSubscription(String [] subscription) throws Exception {
		((PublicationRSO)thisRSO()).grantSubscription(subscription);
	}

	/**
	*	removes an entry from the subscription list
	*	@param subscription the subscription to revoke
	*/

	public void revokeSubscription(String [] subscription) throws Exception {
		((PublicationRSO)thisRSO()).revokeSubscription(subscription);
	}

	/**
	*	starts this subscription
	*	@params subscription the string array of the subscription to start
	*/

	public void startSubscription(String subscription[]) throws Exception {
		((PublicationRSO)thisRSO()).startSubscription(subscription);
	}

	/**
	*	synchronize subscription
	*	@params subscription the string array of the subscription to synchronize
	*/

	public void synchronizeSubscription(String subscription[]) throws Exception {
		((PublicationRSO)thisRSO()).synchronizeSubscription(subscription);
	}

	/**
	*	stops this subscription
	*	@params subscription the string array of the subscription to stop
	*/

	public void stopSubscription(String subscription[]) throws Exception {
		((PublicationRSO)thisRSO()).stopSubscription(subscription);
	}

	/**
	*	returns the temp-articles array
	*/

	public Vector getTempArticles() {
		// The returned vector is a copy, so adding to or removing from it does not change the
		// RSO's temp articles.
		return( ((PublicationRSO)thisRSO()).getTempArticles() );
	}

	/**
	*	adds an article to the temp articles array
	*/

	public void addTempArticle(ArticleVSO article) {
		((PublicationRSO)thisRSO()).addTempArticle(article);
	}

	/**
	*	removes an article from temp articles array
	*/

	public void removeTempArticle(int index) {
		((PublicationRSO)thisRSO()).removeTempArticle(index);
	}

}
