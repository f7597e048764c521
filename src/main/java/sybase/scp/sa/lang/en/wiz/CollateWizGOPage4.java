/*
 * Builds a fixed-layout wizard page with labels, a checkbox and a read-only text area that say an
 * extraction is ready, show a target file and a style, and ask whether to edit the result
 * afterwards. The constructor calls create, which runs createTheForm. Each position is given in
 * dialog units and turned into pixels by DUPositionComponent through DURectangle, using the
 * metrics of the 12-point Dialog font that is set on the page first. destroy tears the page down
 * and, for a page flagged as main form, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class CollateWizGOPage4 extends GOJPage {

  /**
   * When true, destroy ends the whole JVM after releasing the page; it starts false and only
   * setMainForm changes it.
   */
  protected boolean __mainForm;

  public void setMainForm(boolean a) {
    __mainForm = a;
  }

  public boolean isMainForm() {
    return __mainForm;
  }

  /**
   * Returns false only if createTheForm does. Exceptions it throws pass to the caller, which in
   * the constructor means they are printed and the page is left partly built.
   */
  public boolean create() throws Exception {
    boolean b = true;
    b = (b && createTheForm());
    return b;
  }

  /**
   * A Window is disposed, while any other component only has its native peer released with
   * removeNotify and stays in its parent. For a main form System.exit(0) follows, so return true
   * is never reached in that case.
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

  public CollateWizGOPage4() {
    super();
    // An Exception from create is printed rather than rethrown, so construction completes even if
    // form setup stopped part way.
    try {
      create();
    } catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  // Converts dialog units to pixels using the average character width and half the font height.
  public Rectangle DURectangle(int x, int y, int wid, int hgt) {
    // The mean glyph width over these 52 Latin letters gives the horizontal unit.
    String tmp_string = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm;
    double rx, ry;
    fm = this.getFontMetrics(this.getFont());
    // Integer division truncates the width: if the letters measure 364 pixels, rx is 7, and x =
    // 108 maps to round(7*108/4) = 189 pixels. Without font metrics both factors are 0 and every
    // rectangle collapses to zero size.
    rx = (fm != null ? fm.stringWidth(tmp_string) / tmp_string.length() : 0);
    // The vertical unit is half the font height, so a 16-pixel height gives ry 8.0, and y = 24
    // maps to 48 pixels.
    ry = (fm != null ? (fm.getHeight()) / 2.0 : 0);
    return new Rectangle((int)Math.round(rx * x / 4.0), (int)Math.round(ry * y / 4.0),
    (int)Math.round(rx * wid / 4.0), (int)Math.round(ry * hgt / 4.0));
  }

  /**
   * Applies the converted rectangle with setBounds. Children are shifted right and down by the
   * left and top insets, while the page itself (cmp == this) is sized without them.
   */
  public void DUPositionComponent(Component cmp, int x, int y, int wid, int hgt, Insets ins) {
    Rectangle r = DURectangle(x, y, wid, hgt);
    if (ins != null && cmp != this) {
      r.x += ins.left;
      r.y += ins.top;
    }
    cmp.setBounds(r);
  }

  public transient JLabel label_1 = new JLabel();
  public transient JLabel label_2 = new JLabel();
  public transient JLabel label_CollationFile = new JLabel();
  public transient JLabel label_3 = new JLabel();
  public transient JLabel label_Collation = new JLabel();
  public transient JCheckBox checkbox_EditNow = new JCheckBox();
  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea mlabel_1 = new JTextArea();

  public void processEvent(java.awt.AWTEvent e) {

    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception {
    // Basic form setup.
    boolean b = true;
    // The font must be set before any DUPositionComponent call, because DURectangle reads
    // this.getFont() for its metrics.
    Font f = new Font("Dialog", Font.PLAIN, 12);
    setFont(f);

    // Insets are read once here and reused as the offset for every child.
    Insets ins = (Insets) getInsets().clone();
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // With no layout manager, the bounds given by setBounds are the final positions and sizes.
    setLayout(null);
    this.add(label_1);
    this.add(label_2);
    this.add(label_CollationFile);
    this.add(label_3);
    this.add(label_Collation);
    this.add(checkbox_EditNow);
    this.add(jlabel1);
    this.add(mlabel_1);

    // Sizes the page to 332 by 140 dialog units, and the children below are placed inside this
    // area.
    DUPositionComponent(this, 0, 0, 332, 140, ins);

    // Each component is set up in its own try block, so an exception on one is printed and the
    // rest are still configured.
    try {
      DUPositionComponent(label_1, 108, 8, 180, 8, ins);
      label_1.setText("You are now ready to extract the collaiton.");
      label_1.setVerticalAlignment(SwingConstants.CENTER);
      label_1.setHorizontalAlignment(SwingConstants.LEFT);
      label_1.setVerticalTextPosition(SwingConstants.CENTER);
      label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_1.setFont(f);
      label_1.setBackground(SystemColor.control);
      label_1.setForeground(SystemColor.windowText);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(label_2, 108, 24, 92, 8, ins);
      label_2.setText("File to extract collation to:");
      label_2.setVerticalAlignment(SwingConstants.CENTER);
      label_2.setHorizontalAlignment(SwingConstants.LEFT);
      label_2.setVerticalTextPosition(SwingConstants.CENTER);
      label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_2.setFont(f);
      label_2.setBackground(SystemColor.control);
      label_2.setForeground(SystemColor.windowText);
      label_2.setEnabled(true);
      label_2.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // No text is set here, unlike the fixed labels. It is indented 12 units past label_2 so it
      // sits beneath it.
      DUPositionComponent(label_CollationFile, 120, 36, 200, 8, ins);
      label_CollationFile.setVerticalAlignment(SwingConstants.CENTER);
      label_CollationFile.setHorizontalAlignment(SwingConstants.LEFT);
      label_CollationFile.setVerticalTextPosition(SwingConstants.CENTER);
      label_CollationFile.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_CollationFile.setFont(f);
      label_CollationFile.setBackground(SystemColor.control);
      label_CollationFile.setForeground(SystemColor.windowText);
      label_CollationFile.setEnabled(true);
      label_CollationFile.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(label_3, 108, 56, 96, 8, ins);
      label_3.setText("Collation style to extract:");
      label_3.setVerticalAlignment(SwingConstants.CENTER);
      label_3.setHorizontalAlignment(SwingConstants.LEFT);
      label_3.setVerticalTextPosition(SwingConstants.CENTER);
      label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_3.setFont(f);
      label_3.setBackground(SystemColor.control);
      label_3.setForeground(SystemColor.windowText);
      label_3.setEnabled(true);
      label_3.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // Like label_CollationFile, this is left without text and indented beneath label_3.
      DUPositionComponent(label_Collation, 120, 68, 200, 8, ins);
      label_Collation.setVerticalAlignment(SwingConstants.CENTER);
      label_Collation.setHorizontalAlignment(SwingConstants.LEFT);
      label_Collation.setVerticalTextPosition(SwingConstants.CENTER);
      label_Collation.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_Collation.setFont(f);
      label_Collation.setBackground(SystemColor.control);
      label_Collation.setForeground(SystemColor.windowText);
      label_Collation.setEnabled(true);
      label_Collation.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // Placed 124 units down, below the text area that asks the question. Border painting is off
      // and a 2-pixel margin is set on every side.
      DUPositionComponent(checkbox_EditNow, 116, 124, 132, 12, ins);
      checkbox_EditNow.setText("Edit the collation immediately");
      checkbox_EditNow.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_EditNow.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_EditNow.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_EditNow.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_EditNow.setBorderPainted(false);
      checkbox_EditNow.setMargin(new Insets(2, 2, 2, 2));
      checkbox_EditNow.setOpaque(true);
      checkbox_EditNow.setFont(f);
      checkbox_EditNow.setBackground(SystemColor.control);
      checkbox_EditNow.setForeground(SystemColor.windowText);
      checkbox_EditNow.setEnabled(true);
      checkbox_EditNow.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // A tall strip on the left, 85 by 125 units, with a bold font. This method sets no text or
      // icon on it.
      DUPositionComponent(jlabel1, 8, 6, 85, 125, ins);
      jlabel1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // The JTextArea serves as a wrapping multi-line label: word wrap is on, editing is off, and
      // disabling it keeps it from taking focus.
      DUPositionComponent(mlabel_1, 108, 104, 216, 16, ins);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("Would you like to edit the extracted collation at the end of this wizard?");
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(f);
      mlabel_1.setBackground(SystemColor.control);
      mlabel_1.setForeground(SystemColor.windowText);
      mlabel_1.setEnabled(false);
      mlabel_1.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return b;
  }

}
