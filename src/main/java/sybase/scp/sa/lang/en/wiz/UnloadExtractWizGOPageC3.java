/*
 * Builds the wizard page where the user picks what to extract: structure and data, structure only,
 * or data only. These are three radio buttons under a wrapped prompt and a question label, beside
 * a bold side column. The constructor runs create and createTheForm, which fix the page font, turn
 * off layout management and place every child in dialog units through DUPositionComponent and
 * DURectangle. The ExtractComponents group keeps at most one choice selected. No button starts
 * selected and no listeners are attached, so the choice is read from the public fields.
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

public class UnloadExtractWizGOPageC3 extends GOJPage {
  // Converts dialog units to pixels using the average character size of the current font.
  public Rectangle DURectangle(int x, int y, int w, int h) {
    String  alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // The 52-letter width is divided in int arithmetic, so the average is a whole number of
    // pixels. With null metrics it is 0, and all rectangles shrink to nothing.
    double  avCharWidth = ((fm != null) ? fm.stringWidth(alphabet) / alphabet.length() : 0);
    double  avCharHeight = ((fm != null) ? fm.getHeight() / 2.0 : 0);
    // One unit is a quarter of the average character. With width 7 and height 7.5, the page's 332
    // by 140 becomes 581 by 263, since 262.5 rounds up.
    return (new Rectangle((int )Math.round(x * avCharWidth / 4.0 ), (int )Math.round(y * avCharHeight / 4.0 ), (int )Math.round(w * avCharWidth / 4.0 ), (int )Math.round(h * avCharHeight / 4.0 )));
  }
  public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets parentInsets) {
    Rectangle rect = DURectangle(x, y, w, h);
    // The page keeps its raw position, while children are offset by the insets so they sit inside
    // any border.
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
  /**
   * A window is disposed, and anything else releases its peer through removeNotify. Only a page
   * marked with setMainForm(true) then exits the JVM; otherwise true is returned.
   */
  public synchronized boolean destroy() {
    if ((Object )this instanceof Window) {
      ((Window )(Object )this).dispose();
    }
    else
      ((JComponent )this).removeNotify();

    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return (true);
  }
  /**
   * Fields are initialized after super() and before create runs, so createTheForm finds every
   * component already built.
   */
  public UnloadExtractWizGOPageC3() {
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
  protected ButtonGroup  ExtractComponents = new ButtonGroup();
  public transient JLabel  label_1 = new JLabel();
  public transient JRadioButton  structureAndData = new JRadioButton();
  public transient JRadioButton  structureOnly = new JRadioButton();
  public transient JRadioButton  dataOnly = new JRadioButton();
  public transient JTextArea  mlabel_1 = new JTextArea();
  public transient JLabel  jlabel1 = new JLabel();

private boolean createTheForm() throws Exception {
  Font  uiFont = new Font("Dialog", 0, 12);

  // DURectangle reads getFont(), so this call must come before any positioning for units to match
  // the plain 12-point Dialog font.
  this.setFont(uiFont);

  boolean  bContinue = true;

  // A single copy of the insets is taken here and reused as the offset for every child.
  Insets  insets = (Insets )getInsets().clone();

  setBackground(SystemColor.control);

  setForeground(SystemColor.controlText);

  // With a null layout, the bounds set below are final and are not recomputed.
  this.setLayout(null);

  this.add(label_1);

  this.add(structureAndData);

  this.add(structureOnly);

  this.add(dataOnly);

  this.add(mlabel_1);

  this.add(jlabel1);

  

//positiong for parent container

 
 
  

  DUPositionComponent(this, 0, 0, 332, 140, insets);
  

//layoutCode for the components

 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
  try {

    // Each block has its own try, so a failing component is printed and skipped while the others
    // are still built; bContinue stays true.
    DUPositionComponent(label_1, 106, 46, 165, 10, insets);

    label_1.setText("Which components would you like to extract?");

    // These are SwingConstants values: 0 is CENTER, 2 is LEFT and 4 is RIGHT, which puts the text
    // to the right of any icon.
    label_1.setVerticalAlignment(0);

    label_1.setHorizontalAlignment(2);

    label_1.setVerticalTextPosition(0);

    label_1.setHorizontalTextPosition(4);

    label_1.setFont(uiFont);

    label_1.setBackground(SystemColor.control);

    label_1.setForeground(SystemColor.windowText);

    label_1.setEnabled(true);

    label_1.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    // The three buttons share x 118 and are spaced 14 units apart, at y 60, 74 and 88.
    DUPositionComponent(structureAndData, 118, 60, 114, 10, insets);

    // Group membership comes after positioning, so an exception in DUPositionComponent leaves this
    // button outside the exclusive group.
    ExtractComponents.add(structureAndData);

    structureAndData.setText("Extract structure and data");

    structureAndData.setVerticalAlignment(0);

    structureAndData.setHorizontalAlignment(2);

    structureAndData.setVerticalTextPosition(0);

    structureAndData.setHorizontalTextPosition(4);

    // No border is painted, leaving only the circle and text on the control background.
    structureAndData.setBorderPainted(false);

    structureAndData.setMargin(new Insets(2, 2, 2, 2));

    structureAndData.setOpaque(true);

    structureAndData.setFont(uiFont);

    structureAndData.setBackground(SystemColor.control);

    structureAndData.setForeground(SystemColor.windowText);

    structureAndData.setEnabled(true);

    structureAndData.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(structureOnly, 118, 74, 114, 10, insets);

    ExtractComponents.add(structureOnly);

    structureOnly.setText("Extract structure only");

    structureOnly.setVerticalAlignment(0);

    structureOnly.setHorizontalAlignment(2);

    structureOnly.setVerticalTextPosition(0);

    structureOnly.setHorizontalTextPosition(4);

    structureOnly.setBorderPainted(false);

    structureOnly.setMargin(new Insets(2, 2, 2, 2));

    structureOnly.setOpaque(true);

    structureOnly.setFont(uiFont);

    structureOnly.setBackground(SystemColor.control);

    structureOnly.setForeground(SystemColor.windowText);

    structureOnly.setEnabled(true);

    structureOnly.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(dataOnly, 118, 88, 114, 10, insets);

    ExtractComponents.add(dataOnly);

    dataOnly.setText("Extract data only");

    dataOnly.setVerticalAlignment(0);

    dataOnly.setHorizontalAlignment(2);

    dataOnly.setVerticalTextPosition(0);

    dataOnly.setHorizontalTextPosition(4);

    dataOnly.setBorderPainted(false);

    dataOnly.setMargin(new Insets(2, 2, 2, 2));

    dataOnly.setOpaque(true);

    dataOnly.setFont(uiFont);

    dataOnly.setBackground(SystemColor.control);

    dataOnly.setForeground(SystemColor.windowText);

    dataOnly.setEnabled(true);

    dataOnly.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(mlabel_1, 106, 14, 212, 18, insets);

    // The text area serves as a wrapped, read-only, disabled label in the control colour.
    mlabel_1.setLineWrap(true);

    mlabel_1.setWrapStyleWord(true);

    mlabel_1.setText("You can unload the database structure only, the "
      +"data only, or both.");

    mlabel_1.setEditable(false);

    mlabel_1.setOpaque(true);

    mlabel_1.setFont(uiFont);

    mlabel_1.setBackground(SystemColor.control);

    mlabel_1.setForeground(SystemColor.windowText);

    mlabel_1.setEnabled(false);

    mlabel_1.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);

    jlabel1.setVerticalAlignment(0);

    jlabel1.setHorizontalAlignment(2);

    jlabel1.setVerticalTextPosition(0);

    jlabel1.setHorizontalTextPosition(4);

    // The left column is bold (style 1) and receives no text or icon here.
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
