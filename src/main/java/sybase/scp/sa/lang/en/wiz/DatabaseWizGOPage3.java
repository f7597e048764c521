/*
 * Builds a wizard page for sizing the IQ store. The page is a null-layout panel with a size text
 * field, two combo boxes, and labels for the question, each row's name and its unit. Construction
 * runs create and then createTheForm. That method sets the page font, adds every component, sizes
 * the page, and places each child through DUPositionComponent, which converts dialog units to
 * pixels with DURectangle from the font's metrics. The inputs sit in three rows 20 units apart,
 * with names at x 110, inputs at 215 and units at 280. destroy releases the page and, when the
 * mainForm flag is set, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage3 extends GOJPage {
	/**
	 * False unless setMainForm(true) is called; destroy exits the JVM only when it is true.
	 */
	protected boolean __mainForm;
	/**
	 * Built by field initializers before the constructor body runs create. They are public so
	 * other classes can reach them directly, and transient keeps them out of Java serialization of
	 * the page.
	 */
	public transient JTextField iqSize = new JTextField();
	public transient JLabel label_2 = new JLabel();
	public transient JLabel label_3 = new JLabel();
	public transient JLabel label_4 = new JLabel();
	public transient JLabel label_5 = new JLabel();
	public transient JLabel label_6 = new JLabel();
	public transient JLabel label_7 = new JLabel();
	/**
	 * Only bounds, font, colours and enabled state are set on the two combo boxes in this class;
	 * no items are added here.
	 */
	public transient JComboBox iqBlockSize = new JComboBox();
	public transient JComboBox iqPageSize = new JComboBox();
	public transient JLabel label_1 = new JLabel();
	public transient JLabel jlabel1 = new JLabel();
	// ---------------------------------------------------------------------------
	// DURectangle
	// convert from dialog units to pixels
	// ---------------------------------------------------------------------------
	public Rectangle DURectangle(int x, int y, int width, int height) {
		// The 52 upper- and lower-case Latin letters, whose total width gives the average
		// character width.
		String tStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontMetrics;
		double localeAveCharWidth = 0;
		double localeHeightPerDU = 0;

		// Depends on the page font, so createTheForm must call setFont before the first placement.
		fontMetrics = getFontMetrics(getFont());
		// If metrics are unavailable both factors stay 0, and the result is a rectangle of all
		// zeros.
		if (fontMetrics != null) {
			// Integer division truncates the average to whole pixels: 416 pixels over 52 letters
			// gives 8. Half the font height per vertical unit makes 8 vertical units one line
			// tall.
			localeAveCharWidth = fontMetrics.stringWidth(tStr) / tStr.length();
			localeHeightPerDU = ((double) fontMetrics.getHeight()) / 2.0;
		}

		// Each coordinate is multiplied by its factor, divided by 4 and rounded. With average 8
		// and font height 14 (7 per unit), iqSize at 215, 35, 55, 15 becomes x 430, y round(61.25)
		// = 61, width 110 and height round(26.25) = 26.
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

		// Children are shifted by the left and top insets so they sit inside any border; the page
		// itself and a null insets argument get no shift.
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
		// Setting true turns a later destroy into a process exit.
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
		// createTheForm always runs because success starts true; its result is returned and its
		// exceptions propagate to the caller.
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
		// Casting through Object lets the Window test and cast compile. A window is disposed, and
		// any other page is treated as a JComponent and released with removeNotify.
		if ((Object) this instanceof Window) {
			((Window) (Object) this).dispose();
		}
		else {
			((JComponent) this).removeNotify();
		}

		// When this is the main form the JVM exits with status 0 after requesting collection and
		// finalization, so true is returned only for other pages.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return (true);
	}

	// ---------------------------------------------------------------------------
	// DatabaseWizGOPage3 constructor
	// ---------------------------------------------------------------------------
	public DatabaseWizGOPage3() {
		// A failure during create is printed to standard error instead of thrown, so the page is
		// still constructed with whatever was set up before the failure.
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
		// Passes every event straight to the superclass.
		super.processEvent(e);
	}

	// ---------------------------------------------------------------------------
	// createTheForm
	// ---------------------------------------------------------------------------
	private boolean createTheForm() throws Exception {
		// Shared plain 12-point Dialog font. It must be on the page before any DUPositionComponent
		// call, since conversion measures getFont().
		Font formFont = new Font("Dialog", Font.PLAIN, 12);
		setFont(formFont);
		boolean success = true;
		// Inset copy taken once and reused for every child placement below.
		Insets theInsets = (Insets) getInsets().clone();

		// The page uses fixed light gray and black here rather than the system control colours
		// given to its children.
		setBackground(Color.lightGray);
		setForeground(Color.black);

		// Null layout: each child's bounds come only from DUPositionComponent.
		setLayout(null);
		//************************************************************************
		add(iqSize);
		add(label_2);
		add(label_3);
		add(label_4);
		add(label_5);
		add(label_6);
		add(label_7);
		add(iqBlockSize);
		add(iqPageSize);
		add(label_1);
		add(jlabel1);
		//************************************************************************
		DUPositionComponent(this, 0, 0, 347, 149, theInsets);

		// Each component has its own try block, so one failure prints a trace and the rest are
		// still configured. success is never changed, so the method returns true once it reaches
		// the end.
		try {
			//************************************************************************
			DUPositionComponent(iqSize, 215, 35, 55, 15, theInsets);
			iqSize.setHorizontalAlignment(SwingConstants.LEFT);
			iqSize.setOpaque(true);
			iqSize.setFont(formFont);
			iqSize.setBackground(SystemColor.window);
			iqSize.setForeground(SystemColor.windowText);
			iqSize.setEnabled(true);
			iqSize.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(label_2, 100, 15, 190, 10, theInsets);
			label_2.setText("What sizes do you want to set for the IQ store?");
			label_2.setVerticalAlignment(SwingConstants.CENTER);
			label_2.setHorizontalAlignment(SwingConstants.LEFT);
			label_2.setVerticalTextPosition(SwingConstants.CENTER);
			label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_2.setFont(formFont);
			label_2.setBackground(SystemColor.control);
			label_2.setForeground(SystemColor.windowText);
			label_2.setEnabled(true);
			label_2.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(label_3, 110, 35, 90, 10, theInsets);
			label_3.setText("IQ Size:");
			label_3.setVerticalAlignment(SwingConstants.CENTER);
			label_3.setHorizontalAlignment(SwingConstants.LEFT);
			label_3.setVerticalTextPosition(SwingConstants.CENTER);
			label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_3.setFont(formFont);
			label_3.setBackground(SystemColor.control);
			label_3.setForeground(SystemColor.windowText);
			label_3.setEnabled(true);
			label_3.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(label_4, 280, 55, 30, 11, theInsets);
			label_4.setText("bytes");
			label_4.setVerticalAlignment(SwingConstants.CENTER);
			label_4.setHorizontalAlignment(SwingConstants.LEFT);
			label_4.setVerticalTextPosition(SwingConstants.CENTER);
			label_4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_4.setFont(formFont);
			label_4.setBackground(SystemColor.control);
			label_4.setForeground(SystemColor.windowText);
			label_4.setEnabled(true);
			label_4.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(label_5, 280, 75, 30, 11, theInsets);
			label_5.setText("bytes");
			label_5.setVerticalAlignment(SwingConstants.CENTER);
			label_5.setHorizontalAlignment(SwingConstants.LEFT);
			label_5.setVerticalTextPosition(SwingConstants.CENTER);
			label_5.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_5.setFont(formFont);
			label_5.setBackground(SystemColor.control);
			label_5.setForeground(SystemColor.windowText);
			label_5.setEnabled(true);
			label_5.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(label_6, 110, 55, 100, 10, theInsets);
			label_6.setText("Block Size:");
			label_6.setVerticalAlignment(SwingConstants.CENTER);
			label_6.setHorizontalAlignment(SwingConstants.LEFT);
			label_6.setVerticalTextPosition(SwingConstants.CENTER);
			label_6.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_6.setFont(formFont);
			label_6.setBackground(SystemColor.control);
			label_6.setForeground(SystemColor.windowText);
			label_6.setEnabled(true);
			label_6.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(label_7, 110, 75, 90, 10, theInsets);
			label_7.setText("IQ Page Size");
			label_7.setVerticalAlignment(SwingConstants.CENTER);
			label_7.setHorizontalAlignment(SwingConstants.LEFT);
			label_7.setVerticalTextPosition(SwingConstants.CENTER);
			label_7.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_7.setFont(formFont);
			label_7.setBackground(SystemColor.control);
			label_7.setForeground(SystemColor.windowText);
			label_7.setEnabled(true);
			label_7.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(iqBlockSize, 215, 55, 55, 15, theInsets);
			iqBlockSize.setFont(formFont);
			iqBlockSize.setBackground(SystemColor.window);
			iqBlockSize.setForeground(SystemColor.windowText);
			iqBlockSize.setEnabled(true);
			iqBlockSize.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(iqPageSize, 215, 75, 55, 15, theInsets);
			iqPageSize.setFont(formFont);
			iqPageSize.setBackground(SystemColor.window);
			iqPageSize.setForeground(SystemColor.windowText);
			iqPageSize.setEnabled(true);
			iqPageSize.setVisible(true);
			//************************************************************************
		}
		catch (Exception compException) {
			compException.printStackTrace();
		}

		try {
			//************************************************************************
			DUPositionComponent(label_1, 280, 35, 50, 15, theInsets);
			label_1.setText("megabytes");
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont(formFont);
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.windowText);
			label_1.setEnabled(true);
			label_1.setVisible(true);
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
		return (success);
	}
}
