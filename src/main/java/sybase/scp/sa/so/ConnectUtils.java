/*
 * Declares a public class with no members.
 */
package sybase.scp.sa.so;

public class ConnectUtils {
}
