/*
 * Connects the debugger to a database through JDBC and drives the server's debug stored
 * procedures. Connect opens the link, checks the server's debug version, passes the user to debug
 * and prepares the request statement that Command reuses for every request; AttachToConnection
 * stores the debugger handle that Command and DetachFromConnection send back. Integers cross the
 * link as four big-endian bytes. Procedure, trigger and Java class names are read from system
 * tables on first lookup and kept in paired name and id maps until Refresh or Fini clears them.
 * Methods that talk to the server synchronize on this object, so only one server call runs at a
 * time.
 */
package sybase.asa.procdebug;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
* Implements the JDBC connection.
*
*/

class JDBCConnection extends NULLConnection
  implements ProcDebugConst, IDatabaseConnection
{
    /**
     * Set by Connect; if Connect then fails with an SQLException, it is closed and set back to
     * null.
     */
    private Connection _con = null;
    /**
     * Handle returned by AttachToConnection, where zero means the attach was refused; Command and
     * DetachFromConnection send it to the server as four bytes.
     */
    private int _debugger;
    private byte _ret_buff[];
    /**
     * Maps each trimmed procedure or trigger name to its Long id, with _procNames holding the
     * reverse; a null value here means all four maps are rebuilt on the next lookup.
     */
    private Hashtable _procIDs;
    private Hashtable _procNames;
    /**
     * Maps the negative Long ids given to Java classes to their names, with _classIDs holding the
     * reverse; both are filled together with the procedure maps.
     */
    private Hashtable _classNames;
    private Hashtable _classIDs;
    /**
     * True only after every step of Connect succeeded; most calls return null, zero, false or an
     * empty result while it is false.
     */
    private boolean _connected;
    /**
     * Handler set by GetJavaAPIClass that receives the exceptions raised by calls made after
     * connecting.
     */
    private IFatalError _err;

    /** stmt the SQL statment for request **/
    private CallableStatement _request_stmt = null;

    /**
     * Records the fatal-error handler as a side effect and returns a fixed class name, so it must
     * run before any call that can report a failure through _err.
     */
    public String GetJavaAPIClass(IFatalError err) {
        _err = err;
        return "SybaseVMAPI";
    }

    /**
     * Reads four bytes starting at offset as a big-endian signed int, so bytes 00 00 01 2C give
     * 300; the array must hold at least offset + 4 bytes.
     */
    private int ConvertToInt(byte fourbytes[], int offset) {
        // Masking with 0xFF keeps a negative byte from sign-extending into the bits already
        // assembled.
        int tmp = fourbytes[offset] & 0xFF;
        tmp <<= 8;
        tmp |= fourbytes[offset + 1] & 0xFF;
        tmp <<= 8;
        tmp |= fourbytes[offset + 2] & 0xFF;
        tmp <<= 8;
        tmp |= fourbytes[offset + 3] & 0xFF;
        return tmp;
    }

    /**
     * Inverse of ConvertToInt: writes val big-endian into four bytes, so 300 becomes 00 00 01 2C
     * and -1 becomes FF FF FF FF; each cast keeps only the low byte.
     */
    private void ConvertFromInt(int val, byte fourbytes[], int offset) {
        fourbytes[offset + 3] = (byte) val;
        val >>= 8;
        fourbytes[offset + 2] = (byte) val;
        val >>= 8;
        fourbytes[offset + 1] = (byte) val;
        val >>= 8;
        fourbytes[offset] = (byte) val;
    }

    /**
     * Drops the cached name and id maps but leaves the connection open; while still connected, the
     * next name lookup rebuilds them.
     */
    public synchronized void Fini() {
        _procIDs = null;
        _procNames = null;
        _classNames = null;
        _classIDs = null;
    }

    /**
     * Reads URL, Userid, Password and UserToDebug from the properties and returns null on success
     * or an error message; a failed or mismatched version check ends the process instead of
     * returning.
     */
    public synchronized String Connect(Properties connectProperties) {
        String url = connectProperties.getProperty("URL");
        String user = connectProperties.getProperty("Userid");
        String password = connectProperties.getProperty("Password");
        String userToDebug = connectProperties.getProperty("UserToDebug");
        String driver = "com.sybase.jdbc.SybDriver";
        // Cleared first, so any failure below leaves the object in the not-connected state.
        _connected = false;
        try {
            // Loading the driver class by name registers it with DriverManager; if it is absent,
            // the message returned names the class.
            Class.forName(driver);
            Properties props = new Properties();
            props.put("user", user);
            props.put("password", password);
            props.put("JCONNECT_VERSION", "4");
            _con = DriverManager.getConnection(url, props);

            //Set truncation to the maximum so that Long Varchar data can be
            //returned in full.
            PreparedStatement pstmt = _con.prepareStatement
                ("set textsize 2147483647");
            pstmt.executeUpdate();
            pstmt.close();

            // verify client and server are compatible
            try {
                CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_version( ? )");
                stmt.registerOutParameter(1, Types.LONGVARBINARY);
                stmt.executeUpdate();
                byte bVer[] = stmt.getBytes(1);
                int version = ConvertToInt(bVer, 0);
                stmt.close();
                // The version is major * 100 + minor, so 503 means 5.3. The major part must match
                // exactly and the server's minor part must be at least the client's: a 5.2 client
                // accepts 5.3 but rejects 5.1 and 6.2.
                if (version / 100 != PDBMajorVersion ||
                        version % 100 < PDBMinorVersion) {
                    Util.ConsoleOutput("The debugger (" +
                                       PDBMajorVersion + "." + PDBMinorVersion +
                                       ") and debug IProcDebugger (" +
                                       (version / 100) + "." + (version % 100) + ") are incompatible");
                    // Exits the whole program with status zero rather than returning an error to
                    // the caller.
                    System.exit(0);
                }
            } catch (Exception e) {
                // Any exception in the check, such as an SQL error or a reply shorter than four
                // bytes, is treated as an incompatibility.
                Util.ConsoleOutput("Incompatible debugger and database engine");
                System.exit(0);
            }

            CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_connect( ? )");
            stmt.setString(1, userToDebug);
            stmt.executeUpdate();
            stmt.close();

            // Prepared once and reused by every Command; its third parameter receives the binary
            // reply.
            _request_stmt = _con.prepareCall("CALL sa_proc_debug_request( ?, ?, ? )");
            _request_stmt.registerOutParameter(3, Types.LONGVARBINARY);
            _connected = true;
        } catch (ClassNotFoundException e) {
            return Util.Subst1(Util.rs("ErrorNoJDBCDriver"), driver);
        } catch (SQLException e) {
            // The partly opened connection is closed and dropped; an error while closing it is
            // ignored, because the first error is the one returned.
            if (_con != null) {
                try {
                    _con.close();
                } catch (SQLException e2) {
                }
                _con = null;
            }
            // If the driver chained a further exception, that one's text is returned instead; only
            // one level of the chain is followed.
            SQLException e1 = e;
            if (e1.getNextException() != null) {
                e1 = e1.getNextException();
            }
            return e1.toString();
        }
        return null;
    }

    /**
     * Clears _connected before closing, so the object counts as disconnected even if closing
     * fails. The server-side disconnect runs only if Connect got as far as preparing the request
     * statement, and it runs after that statement is closed.
     */
    public synchronized void Disconnect() {
        if (!_connected) return;
        _connected = false;
        try {
            if (_request_stmt != null) {
                _request_stmt.close();
                CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_Disconnect()");
                stmt.executeUpdate();
                stmt.close();
            }
            if (_con != null) {
                _con.close();
            }
        } catch (Exception e) {
            _err.FatalError(e);
        }
    }

    public synchronized void Abort() {
        Disconnect();
    }

    /**
     * Sends the first len bytes of outBuff together with the current debugger handle and returns
     * the server's binary reply, or null when not connected or on failure; the copy is needed
     * because setBytes sends the whole array and outBuff may be longer than len.
     */
    public synchronized byte[] Command(byte outBuff[], int len) {
        if (!_connected) return null;
        try {
            byte copy_buf[] = new byte[len];
            System.arraycopy(outBuff, 0, copy_buf, 0, len);
            byte debugger_handle[] = new byte[4];
            ConvertFromInt(_debugger, debugger_handle, 0);
            _request_stmt.setBytes(1, debugger_handle);
            _request_stmt.setBytes(2, copy_buf);
            _request_stmt.executeUpdate();
            byte b[] = _request_stmt.getBytes(3);
            return b;
        } catch (Exception e) {
            _err.FatalError(e);
            return null;
        }
    }

    /**
     * Returns the connection number that the server's wait procedure hands back as four bytes, or
     * 0 when not connected or on error; because this method is synchronized, other calls on this
     * object wait until that server call returns.
     */
    public synchronized int WaitForConnection() {
        if (!_connected) return 0;
        try {
            CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_wait_for_connection( ? )");
            stmt.registerOutParameter(1, Types.LONGVARBINARY);
            stmt.executeUpdate();
            byte connection[] = stmt.getBytes(1);
            int conn = ConvertToInt(connection, 0);
            stmt.close();
            return conn;
        } catch (Exception sqe) {
            _err.FatalError(sqe);
            return 0;
        }
    }

    public synchronized String GetConnectionName(int conn) {
        if (!_connected) return null;
        try {
            // Connection 0 is never sent to the server and gets the localized name that stands for
            // all connections.
            if (conn == 0) return Util.rs("ConnectionNameAll");
            CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_get_connection_name( ?, ? )");
            byte conn_handle[] = new byte[4];
            ConvertFromInt(conn, conn_handle, 0);
            stmt.setBytes(1, conn_handle);
            stmt.registerOutParameter(2, Types.LONGVARCHAR);
            stmt.executeUpdate();
            String name = stmt.getString(2);
            stmt.close();
            return name;
        } catch (Exception sqe) {
            _err.FatalError(sqe);
            return null;
        }
    }

    public synchronized void ReleaseConnection(int conn) {
        if (!_connected) return;
        try {
            CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_release_connection( ? )");
            byte conn_handle[] = new byte[4];
            ConvertFromInt(conn, conn_handle, 0);
            stmt.setBytes(1, conn_handle);
            stmt.executeUpdate();
            stmt.close();
        } catch (Exception sqe) {
            _err.FatalError(sqe);
        }
    }

    /**
     * Stores the handle the server returns in _debugger, replacing any earlier one; a zero handle
     * makes the result false and also leaves _debugger at 0.
     */
    public synchronized boolean AttachToConnection(int conn) {
        if (!_connected) return false;
        try {
            CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_attach_to_connection( ?, ? )");
            byte conn_handle[] = new byte[4];
            ConvertFromInt(conn, conn_handle, 0);
            stmt.setBytes(1, conn_handle);
            stmt.registerOutParameter(2, Types.LONGVARBINARY);
            stmt.executeUpdate();
            byte dbg_handle[] = stmt.getBytes(2);
            _debugger = ConvertToInt(dbg_handle, 0);
            stmt.close();
            if (_debugger == 0) return false;
            return true;
        } catch (Exception sqe) {
            _err.FatalError(sqe);
            return false;
        }
    }

    /**
     * The session to end is given to the server only through the _debugger handle from the last
     * attach.
     */
    public synchronized void DetachFromConnection(int conn) {
        if (!_connected) return;
        try {
            byte debugger_handle[] = new byte[4];
            ConvertFromInt(_debugger, debugger_handle, 0);
            CallableStatement stmt = _con.prepareCall("CALL sa_proc_debug_detach_from_connection( ? )");
            stmt.setBytes(1, debugger_handle);
            stmt.executeUpdate();
            stmt.close();
        } catch (Exception sqe) {
            _err.FatalError(sqe);
        }
    }

    /**
     * Nulling only _procIDs is enough, because getProcedureIDs tests that field alone and then
     * rebuilds all four maps.
     */
    public synchronized void Refresh() {
        _procIDs = null;
    }

    /**
     * getProcedureIDs numbers Java classes -1, -2 and so on, so a negative id marks a class.
     */
    public boolean IsJavaProcId(long id) {
        return id < 0;
    }

    /**
     * Three queries fill the maps for procedures, triggers and Java classes, skipping owners dbo
     * and SYS. The rebuild is skipped whenever _procIDs is non-null, which holds even after a
     * failure part-way through, so partly filled maps are kept until Refresh or Fini.
     */
    private synchronized void getProcedureIDs() {
        if (!_connected) return;
        try {
            if (_procIDs == null) {
                Statement stmt = _con.createStatement();
                _procIDs = new Hashtable();
                _procNames = new Hashtable();
                ResultSet rs = stmt.executeQuery("select proc_id,proc_name from sysprocedure join sysusers where name != 'dbo' and name != 'SYS'");
                while (rs.next()) {
                    int id = rs.getInt(1);
                    Long objId = new Long(id);
                    String name = rs.getString(2).trim();
                    // A later row with the same name replaces the earlier id in _procIDs, while
                    // _procNames keeps both ids.
                    _procIDs.put(name, objId);
                    _procNames.put(objId, name);
                }
                rs.close();
                // a trigger gets a made-up Long id which combines
                // the table id with the trigger id
                rs = stmt.executeQuery("select systrigger.table_id,systrigger.trigger_id,systrigger.trigger_name from systrigger join systable join sysusers where sysusers.name != 'dbo' and sysusers.name != 'SYS'");
                while (rs.next()) {
                    // A long is used because an int shifted by 32 would not move at all. For
                    // example, table id 5 and trigger id 3 give (5 << 32) + 3 = 21474836483, which
                    // GetProcBody splits back with >> 32 and an int cast.
                    long table_id = rs.getInt(1);
                    int trigger_id = rs.getInt(2);
                    Long id = new Long((table_id << 32) + trigger_id);
                    String name = rs.getString(3);
                    // Triggers with a null name are skipped and get no id.
                    if (name == null) continue;
                    name = name.trim();
                    _procIDs.put(name, id);
                    _procNames.put(id, name);
                }
                rs.close();

                _classIDs = new Hashtable();
                _classNames = new Hashtable();
                // Classes are read in name order and numbered -1, -2, -3 and so on, so a class's
                // id depends on how many names sort before it when the maps are built.
                rs = stmt.executeQuery("select class_name from sysjavaclass where type_id is not null order by class_name");
                long i = -1;
                while (rs.next()) {
                    Long objId = new Long(i);
                    String name = rs.getString(1).trim();
                    _classIDs.put(name, objId);
                    _classNames.put(objId, name);
                    i--;
                }
                rs.close();
                stmt.close();
            }
        } catch (Exception e) {
            _err.FatalError(e);
        }
    }

    /**
     * Returns the procedure and trigger names in the order the hashtable gives them, or an empty
     * enumeration when not connected.
     */
    public synchronized Enumeration GetProcedureNames() {
        if (!_connected)
            return Util.EmptyEnumeration();
        getProcedureIDs();
        return _procNames.elements();
    }

    /**
     * Names come from the cached class map, which is rebuilt first if it has been cleared.
     */
    public synchronized Enumeration GetClassNames(String classPath, IJavaDebugger api) {
        if (!_connected)
            return Util.EmptyEnumeration();
        getProcedureIDs();
        return _classNames.elements();
    }

    /**
     * Procedure and trigger ids are looked up before class ids; an unknown id gives null, while no
     * connection gives an empty string.
     */
    public synchronized String GetProcName(long id) {
        if (!_connected)
            return "";
        getProcedureIDs();
        Object s = _procNames.get(new Long(id));
        if (s != null) return (String) s;
        s = _classNames.get(new Long(id));
        if (s != null) return (String) s;
        return null;
    }

    /**
     * Lookup is an exact, case-sensitive match on the trimmed names; a result of 0 means the name
     * is unknown or there is no connection.
     */
    public synchronized long GetProcId(String name) {
        if (!_connected)
            return 0;
        getProcedureIDs();
        Object id = _procIDs.get(name);
        if (id != null) return ((Long) id).longValue();
		id = _classIDs.get(name);
		if (id !=null) return ((Long) id).longValue();
        return 0;
    }

    /**
     * Prefixes what with "select " and returns the first column of the first row, trimmed; no row,
     * a null value or an error gives null.
     */
    synchronized String select(String what) {
        try {
            Statement stmt = _con.createStatement();
            ResultSet rs = stmt.executeQuery("select " + what);
            String result;
            if (rs.next()) {
                result = rs.getString(1);
            } else {
                result = null;
            }
            if (result != null) result = result.trim();
            rs.close();
            stmt.close();
            return result;
        } catch (Exception e) {
            _err.FatalError(e);
            return null;
        }
    }

    /**
     * A non-zero upper half of the id marks a trigger, looked up by its trigger id alone;
     * otherwise the lower half is a procedure id. The definition is returned split into lines, or
     * as an empty array when not connected or when there is no body.
     */
    public synchronized String[] GetProcBody(long id) {
        if (!_connected)
            return new String[0];
        try {
            int table_id = (int) (id >> 32);
            int proc_id = (int) id;
            String body;
            if (table_id != 0) {
                body = select("trigger_defn from systrigger where trigger_id = " + proc_id);
            } else {
                body = select("proc_defn from sysprocedure where proc_id = " + proc_id);
            }
            if (body == null) return new String[0];
            // The first pass counts newlines plus one, so "a\nb\n" gives three lines, the last of
            // them empty.
            int numLines = 1;
            int index = -1;
            while (true) {
                index = body.indexOf('\n', index + 1);
                if (index == -1) break;
                numLines++;
            }
            String[] lines = new String[numLines];
            int i = 0;
            while (true) {
                index = body.indexOf('\n');
                if (index == -1) break;
                lines[i] = body.substring(0, index);
                body = body.substring(index + 1);
                // The line is cut at its first carriage return, which removes the \r of CRLF text
                // and also drops anything after a lone \r.
                index = lines[i].indexOf('\r');
                if (index != -1) lines[i] = lines[i].substring(0, index);
                i++;
            }
            // The text after the last newline, possibly empty, fills the final slot counted in the
            // first pass.
            lines[i] = body;
            return lines;
        } catch (Exception e) {
            _err.FatalError(e);
            return null;
        }
    }
}
