/*
 * Speaks a framed request protocol over a socket to a debug service on the local machine: each
 * request is a one-byte code, an int payload length and the payload, and replies start with an int
 * length. Connect must run first, because every other call uses the streams it opens. Request
 * errors go to the IFatalError handed to GetJavaAPIClass, while Connect returns its failure as
 * text.
 */
package sybase.asa.procdebug;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import sybase.vm.debugapi.IDebugTCPConnectionConstants;

class TCPConnection 
  extends NULLConnection
  implements IDatabaseConnection, IDebugTCPConnectionConstants{
  private Socket socket;
  private DataInputStream in;
  private DataOutputStream out;
  private boolean waitedAlready;
  private IFatalError err;

  // get the names of classes to load
  public Enumeration GetClassNames(String home,IJavaDebugger javaAPI)
    {
    // Only the Sybase VM API can list class names; any other debugger, or none, yields an empty
    // enumeration.
    if (javaAPI != null && javaAPI instanceof SybaseVMAPI)
      // first level loading load just names
      return ((SybaseVMAPI)javaAPI).GetClassNames();
    else
      return new Vector().elements();
    };
  
  // what API to load?
  public String GetJavaAPIClass(IFatalError err)
  {
    // FatalError relies on this stored handler, so this call must come before any request can
    // fail.
    this.err = err;
    return "SybaseVMAPI";
  }
  
  // java only support
  public boolean OnlySupportsJava(){return true;}
 
  // special boot-strapper commands
  void GetExistingVMs()
    {
    try
        {
        out.writeByte(ReqTCPGetExistingVMs);
        out.writeInt(0);
        // The reply length is in bytes, and dividing by four gives the count of ints that follow;
        // for example, 12 bytes means three VM ids.
        int size = in.readInt();
        size /= 4;
        int nums[] = new int[size];
        for (int i = 0; i < size; i++)
            nums[i] = in.readInt();
        }
    catch (Exception x)
        {
        FatalError(x);
        }
    }
  void FreeExistingVMs()
    {
    try {
        out.writeByte(ReqTCPFreeExistingVMs);
        out.writeInt(0);
        }
    catch (Exception x)
        {
        FatalError(x);
        }
   }
  void FatalError(Throwable e)
  {
    err.FatalError(e);
  }
    
  public String Connect(Properties info)
    {
    try
        {
        // Drops any earlier socket before opening a new one.
        Disconnect();

        socket = new Socket(InetAddress.getByName("localhost"), 3563);
        socket.setTcpNoDelay(true); // no latency for us!
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());

        // initialize state
        GetExistingVMs();
        FreeExistingVMs();

        return null;
        }
    catch (Exception x)
        {
        // Null means success; on failure the exception text is returned rather than passed to
        // FatalError.
        return x.toString();
        }
    }
    public void Disconnect()
    {
      try
          {
           // Reset so that WaitForConnection sends its request again on the next connection.
           waitedAlready = false;
          if (out != null)
            {
            try
                {
                out.writeByte(ReqTCPDisconnect);
                out.writeInt(0);
                }
            catch (Exception ignoredWrite)
                {
                }
            }
          if (socket != null)
            {
              socket.close(); // will cause exceptions on pending reads
              socket = null;
            }
          }
      catch (Exception ignored)
          {
          }
      }
    public void Abort()
      {
      try
          {
          // A linger time of zero makes close reset the connection at once instead of finishing
          // queued data.
          socket.setSoLinger(true,0);
          socket.close();
          }
      catch (Exception x)
          {
          FatalError(x);
          }
      }
    public byte[] Command(byte[] outBuff, int len)
      {
      try
          {
          out.writeByte(ReqTCPCommand);
          out.writeInt(len);
          out.write(outBuff, 0, len);

          // The reply is an int length followed by that many bytes, and a zero length returns an
          // empty array without reading. For example, a 5-byte command sends 10 bytes: the code,
          // the length 5, then the payload.
          len = in.readInt();
          byte retBuff[] = new byte[len];
          if (len != 0) in.readFully(retBuff, 0, len);
          return retBuff;
          }
      catch (Exception sqe)
          {
          FatalError(sqe);
          }
      return null;
      }

    public int WaitForConnection()
      {
      try
          {
          // Only the first call after Disconnect waits; later calls return 0 at once.
          if (!waitedAlready)
            {
            waitedAlready = true;
            out.writeByte(ReqTCPWaitForDebuggableVM);
            out.writeInt(0);
            // Skips the reply length; the int after it is the result.
            in.readInt();
            return in.readInt();
            }
          }
      catch (Exception x)
          {
          FatalError(x);
          }
      return 0;
      }
    public String GetConnectionName(int conn)
      {
      try
          {
          // Connection 0 stands for all connections and is named locally without a request.
          if (conn == 0) return Util.rs("ConnectionNameAll");
          out.writeByte(ReqTCPGetVMName);
          out.writeInt(4);
          out.writeInt(conn);
          int size = in.readInt();
          char name[] = new char[size];
          for (int i = 0; i < size; i++)
            {
            // Each reply byte becomes one char directly, so the name is read as single-byte
            // characters.
            name[i] = (char)in.readByte();
            }
          return new String(name);
          }
      catch (Exception x)
          {
          FatalError(x);
          }
      return null;
      }
    public void ReleaseConnection(int conn)
      {
      try
          {
          out.writeByte(ReqTCPReleaseVM);
          out.writeInt(4);
          out.writeInt(conn);
          }
      catch (Exception x)
          {
          FatalError(x);
          }
      }
    public boolean AttachToConnection(int conn)
      {
      try
          {
          out.writeByte(ReqTCPAttachToVM);
          out.writeInt(4);
          out.writeInt(conn);
          in.readInt();
          // The reply is a length followed by a single byte that is nonzero when attaching
          // succeeded.
          return in.readByte() != 0;
          }
      catch (Exception x)
          {
          FatalError(x);
          }
      return false;
      }
    public void DetachFromConnection(int conn)
      {
      try
          {
          out.writeByte(ReqTCPDetachFromVM);
          out.writeInt(4);
          out.writeInt(conn);
          }
      catch (Exception x)
          {
          FatalError(x);
          }
      }
    
}
