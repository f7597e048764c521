/*
 * Builds one page of an extraction wizard as a fixed-layout Swing panel: four checkboxes for
 * schema parts, a wrapped prompt and a bold side label. The constructor calls create, which runs
 * createTheForm. That method sets the page font, then places every child through
 * DUPositionComponent, which turns dialog-unit rectangles into pixels via DURectangle using the
 * current font's metrics. Because sizes derive from getFont(), the font must be set before any
 * positioning. destroy detaches or disposes the page and, once setMainForm(true) was called, shuts
 * down the JVM.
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

public class UnloadExtractWizGOPageX2 extends GOJPage {
    /**
     * When true, destroy ends the whole process after tearing the page down; it starts false and
     * only setMainForm changes it.
     */
    protected boolean __mainForm;
    public transient javax.swing.JCheckBox foreignKeys = new javax.swing.JCheckBox(  );
    public transient javax.swing.JCheckBox storedProcedures = new javax.swing.JCheckBox(  );
    public transient javax.swing.JCheckBox triggers = new javax.swing.JCheckBox(  );
    public transient javax.swing.JCheckBox views = new javax.swing.JCheckBox(  );
    public transient javax.swing.JTextArea mlabel_1 = new javax.swing.JTextArea(  );
    public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel(  );

    /**
     * Converts dialog units to pixels: x and w count quarters of the average letter width, y and h
     * count quarters of half the font height, i.e. eighths of the line height. With a 52-letter
     * width of 380 px and a height of 15 px, letterWidth is 380/52 = 7 (int division truncates)
     * and letterHeight is 7.5, so w = 332 gives round(581.0) = 581 and h = 140 gives round(262.5)
     * = 263. Without font metrics the result is an all-zero rectangle.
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
            // Multiplying by 1d forces floating-point division, so an odd font height keeps its
            // half pixel.
            letterHeight = ( 1d * fm.getHeight(  ) ) / 2d;
        }

        return new Rectangle( ( int )Math.round(  ( ( x * letterWidth ) / 4d )
                                            ),
            ( int )Math.round( ( ( y * letterHeight ) / 4d ) ),
            ( int )Math.round( ( ( w * letterWidth ) / 4d ) ),
            ( int )Math.round( ( ( h * letterHeight ) / 4d ) ) );
    }

    /**
     * Children are shifted by the left and top insets so they sit inside the page's border; the
     * page itself (comp == this) and a null insets get no shift. The bounds only stick because
     * createTheForm sets a null layout.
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
     * Returns whatever createTheForm returns; the leading true does not change the result.
     */
    public boolean create(  )
        throws Exception {
        return true &&
        createTheForm(  );
    }

    /**
     * A page that is a Window is disposed, otherwise removeNotify drops its native peer. For the
     * main form System.exit(0) ends the JVM, so the return below is reached only for other pages.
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
     * create runs at construction, so every child is placed and labelled as soon as the page
     * exists; an exception is only printed to standard error, leaving a partly built page rather
     * than failing construction.
     */
    public UnloadExtractWizGOPageX2(  ) {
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
        // Style 0 is plain; it is set on the page first because DURectangle measures getFont(), so
        // all later positions scale with this 12-point Dialog font.
        Font mf = new java.awt.Font( "Dialog", 0, 12 );

        setFont( mf );

        final boolean newInstantiation = true;
        // A copy of the border insets, taken once and reused for every child offset.
        Insets insets = ( Insets )getInsets(  ).clone(  );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        // With no layout manager nothing moves the children, so the bounds from
        // DUPositionComponent are final.
        setLayout( null );
        add( foreignKeys );
        add( storedProcedures );
        add( triggers );
        add( views );
        add( mlabel_1 );
        add( jlabel1 );
        // The page occupies 332 by 140 dialog units at its origin, unshifted by insets.
        DUPositionComponent( this, 0, 0, 332, 140, insets );

        // Each child is set up in its own try, so a failure in one prints a stack trace and the
        // rest are still configured.
        try {
            // The four checkboxes share x 118 and width 86 and step down 14 units at a time (42,
            // 56, 70, 84), each 10 units high.
            DUPositionComponent( foreignKeys, 118, 42, 86, 10, insets );
            foreignKeys.setText( "Foreign keys" );
            foreignKeys.setVerticalAlignment( SwingConstants.CENTER );
            foreignKeys.setHorizontalAlignment( SwingConstants.LEFT );
            foreignKeys.setVerticalTextPosition( SwingConstants.CENTER );
            foreignKeys.setHorizontalTextPosition( SwingConstants.RIGHT );
            foreignKeys.setBorderPainted( false );
            foreignKeys.setMargin( new java.awt.Insets( 2, 2, 2, 2 ) );
            foreignKeys.setOpaque( true );
            foreignKeys.setFont( mf );
            foreignKeys.setBackground( SystemColor.control );
            foreignKeys.setForeground( SystemColor.windowText );
            foreignKeys.setEnabled( true );
            foreignKeys.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            DUPositionComponent( storedProcedures, 118, 56, 86, 10, insets );
            storedProcedures.setText( "Stored procedures" );
            storedProcedures.setVerticalAlignment( SwingConstants.CENTER );
            storedProcedures.setHorizontalAlignment( SwingConstants.LEFT );
            storedProcedures.setVerticalTextPosition( SwingConstants.CENTER );
            storedProcedures.setHorizontalTextPosition( SwingConstants.RIGHT );
            storedProcedures.setBorderPainted( false );
            storedProcedures.setMargin( new java.awt.Insets( 2, 2, 2, 2 ) );
            storedProcedures.setOpaque( true );
            storedProcedures.setFont( mf );
            storedProcedures.setBackground( SystemColor.control );
            storedProcedures.setForeground( SystemColor.windowText );
            storedProcedures.setEnabled( true );
            storedProcedures.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            DUPositionComponent( triggers, 118, 70, 86, 10, insets );
            triggers.setText( "Triggers" );
            triggers.setVerticalAlignment( SwingConstants.CENTER );
            triggers.setHorizontalAlignment( SwingConstants.LEFT );
            triggers.setVerticalTextPosition( SwingConstants.CENTER );
            triggers.setHorizontalTextPosition( SwingConstants.RIGHT );
            triggers.setBorderPainted( false );
            triggers.setMargin( new java.awt.Insets( 2, 2, 2, 2 ) );
            triggers.setOpaque( true );
            triggers.setFont( mf );
            triggers.setBackground( SystemColor.control );
            triggers.setForeground( SystemColor.windowText );
            triggers.setEnabled( true );
            triggers.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            DUPositionComponent( views, 118, 84, 86, 10, insets );
            views.setText( "Views" );
            views.setVerticalAlignment( SwingConstants.CENTER );
            views.setHorizontalAlignment( SwingConstants.LEFT );
            views.setVerticalTextPosition( SwingConstants.CENTER );
            views.setHorizontalTextPosition( SwingConstants.RIGHT );
            views.setBorderPainted( false );
            views.setMargin( new java.awt.Insets( 2, 2, 2, 2 ) );
            views.setOpaque( true );
            views.setFont( mf );
            views.setBackground( SystemColor.control );
            views.setForeground( SystemColor.windowText );
            views.setEnabled( true );
            views.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // A read-only, word-wrapping JTextArea acts as a multi-line prompt; 16 units equals
            // two font heights, and it is disabled and given the control background like the page.
            DUPositionComponent( mlabel_1, 106, 22, 200, 16, insets );
            mlabel_1.setLineWrap( true );
            mlabel_1.setWrapStyleWord( true );
            mlabel_1.setText( "Which parts of the database\'s schema do you want to extract?" );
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
            // A tall left-hand column of 85 by 125 units; style 1 makes its font bold, and no text
            // or icon is assigned here.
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

        // Always true, so create reports success whenever no exception escapes.
        return newInstantiation;
    }
}
