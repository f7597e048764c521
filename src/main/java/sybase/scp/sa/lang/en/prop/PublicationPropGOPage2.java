/*
 * Builds a fixed-layout page with a caption label and, beneath it, a panel that has a zero-gap
 * BorderLayout. Construction runs create and then createTheForm, which sets the page font before
 * placing both children in dialog units. Placement goes through DUPositionComponent and
 * DURectangle, which scale by the font's average letter width and half its line height. This class
 * sets only the panel's bounds, layout and colors and adds nothing to it.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.go.GOJPage;

public class PublicationPropGOPage2 extends GOJPage
{

   public transient JLabel jlabel_1  = new JLabel();
   public transient JPanel panel  = new JPanel();


   /** Converts dialog units to pixels based on the current font */
public Rectangle DURectangle(int x, int y, int w, int h)
   {
      String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = super.getFontMetrics(super.getFont());
      // Integer division drops the fraction of the average letter width before it becomes a
      // double.
      double charWidth = (fm != null ? fm.stringWidth(letters) / letters.length() : 0);
      double charHeight = (fm != null ? fm.getHeight()/2.0 : 0);
      // With charWidth 7, the panel's width of 231 units becomes round(404.25) = 404 pixels;
      // missing font metrics give an all-zero rectangle.
      return new Rectangle((int) Math.round(x * charWidth/4.0),(int) Math.round(y * charHeight/4.0), (int) Math.round(w * charWidth/4.0), (int) Math.round(h * charHeight/4.0));
   }

   public void DUPositionComponent(java.awt.Component comp, int x, int y , int w, int h, java.awt.Insets insets)
   {
      Rectangle rect = this.DURectangle(x,y,w,h);
      // Only children are shifted by the insets; the page keeps its converted origin.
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
    * Exceptions from create are printed to standard error and the partly built page is still
    * returned.
    */
   public PublicationPropGOPage2() 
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
    * Exits the JVM with status 0 after cleanup when the main form flag is set, so true is returned
    * only otherwise.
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
      // Set before any positioning because DURectangle measures with the page's current font.
      Font lfont = new Font("Dialog", 0, 12);
      super.setFont(lfont);
      boolean cReturn = true;
      Insets insets = (Insets) super.getInsets().clone();
      super.setBackground(java.awt.SystemColor.control);
      super.setForeground(java.awt.SystemColor.controlText);
      // Null layout, so the setBounds calls below are final placement.
      super.setLayout(null);
      super.add(jlabel_1);
      java.awt.BorderLayout lm1 = new java.awt.BorderLayout();
      panel.setLayout(lm1);
      // Gaps are set after setLayout, which works because the panel holds this same lm1 object.
      lm1.setHgap(0);
      lm1.setVgap(0);
      super.add(panel);
      // The page is 251 units wide, one unit wider than the first page.
      this.DUPositionComponent((java.awt.Component)(this), 0, 0, 251, 186, insets);
      try 
      {
         this.DUPositionComponent(jlabel_1, 9, 9, 145, 10, insets);
         jlabel_1.setText("Publication has the following articles:");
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
      Font lfont1 = lfont;
      try 
      {
         // Starts 5 units below the bottom of the caption, which ends at y 19.
         this.DUPositionComponent(panel, 9, 24, 231, 153, insets);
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
