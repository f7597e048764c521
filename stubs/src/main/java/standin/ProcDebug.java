// Stand-in for the database server's procedure debugging (the sa_proc_debug_* procedures and a
// debuggee), installed into the stand-in database by standin.DatabaseServer.
package standin;

import java.sql.Connection;
import java.sql.SQLException;

public class ProcDebug
{
  public static void install(Connection conn) throws SQLException
  {
  }
}
