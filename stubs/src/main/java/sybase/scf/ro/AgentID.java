// Stand-in for the console host's handle on a remote agent, which runs objects on another machine.
// No agent can be reached here: pingAgent reports that, and getNewRO gives no object.
package sybase.scf.ro;

import sybase.scf.ri.IROBase;

public class AgentID
{
    private String _host;
    private int _port;

    public AgentID(String host)
    {
        this(host, 0);
    }

    public AgentID(String host, int port)
    {
        _host = host;
        _port = port;
    }

    public String pingAgent()
    {
        return "The remote agent on " + _host + (_port != 0 ? ":" + _port : "") + " is not available";
    }

    public IROBase getNewRO(String className)
    {
        return null;
    }
}
