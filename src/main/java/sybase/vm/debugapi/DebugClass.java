package sybase.vm.debugapi;

import sybase.asa.procdebug.DebugError;
import sybase.asa.procdebug.IDebugClass;
import sybase.asa.procdebug.Util;


/**
 * Encapsulation of class information from the debugger's side.
 * One of these represents a copy of a class structure fragment in the target system,
 * and provides methods for querying debug information about the class.
 */
public class DebugClass implements IDebugClass
{
	/**
	 * Constructs a DebugClass object with a given ID.
	 */
	DebugClass(DebugAPI debugger, int id)
	{
		_debugger = debugger;
		_id = id;
		// -1 marks the debuggee-side class id as not yet fetched. GetId asks the debugger only
		// while the value is still -1, so a real id of -1 is requested again on every call.
		_clsId = -1;
	}

	/**
	 * Releases the debugger-side global for this id when the object is collected. The id therefore
	 * belongs to this instance and must not be used once the instance becomes unreachable.
	 */
	protected void finalize()
	{
		_debugger.GlobalFree(_id);
	}

	/**
	 * Returns an integer representing the class type.
	 */
	public int Classify()
	{
		return _debugger.ClassClassify(_id);
	}

	/**
	 * Returns the size of the class.
	 */
	public int GetSize()
	{
		return _debugger.ClassSize(_id);
	}

	/**
	 * Returns a DebugField array of the class's fields.
	 */
	public DebugField[] GetFields()
	{
		return _debugger.ClassFields(_id);
	}

	/**
	 * Returns a DebugClass of the class's superclass.
	 */
	public DebugClass GetSuper()
	{
		return _debugger.ClassSuper(_id);
	}

	/**
	 * Returns the class's file name.
	 * May return null.
	 */
	public String GetFileName()
	{
		// The file name is cached after the first lookup. A null answer is not cached, so it is
		// requested again on the next call.
		if (_file == null)
			_file = _debugger.ClassFile(_id);

		return _file;
	}

	/**
	 * Returns the class's name.  The name will take the form "foo/bar/Buzz" for a
	 * class named "Buzz" in the package foo.bar.
	 */
	public String GetName()
	{
		// Cached like the file name; a null result is fetched again on the next call.
		if (_name == null)
			_name = _debugger.ClassName(_id);

		return _name;
	}

	public String toString()
	{
		return GetName();
	}

	/**
	 * Returns an integer array containing the line numbers of the class.
	 */
	public int[] GetLineNumbers()
	{
		if (_iLines != null)
			return _iLines;

		// Entries come out in the same order as GetLines, one line number per pc/line pair.
		GetLines();

		int _iLines[] = new int[_lines.length];
		for (int i = 0; i< _iLines.length; i++)
			_iLines[i] = _lines[i].GetLine();

		return _iLines;
	}

	/**
	 * Returns a DebugLineNumber array containing the line numbers of the class.
	 */
	public DebugLineNumber[] GetLines()
	{
		if (_lines != null)
			return _lines;

		// Methods must be loaded first. Line tables are fetched per method, and each method's
		// position in _methods becomes the method index of its entries.
		GetMethods();

		int n = 0;
		short lines[][] = new short[_methods.length][];
		for (int i = 0; i <_methods.length; i++)
		{
			// Each method returns a flat array of pc/line pairs. For example, {0, 10, 4, 11} means
			// pc 0 starts line 10 and pc 4 starts line 11, which gives two entries.
			short l[] = _debugger.MethodLines(_methods[i].GetId());
			lines[i] = l;
			n += l.length / 2;
		}

		// The first pass only counts pairs, so the result array is sized exactly before it is
		// filled.
		_lines = new DebugLineNumber[n];
		n = 0;

		for (int i = 0; i < lines.length; i++)
		{
			for (int j = 0; j < lines[i].length; j += 2)
			{
				short pc = lines[i][j];
				short line = lines[i][j + 1];
				_lines[n] = new DebugLineNumber(pc, line, i);
				n += 1;
			}
		}

		return _lines;
	}

	/**
	 * Returns a DebugMethod array of the class (or interface) methods.
	 */
	public DebugMethod[] GetMethods()
	{
		if (_methods == null)
			_methods = _debugger.ClassMethods(_id);

		return _methods;
	}

	/**
	 * Searches for a method with a given name and returns the first one found,
	 * or null if one is not found.
	 */
	public DebugMethod FindMethod(String name)
	{
		GetMethods();
		for (int i=0; i<_methods.length; i++)
			if (_methods[i].GetName().equals(name))
				return _methods[i];

		return null;
	}

	/**
	 * Searches for a line with a given number and returns the line if one is found,
	 * or null if one is not found.
	 */
	public DebugLineNumber FindLine(int lineno)
	{
		// Returns the first entry, in method order, whose line matches. Several methods or pcs may
		// share one line.
		GetLines();
		if (_lines == null)
			return null;

		for (int i=0; i<_lines.length; i++)
		{
			DebugLineNumber l = _lines[i];
			if (l.GetLine() == lineno)
				return l;
		}
		return null;
	}

	/**
	 * Searches for a line with a given number and returns the line if one is found,
	 * or the closest preceding line if one is not found.
	 */
	public DebugLineNumber FindClosestLine(int lineno)
	{
		GetLines();
		DebugLineNumber result = null;
		if (_lines == null)
			return result;

		for (int i=0; i<_lines.length; i++)
		{
			DebugLineNumber l = _lines[i];
			// Keeps the greatest line not above lineno, and the later entry wins ties. For
			// example, lines 10, 14 and 20 with lineno 17 give 14; lineno 5 gives null.
			if (l.GetLine() <= lineno)
				if (result == null || l.GetLine() >= result.GetLine())
					result = l;
		}
		return result;
	}

	/**
	 * Searches for the line of a given method index whose program counter is the
	 * closest one not above the given program counter, or null if none is found.
	 */
	public DebugLineNumber FindLineByPC(int methodIndex, int pc)
	{
		GetLines();
		DebugLineNumber result = null;
		if (_lines == null)
			return null;

		for (int i=0; i<_lines.length; i++)
		{
			DebugLineNumber l = _lines[i];
			// Only entries of the given method count. The strict comparison keeps the first entry
			// among equal pcs. For example, pcs 0, 4 and 9 with pc 6 give the entry at pc 4.
			if ( l.GetMethodIndex() == methodIndex && l.GetPC() <= pc)
				if (result == null ||  l.GetPC() > result.GetPC())
					result = l;
		}
		return result;
	}

	/**
	 * Returns a negation of the class's id on the debugger's side.
	 */
	public int GetProcId()
	{
		// For example, an id of 5 gives -5.
		return -_id;
	}

	/**
	 * Returns the class's id on the debuggee's side.
	 */
	public int GetId()
	{
		if (_clsId == -1)
			_clsId = _debugger.ClassId(_id);

		return _clsId;
	}

	/**
	 * Checks if the class source lines are loaded.
	 */
	public boolean HaveSourceLines()
	{
		return (_source != null);
	}

	/**
	 * Loads source lines for the class from the provided stream
	 * by invoking the Util.ReadSourceLines method.
	 */
	public void LoadSourceLines(java.io.InputStream in) throws DebugError
	{
	
		_source = Util.ReadSourceLines(in);

	}

	/**
	 * Clears the class source lines loaded in the debugger.
	 */
	public void UnLoadSourceLines()
	{
		_source = null;
	}

	/**
	 * Loads source lines for the class by invoking
	 * debugger.OpenSourceFile(). If no file found, set _source to an empty string
	 * array.
	 */
	public void LoadSourceLines() throws DebugError
	{
		try {
		
			if (!HaveSourceLines()) 
			{
				// The source is looked up only once. A missing file leaves an empty array, so
				// HaveSourceLines becomes true and the lookup is not repeated until
				// UnLoadSourceLines.
				java.io.InputStream in = _debugger.OpenSourceFile(GetName(), GetFileName());
				if (in == null)
					_source = new String[0];
				else
				{
					try {
						LoadSourceLines(in);
					} finally {
						in.close();
					}
				}
			}
		
		} catch (java.io.IOException x) {
		
			// I/O failures reach callers wrapped in DebugError.
			throw new DebugError(x);
			
		}
	}

	/**
	 * Gets the source lines as a String[].
	 */
	public String[] GetSourceLines() throws DebugError
	{
		LoadSourceLines();
		return _source;
	}

	/**
	 * Gets a String source line by its number.
	 */
	public String GetSourceLine(int i) throws DebugError
	{
		// Line numbers are 1-based, so line 1 is element 0.
		i--;
		try
		{
			return _source[i];
		}
		catch (java.lang.NullPointerException x)
		{
			// Source that has not been loaded is reported as an error. A line number outside the
			// loaded source, including 0, returns null instead.
			throw new DebugError(Util.Subst1(Util.rs("ErrorSourceNotFound"), _name));
		}
		catch (java.lang.ArrayIndexOutOfBoundsException x)
		{
			return null;
		}
	}

	/**
	 * Gets the number of source lines in the class.
	 */
	public int GetSourceSize()
	{
		if (_source == null)
			return 0;
		else
			return _source.length;
	}

	private DebugAPI _debugger;
	private int _id;
	private String _name;
	private DebugMethod _methods[];
	private DebugLineNumber _lines[];
	private int _iLines[];
	private String _file;
	private int _clsId;
	private String _source[];
}
