// Stand-in for the console host's entry of the server directory (interfaces file): a server name
// with the host and port it listens on.
package sybase.scf.util;

public class SyInterfacesEntry
{
    private String _name;
    private String _host;
    private String _port;

    public SyInterfacesEntry(String name, String host, String port)
    {
        _name = name;
        _host = host;
        _port = port;
    }

    public String getName()
    {
        return _name;
    }

    public String getHost()
    {
        return _host;
    }

    public String getPort()
    {
        return _port;
    }
}
