/*
 * Builds a fixed page that asks two yes/no questions, each as a checkbox next to a read-only
 * wrapped text area: whether to install base Java classes, and whether to install jConnect
 * meta-information support. The page also holds a third note and a tall label on the left. The
 * constructor calls create, which runs createTheForm to set the font, add every child and place
 * each one through DUPositionComponent. DUPositionComponent turns grid numbers into pixels with
 * DURectangle, which scales them by the current font's metrics, so the font must be set before any
 * placement. destroy tears the page down and ends the process only when the main-form flag is set.
 */
package sybase.scp.sa.lang.en.wiz;

import sybase.scf.go.GOJPage;

public class UpgradeWizGOPage3 extends GOJPage
{
    // Generated support fields
    //////////////////////////////////////////////////////////////////////
    protected boolean __mainForm;
    //////////////////////////////////////////////////////////////////////



    public javax.swing.JCheckBox boxJava  = new javax.swing.JCheckBox();                              // Generated
    public javax.swing.JCheckBox boxJConnect  = new javax.swing.JCheckBox();                              // Generated

    /**
     * The label and the three text areas are transient, so Java serialization skips them, unlike
     * the two checkboxes.
     */
    public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel(); 
    public transient javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea(); 
    public transient javax.swing.JTextArea jtexta_2 = new javax.swing.JTextArea(); 
    public transient javax.swing.JTextArea jtexta_3 = new javax.swing.JTextArea(); 

    /************************************************************************************************
     * PowerJ Generation Support Functions
     ************************************************************************************************/

    // Generated
    public java.awt.Rectangle DURectangle(int ul_x, int ul_y, int ur_x, int ur_y)
    {
        // Measuring all 52 upper- and lower-case letters and dividing gives one average character
        // width for the current font.
        String strAlferonttSample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        java.awt.FontMetrics fm     = this.getFontMetrics(this.getFont());
        // stringWidth and length are both int, so the division truncates to whole pixels before
        // widening to double; if no font metrics are available both scales are 0 and every
        // rectangle becomes 0,0,0,0.
        double dStringWidth         = ((fm != null) ? (fm.stringWidth(strAlferonttSample)/strAlferonttSample.length()) : 0);
        double dStringHeight        = ((fm != null) ? (fm.getHeight()/2.0) : 0);

        // The first and third numbers are scaled by a quarter of the average character width, the
        // second and fourth by a quarter of half the font height, and the third and fourth become
        // width and height rather than a second corner. With an average width of 7 and a height of
        // 16 (half is 8), boxJava's 135, 40, 111, 8 gives x = round(236.25) = 236, y = 80, width =
        // round(194.25) = 194, height = 16.
        java.awt.Rectangle ret_rect =
            new java.awt.Rectangle((int)java.lang.Math.round(dStringWidth * ((double) ul_x)/4.0),
            (int)java.lang.Math.round(dStringHeight * ((double)ul_y)/4.0),
            (int)java.lang.Math.round(dStringWidth * ((double) ur_x)/4.0),
            (int)java.lang.Math.round(dStringHeight * ((double)ur_y)/4.0));

        return ret_rect;
    }

    // Generated
    public void DUPositionComponent(java.awt.Component comp,
                      int ul_x, int ul_y, int ur_x, int ur_y, java.awt.Insets ins)
    {
        java.awt.Rectangle rect = DURectangle(ul_x, ul_y, ur_x, ur_y);

        // Only children are shifted by the left and top insets; the page itself is placed at the
        // raw rectangle, since its own insets lie inside it.
        if( (comp != this) && (ins != null) ) {
            rect.x += ins.left;
            rect.y += ins.top;
        }
        comp.setBounds(rect);
    }

    // Generated
    public void setMainForm(boolean mainForm)
    {
        __mainForm = mainForm;
    }

    // Generated
    public boolean isMainForm()
    {
        return __mainForm;
    }

    // Generated
    public boolean create() throws java.lang.Exception
    {
        boolean ok = true;
        // The non-short-circuit & still calls createTheForm, so the result is simply its return
        // value.
        ok = ok & createTheForm();

        return ok;
    }

    // Generated
    public synchronized boolean destroy()
    {
        // A window is disposed; anything else is cast to JComponent and has its native peer
        // released through removeNotify, and a component that is neither would throw
        // ClassCastException here.
        if (((Object)this) instanceof java.awt.Window) {
            ((java.awt.Window)(Object)this).dispose();
        } else {
            ((javax.swing.JComponent)this).removeNotify();
        }
        // When this page is the main form the JVM exits with status 0 after a collection and
        // finalization pass, so the return below is never reached in that case.
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            java.lang.System.exit(0);
        }
        return true;
    }

    // Generated
    public UpgradeWizGOPage3()
    {
        // Construction never throws: a failure in create is printed to standard error and the
        // object is still returned, possibly with only some children set up.
        try {
            create();
        } catch (java.lang.Exception po_Exception) {
            // Create errors
            java.lang.System.err.println(po_Exception.toString() + " " + po_Exception.getMessage());
        }
    }

    // Generated
    public void processEvent(java.awt.AWTEvent po_AWTEvent)
    {
        super.processEvent(po_AWTEvent);
    }

    // Generated
    private boolean createTheForm() throws java.lang.Exception
    {
        // The font is set first because every later DUPositionComponent call reads this.getFont()
        // through DURectangle to convert grid numbers into pixels.
        java.awt.Font jFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
        this.setFont(jFont);
        boolean ok = true;

        // The insets are copied once, before any child is placed, so all children are offset by
        // the same left and top values.
        java.awt.Insets ins = (java.awt.Insets) this.getInsets().clone();

        this.setBackground(java.awt.SystemColor.control);
        this.setForeground(java.awt.SystemColor.controlText);
        powersoft.powerj.ui.ResizePercentLayout lm = new powersoft.powerj.ui.ResizePercentLayout();
        this.setLayout(lm);
        // All six children are added first; each is then positioned and configured in its own try
        // block, so an exception in one is printed and the rest are still built.
        this.add(boxJava);
        this.add(boxJConnect);
        this.add(jlabel1);
        this.add(jtexta_1);
        this.add(jtexta_2);
        this.add(jtexta_3);

        // this
        DUPositionComponent(this, 0, 0, 328, 137, ins);

        // boxJava
        try
        {
            DUPositionComponent(boxJava, 135, 40, 111, 8, ins);
            boxJava.setText("Install base Java classes");
            boxJava.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            boxJava.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            boxJava.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            boxJava.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            boxJava.setBorderPainted(false);
            boxJava.setMargin(new java.awt.Insets(2,2,2,2));
            boxJava.setOpaque(true);
            boxJava.setFont(jFont);
            boxJava.setBackground(java.awt.SystemColor.control);
            boxJava.setForeground(java.awt.SystemColor.windowText);
            boxJava.setEnabled(true);
            boxJava.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }

        // boxJConnect
        try
        {
            // Same left edge as boxJava but 45 units lower and wider, matching the second
            // question's text area above it.
            DUPositionComponent(boxJConnect, 135, 85, 167, 8, ins);
            boxJConnect.setText("Install jConnect meta-information support");
            boxJConnect.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            boxJConnect.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            boxJConnect.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            boxJConnect.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            boxJConnect.setBorderPainted(false);
            boxJConnect.setMargin(new java.awt.Insets(2,2,2,2));
            boxJConnect.setOpaque(true);
            boxJConnect.setFont(jFont);
            boxJConnect.setBackground(java.awt.SystemColor.control);
            boxJConnect.setForeground(java.awt.SystemColor.windowText);
            boxJConnect.setEnabled(true);
            boxJConnect.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }

        // jlabel1
        try
        {
            // jlabel1 gets no text in this class; it fills a tall column down the left side,
            // starting at 8, 6 with width 85 and height 125 units.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, ins);
            jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            jlabel1.setOpaque(true);
            jlabel1.setFont(jFont);
            jlabel1.setBackground(java.awt.SystemColor.control);
            jlabel1.setForeground(java.awt.SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }

        // jtexta_1
        try
        {
            DUPositionComponent(jtexta_1, 100, 6, 216, 24, ins);
            // The text areas act as static text: lines wrap at word boundaries, editing and focus
            // requests are off, and they are disabled so the user cannot interact with them.
            jtexta_1.setLineWrap(true);
            jtexta_1.setWrapStyleWord(true);
            jtexta_1.setText("Installing base Java classes will allow you to use Java classes in stored procedures and table definitions. Do you want to install the base Java classes in the database?");
            jtexta_1.setEditable(false);
            jtexta_1.setRequestFocusEnabled(false);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(jFont);
            jtexta_1.setBackground(java.awt.SystemColor.control);
            jtexta_1.setForeground(java.awt.SystemColor.windowText);
            jtexta_1.setEnabled(false);
            jtexta_1.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }

        // jtexta_2
        try
        {
            DUPositionComponent(jtexta_2, 100, 58, 216, 16, ins);
            jtexta_2.setLineWrap(true);
            jtexta_2.setWrapStyleWord(true);
            jtexta_2.setText("Will You use jConnect to access meta-information on the database?");
            jtexta_2.setEditable(false);
            jtexta_2.setRequestFocusEnabled(false);
            jtexta_2.setOpaque(true);
            jtexta_2.setFont(jFont);
            jtexta_2.setBackground(java.awt.SystemColor.control);
            jtexta_2.setForeground(java.awt.SystemColor.windowText);
            jtexta_2.setEnabled(false);
            jtexta_2.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }

        // jtexta_3
        try
        {
            DUPositionComponent(jtexta_3, 100, 108, 216, 16, ins);
            jtexta_3.setLineWrap(true);
            jtexta_3.setWrapStyleWord(true);
            jtexta_3.setText("Note: both Java options can be installed at a later time if you choose to omit the classes now.");
            jtexta_3.setEditable(false);
            jtexta_3.setRequestFocusEnabled(false);
            jtexta_3.setOpaque(true);
            jtexta_3.setFont(jFont);
            jtexta_3.setBackground(java.awt.SystemColor.control);
            jtexta_3.setForeground(java.awt.SystemColor.windowText);
            jtexta_3.setEnabled(false);
            jtexta_3.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }




        // Each of the six children receives the same all-zero rectangle through setResizePercent,
        // after DUPositionComponent has already set its bounds.
        lm.setResizePercent(boxJava, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(boxJConnect, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(jlabel1, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(jtexta_1, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(jtexta_2, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(jtexta_3, new java.awt.Rectangle(0,0,0,0));


        // ok is never set to false in this method, so create reports true whenever no exception
        // escapes.
        return ok;
    }
}
