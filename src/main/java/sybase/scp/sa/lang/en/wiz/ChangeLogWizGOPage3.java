/*
 * Builds a wizard page that asks what to do with a transaction log file. It offers three mutually
 * exclusive radio buttons (no change, stop keeping a log, rename), a file-name field, a Browse
 * button and read-only wrapped prompts. Construction runs create and then createTheForm.
 * createTheForm sets the font and layout, adds all eight children and positions each through
 * DUPositionComponent, which turns layout units into pixels via DURectangle and the current font
 * metrics. No listeners are attached here, so reading the choice, enabling fields and reacting to
 * Browse are left to callers of the public fields. destroy removes the page and, for a main form,
 * exits the process.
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
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ChangeLogWizGOPage3 extends GOJPage {
  /**
   * Defaults to false, so destroy only ends the process after setMainForm(true) has been called.
   */
  protected boolean __mainForm;

  /**
   * Holds the three radio buttons, so selecting one clears the others. Nothing here selects an
   * initial button, so all three start unselected.
   */
  protected ButtonGroup checkboxGroup = new ButtonGroup();
  public JButton buttonBrowse = new JButton();
  public transient JTextField textFname = new JTextField();
  public transient JRadioButton btnNoChange = new JRadioButton();
  public transient JRadioButton btnNoLog = new JRadioButton();
  public transient JRadioButton btnRename = new JRadioButton();
  public transient JLabel label4 = new JLabel();
  public transient JTextArea labelRename = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();

  /**
   * Each x unit is a quarter of the average letter width and each y unit an eighth of the font
   * height. The average is an integer quotient of the alphabet string's width by its 52 letters,
   * truncated before scaling. If no font metrics are available, every value is 0.
   */
  public Rectangle DURectangle(int x, int y, int w, int h) {
    String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics f = getFontMetrics(getFont());
    double sx = (f != null ? f.stringWidth(s) / s.length() : 0);
    double sy = (f != null ? f.getHeight() / 2.0d : 0);
    // With sx 7 and sy 8, buttonBrowse's (249, 117, 57, 14) becomes (436, 234, 100, 28), since
    // 7*249/4 = 435.75 rounds up and 7*57/4 = 99.75 rounds to 100.
    return new Rectangle((int) Math.round(sx * x / 4.0), (int) Math.round(sy * y / 4.0),
        (int) Math.round(sx * w / 4.0), (int) Math.round(sy * h / 4.0));
  }

  public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets i) {
    Rectangle r = DURectangle(x, y, w, h);
    // The insets shift only the origin, and only for children. The page itself, or a null insets
    // argument, keeps the raw scaled rectangle.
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
   * Disposes the page if it is a Window, otherwise calls removeNotify. For a main form it then
   * requests garbage collection and finalization and calls System.exit(0), so true is returned
   * only for pages that are not the main form.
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

  public ChangeLogWizGOPage3() {
    super();

    // Exceptions from building are printed to standard error and swallowed, so a caller receives
    // an instance even if createTheForm stopped partway.
    try {
      create();
    } catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  /**
   * Delegates unchanged to the superclass, so event handling is the same as the base page.
   */
  public void processEvent(AWTEvent evt) {
    super.processEvent(evt);
  }

  private boolean createTheForm() throws Exception {
    Font guiFont = new Font("Dialog", Font.PLAIN, 12);
    // This must come before positioning, because DURectangle reads getFont(). A different font set
    // later would not move components that are already placed.
    setFont(guiFont);

    boolean ok = true;

    // The insets are cloned once, so every child below is offset by the same left and top values.
    Insets ccontInsets = (Insets) getInsets().clone();

    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    ResizePercentLayout layoutResPct = new ResizePercentLayout();
    this.setLayout(layoutResPct);
    add(buttonBrowse);
    add(textFname);
    add(btnNoChange);
    add(btnNoLog);
    add(btnRename);
    add(label4);
    add(labelRename);
    add(jlabel1);
    // The page spans 312 by 139 units, which is 546 by 278 pixels when sx is 7 and sy is 8.
    DUPositionComponent(this, 0, 0, 312, 139, ccontInsets);

    try {
      // Each component is set up inside its own try block, so an exception here only prints a
      // trace and the remaining components are still built.
      DUPositionComponent(buttonBrowse, 249, 117, 57, 14, ccontInsets);
      buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
      buttonBrowse.setText("Browse ...");
      buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
      buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
      buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
      buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
      buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
      buttonBrowse.setOpaque(true);
      buttonBrowse.setFont(guiFont);
      buttonBrowse.setBackground(SystemColor.control);
      buttonBrowse.setForeground(SystemColor.controlText);
      buttonBrowse.setEnabled(true);
      buttonBrowse.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(textFname, 123, 102, 183, 12, ccontInsets);
      textFname.setHorizontalAlignment(SwingConstants.LEFT);
      textFname.setOpaque(true);
      textFname.setFont(guiFont);
      textFname.setBackground(SystemColor.window);
      textFname.setForeground(SystemColor.windowText);
      textFname.setEnabled(true);
      textFname.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(btnNoChange, 110, 20, 170, 10, ccontInsets);
      // Adding the button to the shared group here is what ties the three options together.
      // Without it, more than one option could be selected at once.
      checkboxGroup.add(btnNoChange);
      btnNoChange.setText("No change");
      btnNoChange.setVerticalAlignment(SwingConstants.CENTER);
      btnNoChange.setHorizontalAlignment(SwingConstants.LEFT);
      btnNoChange.setVerticalTextPosition(SwingConstants.CENTER);
      btnNoChange.setHorizontalTextPosition(SwingConstants.RIGHT);
      btnNoChange.setBorderPainted(false);
      btnNoChange.setMargin(new Insets(2, 2, 2, 2));
      btnNoChange.setOpaque(true);
      btnNoChange.setFont(guiFont);
      btnNoChange.setBackground(SystemColor.control);
      btnNoChange.setForeground(SystemColor.windowText);
      btnNoChange.setEnabled(true);
      btnNoChange.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(btnNoLog, 110, 35, 165, 10, ccontInsets);
      checkboxGroup.add(btnNoLog);
      btnNoLog.setText("No longer maintain a transaction log file");
      btnNoLog.setVerticalAlignment(SwingConstants.CENTER);
      btnNoLog.setHorizontalAlignment(SwingConstants.LEFT);
      btnNoLog.setVerticalTextPosition(SwingConstants.CENTER);
      btnNoLog.setHorizontalTextPosition(SwingConstants.RIGHT);
      btnNoLog.setBorderPainted(false);
      btnNoLog.setMargin(new Insets(2, 2, 2, 2));
      btnNoLog.setOpaque(true);
      btnNoLog.setFont(guiFont);
      btnNoLog.setBackground(SystemColor.control);
      btnNoLog.setForeground(SystemColor.windowText);
      btnNoLog.setEnabled(true);
      btnNoLog.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(btnRename, 110, 50, 170, 10, ccontInsets);
      checkboxGroup.add(btnRename);
      btnRename.setText("Rename the transaction log file");
      btnRename.setVerticalAlignment(SwingConstants.CENTER);
      btnRename.setHorizontalAlignment(SwingConstants.LEFT);
      btnRename.setVerticalTextPosition(SwingConstants.CENTER);
      btnRename.setHorizontalTextPosition(SwingConstants.RIGHT);
      btnRename.setBorderPainted(false);
      btnRename.setMargin(new Insets(2, 2, 2, 2));
      btnRename.setOpaque(true);
      btnRename.setFont(guiFont);
      btnRename.setBackground(SystemColor.control);
      btnRename.setForeground(SystemColor.windowText);
      btnRename.setEnabled(true);
      btnRename.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      DUPositionComponent(label4, 100, 7, 156, 8, ccontInsets);
      label4.setText("What do you wish to do with the log file?");
      label4.setVerticalAlignment(SwingConstants.CENTER);
      label4.setHorizontalAlignment(SwingConstants.LEFT);
      label4.setVerticalTextPosition(SwingConstants.CENTER);
      label4.setHorizontalTextPosition(SwingConstants.RIGHT);
      label4.setFont(guiFont);
      label4.setBackground(SystemColor.control);
      label4.setForeground(SystemColor.windowText);
      label4.setEnabled(true);
      label4.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // A non-editable, disabled text area is used so the long prompt wraps at word boundaries
      // within its 182-unit width.
      DUPositionComponent(labelRename, 123, 65, 182, 35, ccontInsets);
      labelRename.setLineWrap(true);
      labelRename.setWrapStyleWord(true);
      labelRename
          .setText("What new path and filename do you want to use for the transaction log file? (If no path specified, the log is stored in the same directory as the database.)");
      labelRename.setEditable(false);
      labelRename.setOpaque(true);
      labelRename.setFont(guiFont);
      labelRename.setBackground(SystemColor.control);
      labelRename.setForeground(SystemColor.windowText);
      labelRename.setEnabled(false);
      labelRename.setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      // Placed at the page's left edge with a bold font but no text, so any caption must be set by
      // other code.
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

    // All eight children were added directly to this page, and each is registered with an all-zero
    // rectangle.
    layoutResPct.setResizePercent(buttonBrowse, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(textFname, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(btnNoChange, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(btnNoLog, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(btnRename, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(label4, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(labelRename, new Rectangle(0, 0, 0, 0));
    layoutResPct.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));

    return ok;
  }
}
