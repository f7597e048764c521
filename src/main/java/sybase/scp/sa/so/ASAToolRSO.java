package sybase.scp.sa.so;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.util.LogFile;

/**
 * The base of the command-line tool objects. A subclass builds its command line
 * in setCommandLine from the options set with setProperty; runCommand runs it.
 * Lower-case options uid, pwd, eng, dbn, dbf and dsn make the connection
 * parameters, msg the output message file.
 */
abstract class ASAToolRSO extends RSOBase {

	static final String[] CONNECTION_KEYS = { "uid", "pwd", "eng", "dbn", "dbf", "dsn" };

	protected String _commandLine = new String("");

	private Hashtable _properties = new Hashtable();

	/**
	  * Constructor.
	  */
	ASAToolRSO(SORef sORef) {
		super(sORef);
	}

	/**
	 * Build a command line for this tool into _commandLine.
	 */
	protected abstract void setCommandLine();

	/**
	 * Set an option; a null value removes it.
	 */
	public void setProperty(String key, String value) {
		if (value == null)
			_properties.remove(key);
		else
			_properties.put(key, value);
	}

	/**
	 * Return an option's value, or null when it is not set.
	 */
	public String getProperty(String key) {
		return ((String) _properties.get(key));
	}

	/**
	 * Return the connection parameters, e.g. <code>-c "uid=dba;pwd=sql" </code>,
	 * or an empty string when none is set.
	 */
	protected String getConnectionParam() {
		StringBuffer params = new StringBuffer();

		for (int i = 0; i < CONNECTION_KEYS.length; i++) {
			String value = getProperty(CONNECTION_KEYS[i]);
			if (value != null) {
				if (params.length() > 0)
					params.append(";");
				params.append(CONNECTION_KEYS[i]).append("=").append(value);
			}
		}

		if (params.length() == 0)
			return ("");
		return (new StringBuffer("-c \"").append(params).append("\" ").toString());
	}

	/**
	 * Return the output message file switch, e.g. <code>-o file </code>, or an
	 * empty string when no file is set.
	 */
	protected String getOutputMsgFileName() {
		String msgFile = getProperty("msg");

		if (msgFile == null)
			return ("");
		if (msgFile.indexOf(' ') < 0)
			return (new StringBuffer("-o ").append(msgFile).append(" ").toString());
		return (new StringBuffer("-o \"").append(msgFile).append("\" ").toString());
	}

	/**
	 * Build the command line and start the tool. An error starting it is thrown
	 * to the caller; the tool's output goes to the log file.
	 *
	 * @return the started thread that waits for the tool to end.
	 */
	public Thread runCommand() throws Exception {
		setCommandLine();
		LogFile.println(_commandLine, 3);

		final Process process = new ProcessBuilder(splitCommandLine(_commandLine))
			.redirectErrorStream(true).start();
		Thread waiter = new Thread() {
			public void run() {
				try {
					BufferedReader out = new BufferedReader(
						new InputStreamReader(process.getInputStream()));
					String line;
					while ((line = out.readLine()) != null)
						LogFile.println(line, 3);
					process.waitFor();
				} catch (Exception e) {
					LogFile.println(e.toString(), 2);
				}
			}
		};
		waiter.start();
		return (waiter);
	}

	/**
	 * Split a command line at blanks; text in double quotes stays one word,
	 * without the quotes.
	 */
	static String[] splitCommandLine(String commandLine) {
		Vector words = new Vector();
		StringBuffer word = null;
		boolean quoted = false;

		for (int i = 0; i < commandLine.length(); i++) {
			char c = commandLine.charAt(i);
			if (c == '"') {
				quoted = !quoted;
				if (word == null)
					word = new StringBuffer();
			} else if (c == ' ' && !quoted) {
				if (word != null)
					words.addElement(word.toString());
				word = null;
			} else {
				if (word == null)
					word = new StringBuffer();
				word.append(c);
			}
		}
		if (word != null)
			words.addElement(word.toString());

		String[] result = new String[words.size()];
		words.copyInto(result);
		return (result);
	}
}
