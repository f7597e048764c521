/*
 * Builds a fixed Swing page that summarises a new service's properties. The page has a left-hand
 * label, an opening line, eight caption/value pairs of text areas and a closing instruction. The
 * constructor calls create, which calls createTheForm. That method sets the font, colours and a
 * ResizePercentLayout, adds every control, then places each one in dialog units through
 * DUPositionComponent, which relies on DURectangle to turn those units into pixels from the
 * current font metrics. Each control's setup sits in its own try block, so a failure is printed
 * and the remaining controls are still built. destroy releases the page and, when the main-form
 * flag is set, ends the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ServicesWizGOPage8 extends GOJPage 
{

//{{DECLARE_CONTROLS
	public transient JLabel jlabel1 = new JLabel();
	/**
	 * Top line of the page; createTheForm makes it word-wrap across both columns.
	 */
	public JTextArea jtexta_1 = new JTextArea();
	/**
	 * From jtexta_2 to jtexta_17 the fields come in pairs: an even number holds a caption and the
	 * next odd number holds its value, which createTheForm fills only with the text "Text".
	 */
	public JTextArea jtexta_2 = new JTextArea();
	public JTextArea jtexta_3 = new JTextArea();
	public JTextArea jtexta_4 = new JTextArea();
	public JTextArea jtexta_5 = new JTextArea();
	public JTextArea jtexta_6 = new JTextArea();
	public JTextArea jtexta_7 = new JTextArea();
	public JTextArea jtexta_8 = new JTextArea();
	public JTextArea jtexta_9 = new JTextArea();
	public JTextArea jtexta_10 = new JTextArea();
	public JTextArea jtexta_11 = new JTextArea();
	/**
	 * Last caption/value pair starts at jtexta_16; jtexta_18 after it is the closing instruction
	 * line.
	 */
	public JTextArea jtexta_12 = new JTextArea();
	public JTextArea jtexta_13 = new JTextArea();
	public JTextArea jtexta_14 = new JTextArea();
	public JTextArea jtexta_15 = new JTextArea();
	public JTextArea jtexta_16 = new JTextArea();
	public JTextArea jtexta_17 = new JTextArea();
	public JTextArea jtexta_18 = new JTextArea();
//}}


	// Converts dialog units (quarter character width / eighth character height) to pixels
	public Rectangle DURectangle (int x, int y, int w, int h) {
		// Average character width is the pixel width of these 52 letters divided by 52; both
		// operands are int, so the quotient is truncated before it becomes a double, e.g. 370 px /
		// 52 gives 7, not 7.11.
		String sLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics (getFont());
		// With no font metrics both units are 0, so every rectangle collapses to zero size at the
		// origin.
		double XUnit = ((fm != null) ? (fm.stringWidth (sLetters) / sLetters.length()) : 0);
		// Half the font height, so after the division by 4 below one y unit is an eighth of the
		// height: a 16 px font gives YUnit 8 and 2 px per unit.
		double YUnit = ((fm != null) ? (((double) fm.getHeight()) / 2.0) : 0.0);
		// Each value is scaled and rounded on its own; with XUnit 7, x = 109 gives 109 * 7 / 4 =
		// 190.75, rounded to 191 px.
		return new Rectangle (
			(int) Math.round (XUnit * (double) x / 4.0),
			(int) Math.round (YUnit * (double) y / 4.0),
			(int) Math.round (XUnit * (double) w / 4.0),
			(int) Math.round (YUnit * (double) h / 4.0)
		);
	}

	public void DUPositionComponent (
		Component oInstance, 
		int x, int y, int w, int h, 
		Insets oInsets
	) {
		// Child controls are shifted right and down by the container's left and top insets, so
		// dialog-unit positions count from inside any border; the page itself, or a null Insets,
		// gets no shift.
		Rectangle oRectangle = DURectangle (x, y, w, h);
		if (oInstance != this && oInsets != null) {
			oRectangle.x += oInsets.left;
			oRectangle.y += oInsets.top;
		}
		oInstance.setBounds (oRectangle);
	}

	/**
	 * Defaults to false; only setMainForm changes it, and destroy reads it to decide whether to
	 * exit the JVM.
	 */
	protected boolean __mainForm ;
	
	public void setMainForm(boolean bFlag){
		__mainForm = bFlag;				
	}	
	/*
	 * Indicates whether the form is the Main form of the application
	 */
	public boolean isMainForm(){
		return __mainForm;
	}	
	

	/**
	 * Exceptions from createTheForm are not caught here and pass to the caller; the constructor
	 * catches them.
	 */
	public boolean create () throws Exception {
		boolean bOK = true;
		bOK = (bOK && createTheForm ());
		return bOK;
	}

	public synchronized boolean destroy () {
		// Casting through Object lets the instanceof test compile whatever the superclass is; a
		// Window is disposed, and any other component has its native peer released with
		// removeNotify.
		if (((Object) this) instanceof Window) ((Window) (Object) this).dispose();
		else removeNotify();
		// For the main form the JVM exits with status 0 after a garbage collection and
		// finalization pass, so the return below is reached only by other pages.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit (0);
		}
		return true;
	}

	/**
	 * The whole form is built during construction; if create throws, the error goes to standard
	 * error and the constructor still returns, possibly with only some controls set up.
	 */
	public ServicesWizGOPage8 () {
		super ();
		try { create();
		} catch (Exception e) { System.err.println (e + " " + e.getMessage()); ; }
	}
	
	/**
	 * Only forwards to the superclass, leaving a place to intercept events before normal handling.
	 */
	public void processEvent (
		AWTEvent e
	) {
		super.processEvent(e);
	}
	
	
	private boolean createTheForm () throws Exception {
		// Style 0 is Font.PLAIN; the font must be set before any DUPositionComponent call, because
		// DURectangle measures dialog units from getFont().
		Font oComponentFont = new Font ("Dialog", 0, 12);
		setFont (oComponentFont);
		boolean bOK = true;
		// One copy of the insets, taken before any placement, supplies the offset for every
		// control below.
		Insets oInsets = (Insets) (getInsets().clone());
		setBackground (SystemColor.control);
		setForeground (SystemColor.controlText);
		// The layout is installed before any control is added; each control is registered with it
		// at the end of this method.
		ResizePercentLayout oResizePercentLayout = new ResizePercentLayout ();
		setLayout (oResizePercentLayout);
		add (this.jlabel1);
		add (this.jtexta_1);
		add (this.jtexta_2);
		add (this.jtexta_3);
		add (this.jtexta_4);
		add (this.jtexta_5);
		add (this.jtexta_6);
		add (this.jtexta_7);
		add (this.jtexta_8);
		add (this.jtexta_9);
		add (this.jtexta_10);
		add (this.jtexta_11);
		add (this.jtexta_12);
		add (this.jtexta_13);
		add (this.jtexta_14);
		add (this.jtexta_15);
		add (this.jtexta_16);
		add (this.jtexta_17);
		add (this.jtexta_18);
		// Sizes the page itself to 313 by 139 dialog units without insets; with XUnit 7 and a 16
		// px font that is 548 by 278 px.
		DUPositionComponent (this, 0, 0, 313, 139, oInsets);
		try {
			// The label fills the left column from x 8 to 93 and nearly the full height; no text
			// or icon is set here.
			DUPositionComponent (this.jlabel1, 8, 6, 85, 125, oInsets);
			this.jlabel1.setVerticalAlignment (JLabel.CENTER);
			this.jlabel1.setHorizontalAlignment (JLabel.LEFT);
			this.jlabel1.setVerticalTextPosition (JLabel.CENTER);
			this.jlabel1.setHorizontalTextPosition(JLabel.RIGHT);
			this.jlabel1.setOpaque(true);
			this.jlabel1.setFont(oComponentFont);
			this.jlabel1.setBackground(SystemColor.control);
			this.jlabel1.setForeground(SystemColor.windowText);
			this.jlabel1.setEnabled(true);
			this.jlabel1.setVisible(true);
			
		} catch (Exception e) {e.printStackTrace();};

		try {
			// Spans both columns (x 109 to 306) and wraps at word boundaries; read-only and
			// disabled, like most of the text areas here.
			DUPositionComponent (this.jtexta_1, 109, 3, 197, 8, oInsets);
			this.jtexta_1.setLineWrap(true);
			this.jtexta_1.setWrapStyleWord(true);
			this.jtexta_1.setText ("The new service will have the following properties:");
			this.jtexta_1.setEditable(false);
			this.jtexta_1.setBorder(null);
			this.jtexta_1.setOpaque(true);
			this.jtexta_1.setFont(oComponentFont);
			this.jtexta_1.setBackground(SystemColor.control);
			this.jtexta_1.setForeground(SystemColor.windowText);
			this.jtexta_1.setEnabled(false);
			this.jtexta_1.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			// Captions sit in a column at x 119 and values at x 175; rows go down at y 15, 30, 43,
			// 56, 70, 84, 98 and 111.
			DUPositionComponent (this.jtexta_2, 119, 15, 43, 8, oInsets);
			this.jtexta_2.setText ("Name:");
			this.jtexta_2.setEditable(false);
			this.jtexta_2.setBorder(null);
			this.jtexta_2.setOpaque(true);
			this.jtexta_2.setFont(oComponentFont);
			this.jtexta_2.setBackground(SystemColor.control);
			this.jtexta_2.setForeground(SystemColor.windowText);
			this.jtexta_2.setEnabled(false);
			this.jtexta_2.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			// Value fields keep their default border, while captions have theirs removed with
			// setBorder(null).
			DUPositionComponent (this.jtexta_3, 175, 15, 131, 8, oInsets);
			this.jtexta_3.setText ("Text");
			this.jtexta_3.setEditable(false);
			this.jtexta_3.setOpaque(true);
			this.jtexta_3.setFont(oComponentFont);
			this.jtexta_3.setBackground(SystemColor.control);
			this.jtexta_3.setForeground(SystemColor.windowText);
			this.jtexta_3.setEnabled(false);
			this.jtexta_3.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_4, 119, 30, 43, 8, oInsets);
			this.jtexta_4.setText ("Type:");
			this.jtexta_4.setEditable(false);
			this.jtexta_4.setBorder(null);
			this.jtexta_4.setOpaque(true);
			this.jtexta_4.setFont(oComponentFont);
			this.jtexta_4.setBackground(SystemColor.control);
			this.jtexta_4.setForeground(SystemColor.windowText);
			this.jtexta_4.setEnabled(false);
			this.jtexta_4.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_5, 175, 30, 131, 8, oInsets);
			this.jtexta_5.setText ("Text");
			this.jtexta_5.setEditable(false);
			this.jtexta_5.setOpaque(true);
			this.jtexta_5.setFont(oComponentFont);
			this.jtexta_5.setBackground(SystemColor.control);
			this.jtexta_5.setForeground(SystemColor.windowText);
			this.jtexta_5.setEnabled(false);
			this.jtexta_5.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_6, 119, 43, 43, 8, oInsets);
			this.jtexta_6.setText ("Path:");
			this.jtexta_6.setEditable(false);
			this.jtexta_6.setBorder(null);
			this.jtexta_6.setOpaque(true);
			this.jtexta_6.setFont(oComponentFont);
			this.jtexta_6.setBackground(SystemColor.control);
			this.jtexta_6.setForeground(SystemColor.windowText);
			this.jtexta_6.setEnabled(false);
			this.jtexta_6.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			// Unlike most value fields, this one is left enabled, though still not editable.
			DUPositionComponent (this.jtexta_7, 175, 43, 131, 8, oInsets);
			this.jtexta_7.setText ("Text");
			this.jtexta_7.setEditable(false);
			this.jtexta_7.setOpaque(true);
			this.jtexta_7.setFont(oComponentFont);
			this.jtexta_7.setBackground(SystemColor.control);
			this.jtexta_7.setForeground(SystemColor.windowText);
			this.jtexta_7.setEnabled(true);
			this.jtexta_7.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			// At 47 units this caption is wider than the 43 used by the others.
			DUPositionComponent (this.jtexta_8, 119, 56, 47, 8, oInsets);
			this.jtexta_8.setText ("Parameters:");
			this.jtexta_8.setEditable(false);
			this.jtexta_8.setBorder(null);
			this.jtexta_8.setOpaque(true);
			this.jtexta_8.setFont(oComponentFont);
			this.jtexta_8.setBackground(SystemColor.control);
			this.jtexta_8.setForeground(SystemColor.windowText);
			this.jtexta_8.setEnabled(false);
			this.jtexta_8.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			// Also left enabled, like jtexta_7, while the other value fields are disabled.
			DUPositionComponent (this.jtexta_9, 175, 56, 131, 8, oInsets);
			this.jtexta_9.setText ("Text");
			this.jtexta_9.setEditable(false);
			this.jtexta_9.setOpaque(true);
			this.jtexta_9.setFont(oComponentFont);
			this.jtexta_9.setBackground(SystemColor.control);
			this.jtexta_9.setForeground(SystemColor.windowText);
			this.jtexta_9.setEnabled(true);
			this.jtexta_9.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_10, 119, 70, 43, 8, oInsets);
			this.jtexta_10.setText ("Startup:");
			this.jtexta_10.setEditable(false);
			this.jtexta_10.setBorder(null);
			this.jtexta_10.setOpaque(true);
			this.jtexta_10.setFont(oComponentFont);
			this.jtexta_10.setBackground(SystemColor.control);
			this.jtexta_10.setForeground(SystemColor.windowText);
			this.jtexta_10.setEnabled(false);
			this.jtexta_10.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_11, 175, 70, 131, 8, oInsets);
			this.jtexta_11.setText ("Text");
			this.jtexta_11.setEditable(false);
			this.jtexta_11.setOpaque(true);
			this.jtexta_11.setFont(oComponentFont);
			this.jtexta_11.setBackground(SystemColor.control);
			this.jtexta_11.setForeground(SystemColor.windowText);
			this.jtexta_11.setEnabled(false);
			this.jtexta_11.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_12, 119, 84, 43, 8, oInsets);
			this.jtexta_12.setText ("Account:");
			this.jtexta_12.setEditable(false);
			this.jtexta_12.setBorder(null);
			this.jtexta_12.setOpaque(true);
			this.jtexta_12.setFont(oComponentFont);
			this.jtexta_12.setBackground(SystemColor.control);
			this.jtexta_12.setForeground(SystemColor.windowText);
			this.jtexta_12.setEnabled(false);
			this.jtexta_12.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_13, 175, 84, 131, 8, oInsets);
			this.jtexta_13.setText ("Text");
			this.jtexta_13.setEditable(false);
			this.jtexta_13.setOpaque(true);
			this.jtexta_13.setFont(oComponentFont);
			this.jtexta_13.setBackground(SystemColor.control);
			this.jtexta_13.setForeground(SystemColor.windowText);
			this.jtexta_13.setEnabled(false);
			this.jtexta_13.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_14, 119, 98, 43, 8, oInsets);
			this.jtexta_14.setText ("Interaction:");
			this.jtexta_14.setEditable(false);
			this.jtexta_14.setBorder(null);
			this.jtexta_14.setOpaque(true);
			this.jtexta_14.setFont(oComponentFont);
			this.jtexta_14.setBackground(SystemColor.control);
			this.jtexta_14.setForeground(SystemColor.windowText);
			this.jtexta_14.setEnabled(false);
			this.jtexta_14.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_15, 175, 98, 131, 8, oInsets);
			this.jtexta_15.setText ("Text");
			this.jtexta_15.setEditable(false);
			this.jtexta_15.setOpaque(true);
			this.jtexta_15.setFont(oComponentFont);
			this.jtexta_15.setBackground(SystemColor.control);
			this.jtexta_15.setForeground(SystemColor.windowText);
			this.jtexta_15.setEnabled(false);
			this.jtexta_15.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_16, 119, 111, 43, 8, oInsets);
			this.jtexta_16.setText ("Start now:");
			this.jtexta_16.setEditable(false);
			this.jtexta_16.setBorder(null);
			this.jtexta_16.setOpaque(true);
			this.jtexta_16.setFont(oComponentFont);
			this.jtexta_16.setBackground(SystemColor.control);
			this.jtexta_16.setForeground(SystemColor.windowText);
			this.jtexta_16.setEnabled(false);
			this.jtexta_16.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			DUPositionComponent (this.jtexta_17, 175, 111, 131, 8, oInsets);
			this.jtexta_17.setText ("Text");
			this.jtexta_17.setEditable(false);
			this.jtexta_17.setOpaque(true);
			this.jtexta_17.setFont(oComponentFont);
			this.jtexta_17.setBackground(SystemColor.control);
			this.jtexta_17.setForeground(SystemColor.windowText);
			this.jtexta_17.setEnabled(false);
			this.jtexta_17.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		try {
			// Bottom line at y 124, spanning the same width as jtexta_1 and wrapping by word.
			DUPositionComponent (this.jtexta_18, 109, 124, 197, 8, oInsets);
			this.jtexta_18.setLineWrap(true);
			this.jtexta_18.setWrapStyleWord(true);
			this.jtexta_18.setText ("Click Finish to create the new service.");
			this.jtexta_18.setEditable(false);
			this.jtexta_18.setBorder(null);
			this.jtexta_18.setOpaque(true);
			this.jtexta_18.setFont(oComponentFont);
			this.jtexta_18.setBackground(SystemColor.control);
			this.jtexta_18.setForeground(SystemColor.windowText);
			this.jtexta_18.setEnabled(false);
			this.jtexta_18.setVisible(true);
		} catch (Exception e) {e.printStackTrace();};

		// Every control is registered with the layout using its own new Rectangle (0, 0, 0, 0), so
		// no two controls share one Rectangle object.
		oResizePercentLayout.setResizePercent (this.jlabel1, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_1, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_2, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_3, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_4, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_5, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_6, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_7, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_8, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_9, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_10, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_11, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_12, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_13, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_14, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_15, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_16, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_17, new Rectangle (0, 0, 0, 0));

		oResizePercentLayout.setResizePercent (this.jtexta_18, new Rectangle (0, 0, 0, 0));

		// bOK is never changed in this method, so it returns true whenever it returns at all;
		// failures before the try blocks surface only as thrown exceptions.
		return bOK;
	}
}
