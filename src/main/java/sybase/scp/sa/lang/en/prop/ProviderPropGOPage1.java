/*
 * Builds a fixed-layout information page with a 32-by-32-unit label at the top left, a separator,
 * and rows of captions beside values. Most text is shown in text areas that are disabled and not
 * editable, so they act as static labels. The last row is an enabled text field with a line
 * border. The constructor calls create, which calls createTheForm. That method sets the font
 * first, since DURectangle converts dialog units to pixels from its metrics, and then places every
 * child under a null layout.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class ProviderPropGOPage1 extends GOJPage {

  protected boolean __mainForm;
  public JLabel jlabel1 = new JLabel();
  public JTextArea jtexta_1 = new JTextArea();
  public JSeparator jsep_1 = new JSeparator();
  public JTextArea jtexta_2 = new JTextArea();
  public JTextArea jtexta_3 = new JTextArea();
  public JTextArea jtexta_4 = new JTextArea();
  public JTextArea jtexta_5 = new JTextArea();
  public JTextArea jtexta_6 = new JTextArea();
  public JTextField jtextf_1 = new JTextField();

  /**
   * The average letter width is truncated by integer division before scaling. One horizontal unit
   * is a quarter of it, and one vertical unit is an eighth of the font height. For example, an
   * average of 6 turns x = 67 into round(6 * 67 / 4) = 101 (100.5 rounds up). A 15-pixel height
   * turns y = 99 into round(7.5 * 99 / 4) = 186. When no metrics exist the result is all zeros.
   */
  public Rectangle DURectangle(int x, int y, int wi, int he) {
    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());

    double char_w = fm != null
                    ? (fm.stringWidth(alphabet) / alphabet.length()) : 0;

    double u_y = fm != null ? (fm.getHeight() / 2.0) : 0.0;

    return new Rectangle((int)Math.round(char_w * x / 4.0),
             (int)Math.round(u_y * y / 4.0),
             (int)Math.round(char_w * wi / 4.0),
             (int)Math.round(u_y * he / 4.0));
  }

  /**
   * Adds the page's top and left insets to children only, so that they clear its border. The
   * page's own bounds are taken as computed.
   */
  public void DUPositionComponent(Component cur, int x, int y, int wi, int he,
                                  Insets insets) {
    Rectangle r = DURectangle(x, y, wi, he);

    if (cur != this && insets != null) {
      r.x += insets.left;
      r.y += insets.top;
    }
    cur.setBounds(r);
  }

  public void setMainForm(boolean v) {
    __mainForm = v;
  }

  public boolean isMainForm() {
    return __mainForm;
  }

  public boolean create() throws Exception {
    return (true && createTheForm());
  }

  /**
   * Setting the main-form flag makes this end the JVM, so true is returned only for other pages.
   */
  public synchronized boolean destroy() {
    if (((Object)this) instanceof Window) {
      ((Window)(Component)this).dispose();
    } else {
      ((JComponent)this).removeNotify();
    }
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * Build errors are printed to standard error and not rethrown, so callers cannot tell whether
   * the page is complete.
   */
  public ProviderPropGOPage1() {
    try {
      create();
    } catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  public void processEvent(AWTEvent evt) {
    super.processEvent(evt);
  }

  private boolean createTheForm() throws Exception {
    Insets defaultInsets = null;
    // Style 0 is plain. The font has to be in place before the first DUPositionComponent call,
    // because every pixel size below depends on its metrics.
    Font fnt = new Font("Dialog", 0, 12);
    ((JComponent)this).setFont(fnt);

    boolean res = true;

    defaultInsets = (Insets)(((JComponent)this).getInsets().clone());

    ((JComponent)this).setBackground(SystemColor.control);
    ((JComponent)this).setForeground(SystemColor.controlText);
    ((Container)this).setLayout(null);
    ((Container)this).add(jlabel1);
    ((Container)this).add(jtexta_1);
    ((Container)this).add(jsep_1);
    ((Container)this).add(jtexta_2);
    ((Container)this).add(jtexta_3);
    ((Container)this).add(jtexta_4);
    ((Container)this).add(jtexta_5);
    ((Container)this).add(jtexta_6);
    ((Container)this).add(jtextf_1);
    // With the null layout, these 230 by 133 units are the page's final size.
    DUPositionComponent(this, 0, 0, 230, 133, defaultInsets);

    // cre the jlabel1...

    try {
      // This label gets no text. Its alignment values are 0 for centered vertically, 2 for left
      // horizontally and 4 for text to the right of any icon.
      DUPositionComponent(jlabel1, 13, 6, 32, 32, defaultInsets);
      jlabel1.setVerticalAlignment(0);
      jlabel1.setHorizontalAlignment(2);
      jlabel1.setVerticalTextPosition(0);
      jlabel1.setHorizontalTextPosition(4);
      jlabel1.setFont(fnt);
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jtexta_1...

    try {
      // Disabled and not editable, so the text cannot be selected or changed and is drawn in the
      // look-and-feel's disabled colors.
      DUPositionComponent(jtexta_1, 67, 19, 143, 9, defaultInsets);
      jtexta_1.setText("Text");
      jtexta_1.setEditable(false);
      jtexta_1.setOpaque(true);
      jtexta_1.setFont(fnt);
      jtexta_1.setBackground(SystemColor.control);
      jtexta_1.setForeground(SystemColor.windowText);
      jtexta_1.setEnabled(false);
      jtexta_1.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jsep_1...

    try {
      // A 3-unit-high rule at y = 48 splits the top section from the caption rows below it.
      DUPositionComponent(jsep_1, 10, 48, 210, 3, defaultInsets);
      jsep_1.setFont(fnt);
      jsep_1.setBackground(Color.white);
      jsep_1.setForeground(new Color(102, 102, 153));
      jsep_1.setEnabled(true);
      jsep_1.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jtexta_2...

    try {
      // Captions at x = 13 line up with value fields at x = 67 on rows y = 58, 80 and 99. Each
      // block catches its own exceptions, so one bad component leaves the others in place.
      DUPositionComponent(jtexta_2, 13, 58, 30, 10, defaultInsets);
      jtexta_2.setText("Type:");
      jtexta_2.setEditable(false);
      jtexta_2.setBorder(null);
      jtexta_2.setOpaque(true);
      jtexta_2.setFont(fnt);
      jtexta_2.setBackground(SystemColor.control);
      jtexta_2.setForeground(SystemColor.windowText);
      jtexta_2.setEnabled(false);
      jtexta_2.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jtexta_3...

    try {
      DUPositionComponent(jtexta_3, 13, 80, 37, 10, defaultInsets);
      jtexta_3.setText("Version:");
      jtexta_3.setEditable(false);
      jtexta_3.setBorder(null);
      jtexta_3.setOpaque(true);
      jtexta_3.setFont(fnt);
      jtexta_3.setBackground(SystemColor.control);
      jtexta_3.setForeground(SystemColor.windowText);
      jtexta_3.setEnabled(false);
      jtexta_3.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jtexta_4...

    try {
      DUPositionComponent(jtexta_4, 13, 99, 40, 10, defaultInsets);
      jtexta_4.setText("Location:");
      jtexta_4.setEditable(false);
      jtexta_4.setBorder(null);
      jtexta_4.setOpaque(true);
      jtexta_4.setFont(fnt);
      jtexta_4.setBackground(SystemColor.control);
      jtexta_4.setForeground(SystemColor.windowText);
      jtexta_4.setEnabled(false);
      jtexta_4.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jtexta_5...

    try {
      DUPositionComponent(jtexta_5, 67, 58, 150, 10, defaultInsets);
      jtexta_5.setText("Sybase Central Java Plugin");
      jtexta_5.setEditable(false);
      jtexta_5.setBorder(null);
      jtexta_5.setOpaque(true);
      jtexta_5.setFont(fnt);
      jtexta_5.setBackground(SystemColor.control);
      jtexta_5.setForeground(SystemColor.windowText);
      jtexta_5.setEnabled(false);
      jtexta_5.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jtexta_6...

    try {
      DUPositionComponent(jtexta_6, 67, 80, 151, 10, defaultInsets);
      jtexta_6.setText("Text");
      jtexta_6.setEditable(false);
      jtexta_6.setBorder(null);
      jtexta_6.setOpaque(true);
      jtexta_6.setFont(fnt);
      jtexta_6.setBackground(SystemColor.control);
      jtexta_6.setForeground(SystemColor.windowText);
      jtexta_6.setEnabled(false);
      jtexta_6.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the jtextf_1...

    try {
      // Unlike the text areas, this field is enabled and so accepts input. Its one-pixel black
      // border sets it apart from the borderless captions.
      DUPositionComponent(jtextf_1, 67, 99, 150, 10, defaultInsets);
      jtextf_1.setHorizontalAlignment(2);
      jtextf_1.setText("Text");
      jtextf_1.setBorder(BorderFactory.createLineBorder(Color.black, 1));
      jtextf_1.setOpaque(true);
      jtextf_1.setFont(fnt);
      jtextf_1.setBackground(SystemColor.window);
      jtextf_1.setForeground(SystemColor.windowText);
      jtextf_1.setEnabled(true);
      jtextf_1.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }
}
