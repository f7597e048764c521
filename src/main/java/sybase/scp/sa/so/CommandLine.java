package sybase.scp.sa.so;

import java.util.Properties;

public class CommandLine {
    public static Properties _props;

    public CommandLine() {
        // _props is static but is created only here, so processCommandline needs an instance built
        // first.
        _props = new Properties();
    }

    //
    // This routine sets some basic connection properties, from the system properties
    // commandline.user, commandline.password and commandline.server
    // 
    public static void processCommandline(String str, String[] connstr) {
        _props.put("user", System.getProperty("commandline.user", "dba"));
        _props.put("password", System.getProperty("commandline.password", "sql"));
        _props.put("server", System.getProperty("commandline.server", "jdbc:sybase:Tds:localhost:4444"));
    }
}
