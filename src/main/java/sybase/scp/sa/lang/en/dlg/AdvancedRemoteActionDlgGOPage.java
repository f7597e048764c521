/*
 * Builds a fixed-layout Swing page: a subscription name and status row, three panels (start, stop,
 * synchronize) each holding a wrapped read-only text block, an image label slot and an action
 * button, and a Close button at the bottom. Every bound is given in dialog units and turned into
 * pixels by DURectangle from the current font's metrics, then applied by DUPositionComponent with
 * an inset offset. The constructor calls create, which runs createTheForm and then constructs
 * EventData on the page. destroy tears the page down, and also ends the JVM when the page is
 * flagged as the main form.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;

import powersoft.powerj.event.EventData;

public class AdvancedRemoteActionDlgGOPage extends sybase.scf.go.GOJPage
{

	/**
	 * Converts a rectangle given in dialog units into pixels, based on the
	 * metrics of the current font.
	 */
	public Rectangle DURectangle(int argX, int argY, int argWidth, int argHeight)
	{
		// Averaging over all 52 upper and lower case letters gives a typical glyph width rather
		// than the width of any single character.
		final String sampleString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

		FontMetrics fm = getFontMetrics(getFont());
		// The division is done in ints before widening, so a 320-pixel sample gives 320 / 52 = 6,
		// not 6.15. With no font metrics both averages are 0 and every rectangle collapses to zero
		// size at the origin.
		double avgCharWidth = fm != null ? fm.stringWidth(sampleString) / sampleString.length() : 0;
		// A vertical dialog unit is an eighth of the font height: half here, then a quarter in the
		// return.
		double avgCharHeight = fm != null ? fm.getHeight() / 2.0 : 0;

		// Example: average width 6 and font height 16 (average 8) turn the page's 249 x 251 units
		// into round(6*249/4) = 374 by round(8*251/4) = 502 pixels.
		return new Rectangle((int) Math.round(avgCharWidth * argX / 4.0), (int) Math.round(avgCharHeight * argY / 4.0), (int) Math.round(avgCharWidth * argWidth / 4.0),
				(int) Math.round(avgCharHeight * argHeight / 4.0));
	}

	/**
	 * Positions a component using dialog units, offset by the given insets
	 * unless the component is this page itself.
	 */
	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets)
	{
		Rectangle rect = DURectangle(x, y, width, height);

		// The page itself is not shifted, because its bounds are relative to its parent, while its
		// insets only offset its own children. A null insets argument also leaves the rectangle
		// unshifted.
		if (comp != this && insets != null)
		{
			rect.x += insets.left;
			rect.y += insets.top;
		}
		// With the null layouts set in createTheForm, these bounds are the final placement; no
		// layout manager recomputes them.
		comp.setBounds(rect);
	}

	/**
	 * Only when this is true does destroy end the whole process.
	 */
	protected boolean __mainForm = false;
	/**
	 * The two labels without captions are filled elsewhere; they sit to the right of the
	 * "Subscription:" and "Status:" captions.
	 */
	public transient javax.swing.JLabel label_Name = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_Status = new javax.swing.JLabel();	
	public transient javax.swing.JLabel jlabel_1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel jlabel_2 = new javax.swing.JLabel();
	/**
	 * Each panel gets its own null layout, so its children's dialog-unit coordinates are relative
	 * to the panel, not the page.
	 */
	public transient javax.swing.JPanel panel_start = new javax.swing.JPanel();
	public transient javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea();
	public transient javax.swing.JButton cb_StartNow = new javax.swing.JButton();
	public transient javax.swing.JLabel pictb_Start = new javax.swing.JLabel();
	public transient javax.swing.JButton cb_Close = new javax.swing.JButton();
	public transient javax.swing.JPanel panel_stop = new javax.swing.JPanel();
	public transient javax.swing.JTextArea jtexta_2 = new javax.swing.JTextArea();
	public transient javax.swing.JButton cb_StopNow = new javax.swing.JButton();
	public transient javax.swing.JLabel pictb_Stop = new javax.swing.JLabel();	
	public transient javax.swing.JPanel panel_sync = new javax.swing.JPanel();
	public transient javax.swing.JTextArea jtexta_3 = new javax.swing.JTextArea();
	public transient javax.swing.JButton cb_SynchronizeNow = new javax.swing.JButton();
	public transient javax.swing.JLabel pictb_Synchronize = new javax.swing.JLabel();

	public void setMainForm(boolean value)
	{
		__mainForm = value;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	/**
	 * createTheForm runs first because ok starts true. If it throws, EventData is never
	 * constructed and the exception reaches the constructor. Otherwise EventData is built even
	 * when the form reports false, and the instance is not kept here.
	 */
	public boolean create() throws Exception
	{
		boolean ok = true;
		ok = ok && createTheForm();
		new EventData(this);

		return ok;
	}

	/**
	 * Casting through Object lets the Window test compile whatever the superclass is. A page that
	 * is not a Window is cast to JComponent and only has removeNotify called, which releases its
	 * native resources without disposing a frame.
	 */
	public synchronized boolean destroy()
	{
		// destroy myself
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			((JComponent) this).removeNotify();

		// if i'm the main form terminate the application
		if (isMainForm())
		{
			// System.exit does not return, so the true result is only seen when the page is not
			// the main form.
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return true;
	}

	/**
	 * Exceptions from create are printed to stderr and swallowed, so construction still yields a
	 * page, possibly only partly laid out.
	 */
	public AdvancedRemoteActionDlgGOPage()
	{
		super();
		try
		{
			create();
		} catch (Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	/**
	 * Delegates all event handling to the superclass unchanged.
	 */
	public void processEvent(AWTEvent e)
	{
		// -- the general event handling
		super.processEvent(e);
	}

	/**
	 * Each component's setup sits in its own try block, so a failure prints a stack trace and
	 * leaves the remaining components to be configured. ok is never set to false, so this returns
	 * true unless something before the first try block throws.
	 */
	private boolean createTheForm() throws Exception
	{
		boolean ok = true;

		// theForm
		Font theFont = new Font("Dialog", Font.PLAIN, 12);
		setFont(theFont);
		// A copy of the page's insets is taken once and reused to offset every direct child of the
		// page.
		Insets argInsets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// Without a layout manager, only the explicit setBounds calls decide where the children
		// go.
		setLayout(null);
		add(label_Name);
		add(label_Status);
		add(jlabel_1);
		add(jlabel_2);		
		
		// The panel's layout is cleared before its children are added, so their bounds set later
		// are kept.
		panel_start.setLayout(null);
		add(panel_start);
		panel_start.add(jtexta_1);
		panel_start.add(cb_StartNow);	
		panel_start.add(pictb_Start);
		
		add(cb_Close);	
		
		panel_stop.setLayout(null);
		add(panel_stop);
		panel_stop.add(jtexta_2);
		panel_stop.add(cb_StopNow);
		panel_stop.add(pictb_Stop);
		
		panel_sync.setLayout(null);
		add(panel_sync);
		panel_sync.add(jtexta_3);
		panel_sync.add(cb_SynchronizeNow);
		panel_sync.add(pictb_Synchronize);
		
		// The page is sized to 249 x 251 dialog units. Passing this skips the inset offset.
		DUPositionComponent(this, 0, 0, 249, 251, argInsets);

		try
		{
			// label_Name
			DUPositionComponent(label_Name, 66, 6, 171, 10, argInsets);
			label_Name.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			label_Name.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			label_Name.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			label_Name.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			label_Name.setFont(theFont);
			label_Name.setBackground(SystemColor.control);
			label_Name.setForeground(SystemColor.windowText);
			label_Name.setEnabled(true);
			label_Name.setVisible(true);

		} catch (Exception e){e.printStackTrace();}

		try
		{
			// label_Status
			DUPositionComponent(label_Status, 66, 21, 60, 10, argInsets);
			label_Status.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			label_Status.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			label_Status.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			label_Status.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			label_Status.setFont(theFont);
			label_Status.setBackground(SystemColor.control);
			label_Status.setForeground(SystemColor.windowText);
			label_Status.setEnabled(true);
			label_Status.setVisible(true);

		} catch (Exception e){e.printStackTrace();}

		try
		{
			// jlabel_1
			DUPositionComponent(jlabel_1, 12, 6, 49, 10, argInsets);
			jlabel_1.setText("Subscription:");
			jlabel_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jlabel_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jlabel_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			jlabel_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jlabel_1.setFont(theFont);
			jlabel_1.setBackground(SystemColor.control);
			jlabel_1.setForeground(SystemColor.windowText);
			jlabel_1.setEnabled(true);
			jlabel_1.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		
		try
		{
			// jlabel_2
			DUPositionComponent(jlabel_2, 12, 21, 38, 10, argInsets);
			jlabel_2.setText("Status:");			
			jlabel_2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jlabel_2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jlabel_2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			jlabel_2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jlabel_2.setFont(theFont);
			jlabel_2.setBackground(SystemColor.control);
			jlabel_2.setForeground(SystemColor.windowText);
			jlabel_2.setEnabled(true);
			jlabel_2.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
				
		Font panel_start_font = theFont;
		// Stays null if the panel block below fails, so the panel's children would then be placed
		// with no inset offset.
		Insets panel_start_argInsets = null;

		try
		{
			// panel_start
			DUPositionComponent(panel_start, 6, 36, 237, 54, argInsets);
			panel_start.setOpaque(true);
			panel_start.setFont(panel_start_font);
			panel_start.setBackground(SystemColor.control);
			panel_start.setForeground(SystemColor.windowText);
			panel_start.setEnabled(true);
			panel_start.setVisible(true);
			// The panel's insets are read after it is configured and are used to offset its three
			// children.
			panel_start_argInsets = panel_start.getInsets();
		} catch (Exception e){e.printStackTrace();}

		try
		{
			// jtexta_1
			DUPositionComponent(jtexta_1, 33, 10, 201, 25, panel_start_argInsets);
			// Word wrapping, no border and no editing let the text area read as a multi-line
			// static caption.
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("In most cases, you should let the Extraction utility start all subscriptions automatically.  However, you can also start them manually here.");
			jtexta_1.setEditable(false);
			jtexta_1.setBorder(null);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(panel_start_font);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			jtexta_1.setEnabled(true);
			jtexta_1.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		
		try
		{
			// cb_StartNow
			DUPositionComponent(cb_StartNow, 143, 35, 86, 14, panel_start_argInsets);
			// 0 is the value of SwingConstants.CENTER.
			cb_StartNow.setHorizontalAlignment(0);
			cb_StartNow.setText("Start Now");
			cb_StartNow.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			cb_StartNow.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			cb_StartNow.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			cb_StartNow.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			// Margins are in pixels, not dialog units, so they do not scale with the font.
			cb_StartNow.setMargin(new Insets(2, 14, 2, 14));
			cb_StartNow.setOpaque(true);
			cb_StartNow.setFont(panel_start_font);
			cb_StartNow.setBackground(SystemColor.control);
			cb_StartNow.setForeground(SystemColor.controlText);
			cb_StartNow.setEnabled(true);
			cb_StartNow.setVisible(true);
		} catch (Exception e){e.printStackTrace();}

		try
		{
			// pictb_Start
			DUPositionComponent(pictb_Start, 6, 8, 21, 24, panel_start_argInsets);
			pictb_Start.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			pictb_Start.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			pictb_Start.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			pictb_Start.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			// A bold font and fixed RGB colors are used here instead of the system colors used
			// elsewhere on the page.
			pictb_Start.setFont(new Font("Dialog", Font.BOLD, 12));
			pictb_Start.setBackground(new Color(204, 204, 204));
			pictb_Start.setForeground(new Color(102, 102, 153));
			pictb_Start.setEnabled(true);
			pictb_Start.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		
		try
		{
			// cb_Close
			DUPositionComponent(cb_Close, 149, 225, 86, 14, argInsets);
			cb_Close.setHorizontalAlignment(0);
			cb_Close.setText("Close");
			cb_Close.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			cb_Close.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			cb_Close.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			cb_Close.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			cb_Close.setMargin(new Insets(2, 14, 2, 14));
			cb_Close.setOpaque(true);
			cb_Close.setFont(theFont);
			cb_Close.setBackground(SystemColor.control);
			cb_Close.setForeground(SystemColor.controlText);
			cb_Close.setEnabled(true);
			cb_Close.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		
		Font panel_stop_font = theFont;
		Insets panel_stop_argInsets = null;

		try
		{
			// panel_stop
			DUPositionComponent(panel_stop, 6, 97, 237, 54, argInsets);
			panel_stop.setOpaque(true);
			panel_stop.setFont(panel_stop_font);
			panel_stop.setBackground(SystemColor.control);
			panel_stop.setForeground(SystemColor.windowText);
			panel_stop.setEnabled(true);
			panel_stop.setVisible(true);
			panel_stop_argInsets = panel_stop.getInsets();
		} catch (Exception e){e.printStackTrace();}

		try
		{
			// jtexta_2
			DUPositionComponent(jtexta_2, 33, 10, 201, 20, panel_stop_argInsets);
			jtexta_2.setLineWrap(true);
			jtexta_2.setWrapStyleWord(true);
			jtexta_2.setText("You can stop a subscription that has been started.");
			jtexta_2.setEditable(false);
			jtexta_2.setBorder(null);
			jtexta_2.setOpaque(true);
			jtexta_2.setFont(panel_stop_font);
			jtexta_2.setBackground(SystemColor.control);
			jtexta_2.setForeground(SystemColor.windowText);
			jtexta_2.setEnabled(true);
			jtexta_2.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		
		try
		{
			// cb_StopNow
			DUPositionComponent(cb_StopNow, 143, 35, 86, 14, panel_stop_argInsets);
			cb_StopNow.setHorizontalAlignment(0);
			cb_StopNow.setText("Stop Now");
			cb_StopNow.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			cb_StopNow.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			cb_StopNow.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			cb_StopNow.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			cb_StopNow.setMargin(new Insets(2, 14, 2, 14));
			cb_StopNow.setOpaque(true);
			cb_StopNow.setFont(panel_stop_font);
			cb_StopNow.setBackground(SystemColor.control);
			cb_StopNow.setForeground(SystemColor.controlText);
			cb_StopNow.setEnabled(true);
			cb_StopNow.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		try
		{
			// pictb_Stop
			DUPositionComponent(pictb_Stop, 6, 8, 21, 24, panel_stop_argInsets);
			pictb_Stop.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			pictb_Stop.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			pictb_Stop.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			pictb_Stop.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			pictb_Stop.setFont(new Font("Dialog", Font.BOLD, 12));
			pictb_Stop.setBackground(new Color(204, 204, 204));
			pictb_Stop.setForeground(new Color(102, 102, 153));
			pictb_Stop.setEnabled(true);
			pictb_Stop.setVisible(true);
		} catch (Exception e){e.printStackTrace();}

		Font panel_sync_font = theFont;
		Insets panel_sync_argInsets = null;

		try
		{
			// panel_sync
			DUPositionComponent(panel_sync, 6, 158, 237, 59, argInsets);
			panel_sync.setOpaque(true);
			panel_sync.setFont(panel_sync_font);
			panel_sync.setBackground(SystemColor.control);
			panel_sync.setForeground(SystemColor.windowText);
			panel_sync.setEnabled(true);
			panel_sync.setVisible(true);
			panel_sync_argInsets = panel_sync.getInsets();
		} catch (Exception e){e.printStackTrace();}

		try
		{
			// jtexta_3
			DUPositionComponent(jtexta_3, 33, 10, 201, 26, panel_sync_argInsets);
			jtexta_3.setLineWrap(true);
			jtexta_3.setWrapStyleWord(true);
			jtexta_3.setText("In most cases, you should let the Extraction utility synchronize all subscriptions automatically.  However, you can also synchronize them manually here.");
			jtexta_3.setEditable(false);
			jtexta_3.setBorder(null);
			jtexta_3.setOpaque(true);
			jtexta_3.setFont(panel_sync_font);
			jtexta_3.setBackground(SystemColor.control);
			jtexta_3.setForeground(SystemColor.windowText);
			jtexta_3.setEnabled(true);
			jtexta_3.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		
		try
		{
			// cb_SynchronizeNow
			DUPositionComponent(cb_SynchronizeNow, 143, 40, 86, 14, panel_sync_argInsets);
			cb_SynchronizeNow.setHorizontalAlignment(0);
			cb_SynchronizeNow.setText("Synchronize Now");
			cb_SynchronizeNow.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			cb_SynchronizeNow.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			cb_SynchronizeNow.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			cb_SynchronizeNow.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			cb_SynchronizeNow.setMargin(new Insets(2, 14, 2, 14));
			cb_SynchronizeNow.setOpaque(true);
			cb_SynchronizeNow.setFont(panel_sync_font);
			cb_SynchronizeNow.setBackground(SystemColor.control);
			cb_SynchronizeNow.setForeground(SystemColor.controlText);
			cb_SynchronizeNow.setEnabled(true);
			cb_SynchronizeNow.setVisible(true);
		} catch (Exception e){e.printStackTrace();}
		
		try
		{
			// pictb_Synchronize
			DUPositionComponent(pictb_Synchronize, 6, 8, 21, 24, panel_sync_argInsets);
			pictb_Synchronize.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			pictb_Synchronize.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			pictb_Synchronize.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			pictb_Synchronize.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			pictb_Synchronize.setFont(new Font("Dialog", Font.BOLD, 12));
			pictb_Synchronize.setBackground(new Color(204, 204, 204));
			pictb_Synchronize.setForeground(new Color(102, 102, 153));
			pictb_Synchronize.setEnabled(true);
			pictb_Synchronize.setVisible(true);
		} catch (Exception e){e.printStackTrace();}

		// Always true at this point, since no step changes ok.
		return ok;
	}
}
