package sybase.scp.sa;

import wingsoft.component.LanguageManager;
import wingsoft.component.StringPair;

public class SQLLanguage 
{
	/**
	 * Each pair gives the opener and the closer of a block comment.
	 */
	private static final StringPair[] _multiLineComments = {new StringPair("/*", "*/")};
	/**
	 * Any of these starts a comment that runs to the end of the line.
	 */
	private static final String[] _lineComments = {"--", "%", "//"};
	/**
	 * This is the key for both the existence check and the registration, so getName matches the
	 * entry the static block looks up.
	 */
	private static String _langName = "Watcom SQL";

	public static String getName() { return _langName; }

	/**
	 * Passed whole to LanguageManager; every entry is lowercase except "#IFDEF" and "#ENDIF".
	 */
	private static final String _keywords[] =
	{
		"integer", "bit", "unsigned", "tinyint", "timestamp", "char", "date",
		"double", "float", "smallint", "numeric", "binary", "varchar", "long",
		"decimal", "bigint", "time", "max", "count", "select", "and", "or",
		"prepare", "commit", "rollback", "work", "into", "from", "where", "in",
		"between", "is", "not", "null", "some", "any", "exists", "like", "if",
		"then", "else", "elseif", "endif", "group", "having", "order", "by",
		"delete", "current", "alter", "table", "rename", "of", "update",
		"set", "setuser", "union", "insert", "values", "create", "schema",
		"authorization", "view", "add", "modify", "real", "precision",
		"user", "primary", "foreign", "key", "check", "for", "unique", "on",
		"asc", "desc", "as", "using", "distinct", "all", "option", "drop",
		"index", "grant", "revoke", "to", "identified", "privileges","connect",
		"integrated", "login", "connection", "dba", "resource", "schedule",
		"with", "hold", "lock", "mode", "dbspace", "share", "release", "named",
		"references", "match", "full", "cascade", "restrict", "default",
		"natural", "inner", "join", "comment", "column", "begin", "end",
		"subtransaction", "savepoint", "checkpoint", "validate", "temporary",
		"true", "false", "unknown", "escape", "varying", "first",
		"membership", "outer", "left", "right", "cross", "cast", "exclusive",
		"variable", "read", "only", "autoincrement", "statistics", "cache",
		"optimizer", "declare", "procedure", "function", "result", "resume",
		"trigger", "before", "after", "instead", "referencing", "when", "each",
		"row", "statement", "while", "case", "loop", "leave", "call", "old",
		"new", "sqlstate", "sqlcode", "open", "cursor", "close", "execute",
		"fetch", "last", "prior", "next", "relative", "absolute", "no",
		"dynamic", "scroll", "insensitive", "isolation", "level", "atomic",
		"do", "out", "inout", "value", "exception", "others", "signal",
		"resignal", "recompile", "print", "raiserror", "exec", "output",
		"break", "continue", "return", "returns", "save", "immediate",
		"message", "transaction", "global", "local", "preserve", "rows",
		"load", "unload", "truncate", "constraint", "datatype", "quotes",
		"escapes", "format", "delimited", "strip", "identity", "externlogin",
		// DBISQL declarations
		"#IFDEF",
		"timezone", "server", "sqlid", "concat", "editproc", "fieldproc",
		"validproc", "audit", "changes", "data", "none", "cluster", "part",
		"subpages", "bufferpool", "dsetpass", "vcat", "stogroup", "priqty",
		"secqty", "erase", "freepage", "pctfree",
		"#ENDIF",

		"syntax_error", "convert", "replicate", "off", "use", "varbinary",
		// REP Agent declarations
		"publication", "remote", "subscription", "type", "address", "sent",
		"received", "reset", "send", "at", "every", "resend", "rereceive",
		"start", "synchronize", "synchronization", "subscribe", "consolidate",
		"confirm", "publish", "publisher", "database", "passthrough", "stop",
		// Adaptive Server declarations
		"encrypted", "clustered", "nonclustered", "external", "internal", "name",
		"writetext", "readtext", "log", "bulk", "holdlock", "noholdlock",
		"verify", "tsequal", "resolve", 
		// other keywords
		"deallocate", "domain", "fillfactor", "ignore_dup_key", "ignore_dup_row",
		"allow_dup_row", "sorted_data", "goto", "char_convert",
		"prefetch", "lru", "mru", "mirror", "respect", "ignore", "page", "size",
		"collation",
		"blank", "padding",
	
		"ase", "server", "compatible", "iq", "path", "block",

		"chunk", "notify", "high", "low", "hg", "hng", "lf", "ld","fp", "file",
		"temp", "catalog", "store", "install", "remove", "java", "jar",
		"class", "package", "retain", "classes", "writefile",

		"compressed", "expanded", "compute", "hexadecimal"

	};

	/**
	 * Runs once, when the class is first initialized, for example on the first call to getName, so
	 * registration happens at that point and not before.
	 */
	static
	{
		// try adding the language iff it has not already been added.

		if (LanguageManager.getLanguage(_langName) == null)
		{
			String[] extensions = {".sql"};

			// Both arrays are non-null constants, so both flags are true; they are derived from
			// the arrays so that setting a comment array to null would turn its flag off.
			boolean multiLine = _multiLineComments != null;
			boolean singleLine = _lineComments != null;

			LanguageManager.addLanguage(_langName, extensions, _keywords, false, multiLine, _multiLineComments, singleLine, _lineComments);

			LanguageManager.getLanguage(_langName);
		}
	}
}
