/*
 * Builds a fixed-layout opening page with two wrapped, read-only text areas and a label column on
 * the left. None of them receives any text here. The constructor runs create and then
 * createTheForm, which sets the page font before positioning because DURectangle scales dialog
 * units by that font's metrics. Each component is set up in its own try block, so a failure is
 * printed and the rest still builds.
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

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UnloadExtractWizGOPageC1 extends GOJPage {
	protected boolean __mainForm;
	/**
	 * No text is set here; the area is public and is shown as a label.
	 */
	public transient JTextArea welcomeLabel = new JTextArea();
	public transient JTextArea nextPageLabel = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	// Converts dialog units to pixels based on the current font
	public Rectangle DURectangle(int iX, int iY, int iWidth, int iHeight) {
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());

		// The int division truncates the average letter width to whole pixels, and null metrics
		// give zero scales and empty rectangles.
		double dAverageCharWidth = (fm != null ? fm.stringWidth(letters) / letters.length() : 0);

		double dFontHeight = (fm != null ? fm.getHeight() / 2.0 : 0.0);

		// Example with average width 6 and font height 15 (half 7.5): welcomeLabel at 104,20 of
		// size 214x32 becomes x 156, y 38 (37.5 rounded), width 321 and height 60.
		return new Rectangle((int) Math.round((dAverageCharWidth * iX) / 4.0), (int) Math.round((dFontHeight * iY) / 4.0),
				(int) Math.round((dAverageCharWidth * iWidth) / 4.0), (int) Math.round((dFontHeight * iHeight) / 4.0));
	}

	/**
	 * Children are offset by the page's left and top insets; the page itself is not.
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

	public boolean create() throws Exception {
		return true && createTheForm();
	}

	/**
	 * Disposes a Window or calls removeNotify otherwise. For the main form it then exits the
	 * process through System.exit(0).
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
	 * Build failures are printed to standard error and swallowed.
	 */
	public UnloadExtractWizGOPageC1() {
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
		Font fontTheForm = new Font("Dialog", 0, 12);
		setFont(fontTheForm);
		boolean retVal = true;
		Insets insets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// Without a layout manager, the bounds set below stay as given.
		setLayout(null);
		add(welcomeLabel);
		add(nextPageLabel);
		add(jlabel1);
		// The page is 332 by 140 dialog units.
		DUPositionComponent(this, 0, 0, 332, 140, insets);
		try {
			DUPositionComponent(welcomeLabel, 104, 20, 214, 32, insets);
			welcomeLabel.setLineWrap(true);
			welcomeLabel.setWrapStyleWord(true);
			welcomeLabel.setEditable(false);
			welcomeLabel.setOpaque(true);
			welcomeLabel.setFont(fontTheForm);
			welcomeLabel.setBackground(SystemColor.control);
			welcomeLabel.setForeground(SystemColor.windowText);
			welcomeLabel.setEnabled(false);
			welcomeLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(nextPageLabel, 104, 80, 216, 40, insets);
			nextPageLabel.setLineWrap(true);
			nextPageLabel.setWrapStyleWord(true);
			nextPageLabel.setEditable(false);
			nextPageLabel.setOpaque(true);
			nextPageLabel.setFont(fontTheForm);
			nextPageLabel.setBackground(SystemColor.control);
			nextPageLabel.setForeground(SystemColor.windowText);
			nextPageLabel.setEnabled(false);
			nextPageLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// This label has no text; it fills the left column in a bold font.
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
		return retVal;
	}
}
