/*
 * Supplies localized text, images and string helpers for the plugin. A static SCBundleMgr is
 * loaded by initializeResourceBundle and backs getString and getImage. Until it loads, those
 * lookups throw NullPointerException. Each instance is a MessageFormat pattern with bound
 * arguments, and its toString yields the formatted message. The static helpers quote and parse
 * owner-qualified SQL names, join lists, flatten exception chains, and trim, compare or split
 * strings. makeDelimitedList records in shared static state whether its last result held more than
 * one item, and isDelimitedList reports that.
 */
package sybase.scp.sa;

import java.awt.Component;
import java.awt.Image;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import sybase.scf.util.LogFile;
import sybase.scf.util.SCBundleMgr;
import sybase.scf.util.SCException;
import sybase.scf.util.SCInternalException;
import sybase.scf.util.SCRuntimeException;
import sybase.scf.util.SCToolkit;

public class MessageText extends MessageFormat
{
   /**
    * Stays null until initializeResourceBundle succeeds, and stays null if construction throws.
    */
   private static SCBundleMgr _bundleMgr = null;	// see initializeResourceBundle
	/**
	 * Shared by all callers, so isDelimitedList always reflects whichever makeDelimitedList or
	 * setIsDelimitedList call ran last.
	 */
	private static boolean _isDelimited = false;		// See makeDelimitedList and isDelimitedList

   /*
	 * Read in the resource bundle.
    */
   public static void initializeResourceBundle()
   {
      String packageName = new String("sybase.scp.sa");
      String bundleName = new String("ASAResourceBundle");
      
      // If construction fails, the error is logged at level 2 and the assignment is skipped, so
      // _bundleMgr keeps its previous value.
      try 
      {
			// Construct the bundle manager object.
         _bundleMgr = new SCBundleMgr(packageName, bundleName);
      }
      catch (SCException ce)
      {
         LogFile.println("Cannot find the resource bundle.", 2);
         LogFile.println(toString(ce), 2);
      }
      
      return;
   }
	
	/*
	 * Accessors for the resource bundle.
	 */
	public static SCBundleMgr getBundleMgr() 
	{
		return _bundleMgr;
	}

	public static String getString(String key) 
	{
		return _bundleMgr.getString(key);
	}

	/*
	 * Retrieve the desired image.
	 */
	public static Image getImage(Component who, String key) 
	{
		Image image = null;
		// The path is the bundle's IMG_PATH_LOADING prefix joined to the value stored under key,
		// so key names a bundle entry, not a file.
		String path = new String(
			_bundleMgr.getString("IMG_PATH_LOADING") +
			_bundleMgr.getString(key));

		try
		{
			// If Class.forName throws, the exception is logged and null is returned.
			image = SCToolkit.loadImage(who, Class.forName("sybase.scp.sa.MessageText"), path);
		}
		catch (ClassNotFoundException cnfe)
		{
			LogFile.println(MessageText.toString(cnfe), 2);
		}

		return image;
	}

   public static Image getImage(Component who, String key, String pkey)
	{
		Image image = null;
		// Same as the two-argument form, but the path prefix is read from the bundle entry pkey
		// instead of IMG_PATH_LOADING.
		String path = new String(_bundleMgr.getString(pkey) + _bundleMgr.getString(key));

		try
		{
			image = SCToolkit.loadImage(who, Class.forName("sybase.scp.sa.MessageText"), path);
		}
		catch (ClassNotFoundException cnfe)
		{
			LogFile.println(MessageText.toString(cnfe), 2);
		}

		return image;
	}

   //-----------------------------------------------------------------------
   // MessageText :
   //         The constructors have to be defined in order to pass
   // ------   on as arguments to the MessageFormat class.
   //
   private String     _formatPattern;
   /**
    * When this is null, toString skips formatting and returns the raw pattern.
    */
   private Object[]   _arguments;
   //
   public MessageText(String p)
   {
      // With no arguments, toString returns p unformatted, so MessageFormat quoting and braces in
      // p are not interpreted.
      super(p);
      _formatPattern = p;
      _arguments = null;
   }
   public MessageText(String p, Object a0)
   {
      super(p);
      _formatPattern = p;
      // Array positions map to placeholders in order: a0 fills {0}, a1 fills {1}, and so on.
      setArguments(new Object[] {a0});
   }
   public MessageText(String p, Object a0, Object a1)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1});
   }
   public MessageText(String p, Object a0, Object a1, Object a2)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2});
   }
   public MessageText(String p, Object a0, Object a1, Object a2, Object a3)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2, a3});
   }
   public MessageText(String p, Object a0, Object a1, Object a2, Object a3,
                      Object a4)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2, a3, a4});
   }
   public MessageText(String p, Object a0, Object a1, Object a2, Object a3,
                      Object a4, Object a5)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2, a3, a4, a5});
   }
   public MessageText(String p, Object a0, Object a1, Object a2, Object a3,
                      Object a4, Object a5, Object a6)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2, a3, a4, a5, a6});
   }
   public MessageText(String p, Object a0, Object a1, Object a2, Object a3,
                      Object a4, Object a5, Object a6, Object a7)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2, a3, a4, a5, a6, a7});
   }
   public MessageText(String p, Object a0, Object a1, Object a2, Object a3,
                      Object a4, Object a5, Object a6, Object a7, Object a8)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2, a3, a4, a5, a6, a7, a8});
   }
   public MessageText(String p, Object a0, Object a1, Object a2, Object a3,
                      Object a4, Object a5, Object a6, Object a7, Object a8,
                      Object a9)
   {
      super(p);
      _formatPattern = p;
      setArguments(new Object[] {a0, a1, a2, a3, a4, a5, a6, a7, a8, a9});
   }
   
   public void applyPattern(String p) 
   {
      _formatPattern = p;
      // The pattern copy is updated first, so toString's unformatted fallback always matches the
      // pattern now in use.
      super.applyPattern(p);
      return;
   }
   
   public void setArguments(Object[] a) 
   { 
      // Stores the caller's array reference without copying it, so later changes to that array
      // alter what toString produces.
      _arguments = a; 
   }
   
   public String toString() 
   {
      if (_arguments == null)
      {
         return _formatPattern;
      }
   
      // For example, the pattern "{0} of {1}" with arguments {"3","5"} gives "3 of 5".
      return format(_arguments);
   }
   
   public static String makeDelimitedList(String[] items, 
                                          String delim, boolean isQuoted)
   {
      String quote = "\"";
      String list = new String("");
      // Resetting the flag first means null input or a single item leaves it false.
      _isDelimited = false;

		// Null gives "", and an empty array also gives "" because the loop never runs.
		if (items == null)
			return list;
			
      for (int i = 0; i < items.length; ++i)
      {
         if (i != 0)
         {
            list += delim;
            // Set only when a delimiter is actually added, that is, when the list has two or more
            // items; {"a","b"} with ", " and quoting gives "a", "b" with each item quoted.
            _isDelimited = true;
         }
         
         if (isQuoted)
            list += (quote + items[i] + quote);
         else
            list += items[i];
      }

      return list;
   }
	
	// isDelimitedList - Was the last call made to makeDelimitedList given
	//								 a list with more than one item? A means to determine
	//								 if a plural or singular message is appropriate.
	//
	public static boolean isDelimitedList() 
	{
		return _isDelimited;
	}

   /**
    * Lets callers set the plural flag directly, and returns the value passed in.
    */
   public static boolean setIsDelimitedList(boolean isDelim) 
   {
      _isDelimited = isDelim;
      return isDelim;
   }

   /**
    * Zero means no sorting and gives ""; for example, 2 gives "ORDER BY 2", which in SQL sorts by
    * the second selected column.
    */
   public static String getSortByString(int sortByPos)
   {
      String aldus = new String("");
      
      if (sortByPos != 0)
         aldus = "ORDER BY " + sortByPos;
         
      return aldus;
   }

   public static String buildOwnerDotName(String owner, String name)
   {
      // For example, owner " dba " and name "T1 " give "dba"."T1"; a null part throws
      // NullPointerException.
      return "\"" + owner.trim() + "\".\"" + name.trim() + "\"";
   }
   
   /**
    * Reverses buildOwnerDotName for the name part and throws SCInternalException if either quote
    * is missing. For "dba"."T1", the separator is found at 4, the name starts at 7, the closing
    * quote is found at 9, and "T1" is returned. The search starts at index 2, so the owner must be
    * at least one character.
    */
   public static String extractName(String qualified)
   {
      String aldus = null;
      int pos1, pos2;
      
      pos1 = qualified.indexOf("\".\"", 2);
      if (pos1 < 0)
         throw new SCInternalException();
      
      pos1 += 3;
      pos2 = qualified.indexOf('\"', pos1+1);
      if (pos2 < 0)
         throw new SCInternalException();
      
      aldus = qualified.substring(pos1, pos2);
      
      return aldus;
   }
   
   /**
    * The text must start with a double quote and the owner must be non-empty; pos2 of 1 means the
    * quotes close at once. For example, "dba"."T1" gives dba.
    */
   public static String extractOwner(String qualified)
   {
      String aldus = null;
      int pos1 = qualified.indexOf('\"');
      int pos2;
      
      if (pos1 != 0)
         throw new SCInternalException();
         
      pos2 = qualified.indexOf('\"', 1);
      if (pos2 <= 1)
         throw new SCInternalException();
         
      aldus = qualified.substring(1, pos2);
      
      return aldus;
   }
   
   /**
    * Flattens an exception chain into newline-ended lines. SCException and SCRuntimeException
    * follow getChainedException. An SQLException appends its own message and every
    * getNextException, then stops. Any other Throwable appends its toString and stops.
    * SCRuntimeException and other throwables also print their stack traces.
    */
   public static String toString(Throwable t)
   {
      Throwable ti = t;
      SQLException se;
      String aldus = "";
      
      while (ti != null)
      {
         if (ti instanceof SCException)
         {
            aldus += ((SCException)ti).getLocalizedMessage() + '\n';
            ti = ((SCException)ti).getChainedException();
         }
         else if (ti instanceof SQLException)
         {
            se = (SQLException)ti;
            
            do
            {
               aldus += se.getMessage() + '\n';
               se = se.getNextException();
            }
            while (se != null);

            ti = null;
         }
         else if (ti instanceof SCRuntimeException)
         {
            aldus += ((SCRuntimeException)ti).getLocalizedMessage() +'\n';
            ti.printStackTrace();
            ti = ((SCRuntimeException)ti).getChainedException();
         }
         else 
         {
				aldus += ti.toString() + '\n';
				ti.printStackTrace();
				ti = null;
         }
      }
      
      return aldus;
   }

   /**
    * Text without a backslash is returned as is. Otherwise each backslash is written twice, so a\b
    * becomes a\\b, and copying stops at the first NUL character, dropping the rest.
    */
   public static String doubleUpEscapeChars(String txt)
   {
      StringBuffer aldus = new StringBuffer();
      char        ch;
      
      if (txt.indexOf('\\') == -1)
         return txt;
         
      for (int i = 0; i < txt.length(); ++i)
      {
         ch = txt.charAt(i);
         
         if (ch == 0x00) 
         {
            break;
         }
         
         aldus.append(ch);
         
         if (ch == '\\') 
         {
            aldus.append(ch);
         }
      }
      
      return aldus.toString();
   }

	/**
	 * Unlike String.trim, this strips only space, newline, tab and carriage return; for example,
	 * "\t ab \r\n" gives "ab".
	 */
	public static String trimWhitespace(String txt)
	{
		int start, end;
		
		if (txt.length() == 0)
			return txt;
			
		for (start = 0; start < txt.length(); ++start)
			if ( txt.charAt(start) != ' ' &&
				  txt.charAt(start) != '\n' &&
				  txt.charAt(start) != '\t' &&
				  txt.charAt(start) != '\r' )
				break;
				
		// end never passes start, so input made only of whitespace gives "".
		for (end = txt.length(); end > start; --end)
			if ( txt.charAt(end-1) != ' ' &&
				  txt.charAt(end-1) != '\n' &&
				  txt.charAt(end-1) != '\t' &&
				  txt.charAt(end-1) != '\r' )
				break;
				
		return txt.substring(start, end);
	}

	/**
	 * Two nulls count as equal and one null as unequal. Otherwise the lengths must match, and each
	 * s1 element is only checked for presence somewhere in s2, so order is ignored.
	 */
	public static boolean stringArraysEqual(String[] s1, String[] s2)
	{
		if (s1 == null || s2 == null)
		{
			if (s1 == null  &&  s2 != null)
				return false;

			if (s1 != null  &&  s2 == null)
				return false;

			return true;
		}
		
		if (s1.length != s2.length)
			return false;
			
		int i, j;
		boolean foundIt;
		
		for (i = 0; i < s1.length; ++i)
		{
			foundIt = false;
			for (j = 0; j < s2.length; ++j)
			{
				if (s1[i].equals(s2[j]))
				{
					foundIt = true;
					break;
				}
			}
			
			if (foundIt == false)
				return false;
		}

		return true;
	}

	/**
	 * tokNmbr counts from 1 and gives the tokNmbr-th token, or the last one if there are fewer;
	 * "a,b,c" with "," gives "b" for 2 and "c" for 5. Zero, or no tokens at all, gives "".
	 */
	public static String getToken(String txt, int tokNmbr, String delim)
	{
		StringTokenizer st = new StringTokenizer(txt, delim);
		String inner = new String("");
		
		for (int i = 0; st.hasMoreTokens() && i < tokNmbr; ++i)
		{
			inner = st.nextToken();
		}

		return inner;
	}

	/**
	 * If the trimmed text does not start with a quote, or has no closing quote, the whole text is
	 * returned and inStr is left unchanged. Otherwise the quoted token is returned and inStr keeps
	 * only what follows it; for example, "ab" cd returns ab and leaves " cd".
	 */
	public static String getQuoteToken(StringBuffer inStr)
	{
		String EQ = "\"";
		String s1 = new String(inStr.toString());
		String s2 = new String(s1);
		int pos;
		
		if (s1.trim().startsWith(EQ) == false)
			return s2;
			
		s2 = s1.substring(s1.indexOf(EQ) + 1);
		pos = s2.indexOf(EQ);
		if (pos == -1)
			return s1;
			
		String tok = s2.substring(0, pos);
		s2 = s2.substring(pos);
		if (s2.equals(EQ))
			s2 = "";
		else
			s2 = s2.substring(1);
		// Inserting the remainder at the front and then cutting to its length replaces the buffer
		// contents in place, so the caller sees only the rest.
		inStr.insert(0, s2);
		inStr.setLength(s2.length());
		
		return tok;
	}
}
