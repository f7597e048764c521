/*
 * Builds a fixed-size wizard page where the user chooses between a row-level and a statement-level
 * trigger with two mutually exclusive radio buttons, under a prompt label and a wrapped
 * explanatory text, with an empty bold label in the left column. The constructor calls create,
 * which runs createTheForm once. That method adds every child to this page, switches to absolute
 * positioning and sizes and places each control through DUPositionComponent, which uses
 * DURectangle to turn dialog units into pixels from the page font. No listeners are attached here;
 * other code reaches the controls through the public fields.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

public class TriggerWizGOPage3 extends GOJPage {

	/**
	 * Set only through setMainForm; when true, destroy ends the whole JVM instead of just tearing
	 * down this page.
	 */
	protected boolean __mainForm;
	/**
	 * Holds _row and _statement so selecting one clears the other; neither starts selected, so the
	 * page can show no choice at all.
	 */
	protected ButtonGroup checkboxGroup = new ButtonGroup();
	public transient JLabel label1 = new JLabel();
	public transient JRadioButton _row = new JRadioButton();
	public transient JRadioButton _statement = new JRadioButton();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	// Converts dialog units (quarter character width / eighth character height) to pixels
	public java.awt.Rectangle DURectangle ( int x, int y, int w, int h ) {
		// Average width over these 52 letters uses integer division, so the fraction is dropped
		// before it becomes a double: a stringWidth of 364 or of 370 both give a charWidth of 7.
		String sChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics( super.getFont() );
		// With no font metrics both sizes are 0, so every rectangle becomes 0,0,0,0 and the
		// control is invisible.
		double charWidth  = ( fm != null ? ( fm.stringWidth( sChar ) / sChar.length() ) : 0 );
		double charHeight = ( fm != null ? ( fm.getHeight() / 2.0 ) : 0 );
		// Example with charWidth 7 and a font height of 16 (charHeight 8): label1 at 108,59,165,8
		// gives x=round(7*108/4)=189, y=round(8*59/4)=118, w=round(288.75)=289, h=round(8*8/4)=16.
		return new java.awt.Rectangle(
			(int) Math.round( charWidth * x / 4.0 ),
			(int) Math.round( charHeight * y / 4.0 ),
			(int) Math.round( charWidth * w / 4.0 ),
			(int) Math.round( charHeight * h / 4.0 )
		);
	}

	/**
	 * Shifts the pixel rectangle by the container's left and top insets so children clear its
	 * border; width and height are not changed. The page itself is never shifted, and null insets
	 * mean no shift.
	 */
	public void DUPositionComponent ( java.awt.Component comp, int x, int y, int w, int h, Insets i ) {
		java.awt.Rectangle r = DURectangle ( x, y, w, h );
		if ( comp != this && i != null ) {
			r.x += i.left;
			r.y += i.top;
		}
		// These bounds are kept only because the page uses a null layout; a layout manager would
		// recompute them.
		comp.setBounds ( r );
	}

	public void setMainForm ( boolean b ) {
		__mainForm = b;
	}

	public boolean isMainForm () {
		return __mainForm;
	}

	/**
	 * Returns whatever createTheForm returns, which is always true; any exception it throws goes
	 * to the caller.
	 */
	public boolean create () throws Exception {
		boolean ok = true;
		ok = ok && createTheForm();
		return ok;
	}

	public synchronized boolean destroy () {
		// Casting to Object first lets this instanceof test compile whatever the declared
		// superclass is.
		if ( (Object) this instanceof java.awt.Window ) {
			((java.awt.Window)(Object)this).dispose();
		} else {
			// Not a window, so the component is made undisplayable rather than disposed.
			super.removeNotify();
		}
		if ( isMainForm() ) {
			System.gc();
			System.runFinalization();
			// Terminates the process, so true is returned only when this is not the main form.
			System.exit( 0 );
		}
		return true;
	}

	/**
	 * The form is built at construction; a failure is only printed to standard error, and the
	 * object is still returned, possibly with some controls unset.
	 */
	public TriggerWizGOPage3 () {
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
		// Style 0 is Font.PLAIN. The page font is set before any positioning because DURectangle
		// measures super.getFont().
		Font f = new Font( "Dialog", 0, 12 );
		super.setFont( f );

		boolean ok = true;
		// A private copy of the page insets, taken once and used to offset every child.
		Insets insets = (Insets) super.getInsets().clone();

		// Dialog Properties
		super.setBackground( java.awt.SystemColor.control );
		super.setForeground( java.awt.SystemColor.controlText );
		// Null layout makes each child's setBounds the final position.
		super.setLayout( null );

		Container container0 = this;
		container0.add( label1 );
		container0.add( _row );
		container0.add( _statement );
		container0.add( multiLineLabel1 );
		container0.add( jlabel1 );
		// Sizes the page to 333 by 140 dialog units; passing this skips the inset offset.
		DUPositionComponent( this, 0, 0, 333, 140, insets );

		// Each control is set up in its own try block, so a failure is logged and the remaining
		// controls are still built.
		try {
			DUPositionComponent( label1, 108, 59, 165, 8, insets );
			label1.setText( "What type of trigger do you wish to create?" );
			label1.setVerticalAlignment( JLabel.CENTER );
			label1.setHorizontalAlignment( JLabel.LEFT );
			label1.setVerticalTextPosition( JLabel.CENTER );
			label1.setHorizontalTextPosition( JLabel.RIGHT );
			label1.setFont( f );
			label1.setBackground( java.awt.SystemColor.control );
			label1.setForeground( java.awt.SystemColor.windowText );
			label1.setEnabled( true );
			label1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( _row, 136, 73, 79, 10, insets );
			checkboxGroup.add( _row );
			_row.setText( "Row-level trigger" );
			_row.setVerticalAlignment( JRadioButton.CENTER );
			_row.setHorizontalAlignment( JRadioButton.LEFT );
			_row.setVerticalTextPosition( JRadioButton.CENTER );
			_row.setHorizontalTextPosition( JRadioButton.RIGHT );
			_row.setBorderPainted( false );
			_row.setMargin( new Insets(2,2,2,2) );
			_row.setOpaque( true );
			_row.setFont( f );
			_row.setBackground( java.awt.SystemColor.control );
			_row.setForeground( java.awt.SystemColor.windowText );
			_row.setEnabled( true );
			_row.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( _statement, 136, 86, 100, 10, insets );
			checkboxGroup.add( _statement );
			_statement.setText( "Statement-level trigger" );
			_statement.setVerticalAlignment( JRadioButton.CENTER );
			_statement.setHorizontalAlignment( JRadioButton.LEFT );
			_statement.setVerticalTextPosition( JRadioButton.CENTER );
			_statement.setHorizontalTextPosition( JRadioButton.RIGHT );
			_statement.setBorderPainted( false );
			_statement.setMargin( new Insets(2,2,2,2) );
			_statement.setOpaque( true );
			_statement.setFont( f );
			_statement.setBackground( java.awt.SystemColor.control );
			_statement.setForeground( java.awt.SystemColor.windowText );
			_statement.setEnabled( true );
			_statement.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// The text area acts as a wrapped, read-only label placed above the question.
			DUPositionComponent( multiLineLabel1, 108, 15, 217, 24, insets );
			multiLineLabel1.setLineWrap ( true );
			multiLineLabel1.setWrapStyleWord ( true );
			multiLineLabel1.setText( "Row-level triggers can be defined to execute before or after the insert, update, or delete.  Statement-level triggers execute after the statement." );
			multiLineLabel1.setEditable( false );
			multiLineLabel1.setOpaque( true );
			multiLineLabel1.setFont( f );
			multiLineLabel1.setBackground( java.awt.SystemColor.control );
			multiLineLabel1.setForeground( java.awt.SystemColor.windowText );
			// Disabled as well as non-editable, so it takes no input; Swing paints it in the
			// disabled text colour.
			multiLineLabel1.setEnabled( false );
			multiLineLabel1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// No text is set here; the bold font (style 1) only applies to text set elsewhere.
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
		// ok is never changed, so this is always true.
		return ok;
	}
}
