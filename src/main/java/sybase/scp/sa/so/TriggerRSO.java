/*
 * Represents one trigger on a table. It loads the trigger's attributes from SYS.SYSTRIGGER joined
 * with SYS.SYSTABLE, maps the catalog's event and timing codes to TriggerVSO constants, and writes
 * changes back as SQL commands on an ASConnection. A new object starts in create mode
 * (_createInProgress true). In that mode the type, timing, order, statement-level,
 * conflict-template and column setters are allowed, and getText builds a CREATE TRIGGER skeleton
 * from them. Both doLoad overloads leave create mode, after which those setters throw and getText
 * returns the catalog definition. doCreate and doDeploy run the pending text and comment changes,
 * reload with load(true) and clear the dirty flags.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;

/**
 * Server object implementation for triggers.
 */

class TriggerRSO
    extends RSOBase
{
    /**
     * Appended to the doLoad query; its placeholder binds the trigger name, the third element of
     * the args array.
     */
    static final String // WHERE clauses
        TRIGGER_GET_ITEM        = "AND (trigger_name = ?)";
    /**
     * The three text queries differ only in how trigger_defn is rendered, and each binds the
     * trigger id as its only parameter. The COMMENT and DROP templates take the parent's name as
     * {0} and the trigger name as {1}.
     */
    static final String // SQL query values
        TRIGGER_TEXT =
            "SELECT trigger_defn FROM SYS.SYSTRIGGER WHERE trigger_id = ?",
        TRIGGER_WSQL_TEXT =
            "SELECT WatcomSQL(trigger_defn) FROM SYS.SYSTRIGGER WHERE trigger_id = ?",
        TRIGGER_TSQL_TEXT =
            "SELECT TransactSQL(trigger_defn) FROM SYS.SYSTRIGGER WHERE trigger_id = ?",
        TRIGGER_SET_COMMENT =
            "COMMENT ON TRIGGER {0}.\"{1}\" IS \"{2}\"",
        TRIGGER_SET_COMMENT_NULL =
            "COMMENT ON TRIGGER {0}.\"{1}\" IS NULL",
        TRIGGER_DROP =
            "DROP TRIGGER {0}.\"{1}\"";
        
    /**
     * Set true only by timing code 'S' on load, or by setStatementLevel while creating; it picks
     * FOR EACH STATEMENT over FOR EACH ROW in the skeleton.
     */
    private boolean _isStatementLevel;
    /**
     * Starts true and is cleared by both doLoad overloads. While it is true, the getters return
     * in-memory values without loading, and getText builds a skeleton instead of querying.
     */
    private boolean _createInProgress = true;
    /**
     * Pending DDL, run verbatim by doCreate and doDeploy only when _textModified is set; it is
     * nulled after every successful load or deploy.
     */
    private String _text;
    private boolean _textModified;
    
    /**
     * Starts empty rather than null, so setComment can call equals on it before any load. A null
     * or empty value is written as COMMENT ... IS NULL.
     */
    private String _comment = "";
    private boolean _commentModified;
    
    /**
     * These five fields are filled by doLoad(Object) from one catalog row, or by the setters while
     * creating.
     */
    private long _triggerID;
    private int _triggerType;
    private int _timing;
    private int _order; 
    private int _dialect;
    
    /**
     * Picks one of the RESOLVE body templates, numbered 0 to 8; it is used only when the timing is
     * RESOLVE and is checked only when the skeleton is built.
     */
    private int _conflictTemplate;
    /**
     * Column names quoted into the UPDATE OF list; the array is kept as passed, not copied.
     */
    private String[] _columns;


    TriggerRSO(SORef ref)
    {
        super(ref);
    }

    /**
     * The view object gets the same name and parent reference as this object.
     */
    protected VSOBase
    getNewVSO()
    {
        return new TriggerVSO(this.getName(), this.getParentRef());
    }
    
    /**
     * Fetches this trigger's catalog row by table name, table owner and trigger name. It passes
     * the row to load, then drops any unsaved edits.
     */
    public void
    doLoad()
        throws NoSuchObjectException, Exception
    {
        _createInProgress = false;
        String query = "SELECT trigger_name, trigger_id, event, trigger_time, trigger_order, a.remarks, SqlDialect(trigger_defn)"
            + " FROM SYS.SYSTRIGGER a JOIN SYS.SYSTABLE b"
            + " WHERE foreign_table_id is NULL AND a.table_id = b.table_id"
            + " AND b.table_name = ?"
            + " AND b.creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)"
            + TRIGGER_GET_ITEM;
        // The table view supplies the display name and owner bound to the first two placeholders,
        // in the same order as the query's question marks.
        TableVSO table  = (TableVSO) getVSOforParent().getNewVSOforParent();
        String[] args = {
            table.getDisplayName(),
            table.getOwner(),
            this.getName()
            };
        ASResultSet rs = new ASResultSet((ASConnection)this.getConnection());
        
        rs.open(query, args);
        // Only the first matching row is used. The result set is closed on both branches before
        // anything else runs.
        if(rs.getNextRow())
        {
            String[] values = rs.getColumnsAsArray();
            rs.close();
            this.load(values);
            // Pending text and comment edits are discarded, because the object now mirrors the
            // catalog.
            _commentModified = _textModified = false;
            _text = null;
        }
        else
        {
            rs.close();
            throw new NoSuchObjectException(this.getName());
        }
    }

    /**
     * Expects a String[] in the select order of doLoad(): name, id, event, time, order, remarks,
     * dialect. Index 0 is not read.
     */
    public void
    doLoad(Object ivals)
        throws Exception
    {
        _createInProgress = false;
        String[] vals = (String[]) ivals;
        // A non-numeric id makes Long.valueOf throw NumberFormatException.
        _triggerID = Long.valueOf( vals[ 1 ] ).longValue();
        // Only the first character of the trimmed event code counts, in either case. An empty code
        // makes charAt throw before the switch is reached.
        char trigType = vals[2].trim().charAt(0);
        switch (trigType) {
            case 'i':
            case 'I':
                _triggerType = TriggerVSO.INSERT;
                break;
            case 'u':
            case 'U':
                _triggerType = TriggerVSO.UPDATE;
                break;
            case 'd':
            case 'D':
                _triggerType = TriggerVSO.DELETE;
                break;
            case 'c':
            case 'C':
                _triggerType = TriggerVSO.UPDATE_OF;
                break;
            // The combined codes map to bit unions; for example, 'b' gives INSERT | UPDATE, which
            // the skeleton code would print as "INSERT, UPDATE".
            case 'b':
            case 'B':
                _triggerType = TriggerVSO.INSERT | TriggerVSO.UPDATE;
                break;
            case 'a':
            case 'A':
                _triggerType = TriggerVSO.DELETE | TriggerVSO.INSERT;
                break;
            case 'e':
            case 'E':
                _triggerType = TriggerVSO.DELETE | TriggerVSO.UPDATE;
                break;
            case 'm':
            case 'M':
                _triggerType = TriggerVSO.DELETE | TriggerVSO.INSERT | TriggerVSO.UPDATE;
                break;
            default:
                // An unknown event code is reported with the lowercased trigger-type message, the
                // trigger name and the catalog column.
                throw new ASAException("ERR_BAD_METADATA",
                    MessageText.getString("MSG_TRIGGER_TYPE").toLowerCase(),
                    this.getName(), "SYSTRIGGER.event");
        }
        // Reset before parsing, so a reload never keeps a statement-level flag from an earlier
        // load.
        _isStatementLevel = false;
        String ttimeStr = vals[3].trim();
        if(ttimeStr.equalsIgnoreCase("A"))
          _timing = TriggerVSO.AFTER;
        else if(ttimeStr.equalsIgnoreCase("B"))
          _timing = TriggerVSO.BEFORE;
        else if(ttimeStr.equalsIgnoreCase("R"))
          _timing = TriggerVSO.RESOLVE;
        else if(ttimeStr.equalsIgnoreCase("S"))
          {
          _timing = TriggerVSO.AFTER;
          _isStatementLevel = true;
          }
        else
          {
          throw new ASAException("ERR_BAD_METADATA",
            MessageText.getString("MSG_TRIGGER_TYPE").toLowerCase(),
            this.getName(), "SYSTRIGGER.trigger_time");
          }
        _order  = Integer.valueOf( vals[4] ).intValue();
        _comment = vals[5].trim();
        // Any dialect string other than "Transact-SQL", compared ignoring case, is treated as
        // Watcom SQL, including an empty one.
        if (vals[6].trim().equalsIgnoreCase("Transact-SQL")) {
            _dialect = TriggerVSO.TRANSACT_SQL;
        }
        else {
            _dialect = TriggerVSO.WATCOM_SQL;
        }
    }

    /**
     * Runs the definition first and the comment second, because COMMENT ON TRIGGER needs the
     * trigger to exist. It then reloads from the catalog, which also leaves create mode.
     */
    public void
    doCreate()
        throws Exception
    {
        try
        {
            if(_textModified == true)
                ((ASConnection)this.getConnection()).executeCommand(_text);
            if(_commentModified == true)
            {
                ASConnection conn = (ASConnection) this.getConnection();
                MessageText cmsg;
                // Double quotes in the comment are doubled for the quoted literal; for example,
                // say "hi" becomes say ""hi"".
                if(_comment == null || _comment.equals(""))
                    cmsg = new MessageText(TRIGGER_SET_COMMENT_NULL,
                                           this.getParent().getName(),
                                           this.getName());
                else
                    cmsg = new MessageText(TRIGGER_SET_COMMENT,
                                           this.getParent().getName(),
                                           this.getName(),
                                           _comment.replace("\"", "\"\""));
                conn.executeCommand(cmsg.toString());
            }
            this.load(true);
            _commentModified = _textModified = false;
            _text = null;
        }
        catch(Exception e)
        {
            // Any failure, including one from the reload, is rethrown as an SOException naming the
            // trigger, with the cause chained.
            SCException ne = new SOException("MSG_CREATE_ERROR");
            ne.setArguments(this.getName());
            ne.chainException(e);
            throw ne;
        }
    }

    /**
     * Drops the trigger by parent name and quoted trigger name. Only SQLExceptions are caught, so
     * other exceptions propagate unwrapped.
     */
    public void
    doRemove()
        throws Exception
    {
        try
        {
            MessageText cmsg =
                new MessageText(TRIGGER_DROP,
                                this.getParent().getName(),
                                this.getName());
            
            ((ASConnection)this.getConnection()).
                executeCommand(cmsg.toString());
        }
        catch(SQLException e)
        {
            // the trigger no longer exists
            if(e.getSQLState().equals("S0002"))
                return;
            else
            {
                // Every SQL state other than S0002 is wrapped with the delete-error message and
                // the original cause.
                SCException ne = new SOException("MSG_DELETE_ERROR");
                ne.setArguments(this.getName());
                ne.chainException(e);
                throw ne;
            }
        }
    }

    /**
     * Performs the same steps as doCreate, in the same order, but reports failures with the
     * deploy-error message.
     */
    public void
    doDeploy()
        throws Exception
    {
        try
          {
          if(_textModified == true)
            ((ASConnection)this.getConnection()).executeCommand(_text);
          if(_commentModified == true)
              {
              ASConnection conn = (ASConnection) this.getConnection();
              MessageText cmsg;
              if(_comment == null || _comment.equals(""))
                  cmsg = new MessageText(TRIGGER_SET_COMMENT_NULL,
                                         this.getParent().getName(),
                                         this.getName());
              else
                  cmsg = new MessageText(TRIGGER_SET_COMMENT,
                                         this.getParent().getName(),
                                         this.getName(),
                                         _comment.replace("\"", "\"\""));
              conn.executeCommand(cmsg.toString());
              }
            this.load(true);
            _commentModified = _textModified = false;
            _text = null;
          }
          catch(Exception e)
              {
              SCException ne = new SOException("MSG_DEPLOY_ERROR");
              ne.setArguments(this.getName());
              ne.chainException(e);
              throw ne;
              }
    }
    
    String
    getOwner()
        throws Exception
        {
        return this.getParent().getOwner();
        }

    /**
     * Uses the grandparent view object and casts it, so a grandparent that is not a TableVSO
     * raises ClassCastException.
     */
    TableVSO
    getParent()
        {
        return (TableVSO) getVSOforParent().getVSOforParent();
        }

    long
    getID()
        throws Exception
        {
        // This lazy-load guard is repeated in each getter below. It loads on first access only
        // after creation has ended, so a trigger still being created returns its set values
        // unchanged.
        if(this.isLoaded() == false && _createInProgress == false)
            this.load(true);
        return _triggerID;
        }

    int
    getTriggerType()
        throws Exception
        {
        if(this.isLoaded() == false && _createInProgress == false)
            this.load(true);
        return _triggerType;
        }

    int
    getTiming()
        throws Exception
        {
        if(this.isLoaded() == false && _createInProgress == false)
            this.load(true);
        return _timing;
        }
    
    int
    getOrder()
        throws Exception
        {
        if(this.isLoaded() == false && _createInProgress == false)
            this.load(true);
        return _order;
        }
        
    String
    getComment()
        throws Exception
        {
        if(this.isLoaded() == false && _createInProgress == false)
            this.load(true);
        return _comment;
        }

    int
    getDialect()
        throws Exception
        {
        if(this.isLoaded() == false && _createInProgress == false)
            this.load(true);
        return _dialect;
        }
    
    /**
     * True only for statement-level triggers; a loaded 'S' trigger reports AFTER timing together
     * with true here.
     */
    boolean
    isStatementLevel()
        throws Exception {
        if(this.isLoaded() == false && _createInProgress == false)
            this.load(true);
        return _isStatementLevel;
        }

    String
    getText()
        throws Exception
        {
        // Delegates with TriggerVSO.DEFAULT_DIALECT, which selects a text query in getText(int)
        // like any other dialect value.
        return getText(TriggerVSO.DEFAULT_DIALECT);
        }
    
    /**
     * Returns the stored definition rewritten as an ALTER statement, or a
     * CREATE TRIGGER skeleton while the trigger is still being created.
     */
    String
    getText(int type)
        throws Exception
        {
            // For an existing trigger, the dialect selects the query: TRANSACT_SQL wraps
            // trigger_defn in TransactSQL(), WATCOM_SQL in WatcomSQL(), and any other value
            // returns it raw.
            if(_createInProgress == false)
            {
             String query;
             if(type == TriggerVSO.TRANSACT_SQL)
                 query = TRIGGER_TSQL_TEXT;
             else if(type == TriggerVSO.WATCOM_SQL)
                 query = TRIGGER_WSQL_TEXT;
             else
                 query = TRIGGER_TEXT;

             // getID may itself run a load before the id is bound.
             String[] args = {String.valueOf(this.getID())};
             ASResultSet rs = null;

             rs = new ASResultSet((ASConnection)this.getConnection());
             rs.open(query, args);
             if(rs.getNextRow())
             {
                 String trig = rs.getColumnString(1);
                 rs.close();
                 // The trimmed definition must start with CREATE. Its first six characters are
                 // replaced by ALTER, so "CREATE TRIGGER t ..." is returned as "ALTER TRIGGER t
                 // ...".
                 if(!trig.trim().substring(0,6).equalsIgnoreCase("CREATE"))
                 {
                     throw new ASAException("ERR_BAD_SCRIPT");
                 }
                 return new StringBuffer("ALTER").append(trig.trim().substring(6)).toString();
             }
             else
             {
                 rs.close();
                 // A missing catalog row is reported as NoSuchObjectException under the trigger's
                 // name.
                 throw new NoSuchObjectException(this.getName());
             }
            }
            else return getTextForNewTrigger();
        }
    
      /**
       * Marks the comment dirty only when the new value differs, so repeating the current comment
       * issues no COMMENT statement.
       */
      void setComment(String comment)
      {
        if (!_comment.equals(comment)) 
        {
           _comment = comment;
           _commentModified = true;
        }
      }

    /**
     * Always marks the text dirty, even when it is unchanged; doCreate and doDeploy execute it
     * exactly as given.
     */
    void
    setText(String s)
        {
        _textModified = true;
        _text = s;
        }

    void
    setTriggerType(int triggerType)
        throws Exception
        {
        // Type, timing, order, statement level, conflict template and columns can only be set
        // before the first load, because they shape the generated CREATE statement.
        if(_createInProgress == false)
            {
            throw new ASAException("ERR_ATTR_NOT_SETTABLE");
            }
        _triggerType = triggerType;
        }

    void
    setTiming(int timing)
        throws Exception
        {
        if(_createInProgress == false)
            {
            throw new ASAException("ERR_ATTR_NOT_SETTABLE");
            }
        _timing = timing;
        }

    void
      setOrder(int order)
        throws Exception     {
            if(_createInProgress == false)
                {
                throw new ASAException("ERR_ATTR_NOT_SETTABLE");
                }
            _order = order;
            }
         
      void setStatementLevel(boolean statementLevel)
         throws Exception {
            if(_createInProgress == false)
                {
                throw new ASAException("ERR_ATTR_NOT_SETTABLE");
                }
            _isStatementLevel = statementLevel;
            }
      void setConflictTemplate(int template)
         throws Exception
          {
          if(_createInProgress == false)
              {
              throw new ASAException("ERR_ATTR_NOT_SETTABLE");
              }
          _conflictTemplate = template;
          }
          
      void setColumns(String[] columnNames)
         throws Exception
          {
          if(_createInProgress == false)
              {
              throw new ASAException("ERR_ATTR_NOT_SETTABLE");
              }
          _columns = columnNames;
          }
          

    /**
     * Builds a CREATE TRIGGER skeleton from the attributes set so far.
     */
    private String
    getTextForNewTrigger()
        throws Exception
        {
        // Fixed SQL fragments for the skeleton. The template strings are alternative RESOLVE
        // bodies, picked by _conflictTemplate, and lines end with CR LF.
        String
            eventNameMsg    = "",
            names           = "",
            before          = "BEFORE",
            after           = "AFTER",
            delete          = "DELETE",
            insert          = "INSERT",
            update          = "UPDATE",
            resolve         = "RESOLVE",
	update_of       = "UPDATE OF ",
            createTriggerMsg =
"CREATE TRIGGER \"{0}\" {1} {2}\r\n" +
"\tORDER {3} ON {4}\r\n",
            forEachRow      =
"\tFOR EACH ROW\r\n",
            forEachStatement=
"\tFOR EACH STATEMENT\r\n",
            end             =
"END",
            beginMsg        =
"\t[ WHEN( search_condition ) ]\r\n" +
"BEGIN\r\n",
            defaultBody     =
"\t;\r\n" +
"END",
            templateIfNull  =
"    IF (new_name.[column_name] IS NULL OR\r\n"+
"        old_name.[column_name] < new_name.[column_name])\r\n"+
"            THEN SET new_name.[column_name] = old_name.[column_name]\r\n"+
"    END IF\r\n"
,
            templateMax     =
"    IF (new_name.[column_name] IS NULL OR\r\n"+
"        old_name.[column_name] > new_name.[column_name])\r\n"+
"            THEN SET new_name.[column_name] = old_name.[column_name]\r\n"+
"    END IF\r\n"
,
            templateAverage =
"    IF (new_name.[column_name] IS NOT NULL AND\r\n"+
"        old_name.[column_name] IS NOT NULL)\r\n"+
"            THEN SET new_name.[column_name] =\r\n"+
"                (old_name.[column_name] + new_name.[column_name]) / 2\r\n"+
"    ELSE\r\n"+
"        /* If either the new or old value could be NULL, handle that\r\n"+
"         * case here.\r\n"+
"         */\r\n"+
"    END IF\r\n"
,
            templateDeltaAndSet            =
"    IF (new_name.[column_name] IS NOT NULL AND\r\n"+
"        old_name.[column_name] IS NOT NULL AND\r\n"+
"        remote_val.[column_name] IS NOT NULL) THEN\r\n"+
"            SET new_name.[column_name] = old_name.[column_name] +\r\n"+
"                (new_name.[column_name] - remote_val.[column_name])\r\n"+
"    ELSE\r\n"+
"        /* Do any handling of possible NULL values here */\r\n"+
"    END IF\r\n"
,
            templateAskUser      =
"    /* We don't need to do anything here, since new_name\r\n"+
"     * already contains the value that we want it to contain.\r\n"+
"     */\r\n"
,
            templateLogical      =
"    /* one for each column */\r\n"+
"    SET new_name.[col1]=old_name.[col1];\r\n"+
"    SET new_name.[col2]=old_name.[col2];\r\n"+
"    SET new_name.[col3]=old_name.[col3];\r\n"
,
            templateOldTimestamp =
"    /* Requires a column, [timestamp], which contains a timestamp.\r\n"+
"     * Going to assume that the timestamp cols are not null\r\n"+
"     * since they should be done by a trigger anyways\r\n"+
"     */\r\n"+
"     IF (old_name.[timestamp] > new_name.[timestamp]) THEN\r\n"+
"         SET new_name.[column_name] = old_name.[column_name];\r\n"+
"     END IF\r\n"
,
            templateNewTimestamp =
"    /* Requires a column, [timestamp], which contains a timestamp.\r\n"+
"     * Going to assume that the timestamp cols are not null\r\n"+
"     * since they should be done by a trigger anyways\r\n"+
"     */\r\n"+
"    IF (old_name.[timestamp] < new_name.[timestamp]) THEN\r\n"+
"        SET new_name.[column_name] = old_name.[column_name];\r\n"+
"    END IF\r\n"
;

        String body         = "";
        String eventName    = "";
        String order        = String.valueOf(_order);

        // Only BEFORE, AFTER and RESOLVE timings are accepted; any other value throws
        // ERR_BAD_ATTRIBUTE naming the timing attribute.
        if (_timing==TriggerVSO.BEFORE)       eventName=before;
        else if (_timing==TriggerVSO.AFTER)   eventName=after;
        else if (_timing==TriggerVSO.RESOLVE) eventName=resolve;
        else
            {
            throw new ASAException("ERR_BAD_ATTRIBUTE",
                MessageText.getString("MSG_TRIGGER_TYPE").toLowerCase(), "timing");
            }

        // Events are gathered in a fixed order, DELETE then INSERT then UPDATE, joined with ", ".
        // For example, DELETE | INSERT yields "DELETE, INSERT" with an OLD line followed by a NEW
        // line.
        if ((_triggerType & TriggerVSO.DELETE) != 0)
        {
            eventNameMsg = delete;
            names = "\t[ REFERENCING OLD AS old_name ]\r\n";
        }
        if ((_triggerType & TriggerVSO.INSERT) != 0)
        {
            if (eventNameMsg.length() > 0)
                eventNameMsg = new StringBuffer(eventNameMsg).append(", ").toString();
            eventNameMsg = new StringBuffer(eventNameMsg).append(insert).toString();
            if (names.length() == 0)
                names = "\t[ REFERENCING NEW AS new_name ]\r\n";
            else
                names = new StringBuffer(names).append("\t            [ NEW AS new_name ]\r\n").toString();
        }
        // UPDATE replaces any earlier REFERENCING lines with both OLD and NEW, since an updated
        // row has both. RESOLVE timing adds a REMOTE line.
        if ((_triggerType & TriggerVSO.UPDATE) != 0)
        {
            if (eventNameMsg.length() > 0)
                eventNameMsg = new StringBuffer(eventNameMsg).append(", ").toString();
            eventNameMsg = new StringBuffer(eventNameMsg).append(update).toString();
            names ="\tREFERENCING [ OLD AS old_name ]\r\n" +
                    "\t            [ NEW AS new_name ]\r\n";
            if (_timing == TriggerVSO.RESOLVE)
                names = new StringBuffer(names).append("\t            [ REMOTE AS remote_name ]\r\n").toString();
        }
        
	// UPDATE_OF replaces the whole event list, dropping any DELETE, INSERT or UPDATE gathered
	// above. For columns {"a","b"} it yields UPDATE OF "a", "b".
	if ((_triggerType & TriggerVSO.UPDATE_OF) != 0)
	{
	    String[] cols = _columns;
	    String q = "\"";
	    String cl = new String("");
	    // The MessageText delimited-list flag is cleared here and set only once a second column is
	    // appended. Null columns leave just "UPDATE OF ".
	    MessageText.setIsDelimitedList(false);
	    if (cols != null)
	    {
		for (int i = 0; i < cols.length; i++)
		{
		    if (i != 0) 
		    {
			cl = new StringBuffer(cl).append(", ").toString();
		        MessageText.setIsDelimitedList (true);
		    }
		    cl = new StringBuffer(cl).append(new StringBuffer(q).append(cols[i]).append(q).toString()).toString();
		}
	    }
	    eventNameMsg = new StringBuffer(update_of).append(cl).toString();
            names ="\tREFERENCING [ OLD AS old_name ]\r\n" +
                    "\t            [ NEW AS new_name ]\r\n";
            if (_timing == TriggerVSO.RESOLVE)
                names = new StringBuffer(names).append("\t            [ REMOTE AS remote_name ]\r\n").toString();
	}

        // double every backslash in the name, stopping at a NUL character
        String triggerName = this.getName();
        // The rewrite runs only when a backslash is present, so a name without one is never cut at
        // a NUL. For example, a\b becomes a\\b.
        if (triggerName.indexOf('\\') != -1)
        {
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < triggerName.length(); ++i)
            {
                char ch = triggerName.charAt(i);
                if (ch == '\0')
                    break;
                s.append(ch);
                if (ch == '\\')
                    s.append(ch);
            }
            triggerName = s.toString();
        }
        // The placeholders are filled as {0} trigger name, {1} timing keyword, {2} event list, {3}
        // order and {4} parent table name.
        MessageText msg = new MessageText(createTriggerMsg,
                                          triggerName,
                                          eventName,
                                          eventNameMsg,
                                          order,
                                          this.getParent().getName());
        // Assembly order is header, REFERENCING lines, FOR EACH clause, optional WHEN and BEGIN,
        // RESOLVE body and END.
        body = msg.toString() + names;
        if(_isStatementLevel)
            body += forEachStatement;
        else
            body += forEachRow;
        body += beginMsg;
        // Only RESOLVE timing inserts a template, so every other timing gets BEGIN followed
        // directly by END.
        if (_timing == TriggerVSO.RESOLVE)
            {
            switch(_conflictTemplate)
                {
                case 0:
                    body += defaultBody;
                    break;
                case 1:
                    body += templateIfNull;
                    break;
                case 2:
                    body += templateMax;
                    break;
                case 3:
                    body += templateAverage;
                    break;
                case 4:
                    body += templateDeltaAndSet;
                    break;
                case 5:
                    body += templateAskUser;
                    break;
                case 6:
                    body += templateLogical;
                    break;
                case 7:
                    body += templateOldTimestamp;
                    break;
                case 8:
                    body += templateNewTimestamp;
                    break;
                default:
                    // A template number outside 0 to 8 fails here rather than in
                    // setConflictTemplate.
                    throw new ASAException("ERR_BAD_ATTRIBUTE",
                        MessageText.getString("MSG_TRIGGER_TYPE").toLowerCase(), "conflictTemplate");
                }
            }
        body += end;
        return body;
        }
    }
