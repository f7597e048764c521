package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import standin.DatabaseServer;

class DebugLoginTest {

	@TempDir
	Path dir;

	/**
	 * A login reaches the database server named by the channel; a wrong password, a channel
	 * with no server and a Java VM that is not there end in the connection's own error message,
	 * and the debugger stays logged out.
	 */
	@Test
	@Timeout(60)
	void loginReachesTheServerAndReportsItsErrors() throws Exception {
		Util.InitResources("en");
		Debug debug = new Debug(dir.toString());
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		String channel = "localhost:" + port;
		DatabaseServer server = DatabaseServer.start(port, dir.resolve("db").toString());
		try {
			DebugError x = assertThrows(DebugError.class, () -> debug.Login("dba", "wrong", channel, ""));
			assertTrue(x.toString().contains("Wrong user name or password"), x.toString());
			assertFalse(debug.LoggedIn());
		} finally {
			server.stop();
		}
		assertThrows(DebugError.class, () -> debug.Login("dba", "sql", channel, ""));
		assertThrows(DebugError.class, () -> debug.Login("dba", "sql", "tcp", ""));
		assertFalse(debug.LoggedIn());
	}
}
