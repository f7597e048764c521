/*
 * Builds, at construction time, a fixed-layout Swing page that asks for a user-defined type's
 * default value and how it treats null values. Construction calls create and then createTheForm.
 * That method sets the font, removes the layout manager and positions each component in dialog
 * units through DUPositionComponent and DURectangle, both scaled by the page font's metrics. Three
 * radio buttons share one ButtonGroup, so at most one null choice is selected, and the
 * database-default option starts selected. The text field and buttons are public fields; no
 * listeners are attached in this class.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

/**
 * This is the second page of the User-defined Data Type wizard.  
 * It contains inputs for the user-defined type's default and
 * "null" property.
 */
public class UserDatatypeWizGOPage2 extends GOJPage {
    /**
     * When true, destroy exits the JVM after releasing the page.
     */
    protected boolean __mainForm;
    /**
     * Makes the three null-handling radio buttons mutually exclusive; it is only a logical group
     * and is never added to the page as a component.
     */
    protected ButtonGroup nullGroup = new ButtonGroup();
    public JRadioButton btnUseDefault = new JRadioButton();
    public JRadioButton btnAllowNull = new JRadioButton();
    public JRadioButton btnDisallowNull = new JRadioButton();
    public JLabel labelDefault = new JLabel();
    /**
     * Default value exactly as typed; per the prompt, string defaults need their own single
     * quotes, and nothing here adds or checks them.
     */
    public JTextField textDefault = new JTextField();
    /**
     * No action listener is attached in this class, so clicking it has no effect until one is
     * added.
     */
    public JButton btnSelect = new JButton();
    public JLabel jlabel1 = new JLabel();
    public JTextArea jtexta_1 = new JTextArea();
    public JLabel jlabel_1 = new JLabel();
    public JSeparator jsep_1 = new JSeparator();
    /**
     * Maps dialog units to pixels: x and width use a quarter of the truncated average letter
     * width, and y and height an eighth of the font height. Assuming an average width of 6 and a
     * height of 14, cyScale is 7, so btnSelect's (261,36,55,14) becomes x 392 (391.5 rounded), y
     * 63, width 83 (82.5 rounded) and height 25 (24.5 rounded). Missing metrics give zero scales
     * and a zero-sized rectangle.
     */
    public Rectangle DURectangle(int x,int y,int cx,int cy) {
        String ftm = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // The page font must already be set; createTheForm does that before its first positioning
        // call.
        FontMetrics fontMetrics = getFontMetrics(getFont());
        // average character width, in whole pixels
        double cxScale = fontMetrics != null ? fontMetrics.stringWidth(ftm)/ftm.length() : 0;
        // Not truncated, so an odd font height gives a fractional scale such as 7.5.
        double cyScale = fontMetrics != null ? (double)fontMetrics.getHeight()/2.0 : 0;
        return new Rectangle(
            (int)Math.round(cxScale * (double)x/4.0),
            (int)Math.round(cyScale * (double)y/4.0),
            (int)Math.round(cxScale * (double)cx/4.0),
            (int)Math.round(cyScale * (double)cy/4.0)
        );
    }
    /**
     * Adds the left and top insets to a child's origin so it clears the page border. The page
     * itself, or any call with null insets, keeps the raw converted rectangle. Size is never
     * adjusted for insets.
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
     * Returns createTheForm's result, always true here; exceptions thrown outside its
     * per-component try blocks propagate to the caller.
     */
    public boolean create() throws Exception { return true && createTheForm(); }
    /**
     * A page that is a Window is disposed; otherwise removeNotify frees its native resources. A
     * main form then forces collection and finalization and stops the JVM with status 0.
     */
    public synchronized boolean destroy() {
        if ((Object)this instanceof Window) ((Window)(Object)this).dispose();
        else removeNotify();
        if (isMainForm()) { System.gc(); System.runFinalization(); System.exit(0); }
        return true;
    }
    /**
     * Any exception from building the form is only printed to standard error, leaving a page that
     * may be partly assembled.
     */
    public UserDatatypeWizGOPage2() {
        try { create();
        }
        catch(Exception ex) { System.err.println(ex.toString() + " "+ ex.getMessage()); }
    }
    /**
     * Forwards every event unchanged to the superclass.
     */
    public void processEvent(AWTEvent event) {
        super.processEvent(event);
    }
    /**
     * The font comes first because the pixel scale used by every later DUPositionComponent call is
     * read from it. With a null layout, components appear only at the bounds set here. Each
     * component's setup sits in its own try block, so one failure is printed without stopping the
     * others, and ok stays true throughout.
     */
    private boolean createTheForm() throws Exception {
        Font currentFont = new Font("Dialog",Font.PLAIN,12);
        
        setFont(currentFont);
        boolean ok = true;
        // Read once and reused, so every child gets the same offset.
        Insets insets = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        setLayout(null);
        add(btnUseDefault);
        add(btnAllowNull);
        add(btnDisallowNull);
        add(labelDefault);
        add(textDefault);
        add(btnSelect);
        add(jlabel1);
        add(jtexta_1);
        add(jlabel_1);
        add(jsep_1);
        // The page is 331 by 137 dialog units, not offset by the insets.
        DUPositionComponent(this,0,0,331,137,insets);
        try {
            DUPositionComponent(btnUseDefault,114,108,128,8,insets);
            // Joined to nullGroup before being selected, so selecting it makes it the group's
            // initial choice and the page opens with the database default chosen.
            nullGroup.add(btnUseDefault);
            btnUseDefault.setText("Use database's default setting :");
            btnUseDefault.setSelected(true);
            btnUseDefault.setVerticalAlignment(JRadioButton.CENTER);
            btnUseDefault.setHorizontalAlignment(JRadioButton.LEFT);
            btnUseDefault.setVerticalTextPosition(JRadioButton.CENTER);
            btnUseDefault.setHorizontalTextPosition(JRadioButton.RIGHT);
            btnUseDefault.setBorderPainted(false);
            btnUseDefault.setMargin(new Insets(2,2,2,2));
            btnUseDefault.setOpaque(true);
            btnUseDefault.setFont(currentFont);
            btnUseDefault.setBackground(SystemColor.control);
            btnUseDefault.setForeground(SystemColor.windowText);
            btnUseDefault.setEnabled(true);
            btnUseDefault.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Although added second, this option is drawn at the top at y 78, above the disallow
            // option at y 93 and the default option at y 108. On-screen order comes only from
            // these y values.
            DUPositionComponent(btnAllowNull,114,78,76,8,insets);
            nullGroup.add(btnAllowNull);
            btnAllowNull.setText("Allow null values");
            btnAllowNull.setVerticalAlignment(JRadioButton.CENTER);
            btnAllowNull.setHorizontalAlignment(JRadioButton.LEFT);
            btnAllowNull.setVerticalTextPosition(JRadioButton.CENTER);
            btnAllowNull.setHorizontalTextPosition(JRadioButton.RIGHT);
            btnAllowNull.setBorderPainted(false);
            btnAllowNull.setMargin(new Insets(2,2,2,2));
            btnAllowNull.setOpaque(true);
            btnAllowNull.setFont(currentFont);
            btnAllowNull.setBackground(SystemColor.control);
            btnAllowNull.setForeground(SystemColor.windowText);
            btnAllowNull.setEnabled(true);
            btnAllowNull.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(btnDisallowNull,114,93,102,8,insets);
            nullGroup.add(btnDisallowNull);
            btnDisallowNull.setText("Do not allow null values");
            btnDisallowNull.setVerticalAlignment(JRadioButton.CENTER);
            btnDisallowNull.setHorizontalAlignment(JRadioButton.LEFT);
            btnDisallowNull.setVerticalTextPosition(JRadioButton.CENTER);
            btnDisallowNull.setHorizontalTextPosition(JRadioButton.RIGHT);
            btnDisallowNull.setBorderPainted(false);
            btnDisallowNull.setMargin(new Insets(2,2,2,2));
            btnDisallowNull.setOpaque(true);
            btnDisallowNull.setFont(currentFont);
            btnDisallowNull.setBackground(SystemColor.control);
            btnDisallowNull.setForeground(SystemColor.windowText);
            btnDisallowNull.setEnabled(true);
            btnDisallowNull.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Sits on btnUseDefault's row at y 108, starting at x 247, just past that button's
            // right edge at 242 (114 plus 128).
            DUPositionComponent(labelDefault,247,108,77,8,insets);
            labelDefault.setText("(current DB option)");
            labelDefault.setVerticalAlignment(JLabel.CENTER);
            labelDefault.setHorizontalAlignment(JLabel.LEFT);
            labelDefault.setVerticalTextPosition(JLabel.CENTER);
            labelDefault.setHorizontalTextPosition(JLabel.RIGHT);
            labelDefault.setFont(currentFont);
            labelDefault.setBackground(SystemColor.control);
            labelDefault.setForeground(SystemColor.windowText);
            labelDefault.setEnabled(true);
            labelDefault.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Shares the row at y 36 to 37 with btnSelect; the field ends at x 255 and the button
            // starts at 261, leaving a 6-unit gap.
            DUPositionComponent(textDefault,113,37,142,13,insets);
            textDefault.setHorizontalAlignment(JTextField.LEFT);
            textDefault.setOpaque(true);
            textDefault.setFont(currentFont);
            textDefault.setBackground(SystemColor.window);
            textDefault.setForeground(SystemColor.windowText);
            textDefault.setEnabled(true);
            textDefault.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            DUPositionComponent(btnSelect,261,36,55,14,insets);
            btnSelect.setHorizontalAlignment(JButton.CENTER);
            btnSelect.setText("Select...");
            btnSelect.setVerticalAlignment(JButton.CENTER);
            btnSelect.setHorizontalAlignment(JButton.CENTER);
            btnSelect.setVerticalTextPosition(JButton.CENTER);
            btnSelect.setHorizontalTextPosition(JButton.RIGHT);
            // Horizontal margins of 14 pixels pad the caption inside the button, on top of the
            // bounds set above.
            btnSelect.setMargin(new Insets(2,14,2,14));
            btnSelect.setOpaque(true);
            btnSelect.setFont(currentFont);
            btnSelect.setBackground(SystemColor.control);
            btnSelect.setForeground(SystemColor.controlText);
            btnSelect.setEnabled(true);
            btnSelect.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // Left column from x 8 to 93, with its own bold font and fixed RGB colours instead of
            // system colours; no text or icon is given in this class.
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
        try {
            // Neither editable nor enabled, so the instructions cannot be changed from the page;
            // word wrapping keeps both sentences within 213 units.
            DUPositionComponent(jtexta_1,100,8,213,24,insets);
            jtexta_1.setLineWrap(true);
            jtexta_1.setWrapStyleWord(true);
            jtexta_1.setText("You can provide a default for the user-defined data type (string values should have single quotes).  What is the default?");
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
            // Prompt placed at y 63, between the separator at y 56 and the first radio button at y
            // 78.
            DUPositionComponent(jlabel_1,100,63,175,8,insets);
            jlabel_1.setText("How should this data type handle null values?");
            jlabel_1.setVerticalAlignment(JLabel.CENTER);
            jlabel_1.setHorizontalAlignment(JLabel.LEFT);
            jlabel_1.setVerticalTextPosition(JLabel.CENTER);
            jlabel_1.setHorizontalTextPosition(JLabel.RIGHT);
            jlabel_1.setFont(currentFont);
            jlabel_1.setBackground(SystemColor.control);
            jlabel_1.setForeground(SystemColor.windowText);
            jlabel_1.setEnabled(true);
            jlabel_1.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        try {
            // A line one unit high at y 56 that separates the default question from the
            // null-handling question.
            DUPositionComponent(jsep_1,103,56,212,1,insets);
            jsep_1.setFont(currentFont);
            jsep_1.setBackground(Color.white);
            jsep_1.setForeground(Color.gray);
            jsep_1.setEnabled(true);
            jsep_1.setVisible(true);
        }
        catch (Exception exception_3) { exception_3.printStackTrace(); }
        return ok;
    }
}
