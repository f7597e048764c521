/*
 * Builds an introductory page: a label on the left plus four read-only text areas, sized in dialog
 * units and managed by a ResizePercentLayout. The constructor runs create, which calls
 * createTheForm. That method sets the font, clones the insets, installs the layout and adds the
 * children. It then gives each child its bounds and, last of all, registers every child with the
 * layout. destroy releases the page and exits the JVM only when the page was marked as the main
 * form.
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

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ServicesWizGOPage1 extends GOJPage
{
	/**
	 * Stays false unless setMainForm changes it, and destroy reads it to decide whether to exit.
	 */
	protected boolean __mainForm;
	/**
	 * This label has no text or icon set here. It occupies the column from 8 to 93 units, left of
	 * the text areas, which begin at 109.
	 */
	public transient JLabel jlabel1 = new JLabel();
	public JTextArea jtexta_1 = new JTextArea();
	public JTextArea jtexta_2 = new JTextArea();
	public JTextArea jtexta_3 = new JTextArea();
	public JTextArea jtexta_4 = new JTextArea();

	// Converts dialog units into pixels based on the current font's average character size
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		String dummy = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontMetrics  =  this . getFontMetrics(this . getFont());
		// The integer division drops fractional pixels from the average width. The height factor
		// is half the font's line height.
		double fmWidth  =  fontMetrics != null ? (fontMetrics.stringWidth(dummy) / dummy.length()) : 0;
		double fmHeight =  fontMetrics != null ? (fontMetrics.getHeight() / 2.0d) : 0;
		// For example, with fmWidth 7 and fmHeight 8, the area at 109, 6 sized 197 by 26 becomes x
		// round(763 / 4) = 191, y round(48 / 4) = 12, width round(1379 / 4) = 345 and height
		// round(208 / 4) = 52.
		Rectangle r =  new Rectangle((int) Math.round((fmWidth * x) / 4D),
									 (int) Math.round((fmHeight * y) / 4D),
									 (int) Math.round((fmWidth * width) / 4D),
									 (int) Math.round((fmHeight * height) / 4D));
		return r;
	}

	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets frameInsets)
	{
		Rectangle rectangle;
		rectangle =  DURectangle(x, y, width, height);
		// The page keeps its unshifted rectangle. Only children move by the left and top insets.
		if (! (component == this) && frameInsets != null)
		{
			rectangle.x += frameInsets.left;
			rectangle.y += frameInsets.top;
		}
		component.setBounds(rectangle);
	}

	public void setMainForm(boolean mainForm)
	{__mainForm =  mainForm;}
	public boolean isMainForm()
	{return __mainForm;}

	public boolean create() throws Exception
	{
		boolean result;
		result = true;
		result = result && createTheForm();
		return result;
	}
	public synchronized boolean destroy()
	{
		// The Object cast lets instanceof compile. A page that is not a Window only releases its
		// peer.
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			this.removeNotify();
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			// This runs only after setMainForm(true). exit ends the JVM, so the return below is
			// never reached in that case.
			System.exit(0);
		}
		return true;
	}
	public ServicesWizGOPage1()
	{
		try
		{
			// Failures in create are printed and swallowed, so callers always get an instance even
			// when the form was not fully built.
			this . create();
		}
		catch (Exception ex)
		{
			System.err.println(ex.toString() + " " + ex.getMessage());
		}
	}
	public void processEvent(AWTEvent evt)
	{
		super.processEvent(evt);
	}

	private boolean createTheForm() throws Exception
	{
		Font font;
		// Plain 12-point Dialog is set before anything is measured, because every
		// DUPositionComponent call scales by this font's metrics.
		font =  new Font("Dialog", 0, 12);
		this.setFont(font);
		boolean result;
		result = true;
		// The insets are cloned once, before the layout is installed, and the same copy is used
		// for every child.
		Insets insets  =  (Insets) this . getInsets() . clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		ResizePercentLayout layout;
		layout =  new ResizePercentLayout();
		this.setLayout(layout);
		this.add(jlabel1);
		this.add(jtexta_1);
		this.add(jtexta_2);
		this.add(jtexta_3);
		this.add(jtexta_4);
		DUPositionComponent(this, 0, 0, 313, 139, insets);
		// Each child has its own try block, so one failing setter prints its trace without
		// stopping the others. result is never set false.
		try
		{
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setOpaque(true);
			jlabel1.setFont(font);
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText); 

			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtexta_1, 109, 6, 197, 26, insets);
			// Line wrap combined with word wrap breaks each paragraph at word boundaries inside
			// the 197-unit width. Without it, the text would run on one line past that width.
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("Welcome to the Service Creation wizard.  This wizard will help you to create a new Adaptive Server Anywhere service.");
			jtexta_1.setEditable(false);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(font);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText); 

			// The area is disabled as well as non-editable, so it cannot take focus or a
			// selection.
			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtexta_2, 109, 35, 197, 42, insets);
			jtexta_2.setLineWrap(true);
			jtexta_2.setWrapStyleWord(true);
			jtexta_2.setText("There are several advantages to installing Adaptive Server Anywhere services.  Windows NT registers the services in a special database and can start them automatically if desired.  They can even run when no users are logged in.");
			jtexta_2.setEditable(false);
			jtexta_2.setOpaque(true);
			jtexta_2.setFont(font);
			jtexta_2.setBackground(SystemColor.control);
			jtexta_2.setForeground(SystemColor.windowText); 

			jtexta_2.setEnabled(false);
			jtexta_2.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtexta_3, 109, 81, 197, 28, insets);
			jtexta_3.setLineWrap(true);
			jtexta_3.setWrapStyleWord(true);
			jtexta_3.setText("Security in NT can also be enhanced by only running certain Adaptive Server Anywhere services (i.e. network servers) under specific accounts.");
			jtexta_3.setEditable(false);
			jtexta_3.setOpaque(true);
			jtexta_3.setFont(font);
			jtexta_3.setBackground(SystemColor.control);
			jtexta_3.setForeground(SystemColor.windowText); 

			jtexta_3.setEnabled(false);
			jtexta_3.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			// At only 11 units high and with no line wrap, this area holds a single line.
			DUPositionComponent(jtexta_4, 109, 124, 197, 11, insets);
			jtexta_4.setText("Please click Next to begin.");
			jtexta_4.setEditable(false);
			jtexta_4.setOpaque(true);
			jtexta_4.setFont(font);
			jtexta_4.setBackground(SystemColor.control);
			jtexta_4.setForeground(SystemColor.windowText); 

			jtexta_4.setEnabled(false);
			jtexta_4.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		// Every child is registered only after all of them are added and positioned, each with the
		// same rectangle.
		layout.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_3, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_4, new Rectangle(0, 0, 0, 0));
		return result;
	}
}
