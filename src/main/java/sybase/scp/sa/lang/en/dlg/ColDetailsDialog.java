/*
 * Builds a fixed-layout Swing form that shows details of a column: read-only name, type and
 * default fields, a scrollable comment area, a separator and three labels whose text is not set
 * here. The constructor calls create, which runs createTheForm. Each control is added and then
 * placed through DUPositionComponent, which converts dialog units into pixels from the current
 * font's metrics via DURectangle. The comment text area is placed inside the scroll pane's
 * viewport using the pane's own insets rather than the page's. destroy disposes or detaches the
 * form, and it ends the JVM when the form is marked as the main form.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class ColDetailsDialog
  extends GOJPage
{
  /**
   * Read by destroy: when true, closing the form calls System.exit. It is set only through
   * setMainForm.
   */
  protected boolean __mainForm;
  /**
   * Most controls are transient, so Java serialization skips them and they are null after
   * deserialization; jscrollp_1 and texta_comment are the exceptions.
   */
  public transient JButton cb_ok = new JButton();
  public transient JTextField textf_columnName = new JTextField();
  public transient JTextField textf_type = new JTextField();
  public transient JTextField textf_default = new JTextField();
  public transient JLabel label_unique = new JLabel();
  public transient JLabel label_allowNulls = new JLabel();
  public transient JLabel label_primaryKey = new JLabel();
  public transient JLabel jlabel_1 = new JLabel();
  public transient JLabel jlabel_2 = new JLabel();
  public transient JLabel jlabel_3 = new JLabel();
  public transient JLabel jlabel_4 = new JLabel();
  public JScrollPane jscrollp_1 = new JScrollPane();
  /**
   * Not added to the page directly, but into jscrollp_1's viewport during createTheForm.
   */
  public JTextArea texta_comment = new JTextArea();
  public transient JSeparator groupbox2 = new JSeparator();

  // Converts dialog units to pixels using the average character width and half the line height of the current font.
  public Rectangle DURectangle(int x, int y, int width, int height)
  {
    // Measuring all 52 letters at once gives an average glyph width for the font set on this page.
    String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    FontMetrics metrics = getFontMetrics(getFont());

    // The division is between ints, so the average is truncated: a 312-pixel sample gives exactly
    // 6, and a 338-pixel sample also gives 6. With null metrics both scales are 0, and every
    // rectangle is empty at the origin.
    double avgCharWidth = metrics != null ? metrics.stringWidth(sample) / sample.length() : 0;
    double halfCharHeight = metrics != null ? metrics.getHeight() / 2.0D : 0.0D;

    // Each horizontal unit is a quarter of the average width and each vertical unit a quarter of
    // half the line height; with width 6 and height 16, the 233 by 190 page becomes round(6 * 233
    // / 4) = 350 by round(8 * 190 / 4) = 380 pixels.
    return new Rectangle((int)Math.round(avgCharWidth * x / 4.0D), (int)Math.round(halfCharHeight * y / 4.0D), (int)Math.round(avgCharWidth * width / 4.0D), (int)Math.round(halfCharHeight * height / 4.0D));
  }

  public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets)
  {
    Rectangle rect = DURectangle(x, y, width, height);

    // Skipping the page itself keeps its own size free of the inset shift. For children only x and
    // y move by the insets, and a null insets value adds nothing; this happens for the text area
    // when the scroll pane setup failed.
    if ((component != this) && (insets != null))
    {
      rect.x += insets.left;
      rect.y += insets.top;
    }
    component.setBounds(rect);
  }

  public void setMainForm(boolean mainForm)
  {
    this.__mainForm = mainForm;
  }

  public boolean isMainForm()
  {
    return this.__mainForm;
  }

  /**
   * createTheForm runs only while result is true, and an exception from it propagates to the
   * constructor.
   */
  public boolean create() throws Exception {
    boolean result = true;

    result = (result) && (createTheForm());

    return result;
  }

  /**
   * The cast through Object lets the Window test compile for a GOJPage; forms that are not windows
   * only release their native peer.
   */
  public synchronized boolean destroy()
  {
    if (((Object)this instanceof Window))
      ((Window)(Object)this).dispose();
    else {
      removeNotify();
    }
    // Main-form shutdown runs garbage collection and finalization and then exits, so the true
    // below is returned only for other forms.
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * Any exception from building the form is printed to standard error and not rethrown, so a
   * partly built form can still be constructed.
   */
  public ColDetailsDialog() {
    try {
      create();
    }
    catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  /**
   * Pure delegation to the superclass handler.
   */
  public void processEvent(AWTEvent event) {
    super.processEvent(event);
  }

  private boolean createTheForm()
    throws Exception
  {
    // Font style 0 is Font.PLAIN. It must be set before any placement because DURectangle sizes
    // everything from getFont().
    Font font = new Font("Dialog", 0, 12);
    setFont(font);

    boolean result = true;
    // The page insets are cloned once and used for every child placed directly on the page.
    Insets insets = (Insets)getInsets().clone();
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // With no layout manager, the setBounds calls from DUPositionComponent give the final
    // positions.
    setLayout(null);
    add(this.cb_ok);
    add(this.textf_columnName);
    add(this.textf_type);
    add(this.textf_default);
    add(this.label_unique);
    add(this.label_allowNulls);
    add(this.label_primaryKey);
    add(this.jlabel_1);
    add(this.jlabel_2);
    add(this.jlabel_3);
    add(this.jlabel_4);
    add(this.jscrollp_1);
    // The comment area becomes the scroll pane's view, so it sits inside the pane rather than
    // directly on the page.
    this.jscrollp_1.getViewport().add(this.texta_comment);
    add(this.groupbox2);
    // Page layout in dialog units: name, type and default rows at y 5, 22 and 39, the comment box
    // at y 62, the separator at y 112, three labels at y 120, 135 and 150, and OK at y 170.
    DUPositionComponent(this, 0, 0, 233, 190, insets);
    try
    {
      // Each control is configured in its own try block, so one failure is printed and the others
      // are still set up. Alignment 0 is SwingConstants.CENTER and text position 4 is RIGHT.
      DUPositionComponent(this.cb_ok, 170, 170, 55, 14, insets);
      this.cb_ok.setHorizontalAlignment(0);
      this.cb_ok.setText("OK");
      this.cb_ok.setVerticalAlignment(0);
      this.cb_ok.setHorizontalAlignment(0);
      this.cb_ok.setVerticalTextPosition(0);
      this.cb_ok.setHorizontalTextPosition(4);
      this.cb_ok.setMargin(new Insets(2, 14, 2, 14));
      this.cb_ok.setOpaque(true);
      this.cb_ok.setFont(font);
      this.cb_ok.setBackground(SystemColor.control);
      this.cb_ok.setForeground(SystemColor.controlText);
      this.cb_ok.setEnabled(true);
      this.cb_ok.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.textf_columnName, 55, 5, 170, 12, insets);
      this.textf_columnName.setHorizontalAlignment(2);
      // Name, type and default are display-only: setEditable(false) blocks typing, while the
      // enabled fields still allow text selection.
      this.textf_columnName.setEditable(false);
      this.textf_columnName.setOpaque(true);
      this.textf_columnName.setFont(font);
      this.textf_columnName.setBackground(SystemColor.window);
      this.textf_columnName.setForeground(SystemColor.windowText);
      this.textf_columnName.setEnabled(true);
      this.textf_columnName.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.textf_type, 55, 22, 170, 12, insets);
      this.textf_type.setHorizontalAlignment(2);
      this.textf_type.setEditable(false);
      this.textf_type.setOpaque(true);
      this.textf_type.setFont(font);
      this.textf_type.setBackground(SystemColor.window);
      this.textf_type.setForeground(SystemColor.windowText);
      this.textf_type.setEnabled(true);
      this.textf_type.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.textf_default, 55, 39, 170, 12, insets);
      this.textf_default.setHorizontalAlignment(2);
      this.textf_default.setEditable(false);
      this.textf_default.setOpaque(true);
      this.textf_default.setFont(font);
      this.textf_default.setBackground(SystemColor.window);
      this.textf_default.setForeground(SystemColor.windowText);
      this.textf_default.setEnabled(true);
      this.textf_default.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // label_unique, label_allowNulls and label_primaryKey get no text here, so they show nothing
      // until text is assigned. Each is 10 units high, in rows 15 units apart.
      DUPositionComponent(this.label_unique, 10, 120, 215, 10, insets);
      this.label_unique.setVerticalAlignment(0);
      this.label_unique.setHorizontalAlignment(2);
      this.label_unique.setVerticalTextPosition(0);
      this.label_unique.setHorizontalTextPosition(4);
      this.label_unique.setFont(font);
      this.label_unique.setBackground(SystemColor.control);
      this.label_unique.setForeground(SystemColor.windowText);
      this.label_unique.setEnabled(true);
      this.label_unique.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.label_allowNulls, 10, 135, 215, 10, insets);
      this.label_allowNulls.setVerticalAlignment(0);
      this.label_allowNulls.setHorizontalAlignment(2);
      this.label_allowNulls.setVerticalTextPosition(0);
      this.label_allowNulls.setHorizontalTextPosition(4);
      this.label_allowNulls.setFont(font);
      this.label_allowNulls.setBackground(SystemColor.control);
      this.label_allowNulls.setForeground(SystemColor.windowText);
      this.label_allowNulls.setEnabled(true);
      this.label_allowNulls.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // This label is 220 units wide, 5 more than the two above it, so it reaches x 230 on the
      // 233-unit page.
      DUPositionComponent(this.label_primaryKey, 10, 150, 220, 10, insets);
      this.label_primaryKey.setVerticalAlignment(0);
      this.label_primaryKey.setHorizontalAlignment(2);
      this.label_primaryKey.setVerticalTextPosition(0);
      this.label_primaryKey.setHorizontalTextPosition(4);
      this.label_primaryKey.setFont(font);
      this.label_primaryKey.setBackground(SystemColor.control);
      this.label_primaryKey.setForeground(SystemColor.windowText);
      this.label_primaryKey.setEnabled(true);
      this.label_primaryKey.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // The captions in jlabel_1 to jlabel_3 line up with the fields at x 55 because they share
      // the y values 5, 22 and 39.
      DUPositionComponent(this.jlabel_1, 10, 5, 32, 10, insets);
      this.jlabel_1.setText("Name:");
      this.jlabel_1.setVerticalAlignment(0);
      this.jlabel_1.setHorizontalAlignment(2);
      this.jlabel_1.setVerticalTextPosition(0);
      this.jlabel_1.setHorizontalTextPosition(4);
      this.jlabel_1.setFont(font);
      this.jlabel_1.setBackground(SystemColor.control);
      this.jlabel_1.setForeground(SystemColor.windowText);
      this.jlabel_1.setEnabled(true);
      this.jlabel_1.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.jlabel_2, 10, 22, 32, 10, insets);
      this.jlabel_2.setText("Type:");
      this.jlabel_2.setVerticalAlignment(0);
      this.jlabel_2.setHorizontalAlignment(2);
      this.jlabel_2.setVerticalTextPosition(0);
      this.jlabel_2.setHorizontalTextPosition(4);
      this.jlabel_2.setFont(font);
      this.jlabel_2.setBackground(SystemColor.control);
      this.jlabel_2.setForeground(SystemColor.windowText);
      this.jlabel_2.setEnabled(true);
      this.jlabel_2.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.jlabel_3, 10, 39, 32, 10, insets);
      this.jlabel_3.setText("Default:");
      this.jlabel_3.setVerticalAlignment(0);
      this.jlabel_3.setHorizontalAlignment(2);
      this.jlabel_3.setVerticalTextPosition(0);
      this.jlabel_3.setHorizontalTextPosition(4);
      this.jlabel_3.setFont(font);
      this.jlabel_3.setBackground(SystemColor.control);
      this.jlabel_3.setForeground(SystemColor.windowText);
      this.jlabel_3.setEnabled(true);
      this.jlabel_3.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // The Comment caption is 43 units wide, wider than the 32 used by the other captions, and
      // sits at y 60, two units above the scroll pane.
      DUPositionComponent(this.jlabel_4, 10, 60, 43, 10, insets);
      this.jlabel_4.setText("Comment:");
      this.jlabel_4.setVerticalAlignment(0);
      this.jlabel_4.setHorizontalAlignment(2);
      this.jlabel_4.setVerticalTextPosition(0);
      this.jlabel_4.setHorizontalTextPosition(4);
      this.jlabel_4.setFont(font);
      this.jlabel_4.setBackground(SystemColor.control);
      this.jlabel_4.setForeground(SystemColor.windowText);
      this.jlabel_4.setEnabled(true);
      this.jlabel_4.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    Font scrollFont = font;
    // Stays null if the scroll pane setup throws, and in that case the text area is placed with no
    // inset offset.
    Insets scrollInsets = null;
    try
    {
      DUPositionComponent(this.jscrollp_1, 55, 62, 170, 40, insets);
      // Policy 22 is VERTICAL_SCROLLBAR_ALWAYS and 30 is HORIZONTAL_SCROLLBAR_AS_NEEDED, so the
      // vertical bar is shown even for a short comment.
      this.jscrollp_1.setVerticalScrollBarPolicy(22);
      this.jscrollp_1.setHorizontalScrollBarPolicy(30);
      this.jscrollp_1.setFont(scrollFont);
      this.jscrollp_1.setBackground(new Color(204, 204, 204));
      this.jscrollp_1.setForeground(Color.black);
      this.jscrollp_1.setEnabled(true);
      this.jscrollp_1.setVisible(true);
      // Read after the pane is configured, so the text area can be offset by the pane's own
      // border.
      scrollInsets = this.jscrollp_1.getInsets();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // Coordinates are offset by the scroll pane's insets, not the page's; at 131 by 25 units the
      // area fits inside the 170 by 40 pane.
      DUPositionComponent(this.texta_comment, 13, 6, 131, 25, scrollInsets);
      this.texta_comment.setOpaque(true);
      this.texta_comment.setFont(scrollFont);
      this.texta_comment.setBackground(SystemColor.window);
      this.texta_comment.setForeground(SystemColor.windowText);
      this.texta_comment.setEnabled(true);
      this.texta_comment.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // The separator spans almost the full 233-unit width, from x 4 to x 229, and divides the
      // upper fields from the three labels below.
      DUPositionComponent(this.groupbox2, 4, 112, 225, 5, insets);
      this.groupbox2.setAutoscrolls(false);
      this.groupbox2.setDoubleBuffered(false);
      this.groupbox2.setFont(font);
      this.groupbox2.setBackground(SystemColor.window);
      this.groupbox2.setForeground(SystemColor.windowText);
      this.groupbox2.setEnabled(true);
      this.groupbox2.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Always true when reached; errors surface only as exceptions thrown before the per-control
    // try blocks.
    return result;
  }
}
