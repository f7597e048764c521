/*
 * Checked exception carrying either a message or a wrapped throwable; toString returns the message
 * when present, else the throwable's text.
 */
package sybase.asa.procdebug;

public class DebugError extends Exception
{
	public DebugError( String msg )
	{
		_msg = msg;
	}
	
	public DebugError( Throwable x )
	{
		_msg = x.getMessage();
		_x = x;
	}
	
	public String toString()
	{
		if( _msg != null )
			return _msg;
			
		return _x.toString();
	}

	private String _msg;
	private Throwable _x;
}
