/*
 * Builds a fixed-size Swing page that shows a read-only, word-wrapped text area inside a scroll
 * pane, framed by a titled "Class Description" border. The constructor runs create and then
 * createTheForm, which nests the text area in the scroll pane's viewport, the scroll pane in a
 * BorderLayout panel and the panel in the page. It positions the parts in dialog units through
 * DUPositionComponent and DURectangle. The __mainForm flag is shared with destroy, as on the
 * companion page.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class JavaClassPropGOPage2 extends GOJPage {
    /**
     * When true, destroy exits the JVM after disposing the page.
     */
    protected boolean __mainForm;

    public transient JPanel jpanel_1 = new JPanel();
    public transient JScrollPane jscrollp_1 = new JScrollPane();
    /**
     * No text is set here; content has to be supplied through this public field.
     */
    public transient JTextArea editor_classDescription = new JTextArea();

    /* Converts dialog units (quarter average char width / eighth char height) to pixels. */
    public Rectangle DURectangle(int x, int y, int width, int height) {
        // Same dialog-unit conversion as on the other page: the truncated average letter width
        // over 4 horizontally and half the font height over 4 vertically.
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics(getFont());
        double dx = (fm != null) ? fm.stringWidth(base) / base.length() : 0;
        double dy = (fm != null) ? (double) fm.getHeight()/2 : 0;
        return new Rectangle((int)Math.round((dx * x) / 4), (int)Math.round((dy * y) / 4),(int)Math.round((dx * width) / 4), (int)Math.round((dy * height) / 4));
    }

    public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets i) {
        Rectangle r = DURectangle(x,y,width,height);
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
        boolean __rt = true;
        __rt &= createTheForm();
        return __rt;
    }

    /**
     * Disposes or unpeers the page; exits the program only when marked as the main form.
     */
    public synchronized boolean destroy() {
        if ((Object) this instanceof Window) {
           ((Window) (Object) this).dispose();
        }
        else {
            removeNotify();
        }
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    /**
     * Exceptions from create are printed to standard error rather than thrown, so a partly built
     * page can be returned.
     */
    public JavaClassPropGOPage2() {
        try {
            create();
        } catch (Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    public void processEvent(AWTEvent e) {
        super.processEvent(e);
    }

    private boolean createTheForm() throws Exception {
        /*{{INIT_CONTROLS*/
        boolean __rt = true;
        Insets __insets = (Insets) getInsets().clone();
        Font pbFONT = new Font("Dialog", Font.PLAIN, 12);

        // Set before any DU placement because DURectangle reads this font.
        setFont(pbFONT);
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        ResizePercentLayout ResizePercentLayout1 = new ResizePercentLayout();

        setLayout(ResizePercentLayout1);
            // The inner panel uses BorderLayout with no gaps so the scroll pane fills the whole
            // area inside the border.
            BorderLayout BorderLayout1 = new BorderLayout();

            jpanel_1.setLayout(BorderLayout1);
            BorderLayout1.setHgap(0);
            BorderLayout1.setVgap(0);
        add(jpanel_1);
            /* BorderLayout (jpanel_1) */
            jpanel_1.add(jscrollp_1, "Center");
                // The text area becomes the scroll pane's view, so it scrolls instead of being
                // clipped.
                jscrollp_1.getViewport().add(editor_classDescription);
        // The page is 216x185 DU; the panel below leaves a 5 DU margin at the left and top.
        DUPositionComponent(this, 0, 0, 216, 185, __insets);
        /* JPanel (jpanel_1) */
        Font jpanel_1FONT = pbFONT;
        try {
            DUPositionComponent(jpanel_1, 5, 5, 205, 175, __insets);
            jpanel_1.setBorder(BorderFactory.createTitledBorder(
                            BorderFactory.createLineBorder(new java.awt.Color(153,153,153), 1),
                            "Class Description",
                            TitledBorder.LEFT,
                            TitledBorder.TOP,
                            new Font("Dialog", Font.PLAIN, 12),
                            new java.awt.Color(128, 0, 128)));
            jpanel_1.setOpaque(true);
            jpanel_1.setFont(jpanel_1FONT);
            jpanel_1.setBackground(SystemColor.control);
            jpanel_1.setForeground(SystemColor.windowText);
            jpanel_1.setEnabled(true);
            jpanel_1.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JScrollPane (jscrollp_1) */
        Font jscrollp_1FONT = jpanel_1FONT;
        // Stays null if the scroll pane setup throws, in which case the text area placement gets
        // no inset shift.
        Insets jscrollp_1MRGS = null;
        try {
            // Horizontal scrolling is never offered because the text area wraps lines, so only
            // vertical scrolling is needed.
            jscrollp_1.setVerticalScrollBarPolicy(jscrollp_1.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setHorizontalScrollBarPolicy(jscrollp_1.HORIZONTAL_SCROLLBAR_NEVER);
            jscrollp_1.setFont(jscrollp_1FONT);
            jscrollp_1.setBackground(SystemColor.window);
            jscrollp_1.setForeground(SystemColor.windowText);
            jscrollp_1.setEnabled(true);
            jscrollp_1.setVisible(true);
            jscrollp_1MRGS = jscrollp_1.getInsets();
            } catch (Exception e) {
            (e).printStackTrace();
        }
        /* JTextArea (editor_classDescription) */
        Font editor_classDescriptionFONT = jscrollp_1FONT;
        try {
            // Negative DU values give negative pixels: with dx=7 and dy=8, (-1,-1) becomes
            // round(-1.75)=-2 and round(-2)=-2 before the scroll pane insets are added.
            DUPositionComponent(editor_classDescription, -1, -1, 192, 158, jscrollp_1MRGS);
            editor_classDescription.setLineWrap(true);
            editor_classDescription.setWrapStyleWord(true);
            // Both not editable and disabled, so the text can be neither changed nor focused for
            // typing.
            editor_classDescription.setEditable(false);
            editor_classDescription.setOpaque(true);
            editor_classDescription.setFont(editor_classDescriptionFONT);
            editor_classDescription.setBackground(SystemColor.window);
            editor_classDescription.setForeground(SystemColor.windowText);
            editor_classDescription.setEnabled(false);
            editor_classDescription.setVisible(true);
        } catch (Exception e) {
            (e).printStackTrace();
        }

        /*}}*/

        ResizePercentLayout1.setResizePercent(jpanel_1, new Rectangle (0, 0, 0, 0));
        // jpanel_1 is the page's only direct child, so it is the only component registered with
        // the resize layout; __rt is never reassigned, so this returns true.
        return __rt;
    }
}
