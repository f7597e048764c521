/*
 * Holds a location in the debugger: the debug API it belongs to, a procedure id and a line.
 * Positions can be copied and are compared field by field, with the API compared by identity
 * rather than by equals.
 */
package sybase.asa.procdebug;

public class DebugPosition {
	
	public IDebugBasicAPI GetAPI() {
		return api;
	}
	
	public void SetAPI(IDebugBasicAPI api) {
		this.api = api;
	}
	
	public int GetLine() {
		return line;
	}
	
	public long GetProcId() {
		return procId;
	}

	public void SetLine(int line) {
		this.line = line;
	}

	public void SetPosition(long procId, int line) {
		this.procId = procId;
		SetLine(line);
	}

	public DebugPosition(IDebugBasicAPI api, long procId, int line) {
		this.api = api;
		SetPosition(procId, line);
	}

	/**
	 * Copies the fields, so the new position shares the same API reference as the source.
	 */
	public DebugPosition(DebugPosition other) {
		Copy(other);
	}

	public void Copy(DebugPosition other) {
		api = other.api;
		procId = other.procId;
		line = other.line;
	}

	public boolean equals(Object obj) {
		DebugPosition other = (DebugPosition) obj;
		// Two positions match only when they hold the same API object and the same procedure id
		// and line.
		return other.api == api && other.procId == procId && other.line == line;
	}

	private IDebugBasicAPI api;
	private long procId;
	private int line;
}
