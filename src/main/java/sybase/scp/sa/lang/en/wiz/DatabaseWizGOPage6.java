/*
 * Builds one fixed-layout wizard page that asks whether to keep a mirror copy of the transaction
 * log. It shows a wrapping explanation, a question, a checkbox, a file-name field and a Browse
 * button. The constructor calls create, which calls createTheForm. That method sets the font
 * first, then places each child through DUPositionComponent, which converts design units to pixels
 * in DURectangle using the page's current font metrics. destroy tears the page down and, when
 * setMainForm stored true, ends the process; no listeners are attached in this class.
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
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage6 extends GOJPage {
  /**
   * Read only by destroy; when true, destroying this page terminates the JVM.
   */
  protected boolean __mainForm;
  public transient JLabel label1 = new JLabel();
  public transient JCheckBox mirrorCheckbox = new JCheckBox();
  public transient JTextField textMirrorName = new JTextField();
  public transient JButton buttonBrowse = new JButton();
  /**
   * Gets a position and a bold font in this class but no text.
   */
  public transient JLabel jlabel1 = new JLabel();
  /**
   * Configured below as a read-only wrapping text block rather than an input field.
   */
  public transient JTextArea multiLineLabel1 = new JTextArea();

  /** Converts design units into a pixel rectangle based on the current font metrics. */
  public Rectangle DURectangle (
      int dux,
      int duy,
      int duwidth,
      int duheight) {

    // The horizontal unit comes from the average glyph width over these 52 letters in the current
    // font.
    String TheAlphabet =
      new String ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    FontMetrics fontMetrics = getFontMetrics (getFont());

    // The division is done in int before the cast, so the average is a whole pixel count: a
    // 380-pixel alphabet gives 380/52 = 7. With no metrics both factors are 0 and every rectangle
    // becomes 0,0,0,0.
    double dWidthForLetter = (fontMetrics != null) ?
      (double)  (fontMetrics.stringWidth (TheAlphabet) / TheAlphabet.length()) : 0;
    double dHeightForLetter = (fontMetrics != null) ?
      fontMetrics.getHeight() / 2.0 : 0;

    // Each design unit is a quarter of those base values: with width 7 and font height 16 (so 8),
    // label1's (100, 40, 169, 8) becomes x 175, y 80, width 296, height 16.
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

    // These bounds stick only because createTheForm sets a null layout.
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
    // Disposes the page if it is a Window, otherwise releases its native peer through
    // removeNotify.
    if ( (Object) this instanceof Window)
      ( (Window) (Object) this).dispose();
    else
      removeNotify();
    // For the main form the process ends here, so the return below is reached only when the flag
    // is false.
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  public DatabaseWizGOPage6() {
   try {
        create();
    }
    catch (Exception e) {
        // Exceptions from building the form are printed and swallowed, so construction always
        // yields a page, possibly partly configured.
        System.err.println(e.toString() + " "  + e.getMessage());
    };

  }

  public void processEvent(AWTEvent e) {
    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception {

    // The font must be set before any positioning, because DURectangle measures getFont().
    Font  globalfont = new Font ("Dialog", Font.PLAIN, 12);
    setFont (globalfont);
    boolean noerrorflag = true;

    // Copied once and reused for every child, so all offsets use the same border.
    Insets insets = (Insets) getInsets().clone();

    setBackground (SystemColor.control);
    setForeground (SystemColor.controlText);
    // Without a layout manager nothing moves components after setBounds.
    setLayout (null);

    // add components to container
    add (label1);
    add (mirrorCheckbox);
    add (textMirrorName);
    add (buttonBrowse);
    add (jlabel1);
    add (multiLineLabel1);

    // ---- set main container props ----

    DUPositionComponent (this, 0, 0, 326, 136, insets);

    // ---- set props from components ----
    // label1
    try {
      // Each child is configured inside its own try block, so an exception for one is printed and
      // the remaining children are still set up.
      DUPositionComponent (label1, 100, 40, 169, 8, insets);
      label1.setText ("Would you like to mirror the transaction log?");
      label1.setVerticalAlignment (SwingConstants.CENTER);
      label1.setHorizontalAlignment (SwingConstants.LEFT);
      label1.setVerticalTextPosition (SwingConstants.CENTER);
      label1.setHorizontalTextPosition (SwingConstants.RIGHT);
      label1.setFont (globalfont);
      label1.setBackground (SystemColor.control);
      label1.setForeground (SystemColor.windowText);
      label1.setEnabled (true);
      label1.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // mirrorCheckbox
    try {
      DUPositionComponent (mirrorCheckbox, 110, 55, 106, 8, insets);
      mirrorCheckbox.setText ("Maintain a mirror log file");
      mirrorCheckbox.setVerticalAlignment (SwingConstants.CENTER);
      mirrorCheckbox.setHorizontalAlignment (SwingConstants.LEFT);
      mirrorCheckbox.setVerticalTextPosition (SwingConstants.CENTER);
      mirrorCheckbox.setHorizontalTextPosition (SwingConstants.RIGHT);
      mirrorCheckbox.setBorderPainted (false);
      mirrorCheckbox.setMargin (new Insets (2, 2, 2, 2));
      mirrorCheckbox.setOpaque (true);
      mirrorCheckbox.setFont (globalfont);
      mirrorCheckbox.setBackground (SystemColor.control);
      mirrorCheckbox.setForeground (SystemColor.windowText);
      mirrorCheckbox.setEnabled (true);
      mirrorCheckbox.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // textMirrorName
    try {
      DUPositionComponent (textMirrorName, 123, 70, 189, 12, insets);
      textMirrorName.setHorizontalAlignment (SwingConstants.LEFT);
      textMirrorName.setOpaque (true);
      textMirrorName.setFont (globalfont);
      textMirrorName.setBackground (SystemColor.window);
      textMirrorName.setForeground (SystemColor.windowText);
      textMirrorName.setEnabled (true);
      textMirrorName.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // buttonBrowse
    try {
      DUPositionComponent (buttonBrowse, 253, 86, 59, 14, insets);
      buttonBrowse.setHorizontalAlignment (SwingConstants.CENTER);
      buttonBrowse.setText ("Browse...");
      buttonBrowse.setVerticalAlignment (SwingConstants.CENTER);
      buttonBrowse.setHorizontalAlignment (SwingConstants.CENTER);
      buttonBrowse.setVerticalTextPosition (SwingConstants.CENTER);
      buttonBrowse.setHorizontalTextPosition (SwingConstants.RIGHT);
      buttonBrowse.setMargin (new Insets (2, 14, 2, 14));
      buttonBrowse.setOpaque (true);
      buttonBrowse.setFont (globalfont);
      buttonBrowse.setBackground (SystemColor.control);
      buttonBrowse.setForeground (SystemColor.controlText);
      buttonBrowse.setEnabled (true);
      buttonBrowse.setVisible (true);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // jlabel1
    try {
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
      // Made non-editable and disabled with the control background, so it reads as a wrapping
      // label that accepts no input.
      DUPositionComponent (multiLineLabel1, 100, 6, 220, 24, insets);
      multiLineLabel1.setLineWrap (true);
      multiLineLabel1.setWrapStyleWord (true);
      multiLineLabel1.setText ("You can use transaction log mirroring to maintain an identical log file on another device.  This protects against media failure, but may reduce database performance.");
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

    // Always true: exceptions in the try blocks are only printed and never change this flag.
    return noerrorflag;
   }

}
