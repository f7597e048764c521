/*
 * Builds a fixed-layout Swing form that asks for a backup archive name, an archive size in KB, a
 * tape stack count and a third-party device choice. The constructor calls create, which runs
 * createTheForm. That method sets the font first, adds every control, then places each one through
 * DUPositionComponent, which converts dialog units into pixels with DURectangle. Because all sizes
 * come from the current font's metrics, setFont must happen before any placement. destroy disposes
 * or detaches the form, and it ends the whole JVM when the form has been marked as the main form.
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
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class BackupAddArchiveDialog
  extends GOJPage
{
  /**
   * When true, destroy ends the process with System.exit after disposing the form; it stays false
   * unless setMainForm is called.
   */
  protected boolean __mainForm;
  /**
   * Unlike most controls here, the two buttons and labelKB are not transient, so Java
   * serialization writes them while the transient ones come back null after deserialization.
   */
  public JButton cb_ok = new JButton();
  public JButton cb_cancel = new JButton();
  public transient JLabel labelArchive = new JLabel();
  public transient JTextField textArchiveName = new JTextField();
  public transient JLabel labelSize = new JLabel();
  public transient JTextField textArchiveSize = new JTextField();
  public JLabel labelKB = new JLabel();
  public transient JLabel labelStacker = new JLabel();
  public transient JTextField textStacker = new JTextField();
  public transient JCheckBox otherCheckbox = new JCheckBox();

  // Converts dialog units to pixels using the average character width and half the line height of the current font.
  public Rectangle DURectangle(int x, int y, int width, int height)
  {
    // All 52 ASCII letters are measured together to get an average glyph width for the font.
    String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    FontMetrics metrics = getFontMetrics(getFont());

    // stringWidth divided by length is integer division, so the width is truncated to whole
    // pixels; a 338-pixel sample gives 338 / 52 = 6, not 6.5. With no metrics both scales are 0,
    // and every rectangle collapses to 0 by 0 at the origin.
    double avgCharWidth = metrics != null ? metrics.stringWidth(sample) / sample.length() : 0;
    double halfCharHeight = metrics != null ? metrics.getHeight() / 2.0D : 0.0D;

    // One horizontal unit is a quarter of the average width and one vertical unit a quarter of
    // half the line height; with width 6 and height 15, x 121 gives round(6 * 121 / 4) = 182 and y
    // 125 gives round(7.5 * 125 / 4) = 234.
    return new Rectangle((int)Math.round(avgCharWidth * x / 4.0D), (int)Math.round(halfCharHeight * y / 4.0D), (int)Math.round(avgCharWidth * width / 4.0D), (int)Math.round(halfCharHeight * height / 4.0D));
  }

  public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets)
  {
    Rectangle rect = DURectangle(x, y, width, height);

    // The page itself is sized without an inset offset. Children are shifted by the left and top
    // insets so they sit inside the border, and their width and height stay unchanged. A null
    // insets argument means no shift.
    if ((component != this) && (insets != null))
    {
      rect.x += insets.left;
      rect.y += insets.top;
    }
    component.setBounds(rect);
  }

  public void setMainForm(boolean mainForm) {
    this.__mainForm = mainForm;
  }
  public boolean isMainForm() {
    return this.__mainForm;
  }
  /**
   * createTheForm is called only while result is still true, and exceptions it throws propagate to
   * the caller.
   */
  public boolean create() throws Exception {
    boolean result = true;

    result = (result) && (createTheForm());

    return result;
  }
  /**
   * The instanceof test goes through Object so it compiles against the GOJPage type; a Window is
   * disposed, and anything else just releases its native peer with removeNotify.
   */
  public synchronized boolean destroy() {
    if (((Object)this instanceof Window)) {
      ((Window)(Object)this).dispose();
    }
    else {
      removeNotify();
    }
    // For the main form, closing means shutting down the JVM, so the return below is reached only
    // for other forms.
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * Failures while building the form are printed to standard error and swallowed, so construction
   * always finishes, possibly with a partly built form.
   */
  public BackupAddArchiveDialog() {
    try {
      create();
    }
    catch (Exception e)
    {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  /**
   * Adds no behaviour; every event goes straight to the superclass handler.
   */
  public void processEvent(AWTEvent event) {
    super.processEvent(event);
  }

  private boolean createTheForm()
    throws Exception
  {
    // Style 0 is Font.PLAIN. The font is set before any DUPositionComponent call because
    // DURectangle measures getFont(), so every pixel size depends on this 12-point font.
    Font font = new Font("Dialog", 0, 12);
    setFont(font);

    boolean result = true;
    // The insets are copied once so that every child is offset by the same border values, taken
    // before layout begins.
    Insets insets = (Insets)getInsets().clone();
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // A null layout is needed so that the bounds set below are not overridden by a layout manager.
    setLayout(null);
    add(this.cb_ok);
    add(this.cb_cancel);
    add(this.labelArchive);
    add(this.textArchiveName);
    add(this.labelSize);
    add(this.textArchiveSize);
    add(this.labelKB);
    add(this.labelStacker);
    add(this.textStacker);
    add(this.otherCheckbox);

    // The page is 243 by 142 dialog units. OK at x 121 and Cancel at x 181, both 55 wide, leave a
    // 5-unit gap between them on the bottom row.
    DUPositionComponent(this, 0, 0, 243, 142, insets);
    try
    {
      // Each control is set up in its own try block, so a failure on one is printed and the rest
      // of the form is still built. Alignment 0 is SwingConstants.CENTER and text position 4 is
      // RIGHT.
      DUPositionComponent(this.cb_ok, 121, 125, 55, 14, insets);
      this.cb_ok.setHorizontalAlignment(0);
      this.cb_ok.setText("OK");
      this.cb_ok.setVerticalAlignment(0);
      this.cb_ok.setHorizontalAlignment(0);
      this.cb_ok.setVerticalTextPosition(0);
      this.cb_ok.setHorizontalTextPosition(4);
      this.cb_ok.setMargin(new Insets(2, 14, 2, 14));
      this.cb_ok.setOpaque(true);
      this.cb_ok.setFont(font);
      this.cb_ok.setBackground(Color.lightGray);
      this.cb_ok.setForeground(Color.black);
      this.cb_ok.setEnabled(true);
      this.cb_ok.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.cb_cancel, 181, 125, 55, 14, insets);
      this.cb_cancel.setHorizontalAlignment(0);
      this.cb_cancel.setText("Cancel");
      this.cb_cancel.setVerticalAlignment(0);
      this.cb_cancel.setHorizontalAlignment(0);
      this.cb_cancel.setVerticalTextPosition(0);
      this.cb_cancel.setHorizontalTextPosition(4);
      this.cb_cancel.setMargin(new Insets(2, 14, 2, 14));
      this.cb_cancel.setOpaque(true);
      this.cb_cancel.setFont(font);
      this.cb_cancel.setBackground(Color.lightGray);
      this.cb_cancel.setForeground(Color.black);
      this.cb_cancel.setEnabled(true);
      this.cb_cancel.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.labelArchive, 16, 29, 185, 8, insets);
      this.labelArchive.setText("What will be the archive name for the DB Backup?");
      this.labelArchive.setVerticalAlignment(0);
      // Horizontal alignment 2 is SwingConstants.LEFT, and it is used for all labels and text
      // fields here.
      this.labelArchive.setHorizontalAlignment(2);
      this.labelArchive.setVerticalTextPosition(0);
      this.labelArchive.setHorizontalTextPosition(4);
      this.labelArchive.setFont(font);
      this.labelArchive.setBackground(SystemColor.control);
      this.labelArchive.setForeground(SystemColor.windowText);
      this.labelArchive.setEnabled(true);
      this.labelArchive.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.textArchiveName, 31, 45, 205, 12, insets);
      this.textArchiveName.setHorizontalAlignment(2);
      this.textArchiveName.setOpaque(true);
      this.textArchiveName.setFont(font);
      this.textArchiveName.setBackground(SystemColor.window);
      this.textArchiveName.setForeground(SystemColor.windowText);
      this.textArchiveName.setEnabled(true);
      this.textArchiveName.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.labelSize, 21, 72, 50, 8, insets);
      this.labelSize.setText("Archive Size:");
      this.labelSize.setVerticalAlignment(0);
      this.labelSize.setHorizontalAlignment(2);
      this.labelSize.setVerticalTextPosition(0);
      this.labelSize.setHorizontalTextPosition(4);
      this.labelSize.setFont(font);
      this.labelSize.setBackground(SystemColor.control);
      this.labelSize.setForeground(SystemColor.windowText);
      this.labelSize.setEnabled(true);
      this.labelSize.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // The size field shares a row with labelSize and labelKB; the field ends at x 190, and KB is
      // drawn 5 units to its right at x 195.
      DUPositionComponent(this.textArchiveSize, 115, 70, 75, 12, insets);
      this.textArchiveSize.setHorizontalAlignment(2);
      this.textArchiveSize.setOpaque(true);
      this.textArchiveSize.setFont(font);
      this.textArchiveSize.setBackground(SystemColor.window);
      this.textArchiveSize.setForeground(SystemColor.windowText);
      this.textArchiveSize.setEnabled(true);
      this.textArchiveSize.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.labelKB, 195, 72, 25, 8, insets);
      this.labelKB.setText("KB");
      this.labelKB.setVerticalAlignment(0);
      this.labelKB.setHorizontalAlignment(2);
      this.labelKB.setVerticalTextPosition(0);
      this.labelKB.setHorizontalTextPosition(4);
      this.labelKB.setFont(font);
      this.labelKB.setBackground(SystemColor.control);
      this.labelKB.setForeground(SystemColor.controlText);
      this.labelKB.setEnabled(true);
      this.labelKB.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.labelStacker, 21, 96, 90, 8, insets);
      this.labelStacker.setText("Number of Tape stack:");
      this.labelStacker.setVerticalAlignment(0);
      this.labelStacker.setHorizontalAlignment(2);
      this.labelStacker.setVerticalTextPosition(0);
      this.labelStacker.setHorizontalTextPosition(4);
      this.labelStacker.setFont(font);
      this.labelStacker.setBackground(SystemColor.control);
      this.labelStacker.setForeground(SystemColor.windowText);
      this.labelStacker.setEnabled(true);
      this.labelStacker.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      DUPositionComponent(this.textStacker, 115, 95, 75, 12, insets);
      this.textStacker.setHorizontalAlignment(2);
      this.textStacker.setOpaque(true);
      this.textStacker.setFont(font);
      this.textStacker.setBackground(SystemColor.window);
      this.textStacker.setForeground(SystemColor.windowText);
      this.textStacker.setEnabled(true);
      this.textStacker.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      // The checkbox sits at the top of the form at y 10, above the archive name prompt at y 29,
      // even though it is configured last.
      DUPositionComponent(this.otherCheckbox, 16, 10, 120, 8, insets);
      this.otherCheckbox.setText("Third party Archive devices?");
      this.otherCheckbox.setVerticalAlignment(0);
      this.otherCheckbox.setHorizontalAlignment(2);
      this.otherCheckbox.setVerticalTextPosition(0);
      this.otherCheckbox.setHorizontalTextPosition(4);
      this.otherCheckbox.setBorderPainted(false);
      this.otherCheckbox.setMargin(new Insets(2, 2, 2, 2));
      this.otherCheckbox.setOpaque(true);
      this.otherCheckbox.setFont(font);
      this.otherCheckbox.setBackground(SystemColor.control);
      this.otherCheckbox.setForeground(SystemColor.windowText);
      this.otherCheckbox.setEnabled(true);
      this.otherCheckbox.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Always true when reached; failures show up only as exceptions thrown before the per-control
    // try blocks.
    return result;
  }
}
