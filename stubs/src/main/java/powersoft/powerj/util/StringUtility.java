// Stand-in for the form designer's string helpers (powersoft.powerj.util.StringUtility), which are not
// available. The plug-in calls only getCompareRoutine(boolean) to sort names.
package powersoft.powerj.util;

/**
 * String helpers.
 */
public class StringUtility
{
	/**
	 * A routine that orders elements by their string form; with caseSensitive false, letters
	 * compare without regard to case.
	 */
	public static CompareRoutine getCompareRoutine(final boolean caseSensitive)
	{
		return new CompareRoutine() {
			public int compare(Object a, Object b, Object data)
			{
				String s = String.valueOf(a), t = String.valueOf(b);
				return caseSensitive ? s.compareTo(t) : s.compareToIgnoreCase(t);
			}
		};
	}
}
