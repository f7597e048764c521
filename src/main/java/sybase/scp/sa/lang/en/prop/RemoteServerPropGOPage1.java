/*
 * Builds a fixed-layout Swing property page for a remote server: a read-only name field, Type and
 * Server class rows with a server-class combo box, and a bordered Connection panel holding two
 * mutually exclusive JDBC/ODBC radio buttons and a parameters text field. The constructor calls
 * create, which calls createTheForm. That method sets the page font first, adds every component,
 * then sizes and places each one through DUPositionComponent. DUPositionComponent turns dialog
 * units into pixels with DURectangle, which scales by the current font's metrics, so all geometry
 * follows that font. Children of the Connection panel are offset by the panel's border insets
 * instead of the page's.
 */
package sybase.scp.sa.lang.en.prop;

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
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

//
////////////////////////////////////////////////////////////////////////
// R E M O T E   S E R V E R   P R O P   G O   P A G E ( 1 )
////////////////////////////////////////////////////////////////////////
//
public class RemoteServerPropGOPage1 extends GOJPage
{
	////////////////////////////////////////////////////////////////////
	// C L A S S    V A R I A B L E S
	////////////////////////////////////////////////////////////////////
	//
	protected boolean __mainForm;
	/**
	 * Holds checkbox_JDBC and checkbox_ODBC once createTheForm adds them, so selecting one clears
	 * the other; nothing in this code selects either one at the start.
	 */
	protected ButtonGroup jpanel_1_Connectivity = new ButtonGroup();
	/**
	 * Not editable, has no border and is painted on the control background, so its text reads like
	 * a label rather than an input.
	 */
	public transient JTextField textf_Name = new JTextField();
	public transient JLabel label_1 = new JLabel();
	public transient JLabel label_2 = new JLabel();
	public transient JLabel label_4 = new JLabel();
	public transient JComboBox choice_ServerClasses = new JComboBox();
	public transient JPanel jpanel_1 = new JPanel();
	public transient JRadioButton checkbox_JDBC = new JRadioButton();
	public transient JRadioButton checkbox_ODBC = new JRadioButton();
	public transient JLabel jlabel_1 = new JLabel();
	public transient JTextField textf_Parameters = new JTextField();
	/**
	 * No text is set on this label; it sits at the top-left of the page, ending at y 25, above
	 * jsep_1.
	 */
	public transient JLabel jlabel1 = new JLabel();
	/**
	 * These two separators are horizontal rules: jsep_1 at y 31 lies under the name row, and
	 * jsep_2 at y 59 lies between the Type row (y 40) and the Server class row (y 70).
	 */
	public JSeparator jsep_1 = new JSeparator();
	public JSeparator jsep_2 = new JSeparator();
	////////////////////////////////////////////////////////////////////
	// C L A S S   M E T H O D S
	////////////////////////////////////////////////////////////////////
	//
	public Rectangle DURectangle(   
								   int x, int y,
								   int width, int height
								 )
	{
		String ALPHABET =
					      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics( getFont() );
		// Measuring all 52 letters and dividing by the count gives an average character width;
		// both operands are int, so the fraction is dropped before the result becomes a double.
		double dluX = (fm != null ? fm.stringWidth( ALPHABET ) / ALPHABET.length() : 0);
		// One vertical unit is half the font height, kept as a double so odd heights are not
		// truncated.
		double dluY =
		              (fm != null ? (double) fm.getHeight() / 2 : 0);

		// Each value is scaled by a quarter unit and rounded. For example, an average width of 7
		// px and a height of 16 px give dluX 7 and dluY 8, so x 46 maps to round(80.5) = 81 px and
		// y 9 maps to 18 px. With no metrics every field is 0.
		return new Rectangle( (int)Math.round( (dluX * x) / 4 ),
				     (int)Math.round( (dluY * y) / 4 ),
				     (int)Math.round( (dluX * width) / 4 ),
				     (int)Math.round( (dluY * height) / 4 )
		);
	}
	/**
	 * Converts the dialog-unit box with DURectangle, then shifts it right and down by the given
	 * left and top insets; width and height are not reduced by the insets.
	 */
	public void DUPositionComponent(   
								     Component comp,              
								     int x, int y,            
								     int width, int height,   
								     Insets borderInsets      
								   )
	{
		Rectangle rect = DURectangle( x, y, width, height );

		// The page itself is never shifted, and a null insets argument leaves the converted
		// position unchanged.
		if(comp != this && borderInsets != null)
		{
			rect.x += borderInsets.left;
			rect.y += borderInsets.top;
		}

		comp.setBounds( rect );
	}
	/**
	 * Read only by destroy: when true, destroying this page also ends the JVM.
	 */
	public void setMainForm(boolean mf)
	{
		__mainForm = mf;
	}
	public boolean isMainForm()
	{
		return __mainForm;
	}
	/**
	 * Returns whatever createTheForm returns; exceptions it throws reach the caller, which here is
	 * the constructor.
	 */
	public boolean create() throws Exception
	{
		boolean OK = true;

		OK = OK && createTheForm();

		return OK;
	}
	/**
	 * Disposes the page if it is a Window, and otherwise calls removeNotify on it as a JComponent.
	 */
	public synchronized boolean destroy()
	{
		if((Object)this instanceof Window)
			((Window)(Object)this).dispose();
		else
			((JComponent)this).removeNotify();
		// For the main form this runs garbage collection and finalization, then calls
		// System.exit(0), so the return below is reached only by pages that are not the main form.
		if(isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	/**
	 * Builds the whole form during construction; a failure is only printed to standard error, so
	 * the object may come back partly laid out.
	 */
	public RemoteServerPropGOPage1()
	{
		//
		// WARNING:  This constructor should NOT be modified unless
		//           you know what you have in mind.
		//
		try
		{
			create();
		}
		catch(Exception e)
		{
			System.err.println( e.toString() + " " + e.getMessage() );
		}
	}

	/**
	 * Passes every event unchanged to the superclass.
	 */
	public void processEvent( AWTEvent paramAWTEvent )
	{
		super.processEvent( paramAWTEvent );
	}

	private boolean createTheForm() throws Exception
	{
		Font f0 = null;
		Insets fontMap = null;
		Insets uuInsets = null;

		f0 = new Font("Dialog", Font.PLAIN, 12);
		// The font must be set before any DUPositionComponent call, because DURectangle takes its
		// pixel scale from getFont().
		setFont(f0);

		boolean OK = true;
		// A copy of the page's insets, taken before children are added, serves as the offset for
		// every direct child of the page.
		fontMap = (Insets)getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With a null layout, each component keeps the bounds that DUPositionComponent sets, and
		// nothing moves when the page is resized.
		setLayout(null);
		add(textf_Name);
		add(label_1);
		add(label_2);
		add(label_4);
		add(choice_ServerClasses);
		// The Connection panel has its own ResizePercentLayout, which is given its four children
		// at the end of this method.
		ResizePercentLayout rpLayout = new ResizePercentLayout();
		jpanel_1.setLayout(rpLayout);
		add(jpanel_1);
		jpanel_1.add(checkbox_JDBC);
		jpanel_1.add(checkbox_ODBC);
		jpanel_1.add(jlabel_1);
		jpanel_1.add(textf_Parameters);
		add(jlabel1);
		this.add(jsep_1);
		this.add(jsep_2);

		// MAIN FORM
		DUPositionComponent( this, 0, 0, 232, 176, fontMap );
		// textf_Name
		try
		{
			// Each component has its own try block, so a failure is printed and the remaining
			// components are still built.
			DUPositionComponent( textf_Name, 46, 9, 172, 12, fontMap );
			textf_Name.setHorizontalAlignment(SwingConstants.LEFT);
			textf_Name.setEditable(false);
			textf_Name.setBorder(null);
			textf_Name.setOpaque(true);
			textf_Name.setFont(f0);
			textf_Name.setBackground(SystemColor.control);
			textf_Name.setForeground(SystemColor.windowText);
			textf_Name.setEnabled(true);
			textf_Name.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// label_1
		try
		{
			DUPositionComponent( label_1, 12, 40, 21, 10, fontMap );
			label_1.setText("Type:");
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont(f0);
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.windowText);
			label_1.setEnabled(true);
			label_1.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// label_2
		try
		{
			DUPositionComponent( label_2, 48, 40, 60, 10, fontMap );
			label_2.setText("Remote Server");
			label_2.setVerticalAlignment(SwingConstants.CENTER);
			label_2.setHorizontalAlignment(SwingConstants.LEFT);
			label_2.setVerticalTextPosition(SwingConstants.CENTER);
			label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_2.setBorder(null);
			label_2.setFont(f0);
			label_2.setBackground(SystemColor.control);
			label_2.setForeground(SystemColor.windowText);
			label_2.setEnabled(true);
			label_2.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// label_4
		try
		{
			DUPositionComponent( label_4, 12, 70, 54, 10, fontMap );
			label_4.setText("Server class:");
			label_4.setVerticalAlignment(SwingConstants.CENTER);
			label_4.setHorizontalAlignment(SwingConstants.LEFT);
			label_4.setVerticalTextPosition(SwingConstants.CENTER);
			label_4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_4.setBorder(null);
			label_4.setFont(f0);
			label_4.setBackground(SystemColor.control);
			label_4.setForeground(SystemColor.windowText);
			label_4.setEnabled(true);
			label_4.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// choice_ServerClasses
		try
		{
			DUPositionComponent( choice_ServerClasses, 68, 70, 150, 13, fontMap );

			choice_ServerClasses.setFont(f0);
			choice_ServerClasses.setBackground(SystemColor.window);
			choice_ServerClasses.setForeground(SystemColor.windowText);
			choice_ServerClasses.setEnabled(true);
			choice_ServerClasses.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// jpanel_1
		uuInsets = null;
		try
		{
			DUPositionComponent( jpanel_1, 15, 89, 207, 66, fontMap );
			// In createTitledBorder, 1 and 2 are the TitledBorder constants for LEFT justification
			// and TOP position.
			jpanel_1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black, 1), "Connection", 1, 2, new Font("Dialog", Font.PLAIN, 12), new Color(0,0,128)));
			jpanel_1.setOpaque(true);
			jpanel_1.setFont(f0);
			jpanel_1.setBackground(SystemColor.control);
			jpanel_1.setForeground(SystemColor.windowText);
			jpanel_1.setEnabled(true);
			jpanel_1.setVisible(true);
			// The insets are read after the titled border is set, so they include the border line
			// and the title height. If this block fails, uuInsets stays null and the four panel
			// children are placed with no offset.
			uuInsets = jpanel_1.getInsets();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// checkbox_JDBC
		try
		{
			// These coordinates are relative to jpanel_1, not the page, and are shifted by
			// uuInsets so they start inside the border.
			DUPositionComponent( checkbox_JDBC, 13, 4, 141, 10, uuInsets );
			jpanel_1_Connectivity.add(checkbox_JDBC);
			checkbox_JDBC.setText("Java database connectivity (JDBC)");
			checkbox_JDBC.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_JDBC.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_JDBC.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_JDBC.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_JDBC.setBorderPainted(false);
			checkbox_JDBC.setMargin(new Insets(2, 2, 2, 2));
			checkbox_JDBC.setOpaque(true);
			checkbox_JDBC.setFont(f0);
			checkbox_JDBC.setBackground(SystemColor.control);
			checkbox_JDBC.setForeground(SystemColor.windowText);
			checkbox_JDBC.setEnabled(true);
			checkbox_JDBC.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// checkbox_ODBC
		try
		{
			DUPositionComponent( checkbox_ODBC, 13, 19, 145, 10, uuInsets );
			jpanel_1_Connectivity.add(checkbox_ODBC);
			checkbox_ODBC.setText("Open database connectivity (ODBC)");
			checkbox_ODBC.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_ODBC.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_ODBC.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_ODBC.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_ODBC.setBorderPainted(false);
			checkbox_ODBC.setMargin(new Insets(2, 2, 2, 2));
			checkbox_ODBC.setOpaque(true);
			checkbox_ODBC.setFont(f0);
			checkbox_ODBC.setBackground(SystemColor.control);
			checkbox_ODBC.setForeground(SystemColor.windowText);
			checkbox_ODBC.setEnabled(true);
			checkbox_ODBC.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// jlabel_1
		try
		{
			DUPositionComponent( jlabel_1, 18, 35, 45, 10, uuInsets );
			jlabel_1.setText("Parameters:");
			jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel_1.setFont(f0);
			jlabel_1.setBackground(SystemColor.control);
			jlabel_1.setForeground(SystemColor.windowText);
			jlabel_1.setEnabled(true);
			jlabel_1.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// textf_Parameters
		try
		{
			DUPositionComponent( textf_Parameters, 67, 34, 130, 12, uuInsets );
			textf_Parameters.setHorizontalAlignment(SwingConstants.LEFT);
			textf_Parameters.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			textf_Parameters.setOpaque(true);
			textf_Parameters.setFont(f0);
			textf_Parameters.setBackground(SystemColor.window);
			textf_Parameters.setForeground(SystemColor.windowText);
			textf_Parameters.setEnabled(true);
			textf_Parameters.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// jlabel1
		try
		{
			// This label is a child of the page, so it uses the page's insets, not the panel's.
			DUPositionComponent( jlabel1, 9, 5, 21, 20, fontMap );
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(f0);
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// jsep_1
		try {
			DUPositionComponent( jsep_1, 7, 31, 218, 2, fontMap );
			jsep_1.setFont(f0);
			jsep_1.setBackground(Color.white);
			jsep_1.setForeground(new Color(102, 102, 153));
			jsep_1.setEnabled(true);
			jsep_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// jsep_2
		try {
			DUPositionComponent( jsep_2, 9, 59, 214, 3, fontMap );
			jsep_2.setFont(f0);
			jsep_2.setBackground(Color.white);
			jsep_2.setForeground(new Color(102, 102, 153));
			jsep_2.setEnabled(true);
			jsep_2.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// process the resizeable panel
		rpLayout.setResizePercent(checkbox_JDBC,  new Rectangle(0,  0,  0,  0));
		// Each panel child is registered with the layout only after it has been added and
		// positioned, and each gets an all-zero Rectangle.
		rpLayout.setResizePercent(checkbox_ODBC,  new Rectangle(0,  0,  0,  0));
		rpLayout.setResizePercent(jlabel_1, new Rectangle(0, 0, 0, 0));
		rpLayout.setResizePercent(textf_Parameters, new Rectangle(0, 0, 0, 0));
		// Always true here; failures in the component blocks are printed and never change this
		// value.
		return OK;
	}
}
