/*
 * Adapts the Sybase VM Debugger to IJavaDebugger: its connection is a bridge over the procedure
 * debugger, and fatal errors go to Debug. Hit counts are copied from the debugger's own watches
 * and breakpoints into the caller's objects.
 */
package sybase.asa.procdebug;

import sybase.vm.debugapi.DebugBreak;
import sybase.vm.debugapi.DebugWatch;
import sybase.vm.debugapi.Debugger;

class SybaseVMAPI extends Debugger implements IJavaDebugger
{
  Debug _debug;
    public void SetAPI(IProcDebugger api)
    {
    SetConnection(new SybaseVMConnectionBridge(api));
    }
    public void SetDebug(Debug debug)
    {
    _debug = debug;
    }
    public void FatalError(Throwable e)
    {
    _debug.FatalError(e);
    }
    public void UpdateWatch(Watch watch)
    {
    DebugWatch updated = GetWatchAt(watch);
    if (updated == null) return;
    // A count of -1 leaves the local count as it is.
    int count = updated.GetCount();
    if (count != -1)
    {
      watch.SetCount(count);
    }
    }
    public void UpdateBreak(Break brk)
    {
    DebugBreak updated = GetBreakAt(brk);
    if (updated == null) return;
    int count = updated.GetCount();
    if (count != -1)
    {
      brk.SetCount(count);
    }
    }
  public boolean InterruptPending(){return true;}
  public void Fini(){}
}
