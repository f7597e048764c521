/*
 * Flags that name which server variant the plugin targets; isIQMPX is the only one that can change
 * at runtime.
 */
package sybase.scp.sa;

public class ASPlugin 
{
	public static final boolean isIQ = false;

	public static boolean isIQMPX = false;

	public static final boolean isASA = true;
}
