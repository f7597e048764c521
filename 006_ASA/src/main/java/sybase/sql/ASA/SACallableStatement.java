package sybase.sql.ASA;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * There is no need for the user to instantiate this class explicitly.
 * The driver itself will return instances of it as necessary.
 * The only reason it has to be public is because its instances will be returned
 * to the user.
 */
public class SACallableStatement
    extends SAPreparedStatement
    implements CallableStatement
{
    public native void     registerOutParameter(int Index, int _type)
        throws SQLException;
    public native void     registerOutParameter(int Index, int _type, int _scale)
        throws SQLException;

    public native boolean  wasNull()
        throws SQLException;

    public native String     getString(int Index)
        throws SQLException;
    public native boolean    getBoolean(int Index)
        throws SQLException;
    public native byte       getByte(int Index)
        throws SQLException;
    public native short      getShort(int Index)
        throws SQLException;
    public native int        getInt(int Index)
        throws SQLException;
    public native long       getLong(int Index)
        throws SQLException;
    public native float      getFloat(int Index)
        throws SQLException;
    public native double     getDouble(int Index)
        throws SQLException;
    public native BigDecimal getBigDecimal(int Index, int _scale)
        throws SQLException;
    public native byte[]     getBytes(int Index)
        throws SQLException;
    public native Date       getDate(int Index)
        throws SQLException;
    public native Time       getTime(int Index)
        throws SQLException;
    public native Timestamp  getTimestamp(int Index)
        throws SQLException;
    public native Object     getObject(int Index)
        throws SQLException;

    private native void __init(int conn) throws SQLException;
    private native void __uninit() throws SQLException;

    /**
     * Private: instances come from the driver, and the handle goes straight to the
     * SAPreparedStatement constructor.
     */
    private SACallableStatement(int stmt)
	throws SQLException
    {
	super(stmt);
    }

    /**
     * Releases the native statement when the object is collected. When that happens is up to the
     * garbage collector.
     */
    protected void finalize() throws SQLException
    {
	__uninit();
    }


    /**
     * Passes -1 as the scale to the native two-argument form, as the one-argument getters in
     * SAResultSet do.
     */
    public       BigDecimal getBigDecimal(int Index)
        throws SQLException
    {
	return getBigDecimal(Index, -1);
    }

    // Rebuild the date from the calendar's fields; the deprecated Date
    // constructor expects the year offset by 1900.
    public       Date      getDate(int Index, Calendar cal)
        throws SQLException
    {
	java.sql.Date dt = getDate(Index);
	if (dt == null)
	    return null;

	// setTime changes the caller's calendar. A null cal throws only when the value itself is not
	// null. The fields are read in cal's time zone and rebuilt in the JVM default zone.
	cal.setTime(dt);
	java.sql.Date dt2 = new Date(cal.get(Calendar.YEAR) - 1900,
				     cal.get(Calendar.MONTH),
				     cal.get(Calendar.DAY_OF_MONTH));

	return dt2;
    }

    /**
     * Keeps only hour, minute and second as seen in c's zone. The deprecated constructor fixes the
     * date part at the epoch day.
     */
    public       Time      getTime(int Index,  Calendar c)
        throws SQLException
    {
	Time time = getTime(Index);
	if (time == null)
	    return null;

	c.setTime(time);
	Time time2 = new Time(c.get(Calendar.HOUR_OF_DAY),
			      c.get(Calendar.MINUTE),
			      c.get(Calendar.SECOND));

	return time2;
    }

    public       Timestamp getTimestamp(int Index, Calendar c)
        throws SQLException
    {
	Timestamp ts = getTimestamp(Index);
	if (ts == null)
	    return null;

	c.setTime(ts);
	// Rounds nanoseconds to the nearest millisecond, so 123600000 ns becomes 124 ms and the
	// sub-millisecond digits are lost. 999600000 ns rounds to 1000 ms, which a lenient calendar
	// carries into the next second.
	c.set(Calendar.MILLISECOND, (int) ((float) ts.getNanos() / 1E06 + 0.5));
	Timestamp ts2 = new Timestamp(c.get(Calendar.YEAR) - 1900,
				      c.get(Calendar.MONTH),
				      c.get(Calendar.DAY_OF_MONTH),
				      c.get(Calendar.HOUR_OF_DAY),
				      c.get(Calendar.MINUTE),
				      c.get(Calendar.SECOND),
				      c.get(Calendar.MILLISECOND) * 1000000);
	return ts2;
    }

    public void registerOutParameter(int paramIndex, int sqlType, String typeName)
	throws SQLException
    {
	// the type name is ignored
	registerOutParameter(paramIndex, sqlType);
	return;
    }

    // JDBC 2.0 to 4.1 methods, which the server also implements natively
    public native <T> T getObject(String x1, Class<T> x2) throws SQLException;
    public native <T> T getObject(int x1, Class<T> x2) throws SQLException;
    public native Array getArray(String x1) throws SQLException;
    public native Array getArray(int x1) throws SQLException;
    public native BigDecimal getBigDecimal(String x1) throws SQLException;
    public native Blob getBlob(String x1) throws SQLException;
    public native Blob getBlob(int x1) throws SQLException;
    public native Clob getClob(String x1) throws SQLException;
    public native Clob getClob(int x1) throws SQLException;
    public native Date getDate(String x1) throws SQLException;
    public native Date getDate(String x1, Calendar x2) throws SQLException;
    public native NClob getNClob(String x1) throws SQLException;
    public native NClob getNClob(int x1) throws SQLException;
    public native Object getObject(String x1) throws SQLException;
    public native Object getObject(String x1, Map<String, Class<?>> x2) throws SQLException;
    public native Object getObject(int x1, Map<String, Class<?>> x2) throws SQLException;
    public native Reader getCharacterStream(String x1) throws SQLException;
    public native Reader getCharacterStream(int x1) throws SQLException;
    public native Reader getNCharacterStream(String x1) throws SQLException;
    public native Reader getNCharacterStream(int x1) throws SQLException;
    public native Ref getRef(String x1) throws SQLException;
    public native Ref getRef(int x1) throws SQLException;
    public native RowId getRowId(String x1) throws SQLException;
    public native RowId getRowId(int x1) throws SQLException;
    public native SQLXML getSQLXML(String x1) throws SQLException;
    public native SQLXML getSQLXML(int x1) throws SQLException;
    public native String getNString(String x1) throws SQLException;
    public native String getNString(int x1) throws SQLException;
    public native String getString(String x1) throws SQLException;
    public native Time getTime(String x1) throws SQLException;
    public native Time getTime(String x1, Calendar x2) throws SQLException;
    public native Timestamp getTimestamp(String x1) throws SQLException;
    public native Timestamp getTimestamp(String x1, Calendar x2) throws SQLException;
    public native URL getURL(String x1) throws SQLException;
    public native URL getURL(int x1) throws SQLException;
    public native boolean getBoolean(String x1) throws SQLException;
    public native byte getByte(String x1) throws SQLException;
    public native byte[] getBytes(String x1) throws SQLException;
    public native double getDouble(String x1) throws SQLException;
    public native float getFloat(String x1) throws SQLException;
    public native int getInt(String x1) throws SQLException;
    public native long getLong(String x1) throws SQLException;
    public native short getShort(String x1) throws SQLException;
    public native void registerOutParameter(String x1, int x2) throws SQLException;
    public native void registerOutParameter(String x1, int x2, String x3) throws SQLException;
    public native void registerOutParameter(String x1, int x2, int x3) throws SQLException;
    public native void setAsciiStream(String x1, InputStream x2) throws SQLException;
    public native void setAsciiStream(String x1, InputStream x2, int x3) throws SQLException;
    public native void setAsciiStream(String x1, InputStream x2, long x3) throws SQLException;
    public native void setBigDecimal(String x1, BigDecimal x2) throws SQLException;
    public native void setBinaryStream(String x1, InputStream x2) throws SQLException;
    public native void setBinaryStream(String x1, InputStream x2, int x3) throws SQLException;
    public native void setBinaryStream(String x1, InputStream x2, long x3) throws SQLException;
    public native void setBlob(String x1, Blob x2) throws SQLException;
    public native void setBlob(String x1, InputStream x2) throws SQLException;
    public native void setBlob(String x1, InputStream x2, long x3) throws SQLException;
    public native void setBoolean(String x1, boolean x2) throws SQLException;
    public native void setByte(String x1, byte x2) throws SQLException;
    public native void setBytes(String x1, byte[] x2) throws SQLException;
    public native void setCharacterStream(String x1, Reader x2) throws SQLException;
    public native void setCharacterStream(String x1, Reader x2, int x3) throws SQLException;
    public native void setCharacterStream(String x1, Reader x2, long x3) throws SQLException;
    public native void setClob(String x1, Clob x2) throws SQLException;
    public native void setClob(String x1, Reader x2) throws SQLException;
    public native void setClob(String x1, Reader x2, long x3) throws SQLException;
    public native void setDate(String x1, Date x2) throws SQLException;
    public native void setDate(String x1, Date x2, Calendar x3) throws SQLException;
    public native void setDouble(String x1, double x2) throws SQLException;
    public native void setFloat(String x1, float x2) throws SQLException;
    public native void setInt(String x1, int x2) throws SQLException;
    public native void setLong(String x1, long x2) throws SQLException;
    public native void setNCharacterStream(String x1, Reader x2) throws SQLException;
    public native void setNCharacterStream(String x1, Reader x2, long x3) throws SQLException;
    public native void setNClob(String x1, NClob x2) throws SQLException;
    public native void setNClob(String x1, Reader x2) throws SQLException;
    public native void setNClob(String x1, Reader x2, long x3) throws SQLException;
    public native void setNString(String x1, String x2) throws SQLException;
    public native void setNull(String x1, int x2) throws SQLException;
    public native void setNull(String x1, int x2, String x3) throws SQLException;
    public native void setObject(String x1, Object x2) throws SQLException;
    public native void setObject(String x1, Object x2, int x3) throws SQLException;
    public native void setObject(String x1, Object x2, int x3, int x4) throws SQLException;
    public native void setRowId(String x1, RowId x2) throws SQLException;
    public native void setSQLXML(String x1, SQLXML x2) throws SQLException;
    public native void setShort(String x1, short x2) throws SQLException;
    public native void setString(String x1, String x2) throws SQLException;
    public native void setTime(String x1, Time x2) throws SQLException;
    public native void setTime(String x1, Time x2, Calendar x3) throws SQLException;
    public native void setTimestamp(String x1, Timestamp x2) throws SQLException;
    public native void setTimestamp(String x1, Timestamp x2, Calendar x3) throws SQLException;
    public native void setURL(String x1, URL x2) throws SQLException;
}
