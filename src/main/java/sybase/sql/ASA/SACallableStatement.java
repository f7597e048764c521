/*
 * Exposes a native statement handle as a JDBC CallableStatement, so stored-procedure output
 * parameters can be registered and read, and parameters can be bound by name. Nearly every method
 * is native. The Java code adds the Calendar forms of the indexed date, time and timestamp
 * getters: each calls the native one-argument getter, then rebuilds the value's fields in the
 * calendar's time zone. It also adds a one-argument getBigDecimal that forwards scale -1, and a
 * registerOutParameter that drops the type name. Index-based input setters and execution come from
 * SAPreparedStatement, and native state is released in finalize.
 */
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
    /**
     * The indexed registerOutParameter that takes a type name forwards here, so only the SQL type
     * code reaches native code.
     */
    public native void     registerOutParameter(int Index, int _type)
        throws SQLException;
    /**
     * The scale is handed to native code as given. No Java method in this class calls this form.
     */
    public native void     registerOutParameter(int Index, int _type, int _scale)
        throws SQLException;

    /**
     * Primitive getters such as getInt cannot return null, so callers test this after the read to
     * tell SQL NULL apart from a real value. The Calendar getters need no such check because the
     * object getters they wrap already return null.
     */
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
    /**
     * The one-argument getBigDecimal passes -1 here as the scale.
     */
    public native BigDecimal getBigDecimal(int Index, int _scale)
        throws SQLException;
    public native byte[]     getBytes(int Index)
        throws SQLException;
    /**
     * The indexed Calendar form calls this and returns null untouched when this returns null.
     */
    public native Date       getDate(int Index)
        throws SQLException;
    public native Time       getTime(int Index)
        throws SQLException;
    public native Timestamp  getTimestamp(int Index)
        throws SQLException;
    /**
     * Native, unlike SAResultSet.getObject, which picks a getter from column metadata in Java.
     */
    public native Object     getObject(int Index)
        throws SQLException;

    private native void __init(int conn) throws SQLException;
    /**
     * In this class it is called only from finalize.
     */
    private native void __uninit() throws SQLException;

    /**
     * Private: instances come from the driver, and the handle goes straight to the
     * SAPreparedStatement constructor.
     */
    private SACallableStatement(int stmt)
	throws SQLException
    {
	// The handle is passed on to SAPreparedStatement, which in turn passes it to SAStatement.
	super(stmt);
    }

    /**
     * Releases the native statement when the object is collected. When that happens is up to the
     * garbage collector.
     */
    protected void finalize() throws SQLException
    {
	// Finalize runs on the finalizer thread, and the JVM ignores any SQLException thrown here, so
	// nothing reaches a caller.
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

    // Rebuild the date in the calendar's zone; the deprecated Date
    // getters give the year offset by 1900.
    public       Date      getDate(int Index, Calendar cal)
        throws SQLException
    {
	// The native one-argument getter supplies the value, and a null result skips the calendar work
	// entirely.
	java.sql.Date dt = getDate(Index);
	if (dt == null)
	    return null;

	// clear changes the caller's calendar. A null cal throws only when the value itself is not
	// null. The fields are read in the JVM default zone and rebuilt in cal's time zone.
	cal.clear();
	// Date.getMonth and Calendar.set both count months from 0, so the month passes through
	// unchanged and only the year needs the 1900 offset.
	cal.set(dt.getYear() + 1900, dt.getMonth(), dt.getDate());
	// Because clear zeroed the hour through millisecond fields, the result is midnight of that day
	// in cal's zone. With cal at UTC+2, the instant is two hours before UTC midnight.
	java.sql.Date dt2 = new Date(cal.getTimeInMillis());

	return dt2;
    }

    /**
     * Keeps only hour, minute and second, read in the JVM default zone and rebuilt in c's zone on
     * the epoch day.
     */
    public       Time      getTime(int Index,  Calendar c)
        throws SQLException
    {
	Time time = getTime(Index);
	if (time == null)
	    return null;

	c.clear();
	// Time has no millisecond getter, and clear zeroed MILLISECOND, so any fraction of a second in
	// the value is dropped.
	c.set(1970, Calendar.JANUARY, 1, time.getHours(), time.getMinutes(), time.getSeconds());
	Time time2 = new Time(c.getTimeInMillis());

	return time2;
    }

    public       Timestamp getTimestamp(int Index, Calendar c)
        throws SQLException
    {
	// A null from the native getter is returned as is, and c is then neither cleared nor read.
	Timestamp ts = getTimestamp(Index);
	if (ts == null)
	    return null;

	// The fields are read in the JVM default zone and rebuilt in c's zone; the nanoseconds are
	// kept as they are.
	c.clear();
	// Month and year follow the same rule as in the Date form: the month is passed unchanged and
	// the year gets 1900 added.
	c.set(ts.getYear() + 1900, ts.getMonth(), ts.getDate(),
	      ts.getHours(), ts.getMinutes(), ts.getSeconds());
	// These millis carry no fraction of a second, because clear zeroed MILLISECOND.
	Timestamp ts2 = new Timestamp(c.getTimeInMillis());
	// setNanos replaces the whole fraction, so half a second comes back as 500000000 nanoseconds,
	// not only the millisecond part.
	ts2.setNanos(ts.getNanos());
	return ts2;
    }

    /**
     * This indexed form is implemented in Java, while the named-parameter form with a type name is
     * native and receives the name.
     */
    public void registerOutParameter(int paramIndex, int sqlType, String typeName)
	throws SQLException
    {
	// the type name is ignored
	registerOutParameter(paramIndex, sqlType);
	return;
    }

    // JDBC 2.0 to 4.1 methods, which the server also implements natively
    public native <T> T getObject(String parameterName, Class<T> type) throws SQLException;
    /**
     * The typed getObject forms go to native code, so the type dispatch in SAResultSet.getObject
     * does not apply to them.
     */
    public native <T> T getObject(int parameterIndex, Class<T> type) throws SQLException;
    public native Array getArray(String parameterName) throws SQLException;
    public native Array getArray(int parameterIndex) throws SQLException;
    public native BigDecimal getBigDecimal(String parameterName) throws SQLException;
    public native Blob getBlob(String parameterName) throws SQLException;
    public native Blob getBlob(int parameterIndex) throws SQLException;
    public native Clob getClob(String parameterName) throws SQLException;
    public native Clob getClob(int parameterIndex) throws SQLException;
    /**
     * Named date getters are native. No Java conversion wraps them.
     */
    public native Date getDate(String parameterName) throws SQLException;
    /**
     * Unlike the indexed Calendar form above, this named form is native, so the zone rebuild done
     * in Java does not apply. The same holds for the named time and timestamp Calendar forms.
     */
    public native Date getDate(String parameterName, Calendar cal) throws SQLException;
    public native NClob getNClob(String parameterName) throws SQLException;
    public native NClob getNClob(int parameterIndex) throws SQLException;
    public native Object getObject(String parameterName) throws SQLException;
    public native Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException;
    public native Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException;
    public native Reader getCharacterStream(String parameterName) throws SQLException;
    public native Reader getCharacterStream(int parameterIndex) throws SQLException;
    public native Reader getNCharacterStream(String parameterName) throws SQLException;
    public native Reader getNCharacterStream(int parameterIndex) throws SQLException;
    public native Ref getRef(String parameterName) throws SQLException;
    public native Ref getRef(int parameterIndex) throws SQLException;
    public native RowId getRowId(String parameterName) throws SQLException;
    public native RowId getRowId(int parameterIndex) throws SQLException;
    public native SQLXML getSQLXML(String parameterName) throws SQLException;
    public native SQLXML getSQLXML(int parameterIndex) throws SQLException;
    public native String getNString(String parameterName) throws SQLException;
    public native String getNString(int parameterIndex) throws SQLException;
    /**
     * Named parameters take a String where the indexed getters take an int. Both kinds are native.
     */
    public native String getString(String parameterName) throws SQLException;
    public native Time getTime(String parameterName) throws SQLException;
    public native Time getTime(String parameterName, Calendar cal) throws SQLException;
    public native Timestamp getTimestamp(String parameterName) throws SQLException;
    public native Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException;
    public native URL getURL(String parameterName) throws SQLException;
    public native URL getURL(int parameterIndex) throws SQLException;
    public native boolean getBoolean(String parameterName) throws SQLException;
    public native byte getByte(String parameterName) throws SQLException;
    public native byte[] getBytes(String parameterName) throws SQLException;
    public native double getDouble(String parameterName) throws SQLException;
    public native float getFloat(String parameterName) throws SQLException;
    public native int getInt(String parameterName) throws SQLException;
    public native long getLong(String parameterName) throws SQLException;
    public native short getShort(String parameterName) throws SQLException;
    /**
     * Named registration is native throughout, including the scale and type-name forms that
     * follow.
     */
    public native void registerOutParameter(String parameterName, int sqlType) throws SQLException;
    public native void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException;
    public native void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException;
    /**
     * Named input setters sit beside the indexed ones inherited from SAPreparedStatement.
     */
    public native void setAsciiStream(String parameterName, InputStream x) throws SQLException;
    public native void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException;
    public native void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException;
    /**
     * The named form is native, so the scale derived in SAPreparedStatement's indexed setObject
     * does not apply here.
     */
    public native void setBigDecimal(String parameterName, BigDecimal x) throws SQLException;
    public native void setBinaryStream(String parameterName, InputStream x) throws SQLException;
    public native void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException;
    public native void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException;
    public native void setBlob(String parameterName, Blob x) throws SQLException;
    public native void setBlob(String parameterName, InputStream inputStream) throws SQLException;
    public native void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException;
    public native void setBoolean(String parameterName, boolean x) throws SQLException;
    public native void setByte(String parameterName, byte x) throws SQLException;
    public native void setBytes(String parameterName, byte[] x) throws SQLException;
    public native void setCharacterStream(String parameterName, Reader reader) throws SQLException;
    /**
     * The indexed form in SAPreparedStatement wraps the Reader and doubles the length in Java.
     * This named form passes both straight to native code, so 10 characters stay 10.
     */
    public native void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException;
    public native void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException;
    public native void setClob(String parameterName, Clob x) throws SQLException;
    public native void setClob(String parameterName, Reader reader) throws SQLException;
    public native void setClob(String parameterName, Reader reader, long length) throws SQLException;
    public native void setDate(String parameterName, Date x) throws SQLException;
    public native void setDate(String parameterName, Date x, Calendar cal) throws SQLException;
    public native void setDouble(String parameterName, double x) throws SQLException;
    public native void setFloat(String parameterName, float x) throws SQLException;
    public native void setInt(String parameterName, int x) throws SQLException;
    public native void setLong(String parameterName, long x) throws SQLException;
    public native void setNCharacterStream(String parameterName, Reader value) throws SQLException;
    public native void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException;
    public native void setNClob(String parameterName, NClob value) throws SQLException;
    public native void setNClob(String parameterName, Reader reader) throws SQLException;
    public native void setNClob(String parameterName, Reader reader, long length) throws SQLException;
    public native void setNString(String parameterName, String value) throws SQLException;
    /**
     * The three-argument named setNull below is native, so it receives the type name, whereas the
     * indexed form in SAPreparedStatement drops it.
     */
    public native void setNull(String parameterName, int sqlType) throws SQLException;
    public native void setNull(String parameterName, int sqlType, String typeName) throws SQLException;
    public native void setObject(String parameterName, Object x) throws SQLException;
    /**
     * Unlike the indexed three-argument setObject, this named form does not pick a scale in Java.
     * The type code goes straight to native code.
     */
    public native void setObject(String parameterName, Object x, int targetSqlType) throws SQLException;
    public native void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException;
    public native void setRowId(String parameterName, RowId x) throws SQLException;
    public native void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException;
    public native void setShort(String parameterName, short x) throws SQLException;
    public native void setString(String parameterName, String x) throws SQLException;
    /**
     * The named Calendar setters just below are native as well.
     */
    public native void setTime(String parameterName, Time x) throws SQLException;
    public native void setTime(String parameterName, Time x, Calendar cal) throws SQLException;
    public native void setTimestamp(String parameterName, Timestamp x) throws SQLException;
    public native void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException;
    /**
     * The URL goes to native code unchanged.
     */
    public native void setURL(String parameterName, URL val) throws SQLException;
}
