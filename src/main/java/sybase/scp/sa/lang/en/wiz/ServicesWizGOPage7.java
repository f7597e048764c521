/*
 * Builds a fixed wizard page from a label, two read-only wrapped text areas and two check boxes,
 * placed in PowerBuilder dialog units that are turned into pixels using the page font's metrics.
 * The constructor calls create, which runs createTheForm. That method sets the font and colours,
 * installs a ResizePercentLayout, adds the five children and sizes the page. It then positions and
 * styles each child inside its own try block, so one failure is printed and the rest are still
 * built. The font must be set before any positioning, because DURectangle measures getFont().
 * destroy tears the page down and ends the JVM when the main-form flag is set.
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
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ServicesWizGOPage7 extends GOJPage {

    /**
     * Read only by destroy: when true, destroy ends the process. It defaults to false, and only
     * setMainForm changes it.
     */
    protected boolean __mainForm;

    /**
     * Marked transient, so unlike the other children it is skipped by Java serialization; no text
     * is set on it here.
     */
    public transient JLabel jlabel1= new JLabel();

    public JTextArea jtexta_1= new JTextArea();

    public JCheckBox jcheckb_1= new JCheckBox();

    public JTextArea jtexta_2= new JTextArea();

    public JCheckBox jcheckb_2= new JCheckBox();

    /**
     *    Takes the far left and top and width and height of
     *    a rectangle in PowerBuilder Dialog Units and returns
     *    the corresponding rectangle in pixels
     *
     *    @param left   left side of the rectangle
     *    @param top      top side of the rectangle
     *    @param width   width of the rectangle
     *    @param height  height of the rectangle
     *    @return corresponding rectangle in pixels
    */
    public Rectangle DURectangle( int left, int top, int width,
            int height )
    {
        // All 52 letters are measured so that their total width divided by 52 gives an average
        // character width; because the division is integer, 364 pixels gives 7.
        String s="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // When no metrics are available, both factors below are 0 and every rectangle comes back
        // as 0,0,0,0.
        FontMetrics localFontMetrics=getFontMetrics(
            getFont() );
        // average character width, truncated to whole pixels
        double d1 = ( localFontMetrics != null) ?
            (double)( ( localFontMetrics.stringWidth( s )) /
            ( s.length() ) ) :
            (double) 0;

        // A vertical unit is a quarter of half the line height, so with a 16-pixel height d2 is 8
        // and top 36 becomes round(288/4) = 72 pixels.
        double d2 = ( localFontMetrics != null) ?
            (double) localFontMetrics.getHeight() / 2 :
            (double) 0;

        // return rectangle
        return new Rectangle( (int) Math.round( ( d1*left )/4 ),
            (int) Math.round( ( d2*top )/4 ),
            (int) Math.round( ( d1*width )/4 ),
            (int) Math.round( ( d2*height )/4 ) );
    }

    /**
     *      Sets the bounds of a component from a rectangle given
     *      in PowerBuilder Dialog Units, offset by the parent's
     *      insets unless the component is this page
     *
     *    @param comp component to set position
     *    @param left  left side of the rectangle
     *    @param top   top side of the rectangle
     *    @param width width of the rectangle
     *    @param height height of the rectangle
     *    @param ins insets already computed of the parent
    */
    public void DUPositionComponent( Component comp,
        int left, int top, int width, int height,
        Insets ins )
    {
        // The unit conversion is done first; the inset shift is then applied in pixels.
        Rectangle rect=DURectangle( left, top, width, height );
        // The page's own bounds stay relative to its parent, while each child is pushed inside the
        // page's border area.
        if( comp != this ) {
            // With null insets the rectangle is used unshifted.
            if( ins != null ) {
                rect.x += ins.left;
                rect.y += ins.top;
            }
        }
        comp.setBounds( rect );
    }

    public void setMainForm( boolean value ) {
        __mainForm= value;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    /**
     * Exceptions from createTheForm are not caught here and reach the caller; a false return makes
     * create return false.
     */
    public boolean create() throws Exception  {
        boolean result= true;
        result= result && createTheForm();
        return result;
    }

    /**
    *    Disposes or removes this page and exits the
    *    application if it is the main form
    */
    public synchronized boolean destroy(){
        // A Window is disposed; otherwise removeNotify makes the component undisplayable by
        // releasing its native resources.
        if ( ((Object) this) instanceof Window )
            ((Window) (Object) this).dispose();
        else
            removeNotify();
        // For the main form the process exits with status 0, so the true below is returned only
        // for other pages.
        if( isMainForm() ) {
            System.gc();
            System.runFinalization();
            System.exit( 0 );
        }
        return true;
    }

    public ServicesWizGOPage7() {
        super();
        try {
            // Any exception from create is printed to standard error and swallowed, so the page
            // can exist only partly built.
            create();
        } catch (Exception e) {
            System.err.println( e.toString() + " " +
                e.getMessage() );
        }
    }

    public void processEvent( AWTEvent e ) {
        super.processEvent( e );
    }

    private boolean createTheForm() throws Exception{
        // set font
        Font font= new Font("Dialog", Font.PLAIN, 12 );
        // Set before any DUPositionComponent call, because the conversion reads this font's
        // metrics.
        setFont( font );
        boolean result= true;
        // Captured once, before the page is sized, and passed to every placement call so all
        // children get the same offset.
        Insets dlgInsets= (Insets)getInsets().clone();
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        ResizePercentLayout rp = new ResizePercentLayout();
        setLayout( rp );
        add( jlabel1 );
        add( jtexta_1 );
        add( jcheckb_1 );
        add( jtexta_2 );
        add( jcheckb_2 );
        // With d1 = 7 and d2 = 8, the 313 by 139 units become round(2191/4) = 548 by round(1112/4)
        // = 278 pixels.
        DUPositionComponent( this, 0, 0, 313, 139, dlgInsets );
        try {
            // Occupies the left column, from 8 to 93 units across, over most of the page height.
            DUPositionComponent( jlabel1, 8, 6, 85, 125,
                dlgInsets );
            // The constant conditions fix the choices: vertical CENTER, horizontal LEFT, and text
            // to the RIGHT of any icon.
            jlabel1.setVerticalAlignment( (false) ? SwingConstants.TOP : SwingConstants.CENTER );
            jlabel1.setHorizontalAlignment( (true) ? SwingConstants.LEFT : SwingConstants.CENTER );
            jlabel1.setVerticalTextPosition( (false) ? SwingConstants.TOP : SwingConstants.CENTER );
            jlabel1.setHorizontalTextPosition( (false) ? SwingConstants.LEFT : SwingConstants.RIGHT );
            jlabel1.setOpaque( (true) );
            jlabel1.setFont( font );
            jlabel1.setBackground( SystemColor.control );
            jlabel1.setForeground(  SystemColor.windowText );
            jlabel1.setEnabled( (true) );
            jlabel1.setVisible( (true)      );
        }
        catch( Exception ex ) {
            ex.printStackTrace();
        }
        try {
            // The first question text starts at 109 units, to the right of the label column.
            DUPositionComponent( jtexta_1, 109, 8, 197, 21,
                dlgInsets );
            jtexta_1.setLineWrap( (true) );
            jtexta_1.setWrapStyleWord( (true) );
            jtexta_1.setText( "You can either allow the new service to interact with the desktop or let it run quietly in the background."
                );
            jtexta_1.setEditable( (false) );
            jtexta_1.setBorder( null );
            jtexta_1.setOpaque( (true) );
            jtexta_1.setFont( font );
            jtexta_1.setBackground( SystemColor.control );
            jtexta_1.setForeground(  SystemColor.windowText );
            // Both non-editable and disabled, so it serves as a static wrapped caption rather than
            // an input field.
            jtexta_1.setEnabled( (false) );
            jtexta_1.setVisible( (true)      );
        }
        catch( Exception ex ) {
            ex.printStackTrace();
        }
        try {
            // Indented 18 units past the text area's left edge and placed just below it.
            DUPositionComponent( jcheckb_1, 127, 36, 175, 12,
                dlgInsets );
            jcheckb_1.setText( "Allow service to interact with desktop" );
            jcheckb_1.setVerticalAlignment( (false) ? SwingConstants.TOP : SwingConstants.CENTER );
            jcheckb_1.setHorizontalAlignment( (true) ? SwingConstants.LEFT : SwingConstants.CENTER );
            jcheckb_1.setVerticalTextPosition( (false) ? SwingConstants.TOP : SwingConstants.CENTER );
            jcheckb_1.setHorizontalTextPosition( (false) ? SwingConstants.LEFT : SwingConstants.RIGHT );
            // The border is not painted and the margin is 2 pixels on every side; the second check
            // box uses the same settings.
            jcheckb_1.setBorderPainted( (false) );
            jcheckb_1.setMargin( new Insets(2,2,2,2) );
            jcheckb_1.setOpaque( (true) );
            jcheckb_1.setFont( font );
            jcheckb_1.setBackground( SystemColor.control );
            jcheckb_1.setForeground(  SystemColor.windowText );
            jcheckb_1.setEnabled( (true) );
            jcheckb_1.setVisible( (true)      );
        }
        catch( Exception ex ) {
            ex.printStackTrace();
        }
        try {
            // The second question block sits at 79 units down, with the same column and size as
            // the first.
            DUPositionComponent( jtexta_2, 109, 79, 197, 21,
                dlgInsets );
            jtexta_2.setLineWrap( (true) );
            jtexta_2.setWrapStyleWord( (true) );
            jtexta_2.setText( "Would you like the service to be started as soon as it is created?"
                );
            jtexta_2.setEditable( (false) );
            jtexta_2.setBorder( null );
            jtexta_2.setOpaque( (true) );
            jtexta_2.setFont( font );
            jtexta_2.setBackground( SystemColor.control );
            jtexta_2.setForeground(  SystemColor.windowText );
            jtexta_2.setEnabled( (false) );
            jtexta_2.setVisible( (true)      );
        }
        catch( Exception ex ) {
            ex.printStackTrace();
        }
        try {
            // Mirrors jcheckb_1 at 107 units down, under the second question.
            DUPositionComponent( jcheckb_2, 127, 107, 175, 12,
                dlgInsets );
            jcheckb_2.setText( "Start service when created" );
            jcheckb_2.setVerticalAlignment( (false) ? SwingConstants.TOP : SwingConstants.CENTER );
            jcheckb_2.setHorizontalAlignment( (true) ? SwingConstants.LEFT : SwingConstants.CENTER );
            jcheckb_2.setVerticalTextPosition( (false) ? SwingConstants.TOP : SwingConstants.CENTER );
            jcheckb_2.setHorizontalTextPosition( (false) ? SwingConstants.LEFT : SwingConstants.RIGHT );
            jcheckb_2.setBorderPainted( (false) );
            jcheckb_2.setMargin( new Insets(2,2,2,2) );
            jcheckb_2.setOpaque( (true) );
            jcheckb_2.setFont( font );
            jcheckb_2.setBackground( SystemColor.control );
            jcheckb_2.setForeground(  SystemColor.windowText );
            jcheckb_2.setEnabled( (true) );
            jcheckb_2.setVisible( (true)      );
        }
        catch( Exception ex ) {
            ex.printStackTrace();
        }
        // Each of the five children is registered with the same zero rectangle, after all of their
        // bounds have been set.
        rp.setResizePercent( jlabel1, new Rectangle( 0, 0, 0, 0 ) );
        rp.setResizePercent( jtexta_1, new Rectangle( 0, 0, 0, 0 ) );
        rp.setResizePercent( jcheckb_1, new Rectangle( 0, 0, 0, 0 ) );
        rp.setResizePercent( jtexta_2, new Rectangle( 0, 0, 0, 0 ) );
        rp.setResizePercent( jcheckb_2, new Rectangle( 0, 0, 0, 0 ) );
        // Nothing in this method changes result from true; failures inside the try blocks are only
        // printed, while exceptions raised before them propagate to create.
        return result;

    }

    };
