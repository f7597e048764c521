/*
 * Builds a fixed-layout page with a read-only, wrapped prompt about choosing services above an
 * empty scroll pane. The constructor calls create, which runs createTheForm to set the font, drop
 * the layout manager, add both components and place them through DUPositionComponent, whose grid
 * numbers DURectangle scales by the current font. destroy tears the page down and, for a page
 * marked with setMainForm(true), exits the process.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

public class AddServiceDlg extends GOJPage {

    public JTextArea jtexta_1 = new JTextArea();


    public JScrollPane jscrollp_1 = new JScrollPane();


    /**
     * Scales by the current font: dux is the 52-letter string width over 52 in integer division,
     * duy is half the font height, and each input is multiplied by its step, divided by 4 and
     * rounded half up. With dux 7 and duy 8, (11, 34, 202, 116) becomes (19, 68, 354, 232), since
     * 202 * 7 / 4 = 353.5 rounds to 354.
     */
    public Rectangle DURectangle(int x, int y, int width, int height) {
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics(getFont());
        double dux = fm != null ? fm.stringWidth(str) / str.length() : 0;
        double duy = fm != null ? fm.getHeight() / 2.0 : 0;
        Rectangle rect = new Rectangle((int)Math.round(x * dux / 4), (int)Math.round(y * duy / 4), (int)Math.round(width * dux / 4), (int)Math.round(height * duy / 4));
        return rect;

    }

    /**
     * Children are shifted by the left and top insets; the page itself is not, and null insets
     * mean no shift.
     */
    public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets) {
        Rectangle rect = DURectangle(x, y, width, height);
        if (comp != this && insets != null) {
            rect.x += insets.left;
            rect.y += insets.top;
        }
        comp.setBounds(rect);
    }

    protected boolean __mainForm;

    public void setMainForm(boolean flag) {
        __mainForm = flag;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    public boolean create() throws Exception {
        boolean success = false;
        success = true && createTheForm();
        return success;
    }

    /**
     * Disposes the page or removes its peer; for a main form it then exits the JVM, so it returns
     * true only otherwise.
     */
    public synchronized boolean destroy() {
        if (((Object) this) instanceof Window) {
            ((Window) (Object) this).dispose();
        } else {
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
     * An exception from create is printed to standard error and swallowed, leaving a possibly
     * partly built page.
     */
    public AddServiceDlg() {
        super();
        try {
            create();
        } catch (Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    public void processEvent(AWTEvent event) {
        super.processEvent(event);
    }

    private boolean createTheForm() throws Exception {
        /* Update the Font */
        Font f = new Font("Dialog", Font.PLAIN, 12);
        // The font goes in before any placement because DURectangle measures it.
        setFont(f);
        /* Setup the various Insets */
        boolean success = true;
        Insets ins = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // A null layout keeps the bounds set by DUPositionComponent.
        setLayout(null);
        add(jtexta_1);
        add(jscrollp_1);

        /* Layout Form */
        DUPositionComponent(this, 0, 0, 225, 158, ins);
        /* Create jtexta_1 */
        try {
            DUPositionComponent(jtexta_1, 10, 5, 203, 20, ins);
            // Word wrapping, no editing, no border and the control background make the text area
            // read as a multi-line label.
            jtexta_1.setLineWrap(true);
            jtexta_1.setWrapStyleWord(true);
            jtexta_1.setText("Choose services from the list that you would like the current service to depend on:");
            jtexta_1.setEditable(false);
            jtexta_1.setBorder(null);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(f);
            jtexta_1.setBackground(SystemColor.control);
            jtexta_1.setForeground(SystemColor.windowText);
            jtexta_1.setEnabled(false);
            jtexta_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create jscrollp_1 */
        try {
            DUPositionComponent(jscrollp_1, 11, 34, 202, 116, ins);
            // 20 is VERTICAL_SCROLLBAR_AS_NEEDED and 30 is HORIZONTAL_SCROLLBAR_AS_NEEDED.
            jscrollp_1.setVerticalScrollBarPolicy(20);
            jscrollp_1.setHorizontalScrollBarPolicy(30);
            jscrollp_1.setFont(f);
            jscrollp_1.setBackground(SystemColor.window);
            jscrollp_1.setForeground(SystemColor.windowText);
            jscrollp_1.setEnabled(true);
            jscrollp_1.setVisible(true);
            jscrollp_1.getInsets();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
