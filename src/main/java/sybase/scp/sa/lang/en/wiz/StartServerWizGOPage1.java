package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

/**
 * Each child is placed with setBounds in units scaled from this page's font, so the whole layout
 * grows or shrinks with that font.
 */
public class StartServerWizGOPage1 extends GOJPage 
{

	/**
	 * True if this is the main form, i.e. the first form constructed.
	 * False if this form belongs to another form or a dependent.
	 */
	protected boolean __mainForm;

	protected ButtonGroup storeType = new ButtonGroup();
	
	/*
	 * These are the dj components for this visual class
	 */
	public transient JRadioButton checkboxPDS = new JRadioButton();
	public transient JRadioButton checkboxNDS = new JRadioButton();
	public transient JLabel label_1 = new JLabel();
	public transient JTextArea multiLineLabel2 = new JTextArea();
	public transient JTextArea mlabel_1 = new JTextArea();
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
		// The integer division runs before the result is widened to double, so the average glyph
		// width is cut to whole pixels. For example, 364 pixels over the 52 letters gives exactly
		// 7, and 370 also gives 7. When no metrics are available, both factors are 0 and every
		// rectangle becomes 0,0,0,0.
		double fa_w = (fm != null) ? (fm.stringWidth(tmpStr)/tmpStr.length()) : 0;
		double fa_h = (fm != null) ? (fm.getHeight()/2.0) : 0;
		// Horizontal units are a quarter of the average width. Vertical units are a quarter of
		// half the line height. Each value is rounded on its own. With fa_w 7 and fa_h 7.5, the
		// radio button at 111,62,109,10 becomes 194,116,191,19.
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
		// Units always come from this page's font, never from the target's own font.
		Rectangle r = DURectangle(x,y,width,height);
		//figure out whether we are positioning this object in the main form or in a viewport
		if (targetObject != this)
		{
			//we're in a viewport
			if (margin != null)
			{
				// Only children are shifted by the insets. The page keeps its scaled origin, and a
				// null margin leaves children unshifted.
				r.x += margin.left;
				r.y += margin.top;
			}
		}
		// The bounds hold only because createTheForm removes the layout manager.
		targetObject.setBounds(r);
	}
	/**
	 * Sets the indication that this form is the main form.  We need to know that so that when
	 * we have to terminate, we can tell whether or not to exit the system, as some forms will
	 * be dependents.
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
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>boolean</code> - true if the form was created successfully.</FONT></TD>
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

		// success is fixed at true, so create reports whatever createTheForm returns.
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
			// These calls request collection and finalization of pending objects before the exit.
			System.gc();
			System.runFinalization();
			// exit(0) ends the JVM, so the return below is reached only by pages not flagged as
			// main. __mainForm stays false unless setMainForm(true) was called.
			System.exit(0);
		}
		return success;
	}
	/**
	 * Does set up for data at runtime.
	 * <BR>
	 * <code><B>Syntax:</B></code>
	 * <BLOCKQUOTE><code>public StartServerWizGOPage1 ()
	 * </code></BLOCKQUOTE><BR>
	 */
	public StartServerWizGOPage1()
	{
		try
		{
			// Exceptions that escape create are printed to standard error and dropped, so
			// construction never throws and may leave a partly built page.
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
	 *    <TD WIDTH="100%"><FONT SIZE="-1"><code>AWTEvent theEvent</code> - The event that must be performed. </FONT></TD>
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
		// Style 0 is plain. The font must be set before any positioning, because DURectangle takes
		// its units from the page font.
		Font formFont = new Font("Dialog", 0, 12);
		this.setFont(formFont);
		// The copy taken here is the offset used for every child, so insets that change after this
		// line do not move them.
		margin = (Insets)this.getInsets().clone();

		this.setBackground(java.awt.SystemColor.control);
		this.setForeground(java.awt.SystemColor.controlText);
		// With no layout manager, the setBounds calls below are not overridden at layout time.
		this.setLayout(null);

		this.add(this.checkboxPDS);
		this.add(this.checkboxNDS);
		this.add(this.label_1);
		this.add(this.multiLineLabel2);
		this.add(this.mlabel_1);
		this.add(this.jlabel1);
		// This sizes the page itself. With fa_w 7 and fa_h 7.5, the 332 by 141 design becomes 581
		// by 264 pixels at 0,0, without the inset shift.
		this.DUPositionComponent(this, 0, 0, 332, 141, margin);

		//create all children
		try
		{
			// Each child is set up in its own try block, so a failure in one prints a trace and
			// the others are still configured.
			this.DUPositionComponent(this.checkboxPDS, 111, 62, 109, 10, margin);
			// Adding both radio buttons to one group makes them mutually exclusive.
			storeType.add(this.checkboxPDS);
			this.checkboxPDS.setText("Personal database server");
			// Preselecting this button means the group has a selection even if the user changes
			// nothing.
			this.checkboxPDS.setSelected(true);
			this.checkboxPDS.setVerticalAlignment(javax.swing.AbstractButton.CENTER);
			this.checkboxPDS.setHorizontalAlignment(javax.swing.AbstractButton.LEFT);
			this.checkboxPDS.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
			this.checkboxPDS.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
			this.checkboxPDS.setBorderPainted(false);
			this.checkboxPDS.setMargin(new Insets(2, 2, 2, 2));
			this.checkboxPDS.setOpaque(true);
			this.checkboxPDS.setFont(formFont);
			this.checkboxPDS.setBackground(java.awt.SystemColor.control);
			this.checkboxPDS.setForeground(java.awt.SystemColor.windowText);
			this.checkboxPDS.setEnabled(true);
			this.checkboxPDS.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.checkboxNDS, 111, 78, 106, 10, margin);
			storeType.add(this.checkboxNDS);
			this.checkboxNDS.setText("Network database server");
			this.checkboxNDS.setVerticalAlignment(javax.swing.AbstractButton.CENTER);
			this.checkboxNDS.setHorizontalAlignment(javax.swing.AbstractButton.LEFT);
			this.checkboxNDS.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
			this.checkboxNDS.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
			this.checkboxNDS.setBorderPainted(false);
			this.checkboxNDS.setMargin(new Insets(2, 2, 2, 2));
			this.checkboxNDS.setOpaque(true);
			this.checkboxNDS.setFont(formFont);
			this.checkboxNDS.setBackground(java.awt.SystemColor.control);
			this.checkboxNDS.setForeground(java.awt.SystemColor.windowText);
			this.checkboxNDS.setEnabled(true);
			this.checkboxNDS.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.label_1, 100, 46, 223, 10, margin);
			this.label_1.setText("What type of database server do you want to start?");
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
			this.DUPositionComponent(this.multiLineLabel2, 100, 8, 223, 25, margin);
			this.multiLineLabel2.setLineWrap(true);
			this.multiLineLabel2.setWrapStyleWord(true);
			this.multiLineLabel2.setText("Welcome to the Database Server wizard. This wizard allows you to start an Adaptive Server Anywhere database server locally or on a remote host machine.");
			this.multiLineLabel2.setEditable(false);
			this.multiLineLabel2.setOpaque(true);
			this.multiLineLabel2.setFont(formFont);
			this.multiLineLabel2.setBackground(java.awt.SystemColor.control);
			this.multiLineLabel2.setForeground(java.awt.SystemColor.windowText);
			// A non-editable, disabled text area serves here as a wrapped, multi-line label.
			this.multiLineLabel2.setEnabled(false);
			this.multiLineLabel2.setVisible(true);
		}		
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			this.DUPositionComponent(this.mlabel_1, 100, 104, 216, 25, margin);
			this.mlabel_1.setLineWrap(true);
			this.mlabel_1.setWrapStyleWord(true);
			this.mlabel_1.setText("Note that to use this wizard, the Sybase Central Agent must have been started on the host machine you want to run the database server.");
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
			// No text is set on jlabel1 here. It fills a tall column on the left of the page and
			// uses style 1, bold.
			this.DUPositionComponent(this.jlabel1, 8, 6, 85, 125, margin);
			this.jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			this.jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			this.jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			this.jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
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
