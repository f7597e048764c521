/*
 * Builds the second page of the Java object wizard: an explanation asking where the Java class is,
 * a text field for its location, a Browse button, and a closing prompt about clicking Finish. The
 * constructor calls create, which calls createTheForm. That method sets the font, adds all five
 * components, and places each through DUPositionComponent, which turns dialog units into pixels
 * via DURectangle measured with that font. destroy removes the page and, when setMainForm(true)
 * was called, exits the JVM.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public   class    JavaObjectWizGOPage2  extends  GOJPage {

    /**
     * Read by destroy to decide whether to exit the JVM; false unless setMainForm sets it.
     */
    protected boolean    __mainForm;

    public transient JTextField  textf_javaClass = new JTextField();
    public transient JButton  cb_browse = new JButton();
    public transient JLabel  label_1 = new JLabel();
    public transient JLabel  jlabel1 = new JLabel();
    public transient JTextArea  mlabel_1 = new JTextArea();

    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle( int left_dlu, int top_dlu, int width_dlu, int height_dlu ) {
        String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics( getFont() );
        // Integer division truncates the average width to whole pixels, e.g. 371 / 52 gives 7;
        // null metrics make every result 0.
        double avgCharWidth = ( fm != null ) ? fm.stringWidth( testString ) / testString.length() : 0;
        double dheight = ( fm != null ) ? fm.getHeight() / 2.0 : 0;
        // One horizontal unit is a quarter of the average character width and one vertical unit an
        // eighth of the line height; with width 7 and height 16, (105, 35, 215, 12) yields x 184,
        // y 70, width 376, height 24.
        return new Rectangle((int)Math.round(avgCharWidth * (double)left_dlu / 4.0), (int)Math.round(dheight * (double)top_dlu / 4.0),
            (int)Math.round(avgCharWidth * (double)width_dlu / 4.0), (int)Math.round(dheight * (double)height_dlu / 4.0));
    }

    public void DUPositionComponent( Component comp, int x_dlu, int y_dlu, int w_dlu, int h_dlu, Insets insets ) {
        Rectangle r = DURectangle( x_dlu, y_dlu, w_dlu, h_dlu );
        // Children are offset by the saved left and top insets; the page itself, or null insets,
        // gets no offset.
        if ( comp != this && insets != null ) {
            r.x += insets.left;
            r.y += insets.top;
        }
        comp.setBounds(r);
    }

    public void setMainForm(boolean b) {
        __mainForm = b;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    public boolean create() throws Exception {
        boolean rc = true;
        // The result equals createTheForm's, which returns true whenever it does not throw.
        return rc && createTheForm();
    }

    public synchronized boolean destroy() {
        if ((Object) this instanceof Window) {
            ((Window) (Object) this).dispose();
        }
        else {
            removeNotify();
        }

        // Exits the JVM for the main form, so true is returned only for other pages.
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }

        return true;
    }

    public JavaObjectWizGOPage2() {
        try {
            // Exceptions are printed to standard error instead of propagating, so construction
            // always completes even if the form is only partly built.
            create();
        }
        catch (Exception e ) {
            System.err.println( e.toString() + " " + e.getMessage() );
        }
    }

    public void processEvent(AWTEvent e) {
        super.processEvent( e );
    }

    private boolean createTheForm() throws Exception {
        // Must precede positioning, because DURectangle converts units using the font returned by
        // getFont.
        Font DUFont = new Font( "Dialog", Font.PLAIN, 12 );
        setFont(DUFont);
        boolean isOK = true;

        // Saved before the background, layout and children change, and reused as the offset for
        // every child.
        Insets ss_insets = (Insets) getInsets().clone(); // save inherited insets
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        ResizePercentLayout rp = new ResizePercentLayout();
        setLayout(rp);
        add(textf_javaClass);
        add(cb_browse);
        add(label_1);
        add(jlabel1);
        add(mlabel_1);
        DUPositionComponent(this, 0, 0, 332, 136, ss_insets );

        // Separate try blocks keep one failing component from stopping setup of the rest.
        try {
            DUPositionComponent( textf_javaClass, 105, 35, 215, 12, ss_insets );
            textf_javaClass.setHorizontalAlignment(JTextField.LEFT);
            textf_javaClass.setOpaque(true);
            textf_javaClass.setFont(DUFont);
            // Window-coloured background, unlike the control-coloured labels around it.
            textf_javaClass.setBackground(SystemColor.window);
            textf_javaClass.setForeground(SystemColor.windowText);
            textf_javaClass.setEnabled(true);
            textf_javaClass.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Placed under the text field and aligned to its right: x 264 plus width 57 ends at
            // 321 units, next to the field's right edge at 105 + 215 = 320, and y 50 sits just
            // below the field's bottom at 35 + 12 = 47.
            DUPositionComponent( cb_browse, 264, 50, 57, 12, ss_insets );
            cb_browse.setHorizontalAlignment(JButton.CENTER);
            cb_browse.setText("Browse...");
            cb_browse.setVerticalAlignment(JButton.CENTER);
            cb_browse.setHorizontalAlignment(JButton.CENTER);
            cb_browse.setVerticalTextPosition(JButton.CENTER);
            cb_browse.setHorizontalTextPosition(JButton.RIGHT);
            cb_browse.setMargin(new Insets(2, 14, 2, 14));
            cb_browse.setOpaque(true);
            cb_browse.setFont(DUFont);
            cb_browse.setBackground(SystemColor.control);
            cb_browse.setForeground(SystemColor.controlText);
            cb_browse.setEnabled(true);
            cb_browse.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( label_1, 100, 115, 225, 15, ss_insets );
            label_1.setText("Click Finish to add the JAR or Zip file to the database.");
            label_1.setVerticalAlignment(JLabel.CENTER);
            label_1.setHorizontalAlignment(JLabel.LEFT);
            label_1.setVerticalTextPosition(JLabel.CENTER);
            label_1.setHorizontalTextPosition(JLabel.RIGHT);
            label_1.setFont(DUFont);
            label_1.setBackground(SystemColor.control);
            label_1.setForeground(SystemColor.windowText);
            label_1.setEnabled(true);
            label_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( jlabel1, 8, 6, 85, 125, ss_insets );
            jlabel1.setVerticalAlignment(JLabel.CENTER);
            jlabel1.setHorizontalAlignment(JLabel.LEFT);
            jlabel1.setVerticalTextPosition(JLabel.CENTER);
            jlabel1.setHorizontalTextPosition(JLabel.RIGHT);
            jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A non-editable, wrapping text area used as a multi-line label.
            DUPositionComponent( mlabel_1, 101, 5, 219, 24, ss_insets );
            mlabel_1.setLineWrap(true);
            mlabel_1.setWrapStyleWord(true);
            mlabel_1.setText("The Java class must exist on disk somewhere.  Where is the Java class located?");
            mlabel_1.setEditable(false);
            mlabel_1.setOpaque(true);
            mlabel_1.setFont(DUFont);
            mlabel_1.setBackground(SystemColor.control);
            mlabel_1.setForeground(SystemColor.windowText);
            mlabel_1.setEnabled(false);
            mlabel_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rp.setResizePercent(textf_javaClass, new Rectangle(0,0,0,0));
        rp.setResizePercent(cb_browse, new Rectangle(0,0,0,0));
        rp.setResizePercent(label_1, new Rectangle(0,0,0,0));
        rp.setResizePercent(jlabel1, new Rectangle(0,0,0,0));
        rp.setResizePercent(mlabel_1, new Rectangle(0,0,0,0));

        // Always true; errors are only printed in the blocks above.
        return isOK;
    }

}
