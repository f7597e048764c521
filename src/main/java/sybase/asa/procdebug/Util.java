/*
 * Static helpers for the debugger: localized message lookup, console and debug output, word
 * wrapping and tokenizing, a recursive in-place Vector sort for string lists, reading and locating
 * Java source files along a search path, and formatting of primitive values in decimal or hex. The
 * six display flags are shared static state. The Display* setters or LoadSettings set them, the
 * ToString overloads read them, and SaveSettings writes them back. rs returns text only after
 * InitResources has loaded the bundle.
 */
package sybase.asa.procdebug;

import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class Util implements ProcDebugConst
{
	public static void DisplayCharHex( boolean b )		{ _charHex = b; }
	public static void DisplayCharInt( boolean b )		{ _charInt = b; }

	public static void DisplayByteHex( boolean b )		{ _byteHex = b; }
	public static void DisplayShortHex( boolean b )		{ _shortHex = b; }
	public static void DisplayIntHex( boolean b )		{ _intHex = b; }
	public static void DisplayLongHex( boolean b )		{ _longHex = b; }

	private static ResourceBundle _resources;
	/**
	 * Maps "fr", "de", "ja" and "en" to a locale; any other code keeps the current JVM default.
	 */
	public static void InitResources( String lang )
	{
		Locale def;
		
		if( lang.equals( "fr" ) )
		{
			def = Locale.FRENCH;
		}
		else
			if( lang.equals( "de" ) )
			{
				def = Locale.GERMAN;
			}
			else
				if( lang.equals( "ja" ) )
				{
					def = Locale.JAPANESE;
				}
				else
					if( lang.equals( "en" ) )
					{
						def = Locale.US;
					}
					else
					{
						def = Locale.getDefault();
					}

		// The chosen locale becomes the JVM-wide default, so later locale-sensitive formatting
		// uses it as well as the bundle lookup below.
		Locale.setDefault( def );
		try
		{
	    	_resources = ResourceBundle.getBundle("Debug", Locale.getDefault() );
		}
		catch( MissingResourceException mre )
		{
			// If no Debug bundle is found, the error is printed and _resources keeps its previous
			// value, so rs then returns null.
			FatalError( mre );
		}
	}

	private static boolean _print;

	public static void SetPrint( boolean b )
	{
		_print = b;
	}

    /**
     * Prints only after SetPrint(true); otherwise the argument is never converted with toString.
     */
    public static void debugln( Object s )
    {
		if( _print )
			System.out.println( s.toString() );
    }

	static void Beep()
	{
		Toolkit.getDefaultToolkit().beep();
	}

	static void ConsoleOutput( String m )
	{
		System.out.println( m );
	}

	static void FatalError( String msg )
	{
		ConsoleOutput( rs("ErrorFatal") );
        ConsoleOutput( msg );
	}

	/**
	 * Prints the stack trace first, then the localized fatal-error heading and the throwable's
	 * text.
	 */
	static void FatalError( Throwable x )
	{
		x.printStackTrace();
		FatalError( x.toString() );
	}

	/**
	 * An interrupt only ends the sleep early; it is swallowed, so callers cannot tell whether the
	 * full delay elapsed.
	 */
	static void Sleep( int millis )
	{
		try
		{
			Thread.sleep( millis );
		}
		catch( InterruptedException e )
		{
		}
	}

	/**
	 * Any failure, including a missing key or a call made before InitResources has set _resources,
	 * is caught and yields null.
	 */
	public static String rs( String nm )
	{
		String str;
		
		try
		{
			str = _resources.getString( nm );
		}
		catch( Exception x )
		{
			str = null;
		}

		return str;
	}

	/**
	 * Greedy word wrap: a new line starts once the current one holds at least 25 characters, and
	 * each token is followed by one space. With x null it only counts, so FmtMsg can size the
	 * array first; a string with no tokens still gives one empty line and returns 1.
	 */
	static int Fill( String s, String[] x )
	{
		int index = 0;
		StringTokenizer t = new StringTokenizer( s );
		String line = "";
		
		while( t.hasMoreTokens() )
		{
			// The length check runs before the token is appended, so a line can grow well past 25
			// characters: 24 characters plus a 10-letter word gives 35.
			if( line.length() >= 25 )
			{
				if( x != null )
					x[ index ] = line;
				
				index++;
				line = "";
			}

			line = line + t.nextToken() + " ";
		}
		
		if( x != null )
			x[ index ] = line;

		return( index + 1 );
	}

	/**
	 * Two passes over the same string: the first counts lines to size the array, and the second
	 * fills it.
	 */
	static String[] FmtMsg( String s )
	{
		String[] x = new String[ Fill( s, null ) ];

		Fill( s, x );

		return x;
	}

	/**
	 * Splits on StringTokenizer's default whitespace delimiters, so runs of spaces or tabs produce
	 * no empty entries.
	 */
	static String[] Tokenize( String input )
	{
		Vector v = new Vector();
		StringTokenizer t = new StringTokenizer( input );
		
		while( t.hasMoreTokens() )
		{
			v.addElement( t.nextToken() );
		}

		String[] cmd = new String[v.size()];
		
		for( int i=0; i<cmd.length; ++i )
		{
			cmd[i] = (String)v.elementAt(i);
		}
		
		return cmd;
	}

	/**
	 * Returns the index in s of the first case-insensitive match, or -1 when substr does not
	 * occur.
	 */
	static int indexOfIgnoreCase( String s, String substr )
	{
		substr = substr.toLowerCase();
		s = s.toLowerCase();
		return s.indexOf( substr );
	}

	public static Vector EnumerationToVector( Enumeration e )
	{
		Vector v = new Vector();
		
		while( e.hasMoreElements() )
			v.addElement( e.nextElement() );

		return v;
	}

	/**
	 * Sorts case-sensitively, then collapses each run of equal neighbours to its first element;
	 * for example a, b, a, a becomes a, b.
	 */
	public static Vector EnumerationToUniqSortedStringVector( Enumeration e )
	{
		Vector v = EnumerationToSortedStringVector(e,false);
		Vector u = new Vector();
		
		for( int i=0; i<v.size(); ++i )
		{
			Object o = v.elementAt( i );
			u.addElement( o );
			int j;
			for( j=i+1; j<v.size(); ++j )
			{
				Object p = v.elementAt(j);
				if( !p.equals(o) )
				{
					break;
				}
			}
			// Skip past all duplicates of o, including a run ending the vector
			i = j - 1;
		}

		return u;
	}

	public static Vector EnumerationToSortedStringVector( Enumeration e, boolean ignoreCase )
	{
		Vector v = EnumerationToVector( e );

		SortStringVector( v, ignoreCase );

		return v;
	}

	public static int CompareIgnoreCase( Object o1, Object o2 )
	{
		return doCompare( o1, o2, true );
	}

	/**
	 * Case-insensitive mode compares lowercased characters and then the lengths, so "abc" vs "ABd"
	 * gives 'c'-'d' = -1, and "ab" vs "ABC" gives 2-3 = -1. Otherwise it uses String.compareTo.
	 * Both modes call toString on each argument.
	 */
	static int doCompare( Object o1, Object o2, boolean ignoreCase )
	{
		if( ignoreCase )
		{
			String s1 = o1.toString();
			String s2 = o2.toString();
			int len1 = s1.length();
			int len2 = s2.length();
			int n = Math.min(len1, len2);
			int i = 0;
			
			while( n-- != 0)
			{
				char c1 = Character.toLowerCase( s1.charAt(i) );
				char c2 = Character.toLowerCase( s2.charAt(i) );
				if( c1 != c2 )
				{
					return c1 - c2;
				}
				i++;
			}

			return len1 - len2;
		}
		else
		{
			return o1.toString().compareTo( o2.toString() );
		}
	}

	public interface SortRoutine
	{
		int Compare( Object o1, Object o2 );
	}

	public static void Sort( Vector v, SortRoutine compare )
	{
		Sort( v, 0, v.size()-1, compare );
	}
	
	/**
	 * Quicksort over the inclusive range lo0..hi0, ordered by the supplied comparator; an empty or
	 * one-element range returns at once. With an empty vector, Sort(v) passes hi0 = -1, which ends
	 * here.
	 */
	public static void Sort( Vector v, int lo0, int hi0, SortRoutine compare )
	{
		int lo = lo0;
		int hi = hi0;

		if( lo >= hi )
			return;

		int tmp;

		// The pivot is the middle element's value, not its position, so the swaps below may move
		// it.
		Object mid = v.elementAt((lo + hi) / 2);

		while( lo < hi )
		{
		    while( lo<hi && compare.Compare(v.elementAt(lo),mid)<0 )
		        lo++;
		    while( lo<hi && compare.Compare(v.elementAt(hi),mid)>0 )
		        hi--;

		    if( lo < hi )
		    {
		        Object hiVal = v.elementAt(hi);
		        Object loVal = v.elementAt(lo);
		        v.setElementAt( hiVal, lo );
		        v.setElementAt( loVal, hi );
		        hi--;
		        lo++;
		    }
		}
		
		// When the scans cross, lo and hi are swapped so that lo is the lower of the two split
		// points.
		if( hi < lo )
		{
	    	tmp = hi;
	    	hi = lo;
	    	lo = tmp;
		}

		Sort( v, lo0, lo, compare );
		// Starting at lo+1 when lo equals lo0 keeps this call from repeating the full lo0..hi0
		// range.
		Sort( v, lo == lo0 ? lo + 1 : lo, hi0, compare );
	}

	static private class stringCompare implements Util.SortRoutine
	{
		stringCompare( boolean ignoreCase )
		{
			_ignoreCase = ignoreCase;
		}
		
		public int Compare( Object o1, Object o2 )
		{
			return doCompare( o1, o2, _ignoreCase );
		}

		boolean _ignoreCase;
	};

	public static void SortStringVector( Vector a, boolean ignoreCase )
	{
		Sort( a, new stringCompare( ignoreCase ) );
	}

	/**
	 * Reads every line with the platform default charset and returns them as an array, expanding
	 * tabs. IOException is wrapped in DebugError. The stream is not closed here, so the caller
	 * remains its owner.
	 */
	public static String[] ReadSourceLines( InputStream in ) throws DebugError
	{
		try
		{
			Vector vsource = new Vector();

			BufferedReader sourceFile = new BufferedReader( new InputStreamReader( in ) );
			
			while( true )
			{
				String sourceLine = sourceFile.readLine();
				
				if( sourceLine == null )
				{
					break;
				}
				
				// Expand tabs to 8-column stops
				while( true )
				{
					int i = sourceLine.indexOf( '\t' );
					
					if( i == -1 )
					{
						break;
					}
					
					// Pads to the next multiple of 8: a tab at column 2 becomes 6 spaces, and a
					// tab at column 8 becomes 8.
					sourceLine = sourceLine.substring(0,i) +
								 "        ".substring(0,8-(i%8)) +
								 sourceLine.substring(i+1);
				}
				
				vsource.addElement( sourceLine );
			}

			String[] source = new String[vsource.size()];
			
			for( int i=0; i<source.length; ++i )
			{
				source[i] = (String)vsource.elementAt(i);
			}
			
			return source;
		}
		catch( IOException x )
		{
			throw new DebugError(x);
		}
	}

	/**
	 * Read once when the class loads; OpenSourceFile uses the first character of the file
	 * separator to turn package dots into directories.
	 */
	private static String _fileSeparator = System.getProperty( "file.separator" );
	private static String _pathSeparator = System.getProperty( "path.separator" );
	
	/**
	 * For "a.b.C$Inner" with no fileName, it tries ./a/b/C.java, then ./C.java. It then makes the
	 * same two attempts under each sourcePath entry in order, and returns null when the entries
	 * run out.
	 */
	public static InputStream OpenSourceFile( String clsName, String fileName, String sourcePath )
	{
		debugln( "OpenSource clsName=" + clsName + " fileName=" + fileName+" sourcePath="+sourcePath );

		// Find package name, if any...
		int index = clsName.lastIndexOf('.');
		String pckg;
		
		if( index == -1 )
		{
			pckg = null;
		}
		else
		{
			pckg = clsName.substring(0,index);
			pckg = pckg.replace( '.', _fileSeparator.charAt(0) );
		}

		// Find file name if not provided
		if( fileName == null )
		{
			// Strip off package name
			clsName = clsName.substring(index+1);
			// Strip off inner class after $
			index = clsName.indexOf('$');
			// Inner classes share their outer class's source file, so everything from the first
			// '$' is dropped.
			if( index != -1 )
				clsName = clsName.substring(0,index);
			fileName = clsName + ".java";
		}

		// Start at current directory
		StringTokenizer t = new StringTokenizer( sourcePath, _pathSeparator );
		String prefix = ".";
		
		while( true )
		{
			try
			{
				String toTry = 
					prefix + _fileSeparator + 
					pckg   + _fileSeparator + 
					fileName;
				debugln( "Try file: " + toTry );
				InputStream in = new FileInputStream( toTry );
				return in;
			}
			catch( FileNotFoundException e )
			{
				try
				{
					// Try for the file without the package name
					String toTry = prefix + _fileSeparator + fileName;
					// The fallback that drops the package directory is tried under the same prefix
					// before moving on to the next sourcePath entry.
					InputStream in = new FileInputStream( toTry );
					debugln( "Try file: " + toTry );
					return in;
				}
				catch( FileNotFoundException e1 )
				{
					try
					{
						// "." entries are skipped because the current directory is always tried
						// first.
						do
						{
							prefix = t.nextToken();
						}
						while( prefix.equals(".") );
					}
					catch( NoSuchElementException e2 )
					{
						return null;
					}
				}
			}
		}
	}

	/**
	 * Returns 1..size, for example 3 gives {1, 2, 3}; a size of 0 gives an empty array.
	 */
	static int[] CountArray( int size )
	{
		int[] rc = new int[size];
		
		for( int i=0; i<size; ++i )
		{
			rc[i] = i + 1;
		}
		return rc;
	}

	/**
	 * Joins the elements' toString values with delim between them; an empty vector gives "".
	 */
	static String VectorToString( Vector v, String delim )
	{
		String s = null;
		
		for( int i=0; i<v.size(); ++i )
		{
			String curr = v.elementAt(i).toString();
			
			if( s == null )
			{
				s = curr;
			}
			else
			{
				s = s + delim + curr;
			}
		}
		
		return s == null ? "" : s;
	}

	/**
	 * Null or "" gives an empty vector. Otherwise each delimiter starts a new element, so "a:b:"
	 * with ":" gives "a", "b", "".
	 */
	static Vector StringToVector( String s, String delim )
	{
		Vector v = new Vector();
		
		if( s == null )
			return v;
			
		if( s.equals("") )
			return v;

		while( true )
		{
			int colon = s.indexOf( delim );
			
			if( colon == -1 )
			{
				v.addElement( s );
				break;
			}
			
			v.addElement( s.substring(0,colon) );
			// Skips exactly one character past the match.
			s = s.substring(colon+1);
		}

		return v;
	}

	/**
	 * Repeatedly removes any listed prefix found at the start and trims the rest, until a whole
	 * pass changes nothing. For example, "static final int x" with {"static","final"} gives "int
	 * x".
	 */
	public static String StripPrefix( String s, String[] p )
	{
		while( true )
		{
			boolean change = false;
			
			for( int i=0; i<p.length; ++i )
			{
				if( s.indexOf( p[i] ) == 0 )
				{
					s = s.substring( p[i].length() ).trim();
					change = true;
				}
			}
			
			if( !change )
				break;
		}
		
		return s;
	}

	/**
	 * nextElement returns null rather than throwing, so code that calls it without checking
	 * hasMoreElements gets null.
	 */
	static class NullEnum implements Enumeration
	{
		public boolean hasMoreElements()	{ return false; }
		public Object nextElement()			{ return null; }
	}

	public static Enumeration EmptyEnumeration()
	{
		return new NullEnum();
	}

	public static String ToString( byte l )
	{
		if( _byteHex )
		{
			String str = Integer.toHexString( (int)l & 0xFF );
			// Masks to the unsigned byte and left-pads to two digits, so -1 gives "0xff" and 10
			// gives "0x0a".
			return "0x" + "00".substring( 0, 2 - str.length() ) + str;
		}
	
		return Integer.toString( l );
	}

	/**
	 * Hex takes priority over integer display when both flags are set; with neither set, the
	 * character is shown in single quotes.
	 */
	public static String ToString( char l )
	{
		if( _charHex )
		{
			String str = Integer.toHexString( (int)l & 0xFFFF );
			return "0x" + "0000".substring( 0, 4 - str.length() ) + str;
		}
		else
			if( _charInt )
			{
				return Integer.toString( (int)l );
			}
			else
			{
				char[] ca = new char[3];
				ca[0] = '\'';
				ca[1] = l;
				ca[2] = '\'';
				return new String( ca );
			}
	}

	public static String ToString( short l )
	{
		if( _shortHex )
		{
			String str = Integer.toHexString( (int)l & 0xFFFF );
			return "0x" + "0000".substring( 0, 4 - str.length() ) + str;
		}
	
		return Integer.toString( l );
	}

	public static String ToString( int l )
	{
		if( _intHex )
		{
			// toHexString treats the value as unsigned, so a negative int already has 8 digits and
			// needs no padding: -1 gives "0xffffffff", and 255 gives "0x000000ff".
			String str = Integer.toHexString( l );
			return "0x" + "00000000".substring( 0, 8 - str.length() ) + str;
		}
	
		return Integer.toString( l );
	}

	public static String ToString( long l )
	{
		if( _longHex )
		{
			String str = Long.toHexString( l );
			return "0x" + "0000000000000000".substring( 0, 16 - str.length() ) + str;
		}
	
		return Long.toString( l );
	}

	private static boolean _charInt;
	private static boolean _charHex;
	private static boolean _byteHex;
	private static boolean _shortHex;
	private static boolean _intHex;
	private static boolean _longHex;

	/**
	 * A missing or empty property loads as 0, which turns that flag off.
	 */
	public static void LoadSettings( Properties props )
	{
		_charHex = LoadIntProperty( props, "SettingDisplayCharHex" ) != 0;
		_charInt = LoadIntProperty( props, "SettingDisplayCharInt" ) != 0;

		_byteHex = LoadIntProperty( props, "SettingDisplayByteHex" ) != 0;
		_shortHex = LoadIntProperty( props, "SettingDisplayShortHex" ) != 0;
		_intHex = LoadIntProperty( props, "SettingDisplayIntHex" ) != 0;
		_longHex = LoadIntProperty( props, "SettingDisplayLongHex" ) != 0;
	}
	
	public static void SaveSettings( Properties props )
	{
		SaveIntProperty( props, "SettingDisplayCharHex", _charHex ? 1 : 0 );
		SaveIntProperty( props, "SettingDisplayCharInt", _charInt ? 1 : 0 );

		SaveIntProperty( props, "SettingDisplayByteHex", _byteHex ? 1 : 0 );
		SaveIntProperty( props, "SettingDisplayShortHex", _shortHex ? 1 : 0 );
		SaveIntProperty( props, "SettingDisplayIntHex", _intHex ? 1 : 0 );
		SaveIntProperty( props, "SettingDisplayLongHex", _longHex ? 1 : 0 );
	}
	
	/**
	 * Looks up the exact name first; if that is absent, it tries the name with its leading
	 * "Setting" removed. substring(7) drops those 7 characters, so "SettingDisplayIntHex" falls
	 * back to "DisplayIntHex".
	 */
	public static String LoadProperty( Properties props, String name )
	{
		String s = props.getProperty( name );

		if( s == null )
		{
			// Fall back to the name without the "Setting" prefix
			if( name.indexOf( "Setting" ) == 0 )
				s = props.getProperty( name.substring(7) );
		}
		
		return s;
	}

	/**
	 * A non-numeric value makes Integer.parseInt throw NumberFormatException to the caller.
	 */
	public static int LoadIntProperty( Properties props, String name )
	{
		String value = LoadProperty( props, name );

		if( value == null )
			return 0;
			
		if( value.equals( "" ) )
			return 0;
			
		return Integer.parseInt( value );
	}
	
	public static void SaveProperty( Properties props, String name, String value )
	{
		props.put( name, value );
	}

	public static void SaveIntProperty( Properties props, String name, int value )
	{
		SaveProperty( props, name, Integer.toString( value ) );
	}

	/**
	 * Replaces the first "%num" with p by cutting out two characters, which holds for a
	 * single-digit num.
	 */
	static String Subst( String fmt, int num, String p )
	{
		int i = fmt.indexOf( "%"+num );
		
		return fmt.substring( 0, i ) + p + fmt.substring( i+2 );
	}

	public static String Subst1( String fmt, String p1 )
	{
		return Subst( fmt, 1, p1 );
	}

	/**
	 * Substitutes %1 first and then %2 in the result, so Subst2("%1 of %2","a","b") gives "a of
	 * b".
	 */
	public static String Subst2( String fmt, String p1, String p2 )
	{
		return Subst( Subst1( fmt, p1 ), 2, p2 );
	}

	public static String Subst3( String fmt, String p1, String p2, String p3 )
	{
		return Subst( Subst2( fmt, p1, p2 ), 3, p3 );
	}

}
