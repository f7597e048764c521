/*
 * Builds the first page of an add-view wizard: a welcome text, an editable field for the new
 * view's name, a read-only owner field with a Change button, and a bold side label. Construction
 * runs create, which builds the form through createTheForm and then constructs an EventData for
 * this page. Controls are placed by DUPositionComponent, which scales form units by the page's
 * font through DURectangle. With no layout manager, those pixel bounds are the controls' final
 * positions. destroy disposes or detaches the page and exits the process when it is marked as the
 * main form.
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

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class ViewWizGOPg1 extends GOJPage
{
	/* True if this form is the main application window;
	* destroying the main form exits the application.
	*/

	protected boolean __mainForm ;

// Control variable declarations

	public transient JLabel label1 = new JLabel();
	/**
	 * Editable field for the name of the new view, placed under label1.
	 */
	public transient JTextField textField1 = new JTextField();
	public transient JLabel label2 = new JLabel();
	/**
	 * Read-only field for the view's owner, with button1 beside it.
	 */
	public transient JTextField textField2 = new JTextField();
	public transient JButton button1 = new JButton();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	/**
	 * Side label with no text set in this file and the only control given a bold font.
	 */
	public transient JLabel jlabel1 = new JLabel();

	// *********************************
	// Utility methods
	// *********************************

	public Rectangle DURectangle(int x1, int y1, int cx1, int cy1)
	{
		String LA15;
		FontMetrics lfm1;
		double r1; 
		double r2; 

		LA15 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		lfm1 = this.getFontMetrics(this.getFont());
		// The horizontal unit is the average letter width truncated by integer division; the
		// vertical unit is half the font height. With r1 = 7 and r2 = 9, the page size 319 by 136
		// becomes round(7*319/4) = 558 by round(9*136/4) = 306 pixels.
		r1 = lfm1 != null ? lfm1.stringWidth(LA15)/LA15.length() : 0;
		r2 = lfm1 != null ? lfm1.getHeight()/2.0 : 0;
		return new Rectangle((int) Math.round(r1*x1/4.0)
										, (int) Math.round(r2*y1/4.0)
										, (int) Math.round(r1*cx1/4.0)
										, (int) Math.round(r2*cy1/4.0)
										);
	}

	// -------------------------------------------------
	// Utility method for positioning components
	// usually used in createTheForm
	// manually allocate components with bounds
	// form units to pixel units
	// If this == comp, the insets are not added
	
	public void DUPositionComponent(Component comp, int xPos, int yPos, int width, int height, Insets containerInsets )
	{
		Rectangle tempWindowBounds;
		tempWindowBounds = this.DURectangle(xPos, yPos, width, height);
		// Only children are shifted by the left and top insets; width and height are passed
		// through unchanged.
		if(comp != this && containerInsets != null){
			tempWindowBounds.x += containerInsets.left;
			tempWindowBounds.y += containerInsets.top;
		}
		comp.setBounds( tempWindowBounds );
	}

	public void setMainForm(boolean b)
	{
		__mainForm = b;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	public boolean create() throws Exception
	{
		boolean bl1;
		bl1 = true;
		bl1 = bl1 && this.createTheForm();
		// Runs only after every control exists; the new EventData is not stored here.
		new EventData(this);
		return bl1;
	}

	public synchronized boolean destroy()
	{
		if (((Object) this) instanceof Window)
		{
			((Window) (Object) this).dispose();
		}
		else
		{
			((JComponent) this).removeNotify();
		}
		if (this.isMainForm())
		{
			System.gc();
			System.runFinalization();
			// The process ends here for a main form, so the return below is reached only for other
			// pages.
			System.exit(0);
		}
		return true;
	}

	/** Constructor. */
	
	public ViewWizGOPg1()
	{
		super();
		try{
			// Any exception from building the form is printed and swallowed, so the constructor
			// always completes.
			this.create();
		}catch (Exception e1){
			System.err.println(e1.toString() + ' ' +  e1.getMessage());
		}
	}

	/** Forwards UI events to the superclass. */
	
	public void processEvent(AWTEvent aWTEvent) 
	{
		super.processEvent(aWTEvent);
	}

	private boolean createTheForm() throws Exception
	{
		boolean result; 
		Insets insets; 
		Font font;

		font = new Font("Dialog",Font.PLAIN,12);
		// Set first because DURectangle reads this font to size every control placed below.
		this.setFont(font);
		result = true;
		insets = (Insets) ((JComponent) this).getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// -----------------------------------
		// Layout Instantiation
		// Layout: None
		this.setLayout(null);
		// -----------------------------------
		// Visible Components
		// -----------------------------------
		this.add(label1);
		this.add(textField1);
		this.add(label2);
		this.add(textField2);
		this.add(button1);
		this.add(multiLineLabel1);
		this.add(jlabel1);
		// -----------------------------------
		// Set ContentPane bounds
		this.DUPositionComponent(this,0,0,319,136,insets);
		try
		{
			this.DUPositionComponent(label1,100,47,176,8,insets);
			label1.setText("What is the name of the new view?");
			// Left-justified, vertically centered.
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setFont(font);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(textField1,110,61,197,12,insets);
			// Left justified
			textField1.setHorizontalAlignment(SwingConstants.LEFT);
			textField1.setOpaque(true);
			textField1.setFont(font);
			textField1.setBackground(SystemColor.window);
			textField1.setForeground(SystemColor.windowText);
			textField1.setEnabled(true);
			textField1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(label2,100,90,157,8,insets);
			label2.setText("Who is the owner of the view?");
			// Left-justified, vertically centered.
			label2.setVerticalAlignment(SwingConstants.CENTER);
			label2.setHorizontalAlignment(SwingConstants.LEFT);
			label2.setVerticalTextPosition(SwingConstants.CENTER);
			label2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label2.setFont(font);
			label2.setBackground(SystemColor.control);
			label2.setForeground(SystemColor.windowText);
			label2.setEnabled(true);
			label2.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			// Read-only with the control background, so the owner is changed through button1
			// rather than typed.
			this.DUPositionComponent(textField2,110,103,125,12,insets);
			// Left justified
			textField2.setHorizontalAlignment(SwingConstants.LEFT);
			textField2.setEditable(false);
			textField2.setOpaque(true);
			textField2.setFont(font);
			textField2.setBackground(SystemColor.control);
			textField2.setForeground(SystemColor.controlText);
			textField2.setEnabled(true);
			textField2.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			// Starts at x 251, just right of textField2, which ends at 110 + 125 = 235 form units,
			// and uses the same row and height.
			this.DUPositionComponent(button1,251,103,48,12,insets);
			button1.setHorizontalAlignment(SwingConstants.CENTER);
			button1.setText("Change...");
			button1.setVerticalAlignment(SwingConstants.CENTER);
			button1.setHorizontalAlignment(SwingConstants.CENTER);
			button1.setVerticalTextPosition(SwingConstants.CENTER);
			button1.setHorizontalTextPosition(SwingConstants.RIGHT);
			button1.setMargin(new Insets(2,5,2,5));
			button1.setOpaque(true);
			button1.setFont(font);
			button1.setBackground(SystemColor.control);
			button1.setForeground(SystemColor.controlText);
			button1.setEnabled(true);
			button1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(multiLineLabel1,100,6,220,34,insets);
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1.setText("Welcome to the Add View wizard.  This wizard will help you create a new view.  Views are objects that select data from one or more tables, for frequently used queries or to mask certain information for security.");
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(font);
			multiLineLabel1.setBackground(SystemColor.control);
			multiLineLabel1.setForeground(SystemColor.windowText);
			// Not editable and disabled, so the welcome text reads as wrapped static text.
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(jlabel1,8,6,85,125,insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			// Creates a new bold font instead of reusing the page font, so only this label differs
			// in weight.
			jlabel1.setFont(new Font("Dialog",Font.BOLD,12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		return result;
	}

}
