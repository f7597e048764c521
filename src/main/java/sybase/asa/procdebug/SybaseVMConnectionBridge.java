/*
 * Presents the procedure debugger as an IDebugConnection whose only real traffic is Command, which
 * is forwarded to JavaCommand. Attach and detach succeed without doing anything, while connect,
 * abort and VM enumeration report a fatal internal error.
 */
package sybase.asa.procdebug;

import sybase.vm.debugapi.IDebugConnection;

class SybaseVMConnectionBridge
  implements IDebugConnection
{
    private API _api;
  private void oops(){Util.FatalError("Internal JDBC error");}
    SybaseVMConnectionBridge(IProcDebugger api)
    {
    // Throws ClassCastException unless the debugger is an API instance.
    _api = (API)api;
    }

  public boolean Init(){return true;}
  public void Fini(){}

  public void Connect(Object info){oops();}
  public void Disconnect(){oops();}
  public void Abort(){oops();}

  public byte[] Command(byte[] outBuff,int size) 
    {return _api.JavaCommand(outBuff,size);}

  public int[] GetExistingVMs() 
    {oops(); return new int[0];}
  public void FreeExistingVMs(){oops();}
  public int WaitForDebuggableVM() 
    {oops(); return 0;}
  public String GetVMName(int vm) 
    {oops(); return null;}
  public void ReleaseVM(int vm)
    {oops();}
  public boolean AttachToVM(int vm) 
    {return true;}
  public void DetachFromVM(int vm){}
}
