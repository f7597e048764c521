// Stand-in for the console host's bridge to the Windows service manager (a native library). There
// is no such library here: every call fails as a native method without its library does, with
// UnsatisfiedLinkError, which is how the plug-in learns that services are not available.
package sybase.scf.util;

import java.util.Vector;

public class JNIBridge
{
    private static UnsatisfiedLinkError notAvailable()
    {
        return new UnsatisfiedLinkError("The Windows service manager is not available");
    }

    public static Vector getServicesList(int kind) { throw notAvailable(); }
    public static Vector getUsersList() { throw notAvailable(); }
    public static Vector getAllGroups() { throw notAvailable(); }
    public static Vector getAllServices() { throw notAvailable(); }
    public static String[] getDefaultPaths() { throw notAvailable(); }
    public static boolean userHasLogonPrivilege(String user) { throw notAvailable(); }
    public static boolean grantLogonPrivilege(String user) { throw notAvailable(); }
    public static int startSAService(String name, int type) { throw notAvailable(); }
    public static int pauseSAService(String name, int type) { throw notAvailable(); }
    public static int stopSAService(String name, int type) { throw notAvailable(); }
    public static int removeSAService(String name, int type) { throw notAvailable(); }
    public static String getPath(String name, int type) { throw notAvailable(); }
    public static String getParameters(String name, int type) { throw notAvailable(); }
    public static String getAccount(String name, int type) { throw notAvailable(); }
    public static boolean getInteract(String name, int type) { throw notAvailable(); }
    public static Vector[] getDependencies(String name, int type) { throw notAvailable(); }
    public static String getLoadOrderGroup(String name, int type) { throw notAvailable(); }
    public static int installService(String name, int type, int startup, String path, String params,
                                     boolean interact, String account, String password) { throw notAvailable(); }
    public static boolean changeServiceConfig(String name, int type, int startup, String path,
                                              String loadOrderGroup, Vector depServices, Vector depGroups,
                                              String account, String password, boolean interact,
                                              String params) { throw notAvailable(); }
}
