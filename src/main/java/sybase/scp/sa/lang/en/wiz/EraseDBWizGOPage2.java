/*
 * Builds a fixed-size Swing page with a heading, three checkboxes for the database, log and mirror
 * log files, and a read-only text field under each checkbox. The constructor calls create, and
 * create calls createTheForm. createTheForm sets the font first, then places every child through
 * DUPositionComponent, which converts dialog units to pixels with DURectangle using the current
 * font's metrics. The __mainForm flag, set through setMainForm, decides whether destroy also ends
 * the process.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class EraseDBWizGOPage2 extends GOJPage  {
	/**
	 * Defaults to false; when true, destroy stops the whole JVM after releasing the page.
	 */
	protected boolean __mainForm;

	public JLabel jlabel1 = new JLabel();
	public JLabel jlabel_2 = new JLabel();
	public JCheckBox checkboxDB = new JCheckBox();
	public JCheckBox checkboxLog = new JCheckBox();
	public JCheckBox checkboxMirror = new JCheckBox();
	public JTextField textDBName = new JTextField();
	public JTextField textLogName = new JTextField();
	public JTextField textMirrorName = new JTextField();


	/**
	 * Converts dialog units to pixels: an x unit is a quarter of the average letter width and a y
	 * unit is an eighth of the font height. Say the 52-letter string is 364 pixels wide and the
	 * font is 16 high: pix_x is 7 and pix_y is 8. Then (8, 6, 85, 125) becomes (14, 12, 149, 250),
	 * with 148.75 rounded to 149.
	 */
	public Rectangle DURectangle (int x, int y, int cx, int cy)
	{
		String unit = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics metrics = getFontMetrics (getFont ());
		// Both operands are int, so the average is truncated before widening: 370 / 52 gives 7,
		// not 7.11. With no metrics, every result is 0.
		double pix_x = (metrics != null ? metrics.stringWidth (unit) / unit.length () : 0);
		double pix_y = (metrics != null ? metrics.getHeight () / 2.0 : 0.0);
		return new Rectangle ((int)Math.round (pix_x * x / 4.0), (int)Math.round (pix_y * y / 4.0),
					(int)Math.round (pix_x * cx / 4.0), (int)Math.round (pix_y * cy / 4.0));
	}

	/**
	 * Children are shifted by the container's left and top insets so their coordinates start
	 * inside the border. The page itself (comp == this), or any call with a null ins, gets the raw
	 * rectangle.
	 */
	public void DUPositionComponent (Component comp, int x, int y, int cx, int cy, Insets ins)
	{
		Rectangle rc = DURectangle (x, y, cx, cy);
		if (comp != this && ins != null) {
			rc.x += ins.left;
			rc.y += ins.top;
		}
		comp.setBounds (rc);
	}



	public void setMainForm (boolean isMainForm)
	{
		__mainForm = isMainForm;
	}

	public boolean isMainForm ()
	{
		return __mainForm;
	}

	/**
	 * Since result starts true, createTheForm always runs and its result is returned; exceptions
	 * pass through to the caller.
	 */
	public boolean create () throws Exception
	{
		boolean result = true;
		if (result)
			result = result && createTheForm();
		return result;
	}
	/**
	 * Releases the native peer with dispose when this is a Window, or removeNotify otherwise. For
	 * a main form it then forces collection and finalization and calls System.exit(0), so true is
	 * returned only for other forms.
	 */
	public synchronized boolean destroy() {
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			removeNotify();
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return true;
	}
	/**
	 * A false result or an exception leaves a partly built page; the exception is only printed to
	 * standard error and is never rethrown.
	 */
	public EraseDBWizGOPage2(){

		super();
		try {
			if (!create())
				return;
		} catch (Exception e) {
			System.err.println (e.toString () + " " + e.getMessage ());
			return;
		}
	}
	public void processEvent(AWTEvent event)
	{
		super.processEvent (event);
	}
	/**
	 * The font must be set before any DUPositionComponent call, because DURectangle measures
	 * getFont(). Returns true unless an exception is thrown.
	 */
	private boolean createTheForm() throws Exception {
		boolean result = true;

		Font fontDefault = new Font ("Dialog", 0, 12);
		setFont (fontDefault);

		// A copy of the insets is taken once, so every child is offset by the same values.
		Insets ins = (Insets) getInsets  ().clone ();
		setBackground (SystemColor.control);
		setForeground (SystemColor.controlText);
		ResizePercentLayout pc1 = new ResizePercentLayout ();
		setLayout (pc1);
		this.add (jlabel1);
		this.add (jlabel_2);
		this.add (checkboxDB);
		this.add (checkboxLog);
		this.add (checkboxMirror);
		this.add (textDBName);
		this.add (textLogName);
		this.add (textMirrorName);

		DUPositionComponent (this, 0, 0, 313, 137, ins);

		// jlabel1 fills the left column and gets no text here; style 1 is bold, and its colors are
		// fixed rather than taken from the system.
		DUPositionComponent (jlabel1, 8, 6, 85, 125, ins);
		jlabel1.setVerticalAlignment (SwingConstants.CENTER);
		jlabel1.setHorizontalAlignment (SwingConstants.LEFT);
		jlabel1.setVerticalTextPosition (SwingConstants.CENTER);
		jlabel1.setHorizontalTextPosition (SwingConstants.RIGHT);
		jlabel1.setFont (new Font ("Dialog", 1, 12));
		jlabel1.setBackground (new Color (204, 204, 204));
		jlabel1.setForeground (new Color (102, 102, 153));
		jlabel1.setEnabled (true);
		jlabel1.setVisible (true);

		DUPositionComponent (jlabel_2, 100, 15, 165, 8, ins);
		jlabel_2.setText ("Which components do you want to erase?");
		jlabel_2.setVerticalAlignment (SwingConstants.CENTER);
		jlabel_2.setHorizontalAlignment (SwingConstants.LEFT);
		jlabel_2.setVerticalTextPosition (SwingConstants.CENTER);
		jlabel_2.setHorizontalTextPosition (SwingConstants.RIGHT);
		jlabel_2.setFont (fontDefault);
		jlabel_2.setBackground (SystemColor.control);
		jlabel_2.setForeground (SystemColor.windowText);
		jlabel_2.setEnabled (true);
		jlabel_2.setVisible (true);

		// Each checkbox sits at x 110, with its text field indented to x 125 just below it: DB at
		// y 25 then 45, log at 60 then 77, mirror at 95 then 110.
		DUPositionComponent (checkboxDB, 110, 25, 195, 15, ins);
		checkboxDB.setText ("Database or Write File");
		checkboxDB.setVerticalAlignment (SwingConstants.CENTER);
		checkboxDB.setHorizontalAlignment (SwingConstants.LEFT);
		checkboxDB.setVerticalTextPosition (SwingConstants.CENTER);
		checkboxDB.setHorizontalTextPosition (SwingConstants.RIGHT);
		checkboxDB.setBorderPainted (false);
		checkboxDB.setMargin (new Insets (2, 2, 2, 2));
		checkboxDB.setOpaque (true);
		checkboxDB.setFont (fontDefault);
		checkboxDB.setBackground (SystemColor.control);
		checkboxDB.setForeground (SystemColor.windowText);
		checkboxDB.setEnabled (true);
		checkboxDB.setVisible (true);

		DUPositionComponent (checkboxLog, 110, 60, 195, 10, ins);
		checkboxLog.setText ("Associated Log File");
		checkboxLog.setVerticalAlignment (SwingConstants.CENTER);
		checkboxLog.setHorizontalAlignment (SwingConstants.LEFT);
		checkboxLog.setVerticalTextPosition (SwingConstants.CENTER);
		checkboxLog.setHorizontalTextPosition (SwingConstants.RIGHT);
		checkboxLog.setBorderPainted (false);
		checkboxLog.setMargin (new Insets (2, 2, 2, 2));
		checkboxLog.setOpaque (true);
		checkboxLog.setFont (fontDefault);
		checkboxLog.setBackground (SystemColor.control);
		checkboxLog.setForeground (SystemColor.windowText);
		checkboxLog.setEnabled (true);
		checkboxLog.setVisible (true);

		DUPositionComponent (checkboxMirror, 110, 95, 195, 10, ins);
		checkboxMirror.setText ("Mirror Log File");
		checkboxMirror.setVerticalAlignment (SwingConstants.CENTER);
		checkboxMirror.setHorizontalAlignment (SwingConstants.LEFT);
		checkboxMirror.setVerticalTextPosition (SwingConstants.CENTER);
		checkboxMirror.setHorizontalTextPosition (SwingConstants.RIGHT);
		checkboxMirror.setBorderPainted (false);
		checkboxMirror.setMargin (new Insets (2, 2, 2, 2));
		checkboxMirror.setOpaque (true);
		checkboxMirror.setFont (fontDefault);
		checkboxMirror.setBackground (SystemColor.control);
		checkboxMirror.setForeground (SystemColor.windowText);
		checkboxMirror.setEnabled (true);
		checkboxMirror.setVisible (true);

		DUPositionComponent (textDBName, 125, 45, 180, 12, ins);
		textDBName.setHorizontalAlignment (SwingConstants.LEFT);
		// Users cannot edit the name fields; their text has to be set by code through the public
		// fields.
		textDBName.setEditable (false);
		textDBName.setOpaque (true);
		textDBName.setFont (fontDefault);
		textDBName.setBackground (SystemColor.window);
		textDBName.setForeground (SystemColor.windowText);
		textDBName.setEnabled (true);
		textDBName.setVisible (true);

		DUPositionComponent (textLogName, 125, 77, 180, 12, ins);
		textLogName.setHorizontalAlignment (SwingConstants.LEFT);
		textLogName.setEditable (false);
		textLogName.setOpaque (true);
		textLogName.setFont (fontDefault);
		textLogName.setBackground (SystemColor.window);
		textLogName.setForeground (SystemColor.windowText);
		textLogName.setEnabled (true);
		textLogName.setVisible (true);

		DUPositionComponent (textMirrorName, 125, 110, 180, 12, ins);
		textMirrorName.setHorizontalAlignment (SwingConstants.LEFT);
		textMirrorName.setEditable (false);
		textMirrorName.setOpaque (true);
		textMirrorName.setFont (fontDefault);
		textMirrorName.setBackground (SystemColor.window);
		textMirrorName.setForeground (SystemColor.windowText);
		textMirrorName.setEnabled (true);
		textMirrorName.setVisible (true);

		// Layout Components
		pc1.setResizePercent (jlabel1, new Rectangle (0, 0, 0, 0));
		// Each of the eight components added above is registered with the layout using the same
		// zero rectangle.
		pc1.setResizePercent (jlabel_2, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (checkboxDB, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (checkboxLog, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (checkboxMirror, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (textDBName, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (textLogName, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (textMirrorName, new Rectangle (0, 0, 0, 0));

		return result;
	}
}
