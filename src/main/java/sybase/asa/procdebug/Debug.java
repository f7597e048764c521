/*
 * Runs a Swing debugger for stored procedures and Java running in a database server, and holds all
 * of its state. main reads -home and -lang, then on the event thread calls Start, which loads the
 * settings and builds the frame, menus and saved windows, and then Show, which makes them visible.
 * Menu items reach their handlers by reflection on the item key. Login builds a communication
 * layer, an API for connection 0 that stands for all connections, and a thread that announces
 * connections. Attaching a connection gives it its own API and polling thread, whose events come
 * back through ProcessEvent. Every change to the break, watch or catch lists ends in UpdateBreaks,
 * which plants them again on each connection.
 */
package sybase.asa.procdebug;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import sybase.vm.debugapi.DebugClass;
import sybase.vm.debugapi.Debugger;

/**
 * The main Debug window and the debugger's state: the tool windows by slot, the menus, the
 * login and the connections being debugged (one API each, polled by its own thread), the
 * breakpoints, watches and catches, the source shown, the settings and the help.
 *
 * Start: Debug [-home dir] [-lang en|de|fr|ja]
 */
public class Debug implements IFatalError, IDebugAPI, ProcDebugConst
{
	// Window slots; Window.Index() of each window class returns its slot.
	//
	static final int SOURCE = 0;
	static final int CALLS = 1;
	static final int PROC = 2;
	static final int BREAK = 3;
	static final int CONNECTION = 4;
	static final int LOCALS = 5;
	static final int INSPECT = 6;
	static final int ROWVAR = 7;
	static final int HELP = 8;
	static final int CLASSES = 9;
	static final int METHODS = 10;
	static final int STATICS = 11;
	static final int CATCH = 12;
	static final int SOURCEPATH = 13;
	static final int QUERY = 14;
	static final int GLOBALS = 15;
	static final int THREADS = 16;
	static final int OUTPUT = 17;
	static final int EVALUATE = 18;
	/**
	 * Sizes _windows and bounds every loop over the slots. A new slot needs its name in
	 * _windowNames at the same index.
	 */
	static final int NUM_WINDOWS = 19;

	/**
	 * Indexed by slot. The names key each window's saved size and the SettingsOpenWindows list,
	 * and GetWindow(String) looks them up ignoring case.
	 */
	private final static String _windowNames[] = {
		"Source", "Calls", "Proc", "Break", "Connection", "Locals", "Inspect", "RowVar", "Help",
		"Classes", "Methods", "Statics", "Catch", "SourcePath", "Query", "Globals", "Threads",
		"Output", "Evaluate"
	};

	// Check-box menu items and the setting each one is saved under; the last column is the
	// state used when the settings do not hold it.
	//
	private final static String _checkItems[][] = {
		{ "MenuConnectionEnableCapture", "SettingConnectionEnableCapture", "1" },
		{ "MenuConnectionEnableAutoAttach", "SettingConnectionEnableAutoAttach", "0" },
		{ "MenuSettingsDisplayCharHex", "SettingDisplayCharHex", "0" },
		{ "MenuSettingsDisplayCharInt", "SettingDisplayCharInt", "0" },
		{ "MenuSettingsDisplayByteHex", "SettingDisplayByteHex", "0" },
		{ "MenuSettingsDisplayShortHex", "SettingDisplayShortHex", "0" },
		{ "MenuSettingsDisplayIntHex", "SettingDisplayIntHex", "0" },
		{ "MenuSettingsDisplayLongHex", "SettingDisplayLongHex", "0" },
		{ "MenuSettingsVIKeys", "SettingVIKeys", "0" },
		{ "MenuSettingsLongVariableNames", "SettingLongVariableNames", "0" }
	};

	// Windows opened when the settings name none.
	private final static String _defaultWindows = "Source Calls Break Locals Connection";

	/**
	 * Resolved against the home directory in the constructor. Start reads it and MenuFileExit
	 * writes it.
	 */
	private final static String _settingsFileName = "procdebug.properties";

	private String _home; // -home directory
	private String _settingsFile;
	/**
	 * Replaced as a whole by loadProperties, never merged, so loading a file drops every setting
	 * that was not in it.
	 */
	private Properties _props = new Properties();

	private JFrame _frame;
	private DebugDesktop _desktop;
	private DebugMenu _menu;
	private JLabel _status;
	/**
	 * Becomes true in Show, once the main frame is visible.
	 */
	private boolean _initialized;
	/**
	 * A null entry means the window of that slot is closed. OpenWindow and SetWindow fill the
	 * entries.
	 */
	private Window _windows[] = new Window[NUM_WINDOWS];
	/**
	 * The window that the search commands work in. SetWindow clears it when its slot is emptied.
	 */
	private Window _activeWindow;
	/**
	 * Caches icons by name, including the empty icons made for missing images, so each image is
	 * looked up once.
	 */
	private Hashtable _images = new Hashtable();

	private IDatabaseConnection _commLayer; // null until logged in
	/**
	 * Held by Logout while it releases every connection. Other code gets it through
	 * ConnectionSynchObject.
	 */
	private Object _connectionSynch = new Object();
	/**
	 * Stopped and dropped at Logout, before the connections are released.
	 */
	private ConnectionUpdateThread _updater;
	private Vector _connections = new Vector(); // ConnectionState
	private Vector _apis = new Vector(); // API of each attached connection
	private Hashtable _threads = new Hashtable(); // API -> ProcessEventsThread
	private Hashtable _javaThreads = new Hashtable(); // API -> ProcessJavaEventsThread
	private Vector _pollers = new Vector(); // the Thread of each, waited for at Logout
	/**
	 * Created in Login and never added to _apis, so IsRealConnection and AtBreak treat it as no
	 * connection.
	 */
	private API _allAPI; // connection 0, standing for all connections
	/**
	 * Null before login. After login it is _allAPI until a connection stops or is selected, and it
	 * falls back to _allAPI when that connection is removed.
	 */
	private IProcDebugger _currentAPI;

	private Vector _breaks = new Vector(); // Break
	private Vector _plantedOn = new Vector(); // APIs with breaks of their own set
	private Vector _watches = new Vector(); // Watch
	private Vector _catching = new Vector(); // exception class names
	/**
	 * Owned here and handed to each new Inspect window, so the items outlive a closed window.
	 */
	private Vector _inspectItems = new Vector();
	/**
	 * Handed to each new Output window in the same way, so earlier output is shown again on
	 * reopening.
	 */
	private Vector _outputLines = new Vector();
	private IOutputListener _outputListener;
	private Vector _scripts = new Vector(); // DebugScript event handlers
	private DebugPosition _sourcePosition; // what the Source window shows
	/**
	 * Directories joined with the platform path separator. It is passed to every Java debugger
	 * attached.
	 */
	private String _sourcePath = "";
	/**
	 * Kept between searches so Next and Prev reuse it. An empty text makes a search do nothing.
	 */
	private String _findText = "";

	//**********************************************************
	// Start-up
	//
	public static void main(String args[])
	{
		// Null home means the working directory, as the constructor decides.
		String home = null;
		String lang = "";

		// A -home or -lang given as the last argument has no value, so it is ignored. Unknown
		// arguments are skipped.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-home") && i + 1 < args.length)
				home = args[++i];
			else if (args[i].equals("-lang") && i + 1 < args.length)
				lang = args[++i];
		}
		// Resources are set first because building the frame and menus reads texts through
		// Util.rs.
		Util.InitResources(lang);

		final Debug debug = new Debug(home);
		// The frames are built and shown on the Swing event thread. Start must run before Show,
		// because Show uses the frame and desktop that Start creates.
		SwingUtilities.invokeLater(new Runnable() {
			public final void run() {
				debug.Start();
				debug.Show();
			}
		});
	}

	Debug(String home)
	{
		// An empty or missing -home falls back to the user.dir property.
		if (home == null || home.equals(""))
			home = System.getProperty("user.dir");
		_home = home;
		_settingsFile = new File(_home, _settingsFileName).getPath();
	}

	/**
	 * Loads the settings and builds the main frame, its menus and the windows that were open
	 * last time. The frames are shown by Show.
	 */
	void Start()
	{
		// Loads the settings before anything reads them. applySettings and openWindows below both
		// depend on _props.
		loadProperties(_settingsFile);

		_frame = new JFrame(Util.rs("DebugTitle"));
		_frame.setIconImage(GetImage("debug").getImage());
		// Closing the frame does nothing by itself. The listener routes it through MenuFileExit,
		// which saves the settings, logs out and exits.
		_frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		_frame.addWindowListener(new WindowAdapter() {
			public final void windowClosing(WindowEvent e) {
				try {
					MenuFileExit();
				} catch (DebugError x) {
					Error(x);
				}
			}
		});
		_desktop = new DebugDesktop();
		// Used by pack when no saved frame size exists.
		_desktop.setPreferredSize(new Dimension(1000, 700));
		// The menu gets the check-box keys so it can build those items as check boxes.
		_menu = new DebugMenu(this, checkItemKeys());
		_frame.setJMenuBar(_menu);
		_status = new JLabel(" ");
		_status.setBorder(BorderFactory.createEtchedBorder());
		_frame.getContentPane().setLayout(new BorderLayout());
		_frame.getContentPane().add(_desktop, BorderLayout.CENTER);
		_frame.getContentPane().add(_status, BorderLayout.SOUTH);

		// Must come after the menu exists, because it sets the check-box states on _menu.
		applySettings();

		int x = LoadIntProperty("DebugX");
		int y = LoadIntProperty("DebugY");
		int w = LoadIntProperty("DebugWidth");
		int h = LoadIntProperty("DebugHeight");
		// A zero width or height means no usable saved size, so the frame is packed to its
		// preferred size instead.
		if (w != 0 && h != 0)
			_frame.setBounds(x, y, w, h);
		else
			_frame.pack();

		SetStatusText(Util.rs("StatusNotConnected"));
		// A null list, when nothing was saved, opens _defaultWindows.
		openWindows(LoadProperty("SettingsOpenWindows"));
	}

	/**
	 * Shows the main frame, then every tool frame made before it was visible.
	 */
	void Show()
	{
		_frame.setVisible(true);
		// IsInitialized reports true from this point on, once the main frame is showing.
		_initialized = true;
		// From the back to the front, so the frames keep the order they were opened in.
		JInternalFrame[] frames = _desktop.getAllFrames();
		for (int i = frames.length - 1; i >= 0; i--)
			frames[i].show();
	}

	JFrame GetFrame()
	{
		return _frame;
	}

	boolean IsInitialized()
	{
		return _initialized;
	}

	String GetHomeDir()
	{
		return _home;
	}

	DebugDesktop GetDeskTop()
	{
		return _desktop;
	}

	DebugMenu GetMenu()
	{
		return _menu;
	}

	//**********************************************************
	// Menus: an item's key names the method it runs.
	//
	private static String[] checkItemKeys()
	{
		// Column 0 of _checkItems holds the menu keys, e.g. "MenuSettingsVIKeys".
		String[] keys = new String[_checkItems.length];

		for (int i = 0; i < keys.length; i++)
			keys[i] = _checkItems[i][0];
		return keys;
	}

	private static boolean isCheckItem(String key)
	{
		// A linear scan of the ten rows of _checkItems.
		for (int i = 0; i < _checkItems.length; i++)
			if (_checkItems[i][0].equals(key))
				return true;
		return false;
	}

	/**
	 * Runs the menu item of the given key: a check-box item applies its new state, any other item
	 * calls the public method of that name that takes no arguments.
	 */
	void MenuCommand(String key)
	{
		// The menu has already toggled the box, so applying the items reads the new state. No
		// method is looked up for these keys.
		if (isCheckItem(key)) {
			applyCheckItems();
			return;
		}
		try {
			// Only public methods taking no arguments are found. For example, the key "MenuRunGo"
			// calls MenuRunGo(), and the String overloads such as MenuSettingsSaveState(String)
			// are never picked.
			Method m = getClass().getMethod(key, new Class[0]);
			m.invoke(this, new Object[0]);
		} catch (InvocationTargetException x) {
			// Reflection wraps what the handler threw. A DebugError becomes an error box, and
			// anything else is treated as fatal.
			Throwable t = x.getTargetException();
			if (t instanceof DebugError)
				Error((DebugError) t);
			else
				FatalError(t);
		} catch (Exception x) {
			// Covers a key with no matching public method, and failures of access or invocation.
			FatalError(x);
		}
	}

	public boolean MenuIsChecked(String name)
	{
		return _menu.IsChecked(name);
	}

	public void MenuSetChecked(String name, boolean value)
	{
		_menu.SetChecked(name, value);
		// Only the items in _checkItems change what Util displays, so only they are applied again.
		if (isCheckItem(name))
			applyCheckItems();
	}

	/**
	 * Hands the display settings of the check-box items to Util.
	 */
	private void applyCheckItems()
	{
		// Only the six display flags go to Util. VIKeys and LongVariableNames are read from the
		// menu when needed, by UseVIKeys and UseLongVariableNames.
		Util.DisplayCharHex(_menu.IsChecked("MenuSettingsDisplayCharHex"));
		Util.DisplayCharInt(_menu.IsChecked("MenuSettingsDisplayCharInt"));
		Util.DisplayByteHex(_menu.IsChecked("MenuSettingsDisplayByteHex"));
		Util.DisplayShortHex(_menu.IsChecked("MenuSettingsDisplayShortHex"));
		Util.DisplayIntHex(_menu.IsChecked("MenuSettingsDisplayIntHex"));
		Util.DisplayLongHex(_menu.IsChecked("MenuSettingsDisplayLongHex"));
		// The open windows are refreshed so their values appear in the new format.
		UpdateWindows();
	}

	boolean UseVIKeys()
	{
		// False before Start has built the menu.
		return _menu != null && _menu.IsChecked("MenuSettingsVIKeys");
	}

	boolean UseLongVariableNames()
	{
		return _menu != null && _menu.IsChecked("MenuSettingsLongVariableNames");
	}

	//**********************************************************
	// Settings
	//
	String LoadProperty(String name)
	{
		return Util.LoadProperty(_props, name);
	}

	void SaveProperty(String name, String value)
	{
		Util.SaveProperty(_props, name, value);
	}

	int LoadIntProperty(String name)
	{
		return Util.LoadIntProperty(_props, name);
	}

	void SaveIntProperty(String name, int value)
	{
		Util.SaveIntProperty(_props, name, value);
	}

	private void loadProperties(String name)
	{
		// A fresh set is used, so a missing file leaves an empty set in _props rather than the
		// earlier settings.
		Properties props = new Properties();

		try {
			InputStream in = new FileInputStream(name);
			props.load(in);
			in.close();
		} catch (IOException x) {
			// No settings yet: the defaults apply.
		}
		// The file's settings replace the current ones only here, after the load.
		_props = props;
	}

	/**
	 * Sets the menus, the display flags and the source path from the properties.
	 */
	private void applySettings()
	{
		// Util reads its own settings first; the check-box rows below set the menu.
		Util.LoadSettings(_props);
		for (int i = 0; i < _checkItems.length; i++) {
			// A missing or empty value takes the default from column 2. For example,
			// SettingConnectionEnableCapture absent gives "1", so that box starts checked.
			String value = LoadProperty(_checkItems[i][1]);
			if (value == null || value.equals(""))
				value = _checkItems[i][2];
			// Any nonzero number counts as checked, matching the 1 and 0 that collectSettings
			// writes.
			_menu.SetChecked(_checkItems[i][0], Integer.parseInt(value) != 0);
		}
		// Passes the check-box states just set on to Util and the windows.
		applyCheckItems();
		String path = LoadProperty("SettingsSourcePath");
		_sourcePath = path == null ? "" : path;
	}

	/**
	 * Puts the settings of the debugger (menus, source path, main window) into the properties.
	 */
	private void collectSettings()
	{
		Util.SaveSettings(_props);
		for (int i = 0; i < _checkItems.length; i++)
			SaveIntProperty(_checkItems[i][1], _menu.IsChecked(_checkItems[i][0]) ? 1 : 0);
		SaveProperty("SettingsSourcePath", _sourcePath);
		// The frame bounds are saved only once the frame exists. Start reads them back as DebugX,
		// DebugY, DebugWidth and DebugHeight.
		if (_frame != null) {
			SaveIntProperty("DebugX", _frame.getX());
			SaveIntProperty("DebugY", _frame.getY());
			SaveIntProperty("DebugWidth", _frame.getWidth());
			SaveIntProperty("DebugHeight", _frame.getHeight());
		}
	}

	/**
	 * Puts the open windows and their places into the properties.
	 */
	private void collectWindows()
	{
		// Builds a space-separated list, e.g. "Source Calls Break" with the trailing blank
		// trimmed. openWindows tokenizes this same format at the next start.
		String open = "";
		for (int i = 0; i < NUM_WINDOWS; i++) {
			if (_windows[i] != null) {
				// Each open window stores its own size under its name.
				_windows[i].SaveSize(GetWindowName(i));
				open = open + GetWindowName(i) + " ";
			}
		}
		SaveProperty("SettingsOpenWindows", open.trim());
	}

	/**
	 * Any IOException while writing becomes a DebugError for the caller to show.
	 */
	private void storeProperties(String name) throws DebugError
	{
		try {
			OutputStream out = new FileOutputStream(name);
			// The title text is written as the header comment of the properties file.
			_props.store(out, Util.rs("DebugTitle"));
			out.close();
		} catch (IOException x) {
			throw new DebugError(x);
		}
	}

	private void openWindows(String names)
	{
		if (names == null)
			names = _defaultWindows;
		// Names are matched without regard to case. Unknown names give slot -1 and are skipped
		// below.
		String[] list = Util.Tokenize(names);
		for (int i = 0; i < list.length; i++) {
			int slot = windowSlot(list[i]);
			// Help is never reopened at start, even when it was saved as open.
			if (slot == -1 || slot == HELP)
				continue;
			try {
				// A window that fails to open is reported, and the remaining ones are still
				// opened.
				OpenWindow(slot);
			} catch (DebugError x) {
				Error(x);
			}
		}
	}

	public void MenuSettingsSaveState(String name) throws DebugError
	{
		// The windows are collected first, so the open list and the sizes are in the properties
		// before they are written.
		collectWindows();
		collectSettings();
		storeProperties(name);
	}

	public void MenuSettingsLoadState(String name) throws DebugError
	{
		// Checked here because loadProperties ignores a missing file and would reset every setting
		// to its default.
		if (!new File(name).exists())
			throw new DebugError(Util.Subst1(Util.rs("ErrorNotFound"), name));
		loadProperties(name);
		// Only the windows already open are resized. No window is opened or closed by loading.
		applySettings();
		for (int i = 0; i < NUM_WINDOWS; i++)
			if (_windows[i] != null)
				_windows[i].RestoreSize(GetWindowName(i));
	}

	/**
	 * Asks for the settings file, offering the one of the home directory.
	 */
	private String chooseStateFile(boolean save)
	{
		// The dialog starts in the home directory with the default settings file preselected.
		JFileChooser chooser = new JFileChooser(_home);

		chooser.setSelectedFile(new File(_settingsFile));
		int rc = save ? chooser.showSaveDialog(_frame) : chooser.showOpenDialog(_frame);
		// Cancel gives null, and both callers then do nothing.
		if (rc != JFileChooser.APPROVE_OPTION)
			return null;
		return chooser.getSelectedFile().getPath();
	}

	public void MenuSettingsSaveState() throws DebugError
	{
		String name = chooseStateFile(true);

		if (name != null)
			MenuSettingsSaveState(name);
	}

	public void MenuSettingsLoadState() throws DebugError
	{
		String name = chooseStateFile(false);

		if (name != null)
			MenuSettingsLoadState(name);
	}

	//**********************************************************
	// Windows
	//
	static String GetWindowName(int slot)
	{
		// No bounds check is made. The slot must be between 0 and NUM_WINDOWS - 1.
		return _windowNames[slot];
	}

	private static int windowSlot(String name)
	{
		// Gives -1 for an unknown name. Callers skip it or report it.
		for (int i = 0; i < NUM_WINDOWS; i++)
			if (_windowNames[i].equalsIgnoreCase(name))
				return i;
		return -1;
	}

	void SetWindow(int slot, final Window w)
	{
		// The listener is added only when a different window enters the slot, so storing the same
		// window again adds no second listener.
		if (w != null && _windows[slot] != w) {
			// A frame the user brings to the front makes its window the active one; a frame
			// disposed of without closing (Source path's OK) still frees its slot.
			w._frame.addInternalFrameListener(new InternalFrameAdapter() {
				public final void internalFrameActivated(InternalFrameEvent e) {
					w.Activated(e.getInternalFrame());
				}
				public final void internalFrameClosed(InternalFrameEvent e) {
					// OnClose runs only while the slot still holds this window, so a window
					// already replaced or cleared is not closed twice.
					if (_windows[slot] == w)
						w.OnClose();
				}
			});
		}
		_windows[slot] = w;
		// Emptying a slot also forgets that window as the active one, so the search commands no
		// longer use it.
		if (w == null && _activeWindow != null && _activeWindow.Index() == slot)
			_activeWindow = null;
	}

	void SetActiveWindow(Window w)
	{
		_activeWindow = w;
	}

	Window GetWindow(int slot)
	{
		return _windows[slot];
	}

	/**
	 * Opens the window of the slot, or brings it to the front when it is open already.
	 */
	Window OpenWindow(int slot) throws DebugError
	{
		Window w = _windows[slot];

		// A window is created only when its slot is empty; otherwise the open one is reused.
		if (w == null) {
			switch (slot) {
				case SOURCE:
					SourceWindow s = new SourceWindow(this);
					// A new Source window starts at the last position shown, if there is one.
					if (_sourcePosition != null)
						s.Update(_sourcePosition);
					w = s;
					break;
				case CALLS: w = new CallsWindow(this); break;
				case PROC: w = new ProcWindow(this); break;
				case BREAK: w = new BreakWindow(this); break;
				case CONNECTION: w = new ConnectionWindow(this); break;
				case LOCALS: w = new LocalsWindow(this); break;
				case INSPECT: w = new InspectWindow(this, _inspectItems); break;
				case ROWVAR: w = new RowVarWindow(this); break;
				case HELP:
					HelpWindow h = new HelpWindow(this);
					try {
						// Help opens at the contents page. An IOException from loading it becomes
						// a DebugError, and the slot stays empty.
						h.Init(new HtmlHelp(this, HelpContents()));
					} catch (IOException x) {
						throw new DebugError(x);
					}
					w = h;
					break;
				case CLASSES: w = new ClassesWindow(this); break;
				case METHODS: w = new MethodsWindow(this); break;
				case STATICS: w = new StaticsWindow(this); break;
				case CATCH: w = new CatchWindow(this); break;
				case SOURCEPATH: w = new SourcePathWindow(this); break;
				case QUERY: w = new QueryWindow(this); break;
				case GLOBALS: w = new GlobalsWindow(this); break;
				case THREADS: w = new ThreadsWindow(this); break;
				case OUTPUT: w = new OutputWindow(this, _outputLines); break;
				case EVALUATE: w = new EvaluateWindow(this); break;
				// An unknown slot returns null and shows nothing.
				default:
					return null;
			}
			_windows[slot] = w;
		}
		// Shows a new window, or brings an open one to the front.
		w.Show();
		return w;
	}

	private IDebugWindow open(int slot) throws DebugError
	{
		// The window of the slot must implement IDebugWindow, or the cast fails.
		return (IDebugWindow) OpenWindow(slot);
	}

	/**
	 * These handlers are reached through MenuCommand by their names. Each opens its window or
	 * brings it to the front, and returns it.
	 */
	public IDebugWindow MenuOpenSourceWindow() throws DebugError		{ return open(SOURCE); }
	public IDebugWindow MenuOpenCallsWindow() throws DebugError			{ return open(CALLS); }
	public IDebugWindow MenuOpenClassesWindow() throws DebugError		{ return open(CLASSES); }
	public IDebugWindow MenuOpenMethodsWindow() throws DebugError		{ return open(METHODS); }
	public IDebugWindow MenuOpenStaticsWindow() throws DebugError		{ return open(STATICS); }
	public IDebugWindow MenuOpenCatchWindow() throws DebugError			{ return open(CATCH); }
	public IDebugWindow MenuOpenProcWindow() throws DebugError			{ return open(PROC); }
	public IDebugWindow MenuOpenOutputWindow() throws DebugError		{ return open(OUTPUT); }
	public IDebugWindow MenuOpenBreakWindow() throws DebugError			{ return open(BREAK); }
	public IDebugWindow MenuOpenLocalsWindow() throws DebugError		{ return open(LOCALS); }
	public IDebugWindow MenuOpenInspectWindow() throws DebugError		{ return open(INSPECT); }
	public IDebugWindow MenuOpenRowVarWindow() throws DebugError		{ return open(ROWVAR); }
	public IDebugWindow MenuOpenQueryWindow() throws DebugError			{ return open(QUERY); }
	public IDebugWindow MenuOpenEvaluateWindow() throws DebugError		{ return open(EVALUATE); }
	public IDebugWindow MenuOpenGlobalsWindow() throws DebugError		{ return open(GLOBALS); }
	public IDebugWindow MenuOpenConnectionWindow() throws DebugError	{ return open(CONNECTION); }
	public IDebugWindow MenuOpenThreadsWindow() throws DebugError		{ return open(THREADS); }

	public IDebugWindow GetWindow(String name) throws DebugError
	{
		int slot = windowSlot(name);

		// Only an open window that implements IDebugWindow is returned. A closed or unknown one
		// raises ErrorNotFound.
		if (slot == -1 || !(_windows[slot] instanceof IDebugWindow))
			throw new DebugError(Util.Subst1(Util.rs("ErrorNotFound"), name));
		return (IDebugWindow) _windows[slot];
	}

	public void MenuWindowTile() throws DebugError
	{
		_desktop.Tile();
	}

	public void MenuWindowCascade() throws DebugError
	{
		_desktop.Cascade();
	}

	public void MenuWindowRefresh() throws DebugError
	{
		// When logged in, the communication layer refreshes first, so the windows then read
		// current data.
		if (_commLayer != null)
			_commLayer.Refresh();
		UpdateWindows();
	}

	/**
	 * Has every open window read its contents again.
	 */
	void UpdateWindows()
	{
		for (int i = 0; i < NUM_WINDOWS; i++) {
			// Help is never refreshed here. Source is updated with a position through
			// SourceShowLine and SourceShowProc instead.
			if (_windows[i] == null || i == HELP || i == SOURCE)
				continue;
			_windows[i].Update();
		}
	}

	private void windowsSetRunning()
	{
		for (int i = 0; i < NUM_WINDOWS; i++)
			if (_windows[i] != null)
				_windows[i].SetRunning();
	}

	private void windowsAboutToRun()
	{
		// Called by resume before the engine is told to run, while the windows can still read the
		// stopped state.
		for (int i = 0; i < NUM_WINDOWS; i++)
			if (_windows[i] != null)
				_windows[i].AboutToRun();
	}

	/**
	 * After the stack position or the current connection changed: show its source line and
	 * refresh the windows.
	 */
	void UpdateContext()
	{
		IDebugBasicAPI api = BasicAPI();

		// The Source window moves only while the current connection is stopped. Otherwise just the
		// other windows refresh.
		if (api != null && AtBreak())
			SourceShowLine(api.GetPosition());
		UpdateWindows();
	}

	public Vector WindowContents(IDebugWindow wnd) throws DebugError
	{
		Vector v = new Vector();

		// Reads rows until StringAt returns null, so each window must return null past its last
		// row or this never ends.
		for (int i = 0; ; i++) {
			String s = wnd.StringAt(i);
			if (s == null)
				break;
			v.addElement(s);
		}
		return v;
	}

	public void DeleteItemAt(IDebugWindow wnd, int n) throws DebugError
	{
		// Selects the row first, because DeleteItem acts on the selection, just as Delete does for
		// the user.
		wnd.SetSelected(n);
		((Window) wnd).DeleteItem();
	}

	public void DoubleClickOn(IDebugWindow wnd, int n) throws DebugError
	{
		// No mouse event is passed, so the window's handler has to work from the row selected
		// here.
		wnd.SetSelected(n);
		((Window) wnd).DoubleClick(null);
	}

	//**********************************************************
	// Status line, cursors and messages
	//
	public void SetStatusText(String status)
	{
		if (_status != null)
			_status.setText(status == null || status.equals("") ? " " : status);
	}

	public String GetStatusText()
	{
		return _status == null ? "" : _status.getText().trim();
	}

	public void WaitCursor()
	{
		if (_frame != null)
			_frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void OldCursor()
	{
		if (_frame != null)
			_frame.setCursor(Cursor.getDefaultCursor());
	}

	void HandCursor()
	{
		if (_frame != null)
			_frame.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Shows a message box; from another thread it is queued to the event thread.
	 */
	private void message(final String text, final String title, final int type)
	{
		// Before Start builds the frame, messages go to the console.
		if (_frame == null) {
			Util.ConsoleOutput(text);
			return;
		}
		// The dialog must open on the Swing event thread. Other threads queue it and return at
		// once without waiting for it.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					message(text, title, type);
				}
			});
			return;
		}
		JOptionPane.showMessageDialog(_frame, text, title, type);
	}

	public void Error(Exception x)
	{
		message(x.toString(), Util.rs("ErrorTitle"), JOptionPane.ERROR_MESSAGE);
	}

	public void Error(String what)
	{
		message(what, Util.rs("ErrorTitle"), JOptionPane.ERROR_MESSAGE);
	}

	public void Warning(String what)
	{
		message(what, Util.rs("WarningTitle"), JOptionPane.WARNING_MESSAGE);
	}

	public void FatalError(Throwable x)
	{
		// Util is told first, and then the user sees the message, unless fatalMessage suppresses
		// it.
		Util.FatalError(x);
		fatalMessage(x.toString());
	}

	public void FatalError(String x)
	{
		Util.FatalError(x);
		fatalMessage(x);
	}

	private String _lastFatal; // shown once: a lost server repeats its error every second

	private void fatalMessage(String text)
	{
		// The same text twice in a row is shown once. Any different fatal text resets this, so the
		// first text shows again if it comes back later.
		if (text.equals(_lastFatal))
			return;
		_lastFatal = text;
		message(Util.rs("ErrorFatal") + "\n" + text, Util.rs("ErrorTitle"), JOptionPane.ERROR_MESSAGE);
	}

	public String Ask(String what, String def)
	{
		Object answer = JOptionPane.showInputDialog(_frame, what, Util.rs("AskTitle"),
		                                            JOptionPane.QUESTION_MESSAGE, null, null, def);
		// Null when the user cancels. Callers treat null, and often blank input, as doing nothing.
		return answer == null ? null : answer.toString();
	}

	public void MenuHelpAbout() throws DebugError
	{
		JOptionPane.showMessageDialog(_frame, Util.Subst1(Util.rs("AboutText"), "" + BuildNum.ID),
		                              Util.rs("AboutTitle"), JOptionPane.INFORMATION_MESSAGE);
	}

	//**********************************************************
	// Images
	//
	ImageIcon GetImage(String name)
	{
		// A resource missing from /images gives an empty icon, which is cached too, so callers
		// never get null.
		ImageIcon icon = (ImageIcon) _images.get(name);

		if (icon == null) {
			URL url = Debug.class.getResource("/images/" + name + ".gif");
			icon = url == null ? new ImageIcon() : new ImageIcon(url);
			_images.put(name, icon);
		}
		return icon;
	}

	// Break states for the icons
	static final int BREAK_NONE = 0;
	static final int BREAK_ENABLED = 1;
	static final int BREAK_DISABLED = 2;

	int DisplayBreakAt(IConditional brk)
	{
		// No break gives BREAK_NONE. Otherwise the break's enabled flag picks between the other
		// two states.
		if (brk == null)
			return BREAK_NONE;
		return brk.GetEnabled() ? BREAK_ENABLED : BREAK_DISABLED;
	}

	/**
	 * The icon of a line with code: plain, with an enabled or with a disabled break, each also
	 * in the form for the line being executed.
	 */
	Icon GetCodeIcon(boolean current, int breakState)
	{
		String name;

		// Image names are built as the kind of line, prefixed with "cur" for the executing line.
		// For example, current with BREAK_DISABLED gives "curdisabled", and no break gives "code"
		// or "curcode".
		switch (breakState) {
			case BREAK_ENABLED: name = "break"; break;
			case BREAK_DISABLED: name = "disabled"; break;
			default: name = "code"; break;
		}
		return GetImage(current ? "cur" + name : name);
	}

	/**
	 * The icon of one source line: whether the line holds code, has a break, and is where the
	 * connection is stopped.
	 */
	Icon GetSourceIcon(DebugPosition where, int[] lines, int nLines, int line)
	{
		boolean current = false;
		IDebugBasicAPI api = where == null ? null : where.GetAPI();

		if (api != null && api == BasicAPI() && AtBreak()) {
			DebugPosition at = api.GetPosition();
			current = at != null && at.GetProcId() == where.GetProcId() && at.GetLine() == line;
		}
		boolean code = false;
		// lines lists the lines that hold code. A line not in it shows "none" or "curnone", and
		// its breaks are not looked up.
		if (lines != null) {
			for (int i = 0; i < lines.length; i++)
				if (lines[i] == line)
					code = true;
		}
		if (!code)
			return GetImage(current ? "curnone" : "none");
		// Otherwise the icon shows any break at that line, whether it was set on this connection
		// or on all of them.
		return GetCodeIcon(current, DisplayBreakAt(findBreak(where, line)));
	}

	//**********************************************************
	// Help
	//
	private String helpPage(String page)
	{
		// Tries home/help/page on disk first, then the class-path resource /help/page. The file
		// URI is returned last even when that file does not exist.
		File f = new File(new File(_home, "help"), page);

		try {
			if (f.exists())
				return f.toURI().toURL().toString();
		} catch (IOException x) {
		}
		URL url = Debug.class.getResource("/help/" + page);
		return url == null ? f.toURI().toString() : url.toString();
	}

	String HelpContents()
	{
		return helpPage("contents.html");
	}

	String HelpIndex()
	{
		return helpPage("index.html");
	}

	public void MenuHelpWindow() throws DebugError
	{
		OpenWindow(HELP);
	}

	public void MenuHelpContents() throws DebugError
	{
		((HelpWindow) OpenWindow(HELP)).MoveTo(HelpContents());
	}

	public void MenuHelpIndex() throws DebugError
	{
		((HelpWindow) OpenWindow(HELP)).MoveTo(HelpIndex());
	}

	//**********************************************************
	// Login and connections
	//
	IDatabaseConnection GetCommLayer()
	{
		return _commLayer;
	}

	public boolean LoggedIn()
	{
		return _commLayer != null;
	}

	public void MenuConnectionLogin() throws DebugError
	{
		// The user, channel and encryption of the last login are offered again, with
		// localhost:2638 as the default channel. The password is never saved.
		String user = LoadProperty("SettingsLoginUser");
		String channel = LoadProperty("SettingsLoginChannel");
		String encryption = LoadProperty("SettingsLoginEncryption");
		LoginDialog dlg = new LoginDialog(_frame, user == null ? "" : user,
		                                  channel == null ? "localhost:2638" : channel,
		                                  encryption == null ? "" : encryption);

		// Cancelling leaves the session as it was, logged in or not.
		if (!dlg.Run())
			return;
		SaveProperty("SettingsLoginUser", dlg.GetUser());
		SaveProperty("SettingsLoginChannel", dlg.GetChannel());
		SaveProperty("SettingsLoginEncryption", dlg.GetEncryption());
		// The finally restores the cursor even when Login throws.
		WaitCursor();
		try {
			Login(dlg.GetUser(), dlg.GetPassword(), dlg.GetChannel(), dlg.GetEncryption());
		} finally {
			OldCursor();
		}
	}

	public void MenuConnectionLogout() throws DebugError
	{
		Logout();
	}

	/**
	 * Connects to the debugger of the database server named by channel (host:port[/db]), or,
	 * when channel is "tcp", to a Java VM on this machine. The connections of the user are then
	 * offered for debugging.
	 */
	public void Login(String user, String pass, String channel, String encryption) throws DebugError
	{
		// A second login ends the current session first, with all its connections.
		if (LoggedIn())
			Logout();

		IDatabaseConnection comm;
		// "tcp", in any case and with surrounding blanks, picks the TCP connection. Any other
		// channel goes through JDBC.
		if (channel != null && channel.trim().equalsIgnoreCase("tcp"))
			comm = new TCPConnection();
		else
			comm = new JDBCConnection();
		// The connection reports its failures to us from here on.
		comm.GetJavaAPIClass(this);

		// An empty channel falls back to the default used by the login dialog.
		if (channel == null || channel.trim().equals(""))
			channel = "localhost:2638";
		Properties props = new Properties();
		// Builds, for example, "jdbc:sybase:Tds:localhost:2638" from the default channel.
		props.put("URL", "jdbc:sybase:Tds:" + channel.trim());
		props.put("Userid", user);
		props.put("Password", pass);
		// Only the connections of the user who logs in are offered for debugging.
		props.put("UserToDebug", user);
		props.put("Encryption", encryption == null ? "" : encryption);

		// The layer returns error text on failure and null on success.
		String error = comm.Connect(props);
		if (error != null)
			throw new DebugError(error);

		// The session state is set only after a successful connect, so a failed login leaves
		// LoggedIn false.
		_commLayer = comm;
		_allAPI = new API(0, this);
		_currentAPI = _allAPI;
		_updater = new ConnectionUpdateThread(this);
		// A daemon thread, so it does not keep the process alive after System.exit or the end of
		// main.
		Thread t = new Thread(_updater, "ConnectionUpdateThread");
		t.setDaemon(true);
		t.start();

		SetStatusText(Util.rs("StatusReady"));
		UpdateWindows();
		notifyScripts(EventConnect);
	}

	public void Logout()
	{
		if (_commLayer == null)
			return;
		// Stops the announcing thread first, so no connection is added while the list is emptied
		// below.
		if (_updater != null)
			_updater.Stop();
		_updater = null;
		// Releases from the last index down, so the index passed to ConnectionRelease is always
		// valid as the list shrinks.
		synchronized (_connectionSynch) {
			while (_connections.size() > 0)
				ConnectionRelease(_connections.size() - 1);
		}
		// The windows let go of the connection while it is still there; the Source window,
		// which would read its text again, is closed.
		for (int i = 0; i < NUM_WINDOWS; i++)
			if (_windows[i] != null && i != SOURCE)
				_windows[i].SetRunning();
		// The Source window is closed as the user would close it, with OnClose before Close.
		if (_windows[SOURCE] != null) {
			Window w = _windows[SOURCE];
			w.OnClose();
			w.Close();
		}
		// the stopped event threads end before the connection they poll closes
		try {
			// An interrupt while waiting stops the joins. The pollers not yet joined are dropped
			// with the list.
			for (int i = 0; i < _pollers.size(); i++)
				((Thread) _pollers.elementAt(i)).join();
		} catch (InterruptedException x) {
		}
		_pollers.removeAllElements();
		// Disconnect and Fini happen only after the polling threads have ended, per the comment
		// above.
		_commLayer.Disconnect();
		_commLayer.Fini();
		_commLayer = null;
		// The watches and breaks are dropped, but the exception catches in _catching are kept for
		// the next session.
		_apis.removeAllElements();
		_allAPI = null;
		_currentAPI = null;
		_breaks.removeAllElements();
		_plantedOn.removeAllElements();
		_watches.removeAllElements();
		_sourcePosition = null;
		SetStatusText(Util.rs("StatusNotConnected"));
		UpdateWindows();
		// With no connections and no breaks left, this plants nothing and only refreshes the
		// Break, Source and Catch windows.
		UpdateBreaks();
	}

	Object ConnectionSynchObject()
	{
		return _connectionSynch;
	}

	/**
	 * The next connection the server announces: 0 when none, negative when it is already running.
	 */
	int ConnectionWait()
	{
		// Not logged in reads as no connection announced.
		if (_commLayer == null)
			return 0;
		return _commLayer.WaitForConnection();
	}

	private int connectionIndex(int id)
	{
		for (int i = 0; i < _connections.size(); i++)
			if (((ConnectionState) _connections.elementAt(i)).id == id)
				return i;
		return -1;
	}

	/**
	 * Adds the connection to the list, unless it is there, and returns its index.
	 */
	int ConnectionAdd(int id)
	{
		// A known id returns its existing index, so an announced connection is never listed twice.
		int index = connectionIndex(id);

		if (index != -1)
			return index;
		_connections.addElement(new ConnectionState(id));
		return _connections.size() - 1;
	}

	ConnectionState ConnectionAt(int n)
	{
		// Any index outside the list, including -1 from a list with no selection, gives null.
		if (n < 0 || n >= _connections.size())
			return null;
		return (ConnectionState) _connections.elementAt(n);
	}

	public int ConnectionCount()
	{
		return _connections.size();
	}

	public String ConnectionName(int n)
	{
		ConnectionState cs = ConnectionAt(n);

		if (cs == null || _commLayer == null)
			return "";
		// An attached connection's API supplies the name; otherwise the server is asked, and
		// failing that the id is shown as text, e.g. "42".
		API api = apiById(cs.id);
		if (api != null)
			return api.GetName();
		String name = _commLayer.GetConnectionName(cs.id);
		return name == null ? "" + cs.id : name;
	}

	private API apiById(int id)
	{
		for (int i = 0; i < _apis.size(); i++) {
			API api = (API) _apis.elementAt(i);
			if (api.GetId() == id)
				return api;
		}
		return null;
	}

	/**
	 * Attaches the debugger to the waiting connection: it gets its API and the thread that polls
	 * its events.
	 */
	public void ConnectionAttach(int n)
	{
		ConnectionState cs = ConnectionAt(n);

		// Nothing happens for an index out of range, a connection already being debugged, or no
		// login. A server refusal below also leaves the connection waiting.
		if (cs == null || cs.state == ConnectionState.BeingDebugged || _commLayer == null)
			return;
		if (!_commLayer.AttachToConnection(cs.id))
			return;
		cs.state = ConnectionState.BeingDebugged;
		API api = new API(cs.id, this);
		_apis.addElement(api);
		ProcessEventsThread pet = new ProcessEventsThread(this, api);
		// Keyed by the API so that stopThreads can find and stop this thread later.
		_threads.put(api, pet);
		Thread t = new Thread(pet, "ProcessEventsThread " + cs.id);
		t.setDaemon(true);
		t.start();
		// Remembered so that Logout can wait for the thread to end before disconnecting.
		_pollers.addElement(t);
		// A new connection gets the breaks that apply to it. If it is running, plantBreaks
		// interrupts it and plants them when it stops.
		plantBreaks(api);
		ConnectionsChanged();
	}

	/**
	 * Detaches from the connection, if attached, and gives it back to the server.
	 */
	public void ConnectionRelease(int n)
	{
		ConnectionState cs = ConnectionAt(n);

		if (cs == null || _commLayer == null)
			return;
		API api = apiById(cs.id);
		if (api != null) {
			// Polling stops before the API is finished and the server detaches, so no thread uses
			// the connection while it goes.
			stopThreads(api);
			// the Java VM's debugger lets go before the connection closes under its polling
			if (api.GetIJavaDebugger() != null)
				api.GetIJavaDebugger().DetachFromVM(0);
			// May make _allAPI current again if this connection was current.
			RemoveAPI(api);
			_commLayer.DetachFromConnection(cs.id);
		}
		// The connection is given back to the server even if it was only waiting and never
		// attached.
		_commLayer.ReleaseConnection(cs.id);
		_connections.removeElement(cs);
		ConnectionsChanged();
	}

	void ConnectionReleaseById(int id)
	{
		int index = connectionIndex(id);

		// An id not in the list is still released at the server, if logged in.
		if (index != -1)
			ConnectionRelease(index);
		else if (_commLayer != null)
			_commLayer.ReleaseConnection(id);
	}

	public void ConnectionSelect(int n)
	{
		ConnectionState cs = ConnectionAt(n);

		if (cs == null)
			return;
		// Only an attached connection can become current. A waiting one has no API and is ignored.
		API api = apiById(cs.id);
		if (api == null)
			return;
		_currentAPI = api;
		UpdateContext();
	}

	void ConnectionsChanged()
	{
		if (_windows[CONNECTION] != null)
			_windows[CONNECTION].Update();
	}

	public void MenuConnectionReleaseSelected() throws DebugError
	{
		Window w = _windows[CONNECTION];
		// Takes the row selected in the Connection window. With that window closed or no row
		// selected, this is an error.
		int n = w == null ? -1 : ((IDebugWindow) w).GetSelected();

		if (n == -1)
			throw new DebugError(Util.rs("ErrorNoConnection"));
		ConnectionRelease(n);
	}

	private void stopThreads(IProcDebugger api)
	{
		// Removing from the maps makes a second call for the same API do nothing.
		ProcessEventsThread pet = (ProcessEventsThread) _threads.remove(api);
		if (pet != null)
			pet.Stop();
		ProcessJavaEventsThread pjt = (ProcessJavaEventsThread) _javaThreads.remove(api);
		if (pjt != null)
			pjt.Stop();
	}

	/**
	 * Forgets the connection's API; its event thread calls this when it stops.
	 */
	void RemoveAPI(IProcDebugger api)
	{
		// A second call for the same API returns here, so Fini runs once per API.
		if (!_apis.removeElement(api))
			return;
		_plantedOn.removeElement(api);
		api.Fini();
		// Losing the current connection makes all connections current. The window updates are
		// queued to the Swing thread, because the event thread of the connection may be the
		// caller.
		if (_currentAPI == api) {
			_currentAPI = _allAPI;
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					SetStatusText(Util.rs(LoggedIn() ? "StatusReady" : "StatusNotConnected"));
					windowsSetRunning();
					UpdateWindows();
				}
			});
		}
	}

	/**
	 * The API of a connection being debugged; false for the one that stands for all connections.
	 */
	boolean IsRealConnection(IDebugBasicAPI api)
	{
		// The all-connections API never counts. A Java debugger counts when it belongs to an
		// attached connection, as for a break set in a Java class.
		if (api == null || api == _allAPI)
			return false;
		if (_apis.contains(api))
			return true;
		for (int i = 0; i < _apis.size(); i++)
			if (((IProcDebugger) _apis.elementAt(i)).GetIJavaDebugger() == api)
				return true;
		return false;
	}

	//**********************************************************
	// The current connection
	//
	IProcDebugger ProcAPI()
	{
		return _currentAPI;
	}

	IJavaDebugger IJavaDebugger()
	{
		return _currentAPI == null ? null : _currentAPI.GetIJavaDebugger();
	}

	/**
	 * The Java debugger when the current connection is stopped in Java, else the SQL one.
	 */
	IDebugBasicAPI BasicAPI()
	{
		if (_currentAPI == null)
			return null;
		// A connection in Java without a Java debugger is still answered by its SQL API.
		if (_currentAPI.InJava() && _currentAPI.GetIJavaDebugger() != null)
			return _currentAPI.GetIJavaDebugger();
		return _currentAPI;
	}

	private IProcDebugger stoppedAPI() throws DebugError
	{
		if (!LoggedIn())
			throw new DebugError(Util.rs("ErrorNotLoggedIn"));
		// Checks only the login and a real current connection. Callers that need a stopped
		// connection, such as resume, check AtBreakPoint themselves.
		if (_currentAPI == null || !IsRealConnection(_currentAPI))
			throw new DebugError(Util.rs("ErrorNoConnection"));
		return _currentAPI;
	}

	public boolean AtBreak()
	{
		// False while all connections are current, even if some connection is stopped.
		return _currentAPI != null && IsRealConnection(_currentAPI) && _currentAPI.AtBreakPoint();
	}

	public boolean IsRunning()
	{
		return _currentAPI != null && IsRealConnection(_currentAPI) && _currentAPI.IsRunning();
	}

	void SetThread(Object thread) throws DebugError
	{
		// Switching the Java thread changes the stack shown, so the context is refreshed.
		IJavaDebugger japi = IJavaDebugger();

		if (japi == null)
			throw new DebugError(Util.rs("ErrorNoConnection"));
		japi.SetThread(thread);
		UpdateContext();
	}

	String GlobalName(int index)
	{
		if (_currentAPI == null)
			return "";
		// A null name is returned as "".
		String name = _currentAPI.GlobalName(index);
		return name == null ? "" : name;
	}

	String GlobalValue(String name)
	{
		if (_currentAPI == null)
			return "";
		// The global's value is found by evaluating its name as an expression.
		return _currentAPI.ExprEval(name);
	}

	public Vector GetProcedureNames()
	{
		if (_commLayer == null)
			return new Vector();
		// The names come back sorted, with duplicates removed.
		return Util.EnumerationToUniqSortedStringVector(_commLayer.GetProcedureNames());
	}

	public Vector GetClassNames()
	{
		if (_commLayer == null)
			return new Vector();
		// The home directory and the current Java debugger are passed along to find the class
		// names.
		return Util.EnumerationToUniqSortedStringVector(_commLayer.GetClassNames(_home, IJavaDebugger()));
	}

	//**********************************************************
	// Events, queued by the event threads and run on the event thread
	//
	void ProcessEvent(EventQ ev)
	{
		// The queue may hand over null, which is ignored.
		if (ev == null)
			return;
		IProcDebugger api = ev.GetAPI();
		int event = ev.GetEvent();

		// Events still queued for a connection already released are dropped.
		if (!_apis.contains(api))
			return;
		try {
			// The API answers from the event it is processing (at a break, in Java, ...).
			if (event != PDBEventNone && event != IJavaDebugger.PDBEventJavaNone)
				api.SetEventBeingProcessed(event);
			// The start, stop and initial-break events are handled here and the connection goes
			// on. Only breakpoints, steps, interrupts and the other Java events go on to the
			// checks below.
			switch (event) {
				case PDBEventNone:
				case IJavaDebugger.PDBEventJavaNone:
					return;

				case PDBEventTerminate:
					// Releases the connection, or stops its threads if it is no longer listed,
					// before the scripts hear of it.
					connectionEnded(api);
					notifyScripts(EventTerminate);
					return;

				case PDBEventJavaStart:
					// Starts polling the Java events first, then hands the event back and resumes.
					startJava(api);
					api.EventRemove();
					api.Go();
					// The Java debugger arms its catches at a Go in Java: the VM is interrupted for it.
					plantBreaks(api);
					return;

				case PDBEventJavaStop:
					stopJava(api);
					api.EventRemove();
					api.Go();
					return;

				case PDBEventInitialBreakpoint:
					// The connection is held at its initial break, so the breaks are planted
					// before it first runs.
					plantBreaks(api);
					api.EventRemove();
					api.Go();
					return;

				case IJavaDebugger.PDBEventJavaTerminate:
					// Only the Java polling stops. The event is not handed back, and the
					// connection is not resumed here.
					stopJava(api);
					return;

				case PDBEventBreakpoint:
				case PDBEventSingleStep:
				case PDBEventInterrupt:
					break;

				default:
					// The Java events stop in Java.
					break;
			}

			// This stop was asked for by plantBreaks for a running connection. The breaks are
			// planted, the flag is cleared and the connection goes on, so the user never sees this
			// stop.
			if (api.IsInterruptToPlantBreaks()) {
				plantBreaks(api);
				api.Interrupt(false);
				// An interrupt in Java goes on in Java.
				IDebugBasicAPI basic = api.InJava() ? (IDebugBasicAPI) api.GetIJavaDebugger() : api;
				// The event is handed back before resuming, the order used everywhere here.
				api.EventRemove();
				basic.Go();
				return;
			}
			// A user's interrupt clears the request flag and then stops as usual below.
			if (event == PDBEventInterrupt)
				api.Interrupt(false);
			if (event == PDBEventBreakpoint || event == IJavaDebugger.PDBEventJavaBreakpoint) {
				IDebugBasicAPI basic = api.InJava() ? (IDebugBasicAPI) api.GetIJavaDebugger() : api;
				// A break whose condition fails resumes silently. For example, a break with
				// condition x > 5 reached with x = 3 runs on.
				if (!basic.CheckBreakCondition(basic.GetPosition())) {
					api.EventRemove();
					basic.Go();
					return;
				}
			}
			// Everything that remains is a stop to show the user.
			stopped(api, event);
		} catch (DebugError x) {
			Error(x);
		}
	}

	/**
	 * The connection stopped: it becomes current and the windows show where.
	 */
	private void stopped(IProcDebugger api, int event)
	{
		// The connection becomes current before BasicAPI is called, so its SQL or Java side
		// answers.
		_currentAPI = api;
		IDebugBasicAPI basic = BasicAPI();
		SourceShowLine(basic.GetPosition());
		UpdateWindows();
		// For example, StatusStopped filled with the procedure and line where the connection
		// stopped. A Java stop always takes its reason from the Java debugger.
		String where = Util.Subst2(Util.rs("StatusStopped"), basic.WhereProc(), basic.WhereLine());
		// The SQL break reason tells of a breakpoint: a step says so, a temporary break (Run to
		// Cursor) or an interrupt shows the place alone.
		String reason = api.InJava() ? api.GetIJavaDebugger().GetReason()
			: event == PDBEventBreakpoint && findBreak(basic.GetPosition(), basic.GetPosition().GetLine()) != null
			? api.GetBreakReason() : null;
		// Only an SQL single step is worded as a step. Java traces keep their reason.
		if (!api.InJava() && event == PDBEventSingleStep)
			where = Util.Subst1(Util.rs("ErrorSingleStepped"), where);
		SetStatusText(reason == null ? where : reason + " " + where);
		if (_frame != null)
			_frame.toFront();

		// Scripts are told of the kind of stop. Any event not listed, such as a Java exception,
		// counts as EventException.
		switch (event) {
			case PDBEventBreakpoint:
			case IJavaDebugger.PDBEventJavaBreakpoint:
			case IJavaDebugger.PDBEventJavaBreakWrite:
				notifyScripts(EventBreak);
				break;
			case PDBEventSingleStep:
			case IJavaDebugger.PDBEventJavaTrace:
				notifyScripts(EventStep);
				break;
			case PDBEventInterrupt:
			case IJavaDebugger.PDBEventJavaInterrupt:
				notifyScripts(EventInterrupt);
				break;
			default:
				notifyScripts(EventException);
				break;
		}
	}

	private void connectionEnded(IProcDebugger api)
	{
		int index = connectionIndex(api.GetId());

		// A listed connection is released in full. One no longer listed only loses its threads and
		// API.
		if (index != -1)
			ConnectionRelease(index);
		else {
			stopThreads(api);
			RemoveAPI(api);
		}
		// When the ended connection was current, all connections are current now, so the windows
		// show the running state.
		if (_currentAPI == _allAPI) {
			SetStatusText(Util.rs("StatusReady"));
			windowsSetRunning();
			UpdateWindows();
		}
	}

	private void startJava(IProcDebugger api)
	{
		IJavaDebugger japi = api.GetIJavaDebugger();

		// Ignored without a Java debugger, or when its Java thread already polls, so a repeated
		// start makes no second thread.
		if (japi == null || _javaThreads.get(api) != null)
			return;
		// The source path is set before polling starts, so the first Java stop can find its
		// source.
		japi.SetSourcePath(_sourcePath);
		ProcessJavaEventsThread pjt = new ProcessJavaEventsThread(this, api);
		_javaThreads.put(api, pjt);
		Thread t = new Thread(pjt, "ProcessJavaEventsThread " + api.GetId());
		t.setDaemon(true);
		t.start();
		// Remembered for Logout's join, like the SQL polling threads.
		_pollers.addElement(t);
	}

	private void stopJava(IProcDebugger api)
	{
		ProcessJavaEventsThread pjt = (ProcessJavaEventsThread) _javaThreads.remove(api);

		if (pjt != null)
			pjt.Stop();
	}

	public void AddEventHandler(DebugScript script)
	{
		// Nothing prevents adding a script twice; it is then told of each event twice.
		_scripts.addElement(script);
	}

	public void RemoveEventHandler(DebugScript script)
	{
		_scripts.removeElement(script);
	}

	private void notifyScripts(int event)
	{
		// A copy is walked, so a handler may add or remove handlers during OnEvent. An error from
		// one handler is shown, and the others are still told.
		Vector scripts = (Vector) _scripts.clone();

		for (int i = 0; i < scripts.size(); i++) {
			try {
				((DebugScript) scripts.elementAt(i)).OnEvent(event);
			} catch (DebugError x) {
				Error(x);
			}
		}
	}

	/**
	 * Runs the DebugScript class named by args[0] with the other arguments.
	 */
	public void RunScript(String[] args) throws DebugError
	{
		if (args == null || args.length == 0)
			return;
		DebugScript script;
		try {
			// The class must be a DebugScript with a public no-argument constructor. Any failure
			// to load or build it gives ErrorBadScript.
			script = (DebugScript) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		} catch (Exception x) {
			throw new DebugError(Util.Subst1(Util.rs("ErrorBadScript"), args[0]));
		}
		// The remaining arguments go to the script. For example, args of three strings leave rest
		// with the last two.
		String[] rest = new String[args.length - 1];
		System.arraycopy(args, 1, rest, 0, rest.length);
		script.run(this, rest);
	}

	public void MenuFileRunScript() throws DebugError
	{
		String s = Ask(Util.rs("AskRunScript"), "");

		// The text is split by Util.Tokenize. The first token names the class.
		if (s != null && !s.trim().equals(""))
			RunScript(Util.Tokenize(s));
	}

	//**********************************************************
	// Run and stack commands
	//
	/**
	 * Lets the stopped connection run: the windows are told, the engine resumes, and the event is
	 * handed back so the next one can come.
	 */
	private void resume(int how) throws DebugError
	{
		IProcDebugger api = stoppedAPI();

		// Not stopped is an error, worded for Go when how is 0 and for a step otherwise.
		if (!api.AtBreakPoint())
			throw new DebugError(Util.rs(how == 0 ? "ErrorCantGo" : "ErrorCantStep"));
		// Modes 0 to 3 go to the SQL or Java side, whichever BasicAPI picks. Mode 4 always asks
		// the SQL API to step into.
		IDebugBasicAPI basic = BasicAPI();
		// The windows are told before the engine runs, while they can still read the stopped
		// state.
		windowsAboutToRun();
		switch (how) {
			case 0: basic.Go(); break;
			case 1: basic.StepOver(); break;
			case 2: basic.StepInto(); break;
			case 3: basic.StepOut(); break;
			case 4: api.StepInto(); break;
		}
		// The event is handed back only after the command, so the next event comes from the
		// resumed run.
		api.EventRemove();
		windowsSetRunning();
		SetStatusText(Util.rs("StatusRunning"));
	}

	public void MenuRunGo() throws DebugError			{ resume(0); }
	public void MenuRunOver() throws DebugError			{ resume(1); }
	public void MenuRunInto() throws DebugError			{ resume(2); }
	public void MenuRunOut() throws DebugError			{ resume(3); }
	public void MenuRunIntoSpecial() throws DebugError	{ resume(4); }

	public void MenuRunToCursor() throws DebugError
	{
		// Called only for its checks of login and connection; resume below checks that the
		// connection is stopped.
		stoppedAPI();
		Window w = _windows[SOURCE];
		DebugPosition where = w == null ? null : ((SourceWindow) w).GetWhere();

		if (where == null)
			throw noCodeAtCursor();
		// A position shown for all connections is mapped to the current connection's SQL or Java
		// side before the temporary break is set.
		IDebugBasicAPI basic = where.GetAPI() == _allAPI ? BasicAPI() : where.GetAPI();
		where = new DebugPosition(basic, where.GetProcId(), where.GetLine());
		// A line without code gives an error naming the line and procedure. No resume happens
		// then.
		if (basic.TempBreak(where) != IDebugBasicAPI.OK)
			throw new DebugError(Util.Subst2(Util.rs("ErrorNoCodeAtLine"),
				Integer.toString(where.GetLine()), basic.GetProcName(where.GetProcId())));
		resume(0);
	}

	public void MenuRunInterrupt() throws DebugError
	{
		IProcDebugger api = stoppedAPI();

		// Only a running connection can be interrupted. Both its SQL and its Java sides are asked
		// to stop.
		if (!api.IsRunning())
			throw new DebugError(Util.rs("ErrorNotStopping"));
		api.Interrupt(true);
		api.JavaInterrupt(true);
	}

	/**
	 * Goes back to the frame being executed.
	 */
	public void MenuRunHome() throws DebugError
	{
		MenuStackBottom();
	}

	/**
	 * No request runs a procedure again, so Restart goes back to the frame being executed, as
	 * Home does.
	 */
	public void MenuRunRestart() throws DebugError
	{
		MenuStackBottom();
	}

	public void MenuStackUp() throws DebugError
	{
		stoppedAPI();
		IDebugBasicAPI api = BasicAPI();
		int pos = api.GetStackPosition();

		// Position 0 is the frame being executed, and higher positions are its callers. For
		// example, with a stack of 3, going up from position 2 is an error.
		if (pos + 1 >= api.GetCurrStackSize())
			throw new DebugError(Util.rs("ErrorTopOfStack"));
		api.SetStackPosition(pos + 1);
		UpdateContext();
	}

	public void MenuStackDown() throws DebugError
	{
		stoppedAPI();
		IDebugBasicAPI api = BasicAPI();
		int pos = api.GetStackPosition();

		// Position 0 cannot go further down.
		if (pos <= 0)
			throw new DebugError(Util.rs("ErrorBottomOfStack"));
		api.SetStackPosition(pos - 1);
		UpdateContext();
	}

	public void MenuStackBottom() throws DebugError
	{
		stoppedAPI();
		BasicAPI().SetStackPosition(0);
		UpdateContext();
	}

	public boolean AtStackTop()
	{
		try {
			IDebugBasicAPI api = BasicAPI();
			// No API, or any error reading the stack, counts as being at the top.
			return api == null || api.GetStackPosition() + 1 >= api.GetCurrStackSize();
		} catch (DebugError x) {
			return true;
		}
	}

	public boolean AtStackBottom()
	{
		try {
			IDebugBasicAPI api = BasicAPI();
			// Likewise, no API or an error counts as being at the bottom.
			return api == null || api.GetStackPosition() == 0;
		} catch (DebugError x) {
			return true;
		}
	}

	public void MenuFileExit() throws DebugError
	{
		try {
			// The windows are closed as the user would, so each keeps what it saves on closing.
			collectWindows();
			// The open list is collected before OnClose, because closing may empty the slots.
			for (int i = 0; i < NUM_WINDOWS; i++)
				if (_windows[i] != null)
					_windows[i].OnClose();
			collectSettings();
			storeProperties(_settingsFile);
		} catch (DebugError x) {
			// A failure to save is shown, and the finally still logs out and exits with status 0.
			Error(x);
		} finally {
			Logout();
			System.exit(0);
		}
	}

	//**********************************************************
	// Source
	//
	public String GetSourcePath()
	{
		return _sourcePath;
	}

	public void SetSourcePath(String path)
	{
		// Null is kept as "". Every attached Java debugger gets the new path at once.
		_sourcePath = path == null ? "" : path;
		for (int i = 0; i < _apis.size(); i++) {
			IJavaDebugger japi = ((IProcDebugger) _apis.elementAt(i)).GetIJavaDebugger();
			if (japi != null)
				japi.SetSourcePath(_sourcePath);
		}
	}

	public void MenuFileAddSourcePath(String path) throws DebugError
	{
		if (path == null || path.equals(""))
			return;
		// Joins with the platform separator, e.g. two directories become "a;b" on Windows and
		// "a:b" elsewhere.
		if (_sourcePath.equals(""))
			SetSourcePath(path);
		else
			SetSourcePath(_sourcePath + System.getProperty("path.separator") + path);
		// An open Source path window is refreshed to show the longer path.
		if (_windows[SOURCEPATH] != null)
			_windows[SOURCEPATH].Update();
	}

	/**
	 * Opens the Source path window, where the path is edited.
	 */
	public void MenuFileAddSourcePath() throws DebugError
	{
		OpenWindow(SOURCEPATH);
	}

	/**
	 * Shows the procedure, trigger or class of the given name.
	 */
	public void MenuFileOpen(String name) throws DebugError
	{
		if (_currentAPI == null)
			throw new DebugError(Util.rs("ErrorNotLoggedIn"));
		IDebugBasicAPI api = _currentAPI;
		// The SQL side is asked first. A 0 from it tries the Java debugger, when there is one.
		long id = api.GetProcId(name);
		if (id == 0 && IJavaDebugger() != null) {
			api = IJavaDebugger();
			id = api.GetProcId(name);
		}
		// Both 0 and -1 mean the name was not found.
		if (id == 0 || id == -1)
			throw new DebugError(Util.Subst1(Util.rs("ErrorSourceNotFound"), name));
		SourceShowProc(api, id);
	}

	public void MenuFileOpen() throws DebugError
	{
		String name = Ask(Util.rs("AskFileOpen"), "");

		if (name != null && !name.trim().equals(""))
			MenuFileOpen(name.trim());
	}

	void SourceShowProc(IDebugBasicAPI api, long procId) throws DebugError
	{
		if (api == null)
			throw new DebugError(Util.rs("ErrorNotLoggedIn"));
		_sourcePosition = new DebugPosition(api, procId, 1);
		((SourceWindow) OpenWindow(SOURCE)).Update(_sourcePosition);
		// The Methods and Statics windows follow what the Source window shows.
		sourceChanged();
	}

	void SourceShowLine(DebugPosition where)
	{
		if (where == null)
			return;
		// A copy is stored, so later changes to the caller's position do not move what is shown.
		_sourcePosition = new DebugPosition(where);
		try {
			((SourceWindow) OpenWindow(SOURCE)).Update(_sourcePosition);
		} catch (DebugError x) {
			Error(x);
		}
		sourceChanged();
	}

	void SourceShowLine(int line)
	{
		if (_sourcePosition == null)
			return;
		// Keeps the procedure and API shown and moves only the line. Nothing happens when no
		// source is shown.
		DebugPosition where = new DebugPosition(_sourcePosition);
		where.SetLine(line);
		SourceShowLine(where);
	}

	long SourceProcId()
	{
		// 0 when no source is shown.
		return _sourcePosition == null ? 0 : _sourcePosition.GetProcId();
	}

	private void sourceChanged()
	{
		if (_windows[METHODS] != null)
			_windows[METHODS].Update();
		if (_windows[STATICS] != null)
			_windows[STATICS].Update();
	}

	//**********************************************************
	// Breakpoints, watches and catches
	//
	/**
	 * The break at the line of the procedure shown, set either on that connection or on all.
	 */
	private Break findBreak(DebugPosition where, int line)
	{
		if (where == null)
			return null;
		for (int i = 0; i < _breaks.size(); i++) {
			Break brk = (Break) _breaks.elementAt(i);
			if (brk.GetProcId() == where.GetProcId() && brk.GetLine() == line
			    && (brk.GetAPI() == where.GetAPI() || brk.GetAPI() == _allAPI))
				return brk;
		}
		return null;
	}

	/**
	 * Sets the enabled breaks that apply to the connection on it: its own and those of all
	 * connections (set on connection 0 too, for a server that keeps them there). A connection
	 * that runs is interrupted first, and its breaks are set when it stops.
	 */
	private void plantBreaks(IProcDebugger api)
	{
		if (api != _allAPI) {
			// Positions other than real attached connections are skipped.
			if (!IsRealConnection(api))
				return;
			// Nothing to plant, nothing to clear and no Java catches to set, so the connection is
			// left alone.
			if (!hasBreaks(api) && !_plantedOn.contains(api) && api.GetIJavaDebugger() == null)
				return;
			// A running connection is only asked to stop. ProcessEvent plants the breaks when that
			// stop arrives and then resumes it.
			if (!api.AtBreakPoint() && api.GetEventBeingProcessed() != PDBEventInitialBreakpoint
			    && api.GetEventBeingProcessed() != PDBEventInterrupt) {
				api.InterruptToPlantBreaks();
				return;
			}
		}
		try {
			// Everything is cleared and the enabled breaks planted again, so disabled and deleted
			// breaks disappear from the engine.
			api.BreakClearAll();
			// The breaks in Java classes are the Java debugger's, set while stopped in Java.
			IDebugBasicAPI java = api.InJava() ? (IDebugBasicAPI) api.GetIJavaDebugger() : null;
			if (java != null)
				java.BreakClearAll();
			_plantedOn.removeElement(api);
			for (int i = 0; i < _breaks.size(); i++) {
				Break brk = (Break) _breaks.elementAt(i);
				if (!brk.GetEnabled())
					continue;
				// A connection's own breaks are planted as they are.
				if (brk.GetAPI() == api) {
					api.Break(brk, brk.GetCondition(), brk.GetCount());
				} else if (brk.GetAPI() == _allAPI) {
					// A break for all connections is copied onto this API with the same place,
					// condition and count, leaving the shared Break untouched.
					Break copy = new Break(new DebugPosition(api, brk.GetProcId(), brk.GetLine()));
					copy.SetCondition(brk.GetCondition());
					copy.SetCount(brk.GetCount());
					api.Break(copy, copy.GetCondition(), copy.GetCount());
				} else if (java != null && brk.GetAPI() == java) {
					// Breaks in Java classes are planted only while the connection is in Java.
					java.Break(brk, brk.GetCondition(), brk.GetCount());
				} else
					continue;
				// The connection is recorded once it has any break of its own, so later calls
				// clear it even after its breaks are gone.
				if (!_plantedOn.contains(api))
					_plantedOn.addElement(api);
			}
			IJavaDebugger japi = api.GetIJavaDebugger();
			// Catches are set again on every plant, whether or not any break was planted.
			if (japi != null)
				plantCatches(japi);
		} catch (DebugError x) {
			Error(x);
		}
	}

	/**
	 * Whether a break applies to the connection: one of its own or one of all connections.
	 */
	private boolean hasBreaks(IProcDebugger api)
	{
		for (int i = 0; i < _breaks.size(); i++) {
			IDebugBasicAPI owner = ((Break) _breaks.elementAt(i)).GetAPI();
			// Breaks for all connections count too, so every connection has breaks when one such
			// break exists.
			if (owner == api || owner == _allAPI)
				return true;
		}
		return false;
	}

	private void plantCatches(IJavaDebugger japi)
	{
		// Cleared first, so a name removed from _catching is no longer caught.
		japi.BreakCatchClearAll();
		for (int i = 0; i < _catching.size(); i++)
			japi.BreakCatch(_catching.elementAt(i).toString());
	}

	/**
	 * Sets the breaks again on every connection and shows them.
	 */
	void UpdateBreaks()
	{
		// All connections first, then each attached one, then the engine's view of each break, and
		// last the windows.
		if (_allAPI != null)
			plantBreaks(_allAPI);
		for (int i = 0; i < _apis.size(); i++)
			plantBreaks((IProcDebugger) _apis.elementAt(i));
		for (int i = 0; i < _breaks.size(); i++) {
			Break brk = (Break) _breaks.elementAt(i);
			if (IsRealConnection(brk.GetAPI()))
				brk.GetAPI().UpdateBreak(brk);
		}
		if (_windows[BREAK] != null)
			_windows[BREAK].Update();
		if (_windows[SOURCE] != null)
			((SourceWindow) _windows[SOURCE]).UpdateBreaks();
		if (_windows[CATCH] != null)
			_windows[CATCH].Update();
	}

	public Vector GetBreaks()
	{
		// Copies, so callers cannot change the lists kept here.
		return (Vector) _breaks.clone();
	}

	Vector GetWatches()
	{
		return (Vector) _watches.clone();
	}

	/**
	 * Sets or clears the break. A new break is moved to the nearest line with code.
	 */
	void BreakAt(boolean set, Break brk) throws DebugError
	{
		if (set) {
			if (brk.GetAPI() instanceof API) {
				int line = ((API) brk.GetAPI()).ActualLineAt(brk);
				if (line == 0)
					throw new DebugError(Util.Subst2(Util.rs("ErrorNoCodeAtLine"),
						Integer.toString(brk.GetLine()), brk.GetAPI().GetProcName(brk.GetProcId())));
				brk.SetLine(line);
			} else if (brk.GetAPI() instanceof IJavaDebugger) {
				// a line of a Java class must hold code
				brk.GetAPI().ParseAddress(brk.GetAPI().GetProcName(brk.GetProcId()) + ":" + brk.GetLine());
			}
			// The same break is never listed twice.
			if (!_breaks.contains(brk))
				_breaks.addElement(brk);
		} else {
			_breaks.removeElement(brk);
		}
		UpdateBreaks();
	}

	/**
	 * No procedure is shown, so the cursor is at no line of one.
	 */
	private static DebugError noCodeAtCursor()
	{
		return new DebugError(Util.Subst2(Util.rs("ErrorNoCodeAtLine"), "0", Util.rs("SourceDummyLine")));
	}

	void ToggleBreak(DebugPosition where) throws DebugError
	{
		if (where == null)
			throw noCodeAtCursor();
		// A break at that place, its own or one for all connections, is cleared. Otherwise a new
		// break is set there.
		Break brk = findBreak(where, where.GetLine());

		if (brk != null)
			BreakAt(false, brk);
		else
			BreakAt(true, new Break(where));
	}

	void BreakWrite(boolean set, String name, Object addr, String cond, int count) throws DebugError
	{
		IDebugBasicAPI api = BasicAPI();

		if (api == null)
			throw new DebugError(Util.rs("ErrorCantBreakOnWrite"));
		// The engine is asked first. If it throws, the watch list is unchanged.
		api.BreakWrite(set, name, addr, cond, count);
		Watch w = new Watch(name, addr, api);
		// Removes any watch equal to this one by Watch.equals, so setting again replaces it and
		// clearing removes it.
		_watches.removeElement(w);
		if (set) {
			w.SetCondition(cond);
			w.SetCount(count);
			_watches.addElement(w);
		}
		UpdateBreaks();
	}

	public void MenuBreakAtCursor() throws DebugError
	{
		Window w = _windows[SOURCE];

		if (w == null)
			throw noCodeAtCursor();
		ToggleBreak(((SourceWindow) w).GetWhere());
	}

	public void MenuBreakNew() throws DebugError
	{
		String spec = Ask(Util.rs("AskBreakNew"), "");

		if (spec != null && !spec.trim().equals(""))
			BreakSet(spec.trim());
	}

	public void MenuBreakClearAll() throws DebugError
	{
		// The breaks are also cleared from every connection by the replanting in UpdateBreaks.
		_breaks.removeAllElements();
		UpdateBreaks();
	}

	public void MenuBreakEnableAll() throws DebugError
	{
		for (int i = 0; i < _breaks.size(); i++)
			((Break) _breaks.elementAt(i)).SetEnabled(true);
		UpdateBreaks();
	}

	public void MenuBreakDisableAll() throws DebugError
	{
		for (int i = 0; i < _breaks.size(); i++)
			((Break) _breaks.elementAt(i)).SetEnabled(false);
		UpdateBreaks();
	}

	/**
	 * spec is procedure:line, optionally followed by :condition:count:enabled as Break.toString
	 * writes it.
	 */
	public Object BreakSet(String spec) throws DebugError
	{
		if (_currentAPI == null)
			throw new DebugError(Util.rs("ErrorNotLoggedIn"));
		// The address is parsed by the current API, so the break belongs to whatever that API's
		// ParseAddress places it on.
		DebugPosition where = _currentAPI.ParseAddress(Break.ParseWhere(spec));
		if (where == null)
			throw new DebugError(Util.Subst1(Util.rs("ErrorBadBreakAddress"), spec));
		Break brk = new Break(where);
		brk.SetCondition(Break.ParseCondition(spec));
		try {
			// A count or enabled field that is not a number makes the whole spec a bad address.
			brk.SetCount(Break.ParseCount(spec));
			brk.SetEnabled(Break.ParseEnabled(spec));
		} catch (NumberFormatException x) {
			throw new DebugError(Util.Subst1(Util.rs("ErrorBadBreakAddress"), spec));
		}
		BreakAt(true, brk);
		return brk;
	}

	public void BreakClear(Object n) throws DebugError
	{
		// n must be a Break, such as one returned by BreakSet or GetBreaks.
		BreakAt(false, (Break) n);
	}

	/**
	 * Only the flag changes here; UpdateBreaks plants the enabled breaks again.
	 */
	public void BreakEnable(Object n, boolean on) throws DebugError
	{
		((Break) n).SetEnabled(on);
		UpdateBreaks();
	}

	public void BreakSetCount(Object n, int count) throws DebugError
	{
		((Break) n).SetCount(count);
		UpdateBreaks();
	}

	public int BreakGetCount(Object n) throws DebugError
	{
		return ((Break) n).GetCount();
	}

	public void BreakSetCondition(Object n, String expr) throws DebugError
	{
		((Break) n).SetCondition(expr);
		UpdateBreaks();
	}

	public String BreakGetCondition(Object n) throws DebugError
	{
		return ((Break) n).GetCondition();
	}

	public Vector GetCatching()
	{
		return (Vector) _catching.clone();
	}

	public void Catch(boolean enabled, String name) throws DebugError
	{
		if (enabled) {
			// A name already caught is an error, as is clearing a name that is not caught.
			if (_catching.contains(name))
				throw new DebugError(Util.Subst1(Util.rs("ErrorAlreadyCatching"), name));
			// With a Java VM attached, the name must be a Throwable class it knows.
			if (IJavaDebugger() instanceof Debugger) {
				Debugger java = (Debugger) IJavaDebugger();
				DebugClass cls = java.FindClass(name);
				if (cls == null)
					throw new DebugError(Util.Subst1(Util.rs("ErrorClassNotFound"), name));
				java.BreakCatch(cls, true);
			}
			_catching.addElement(name);
		} else {
			if (!_catching.contains(name))
				throw new DebugError(Util.Subst1(Util.rs("ErrorNotCatching"), name));
			_catching.removeElement(name);
		}
		// Every attached Java debugger gets the full list again.
		for (int i = 0; i < _apis.size(); i++) {
			IJavaDebugger japi = ((IProcDebugger) _apis.elementAt(i)).GetIJavaDebugger();
			if (japi != null)
				plantCatches(japi);
		}
		UpdateBreaks();
	}

	public void BreakCatchNew() throws DebugError
	{
		String name = Ask(Util.rs("AskCatchNew"), "");

		if (name != null && !name.trim().equals(""))
			Catch(true, name.trim());
	}

	//**********************************************************
	// Search, within the active window
	//
	private IDebugWindow activeList() throws DebugError
	{
		// Search works only in an active window that implements IDebugWindow. Otherwise it fails
		// as not found.
		if (!(_activeWindow instanceof IDebugWindow))
			throw new DebugError(Util.Subst1(Util.rs("ErrorNotFound"), _findText));
		return (IDebugWindow) _activeWindow;
	}

	private void search(IDebugWindow wnd, int step) throws DebugError
	{
		// No text was ever given, so there is nothing to find.
		if (_findText.equals(""))
			return;
		int rows = WindowContents(wnd).size();
		int start = wnd.GetSelected();

		for (int n = 1; n <= rows; n++) {
			// Wraps around both ways. With 5 rows, from row 3 going forward gives 4 and then 0,
			// and from row 0 going back gives 4. The selected row itself is tried last.
			int row = ((start + n * step) % rows + rows) % rows;
			String s = wnd.StringAt(row);
			if (s != null && Util.indexOfIgnoreCase(s, _findText) != -1) {
				wnd.SetSelected(row);
				return;
			}
		}
		// Also reached for a window with no rows, where the loop never runs.
		throw new DebugError(Util.Subst1(Util.rs("ErrorNotFound"), _findText));
	}

	public void MenuSearchFind(IDebugWindow wnd, String what) throws DebugError
	{
		// A null text is kept as "", which makes this and later searches do nothing.
		_findText = what == null ? "" : what;
		search(wnd, 1);
	}

	public void MenuSearchNext(IDebugWindow wnd) throws DebugError
	{
		search(wnd, 1);
	}

	public void MenuSearchPrev(IDebugWindow wnd) throws DebugError
	{
		search(wnd, -1);
	}

	public void MenuSearchFind() throws DebugError
	{
		IDebugWindow wnd = activeList();
		// The last text is offered again. Cancel leaves the search text unchanged.
		String what = Ask(Util.rs("AskFind"), _findText);

		if (what != null)
			MenuSearchFind(wnd, what);
	}

	void MenuSearchFindSlash() throws DebugError
	{
		MenuSearchFind();
	}

	public void MenuSearchNext() throws DebugError
	{
		MenuSearchNext(activeList());
	}

	public void MenuSearchPrev() throws DebugError
	{
		MenuSearchPrev(activeList());
	}

	//**********************************************************
	// Inspect, evaluate, query and output
	//
	public void AddInspectItem(String item) throws DebugError
	{
		// The item is kept even while the window is closed, and the window is opened to show it.
		_inspectItems.addElement(item);
		OpenWindow(INSPECT).Update();
	}

	public void EvalRun(String expr) throws DebugError
	{
		EvaluateWindow w = (EvaluateWindow) OpenWindow(EVALUATE);

		// The expression is placed in the window's editor, so it is shown, before it is evaluated.
		w._expr.getEditor().setItem(expr);
		w.Eval(expr);
	}

	public void QueryRun(String expr) throws DebugError
	{
		((QueryWindow) OpenWindow(QUERY)).RunQuery(expr);
	}

	public void QueryMoreRows() throws DebugError
	{
		((QueryWindow) OpenWindow(QUERY)).MoreRows();
	}

	void SetOutputListener(IOutputListener listener)
	{
		// Replaces any earlier listener; only one is kept.
		_outputListener = listener;
	}
}
