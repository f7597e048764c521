// Stand-in for the console host's viewer manager: the switch and start time of its open-time
// measurement (off).
package sybase.scf.jviewer;

public class ScjViewerManager
{
    public static boolean _measureOpenTime = false;
    public static long _startTime = 0;
}
