// Stand-in for the form designer's comparison callback (powersoft.powerj.util.CompareRoutine), which is
// not available. The plug-in gets one from StringUtility.getCompareRoutine(boolean) and hands it to
// the sortable vectors.
package powersoft.powerj.util;

/**
 * Orders two elements: negative, zero or positive as a sorts before, with or after b.
 * data is the value the caller handed to the sort (may be null).
 */
public interface CompareRoutine
{
	int compare(Object a, Object b, Object data);
}
