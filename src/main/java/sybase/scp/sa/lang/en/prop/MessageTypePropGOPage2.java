/*
 * Builds a fixed-layout Swing page with a caption label, a "Properties" button and an empty panel,
 * all placed by absolute bounds. Sizes are given in font-relative units. DURectangle turns those
 * units into pixels from the page's current font, and DUPositionComponent applies the result,
 * shifting children by the page's insets. The constructor calls create, which calls createTheForm;
 * the font has to be set there before any positioning, because the conversion reads it. destroy
 * tears the page down and, if setMainForm(true) was called, ends the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class MessageTypePropGOPage2 extends GOJPage {
   protected boolean __mainForm;
   // Variable declaration

   public transient JLabel jlabel_1 = new JLabel();
   public transient JButton cb_Properties = new JButton();
   public transient JPanel panel = new JPanel();


   /**
    * Converts font-relative units to pixels: one horizontal unit is a quarter of the average
    * letter width, and one vertical unit is a quarter of half the line height. The average uses
    * integer division, so it is truncated. Example: with a 7-pixel average and a 16-pixel height,
    * (0,0,237,183) becomes width round(7*237/4)=415 and height round(8*183/4)=366. With no font
    * metrics, every value is 0.
    */
   public Rectangle DURectangle(int x, int y, int w, int h){
      double horizontal, vertical;
      String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = getFontMetrics(getFont());
      horizontal = (fm != null ? fm.stringWidth(alphabet)/alphabet.length() : 0);
      vertical   = (fm != null ? fm.getHeight()/2.0 : 0);
      return new Rectangle((int)Math.round((horizontal*x)/4.0), (int)Math.round((vertical*y)/4.0),
                              (int)Math.round((horizontal*w)/4.0), (int)Math.round((vertical*h)/4.0));
   }

   public void DUPositionComponent(Component comp, int x, int y, int w, int h, Insets canvasInsets){
      Rectangle rect = DURectangle(x,y,w,h);
      // Only children are shifted by the insets; the page itself is sized from the origin, and
      // null insets mean no shift.
      if( comp != this && canvasInsets != null){
         rect.x+=canvasInsets.left; rect.y+=canvasInsets.top;
      }
      comp.setBounds(rect);
   }
   public void setMainForm(boolean mainForm){
      this.__mainForm = mainForm;
   }
   public boolean isMainForm(){
      return __mainForm;
   }
   public boolean create() throws Exception{
      boolean result = true;
      result = result && createTheForm();
      return result;
   }
   /**
    * The cast to Object lets the instanceof compile whatever GOJPage extends. A Window is
    * disposed; anything else only releases its native peer. For the main form the JVM exits, so
    * true is returned only for other pages.
    */
   public synchronized boolean destroy() {
      if((Object)this instanceof Window)
         ((Window)(Object)this).dispose();
      else
         removeNotify();
      if(this.isMainForm()){
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }

   public MessageTypePropGOPage2() {
      try {
         // A failure is only printed, which can leave a partly built page.
         this.create();
      }
      catch (Exception e) {
         System.err.println(e.toString() +" "+ e.getMessage());
      }
   }
   public void processEvent(AWTEvent event){
      super.processEvent(event);

   }
   private boolean createTheForm() throws Exception{
      boolean result = true;
      Font fn = new Font("Dialog", Font.PLAIN, 12);
      // The font is set first because DURectangle measures getFont(); setting it after the
      // positioning calls would size everything with the previous font.
      setFont(fn);
      // A copy of the page insets taken before any child is added; every child offset below uses
      // it.
      Insets canvasInsets = (Insets)getInsets().clone();
      setBackground(SystemColor.control);
      setForeground(SystemColor.controlText);
      // Null layout keeps the bounds set by DUPositionComponent; a layout manager would recompute
      // them.
      this.setLayout(null);
      this.add(jlabel_1);
      this.add(cb_Properties);
      BorderLayout bl = new BorderLayout();
      panel.setLayout(bl);
      // Zero gaps, so BorderLayout regions in the panel touch without spacing.
      bl.setHgap(0); bl.setVgap(0);
      this.add(panel);
      DUPositionComponent(this,0,0,237,183, canvasInsets);
      // Each component is configured in its own try, so an exception in one still leaves the
      // others set up.
      try{
         DUPositionComponent(jlabel_1,6,3,153,10, canvasInsets);
         jlabel_1.setText("Remote Users Using this message type:");
         jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
         jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
         jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
         jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
         jlabel_1.setFont(fn);
         jlabel_1.setBackground(SystemColor.control);
         jlabel_1.setForeground(SystemColor.windowText);
         jlabel_1.setEnabled(true);
         jlabel_1.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(cb_Properties,168,162,63,14, canvasInsets);
         cb_Properties.setHorizontalAlignment(SwingConstants.CENTER);
         cb_Properties.setText("Properties");
         cb_Properties.setVerticalAlignment(SwingConstants.CENTER);
         cb_Properties.setHorizontalAlignment(SwingConstants.CENTER);
         cb_Properties.setVerticalTextPosition(SwingConstants.CENTER);
         cb_Properties.setHorizontalTextPosition(SwingConstants.RIGHT);
         cb_Properties.setMargin(new Insets(2,14,2,14));
         cb_Properties.setOpaque(true);
         cb_Properties.setFont(fn);
         cb_Properties.setBackground(SystemColor.control);
         cb_Properties.setForeground(SystemColor.controlText);
         cb_Properties.setEnabled(true);
         cb_Properties.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(panel,6,18,225,141, canvasInsets);
         panel.setOpaque(true);
         panel.setFont(fn);
         panel.setBackground(SystemColor.window);
         panel.setForeground(SystemColor.windowText);
         panel.setEnabled(true);
         panel.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      return result;
   }
}
