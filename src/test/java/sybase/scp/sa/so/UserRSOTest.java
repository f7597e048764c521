package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import sybase.scf.so.SOException;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 * Users and groups as the plug-in's wizard and property sheets make and change them (UserVSO and
 * UserRSO), on the stand-in database server through the stand-in TDS driver.
 */
@Timeout(60)
public class UserRSOTest
{
	@TempDir
	Path _dir;

	standin.DatabaseServer _server;
	String _port;
	TopVSO _top;
	VSOBaseContainer _users;

	@BeforeEach
	void start() throws Exception
	{
		sybase.scp.sa.MessageText.initializeResourceBundle();
		try (ServerSocket s = new ServerSocket(0)) { _port = String.valueOf(s.getLocalPort()); }
		_server = standin.DatabaseServer.start(Integer.parseInt(_port), _dir.toString());
		_top = new TopVSO("test " + _port);
		_top.addConnection("dba", "sql", ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost", _port, "demo", "");
		VSOBaseContainer server = (VSOBaseContainer)_top.open(0).nextElement();
		for (Enumeration e = server.open(0); e.hasMoreElements(); ) {
			Object database = e.nextElement();
			if (database instanceof DatabaseVSO)
				for (Enumeration f = ((DatabaseVSO)database).open(0); f.hasMoreElements(); ) {
					Object folder = f.nextElement();
					if (folder instanceof UsersCtrVSO)
						_users = (VSOBaseContainer)folder;
				}
		}
	}

	@AfterEach
	void stop() throws Exception
	{
		_top.disconnectAll();
		_server.stop();
	}

	boolean logsIn(String user, String password)
	{
		Properties props = new Properties();
		props.put("user", user);
		props.put("password", password);
		try {
			DriverManager.getConnection("jdbc:sybase:Tds:localhost:" + _port + "/demo", props).close();
			return true;
		} catch (SQLException e) {
			return false;
		}
	}

	List<String> names(Enumeration e) throws Exception
	{
		List<String> names = new ArrayList<>();
		while (e.hasMoreElements())
			names.add(((VSOBase)e.nextElement()).getName());
		return names;
	}

	// A new user logs in; a changed password replaces the old one; the deleted user is gone.
	@Test
	void passwordAndDelete() throws Exception
	{
		UserVSO alice = new UserVSO("alice", _users);
		alice.setPassword("pw1");
		alice.create();
		assertTrue(logsIn("alice", "pw1"));

		UserVSO user = (UserVSO)_users.getItem("ALICE");
		user.setPassword("newpw2");
		user.deploy();
		assertTrue(logsIn("alice", "newpw2"));
		assertFalse(logsIn("alice", "pw1"));

		user.remove();
		assertFalse(names(_users.open(0)).contains("ALICE"));
		assertFalse(logsIn("alice", "newpw2"));
	}

	// The wizard's name of a user that exists is refused with the host's MSG_NAME_IN_USE; a new one is taken.
	@Test
	void nameInUse() throws Exception
	{
		UserVSO tmpl = new UserVSO("0", _users);
		assertEquals("MSG_NAME_IN_USE", assertThrows(SOException.class, () -> tmpl.setName("DBA")).getMessage());
		tmpl.setName("dave");
		tmpl.setName("dave");
		assertEquals("dave", tmpl.getName());
	}

	// A new group, a user who joins it and leaves it.
	@Test
	void groupJoinAndLeave() throws Exception
	{
		UserVSO testers = new UserVSO("testers", _users);
		testers.setGroup(true);
		testers.create();
		UserVSO bob = new UserVSO("bob", _users);
		bob.setPassword("pw");
		bob.create();
		assertTrue(((UserVSO)_users.getItem("TESTERS")).isGroup());

		bob = (UserVSO)_users.getItem("BOB");
		bob.joinGroup("TESTERS");
		bob.deploy();
		assertEquals(List.of("TESTERS"), names(bob.getMembershipList()));
		bob.leaveGroup("TESTERS");
		bob.deploy();
		assertEquals(List.of(), names(bob.getMembershipList()));
	}

	UserVSO listed(String name) throws Exception
	{
		for (Enumeration e = _users.open(0); e.hasMoreElements(); ) {
			UserVSO user = (UserVSO)e.nextElement();
			if (user.getName().equals(name))
				return user;
		}
		return null;
	}

	// A group made with a comment is listed as a group with its comment, and keeps it as a user
	// and as a group again; its database opens again after a restart.
	@Test
	void groupComment() throws Exception
	{
		UserVSO group = new UserVSO("tgroup1", _users);
		group.setGroup(true);
		group.setComment("test group");
		group.create();
		assertTrue(listed("TGROUP1").isGroup());
		assertEquals("test group", listed("TGROUP1").getComment());

		group = listed("TGROUP1");
		group.setGroup(false);
		group.deploy();
		assertFalse(listed("TGROUP1").isGroup());
		group = listed("TGROUP1");
		group.setGroup(true);
		group.deploy();
		assertTrue(listed("TGROUP1").isGroup());
		assertEquals("test group", listed("TGROUP1").getComment());

		// the database with the group opens again when the server starts again
		_top.disconnectAll();
		_server.stop();
		_server = standin.DatabaseServer.start(Integer.parseInt(_port), _dir.toString());
		assertTrue(logsIn("dba", "sql"));
	}

	// An external login added on the property sheet is made at OK, though the sheet's Join Group
	// lists the users afresh before.
	@Test
	void loginAddedBeforeListing() throws Exception
	{
		_top.getASConnection(ASConnection.CONN_ASA, true).executeCommand("CREATE SERVER rs1 CLASS 'asaodbc' USING 'dsn'");
		UserVSO carol = new UserVSO("carol", _users);
		carol.setPassword("pw");
		carol.create();

		UserVSO user = listed("CAROL");
		user.addExternalLogin(new String[] { "cl", null, "rs1" });
		listed("CAROL");
		user.deploy();
		assertEquals(1, user.getExternalLogins(true).size());
	}

	// RESOURCE is revoked and granted again on its own beside DBA; the built-in DBA user has both;
	// a user dropped and made again has it no more.
	@Test
	void resourceBesideDBA() throws Exception
	{
		UserVSO carol = new UserVSO("carol", _users);
		carol.setPassword("pw");
		carol.setDBAAuthority(true);
		carol.setResourceAuthority(true);
		carol.create();

		UserVSO user = (UserVSO)_users.getItem("CAROL");
		assertTrue(user.hasResourceAuthority());
		user.setResourceAuthority(false);
		user.deploy();
		user.load(true);
		assertTrue(user.hasDBAAuthority());
		assertFalse(user.hasResourceAuthority());
		user.setResourceAuthority(true);
		user.deploy();
		user.load(true);
		assertTrue(user.hasResourceAuthority());
		assertTrue(((UserVSO)_users.getItem("DBA")).hasResourceAuthority());

		// a user made again after it was dropped starts without the authorities it had
		user.remove();
		carol = new UserVSO("carol", _users);
		carol.setPassword("pw");
		carol.create();
		assertFalse(((UserVSO)_users.getItem("CAROL")).hasResourceAuthority());
	}

	// A user made by the wizard, with no DBA authority, connects and lists every folder of the
	// database; dropping a DBA table is refused.
	@Test
	void ordinaryUserBrowses() throws Exception
	{
		_top.getASConnection(ASConnection.CONN_ASA, true).executeCommand("CREATE TABLE \"DBA\".\"t_dba\" (\"id\" INT)");
		UserVSO carol = new UserVSO("carol", _users);
		carol.setPassword("pw");
		carol.create();
		ASConnection conn = new ASConnection("carol", "pw", ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost", _port, "demo", "");
		try {
			DatabaseVSO db = new DatabaseVSO("demo");
			db.setConnection(conn);
			for (Enumeration f = db.open(0); f.hasMoreElements(); )
				names(((VSOBaseContainer)f.nextElement()).open(0));
			VSOBaseContainer tables = new TablesCtrVSO("Tables", db.getSORef());
			assertThrows(SOException.class, () -> tables.getItem("\"DBA\".\"t_dba\"").remove());
			assertTrue(names(tables.open(0)).contains("\"DBA\".\"t_dba\""));
		} finally {
			conn.close();
		}
	}
}
