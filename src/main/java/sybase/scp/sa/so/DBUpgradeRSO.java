/*
 * Builds the command line for the dbupgrad tool: the connection parameters, then -i when JCONNECT
 * is true and -j when JAVA is true. Each getter returns an empty string or a flag ending in a
 * space.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

class DBUpgradeRSO extends ASAToolRSO {

	DBUpgradeRSO(SORef sORef) {
		super(sORef);
	}

	protected VSOBase getNewVSO() {
	    return (new DBUpgradeVSO(getName(), getParentRef()));
	}

	protected void setCommandLine() {

		// For example, JCONNECT true and JAVA false give dbupgrad, then the connection parameters,
		// then -i.
		super._commandLine = new String ( new StringBuffer()
			.append("dbupgrad ")
			.append(getConnectionParam())
			.append(getJConnect())
			.append(getJava()).toString());

	}

	protected String getJConnect() {
		String 			jConnect;
		String 			jConnectFlag;

		jConnect = 		this.getProperty("JCONNECT");
		jConnectFlag = 	new String("");

		// Matching is case-insensitive, and JCONNECT must be set, because toUpperCase is called on
		// it.
		if  (jConnect.toUpperCase().equals("TRUE")) {
			jConnectFlag     = new String("-i ");
		}

		return (	jConnectFlag);
		
	}

	protected String getJava() {
		String 			java;
		String 			javaFlag;

		java = 		this.getProperty("JAVA");
		javaFlag = 	new String("");

		// Same rule as JCONNECT: only true, in any letter case, adds -j.
		if  (java.toUpperCase().equals("TRUE")) {
			javaFlag     = new String("-j ");
		}

		return (	javaFlag);
		
	}

	
}
