/*
 * Builds the wizard page that asks where to save the generated SQL file. It lays out a wrapped
 * prompt, a filename field, a Browse button and a bold, untitled label on the left, all at fixed
 * positions. The constructor runs create, then createTheForm, which sets the font before anything
 * is measured. It then turns off the layout manager and places each child in dialog units through
 * DURectangle and DUPositionComponent. When the main-form flag is set, destroy ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.SystemColor;

import sybase.scf.go.GOJPage;

public class TranslateLogWizGOPage2 extends GOJPage  {

	/**
	 * Checked only in destroy to decide whether the JVM exits.
	 */
	protected boolean __mainForm;
	public transient javax.swing.JTextField textf_filename = new javax.swing.JTextField();
	public transient javax.swing.JButton browseBtn = new javax.swing.JButton();
	public transient javax.swing.JTextArea mlabel_3 = new javax.swing.JTextArea();
	public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();

/**
 * Scales dialog units by a quarter of the truncated average letter width horizontally and by an
 * eighth of the font height vertically. For example, a font height of 15 gives a vertical base of
 * 7.5, so ty 57 becomes round(57*7.5/4) = 107. Missing font metrics collapse every rectangle to
 * zero size.
 */
public java.awt.Rectangle DURectangle(int lx, int ty, int width, int height) {
  int x = 0, y = 0, w = 0, h = 0;

  String charWidthTest = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  java.awt.FontMetrics fm = this.getFontMetrics(this.getFont());

  double dialogUnitXBase = (fm != null ? fm.stringWidth(charWidthTest) / charWidthTest.length() : 0);
  double dialogUnitYBase = (fm != null ? (double) (fm.getHeight()) / 2.0d : 0);

  x = (int) java.lang.Math.round(lx * dialogUnitXBase / 4.0d);
  y = (int) java.lang.Math.round(ty * dialogUnitYBase / 4.0d);
  w = (int) java.lang.Math.round(width * dialogUnitXBase / 4.0d);
  h = (int) java.lang.Math.round(height * dialogUnitYBase / 4.0d);

  java.awt.Rectangle rect = new java.awt.Rectangle(x, y, w, h);
  return rect;
}


/**
 * Children are offset by the container's top-left insets; the page itself is not offset because
 * comp equals this.
 */
public void DUPositionComponent(java.awt.Component comp, int lx, int ty, int width, int height, java.awt.Insets insets) {
  java.awt.Rectangle rect = DURectangle(lx, ty, width, height);
  if ((comp != this) && (insets != null)) {
    rect.x += insets.left;
    rect.y += insets.top;
  }
  comp.setBounds(rect);
}

public void setMainForm(boolean flag) { __mainForm = flag; }
public boolean isMainForm() { return __mainForm; }

public boolean create() throws Exception {
  boolean ok = true;
  if (ok) {
    ok = createTheForm();
  }
  return ok;
}

/**
 * Main-form pages never return from this call, since System.exit runs after disposal; other pages
 * just release their peer or window and return true.
 */
public synchronized boolean destroy() {
  if (((Object) this) instanceof java.awt.Window) {((java.awt.Window) (Object) this).dispose();}
  else {this.removeNotify();}
  if (isMainForm()) {
    System.gc();
    System.runFinalization();
    System.exit(0);
  }
  return true;
}

/**
 * Build errors are printed and swallowed, so a page object is always produced even if it is
 * incomplete.
 */
public TranslateLogWizGOPage2() {
  try {
    create();
  }
  catch(Exception ex) {
    System.err.println(ex.toString() + " " + ex.getMessage());
  }
}

public void processEvent(AWTEvent e) { super.processEvent(e); }

private boolean createTheForm() throws Exception {
  boolean ok = true;

  java.awt.Insets insets = null;

  Font javaFont = new Font("Dialog", Font.PLAIN, 12);
  
  // Set first, because every DUPositionComponent call below reads this font's metrics.
  this.setFont(javaFont);

  insets = (java.awt.Insets)this.getInsets().clone();

  this.setBackground(SystemColor.control);
  this.setForeground(SystemColor.controlText);

  // Absolute positioning keeps the bounds computed from dialog units.
  this.setLayout(null);

  this.add(this.textf_filename);
  this.add(this.browseBtn);
  this.add(this.mlabel_3);
  this.add(this.jlabel1);

  // Sizes the page to 332 by 140 dialog units; no inset shift applies to the page itself.
  DUPositionComponent(this, 0, 0, 332, 140, insets );

  // Per-child try blocks let the remaining children be configured after one fails.
  try { // textf_filename
    DUPositionComponent(this.textf_filename, 116, 57, 204, 12, insets );
    this.textf_filename.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.textf_filename.setOpaque(true);
    this.textf_filename.setFont(javaFont);
    this.textf_filename.setBackground(SystemColor.window);
    this.textf_filename.setForeground(SystemColor.windowText);
    this.textf_filename.setEnabled(true);
    this.textf_filename.setVisible(true);
  } catch (Exception e) {
    e.printStackTrace();
  }

  try { // browseBtn
    DUPositionComponent(this.browseBtn, 268, 73, 50, 14, insets );
    this.browseBtn.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    this.browseBtn.setText("Browse...");
    this.browseBtn.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.browseBtn.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    this.browseBtn.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.browseBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.browseBtn.setMargin(new java.awt.Insets(2,5,2,5));
    this.browseBtn.setOpaque(true);
    this.browseBtn.setFont(javaFont);
    this.browseBtn.setBackground(SystemColor.control);
    this.browseBtn.setForeground(SystemColor.controlText);
    this.browseBtn.setEnabled(true);
    this.browseBtn.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // mlabel_3
    // Disabled and non-editable with the control background, this text area works as a wrapping
    // two-line label.
    DUPositionComponent(this.mlabel_3, 104, 36, 216, 17, insets );
    this.mlabel_3.setLineWrap(true);
    this.mlabel_3.setWrapStyleWord(true);
    this.mlabel_3.setText("What path and filename do you want to use for saving the SQL file?");
    this.mlabel_3.setEditable(false);
    this.mlabel_3.setOpaque(true);
    this.mlabel_3.setFont(javaFont);
    this.mlabel_3.setBackground(SystemColor.control);
    this.mlabel_3.setForeground(SystemColor.windowText);
    this.mlabel_3.setEnabled(false);
    this.mlabel_3.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // jlabel1
    DUPositionComponent(this.jlabel1, 8, 6, 85, 125, insets );
    this.jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    this.jlabel1.setBackground(SystemColor.control);
    this.jlabel1.setForeground(SystemColor.windowText);
    this.jlabel1.setEnabled(true);
    this.jlabel1.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  // Always true, because exceptions are caught and printed inside the blocks above.
  return ok;
}

}
