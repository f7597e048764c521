/*
 * Builds a fixed-layout form that shows a source table and column, a destination table and column,
 * and OK and Cancel buttons, placing each component by scaling unit coordinates against the
 * current font. Three of the four text fields are made read-only, leaving only the destination
 * column open to typing. The constructor creates every component before create runs createTheForm.
 * createTheForm sets the font, adds the children, sizes the form, then positions and styles each
 * child through DUPositionComponent and DURectangle. destroy disposes the form and, if
 * setMainForm(true) was called, stops the JVM.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class CopyColumnDefDlg extends GOJPage {

   /**
    * Set through setMainForm; when true, destroy ends the process with System.exit(0) rather than
    * only closing this form.
    */
   protected boolean __mainForm;
   public transient javax.swing.JLabel jlabel1;
   public transient javax.swing.JLabel label1;
   public transient javax.swing.JLabel label2;
   public transient javax.swing.JLabel label3;
   public transient javax.swing.JLabel label4;
   /**
    * The fields are public so code outside this class can set and read their text, and transient
    * so Java serialization skips them.
    */
   public transient javax.swing.JTextField srcTableField;
   public transient javax.swing.JTextField srcColField;
   public transient javax.swing.JButton okBtn;
   public transient javax.swing.JButton cancelBtn;
   /**
    * dstColField is the only text field that createTheForm does not make read-only.
    */
   public transient javax.swing.JTextField dstColField;
   public transient javax.swing.JTextField dstTableField;

   // Converts dialog units (based on the current font's metrics) into pixels.
   public Rectangle DURectangle(int i, int j, int k, int l)
   {
      String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fontmetrics = getFontMetrics(getFont());
      double d = 0.0D;
      double d1 = 0.0D;
      if(fontmetrics != null)
         d = fontmetrics.stringWidth(s) / s.length();
      if(fontmetrics != null)
         d1 = (double)fontmetrics.getHeight() / 2D;
      // For example, with an average width of 6 and a height of 16, d1 is 8, so the form size of
      // 279 by 72 becomes round(279*6/4)=419 by round(72*8/4)=144 pixels, with Math.round taking
      // 418.5 up.
      return new Rectangle((int)Math.round(((double)i * d) / 4D), (int)Math.round(((double)j * d1) / 4D), (int)Math.round(((double)k * d) / 4D), (int)Math.round(((double)l * d1) / 4D));
   }

   public void DUPositionComponent(Component component, int i, int j, int k, int l, 
                            Insets insets)
   {
      Rectangle rectangle = DURectangle(i, j, k, l);
      // Only children are shifted by the left and top insets; passing null insets places a child
      // at the raw scaled position.
      if(component != this && insets != null)
      {
         rectangle.x += insets.left;
         rectangle.y += insets.top;
      }
      // setBounds acts as a fixed position only because createTheForm turns the layout manager
      // off.
      component.setBounds(rectangle);
   }

   public void setMainForm(boolean flag)
   {
      __mainForm = flag;
   }

   public boolean isMainForm()
   {
      return __mainForm;
   }

   public boolean create()
      throws Exception
   {
      boolean flag = true;
      flag = flag && createTheForm();
      return flag;
   }

   public synchronized boolean destroy()
   {
      // A Window is disposed; otherwise removeNotify releases the native peer.
      if((Object)this instanceof Window)
         ((Window)(Object)this).dispose();
      else
         removeNotify();
      if(isMainForm())
      {
         // System.exit(0) does not return, so for a main form garbage collection and finalization
         // run last and true is never returned.
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }

   public CopyColumnDefDlg()
   {
       // All fields are assigned before create(), since createTheForm passes each one to add and
       // configures it; reversing the order would have it work on null fields.
       __mainForm = false;
       srcTableField = new JTextField();
       srcColField = new JTextField();
       okBtn = new JButton();
       cancelBtn = new JButton();
       label1 = new JLabel();
       label2 = new JLabel();
       label3 = new JLabel();
       label4 = new JLabel();
       jlabel1 = new JLabel();
       dstTableField = new JTextField();
       dstColField = new JTextField();
      try
       {
           // Any exception escaping createTheForm is written to standard error, and construction
           // still completes with whatever was already built.
           create();
       }
      catch (Exception e){
      	System.err.println(e.toString()+" "+e.getMessage()); 
      	}
   }

   public void processEvent(AWTEvent e)
   {
      super.processEvent(e);
   }

   private boolean createTheForm()
      throws Exception
   {
      // The font is set first because DURectangle reads getFont(); positions computed before this
      // would use a different scale.
      Font font = new Font("Dialog", 0, 12);
      setFont(font);
      boolean flag = true;
      // The insets are captured once, as a copy, before the form is resized, and reused for every
      // child.
      Insets insets = (Insets)getInsets().clone();
      setBackground(SystemColor.control);
      setForeground(SystemColor.controlText);
      // With no layout manager, the components keep the exact bounds given below.
      setLayout(null);
      add(srcTableField);
      add(srcColField);
      add(okBtn);
      add(cancelBtn);
      add(label1);
      add(label2);
      add(label3);
      add(label4);
      add(jlabel1);
      add(dstTableField);
      add(dstColField);
      // The form is 279 by 72 units, with rows at 6 for the headings, 20 for the source, 37 for
      // the destination and 54 for the buttons.
      DUPositionComponent(this, 0, 0, 279, 72, insets);

      try
      {
         // The table fields sit at x 111 and the column-name fields at x 195, each 79 wide, so 195
         // = 111 + 79 + 5 units of gap, and 195 + 79 = 274 leaves 5 units before the right edge at
         // 279.
         DUPositionComponent(srcTableField, 111, 20, 79, 12, insets);
         srcTableField.setHorizontalAlignment(SwingConstants.LEFT);
         // Because the field is read-only, the source table name can change only through code.
         srcTableField.setEditable(false);
         srcTableField.setOpaque(true);
         srcTableField.setDoubleBuffered(false);
         srcTableField.setFont(font);
         srcTableField.setBackground(SystemColor.window);
         srcTableField.setForeground(SystemColor.windowText);
         srcTableField.setEnabled(true);
         srcTableField.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         DUPositionComponent(srcColField, 195, 20, 79, 12, insets);
         srcColField.setHorizontalAlignment(SwingConstants.LEFT);
         srcColField.setEditable(false);
         srcColField.setOpaque(true);
         srcColField.setDoubleBuffered(false);
         srcColField.setFont(font);
         srcColField.setBackground(SystemColor.window);
         srcColField.setForeground(SystemColor.windowText);
         srcColField.setEnabled(true);
         srcColField.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         // setActionCommand gives listeners a fixed string to tell the two buttons apart; OK ends
         // at 169 + 50 = 219, five units before Cancel starts at 224.
         DUPositionComponent(okBtn, 169, 54, 50, 12, insets);
         okBtn.setHorizontalAlignment(SwingConstants.CENTER);
         okBtn.setText("OK");
         okBtn.setVerticalAlignment(SwingConstants.CENTER);
         okBtn.setHorizontalAlignment(SwingConstants.CENTER);
         okBtn.setVerticalTextPosition(SwingConstants.CENTER);
         okBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
         okBtn.setActionCommand("OK");
         okBtn.setMargin(new Insets(2, 14, 2, 14));
         okBtn.setAutoscrolls(false);
         okBtn.setOpaque(true);
         okBtn.setDoubleBuffered(false);
         okBtn.setFont(font);
         okBtn.setBackground(SystemColor.control);
         okBtn.setForeground(SystemColor.controlText);
         okBtn.setEnabled(true);
         okBtn.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         // Cancel ends at 224 + 50 = 274, the same right edge as the column-name fields.
         DUPositionComponent(cancelBtn, 224, 54, 50, 12, insets);
         cancelBtn.setHorizontalAlignment(SwingConstants.CENTER);
         cancelBtn.setText("Cancel");
         cancelBtn.setVerticalAlignment(SwingConstants.CENTER);
         cancelBtn.setHorizontalAlignment(SwingConstants.CENTER);
         cancelBtn.setVerticalTextPosition(SwingConstants.CENTER);
         cancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
         cancelBtn.setActionCommand("Cancel");
         cancelBtn.setMargin(new Insets(2, 14, 2, 14));
         cancelBtn.setAutoscrolls(false);
         cancelBtn.setOpaque(true);
         cancelBtn.setDoubleBuffered(false);
         cancelBtn.setFont(font);
         cancelBtn.setBackground(SystemColor.control);
         cancelBtn.setForeground(SystemColor.controlText);
         cancelBtn.setEnabled(true);
         cancelBtn.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         // The row labels start at x 53 and are 53 wide, ending at 106, just left of the fields at
         // 111.
         DUPositionComponent(label1, 53, 21, 53, 11, insets);
         label1.setText("Source :");
         label1.setVerticalAlignment(SwingConstants.CENTER);
         label1.setHorizontalAlignment(SwingConstants.LEFT);
         label1.setVerticalTextPosition(SwingConstants.CENTER);
         label1.setHorizontalTextPosition(SwingConstants.RIGHT);
         label1.setAutoscrolls(false);
         label1.setDoubleBuffered(false);
         label1.setFont(font);
         label1.setBackground(SystemColor.control);
         label1.setForeground(SystemColor.windowText);
         label1.setEnabled(true);
         label1.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         DUPositionComponent(label2, 53, 36, 53, 11, insets);
         label2.setText("Destination :");
         label2.setVerticalAlignment(SwingConstants.CENTER);
         label2.setHorizontalAlignment(SwingConstants.LEFT);
         label2.setVerticalTextPosition(SwingConstants.CENTER);
         label2.setHorizontalTextPosition(SwingConstants.RIGHT);
         label2.setAutoscrolls(false);
         label2.setDoubleBuffered(false);
         label2.setFont(font);
         label2.setBackground(SystemColor.control);
         label2.setForeground(SystemColor.windowText);
         label2.setEnabled(true);
         label2.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         // The headings at y 6 sit above the field rows; "Table Name" starts at 127, inside the
         // 111 to 190 table column.
         DUPositionComponent(label3, 127, 6, 53, 11, insets);
         label3.setText("Table Name");
         label3.setVerticalAlignment(SwingConstants.CENTER);
         label3.setHorizontalAlignment(SwingConstants.LEFT);
         label3.setVerticalTextPosition(SwingConstants.CENTER);
         label3.setHorizontalTextPosition(SwingConstants.RIGHT);
         label3.setAutoscrolls(false);
         label3.setDoubleBuffered(false);
         label3.setFont(font);
         label3.setBackground(SystemColor.control);
         label3.setForeground(SystemColor.windowText);
         label3.setEnabled(true);
         label3.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         DUPositionComponent(label4, 207, 6, 64, 11, insets);
         label4.setText("Column Name");
         label4.setVerticalAlignment(SwingConstants.CENTER);
         label4.setHorizontalAlignment(SwingConstants.LEFT);
         label4.setVerticalTextPosition(SwingConstants.CENTER);
         label4.setHorizontalTextPosition(SwingConstants.RIGHT);
         label4.setAutoscrolls(false);
         label4.setDoubleBuffered(false);
         label4.setFont(font);
         label4.setBackground(SystemColor.control);
         label4.setForeground(SystemColor.windowText);
         label4.setEnabled(true);
         label4.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         // jlabel1 gets no text here and takes a 21 by 20 unit area at the left of the heading and
         // source rows.
         DUPositionComponent(jlabel1, 11, 6, 21, 20, insets);
         jlabel1.setVerticalAlignment(SwingConstants.CENTER);
         jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
         jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
         jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
         jlabel1.setAutoscrolls(false);
         jlabel1.setDoubleBuffered(false);
         jlabel1.setFont(font);
         jlabel1.setBackground(SystemColor.control);
         jlabel1.setForeground(SystemColor.controlText);
         jlabel1.setEnabled(true);
         jlabel1.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         DUPositionComponent(dstTableField, 111, 37, 79, 12, insets);
         dstTableField.setHorizontalAlignment(SwingConstants.LEFT);
         // The destination table is read-only like both source fields, so only the destination
         // column is left for typing.
         dstTableField.setEditable(false);
         dstTableField.setOpaque(true);
         dstTableField.setDoubleBuffered(false);
         dstTableField.setFont(font);
         dstTableField.setBackground(SystemColor.window);
         dstTableField.setForeground(SystemColor.windowText);
         dstTableField.setEnabled(true);
         dstTableField.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      try
      {
         // setEditable is never called on this field, so this JTextField keeps its default
         // editable state and is the one field a user can type into.
         DUPositionComponent(dstColField, 195, 37, 79, 12, insets);
         dstColField.setHorizontalAlignment(SwingConstants.LEFT);
         dstColField.setOpaque(true);
         dstColField.setDoubleBuffered(false);
         dstColField.setFont(font);
         dstColField.setBackground(SystemColor.window);
         dstColField.setForeground(SystemColor.windowText);
         dstColField.setEnabled(true);
         dstColField.setVisible(true);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      // flag is never set false here, so the method returns true unless an exception escapes one
      // of the unguarded steps.
      return flag;
   }
}
