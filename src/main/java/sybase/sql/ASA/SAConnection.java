package sybase.sql.ASA;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * This provides support for dealing with JDBC Connections.
 */

public final class SAConnection
    implements Connection
{
    // Create a Statement object for sending SQL statements to the database
    public native Statement		createStatement()
        throws SQLException;
    // Create a PreparedStatement object for sending parameterized SQL statements to the database
    public native PreparedStatement	prepareStatement(String sql)
        throws SQLException;
    // Create a CallableStatement object for calling database stored procedures
    public native CallableStatement	prepareCall(String sql)
        throws SQLException;
    // Convert a JDBC SQL statement into the database's native SQL grammar
    public native String		nativeSQL(String sql)
        throws SQLException;
    // Set the connection to autocommit mode (true) or manual commit mode (false)
    public native void			setAutoCommit(boolean mode)
        throws SQLException;
    // Get the current autocommit mode
    public native boolean		getAutoCommit()
        throws SQLException;
    // Commit the current transaction
    public native void			commit()
        throws SQLException;
    // Rollback the current transaction
    public native void			rollback()
        throws SQLException;
    // Release the JDBC Connection's resources immediately
    public native void			close()
        throws SQLException;
    // Test if the connection is closed
    public native boolean		isClosed()
        throws SQLException;
    // Get the metadata regarding the connection's database
    public native DatabaseMetaData	getMetaData()
        throws SQLException;
    // Set the connection to read-only (true) or read-write (false) mode
    public native void			setReadOnly(boolean readOnly)
        throws SQLException;
    // Test if the connection is in read-only mode
    public native boolean		isReadOnly()
        throws SQLException;
    // Sets a catalog name in order to select a subspace of this Connections database
    public native void			setCatalog(String catalog)
        throws SQLException;
    // Return the connection's current catalog name
    public native String		getCatalog()
        throws SQLException;
    // Attempt to change the transaction isolation level using one of the TRANSACTION level codes
    public native void		        native_setTransactionIsolation(int level)
	throws SQLException;

    /**
     * Applies the level twice, first through the native call and then as a temporary server option
     * on a new statement. If the native call throws, the option is not sent.
     */
    public void setTransactionIsolation(int level) throws SQLException
    {
	Statement stmt = createStatement();
	try {
	// The server value is appended below. For example, TRANSACTION_SERIALIZABLE gives SET
	// TEMPORARY OPTION "ISOLATION_LEVEL" = 3.
	String SQL = "SET TEMPORARY OPTION \"ISOLATION_LEVEL\" = ";
	native_setTransactionIsolation(level);

	// map the JDBC isolation level to the server's option value
	switch (level) {
	// TRANSACTION_NONE has no server value of its own and is sent as read uncommitted, 0.
	case Connection.TRANSACTION_NONE:
	case Connection.TRANSACTION_READ_UNCOMMITTED:
	    SQL += SA_TRANSACTION_READ_UNCOMMITTED;
	    break;
	case Connection.TRANSACTION_READ_COMMITTED:
	    SQL += SA_TRANSACTION_READ_COMMITTED;
	    break;
	case Connection.TRANSACTION_REPEATABLE_READ:
	    SQL += SA_TRANSACTION_REPEATABLE_READ;
	    break;
	case Connection.TRANSACTION_SERIALIZABLE:
	    SQL += SA_TRANSACTION_SERIALIZABLE;
	    break;
	}

	stmt.execute(SQL);
	} finally {
	stmt.close();
	}
    }

    // Get this Connection's current transaction isolation level.
    public native int			getTransactionIsolation()
        throws SQLException;

    // Get the first warning reported by calls on this Connection.
    public native SQLWarning		getWarnings()
        throws SQLException;
    // Clear all warnings reported for this Connection object
    public native void			clearWarnings()
        throws SQLException;

    /**
     * Native handle for this connection. Being transient, it is left out of any serialized form,
     * where an int handle would mean nothing.
     */
    private transient int		m_conn;
    private SADatabaseMetaData		m_mdata;

    /**
     * Server values for the ISOLATION_LEVEL option, 0 to 3 from weakest to strongest.
     * setTransactionIsolation appends these numbers as they stand.
     */
    final static int SA_TRANSACTION_READ_UNCOMMITTED  = 0;
    final static int SA_TRANSACTION_READ_COMMITTED   = 1;
    final static int SA_TRANSACTION_REPEATABLE_READ = 2;
    final static int SA_TRANSACTION_SERIALIZABLE = 3;
    private native void __init(int conn) throws SQLException;
    private native void __uninit() throws SQLException;

    /**
     * Private: connections are built by the driver from a native handle, not by user code.
     */
    private SAConnection(int conn) throws SQLException
    {
	__init(conn);
    }

    /**
     * Runs __uninit when the object is collected. When that happens is up to the garbage
     * collector.
     */
    protected void finalize() throws SQLException
    {
	__uninit();
    }

    public native Statement		createStatement(int resultSetType, int resultSetConcurrency)
	throws SQLException;
    public native PreparedStatement	prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
	throws SQLException;
    public native CallableStatement	prepareCall(String sql, int resultSetType, int resultSetConcurrency)
	throws SQLException;

    // JDBC 2.0 to 4.1 methods, which the server also implements natively
    public native <T> T unwrap(Class<T> iface) throws SQLException;
    public native Array createArrayOf(String typeName, Object[] elements) throws SQLException;
    public native Blob createBlob() throws SQLException;
    public native CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException;
    public native Clob createClob() throws SQLException;
    public native Map<String, Class<?>> getTypeMap() throws SQLException;
    public native NClob createNClob() throws SQLException;
    public native PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException;
    public native PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException;
    public native PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException;
    public native PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException;
    public native Properties getClientInfo() throws SQLException;
    public native SQLXML createSQLXML() throws SQLException;
    public native Savepoint setSavepoint() throws SQLException;
    public native Savepoint setSavepoint(String name) throws SQLException;
    public native Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException;
    public native String getClientInfo(String name) throws SQLException;
    public native String getSchema() throws SQLException;
    public native Struct createStruct(String typeName, Object[] attributes) throws SQLException;
    public native boolean isValid(int timeout) throws SQLException;
    public native boolean isWrapperFor(Class<?> iface) throws SQLException;
    public native int getHoldability() throws SQLException;
    public native int getNetworkTimeout() throws SQLException;
    public native void abort(Executor executor) throws SQLException;
    public native void releaseSavepoint(Savepoint savepoint) throws SQLException;
    public native void rollback(Savepoint savepoint) throws SQLException;
    public native void setClientInfo(Properties properties) throws SQLClientInfoException;
    public native void setClientInfo(String name, String value) throws SQLClientInfoException;
    public native void setHoldability(int holdability) throws SQLException;
    public native void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException;
    public native void setSchema(String schema) throws SQLException;
    public native void setTypeMap(Map<String, Class<?>> map) throws SQLException;
}
