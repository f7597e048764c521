/*
 * Sets up SQL Remote on a new server through the plug-in's objects, in this order: a FILE message
 * type, a remote user of that type, DBA as publisher, and a publication with one CONTACT article,
 * which is then removed. It uses JavaObjectsTest.database to find the DatabaseVSO and
 * JavaObjectsTest.names to read each list.
 */
package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import sybase.scf.so.VSOBaseContainer;

/**
 * Replication on the stand-in server through the plug-in's own objects, as its wizards use them:
 * the publisher, a message type, a remote user, and a publication with one table.
 */
@Timeout(60)
public class SQLRemoteTest
{
	@TempDir
	Path _dir;

	standin.DatabaseServer _server;
	DatabaseVSO _database;

	@BeforeEach
	void start() throws Exception
	{
		sybase.scp.sa.MessageText.initializeResourceBundle();
		String port;
		try (ServerSocket s = new ServerSocket(0)) { port = String.valueOf(s.getLocalPort()); }
		// Here the server keeps its files directly in the test's temporary directory.
		_server = standin.DatabaseServer.start(Integer.parseInt(port), _dir.toString());
		_database = (DatabaseVSO)JavaObjectsTest.database(new TopVSO("sql remote"), port);
	}

	@AfterEach
	void stop()
	{
		_server.stop();
	}

	@Test
	void publisherMessageTypeRemoteUserAndPublication() throws Exception
	{
		VSOBaseContainer remote = (VSOBaseContainer)_database.getItem("SQL Remote");
		VSOBaseContainer types = (VSOBaseContainer)remote.getItem("Message Types");
		// The message type needs to exist before the user below names it with setMessageType.
		MessageTypeVSO file = new MessageTypeVSO("FILE", types);
		file.setPubAddress("outbox");
		file.create();
		assertEquals(List.of("FILE"), JavaObjectsTest.names(types));

		// The name set with setName comes back upper-cased, which is why Remote Users lists
		// REMOTE1.
		UserVSO user = new UserVSO("0", _database.getUsers());
		user.setRemote(true);
		user.setPassword("pw");
		user.setName("remote1");
		user.setMessageType("FILE");
		user.setAddress("remote1box");
		user.create();
		_database.getUsers().open(0); // as the viewer lists Users afresh on the new user
		assertEquals(List.of("REMOTE1"), JavaObjectsTest.names((VSOBaseContainer)remote.getItem("Remote Users")));

		_database.setPublisher("DBA");
		assertEquals("DBA", _database.getPublisher());
		assertTrue(JavaObjectsTest.names(remote).contains("DBA"));

		VSOBaseContainer publications = (VSOBaseContainer)remote.getItem("Publications");
		// The publication and its article start under temporary names; addTempArticle keeps the
		// article in the publication so that pub.create makes both, and the publication is then
		// listed under its creator and name.
		PublicationVSO pub = new PublicationVSO("\"temp creator\".\"0\"", publications);
		pub.setCreator("DBA");
		pub.setName("pub1");
		ArticleVSO article = new ArticleVSO("\"temp creator\".\"0\"", pub);
		article.setName("\"JDBA\".\"CONTACT\"");
		article.setTableName("CONTACT");
		article.setTableCreator("JDBA");
		article.setRepAllCols(true);
		pub.addTempArticle(article);
		pub.create();
		assertEquals(List.of("\"DBA\".\"pub1\""), JavaObjectsTest.names(publications));
		assertEquals(List.of("\"JDBA\".\"CONTACT\""), JavaObjectsTest.names(pub));

		// Removing the publication leaves the Publications folder empty.
		pub.remove();
		assertEquals(List.of(), JavaObjectsTest.names(publications));
	}
}
