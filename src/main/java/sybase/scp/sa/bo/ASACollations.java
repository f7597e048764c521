/*
 * Holds a fixed table of collation labels paired with readable descriptions and hands it out
 * through one static accessor. Each row is a two-element array: index 0 is the label and index 1
 * is its description. Rows keep their declaration order, so any list built from them shows that
 * order.
 */
package sybase.scp.sa.bo;

/*
  Collation labels and their descriptions, offered for selection in the collation chooser.
*/

public class ASACollations {
	/**
	 * The table is static, so it is built once when the class loads and every caller shares it.
	 * Every row has exactly two entries, and code that reads row[0] and row[1] depends on that, so
	 * a new entry must keep the pair shape. Labels are distinct, but descriptions are not: "850"
	 * and "internal" have the same text, so a search by description can match more than one row.
	 */
	static final String[][] contents = {
		{"437LATIN1","Code Page 437, Latin 1, Western"},
		{"437ESP","Code Page 437, Spanish"},
		{"437SVE","Code Page 437, Swedish/Finnish"},
		{"819CYR","Code Page 819, Cyrillic"},
		{"819DAN","Code Page 819, Danish"},
		{"819ELL","Code Page 819, Greek"},
		{"819ESP","Code Page 819, Spanish"},
		{"819ISL","Code Page 819, Icelandic"},
		{"819LATIN1","Code Page 819, Latin 1, Western"},
		{"819LATIN2","Code Page 819, Latin 2, Central/Eastern European"},
		{"819NOR","Code Page 819, Norwegian"},
		{"819RUS","Code Page 819, Russian"},
		{"819SVE","Code Page 819, Swedish/Finnish"},
		{"819TRK","Code Page 819, Turkish"},
		{"850CYR","Code Page 850, Cyrillic"},
		{"850DAN","Code Page 850, Danish"},
		{"850ELL","Code Page 850, Greek"},
		{"850ESP","Code Page 850, Spanish"},
		{"850ISL","Code Page 850, Icelandic"},
		{"850LATIN1","Code Page 850, Latin 1, Western"},
		{"850LATIN2","Code Page 850, Latin 2, Central/Eastern European"},
		{"850NOR","Code Page 850, Norwegian"},
		{"850RUS","Code Page 850, Russian"},
		{"850SVE","Code Page 850, Swedish/Finnish"},
		{"850TRK","Code Page 850, Turkish"},
		{"852LATIN2","Code Page 852, Latin 2, Central/Eastern European"},
		{"852CYR","Code Page 852, Cyrillic"},
		{"852POL","Code Page 852, Polish"},
		{"855CYR","Code Page 855, Cyrillic"},
		{"856HEB","Code Page 856, Hebrew"},
		{"857TRK","Code Page 857, Turkish"},
		{"860LATIN1","Code Page 860, Latin 1, Western"},
		{"861ISL","Code Page 861, Icelandic"},
		{"862HEB","Code Page 862, Hebrew"},
		{"863LATIN1","Code Page 863, Latin 1, Western"},
		{"865NOR","Code Page 865, Norwegian"},
		{"866RUS","Code Page 866, Russian"},
		{"869ELL","Code Page 869, Greek"},
		{"920TRK","Code Page 920, Turkish, ISO 8859-9"},
		{"932JPN","Code Page 932, Japanese Shift-JIS Encoding"},
		{"936ZHO","Code Page 936, Simplified Chinese, GB 2312-80 8-bit Encoding"},
		{"949KOR","Code Page 949, Korean KS C 5601-1987 Encoding, Wansung"},
		{"950TWN","Code Page 950, Traditional Chinese, Big 5 Encoding"},
		{"1250LATIN2","Code Page 1250, Windows Latin 2, Central/Eastern European"},
		{"1250POL","Code Page 1250, Windows Latin 2, Polish"},
		{"1252LATIN1","Code Page 1252, Windows Latin 1, Western"},
		{"SJIS","Japanese Shift-JIS Encoding"},
		{"SJIS2","Japanese Shift-JIS Encoding, Sybase SQL Server-compatible"},
		{"EUC_JAPAN","Japanese EUC JIS X 0208-1990 and JIS X 0212-1990 Encoding"},
		{"EUC_CHINA","Simplified Chinese, GB 2312-80 Encoding"},
		{"EUC_TAIWAN","Taiwanese Big 5 Encoding"},
		{"EUC_KOREA","Korean KS C 5601-1992 8-bit Encoding, Code Page 1361, Johab"},
		{"ISO_1","ISO8859-1, Latin 1"},
		{"ISO_BINENG","Binary ordering, English ISO/ASCII 7-bit letter case mappings"},
		{"ISO1LATIN1","ISO8859-1, ISO Latin 1, Western, Latin 1 Ordering"},
		{"ISO9LATIN1","ISO8859-15, ISO Latin 9, Western, Latin 1 Ordering"},
		{"WIN_LATIN1","Windows Latin 1, similar to ISO_1, ISO8859-1, with extensions"},
		{"WIN_LATIN5","Windows Latin 5 (Turkish), ISO8859-9, similar to 920TRK"},
		{"UTF8","UCS-4 Transformation Format"},
		{"437","Code page 437, ASCII, United States"},
		{"437EBCDIC","Code Page 437, EBCDIC ordering"},
		{"850","Code page 850, ASCII, Multilingual"},
		{"852","Code page 852, ASCII, Slavic/Latin II"},
		{"860","Code page 860, ASCII, Portugal"},
		{"863","Code page 863, ASCII, Canada-French"},
		{"865","Code page 865, ASCII, Norway"},
		{"internal","Code page 850, ASCII, Multilingual"}
	};

	/**
	 * Returns the field itself rather than a copy. Only the outer reference is final, so a caller
	 * that writes into a row changes what every later caller sees.
	 */
	public static String [][] getContents() {
		return contents;
	}
}
