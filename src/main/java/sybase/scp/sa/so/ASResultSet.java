package sybase.scp.sa.so;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import sybase.scf.util.LogFile;

/**
 *  The <b>ASResultSet</b> class provides an easy means for gaining access to 
 *  relational database result sets.  ASResultSet hides the implementation
 *  details of JDBC, allowing the caller to use high level methods to open
 *  a result set, perform operations on the the result set and then close
 *  the result set.  
 *  <p>
 *  The following sample code illustrates the proper technique for opening
 *  a result set, by performing a SELECT statement:
 *  <pre>
 *  <code>
 *  try
 *  {
 *      ASResultSet rs = new ASResultSet (asaConnection);
 *      rs.open ("SELECT * FROM SYSTABLE");
 *      while (rs.getNextRow ())
 *      {
 *          String [] columns = rs.getColumnsAsArray ();
 *      }
 *      rs.close ();
 *  }
 *  catch (Exception e)
 *  {
 *  }
 *  </code>
 *  </pre>
 *  ASResultSet supports multiple result sets, for example:
 *  <pre>
 *  <code>
 *  try
 *  {
 *      ASResultSet rs = new ASResultSet (asaConnection);
 *      rs.open ("SELECT * FROM SYSDUMMY1 compute count (*)");
 *      ResultSetMetaData meta = rs.getResultSetMetaData ();
 *      while (rs.getNextRow ())
 *      {
 *          // At this point, the cursor is positioned at the first result set
 *          // retreive the columns for the first result set
 *          String [] columns = rs.getColumnsAsArray ();
 *          while (rs.getNextRow ())
 *          {
 *              // At this point, the cursor is positioned at the second result set
 *              String [] columns = rs.getColumnsAsArray ();
 *          }
 *      }
 *      rs.close ();
 *  }
 *  catch (Exception e)
 *  {
 *  }
 *  </code>
 *  </pre>
 */
public class ASResultSet
{
    // The ASConnection to the server
    private ASConnection            _asConn;
    
    // Low level JDBC result set
    private ResultSet               _rSet;
    
    // Result set count
    private int						_rsetCount;
    
    // Low level JDBC statement
    private PreparedStatement       _sqlStatement;
    
    // Number of columns in this result set
    private int                     _nColumns;
    
    // Has the 'close' method been called?
    private boolean                 _isClosed;
    
    /**
     * Set by readResultStream: true when the stream just read was a result set or an update count,
     * false when the results are used up.
     */
    private boolean					_moreResults;
    /**
     * Result of the last getMoreResults call; readResultStream only fetches a ResultSet when this
     * is true.
     */
    private boolean					_isResultSet;
    /**
     * When set, the statement's first stream is already current, so the next getNextResultSet
     * reads it instead of advancing.
     */
    private boolean					_firstTime;
    
    // MetaData on the Resultset
    private ResultSetMetaData		_metaData;

    /**
     *  Create a new ASResultSet object.
     *
     *  @param  asConn      The ASConnection to be used for server communication.
     */
    public ASResultSet(ASConnection asConn)
    {
        _asConn     = asConn;
        // Stays true until open succeeds, so finalize does not close an object that was never
        // opened.
        _isClosed   = true;
        _rsetCount = 0;
        _rSet		= null;
        _metaData	= null;
    }
    
    /**
     *  If the caller neglects to call close () then the finalize () method will
     *  close the result set when this object is garbage collected.
     */
    protected void finalize () throws SQLException
    {
        // Only an object that was opened and not yet closed is closed here.
        if (!_isClosed)
            close ();
    }

    /**
     *  Open a result set using the passed in select statement.
     *
     *  @param  select  The SELECT statement (can be any SQL statement that will
     *                  return a result set, such as an ASA proceudre call).
     *  @param	args	Arguments to satisfy parameterized query.
     *
     *  @exception  SQLException If a JDBC error occurs.
     */
    public synchronized void open (String select, String [] args)
    throws SQLException
    {
    	String argsText = new String("");
        Connection conn = _asConn.getConnection ();

        // Log the SQL statement
        if (args != null)
        {
        	for (int i = 0; i < args.length; i++)
        	{
        		// Each argument is logged on its own line with its zero-based index, e.g.
        		// "[Args(0)]:abc".
        		argsText = argsText + new String("\n[Args(" + String.valueOf(i) + ")]:" + args[i]);
        	}
        }
        LogFile.println ("Opening: " + select + argsText, "ASA.SQL");

        
        _sqlStatement = conn.prepareStatement (select);
        if (args != null)
        {
        	for (int i = 0; i < args.length; i++)
        	{
        		// JDBC parameters are 1-based, so args[0] binds the first placeholder. Every
        		// argument is bound as a string.
        		_sqlStatement.setString(i+1, args[i]);
        	}
        }
        _rSet = _sqlStatement.executeQuery ();

        // Get the result set meta data and the column count
        _metaData	= _rSet.getMetaData ();
        // getColumnsAsArray sizes its array from this count.
        _nColumns   = _metaData.getColumnCount ();
        // The first stream came from executeQuery, so getNextRow reads _rSet directly and does not
        // step streams first.
        _firstTime	= false;
        
        // Remember that we are open
        _isClosed   = false;
    }

    /**
     *  Open a result set using the passed in select statement.
     *
     *  @param  select  The SELECT statement (can be any SQL statement that will
     *                  return a result set, such as an ASA proceudre call).
     *
     *  @exception  SQLException If a JDBC error occurs.
     */
    public synchronized void open (String select)
    throws SQLException
    {
        open (select, null);
    }

    /**
     *  Close the result set.
     */
    public void close ()  throws SQLException
    {
        if (_rSet != null)
        {
            _rSet.close ();
            _metaData = null;
        }          
        // The statement is closed even when no result set exists.
        _sqlStatement.close ();
        
        // Remember that we are closed
        _isClosed   = true;
    }

    /**
     * Advance the cursor to the next row in the result set.
     */
    public boolean getNextRow ()  throws SQLException
    {
    	if (_firstTime)
    			getNextResultSet (true);
        // A missing result set is logged and ends the caller's row loop instead of throwing.
        if (_rSet != null)
            return _rSet.next();
        else
        {
            LogFile.println ("ERROR:  NULL result set encountered!", 2);
            return false;
        }
    }

    /**
     * Returns the meta data on the result set.
     */
    public ResultSetMetaData getResultSetMetaData () throws SQLException
    {
    	if (_firstTime)
    			getNextResultSet (true);
        return _metaData;
    }

    /**
     * Get all columns as a 'String' array.  Binary data will be converted to
     * String format (will not generate an Exception).
     */
    public String [] getColumnsAsArray () throws SQLException
    {
        // Array index i holds JDBC column i + 1.
        String [] cols = new String [_nColumns];
        for (int i = 0; i < _nColumns; i++)
            cols [i] = getColumnString (i + 1);
        return cols;
    }

    /**
     * Get a single column by column number.  Binary data will be converted to
     * String format (will not generate an Exception).
     *
     * @param column
     */
    public String getColumnString (int column) throws SQLException
    {
    	String retval	= _rSet.getString (column);
    	
        // SQL NULL is returned as "", so callers cannot tell NULL from an empty string.
        if (!_rSet.wasNull ())
        {
	        // CHAR fields may come back blank padded, so trim them
	        if (_metaData.getColumnType (column) == Types.CHAR)
            retval	= retval.trim();
		}
		else
		{
        retval	= "";
		}
        return retval;
    }

    /**
     * Get a single column by column number.  This routine will generate an
     * exception if the underlying data is not an integer type.
     *
     * @param column
     */
    public int getColumnInt (int column) throws SQLException
    {
    	if (_asConn.isOdbcJdbcBridge())
		{
			String retval = getColumnString (column);
			try
			{
				// NULL (read as "") and text that is not a whole number, e.g. "12.5", both yield
				// 0.
				return Integer.valueOf(retval).intValue();
			}
			catch (NumberFormatException nfe)
			{
				return 0;
			}
		}
		else
		{
        return _rSet.getInt (column);
    }
    }

    public long getColumnLong (int column) throws SQLException
    {
    	if (_asConn.isOdbcJdbcBridge())
		{
			String retval = getColumnString (column);
			try
			{
				// Same rule as getColumnInt: NULL or text that is not a whole number yields 0L.
				return Long.valueOf(retval).longValue();
			}
			catch (NumberFormatException nfe)
			{
				return 0L;
			}
		}
		else
		{
        return _rSet.getLong (column);
    }
    }
    
    public boolean getColumnBool (int column) throws SQLException
    {
        return _rSet.getBoolean (column);
    }

    public byte [] getColumnBytes (int column) throws SQLException
    {
        return _rSet.getBytes (column);
    }

    public long getColumnBigIntAsLong (int column) throws SQLException
    {
        // Scale 0 drops any fraction. NULL yields 0. longValue keeps only the low 64 bits of
        // values outside the long range.
        BigDecimal bignum = _rSet.getBigDecimal (column, 0);
        if (_rSet.wasNull ())
            return (long) 0;
        else
            return bignum.longValue ();
    }

    /**
     * Case-insensitive match of "y", "yes" or "1". Anything else, including "true", is false. s
     * must not be null.
     */
    public static boolean isColumnYes (String s)
    {
        if ((s.equalsIgnoreCase ("y")) || 
            (s.equalsIgnoreCase ("yes")) ||
            (s.equalsIgnoreCase ("1")))
            return true;
        else
            return false;
    }

    public boolean isColumnYes (int column) throws SQLException
    {
        String retval = new String ();
        // A NULL column reads as "" and so counts as not yes.
        retval = getColumnString (column);
        if ((retval.equalsIgnoreCase ("y")) || 
            (retval.equalsIgnoreCase ("yes")) ||
            (retval.equalsIgnoreCase ("1")))
            return true;
        else
            return false;
    }
    
    /** 
     * Advances the current result stream
     */
    private boolean getNextResultSet (boolean doBoth)  throws SQLException
    {
        // A closed object has no statement to advance.
        if (_isClosed)
            return false;

        if (_firstTime)
        	_firstTime = false;
        else
        	 _isResultSet = _sqlStatement.getMoreResults();
        	 
        // If the current stream is an update count, step once more to the
        // following stream
        if (!readResultStream () && doBoth)
        {
        	_isResultSet = _sqlStatement.getMoreResults();
        	readResultStream ();
        }
        return _moreResults;
    }

    /**
     * Reads the current result stream.  Returns false only if the stream is
     * an update count.
     */
    private boolean readResultStream () throws SQLException
    {
        // If its not a result set, then its an update count.
        _metaData	= null;
        // Reset first so that a missing result set or the end of results reports no more streams.
        _moreResults= false;
        if (_isResultSet)
        {
        	// If there is a result set, get it, otherwise this is the last
        	// stream
        	_rSet   = _sqlStatement.getResultSet ();
        	if (_rSet != null)
        	{
        		_metaData = _rSet.getMetaData ();
        		_nColumns   = _metaData.getColumnCount ();
        		_moreResults = true;
        	}
        	return true;
        }
        // In JDBC, an update count of -1 when no result set is current means there are no more
        // results.
        if (_sqlStatement.getUpdateCount () != -1)
        {
        	_moreResults = true;
        	return false;
        }
        return true;
    }
}
