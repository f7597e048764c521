/*
 * Builds a fixed-layout wizard page with one checkbox, a prompt label, a file-name field with a
 * browse button, a side label with no text, and a read-only explanation. Construction runs create
 * and then createTheForm, which sets the font, adds the children, and places the page and each
 * child through DUPositionComponent, which converts quarter-character units to pixels with
 * DURectangle. Because that conversion reads the current font, setFont has to come before the
 * first placement. destroy removes the page and, when it is marked as the main form, exits the
 * process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class WriteFileWizGOPage4 extends GOJPage
{
   /**
    * Stays false until setMainForm(true); destroy checks it to decide whether to call System.exit.
    */
   protected boolean __mainForm;

   /**
    * Component fields are initialized before this body runs, so create finds them ready; any
    * exception it throws is printed and construction still completes.
    */
   public WriteFileWizGOPage4()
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
    * The horizontal unit is a quarter of the truncated average width of the 52 letters, and the
    * vertical unit is an eighth of the font height. With a width of 7 and a height of 15 pixels,
    * the text field at 122,88,190,12 maps to x round(213.5) = 214, y 165, width round(332.5) = 333
    * and height round(22.5) = 23, before insets.
    */
   public Rectangle DURectangle (int x, int y, int w, int h)
   {
      String tmpstr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = null;
      fm = getFontMetrics(getFont());
      // average character width, truncated to whole pixels
      double ax = (fm!=null ? fm.stringWidth(tmpstr)/tmpstr.length() : 0.0);
      double ay = (fm!=null ? fm.getHeight()/2.0 : 0.0);
      return new Rectangle((int)Math.round(ax*(double)x/4.0),
                           (int)Math.round(ay*(double)y/4.0),
                           (int)Math.round(ax*(double)w/4.0),
                           (int)Math.round(ay*(double)h/4.0));
   }

   /**
    * Only children get the inset offset; the page itself, or a call with null insets, is placed at
    * the converted origin unchanged.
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
    * The result equals that of createTheForm, which returns true even when one component's setup
    * failed.
    */
   public boolean create() throws Exception
   {
      return      (true)

         &&      (true && createTheForm());
   }

   /**
    * Uses dispose when the runtime type is a Window and removeNotify otherwise; for the main form
    * it then runs garbage collection and finalization and exits with status 0, so the return is
    * never reached in that case.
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

   /**
    * Widens processEvent to public access and passes every event to the superclass unchanged.
    */
   public void processEvent(AWTEvent e)
   {
      super.processEvent(e);
   }

   private boolean createTheForm() throws Exception
   {
      // Must come before positioning, since every bound is scaled from this font's metrics.
      Font f = new java.awt.Font("Dialog",
         java.awt.Font.PLAIN,12);
      setFont(f);
      boolean b=true;
      Insets i;
      i = (Insets)(getInsets().clone());
      setBackground(java.awt.SystemColor.control);
      setForeground(java.awt.SystemColor.controlText);
      // With no layout manager, the pixel bounds computed below are the final sizes of the
      // children.
      setLayout(null);

      add(mirrorCheckbox);
      add(label1);
      add(jlabel1);
      add(buttonBrowse);
      add(textFname);
      add(jtexta_1);

      // Geometry of the page itself.
      DUPositionComponent(this,0,0,321,138,i);

      // A separate try per component lets the remaining controls be built after one fails; the
      // failure is only printed.
      try
      {
         // The checkbox is not put in any ButtonGroup, so it toggles on its own.
         DUPositionComponent(mirrorCheckbox,122,74,126,8,i);
         mirrorCheckbox.setText("Maintain a mirror write log file");
         mirrorCheckbox.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         mirrorCheckbox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
         mirrorCheckbox.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
         mirrorCheckbox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
         mirrorCheckbox.setBorderPainted(false);
 /* AbstractButton   */
         mirrorCheckbox.setMargin(new Insets(2,2,2,2));
 /* JComponent   */
         mirrorCheckbox.setOpaque(true);
         mirrorCheckbox.setFont(f);
 /* Component   */
         mirrorCheckbox.setBackground(java.awt.SystemColor.control);
         mirrorCheckbox.setForeground(java.awt.SystemColor.windowText);
         mirrorCheckbox.setEnabled(true);

         mirrorCheckbox.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         DUPositionComponent(label1,100,60,145,8,i);
         label1.setText("Would you like to mirror the write log?");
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
         // The same 85 by 125 unit left strip as on the other wizard page, with no text set.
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
         DUPositionComponent(buttonBrowse,252,103,60,14,i);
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
         // Starts at x 122 to line up with the checkbox; the window background sets it apart as
         // the entry field.
         DUPositionComponent(textFname,122,88,190,12,i);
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
         // A 32-unit height gives four 8-unit lines for the wrapped explanation.
         DUPositionComponent(jtexta_1,100,8,200,32,i);
         jtexta_1.setLineWrap(true);
         jtexta_1.setWrapStyleWord(true);
         jtexta_1.setText("You can use transaction log mirroring to maintain an identical write log file on another device.  This protects against media failure, but may reduce write file performance.");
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
    * Public, so other code can read the checkbox state and file name directly; jlabel1 and
    * jtexta_1 are transient and are skipped by Java serialization.
    */
   public JCheckBox mirrorCheckbox = new JCheckBox();
   public JLabel label1 = new JLabel();
   public transient JLabel jlabel1 = new JLabel();
   public JButton buttonBrowse = new JButton();
   public JTextField textFname = new JTextField();
   public transient JTextArea jtexta_1 = new JTextArea();
}
