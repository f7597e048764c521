// Stand-in for the database server's system catalog (schema SYS) and its property functions,
// installed into the stand-in database by standin.DatabaseServer. The catalog (catalog.sql) is
// views over H2's own metadata; the functions below answer from the stand-in server's state.
package standin;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.h2.engine.Database;
import org.h2.engine.SessionLocal;
import org.h2.jdbc.JdbcConnection;

/**
 * Answers catalog and property queries from H2's session and database objects and from an
 * in-process list of the databases it has met, not from a running server. Several answers are
 * fixed in this stub and do not reflect any server's own settings: IQStore is OFF, LogName is
 * empty, CommLink is TCPIP and IsNetworkServer is Y. sqlText and string return their argument
 * unchanged.
 */
public class Catalog
{
  static final String PRODUCT_NAME = "Stand-in database server";
  static final String PRODUCT_VERSION = "6.0.2.0000";

  // Key joins between catalog tables: table, its columns, the table they refer to, its columns.
  static final String[][] KEYS = {
    { "SYSTABLE", "creator", "SYSUSERPERMS", "user_id" },
    { "SYSTABLE", "creator", "SYSUSERPERM", "user_id" },
    { "SYSTABLE", "file_id", "SYSFILE", "file_id" },
    { "SYSCOLUMN", "table_id", "SYSTABLE", "table_id" },
    { "SYSCOLUMN", "domain_id", "SYSDOMAIN", "domain_id" },
    { "SYSINDEX", "table_id", "SYSTABLE", "table_id" },
    { "SYSIXCOL", "table_id,index_id", "SYSINDEX", "table_id,index_id" },
    { "SYSIXCOL", "table_id,column_id", "SYSCOLUMN", "table_id,column_id" },
    { "SYSFOREIGNKEY", "foreign_table_id", "SYSTABLE", "table_id" },
    { "SYSFKCOL", "foreign_table_id,foreign_key_id", "SYSFOREIGNKEY", "foreign_table_id,foreign_key_id" },
    { "SYSFKCOL", "foreign_table_id,foreign_column_id", "SYSCOLUMN", "table_id,column_id" },
    { "SYSTRIGGER", "table_id", "SYSTABLE", "table_id" },
    { "SYSPROCEDURE", "creator", "SYSUSERPERMS", "user_id" },
    { "SYSPROCEDURE", "creator", "SYSUSERPERM", "user_id" },
    { "SYSPROCPARM", "proc_id", "SYSPROCEDURE", "proc_id" },
    { "SYSPROCPARM", "domain_id", "SYSDOMAIN", "domain_id" },
    { "SYSPROCPERM", "proc_id", "SYSPROCEDURE", "proc_id" },
    { "SYSPROCPERM", "grantee", "SYSUSERPERMS", "user_id" },
    { "SYSTABLEPERM", "grantee", "SYSUSERPERMS", "user_id" },
    { "SYSTABLEPERM", "stable_id", "SYSTABLE", "table_id" },
    { "SYSCOLPERM", "grantee", "SYSUSERPERMS", "user_id" },
    { "SYSCOLPERM", "table_id,column_id", "SYSCOLUMN", "table_id,column_id" },
    { "SYSUSERTYPE", "creator", "SYSUSERPERMS", "user_id" },
    { "SYSUSERTYPE", "domain_id", "SYSDOMAIN", "domain_id" },
    { "SYSGROUP", "group_id", "SYSUSERPERMS", "user_id" },
    { "SYSREMOTEUSER", "user_id", "SYSUSERPERMS", "user_id" },
    { "SYSREMOTEUSER", "user_id", "SYSUSERPERM", "user_id" },
    { "SYSREMOTEUSER", "type_id", "SYSREMOTETYPE", "type_id" },
    { "SYSJAR", "creator", "SYSUSERPERMS", "user_id" },
    { "SYSJAVACLASS", "creator", "SYSUSERPERMS", "user_id" },
    { "SYSJAVACLASS", "jar_id", "SYSJAR", "jar_id" },
    { "SYSPUBLICATION", "creator", "SYSUSERPERMS", "user_id" },
    { "SYSARTICLE", "publication_id", "SYSPUBLICATION", "publication_id" },
    { "SYSARTICLE", "table_id", "SYSTABLE", "table_id" },
    { "SYSARTICLECOL", "publication_id,table_id", "SYSARTICLE", "publication_id,table_id" },
    { "SYSSUBSCRIPTION", "publication_id", "SYSPUBLICATION", "publication_id" },
    { "SYSSUBSCRIPTION", "user_id", "SYSREMOTEUSER", "user_id" },
    { "SYSEXTERNLOGINS", "user_id", "SYSUSERPERMS", "user_id" },
    { "SYSEXTERNLOGINS", "srvid", "SYSSERVERS", "srvid" },
    { "SYSOPTION", "user_id", "SYSUSERPERMS", "user_id" }
  };

  public static void install(Connection conn) throws SQLException
  {
    Statement st = conn.createStatement();
    st.execute("RUNSCRIPT FROM 'classpath:/standin/catalog.sql'");
    st.execute("CALL db_id()");
    st.close();
  }

  // The user ids the server gives its own users; other users and owners get one from their name.
  public static int userId(String name)
  {
    name = name == null ? null : name.toUpperCase();
    if (name == null)
      return -1;
    if (name.equals("SYS"))
      return 0;
    if (name.equals("DBA"))
      return 1;
    if (name.equals("PUBLIC"))
      return 2;
    return 100 + Math.floorMod(name.hashCode(), 1000000000);
  }

  public static int objectId(String schema, String name)
  {
    return 1000 + Math.floorMod((schema + "." + name).hashCode(), 1000000000);
  }

  public static String dbName(Connection conn) throws SQLException
  {
    return name(database(conn));
  }

  public static int dbId(Connection conn) throws SQLException
  {
    return number(database(conn));
  }

  public static String dbProperty(Connection conn, String name) throws SQLException
  {
    return databaseProperty(conn, name, database(conn));
  }

  // Another database of the server, by its number or its name.
  public static String dbProperty(Connection conn, String name, String db) throws SQLException
  {
    Database database = db == null ? database(conn) : database(conn, db);
    return database == null ? null : databaseProperty(conn, name, database);
  }

  private static String databaseProperty(Connection conn, String name, Database database) throws SQLException
  {
    if (name.equalsIgnoreCase("IQStore"))
      return "OFF";
    if (name.equalsIgnoreCase("Name") || name.equalsIgnoreCase("Alias"))
      return name(database);
    if (name.equalsIgnoreCase("File"))
      return database.getDatabasePath() + ".mv.db";
    if (name.equalsIgnoreCase("PageSize"))
      return String.valueOf(database.getPageSize());
    // Every database of the server has the same catalog, so the caller's tells the version.
    if (name.equalsIgnoreCase("FileVersion"))
      return First(conn, "SELECT database_version FROM SYS.SYSINFO");
    if (name.equalsIgnoreCase("LogName") || name.equalsIgnoreCase("LogMirrorName"))
      return "";
    if (name.equalsIgnoreCase("ConnCount"))
      return String.valueOf(database.getSessions(false).length);
    return null;
  }

  // The next database the server has open after number db (the first for null).
  public static Integer nextDatabase(Connection conn, Integer db) throws SQLException
  {
    database(conn);
    synchronized (PATHS) {
      for (int n = db == null ? 0 : db.intValue() + 1; n < PATHS.size(); n++) {
        if (database(conn, String.valueOf(n)) != null)
          return Integer.valueOf(n);
      }
    }
    return null;
  }

  // The databases H2 has opened for the server, numbered in the order a call into the catalog first
  // met them; a database opened again keeps its number. A server's databases are in its folder.
  private static final List<String> PATHS = new ArrayList<>();
  private static final Map<String, Database> OPEN = new HashMap<>();

  private static Database database(Connection conn) throws SQLException
  {
    Database database = ((SessionLocal)conn.unwrap(JdbcConnection.class).getSession()).getDatabase();
    synchronized (PATHS) {
      if (OPEN.put(path(database), database) == null)
        PATHS.add(path(database));
    }
    return database;
  }

  // The open database of number or name db in the folder of the caller's database, or null.
  private static Database database(Connection conn, String db) throws SQLException
  {
    String folder = new File(path(database(conn))).getParent();
    synchronized (PATHS) {
      for (int n = 0; n < PATHS.size(); n++) {
        Database database = OPEN.get(PATHS.get(n));
        if ((db.equals(String.valueOf(n)) || db.equalsIgnoreCase(name(database))) && !database.isClosing()
          && Objects.equals(folder, new File(PATHS.get(n)).getParent()))
          return database;
      }
    }
    return null;
  }

  private static String path(Database database)
  {
    return database.getDatabasePath() != null ? database.getDatabasePath() : database.getShortName().toLowerCase();
  }

  private static String name(Database database)
  {
    return new File(path(database)).getName();
  }

  private static int number(Database database)
  {
    synchronized (PATHS) {
      return PATHS.indexOf(path(database));
    }
  }

  public static String connectionProperty(Connection conn, String name) throws SQLException
  {
    return connectionProperty(conn, name, First(conn, "SELECT SESSION_ID()"));
  }

  public static String connectionProperty(Connection conn, String name, String id) throws SQLException
  {
    if (name.equalsIgnoreCase("Number"))
      return First(conn, "SELECT SESSION_ID FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID = ?", id);
    if (name.equalsIgnoreCase("UserId") || name.equalsIgnoreCase("Name"))
      return First(conn, "SELECT USER_NAME FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID = ?", id);
    if (name.equalsIgnoreCase("NodeAddress"))
      return First(conn, "SELECT CLIENT_ADDR FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID = ?", id);
    if (name.equalsIgnoreCase("CommLink"))
      return "TCPIP";
    if (name.equalsIgnoreCase("DBNumber"))
      return String.valueOf(dbId(conn));
    if (name.equalsIgnoreCase("File"))
      return dbProperty(conn, "File");
    if (name.equalsIgnoreCase("LogName"))
      return "";
    if (name.equalsIgnoreCase("ConnCount"))
      return First(conn, "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
    return null;
  }

  public static Integer nextConnection(Connection conn, Integer id) throws SQLException
  {
    String next = First(conn, "SELECT MIN(SESSION_ID) FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID > ?",
      id == null ? "0" : id.toString());
    return next == null ? null : Integer.valueOf(next);
  }

  public static String property(Connection conn, String name) throws SQLException
  {
    String counter = Statistics.counter(conn, name);
    if (counter != null)
      return counter;
    if (name.equalsIgnoreCase("productname"))
      return PRODUCT_NAME;
    if (name.equalsIgnoreCase("productversion"))
      return PRODUCT_VERSION;
    if (name.equalsIgnoreCase("platform"))
      return System.getProperty("os.name");
    if (name.equalsIgnoreCase("IsNetworkServer"))
      return "Y";
    if (name.equalsIgnoreCase("Name"))
      return System.getProperty("standin.name", "standin");
    return null;
  }

  // The server's global variables (@@name).
  public static String global(String name) throws SQLException
  {
    if (name.equalsIgnoreCase("servername"))
      return property(null, "Name");
    if (name.equalsIgnoreCase("version"))
      return PRODUCT_VERSION;
    return null;
  }

  // The dialect a procedure text is written in: the other dialect's procedures name their
  // parameters with @ and start their body with AS.
  public static String sqlDialect(String text)
  {
    if (text == null)
      return null;
    return text.matches("(?is)\\s*create\\s+proc\\w*\\s+[\\w.\"]+\\s*(@|as\\b).*") ? "Transact-SQL" : "Native";
  }

  // A procedure text in either dialect: texts are kept as written.
  public static String sqlText(String text)
  {
    return text;
  }

  public static String string(String value)
  {
    return value;
  }

  // dateformat(value, format): the format's yyyy, mm (minutes after hh), dd, hh, nn and ss.
  public static String dateformat(java.sql.Timestamp value, String format)
  {
    if (value == null || format == null)
      return null;
    String pattern = format.replaceAll("(?i)(hh[^a-z]*)mm", "$1nn").replaceAll("(?i)mm", "MM")
      .replaceAll("(?i)hh", "HH").replaceAll("(?i)nn", "mm").replaceAll("(?i)yy", "yy").replaceAll("(?i)dd", "dd")
      .replaceAll("(?i)ss", "ss");
    return new java.text.SimpleDateFormat(pattern).format(value);
  }

  private static String First(Connection conn, String sql, String... values) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(sql);
    try {
      for (int i = 0; i < values.length; i++)
        ps.setString(i + 1, values[i]);
      ResultSet rs = ps.executeQuery();
      return rs.next() ? rs.getString(1) : null;
    } finally {
      ps.close();
    }
  }
}
