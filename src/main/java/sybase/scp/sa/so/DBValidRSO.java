package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

class DBValidRSO extends ASAToolRSO {

	/**
	  * Constructor.
	  */
	DBValidRSO(SORef sORef) {
		super(sORef);
	}

	/**
	 * Return a new local proxy for this RSO, as a VSO.
	 */
	protected VSOBase getNewVSO() {
	    return (new DBValidVSO( getName(), getParentRef() ));
	}

	/**
	 * Build a command line for this tool.
	 */
	protected final void setCommandLine() {

		super._commandLine = new String ( new StringBuffer()
			.append("dbvalid ")
			.append(getConnectionParam())
			.append(getOutputMsgFileName()).toString());

	}
}
