/*
 * Lays out a wizard page for choosing the remote user whose database is being extracted, with a
 * checkbox for starting subscriptions automatically. Two read-only wrapped prompts explain the
 * choices, and a bold column sits on the left. The constructor calls create, which calls
 * createTheForm; that method sets the font, adds the components and positions each through
 * DUPositionComponent. DUPositionComponent converts dialog units to pixels via DURectangle, based
 * on that font. The combo box gets no items here, so its list is empty until something fills the
 * public field.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UnloadExtractWizGOPageX1 extends GOJPage {

    /**
     * Starts empty; its entries and selection must be supplied through this public field after
     * construction.
     */
    public transient JComboBox remoteUserList = new JComboBox();
    /**
     * Starts unchecked, since nothing here calls setSelected.
     */
    public transient JCheckBox startSubAuto = new JCheckBox();
    public transient JTextArea mlabel_1 = new JTextArea();
    public transient JTextArea mlabel_2 = new JTextArea();
    public transient JLabel jlabel1 = new JLabel();

    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle( int x, int y, int w, int h ) {
        String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics( getFont() );
        // Integer division truncates the average letter width, e.g. 380 pixels over 52 letters
        // gives 7. Without metrics, both units fall to zero and all bounds become empty.
        double widthMultiplier = fm != null ? fm.stringWidth( s ) / s.length() : 0;
        double heightMultiplier = fm != null ? fm.getHeight() / 2.0 : 0.0;
        // For the combo box at 116,36 size 168x12, with a width unit of 7 and a font height of 16
        // (unit 8), the result is x=203, y=72, width=294 and height=24.
        return( new Rectangle( (int)Math.round( widthMultiplier * x / 4.0 )
                             , (int)Math.round( heightMultiplier * y / 4.0 )
                             , (int)Math.round( widthMultiplier * w / 4.0 )
                             , (int)Math.round( heightMultiplier * h / 4.0 ) ) );
    }

    public void DUPositionComponent( Component comp, int x, int y, int w, int h, Insets i ) {
        Rectangle r = DURectangle( x, y, w, h );

        // Children are shifted by the left and top insets to sit inside the border; the page's own
        // bounds are set without that shift.
        if( ( comp != this ) && ( i != null ) ) {
            r.x += i.left;
            r.y += i.top;
        }

        comp.setBounds( r );
    }

    /**
     * When true, destroy shuts down the whole JVM instead of just removing this page.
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

        return(success);
    }

    /**
     * Releases the page through dispose or removeNotify. For a main form it also forces garbage
     * collection and finalization and then calls System.exit(0), which does not return.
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

        return(true);
    }

    /**
     * Failures from create are written to standard error and swallowed, so the page may exist with
     * only some components configured.
     */
    public UnloadExtractWizGOPageX1() {
        try {
            create();
        }
        catch( Exception e ) {
            System.err.println( e.toString() + " " + e.getMessage() );
            return;
        }
    }

    public void processEvent( AWTEvent e ) {
      super.processEvent(e);
    }

    private boolean createTheForm() throws Exception {
        // Set before any positioning because DURectangle measures this font; the combo box and
        // checkbox also receive it so their text matches the layout.
        Font f = new Font( "Dialog", Font.PLAIN, 12 );
        setFont( f );
        boolean result = true;
        // A copy of the insets is taken once, so every child is offset by the same values.
        Insets insets = (Insets)( getInsets().clone() );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        // No layout manager, so each setBounds call below is the component's final position.
        setLayout( null );
        add( remoteUserList );
        add( startSubAuto );
        add( mlabel_1 );
        add( mlabel_2 );
        add( jlabel1 );

        DUPositionComponent( this, 0, 0, 332, 140, insets );

        try {

            // The combo box uses the window background rather than the control background, setting
            // it apart as an input field from the labels around it.
            DUPositionComponent( remoteUserList, 116, 36, 168, 12, insets );

            remoteUserList.setFont( f );
            remoteUserList.setBackground( SystemColor.window );
            remoteUserList.setForeground( SystemColor.windowText );
            remoteUserList.setEnabled( true );
            remoteUserList.setVisible( true );

        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        try {
            // Each control sits at x=116, indented under its prompt at x=104, and each is
            // configured in its own try block so one failure does not stop the rest.
            DUPositionComponent( startSubAuto, 116, 96, 140, 12, insets );
            startSubAuto.setText( "Start subscriptions automatically" );
            startSubAuto.setVerticalAlignment( SwingConstants.CENTER );
            startSubAuto.setHorizontalAlignment( SwingConstants.LEFT );
            startSubAuto.setVerticalTextPosition( SwingConstants.CENTER );
            startSubAuto.setHorizontalTextPosition( SwingConstants.RIGHT );
            startSubAuto.setBorderPainted( false );
            startSubAuto.setMargin( new Insets( 2, 2, 2, 2 ) );
            startSubAuto.setOpaque( true );
            startSubAuto.setFont( f );
            startSubAuto.setBackground( SystemColor.control );
            startSubAuto.setForeground( SystemColor.windowText );
            startSubAuto.setEnabled( true );
            startSubAuto.setVisible( true );
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( mlabel_1, 104, 25, 220, 8, insets );
            mlabel_1.setLineWrap( true );
            mlabel_1.setWrapStyleWord( true );
            mlabel_1.setText( "For which remote user will you be extracting a database?" );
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
            // This prompt is 28 units tall to fit the longer wrapped sentence; like mlabel_1 it is
            // disabled and not editable, so it accepts no input.
            DUPositionComponent( mlabel_2, 104, 60, 220, 28, insets );
            mlabel_2.setLineWrap( true );
            mlabel_2.setWrapStyleWord( true );
            mlabel_2.setText( "In most cases, you should let the wizard start the subscriptions automatically for you after it has extracted the remote database." );
            mlabel_2.setEditable( false );
            mlabel_2.setOpaque( true );
            mlabel_2.setFont( f );
            mlabel_2.setBackground( SystemColor.control );
            mlabel_2.setForeground( SystemColor.windowText );
            mlabel_2.setEnabled( false );
            mlabel_2.setVisible( true );
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        try {
            // The left column is 85 by 125 dialog units, uses a bold font and gets no text or icon
            // here.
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

        return(result);

    } // end createTheForm()

}
