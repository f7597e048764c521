// Stand-in for the server's transaction log tool (dblog): reports and changes the transaction log
// and mirror names of a database file, which the stand-in keeps beside H2's file
// (standin.DatabaseFiles). Started by the script stubs/bin/dblog:
//   dblog [-t log] [-n] [-m mirror] [-r] [-z n] [-x n] [-g n] [-il] [-ir] database-file
// -t names the log, -n drops the log and its mirror, -m names the mirror, -r drops the mirror. The log
// offsets and generation number (-z, -x, -g, -il, -ir) are accepted and ignored: H2 keeps no log.
package standin;

import java.nio.file.Path;

public class DbLog
{
  public static void main(String[] args) throws Exception
  {
    String log = null, mirror = null, file = null;
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("-t") && i + 1 < args.length)
        log = args[++i];
      else if (args[i].equals("-n"))
        log = "";
      else if (args[i].equals("-m") && i + 1 < args.length)
        mirror = args[++i];
      else if (args[i].equals("-r"))
        mirror = "";
      else if ((args[i].equals("-z") || args[i].equals("-x") || args[i].equals("-g")) && i + 1 < args.length)
        i++;
      else if (!args[i].startsWith("-"))
        file = args[i];
    }
    if (file == null) {
      System.out.println("Usage: dblog [-t log] [-n] [-m mirror] [-r] [-z n] [-x n] [-g n] [-il] [-ir] database-file");
      System.exit(1);
    }
    Path db;
    try {
      db = DatabaseFiles.database(file);
    } catch (java.sql.SQLException e) {
      System.out.println(e.getMessage());
      System.exit(1);
      return;
    }
    String[] names = DatabaseFiles.readLogNames(db);
    System.out.println("Database file: " + file);
    print(names);
    if (log != null || mirror != null) {
      if (log != null)
        names[0] = log;
      if (mirror != null)
        names[1] = mirror;
      if (names[0].equals(""))
        names[1] = "";
      DatabaseFiles.writeLogNames(db, names);
      System.out.println("Changed to:");
      print(names);
    }
  }

  private static void print(String[] names)
  {
    System.out.println("Transaction log: " + (names[0].equals("") ? "(none)" : names[0]));
    System.out.println("Transaction log mirror: " + (names[1].equals("") ? "(none)" : names[1]));
  }
}
