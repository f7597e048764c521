package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

/**
 * This page holds the server parameters in a scrolled text area and a button labelled for finding
 * a database file. Its layout is font-scaled like the other pages.
 */
public class StartServerWizGOPage3 extends GOJPage 
{

	/**
	 * True if this is the main form, i.e. the first form constructed.
	 * False if this form belongs to another form or a dependent.
	 */
	protected boolean __mainForm;

	/*
	 * These are the dj components for this visual class
	 */
	public transient JLabel label_1 = new JLabel();
	/**
	 * This field is not transient, unlike the others, so it is the only component that Java
	 * serialization stores with the page.
	 */
	public JButton btnFindDB = new JButton();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	public transient JScrollPane jscrollp_1 = new JScrollPane();
	public transient JTextArea textParam = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	/**
	 * Responsible for positioning a rectangle based on the size of this form's 
	 * font and the x,y,width,height of the original rectangle on the form designer
	 * at design time.  This ensures that when we change the font, the objects look
	 * the same, except the fonts will be sized proportional to the size in the 
	 * form designer!
	 */
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		String tmpStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = this.getFontMetrics(this.getFont());
		// The average width is truncated to whole pixels by the int division. Without font
		// metrics, all bounds are 0.
		double fa_w = (fm != null) ? (fm.stringWidth(tmpStr)/tmpStr.length()) : 0;
		double fa_h = (fm != null) ? (fm.getHeight()/2.0) : 0;
		// Each value is rounded on its own. 8,6,168,47 scales to 14, 11.25, 294 and 88.125, which
		// become 14,11,294,88.
		return new Rectangle((int)Math.round(fa_w*x/4.0),
							 (int)Math.round(fa_h*y/4.0),
							 (int)Math.round(fa_w*width/4.0),
							 (int)Math.round(fa_h*height/4.0));
	}
	/**
	 * This method is used to position a component within any container at an x,y, width and height 
	 * properties similar to that which was assigned in design time scaled proportional to the font.
	 * One of the problems with design time is that if you use a fixed x,y,width height, then change
	 * fonts to be a larger font, the other fonts on parts of the screen overwrite because they were
	 * superimposed.  This should fix that problem.
	 */
	public void DUPositionComponent(Component targetObject, int x, int y, int width, int height, Insets margin)
	{
		Rectangle r = DURectangle(x,y,width,height);
		//figure out whether we are positioning this object in the main form or in a viewport
		if (targetObject != this)
		{
			//we're in a viewport
			if (margin != null)
			{
				r.x += margin.left;
				r.y += margin.top;
			}
		}
		targetObject.setBounds(r);
	}
	/**
	 * Sets the indication that this form is the main form.  We need to know that so that when
	 * we have to terminate, we can tell whether or not to exit the system, as some forms will
	 * be dependents.
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>boolean isMain</code> - whether or not this form is the main form.</FONT></TD>
	 *    </TR></TABLE></TD></TR>
	 * </TABLE>
	 * #end
	 */
	public void setMainForm(boolean isMain)
	{
		this.__mainForm = isMain;
	}
	/**
	 * Does the object return true if the form this class is asked to display
	 * is the main form.
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@return</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>boolean</code> - true if this form is the main form, false otherwise.</FONT></TD>
	 *    </TR></TABLE></TD></TR>
	 * </TABLE>
	 * #end
	 */
	public boolean isMainForm()
	{
		return this.__mainForm;
	}
	/**
	 * Does create objects on the frame.
	 */
	public boolean create() throws Exception
	{
		boolean success = true;

		// This always returns the result of createTheForm.
		return success && this.createTheForm();
	}
	/**
	 * Does release the handler and may exit the application if the form being released is the main form.
	 */
	public synchronized boolean destroy()
	{
		boolean success = true;

		//release all the handlers!
		if ((Object)this instanceof Window)
		{
			((Window)(Object)this).dispose();
		}
		else
		{
			((JComponent)this).removeNotify(); 
		}
		//if this is the main form, perform an exit.
		if (this.isMainForm())
		{
			System.gc();
			System.runFinalization();
			// A main page ends the JVM here, so only non-main pages reach the return.
			System.exit(0);
		}
		return success;
	}
	/**
	 * Does set up for data at runtime.
	 */
	public StartServerWizGOPage3()
	{
		try
		{
			// Exceptions are printed and dropped, so construction never throws.
			this.create();
		}
		catch(Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
	/**
	 * Does process all events during the lifetime of the frame.
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>AWTEvent theEvent</code> - The event that was processed </FONT></TD>
	 *    </TR></TABLE></TD></TR>
	 * </TABLE>
	 * #end
	 */
	public void processEvent(AWTEvent theEvent)
	{
		super.processEvent(theEvent);
	}

	private boolean createTheForm() throws Exception
	{
		//global settings for the form
		boolean success = true;
		Insets margin = null;
		Font formFont = new Font("Dialog", 0, 12);
		this.setFont(formFont);
		// The cloned insets fix the offset used for the children placed directly on the page.
		margin = (Insets)this.getInsets().clone();

		this.setBackground(java.awt.SystemColor.control);
		this.setForeground(java.awt.SystemColor.controlText);
		this.setLayout(null);

		this.add(this.label_1);
		this.add(this.btnFindDB);
		this.add(this.multiLineLabel1);
		this.add(this.jscrollp_1);
		// textParam is added to the scroll pane's viewport rather than to the page, so it is the
		// one child not placed relative to the page.
		this.jscrollp_1.getViewport().add(this.textParam);
		this.add(this.jlabel1);
		// This sizes the page itself, unshifted. With the example factors it is 581 by 264 pixels.
		this.DUPositionComponent(this, 0, 0, 332, 141, margin);

		//create all children
		try
		{
			this.DUPositionComponent(this.label_1, 100, 122, 160, 10, margin);
			this.label_1.setText("Click Finish to start the database server.");
			this.label_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			this.label_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			this.label_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			this.label_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			this.label_1.setFont(formFont);
			this.label_1.setBackground(java.awt.SystemColor.control);
			this.label_1.setForeground(java.awt.SystemColor.windowText);
			this.label_1.setEnabled(true);
			this.label_1.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.btnFindDB, 195, 100, 100, 14, margin);
			this.btnFindDB.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			this.btnFindDB.setText("Find a Database File...");
			this.btnFindDB.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			this.btnFindDB.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			this.btnFindDB.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			this.btnFindDB.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			this.btnFindDB.setMargin(new Insets(2, 5, 2, 5));
			this.btnFindDB.setOpaque(true);
			this.btnFindDB.setFont(formFont);
			this.btnFindDB.setBackground(java.awt.SystemColor.control);
			this.btnFindDB.setForeground(java.awt.SystemColor.controlText);
			this.btnFindDB.setEnabled(true);
			this.btnFindDB.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.multiLineLabel1, 100, 8, 203, 25, margin);
			this.multiLineLabel1.setLineWrap(true);
			this.multiLineLabel1.setWrapStyleWord(true);
			this.multiLineLabel1.setText("Parameters are the switches, filenames, etc. that are normally entered on the command-line. What are the parameters used for starting the database server?");
			this.multiLineLabel1.setEditable(false);
			this.multiLineLabel1.setOpaque(true);
			this.multiLineLabel1.setFont(formFont);
			this.multiLineLabel1.setBackground(java.awt.SystemColor.control);
			this.multiLineLabel1.setForeground(java.awt.SystemColor.windowText);
			this.multiLineLabel1.setEnabled(false);
			this.multiLineLabel1.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// This is the same Font object as formFont.
		Font scrollerFont = formFont;
		Insets viewportMargin = null;

		try
		{
			this.DUPositionComponent(this.jscrollp_1, 110, 38, 185, 60, margin);
			this.jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// With horizontal scrolling off, the word wrapping set on textParam breaks long
			// parameter lines instead.
			this.jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.jscrollp_1.setFont(scrollerFont);
			this.jscrollp_1.setBackground(java.awt.SystemColor.window);
			this.jscrollp_1.setForeground(java.awt.SystemColor.windowText);
			this.jscrollp_1.setEnabled(true);
			this.jscrollp_1.setVisible(true);
			// viewportMargin is read only after the scroll pane is configured. If that block
			// throws first, it stays null and textParam is placed with no inset shift.
			viewportMargin = this.jscrollp_1.getInsets();
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			// This position is taken relative to the viewport, shifted by the scroll pane's
			// insets, yet it is still scaled from the page font. With fa_w 7 and fa_h 7.5, it is
			// 14,11,294,88 before the shift.
			this.DUPositionComponent(this.textParam, 8, 6, 168, 47, viewportMargin);
			this.textParam.setLineWrap(true);
			this.textParam.setWrapStyleWord(true);
			this.textParam.setOpaque(true);
			this.textParam.setFont(scrollerFont);
			this.textParam.setBackground(java.awt.SystemColor.window);
			this.textParam.setForeground(java.awt.SystemColor.windowText);
			this.textParam.setEnabled(true);
			this.textParam.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.jlabel1, 8, 6, 85, 125, margin);
			this.jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			this.jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			this.jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			this.jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			// Style 1 is bold. jlabel1 gets no text here.
			this.jlabel1.setFont(new Font ("Dialog", 1, 12));
			this.jlabel1.setBackground(java.awt.SystemColor.control);
			this.jlabel1.setForeground(java.awt.SystemColor.windowText);
			this.jlabel1.setEnabled(true);
			this.jlabel1.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// This is always true, because child failures are only printed.
		return success;
	}
}
