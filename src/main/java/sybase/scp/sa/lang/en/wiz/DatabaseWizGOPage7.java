/*
 * Builds one fixed-layout wizard page offering two optional installs, base Java classes and
 * jConnect meta-information support, each with a question text and a checkbox. The constructor
 * runs create, which runs createTheForm. That method sets the font, then places each child in
 * design units through DUPositionComponent, with pixels derived from the font metrics in
 * DURectangle. The __mainForm flag, set through setMainForm, decides whether destroy also exits
 * the process; no listeners or result accessors are defined here.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage7 extends GOJPage {
  /**
   * Consulted only by destroy, where true causes a JVM exit.
   */
  protected boolean __mainForm;
  public transient JCheckBox boxJava = new JCheckBox();
  public transient JCheckBox boxJConnect = new JCheckBox();
  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea multiLineLabel1 = new JTextArea();
  /**
   * Holds the jConnect question shown above boxJConnect.
   */
  public transient JTextArea mlabel_1 = new JTextArea();
  /**
   * Holds the Java-classes question shown above boxJava.
   */
  public transient JTextArea jtexta_1 = new JTextArea();

  /** Converts design units into a pixel rectangle based on the current font metrics. */
  public Rectangle DURectangle (
      int dux,
      int duy,
      int duwidth,
      int duheight) {

    // Letter width is averaged over all 52 upper- and lower-case letters of the current font.
    String TheAlphabet =
      new String ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    FontMetrics fontMetrics = getFontMetrics (getFont());

    // The int division truncates before the cast, so an alphabet 390 pixels wide gives 7, not 7.5;
    // missing metrics give 0 and zero-sized bounds.
    double dWidthForLetter = (fontMetrics != null) ?
      (double)  (fontMetrics.stringWidth (TheAlphabet) / TheAlphabet.length()) : 0;
    // A vertical unit is half the font height, so a 16-pixel font gives 8.
    double dHeightForLetter = (fontMetrics != null) ?
      fontMetrics.getHeight() / 2.0 : 0;

    // A quarter of each base value per design unit: with 7 and 8, boxJava's (135, 63, 112, 8)
    // becomes x 236, y 126, width 196, height 16 before the inset shift.
    return new Rectangle (
      (int) Math.round ( (dWidthForLetter * (double) dux) / 4),
      (int) Math.round ( (dHeightForLetter * (double) duy) / 4),
      (int) Math.round ( (dWidthForLetter * (double) duwidth) / 4),
      (int) Math.round ( (dHeightForLetter * (double) duheight) / 4 ) );
  }

  public void DUPositionComponent  (
      Component  component,
      int   duposx,
      int   duposy,
      int   duwidth,
      int   duheight,
      Insets insets) {

    Rectangle  tempposrect = DURectangle  (
         duposx, duposy, duwidth, duheight);

    // add border to position on client
    if (component != this && insets != null) {
       tempposrect.x += insets.left;
       tempposrect.y += insets.top;
      }

    // Effective only because createTheForm switches off the layout manager.
    component.setBounds (tempposrect);
  }

  public void setMainForm (boolean mainForm) {
    __mainForm = mainForm;
  }

  public boolean isMainForm() {
    return __mainForm;
  }

  public boolean create() throws Exception {
    boolean retAns = true;
    retAns = retAns && createTheForm();
    return retAns;
  }

  public synchronized boolean destroy()  {
    // Windows are disposed; any other container just drops its native peer.
    if ( (Object) this instanceof Window)
      ( (Window) (Object) this).dispose();
    else
      removeNotify();
    // A main form shuts the JVM down here, so returning true happens only for other pages.
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  public DatabaseWizGOPage7() {
   try {
        create();
    }
    catch (Exception e) {
        // Failures while building are printed and not rethrown, so the page is still constructed.
        System.err.println(e.toString() + " "  + e.getMessage());
    };

  }

  public void processEvent(AWTEvent e) {
    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception {

    // Set before positioning because DURectangle reads metrics from getFont().
    Font  globalfont = new Font ("Dialog", Font.PLAIN, 12);
    setFont (globalfont);
    boolean noerrorflag = true;

    // A single copy of the border insets is shared by every DUPositionComponent call below.
    Insets insets = (Insets) getInsets().clone();

    setBackground (SystemColor.control);
    setForeground (SystemColor.controlText);
    // With a null layout the design-unit bounds are the final positions.
    setLayout (null);

    // add components to container
    add (boxJava);
    add (boxJConnect);
    add (jlabel1);
    add (multiLineLabel1);
    add (mlabel_1);
    add (jtexta_1);

    // ---- set main container props ----

    DUPositionComponent (this, 0, 0, 328, 135, insets);

    // ---- set props from components ----
    // boxJava
    try {
      // Each block has its own try, so one failing child is printed and skipped while the rest are
      // configured.
      DUPositionComponent (boxJava, 135, 63, 112, 8, insets);
      boxJava.setText ("Install base Java classes");
      boxJava.setVerticalAlignment (SwingConstants.CENTER);
      boxJava.setHorizontalAlignment (SwingConstants.LEFT);
      boxJava.setVerticalTextPosition (SwingConstants.CENTER);
      boxJava.setHorizontalTextPosition (SwingConstants.RIGHT);
      boxJava.setBorderPainted (false);
      boxJava.setMargin (new Insets (2, 2, 2, 2));
      boxJava.setOpaque (true);
      boxJava.setFont (globalfont);
      boxJava.setBackground (SystemColor.control);
      boxJava.setForeground (SystemColor.windowText);
      boxJava.setEnabled (true);
      boxJava.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // boxJConnect
    try {
      DUPositionComponent (boxJConnect, 136, 104, 167, 10, insets);
      boxJConnect.setText ("Install jConnect meta-information support");
      boxJConnect.setVerticalAlignment (SwingConstants.CENTER);
      boxJConnect.setHorizontalAlignment (SwingConstants.LEFT);
      boxJConnect.setVerticalTextPosition (SwingConstants.CENTER);
      boxJConnect.setHorizontalTextPosition (SwingConstants.RIGHT);
      boxJConnect.setBorderPainted (false);
      boxJConnect.setMargin (new Insets (2, 2, 2, 2));
      boxJConnect.setOpaque (true);
      boxJConnect.setFont (globalfont);
      boxJConnect.setBackground (SystemColor.control);
      boxJConnect.setForeground (SystemColor.windowText);
      boxJConnect.setEnabled (true);
      boxJConnect.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // jlabel1
    try {
      // Bold font and bounds only; no text is set on this label here.
      DUPositionComponent (jlabel1, 8, 6, 85, 125, insets);
      jlabel1.setVerticalAlignment (SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment (SwingConstants.LEFT);
      jlabel1.setVerticalTextPosition (SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition (SwingConstants.RIGHT);
      jlabel1.setFont (new Font ("Dialog", Font.BOLD, 12));
      jlabel1.setBackground (SystemColor.control);
      jlabel1.setForeground (SystemColor.windowText);
      jlabel1.setEnabled (true);
      jlabel1.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // multiLineLabel1
    try {
      // Not editable and disabled, so this text area serves as a wrapping label.
      DUPositionComponent (multiLineLabel1, 100, 10, 223, 32, insets);
      multiLineLabel1.setLineWrap (true);
      multiLineLabel1.setWrapStyleWord (true);
      multiLineLabel1.setText ("Installing base Java classes will allow you to use Java classes in stored procedures and table definitions. Both options can be installed at a later time if you choose to omit them now.");
      multiLineLabel1.setEditable (false);
      multiLineLabel1.setOpaque (true);
      multiLineLabel1.setFont (globalfont);
      multiLineLabel1.setBackground (SystemColor.control);
      multiLineLabel1.setForeground (SystemColor.windowText);
      multiLineLabel1.setEnabled (false);
      multiLineLabel1.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // mlabel_1
    try {
      // Placed at y 84, between the two checkboxes, so it reads as the prompt for boxJConnect.
      DUPositionComponent (mlabel_1, 100, 84, 225, 16, insets);
      mlabel_1.setLineWrap (true);
      mlabel_1.setWrapStyleWord (true);
      mlabel_1.setText ("Will You use jConnect to access meta-information on the database?");
      mlabel_1.setEditable (false);
      mlabel_1.setOpaque (true);
      mlabel_1.setFont (globalfont);
      mlabel_1.setBackground (SystemColor.control);
      mlabel_1.setForeground (SystemColor.windowText);
      mlabel_1.setEnabled (false);
      mlabel_1.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // jtexta_1
    try {
      // Placed at y 51, just above boxJava at y 63, so it reads as that checkbox's prompt.
      DUPositionComponent (jtexta_1, 100, 51, 225, 8, insets);
      jtexta_1.setLineWrap (true);
      jtexta_1.setWrapStyleWord (true);
      jtexta_1.setText ("Do you want to install the base Java classes in the database?");
      jtexta_1.setEditable (false);
      jtexta_1.setOpaque (true);
      jtexta_1.setFont (globalfont);
      jtexta_1.setBackground (SystemColor.control);
      jtexta_1.setForeground (SystemColor.windowText);
      jtexta_1.setEnabled (false);
      jtexta_1.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Always true, since exceptions in the blocks above are only printed.
    return noerrorflag;
   }

}
