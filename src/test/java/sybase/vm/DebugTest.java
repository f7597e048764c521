/*
 * Calls Debug.doit, then finds the old-version dialog among all open windows as the visible Dialog
 * whose title is the ErrorOldTitle resource. It checks the dialog's text area against
 * ErrorOldContents and its button panel for the OK and Launch labels, in that order. The test is
 * skipped when headless.
 */
package sybase.vm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Window;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sybase.asa.procdebug.Util;

class DebugTest {

	/**
	 * The old-version notice shows its dialog with the text and the OK and Launch buttons. (Both
	 * buttons end the process, so they are not pressed here.)
	 */
	@Test
	@Timeout(30)
	void showsTheOldVersionDialog() throws Exception {
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
		Debug notice = new Debug();
		notice.doit();

		Dialog dialog = null;
		// Every window is scanned, and if several match, the last one found is kept.
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isVisible() && Util.rs("ErrorOldTitle").equals(((Dialog) w).getTitle()))
				dialog = (Dialog) w;
		assertNotNull(dialog);
		try {
			TextArea text = null;
			Panel buttons = null;
			// The dialog's direct children are searched; the text area and the panel holding the
			// two buttons are told apart only by their types.
			for (Component c : dialog.getComponents()) {
				if (c instanceof TextArea)
					text = (TextArea) c;
				if (c instanceof Panel)
					buttons = (Panel) c;
			}
			assertEquals(Util.rs("ErrorOldContents"), text.getText());
			assertEquals(Util.rs("ButtonOK"), ((Button) buttons.getComponent(0)).getLabel());
			assertEquals(Util.rs("ButtonLaunch"), ((Button) buttons.getComponent(1)).getLabel());
		} finally {
			// Disposing the owner also disposes the dialog it owns, so neither window stays open
			// after the test.
			dialog.getOwner().dispose();
		}
	}
}
