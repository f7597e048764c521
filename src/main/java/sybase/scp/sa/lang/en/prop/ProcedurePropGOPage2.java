/*
 * Builds a fixed-layout page with a caption, a scrollable list area inside a panel, and Grant and
 * Revoke buttons below it, sized in dialog units. The constructor calls create, which calls
 * createTheForm. That method sets the page font first, because DURectangle measures this font to
 * turn dialog units into pixels, and then places each child with DUPositionComponent.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sybase.scf.go.GOJPage;

public class ProcedurePropGOPage2 extends GOJPage {

  protected boolean    __mainForm;
  transient public JLabel label1 = new JLabel();
  transient public JButton buttonGrant = new JButton();
  transient public JButton buttonRevoke = new JButton();
  transient public JPanel panel = new JPanel();
  transient public JScrollPane scr_pane = new JScrollPane();

  /**
   * Converts dialog units to pixels from the current font. A horizontal unit is a quarter of the
   * average letter width, and that average comes from integer division, so it is truncated. A
   * vertical unit is an eighth of the font height. For example, a 338-pixel alphabet gives 6, so x
   * = 173 becomes round(6 * 173 / 4) = 260. A 15-pixel height makes y = 8 become round(7.5 * 8 /
   * 4) = 15. Without metrics every field is 0.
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
   * Children are shifted by the page's left and top insets so that they sit inside its border. The
   * page itself is never shifted when it sizes itself.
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
   * When the main-form flag is set the JVM exits, so true comes back only for pages that are not
   * the main form.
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
   * A build failure is printed to standard error and swallowed, so the page may be left partly
   * built.
   */
  public ProcedurePropGOPage2() {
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
    // Style 0 is plain. This font must be set before any positioning, because unit sizes are
    // derived from it.
    Font fnt = new Font("Dialog", 0, 12);
    ((JComponent)this).setFont(fnt);

    boolean res = true;

    defaultInsets = (Insets)(((JComponent)this).getInsets().clone());

    ((JComponent)this).setBackground(SystemColor.control);
    ((JComponent)this).setForeground(SystemColor.controlText);
    ((Container)this).setLayout(null);
    ((Container)this).add(label1);
    ((Container)this).add(buttonGrant);
    ((Container)this).add(buttonRevoke);
    BorderLayout bl;

    ((Container)this).add(panel);

    bl = new BorderLayout();
    panel.setLayout(bl);
    bl.setHgap(0);
    bl.setVgap(0);
    panel.add(scr_pane, "Center");
    // The page has a null layout, so the bounds set here and on each child are final.
    DUPositionComponent(this, 0, 0, 236, 171, defaultInsets);

    // cre the label1...

    try {
      // Vertical alignment 0 is centered and horizontal alignment 2 is left, and text position 4
      // is right of any icon. Each child has its own try block, so one failure does not stop the
      // rest.
      DUPositionComponent(label1, 6, 6, 173, 8, defaultInsets);
      label1.setText("Allow these users to execute the procedure:");
      label1.setVerticalAlignment(0);
      label1.setHorizontalAlignment(2);
      label1.setVerticalTextPosition(0);
      label1.setHorizontalTextPosition(4);
      label1.setBorder(null);
      label1.setFont(fnt);
      label1.setBackground(SystemColor.control);
      label1.setForeground(SystemColor.windowText);
      label1.setEnabled(true);
      label1.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the buttonGrant...

    try {
      // Revoke sits 13 units lower, at y = 154, which is one unit more than the 12-unit button
      // height.
      DUPositionComponent(buttonGrant, 173, 141, 59, 12, defaultInsets);
      buttonGrant.setHorizontalAlignment(0);
      buttonGrant.setText("Grant...");
      buttonGrant.setVerticalAlignment(0);
      buttonGrant.setHorizontalAlignment(0);
      buttonGrant.setVerticalTextPosition(0);
      buttonGrant.setHorizontalTextPosition(4);
      buttonGrant.setMargin(new Insets(2, 14, 2, 14));
      buttonGrant.setOpaque(true);
      buttonGrant.setFont(fnt);
      buttonGrant.setBackground(SystemColor.control);
      buttonGrant.setForeground(SystemColor.controlText);
      buttonGrant.setEnabled(true);
      buttonGrant.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the buttonRevoke...

    try {
      DUPositionComponent(buttonRevoke, 173, 154, 59, 12, defaultInsets);
      buttonRevoke.setHorizontalAlignment(0);
      buttonRevoke.setText("Revoke");
      buttonRevoke.setVerticalAlignment(0);
      buttonRevoke.setHorizontalAlignment(0);
      buttonRevoke.setVerticalTextPosition(0);
      buttonRevoke.setHorizontalTextPosition(4);
      buttonRevoke.setMargin(new Insets(2, 14, 2, 14));
      buttonRevoke.setOpaque(true);
      buttonRevoke.setFont(fnt);
      buttonRevoke.setBackground(SystemColor.control);
      buttonRevoke.setForeground(SystemColor.controlText);
      buttonRevoke.setEnabled(true);
      buttonRevoke.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the panel...

    Font defaultFont46 = fnt;

    try {
      // The panel ends at y = 135, which leaves room for the buttons that start at y = 141.
      DUPositionComponent(panel, 6, 19, 225, 116, defaultInsets);
      panel.setOpaque(true);
      panel.setFont(defaultFont46);
      panel.setBackground(SystemColor.window);
      panel.setForeground(SystemColor.windowText);
      panel.setEnabled(true);
      panel.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // cre the scr_pane...

    Font defaultFont48 = defaultFont46;

    try {
      // Policies 20 and 30 show the vertical and horizontal scroll bars only when needed. No
      // bounds are set here, because the panel's BorderLayout stretches the scroll pane over its
      // center.
      scr_pane.setVerticalScrollBarPolicy(20);
      scr_pane.setHorizontalScrollBarPolicy(30);
      scr_pane.setFont(defaultFont48);
      scr_pane.setBackground(new Color(204, 204, 204));
      scr_pane.setForeground(java.awt.Color.black);
      scr_pane.setEnabled(true);
      scr_pane.setVisible(true);
      scr_pane.getInsets();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }
}
