/*
 * Builds a fixed-size Swing page that asks which database or write file to erase. It shows an
 * editable name field with a Browse button under it, a note that file names are relative to the
 * server machine, a titled warning box and a closing prompt to click Finish. As on the other page,
 * the constructor goes through create to createTheForm, which sets the font before placing every
 * child in dialog units with DUPositionComponent and DURectangle. The __mainForm flag decides
 * whether destroy ends the process.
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class EraseDBWizGOPage3 extends GOJPage  {
	protected boolean __mainForm;

	public JLabel jlabel_1 = new JLabel();
	public JLabel jlabel1 = new JLabel();
	public JTextArea jtexta_warning = new JTextArea();
	public JButton buttonBrowse = new JButton();
	public JTextField textFname = new JTextField();
	/**
	 * Marked transient, so default serialization skips this text area while the other component
	 * fields are written.
	 */
	public transient JTextArea jtexta_1 = new JTextArea();
	public JLabel jlabel_which = new JLabel();


	/**
	 * An x unit is a quarter of the truncated average letter width and a y unit is an eighth of
	 * the font height. With pix_x 6 and pix_y 7, the warning box at (100, 80, 205, 40) becomes
	 * (150, 140, 308, 70), with 307.5 rounded to 308.
	 */
	public Rectangle DURectangle (int x, int y, int cx, int cy)
	{
		String unit = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics metrics = getFontMetrics (getFont ());
		double pix_x = (metrics != null ? metrics.stringWidth (unit) / unit.length () : 0);
		double pix_y = (metrics != null ? metrics.getHeight () / 2.0 : 0.0);
		return new Rectangle ((int)Math.round (pix_x * x / 4.0), (int)Math.round (pix_y * y / 4.0),
					(int)Math.round (pix_x * cx / 4.0), (int)Math.round (pix_y * cy / 4.0));
	}

	/**
	 * Children get the container's left and top insets added; the page itself, or a call with a
	 * null ins, keeps the raw rectangle.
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

	public boolean create () throws Exception
	{
		boolean result = true;
		if (result)
			result = result && createTheForm();
		return result;
	}
	/**
	 * For a main form, System.exit(0) stops the JVM after disposal, so true is returned only for
	 * other forms.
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
	 * An exception from create is printed and swallowed, so callers may receive an object whose
	 * form is incomplete.
	 */
	public EraseDBWizGOPage3(){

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
	 * setFont must come first because DURectangle reads getFont() to size every component placed
	 * below.
	 */
	private boolean createTheForm() throws Exception {
		boolean result = true;

		Font fontDefault = new Font ("Dialog", 0, 12);
		setFont (fontDefault);

		Insets ins = (Insets) getInsets  ().clone ();
		setBackground (SystemColor.control);
		setForeground (SystemColor.controlText);
		ResizePercentLayout pc1 = new ResizePercentLayout ();
		setLayout (pc1);
		this.add (jlabel_1);
		this.add (jlabel1);
		this.add (jtexta_warning);
		this.add (buttonBrowse);
		this.add (textFname);
		this.add (jtexta_1);
		this.add (jlabel_which);

		// The page is 319 by 140 dialog units, sized without insets.
		DUPositionComponent (this, 0, 0, 319, 140, ins);

		// The Finish prompt sits at the bottom (y 127), below the warning box, which ends at y
		// 120.
		DUPositionComponent (jlabel_1, 100, 127, 158, 10, ins);
		jlabel_1.setText ("Click Finish to erase the database files.");
		jlabel_1.setVerticalAlignment (SwingConstants.CENTER);
		jlabel_1.setHorizontalAlignment (SwingConstants.LEFT);
		jlabel_1.setVerticalTextPosition (SwingConstants.CENTER);
		jlabel_1.setHorizontalTextPosition (SwingConstants.RIGHT);
		jlabel_1.setFont (fontDefault);
		jlabel_1.setBackground (SystemColor.control);
		jlabel_1.setForeground (SystemColor.windowText);
		jlabel_1.setEnabled (true);
		jlabel_1.setVisible (true);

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

		// The warning is both non-editable and disabled. In the titled border, 1 and 2 are left
		// justification and top position.
		DUPositionComponent (jtexta_warning, 100, 80, 205, 40, ins);
		jtexta_warning.setLineWrap (true);
		jtexta_warning.setWrapStyleWord (true);
		jtexta_warning.setText ("Erasing an Adaptive Server Anywhere database component is equivalent to erasing a file. \nAll the data stored in the component will be lost.");
		jtexta_warning.setEditable (false);
		jtexta_warning.setBorder (BorderFactory.createTitledBorder (new EtchedBorder (EtchedBorder.RAISED, Color.black, Color.white), "Warning:", 1, 2, new Font ("Dialog", 0, 12), new Color (0, 128, 0)));
		jtexta_warning.setOpaque (true);
		jtexta_warning.setFont (fontDefault);
		jtexta_warning.setBackground (SystemColor.control);
		jtexta_warning.setForeground (SystemColor.windowText);
		jtexta_warning.setEnabled (false);
		jtexta_warning.setVisible (true);

		// Browse starts at y 62, just under the name field (y 46 to 60), and both end at x 305, so
		// the button lines up with the field's right edge.
		DUPositionComponent (buttonBrowse, 245, 62, 60, 14, ins);
		buttonBrowse.setHorizontalAlignment (SwingConstants.CENTER);
		buttonBrowse.setText ("Browse...");
		buttonBrowse.setVerticalAlignment (SwingConstants.CENTER);
		buttonBrowse.setHorizontalAlignment (SwingConstants.CENTER);
		buttonBrowse.setVerticalTextPosition (SwingConstants.CENTER);
		buttonBrowse.setHorizontalTextPosition (SwingConstants.RIGHT);
		buttonBrowse.setMargin (new Insets (2, 14, 2, 14));
		buttonBrowse.setOpaque (true);
		buttonBrowse.setFont (fontDefault);
		buttonBrowse.setBackground (SystemColor.control);
		buttonBrowse.setForeground (SystemColor.controlText);
		buttonBrowse.setEnabled (true);
		buttonBrowse.setVisible (true);

		// Unlike the text areas, this field stays editable, so the user can type the file name
		// directly.
		DUPositionComponent (textFname, 107, 46, 198, 14, ins);
		textFname.setHorizontalAlignment (SwingConstants.LEFT);
		textFname.setOpaque (true);
		textFname.setFont (fontDefault);
		textFname.setBackground (SystemColor.window);
		textFname.setForeground (SystemColor.windowText);
		textFname.setEnabled (true);
		textFname.setVisible (true);

		// Disabled and non-editable, so this note is for display only; it uses the bold style 1.
		DUPositionComponent (jtexta_1, 100, 10, 216, 16, ins);
		jtexta_1.setLineWrap (true);
		jtexta_1.setWrapStyleWord (true);
		jtexta_1.setText ("All filenames entered are relative to the machine running the server.");
		jtexta_1.setEditable (false);
		jtexta_1.setOpaque (true);
		jtexta_1.setFont (new Font ("Dialog", 1, 12));
		jtexta_1.setBackground (SystemColor.control);
		jtexta_1.setForeground (SystemColor.windowText);
		jtexta_1.setEnabled (false);
		jtexta_1.setVisible (true);

		DUPositionComponent (jlabel_which, 100, 34, 203, 8, ins);
		jlabel_which.setText ("Which database file or write file do you want to erase?");
		jlabel_which.setVerticalAlignment (SwingConstants.CENTER);
		jlabel_which.setHorizontalAlignment (SwingConstants.LEFT);
		jlabel_which.setVerticalTextPosition (SwingConstants.CENTER);
		jlabel_which.setHorizontalTextPosition (SwingConstants.RIGHT);
		jlabel_which.setFont (fontDefault);
		jlabel_which.setBackground (SystemColor.control);
		jlabel_which.setForeground (SystemColor.windowText);
		jlabel_which.setEnabled (true);
		jlabel_which.setVisible (true);

		// Layout Components
		pc1.setResizePercent (jlabel_1, new Rectangle (0, 0, 0, 0));
		// Each of the seven components added above is registered with the layout using the same
		// zero rectangle.
		pc1.setResizePercent (jlabel1, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (jtexta_warning, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (buttonBrowse, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (textFname, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (jtexta_1, new Rectangle (0, 0, 0, 0));
		pc1.setResizePercent (jlabel_which, new Rectangle (0, 0, 0, 0));

		return result;
	}
}
