/*
 * Backs one Java JAR stored in the database catalog and named by a long name of the form
 * "creator"."jar". doLoad reads the JAR's row from SYS.SYSJAR, and open lists the current Java
 * classes in that JAR. doCreate, doDeploy and doRemove send INSTALL JAVA, COMMENT ON JAVA JAR and
 * REMOVE JAVA JAR statements. Setters only record pending values and set the _commentModified and
 * _JARFileModified flags, which decide what the next create or deploy sends; loads and successful
 * writes clear them. JARFileVSO forwards its property calls here.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

class JARFileRSO extends RSOBaseContainer {
	/**
	 * Statement templates filled by MessageText with positional arguments; in the _SELECTED forms
	 * {1} is the class list, which is inserted as given and not passed through quoteLiteral.
	 */
	static final String JCLASS_ADD_JAR = "INSTALL JAVA NEW JAR ''{0}'' FROM FILE ''{1}''";
	static final String JCLASS_ADD_JAR_SELECTED = "INSTALL JAVA NEW JAR ''{0}'' ONLY {1} FROM FILE ''{2}''";
	static final String JCLASS_UPDATE_JAR = "INSTALL JAVA UPDATE JAR ''{0}'' FROM FILE ''{1}''";
	static final String JCLASS_UPDATE_JAR_SELECTED = "INSTALL JAVA UPDATE JAR ''{0}'' ONLY {1} FROM FILE ''{2}''";
	static final String JCLASS_REMOVE_JAR   = "REMOVE JAVA JAR ''{0}''";
	static final String JCLASS_SET_JAR_COMMENT = "COMMENT ON JAVA JAR ''{0}'' IS ''{1}''";
	/**
	 * Catalog jar_id, filled by doLoad(Object) and used by open to pick this JAR's classes.
	 */
	private long 	_id;
	private String  _comment = "";
	private boolean _commentModified;
	private String	_createTime = "";
	private String	_updateTime = ""; 
	/**
	 * File path used in the FROM FILE clause of the install and update statements.
	 */
	private String  _JARFile = "";
	/**
	 * Class list for the ONLY clause; an empty string means the whole JAR is installed or updated.
	 */
	private String	_javaClasses = "";
	private boolean _JARFileModified;
	/**
	 * Set only by doLoad(Object); getID reloads until it is true, so _id is never read before a
	 * row has been applied.
	 */
	private boolean _allPropertiesLoaded;

	JARFileRSO(SORef ref) {
		super(ref);
	}

	/**
	 * The new view object keeps this object's long name and parent reference.
	 */
	protected VSOBase getNewVSO() {
		return new JARFileVSO(getName(),getParentRef());
	}

	//--------------------------------------------------------
	//	Open a container
	//
	public Enumeration open(int OrderByColumn) throws Exception {
		Stack data = new Stack();
		// Selects classes of this JAR whose replaced_by is NULL; the columns are class_id,
		// class_name, class creator, jar name, jar creator and remarks.
		StringBuffer sb = new StringBuffer("SELECT J.class_id, J.class_name, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = J.creator), (SELECT jar_name FROM SYS.SYSJAR WHERE jar_id = J.jar_id), (SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = jar.creator) FROM SYS.SYSJAR jar WHERE jar.jar_id = J.jar_id), J.remarks FROM SYS.SYSJAVACLASS J WHERE J.replaced_by IS NULL AND J.jar_id = ? ");
		String OrderByClause = new String("");

		// Zero means no sorting; otherwise the number becomes a column position, so 2 gives "ORDER
		// BY 2" and sorts by class_name.
		if(OrderByColumn != 0)
			OrderByClause = new StringBuffer("ORDER BY ")
					.append(OrderByColumn)
					.toString();
			
		String SQLQuery = sb.append(OrderByClause).toString();
		
		String[] sqlArgs = new String[1];
		// getID may load this object first, which adds a query before the class listing runs.
		sqlArgs[0] = String.valueOf(this.getID());

		ASResultSet rs = null;
		try {
			rs = new ASResultSet((ASConnection)this.getConnection());
			rs.open(SQLQuery,sqlArgs);

			// Class items are parented on the "All Java Classes" container of the grandparent
			// view, so they are the same kind of item that container lists.
			AllJavaClassesCtrVSO vso = (AllJavaClassesCtrVSO)
				((JavaObjectsCtrVSO)this.getVSOforParent().getVSOforParent()).getItem("All Java Classes");
								
			while (rs.getNextRow()) {
				String[] rowData = rs.getColumnsAsArray();
				String creator   = rowData[2];// JAVA_CLASSES_CREATOR's offset
				String className = rowData[1];// JAVA_CLASSES_NAME's offset
				// Builds the class long name, e.g. creator "DBA " and class "Foo" give
				// "DBA"."Foo".
				String longName = new StringBuffer("\"")
						.append(creator.trim())
						.append("\".\"")
						.append(className.trim())
						.append("\"")
						.toString();

				VSOBase anItem = new JavaClassVSO(longName,vso);
				anItem.load(rowData);
				data.push(anItem);
			}
			rs.close();
		}
		catch (Exception e) {
			// Close errors are ignored so that the SOException below carries the original failure.
			if (rs != null) {
				try {
					rs.close();
				}
				catch (Exception closeEx) {
				}
			}
			SCException soEx = new SOException("MSG_OPEN_ERROR");
			soEx.setArguments(this.getName());
			soEx.chainException(e);
			throw(soEx);
		}

		// Stack extends Vector, so the items enumerate in the order the rows were read.
		return(data.elements());
	}

	//--------------------------------------------------------
	//	Get an item from the container.
	//
	public VSOBase doGetItem(String itemName) throws Exception {
		// Looks the class up through the "All Java Classes" container and not in this JAR, so a
		// class name from any JAR can resolve.
		VSOBase vso = ((AllJavaClassesCtrVSO)
			((JavaObjectsCtrVSO)this.getVSOforParent().getVSOforParent()).getItem("All Java Classes")).getItem(itemName);

		return vso;
	}

	//--------------------------------------------------------
	//	"load" a container
	//
	public void doLoad() throws NoSuchObjectException, Exception {

		_commentModified = false;
		_JARFileModified  = false;
		String longName = this.getName();

		// extract the jar name from the long name
		//
		int begIndex = longName.indexOf("\".\"",2);
		if (begIndex < 0) {
			throw new SCInternalException();
		}

		begIndex += 3;
		int endIndex = longName.indexOf('\"', begIndex + 1);
		if (endIndex < 0) {
			throw new SCInternalException();
		}

		String jarName = longName.substring(begIndex, endIndex);
		// Filters on jar_name only, so the creator part of the long name plays no part in the
		// match; the column order matches the JARFilesCtrVSO indices.
		String SQLQuery = "SELECT jar_id, jar_name, (SELECT user_name FROM SYS.SYSUSERPERMS WHERE creator = user_id), remarks, create_time, update_time FROM SYS.SYSJAR WHERE jar_name = ? ";
		String[] sqlArgs = new String[1];
		sqlArgs[0] = jarName;

		ASResultSet rs = new ASResultSet((ASConnection)this.getConnection());			

		rs.open(SQLQuery,sqlArgs);

		if (rs.getNextRow()) {
			// found the container, set its properties
			//
			this.load(rs.getColumnsAsArray());
			rs.close();
		}
		else {
			// didn't find the container
			//
			rs.close();
			// The result set is closed first in both branches so it is released even when the JAR
			// is missing.
			throw new NoSuchObjectException(this.getName());
		}
	}

	public void doLoad(Object argument) {
		/* assign the array to the view's properties */
		String prop[] = (String[])argument;

		// Reads columns 0, 3, 4 and 5; the name and creator columns are skipped because they come
		// from the long name. A non-numeric id throws NumberFormatException.
		_id			 = Long.valueOf(prop[0]).longValue();
		_comment 	 = prop[3].trim();
		_createTime  = prop[4].trim();
		_updateTime	 = prop[5].trim();
		_commentModified = false;
		_JARFileModified  = false;
		_allPropertiesLoaded = true;
	}

	//------------------------------------------
	//	Create a container.
	//
	 public void doCreate() throws Exception {

		ASConnection theConnection= (ASConnection)this.getConnection();
		try {
			// An empty class list installs every class in the file; otherwise only the listed
			// classes are installed.
			if (_javaClasses.equals("")) {
				//Install all classes in the Jar File
				String longName = this.getName();

				// extract the jar name from the long name
				//
				int begIndex = longName.indexOf("\".\"",2);
				if (begIndex < 0) {
					throw new SCInternalException();
				}

				begIndex += 3;
				int endIndex = longName.indexOf('\"', begIndex + 1);
				if (endIndex < 0) {
					throw new SCInternalException();
				}

				String jarName = longName.substring(begIndex, endIndex);
	
				MessageText mt = new MessageText(JCLASS_ADD_JAR,
												 quoteLiteral(jarName),
												 quoteLiteral(_JARFile));

				theConnection.executeCommand(mt.toString());
			} 
			else {
				//Install only the classes specified by user in the jar file
				String longName = this.getName();

				// extract the jar name from the long name
				//
				int begIndex = longName.indexOf("\".\"",2);
				if (begIndex < 0) {
					throw new SCInternalException();
				}

				begIndex += 3;
				int endIndex = longName.indexOf('\"', begIndex + 1);
				if (endIndex < 0) {
					throw new SCInternalException();
				}

				String jarName = longName.substring(begIndex, endIndex);
	
				MessageText mt = new MessageText(JCLASS_ADD_JAR_SELECTED,
												 quoteLiteral(jarName),
												 _javaClasses,
												 quoteLiteral(_JARFile));

				theConnection.executeCommand(mt.toString());
			}

			// The comment is sent after the install because COMMENT ON needs the JAR to exist
			// already.
			if (_commentModified) {
				// set the comment for the new jar; quotes in the comment are doubled for SQL
				//
				((ASConnection)this.getConnection()).executeCommand(new MessageText(JCLASS_SET_JAR_COMMENT,
																	quoteLiteral(this.getDisplayName()),
																	quoteLiteral(_comment)).toString());
			}
		
			// The flags are cleared only after every statement succeeds.
			_commentModified = false;
			_JARFileModified = false;
		} 				
		catch (SQLException e) {
			SCException soEx = new SOException("MSG_CREATE_ERROR");
			soEx.setArguments(this.getName());
			soEx.chainException(e);
			throw soEx;
		}
	}

	//------------------------------------------
	//	Delete a container
	//
	public void doRemove() throws Exception {
		ASConnection theConnection = (ASConnection)this.getConnection();
		String sqlStmt = (new MessageText(JCLASS_REMOVE_JAR,quoteLiteral(this.getDisplayName()))).toString();

		try {
			theConnection.executeCommand(sqlStmt);
		}
		catch (SQLException e) {
			SCException soEx = new SOException("MSG_DELETE_ERROR");
			soEx.setArguments(this.getName());
			soEx.chainException(e);
			throw(soEx);
		}
	}

	//---------------------------------------------
	//	Save changes to the container
	//
	public void doDeploy() throws Exception {
		try{
			// The comment goes first; if the JAR update then fails, both flags stay set and a
			// retried deploy sends the comment again.
			if (_commentModified) {
				// quotes in the comment are doubled for SQL
				((ASConnection)this.getConnection()).executeCommand(new MessageText(JCLASS_SET_JAR_COMMENT,
																	quoteLiteral(this.getDisplayName()),
																	quoteLiteral(_comment)).toString());
			}
			if (_JARFileModified) {
				ASConnection theConnection= (ASConnection)this.getConnection();
				if (_javaClasses.equals("")) {

					MessageText mt = new MessageText(JCLASS_UPDATE_JAR,
												 quoteLiteral(this.getDisplayName()),
												 quoteLiteral(_JARFile)); 
		
					theConnection.executeCommand(mt.toString());
				}
				else {
			
					MessageText mt = new MessageText(JCLASS_UPDATE_JAR_SELECTED,
												 quoteLiteral(this.getDisplayName()),
												 _javaClasses,
												 quoteLiteral(_JARFile)); 
			
					theConnection.executeCommand(mt.toString());
				}
			}
			_commentModified = false;
			_JARFileModified = false;
		}
		catch (Exception e) {
			SCException soEx = new SOException("MSG_DEPLOY_ERROR");
			soEx.setArguments(this.getName());
			soEx.chainException(e);
			throw soEx;
		}
	}

	/**
	 * Doubles single quotes for the SQL literal, e.g. O'Brien becomes O''Brien; null passes
	 * through.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the jar part of the long name, using the same parsing as doLoad; the name must hold
	 * a quoted creator followed by the "." separator.
	 */
	protected String getDisplayName() {
		String longName = this.getName();

		int begIndex = longName.indexOf("\".\"",2);
		if(begIndex < 0) {
			throw new SCInternalException();
		}

		begIndex += 3;
		int endIndex = longName.indexOf('\"',begIndex + 1);
		if(endIndex < 0) {
			throw new SCInternalException();
		}

		return(longName.substring(begIndex,endIndex));
	}

	//---------------------------------------------
	//	property methods
	//
	long getID() throws Exception {
		// Reloads when the object is not loaded or was loaded without doLoad(Object) running.
		if(!isLoaded() || !_allPropertiesLoaded)
			this.load(true);
		return(_id);
	}

	String getCreator() {
		String longName = this.getName();

		// extract user name
		//
		if (longName.indexOf('\"') != 0) {
			throw new SCInternalException();
		}
		int endIndex = longName.indexOf('\"',1);
		if (endIndex <= 1) {
			throw new SCInternalException();
		}
		return(longName.substring(1,endIndex));
	}

	String getComment() throws Exception {
		if (!isLoaded())
			this.load(true);
		return(_comment);
	}

	void setComment(String comment) {
		// Only a changed value marks the comment as modified, so setting the same text sends no
		// COMMENT statement.
		if (!_comment.equals(comment)) {
			_comment = comment;
			_commentModified = true;
		}
	}

	String getCreateTime() throws Exception {
		if (!isLoaded())
			this.load(true);
		return(_createTime);
	}

	String getUpdateTime() throws Exception {
		if (!isLoaded())
			this.load(true);
		return(_updateTime);
	}

	void setJARFile(String jarName) {
		// The flag is set even when the path is unchanged, so the next deploy always runs an
		// UPDATE JAR.
		_JARFile = jarName;
		_JARFileModified = true;
	}

	void setJARFileClasses(String javaClasses) {
		// No flag is set, so changing only the class list does not trigger an update on deploy.
		_javaClasses = javaClasses;
	}

}
