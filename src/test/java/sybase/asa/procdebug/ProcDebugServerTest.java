package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

// The debugger's connection layer and API against the stand-in server's procedure debugging, driven
// as Debug drives them; a second client runs a sample procedure.
@Timeout(60)
class ProcDebugServerTest implements ProcDebugConst
{
	// Debug without its windows: the connection layer and the fatal errors are all API needs.
	static class Client extends Debug
	{
		JDBCConnection _comm = new JDBCConnection();
		Throwable _fatal;

		Client() { super(null); }
		IDatabaseConnection GetCommLayer() { return _comm; }
		boolean IsRealConnection(IDebugBasicAPI api) { return api != null && ((API) api).GetId() != 0; }
		public void FatalError(Throwable x) { _fatal = x; }
		public void FatalError(String x) { _fatal = new Error(x); }
	}

	@TempDir
	Path _dir;
	standin.DatabaseServer _server;
	String _url;
	Client _debug = new Client();
	API _api;
	long _sum;
	CompletableFuture<String> _run;

	@BeforeEach
	void login() throws Exception
	{
		int port;
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		_server = standin.DatabaseServer.start(port, _dir.toString());
		_url = "jdbc:sybase:Tds:localhost:" + port;
		_debug._comm.GetJavaAPIClass(_debug);
		Properties props = new Properties();
		props.put("URL", _url);
		props.put("Userid", "dba");
		props.put("Password", "sql");
		props.put("UserToDebug", "dba");
		assertNull(_debug._comm.Connect(props));
		_sum = _debug._comm.GetProcId("sample_sum");
		assertNotEquals(0, _sum);
	}

	@AfterEach
	void logout() throws Exception
	{
		if (_run != null && _api != null) {
			_api.EventRemove();
			_api.Go();
			_run.get(20, TimeUnit.SECONDS);
		}
		_debug._comm.Disconnect();
		_server.stop();
		assertNull(_debug._fatal);
	}

	int NextEvent() throws Exception
	{
		for (;;) {
			int event = _api.EventPending();
			if (event != PDBEventNone) {
				_api.SetEventBeingProcessed(event);
				return event;
			}
			Thread.sleep(50);
		}
	}

	// A second client runs the procedure; the debugger attaches, sets the break at the first stop
	// and goes on to the next.
	int RunToBreak(String call, int line) throws Exception
	{
		_run = CompletableFuture.supplyAsync(() -> {
			Properties props = new Properties();
			props.put("user", "dba");
			props.put("password", "sql");
			try (Connection c = DriverManager.getConnection(_url, props);
			     ResultSet rs = c.createStatement().executeQuery(call)) {
				rs.next();
				return rs.getString(1);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		int conn = 0;
		while (conn == 0) {
			Thread.sleep(50);
			conn = _debug._comm.WaitForConnection();
		}
		assertEquals("DBA (" + conn + ")", _debug._comm.GetConnectionName(conn));
		assertTrue(_debug._comm.AttachToConnection(conn));
		_api = new API(conn, _debug);
		assertEquals(PDBEventInitialBreakpoint, NextEvent());
		assertEquals(IDebugBasicAPI.OK, _api.Break(new Break(new DebugPosition(_api, _sum, line)), null, 0));
		_api.EventRemove();
		_api.Go();
		return NextEvent();
	}

	String Locals()
	{
		String s = "";
		for (int i = 0; i < _api.NumLocals(); i++)
			s += (i == 0 ? "" : " ") + _api.LocalName(i) + "=" + _api.LocalValue(i);
		return s;
	}

	@Test
	void stopsAtBreakpoint() throws Exception
	{
		API all = new API(0, _debug);
		assertArrayEquals(new int[] { 6, 7, 8, 9, 10, 12, 13, 15, 17 }, all.GetProcLines(_sum));
		assertEquals(0, all.ActualLineAt(new DebugPosition(all, _sum, 5)), "a blank line holds no statement");
		assertEquals(PDBEventBreakpoint, RunToBreak("CALL standin_call('sample_sum', 5)", 7));
		assertEquals(1, _api.GetCurrStackSize());
		assertEquals("sample_sum", _api.WhereProc());
		assertEquals("7", _api.WhereLine());
		assertEquals("n=5 i=1 total=\u0001", Locals());
		assertEquals("integer", _api.LocalType(0));
	}

	@Test
	void stepOverShowsTheChangedLocal() throws Exception
	{
		assertEquals(PDBEventBreakpoint, RunToBreak("CALL standin_call('sample_sum', 5)", 7));
		_api.EventRemove();
		_api.StepOver();
		assertEquals(PDBEventSingleStep, NextEvent());
		assertEquals("8", _api.WhereLine());
		assertEquals("n=5 i=1 total=0", Locals());
	}

	@Test
	void queryAndEvaluateRunInTheStoppedConnection() throws Exception
	{
		assertEquals(PDBEventBreakpoint, RunToBreak("CALL standin_call('sample_sum', 5)", 7));
		assertEquals("50", _api.ExprEval("n * 10"));
		assertEquals("@@version", _api.GlobalName(0));
		assertEquals("", _api.GlobalName(2));
		assertEquals("4.01", _api.ExprEval("@@version"));
		assertTrue(_api.LocalSetValue(2, "7"));
		assertFalse(_api.LocalSetValue(2, "seven"));
		assertEquals("n=5 i=1 total=7", Locals());
		_api.GetBreakAt(_api.GetPosition()).SetCondition("i = 1");
		assertTrue(_api.CheckBreakCondition(_api.GetPosition()));
		_api.GetBreakAt(_api.GetPosition()).SetCondition("i > n");
		assertFalse(_api.CheckBreakCondition(_api.GetPosition()));
		assertTrue(_api.QueryEval("select session_id() as s, n as n from dual"));
		assertEquals(2, _api.QueryColumns());
		assertEquals("S", _api.QueryGetColumnName(0));
		assertEquals("" + _api.GetId(), _api.QueryGetColumnValue(0));
		assertEquals("5", _api.QueryGetColumnValue(1));
		assertFalse(_api.QueryFetch());
		assertFalse(_api.QueryEval("select nothing from nowhere"));
		assertTrue(_api.QueryError().contains("NOWHERE"));
	}

	@Test
	void goRunsToTheEnd() throws Exception
	{
		assertEquals(PDBEventBreakpoint, RunToBreak("CALL standin_call('sample_sum', 5)", 7));
		_api.EventRemove();
		_api.Go();
		assertEquals(PDBEventTerminate, NextEvent());
		assertEquals("15", _run.get(20, TimeUnit.SECONDS));
		_run = null;
		assertEquals("big sum 15", _debug._comm.select("what || ' ' || amount from sample_log"));
	}

	// An interrupt stops at the next statement, in the IF's ELSE branch; Step into enters the
	// called procedure, Step out comes back.
	@Test
	void interruptsAndStepsThroughBranchesAndCalls() throws Exception
	{
		assertEquals(PDBEventBreakpoint, RunToBreak("CALL standin_call('sample_sum', 2)", 12));
		_api.EventRemove();
		_api.Interrupt(true);
		_api.Go();
		assertEquals(PDBEventInterrupt, NextEvent());
		_api.Interrupt(false);
		assertEquals("15", _api.WhereLine());
		_api.EventRemove();
		_api.StepInto();
		assertEquals(PDBEventSingleStep, NextEvent());
		assertEquals("sample_log_amount", _api.WhereProc());
		assertEquals(2, _api.GetCurrStackSize());
		assertEquals("log_what=small sum log_amount=3", Locals());
		_api.EventRemove();
		_api.StepOut();
		assertEquals(PDBEventSingleStep, NextEvent());
		assertEquals("sample_sum", _api.WhereProc());
		assertEquals("17", _api.WhereLine());
	}
}
