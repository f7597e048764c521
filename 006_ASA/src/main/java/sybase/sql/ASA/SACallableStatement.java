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
}
