// Stand-in for the database server's store of Java classes and JAR files: INSTALL JAVA, REMOVE JAVA
// and COMMENT ON JAVA, as the stand-in driver hands them over (standin.Dialect) to the procedure
// SYS.CATALOG_JAVA. A class is kept with its bytes in the catalog's SYS.SYSJAVACLASS, a JAR in
// SYS.SYSJAR with its classes; the file is read on the server's machine.
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import sybase.scf.util.JavaClassFileReader;

public class JavaStore
{
  // The statement is done whole or not at all.
  public static void run(Connection conn, String sql) throws SQLException
  {
    Dialect.whole(conn, sql, JavaStore::run);
  }

  private static void run(Connection conn, List<Dialect.Token> t, String sql) throws SQLException
  {
    if (t.get(0).is("INSTALL"))
      install(conn, t);
    else if (t.get(0).is("REMOVE") && t.get(2).is("JAR"))
      removeJar(conn, Dialect.unquote(t.get(3).text));
    else if (t.get(0).is("REMOVE")) {
      for (int i = 3; i < t.size(); i += 2)
        removeClass(conn, Dialect.unquote(t.get(i).text));
    } else if (t.get(3).is("JAR"))
      // COMMENT ON JAVA JAR 'name' IS 'text' | NULL
      comment(conn, "UPDATE SYS.SYSJAR SET remarks = ? WHERE jar_name = ?", t, "JAR");
    else
      // COMMENT ON JAVA CLASS '"owner"."class"' IS ...: the class is the last part of the name.
      comment(conn, "UPDATE SYS.SYSJAVACLASS SET remarks = ? WHERE class_name = ? AND replaced_by IS NULL", t,
        "CLASS");
  }

  // INSTALL JAVA NEW | UPDATE [JAR 'name'] [ONLY class, ...] FROM FILE 'path'
  private static void install(Connection conn, List<Dialect.Token> t) throws SQLException
  {
    boolean update = t.get(2).is("UPDATE");
    String jar = null;
    List<String> only = null;
    int i = 3;
    if (t.get(i).is("JAR")) {
      jar = Dialect.unquote(t.get(i + 1).text);
      i += 2;
    }
    if (t.get(i).is("ONLY")) {
      only = new ArrayList<>();
      for (i++; !t.get(i).is("FROM"); i++)
        if (!t.get(i).text.equals(","))
          only.add(Dialect.unquote(t.get(i).text));
    }
    // Only the FROM FILE form is read here, taking the path two tokens after FROM; the server's
    // INSTALL JAVA also accepts FROM followed by an expression that supplies the class or JAR
    // bytes, a form this stub does not handle.
    String path = Dialect.unquote(t.get(i + 2).text);
    try {
      if (jar == null) {
        String name = JavaClassFileReader.retrieveClassNameFromFile(path);
        putClass(conn, name, null, Files.readAllBytes(Paths.get(path)), update);
        return;
      }
      Integer jarId = id(conn, "SELECT jar_id FROM SYS.SYSJAR WHERE jar_name = ?", jar);
      if (update == (jarId == null))
        throw new SQLException(update ? "JAR '" + jar + "' not found" : "JAR '" + jar + "' already exists");
      if (update) {
        execute(conn, "DELETE FROM SYS.SYSJAVACLASS WHERE jar_id = ?", jarId);
        execute(conn, "UPDATE SYS.SYSJAR SET jar_file = ?, update_time = CURRENT_TIMESTAMP WHERE jar_id = ?", path, jarId);
      } else {
        jarId = id(conn, "SELECT COALESCE(MAX(jar_id), 0) + 1 FROM SYS.SYSJAR");
        execute(conn, "INSERT INTO SYS.SYSJAR(jar_id, creator, jar_name, jar_file, create_time, update_time) "
          + "VALUES (?, SYS.CATALOG_USER_ID(CURRENT_USER), ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", jarId, jar, path);
      }
      try (ZipFile zip = new ZipFile(path)) {
        for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
          ZipEntry entry = e.nextElement();
          if (!entry.getName().endsWith(".class"))
            continue;
          String name = entry.getName().substring(0, entry.getName().length() - 6).replace('/', '.');
          if (only == null || only.contains(name))
            putClass(conn, name, jarId, zip.getInputStream(entry).readAllBytes(), false);
        }
      }
    } catch (IOException e) {
      throw new SQLException("Cannot read '" + path + "': " + e.getMessage(), e);
    }
  }

  private static void putClass(Connection conn, String name, Integer jarId, byte[] bytes, boolean update)
    throws SQLException
  {
    Integer classId = id(conn, "SELECT class_id FROM SYS.SYSJAVACLASS WHERE class_name = ? AND replaced_by IS NULL", name);
    if (update == (classId == null))
      throw new SQLException(update ? "Class '" + name + "' not found" : "Class '" + name + "' already exists");
    if (update) {
      execute(conn, "UPDATE SYS.SYSJAVACLASS SET class_descriptor = ?, update_time = CURRENT_TIMESTAMP WHERE class_id = ?",
        bytes, classId);
      return;
    }
    execute(conn, "INSERT INTO SYS.SYSJAVACLASS(class_id, creator, jar_id, class_name, create_time, update_time, "
      + "class_descriptor) VALUES ((SELECT COALESCE(MAX(class_id), 0) + 1 FROM SYS.SYSJAVACLASS), "
      + "SYS.CATALOG_USER_ID(CURRENT_USER), ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ?)", jarId, name, bytes);
  }

  private static void removeClass(Connection conn, String name) throws SQLException
  {
    if (execute(conn, "DELETE FROM SYS.SYSJAVACLASS WHERE class_name = ?", name) == 0)
      throw new SQLException("Class '" + name + "' not found");
  }

  private static void removeJar(Connection conn, String jar) throws SQLException
  {
    Integer jarId = id(conn, "SELECT jar_id FROM SYS.SYSJAR WHERE jar_name = ?", jar);
    if (jarId == null)
      throw new SQLException("JAR '" + jar + "' not found");
    execute(conn, "DELETE FROM SYS.SYSJAVACLASS WHERE jar_id = ?", jarId);
    execute(conn, "DELETE FROM SYS.SYSJAR WHERE jar_id = ?", jarId);
  }

  // COMMENT ON JAVA kind name IS text
  private static void comment(Connection conn, String update, List<Dialect.Token> t, String kind) throws SQLException
  {
    String name = Dialect.unquote(t.get(4).text);
    if (kind.equals("CLASS")) {
      List<String> parts = Dialect.nameParts(name);
      name = parts.get(parts.size() - 1);
    }
    String text = t.get(6).is("NULL") ? null : Dialect.unquote(t.get(6).text);
    if (execute(conn, update, text, name) == 0)
      throw new SQLException(kind.equals("JAR") ? "JAR '" + name + "' not found" : "Class '" + name + "' not found");
  }

  static Integer id(Connection conn, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = prepare(conn, sql, values); ResultSet rs = ps.executeQuery()) {
      return rs.next() && rs.getObject(1) != null ? Integer.valueOf(rs.getInt(1)) : null;
    }
  }

  static int execute(Connection conn, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = prepare(conn, sql, values)) {
      return ps.executeUpdate();
    }
  }

  private static PreparedStatement prepare(Connection conn, String sql, Object... values) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(sql);
    for (int i = 0; i < values.length; i++)
      ps.setObject(i + 1, values[i]);
    return ps;
  }
}
