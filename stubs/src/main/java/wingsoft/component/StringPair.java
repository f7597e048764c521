// Stand-in for the script editor's string pair (wingsoft.component.StringPair), which is not available.
// The plug-in builds one per multi-line comment style: new StringPair("/*", "*/").
package wingsoft.component;

/**
 * Two strings that belong together, such as the start and end markers of a comment.
 */
public class StringPair
{
	private final String _first;
	private final String _second;

	public StringPair(String first, String second)
	{
		_first = first;
		_second = second;
	}
}
