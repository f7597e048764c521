/*
 * Builds the final wizard page, which introduces the consolidated database and remote user for the
 * extraction and tells the user to click Finish. The constructor calls create, which runs
 * createTheForm. It sets the page font before anything else, since DUPositionComponent sizes every
 * child through DURectangle from that font's metrics. consolidatedDB and remoteUser get no text in
 * createTheForm; they are public and start empty. destroy releases the page and ends the JVM for a
 * main form.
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

import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UnloadExtractWizGOPageXLast extends GOJPage {
    /**
     * Once set by setMainForm(true), destroy ends the JVM instead of only releasing this page.
     */
    protected boolean __mainForm;
    /**
     * Starts with no text; 200 units wide at x 116, under the introductory sentence.
     */
    public transient javax.swing.JLabel consolidatedDB = new javax.swing.JLabel(  );
    public transient javax.swing.JLabel label_1 = new javax.swing.JLabel(  );
    public transient javax.swing.JLabel remoteUser = new javax.swing.JLabel(  );
    public transient javax.swing.JLabel label_3 = new javax.swing.JLabel(  );
    public transient javax.swing.JTextArea mlabel_1 = new javax.swing.JTextArea(  );
    public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel(  );

    /**
     * Example: 52 letters measuring 390 px give letterWidth 7 (390/52 = 7.5, truncated by int
     * division), and a 14 px height gives letterHeight 7; label_3's (108, 124, 136, 8) then
     * becomes (189, 217, 238, 14). Without font metrics every value is 0.
     */
    public Rectangle DURectangle( int x, int y, int w, int h ) {
        String alphabetLower = "abcdefghijklmnopqrstuvwxyz";
        String alphabetUpper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String alphabetAll = alphabetUpper + alphabetLower;
        FontMetrics fm = getFontMetrics( getFont(  ) );
        double letterWidth = 0;
        double letterHeight = 0;

        if( fm != null ) {
            // average character width in whole pixels
            letterWidth = fm.stringWidth( alphabetAll ) /
                ( alphabetAll.length(  ) );
            letterHeight = ( 1d * fm.getHeight(  ) ) / 2d;
        }

        return new Rectangle( ( int )Math.round(  ( ( x * letterWidth ) / 4d )
                                            ),
            ( int )Math.round( ( ( y * letterHeight ) / 4d ) ),
            ( int )Math.round( ( ( w * letterWidth ) / 4d ) ),
            ( int )Math.round( ( ( h * letterHeight ) / 4d ) ) );
    }

    /**
     * Children shift by the page's left and top insets; the page itself and a null insets are left
     * unshifted.
     */
    public void DUPositionComponent( Component comp, int x, int y, int w,
            int h, Insets insets ) {
        Rectangle r = DURectangle( x, y, w, h );

        if( ( comp != this ) && ( insets != null ) ) {
            r.x += insets.left;
            r.y += insets.top;
        }

        comp.setBounds( r );
    }

    public void setMainForm( boolean mainForm ) {
        __mainForm = mainForm;
    }

    public boolean isMainForm(  ) {
        return __mainForm;
    }

    /**
     * Returns createTheForm's result; the leading true has no effect.
     */
    public boolean create(  )
        throws Exception {
        return true &&
        createTheForm(  );
    }

    /**
     * Disposes the page when it is a Window, otherwise removes its native peer. For the main form
     * it then runs gc and finalization and calls System.exit(0), so true is returned only for
     * other pages.
     */
    public synchronized boolean destroy(  ) {
        if( ( ( Object )this ) instanceof Window ) {
            ( ( Window )( Object )this ).dispose(  );
        } else {
            removeNotify(  );
        }

        if( isMainForm(  ) ) {
            System.gc(  );
            System.runFinalization(  );
            System.exit( 0 );
        }

        return true;
    }

    /**
     * The form is built during construction; exceptions are printed to standard error and the page
     * is left as far as it got.
     */
    public UnloadExtractWizGOPageXLast(  ) {
        super(  );

        try {
            create(  );
        } catch( Exception e ) {
            System.err.println( e.toString(  ) + " " + e.getMessage(  ) );
        }
    }

    public void processEvent( AWTEvent e ) {
        super.processEvent( e );
    }

    private boolean createTheForm(  )
        throws Exception {
        // Plain 12-point Dialog, applied to the page first because all later bounds are measured
        // from getFont().
        Font mf = new java.awt.Font( "Dialog", 0, 12 );

        setFont( mf );

        final boolean newInstantiation = true;
        // A copy of the insets, taken once and shared by every positioning call.
        Insets insets = ( Insets )getInsets(  ).clone(  );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        // With no layout manager, the bounds set by DUPositionComponent are what the page shows.
        setLayout( null );
        add( consolidatedDB );
        add( label_1 );
        add( remoteUser );
        add( label_3 );
        add( mlabel_1 );
        add( jlabel1 );
        DUPositionComponent( this, 0, 0, 332, 140, insets );

        // Each child is configured in its own try, so a failure is logged and the remaining
        // children still appear.
        try {
            DUPositionComponent( consolidatedDB, 116, 24, 200, 10, insets );
            consolidatedDB.setVerticalAlignment( SwingConstants.CENTER );
            consolidatedDB.setHorizontalAlignment( SwingConstants.LEFT );
            consolidatedDB.setVerticalTextPosition( SwingConstants.CENTER );
            consolidatedDB.setHorizontalTextPosition( SwingConstants.RIGHT );
            consolidatedDB.setFont( mf );
            consolidatedDB.setBackground( SystemColor.control );
            consolidatedDB.setForeground( SystemColor.windowText );
            consolidatedDB.setEnabled( true );
            consolidatedDB.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            DUPositionComponent( label_1, 107, 42, 109, 10, insets );
            label_1.setText( "for the following remote user:" );
            label_1.setVerticalAlignment( SwingConstants.CENTER );
            label_1.setHorizontalAlignment( SwingConstants.LEFT );
            label_1.setVerticalTextPosition( SwingConstants.CENTER );
            label_1.setHorizontalTextPosition( SwingConstants.RIGHT );
            label_1.setFont( mf );
            label_1.setBackground( SystemColor.control );
            label_1.setForeground( SystemColor.windowText );
            label_1.setEnabled( true );
            label_1.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // Same column and width as consolidatedDB, 28 units lower and beneath label_1; it is
            // also left without text here.
            DUPositionComponent( remoteUser, 116, 52, 200, 10, insets );
            remoteUser.setVerticalAlignment( SwingConstants.CENTER );
            remoteUser.setHorizontalAlignment( SwingConstants.LEFT );
            remoteUser.setVerticalTextPosition( SwingConstants.CENTER );
            remoteUser.setHorizontalTextPosition( SwingConstants.RIGHT );
            remoteUser.setFont( mf );
            remoteUser.setBackground( SystemColor.control );
            remoteUser.setForeground( SystemColor.windowText );
            remoteUser.setEnabled( true );
            remoteUser.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // Placed near the bottom of the 140-unit page at y 124, only 8 units (one font height)
            // tall.
            DUPositionComponent( label_3, 108, 124, 136, 8, insets );
            label_3.setText( "Click Finish to begin the extraction." );
            label_3.setVerticalAlignment( SwingConstants.CENTER );
            label_3.setHorizontalAlignment( SwingConstants.LEFT );
            label_3.setVerticalTextPosition( SwingConstants.CENTER );
            label_3.setHorizontalTextPosition( SwingConstants.RIGHT );
            label_3.setFont( mf );
            label_3.setBackground( SystemColor.control );
            label_3.setForeground( SystemColor.windowText );
            label_3.setEnabled( true );
            label_3.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // A word-wrapped, read-only text area used as the heading; 16 units fits two lines of
            // text, and it is disabled and on the control background.
            DUPositionComponent( mlabel_1, 107, 6, 215, 16, insets );
            mlabel_1.setLineWrap( true );
            mlabel_1.setWrapStyleWord( true );
            mlabel_1.setText( "The wizard is now ready to extract from the following consolidated database:" );
            mlabel_1.setEditable( false );
            mlabel_1.setOpaque( true );
            mlabel_1.setFont( mf );
            mlabel_1.setBackground( SystemColor.control );
            mlabel_1.setForeground( SystemColor.windowText );
            mlabel_1.setEnabled( false );
            mlabel_1.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // A bold (style 1) left column, 85 by 125 units, with no text assigned here.
            DUPositionComponent( jlabel1, 8, 6, 85, 125, insets );
            jlabel1.setVerticalAlignment( SwingConstants.CENTER );
            jlabel1.setHorizontalAlignment( SwingConstants.LEFT );
            jlabel1.setVerticalTextPosition( SwingConstants.CENTER );
            jlabel1.setHorizontalTextPosition( SwingConstants.RIGHT );
            jlabel1.setFont( new java.awt.Font( "Dialog", 1, 12 ) );
            jlabel1.setBackground( SystemColor.control );
            jlabel1.setForeground( SystemColor.windowText );
            jlabel1.setEnabled( true );
            jlabel1.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        // Always true, so create succeeds unless an exception is thrown.
        return newInstantiation;
    }
}
