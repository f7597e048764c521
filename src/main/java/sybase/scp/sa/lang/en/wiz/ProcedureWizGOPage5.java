/*
 * Builds a fixed-layout wizard page with wrapped instructions and a scrollable text area where a
 * select statement can be typed. Construction calls create, which runs createTheForm.
 * createTheForm adds the children, puts the statement area inside a scroll pane's viewport and
 * sizes everything in dialog units through DUPositionComponent and DURectangle. destroy releases
 * the page and exits the JVM only for a main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ProcedureWizGOPage5 extends GOJPage {
	/**
	 * Checked by destroy, which calls System.exit(0) when this is true.
	 */
	protected boolean __mainForm;

	public transient JTextArea multiLineLabel1 = new JTextArea();

	public transient JScrollPane jscrollp_1 = new JScrollPane();

	public transient JTextArea statement = new JTextArea();

	public transient JLabel jlabel1 = new JLabel();

	// Converts dialog units to pixels based on the current font metrics.
	public Rectangle DURectangle(int x, int y, int w, int h) {
		String duxStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics metrics = getFontMetrics(getFont());
		// The average width is truncated by integer division before it becomes a double, so
		// fractional character widths are lost.
		double duxSize = (metrics != null)
				? (metrics.stringWidth(duxStr) / duxStr.length())
				: 0;
		double hFCopy = (metrics != null)
				? ((double) metrics.getHeight() / (double) 2)
				: 0;
		double duySize = hFCopy;
		return new Rectangle((int) Math.round((x * duxSize) / 4),
				(int) Math.round((y * duySize) / 4),
				(int) Math.round((w * duxSize) / 4),
				(int) Math.round((h * duySize) / 4));
	}

	public void DUPositionComponent(Component comp, int x, int y, int w, int h,
			Insets parentInsets) {
		Rectangle r = DURectangle(x, y, w, h);
		// Only children are shifted by the supplied left and top insets; a null insets value
		// leaves the computed position unchanged.
		if (comp != this) {
			if (parentInsets != null) {
				r.x += parentInsets.left;
				r.y += parentInsets.top;
			}
		}
		comp.setBounds(r);
	}

	public void setMainForm(boolean main) {
		__mainForm = main;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	public boolean create() throws java.lang.Exception {
		boolean result = true;
		result &= createTheForm();
		return result;
	}

	/**
	 * Calls dispose for a Window and removeNotify otherwise. For a main form it then exits the JVM
	 * and does not return.
	 */
	public synchronized boolean destroy() {
		if ((Object) this instanceof java.awt.Window)
			((java.awt.Window) (Object) this).dispose();
		else
			removeNotify();
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	// constructor
	public ProcedureWizGOPage5() {
		super();
		try {
			// Failures are printed to standard error and construction continues.
			create();
		} catch (Exception ex) {
			System.err.println(ex.toString() + " " + ex.getMessage());
		}
	}

	public void processEvent(java.awt.AWTEvent e) {
		super.processEvent(e);
	}

	// Form code

	private boolean createTheForm() throws Exception {
		Font f = new Font("Dialog", Font.PLAIN, 12);
		// Set before positioning, because every dialog-unit conversion reads this font.
		setFont(f);
		boolean result = true;

		Insets insetsInstance_6 = getInsets();
		Insets insetsInstance_39 = (Insets) insetsInstance_6.clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		setLayout(null);
		add(multiLineLabel1);
		add(jscrollp_1);
		// The statement area becomes the viewport's view instead of a direct child of the page, so
		// the scroll pane handles its scrolling.
		jscrollp_1.getViewport().add(statement);
		add(jlabel1);

		DUPositionComponent(this, 0, 0, 333, 139, insetsInstance_6);
		try {
			DUPositionComponent(multiLineLabel1, 100, 10, 225, 40,
					insetsInstance_39);
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1
					.setText("If you know the select statement that you will eventually be using for the result set, you can enter it here and have the wizard automatically generate the result clause for you. If not, you can simply press next and specify the result clause yourself.");
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(f);
			multiLineLabel1.setBackground(SystemColor.control);
			multiLineLabel1.setForeground(SystemColor.windowText);
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// f_1 refers to the same Font object as f. insetsInstance_1 stays null if the scroll-pane
		// block throws, and then the statement area gets no inset shift.
		Font f_1 = f;
		Insets insetsInstance_1 = null;
		try {
			DUPositionComponent(jscrollp_1, 110, 55, 215, 80, insetsInstance_39);
			jscrollp_1
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jscrollp_1.setFont(f_1);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
			// The statement area is offset by the scroll pane's own insets, not the page's.
			insetsInstance_1 = jscrollp_1.getInsets();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// Sized to 208 by 72 units at 1,2, inside the scroll pane's 215 by 80 units. No line
			// wrap is set, so long lines extend sideways and the as-needed horizontal bar can
			// appear.
			DUPositionComponent(statement, 1, 2, 208, 72, insetsInstance_1);
			statement.setOpaque(true);
			statement.setFont(f_1);
			statement.setBackground(SystemColor.window);
			statement.setForeground(SystemColor.windowText);
			statement.setEnabled(true);
			statement.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// A left strip of 85 by 125 units with a bold font; no text is set here.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insetsInstance_39);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Always true, since nothing above changes result.
		return result;
	}
}
