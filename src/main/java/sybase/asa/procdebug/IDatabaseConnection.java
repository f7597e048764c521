/*
 * Contract for the debugger's database side: connecting and disconnecting, listing and attaching
 * to numbered connections, looking up procedures and classes by name or long id, fetching
 * procedure bodies as string arrays, and passing command bytes through.
 */
package sybase.asa.procdebug;

import java.util.Enumeration;
import java.util.Properties;

interface IDatabaseConnection {

	String Connect(Properties user);

	void Abort();

	void Disconnect();

	void Fini();

	int WaitForConnection();

	// Get a connection name.
	String GetConnectionName(int n);

	void ReleaseConnection(int n);

	boolean AttachToConnection(int n);

	void DetachFromConnection(int connection);

	boolean IsJavaProcId(long procId);
	
	Enumeration GetProcedureNames();

	Enumeration GetClassNames(String name, IJavaDebugger parent);

	String GetProcName(long procId);

	long GetProcId(String procName);

	String[] GetProcBody(long procId);

	boolean OnlySupportsJava();
	
	
	String GetJavaAPIClass(IFatalError fatalError);

	byte[] Command(byte[] command,int length);


	void Refresh();

}
