// Stand-in for the script editor's language registry (wingsoft.component.LanguageManager), which is not
// available. Written from sybase/scp/sa/SQLLanguage: getLanguage(name) (null when not registered)
// and addLanguage(name, extensions, keywords, caseSensitive, hasMultiLine, multiLineComments,
// hasSingleLine, lineComments). The script editor looks languages up by the name it is given.
package wingsoft.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the languages the script editor can colour, by name.
 */
public class LanguageManager
{
	private static final Map<String, Language> _languages = new HashMap<String, Language>();

	/**
	 * One registered language: its file extensions, keywords and comment markers, as the plug-in
	 * gave them.
	 */
	public static class Language
	{
		private final String _name;
		private final String[] _extensions;
		private final String[] _keywords;
		private final boolean _caseSensitive;
		private final StringPair[] _multiLineComments;
		private final String[] _lineComments;

		Language(String name, String[] extensions, String[] keywords, boolean caseSensitive,
			StringPair[] multiLineComments, String[] lineComments)
		{
			_name = name;
			_extensions = extensions;
			_keywords = keywords;
			_caseSensitive = caseSensitive;
			_multiLineComments = multiLineComments;
			_lineComments = lineComments;
		}
	}

	public static synchronized Language getLanguage(String name)
	{
		return _languages.get(name);
	}

	/**
	 * Registers a language under name. Comment markers are kept only when their flag is set.
	 */
	public static synchronized void addLanguage(String name, String[] extensions, String[] keywords,
		boolean caseSensitive, boolean hasMultiLineComments, StringPair[] multiLineComments,
		boolean hasLineComments, String[] lineComments)
	{
		_languages.put(name, new Language(name, extensions, keywords, caseSensitive,
			hasMultiLineComments ? multiLineComments : new StringPair[0],
			hasLineComments ? lineComments : new String[0]));
	}
}
