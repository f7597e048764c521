// Stand-in for the TDS JDBC driver. It accepts jdbc:sybase:Tds:HOST:PORT[/DB][?...] and hands the
// connection on to the stand-in database server (H2 over TCP at HOST:PORT). Every SQL string goes
// through standin.Dialect.translate on its way to H2.
package com.sybase.jdbc;

import com.sybase.utils.Debug;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import standin.DatabaseServer;
import standin.Dialect;

public class SybDriver implements Driver
{
  private static final String PREFIX = "jdbc:sybase:Tds:";

  static {
    try {
      DriverManager.registerDriver(new SybDriver());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith(PREFIX);
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url)) {
      return null;
    }
    String rest = url.substring(PREFIX.length());
    int query = rest.indexOf('?');
    if (query >= 0) {
      rest = rest.substring(0, query);
    }
    String db = "";
    int slash = rest.indexOf('/');
    if (slash >= 0) {
      db = rest.substring(slash + 1);
      rest = rest.substring(0, slash);
    }
    if (db.length() == 0 && info != null && info.getProperty("SERVICENAME") != null) {
      db = info.getProperty("SERVICENAME");
    }
    if (db.length() == 0) {
      db = DatabaseServer.DEFAULT_DATABASE;
    }
    Properties props = new Properties();
    if (info != null && info.getProperty("user") != null) {
      props.put("user", info.getProperty("user"));
    }
    if (info != null && info.getProperty("password") != null) {
      props.put("password", info.getProperty("password"));
    }
    Connection conn;
    try {
      conn = DriverManager.getConnection("jdbc:h2:tcp://" + rest + "/" + db
        + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE;SCHEMA_SEARCH_PATH=PUBLIC", props);
    } catch (SQLException e) {
      // A refused connect reads as the driver's own error: H2's exception would print the server's
      // stack trace as its text.
      throw new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode(), e);
    }
    // A name without owner is the user's: the session's schema is the user's own where the database
    // has it; a name not found there is looked up in PUBLIC, where the sample data are.
    try {
      conn.setSchema(conn.getMetaData().getUserName());
    } catch (SQLException e) {
    }
    Handler handler = new Handler(conn, null);
    handler._connection = handler;
    handler._proxy = Proxy.newProxyInstance(SybDriver.class.getClassLoader(),
      new Class[] { SybConnection.class }, handler);
    return (Connection)handler._proxy;
  }

  public int getMajorVersion()
  {
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }

  // Wraps the H2 connection and its statements: SQL arguments are translated (and traced), statements
  // come back wrapped, and the statements' warnings go to the message handler.
  static class Handler implements InvocationHandler
  {
    private final Object _target;
    private Handler _connection;
    private Object _proxy;
    private SybMessageHandler _messageHandler;
    private SQLWarning _kept;

    Handler(Object target, Handler connection)
    {
      _target = target;
      _connection = connection;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
      String name = method.getName();
      if (name.equals("equals") && method.getDeclaringClass() == Object.class) {
        return proxy == args[0];
      }
      if (name.equals("setMessageHandler")) {
        _messageHandler = (SybMessageHandler)args[0];
        return null;
      }
      if (name.equals("getConnection") && _connection != this) {
        return _connection._proxy;
      }
      SybMessageHandler mh = _connection._messageHandler;
      if (mh != null && name.equals("getWarnings") && _connection != this) {
        return _kept;
      }
      if (name.equals("clearWarnings")) {
        _kept = null;
      }
      if (args != null && args.length > 0 && args[0] instanceof String
          && (name.startsWith("prepare") || name.equals("nativeSQL")
              || name.startsWith("execute") || name.equals("addBatch"))) {
        args[0] = Dialect.translate((String)args[0]);
        Debug.println((String)args[0]);
      }
      Object result;
      try {
        result = method.invoke(_target, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if (result instanceof Statement && Statement.class.isAssignableFrom(method.getReturnType())) {
        Handler statement = new Handler(result, _connection);
        statement._proxy = Proxy.newProxyInstance(SybDriver.class.getClassLoader(),
          new Class[] { method.getReturnType() }, statement);
        return statement._proxy;
      }
      if (mh != null && name.startsWith("execute") && _connection != this) {
        Statement stmt = (Statement)_target;
        SQLWarning w = stmt.getWarnings();
        stmt.clearWarnings();
        for (; w != null; w = w.getNextWarning()) {
          SQLException back = mh.messageHandler(new SQLWarning(w.getMessage(), w.getSQLState(),
            w.getErrorCode()));
          if (back instanceof SQLWarning) {
            if (_kept == null) {
              _kept = (SQLWarning)back;
            } else {
              _kept.setNextWarning((SQLWarning)back);
            }
          }
        }
      }
      return result;
    }
  }
}
