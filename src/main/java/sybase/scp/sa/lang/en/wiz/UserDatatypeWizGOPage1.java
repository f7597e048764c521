/*
 * Builds, at construction time, a fixed-layout Swing page that asks for a user-defined type's
 * name, base type, size or precision, and scale. The constructor calls create, which runs
 * createTheForm. That method sets the font, turns off the layout manager and places each component
 * with DUPositionComponent. DUPositionComponent converts dialog-unit rectangles to pixels through
 * DURectangle, which scales by the current font's metrics, so the font must be set before any
 * positioning. The components are public fields, so outside code reads the entered values straight
 * from them.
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

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

import symantec.itools.awt.util.spinner.NumericSpinner;

/**
 * This is the beginning page of the User-defined Data Type wizard.  
 * It contains inputs for the user-defined type name, base type, 
 * and length/precision and scale, if applicable.
 */
public class UserDatatypeWizGOPage1 extends GOJPage {
    /**
     * Set only through setMainForm; when true, destroy ends the whole JVM instead of just
     * releasing the page.
     */
    protected boolean __mainForm;
    public JLabel label1 = new JLabel();
    public JTextField textName = new JTextField();
    public JLabel label2 = new JLabel();
    public JLabel labelWidth = new JLabel();
    /**
     * Size or precision as raw text; nothing in this class checks that it is numeric.
     */
    public JTextField textWidth = new JTextField();
    public JLabel labelScale = new JLabel();
    public JTextField textScale = new JTextField();
    /**
     * No items are added in this class, so the list is empty right after construction.
     */
    public JComboBox choice_1 = new JComboBox<Object>();
    public JTextArea jtexta_1 = new JTextArea();
    public JSeparator jsep_1 = new JSeparator();
    public JLabel jlabel1 = new JLabel();
    public NumericSpinner spinButton1;
    public NumericSpinner spinButton2;
    /**
     * Converts dialog units to pixels. A horizontal unit is a quarter of the truncated average
     * letter width; a vertical unit is a quarter of half the font height. Example: if the 52
     * letters measure 364 px and the height is 16, cxScale is 7 and cyScale is 8, so label1's
     * (100,45,179,8) becomes x 175, y 90, width 313 (from 313.25) and height 16. With no font
     * metrics both scales are 0, so every rectangle collapses to zero size at the origin.
     */
    public Rectangle DURectangle(int x,int y,int cx,int cy) {
        String ftm = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // Metrics come from whatever font the page has now, so calling setFont later changes
        // future results but does not move components already placed.
        FontMetrics fontMetrics = getFontMetrics(getFont());
        // average character width, in whole pixels
        double cxScale = fontMetrics != null ? fontMetrics.stringWidth(ftm)/ftm.length() : 0;
        double cyScale = fontMetrics != null ? (double)fontMetrics.getHeight()/2.0 : 0;
        return new Rectangle(
            (int)Math.round(cxScale * (double)x/4.0),
            (int)Math.round(cyScale * (double)y/4.0),
            (int)Math.round(cxScale * (double)cx/4.0),
            (int)Math.round(cyScale * (double)cy/4.0)
        );
    }
    /**
     * Shifts a child right and down by the page's left and top insets so it sits inside any
     * border. The page itself is not shifted, and nothing is shifted when insets is null. Width
     * and height are never reduced for the right or bottom insets.
     */
    public void DUPositionComponent(Component component, int x, int y, int cx, int cy, Insets insets) {
        Rectangle r = DURectangle(x,y,cx,cy);
        if (component != this && insets != null) {
            r.x += insets.left;
            r.y += insets.top;
        }
        component.setBounds(r);
    }
    public void setMainForm(boolean mainForm) { __mainForm = mainForm; }
    public boolean isMainForm() { return __mainForm; }
    /**
     * Returns createTheForm's result, which is always true in this class; exceptions thrown
     * outside its per-component try blocks pass through to the caller.
     */
    public boolean create() throws Exception { return true && createTheForm(); }
    /**
     * A page that is a Window is disposed; otherwise removeNotify releases its native peer. For
     * the main form it then forces collection and finalization and calls System.exit(0), so in
     * that case control does not come back.
     */
    public synchronized boolean destroy() {
        if ((Object)this instanceof Window) ((Window)(Object)this).dispose();
        else removeNotify();
        if (isMainForm()) { System.gc(); System.runFinalization(); System.exit(0); }
        return true;
    }
    /**
     * Any exception from building the form is only printed to standard error, so the object is
     * still returned, possibly with just some components added or placed.
     */
    public UserDatatypeWizGOPage1() {
        try { create();
        }
        catch(Exception ex) { System.err.println(ex.toString() + " "+ ex.getMessage()); }
    }
    public void processEvent(AWTEvent event) {
        super.processEvent(event);
    }
    /**
     * The font is set first because every later DUPositionComponent call derives its scale from
     * it. With a null layout, each component shows only at the bounds set here and would otherwise
     * keep zero size. Each component has its own try block, so one failure is printed and the rest
     * are still configured; ok is never changed, so true comes back even then.
     */
    private boolean createTheForm() throws Exception {
        Font currentFont = new Font("Dialog",Font.PLAIN,12);
        
        setFont(currentFont);
        boolean ok = true;
        Insets insets = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        setLayout(null);
        add(label1);
        add(textName);
        add(label2);
        add(labelWidth);
        add(textWidth);
        add(labelScale);
        add(textScale);
        add(choice_1);
        add(jtexta_1);
        add(jsep_1);
        add(jlabel1);
        // The page itself is 342 by 137 dialog units with no inset offset; with the example scales
        // of 7 and 8 that is 599 by 274 pixels (598.5 rounds up).
        DUPositionComponent(this,0,0,342,137,insets);
        try {
            DUPositionComponent(label1,100,45,179,8,insets);
            label1.setText("What is the name of the new user-defined type?");
            label1.setVerticalAlignment(JLabel.CENTER);
            label1.setHorizontalAlignment(JLabel.LEFT);
            label1.setVerticalTextPosition(JLabel.CENTER);
            label1.setHorizontalTextPosition(JLabel.RIGHT);
            label1.setFont(currentFont);
            label1.setBackground(SystemColor.control);
            label1.setForeground(SystemColor.windowText);
            label1.setEnabled(true);
            label1.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(textName,110,57,210,12,insets);
            textName.setHorizontalAlignment(JTextField.LEFT);
            textName.setOpaque(true);
            textName.setFont(currentFont);
            textName.setBackground(SystemColor.window);
            textName.setForeground(SystemColor.windowText);
            textName.setEnabled(true);
            textName.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(label2,100,83,200,8,insets);
            label2.setText("What is the base type for your new user-defined type?");
            label2.setVerticalAlignment(JLabel.CENTER);
            label2.setHorizontalAlignment(JLabel.LEFT);
            label2.setVerticalTextPosition(JLabel.CENTER);
            label2.setHorizontalTextPosition(JLabel.RIGHT);
            label2.setFont(currentFont);
            label2.setBackground(SystemColor.control);
            label2.setForeground(SystemColor.windowText);
            label2.setEnabled(true);
            label2.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Size/precision and scale share the row at y 114 to 115 as label, field, label, field
            // from left to right, so widening one of them means shifting the ones to its right.
            DUPositionComponent(labelWidth,110,115,61,8,insets);
            labelWidth.setText("Size/Precision:");
            labelWidth.setVerticalAlignment(JLabel.CENTER);
            labelWidth.setHorizontalAlignment(JLabel.RIGHT);
            labelWidth.setVerticalTextPosition(JLabel.CENTER);
            labelWidth.setHorizontalTextPosition(JLabel.RIGHT);
            labelWidth.setFont(currentFont);
            labelWidth.setBackground(SystemColor.control);
            labelWidth.setForeground(SystemColor.windowText);
            labelWidth.setEnabled(true);
            labelWidth.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(textWidth,178,114,37,12,insets);
            textWidth.setHorizontalAlignment(JTextField.LEFT);
            textWidth.setOpaque(true);
            textWidth.setFont(currentFont);
            textWidth.setBackground(SystemColor.window);
            textWidth.setForeground(SystemColor.windowText);
            textWidth.setEnabled(true);
            textWidth.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(labelScale,224,115,25,8,insets);
            labelScale.setText("Scale:");
            labelScale.setVerticalAlignment(JLabel.CENTER);
            labelScale.setHorizontalAlignment(JLabel.RIGHT);
            labelScale.setVerticalTextPosition(JLabel.CENTER);
            labelScale.setHorizontalTextPosition(JLabel.RIGHT);
            labelScale.setFont(currentFont);
            labelScale.setBackground(SystemColor.control);
            labelScale.setForeground(SystemColor.windowText);
            labelScale.setEnabled(true);
            labelScale.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(textScale,256,114,37,12,insets);
            textScale.setHorizontalAlignment(JTextField.LEFT);
            textScale.setOpaque(true);
            textScale.setFont(currentFont);
            textScale.setBackground(SystemColor.window);
            textScale.setForeground(SystemColor.windowText);
            textScale.setEnabled(true);
            textScale.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Drawn at y 95, between label2 and the size row, even though it is added after the
            // text fields; screen position comes only from these bounds, not from add order.
            DUPositionComponent(choice_1,110,95,210,13,insets);
            choice_1.setFont(currentFont);
            choice_1.setBackground(SystemColor.window);
            choice_1.setForeground(SystemColor.windowText);
            choice_1.setEnabled(true);
            choice_1.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Read-only intro text: it is neither editable nor enabled, and word wrapping keeps
            // the long sentence within the 219-unit width.
            DUPositionComponent(jtexta_1,100,6,219,32,insets);
            jtexta_1.setLineWrap(true);
            jtexta_1.setWrapStyleWord(true);
            jtexta_1.setText("Welcome to the User-defined Data Type Creation wizard. This wizard allows you to create a new user-defined type. User-defined types allow columns to be defined consistently throughout the database.");
            jtexta_1.setEditable(false);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(currentFont);
            jtexta_1.setBackground(SystemColor.control);
            jtexta_1.setForeground(SystemColor.windowText);
            jtexta_1.setEnabled(false);
            jtexta_1.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(jsep_1,103,75,223,1,insets);
            jsep_1.setFont(currentFont);
            jsep_1.setBackground(Color.white);
            jsep_1.setForeground(Color.gray);
            jsep_1.setEnabled(true);
            jsep_1.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Fills the left column from x 8 to 93, leaving x 100 onward for the questions. It has
            // its own bold font and fixed RGB colours instead of system colours, and no text or
            // icon is set in this class.
            DUPositionComponent(jlabel1,8,6,85,125,insets);
            jlabel1.setVerticalAlignment(JLabel.CENTER);
            jlabel1.setHorizontalAlignment(JLabel.LEFT);
            jlabel1.setVerticalTextPosition(JLabel.CENTER);
            jlabel1.setHorizontalTextPosition(JLabel.RIGHT);
            jlabel1.setFont(new Font("Dialog",Font.BOLD,12));
            jlabel1.setBackground(new java.awt.Color(204,204,204));
            jlabel1.setForeground(new java.awt.Color(102,102,153));
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        return ok;
    }
}
