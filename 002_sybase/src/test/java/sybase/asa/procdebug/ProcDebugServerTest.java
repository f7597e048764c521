package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.h2.tools.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// The debugger's jobs against the stand-in server: the calls and the request encoding are those of
// JDBCConnection and API; a second client runs the sample procedure.
@Timeout(60)
class ProcDebugServerTest
{
	Server _server;
	String _url;
	Connection _con;
	CallableStatement _request;
	int _conn;
	long _sumId;
	CompletableFuture<String> _run;

	@BeforeEach
	void start() throws Exception
	{
		int port;
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		_server = Server.createTcpServer("-tcpPort", "" + port, "-ifNotExists").start();
		_url = "jdbc:h2:tcp://localhost:" + port + "/mem:dbg" + port + ";DB_CLOSE_DELAY=-1;SCHEMA_SEARCH_PATH=PUBLIC,SYS";
		try (Connection c = DriverManager.getConnection(_url, "dba", "sql")) {
			standin.ProcDebug.install(c);
		}
		_con = DriverManager.getConnection(_url, "dba", "sql");
		CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_version( ? )");
		stmt.registerOutParameter(1, Types.LONGVARBINARY);
		stmt.executeUpdate();
		assertEquals(401, new DataInputStream(new ByteArrayInputStream(stmt.getBytes(1))).readInt());
		stmt = _con.prepareCall("CALL sa_proc_debug_connect( ? )");
		stmt.setString(1, "dba");
		stmt.executeUpdate();
		_request = _con.prepareCall("CALL sa_proc_debug_request( ?, ?, ? )");
		_request.registerOutParameter(3, Types.LONGVARBINARY);
		Map<String, Long> ids = new HashMap<>();
		ResultSet rs = _con.createStatement().executeQuery("select proc_id,proc_name from sysprocedure join sysusers where name != 'dbo' and name != 'SYS'");
		while (rs.next()) ids.put(rs.getString(2).trim(), (long) rs.getInt(1));
		_sumId = ids.get("sample_sum");
	}

	@AfterEach
	void stop() throws Exception
	{
		if (_run != null) {
			Request(101, _conn);
			_run.get(20, TimeUnit.SECONDS);
		}
		_con.prepareCall("CALL sa_proc_debug_Disconnect()").executeUpdate();
		_con.close();
		_server.stop();
	}

	DataInputStream Request(int op, int conn, Object... args) throws Exception
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		out.writeByte(op);
		out.writeInt(conn);
		for (Object a : args) {
			if (a instanceof Integer) out.writeInt((Integer) a);
			else if (a instanceof Long) out.writeLong((Long) a);
			else out.writeUTF((String) a);
		}
		_request.setBytes(1, new byte[4]);
		_request.setBytes(2, b.toByteArray());
		_request.executeUpdate();
		byte[] reply = _request.getBytes(3);
		assertNotNull(reply);
		return new DataInputStream(new ByteArrayInputStream(reply));
	}

	int Int(int op, Object... args) throws Exception { return Request(op, _conn, args).readInt(); }
	String Str(int op, Object... args) throws Exception { return Request(op, _conn, args).readUTF(); }

	int NextEvent() throws Exception
	{
		for (;;) {
			int event = Int(102);
			if (event != 191) return event;
			Thread.sleep(50);
		}
	}

	// A second client runs sample_sum(5); the debugger picks it up, attaches, sets the break at the
	// first stop and waits for the next.
	int RunToBreak(int line) throws Exception
	{
		_run = CompletableFuture.supplyAsync(() -> {
			try (Connection c = DriverManager.getConnection(_url, "dba", "sql");
			     ResultSet rs = c.createStatement().executeQuery("CALL standin_call('sample_sum', 5)")) {
				rs.next();
				return rs.getString(1);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		CallableStatement wait = _con.prepareCall("CALL sa_proc_debug_wait_for_connection( ? )");
		wait.registerOutParameter(1, Types.LONGVARBINARY);
		while (_conn == 0) {
			wait.executeUpdate();
			_conn = new DataInputStream(new ByteArrayInputStream(wait.getBytes(1))).readInt();
			Thread.sleep(50);
		}
		CallableStatement name = _con.prepareCall("CALL sa_proc_debug_get_connection_name( ?, ? )");
		name.setBytes(1, new byte[] { 0, 0, 0, (byte) _conn });
		name.registerOutParameter(2, Types.LONGVARCHAR);
		name.executeUpdate();
		assertEquals("DBA (" + _conn + ")", name.getString(2));
		CallableStatement attach = _con.prepareCall("CALL sa_proc_debug_attach_to_connection( ?, ? )");
		attach.setBytes(1, new byte[] { 0, 0, 0, (byte) _conn });
		attach.registerOutParameter(2, Types.LONGVARBINARY);
		attach.executeUpdate();
		assertNotEquals(0, new DataInputStream(new ByteArrayInputStream(attach.getBytes(2))).readInt());
		assertEquals(193, NextEvent());
		assertEquals(0, Int(113, _sumId, 5), "a blank line holds no statement");
		assertEquals(1, Int(113, _sumId, line));
		Request(101, _conn);
		return NextEvent();
	}

	Map<String, String> Locals(int frame) throws Exception
	{
		Map<String, String> locals = new HashMap<>();
		int n = Int(107, frame);
		for (int i = 0; i < n; i++)
			locals.put(Str(108, frame, i), Str(109, frame, i));
		return locals;
	}

	@Test
	void stopsAtBreakpoint() throws Exception
	{
		DataInputStream lines = Request(116, 0, _sumId);
		int[] breakable = new int[lines.readInt()];
		for (int i = 0; i < breakable.length; i++) breakable[i] = lines.readInt();
		assertArrayEquals(new int[] { 6, 7, 8, 9, 10, 12, 13, 15, 17 }, breakable);
		assertEquals(192, RunToBreak(7));
		int frame = Int(103);
		assertEquals(_sumId, Request(105, _conn, frame).readLong());
		assertEquals(7, Int(106, frame));
		assertEquals(0, Int(104, frame));
		assertEquals(Map.of("n", "5", "i", "1", "total", "\u0001"), Locals(frame));
		assertEquals("integer", Str(128, frame, 0));
	}

	@Test
	void stepOverShowsTheChangedLocal() throws Exception
	{
		assertEquals(192, RunToBreak(7));
		Request(110, _conn);
		assertEquals(195, NextEvent());
		int frame = Int(103);
		assertEquals(8, Int(106, frame));
		assertEquals("0", Locals(frame).get("total"));
	}

	@Test
	void queryAndEvaluateRunInTheStoppedConnection() throws Exception
	{
		assertEquals(192, RunToBreak(7));
		assertEquals("50", Str(130, "n * 10"));
		assertEquals("1", Str(130, "if i = 1 then 1 else 0 endif"));
		assertEquals(1, Int(133, "select session_id() as s, n as n from dual"));
		assertEquals(2, Int(137));
		assertEquals("S", Str(135, 0));
		assertEquals("" + _conn, Str(136, 0));
		assertEquals("5", Str(136, 1));
		assertEquals(0, Int(134));
		assertEquals(0, Int(133, "select nothing from nowhere"));
		assertTrue(Str(138).contains("NOWHERE"));
	}

	@Test
	void goRunsToTheEnd() throws Exception
	{
		assertEquals(192, RunToBreak(7));
		Request(101, _conn);
		assertEquals(194, NextEvent());
		assertEquals("15", _run.get(20, TimeUnit.SECONDS));
		_run = null;
		assertEquals(191, Int(102));
		try (Statement st = _con.createStatement();
		     ResultSet rs = st.executeQuery("select what, amount from sample_log")) {
			assertTrue(rs.next());
			assertEquals("big sum", rs.getString(1));
			assertEquals(15, rs.getInt(2));
		}
	}
}
