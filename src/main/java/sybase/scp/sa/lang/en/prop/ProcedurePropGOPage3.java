/*
 * Builds a fixed-layout page with a "Parameter list:" caption above a panel, all sized in dialog
 * units. The constructor calls create, which calls createTheForm. That method sets the font before
 * anything is positioned, because DURectangle derives pixel sizes from that font's metrics. The
 * panel gets a BorderLayout but no child here.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.go.GOJPage;

public class ProcedurePropGOPage3 extends GOJPage {

  protected boolean __mainForm;
  transient public JLabel jlabel_1 = new JLabel();
  transient public JPanel panel = new JPanel();

  /**
   * Pixels per horizontal unit are a quarter of the truncated average letter width, and pixels per
   * vertical unit are an eighth of the font height. With an average of 6, a width of 85 becomes
   * round(6 * 85 / 4) = 128. Missing metrics yield an all-zero rectangle.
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
   * Only children get the inset offset. The page sizing itself is left at the origin.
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
   * The JVM exits when the main-form flag is set, so this returns true only for other pages.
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
   * Exceptions from building are only printed, so a partly built page can still be returned.
   */
  public ProcedurePropGOPage3() {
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
    Font fnt = new Font("Dialog", 0, 12);
    ((JComponent)this).setFont(fnt);

    boolean res = true;

    // Captured after the font is set and before any child is placed. Every DUPositionComponent
    // call uses it as the offset for children.
    defaultInsets = (Insets)(((JComponent)this).getInsets().clone());

    ((JComponent)this).setBackground(SystemColor.control);
    ((JComponent)this).setForeground(SystemColor.controlText);
    ((Container)this).setLayout(null);
    ((Container)this).add(jlabel_1);
    BorderLayout bl;

    ((Container)this).add(panel);

    bl = new BorderLayout();
    panel.setLayout(bl);
    bl.setHgap(0);
    bl.setVgap(0);
    // Under the null layout set above, these 235 by 155 units fix the page size.
    DUPositionComponent(this, 0, 0, 235, 155, defaultInsets);

    // cre the jlabel_1...

    try {
      DUPositionComponent(jlabel_1, 6, 6, 85, 8, defaultInsets);
      jlabel_1.setText("Parameter list:");
      jlabel_1.setVerticalAlignment(0);
      jlabel_1.setHorizontalAlignment(2);
      jlabel_1.setVerticalTextPosition(0);
      jlabel_1.setHorizontalTextPosition(4);
      jlabel_1.setFont(fnt);
      jlabel_1.setBackground(SystemColor.control);
      jlabel_1.setForeground(SystemColor.windowText);
      jlabel_1.setEnabled(true);
      jlabel_1.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the panel...

    Font defaultFont26 = fnt;

    try {
      // The panel starts at y = 20, just below the 8-unit-high caption at y = 6, and fills 132
      // units down to y = 152.
      DUPositionComponent(panel, 6, 20, 225, 132, defaultInsets);
      panel.setOpaque(true);
      panel.setFont(defaultFont26);
      panel.setBackground(SystemColor.window);
      panel.setForeground(SystemColor.windowText);
      panel.setEnabled(true);
      panel.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }
}
