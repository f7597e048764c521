/*
 * Builds a fixed-size Swing property page of caption labels ("Type:", "Creator:", "Package:", "JAR
 * file:", "Comment:") paired row by row with value labels, plus three separators, a scroll pane
 * and an "Update Now..." button. The constructor calls create, which calls createTheForm. That
 * method sets the page font, adds every child and then places each one through
 * DUPositionComponent, which converts dialog units to pixels with DURectangle using the page
 * font's metrics, so the font must be set before any placement. No listeners are attached here.
 * The __mainForm flag is shared with destroy, which decides whether disposal also ends the
 * program.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class JavaClassPropGOPage1 extends GOJPage {
    /**
     * Written only by setMainForm; when true, destroy ends the whole JVM instead of only releasing
     * this page.
     */
    protected boolean __mainForm;

    /**
     * Placed at DU (10,5) size 25x20 in the top row, left of label_javaClass; no text is set here.
     */
    public transient JLabel jlabel1 = new JLabel();
    /**
     * The five value labels from here to label_JARFile get no text in this class, so they show
     * empty until text is assigned through these public fields; each sits at x=60 DU, width 150,
     * on the same y as its caption label.
     */
    public transient JLabel label_javaClass = new JLabel();
    public transient JLabel label_type = new JLabel();
    public transient JLabel label_creator = new JLabel();
    public transient JLabel label_package = new JLabel();
    public transient JLabel label_JARFile = new JLabel();
    /**
     * Only its text, action command and look are set here; pressing it does nothing unless a
     * listener is added elsewhere.
     */
    public transient JButton cb_updateNow = new JButton();
    /**
     * The three separators sit at y=28, 74 and 117 DU, 200 wide and 1 high, splitting the rows
     * into groups.
     */
    public transient JSeparator groupbox1 = new JSeparator();
    public transient JSeparator com_sun_java_swing_JSeparator_11_1 = new JSeparator();
    public transient JSeparator com_sun_java_swing_JSeparator_11_2 = new JSeparator();
    /**
     * The caption labels label_5 to label_1 sit at x=9 DU, width 45, each on the same y as the
     * value it names (label_1 at 35 with label_type, label_22 at 55, label_55 at 80, label_44 at
     * 100, label_5 at 125 beside scr_pane).
     */
    public transient JLabel label_5 = new JLabel();
    public transient JLabel label_44 = new JLabel();
    public transient JLabel label_55 = new JLabel();
    public transient JLabel label_22 = new JLabel();
    public transient JLabel label_1 = new JLabel();
    public transient JScrollPane scr_pane = new JScrollPane();

    /* Converts dialog units (quarter average char width / eighth char height) to pixels. */
    public Rectangle DURectangle(int x, int y, int width, int height) {
        // Uses the current font, so results change if setFont is called later. Example: if the
        // 52-letter string measures 364 px and the font height is 16, dx=7 and dy=8, so DU
        // (60,5,150,15) gives x=round(105)=105, y=10, width=round(262.5)=263 and height=30. With
        // no font metrics every value is 0.
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics(getFont());
        // Both operands are ints, so the average width is truncated before becoming a double;
        // 370/52 gives 7, not 7.1.
        double dx = (fm != null) ? fm.stringWidth(base) / base.length() : 0;
        double dy = (fm != null) ? (double) fm.getHeight()/2 : 0;
        return new Rectangle((int)Math.round((dx * x) / 4), (int)Math.round((dy * y) / 4),(int)Math.round((dx * width) / 4), (int)Math.round((dy * height) / 4));
    }

    /**
     * Sets the bounds directly in pixels; only the origin is shifted by the insets, never the
     * size.
     */
    public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets i) {
        Rectangle r = DURectangle(x,y,width,height);
        // The page itself is positioned relative to its own parent, so its insets are not added; a
        // null insets object means no shift at all.
        if ((c != this) && (i != null)) {
            r.x += i.left;
            r.y += i.top;
        }
        c.setBounds(r);
    }

    /** powerJ Reserved
     */
    public void setMainForm(boolean mainForm) {
        this.__mainForm = mainForm;
    }

    /** powerJ Reserved
     */
    public boolean isMainForm() {
        return __mainForm;
    }

    /** powerJ Reserved
     */
    public boolean create() throws Exception {
        // Returns true unless createTheForm throws, because that method never changes its own
        // result flag; the &= form lets further steps be ANDed in.
        boolean __rt = true;
        __rt &= createTheForm();
        return __rt;
    }

    /**
     * Synchronized so that two callers cannot dispose or exit at the same time; returns true
     * whenever it returns.
     */
    public synchronized boolean destroy() {
        // The cast through Object lets the instanceof test compile even when the declared
        // superclass is not a Window.
        if ((Object) this instanceof Window) {
           ((Window) (Object) this).dispose();
        }
        else {
            // For a non-window page this releases its native peer, which the toolkit recreates if
            // the page is shown again.
            removeNotify();
        }
        // When flagged as the main form, destroy first asks for garbage collection and
        // finalization and then exits with status 0, so nothing after this call runs.
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    /**
     * Construction always completes; a failure inside create is only printed to standard error,
     * leaving a partly built page.
     */
    public JavaClassPropGOPage1() {
        try {
            create();
        } catch (Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    /**
     * Only forwards to the superclass; kept as the place to intercept events without changing
     * behaviour.
     */
    public void processEvent(AWTEvent e) {
        super.processEvent(e);
    }

    /**
     * Steps must stay in this order: font and colours on the page, layout installed, children
     * added, page and children positioned, then resize settings registered.
     */
    private boolean createTheForm() throws Exception {
        /*{{INIT_CONTROLS*/
        boolean __rt = true;
        // A private copy of the insets, taken once, is used for every child so all offsets share
        // one origin.
        Insets __insets = (Insets) getInsets().clone();
        Font pbFONT = new Font("Dialog", Font.PLAIN, 12);

        // Must come before the first DUPositionComponent call, because DURectangle measures
        // getFont().
        setFont(pbFONT);
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        ResizePercentLayout ResizePercentLayout1 = new ResizePercentLayout();

        setLayout(ResizePercentLayout1);
        // Every child is added before any is positioned; add order also sets their stacking order
        // in the container.
        add(jlabel1);
        add(label_javaClass);
        add(label_type);
        add(label_creator);
        add(label_package);
        add(label_JARFile);
        add(cb_updateNow);
        add(groupbox1);
        add(com_sun_java_swing_JSeparator_11_1);
        add(com_sun_java_swing_JSeparator_11_2);
        add(label_5);
        add(label_44);
        add(label_55);
        add(label_22);
        add(label_1);
        add(scr_pane);
        // Sizes the page itself to 217x186 DU; with the example metrics (dx=7, dy=8) that is
        // 380x372 pixels.
        DUPositionComponent(this, 0, 0, 217, 186, __insets);
        /* JLabel (JLabel1) */
        try {
            // Each control is configured inside its own try block, so an exception while setting
            // up one control is printed and the remaining controls are still set up.
            DUPositionComponent(jlabel1, 10, 5, 25, 20, __insets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel1.setAutoscrolls(false);
            jlabel1.setDoubleBuffered(false);
            jlabel1.setFont(pbFONT);
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_javaClass) */
        try {
            DUPositionComponent(label_javaClass, 60, 5, 150, 15, __insets);
            label_javaClass.setVerticalAlignment(SwingConstants.CENTER);
            label_javaClass.setHorizontalAlignment(SwingConstants.LEFT);
            label_javaClass.setVerticalTextPosition(SwingConstants.CENTER);
            label_javaClass.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_javaClass.setAutoscrolls(false);
            label_javaClass.setDoubleBuffered(false);
            label_javaClass.setFont(pbFONT);
            label_javaClass.setBackground(SystemColor.control);
            label_javaClass.setForeground(SystemColor.windowText);
            label_javaClass.setEnabled(true);
            label_javaClass.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_type) */
        try {
            DUPositionComponent(label_type, 60, 35, 150, 15, __insets);
            label_type.setVerticalAlignment(SwingConstants.CENTER);
            label_type.setHorizontalAlignment(SwingConstants.LEFT);
            label_type.setVerticalTextPosition(SwingConstants.CENTER);
            label_type.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_type.setAutoscrolls(false);
            label_type.setDoubleBuffered(false);
            label_type.setFont(pbFONT);
            label_type.setBackground(SystemColor.control);
            label_type.setForeground(SystemColor.windowText);
            label_type.setEnabled(true);
            label_type.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_creator) */
        try {
            DUPositionComponent(label_creator, 60, 55, 150, 15,
                    __insets);
            label_creator.setVerticalAlignment(SwingConstants.CENTER);
            label_creator.setHorizontalAlignment(SwingConstants.LEFT);
            label_creator.setVerticalTextPosition(SwingConstants.CENTER);
            label_creator.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_creator.setAutoscrolls(false);
            label_creator.setDoubleBuffered(false);
            label_creator.setFont(pbFONT);
            label_creator.setBackground(SystemColor.control);
            label_creator.setForeground(SystemColor.windowText);
            label_creator.setEnabled(true);
            label_creator.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_package) */
        try {
            DUPositionComponent(label_package, 60, 80, 150, 15, __insets);
            label_package.setVerticalAlignment(SwingConstants.CENTER);
            label_package.setHorizontalAlignment(SwingConstants.LEFT);
            label_package.setVerticalTextPosition(SwingConstants.CENTER);
            label_package.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_package.setAutoscrolls(false);
            label_package.setDoubleBuffered(false);
            label_package.setFont(pbFONT);
            label_package.setBackground(SystemColor.control);
            label_package.setForeground(SystemColor.windowText);
            label_package.setEnabled(true);
            label_package.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_JARFile) */
        try {
            DUPositionComponent(label_JARFile, 60, 100, 150, 15, __insets);
            label_JARFile.setVerticalAlignment(SwingConstants.CENTER);
            label_JARFile.setHorizontalAlignment(SwingConstants.LEFT);
            label_JARFile.setVerticalTextPosition(SwingConstants.CENTER);
            label_JARFile.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_JARFile.setAutoscrolls(false);
            label_JARFile.setDoubleBuffered(false);
            label_JARFile.setFont(pbFONT);
            label_JARFile.setBackground(SystemColor.control);
            label_JARFile.setForeground(SystemColor.windowText);
            label_JARFile.setEnabled(true);
            label_JARFile.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JCommandButton (cb_updateNow) */
        try {
            // At 12 DU high it is shorter than the 15 DU labels; it sits at the lower right, x=135
            // to 210 DU, y=170 to 182 DU.
            DUPositionComponent(cb_updateNow, 135, 170, 75, 12, __insets);
            cb_updateNow.setHorizontalAlignment(SwingConstants.CENTER);
            cb_updateNow.setText("Update Now...");
            cb_updateNow.setVerticalAlignment(SwingConstants.CENTER);
            cb_updateNow.setHorizontalAlignment(SwingConstants.CENTER);
            cb_updateNow.setVerticalTextPosition(SwingConstants.CENTER);
            cb_updateNow.setHorizontalTextPosition(SwingConstants.RIGHT);
            // The action command equals the caption, so an ActionListener can tell this button
            // apart by comparing the command string.
            cb_updateNow.setActionCommand("Update Now...");
            // Left and right margins of 14 pixels with 2 above and below; these are pixels, not
            // dialog units.
            cb_updateNow.setMargin(new java.awt.Insets(2,14,2,14));
            cb_updateNow.setAutoscrolls(false);
            cb_updateNow.setOpaque(true);
            cb_updateNow.setDoubleBuffered(false);
            cb_updateNow.setFont(pbFONT);
            cb_updateNow.setBackground(SystemColor.control);
            cb_updateNow.setForeground(SystemColor.controlText);
            cb_updateNow.setEnabled(true);
            cb_updateNow.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JSeparator (groupbox1) */
        try {
            // White background and gray foreground give the separator its two-tone etched line.
            DUPositionComponent(groupbox1, 9, 28, 200, 1, __insets);
            groupbox1.setAutoscrolls(false);
            groupbox1.setDoubleBuffered(false);
            groupbox1.setFont(pbFONT);
            groupbox1.setBackground(Color.white);
            groupbox1.setForeground(Color.gray);
            groupbox1.setEnabled(true);
            groupbox1.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JSeparator (com_sun_java_swing_JSeparator_11_1) */
        try {
            DUPositionComponent(com_sun_java_swing_JSeparator_11_1, 9, 74, 200, 1, __insets);
            com_sun_java_swing_JSeparator_11_1.setAutoscrolls(false);
            com_sun_java_swing_JSeparator_11_1.setDoubleBuffered(false);
            com_sun_java_swing_JSeparator_11_1.setFont(pbFONT);
            com_sun_java_swing_JSeparator_11_1.setBackground(Color.white);
            com_sun_java_swing_JSeparator_11_1.setForeground(Color.gray);
            com_sun_java_swing_JSeparator_11_1.setEnabled(true);
            com_sun_java_swing_JSeparator_11_1.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JSeparator (com_sun_java_swing_JSeparator_11_2) */
        try {
            DUPositionComponent(com_sun_java_swing_JSeparator_11_2, 9, 117, 200, 1, __insets);
            com_sun_java_swing_JSeparator_11_2.setAutoscrolls(false);
            com_sun_java_swing_JSeparator_11_2.setDoubleBuffered(false);
            com_sun_java_swing_JSeparator_11_2.setFont(pbFONT);
            com_sun_java_swing_JSeparator_11_2.setBackground(Color.white);
            com_sun_java_swing_JSeparator_11_2.setForeground(Color.gray);
            com_sun_java_swing_JSeparator_11_2.setEnabled(true);
            com_sun_java_swing_JSeparator_11_2.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_5) */
        try {
            // The comment caption lines up with the top of scr_pane at y=125 DU.
            DUPositionComponent(label_5, 9, 125, 45, 15, __insets);
            label_5.setText("Comment:");
            label_5.setVerticalAlignment(SwingConstants.CENTER);
            label_5.setHorizontalAlignment(SwingConstants.LEFT);
            label_5.setVerticalTextPosition(SwingConstants.CENTER);
            label_5.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_5.setAutoscrolls(false);
            label_5.setDoubleBuffered(false);
            label_5.setFont(pbFONT);
            label_5.setBackground(SystemColor.control);
            label_5.setForeground(SystemColor.windowText);
            label_5.setEnabled(true);
            label_5.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_44) */
        try {
            DUPositionComponent(label_44, 9, 100, 45, 15, __insets);
            label_44.setText("JAR file:");
            label_44.setVerticalAlignment(SwingConstants.CENTER);
            label_44.setHorizontalAlignment(SwingConstants.LEFT);
            label_44.setVerticalTextPosition(SwingConstants.CENTER);
            label_44.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_44.setAutoscrolls(false);
            label_44.setDoubleBuffered(false);
            label_44.setFont(pbFONT);
            label_44.setBackground(SystemColor.control);
            label_44.setForeground(SystemColor.windowText);
            label_44.setEnabled(true);
            label_44.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_55) */
        try {
            DUPositionComponent(label_55, 9, 80, 45, 15, __insets);
            label_55.setText("Package:");
            label_55.setVerticalAlignment(SwingConstants.CENTER);
            label_55.setHorizontalAlignment(SwingConstants.LEFT);
            label_55.setVerticalTextPosition(SwingConstants.CENTER);
            label_55.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_55.setAutoscrolls(false);
            label_55.setDoubleBuffered(false);
            label_55.setFont(pbFONT);
            label_55.setBackground(SystemColor.control);
            label_55.setForeground(SystemColor.windowText);
            label_55.setEnabled(true);
            label_55.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_22) */
        try {
            DUPositionComponent(label_22, 9, 55, 45, 15, __insets);
            label_22.setText("Creator:");
            label_22.setVerticalAlignment(SwingConstants.CENTER);
            label_22.setHorizontalAlignment(SwingConstants.LEFT);
            label_22.setVerticalTextPosition(SwingConstants.CENTER);
            label_22.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_22.setAutoscrolls(false);
            label_22.setDoubleBuffered(false);
            label_22.setFont(pbFONT);
            label_22.setBackground(SystemColor.control);
            label_22.setForeground(SystemColor.windowText);
            label_22.setEnabled(true);
            label_22.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JLabel (label_1) */
        try {
            DUPositionComponent(label_1, 9, 35, 45, 15, __insets);
            label_1.setText("Type:");
            label_1.setVerticalAlignment(SwingConstants.CENTER);
            label_1.setHorizontalAlignment(SwingConstants.LEFT);
            label_1.setVerticalTextPosition(SwingConstants.CENTER);
            label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_1.setAutoscrolls(false);
            label_1.setDoubleBuffered(false);
            label_1.setFont(pbFONT);
            label_1.setBackground(SystemColor.control);
            label_1.setForeground(SystemColor.windowText);
            label_1.setEnabled(true);
            label_1.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JScrollPane (scr_pane) */
        Font scr_paneFONT = pbFONT;
        Insets scr_paneMRGS = null;
        try {
            // Occupies x=60 to 210 DU and y=125 to 165 DU, ending just above the button at y=170.
            DUPositionComponent(scr_pane, 60, 125, 150, 40, __insets);
            // No view is added here, so the always-visible vertical bar shows an empty track until
            // a view is set.
            scr_pane.setVerticalScrollBarPolicy(scr_pane.VERTICAL_SCROLLBAR_ALWAYS);
            scr_pane.setHorizontalScrollBarPolicy(scr_pane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scr_pane.setFont(scr_paneFONT);
            scr_pane.setBackground(SystemColor.window);
            scr_pane.setForeground(SystemColor.windowText);
            scr_pane.setEnabled(true);
            scr_pane.setVisible(true);
            scr_paneMRGS = scr_pane.getInsets();
            } catch (Exception e) {
            (e).printStackTrace();
        }

        /*}}*/

        ResizePercentLayout1.setResizePercent(jlabel1, new Rectangle (0, 0, 0, 0));
        // Every one of the sixteen children, including jlabel1 just above, is registered with the
        // layout after its bounds are set, each with the same rectangle value, so all children get
        // the same resize treatment.
        ResizePercentLayout1.setResizePercent(label_javaClass, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_type, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_creator, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_package, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_JARFile, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(cb_updateNow, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(groupbox1, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(com_sun_java_swing_JSeparator_11_1, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(com_sun_java_swing_JSeparator_11_2, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_5, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_44, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_55, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_22, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(label_1, new Rectangle (0, 0, 0, 0));
        ResizePercentLayout1.setResizePercent(scr_pane, new Rectangle (0, 0, 0, 0));
        // Still the initial true, since nothing in this method assigns __rt again.
        return __rt;
    }
}
