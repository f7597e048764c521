/*
 * Reads, moves through and updates the rows of a query result, adapting JDBC calls onto native
 * methods. getObject picks a typed getter from the column type in metadata that is fetched once
 * and cached in m_mdata. It calls wasNull right after a boolean or numeric read to return null for
 * SQL NULL. first, last, next and previous become absolute and relative moves. The Calendar
 * overloads rebuild a read value field by field in the calendar's zone, and the Unicode stream
 * methods carry the character streams. getStatement, getType and getConcurrency go through
 * m_parentStmt, while the fetch direction and size are fixed.
 */
package sybase.sql.ASA;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * There is no need for the user to instantiate this class explicitly.
 * The driver itself will return instances of it as necessary.
 * The only reason it has to be public is because its instances will be
 * returned to the user.
 */

/*--------------------------------------------------------------------------------------------------------------
SAResultSet
--------------------------------------------------------------------------------------------------------------*/

public final class SAResultSet
    implements ResultSet
{
    public native      void				close()
        throws SQLException;
    /**
     * Reports on the most recent column read; getObject calls it directly after each boolean and
     * numeric read to tell SQL NULL from a real zero or false.
     */
    public native      boolean				wasNull()
        throws SQLException;

    /**
     * Index forms take JDBC's 1-based column numbers; getObject and the Calendar overloads call
     * these.
     */
    public native      String                           getString(int _index)
        throws SQLException;
    public native      boolean				getBoolean(int _index)
        throws SQLException;
    public native      byte				getByte(int _index)
        throws SQLException;
    public native      short				getShort(int _index)
        throws SQLException;
    public native      int				getInt(int _index)
        throws SQLException;
    public native      long				getLong(int _index)
        throws SQLException;
    public native      float				getFloat(int _index)
        throws SQLException;
    public native      double				getDouble(int _index)
        throws SQLException;
    /**
     * Native scaled read behind the one-argument getBigDecimal forms, which pass -1, and behind
     * the NUMERIC and DECIMAL branch of getObject, which passes the column's metadata scale.
     */
    public native      BigDecimal			getBigDecimal(int _index, int _scale)
        throws SQLException;
    public native      byte[]				getBytes(int _index)
        throws SQLException;
    public native      Date				getDate(int _index)
        throws SQLException;
    public native      Time				getTime(int _index)
        throws SQLException;
    public native      Timestamp			getTimestamp(int _index)
        throws SQLException;
    public native      InputStream			getAsciiStream(int _index)
        throws SQLException;
    /**
     * Source of the bytes for both getCharacterStream forms.
     */
    public native      java.io.InputStream		getUnicodeStream(int _index)
        throws SQLException;
    public native      java.io.InputStream		getBinaryStream(int _index)
        throws SQLException;

    /**
     * Name forms; getObject(String) does not use them but resolves the name through findColumn
     * instead.
     */
    public native      String                           getString(String name)
        throws SQLException;
    public native      boolean				getBoolean(String name)
        throws SQLException;
    public native      byte				getByte(String name)
        throws SQLException;
    public native      short				getShort(String name)
        throws SQLException;
    public native      int				getInt(String name)
        throws SQLException;
    public native      long				getLong(String name)
        throws SQLException;
    public native      float				getFloat(String name)
        throws SQLException;
    public native      double				getDouble(String name)
        throws SQLException;
    public native      BigDecimal			getBigDecimal(String name, int _scale)
        throws SQLException;
    public native      byte[]				getBytes(String name)
        throws SQLException;
    public native      Date				getDate(String name)
        throws SQLException;
    public native      Time				getTime(String name)
        throws SQLException;
    public native      Timestamp			getTimestamp(String name)
        throws SQLException;
    public native      InputStream			getAsciiStream(String name)
        throws SQLException;
    public native      java.io.InputStream		getUnicodeStream(String name)
        throws SQLException;
    public native      java.io.InputStream		getBinaryStream(String name)
        throws SQLException;

    public native      SQLWarning			getWarnings()
        throws SQLException;
    public native      void				clearWarnings()
        throws SQLException;

    public native      String				getCursorName()
        throws SQLException;

    public ResultSetMetaData  getMetaData()
        throws SQLException
	{
	    // Metadata is fetched from native code on first use and then cached in m_mdata; getObject
	    // fills the same cache, so whichever runs first pays for the fetch.
	    if (m_mdata == null) {
		m_mdata = getNewMetaData();
	    }
	    return m_mdata;
	}


    public Object getObject(int index)
	throws SQLException
	{
	    // Needed because getObject may be the first call on a fresh result set, before any
	    // getMetaData.
	    if (m_mdata == null) {
		m_mdata = getNewMetaData();
	    }

	    // The column type from metadata alone picks the branch, so the same column always maps to
	    // the same Java class.
	    switch (m_mdata.getColumnType(index)) {
	    case Types.OTHER:
		// Types.OTHER columns go to the private native getJCSObject.
		return getJCSObject(index);
	    case Types.NUMERIC:
	    case Types.DECIMAL:
		// A DECIMAL column of scale 2 is read as getBigDecimal(index, 2).
		return getBigDecimal(index, m_mdata.getScale(index));
	    case Types.BIT:
		// The first read only sets the state wasNull reports; when the value is not null it is
		// read again to build the Boolean.
		getBoolean(index);
		if (wasNull())
		    return null;
		else
		    return new Boolean(getBoolean(index));
	    case Types.TINYINT: 
	    case Types.SMALLINT: 
	    case Types.INTEGER: 
		// TINYINT and SMALLINT share the Integer branch, so a SMALLINT column comes back as
		// Integer, not Short. The primitive read cannot show SQL NULL, so wasNull is checked right
		// after it.
		Integer i = new Integer(getInt(index));
		if (wasNull())
		    return null;
		return i;
	    case Types.BIGINT:
		// BIGINT is read with getLong and boxed as Long under the same null check.
		Long l = new Long(getLong(index));
		if (wasNull())
		    return null;
		return l;
	    case Types.REAL:
	    case Types.FLOAT:
		// REAL and FLOAT are read as float and widened to Double, so a float value of 0.1f becomes
		// 0.10000000149011612 after widening.
		Double f = new Double(getFloat(index));
		if (wasNull())
		    return null;
		return f;
	    case Types.DOUBLE:
		// DOUBLE alone is read at full double precision.
		Double d = new Double(getDouble(index));
		if (wasNull())
		    return null;
		return d;

	    case Types.VARCHAR:
	    case Types.LONGVARCHAR:
	    case Types.CHAR:
		// Character, binary and date-time types return the getter's result as it is, with no
		// wasNull check.
		return getString(index);
	    case Types.BINARY:
	    case Types.VARBINARY:
	    case Types.LONGVARBINARY:
		return getBytes(index);
	    case Types.DATE:
		return getDate(index);
	    case Types.TIME:
		return getTime(index);
	    case Types.TIMESTAMP:
		return getTimestamp(index);
	    case Types.NULL:
		// A NULL-typed column returns null without reading the value.
		return null;
	    default:
		// Any other type code, such as Types.BOOLEAN, CLOB or BLOB, ends here with an exception
		// rather than a value.
		throw new SQLException("Invalid SQL Type");
	    }
	}

    public Object getObject(String name) throws SQLException
    {
        // The name is resolved once through native findColumn and then takes the same type
        // dispatch as the index form.
        return getObject(findColumn(name));
    }
    private native Object	getJCSObject(int _index)
    throws SQLException;

    /**
     * Also used by the name form of updateObject that takes a scale.
     */
    public native int		findColumn(String columnName)
        throws SQLException;

    private transient int		m_rset;
    /**
     * Cached metadata; no Java code resets it, so this class's Java code fetches it at most once
     * per object.
     */
    private ResultSetMetaData		m_mdata;
    /**
     * Read by getStatement, getType and getConcurrency; no Java code in this class assigns it, and
     * getType and getConcurrency call through it, so it must be set before they run.
     */
    private SAStatement			m_parentStmt;
    

    private native void __init(int rset) throws SQLException;
    private native void __uninit() throws SQLException;

    /**
     * Private, so no other Java class can construct it directly; the handle is passed straight to
     * native __init.
     */
    private SAResultSet(int rset)
	throws SQLException
    {
	__init(rset);
    }

    protected void finalize() throws SQLException
    {
	// Runs when the collector finalizes the object; an exception thrown here is ignored by the
	// finalizer.
	__uninit();
    }

    /**
     * Called only from the two lazy fills of m_mdata.
     */
    private native ResultSetMetaData	getNewMetaData()
        throws SQLException;

    public java.io.Reader getCharacterStream(int _index) throws SQLException
    {
	// Each call wraps a new Unicode stream for the column in a fresh SAUnicodeStreamReader, with
	// 400 passed as given; the name form does the same through getUnicodeStream(String).
	return new SAUnicodeStreamReader(this.getUnicodeStream(_index), 400);
    } 

    public java.io.Reader getCharacterStream(String name) throws SQLException
    {
	return new SAUnicodeStreamReader(this.getUnicodeStream(name), 400);
    } 

    public       BigDecimal			getBigDecimal(int columnIndex)
        throws SQLException
    {
	// Both one-argument forms pass the fixed scale -1 to the native two-argument getter.
	return getBigDecimal(columnIndex, -1);
    }

    public       BigDecimal			getBigDecimal(String columnName)
        throws SQLException
    {
	return getBigDecimal(columnName, -1);
    }
    public native boolean				isBeforeFirst()
        throws SQLException;

    public native boolean				isAfterLast()
        throws SQLException;

    public native boolean				isFirst()
        throws SQLException;

    public native boolean				isLast()
        throws SQLException;

    public native void                                  beforeFirst()
        throws SQLException;

    public native void                                  afterLast()
        throws SQLException;

    public          boolean				first()
        throws SQLException
    {
        // Under JDBC's absolute numbering 1 is the first row, so first is exactly absolute(1).
        return absolute(1);
    }
    public          boolean				last()
        throws SQLException
    {
        // A negative absolute row counts back from the end, so -1 is the last row.
        return absolute(-1);
    }

    public native      int                              getRow()
        throws SQLException;
    /**
     * Backs first and last.
     */
    public native      boolean                          absolute(int _row)
        throws SQLException;
    /**
     * Backs next and previous, so these move the cursor the same way as any relative move; next on
     * row 3 asks for row 4.
     */
    public native      boolean                          relative(int _rows)
        throws SQLException;
    public          boolean				previous()
        throws SQLException
    {
        return relative(-1);
    }
    public          boolean				next()
        throws SQLException
    {
        // next is relative(1) and so goes through the same native path as scrolling.
        return relative(1);
    }

    /**
     * These hold the same values as the ResultSet interface constants and hide them inside this
     * class, so code here sees identical numbers under either name.
     */
    final static public int                                       FETCH_FORWARD     = 1000;
    final static public int                                       FETCH_REVERSE     = 1001;
    final static public int                                       FETCH_UNKNOWN     = 1002;
    final static public int                                       TYPE_FORWARD_ONLY           = 1003;
    final static public int                                       TYPE_SCROLL_INSENSITIVE     = 1004;
    final static public int                                       TYPE_SCROLL_SENSITIVE       = 1005;
    final static public int                                       CONCUR_READ_ONLY            = 1007;
    final static public int                                       CONCUR_UPDATABLE            = 1008;

    public void          setFetchDirection(int direction)
        throws SQLException
    {
	// The requested direction is dropped; getFetchDirection reports FETCH_UNKNOWN whatever was
	// passed.
	;
    }
    public int            getFetchDirection()
        throws SQLException
    {
	// Constant 1002 regardless of setFetchDirection.
	return FETCH_UNKNOWN;
    }
    public void                                 setFetchSize(int rows)
        throws SQLException
    {
	// The row count hint is dropped, so getFetchSize stays 0.
	;
    }
    public int                              getFetchSize()
        throws SQLException
    {
	return 0;
    }
    public int                            getType()
        throws SQLException
    {
	// returns the result set type set in the statement creation		
	return m_parentStmt.getResultSetType();
    }
    public int                            getConcurrency()
        throws SQLException
    {		
	// returns the result set concurrency set in the statement creation
	return m_parentStmt.getResultSetConcurrency();
    }

    public native boolean	rowInserted()
        throws SQLException;
    public native boolean	rowDeleted()
        throws SQLException;
    public native boolean	rowUpdated()
        throws SQLException;
    public native void		updateNull(int columnIndex)
        throws SQLException;
    public native void		updateBoolean(int columnIndex, boolean x)
        throws SQLException;
    public native void		updateByte(int columnIndex, byte x)
        throws SQLException;
    public native void		updateShort(int columnIndex, short x)
        throws SQLException;
    public native void		updateInt(int columnIndex, int  x)
        throws SQLException;
    public native void		updateLong(int columnIndex, long  x)
        throws SQLException;
    public native void		updateFloat(int columnIndex, float  x)
        throws SQLException;
    public native void		updateDouble(int columnIndex, double x)
        throws SQLException;
    public native void		updateBigDecimal(int columnIndex, BigDecimal x)
        throws SQLException;
    public native void		updateString(int columnIndex, String  x)
        throws SQLException;
    public native void		updateBytes(int columnIndex, byte[]  x)
        throws SQLException;
    public native void		updateDate(int columnIndex, Date  x)
        throws SQLException;
    public native void		updateTime(int columnIndex, Time  x)
        throws SQLException;
    public native void		updateTimestamp(int columnIndex, Timestamp x)
        throws SQLException;
    public native void		updateAsciiStream(int columnIndex, InputStream  x, int length)
        throws SQLException;
    public native void		updateBinaryStream(int columnIndex, InputStream  x, int length)
        throws SQLException;
    /**
     * Target of both updateCharacterStream forms shown here.
     */
    public native void		updateUnicodeStream(int columnIndex, InputStream  x, int length)
        throws SQLException;
    public void updateCharacterStream(int columnIndex,
				      java.io.Reader    x,
				      int               length)
        throws SQLException
    {
	// The length is doubled before the call, so a length of 10 becomes 20; int arithmetic wraps
	// above 1073741823.
	updateUnicodeStream(columnIndex, new SAReaderInputStream(x), length * 2);
    }
    
    /**
     * Private native form that also takes the SQL type; the public scale forms supply that type
     * from metadata.
     */
    private native void	updateObject(int columnIndex, Object  x, int _type, int scaleOrLength)
	throws SQLException;

    public void updateObject(int columnIndex, Object  x, int scaleOrLength)
	throws SQLException
    {
	// The column's metadata type is passed along, so an INTEGER column sends Types.INTEGER (4);
	// getMetaData fetches the metadata first if it is not cached.
	updateObject(columnIndex, x, this.getMetaData().getColumnType(columnIndex), scaleOrLength);
    }

    public native void updateObject(int columnIndex, Object  x)
	throws SQLException;

    public native void updateNull(String columnName)
        throws SQLException;
    public native void updateBoolean(String columnName, boolean x)
        throws SQLException;
    public native void updateByte(String columnName, byte x)
        throws SQLException;
    public native void updateShort(String columnName, short x)
        throws SQLException;
    public native void updateInt(String columnName, int  x)
        throws SQLException;
    public native void updateLong(String columnName, long  x)
        throws SQLException;
    public native void updateFloat(String columnName, float  x)
        throws SQLException;
    public native void updateDouble(String columnName, double x)
        throws SQLException;
    public native void updateBigDecimal(String columnName, BigDecimal x)
        throws SQLException;
    public native void updateString(String columnName, String  x)
        throws SQLException;
    public native void updateBytes(String columnName, byte[]  x)
        throws SQLException;
    public native void updateDate(String columnName, Date  x)
        throws SQLException;
    public native void updateTime(String columnName, Time  x)
        throws SQLException;
    public native void updateTimestamp(String columnName, Timestamp x)
        throws SQLException;
    public native void updateAsciiStream(String columnName, InputStream  x, int length)
        throws SQLException;
    public native void updateBinaryStream(String columnName, InputStream  x, int length)
        throws SQLException;
    public native void updateUnicodeStream(String columnName, InputStream  x, int length)
        throws SQLException;

    public void updateCharacterStream(String columnName,
				      java.io.Reader    x,
				      int               length)
        throws SQLException
    {
	updateUnicodeStream(columnName, new SAReaderInputStream(x), length * 2);
    }

    public void updateObject(String columnName, Object  x, int scaleOrLength)
	throws SQLException
    {
	// The name is mapped to an index once, and that index serves both the metadata lookup and the
	// update.
	int cindex = this.findColumn(columnName);
	updateObject(cindex, x, this.getMetaData().getColumnType(cindex), scaleOrLength);
    }

    public native void updateObject(String columnName, Object  x)
	throws SQLException;

    public native void updateRow()
	throws SQLException;
    public native void cancelRowUpdates()
	throws SQLException;
    public native void insertRow()
	throws SQLException;
    public native void deleteRow()
	throws SQLException;
    public native void refreshRow()
	throws SQLException;

    public native void moveToInsertRow()
	throws SQLException;
    public native void moveToCurrentRow()
	throws SQLException;
    public Statement   getStatement()
	throws SQLException
	{
	    // Hands back the same statement object that getType and getConcurrency consult.
	    return m_parentStmt;
	}

    // ----------------
    public Date	 getDate(     int Index, Calendar cal)
	throws SQLException
    {
	// Converts through cal. The fields are read in the JVM default zone and rebuilt in cal's time
	// zone, and the deprecated getters give the year minus 1900. clear changes the caller's
	// calendar, and a null cal throws only for a non-null value.
	Date dt = getDate(Index);
	if (dt == null)
	    return null;

	// Clearing first drops any fields left in cal, such as an hour or millisecond, so the result
	// is midnight of that day in cal's zone.
	cal.clear();
	// getMonth and Calendar.set both count months from 0, so only the year needs the 1900 offset.
	cal.set(dt.getYear() + 1900, dt.getMonth(), dt.getDate());
	Date dt2 = new Date(cal.getTimeInMillis());
	return dt2;
    }


    public Date getDate(String n, Calendar cal)
	throws SQLException
    {
	// Same conversion as the index form, reading the column by name.
	Date dt = getDate(n);
	if (dt == null)
	    return null;

	cal.clear();
	cal.set(dt.getYear() + 1900, dt.getMonth(), dt.getDate());
	Date dt2 = new Date(cal.getTimeInMillis());
	return dt2;
    }


    public Time getTime(int Index,  Calendar cal)
	throws java.sql.SQLException
    {
	// Keeps only hour, minute and second, read in the JVM default zone and rebuilt in cal's zone.
	// The rebuilt Time has the epoch day as its date part and no milliseconds.
	Time time = getTime(Index);
	// A null time returns before cal is cleared, so cal is left as it was.
	if (time == null)
	    return null;

	cal.clear();
	// Calendar.JANUARY is 0, so the date fields name the first day of the epoch year in cal's
	// zone; only the three time fields come from the value.
	cal.set(1970, Calendar.JANUARY, 1, time.getHours(), time.getMinutes(), time.getSeconds());
	Time time2 = new Time(cal.getTimeInMillis());
	return time2;
    }

    public Time getTime(String n,  Calendar cal)
	throws java.sql.SQLException
    {
	// Name form of the same conversion.
	Time time = getTime(n);
	if (time == null)
	    return null;

	cal.clear();
	cal.set(1970, Calendar.JANUARY, 1, time.getHours(), time.getMinutes(), time.getSeconds());
	Time time2 = new Time(cal.getTimeInMillis());
	return time2;
    }

    public Timestamp getTimestamp(int Index, Calendar cal)
	throws java.sql.SQLException
    {
	// Same calendar round trip as getDate, keeping the time of day and the nanoseconds as well.
	Timestamp ts = getTimestamp(Index);
	if (ts == null)
	    return null;

	// clear sets the millisecond field to 0, so the value built from cal has no fraction until
	// setNanos restores it.
	cal.clear();
	cal.set(ts.getYear() + 1900, ts.getMonth(), ts.getDate(),
		ts.getHours(), ts.getMinutes(), ts.getSeconds());
	Timestamp ts2 = new Timestamp(cal.getTimeInMillis());
	// setNanos replaces the whole fractional second, so 123456789 nanoseconds come back exactly
	// rather than as 123 ms.
	ts2.setNanos(ts.getNanos());
	return ts2;
    }



    public Timestamp getTimestamp(String n, Calendar cal)
	throws java.sql.SQLException
    {
	// Name form, with identical steps and the same side effects on cal.
	Timestamp ts = getTimestamp(n);
	if (ts == null)
	    return null;

	cal.clear();
	cal.set(ts.getYear() + 1900, ts.getMonth(), ts.getDate(),
		ts.getHours(), ts.getMinutes(), ts.getSeconds());
	Timestamp ts2 = new Timestamp(cal.getTimeInMillis());
	ts2.setNanos(ts.getNanos());
	return ts2;
    }
    // ----------------

    // JDBC 2.0 to 4.1 methods, which the server also implements natively
    public native <T> T getObject(String columnLabel, Class<T> type) throws SQLException;
    public native <T> T getObject(int columnIndex, Class<T> type) throws SQLException;
    public native <T> T unwrap(Class<T> iface) throws SQLException;
    public native Array getArray(String columnLabel) throws SQLException;
    public native Array getArray(int columnIndex) throws SQLException;
    public native Blob getBlob(String columnLabel) throws SQLException;
    public native Blob getBlob(int columnIndex) throws SQLException;
    public native Clob getClob(String columnLabel) throws SQLException;
    public native Clob getClob(int columnIndex) throws SQLException;
    public native NClob getNClob(String columnLabel) throws SQLException;
    public native NClob getNClob(int columnIndex) throws SQLException;
    public native Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException;
    public native Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException;
    public native Reader getNCharacterStream(String columnLabel) throws SQLException;
    public native Reader getNCharacterStream(int columnIndex) throws SQLException;
    public native Ref getRef(String columnLabel) throws SQLException;
    public native Ref getRef(int columnIndex) throws SQLException;
    public native RowId getRowId(String columnLabel) throws SQLException;
    public native RowId getRowId(int columnIndex) throws SQLException;
    public native SQLXML getSQLXML(String columnLabel) throws SQLException;
    public native SQLXML getSQLXML(int columnIndex) throws SQLException;
    public native String getNString(String columnLabel) throws SQLException;
    public native String getNString(int columnIndex) throws SQLException;
    public native URL getURL(String columnLabel) throws SQLException;
    public native URL getURL(int columnIndex) throws SQLException;
    public native boolean isClosed() throws SQLException;
    public native boolean isWrapperFor(Class<?> iface) throws SQLException;
    public native int getHoldability() throws SQLException;
    public native void updateArray(String columnLabel, Array x) throws SQLException;
    public native void updateArray(int columnIndex, Array x) throws SQLException;
    public native void updateAsciiStream(String columnLabel, InputStream x) throws SQLException;
    public native void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException;
    public native void updateAsciiStream(int columnIndex, InputStream x) throws SQLException;
    public native void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException;
    public native void updateBinaryStream(String columnLabel, InputStream x) throws SQLException;
    public native void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException;
    public native void updateBinaryStream(int columnIndex, InputStream x) throws SQLException;
    public native void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException;
    public native void updateBlob(String columnLabel, Blob x) throws SQLException;
    public native void updateBlob(String columnLabel, InputStream inputStream) throws SQLException;
    public native void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException;
    public native void updateBlob(int columnIndex, Blob x) throws SQLException;
    public native void updateBlob(int columnIndex, InputStream inputStream) throws SQLException;
    public native void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException;
    public native void updateCharacterStream(String columnLabel, Reader reader) throws SQLException;
    public native void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException;
    public native void updateCharacterStream(int columnIndex, Reader x) throws SQLException;
    public native void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException;
    public native void updateClob(String columnLabel, Clob x) throws SQLException;
    public native void updateClob(String columnLabel, Reader reader) throws SQLException;
    public native void updateClob(String columnLabel, Reader reader, long length) throws SQLException;
    public native void updateClob(int columnIndex, Clob x) throws SQLException;
    public native void updateClob(int columnIndex, Reader reader) throws SQLException;
    public native void updateClob(int columnIndex, Reader reader, long length) throws SQLException;
    public native void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException;
    public native void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException;
    public native void updateNCharacterStream(int columnIndex, Reader x) throws SQLException;
    public native void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException;
    public native void updateNClob(String columnLabel, NClob nClob) throws SQLException;
    public native void updateNClob(String columnLabel, Reader reader) throws SQLException;
    public native void updateNClob(String columnLabel, Reader reader, long length) throws SQLException;
    public native void updateNClob(int columnIndex, NClob nClob) throws SQLException;
    public native void updateNClob(int columnIndex, Reader reader) throws SQLException;
    public native void updateNClob(int columnIndex, Reader reader, long length) throws SQLException;
    public native void updateNString(String columnLabel, String nString) throws SQLException;
    public native void updateNString(int columnIndex, String nString) throws SQLException;
    public native void updateRef(String columnLabel, Ref x) throws SQLException;
    public native void updateRef(int columnIndex, Ref x) throws SQLException;
    public native void updateRowId(String columnLabel, RowId x) throws SQLException;
    public native void updateRowId(int columnIndex, RowId x) throws SQLException;
    public native void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException;
    public native void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException;
}
