package sybase.scp.sa.so;

/**
 *  The fields of the logon dialog: who connects, to which server and database.
 *  pack() turns them into one string for the profile, unpack() reads it back.
 **/

public class ASConnectionInfo
{
	public String userId;
	public String password;
	public String serverName;
	public String machine;
	public String portNumber;
	public String databaseName;
	public String dataSource;
	public boolean usejConnect;

	private static final char SEPARATOR = ';';
	private static final char ESCAPE = '\\';

	/**
	 * Constructor; the fields start at their reset values.
	 */
	public ASConnectionInfo(){
		reset();
	}

	/**
	 * Copy constructor.
	 *
	 * @param info the info to copy
	 */
	public ASConnectionInfo(ASConnectionInfo info){
		userId = info.userId;
		password = info.password;
		serverName = info.serverName;
		machine = info.machine;
		portNumber = info.portNumber;
		databaseName = info.databaseName;
		dataSource = info.dataSource;
		usejConnect = info.usejConnect;
	}

	/**
	 * Empty strings everywhere, connect through the JDBC driver (not ODBC).
	 */
	public void reset(){
		userId = "";
		password = "";
		serverName = "";
		machine = "";
		portNumber = "";
		databaseName = "";
		dataSource = "";
		usejConnect = true;
	}

	/**
	 * Return the fields as one string, in a fixed order, each ended by ';'
	 * (a ';' or '\' inside a field is preceded by '\').
	 *
	 * @return the packed fields
	 */
	public String pack(){
		StringBuffer buf = new StringBuffer();
		String fields[] = { userId, password, serverName, machine, portNumber,
							databaseName, dataSource, usejConnect ? "1" : "0" };
		for (int i = 0; i < fields.length; i++) {
			String s = fields[i] != null ? fields[i] : "";
			for (int j = 0; j < s.length(); j++) {
				char c = s.charAt(j);
				if (c == SEPARATOR || c == ESCAPE)
					buf.append(ESCAPE);
				buf.append(c);
			}
			buf.append(SEPARATOR);
		}
		return buf.toString();
	}

	/**
	 * Read the fields from a string made by pack(). Fields the string does not
	 * hold keep their values.
	 *
	 * @param packed the packed fields
	 */
	public void unpack(String packed){
		java.util.Vector fields = new java.util.Vector();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < packed.length(); i++) {
			char c = packed.charAt(i);
			if (c == ESCAPE && i + 1 < packed.length()) {
				buf.append(packed.charAt(++i));
			}
			else if (c == SEPARATOR) {
				fields.addElement(buf.toString());
				buf.setLength(0);
			}
			else {
				buf.append(c);
			}
		}
		int n = fields.size();
		if (n > 0) userId = (String)fields.elementAt(0);
		if (n > 1) password = (String)fields.elementAt(1);
		if (n > 2) serverName = (String)fields.elementAt(2);
		if (n > 3) machine = (String)fields.elementAt(3);
		if (n > 4) portNumber = (String)fields.elementAt(4);
		if (n > 5) databaseName = (String)fields.elementAt(5);
		if (n > 6) dataSource = (String)fields.elementAt(6);
		if (n > 7) usejConnect = !"0".equals(fields.elementAt(7));
	}
}
