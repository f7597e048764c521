/*
 * Builds the opening step of a wizard for creating a stored procedure or a function: wrapped
 * explanatory text, a question, and two mutually exclusive radio buttons. Construction calls
 * create, which runs createTheForm. createTheForm sets the page font and a null layout, then
 * positions each component in dialog units through DUPositionComponent and DURectangle. Because
 * those conversions read the page font, the font has to be set before any component is placed. The
 * __mainForm flag, set through setMainForm, decides whether destroy also ends the process.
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

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * The radio buttons and text areas are public fields, so other classes can reach them; the
 * selection made by the user is held in the buttons themselves.
 */
public class ProcedureWizGOPage1 extends GOJPage {
  protected boolean __mainForm = false;
  /**
   * Groups the two radio buttons so that selecting one deselects the other; neither one is
   * selected when the page is built.
   */
  protected ButtonGroup checkboxGroup = new ButtonGroup();
  transient public JRadioButton         procBox        = new JRadioButton();
  transient public JRadioButton         funcBox        = new JRadioButton();
  transient public JTextArea             multiLineLabel1 = new JTextArea();
  transient public JTextArea             multiLineLabel2 = new JTextArea();
  transient public JLabel                jlabel1         = new JLabel();

  // Converts dialog units to pixels using the current font's metrics.
  public Rectangle  DURectangle( int x, int y, int w, int h ) {
    String strBox = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    double widthUnit = 0, heightUnit = 0;
    int left, top, width, height;

    FontMetrics fontmetrics = getFontMetrics(this.getFont());
    // The width unit is the truncated mean glyph width over all 52 letters; the fraction is lost
    // even though the target is a double, because the division is done on ints.
    widthUnit = (fontmetrics != null) ? fontmetrics.stringWidth(strBox) / strBox.length() : 0;
    // Half the line height; with the division by 4 below, one vertical unit is an eighth of the
    // font height, so a height of 16 gives 2 pixels per unit.
    heightUnit = (fontmetrics != null) ? (double) fontmetrics.getHeight() / 2 : 0;

    // Each value is rounded and then cast; with a width unit of 7, x=120 gives 210 pixels and
    // w=161 gives round(281.75)=282.
    left = (int) Math.round(widthUnit * x / 4);
    top = (int) Math.round(heightUnit * y / 4);
    width = (int) Math.round(widthUnit * w / 4);
    height = (int) Math.round(heightUnit * h / 4);
    Rectangle aRet = new Rectangle(left, top, width, height);
    return aRet;
  }
  public void DUPositionComponent( Component component, int left, int top, int w, int h, Insets insets ) {
    Rectangle tmpRect = DURectangle(left, top, w, h);
    // Only children get the insets offset; the panel's own bounds and calls with null insets are
    // left as computed.
    if ( (component != this) && (insets != null) ) {
      tmpRect.x += insets.left;
      tmpRect.y += insets.top;
    }

    // With the null layout set in createTheForm, these bounds are final; no layout manager
    // recomputes them later.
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
   * Releases the page: a Window is disposed, any other component drops its native resources via
   * removeNotify. Returns true whenever the JVM is not stopped.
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
      // Stops the JVM with status 0 when this page is the main form, so callers never see the
      // return value.
      System.exit(0);
    }
    return true;
  }
  public ProcedureWizGOPage1() {
    super();
    try {
      // Failures are only printed to standard error; the constructor always completes, possibly
      // with a partly built page.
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
    // Must precede every DUPositionComponent call, since DURectangle measures this font to size
    // components.
    this.setFont(compFont);
    boolean status = true;
    // A snapshot copy of the panel's insets, used as the offset for every child placed below.
    Insets insets = (Insets) this.getInsets().clone();
    this.setBackground(java.awt.SystemColor.control);
    this.setForeground(java.awt.SystemColor.controlText);
    // No layout manager: each child keeps exactly the bounds DUPositionComponent gives it, so
    // moving anything means editing the dialog-unit numbers below.
    this.setLayout(null);

    add(procBox);
    add(funcBox);
    add(multiLineLabel1);
    add(multiLineLabel2);
    add(jlabel1);
    // The panel is 331 by 136 dialog units, one unit narrower than the other wizard pages.
    DUPositionComponent(this, 0, 0, 331, 136, insets);

    try {
      // Both radio buttons share x=120 and width 161 and are stacked 21 vertical units apart, at
      // y=81 and y=102.
      DUPositionComponent(procBox, 120, 81, 161, 12, insets);
      // Adding the button to the shared group is what makes it exclusive with funcBox.
      checkboxGroup.add(procBox);
      procBox.setText("Stored Procedure (no return value)");
      procBox.setVerticalAlignment(JRadioButton.CENTER);
      procBox.setHorizontalAlignment(JRadioButton.LEFT);
      procBox.setVerticalTextPosition(SwingConstants.CENTER);
      procBox.setHorizontalTextPosition(SwingConstants.RIGHT);
      procBox.setBorderPainted(false);
      procBox.setMargin(new Insets(2, 2, 2, 2));
      procBox.setOpaque(true);
      procBox.setFont(compFont);
      procBox.setBackground(SystemColor.control);
      procBox.setForeground(SystemColor.windowText);
      procBox.setEnabled(true);
      procBox.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      DUPositionComponent(funcBox, 120, 102, 161, 12, insets);
      checkboxGroup.add(funcBox);
      funcBox.setText("Function (returns a single value)");
      funcBox.setVerticalAlignment(JRadioButton.CENTER);
      funcBox.setHorizontalAlignment(JRadioButton.LEFT);
      funcBox.setVerticalTextPosition(SwingConstants.CENTER);
      funcBox.setHorizontalTextPosition(SwingConstants.RIGHT);
      funcBox.setBorderPainted(false);
      funcBox.setMargin(new Insets(2, 2, 2, 2));
      funcBox.setOpaque(true);
      funcBox.setFont(compFont);
      funcBox.setBackground(SystemColor.control);
      funcBox.setForeground(SystemColor.windowText);
      funcBox.setEnabled(true);
      funcBox.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Each block has its own try, so an error while styling one component is printed and the
      // others are still configured.
      DUPositionComponent(multiLineLabel1, 100, 6, 223, 44, insets);
      multiLineLabel1.setLineWrap(true);
      multiLineLabel1.setWrapStyleWord(true);
      multiLineLabel1.setText("Welcome to the Procedure and Function wizard.  This wizard will help you to create a stored procedure or a function.  Procedures and functions are collections of SQL statements and control-of-flow language that are compiled for better performance.");
      multiLineLabel1.setEditable(false);
      multiLineLabel1.setOpaque(true);
      multiLineLabel1.setFont(compFont);
      multiLineLabel1.setBackground(SystemColor.control);
      multiLineLabel1.setForeground(SystemColor.windowText);
      // Non-editable and disabled, the area acts as word-wrapped static text, not as an input.
      multiLineLabel1.setEnabled(false);
      multiLineLabel1.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      DUPositionComponent(multiLineLabel2, 100, 60, 220, 20, insets);
      multiLineLabel2.setLineWrap(true);
      multiLineLabel2.setWrapStyleWord(true);
      multiLineLabel2.setText("Do you want to create a Stored Procedure or a Function?");
      multiLineLabel2.setEditable(false);
      multiLineLabel2.setOpaque(true);
      multiLineLabel2.setFont(compFont);
      multiLineLabel2.setBackground(SystemColor.control);
      multiLineLabel2.setForeground(SystemColor.windowText);
      multiLineLabel2.setEnabled(false);
      multiLineLabel2.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Occupies the left column, 85 by 125 units starting at 8,6; no text is set on it here.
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

    // Always true, because each component's exceptions are caught and don't affect status.
    return status;

  }

}
