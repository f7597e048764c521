/*
 * Builds the opening page of a compression wizard: a left-hand label and three read-only,
 * word-wrapping text areas split by a horizontal separator, explaining the task and that a
 * connection to a running database comes next. Construction runs create and then createTheForm.
 * That method sets a 12-point Dialog font, positions every child in dialog units via
 * DUPositionComponent and DURectangle, and then registers each child with a ResizePercentLayout.
 * destroy disposes of or unhooks the page, and exits the process when it is the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class CompressWizGOPage1 extends GOJPage {

  /**
   * Read only by destroy, where true leads to System.exit(0).
   */
  protected boolean __mainForm;

  public void setMainForm(boolean a) {
    __mainForm = a;
  }

  public boolean isMainForm() {
    return __mainForm;
  }

  public boolean create() throws Exception {
    boolean b = true;
    b = (b && createTheForm());
    return b;
  }

  /**
   * The casts through Object let the instanceof test and the Window cast compile whatever the
   * superclass is. gc and runFinalization run just before the exit.
   */
  public synchronized boolean destroy() {
    if (((Object) this) instanceof Window) {
      ((Window) (Object) this).dispose();
    } else {
      this.removeNotify();
    }
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * An Exception thrown during form creation is only logged to standard error, which can leave
   * later children unconfigured.
   */
  public CompressWizGOPage1() {
    super();
    try {
      create();
    } catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  // Converts dialog units to pixels using the average character width and half the font height.
  public Rectangle DURectangle(int x, int y, int wid, int hgt) {
    String tmp_string = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm;
    double rx, ry;
    fm = this.getFontMetrics(this.getFont());
    // This is truncating integer division. Letters measuring 390 pixels give rx = 7, so the
    // 218-unit width of jtexta_welcome becomes round(7*218/4) = 382 pixels.
    rx = (fm != null ? fm.stringWidth(tmp_string) / tmp_string.length() : 0);
    // A 16-pixel font height gives ry 8.0, so the page's 139-unit height becomes round(8*139/4) =
    // 278 pixels.
    ry = (fm != null ? (fm.getHeight()) / 2.0 : 0);
    return new Rectangle((int)Math.round(rx * x / 4.0), (int)Math.round(ry * y / 4.0),
    (int)Math.round(rx * wid / 4.0), (int)Math.round(ry * hgt / 4.0));
  }

  /**
   * Only children get the inset offset, while the page passes itself as cmp == this and keeps its
   * origin at 0,0.
   */
  public void DUPositionComponent(Component cmp, int x, int y, int wid, int hgt, Insets ins) {
    Rectangle r = DURectangle(x, y, wid, hgt);
    if (ins != null && cmp != this) {
      r.x += ins.left;
      r.y += ins.top;
    }
    cmp.setBounds(r);
  }

  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea jtexta_welcome = new JTextArea();
  public transient JTextArea jtexta_1 = new JTextArea();
  public transient JTextArea jtexta_2 = new JTextArea();
  public JSeparator jsep_1 = new JSeparator();

  public void processEvent(java.awt.AWTEvent e) {

    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception {
    // Basic form setup.
    boolean b = true;
    Font f = new Font("Dialog", Font.PLAIN, 12);
    setFont(f);

    Insets ins = (Insets) getInsets().clone();
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // The layout is kept in formrl so each child can be registered with it at the end of this
    // method.
    ResizePercentLayout formrl = new ResizePercentLayout();
    setLayout(formrl);
    this.add(jlabel1);
    this.add(jtexta_welcome);
    this.add(jtexta_1);
    this.add(jtexta_2);
    this.add(jsep_1);

    // The page area is 329 by 139 dialog units.
    DUPositionComponent(this, 0, 0, 329, 139, ins);

    try {
      DUPositionComponent(jlabel1, 8, 6, 85, 125, ins);
      jlabel1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setOpaque(true);
      jlabel1.setFont(f);
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // This is the only text area with its border removed. All three are non-editable and
      // disabled, so they act as wrapping labels.
      DUPositionComponent(jtexta_welcome, 100, 8, 218, 40, ins);
      jtexta_welcome.setLineWrap(true);
      jtexta_welcome.setWrapStyleWord(true);
      jtexta_welcome.setText("Welcome to the Adaptive Server Anywhere Database Compression Wizard.  This wizard allows you to compress an Adaptive Server Anywhere database.  This creates a new compressed database, and leaves the original database unmodified.");
      jtexta_welcome.setEditable(false);
      jtexta_welcome.setBorder(null);
      jtexta_welcome.setOpaque(true);
      jtexta_welcome.setFont(f);
      jtexta_welcome.setBackground(SystemColor.control);
      jtexta_welcome.setForeground(SystemColor.windowText);
      jtexta_welcome.setEnabled(false);
      jtexta_welcome.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(jtexta_1, 100, 60, 219, 32, ins);
      jtexta_1.setLineWrap(true);
      jtexta_1.setWrapStyleWord(true);
      jtexta_1.setText("In order to compress a database, the wizard must connect to a database currently running on the server.  If such a database does not already exist, the utility database can be used.");
      jtexta_1.setEditable(false);
      jtexta_1.setOpaque(true);
      jtexta_1.setFont(f);
      jtexta_1.setBackground(SystemColor.control);
      jtexta_1.setForeground(SystemColor.windowText);
      jtexta_1.setEnabled(false);
      jtexta_1.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(jtexta_2, 100, 110, 220, 16, ins);
      jtexta_2.setLineWrap(true);
      jtexta_2.setWrapStyleWord(true);
      jtexta_2.setText("Click Next to enter the connection parameters of the running database.  ");
      jtexta_2.setEditable(false);
      jtexta_2.setOpaque(true);
      jtexta_2.setFont(f);
      jtexta_2.setBackground(SystemColor.control);
      jtexta_2.setForeground(SystemColor.windowText);
      jtexta_2.setEnabled(false);
      jtexta_2.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // One unit high at y = 100, the separator falls between jtexta_1 (60 to 92 units) and
      // jtexta_2 (from 110).
      DUPositionComponent(jsep_1, 101, 100, 215, 1, ins);
      jsep_1.setFont(f);
      jsep_1.setBackground(Color.white);
      jsep_1.setForeground(Color.gray);
      jsep_1.setEnabled(true);
      jsep_1.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // Registration happens only after every child's bounds are set. Each of the five children
    // added above gets its own zero rectangle.
    formrl.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
    formrl.setResizePercent(jtexta_welcome, new Rectangle(0, 0, 0, 0));
    formrl.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
    formrl.setResizePercent(jtexta_2, new Rectangle(0, 0, 0, 0));
    formrl.setResizePercent(jsep_1, new Rectangle(0, 0, 0, 0));

    return b;
  }

}
