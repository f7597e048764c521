// Stand-in for the database server's SQL dialect: the stand-in TDS driver passes every statement
// through translate() before H2 sees it. One rule per construct, never per statement.
package standin;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Dialect
{
  // Statement rules: the server's statement on the left, H2's on the right.
  private static final String[][] STATEMENTS = {
    // SET TEMPORARY OPTION name = value: an option of this connection, kept as a session variable.
    { "(?is)^\\s*SET\\s+TEMPORARY\\s+OPTION\\s+(\\w+)\\s*=\\s*(.*)$", "SET @$1 = $2" },
    // DECLARE LOCAL TEMPORARY TABLE: H2's local temporary table, which keeps its rows on commit.
    { "(?is)^\\s*DECLARE\\s+LOCAL\\s+TEMPORARY\\s+TABLE\\b(.*?)(\\s+ON\\s+COMMIT\\s+PRESERVE\\s+ROWS)?\\s*$",
      "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS$1" },
    // The dbspace a table or index goes into ("... ) IN dbspace"): H2 has one.
    { "(?is)^(\\s*(?:CREATE|DECLARE)\\b.*\\))\\s+IN\\s+(?:\"[^\"]*\"|\\w+)(.*)$", "$1$2" },
    // COMMENT ON ... IS "text": the text is a string.
    { "(?is)^(\\s*COMMENT\\s+ON\\s+.*\\s+IS\\s+)\"(.*)\"\\s*$", "$1'$2'" },
    // COMMENT ON USER: the catalog keeps it by name (SYS.CATALOG_USER_COMMENT), for a group too.
    { "(?is)^\\s*COMMENT\\s+ON\\s+USER\\s+\"?([^\"]*?)\"?\\s+IS\\s+(.*)$",
      "MERGE INTO SYS.CATALOG_USER_COMMENT KEY(user_name) VALUES (UPPER('$1'), $2)" },
    // Users: GRANT CONNECT makes the user and the schema of its objects or changes the password,
    // REVOKE CONNECT drops both (standin.Users); DBA authority is H2's admin.
    { "(?is)^\\s*GRANT\\s+CONNECT\\s+TO\\s+(\"(?:[^\"]|\"\")*\"|\\S+)\\s+IDENTIFIED\\s+BY\\s+(.*)$",
      "CALL SYS.CATALOG_GRANT_CONNECT('$1', $2)" },
    { "(?is)^\\s*GRANT\\s+CONNECT\\s+TO\\s+(\"(?:[^\"]|\"\")*\"|\\S+)\\s*$", "CALL SYS.CATALOG_GRANT_CONNECT('$1', NULL)" },
    { "(?is)^\\s*REVOKE\\s+CONNECT\\s+FROM\\s+(\"(?:[^\"]|\"\")*\"|\\S+)\\s*$", "CALL SYS.CATALOG_REVOKE_CONNECT('$1')" },
    // Groups are H2's roles: GRANT GROUP makes the user one, REVOKE GROUP a user again (standin.Users).
    { "(?is)^\\s*GRANT\\s+GROUP\\s+TO\\s+(\"(?:[^\"]|\"\")*\"|\\S+)\\s*$", "CALL SYS.CATALOG_GRANT_GROUP('$1')" },
    { "(?is)^\\s*REVOKE\\s+GROUP\\s+FROM\\s+(\"(?:[^\"]|\"\")*\"|\\S+)\\s*$", "CALL SYS.CATALOG_REVOKE_GROUP('$1')" },
    { "(?is)^\\s*GRANT\\s+DBA\\s+TO\\s+(\\S+)\\s*$", "ALTER USER $1 ADMIN TRUE" },
    { "(?is)^\\s*REVOKE\\s+DBA\\s+FROM\\s+(\\S+)\\s*$", "ALTER USER $1 ADMIN FALSE" },
    // The authorities H2 has not are kept in SYS.CATALOG_AUTHORITY.
    { "(?is)^\\s*GRANT\\s+(RESOURCE|REMOTE\\s+DBA)\\s+TO\\s+\"?([^\"]*)\"?\\s*$",
      "MERGE INTO SYS.CATALOG_AUTHORITY KEY(user_name, authority) VALUES (UPPER('$2'), UPPER('$1'))" },
    { "(?is)^\\s*REVOKE\\s+(RESOURCE|REMOTE\\s+DBA)\\s+FROM\\s+\"?([^\"]*)\"?\\s*$",
      "DELETE FROM SYS.CATALOG_AUTHORITY WHERE user_name = UPPER('$2') AND authority = UPPER('$1')" },
    { "(?is)^\\s*GRANT\\s+MEMBERSHIP\\s+IN\\s+GROUP\\s+(\\S+)\\s+TO\\s+(.*)$", "GRANT $1 TO $2" },
    { "(?is)^\\s*REVOKE\\s+MEMBERSHIP\\s+IN\\s+GROUP\\s+(\\S+)\\s+FROM\\s+(.*)$", "REVOKE $1 FROM $2" },
    // Table rights: H2 grants and revokes those it has, the stand-in keeps ALTER and REFERENCES,
    // and the grant option beside (standin.Users).
    { "(?is)^\\s*GRANT\\s+(.+?)\\s+ON\\s+(.+?)\\s+TO\\s+(.+?)\\s+WITH\\s+GRANT\\s+OPTION\\s*$",
      "CALL SYS.CATALOG_GRANT('$1', '$2', '$3'); CALL SYS.CATALOG_GRANT_OPTION('$1', '$2', '$3')" },
    { "(?is)^\\s*GRANT\\s+(.+?)\\s+ON\\s+(.+?)\\s+TO\\s+(.+?)\\s*$", "CALL SYS.CATALOG_GRANT('$1', '$2', '$3')" },
    { "(?is)^\\s*REVOKE\\s+(.+?)\\s+ON\\s+(.+?)\\s+FROM\\s+(.+?)\\s*$",
      "CALL SYS.CATALOG_REVOKE('$1', '$2', '$3'); CALL SYS.CATALOG_REVOKE_OPTION('$1', '$2', '$3')" },
    // VALIDATE TABLE: H2 checks what it reads, and ANALYZE reads the whole table.
    { "(?is)^\\s*VALIDATE\\s+TABLE\\s+(.*)$", "ANALYZE TABLE $1" },
    // ALTER TABLE ... ADD [NOT NULL] FOREIGN KEY name: the name is the constraint's; H2 checks each
    // statement, not at commit, and its keys allow nulls where the columns do.
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+CHECK\\s+ON\\s+COMMIT\\s*$", "$1" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?\\s+ADD\\s+)(?:NOT\\s+NULL\\s+)?FOREIGN\\s+KEY\\s+(\"[^\"]*\"|\\w+)\\s*(\\(.*)$",
      "$1CONSTRAINT $2 FOREIGN KEY $3" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+(?:DELETE|DROP)\\s+FOREIGN\\s+KEY\\s+(.*)$", "$1 DROP CONSTRAINT $2" },
    { "(?is)^(\\s*COMMENT\\s+ON\\s+)FOREIGN\\s+KEY\\s+(\"[^\"]*\"|\\w+)\\.(?:\"[^\"]*\"|\\w+)\\.(\"[^\"]*\"|\\w+)(.*)$",
      "$1CONSTRAINT $2.$3$4" },
    // ALTER VIEW name AS query: the view made anew.
    { "(?is)^\\s*ALTER\\s+VIEW\\s+(.*)$", "CREATE OR REPLACE VIEW $1" },
    // DROP INDEX and COMMENT ON INDEX owner.table.index: H2's index is in the table's schema.
    { "(?is)^(\\s*DROP\\s+INDEX\\s+)(\"[^\"]*\"|\\w+)\\.(?:\"[^\"]*\"|\\w+)\\.(\"[^\"]*\"|\\w+)\\s*$", "$1$2.$3" },
    { "(?is)^(\\s*COMMENT\\s+ON\\s+INDEX\\s+)(\"[^\"]*\"|\\w+)\\.(?:\"[^\"]*\"|\\w+)\\.(\"[^\"]*\"|\\w+)(.*)$", "$1$2.$3$4" },
    // ALTER TABLE: DELETE drops, RENAME names the table or a column, MODIFY alters a column; a
    // foreign key's ON DELETE action is no column.
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+DELETE\\s+PRIMARY\\s+KEY\\s*$", "$1 DROP PRIMARY KEY" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+(?<!\\bON\\s{1,99})DELETE\\s+(\"[^\"]*\"|\\w+)\\s*$", "$1 DROP COLUMN $2" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+RENAME\\s+(\"[^\"]*\"|\\w+)\\s+TO\\s+(.*)$", "$1 ALTER COLUMN $2 RENAME TO $3" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+RENAME\\s+(\"[^\"]*\"|\\w+)\\s*$", "$1 RENAME TO $2" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+MODIFY\\s+(\"[^\"]*\"|\\w+)\\s+(NULL|NOT\\s+NULL)\\s*$", "$1 ALTER COLUMN $2 SET $3" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+MODIFY\\s+(\"[^\"]*\"|\\w+)\\s+DEFAULT\\s+(.*)$", "$1 ALTER COLUMN $2 SET DEFAULT $3" },
    { "(?is)^(\\s*ALTER\\s+TABLE\\s+.+?)\\s+MODIFY\\s+(\"[^\"]*\"|\\w+)\\s+(.*)$", "$1 ALTER COLUMN $2 $3" }
  };

  // Expression rules, applied outside string literals and quoted names.
  private static final String[][] EXPRESSIONS = {
    // @@name: the server's global variables.
    { "@@(\\w+)", "dialect_global('$1')" },
    // A join written "==" between two tables (with ON).
    { "(?<=[\\w\"])\\s+==\\s+(?=[\\w\"])", " JOIN " },
    // The special values.
    { "(?i)\\bcurrent\\s+user\\b", "CURRENT_USER" },
    { "(?i)\\bcurrent\\s+publisher\\b",
      "(SELECT MIN(user_name) FROM SYS.CATALOG_AUTHORITY WHERE authority = 'PUBLISH')" },
    // A Java method of the server's Java VM called by its full name (package.Class.method(…)): the
    // alias of that name.
    { "(?<![\\w.])((?:[a-z_]\\w*\\.)+[A-Z]\\w*\\.\\w+)\\s*\\(", "\"$1\"(" },
    // The long types.
    { "(?i)\\blong\\s+varchar\\b", "CLOB" },
    { "(?i)\\blong\\s+binary\\b", "BLOB" }
  };

  // Statements on what only the stand-in keeps (Java classes, replication, remote servers): the whole
  // statement goes as a string to the stand-in's procedure that does it.
  private static final String[][] PROCEDURES = {
    { "(?is)^\\s*(INSTALL|REMOVE)\\s+JAVA\\b.*|^\\s*COMMENT\\s+ON\\s+JAVA\\b.*", "SYS.CATALOG_JAVA" },
    { "(?is)^\\s*(GRANT|REVOKE)\\s+(PUBLISH|REMOTE|CONSOLIDATE)\\s+(TO|FROM)\\b.*"
      + "|^\\s*(CREATE|ALTER|DROP|COMMENT\\s+ON)\\s+(REMOTE\\s+TYPE|PUBLICATION)\\b.*"
      + "|^\\s*(CREATE|DROP|START|STOP|SYNCHRONIZE)\\s+SUBSCRIPTION\\b.*", "SYS.CATALOG_REPLICATION" },
    { "(?is)^\\s*(CREATE|ALTER|DROP)\\s+(SERVER|EXTERNLOGIN)\\b.*", "SYS.CATALOG_REMOTE_SERVER" }
  };

  private static String procedure(String sql)
  {
    for (int i = 0; i < PROCEDURES.length; i++)
      if (sql.matches(PROCEDURES[i][0]))
        return "CALL " + PROCEDURES[i][1] + "('" + sql.replace("'", "''") + "')";
    return null;
  }

  // A name or string token without its quotes: "a""b" is a"b, 'it''s' is it's.
  static String unquote(String token)
  {
    if (token.length() >= 2 && (token.charAt(0) == '"' || token.charAt(0) == '\'')) {
      String q = token.substring(0, 1);
      return token.substring(1, token.length() - 1).replace(q + q, q);
    }
    return token;
  }

  // The parts of a dotted name, each without its quotes: "DBA"."t" is DBA and t.
  static List<String> nameParts(String token)
  {
    List<String> parts = new ArrayList<>();
    int start = 0;
    boolean quoted = false;
    for (int i = 0; i < token.length(); i++) {
      char c = token.charAt(i);
      if (c == '"')
        quoted = !quoted;
      else if (c == '.' && !quoted) {
        parts.add(unquote(token.substring(start, i)));
        start = i + 1;
      }
    }
    parts.add(unquote(token.substring(start)));
    return parts;
  }

  public static String translate(String sql)
  {
    // The statements on database files (standin.DatabaseFiles).
    String files = DatabaseFiles.translate(sql);
    if (files != null)
      return files;
    String call = procedure(sql);
    if (call != null)
      return call;
    // "set textsize n" (the longest text a result returns; H2 returns texts whole) becomes a
    // session variable.
    if (sql.trim().toLowerCase().startsWith("set textsize "))
      return "SET @textsize = " + sql.trim().substring(13);
    // Procedures, functions and triggers are the catalog's own (standin.CatalogDDL), as is a unique
    // constraint dropped by its columns; their text stays as written.
    String ddl = CatalogDDL.translate(sql);
    if (ddl != null)
      return ddl;
    // The catalog tables the debugger names without owner are those of schema SYS.
    sql = sql.replaceAll("(?i)(?<![.\\w@])(sys(procedure|trigger|table|users|javaclass))\\b", "SYS.$1");
    sql = domains(sql);
    for (int i = 0; i < STATEMENTS.length; i++) {
      Matcher m = Pattern.compile(STATEMENTS[i][0]).matcher(sql);
      if (m.matches())
        sql = m.replaceFirst(STATEMENTS[i][1]);
    }
    StringBuilder out = new StringBuilder();
    List<String> parts = split(sql);
    for (int i = 0; i < parts.size(); i++) {
      String part = parts.get(i);
      if (i % 2 == 0)
        for (int j = 0; j < EXPRESSIONS.length; j++)
          part = part.replaceAll(EXPRESSIONS[j][0], EXPRESSIONS[j][1]);
      out.append(part);
    }
    return joins(ifs(lists(out.toString())));
  }

  // CREATE DOMAIN name type [NULL | NOT NULL] [DEFAULT value] [CHECK(condition)]: the condition's
  // @value is H2's VALUE, and NOT NULL is the check that VALUE is not null.
  private static String domains(String sql)
  {
    Matcher m = Pattern.compile("(?is)^(\\s*CREATE\\s+DOMAIN\\s+(?:\"[^\"]*\"|\\S+)\\s+(?:(?!\\bDEFAULT\\b|\\bCHECK\\b).)+?)"
      + "\\s+(NOT\\s+)?NULL\\b(.*)$").matcher(sql);
    if (m.matches())
      sql = m.group(1) + m.group(3) + (m.group(2) != null ? " CHECK (VALUE IS NOT NULL)" : "");
    else if (!sql.matches("(?is)^\\s*CREATE\\s+DOMAIN\\b.*"))
      return sql;
    StringBuilder out = new StringBuilder();
    List<String> parts = split(sql);
    for (int i = 0; i < parts.size(); i++)
      out.append(i % 2 == 0 ? parts.get(i).replaceAll("(?i)@value\\b", "VALUE") : parts.get(i));
    return out.toString();
  }

  // Splits into code (even places) and quoted texts (odd places).
  private static List<String> split(String sql)
  {
    List<String> parts = new ArrayList<>();
    int start = 0;
    int i = 0;
    while (i < sql.length()) {
      char c = sql.charAt(i);
      if (c == '\'' || c == '"') {
        parts.add(sql.substring(start, i));
        int end = i + 1;
        while (end < sql.length()) {
          if (sql.charAt(end) == c) {
            if (end + 1 < sql.length() && sql.charAt(end + 1) == c)
              end++;
            else
              break;
          }
          end++;
        }
        end = Math.min(end + 1, sql.length());
        parts.add(sql.substring(i, end));
        start = end;
        i = end;
      } else
        i++;
    }
    parts.add(sql.substring(start));
    return parts;
  }

  // A token: a name (with its dots and quotes), a number, or one other character.
  static class Token
  {
    final String text;
    final int start, end;

    Token(String text, int start, int end)
    {
      this.text = text;
      this.start = start;
      this.end = end;
    }

    boolean is(String word)
    {
      return text.equalsIgnoreCase(word);
    }

    // The name without its owner or quotes, in upper case.
    String last()
    {
      return text.substring(text.lastIndexOf('.') + 1).replace("\"", "").toUpperCase(Locale.ROOT);
    }
  }

  // A statement that a catalog procedure takes whole, read by its tokens.
  interface Whole
  {
    void run(Connection conn, List<Token> t, String sql) throws SQLException;
  }

  // Runs the statement whole or not at all.
  static void whole(Connection conn, String sql, Whole statement) throws SQLException
  {
    Savepoint start = conn.setSavepoint();
    try {
      statement.run(conn, tokens(sql), sql);
    } catch (SQLException e) {
      conn.rollback(start);
      throw e;
    }
  }

  static List<Token> tokens(String sql)
  {
    List<Token> tokens = new ArrayList<>();
    int i = 0;
    while (i < sql.length()) {
      char c = sql.charAt(i);
      int start = i;
      if (Character.isWhitespace(c)) {
        i++;
        continue;
      }
      if (c == '\'') {
        i++;
        while (i < sql.length()) {
          if (sql.charAt(i) == '\'' && (i + 1 >= sql.length() || sql.charAt(i + 1) != '\''))
            break;
          i += sql.charAt(i) == '\'' ? 2 : 1;
        }
        i++;
      } else if (Character.isLetterOrDigit(c) || c == '_' || c == '"' || c == '@') {
        while (i < sql.length()) {
          char d = sql.charAt(i);
          if (d == '"') {
            i = sql.indexOf('"', i + 1);
            i = i < 0 ? sql.length() : i + 1;
          } else if (Character.isLetterOrDigit(d) || d == '_' || d == '.' || d == '@' || d == '$')
            i++;
          else
            break;
        }
      } else
        i++;
      i = Math.min(i, sql.length());
      tokens.add(new Token(sql.substring(start, i), start, i));
    }
    return tokens;
  }

  // list(expr) is H2's LISTAGG(expr, ',').
  private static String lists(String sql)
  {
    List<Token> t = tokens(sql);
    StringBuilder out = new StringBuilder(sql);
    for (int i = t.size() - 2; i >= 0; i--) {
      if (!t.get(i).is("list") || !t.get(i + 1).text.equals("("))
        continue;
      int depth = 0;
      boolean second = false;
      for (int j = i + 1; j < t.size(); j++) {
        String s = t.get(j).text;
        if (s.equals("("))
          depth++;
        else if (s.equals(")") && --depth == 0) {
          if (!second)
            out.insert(t.get(j).start, ", ','");
          break;
        } else if (s.equals(",") && depth == 1)
          second = true;
      }
      out.replace(t.get(i).start, t.get(i).end, "LISTAGG");
    }
    return out.toString();
  }

  // IF c THEN a [ELSEIF d THEN b] ELSE e ENDIF is CASE WHEN c THEN a [WHEN d THEN b] ELSE e END.
  private static String ifs(String sql)
  {
    List<Token> t = tokens(sql);
    boolean any = false;
    for (Token k : t)
      any |= k.is("ENDIF");
    if (!any)
      return sql;
    StringBuilder out = new StringBuilder(sql);
    for (int i = t.size() - 1; i >= 0; i--) {
      Token k = t.get(i);
      String with = k.is("ENDIF") ? "END" : k.is("ELSEIF") ? "WHEN"
        : k.is("IF") && (i == 0 || !t.get(i - 1).is("END")) ? "CASE WHEN" : null;
      if (with != null)
        out.replace(k.start, k.end, with);
    }
    return out.toString();
  }

  private static final String[] NOT_ALIAS = { "ON", "WHERE", "JOIN", "KEY", "NATURAL", "LEFT", "RIGHT",
    "FULL", "INNER", "OUTER", "CROSS", "ORDER", "GROUP", "HAVING", "UNION", "USING" };

  // A join without ON, and KEY JOIN, join on the keys between the catalog's tables (Catalog.KEYS).
  private static String joins(String sql)
  {
    List<Token> t = tokens(sql);
    StringBuilder out = new StringBuilder(sql);
    List<Object[]> edits = new ArrayList<>();         // {position, end, text}
    for (int i = 0; i < t.size(); i++) {
      if (!t.get(i).is("JOIN"))
        continue;
      int[] right = tableAt(t, i + 1);
      if (right == null)
        continue;
      int after = right[1];
      if (after < t.size() && (t.get(after).is("ON") || t.get(after).is("USING")))
        continue;
      if (i > 0 && t.get(i - 1).is("NATURAL"))
        continue;
      // The tables before this join in the same FROM clause.
      String cond = null;
      int depth = 0;
      for (int j = i - 1; j >= 0 && cond == null; j--) {
        String s = t.get(j).text;
        if (s.equals(")"))
          depth++;
        else if (s.equals("(")) {
          if (depth-- == 0)
            break;
        } else if (depth == 0 && (t.get(j).is("FROM") || t.get(j).is("JOIN") || s.equals(","))) {
          int[] left = tableAt(t, j + 1);
          if (left != null)
            cond = key(t, left, right);
          if (t.get(j).is("FROM"))
            break;
        }
      }
      if (cond == null)
        continue;
      if (i > 0 && t.get(i - 1).is("KEY"))
        edits.add(new Object[] { t.get(i - 1).start, t.get(i).start, "" });
      edits.add(new Object[] { t.get(after - 1).end, t.get(after - 1).end, " ON " + cond });
    }
    for (int e = edits.size() - 1; e >= 0; e--) {
      Object[] edit = edits.get(e);
      out.replace((Integer)edit[0], (Integer)edit[1], (String)edit[2]);
    }
    return out.toString();
  }

  // The table reference at i: {i, index after it, index of the name it goes by}; null if none.
  private static int[] tableAt(List<Token> t, int i)
  {
    if (i >= t.size() || !Character.isLetter(t.get(i).text.charAt(0)) && t.get(i).text.charAt(0) != '"')
      return null;
    int j = i + 1;
    if (j < t.size() && t.get(j).is("AS"))
      j++;
    if (j < t.size() && (Character.isLetter(t.get(j).text.charAt(0)) || t.get(j).text.charAt(0) == '"')) {
      for (String w : NOT_ALIAS)
        if (t.get(j).is(w))
          return new int[] { i, i + 1, i };
      return new int[] { i, j + 1, j };
    }
    return new int[] { i, i + 1, i };
  }

  private static String key(List<Token> t, int[] left, int[] right)
  {
    String a = t.get(left[0]).last();
    String b = t.get(right[0]).last();
    for (int k = 0; k < Catalog.KEYS.length; k++) {
      String[] key = Catalog.KEYS[k];
      if (key[0].equals(a) && key[2].equals(b))
        return condition(t.get(left[2]).text, key[1], t.get(right[2]).text, key[3]);
      if (key[0].equals(b) && key[2].equals(a))
        return condition(t.get(right[2]).text, key[1], t.get(left[2]).text, key[3]);
    }
    return null;
  }

  private static String condition(String from, String fromColumns, String to, String toColumns)
  {
    String[] f = fromColumns.split(",");
    String[] c = toColumns.split(",");
    StringBuilder cond = new StringBuilder();
    for (int i = 0; i < f.length; i++)
      cond.append(i == 0 ? "" : " AND ").append(from).append('.').append(f[i])
        .append(" = ").append(to).append('.').append(c[i]);
    return cond.toString();
  }
}
