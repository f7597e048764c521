/*
 * Builds a fixed-layout Swing property page for a remote server's external logins: a caption, an
 * empty BorderLayout panel with a window-coloured background, and Add and Remove buttons beneath
 * it. Construction follows the same path as the first page: the constructor calls create, which
 * calls createTheForm, and every component is sized by DUPositionComponent. DURectangle scales
 * those dialog units by the page font that createTheForm sets first. This code attaches no
 * listeners and puts no content in the panel.
 */
package sybase.scp.sa.lang.en.prop;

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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

//
////////////////////////////////////////////////////////////////////////
// R E M O T E   S E R V E R   P R O P   G O   P A G E ( 2 )
////////////////////////////////////////////////////////////////////////
//
public class RemoteServerPropGOPage2 extends GOJPage
{
	////////////////////////////////////////////////////////////////////
	// C L A S S   V A R I A B L E S
	////////////////////////////////////////////////////////////////////
	//
	protected boolean __mainForm;
	/**
	 * Empty container with a BorderLayout, placed at 6,20 with a size of 220 by 130 dialog units,
	 * so it ends at y 150.
	 */
	public transient JPanel panel = new JPanel();
	public transient JButton cb_Add = new JButton();
	public transient JButton cb_Remove = new JButton();
	public transient JLabel jlabel_1 = new JLabel();
	////////////////////////////////////////////////////////////////////
	// C L A S S   M E T H O D S
	////////////////////////////////////////////////////////////////////
	//
	public Rectangle DURectangle(
								   int x, int y,
								   int width, int height )
	{
		String ALPHABET =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics( getFont() );
		// Average character width, truncated by integer division before becoming a double; with no
		// metrics both units are 0 and every rectangle is empty.
		double dluX = (fm != null ? fm.stringWidth( ALPHABET ) / ALPHABET.length() : 0);
		double dluY =
		(fm != null ? (double) fm.getHeight() / 2 : 0);

		// For example, dluX 7 and dluY 8 turn the buttons' width of 109 into round(190.75) = 191
		// px and their height of 14 into 28 px.
		return new Rectangle( (int)Math.round( (dluX * x) / 4 ),
					(int)Math.round( (dluY * y) / 4 ),
					(int)Math.round( (dluX * width) / 4 ),
					(int)Math.round( (dluY * height) / 4 ) );
	}
	public void DUPositionComponent(
								     Component comp,              
								     int x, int y,            
								     int width, int height,   
								     Insets borderInsets      
								   )
	{
		Rectangle rect = DURectangle( x, y, width, height );

		// Only children are shifted by the page's left and top insets; the page itself keeps the
		// plain conversion.
		if(comp != this && borderInsets != null)
		{
			rect.x += borderInsets.left;
			rect.y += borderInsets.top;
		}

		comp.setBounds( rect );
	}
	public void setMainForm(boolean mf)
	{
		__mainForm = mf;
	}
	public boolean isMainForm()
	{
		return __mainForm;
	}
	public boolean create() throws Exception
	{
		boolean OK = true;

		OK = OK && createTheForm();

		return OK;
	}
	/**
	 * Disposes or calls removeNotify as the first page does; for the main form it ends the JVM
	 * with System.exit(0) before returning.
	 */
	public synchronized boolean destroy()
	{
		if((Object)this instanceof Window)
			((Window)(Object)this).dispose();
		else
			((JComponent)this).removeNotify();
		if(isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	/**
	 * A failure in create is only printed, so the page can come back partly built.
	 */
	public RemoteServerPropGOPage2()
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

	public void processEvent( AWTEvent paramAWTEvent )
	{
		super.processEvent( paramAWTEvent );
	}

	private boolean createTheForm() throws Exception
	{
		Font f0 = null;
		Insets fontMap = null;

		f0 = new Font("Dialog", Font.PLAIN, 12);
		// Set before any positioning call, because DURectangle measures getFont().
		setFont(f0);

		boolean OK = true;
		// Copy of the page insets taken before children are added, used as the offset for all four
		// children.
		fontMap = (Insets)getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		setLayout(null);
		BorderLayout pb1 = new BorderLayout();
		panel.setLayout(pb1);
		// The gaps are set on the same BorderLayout object after setLayout, so the order of these
		// calls has no effect.
		pb1.setHgap(0);
		pb1.setVgap(0);
		add(panel);
		add(cb_Add);
		add(cb_Remove);
		add(jlabel_1);

		// MAIN FORM
		DUPositionComponent( this, 0, 0, 232, 190, fontMap );
		// panel
		try
		{
			DUPositionComponent( panel, 6, 20, 220, 130, fontMap );
			panel.setOpaque(true);
			panel.setFont(f0);
			panel.setBackground(SystemColor.window);
			panel.setForeground(SystemColor.windowText);
			panel.setEnabled(true);
			panel.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// cb_Add
		try
		{
			// Both buttons share x 117 and width 109, so they end at 226, the same right edge as
			// the panel (6 + 220). Add starts 4 units below the panel's bottom at 150.
			DUPositionComponent( cb_Add, 117, 154, 109, 14, fontMap );
			cb_Add.setHorizontalAlignment(SwingConstants.CENTER);
			cb_Add.setText("Add External Login...");
			cb_Add.setVerticalAlignment(SwingConstants.CENTER);
			cb_Add.setHorizontalAlignment(SwingConstants.CENTER);
			cb_Add.setVerticalTextPosition(SwingConstants.CENTER);
			cb_Add.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_Add.setMargin(new Insets(2, 14, 2, 14));
			cb_Add.setOpaque(true);
			cb_Add.setFont(f0);
			cb_Add.setBackground(SystemColor.control);
			cb_Add.setForeground(SystemColor.controlText);
			cb_Add.setEnabled(true);
			cb_Add.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// cb_Remove
		try
		{
			// Starts at 170, leaving 2 units below Add, which ends at 154 + 14 = 168.
			DUPositionComponent( cb_Remove, 117, 170, 109, 14, fontMap );
			cb_Remove.setHorizontalAlignment(SwingConstants.CENTER);
			cb_Remove.setText("Remove External Login");
			cb_Remove.setVerticalAlignment(SwingConstants.CENTER);
			cb_Remove.setHorizontalAlignment(SwingConstants.CENTER);
			cb_Remove.setVerticalTextPosition(SwingConstants.CENTER);
			cb_Remove.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_Remove.setMargin(new Insets(2, 14, 2, 14));
			cb_Remove.setOpaque(true);
			cb_Remove.setFont(f0);
			cb_Remove.setBackground(SystemColor.control);
			cb_Remove.setForeground(SystemColor.controlText);
			cb_Remove.setEnabled(true);
			cb_Remove.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// jlabel_1
		try
		{
			// The caption spans y 6 to 14, above the panel, which starts at 20.
			DUPositionComponent( jlabel_1, 6, 6, 186, 8, fontMap );
			jlabel_1.setText("Remote server has the following external logins:");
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
		// Always true; errors in the blocks above are only printed.
		return OK;
	}
}
