/*
 * Checks the JDBC examples against a database server on port 2638: the main program's printed
 * output and its single insert, the server procedures called over the caller's connection, and two
 * server functions for tax.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import standin.DatabaseServer;

@Timeout(120)
class JDBCExamplesTest {
	@TempDir
	Path dir;
	DatabaseServer server;

	@BeforeEach
	void startServer() throws Exception {
		server = DatabaseServer.start(2638, dir.toString());
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	@Test
	void mainPrintsContactsAndProductsThenInsertsOnceOnly() throws Exception {
		String first = runMain();
		assertTrue(first.contains("Connection successful\n\n\tStreet: 12 Harbor RdCity: Boston\n"
			+ "\tState: MAPhone: 6175551234\n"), first);
		assertTrue(first.contains("This is a generic product: Tee Shirt\n"
			+ "The size of this hat is: Small\n"
			+ "This is a generic product: Sweatshirt\n"
			+ "The size of this hat is: Medium\n"), first);
		// Any error printed on the first run would mean one of its steps failed.
		assertFalse(first.contains("Error"), first);
		Connection conn = connect();
		// The stored column holds a Java object, which is read back as an asademo.Product.
		ResultSet rs = conn.createStatement().executeQuery("SELECT JProd FROM jdba.Product WHERE id = 800");
		assertTrue(rs.next());
		assertEquals("Cricket Cap", ((asademo.Product)rs.getObject(1)).name);
		conn.close();
		// A second run tries to insert id 800 again and must report the key violation.
		String second = runMain();
		assertTrue(second.contains("Error: Unique index or primary key violation"), second);
	}

	@Test
	void serverMethodsWorkOnTheCallersConnection() throws Exception {
		Connection conn = connect();
		Statement stmt = conn.createStatement();
		stmt.execute("CALL InsertFixed()");
		// InsertFixed passes its error on; the other methods print theirs and return.
		assertThrows(SQLException.class, () -> stmt.execute("CALL InsertFixed()"));
		stmt.execute("CALL InsertArguments('202', 'Western Sales')");
		stmt.execute("CALL InsertPrepared(203, 'Central Sales')");
		// 201 is the only new id besides 202 and 203, so InsertFixed adds department 201;
		// DeleteFixed then removes all three, leaving 100 200 300.
		assertEquals("100 200 201 202 203 300", departments(stmt));
		ResultSet rs = stmt.executeQuery("CALL Query()");
		rs.next();
		assertEquals(24, rs.getInt(1));
		stmt.execute("CALL DeleteFixed()");
		assertEquals("100 200 300", departments(stmt));
		conn.close();
	}

	@Test
	void invoiceTaxRateAndTotalInTheServer() throws Exception {
		Connection conn = connect();
		ResultSet rs = conn.createStatement().executeQuery("SELECT rateOfTaxation(), totalSum(10, 20)");
		rs.next();
		assertEquals(0.15, rs.getDouble(1));
		// The result matches (10 + 20) plus 15% tax, 30 * 1.15 = 34.5, and is checked with a small
		// tolerance because 1.15 has no exact binary form.
		assertEquals(34.5, rs.getDouble(2), 1e-9);
		conn.close();
	}

	private static Connection connect() throws Exception {
		// Loads the driver class by name before DriverManager is asked for a connection.
		Class.forName("com.sybase.jdbc.SybDriver");
		return DriverManager.getConnection("jdbc:sybase:Tds:localhost:2638", "dba", "sql");
	}

	private static String departments(Statement stmt) throws Exception {
		ResultSet rs = stmt.executeQuery("SELECT dept_id FROM Department ORDER BY dept_id");
		String ids = "";
		while (rs.next()) {
			// Ids are joined by single spaces with none before the first, so 100 then 200 gives
			// "100 200".
			ids += (ids.length() > 0 ? " " : "") + rs.getInt(1);
		}
		return ids;
	}

	private static String runMain() {
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		// Standard error goes to a discarded buffer, so only standard output is returned and
		// checked.
		System.setErr(new PrintStream(new ByteArrayOutputStream(), true));
		try {
			JDBCExamples.main(new String[0]);
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		return out.toString();
	}
}
