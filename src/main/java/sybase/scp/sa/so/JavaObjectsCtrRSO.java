/*
 * Represents the fixed Java objects folder, whose children are built in code, not read from the
 * database: a packages container, an all-classes container and a JAR files container. open lists
 * all three in that order. doGetItem returns a fresh instance when given one of the same three
 * names. The load, create, remove and deploy hooks are empty because the folder holds no
 * attributes of its own.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;

class JavaObjectsCtrRSO extends RSOBaseContainer
{
	//*************************************************************************
	//	Public Methods
	//*************************************************************************

	public
	JavaObjectsCtrRSO
	(
		SORef parentRef
	)
	{
		super( parentRef );
	}

	protected VSOBase
	getNewVSO()
	{
		return new JavaObjectsCtrVSO( getName(), getParentRef() );
	}

	protected String
	getDisplayName()
	{
		// The display name comes from a message key, not from getName().
		return MessageText.getString( "DNAME_JAVA_OBJECTS" );
	}

	public Enumeration
	open
	(
		int options
	)
		throws SOException
	{
		// options is ignored; every call returns new VSO objects whose parent is this container's
		// SORef.
		Vector entries = new Vector();
		entries.addElement(
			new PackagesCtrVSO( "Packages", getSORef() ) );
		entries.addElement(
			new AllJavaClassesCtrVSO(
				"All Java Classes",
				getSORef() ) );
		entries.addElement(
			new JARFilesCtrVSO( "JAR Files", getSORef() ) );
		return entries.elements();
	}

	public VSOBase
	doGetItem
	(
		String name
	)
		throws NoSuchObjectException, Exception
	{
		VSOBase item;
		
		// Names must match those used in open exactly, case included; any other name raises
		// NoSuchObjectException.
		if( name.equals( "Packages" ) )
		{
			item = new PackagesCtrVSO( "Packages", getSORef() );
		}
		else
		if( name.equals( "All Java Classes" ) )
		{
			item = new AllJavaClassesCtrVSO("All Java Classes", getSORef() );
		}
		else
		if( name.equals( "JAR Files" ) )
		{
			item = new JARFilesCtrVSO( "JAR Files", getSORef() );
		}
		else
		{
			throw new NoSuchObjectException( name );
		}
		return item;
	}

	//	This method is responsible for loading the object's attributes
	//*************************************************************************

	public void
	doLoad()
		throws NoSuchObjectException
	{
	}

	//	This method is responsible for loading the object's attributes
	//	*************************************************************************

	public void
	doLoad
	(
		Object results
	)
	{
	}

	public void
	doCreate()
	{
	}

	public void
	doRemove()
	{
	}

	public void
	doDeploy()
	{
	}
}
