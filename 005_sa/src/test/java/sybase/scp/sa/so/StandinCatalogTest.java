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
 * The plug-in's SQL against the stand-in database server, through the stand-in TDS driver.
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
		Class.forName("com.sybase.jdbc.SybDriver");
		Properties props = new Properties();
		props.put("user", "dba");
		props.put("password", "sql");
		_conn = DriverManager.getConnection("jdbc:sybase:Tds:localhost:" + _port + "/demo", props);
	}

	@AfterEach
	void stop() throws Exception
	{
		if (_conn != null)
			_conn.close();
		_server.stop();
	}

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

	void run(String sql) throws SQLException
	{
		try (Statement st = _conn.createStatement()) {
			st.execute(sql);
		}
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
			assertEquals(List.of("DBO"), rows("SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_name = 'dbo'"));
			assertTrue(conn.isConnectionDBA());
			conn.addFilteredUsers(new String[] { "SYS", "dbo" });
			ASResultSet rs = new ASResultSet(conn);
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
		Exception e = assertThrows(Exception.class, () -> new ASConnection("dba", "nope",
			ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost", _port, "demo", ""));
		assertTrue(e.getMessage().contains("password"), e.getMessage());
	}

	// A join without ON and KEY JOIN join on the catalog's keys; aliases and chains too.
	@Test
	void keyJoins() throws Exception
	{
		run("CREATE INDEX ix_city ON customer (city, state DESC)");
		assertEquals(List.of("CUSTOMER|PUBLIC"), rows("SELECT table_name, user_name FROM SYS.SYSTABLE "
			+ "JOIN SYS.SYSUSERPERMS WHERE table_name = 'CUSTOMER'"));
		assertEquals(List.of("CUSTOMER|PUBLIC"), rows("SELECT table_name, user_name FROM SYS.SYSUSERPERMS "
			+ "KEY JOIN SYS.SYSTABLE WHERE table_name = 'CUSTOMER'"));
		assertEquals(List.of("CITY,STATE|A,D"), rows("SELECT (SELECT list( string( column_name )) "
			+ "FROM SYS.SYSIXCOL B JOIN SYS.SYSCOLUMN WHERE B.table_id = A.table_id AND B.index_id = A.index_id), "
			+ "(SELECT list(string(\"order\")) FROM SYS.SYSIXCOL C WHERE C.table_id = A.table_id "
			+ "AND C.index_id = A.index_id) FROM SYS.SYSINDEX A WHERE index_name = 'IX_CITY'"));
		assertEquals(List.of("CUSTOMER|CITY"), rows("SELECT table_name, column_name FROM SYS.SYSINDEX "
			+ "JOIN SYS.SYSTABLE JOIN SYS.SYSIXCOL JOIN SYS.SYSCOLUMN WHERE index_name = 'IX_CITY' AND sequence = 0"));
		// the join written ==, inside an outer join (a user's table permissions)
		assertEquals(List.of("CUSTOMER|PUBLIC"), rows("SELECT table_name, SYS.SYSUSERPERMS.user_name FROM SYS.SYSTABLE t "
			+ "join SYS.SYSUSERPERMS LEFT OUTER JOIN (SYS.SYSTABLEPERM tp == SYS.SYSUSERPERMS up ON grantee = up.user_id) "
			+ "ON tp.stable_id = t.table_id AND up.user_name = 'DBA' where table_name = 'CUSTOMER'"));
		// the debugger's unqualified names
		assertEquals(List.of("DBA"), rows("select name from sysusers where name = 'DBA'"));
	}

	// IF ... THEN ... ELSE ... ENDIF, nested and with ELSEIF; strings keep their words.
	@Test
	void ifExpressions() throws Exception
	{
		assertEquals(List.of("N|Y"), rows("SELECT IF EXISTS(SELECT * FROM SYS.SYSJAR) THEN 'Y' ELSE 'N' ENDIF, "
			+ "(IF 1 = 2 THEN 'a' ELSEIF 2 = 2 THEN IF 1 = 1 THEN 'Y' ELSE 'b' ENDIF ELSE 'c' ENDIF)"));
		assertEquals(List.of("IF x ENDIF"), rows("SELECT 'IF x ENDIF'"));
	}

	// The property functions and the server's variables answer from the stand-in's state.
	@Test
	void properties() throws Exception
	{
		assertEquals(List.of("OFF|demo|demo"), rows("SELECT db_property('IQStore'), db_name(), "
			+ "db_property('Alias', 0)"));
		assertEquals(List.of("0|null"), rows("SELECT next_database(NULL), next_database(0)"));
		String number = rows("SELECT connection_property('Number')").get(0);
		assertEquals(List.of("DBA"), rows("SELECT connection_property('Name', " + number + ")"));
		assertNotNull(rows("SELECT next_connection(NULL)").get(0));
		assertEquals(List.of("standin|6.0.2.0000|39|DBA"), rows("SELECT @@servername, @@version, "
			+ "database_version, current user FROM SYS.SYSINFO"));
		assertEquals(List.of("Y"), rows("SELECT property('IsNetworkServer')"));
	}

	// Temporary tables and options, long types, users, comments and the table DDL.
	@Test
	void temporaryTablesOptionsAndDdl() throws Exception
	{
		run("set textsize 2147483647");
		run("SET TEMPORARY OPTION QUOTED_IDENTIFIER='ON'");
		run("DECLARE LOCAL TEMPORARY TABLE dbx_filter_list ( creator int ) IN SYSTEM ON COMMIT PRESERVE ROWS");
		run("INSERT INTO dbx_filter_list(\"creator\") VALUES (0)");
		_conn.commit();
		assertEquals(List.of("0"), rows("SELECT creator FROM dbx_filter_list"));
		run("CREATE TABLE \"DBA\".\"t1\" (\"a\" integer NOT NULL, \"b\" long varchar NULL, PRIMARY KEY (\"a\")) IN \"SYSTEM\"");
		run("COMMENT ON TABLE \"DBA\".\"t1\" IS \"first\"");
		run("ALTER TABLE \"DBA\".\"t1\" ADD FOREIGN KEY \"fk\" (\"a\") REFERENCES \"PUBLIC\".\"CUSTOMER\" (\"ID\")");
		assertEquals(List.of("t1|DBA|first|BASE"), rows("SELECT table_name, user_name, SYS.SYSTABLE.remarks, "
			+ "table_type FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS WHERE table_name = 't1'"));
		assertEquals(List.of("a|integer|Y|N", "b|long varchar|N|Y"), rows("SELECT column_name, domain_name, "
			+ "pkey, nulls FROM SYS.SYSCOLUMN JOIN SYS.SYSDOMAIN WHERE table_id = "
			+ "(SELECT table_id FROM SYS.SYSTABLE WHERE table_name = 't1') ORDER BY column_id"));
		assertEquals(List.of("fk|CUSTOMER"), rows("SELECT role, (SELECT table_name FROM SYS.SYSTABLE "
			+ "WHERE table_id = primary_table_id) FROM SYS.SYSFOREIGNKEY JOIN SYS.SYSTABLE WHERE table_name = 't1'"));
		run("COMMENT ON FOREIGN KEY \"DBA\".\"t1\".\"fk\" IS \"to customer\"");
		assertEquals(List.of("fk|to customer"), rows("SELECT role, remarks FROM SYS.SYSFOREIGNKEY"));
		run("ALTER TABLE \"DBA\".\"t1\" DROP FOREIGN KEY \"fk\"");
		run("CREATE UNIQUE  INDEX \"ix\" ON \"DBA\".\"t1\"( \"a\" DESC ) ");
		assertEquals(List.of("ix|Y"), rows("SELECT index_name, \"unique\" FROM SYS.SYSINDEX JOIN SYS.SYSTABLE "
			+ "WHERE table_name = 't1'"));
		run("DROP INDEX \"DBA\".\"t1\".\"ix\"");
		run("CREATE VIEW \"DBA\".\"v1\" AS SELECT \"a\" FROM \"DBA\".\"t1\"");
		run("ALTER VIEW \"DBA\".\"v1\" AS SELECT \"a\", \"b\" FROM \"DBA\".\"t1\"");
		assertEquals(List.of("v1|DBA"), rows("SELECT table_name, user_name FROM SYS.SYSTABLE JOIN SYS.SYSUSERPERMS "
			+ "WHERE table_type = 'VIEW' AND user_name = 'DBA'"));
		run("DROP VIEW \"DBA\".\"v1\"");
		run("ALTER TABLE \"DBA\".\"t1\" DELETE \"b\"");
		run("VALIDATE TABLE \"DBA\".\"t1\"");
		run("DROP TABLE \"DBA\".\"t1\"");
		assertEquals(List.of(), rows("SELECT table_name FROM SYS.SYSTABLE WHERE table_name = 't1'"));
		run("GRANT CONNECT TO \"joe\" IDENTIFIED BY 'pw'");
		run("GRANT REMOTE DBA TO \"joe\"");
		assertEquals(List.of("JOE|N|Y"), rows("SELECT user_name, dbaauth, remotedbaauth FROM SYS.SYSUSERPERMS "
			+ "WHERE user_name = 'JOE'"));
		run("REVOKE CONNECT FROM \"joe\"");
		assertEquals(List.of(), rows("SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_name = 'JOE'"));
	}
}
