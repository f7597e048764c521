/*
 * Builds a fixed-layout Swing page for the external-logins step of the remote server wizard. It
 * holds Add and Remove buttons, a wrapped read-only note, a bold label with no text and a
 * window-coloured panel. The constructor runs create, then createTheForm, which places each child
 * with DUPositionComponent. DURectangle converts the layout units to pixels using the page font's
 * metrics. destroy releases the page and, when the main-form flag is set, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * Wizard page for specifying external logins for the new remote server.
 */
public class RemoteServerWizGOPage5 
	extends GOJPage
{
	/**
	 * Read only by destroy, where true makes destroying this page exit the JVM; it stays false
	 * unless setMainForm(true) is called.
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
			// Integer division truncates before widening, so cx is a whole pixel count: a
			// 364-pixel alphabet over 52 characters gives 7.
			cx = fm.stringWidth (zString) / zString.length ();
			// Half the line height, so a 16-pixel line gives 8. Without metrics both stay 0 and
			// every rectangle collapses to zero size at the origin.
			cy = (double)fm.getHeight () / 2;
		}
		// Each unit is a quarter of cx across and a quarter of cy down. With cx 7 and cy 8, the
		// page's 334 by 136 units give round(584.5)=585 by 272 pixels.
		Rectangle result = new Rectangle ((int) Math.round((double)x * cx / 4), (int)Math.round((double)y * cy / 4), (int)Math.round((double)width * cx / 4), (int)Math.round((double)height * cy / 4));

		return result;
	}

	public void DUPositionComponent (Component jc_resource, int pos_x, int pos_y, int width, int height, Insets rootInsets)
	{
		Rectangle r = DURectangle (pos_x, pos_y, width, height);
		// The page itself is placed in its parent's coordinates, so only children are shifted past
		// the page's insets.
		if (jc_resource != this && rootInsets != null)
		{
			r.x += rootInsets.left;
			r.y += rootInsets.top;
		}
		jc_resource.setBounds (r);
	}

	public transient JButton cb_remove = new JButton();
	
	public transient JButton cb_add = new JButton();
	
	public transient JTextArea mlabel_1 = new JTextArea();
	
	public transient JLabel jlabel1 = new JLabel();
	
	public transient JPanel jpanel_1 = new JPanel();
	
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

		result &= createTheForm ();
		return result;
	}

	public synchronized boolean destroy()
	{
		if ((Object) this instanceof java.awt.Window)
			((Window) (Object) this).dispose();
		else
			removeNotify();

		if (isMainForm())
		{
			// Runs after the page is released; exit(0) ends the whole JVM, so a main form never
			// returns from destroy.
			System.gc();
			System.runFinalization();
			System.exit (0);
		}

		return true;
	}

	public RemoteServerWizGOPage5()
	{
		try
		{
			// Build failures are printed to standard error and swallowed, so the object still
			// exists, possibly only partly laid out.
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
		// Style 0 is plain. The font must be set before any positioning call, since DURectangle
		// measures the page's current font.
		Font f = new Font( "Dialog", 0, 12 );
		setFont(f);
		boolean result = true;
		Insets rootInsets = (Insets) getInsets().clone();

		setBackground( SystemColor.control);
		setForeground( SystemColor.controlText);
		// A null layout keeps the bounds set by DUPositionComponent, which a layout manager would
		// override.
		setLayout(null);
		
		add(cb_remove);
		add(cb_add);
		add(mlabel_1);
		add(jlabel1);
		
		BorderLayout irDataLayout = new BorderLayout();
		jpanel_1.setLayout( irDataLayout);
		irDataLayout.setHgap(0);
		irDataLayout.setVgap(0);
		add(jpanel_1);

		DUPositionComponent( this,0 , 0 , 334 , 136 , rootInsets);

		// Each child gets its own try block, so one failure is printed and the remaining children
		// are still configured.
		try
		{
			DUPositionComponent( cb_remove,272 , 120 , 48 , 12 , rootInsets);
			cb_remove.setHorizontalAlignment( SwingConstants.CENTER);
			cb_remove.setText("Remove");
			cb_remove.setVerticalAlignment(SwingConstants.CENTER);
			cb_remove.setHorizontalAlignment(SwingConstants.CENTER);
			cb_remove.setVerticalTextPosition(SwingConstants.CENTER);
			cb_remove.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_remove.setMargin( new Insets( 2,5,2,5));
			cb_remove.setOpaque( true);
			cb_remove.setFont( f);
			cb_remove.setBackground( SystemColor.control);
			cb_remove.setForeground( SystemColor.controlText);
			cb_remove.setEnabled( true);
			cb_remove.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			// Add sits left of Remove, and 220 + 48 leaves a 4-unit gap before 272. Its 14-pixel
			// side margins compare with Remove's 5.
			DUPositionComponent( cb_add,220 , 120 , 48 , 12 , rootInsets);
			cb_add.setHorizontalAlignment(SwingConstants.CENTER);
			cb_add.setText("Add");
			cb_add.setVerticalAlignment(SwingConstants.CENTER);
			cb_add.setHorizontalAlignment(SwingConstants.CENTER);
			cb_add.setVerticalTextPosition(SwingConstants.CENTER);
			cb_add.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_add.setMargin( new Insets( 2,14,2,14));
			cb_add.setOpaque( true);
			cb_add.setFont( f);
			cb_add.setBackground( SystemColor.control);
			cb_add.setForeground( SystemColor.controlText);
			cb_add.setEnabled( true);
			cb_add.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
			// A non-editable, disabled JTextArea acts as a word-wrapping multi-line label 216 by
			// 36 units.
			DUPositionComponent( mlabel_1,104 , 8 , 216 , 36 , rootInsets);
			mlabel_1.setLineWrap( true);
			mlabel_1.setWrapStyleWord( true);
			mlabel_1.setText( "If you like, you can specify external logins for this remote server.  If you do not wish to do so now, you may add them later, by using the external logins tab of the remote server's property sheet.");
			mlabel_1.setEditable( false);
			mlabel_1.setOpaque( true);
			mlabel_1.setFont( f);
			mlabel_1.setBackground( SystemColor.control);
			mlabel_1.setForeground( SystemColor.windowText);
			mlabel_1.setEnabled( false);
			mlabel_1.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		try
		{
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

		try
		{
			// Uses the window colour, unlike the control-coloured page, and fills the band from y
			// 44 down to 116, just above the buttons at 120.
			DUPositionComponent( jpanel_1,116 , 44 , 204 , 72 , rootInsets);
			jpanel_1.setOpaque( true);
			jpanel_1.setFont( f);
			jpanel_1.setBackground( SystemColor.window);
			jpanel_1.setForeground( SystemColor.windowText);
			jpanel_1.setEnabled( true);
			jpanel_1.setVisible( true);
		}
		catch( Exception excp )
		{
			excp.printStackTrace();
		}

		return result;
	}

}
