/*
 * Builds one fixed-layout Swing wizard page that asks for a new service's name and lets the user
 * choose one of three startup options. The constructor runs create, which runs createTheForm. That
 * method sets the page font first, then adds each child and places it with DUPositionComponent,
 * which converts dialog-unit coordinates into pixels through DURectangle using the current font's
 * metrics. Each child is configured in its own try block, so a failure is printed and the
 * remaining children are still set up. The flag set by setMainForm decides whether destroy ends
 * the whole process.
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
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ServicesWizGOPage3 extends GOJPage {
   protected boolean __mainForm;
   /**
    * ButtonGroup holding the three startup radio buttons, so selecting one clears the others; no
    * button is selected when the page is built.
    */
   protected ButtonGroup Group1 = new ButtonGroup();
   /**
    * transient, so Java serialization skips this label; createTheForm gives it no text or icon.
    */
   public transient JLabel jlabel1 = new JLabel();
   public JTextArea jtexta_1 = new JTextArea();
   public JTextField jtextf_1 = new JTextField();
   public JTextArea jtexta_2 = new JTextArea();
   public JRadioButton jradiob_1 = new JRadioButton();
   public JRadioButton jradiob_2 = new JRadioButton();
   public JRadioButton jradiob_3 = new JRadioButton();

  /**
   * Converts dialog units to pixels: x and width scale by a quarter of the average letter width,
   * and y and height by a quarter of half the font height.
   */
  public Rectangle DURectangle (int __x, int __y, int __w, int __h) {
    double __a, __b;
    String  __s;

    __s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics __fm = getFontMetrics (getFont());
    // Both operands are ints, so the average width is truncated to whole pixels before it becomes
    // a double; with no font metrics both scales are zero and the result is an empty rectangle at
    // the origin.
    if (__fm != null) __a = __fm.stringWidth (__s) / __s.length ();
    else __a = 0;
    if (__fm != null) __b = (double) __fm.getHeight () / 2.0;
    else __b = 0.0;

    // Example, assuming metrics with an average width of 7 and a height of 15 (so __b is 7.5): the
    // unit box 8, 6, 85, 125 becomes x 14, y round(11.25)=11, width round(148.75)=149, height
    // round(234.375)=234.
    return new Rectangle ((int) Math.round((double)__x * __a / 4.0), (int) Math.round((double)__y * __b / 4.0),
                          (int) Math.round((double)__w * __a / 4.0), (int) Math.round((double)__h * __b / 4.0));
  }
  /**
   * Children are shifted by the container's left and top insets; the page itself, or any call with
   * null insets, gets the raw converted bounds.
   */
  public void DUPositionComponent (Component thisComp, int __x, int __y, int __w, int __h, Insets IN) {
    Rectangle __pos = DURectangle (__x, __y, __w, __h);
    if ( thisComp != this && IN != null) {
        __pos.x += IN.left;
        __pos.y += IN.top;
    }
    thisComp.setBounds (__pos);
  }
   public void setMainForm(boolean isMain) {
      __mainForm = isMain;
   }
   public boolean isMainForm() {
      return __mainForm;
   }
   public boolean create() throws Exception {
      boolean rc = true;
      rc = (rc && createTheForm ());
      return rc;
   }
      /**
       * Releases native resources, by dispose if the page is a Window and by removeNotify
       * otherwise; the cast through Object lets the instanceof test compile. For the main form the
       * process exits with status 0, so the return is never reached.
       */
      synchronized public boolean destroy() {
     if( (Object) this instanceof Window) ((Window) (Object) this).dispose();
     else removeNotify();
      if (isMainForm()) {
         // If this is the main form, then free all resources
         // and terminate the application.
         java.lang.System.gc();
         java.lang.System.runFinalization();
         java.lang.System.exit(0);
      } // if
      return true;
   }
   /**
    * Exceptions from building the form are only written to standard error, so the caller can
    * receive a partly built page.
    */
   public ServicesWizGOPage3() {
      try { create(); } catch (Exception e) {
         System.err.println (e.toString() + " " + e.getMessage());
      }
   }
   public void processEvent(AWTEvent e) {
      super.processEvent(e);
   }
   private boolean createTheForm() throws Exception {
    // Must come before any positioning, because DURectangle reads getFont and so this font fixes
    // every pixel size on the page; style 0 is plain.
    Font __f = new Font ("Dialog", 0, 12);;
     setFont (__f);
     boolean rc = true;

    Insets IN = null;
    // The insets are copied once, and this same copy offsets every child below.
    IN = (Insets) getInsets ().clone ();    setBackground (SystemColor.control);
    setForeground (SystemColor.controlText);

      ResizePercentLayout LO = new ResizePercentLayout ();
      setLayout(LO);
    add (jlabel1);
    add (jtexta_1);
    add (jtextf_1);
    add (jtexta_2);
    add (jradiob_1);
    add (jradiob_2);
    add (jradiob_3);
                                // Sizes the page itself to 313 by 139 dialog units; no insets are
                                // added because thisComp is this.
                                this.DUPositionComponent (this, 0, 0, 313, 139, IN);

      try { // jlabel1
                   this.DUPositionComponent (jlabel1, 8, 6, 85, 125, IN);
                   jlabel1.setVerticalAlignment(SwingConstants.CENTER);
                   jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
                   jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
                   jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
                   jlabel1.setOpaque(true);
                   jlabel1.setFont(__f);
                   jlabel1.setBackground(SystemColor.control);
                   jlabel1.setForeground(SystemColor.windowText);
                   jlabel1.setEnabled(true);
                   jlabel1.setVisible(true);
      } catch (Exception e_jlabel1) {
                   e_jlabel1.printStackTrace();
      }

      try { // jtexta_1
                   // Read-only prompt that wraps at word boundaries, cannot be edited, has no
                   // border and is disabled, so it appears as text and not as an input.
                   this.DUPositionComponent (jtexta_1, 109, 12, 195, 10, IN);
                   jtexta_1.setLineWrap(true);
                   jtexta_1.setWrapStyleWord(true);
                   jtexta_1.setText("What is the name of the new service?");
		   jtexta_1.setEditable(false);
                   jtexta_1.setBorder (null);
		   jtexta_1.setOpaque(true);
                   jtexta_1.setFont(__f);
                   jtexta_1.setBackground(SystemColor.control);
                   jtexta_1.setForeground(SystemColor.windowText);
                   jtexta_1.setEnabled(false);
                   jtexta_1.setVisible(true);
      } catch (Exception e_jtexta_1) {
                   e_jtexta_1.printStackTrace();
      }

      try { // jtextf_1
                   // The only text input on the page; it keeps its default border and uses the
                   // window background, which sets it apart from the control-coloured prompts.
                   this.DUPositionComponent (jtextf_1, 127, 26, 169, 12, IN);
                   jtextf_1.setHorizontalAlignment(SwingConstants.LEFT);
                   jtextf_1.setOpaque(true);
                   jtextf_1.setFont(__f);
                   jtextf_1.setBackground(SystemColor.window);
                   jtextf_1.setForeground(SystemColor.windowText);
                   jtextf_1.setEnabled(true);
                   jtextf_1.setVisible(true);
      } catch (Exception e_jtextf_1) {
                   e_jtextf_1.printStackTrace();
      }

      try { // jtexta_2
                   // Same read-only setup as the first prompt, except that setBorder(null) is not
                   // called, so this text area keeps its default border.
                   this.DUPositionComponent (jtexta_2, 109, 53, 195, 26, IN);
                   jtexta_2.setLineWrap(true);
                   jtexta_2.setWrapStyleWord(true);
                   jtexta_2.setText("The startup option governs the manner in which the service is begun.  Which startup option would you like?");
		   jtexta_2.setEditable(false);
                   jtexta_2.setOpaque(true);
                   jtexta_2.setFont(__f);
                   jtexta_2.setBackground(SystemColor.control);
                   jtexta_2.setForeground(SystemColor.windowText);
                   jtexta_2.setEnabled(false);
                   jtexta_2.setVisible(true);
      } catch (Exception e_jtexta_2) {
                   e_jtexta_2.printStackTrace();
      }

      try { // jradiob_1
                   this.DUPositionComponent (jradiob_1, 120, 82, 183, 12, IN);
                   // Joining Group1 makes this option mutually exclusive with the other two; all
                   // three buttons share x and width and sit 13 units apart vertically.
                   Group1.add (jradiob_1);
                   jradiob_1.setText("Automatic (starts every time the system starts)");
               jradiob_1.setVerticalAlignment(SwingConstants.CENTER);
               jradiob_1.setHorizontalAlignment(SwingConstants.LEFT);
               jradiob_1.setVerticalTextPosition(SwingConstants.CENTER);
               jradiob_1.setHorizontalTextPosition(SwingConstants.RIGHT);
                   jradiob_1.setBorderPainted (false);
                   jradiob_1.setMargin (new Insets (2, 2, 2, 2));
                   jradiob_1.setOpaque(true);
                   jradiob_1.setFont(__f);
                   jradiob_1.setBackground(SystemColor.control);
                   jradiob_1.setForeground(SystemColor.windowText);
                   jradiob_1.setEnabled(true);
                   jradiob_1.setVisible(true);
      } catch (Exception e_jradiob_1) {
                   e_jradiob_1.printStackTrace();
      }

      try { // jradiob_2
                   this.DUPositionComponent (jradiob_2, 120, 95, 183, 12, IN);
                   Group1.add (jradiob_2);
                   jradiob_2.setText("Manual (can be started by a user)");
               jradiob_2.setVerticalAlignment(SwingConstants.CENTER);
               jradiob_2.setHorizontalAlignment(SwingConstants.LEFT);
               jradiob_2.setVerticalTextPosition(SwingConstants.CENTER);
               jradiob_2.setHorizontalTextPosition(SwingConstants.RIGHT);
                   jradiob_2.setBorderPainted (false);
                   jradiob_2.setMargin (new Insets (2, 2, 2, 2));
                   jradiob_2.setOpaque(true);
                   jradiob_2.setFont(__f);
                   jradiob_2.setBackground(SystemColor.control);
                   jradiob_2.setForeground(SystemColor.windowText);
                   jradiob_2.setEnabled(true);
                   jradiob_2.setVisible(true);
      } catch (Exception e_jradiob_2) {
                   e_jradiob_2.printStackTrace();
      }

      try { // jradiob_3
                   this.DUPositionComponent (jradiob_3, 120, 108, 183, 12, IN);
                   Group1.add (jradiob_3);
                   jradiob_3.setText("Disabled (cannot be started)");
               jradiob_3.setVerticalAlignment(SwingConstants.CENTER);
               jradiob_3.setHorizontalAlignment(SwingConstants.LEFT);
               jradiob_3.setVerticalTextPosition(SwingConstants.CENTER);
               jradiob_3.setHorizontalTextPosition(SwingConstants.RIGHT);
                   jradiob_3.setBorderPainted (false);
                   jradiob_3.setMargin (new Insets (2, 2, 2, 2));
                   jradiob_3.setOpaque(true);
                   jradiob_3.setFont(__f);
                   jradiob_3.setBackground(SystemColor.control);
                   jradiob_3.setForeground(SystemColor.windowText);
                   jradiob_3.setEnabled(true);
                   jradiob_3.setVisible(true);
      } catch (Exception e_jradiob_3) {
                   e_jradiob_3.printStackTrace();
      }

                   // Every child gets the same all-zero rectangle through setResizePercent, after
                   // all positioning is done.
                   LO.setResizePercent(jlabel1, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jtexta_1, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jtextf_1, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jtexta_2, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jradiob_1, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jradiob_2, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jradiob_3, new Rectangle (0, 0, 0, 0)); 
         return rc;
   }
}
