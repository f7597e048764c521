/*
 * Builds a fixed-size Swing form for column settings. It has a "Constraints" box with unique and
 * allow-NULL checkboxes and a read-only check text editor, an "IQ UNIQUE" box with a checkbox, a
 * wrapped prompt and a distinct-count field, and OK and Cancel buttons. The constructor calls
 * create, which runs createTheForm to add every component and then place each one through
 * DUPositionComponent. DUPositionComponent turns dialog units into pixels with DURectangle, using
 * the form's current font metrics, and shifts children by their parent's insets. No listeners are
 * attached here; the public fields expose the components to other code, and destroy tears the form
 * down and, for a main form, ends the JVM.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.beans.Beans;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.editor.EditorComponent;
import sybase.scf.go.GOJPage;

public class AdvColumnPropDialogIQ extends GOJPage {
  /**
   * When true, destroy exits the whole process after releasing the form; only setMainForm changes
   * it.
   */
  protected boolean __mainForm;
  public transient JPanel groupb_2 = new JPanel();
  public transient JCheckBox checkbox_unique = new JCheckBox();
  public transient JCheckBox checkbox_allowsNull = new JCheckBox();
  public transient JLabel label_1 = new JLabel();
  /**
   * Stays null until createTheForm fills it through instantiateBean, and remains null if the bean
   * cannot be created.
   */
  public transient EditorComponent texta_check = null;
  public transient JButton cb_ok = new JButton();
  public transient JButton cb_cancel = new JButton();
  public transient JPanel groupb_1 = new JPanel();
  public transient JCheckBox checkbox_iqUnique = new JCheckBox();
  public JTextArea mlabel_1 = new JTextArea();
  public transient JTextField textf_uniqueCt = new JTextField();

  /**
   * Converts dialog units to pixels: x values are quarters of the average letter width and y
   * values are quarters of half the font height, with width and height on the same scale as
   * position. For example, if the 52 letters measure 364 pixels and the font height is 16, dw is 7
   * and dh is 8, so (150,230,55,14) becomes (263,460,96,28) after rounding.
   */
  public Rectangle DURectangle(int argx1, int argy1, int argx2, int argy2) {
    final String av = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    // Measures the form's current font, so the font must be set before any positioning; null
    // metrics make every result zero. The letter width is divided as integers before widening, so
    // 370 pixels over 52 letters also gives 7.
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
   * Places argc at the converted rectangle. The form itself is never offset; children are shifted
   * by argi's left and top only, and a null argi leaves them at the raw converted position. Right
   * and bottom insets are not used.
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
   * Creates a bean by class name through this class's own loader and returns null on any failure.
   * Only missing classes and I/O errors print a message; security errors and every other Throwable
   * are swallowed without output.
   */
  protected Object instantiateBean(String beanName) {
    Object bean = null;

    try {
      bean = Beans.instantiate(getClass().getClassLoader(), beanName);
    } catch (ClassNotFoundException cnfe) {
      System.err.println("Unable to find class " + beanName);
    } catch (IOException ioe) {
      System.err.println("I/O exception while instantiating class " + beanName);
    } catch(SecurityException se){
      // Do nothing
    } catch(Throwable t){
      // Do nothing
    }

    return bean;
  }

  /**
   * rc starts true, so createTheForm always runs; its result is returned and its exceptions pass
   * to the caller.
   */
  public boolean create() throws Exception {
    boolean rc = true;
    if( rc ) {
      rc = createTheForm();
    }
    return rc;
  }

  /**
   * Disposes the form when it is a Window, otherwise releases its native peer. A main form then
   * collects garbage, runs finalizers and exits with status 0, so true is returned only for forms
   * that are not main.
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
   * Builds the whole form during construction; a failure is printed and swallowed, which can leave
   * the form partly built with later components unplaced.
   */
  public AdvColumnPropDialogIQ() {
    try {
      create();
    } catch (Exception ex) {
      System.err.println(ex.toString() + " " + ex.getMessage());
    }
  }

  /**
   * Adds nothing to the superclass's event handling.
   */
  public void processEvent(AWTEvent evt) {
    super.processEvent(evt);
  }

  /**
   * Adds all components first, then sizes and styles each one in its own try block, so one failure
   * does not stop the rest. It returns true unless an exception escapes from the unguarded adding
   * steps.
   */
  private boolean createTheForm() throws Exception  {
    boolean rc = true;

    // Set first because every later DURectangle call measures this font; changing it afterwards
    // would not move components already placed.
    this.setFont(new Font("Dialog", 0, 12));
    // A copy of the form's insets, used to offset its direct children; the form itself ignores
    // them in DUPositionComponent.
    Insets ai = (Insets) getInsets().clone();
    java.awt.Font cc;
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // With no layout manager, the form's children stay exactly where setBounds puts them.
    this.setLayout(null);
    ResizePercentLayout rpl = new ResizePercentLayout();
    groupb_2.setLayout(rpl);
    this.add(groupb_2);
    groupb_2.add(checkbox_unique);
    groupb_2.add(checkbox_allowsNull);
    groupb_2.add(label_1);
    // The editor is created by class name rather than with new; if that fails, texta_check stays
    // null.
    texta_check = (EditorComponent) instantiateBean("sybase.scf.editor.EditorComponent");
    groupb_2.add(texta_check);
    this.add(cb_ok);
    this.add(cb_cancel);
    // groupb_1 has no layout manager, so its children keep their fixed bounds; only groupb_2 uses
    // rpl.
    groupb_1.setLayout(null);
    this.add(groupb_1);
    groupb_1.add(checkbox_iqUnique);
    groupb_1.add(mlabel_1);
    groupb_1.add(textf_uniqueCt);

    // Sizes the form to 265 by 253 dialog units at the origin; no insets are added because argc is
    // the form.
    this.DUPositionComponent(this, 0,0,265,253,ai);
    cc = new java.awt.Font("Dialog", 0, 12);
    Insets gbi = null;
    try {
      this.DUPositionComponent(groupb_2, 5,120,255,105,ai);
      groupb_2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new java.awt.Color(153,153,153), 1), "Constraints", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", 0, 12), java.awt.Color.black));
      groupb_2.setOpaque(true);
      groupb_2.setFont(cc);
      groupb_2.setBackground(SystemColor.control);
      groupb_2.setForeground(SystemColor.windowText);
      groupb_2.setEnabled(true);
      groupb_2.setVisible(true);
      // Read after the titled border is set, so gbi includes the border and title space and the
      // children start inside it. If this block throws, gbi stays null and the children are placed
      // without an offset.
      gbi = groupb_2.getInsets();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // Positioned relative to groupb_2 through gbi, not relative to the form.
      this.DUPositionComponent(checkbox_unique, 15,2,100,15,gbi);
      checkbox_unique.setText("Values are unique");
      checkbox_unique.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_unique.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_unique.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_unique.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_unique.setBorderPainted(false);
      checkbox_unique.setMargin(new java.awt.Insets(2,2,2,2));
      checkbox_unique.setOpaque(true);
      checkbox_unique.setFont(cc);
      checkbox_unique.setBackground(SystemColor.control);
      checkbox_unique.setForeground(SystemColor.windowText);
      checkbox_unique.setEnabled(true);
      checkbox_unique.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(checkbox_allowsNull, 135,2,100,15,gbi);
      checkbox_allowsNull.setText("Column allows NULL");
      checkbox_allowsNull.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_allowsNull.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_allowsNull.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_allowsNull.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_allowsNull.setBorderPainted(false);
      checkbox_allowsNull.setMargin(new java.awt.Insets(2,2,2,2));
      checkbox_allowsNull.setOpaque(true);
      checkbox_allowsNull.setFont(cc);
      checkbox_allowsNull.setBackground(SystemColor.control);
      checkbox_allowsNull.setForeground(SystemColor.windowText);
      checkbox_allowsNull.setEnabled(true);
      checkbox_allowsNull.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(label_1, 15,15,45,15,gbi);
      label_1.setText("Check:");
      label_1.setVerticalAlignment(SwingConstants.CENTER);
      label_1.setHorizontalAlignment(SwingConstants.LEFT);
      label_1.setVerticalTextPosition(SwingConstants.CENTER);
      label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_1.setFont(cc);
      label_1.setBackground(SystemColor.control);
      label_1.setForeground(SystemColor.windowText);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(texta_check, 15,28,230,60,gbi);
      texta_check.setText("");
      // Read-only here: the check text is shown but cannot be typed into.
      texta_check.setEditable(false);
      texta_check.setOpaque(true);
      texta_check.setFont(cc);
      texta_check.setBackground(SystemColor.control);
      texta_check.setForeground(SystemColor.controlText);
      texta_check.setEnabled(true);
      texta_check.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // The buttons belong to the form, so they use ai. With the example metrics above, OK lands
      // at (263,460), sized 96 by 28, plus the form's left and top insets.
      this.DUPositionComponent(cb_ok, 150,230,55,14,ai);
      cb_ok.setHorizontalAlignment(SwingConstants.CENTER);
      cb_ok.setText("OK");
      cb_ok.setVerticalAlignment(SwingConstants.CENTER);
      cb_ok.setHorizontalAlignment(SwingConstants.CENTER);
      cb_ok.setVerticalTextPosition(SwingConstants.CENTER);
      cb_ok.setHorizontalTextPosition(SwingConstants.RIGHT);
      cb_ok.setMargin(new java.awt.Insets(2,14,2,14));
      cb_ok.setOpaque(true);
      cb_ok.setFont(cc);
      cb_ok.setBackground(SystemColor.control);
      cb_ok.setForeground(SystemColor.controlText);
      cb_ok.setEnabled(true);
      cb_ok.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(cb_cancel, 210,230,50,14,ai);
      cb_cancel.setHorizontalAlignment(SwingConstants.CENTER);
      cb_cancel.setText("Cancel");
      cb_cancel.setVerticalAlignment(SwingConstants.CENTER);
      cb_cancel.setHorizontalAlignment(SwingConstants.CENTER);
      cb_cancel.setVerticalTextPosition(SwingConstants.CENTER);
      cb_cancel.setHorizontalTextPosition(SwingConstants.RIGHT);
      cb_cancel.setMargin(new java.awt.Insets(2,14,2,14));
      cb_cancel.setOpaque(true);
      cb_cancel.setFont(cc);
      cb_cancel.setBackground(SystemColor.control);
      cb_cancel.setForeground(SystemColor.controlText);
      cb_cancel.setEnabled(true);
      cb_cancel.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    cc = new java.awt.Font("Dialog", 0, 12);
    Insets gbi1 = null;
    try {
      this.DUPositionComponent(groupb_1, 8,5,255,110,ai);
      groupb_1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new java.awt.Color(153,153,153), 1), "IQ UNIQUE", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", 0, 12), java.awt.Color.black));
      groupb_1.setOpaque(true);
      groupb_1.setFont(cc);
      groupb_1.setBackground(SystemColor.control);
      groupb_1.setForeground(SystemColor.windowText);
      groupb_1.setEnabled(true);
      groupb_1.setVisible(true);
      // Captured after the border, as gbi is, so groupb_1's children sit inside its titled frame.
      gbi1 = groupb_1.getInsets();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // This checkbox gets no text; the wrapped text area placed to its right at x 40 carries the
      // prompt.
      this.DUPositionComponent(checkbox_iqUnique, 25,20,10,10,gbi1);
      checkbox_iqUnique.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_iqUnique.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_iqUnique.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_iqUnique.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_iqUnique.setBorderPainted(false);
      checkbox_iqUnique.setMargin(new java.awt.Insets(2,2,2,2));
      checkbox_iqUnique.setOpaque(true);
      checkbox_iqUnique.setFont(cc);
      checkbox_iqUnique.setBackground(SystemColor.control);
      checkbox_iqUnique.setForeground(SystemColor.windowText);
      checkbox_iqUnique.setEnabled(true);
      checkbox_iqUnique.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // A wrapping text area: line and word wrap split the prompt across its 25-unit height.
      this.DUPositionComponent(mlabel_1, 40,20,200,25,gbi1);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("Specify the (approximate) number of distinct values for the column:");
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(cc);
      mlabel_1.setBackground(SystemColor.control);
      mlabel_1.setForeground(SystemColor.windowText);
      mlabel_1.setEnabled(true);
      mlabel_1.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      this.DUPositionComponent(textf_uniqueCt, 90,50,50,15,gbi1);
      textf_uniqueCt.setHorizontalAlignment(SwingConstants.LEFT);
      textf_uniqueCt.setOpaque(true);
      textf_uniqueCt.setFont(cc);
      textf_uniqueCt.setBackground(SystemColor.window);
      textf_uniqueCt.setForeground(SystemColor.windowText);
      textf_uniqueCt.setEnabled(true);
      textf_uniqueCt.setVisible(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Each of the four components added to groupb_2 gets a zero rectangle in rpl. groupb_1's
    // children are not registered, since that box has no layout manager.
    rpl.setResizePercent(checkbox_unique, new Rectangle(0,0,0,0));
    rpl.setResizePercent(checkbox_allowsNull, new Rectangle(0,0,0,0));
    rpl.setResizePercent(label_1, new Rectangle(0,0,0,0));
    rpl.setResizePercent(texta_check, new Rectangle(0,0,0,0));

    return rc;
  }

}
