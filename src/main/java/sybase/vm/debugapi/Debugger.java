/*
 * Turns a low-level VM debugging interface, inherited from DebugAPI, into the breakpoint, watch,
 * stepping and inspection services that a procedure debugger calls. Loaded classes are cached by
 * name from class-load events. A name lookup that misses the cache asks the VM to load the class,
 * while lookups by proc id scan the cache. Each stopping event refreshes the current thread,
 * frame, stack, class, method, PC and line through SetExecutionInfo, SetThread and SetFrame, and
 * termination clears them. Breakpoints, watches and exception catches are kept in tables: Go arms
 * them before resuming and PollForCompletion disarms them at the next stop, so they are only set
 * in the VM while the program runs.
 */
package sybase.vm.debugapi;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import sybase.asa.procdebug.Break;
import sybase.asa.procdebug.Debug;
import sybase.asa.procdebug.DebugError;
import sybase.asa.procdebug.DebugExpression;
import sybase.asa.procdebug.DebugPosition;
import sybase.asa.procdebug.DebugValue;
import sybase.asa.procdebug.IDebugBasicAPI;
import sybase.asa.procdebug.IDebugClass;
import sybase.asa.procdebug.IJavaDebugger;
import sybase.asa.procdebug.IProcDebugger;
import sybase.asa.procdebug.IVarList;
import sybase.asa.procdebug.IVarManager;
import sybase.asa.procdebug.Util;
import sybase.asa.procdebug.Watch;

////////////////////////////////////////////////////////////
//                     Debugger                           //
////////////////////////////////////////////////////////////

public abstract class Debugger extends DebugAPI implements IDebugBasicAPI, IJavaDebugger
{
	// methods implemented by subclasses

	public abstract void UpdateBreak(Break brk);
	public abstract void UpdateWatch(Watch w);
	public abstract void FatalError(Throwable t);
	public abstract void Fini();
	public abstract void SetAPI(IProcDebugger api);
	public abstract void SetDebug(Debug debug);
	public abstract boolean InterruptPending();

	// fields

	private Hashtable _classes;
	/**
	 * These fields from _currThread to _currPC describe the point where the program is stopped and
	 * the frame being looked at; SetThread and SetFrame keep them consistent, and gameOver clears
	 * them.
	 */
	private DebugThread _currThread;
	private DebugThread[] _threads;
	private DebugFrame _currFrame;
	private DebugFrame[] _currStack;
	private DebugMethod _currMethod;
	private DebugClass _currClass;
	private DebugLineNumber _currLine;
	/**
	 * Program counter within _currMethod; scope checks use it, and WhereLine shows it when no line
	 * number maps to it.
	 */
	private short _currPC;
	/**
	 * Index of the selected frame in _currStack; every SetThread call resets it to 0.
	 */
	private int _stackPos;
    
	/**
	 * Read once from system properties; tweakSourcePath uses them to split the class path and to
	 * match its "lib" + separator + "classes" pattern.
	 */
	private static String _fileSeparator = System.getProperty("file.separator");
	private static String _pathSeparator = System.getProperty("path.separator");
	
	/**
	 * Search path for source files; it starts as the class path rewritten by tweakSourcePath, may
	 * become null, and SetSourcePath replaces it.
	 */
	private String _sourcePath;

	/**
	 * Breakpoints keyed by DebugBreak.GetKey(); created on first use and set to null by gameOver.
	 */
	private Hashtable _breaks;
	private Hashtable _watches;
	/**
	 * Tables saved by gameOver from the run that ended, so their names can still be listed and
	 * StartDebugging can set the breaks again.
	 */
	private Hashtable _oldBreaks;
	private Hashtable _oldWatches;
	/**
	 * Exception class name mapped to its DebugClass; PollForCompletion checks a caught exception's
	 * class and its superclasses against these keys.
	 */
	private Hashtable _catch;
	private boolean _catchAll;
	/**
	 * Key of the temporary breakpoint, which RemoveBreaks drops from _breaks at the next stopping
	 * event.
	 */
	private String _tempBreak;
	private String _reason;

	/**
	 * Set when a class-load event is absorbed in PollForCompletion; Go and gameOver clear it, so
	 * it covers one run only.
	 */
	private boolean _classWasLoaded;
	/**
	 * Names of classes to load by name, with no duplicates; SetForcedLoads loads each of them.
	 */
	private Vector _forcedLoads;

	// temps from doParseAddress

	private DebugClass _parsedClass;
	/**
	 * Scratch results of doParseAddress; each call overwrites them, and ParseAddress and
	 * GetDebugBreak read them straight after.
	 */
	private DebugLineNumber _parsedLineNumber;

	//////////////////////////////////////////////////
	// Disconnect to Debug.
	//////////////////////////////////////////////////

	public void Disconnect()
	{
		// Clears the stopped state and moves breaks and watches to the old tables before the base
		// class disconnects.
		gameOver();
		super.Disconnect();
	}

	public String GetReason()
	{
		return _reason;
	}

	//////////////////////////////////////////////////
	// Throw an error.
	//////////////////////////////////////////////////

	public void Error(String msg) throws DebugError
	{
		// Always throws, so the return statements that follow calls to Error in this class are
		// never reached.
		throw new DebugError(msg);
	}

	//////////////////////////////////////////////////
	// Methods to get current execution information.
	//////////////////////////////////////////////////

	public DebugClass GetCurrClass()
	{
		return _currClass;
	}

    
	public DebugFrame GetCurrFrame()
	{
		return _currFrame;
	}

	public DebugLineNumber GetCurrLine()
	{
		return _currLine;
	}

	public String GetCurrProcName()
	{
		// An empty name means no frame is selected.
		if( _currClass == null ) return "";
		return _currClass.GetName();
	}

	public String GetProcName(long lProcId)
	{
		// Relies on FindClassByProcId finding a loaded class for the id.
		return FindClassByProcId(lProcId).GetName();
	}

	int getCurrLineNumber()
	{
		// 0 stands for "no line known".
		if( _currLine == null ) return 0;
		return _currLine.GetLine();
	}

	long getCurrProcId()
	{
		// 0 stands for "no current class", the same value GetProcId gives for an unknown name.
		if( _currClass == null ) return 0;
		return _currClass.GetProcId();
	}

	public DebugPosition GetPosition()
	{
		return new DebugPosition(this, getCurrProcId(), getCurrLineNumber());
	}

	public long GetProcId(String fullName)
	{
		// FindClass may ask the VM to load the class and then drain its load events.
		DebugClass cls = FindClass(fullName);
		if( cls == null ) return 0;
		return cls.GetProcId();
	}

	public Object FindClassObject(long procId)
	{
		return FindClassByProcId(procId);
	}

	public Enumeration GetClassNames()
	{
		// Copies the names into a new Vector, so the enumeration returned does not walk the live
		// class table.
		Enumeration e = _classes.elements();
		Vector v = new Vector();
		while( e.hasMoreElements() ) {
			DebugClass c = (DebugClass)e.nextElement();
			v.addElement(c.GetName());
		}
		return ( v.elements() );
	}

	public DebugClass FindClassByProcId(long procId)
	{
		// Linear scan of the class cache; the first class whose proc id matches wins, and null
		// means none matched.
		Enumeration e = _classes.elements();
		while( e.hasMoreElements() ) {
			DebugClass c = (DebugClass)e.nextElement();
			if( c.GetProcId() == procId ) {
				return( c );
			}
		}
		return( null );
	}

	public int[] GetProcLines(long procId)
	{
		Util.debugln("Debugger.GetProcLines " + procId);
		DebugClass c = FindClassByProcId(procId);
		// An unknown id gives an empty array rather than null.
		if( c == null ) return( new int[0] );
		return c.GetLineNumbers();
	}

	public String[] GetProcBody(long procId)
		throws DebugError
	{
		DebugClass c = FindClassByProcId(procId);
		if( c == null ) return( new String[0] );
		return c.GetSourceLines();
	}

	public DebugMethod GetCurrMethod()
	{
		return _currMethod;
	}

	public int GetMethodLine(Object m)
	{
		if( ! (m instanceof DebugMethod) ) return( 0 );
		DebugMethod dm = (DebugMethod)m;
		return( dm.GetLineNumber() );
	}

	public Vector GetMethodHandles(long procId)
	{
		Vector v = new Vector();
		DebugClass cls = FindClassByProcId(procId);
		if( cls == null ) return( v );
		DebugMethod[] m = cls.GetMethods();
		for( int i = 0; i < m.length; i++ ) {
			v.addElement(m[i]);
		}
		return( v );
	}

	public Vector GetStaticHandles(long procId)
	{
		Vector v = new Vector();
		DebugClass cls = FindClassByProcId(procId);
		if( cls == null ) return( v );
		// Keeps static fields and drops static final ones; instance fields are skipped.
		DebugField[] fields = cls.GetFields();
		for( int i = 0; i < fields.length; i++ ) {
			DebugField field = fields[i];
			if( field.GetIsStatic() ) {
				if( field.GetIsFinal() ) continue; // skip final
				v.addElement(field);
			}
		}
		return( v );
	}

	public int GetCurrStackSize()
	{
		return _currStack == null ? 0 : _currStack.length;
	}

	public DebugFrame GetCurrStack(int i)
	{
		// No bounds check: i must be in 0 to GetCurrStackSize() - 1, and _currStack must be
		// non-null.
		return _currStack[i];
	}

	public InputStream OpenSourceFile(String clsName, String file)
	{
		return Util.OpenSourceFile(clsName, file, _sourcePath);
	}

	public String GetSourcePath()
	{
		return _sourcePath;
	}

	public int GetStackPosition()
	{
		return _stackPos;
	}
	
	public void SetSourcePath(String sourcePath)
	{
		_sourcePath = sourcePath;
		// Cached source lines were found under the old path, so each class reloads its source on
		// next use.
		Enumeration e = _classes.elements(); // free up cached source files
		while (e.hasMoreElements()) {
			DebugClass c = (DebugClass)e.nextElement();
			c.UnLoadSourceLines();
		}
	}

	public boolean SetStackPosition(int level)
    	throws DebugError
	{
		// An out-of-range level clamps _stackPos to the nearest end and then throws through Error.
		// For example, with 3 frames, level 5 leaves _stackPos at 2 and throws, so the frame is
		// not reselected.
		if( level < 0 ) {
			_stackPos = 0;
			Error(Util.rs("ErrorBottomOfStack"));
			return( false );
		}
		if( level >= GetCurrStackSize() ) {
			_stackPos = GetCurrStackSize() - 1;
			Error(Util.rs("ErrorTopOfStack"));
			return( false );
		}
		_stackPos = level;

		// Re-points the current class, method, PC and line at the chosen frame.
		SetFrame( GetCurrStack(GetStackPosition()) );
		return( true );
	}

	private void tweakSourcePath()
	{
		// Rewrites each path entry. A .zip or .jar under ".../lib/classes" becomes the sibling
		// "src" directory: "/opt/j/lib/classes.zip" becomes "/opt/j/src". Only entries that name
		// an existing directory are kept.
		StringTokenizer t = new StringTokenizer(_sourcePath, _pathSeparator);
		String newPath = null;
		while ( t.hasMoreTokens() ) {
			String temp = t.nextToken();
                        if( temp.endsWith(".zip") || temp.endsWith(".jar") ) {
                                int endPath =
                                        temp.lastIndexOf("lib" + _fileSeparator +
                                                           "classes");
                                if( endPath != -1 ) {
                                        temp = temp.substring(0,endPath);
                                        temp += "src";
                        	}
                        }
                        File f = new File( temp );
                        if( f.isDirectory() ) {
                                if( newPath == null ) {
                                        newPath = temp;
                                }
                                else {
                                        newPath = newPath + _pathSeparator + temp;
                                }
                        }
                }
                // Null when no entry survives the directory check.
                _sourcePath = newPath;
	}
                        
	//////////////////////////////////////////////////
	// Setup / Takedown.
	//////////////////////////////////////////////////

	public Debugger()
	{
		// The base interface is initialised before any table is built.
		DebugAPI.Init();

		_classes = new Hashtable();
		_catch = new Hashtable();

		_sourcePath = System.getProperty("java.class.path");
		_forcedLoads = new Vector();
		tweakSourcePath();
	}

	public void StartDebugging(String[] command, Properties env)
		throws DebugError
	{
		// Waits for the first class loads so that the breakpoints below can find their classes.
		// Each old break is set again from its key alone. Break(String, true) reparses the key and
		// needs a current thread, and any failure throws out of the loop.
		ProcessClassLoads(true);
		if( _oldBreaks != null ) {
			Enumeration e = _oldBreaks.elements();
			while( e.hasMoreElements() ) {
				DebugBreak brk = (DebugBreak) e.nextElement();
				Break( brk.GetKey(), true );
			}
		}
		_oldBreaks = null;
		_oldBreaks = null;
	}

	//////////////////////////////////////////////////
	// Display Current State.
	//////////////////////////////////////////////////

    public String ShortWhereString()
    {
        if ( _currClass == null ) return "";
        // Assumes _currMethod is set whenever _currClass is; SetFrame sets both together.
        return _currClass.GetName() + "." + _currMethod.GetName(); 
	}

    public String WhereCalledByForeign()
    {
        // flag 1 marks a frame called from native code
        if( (_currFrame.GetFlags() & FF_CALLED_BY_NATIVE) != 0 ) {
            return Util.rs("CallsNativeFrame");
        }
        else {
            return( null );
        }
    }

    public String WhereProc()
    {
        return ShortWhereString();
    }

    public String WhereLine()
    {
        // Falls back to "pc=N" when no line-number entry covers the PC.
        return _currLine == null ? "pc=" + _currPC : "" + _currLine.GetLine();
    }

    public String WhereString()
    {
        if ( _currClass == null ) return "";
        // For example "pkg.Foo.run ( Foo.java:42 )", or "pc=17" in place of 42 when there is no
        // line mapping.
        return WhereProc() + " ( " + _currClass.GetFileName() + ":" + WhereLine() + " )"; 
    }
			
	//////////////////////////////////////////////////
	// Single Step.
	//////////////////////////////////////////////////

	public void StepOver()
		throws DebugError
	{
		// The three step kinds differ only in the trace-mode constant passed to SingleStep.
		SingleStep(TT_OVER);
	}

	public void StepInto()
		throws DebugError
	{
		SingleStep(TT_INTO);
	}

	public void StepOut()
		throws DebugError
	{
		SingleStep(TT_RETURN);
	}

	public void SingleStep(int mode)
		throws DebugError
	{
		if( _currThread == null ) {
			Error(Util.rs("ErrorCantStep"));
			return;
		}

		// Trace mode must be set before Go, because Go clears _currThread through SetThread(null);
		// the step's stop later arrives as EV_TRACE.
		_currThread.SetTraceMode(true, (byte)mode);
		Go();
	}
	
	//////////////////////////////////////////////////
	// Breaks.
	//////////////////////////////////////////////////

	private void RemoveBreaks()
	{
		// Disarms watches and breakpoints in the VM but keeps them in their tables, so Go can arm
		// them again. The temporary break is removed from the table outright, so it lasts until
		// the first stop of any kind.
		if( _watches != null ) {
			Enumeration e = _watches.keys();
			while( e.hasMoreElements() ) {
				DebugWatch w =
					(DebugWatch)_watches.get( e.nextElement() );
				w.Clear();
			}
		}

		if( _breaks != null ) {
			Enumeration e = _breaks.keys();
			while( e.hasMoreElements() ) {
				DebugBreak brk =
					(DebugBreak)_breaks.get( e.nextElement() );
				brk.Clear();
			}
			if( _tempBreak != null ) {
				_breaks.remove( _tempBreak );
				_tempBreak = null;
			}
		}
        // Catch reporting is turned off while stopped; InsertBreaks turns it back on if anything
        // is being caught.
        EventReportCatch(false);
	}

	public boolean ClassesLoaded()
	{
		return _classWasLoaded;
	}

	public DebugBreak FindBreak(String key)
	{
		if( _breaks == null ) return( null );
		return (DebugBreak)_breaks.get( key );
	}

	public DebugWatch FindWatch(String key)
	{
		if( _watches == null ) return( null );
		return (DebugWatch)_watches.get( key );
	}

	DebugBreak FindBreak()
	{
		// Matches the current class by identity and the current line; with no mapped line nothing
		// matches.
		if( _breaks == null ) return( null );
		Enumeration e = _breaks.elements();
		while( e.hasMoreElements() ) {
			DebugBreak brk = (DebugBreak) e.nextElement();
			if( brk.GetClass() != _currClass ) continue;
			if( _currLine == null ) continue;
			if( _currLine.GetLine() != brk.GetLine() ) continue;
			return( brk );
		}
		return( null );
	}

	public boolean HaveBreakAt(DebugPosition where)
	{
		return( GetBreakAt(where) != null );
	}

	public DebugBreak GetBreakAt(DebugPosition where)
	{
		if( _breaks == null ) return( null );
		Enumeration e = _breaks.elements();
		while( e.hasMoreElements() ) {
			DebugBreak brk = (DebugBreak) e.nextElement();
			// Matches on proc id and line rather than class identity; the first match is returned.
			if( brk.GetClass().GetProcId() != where.GetProcId() ) continue;
			if( brk.GetLine() != where.GetLine() ) continue;
			return( brk );
		}
		return( null );
	}

	public DebugWatch GetWatchAt(Watch where)
	{
		if( _watches == null ) return( null );
		Enumeration e = _watches.elements();
		while( e.hasMoreElements() ) {
			DebugWatch watch = (DebugWatch) e.nextElement();
			// A watch matches when its key equals the Watch's name.
			if( ! watch.GetKey().equals(where.GetName()) ) continue;
			return( watch );
		}
		return( null );
	}

	DebugWatch FindWatch()
	{
		// Returns the first watch whose field now reads differently from the value recorded by
		// InsertBreaks when the program resumed. Hashtable order is unspecified, so if several
		// changed, any one of them may come back. Null means none changed.
		if( _watches == null ) return( null );
		Enumeration e = _watches.keys();
		while( e.hasMoreElements() ) {
			DebugWatch w = (DebugWatch) _watches.get(e.nextElement() );

			String value = FieldValue(w.GetClass(), w.GetAddress() );
			if( value.equals(w.GetValue() ) ) continue;
			return( w );
		}
		return( null );
	}

    public String GetTriggeredWatch()
    {
        DebugWatch w = FindWatch();
        if( w == null ) return( null );
        return( w.GetKey() );
    }
    
    private boolean checkConditional(DebugConditional brk)
        throws DebugError
    {
        // A missing break or watch counts as a satisfied condition. An evaluation error is
        // rethrown with the condition's text added.
        if( brk == null ) return( true );

		try {
            return( brk.CheckCondition() );
        }
        catch( DebugError e ) {
            throw new DebugError( Util.Subst2( Util.rs("ErrorInBreakCondition"),
                                    brk.GetCondition(), e.toString() ) );
        }
        
    }

	public boolean CheckWatchCondition(Watch where)
        throws DebugError
	{
		return checkConditional( GetWatchAt( where ) );
	}

	public boolean CheckBreakCondition(DebugPosition where)
        throws DebugError
    {
		return checkConditional( GetBreakAt( where ) );
	}
    
	//////////////////////////////////////////////////
	// Clean up after program death.
	//////////////////////////////////////////////////

	private void gameOver()
	{
		// Breaks and watches move to _oldBreaks and _oldWatches instead of being discarded, so
		// listings still work after the run. The temporary break is dropped first so that it is
		// not carried over. The class cache is cleared because class objects belong to the run
		// that ended.
		_currThread = null;
		_currFrame = null;
		_currClass = null;
		_currMethod = null;
		_currPC = 0;
		_currLine = null;
		_currStack = null;
		_reason = Util.rs("ErrorProgramTerminated");
		_classes.clear();
		if( _breaks != null && _tempBreak != null ) _breaks.remove( _tempBreak );
		_tempBreak = null;
		if( _breaks != null ) _oldBreaks = _breaks;
		_breaks = null;
		if( _watches != null ) _oldWatches = _watches;
		_watches = null;
		_threads = null;
		_classWasLoaded = false;
	}

	//////////////////////////////////////////////////
	// Debug Events.
	//////////////////////////////////////////////////

	public int PollForCompletion()
	{
		// EventPending(false) does not wait; EV_NONE returns at once. Class loads and ignored
		// caught exceptions are absorbed and the loop polls again. Each stopping event refreshes
		// execution info and sets _reason, then falls through to RemoveBreaks. After EV_TERMINATE,
		// gameOver has already nulled both tables, so only catch reporting is switched off.
		while( true ) {
			int event = EventPending(false);
			switch( event ) {
				case EV_NONE: // no event
					return( event );
				case EV_BREAKPOINT: // breakpoint
					SetExecutionInfo();
					_reason = Util.Subst1(Util.rs("ErrorBroke"),
							WhereString() );
					break;
				case EV_EXCEPTION: // uncaught exception
					SetExecutionInfo();
					_reason = Util.Subst2(Util.rs("ErrorUnCaughtException"),
							EventClass().GetName(), WhereString() );
					break;
				// A caught exception stops only if catch-all is on or its class or a superclass
				// was registered with BreakCatch.
				case EV_CATCH: { // caught exception
						DebugClass cls = EventClass();
						String name = cls.GetName();
						// For example, with "java.io.IOException" registered, a
						// FileNotFoundException is caught on its second step up the superclass
						// chain; name keeps the thrown class for the message.
						boolean caught = _catchAll;
						for( ; cls != null && ! caught; cls = cls.GetSuper() )
							caught = _catch.containsKey( cls.GetName() );
						if( caught ) {
							SetExecutionInfo();
							_reason = Util.Subst2(
								Util.rs("ErrorCaughtException"),
									name, WhereString() );
						}
						else { // ignore this one
							EventRemove();
							continue; // go again
						}
					}
					break;
				case EV_INTERRUPT: // user interrupt
					SetExecutionInfo();
					_reason = Util.Subst1(Util.rs("ErrorUserInterrupt"),
						WhereString() );
					break;
				case EV_TERMINATE: // program over
					gameOver();
					break;
				case EV_TRACE: // single step
					SetExecutionInfo();
					_reason = Util.Subst1(Util.rs("ErrorSingleStepped"),
						WhereString() );
					break;
				case EV_CLASS_LOAD: // class load
					// A class load is not a stop, so the breaks stay armed and the loop goes on.
					AddClass( EventClass() );
					_classWasLoaded = true;
					EventRemove();
					continue;
				case EV_BREAK_WRITE: // watch write
					SetExecutionInfo();
					_reason = Util.Subst1(Util.rs("ErrorBrokeWrite1"),
						WhereString() );
					// FindWatch compares field values before RemoveBreaks runs, so the message can
					// name the watch whose value changed.
					DebugWatch w = FindWatch();
					if( w != null ) {
						_reason = Util.Subst2(Util.rs("ErrorBrokeWrite2"),
							WhereString(), w.GetKey() );
					}
					break;
				default:
					continue;
			} // switch

			// Leaves no breaks armed in the VM while the program is stopped.
			RemoveBreaks();
			return( event );
		}
	}

	//////////////////////////////////////////////////
	// Go, baby, go!
	//////////////////////////////////////////////////

	private void InsertBreaks()
		throws DebugError
	{
		if( _watches != null ) {
			Enumeration e = _watches.keys();
			while( e.hasMoreElements() ) {
				DebugWatch w =
					(DebugWatch)_watches.get( e.nextElement() );
				// Records each watch's value before arming it; FindWatch compares against this
				// snapshot to tell which watch fired.
				w.SetValue( FieldValue(w.GetClass(), w.GetAddress()));
				w.Set();
			}
		}
		if( _breaks != null ) {
			Enumeration e = _breaks.keys();
			while( e.hasMoreElements() ) {
				DebugBreak brk =
					(DebugBreak)_breaks.get( e.nextElement() );
				brk.Set();
			}
		}
		// Catch events are reported only if catch-all is on or at least one class is registered.
		EventReportCatch(_catchAll || ! _catch.isEmpty());
	}

	public void Go()
		throws DebugError
	{
		// Resuming needs a stopped thread; before StartDebugging or after termination this throws.
		if( _currThread == null ) {
			Error(Util.rs("ErrorCantGo"));
			return;
		}
		
		// The thread list and the current thread are valid only while stopped, so both are
		// cleared; SetThread(null) also clears the frame, class, method, PC and line.
		_threads = null;
		SetThread( null );
		InsertBreaks();
		// Reset so that ClassesLoaded reports only loads seen during this run.
		_classWasLoaded = false;
		// The program resumes only after the breaks are armed, so it cannot run past one set in
		// this call.
		EventRemove();
	}

	//////////////////////////////////////////////////
	// Line Breaks.
	//////////////////////////////////////////////////

	public Vector ListBreakNames()
	{
		// After termination the old tables are listed, so the user still sees the breaks from the
		// last run.
		if( _breaks == null ) {
			if( _oldBreaks != null ) {
				return BreakNames( _oldBreaks );
			}
			return( new Vector() );
		}
		return BreakNames( _breaks );
	}


	public Vector ListWatchNames()
	{
		if( _watches == null ) {
			if( _oldWatches != null ) {
				return BreakNames( _oldWatches );
			}
			return( new Vector() );
		}
		return BreakNames( _watches );
	}


	public Vector BreakNames(Hashtable h)
	{
		// Counts first so the Vector is created at its final size.
		int count = 0;
		Enumeration e = h.elements();
		while( e.hasMoreElements() ) {
			count++;
			e.nextElement();
		}

		Vector v = new Vector(count);
		e = h.elements();
		while( e.hasMoreElements() ) {
			DebugConditional brk =
				(DebugConditional)e.nextElement();
            String name = brk.GetKey();
            String condition = brk.GetCondition();
            // count is reused here for each entry's hit count. For key "Foo:12", condition "x > 3"
            // and count 2, the entry reads "Foo:12 when x > 3 count 2".
            count = brk.GetCount();
            if( condition != null ) {
                name += " when " +condition;
            }
            if( count != 0 ) {
                name = name + " count " + count;
            }
			v.addElement( name );
		}
		// Sorted so the listing does not depend on Hashtable order.
		Util.SortStringVector(v, true);
		return( v );
	}

	public Vector ListBreaks()
	{
		if( _breaks == null ) return( new Vector() );
		// Only the live table is returned; old breaks from an ended run are not included.
		return( Util.EnumerationToVector( _breaks.elements() ) );
	}
	
	public void BreakClearAll()
	{
		if( _breaks == null ) return;
		// Only the table is emptied. Nothing is armed while stopped, and Go arms only what is in
		// the table, so cleared breaks are not set again.
		_breaks.clear();
	}
	
	public Vector ListWatches()
	{
		if( _watches == null ) return( new Vector() );
		return( Util.EnumerationToVector( _watches.elements() ) );
	}
	
	public void WatchClearAll()
	{
		if( _watches == null ) return;
		_watches.clear();
	}
	
	public Object EvalBreakWriteExpression(String where)
        throws DebugError
	{
		DebugExpression x = new DebugExpression(this, where);

		// The expression must name something with an address; a class size of zero or less cannot
		// be watched and throws.
		DebugValue v = x.Eval();

        int size =
            ((DebugClass)v.GetClass()).GetSize();

		if( size <= 0 ) Error( Util.Subst1(
			Util.rs("ErrorCantWatchSize"), where ) );

		return( v );
	}

	public void BreakWrite(boolean doSet, String where, Object value,
				String condition, int count) 
		throws DebugError
	{
		// value must be the DebugValue returned by EvalBreakWriteExpression.
		DebugValue v = (DebugValue)value;

		// The watch is built even when clearing, because its key comes from it. Removing a key
		// that is not present does nothing.
		DebugWatch w = new DebugWatch(this,
			(DebugAddress)v.GetAddr(), (DebugClass)v.GetClass(), where);

		if( _watches == null ) {
			_watches = new Hashtable();
		}
		if( ! doSet ) {
			_watches.remove( w.GetKey() );
			return;
		}
		w.SetCondition(condition);
		w.SetCount( count );
		// put replaces any watch already stored under the same key.
		_watches.put( w.GetKey(), w );
	}

	//////////////////////////////////////////////////
	// General Breaks.
	//////////////////////////////////////////////////
	
	public void doParseAddress(String where)
		throws DebugError
	{
		// Accepts "Class:line" or "Class.method", where the method may carry a parameter list. For
		// "pkg.Foo.bar(java.lang.String)", the dot is searched only before the parenthesis, so the
		// class is "pkg.Foo" and the method is "bar(java.lang.String)".
		int colon = where.indexOf(':');
		int lineno;
		if( colon != -1 ) {
			// class:line
			String idClass = where.substring(0, colon);
			_parsedClass = FindClass(idClass);
			if( _parsedClass == null ) {
				Error( Util.Subst1(Util.rs("ErrorClassNotFound"), idClass ) );
			}
			try {
				// A non-numeric line such as "Foo:x" raises a bad-address error.
				lineno = Integer.valueOf(where.substring(colon+1)).intValue();
			} catch( NumberFormatException x ) {
				throw new DebugError( Util.Subst1(Util.rs("ErrorBadBreakAddress"), where ) );
			}
		}
		else {
			// method
			int paren = where.indexOf('(');
			int dot;
			if( paren != -1 ) {
				dot = where.lastIndexOf('.', paren);
			}
			else {
				dot = where.lastIndexOf('.');
			}
			if( dot == -1 ) {
				Error( Util.Subst1(Util.rs("ErrorBadBreakAddress"), where ) );
			}
			String idClass = where.substring(0, dot);
			String idMethod = where.substring(dot+1);
			_parsedClass = FindClass(idClass);
			if( _parsedClass == null ) {
				Error( Util.Subst1(Util.rs("ErrorClassNotFound"), idClass ) );
			}
			DebugMethod m = _parsedClass.FindMethod(idMethod);
			if( m == null ) {
				Error( Util.Subst2( Util.rs("ErrorMethodNotFound"),
					idMethod, idClass ) );
			}
			// A method address resolves to the method's own line number.
			lineno = m.GetLineNumber();
		}
		// FindLine must find code at exactly that line, or parsing fails with the class name in
		// the message.
		_parsedLineNumber = _parsedClass.FindLine(lineno);
		if( _parsedLineNumber == null ) {
			Error( Util.Subst2( Util.rs("ErrorNoCodeAtLine"),
				Integer.toString(lineno), _parsedClass.GetName() ) );
		}
	}

	public DebugPosition ParseAddress(String where)
		throws DebugError
	{
		doParseAddress(where);
		return new DebugPosition(this, _parsedClass.GetProcId(),
            _parsedLineNumber.GetLine() );
	}

	public DebugBreak GetDebugBreak(String where)
		throws DebugError
	{
		doParseAddress(where);
		return new DebugBreak( this, _parsedClass, _parsedLineNumber );
	}

	public DebugPosition FindClosestLine(String fileName, int iLine)
	{
		// fileName is looked up as a class name, which may trigger a class load; null means no
		// class or no nearby line.
		DebugClass cls = FindClass(fileName);
		if( cls == null ) return( null );
		DebugLineNumber line = cls.FindClosestLine(iLine);
		if( line == null ) return( null );
		return new DebugPosition(this, cls.GetProcId(), line.GetLine() );
	}


	public int Break(DebugPosition where, String condition, int count) 
		throws DebugError
	{
		DebugClass c = FindClassByProcId( where.GetProcId() );
		// ErrProcNotFound is returned, not thrown, for an unknown proc id.
		if( c == null ) return( ErrProcNotFound ); // no class for this proc id

		// Goes through the string form, so a current thread is required and a duplicate break
		// throws before the condition and count are attached.
		DebugBreak brk = Break( c.GetName() + ":" + where.GetLine(), true);
		brk.SetCondition(condition);
		brk.SetCount( count );
		
		return( OK );
	}

	//////////////////////////////////////////////////
	// Catch Breaks.
	//////////////////////////////////////////////////

	public boolean CatchingAll()
	{
		return _catchAll;
	}
	
	public Vector ListBreakCatchNames()
	{
		// Keys are sorted for display.
		return Util.EnumerationToSortedStringVector( _catch.keys(), true);
	}

	public Vector ListBreakCatch()
	{
		return Util.EnumerationToVector( _catch.elements() );
	}

	public void BreakCatchAll(boolean doSet)
	{
		// Takes effect at the next InsertBreaks; registered classes are kept either way.
		_catchAll = doSet;
	}
	
	public void BreakCatchClearAll()
	{
		_catch.clear();
	}

	public void BreakCatch(String where)
	{
		// errors are ignored here, and a class the VM does not know is not caught
		try {
			// FindClass may load the class; only a class that resolves is registered.
			DebugClass cls = FindClass(where);
			if( cls != null ) BreakCatch(cls, true);
		}
		catch( DebugError e ) {};
	}

	public void BreakCatch(DebugClass cls, boolean doSet)
		throws DebugError
	{
		boolean ok = false;
		String key = cls.GetName();

		DebugClass superClass = cls;
		// Walks the superclass chain to require a Throwable: java.io.IOException reaches it
		// through Exception. Any other class throws ErrorNotInstanceOf.
		do {
			if( superClass.GetName().equals("java.lang.Throwable") ) {
				ok = true;
				break;
			}
			superClass = superClass.GetSuper();
		} while( superClass != null );

		if( ok ) {
			if( doSet ) {
				// Setting a class twice or clearing one not registered throws.
				if( _catch.containsKey(key) ) {
					Error( Util.Subst1 (
						Util.rs("ErrorAlreadyCatching"), key) );
				}
				else {
					_catch.put(key, cls);
				}
			}
			else {
				if( ! _catch.containsKey(key) ) {
					Error( Util.Subst1(
						Util.rs("ErrorNotCatching"), key) );
				}
				else {
					_catch.remove(key);
				}
			}
		}
		else {
			throw new DebugError( Util.Subst2(
				Util.rs("ErrorNotInstanceOf"), key, "java.lang.Throwable"));
		}
	}

	//////////////////////////////////////////////////
	// Breaks.
	//////////////////////////////////////////////////

	public DebugBreak Break(String where, boolean doSet)
		throws DebugError
	{
		// Changing breaks needs a stopped thread, because parsing may have to load classes.
		if( _currThread == null ) {
			Error(Util.rs("ErrorCantChangeBreaks"));
			return null;
		}

		DebugBreak brk = GetDebugBreak(where);

		if( brk == null ) return null;

		Break(brk, doSet);

		return( brk );
	}

	//////////////////////////////////////////////////
	// Temporary breakpoint.
	//////////////////////////////////////////////////

	public boolean TempBreak(String where)
		throws DebugError
	{
		// Needs no current thread, unlike Break(String, boolean).
		DebugBreak brk = GetDebugBreak(where);

		if( brk == null ) return( false );

		String key = brk.GetKey();
		if( _breaks == null ) {
			_breaks = new Hashtable();
		}
		// If a break already exists at this key it is left as it is and not marked temporary, so
		// it survives the next stop.
		if( _breaks.containsKey(key) ) return( true );
		_breaks.put( key, brk );
		_tempBreak = key;
		return( true );
	}

	public int TempBreak(DebugPosition where)
		throws DebugError
	{
		DebugClass c = FindClassByProcId( where.GetProcId() );		
		// The return value of the string overload is ignored; parse errors still throw.
		if( c == null ) return( ErrProcNotFound ); // no class for this proc id
		TempBreak( c.GetName() + ":" + where.GetLine() );
		return( OK );
	}

	//////////////////////////////////////////////////
	// Breaks.
	//////////////////////////////////////////////////

	public void Break(DebugBreak brk, boolean doSet)
		throws DebugError
	{
		if( _breaks == null ) {
			_breaks = new Hashtable();
		}

		String key = brk.GetKey();
		if( doSet ) {
			// Setting an existing key or clearing a missing one throws instead of being ignored.
			if( _breaks.containsKey(key) ) {
				Error(Util.Subst1(Util.rs("ErrorAlreadyStopping"), key ));
			}
			else {
				_breaks.put( key, brk );
			}
		}
		else {
			if( ! _breaks.containsKey(key) ) {
				Error(Util.Subst1(Util.rs("ErrorNotStopping"), key ));
			}
			else {
				_breaks.remove( key );
			}
		}
	}

	//////////////////////////////////////////////////
	// Process class loads.
	//////////////////////////////////////////////////

	private void AddClass(DebugClass cls)
	{
		// Keyed by class name, so a later class with the same name replaces the earlier entry.
		_classes.put( cls.GetName(), cls );
	}

	public void ProcessClassLoads(boolean wait)
	{
		while( true ) {
			// Drains consecutive class-load events and stops at the first other event, leaving
			// that event pending. wait is passed to EventPending.
			int event = EventPending(wait);
			if( event != EV_CLASS_LOAD ) break; // not a class load
			AddClass( EventClass() );
			EventRemove();
		}

		// Refreshes the thread, frame and thread list, which also resets the selected stack level
		// to 0.
		SetExecutionInfo();
	}

	//////////////////////////////////////////////////
	// Find a class by name.
	//////////////////////////////////////////////////

	public IDebugClass FindIClass(String fullName)
	{
		return( FindClass(fullName) );
	}

	public DebugClass FindClass(String fullName)
	{
		DebugClass cls = DoFindClass(fullName);
		if( cls != null ) return( cls );

		// Retries with the "java.lang." prefix, so "String" finds java.lang.String; each miss may
		// ask the VM for a load.
		cls = DoFindClass("java.lang." + fullName);
		return( cls );
	}

	private DebugClass DoFindClass(String fullName)
	{
		DebugClass cls = (DebugClass)_classes.get(fullName);
		if( cls != null ) return( cls );

		// On a cache miss, asks the VM to load the class, then drains the resulting load events.
		// Because ProcessClassLoads calls SetExecutionInfo, such a lookup also reselects the
		// stopped thread's frame. Null means the class is still not known.
		ClassLoad(fullName);
		EventNext();
		ProcessClassLoads(false);
		cls = (DebugClass)_classes.get(fullName);
		return( cls );
	}

	public void AddForcedLoad(DebugClass cls)
	{
		if( cls == null ) return;
		// Linear duplicate check by name keeps each class listed once.
		for( int i = 0; i < _forcedLoads.size(); i++ ) {
			String name = (String)_forcedLoads.elementAt(i);
			if( name.equals(cls.GetName()) ) return;
		}
		_forcedLoads.addElement( cls.GetName() );
	}

	public Vector GetForcedLoads()
	{
		return _forcedLoads;
	}

	public void SetForcedLoads(Vector v)
	{
		// Keeps the caller's Vector itself as the list, then looks up each name so the class gets
		// loaded.
		_forcedLoads = v;
		for( int i = 0; i < v.size(); i++ ) {
			DoFindClass((String)v.elementAt(i));
		}
	}

	//////////////////////////////////////////////////
	// Set interpetive execution environment.
	//////////////////////////////////////////////////

	public void SetFrame(DebugFrame frame)
	{
		_currFrame = frame;
		if (_currFrame != null) {
			DebugClass cls = frame.GetClass();

			// Matches the frame's class to a cached class by GetId rather than by object identity.
			Enumeration e = _classes.keys();
			while ( e.hasMoreElements() ) {
				_currClass = (DebugClass)_classes.get(e.nextElement());
				if (_currClass.GetId() == cls.GetId() ) break;
			}

			// The frame's method index selects both the method and the line table searched by PC;
			// _currLine is null when no entry covers the PC.
			_currMethod = _currClass.GetMethods()[frame.GetMethodIndex()];
			_currPC = _currFrame.GetPC();
			_currLine = _currClass.FindLineByPC(frame.GetMethodIndex(), _currPC);
		}
		else {
			_currClass = null;
			_currMethod = null;
			_currPC = 0;
			_currLine = null;
		}
	}

	public void SetThread(Object obj)
	{
		_stackPos = 0;			
		DebugThread thread = (DebugThread)obj;
		_currThread = thread;
		if (thread == null) {
			SetFrame(null);
			_currStack = null;
		}
		else {
			SetFrame( thread.GetFrame() );
			// The stack comes from the selected frame; it is null when the thread has no frame.
			_currStack = _currFrame == null ? null : _currFrame.GetCallStack();
		}
	}

	public DebugThread[] ListThreads()
	{
		return _threads;
	}
	
	protected void SetExecutionInfo()
	{
		// The thread list is replaced on every stop and cleared by Go.
		SetThread(ThreadCurrent());
		_threads = Threads();
	}

	public Vector ListClassNames()
	{
		return Util.EnumerationToSortedStringVector( _classes.keys(), true );
	}

	public Vector ListClasses()
	{
		return Util.EnumerationToVector( _classes.elements() );
	}

	//////////////////////////////////////////////////
	// Examine Local Variables.
	//////////////////////////////////////////////////

	public String IdString(DebugAddress addr)
	{
		// Identity hash 0 marks a null reference; otherwise it is shown in hex, so 255 becomes
		// "#ff".
		int id = addr.GetIdentityHashCode();
		if( id == 0 ) {
			return( "null" );
		}
		else {
			return( "#" + Integer.toHexString( id ) );
		}
	}

	private String AllFields(DebugClass cls, DebugAddress addr)
		throws DebugError
	{
		// Produces text like "#ff class Foo { a = 1; s = "x"; };". Each field's class is taken
		// from its address, not only from its declaration.
		String s = IdString(addr) + " class " + cls.GetName() + " { ";
		DebugField[] fields = cls.GetFields();
		for( int i = 0; i < fields.length; i++ ) {
			DebugField field = fields[i];
            	s += field.GetName() + " = ";
            	DebugAddress fieldAddr = field.GetAddress(addr);
            	s += FieldValue( field.GetClass(fieldAddr), fieldAddr );
            	s += "; ";
		}
		s += "};";
		return( s );
	}

	private String AllElements(DebugClass cls, DebugAddress addr, int startIndex, int endIndex)
		throws DebugError
	{
		String s = IdString(addr) + "{";
		DebugClass elementClass = addr.GetElementClass();

		int last = endIndex;
		// Caps the output. For indexes 0 to 5000, last becomes 1000, elements [0] to [1000] are
		// printed, and then "[1000:5000]" marks the rest.
		if( endIndex - startIndex > 1000 ) {
			last = startIndex + 1000;
		}
		for( int i = startIndex; i <= last; i++ ) {
			s += "[" + i + "] = ";
			s += FieldValue( elementClass, addr.GetArrayElement(i));
			s += "; ";
		}
		if( last != endIndex ) {
			s += "    [" + last + ":" + endIndex + "];";
		}
		s += "};";
		return( s );
	}

	public String FieldValue(DebugClass cls, DebugAddress addr)
    {
		// Primitives are shown through String.valueOf, arrays and objects by identity, and strings
		// quoted, with "null" for identity 0. Any other classification gives "???".
		switch( cls.Classify() ) {
			case TC_BOOLEAN: // boolean
				return( String.valueOf( addr.GetBoolean() ) );

			case TC_BYTE: // byte
				return( String.valueOf( addr.GetByte() ) );

			case TC_CHAR: // char
				return( String.valueOf( addr.GetChar() ) );

			case TC_SHORT: // short
				return( String.valueOf( addr.GetShort() ) );

			case TC_INT: // int
				return( String.valueOf( addr.GetInt() ) );

			case TC_LONG: // long
				return( String.valueOf( addr.GetLong() ) );

			case TC_FLOAT: // float
				return( String.valueOf( addr.GetFloat() ) );

			case TC_DOUBLE: // double
				return( String.valueOf( addr.GetDouble() ) );

			case TC_ARRAY: // array
			case TC_CLASS: // object
				return( IdString(addr) );

			case TC_STRING: { // string
				int id = addr.GetIdentityHashCode();
				if( id == 0 ) {
					return( "null" );
				}
				else {
					return( "\"" + addr.GetString() + "\"" );
				}
            }
		}
		return( "???" );
	}

	private String fixName(String name)
	{
		String index = "";
		// Names without a leading '[' come back unchanged.
		if( name.charAt(0) != '[' ) {
			return( name );
		}
		
		// Each '[' adds one "[ ] ", so "[[Ljava/lang/String;" becomes "[ ] [ ] java.lang.String"
		// and "[I" becomes "[ ] int"; an unrecognised type code reads as "void".
		while( name.charAt(0) == '[' ) {
			name = name.substring(1);
			index += "[ ] ";
		}

		switch( name.charAt(0) ) {
			case 'B': return( index + "byte" );
			case 'C': return( index + "char" );
			case 'D': return( index + "double" );
			case 'F': return( index + "float" );
			case 'I': return( index + "int" );
			case 'J': return( index + "long" );
			case 'S': return( index + "short" );
			case 'Z': return( index + "boolean" );
			case 'L': return( index +
					name.replace('/', '.').substring(1, name.length()-1) );
			default: return( index + "void" );
		}
	}
	
	public String FieldType(DebugClass cls, DebugAddress addr)
	{
		switch( cls.Classify() ) {
			case TC_BOOLEAN:
				return( "boolean" );

			case TC_BYTE:
				return( "byte" );

			case TC_CHAR:
				return( "char" );

			case TC_SHORT:
				return( "short" );

			case TC_INT:
				return( "int" );

			case TC_LONG:
				return( "long" );

			case TC_FLOAT:
				return( "float" );

			case TC_DOUBLE:
				return( "double" );

			case TC_ARRAY:
				// Puts the array length first. With 3 elements and an element class named "[I",
				// this shows "[3] [ ] int".
				return( "[" + String.valueOf(addr.GetArraySize()) + "] " +
					fixName( addr.GetElementClass().GetName() ) );

			case TC_CLASS:
				return( cls.GetName() );

			case TC_STRING:
				return( "java.lang.String" );
		}
		return( "???" );
	}

	public boolean InScope(DebugLocal var)
	{
		if( _currFrame == null ) return( false );
		// Uses the PC of the selected frame, so scope follows SetStackPosition.
		return( var.GetScope().Contains(_currPC) );
	}

	//////////////////////////////////////////////////
	// Expression evaluation.
	//////////////////////////////////////////////////

	public String ExprEval(String expr)
	{
		DebugExpression x = new DebugExpression(this, expr);

		try {
			DebugValue v = x.Eval();
			// A range shows its elements, an address shows its value, and anything else uses the
			// value's own text. Errors come back as a message string instead of being thrown.
			if( v.IsArrayRange() ) {
				return( AllElements(
					(DebugClass)v.GetClass(), (DebugAddress)v.GetAddr(),
						v.GetStartIndex(), v.GetEndIndex() ) );
			}
			else if( v.IsAddress() ) {
				return( FieldValue((DebugClass)v.GetClass(),
					(DebugAddress)v.GetAddr()) );
			}
			else {
				return( v.toString() );
			}
		}
		catch( DebugError e ) {
			return( Util.Subst2(Util.rs("ErrorCantEvaluate"),
				expr, x.toString() ) );
		}
	}

	public DebugValue DoCall(DebugValue method, Vector parms)
		throws DebugError
	{
		// Method calls are refused with a DebugError every time.
		throw new DebugError(Util.rs("ErrorCallNotSupported"));
	}
	
	public DebugValue DotValue(DebugValue v, String name)
		throws DebugError
	{
		DebugClass cls = (DebugClass)v.GetClass();
		// Searches the class, then each superclass; the first field with that name wins, so a
		// subclass field hides one in a superclass.
		while( cls != null ) {
			Util.debugln("DotValue: " + cls.GetName() + " " + name);
			DebugField[] fields = cls.GetFields();
			for( int i = 0; i < fields.length; i++ ) {
				DebugField field = fields[i];
				if( field.GetName().equals(name) ) {
					DebugAddress addr = (DebugAddress)v.GetAddr();
					// A nil address, as StaticField builds, can reach static fields only.
					if( addr.IsNil() && ! field.GetIsStatic() ) {
						throw new DebugError( Util.Subst1(
							Util.rs("ErrorFieldNotStatic"), field.GetName() ) );
					}
					DebugAddress fieldAddr = field.GetAddress(addr);
					// The field's class is resolved from the field's own address.
					return new DebugValue( field.GetClass(fieldAddr), fieldAddr );
				}
			}
			cls = cls.GetSuper();
		}
		throw new DebugError( Util.Subst2(Util.rs("ErrorFieldNotFound"), name,
			((DebugClass)v.GetClass()).GetName() ) );
	}
	
	public DebugValue LocalValue(String name)
			throws DebugError
	{
		DebugLocal local = FindLocal(name);

		// Null, rather than an error, when the current method has no local with that name.
		if( local == null ) {
			return( null );
		}

		// A local that exists but does not cover the current PC throws ErrorNotInScope.
		if( ! InScope(local) ) {
			throw new DebugError(Util.rs("ErrorNotInScope"));
		}

		DebugFrame frame = GetCurrFrame();

		return new DebugValue(
			local.GetClass(frame), local.GetAddress(frame) );
	}

	public DebugLocal FindLocal(String local)
	{
		DebugMethod m = GetCurrMethod();
		if( m == null ) return( null );
		DebugLocal[] locals = m.GetLocals();
		// Only the locals of the selected frame's method are searched, and the first name match is
		// returned.
		for( int i = 0; i < locals.length; i++ ) {
			if( locals[i].GetName().equals(local) ) {
				return( locals[i] );
			}
		}
		return( null );
	}

	public DebugValue ValueFromJNIHandle(int h)
		throws DebugError
	{
		return new DebugValue( JNIClass(h), JNIAddress(h) );
	}

	public IVarManager NewVarManager(IVarList list)
	{
		return new VarManager(this, list);
	}

	public DebugValue StaticField(IDebugClass cls, String field)
		throws DebugError
	{
		// A nil address restricts DotValue to static fields of cls.
		DebugValue v = new DebugValue(cls, DebugAddress.Nil(this));
		if( v == null ) return( v );
		// only objects (9) and strings (10) can be dotted
		if( ! v.IsAddress() ||
				(v.GetClass().Classify() != TC_CLASS &&
				 v.GetClass().Classify() != TC_STRING ) ) {
			throw new DebugError(Util.rs("ErrorNotDottable"));
		}
		return( DotValue(v, field) );
	}

	public DebugValue ArrayIndex(DebugValue v, int start)
			throws DebugError
	{
		// The index is passed straight to GetArrayElement without a range check here.
		return new DebugValue( ((DebugAddress)v.GetAddr()).GetElementClass(),
			((DebugAddress)v.GetAddr()).GetArrayElement(start) );
	}

	public Object[] GetThreads()
	{
		// Null while the program runs, since Go clears the list.
		return _threads;
	}
	
	public Object GetThread()
	{
		return _currThread;
	}
	public String GetThreadName(Object thread)
	{
		return ((DebugThread)thread).GetName();
	}

	public String GetThreadGroup(Object thread)
	{
		// Every thread reports the same group name.
		return "System";
	}

	public String GetThreadId(Object thread)
	{
		// The thread id as a decimal string.
		return ""+((DebugThread)thread).GetId();
	}
	
} // class Debugger
