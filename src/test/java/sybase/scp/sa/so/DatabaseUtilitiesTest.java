package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import sybase.scf.so.VSOBase;

/**
 * The utility wizards' statements on database files, sent by the plug-in's DatabaseVSO over its
 * utility-database connection (and the backup over a connection to demo) to the stand-in server.
 */
@Timeout(60)
public class DatabaseUtilitiesTest
{
	@TempDir
	Path _dir;

	standin.DatabaseServer _server;
	String _port;

	@BeforeEach
	void start() throws Exception
	{
		sybase.scp.sa.MessageText.initializeResourceBundle();
		try (ServerSocket s = new ServerSocket(0)) { _port = String.valueOf(s.getLocalPort()); }
		_server = standin.DatabaseServer.start(Integer.parseInt(_port), _dir.resolve("server").toString());
	}

	@AfterEach
	void stop()
	{
		_server.stop();
	}

	ASConnection connect(String db) throws Exception
	{
		return new ASConnection("dba", "sql", ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost", _port, db, "");
	}

	// The tables the plug-in lists in the database of that name.
	List<String> tables(String db) throws Exception
	{
		ASConnection conn = connect(db);
		try {
			ASResultSet rs = new ASResultSet(conn);
			rs.open(TablesCtrVSO.TABLESCTR_OPEN_QUERY_60 + "ORDER BY 1, 2");
			List<String> tables = new ArrayList<>();
			while (rs.getNextRow())
				tables.add(rs.getColumnString(1) + "/" + rs.getColumnString(2));
			rs.close();
			return tables;
		} finally {
			conn.close();
		}
	}

	List<String> databases(ASConnection conn) throws Exception
	{
		List<String> names = new ArrayList<>();
		for (String id = conn.getNextDatabase(""); id.length() > 0; id = conn.getNextDatabase(id))
			names.add(conn.getDatabaseAlias(id));
		return names;
	}

	@Test
	void createBackupRestoreCompressExpandWriteFileAndErase() throws Exception
	{
		Path files = Files.createDirectory(_dir.resolve("files"));
		ASConnection util = new ASConnection("dba", "sql", "standin", "localhost", _port);
		DatabaseVSO vso = new DatabaseVSO("utility", (VSOBase)null);
		vso.setConnection(util);

		// a new database, which a connect then opens
		vso.setFileName(files.resolve("sales.db").toString());
		vso.create();
		ASConnection sales = connect("sales");
		assertEquals("sales", sales.getDatabaseName());
		// the server lists the databases it has open, as the server node walks them; sales until closed
		ASConnection demo = connect("demo");
		assertEquals(List.of("demo", "sales"), databases(demo));
		sales.close();
		assertEquals(List.of("demo"), databases(demo));

		// a backup of demo into a new directory, restored as a database with the sample tables
		DatabaseVSO demoVso = new DatabaseVSO("demo", (VSOBase)null);
		demoVso.setConnection(demo);
		demoVso.backupDatabase("BACKUP DATABASE DIRECTORY '" + files.resolve("backup") + "'");
		demo.close();
		vso.restoreDatabase("RESTORE DATABASE '" + files.resolve("restored") + "' FROM '" + files.resolve("backup") + "'");
		assertTrue(tables("restored").contains("CUSTOMER/PUBLIC"), tables("restored").toString());

		// compressed, and expanded back into a database that opens
		vso.setFileName(files.resolve("restored").toString());
		vso.compressDatabase(files.resolve("restored.cdb").toString());
		vso.setFileName(files.resolve("restored.cdb").toString());
		vso.expandDatabase(files.resolve("expanded.db").toString());
		assertTrue(tables("expanded").contains("CUSTOMER/PUBLIC"), tables("expanded").toString());

		// a write file for the new database
		vso.setFileName(files.resolve("sales.db").toString());
		vso.createWriteFile(files.resolve("salesw.wrt").toString(), "salesw.wlg", "");
		assertTrue(Files.exists(files.resolve("salesw.wrt")));

		// erased; a file that is not there gives the server's message
		vso.dropDatabase(files.resolve("sales.db").toString(), "", "");
		assertFalse(Files.exists(files.resolve("sales.db")));
		Exception e = assertThrows(Exception.class, () -> vso.dropDatabase(files.resolve("sales.db").toString(), "", ""));
		assertTrue(sybase.scp.sa.MessageText.toString(e).contains("not found"), sybase.scp.sa.MessageText.toString(e));
		util.close();
	}

	// The collation wizard's file, in a folder whose name has a space, is one argument of the tool.
	@Test
	void collationFileWithASpaceStaysOneArgument() throws Exception
	{
		DBCollationVSO vso = new DBCollationVSO("Collation");
		DBCollationRSO rso = (DBCollationRSO) vso.getSORef().getRSO();
		String file = _dir.resolve("my files").resolve("latin.col").toString();
		vso.setProperty("uid", "dba");
		vso.setProperty(DBCollationVSO.COLLATION, "1252LATIN1");
		vso.setProperty(DBCollationVSO.FILE, file);
		rso.setCommandLine();
		assertEquals(List.of("dbcollat", "-y", "-c", "uid=dba", "-z", "1252LATIN1", file),
			Arrays.asList(ASAToolRSO.splitCommandLine(rso._commandLine)));
	}
}
