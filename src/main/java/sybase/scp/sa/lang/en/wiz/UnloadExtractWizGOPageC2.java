/*
 * Builds a wizard page that asks where to write the SQL command file. The page holds a wrapped
 * read-only prompt, the filePath text field, a Browse button and a bold side label, each at a
 * fixed position. The constructor calls create, which runs createTheForm. That method sets the
 * page font, then sizes the page and every child through DUPositionComponent, which converts
 * dialog units to pixels via DURectangle. Nothing in this class reads filePath or handles the
 * button.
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class UnloadExtractWizGOPageC2 extends GOJPage {
  // Converts dialog units to pixels using the average character size of the current font.
  public Rectangle DURectangle(int x, int y, int w, int h) {
    String  alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // Integer division truncates the average width to whole pixels before it becomes a double: 364
    // pixels over 52 letters gives 7. Without font metrics both averages are 0, and every
    // rectangle has zero size.
    double  avCharWidth = ((fm != null) ? fm.stringWidth(alphabet) / alphabet.length() : 0);
    double  avCharHeight = ((fm != null) ? fm.getHeight() / 2.0 : 0);
    // One unit is a quarter of the average. With width 7 and height 7.5 (a 15-pixel line), the
    // field at (120, 54, 207, 12) becomes x 210, y 101, width 362 and height 23 after rounding.
    return (new Rectangle((int )Math.round(x * avCharWidth / 4.0 ), (int )Math.round(y * avCharHeight / 4.0 ), (int )Math.round(w * avCharWidth / 4.0 ), (int )Math.round(h * avCharHeight / 4.0 )));
  }
  public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets parentInsets) {
    Rectangle rect = DURectangle(x, y, w, h);
    // Only children are shifted by the left and top insets; the page itself, or a null insets
    // argument, gets the raw conversion.
    if ((c != this) && (parentInsets != null)) {
      rect.x += parentInsets.left;
      rect.y += parentInsets.top;
    }
    c.setBounds(rect);
  }
  protected boolean __mainForm;
  public void setMainForm(boolean value) {
    __mainForm = value;
  }
  public boolean isMainForm() {
    return (__mainForm);
  }
  public boolean create() throws Exception {
    return ((true) && (createTheForm()));
  }
  public synchronized boolean destroy() {
    if ((Object )this instanceof Window) {
      ((Window )(Object )this).dispose();
    }
    else
      ((JComponent )this).removeNotify();

    // __mainForm starts false, so unless setMainForm(true) was called, destroy just returns true.
    // A main form instead ends the whole JVM with status 0.
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return (true);
  }
  /**
   * Field initializers run after super() and before create, so the components exist when
   * createTheForm adds them. An exception escaping it is only printed, which leaves the page
   * partly built.
   */
  public UnloadExtractWizGOPageC2() {
    super();
    try {
      create();
    }
    catch (Exception ex) {
      System.err.println(ex.toString() + " " + ex.getMessage());

    }

  }
public void processEvent(AWTEvent e) {
super.processEvent(e);
}
  public transient JTextField  filePath = new JTextField();
  public transient JButton  browseBtn = new JButton();
  public transient JTextArea  mlabel_3 = new JTextArea();
  public transient JLabel  jlabel1 = new JLabel();

private boolean createTheForm() throws Exception {
  Font  uiFont = new Font("Dialog", 0, 12);

  // The font is set before any positioning because DURectangle measures getFont(), so every bound
  // below scales with this font.
  this.setFont(uiFont);

  boolean  bContinue = true;

  Insets  insets = (Insets )getInsets().clone();

  setBackground(SystemColor.control);

  setForeground(SystemColor.controlText);

  // With no layout manager, the bounds given by setBounds are kept instead of being recomputed.
  this.setLayout(null);

  this.add(filePath);

  this.add(browseBtn);

  this.add(mlabel_3);

  this.add(jlabel1);

  

//positiong for parent container

 
  

  DUPositionComponent(this, 0, 0, 332, 140, insets);
  

//layoutCode for the components

 
 
 
  try {

    // Each component has its own try block, so a failure is printed and the rest are still set up.
    // bContinue is never cleared, so the form still reports success.
    DUPositionComponent(filePath, 120, 54, 207, 12, insets);

    filePath.setHorizontalAlignment(2);

    filePath.setOpaque(true);

    filePath.setFont(uiFont);

    filePath.setBackground(SystemColor.window);

    filePath.setForeground(SystemColor.windowText);

    filePath.setEnabled(true);

    filePath.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(browseBtn, 276, 70, 50, 14, insets);

    browseBtn.setHorizontalAlignment(0);

    browseBtn.setText("Browse...");

    browseBtn.setVerticalAlignment(0);

    browseBtn.setHorizontalAlignment(0);

    browseBtn.setVerticalTextPosition(0);

    browseBtn.setHorizontalTextPosition(4);

    browseBtn.setMargin(new Insets(2, 5, 2, 5));

    browseBtn.setOpaque(true);

    browseBtn.setFont(uiFont);

    browseBtn.setBackground(SystemColor.control);

    browseBtn.setForeground(SystemColor.controlText);

    browseBtn.setEnabled(true);

    browseBtn.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(mlabel_3, 106, 26, 221, 24, insets);

    // The text area acts as a multi-line label: it is word-wrapped, read-only, disabled and
    // painted in the control colour.
    mlabel_3.setLineWrap(true);

    mlabel_3.setWrapStyleWord(true);

    mlabel_3.setText(
      "The wizard will create a command file with the SQL statements "
      +"needed to build the remote database.  What path and filename do "
      +"you want to use for the SQL command file?");

    mlabel_3.setEditable(false);

    mlabel_3.setOpaque(true);

    mlabel_3.setFont(uiFont);

    mlabel_3.setBackground(SystemColor.control);

    mlabel_3.setForeground(SystemColor.windowText);

    mlabel_3.setEnabled(false);

    mlabel_3.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    // The tall left column uses a bold (style 1) font and gets no text or icon in this class.
    DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);

    jlabel1.setVerticalAlignment(0);

    jlabel1.setHorizontalAlignment(2);

    jlabel1.setVerticalTextPosition(0);

    jlabel1.setHorizontalTextPosition(4);

    jlabel1.setFont(new Font("Dialog", 1, 12));

    jlabel1.setBackground(SystemColor.control);

    jlabel1.setForeground(SystemColor.windowText);

    jlabel1.setEnabled(true);

    jlabel1.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 

  return (bContinue);
}
}
