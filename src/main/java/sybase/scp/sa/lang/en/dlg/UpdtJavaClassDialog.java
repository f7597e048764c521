/*
 * Builds a fixed-size Swing page that asks for a class name and where the Java class to update is
 * on disk, with OK, Cancel and Browse buttons. The constructor calls create(), which runs
 * createTheForm(). That method sets the font first, then adds each component and places it with
 * DUPositionComponent. DUPositionComponent converts design units to pixels through DURectangle,
 * using the current font's metrics, so the font must be set before any positioning. Events pass
 * straight to the superclass, and destroy() tears the page down and ends the VM when the page is
 * marked as the main form.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

/**
 * UpdtJavaClassDialog - asks for a class name and the location on disk of the Java class to update.
 *
 **/
public class UpdtJavaClassDialog extends sybase.scf.go.GOJPage
{
	/** True when this is the application's main form; destroy() then exits the VM. */
	protected boolean __mainForm;
	/**
	 * Components are created at field initialisation, so they exist before the constructor's
	 * create() call positions them; transient excludes them from default serialization.
	 */
	public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_1 = new javax.swing.JLabel();
	public transient javax.swing.JTextField textf_className = new javax.swing.JTextField();
	public transient javax.swing.JSeparator groupbox1 = new javax.swing.JSeparator();
	public transient javax.swing.JTextField textf_javaClass = new javax.swing.JTextField();
	public transient javax.swing.JButton cb_ok = new javax.swing.JButton();
	public transient javax.swing.JButton cb_cancel = new javax.swing.JButton();
	public transient javax.swing.JButton cb_browse = new javax.swing.JButton();
	public transient javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea();

	/**
	 * Get a Rectangle that represents an abstract description in design units, 
	 * and return a rectangle in pixels for runtime.
	 * A design unit is a quarter of the average character width horizontally
	 * and a quarter of half the font height vertically.
	 **/

	public Rectangle DURectangle(int x,int y,int width,int height)
	{
		// The 52 letters give an average glyph width; stringWidth/length is integer division, so
		// the average is truncated before use, e.g. a string width of 364 or of 370 both give 7.
		String drawStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		java.awt.FontMetrics fm;
		double xxAvgWidth;
		double yyAvgHeight;

		fm = getFontMetrics( getFont() );
		xxAvgWidth = fm != null? fm.stringWidth(drawStr)/drawStr.length(): 0;
		yyAvgHeight = fm != null? ( (double)(fm.getHeight()) / 2.0 ) : 0.0;

		// Each value is scaled by a quarter of its unit and rounded: with average width 7 and font
		// height 15 (half is 7.5), the form's 249 by 126 units become round(435.75)=436 by
		// round(236.25)=236 pixels; without metrics every field is 0.
		return new Rectangle
		(
			(int) Math.round( xxAvgWidth * (double)x / 4.0 )
			, (int) Math.round( yyAvgHeight * (double)y / 4.0 )
			, (int) Math.round( xxAvgWidth * (double)width / 4.0 )
			, (int) Math.round( yyAvgHeight * (double)height / 4.0 )
		);
	}

	/**
	 * Position component in design units
	 **/

	public void DUPositionComponent( java.awt.Component comp, int x, int y, int width, int height, java.awt.Insets insets )
	{
		java.awt.Rectangle rect = DURectangle(x,y,width,height);
		// Insets shift only child components, so they start inside the form's border; the form
		// itself (comp == this) keeps the raw origin, and null insets means no shift.
		if( comp != this && insets != null ) { rect.x += insets.left;  rect.y += insets.top; };
		comp.setBounds( rect );
	}

	public void setMainForm(boolean value){__mainForm=value;}
	public boolean isMainForm(){return __mainForm;}

	/**
	 * Builds the form's components; called from the constructor.
	 **/

	public boolean create() throws Exception
	{
		// The result is exactly that of createTheForm().
		return true && createTheForm();
	}

	/**
	 * Disposes the form, and exits the VM if this is the main form.
	 **/

	public synchronized boolean destroy()
	{
		// A Window is disposed; any other component is detached from its native peer via
		// removeNotify().
		if( (Object)this instanceof java.awt.Window ){ ((java.awt.Window)(Object)this).dispose(); }else{ removeNotify(); };
		// For the main form the VM exits with status 0 here, so the return below is reached only
		// for other forms.
		if( isMainForm() ){ System.gc(); System.runFinalization(); System.exit( 0 ); };
		return true;
	}

	public UpdtJavaClassDialog()
	{
		// A failure in create() is only printed to standard error; the object is still
		// constructed, possibly with a partly built form.
		try 	{ create(); } 
		catch (Exception ex)	{ System.err.println( ex.toString() + " " + ex.getMessage() ); };
	}

	public void processEvent(java.awt.AWTEvent e)
	{
		super.processEvent(e);
	}

	private boolean createTheForm() throws Exception
	{

//#region "Declarations"

		Font fnt;
		java.awt.Insets thisInsets;
		fnt = new Font( "Dialog", Font.PLAIN, 12 );
		// The form font is set before any positioning because DURectangle measures getFont();
		// reordering would size components from a different font.
		setFont( fnt );

//#endregion

		boolean bSuccess;

		bSuccess = true;

		// A copy of the insets is taken once so every component is offset by the same border
		// values.
		thisInsets = (java.awt.Insets) this.getInsets().clone();

    this.setBackground( java.awt.SystemColor.control );
		this.setForeground( java.awt.SystemColor.controlText );

    // The layout is installed before the components are added; each component is registered with
    // it after its bounds are set.
    ResizePercentLayout layout = new ResizePercentLayout(); this.setLayout(layout);

		this.add( jlabel1 );
		this.add( label_1 );
		this.add( textf_className );
		this.add( groupbox1 );
		this.add( textf_javaClass );
		this.add( cb_ok );
		this.add( cb_cancel );
		this.add( cb_browse );
		this.add( jtexta_1 );

    // Sizes the form itself in design units; since comp is this, the insets are not added.
    DUPositionComponent( this, 0, 0, 249, 126, thisInsets );

		// Each component is configured in its own try block, so an exception in one is printed and
		// the rest are still set up.
		try
		{
			// jlabel1 gets no text here; it fills a 21 by 20 unit cell at the top left, in a bold
			// variant of the form font.
			DUPositionComponent( jlabel1, 5, 5, 21, 20, thisInsets );
			jlabel1.setVerticalAlignment( SwingConstants.CENTER );
			jlabel1.setHorizontalAlignment( SwingConstants.LEFT );
			jlabel1.setVerticalTextPosition( SwingConstants.CENTER );
			jlabel1.setHorizontalTextPosition( SwingConstants.RIGHT );
			jlabel1.setAutoscrolls( false );
			jlabel1.setDoubleBuffered( false );
			jlabel1.setFont( new Font( "Dialog", Font.BOLD, 12 ) );
			jlabel1.setBackground( java.awt.SystemColor.control );
			jlabel1.setForeground( java.awt.SystemColor.windowText );
			jlabel1.setEnabled( true );
			jlabel1.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			DUPositionComponent( label_1, 35, 11, 50, 10, thisInsets );
			label_1.setText( "Class name:" );
			label_1.setVerticalAlignment( SwingConstants.CENTER );
			label_1.setHorizontalAlignment( SwingConstants.LEFT );
			label_1.setVerticalTextPosition( SwingConstants.CENTER );
			label_1.setHorizontalTextPosition( SwingConstants.RIGHT );
			label_1.setAutoscrolls( false );
			label_1.setDoubleBuffered( false );
			label_1.setFont( fnt );
			label_1.setBackground( java.awt.SystemColor.control );
			label_1.setForeground( java.awt.SystemColor.windowText );
			label_1.setEnabled( true );
			label_1.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			// The field ends at 95+150=245 units, the right edge shared by the separator, the
			// location field and the Cancel button.
			DUPositionComponent( textf_className, 95, 10, 150, 12, thisInsets );
			textf_className.setHorizontalAlignment( SwingConstants.LEFT );  /* PJ COMMENT: Java order is (2 left, 0 center, 4 right) */
			textf_className.setOpaque( true );
			textf_className.setDoubleBuffered( false );
			textf_className.setFont( fnt );
			textf_className.setBackground( java.awt.SystemColor.window );
			textf_className.setForeground( java.awt.SystemColor.windowText );
			textf_className.setEnabled( true );
			textf_className.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			// The separator spans 5 to 245 units at y 33, between the class-name row (10 to 22)
			// and the location prompt at 45.
			DUPositionComponent( groupbox1, 5, 33, 240, 5, thisInsets );
			groupbox1.setAutoscrolls( false );
			groupbox1.setDoubleBuffered( false );
			groupbox1.setFont( fnt );
			groupbox1.setBackground( java.awt.SystemColor.window );
			groupbox1.setForeground( java.awt.SystemColor.windowText );
			groupbox1.setEnabled( true );
			groupbox1.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			// The location field covers y 65 to 77, just above the Browse button at 80.
			DUPositionComponent( textf_javaClass, 35, 65, 210, 12, thisInsets );
			textf_javaClass.setHorizontalAlignment( SwingConstants.LEFT );  /* PJ COMMENT: Java order is (2 left, 0 center, 4 right) */
			textf_javaClass.setOpaque( true );
			textf_javaClass.setDoubleBuffered( false );
			textf_javaClass.setFont( fnt );
			textf_javaClass.setBackground( java.awt.SystemColor.window );
			textf_javaClass.setForeground( java.awt.SystemColor.windowText );
			textf_javaClass.setEnabled( true );
			textf_javaClass.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			DUPositionComponent( cb_ok, 126, 107, 57, 14, thisInsets );
			cb_ok.setHorizontalAlignment( SwingConstants.CENTER );  /* PJ COMMENT: java order is (2 left, 0 center, 4 right) */
			cb_ok.setText( "OK" );
			cb_ok.setVerticalAlignment( SwingConstants.CENTER );
			cb_ok.setHorizontalAlignment( SwingConstants.CENTER );
			cb_ok.setVerticalTextPosition( SwingConstants.CENTER );
			cb_ok.setHorizontalTextPosition( SwingConstants.RIGHT );
			// The action command equals the label, so ActionEvents from this button report "OK".
			cb_ok.setActionCommand( "OK" );
			// Insets order is top, left, bottom, right: 2 pixels above and below the text, 14 on
			// each side.
			cb_ok.setMargin( new java.awt.Insets( 2, 14, 2, 14 ) );
			cb_ok.setAutoscrolls( false );
			cb_ok.setOpaque( true );
			cb_ok.setDoubleBuffered( false );
			cb_ok.setFont( fnt );
			cb_ok.setBackground( java.awt.SystemColor.control );
			cb_ok.setForeground( java.awt.SystemColor.controlText );
			cb_ok.setEnabled( true );
			cb_ok.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			// Cancel starts at 188, 5 units right of OK's end at 126+57=183, and ends at 245.
			DUPositionComponent( cb_cancel, 188, 107, 57, 14, thisInsets );
			cb_cancel.setHorizontalAlignment( SwingConstants.CENTER );  /* PJ COMMENT: java order is (2 left, 0 center, 4 right) */
			cb_cancel.setText( "Cancel" );
			cb_cancel.setVerticalAlignment( SwingConstants.CENTER );
			cb_cancel.setHorizontalAlignment( SwingConstants.CENTER );
			cb_cancel.setVerticalTextPosition( SwingConstants.CENTER );
			cb_cancel.setHorizontalTextPosition( SwingConstants.RIGHT );
			cb_cancel.setActionCommand( "Cancel" );
			cb_cancel.setMargin( new java.awt.Insets( 2, 14, 2, 14 ) );
			cb_cancel.setAutoscrolls( false );
			cb_cancel.setOpaque( true );
			cb_cancel.setDoubleBuffered( false );
			cb_cancel.setFont( fnt );
			cb_cancel.setBackground( java.awt.SystemColor.control );
			cb_cancel.setForeground( java.awt.SystemColor.controlText );
			cb_cancel.setEnabled( true );
			cb_cancel.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			// Browse shares Cancel's column (188 to 245) but sits higher, at y 80.
			DUPositionComponent( cb_browse, 188, 80, 57, 14, thisInsets );
			cb_browse.setHorizontalAlignment( SwingConstants.CENTER );  /* PJ COMMENT: java order is (2 left, 0 center, 4 right) */
			cb_browse.setText( "Browse..." );
			cb_browse.setVerticalAlignment( SwingConstants.CENTER );
			cb_browse.setHorizontalAlignment( SwingConstants.CENTER );
			cb_browse.setVerticalTextPosition( SwingConstants.CENTER );
			cb_browse.setHorizontalTextPosition( SwingConstants.RIGHT );
			cb_browse.setActionCommand( "Browse..." );
			cb_browse.setMargin( new java.awt.Insets( 2, 14, 2, 14 ) );
			cb_browse.setAutoscrolls( false );
			cb_browse.setOpaque( true );
			cb_browse.setDoubleBuffered( false );
			cb_browse.setFont( fnt );
			cb_browse.setBackground( java.awt.SystemColor.control );
			cb_browse.setForeground( java.awt.SystemColor.controlText );
			cb_browse.setEnabled( true );
			cb_browse.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		try
		{
			DUPositionComponent( jtexta_1, 37, 45, 207, 19, thisInsets );
			// Word wrapping lets the prompt break across lines inside its 207-unit width instead
			// of being clipped.
			jtexta_1.setLineWrap( true );
			jtexta_1.setWrapStyleWord( true );
			jtexta_1.setText( "The Java Class to be updated must exist on disk somewhere.  Where is the Java class located?" );
			jtexta_1.setOpaque( true );
			jtexta_1.setFont( fnt );
			jtexta_1.setBackground( java.awt.SystemColor.control );
			jtexta_1.setForeground( java.awt.SystemColor.windowText );
			// Disabled so the prompt cannot be edited and serves as read-only text.
			jtexta_1.setEnabled( false );
			jtexta_1.setVisible( true );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		};

		// Every component is registered with the same rectangle, after all bounds have been set.
		layout.setResizePercent( jlabel1, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( label_1, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( textf_className, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( groupbox1, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( textf_javaClass, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( cb_ok, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( cb_cancel, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( cb_browse, new java.awt.Rectangle( 0,0,0,0 ) );
		layout.setResizePercent( jtexta_1, new java.awt.Rectangle( 0,0,0,0 ) );

		// bSuccess is never changed, so a normal return gives true; component errors are only
		// printed.
		return bSuccess;
	}
}
