/*
 * Builds a fixed-layout form with a mapping-target combo box, an external login field, two masked
 * password fields, their labels, and OK and Cancel buttons. The constructor calls create, which
 * runs createTheForm: that sets the font, turns off the layout manager, adds every component and
 * then places each one through DUPositionComponent. DUPositionComponent turns the form's grid
 * numbers into pixels with DURectangle, which scales by the current font, so the font must be set
 * before any placement. destroy tears the page down and, when setMainForm(true) was called, ends
 * the whole process.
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

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class AddExternalLoginDlgGOPage extends GOJPage {

    /**
     * Each component field is transient, so Java serialization skips it. The components are built
     * by the field initializers, which run before the constructor body calls create.
     */
    public transient JButton cb_OK = new JButton();


    public transient JComboBox choice_MappingTarget = new JComboBox();


    public transient JButton cb_Cancel = new JButton();


    public transient JLabel label_MappingTarget = new JLabel();


    public transient JLabel label_2 = new JLabel();


    public transient JLabel label_3 = new JLabel();


    public transient JLabel label_4z = new JLabel();


    public transient JTextField textf_ExternalLogin = new JTextField();


    public transient JPasswordField textf_ExternalPassword = new JPasswordField();


    public transient JPasswordField textf_ConfirmPassword = new JPasswordField();


    /**
     * Converts grid numbers to pixels using the current font. The horizontal step dux is the width
     * of the 52-letter string divided by 52 in integer arithmetic, and the vertical step duy is
     * half the font height; each input is multiplied by its step, divided by 4 and rounded. For
     * example, a string width of 370 gives dux = 7 (370/52 truncated) and a height of 16 gives duy
     * = 8, so (216, 8, 50, 14) becomes (378, 16, 88, 28). With no font metrics both steps are 0
     * and the rectangle is all zeros.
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
     * Sets comp's bounds from DURectangle and shifts child components right and down by the left
     * and top insets so they sit inside the border; the page itself (comp == this) keeps the
     * unshifted spot. Width and height are not reduced by the insets, and null insets mean no
     * shift.
     */
    public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets) {
        Rectangle rect = DURectangle(x, y, width, height);
        if (comp != this && insets != null) {
            rect.x += insets.left;
            rect.y += insets.top;
        }
        comp.setBounds(rect);
    }

    /**
     * When true, destroy ends the JVM; it starts false, so only a page marked through setMainForm
     * does that.
     */
    protected boolean __mainForm;

    public void setMainForm(boolean flag) {
        __mainForm = flag;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    /**
     * Returns what createTheForm returns; an exception from it propagates to the caller, here the
     * constructor.
     */
    public boolean create() throws Exception {
        boolean success = false;
        success = true && createTheForm();
        EventData evData = new EventData(this);
        return success;
    }

    /**
     * Disposes the page if it is a Window, otherwise releases its native peer with removeNotify.
     * For a main form it then runs garbage collection and finalization and calls System.exit(0),
     * which does not return, so true comes back only for pages that are not the main form.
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
     * Builds the form at construction time; an exception from create is printed to standard error
     * and swallowed, so the object is still returned, possibly only partly laid out.
     */
    public AddExternalLoginDlgGOPage() {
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

    /**
     * Returns true whenever it finishes. Each component has its own try block, so a failure there
     * is printed and the remaining components are still set up; an exception before the first
     * block, such as from getInsets, propagates.
     */
    private boolean createTheForm() throws Exception {
        /* Update the Font */
        Font f = new Font("Dialog", Font.PLAIN, 12);
        // The font is set first because DURectangle measures this font; placing components earlier
        // would scale them by whatever font was in effect.
        setFont(f);
        /* Setup the various Insets */
        boolean success = true;
        // The insets are read once here and reused for every child, so all offsets agree.
        Insets ins = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // A null layout keeps the bounds set by DUPositionComponent; a layout manager would
        // recompute them on its next layout pass.
        setLayout(null);
        add(cb_OK);
        add(choice_MappingTarget);
        add(cb_Cancel);
        add(label_MappingTarget);
        add(label_2);
        add(label_3);
        add(label_4z);
        add(textf_ExternalLogin);
        add(textf_ExternalPassword);
        add(textf_ConfirmPassword);

        /* Layout Form */
        DUPositionComponent(this, 0, 0, 272, 86, ins);
        /* Create cb_OK */
        try {
            // OK and Cancel stack in a column at x 216, right of the input fields, which start at
            // 90 and end at 210 (90 + 120).
            DUPositionComponent(cb_OK, 216, 8, 50, 14, ins);
            // 0 is SwingConstants.CENTER and 4 is SwingConstants.RIGHT, so the text is centred and
            // sits to the right of any icon; the horizontal alignment is set twice to the same
            // value.
            cb_OK.setHorizontalAlignment(0);
            cb_OK.setText("OK");
            cb_OK.setVerticalAlignment(0);
            cb_OK.setHorizontalAlignment(0);
            cb_OK.setVerticalTextPosition(0);
            cb_OK.setHorizontalTextPosition(4);
            cb_OK.setActionCommand("OK");
            cb_OK.setMargin(new Insets(2, 14, 2, 14));
            cb_OK.setAutoscrolls(false);
            cb_OK.setOpaque(true);
            cb_OK.setDoubleBuffered(false);
            cb_OK.setFont(f);
            cb_OK.setBackground(SystemColor.control);
            cb_OK.setForeground(SystemColor.controlText);
            cb_OK.setEnabled(true);
            cb_OK.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create choice_MappingTarget */
        try {
            DUPositionComponent(choice_MappingTarget, 90, 8, 120, 12, ins);
            // With request-focus disabled, a mouse click on the combo box does not ask for
            // keyboard focus.
            choice_MappingTarget.setRequestFocusEnabled(false);
            choice_MappingTarget.setAutoscrolls(false);
            choice_MappingTarget.setOpaque(true);
            choice_MappingTarget.setDoubleBuffered(false);
            choice_MappingTarget.setFont(f);
            choice_MappingTarget.setBackground(SystemColor.window);
            choice_MappingTarget.setForeground(SystemColor.windowText);
            choice_MappingTarget.setEnabled(true);
            choice_MappingTarget.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create cb_Cancel */
        try {
            DUPositionComponent(cb_Cancel, 216, 26, 50, 14, ins);
            cb_Cancel.setHorizontalAlignment(0);
            cb_Cancel.setText("Cancel");
            cb_Cancel.setVerticalAlignment(0);
            cb_Cancel.setHorizontalAlignment(0);
            cb_Cancel.setVerticalTextPosition(0);
            cb_Cancel.setHorizontalTextPosition(4);
            cb_Cancel.setActionCommand("Cancel");
            cb_Cancel.setMargin(new Insets(2, 14, 2, 14));
            cb_Cancel.setAutoscrolls(false);
            cb_Cancel.setOpaque(true);
            cb_Cancel.setDoubleBuffered(false);
            cb_Cancel.setFont(f);
            cb_Cancel.setBackground(SystemColor.control);
            cb_Cancel.setForeground(SystemColor.controlText);
            cb_Cancel.setEnabled(true);
            cb_Cancel.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create label_MappingTarget */
        try {
            DUPositionComponent(label_MappingTarget, 12, 8, 70, 10, ins);
            label_MappingTarget.setVerticalAlignment(0);
            // 2 is SwingConstants.LEFT, so the label text is left-aligned within its 70-unit
            // width.
            label_MappingTarget.setHorizontalAlignment(2);
            label_MappingTarget.setVerticalTextPosition(0);
            label_MappingTarget.setHorizontalTextPosition(4);
            label_MappingTarget.setAutoscrolls(false);
            label_MappingTarget.setDoubleBuffered(false);
            label_MappingTarget.setFont(f);
            label_MappingTarget.setBackground(SystemColor.control);
            label_MappingTarget.setForeground(SystemColor.windowText);
            label_MappingTarget.setEnabled(true);
            label_MappingTarget.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create label_2 */
        try {
            // Labels and fields share rows at y 32, 48 and 64; each field is 12 units high and
            // rows are 16 apart, leaving 4 units between fields.
            DUPositionComponent(label_2, 12, 32, 70, 10, ins);
            label_2.setText("External login:");
            label_2.setVerticalAlignment(0);
            label_2.setHorizontalAlignment(2);
            label_2.setVerticalTextPosition(0);
            label_2.setHorizontalTextPosition(4);
            label_2.setAutoscrolls(false);
            label_2.setDoubleBuffered(false);
            label_2.setFont(f);
            label_2.setBackground(SystemColor.control);
            label_2.setForeground(SystemColor.windowText);
            label_2.setEnabled(true);
            label_2.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create label_3 */
        try {
            DUPositionComponent(label_3, 12, 48, 75, 10, ins);
            label_3.setText("External password:");
            label_3.setVerticalAlignment(0);
            label_3.setHorizontalAlignment(2);
            label_3.setVerticalTextPosition(0);
            label_3.setHorizontalTextPosition(4);
            label_3.setAutoscrolls(false);
            label_3.setDoubleBuffered(false);
            label_3.setFont(f);
            label_3.setBackground(SystemColor.control);
            label_3.setForeground(SystemColor.windowText);
            label_3.setEnabled(true);
            label_3.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create label_4z */
        try {
            DUPositionComponent(label_4z, 12, 64, 75, 10, ins);
            label_4z.setText("Confirm password:");
            label_4z.setVerticalAlignment(0);
            label_4z.setHorizontalAlignment(2);
            label_4z.setVerticalTextPosition(0);
            label_4z.setHorizontalTextPosition(4);
            label_4z.setAutoscrolls(false);
            label_4z.setDoubleBuffered(false);
            label_4z.setFont(f);
            label_4z.setBackground(SystemColor.control);
            label_4z.setForeground(SystemColor.windowText);
            label_4z.setEnabled(true);
            label_4z.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create textf_ExternalLogin */
        try {
            DUPositionComponent(textf_ExternalLogin, 90, 32, 120, 12, ins);
            textf_ExternalLogin.setHorizontalAlignment(2);
            textf_ExternalLogin.setOpaque(true);
            textf_ExternalLogin.setDoubleBuffered(false);
            textf_ExternalLogin.setFont(f);
            textf_ExternalLogin.setBackground(SystemColor.window);
            textf_ExternalLogin.setForeground(SystemColor.windowText);
            textf_ExternalLogin.setEnabled(true);
            textf_ExternalLogin.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create textf_ExternalPassword */
        try {
            DUPositionComponent(textf_ExternalPassword, 90, 48, 120, 12, ins);
            textf_ExternalPassword.setHorizontalAlignment(2);
            textf_ExternalPassword.setOpaque(true);
            textf_ExternalPassword.setDoubleBuffered(false);
            // Typed characters show as '*'; the confirm field below uses the same echo character.
            textf_ExternalPassword.setEchoChar('*');
            textf_ExternalPassword.setFont(f);
            textf_ExternalPassword.setBackground(SystemColor.window);
            textf_ExternalPassword.setForeground(SystemColor.windowText);
            textf_ExternalPassword.setEnabled(true);
            textf_ExternalPassword.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Create textf_ConfirmPassword */
        try {
            DUPositionComponent(textf_ConfirmPassword, 90, 64, 120, 12, ins);
            textf_ConfirmPassword.setHorizontalAlignment(2);
            textf_ConfirmPassword.setOpaque(true);
            textf_ConfirmPassword.setDoubleBuffered(false);
            textf_ConfirmPassword.setEchoChar('*');
            textf_ConfirmPassword.setFont(f);
            textf_ConfirmPassword.setBackground(SystemColor.window);
            textf_ConfirmPassword.setForeground(SystemColor.windowText);
            textf_ConfirmPassword.setEnabled(true);
            textf_ConfirmPassword.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
