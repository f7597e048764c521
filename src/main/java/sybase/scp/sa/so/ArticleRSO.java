package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

/** <pre>
 * An RSO that corresponds to a SQL Anywhere Article
 *
 * </pre> */
class ArticleRSO extends RSOBase
{
	/**
	 * Constructor for a ArticleRSO.
	 */
	public ArticleRSO ( SORef inRef )
	{
		super ( inRef );
	}

	/**
	 * <pre>
	 * Return the name for this instance, built from the table name
	 * followed by the table creator in parentheses.
	 *
	 * </pre>
	 *
	 * @return The display name of this object
	 */
	public String getDisplayName()
	{
    // Shows the table then its creator, e.g. table T and creator DBA give "T(DBA)". A null name
    // appears as the text "null".
    return new StringBuffer( String.valueOf( _tableName ) ).append( "(" ).append( _tableCreator ).append( ")" ).toString();
	}

	/**
	 * <pre>
	 * Loads the properties of this article from the database, using the
	 * connection available through getConnection(), and then loads the
	 * replicated columns.
	 *
	 * </pre>
	 */
	protected void doLoad() throws NoSuchObjectException, Exception
	{
		ASConnection tc = (ASConnection) getConnection();
		ASResultSet rs = new ASResultSet( tc );
    	// The publication name is expected as "creator"."name". For "DBA"."pub1" the separator is
    	// at 4, the name starts at 7, the closing quote is at 11, and pubName is pub1.
    	String temp_name = ((PublicationVSO) getVSOforParent()).getName();
    	// The search starts at 2 so that the opening quote and at least one creator character come
    	// before the separator.
    	int index = temp_name.indexOf( "\".\"", 2 );
    	if( index < 0 )
    	{
    		throw new SCInternalException();
    	}
    	index += 3; //skip quote dot and another quote
    	// The search starts one past the first name character, so an empty publication name is
    	// rejected.
    	int index2 = temp_name.indexOf( '\"', index + 1 );
    	if( index2 < 0 )
    	{
    		throw new SCInternalException();
    	}
		String	pubName = temp_name.substring( index, index2 );
		String	pubCreator = ((PublicationVSO) getVSOforParent()).getCreator();
		
    	// The article name has the same "creator"."table" form. The table comes from the second
    	// part and the creator from the first.
    	temp_name = getName();
    	index = temp_name.indexOf( "\".\"", 2 );
    	if( index < 0 )
    	{
    		throw new SCInternalException();
    	}
    	index += 3; //skip quote dot and another quote
    	index2 = temp_name.indexOf( '\"', index + 1 );
    	if( index2 < 0 )
    	{
    		throw new SCInternalException();
    	}
		_tableName = temp_name.substring( index, index2 );
    	temp_name = getName();
    	index = temp_name.indexOf( '\"', 0 );
		// The name must begin with a quote.
		if( index != 0 )
		{
    		throw new SCInternalException();
		}
    	index2 = temp_name.indexOf( '\"', 1 );
    	// The closing quote must come after at least one character, so the creator is never empty.
    	if( index2 <= 1 )
    	{
			throw new SCInternalException();
    	}
    	_tableCreator = temp_name.substring( 1, index2 );
    	String sql = null;
    	MessageText definedSql;
		// The values are escaped with escapeLiteral because the query places them inside
		// single-quoted literals. The item query fills {2} and {3} with the table name and
		// creator.
		definedSql = new MessageText( PublicationVSO.ASASQL_ArticleInfo + ASASQL_ArticleItemQuery,
			escapeLiteral( pubName ), escapeLiteral( pubCreator ),
			escapeLiteral( _tableName ), escapeLiteral( _tableCreator ) );
    	sql = definedSql.toString();
		rs.open( sql );
		if ( rs.getNextRow() )
		{
			Object columns = rs.getColumnsAsArray();
			load( columns );
			// The result set is closed before loadRepCols opens its own on the same connection.
			rs.close();
			// loadRepCols queries by _tableId, which the loaded row supplies, so it must run after
			// load.
			loadRepCols();
			_fullyLoaded = true;
			_isModified = 0;
		}
		else
		{
			rs.close();
			// If no row matches, the article does not exist under this publication.
			throw new NoSuchObjectException( getName() );
		}
		return;
	}

	/**
	 * <pre>
	 * Instructs the RSO to load its internal cache with the properties
	 * contained in <em>inData</em>.
	 *
	 * </pre>
	 *
	 * @param inData
	 *            The properties that are to be used to load the RSO cache
	 */
	protected void doLoad ( Object inData ) throws Exception
	{
		String [] cols = (String []) inData;
		_tableId = (Long.valueOf( cols[PublicationVSO.COL_TABLE_ID] )).longValue();
		_whereRestriction = cols[PublicationVSO.COL_WHERE_RESTRICTION];
		_subscribeBy = cols[PublicationVSO.COL_SUBSCRIBE_BY];
		_tableName = cols[PublicationVSO.COL_TABLE_NAME];
		_tableCreator = cols[PublicationVSO.COL_TABLE_CREATOR];
		_comment = cols[PublicationVSO.COL_COMMENT];
		_conflictTriggers = cols[PublicationVSO.COL_CONFLICT_TRIGGERS];
		_repAllCols = (cols[PublicationVSO.COL_REP_ALL_COLS].equals( "N" ));
		_isModified = 0;
		// When all columns are replicated, no column list needs fetching. Otherwise _fullyLoaded
		// stays false, so the next getter call made with no_load false loads the object again.
		if( _repAllCols )
		{
			//no column list needs to be loaded
			_fullyLoaded = true;
		}
		else
		{
			_fullyLoaded = false;
		}
	}

	/**
	 * <pre>
	 * Creates a new instance of ArticleVSO and sets its name
	 *
	 * </pre>
	 */
	protected VSOBase getNewVSO()
	{
		return new ArticleVSO( getName(), getParentRef() );
	}

	/**
	 * <pre>
	 * Called to get the RSO to commit properties to the underlying RDBMS
	 * and create the DB object associated with this remote object.
	 *
	 * </pre>
	 */
	protected void doCreate() throws Exception
	{
		// _newArticle forces doDeploy to send the SQL even with no modified bits. It also stops
		// doSetRepCols from reading a column list that is not yet stored.
		_newArticle = true;
		doDeploy(); //use the same SQL as modify
		_newArticle = false;
		_fullyLoaded = true;
	}
        
	/**
	 * <pre>
	 * The method that interacts with the underlying RDBMS to carry out
	 * the deletion of the database object.
	 *
	 * </pre>
	 */
	protected void doRemove() throws Exception
	{
		ASConnection tc = (ASConnection) getConnection();
    	String temp_name = ((PublicationVSO) getVSOforParent()).getName();
    	int index = temp_name.indexOf( "\".\"", 2 );
    	if( index < 0 )
    	{
    		throw new SCInternalException();
    	}
    	index += 3; //skip quote dot and another quote
    	int index2 = temp_name.indexOf( '\"', index + 1 );
    	if( index2 < 0 )
    	{
    		throw new SCInternalException();
    	}
		String	pubName = temp_name.substring( index, index2 );
		String	pubCreator = ((PublicationVSO) getVSOforParent()).getCreator();
		
		// The names go inside double-quoted identifiers, so embedded double quotes are doubled.
		MessageText definedSql = new MessageText( ASASQL_DropArticle, escapeIdentifier( pubCreator ),
			escapeIdentifier( pubName ), escapeIdentifier( _tableCreator ), escapeIdentifier( _tableName ) );
		try
		{
			// _isModified is cleared only when the drop succeeds.
			tc.executeCommand( definedSql.toString() );
		  _isModified = 0;
		}
		catch( SQLException e )
		{
			// A SQLException is wrapped with the article name and chained. Other exceptions
			// propagate unchanged.
			SOException excep = new SOException( "MSG_DELETE_ERROR" );
			excep.setArguments( getName() );
			excep.chainException( e );
			throw excep;
		}
	}

	/**
	 * <pre>
	 * The method that is used to commit changes made to the properties of
	 * the RSO back to the underlying RDBMS.
	 *
	 * </pre>
	 */
	protected void doDeploy() throws Exception
	{
		// Bit 0x01 means columns changed, 0x02 the where restriction, and 0x04 subscribe-by. No
		// other setter sets a bit, so changes to comment, conflict triggers, table name, table
		// creator or table ID alone send nothing.
		if( (_isModified & 0x01) != 0 || (_isModified & 0x02) != 0
			|| (_isModified & 0x04) != 0 || _newArticle == true )
	    {
	    	String alter_sql = "TABLE \"" + escapeIdentifier( _tableCreator ) + "\".\""
	    		+ escapeIdentifier( _tableName ) + "\"";
			// Builds, for example, TABLE "DBA"."T" ( "a", "b" ) WHERE x > 0 SUBSCRIBE BY region.
			alter_sql = doSetRepCols( alter_sql );
			// The restriction and subscribe-by are appended as written, as SQL expressions. A null
			// or empty value omits the clause.
			if( _whereRestriction != null && ! _whereRestriction.equals( "" ) )
			{
				alter_sql += " WHERE " + _whereRestriction;
			}
			if( _subscribeBy != null && ! _subscribeBy.equals( "" ) )
			{
				alter_sql += " SUBSCRIBE BY " + _subscribeBy;
			}

	    	String temp_name = ((PublicationVSO) getVSOforParent()).getName();
	    	int index = temp_name.indexOf( "\".\"", 2 );
	    	if( index < 0 )
	    	{
	    		throw new SCInternalException();
	    	}
	    	index += 3; //skip quote dot and another quote
	    	int index2 = temp_name.indexOf( '\"', index + 1 );
	    	if( index2 < 0 )
	    	{
	    		throw new SCInternalException();
	    	}
			String	pubName = temp_name.substring( index, index2 );
			String	pubCreator = ((PublicationVSO) getVSOforParent()).getCreator();

			// {2} receives the whole TABLE clause built above.
			MessageText definedSql = new MessageText( ASASQL_ArticleModify, escapeIdentifier( pubCreator ),
				escapeIdentifier( pubName ), alter_sql );
		    ASConnection tc = (ASConnection) getConnection();
		    tc.executeCommand( definedSql.toString() );
	    }
	    // The flags are cleared even when nothing needed sending.
	    _isModified = 0;
	}

	/**
	 * Property accessor method for getting the _tableId property.
	 */
	long getTableID() throws Exception
	{
		if( ! isLoaded() )
		{
			load( true );
		}
		return _tableId;
	}

	/**
	 * Property accessor method for setting the _tableId property.
	 */
	void setTableID( long inTableId )
	{
		if( _tableId != inTableId )
		{
			_tableId = inTableId;
		}
	}

	/**
	 * Property accessor method for getting the _tableName property.
	 */
	String getTableName() throws Exception
	{
		if( ! isLoaded() )
		{
			load( true );
		}
		return _tableName;
	}

	/**
	 * Property accessor method for setting the _tableName property.
	 */
	void setTableName( String inTableName )
	{
		if( _tableName.equals( inTableName ) )
		{
			return;
		}
		_tableName = inTableName;
	}

	/**
	 * Property accessor method for getting the _tableCreator property.
	 */
	String getTableCreator() throws Exception
	{
		if( ! isLoaded() )
		{
			load( true );
		}
		return _tableCreator;
	}

	/**
	 * Property accessor method for setting the _tableCreator property.
	 */
	void setTableCreator( String inTableCreator )
	{
		if( _tableCreator.equals( inTableCreator ) )
		{
			return;
		}
		_tableCreator = inTableCreator;
	}

	/**
	 * Property accessor method for getting the _comment property.
	 */
	String getComment() throws Exception
	{
		if( ! isLoaded() )
		{
			load( true );
		}
		return _comment;
	}

	/**
	 * Property accessor method for setting the _comment property.
	 */
	void setComment( String inComment )
	{
		if( _comment.equals( inComment ) )
		{
			return;
		}
		_comment = inComment;
	}

	/**
	 * Property accessor method for getting the _subscribeBy property.
	 */
	String getSubscribeBy( boolean no_load ) throws Exception
	{
		// Subscribe-by, where restriction and the column list use _fullyLoaded rather than
		// isLoaded. With no_load true, the cached value is returned without a database read.
		if( ! _fullyLoaded && ! no_load )
		{
			load( true );
		}
		return _subscribeBy;
	}

	/**
	 * Property accessor method for setting the _subscribeBy property.
	 */
	void setSubscribeBy( String inSubscribeBy )
	{
		if( _subscribeBy.equals( inSubscribeBy ) )
		{
			return;
		}
		_subscribeBy = inSubscribeBy;
		_isModified |= 0x04;
	}

	/**
	 * Property accessor method for getting the _whereRestriction property.
	 */
	String getWhereRestriction( boolean no_load ) throws Exception
	{
		if( ! _fullyLoaded && ! no_load )
		{
			load( true );
		}
		return _whereRestriction;
	}

	/**
	 * Property accessor method for setting the _whereRestriction property.
	 */
	void setWhereRestriction( String inWhereRestriction )
	{
		if( _whereRestriction.equals( inWhereRestriction ) )
		{
			return;
		}
		_whereRestriction = inWhereRestriction;
		_isModified |= 0x02;
	}

	/**
	 * Property accessor method for getting the _conflictTriggers property.
	 */
	String getConflictTriggers( boolean no_load ) throws Exception
	{
		if( ! isLoaded() && ! no_load )
		{
			load( true );
		}
		return _conflictTriggers;
	}

	/**
	 * Property accessor method for setting the _conflictTriggers property.
	 */
	void setConflictTriggers( String inConflictTriggers )
	{
		if( _conflictTriggers.equals( inConflictTriggers ) )
		{
			return;
		}
		_conflictTriggers = inConflictTriggers;
	}

	/**
	 * Property accessor method for getting the _repAllCols property.
	 */
	boolean getRepAllCols( boolean no_load ) throws Exception
	{
		if( ! isLoaded() && ! no_load )
		{
			load( true );
		}
		return _repAllCols;
	}

	/**
	 * Property accessor method for setting the _repAllCols property.
	 */
	void setRepAllCols( boolean inRepAllCols )
	{
		_repAllCols = inRepAllCols;
	}

	/**
	 * Property accessor method for getting the _repCols property.
	 */
	Vector getRepCols( boolean no_load ) throws Exception
	{
		if( ! _fullyLoaded && ! no_load)
		{
			load( true );
		}
		// Returns a copy of the Vector, so changing the returned list leaves the cached column
		// list unchanged.
		return (Vector) _repCols.clone();
	}

	void loadRepCols() throws Exception
	{
		ASConnection tc = (ASConnection) getConnection();
    	ASResultSet rs = new ASResultSet( tc );
    	// The list is cleared first so that a repeated load does not duplicate names.
    	_repCols.removeAllElements();
    	PublicationVSO ps = (PublicationVSO) getVSOforParent();
		// The IDs are inserted as unquoted decimal numbers.
		String pubId = (new Long( ps.getID() ) ).toString();
		String tableId = (new Long( _tableId ) ).toString();
		MessageText definedSql = new MessageText( ASASQL_ArticleColumns, tableId, pubId );
		rs.open( definedSql.toString() );
		while( rs.getNextRow())
		{
			String col_name = rs.getColumnString( 1 );
			_repCols.addElement( col_name );
		}
		rs.close();
	}

	/**
	 * Property accessor method for setting the _repCols property.
	 */
	void setRepCols( Vector inRepCols )
	{
		boolean isSameSize = true;
		boolean isSame = true;
		// The comparison is by position, so the same names in a different order count as a change.
		if( inRepCols.size() == _repCols.size() )
		{
			int colsSize = _repCols.size();
			for( int i = 0; i < colsSize; i++ )
			{
				String colsName = (String) _repCols.elementAt( i );
				String inColsName = (String) inRepCols.elementAt( i );
				if( ! colsName.equals( inColsName ) )
				{
					isSame = false;
					break;
				}
			}
		}
		else
		{
			isSameSize = false;
		}
		if( isSameSize && isSame )
		{
			return;
		}
		// The caller's Vector is held by reference.
		_repCols = inRepCols;
		_isModified |= 0x01;
	}

	String doSetRepCols( String inAlterSql ) throws Exception
	{
		// A new article has no stored columns, and a fully loaded or all-columns article needs no
		// fetch.
		if( ! _fullyLoaded && ! _repAllCols && _newArticle != true)
		{
			loadRepCols();
		}
		String alterSql = inAlterSql;
		int colsSize = _repCols.size();
		// An empty list writes no column clause and means all columns are replicated. For
		// ["a","b"] the clause is ( "a", "b" ).
		if( colsSize > 0 )
		{
	   		alterSql += " ( ";
			for( int i = 0; i < colsSize; i++ )
			{
				if( i < colsSize - 1 )
				{
					alterSql += "\"" + escapeIdentifier( (String) _repCols.elementAt( i ) ) + "\", ";
				}
				else if( i == colsSize - 1)
				{
					alterSql += "\"" + escapeIdentifier( (String) _repCols.elementAt( i ) ) + "\" )";
				}
			}
			_repAllCols = false;
		}
		else
		{
			_repAllCols = true;
		}
		return alterSql;
	}

	/**
	 * Doubles every occurrence of <em>inQuote</em> in <em>inValue</em>.
	 */
	private static String doubleChar( String inValue, char inQuote )
	{
		if( inValue == null )
		{
			return null;
		}
		// Eight extra characters of capacity leave room for a few doubled quotes before the buffer
		// grows. Null input returns null.
		StringBuffer buf = new StringBuffer( inValue.length() + 8 );
		for( int i = 0; i < inValue.length(); i++ )
		{
			char c = inValue.charAt( i );
			buf.append( c );
			if( c == inQuote )
			{
				buf.append( c );
			}
		}
		return buf.toString();
	}

	/**
	 * Prepares a name for use inside a double-quoted SQL identifier.
	 */
	private static String escapeIdentifier( String inValue )
	{
		// For example, a"b becomes a""b. The caller adds the surrounding quotes.
		return doubleChar( inValue, '\"' );
	}

	/**
	 * Prepares a value for use inside a single-quoted SQL string literal.
	 */
	private static String escapeLiteral( String inValue )
	{
		// For example, O'Brien becomes O''Brien.
		return doubleChar( inValue, '\'' );
	}


	//private i n s t a n c e   d a t a   m e m b e r s


	// column: table_id
	private long _tableId;
	// column: table_name
	private String _tableName = new String( "" );
	// column: table_creator
	private String _tableCreator = new String( "" );
	// column: comment
	private String _comment = new String( "" );
	// column: rep_all_cols
	private boolean _repAllCols;
	/**
	 * Replicated column names in publication order. Empty means all columns.
	 */
	private Vector _repCols = new Vector();
	// column: subscribe_by
	private String _subscribeBy = new String( "" );
	// column: where_restriction
	private String _whereRestriction = new String( "" );
	// column: conflict_triggers
	private String _conflictTriggers = new String( "" );
    
	/**
	 * True when the column list, where restriction and subscribe-by are current.
	 */
	private boolean _fullyLoaded;
	/**
	 * True only while doCreate is running doDeploy.
	 */
	private boolean _newArticle;
	/**
	 * A bit set of the changed properties, read by doDeploy.
	 */
	private int _isModified;

	private static String 	ASASQL_ArticleItemQuery = new String
		( "and table_name = \'\'{2}\'\' and "
		+ "T.creator = (SELECT user_id FROM SYS.SYSUSERPERM WHERE user_name = \'\'{3}\'\')" );
	/**
	 * {0} is the table ID and {1} is the publication ID.
	 */
	private static String ASASQL_ArticleColumns = new String
    	( "SELECT column_name FROM SYS.SYSCOLUMN A JOIN SYS.SYSARTICLECOL B "
    	+ "ON A.table_id = B.table_id AND A.column_id = B.column_id "
    	+ "WHERE A.table_id = {0} AND publication_id = {1}" );
   	private static String ASASQL_ArticleExists = new String
    	( "SELECT * FROM SYS.SYSARTICLE WHERE table_id = "
    	+ "(SELECT table_id FROM SYS.SYSTABLE WHERE table_name = \'\'{0}\'\' "
    	+ "AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = \'\'{1}\'\')) "
    	+ "AND publication_id = (SELECT publication_id FROM SYS.SYSPUBLICATION "
    	+ "WHERE publication_name = \'\'{2}\'\' "
    	+ "AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = \'\'{3}\'\'))" );
    private static String ASASQL_ArticleExistsNoCreator = new String
    	( "SELECT * FROM SYS.SYSARTICLE WHERE table_id = "
    	+ "(SELECT table_id FROM SYS.SYSTABLE WHERE table_name = \'\'{0}\'\') "
    	+ "AND publication_id = (SELECT publication_id FROM SYS.SYSPUBLICATION "
    	+ "WHERE publication_name = \'\'{1}\'\' "
    	+ "AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = \'\'{2}\'\'))" );
   	private static String ASASQL_DropArticleNoCreator = new String
   		( "ALTER PUBLICATION \"{0}\".\"{1}\" DELETE TABLE \"{2}\"" );
    /**
     * {0} and {1} are the publication creator and name, and {2} and {3} are the table creator and
     * name.
     */
    private static String ASASQL_DropArticle = new String
    	( "ALTER PUBLICATION \"{0}\".\"{1}\" DELETE TABLE \"{2}\".\"{3}\"" );
	private static String ASASQL_ArticleTriggers = new String
    	( "SELECT trigger_name FROM SYS.SYSTRIGGER B JOIN SYS.SYSTABLE A "
    	+ "ON B.table_id = A.table_id WHERE trigger_time = 'R' "
    	+ "AND A.table_id = {0}" );
   	/**
   	 * {2} is the TABLE clause built by doDeploy.
   	 */
   	private static String ASASQL_ArticleModify = new String
		( "ALTER PUBLICATION \"{0}\".\"{1}\" MODIFY {2}" );
}
