/*
 * Builds a wizard step that asks for the new procedure's name and shows its owner in a read-only
 * field next to a "Change..." button. The constructor calls create, which runs createTheForm.
 * createTheForm sets the page font and a null layout, then places each component in dialog units
 * through DUPositionComponent, which converts with DURectangle using the page font. That
 * conversion is why the font is set before anything is positioned. setMainForm stores the only
 * shared flag, which destroy checks before ending the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * All components are public fields built at initialization; this class places and styles them but
 * reads none of their values.
 */
public class ProcedureWizGOPage2 extends GOJPage {

  transient public JLabel                label1         = new JLabel();
  /**
   * Editable field placed under label1's question; nothing in this class reads or checks its text.
   */
  transient public JTextField               textField1     = new JTextField();
  transient public JLabel                label2         = new JLabel();
  /**
   * Made non-editable below, so the user cannot type into it.
   */
  transient public JTextField               textField2     = new JTextField();
  /**
   * No action listener is attached to this button in this class.
   */
  transient public JButton               button1        = new JButton();
  transient public JLabel                jlabel1         = new JLabel();

  protected boolean __mainForm = false;
  // Converts dialog units to pixels using the current font's metrics.
  public Rectangle  DURectangle( int x, int y, int w, int h ) {
    String strBox = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    double widthUnit = 0, heightUnit = 0;
    int left, top, width, height;

    FontMetrics fontmetrics = getFontMetrics(this.getFont());
    // Dividing ints truncates the mean letter width: 364 pixels over 52 letters gives exactly 7,
    // and 390 would give 7 as well.
    widthUnit = (fontmetrics != null) ? fontmetrics.stringWidth(strBox) / strBox.length() : 0;
    // A null metrics object leaves both units at zero, which collapses every rectangle to zero
    // size at the origin.
    heightUnit = (fontmetrics != null) ? (double) fontmetrics.getHeight() / 2 : 0;

    // With a width unit of 7, x=261 gives round(456.75)=457 pixels; y is scaled by an eighth of
    // the font height instead.
    left = (int) Math.round(widthUnit * x / 4);
    top = (int) Math.round(heightUnit * y / 4);
    width = (int) Math.round(widthUnit * w / 4);
    height = (int) Math.round(heightUnit * h / 4);
    Rectangle aRet = new Rectangle(left, top, width, height);
    return aRet;
  }
  public void DUPositionComponent( Component component, int left, int top, int w, int h, Insets insets ) {
    Rectangle tmpRect = DURectangle(left, top, w, h);
    // The insets shift applies only to children and only when insets is non-null.
    if ( (component != this) && (insets != null) ) {
      tmpRect.x += insets.left;
      tmpRect.y += insets.top;
    }

    component.setBounds(tmpRect);
  }
  public void setMainForm( boolean b ) {
    __mainForm = b;
  }
  public boolean isMainForm() {
    return __mainForm;
  }
  public boolean create() throws Exception {
    return true && createTheForm();
  }
  /**
   * A Window is disposed and any other component drops its native resources via removeNotify; true
   * comes back only if the JVM keeps running.
   */
  synchronized public boolean destroy() {
    if ( ((Object) this) instanceof Window ) {
      ((Window) (Object) this) .dispose();
    } else {
      removeNotify();
    }
    if ( isMainForm() ) {
      // stops the process
      System.gc();
      System.runFinalization();
      // Ends the JVM with status 0 when this page is flagged as the main form.
      System.exit(0);
    }
    return true;
  }
  public ProcedureWizGOPage2() {
    super();
    try {
      // Construction never throws: any failure is written to standard error and the page may be
      // partly built.
      create();
    } catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  public void processEvent( AWTEvent e ) {
    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception {

    Font compFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
    // Set first because DURectangle sizes every component from this font.
    this.setFont(compFont);
    boolean status = true;
    // Snapshot copy of the panel's insets, used as the offset for each child below.
    Insets insets = (Insets) this.getInsets().clone();
    this.setBackground(java.awt.SystemColor.control);
    this.setForeground(java.awt.SystemColor.controlText);
    // Without a layout manager, the dialog-unit bounds below are the final placement.
    this.setLayout(null);

    add(label1);
    add(textField1);
    add(label2);
    add(textField2);
    add(button1);
    add(jlabel1);
    // The panel is 332 by 138 dialog units, slightly taller than the other wizard pages.
    DUPositionComponent(this, 0, 0, 332, 138, insets);

    try {
      DUPositionComponent(label1, 100, 10, 176, 8, insets);
      label1.setText("What is the name of the new procedure?");
      label1.setVerticalAlignment(JLabel.CENTER);
      label1.setHorizontalAlignment(JLabel.LEFT);
      label1.setVerticalTextPosition(SwingConstants.CENTER);
      label1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label1.setFont(compFont);
      label1.setBackground(SystemColor.control);
      label1.setForeground(SystemColor.windowText);
      label1.setEnabled(true);
      label1.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Indented 10 units right of its question label, at x=110 against label1's x=100.
      DUPositionComponent(textField1, 110, 25, 210, 12, insets);
      textField1.setHorizontalAlignment(JTextField.LEFT);
      textField1.setOpaque(true);
      textField1.setFont(compFont);
      textField1.setBackground(SystemColor.window);
      textField1.setForeground(SystemColor.windowText);
      textField1.setEnabled(true);
      textField1.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      DUPositionComponent(label2, 100, 50, 157, 8, insets);
      label2.setText("Which user will own the procedure?");
      label2.setVerticalAlignment(JLabel.CENTER);
      label2.setHorizontalAlignment(JLabel.LEFT);
      label2.setVerticalTextPosition(SwingConstants.CENTER);
      label2.setHorizontalTextPosition(SwingConstants.RIGHT);
      label2.setFont(compFont);
      label2.setBackground(SystemColor.control);
      label2.setForeground(SystemColor.windowText);
      label2.setEnabled(true);
      label2.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Kept at width 143 so the button fits beside it: 110+143=253, which leaves an 8-unit gap
      // before the button at x=261.
      DUPositionComponent(textField2, 110, 65, 143, 12, insets);
      textField2.setHorizontalAlignment(JTextField.LEFT);
      textField2.setEditable(false);
      textField2.setOpaque(true);
      textField2.setFont(compFont);
      textField2.setBackground(SystemColor.window);
      textField2.setForeground(SystemColor.windowText);
      textField2.setEnabled(true);
      textField2.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // The button's right edge at 261+59=320 lines up with textField1's right edge at
      // 110+210=320.
      DUPositionComponent(button1, 261, 64, 59, 14, insets);
      button1.setHorizontalAlignment(JButton.CENTER);
      button1.setText("Change...");
      button1.setVerticalAlignment(JButton.CENTER);
      button1.setHorizontalAlignment(JButton.CENTER);
      button1.setVerticalTextPosition(SwingConstants.CENTER);
      button1.setHorizontalTextPosition(SwingConstants.RIGHT);
      button1.setMargin(new Insets(2, 14, 2, 14));
      button1.setOpaque(true);
      button1.setFont(compFont);
      button1.setBackground(SystemColor.control);
      button1.setForeground(SystemColor.controlText);
      button1.setEnabled(true);
      button1.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Placed in the left column, 85 by 125 units starting at 8,6, with a bold font and no text
      // set here.
      DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
      jlabel1.setVerticalAlignment(JLabel.CENTER);
      jlabel1.setHorizontalAlignment(JLabel.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Always true: errors in the component blocks are caught and printed, never reported through
    // status.
    return status;

  }

}
