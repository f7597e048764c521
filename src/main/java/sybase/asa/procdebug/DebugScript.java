/*
 * Base for debugger scripts; run receives the API and arguments, and OnEvent does nothing unless a
 * subclass overrides it.
 */
package sybase.asa.procdebug;

public abstract class DebugScript {
	
	public abstract void run(IDebugAPI api, String args[]);
	
	public void OnEvent(int event) throws DebugError {
	}

}
