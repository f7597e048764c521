/*
 * Debugger front-end operations, grouped as menu commands, connection and login control,
 * breakpoint management, expression and query runs, window contents, and status and prompt
 * helpers. Most of them can fail with DebugError. The window-opening commands return an
 * IDebugWindow handle, and the search, item and contents calls take such a handle as their target
 * window.
 */
package sybase.asa.procdebug;

import java.util.Vector;

public interface IDebugAPI {
	/**
	 * Each MenuOpen call returns the window for one view; GetWindow finds a window by name
	 * instead.
	 */
	IDebugWindow MenuOpenSourceWindow()     				throws DebugError;
	IDebugWindow MenuOpenCallsWindow()      				throws DebugError;
	IDebugWindow MenuOpenClassesWindow()    				throws DebugError;
	IDebugWindow MenuOpenMethodsWindow()    				throws DebugError;
	IDebugWindow MenuOpenStaticsWindow()    				throws DebugError;
	IDebugWindow MenuOpenCatchWindow()      				throws DebugError;
	IDebugWindow MenuOpenProcWindow()       				throws DebugError;
	IDebugWindow MenuOpenOutputWindow()     				throws DebugError;
	IDebugWindow MenuOpenBreakWindow()      				throws DebugError;
	IDebugWindow MenuOpenLocalsWindow()     				throws DebugError;
	IDebugWindow MenuOpenInspectWindow()    				throws DebugError;
	IDebugWindow MenuOpenRowVarWindow()     				throws DebugError;
	IDebugWindow MenuOpenQueryWindow()      				throws DebugError;
	IDebugWindow MenuOpenEvaluateWindow()   				throws DebugError;
	IDebugWindow MenuOpenGlobalsWindow()    				throws DebugError;
	IDebugWindow MenuOpenConnectionWindow() 				throws DebugError;
	IDebugWindow MenuOpenThreadsWindow()    				throws DebugError;
	IDebugWindow        GetWindow(String name)        throws DebugError;

	/**
	 * Run, step and stack-navigation commands take no arguments.
	 */
	void MenuRunRestart()                    				throws DebugError;
	void MenuRunHome()                       				throws DebugError;
	void MenuRunGo()                         				throws DebugError;
	void MenuRunToCursor()                   				throws DebugError;
	void MenuRunInterrupt()                  				throws DebugError;
	void MenuRunOver()                       				throws DebugError;
	void MenuRunInto()                       				throws DebugError;
	void MenuRunIntoSpecial()                				throws DebugError;
	void MenuRunOut()                        				throws DebugError;
	void MenuStackUp()                       				throws DebugError;
	void MenuStackDown()                     				throws DebugError;
	void MenuStackBottom()                   				throws DebugError;
	/**
	 * File, settings, window-layout and help commands; the string arguments give a file name, a
	 * source path or a state name.
	 */
	void MenuFileExit()                      				throws DebugError;
	void MenuFileOpen(String fileName)       				throws DebugError;
	void MenuFileAddSourcePath(String path)  				throws DebugError;
	void MenuSettingsLoadState(String name)  				throws DebugError;
	void MenuSettingsSaveState(String name)  				throws DebugError;
	void MenuWindowTile()                    				throws DebugError;
	void MenuWindowCascade()                 				throws DebugError;
	void MenuWindowRefresh()                 				throws DebugError;
	void MenuHelpWindow()                    				throws DebugError;
	void MenuHelpContents()                  				throws DebugError;
	void MenuHelpIndex()                     				throws DebugError;
	void MenuHelpAbout()                     				throws DebugError;
	/**
	 * Breakpoint commands act at the cursor or on all breakpoints at once.
	 */
	void MenuBreakAtCursor()                 				throws DebugError;
	void MenuBreakClearAll()                 				throws DebugError;
	void MenuBreakEnableAll()                				throws DebugError;
	void MenuBreakDisableAll()               				throws DebugError;
	/**
	 * Search calls name the window to search in; only Find is given the text.
	 */
	void MenuSearchFind(IDebugWindow wnd,String what)   throws DebugError;
	void MenuSearchNext(IDebugWindow wnd)               throws DebugError;
	void MenuSearchPrev(IDebugWindow wnd)               throws DebugError;
	void MenuConnectionLogin()              				throws DebugError;
	void MenuConnectionReleaseSelected()    				throws DebugError;

	void             SetSourcePath(String path) throws DebugError;
	String             GetSourcePath()               throws DebugError;
	Vector                   GetCatching();
	void                  Catch(boolean enabled,String name) throws DebugError;
	/**
	 * Connections are addressed by int number, and ConnectionCount reports how many there are.
	 */
	int                  ConnectionCount();
	void             ConnectionRelease(int n);
	void                ConnectionAttach(int n) ;
	String             ConnectionName(int n)          ;
	void             ConnectionSelect(int n) ;
	boolean                       LoggedIn();
	void                      Login(String user,String pass,String channel,String encryption) throws DebugError;
	void                     Logout();
	/**
	 * Both act on item n of the given window.
	 */
	void              DeleteItemAt(IDebugWindow wnd,int n) throws DebugError;
	void              DoubleClickOn(IDebugWindow wnd,int n) throws DebugError;
	/**
	 * BreakSet returns an Object for the breakpoint built from spec, and the other Break calls
	 * take an Object of that type as n.
	 */
	Object              BreakSet(String spec)          throws DebugError;
	void              BreakClear(Object n)           throws DebugError;
	void             BreakEnable(Object n,boolean on) throws DebugError;
	void           BreakSetCount(Object n,int count)  throws DebugError;
	int            BreakGetCount(Object n)            throws DebugError;
	void       BreakSetCondition(Object n,String expr)throws DebugError;
	String     BreakGetCondition(Object n)            throws DebugError;
	Vector                  GetBreaks()                   throws DebugError;
	void RunScript(String[] args)             throws DebugError;
	/**
	 * Event handlers are DebugScript objects, added and removed one at a time.
	 */
	void AddEventHandler(DebugScript script);
	void RemoveEventHandler(DebugScript script);
	/**
	 * QueryMoreRows takes no expression, unlike EvalRun and QueryRun.
	 */
	void          EvalRun(String expr )                   throws DebugError ;
	void         QueryRun(String expr )                   throws DebugError;
	void         QueryMoreRows()                          throws DebugError;
	Vector        GetClassNames();
	Vector      GetProcedureNames();
	Vector       WindowContents(IDebugWindow name)       throws DebugError;
	boolean                       AtBreak();
	boolean                       IsRunning();
	boolean                       AtStackTop();
	boolean                       AtStackBottom();
	void        SetStatusText(String status);
	String             GetStatusText();
	void                     WaitCursor();
	void                     OldCursor();
	void              Error(Exception x);
	void              Error(String what);
	void               Warning(String what);
	String                Ask(String what, String def);
	boolean       MenuIsChecked(String name);
	void        MenuSetChecked(String name,boolean value);
	/**
	 * Event codes, numbered 0 to 5.
	 */
	static final int EventBreak=0;
	static final int EventTerminate=1;
	static final int EventStep=2;
	static final int EventInterrupt=3;
	static final int EventException=4;
	static final int EventConnect=5;
	/**
	 * GlobalsWindow calls this with a global's name when its row is double-clicked.
	 */
	void            AddInspectItem(String item) 	throws DebugError;
	
}
