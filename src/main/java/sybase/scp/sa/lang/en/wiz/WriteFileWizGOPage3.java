/*
 * Builds a fixed-layout wizard page with two mutually exclusive radio buttons, a prompt label, a
 * file-name field with a browse button, a side label with no text, and a read-only explanation.
 * The constructor calls create, which calls createTheForm; that method sets the page font first,
 * adds every child, then sizes the page and each child through DUPositionComponent.
 * DUPositionComponent converts dialog-style units to pixels with DURectangle, whose scale comes
 * from the page font's metrics, so the font must be set before any positioning happens. destroy
 * tears the page down and, when setMainForm(true) was called, also ends the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class WriteFileWizGOPage3 extends GOJPage
{
   /**
    * Holds logoffBtn and logonBtn, so selecting one clears the other; createTheForm adds only
    * these two buttons to it.
    */
   protected ButtonGroup checkboxGroup = new ButtonGroup();
   /**
    * Read by destroy to decide whether tearing down this page also exits the process; it stays
    * false until setMainForm(true) is called.
    */
   protected boolean __mainForm;


   /**
    * Field initializers run after super() and before this body, so every component field already
    * exists when create builds the form. Exceptions from create are printed to standard error and
    * swallowed, so construction completes even if the page is only partly built.
    */
   public WriteFileWizGOPage3()
   {
      super();
      try
      {
         create();
      }
      catch(Exception e)
      {
         System.err.println(e.toString()+" "+e.getMessage());
      }
   }

   /**
    * Converts a rectangle in quarter-character units to pixels: x and width scale by a quarter of
    * the average letter width, and y and height by a quarter of half the font height. For example,
    * if the 52 letters measure 370 pixels and the height is 15, ax is 7 and ay is 7.5, so a width
    * of 321 becomes round(561.75) = 562 and a height of 138 becomes round(258.75) = 259. Without
    * font metrics every value comes out 0.
    */
   public Rectangle DURectangle (int x, int y, int w, int h)
   {
      String tmpstr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = null;
      fm = getFontMetrics(getFont());
      // average character width, truncated to whole pixels
      double ax = (fm!=null ? fm.stringWidth(tmpstr)/tmpstr.length() : 0.0);
      // Half the line height is the vertical base, so 8 vertical units equal one full line height,
      // which is why the single-line controls here are 8 units tall.
      double ay = (fm!=null ? fm.getHeight()/2.0 : 0.0);
      return new Rectangle((int)Math.round(ax*(double)x/4.0),
                           (int)Math.round(ay*(double)y/4.0),
                           (int)Math.round(ax*(double)w/4.0),
                           (int)Math.round(ay*(double)h/4.0));
   }

   /**
    * Places c at the converted rectangle. Child components are shifted right and down by the left
    * and top insets so they land inside the page border, while the page itself, or a call with
    * null insets, gets no offset. Width and height are never adjusted for insets.
    */
   public void DUPositionComponent(Component  c, int x, int y, int w, int h, Insets i)
   {
      Rectangle r = DURectangle(x,y,w,h);
      if (c!=this && i!=null)
      {
         r.x+=i.left;
         r.y+=i.top;
      }
      c.setBounds(r);
   }

   public void setMainForm(boolean b)
   {
      __mainForm = b;
   }

   public boolean isMainForm()
   {
      return __mainForm;
   }

   /**
    * Returns whatever createTheForm returns; the constant true operands do not change the result.
    */
   public boolean create() throws Exception
   {
      return      (true)

         &&      (true && createTheForm());
   }

   /**
    * Disposes the page if its runtime type is a Window; otherwise calls removeNotify, which makes
    * it undisplayable. For the main form it then requests garbage collection and finalization and
    * exits with status 0, so the final return is reached only for pages that are not the main
    * form.
    */
   public synchronized boolean destroy()
   {
      if ((Object)this instanceof Window)
         ((Window)((Object)this)).dispose();
      else
         ((JComponent)this).removeNotify();
      if (isMainForm())
      {
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }

   public void processEvent(AWTEvent e)
   {
      super.processEvent(e);
   }

   private boolean createTheForm() throws Exception
   {
      // Set before any positioning because DURectangle measures getFont(); positioning under
      // another font would scale every bound differently.
      Font f = new java.awt.Font("Dialog",
         java.awt.Font.PLAIN,12);
      setFont(f);
      boolean b=true;
      Insets i;
      // Copied once after the font is set, so every child below is offset by the same inset
      // values.
      i = (Insets)(getInsets().clone());
      setBackground(java.awt.SystemColor.control);
      setForeground(java.awt.SystemColor.controlText);
      // With no layout manager, the bounds set by DUPositionComponent are final and nothing
      // resizes the children later.
      setLayout(null);

      add(logoffBtn);
      add(logonBtn);
      add(label1);
      add(jlabel1);
      add(buttonBrowse);
      add(textFname);
      add(jtexta_1);

      // Geometry of the page itself.
      DUPositionComponent(this,0,0,321,138,i);

      // Each component is configured in its own try block, so an exception in one is printed and
      // the rest are still set up; b stays true either way, so the method reports success even
      // then.
      try
      {
         // Placed at y 122, below the file field and browse button, so it reads as the alternative
         // to logonBtn.
         DUPositionComponent(logoffBtn,110,122,84,8,i);
         checkboxGroup.add(logoffBtn);
         logoffBtn.setText("No transaction log");
         logoffBtn.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         logoffBtn.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
         logoffBtn.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
         logoffBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
         logoffBtn.setBorderPainted(false);
 /* AbstractButton   */
         logoffBtn.setMargin(new Insets(2,2,2,2));
 /* JComponent   */
         logoffBtn.setOpaque(true);

         logoffBtn.setFont(f);
 /* Component   */
         logoffBtn.setBackground(java.awt.SystemColor.control);
         logoffBtn.setForeground(java.awt.SystemColor.windowText);
         logoffBtn.setEnabled(true);

         logoffBtn.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         // Its row at y 72 sits just above the file-name field at y 87 and the browse button at y
         // 102, so those controls read as belonging to this choice.
         DUPositionComponent(logonBtn,110,72,161,8,i);
         checkboxGroup.add(logonBtn);
         logonBtn.setText("Maintain the following log file:");
         logonBtn.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         logonBtn.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
         logonBtn.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
         logonBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
         logonBtn.setBorderPainted(false);
 /* AbstractButton   */
         logonBtn.setMargin(new Insets(2,2,2,2));
 /* JComponent   */
         logonBtn.setOpaque(true);
         logonBtn.setFont(f);
 /* Component   */
         logonBtn.setBackground(java.awt.SystemColor.control);
         logonBtn.setForeground(java.awt.SystemColor.windowText);
         logonBtn.setEnabled(true);

         logonBtn.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         DUPositionComponent(label1,100,58,187,8,i);
         label1.setText("Would you like to maintain a transaction log file?");
 /* Label   */
         label1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         label1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
         label1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
         label1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
 /* JComponent   */
         label1.setFont(f);
 /* Component   */
         label1.setBackground(java.awt.SystemColor.control);
         label1.setForeground(java.awt.SystemColor.windowText);
         label1.setEnabled(true);

         label1.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         // A tall left-hand strip, 85 by 125 units, with no text set here; it fills the column to
         // the left of the content that starts at x 100.
         DUPositionComponent(jlabel1,8,6,85,125,i);
 /* Label   */
         jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
         jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
         jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
 /* JComponent   */
         jlabel1.setOpaque(true);

         jlabel1.setFont(f);
 /* Component   */
         jlabel1.setBackground(java.awt.SystemColor.control);
         jlabel1.setForeground(java.awt.SystemColor.windowText);
         jlabel1.setEnabled(true);

         jlabel1.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         DUPositionComponent(buttonBrowse,254,102,60,14,i);
         buttonBrowse.setHorizontalAlignment(0);
         buttonBrowse.setText("Browse...");
         buttonBrowse.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         buttonBrowse.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
         buttonBrowse.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
         buttonBrowse.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
 /* AbstractButton   */
         buttonBrowse.setMargin(new Insets(2,14,2,14));
 /* JComponent   */
         buttonBrowse.setOpaque(true);
         buttonBrowse.setFont(f);
 /* Component   */
         buttonBrowse.setBackground(java.awt.SystemColor.control);
         buttonBrowse.setForeground(java.awt.SystemColor.controlText);
         buttonBrowse.setEnabled(true);
         buttonBrowse.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         // The window background, unlike the control background used elsewhere, marks this as the
         // page's text entry field; starting at x 124 indents it under the radio button text.
         DUPositionComponent(textFname,124,87,190,12,i);
         textFname.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
 /* JComponent   */
         textFname.setOpaque(true);

         textFname.setFont(f);
 /* Component   */
         textFname.setBackground(java.awt.SystemColor.window);
         textFname.setForeground(java.awt.SystemColor.windowText);
         textFname.setEnabled(true);
         textFname.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         // The fixed 214 by 40 unit box gives room for about five wrapped lines at 8 units per
         // line.
         DUPositionComponent(jtexta_1,100,8,214,40,i);
         jtexta_1.setLineWrap(true);
         jtexta_1.setWrapStyleWord(true);
         jtexta_1.setText("A transaction log for the write file helps protect against media failure. If you would like to maintain a transaction log file, you can specify the path and filename for it. (if no path is specified the write log file will reside in the same directory as the write file.)");
 /* JTextComponent   */
         jtexta_1.setEditable(false);
         jtexta_1.setRequestFocusEnabled(false);
 /* JComponent   */
         jtexta_1.setOpaque(true);

         jtexta_1.setFont(f);
 /* Component   */
         jtexta_1.setBackground(java.awt.SystemColor.control);
         jtexta_1.setForeground(java.awt.SystemColor.windowText);
         jtexta_1.setEnabled(false);

         jtexta_1.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      return b;
   }

   /**
    * Public fields, so code outside this class can reach the controls directly; each is created
    * once and configured in createTheForm.
    */
   public JRadioButton logoffBtn = new JRadioButton();
   public JRadioButton logonBtn = new JRadioButton();
   public JLabel label1 = new JLabel();
   /**
    * Marked transient, so Java serialization of the page skips this label and the explanation text
    * area.
    */
   public transient JLabel jlabel1 = new JLabel();
   public JButton buttonBrowse = new JButton();
   public JTextField textFname = new JTextField();
   public transient JTextArea jtexta_1 = new JTextArea();
}
