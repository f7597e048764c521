/*
 * Builds a fixed-layout wizard page that asks which SQL dialect a new procedure should use and
 * whether it returns a result set. The constructor calls create, which runs createTheForm.
 * createTheForm adds every child and places each one through DUPositionComponent, which turns
 * dialog-unit coordinates into pixels with DURectangle, using the page's current font. Because the
 * layout is null, those computed bounds are the final positions. destroy releases the page, and it
 * ends the JVM only when setMainForm has set the main-form flag.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ProcedureWizGOPage3 extends GOJPage {
	/**
	 * When true, destroy exits the JVM after releasing the page. It starts false, and only
	 * setMainForm changes it.
	 */
	protected boolean __mainForm;
	/**
	 * Groups the two dialect radio buttons so that choosing one clears the other. No button is
	 * selected when the page is built.
	 */
	protected ButtonGroup checkboxGroup = new ButtonGroup();

	public transient JLabel label1 = new JLabel();

	public transient JRadioButton radiobtn1 = new JRadioButton();

	public transient JRadioButton radiobtn2 = new JRadioButton();

	public transient JCheckBox checkbox1 = new JCheckBox();

	public transient JLabel jlabel1 = new JLabel();

	public transient JTextArea rsetLabel = new JTextArea();

	// Converts dialog units to pixels based on the current font metrics.
	public Rectangle DURectangle(int x, int y, int w, int h) {
		String duxStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics metrics = getFontMetrics(getFont());
		// The horizontal unit is the pixel width of this 52-letter string divided by 52 using
		// integer division, so any fraction is dropped before widening. The vertical unit is half
		// the font height. Each unit is then divided by 4. For example, with a 7-pixel average
		// width and a 16-pixel height, x=100 gives 175 pixels and y=10 gives 20 pixels. If no
		// metrics are returned, every value is 0.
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
		// The page itself is placed without any inset shift. Children are moved right and down by
		// the parent's left and top insets, while their width and height stay the same. A null
		// insets value skips the shift.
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
	 * Disposes the page if it is a Window and otherwise calls removeNotify. The cast through
	 * Object lets the instanceof check compile whatever the declared superclass is. For a main
	 * form it then runs GC and finalization and calls System.exit(0), so in that case it never
	 * returns.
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
	public ProcedureWizGOPage3() {
		super();
		try {
			// Any exception that escapes form building is only printed to standard error, so
			// construction still completes with a partly built page.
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
		// The font must be set before any DUPositionComponent call, because DURectangle measures
		// getFont(). Every bound depends on it.
		Font f = new Font("Dialog", Font.PLAIN, 12);
		setFont(f);
		boolean result = true;

		Insets insetsInstance_7 = getInsets();
		Insets insetsInstance_21 = (Insets) insetsInstance_7.clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		setLayout(null);
		add(label1);
		add(radiobtn1);
		add(radiobtn2);
		add(checkbox1);
		add(jlabel1);
		add(rsetLabel);

		DUPositionComponent(this, 0, 0, 332, 138, insetsInstance_7);
		// Each component is configured in its own try block, so an exception while setting up one
		// is printed and the remaining components are still built.
		try {
			DUPositionComponent(label1, 100, 10, 210, 10, insetsInstance_21);
			label1.setText("Which SQL dialect should the new procedure use?");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setFont(f);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// The radio buttons are indented 10 units past the question label at x=100 and stacked
			// 20 units apart, at y=30 and y=50.
			DUPositionComponent(radiobtn1, 110, 30, 212, 10, insetsInstance_21);
			this.checkboxGroup.add(radiobtn1);
			radiobtn1.setText("Transact-SQL (compatible with Sybase SQL Server)");
			radiobtn1.setVerticalAlignment(SwingConstants.CENTER);
			radiobtn1.setHorizontalAlignment(SwingConstants.LEFT);
			radiobtn1.setVerticalTextPosition(SwingConstants.CENTER);
			radiobtn1.setHorizontalTextPosition(SwingConstants.RIGHT);
			radiobtn1.setBorderPainted(false);
			radiobtn1.setMargin(new Insets(2, 2, 2, 2));
			radiobtn1.setOpaque(true);
			radiobtn1.setFont(f);
			radiobtn1.setBackground(SystemColor.control);
			radiobtn1.setForeground(SystemColor.windowText);
			radiobtn1.setEnabled(true);
			radiobtn1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			DUPositionComponent(radiobtn2, 110, 50, 220, 10, insetsInstance_21);
			this.checkboxGroup.add(radiobtn2);
			radiobtn2.setText("Watcom-SQL (Adaptive Server Anywhere native dialect)");
			radiobtn2.setVerticalAlignment(SwingConstants.CENTER);
			radiobtn2.setHorizontalAlignment(SwingConstants.LEFT);
			radiobtn2.setVerticalTextPosition(SwingConstants.CENTER);
			radiobtn2.setHorizontalTextPosition(SwingConstants.RIGHT);
			radiobtn2.setBorderPainted(false);
			radiobtn2.setMargin(new Insets(2, 2, 2, 2));
			radiobtn2.setOpaque(true);
			radiobtn2.setFont(f);
			radiobtn2.setBackground(SystemColor.control);
			radiobtn2.setForeground(SystemColor.windowText);
			radiobtn2.setEnabled(true);
			radiobtn2.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			DUPositionComponent(checkbox1, 124, 87, 159, 10, insetsInstance_21);
			checkbox1.setText("Include result set");
			checkbox1.setVerticalAlignment(SwingConstants.CENTER);
			checkbox1.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox1.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox1.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox1.setBorderPainted(false);
			checkbox1.setMargin(new Insets(2, 2, 2, 2));
			checkbox1.setOpaque(true);
			checkbox1.setFont(f);
			checkbox1.setBackground(SystemColor.control);
			checkbox1.setForeground(SystemColor.windowText);
			checkbox1.setEnabled(true);
			checkbox1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			// A left-hand strip of 85 by 125 units beside every other control, all of which start
			// at x=100 or later. It gets a bold font here but no text or icon.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insetsInstance_21);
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
		try {
			// A read-only, disabled text area acts as a word-wrapping label. With the control
			// background it reads as static text, and because it is disabled it takes no input.
			DUPositionComponent(rsetLabel, 124, 67, 197, 21, insetsInstance_21);
			rsetLabel.setLineWrap(true);
			rsetLabel.setWrapStyleWord(true);
			rsetLabel
					.setText("You can return the results of more than one row by including a \"resultset\". Do you want to do this?");
			rsetLabel.setEditable(false);
			rsetLabel.setOpaque(true);
			rsetLabel.setFont(f);
			rsetLabel.setBackground(SystemColor.control);
			rsetLabel.setForeground(SystemColor.windowText);
			rsetLabel.setEnabled(false);
			rsetLabel.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Always true, because nothing above changes result; failures for individual components
		// are caught and printed instead.
		return result;
	}
}
