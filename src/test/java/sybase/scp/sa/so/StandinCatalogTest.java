/*
 * Starts a server on a free port and opens two routes to its demo database: a plain JDBC
 * connection through com.sybase.jdbc.SybDriver, which rows uses to read the catalog directly, and
 * the plug-in's ASConnection. One test follows the plug-in's connect sequence, its user filter and
 * its table list; the other checks that a wrong password fails with the server's message.
 */
package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in's connection (ASConnection) to the stand-in database server, through the stand-in TDS driver.
 */
@Timeout(60)
public class StandinCatalogTest
{
	@TempDir
	Path _dir;

	standin.DatabaseServer _server;
	String _port;
	Connection _conn;

	@BeforeEach
	void start() throws Exception
	{
		sybase.scp.sa.MessageText.initializeResourceBundle();
		try (ServerSocket s = new ServerSocket(0)) { _port = String.valueOf(s.getLocalPort()); }
		_server = standin.DatabaseServer.start(Integer.parseInt(_port), _dir.toString());
		// Loading the driver class registers it with DriverManager before getConnection needs it.
		Class.forName("com.sybase.jdbc.SybDriver");
		Properties props = new Properties();
		props.put("user", "dba");
		props.put("password", "sql");
		// The URL names host, port and database, and the user and password go in as Properties.
		_conn = DriverManager.getConnection("jdbc:sybase:Tds:localhost:" + _port + "/demo", props);
	}

	@AfterEach
	void stop() throws Exception
	{
		// _conn stays null if setup failed before the connection was made, so closing it is
		// skipped.
		if (_conn != null)
			_conn.close();
		_server.stop();
	}

	/**
	 * Each row becomes one string with its columns joined by |, so user_id 0 and user_name SYS
	 * give 0|SYS.
	 */
	List<String> rows(String sql) throws SQLException
	{
		List<String> rows = new ArrayList<>();
		try (Statement st = _conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= n; i++)
					row.append(i == 1 ? "" : "|").append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	// The connect sequence as the plug-in runs it, then the tables it lists.
	@Test
	void connectAndListTables() throws Exception
	{
		ASConnection conn = new ASConnection("dba", "sql", ASConnection.USE_JCONNECT_DRIVER, "standin",
			"localhost", _port, "demo", "");
		try {
			assertEquals("demo", conn.getDatabaseName());
			assertEquals("DBA", conn.getCurrentUser());
			// the users the plug-in filters, found as it names them
			assertEquals(List.of("0|SYS"), rows("SELECT user_id, user_name FROM SYS.SYSUSERPERMS WHERE user_name = 'SYS'"));
			// The filter is written 'dbo' in lower case yet finds the user stored as DBO, the same
			// spelling addFilteredUsers is given below.
			assertEquals(List.of("DBO"), rows("SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_name = 'dbo'"));
			assertTrue(conn.isConnectionDBA());
			conn.addFilteredUsers(new String[] { "SYS", "dbo" });
			ASResultSet rs = new ASResultSet(conn);
			// The plug-in's table query with an ORDER BY added gives name/owner pairs; SYSTABLE
			// must be absent, which shows that tables of the filtered users are left out.
			rs.open(TablesCtrVSO.TABLESCTR_OPEN_QUERY_60 + "ORDER BY 1, 2");
			List<String> tables = new ArrayList<>();
			while (rs.getNextRow())
				tables.add(rs.getColumnString(1) + "/" + rs.getColumnString(2));
			rs.close();
			assertTrue(tables.contains("CUSTOMER/PUBLIC"), tables.toString());
			assertTrue(tables.contains("CONTACT/JDBA"), tables.toString());
			assertFalse(tables.toString().contains("SYSTABLE"), tables.toString());
		} finally {
			conn.close();
		}
	}

	// A wrong password gives the server's error.
	@Test
	void wrongPassword()
	{
		// The constructor connects at once, so the bad password fails inside it, before any object
		// exists.
		Exception e = assertThrows(Exception.class, () -> new ASConnection("dba", "nope",
			ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost", _port, "demo", ""));
		assertTrue(e.getMessage().contains("password"), e.getMessage());
	}
}
