// Stand-in for the database server's statements on database files: CREATE DATABASE, CREATE
// COMPRESSED DATABASE, CREATE EXPANDED DATABASE, CREATE WRITEFILE, DROP DATABASE, BACKUP DATABASE
// and RESTORE DATABASE. The driver's dialect (standin.Dialect) hands such a statement to the server
// as CALL standin_database_file('statement'), and the server does it on H2's files here.
// A database file made at a named path is H2's file NAME.mv.db in the server's folder, NAME being
// the named file's name without its extension, and the named path is a link to it: a connect to
// NAME opens it. The transaction log and mirror names of a database (H2 keeps no log) are kept in
// the file DATABASE-FILE.logs beside H2's file, which standin.DbLog reads and changes.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class DatabaseFiles
{
  // A new database's user, as the server's new databases have.
  static final String USER = "dba";
  static final String PASSWORD = "sql";

  private static final Pattern STATEMENT = Pattern.compile("(?is)^\\s*(CREATE\\s+(COMPRESSED\\s+|EXPANDED\\s+)?"
    + "DATABASE|CREATE\\s+WRITEFILE|DROP\\s+DATABASE|BACKUP\\s+DATABASE|RESTORE\\s+DATABASE)\\b.*");

  // The call that does a statement on database files, or null for another statement.
  public static String translate(String sql)
  {
    if (!STATEMENT.matcher(sql).matches())
      return null;
    return "CALL standin_database_file('" + sql.replace("'", "''") + "')";
  }

  public static void install(Connection conn) throws SQLException
  {
    Statement st = conn.createStatement();
    st.execute("CREATE ALIAS IF NOT EXISTS standin_database_file FOR 'standin.DatabaseFiles.run'");
    st.close();
  }

  // Does the statement. Options that H2 has no use for (page size, collation, case, encryption, blank
  // padding, compatibility with the other server, Java and driver metadata, the column store's, the log
  // options of BACKUP, ATTENDED, WITH COMMENT, RENAME) are accepted and ignored.
  public static int run(Connection conn, String statement) throws SQLException
  {
    List<String> t = tokens(statement);
    try {
      if (t.get(0).equals("CREATE") && t.get(1).equals("DATABASE"))
        create(conn, literal(t, 2), t);
      else if (t.get(0).equals("CREATE") && t.get(1).equals("COMPRESSED"))
        compress(literal(t, 3), after(t, "FROM"));
      else if (t.get(0).equals("CREATE") && t.get(1).equals("EXPANDED"))
        expand(conn, literal(t, 3), after(t, "FROM"));
      else if (t.get(0).equals("CREATE") && t.get(1).equals("WRITEFILE"))
        writeFile(conn, literal(t, 2), after(t, "FOR", "DATABASE"), t);
      else if (t.get(0).equals("DROP"))
        drop(literal(t, 2));
      else if (t.get(0).equals("BACKUP"))
        backup(conn, after(t, "DIRECTORY"), after(t, "TO"));
      else
        restore(conn, literal(t, 2), after(t, "FROM"));
    } catch (NoSuchFileException e) {
      throw new SQLException("No such file or directory: " + e.getFile());
    } catch (FileAlreadyExistsException e) {
      throw new SQLException("File exists: " + e.getFile());
    } catch (IOException e) {
      throw new SQLException(e.toString());
    }
    return 0;
  }

  private static void create(Connection conn, String named, List<String> t) throws SQLException, IOException
  {
    Path file = make(conn, named);
    try {
      Connection db = DriverManager.getConnection("jdbc:h2:" + h2Name(file)
        + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE", USER, PASSWORD);
      try {
        Catalog.install(db);
        install(db);
      } finally {
        db.close();
      }
      writeLogNames(file, logNames(t, named));
    } catch (SQLException | IOException e) {
      unmake(named, file);
      throw e;
    }
  }

  private static void compress(String named, String from) throws SQLException, IOException
  {
    Path source = database(from);
    Path target = Paths.get(named).toAbsolutePath();
    try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(target, StandardOpenOption.CREATE_NEW))) {
      zip.putNextEntry(new ZipEntry(source.getFileName().toString()));
      Files.copy(source, zip);
      zip.closeEntry();
    }
  }

  private static void expand(Connection conn, String named, String from) throws SQLException, IOException
  {
    try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Paths.get(from)))) {
      if (zip.getNextEntry() == null)
        throw new SQLException(from + " is not a compressed database file");
      copyIn(conn, named, zip);
    }
  }

  private static void writeFile(Connection conn, String named, String of, List<String> t) throws SQLException, IOException
  {
    Path source = database(of);
    try (InputStream in = Files.newInputStream(source)) {
      Path file = copyIn(conn, named, in);
      writeLogNames(file, logNames(t, null));
    }
  }

  private static void drop(String named) throws SQLException, IOException
  {
    Path file = database(named);
    if (inUse(file))
      throw new SQLException("Database file " + named + " is in use");
    Files.delete(file);
    Files.deleteIfExists(logFile(file));
    Path link = Paths.get(named).toAbsolutePath();
    if (Files.isSymbolicLink(link))
      Files.delete(link);
  }

  // BACKUP DATABASE DIRECTORY 'dir' writes the database file into the directory; BACKUP DATABASE TO
  // 'archive' writes H2's backup archive (a zip file).
  private static void backup(Connection conn, String directory, String archive) throws SQLException, IOException
  {
    Path zip;
    if (directory != null) {
      Files.createDirectories(Paths.get(directory));
      zip = Files.createTempFile(Paths.get(directory), "backup", ".zip");
    } else
      zip = Paths.get(archive).toAbsolutePath();
    PreparedStatement ps = conn.prepareStatement("BACKUP TO ?");
    try {
      ps.setString(1, zip.toString());
      ps.execute();
    } finally {
      ps.close();
    }
    if (directory != null) {
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
        for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry())
          Files.copy(in, Paths.get(directory, e.getName()), StandardCopyOption.REPLACE_EXISTING);
      } finally {
        Files.delete(zip);
      }
    }
  }

  // RESTORE DATABASE 'file' FROM 'backup': the backup is a directory holding a database file, or an
  // archive (a zip file) holding one.
  private static void restore(Connection conn, String named, String from) throws SQLException, IOException
  {
    Path source = Paths.get(from);
    if (Files.isDirectory(source)) {
      Path found = null;
      try (DirectoryStream<Path> files = Files.newDirectoryStream(source)) {
        for (Path f : files)
          if (found == null && isDatabase(f))
            found = f;
      }
      if (found == null)
        throw new SQLException("No database backup in " + from);
      try (InputStream in = Files.newInputStream(found)) {
        copyIn(conn, named, in);
      }
    } else if (isDatabase(source)) {
      try (InputStream in = Files.newInputStream(source)) {
        copyIn(conn, named, in);
      }
    } else
      expand(conn, named, from);
  }

  // Makes a database file at the named path from a database file's bytes.
  private static Path copyIn(Connection conn, String named, InputStream in) throws SQLException, IOException
  {
    Path file = make(conn, named);
    try {
      Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
      if (!isDatabase(file))
        throw new SQLException("Not a database file: " + named);
      return file;
    } catch (SQLException | IOException e) {
      unmake(named, file);
      throw e;
    }
  }

  // H2's file for a new database at the named path, NAME.mv.db in the server's folder; the named
  // path becomes a link to it. Neither may exist.
  private static Path make(Connection conn, String named) throws SQLException, IOException
  {
    Path path = Paths.get(named).toAbsolutePath().normalize();
    if (Files.exists(path, LinkOption.NOFOLLOW_LINKS))
      throw new FileAlreadyExistsException(named);
    String name = path.getFileName().toString();
    if (name.endsWith(".mv.db"))
      name = name.substring(0, name.length() - 6);
    else if (name.lastIndexOf('.') > 0)
      name = name.substring(0, name.lastIndexOf('.'));
    Path file = folder(conn).resolve(name + ".mv.db");
    if (Files.exists(file))
      throw new SQLException("A database named " + name + " exists already (" + file.toRealPath() + ")");
    // a link left behind when its file was deleted
    Files.deleteIfExists(file);
    if (!file.equals(path))
      Files.createSymbolicLink(path, file);
    return file;
  }

  private static void unmake(String named, Path file) throws IOException
  {
    Files.deleteIfExists(file);
    Files.deleteIfExists(logFile(file));
    Path link = Paths.get(named).toAbsolutePath().normalize();
    if (!link.equals(file) && Files.isSymbolicLink(link))
      Files.delete(link);
  }

  // The server's folder: that of the connection's database.
  private static Path folder(Connection conn) throws SQLException
  {
    Statement st = conn.createStatement();
    try {
      ResultSet rs = st.executeQuery("SELECT DATABASE_PATH()");
      rs.next();
      return Paths.get(rs.getString(1)).getParent();
    } finally {
      st.close();
    }
  }

  private static String h2Name(Path file)
  {
    String s = file.toString();
    return s.substring(0, s.length() - 6);
  }

  // The real file of an existing database file named by a path.
  static Path database(String named) throws SQLException, IOException
  {
    Path path = Paths.get(named);
    if (!Files.exists(path))
      throw new SQLException("Database file " + named + " not found");
    if (!isDatabase(path))
      throw new SQLException(named + " is not a database file");
    return path.toRealPath();
  }

  // H2's database files start with their header "H:2,".
  static boolean isDatabase(Path path) throws IOException
  {
    if (!Files.isRegularFile(path))
      return false;
    byte[] head = new byte[4];
    try (InputStream in = Files.newInputStream(path)) {
      return in.readNBytes(head, 0, 4) == 4 && new String(head, "ISO-8859-1").equals("H:2,");
    }
  }

  // Whether the server has the database open (H2 locks its file while it is open).
  private static boolean inUse(Path file) throws IOException
  {
    try (FileChannel ch = FileChannel.open(file, StandardOpenOption.WRITE)) {
      FileLock lock = ch.tryLock();
      if (lock == null)
        return true;
      lock.release();
      return false;
    } catch (OverlappingFileLockException e) {
      return true;
    }
  }

  // The log names of LOG ON ['log'] [MIRROR ['mirror']] or LOG OFF: {log, mirror}, "" for none. A
  // new database's log is named after its file (a.db: a.log) when LOG ON names none.
  private static String[] logNames(List<String> t, String named)
  {
    String[] names = { "", "" };
    int i = t.indexOf("LOG");
    if (i < 0 || i + 1 >= t.size() || !t.get(i + 1).equals("ON"))
      return names;
    names[0] = string(t, i + 2);
    if (names[0] == null) {
      String name = Paths.get(named).getFileName().toString();
      names[0] = (name.indexOf('.') < 0 ? name : name.substring(0, name.indexOf('.'))) + ".log";
    }
    int m = t.indexOf("MIRROR");
    if (m > i) {
      names[1] = string(t, m + 1);
      if (names[1] == null)
        names[1] = names[0].replaceAll("\\.[^.]*$", "") + ".mlg";
    }
    return names;
  }

  static Path logFile(Path file)
  {
    return file.resolveSibling(file.getFileName() + ".logs");
  }

  // {log, mirror} of a database file, "" for none.
  static String[] readLogNames(Path file) throws IOException
  {
    Properties p = new Properties();
    if (Files.exists(logFile(file)))
      try (Reader r = Files.newBufferedReader(logFile(file))) {
        p.load(r);
      }
    return new String[] { p.getProperty("log", ""), p.getProperty("mirror", "") };
  }

  static void writeLogNames(Path file, String[] names) throws IOException
  {
    Properties p = new Properties();
    p.setProperty("log", names[0]);
    p.setProperty("mirror", names[1]);
    try (Writer w = Files.newBufferedWriter(logFile(file))) {
      p.store(w, "transaction log and mirror of " + file.getFileName());
    }
  }

  // Words in upper case, and string literals as ' followed by their text (a doubled quote is one
  // quote, a doubled backslash one backslash).
  private static List<String> tokens(String sql)
  {
    List<String> t = new ArrayList<>();
    int i = 0;
    while (i < sql.length()) {
      char c = sql.charAt(i);
      if (c == '\'') {
        StringBuilder s = new StringBuilder("'");
        for (i++; i < sql.length(); i++) {
          char d = sql.charAt(i);
          if (d == '\'' && i + 1 < sql.length() && sql.charAt(i + 1) == '\'')
            i++;
          else if (d == '\'')
            break;
          else if (d == '\\' && i + 1 < sql.length() && sql.charAt(i + 1) == '\\')
            i++;
          s.append(sql.charAt(i));
        }
        t.add(s.toString());
        i++;
      } else if (Character.isLetterOrDigit(c) || c == '_') {
        int start = i;
        while (i < sql.length() && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '_'))
          i++;
        t.add(sql.substring(start, i).toUpperCase(Locale.ROOT));
      } else
        i++;
    }
    return t;
  }

  private static String string(List<String> t, int i)
  {
    return i < t.size() && t.get(i).startsWith("'") ? t.get(i).substring(1) : null;
  }

  private static String literal(List<String> t, int i) throws SQLException
  {
    String s = string(t, i);
    if (s == null)
      throw new SQLException("A file name in quotes is missing");
    return s;
  }

  // The string after the words, or null.
  private static String after(List<String> t, String... words)
  {
    for (int i = 0; i + words.length < t.size(); i++) {
      boolean match = true;
      for (int j = 0; j < words.length && match; j++)
        match = t.get(i + j).equals(words[j]);
      if (match)
        return string(t, i + words.length);
    }
    return null;
  }
}
