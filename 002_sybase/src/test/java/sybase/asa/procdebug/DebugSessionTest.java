package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

import org.junit.jupiter.api.Assumptions;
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

	/**
	 * A login, a break set by name, a second client that runs the procedure: the debugger
	 * attaches it, stops at the break and shows where (status line, Calls window); Go lets the
	 * procedure end, and the connection leaves the list.
	 */
	@Test
	@Timeout(60)
	void stopsAtABreakAndRunsToTheEnd() throws Exception {
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
		Util.InitResources("en");
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		DatabaseServer server = DatabaseServer.start(port, dir.resolve("db").toString());
		Debug debug = new Debug(dir.toString());
		CompletableFuture<String> run = null;
		try {
			onEdt(() -> {
				debug.Start();
				debug.Show();
				debug.MenuSetChecked("MenuConnectionEnableAutoAttach", true);
				debug.Login("dba", "sql", "localhost:" + port, "");
				return null;
			});
			int line = onEdt(() -> {
				IProcDebugger api = debug.ProcAPI();
				String[] body = api.GetProcBody(api.GetProcId("sample_sum"));
				for (int i = 0; i < body.length; i++)
					if (body[i].trim().startsWith("set total = total + i"))
						return i + 1;
				return 0;
			});
			onEdt(() -> debug.BreakSet("sample_sum:" + line));

			String url = "jdbc:sybase:Tds:localhost:" + port;
			run = CompletableFuture.supplyAsync(() -> {
				Properties props = new Properties();
				props.put("user", "dba");
				props.put("password", "sql");
				try (Connection c = DriverManager.getConnection(url, props);
				     ResultSet rs = c.createStatement().executeQuery("CALL standin_call('sample_sum', 3)")) {
					rs.next();
					return rs.getString(1);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});

			waitFor(() -> debug.AtBreak());
			onEdt(() -> {
				assertEquals(1, debug.ConnectionCount());
				assertTrue(debug.GetStatusText().endsWith("sample_sum at line " + line), debug.GetStatusText());
				Vector calls = debug.WindowContents(debug.MenuOpenCallsWindow());
				assertEquals("sample_sum " + line, calls.elementAt(0));
				debug.MenuBreakClearAll();
				debug.MenuRunGo();
				return null;
			});
			assertEquals("6", run.get(20, TimeUnit.SECONDS));
			waitFor(() -> debug.ConnectionCount() == 0 && !debug.AtBreak());
		} finally {
			onEdt(() -> {
				debug.Logout();
				debug.GetFrame().dispose();
				return null;
			});
			server.stop();
		}
	}
}
