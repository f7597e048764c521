/*
 * Builds the wizard page that gathers unload options. It shows a view-dependency level with an "(
 * 1 = independent )" hint, an "Order the data" check box, and a data directory text field with a
 * Browse button, each under its prompt, beside a bold side column. The constructor runs create and
 * then createTheForm. That method sets the page font, turns off layout management and positions
 * each child in dialog units through DUPositionComponent. viewDepPanel, a one-row grid panel,
 * occupies the level slot, but no child is put into it and no listeners are attached in this
 * class.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class UnloadExtractWizGOPageC4 extends GOJPage {
  // Converts dialog units to pixels using the average character size of the current font.
  public Rectangle DURectangle(int x, int y, int w, int h) {
    String  alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // The average width is truncated to whole pixels by int division before widening. Missing font
    // metrics make both averages 0, so every rectangle collapses to zero size.
    double  avCharWidth = ((fm != null) ? fm.stringWidth(alphabet) / alphabet.length() : 0);
    double  avCharHeight = ((fm != null) ? fm.getHeight() / 2.0 : 0);
    // For example, with width 7 and height 7.5, dataDirectory at (118, 101, 200, 12) becomes x 207
    // (206.5 rounded), y 189, width 350 and height 23.
    return (new Rectangle((int )Math.round(x * avCharWidth / 4.0 ), (int )Math.round(y * avCharHeight / 4.0 ), (int )Math.round(w * avCharWidth / 4.0 ), (int )Math.round(h * avCharHeight / 4.0 )));
  }
  public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets parentInsets) {
    Rectangle rect = DURectangle(x, y, w, h);
    // Children are shifted by the left and top insets; the page itself is placed without offset.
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
   * A window is disposed, and any other page drops its peer with removeNotify. A page flagged by
   * setMainForm(true) then stops the JVM; otherwise the method returns true.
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
   * Because field initializers run after super() and before create, every component exists by the
   * time createTheForm adds it. Exceptions that escape are printed to stderr only.
   */
  public UnloadExtractWizGOPageC4() {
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
  public transient JLabel  label_1 = new JLabel();
  public transient JLabel  label_2 = new JLabel();
  public transient JCheckBox  orderData = new JCheckBox();
  public transient JTextField  dataDirectory = new JTextField();
  public transient JButton  cb_Browse = new JButton();
  public transient JTextArea  mlabel_1 = new JTextArea();
  public transient JTextArea  mlabel_2 = new JTextArea();
  public transient JLabel  jlabel1 = new JLabel();
  public transient JPanel  viewDepPanel = new JPanel();

private boolean createTheForm() throws Exception {
  Font  uiFont = new Font("Dialog", 0, 12);

  // The font must be set first, because DURectangle measures getFont() for every bound computed
  // below.
  this.setFont(uiFont);

  boolean  bContinue = true;

  // The insets are copied once and applied as the offset to every child.
  Insets  insets = (Insets )getInsets().clone();

  setBackground(SystemColor.control);

  setForeground(SystemColor.controlText);

  // With no layout manager, the setBounds calls below decide every position.
  this.setLayout(null);

  this.add(label_1);

  this.add(label_2);

  this.add(orderData);

  this.add(dataDirectory);

  this.add(cb_Browse);

  this.add(mlabel_1);

  this.add(mlabel_2);

  this.add(jlabel1);

  GridLayout  viewDepPanelGridLayout = new GridLayout();

  viewDepPanel.setLayout(viewDepPanelGridLayout);

  viewDepPanelGridLayout.setHgap(0);

  viewDepPanelGridLayout.setVgap(0);

  // GridLayout rejects rows and columns both being zero, so rows is set to 1 before columns goes
  // to 0. Zero columns lets the column count follow the number of children, all in one row of
  // equal cells.
  viewDepPanelGridLayout.setRows(1);

  viewDepPanelGridLayout.setColumns(0);

  this.add(viewDepPanel);

  

//positiong for parent container

 
 
  

  DUPositionComponent(this, 0, 0, 332, 140, insets);
  

//layoutCode for the components

 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
 
  try {

    // The hint starts at x 180, to the right of viewDepPanel, which spans x 116 to 161.
    DUPositionComponent(label_1, 180, 38, 72, 8, insets);

    label_1.setText("( 1 = independent )");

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

    // Each component is set up in its own try block, so a failure is printed and the remaining
    // components are still configured.
    DUPositionComponent(label_2, 104, 60, 120, 8, insets);

    label_2.setText("Would you like to order the data?");

    label_2.setVerticalAlignment(0);

    label_2.setHorizontalAlignment(2);

    label_2.setVerticalTextPosition(0);

    label_2.setHorizontalTextPosition(4);

    label_2.setFont(uiFont);

    label_2.setBackground(SystemColor.control);

    label_2.setForeground(SystemColor.windowText);

    label_2.setEnabled(true);

    label_2.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(orderData, 116, 73, 140, 10, insets);

    orderData.setText("Order the data");

    // These are SwingConstants values: 0 is CENTER, 2 is LEFT and 4 is RIGHT, so the text sits to
    // the right of the box.
    orderData.setVerticalAlignment(0);

    orderData.setHorizontalAlignment(2);

    orderData.setVerticalTextPosition(0);

    orderData.setHorizontalTextPosition(4);

    // No border is painted, so only the box and its text show on the control background.
    orderData.setBorderPainted(false);

    orderData.setMargin(new Insets(2, 2, 2, 2));

    orderData.setOpaque(true);

    orderData.setFont(uiFont);

    orderData.setBackground(SystemColor.control);

    orderData.setForeground(SystemColor.windowText);

    orderData.setEnabled(true);

    orderData.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    // The field spans x 118 to 318, matching the right edge of the Browse button below it (268 +
    // 50).
    DUPositionComponent(dataDirectory, 118, 101, 200, 12, insets);

    dataDirectory.setHorizontalAlignment(2);

    dataDirectory.setOpaque(true);

    dataDirectory.setFont(uiFont);

    dataDirectory.setBackground(SystemColor.window);

    dataDirectory.setForeground(SystemColor.windowText);

    dataDirectory.setEnabled(true);

    dataDirectory.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    DUPositionComponent(cb_Browse, 268, 117, 50, 14, insets);

    cb_Browse.setHorizontalAlignment(0);

    cb_Browse.setText("Browse...");

    cb_Browse.setVerticalAlignment(0);

    cb_Browse.setHorizontalAlignment(0);

    cb_Browse.setVerticalTextPosition(0);

    cb_Browse.setHorizontalTextPosition(4);

    cb_Browse.setMargin(new Insets(2, 5, 2, 5));

    cb_Browse.setOpaque(true);

    cb_Browse.setFont(uiFont);

    cb_Browse.setBackground(SystemColor.control);

    cb_Browse.setForeground(SystemColor.controlText);

    cb_Browse.setEnabled(true);

    cb_Browse.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 
 
  try {

    // The text area works as a label: it wraps at word boundaries, cannot be edited, is disabled
    // and uses the control background.
    DUPositionComponent(mlabel_1, 104, 9, 216, 24, insets);

    mlabel_1.setLineWrap(true);

    mlabel_1.setWrapStyleWord(true);

    mlabel_1.setText("If the database contains view definitions that are dependent "
      +"on each other, what is the number of levels of view dependency?");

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

    // Eight units is one text line, about 15 pixels at a 7.5-pixel average height.
    DUPositionComponent(mlabel_2, 106, 90, 211, 8, insets);

    mlabel_2.setLineWrap(true);

    mlabel_2.setWrapStyleWord(true);

    mlabel_2.setText("In which directory do you want to store the unloaded data?");

    mlabel_2.setEditable(false);

    mlabel_2.setOpaque(true);

    mlabel_2.setFont(uiFont);

    mlabel_2.setBackground(SystemColor.control);

    mlabel_2.setForeground(SystemColor.windowText);

    mlabel_2.setEnabled(false);

    mlabel_2.setVisible(true);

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

    // The left column is bold (style 1) and gets no text or icon in this class.
    jlabel1.setFont(new Font("Dialog", 1, 12));

    jlabel1.setBackground(SystemColor.control);

    jlabel1.setForeground(SystemColor.windowText);

    jlabel1.setEnabled(true);

    jlabel1.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

  

//sptting Font for parent container

  

  


   
  Font  viewDepPanelFont = uiFont;

  try {

    // The panel uses the same plain font and the window background of the text field, unlike the
    // control-coloured labels.
    DUPositionComponent(viewDepPanel, 116, 36, 45, 15, insets);

    viewDepPanel.setOpaque(true);

    viewDepPanel.setFont(viewDepPanelFont);

    viewDepPanel.setBackground(SystemColor.window);

    viewDepPanel.setForeground(SystemColor.windowText);

    viewDepPanel.setEnabled(true);

    viewDepPanel.setVisible(true);

  }

  catch(Exception e) {

    e.printStackTrace();

  }

 

  // This always returns true, because every failure above is caught and printed rather than
  // reported.
  return (bContinue);
}
}
