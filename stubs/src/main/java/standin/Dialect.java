// Stand-in for the database server's SQL dialect: the stand-in TDS driver passes every statement
// through translate() before H2 sees it. One rule per construct, never per statement.
package standin;

public class Dialect
{
  public static String translate(String sql)
  {
    return sql;
  }
}
