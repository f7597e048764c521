// Stand-in for the database server: H2's TCP server on this machine. Its default database "demo"
// holds the sample data of the examples (sample-data.sql and the Java-object rows), the in-server Java
// methods as procedures, and what standin.Catalog, standin.ProcDebug and standin.DatabaseFiles
// install. The utility database "utility_db" takes the statements on database files
// (standin.DatabaseFiles). Other database names are created when a client first connects to them.
// Start: java -cp "target/classes:target/lib/*" standin.DatabaseServer
// Settings (system properties): standin.port, default 2638; standin.dir, the database folder,
// default target/standin-db.
package standin;

import asademo.ContactInfo;
import asademo.Hat;
import asademo.Product;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import org.h2.tools.RunScript;
import org.h2.tools.Server;

public class DatabaseServer
{
  public static final String DEFAULT_DATABASE = "demo";

  // The server's Java methods, called from SQL as procedures.
  private static final String[] PROCEDURES = {
    "InternalConnect FOR 'JDBCExamples.InternalConnect'",
    "InsertFixed FOR 'JDBCExamples.InsertFixed'",
    "DeleteFixed FOR 'JDBCExamples.DeleteFixed'",
    "InsertArguments FOR 'JDBCExamples.InsertArguments'",
    "InsertPrepared FOR 'JDBCExamples.InsertPrepared'",
    "Query FOR 'JDBCExamples.Query'",
    "rateOfTaxation FOR 'Invoice.rateOfTaxation'",
    "totalSum FOR 'standin.DatabaseServer.totalSum'"
  };

  private final Server _server;
  private final Connection _conn;
  // The server main started: it holds the connection that keeps the default database open (H2 would
  // close a connection no one holds when the garbage collector takes it).
  private static DatabaseServer _running;

  private DatabaseServer(Server server, Connection conn)
  {
    _server = server;
    _conn = conn;
  }

  public static void main(String[] args) throws Exception
  {
    int port = Integer.getInteger("standin.port", 2638);
    String dir = System.getProperty("standin.dir", "target/standin-db");
    _running = start(port, dir);
    System.out.println("Database server on port " + port + ", databases in "
      + new File(dir).getAbsolutePath());
  }

  // Starts the server on the port with its databases in dir; stop() ends it.
  public static DatabaseServer start(int port, String dir) throws SQLException
  {
    Server server = Server.createTcpServer("-tcpPort", String.valueOf(port), "-baseDir",
      new File(dir).getAbsolutePath(),
      "-ifNotExists").start();
    try {
      // This connection opens the default database with jdbc:default:connection on, and keeps it
      // open while the server runs.
      Connection conn = DriverManager.getConnection("jdbc:h2:tcp://localhost:" + port + "/"
        + DEFAULT_DATABASE + ";DEFAULT_CONNECTION=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", "dba", "sql");
      load(conn);
      utility(port);
      return new DatabaseServer(server, conn);
    } catch (SQLException e) {
      server.stop();
      throw e;
    }
  }

  public void stop()
  {
    try {
      _conn.close();
    } catch (SQLException e) {
    }
    _server.stop();
  }

  private static void load(Connection conn) throws SQLException
  {
    if (!conn.getMetaData().getTables(null, "PUBLIC", "CUSTOMER", null).next()) {
      RunScript.execute(conn, new InputStreamReader(
        DatabaseServer.class.getResourceAsStream("/sample-data.sql"), StandardCharsets.UTF_8));
      PreparedStatement contact = conn.prepareStatement(
        "INSERT INTO jdba.contact (id, JContactInfo) VALUES (?, ?)");
      insert(contact, 1, contact("12 Harbor Rd", "Boston", "MA", "6175551234"));
      insert(contact, 2, contact("230 Lake Dr", "Chicago", "IL", "3125550142"));
      insert(contact, 3, contact("56 Ridge Rd", "Seattle", "WA", "2065550178"));
      PreparedStatement product = conn.prepareStatement(
        "INSERT INTO jdba.Product (id, JProd) VALUES (?, ?)");
      insert(product, 1, new Product("White", "Cotton shirt", "Tee Shirt", 40, "Medium",
        new BigDecimal("9.00")));
      insert(product, 2, new Hat("Green", "Wool cap", "Field Cap", 25, "Small",
        new BigDecimal("14.00")));
      insert(product, 3, new Product("Grey", "Hooded top", "Sweatshirt", 15, "Large",
        new BigDecimal("24.00")));
      insert(product, 4, new Hat("Navy", "Cotton cap", "Sun Hat", 30, "Medium",
        new BigDecimal("12.00")));
    }
    Statement stmt = conn.createStatement();
    for (int i = 0; i < PROCEDURES.length; i++) {
      stmt.execute("CREATE ALIAS IF NOT EXISTS " + PROCEDURES[i]);
    }
    stmt.close();
    Catalog.install(conn);
    ProcDebug.install(conn);
    DatabaseFiles.install(conn);
  }

  // The utility database, where the statements on database files run without a database of one's own.
  private static void utility(int port) throws SQLException
  {
    Connection conn = DriverManager.getConnection("jdbc:h2:tcp://localhost:" + port + "/utility_db", "dba", "sql");
    try {
      DatabaseFiles.install(conn);
    } finally {
      conn.close();
    }
  }

  private static ContactInfo contact(String street, String city, String state, String phone)
  {
    ContactInfo ci = new ContactInfo();
    ci.street = street;
    ci.city = city;
    ci.state = state;
    ci.phone = phone;
    return ci;
  }

  private static void insert(PreparedStatement pstmt, int id, Object value) throws SQLException
  {
    pstmt.setInt(1, id);
    pstmt.setObject(2, value);
    pstmt.executeUpdate();
  }

  // The server's VM calls totalSum on an Invoice object. H2 calls only static methods, so this
  // procedure makes the Invoice, sets its two costs and calls totalSum on it. Invoice is in the
  // unnamed package, which a named package can only reach by reflection.
  public static double totalSum(double cost1, double cost2) throws Exception
  {
    Class<?> invoiceClass = Class.forName("Invoice");
    Object invoice = invoiceClass.getDeclaredConstructor().newInstance();
    invoiceClass.getField("lineItem1Cost").setDouble(invoice, cost1);
    invoiceClass.getField("lineItem2Cost").setDouble(invoice, cost2);
    return ((Double)invoiceClass.getMethod("totalSum").invoke(invoice)).doubleValue();
  }
}
