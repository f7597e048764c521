package sybase.scp.sa.bo;

import sybase.scf.so.VSOBase;

/**
* Simple object that encapsulates a VSO object and associated flags.
*
*
*/
public class VSOListObject 
{
	/**
	 * The VSO Reference
	 */
	private VSOBase		    _vsoObject;

	/**
	 * The flags for this list object 
	 */
	private	int				_flags;

    /**
    * Constructor
    *
    * @param		vsoObject		The vso object reference
    * @param		flags			The flags for this list object
    */
	public VSOListObject( VSOBase vsoObject, int flags )
    {
		// The VSO is kept by reference. A null one makes the name lookups below throw
		// NullPointerException.
		_vsoObject = vsoObject;
		_flags = flags;
	}

    /**
    * getListObject
    *
    * @return		The vso object reference
    */
	public VSOBase getListObject( )
	{
		return _vsoObject;
	}
	
    /**
    * getFlags
    *
    * @return		The flags set for this list object
    */
	public int getFlags( )
	{
		return _flags;
	}

    /**
    * setFlags
    *
    * @param		flags			The list of flags
    */
	public void setFlags( int flags )
	{
		_flags = flags;
	}

    /**
    * equals
    *
    * @param		VsoObjectName	The name of the object name
    *
    * @return		True, the vso name matches the incoming objectName, false otherwise
    */
	public boolean equals( String VsoObjectName )
	{
		// This takes a String, so it overloads Object.equals rather than overriding it. Collection
		// lookups such as List.contains call equals(Object) and never reach it. Name matching is
		// case-sensitive.
		return ( ( _vsoObject.getName().equals( VsoObjectName ) ) ? true : false ); 
	}

    /**
    * getObjectDisplayName - get the display name of the vso object contained in this list object
    *							  
    *
    * @return		objectDisplayName	The display name of the object name
	*							
    */
	public String getObjectDisplayName( )
	{
		return _vsoObject.getDisplayName( );
	}
}
