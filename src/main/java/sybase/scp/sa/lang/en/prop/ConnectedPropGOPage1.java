/*
 * Builds a fixed-size Swing property page, a GOJPage subclass, that shows a connected user's
 * details: caption labels in a left column, unlabelled value labels in a right column, a read-only
 * name field and two horizontal separators. The constructor calls create(), which calls
 * createTheForm(); that method sets the font, adds every control, then places each one through
 * DUPositionComponent. DUPositionComponent turns dialog-unit coordinates into pixels via
 * DURectangle, which measures the page's current font, so the font has to be set before any
 * control is positioned. destroy() releases the page and, when the main-form flag is set, ends the
 * whole JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ConnectedPropGOPage1 extends GOJPage
{
	/**
	 * Starts false; only setMainForm changes it, and when it is true, destroy() calls
	 * System.exit(0) instead of just returning.
	 */
	protected boolean __mainForm;

	//{{DECLARE_CONTROLS
	public transient JLabel jlabel1 = new JLabel();
	/**
	 * Both separators are placed one dialog unit high across almost the whole width (232 of 246
	 * units), at y 30 and y 70, so they act as horizontal rules.
	 */
	public transient JSeparator groupbox1 = new JSeparator();
	public transient JSeparator groupbox2 = new JSeparator();
	/**
	 * Placed at the top right beside jlabel1 and made non-editable in createTheForm, so it
	 * displays a value and takes no input.
	 */
	public transient JTextField textName = new JTextField();
	/**
	 * label17 through label13, plus label1 and label31, are the fixed captions in the left column
	 * at x 19; each gets its text in createTheForm.
	 */
	public transient JLabel label17 = new JLabel();
	public transient JLabel label7 = new JLabel();
	public transient JLabel label9 = new JLabel();
	public transient JLabel label11 = new JLabel();
	public transient JLabel label15 = new JLabel();
	public transient JLabel label13 = new JLabel();
	/**
	 * The value labels in the right column at x 103 get no text here; each pairs with the caption
	 * on the same row: labelName with label31 (y 56), labelAddr with label17 (80), labelNumber
	 * with label7 (94), labelFname with label9 (108), labelLogname with label11 (122), labelLink
	 * with label15 (136), labelTotal with label13 (150).
	 */
	public transient JLabel labelName = new JLabel();
	public transient JLabel labelAddr = new JLabel();
	public transient JLabel labelNumber = new JLabel();
	public transient JLabel labelFname = new JLabel();
	public transient JLabel labelLogname = new JLabel();
	public transient JLabel labelLink = new JLabel();
	public transient JLabel labelTotal = new JLabel();
	/**
	 * label1 ("Type:") and label21 ("Connected User") share row y 40 as a caption and its fixed
	 * value.
	 */
	public transient JLabel label1 = new JLabel();
	public transient JLabel label31 = new JLabel();
	public transient JLabel label21 = new JLabel();
	//}}

	/**
	 * Make a Java Rectangle that represents the dialog unit size and
	 * location on the Form
	 */
	public java.awt.Rectangle DURectangle( int x, int y, int w, int h )
	{
		// The average width of these 52 letters serves as the character width for the conversion;
		// a font with wider glyphs yields larger pixel rectangles for every control.
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		java.awt.FontMetrics fm = this.getFontMetrics( this.getFont() );
		// stringWidth and length are both ints, so the division truncates before the result
		// becomes a double; a measured width of 338 gives 338 / 52 = 6, not 6.5. With no font
		// metrics both averages are 0 and every rectangle collapses to zero size.
		double avgCharWidth = ( null == fm ? 0 : fm.stringWidth( alphabet ) / alphabet.length() );
		// Half the font's line height is kept as a double, so unlike the width it is not
		// truncated; a height of 15 gives 7.5.
		double avgCharHeight = ( null == fm ? 0 : fm.getHeight() / 2.0 );

		// A dialog unit is a quarter of the average character width horizontally and a quarter of
		// the half-height vertically. With width 6 and half-height 7.5, jlabel1 at (19, 6, 21, 20)
		// becomes x round(28.5) = 29, y round(11.25) = 11, w round(31.5) = 32, h round(37.5) = 38
		// pixels.
		return new java.awt.Rectangle( ( int ) java.lang.Math.round( avgCharWidth * x / 4 ),
		                               ( int ) java.lang.Math.round( avgCharHeight * y / 4 ),
		                               ( int ) java.lang.Math.round( avgCharWidth * w / 4 ),
		                               ( int ) java.lang.Math.round( avgCharHeight * h / 4 ) );
	}

	/**
	 * Positions a component on the form. If a component other than the
	 * form itself is being positioned, then add the form's insets
	 */
	public void DUPositionComponent( Component c, int x, int y, int w, int h, java.awt.Insets insets )
	{
		// The rectangle is measured with the page's font, not c's own font, so every control on
		// the page shares one scale.
		java.awt.Rectangle r = DURectangle( x, y, w, h );

		// If positioning a component other than the form
		if( c != this && insets != null )
		{
			// Only child controls are shifted by the page's left and top insets so they clear its
			// border; the page itself keeps the raw rectangle, and a null insets argument skips
			// the shift.
			r.x += insets.left;
			r.y += insets.top;
		}
		// Both location and size are set in one call, replacing whatever bounds c had before.
		c.setBounds( r );
	}

	/**
	 * Must be set before destroy() is called to take effect, because destroy() reads the flag only
	 * after it has released the page.
	 */
	public void setMainForm( boolean tf )
	{
		this.__mainForm = tf;
	}

	public boolean isMainForm()
	{
		return this.__mainForm;
	}

	/**
	 * Because !false is true, ret simply carries the result of createTheForm; an exception thrown
	 * there is not caught here and propagates to the caller, which in the constructor is printed.
	 */
	public boolean create() throws Exception
	{
		boolean ret = !false;

		ret = ret && createTheForm();
		return ret;
	}

	/**
	 * The cast through Object lets the Window test compile whatever GOJPage extends. A Window is
	 * disposed; anything else has removeNotify called, which releases its native screen resources.
	 */
	public synchronized boolean destroy()
	{
		if( ( ( Object ) this ) instanceof Window )
		{
			( ( Window ) ( Object ) this ).dispose();
		}
		else
		{
			this.removeNotify();
		}

		// For the main form, a garbage collection and finalization run are requested and then the
		// JVM exits with status 0, so the return below is reached only for pages that are not the
		// main form.
		if( isMainForm() )
		{
			System.gc();
			System.runFinalization();
			System.exit( 0 );
		}
		return true;
	}

	/**
	 * Creates the ConnectedPropGOPage1 forms/dialog
	 */
	public ConnectedPropGOPage1()
	{
		// All controls are built during construction. If create() throws, only the exception text
		// is printed to stderr and the object is still returned, possibly with some controls
		// missing or unplaced.
		try
		{
			this.create();
		}
		catch( Exception ex )
		{
			System.err.println( ex.toString() + " " + ex.getMessage() );
		}
	}

	/**
	 * Only delegates to the superclass; it adds no event handling.
	 */
	public void processEvent( AWTEvent e )
	{
		super.processEvent( e );
	}

	private boolean createTheForm() throws Exception
	{
		// The font must be set before any DUPositionComponent call, because DURectangle reads
		// this.getFont(); changing it afterwards would not move controls that are already placed.
		Font controlFont = new Font( "Dialog", Font.PLAIN, 12 );
		this.setFont( controlFont );

		boolean ret = true;
		// getInsets() returns the page's border insets; the clone is taken once and reused for
		// every control, so all offsets come from a single snapshot taken at this point.
		java.awt.Insets insets = ( java.awt.Insets ) ( ( JComponent ) this ).getInsets().clone();

		// System colours make the page follow the desktop theme; captions later use control and
		// the value labels use window as their background.
		this.setBackground( java.awt.SystemColor.control );
		this.setForeground( java.awt.SystemColor.controlText );

		// The page's layout is a ResizePercentLayout; each control is registered with it at the
		// end of this method through setResizePercent.
		ResizePercentLayout rpm = new ResizePercentLayout();
		this.setLayout( rpm );

		//{{INIT_CONTROLS
		this.add( this.jlabel1 );
		// Every control is added before any is positioned; a new control must be declared, added
		// here, positioned below and registered with rpm at the end.
		this.add( this.groupbox1 );
		this.add( this.groupbox2 );
		this.add( this.textName );
		this.add( this.label17 );
		this.add( this.label7 );
		this.add( this.label9 );
		this.add( this.label11 );
		this.add( this.label15 );
		this.add( this.label13 );
		this.add( this.labelName );
		this.add( this.labelAddr );
		this.add( this.labelNumber );
		this.add( this.labelFname );
		this.add( this.labelLogname );
		this.add( this.labelLink );
		this.add( this.labelTotal );
		this.add( this.label1 );
		this.add( this.label31 );
		this.add( this.label21 );
		//}}

		this.DUPositionComponent( this, 0, 0, 246, 181, insets );

		//{{INIT_CONTROLS
		// jlabel1
		try
		{
			// Each control's setup sits in its own try block, so a failure prints a stack trace
			// and the remaining controls are still placed; the page itself was sized just above to
			// 246 by 181 dialog units with no inset shift, since c is this. jlabel1 gets no text
			// here.
			this.DUPositionComponent( this.jlabel1, 19, 6, 21, 20, insets );
			this.jlabel1.setVerticalAlignment( SwingConstants.CENTER );
			this.jlabel1.setHorizontalAlignment( SwingConstants.LEFT );
			this.jlabel1.setVerticalTextPosition( SwingConstants.CENTER );
			this.jlabel1.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.jlabel1.setAutoscrolls( false );
			this.jlabel1.setDoubleBuffered( false );
			this.jlabel1.setFont( controlFont );
			this.jlabel1.setBackground( java.awt.SystemColor.control );
			this.jlabel1.setForeground( java.awt.SystemColor.windowText );
			this.jlabel1.setEnabled( true );
			this.jlabel1.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// groupbox1
		try
		{
			// A height of 1 dialog unit still rounds to a visible line; with a half-height of 7.5
			// it becomes round(1.875) = 2 pixels.
			this.DUPositionComponent( this.groupbox1, 7, 30, 232, 1, insets );
			this.groupbox1.setAutoscrolls( false );
			this.groupbox1.setDoubleBuffered( false );
			this.groupbox1.setFont( controlFont );
			this.groupbox1.setBackground( java.awt.Color.white );
			this.groupbox1.setForeground( java.awt.Color.gray );
			this.groupbox1.setEnabled( true );
			this.groupbox1.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// groupbox2
		try
		{
			this.DUPositionComponent( this.groupbox2, 7, 70, 232, 1, insets );
			this.groupbox2.setAutoscrolls( false );
			this.groupbox2.setDoubleBuffered( false );
			this.groupbox2.setFont( controlFont );
			this.groupbox2.setBackground( java.awt.Color.white );
			this.groupbox2.setForeground( java.awt.Color.gray );
			this.groupbox2.setEnabled( true );
			this.groupbox2.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// textName
		try
		{
			// The name field is placed higher than the rows below (y 12) and is 12 units tall;
			// with editing off but the window background and opacity kept, it looks like a field
			// while taking no input.
			this.DUPositionComponent( this.textName, 75, 12, 154, 12, insets );
			this.textName.setHorizontalAlignment( SwingConstants.LEFT );
			this.textName.setEditable( false );
			this.textName.setOpaque( true );
			this.textName.setDoubleBuffered( false );
			this.textName.setFont( controlFont );
			this.textName.setBackground( java.awt.SystemColor.window );
			this.textName.setForeground( java.awt.SystemColor.windowText );
			this.textName.setEnabled( true );
			this.textName.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label17
		try
		{
			// Caption rows start at y 80 and step by 14 dialog units down to 150, leaving room
			// between each 8-unit-tall label.
			this.DUPositionComponent( this.label17, 19, 80, 70, 8, insets );
			this.label17.setText( "Node address:" );
			this.label17.setVerticalAlignment( SwingConstants.CENTER );
			this.label17.setHorizontalAlignment( SwingConstants.LEFT );
			this.label17.setVerticalTextPosition( SwingConstants.CENTER );
			this.label17.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label17.setAutoscrolls( false );
			this.label17.setDoubleBuffered( false );
			this.label17.setFont( controlFont );
			this.label17.setBackground( java.awt.SystemColor.control );
			this.label17.setForeground( java.awt.SystemColor.windowText );
			this.label17.setEnabled( true );
			this.label17.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label7
		try
		{
			this.DUPositionComponent( this.label7, 19, 94, 70, 8, insets );
			this.label7.setText( "Database number:" );
			this.label7.setVerticalAlignment( SwingConstants.CENTER );
			this.label7.setHorizontalAlignment( SwingConstants.LEFT );
			this.label7.setVerticalTextPosition( SwingConstants.CENTER );
			this.label7.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label7.setAutoscrolls( false );
			this.label7.setDoubleBuffered( false );
			this.label7.setFont( controlFont );
			this.label7.setBackground( java.awt.SystemColor.control );
			this.label7.setForeground( java.awt.SystemColor.windowText );
			this.label7.setEnabled( true );
			this.label7.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label9
		try
		{
			this.DUPositionComponent( this.label9, 19, 108, 70, 8, insets );
			this.label9.setText( "File name:" );
			this.label9.setVerticalAlignment( SwingConstants.CENTER );
			this.label9.setHorizontalAlignment( SwingConstants.LEFT );
			this.label9.setVerticalTextPosition( SwingConstants.CENTER );
			this.label9.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label9.setAutoscrolls( false );
			this.label9.setDoubleBuffered( false );
			this.label9.setFont( controlFont );
			this.label9.setBackground( java.awt.SystemColor.control );
			this.label9.setForeground( java.awt.SystemColor.windowText );
			this.label9.setEnabled( true );
			this.label9.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label11
		try
		{
			this.DUPositionComponent( this.label11, 19, 122, 70, 8, insets );
			this.label11.setText( "Log name:" );
			this.label11.setVerticalAlignment( SwingConstants.CENTER );
			this.label11.setHorizontalAlignment( SwingConstants.LEFT );
			this.label11.setVerticalTextPosition( SwingConstants.CENTER );
			this.label11.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label11.setAutoscrolls( false );
			this.label11.setDoubleBuffered( false );
			this.label11.setFont( controlFont );
			this.label11.setBackground( java.awt.SystemColor.control );
			this.label11.setForeground( java.awt.SystemColor.windowText );
			this.label11.setEnabled( true );
			this.label11.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label15
		try
		{
			// This caption is 78 units wide instead of 70, the only caption widened that way.
			this.DUPositionComponent( this.label15, 19, 136, 78, 8, insets );
			this.label15.setText( "Communication link:" );
			this.label15.setVerticalAlignment( SwingConstants.CENTER );
			this.label15.setHorizontalAlignment( SwingConstants.LEFT );
			this.label15.setVerticalTextPosition( SwingConstants.CENTER );
			this.label15.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label15.setAutoscrolls( false );
			this.label15.setDoubleBuffered( false );
			this.label15.setFont( controlFont );
			this.label15.setBackground( java.awt.SystemColor.control );
			this.label15.setForeground( java.awt.SystemColor.windowText );
			this.label15.setEnabled( true );
			this.label15.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label13
		try
		{
			this.DUPositionComponent( this.label13, 19, 150, 70, 8, insets );
			this.label13.setText( "Total connections:" );
			this.label13.setVerticalAlignment( SwingConstants.CENTER );
			this.label13.setHorizontalAlignment( SwingConstants.LEFT );
			this.label13.setVerticalTextPosition( SwingConstants.CENTER );
			this.label13.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label13.setAutoscrolls( false );
			this.label13.setDoubleBuffered( false );
			this.label13.setFont( controlFont );
			this.label13.setBackground( java.awt.SystemColor.control );
			this.label13.setForeground( java.awt.SystemColor.windowText );
			this.label13.setEnabled( true );
			this.label13.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// labelName
		try
		{
			// Value labels start at x 103, 84 units right of the captions, and are 131 units wide,
			// ending at 234 inside the 246-unit page; their text is not set in this method.
			this.DUPositionComponent( this.labelName, 103, 56, 131, 8, insets );
			this.labelName.setVerticalAlignment( SwingConstants.CENTER );
			this.labelName.setHorizontalAlignment( SwingConstants.LEFT );
			this.labelName.setVerticalTextPosition( SwingConstants.CENTER );
			this.labelName.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.labelName.setAutoscrolls( false );
			this.labelName.setDoubleBuffered( false );
			this.labelName.setFont( controlFont );
			this.labelName.setBackground( java.awt.SystemColor.window );
			this.labelName.setForeground( java.awt.SystemColor.windowText );
			this.labelName.setEnabled( true );
			this.labelName.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// labelAddr
		try
		{
			this.DUPositionComponent( this.labelAddr, 103, 80, 131, 8, insets );
			this.labelAddr.setVerticalAlignment( SwingConstants.CENTER );
			this.labelAddr.setHorizontalAlignment( SwingConstants.LEFT );
			this.labelAddr.setVerticalTextPosition( SwingConstants.CENTER );
			this.labelAddr.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.labelAddr.setAutoscrolls( false );
			this.labelAddr.setDoubleBuffered( false );
			this.labelAddr.setFont( controlFont );
			this.labelAddr.setBackground( java.awt.SystemColor.window );
			this.labelAddr.setForeground( java.awt.SystemColor.windowText );
			this.labelAddr.setEnabled( true );
			this.labelAddr.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// labelNumber
		try
		{
			this.DUPositionComponent( this.labelNumber, 103, 94, 131, 8, insets );
			this.labelNumber.setVerticalAlignment( SwingConstants.CENTER );
			this.labelNumber.setHorizontalAlignment( SwingConstants.LEFT );
			this.labelNumber.setVerticalTextPosition( SwingConstants.CENTER );
			this.labelNumber.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.labelNumber.setAutoscrolls( false );
			this.labelNumber.setDoubleBuffered( false );
			this.labelNumber.setFont( controlFont );
			this.labelNumber.setBackground( java.awt.SystemColor.window );
			this.labelNumber.setForeground( java.awt.SystemColor.windowText );
			this.labelNumber.setEnabled( true );
			this.labelNumber.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// labelFname
		try
		{
			this.DUPositionComponent( this.labelFname, 103, 108, 131, 8, insets );
			this.labelFname.setVerticalAlignment( SwingConstants.CENTER );
			this.labelFname.setHorizontalAlignment( SwingConstants.LEFT );
			this.labelFname.setVerticalTextPosition( SwingConstants.CENTER );
			this.labelFname.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.labelFname.setAutoscrolls( false );
			this.labelFname.setDoubleBuffered( false );
			this.labelFname.setFont( controlFont );
			this.labelFname.setBackground( java.awt.SystemColor.window );
			this.labelFname.setForeground( java.awt.SystemColor.windowText );
			this.labelFname.setEnabled( true );
			this.labelFname.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// labelLogname
		try
		{
			this.DUPositionComponent( this.labelLogname, 103, 122, 131, 8, insets );
			this.labelLogname.setVerticalAlignment( SwingConstants.CENTER );
			this.labelLogname.setHorizontalAlignment( SwingConstants.LEFT );
			this.labelLogname.setVerticalTextPosition( SwingConstants.CENTER );
			this.labelLogname.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.labelLogname.setAutoscrolls( false );
			this.labelLogname.setDoubleBuffered( false );
			this.labelLogname.setFont( controlFont );
			this.labelLogname.setBackground( java.awt.SystemColor.window );
			this.labelLogname.setForeground( java.awt.SystemColor.windowText );
			this.labelLogname.setEnabled( true );
			this.labelLogname.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// labelLink
		try
		{
			this.DUPositionComponent( this.labelLink, 103, 136, 131, 8, insets );
			this.labelLink.setVerticalAlignment( SwingConstants.CENTER );
			this.labelLink.setHorizontalAlignment( SwingConstants.LEFT );
			this.labelLink.setVerticalTextPosition( SwingConstants.CENTER );
			this.labelLink.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.labelLink.setAutoscrolls( false );
			this.labelLink.setDoubleBuffered( false );
			this.labelLink.setFont( controlFont );
			this.labelLink.setBackground( java.awt.SystemColor.window );
			this.labelLink.setForeground( java.awt.SystemColor.windowText );
			this.labelLink.setEnabled( true );
			this.labelLink.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// labelTotal
		try
		{
			this.DUPositionComponent( this.labelTotal, 103, 150, 131, 8, insets );
			this.labelTotal.setVerticalAlignment( SwingConstants.CENTER );
			this.labelTotal.setHorizontalAlignment( SwingConstants.LEFT );
			this.labelTotal.setVerticalTextPosition( SwingConstants.CENTER );
			this.labelTotal.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.labelTotal.setAutoscrolls( false );
			this.labelTotal.setDoubleBuffered( false );
			this.labelTotal.setFont( controlFont );
			this.labelTotal.setBackground( java.awt.SystemColor.window );
			this.labelTotal.setForeground( java.awt.SystemColor.windowText );
			this.labelTotal.setEnabled( true );
			this.labelTotal.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label1
		try
		{
			// The "Type:" caption is 33 units wide and 9 high, unlike the 70 by 8 used by the
			// other captions.
			this.DUPositionComponent( this.label1, 19, 40, 33, 9, insets );
			this.label1.setText( "Type:" );
			this.label1.setVerticalAlignment( SwingConstants.CENTER );
			this.label1.setHorizontalAlignment( SwingConstants.LEFT );
			this.label1.setVerticalTextPosition( SwingConstants.CENTER );
			this.label1.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label1.setAutoscrolls( false );
			this.label1.setDoubleBuffered( false );
			this.label1.setFont( controlFont );
			this.label1.setBackground( java.awt.SystemColor.control );
			this.label1.setForeground( java.awt.SystemColor.windowText );
			this.label1.setEnabled( true );
			this.label1.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label31
		try
		{
			this.DUPositionComponent( this.label31, 19, 56, 70, 8, insets );
			this.label31.setText( "Connection name:" );
			this.label31.setVerticalAlignment( SwingConstants.CENTER );
			this.label31.setHorizontalAlignment( SwingConstants.LEFT );
			this.label31.setVerticalTextPosition( SwingConstants.CENTER );
			this.label31.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label31.setAutoscrolls( false );
			this.label31.setDoubleBuffered( false );
			this.label31.setFont( controlFont );
			this.label31.setBackground( java.awt.SystemColor.control );
			this.label31.setForeground( java.awt.SystemColor.windowText );
			this.label31.setEnabled( true );
			this.label31.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		// label21
		try
		{
			// Sits in the value column beside "Type:" but, unlike the other value labels, carries
			// fixed text and the control background.
			this.DUPositionComponent( this.label21, 103, 40, 70, 8, insets );
			this.label21.setText( "Connected User" );
			this.label21.setVerticalAlignment( SwingConstants.CENTER );
			this.label21.setHorizontalAlignment( SwingConstants.LEFT );
			this.label21.setVerticalTextPosition( SwingConstants.CENTER );
			this.label21.setHorizontalTextPosition( SwingConstants.RIGHT );
			this.label21.setAutoscrolls( false );
			this.label21.setDoubleBuffered( false );
			this.label21.setFont( controlFont );
			this.label21.setBackground( java.awt.SystemColor.control );
			this.label21.setForeground( java.awt.SystemColor.windowText );
			this.label21.setEnabled( true );
			this.label21.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

		//}}

		rpm.setResizePercent( this.jlabel1, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		// Every control is registered with an identical all-zero rectangle; a control added to the
		// page but left out of this list stays unregistered with the layout.
		rpm.setResizePercent( this.groupbox1, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.groupbox2, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.textName, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label17, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label7, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label9, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label11, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label15, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label13, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.labelName, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.labelAddr, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.labelNumber, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.labelFname, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.labelLogname, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.labelLink, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.labelTotal, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label1, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label31, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		rpm.setResizePercent( this.label21, new java.awt.Rectangle( 0, 0, 0, 0 ) );
		// ret is never changed after being set to true, so this method returns true whenever it
		// completes; failures outside the per-control try blocks, such as in add or
		// setResizePercent, throw instead.
		return ( ret );
	}
}
