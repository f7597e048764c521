package sybase.vm.debugapi;

/**
 * Request codes for the TCP link itself, numbered 0 to 11. They overlap the ReqRemote values, so a
 * value alone does not tell which set it belongs to. ReqTCPCommand carries one debugger command,
 * and ReqTCPError marks a failure.
 */
public interface IDebugTCPConnectionConstants
{
	// TCP connection commands
	/** TCP Debugger Command : TCP connect **/
	static final int ReqTCPConnect              = 0;
	/** TCP Debugger Command : TCP disconnect  **/
	static final int ReqTCPDisconnect           = 1;
	/** TCP Debugger Command : TCP abort **/
	static final int ReqTCPAbort                = 2;
	
	// remote environment commands
	/** TCP Debugger Command : retrieve existing VMs **/
	static final int ReqTCPGetExistingVMs        = 3;
    /** TCP Debugger Command : free existing VMs **/
	static final int ReqTCPFreeExistingVMs       = 4;
    /** TCP Debugger Command : wait for a debuggable VM **/
  	static final int ReqTCPWaitForDebuggableVM   = 5;
    /** TCP Debugger Command : get the name of a VM **/
	static final int ReqTCPGetVMName             = 6;
    /** TCP Debugger Command : release a VM **/
	static final int ReqTCPReleaseVM             = 7;
    /** TCP Debugger Command : attach to a VM **/
	static final int ReqTCPAttachToVM            = 8;
    /** TCP Debugger Command : detach from a VM **/
	static final int ReqTCPDetachFromVM          = 9;
	
 	// to be used for all debugger's commands
	/** TCP Debugger Command : wrapper for a debugger command **/
	static final int ReqTCPCommand               = 10;
	/** TCP Debugger Command : error occurs **/
	static final int ReqTCPError                 = 11; 
}
