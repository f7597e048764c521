package sybase.sql.ASA;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
* J/ODBC Driver Statement
*/
public class SAStatement implements Statement
{
    protected SAResultSet m_lastRSet;

    // native statement handle
    private transient int m_stmt;

    public native ResultSet executeQuery(String sql) throws SQLException;
    public native int executeUpdate(String sql) throws SQLException;
    public native void close() throws SQLException;
    public native int getMaxFieldSize() throws SQLException;
    public native void setMaxFieldSize(int max) throws SQLException;
    public native int getMaxRows() throws SQLException;
    public native void setMaxRows(int max) throws SQLException;
    public native void setEscapeProcessing(boolean enable) throws SQLException;
    public native int getQueryTimeout() throws SQLException;
    public native void setQueryTimeout(int seconds) throws SQLException;
    public native void cancel() throws SQLException;
    public native SQLWarning getWarnings() throws SQLException;
    public native void clearWarnings() throws SQLException;
    public native void setCursorName(String name) throws SQLException;
    public native boolean execute(String sql) throws SQLException;
    public native ResultSet getResultSet() throws SQLException;
    public native int getUpdateCount() throws SQLException;
    public native boolean getMoreResults() throws SQLException;

    private native void closeLastResultSet() throws SQLException;

    // native initialization and uninitialization
    private native void __init(int stmt) throws SQLException;
    private native void __uninit() throws SQLException;

    // fetch hints are ignored

    public void setFetchDirection(int direction) throws SQLException {}

    /**
     * setFetchDirection stores nothing, so this always reports FETCH_UNKNOWN.
     */
    public int getFetchDirection() throws SQLException { return ResultSet.FETCH_UNKNOWN; }

    public void setFetchSize(int rows) throws SQLException {}

    /**
     * Always 0, which JDBC treats as no fetch-size hint, whatever setFetchSize was given.
     */
    public int getFetchSize() throws SQLException { return 0; }

    public native int getResultSetConcurrency() throws SQLException;
    public native int getResultSetType() throws SQLException;

    public native void addBatch(String sql) throws SQLException;
    public native void clearBatch() throws SQLException;
    public native int[] executeBatch() throws SQLException;

    public native Connection getConnection() throws SQLException;

    SAStatement(int stmt) throws SQLException
    {
        // The handle goes straight to the native side. If __init throws, the statement is never
        // returned to the caller.
        __init(stmt);
    }

    // release the native statement
    protected void finalize() throws SQLException
    {
        // Runs only when the garbage collector finalizes the object, so an unclosed statement
        // keeps its native resources until then. The finalizer ignores any exception thrown here.
        __uninit();
    }

    // JDBC 2.0 to 4.1 methods, which the server also implements natively
    public native <T> T unwrap(Class<T> x1) throws SQLException;
    public native ResultSet getGeneratedKeys() throws SQLException;
    public native boolean execute(String x1, String[] x2) throws SQLException;
    public native boolean execute(String x1, int x2) throws SQLException;
    public native boolean execute(String x1, int[] x2) throws SQLException;
    public native boolean getMoreResults(int x1) throws SQLException;
    public native boolean isCloseOnCompletion() throws SQLException;
    public native boolean isClosed() throws SQLException;
    public native boolean isPoolable() throws SQLException;
    public native boolean isWrapperFor(Class<?> x1) throws SQLException;
    public native int executeUpdate(String x1, String[] x2) throws SQLException;
    public native int executeUpdate(String x1, int x2) throws SQLException;
    public native int executeUpdate(String x1, int[] x2) throws SQLException;
    public native int getResultSetHoldability() throws SQLException;
    public native void closeOnCompletion() throws SQLException;
    public native void setPoolable(boolean x1) throws SQLException;
}
