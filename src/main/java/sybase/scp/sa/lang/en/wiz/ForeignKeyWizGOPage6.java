/*
 * Builds a fixed-layout Swing summary page for a foreign key that is about to be created. The
 * constructor calls create, which calls createTheForm. createTheForm sets a null layout, adds
 * every child, then sizes the page and each child through DUPositionComponent. DUPositionComponent
 * turns dialog-unit coordinates into pixels from the current font's metrics via DURectangle.
 * Captions sit at x=100 dialog units, placeholder value labels sit beside them at x=175, and a
 * tall bold label fills the strip at the far left. destroy removes the page and, when the
 * main-form flag is set, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class ForeignKeyWizGOPage6 extends GOJPage {
    /**
     * When true, destroy exits the JVM after tearing the page down.
     */
    protected boolean __mainForm;
    /**
     * Caption labels: key name, foreign key table, referenced table and the closing Finish prompt;
     * their text and bounds are set in createTheForm.
     */
    public transient JLabel label1 = new JLabel();
    public transient JLabel label2 = new JLabel();
    public transient JLabel label3 = new JLabel();
    public transient JLabel label4 = new JLabel();
    /**
     * Value labels at x=175 dialog units, each on the same row as its caption; they start with
     * placeholder text, and being public fields, code holding the page can replace it.
     */
    public transient JLabel keyNameLabel = new JLabel();
    public transient JLabel ftblLabel = new JLabel();
    public transient JLabel fkeyColLabel = new JLabel();
    public transient JLabel ptblLabel = new JLabel();
    public transient JLabel refColLabel = new JLabel();
    /**
     * Text areas used as word-wrapping captions: the header line and the two column captions whose
     * text needs up to two rows.
     */
    public transient JTextArea multiLineLabel1 = new JTextArea();
    public transient JTextArea multiLineLabel2 = new JTextArea();
    public transient JTextArea multiLineLabel3 = new JTextArea();
    /**
     * Bold label covering the left strip; createTheForm sets no text or icon on it.
     */
    public transient JLabel jlabel1 = new JLabel();

    /**
     * Average character width comes from the 52-letter string's width, divided with integer
     * division, so it is truncated before quartering; vertical units are a quarter of half the
     * font height. Example: width 364 px and height 16 px give 7 and 8, so (100,30,41,12) becomes
     * x=175, y=60, w=round(71.75)=72, h=24. With no font metrics every value is 0.
     */
    public java.awt.Rectangle DURectangle(int par1, int par2, int par3, int par4) {
        java.lang.String ls = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        java.awt.FontMetrics fm = getFontMetrics(getFont());
        double fontAveCharWidth = fm != null ? fm.stringWidth(ls) / ls.length() : 0;
        double fontHeight = fm != null ? fm.getHeight() / 2.0 : 0.0;
        return new java.awt.Rectangle((int) Math.round(fontAveCharWidth * par1 / 4.0), (int) Math.round(fontHeight * par2 / 4.0),
                (int) Math.round(fontAveCharWidth * par3 / 4.0), (int) Math.round(fontHeight * par4 / 4.0));
    }

    /**
     * Insets are added only to children, because the page's own bounds are already in its parent's
     * coordinates; a null insets argument skips the offset.
     */
    public void DUPositionComponent(java.awt.Component par1, int par2, int par3, int par4, int par5, Insets par6) {
        java.awt.Rectangle r = DURectangle(par2, par3, par4, par5);
        if (par1 != this && par6 != null) {
            r.x += par6.left;
            r.y += par6.top;
        }
        par1.setBounds(r);
    }

    /**
     * Read by destroy to decide whether tearing down this page ends the process.
     */
    public void setMainForm(boolean newmainform) {
        __mainForm = newmainform;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    /**
     * Returns true unless createTheForm throws, in which case the exception reaches the caller.
     */
    public boolean create() throws Exception {
        boolean success = true;
        success = success && createTheForm();
        EventData triggered = new EventData(this);
        return success;
    }

    /**
     * The cast through Object lets the compiler accept the Window test; a page that is not a
     * Window instead drops its native peer through removeNotify. On a main form, System.exit runs
     * before the return, so the call does not come back.
     */
    public synchronized boolean destroy() {
        if (((Object) this) instanceof Window) ((Window) (Object) this).dispose(); else removeNotify();
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    /**
     * The form is built during construction; any exception is printed to stderr and swallowed, so
     * a partly built page can still be returned.
     */
    public ForeignKeyWizGOPage6() {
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
     * Returns true whenever it finishes, because useNullLayout never changes.
     */
    private boolean createTheForm() throws Exception {
        // Style 0 is Font.PLAIN; the page font is set before any positioning because DURectangle
        // measures getFont().
        Font f = new Font("Dialog", 0, 12);
        setFont(f);
        boolean useNullLayout = true;
        // Cloned so every child is offset by the insets read here, even if the container's insets
        // later change.
        Insets ins = (Insets) getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With no layout manager, the bounds set by DUPositionComponent are final; nothing
        // repositions the children on resize.
        setLayout(null);
        add(label1);
        add(label2);
        add(label3);
        add(label4);
        add(keyNameLabel);
        add(ftblLabel);
        add(fkeyColLabel);
        add(ptblLabel);
        add(refColLabel);
        add(multiLineLabel1);
        add(multiLineLabel2);
        add(multiLineLabel3);
        add(jlabel1);
        // Sizes the page itself to 320 by 137 dialog units; passing this means the insets are not
        // added.
        DUPositionComponent(this, 0, 0, 320, 137, ins);
        // Each child is configured in its own try block, so a failure on one is printed and the
        // remaining children are still set up.
        try {
            DUPositionComponent(label1, 100, 30, 41, 12, ins);
            label1.setText("Key name:");
            label1.setVerticalAlignment(SwingConstants.CENTER);
            label1.setHorizontalAlignment(SwingConstants.LEFT);
            label1.setVerticalTextPosition(SwingConstants.CENTER);
            label1.setHorizontalTextPosition(SwingConstants.RIGHT);
            label1.setFont(f);
            label1.setBackground(SystemColor.control);
            label1.setForeground(SystemColor.windowText);
            label1.setEnabled(true);
            label1.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            DUPositionComponent(label2, 100, 46, 70, 12, ins);
            label2.setText("Foreign key table:");
            label2.setVerticalAlignment(SwingConstants.CENTER);
            label2.setHorizontalAlignment(SwingConstants.LEFT);
            label2.setVerticalTextPosition(SwingConstants.CENTER);
            label2.setHorizontalTextPosition(SwingConstants.RIGHT);
            label2.setFont(f);
            label2.setBackground(SystemColor.control);
            label2.setForeground(SystemColor.windowText);
            label2.setEnabled(true);
            label2.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            DUPositionComponent(label3, 100, 86, 70, 12, ins);
            label3.setText("Referenced table:");
            label3.setVerticalAlignment(SwingConstants.CENTER);
            label3.setHorizontalAlignment(SwingConstants.LEFT);
            label3.setVerticalTextPosition(SwingConstants.CENTER);
            label3.setHorizontalTextPosition(SwingConstants.RIGHT);
            label3.setFont(f);
            label3.setBackground(SystemColor.control);
            label3.setForeground(SystemColor.windowText);
            label3.setEnabled(true);
            label3.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // The Finish prompt sits at y=126, the bottom row, ten units high, below every value
            // label.
            DUPositionComponent(label4, 100, 126, 143, 10, ins);
            label4.setText("Click Finish to create the foreign key.");
            label4.setVerticalAlignment(SwingConstants.CENTER);
            label4.setHorizontalAlignment(SwingConstants.LEFT);
            label4.setVerticalTextPosition(SwingConstants.CENTER);
            label4.setHorizontalTextPosition(SwingConstants.RIGHT);
            label4.setFont(f);
            label4.setBackground(SystemColor.control);
            label4.setForeground(SystemColor.windowText);
            label4.setEnabled(true);
            label4.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // The value column starts at x=175, leaving 75 units for the captions at x=100; the
            // 140-unit width ends at 315, inside the 320-unit page.
            DUPositionComponent(keyNameLabel, 175, 30, 140, 12, ins);
            keyNameLabel.setText("Key Name");
            keyNameLabel.setVerticalAlignment(SwingConstants.CENTER);
            keyNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
            keyNameLabel.setVerticalTextPosition(SwingConstants.CENTER);
            keyNameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            keyNameLabel.setFont(f);
            keyNameLabel.setBackground(SystemColor.control);
            keyNameLabel.setForeground(SystemColor.windowText);
            keyNameLabel.setEnabled(true);
            keyNameLabel.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            DUPositionComponent(ftblLabel, 175, 46, 140, 12, ins);
            ftblLabel.setText("FKey Table");
            ftblLabel.setVerticalAlignment(SwingConstants.CENTER);
            ftblLabel.setHorizontalAlignment(SwingConstants.LEFT);
            ftblLabel.setVerticalTextPosition(SwingConstants.CENTER);
            ftblLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            ftblLabel.setFont(f);
            ftblLabel.setBackground(SystemColor.control);
            ftblLabel.setForeground(SystemColor.windowText);
            ftblLabel.setEnabled(true);
            ftblLabel.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // y=66 places this single-row label inside the 62 to 82 band of the two-row caption
            // multiLineLabel2.
            DUPositionComponent(fkeyColLabel, 175, 66, 140, 12, ins);
            fkeyColLabel.setText("FKey Columns");
            fkeyColLabel.setVerticalAlignment(SwingConstants.CENTER);
            fkeyColLabel.setHorizontalAlignment(SwingConstants.LEFT);
            fkeyColLabel.setVerticalTextPosition(SwingConstants.CENTER);
            fkeyColLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            fkeyColLabel.setFont(f);
            fkeyColLabel.setBackground(SystemColor.control);
            fkeyColLabel.setForeground(SystemColor.windowText);
            fkeyColLabel.setEnabled(true);
            fkeyColLabel.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            DUPositionComponent(ptblLabel, 175, 86, 140, 12, ins);
            ptblLabel.setText("Ref Table");
            ptblLabel.setVerticalAlignment(SwingConstants.CENTER);
            ptblLabel.setHorizontalAlignment(SwingConstants.LEFT);
            ptblLabel.setVerticalTextPosition(SwingConstants.CENTER);
            ptblLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            ptblLabel.setFont(f);
            ptblLabel.setBackground(SystemColor.control);
            ptblLabel.setForeground(SystemColor.windowText);
            ptblLabel.setEnabled(true);
            ptblLabel.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // y=110 likewise places it inside the 104 to 124 band of multiLineLabel3.
            DUPositionComponent(refColLabel, 175, 110, 140, 12, ins);
            refColLabel.setText("Ref Columns");
            refColLabel.setVerticalAlignment(SwingConstants.CENTER);
            refColLabel.setHorizontalAlignment(SwingConstants.LEFT);
            refColLabel.setVerticalTextPosition(SwingConstants.CENTER);
            refColLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            refColLabel.setFont(f);
            refColLabel.setBackground(SystemColor.control);
            refColLabel.setForeground(SystemColor.windowText);
            refColLabel.setEnabled(true);
            refColLabel.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // Header text area across the top, from y=6 with a height of 16, so its text can wrap
            // onto a second line within 201 units.
            DUPositionComponent(multiLineLabel1, 100, 6, 201, 16, ins);
            multiLineLabel1.setLineWrap(true);
            multiLineLabel1.setWrapStyleWord(true);
            multiLineLabel1.setText("You are now ready to create a foreign key with the following information:");
            multiLineLabel1.setEditable(false);
            multiLineLabel1.setOpaque(true);
            multiLineLabel1.setFont(f);
            multiLineLabel1.setBackground(SystemColor.control);
            multiLineLabel1.setForeground(SystemColor.windowText);
            // Disabled as well as non-editable, so the text area takes no focus, input or
            // selection and behaves as a caption.
            multiLineLabel1.setEnabled(false);
            multiLineLabel1.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // 61 units wide and 20 high, so "Foreign key columns:" can wrap onto two rows beside
            // its value label.
            DUPositionComponent(multiLineLabel2, 100, 62, 61, 20, ins);
            multiLineLabel2.setLineWrap(true);
            multiLineLabel2.setWrapStyleWord(true);
            multiLineLabel2.setText("Foreign key columns:");
            multiLineLabel2.setEditable(false);
            multiLineLabel2.setOpaque(true);
            multiLineLabel2.setFont(f);
            multiLineLabel2.setBackground(SystemColor.control);
            multiLineLabel2.setForeground(SystemColor.windowText);
            multiLineLabel2.setEnabled(false);
            multiLineLabel2.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // 69 units wide and 20 high for the same two-row wrapping as the other column caption.
            DUPositionComponent(multiLineLabel3, 100, 104, 69, 20, ins);
            multiLineLabel3.setLineWrap(true);
            multiLineLabel3.setWrapStyleWord(true);
            multiLineLabel3.setText("Referenced columns:");
            multiLineLabel3.setEditable(false);
            multiLineLabel3.setOpaque(true);
            multiLineLabel3.setFont(f);
            multiLineLabel3.setBackground(SystemColor.control);
            multiLineLabel3.setForeground(SystemColor.windowText);
            multiLineLabel3.setEnabled(false);
            multiLineLabel3.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // Spans x 8 to 93 and y 6 to 131, which fills the area left of the caption column at
            // x=100.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, ins);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Style 1 is Font.BOLD; this is the only child that does not share the plain page
            // font.
            jlabel1.setFont(new Font("Dialog", 1, 12));
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return useNullLayout;
    }
}
