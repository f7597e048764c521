// Stand-in for a database-server connection that runs stored procedures under the procedure
// debugger: it walks a procedure's statements, and those of the triggers they fire, line by line,
// stops at breakpoints, after a step and on interrupt, keeps the frames, locals and row variables,
// and answers the debugger's requests from that state.
// Expressions and queries run on H2 in this (the stopped) connection.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import static sybase.asa.procdebug.ProcDebugConst.*;

class ProcDebugConnection
{
  static final String[] Globals = { "@@version", "@@rowcount" };

  static class Frame
  {
    int _id;
    ProcDebugProcedure _proc;
    int _line;
    final List<String> _names = new ArrayList<>();
    final Map<String, Object> _values = new HashMap<>();
    final List<RowVar> _rows = new ArrayList<>();      // a trigger's old and new rows

    RowVar Row(String name)
    {
      for (RowVar r : _rows)
        if (r._name.equalsIgnoreCase(name)) return r;
      return null;
    }
  }

  // A row variable: the columns of the trigger's table and the row's values, the very array the
  // insert or update goes on with.
  static class RowVar
  {
    String _name;
    String[] _columns;
    String[] _types;
    Object[] _values;

    int Column(String name)
    {
      for (int i = 0; i < _columns.length; i++)
        if (_columns[i].equalsIgnoreCase(name)) return i;
      return -1;
    }
  }

  final int _id;
  final String _user;
  private final Connection _conn;                  // the debuggee's own session
  ProcDebug.Session _debugger;                     // the attached debugger, null when running free
  private boolean _released;
  private boolean _ended;
  private final LinkedList<Frame> _frames = new LinkedList<>();   // innermost first
  private int _nextFrame = 1;
  private final LinkedList<Integer> _events = new LinkedList<>();
  final Set<String> _breaks = new HashSet<>();     // "procId:line"
  private String _tempBreak;
  private int _step;                               // 0, or PDBReqStepOver, PDBReqStepInto or PDBReqStepOut
  private int _stepDepth;
  private boolean _interrupt;
  private boolean _initial;
  private boolean _stopped;
  private Callable<Object> _task;
  private Object _taskResult;
  private boolean _taskDone;
  private int _rowCount;
  private List<String[]> _queryRows = new ArrayList<>();   // row 0 = column names
  private int _queryRow;
  private String _queryError = "";
  private final List<String> _bound = new ArrayList<>();   // the names Bind made parameters, in order

  ProcDebugConnection(int id, String user, Connection conn)
  {
    _id = id;
    _user = user;
    _conn = conn;
  }

  // ---- the debuggee's side ----------------------------------------------------------------

  synchronized void WaitForDebugger() throws InterruptedException
  {
    while (_debugger == null && !_released)
      wait();
  }

  synchronized void Attach(ProcDebug.Session debugger)
  {
    _debugger = debugger;
    _initial = true;
    notifyAll();
  }

  // detach or release: the connection runs on without a debugger
  synchronized void Release()
  {
    _debugger = null;
    _released = true;
    _stopped = false;
    _step = 0;
    notifyAll();
  }

  synchronized boolean IsEnded()
  {
    return _ended;
  }

  Object Run(ProcDebugProcedure proc, Object[] args) throws SQLException
  {
    try {
      return RunFrame(proc, args);
    } finally {
      synchronized (this) {
        _ended = true;
        if (_debugger != null) _events.add(PDBEventTerminate);
        notifyAll();
      }
    }
  }

  private Object RunFrame(ProcDebugProcedure proc, Object[] args, RowVar... rows) throws SQLException
  {
    Frame f = new Frame();
    f._proc = proc;
    f._rows.addAll(List.of(rows));
    for (String name : proc._types.keySet()) {
      f._names.add(name);
      f._values.put(name, null);
    }
    for (int i = 0; i < args.length && i < proc._params.size(); i++)
      f._values.put(proc._params.get(i), Cast(args[i], proc._types.get(proc._params.get(i))));
    synchronized (this) {
      f._id = _nextFrame++;
      _frames.addFirst(f);
    }
    try {
      List<ProcDebugProcedure.Statement> list = proc._statements;
      boolean jumped = false;
      for (int pc = 0; pc < list.size(); ) {
        ProcDebugProcedure.Statement s = list.get(pc);
        f._line = s._line;
        if (s.Breakable()) CheckStop(f);
        String t = s._text;
        int next = pc + 1;
        switch (s._kind) {
          case ProcDebugProcedure.SET: {
            int eq = t.indexOf('=');
            String var = t.substring(4, eq).trim().toLowerCase();
            int dot = var.indexOf('.');
            RowVar r = dot < 0 ? null : f.Row(var.substring(0, dot));
            int col = r == null ? -1 : r.Column(var.substring(dot + 1));
            if (col >= 0) r._values[col] = Eval(t.substring(eq + 1), f, r._types[col]);
            else f._values.put(var, Eval(t.substring(eq + 1), f, proc._types.get(var)));
            break;
          }
          case ProcDebugProcedure.ELSEIF:
            if (!jumped) { next = s._end; break; }
            // fall through: a false branch before it jumped here
          case ProcDebugProcedure.IF:
            if (!Condition(t.substring(t.indexOf(' '), t.length() - 4), f)) {
              next = s._jump;
              jumped = list.get(next)._kind == ProcDebugProcedure.ELSEIF;
              if (list.get(next)._kind == ProcDebugProcedure.ELSE) next++;
              pc = next;
              continue;
            }
            break;
          case ProcDebugProcedure.ELSE:
            next = s._end;
            break;
          case ProcDebugProcedure.WHILE:
            if (!Condition(t.substring(6, t.length() - 4), f)) next = s._jump;
            break;
          case ProcDebugProcedure.ENDLOOP:
            next = s._jump;
            break;
          case ProcDebugProcedure.CALL: {
            String call = t.substring(5).trim();
            int open = call.indexOf('(');
            String name = (open < 0 ? call : call.substring(0, open)).trim();
            ProcDebugProcedure callee = ProcDebugProcedure.Load(_conn, name);
            if (callee == null) {
              Execute(t, f);
              break;
            }
            List<String> exprs = open < 0 ? new ArrayList<>() : SplitList(call.substring(open + 1, call.lastIndexOf(')')));
            Object[] values = new Object[exprs.size()];
            for (int i = 0; i < values.length; i++)
              values[i] = Eval(exprs.get(i), f, null);
            RunFrame(callee, values);
            break;
          }
          case ProcDebugProcedure.SELECTINTO: {
            String low = t.toLowerCase();
            int into = low.indexOf(" into ");
            int from = low.indexOf(" from ", into);
            if (from < 0) from = t.length();
            List<String> vars = SplitList(t.substring(into + 6, from));
            try (PreparedStatement ps = Bind(t.substring(0, into) + " " + t.substring(from), f, false);
                 ResultSet rs = ps.executeQuery()) {
              if (rs.next())
                for (int i = 0; i < vars.size(); i++)
                  f._values.put(vars.get(i).toLowerCase(), rs.getObject(i + 1));
            }
            break;
          }
          case ProcDebugProcedure.RETURN:
            return t.length() > 6 ? Eval(t.substring(6), f, null) : null;
          case ProcDebugProcedure.SQL:
            Execute(t, f);
            break;
        }
        jumped = false;
        pc = next;
      }
      f._line = proc._end;                               // a step stops once more at the end before the frame returns
      CheckStop(f);
      return null;
    } finally {
      synchronized (this) {
        _frames.removeFirst();
      }
    }
  }

  // Runs the table's triggers of this event and time (SYS.SYSTRIGGER) as frames of this
  // connection, their row variables (as the trigger's REFERENCING names them) over H2's rows.
  void RunTriggers(Connection conn, String schema, String table, boolean before, Object[] oldRow, Object[] newRow)
    throws SQLException
  {
    List<String> columns = new ArrayList<>(), types = new ArrayList<>();
    try (PreparedStatement ps = conn.prepareStatement("SELECT COLUMN_NAME, DATA_TYPE || CASE WHEN DATA_TYPE IN "
           + "('NUMERIC', 'DECIMAL') THEN '(' || NUMERIC_PRECISION || ', ' || NUMERIC_SCALE || ')' ELSE '' END "
           + "FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION")) {
      ps.setString(1, schema);
      ps.setString(2, table);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          columns.add(rs.getString(1));
          types.add(rs.getString(2));
        }
      }
    }
    List<ProcDebugProcedure> triggers = new ArrayList<>();
    try (PreparedStatement ps = conn.prepareStatement("SELECT table_id, trigger_id, trigger_name, trigger_defn "
           + "FROM SYS.SYSTRIGGER WHERE table_id = SYS.CATALOG_OBJECT_ID(?, ?) AND event = ? AND trigger_time = ? "
           + "ORDER BY trigger_order, trigger_id")) {
      ps.setString(1, schema);
      ps.setString(2, table);
      ps.setString(3, oldRow == null ? "I" : "U");
      ps.setString(4, before ? "B" : "A");
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next())
          triggers.add(new ProcDebugProcedure(((long) rs.getInt(1) << 32) + rs.getInt(2), rs.getString(3), rs.getString(4)));
      }
    }
    for (ProcDebugProcedure t : triggers) {
      List<RowVar> rows = new ArrayList<>();
      for (Map.Entry<String, String> e : t._rows.entrySet()) {
        RowVar r = new RowVar();
        r._name = e.getValue();
        r._columns = columns.toArray(new String[0]);
        r._types = types.toArray(new String[0]);
        r._values = e.getKey().equals("old") ? oldRow : newRow;
        if (r._values != null) rows.add(r);
      }
      RunFrame(t, new Object[0], rows.toArray(new RowVar[0]));
    }
  }

  // Called before each statement line: stops first when just attached (the debugger then sets
  // its breaks and resumes, and this line is checked again), then on interrupt, after a step, or
  // at a breakpoint.
  private synchronized void CheckStop(Frame f)
  {
    for (;;) {
      if (_debugger == null) return;
      int depth = _frames.size();
      String at = f._proc._id + ":" + f._line;
      int event = 0;
      if (_initial) event = PDBEventInitialBreakpoint;
      else if (_interrupt) event = PDBEventInterrupt;
      else if (_step == PDBReqStepInto || (_step == PDBReqStepOver && depth <= _stepDepth) || (_step == PDBReqStepOut && depth < _stepDepth))
        event = PDBEventSingleStep;
      else if (_breaks.contains(at) || at.equals(_tempBreak))
        event = PDBEventBreakpoint;
      if (event == 0) return;
      _initial = false;
      _interrupt = false;
      _tempBreak = null;
      _step = 0;
      _stopped = true;
      _events.add(event);
      notifyAll();
      while (_stopped && _debugger != null) {
        if (_task != null) {
          try {
            _taskResult = _task.call();
          } catch (Exception e) {
            _taskResult = e;
          }
          _task = null;
          _taskDone = true;
          notifyAll();
        }
        try {
          wait();
        } catch (InterruptedException e) {
          return;
        }
      }
      if (event != PDBEventInitialBreakpoint) return;
    }
  }

  // ---- SQL in this connection ----------------------------------------------------------------

  // Locals become typed parameters; globals their values; "if c then a else b endif" a CASE.
  PreparedStatement Bind(String sql, Frame f, boolean expression) throws SQLException
  {
    StringBuilder out = new StringBuilder();
    List<Object> values = new ArrayList<>();
    _bound.clear();
    String previous = "";
    int n = sql.length();
    for (int i = 0; i < n; ) {
      char c = sql.charAt(i);
      if (c == '\'' || c == '"') {
        int j = sql.indexOf(c, i + 1);
        j = j < 0 ? n : j + 1;
        out.append(sql, i, j);
        i = j;
      } else if (Character.isLetter(c) || c == '_' || c == '@') {
        int j = i + 1;
        while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || "_@$#".indexOf(sql.charAt(j)) >= 0)) j++;
        String word = sql.substring(i, j), low = word.toLowerCase();
        RowVar row = f != null && j < n && sql.charAt(j) == '.' ? f.Row(low) : null;   // row.column
        int k = j + 1;
        while (row != null && k < n && (Character.isLetterOrDigit(sql.charAt(k)) || sql.charAt(k) == '_')) k++;
        int col = row == null ? -1 : row.Column(sql.substring(j + 1, k));
        boolean name = (i > 0 && sql.charAt(i - 1) == '.') || (j < n && sql.charAt(j) == '.') || previous.equals("as");
        previous = low;
        if (col >= 0) {
          out.append("CAST(? AS ").append(row._types[col]).append(')');
          values.add(row._values[col]);
          _bound.add(sql.substring(i, k));
          j = k;
        } else if (f != null && !name && f._proc._types.containsKey(low)) {
          out.append("CAST(? AS ").append(f._proc._types.get(low)).append(')');
          values.add(f._values.get(low));
          _bound.add(word);
        } else if (low.equals("@@version")) {
          out.append("CAST(? AS VARCHAR)");
          values.add(ProcDebug.VERSION / 100 + "." + String.format("%02d", ProcDebug.VERSION % 100));
          _bound.add(word);
        } else if (low.equals("@@rowcount")) {
          out.append("CAST(? AS INTEGER)");
          values.add(_rowCount);
          _bound.add(word);
        } else if (expression && low.equals("if")) out.append("CASE WHEN");
        else if (expression && low.equals("elseif")) out.append("WHEN");
        else if (expression && low.equals("endif")) out.append("END");
        else out.append(word);
        i = j;
      } else {
        out.append(c);
        i++;
      }
    }
    PreparedStatement ps = _conn.prepareStatement(Dialect.translate(out.toString()));
    for (int i = 0; i < values.size(); i++)
      ps.setObject(i + 1, values.get(i));
    return ps;
  }

  // H2 heads a column by its expression, where a bound name shows as CAST(?n AS type): the
  // name as written heads it instead.
  private String Heading(String label)
  {
    Matcher m = Pattern.compile("CAST\\(\\?(\\d+) AS [^()]*(\\([^()]*\\))?\\)").matcher(label);
    StringBuilder out = new StringBuilder();
    while (m.find())
      m.appendReplacement(out, Matcher.quoteReplacement(_bound.get(Integer.parseInt(m.group(1)) - 1)));
    return m.appendTail(out).toString();
  }

  private Object Eval(String expr, Frame f, String type) throws SQLException
  {
    String sql = type == null ? "SELECT " + expr : "SELECT CAST((" + expr + ") AS " + type + ")";
    try (PreparedStatement ps = Bind(sql, f, true); ResultSet rs = ps.executeQuery()) {
      rs.next();
      return rs.getObject(1);
    }
  }

  private boolean Condition(String cond, Frame f) throws SQLException
  {
    try (PreparedStatement ps = Bind("SELECT CASE WHEN (" + cond + ") THEN 1 ELSE 0 END", f, true);
         ResultSet rs = ps.executeQuery()) {
      rs.next();
      return rs.getInt(1) == 1;
    }
  }

  private Object Cast(Object value, String type) throws SQLException
  {
    try (PreparedStatement ps = _conn.prepareStatement("SELECT CAST(? AS " + type + ")")) {
      ps.setObject(1, value);
      try (ResultSet rs = ps.executeQuery()) {
        rs.next();
        return rs.getObject(1);
      }
    }
  }

  private void Execute(String sql, Frame f) throws SQLException
  {
    try (PreparedStatement ps = Bind(sql, f, false)) {
      if (!ps.execute()) _rowCount = ps.getUpdateCount();
    }
  }

  private static List<String> SplitList(String list)
  {
    List<String> out = new ArrayList<>();
    int depth = 0, start = 0;
    boolean quote = false;
    for (int i = 0; i < list.length(); i++) {
      char c = list.charAt(i);
      if (c == '\'') quote = !quote;
      else if (!quote && c == '(') depth++;
      else if (!quote && c == ')') depth--;
      else if (!quote && c == ',' && depth == 0) {
        out.add(list.substring(start, i).trim());
        start = i + 1;
      }
    }
    if (!list.trim().isEmpty()) out.add(list.substring(start).trim());
    return out;
  }

  // Runs work on the debuggee's thread, which waits at the stop; null when not stopped.
  private synchronized Object InStopped(Callable<Object> work) throws InterruptedException
  {
    if (!_stopped) return null;
    _task = work;
    _taskDone = false;
    notifyAll();
    long end = System.currentTimeMillis() + 30000;
    while (!_taskDone && System.currentTimeMillis() < end)
      wait(end - System.currentTimeMillis());
    if (!_taskDone) _task = null;
    return _taskDone ? _taskResult : null;
  }

  // ---- the debugger's requests ---------------------------------------------------------------

  synchronized void Request(int op, DataInputStream in, DataOutputStream out, Connection caller)
    throws IOException, SQLException, InterruptedException
  {
    switch (op) {
      case PDBReqResume:
      case PDBReqStepOver: case PDBReqStepInto: case PDBReqStepOut:
        if (_stopped) {
          _step = op == PDBReqResume ? 0 : op;
          _stepDepth = _frames.size();
          _stopped = false;
          notifyAll();
        }
        break;
      case PDBReqEventPending:
        out.writeInt(_events.isEmpty() ? PDBEventNone : _events.removeFirst());
        break;
      case PDBReqCurrFrame:
        out.writeInt(_stopped && !_frames.isEmpty() ? _frames.getFirst()._id : 0);
        break;
      case PDBReqFrameCaller: {
        int i = FrameIndex(in.readInt());
        out.writeInt(i >= 0 && i + 1 < _frames.size() ? _frames.get(i + 1)._id : 0);
        break;
      }
      case PDBReqFrameProc: {
        Frame f = FrameOf(in.readInt());
        out.writeLong(f == null ? 0 : f._proc._id);
        break;
      }
      case PDBReqFrameLine: {
        Frame f = FrameOf(in.readInt());
        out.writeInt(f == null ? 0 : f._line);
        break;
      }
      case PDBReqFrameNumLocals: {
        Frame f = FrameOf(in.readInt());
        out.writeInt(f == null ? 0 : f._names.size());
        break;
      }
      case PDBReqLocalName: case PDBReqLocalValue: case PDBReqLocalType: {
        Frame f = FrameOf(in.readInt());
        int idx = in.readInt();
        String name = f != null && idx >= 0 && idx < f._names.size() ? f._names.get(idx) : null;
        if (name == null) out.writeUTF("");
        else if (op == PDBReqLocalName) out.writeUTF(name);
        else if (op == PDBReqLocalType) out.writeUTF(f._proc._types.get(name));
        else out.writeUTF(f._values.get(name) == null ? "\u0001" : f._values.get(name).toString());
        break;
      }
      case PDBReqFrameNumRowVars: {
        Frame f = FrameOf(in.readInt());
        out.writeInt(f == null ? 0 : f._rows.size());
        break;
      }
      case PDBReqRowVarName: case PDBReqRowVarColumnName: case PDBReqRowVarValue: case PDBReqRowVarSetValue: {
        Frame f = FrameOf(in.readInt());
        int r = in.readInt();
        RowVar row = f != null && r >= 0 && r < f._rows.size() ? f._rows.get(r) : null;
        int col = op == PDBReqRowVarName ? 0 : in.readInt();
        boolean ok = row != null && col >= 0 && col < row._columns.length;
        if (op == PDBReqRowVarName) out.writeUTF(row == null ? "" : row._name);
        else if (op == PDBReqRowVarColumnName) out.writeUTF(ok ? row._columns[col] : "");
        else if (op == PDBReqRowVarValue) out.writeUTF(!ok ? "" : row._values[col] == null ? "NULL" : row._values[col].toString());
        else {
          String value = in.readUTF();
          Object v = ok ? InStopped(() -> Cast(value, row._types[col])) : null;
          if (v != null && !(v instanceof Exception)) row._values[col] = v;
          out.writeInt(v != null && !(v instanceof Exception) ? 1 : 0);
        }
        break;
      }
      case PDBReqLocalSetValue: {
        Frame f = FrameOf(in.readInt());
        int idx = in.readInt();
        String value = in.readUTF();
        int ok = 0;
        if (f != null && idx >= 0 && idx < f._names.size()) {
          String name = f._names.get(idx);
          Object v = InStopped(() -> Cast(value, f._proc._types.get(name)));
          if (v != null && !(v instanceof Exception)) {
            f._values.put(name, v);
            ok = 1;
          }
        }
        out.writeInt(ok);
        break;
      }
      case PDBReqBreakSet: case PDBReqTempBreak: {
        long proc = in.readLong();
        int line = in.readInt();
        int ok = ProcDebug.IsStatementLine(caller, proc, line) ? 1 : 0;
        if (ok != 0 && op == PDBReqBreakSet) _breaks.add(proc + ":" + line);
        if (ok != 0 && op == PDBReqTempBreak) _tempBreak = proc + ":" + line;
        out.writeInt(ok);
        break;
      }
      case PDBReqBreakClear:
        _breaks.remove(in.readLong() + ":" + in.readInt());
        break;
      case PDBReqStop:                                   // interrupt
        _interrupt = in.readInt() != 0;
        break;
      case PDBReqExprEval: {
        String expr = in.readUTF();
        Object r = InStopped(() -> Eval(expr, _frames.getFirst(), null));
        out.writeUTF(r == null ? "NULL" : r instanceof Exception ? ((Exception) r).getMessage() : r.toString());
        break;
      }
      case PDBReqQueryEval: {                            // all rows read at once
        String sql = in.readUTF();
        Object r = InStopped(() -> {
          List<String[]> rows = new ArrayList<>();
          try (PreparedStatement ps = Bind(sql, _frames.getFirst(), false); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            String[] names = new String[md.getColumnCount()];
            for (int i = 0; i < names.length; i++) names[i] = Heading(md.getColumnLabel(i + 1));
            rows.add(names);
            while (rs.next()) {
              String[] row = new String[names.length];
              for (int i = 0; i < names.length; i++) row[i] = rs.getString(i + 1);
              rows.add(row);
            }
          }
          return rows;
        });
        if (r instanceof List) {
          _queryRows = (List<String[]>) r;
          _queryRow = 1;
          out.writeInt(1);
        } else {
          _queryRows = new ArrayList<>();
          _queryError = r == null ? "The connection is not stopped" : ((Exception) r).getMessage();
          out.writeInt(0);
        }
        break;
      }
      case PDBReqQueryFetch:
        _queryRow++;
        out.writeInt(_queryRow < _queryRows.size() ? 1 : 0);
        break;
      case PDBReqQueryGetColumnName: case PDBReqQueryGetColumnValue: {
        int col = in.readInt();
        String[] row = _queryRows.isEmpty() ? null : op == PDBReqQueryGetColumnName ? _queryRows.get(0)
          : _queryRow < _queryRows.size() ? _queryRows.get(_queryRow) : null;
        out.writeUTF(row == null || col < 0 || col >= row.length ? "" : row[col] == null ? "NULL" : row[col]);
        break;
      }
      case PDBReqQueryColumns:
        out.writeInt(_queryRows.isEmpty() ? 0 : _queryRows.get(0).length);
        break;
      case PDBReqQueryError:
        out.writeUTF(_queryError);
        break;
      default:
        ProcDebug.Answer(op, in, out, caller);
    }
  }

  private int FrameIndex(int id)
  {
    for (int i = 0; i < _frames.size(); i++)
      if (_frames.get(i)._id == id) return i;
    return -1;
  }

  private Frame FrameOf(int id)
  {
    int i = FrameIndex(id);
    return i < 0 ? null : _frames.get(i);
  }
}
