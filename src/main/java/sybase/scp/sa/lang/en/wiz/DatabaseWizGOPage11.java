/*
 * Builds one fixed-layout Swing wizard page that summarises the database about to be created: a
 * read-only name field, a left column of option captions and a right column of option values. The
 * constructor calls create, which calls createTheForm; that method sets the font, adds every
 * component, then sizes the page and each child in dialog units. DURectangle turns dialog units
 * into pixels from the current font's metrics, and DUPositionComponent applies the result plus the
 * insets offset. destroy tears the page down and, when the shared __mainForm flag is set, ends the
 * whole process.
 */
package sybase.scp.sa.lang.en.wiz;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage11 extends GOJPage {

	/**
	 * When true, destroy ends the JVM after disposing the page; it starts false and only
	 * setMainForm changes it.
	 */
	protected boolean	__mainForm		= false;

	//components
	public transient javax.swing.JLabel label1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label2 = new javax.swing.JLabel();
	/**
	 * No text is ever set on this field here, so it starts empty; createTheForm makes it
	 * read-only.
	 */
	public transient javax.swing.JTextField dbNameField = new javax.swing.JTextField();
	public transient javax.swing.JLabel label_1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_2 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_3 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_4 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_5 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_6 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_7 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_8 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_9 = new javax.swing.JLabel();
	/**
	 * The value labels from logLabel to javaLabel form the right column at x=210 DU, each on the
	 * same row as the caption label_2 to label_9 at x=110 DU; createTheForm gives them their
	 * default texts.
	 */
	public transient javax.swing.JLabel logLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel pageLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel collaLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel encryLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel caseLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel blankLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel aseLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel javaLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel mirrorLabel = new javax.swing.JLabel();
	/**
	 * Gets no text here; createTheForm gives it a bold font and the tall strip on the left edge of
	 * the page.
	 */
	public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
	
	
	// converts dialog units (based on the average font character size) to pixels
	public java.awt.Rectangle DURectangle (int x, int y, int cx, int cy) {
		// The average width of all 52 letters is used as the horizontal character size.
		String	sb = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		java.awt.FontMetrics fm = getFontMetrics(getFont ());
		java.awt.Rectangle r = new java.awt.Rectangle ();

		// stringWidth and length are both ints, so the division truncates before the widening to
		// double, e.g. 365/52 gives 7, not 7.02. With no font metrics both sizes are 0, and every
		// rectangle comes out 0x0 at 0,0.
		double cxchar = fm != null ? fm.stringWidth(sb)/sb.length() : 0;
		// Half the font height is taken as the vertical unit, using floating division so the half
		// is kept, e.g. height 15 gives 7.5.
		double cychar = fm != null ? fm.getHeight()/ 2.0 : 0.0;

		// One dialog unit is a quarter of each character size, rounded to the nearest pixel; with
		// cxchar 7, x=100 gives 700/4=175 px, and with cychar 7.5, y=128 gives 960/4=240 px.
		r.x = (int)Math.round ((cxchar*x)/4);
		r.y = (int)Math.round ((cychar*y)/4);
		r.width = (int)Math.round ((cxchar*cx)/4);
		r.height = (int)Math.round ((cychar*cy)/4);

		return r;
	}



	/**
	 * Converts the dialog-unit box to pixels and applies it with setBounds; only the origin is
	 * shifted by the insets, so the width and height stay as converted.
	 */
	public void DUPositionComponent (java.awt.Component c, int x, int y, int cx, int cy, java.awt.Insets i) {
		java.awt.Rectangle	r =DURectangle (x, y, cx, cy);
		// The page itself is not shifted, so its own bounds start where its parent places it; null
		// insets also mean no shift.
		if (!(c == this) && (i != null)) {
			r.x += i.left;
			r.y += i.top;
		}
		c.setBounds (r);
	}



	/**
	 * Sets the flag that decides whether destroy ends the process.
	 */
	public void setMainForm(boolean flag)
	{
		__mainForm = flag;
	}	// setMainForm //

	public boolean isMainForm()
	{
		return __mainForm;
	}	// isMainForm //



	/**
	 * The result is always that of createTheForm, and any exception it throws passes up to the
	 * caller.
	 */
	public boolean create () throws java.lang.Exception {

		boolean f = false;

		f=true;
		return f && createTheForm ();
	}

	/**
	 * Synchronized, so two threads cannot run the teardown and the exit at the same time.
	 */
	public synchronized boolean destroy () {
		// The cast through Object lets the instanceof check compile whatever GOJPage's relation to
		// Window is. A window is disposed; any other component takes the else branch.
		if (((Object) this) instanceof java.awt.Window)
		{
			((java.awt.Window) (Object) this).dispose ();
		}
		else
		{
			// Detaches the component from its native screen resources instead of disposing a
			// window.
			removeNotify (); 	// JComponent
		}


		// For the main form, garbage collection and finalization run before exit(0), and exit does
		// not return, so the return below is reached only for other pages.
		if (isMainForm ())
		{
			System.gc ();
			System.runFinalization ();
			System.exit (0);
		}

		return true;
	}	// destroy //


	/**
	 * Exceptions from create are printed to standard error and swallowed, so the constructor
	 * always completes, even if the page was only partly built.
	 */
	public DatabaseWizGOPage11 () {
		try {
			create ();
		}
		catch (Exception ex) {
			System.err.println (ex.toString() + " " + ex.getMessage());
		}
	}	// constructor




	/**
	 * Only delegates to the base class, which keeps the normal event dispatch.
	 */
	public void processEvent (java.awt.AWTEvent e) {
		super.processEvent (e);	// call the base implementation
	}	// processEvent //



	// builds and lays out the page's components
	private boolean createTheForm () throws java.lang.Exception {
		// The font must be set before any positioning, because DURectangle measures getFont();
		// setting it later would change every pixel position.
		java.awt.Font __systemFont = new java.awt.Font ("Dialog", java.awt.Font.PLAIN, 12);
		setFont (__systemFont);

		boolean	__ok = true;
		// A copy of the insets is taken once and used as the offset for every child.
		java.awt.Insets i = (java.awt.Insets) getInsets().clone ();
		setBackground (java.awt.SystemColor.control);
		setForeground (java.awt.SystemColor.controlText);
		// With no layout manager, the bounds given by setBounds are final and are not recomputed
		// on resize.
		setLayout (null);

		// All children are added before any is positioned; the order of these calls sets each
		// child's index in the container.
		this.add (label1);
		this.add (label2);
		this.add (dbNameField);
		this.add (label_1);
		this.add (label_2);
		this.add (label_3);
		this.add (label_4);
		this.add (label_5);
		this.add (label_6);
		this.add (label_7);
		this.add (label_8);
		this.add (label_9);
		this.add (logLabel);
		this.add (pageLabel);
		this.add (collaLabel);
		this.add (encryLabel);
		this.add (caseLabel);
		this.add (blankLabel);
		this.add (aseLabel);
		this.add (javaLabel);
		this.add (mirrorLabel);
		this.add (jlabel1);

		// The page is 325x139 DU; with cxchar 7 and cychar 7.5 that is 325*7/4=568.75, about 569
		// px, by 139*7.5/4=260.625, about 261 px.
		DUPositionComponent ((java.awt.Container) this, 0, 0, 325, 139, i);

		// Each component is set up in its own try block, so a failure prints a stack trace and the
		// remaining components are still configured; __ok is never cleared, so the method still
		// returns true.
		try {
			// The text column starts at x=100 DU, clear of jlabel1's strip, which ends at 8+85=93
			// DU.
			DUPositionComponent ((java.awt.Component)label1, 100, 4, 160, 8, i);
			label1.setText ("You are now ready to create the database:");
			label1.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label1.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label1.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label1.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label1.setFont (__systemFont);
			label1.setBackground (java.awt.SystemColor.control);
			label1.setForeground (java.awt.SystemColor.windowText);
			label1.setEnabled (true);
			label1.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Placed at y=128 DU, below the last option row (117+8=125), and ending at 136, inside
			// the 139 DU page height.
			DUPositionComponent ((java.awt.Component)label2, 100, 128, 165, 8, i);
			label2.setText ("Click Finish to create the database.");
			label2.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label2.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label2.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label2.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label2.setFont (__systemFont);
			label2.setBackground (java.awt.SystemColor.control);
			label2.setForeground (java.awt.SystemColor.windowText);
			label2.setEnabled (true);
			label2.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The field is indented to x=110 like the captions below it, 200 DU wide, so it ends
			// at 310, inside the 325 DU page.
			DUPositionComponent ((java.awt.Component)dbNameField, 110, 17, 200, 10, i);
			dbNameField.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			// Read-only, with the control background, so the name is shown but cannot be typed
			// into.
			dbNameField.setEditable (false);
			dbNameField.setOpaque (true);
			dbNameField.setFont (__systemFont);
			dbNameField.setBackground (java.awt.SystemColor.control);
			dbNameField.setForeground (java.awt.SystemColor.windowText);
			dbNameField.setEnabled (true);
			dbNameField.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Introduces the option rows, which follow at y=40 to 117 DU in steps of 11.
			DUPositionComponent ((java.awt.Component)label_1, 100, 30, 120, 8, i);
			label_1.setText ("with the following options:");
			label_1.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_1.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_1.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_1.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_1.setFont (__systemFont);
			label_1.setBackground (java.awt.SystemColor.control);
			label_1.setForeground (java.awt.SystemColor.windowText);
			label_1.setEnabled (true);
			label_1.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The first caption row; every caption is 8 DU high, so there is a 3 DU gap between
			// rows.
			DUPositionComponent ((java.awt.Component)label_2, 110, 40, 64, 8, i);
			label_2.setText ("Transaction log:");
			label_2.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_2.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_2.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_2.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_2.setFont (__systemFont);
			label_2.setBackground (java.awt.SystemColor.control);
			label_2.setForeground (java.awt.SystemColor.windowText);
			label_2.setEnabled (true);
			label_2.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)label_3, 110, 51, 43, 8, i);
			label_3.setText ("Page size:");
			label_3.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_3.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_3.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_3.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_3.setFont (__systemFont);
			label_3.setBackground (java.awt.SystemColor.control);
			label_3.setForeground (java.awt.SystemColor.windowText);
			label_3.setEnabled (true);
			label_3.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)label_4, 110, 62, 41, 8, i);
			label_4.setText ("Collation:");
			label_4.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_4.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_4.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_4.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_4.setFont (__systemFont);
			label_4.setBackground (java.awt.SystemColor.control);
			label_4.setForeground (java.awt.SystemColor.windowText);
			label_4.setEnabled (true);
			label_4.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)label_5, 110, 73, 44, 8, i);
			label_5.setText ("Encrypted:");
			label_5.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_5.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_5.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_5.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_5.setFont (__systemFont);
			label_5.setBackground (java.awt.SystemColor.control);
			label_5.setForeground (java.awt.SystemColor.windowText);
			label_5.setEnabled (true);
			label_5.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)label_6, 110, 84, 63, 8, i);
			label_6.setText ("Case sensitive:");
			label_6.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_6.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_6.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_6.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_6.setFont (__systemFont);
			label_6.setBackground (java.awt.SystemColor.control);
			label_6.setForeground (java.awt.SystemColor.windowText);
			label_6.setEnabled (true);
			label_6.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)label_7, 110, 95, 90, 8, i);
			label_7.setText ("Ignore trailing blanks:");
			label_7.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_7.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_7.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_7.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_7.setFont (__systemFont);
			label_7.setBackground (java.awt.SystemColor.control);
			label_7.setForeground (java.awt.SystemColor.windowText);
			label_7.setEnabled (true);
			label_7.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)label_8, 110, 106, 71, 8, i);
			label_8.setText ("ASE compatible:");
			label_8.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_8.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_8.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_8.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_8.setFont (__systemFont);
			label_8.setBackground (java.awt.SystemColor.control);
			label_8.setForeground (java.awt.SystemColor.windowText);
			label_8.setEnabled (true);
			label_8.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)label_9, 110, 117, 81, 8, i);
			label_9.setText ("Install Java classes:");
			label_9.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			label_9.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			label_9.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			label_9.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			label_9.setFont (__systemFont);
			label_9.setBackground (java.awt.SystemColor.control);
			label_9.setForeground (java.awt.SystemColor.windowText);
			label_9.setEnabled (true);
			label_9.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The value shown is only a default text; it shares y=40 with the Transaction log
			// caption.
			DUPositionComponent ((java.awt.Component)logLabel, 210, 40, 21, 8, i);
			logLabel.setText ("Yes");
			logLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			logLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			logLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			logLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			logLabel.setFont (__systemFont);
			logLabel.setBackground (java.awt.SystemColor.control);
			logLabel.setForeground (java.awt.SystemColor.windowText);
			logLabel.setEnabled (true);
			logLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)pageLabel, 210, 51, 30, 8, i);
			// Displayed text only; nothing in this class reads it back.
			pageLabel.setText ("1024");
			pageLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			pageLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			pageLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			pageLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			pageLabel.setFont (__systemFont);
			pageLabel.setBackground (java.awt.SystemColor.control);
			pageLabel.setForeground (java.awt.SystemColor.windowText);
			pageLabel.setEnabled (true);
			pageLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Made 99 DU wide to fit a longer collation name, ending at 309 DU, inside the page
			// width.
			DUPositionComponent ((java.awt.Component)collaLabel, 210, 62, 99, 8, i);
			collaLabel.setText ("WIN_LATIN1");
			collaLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			collaLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			collaLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			collaLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			collaLabel.setFont (__systemFont);
			collaLabel.setBackground (java.awt.SystemColor.control);
			collaLabel.setForeground (java.awt.SystemColor.windowText);
			collaLabel.setEnabled (true);
			collaLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// This value and the next three default to No, the last row to Yes, each 30 DU wide at
			// x=210.
			DUPositionComponent ((java.awt.Component)encryLabel, 210, 73, 30, 8, i);
			encryLabel.setText ("No");
			encryLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			encryLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			encryLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			encryLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			encryLabel.setFont (__systemFont);
			encryLabel.setBackground (java.awt.SystemColor.control);
			encryLabel.setForeground (java.awt.SystemColor.windowText);
			encryLabel.setEnabled (true);
			encryLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)caseLabel, 210, 84, 30, 8, i);
			caseLabel.setText ("No");
			caseLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			caseLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			caseLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			caseLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			caseLabel.setFont (__systemFont);
			caseLabel.setBackground (java.awt.SystemColor.control);
			caseLabel.setForeground (java.awt.SystemColor.windowText);
			caseLabel.setEnabled (true);
			caseLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)blankLabel, 210, 95, 30, 8, i);
			blankLabel.setText ("No");
			blankLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			blankLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			blankLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			blankLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			blankLabel.setFont (__systemFont);
			blankLabel.setBackground (java.awt.SystemColor.control);
			blankLabel.setForeground (java.awt.SystemColor.windowText);
			blankLabel.setEnabled (true);
			blankLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)aseLabel, 210, 106, 30, 8, i);
			aseLabel.setText ("No");
			aseLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			aseLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			aseLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			aseLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			aseLabel.setFont (__systemFont);
			aseLabel.setBackground (java.awt.SystemColor.control);
			aseLabel.setForeground (java.awt.SystemColor.windowText);
			aseLabel.setEnabled (true);
			aseLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent ((java.awt.Component)javaLabel, 210, 117, 30, 8, i);
			javaLabel.setText ("Yes");
			javaLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			javaLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			javaLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			javaLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			javaLabel.setFont (__systemFont);
			javaLabel.setBackground (java.awt.SystemColor.control);
			javaLabel.setForeground (java.awt.SystemColor.windowText);
			javaLabel.setEnabled (true);
			javaLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Shares the transaction log row and starts at 238 DU, just right of logLabel, which
			// ends at 210+21=231.
			DUPositionComponent ((java.awt.Component)mirrorLabel, 238, 40, 72, 8, i);
			mirrorLabel.setText ("( with mirroring )");
			mirrorLabel.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			mirrorLabel.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			mirrorLabel.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			mirrorLabel.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			mirrorLabel.setFont (__systemFont);
			mirrorLabel.setBackground (java.awt.SystemColor.control);
			mirrorLabel.setForeground (java.awt.SystemColor.windowText);
			mirrorLabel.setEnabled (true);
			mirrorLabel.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Covers the left strip from 8 to 93 DU across and 6 to 131 DU down, beside all the
			// text.
			DUPositionComponent ((java.awt.Component)jlabel1, 8, 6, 85, 125, i);
			jlabel1.setVerticalAlignment (javax.swing.SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition (javax.swing.SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition (javax.swing.SwingConstants.RIGHT);
			// The shared font variable is switched to bold only here, after every other component
			// has taken the plain font, so moving this line earlier would make the later labels
			// bold; the page's own font stays plain.
			__systemFont = new java.awt.Font ("Dialog", java.awt.Font.BOLD, 12);
			jlabel1.setFont (__systemFont);
			jlabel1.setBackground (java.awt.SystemColor.control);
			jlabel1.setForeground (java.awt.SystemColor.windowText);
			jlabel1.setEnabled (true);
			jlabel1.setVisible (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always true in this method, since __ok is never set to false.
		return __ok;
	}	// createTheForm //

}
