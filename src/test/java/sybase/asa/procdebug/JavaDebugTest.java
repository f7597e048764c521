package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import sybase.vm.debugapi.Debugger;

import static sybase.asa.procdebug.DebugSessionTest.onEdt;
import static sybase.asa.procdebug.DebugSessionTest.waitFor;

class JavaDebugTest {

	@TempDir
	Path dir;

	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	// Starts a program as the README does and waits for its first line of output.
	static Process start(String... args) throws Exception {
		String[] command = new String[args.length + 3];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		System.arraycopy(args, 0, command, 3, args.length);
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line;
		while ((line = out.readLine()) != null && !line.startsWith("Database server") && !line.startsWith("Java VM debug agent"))
			;
		return p;
	}

	// A second client runs the statements; it gives the first column of the last one, or the error.
	static CompletableFuture<String> client(int port, String... sql) {
		return CompletableFuture.supplyAsync(() -> {
			try (Connection c = DriverManager.getConnection("jdbc:h2:tcp://localhost:" + port + "/demo", "dba", "sql")) {
				ResultSet rs = null;
				for (String s : sql)
					rs = c.createStatement().executeQuery(s);
				rs.next();
				return rs.getString(1);
			} catch (Exception e) {
				return e.getMessage();
			}
		});
	}

	/**
	 * Login with tcp to the stand-in agent on the server's VM, with Catch entries made before on a
	 * class the VM has not loaded and on java.sql.SQLException: a second client's CALL InsertFixed()
	 * run twice stops at the duplicate key, Go lets it report the error. Then a break in
	 * Invoice.totalSum; SELECT totalSum(10, 20) stops there, a running thread selected shows no
	 * calls, Locals of the stopped thread shows taxfactor, Go lets it print 34.5.
	 */
	@Test
	@Timeout(120)
	void stopsAtABreakInTheServersJavaVM() throws Exception {
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
		Util.InitResources("en");
		int port = freePort();
		int jdwp = freePort();
		Process server = start("-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=localhost:" + jdwp,
			"-Dstandin.port=" + port, "-Dstandin.dir=" + dir.resolve("db"), "standin.DatabaseServer");
		Process agent = start("--add-opens", "jdk.jdi/com.sun.tools.jdi=ALL-UNNAMED",
			"-Dstandin.jdwp=localhost:" + jdwp, "standin.JavaDebugAgent");
		Debug debug = new Debug(dir.toString());
		CompletableFuture<String> run = null;
		try {
			onEdt(() -> {
				debug.Start();
				debug.Show();
				debug.MenuSetChecked("MenuConnectionEnableAutoAttach", true);
				debug.Catch(true, "java.util.zip.DataFormatException");
				debug.Catch(true, "java.sql.SQLException");
				debug.Login("dba", "sql", "tcp", "");
				return null;
			});
			waitFor(() -> debug.ConnectionCount() == 1);
			onEdt(() -> {
				debug.ConnectionSelect(0);
				return null;
			});
			waitFor(() -> debug.GetClassNames().contains("Invoice"));
			waitFor(() -> ((Debugger) debug.IJavaDebugger()).ListBreakCatchNames().contains("java.sql.SQLException"));
			run = client(port, "CALL InsertFixed()", "CALL InsertFixed()");
			waitFor(() -> debug.AtBreak());
			onEdt(() -> {
				assertTrue(debug.GetStatusText().startsWith("Exception org.h2.jdbc.JdbcSQLIntegrityConstraintViolationException caught"), debug.GetStatusText());
				debug.MenuRunGo();
				return null;
			});
			assertTrue(run.get(20, TimeUnit.SECONDS).contains("PRIMARY KEY"), run.get());

			onEdt(() -> debug.BreakSet("Invoice:12"));
			waitFor(() -> ((Debugger) debug.IJavaDebugger()).ListBreaks().size() == 1 && !debug.AtBreak());
			run = client(port, "SELECT totalSum(10, 20)");
			waitFor(() -> debug.AtBreak());
			onEdt(() -> {
				assertTrue(debug.GetStatusText().endsWith("Invoice.totalSum at line 12"), debug.GetStatusText());
				Object stopped = debug.IJavaDebugger().GetThread();
				debug.SetThread(debug.IJavaDebugger().GetThreads()[0]);
				assertEquals(0, debug.WindowContents(debug.MenuOpenCallsWindow()).size());
				debug.SetThread(stopped);
				assertEquals("taxfactor 1.15 double", debug.WindowContents(debug.MenuOpenLocalsWindow()).elementAt(1));
				debug.MenuRunGo();
				return null;
			});
			assertEquals("34.5", run.get(20, TimeUnit.SECONDS));
		} finally {
			onEdt(() -> {
				debug.Logout();
				debug.GetFrame().dispose();
				return null;
			});
			agent.destroy();
			server.destroy();
		}
	}
}
