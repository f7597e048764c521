/*
 * Loads, creates, updates and removes one Java class stored in the database, identified by a name
 * of the form "creator"."class". The lazy getters call load(true) when the object is not yet
 * loaded; the row query is in doLoad() and its parsing is in doLoad(Object). Edits made with
 * setComment and setJavaClassFile only set the modified flags. doCreate and doDeploy turn those
 * flags into INSTALL JAVA and COMMENT ON statements and then clear them. The creator and class
 * name are cut out of the quoted name on every call, so a name outside that form raises
 * SCInternalException.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;

/**
 * Each instance pairs with a JavaClassVSO, which getNewVSO builds from this object's name and
 * parent reference.
 */
class JavaClassRSO extends RSOBase
{
	//*************************************************************************
	//	Public Methods
	//*************************************************************************

	JavaClassRSO
	(
		SORef parentRef
	)
	{
		super( parentRef );
	}

	protected VSOBase
	getNewVSO()
	{
		return new JavaClassVSO( getName(), getParentRef() );
	}

	//	This method is responsible for loading the object's attributes
	//*************************************************************************

	public void
	doLoad()
		throws NoSuchObjectException, Exception
	{
		// The flags are cleared first, so pending edits are dropped even when the lookup below
		// finds no row.
		_commentModified = false;
		_javaClassFileModified = false;
	
		// Selects id, class name, creator name, JAR name, JAR creator and remarks. Only the
		// current version (replaced_by IS NULL) of the class owned by the given creator matches.
		// The values are placed inside single-quoted literals, which is why single quotes in the
		// inputs are doubled below.
		String unloadedQry =
			"SELECT J.class_id, J.class_name, " +
				"(SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = J.creator), " +
				"(SELECT jar_name FROM SYS.SYSJAR WHERE jar_id = J.jar_id), " +
				"(SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = jar.creator) " +
					"FROM SYS.SYSJAR jar WHERE jar.jar_id = J.jar_id), " +
				"J.remarks " +
			"FROM SYS.SYSJAVACLASS J " +
			"WHERE J.replaced_by IS NULL " +
			"AND J.class_name = ''{0}'' " +
			"AND creator = " +
				"(SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ''{1}'')";

		String className = getDisplayName();
		String name = getName();
		// This is the same parse as getCreator: the name must open with a quote and hold a
		// non-empty creator before the next quote, so "DBA"."com.x.Foo" gives DBA.
		int indexOfBQSrchStr = name.indexOf( '\"' );
		if( indexOfBQSrchStr != 0 )
		{
			throw new SCInternalException();
		}
		int indexOfBQSrchSecStr = name.indexOf( '\"', indexOfBQSrchStr + 1 );
		if( indexOfBQSrchSecStr <= 1 )
		{
			throw new SCInternalException();
		}
		String creator = name.substring( 1, indexOfBQSrchSecStr );
		String command = new MessageText(
			unloadedQry,
			className.replace( "'", "''" ),
			creator.replace( "'", "''" ) ).toString();

		ASResultSet rs = new ASResultSet( (ASConnection)getConnection() );
		rs.open( command );
		// Only the first row is used. If there is no row, NoSuchObjectException reports the full
		// object name.
		if( rs.getNextRow() )
		{
			load( rs.getColumnsAsArray() );
			rs.close();
		}
		else
		{
			rs.close();
			throw new NoSuchObjectException( getName() );
		}
	}

	//	This method is responsible for loading the object's attributes
	//	*************************************************************************

	public void
	doLoad
	(
		Object results
	)
	{
		// Columns follow the order of the doLoad() query. The class name (1) and creator (2) are
		// skipped because both are already encoded in the object's name. Column 0 must parse as a
		// long, or NumberFormatException is thrown.
		String[] columns = (String[])results;

		_id = Long.valueOf( columns[0] ).longValue();
		_jarName = columns[3].trim();
		_jarCreator = columns[4].trim();
		_comment = columns[5].trim();

		_commentModified = false;
		_javaClassFileModified = false;
	}

	//*************************************************************************

	public void
	doCreate()
		throws Exception
	{
		String statement;
		ASConnection con = (ASConnection)getConnection();

		// _javaClassFile names the file that INSTALL JAVA NEW reads; it stays empty unless
		// setJavaClassFile was called.
		statement = new MessageText(JCLASS_ADD_CLASS, _javaClassFile.replace( "'", "''" )).toString();
			
		try
		{
			con.executeCommand( statement.toString() );

			// This runs only after the install statement has returned, and only when setComment
			// changed the text.
			if( _commentModified )
			{
				((ASConnection)getConnection()).executeCommand(
						new MessageText(
							JCLASS_SET_COMMENT,
							getName().replace( "'", "''" ),
							_comment.replace( "'", "''" )).toString());
			}

			_commentModified = false;
			_javaClassFileModified = false;
		}
		catch( SQLException e )
		{
			// SQL failures are wrapped in an SOException keyed MSG_CREATE_ERROR, with the object
			// name as argument and the SQLException chained. Other exception types pass through
			// unwrapped.
			SCException ee = new SOException("MSG_CREATE_ERROR");
			ee.setArguments( getName() );
			ee.chainException( e );
			throw ee;
		}
	}

	//*************************************************************************

	public void
	doRemove()
		throws Exception
	{
		String statement;
		ASConnection con = (ASConnection)getConnection();

		// Here the class name sits in a double-quoted identifier, so embedded double quotes are
		// doubled instead of single quotes.
		statement = new MessageText( JCLASS_REMOVE, getDisplayName().replace( "\"", "\"\"" ) ).toString();
		
		try
		{
			con.executeCommand( statement );
		}
		catch( SQLException e )
		{
			SCException ee = new SOException("MSG_DELETE_ERROR");
			ee.setArguments( getName() );
			ee.chainException( e );
			throw ee;
		}
	}

	//*************************************************************************

	public void
	doDeploy()
		throws Exception
	{
		try
		{
			// The comment is sent before the class update. If either statement fails, both flags
			// stay set and the failure, of any type, is wrapped in MSG_DEPLOY_ERROR.
			if( _commentModified )
			{
				((ASConnection)getConnection()).executeCommand(
						new MessageText(
							JCLASS_SET_COMMENT,
							getName().replace( "'", "''" ),
							_comment.replace( "'", "''" )).toString());
			}

			if( _javaClassFileModified )
			{
				((ASConnection)getConnection()).executeCommand(
						new MessageText(
							JCLASS_UPDATE,
							_javaClassFile.replace( "'", "''" )).toString());
			}

			_commentModified = false;
			_javaClassFileModified = false;
		}
		catch( Exception e )
		{
			SCException ee = new SOException( "MSG_DEPLOY_ERROR" );
			ee.setArguments( getName() );
			ee.chainException( e );
			throw ee;
		}
	}

	//*************************************************************************
	//	Package Methods
	//*************************************************************************

	//	The class name part of the quoted "creator"."class" object name
	//*************************************************************************

	protected String
	getDisplayName()
	{
		// Skips the creator by searching for the "." separator from index 2, then steps past its
		// three characters. For "DBA"."com.x.Foo" the separator is at 4, the class starts at 7,
		// the closing quote is at 16, and the result is com.x.Foo.
		String name = getName();
		int indexOfBQSrchStr = name.indexOf( "\".\"", 2 );
		if( indexOfBQSrchStr < 0 )
		{
			throw new SCInternalException();
		}
		indexOfBQSrchStr = indexOfBQSrchStr + 3;
		// Searching from one past the start means the class name must have at least one character
		// before its closing quote.
		int indexOfBQSrchSecStr = name.indexOf( '\"', indexOfBQSrchStr + 1 );
		if( indexOfBQSrchSecStr < 0 )
		{
			throw new SCInternalException();
		}
		return name.substring( indexOfBQSrchStr, indexOfBQSrchSecStr );
	}

	long
	getID()
		throws Exception
	{
		// The getters for _id, _jarName, _jarCreator and _comment load on first use through
		// load(true), so they can throw whatever loading throws.
		if( !isLoaded() )
		{
			load( true );
		}
		return _id;
	}

	String
	getCreator()
		throws Exception
	{
		// Parses the name without loading. For "DBA"."com.x.Foo" the opening quote is at 0 and the
		// next one at 4, so DBA is returned. A missing leading quote or an empty creator raises
		// SCInternalException.
		String name = getName();
		int indexOfBQSrchStr = name.indexOf( '\"' );
		if( indexOfBQSrchStr != 0 )
		{
			throw new SCInternalException();
		}
		int indexOfBQSrchSecStr = name.indexOf( '\"', indexOfBQSrchStr + 1 );
		if( indexOfBQSrchSecStr <= 1 )
		{
			throw new SCInternalException();
		}
		return name.substring( 1, indexOfBQSrchSecStr );
	}

	String
	getJARName()
		throws Exception
	{
		if( !isLoaded() )
		{
			load( true );
		}
		return _jarName;
	}

	String
	getJARCreator()
		throws Exception
	{
		if( !isLoaded() )
		{
			load( true );
		}
		return _jarCreator;
	}

	String getComment() throws Exception
	{
		if( !isLoaded() )
		{
			load( true );
		}
		return _comment;
	}

	String
	getPackage()
		throws Exception
	{
		if( !isLoaded() )
		{
			load( true );
		}

		// The package is everything before the last dot: com.x.Foo gives com.x. A class name
		// without a dot gives an empty string, because the index falls back to 0.
		int indexOfNameSeparator = getDisplayName().lastIndexOf( "." );
		if( indexOfNameSeparator == -1 )
		{
			indexOfNameSeparator = 0;
		}

		return getDisplayName().substring(0, indexOfNameSeparator);
	}

	String
	getPathAndClass()
		throws Exception
	{
		if( !isLoaded() )
		{
			load( true );
		}

		// com.x.Foo becomes com\x\Foo.class, a path with backslash separators.
		String result = getDisplayName().replace( '.', '\\' );
		result += ".class";
		return result;
	}

	String
	getClassName()
		throws Exception
	{
		if( !isLoaded() )
		{
			load( true );
		}

		// With no dot the index is -1, so startIndex is 0 and the whole display name is returned.
		int indexOfNameSeparator = getDisplayName().lastIndexOf( "." );
		int startIndex = indexOfNameSeparator + 1;

		return getDisplayName().substring(startIndex, getDisplayName().length());
	}

	String
	getClassDescription()
		throws Exception
	{
		String result;
		MessageText dbCommand;
		String newCommand;
		ASResultSet rs;
		String[] columns;

		// Asks the database-side helper ASAUtils.retrieveClassDescription for the class text.
		// Unlike the other getters, this runs a query on every call and does not load the object
		// first.
		dbCommand = new MessageText( JCLASS_CLASS_DESCRIPTION, getDisplayName().replace( "'", "''" ) );
		newCommand = dbCommand.toString();

		result = "";

		rs = new ASResultSet( (ASConnection)getConnection() );
		rs.open( newCommand );

		try
		{
			// An empty result set leaves the result as an empty string; the finally block closes
			// the result set in every case.
			if( rs.getNextRow() )
			{
				columns = rs.getColumnsAsArray();
				result = columns[0].trim();
			}
		}
		finally
		{
			rs.close();
		}

		return result;
	}

	void
	setComment
	(
		String comment
	)
	{
		// Setting the same text does not mark the comment modified, so no COMMENT ON is issued for
		// it.
		if( !_comment.equals( comment ) )
		{
			_comment = comment;
			_commentModified = true;
		}
	}

	void
	setJavaClassFile
	(
		String s
	)
	{
		// The file is always marked modified, even for an unchanged value, so the next doDeploy
		// reinstalls the class.
		_javaClassFile = s;
		_javaClassFileModified = true;
	}

	//*************************************************************************
	//	Package Constants
	//*************************************************************************

	static final String	JCLASS_ADD_CLASS =
		"INSTALL JAVA NEW FROM FILE ''{0}''";

	/**
	 * Used by doDeploy to replace an existing class from the file in _javaClassFile.
	 */
	static final String	JCLASS_UPDATE =
		"INSTALL JAVA UPDATE FROM FILE ''{0}''";

	static final String	JCLASS_REMOVE =
		"REMOVE JAVA CLASS \"{0}\"";

	/**
	 * {0} receives the full quoted object name and {1} the comment text, both with single quotes
	 * doubled.
	 */
	static final String	JCLASS_SET_COMMENT =
		"COMMENT ON JAVA CLASS ''{0}'' IS ''{1}''";

	/**
	 * Yields one column, cast to long varchar, which getClassDescription reads and trims.
	 */
	static final String	JCLASS_CLASS_DESCRIPTION =
		"SELECT cast( sybase.sql.ASAUtils.retrieveClassDescription(''{0}'') as long varchar )";

	//*************************************************************************
	//	Private Attributes
	//*************************************************************************

	//	The object's id
	//*************************************************************************

	private long _id;

	//	The object's associated JAR's name
	//*************************************************************************

	private String _jarName = "";

	//	The object's associated JAR's creator
	//*************************************************************************

	private String _jarCreator = "";

	//	The object's comment
	//*************************************************************************

	private String _comment = "";

	//	Has our _comment changed since we loaded it?
	//*************************************************************************

	private boolean _commentModified;

	//	The object's Java class file name
	//*************************************************************************

	private String _javaClassFile = "";

	//	Has our _javaClassFile changed since we loaded it?
	//*************************************************************************

	private boolean _javaClassFileModified;
}
