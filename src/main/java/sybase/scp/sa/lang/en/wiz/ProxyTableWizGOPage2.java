/*
 * Builds one fixed-layout Swing wizard page. It shows a question about the remote table, a panel
 * below it, a prompt for the proxy table name, a text field for that name, and a bold left-hand
 * label. The constructor calls create(), which calls createTheForm(). That method sets the page
 * font, then places every child through DUPositionComponent, which turns dialog units into pixels
 * via DURectangle and that font's metrics. destroy() releases the page and, when setMainForm(true)
 * was called earlier, also ends the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ProxyTableWizGOPage2 extends GOJPage {
   /**
    * Set only through setMainForm; when true, destroy() terminates the process instead of only
    * releasing the page.
    */
   protected boolean __mainForm;
   public transient JLabel  label_WhichObject = new JLabel();
   public transient JLabel  label_1 = new JLabel();
   public transient JTextField  textf_LocalName = new JTextField();
   public transient JPanel  lb_panel = new JPanel();
   public transient JLabel  jlabel1 = new JLabel();
   // Converts dialog units into pixels using the average character size of the current font.
   public Rectangle DURectangle(int x, int y, int width, int height) {
      // These are the 52 upper- and lower-case letters, so their total width divided by the count
      // gives an average glyph width.
      String theString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = getFontMetrics(getFont());
      // Both operands are int, so the average is truncated before widening: a width of 364 or 370
      // pixels both give 7. With no metrics, both sizes are 0 and every rectangle collapses to
      // zero.
      double charWidth = fm != null ? fm.stringWidth(theString)/theString.length() : 0;
      double charHeight = fm != null ? fm.getHeight()/2.0 : 0;
      // Each value is scaled by a quarter of the unit size and rounded half up. With charWidth 7
      // and charHeight 8, the page call (0,0,334,136) gives width round(584.5)=585 and height 272
      // pixels.
      return new Rectangle((int)Math.round((charWidth*x)/4),(int)Math.round((charHeight*y)/4),(int)Math.round((charWidth*width)/4),(int)Math.round((charHeight*height)/4));
   }
   /**
    * Only children are shifted by the left and top insets; the page itself is not. Right and
    * bottom insets are never subtracted from the size, and null insets leave the position
    * unshifted.
    */
   public void DUPositionComponent (Component component,int x,int y,int width,int height,Insets insets) {
      Rectangle r = DURectangle(x,y,width,height);
      if(component != this) {
         if(insets != null) {
            r.x += insets.left;
            r.y += insets.top;
         }
      }
      component.setBounds(r);
   }
   public void setMainForm(boolean isMainView) {
      __mainForm=isMainView;
   }
   public boolean isMainForm() {
      return __mainForm;
   }
   public boolean create() throws Exception {
      boolean result = createTheForm();
      return result;
   }
   /**
    * For a main form, this forces garbage collection and finalization and then exits the JVM, so
    * returning true is reached only for other pages.
    */
   public synchronized boolean destroy() {
      // Casting through Object lets the instanceof compile even if GOJPage can never be a Window.
      if((Object)this instanceof Window) {
         ((Window)(Object)this).dispose();
      }
      else {
         this.removeNotify();
      }
      if(isMainForm() == true) {
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }
   /**
    * A failure here is only printed to standard error, so construction still succeeds, possibly
    * with a partly built form.
    */
   public ProxyTableWizGOPage2() {
      try {
         create();
      }
      catch(Exception exception) {
         System.err.println(exception.toString() +" "+exception.getMessage());
      }
   }
   @java.lang.SuppressWarnings("deprecation")
   public void processEvent(AWTEvent event) {
      super.processEvent(event);
   }
   private boolean createTheForm() throws java.lang.Exception {
      java.awt.Font    localFont;
      boolean result = true;
      localFont = new Font("Dialog",Font.PLAIN,12);
      // This must come before any DUPositionComponent call, because DURectangle takes its unit
      // size from getFont().
      this.setFont(localFont);
      // The insets are copied once so that every child below is offset by the same values.
      Insets all_insets = (Insets) getInsets().clone();
      this.setBackground(SystemColor.control);
      this.setForeground(SystemColor.controlText);
      // With a null layout no manager resizes the children, so the setBounds calls below fix every
      // position and size.
      setLayout(null);
      add(label_WhichObject);
      add(label_1);
      add(textf_LocalName);
      BorderLayout panel_layout = new BorderLayout();
      lb_panel.setLayout(panel_layout);
      panel_layout.setHgap(0);
      panel_layout.setVgap(0);
      add(lb_panel);
      add(jlabel1);
      DUPositionComponent(this,0,0,334,136,all_insets);
      Font   the_font=null;
      // Each child gets its own try block, so an exception for one component is printed and the
      // rest are still set up.
      try {
         DUPositionComponent(label_WhichObject,100,8,226,10,all_insets);
         label_WhichObject.setText("Which remote table do you want to create a proxy table for?");
         label_WhichObject.setVerticalAlignment(SwingConstants.CENTER);
         label_WhichObject.setHorizontalAlignment(SwingConstants.LEFT);
         label_WhichObject.setVerticalTextPosition(SwingConstants.CENTER);
         label_WhichObject.setHorizontalTextPosition(SwingConstants.RIGHT);
         label_WhichObject.setFont(localFont);
         label_WhichObject.setBackground(SystemColor.control);
         label_WhichObject.setForeground(SystemColor.windowText);
         label_WhichObject.setEnabled(true);
         label_WhichObject.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      try {
         DUPositionComponent(label_1,100,104,220,12,all_insets);
         label_1.setText("What would you like to name the proxy table?");
         label_1.setVerticalAlignment(SwingConstants.CENTER);
         label_1.setHorizontalAlignment(SwingConstants.LEFT);
         label_1.setVerticalTextPosition(SwingConstants.CENTER);
         label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
         label_1.setFont(localFont);
         label_1.setBackground(SystemColor.control);
         label_1.setForeground(SystemColor.windowText);
         label_1.setEnabled(true);
         label_1.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      try {
         DUPositionComponent(textf_LocalName,104,116,212,12,all_insets);
         textf_LocalName.setHorizontalAlignment(SwingConstants.LEFT);
         textf_LocalName.setOpaque(true);
         textf_LocalName.setFont(localFont);
         textf_LocalName.setBackground(SystemColor.window);
         textf_LocalName.setForeground(SystemColor.windowText);
         textf_LocalName.setEnabled(true);
         textf_LocalName.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      localFont = (the_font != null ? the_font : localFont);
      try {
         // In dialog units this spans x 104..316 and y 20..96, between the question label (y
         // 8..18) and the name prompt at y 104.
         DUPositionComponent(lb_panel,104,20,212,76,all_insets);
         lb_panel.setOpaque(true);
         lb_panel.setFont(localFont);
         lb_panel.setBackground(SystemColor.window);
         lb_panel.setForeground(SystemColor.windowText);
         lb_panel.setEnabled(true);
         lb_panel.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      try {
         // This left column spans x 8..93 and y 6..131, next to the content that starts at x 100;
         // no text is set on it here.
         DUPositionComponent(jlabel1,8,6,85,125,all_insets);
         jlabel1.setVerticalAlignment(SwingConstants.CENTER);
         jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
         jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
         jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
         jlabel1.setFont(new Font("Dialog",Font.BOLD,12));
         jlabel1.setBackground(SystemColor.control);
         jlabel1.setForeground(SystemColor.windowText);
         jlabel1.setEnabled(true);
         jlabel1.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      return result;
   }
}
