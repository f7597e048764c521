// Stand-in for the database server's remote servers and external logins: CREATE / ALTER / DROP SERVER
// and CREATE / DROP EXTERNLOGIN, as the stand-in driver hands them over (standin.Dialect) to the
// procedure SYS.CATALOG_REMOTE_SERVER. They are kept in the catalog's tables SYSSERVERS and
// SYSEXTERNLOGINS; the stand-in makes no connection to a remote server.
package standin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

public class RemoteServers
{
  // The statement is done whole or not at all.
  public static void run(Connection conn, String sql) throws SQLException
  {
    Dialect.whole(conn, sql, RemoteServers::run);
  }

  private static void run(Connection conn, List<Dialect.Token> t, String sql) throws SQLException
  {
    if (t.get(1).is("EXTERNLOGIN"))
      externLogin(conn, t);
    else
      server(conn, t);
  }

  // CREATE SERVER name CLASS 'c' USING 'info' [READ ONLY] | ALTER SERVER name CLASS 'c' USING 'info' |
  // DROP SERVER name
  private static void server(Connection conn, List<Dialect.Token> t) throws SQLException
  {
    String name = Dialect.unquote(t.get(2).text);
    Integer id = JavaStore.id(conn, "SELECT srvid FROM SYS.SYSSERVERS WHERE srvname = ?", name);
    if (t.get(0).is("CREATE") == (id != null))
      throw new SQLException("Remote server '" + name + "' " + (id != null ? "already exists" : "not found"));
    if (t.get(0).is("DROP")) {
      JavaStore.execute(conn, "DELETE FROM SYS.SYSEXTERNLOGINS WHERE srvid = ?", id);
      JavaStore.execute(conn, "DELETE FROM SYS.SYSSERVERS WHERE srvid = ?", id);
      return;
    }
    String serverClass = null;
    String info = null;
    boolean readOnly = false;
    for (int i = 3; i < t.size(); i++) {
      if (t.get(i).is("CLASS"))
        serverClass = Dialect.unquote(t.get(++i).text);
      else if (t.get(i).is("USING"))
        info = Dialect.unquote(t.get(++i).text);
      else if (t.get(i).is("READ"))
        readOnly = true;
    }
    if (id == null)
      JavaStore.execute(conn, "INSERT INTO SYS.SYSSERVERS(srvid, srvname, srvclass, srvinfo, srvreadonly) "
        + "VALUES ((SELECT COALESCE(MAX(srvid), 0) + 1 FROM SYS.SYSSERVERS), ?, ?, ?, ?)", name, serverClass, info,
        readOnly ? "Y" : "N");
    else
      JavaStore.execute(conn, "UPDATE SYS.SYSSERVERS SET srvclass = COALESCE(?, srvclass), srvinfo = COALESCE(?, srvinfo) "
        + "WHERE srvid = ?", serverClass, info, id);
  }

  // CREATE EXTERNLOGIN user TO server REMOTE LOGIN login [IDENTIFIED BY password] |
  // DROP EXTERNLOGIN user TO server
  private static void externLogin(Connection conn, List<Dialect.Token> t) throws SQLException
  {
    String user = Dialect.unquote(t.get(2).text);
    String server = Dialect.unquote(t.get(4).text);
    Integer id = JavaStore.id(conn, "SELECT srvid FROM SYS.SYSSERVERS WHERE srvname = ?", server);
    if (id == null)
      throw new SQLException("Remote server '" + server + "' not found");
    if (JavaStore.id(conn, "SELECT COUNT(*) FROM SYS.SYSUSERPERM WHERE user_name = ?", user) == 0)
      throw new SQLException("User '" + user + "' not found");
    JavaStore.execute(conn, "DELETE FROM SYS.SYSEXTERNLOGINS WHERE user_id = SYS.CATALOG_USER_ID(?) AND srvid = ?", user, id);
    if (t.get(0).is("CREATE"))
      JavaStore.execute(conn, "INSERT INTO SYS.SYSEXTERNLOGINS(user_id, srvid, remote_login, remote_password) "
        + "VALUES (SYS.CATALOG_USER_ID(?), ?, ?, ?)", user, id, Dialect.unquote(t.get(7).text),
        t.size() > 10 ? Dialect.unquote(t.get(10).text) : null);
  }
}
