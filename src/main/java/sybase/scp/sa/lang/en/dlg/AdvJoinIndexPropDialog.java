/*
 * Builds a fixed-size AWT form showing join index properties. It has a "Join Index Type" group
 * with fixed type and status labels and an empty label, a "Comment" group holding a text area, OK
 * and Cancel buttons, and a "Type:" label placed on the form itself. The constructor runs create,
 * which calls createTheForm to add the components and then place each one in dialog units through
 * DUPositionComponent and DURectangle, scaled by the form's font metrics. No listeners are
 * attached here. destroy releases the form and exits the JVM for a main form.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.Window;

import powersoft.powerj.ui.GroupBox;
import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOPage;

public class AdvJoinIndexPropDialog extends GOPage {
  /**
   * When true, destroy ends the process; only setMainForm sets it.
   */
  protected boolean __mainForm;
  public GroupBox groupb_1 = new GroupBox();
  public Label label_type = new Label();
  public Label label_status = new Label();
  public Label label_2 = new Label();
  public GroupBox groupb_2 = new GroupBox();
  public TextArea texta_comment = new TextArea();
  public Button cb_OK = new Button();
  public Button cb_Cancel = new Button();
  public Label label_1 = new Label();

  /**
   * Converts dialog units to pixels using quarters of the average letter width (an integer
   * quotient over 52 letters) and quarters of half the font height. With width 7 and height 16, a
   * size of (255,65) becomes 446 by 130. Null metrics give an all-zero rectangle.
   */
  public Rectangle DURectangle(int argx1, int argy1, int argx2, int argy2) {
    final String av = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // average character width
    double dw = (fm != null) ? (fm.stringWidth(av) / av.length()) : 0;
    // half the font height
    double dh = (fm != null) ? (fm.getHeight() / 2.0) : 0;
    return new Rectangle((int) Math.round(dw * argx1 / 4.0),
        (int) Math.round(dh * argy1 / 4.0),
        (int) Math.round(dw * argx2 / 4.0),
        (int) Math.round(dh * argy2 / 4.0));
  }

  /**
   * The form itself is never shifted; children are offset by the left and top of argi only, and
   * not at all when argi is null.
   */
  public void DUPositionComponent(Component argc, int argx1, int argy1, int argx2, int argy2, Insets argi) {
    Rectangle r = DURectangle(argx1, argy1, argx2, argy2);
    // add the insets of the parent
    if (argc != this && argi != null) {
      r.x += argi.left;
      r.y += argi.top;
    }
    argc.setBounds(r);
  }


  public void setMainForm(boolean ismain) {
   this.__mainForm = ismain;
  }

  public boolean isMainForm() {
    return this.__mainForm;
  }

  /**
   * Always runs createTheForm, since rc starts true, and passes on its result and exceptions.
   */
  public boolean create() throws Exception {
    boolean rc = true;
    if( rc ) {
      rc = createTheForm();
    }
    return rc;
  }

  /**
   * Disposes a Window or else removes the peer; a main form then exits the JVM with status 0, so
   * true is returned only for other forms.
   */
  public synchronized boolean destroy() {
    if ( ((Object)this) instanceof Window ) {
      ((Window)(Object)this).dispose();
    } else {
      removeNotify();
    }
    if ( isMainForm() ) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * Exceptions from building the form are printed, not thrown, so the object can exist partly
   * built.
   */
  public AdvJoinIndexPropDialog() {
    try {
      create();
    } catch (Exception ex) {
      System.err.println(ex.toString() + " " + ex.getMessage());
    }
  }
  
  public void processEvent(AWTEvent evt) {
    super.processEvent(evt);
  }

  /**
   * Adds every component, then places and styles each one in its own try block, so one failure
   * leaves the rest intact.
   */
  private boolean createTheForm() throws Exception {
    boolean rc = true;

    // Set before any positioning because DURectangle measures this font.
    this.setFont(new Font("Dialog", 0, 12));
    Insets ai = (Insets) getInsets().clone();
    java.awt.Font cc;
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // The form has no layout manager; each group box gets its own ResizePercentLayout.
    this.setLayout(null);
    ResizePercentLayout rpl = new ResizePercentLayout();
    groupb_1.setLayout(rpl);
    this.add(groupb_1);
    groupb_1.add(label_type);
    groupb_1.add(label_status);
    groupb_1.add(label_2);
    ResizePercentLayout rpl1 = new ResizePercentLayout();
    groupb_2.setLayout(rpl1);
    this.add(groupb_2);
    groupb_2.add(texta_comment);
    this.add(cb_OK);
    this.add(cb_Cancel);
    this.add(label_1);

    this.DUPositionComponent(this, 0,0,267,208,ai);
    cc = new java.awt.Font("Dialog", 0, 12);
    Insets gbi = null;
    try {
      this.DUPositionComponent(groupb_1, 5,5,255,65,ai);
      groupb_1.setText("Join Index Type");
      groupb_1.setFont(cc);
      groupb_1.setBackground(SystemColor.control);
      groupb_1.setForeground(SystemColor.controlText);
      groupb_1.setEnabled(true);
      groupb_1.setVisible(true);
      // Taken after the group box text and font are set, so children are offset by its current
      // insets; gbi stays null if this block throws.
      gbi = groupb_1.getInsets();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(label_type, 20,15,140,15,gbi);
      // The spaces pad the value into a column after the caption within a single label.
      label_type.setText("Type:                         Denormalized");
      label_type.setAlignment(Label.LEFT);
      label_type.setFont(cc);
      label_type.setBackground(SystemColor.control);
      label_type.setForeground(SystemColor.controlText);
      label_type.setEnabled(true);
      label_type.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(label_status, 20,30,125,15,gbi);
      label_status.setText("Status:                      Unusable");
      label_status.setAlignment(Label.LEFT);
      label_status.setFont(cc);
      label_status.setBackground(SystemColor.control);
      label_status.setForeground(SystemColor.controlText);
      label_status.setEnabled(true);
      label_status.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // An empty label placed on label_type's row, 80 units in.
      this.DUPositionComponent(label_2, 80,15,40,10,gbi);
      label_2.setText("");
      label_2.setAlignment(Label.LEFT);
      label_2.setFont(cc);
      label_2.setBackground(SystemColor.control);
      label_2.setForeground(SystemColor.controlText);
      label_2.setEnabled(true);
      label_2.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    cc = new java.awt.Font("Dialog", 0, 12);
    Insets gbi1 = null;
    try {
      this.DUPositionComponent(groupb_2, 5,80,255,105,ai);
      groupb_2.setText("Comment");
      groupb_2.setFont(cc);
      groupb_2.setBackground(SystemColor.control);
      groupb_2.setForeground(SystemColor.controlText);
      groupb_2.setEnabled(true);
      groupb_2.setVisible(true);
      gbi1 = groupb_2.getInsets();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(texta_comment, 5,10,245,90,gbi1);
      texta_comment.setFont(cc);
      texta_comment.setBackground(SystemColor.control);
      texta_comment.setForeground(SystemColor.controlText);
      texta_comment.setEnabled(true);
      texta_comment.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // The buttons sit on the form and use ai; they get their own Font instances rather than cc.
      this.DUPositionComponent(cb_OK, 145,190,55,14,ai);
      cb_OK.setLabel("OK");
      cb_OK.setFont(new Font("Dialog", 0, 12));
      cb_OK.setBackground(SystemColor.control);
      cb_OK.setForeground(SystemColor.controlText);
      cb_OK.setEnabled(true);
      cb_OK.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(cb_Cancel, 205,190,55,14,ai);
      cb_Cancel.setLabel("Cancel");
      cb_Cancel.setFont(new Font("Dialog", 0, 12));
      cb_Cancel.setBackground(SystemColor.control);
      cb_Cancel.setForeground(SystemColor.controlText);
      cb_Cancel.setEnabled(true);
      cb_Cancel.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // Placed on the form with ai rather than inside a group box, at 134,103 dialog units.
      this.DUPositionComponent(label_1, 134,103,50,15,ai);
      label_1.setText("Type:");
      label_1.setAlignment(Label.LEFT);
      label_1.setFont(new Font("Dialog", 0, 12));
      label_1.setBackground(SystemColor.control);
      label_1.setForeground(SystemColor.controlText);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // The three labels register with rpl and the text area with rpl1, each with a zero rectangle,
    // matching the box each was added to.
    rpl.setResizePercent(label_type, new Rectangle(0,0,0,0));
    rpl.setResizePercent(label_status, new Rectangle(0,0,0,0));
    rpl.setResizePercent(label_2, new Rectangle(0,0,0,0));
    rpl1.setResizePercent(texta_comment, new Rectangle(0,0,0,0));
    
    return rc;
  }

}
