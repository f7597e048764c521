/*
 * Builds the login page of the database validation wizard: an explanation text, an empty opaque
 * left-hand label, and two radio buttons for integrated login or for a user ID and password, with
 * fields for those two values. The constructor calls create, which runs createTheForm; that method
 * sets the font before any placement because DURectangle scales every position from that font's
 * metrics. DUPositionComponent sizes the page and each child, shifting the children by the page
 * insets. The radio buttons share one ButtonGroup, and destroy releases the page and ends the JVM
 * when it is the main form.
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
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ValidDBWizGOPage2 extends GOJPage{

  /**
   * Read only by destroy; true makes it exit the JVM.
   */
  protected boolean __mainForm = false;
  /**
   * Holds both radio buttons, so selecting one clears the other; this code selects neither, so the
   * page starts with no choice made.
   */
  protected ButtonGroup login = new ButtonGroup();
  /**
   * jlabel1 and jtexta_1 are transient, so Java serialization skips them, unlike the other public
   * components.
   */
  public transient JLabel jlabel1 = new JLabel();
  public JRadioButton intLogBtn = new JRadioButton();
  public JRadioButton uidpwdBtn = new JRadioButton();
  public JLabel uidLabel = new JLabel();
  public JLabel pwdLabel = new JLabel();
  public JTextField uidField = new JTextField();
  public JPasswordField pwdField = new JPasswordField();
  public transient JTextArea jtexta_1 = new JTextArea();

  /**
   * Maps x and width to quarters of the average letter width, and y and height to quarters of half
   * the line height. The average is stringWidth / 52 in integer math, truncated before the cast.
   * For example, a width of 7 and a height of 16 turn intLogBtn's (104, 43, 96, 8) into (182, 86,
   * 168, 16). Missing font metrics yield an all-zero rectangle.
   */
  public Rectangle DURectangle(int iX, int iY, int iWidth, int iHeight) {
    String sAlphabet = new String("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    // Reads the current font, so setFont has to run before any component is positioned.
    FontMetrics fm = getFontMetrics(getFont());
    double            dWidth  = (fm != null) ? (double)((fm.stringWidth(sAlphabet))/(sAlphabet.length()))  : (double)0;
    double            dHeight = (fm != null) ? (fm.getHeight()/(double)2) : (double)0;

    return new Rectangle((int)Math.round(dWidth*(double)iX/(double)4), (int)Math.round(dHeight*(double)iY/(double)4),(int)Math.round(dWidth*(double)iWidth/(double)4),(int)Math.round(dHeight*(double)iHeight/(double)4));
  }

  /**
   * Children are offset by the container's left and top insets; the page itself, or a null insets,
   * gets the unshifted rectangle.
   */
  public void DUPositionComponent(Component disp, int iX, int iY, int iWidth, int iHeight, Insets insContainer) {
    Rectangle recBounds = DURectangle(iX, iY, iWidth, iHeight);
    if (disp != this && insContainer != null) {
      recBounds.x += insContainer.left;
      recBounds.y += insContainer.top;
    }
    disp.setBounds(recBounds);
  }

  /**
   * Takes effect only when destroy is later called.
   */
  public void setMainForm (boolean mainForm) {
    __mainForm = mainForm;
  }

  public boolean isMainForm() {
    return __mainForm;
  }

public boolean create()
  throws Exception{
    return (
      true && createTheForm());
  }

/**
 * The Object casts let the instanceof test compile whatever GOJPage extends. The else applies only
 * to removeNotify, so the main-form check runs after either branch; System.exit then stops the JVM
 * before true is returned.
 */
public synchronized boolean destroy(){
  if (((Object)this) instanceof Window) {
     ((Window)(Object)this).dispose();
  }
else
    removeNotify();
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * Any exception from create is printed and swallowed, so construction succeeds even if the form
   * is only partly built.
   */
  public ValidDBWizGOPage2() {
     try {
    create();
     }
    catch (Exception e) {

    System.err.println(e.toString() + " " + e.getMessage());
  }
  }

  /**
   * Forwards every event unchanged to the superclass.
   */
  public void processEvent(AWTEvent e) {
    super.processEvent(e);
  }

  /**
   * bOK stays true, so the result is true whenever no exception escapes before the per-component
   * try blocks. Each block catches and prints its own failure, letting later components still be
   * configured.
   */
  private boolean createTheForm()
    throws Exception {

    // Style 0 is Font.PLAIN; it is set first because every following placement is scaled from it.
    Font formFont = new Font("Dialog",0,12);
    setFont(formFont);

    boolean bOK = true;
    // A single snapshot of the insets is used for all child placements.
    Insets insets = (Insets)getInsets().clone();

    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);

    ResizePercentLayout __rpl = new ResizePercentLayout();
    this.setLayout(__rpl);

    add(jlabel1);
    add(intLogBtn);
    add(uidpwdBtn);
    add(uidLabel);
    add(pwdLabel);
    add(uidField);
    add(pwdField);
    add(jtexta_1);

    // Sizes the page to 318 by 138 units; insets are not applied because disp is this.
    DUPositionComponent(this, 0, 0, 318, 138, insets);

    try{
      // Empty opaque label covering the left column, x 8 to 93 and y 6 to 131 units; no text is
      // set.
      DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
      jlabel1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setOpaque(true);
      jlabel1.setFont(formFont);
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      DUPositionComponent(intLogBtn, 104, 43, 96, 8, insets);
      login.add(intLogBtn);
      intLogBtn.setText(" Use integrated login");
      intLogBtn.setVerticalAlignment(SwingConstants.CENTER);
      intLogBtn.setHorizontalAlignment(SwingConstants.LEFT);
      intLogBtn.setVerticalTextPosition(SwingConstants.CENTER);
      intLogBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
      // With border painting off, only the indicator and text are drawn.
      intLogBtn.setBorderPainted(false);
      intLogBtn.setMargin(new Insets(2,2,2,2));
      intLogBtn.setOpaque(true);
      intLogBtn.setFont(formFont);
      intLogBtn.setBackground(SystemColor.control);
      intLogBtn.setForeground(SystemColor.windowText);
      intLogBtn.setEnabled(true);
      intLogBtn.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      DUPositionComponent(uidpwdBtn, 104, 58, 128, 8, insets);
      login.add(uidpwdBtn);
      uidpwdBtn.setText(" Supply user ID and password");
      uidpwdBtn.setVerticalAlignment(SwingConstants.CENTER);
      uidpwdBtn.setHorizontalAlignment(SwingConstants.LEFT);
      uidpwdBtn.setVerticalTextPosition(SwingConstants.CENTER);
      uidpwdBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
      uidpwdBtn.setBorderPainted(false);
      uidpwdBtn.setMargin(new Insets(2,2,2,2));
      uidpwdBtn.setOpaque(true);
      uidpwdBtn.setFont(formFont);
      uidpwdBtn.setBackground(SystemColor.control);
      uidpwdBtn.setForeground(SystemColor.windowText);
      uidpwdBtn.setEnabled(true);
      uidpwdBtn.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      // Labels sit at x 121, indented from the radio buttons at 104, with the fields at x 168 on
      // matching rows (77/76 and 93/92).
      DUPositionComponent(uidLabel, 121, 77, 41, 8, insets);
      uidLabel.setText("User ID:");
      uidLabel.setVerticalAlignment(SwingConstants.CENTER);
      uidLabel.setHorizontalAlignment(SwingConstants.LEFT);
      uidLabel.setVerticalTextPosition(SwingConstants.CENTER);
      uidLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      uidLabel.setFont(formFont);
      uidLabel.setBackground(SystemColor.control);
      uidLabel.setForeground(SystemColor.windowText);
      uidLabel.setEnabled(true);
      uidLabel.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      DUPositionComponent(pwdLabel, 121, 93, 41, 8, insets);
      pwdLabel.setText("Password:");
      pwdLabel.setVerticalAlignment(SwingConstants.CENTER);
      pwdLabel.setHorizontalAlignment(SwingConstants.LEFT);
      pwdLabel.setVerticalTextPosition(SwingConstants.CENTER);
      pwdLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      pwdLabel.setFont(formFont);
      pwdLabel.setBackground(SystemColor.control);
      pwdLabel.setForeground(SystemColor.windowText);
      pwdLabel.setEnabled(true);
      pwdLabel.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      // Both fields are enabled here whichever radio button is chosen; this page adds no listener
      // tying them to the buttons.
      DUPositionComponent(uidField, 168, 76, 87, 12, insets);
      uidField.setHorizontalAlignment(SwingConstants.LEFT);
      uidField.setOpaque(true);
      uidField.setFont(formFont);
      uidField.setBackground(SystemColor.window);
      uidField.setForeground(SystemColor.windowText);
      uidField.setEnabled(true);
      uidField.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      DUPositionComponent(pwdField, 168, 92, 87, 12, insets);
      pwdField.setHorizontalAlignment(SwingConstants.LEFT);
      pwdField.setOpaque(true);
      // Each typed character shows as an asterisk.
      pwdField.setEchoChar('*');
      pwdField.setFont(formFont);
      pwdField.setBackground(SystemColor.window);
      pwdField.setForeground(SystemColor.windowText);
      pwdField.setEnabled(true);
      pwdField.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      // Wrapped prompt at the top right that cannot be edited, cannot take focus and is disabled.
      DUPositionComponent(jtexta_1, 96, 10, 208, 24, insets);
      jtexta_1.setLineWrap(true);
      jtexta_1.setWrapStyleWord(true);
      jtexta_1.setText("To validate a database, this wizard must connect to it using a user account that has DBA authority.  What user account do you want to use?");
      jtexta_1.setEditable(false);
      jtexta_1.setRequestFocusEnabled(false);
      jtexta_1.setOpaque(true);
      jtexta_1.setFont(formFont);
      jtexta_1.setBackground(SystemColor.control);
      jtexta_1.setForeground(SystemColor.windowText);
      jtexta_1.setEnabled(false);
      jtexta_1.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    // resizableComponents:java.awt.Component [] [pos:xy,size:wh,fill:none]
  __rpl.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
    // Every child receives the same all-zero rectangle, as jlabel1 just above does.
    __rpl.setResizePercent(intLogBtn, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(uidpwdBtn, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(uidLabel, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(pwdLabel, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(uidField, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(pwdField, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));

    // Always true once reached.
    return bOK;
  }

}
