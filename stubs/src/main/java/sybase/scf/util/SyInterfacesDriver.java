// Stand-in for the console host's reader of the server directory (interfaces file). The file is
// named by the system property "interfaces.file", else $SYBASE/interfaces; each server is a line
// with its name followed by indented lines "query tcp ether <host> <port>". No file means no
// servers.
package sybase.scf.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class SyInterfacesDriver
{
    private Vector _entries = new Vector();

    public void open() throws Exception
    {
        _entries.removeAllElements();
        String path = System.getProperty("interfaces.file");
        if (path == null && System.getenv("SYBASE") != null)
            path = System.getenv("SYBASE") + File.separator + "interfaces";
        if (path == null || !new File(path).isFile())
            return;
        BufferedReader in = new BufferedReader(new FileReader(path));
        try
        {
            String server = null;
            String line;
            while ((line = in.readLine()) != null)
            {
                if (line.trim().length() == 0 || line.trim().startsWith("#"))
                    continue;
                if (!Character.isWhitespace(line.charAt(0)))
                {
                    server = line.trim();
                    continue;
                }
                StringTokenizer st = new StringTokenizer(line);
                if (server != null && st.countTokens() >= 5 && st.nextToken().equals("query"))
                {
                    st.nextToken();
                    st.nextToken();
                    _entries.addElement(new SyInterfacesEntry(server, st.nextToken(), st.nextToken()));
                    server = null;
                }
            }
        }
        finally
        {
            in.close();
        }
    }

    public String[] getServers()
    {
        String[] names = new String[_entries.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((SyInterfacesEntry)_entries.elementAt(i)).getName();
        return names;
    }

    public SyInterfacesEntry getEntry(String server)
    {
        for (int i = 0; i < _entries.size(); i++)
            if (((SyInterfacesEntry)_entries.elementAt(i)).getName().equals(server))
                return (SyInterfacesEntry)_entries.elementAt(i);
        return null;
    }
}
