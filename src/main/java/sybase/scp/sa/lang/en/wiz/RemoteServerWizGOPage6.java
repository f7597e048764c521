/*
 * Builds the fixed-layout summary page that ends the remote server wizard. It shows a wrapped
 * heading, four caption labels at x 100 beside four value labels at x 170, a closing instruction
 * and a bold label on the left. Construction runs create, then createTheForm, which sets the page
 * font before placing any child. That order matters because DUPositionComponent sizes everything
 * through DURectangle from that font's metrics. The four value labels are public and get no text
 * here. destroy releases the page and exits the JVM when the main-form flag is set.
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

import sybase.scf.go.GOJPage;

/**
 * Verify options for new Remote Server.
 */
public class RemoteServerWizGOPage6 
	extends GOJPage
{
	/**
	 * Consulted only by destroy, where true turns page teardown into a JVM exit; false by default.
	 */
	protected boolean			__mainForm;
	
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		String zString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // used to compute the average character width
		double cx = 0;
		double cy = 0;
		FontMetrics fm = getFontMetrics (getFont ());

		if (fm != null)
		{
			// Truncating integer division: a 390-pixel alphabet over 52 characters yields 7, not
			// 7.5.
			cx = fm.stringWidth (zString) / zString.length ();
			// Half the line height. If no metrics come back, cx and cy stay 0 and all bounds
			// become zero-sized.
			cy = (double)fm.getHeight () / 2;
		}
		// Units are quarters of cx and cy. With cx 7 and cy 8, label_1's 100, 32, 60, 10 become x
		// 175, y 64, width 105 and height 20 pixels.
		Rectangle result = new Rectangle ((int) Math.round((double)x * cx / 4), (int)Math.round((double)y * cy / 4), (int)Math.round((double)width * cx / 4), (int)Math.round((double)height * cy / 4));

		return result;
	}

	public void DUPositionComponent (Component jc_resource, int pos_x, int pos_y, int width, int height, Insets rootInsets)
	{
		Rectangle r = DURectangle (pos_x, pos_y, width, height);
		// Insets are skipped for the page itself, which is positioned within its parent, and added
		// only to children inside it.
		if (jc_resource != this && rootInsets != null)
		{
			r.x += rootInsets.left;
			r.y += rootInsets.top;
		}
		jc_resource.setBounds (r);
	}

	public transient JLabel label_1 = new JLabel();
	
	public transient JLabel label_ServerName = new JLabel();
	
	public transient JLabel label_2 = new JLabel();
	
	public transient JLabel label_Connectivity = new JLabel();
	
	public transient JLabel label_3 = new JLabel();
	
	public transient JLabel label_ConnectTo = new JLabel();
	
	public transient JLabel label_4 = new JLabel();
	
	public transient JLabel label_ServerClass = new JLabel();
	
	public transient JLabel label_5 = new JLabel();
	
	public transient JTextArea mlabel_1 = new JTextArea();
	
	public transient JLabel jlabel1 = new JLabel();
	
	public void setMainForm(boolean MainForm)
	{
		__mainForm = MainForm;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	public boolean create() throws Exception
	{
		boolean result = true;

		// The shown createTheForm returns true whenever it completes, so create reports false only
		// by throwing.
		result &= createTheForm ();
		return result;
	}

	public synchronized boolean destroy()
	{
		// A Window is disposed. Any other component only releases its native resources through
		// removeNotify.
		if ((Object) this instanceof java.awt.Window)
			((Window) (Object) this).dispose();
		else
			removeNotify();

		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			// Reached only after the page is released and main-form mode is on; status 0 ends the
			// whole JVM.
			System.exit (0);
		}

		return true;
	}

	public RemoteServerWizGOPage6()
	{
		try
		{
			// Failures are printed to standard error and not rethrown, so a caller gets a page
			// that may be only partly built.
			create();
		}
		catch (Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent (AWTEvent event)
	{
		super.processEvent (event);
	}

	private boolean createTheForm()
		throws Exception
	{
		// Plain Dialog 12 is set first because every DURectangle call measures the page's current
		// font.
		Font f = new Font( "Dialog", 0, 12 );
		setFont(f);
		boolean result = true;
		// Cloned so the offsets below come from one copy of the insets taken before any
		// positioning.
		Insets rootInsets = (Insets) getInsets().clone();

		setBackground( SystemColor.control);
		setForeground( SystemColor.controlText);
		// With no layout manager, the bounds from DUPositionComponent are final, and children
		// outside them are clipped.
		setLayout(null);
		
		add(label_1);
		add(label_ServerName);
		add(label_2);
		add(label_Connectivity);
		add(label_3);
		add(label_ConnectTo);
		add(label_4);
		add(label_ServerClass);
		add(label_5);
		add(mlabel_1);
		add(jlabel1);

		DUPositionComponent( this,0 , 0 , 334 , 136 , rootInsets);

		// Separate try blocks mean an error in one label is printed and the later labels are still
		// set up.
		try
		{
			// Caption rows sit at y 32, 46, 60 and 74. That is a 14-unit step with 10-unit
			// heights, leaving 4 units between rows.
			DUPositionComponent( label_1,100 , 32 , 60 , 10 , rootInsets);
			label_1.setText("Server name:");
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont( f);
			label_1.setBackground( SystemColor.control);
			label_1.setForeground( SystemColor.windowText);
			label_1.setEnabled( true);
			label_1.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			// The value column starts at 170, 10 units past the captions' right edge at 160, and
			// its 150-unit width ends at 320.
			DUPositionComponent( label_ServerName,170 , 32 , 150 , 10 , rootInsets);
			label_ServerName.setVerticalAlignment(SwingConstants.CENTER);
			label_ServerName.setHorizontalAlignment(SwingConstants.LEFT);
			label_ServerName.setVerticalTextPosition(SwingConstants.CENTER);
			label_ServerName.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_ServerName.setFont( f);
			label_ServerName.setBackground( SystemColor.control);
			label_ServerName.setForeground( SystemColor.windowText);
			label_ServerName.setEnabled( true);
			label_ServerName.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			DUPositionComponent( label_2,100 , 46 , 60 , 10 , rootInsets);
			label_2.setText("Connectivity:");
			label_2.setVerticalAlignment(SwingConstants.CENTER);
			label_2.setHorizontalAlignment(SwingConstants.LEFT);
			label_2.setVerticalTextPosition(SwingConstants.CENTER);
			label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_2.setFont( f);
			label_2.setBackground( SystemColor.control);
			label_2.setForeground( SystemColor.windowText);
			label_2.setEnabled( true);
			label_2.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			DUPositionComponent( label_Connectivity,170 , 46 , 150 , 10 , rootInsets);
			label_Connectivity.setVerticalAlignment(SwingConstants.CENTER);
			label_Connectivity.setHorizontalAlignment(SwingConstants.LEFT);
			label_Connectivity.setVerticalTextPosition(SwingConstants.CENTER);
			label_Connectivity.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_Connectivity.setFont( f);
			label_Connectivity.setBackground( SystemColor.control);
			label_Connectivity.setForeground( SystemColor.windowText);
			label_Connectivity.setEnabled( true);
			label_Connectivity.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			DUPositionComponent( label_3,100 , 60 , 60 , 10 , rootInsets);
			label_3.setText("Connect to:");
			label_3.setVerticalAlignment(SwingConstants.CENTER);
			label_3.setHorizontalAlignment(SwingConstants.LEFT);
			label_3.setVerticalTextPosition(SwingConstants.CENTER);
			label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_3.setFont( f);
			label_3.setBackground( SystemColor.control);
			label_3.setForeground( SystemColor.windowText);
			label_3.setEnabled( true);
			label_3.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			DUPositionComponent( label_ConnectTo,170 , 60 , 150 , 10 , rootInsets);
			label_ConnectTo.setVerticalAlignment(SwingConstants.CENTER);
			label_ConnectTo.setHorizontalAlignment(SwingConstants.LEFT);
			label_ConnectTo.setVerticalTextPosition(SwingConstants.CENTER);
			label_ConnectTo.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_ConnectTo.setFont( f);
			label_ConnectTo.setBackground( SystemColor.control);
			label_ConnectTo.setForeground( SystemColor.windowText);
			label_ConnectTo.setEnabled( true);
			label_ConnectTo.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			DUPositionComponent( label_4,100 , 74 , 60 , 10 , rootInsets);
			label_4.setText("Server class:");
			label_4.setVerticalAlignment(SwingConstants.CENTER);
			label_4.setHorizontalAlignment(SwingConstants.LEFT);
			label_4.setVerticalTextPosition(SwingConstants.CENTER);
			label_4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_4.setFont( f);
			label_4.setBackground( SystemColor.control);
			label_4.setForeground( SystemColor.windowText);
			label_4.setEnabled( true);
			label_4.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			DUPositionComponent( label_ServerClass,170 , 74 , 150 , 10 , rootInsets);
			label_ServerClass.setVerticalAlignment(SwingConstants.CENTER);
			label_ServerClass.setHorizontalAlignment(SwingConstants.LEFT);
			label_ServerClass.setVerticalTextPosition(SwingConstants.CENTER);
			label_ServerClass.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_ServerClass.setFont( f);
			label_ServerClass.setBackground( SystemColor.control);
			label_ServerClass.setForeground( SystemColor.windowText);
			label_ServerClass.setEnabled( true);
			label_ServerClass.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			// The closing line is 160 units wide and ends at y 124, below the last parameter row
			// at 74.
			DUPositionComponent( label_5,100 , 114 , 160 , 10 , rootInsets);
			label_5.setText("Click Finish to add the new remote server.");
			label_5.setVerticalAlignment(SwingConstants.CENTER);
			label_5.setHorizontalAlignment(SwingConstants.LEFT);
			label_5.setVerticalTextPosition(SwingConstants.CENTER);
			label_5.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_5.setFont( f);
			label_5.setBackground( SystemColor.control);
			label_5.setForeground( SystemColor.windowText);
			label_5.setEnabled( true);
			label_5.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			// Used as a wrapping label. At 226 units wide it ends at 326, past the 320 edge of the
			// value column but inside the 334-unit page.
			DUPositionComponent( mlabel_1,100 , 8 , 226 , 16 , rootInsets);
			mlabel_1.setLineWrap( true);
			mlabel_1.setWrapStyleWord( true);
			mlabel_1.setText( "You are now ready to create a new remote server with the following parameters:");
			mlabel_1.setEditable( false);
			mlabel_1.setOpaque( true);
			mlabel_1.setFont( f);
			mlabel_1.setBackground( SystemColor.control);
			mlabel_1.setForeground( SystemColor.windowText);
			// Disabled and non-editable, so it takes neither focus nor typing.
			mlabel_1.setEnabled( false);
			mlabel_1.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			// Receives no text here. Style 1 makes the font bold, and it fills the left column
			// from y 6 to 131.
			DUPositionComponent( jlabel1,8 , 6 , 85 , 125 , rootInsets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont( new Font( "Dialog", 1, 12 ) );
			jlabel1.setBackground( SystemColor.control);
			jlabel1.setForeground( SystemColor.windowText);
			jlabel1.setEnabled( true);
			jlabel1.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		// Always true once reached; only exceptions outside the per-component try blocks escape
		// before it.
		return result;
	}

}
