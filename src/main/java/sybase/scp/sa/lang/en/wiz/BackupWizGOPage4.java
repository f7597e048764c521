/*
 * Builds a page that asks which kind of archive backup to run: full, incremental, or incremental
 * since the last full backup. These appear as three mutually exclusive radio buttons under a
 * question label. Construction runs create, which places each control at fixed dialog-unit
 * coordinates that DURectangle and DUPositionComponent convert to pixels from the page font. The
 * controls are public fields for other code to read, and destroy removes the page, ending the JVM
 * when it is flagged as the main form.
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
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage4
extends GOJPage
{

	/**
	 * Read by destroy; when true, closing this page exits the process.
	 */
	protected boolean        __mainForm;

    /**
     * Groups the three backup radio buttons so only one can be on; none is selected initially.
     */
    protected ButtonGroup 	backupType = new ButtonGroup();

    /**
     * Transient, so serialization skips it; it gets no text and fills an opaque strip down the
     * left side.
     */
    public transient JLabel jlabel1 = new JLabel();

    public JRadioButton jradiob_Ful = new JRadioButton();

    public JRadioButton jradiob_Inc = new JRadioButton();

    public JLabel jlabel_2 = new JLabel();

    public JRadioButton jradiob_IncFul = new JRadioButton();
/**
 * Converts dialog units into pixels based on the current font.
 */
public Rectangle DURectangle(int nRelX, int nRelY, int nRelWidth, int nRelHeight)
{
	String sAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	// Truncating int division of the 52-letter width yields a whole-pixel average; with no
	// metrics, both factors fall to 0.
	double xFact = ((fm != null) ? fm.stringWidth(sAlphabet) / sAlphabet.length() : 0);
	double yFact = ((fm != null) ? fm.getHeight() / 2.0 : 0.0);
	// X units are quarters of the average letter width and Y units are eighths of the font height.
	// If the alphabet is 312 pixels wide (xFact 6) and the font 14 high (yFact 7), the full-backup
	// button at 110,37 lands at 165,65, since 37*7/4 = 64.75 rounds up.
	return new Rectangle((int)Math.round(nRelX * xFact / 4.0), (int)Math.round(nRelY * yFact / 4.0), (int)Math.round(nRelWidth * xFact / 4.0), (int)Math.round(nRelHeight * yFact / 4.0));
}
public void DUPositionComponent(Component c, int nRelX, int nRelY, int nRelWidth, int nRelHeight, Insets ins)
{
	Rectangle r = DURectangle(nRelX, nRelY, nRelWidth, nRelHeight);
	// Only children get the inset offset, which keeps them inside the page border; the page's own
	// bounds stay in its parent's coordinates.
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
 * Performs initial setup for the BackupWizGOPage4.
 */
public boolean create ()
	throws Exception
{
boolean bWdwCreate = true;
	// An exception from createTheForm skips EventData and reaches the constructor.
	bWdwCreate = bWdwCreate && createTheForm();
	new EventData(this);
	return (bWdwCreate);
	}
    public synchronized boolean destroy ()
    {
                if ((Object)this instanceof Window)
                        ((Window)(Object)this).dispose();
                else
                        removeNotify();
        // The exit happens only for the main form; otherwise true is returned after the page is
        // released.
        if (isMainForm()) {
                System.gc();
                System.runFinalization();
                System.exit(0);
        }
        return true;
    }
	/**
	 * Constructs a new BackupWizGOPage4 and initializes it.
	 */
	public BackupWizGOPage4 ()
	{
		try
		{
			create();
		}
		catch (Exception e)
		{
			// Errors are printed and swallowed, which can leave a partly built page.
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
	// Set before any positioning, since DURectangle measures the current font.
	Font fontDefault = new Font("Dialog", Font.PLAIN, 12);
	setFont(fontDefault);
	boolean bWdwCreate = true;
	Insets dInsets = (Insets)getInsets().clone();
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	// A null layout keeps the absolute bounds assigned below.
	setLayout(null);
	add(jlabel1);
	add(jradiob_Ful);
	add(jradiob_Inc);
	add(jlabel_2);
	add(jradiob_IncFul);
	// The page is 331 by 138 units, which is 579 by 242 pixels with the example factors above.
	DUPositionComponent(this, 0, 0, 331, 138, dInsets);
	try
	{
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
		// The three options stack at y 37, 52 and 68 under the question label at y 20. Each sits
		// in its own try block, so one failure does not stop the others.
		DUPositionComponent(jradiob_Ful, 110, 37, 105, 8, dInsets);
		backupType.add(jradiob_Ful);
		jradiob_Ful.setText("Full backup");
		jradiob_Ful.setVerticalAlignment(SwingConstants.CENTER);
		jradiob_Ful.setHorizontalAlignment(SwingConstants.LEFT);
		jradiob_Ful.setVerticalTextPosition(SwingConstants.CENTER);
		jradiob_Ful.setHorizontalTextPosition(SwingConstants.RIGHT);
		jradiob_Ful.setBorderPainted(false);
		jradiob_Ful.setMargin(new Insets(2, 2, 2, 2));
		jradiob_Ful.setOpaque(true);
		jradiob_Ful.setFont(fontDefault);
		jradiob_Ful.setBackground(SystemColor.control);
		jradiob_Ful.setForeground(SystemColor.windowText);
		jradiob_Ful.setEnabled(true);
		jradiob_Ful.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jradiob_Inc, 110, 52, 105, 8, dInsets);
		backupType.add(jradiob_Inc);
		jradiob_Inc.setText("Incremental backup");
		jradiob_Inc.setVerticalAlignment(SwingConstants.CENTER);
		jradiob_Inc.setHorizontalAlignment(SwingConstants.LEFT);
		jradiob_Inc.setVerticalTextPosition(SwingConstants.CENTER);
		jradiob_Inc.setHorizontalTextPosition(SwingConstants.RIGHT);
		jradiob_Inc.setBorderPainted(false);
		jradiob_Inc.setMargin(new Insets(2, 2, 2, 2));
		jradiob_Inc.setOpaque(true);
		jradiob_Inc.setFont(fontDefault);
		jradiob_Inc.setBackground(SystemColor.control);
		jradiob_Inc.setForeground(SystemColor.windowText);
		jradiob_Inc.setEnabled(true);
		jradiob_Inc.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jlabel_2, 100, 20, 207, 8, dInsets);
		jlabel_2.setText("What type of archive backup would you like to perform?");
		jlabel_2.setVerticalAlignment(SwingConstants.CENTER);
		jlabel_2.setHorizontalAlignment(SwingConstants.LEFT);
		jlabel_2.setVerticalTextPosition(SwingConstants.CENTER);
		jlabel_2.setHorizontalTextPosition(SwingConstants.RIGHT);
		jlabel_2.setFont(fontDefault);
		jlabel_2.setBackground(SystemColor.control);
		jlabel_2.setForeground(SystemColor.windowText);
		jlabel_2.setEnabled(true);
		jlabel_2.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	try
	{
		DUPositionComponent(jradiob_IncFul, 110, 68, 139, 8, dInsets);
		backupType.add(jradiob_IncFul);
		jradiob_IncFul.setText("Incremental since last full backup");
		jradiob_IncFul.setVerticalAlignment(SwingConstants.CENTER);
		jradiob_IncFul.setHorizontalAlignment(SwingConstants.LEFT);
		jradiob_IncFul.setVerticalTextPosition(SwingConstants.CENTER);
		jradiob_IncFul.setHorizontalTextPosition(SwingConstants.RIGHT);
		jradiob_IncFul.setBorderPainted(false);
		jradiob_IncFul.setMargin(new Insets(2, 2, 2, 2));
		jradiob_IncFul.setOpaque(true);
		jradiob_IncFul.setFont(fontDefault);
		jradiob_IncFul.setBackground(SystemColor.control);
		jradiob_IncFul.setForeground(SystemColor.windowText);
		jradiob_IncFul.setEnabled(true);
		jradiob_IncFul.setVisible(true);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	return bWdwCreate;
	}
}
