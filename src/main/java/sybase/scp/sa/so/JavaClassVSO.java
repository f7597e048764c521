/*
 * Public handle for one Java class object. Each getter and setter forwards to the JavaClassRSO
 * returned by thisRSO(), so reads may trigger that object's lazy load, and writes only mark
 * pending changes there. createInstance is how that JavaClassRSO gets built.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class JavaClassVSO extends VSOBase
{
	//*************************************************************************
	//	Public Methods
	//*************************************************************************

	//	The public constructor.
	//*************************************************************************

	public
	JavaClassVSO
	(
		String name,
		VSOBase parent
	)
	{
		super( name, parent );
	}

	//	The public constructor.
	//*************************************************************************

	public
	JavaClassVSO
	(
		String name,
		SORef parentRef
	)
	{
		super( name, parentRef );
	}

	//	The public constructor.
	//*************************************************************************

	public
	JavaClassVSO
	(
		String url
	)
		throws Exception
	{
		super( url );
	}

	public RSOBase
	createInstance
	(
		SORef parentRef
	)
	{
		return new JavaClassRSO(parentRef);
	}

	/**
	 * Returns 0 for every child.
	 */
	public int
	getTypeOf
	(
		VSOBase child
	)
	{
		return 0;
	}

	public long
	getID()
		throws Exception
	{
		// The cast assumes thisRSO() returns the JavaClassRSO built by createInstance.
		return ((JavaClassRSO)thisRSO()).getID();
	}

	public String
	getCreator()
		throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getCreator();
	}

	public String
	getJARName()
		throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getJARName();
	}

	public String
	getJARCreator()
		throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getJARCreator();
	}

	public String getComment() throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getComment();
	}

	public String
	getPackage()
		throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getPackage();
	}

	public String
	getPathAndClass()
		throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getPathAndClass();
	}

	public String
	getClassName()
		throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getClassName();
	}

	public String
	getClassDescription()
		throws Exception
	{
		return ((JavaClassRSO)thisRSO()).getClassDescription();
	}

	/**
	 * The new text reaches the database only when the JavaClassRSO's doCreate or doDeploy runs.
	 */
	public void
	setComment
	(
		String comment
	)
		throws Exception
	{
		((JavaClassRSO)thisRSO()).setComment( comment );
	}

	/**
	 * fileToken is stored as the file path for the next INSTALL JAVA NEW or UPDATE statement.
	 */
	public void
	setJavaClassFile
	(
		String fileToken
	)
		throws Exception
	{
		((JavaClassRSO)thisRSO()).setJavaClassFile( fileToken );
	}
}
