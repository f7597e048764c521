/*
 * Builds the first page of a database validation wizard: a welcome text, an empty opaque left-hand
 * label, a prompt, a file-name field and a Browse button. The constructor calls create, which runs
 * createTheForm. That method sets the font first, because DURectangle converts every position from
 * dialog-style units by measuring the current font. DUPositionComponent sizes the page and then
 * each child, offsetting the children by the page's insets. destroy tears the page down and, if
 * setMainForm(true) was called, ends the JVM.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ValidDBWizGOPage1 extends GOJPage{

  /**
   * When true, destroy ends the whole JVM after releasing the page.
   */
  protected boolean __mainForm = false;
  public JButton buttonBrowse = new JButton();
  public JLabel label1 = new JLabel();
  public JTextField textFname = new JTextField();
  /**
   * jlabel1 and jtexta_welcome are transient, so Java serialization skips them, unlike the other
   * public components.
   */
  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea jtexta_welcome = new JTextArea();

  /**
   * Converts units to pixels: x and width in quarters of the font's average letter width, y and
   * height in quarters of half its line height. With a stringWidth of 370 and a height of 15, the
   * average width is 7 (integer division truncates 7.1) and (244, 85) maps to (427, 159). With no
   * font metrics every value becomes zero.
   */
  public Rectangle DURectangle(int iX, int iY, int iWidth, int iHeight) {
    String sAlphabet = new String("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    // Measures whatever font is set at call time, so setFont must come before any positioning.
    FontMetrics fm = getFontMetrics(getFont());
    double            dWidth  = (fm != null) ? (double)((fm.stringWidth(sAlphabet))/(sAlphabet.length()))  : (double)0;
    double            dHeight = (fm != null) ? (fm.getHeight()/(double)2) : (double)0;

    return new Rectangle((int)Math.round(dWidth*(double)iX/(double)4), (int)Math.round(dHeight*(double)iY/(double)4),(int)Math.round(dWidth*(double)iWidth/(double)4),(int)Math.round(dHeight*(double)iHeight/(double)4));
  }

  /**
   * Only children are shifted by the container insets; the page itself keeps its computed origin,
   * and a null insets leaves every bounds unshifted.
   */
  public void DUPositionComponent(Component disp, int iX, int iY, int iWidth, int iHeight, Insets insContainer) {
    Rectangle recBounds = DURectangle(iX, iY, iWidth, iHeight);
    if (disp != this && insContainer != null) {
      recBounds.x += insContainer.left;
      recBounds.y += insContainer.top;
    }
    disp.setBounds(recBounds);
  }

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
 * The Object casts let the instanceof test compile whatever GOJPage extends. The else covers only
 * removeNotify, so the main-form check runs in both cases; when it holds, System.exit means true
 * is never returned.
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
   * A failure inside create is printed to standard error and swallowed, so the page can exist
   * partly built.
   */
  public ValidDBWizGOPage1() {
     try {
    create();
     }
    catch (Exception e) {

    System.err.println(e.toString() + " " + e.getMessage());
  }
  }

  /**
   * Passes every event to the superclass with no handling of its own.
   */
  public void processEvent(AWTEvent e) {
    super.processEvent(e);
  }

  /**
   * bOK is never set false, so this returns true unless an exception escapes before the
   * per-component try blocks. Each of those blocks prints its own failure and lets the remaining
   * components still be set up.
   */
  private boolean createTheForm()
    throws Exception {

    // Style 0 is Font.PLAIN; this must precede DUPositionComponent so that DURectangle measures
    // this font.
    Font formFont = new Font("Dialog",0,12);
    setFont(formFont);

    boolean bOK = true;
    // One snapshot of the page insets is reused for every child placement.
    Insets insets = (Insets)getInsets().clone();

    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);

    ResizePercentLayout __rpl = new ResizePercentLayout();
    this.setLayout(__rpl);

    add(buttonBrowse);
    add(label1);
    add(textFname);
    add(jlabel1);
    add(jtexta_welcome);

    // Sizes the page itself to 317 by 138 units; insets are not added because disp is this.
    DUPositionComponent(this, 0, 0, 317, 138, insets);

    try{
      DUPositionComponent(buttonBrowse, 244, 85, 58, 14, insets);
      buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
      buttonBrowse.setText("Browse...");
      buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
      buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
      buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
      buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
      buttonBrowse.setMargin(new Insets(2,14,2,14));
      buttonBrowse.setOpaque(true);
      buttonBrowse.setFont(formFont);
      buttonBrowse.setBackground(SystemColor.control);
      buttonBrowse.setForeground(SystemColor.controlText);
      buttonBrowse.setEnabled(true);
      buttonBrowse.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      DUPositionComponent(label1, 100, 55, 183, 8, insets);
      label1.setText("Which database file would you like to validate?");
      label1.setVerticalAlignment(SwingConstants.CENTER);
      label1.setHorizontalAlignment(SwingConstants.LEFT);
      label1.setVerticalTextPosition(SwingConstants.CENTER);
      label1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label1.setFont(formFont);
      label1.setBackground(SystemColor.control);
      label1.setForeground(SystemColor.windowText);
      label1.setEnabled(true);
      label1.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      DUPositionComponent(textFname, 110, 69, 192, 12, insets);
      textFname.setHorizontalAlignment(SwingConstants.LEFT);
      textFname.setOpaque(true);
      textFname.setFont(formFont);
      textFname.setBackground(SystemColor.window);
      textFname.setForeground(SystemColor.windowText);
      textFname.setEnabled(true);
      textFname.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    try{
      // Empty opaque label filling the left column, x 8 to 93 and y 6 to 131 units; no text is set
      // here.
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
      // Wrapped text that is not editable, cannot take focus and is disabled.
      DUPositionComponent(jtexta_welcome, 96, 10, 208, 24, insets);
      jtexta_welcome.setLineWrap(true);
      jtexta_welcome.setWrapStyleWord(true);
      jtexta_welcome.setText("Welcome to the Adaptive Server Anywhere Database validate wizard.  This wizard allows you to check the validity of all indexes on a database.");
      jtexta_welcome.setEditable(false);
      jtexta_welcome.setRequestFocusEnabled(false);
      jtexta_welcome.setOpaque(true);
      jtexta_welcome.setFont(formFont);
      jtexta_welcome.setBackground(SystemColor.control);
      jtexta_welcome.setForeground(SystemColor.windowText);
      jtexta_welcome.setEnabled(false);
      jtexta_welcome.setVisible(true);

    } catch(Exception e) {
      e.printStackTrace();
    }

    // resizableComponents:java.awt.Component [] [pos:xy,size:wh,fill:none]
  __rpl.setResizePercent(buttonBrowse, new Rectangle(0, 0, 0, 0));
    // Every child, like buttonBrowse just above, receives the same all-zero rectangle.
    __rpl.setResizePercent(label1, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(textFname, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
    __rpl.setResizePercent(jtexta_welcome, new Rectangle(0, 0, 0, 0));

    return bOK;
  }

}
