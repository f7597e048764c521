/*
 * Builds a wizard page asking when a trigger fires and in what order. Three grouped radio buttons
 * (before event, after event, or a conflict option) sit in a titled "Timing" panel. A prompt, a
 * wrapped note and a free-text order field sit in a titled "Order" panel, and an empty bold label
 * fills the left column. The constructor runs create once, which calls createTheForm to nest the
 * children, set null layouts on the page and both panels, and place every control in dialog units
 * through DUPositionComponent. Children of a panel are offset by that panel's border insets, which
 * are read only after its border has been set.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import sybase.scf.go.GOJPage;

import symantec.itools.awt.util.spinner.NumericSpinner;

public class TriggerWizGOPage4 extends GOJPage {

	protected boolean __mainForm;
	/**
	 * Holds the three timing buttons so at most one is selected; none starts selected.
	 */
	protected ButtonGroup jpanel_1_checkboxGroup = new ButtonGroup();
	/**
	 * Children of this panel are positioned relative to the panel, not to the page.
	 */
	public transient JPanel jpanel_1 = new JPanel();
	public transient JLabel label1 = new JLabel();
	public transient JRadioButton _before = new JRadioButton();
	public transient JRadioButton _after = new JRadioButton();
	public transient JRadioButton _conflict = new JRadioButton();
	public transient JPanel jpanel_2 = new JPanel();
	public transient JLabel label2 = new JLabel();
	/**
	 * Plain text field; this class applies no numeric check or limit to what is typed.
	 */
	public transient JTextField _order = new JTextField();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();
	public NumericSpinner spinButton1;

	// Converts dialog units (quarter character width / eighth character height) to pixels
	public java.awt.Rectangle DURectangle ( int x, int y, int w, int h ) {
		// The letter string gives an average glyph width, truncated to a whole pixel by integer
		// division.
		String sChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics( super.getFont() );
		double charWidth  = ( fm != null ? ( fm.stringWidth( sChar ) / sChar.length() ) : 0 );
		// Half the font height, then a quarter of that per unit: a height of 16 makes one vertical
		// unit 2 pixels.
		double charHeight = ( fm != null ? ( fm.getHeight() / 2.0 ) : 0 );
		return new java.awt.Rectangle(
			(int) Math.round( charWidth * x / 4.0 ),
			(int) Math.round( charHeight * y / 4.0 ),
			(int) Math.round( charWidth * w / 4.0 ),
			(int) Math.round( charHeight * h / 4.0 )
		);
	}

	public void DUPositionComponent ( java.awt.Component comp, int x, int y, int w, int h, Insets i ) {
		java.awt.Rectangle r = DURectangle ( x, y, w, h );
		// Matters here because insets1 or insets2 stays null if its panel's setup fails, and its
		// children are then placed without a border offset.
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

	/**
	 * Result is always true from createTheForm; exceptions reach the caller.
	 */
	public boolean create () throws Exception {
		boolean ok = true;
		ok = ok && createTheForm();
		return ok;
	}

	/**
	 * Disposes a window or unrealizes a component; for the main form it then exits the JVM.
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
			// Ends the process, so callers only see true on a page that is not the main form.
			System.exit( 0 );
		}
		return true;
	}

	/**
	 * Exceptions from building the form are printed and swallowed, so construction always
	 * completes.
	 */
	public TriggerWizGOPage4 () {
		try {
			create();
		} catch ( Exception e ) {
			System.err.println ( e.toString() + " " + e.getMessage() );
		}
	}

	/**
	 * Pure delegation to the superclass.
	 */
	public void processEvent( java.awt.AWTEvent e ) {
		super.processEvent( e );
	}

	private boolean createTheForm() throws Exception {
		Font f = new Font( "Dialog", 0, 12 );
		// Set before any DU conversion, since DURectangle measures the page font.
		super.setFont( f );

		boolean ok = true;
		// Copied once so all top-level children use the same offsets.
		Insets insets = (Insets) super.getInsets().clone();

		// Dialog Properties
		super.setBackground( java.awt.SystemColor.control );
		super.setForeground( java.awt.SystemColor.controlText );
		super.setLayout( null );

		Container container0 = this;
		// The panels also need null layouts, otherwise their own layout managers would override
		// the bounds given to their children.
		jpanel_1.setLayout( null );
		container0.add( jpanel_1 );
		jpanel_1.add( label1 );
		jpanel_1.add( _before );
		jpanel_1.add( _after );
		jpanel_1.add( _conflict );
		jpanel_2.setLayout( null );
		container0.add( jpanel_2 );
		jpanel_2.add( label2 );
		jpanel_2.add( _order );
		jpanel_2.add( multiLineLabel1 );
		container0.add( jlabel1 );
		// The page is 329 by 145 dialog units, and its own bounds are not offset.
		DUPositionComponent( this, 0, 0, 329, 145, insets );

		// Remains null if the Timing panel block throws, which DUPositionComponent treats as no
		// offset.
		Insets insets1 = null;
		try {
			// Places the Timing panel at 105,5 and 210 by 68 dialog units inside the page, offset
			// by the page insets.
			DUPositionComponent( jpanel_1, 105, 5, 210, 68, insets );
			jpanel_1.setBorder(
				BorderFactory.createTitledBorder (
					new EtchedBorder(EtchedBorder.RAISED,Color.black,Color.white),
					"Timing",
					TitledBorder.LEFT,
					TitledBorder.TOP,
					new Font("Dialog",0,12),
					new Color(0, 0, 128)
				)
			);
			jpanel_1.setOpaque( true );
			jpanel_1.setFont( f );
			jpanel_1.setBackground( java.awt.SystemColor.control );
			jpanel_1.setForeground( java.awt.SystemColor.windowText );
			jpanel_1.setEnabled( true );
			jpanel_1.setVisible( true );
			// Read after setBorder so the title and etched edge are included; reading it earlier
			// would let the children overlap the border.
			insets1 = jpanel_1.getInsets();
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Coordinates are relative to jpanel_1 plus insets1: with charWidth 7, x=18 becomes
			// round(7*18/4)=32 pixels plus insets1.left.
			DUPositionComponent( label1, 18, 1, 112, 8, insets1 );
			label1.setText( "When should the trigger fire?" );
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
			DUPositionComponent( _before, 44, 13, 64, 10, insets1 );
			// All three timing buttons join the same group, so the conflict option also excludes
			// before and after.
			jpanel_1_checkboxGroup.add( _before );
			_before.setText( "Before event" );
			_before.setVerticalAlignment( JRadioButton.CENTER );
			_before.setHorizontalAlignment( JRadioButton.LEFT );
			_before.setVerticalTextPosition( JRadioButton.CENTER );
			_before.setHorizontalTextPosition( JRadioButton.RIGHT );
			_before.setBorderPainted( false );
			_before.setMargin( new Insets(2,2,2,2) );
			_before.setOpaque( true );
			_before.setFont( f );
			_before.setBackground( java.awt.SystemColor.control );
			_before.setForeground( java.awt.SystemColor.windowText );
			_before.setEnabled( true );
			_before.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent( _after, 44, 26, 57, 10, insets1 );
			jpanel_1_checkboxGroup.add( _after );
			_after.setText( "After event" );
			_after.setVerticalAlignment( JRadioButton.CENTER );
			_after.setHorizontalAlignment( JRadioButton.LEFT );
			_after.setVerticalTextPosition( JRadioButton.CENTER );
			_after.setHorizontalTextPosition( JRadioButton.RIGHT );
			_after.setBorderPainted( false );
			_after.setMargin( new Insets(2,2,2,2) );
			_after.setOpaque( true );
			_after.setFont( f );
			_after.setBackground( java.awt.SystemColor.control );
			_after.setForeground( java.awt.SystemColor.windowText );
			_after.setEnabled( true );
			_after.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Wider than its siblings (106 units) to fit its longer caption.
			DUPositionComponent( _conflict, 44, 39, 106, 10, insets1 );
			jpanel_1_checkboxGroup.add( _conflict );
			_conflict.setText( "On SQL Remote conflict" );
			_conflict.setVerticalAlignment( JRadioButton.CENTER );
			_conflict.setHorizontalAlignment( JRadioButton.LEFT );
			_conflict.setVerticalTextPosition( JRadioButton.CENTER );
			_conflict.setHorizontalTextPosition( JRadioButton.RIGHT );
			_conflict.setBorderPainted( false );
			_conflict.setMargin( new Insets(2,2,2,2) );
			_conflict.setOpaque( true );
			_conflict.setFont( f );
			_conflict.setBackground( java.awt.SystemColor.control );
			_conflict.setForeground( java.awt.SystemColor.windowText );
			_conflict.setEnabled( true );
			_conflict.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		// Same null fallback as insets1, for the Order panel.
		Insets insets2 = null;
		try {
			// Starts at vertical unit 80, below the Timing panel, which ends at 5+68=73.
			DUPositionComponent( jpanel_2, 105, 80, 210, 60, insets );
			jpanel_2.setBorder(
				BorderFactory.createTitledBorder (
					new EtchedBorder(EtchedBorder.RAISED,Color.black,Color.white),
					"Order",
					TitledBorder.LEFT,
					TitledBorder.TOP,
					new Font("Dialog",0,12),
					new Color(0, 0, 128)
				)
			);
			jpanel_2.setOpaque( true );
			jpanel_2.setFont( f );
			jpanel_2.setBackground( java.awt.SystemColor.control );
			jpanel_2.setForeground( java.awt.SystemColor.windowText );
			jpanel_2.setEnabled( true );
			jpanel_2.setVisible( true );
			// Taken after the border is set, for the same reason as insets1.
			insets2 = jpanel_2.getInsets();
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Sits below the note, which spans vertical units 1 to 17 of the panel.
			DUPositionComponent( label2, 19, 19, 170, 8, insets2 );
			label2.setText( "What order in the list should this trigger fire?" );
			label2.setVerticalAlignment( JLabel.CENTER );
			label2.setHorizontalAlignment( JLabel.LEFT );
			label2.setVerticalTextPosition( JLabel.CENTER );
			label2.setHorizontalTextPosition( JLabel.RIGHT );
			label2.setFont( f );
			label2.setBackground( java.awt.SystemColor.control );
			label2.setForeground( java.awt.SystemColor.windowText );
			label2.setEnabled( true );
			label2.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// The order field starts empty and is 42 by 12 units, placed under label2.
			DUPositionComponent( _order, 37, 31, 42, 12, insets2 );
			_order.setHorizontalAlignment( JTextField.LEFT );
			_order.setOpaque( true );
			_order.setFont( f );
			_order.setBackground( java.awt.SystemColor.window );
			_order.setForeground( java.awt.SystemColor.windowText );
			_order.setEnabled( true );
			_order.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Wrapped read-only note at the top of the Order panel.
			DUPositionComponent( multiLineLabel1, 17, 1, 183, 16, insets2 );
			multiLineLabel1.setLineWrap ( true );
			multiLineLabel1.setWrapStyleWord ( true );
			multiLineLabel1.setText( "If more than one trigger fires for the same event, you can specify a firing order." );
			multiLineLabel1.setEditable( false );
			multiLineLabel1.setOpaque( true );
			multiLineLabel1.setFont( f );
			multiLineLabel1.setBackground( java.awt.SystemColor.control );
			multiLineLabel1.setForeground( java.awt.SystemColor.windowText );
			// Disabled and non-editable, so it only displays text.
			multiLineLabel1.setEnabled( false );
			multiLineLabel1.setVisible( true );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		try {
			// Same left-column position and bold font as on the other pages; no text is set here.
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
		// Always true, since no step changes ok.
		return ok;
	}
}
