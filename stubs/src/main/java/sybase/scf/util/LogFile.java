// Stand-in for the console host's log: lines go to standard error, tagged with their level or group.
package sybase.scf.util;

import java.util.Vector;

public class LogFile
{
    private static Vector _groups = new Vector();

    public static void addGroup(String[] groups)
    {
        for (int i = 0; i < groups.length; i++)
            if (!_groups.contains(groups[i]))
                _groups.addElement(groups[i]);
    }

    public static void println(String text)
    {
        System.err.println(text);
    }

    public static void println(String text, int level)
    {
        System.err.println("[" + level + "] " + text);
    }

    public static void println(String text, String group)
    {
        System.err.println("[" + group + "] " + text);
    }
}
