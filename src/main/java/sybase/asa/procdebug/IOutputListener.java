package sybase.asa.procdebug;

/**
 * Receives debugger output one line per call, as described at AddOutputLine.
 */
public interface IOutputListener {
	/*
	 * Used when sending output events - will give the PDBListener
	 * the opportunity to add output to the dialog.  This is
	 * done here so that synchronizing is happening in the proper location
	 * without undue performance problems.
	 */
    public boolean AddOutputLine( String line );
}
