/*
 * Builds a page that asks where a database archive should be stored: on disk under a file name
 * typed into a text field with a Browse button beside it, or on a tape device named in a second
 * field, with a check box about prompting for a new tape. The constructor calls create, which lays
 * out every control at fixed positions given in dialog units. DURectangle converts those units to
 * pixels from the page font, and DUPositionComponent applies them. The controls are public fields
 * for other code to read, and destroy tears the page down, ending the JVM when the page is marked
 * as the main form.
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage3
extends GOJPage
{

	/**
	 * Set through setMainForm; destroy reads it to decide whether closing this page also ends the
	 * whole process.
	 */
	protected boolean        __mainForm;

    /**
     * Holds the disk and tape radio buttons so that selecting one clears the other; neither is
     * selected at start.
     */
    protected ButtonGroup 	storeType  = new ButtonGroup();

    /**
     * Marked transient, so Java serialization skips it; no text is ever set on it, and it fills a
     * tall opaque strip down the left side of the page.
     */
    public transient JLabel jlabel1 = new JLabel();

    public JRadioButton jradiob_File = new JRadioButton();

    public JTextField jtextf_dir = new JTextField();

    public JButton buttonBrowse = new JButton();

    public JRadioButton jradiob_Tape = new JRadioButton();

    public JTextField jtextf_tape = new JTextField();

    public JCheckBox checkboxAttend = new JCheckBox();

    public JLabel jlabel_1 = new JLabel();
/**
 * Converts dialog units into pixels based on the current font.
 */
public Rectangle DURectangle(int nRelX, int nRelY, int nRelWidth, int nRelHeight)
{
	String sAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	// The average letter width comes from an int division of the 52-letter width, so the fraction
	// is dropped before it becomes a double. When no metrics are available, both factors are 0 and
	// every rectangle collapses to zero size.
	double xFact = ((fm != null) ? fm.stringWidth(sAlphabet) / sAlphabet.length() : 0);
	double yFact = ((fm != null) ? fm.getHeight() / 2.0 : 0.0);
	// One horizontal unit is a quarter of the average letter width and one vertical unit an eighth
	// of the font height. With a 364-pixel alphabet (xFact 7) and a 16-pixel height (yFact 8), the
	// disk button at 110,21 lands at 193,42 pixels, and its width of 129 becomes round(225.75) =
	// 226.
	return new Rectangle((int)Math.round(nRelX * xFact / 4.0), (int)Math.round(nRelY * yFact / 4.0), (int)Math.round(nRelWidth * xFact / 4.0), (int)Math.round(nRelHeight * yFact / 4.0));
}
public void DUPositionComponent(Component c, int nRelX, int nRelY, int nRelWidth, int nRelHeight, Insets ins)
{
	Rectangle r = DURectangle(nRelX, nRelY, nRelWidth, nRelHeight);
	// The insets shift only children, which places them inside the page's border; the page's own
	// bounds are relative to its parent, so it is not shifted. Width and height are never
	// adjusted.
	if (c != this && ins != null)
	{
		r.x += ins.left;
		r.y += ins.top;
	}
	c.setBounds(r);
}
public void setMainForm(boolean b)
{
	__mainForm = b;
}
public boolean isMainForm()
{
	return __mainForm;
}
/**
*Performs initial setup for the BackupWizGOPage3.
*/
public boolean create ()
throws Exception
{
// The result of createTheForm decides the return value; an exception there propagates before
// EventData is created.
boolean bWdwCreate = true;
	bWdwCreate = bWdwCreate && createTheForm();
	new EventData(this);
	return (bWdwCreate);
	}
public synchronized boolean destroy ()
{
	// Disposes the page when it is a window; otherwise it only releases its native screen
	// resources.
	if ((Object)this instanceof Window)
	{
		((Window)(Object)this).dispose();
	}
	else
		removeNotify();
	// For the main form, closing the page ends the JVM with status 0, so the return below is
	// reached only for other pages.
	if (isMainForm())
	{
		System.gc();
		System.runFinalization();
		System.exit(0);
	}
	return true;
}
	/**
	 * Constructs a new BackupWizGOPage3 and initializes it.
	 */
	public BackupWizGOPage3 ()
	{
		try
		{
			// Any failure in create is printed to standard error and swallowed, so the page can
			// come back only partly built.
			create();
		}
		catch (Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	} //end constructor
	public void processEvent (AWTEvent e)
	{
		super.processEvent(e);
	}
private boolean createTheForm()
throws Exception
{
	// The font has to be set before any positioning, because DURectangle measures the page's
	// current font.
	Font fontDefault = new Font("Dialog", Font.PLAIN, 12);
	setFont(fontDefault);
	boolean bWdwCreate = true;
	Insets dInsets = (Insets)getInsets().clone();
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	// With no layout manager, the bounds set below stay where they are put; a layout manager would
	// recompute them.
	setLayout(null);
	add(jlabel1);
	add(jradiob_File);
	add(jtextf_dir);
	add(buttonBrowse);
	add(jradiob_Tape);
	add(jtextf_tape);
	add(checkboxAttend);
	add(jlabel_1);
	// The page is sized to 331 by 137 units; with the example factors above, that is 579 by 274
	// pixels.
	DUPositionComponent(this, 0, 0, 331, 137, dInsets);
	try
	{
		// Each control is set up in its own try block, so an exception on one is printed and the
		// rest are still configured.
		DUPositionComponent(jlabel1, 8, 6, 85, 125, dInsets);
		jlabel1.setVerticalAlignment(SwingConstants.CENTER);
		jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
		jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
		jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
		jlabel1.setOpaque(true);
		jlabel1.setFont(fontDefault);
		jlabel1.setBackground(SystemColor.control);
		jlabel1.setForeground(SystemColor.windowText);
		jlabel1.setEnabled(true);
		jlabel1.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jradiob_File, 110, 21, 129, 8, dInsets);
		storeType.add(jradiob_File);
		jradiob_File.setText("On disk by the filename below:");
		jradiob_File.setVerticalAlignment(SwingConstants.CENTER);
		jradiob_File.setHorizontalAlignment(SwingConstants.LEFT);
		jradiob_File.setVerticalTextPosition(SwingConstants.CENTER);
		jradiob_File.setHorizontalTextPosition(SwingConstants.RIGHT);
		jradiob_File.setBorderPainted(false);
		jradiob_File.setMargin(new Insets(2, 2, 2, 2));
		jradiob_File.setOpaque(true);
		jradiob_File.setFont(fontDefault);
		jradiob_File.setBackground(SystemColor.control);
		jradiob_File.setForeground(SystemColor.windowText);
		jradiob_File.setEnabled(true);
		jradiob_File.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jtextf_dir, 120, 37, 184, 12, dInsets);
		jtextf_dir.setHorizontalAlignment(SwingConstants.LEFT);
		jtextf_dir.setOpaque(true);
		jtextf_dir.setFont(fontDefault);
		jtextf_dir.setBackground(SystemColor.window);
		jtextf_dir.setForeground(SystemColor.windowText);
		jtextf_dir.setEnabled(true);
		jtextf_dir.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(buttonBrowse, 244, 51, 60, 14, dInsets);
		buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
		buttonBrowse.setText("Browse...");
		buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
		buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
		buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
		buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
		buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
		buttonBrowse.setOpaque(true);
		buttonBrowse.setFont(fontDefault);
		buttonBrowse.setBackground(SystemColor.control);
		buttonBrowse.setForeground(SystemColor.controlText);
		buttonBrowse.setEnabled(true);
		buttonBrowse.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jradiob_Tape, 110, 73, 176, 8, dInsets);
		storeType.add(jradiob_Tape);
		jradiob_Tape.setText("To the tape drive by the device name below:");
		jradiob_Tape.setVerticalAlignment(SwingConstants.CENTER);
		jradiob_Tape.setHorizontalAlignment(SwingConstants.LEFT);
		jradiob_Tape.setVerticalTextPosition(SwingConstants.CENTER);
		jradiob_Tape.setHorizontalTextPosition(SwingConstants.RIGHT);
		jradiob_Tape.setBorderPainted(false);
		jradiob_Tape.setMargin(new Insets(2, 2, 2, 2));
		jradiob_Tape.setOpaque(true);
		jradiob_Tape.setFont(fontDefault);
		jradiob_Tape.setBackground(SystemColor.control);
		jradiob_Tape.setForeground(SystemColor.windowText);
		jradiob_Tape.setEnabled(true);
		jradiob_Tape.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jtextf_tape, 120, 86, 184, 12, dInsets);
		jtextf_tape.setHorizontalAlignment(SwingConstants.LEFT);
		jtextf_tape.setOpaque(true);
		jtextf_tape.setFont(fontDefault);
		jtextf_tape.setBackground(SystemColor.window);
		jtextf_tape.setForeground(SystemColor.windowText);
		jtextf_tape.setEnabled(true);
		jtextf_tape.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		// Indented under the tape option, but nothing here ties its enabled state to which radio
		// button is chosen.
		DUPositionComponent(checkboxAttend, 120, 103, 179, 8, dInsets);
		checkboxAttend.setText("Prompt for a new tape if the tape drive is full");
		checkboxAttend.setVerticalAlignment(SwingConstants.CENTER);
		checkboxAttend.setHorizontalAlignment(SwingConstants.LEFT);
		checkboxAttend.setVerticalTextPosition(SwingConstants.CENTER);
		checkboxAttend.setHorizontalTextPosition(SwingConstants.RIGHT);
		checkboxAttend.setBorderPainted(false);
		checkboxAttend.setMargin(new Insets(2, 2, 2, 2));
		checkboxAttend.setOpaque(true);
		checkboxAttend.setFont(fontDefault);
		checkboxAttend.setBackground(SystemColor.control);
		checkboxAttend.setForeground(SystemColor.windowText);
		checkboxAttend.setEnabled(true);
		checkboxAttend.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jlabel_1, 100, 6, 219, 8, dInsets);
		jlabel_1.setText("Where would you like to store the archive of the database?");
		jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
		jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
		jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
		jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
		jlabel_1.setFont(fontDefault);
		jlabel_1.setBackground(SystemColor.control);
		jlabel_1.setForeground(SystemColor.windowText);
		jlabel_1.setEnabled(true);
		jlabel_1.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	return bWdwCreate;
	}
}
