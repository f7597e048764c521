package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class DBValidRSOTest {

    @Test
    void commandLineCarriesTheConnectionAndMessageFileAndTheMissingToolIsReported() throws Exception {
        DBValidVSO vso = new DBValidVSO("Validate");
        DBValidRSO rso = (DBValidRSO) vso.getSORef().getRSO();

        // Nothing set: no connection or message-file switches.
        rso.setCommandLine();
        assertEquals("dbvalid ", rso._commandLine);

        vso.setProperty("dbf", "c:\\db\\demo.db");
        vso.setProperty("uid", "dba");
        vso.setProperty("pwd", "sql");
        vso.setProperty("msg", "out.txt");
        rso.setCommandLine();
        assertEquals("dbvalid -c \"uid=dba;pwd=sql;dbf=c:\\db\\demo.db\" -o out.txt ", rso._commandLine);

        // A null value removes an option again.
        vso.setProperty("msg", null);
        rso.setCommandLine();
        assertEquals("dbvalid -c \"uid=dba;pwd=sql;dbf=c:\\db\\demo.db\" ", rso._commandLine);

        // The tool is not installed here: starting it fails, and the wizard shows that error.
        IOException e = assertThrows(IOException.class, vso::runCommand);
        assertTrue(e.getMessage().contains("dbvalid"), e.getMessage());
    }
}
