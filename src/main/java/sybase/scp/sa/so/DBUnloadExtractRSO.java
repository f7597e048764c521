/*
 * Builds the command line for either dbunload or dbxtract, and answers questions about remote
 * users and publishers on a connection. setMode picks the tool and setConnection supplies the
 * connection, which the four query methods need before they are called. Each query method opens an
 * ASResultSet on that connection, reads column 0, and closes it. The flag getters read string
 * properties and return an empty string or a fragment ending in a space for setCommandLine to
 * concatenate.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;

class DBUnloadExtractRSO extends ASAToolRSO {

	/**
	 * Every query here selects a single column, so values are always read from index 0.
	 */
	static final int	COL_NAME								= 0;
	
	/**
	 * Lists, sorted by name, the users that have a SYSREMOTEUSER entry satisfying the publishauth
	 * = 'N' test.
	 */
	static final String ASA_SQL_REMOTE_USER_LIST 				=  	"SELECT user_name FROM SYS.SYSUSERPERMS A WHERE (IF " + 
																"EXISTS(SELECT address FROM SYS.SYSREMOTEUSER B WHERE " + 
																"A.user_id = B.user_id AND publishauth = 'N') THEN 'Y' " + 
																"ELSE 'N' ENDIF) = 'Y' ORDER by 1 ";
	
	/**
	 * Always returns one row holding Y or N.
	 */
	static final String ASA_SQL_DOES_PUBLISHER_EXIST 			= 	"SELECT IF EXISTS( SELECT user_name FROM SYS.SYSUSERPERMS " + 
																"WHERE publishauth = 'Y' ) THEN 'Y' ELSE 'N' ENDIF";

	/**
	 * The {0} placeholder is filled through MessageText with the user name after its quotes have
	 * been doubled by escapeQuotes.
	 */
	static final String ASA_SQL_IS_REMOTE_TYPE_MAPPED 			= 	"SELECT IF '''' NOT IN ( SELECT publisher_address FROM " + 
																"SYS.SYSREMOTETYPE A WHERE type_id = (SELECT type_id FROM " + 
																"SYS.SYSREMOTEUSER WHERE user_id = (SELECT user_id FROM " +
																"SYS.SYSUSERPERMS WHERE user_name = ''{0}'') ) ) " + 
																"then ''Y'' ELSE ''N'' endif";
																
	static final String ASA_SQL_GET_REMOTE_TYPE_FOR_USER 		= 	"SELECT type_name FROM SYS.SYSREMOTEUSERS WHERE " + 
																"user_name = ''{0}''";

	/**
	 * Stays null until setConnection is called, and every query method opens its result set on it.
	 */
	private ASConnection	_conn;
	/**
	 * Defaults to 0, which equals UNLOAD, so dbunload is built unless setMode gives another value;
	 * any value other than UNLOAD selects dbxtract.
	 */
	private int				_mode;
	
	/**
	  * Constructor.
	  */
	DBUnloadExtractRSO(SORef sORef) {
		super(sORef);
	}

	/**
	 * Return a new local proxy for this RSO, as a VSO.
	 */
	protected VSOBase getNewVSO() {
	    return (new DBUnloadExtractVSO( getName(), getParentRef() ));
	}

	/**
	 * Build a command line for this tool.
	 */
	protected void setCommandLine() {
		
		// Both tools share the connection, reload, structure, order, view-level, message-file and
		// data-directory fragments. Only dbunload adds -ix. Only dbxtract adds the subscription,
		// object-exclusion, publication, isolation and remote-user fragments, with the remote user
		// last.
		if (_mode == DBUnloadExtractVSO.UNLOAD) {
			super._commandLine = new String (new StringBuffer()
				.append("dbunload -y ")
				.append(getConnectionParam())
				.append(getReloadFileName())
				.append(getStructData())
				.append(getOrderData())
				.append(getViewDepLevel())
				.append(getOutputMsgFileName())
				.append(getInternalUnload())
				.append(getDataDirectory()).toString());
		} else {
			super._commandLine = new String (new StringBuffer()
				.append("dbxtract -y ")
				.append(getConnectionParam())
				.append(getReloadFileName())
				.append(getStructData())
				.append(getOrderData())
				.append(getViewDepLevel())
				.append(getStartSubscription())
				.append(getForeignKeys())
				.append(getProcs())
				.append(getTriggers())
				.append(getViews())
				.append(getOutputMsgFileName())
				.append(getPubNames())
				.append(getIsolationLevel())
				.append(getDataDirectory())
				.append(getRemoteUser()).toString());
		}
		 

	}
	
	/**
	 * Double single quotes so the value can sit inside an SQL string literal.
	 */
	private static String escapeQuotes(String value) {
		// For example, O'Brien becomes O''Brien, and null passes through unchanged.
		return (value == null) ? null : value.replace("'", "''");
	}
	
	public boolean isPublisherDefined() throws Exception {
		
		ASResultSet		rs;
		boolean 		returnValue = false;
		String[] 		columnValues;
	
		rs = new ASResultSet(_conn);
		rs.open(DBUnloadExtractRSO.ASA_SQL_DOES_PUBLISHER_EXIST);

		// Only the first row is read and the result of getNextRow is not checked; this query
		// always yields exactly one row.
		rs.getNextRow();
		columnValues = rs.getColumnsAsArray();
		
		// The answer counts as true for y, yes or 1 in any letter case.
		if  (	(columnValues[COL_NAME].equalsIgnoreCase("y"))  ||
				(columnValues[COL_NAME].equalsIgnoreCase("yes")) ||
				(columnValues[COL_NAME].equalsIgnoreCase("1"))) {
			returnValue = true;				
		}
		rs.close();
		
		return (returnValue);
	}

	public boolean isRemoteTypeDefined(String remoteUser) throws Exception {
		
		ASResultSet		rs;
		boolean 		returnValue = false;
		String[] 		columnValues;
	
		rs = new ASResultSet(_conn);
		
		rs.open(new MessageText(DBUnloadExtractRSO.ASA_SQL_IS_REMOTE_TYPE_MAPPED, escapeQuotes(remoteUser)).toString());

		rs.getNextRow();
		columnValues = rs.getColumnsAsArray();
		
		if  ((columnValues[DBUnloadExtractRSO.COL_NAME].equalsIgnoreCase("y"))  ||
			 (columnValues[DBUnloadExtractRSO.COL_NAME].equalsIgnoreCase("yes")) ||
			 (columnValues[DBUnloadExtractRSO.COL_NAME].equalsIgnoreCase("1"))) {
			returnValue = true;				
		}
		rs.close();
		
		return (returnValue);
	}
	
	/**
	 * The query sorts by user name, and the Stack's enumeration keeps that push order.
	 */
	public Enumeration getRemoteUsers() throws Exception {
		
		ASResultSet		rs;
		String[] 		columnValues;
		Stack 			stack		= new Stack();
	
		rs = new ASResultSet(_conn);
		rs.open(DBUnloadExtractRSO.ASA_SQL_REMOTE_USER_LIST);

		while (rs.getNextRow()) {
			columnValues = rs.getColumnsAsArray();
			stack.push(columnValues[DBUnloadExtractRSO.COL_NAME]);
		}
		rs.close();
		return (stack.elements());
	}

	public String getRemoteTypeForUser(String userName) throws Exception {
		
		ASResultSet		rs;
		String[] 		columnValues;
		String			typeName;
		
		rs = new ASResultSet(_conn);
		
		// Returns the type_name of the first matching row only.
		rs.open(new MessageText(DBUnloadExtractRSO.ASA_SQL_GET_REMOTE_TYPE_FOR_USER, escapeQuotes(userName)).toString());

		rs.getNextRow();
		columnValues = rs.getColumnsAsArray();
		
		typeName = columnValues[DBUnloadExtractRSO.COL_NAME];
					
		rs.close();
		
		return (typeName);
	}
	
	protected String getReloadFileName() {
		String 			reloadFile;
		String 	 		reloadFlag;

		reloadFile = 	this.getProperty("RELOAD");
		reloadFlag = 	new String("");
	
		// A missing RELOAD property drops the -r flag; most other getters call methods on their
		// property and so need it to be set.
		if  (reloadFile != null) {
			reloadFlag = new StringBuffer ().append("-r \"").append(reloadFile).append("\" ").toString();
	
		}

		return (	reloadFlag);
		
	}

	protected String getStructData() {
		String 			structData;
		String 	 		structFlag;
		 
		structData = 	this.getProperty("STRUCT_DATA");
		structFlag = 	new String("");
		 
		// STRUCT_DATA holds the numeric constant as text: "1" gives -n, "2" gives -d, and "0" or
		// any other value gives no flag.
		if (structData.equals(String.valueOf(DBUnloadExtractVSO.STRUCT_ONLY))) {
			structFlag     = "-n ";
		} else if (structData.equals(String.valueOf(DBUnloadExtractVSO.DATA_ONLY))) {
			structFlag     = "-d ";
		}

		return (	structFlag);                                         
		
	}
	
	protected String getOrderData() {
		String 			orderData;
		String 	 		orderFlag;

		orderData = 	this.getProperty("ORDER_DATA");
		orderFlag = 	new String("");

		// ORDER_DATA false, in any letter case, gives -u; any other value gives nothing.
		if  (orderData.toUpperCase().equals("FALSE")) {
			orderFlag = "-u ";
		}

		return (	orderFlag);
		
	}

	protected String getViewDepLevel() {
		String 			viewLevel;
		String 	 		viewFlag;

		viewLevel = 	this.getProperty("VIEW_DEP_LEVEL");
		viewFlag = 		new String("");

		// The -j flag is always emitted; for example VIEW_DEP_LEVEL 3 gives -j 3.
		viewFlag = 		new StringBuffer ().append("-j ").append(viewLevel).append(" ").toString();

  		return (	viewFlag);
		
	}
		
	protected String getInternalUnload() {
		String 			internalUnload;
		String 	 		internalFlag;

		internalUnload = 	this.getProperty("INT_EXT");
		internalFlag = 		new String("");
	
		// INT_EXT false gives -ix, and any other value omits the flag.
		if  (internalUnload.toUpperCase().equals("FALSE")) {
			internalFlag = "-ix ";
		}

		return (	internalFlag);
		
	}

	protected String getDataDirectory() {
		String 			dataDir;
	 
		dataDir = 	this.getProperty("DATA_DIR");

		// An empty DATA_DIR is left out; otherwise it is quoted as a positional argument.
		if (! dataDir.equals("")) {
			return (new StringBuffer("\"")).append(dataDir).append("\" ").toString();
		} else {
			return ("");
		}		
	}
	
	protected String getRemoteUser() {
		String 			remoteUser;

		remoteUser = this.getProperty("REMOTE_USER");

		// The remote user is appended unquoted.
		if (! remoteUser.equals("")) {
			return (new StringBuffer(remoteUser)).append(" ").toString();
		} else {
			return ("");
		}		
	}
		
	protected String getStartSubscription() {
		String 			startSub;

		startSub = this.getProperty("START_SUB");

		// START_SUB false gives -b, and any other value gives nothing.
		if (startSub.toUpperCase().equals("FALSE")) {
			return ("-b ");
		}
		
		return ("");		
	}

	protected String getForeignKeys() {
		String 			foreignKeys;

		foreignKeys = this.getProperty("FOREIGN");

		// FOREIGN, PROCS, TRIGGERS and VIEWS each work the same way: false gives -xf, -xp, -xt or
		// -xv respectively.
		if (foreignKeys.toUpperCase().equals("FALSE")) {
			return ("-xf ");
		}
		
		return ("");		
	}

	protected String getProcs() {
		String 			procs;

		procs = this.getProperty("PROCS");

		if (procs.toUpperCase().equals("FALSE")) {
			return ("-xp ");
		}
		
		return ("");		
	}

	protected String getTriggers() {
		String 			triggers;

		triggers = this.getProperty("TRIGGERS");

		if (triggers.toUpperCase().equals("FALSE")) {
			return ("-xt ");
		}
		
		return ("");		
	}

	protected String getViews() {
		String 			views;

		views = this.getProperty("VIEWS");

		if (views.toUpperCase().equals("FALSE")) {
			return ("-xv ");
		}
		
		return ("");		
	}

	protected String getPubNames() {
		String 			pubNames;

		pubNames = this.getProperty("PUB_NAMES");

		// Unlike the exclusion flags, -f is emitted only when PUB_NAMES is true.
		if (pubNames.toUpperCase().equals("TRUE")) {
			return ("-f ");
		}
		
		return ("");		
	}
		
	protected String getIsolationLevel() {
		String 			isolation;
		String 	 		isolationFlag;

		isolation = 		this.getProperty("ISOLATION_LEVEL");
		isolationFlag = 	new String("");

		// A missing ISOLATION_LEVEL omits -l; for example 1 gives -l 1.
		if  (isolation != null) {
			isolationFlag = new StringBuffer ().append("-l ").append(isolation).append(" ").toString();
  		}

		return (	isolationFlag);
		
	}

	public void setConnection(ASConnection conn) {
		_conn  = conn;
	}
	
	public void setMode(int mode) {
		_mode = mode;
	}	
}
