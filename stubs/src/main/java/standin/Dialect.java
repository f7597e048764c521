// Stand-in for the database server's SQL dialect: the stand-in TDS driver passes every statement
// through translate() before H2 sees it. One rule per construct, never per statement.
package standin;

public class Dialect
{
  public static String translate(String sql)
  {
    // --- procedure debugger (standin.ProcDebug) ---
    // "set textsize n" (the longest text a result returns; H2 returns texts whole) becomes a
    // session variable.
    if (sql.trim().toLowerCase().startsWith("set textsize "))
      return "SET @textsize = " + sql.trim().substring(13);
    // The catalog tables the debugger names unqualified are those of schema SYS.
    sql = sql.replaceAll("(?i)(?<![.\\w@])(sys(procedure|trigger|table|users|javaclass))\\b", "SYS.$1");
    // --- end procedure debugger ---
    return sql;
  }
}
