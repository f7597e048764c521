/*
 * Builds a fixed-layout summary page showing, read-only, which compressed database will be
 * uncompressed and into which new file. A closing "Click Finish" line and a label column on the
 * left complete the page. Construction runs create and then createTheForm, which sets the page
 * font first because DURectangle derives pixel sizes from that font's metrics. It then adds every
 * component and positions each with DUPositionComponent. Each component is configured in its own
 * try block, so one failure is printed without stopping the rest. The two text fields start with
 * placeholder text and are public, and nothing here writes them again.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UncompressWizGOPage3 extends GOJPage {
	/**
	 * When true, destroy calls System.exit(0) after releasing the page.
	 */
	protected boolean __mainForm;
	public transient JLabel label3 = new JLabel();
	/**
	 * Display of the source file name. It is not editable but is left enabled, unlike the disabled
	 * text areas.
	 */
	public transient JTextField textFname = new JTextField();
	public transient JTextField textNewFname = new JTextField();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	public transient JTextArea multiLineLabel2 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	// Converts dialog units to pixels based on the current font
	public Rectangle DURectangle(int iX, int iY, int iWidth, int iHeight) {
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());

		// The average width is an int quotient, so letters measuring 390 pixels give 7 (7.5
		// truncated). Null metrics make every rectangle empty.
		double dAverageCharWidth = (fm != null ? fm.stringWidth(letters) / letters.length() : 0);

		double dFontHeight = (fm != null ? fm.getHeight() / 2.0 : 0.0);

		// Example with average width 7 and font height 14: textFname's x of 115 becomes 201
		// (201.25 rounded) and its y of 30 becomes 53 (52.5 rounded).
		return new Rectangle((int) Math.round((dAverageCharWidth * iX) / 4.0), (int) Math.round((dFontHeight * iY) / 4.0),
				(int) Math.round((dAverageCharWidth * iWidth) / 4.0), (int) Math.round((dFontHeight * iHeight) / 4.0));
	}

	/**
	 * Only children are shifted by the page's left and top insets; the page itself keeps its
	 * origin.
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
	 * Disposes a Window or calls removeNotify otherwise. For the main form it then requests
	 * collection and finalization and exits the process, so true is returned only when the page is
	 * not the main form.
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
	 * Exceptions from building are printed to standard error and not rethrown.
	 */
	public UncompressWizGOPage3() {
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
		// One copy of the insets serves every child, so they all share the same offset.
		Insets insets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// Null layout: the dialog-unit bounds below are the final positions.
		setLayout(null);
		add(label3);
		add(textFname);
		add(textNewFname);
		add(multiLineLabel1);
		add(multiLineLabel2);
		add(jlabel1);
		// The page is 315 by 137 units at its own origin.
		DUPositionComponent(this, 0, 0, 315, 137, insets);
		try {
			DUPositionComponent(label3, 105, 55, 167, 8, insets);
			label3.setText("Into the new Database File:");
			label3.setVerticalAlignment(SwingConstants.CENTER);
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			label3.setVerticalTextPosition(SwingConstants.CENTER);
			label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label3.setFont(fontTheForm);
			label3.setBackground(SystemColor.control);
			label3.setForeground(SystemColor.windowText);
			label3.setEnabled(true);
			label3.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(textFname, 115, 30, 190, 12, insets);
			textFname.setHorizontalAlignment(SwingConstants.LEFT);
			textFname.setText("database file name");
			textFname.setEditable(false);
			textFname.setOpaque(true);
			textFname.setFont(fontTheForm);
			textFname.setBackground(SystemColor.control);
			textFname.setForeground(SystemColor.controlText);
			textFname.setEnabled(true);
			textFname.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(textNewFname, 115, 67, 190, 12, insets);
			textNewFname.setHorizontalAlignment(SwingConstants.LEFT);
			textNewFname.setText("reload file name");
			textNewFname.setEditable(false);
			textNewFname.setOpaque(true);
			textNewFname.setFont(fontTheForm);
			textNewFname.setBackground(SystemColor.control);
			textNewFname.setForeground(SystemColor.controlText);
			textNewFname.setEnabled(true);
			textNewFname.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A wrapped, non-editable, disabled text area serves as a multi-line label.
			DUPositionComponent(multiLineLabel1, 105, 10, 195, 16, insets);
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1.setText("The following Compressed Adaptive Server Anywhere database will be uncompressed:");
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(fontTheForm);
			multiLineLabel1.setBackground(SystemColor.control);
			multiLineLabel1.setForeground(SystemColor.windowText);
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(multiLineLabel2, 105, 110, 205, 16, insets);
			multiLineLabel2.setLineWrap(true);
			multiLineLabel2.setWrapStyleWord(true);
			multiLineLabel2.setText("Click Finish to uncompress the compressed database file.");
			multiLineLabel2.setEditable(false);
			multiLineLabel2.setOpaque(true);
			multiLineLabel2.setFont(fontTheForm);
			multiLineLabel2.setBackground(SystemColor.control);
			multiLineLabel2.setForeground(SystemColor.windowText);
			multiLineLabel2.setEnabled(false);
			multiLineLabel2.setVisible(true);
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
