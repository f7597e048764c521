package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

@Timeout(60)
class DebugTest {

	@TempDir
	Path home;

	Debug debug;

	interface EdtTask {
		void run() throws Exception;
	}

	static void onEdt(EdtTask task) throws Exception {
		Exception[] failure = new Exception[1];
		Error[] error = new Error[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				task.run();
			} catch (Exception x) {
				failure[0] = x;
			} catch (Error x) {
				error[0] = x;
			}
		});
		if (failure[0] != null)
			throw failure[0];
		if (error[0] != null)
			throw error[0];
	}

	Debug start() throws Exception {
		Debug d = new Debug(home.toString());
		onEdt(() -> {
			d.Start();
			d.Show();
		});
		return d;
	}

	@BeforeEach
	void setUp() {
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
		Util.InitResources("en");
	}

	@AfterEach
	void tearDown() throws Exception {
		if (debug != null)
			onEdt(() -> debug.GetFrame().dispose());
	}

	/**
	 * The main window builds one menu per MenuBar entry, every window slot opens from its menu
	 * item (Help and Source path included), and Tile and Cascade arrange the frames.
	 */
	@Test
	void mainWindowBuildsMenusAndOpensEveryWindow() throws Exception {
		debug = start();
		onEdt(() -> {
			int menus = 0;
			for (String key : Util.Tokenize(Util.rs("MenuBar")))
				if (!key.equals("-"))
					menus++;
			assertEquals(menus, debug.GetMenu().getMenuCount());

			for (String item : Util.Tokenize(Util.rs("MenuWindow")))
				if (item.startsWith("MenuOpen"))
					debug.MenuCommand(item);
			debug.MenuCommand("MenuHelpWindow");
			debug.MenuCommand("MenuFileAddSourcePath");
			for (int slot = 0; slot < Debug.NUM_WINDOWS; slot++) {
				Window w = debug.GetWindow(slot);
				assertNotNull(w, Debug.GetWindowName(slot));
				assertEquals(slot, w.Index());
				assertEquals(Util.rs(Debug.GetWindowName(slot) + "Title"), w._frame.getTitle());
			}

			debug.MenuCommand("MenuWindowTile");
			JInternalFrame[] frames = debug.GetDeskTop().getAllFrames();
			Rectangle desk = new Rectangle(debug.GetDeskTop().getSize());
			for (int i = 0; i < frames.length; i++) {
				assertTrue(desk.contains(frames[i].getBounds()), frames[i].getTitle());
				for (int j = i + 1; j < frames.length; j++)
					assertFalse(frames[i].getBounds().intersects(frames[j].getBounds()));
			}

			debug.MenuCommand("MenuWindowCascade");
			Set<String> origins = new HashSet<>();
			for (JInternalFrame f : frames)
				origins.add(f.getX() + "," + f.getY());
			assertTrue(origins.size() > 1);
			assertNotEquals(frames[0].getSize(), desk.getSize());

			// Closing a window clears its slot, and so does the Source path window's OK, which
			// disposes of its frame.
			debug.GetWindow(Debug.CALLS)._frame.doDefaultCloseAction();
			assertEquals(null, debug.GetWindow(Debug.CALLS));
			debug.GetWindow(Debug.SOURCEPATH)._frame.dispose();
			assertEquals(null, debug.GetWindow(Debug.SOURCEPATH));
		});
	}

	/**
	 * The Settings check boxes are kept by Save state and come back after a restart, and Load
	 * state puts them back after a change.
	 */
	@Test
	void settingsSurviveSaveAndLoad() throws Exception {
		String file = new File(home.toFile(), "state.properties").getPath();
		debug = start();
		onEdt(() -> {
			debug.MenuSetChecked("MenuSettingsDisplayIntHex", true);
			debug.MenuSetChecked("MenuSettingsVIKeys", true);
			assertEquals("0x000000ff", Util.ToString(255));
			debug.MenuSettingsSaveState(file);
			debug.MenuSetChecked("MenuSettingsDisplayIntHex", false);
			assertEquals("255", Util.ToString(255));
			debug.MenuSettingsLoadState(file);
			assertTrue(debug.MenuIsChecked("MenuSettingsDisplayIntHex"));
			assertEquals("0x000000ff", Util.ToString(255));
			debug.MenuSettingsSaveState(new File(home.toFile(), "procdebug.properties").getPath());
			debug.GetFrame().dispose();
		});
		onEdt(() -> Util.DisplayIntHex(false));

		debug = start();
		onEdt(() -> {
			assertTrue(debug.MenuIsChecked("MenuSettingsDisplayIntHex"));
			assertTrue(debug.UseVIKeys());
			assertFalse(debug.MenuIsChecked("MenuSettingsDisplayLongHex"));
			// Capture is on by default, so connections are offered without a saved setting.
			assertTrue(debug.GetMenu().IsChecked("MenuConnectionEnableCapture"));
			assertEquals("0x000000ff", Util.ToString(255));
			debug.MenuSetChecked("MenuSettingsDisplayIntHex", false);
		});
	}

	/**
	 * Without a login, the run, stack and break commands report the error instead of failing,
	 * Inspect and Evaluate show an expression without a value, and a missing state file is
	 * reported by name.
	 */
	@Test
	void commandsBeforeLoginReportErrors() throws Exception {
		debug = start();
		onEdt(() -> {
			DebugError x = assertThrows(DebugError.class, () -> debug.MenuRunGo());
			assertEquals(Util.rs("ErrorNotLoggedIn"), x.toString());
			assertThrows(DebugError.class, () -> debug.MenuStackUp());
			assertThrows(DebugError.class, () -> debug.BreakSet("p1:3"));
			x = assertThrows(DebugError.class, () -> debug.MenuBreakAtCursor());
			assertEquals(Util.Subst2(Util.rs("ErrorNoCodeAtLine"), "0", Util.rs("SourceDummyLine")), x.toString());
			debug.AddInspectItem("n");
			debug.EvalRun("n");
			assertFalse(debug.AtBreak());
			assertEquals("", debug.GlobalName(0));
			assertEquals(0, debug.GetProcedureNames().size());
			x = assertThrows(DebugError.class, () -> debug.MenuSettingsLoadState(home.resolve("none").toString()));
			assertTrue(x.toString().contains("none"));
		});
	}
}
