package sybase.scp.sa.ri;

import sybase.scf.ri.IROBase;

/**
 * The remote object an agent runs to start a server on its machine.
 */
public interface IStartServerRO extends IROBase
{
	public void setHost(String host, int port) throws Exception;

	public void setNetworkServer(boolean networkServer) throws Exception;

	public void setParams(String params) throws Exception;

	public void startServer() throws Exception;
}
