package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import sybase.scf.so.VSOBase;

/**
 * The plug-in's schema objects (foreign key, unique constraint, procedure, trigger) made and dropped on the
 * stand-in database server, through the stand-in TDS driver.
 */
@Timeout(60)
public class StandinSchemaTest
{
	@TempDir
	Path _dir;

	standin.DatabaseServer _server;
	ASConnection _conn;
	DatabaseVSO _db;

	@BeforeEach
	void start() throws Exception
	{
		sybase.scp.sa.MessageText.initializeResourceBundle();
		String port;
		try (ServerSocket s = new ServerSocket(0)) { port = String.valueOf(s.getLocalPort()); }
		_server = standin.DatabaseServer.start(Integer.parseInt(port), _dir.toString());
		_conn = new ASConnection("dba", "sql", ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost", port, "demo", "");
		_db = new DatabaseVSO("demo");
		_db.setConnection(_conn);
	}

	@AfterEach
	void stop() throws Exception
	{
		_conn.close();
		_server.stop();
	}

	TableVSO table(String sql, String name) throws Exception
	{
		_conn.executeCommand(sql);
		return (TableVSO)new TablesCtrVSO("Tables", _db.getSORef()).getItem("\"DBA\".\"" + name + "\"");
	}

	static List<String> names(Enumeration e)
	{
		List<String> names = new ArrayList<>();
		while (e.hasMoreElements())
			names.add(((VSOBase)e.nextElement()).getName());
		return names;
	}

	// The foreign-key wizard's key with its ON UPDATE / ON DELETE actions.
	@Test
	void foreignKey() throws Exception
	{
		TableVSO t = table("CREATE TABLE \"DBA\".\"t_fk\" (\"id\" INT PRIMARY KEY, \"dept_id\" INT)", "t_fk");
		ForeignKeysCtrVSO keys = new ForeignKeysCtrVSO("FKeys", t.getSORef());
		ForeignKeyVSO fk = new ForeignKeyVSO("\"tempOwner\".\"0\"", keys);
		fk.setParent(t);
		fk.setReferencedTableName("DEPARTMENT");
		fk.setReferencedTableOwner("PUBLIC");
		fk.setForeignColumns(new String[] { "dept_id" });
		fk.setPrimaryColumns(new String[] { "DEPT_ID" });
		fk.setName("DEPARTMENT");
		fk.setAllowNulls(true);
		fk.setUpdateAction(ForeignKeyVSO.RESTRICT);
		fk.setDeleteAction(ForeignKeyVSO.CASCADE);
		fk.create();
		assertEquals(List.of("DEPARTMENT"), names(keys.open(0)));
	}

	// A table's folders listed, then its sheet: its own server type and dbspace.
	@Test
	void tableOpenKeepsServerType() throws Exception
	{
		TableVSO t = table("CREATE TABLE \"DBA\".\"t_open\" (\"id\" INT PRIMARY KEY)", "t_open");
		assertTrue(names(t.open(0)).contains("Triggers"));
		assertEquals(List.of("SA TABLE", "SYSTEM"), List.of(t.getServerType(), t.getDBSpace()));
	}

	// The table sheet's Remove of a unique constraint.
	@Test
	void uniqueConstraintRemoved() throws Exception
	{
		TableVSO t = table("CREATE TABLE \"DBA\".\"t_uq\" (\"id\" INT PRIMARY KEY, \"code\" VARCHAR(10), UNIQUE(\"code\"))",
			"t_uq");
		Enumeration e = t.getUniqueConstraints().open(0);
		assertTrue(e.hasMoreElements());
		((VSOBase)e.nextElement()).remove();
		assertFalse(t.getUniqueConstraints().open(0).hasMoreElements());
	}

	// The User-defined Data Types folder: a type made NOT NULL is listed as refusing nulls, not as taking
	// the database's default.
	@Test
	void userDatatypeNotNull() throws Exception
	{
		_conn.executeCommand("CREATE DOMAIN \"code_t\" VARCHAR(10) NOT NULL");
		UserDatatypeVSO u = (UserDatatypeVSO)new UserDatatypesCtrVSO("User-Defined Datatypes", _db.getSORef()).open(0).nextElement();
		assertEquals(List.of("code_t", false, false), List.of(u.getName(), u.isAllowNullsDatabaseDefault(), u.isAllowNulls()));
	}

	// The table sheet's check: a changed check replaces the table's check, an emptied one drops it.
	@Test
	void tableCheck() throws Exception
	{
		TableVSO t = table("CREATE TABLE \"DBA\".\"t_ck\" (\"id\" INT PRIMARY KEY, \"amount\" INT)", "t_ck");
		t.setCheck("CHECK ( amount >= 0 )");
		t.deploy();
		t.setCheck("CHECK ( amount < 10 )");
		t.deploy();
		assertEquals("CHECK (\"amount\" < 10)", t.getCheck());
		_conn.executeCommand("INSERT INTO \"DBA\".\"t_ck\" VALUES (1, -1)");
		t.setCheck("");
		t.deploy();
		assertEquals("", t.getCheck());
		_conn.executeCommand("INSERT INTO \"DBA\".\"t_ck\" VALUES (2, 20)");
	}

	// A column renamed twice before its deploy is renamed once, from the name it has in the database.
	@Test
	void columnRenamedTwice() throws Exception
	{
		TableVSO t = table("CREATE TABLE \"DBA\".\"t_col\" (\"id\" INT PRIMARY KEY, \"a\" INT)", "t_col");
		ColumnVSO c = (ColumnVSO)t.getColumns().getItem("a");
		c.setName("b");
		c.setName("c");
		c.deploy();
		assertEquals(List.of("id", "c"), names(t.getColumns().open(0)));
	}

	// Two owners' tables of one name: each table's sheet shows its own check.
	@Test
	void tableCheckOfItsOwner() throws Exception
	{
		_conn.executeCommand("GRANT CONNECT TO u2 IDENTIFIED BY 'pw'");
		_conn.executeCommand("CREATE TABLE U2.\"t_own\" (\"id\" INT PRIMARY KEY, CHECK (\"id\" > 5))");
		TableVSO t = table("CREATE TABLE \"DBA\".\"t_own\" (\"id\" INT PRIMARY KEY)", "t_own");
		TableVSO t2 = (TableVSO)new TablesCtrVSO("Tables", _db.getSORef()).getItem("\"U2\".\"t_own\"");
		assertEquals(List.of("", "CHECK (\"id\" > 5)"), List.of(t.getCheck(), t2.getCheck()));
	}

	// The table's Permissions page: rights granted plainly and with grant option (ALTER and REFERENCES
	// among them) are read back, two revoked, then all.
	@Test
	void tablePermissions() throws Exception
	{
		TableVSO t = table("CREATE TABLE \"DBA\".\"t_perm\" (\"id\" INT PRIMARY KEY)", "t_perm");
		String[] pub = { "PUBLIC" };
		t.grant(Permission.PRIV_ALL_VIEW_MASK | Permission.PRIV_REFERENCES, false, pub);
		t.grant(Permission.PRIV_ALTER, true, pub);
		Permission p = (Permission)t.getPermissionList().nextElement();
		assertEquals("PUBLIC", p.getGrantee());
		assertEquals(0x3F, p.getPermPrivileges());
		assertEquals(0x20, p.getGrantable());
		t.revoke(Permission.PRIV_ALTER | Permission.PRIV_SELECT, pub);
		p = (Permission)t.getPermissionList().nextElement();
		assertEquals(0x1E, p.getPermPrivileges());
		assertEquals(0, p.getGrantable());
		t.revoke(0x3F, pub);
		assertFalse(t.getPermissionList().hasMoreElements());
	}

	// A procedure with two parameters and a trigger, each created, listed, changed and deleted as the
	// editor does it; the procedure's Permissions page grants and revokes EXECUTE.
	@Test
	void procedureAndTrigger() throws Exception
	{
		ProceduresCtrVSO procs = new ProceduresCtrVSO("Procedures", _db.getSORef());
		ProcedureVSO p = new ProcedureVSO("\"tempProcOwner\".\"0\"", procs);
		p.setText("CREATE PROCEDURE \"DBA\".\"add_two\"( IN a integer, IN b varchar(10) )\r\nBEGIN\r\n  return a;\r\nEND");
		p.create();
		assertTrue(names(procs.open(1)).contains("\"DBA\".\"add_two\""));
		List<String> parms = new ArrayList<>();
		for (Enumeration e = p.listParameters(); e.hasMoreElements(); ) {
			ProcedureParameter parm = (ProcedureParameter)e.nextElement();
			parms.add(parm.getParameterName() + " " + parm.getDomainString());
		}
		assertEquals(List.of("a integer", "b varchar (10)"), parms);
		p.grant(new String[] { "PUBLIC", "dbo" });
		List<String> grantees = new ArrayList<>();
		for (Enumeration e = p.getPermissionList(); e.hasMoreElements(); )
			grantees.add(((Permission)e.nextElement()).getGrantee());
		assertEquals(List.of("PUBLIC", "DBO"), grantees);
		p.revoke(new String[] { "PUBLIC", "dbo" });
		assertFalse(p.getPermissionList().hasMoreElements());
		p.setText(p.getText().replace("return a;", "return a + 1;"));
		p.deploy();
		assertTrue(p.getText().startsWith("ALTER PROCEDURE \"DBA\".\"add_two\"") && p.getText().contains("a + 1"), p.getText());
		p.remove();
		assertFalse(names(procs.open(1)).contains("\"DBA\".\"add_two\""));

		TableVSO t = table("CREATE TABLE \"DBA\".\"t_tr\" (\"id\" INT PRIMARY KEY, \"amount\" INT)", "t_tr");
		TriggersCtrVSO triggers = new TriggersCtrVSO("Triggers", t.getSORef());
		TriggerVSO tr = new TriggerVSO("t_tr_check", triggers);
		tr.setTriggerType(2);
		tr.setTiming(1);
		tr.setOrder(2);
		tr.setStatementLevel(false);
		tr.setText(tr.getText().replace("[ REFERENCING NEW AS new_name ]", "REFERENCING NEW AS new_row")
			.replace("[ WHEN( search_condition ) ]", ""));
		tr.create();
		assertEquals(List.of("t_tr_check"), names(triggers.open(0)));
		assertEquals(2, tr.getOrder());
		tr.setText(tr.getText().replace("BEGIN", "BEGIN\r\n  set new_row.amount = 0;"));
		tr.deploy();
		assertTrue(tr.getText().startsWith("ALTER TRIGGER \"t_tr_check\" BEFORE INSERT") && tr.getText().contains("amount = 0"));
		tr.remove();
		assertTrue(names(triggers.open(0)).isEmpty());
	}

	// The wizard's function template returning a type without parentheses: created, listed as a function
	// with its return type among its parameters, and SELECT answers it.
	@Test
	void functionReturnsInteger() throws Exception
	{
		ProceduresCtrVSO procs = new ProceduresCtrVSO("Procedures", _db.getSORef());
		ProcedureVSO f = new ProcedureVSO("\"tempProcOwner\".\"1\"", procs);
		f.setFunction(true);
		f.setName("\"DBA\".\"f_int\"");
		f.setReturnName("r");
		f.setReturnType("integer");
		f.setText(f.getText().replace("\tRETURN", "\tSET r = 7;\r\n\tRETURN"));
		f.create();
		assertTrue(names(procs.open(1)).contains("\"DBA\".\"f_int\""));
		assertTrue(new ProcedureVSO("\"DBA\".\"f_int\"", procs).isFunction());
		ProcedureParameter ret = (ProcedureParameter)f.listParameters().nextElement();
		assertEquals("f_int integer", ret.getParameterName() + " " + ret.getDomainString());
		ASResultSet rs = new ASResultSet(_conn);
		rs.open("SELECT \"DBA\".\"f_int\"()");
		assertTrue(rs.getNextRow());
		assertEquals("7", rs.getColumnString(1));
		rs.close();
	}

	// A view made with a column list: its text, saved unchanged, keeps the columns' names.
	@Test
	void viewColumnList() throws Exception
	{
		table("CREATE TABLE \"DBA\".\"t_cust\" (cid INT PRIMARY KEY, cname VARCHAR(20))", "t_cust");
		_conn.executeCommand("CREATE VIEW \"DBA\".\"v_cust\" (cust_id, cust_name) AS SELECT cid, cname FROM \"DBA\".\"t_cust\"");
		ViewsCtrVSO views = new ViewsCtrVSO("Views", _db.getSORef());
		views.open(0);
		ViewVSO v = (ViewVSO)views.getItem("\"DBA\".\"v_cust\"");
		v.setText(v.getText());
		v.deploy();
		assertEquals(List.of("CUST_ID", "CUST_NAME"), List.of(v.listColumns()));
	}

	// A view from the Add View template named without its creator is the connected user's: DBA's, and a
	// user's with RESOURCE; it opens, and reads the sample data named without owner.
	@Test
	void viewWithoutCreator() throws Exception
	{
		_conn.executeCommand("GRANT CONNECT TO res IDENTIFIED BY 'pw'");
		_conn.executeCommand("GRANT RESOURCE TO res");
		_conn.executeCommand("GRANT SELECT ON product TO res");
		ASConnection res = new ASConnection("res", "pw", ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost",
			_conn.getJDBCPortNum(), "demo", "");
		for (ASConnection c : new ASConnection[] { _conn, res }) {
			DatabaseVSO db = new DatabaseVSO("demo");
			db.setConnection(c);
			ViewsCtrVSO views = new ViewsCtrVSO("Views", db.getSORef());
			ViewVSO v = new ViewVSO("\"" + ViewVSO.TEMP_OWNER + "\".\"0\"", views);
			v.setText(v.getText().replace("/* creator. */ name", "v_lines").replace("/* view column name,... */",
				"line_id, amount").replace("/* table column name,... */", "id, unit_price").replace("/* table name,... */", "product"));
			v.create();
			assertEquals(List.of("LINE_ID", "AMOUNT"), List.of(v.listColumns()));
			assertTrue(names(views.open(0)).contains("\"" + c.getCurrentUser() + "\".\"V_LINES\""), c.getCurrentUser());
		}
		res.close();
	}
}
