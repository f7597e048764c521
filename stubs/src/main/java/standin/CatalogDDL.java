// Stand-in for the database server's statements on a constraint H2 names differently: ALTER TABLE
// ... DELETE UNIQUE (columns) drops H2's unique constraint on those columns. standin.Dialect hands
// such a statement to execute() as CALL SYS.CATALOG_DDL('statement').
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

  private static final Pattern STATEMENT = Pattern.compile("(?is)\\s*ALTER\\s+TABLE\\s+" + QUALIFIED
    + "\\s+DELETE\\s+UNIQUE\\b.*");
  private static final Pattern UNIQUE = Pattern.compile("(?is)\\s*ALTER\\s+TABLE\\s+(" + QUALIFIED
    + ")\\s+DELETE\\s+UNIQUE\\s*\\((.*)\\)\\s*");

  // The statement for H2: the call that runs it here, or null when it is none of these.
  static String translate(String sql)
  {
    if (!STATEMENT.matcher(sql).matches())
      return null;
    return "CALL SYS.CATALOG_DDL('" + sql.replace("'", "''") + "')";
  }

  public static void execute(Connection conn, String sql) throws SQLException
  {
    Matcher m = UNIQUE.matcher(sql);
    if (m.matches())
      DropUnique(conn, Names(m.group(1)), m.group(2));
    else
      throw new SQLException("Syntax error near '" + sql.trim() + "'", "42000");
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

  // ---- names ---------------------------------------------------------------------------------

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
