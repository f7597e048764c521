/*
 * Builds a fixed-layout wizard page that asks for a new remote user's name, a password and its
 * confirmation, with a preselected "allowed to connect" check box below a wrapped welcome text.
 * The constructor calls create, which calls createTheForm. That method sets the page font first,
 * then adds every child and places each one through DUPositionComponent, which turns dialog-unit
 * coordinates into pixels with DURectangle from the current font's metrics. The components are
 * public fields, so other code can read the entered values. destroy tears the page down, and it
 * ends the JVM only when setMainForm(true) was called.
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

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteUserWizGOPage1 extends GOJPage {
	/**
	 * Stays false unless setMainForm(true) is called; destroy checks it to decide whether to exit
	 * the process.
	 */
	protected boolean __mainForm;
	/**
	 * Each child is created by its field initializer, which runs before the constructor body, so
	 * all of them exist when createTheForm adds and places them.
	 */
	public transient JLabel label_1 = new JLabel();;
	public transient JTextField textf_RemoteUserName = new JTextField();;
	public transient JLabel label_2 = new JLabel();;
	public transient JLabel label_3 = new JLabel();;
	public transient JPasswordField textf_Password = new JPasswordField();;
	public transient JLabel label_4 = new JLabel();;
	public transient JPasswordField textf_Confirm = new JPasswordField();;
	public transient JCheckBox checkbox_AllowConnect = new JCheckBox();;
	public transient JTextArea multiLineLabel1 = new JTextArea();;
	public transient JLabel jlabel1 = new JLabel();;

	/**
	 * Converts dialog units to pixels: one horizontal unit is a quarter of the average letter
	 * width, and one vertical unit is a quarter of half the font height. The average width uses
	 * integer division, so it is truncated; for example, a stringWidth of 364 over 52 letters
	 * gives 7, so CX 100 becomes round(7*100/4) = 175. A height of 16 gives 8, so CY 40 becomes
	 * 80. With no metrics every value is zero.
	 */
	public Rectangle DURectangle(int CX, int CY, int cX, int cY) {
		final String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";		
		FontMetrics metrics = this.getFontMetrics( this.getFont() );
		double dXOffset = metrics == null ? 0 : (metrics.stringWidth( characters ) / characters.length());
		double dYOffset = metrics == null ? 0.0 : (metrics.getHeight() / 2.0);

		return new Rectangle(
			(int)Math.round( dXOffset * CX / 4 ),
			(int)Math.round( dYOffset * CY / 4 ),
			(int)Math.round( dXOffset * cX / 4 ),
			(int)Math.round( dYOffset * cY / 4 ) );
	}

	/**
	 * Child components are shifted right and down by the container insets, while the page itself
	 * keeps the raw position; null insets leave the bounds unshifted.
	 */
	public void DUPositionComponent( Component comp, int CX, int CY, int cX, int cY, Insets insets ) {
		Rectangle bounds = DURectangle( CX, CY, cX, cY );
		if ( comp != this && insets != null ) {
			bounds.x += insets.left;
			bounds.y += insets.top;
		}
		comp.setBounds( bounds );
	}	

	public void setMainForm( boolean isMainForm ) {
		__mainForm = isMainForm;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * createTheForm returns true on every path shown, so failures here surface as exceptions
	 * rather than a false result.
	 */
	public boolean create() throws Exception {
		boolean result = true;

		result &= createTheForm();

		return result;
	}

	/**
	 * Disposes the page if it is a Window, otherwise detaches it with removeNotify. For a main
	 * form it then forces garbage collection and finalization and calls System.exit(0), so the
	 * return is reached only for pages that are not the main form.
	 */
	public synchronized boolean destroy() {
		if ( (Object)this instanceof Window ) {
			((Window)(Object)this).dispose();
		} else {
			((JComponent)this).removeNotify();
		}
		if( isMainForm() ) {
			System.gc();
			System.runFinalization();
			System.exit( 0 );
		}
		return true;
	}

	/**
	 * Any exception from create is printed to standard error and swallowed, so construction does
	 * not fail, but the page may be left partly built.
	 */
	public RemoteUserWizGOPage1() {
		try {
			create();
		} catch ( Exception e ) {
			System.err.println( e.toString() + " " + e.getMessage() );
		}
	}

	public void processEvent( AWTEvent e ) {
		super.processEvent( e );
	}

	private boolean createTheForm() throws Exception {
		boolean result = true;

		// The font must be set before any placement, because DURectangle measures this component's
		// own font; placing first would use a different scale.
		Font font = new Font("Dialog", Font.PLAIN, 12);
		((JComponent)this).setFont( font );

		// One copy of the insets, taken before any child is added, is passed to every placement so
		// all children share the same offset.
		Insets insets = (Insets)((JComponent)this).getInsets().clone();

		((JComponent)this).setBackground( SystemColor.control );
		((JComponent)this).setForeground( SystemColor.controlText );
		// With a null layout the bounds set below are final; children are not moved or resized
		// when the page changes size.
		this.setLayout( null );

		this.add( label_1 );
		this.add( textf_RemoteUserName );
		this.add( label_2 );
		this.add( label_3 );
		this.add( textf_Password );
		this.add( label_4 );
		this.add( textf_Confirm );
		this.add( checkbox_AllowConnect );
		this.add( multiLineLabel1 );
		this.add( jlabel1 );

		// Sizes the page to 334 by 137 dialog units at the origin, with no inset shift.
		DUPositionComponent( this, 0, 0, 334, 137, insets );

		// Each component is configured in its own try block, so a failure prints a stack trace and
		// leaves only that component partly set up while the rest are still configured.
		try {
			DUPositionComponent( label_1, 100, 40, 165, 13, insets );
			label_1.setText( "What is the name of the new remote user?" );
			label_1.setVerticalAlignment( SwingConstants.CENTER );
			label_1.setHorizontalAlignment( SwingConstants.LEFT );
			label_1.setVerticalTextPosition( SwingConstants.CENTER );
			label_1.setHorizontalTextPosition( SwingConstants.RIGHT );
			label_1.setFont( font );
			label_1.setBackground( SystemColor.control );
			label_1.setForeground( SystemColor.windowText );
			label_1.setEnabled( true );
			label_1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( textf_RemoteUserName, 111, 54, 207, 12, insets );

			textf_RemoteUserName.setHorizontalAlignment( SwingConstants.LEFT );
			textf_RemoteUserName.setOpaque( true );
			textf_RemoteUserName.setFont( font );
			textf_RemoteUserName.setBackground( SystemColor.window );
			textf_RemoteUserName.setForeground( SystemColor.windowText );
			textf_RemoteUserName.setEnabled( true );
			textf_RemoteUserName.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( label_2, 100, 75, 153, 10, insets );
			label_2.setText( "What is the password for the new user?" );
			label_2.setVerticalAlignment( SwingConstants.CENTER );
			label_2.setHorizontalAlignment( SwingConstants.LEFT );
			label_2.setVerticalTextPosition( SwingConstants.CENTER );
			label_2.setHorizontalTextPosition( SwingConstants.RIGHT );
			label_2.setFont( font );
			label_2.setBackground( SystemColor.control );
			label_2.setForeground( SystemColor.windowText );
			label_2.setEnabled( true );
			label_2.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( label_3, 113, 90, 45, 10, insets );
			label_3.setText( "Password:" );
			label_3.setVerticalAlignment( SwingConstants.CENTER );
			label_3.setHorizontalAlignment( SwingConstants.LEFT );
			label_3.setVerticalTextPosition( SwingConstants.CENTER );
			label_3.setHorizontalTextPosition( SwingConstants.RIGHT );
			label_3.setFont( font );
			label_3.setBackground( SystemColor.control );
			label_3.setForeground( SystemColor.windowText );
			label_3.setEnabled( true );
			label_3.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( textf_Password, 159, 89, 159, 12, insets );

			textf_Password.setHorizontalAlignment( SwingConstants.LEFT );
			textf_Password.setOpaque( true );
			textf_Password.setEchoChar( '*' );
			textf_Password.setFont( font );
			textf_Password.setBackground( SystemColor.window );
			textf_Password.setForeground( SystemColor.windowText );
			textf_Password.setEnabled( true );
			textf_Password.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( label_4, 113, 105, 45, 10, insets );
			label_4.setText( "Confirm:" );
			label_4.setVerticalAlignment( SwingConstants.CENTER );
			label_4.setHorizontalAlignment( SwingConstants.LEFT );
			label_4.setVerticalTextPosition( SwingConstants.CENTER );
			label_4.setHorizontalTextPosition( SwingConstants.RIGHT );
			label_4.setFont( font );
			label_4.setBackground( SystemColor.control );
			label_4.setForeground( SystemColor.windowText );
			label_4.setEnabled( true );
			label_4.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( textf_Confirm, 159, 104, 159, 12, insets );

			textf_Confirm.setHorizontalAlignment( SwingConstants.LEFT );
			textf_Confirm.setOpaque( true );
			textf_Confirm.setEchoChar( '*' );
			textf_Confirm.setFont( font );
			textf_Confirm.setBackground( SystemColor.window );
			textf_Confirm.setForeground( SystemColor.windowText );
			textf_Confirm.setEnabled( true );
			textf_Confirm.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( checkbox_AllowConnect, 159, 123, 114, 9, insets );
			checkbox_AllowConnect.setText( "User is allowed to connect" );
			// The check box starts selected, so it reads as checked unless the user clears it.
			checkbox_AllowConnect.setSelected( true );
			checkbox_AllowConnect.setVerticalAlignment( SwingConstants.CENTER );
			checkbox_AllowConnect.setHorizontalAlignment( SwingConstants.LEFT );
			checkbox_AllowConnect.setVerticalTextPosition( SwingConstants.CENTER );
			checkbox_AllowConnect.setHorizontalTextPosition( SwingConstants.RIGHT );
			checkbox_AllowConnect.setBorderPainted( false );
			checkbox_AllowConnect.setMargin( new Insets( 2, 2, 2, 2 ) );
			checkbox_AllowConnect.setOpaque( true );
			checkbox_AllowConnect.setFont( font );
			checkbox_AllowConnect.setBackground( SystemColor.control );
			checkbox_AllowConnect.setForeground( SystemColor.windowText );
			checkbox_AllowConnect.setEnabled( true );
			checkbox_AllowConnect.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// The text area serves as a label: word wrapping breaks the welcome text at word
			// boundaries within its 226-unit width, and it is neither editable nor enabled, so the
			// user cannot change the text.
			DUPositionComponent( multiLineLabel1, 100, 8, 226, 24, insets );

			multiLineLabel1.setLineWrap( true );
			multiLineLabel1.setWrapStyleWord( true );
			multiLineLabel1.setText( "Welcome to the Remote User Creation wizard.  This wizard allows you to create a new remote user for a consolidated database." );
			multiLineLabel1.setEditable( false );
			multiLineLabel1.setOpaque( true );
			multiLineLabel1.setFont( font );
			multiLineLabel1.setBackground( SystemColor.control );
			multiLineLabel1.setForeground( SystemColor.windowText );
			multiLineLabel1.setEnabled( false );
			multiLineLabel1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// This label gets no text here and a bold font. It fills an 85 by 125 unit column at
			// the left, clear of every other child, since those all start at x 100 or more.
			DUPositionComponent( jlabel1, 8, 6, 85, 125, insets );
			jlabel1.setVerticalAlignment( SwingConstants.CENTER );
			jlabel1.setHorizontalAlignment( SwingConstants.LEFT );
			jlabel1.setVerticalTextPosition( SwingConstants.CENTER );
			jlabel1.setHorizontalTextPosition( SwingConstants.RIGHT );
			jlabel1.setFont( new Font( "Dialog", Font.BOLD, 12 ) );
			jlabel1.setBackground( SystemColor.control );
			jlabel1.setForeground( SystemColor.windowText );
			jlabel1.setEnabled( true );
			jlabel1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		return result;
	}

}
