/*
 * Builds a fixed-layout wizard page that asks how trigger-generated transactions are handled,
 * offering exclude, include, or include as comments only as radio buttons beneath a wrapped
 * prompt, with a bold label in the left strip. The constructor runs create and then createTheForm.
 * That method sets the page font before any placement because DUPositionComponent converts dialog
 * units to pixels through DURectangle from that font's metrics. Each control is configured in its
 * own try block, so one failure is printed without stopping the rest.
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

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class TranslateLogWizGOPage5 extends GOJPage {
	/**
	 * When true, destroy exits the JVM after tearing the page down.
	 */
	protected boolean __mainForm;

	////////////////////////////////////////////////////////////////
	// Layout Tables

	// Converts dialog units into pixels based on the current font metrics
	public Rectangle DURectangle(int x, int y, int width, int height) {
		String m_sss = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

		FontMetrics fm = getFontMetrics(getFont());
		// The int division truncates the average letter width. A horizontal unit is a quarter of
		// that width and a vertical unit an eighth of the font height, so with width 7 and height
		// 16, x=112 gives 196 pixels and y=41 gives 82. A null FontMetrics makes every rectangle
		// empty at the origin.
		double avgCharWidth = (fm != null ? fm.stringWidth(m_sss) / m_sss.length() : 0);
		double avgLineHeight = (fm != null ? (double) fm.getHeight() / 2.0 : 0);
		return new Rectangle(
			(int) Math.round((avgCharWidth * x / 4)),
			(int) Math.round((avgLineHeight * y / 4)),
			(int) Math.round((avgCharWidth * width / 4)),
			(int) Math.round((avgLineHeight * height / 4)));
	}

	public void DUPositionComponent(Component o, int nX, int nY, int nWidth, int nHeight, Insets insets) {
		Rectangle r = DURectangle(nX, nY, nWidth, nHeight);
		// Only children are offset by the page insets; the page itself stays at its own origin.
		if (o != this && insets != null) {
			r.x += insets.left;
			r.y += insets.top;
		}
		o.setBounds(r);
	}

	public void setMainForm(boolean pv) {
		__mainForm = pv;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	public boolean create() throws Exception {
		// An exception from createTheForm propagates here; the constructor prints it and keeps the
		// partly built page.
		return (true && createTheForm());
	}

	public synchronized boolean destroy() {
		// Casting through Object lets the Window test compile whatever GOJPage extends;
		// non-windows only release their native peer.
		if ((Object) this instanceof Window) {
			Window wnd = (Window) (Object) this;
			wnd.dispose();
		}
		else {
			super.removeNotify();
		}
		// A main form ends the process with status 0, so true is returned only when this page is
		// not the main form.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	public TranslateLogWizGOPage5() {
		try {
			create();
		}
		catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent evt) {
		super.processEvent(evt);
	}


	/**
	 * One group holds all three buttons, so selecting one clears the others; none starts selected.
	 */
	protected ButtonGroup radio_IncludeExclude = new ButtonGroup();

	/**
	 * Transient, so default Java serialization skips these components and they come back null
	 * after deserialization.
	 */
	public transient JRadioButton checkbox_Exclude = new JRadioButton();
	public transient JRadioButton checkbox_Include = new JRadioButton();
	public transient JRadioButton checkbox_IncludeAsComments = new JRadioButton();
	public transient JTextArea mlabel_1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	private boolean createTheForm() throws Exception {
		String fontName;
		int fontSize;
		Insets insets;
		Font fnt = null;
		boolean success = true;
		fontName = "Dialog";
		fontSize = 12;
		// The font must be set before any positioning because DURectangle measures getFont().
		fnt = new Font(fontName, Font.PLAIN, fontSize);
		super.setFont(fnt);
		// A copy of the insets is taken once and used as the offset for every child.
		insets = (Insets) super.getInsets().clone();
		super.setBackground(SystemColor.control);
		super.setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set by DUPositionComponent are final.
		setLayout(null);

		// Add the components
		add(checkbox_Exclude);
		add(checkbox_Include);
		add(checkbox_IncludeAsComments);
		add(mlabel_1);
		add(jlabel1);

		// The page spans 332 by 140 DU, which is 581 by 280 pixels with the metrics in the
		// DURectangle example.
		DUPositionComponent(this, 0, 0, 332, 140, insets);

		try {
			// The buttons stack 12 DU apart at y 41, 53 and 65, all at x 112, below the prompt at
			// y 24.
			DUPositionComponent(checkbox_Exclude, 112, 41, 208, 10, insets);
			radio_IncludeExclude.add(checkbox_Exclude);
			checkbox_Exclude.setText("Exclude these transactions");
			checkbox_Exclude.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_Exclude.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_Exclude.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_Exclude.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_Exclude.setBorderPainted(false);
			checkbox_Exclude.setMargin(new Insets(2, 2, 2, 2));
			checkbox_Exclude.setOpaque(true);
			checkbox_Exclude.setFont(fnt);
			checkbox_Exclude.setBackground(SystemColor.control);
			checkbox_Exclude.setForeground(SystemColor.windowText);
			checkbox_Exclude.setEnabled(true);
			checkbox_Exclude.setVisible(true);
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			DUPositionComponent(checkbox_Include, 112, 53, 208, 10, insets);
			radio_IncludeExclude.add(checkbox_Include);
			checkbox_Include.setText("Include these transactions");
			checkbox_Include.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_Include.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_Include.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_Include.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_Include.setBorderPainted(false);
			checkbox_Include.setMargin(new Insets(2, 2, 2, 2));
			checkbox_Include.setOpaque(true);
			checkbox_Include.setFont(fnt);
			checkbox_Include.setBackground(SystemColor.control);
			checkbox_Include.setForeground(SystemColor.windowText);
			checkbox_Include.setEnabled(true);
			checkbox_Include.setVisible(true);
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			// This button is 192 DU wide against 208 for the other two, although its label is the
			// longest.
			DUPositionComponent(checkbox_IncludeAsComments, 112, 65, 192, 10, insets);
			radio_IncludeExclude.add(checkbox_IncludeAsComments);
			checkbox_IncludeAsComments.setText("Include these transactions as comments only");
			checkbox_IncludeAsComments.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_IncludeAsComments.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_IncludeAsComments.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_IncludeAsComments.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_IncludeAsComments.setBorderPainted(false);
			checkbox_IncludeAsComments.setMargin(new Insets(2, 2, 2, 2));
			checkbox_IncludeAsComments.setOpaque(true);
			checkbox_IncludeAsComments.setFont(fnt);
			checkbox_IncludeAsComments.setBackground(SystemColor.control);
			checkbox_IncludeAsComments.setForeground(SystemColor.windowText);
			checkbox_IncludeAsComments.setEnabled(true);
			checkbox_IncludeAsComments.setVisible(true);
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			// A non-editable, disabled JTextArea with word wrap serves as the prompt; at 8 DU tall
			// it holds a single 16-pixel line with the example metrics.
			DUPositionComponent(mlabel_1, 104, 24, 220, 8, insets);
			mlabel_1.setLineWrap(true);
			mlabel_1.setWrapStyleWord(true);
			mlabel_1.setText("How do you want to handle trigger generated transactions?");
			mlabel_1.setEditable(false);
			mlabel_1.setOpaque(true);
			mlabel_1.setFont(fnt);
			mlabel_1.setBackground(SystemColor.control);
			mlabel_1.setForeground(SystemColor.windowText);
			mlabel_1.setEnabled(false);
			mlabel_1.setVisible(true);
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			// This label fills the left strip from 8 to 93 DU across and 6 to 131 DU down, clear
			// of the controls from x 104; it is bold and gets no text here.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont( new Font(fontName, Font.BOLD, fontSize) );
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}

		// success is never cleared, so true is returned whenever no exception escapes before this
		// point.
		return success;
	}

}
