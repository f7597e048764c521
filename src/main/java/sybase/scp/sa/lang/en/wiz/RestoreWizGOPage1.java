/*
 * Builds a fixed-layout welcome page for a database restore wizard. The constructor calls create,
 * which runs createTheForm to add a label, three read-only text areas and a separator and place
 * each one, then constructs an EventData for the page. Every placement goes through
 * DUPositionComponent, which asks DURectangle to turn dialog units into pixels using the page's
 * current font, so the font must be set before any component is positioned. destroy tears the page
 * down and, only when isMainForm is true, ends the whole process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

/**
 * Creates the GOJPage Form.
 */

public class RestoreWizGOPage1 extends GOJPage {
    /**
     * The default value for the main form property.
     * This value determine whether the form can act as a top level
     * Form or main window.
     */
    protected boolean __mainForm=false;
    /** The class constructor. */
    public RestoreWizGOPage1() {
        // Any exception from building the form is printed to standard error and swallowed, so the
        // constructor still returns a page that may be only partly laid out.
        try {
            create();
        } catch (Exception e) {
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
         * The transient components are skipped by default Java serialization of the page, while
         * jsep_1 is not marked transient; all of them are created by field initializers before the
         * constructor body runs create.
         */
        public transient JLabel jlabel1 = new JLabel ();
        public transient JTextArea jtexta_welcome = new JTextArea ();
        public transient JTextArea jtexta_1 = new JTextArea ();
        public transient JTextArea jtexta_2 = new JTextArea ();
        public JSeparator jsep_1 = new JSeparator ();
    private boolean createTheForm() throws Exception {
        Font aFont= new Font ("Dialog", Font.PLAIN, 12);
        // The page font is set first because DURectangle measures this.getFont(); positioning
        // anything before this line would measure whatever font the page had before.
        this.setFont (aFont);
        boolean result = true;

        // Works on a copy of the page's insets, so the same left and top offsets are added to
        // every child for the whole build.
        Insets insets = (Insets) (this.getInsets ()).clone ();
        this.setBackground (SystemColor.control);
        this.setForeground (SystemColor.controlText);
        // With no layout manager, the bounds set through DUPositionComponent are final; a layout
        // manager would recompute them.
        this.setLayout (null);
                this.add(jlabel1);
                this.add(jtexta_welcome);
                this.add(jtexta_1);
                this.add(jtexta_2);
                this.add(jsep_1);
        // The page itself is sized with the same dialog-unit math but gets no inset offset,
        // because DUPositionComponent skips insets when the component is this page.
        this.DUPositionComponent (this, 0, 0, 331, 137, insets);
        // Each component is configured in its own try block, so a failure on one is printed and
        // the rest are still set up; result is never changed by these failures.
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
            // Sits in the right-hand column starting at 100 dialog units, beside jlabel1, which
            // spans 8 to 93 across.
            this.DUPositionComponent (jtexta_welcome, 100, 10, 225, 24, insets);
                jtexta_welcome.setLineWrap (true);
                jtexta_welcome.setWrapStyleWord (true);
                jtexta_welcome.setText("Welcome to the Adaptive Server Anywhere Database Restore wizard. This wizard allows you to restore a database that has been archived.");
                jtexta_welcome.setEditable (false);
                jtexta_welcome.setRequestFocusEnabled (false);
                jtexta_welcome.setOpaque (true);
                jtexta_welcome.setFont(aFont);
                jtexta_welcome.setBackground (SystemColor.control);
                jtexta_welcome.setForeground (SystemColor.windowText);
                jtexta_welcome.setEnabled (true);
                jtexta_welcome.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            this.DUPositionComponent (jtexta_1, 100, 55, 219, 16, insets);
                jtexta_1.setLineWrap (true);
                jtexta_1.setWrapStyleWord (true);
                jtexta_1.setText("In order to restore a archived database, the wizard must establish a connection to the utility database of the server.");
                jtexta_1.setEditable (false);
                jtexta_1.setRequestFocusEnabled (false);
                jtexta_1.setOpaque (true);
                jtexta_1.setFont(aFont);
                jtexta_1.setBackground (SystemColor.control);
                jtexta_1.setForeground (SystemColor.windowText);
                // jtexta_1 and jtexta_2 are disabled as well as non-editable, unlike
                // jtexta_welcome, so Swing paints them with its disabled text colour.
                jtexta_1.setEnabled (false);
                jtexta_1.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            this.DUPositionComponent (jtexta_2, 100, 100, 213, 16, insets);
                jtexta_2.setLineWrap (true);
                jtexta_2.setWrapStyleWord (true);
                jtexta_2.setText("Click Next to enter the connection parameters for establishing the connection.");
                jtexta_2.setEditable (false);
                jtexta_2.setRequestFocusEnabled (false);
                jtexta_2.setOpaque (true);
                jtexta_2.setFont(aFont);
                jtexta_2.setBackground (SystemColor.control);
                jtexta_2.setForeground (SystemColor.windowText);
                jtexta_2.setEnabled (false);
                jtexta_2.setVisible (true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // The one-unit-high separator at y 85 fills the gap between jtexta_1 (55 to 71 down)
            // and jtexta_2 (from 100 down).
            this.DUPositionComponent (jsep_1, 100, 85, 210, 1, insets);
                jsep_1.setFont(aFont);
                jsep_1.setBackground (Color.white);
                jsep_1.setForeground (Color.gray);
                jsep_1.setEnabled (true);
                jsep_1.setVisible (true);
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
        // createTheForm always returns true when it returns at all, so a failure reaches the
        // caller as an exception thrown outside its per-component try blocks rather than as a
        // false result.
        result &= createTheForm();
        // An EventData is built for this page only after the form exists; the reference is not
        // kept here.
        new EventData(this);
        return result;
    }
    public synchronized boolean destroy(){
        // The cast through Object lets the instanceof test compile whatever the declared supertype
        // is; a Window is disposed, and anything else only has its native peer released by
        // removeNotify.
        if ((Object)this instanceof Window){
            ((Window)(Object)this).dispose();
        }
        else {
            this.removeNotify();
        }
        // Only a page flagged as the main form shuts the JVM down, after requesting garbage
        // collection and finalization; System.exit means true is never returned in that case.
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
        // charWidth is the average width of the 52 letters. Because stringWidth and length are
        // both int, the division truncates, so a width of 370 gives 7, not 7.1. charHeight is half
        // the line height, so a 16-pixel line gives 8.
        double charWidth= (fMetrics!=null?(fMetrics.stringWidth(fontString)/fontString.length()):0);
        double charHeight= (fMetrics!=null?(fMetrics.getHeight()/2.0):0);
        // One dialog unit is a quarter of charWidth across and a quarter of charHeight down. With
        // charWidth 7 and charHeight 8, (100, 10, 225, 24) becomes (175, 20, 394, 48). If no
        // FontMetrics is available, both sizes are 0 and every rectangle is empty at the origin.
        return new Rectangle((int)Math.round((charWidth*x)/4),(int)
        Math.round((charHeight*y)/4),(int)Math.round((charWidth*w)/4)
        ,(int)Math.round((charHeight*h)/4));
    }
    public void DUPositionComponent(Component component, int x, int y, int w, int h, Insets insets){
        Rectangle aRectangle = DURectangle(x, y, w, h);
        // Children are shifted by the left and top insets so they sit inside the page's border;
        // the page itself, or a call with null insets, gets no shift.
        if (component!=this && insets!=null){
            aRectangle.x+=insets.left;
            aRectangle.y+=insets.top;
        }
        component.setBounds(aRectangle);
    }
}
