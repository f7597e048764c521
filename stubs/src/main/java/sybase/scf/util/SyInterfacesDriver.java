// Stand-in for the console host's reader of the server directory. The file is named by the system
// property "interfaces.file"; each line names a server, its host and its port, separated by blanks
// ("#" starts a comment line). No file means no servers.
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
        if (path == null || !new File(path).isFile())
            return;
        BufferedReader in = new BufferedReader(new FileReader(path));
        try
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                StringTokenizer st = new StringTokenizer(line);
                if (st.countTokens() >= 3 && !line.trim().startsWith("#"))
                    _entries.addElement(new SyInterfacesEntry(st.nextToken(), st.nextToken(), st.nextToken()));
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
