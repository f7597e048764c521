/*
 * Public handle for the Java objects folder. createInstance builds the JavaObjectsCtrRSO that
 * supplies its three child containers, and the constructors pass their arguments straight to
 * VSOBaseContainer.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class JavaObjectsCtrVSO extends VSOBaseContainer
{
	//*************************************************************************
	//	Public Methods
	//*************************************************************************

	public
	JavaObjectsCtrVSO
	(
		String name,
		VSOBase parent
	)
	{
		super( name, parent );
	}

	public
	JavaObjectsCtrVSO
	(
		String name,
		SORef parentRef
	)
	{
		super( name, parentRef );
	}

	public
	JavaObjectsCtrVSO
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
		return new JavaObjectsCtrRSO( parentRef );
	}
}
