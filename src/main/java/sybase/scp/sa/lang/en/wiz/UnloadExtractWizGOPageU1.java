/*
 * Lays out a fixed-size wizard page that asks whether unloaded data is stored on the server or on
 * the client machine. It shows two mutually exclusive radio buttons, a wrapped read-only prompt
 * and a bold side label. The constructor calls create, which calls createTheForm; that method sets
 * the font first, then adds each component and places it with DUPositionComponent.
 * DUPositionComponent turns dialog units into pixels through DURectangle, measured against the
 * page's current font. destroy tears the page down and, once setMainForm(true) has been called,
 * ends the whole program.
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

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UnloadExtractWizGOPageU1 extends GOJPage {

    /**
     * Links internal and external so that selecting one clears the other; nothing here selects
     * either, so the page starts with no choice made.
     */
    protected ButtonGroup unloadMethod = new ButtonGroup();

    public transient JRadioButton internal = new JRadioButton();
    public transient JRadioButton external = new JRadioButton();
    public transient JTextArea mlabel_1 = new JTextArea();
    public transient JLabel jlabel1 = new JLabel();

    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle( int x, int y, int w, int h ) {
        String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics( getFont() );
        // The horizontal unit is the average width of the 52 letters, computed with integer
        // division and so truncated: a string width of 370 pixels gives 7, not 7.1. With no
        // metrics, both multipliers are zero and every rectangle collapses to 0,0,0,0.
        double widthMultiplier = fm != null ? fm.stringWidth( s ) / s.length() : 0;
        double heightMultiplier = fm != null ? fm.getHeight() / 2.0 : 0.0;

        // Each value is a quarter of its unit times the dialog-unit value, rounded. With a width
        // unit of 7 and a font height of 16 (unit 8), x=116 gives round(7*116/4)=203 and y=68
        // gives round(8*68/4)=136.
        return new Rectangle( (int)Math.round( widthMultiplier * x / 4.0 )
                            , (int)Math.round( heightMultiplier * y / 4.0 )
                            , (int)Math.round( widthMultiplier * w / 4.0 )
                            , (int)Math.round( heightMultiplier * h / 4.0 ) );
    }

    public void DUPositionComponent( Component comp, int x, int y, int w, int h, Insets i ) {
        Rectangle r = DURectangle( x, y, w, h );

        // The page's own bounds are not offset, while each child is shifted right and down by the
        // left and top insets so it sits inside the page's border.
        if( ( comp != this ) && ( i != null ) ) {
            r.x += i.left;
            r.y += i.top;
        }

        comp.setBounds( r );
    }

    /**
     * Set only through setMainForm; when true, destroy ends the JVM.
     */
    protected boolean __mainForm;

    public void setMainForm( boolean mainForm ) {
        __mainForm = mainForm;
    }

    public boolean isMainForm() {
        return( __mainForm );
    }

    public boolean create() throws Exception {
        boolean success = true;

        success = success && createTheForm();

        return( success );
    }

    /**
     * Disposes the page if it is a Window and otherwise releases its native resources through
     * removeNotify. For the main form it then runs garbage collection and finalization and calls
     * System.exit(0), so the caller never gets control back.
     */
    public synchronized boolean destroy() {
        if( (Object) this instanceof Window ) {
            ( (Window) (Object) this ).dispose();
        }
        else {
            removeNotify();
        }

        if( isMainForm() ) {
            System.gc();
            System.runFinalization();
            System.exit( 0 );
        }

        return( true );
    }

    /**
     * Any exception from create is only printed to standard error, so the object still exists with
     * whatever components were added before the failure.
     */
    public UnloadExtractWizGOPageU1() {
        try {
            create();
        }
        catch( Exception e ) {
            System.err.println( e.toString() + " " + e.getMessage() );
            return;
        }
    }

    public void processEvent( AWTEvent e ) {
        super.processEvent( e );
    }

    private boolean createTheForm() throws Exception {
        // The font must be set before any positioning, because DURectangle measures this font;
        // setting it later would size everything from a different font.
        Font f = new Font( "Dialog", Font.PLAIN, 12 );
        setFont( f );
        boolean result = true;
        // Cloned so every component is offset by the insets as read at this moment.
        Insets insets = (Insets)( getInsets().clone() );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        // With no layout manager, the bounds set by DUPositionComponent are the final placement,
        // and resizing the page moves nothing.
        setLayout( null );
        add( internal );
        add( external );
        add( mlabel_1 );
        add( jlabel1 );

        // The page itself is 332 by 140 dialog units; with units of 7 and 8 that is 581 by 280
        // pixels.
        DUPositionComponent( this, 0, 0, 332, 140, insets );

        // Each component is set up in its own try block, so an exception in one is printed and the
        // remaining components are still configured.
        try {
            DUPositionComponent( internal, 116, 68, 168, 10, insets );
            unloadMethod.add( internal );
            internal.setText( "Internal unload (directory is for the server)" );
            internal.setVerticalAlignment( SwingConstants.CENTER );
            internal.setHorizontalAlignment( SwingConstants.LEFT );
            internal.setVerticalTextPosition( SwingConstants.CENTER );
            internal.setHorizontalTextPosition( SwingConstants.RIGHT );
            internal.setBorderPainted( false );
            internal.setMargin( new Insets( 2, 2, 2, 2 ) );
            internal.setOpaque( true );
            internal.setFont( f );
            internal.setBackground( SystemColor.control );
            internal.setForeground( SystemColor.windowText );
            internal.setEnabled( true );
            internal.setVisible( true );
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( external, 116, 81, 164, 10, insets );
            unloadMethod.add( external );
            external.setText( "External unload (directory is for the client)" );
            external.setVerticalAlignment( SwingConstants.CENTER );
            external.setHorizontalAlignment( SwingConstants.LEFT );
            external.setVerticalTextPosition( SwingConstants.CENTER );
            external.setHorizontalTextPosition( SwingConstants.RIGHT );
            external.setBorderPainted( false );
            external.setMargin( new Insets( 2, 2, 2, 2 ) );
            external.setOpaque( true );
            external.setFont( f );
            external.setBackground( SystemColor.control );
            external.setForeground( SystemColor.windowText );
            external.setEnabled( true );
            external.setVisible( true );
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        try {
            // A non-editable, disabled JTextArea with word wrap acts as a multi-line label that
            // accepts no input.
            DUPositionComponent( mlabel_1, 104, 28, 220, 32, insets );
            mlabel_1.setLineWrap( true );
            mlabel_1.setWrapStyleWord( true );
            mlabel_1.setText( "You can store the data on the server's machine (internal unloading) or on the client machine (external unloading).  Storing on the server (internal) is usually faster.  Do you want to store the data on the server or client machine?" );
            mlabel_1.setEditable( false );
            mlabel_1.setOpaque( true );
            mlabel_1.setFont( f );
            mlabel_1.setBackground( SystemColor.control );
            mlabel_1.setForeground( SystemColor.windowText );
            mlabel_1.setEnabled( false );
            mlabel_1.setVisible( true );
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        try {
            // A tall column at the left spanning most of the page height; no text or icon is set
            // here, and unlike the other components it uses a bold font.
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
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

    return (result);
  }
}
