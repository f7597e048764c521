/*
 * Builds a fixed-layout wizard page with three check boxes, each paired with a text field placed
 * below it, plus a bold left-column label and a wrapped read-only explanation. The constructor
 * calls create, which calls createTheForm. That method sets the page font first and then places
 * every component by converting dialog units to pixels through DUPositionComponent and
 * DURectangle, which measure the page's current font. Because the pixel sizes depend on the font,
 * the font must be set before anything is positioned. destroy takes the page down and ends the
 * whole process only when setMainForm(true) was called.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
* This is a GO wizard form.
**/
public class ChangeLogWizGOPage6 extends GOJPage {

    /** Flag indicating that destroying this form exits the application */
    protected boolean __mainForm;

    /**
     * The check boxes and text fields are public, so other code can read and set them. Each box
     * sits 12 dialog units above its field (50 to 62, 78 to 90, 106 to 118), and each field is
     * indented 15 units to the right of its box.
     */
    public transient JCheckBox boxGenNum = new JCheckBox();
    public transient JCheckBox boxLTMOffset = new JCheckBox();
    public transient JCheckBox boxRemOffset = new JCheckBox();
    public transient JTextField textGenNum = new JTextField();
    public transient JTextField textLTMOffset = new JTextField();
    public transient JTextField textRemOffset = new JTextField();
    /**
     * jlabel1 gets a bold font and a tall 85 by 125 dialog-unit box in the left column, but no
     * text is set in this class. multiLineLabel1 is a JTextArea used as a wrapped label.
     */
    public transient JLabel jlabel1 = new JLabel();
    public transient JTextArea multiLineLabel1 = new JTextArea();
    
    
    /** Convert dialog units into actual screen pixel units */
    public Rectangle DURectangle( int x, int y, int width, int height )
    {
        String teststr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // If no font metrics are available, both scale factors are zero and every rectangle comes
        // out as 0,0,0,0.
        FontMetrics fm = this.getFontMetrics(this.getFont());
        // The width of the 52-letter alphabet is divided by its length in int arithmetic, so the
        // average is truncated before it becomes a double; for example, a measured width of 370
        // gives 7, not 7.12.
        double ave_charw = fm != null ? fm.stringWidth(teststr) / teststr.length() : 0;
        double ave_charh = fm != null ? fm.getHeight()/2.0 : 0.0; // Ave_charh is _not_ average character height, but half the line height.
        // One horizontal unit is a quarter of the average character width, and one vertical unit
        // is a quarter of half the line height. With width 7 and line height 15, boxGenNum at
        // (115, 50, 117, 10) becomes x round(201.25)=201, y round(93.75)=94, width
        // round(204.75)=205 and height round(18.75)=19.
        return ( new Rectangle( (int)Math.round( ave_charw*x/4.0 ), (int)Math.round( ave_charh*y/4.0 ),
                                (int)Math.round( ave_charw*width/4.0 ), (int)Math.round( ave_charh*height/4.0 ) ) );
    }

    /** Position a component using dialog units */
    public void DUPositionComponent( Component c, int x, int y, int w, int h, Insets i )
    {
        // The pixel size is recomputed from the current font on every call, so calling this again
        // after a font change gives different bounds.
        Rectangle r = DURectangle( x, y, w, h );
        // The page itself is sized without an inset shift, while every child is moved by the left
        // and top insets so that dialog coordinates start inside the border. A null Insets places
        // children unshifted.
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
        // The && short-circuits, so createTheForm runs only while success is still true. Since it
        // is the only step, the result is its return value.
        success = success && createTheForm();
		return success;
    }


    /** Destroy this GO page */
    public synchronized boolean destroy( )
    { 
		// The cast through Object lets the instanceof test compile whatever GOJPage extends. A
		// window is disposed; any other component has its native peer released through
		// removeNotify.
		if (((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			((JComponent)this).removeNotify();

		// For the main form, the process ends after a garbage collection and finalization pass, so
		// the return below is reached only when the flag is false.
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
    public ChangeLogWizGOPage6( )
    {
        try
        {
            // An exception from building the page is only printed to standard error. The object is
            // still constructed, possibly with components unplaced or unconfigured.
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
        // The font is set before any positioning because DURectangle measures this.getFont().
        // Positioning first would scale everything by whatever font the page had before.
        Font theFont = new Font("Dialog", Font.PLAIN, 12);
        this.setFont( theFont );
        // Adjust so that we can place the components exactly how we want to,
        // allowing for the insets with DUPositionComponent
        Insets insets = (Insets)this.getInsets().clone();
		this.setBackground(SystemColor.control );
		this.setForeground(SystemColor.controlText );
        ResizePercentLayout layoutMgr = new ResizePercentLayout();
		// The layout manager is installed before the children are added, so each child is already
		// in the container when its bounds and resize entry are set.
		this.setLayout(layoutMgr);
		
        this.add(boxGenNum);
        this.add(boxLTMOffset);
        this.add(boxRemOffset);
        this.add(textGenNum);
        this.add(textLTMOffset);
        this.add(textRemOffset);
        this.add(jlabel1);
        this.add(multiLineLabel1);
        
        // The page itself is sized to 312 by 139 dialog units at its own origin.
        DUPositionComponent( this, 0, 0, 312, 139, insets );
	    // Each component is configured in its own try block, so an exception on one is printed and
	    // the remaining components are still set up.
	    try
	    {
            DUPositionComponent( boxGenNum, 115, 50, 117, 10, insets );
			boxGenNum.setText("Set the generation number:");
			boxGenNum.setVerticalAlignment(SwingConstants.CENTER);
			boxGenNum.setHorizontalAlignment(SwingConstants.LEFT);
			boxGenNum.setVerticalTextPosition(SwingConstants.CENTER);
			boxGenNum.setHorizontalTextPosition(SwingConstants.RIGHT);
            boxGenNum.setBorderPainted( false );
			boxGenNum.setMargin(new Insets(2,2,2,2));
			boxGenNum.setOpaque(true);
			boxGenNum.setFont(theFont);
			boxGenNum.setBackground(SystemColor.control );
			boxGenNum.setForeground(SystemColor.windowText );
			boxGenNum.setEnabled(true);
			boxGenNum.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( boxLTMOffset, 115, 78, 143, 10, insets );
			boxLTMOffset.setText("Ignore the LTM truncation offset");
			boxLTMOffset.setVerticalAlignment(SwingConstants.CENTER);
			boxLTMOffset.setHorizontalAlignment(SwingConstants.LEFT);
			boxLTMOffset.setVerticalTextPosition(SwingConstants.CENTER);
			boxLTMOffset.setHorizontalTextPosition(SwingConstants.RIGHT);
            boxLTMOffset.setBorderPainted( false );
			boxLTMOffset.setMargin(new Insets(2,2,2,2));
			boxLTMOffset.setOpaque(true);
			boxLTMOffset.setFont(theFont);
			boxLTMOffset.setBackground(SystemColor.control );
			boxLTMOffset.setForeground(SystemColor.windowText );
			boxLTMOffset.setEnabled(true);
			boxLTMOffset.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( boxRemOffset, 115, 106, 175, 10, insets );
			boxRemOffset.setText("Ignore the SQL Remote truncation offset");
			boxRemOffset.setVerticalAlignment(SwingConstants.CENTER);
			boxRemOffset.setHorizontalAlignment(SwingConstants.LEFT);
			boxRemOffset.setVerticalTextPosition(SwingConstants.CENTER);
			boxRemOffset.setHorizontalTextPosition(SwingConstants.RIGHT);
            boxRemOffset.setBorderPainted( false );
			boxRemOffset.setMargin(new Insets(2,2,2,2));
			boxRemOffset.setOpaque(true);
			boxRemOffset.setFont(theFont);
			boxRemOffset.setBackground(SystemColor.control );
			boxRemOffset.setForeground(SystemColor.windowText );
			boxRemOffset.setEnabled(true);
			boxRemOffset.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            // The generation number field stays editable and uses the window background, unlike
            // the two offset fields below it.
            DUPositionComponent( textGenNum, 130, 62, 90, 12, insets );
			textGenNum.setHorizontalAlignment(SwingConstants.LEFT);
			textGenNum.setOpaque(true);
			textGenNum.setFont(theFont);
			textGenNum.setBackground(SystemColor.window );
			textGenNum.setForeground(SystemColor.windowText );
			textGenNum.setEnabled(true);
			textGenNum.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( textLTMOffset, 130, 90, 90, 12, insets );
			textLTMOffset.setHorizontalAlignment(SwingConstants.LEFT);
			// The LTM offset field is read-only and uses control colours, so it can display a
			// value but not take typed input.
			textLTMOffset.setEditable(false);
			textLTMOffset.setOpaque(true);
			textLTMOffset.setFont(theFont);
			textLTMOffset.setBackground(SystemColor.control );
			textLTMOffset.setForeground(SystemColor.controlText );
			textLTMOffset.setEnabled(true);
			textLTMOffset.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
	    try
	    {
            DUPositionComponent( textRemOffset, 130, 118, 90, 12, insets );
			textRemOffset.setHorizontalAlignment(SwingConstants.LEFT);
			textRemOffset.setEditable(false);
			textRemOffset.setOpaque(true);
			textRemOffset.setFont(theFont);
			textRemOffset.setBackground(SystemColor.control );
			textRemOffset.setForeground(SystemColor.controlText );
			textRemOffset.setEnabled(true);
			textRemOffset.setVisible(true);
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
            DUPositionComponent( multiLineLabel1, 100, 10, 196, 34, insets );
			// Word wrapping, together with being non-editable and disabled, makes this text area
			// act as a multi-line label. Because it is disabled, Swing may draw the text in its
			// disabled text colour instead of windowText.
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1.setText("You can choose the following options for use when using the Adaptive Server Anywhere Log Transfer Manager in order to participate in a Replication Server installation and a SQL Remote installation.");
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(theFont);
			multiLineLabel1.setBackground(SystemColor.control );
			multiLineLabel1.setForeground(SystemColor.windowText );
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
        // Every child gets an identical all-zero resize rectangle. To change how one component
        // reacts to resizing, change only its own entry.
        layoutMgr.setResizePercent( boxGenNum, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( boxLTMOffset, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( boxRemOffset, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( textGenNum, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( textLTMOffset, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( textRemOffset, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( jlabel1, new Rectangle( 0, 0, 0, 0 ) );
        layoutMgr.setResizePercent( multiLineLabel1, new Rectangle( 0, 0, 0, 0 ) );
        
        // additionOK is never changed, so the method returns true unless an exception escapes from
        // the calls outside the try blocks.
        return additionOK;
    }
}
