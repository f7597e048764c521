/*
 * Builds one fixed page of a database wizard. The page is a null-layout panel holding two filename
 * text fields, two Browse buttons, a raw-device checkbox and some wrapped static text. The
 * constructor calls create, which calls createTheForm. That method sets the page font first, adds
 * every component, then sizes the page and places each child through DUPositionComponent, which
 * converts dialog units to pixels with DURectangle using the current font's metrics. No listeners
 * are attached here, so the page only lays out and styles its widgets. The flag set through
 * setMainForm decides whether destroy ends the whole process.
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
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage2 extends GOJPage {
	/**
	 * False unless setMainForm(true) is called; destroy reads it to decide whether to exit the
	 * JVM.
	 */
	protected boolean __mainForm;
	/**
	 * Field initializers run before the constructor body calls create, so every component exists
	 * when createTheForm adds and places it; transient leaves them out of Java serialization of
	 * the page.
	 */
	public transient JTextField textFieldFname = new JTextField();
	public transient JButton buttonBrowse = new JButton();
	public transient JButton buttonBrowse2 = new JButton();
	public transient JTextField iqPathName = new JTextField();
	public transient JCheckBox rawdeviceCheckbox = new JCheckBox();
	public transient JLabel jlabel1 = new JLabel();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	public transient JTextArea iqLabel = new JTextArea();
	public transient JTextArea jtexta_1 = new JTextArea();
	// ---------------------------------------------------------------------------
	// DURectangle
	// convert from dialog units to pixels
	// ---------------------------------------------------------------------------
	public Rectangle DURectangle(int x, int y, int width, int height) {
		// Sample of all 52 Latin letters, upper and lower case, measured to get the font's average
		// character width.
		String tStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontMetrics;
		double localeAveCharWidth = 0;
		double localeHeightPerDU = 0;

		// Measures the page font, so results depend on setFont having run first; createTheForm
		// sets it before any placement.
		fontMetrics = getFontMetrics(getFont());
		// With no metrics both factors stay 0 and every bound of the returned rectangle is 0.
		if (fontMetrics != null) {
			// Both operands are ints, so the average is truncated to whole pixels: a width of 370
			// pixels over 52 letters gives 7, not 7.12. Vertical units use half the font height,
			// so 8 vertical dialog units equal one line height.
			localeAveCharWidth = fontMetrics.stringWidth(tStr) / tStr.length();
			localeHeightPerDU = ((double) fontMetrics.getHeight()) / 2.0;
		}
		// One horizontal unit is a quarter of the average width and one vertical unit a quarter of
		// the half-height, each product rounded to the nearest pixel. With width 7 and font height
		// 16: x 120 gives 210, y 42 gives 84, width 207 gives round(362.25) = 362, and height 12
		// gives 24.
		return (new Rectangle((int) Math.round((localeAveCharWidth * x) / 4.0),
				(int) Math.round((localeHeightPerDU * y) / 4.0), (int) Math.round((localeAveCharWidth * width) / 4.0),
				(int) Math.round((localeHeightPerDU * height) / 4.0)));
	}

	// ---------------------------------------------------------------------------
	// DUPositionComponent
	// use setBounds for DU positioning in AWT containers
	// ---------------------------------------------------------------------------
	public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets insets) {
		Rectangle convertedBounds = DURectangle(x, y, width, height);

		// The page itself keeps its converted bounds as they are. Each child is also shifted right
		// and down by the left and top insets so it sits inside any border; null insets skip the
		// shift.
		if (c != this && insets != null) {
			convertedBounds.x += insets.left;
			convertedBounds.y += insets.top;
		}
		c.setBounds(convertedBounds);
	}

	// ---------------------------------------------------------------------------
	// setMainForm
	// ---------------------------------------------------------------------------
	public void setMainForm(boolean mainForm) {
		// Passing true makes a later destroy call terminate the process.
		__mainForm = mainForm;
	}

	// ---------------------------------------------------------------------------
	// isMainForm
	// ---------------------------------------------------------------------------
	public boolean isMainForm() {
		return (__mainForm);
	}

	// ---------------------------------------------------------------------------
	// create
	// ---------------------------------------------------------------------------
	public boolean create() throws Exception {
		// success starts true, so createTheForm always runs; its result is returned, and any
		// exception it throws passes to the caller.
		boolean success = true;

		if (success) {
			success = createTheForm();
		}
		return (success);
	}

	// ---------------------------------------------------------------------------
	// destroy
	// ---------------------------------------------------------------------------
	public synchronized boolean destroy() {
		// The cast through Object keeps the instanceof test and the Window cast legal at compile
		// time. A window is disposed; anything else is treated as a JComponent and released with
		// removeNotify.
		if ((Object) this instanceof Window) {
			((Window) (Object) this).dispose();
		}
		else {
			((JComponent) this).removeNotify();
		}

		// For the main form the process ends here with exit status 0, after requesting garbage
		// collection and finalization. The return below is reached only when the flag is false.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return (true);
	}

	// ---------------------------------------------------------------------------
	// DatabaseWizGOPage2 constructor
	// ---------------------------------------------------------------------------
	public DatabaseWizGOPage2() {
		// An exception escaping create is printed to standard error and construction still
		// completes, leaving whatever part of the form was built.
		try {
			create();
		}
		catch (Exception exc) {
			System.err.println(exc.toString() + " " + exc.getMessage());
		}
	}

	// ---------------------------------------------------------------------------
	// processEvent
	// ---------------------------------------------------------------------------
	public void processEvent(AWTEvent e) {
		// Forwards every event unchanged to the superclass.
		super.processEvent(e);
	}

	// ---------------------------------------------------------------------------
	// createTheForm
	// ---------------------------------------------------------------------------
	private boolean createTheForm() throws Exception {
		// Most components share one plain 12-point Dialog font. Setting it on the page first
		// matters because DURectangle measures getFont() for every conversion below.
		Font formFont = new Font("Dialog", Font.PLAIN, 12);
		setFont(formFont);
		boolean success = true;
		// A copy of the page's insets, taken once so each placement below adds the same left and
		// top offsets.
		Insets theInsets = (Insets) getInsets().clone();

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);

		// With no layout manager nothing moves the children, so the bounds set through
		// DUPositionComponent stay as set.
		setLayout(null);
		//************************************************************************
		add(textFieldFname);
		add(buttonBrowse);
		add(buttonBrowse2);
		add(iqPathName);
		add(rawdeviceCheckbox);
		add(jlabel1);
		add(multiLineLabel1);
		add(iqLabel);
		add(jtexta_1);
		//************************************************************************
		DUPositionComponent(this, 0, 0, 329, 141, theInsets);

		// Each component is configured in its own try block, so a failure prints a stack trace and
		// the remaining components are still set up. success is never cleared, so reaching the end
		// returns true.
		try {
			//************************************************************************
			DUPositionComponent(textFieldFname, 120, 42, 207, 12, theInsets);
			textFieldFname.setHorizontalAlignment(SwingConstants.LEFT);
			textFieldFname.setOpaque(true);
			textFieldFname.setFont(formFont);
			textFieldFname.setBackground(SystemColor.window);
			textFieldFname.setForeground(SystemColor.windowText);
			textFieldFname.setEnabled(true);
			textFieldFname.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(buttonBrowse, 267, 56, 59, 14, theInsets);
			buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse.setText("Browse...");
			buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
			buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
			buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
			buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
			buttonBrowse.setOpaque(true);
			buttonBrowse.setFont(formFont);
			buttonBrowse.setBackground(SystemColor.control);
			buttonBrowse.setForeground(SystemColor.controlText);
			buttonBrowse.setEnabled(true);
			buttonBrowse.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(buttonBrowse2, 267, 105, 59, 14, theInsets);
			buttonBrowse2.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse2.setText("Browse...");
			buttonBrowse2.setVerticalAlignment(SwingConstants.CENTER);
			buttonBrowse2.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse2.setVerticalTextPosition(SwingConstants.CENTER);
			buttonBrowse2.setHorizontalTextPosition(SwingConstants.RIGHT);
			buttonBrowse2.setMargin(new Insets(2, 14, 2, 14));
			buttonBrowse2.setOpaque(true);
			buttonBrowse2.setFont(formFont);
			buttonBrowse2.setBackground(SystemColor.control);
			buttonBrowse2.setForeground(SystemColor.controlText);
			buttonBrowse2.setEnabled(true);
			buttonBrowse2.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(iqPathName, 119, 91, 207, 12, theInsets);
			iqPathName.setHorizontalAlignment(SwingConstants.LEFT);
			iqPathName.setOpaque(true);
			iqPathName.setFont(formFont);
			iqPathName.setBackground(SystemColor.window);
			iqPathName.setForeground(SystemColor.windowText);
			iqPathName.setEnabled(true);
			iqPathName.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(rawdeviceCheckbox, 121, 124, 120, 8, theInsets);
			rawdeviceCheckbox.setText("The IQ Store is a raw device");
			rawdeviceCheckbox.setVerticalAlignment(SwingConstants.CENTER);
			rawdeviceCheckbox.setHorizontalAlignment(SwingConstants.LEFT);
			rawdeviceCheckbox.setVerticalTextPosition(SwingConstants.CENTER);
			rawdeviceCheckbox.setHorizontalTextPosition(SwingConstants.RIGHT);
			rawdeviceCheckbox.setBorderPainted(false);
			rawdeviceCheckbox.setMargin(new Insets(2, 2, 2, 2));
			rawdeviceCheckbox.setOpaque(true);
			rawdeviceCheckbox.setFont(formFont);
			rawdeviceCheckbox.setBackground(SystemColor.control);
			rawdeviceCheckbox.setForeground(SystemColor.windowText);
			rawdeviceCheckbox.setEnabled(true);
			rawdeviceCheckbox.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(jlabel1, 8, 6, 85, 125, theInsets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(multiLineLabel1, 100, 31, 195, 8, theInsets);
			// Text areas act as static wrapped text: non-editable and disabled so they take no
			// input, on the control colour so they blend with the page. At 8 units tall they fit
			// one line.
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1.setText("What should be the filename of the new database?");
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(formFont);
			multiLineLabel1.setBackground(SystemColor.control);
			multiLineLabel1.setForeground(SystemColor.windowText);
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(iqLabel, 100, 80, 171, 8, theInsets);
			iqLabel.setLineWrap(true);
			iqLabel.setWrapStyleWord(true);
			iqLabel.setText("What should be the filename of the IQ Store?");
			iqLabel.setEditable(false);
			iqLabel.setOpaque(true);
			iqLabel.setFont(formFont);
			iqLabel.setBackground(SystemColor.control);
			iqLabel.setForeground(SystemColor.windowText);
			iqLabel.setEnabled(false);
			iqLabel.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(jtexta_1, 100, 7, 225, 16, theInsets);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("All filenames entered are relative to the machine running the server.");
			jtexta_1.setEditable(false);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(new Font("Dialog", Font.BOLD, 12));
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}
		return (success);
	}
}
