/*
 * Binds parameters to a prepared SQL statement and runs it through native methods, with the int
 * handle from the constructor passed on to SAStatement. The Java-coded members only adapt calls
 * onto native ones. The three-argument setObject works out a scale for the four-argument form.
 * setCharacterStream turns a Reader into a byte stream for setUnicodeStream, the typed setNull
 * drops its type name, and getMetaData reads the metadata of the last result set the superclass
 * keeps. finalize releases this class's native state through __uninit.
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
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * There is no need for the user to instantiate this class explicitly.
 * The driver itself will return instances of it as necessary.
 * The only reason it has to be public is because its instances will be
 * returned to the user.
 *
 */

public class SAPreparedStatement
    extends SAStatement
    implements PreparedStatement
{
    /**
     * The no-argument execute methods run the SQL prepared for this statement with the parameters
     * bound so far.
     */
    public native ResultSet	executeQuery()
        throws SQLException;
    public native int		executeUpdate()
        throws SQLException;

    /**
     * Also the target of the three-argument setNull, which passes sqlType through unchanged.
     */
    public native void		setNull(int Index, int _type)
        throws SQLException;
    public native void		setBoolean(int Index, boolean x)
        throws SQLException;
    public native void		setByte(int Index, byte x)
        throws SQLException;
    public native void		setShort(int Index, short x)
        throws SQLException;
    public native void		setInt(int Index, int x)
        throws SQLException;
    public native void		setLong(int Index, long x)
        throws SQLException;
    public native void		setFloat(int Index, float x)
        throws SQLException;
    public native void		setDouble(int Index, double x)
        throws SQLException;
    public native void		setBigDecimal(int Index, BigDecimal x)
        throws SQLException;
    public native void		setString(int Index, String x)
        throws SQLException;
    public native void		setBytes(int Index, byte b[])
        throws SQLException;
    public native void		setDate(int Index, Date x)
        throws SQLException;
    public native void		setTime(int Index, Time x)
        throws SQLException;
    public native void		setTimestamp(int Index, Timestamp x)
        throws SQLException;
    public native void		setAsciiStream(int Index, java.io.InputStream x, int length)
        throws SQLException;
    /**
     * Target of setCharacterStream, which passes an SAReaderInputStream and a length twice the
     * character count.
     */
    public native void		setUnicodeStream(int Index, java.io.InputStream x, int length)
        throws SQLException;
    public native void		setBinaryStream(int Index, java.io.InputStream x, int length)
        throws SQLException;

    public native void		clearParameters()
        throws SQLException;
    /**
     * Single native entry for typed binding; the three-argument overload reaches it with scale 0
     * except for a BigDecimal bound as NUMERIC or DECIMAL.
     */
    public native void		setObject(int Index, Object x, int targetSqlType, int scaleOrLength)
        throws SQLException;

    /**
     * Supplies the scale the four-argument form needs. Only a BigDecimal bound as Types.NUMERIC
     * (2) or Types.DECIMAL (3) keeps its own scale, e.g. 12.345 gives 3. Everything else is sent
     * with scale 0.
     */
    public void		setObject(int Index, Object x, int targetSqlType)
        throws SQLException
	{
	    int scale = 0;
	    // for NUMERIC and DECIMAL targets the scale is taken from the BigDecimal itself
	    if (x instanceof java.math.BigDecimal && (targetSqlType == Types.NUMERIC || targetSqlType == Types.DECIMAL)) {
		scale = ((java.math.BigDecimal) x).scale();
	    }

	    // A null x fails the instanceof test, so it too is sent with scale 0.
	    setObject(Index, x, targetSqlType, scale);
	}

    public native void		setObject(int Index, Object x)
        throws SQLException;
    public native boolean	execute()
        throws SQLException;
    // Despite what it implies, this actually takes SQL to execute.
    public native ResultSet	executeQuery(String sql)
        throws SQLException;
    public native int		executeUpdate(String sql)
	    throws SQLException;
    public native boolean	execute(String sql)
        throws SQLException;


    private native void __init(int stmt) throws SQLException;
    private native void __uninit() throws SQLException;

    /**
     * Package-private, so only code in sybase.sql.ASA creates these objects.
     */
    SAPreparedStatement(int stmt)
	throws SQLException
    {
	// Nothing else is done with the handle here; the superclass constructor receives it.
	super(stmt);
    }

    protected void finalize() throws SQLException
    {
	// Runs when the collector finalizes the object; an exception thrown from finalize is ignored
	// by the finalizer.
	__uninit();
    }

    public native void addBatch()
	throws SQLException;

    public void setCharacterStream(int Index, Reader reader, int length)
	throws SQLException
    {
	// The length handed on is twice the character count, so a length of 10 becomes 20; the product
	// is int arithmetic and wraps for lengths above 1073741823.
	this.setUnicodeStream(Index, new SAReaderInputStream(reader), length * 2);
	return;
    }

    public ResultSetMetaData getMetaData()
	throws SQLException
    {
	// the metadata of the most recently obtained result set, if any
	if (m_lastRSet == null) {
	    // With no result set yet obtained, callers get null rather than an exception, so they must
	    // check for it before use.
	    return null;
	}

	// m_lastRSet is inherited, so this reflects whichever result set the superclass last recorded,
	// not the prepared SQL on its own.
	return m_lastRSet.getMetaData();
    }
    public native void		setDate(int parameterIndex, Date x, Calendar cal)
	throws SQLException;
    public native void		setTime(int parameterIndex, Time x, Calendar cal)
	throws SQLException;
    public native void		setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
	throws SQLException;
    /**
     * Any value of typeName, including null, leads to the same two-argument native setNull call.
     */
    public void setNull(int paramIndex, int sqlType, String typeName)
	throws SQLException
    {
	// the type name is ignored
	setNull(paramIndex, sqlType);
	return;
    }

    // JDBC 2.0 to 4.1 methods, which the server also implements natively
    public native ParameterMetaData getParameterMetaData() throws SQLException;
    public native void setArray(int parameterIndex, Array x) throws SQLException;
    public native void setAsciiStream(int parameterIndex, InputStream x) throws SQLException;
    public native void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException;
    public native void setBinaryStream(int parameterIndex, InputStream x) throws SQLException;
    public native void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException;
    public native void setBlob(int parameterIndex, Blob x) throws SQLException;
    public native void setBlob(int parameterIndex, InputStream inputStream) throws SQLException;
    public native void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException;
    public native void setCharacterStream(int parameterIndex, Reader reader) throws SQLException;
    public native void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException;
    public native void setClob(int parameterIndex, Clob x) throws SQLException;
    public native void setClob(int parameterIndex, Reader reader) throws SQLException;
    public native void setClob(int parameterIndex, Reader reader, long length) throws SQLException;
    public native void setNCharacterStream(int parameterIndex, Reader value) throws SQLException;
    public native void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException;
    public native void setNClob(int parameterIndex, NClob value) throws SQLException;
    public native void setNClob(int parameterIndex, Reader reader) throws SQLException;
    public native void setNClob(int parameterIndex, Reader reader, long length) throws SQLException;
    public native void setNString(int parameterIndex, String value) throws SQLException;
    public native void setRef(int parameterIndex, Ref x) throws SQLException;
    public native void setRowId(int parameterIndex, RowId x) throws SQLException;
    public native void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException;
    public native void setURL(int parameterIndex, URL x) throws SQLException;
}
