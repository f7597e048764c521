/*
 * Represents one join index for the object framework. It parses the owner and index name out of
 * its quoted "owner"."name" object name, fills its properties from the system catalog through the
 * container's list query, and turns edits into SQL statements run on the connection from
 * getConnection(). Setters only record values and raise modified flags; doCreate and doDeploy read
 * those flags to choose which CREATE, ALTER or COMMENT statements to send. Renames keep the name
 * the server still knows in a separate field so the ALTER statement can target it. Server failures
 * are rethrown as SOException with a message key and the object name.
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
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

class JoinedTableRSO extends RSOBase {

  //  JoinIndex Statement Queries
  //
  static final String JOININDEX_CREATE_JOININDEX = "CREATE JOIN INDEX \"{0}\" FOR {1} ";
  static final String TABLE_CREATE_GBLTEMP_TABLE = "CREATE GLOBAL TEMPORARY TABLE \"{1}\" ({2}) ON COMMIT {3} ROWS";

  /**
   * These templates take the already quoted "owner"."name" as {0}, so it is not quoted again; the
   * new name and the comment text are wrapped in double quotes by the template itself.
   */
  static final String JOININDEX_DELETE_JOININDEX = "DROP JOIN INDEX {0}";
  static final String JOININDEX_RENAME_JOININDEX = "ALTER JOIN INDEX {0} RENAME \"{1}\"";
  static final String JOININDEX_MODIFY_COMMENT = "COMMENT ON JOIN INDEX {0} IS \"{1}\"";
  static final String JOININDEX_MODIFY_COMMENT_NULL = "COMMENT ON JOIN INDEX {0} IS NULL";

  /**
   * Counts join indexes with a given name whose creator's user name matches; the parameters bind
   * the index name first, then the owner.
   */
  static final String JOIN_INDEX_EXISTS = "SELECT count(*) FROM SYS.SYSIQJOININDEX, SYSUSERS WHERE creator = uid AND joinindex_name = ? AND name = ?";

  private DatabaseVSO _parent = null;

  private boolean _allPropertiesLoaded;

  private String _joinIndexName = "";
  /**
   * Raised by setName when the name differs from the deployed one; cleared when the index is
   * renamed back, after the ALTER runs, or by a full reload.
   */
  private boolean _joinIndexNameModified;

  /**
   * Quoted name as it stood before the first of a series of pending renames; doDeploy uses it as
   * the target of ALTER JOIN INDEX because the server still knows the index by that name.
   */
  private String _oldOwnerDotTableName = "";

  private String _owner = "";
  private String _comment = "";
  private String _joinSQL = "";
  private String _dbSpace = "";
  private String _status = "";
  private String _storeType = "";

  /**
   * Set only by setComment when the value actually changes; it decides whether doCreate, doDeploy
   * or setAdvComment issue a COMMENT statement.
   */
  private boolean _commentModified;

  private long _tableID;


  JoinedTableRSO( SORef sp_ref ) {
      super(sp_ref);

      // Example: for "dba"."ji1" the quote-dot-quote separator is found at index 4, so the index
      // name starts at 7 and ends before the closing quote at 10, giving ji1. A name without the
      // separator, or with nothing after it but a closing quote, fails with SCInternalException.
      String name = getName();
      // The name is of the form "owner"."table"
      // So use the second double quote as the beginning of table name   //
      // and third for end of name
      //
      int pos = name.indexOf( "\".\"", 2 );

      if ( pos < 0 ) {
          throw new SCInternalException();
      }
      pos = pos + 3;  // skip past the ending double quote  
      int pos2 = name.indexOf( '"', pos + 1 );

      if ( pos2 < 0 ) {
          throw new SCInternalException();
      }
      _joinIndexName = name.substring( pos, pos2 );

      // The owner is the text between the leading quote and the next one, dba in the example; a
      // name that does not start with a quote, or has an empty owner (second quote at index 1),
      // fails.
      String str = getName();
      int ii = str.indexOf( '"' );

      if ( ii != 0 ) {
          throw new SCInternalException();
      }
      ii = str.indexOf( '"', ii + 1 );

      if ( ii <= 1 ) {
          throw new SCInternalException();
      }
      _owner = str.substring( 1, ii );

      //
      // Look for a parent
      //
      VSOBase p = getVSOforParent();
      // The cast requires the object returned by getNewVSOforParent to be a DatabaseVSO; anything
      // else raises ClassCastException while this object is being built.
      p = p.getNewVSOforParent();
      _parent = (DatabaseVSO) p;
  }


  protected VSOBase getNewVSO() {
      return new JoinedTableVSO( getName(), getParentRef() );
  }


  /**
   * Name of the object that can be displayed to the user. Overiding this
   * method is useful for naming system defined objects. For SRO's just
   * return the name to display
   */
  protected String getDisplayName() {
      return ( _joinIndexName );
  }


  /**
   * Reloads this one index by appending the single-item filter to the container's list query, so
   * the columns come back in the order the COL_ indexes describe. Only the first matching row is
   * used, and no row is reported as NoSuchObjectException.
   */
  public void doLoad() throws NoSuchObjectException, Exception {
      //
      // Execute the query
      //
      String s = JoinedTablesCtrVSO.JOININDEXESCTR_OPEN_QUERY +
		 JoinedTablesCtrVSO.JOININDEXESCTR_OPEN_ITEM_QUERY;

      // Order matters: the filter binds user_name first and joinindex_name second.
      String params[] = new String[2];
      params[0] = _owner;
      params[1] = _joinIndexName;

      ASResultSet rs = new ASResultSet((ASConnection) getConnection() );
      rs.open( s, params );

      if ( rs.getNextRow() ) {
          String[] columns = rs.getColumnsAsArray();
          load( columns );
          rs.close();
	/*
  	 * Reset modified flags
  	 */
  	_allPropertiesLoaded = true;
  	// A full reload discards unsaved renames and comment edits, so a later doDeploy sends nothing
  	// for them.
  	_joinIndexNameModified = false;
  	_commentModified = false;
          return;
      }
      else {
          rs.close();
          throw (new NoSuchObjectException( getName() ));
      }
  }


  /**
   * Fills the properties from one row laid out as in JOININDEXESCTR_OPEN_QUERY; the name is not
   * read here because the constructor already parsed it from the object name. A non-numeric id
   * makes new Long throw NumberFormatException.
   */
  public void doLoad( Object row ) {

      String[] columns = (String[]) row;

      _owner = columns[JoinedTablesCtrVSO.COL_CREATOR].trim();
      _comment = columns[JoinedTablesCtrVSO.COL_COMMENT].trim();
      _dbSpace = columns[JoinedTablesCtrVSO.COL_DBSPACE].trim();
      _status = columns[JoinedTablesCtrVSO.COL_STATUS].trim();
      _storeType = columns[JoinedTablesCtrVSO.COL_STORE_TYPE].trim();
      _tableID = new Long( columns[JoinedTablesCtrVSO.COL_JOININDEX_ID] ).longValue();
  }


  /**
   * Creates the index from the join SQL given through setSQLText, then applies a pending comment.
   * Any failure, including one in the comment step after the index already exists, is rethrown as
   * MSG_CREATE_ERROR with the cause chained.
   */
  public void doCreate() throws Exception {

      ASConnection con = (ASConnection) getConnection();
	  String cStr = (new MessageText( JOININDEX_CREATE_JOININDEX, new Object[]{ _joinIndexName, _joinSQL } )).toString();

      try {
          con.executeCommand( cStr );

          //
          // Set the comment
          //
          if ( _commentModified ) {
              con = (ASConnection) getConnection();
              // Doubling embedded double quotes keeps the text inside the quoted literal, for
              // example a"b becomes a""b; a null or empty comment clears it with IS NULL instead.
              cStr =
		_comment != null && ! _comment.equals( "" ) ?
		( ( new MessageText( JOININDEX_MODIFY_COMMENT, new Object[]{ getName(), _comment.replace( "\"", "\"\"" ) } ) ).toString() ) :
		( ( new MessageText( JOININDEX_MODIFY_COMMENT_NULL, new Object[]{ getName() } ) ).toString() );

              con.executeCommand( cStr );
          }

	  	//
  	  // Reset load flag
  	  //
  	  _allPropertiesLoaded = false;
  	  _joinIndexNameModified = false;

      }
      catch ( Exception ex ) {

        SCException e = new SOException( "MSG_CREATE_ERROR" );
        e.setArguments( getName() );
        e.chainException( ex );
        throw (e);
      }
  }


  public void doRemove() throws Exception {

    ASConnection con = (ASConnection) getConnection();
    // Drops the index by its full quoted name; only SQLException is wrapped as MSG_DELETE_ERROR,
    // and other exceptions pass through unchanged.
    String cStr = (new MessageText( JOININDEX_DELETE_JOININDEX, getName() )).toString();

    try {
      con.executeCommand( cStr );
    }
    catch ( SQLException ex ) {
      SCException e = new SOException( "MSG_DELETE_ERROR" );
      e.setArguments( getName() );
      e.chainException( ex );
      throw (e);
    }
  }


  /**
   * The rename, then the comment, is written here. The flags are cleared only after success, so a failed deploy
   * leaves them set and a retry repeats the statement.
   */
  public void doDeploy() throws Exception {

    try {
        String cStr = null;
        ASConnection con;

      // After setName, getName() already returns the new name, so the rename must run before the
      // COMMENT statement below, which addresses the index by that new name.
      if ( _joinIndexNameModified ) {
          con = (ASConnection) getConnection();
          cStr = ( new MessageText( JOININDEX_RENAME_JOININDEX, new Object[]{ _oldOwnerDotTableName, _joinIndexName } ) ).toString();
          con.executeCommand( cStr );
          _joinIndexNameModified = false;
      }

      if ( _commentModified ) {
          con = (ASConnection) getConnection();
          cStr =
          _comment != null && ! _comment.equals( "" ) ?
                ( ( new MessageText( JOININDEX_MODIFY_COMMENT, new Object[]{ getName(), _comment.replace( "\"", "\"\"" ) } ) ).toString() ) :
                ( ( new MessageText( JOININDEX_MODIFY_COMMENT_NULL, new Object[]{ getName() } ) ).toString() );

          con.executeCommand( cStr );
      }

    }
    catch ( Exception ex ) {

      // Rename and comment failures alike are reported as MSG_DEPLOY_ERROR with the object name.
      SCException e = new SOException( "MSG_DEPLOY_ERROR" );
      e.setArguments( getName() );
      e.chainException( ex );
      throw (e);
    }

    //
    // Reset the rename flags
    //

	_joinIndexNameModified = false;
    _commentModified = false;
  }


  // /////////////////////////////////////////////////////////////////////////////


  public String getComment() {

      return _comment;
  }


  /**
   * Null-safe comparison: setting the current value, or null when the comment is already null,
   * leaves the flag untouched, so no statement is sent.
   */
  public void setComment( String newValue ) {

      if ( _comment == null ? newValue != null : ! _comment.equals( newValue ) ) {
          _comment = newValue;
          _commentModified = true;
      }
  }

	/**
	 * Runs the pending comment statement at once, outside doCreate and doDeploy. It leaves
	 * _commentModified set, so a later doDeploy issues the same COMMENT again. Errors use the
	 * create message key.
	 */
	public void setAdvComment() throws Exception {

		try {
		  	String cStr = null;
		  	ASConnection con;

		  	if ( _commentModified ) {
		      	con = (ASConnection) getConnection();
		      	cStr =
					_comment != null && ! _comment.equals( "" ) ?
					( ( new MessageText( JOININDEX_MODIFY_COMMENT, new Object[]{ getName(), _comment.replace( "\"", "\"\"" ) } ) ).toString() ) :
					( ( new MessageText( JOININDEX_MODIFY_COMMENT_NULL, new Object[]{ getName() } ) ).toString() );

		      	con.executeCommand( cStr );
		  	}
		}
    	catch ( Exception ex ) {

      		SCException e = new SOException( "MSG_CREATE_ERROR" );
      			e.setArguments( getName() );
      			e.chainException( ex );
      			throw (e);
		}
	
	}

	public String getOwner() {

		return _owner;
	}


	/**
	 * Only the field changes here and in the other plain setters; no flag is raised, and doDeploy
	 * sends only rename and comment statements.
	 */
	public void setOwner( String value ) {

		_owner = value;
	}


	/**
	 * The join SQL is used only as the FOR clause of CREATE JOIN INDEX in doCreate.
	 */
	public void setSQLText( String newValue ) {

		_joinSQL = newValue;
	}


  public String getDBSpace() {

      return _dbSpace;
  }


	public String getStatus() {

		return _status;
	}

	public void setStatus( String newValue ) {

		_status = newValue;
	}

  public void setDBSpace( String newValue ) {

      _dbSpace = newValue;
  }


  public String getStoreType() {

      return _storeType;
  }


  public void setStoreType( String newValue ) {

      _storeType = newValue;
  }


  public boolean isEmpty() {
      return false;
  }


    public long getID() {
        return _tableID;
    }


    /**
     * Records a rename locally; nothing reaches the server until doDeploy. The new name is
     * compared against the name at the start of the pending series, not against the last value
     * set.
     */
    protected void setName( String newName ) throws Exception {

    String temp;

        // Captured only on the first pending rename, so repeated renames still remember the
        // deployed name.
        if ( !_joinIndexNameModified )
            _oldOwnerDotTableName = getName();

        //
        // The getName() returns "adminName"."tableName" format -- we only
        // checking the table name for a change
        //

        String str = _oldOwnerDotTableName;


        int pos = str.indexOf( "\".\"", 2 );
        if ( pos < 0 ) {
            throw new SCInternalException();
        }
        pos = pos + 3;
        int pos2 = str.indexOf( '"', pos + 1 );

        if ( pos2 < 0 ) {
            throw new SCInternalException();
        }
        String objectActualName = str.substring( pos, pos2 );

        // Example: with deployed "dba"."ji1", setName("ji2") sets the object name to "dba"."ji2"
        // and raises the flag; a following setName("ji1") matches the captured name and takes the
        // else branch.
        if ( !newName.equals( objectActualName ) ) {

            temp = _owner;

            // Candidate full name: owner dba and new name ji2 give "dba"."ji2", with both parts
            // trimmed.
            String test = new StringBuffer( "\"" ).append( temp.trim() ).append( "\".\"" ).append( newName.trim() ).append( "\"" ).toString();
            //
            // Validate if the new table name doesn't already exists for
            // this user
            //
            if ( nameExists( test ) ) {
                // throw the error
                SCException e = new SOException( "MSG_DUPLICATE_NAME" );
                //
                // Change name to table name
                //
                str = this.getName();
                // On a duplicate, the message gets the index part of the current name (possibly an
                // earlier pending new name) and the requested name, and no state changes.
                pos = str.indexOf( "\".\"", 2 );
                if ( pos < 0 ) {
                    throw new SCInternalException();
                }
                pos = pos + 3;
                pos2 = str.indexOf( '"', pos + 1 );
                if ( pos2 < 0 ) {
                    throw new SCInternalException();
                }
                objectActualName = str.substring( pos, pos2 );

                e.setArguments( objectActualName, newName );
                throw ( e );
            }

            _joinIndexName = newName;
            setSOName( test );

            _joinIndexNameModified = true;
       }
       else {
            // Renaming back to the deployed name cancels the pending rename: the object name
            // returns to the captured one and no ALTER is sent.
            if ( _joinIndexNameModified ) {
                _joinIndexName = newName;
                setSOName( _oldOwnerDotTableName );
            }
            _joinIndexNameModified = false;
       }
    }


    public DatabaseVSO getParent() {
        return _parent;
    }


    public long getRows() {
        return (0);
    }


    /**
     * Returns 1 whatever setJoinedTableType receives, since that setter does nothing.
     */
    public int getJoinedTableType() {
        return ( 1 );
    }


    public void setJoinedTableType( int value ) {
	}

    //
    // test for duplicate names
    //
    public boolean joinIndexNameExists( String joinIndexName ) throws Exception {

        String s = JOIN_INDEX_EXISTS;

        String[] params = new String[2];
        params[0] = joinIndexName;
        params[1] = _owner;

        long count = 0L;

        ASResultSet rs = new ASResultSet( (ASConnection) getConnection() );
        rs.open( s, params );

        if ( rs.getNextRow() ) {
            count = rs.getColumnBigIntAsLong( 1 );
            rs.close();
            if ( count == 0 ) {
                return ( false );
            }
            return ( true );
        }
        else {
            rs.close();
            throw (new NoSuchObjectException( getName() ));
        }
    }


    /**
     * Returns one raw String[] per join condition of this index, in JOINSCTR_COL_QUERY column
     * order, looked up by this object's name and owner. On failure the result set is closed
     * quietly and the error becomes MSG_OPEN_ERROR.
     */
    public Vector getJoinColumns( String tableName, String user_name ) throws SOException {

        Vector columns = new Vector();

        String s = JoinedTablesCtrVSO.JOINSCTR_COL_QUERY;

        String[] params = new String[]{ _joinIndexName, _owner };
        String tempName;
        ASResultSet rs = null;

        try {
            rs = new ASResultSet( (ASConnection) getConnection() );
            rs.open( s, params );

            while ( rs.getNextRow() ) {

                String colValues[] = rs.getColumnsAsArray();
                tempName = new StringBuffer( "\"" ).append( colValues[1].trim() ).append( "\".\"" ).append( colValues[0].trim() ).append( "\"" ).toString();
                columns.addElement( colValues );
            }
            rs.close();
        }
        catch ( Exception ex ) {
            if ( rs != null ) {
                try { rs.close(); } catch ( Exception ce ) { }
            }
            SCException e = new SOException( "MSG_OPEN_ERROR" );
            e.setArguments( getName() );
            e.chainException( ex );
            throw (e);
        }

        return ( columns );
    }


    /**
     * Lists the base tables stored in the IQ store as quoted "owner"."table" strings, ordered by
     * table name; the result does not depend on this index.
     */
    public Vector getIQTables() throws SOException {
        Vector tables = new Vector();

        String s = JoinedTablesCtrVSO.GET_IQ_TABLE_QUERY;
        String tableName, colValues[], ownerName;
        ASResultSet rs = null;
        try {
            rs = new ASResultSet( (ASConnection) getConnection() );
            rs.open( s );

            while ( rs.getNextRow() ) {
                colValues = rs.getColumnsAsArray();
                //
                // The table is of the form "schema-user"."table name"
                //
                ownerName = colValues[1];
                // The query returns the table in column 0 and the owner in column 1, hence the
                // reversed indexes.
                tableName = colValues[0];
                tables.addElement( new StringBuffer( "\"" ).append( ownerName.trim() ).append( "\".\"" ).append( tableName.trim() ).append( "\"" ).toString() );
            }
            rs.close();
        }
        catch ( Exception ex ) {
            if ( rs != null ) {
                try { rs.close(); } catch ( Exception ce ) { }
            }

            SCException e = new SOException( "MSG_OPEN_ERROR" );
            e.setArguments( getName() );
            e.chainException( ex );
            throw (e);
        }

        return ( tables );
    }

}
