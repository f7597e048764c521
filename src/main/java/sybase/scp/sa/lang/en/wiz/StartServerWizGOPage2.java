package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

/**
 * This page holds a host field and a port field. Its layout is scaled from the page font, in the
 * same way as the other wizard pages.
 */
public class StartServerWizGOPage2 extends GOJPage 
{

	/**
	 * True if this is the main form, i.e. the first form constructed.
	 * False if this form belongs to another form or a dependent.
	 */
	protected boolean __mainForm;

	/*
	 * These are the dj components for this visual class
	 */
	public transient JTextField hostField = new JTextField();
	public transient JTextField portField = new JTextField();
	public transient JTextArea multiLineLabel2 = new JTextArea();
	public transient JTextArea mlabel_1 = new JTextArea();
	public transient JTextArea mlabel_2 = new JTextArea();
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
		// The average width is truncated to whole pixels before it becomes a double, because both
		// operands are ints. Without font metrics, both factors are 0 and every rectangle is
		// empty.
		double fa_w = (fm != null) ? (fm.stringWidth(tmpStr)/tmpStr.length()) : 0;
		double fa_h = (fm != null) ? (fm.getHeight()/2.0) : 0;
		// Math.round rounds halves up. With fa_w 7 and fa_h 7.5, hostField at 110,76,200,12 gives
		// 192.5, 142.5, 350 and 22.5, which become 193,143,350,23.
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
	 *
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>Component targetObject</code> - the object to translate.   </FONT></TD>
	 *    </TR></TABLE></TR><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>int x</code> - x component of the object.</FONT></TD>
	 *    </TR></TABLE></TR><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>int y</code> - y component of the object.</FONT></TD>
	 *    </TR></TABLE></TR><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>int width</code> - width of the object.</FONT></TD>
	 *    </TR></TABLE></TR><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>int height</code> - height of the object.</FONT></TD>
	 *    </TR></TABLE></TR><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>Insets margin</code> - the margin of the container.</FONT></TD>
	 *    </TR></TABLE></TD></TR>
	 * </TABLE>
	 * #end
	 */
	public void DUPositionComponent(Component targetObject, int x, int y, int width, int height, Insets margin)
	{
		// Units come from the page font even for children given another font, such as the bold
		// jlabel1.
		Rectangle r = DURectangle(x,y,width,height);
		//figure out whether we are positioning this object in the main form or in a viewport
		if (targetObject != this)
		{
			//we're in a viewport
			if (margin != null)
			{
				// The inset shift applies to children only. A null margin skips it.
				r.x += margin.left;
				r.y += margin.top;
			}
		}
		// The bounds stick only because createTheForm clears the layout.
		targetObject.setBounds(r);
	}
	/**
	 * Sets the indication that this form is the main form.  We need to know that so that when
	 * we have to terminate, we can tell whether or not to exit the system, as some forms will
	 * be dependents.
	 * <BR>
	 * <code><B>Syntax:</B></code>
	 * <BLOCKQUOTE><code>public void setMainForm (boolean isMain)
	 * </code></BLOCKQUOTE><BR>
	 * @param isMain <code>boolean</code> - true if this is the main form, false otherwise.
	 *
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
		// Only a true value here lets destroy end the JVM. The field starts false.
		this.__mainForm = isMain;
	}
	/**
	 * Does the object return true if the form this class is asked to display
	 * is the main form.
	 * <BR>
	 * <code><B>Syntax:</B></code>
	 * <BLOCKQUOTE><code>public boolean isMainForm ()
	 * </code></BLOCKQUOTE><BR>
	 * @return <code>boolean</code> - true if this form is the main form, false otherwise.
	 *
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@return</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>boolean</code> - true if this form is the main form, False otherwise.</FONT></TD>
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
	 * <BR>
	 * <code><B>Syntax:</B></code>
	 * <BLOCKQUOTE><code>public boolean create ()
	 * throws Exception</code></BLOCKQUOTE><BR>
	 * @return <code>boolean</code> - true if the form was created successfully.
	 * <BR><B>Exception:</B>
	 * <BLOCKQUOTE><code>Exception</code> -  if there are dj exceptions
	 * </BLOCKQUOTE><BR>
	 *
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@return</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>boolean</code> - 	true if the form was created successfully.</FONT></TD>
	 *    </TR></TABLE></TR><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@exception</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>Exception</code> if there are dj exceptions</FONT></TD>
	 *    </TR></TABLE></TD></TR>
	 * </TABLE>
	 * #end
	 */
	public boolean create() throws Exception
	{
		boolean success = true;

		// success never changes, so the result is that of createTheForm.
		return success && this.createTheForm();
	}
	/**
	 * Does release the handler and may exit the application if the form being released is the main form.
	 * <BR>
	 * <code><B>Syntax:</B></code>
	 * <BLOCKQUOTE><code>public boolean destroy ()
	 * </code></BLOCKQUOTE><BR>
	 * @return <code>boolean</code> - true if the form was successfully destroyed.
	 *
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@return</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>boolean</code> - true if the form was successfully destroyed.</FONT></TD>
	 *    </TR></TABLE></TD></TR>
	 * </TABLE>
	 * #end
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
			// Collection and finalization are requested before the exit.
			System.gc();
			System.runFinalization();
			// The JVM ends here for a main page, so destroy returns only for pages that are not
			// main.
			System.exit(0);
		}
		return success;
	}
	/**
	 * Does set up for data at runtime.
	 * <BR>
	 * <code><B>Syntax:</B></code>
	 * <BLOCKQUOTE><code>public StartServerWizGOPage2 ()
	 * </code></BLOCKQUOTE><BR>
	 */
	public StartServerWizGOPage2()
	{
		try
		{
			// Exceptions are written to standard error and dropped, so the constructor never
			// throws.
			this.create();
		}
		catch(Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
	/**
	 * Does process all events during the lifetime of the frame.
	 * <BR>
	 * <code><B>Syntax:</B></code>
	 * <BLOCKQUOTE><code>public void processEvent (AWTEvent theEvent)
	 * </code></BLOCKQUOTE><BR>
	 * @param theEvent <code>AWTEvent</code> - The event that must be performed. 
	 *
	 * #sedoc 
	 * <TABLE><TR><TD><TABLE CELLSPACING=2 CELLPADDING=1 WIDTH="100%">
	 *    <TR><TH ALIGN="LEFT" VALIGN="TOP"><FONT SIZE="-1">@param</FONT></TH>
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>AWTEvent theEvent</code> - 	The event that must be performed. </FONT></TD>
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
		// The page font has to be in place before the first DUPositionComponent call, because
		// every unit is derived from it.
		this.setFont(formFont);
		// Cloning fixes the inset offset at this moment, so every child below is shifted by the
		// same values.
		margin = (Insets)this.getInsets().clone();

		this.setBackground(java.awt.SystemColor.control);
		this.setForeground(java.awt.SystemColor.controlText);
		// Clearing the layout manager keeps the explicit bounds from being replaced.
		this.setLayout(null);

		this.add(this.hostField);
		this.add(this.portField);
		this.add(this.multiLineLabel2);
		this.add(this.mlabel_1);
		this.add(this.mlabel_2);
		this.add(this.jlabel1);
		// This sizes the page itself, with no inset shift. With the same factors, 332 by 141
		// becomes 581 by 264 pixels.
		this.DUPositionComponent(this, 0, 0, 332, 141, margin);

		//create all children
		try
		{
			// Every child has its own try block. A failure prints a stack trace, the remaining
			// children are still set up, and success stays true.
			this.DUPositionComponent(this.hostField, 110, 76, 200, 12, margin);
			this.hostField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			this.hostField.setOpaque(true);
			this.hostField.setFont(formFont);
			// The input fields use the window colour and the read-only text areas use the control
			// colour, which visually separates entry from prompt.
			this.hostField.setBackground(java.awt.SystemColor.window);
			this.hostField.setForeground(java.awt.SystemColor.windowText);
			this.hostField.setEnabled(true);
			this.hostField.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.portField, 110, 118, 200, 12, margin);
			this.portField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			this.portField.setOpaque(true);
			this.portField.setFont(formFont);
			this.portField.setBackground(java.awt.SystemColor.window);
			this.portField.setForeground(java.awt.SystemColor.windowText);
			this.portField.setEnabled(true);
			// The prompt calls the port optional. No default is set, so the field starts empty.
			this.portField.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.multiLineLabel2, 100, 8, 223, 27, margin);
			this.multiLineLabel2.setLineWrap(true);
			this.multiLineLabel2.setWrapStyleWord(true);
			this.multiLineLabel2.setText("To start an Adaptive Server Anywhere database server, this wizard needs to know the host name and the port where the Sybase Central Agent is started. ");
			this.multiLineLabel2.setEditable(false);
			this.multiLineLabel2.setOpaque(true);
			this.multiLineLabel2.setFont(formFont);
			this.multiLineLabel2.setBackground(java.awt.SystemColor.control);
			this.multiLineLabel2.setForeground(java.awt.SystemColor.windowText);
			// The text area is non-editable and disabled so it acts as a wrapped label.
			this.multiLineLabel2.setEnabled(false);
			this.multiLineLabel2.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.mlabel_1, 100, 45, 224, 28, margin);
			this.mlabel_1.setLineWrap(true);
			this.mlabel_1.setWrapStyleWord(true);
			this.mlabel_1.setText("The host name can be either a machine name, such as \"machine.company.example\", or a string representing its IP address, such as \"203.0.113.100\". What is the host name? ");
			this.mlabel_1.setEditable(false);
			this.mlabel_1.setOpaque(true);
			this.mlabel_1.setFont(formFont);
			this.mlabel_1.setBackground(java.awt.SystemColor.control);
			this.mlabel_1.setForeground(java.awt.SystemColor.windowText);
			this.mlabel_1.setEnabled(false);
			this.mlabel_1.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.mlabel_2, 100, 95, 224, 19, margin);
			this.mlabel_2.setLineWrap(true);
			this.mlabel_2.setWrapStyleWord(true);
			this.mlabel_2.setText("What is the port number where the Sybase Central Agent is started? (optional)");
			this.mlabel_2.setEditable(false);
			this.mlabel_2.setOpaque(true);
			this.mlabel_2.setFont(formFont);
			this.mlabel_2.setBackground(java.awt.SystemColor.control);
			this.mlabel_2.setForeground(java.awt.SystemColor.windowText);
			this.mlabel_2.setEnabled(false);
			this.mlabel_2.setVisible(true);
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
			// Style 1 is bold. No text is set on jlabel1 in this class.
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

		// This is always true, because errors in children are only printed.
		return success;
	}
}
