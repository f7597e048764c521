/*
 * Runs the cursor example against a database server on port 2638, once through its text menu with
 * scripted input and once through its methods, checking paging, inserts, and when an insert
 * becomes visible to other connections.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.Duration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import standin.DatabaseServer;

@Timeout(120)
class ExternalCursorTest {
	@TempDir
	Path dir;
	DatabaseServer server;

	@BeforeEach
	void startServer() throws Exception {
		// Each test starts its own server in a new temporary directory and stops it afterwards.
		server = DatabaseServer.start(2638, dir.toString());
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	@Test
	void menuPagesInsertsCommitsAndRejectsUnknownCommands() {
		// 'n' before any 't' runs the query first; 'n' past the end only repeats the end line.
		String input = "n\nn\nn\nx\n"
			+ "i\nAnn\nLee\n1 Main St\nBoston\nMA\n02116\n6175550000\nAcme Test\n"
			+ "c\nt\nn\nq\n";
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.in and System.out are replaced for the whole VM, so main still reads the script
		// and its output is captured while it runs on the timeout's own thread; the finally block
		// puts them back for later tests.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			assertTimeoutPreemptively(Duration.ofSeconds(60), () -> ExternalCursor.main(new String[0]));
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		String text = out.toString();
		assertTrue(text.startsWith("Connected to Database.\nExternal JDBC Example Program Menu"), text);
		// Blank lines split the output into pages; pages[0] holds the connection line and the
		// menu.
		String[] pages = text.split("\n\n");
		// The first page holds 15 customers, the second the other 7 and the end line.
		assertEquals(15, pages[1].split("\n").length, pages[1]);
		assertTrue(pages[1].startsWith("Harborlight Goods in MA CONTACT: Mara Quint (617) 555-1234\n"), pages[1]);
		assertTrue(pages[2].endsWith("Dune Grass Gifts in SC CONTACT: Kit Moray (843) 555-0175\n"
			+ "End of Table, no more to print"), pages[2]);
		assertTrue(pages[3].startsWith("End of Table, no more to print\n"
			+ "Invalid command. Press h for help\nEnter the first name:"), pages[3]);
		assertTrue(pages[3].endsWith("Enter the company name:\n1 row(s) inserted "), pages[3]);
		// After the commit, the last page lists the new customer, with the phone 6175550000 shown
		// as (617) 555-0000.
		assertTrue(pages[5].endsWith("Acme Test in MA CONTACT: Ann Lee (617) 555-0000\n"
			+ "End of Table, no more to print\n"), pages[5]);
	}

	@Test
	void anInsertIsSeenByOthersOnlyAfterCommit() throws Exception {
		CursorExample cur = new CursorExample("jdbc:sybase:Tds:localhost:2638", "dba", "sql");
		Connection other = DriverManager.getConnection("jdbc:sybase:Tds:localhost:2638", "dba", "sql");
		cur.insertRow("Bo", "Ng", "2 Elm St", "Salem", "OR", "97301", "5035550100", "Salem Caps");
		// The other connection still counts 22 rows before the commit and 23 after it, so the
		// insert stays inside the example's open transaction until commitChanges.
		assertEquals(22, count(other));
		cur.commitChanges();
		assertEquals(23, count(other));
		other.close();
	}

	private static int count(Connection conn) throws Exception {
		ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM customer");
		rs.next();
		return rs.getInt(1);
	}
}
