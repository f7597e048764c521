/*
 * Checks that an ASConnectionInfo comes back field by field from a pack/unpack round trip, that
 * unpacking an empty string changes nothing, and that reset clears the strings and turns
 * usejConnect back on.
 */
package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ASConnectionInfoTest {

    @Test
    void packedInfoUnpacksToTheSameFieldsAndResetRestoresDefaults() {
        ASConnectionInfo info = new ASConnectionInfo();
        info.userId = "dba";
        // The password holds a semicolon and a backslash, and dataSource holds a semicolon, so the
        // round trip shows that packed values keep their separators and escapes intact.
        info.password = "s;q\\l";
        info.serverName = "";
        info.machine = "localhost";
        info.portNumber = "2638";
        info.databaseName = "demo";
        info.dataSource = "odbc;dsn";
        info.usejConnect = false;

        ASConnectionInfo back = new ASConnectionInfo();
        back.unpack(info.pack());
        assertEquals("dba", back.userId);
        assertEquals("s;q\\l", back.password);
        assertEquals("", back.serverName);
        assertEquals("localhost", back.machine);
        assertEquals("2638", back.portNumber);
        assertEquals("demo", back.databaseName);
        assertEquals("odbc;dsn", back.dataSource);
        assertFalse(back.usejConnect);

        // An empty string (no saved "ConnStr") leaves the fields as they are.
        back.unpack("");
        assertEquals("dba", back.userId);

        // reset leaves every string empty but sets usejConnect to true, the opposite of the false
        // value set above.
        back.reset();
        assertEquals("", back.userId);
        assertEquals("", back.password);
        assertEquals("", back.machine);
        assertEquals("", back.dataSource);
        assertTrue(back.usejConnect);
    }
}
