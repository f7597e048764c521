// Stand-in for the database server's statements on the objects the stand-in catalog keeps itself,
// and on a constraint H2 names differently. CREATE / ALTER / DROP PROCEDURE, FUNCTION and TRIGGER
// and COMMENT ON PROCEDURE / TRIGGER keep the text, parameters, event and order in SYS.SYSPROCEDURE,
// SYS.SYSPROCPARM and SYS.SYSTRIGGER, in the form of the samples standin.ProcDebug installs, so the
// plug-in lists them and the procedure debugging stand-in runs them; GRANT / REVOKE EXECUTE ON a
// procedure keep the grantees in SYS.SYSPROCPERM; a function is also H2's function of its name, so
// SELECT runs it; ALTER TABLE ... DELETE UNIQUE (columns) drops H2's
// unique constraint on those columns; ALTER TABLE ... ADD CHECK / DELETE CHECK replace or drop the
// table's one check. standin.Dialect hands such a statement to execute() as
// CALL SYS.CATALOG_DDL('statement').
package standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CatalogDDL
{
  private static final String NAME = "(?:\"(?:[^\"]|\"\")*\"|[\\w@#$]+)";
  private static final String QUALIFIED = NAME + "(?:\\s*\\.\\s*" + NAME + ")*";

  private static final Pattern STATEMENT = Pattern.compile("(?is)\\s*(?:(?:CREATE|ALTER|DROP)\\s+(?:PROCEDURE|FUNCTION|TRIGGER)"
    + "|COMMENT\\s+ON\\s+(?:PROCEDURE|TRIGGER)|ALTER\\s+TABLE\\s+" + QUALIFIED + "\\s+(?:DELETE\\s+UNIQUE|(?:ADD|DELETE)\\s+CHECK)"
    + "|(?:GRANT|REVOKE)\\s+EXECUTE\\s+ON)\\b.*");
  private static final Pattern PROCEDURE = Pattern.compile("(?is)\\s*(CREATE|ALTER)\\s+(PROCEDURE|FUNCTION)\\s+("
    + QUALIFIED + ")(.*)");
  private static final Pattern TRIGGER = Pattern.compile("(?is)\\s*(CREATE|ALTER)\\s+TRIGGER\\s+(" + QUALIFIED
    + ")\\s+(BEFORE|AFTER|RESOLVE)\\s+(.+?)(?:\\s+ORDER\\s+(\\d+))?\\s+ON\\s+(" + QUALIFIED + ")(.*)");
  private static final Pattern DROP = Pattern.compile("(?is)\\s*DROP\\s+(PROCEDURE|FUNCTION|TRIGGER)\\s+(" + QUALIFIED
    + ")\\s*;?\\s*");
  private static final Pattern COMMENT = Pattern.compile("(?is)\\s*COMMENT\\s+ON\\s+(PROCEDURE|TRIGGER)\\s+(" + QUALIFIED
    + ")\\s+IS\\s+(NULL|\"(?:[^\"]|\"\")*\"|'(?:[^']|'')*')\\s*");
  private static final Pattern UNIQUE = Pattern.compile("(?is)\\s*ALTER\\s+TABLE\\s+(" + QUALIFIED
    + ")\\s+DELETE\\s+UNIQUE\\s*\\((.*)\\)\\s*");
  private static final Pattern CHECK = Pattern.compile("(?is)\\s*ALTER\\s+TABLE\\s+(" + QUALIFIED
    + ")\\s+(?:ADD\\s+(CHECK\\b.*?)|DELETE\\s+CHECK)\\s*");
  private static final Pattern EXECUTE = Pattern.compile("(?is)\\s*(GRANT|REVOKE)\\s+EXECUTE\\s+ON\\s+(" + QUALIFIED
    + ")\\s+(?:TO|FROM)\\s+(.*?)\\s*");

  // The server's other names of its data types.
  private static final String[][] TYPES = { { "int", "integer" }, { "dec", "decimal" }, { "character", "char" },
    { "character varying", "varchar" }, { "double precision", "double" }, { "real", "float" },
    { "datetime", "timestamp" }, { "smalldatetime", "timestamp" }, { "varbinary", "binary" } };

  // The statement for H2: the call that runs it here, or null when it is none of these.
  static String translate(String sql)
  {
    if (!STATEMENT.matcher(sql).matches())
      return null;
    return "CALL SYS.CATALOG_DDL('" + sql.replace("'", "''") + "')";
  }

  public static void execute(Connection conn, String sql) throws SQLException
  {
    String code = Code(sql);
    Matcher m;
    if ((m = PROCEDURE.matcher(code)).matches())
      Procedure(conn, sql, m);
    else if ((m = TRIGGER.matcher(code)).matches())
      Trigger(conn, sql, m);
    else if ((m = DROP.matcher(code)).matches())
      Drop(conn, m.group(1).equalsIgnoreCase("TRIGGER"), Names(m.group(2)));
    else if ((m = COMMENT.matcher(sql)).matches())
      Comment(conn, m.group(1).equalsIgnoreCase("TRIGGER"), Names(m.group(2)), m.group(3));
    else if ((m = UNIQUE.matcher(code)).matches())
      DropUnique(conn, Names(m.group(1)), m.group(2));
    else if ((m = CHECK.matcher(sql)).matches())
      Check(conn, Names(m.group(1)), m.group(2));
    else if ((m = EXECUTE.matcher(code)).matches())
      Execute(conn, m.group(1).equalsIgnoreCase("GRANT"), Names(m.group(2)), m.group(3));
    else
      throw new SQLException("Syntax error near '" + sql.trim().split("\n")[0].trim() + "'", "42000");
  }

  // ---- procedures and functions ----------------------------------------------------------

  private static void Procedure(Connection conn, String sql, Matcher m) throws SQLException
  {
    boolean create = m.group(1).equalsIgnoreCase("CREATE");
    List<String> name = Names(m.group(3));
    String proc = name.get(name.size() - 1);
    String owner = name.size() > 1 ? name.get(0) : conn.getMetaData().getUserName();
    Integer id = ProcDebug.First(conn, "SELECT proc_id FROM SYS.SYSPROCEDURE WHERE proc_name = ? AND creator = ?", proc,
      Catalog.userId(owner));
    if (create && id != null)
      throw new SQLException("Item '" + proc + "' already exists", "42S01");
    if (!create && id == null)
      throw new SQLException("Procedure '" + proc + "' not found", "S0002");
    // The text is stored as written and its body is not parsed, so a procedure whose body has
    // errors is still created in this stub, unlike on the server, which refuses a body it cannot
    // parse.
    String text = create ? sql.trim() : "CREATE" + sql.trim().substring(5);
    if (create) {
      id = ProcDebug.First(conn, "SELECT COALESCE(MAX(proc_id), 0) + 1 FROM SYS.SYSPROCEDURE");
      ProcDebug.Update(conn, "INSERT INTO SYS.SYSPROCEDURE(proc_id, creator, proc_name, proc_defn) VALUES (?, ?, ?, ?)", id,
        Catalog.userId(owner), proc, text);
    } else
      ProcDebug.Update(conn, "UPDATE SYS.SYSPROCEDURE SET proc_defn = ? WHERE proc_id = ?", text, id);
    ProcDebug.Update(conn, "DELETE FROM SYS.SYSPROCPARM WHERE proc_id = ?", id);
    // The parameters: in parentheses, or (Transact-SQL) named with @ up to AS.
    String rest = m.group(4);
    int at = rest.indexOf('(');
    List<String> parms;
    int end;
    if (at >= 0 && rest.substring(0, at).trim().isEmpty()) {
      end = Close(rest, at);
      parms = Split(rest.substring(at + 1, end));
      end++;
    } else if (rest.trim().startsWith("@")) {
      Matcher as = Pattern.compile("(?is)\\bAS\\b").matcher(rest);
      end = as.find() ? as.start() : rest.length();
      parms = Split(rest.substring(0, end));
    } else {
      end = 0;
      parms = new ArrayList<>();
    }
    int parm = 0;
    for (String p : parms) {
      Matcher pm = Pattern.compile("(?is)(?:(IN|OUT|INOUT)\\s+)?(" + NAME + ")\\s+(.*?)(?:\\s*(?:=|\\bDEFAULT\\b).*?)?"
        + "(\\s+OUT(?:PUT)?)?").matcher(p.trim());
      if (!pm.matches())
        throw new SQLException("Syntax error near '" + p.trim() + "'", "42000");
      String mode = pm.group(1) == null ? (pm.group(4) != null ? "INOUT" : "IN") : pm.group(1).toUpperCase(Locale.ROOT);
      Parm(conn, id, ++parm, 0, !mode.equals("OUT"), !mode.equals("IN"), Names(pm.group(2)).get(0), pm.group(3));
    }
    rest = rest.substring(end);
    // RESULT ( column type, ... ) and a function's RETURNS type.
    Matcher result = Pattern.compile("(?is)\\s*RESULT\\s*\\(").matcher(rest);
    if (result.lookingAt()) {
      int close = Close(rest, result.end() - 1);
      for (String c : Split(rest.substring(result.end(), close))) {
        String[] w = c.trim().split("\\s+", 2);
        Parm(conn, id, ++parm, 1, false, true, Names(w[0]).get(0), w.length > 1 ? w[1] : "varchar");
      }
    }
    Matcher returns = Pattern.compile("(?is)\\s*RETURNS\\s+(\\w+(?:\\s+\\w+)?(?:\\s*\\([^)]*\\))?)").matcher(rest);
    // Here SELECT gets a function's result as a string whatever its RETURNS type, because the H2
    // alias made below returns String, unlike the server, which gives the declared type.
    if (m.group(2).equalsIgnoreCase("FUNCTION") && returns.lookingAt()) {
      String type = returns.group(1).replaceAll("(?is)\\s+(BEGIN|ON|NOT|DETERMINISTIC|AS|AT)$", "");
      Parm(conn, id, ++parm, 4, false, true, proc, type);
      // SELECT calls it as H2's function of its name, which runs the text as standin_call does.
      conn.createStatement().execute("CREATE ALIAS IF NOT EXISTS " + Quote(owner) + "." + Quote(proc) + " AS $$ String f("
        + "Connection c, String... a) throws Exception { return standin.ProcDebug.call(c, \"" + proc + "\", a); } $$");
    }
  }

  private static void Parm(Connection conn, int proc, int id, int type, boolean in, boolean out, String name,
    String dataType) throws SQLException
  {
    Matcher t = Pattern.compile("(?s)\\s*(.*?)\\s*(?:\\(\\s*(\\d+)\\s*(?:,\\s*(\\d+)\\s*)?\\))?\\s*").matcher(dataType);
    t.matches();
    String base = t.group(1).toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
    for (String[] alias : TYPES)
      if (alias[0].equals(base))
        base = alias[1];
    Integer domain = ProcDebug.First(conn, "SELECT domain_id FROM SYS.SYSDOMAIN WHERE domain_name = ?", base);
    if (domain == null)
      throw new SQLException("Data type '" + t.group(1) + "' not found", "42000");
    Integer width = t.group(2) != null ? Integer.valueOf(t.group(2))
      : ProcDebug.First(conn, "SELECT COALESCE(\"precision\", 0) FROM SYS.SYSDOMAIN WHERE domain_id = ?", domain);
    ProcDebug.Update(conn, "INSERT INTO SYS.SYSPROCPARM(proc_id, parm_id, parm_type, parm_mode_in, parm_mode_out, domain_id, "
      + "width, scale, parm_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", proc, id, type, in ? "Y" : "N", out ? "Y" : "N",
      domain, width, t.group(3) == null ? 0 : Integer.parseInt(t.group(3)), name);
  }

  // ---- triggers ----------------------------------------------------------------------------

  private static void Trigger(Connection conn, String sql, Matcher m) throws SQLException
  {
    boolean create = m.group(1).equalsIgnoreCase("CREATE");
    List<String> name = Names(m.group(2));
    String trigger = name.get(name.size() - 1);
    int table = Table(conn, Names(m.group(6)));
    Integer id = ProcDebug.First(conn, "SELECT trigger_id FROM SYS.SYSTRIGGER WHERE trigger_name = ? AND table_id = ?", trigger,
      table);
    if (create && id != null)
      throw new SQLException("Item '" + trigger + "' already exists", "42S01");
    if (!create && id == null)
      throw new SQLException("Trigger '" + trigger + "' not found", "S0002");
    // The events as the catalog's letter: D 1, I 2, U 4 and their sums, C for UPDATE OF alone.
    String events = m.group(4).toUpperCase(Locale.ROOT);
    int bits = (events.matches("(?s).*\\bDELETE\\b.*") ? 1 : 0) + (events.matches("(?s).*\\bINSERT\\b.*") ? 2 : 0)
      + (events.matches("(?s).*\\bUPDATE\\b.*") ? 4 : 0);
    String event = bits == 4 && events.matches("(?s)\\s*UPDATE\\s+OF\\b.*") ? "C" : "?DIAUEBM".substring(bits, bits + 1);
    String time = m.group(3).toUpperCase(Locale.ROOT);
    time = time.equals("BEFORE") ? "B" : time.equals("RESOLVE") ? "R"
      : m.group(7).matches("(?is).*\\bFOR\\s+EACH\\s+STATEMENT\\b.*") ? "S" : "A";
    int order = m.group(5) == null ? 1 : Integer.parseInt(m.group(5));
    String text = create ? sql.trim() : "CREATE" + sql.trim().substring(5);
    // Only the catalog row is written and no H2 trigger is made, so in this stub the trigger never
    // fires when the table changes, unlike on the server.
    if (create)
      ProcDebug.Update(conn, "INSERT INTO SYS.SYSTRIGGER(trigger_id, table_id, trigger_name, trigger_defn, event, trigger_time, "
        + "trigger_order) VALUES ((SELECT COALESCE(MAX(trigger_id), 0) + 1 FROM SYS.SYSTRIGGER), ?, ?, ?, ?, ?, ?)",
        table, trigger, text, event, time, order);
    else
      ProcDebug.Update(conn, "UPDATE SYS.SYSTRIGGER SET trigger_defn = ?, event = ?, trigger_time = ?, trigger_order = ? "
        + "WHERE trigger_id = ?", text, event, time, order, id);
  }

  // The table of [owner.]table; without owner, the user's own table comes first.
  private static int Table(Connection conn, List<String> name) throws SQLException
  {
    String table = name.get(name.size() - 1);
    String sql = "SELECT t.table_id FROM SYS.SYSTABLE t JOIN SYS.SYSUSERPERMS u ON u.user_id = t.creator "
      + "WHERE t.table_name = ? AND ";
    Integer id = name.size() > 1 ? ProcDebug.First(conn, sql + "u.user_name = ?", table, name.get(0))
      : ProcDebug.First(conn, sql + "TRUE ORDER BY CASE WHEN u.user_name = ? THEN 0 ELSE 1 END", table,
          conn.getMetaData().getUserName());
    if (id == null)
      throw new SQLException("Table '" + table + "' not found", "42S02");
    return id;
  }

  // ---- DROP and COMMENT ON -------------------------------------------------------------------

  // The procedure [owner.]name, or the trigger [[owner.]table.]name: its id.
  private static int Find(Connection conn, boolean trigger, List<String> name) throws SQLException
  {
    String object = name.get(name.size() - 1);
    Integer id = !trigger ? null : name.size() > 1
      ? ProcDebug.First(conn, "SELECT trigger_id FROM SYS.SYSTRIGGER WHERE trigger_name = ? AND table_id = ?", object,
          Table(conn, name.subList(0, name.size() - 1)))
      : ProcDebug.First(conn, "SELECT trigger_id FROM SYS.SYSTRIGGER WHERE trigger_name = ?", object);
    if (!trigger)
      id = ProcDebug.First(conn, "SELECT proc_id FROM SYS.SYSPROCEDURE WHERE proc_name = ? AND creator = ?", object,
          Catalog.userId(name.size() > 1 ? name.get(0) : conn.getMetaData().getUserName()));
    if (id == null)
      throw new SQLException((trigger ? "Trigger '" : "Procedure '") + object + "' not found", "S0002");
    return id;
  }

  private static void Drop(Connection conn, boolean trigger, List<String> name) throws SQLException
  {
    int id = Find(conn, trigger, name);
    if (trigger)
      ProcDebug.Update(conn, "DELETE FROM SYS.SYSTRIGGER WHERE trigger_id = ?", id);
    else {
      ProcDebug.Update(conn, "DELETE FROM SYS.SYSPROCPARM WHERE proc_id = ?", id);
      ProcDebug.Update(conn, "DELETE FROM SYS.SYSPROCPERM WHERE proc_id = ?", id);
      ProcDebug.Update(conn, "DELETE FROM SYS.SYSPROCEDURE WHERE proc_id = ?", id);
      conn.createStatement().execute("DROP ALIAS IF EXISTS " + Quote(name.size() > 1 ? name.get(0)
        : conn.getMetaData().getUserName()) + "." + Quote(name.get(name.size() - 1)));
    }
  }

  private static void Comment(Connection conn, boolean trigger, List<String> name, String text) throws SQLException
  {
    int id = Find(conn, trigger, name);
    String remarks = text.equalsIgnoreCase("NULL") ? null
      : text.substring(1, text.length() - 1).replace(text.substring(0, 1) + text.substring(0, 1), text.substring(0, 1));
    ProcDebug.Update(conn, trigger ? "UPDATE SYS.SYSTRIGGER SET remarks = ? WHERE trigger_id = ?"
      : "UPDATE SYS.SYSPROCEDURE SET remarks = ? WHERE proc_id = ?", remarks, id);
  }

  // ---- ALTER TABLE ... DELETE UNIQUE (columns) -----------------------------------------------

  // H2 drops a constraint by name: the table's unique constraint on exactly these columns.
  private static void DropUnique(Connection conn, List<String> table, String columns) throws SQLException
  {
    List<String> wanted = new ArrayList<>();
    for (String c : Split(columns))
      wanted.add(Names(c.trim()).get(0).toUpperCase(Locale.ROOT));
    String schema = table.size() > 1 ? table.get(0) : conn.getSchema();
    String name = table.get(table.size() - 1);
    try (PreparedStatement ps = conn.prepareStatement("SELECT k.TABLE_SCHEMA, k.TABLE_NAME, k.CONSTRAINT_NAME, "
           + "LISTAGG(UPPER(u.COLUMN_NAME), ',') WITHIN GROUP (ORDER BY u.ORDINAL_POSITION) "
           + "FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS k JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE u "
           + "ON u.CONSTRAINT_SCHEMA = k.CONSTRAINT_SCHEMA AND u.CONSTRAINT_NAME = k.CONSTRAINT_NAME "
           + "WHERE k.CONSTRAINT_TYPE = 'UNIQUE' AND UPPER(k.TABLE_SCHEMA) = UPPER(?) AND UPPER(k.TABLE_NAME) = UPPER(?) "
           + "GROUP BY k.TABLE_SCHEMA, k.TABLE_NAME, k.CONSTRAINT_NAME")) {
      ps.setString(1, schema);
      ps.setString(2, name);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next())
          if (rs.getString(4).equals(String.join(",", wanted))) {
            conn.createStatement().execute("ALTER TABLE " + Quote(rs.getString(1)) + "." + Quote(rs.getString(2))
              + " DROP CONSTRAINT " + Quote(rs.getString(1)) + "." + Quote(rs.getString(3)));
            return;
          }
      }
    }
    throw new SQLException("Constraint on '" + name + "' (" + columns.trim() + ") not found", "42S12");
  }

  // ---- ALTER TABLE ... ADD CHECK (condition) / DELETE CHECK ---------------------------------

  // A table has one check: ADD CHECK puts the new one in place of the table's H2 checks, DELETE
  // CHECK (check null) drops them. H2 keeps a column definition's check as one of the table's, so
  // such a check goes as well.
  private static void Check(Connection conn, List<String> table, String check) throws SQLException
  {
    String schema = table.size() > 1 ? table.get(0) : conn.getSchema();
    String name = table.get(table.size() - 1);
    String target = null;
    List<String> old = new ArrayList<>();
    try (PreparedStatement ps = conn.prepareStatement("SELECT t.TABLE_SCHEMA, t.TABLE_NAME, k.CONSTRAINT_NAME "
           + "FROM INFORMATION_SCHEMA.TABLES t LEFT JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS k "
           + "ON k.TABLE_SCHEMA = t.TABLE_SCHEMA AND k.TABLE_NAME = t.TABLE_NAME AND k.CONSTRAINT_TYPE = 'CHECK' "
           + "WHERE UPPER(t.TABLE_SCHEMA) = UPPER(?) AND UPPER(t.TABLE_NAME) = UPPER(?)")) {
      ps.setString(1, schema);
      ps.setString(2, name);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          target = Quote(rs.getString(1)) + "." + Quote(rs.getString(2));
          if (rs.getString(3) != null)
            old.add(Quote(rs.getString(1)) + "." + Quote(rs.getString(3)));
        }
      }
    }
    if (target == null)
      throw new SQLException("Table '" + name + "' not found", "42S02");
    // The new check first: a condition H2 refuses leaves the old one in force.
    if (check != null)
      conn.createStatement().execute("ALTER TABLE " + target + " ADD " + check);
    for (String constraint : old)
      conn.createStatement().execute("ALTER TABLE " + target + " DROP CONSTRAINT " + constraint);
  }

  // ---- GRANT / REVOKE EXECUTE ON procedure TO / FROM users -----------------------------------

  // A row in SYS.SYSPROCPERM for each grantee that may run the procedure.
  private static void Execute(Connection conn, boolean grant, List<String> proc, String grantees) throws SQLException
  {
    int id = Find(conn, false, proc);
    List<Integer> users = new ArrayList<>();
    for (String grantee : Split(grantees)) {
      String user = Names(grantee).get(0);
      Integer uid = ProcDebug.First(conn, "SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?", user);
      if (uid == null)
        throw new SQLException("User '" + user + "' not found", "42000");
      users.add(uid);
    }
    for (Integer uid : users) {
      ProcDebug.Update(conn, "DELETE FROM SYS.SYSPROCPERM WHERE proc_id = ? AND grantee = ?", id, uid);
      if (grant)
        ProcDebug.Update(conn, "INSERT INTO SYS.SYSPROCPERM(proc_id, grantee) VALUES (?, ?)", id, uid);
    }
  }

  // ---- text ------------------------------------------------------------------------------------

  // The text with its comments blanked out (positions stay), for reading the statement's clauses.
  private static String Code(String s)
  {
    StringBuilder out = new StringBuilder(s);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      int end = -1;
      if (c == '\'' || c == '"') {
        int j = i + 1;
        while (j < s.length() && (s.charAt(j) != c || (j + 1 < s.length() && s.charAt(j + 1) == c && ++j > 0)))
          j++;
        i = j;
      } else if (s.startsWith("/*", i))
        end = s.indexOf("*/", i + 2) < 0 ? s.length() : s.indexOf("*/", i + 2) + 2;
      else if (s.startsWith("--", i) || s.startsWith("//", i))
        end = s.indexOf('\n', i) < 0 ? s.length() : s.indexOf('\n', i);
      if (end >= 0) {
        for (int j = i; j < end; j++)
          if (out.charAt(j) != '\n')
            out.setCharAt(j, ' ');
        i = end - 1;
      }
    }
    return out.toString();
  }

  // The parts of a dotted name, without their quotes.
  private static List<String> Names(String qualified)
  {
    List<String> names = new ArrayList<>();
    Matcher m = Pattern.compile(NAME).matcher(qualified);
    while (m.find()) {
      String n = m.group();
      names.add(n.startsWith("\"") ? n.substring(1, n.length() - 1).replace("\"\"", "\"") : n);
    }
    return names;
  }

  private static String Quote(String name)
  {
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  // The index of the parenthesis that closes the one at open.
  private static int Close(String s, int open)
  {
    int depth = 0;
    for (int i = open; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\'' || c == '"')
        i = Math.max(i, s.indexOf(c, i + 1));
      else if (c == '(')
        depth++;
      else if (c == ')' && --depth == 0)
        return i;
    }
    return s.length();
  }

  // A list split at its commas outside parentheses and quotes; an empty list has no items.
  private static List<String> Split(String list)
  {
    List<String> out = new ArrayList<>();
    int depth = 0, start = 0;
    for (int i = 0; i < list.length(); i++) {
      char c = list.charAt(i);
      if (c == '\'' || c == '"')
        i = Math.max(i, list.indexOf(c, i + 1));
      else if (c == '(')
        depth++;
      else if (c == ')')
        depth--;
      else if (c == ',' && depth == 0) {
        out.add(list.substring(start, i));
        start = i + 1;
      }
    }
    if (!list.trim().isEmpty())
      out.add(list.substring(start));
    return out;
  }
}
