package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class WindowWithTableTest {

	/** Test helper: a connection that only names its procedures "p<id>". */
	static final IDebugBasicAPI PROCS = (IDebugBasicAPI) Proxy.newProxyInstance(IDebugBasicAPI.class.getClassLoader(),
			new Class[] { IDebugBasicAPI.class }, (p, m, a) -> {
				// Procedure 2 therefore shows as "p2:10" in the break rows.
				if (m.getName().equals("GetProcName"))
					return "p" + a[0];
				// Any other method returns a default, because a proxy returning null for a
				// primitive return type throws NullPointerException.
				if (m.getReturnType() == boolean.class)
					return false;
				if (m.getReturnType() == int.class)
					return 0;
				if (m.getReturnType() == long.class)
					return 0L;
				return null;
			});

	/**
	 * The Breakpoints table keeps its selection when the breaks are shown again, and after the
	 * last row is deleted the selection moves to the new last row.
	 */
	@Test
	@Timeout(30)
	void breakWindowKeepsItsSelectionAcrossUpdatesAndDeletes() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		Util.InitResources("en");
		String home = Files.createTempDirectory("wwt").toString();
		// The task passed to invokeAndWait cannot throw checked exceptions, so one is kept here
		// and rethrown after the call.
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			Debug debug = new Debug(home);
			try {
				debug.Start();
				for (int id = 1; id <= 3; id++)
					debug.BreakAt(true, new Break(new DebugPosition(PROCS, id, 10)));
				BreakWindow w = (BreakWindow) debug.MenuOpenBreakWindow();
				assertEquals(3, w._table.getRowCount());
				assertEquals("p2:10  0", w.StringAt(1));

				w.SetSelected(2);
				debug.UpdateBreaks();
				assertEquals(2, w.GetSelected());

				w.DeleteItem();
				assertEquals(2, w._table.getRowCount());
				// Deleting row 2 of three leaves rows 0 and 1, so the selection moves to the new
				// last row, 1.
				assertEquals(1, w.GetSelected());
				assertEquals("p2:10  0", w.StringAt(w.RowAt(null)));
			} catch (Exception e) {
				failure[0] = e;
			} finally {
				debug.GetFrame().dispose();
			}
		});
		if (failure[0] != null)
			throw failure[0];
	}
}
