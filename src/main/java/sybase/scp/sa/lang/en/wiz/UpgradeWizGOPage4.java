/*
 * Builds the closing confirmation page of an upgrade flow: a label announcing the database to be
 * upgraded, a read-only text field below it, a prompt to click Finish, and a tall label on the
 * left. The constructor calls create, which runs createTheForm to set the font, add the four
 * children and place each through DUPositionComponent. Placement goes through DURectangle, which
 * scales grid numbers by the current font's metrics, so the font is set before any component is
 * positioned. destroy disposes or detaches the page and exits the process only when the main-form
 * flag is set.
 */
package sybase.scp.sa.lang.en.wiz;

import sybase.scf.go.GOJPage;

public class UpgradeWizGOPage4 extends GOJPage
{
    // Generated support fields
    //////////////////////////////////////////////////////////////////////
    protected boolean __mainForm;
    //////////////////////////////////////////////////////////////////////



    public javax.swing.JLabel label_1  = new javax.swing.JLabel();                              // Generated
    public javax.swing.JLabel label_3  = new javax.swing.JLabel();                              // Generated

    /**
     * Only jlabel1 is transient here, so Java serialization skips it but keeps the two labels and
     * the text field.
     */
    public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel(); 
    /**
     * Starts empty and cannot be edited by the user, so any text in it has to be set from code;
     * the field is public for that.
     */
    public javax.swing.JTextField textf_dbName  = new javax.swing.JTextField();                          // Generated

    /************************************************************************************************
     * PowerJ Generation Support Functions
     ************************************************************************************************/

    // Generated
    public java.awt.Rectangle DURectangle(int ul_x, int ul_y, int ur_x, int ur_y)
    {
        String strAlferonttSample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        java.awt.FontMetrics fm     = this.getFontMetrics(this.getFont());
        // Integer division of the 52-letter width by 52 gives a whole-pixel average; without font
        // metrics both scales are 0 and every rectangle is empty.
        double dStringWidth         = ((fm != null) ? (fm.stringWidth(strAlferonttSample)/strAlferonttSample.length()) : 0);
        double dStringHeight        = ((fm != null) ? (fm.getHeight()/2.0) : 0);

        // x and width use a quarter of the average character width per unit, y and height a
        // quarter of half the font height. For textf_dbName's 110, 42, 200, 12 with an average
        // width of 7 and a height of 16: x = round(192.5) = 193, y = 84, width = 350, height = 24.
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

        // The page is not shifted by its own insets; children are moved right and down by the left
        // and top insets.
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
        ok = ok & createTheForm();

        return ok;
    }

    // Generated
    public synchronized boolean destroy()
    {
        // Disposes the page if it is a window, otherwise releases its native peer through
        // removeNotify.
        if (((Object)this) instanceof java.awt.Window) {
            ((java.awt.Window)(Object)this).dispose();
        } else {
            ((javax.swing.JComponent)this).removeNotify();
        }
        // With the main-form flag set, the JVM exits with status 0 and true is never returned.
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            java.lang.System.exit(0);
        }
        return true;
    }

    // Generated
    public UpgradeWizGOPage4()
    {
        // Exceptions from create are only printed to standard error, so a caller always gets an
        // instance and cannot tell from here whether the form was fully built.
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
        // Must come before the first DUPositionComponent call, which converts positions using this
        // font's metrics.
        java.awt.Font jFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
        this.setFont(jFont);
        boolean ok = true;

        // One copy of the insets, taken before any placement, offsets all four children alike.
        java.awt.Insets ins = (java.awt.Insets) this.getInsets().clone();

        this.setBackground(java.awt.SystemColor.control);
        this.setForeground(java.awt.SystemColor.controlText);
        powersoft.powerj.ui.ResizePercentLayout lm = new powersoft.powerj.ui.ResizePercentLayout();
        this.setLayout(lm);
        this.add(label_1);
        this.add(label_3);
        this.add(jlabel1);
        this.add(textf_dbName);

        // this
        DUPositionComponent(this, 0, 0, 328, 137, ins);

        // label_1
        try
        {
            // Each child is configured in its own try block, so a failure while setting one up is
            // printed and the next is still built.
            DUPositionComponent(label_1, 100, 28, 216, 8, ins);
            label_1.setText("You are now ready to upgrade the following database:");
            label_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            label_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            label_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            label_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            label_1.setFont(jFont);
            label_1.setBackground(java.awt.SystemColor.control);
            label_1.setForeground(java.awt.SystemColor.windowText);
            label_1.setEnabled(true);
            label_1.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }

        // label_3
        try
        {
            DUPositionComponent(label_3, 100, 120, 188, 8, ins);
            label_3.setText("Click Finish to Upgrade the Database.");
            label_3.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            label_3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            label_3.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            label_3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            label_3.setFont(jFont);
            label_3.setBackground(java.awt.SystemColor.control);
            label_3.setForeground(java.awt.SystemColor.windowText);
            label_3.setEnabled(true);
            label_3.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }

        // jlabel1
        try
        {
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

        // textf_dbName
        try
        {
            // Starts 10 units right of the labels' edge at 100, and unlike them uses the window
            // background rather than the control color.
            DUPositionComponent(textf_dbName, 110, 42, 200, 12, ins);
            textf_dbName.setHorizontalAlignment(javax.swing.JTextField.LEFT);
            // Not editable but left enabled, so the user can still focus it and select its text
            // without changing it.
            textf_dbName.setEditable(false);
            textf_dbName.setOpaque(true);
            textf_dbName.setFont(jFont);
            textf_dbName.setBackground(java.awt.SystemColor.window);
            textf_dbName.setForeground(java.awt.SystemColor.windowText);
            textf_dbName.setEnabled(true);
            textf_dbName.setVisible(true);
        } catch(java.lang.Exception po_Exception) {
            po_Exception.printStackTrace();
        }




        // All four children get the same all-zero rectangle from setResizePercent after their
        // bounds were set.
        lm.setResizePercent(label_1, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(label_3, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(jlabel1, new java.awt.Rectangle(0,0,0,0));
        lm.setResizePercent(textf_dbName, new java.awt.Rectangle(0,0,0,0));


        // ok stays true throughout, so create reports true whenever no exception escapes this
        // method.
        return ok;
    }
}
