/*
 * Remote model of one table index: it reads the definition from the system catalog, keeps the
 * indexed columns with their sort order, comment, dbspace, uniqueness and the IQ-only type and
 * owner, and issues CREATE, DROP and COMMENT statements. doLoad() runs the catalog query for this
 * index name and passes the single row to load, while doLoad(Object) parses such a row into the
 * fields. doCreate and doDeploy both finish in doSetComment, which writes only after setComment
 * has flagged a change. An IQ connection adds select columns, the index type in CREATE and an
 * optional NOTIFY clause.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

class IndexRSO extends RSOBase
{

    /**
     * Appended to the open query to narrow it to one index; it binds as the third parameter after
     * table name and owner.
     */
    static final String INDEX_GET_ITEM = "AND (index_name = ?)";

    /**
     * {0} is UNIQUE or empty, {1} the IQ index type or empty, {2} the escaped index name, {3} the
     * table name and {4} the column list with orders; the trailing space lets an IN clause be
     * appended directly.
     */
    static final String INDEX_CREATE_INDEX = "CREATE {0} {1} INDEX \"{2}\" ON {3}( {4} ) ";

    /**
     * {0} is given owner + quote + "." + quote + table by doSetComment, so the template yields
     * "owner"."table"."index".
     */
    static final String INDEX_CHANGE_COMMENT = "COMMENT ON INDEX \"{0}\".\"{1}\" IS \"{2}\"";

    static final String INDEX_NULL_COMMENT = "COMMENT ON INDEX \"{0}\".\"{1}\" IS NULL";

    static final String INDEX_DROP_INDEX = "DROP INDEX \"{0}\".\"{1}\".\"{2}\"";

    static final String ASC = "ASC";

    static final String DESC = "DESC";

    static final String QUOTE = "\"";

    /**
     * Parent table whose owner, display name and name are placed into every statement built here.
     */
    private TableVSO _parent;

    //holds array of columns( String[0] ) with order( String[1] )
    private Vector  _columnList;

    /**
     * An empty comment is written as IS NULL rather than as an empty string.
     */
    private String  _comment = "";

    private String  _dbSpace = "";

    private String  _indexType = "";

    private boolean _unique;

    private long    _id;

    /**
     * Zero, the default, means no NOTIFY clause; it is used only on IQ when positive.
     */
    private long    _notifyRowNum;

    /**
     * Set by setComment and cleared after a load, a create or a deploy, so the comment is written
     * only when it has been changed.
     */
    private boolean _commentModified;

    private String  _indexOwner = "";

    /**
     * Set only on an IQ connection when the unique column holds "M"; it does not make _unique
     * true.
     */
    private boolean _multiIQColKey;
      
    IndexRSO( SORef parentRef )
    {
        super( parentRef );

        // The cast requires the parent view object to be a TableVSO, so an index can only sit
        // under a table.
        _parent = (TableVSO) getVSOforParent().getNewVSOforParent();
        _columnList = new Vector();
    }

    protected VSOBase getNewVSO()
    {
        return new IndexVSO( getName(), getParentRef() );
    }

    public void doLoad() throws NoSuchObjectException, Exception
    {
        // The order matches the three ? markers: table display name, owner, then index name.
        String args[] =
            {
            _parent.getDisplayName(), _parent.getOwner(), getName() };

        try
        {
            String INDEX_OPEN_QUERY;

            // On IQ, {0} becomes extra index_type and index_owner columns, so the row has nine
            // columns instead of seven, and doLoad(Object) reads positions 7 and 8 only in that
            // case.
            if (((ASConnection)getConnection()).isConnectionIQ())
            {
                // Sybase IQ applies
                INDEX_OPEN_QUERY =
                    new MessageText(
                        "SELECT index_name,"
                            + "(SELECT list( string( column_name )) FROM SYS.SYSIXCOL B JOIN SYS.SYSCOLUMN WHERE B.table_id = A.table_id AND B.index_id = A.index_id AND B.column_id = SYS.SYSCOLUMN.column_id),"
                            + "(SELECT list( string(\"order\") ) FROM SYS.SYSIXCOL C WHERE C.table_id = A.table_id AND C.index_id = A.index_id),"
                            + "remarks,"
                            + "(SELECT dbspace_name FROM SYS.SYSFILE WHERE A.file_id = SYS.SYSFILE.file_id ),"
                            + "\"unique\", index_id {0} ",
                            " , index_type, index_owner").toString();

            } //end if
            else
            {
                INDEX_OPEN_QUERY =
                    new MessageText(
                        "SELECT index_name,"
                            + "(SELECT list( string( column_name )) FROM SYS.SYSIXCOL B JOIN SYS.SYSCOLUMN WHERE B.table_id = A.table_id AND B.index_id = A.index_id AND B.column_id = SYS.SYSCOLUMN.column_id),"
                            + "(SELECT list( string(\"order\") ) FROM SYS.SYSIXCOL C WHERE C.table_id = A.table_id AND C.index_id = A.index_id),"
                            + "remarks,"
                            + "(SELECT dbspace_name FROM SYS.SYSFILE WHERE A.file_id = SYS.SYSFILE.file_id ),"
                            + "\"unique\", index_id {0} ",
                            "").toString();
            }// end else

            // Rows whose "unique" value is 'U' are excluded, and the index is looked up by name
            // within the table chosen by name and owner.
            String INDEX_OPEN_QUERY_FINAL =
                INDEX_OPEN_QUERY
                    + "FROM SYS.SYSINDEX A "
                    + "WHERE \"unique\" <> 'U' AND table_id = (SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? AND "
                    + "creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)) "
                    + INDEX_GET_ITEM;

            ASResultSet rs = new ASResultSet( (ASConnection) getConnection() );

            rs.open( INDEX_OPEN_QUERY_FINAL, args );

            // Only the first row is used; no row raises NoSuchObjectException, which the outer
            // catch then wraps as MSG_OPEN_ERROR.
            if ( rs.getNextRow() )
            {
                try
                {
                    load( rs.getColumnsAsArray() );
                }
                catch ( Exception ex )
                {
                    // The result set is closed here because the close after the if is skipped when
                    // load throws.
                    rs.close();
                    throw ex;
                }
            }
            else
            {
                rs.close();
                throw new NoSuchObjectException( getName() );
            }
            rs.close();
        }
        catch ( Exception e )
        {
            // Any failure, including a missing index, reaches the caller as an SOException keyed
            // MSG_OPEN_ERROR, carrying the index name and chaining the cause.
            SCException e2 = new SOException( "MSG_OPEN_ERROR" );
            e2.setArguments( getName() );
            e2.chainException( e );
            throw e2;
        }
    }

    /**
     * Row layout: 0 name, 1 comma list of columns, 2 comma list of orders, 3 remarks, 4 dbspace, 5
     * unique flag, 6 numeric id, then on IQ 7 index type and 8 index owner.
     */
    public void doLoad( Object obj ) throws Exception
    {
        String str[] = (String[]) obj;

        String colList = str[ 1 ].trim();
        String orderList = str[ 2 ].trim();

        _comment = str[ 3 ].trim();
        _dbSpace = str[ 4 ].trim();
        // Only "Y" marks the index unique here; on IQ "U" is also treated as unique.
        _unique = str[ 5 ].trim().equals( "Y" );
        _id = Long.valueOf( str[ 6 ] ).longValue();

        if ( ( (ASConnection) getConnection() ).isConnectionIQ() )
        {
        	if ( str[ 5 ].trim().equals( "M" ) )
                {
                   _multiIQColKey = true;
                }
                
            if ( str[ 5 ].trim().equals( "U" ) )
            {
                _unique = true;
            }
            _indexType = str[ 7 ].trim();
            _indexOwner = str[ 8 ].trim();
        }

        // Clearing first keeps a reload from appending the same columns a second time.
        _columnList.removeAllElements();

        parseColumnList( colList, orderList );

        // Freshly loaded values count as unmodified, so a later deploy does not rewrite the
        // comment.
        _commentModified = false;
    }

    /**
     * Deploy writes only a changed comment; changes made through setUnique, setDBSpace or
     * setIndexType take effect only through doCreate.
     */
    public void doDeploy() throws Exception
    {
        try
        {
            doSetComment();
            _commentModified = false;
        }
        catch ( Exception e )
        {

            SCException e2 = new SOException( "MSG_DEPLOY_ERROR" );
            e2.setArguments( getName() );
            e2.chainException( e );
            throw e2;
        }
    }

    public void doCreate() throws Exception
    {
        ASConnection conn = (ASConnection) getConnection();

        // Example: unique on IQ with type HG, index ix on table T over column a ascending gives
        // CREATE UNIQUE HG INDEX "ix" ON T( "a" ASC ), and a dbspace or a NOTIFY count is appended
        // after that.
        String unique = _unique ? "UNIQUE" : "";

        // Check for IQ connection, if so, then use the index type.
        // Otherwise simply do nothing.
        String indexType = conn.isConnectionIQ() ? _indexType : "";
            
        MessageText indexName = new MessageText( INDEX_CREATE_INDEX, unique, indexType, 
                                                 escapeQuotes( getName() ), _parent.getName(),
                                                 getOnColumnsWithOrders() );
            
        String create_stmt = indexName.toString();
 

        if ( _dbSpace.length() != 0 )
        {
            // Appended only for a non-empty dbspace, with the name quoted and its inner quotes
            // doubled.
            create_stmt += new String( "IN \"" + escapeQuotes( _dbSpace ) + "\"" );
        }

        if ( ( conn.isConnectionIQ() ) && ( _notifyRowNum > 0 ) )               // If Sybase IQ
        {
            create_stmt += new String( " NOTIFY " + _notifyRowNum );
        }

        try
        {
            // The comment is set only after the index exists; only SQLException is wrapped as
            // MSG_CREATE_ERROR, and other exceptions pass through unchanged.
            conn.executeCommand( create_stmt );

            doSetComment();
            _commentModified = false;
        }
        catch ( SQLException e )
        {
            SCException e2 = new SOException( "MSG_CREATE_ERROR" );
            e2.setArguments( getName() );
            e2.chainException( e );
            throw e2;
        }
    }

    protected void doRemove() throws Exception
    {
        ASConnection conn = (ASConnection) getConnection();

        // Builds the three-part name "owner"."table"."index", with quotes doubled in each part.
        MessageText deleteIndex =
            new MessageText( INDEX_DROP_INDEX, escapeQuotes( _parent.getOwner() ),
                             escapeQuotes( _parent.getDisplayName() ), escapeQuotes( getName() ) );

        String drop_stmt = deleteIndex.toString();

        try
        {
            conn.executeCommand( drop_stmt );
        }
        catch ( SQLException e )
        {
            SCException e2 = new SOException( "MSG_DELETE_ERROR" );
            e2.setArguments( getName() );
            e2.chainException( e );
            throw e2;
        }
    }

    void doSetComment() throws Exception
    {
        MessageText commentIndex = null;

        // Does nothing unless setComment flagged a change since the last load, create or deploy.
        if ( _commentModified )
        {
            ASConnection conn = (ASConnection) getConnection();

            if ( _comment.length() == 0 )
            {
                // Example: owner DBA, table T and index ix with an empty comment give COMMENT ON
                // INDEX "DBA"."T"."ix" IS NULL.
                commentIndex =
                    new MessageText( INDEX_NULL_COMMENT, escapeQuotes( _parent.getOwner() ) + QUOTE
                                     + "." + QUOTE + escapeQuotes( _parent.getDisplayName() ),
                                     escapeQuotes( getName() ) );
            }
            else
            {
                commentIndex =
                    new MessageText( INDEX_CHANGE_COMMENT, escapeQuotes( _parent.getOwner() ) + QUOTE
                                     + "." + QUOTE + escapeQuotes( _parent.getDisplayName() ),
                                     escapeQuotes( getName() ), escapeQuotes( _comment ) );
            }

            conn.executeCommand( commentIndex.toString() );
        }
    }

    /**
     * Doubles every double quote so the value can sit inside a quoted identifier, for example a"b
     * becomes a""b; null is returned as null.
     */
    private static String escapeQuotes( String value )
    {
        if ( value == null )
        {
            return value;
        }
        StringBuffer buf = new StringBuffer( value.length() );
        for ( int i = 0; i < value.length(); i++ )
        {
            char c = value.charAt( i );
            if ( c == '"' )
            {
                buf.append( c );
            }
            buf.append( c );
        }
        return buf.toString();
    }

    /**
     * Pairs two parallel comma lists by position, for example "c1,c2" with "A,D" gives {c1, ASC}
     * and {c2, DESC}. The loop stops when either list runs out of commas, and whatever remains of
     * both becomes the last entry. If either list is empty, nothing is added. Any order text other
     * than "D" is taken as ascending.
     */
    void parseColumnList( String columns, String order )
    {
        int commaPos = 0; // used to parse the comma separated list of columns

        int orderCommaPos = 0; // used to parse the comma separated list of orders

        char delimiter = ',';

        String columnList = new String( columns );
        String orderList = new String( order );

        if ( ( columnList.length() == 0 ) || ( orderList.length() == 0 ) )
        {
            return;
        }

        while ( ( ( commaPos = columnList.indexOf( delimiter ) ) >= 0 )
            && ( ( orderCommaPos = orderList.indexOf( delimiter ) ) >= 0 ) )
        {
            addColumn( columnList.substring( 0, commaPos ),
                orderList.substring( 0, orderCommaPos ).equals( "D" ) ? IndexVSO.DESCENDING
                    : IndexVSO.ASCENDING );

            columnList = columnList.substring( commaPos + 1 );
            orderList = orderList.substring( orderCommaPos + 1 );
        }

        // add the last column name to the vector
        addColumn( columnList, orderList.equals( "D" ) ? IndexVSO.DESCENDING : IndexVSO.ASCENDING );
    }

    /**
     * Stores the order as ASC or DESC text; any value other than DESCENDING becomes ASC.
     */
    void addColumn( String column, int order )
    {
        String str[] = new String[ 2 ];

        String ascOrDesc = ( order == IndexVSO.DESCENDING ) ? DESC : ASC;

        str[ 0 ] = column;
        str[ 1 ] = ascOrDesc;

        _columnList.addElement( str );
    }

    /**
     * Returns the names in stored order; an empty list gives an empty array.
     */
    String[] listIndexedColumns()
    {
        String colNames[] = new String[ _columnList.size() ];

        String str[] = { "", "" };

        for ( int i = 0; i < _columnList.size(); i++ )
        {
            str = (String[]) _columnList.elementAt( i );
            colNames[ i ] = str[ 0 ]; // the column name is in the 0th index
        }

        return colNames;
    }

    /**
     * Joins the names with ", " and no quoting. It also sets the static MessageText delimited-list
     * flag, false for zero or one column and true once a second name is added, so that flag is
     * shared state that other MessageText users will see.
     */
    String getOnColumns()
    {
        String colNames[] = listIndexedColumns();

        String columns = new String( "" );

        MessageText.setIsDelimitedList( false );

        if ( colNames != null )
        {
            for ( int i = 0; i < colNames.length; i++ )
            {
                if ( i != 0 )
                {
                    // Set the delimiter
                    columns = columns + ", ";
                    // Mark the list as delimited
                    MessageText.setIsDelimitedList( true );
                }

                columns = columns + colNames[ i ];

            }
            return columns;
        }
        else
        {
            return columns;
        }
    }

    /**
     * Each name is quoted with its inner quotes doubled and followed by its order, for example {a,
     * ASC} and {b"x, DESC} give "a" ASC, "b""x" DESC; an empty list gives an empty string.
     */
    String getOnColumnsWithOrders()
    {
        int i;
        String str[] =
            {
            "", "" };

        String columns = new String( "" );

        if ( _columnList.isEmpty() )
        {
            return columns;
        }

        for ( i = 0; i < _columnList.size(); i++ )
        {
            str = (String[]) _columnList.elementAt( i );

            if ( i != 0 )
            {
                columns += ", ";
            }

            columns += QUOTE;
            columns += escapeQuotes( str[ 0 ] ) + QUOTE + " ";
            columns += str[ 1 ];
        }

        return columns;
    }

    /**
     * Uses the first exact, case-sensitive match; an empty list or a name that is not present
     * raises NoSuchObjectException.
     */
    int getColumnOrder( String column ) throws NoSuchObjectException
    {
        String str[] =
            {
            "", "" };

        if ( _columnList.isEmpty() )
        {
            throw new NoSuchObjectException( column );
        }

        for ( int i = 0; i < _columnList.size(); i++ )
        {
            str = (String[]) _columnList.elementAt( i );

            if ( str[ 0 ].equals( column ) )
            {
                if ( str[ 1 ].equals( DESC ) )
                {
                    return IndexVSO.DESCENDING;
                }
                return IndexVSO.ASCENDING;
            }
        }

        throw new NoSuchObjectException( column );
    }

    String getComment()
    {
        return _comment;
    }

    void setComment( String comment )
    {
        _comment = comment;
        // Flags the change so the next doDeploy or doCreate issues the COMMENT statement.
        _commentModified = true;
    }

    String getDBSpace()
    {
        return _dbSpace;
    }

    void setDBSpace( String dbSpace )
    {
        _dbSpace = dbSpace;
    }

    long getID()
    {
        return _id;
    }

    boolean isUnique()
    {
        return _unique;
    }

    void setUnique( boolean unique )
    {
        _unique = unique;
    }

    /**
     * Only on IQ, and only for the five listed codes, is a specific label returned; in every other
     * case the generic MSG_INDEX_TYPE text is returned.
     */
    String getIndexTypeString()
    {
        ASConnection conn = (ASConnection) getConnection();
        String retString = MessageText.getString( "MSG_INDEX_TYPE" );

        if ( conn.isConnectionIQ() )
        {
            if ( _indexType.equals( "HG" ) )
            {
                retString = MessageText.getString( "LBL_HG" );
            }
            else if ( _indexType.equals( "HNG" ) )
            {
                retString = MessageText.getString( "LBL_HNG" );
            }
            else if ( _indexType.equals( "FP" ) )
            {
                retString = MessageText.getString( "LBL_FP" );
            }
            else if ( _indexType.equals( "LF" ) )
            {
                retString = MessageText.getString( "LBL_LF" );
            }
            else if ( _indexType.equals( "LD" ) )
            {
                retString = MessageText.getString( "LBL_LD" );
            }
        }
        return retString;
    }

    String getIndexType()
    {
        return _indexType;
    }

    void setIndexType( String indexType )
    {
        _indexType = indexType;
    }

    long getNotifyRowNum()
    {
        return _notifyRowNum;
    }

    void setNotifyRowNum( long notifyRowNum )
    {
        _notifyRowNum = notifyRowNum;
    }

    String getScript() //TODO: generate script
    {
        return "";
    }

    TableVSO getParent()
    {
        return _parent;
    }

    void setParent( TableVSO parent )
    {
        _parent = parent;
    }

    boolean getMultiIQColKey()
    {
        return _multiIQColKey;
    }                                    

    String getIndexOwner()
    {
        return _indexOwner;
    }                                    
}
