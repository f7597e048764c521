/*
 * Builds one fixed wizard page that shows which database will be validated, the account used to
 * connect, and an optional log-file name with a Browse button. The constructor calls create, which
 * runs createTheForm to add every control and place it with DUPositionComponent. That method
 * converts form units to pixels through DURectangle, which measures the page's current font, so
 * the font must be set before any control is positioned. destroy tears the page down and, if
 * setMainForm(true) was called, ends the whole process.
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

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ValidDBWizGOPage3 extends GOJPage
{
	/* True if this form is the main application window;
	* destroying the main form exits the application.
	*/

	protected boolean __mainForm ;

// Control variable declarations

	public JLabel label1 = new JLabel();
	/**
	 * No text is set for this label in this file; it sits just below label_2, on the line for the
	 * connecting account.
	 */
	public JLabel uidLabel = new JLabel();
	public JLabel label_1 = new JLabel();
	public JLabel label_2 = new JLabel();
	public JButton buttonBrowse = new JButton();
	public JTextField textFname = new JTextField();
	/**
	 * Transient fields are skipped when this page is serialized with standard Java serialization.
	 */
	public transient JLabel jlabel1 = new JLabel();
	/**
	 * Read-only field placed under label_1 for the name of the database to validate.
	 */
	public JTextField jtextf_dbname = new JTextField();
	public transient JTextArea jtexta_1 = new JTextArea();
	public JSeparator jsep_1 = new JSeparator();

	// *********************************
	// Utility methods
	// *********************************

	public Rectangle DURectangle(int x1, int y1, int cx1, int cy1)
	{
		String LA15;
		FontMetrics lfm1;
		double r1; 
		double r2; 

		// The horizontal unit is the pixel width of these 52 letters divided by 52 using integer
		// division, so a width of 330 gives 6 rather than 6.35; the vertical unit is half the font
		// height. Each value is then scaled by a quarter of its unit: with r1 = 6 and r2 = 8, x =
		// 100 becomes round(6*100/4) = 150 and y = 124 becomes round(8*124/4) = 248.
		LA15 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		lfm1 = this.getFontMetrics(this.getFont());
		// When no font metrics are available, both units are 0 and every rectangle returned is
		// 0,0,0,0.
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
	
	public void DUPositionComponent(Component comp, int xPos, int yPos, int width, int height, Insets containerInsets )
	{
		Rectangle tempWindowBounds;
		tempWindowBounds = this.DURectangle(xPos, yPos, width, height);
		// The page's own bounds are not shifted, while children are offset by the left and top
		// insets so they start inside the border; width and height get no inset adjustment.
		if(comp != this && containerInsets != null){
			tempWindowBounds.x += containerInsets.left;
			tempWindowBounds.y += containerInsets.top;
		}
		comp.setBounds( tempWindowBounds );
	}

	public void setMainForm(boolean b)
	{
		// Only destroy reads this flag, and true makes destroy exit the process.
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
		// A false from createTheForm makes create return false; an exception from it propagates to
		// the caller.
		bl1 = bl1 && this.createTheForm();
		return bl1;
	}

	public synchronized boolean destroy()
	{
		// A Window is disposed; any other page only has its native resources released through
		// removeNotify and stays in its parent.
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
			// Exits with status 0 after requesting collection and finalization, so the return
			// below is reached only for a page that is not the main form.
			System.exit(0);
		}
		return true;
	}

	/** Constructor. */
	
	public ValidDBWizGOPage3()
	{
		super();
		try{
			// The form is built during construction; an exception is printed to standard error and
			// swallowed, which can leave a partly built page.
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
		ResizePercentLayout resizeLayout; 
		Insets insets; 
		Font font;

		font = new Font("Dialog",Font.PLAIN,12);
		// Must precede every DUPositionComponent call, because DURectangle derives its units from
		// this font.
		this.setFont(font);
		result = true;
		// Taken once, so every control is offset by the same insets.
		insets = (Insets) ((JComponent) this).getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// -----------------------------------
		// Layout Instantiation
		// Layout: ResizePercentLayout
		resizeLayout = new ResizePercentLayout();
		this.setLayout(resizeLayout);
		// -----------------------------------
		// Visible Components
		// -----------------------------------
		this.add(label1);
		this.add(uidLabel);
		this.add(label_1);
		this.add(label_2);
		this.add(buttonBrowse);
		this.add(textFname);
		this.add(jlabel1);
		this.add(jtextf_dbname);
		this.add(jtexta_1);
		this.add(jsep_1);
		// -----------------------------------
		// Set ContentPane bounds
		this.DUPositionComponent(this,0,0,318,137,insets);
		// Each control is configured in its own try block, so an exception in one still leaves the
		// later controls configured.
		try
		{
			this.DUPositionComponent(label1,100,124,143,8,insets);
			label1.setText("Click Finish to validate the database.");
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
			// Only position and style are set for this label here.
			this.DUPositionComponent(uidLabel,110,50,160,8,insets);
			uidLabel.setVerticalAlignment(SwingConstants.CENTER);
			uidLabel.setHorizontalAlignment(SwingConstants.LEFT);
			uidLabel.setVerticalTextPosition(SwingConstants.CENTER);
			uidLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			uidLabel.setFont(font);
			uidLabel.setBackground(SystemColor.control);
			uidLabel.setForeground(SystemColor.windowText);
			uidLabel.setEnabled(true);
			uidLabel.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(label_1,100,10,205,8,insets);
			label_1.setText("The following database will be validated:");
			// Left-justified, vertically centered.
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont(font);
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.windowText);
			label_1.setEnabled(true);
			label_1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(label_2,100,38,205,8,insets);
			label_2.setText("The following account will be used to connect:");
			// Left-justified, vertically centered.
			label_2.setVerticalAlignment(SwingConstants.CENTER);
			label_2.setHorizontalAlignment(SwingConstants.LEFT);
			label_2.setVerticalTextPosition(SwingConstants.CENTER);
			label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_2.setFont(font);
			label_2.setBackground(SystemColor.control);
			label_2.setForeground(SystemColor.windowText);
			label_2.setEnabled(true);
			label_2.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(buttonBrowse,242,108,58,14,insets);
			buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse.setText("Browse...");
			buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
			buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
			buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
			buttonBrowse.setMargin(new Insets(2,14,2,14));
			buttonBrowse.setOpaque(true);
			buttonBrowse.setFont(font);
			buttonBrowse.setBackground(SystemColor.control);
			buttonBrowse.setForeground(SystemColor.controlText);
			buttonBrowse.setEnabled(true);
			buttonBrowse.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			// Editable field for the optional log-file name, placed left of buttonBrowse; nothing
			// in this file reads it or connects the button to it.
			this.DUPositionComponent(textFname,108,94,192,13,insets);
			// Left justified
			textFname.setHorizontalAlignment(SwingConstants.LEFT);
			textFname.setOpaque(true);
			textFname.setFont(font);
			textFname.setBackground(SystemColor.window);
			textFname.setForeground(SystemColor.windowText);
			textFname.setEnabled(true);
			textFname.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(jlabel1,8,6,85,125,insets);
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
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(jtextf_dbname,110,22,192,12,insets);
			// Left justified
			jtextf_dbname.setHorizontalAlignment(SwingConstants.LEFT);
			// Not editable, so the database name is shown rather than typed on this page.
			jtextf_dbname.setEditable(false);
			jtextf_dbname.setOpaque(true);
			jtextf_dbname.setFont(font);
			jtextf_dbname.setBackground(SystemColor.window);
			jtextf_dbname.setForeground(SystemColor.windowText);
			jtextf_dbname.setEnabled(true);
			jtextf_dbname.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			this.DUPositionComponent(jtexta_1,100,72,216,16,insets);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("You can specify the file name below if you want to redirect the output log messages to a file. ");
			jtexta_1.setEditable(false);
			// Not editable, not focusable on request and disabled, so the text area acts as
			// wrapped static text.
			jtexta_1.setRequestFocusEnabled(false);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(font);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		try
		{
			// A height of one form unit gives a thin rule between the account line and the
			// log-file text.
			this.DUPositionComponent(jsep_1,100,67,208,1,insets);
			jsep_1.setFont(font);
			jsep_1.setBackground(Color.white);
			jsep_1.setForeground(Color.gray);
			jsep_1.setEnabled(true);
			jsep_1.setVisible(true);
		}catch (Exception e){e.printStackTrace();}
		// ----------------------------------
		// ResizePercentLayout Setup
		resizeLayout.setResizePercent(label1, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(uidLabel, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(label_1, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(label_2, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(buttonBrowse, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(textFname, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(jtextf_dbname, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
		resizeLayout.setResizePercent(jsep_1, new Rectangle(0, 0, 0, 0));
		return result;
	}

}
