// Stand-in for the database server's procedure debugging (the sa_proc_debug_* procedures and a
// debuggee), installed into the stand-in database by standin.DatabaseServer.
// The procedures are H2 aliases over the state kept here; another client runs a procedure under
// the debugger with CALL standin_call('name', arg, ...); the triggers its statements fire run there
// too, through an H2 trigger on their table.
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.h2.api.Trigger;
import org.h2.tools.SimpleResultSet;
import static sybase.asa.procdebug.ProcDebugConst.*;

public class ProcDebug
{
  static final int VERSION = 401;                          // major * 100 + minor
  static final String[] SAMPLE_PROCEDURES = { "sample_sum", "sample_log_amount" };

  // A debugger connected through sa_proc_debug_connect.
  static class Session
  {
    String _user;                                          // whose connections it debugs; null = all
    Connection _conn;                                      // the debugger's session: closed when it has gone
    final LinkedList<Integer> _waiting = new LinkedList<>();
  }

  // keys are "<database path>/<session id>"
  private static final Map<String, Session> _sessions = new HashMap<>();
  private static final Map<String, ProcDebugConnection> _connections = new HashMap<>();
  private static final Map<String, String> _handles = new HashMap<>();
  private static int _nextHandle = 1;

  public static void install(Connection conn) throws SQLException
  {
    try (Statement st = conn.createStatement()) {
      st.execute("RUNSCRIPT FROM 'classpath:/standin/procdebug.sql'");
    }
    Integer creator = First(conn, "SELECT user_id FROM SYS.SYSUSERS WHERE UPPER(name) = UPPER(?)",
                            conn.getMetaData().getUserName());
    for (String name : SAMPLE_PROCEDURES)
      if (First(conn, "SELECT proc_id FROM SYS.SYSPROCEDURE WHERE proc_name = ?", name) == null)
        Update(conn, "INSERT INTO SYS.SYSPROCEDURE(proc_id, creator, proc_name, proc_defn) VALUES (?, ?, ?, ?)",
               NextId(conn, "SELECT MAX(proc_id) FROM SYS.SYSPROCEDURE"), creator, name, Text(name));
    Integer table = First(conn, "SELECT table_id FROM SYS.SYSTABLE WHERE UPPER(table_name) = UPPER(?)", "sample_log");
    if (First(conn, "SELECT trigger_id FROM SYS.SYSTRIGGER WHERE trigger_name = ?", "sample_log_check") == null)
      Update(conn, "INSERT INTO SYS.SYSTRIGGER(trigger_id, table_id, trigger_name, trigger_defn, event, trigger_time, "
             + "trigger_order) VALUES (?, ?, ?, ?, ?, ?, ?)", NextId(conn, "SELECT MAX(trigger_id) FROM SYS.SYSTRIGGER"),
             table, "sample_log_check", Text("sample_log_check"), "I", "B", 1);
  }

  static Integer First(Connection conn, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(sql)) {
      for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? rs.getInt(1) : null;
      }
    }
  }

  private static int NextId(Connection conn, String sql) throws SQLException
  {
    return First(conn, sql) + 1;
  }

  static void Update(Connection conn, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(sql)) {
      for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
      ps.executeUpdate();
    }
  }

  private static String Text(String name) throws SQLException
  {
    try (InputStream in = ProcDebug.class.getResourceAsStream("/standin/procdebug/" + name + ".sql")) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new SQLException(e);
    }
  }

  // ---- helpers for the procedures ----------------------------------------------------------

  private static String Key(Connection conn, int id) throws SQLException
  {
    try (Statement st = conn.createStatement();
         ResultSet rs = st.executeQuery("SELECT COALESCE(DATABASE_PATH(), DATABASE()), SESSION_ID()")) {
      rs.next();
      return rs.getString(1) + "/" + (id == 0 ? rs.getInt(2) : id);
    }
  }

  private static String Key(Connection conn) throws SQLException
  {
    return Key(conn, 0);
  }

  private static int Id(String key)
  {
    return Integer.parseInt(key.substring(key.lastIndexOf('/') + 1));
  }

  private static int ToInt(byte[] b)
  {
    return b == null || b.length < 4 ? 0
      : ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
  }

  private static byte[] FromInt(int v)
  {
    return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
  }

  // H2 reads a CALL's OUT parameter n from column n of the result; it also calls such a
  // procedure for the column list alone, which must have no side effects.
  private static boolean ColumnList(Connection conn) throws SQLException
  {
    return conn.getMetaData().getURL().startsWith("jdbc:columnlist:");
  }

  private static SimpleResultSet Row(int type, Object... row)
  {
    SimpleResultSet rs = new SimpleResultSet();
    for (int i = 0; i < row.length; i++)
      rs.addColumn("C" + (i + 1), i == row.length - 1 ? type : Types.VARBINARY, 0, 0);
    rs.addRow(row);
    return rs;
  }

  static boolean IsStatementLine(Connection conn, long proc, int line) throws SQLException
  {
    ProcDebugProcedure p = ProcDebugProcedure.Load(conn, proc);
    return p != null && p.IsStatementLine(line);
  }

  // ---- the sa_proc_debug_* procedures ------------------------------------------------------

  public static byte[] version(byte[] out)
  {
    return FromInt(VERSION);
  }

  public static void connect(Connection conn, String user) throws SQLException
  {
    Session s = new Session();
    s._user = user == null || user.trim().isEmpty() ? null : user.trim();
    s._conn = conn;
    synchronized (ProcDebug.class) {
      _sessions.put(Key(conn), s);
    }
  }

  public static void disconnect(Connection conn) throws SQLException
  {
    String key = Key(conn);
    synchronized (ProcDebug.class) {
      Session s = _sessions.remove(key);
      for (ProcDebugConnection c : _connections.values())
        if (c._debugger == s || (s != null && s._waiting.contains(c._id))) c.Release();
    }
  }

  public static synchronized byte[] waitForConnection(Connection conn, byte[] out) throws SQLException
  {
    Session s = _sessions.get(Key(conn));
    return FromInt(s == null || s._waiting.isEmpty() ? 0 : s._waiting.removeFirst());
  }

  public static ResultSet getConnectionName(Connection conn, byte[] id, String out) throws SQLException
  {
    if (ColumnList(conn)) return Row(Types.VARCHAR, null, null);
    ProcDebugConnection c;
    synchronized (ProcDebug.class) {
      c = _connections.get(Key(conn, ToInt(id)));
    }
    return Row(Types.VARCHAR, id, c == null ? "" : c._user + " (" + c._id + ")");
  }

  public static void releaseConnection(Connection conn, byte[] id) throws SQLException
  {
    ProcDebugConnection c;
    synchronized (ProcDebug.class) {
      c = _connections.get(Key(conn, ToInt(id)));
    }
    if (c != null) c.Release();
  }

  public static ResultSet attachToConnection(Connection conn, byte[] id, byte[] out) throws SQLException
  {
    if (ColumnList(conn)) return Row(Types.VARBINARY, null, null);
    int handle = 0;
    ProcDebugConnection c;
    Session s;
    synchronized (ProcDebug.class) {
      c = _connections.get(Key(conn, ToInt(id)));
      s = _sessions.get(Key(conn));
      if (c != null && s != null && !c.IsEnded()) {
        handle = _nextHandle++;
        _handles.put(Key(conn, handle), Key(conn, c._id));
      }
    }
    if (handle != 0) c.Attach(s);
    return Row(Types.VARBINARY, id, FromInt(handle));
  }

  public static void detachFromConnection(Connection conn, byte[] handle) throws SQLException
  {
    ProcDebugConnection c;
    synchronized (ProcDebug.class) {
      String key = _handles.remove(Key(conn, ToInt(handle)));
      c = key == null ? null : _connections.get(key);
    }
    if (c != null) c.Release();
  }

  // The request is [u8 op][i32 connection id][arguments]; it goes to that connection, whatever
  // the handle.
  public static ResultSet request(Connection conn, byte[] handle, byte[] request, byte[] out) throws SQLException
  {
    if (ColumnList(conn)) return Row(Types.VARBINARY, null, null, null);
    ByteArrayOutputStream reply = new ByteArrayOutputStream();
    try {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(request));
      DataOutputStream o = new DataOutputStream(reply);
      int op = in.readUnsignedByte();
      int id = in.readInt();
      ProcDebugConnection c;
      synchronized (ProcDebug.class) {
        c = id == 0 ? null : _connections.get(Key(conn, id));
      }
      if (c != null) c.Request(op, in, o, conn);
      else Answer(op, in, o, conn);
    } catch (IOException | InterruptedException e) {
      throw new SQLException(e);
    }
    return Row(Types.VARBINARY, handle, request, reply.toByteArray());
  }

  // Requests that need no running connection, and the empty answers of one that is not there.
  static void Answer(int op, DataInputStream in, DataOutputStream out, Connection conn)
    throws IOException, SQLException
  {
    switch (op) {
      case PDBReqProcLines: {                            // count, then the lines
        ProcDebugProcedure p = ProcDebugProcedure.Load(conn, in.readLong());
        int[] lines = p == null ? new int[0] : p.StatementLines();
        out.writeInt(lines.length);
        for (int line : lines) out.writeInt(line);
        break;
      }
      case PDBReqGlobalName: {                           // "" after the last one
        int i = in.readInt();
        out.writeUTF(i >= 0 && i < ProcDebugConnection.Globals.length ? ProcDebugConnection.Globals[i] : "");
        break;
      }
      case PDBReqEventPending:
        out.writeInt(PDBEventNone);
        break;
      case PDBReqFrameProc:
        out.writeLong(0);
        break;
      case PDBReqCurrFrame: case PDBReqFrameCaller: case PDBReqFrameLine: case PDBReqFrameNumLocals: case PDBReqBreakSet:
      case PDBReqTempBreak: case PDBReqFrameNumRowVars: case PDBReqLocalSetValue: case PDBReqRowVarSetValue:
      case PDBReqLocalJNIHandle: case PDBReqFrameFlags: case PDBReqQueryEval: case PDBReqQueryFetch: case PDBReqQueryColumns:
        out.writeInt(0);
        break;
      case PDBReqLocalName: case PDBReqLocalValue: case PDBReqRowVarName: case PDBReqRowVarColumnName: case PDBReqRowVarValue:
      case PDBReqLocalType: case PDBReqExprEval: case PDBReqQueryGetColumnName: case PDBReqQueryGetColumnValue:
      case PDBReqQueryError:
        out.writeUTF("");
        break;
      default:                                           // the rest answer nothing
        break;
    }
  }

  // ---- the debuggee ------------------------------------------------------------------------

  // A table with triggers in SYS.SYSTRIGGER gets an H2 trigger that runs them in the debuggee; it
  // is made when a procedure runs, so triggers stored since are run too.
  private static void Triggers(Connection conn) throws SQLException
  {
    List<String[]> tables = new ArrayList<>();
    try (Statement st = conn.createStatement();
         ResultSet rs = st.executeQuery("SELECT DISTINCT t.TABLE_SCHEMA, t.TABLE_NAME FROM INFORMATION_SCHEMA.TABLES t "
           + "JOIN SYS.SYSTRIGGER g ON g.table_id = SYS.CATALOG_OBJECT_ID(t.TABLE_SCHEMA, t.TABLE_NAME)")) {
      while (rs.next()) tables.add(new String[] { rs.getString(1), rs.getString(2) });
    }
    try (Statement st = conn.createStatement()) {
      for (String[] t : tables)
        for (String time : new String[] { "BEFORE", "AFTER" })
          st.execute("CREATE TRIGGER IF NOT EXISTS " + Quote(t[0]) + "." + Quote("standin_" + time + "_" + t[1]) + " " + time
                     + " INSERT, UPDATE ON " + Quote(t[0]) + "." + Quote(t[1]) + " FOR EACH ROW CALL '"
                     + TableTrigger.class.getName() + "'");
    }
  }

  private static String Quote(String name)
  {
    return '"' + name.replace("\"", "\"\"") + '"';
  }

  // The H2 trigger of a table with triggers: a statement of the procedure that the debuggee runs
  // in this session runs them there.
  public static class TableTrigger implements Trigger
  {
    private String _schema, _table;
    private boolean _before;

    @Override
    public void init(Connection conn, String schema, String trigger, String table, boolean before, int type)
    {
      _schema = schema;
      _table = table;
      _before = before;
    }

    @Override
    public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException
    {
      ProcDebugConnection c;
      synchronized (ProcDebug.class) {
        c = _connections.get(Key(conn));
      }
      if (c != null && !c.IsEnded()) c.RunTriggers(conn, _schema, _table, _before, oldRow, newRow);
    }
  }

  // CALL standin_call('procedure', arg, ...): runs the procedure in this connection, under the
  // debugger that watches this connection's user, if any (it waits until attached or released).
  public static String call(Connection conn, String name, String... args) throws SQLException, InterruptedException
  {
    ProcDebugProcedure proc = ProcDebugProcedure.Load(conn, name);
    if (proc == null) throw new SQLException("Procedure '" + name + "' not found");
    String key = Key(conn);
    String user = conn.getMetaData().getUserName();
    ProcDebugConnection c = new ProcDebugConnection(Id(key), user, conn);
    Session watcher = null;
    synchronized (ProcDebug.class) {
      _connections.put(key, c);
      String db = key.substring(0, key.lastIndexOf('/') + 1);
      for (Map.Entry<String, Session> e : _sessions.entrySet())
        if (e.getKey().startsWith(db) && !e.getValue()._conn.isClosed()
            && (e.getValue()._user == null || e.getValue()._user.equalsIgnoreCase(user)))
          watcher = e.getValue();
      if (watcher != null) watcher._waiting.add(c._id);
    }
    if (watcher != null) c.WaitForDebugger();
    Triggers(conn);
    Object result = c.Run(proc, args);
    return result == null ? null : result.toString();
  }
}
