/*
 * Builds one fixed-layout Swing wizard page that asks for the path of a new service's executable,
 * using a text field, two buttons and a checkbox. Construction runs create and then createTheForm.
 * That method sets the page font before anything else, because DUPositionComponent converts dialog
 * units to pixels with that font's metrics through DURectangle. Each child is configured inside
 * its own try block, so an exception is printed and the rest of the page is still built. No
 * listeners are attached here, and whether destroy also exits the process depends on the flag set
 * through setMainForm.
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

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ServicesWizGOPage4 extends GOJPage {
   protected boolean __mainForm;
   public transient JLabel jlabel1 = new JLabel();
   public JTextArea jtexta_1 = new JTextArea();
   /**
    * transient, like jlabel1 and textFname, so Java serialization leaves it out, unlike jcheckb_1
    * and jcb_1.
    */
   public transient JButton buttonBrowse = new JButton();
   public transient JTextField textFname = new JTextField();
   public JCheckBox jcheckb_1 = new JCheckBox();
   public JButton jcb_1 = new JButton();

  /**
   * Dialog-unit conversion: one horizontal unit is a quarter of the average letter width, and one
   * vertical unit is a quarter of half the font height.
   */
  public Rectangle DURectangle (int __x, int __y, int __w, int __h) {
    double __a, __b;
    String  __s;

    __s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics __fm = getFontMetrics (getFont());
    // An int is divided by an int, so the average width loses its fraction; if getFontMetrics
    // returns null, both scales stay zero and every bounds collapses to 0, 0, 0, 0.
    if (__fm != null) __a = __fm.stringWidth (__s) / __s.length ();
    else __a = 0;
    if (__fm != null) __b = (double) __fm.getHeight () / 2.0;
    else __b = 0.0;

    // Example, assuming an average width of 7 and a height of 15: the Browse button's 232, 86, 74,
    // 14 gives x 406, y round(161.25)=161, width round(129.5)=130, height round(26.25)=26.
    return new Rectangle ((int) Math.round((double)__x * __a / 4.0), (int) Math.round((double)__y * __b / 4.0),
                          (int) Math.round((double)__w * __a / 4.0), (int) Math.round((double)__h * __b / 4.0));
  }
  public void DUPositionComponent (Component thisComp, int __x, int __y, int __w, int __h, Insets IN) {
    Rectangle __pos = DURectangle (__x, __y, __w, __h);
    // Only children are shifted by the left and top insets, which places them inside the page's
    // border; the page's own bounds are not shifted.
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
       * Frees native resources through dispose for a Window and through removeNotify otherwise.
       * For the main form it then requests garbage collection and finalization and exits with
       * status 0, so only other pages ever return true.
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
   public ServicesWizGOPage4() {
      // A failure while building is printed to standard error and swallowed, so the page can be
      // left only partly configured.
      try { create(); } catch (Exception e) {
         System.err.println (e.toString() + " " + e.getMessage());
      }
   }
   public void processEvent(AWTEvent e) {
      super.processEvent(e);
   }
   private boolean createTheForm() throws Exception {
    Font __f = new Font ("Dialog", 0, 12);;
     setFont (__f);
     boolean rc = true;

    Insets IN = null;
    // Insets.clone returns a copy, so every child is offset by the same values captured at this
    // point.
    IN = (Insets) getInsets ().clone ();    setBackground (SystemColor.control);
    setForeground (SystemColor.controlText);

      ResizePercentLayout LO = new ResizePercentLayout ();
      setLayout(LO);
    add (jlabel1);
    add (jtexta_1);
    add (buttonBrowse);
    add (textFname);
    add (jcheckb_1);
    add (jcb_1);
                                // The page itself is 313 by 139 units, the same size as
                                // ServicesWizGOPage3.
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
                   // Disabled, non-editable, borderless wrapped text that holds the question; word
                   // wrap keeps the long prompt inside its 197 by 45 unit box.
                   this.DUPositionComponent (jtexta_1, 109, 21, 197, 45, IN);
                   jtexta_1.setLineWrap(true);
                   jtexta_1.setWrapStyleWord(true);
                   jtexta_1.setText("You must specify the name and complete path of the executable file for the new service.  Generally, the default selection will be suitable.  However, you may specify you own executable if you wish.  What is the executable file for the new service?");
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

      try { // buttonBrowse
                   // Sits in the same row as jcb_1, to its right and below textFname.
                   this.DUPositionComponent (buttonBrowse, 232, 86, 74, 14, IN);
                   buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
                   buttonBrowse.setText("Browse...");
                   buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
                   buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
                   buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
                   buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
                   buttonBrowse.setMargin(new Insets (2, 14, 2, 14));
                   buttonBrowse.setOpaque(true);
                   buttonBrowse.setFont(__f);
                   buttonBrowse.setBackground(SystemColor.control);
                   buttonBrowse.setForeground(SystemColor.controlText);
                   buttonBrowse.setEnabled(true);
                   buttonBrowse.setVisible(true);
      } catch (Exception e_buttonBrowse) {
                   e_buttonBrowse.printStackTrace();
      }

      try { // textFname
                   // Input for the executable path; its window background marks it as editable,
                   // unlike the control-coloured prompt.
                   this.DUPositionComponent (textFname, 117, 66, 189, 12, IN);
                   textFname.setHorizontalAlignment(SwingConstants.LEFT);
                   textFname.setOpaque(true);
                   textFname.setFont(__f);
                   textFname.setBackground(SystemColor.window);
                   textFname.setForeground(SystemColor.windowText);
                   textFname.setEnabled(true);
                   textFname.setVisible(true);
      } catch (Exception e_textFname) {
                   e_textFname.printStackTrace();
      }

      try { // jcheckb_1
                   // Placed below the button row; nothing here reads or sets its state, so it
                   // starts unchecked.
                   this.DUPositionComponent (jcheckb_1, 117, 106, 113, 12, IN);
                   jcheckb_1.setText("Save this as a default path");
               jcheckb_1.setVerticalAlignment(SwingConstants.CENTER);
               jcheckb_1.setHorizontalAlignment(SwingConstants.LEFT);
               jcheckb_1.setVerticalTextPosition(SwingConstants.CENTER);
               jcheckb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
                   jcheckb_1.setBorderPainted (false);
                   jcheckb_1.setMargin (new Insets (2, 2, 2, 2));
                   jcheckb_1.setOpaque(true);
                   jcheckb_1.setFont(__f);
                   jcheckb_1.setBackground(SystemColor.control);
                   jcheckb_1.setForeground(SystemColor.windowText);
                   jcheckb_1.setEnabled(true);
                   jcheckb_1.setVisible(true);
      } catch (Exception e_jcheckb_1) {
                   e_jcheckb_1.printStackTrace();
      }

      try { // jcb_1
                   this.DUPositionComponent (jcb_1, 153, 86, 74, 14, IN);
                   jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
                   jcb_1.setText("Revert Default");
                   jcb_1.setVerticalAlignment(SwingConstants.CENTER);
                   jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
                   jcb_1.setVerticalTextPosition(SwingConstants.CENTER);
                   jcb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
                   jcb_1.setMargin(new Insets (2, 14, 2, 14));
                   jcb_1.setOpaque(true);
                   jcb_1.setFont(__f);
                   jcb_1.setBackground(SystemColor.control);
                   jcb_1.setForeground(SystemColor.controlText);
                   jcb_1.setEnabled(true);
                   jcb_1.setVisible(true);
      } catch (Exception e_jcb_1) {
                   e_jcb_1.printStackTrace();
      }

                   // Every child is registered with the layout using the same all-zero rectangle.
                   LO.setResizePercent(jlabel1, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jtexta_1, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(buttonBrowse, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(textFname, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jcheckb_1, new Rectangle (0, 0, 0, 0)); 
                   LO.setResizePercent(jcb_1, new Rectangle (0, 0, 0, 0)); 
         return rc;
   }
}
