/*
 * Builds a fixed-layout Swing property page that shows read-only table statistics: column count,
 * maximum width in bytes, create and update times and approximate row count, plus a button
 * labelled for an accurate row count and two warning notes. The instance initializer creates every
 * component; the constructor then calls create, which runs createTheForm to add, position and
 * style each one and then constructs an EventData for the page. Every position is given in dialog
 * units, which DURectangle turns into pixels from the font metrics of the page font. destroy tears
 * the page down and ends the JVM when the page is flagged as the main form.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

/**
 * A null-layout page whose children are all public fields, so other code can fill the text fields
 * and reach the button directly.
 */
public class TablePropGOPage5 extends GOJPage {

    /**
     * When true, destroy ends the whole JVM instead of only tearing down this page; it defaults to
     * false.
     */
    protected boolean __mainForm;
    /**
     * The three separators are horizontal rules that split the page into groups at dialog-unit
     * rows 34, 77 and 122.
     */
    public  transient  JSeparator com_sun_java_swing_JSeparator_11_2;
    public  transient  JSeparator com_sun_java_swing_JSeparator_11_1;
    public  transient  JSeparator com_sun_java_swing_JSeparator_11_3;
    /**
     * These five text fields are made non-editable in createTheForm and are left empty here, so
     * their values must be set elsewhere.
     */
    public  transient  JTextField textf_numCols;
    public  transient  JTextField textf_maxTblWidth;
    public  transient  JTextField textf_numRows;
    public  transient  JTextField textf_updateTime;
    public  transient  JTextField textf_createTime;
    /**
     * Its text and action command are both "Calculate Accurate Row Count"; no listener is attached
     * in this class.
     */
    public transient  JButton cb_accRowCount;
    public  transient  JLabel label1;
    public  transient  JLabel label2;
    public  transient  JLabel label_2;
    public  transient  JLabel label_3;
    public  transient  JLabel label_rowAccuracy;
    public  transient  JLabel label_rowCalcWarning;
    /**
     * Shows the unit "bytes" just to the right of textf_maxTblWidth.
     */
    public  transient  JLabel label41;
    public  transient  JLabel label_widthWarning;

    /**
     * Dialog Unit rectangle.
     *
     * @param l int
     * @param t int
     * @param w int
     * @param h int
     * @return java.awt.Rectangle
     */
    public Rectangle DURectangle(int l, int t, int w, int h) {
        // The 52 letters are measured together so their width can be averaged into one typical
        // character width.
        final String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";    // 52
        FontMetrics fm;
        // This reads the page's current font, so createTheForm must set the font before it
        // positions anything, or the sizes will follow whatever font was inherited.
        fm = this.getFontMetrics(this.getFont());
        // The division is between two ints, so the average is truncated before the cast: a
        // stringWidth of 370 gives 370/52 = 7, not 7.12. With no metrics both factors are 0 and
        // every rectangle collapses to zero size.
        double ch_w = (fm != null) ? (double) (fm.stringWidth(alpha) / alpha.length()) : 0d;
        // ch_h is half the line height, so one vertical dialog unit becomes an eighth of the font
        // height.
        double ch_h = (fm != null) ? (double) fm.getHeight() / 2d : 0d;
        // One horizontal unit is a quarter of the average character width. Example: ch_w 7 and
        // font height 16 (ch_h 8) turn 276 x 192 units into 483 x 384 pixels.
        return new Rectangle((int) Math.round(l * ch_w / 4d), (int) Math.round(t * ch_h / 4d),
            (int) Math.round(w * ch_w / 4d), (int) Math.round(h * ch_h / 4d));
    }

    /**
     * Position the component using Dialog Units.
     *
     * @param c java.awt.Component
     * @param l int
     * @param t int
     * @param w int
     * @param h int
     * @param insets java.awt.Insets
     */
    public void DUPositionComponent(Component c, int l, int t, int w, int h, Insets insets) {
        java.awt.Rectangle rect;
        // Converts the dialog-unit box to pixels, then shifts it by the insets when c is a child.
        rect = DURectangle(l, t, w, h);
        // The page itself is not shifted, because its bounds are relative to its own parent;
        // children are moved by the page's border insets so they sit inside it.
        if (c != this && insets != null) {
            rect.translate(insets.left, insets.top);
        }
        // Under the null layout these bounds are final; nothing will move or resize the component
        // later.
        c.setBounds(rect);
    }

    /**
     * Accessor for property mainForm
     * @param value boolean
     */
    public void setMainForm(boolean value) {
        // Only read by destroy.
        __mainForm = value;
    }

    /**
     * Accessor for property mainForm
     * @return boolean
     */
    public boolean isMainForm() {
        return __mainForm;
    }

    /**
     * Initializes this page
     * @return boolean
     */
    public boolean create() throws Exception {
        // result stays true unless createTheForm reports false, and the shown createTheForm always
        // returns true.
        boolean result = true;
        result &= createTheForm();
        // Constructed with this page only after every component has been added and placed; the
        // reference is not kept here.
        new EventData(this);
        return result;
    }

    /**
     * Component has been disposed.
     * @return boolean
     */
    public synchronized boolean destroy() {
        // The cast through Object lets this instanceof test compile even though the class is not
        // declared as a Window.
        if ((Object)this instanceof Window) {
            ((Window)(Object)this).dispose();
        }
        else {
            ((JComponent)this).removeNotify();
        }
        // For the main form the process ends here, so the return below is never reached in that
        // case.
        if (isMainForm()) {
            System.gc();
            // gc and runFinalization run just before exit(0).
            System.runFinalization();
            System.exit(0);
        }

        // Reached only when the page is not the main form.
        return true;
    }

    /**
     * Constructor with no parameters, creates the page.
     */
    public TablePropGOPage5() {
        // The instance initializer runs right after super(), so all components exist before create
        // is called.
        super();

        try {
            // Any exception from building the form is printed to standard error and swallowed, so
            // the constructor still returns a page that may be only partly laid out.
            create();
        } catch (Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    /**
     * Process events.
     * @param event java.awt.AWTEvent
     */
    public void processEvent(java.awt.AWTEvent event) {
        // Only delegates to the superclass.
        super.processEvent(event);
    }

    /**
     * Initializes the form
     * @return boolean
     */
    private boolean createTheForm() throws Exception {
        // The same 12-point Dialog font is given to every child below and fixes the dialog-unit
        // scale.
        Font f = new Font("Dialog", Font.PLAIN, 12);
        setFont(f);
        boolean result = true;
        // Copies the border insets once, so every child is offset by the same values.
        java.awt.Insets insets = (java.awt.Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With no layout manager, each child's bounds come only from the DUPositionComponent calls
        // below.
        setLayout(null);
        // Every child is added before any is positioned; the adds do not depend on sizes.
        add(com_sun_java_swing_JSeparator_11_2);
        add(com_sun_java_swing_JSeparator_11_1);
        add(com_sun_java_swing_JSeparator_11_3);
        add(textf_numCols);
        add(textf_maxTblWidth);
        add(textf_numRows);
        add(textf_updateTime);
        add(textf_createTime);
        add(cb_accRowCount);
        add(label1);
        add(label2);
        add(label_2);
        add(label_3);
        add(label_rowAccuracy);
        add(label_rowCalcWarning);
        add(label41);
        add(label_widthWarning);
        // Sizes the page to 276 x 192 dialog units; because c is this, the insets are not applied.
        DUPositionComponent((java.awt.Component)this,0,0,276,192,insets);
        // Each component sits in its own try block, so a failure while setting one up is printed
        // and the others are still configured.
        try {
            DUPositionComponent(com_sun_java_swing_JSeparator_11_2,6,34,265,5,insets);
            com_sun_java_swing_JSeparator_11_2.setAutoscrolls(false);
            com_sun_java_swing_JSeparator_11_2.setDoubleBuffered(false);
            com_sun_java_swing_JSeparator_11_2.setFont(f);
            com_sun_java_swing_JSeparator_11_2.setBackground(SystemColor.window);
            com_sun_java_swing_JSeparator_11_2.setForeground(SystemColor.windowText);
            com_sun_java_swing_JSeparator_11_2.setEnabled(true);
		    com_sun_java_swing_JSeparator_11_2.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(com_sun_java_swing_JSeparator_11_1,6,77,265,5,insets);
            com_sun_java_swing_JSeparator_11_1.setAutoscrolls(false);
            com_sun_java_swing_JSeparator_11_1.setDoubleBuffered(false);
            com_sun_java_swing_JSeparator_11_1.setFont(f);
            com_sun_java_swing_JSeparator_11_1.setBackground(SystemColor.window);
            com_sun_java_swing_JSeparator_11_1.setForeground(SystemColor.windowText);
            com_sun_java_swing_JSeparator_11_1.setEnabled(true);
		    com_sun_java_swing_JSeparator_11_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(com_sun_java_swing_JSeparator_11_3,6,122,265,5,insets);
            com_sun_java_swing_JSeparator_11_3.setAutoscrolls(false);
            com_sun_java_swing_JSeparator_11_3.setDoubleBuffered(false);
            com_sun_java_swing_JSeparator_11_3.setFont(f);
            com_sun_java_swing_JSeparator_11_3.setBackground(SystemColor.window);
            com_sun_java_swing_JSeparator_11_3.setForeground(SystemColor.windowText);
            com_sun_java_swing_JSeparator_11_3.setEnabled(true);
		    com_sun_java_swing_JSeparator_11_3.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(textf_numCols,160,15,50,12,insets);
            // The value 2 is SwingConstants.LEFT, so the text is left-aligned within the field.
            textf_numCols.setHorizontalAlignment(2);
		    // Not editable: the page only displays these values.
		    textf_numCols.setEditable(false);
		    textf_numCols.setOpaque(true);
            textf_numCols.setDoubleBuffered(false);
            textf_numCols.setFont(f);
            textf_numCols.setBackground(SystemColor.window);
            textf_numCols.setForeground(SystemColor.windowText);
            textf_numCols.setEnabled(true);
		    textf_numCols.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(textf_maxTblWidth,160,45,50,12,insets);
            textf_maxTblWidth.setHorizontalAlignment(2);
		    textf_maxTblWidth.setEditable(false);
		    textf_maxTblWidth.setOpaque(true);
            textf_maxTblWidth.setDoubleBuffered(false);
            textf_maxTblWidth.setFont(f);
            textf_maxTblWidth.setBackground(SystemColor.window);
            textf_maxTblWidth.setForeground(SystemColor.windowText);
            textf_maxTblWidth.setEnabled(true);
		    textf_maxTblWidth.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sits in the lowest group, below the third separator at row 122, on the same row as
            // label_rowAccuracy.
            DUPositionComponent(textf_numRows,160,130,50,12,insets);
            textf_numRows.setHorizontalAlignment(2);
		    textf_numRows.setEditable(false);
		    textf_numRows.setOpaque(true);
            textf_numRows.setDoubleBuffered(false);
            textf_numRows.setFont(f);
            textf_numRows.setBackground(SystemColor.window);
            textf_numRows.setForeground(SystemColor.windowText);
            textf_numRows.setEnabled(true);
		    textf_numRows.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sits on row 105 with label_3; the create-time field above it is on row 85.
            DUPositionComponent(textf_updateTime,160,105,88,12,insets);
            textf_updateTime.setHorizontalAlignment(2);
		    textf_updateTime.setEditable(false);
		    textf_updateTime.setOpaque(true);
            textf_updateTime.setDoubleBuffered(false);
            textf_updateTime.setFont(f);
            textf_updateTime.setBackground(SystemColor.window);
            textf_updateTime.setForeground(SystemColor.windowText);
            textf_updateTime.setEnabled(true);
		    textf_updateTime.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(textf_createTime,160,85,88,12,insets);
            textf_createTime.setHorizontalAlignment(2);
		    textf_createTime.setEditable(false);
		    textf_createTime.setOpaque(true);
            textf_createTime.setDoubleBuffered(false);
            textf_createTime.setFont(f);
            textf_createTime.setBackground(SystemColor.window);
            textf_createTime.setForeground(SystemColor.windowText);
            textf_createTime.setEnabled(true);
		    textf_createTime.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The button is centred under the row-count field at row 150; the warning label below
            // it is at row 170.
            DUPositionComponent(cb_accRowCount,73,150,136,14,insets);
            // 0 is SwingConstants.CENTER for both alignment and vertical text position.
            cb_accRowCount.setHorizontalAlignment(0);
		    cb_accRowCount.setText("Calculate Accurate Row Count");
            cb_accRowCount.setVerticalAlignment(0);
            cb_accRowCount.setHorizontalAlignment(0);
            cb_accRowCount.setVerticalTextPosition(0);
            // 4 is SwingConstants.RIGHT, so any icon would appear to the left of the text.
            cb_accRowCount.setHorizontalTextPosition(4);
            // Listeners get this same string as the command of the button's action events.
            cb_accRowCount.setActionCommand("Calculate Accurate Row Count");
            // The margins are in pixels, not dialog units: 2 above and below, 14 at each side.
            cb_accRowCount.setMargin(new java.awt.Insets(2,14,2,14));
            cb_accRowCount.setAutoscrolls(false);
		    cb_accRowCount.setOpaque(true);
            cb_accRowCount.setDoubleBuffered(false);
            cb_accRowCount.setFont(f);
            cb_accRowCount.setBackground(SystemColor.control);
            cb_accRowCount.setForeground(SystemColor.controlText);
            cb_accRowCount.setEnabled(true);
		    cb_accRowCount.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The labels start at column 35 and are 80 units wide; the values they name start at
            // column 160.
            DUPositionComponent(label1,35,16,80,10,insets);
		    label1.setText("Number of columns:");
            label1.setVerticalAlignment(0);
            label1.setHorizontalAlignment(2);
            label1.setVerticalTextPosition(0);
            label1.setHorizontalTextPosition(4);
            label1.setAutoscrolls(false);
            label1.setDoubleBuffered(false);
            label1.setFont(f);
            label1.setBackground(SystemColor.control);
            label1.setForeground(SystemColor.windowText);
            label1.setEnabled(true);
		    label1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(label2,35,47,80,10,insets);
		    label2.setText("Maximum table width:");
            label2.setVerticalAlignment(0);
            label2.setHorizontalAlignment(2);
            label2.setVerticalTextPosition(0);
            label2.setHorizontalTextPosition(4);
            label2.setAutoscrolls(false);
            label2.setDoubleBuffered(false);
            label2.setFont(f);
            label2.setBackground(SystemColor.control);
            label2.setForeground(SystemColor.windowText);
            label2.setEnabled(true);
		    label2.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(label_2,35,85,80,10,insets);
		    label_2.setText("Create time:");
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
        try {
            DUPositionComponent(label_3,35,105,80,10,insets);
		    label_3.setText("Update time:");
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
        try {
            // This label is 109 units wide, wider than the other 80-unit labels, so that its
            // longer text fits.
            DUPositionComponent(label_rowAccuracy,35,130,109,10,insets);
		    label_rowAccuracy.setText("Approximate number of rows:");
            label_rowAccuracy.setVerticalAlignment(0);
            label_rowAccuracy.setHorizontalAlignment(2);
            label_rowAccuracy.setVerticalTextPosition(0);
            label_rowAccuracy.setHorizontalTextPosition(4);
            label_rowAccuracy.setAutoscrolls(false);
            label_rowAccuracy.setDoubleBuffered(false);
            label_rowAccuracy.setFont(f);
            label_rowAccuracy.setBackground(SystemColor.control);
            label_rowAccuracy.setForeground(SystemColor.windowText);
            label_rowAccuracy.setEnabled(true);
		    label_rowAccuracy.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Starts at column 34 and spans 218 units, so it runs beneath both the button and the
            // label column.
            DUPositionComponent(label_rowCalcWarning,34,170,218,10,insets);
		    label_rowCalcWarning.setText("(Calculating the accurate row count may take a long time.)");
            label_rowCalcWarning.setVerticalAlignment(0);
            label_rowCalcWarning.setHorizontalAlignment(2);
            label_rowCalcWarning.setVerticalTextPosition(0);
            label_rowCalcWarning.setHorizontalTextPosition(4);
            label_rowCalcWarning.setAutoscrolls(false);
            label_rowCalcWarning.setDoubleBuffered(false);
            label_rowCalcWarning.setFont(f);
            label_rowCalcWarning.setBackground(SystemColor.control);
            label_rowCalcWarning.setForeground(SystemColor.windowText);
            label_rowCalcWarning.setEnabled(true);
		    label_rowCalcWarning.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Placed at column 212, just past the width field that ends at 160 + 50 = 210.
            DUPositionComponent(label41,212,47,80,10,insets);
		    label41.setText("bytes");
            label41.setVerticalAlignment(0);
            label41.setHorizontalAlignment(2);
            label41.setVerticalTextPosition(0);
            label41.setHorizontalTextPosition(4);
            label41.setAutoscrolls(false);
            label41.setDoubleBuffered(false);
            label41.setFont(f);
            label41.setBackground(SystemColor.control);
            label41.setForeground(SystemColor.windowText);
            label41.setEnabled(true);
		    label41.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sits on row 65, between the width row at 45 and the separator at 77, and spans 249
            // units from column 18.
            DUPositionComponent(label_widthWarning,18,65,249,10,insets);
		    label_widthWarning.setText("(Table width may not be accurate due to variable-length columns.)");
            label_widthWarning.setVerticalAlignment(0);
            label_widthWarning.setHorizontalAlignment(2);
            label_widthWarning.setVerticalTextPosition(0);
            label_widthWarning.setHorizontalTextPosition(4);
            label_widthWarning.setAutoscrolls(false);
            label_widthWarning.setDoubleBuffered(false);
            label_widthWarning.setFont(f);
            label_widthWarning.setBackground(SystemColor.control);
            label_widthWarning.setForeground(SystemColor.windowText);
            label_widthWarning.setEnabled(true);
		    label_widthWarning.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true here, because every failure is caught inside its own try block.
        return result;
    }

    {
        // The initializer creates the components and leaves all styling to createTheForm. Since
        // the fields are transient, they would be null after deserialization, because this
        // initializer does not run then.
        com_sun_java_swing_JSeparator_11_2=new JSeparator();
        com_sun_java_swing_JSeparator_11_1=new JSeparator();
        com_sun_java_swing_JSeparator_11_3=new JSeparator();
        textf_numCols=new JTextField();
        textf_maxTblWidth=new JTextField();
        textf_numRows=new JTextField();
        textf_updateTime=new JTextField();
        textf_createTime=new JTextField();
        cb_accRowCount = new JButton();
        label1=new JLabel();
        label2=new JLabel();
        label_2=new JLabel();
        label_3=new JLabel();
        label_rowAccuracy=new JLabel();
        label_rowCalcWarning=new JLabel();
        label41=new JLabel();
        label_widthWarning=new JLabel();
    }

}
