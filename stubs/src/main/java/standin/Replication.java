// Stand-in for the database server's message-based replication: the publisher (GRANT / REVOKE PUBLISH),
// message types (CREATE / ALTER / DROP / COMMENT ON REMOTE TYPE), remote and consolidated users
// (GRANT / REVOKE REMOTE, CONSOLIDATE), publications and their articles (CREATE / ALTER / DROP /
// COMMENT ON PUBLICATION) and subscriptions (CREATE / DROP / START / STOP / SYNCHRONIZE SUBSCRIPTION),
// as the stand-in driver hands them over (standin.Dialect) to the procedure SYS.CATALOG_REPLICATION.
// They are kept in the catalog's tables SYSREMOTETYPE, SYSREMOTEUSER, SYSPUBLICATION, SYSARTICLE,
// SYSARTICLECOL and SYSSUBSCRIPTION; the publisher is the user with the authority PUBLISH in
// SYS.CATALOG_AUTHORITY. No messages are sent.
package standin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

public class Replication
{
  // The statement is done whole or not at all.
  public static void run(Connection conn, String sql) throws SQLException
  {
    Dialect.whole(conn, sql, Replication::run);
  }

  private static void run(Connection conn, List<Dialect.Token> t, String sql) throws SQLException
  {
    Dialect.Token verb = t.get(0);
    if (verb.is("COMMENT"))
      comment(conn, sql, t);
    else if (t.get(1).is("PUBLISH"))
      publisher(conn, verb.is("GRANT") ? user(conn, Dialect.unquote(t.get(3).text)) : null);
    else if (t.get(1).is("REMOTE") && t.get(2).is("TYPE"))
      type(conn, t);
    else if (t.get(1).is("REMOTE") || t.get(1).is("CONSOLIDATE"))
      remoteUser(conn, t);
    else if (t.get(1).is("PUBLICATION"))
      publication(conn, sql, t);
    else
      subscription(conn, t);
  }

  // The publisher is one user, or none.
  private static void publisher(Connection conn, String user) throws SQLException
  {
    JavaStore.execute(conn, "DELETE FROM SYS.CATALOG_AUTHORITY WHERE authority = 'PUBLISH'");
    if (user != null)
      JavaStore.execute(conn, "INSERT INTO SYS.CATALOG_AUTHORITY(user_name, authority) VALUES (?, 'PUBLISH')", user);
  }

  // CREATE REMOTE TYPE name [ADDRESS 'a'] | ALTER REMOTE TYPE name ADDRESS 'a' | DROP REMOTE TYPE name
  private static void type(Connection conn, List<Dialect.Token> t) throws SQLException
  {
    String name = Dialect.unquote(t.get(3).text);
    String address = t.size() > 5 && t.get(4).is("ADDRESS") ? Dialect.unquote(t.get(5).text) : null;
    Integer id = JavaStore.id(conn, "SELECT type_id FROM SYS.SYSREMOTETYPE WHERE type_name = ?", name);
    if (t.get(0).is("CREATE")) {
      if (id != null)
        throw new SQLException("Remote message type '" + name + "' already exists");
      JavaStore.execute(conn, "INSERT INTO SYS.SYSREMOTETYPE(type_id, type_name, publisher_address) "
        + "VALUES ((SELECT COALESCE(MAX(type_id), 0) + 1 FROM SYS.SYSREMOTETYPE), ?, ?)", name, address);
      return;
    }
    if (id == null)
      throw new SQLException("Remote message type '" + name + "' not found");
    if (t.get(0).is("ALTER"))
      JavaStore.execute(conn, "UPDATE SYS.SYSREMOTETYPE SET publisher_address = ? WHERE type_id = ?", address, id);
    else if (JavaStore.id(conn, "SELECT COUNT(*) FROM SYS.SYSREMOTEUSER WHERE type_id = ?", id) > 0)
      throw new SQLException("Remote message type '" + name + "' is in use");
    else
      JavaStore.execute(conn, "DELETE FROM SYS.SYSREMOTETYPE WHERE type_id = ?", id);
  }

  // GRANT REMOTE | CONSOLIDATE TO user TYPE type ADDRESS 'a' [SEND EVERY | AT 'hh:mm'];
  // REVOKE REMOTE | CONSOLIDATE FROM user
  private static void remoteUser(Connection conn, List<Dialect.Token> t) throws SQLException
  {
    String user = user(conn, Dialect.unquote(t.get(3).text));
    if (t.get(0).is("REVOKE")) {
      JavaStore.execute(conn, "DELETE FROM SYS.SYSSUBSCRIPTION WHERE user_id = SYS.CATALOG_USER_ID(?)", user);
      JavaStore.execute(conn, "DELETE FROM SYS.SYSREMOTEUSER WHERE user_id = SYS.CATALOG_USER_ID(?)", user);
      return;
    }
    String type = Dialect.unquote(t.get(5).text);
    Integer typeId = JavaStore.id(conn, "SELECT type_id FROM SYS.SYSREMOTETYPE WHERE type_name = ?", type);
    if (typeId == null)
      throw new SQLException("Remote message type '" + type + "' not found");
    String address = Dialect.unquote(t.get(7).text);
    String frequency = "A";
    String time = null;
    if (t.size() > 10 && t.get(8).is("SEND")) {
      frequency = t.get(9).is("EVERY") ? "P" : "D";
      time = Dialect.unquote(t.get(10).text);
      time = time.length() == 5 ? time + ":00" : time;
    }
    JavaStore.execute(conn, "MERGE INTO SYS.SYSREMOTEUSER(user_id, consolidate, type_id, address, frequency, send_time, "
      + "log_send, log_sent, confirm_sent, send_count, resend_count, log_received, confirm_received, receive_count, "
      + "rereceive_count) KEY(user_id) VALUES (SYS.CATALOG_USER_ID(?), ?, ?, ?, ?, CAST(? AS TIME), "
      + "0, 0, 0, 0, 0, 0, 0, 0, 0)", user, t.get(1).is("CONSOLIDATE") ? "Y" : "N", typeId, address, frequency, time);
  }

  // CREATE PUBLICATION owner.name ( article, ... ) | DROP PUBLICATION owner.name |
  // ALTER PUBLICATION owner.name RENAME new | ADD article | MODIFY article | DELETE TABLE [owner.]table
  private static void publication(Connection conn, String sql, List<Dialect.Token> t) throws SQLException
  {
    List<String> name = Dialect.nameParts(t.get(2).text);
    String owner = name.size() > 1 ? name.get(0) : currentUser(conn);
    String pub = name.get(name.size() - 1);
    Integer id = JavaStore.id(conn, "SELECT publication_id FROM SYS.SYSPUBLICATION WHERE publication_name = ? "
      + "AND creator = SYS.CATALOG_USER_ID(?)", pub, owner);
    if (t.get(0).is("CREATE")) {
      if (id != null)
        throw new SQLException("Publication '" + pub + "' already exists");
      id = JavaStore.id(conn, "SELECT COALESCE(MAX(publication_id), 0) + 1 FROM SYS.SYSPUBLICATION");
      JavaStore.execute(conn, "INSERT INTO SYS.SYSPUBLICATION(publication_id, creator, publication_name) "
        + "VALUES (?, SYS.CATALOG_USER_ID(?), ?)", id, user(conn, owner), pub);
      for (int i = 4; i < t.size() && t.get(i).is("TABLE"); i++)
        i = article(conn, sql, t, i, id, false);
      return;
    }
    if (id == null)
      throw new SQLException("Publication '" + pub + "' not found");
    if (t.get(0).is("DROP")) {
      JavaStore.execute(conn, "DELETE FROM SYS.SYSSUBSCRIPTION WHERE publication_id = ?", id);
      JavaStore.execute(conn, "DELETE FROM SYS.SYSARTICLECOL WHERE publication_id = ?", id);
      JavaStore.execute(conn, "DELETE FROM SYS.SYSARTICLE WHERE publication_id = ?", id);
      JavaStore.execute(conn, "DELETE FROM SYS.SYSPUBLICATION WHERE publication_id = ?", id);
    } else if (t.get(3).is("RENAME"))
      JavaStore.execute(conn, "UPDATE SYS.SYSPUBLICATION SET publication_name = ? WHERE publication_id = ?",
        Dialect.unquote(t.get(4).text), id);
    else if (t.get(3).is("DELETE")) {
      int table = table(conn, t.get(5).text);
      JavaStore.execute(conn, "DELETE FROM SYS.SYSARTICLECOL WHERE publication_id = ? AND table_id = ?", id, table);
      JavaStore.execute(conn, "DELETE FROM SYS.SYSARTICLE WHERE publication_id = ? AND table_id = ?", id, table);
    } else
      article(conn, sql, t, 4, id, t.get(3).is("MODIFY"));
  }

  // TABLE [owner.]table [( column, ... )] [WHERE expr] [SUBSCRIBE BY expr] at i; the index of the
  // token after it.
  private static int article(Connection conn, String sql, List<Dialect.Token> t, int i, int pub, boolean modify)
    throws SQLException
  {
    int table = table(conn, t.get(i + 1).text);
    boolean exists = JavaStore.id(conn, "SELECT COUNT(*) FROM SYS.SYSARTICLE WHERE publication_id = ? AND table_id = ?",
      pub, table) > 0;
    if (exists != modify)
      throw new SQLException(modify ? "Table '" + t.get(i + 1).text + "' is not in the publication"
        : "Table '" + t.get(i + 1).text + "' is already in the publication");
    JavaStore.execute(conn, "DELETE FROM SYS.SYSARTICLECOL WHERE publication_id = ? AND table_id = ?", pub, table);
    JavaStore.execute(conn, "DELETE FROM SYS.SYSARTICLE WHERE publication_id = ? AND table_id = ?", pub, table);
    i += 2;
    if (i < t.size() && t.get(i).text.equals("(")) {
      for (i++; !t.get(i).text.equals(")"); i++) {
        if (t.get(i).text.equals(","))
          continue;
        Integer column = JavaStore.id(conn, "SELECT column_id FROM SYS.SYSCOLUMN WHERE table_id = ? AND column_name = ?",
          table, Dialect.unquote(t.get(i).text));
        if (column == null)
          throw new SQLException("Column '" + t.get(i).text + "' not found");
        JavaStore.execute(conn, "INSERT INTO SYS.SYSARTICLECOL(publication_id, table_id, column_id) VALUES (?, ?, ?)",
          pub, table, column);
      }
      i++;
    }
    String where = null;
    String subscribeBy = null;
    while (i < t.size() && (t.get(i).is("WHERE") || t.get(i).is("SUBSCRIBE"))) {
      boolean isWhere = t.get(i).is("WHERE");
      int start = isWhere ? i + 1 : i + 2;
      int depth = 0;
      int end = start;
      for (; end < t.size(); end++) {
        String s = t.get(end).text;
        if (depth == 0 && (s.equals(",") || s.equals(")") || t.get(end).is("SUBSCRIBE")))
          break;
        depth += s.equals("(") ? 1 : s.equals(")") ? -1 : 0;
      }
      String expr = sql.substring(t.get(start).start, t.get(end - 1).end);
      if (isWhere)
        where = expr;
      else
        subscribeBy = expr;
      i = end;
    }
    JavaStore.execute(conn, "INSERT INTO SYS.SYSARTICLE(publication_id, table_id, where_expr, subscribe_by_expr) "
      + "VALUES (?, ?, ?, ?)", pub, table, where, subscribeBy);
    return i;
  }

  // COMMENT ON REMOTE TYPE name IS ... | COMMENT ON PUBLICATION owner.name IS ...
  private static void comment(Connection conn, String sql, List<Dialect.Token> t) throws SQLException
  {
    boolean type = t.get(2).is("REMOTE");
    int at = type ? 4 : 3;
    String text = t.get(at + 2).is("NULL") ? null : Dialect.unquote(t.get(at + 2).text);
    List<String> name = Dialect.nameParts(t.get(at).text);
    int done = type
      ? JavaStore.execute(conn, "UPDATE SYS.SYSREMOTETYPE SET remarks = ? WHERE type_name = ?", text, name.get(0))
      : JavaStore.execute(conn, "UPDATE SYS.SYSPUBLICATION SET remarks = ? WHERE publication_name = ? "
        + "AND creator = SYS.CATALOG_USER_ID(?)", text, name.get(name.size() - 1),
        name.size() > 1 ? name.get(0) : currentUser(conn));
    if (done == 0)
      throw new SQLException((type ? "Remote message type '" : "Publication '") + t.get(at).text + "' not found");
  }

  // CREATE | DROP | START | STOP | SYNCHRONIZE SUBSCRIPTION TO owner.name [( 'value' )] FOR user
  private static void subscription(Connection conn, List<Dialect.Token> t) throws SQLException
  {
    List<String> name = Dialect.nameParts(t.get(3).text);
    Integer pub = JavaStore.id(conn, "SELECT publication_id FROM SYS.SYSPUBLICATION WHERE publication_name = ? "
      + "AND creator = SYS.CATALOG_USER_ID(?)", name.get(name.size() - 1), name.size() > 1 ? name.get(0) : currentUser(conn));
    if (pub == null)
      throw new SQLException("Publication '" + t.get(3).text + "' not found");
    String value = null;
    int i = 4;
    if (t.get(i).text.equals("(")) {
      value = Dialect.unquote(t.get(i + 1).text);
      i += 3;
    }
    String user = user(conn, Dialect.unquote(t.get(i + 1).text));
    Integer remote = JavaStore.id(conn, "SELECT user_id FROM SYS.SYSREMOTEUSER WHERE user_id = SYS.CATALOG_USER_ID(?)", user);
    if (remote == null)
      throw new SQLException("User '" + user + "' is not a remote user");
    String where = " WHERE publication_id = ? AND user_id = ? AND subscribe_by IS NOT DISTINCT FROM ?";
    int count = JavaStore.id(conn, "SELECT COUNT(*) FROM SYS.SYSSUBSCRIPTION" + where, pub, remote, value);
    // Once the subscription is found, SYNCHRONIZE matches none of the branches below and changes
    // no row, unlike the server, where SYNCHRONIZE SUBSCRIPTION sends the subscriber a copy of the
    // publication's data.
    if (t.get(0).is("CREATE")) {
      if (count > 0)
        throw new SQLException("Subscription already exists");
      JavaStore.execute(conn, "INSERT INTO SYS.SYSSUBSCRIPTION(publication_id, user_id, subscribe_by, created) "
        + "VALUES (?, ?, ?, 0)", pub, remote, value);
    } else if (count == 0)
      throw new SQLException("Subscription not found");
    else if (t.get(0).is("DROP"))
      JavaStore.execute(conn, "DELETE FROM SYS.SYSSUBSCRIPTION" + where, pub, remote, value);
    else if (!t.get(0).is("SYNCHRONIZE"))
      JavaStore.execute(conn, "UPDATE SYS.SYSSUBSCRIPTION SET started = " + (t.get(0).is("START") ? "0" : "NULL") + where,
        pub, remote, value);
  }

  // A user's name as the catalog keeps it; an error if there is no such user.
  private static String user(Connection conn, String name) throws SQLException
  {
    if (JavaStore.id(conn, "SELECT COUNT(*) FROM SYS.SYSUSERPERM WHERE user_name = ?", name) == 0)
      throw new SQLException("User '" + name + "' not found");
    return name.toUpperCase();
  }

  private static String currentUser(Connection conn) throws SQLException
  {
    try (java.sql.Statement st = conn.createStatement(); java.sql.ResultSet rs = st.executeQuery("SELECT CURRENT_USER")) {
      rs.next();
      return rs.getString(1);
    }
  }

  // The table_id of [owner.]table; an error if there is no such table.
  private static int table(Connection conn, String token) throws SQLException
  {
    List<String> name = Dialect.nameParts(token);
    Integer id = JavaStore.id(conn, "SELECT MIN(table_id) FROM SYS.SYSTABLE WHERE table_name = ?"
      + (name.size() > 1 ? " AND creator = SYS.CATALOG_USER_ID(?)" : ""),
      name.size() > 1 ? new Object[] { name.get(1), name.get(0) } : new Object[] { name.get(0) });
    if (id == null)
      throw new SQLException("Table '" + token + "' not found");
    return id;
  }
}
