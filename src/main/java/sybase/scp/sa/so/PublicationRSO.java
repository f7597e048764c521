package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
*	The RSO representing a publication. This is a container
*	RSO, so it has replicating table RSO's as items.
*/

class PublicationRSO extends RSOBaseContainer {

	//	the database VSO
	private DatabaseVSO _dbVSO;
	//	our member fields
	private String _name = new String("");
	/**
	 * Holds the name before the first pending setName call; doSetName uses it as the current name in the
	 * RENAME statement.
	 */
	private String _oldName = new String("");
	private long _id;
	private String _comment = new String("");
	private String _creator = new String("");
	//	our subscription array
	private Vector _subscriptions = new Vector();
	//	temp-articles array
	private Vector _tempArticles = new Vector();
	//	flag to indicate whether subscriptions
	//	have been loaded yet
	private boolean _fullyLoaded;
	//	bits to indicate which modifications
	//	have been done to this RSO
	private long _modifiedBits = -1L;

	//	SQL to drop the publication
	static final String  	ASASQL_DropPublication = new String("DROP PUBLICATION \"{0}\".\"{1}\"");
	//	where claus to use in the publications query
	static final String	ASASQL_PublicationItemQuery = new String("WHERE (publication_name = ?)");
	//	SQL to refresh the publication container
	static final String	ASASQL_PubRefreshNoCreator = new String("SELECT publication_id, P.remarks, user_name FROM SYS.SYSPUBLICATION P JOIN SYS.SYSUSERPERMS ON creator = user_id WHERE publication_name = ''{0}''");
	//	SQL to refresh this RSO
	static final String	ASASQL_PubRefresh = new String("SELECT publication_id, P.remarks, user_name FROM SYS.SYSPUBLICATION P JOIN SYS.SYSUSERPERMS ON creator = user_id WHERE publication_name = ''{0}'' AND user_name = ''{1}''");
	//	SQL to rename the publication
	static final String	ASASQL_RenamePublication = new String("ALTER PUBLICATION \"{0}\".\"{1}\" RENAME \"{2}\"");
	//	SQL to create a publication
	static final String	ASASQL_CreatePublication = new String("CREATE PUBLICATION {0} ( {1} )");
	//	SQL to add a comment to a publication
	static final String	ASASQL_CommentOnPublication = new String("COMMENT ON PUBLICATION \"{0}\".\"{1}\" IS \"{2}\"");
	//	sql to remove a comment from a publication
	static final String	ASASQL_NoCommentOnPublication = new String("COMMENT ON PUBLICATION \"{0}\".\"{1}\" IS NULL");
	//	SQL to create a subscription
	static final String	ASASQL_CreateSubscription = new String("CREATE SUBSCRIPTION TO \"{0}\".\"{1}\"{2} FOR \"{3}\"");
	//	SQL to drop a subscription
	static final String	ASASQL_DropSubscription = new String("DROP SUBSCRIPTION TO \"{0}\".\"{1}\"{2} FOR \"{3}\"");
	//	SQL to get the subscribers for a publication
	static final String	ASASQL_SubscriberSet = new String("SELECT (SELECT user_name FROM SYS.SYSUSERPERMS A WHERE A.user_id = B.user_id), (IF started IS NOT NULL THEN ''Y'' ELSE ''N'' ENDIF), subscribe_by, NULL FROM SYS.SYSSUBSCRIPTION B JOIN SYS.SYSPUBLICATION WHERE publication_name = ''{0}''");
	//	SQL to start a subscription
	static final String	ASASQL_StartSubscription = new String("START SUBSCRIPTION TO \"{0}\".\"{1}\" {2} FOR \"{3}\"");
	//	SQL to synchronize a subscription
	static final String	ASASQL_SynchronizeSubscription = new String("SYNCHRONIZE SUBSCRIPTION TO \"{0}\".\"{1}\" {2} FOR \"{3}\"");
	//	sql to stop a subscription
	static final String	ASASQL_StopSubscription = new String("STOP SUBSCRIPTION TO \"{0}\".\"{1}\" {2} FOR \"{3}\"");

	/**
	*	Constructs a PublicationRSO with the given SORef
	*	@param ref the SORef of this RSO
	*/

	public PublicationRSO(SORef ref) {
		// The DatabaseVSO sits three parents above this RSO. setName asks it whether a publication
		// name is already taken.
		super(ref);
		//	save the database VSO
		_dbVSO = (DatabaseVSO)this.getVSOforParent().getVSOforParent().getVSOforParent();
	}

	/**
	*	Returns the name to display in controllers for this RSO
	*/

	protected String getDisplayName()
	{
		return(_name);
	}

	/**
	*	opens this publication's item list
	*	@param orderColumn the column to sort by
	*/

	public Enumeration open(int orderColumn) throws SOException {
		//	the return vector
		Vector retVector = new Vector();
	
		try {
			ASConnection con = (ASConnection)this.getConnection();
			ASResultSet rs = new ASResultSet(con);

			//	format the query with the parameters
			MessageText infoStm = new MessageText(PublicationVSO.ASASQL_ArticleInfo, literal(_name), literal(_creator));
			StringBuffer queryString = new StringBuffer(infoStm.toString());
			String orderBy = new String("");
			// Zero means no ORDER BY. ASASQL_ArticleInfo ends with a space, so column 4 yields
			// "... ) ) ORDER BY 4".
			if (orderColumn != 0)
				orderBy = (new StringBuffer("ORDER BY ")).append(orderColumn).toString();
			queryString.append(orderBy);

			//	execute the query
			rs.open(queryString.toString());
			//	get the article list
			while (rs.getNextRow()) {
				//	get the columns
				String columns[] =  rs.getColumnsAsArray();
				String user = columns[PublicationVSO.COL_TABLE_CREATOR];
				String tableName = columns[PublicationVSO.COL_TABLE_NAME];
				//	get the SO name
				String soName = new StringBuffer("\"").append(user.trim()).append("\".\"").append(tableName.trim()).append("\"").toString();
				//	create the SO
				VSOBase newSO = new ArticleVSO(soName, this.getSORef());
				//	load in the columns
				newSO.load(columns);
				//	add to the vector
				retVector.addElement(newSO);
			}

			rs.close();
			
		} catch (Exception e) {
			//	couldn't open for some reason - tell someone
			SCException scE = new SOException("MSG_OPEN_ERROR");
			scE.setArguments(_name);
			scE.chainException(e);
			// Any failure, including SQL errors, reaches the caller as MSG_OPEN_ERROR with the
			// publication name. The cause is chained.
			throw scE;
		}

		return(retVector.elements());
	}

	/**
	*	returns the ArticleVSO for the given name
	*	@param name is the name of the RSO to return
	*/

	public VSOBase doGetItem(String name) throws NoSuchObjectException, Exception {
		return(new ArticleVSO(name, this.getSORef()));
	}

	/**
	*	loads this RSO
	*/

	protected void doLoad() throws NoSuchObjectException, Exception {
		//	format the query
		String query = new StringBuffer(PublicationsCtrVSO.ASASQL_PublicationInfo).append(ASASQL_PublicationItemQuery).toString();
		// The query binds the name as a parameter rather than inlining it, so no quote doubling is
		// needed.
		String params[] = { _name };
		ASConnection con =  (ASConnection)this.getConnection();
		ASResultSet rs = new ASResultSet(con);
		//	send the query
		rs.open(query, params);
		// Only the first matching row is loaded. The query filters on name alone, so publications
		// from different creators with the same name may match.
		if (rs.getNextRow()) {
			//	found it- load in the info
			this.load(rs.getColumnsAsArray());
			rs.close();
			//	load in the subscriptions
			loadSubscriptions();
			//	mark this RSO as being loaded
			_fullyLoaded = true;
			//	reset the modification bits
			_modifiedBits = 0L;
		} else {
			//	it didn't exist - throw the NoSuchObjectException
			rs.close();
			// The result set is closed before throwing, on both paths.
			throw new NoSuchObjectException(_name);
		}
	}

	/**
	*	the second stage of the load process
	*	@param data the publication info, as a string array
	*/

	protected void doLoad(Object data) throws Exception {
		//	cast it to a string array
		String params[] = (String [])data;
		//	store the values
		_name = params[0].trim();
		// Columns arrive as strings in the order name, id, creator, comment. A non-numeric id
		// throws NumberFormatException.
		_id = Long.valueOf(params[1]).longValue();
		_creator = params[2].trim();
		// Subscriptions are not part of this row. Those already loaded stay (the rows a properties
		// page holds), so a listing afresh after Apply drops no change made since.
		_comment = params[3].trim();
		//	set the modified bits
		_modifiedBits = 0L;
	}

	/**
	*	Returns a new VSO that represents this RSO.
	*	Normally each different type of RSO has a
	*	different type of VSO associated with it.
	*/

	protected VSOBase getNewVSO() {
		return(new PublicationVSO(this.getName(), this.getParentRef()));
	}

	/**
	*	Realizes a publication from the temp articles.
	*/

	protected void doCreate() throws Exception {
		//	format the query and execute it
		String articleString = new String("");
		int i=0;
		ArticleVSO article;
		//	make the stuff to add to the publication
		int max = _tempArticles.size();
		for (i=0;i<max;i++) {
			article = (ArticleVSO)_tempArticles.elementAt(i);
			// Each article is followed by ", ". The next line trims the last separator.
			articleString = (new StringBuffer(articleString)).append(makeArticleStr(article)).append(", ").toString();
		}
		
		// Needs at least one temp article. With none, the end index is -2 and substring throws.
		articleString = articleString.substring(0, articleString.length()-2);
		String creatorName = _creator;
		String publicationName = _name;
		// Owner and name are quote-doubled for use inside double quotes, for example "DBA"."pub1".
		String nameParam = (new StringBuffer("\"")).append(ident(creatorName.trim())).append("\".\"").append(ident(publicationName.trim())).append("\"").toString();
		MessageText createPublicationStatement = new MessageText(
						ASASQL_CreatePublication, nameParam, articleString);
		((ASConnection)this.getConnection()).executeCommand(createPublicationStatement.toString());
		//	if the comment was changed, save it
		if ((_modifiedBits & 2L) != 0L)
			doSetComment();
		//	since we didn't make sure we had the latest
		//	info, refresh our memebers.
		this.load(true);
		//	set the loaded flag
		_fullyLoaded = true;
		//	reset the temp articles
		_tempArticles = new Vector();
	}

	/**
	*	destroys this RSO
	*/

	protected void doRemove() throws Exception {
		//	just do it
		MessageText dropStatement = new MessageText(
						PublicationRSO.ASASQL_DropPublication,
						ident(_creator), ident(_name));
		(   (ASConnection)this.getConnection()  ).executeCommand(dropStatement.toString());
	}

	/**
	*	Does the update
	*/
	protected void doDeploy() throws Exception {
		// The rename must run first. setName already stored the new name in _name, and the comment
		// and subscription statements address the publication by _name.
		if ((_modifiedBits & 1L) != 0L)
			doSetName();
		if ((_modifiedBits & 2L) != 0L)
			doSetComment();
		if ((_modifiedBits & 4L) != 0L)	{
			doSetSubscriptions();
		}
	}

	/**
	*	sets the name of this RSO
	*	@param name the new name for this RSO
	*/

	protected void setName(String name) throws Exception {
		//	save the old name, unless a rename is already pending
		if ((_modifiedBits & 1L) == 0L)
			_oldName = _name;

		// Renaming to the current name clears a pending rename instead of setting one.
		if (!name.equals(_oldName)) {
			//	get the qualified name
			String userName = _creator;
			// This qualified name is used both for the duplicate check and as the new SO name.
			String nameParam = (new StringBuffer("\"")).append(userName.trim()).append("\".\"").append(name.trim()).append("\"").toString();
			if (_dbVSO.doesPublicationExist(nameParam)) {
				//	a publication with this name already
				//	exists - we can't rename to the
				//	new name, because there can't
				//	be two publications of the same name,
				//	owned by the same user.
				SCException e = new SOException("MSG_DUPLICATE_NAME");
				e.setArguments(name);
				throw e;
			}
			// The database is not touched here; the rename is only recorded until doDeploy runs
			// doSetName.
			_name = name;
			//	change our Access name
			this.setSOName(nameParam);
			//	set the modified bits
			_modifiedBits |= 1L;
		} else {
			//	back to the old name: drop a pending one
			if (!name.equals(_name)) {
				_name = name;
				this.setSOName((new StringBuffer("\"")).append(_creator.trim()).append("\".\"").append(name.trim()).append("\"").toString());
			}
			//	turn off the modified bit
			_modifiedBits &= (long)0xfffffffe; 
		}
	}

	/**
	*	returns this RSO's ID
	*/

	long getID() throws Exception {

		//	if this RSO is not loaded, then load it first.
		if (!this.isLoaded())
			this.load(true);

		// Loads the RSO on first use, so this can throw if the publication no longer exists.
		return(_id);
	}

	/**
	*	returns this publication's creator
	*/

	String getCreator() throws Exception {
		//	if this RSO is not loaded, then load it first.
		if (!this.isLoaded()) {
			this.load(true);
		}

		return(_creator);
	}

	/**
	*	sets the new creator
	*	@param creator the new creator
	*/

	void setCreator(String creator) {
		// Changing the creator sets no modified bit, so doDeploy issues nothing for it. It only
		// alters the owner used in later statements.
		if (_creator.equals(creator))
			return;
		//	change the creator
		_creator = creator;
	}

	/**
	*	returns the comment for this publication
	*/

	String getComment() throws Exception {

		if (!this.isLoaded())
			this.load(true);
		return(_comment);
	}

	/**
	*	sets the comment for this publication
	*	@param comment the new comment
	*/

	void setComment(String comment) {
		// An equal comment leaves the modified bits as they were.
		if (_comment.equals(comment))
			return;
		_comment = comment;
		//	set the comment modiified bit
		_modifiedBits |= 2L;
	}

	/**
	*	returns the subscription list
	*	@param isRefresh true if this is a refresh operation
	*/

	Vector getSubscriptions(boolean isRefresh) throws Exception {

		// A first call triggers a full load, which also loads subscriptions. isRefresh only
		// matters once already loaded.
		if (!_fullyLoaded)
			this.load(true);
		else if (_fullyLoaded && isRefresh)
			loadSubscriptions();
		//	return a clone
		return ((Vector)_subscriptions.clone());
	}

	/**
	*	loads the subscription list
	*/

	void loadSubscriptions() throws Exception {
		//	setup for the query
		
		ASConnection con = (ASConnection)this.getConnection();
		ASResultSet rs =  new ASResultSet(con);
		//	prepare the query string
		MessageText infoStm = new MessageText(ASASQL_SubscriberSet, literal(_name));
		StringBuffer queryString = new StringBuffer( infoStm.toString() );
		String orderBy = new String("");
		// Ordering by the first column keeps the list sorted by subscriber name, which
		// grantSubscription's insert point assumes.
		if (1 != 0)
			orderBy = (new StringBuffer ("ORDER BY ")).append(1).toString();
		queryString.append(orderBy);
		//	get the members
		rs.open(  queryString.toString()  );
		//	reset the subscription list
		_subscriptions.removeAllElements();
		String cols[];
		String temp[];
		while (rs.getNextRow()) {
			//	add it to the list
			cols = rs.getColumnsAsArray();
			// Layout follows the PublicationVSO COL_ indexes. cols[3] is the query's NULL creator
			// column, and slot 4 holds the add/remove state.
			temp = new String[5];
			temp[0] = cols[0];
			temp[1] = cols[1];
			temp[2] = cols[2];
			temp[3] = cols[3];
			//	this is the status of this item
			temp[4] = new String("existing");
			_subscriptions.addElement(temp);
		}
		rs.close();
	}

	/**
	*	returns whether or not the pass subscription is in the list
	*	@param a string[] containing the name, status, and subscribe by expr items
	*/

	boolean hasSubscription(String [] subscription) throws Exception {
		//	if this RSO is not loaded, then load it first.
		if (!_fullyLoaded)
			this.load(true);
		int i=0;
		int max = _subscriptions.size();
		String item[] = new String[PublicationVSO.SUB_ARRAY_SIZE];
		
		for (i=0; i<max; i++) {
			item = (String[])_subscriptions.elementAt(i);
			// Entries pending removal count as absent. Name and subscribe-by must both match.
			if (item[PublicationVSO.COL_NAME].equals(subscription[PublicationVSO.COL_NAME])  &&  item[PublicationVSO.COL_SUBBY].equals(subscription[PublicationVSO.COL_SUBBY])  &&  !item[PublicationVSO.COL_ADDRMV].equals("remove"))  {
				return(true);
			}
		}
		return(false);
	}

	/**
	*	removes any uncommitted subscription changes
	*/

	void revertSubChanges() {
		//	search for any added items, and remove them from the list.
		if ((_modifiedBits & 4L) != 0L) {
			int i=0;
		
			// The loop walks backwards so that removing an entry does not skip the next one.
			for (i=_subscriptions.size()-1;i>=0;i--) {
				String sub[] = (String[])_subscriptions.elementAt(i);
				if (sub[PublicationVSO.COL_ADDRMV].equals("add")) {
					//	remove it from the list
					_subscriptions.removeElement(sub);
				} else if (sub[PublicationVSO.COL_ADDRMV].equals("remove")) {
					//	don't remove it from the list; just
					//	change it's status to existing.
					String forModify[] = (String[])_subscriptions.elementAt(i);
					forModify[PublicationVSO.COL_ADDRMV] = new String("existing");
				}
			}
			// Clears only bit 4, the pending-subscriptions flag.
			_modifiedBits = _modifiedBits & 0xFFFFFFFFFFFFFFFBL;
		}
	}

	/**
	*	adds an entry to the subscription list
	*	@param subscription the subscription to add; its name and subscribe by members are used
	*/

	void grantSubscription(String [] subscription) throws Exception {

		String [] temp;
		int i=0;
		int insertPoint = 0;
		int max = _subscriptions.size();
		for (i=0;i<max;i++) {
			temp = (String [])_subscriptions.elementAt(i);
			//	keep note of where it should be added, if necessary
			if ((temp[PublicationVSO.COL_NAME].compareTo(subscription[PublicationVSO.COL_NAME]) < 0))
				insertPoint = i+1;
			//	see if it's in the list already
			if (temp[PublicationVSO.COL_NAME].equals(subscription[PublicationVSO.COL_NAME])) {
				if (temp[PublicationVSO.COL_SUBBY].equals(subscription[PublicationVSO.COL_SUBBY])) {
					//	it's in the list
					if (temp[PublicationVSO.COL_ADDRMV].equals("remove")) {
						//	it's being removed; change the existing
						//	flag
						String forModify[] = (String [])_subscriptions.elementAt(i);
						forModify[PublicationVSO.COL_ADDRMV] = new String("existing");
						return;
					}
					// Granting an entry that is already pending add does nothing.
					if (temp[PublicationVSO.COL_ADDRMV].equals("add"))
						return;
				}
			}
		}
		//	make the new sub
		String newItem[] = new String[PublicationVSO.SUB_ARRAY_SIZE];
		newItem[PublicationVSO.COL_NAME] = new String(subscription[PublicationVSO.COL_NAME]);
		//	all new subscriptions are not started
		newItem[PublicationVSO.COL_STATUS] = new String("N");
		newItem[PublicationVSO.COL_SUBBY] = new String(subscription[PublicationVSO.COL_SUBBY]);
		//	flagit as an add
		newItem[PublicationVSO.COL_ADDRMV] = new String("add");
		//	insert it in the vector
		_subscriptions.insertElementAt(newItem, insertPoint);
		// Any change here makes doDeploy run doSetSubscriptions.
		_modifiedBits |= 4L;
	}

	/**
	*	removes an entry from the subscription list
	*	@param subscription the subscription to remove
	*/

	void revokeSubscription(String [] subscription) throws Exception {
		// Arrays compare by identity. The argument must be an entry obtained from
		// getSubscriptions, otherwise idx is -1 and elementAt throws for an existing entry.
		int idx = _subscriptions.indexOf(subscription);
		//	see if it already exists...
		if (subscription[PublicationVSO.COL_ADDRMV].equals("existing")) {
			String[] thisSub = (String[])_subscriptions.elementAt(idx);
			// Existing subscriptions stay in the list flagged "remove" until deploy drops them, so
			// revertSubChanges can restore them.
			thisSub[PublicationVSO.COL_ADDRMV] = new String("remove");
		}
		else if (subscription[PublicationVSO.COL_ADDRMV].equals("add")) {
			//	it's being added - we can just remove it.
			_subscriptions.removeElement(subscription);
		}

		_modifiedBits |= 4L;

	}

	/**
	*	returns the temporary array of ArticleVSO's
	*/

	Vector getTempArticles() {
		// Shallow copy: the vector is new, but the ArticleVSO objects are shared.
		return((Vector)_tempArticles.clone());
	}

	/**
	*	adds an element to the temp articles array
	*/

	void addTempArticle(ArticleVSO article) {
		//	add it
		_tempArticles.addElement(article);
		//	send an event
		this.sendSOEvent(new SOEvent(this.getNewVSO(), PublicationVSO.PUBLICATION_ADD_TEMP_ARTICLE_EVENT));
	}

	/**
	*	removes an element from the temp articles array
	*/

	void removeTempArticle(int index) {
		_tempArticles.removeElementAt(index);
	}

	/**
	*	renames this publication from the old name to the new one
	*/

	void doSetName() throws Exception {
		
		ASConnection con = (ASConnection)this.getConnection();
		//	setup the statement to do
		MessageText modifyName = new MessageText(
							PublicationRSO.ASASQL_RenamePublication,
							ident(_creator), ident(_oldName), ident(_name));
		// Escapes every name for use inside double quotes, for example a"b becomes a""b.
		con.executeCommand(modifyName.toString());
		_oldName = _name;
			
	}

	/**
	*	sets the comment on this publication
	*/

	void doSetComment() throws Exception {
		ASConnection con = (ASConnection)this.getConnection();
		MessageText setCommentStatement = null;

		//	determine whether to add or delete a comment
		if ( _comment != null  &&  !_comment.equals("") )
			setCommentStatement = new MessageText(ASASQL_CommentOnPublication,
							ident(_creator), ident(_name), ident(_comment));
		else
			setCommentStatement = new MessageText(ASASQL_NoCommentOnPublication,
							ident(_creator), ident(_name));
		con.executeCommand(setCommentStatement.toString());
	}

	/**
	*	add/drop subscriptions
	*/

	void doSetSubscriptions() throws Exception {
		ASConnection con = null;
		MessageText stmText = null;
		int i=0;
		//	for each subscription, if it needs to be added or removed, do so.
		for (i=_subscriptions.size()-1;i>=0;i--) {
			//	get the member
			String [] curMember = (String [])_subscriptions.elementAt(i);
			String thisVersionedStm = new String("");
			//	see if it's going to be removed or added
			if (curMember[PublicationVSO.COL_ADDRMV].equals("add")) {
				//	being added
				thisVersionedStm = ASASQL_CreateSubscription;
			} else if (curMember[PublicationVSO.COL_ADDRMV].equals("remove")) {
				//	being removed
				thisVersionedStm = ASASQL_DropSubscription;
			}
			if (!thisVersionedStm.equals("")) {
				//	there's something to do - do it
				
				//	see if there's a subscribe by or not
				if (curMember[PublicationVSO.COL_SUBBY].equals("") || (curMember[PublicationVSO.COL_SUBBY] == null)) {
					//	doesn't have subscribe by
					stmText = new MessageText(thisVersionedStm,
						ident(_creator), ident(_name), curMember[PublicationVSO.COL_SUBBY], ident(curMember[PublicationVSO.COL_NAME]));
				} else {
					//	has subscribe by
					String temp = new StringBuffer("('").append(literal(curMember[PublicationVSO.COL_SUBBY])).append("')").toString();
					stmText = new MessageText(thisVersionedStm,
						ident(_creator), ident(_name), temp.toString(), ident(curMember[PublicationVSO.COL_NAME]));
				}
					
				con = (ASConnection)this.getConnection();
				// If this throws, entries at higher indexes are already committed and flagged,
				// while the rest keep their pending state.
				con.executeCommand(stmText.toString());
			}
			//	flag it as having been commited.
			if (curMember[PublicationVSO.COL_ADDRMV].equals("add")) {
				// A committed add becomes existing, and a committed remove leaves the list.
				String item[] = (String [])_subscriptions.elementAt(i);
				item[PublicationVSO.COL_ADDRMV] = new String("existing");
			} else if (curMember[PublicationVSO.COL_ADDRMV].equals("remove")) {
				_subscriptions.removeElement(_subscriptions.elementAt(i));
			}
		}

	}

	/**
	*	start subscription
	*	@params subscription the string array of the subscription to start
	*/

	void startSubscription(String subscription[]) throws Exception {
		// The subscribe-by clause is always included; an empty value gives ('').
		String nameParam = new String(new StringBuffer("('").append(literal(subscription[PublicationVSO.COL_SUBBY])).append("')").toString());
		String user = new String(subscription[PublicationVSO.COL_NAME]);
		//	make the statement
		MessageText stmText = new MessageText(ASASQL_StartSubscription, ident(_creator), ident(_name), nameParam, ident(user));
		//	do it
		((ASConnection)this.getConnection()).executeCommand(stmText.toString());
	}

	/**
	*	stop subscription
	*	@params subscription the string array of the subscription to stop
	*/

	void stopSubscription(String subscription[]) throws Exception {
		String nameParam = new String(new StringBuffer("('").append(literal(subscription[PublicationVSO.COL_SUBBY])).append("')").toString());
		String user = new String(subscription[PublicationVSO.COL_NAME]);
		//	make the statement
		MessageText stmText = new MessageText(ASASQL_StopSubscription, ident(_creator), ident(_name), nameParam, ident(user));
		//	do it
		((ASConnection)this.getConnection()).executeCommand(stmText.toString());
	}

	/**
	*	sync subscription
	*	@params subscription the string array of the subscription to sync
	*/

	void synchronizeSubscription(String subscription[]) throws Exception {
		String nameParam = new String(new StringBuffer("('").append(literal(subscription[PublicationVSO.COL_SUBBY])).append("')").toString());
		String user = new String(subscription[PublicationVSO.COL_NAME]);
		//	make the statement
		MessageText stmText = new MessageText(ASASQL_SynchronizeSubscription,
						ident(_creator), ident(_name), nameParam, ident(user));
		//	do it
		((ASConnection)this.getConnection()).executeCommand(stmText.toString());
	}

	/**
	*	makes an article string
	*/

	String makeArticleStr(ArticleVSO article) throws Exception {
		// The article name is used as stored, which is the quoted owner.table form built in open.
		String retStr = new StringBuffer("TABLE ").append(article.getName()).toString();
		
		if (!article.getRepAllCols(true)) {
			//	not replicating all cols; list the replicated ones in the publication
			Vector cols = article.getRepCols(true);
			int i=0;
			String col;
			// The result has the form TABLE "DBA"."t1" ( "a", "b" ). The trailing comma is cut
			// before the closing paren.
			retStr = (new StringBuffer(retStr)).append(" (").toString();
			int max = cols.size();
			for (i=0; i<max;i++) {
				col = (String)cols.elementAt(i);
				retStr = (new StringBuffer(retStr)).append(" \"").append(ident(col)).append("\",").toString();
			}
			retStr = retStr.substring(0, retStr.length()-1);
			retStr = (new StringBuffer(retStr)).append(" )").toString();
		}
		//	get the where restriction
		String whereRestriction = article.getWhereRestriction(true);
		String subscribeBy = article.getSubscribeBy(true);
		if (whereRestriction != null && !whereRestriction.equals("")) {
			// The WHERE and SUBSCRIBE BY expressions are appended verbatim, without quote
			// doubling.
			retStr = (new StringBuffer(retStr)).append(" WHERE ").append(whereRestriction).toString();
		}
		if (subscribeBy != null && !subscribeBy.equals("")) {
			retStr = (new StringBuffer(retStr)).append(" SUBSCRIBE BY ").append(subscribeBy).toString();
		}


		return(retStr);
	}

	/**
	*	doubles every occurrence of the quote character in the value
	*/

	private static String doubleQuoteChar(String value, char quote) {
		// Null passes through unchanged. Otherwise, with a quote character of ', O'Brien becomes
		// O''Brien.
		if (value == null)
			return(value);
		StringBuffer buf = new StringBuffer(value.length());
		for (int i=0; i<value.length(); i++) {
			char c = value.charAt(i);
			buf.append(c);
			if (c == quote)
				buf.append(c);
		}
		return(buf.toString());
	}

	/**
	*	prepares a value for use inside double quotes
	*/

	private static String ident(String value) {
		// For names placed between double quotes in the SQL templates.
		return(doubleQuoteChar(value, '"'));
	}

	/**
	*	prepares a value for use inside single quotes
	*/

	private static String literal(String value) {
		// For values placed between single quotes in the SQL templates.
		return(doubleQuoteChar(value, '\''));
	}

}
