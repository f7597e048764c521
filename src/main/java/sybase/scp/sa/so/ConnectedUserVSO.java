/*
 * Exposes a connected user to callers by casting thisRSO() to ConnectedUserRSO and forwarding each
 * call, so lazy loading, zero defaults and errors all come from that resource. createInstance
 * binds this VSO to a new ConnectedUserRSO.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 * The virtual service object for the connected user resource.
 */

public class ConnectedUserVSO extends VSOBase {

	public ConnectedUserVSO(String name, VSOBase parent) {
		super(name, parent);
	}

	public ConnectedUserVSO(String name, SORef parent) {
		super(name, parent);
	}

	//root VSO
	public ConnectedUserVSO(String dns) throws Exception {
		super(dns);
	}

	public RSOBase createInstance(SORef ref) {
		return new ConnectedUserRSO(ref);
	}

	/**
	 * The resource drops the connection named by this object's number; SQL failures arrive as
	 * SOException.
	 */
	public void disconnect() throws Exception {
		((ConnectedUserRSO)thisRSO()).disconnect();
	}

	/**
	 * Returns 0 rather than throwing when the name is not a number.
	 */
	public long getConnectionID() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getConnectionID();
	}

	public String getNodeAddress() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getNodeAddress();
	}

	public String getConnectionName() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getConnectionName();
	}

	public long getDatabaseID() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getDatabaseID();
	}

	public String getDatabaseFilename() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getDatabaseFilename();
	}

	public String getLogFilename() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getLogFilename();
	}

	public String getCommLink() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getCommLink();
	}

	public long getConnectionCount() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getConnectionCount();
	}

	public String getUserName() throws Exception {
		return ((ConnectedUserRSO)thisRSO()).getUserName();
	}
	
}
