// Stand-in for the database server's engine counters, as property('name') answers them: each from a
// live figure of the stand-in server. H2 calls this class as the database's event listener, so it
// counts the statements the server starts (requests); file reads and writes and the file's size come
// from H2's store (INFORMATION_SCHEMA.SETTINGS), locks from INFORMATION_SCHEMA.LOCKS, the heap from the
// server's Java VM. Counters with no matching figure answer NULL.
package standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicLong;
import org.h2.api.DatabaseEventListener;

public class Statistics implements DatabaseEventListener
{
  private static final AtomicLong REQUESTS = new AtomicLong();

  // The counters: the engine's name, then the query of its figure.
  private static final String[][] COUNTERS = {
    { "Req", null },
    { "DiskRead", "SELECT CAST(SETTING_VALUE AS BIGINT) FROM INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'info.FILE_READ'" },
    { "DiskWrite", "SELECT CAST(SETTING_VALUE AS BIGINT) FROM INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'info.FILE_WRITE'" },
    { "ExtendDBWrite", "SELECT CAST(s.SETTING_VALUE AS BIGINT) / CAST(p.SETTING_VALUE AS BIGINT) FROM INFORMATION_SCHEMA.SETTINGS s, "
      + "INFORMATION_SCHEMA.SETTINGS p WHERE s.SETTING_NAME = 'info.FILE_SIZE' AND p.SETTING_NAME = 'info.PAGE_SIZE'" },
    { "LockTablePages", "SELECT COUNT(*) FROM INFORMATION_SCHEMA.LOCKS" },
    { "MainHeapPages", null }
  };

  public void setProgress(int state, String name, long x, long max)
  {
    if (state == STATE_STATEMENT_START)
      REQUESTS.incrementAndGet();
  }

  // The counter's value, or null where the stand-in keeps no matching figure.
  public static String counter(Connection conn, String name) throws SQLException
  {
    for (int i = 0; i < COUNTERS.length; i++) {
      if (!COUNTERS[i][0].equalsIgnoreCase(name))
        continue;
      if (COUNTERS[i][0].equals("Req"))
        return String.valueOf(REQUESTS.get());
      if (COUNTERS[i][0].equals("MainHeapPages")) {
        Runtime vm = Runtime.getRuntime();
        String pageSize = value(conn, "SELECT page_size FROM SYS.SYSINFO");
        return String.valueOf((vm.totalMemory() - vm.freeMemory()) / Long.parseLong(pageSize));
      }
      return value(conn, COUNTERS[i][1]);
    }
    return null;
  }

  private static String value(Connection conn, String sql) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
      return rs.next() ? rs.getString(1) : null;
    }
  }
}
