/*
 * Builds a fixed-layout Swing property page for a publication: a name field, "Type:" and
 * "Creator:" label pairs, a word-wrapped comment area inside a scroll pane, two horizontal
 * separators and a text-less label at the top left. The constructor runs create, which runs
 * createTheForm. That method sets the page font first, then adds each child and places it through
 * DUPositionComponent. DUPositionComponent turns dialog-unit coordinates into pixels with
 * DURectangle, using the current font's metrics. Because the layout is null, these bounds hold
 * unless other code moves the components, and all children are public fields reachable from
 * outside the class.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class PublicationPropGOPage1 extends GOJPage
{

   /**
    * Single-line field at the top right of the page, left-aligned with window colors; transient,
    * so default Java serialization skips it, unlike texta_Comment and the two separators.
    */
   public transient JTextField textf_Name  = new JTextField();
   public transient JLabel label_1  = new JLabel();
   public transient JLabel label_2  = new JLabel();
   public transient JLabel label_3  = new JLabel();
   public transient JLabel label_4  = new JLabel();
   /**
    * Value label in the same column as "Publication" and the comment box, to the right of the
    * "Creator:" caption.
    */
   public transient JLabel label_Creator  = new JLabel();
   public transient JScrollPane jscrollp_1  = new JScrollPane();
   /**
    * Lives in jscrollp_1's viewport rather than directly on the page.
    */
   public JTextArea texta_Comment = new JTextArea();
   public JSeparator jsep_1 = new JSeparator();
   public JSeparator jsep_2 = new JSeparator();
   /**
    * Gets layout and colors in createTheForm but no text.
    */
   public transient JLabel jlabel1  = new JLabel();


   /** Converts dialog units to pixels based on the current font */
public Rectangle DURectangle(int x, int y, int w, int h)
   {
      // The 52 letters give an average glyph width; stringWidth / length is integer division, so
      // the fraction is dropped before widening to double (a total width of 370 gives 370/52 = 7,
      // not 7.1).
      String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = super.getFontMetrics(super.getFont());
      double charWidth = (fm != null ? fm.stringWidth(letters) / letters.length() : 0);
      // One vertical unit is a quarter of half the line height; a line height of 16 gives
      // charHeight 8, so y = 12 becomes round(12*8/4) = 24 pixels.
      double charHeight = (fm != null ? fm.getHeight()/2.0 : 0);
      // Horizontal values scale by charWidth/4: with charWidth 7 the name field at x = 48, width
      // 186 lands at 84 with width round(325.5) = 326. If no font metrics are available, every
      // value is 0.
      return new Rectangle((int) Math.round(x * charWidth/4.0),(int) Math.round(y * charHeight/4.0), (int) Math.round(w * charWidth/4.0), (int) Math.round(h * charHeight/4.0));
   }

   /**
    * Places comp at the converted rectangle; for a child, the given insets' left and top shift it
    * so dialog-unit 0,0 falls inside the parent's border. Width and height are not reduced by the
    * insets, and null insets means no shift.
    */
   public void DUPositionComponent(java.awt.Component comp, int x, int y , int w, int h, java.awt.Insets insets)
   {
      Rectangle rect = this.DURectangle(x,y,w,h);
      // The page itself is never offset, so its own bounds are exactly the converted rectangle.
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
    * Builds the whole form during construction; an exception escaping create is only printed to
    * standard error, so the page is returned with only the steps before the failure done.
    */
   public PublicationPropGOPage1() 
   {   
      super();
      try { this.create(); } 
      catch (Exception e) 
      { System.err.println( e.toString() + " " + e.getMessage());}
   }
  /**
   * Returns createTheForm's result, which is true whenever it completes; the && would skip any
   * later step once a step returned false.
   */
  public boolean create() throws Exception
   {
      boolean cReturn = true;
      cReturn = cReturn && (this.createTheForm());
      return cReturn;
   }   
   /**
    * Disposes the page if it is a Window, otherwise calls removeNotify to make it undisplayable.
    * With the main form flag set, it then runs garbage collection and finalization and exits the
    * JVM with status 0, so true is returned only for pages that are not the main form.
    */
   public synchronized boolean destroy()
   {
      // The cast through Object lets this instanceof test compile whatever the relation between
      // GOJPage and Window.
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
   /**
    * Forwards each event unchanged to the superclass handler.
    */
   public void processEvent(java.awt.AWTEvent e)
   {
      super.processEvent(e);
   }
   private boolean  createTheForm() throws Exception 
   {
      // Style 0 is Font.PLAIN. The font must be set before any DUPositionComponent call because
      // DURectangle reads super.getFont; moving this lower would size earlier components with
      // another font's metrics.
      Font lfont = new Font("Dialog", 0, 12);
      super.setFont(lfont);
      boolean cReturn = true;
      // A private copy of the border insets, taken once and used to offset every direct child
      // below.
      Insets insets = (Insets) super.getInsets().clone();
      super.setBackground(java.awt.SystemColor.control);
      super.setForeground(java.awt.SystemColor.controlText);
      // With a null layout, the setBounds calls from DUPositionComponent alone place the children,
      // and nothing resizes them with the page.
      super.setLayout(null);
      super.add(textf_Name);
      super.add(label_1);
      super.add(label_2);
      super.add(label_3);
      super.add(label_4);
      super.add(label_Creator);
      super.add(jscrollp_1);
      // Adding the text area to the viewport, not the page, makes it the scrolled view of
      // jscrollp_1.
      jscrollp_1.getViewport().add(texta_Comment);
      super.add(jsep_1);
      super.add(jsep_2);
      super.add(jlabel1);
      // Sizes the page to 250 by 186 units; with charWidth 7 and charHeight 8 that is 438 by 372
      // pixels.
      this.DUPositionComponent((java.awt.Component)(this), 0, 0, 250, 186, insets);
      // Each child is set up in its own try block, so an exception for one is printed and the
      // remaining children are still placed.
      try 
      {
         this.DUPositionComponent(textf_Name, 48, 12, 186, 12, insets);
         // Alignment 2 is SwingConstants.LEFT.
         textf_Name.setHorizontalAlignment(2);
         textf_Name.setOpaque(true);
         textf_Name.setFont(lfont);
         textf_Name.setBackground(java.awt.SystemColor.window);
         textf_Name.setForeground(java.awt.SystemColor.windowText);
         textf_Name.setEnabled(true);
         textf_Name.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         this.DUPositionComponent(label_1, 15, 44, 21, 10, insets);
         label_1.setText("Type:");
         // Vertical 0 is CENTER, horizontal 2 is LEFT, and text position 4 puts text to the right
         // of any icon.
         label_1.setVerticalAlignment(0);
         label_1.setHorizontalAlignment(2);
         label_1.setVerticalTextPosition(0);
         label_1.setHorizontalTextPosition(4);
         label_1.setFont(lfont);
         label_1.setBackground(java.awt.SystemColor.control);
         label_1.setForeground(java.awt.SystemColor.windowText);
         label_1.setEnabled(true);
         label_1.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         // Same row as "Type:" but in the value column at x 63, shared with the creator value and
         // the comment box.
         this.DUPositionComponent(label_2, 63, 43, 45, 12, insets);
         label_2.setText("Publication");
         label_2.setVerticalAlignment(0);
         label_2.setHorizontalAlignment(2);
         label_2.setVerticalTextPosition(0);
         label_2.setHorizontalTextPosition(4);
         label_2.setFont(lfont);
         label_2.setBackground(java.awt.SystemColor.control);
         label_2.setForeground(java.awt.SystemColor.windowText);
         label_2.setEnabled(true);
         label_2.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         this.DUPositionComponent(label_3, 15, 63, 33, 12, insets);
         label_3.setText("Creator:");
         label_3.setVerticalAlignment(0);
         label_3.setHorizontalAlignment(2);
         label_3.setVerticalTextPosition(0);
         label_3.setHorizontalTextPosition(4);
         label_3.setFont(lfont);
         label_3.setBackground(java.awt.SystemColor.control);
         label_3.setForeground(java.awt.SystemColor.windowText);
         label_3.setEnabled(true);
         label_3.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         this.DUPositionComponent(label_4, 15, 99, 42, 10, insets);
         label_4.setText("Comment:");
         label_4.setVerticalAlignment(0);
         label_4.setHorizontalAlignment(2);
         label_4.setVerticalTextPosition(0);
         label_4.setHorizontalTextPosition(4);
         label_4.setFont(lfont);
         label_4.setBackground(java.awt.SystemColor.control);
         label_4.setForeground(java.awt.SystemColor.windowText);
         label_4.setEnabled(true);
         label_4.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         this.DUPositionComponent(label_Creator, 63, 63, 170, 12, insets);
         label_Creator.setText("creator");
         label_Creator.setVerticalAlignment(0);
         label_Creator.setHorizontalAlignment(2);
         label_Creator.setVerticalTextPosition(0);
         label_Creator.setHorizontalTextPosition(4);
         label_Creator.setFont(lfont);
         label_Creator.setBackground(java.awt.SystemColor.control);
         label_Creator.setForeground(java.awt.SystemColor.windowText);
         label_Creator.setEnabled(true);
         label_Creator.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      // lins1 stays null if the scroll pane block fails before getInsets, and then the text area
      // is placed without an inset offset.
      Font lfont1 = lfont;
      java.awt.Insets lins1 = null;
      try 
      {
         this.DUPositionComponent(jscrollp_1, 63, 99, 171, 75, insets);
         // Policy 20 is VERTICAL_SCROLLBAR_AS_NEEDED and 31 is HORIZONTAL_SCROLLBAR_NEVER, so long
         // lines wrap rather than scroll sideways.
         jscrollp_1.setVerticalScrollBarPolicy(20);
         jscrollp_1.setHorizontalScrollBarPolicy(31);
         jscrollp_1.setFont(lfont1);
         jscrollp_1.setBackground(java.awt.SystemColor.window);
         jscrollp_1.setForeground(java.awt.SystemColor.windowText);
         jscrollp_1.setEnabled(true);
         jscrollp_1.setVisible(true);
         lins1 = jscrollp_1.getInsets();
      } catch (Exception e) { e.printStackTrace(); }
      try
      {
      	// Offset by the scroll pane's insets instead of the page's, because this component sits
      	// inside the scroll pane.
      	this.DUPositionComponent(texta_Comment, 6, 3, 157, 67, lins1);
      	texta_Comment.setLineWrap(true);
      	texta_Comment.setWrapStyleWord(true);
         texta_Comment.setBorder(null);
         texta_Comment.setOpaque(true);
         texta_Comment.setFont(lfont1);
         texta_Comment.setBackground(java.awt.SystemColor.window);
         texta_Comment.setForeground(java.awt.SystemColor.windowText);
         texta_Comment.setEnabled(true);
         texta_Comment.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try
      {
      	// One unit tall, so with charHeight 8 it becomes round(1*8/4) = 2 pixels; it spans the
      	// page below the name row.
      	this.DUPositionComponent(jsep_1, 10, 35, 233, 1, insets);
         jsep_1.setFont(lfont);
         jsep_1.setBackground(java.awt.Color.white);
         jsep_1.setForeground(java.awt.Color.gray);
         jsep_1.setEnabled(true);
         jsep_1.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try
      {
      	// Divides the creator row above from the comment area below.
      	this.DUPositionComponent(jsep_2, 13, 86, 230, 1, insets);
         jsep_2.setFont(lfont);
      	jsep_2.setBackground(java.awt.Color.white);
         jsep_2.setForeground(java.awt.Color.gray);
         jsep_2.setEnabled(true);
         jsep_2.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      try 
      {
         // Occupies the 21 by 20 unit square at the top left, just before the name field's x of
         // 48.
         this.DUPositionComponent(jlabel1, 12, 9, 21, 20, insets);
         jlabel1.setVerticalAlignment(0);
         jlabel1.setHorizontalAlignment(2);
         jlabel1.setVerticalTextPosition(0);
         jlabel1.setHorizontalTextPosition(4);
         jlabel1.setBorder(null);
         jlabel1.setFont(lfont);
         jlabel1.setBackground(java.awt.SystemColor.control);
         jlabel1.setForeground(java.awt.SystemColor.windowText);
         jlabel1.setEnabled(true);
         jlabel1.setVisible(true);
      } catch (Exception e) { e.printStackTrace(); }
      return cReturn;
   }
}
