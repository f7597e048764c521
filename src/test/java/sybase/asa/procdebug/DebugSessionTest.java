package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import standin.DatabaseServer;

class DebugSessionTest {

	@TempDir
	Path dir;

	static <T> T onEdt(Callable<T> task) throws Exception {
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = task.call();
			} catch (Exception x) {
				failure[0] = x;
			}
		});
		if (failure[0] != null)
			throw failure[0];
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		while (!onEdt(condition))
			Thread.sleep(100);
	}

	int port;
	DatabaseServer server;
	Debug debug;

	@BeforeEach
	void login() throws Exception {
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
		Util.InitResources("en");
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = DatabaseServer.start(port, dir.resolve("db").toString());
		debug = new Debug(dir.toString());
		onEdt(() -> {
			debug.Start();
			debug.Show();
			debug.MenuSetChecked("MenuConnectionEnableAutoAttach", true);
			debug.Login("dba", "sql", "localhost:" + port, "");
			return null;
		});
	}

	@AfterEach
	void logout() throws Exception {
		if (debug == null)
			return;
		onEdt(() -> {
			debug.Logout();
			debug.GetFrame().dispose();
			return null;
		});
		server.stop();
	}

	/** A second client of the same user runs the statement; the result is its first value. */
	CompletableFuture<String> run(String sql) {
		return CompletableFuture.supplyAsync(() -> {
			Properties props = new Properties();
			props.put("user", "dba");
			props.put("password", "sql");
			try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:localhost:" + port, props);
			     ResultSet rs = c.createStatement().executeQuery(sql)) {
				rs.next();
				return rs.getString(1);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/**
	 * A login, a break set by name, a second client that runs the procedure: the debugger
	 * attaches it, stops at the break and shows where (status line, Calls window); the Query
	 * window heads the locals by name and drops the headings when a query fails; Go lets the
	 * procedure end, and the connection leaves the list.
	 */
	@Test
	@Timeout(60)
	void stopsAtABreakAndRunsToTheEnd() throws Exception {
		int line = onEdt(() -> {
			IProcDebugger api = debug.ProcAPI();
			String[] body = api.GetProcBody(api.GetProcId("sample_sum"));
			for (int i = 0; i < body.length; i++)
				if (body[i].trim().startsWith("set total = total + i"))
					return i + 1;
			return 0;
		});
		onEdt(() -> debug.BreakSet("sample_sum:" + line));
		DebugError bad = onEdt(() -> assertThrows(DebugError.class, () -> debug.BreakSet("sample_sum:" + line + "::abc")));
		assertEquals(Util.Subst1(Util.rs("ErrorBadBreakAddress"), "sample_sum:" + line + "::abc"), bad.toString());

		CompletableFuture<String> call = run("CALL standin_call('sample_sum', 3)");
		waitFor(() -> debug.AtBreak());
		onEdt(() -> {
			assertEquals(1, debug.ConnectionCount());
			assertTrue(debug.GetStatusText().endsWith("sample_sum at line " + line), debug.GetStatusText());
			Vector calls = debug.WindowContents(debug.MenuOpenCallsWindow());
			assertEquals("sample_sum " + line, calls.elementAt(0));
			QueryWindow query = (QueryWindow) debug.MenuOpenQueryWindow();
			query.RunQuery("select i, total");
			assertEquals("i total", query._table.getColumnName(0) + " " + query._table.getColumnName(1));
			assertThrows(DebugError.class, () -> query.RunQuery("select * from nosuchtable"));
			assertEquals(0, query._table.getColumnCount());
			debug.MenuBreakClearAll();
			debug.MenuRunGo();
			return null;
		});
		assertEquals("6", call.get(20, TimeUnit.SECONDS));
		waitFor(() -> debug.ConnectionCount() == 0 && !debug.AtBreak());
	}

	/** A break written with a colon in its condition is set again as written. */
	@Test
	@Timeout(60)
	void aBreakWithAColonInItsConditionReadsBackAsWritten() throws Exception {
		String spec = "sample_sum:9:i > 1 and ':' <> '':2:0";
		onEdt(() -> debug.BreakSet(spec));
		assertEquals(spec, onEdt(() -> debug.GetBreaks().elementAt(0).toString()));
	}

	/**
	 * The walk-through's trigger: an insert by the debugged procedure stops at the trigger's
	 * break with new_row in Row Variables, a step past its set stops at its end (line 8) with the
	 * amount changed, and Go stores the changed row.
	 */
	@Test
	@Timeout(60)
	void triggerStopsAtItsBreakWithTheNewRow() throws Exception {
		onEdt(() -> debug.BreakSet("sample_log_check:5"));
		CompletableFuture<String> call = run("CALL standin_call('sample_log_amount', 'neg', -5)");
		waitFor(() -> debug.AtBreak());
		onEdt(() -> {
			assertTrue(debug.GetStatusText().endsWith("sample_log_check at line 5"), debug.GetStatusText());
			IDebugWindow rows = debug.MenuOpenRowVarWindow();
			assertTrue(rows.StringAt(0).matches("new_row \\d+ neg -5"), rows.StringAt(0));
			debug.MenuRunOver();
			return null;
		});
		waitFor(() -> debug.AtBreak());
		onEdt(() -> {
			assertEquals(Util.Subst1(Util.rs("ErrorSingleStepped"), "sample_log_check at line 6"), debug.GetStatusText());
			debug.MenuRunOver();
			return null;
		});
		waitFor(() -> debug.AtBreak());
		onEdt(() -> {
			assertEquals(Util.Subst1(Util.rs("ErrorSingleStepped"), "sample_log_check at line 8"), debug.GetStatusText());
			String row = debug.MenuOpenRowVarWindow().StringAt(0);
			assertTrue(row.endsWith(" neg 0"), row);
			debug.MenuRunGo();
			return null;
		});
		call.get(20, TimeUnit.SECONDS);
		waitFor(() -> debug.ConnectionCount() == 0);
		assertEquals("0", run("select amount from sample_log where what = 'neg'").get(20, TimeUnit.SECONDS));
	}
}
