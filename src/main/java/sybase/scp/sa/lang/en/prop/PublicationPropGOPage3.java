/*
 * Builds a fixed-layout page with a caption, a panel on the left with a zero-gap BorderLayout, and
 * a column of three buttons on the right. The constructor runs create and then createTheForm. That
 * method sets the font first, then adds and places every child through DUPositionComponent, which
 * converts dialog units to pixels with DURectangle. No listeners are attached to the buttons and
 * nothing is added to the panel here; the children are public fields reachable from outside the
 * class.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.go.GOJPage;

public class PublicationPropGOPage3 extends GOJPage
{

   public transient JLabel jlabel_1  = new JLabel();
   /**
    * Buttons are transient like the other children, so default Java serialization skips them.
    */
   public transient JButton cb_SubscribeFor  = new JButton();
   public transient JButton cb_Unsubscribe  = new JButton();
   public transient JButton cb_Advanced  = new JButton();
   public transient JPanel panel  = new JPanel();


   /** Converts dialog units to pixels based on the current font */
public Rectangle DURectangle(int x, int y, int w, int h)
   {
      String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = super.getFontMetrics(super.getFont());
      // Average letter width, truncated to a whole number by integer division.
      double charWidth = (fm != null ? fm.stringWidth(letters) / letters.length() : 0);
      double charHeight = (fm != null ? fm.getHeight()/2.0 : 0);
      // Vertical units are an eighth of the line height: with charHeight 8, the buttons at y 24,
      // 40 and 56 land at 48, 80 and 112 pixels.
      return new Rectangle((int) Math.round(x * charWidth/4.0),(int) Math.round(y * charHeight/4.0), (int) Math.round(w * charWidth/4.0), (int) Math.round(h * charHeight/4.0));
   }

   public void DUPositionComponent(java.awt.Component comp, int x, int y , int w, int h, java.awt.Insets insets)
   {
      Rectangle rect = this.DURectangle(x,y,w,h);
      // The insets shift only children, never the page itself, and null insets leave the rectangle
      // unshifted.
      if((comp != this) && (insets != null))
      {
         rect.x += insets.left;
         rect.y += insets.top;
      }
      comp.setBounds(rect);
   }
   /** Save for application main form flag */
   protected boolean __mainForm;
   /** Sets application main form flag 
    * @param mainForm main form flag, true if an application must be ended when this form is closed
    */
   public void setMainForm(boolean mainForm){__mainForm = mainForm;}
   /** Returns application main form flag
    * @return main form flag, true if an application must be ended when this form is closed
    */
   public boolean isMainForm(){return __mainForm;}

   /**
    * An exception from create is printed, not rethrown, so a caller gets the page even when
    * building stopped early.
    */
   public PublicationPropGOPage3() 
   {   
      super();
      try { this.create(); } 
      catch (Exception e) 
      { System.err.println( e.toString() + " " + e.getMessage());}
   }
  public boolean create() throws Exception
   {
      boolean cReturn = true;
      cReturn = cReturn && (this.createTheForm());
      return cReturn;
   }   
   /**
    * When the main form flag is set, this ends the JVM with status 0, so true is returned only for
    * other pages.
    */
   public synchronized boolean destroy()
   {
      if ((Object) this instanceof Window)
       ((Window)(Object) this).dispose(); else ((JComponent)this).removeNotify();
      if(isMainForm())
      {
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }
   public void processEvent(java.awt.AWTEvent e)
   {
      super.processEvent(e);
   }
   private boolean  createTheForm() throws Exception 
   {
      // Plain 12-point Dialog font, applied before positioning because its metrics define the
      // dialog units.
      Font lfont = new Font("Dialog", 0, 12);
      super.setFont(lfont);
      boolean cReturn = true;
      // Copied once and used as the offset for every direct child.
      Insets insets = (Insets) super.getInsets().clone();
      super.setBackground(java.awt.SystemColor.control);
      super.setForeground(java.awt.SystemColor.controlText);
      super.setLayout(null);
      super.add(jlabel_1);
      super.add(cb_SubscribeFor);
      super.add(cb_Unsubscribe);
      super.add(cb_Advanced);
      // BorderLayout with zero gaps, so a component placed in its center region fills the panel's
      // bounds.
      java.awt.BorderLayout lm1 = new java.awt.BorderLayout();
      panel.setLayout(lm1);
      lm1.setHgap(0);
      lm1.setVgap(0);
      super.add(panel);
      // The page is 263 units wide so the button column, ending at 175 + 85 = 260, fits inside it.
      this.DUPositionComponent((java.awt.Component)(this), 0, 0, 263, 186, insets);
      // Each child's setup has its own try block, so one failure does not stop the rest.
      try 
      {
         this.DUPositionComponent(jlabel_1, 9, 9, 165, 10, insets);
         jlabel_1.setText("Publication has the following subscribers:");
         jlabel_1.setVerticalAlignment(0);
         jlabel_1.setHorizontalAlignment(2);
         jlabel_1.setVerticalTextPosition(0);
         jlabel_1.setHorizontalTextPosition(4);
         jlabel_1.setFont(lfont);
         jlabel_1.setBackground(java.awt.SystemColor.control);
         jlabel_1.setForeground(java.awt.SystemColor.windowText);
         jlabel_1.setEnabled(true);
         jlabel_1.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         // Buttons are 14 units tall and stacked 16 units apart, leaving a 2-unit gap between
         // them.
         this.DUPositionComponent(cb_SubscribeFor, 175, 24, 85, 14, insets);
         // Alignment 0 is SwingConstants.CENTER; text position 4 puts text to the right of any
         // icon.
         cb_SubscribeFor.setHorizontalAlignment(0);
         cb_SubscribeFor.setText("Subscribe For...");
         cb_SubscribeFor.setVerticalAlignment(0);
         cb_SubscribeFor.setHorizontalAlignment(0);
         cb_SubscribeFor.setVerticalTextPosition(0);
         cb_SubscribeFor.setHorizontalTextPosition(4);
         // Margin values are pixels, not dialog units: 2 above and below, 14 left and right.
         cb_SubscribeFor.setMargin(new java.awt.Insets(2, 14, 2, 14));
         cb_SubscribeFor.setOpaque(true);
         cb_SubscribeFor.setFont(lfont);
         cb_SubscribeFor.setBackground(java.awt.SystemColor.control);
         cb_SubscribeFor.setForeground(java.awt.SystemColor.controlText);
         cb_SubscribeFor.setEnabled(true);
         cb_SubscribeFor.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         this.DUPositionComponent(cb_Unsubscribe, 175, 40, 85, 14, insets);
         cb_Unsubscribe.setHorizontalAlignment(0);
         cb_Unsubscribe.setText("Unsubscribe");
         cb_Unsubscribe.setVerticalAlignment(0);
         cb_Unsubscribe.setHorizontalAlignment(0);
         cb_Unsubscribe.setVerticalTextPosition(0);
         cb_Unsubscribe.setHorizontalTextPosition(4);
         cb_Unsubscribe.setMargin(new java.awt.Insets(2, 14, 2, 14));
         cb_Unsubscribe.setOpaque(true);
         cb_Unsubscribe.setFont(lfont);
         cb_Unsubscribe.setBackground(java.awt.SystemColor.control);
         cb_Unsubscribe.setForeground(java.awt.SystemColor.controlText);
         cb_Unsubscribe.setEnabled(true);
         cb_Unsubscribe.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         this.DUPositionComponent(cb_Advanced, 175, 56, 85, 14, insets);
         cb_Advanced.setHorizontalAlignment(0);
         cb_Advanced.setText("Advanced...");
         cb_Advanced.setVerticalAlignment(0);
         cb_Advanced.setHorizontalAlignment(0);
         cb_Advanced.setVerticalTextPosition(0);
         cb_Advanced.setHorizontalTextPosition(4);
         cb_Advanced.setMargin(new java.awt.Insets(2, 14, 2, 14));
         cb_Advanced.setOpaque(true);
         cb_Advanced.setFont(lfont);
         cb_Advanced.setBackground(java.awt.SystemColor.control);
         cb_Advanced.setForeground(java.awt.SystemColor.controlText);
         cb_Advanced.setEnabled(true);
         cb_Advanced.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      Font lfont1 = lfont;
      try 
      {
         // Ends at x 171, leaving 4 units before the button column at 175, and its top lines up
         // with the first button at y 24.
         this.DUPositionComponent(panel, 9, 24, 162, 153, insets);
         panel.setOpaque(true);
         panel.setFont(lfont1);
         panel.setBackground(java.awt.SystemColor.window);
         panel.setForeground(java.awt.SystemColor.windowText);
         panel.setEnabled(true);
         panel.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      return cReturn;
   }
}
