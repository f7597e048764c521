package sybase.scp.sa.so;

import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 * The local side of a command-line tool: the wizards set the tool's options
 * with setProperty and start it with runCommand.
 */
public abstract class ASAToolVSO extends VSOBase {

	/**
	 * Constructor
	 * Construct a local tool object as a child of another local.
	 *
	 * @param name		The name of this service object.
	 * @param parentVSO	The parent of this local one.
	 */
	public ASAToolVSO( String name, VSOBase parentVSO ) {
		super(name, parentVSO);
	}

	/**
	 * Constructor
	 * Construct a local tool object given an <code>SORef</code>.
	 *
	 * @param name	The name of this service object.
	 * @param sORef The <code>SORef</code> to the parent.
	 */
	public ASAToolVSO( String name, SORef sORef ) {
		super(name, sORef);
	}

	/**
	 * Constructor
	 * Construct a local tool object as part of the root of locals.
	 *
	 * @param name  The name of this service object.
	 */
	public ASAToolVSO( String name ) throws Exception {
		super(name);
	}

	/**
	 * Set one option of the tool; a null value removes it.
	 *
	 * @param key	the option's name
	 * @param value	the option's value
	 */
	public void setProperty( String key, String value ) throws Exception {
		((ASAToolRSO) thisRSO()).setProperty(key, value);
	}

	/**
	 * Return the value of an option, or null when it is not set.
	 */
	public String getProperty( String key ) throws Exception {
		return (((ASAToolRSO) thisRSO()).getProperty(key));
	}

	/**
	 * Build the tool's command line from the options and start the tool.
	 *
	 * @return the thread that waits for the tool to end, already started.
	 */
	public Thread runCommand() throws Exception {
		return (((ASAToolRSO) thisRSO()).runCommand());
	}
}
