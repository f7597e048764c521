/*
 * Builds the options page of the log translation wizard. It asks how to translate the transaction
 * log through three independent checkboxes and two mutually exclusive radio buttons, plus a time
 * field with a format hint. The constructor runs create, then createTheForm, which sets the font,
 * disables the layout manager and adds each child. Each child is then placed in dialog units
 * converted to pixels by DURectangle from the current font's metrics, so the font must be set
 * before anything is measured. Only the ButtonGroup ties any of these controls together. destroy
 * removes the page and exits the JVM when this is the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.SystemColor;

import sybase.scf.go.GOJPage;

public class TranslateLogWizGOPage3 extends GOJPage  {

	/**
	 * Tested only in destroy; when true, destroying the page calls System.exit.
	 */
	protected boolean __mainForm;
/**
 * Holds checkbox_LastOnly and checkbox_FromTime so that at most one of them is selected. Neither
 * starts selected, since no setSelected call is made here.
 */
protected javax.swing.ButtonGroup radio_TranslateFrom = new javax.swing.ButtonGroup();
	public transient javax.swing.JLabel label_1 = new javax.swing.JLabel();
	public transient javax.swing.JCheckBox checkbox_InclUncommit = new javax.swing.JCheckBox();
	public transient javax.swing.JCheckBox checkbox_ANSIOnly = new javax.swing.JCheckBox();
	/**
	 * This checkbox is not in radio_TranslateFrom, so it toggles independently of the two radio
	 * buttons below it.
	 */
	public transient javax.swing.JCheckBox checkbox_TranFromCheck = new javax.swing.JCheckBox();
	public transient javax.swing.JRadioButton checkbox_LastOnly = new javax.swing.JRadioButton();
	public transient javax.swing.JRadioButton checkbox_FromTime = new javax.swing.JRadioButton();
	public transient javax.swing.JTextField textf_time = new javax.swing.JTextField();
	public transient javax.swing.JLabel label_2 = new javax.swing.JLabel();
	public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();

/**
 * Horizontal units are a quarter of the average letter width, which is truncated by integer
 * division; vertical units are an eighth of the font height. For example, a 52-letter width of 370
 * gives a base of 7 and a height of 16 gives a base of 8, so (128, 71) maps to (224, 142) pixels.
 * Null font metrics make every result zero-sized.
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
 * Adds the container's left and top insets to each child so nothing overlaps the border. The page
 * itself and a null insets get no shift.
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
 * Disposes the page if it is a window and otherwise removes its native peer. For the main form it
 * then forces collection and finalization and exits, so true is only returned for pages that are
 * not the main form.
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
 * Exceptions from building the form are printed to standard error and not rethrown, so
 * construction never fails outright.
 */
public TranslateLogWizGOPage3() {
  try {
    create();
  }
  catch(Exception ex) {
    System.err.println(ex.toString() + " " + ex.getMessage());
  }
}

/**
 * Only forwards to the superclass; events are handled there unchanged.
 */
public void processEvent(AWTEvent e) { super.processEvent(e); }

private boolean createTheForm() throws Exception {
  boolean ok = true;

  java.awt.Insets insets = null;

  Font javaFont = new Font("Dialog", Font.PLAIN, 12);
  
  // Has to precede every placement call, since DURectangle measures with this component's font.
  this.setFont(javaFont);

  // The insets are copied once and the copy is reused for all children below.
  insets = (java.awt.Insets)this.getInsets().clone();

  this.setBackground(SystemColor.control);
  this.setForeground(SystemColor.controlText);

  // Without a layout manager the bounds set through DUPositionComponent stay as computed.
  this.setLayout(null);

  this.add(this.label_1);
  this.add(this.checkbox_InclUncommit);
  this.add(this.checkbox_ANSIOnly);
  this.add(this.checkbox_TranFromCheck);
  this.add(this.checkbox_LastOnly);
  this.add(this.checkbox_FromTime);
  this.add(this.textf_time);
  this.add(this.label_2);
  this.add(this.jlabel1);

  // The page is 332 by 140 dialog units, which is 581 by 280 pixels with bases of 7 and 8.
  DUPositionComponent(this, 0, 0, 332, 140, insets );

  // Each child gets its own try block, so one failure is printed and the others are still
  // configured.
  try { // label_1
    DUPositionComponent(this.label_1, 104, 17, 216, 8, insets );
    this.label_1.setText("How would you like to translate the transaction log?");
    this.label_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.label_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.label_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.label_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.label_1.setFont(javaFont);
    this.label_1.setBackground(SystemColor.control);
    this.label_1.setForeground(SystemColor.windowText);
    this.label_1.setEnabled(true);
    this.label_1.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // checkbox_InclUncommit
    // The options are stacked roughly 12 dialog units apart, from y 33 down to the hint label at y
    // 110.
    DUPositionComponent(this.checkbox_InclUncommit, 112, 33, 208, 10, insets );
    this.checkbox_InclUncommit.setText("Include Uncommitted Transactions");
    this.checkbox_InclUncommit.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.checkbox_InclUncommit.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.checkbox_InclUncommit.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.checkbox_InclUncommit.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.checkbox_InclUncommit.setBorderPainted(false);
    this.checkbox_InclUncommit.setMargin(new java.awt.Insets(2,2,2,2));
    this.checkbox_InclUncommit.setOpaque(true);
    this.checkbox_InclUncommit.setFont(javaFont);
    this.checkbox_InclUncommit.setBackground(SystemColor.control);
    this.checkbox_InclUncommit.setForeground(SystemColor.windowText);
    this.checkbox_InclUncommit.setEnabled(true);
    this.checkbox_InclUncommit.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // checkbox_ANSIOnly
    DUPositionComponent(this.checkbox_ANSIOnly, 112, 45, 208, 12, insets );
    this.checkbox_ANSIOnly.setText("Generate ANSI SQL Only");
    this.checkbox_ANSIOnly.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.checkbox_ANSIOnly.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.checkbox_ANSIOnly.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.checkbox_ANSIOnly.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.checkbox_ANSIOnly.setBorderPainted(false);
    this.checkbox_ANSIOnly.setMargin(new java.awt.Insets(2,2,2,2));
    this.checkbox_ANSIOnly.setOpaque(true);
    this.checkbox_ANSIOnly.setFont(javaFont);
    this.checkbox_ANSIOnly.setBackground(SystemColor.control);
    this.checkbox_ANSIOnly.setForeground(SystemColor.windowText);
    this.checkbox_ANSIOnly.setEnabled(true);
    this.checkbox_ANSIOnly.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // checkbox_TranFromCheck
    DUPositionComponent(this.checkbox_TranFromCheck, 112, 58, 208, 12, insets );
    this.checkbox_TranFromCheck.setText("Translate from a Previous Checkpoint Only");
    this.checkbox_TranFromCheck.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.checkbox_TranFromCheck.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.checkbox_TranFromCheck.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.checkbox_TranFromCheck.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.checkbox_TranFromCheck.setBorderPainted(false);
    this.checkbox_TranFromCheck.setMargin(new java.awt.Insets(2,2,2,2));
    this.checkbox_TranFromCheck.setOpaque(true);
    this.checkbox_TranFromCheck.setFont(javaFont);
    this.checkbox_TranFromCheck.setBackground(SystemColor.control);
    this.checkbox_TranFromCheck.setForeground(SystemColor.windowText);
    this.checkbox_TranFromCheck.setEnabled(true);
    this.checkbox_TranFromCheck.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // checkbox_LastOnly
    // The x of 128 indents the radio buttons 16 dialog units past the checkboxes; the indent is
    // only visual.
    DUPositionComponent(this.checkbox_LastOnly, 128, 71, 192, 12, insets );
// Joining the group means that selecting this button clears checkbox_FromTime, and the reverse.
this.radio_TranslateFrom.add(this.checkbox_LastOnly);
    this.checkbox_LastOnly.setText("Translate from Last Checkpoint Only");
    this.checkbox_LastOnly.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.checkbox_LastOnly.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.checkbox_LastOnly.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.checkbox_LastOnly.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.checkbox_LastOnly.setBorderPainted(false);
    this.checkbox_LastOnly.setMargin(new java.awt.Insets(2,2,2,2));
    this.checkbox_LastOnly.setOpaque(true);
    this.checkbox_LastOnly.setFont(javaFont);
    this.checkbox_LastOnly.setBackground(SystemColor.control);
    this.checkbox_LastOnly.setForeground(SystemColor.windowText);
    this.checkbox_LastOnly.setEnabled(true);
    this.checkbox_LastOnly.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // checkbox_FromTime
    DUPositionComponent(this.checkbox_FromTime, 128, 83, 192, 12, insets );
this.radio_TranslateFrom.add(this.checkbox_FromTime);
    this.checkbox_FromTime.setText("Translate from Last Checkpoint Prior to:");
    this.checkbox_FromTime.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.checkbox_FromTime.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.checkbox_FromTime.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.checkbox_FromTime.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.checkbox_FromTime.setBorderPainted(false);
    this.checkbox_FromTime.setMargin(new java.awt.Insets(2,2,2,2));
    this.checkbox_FromTime.setOpaque(true);
    this.checkbox_FromTime.setFont(javaFont);
    this.checkbox_FromTime.setBackground(SystemColor.control);
    this.checkbox_FromTime.setForeground(SystemColor.windowText);
    this.checkbox_FromTime.setEnabled(true);
    this.checkbox_FromTime.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // textf_time
    // The entered time is kept as plain text; this class neither parses nor validates it.
    DUPositionComponent(this.textf_time, 140, 96, 180, 12, insets );
    this.textf_time.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.textf_time.setOpaque(true);
    this.textf_time.setFont(javaFont);
    this.textf_time.setBackground(SystemColor.window);
    this.textf_time.setForeground(SystemColor.windowText);
    this.textf_time.setEnabled(true);
    this.textf_time.setVisible(true);
  } catch (Exception e) {
    e.printStackTrace();
  }

  try { // label_2
    // This hint sits directly under textf_time, with the same left edge at x 140.
    DUPositionComponent(this.label_2, 140, 110, 116, 8, insets );
    this.label_2.setText("(Example: 1998/OCT/27 13:00)");
    this.label_2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    this.label_2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    this.label_2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    this.label_2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    this.label_2.setFont(javaFont);
    this.label_2.setBackground(SystemColor.control);
    this.label_2.setForeground(SystemColor.windowText);
    this.label_2.setEnabled(true);
    this.label_2.setVisible(true);
    } catch (Exception e) {
  e.printStackTrace();
  }

  try { // jlabel1
    // This bold label covers nearly the full page height on the left; no text is set for it here.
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

  // Always true; failures inside the blocks above are only printed.
  return ok;
}

}
