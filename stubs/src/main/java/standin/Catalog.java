// Stand-in for the database server's system catalog (schema SYS) and its property functions,
// installed into the stand-in database by standin.DatabaseServer.
package standin;

import java.sql.Connection;
import java.sql.SQLException;

public class Catalog
{
  public static void install(Connection conn) throws SQLException
  {
  }
}
