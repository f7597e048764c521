/*
 * Base IDatabaseConnection that does no database work: most queries return an empty string, empty
 * enumeration, empty array, null, zero or false, and the connection calls succeed without effect.
 * Subclasses supply the remaining members.
 */
package sybase.asa.procdebug;

import java.util.Enumeration;
import java.util.Properties;

abstract class NULLConnection implements IDatabaseConnection
{
	public String GetJavaAPIClass(IFatalError x)
	{
		return "";
	}
	public boolean OnlySupportsJava()
	{
		return false;
	}
	public boolean IsJavaProcId(long procId)
	{
		// Follows OnlySupportsJava, so a subclass that overrides it to return true makes every
		// proc id count as Java.
		return OnlySupportsJava();
	}
	public void Fini()
	{
	}
	public String Connect(Properties connectionProperties)
	{
		return null;
	}
	public void Disconnect()
	{
		_waitedAlready = false;
	}
	public void Abort()
	{
	}
	public byte[] Command(byte[] outBuff, int bytesToSend)
	{
		return null;
	}
	/**
	 * Disconnect resets this flag, so each connect cycle gets one 1 from WaitForConnection and 0
	 * on every later call.
	 */
	private boolean _waitedAlready;
	public int WaitForConnection()
	{
		// only let people connect once.  This lets the IDatabaseConnection interface work the way it was
		// designed without requiring this NULL connection to block indefinitely on WaitForConnection()
		if(_waitedAlready)
			return 0;
		else
		{
			_waitedAlready = true;
			return 1;
		}
	}
	public String GetConnectionName(int conn)
	{
		return (conn == 0) ? Util.rs("ConnectionNameAll") : "The one and only VM";
	}
	public void ReleaseConnection(int conn)
	{
	}
	public boolean AttachToConnection(int conn)
	{
		return true;
	}
	public void DetachFromConnection(int conn)
	{
	}
	public void Refresh()
	{
	}
	public Enumeration GetProcedureNames()
	{
		return Util.EmptyEnumeration();
	}

	public Enumeration GetClassNames(String filter, IJavaDebugger japi)
	{
		return Util.EmptyEnumeration();
	}
	public String GetProcName(long procId)
	{
		return "";
	}
	public long GetProcId(String procName)
	{
		return 0;
	}

	public String [] GetProcBody(long procId)
	{
		return new String[0];
	}
}
