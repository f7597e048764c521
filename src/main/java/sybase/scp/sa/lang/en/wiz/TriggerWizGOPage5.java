/*
 * Builds a wizard page where the user picks a conflict trigger template from a drop-down list,
 * below a wrapped explanatory text, with an empty bold label in the left column. The constructor
 * runs create once, which calls createTheForm to add the three controls to this page under a null
 * layout and place each one in dialog units through DUPositionComponent, which converts them to
 * pixels with DURectangle from the page font.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

public class TriggerWizGOPage5 extends GOJPage {

	protected boolean __mainForm;
	/**
	 * No items are added to this combo box in this class, so it starts empty.
	 */
	public transient JComboBox _template = new JComboBox();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	// Converts dialog units (quarter character width / eighth character height) to pixels
	public java.awt.Rectangle DURectangle ( int x, int y, int w, int h ) {
		String sChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics( super.getFont() );
		// Truncating integer division: a 52-letter width of 390 gives charWidth 7.
		double charWidth  = ( fm != null ? ( fm.stringWidth( sChar ) / sChar.length() ) : 0 );
		double charHeight = ( fm != null ? ( fm.getHeight() / 2.0 ) : 0 );
		return new java.awt.Rectangle(
			(int) Math.round( charWidth * x / 4.0 ),
			(int) Math.round( charHeight * y / 4.0 ),
			(int) Math.round( charWidth * w / 4.0 ),
			(int) Math.round( charHeight * h / 4.0 )
		);
	}

	/**
	 * Offsets children by the page's left and top insets; the page itself and null insets get no
	 * shift.
	 */
	public void DUPositionComponent ( java.awt.Component comp, int x, int y, int w, int h, Insets i ) {
		java.awt.Rectangle r = DURectangle ( x, y, w, h );
		if ( comp != this && i != null ) {
			r.x += i.left;
			r.y += i.top;
		}
		comp.setBounds ( r );
	}

	public void setMainForm ( boolean b ) {
		__mainForm = b;
	}

	public boolean isMainForm () {
		return __mainForm;
	}

	public boolean create () throws Exception {
		boolean ok = true;
		ok = ok && createTheForm();
		return ok;
	}

	/**
	 * For the main form this ends the JVM after teardown, so it does not return.
	 */
	public synchronized boolean destroy () {
		if ( (Object) this instanceof java.awt.Window ) {
			((java.awt.Window)(Object)this).dispose();
		} else {
			super.removeNotify();
		}
		if ( isMainForm() ) {
			System.gc();
			System.runFinalization();
			System.exit( 0 );
		}
		return true;
	}

	/**
	 * Construction always finishes; build errors are only printed to standard error.
	 */
	public TriggerWizGOPage5 () {
		try {
			create();
		} catch ( Exception e ) {
			System.err.println ( e.toString() + " " + e.getMessage() );
		}
	}

	public void processEvent( java.awt.AWTEvent e ) {
		super.processEvent( e );
	}

	private boolean createTheForm() throws Exception {
		Font f = new Font( "Dialog", 0, 12 );
		super.setFont( f );

		boolean ok = true;
		// A single copy of the page insets is used for all three controls.
		Insets insets = (Insets) super.getInsets().clone();

		// Dialog Properties
		super.setBackground( java.awt.SystemColor.control );
		super.setForeground( java.awt.SystemColor.controlText );
		super.setLayout( null );

		Container container0 = this;
		container0.add( _template );
		container0.add( multiLineLabel1 );
		container0.add( jlabel1 );
		// The page is 313 by 140 dialog units and is not offset by its own insets.
		DUPositionComponent( this, 0, 0, 313, 140, insets );

		try {
			// Example with charWidth 7 and charHeight 8: the width is
			// round(7*150/4)=round(262.5)=263 and the height is 8*15/4=30 pixels.
			DUPositionComponent( _template, 120, 55, 150, 15, insets );
			_template.setFont( f );
			_template.setBackground( java.awt.SystemColor.window );
			_template.setForeground( java.awt.SystemColor.windowText );
			_template.setEnabled( true );
			_template.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// The text block spans vertical units 15 to 49, just above the combo box at 55.
			DUPositionComponent( multiLineLabel1, 110, 15, 187, 34, insets );
			multiLineLabel1.setLineWrap ( true );
			multiLineLabel1.setWrapStyleWord ( true );
			multiLineLabel1.setText( "You may now select a conflict trigger template from the list below.  Choose the template type that best fits the trigger you are writing, or choose 'User Defined' for an empty template." );
			multiLineLabel1.setEditable( false );
			multiLineLabel1.setOpaque( true );
			multiLineLabel1.setFont( f );
			multiLineLabel1.setBackground( java.awt.SystemColor.control );
			multiLineLabel1.setForeground( java.awt.SystemColor.windowText );
			// Disabled and non-editable, so it takes no input.
			multiLineLabel1.setEnabled( false );
			multiLineLabel1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Bold style 1 with no text set in this class.
			DUPositionComponent( jlabel1, 8, 6, 85, 125, insets );
			jlabel1.setVerticalAlignment( JLabel.CENTER );
			jlabel1.setHorizontalAlignment( JLabel.LEFT );
			jlabel1.setVerticalTextPosition( JLabel.CENTER );
			jlabel1.setHorizontalTextPosition( JLabel.RIGHT );
			jlabel1.setFont( new Font("Dialog",1,12) );
			jlabel1.setBackground( java.awt.SystemColor.control );
			jlabel1.setForeground( java.awt.SystemColor.windowText );
			jlabel1.setEnabled( true );
			jlabel1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		// Always true.
		return ok;
	}
}
