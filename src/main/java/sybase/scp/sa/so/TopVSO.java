package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.RootVSO;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Represents the user's view of the top-level Sybase Central node
 * for the Adaptive Server Anywhere provider.
 */
public class TopVSO extends VSOBaseContainer 
{

	/*
	 * Instantiates the RSO corresponding to this VSO.
	 */

	public RSOBase createInstance(SORef so) {
		// The delegating methods below cast thisRSO() to TopRSO, and that cast relies on this
		// factory returning a TopRSO.
		return new TopRSO(so);
	}

	/**
	 * The constructor always replaces this initial value with the name it is given.
	 */
	private String _provName = new String();

	public TopVSO(String name) {
		super(name, new RootVSO());
		
		_provName = name;

		try {
			/* Register this node under the root. */
			((VSOBaseContainer) new RootVSO()).addItem(this);
				
		}
		catch (Exception ex) {
			LogFile.println(MessageText.toString(ex), 2);
		}

	}

	/** Add a connection to the server for this provider. Each connection is
	 * for a single user. If database is specified, the connection specifies an initial database.
	 */

	public ASConnection addConnection(String userId, String pwd,
		int usejConnect, String serverName, String machine,
		String portNum, String databaseName, String jdbcConnString) throws Exception
	{

		/*
		 * Call the corresponding RSO method to do the work...
		 */

		return ((TopRSO) thisRSO()).addConnection(
			userId,
			pwd,
			usejConnect,
			serverName,
			machine,
			portNum,
			databaseName,
			jdbcConnString);

	}

	/*
	 * Create a connection to the server for this provider with an ASConnectionInfo object.
	 */
	public ASConnection addConnection(ASConnectionInfo ci) throws Exception
	{
		// The flag maps inversely to an int: usejConnect true gives 0 and false gives 1.
		// ci.dataSource is passed in as the JDBC connection string.
		return addConnection(ci.userId, ci.password, 
								ci.usejConnect ? 0 : 1, 
								ci.serverName, ci.machine, ci.portNumber, ci.databaseName, ci.dataSource);
	}
							
	/*
	 * Close a connection with the server for this provider.
	 */

	public void removeConnection(ASConnection connection) {

		/*
		 * Call the corresponding RSO method to do the work...
		 */

		((TopRSO) thisRSO()).removeConnection(
			connection);
	}

	/*
	 * Closes all connections for this provider.
	 */

	public void disconnectAll() {

		/*
		 * Call the corresponding RSO method to do the work...
		 */

		((TopRSO) thisRSO()).disconnectAll();
	}

	/*
	 * Returns a connection of the given type, optionally one with DBA
	 * authority, or null if there is none.
	 */

	public ASConnection getASConnection(int usejConnect, boolean requiresDBA) {

		/*
		 * Call the corresponding RSO method to do the work...
		 */

		return ((TopRSO) thisRSO()).getASConnection(
			usejConnect,
			requiresDBA);
	}

	/** Returns the connection to get a utilDB connection for the given ID
		  */

	public ASConnection getUtilDBConnection
	(
		String userId,
		String pwd,
		String databaseName,
		String machineName,
		String portNum
	) throws Exception
	{

		/*
		 * Call the corresponding RSO method to do the work...
		 */

		return ((TopRSO) thisRSO()).getUtilDBConnection(
			userId,
			pwd,
			databaseName,
			machineName,
			portNum);
	}
}
