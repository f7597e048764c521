/*
 * Builds a fixed-layout wizard page that asks which compressed database to uncompress and where to
 * write the uncompressed file. Each of the two paths has a text field and a Browse button, with
 * wrapped prompt text beside them and a label column on the left. The constructor runs create,
 * which runs createTheForm. That method sets the page font first, because DURectangle measures
 * that font to turn dialog units into pixels for every later setBounds call. Each control is
 * configured in its own try block, so a failure is printed and the rest of the page is still
 * built.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UncompressWizGOPage2 extends GOJPage {
	/**
	 * When true, destroy ends the whole process after releasing the page.
	 */
	protected boolean __mainForm;
	/**
	 * Browse button at the right of the output-path row, just below textNewFname (y 110 against
	 * the field's 96).
	 */
	public transient JButton buttonBrowse = new JButton();
	/**
	 * Output path field; it starts empty and is editable.
	 */
	public transient JTextField textNewFname = new JTextField();
	public transient JTextArea jtexta_in = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();
	/**
	 * Browse button level with the input-path field textFname.
	 */
	public transient JButton buttonBrowse0 = new JButton();
	public transient JTextField textFname = new JTextField();
	public transient JTextArea jtexta_which = new JTextArea();
	public transient JTextArea jtexta_1 = new JTextArea();
	public transient JLabel jlabel_3 = new JLabel();

	// Converts dialog units to pixels based on the current font
	public Rectangle DURectangle(int iX, int iY, int iWidth, int iHeight) {
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());

		// The 52 letters' total width is divided as ints, so the average is truncated to whole
		// pixels before it becomes a double. If the font metrics are null, both scales are zero
		// and every rectangle comes out empty at the origin.
		double dAverageCharWidth = (fm != null ? fm.stringWidth(letters) / letters.length() : 0);

		// A vertical unit is an eighth of the font height: it is halved here and divided by four
		// below, while a horizontal unit is a quarter of the average width.
		double dFontHeight = (fm != null ? fm.getHeight() / 2.0 : 0.0);

		// Example: if the letters measure 364 pixels (average 7) and the font height is 16 (half
		// 8), the Browse button at 260,110 of size 50x14 becomes x 455, y 220, width 88 (87.5
		// rounded) and height 28.
		return new Rectangle((int) Math.round((dAverageCharWidth * iX) / 4.0), (int) Math.round((dFontHeight * iY) / 4.0),
				(int) Math.round((dAverageCharWidth * iWidth) / 4.0), (int) Math.round((dFontHeight * iHeight) / 4.0));
	}

	/**
	 * Children are shifted by the page's left and top insets so they sit inside its border. The
	 * page itself keeps its unshifted origin, and null insets skip the shift.
	 */
	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets) {
		Rectangle rc = DURectangle(x, y, width, height);

		if (component != this && insets != null)
			rc.translate(insets.left, insets.top);

		component.setBounds(rc);
	}

	public void setMainForm(boolean __mainForm) {
		this.__mainForm = __mainForm;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * Returns createTheForm's result; the leading true does not change it. Exceptions from
	 * building reach the caller.
	 */
	public boolean create() throws Exception {
		return true && createTheForm();
	}

	/**
	 * A Window is disposed and anything else gets removeNotify. The casts go through Object so the
	 * instanceof check compiles whatever GOJPage's type is. For the main form, garbage collection
	 * and finalization are requested and System.exit(0) ends the process, so the return value is
	 * only seen otherwise.
	 */
	public synchronized boolean destroy() {
		if ((Object) this instanceof Window) {
			((Window) (Object) this).dispose();
		} else {
			((JComponent) this).removeNotify();
		}
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * An exception from create is printed to standard error and swallowed, so construction
	 * completes even if the page is only partly built.
	 */
	public UncompressWizGOPage2() {
		try {
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
	public void processEvent(AWTEvent e) {
		super.processEvent(e);
	}
	private boolean createTheForm() throws Exception {
		// Style 0 is plain. The font is set on the page before any positioning because DURectangle
		// measures getFont().
		Font fontTheForm = new Font("Dialog", 0, 12);
		setFont(fontTheForm);
		boolean retVal = true;
		// The insets are copied once and reused for every child, so all children are offset by the
		// same values.
		Insets insets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set by DUPositionComponent are final and nothing
		// resizes the components later.
		setLayout(null);
		add(buttonBrowse);
		add(textNewFname);
		add(jtexta_in);
		add(jlabel1);
		add(buttonBrowse0);
		add(textFname);
		add(jtexta_which);
		add(jtexta_1);
		add(jlabel_3);
		// The page's own size is 327 by 140 dialog units; no insets are added because the
		// component is this.
		DUPositionComponent(this, 0, 0, 327, 140, insets);
		try {
			DUPositionComponent(buttonBrowse, 260, 110, 50, 14, insets);
			buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse.setText("Browse...");
			buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
			buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
			buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
			buttonBrowse.setMargin(new Insets(2, 5, 2, 5));
			buttonBrowse.setOpaque(true);
			buttonBrowse.setFont(fontTheForm);
			buttonBrowse.setBackground(SystemColor.control);
			buttonBrowse.setForeground(SystemColor.controlText);
			buttonBrowse.setEnabled(true);
			buttonBrowse.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(textNewFname, 110, 96, 200, 12, insets);
			textNewFname.setHorizontalAlignment(SwingConstants.LEFT);
			textNewFname.setOpaque(true);
			textNewFname.setFont(fontTheForm);
			textNewFname.setBackground(SystemColor.window);
			textNewFname.setForeground(SystemColor.windowText);
			textNewFname.setEnabled(true);
			textNewFname.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The text area is not editable and is disabled, on the control background, so it acts
			// as a wrapped label that breaks at word boundaries.
			DUPositionComponent(jtexta_in, 100, 77, 213, 18, insets);
			jtexta_in.setLineWrap(true);
			jtexta_in.setWrapStyleWord(true);
			jtexta_in.setText("What path and filename do you want to use for the uncompressed database?");
			jtexta_in.setEditable(false);
			jtexta_in.setOpaque(true);
			jtexta_in.setFont(fontTheForm);
			jtexta_in.setBackground(SystemColor.control);
			jtexta_in.setForeground(SystemColor.windowText);
			jtexta_in.setEnabled(false);
			jtexta_in.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// No text is set on this label; it fills the left column (85 by 125 units) in a bold
			// (style 1) font.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			Font fonttheform = new Font("Dialog", 1, 12);
			jlabel1.setFont(fonttheform);
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(buttonBrowse0, 260, 62, 50, 14, insets);
			buttonBrowse0.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse0.setText("Browse...");
			buttonBrowse0.setVerticalAlignment(SwingConstants.CENTER);
			buttonBrowse0.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse0.setVerticalTextPosition(SwingConstants.CENTER);
			buttonBrowse0.setHorizontalTextPosition(SwingConstants.RIGHT);
			buttonBrowse0.setMargin(new Insets(2, 5, 2, 5));
			buttonBrowse0.setOpaque(true);
			buttonBrowse0.setFont(fontTheForm);
			buttonBrowse0.setBackground(SystemColor.control);
			buttonBrowse0.setForeground(SystemColor.controlText);
			buttonBrowse0.setEnabled(true);
			buttonBrowse0.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(textFname, 110, 48, 200, 12, insets);
			textFname.setHorizontalAlignment(SwingConstants.LEFT);
			textFname.setOpaque(true);
			textFname.setFont(fontTheForm);
			textFname.setBackground(SystemColor.window);
			textFname.setForeground(SystemColor.windowText);
			textFname.setEnabled(true);
			textFname.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(jtexta_which, 100, 29, 219, 16, insets);
			jtexta_which.setLineWrap(true);
			jtexta_which.setWrapStyleWord(true);
			jtexta_which.setText("Which Adaptive Server Anywhere compressed database do you wish to uncompress?");
			jtexta_which.setEditable(false);
			jtexta_which.setOpaque(true);
			jtexta_which.setFont(fontTheForm);
			jtexta_which.setBackground(SystemColor.control);
			jtexta_which.setForeground(SystemColor.windowText);
			jtexta_which.setEnabled(false);
			jtexta_which.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Unlike the other prompts, this note uses a bold font.
			DUPositionComponent(jtexta_1, 100, 6, 217, 16, insets);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("All filenames entered are relative to the machine running the server.");
			jtexta_1.setEditable(false);
			jtexta_1.setOpaque(true);
			Font labelFont = new Font("Dialog", 1, 12);
			jtexta_1.setFont(labelFont);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// It sits at y 126, below the lower Browse button, which spans y 110 to 124.
			DUPositionComponent(jlabel_3, 100, 126, 224, 9, insets);
			jlabel_3.setText("Click Finish to uncompress the compressed database file.");
			jlabel_3.setVerticalAlignment(SwingConstants.CENTER);
			jlabel_3.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel_3.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel_3.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel_3.setFont(fontTheForm);
			jlabel_3.setBackground(SystemColor.control);
			jlabel_3.setForeground(SystemColor.windowText);
			jlabel_3.setEnabled(true);
			jlabel_3.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retVal;
	}
}
