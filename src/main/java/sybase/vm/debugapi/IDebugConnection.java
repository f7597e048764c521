package sybase.vm.debugapi;

/**
 * The abstract halfduplex interface to the backend debugee agent.
 */
public interface IDebugConnection
{
	// Connection

	/**
	 * Initializes the interface.
	 */
	boolean Init();

	/**
	 * Finalizes the interface.
	 */
	void Fini();

	/**
	 * Establishes a request-reply connection with the backend agent.
	 */
	void Connect(Object host);

	/**
	 * Frees the data connection with the agent.
	 */
	void Disconnect();

	/**
	 * Drops the communication with the agent.
	 */
	void Abort();

	/**
	 * Invokes a remote command.
	 */
	byte Command(byte[] request, int size)[];

	// Remote environment

	/**
	 * Returns the ids of the VMs currently available for debugging.
	 */
	int GetExistingVMs() [];

	/**
	 * Releases the array of ids, returned by GetExistingVMs.
	 */
	void FreeExistingVMs();

	/**
	 * Waits for a debuggable VM.
	 */
	int WaitForDebuggableVM();

	/**
	 * Returns the name of a VM given its id.
	 */
	String GetVMName(int vmid);

	/**
	 * Releases a previously allocated VM.
	 */
	void ReleaseVM(int vmid);

	/**
	 * Binds the backend to a specific debuggable VM.
	 */
	boolean AttachToVM(int vmid);

	/**
	 * Removes the current binding to a VM.
	 */
	void DetachFromVM(int vmid);
}
