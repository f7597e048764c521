/*
 * Keeps a process-wide table of domain type names read from the database's SYS.SYSDOMAIN catalog,
 * each tagged with bit flags for whether the type takes a width (1) and a scale (2). It also
 * offers static helpers that check CHECK constraints and that list, classify and format column
 * defaults. refreshList must run against a connection first; until then takesWidthType,
 * takesScaleType and isDomainDatatype return false, and getDisplayName returns the bare name. The
 * table is static, so every instance shares it and sees what any instance loaded.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Hashtable;

import sybase.scp.sa.MessageText;

/**
 * Details information about the valid data types for a domain. This is used
 * to determine if a data type is a valid ASA datatype or a Sybase defined
 * domain type.
 *
 * This is used in conjunction with ASConnection to do most of the work.
 *
 * @see ASConnection
 */
public class DomainDatatypes 
{
    /**
     * Maps each domain name, as returned and trimmed, to an Integer of flags: 3 for numeric and
     * decimal, 1 for char, varchar, binary and varbinary, and 0 for the rest. refreshList adds or
     * overwrites entries and never removes them.
     */
    private static Hashtable _allTypes;

    static 
    {
	_allTypes = new Hashtable();
    }

    /**
     * Returns each domain name once, in name order; refreshList reads column 1 of this result.
     */
    private static String ASASQL_DomainInfo = 
                    "SELECT DISTINCT domain_name " +
                    "FROM SYS.SYSDOMAIN " +
                    "ORDER BY 1";

    /**
     * Result codes returned by isConstraintValid.
     */
    public static final int CHECK_VALID = 1;
    public static final int CHECK_EMPTY = 2;
    public static final int CHECK_INVALID = 3;

    public static Enumeration getAllDomainTypes() 
    {
	// The enumeration is empty until refreshList has loaded rows, and Hashtable key order does not
	// follow the query's ORDER BY.
	return DomainDatatypes._allTypes.keys();
    }

    /**
     * Bit 1 of the stored flags marks a width; an unknown or unloaded name gives false. Lookup is
     * case-sensitive, so the name must match the stored key exactly.
     */
    public boolean takesWidthType(String typeName)
    {
	Integer val = (Integer) DomainDatatypes._allTypes.get(typeName);

	if (val != null)
	{
	    if ((val.intValue() & 1) == 0)
		return false;
	    else
		return true;
	}

	return false;
    }

    /**
     * Bit 2 marks a scale, which only numeric and decimal (flag 3) carry.
     */
    public boolean takesScaleType(String typeName)
    {
	Integer val = (Integer) DomainDatatypes._allTypes.get(typeName);

	if (val != null)
	{
	    if ((val.intValue() & 2) == 0)
		return false;
	    else
		return true;
	}

	return false;
    }

    /**
     * True for any name stored by refreshList, whatever its flags.
     */
    public boolean isDomainDatatype(String typeName)
    {
	Object obj = null;

	obj = DomainDatatypes._allTypes.get(typeName);
	if (obj == null)
	    return false;
	else
	    return true;
    }

    /**
     * Width is tested first, so a type with a scale but no width would show bare, though
     * refreshList never stores such a flag value. For numeric with width 10 and scale 2, the
     * pattern {0} ({1}, {2}) is filled with numeric, 10 and 2. For varchar only {0} ({1}) is
     * filled, with the width. Any other or unknown type returns typeName unchanged and ignores the
     * numbers.
     */
    public String getDisplayName(String typeName, long width, long scale)
    {
	String retVal = new String();

	if (takesWidthType(typeName))
	{
	    if (takesScaleType(typeName))
	    {
		MessageText txt = new MessageText(
			"{0} ({1}, {2})",
			typeName, new Long(width),
			new Long(scale));

		retVal = txt.toString();
	    }
	    else
	    {
		MessageText txt = new MessageText("{0} ({1})",
			typeName, new Long(width));

		retVal = txt.toString();
	    }
	}
	else
	{
	    retVal = typeName;
	}

	return retVal;
    }

    /**
     * Loads every row of the domain query into the shared table. Any exception during open or
     * fetch is caught and dropped, leaving the rows stored so far in place. The result set is
     * closed in finally either way, and close errors are dropped too.
     */
    public void refreshList(ASConnection connection)
    {
	ASResultSet resultSet = null;
	try
	{
	    resultSet = new ASResultSet(connection);
	    String typeName = new String();

	    resultSet.open(DomainDatatypes.ASASQL_DomainInfo);
	    
	    while (resultSet.getNextRow())
	    {
		typeName = resultSet.getColumnString(1).trim();

		// Names are compared without regard to case to pick the flags, but are stored under their
		// original spelling.
		if ( (typeName.equalsIgnoreCase("numeric")) ||
		     (typeName.equalsIgnoreCase("decimal")) )
		{
		    DomainDatatypes._allTypes.put(typeName, 
			new Integer(3));
		}
		else if ( (typeName.equalsIgnoreCase("char")) ||
		(typeName.equalsIgnoreCase("varchar")) ||
		(typeName.equalsIgnoreCase("binary")) ||
		(typeName.equalsIgnoreCase("varbinary")) )
		{
		    DomainDatatypes._allTypes.put(typeName, 
			new Integer(1));
		}
		else
		{
		    DomainDatatypes._allTypes.put(typeName, 
			new Integer(0));
		}
	    }
	

	}
	catch (Exception e)
	{
	}
	finally
	{
	    if (resultSet != null)
	    {
		try
		{
		    resultSet.close();
		}
		catch (Exception e)
		{
		}
	    }
	}
    }

    /**
     * Checks the shape of a CHECK clause without parsing its condition. After lowercasing and
     * trimming space, newline, tab and carriage return, the text must start with check and then
     * have parentheses at both ends. Example: "  CHECK ( x > 0 ) " trims to "check ( x > 0 )",
     * drops the keyword to "( x > 0 )", and leaves the inner text "x > 0", which is non-empty and
     * gives CHECK_VALID. Only the first and last characters are tested, so "check (a) or (b)" also
     * passes.
     */
    public static int isConstraintValid(String constraint)
    {
	int i = 0;
	// A null constraint throws here. Lowercasing lets CHECK and Check pass the keyword test.
	String lower = new String(constraint).toLowerCase();
	String newStr = new String();

	// Only a zero-length string counts as empty here; whitespace-only input trims to nothing, then
	// fails the keyword test as CHECK_INVALID.
	if (lower.length() == 0)
	    return DomainDatatypes.CHECK_EMPTY;

	if (lower.length() != 0)
	{
	    while (i < lower.length())
	    {
		if (lower.charAt(i) == ' ' ||
		    lower.charAt(i) == '\n' ||
		    lower.charAt(i) == '\t' ||
		    lower.charAt(i) == '\r')
		{
		    i++;
		}
		else
		    break;
	    }

	    int base = i;
	    i = lower.length();

	    // The trailing scan stops at base, so it never runs back over the leading whitespace
	    // already skipped.
	    while (i > base)
	    {
	    if (lower.charAt(i-1) == ' ' ||
			lower.charAt(i-1) == '\n' ||
			lower.charAt(i-1) == '\t' ||
			lower.charAt(i-1) == '\r')
		{
		    i--;
		}
		else
		    break;
	    }

	    newStr = lower.substring(base, i);
	}
	else 
	    newStr = lower;

	// No word boundary is required: "checkx" passes here, then fails later because x is not an
	// opening parenthesis.
	if (!newStr.startsWith("check"))
	    return DomainDatatypes.CHECK_INVALID;

	// Have to handle case of ()
	newStr = newStr.substring(5, newStr.length());

	if (newStr.length() != 0)
	{
	    i = 0;
	    while (i < newStr.length())
	    {
		if (newStr.charAt(i) == ' ' ||
		    newStr.charAt(i) == '\n' ||
		    newStr.charAt(i) == '\t' ||
		    newStr.charAt(i) == '\r')
		{
		    i++;
		}
		else
		    break;

	    }

	    int base = i;
	    i = newStr.length();

	    while (i > base)
	    {
		if (newStr.charAt(i-1) == ' ' ||
		    newStr.charAt(i-1) == '\n' ||
		    newStr.charAt(i-1) == '\t' ||
		    newStr.charAt(i-1) == '\r')
		{
		    i--;
		}
		else
		    break;
	    }

	    newStr = newStr.substring(base, i);
	}

	// A bare "check" or "check   " has nothing after the keyword, so it counts as empty, not
	// invalid.
	if (newStr.length() == 0)
	    return DomainDatatypes.CHECK_EMPTY;

	// A lone "(" passes the first test but fails the second, since its last character is also "(".
	if ((newStr.charAt(0) != '(') || 
	    (newStr.charAt(newStr.length() - 1) != ')'))
	{
	    return DomainDatatypes.CHECK_INVALID;
	}

	newStr = newStr.substring(1, newStr.length() - 1);

	if (newStr.length() != 0)
	{
	    i = 0;
	    while (i < newStr.length())
	    {
		if (newStr.charAt(i) == ' ' ||
		    newStr.charAt(i) == '\n' ||
		    newStr.charAt(i) == '\t' ||
		    newStr.charAt(i) == '\r')
		{
		    i++;
		}
		else
		    break;
	    }

	    int base = i;
	    i = newStr.length();

	    while (i > base)
	    {
		if (newStr.charAt(i-1) == ' ' ||
		    newStr.charAt(i-1) == '\n' ||
		    newStr.charAt(i-1) == '\t' ||
		    newStr.charAt(i-1) == '\r')
		{
		    i--;
		}
		else
		    break;
	    }

	    newStr = newStr.substring(base, i);
	}

	// Both "check ()" and "check (  )" end here as CHECK_EMPTY.
	if (newStr.length() == 0)
	    return DomainDatatypes.CHECK_EMPTY;

	return DomainDatatypes.CHECK_VALID;
    }

    /**
     * Builds the default choices for a column type, always starting with null. Names are compared
     * case-sensitively, so "DATE" falls to the catch-all branch. date and time get only their
     * current value, and timestamp gets current timestamp and timestamp. Character and binary
     * types get user, database, publisher and clock values, numeric types get autoincrement, and
     * any other name except bit gets all of these.
     */
    public static java.util.Vector fillDefaultsList(String dataType)
    {
        java.util.Vector defaultVector = new java.util.Vector();

        defaultVector.addElement("null");

        // The default is specific to the datatype
        if (dataType.compareTo("date") == 0)
	    defaultVector.addElement("current date");
	else if (dataType.compareTo("time") == 0)
	    defaultVector.addElement("current time");
	else if (dataType.compareTo("timestamp") == 0)
	{
	    defaultVector.addElement("current timestamp");
	    defaultVector.addElement("timestamp");
	}
        // Add all character and binary datatypes
        else if (dataType.compareTo("char") == 0 ||
            dataType.compareTo("long varchar") == 0 ||
            dataType.compareTo("varchar") == 0 ||
	    dataType.compareTo("binary") == 0 ||
	    dataType.compareTo("varbinary") == 0 ||
	    dataType.compareTo("long binary") == 0)
	{
            defaultVector.addElement("current user");
            defaultVector.addElement("current database");
            defaultVector.addElement("current publisher");

	    defaultVector.addElement("current date");
	    defaultVector.addElement("current time");
	    defaultVector.addElement("current timestamp");
            defaultVector.addElement("timestamp");
        }
        // Add all exact and approximate datatypes
	else if (dataType.compareTo("numeric") == 0 ||
            dataType.compareTo("decimal") == 0 ||
            dataType.compareTo("integer") == 0 ||
            dataType.compareTo("smallint") == 0 ||
            dataType.compareTo("tinyint") == 0 ||
            dataType.compareTo("float") == 0 ||
            dataType.compareTo("double") == 0 ||
            dataType.compareTo("bigint") == 0 ||
            dataType.compareTo("unsigned int") == 0 ||
            dataType.compareTo("unsigned smallint") == 0 ||
            dataType.compareTo("unsigned bigint") == 0)
        {
            defaultVector.addElement("autoincrement");
        }
        // All others
	else if (dataType.compareTo("bit") != 0) 
	{
	    defaultVector.addElement("current user");
	    defaultVector.addElement("current database");
            defaultVector.addElement("current publisher");

	    defaultVector.addElement("current date");
	    defaultVector.addElement("current time");
	    defaultVector.addElement("current timestamp");
            defaultVector.addElement("timestamp");
            defaultVector.addElement("autoincrement");
        }
        // bit matches no branch, so its list holds only null.
        return defaultVector;
    }

    /**
     * True when the default is a value typed by the user rather than a keyword. An empty default
     * counts as user-defined, and null never does. For numeric types only autoincrement is a
     * keyword; for time, timestamp and date only their current keywords are. bit and
     * java.lang.Object always count as user-defined. For any other type only a value starting with
     * a single quote does, so "current user" on char gives false and "'abc'" gives true.
     */
    public static boolean isDefaultUserDefined(String datatype, String deflt)
    {
	// Returning here also keeps the charAt(0) test at the end from reaching an empty string.
	if (deflt.length() == 0)
	    return true;

	if (deflt.equalsIgnoreCase("null"))
	    return false;

	if ((datatype.compareTo("numeric") == 0) ||
	(datatype.compareTo("decimal") == 0) ||
	(datatype.compareTo("smallint") == 0) ||
	(datatype.compareTo("integer") == 0) ||
	(datatype.compareTo("float") == 0) ||
	(datatype.compareTo("double") == 0) ||
	(datatype.compareTo("tinyint") == 0) ||
	(datatype.compareTo("bigint") == 0) ||
	(datatype.compareTo("unsigned int") == 0) ||
	(datatype.compareTo("unsigned smallint") == 0) ||
	(datatype.compareTo("unsigned bigint") == 0))
	{
	    if (deflt.equalsIgnoreCase("autoincrement"))
		return false;
	    else
		return true;
	}
	else if ((datatype.compareTo("bit") == 0) ||
		 (datatype.compareTo("java.lang.Object") == 0))
	{
	    return true;
	}
	else if (datatype.compareTo("time") == 0)
	{
	    if (deflt.equalsIgnoreCase("current time"))
		return false;
	    else
	        return true;
	}
	else if (datatype.compareTo("timestamp") == 0)
	{
	    if ((deflt.equalsIgnoreCase("current timestamp")) ||
		(deflt.equalsIgnoreCase("timestamp")))
	    {
		return false;
	    }
	    else
	        return true;
	}
	else if (datatype.compareTo("date") == 0)
	{
	    if (deflt.equalsIgnoreCase("current date"))
		return false;
	    else
	        return true;
	}
	else if (deflt.charAt(0) == '\'')
	    return true;
	else
	    return false;
    }

    /**
     * Removes one leading quote and, if present, one trailing quote. "'abc'" and "'abc" both give
     * abc, a lone "'" gives an empty string, and "abc'" comes back unchanged. Only one layer is
     * removed, so "''x''" gives "'x'". A null argument throws at the length check.
     */
    public static String stripTheQuotes(String str)
    {
	String buildStr = new String();
	String ret = new String();

	if (str.length() == 0)
	    return buildStr;

	buildStr = str;

	if (buildStr.charAt(0) == '\'')
	{
	    // The length test keeps a lone quote from being read as both the opening and the closing
	    // one.
	    if (buildStr.length() > 1 &&
		buildStr.charAt(buildStr.length() - 1) == '\'')
	    {
		ret = buildStr.substring(1, buildStr.length() - 1);
	    }
	    else
	    {
		ret = buildStr.substring(1);
	    }
	}
	else
	{
	    ret = buildStr;
        }

	return ret;
    }

    /**
     * Turns a default entered for a column type into its text form; empty input returns an empty
     * string.
     */
    public static String formatDefault(String dataType, String deflt)
	throws NumberFormatException
    {
	Long longValue;
	String buildStr;
	String ret = new String();

	if (deflt.length() == 0)
	    return ret;

	buildStr = deflt;

	// Decimal and floating point values are left as entered
	if ((dataType.compareTo("numeric") == 0) || 
            (dataType.compareTo("decimal") == 0) ||
            (dataType.compareTo("float") == 0) ||
            (dataType.compareTo("double") == 0))
        {
	    // These types keep the entered text as is, with no parsing, so any text passes through.
	    ret = buildStr;
	}
	else if ((dataType.compareTo("smallint") == 0) ||
            (dataType.compareTo("integer") == 0) ||
            (dataType.compareTo("tinyint") == 0) ||
            (dataType.compareTo("bigint") == 0) ||
            (dataType.compareTo("unsigned int") == 0) ||
            (dataType.compareTo("unsigned smallint") == 0) ||
            (dataType.compareTo("unsigned bigint") == 0) ||
	    (dataType.compareTo("bit") == 0))

        {
	    // Ensure this is an internally correct int
	    // Strip a leading +
	    longValue = new Long(buildStr);
	    // Parsing through Long normalises integer text, so "007" becomes 7 and "-0" becomes 0.
	    // Text that is not a whole number, or lies outside the long range, throws
	    // NumberFormatException to the caller.
	    ret = longValue.toString();
	}
	else
	{
	    // Every other type, including character, date and time types, goes through MessageText
	    // with the pattern ''{0}'', whose doubled quotes surround the value. No keyword is
	    // exempted, so a default such as current date on a date column takes this path too.
	    MessageText asStr = new MessageText("''{0}''", buildStr);

	    ret = asStr.toString();
	}

	return ret;
    }

}
