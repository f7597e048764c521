// Stand-in for the database server's compiled form of a stored procedure or trigger: the text from
// SYS.SYSPROCEDURE / SYS.SYSTRIGGER cut into statements, one per line, for the debuggee to walk.
package standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProcDebugProcedure
{
  static final int SQL = 0, SET = 1, IF = 2, ELSEIF = 3, ELSE = 4, ENDIF = 5, WHILE = 6, ENDLOOP = 7,
    CALL = 8, SELECTINTO = 9, RETURN = 10;

  static class Statement
  {
    int _kind;
    int _line;          // 1-based line of the text
    String _text;       // without the trailing ';'
    int _jump = -1;     // IF/ELSEIF: next branch; ELSE: END IF; WHILE: after END LOOP; END LOOP: WHILE
    int _end = -1;      // ELSEIF, ELSE: the END IF, reached once a branch has run

    boolean Breakable()
    {
      return _kind != ELSEIF && _kind != ELSE && _kind != ENDIF && _kind != ENDLOOP;
    }
  }

  final long _id;
  final String _name;
  final List<String> _params = new ArrayList<>();
  final Map<String, String> _types = new LinkedHashMap<>();   // parameters, then declared locals
  final Map<String, String> _rows = new LinkedHashMap<>();    // a trigger's row variables: "old"/"new" -> name
  final List<Statement> _statements = new ArrayList<>();
  int _end;                                                   // the text's last line that is not blank

  ProcDebugProcedure(long id, String name, String text)
  {
    _id = id;
    _name = name;
    String[] lines = text.replace("\r", "").split("\n", -1);
    for (_end = lines.length; _end > 1 && lines[_end - 1].trim().isEmpty(); _end--)
      ;
    int i = 0;
    StringBuilder header = new StringBuilder();
    for (; i < lines.length && !lines[i].trim().equalsIgnoreCase("begin"); i++)
      header.append(lines[i]).append('\n');
    parseParams(header.toString());
    Matcher m = Pattern.compile("(?i)\\b(old|new)\\s+as\\s+(\\w+)").matcher(header);
    while (m.find())
      _rows.put(m.group(1).toLowerCase(), m.group(2).toLowerCase());
    List<Integer> open = new ArrayList<>();
    for (i++; i < lines.length; i++) {
      String t = lines[i].trim();
      String low = t.toLowerCase();
      if (t.isEmpty() || low.startsWith("--") || low.equals("begin") || low.equals("end") || low.equals("end;"))
        continue;
      if (low.startsWith("declare ")) {
        String[] w = strip(t).substring(8).trim().split("\\s+", 2);
        _types.put(w[0].toLowerCase(), w.length > 1 ? w[1] : "varchar");
        continue;
      }
      Statement s = new Statement();
      s._line = i + 1;
      // a statement that does not end on its line goes on until the ';'
      while (!t.endsWith(";") && !low.endsWith(" then") && !low.endsWith(" loop") && !low.equals("else")
             && i + 1 < lines.length)
        t = t + "\n" + lines[++i].trim();
      s._text = strip(t);
      low = s._text.toLowerCase();
      s._kind = low.startsWith("set ") ? SET
        : low.startsWith("if ") ? IF
        : low.startsWith("elseif ") ? ELSEIF
        : low.equals("else") ? ELSE
        : low.equals("end if") ? ENDIF
        : low.startsWith("while ") ? WHILE
        : low.equals("end loop") ? ENDLOOP
        : low.startsWith("call ") ? CALL
        : low.startsWith("return") ? RETURN
        : low.startsWith("select ") && low.contains(" into ") ? SELECTINTO
        : SQL;
      int n = _statements.size();
      switch (s._kind) {
        case IF:
        case WHILE:
          open.add(n);
          break;
        case ELSEIF:
        case ELSE:
          _statements.get(open.remove(open.size() - 1))._jump = n;
          open.add(n);
          break;
        case ENDIF:
          _statements.get(open.remove(open.size() - 1))._jump = n;
          break;
        case ENDLOOP:
          int w = open.remove(open.size() - 1);
          _statements.get(w)._jump = n + 1;
          s._jump = w;
          break;
      }
      _statements.add(s);
    }
    // the branches of an IF jump to its END IF once taken
    List<Integer> ends = new ArrayList<>();
    for (int k = _statements.size() - 1; k >= 0; k--) {
      Statement s = _statements.get(k);
      if (s._kind == ENDIF) ends.add(k);
      else if (s._kind == IF) ends.remove(ends.size() - 1);
      else if (s._kind == ELSEIF || s._kind == ELSE) s._end = ends.get(ends.size() - 1);
    }
  }

  private static String strip(String t)
  {
    t = t.trim();
    return t.endsWith(";") ? t.substring(0, t.length() - 1).trim() : t;
  }

  // "create procedure p( in a integer, b numeric(10,2) )": IN parameters become locals; a RESULT
  // or RETURNS clause after the list is none of them
  private void parseParams(String header)
  {
    int open = header.indexOf('('), close = open;
    for (int depth = 0; open >= 0 && close < header.length(); close++)
      if (header.charAt(close) == '(') depth++;
      else if (header.charAt(close) == ')' && --depth == 0) break;
    if (open < 0 || close >= header.length()) return;
    String list = header.substring(open + 1, close);
    int depth = 0, start = 0;
    for (int i = 0; i <= list.length(); i++) {
      char c = i < list.length() ? list.charAt(i) : ',';
      if (c == '(') depth++;
      else if (c == ')') depth--;
      else if (c == ',' && depth == 0) {
        String[] w = list.substring(start, i).trim().split("\\s+", 3);
        int k = w[0].equalsIgnoreCase("in") || w[0].equalsIgnoreCase("out") || w[0].equalsIgnoreCase("inout") ? 1 : 0;
        if (w.length > k) {
          String name = w[k].toLowerCase();
          _params.add(name);
          _types.put(name, w.length > k + 1 ? (k == 1 ? w[2] : w[1] + (w.length > 2 ? " " + w[2] : "")) : "varchar");
        }
        start = i + 1;
      }
    }
  }

  boolean IsStatementLine(int line)
  {
    for (Statement s : _statements)
      if (s._line == line && s.Breakable()) return true;
    return false;
  }

  int[] StatementLines()
  {
    return _statements.stream().filter(Statement::Breakable).mapToInt(s -> s._line).toArray();
  }

  // A procedure id is a proc_id; a trigger id is (table_id << 32) + trigger_id.
  static ProcDebugProcedure Load(Connection conn, long id) throws SQLException
  {
    boolean trigger = (id >> 32) != 0;
    String sql = trigger
      ? "SELECT trigger_name, trigger_defn FROM SYS.SYSTRIGGER WHERE trigger_id = ?"
      : "SELECT proc_name, proc_defn FROM SYS.SYSPROCEDURE WHERE proc_id = ?";
    try (PreparedStatement ps = conn.prepareStatement(sql)) {
      ps.setInt(1, (int) id);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? new ProcDebugProcedure(id, rs.getString(1), rs.getString(2)) : null;
      }
    }
  }

  static ProcDebugProcedure Load(Connection conn, String name) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(
           "SELECT proc_id, proc_name, proc_defn FROM SYS.SYSPROCEDURE WHERE LOWER(proc_name) = LOWER(?)")) {
      ps.setString(1, name);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? new ProcDebugProcedure(rs.getInt(1), rs.getString(2), rs.getString(3)) : null;
      }
    }
  }
}
