/*
 * Builds a fixed-layout property page with a heading line and two read-only text fields. Each
 * field has an "Allocated size:" caption on its left and a unit caption (MB or Blocks) on its
 * right. The constructor calls create, which calls createTheForm. That method sets the font, turns
 * off the layout manager, adds the children and places each one through DUPositionComponent.
 * DUPositionComponent turns dialog-unit numbers into pixels via DURectangle, which measures the
 * page's current font, so the font must be set before any positioning.
 */
package sybase.scp.sa.lang.en.prop;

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

public class DBSpacePropGOPage3 extends GOJPage {
    /**
     * Transient, so these Swing children are skipped when the page is serialized; field
     * initializers create them before the constructor body calls create.
     */
    public transient javax.swing.JLabel mlabel_1 = new javax.swing.JLabel();
    public transient javax.swing.JLabel label_1 = new javax.swing.JLabel();
    public transient javax.swing.JLabel label_3 = new javax.swing.JLabel();
    public transient javax.swing.JLabel label_2 = new javax.swing.JLabel();
    public transient javax.swing.JLabel label_4 = new javax.swing.JLabel();
    public transient javax.swing.JTextField textf_11 = new javax.swing.JTextField();
    public transient javax.swing.JTextField textf_22 = new javax.swing.JTextField();

    /**
     * Defaults to false; when true, destroy ends the whole process instead of only releasing this
     * page.
     */
    protected boolean __mainForm;

    // Converts dialog units (quarter of average char width / eighth of font height) to pixels.
    public Rectangle DURectangle(int x, int y, int width, int height) {
        // The average width is taken over all 52 upper- and lower-case letters.
        String dls = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        int sw = 0;
        double dex = 0;
        double dey = 0.;
        FontMetrics fm = getFontMetrics(getFont());
        if (fm != null) {
            sw = fm.stringWidth(dls);
        }
        if (sw != 0) {
            // Integer division truncates before widening to double: a 370-pixel string gives
            // 370/52 = 7, not 7.12. Without font metrics, dex and dey stay 0 and every rectangle
            // collapses to zero.
            dex = sw/dls.length();
        }
        if (fm != null) {
            dey = (double)fm.getHeight()/2.;
        }
        // Example with dex 7 and a font height of 15, so dey 7.5: x 11 becomes round(19.25) = 19,
        // and y 10 becomes round(18.75) = 19.
        return new Rectangle((int)Math.round(dex*x/4.), (int)Math.round(dey*y/4.), (int)Math.round(dex*width/4.), (int)Math.round(dey*height/4.));
    }

    public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets is) {
        Rectangle r = DURectangle(x, y, width, height);
        // Insets move only children, and only their origin; the page placing itself keeps its raw
        // position, and no width or height changes.
        if (c!= this && is != null) {
            r.x += is.left;
            r.y += is.top;
        }
        c.setBounds(r);
    }

    public void setMainForm(boolean b) {
        __mainForm = b;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    public boolean create() throws Exception {
        boolean rc;
        // rc starts true, so createTheForm always runs, and its exceptions pass to the caller.
        rc = true;
        if (rc) {
            rc = createTheForm();
        }
        return rc;
    }

    public synchronized boolean destroy() {
        if ((Object)this instanceof Window) {
            ((Window)(Object)this).dispose();
        } else {
            removeNotify();
        }
        // System.exit does not return, so a main form never reaches return true.
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    public DBSpacePropGOPage3() {
        super();
        try {
            // Failures are only printed, so the page is still built, possibly with some children
            // left unplaced.
            create();
        } catch(Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    public void processEvent(AWTEvent e) {
        super.processEvent(e);
    }

    private boolean createTheForm() throws Exception {
        Font newFont;
        boolean rc;
        rc = true;
        // The font must be set before any DUPositionComponent call, because DURectangle derives
        // its unit sizes from getFont().
        newFont = new Font("Dialog", 0, 12);
        setFont(newFont);
        // A copy keeps the offsets used for every child at their value at this point.
        Insets insetsForThis = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // A null layout is needed; a layout manager would replace the bounds given by setBounds.
        setLayout(null);
        add(mlabel_1);
        add(label_1);
        add(label_3);
        add(label_2);
        add(label_4);
        add(textf_11);
        add(textf_22);
        // Sizes the page to 237 by 141 dialog units; because c is this, the insets are not added.
        DUPositionComponent(this, 0, 0, 237, 141,  insetsForThis);
        try {
            // Each child has its own try block, so a failure while setting up one still leaves the
            // others placed and configured.
            DUPositionComponent(mlabel_1, 11, 10, 190, 8,  insetsForThis);
            mlabel_1.setText("The following properties apply to IQ dbspaces only:");
            mlabel_1.setVerticalAlignment(SwingConstants.CENTER);
            mlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
            mlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
            mlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
            mlabel_1.setAutoscrolls(false);
            mlabel_1.setDoubleBuffered(false);
            mlabel_1.setFont(newFont);
            mlabel_1.setBackground(SystemColor.control);
            mlabel_1.setForeground(SystemColor.windowText);
            mlabel_1.setEnabled(true);
            mlabel_1.setVisible(true);
        } catch(Exception ex) { ex.printStackTrace(); }
        try {
            DUPositionComponent(label_1, 11, 33, 56, 8,  insetsForThis);
            label_1.setText("Allocated size:");
            label_1.setVerticalAlignment(SwingConstants.CENTER);
            label_1.setHorizontalAlignment(SwingConstants.LEFT);
            label_1.setVerticalTextPosition(SwingConstants.CENTER);
            label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_1.setAutoscrolls(false);
            label_1.setDoubleBuffered(false);
            label_1.setFont(newFont);
            label_1.setBackground(SystemColor.control);
            label_1.setForeground(SystemColor.windowText);
            label_1.setEnabled(true);
            label_1.setVisible(true);
        } catch(Exception ex) { ex.printStackTrace(); }
        try {
            DUPositionComponent(label_3, 11, 54, 56, 8,  insetsForThis);
            label_3.setText("Allocated size:");
            label_3.setVerticalAlignment(SwingConstants.CENTER);
            label_3.setHorizontalAlignment(SwingConstants.LEFT);
            label_3.setVerticalTextPosition(SwingConstants.CENTER);
            label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_3.setAutoscrolls(false);
            label_3.setDoubleBuffered(false);
            label_3.setFont(newFont);
            label_3.setBackground(SystemColor.control);
            label_3.setForeground(SystemColor.windowText);
            label_3.setEnabled(true);
            label_3.setVisible(true);
        } catch(Exception ex) { ex.printStackTrace(); }
        try {
            // Unit captions start at x 173, six units past the text fields' right edge at 73 + 94
            // = 167.
            DUPositionComponent(label_2, 173, 33, 26, 8,  insetsForThis);
            label_2.setText("MB");
            label_2.setVerticalAlignment(SwingConstants.CENTER);
            label_2.setHorizontalAlignment(SwingConstants.LEFT);
            label_2.setVerticalTextPosition(SwingConstants.CENTER);
            label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_2.setAutoscrolls(false);
            label_2.setDoubleBuffered(false);
            label_2.setFont(newFont);
            label_2.setBackground(SystemColor.control);
            label_2.setForeground(SystemColor.windowText);
            label_2.setEnabled(true);
            label_2.setVisible(true);
        } catch(Exception ex) { ex.printStackTrace(); }
        try {
            DUPositionComponent(label_4, 173, 54, 37, 8,  insetsForThis);
            label_4.setText("Blocks");
            label_4.setVerticalAlignment(SwingConstants.CENTER);
            label_4.setHorizontalAlignment(SwingConstants.LEFT);
            label_4.setVerticalTextPosition(SwingConstants.CENTER);
            label_4.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_4.setAutoscrolls(false);
            label_4.setDoubleBuffered(false);
            label_4.setFont(newFont);
            label_4.setBackground(SystemColor.control);
            label_4.setForeground(SystemColor.windowText);
            label_4.setEnabled(true);
            label_4.setVisible(true);
        } catch(Exception ex) { ex.printStackTrace(); }
        try {
            // At y 31 and 12 units tall, the field spans 31 to 43 with its centre at 37, the same
            // centre as its 8-unit label at 33 to 41. Not editable, so it only shows a value.
            DUPositionComponent(textf_11, 73, 31, 94, 12,  insetsForThis);
            textf_11.setHorizontalAlignment(SwingConstants.LEFT);
            textf_11.setEditable(false);
            textf_11.setOpaque(true);
            textf_11.setDoubleBuffered(false);
            textf_11.setFont(newFont);
            textf_11.setBackground(SystemColor.window);
            textf_11.setForeground(SystemColor.windowText);
            textf_11.setEnabled(true);
            textf_11.setVisible(true);
        } catch(Exception ex) { ex.printStackTrace(); }
        try {
            // Same geometry as textf_11 one row lower, centred at 58 like label_3 at y 54.
            DUPositionComponent(textf_22, 73, 52, 94, 12,  insetsForThis);
            textf_22.setHorizontalAlignment(SwingConstants.LEFT);
            textf_22.setEditable(false);
            textf_22.setOpaque(true);
            textf_22.setDoubleBuffered(false);
            textf_22.setFont(newFont);
            textf_22.setBackground(SystemColor.window);
            textf_22.setForeground(SystemColor.windowText);
            textf_22.setEnabled(true);
            textf_22.setVisible(true);
        } catch(Exception ex) { ex.printStackTrace(); }

        // Always true here, because failures for single children are printed, not reported through
        // rc.
        return rc;
    }
}
