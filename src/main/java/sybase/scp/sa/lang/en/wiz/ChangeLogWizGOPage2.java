/*
 * Builds a fixed wizard page that shows read-only wrapped text describing the current transaction
 * log and log mirror settings, a scrollable text area named textLogInfo, and a bold label with no
 * text set here. The constructor calls create, which calls createTheForm. createTheForm sets the
 * page font, installs a ResizePercentLayout, adds the children and sizes each one through
 * DUPositionComponent. DUPositionComponent gets its pixel bounds from DURectangle, which scales
 * layout units by the current font's metrics. destroy tears the page down and ends the whole
 * process when the page is flagged as the main form.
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

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ChangeLogWizGOPage2 extends GOJPage {
  protected boolean __mainForm;

  public transient JTextArea mlabel_1 = new JTextArea();
  public transient JTextArea multiLineLabel2 = new JTextArea();
  public transient JScrollPane jscrollp_1 = new JScrollPane();
  public transient JTextArea textLogInfo = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();

  /**
   * Converts layout units to pixels from the current font: one x unit is a quarter of the average
   * letter width and one y unit is an eighth of the font height. The average is an int quotient,
   * so a 370-pixel string over 52 letters gives 7, not 7.12. With no font metrics, every value
   * comes out 0.
   */
  public Rectangle DURectangle(int x, int y, int w, int h) {
    String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics f = getFontMetrics(getFont());
    double sx = (f != null ? f.stringWidth(s) / s.length() : 0);
    double sy = (f != null ? f.getHeight() / 2.0d : 0);
    // With sx 7 and sy 8, the rectangle (100, 10, 205, 18) becomes (175, 20, 359, 36), since
    // 7*205/4 = 358.75 rounds to 359.
    return new Rectangle((int) Math.round(sx * x / 4.0), (int) Math.round(sy * y / 4.0),
        (int) Math.round(sx * w / 4.0), (int) Math.round(sy * h / 4.0));
  }

  public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets i) {
    Rectangle r = DURectangle(x, y, w, h);
    // Only x and y are offset by the insets, never the size. The page itself and a null insets
    // argument get no offset.
    if (!(c == this) && i != null) {
      r.x += i.left;
      r.y += i.top;
    }
    c.setBounds(r);
  }

  public void setMainForm(boolean b) {
    this.__mainForm = b;
  }

  public boolean isMainForm() {
    return __mainForm;
  }

  public boolean create() throws Exception {
    boolean ok = true;

    if (ok) {
      ok = createTheForm();
      if (!ok) {
        return false;
      }
    }

    return true;
  }

  /**
   * Disposes the page if it is a Window, otherwise releases its native peer. When the main-form
   * flag is set, the process exits and the method never returns.
   */
  public synchronized boolean destroy() {
    if (((Object) this) instanceof Window) {
      ((Window) (Object) this).dispose();
    } else {
      removeNotify();
    }
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }

    return true;
  }

  public ChangeLogWizGOPage2() {
    super();

    // A failure while building is only printed to standard error, so the page can still be
    // constructed with some parts left unset.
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
    Font guiFont = new Font("Dialog", Font.PLAIN, 12);
    // This must run before any DUPositionComponent call, because DURectangle measures whatever
    // font the page holds at that moment.
    setFont(guiFont);

    boolean ok = true;

    // A copy of the page insets is taken, so every child is offset by the same left and top
    // values.
    Insets ccontInsets = (Insets) getInsets().clone();

    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    ResizePercentLayout layoutResPct = new ResizePercentLayout();
    this.setLayout(layoutResPct);
    add(mlabel_1);
    add(multiLineLabel2);
    add(jscrollp_1);
    // textLogInfo goes into the scroll pane's viewport rather than onto the page, so it is not
    // registered with the resize layout below.
    jscrollp_1.getViewport().add(textLogInfo);
    add(jlabel1);
    DUPositionComponent(this, 0, 0, 312, 139, ccontInsets);

    try {
      DUPositionComponent(mlabel_1, 100, 10, 205, 18, ccontInsets);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1
          .setText("The current settings for the transaction log and/or log mirror associated with the database :");
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(guiFont);
      mlabel_1.setBackground(SystemColor.control);
      mlabel_1.setForeground(SystemColor.windowText);
      mlabel_1.setEnabled(false);
      mlabel_1.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(multiLineLabel2, 100, 117, 198, 20, ccontInsets);
      multiLineLabel2.setLineWrap(true);
      multiLineLabel2.setWrapStyleWord(true);
      multiLineLabel2
          .setText("You may choose Finish if you do not want to make any change to the current settings.");
      multiLineLabel2.setEditable(false);
      multiLineLabel2.setOpaque(true);
      multiLineLabel2.setFont(guiFont);
      multiLineLabel2.setBackground(SystemColor.control);
      multiLineLabel2.setForeground(SystemColor.windowText);
      multiLineLabel2.setEnabled(false);
      multiLineLabel2.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    Font tempGUIFont = guiFont;
    Insets tempInsets = null;
    try {
      DUPositionComponent(jscrollp_1, 105, 32, 195, 80, ccontInsets);
      // By Swing's scroll-pane constants, 20 and 30 make both scroll bars appear only as needed.
      jscrollp_1.setVerticalScrollBarPolicy(20);
      jscrollp_1.setHorizontalScrollBarPolicy(30);
      jscrollp_1.setFont(tempGUIFont);
      jscrollp_1.setBackground(SystemColor.window);
      jscrollp_1.setForeground(SystemColor.windowText);
      jscrollp_1.setEnabled(true);
      jscrollp_1.setVisible(true);
      tempInsets = jscrollp_1.getInsets();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // If the scroll pane setup threw before its insets were read, this stays null and textLogInfo
    // is placed with no offset.
    Insets validInsets = tempInsets;

    try {
      DUPositionComponent(textLogInfo, 6, 1, 181, 77, validInsets);
      textLogInfo.setLineWrap(true);
      textLogInfo.setWrapStyleWord(true);
      textLogInfo.setOpaque(true);
      textLogInfo.setFont(tempGUIFont);
      textLogInfo.setBackground(SystemColor.window);
      textLogInfo.setForeground(SystemColor.windowText);
      textLogInfo.setEnabled(true);
      textLogInfo.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(jlabel1, 8, 6, 85, 125, ccontInsets);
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

    // Only the four direct children of the page are registered, each with an all-zero rectangle.
    layoutResPct.setResizePercent(mlabel_1, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(multiLineLabel2, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(jscrollp_1, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));

    return ok;
  }
}
