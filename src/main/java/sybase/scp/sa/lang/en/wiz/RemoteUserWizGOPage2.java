/*
 * Builds a fixed-layout wizard page asking which message type and address a remote user will use,
 * with a combo box, a text field and a wrapped explanatory text. Construction runs create and then
 * createTheForm. That method sets the font first and places each child through
 * DUPositionComponent, which converts dialog units to pixels via DURectangle from that font's
 * metrics. destroy disposes or detaches the page, and it exits the JVM only when the page was
 * marked as the main form.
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

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteUserWizGOPage2 extends GOJPage {
	protected boolean __mainForm;
	public transient JLabel label_1 = new JLabel();;
	/**
	 * Declared with the raw JComboBox type, so createTheForm casts it to JComboBox<?> for each
	 * call; this page adds no items to it.
	 */
	public transient JComboBox choice_MessageType = new JComboBox<Object>();
	public transient JLabel label_2 = new JLabel();;
	public transient JTextField textf_Address = new JTextField();;
	public transient JTextArea mlabel_1 = new JTextArea();;
	public transient JLabel jlabel1 = new JLabel();;

	/**
	 * A horizontal unit is a quarter of the truncated average letter width, and a vertical unit is
	 * a quarter of half the font height. So with an average width of 7 and a height of 16, a 207
	 * by 13 unit box becomes round(7*207/4) = 362 by round(8*13/4) = 26 pixels.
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
	 * Children are offset by the page insets; the page itself is not, and null insets mean no
	 * offset.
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

	public boolean create() throws Exception {
		boolean result = true;

		result &= createTheForm();

		return result;
	}

	/**
	 * For a main form this ends the process with System.exit(0) after forcing garbage collection
	 * and finalization, so true is returned only for other pages.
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
	 * Exceptions from create are printed and swallowed, so a failed build leaves a partly laid-out
	 * page rather than failing construction.
	 */
	public RemoteUserWizGOPage2() {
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

		// Set before any placement, since DURectangle scales by this component's own font.
		Font font = new Font("Dialog", Font.PLAIN, 12);
		((JComponent)this).setFont( font );

		// One copy of the insets, taken before children are added, serves every placement below.
		Insets insets = (Insets)((JComponent)this).getInsets().clone();

		((JComponent)this).setBackground( SystemColor.control );
		((JComponent)this).setForeground( SystemColor.controlText );
		this.setLayout( null );

		this.add( label_1 );
		this.add( choice_MessageType );
		this.add( label_2 );
		this.add( textf_Address );
		this.add( mlabel_1 );
		this.add( jlabel1 );

		// The page is 334 by 134 units at the origin, with no inset shift.
		DUPositionComponent( this, 0, 0, 334, 134, insets );

		// Each component has its own try block, so one failure prints a trace and the others are
		// still set up.
		try {
			DUPositionComponent( label_1, 100, 36, 177, 10, insets );
			label_1.setText( "Which message type will the remote user use?" );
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
			DUPositionComponent( choice_MessageType, 110, 54, 207, 13, insets );

			( (JComboBox<?>)choice_MessageType ).setFont( font );
			( (JComboBox<?>)choice_MessageType ).setBackground( SystemColor.window );
			( (JComboBox<?>)choice_MessageType ).setForeground( SystemColor.windowText );
			( (JComboBox<?>)choice_MessageType ).setEnabled( true );
			( (JComboBox<?>)choice_MessageType ).setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( label_2, 100, 84, 150, 10, insets );
			label_2.setText( "What is the address of the remote user?" );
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
			DUPositionComponent( textf_Address, 110, 102, 207, 12, insets );

			textf_Address.setHorizontalAlignment( SwingConstants.LEFT );
			textf_Address.setOpaque( true );
			textf_Address.setFont( font );
			textf_Address.setBackground( SystemColor.window );
			textf_Address.setForeground( SystemColor.windowText );
			textf_Address.setEnabled( true );
			textf_Address.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Serves as a read-only wrapped label: word wrap keeps the text within 216 units, and
			// it is disabled and not editable, so the user cannot change it.
			DUPositionComponent( mlabel_1, 100, 8, 216, 18, insets );

			mlabel_1.setLineWrap( true );
			mlabel_1.setWrapStyleWord( true );
			mlabel_1.setText( "Each remote user must use a message type and address to communicate with the consolidated database." );
			mlabel_1.setEditable( false );
			mlabel_1.setOpaque( true );
			mlabel_1.setFont( font );
			mlabel_1.setBackground( SystemColor.control );
			mlabel_1.setForeground( SystemColor.windowText );
			mlabel_1.setEnabled( false );
			mlabel_1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Gets no text here and a bold font. It takes the left column, clear of every other
			// child, since those all start at x 100 or more.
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
