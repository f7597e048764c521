/*
 * Builds a fixed-layout wizard page with three wrapped read-only text areas about log creation and
 * deletion, a bold left-column label, and two check boxes each paired with a label below. All four
 * of those boxes and labels start hidden. The constructor runs create and then createTheForm. That
 * method sets the font, then places every component by converting dialog units to pixels through
 * DUPositionComponent and DURectangle, measured against that font. Nothing in this class makes the
 * hidden boxes and labels visible or changes the label text; their public fields let callers do
 * so. destroy takes the page down and exits the process only when the main-form flag is set.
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
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
* This is a GO wizard form.
**/
public class ChangeLogWizGOPage7 extends GOJPage {

    /** Flag indicating that destroying this form exits the application */
    protected boolean __mainForm;

    /**
     * Each delete check box is paired with the label 13 dialog units below it (60 to 73, 89 to
     * 102), indented 14 units to the right. The boxes and their labels are toggled together
     * through these public fields.
     */
    public transient JCheckBox boxDelLog = new JCheckBox();
    public transient JCheckBox boxDelMirror = new JCheckBox();
    public transient JLabel labelLog = new JLabel();
    public transient JLabel labelMirror = new JLabel();
    /**
     * jlabel1 has a bold font and an 85 by 125 dialog-unit box in the left column, but no text is
     * set in this class. The three JTextArea fields serve as wrapped labels.
     */
    public transient JLabel jlabel1 = new JLabel();
    public transient JTextArea multiLineLabel1 = new JTextArea();
    public transient JTextArea mlabelDel = new JTextArea();
    public transient JTextArea multiLineLabel2 = new JTextArea();
    
    
    /** Convert dialog units into actual screen pixel units */
    public Rectangle DURectangle( int x, int y, int width, int height )
    {
        String teststr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // Without font metrics, both scale factors are zero and every component gets a zero-size
        // box at the origin.
        FontMetrics fm = this.getFontMetrics(this.getFont());
        // The alphabet has 52 letters, and the int division truncates the average width. So a
        // measured width of 416 gives exactly 8, and 440 still gives 8.
        double ave_charw = fm != null ? fm.stringWidth(teststr) / teststr.length() : 0;
        // The vertical factor is half the line height, not a glyph height. A 16-pixel line gives a
        // factor of 8.
        double ave_charh = fm != null ? fm.getHeight()/2.0 : 0.0; // Ave_charh is _not_ average character height, but half the line height.
        // Each coordinate is the factor times the dialog value divided by four, then rounded. With
        // both factors at 8, boxDelMirror at (117, 89, 164, 10) becomes x 234, y 178, width 328
        // and height 20.
        return ( new Rectangle( (int)Math.round( ave_charw*x/4.0 ), (int)Math.round( ave_charh*y/4.0 ),
                                (int)Math.round( ave_charw*width/4.0 ), (int)Math.round( ave_charh*height/4.0 ) ) );
    }

    /** Position a component using dialog units */
    public void DUPositionComponent( Component c, int x, int y, int w, int h, Insets i )
    {
        Rectangle r = DURectangle( x, y, w, h );
        // Only children are shifted by the panel's left and top insets; the page's own bounds are
        // not. Passing null skips the shift for every component.
        if ( c != this && i != null )
        {
            // Translate for insets of this panel.
            r.x += i.left;
            r.y += i.top;
        }
        c.setBounds( r );
    }

    /** setMainForm sets the form as the "main" form */
    public void setMainForm( boolean ismainform ) { __mainForm = ismainform; }
    /** isMainForm returns true if the form is the "main" form */
    public boolean isMainForm( ) { return __mainForm; }

    
    /** Create this GO page */
    public boolean create( ) throws Exception
    { 
		boolean success = true;
        // Because of the short-circuit, createTheForm runs only if success is still true. As
        // written, its result is the whole result.
        success = success && createTheForm();
		return success;
    }


    /** Destroy this GO page */
    public synchronized boolean destroy( )
    { 
		// Casting through Object keeps the instanceof check compilable for any superclass. A
		// Window is disposed; any other component releases its native peer through removeNotify.
		if (((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			((JComponent)this).removeNotify();

		// When this page is the main form, the process exits here after requesting a collection
		// and finalization, so true is returned only for pages that are not the main form.
		if (isMainForm())
		{
			// Main form closed.. close application
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
    }


    /** Creates a new instance of this GO page */
    public ChangeLogWizGOPage7( )
    {
        try
        {
            // Failures while building the page are written to standard error and swallowed. A page
            // whose build failed partway is still returned to the caller.
            create();
        }
        catch (Exception e)
        {
            System.err.println( e.toString()+" "+e.getMessage() );
        }
        return;
    }

	/** Passes events on to the superclass */
    public void processEvent( AWTEvent e )
    {
        super.processEvent( e );
    }

    
    /** Add all the child components and layout the page */
    private boolean createTheForm() throws Exception
    {
		boolean additionOK = true;
        // The font is set before any DUPositionComponent call because DURectangle scales by
        // this.getFont(). Reordering these steps would size the components with the previous font.
        Font theFont = new Font("Dialog", Font.PLAIN, 12);
        this.setFont( theFont );
        // Adjust so that we can place the components exactly how we want to,
        // allowing for the insets with DUPositionComponent
        Insets insets = (Insets)this.getInsets().clone();
		this.setBackground(SystemColor.control );
		this.setForeground(SystemColor.controlText );
        ResizePercentLayout layoutMgr = new ResizePercentLayout();
		this.setLayout(layoutMgr);
		
        this.add(boxDelLog);
        this.add(boxDelMirror);
        this.add(labelLog);
        this.add(labelMirror);
        this.add(jlabel1);
        this.add(multiLineLabel1);
        this.add(mlabelDel);
        this.add(multiLineLabel2);
        
        // The page itself is 312 by 139 dialog units and is not shifted by its insets.
        DUPositionComponent( this, 0, 0, 312, 139, insets );
	    // Each component has its own try block, so one failing setter only prints a stack trace
	    // and the remaining components are still built.
	    try
	    {
            DUPositionComponent( boxDelLog, 117, 60, 143, 10, insets );
			boxDelLog.setText("Delete the old transaction log file");
			boxDelLog.setVerticalAlignment(SwingConstants.CENTER);
			boxDelLog.setHorizontalAlignment(SwingConstants.LEFT);
			boxDelLog.setVerticalTextPosition(SwingConstants.CENTER);
			boxDelLog.setHorizontalTextPosition(SwingConstants.RIGHT);
            boxDelLog.setBorderPainted( false );
			boxDelLog.setMargin(new Insets(2,2,2,2));
			boxDelLog.setOpaque(true);
			boxDelLog.setFont(theFont);
			boxDelLog.setBackground(SystemColor.control );
			boxDelLog.setForeground(SystemColor.windowText );
			boxDelLog.setEnabled(true);
			// The delete-log check box is created enabled but hidden; nothing in this method shows
			// it.
			boxDelLog.setVisible(false);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( boxDelMirror, 117, 89, 164, 10, insets );
			boxDelMirror.setText("Delete the old transaction log mirror file");
			boxDelMirror.setVerticalAlignment(SwingConstants.CENTER);
			boxDelMirror.setHorizontalAlignment(SwingConstants.LEFT);
			boxDelMirror.setVerticalTextPosition(SwingConstants.CENTER);
			boxDelMirror.setHorizontalTextPosition(SwingConstants.RIGHT);
            boxDelMirror.setBorderPainted( false );
			boxDelMirror.setMargin(new Insets(2,2,2,2));
			boxDelMirror.setOpaque(true);
			boxDelMirror.setFont(theFont);
			boxDelMirror.setBackground(SystemColor.control );
			boxDelMirror.setForeground(SystemColor.windowText );
			boxDelMirror.setEnabled(true);
			boxDelMirror.setVisible(false);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( labelLog, 131, 73, 170, 8, insets );
			labelLog.setText("old file name");
			labelLog.setVerticalAlignment(SwingConstants.CENTER);
			labelLog.setHorizontalAlignment(SwingConstants.LEFT);
			labelLog.setVerticalTextPosition(SwingConstants.CENTER);
			labelLog.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelLog.setFont(theFont);
			labelLog.setBackground(SystemColor.control );
			labelLog.setForeground(SystemColor.windowText );
			labelLog.setEnabled(true);
			// The log label starts hidden, with the text "old file name", matching the hidden
			// check box above it.
			labelLog.setVisible(false);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( labelMirror, 131, 102, 170, 8, insets );
			labelMirror.setText("old file name");
			labelMirror.setVerticalAlignment(SwingConstants.CENTER);
			labelMirror.setHorizontalAlignment(SwingConstants.LEFT);
			labelMirror.setVerticalTextPosition(SwingConstants.CENTER);
			labelMirror.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelMirror.setFont(theFont);
			labelMirror.setBackground(SystemColor.control );
			labelMirror.setForeground(SystemColor.windowText );
			labelMirror.setEnabled(true);
			// The mirror label is likewise hidden, so this row shows nothing until both it and
			// boxDelMirror are made visible.
			labelMirror.setVisible(false);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( jlabel1, 8, 6, 85, 125, insets );
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel1.setBackground(SystemColor.control );
			jlabel1.setForeground(SystemColor.windowText );
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( multiLineLabel1, 100, 6, 198, 25, insets );
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1.setText("If you chose to create or rename the transaction log file and/or the log mirror file, they will be created when the first transaction is committed.  ");
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(theFont);
			multiLineLabel1.setBackground(SystemColor.control );
			multiLineLabel1.setForeground(SystemColor.windowText );
			// Wrapping by word and disabling editing makes this text area act as a read-only
			// multi-line label. Being disabled, it may be drawn in Swing's disabled text colour.
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( mlabelDel, 100, 36, 190, 15, insets );
			mlabelDel.setLineWrap(true);
			mlabelDel.setWrapStyleWord(true);
			mlabelDel.setText("You can also delete the old log file and log mirror file (the data stored in them will be lost).");
			mlabelDel.setEditable(false);
			mlabelDel.setOpaque(true);
			mlabelDel.setFont(theFont);
			mlabelDel.setBackground(SystemColor.control );
			mlabelDel.setForeground(SystemColor.windowText );
			mlabelDel.setEnabled(false);
			mlabelDel.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            // Placed at y 118 with height 16, this text ends at 134 dialog units, inside the
            // page's 139-unit height.
            DUPositionComponent( multiLineLabel2, 100, 118, 198, 16, insets );
			multiLineLabel2.setLineWrap(true);
			multiLineLabel2.setWrapStyleWord(true);
			multiLineLabel2.setText("Click Finish to make your changes to the log file and/or log mirror file.");
			multiLineLabel2.setEditable(false);
			multiLineLabel2.setOpaque(true);
			multiLineLabel2.setFont(theFont);
			multiLineLabel2.setBackground(SystemColor.control );
			multiLineLabel2.setForeground(SystemColor.windowText );
			multiLineLabel2.setEnabled(false);
			multiLineLabel2.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
        // All eight children get the same all-zero resize rectangle. Changing one component's
        // resize behaviour means editing only its own entry.
        layoutMgr.setResizePercent( boxDelLog, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( boxDelMirror, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( labelLog, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( labelMirror, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( jlabel1, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( multiLineLabel1, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( mlabelDel, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( multiLineLabel2, new Rectangle( 0, 0, 0, 0 ) );
        
        // additionOK is never set to false, so this returns true unless an exception escapes from
        // code outside the per-component try blocks.
        return additionOK;
    }
}
