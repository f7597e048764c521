/*
 * Holds the parts of the product version as compile-time constants, which are inlined into any
 * class that references them.
 */
package sybase.scp.sa;

public class ASAVersion
{
	public static final int ASA_MAJOR			= 6;
	public static final int ASA_MINOR			= 0;
	public static final int ASA_PATCH			= 4;
	public static final int ASA_BUILD_NUM	= 3593;
}
