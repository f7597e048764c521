/*
 * Builds a fixed-layout page of a database restore wizard that asks where to restore the database
 * to and which archive or tape to restore from, each with a text field and a Browse button. The
 * constructor calls create, which runs createTheForm to add eight components and place them
 * through DUPositionComponent. There, DURectangle converts dialog units to pixels using the page
 * font set at the start. No listeners are attached here, and create only builds the form. destroy
 * disposes or detaches the page and exits the process only for a main form.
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
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * Creates the GOJPage Form.
 */

public class RestoreWizGOPage2 extends GOJPage {
    /**
     * The default value for the main form property.
     * This value determine whether the form can act as a top level
     * Form or main window.
     */
    protected boolean __mainForm=false;
    /** The class constructor. */
    public RestoreWizGOPage2() {
        try {
            create();
        } catch (Exception e) {
            // An exception from create is only printed, so the constructor still returns a page
            // that may be partly built.
            System.err.println(e.toString() + " "+e.getMessage());
        }
    }
    /** Forwards events to the superclass.
     * @param aWTEvent java.AWT.AWTEvent
     */
    public void processEvent (AWTEvent aWTEvent) {
        super.processEvent (aWTEvent);
    }
        /**
         * These fields are created by their initializers before the constructor body calls create,
         * so createTheForm can add and configure them. The transient ones are left out of default
         * serialization, while the text fields and buttons are not.
         */
        public transient JLabel jlabel1 = new JLabel ();
        public transient JTextArea jtexta_1 = new JTextArea ();
        public JTextField jtextf_arcName = new JTextField ();
        public JButton buttonBrowse = new JButton ();
        public JTextField jtextf_dbName = new JTextField ();
        public transient JTextArea jtexta_which = new JTextArea ();
        public transient JTextArea jtexta_arcName = new JTextArea ();
        public JButton buttonBrowse0 = new JButton ();
    private boolean createTheForm() throws Exception {
        Font aFont= new Font ("Dialog", Font.PLAIN, 12);
        // The page font must be set before any positioning because DURectangle reads
        // this.getFont(). The bold font given to jtexta_1 later changes no sizes, since only the
        // page font is measured.
        this.setFont (aFont);
        boolean result = true;

        // A cloned copy of the insets is used for every child, so the offsets stay the same across
        // the whole build.
        Insets insets = (Insets) (this.getInsets ()).clone ();
        this.setBackground (SystemColor.control);
        this.setForeground (SystemColor.controlText);
        // Without a layout manager, the setBounds calls made through DUPositionComponent decide
        // every position and size.
        this.setLayout (null);
                this.add(jlabel1);
                this.add(jtexta_1);
                this.add(jtextf_arcName);
                this.add(buttonBrowse);
                this.add(jtextf_dbName);
                this.add(jtexta_which);
                this.add(jtexta_arcName);
                this.add(buttonBrowse0);
        // The page is sized to 331 by 136 dialog units with no inset shift, since
        // DUPositionComponent skips insets for the page itself.
        this.DUPositionComponent (this, 0, 0, 331, 136, insets);
        // Every component has its own try block, so an exception is printed and the remaining
        // components are still configured, without affecting result.
        try {
            this.DUPositionComponent (jlabel1, 8, 6, 85, 125, insets);
                jlabel1.setVerticalAlignment (SwingConstants.CENTER);
                jlabel1.setHorizontalAlignment (SwingConstants.LEFT);
                jlabel1.setVerticalTextPosition (SwingConstants.CENTER);
                jlabel1.setHorizontalTextPosition (SwingConstants.RIGHT);
                jlabel1.setOpaque (true);
                jlabel1.setFont(aFont);
                jlabel1.setBackground (SystemColor.control);
                jlabel1.setForeground (SystemColor.windowText);
                jlabel1.setEnabled (true);
                jlabel1.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            this.DUPositionComponent (jtexta_1, 100, 6, 219, 16, insets);
                jtexta_1.setLineWrap (true);
                jtexta_1.setWrapStyleWord (true);
                jtexta_1.setText("All filenames entered are relative to the machine running the server.");
                jtexta_1.setEditable (false);
                jtexta_1.setRequestFocusEnabled (false);
                jtexta_1.setOpaque (true);
                jtexta_1.setFont(new Font ("Dialog", Font.BOLD, 12));
                jtexta_1.setBackground (SystemColor.control);
                jtexta_1.setForeground (SystemColor.windowText);
                // The prompt text areas are non-editable, disabled and do not request focus on
                // click, so they only show text while the two text fields take the input.
                jtexta_1.setEnabled (false);
                jtexta_1.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // The archive field spans 110 to 315 across and 103 to 115 down, under the
            // jtexta_arcName prompt (84 to 100). Its right edge lines up with buttonBrowse, since
            // 255 + 60 = 315.
            this.DUPositionComponent (jtextf_arcName, 110, 103, 205, 12, insets);
                jtextf_arcName.setHorizontalAlignment (SwingConstants.LEFT);
                jtextf_arcName.setOpaque (true);
                jtextf_arcName.setFont(aFont);
                jtextf_arcName.setBackground (SystemColor.window);
                jtextf_arcName.setForeground (SystemColor.windowText);
                jtextf_arcName.setEnabled (true);
                jtextf_arcName.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // buttonBrowse at y 117 belongs to the archive row, directly below jtextf_arcName. Its
            // 'r' mnemonic is mapped by Swing to the R key.
            this.DUPositionComponent (buttonBrowse, 255, 117, 60, 14, insets);
                buttonBrowse.setHorizontalAlignment (SwingConstants.CENTER);
                buttonBrowse.setText("Browse...");
                buttonBrowse.setVerticalAlignment (SwingConstants.CENTER);
                buttonBrowse.setHorizontalAlignment (SwingConstants.CENTER);
                buttonBrowse.setVerticalTextPosition (SwingConstants.CENTER);
                buttonBrowse.setHorizontalTextPosition (SwingConstants.RIGHT);
                buttonBrowse.setMnemonic ('r');
                buttonBrowse.setMargin (new Insets (2, 14, 2, 14));
                buttonBrowse.setOpaque (true);
                buttonBrowse.setFont(aFont);
                buttonBrowse.setBackground (SystemColor.control);
                buttonBrowse.setForeground (SystemColor.controlText);
                buttonBrowse.setEnabled (true);
                buttonBrowse.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // The database-name field spans 49 to 61 down, just below the jtexta_which question
            // (30 to 46), and buttonBrowse0 at y 63 pairs with it.
            this.DUPositionComponent (jtextf_dbName, 110, 49, 205, 12, insets);
                jtextf_dbName.setHorizontalAlignment (SwingConstants.LEFT);
                jtextf_dbName.setOpaque (true);
                jtextf_dbName.setFont(aFont);
                jtextf_dbName.setBackground (SystemColor.window);
                jtextf_dbName.setForeground (SystemColor.windowText);
                jtextf_dbName.setEnabled (true);
                jtextf_dbName.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // Width 221 from x 100 reaches 321, a little further right than the fields' right edge
            // at 315.
            this.DUPositionComponent (jtexta_which, 100, 30, 221, 16, insets);
                jtexta_which.setLineWrap (true);
                jtexta_which.setWrapStyleWord (true);
                jtexta_which.setText("To which the directory and filename (without extension) do you want to restore the database?");
                jtexta_which.setEditable (false);
                jtexta_which.setRequestFocusEnabled (false);
                jtexta_which.setOpaque (true);
                jtexta_which.setFont(aFont);
                jtexta_which.setBackground (SystemColor.control);
                jtexta_which.setForeground (SystemColor.windowText);
                jtexta_which.setEnabled (false);
                jtexta_which.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            this.DUPositionComponent (jtexta_arcName, 100, 84, 224, 16, insets);
                jtexta_arcName.setLineWrap (true);
                jtexta_arcName.setWrapStyleWord (true);
                jtexta_arcName.setText("What is the tape device name or archive file name (without extension) you wish to restore the database from?");
                jtexta_arcName.setEditable (false);
                jtexta_arcName.setRequestFocusEnabled (false);
                jtexta_arcName.setOpaque (true);
                jtexta_arcName.setFont(aFont);
                jtexta_arcName.setBackground (SystemColor.control);
                jtexta_arcName.setForeground (SystemColor.windowText);
                jtexta_arcName.setEnabled (false);
                jtexta_arcName.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // buttonBrowse0 serves the database row, under jtextf_dbName, which ends at 61, even
            // though it is added to the page last. It uses the 'B' mnemonic, distinct from
            // buttonBrowse's 'r'.
            this.DUPositionComponent (buttonBrowse0, 255, 63, 60, 14, insets);
                buttonBrowse0.setHorizontalAlignment (SwingConstants.CENTER);
                buttonBrowse0.setText("Browse...");
                buttonBrowse0.setVerticalAlignment (SwingConstants.CENTER);
                buttonBrowse0.setHorizontalAlignment (SwingConstants.CENTER);
                buttonBrowse0.setVerticalTextPosition (SwingConstants.CENTER);
                buttonBrowse0.setHorizontalTextPosition (SwingConstants.RIGHT);
                buttonBrowse0.setMnemonic ('B');
                buttonBrowse0.setMargin (new Insets (2, 14, 2, 14));
                buttonBrowse0.setOpaque (true);
                buttonBrowse0.setFont(aFont);
                buttonBrowse0.setBackground (SystemColor.control);
                buttonBrowse0.setForeground (SystemColor.controlText);
                buttonBrowse0.setEnabled (true);
                buttonBrowse0.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
    public void setMainForm(boolean mainForm) {
        __mainForm=mainForm;
    }
    public boolean isMainForm(){
        return __mainForm;
    }
    public boolean create() throws Exception {
        boolean result = true;
        // createTheForm returns true whenever it completes, so any failure reaches the caller of
        // create as an exception rather than as a false result.
        result &= createTheForm();
        return result;
    }
    public synchronized boolean destroy(){
        // Casting through Object lets the instanceof check compile regardless of the declared
        // supertype; a Window is disposed, and any other page only has its peer released by
        // removeNotify.
        if ((Object)this instanceof Window){
            ((Window)(Object)this).dispose();
        }
        else {
            this.removeNotify();
        }
        // For a main-form page, the process ends after gc and runFinalization are requested, so
        // the return below is reached only by other pages.
        if (isMainForm()){
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    // Converts dialog units into pixels based on the current font.
    public Rectangle DURectangle(int x, int y, int w, int h){
        String fontString="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fMetrics = this.getFontMetrics(this.getFont());
        // The average letter width is truncated by integer division before widening to double, so
        // a stringWidth of 390 over 52 letters gives 7 rather than 7.5. charHeight keeps its
        // fraction, so a line height of 15 gives 7.5.
        double charWidth= (fMetrics!=null?(fMetrics.stringWidth(fontString)/fontString.length()):0);
        double charHeight= (fMetrics!=null?(fMetrics.getHeight()/2.0):0);
        // Each unit is a quarter of those sizes, rounded with Math.round. With charWidth 7 and
        // charHeight 7.5, the archive field's (110, 103, 205, 12) becomes (193, 193, 359, 23).
        // Null metrics give all zeros.
        return new Rectangle((int)Math.round((charWidth*x)/4),(int)
        Math.round((charHeight*y)/4),(int)Math.round((charWidth*w)/4)
        ,(int)Math.round((charHeight*h)/4));
    }
    public void DUPositionComponent(Component component, int x, int y, int w, int h, Insets insets){
        Rectangle aRectangle = DURectangle(x, y, w, h);
        // Insets are added only to children, never to the page's own bounds, and null insets leave
        // the rectangle unshifted.
        if (component!=this && insets!=null){
            aRectangle.x+=insets.left;
            aRectangle.y+=insets.top;
        }
        component.setBounds(aRectangle);
    }
}
