/*
 * Builds the command line for the dbtran tool from this object's string properties. setCommandLine
 * concatenates fragments that come from one getter per option. Each getter reads its properties
 * with getProperty and returns either an empty string or a flag ending in a space, so the
 * fragments join without extra separators. The log and SQL file names are quoted and placed last
 * as positional arguments.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

class DBTranslateLogRSO extends ASAToolRSO {

    DBTranslateLogRSO(SORef sORef) {
    	super(sORef);
    }
    
	/**
	 * Return a new local proxy for this RSO, as a VSO.
	 */
	protected VSOBase getNewVSO() {
	    return (new DBTranslateLogVSO(getName(),getParentRef()));
	}

	/**
	 * Build a command line for this tool.
	 */
	protected void setCommandLine() {
 
		// Suppose INCL_UNCOMMIT is true, FOR_ALL_USERS is true, the other switches are false,
		// LOGFILE is a.log and SQLFILE is out.sql. The result is dbtran -y -a "a.log" "out.sql"
		// with a trailing space.
		super._commandLine = new String ( new StringBuffer()
			.append("dbtran -y ")
			.append(getIncludeUncommitted())
			.append(getANSISQLOnly())
			.append(getFromCheckpoint())
			.append(getIncludeUsers())
			.append(getTriggerStatements())
			.append(getLogFileName())
			.append(getSQLFileName()).toString());
       
	}
	
	protected String getLogFileName() {
		String 			logFileName;
		logFileName = 	this.getProperty("LOGFILE");
		// Double quotes keep a path that contains spaces together as one argument.
		return (	(new StringBuffer("\"")).append(logFileName).append("\" ").toString());
	}

	protected String getSQLFileName() {
		String 			sqlFileName;
		sqlFileName = 	this.getProperty("SQLFILE");
		return (	(new StringBuffer("\"")).append(sqlFileName).append("\" ").toString());
	}

	protected String getIncludeUncommitted() {
		String 			includeUncommitted;
		String 	 		includeUncommittedFlag;

		includeUncommitted = 		this.getProperty("INCL_UNCOMMIT");
		includeUncommittedFlag = 	new String("");

		// Matching is case-insensitive, so true and TRUE both give -a and any other value gives
		// nothing. The property must not be null, because toUpperCase is called on it.
		if  (includeUncommitted.toUpperCase().equals("TRUE")) {
			includeUncommittedFlag     = new String("-a ");
		}

		return (	includeUncommittedFlag);
		
	}

	protected String getANSISQLOnly() {
		String 			aNSISQLOnly;
		String 	 		aNSISQLOnlyFlag;

		aNSISQLOnly = 		this.getProperty("ANSI_ONLY");
		aNSISQLOnlyFlag = 	new String("");

		if  (aNSISQLOnly.toUpperCase().equals("TRUE")) {
			aNSISQLOnlyFlag     = new String("-s ");
		}

		return (	aNSISQLOnlyFlag);
		
	}
	
	protected String getFromCheckpoint() {
		String 			fromLastCheck;
		String 			fromTime;
		String 			time;
		String 			fromFlag;

		fromLastCheck = 	this.getProperty("FROM_LASTCHECK");
		fromTime =	 		this.getProperty("FROM_TIME");
		time = 				this.getProperty("TIME");

		fromFlag = new String("");
		
		// FROM_LASTCHECK takes precedence over FROM_TIME. TIME is read but used only when
		// FROM_TIME is true, giving for example -j "value" with the value quoted.
		if (fromLastCheck.toUpperCase().equals("TRUE")) {
			fromFlag = "-f ";
		} else if (fromTime.toUpperCase().equals("TRUE")) {
			fromFlag = new StringBuffer()	.append("-j \"")
											.append(time)
											.append("\" ").toString();
		}
		
		return (	fromFlag);                                         
		
	}

	protected String getIncludeUsers() {
		String 			forAllUsers;
		String 			includingUsers;
		String 			userList;
		String 			includeUserFlag;
		 
		forAllUsers = 		this.getProperty("FOR_ALL_USERS");
		includingUsers = 	this.getProperty("INCLUDING_USERS");
		userList = 			this.getProperty("USER_LIST");

		includeUserFlag     = new String("");
		
		// A user filter is emitted only when FOR_ALL_USERS is false. INCLUDING_USERS true gives
		// -u, and any other value gives -x. For example, USER_LIST dba,bob with including set
		// gives -u "dba,bob".
		if  (forAllUsers.toUpperCase().equals("FALSE")) {
			if (includingUsers.toUpperCase().equals("TRUE")) {
				includeUserFlag = new StringBuffer()	.append("-u \"")
														.append(userList)
														.append("\" ").toString();
			} else { // excluding users
				includeUserFlag = new StringBuffer()	.append("-x \"")
														.append(userList)
														.append("\" ").toString();
			}
		}
		
		return (	includeUserFlag);                                         
		
	}
	
	protected String getTriggerStatements() {
		String 			includeTrigger;
		String 			incTrigAsCom;
		String 			triggerFlag;
		 
		includeTrigger =	this.getProperty("INCLUDE_TRIGGER");
		incTrigAsCom =  	this.getProperty("INC_TRIG_AS_COM");

		triggerFlag = "";
		
		// INCLUDE_TRIGGER wins over INC_TRIG_AS_COM, so at most one of -t and -z is emitted.
		if  ( includeTrigger.toUpperCase().equals("TRUE")) {
			triggerFlag = "-t ";
		} else if (	incTrigAsCom.toUpperCase().equals("TRUE")) {
			triggerFlag = "-z ";
		}
		
		return (	triggerFlag);                                         
		
	}
	
}
