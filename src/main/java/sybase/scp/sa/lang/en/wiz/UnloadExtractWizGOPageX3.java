/*
 * Builds a wizard page asking whether to extract fully qualified publication definitions and which
 * isolation level to use, laid out with absolute bounds. The constructor calls create, which runs
 * createTheForm. That method sets the page font first, configures a one-row grid panel, then
 * places each child with DUPositionComponent, which converts dialog units to pixels via
 * DURectangle from that font's metrics. destroy detaches or disposes the page and exits the JVM
 * when it was marked as the main form.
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

public class UnloadExtractWizGOPageX3 extends GOJPage {
    /**
     * Set through setMainForm; when true, destroy calls System.exit(0).
     */
    protected boolean __mainForm;
    public transient javax.swing.JCheckBox extractPubDef = new javax.swing.JCheckBox(  );
    public transient javax.swing.JLabel label_2 = new javax.swing.JLabel(  );
    public transient javax.swing.JTextArea mlabel_3 = new javax.swing.JTextArea(  );
    /**
     * Area beneath the isolation question; it gets a GridLayout, but createTheForm adds nothing to
     * it.
     */
    public transient javax.swing.JPanel isolationPanel = new javax.swing.JPanel(  );
    public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel(  );

    /**
     * x and w scale by a quarter of the truncated average letter width, y and h by an eighth of
     * the font height. With a letter width of 7 and a height of 16 (letterHeight 8), the panel box
     * (116, 100, 45, 15) becomes (203, 200, round(78.75) = 79, 30). Null metrics give a zero
     * rectangle.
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
     * Offsets children by the copied left and top insets; the page itself is never offset.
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
     * The result equals createTheForm's result.
     */
    public boolean create(  )
        throws Exception {
        return true &&
        createTheForm(  );
    }

    /**
     * When __mainForm is true the process exits here and the method never returns.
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
     * Construction builds the whole form; a thrown exception is only written to standard error.
     */
    public UnloadExtractWizGOPageX3(  ) {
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
        // Set before any DUPositionComponent call, since every pixel size is measured from
        // getFont().
        Font mf = new java.awt.Font( "Dialog", 0, 12 );

        setFont( mf );

        final boolean newInstantiation = true;
        Insets insets = ( Insets )getInsets(  ).clone(  );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        // A null layout keeps the bounds set below.
        setLayout( null );
        add( extractPubDef );
        add( label_2 );
        add( mlabel_3 );

        // Rows 1 with columns 0 makes GridLayout put any number of children in a single row of
        // equal-width cells; the setters act on the layout object already installed, so calling
        // them after setLayout still takes effect.
        java.awt.GridLayout gridLayout1 = new java.awt.GridLayout(  );
        isolationPanel.setLayout( gridLayout1 );
        gridLayout1.setRows( 1 );
        gridLayout1.setColumns( 0 );
        gridLayout1.setHgap( 0 );
        gridLayout1.setVgap( 0 );
        add( isolationPanel );
        add( jlabel1 );
        DUPositionComponent( this, 0, 0, 332, 140, insets );

        // Each child has its own try, so one failure is logged and the others still get
        // configured.
        try {
            DUPositionComponent( extractPubDef, 118, 54, 167, 10, insets );
            extractPubDef.setText( "Extract fully qualified publication definitions" );
            extractPubDef.setVerticalAlignment( SwingConstants.CENTER );
            extractPubDef.setHorizontalAlignment( SwingConstants.LEFT );
            extractPubDef.setVerticalTextPosition( SwingConstants.CENTER );
            extractPubDef.setHorizontalTextPosition( SwingConstants.RIGHT );
            extractPubDef.setBorderPainted( false );
            extractPubDef.setMargin( new java.awt.Insets( 2, 2, 2, 2 ) );
            extractPubDef.setOpaque( true );
            extractPubDef.setFont( mf );
            extractPubDef.setBackground( SystemColor.control );
            extractPubDef.setForeground( SystemColor.windowText );
            extractPubDef.setEnabled( true );
            extractPubDef.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            DUPositionComponent( label_2, 106, 86, 203, 10, insets );
            label_2.setText( "Which isolation level should be used for the extraction?" );
            label_2.setVerticalAlignment( SwingConstants.CENTER );
            label_2.setHorizontalAlignment( SwingConstants.LEFT );
            label_2.setVerticalTextPosition( SwingConstants.CENTER );
            label_2.setHorizontalTextPosition( SwingConstants.RIGHT );
            label_2.setFont( mf );
            label_2.setBackground( SystemColor.control );
            label_2.setForeground( SystemColor.windowText );
            label_2.setEnabled( true );
            label_2.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // A read-only, word-wrapped JTextArea, 32 units tall (four font heights) to fit the
            // explanation; disabled and given the control background.
            DUPositionComponent( mlabel_3, 106, 18, 193, 32, insets );
            mlabel_3.setLineWrap( true );
            mlabel_3.setWrapStyleWord( true );
            mlabel_3.setText( "In some replication setups (e.g. multi-tier, or setups where the remote database has rows not in the consolidated" +
                " database), you may want to extract fully qualified publications for the remote database." );
            mlabel_3.setEditable( false );
            mlabel_3.setOpaque( true );
            mlabel_3.setFont( mf );
            mlabel_3.setBackground( SystemColor.control );
            mlabel_3.setForeground( SystemColor.windowText );
            mlabel_3.setEnabled( false );
            mlabel_3.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // The panel uses the window background color rather than the control color, so it
            // stands apart from the page.
            DUPositionComponent( isolationPanel, 116, 100, 45, 15, insets );
            isolationPanel.setOpaque( true );
            isolationPanel.setFont( mf );
            isolationPanel.setBackground( SystemColor.window );
            isolationPanel.setForeground( SystemColor.windowText );
            isolationPanel.setEnabled( true );
            isolationPanel.setVisible( true );
        } catch( Exception e ) {
            e.printStackTrace(  );
        }

        try {
            // A bold (style 1) left column of 85 by 125 units with no text assigned here.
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

        // Always true; create fails only by exception.
        return newInstantiation;
    }
}
