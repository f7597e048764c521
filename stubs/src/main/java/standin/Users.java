// Stand-in for the database server's user, group and permission statements that H2 has no form
// for: standin.Dialect turns them into calls of the aliases below (catalog.sql), which do the work
// on H2's users, roles, schemas and rights. A user is an H2 user with a schema of the same name
// (in H2's upper case) for its objects; a group is an H2 role, which cannot log in; H2 grants and
// revokes the table rights it has, the ALTER and REFERENCES rights (which H2 has not) are kept in
// SYS.CATALOG_TABLE_RIGHT, and the grant option of a table right in SYS.CATALOG_GRANTABLE.
package standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Users
{
  // GRANT CONNECT TO name [IDENTIFIED BY password]: makes the user and its schema, or gives an
  // existing user the new password. password is null without IDENTIFIED BY.
  public static void grantConnect(Connection conn, String name, String password) throws SQLException
  {
    String user = name(name);
    if (exists(conn, "ROLES", "ROLE_NAME", user)) {
      if (password != null)
        throw new SQLException("Group \"" + user + "\" cannot have a password on the stand-in server", "42000");
    } else if (exists(conn, "USERS", "USER_NAME", user)) {
      if (password != null)
        Update(conn, "ALTER USER " + quote(user) + " SET PASSWORD ?", password);
    } else
      Update(conn, "CREATE USER " + quote(user) + " PASSWORD ?", password == null ? "" : password);
    if (schemas(conn, user).isEmpty())
      Update(conn, "CREATE SCHEMA " + quote(user) + " AUTHORIZATION " + quote(user));
  }

  // REVOKE CONNECT FROM name: drops the user or group and its schema with its objects, and the
  // grant options, procedure rights, comment and authorities it had.
  public static void revokeConnect(Connection conn, String name) throws SQLException
  {
    String user = name(name);
    for (String schema : schemas(conn, user))
      Update(conn, "DROP SCHEMA " + quote(schema) + " CASCADE");
    Update(conn, (exists(conn, "ROLES", "ROLE_NAME", user) ? "DROP ROLE " : "DROP USER ") + quote(user));
    Update(conn, "DELETE FROM SYS.CATALOG_GRANTABLE WHERE grantee = ?", Catalog.userId(user));
    Update(conn, "DELETE FROM SYS.CATALOG_TABLE_RIGHT WHERE grantee = ?", Catalog.userId(user));
    Update(conn, "DELETE FROM SYS.SYSPROCPERM WHERE grantee = ?", Catalog.userId(user));
    Update(conn, "DELETE FROM SYS.CATALOG_USER_COMMENT WHERE user_name = ?", user);
    Update(conn, "DELETE FROM SYS.CATALOG_AUTHORITY WHERE user_name = ?", user);
  }

  // GRANT GROUP TO name: the user becomes a role of its name, with its rights and memberships.
  public static void grantGroup(Connection conn, String name) throws SQLException
  {
    String user = name(name);
    if (!exists(conn, "ROLES", "ROLE_NAME", user))
      change(conn, user, "DROP USER ", "CREATE ROLE " + quote(user), conn.getMetaData().getUserName());
  }

  // REVOKE GROUP FROM name: the group becomes a user again (without a password, as GRANT CONNECT
  // without IDENTIFIED BY makes it); its members leave it.
  public static void revokeGroup(Connection conn, String name) throws SQLException
  {
    String user = name(name);
    if (!exists(conn, "USERS", "USER_NAME", user))
      change(conn, user, "DROP ROLE ", "CREATE USER " + quote(user) + " PASSWORD ''", user);
  }

  // Drops the user or role and makes it anew as the other kind, with its (empty) schema and the
  // rights it had. The schema's owner is the user, or for a group the user who makes it one: H2
  // cannot open a database again whose schema a role owns.
  private static void change(Connection conn, String user, String drop, String create, String owner) throws SQLException
  {
    List<String> grants = new ArrayList<>();
    try (PreparedStatement ps = conn.prepareStatement("SELECT GRANTEDROLE, RIGHTS, TABLE_SCHEMA, TABLE_NAME "
           + "FROM INFORMATION_SCHEMA.RIGHTS WHERE GRANTEE = ?")) {
      ps.setString(1, user);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next())
          grants.add("GRANT " + (rs.getString(1) != null ? quote(rs.getString(1))
            : rs.getString(2) + " ON " + quote(rs.getString(3)) + "." + quote(rs.getString(4))) + " TO " + quote(user));
      }
    }
    List<String> schemas = schemas(conn, user);
    for (String schema : schemas)
      Update(conn, "DROP SCHEMA " + quote(schema) + " RESTRICT");
    Update(conn, drop + quote(user));
    Update(conn, create);
    Update(conn, "CREATE SCHEMA " + quote(user) + " AUTHORIZATION " + quote(owner));
    for (String grant : grants)
      Update(conn, grant);
  }

  // GRANT privileges ON table TO grantees: H2 grants its rights, the stand-in keeps ALTER and
  // REFERENCES.
  public static void grant(Connection conn, String privileges, String table, String grantees) throws SQLException
  {
    List<String> own = new ArrayList<>();
    List<String> h2 = split(privileges, own);
    if (!h2.isEmpty())
      Update(conn, "GRANT " + String.join(", ", h2) + " ON " + table + " TO " + grantees);
    for (String grantee : names(grantees))
      for (String privilege : own)
        Update(conn, "MERGE INTO SYS.CATALOG_TABLE_RIGHT KEY(table_id, grantee, privilege) VALUES (?, ?, ?)",
               ownTable(conn, table), Catalog.userId(name(grantee)), privilege);
  }

  // REVOKE privileges ON table FROM grantees: H2 revokes its rights, the stand-in ALTER and
  // REFERENCES; ALL is all of them.
  public static void revoke(Connection conn, String privileges, String table, String grantees) throws SQLException
  {
    List<String> own = new ArrayList<>();
    List<String> h2 = split(privileges, own);
    if (!h2.isEmpty())
      Update(conn, "REVOKE " + String.join(", ", h2) + " ON " + table + " FROM " + grantees);
    for (String privilege : h2)
      if (privilege.equalsIgnoreCase("ALL"))
        own.add("ALL");
    for (String grantee : names(grantees))
      for (String privilege : own)
        Update(conn, "DELETE FROM SYS.CATALOG_TABLE_RIGHT WHERE table_id = ? AND grantee = ? AND (? = 'ALL' OR privilege = ?)",
               ownTable(conn, table), Catalog.userId(name(grantee)), privilege, privilege);
  }

  // The privileges of the list that go to H2; ALTER and REFERENCES (without columns) go to own.
  private static List<String> split(String privileges, List<String> own)
  {
    List<String> h2 = new ArrayList<>();
    for (String privilege : names(privileges)) {
      if (privilege.equalsIgnoreCase("ALTER") || privilege.equalsIgnoreCase("REFERENCES"))
        own.add(privilege.toUpperCase(Locale.ROOT));
      else
        h2.add(privilege);
    }
    return h2;
  }

  // The id of the table of rights the stand-in keeps; an error as H2's if there is no such table.
  private static int ownTable(Connection conn, String table) throws SQLException
  {
    Integer id = tableId(conn, table);
    if (id == null)
      throw new SQLException("Table \"" + table + "\" not found", "42S02");
    return id;
  }

  // GRANT privileges ON table TO grantees WITH GRANT OPTION, after grant() has granted the rights:
  // the grantees may grant them on.
  public static void grantOption(Connection conn, String privileges, String table, String grantees)
    throws SQLException
  {
    Integer id = tableId(conn, table);
    if (id == null)
      return;
    for (String grantee : names(grantees))
      for (String privilege : names(privileges))
        Update(conn, "MERGE INTO SYS.CATALOG_GRANTABLE KEY(table_id, grantee, privilege) VALUES (?, ?, ?)",
               id, Catalog.userId(name(grantee)), privilege(privilege));
  }

  // REVOKE privileges ON table FROM grantees, after revoke() has revoked the rights: so goes their grant
  // option.
  public static void revokeOption(Connection conn, String privileges, String table, String grantees)
    throws SQLException
  {
    Integer id = tableId(conn, table);
    if (id == null)
      return;
    for (String grantee : names(grantees))
      for (String privilege : names(privileges))
        Update(conn, "DELETE FROM SYS.CATALOG_GRANTABLE WHERE table_id = ? AND grantee = ? AND (? = 'ALL' OR privilege = ?)",
               id, Catalog.userId(name(grantee)), privilege(privilege), privilege(privilege));
  }

  // The table's id in the catalog; null if there is no such table.
  private static Integer tableId(Connection conn, String table) throws SQLException
  {
    List<String> parts = Dialect.nameParts(table.trim());
    String schema = parts.size() > 1 ? parts.get(parts.size() - 2) : conn.getSchema();
    try (PreparedStatement ps = conn.prepareStatement("SELECT TABLE_SCHEMA, TABLE_NAME FROM INFORMATION_SCHEMA.TABLES "
           + "WHERE UPPER(TABLE_SCHEMA) = UPPER(?) AND UPPER(TABLE_NAME) = UPPER(?)")) {
      ps.setString(1, schema);
      ps.setString(2, parts.get(parts.size() - 1));
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? Integer.valueOf(Catalog.objectId(rs.getString(1), rs.getString(2))) : null;
      }
    }
  }

  // The items of a list separated by commas outside parentheses and quotes.
  private static List<String> names(String list)
  {
    List<String> items = new ArrayList<>();
    int depth = 0;
    int start = 0;
    boolean quoted = false;
    for (int i = 0; i <= list.length(); i++) {
      char c = i < list.length() ? list.charAt(i) : ',';
      if (c == '"')
        quoted = !quoted;
      else if (!quoted && c == '(')
        depth++;
      else if (!quoted && c == ')')
        depth--;
      else if (!quoted && depth == 0 && c == ',') {
        if (list.substring(start, i).trim().length() > 0)
          items.add(list.substring(start, i).trim());
        start = i + 1;
      }
    }
    return items;
  }

  // A privilege's keyword, without its columns: "UPDATE(a, b)" is UPDATE.
  private static String privilege(String privilege)
  {
    int paren = privilege.indexOf('(');
    return (paren < 0 ? privilege : privilege.substring(0, paren)).trim().toUpperCase(Locale.ROOT);
  }

  // A user or group name as the server's statement gives it (quoted or not), in H2's upper case.
  private static String name(String name)
  {
    return Dialect.unquote(name.trim()).toUpperCase(Locale.ROOT);
  }

  private static String quote(String name)
  {
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  private static boolean exists(Connection conn, String view, String column, String name) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement("SELECT 1 FROM INFORMATION_SCHEMA." + view
           + " WHERE " + column + " = ?")) {
      ps.setString(1, name);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next();
      }
    }
  }

  // The schemas of the user's name, in any case (databases made before kept the user's case).
  private static List<String> schemas(Connection conn, String user) throws SQLException
  {
    List<String> schemas = new ArrayList<>();
    try (PreparedStatement ps = conn.prepareStatement("SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA "
           + "WHERE UPPER(SCHEMA_NAME) = ?")) {
      ps.setString(1, user);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next())
          schemas.add(rs.getString(1));
      }
    }
    return schemas;
  }

  private static void Update(Connection conn, String sql, Object... args) throws SQLException
  {
    if (args.length == 0) {
      try (Statement st = conn.createStatement()) {
        st.execute(sql);
      }
      return;
    }
    try (PreparedStatement ps = conn.prepareStatement(sql)) {
      for (int i = 0; i < args.length; i++)
        ps.setObject(i + 1, args[i]);
      ps.executeUpdate();
    }
  }
}
