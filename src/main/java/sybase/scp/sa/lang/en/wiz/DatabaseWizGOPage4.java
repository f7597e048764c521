/*
 * Builds a fixed-size wizard page that asks for an optional message-file path, an optional
 * temp-file path with a raw-device checkbox, and an optional temp-file size in megabytes. The
 * constructor calls create, which calls createTheForm. createTheForm sets the font, adds every
 * component to a ResizePercentLayout, then places each one with DUPositionComponent.
 * DUPositionComponent converts dialog-unit coordinates to pixels through DURectangle, which
 * measures the page's current font, so the font must be set before any positioning. No listeners
 * are attached here; the controls are public fields, and destroy releases the page and, for the
 * main form, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.MultiLineLabel;
import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage4 extends GOJPage
{
/**
 * Set through setMainForm; when true, destroy ends the whole JVM instead of only releasing this
 * page.
 */
protected boolean __mainForm;

public transient JTextField iqMsgsPath = new JTextField(); 
public transient JButton buttonBrowse1 = new JButton(); 
public transient JTextField iqTempPath = new JTextField(); 
public transient JButton buttonBrowse2 = new JButton(); 
public transient JTextField iqTempSize = new JTextField(); 
public transient JLabel label_2 = new JLabel(); 
public transient JLabel label_1 = new JLabel(); 
public transient JLabel label_3 = new JLabel(); 
public transient JLabel label_4 = new JLabel(); 
public transient JCheckBox rawdeviceCheckbox = new JCheckBox(); 
public transient JLabel jlabel1 = new JLabel(); 
public MultiLineLabel multiLineLabel1 = new MultiLineLabel(); 
public TextField textFieldFname = new TextField(); 
public Button buttonBrowse = new Button(); 
public MultiLineLabel multiLineLabel2 = new MultiLineLabel(); 
public MultiLineLabel multiLineLabel3 = new MultiLineLabel(); 

/**
 * Converts dialog units to pixels using the page's current font. One horizontal unit is a quarter
 * of the average character width of the 52-letter test string, and one vertical unit is a quarter
 * of half the font height. The average width comes from integer division, so its fraction is
 * dropped. With a string width of 364 and a height of 15, SW is 7 and SH is 7.5, so (115, 20, 200,
 * 12) becomes x 201, y 38, width 350, height 23. If no FontMetrics come back, every value is 0.
 */
public Rectangle DURectangle(int DUX, int DUY, int DUWidth, int DUHeight)
   {
   String testStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
   FontMetrics fm = this.getFontMetrics(this.getFont());
   double SW = (fm != null) ? fm.stringWidth(testStr)/testStr.length() : 0;
   double SH = (fm != null) ? (double)fm.getHeight()/2.0 : 0;   
   int X = (int)Math.round((double)DUX * SW/4.0);
   int Y = (int)Math.round((double)DUY * SH/4.0);
   int Width = (int)Math.round((double)DUWidth * SW/4.0);
   int Height = (int)Math.round((double)DUHeight * SH/4.0);
   return new Rectangle(X,Y,Width,Height);
   }

/**
 * Children are shifted by the left and top insets passed in, so they sit inside the page's border.
 * The page itself (component == this) gets its size without the shift. A null insets leaves
 * children unshifted.
 */
public void DUPositionComponent(Component component, int DUX, int DUY, int DUWidth, int DUHeight, Insets insets)
   {
   Rectangle rect = DURectangle(DUX,DUY,DUWidth,DUHeight);
   // move it by its parent's insets
   if (component != this)
      {
      if(insets != null)
         {
         rect.x += insets.left;
         rect.y += insets.top;
         }
      }
   component.setBounds(rect);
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
 * Returns exactly what createTheForm returns; the leading true does not change it. Exceptions
 * thrown outside the per-component try blocks propagate to the caller.
 */
public boolean create() throws Exception
   {
   return true && createTheForm();
   }

/**
 * Disposes the page if it is a Window; otherwise it calls removeNotify on it as a JComponent. Only
 * a page marked as the main form then runs gc and finalization and calls System.exit(0), so for
 * that page the return is never reached.
 */
public synchronized boolean destroy()
   {
   if (((Object)this) instanceof Window)
      ((Window)(Object)this).dispose();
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
 * Builds the whole form during construction. Any exception escaping create is printed to standard
 * error and swallowed, so the object is still returned, possibly with only part of the form built.
 */
public DatabaseWizGOPage4()
   {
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
   * Passes every event to the superclass unchanged.
   */
  public void processEvent(AWTEvent event) {
    super.processEvent(event);
  }

private boolean createTheForm() throws Exception
   {
   // The font is set before any positioning because DURectangle measures this.getFont();
   // positioning earlier would use another font's metrics and give different pixel bounds.
   double fontSize = 12.000000;
   Font font = new Font("Dialog",Font.PLAIN,(int)fontSize);
   this.setFont(font);

   boolean success = true;
   // A copy of the border insets is taken once, before layout, and handed to every
   // DUPositionComponent call so all children get the same offset.
   Insets insets = (Insets) this.getInsets().clone();

   this.setBackground(Color.lightGray);
   this.setForeground(Color.black);

   ResizePercentLayout resizepercentlayout1 = new ResizePercentLayout();
   this.setLayout(resizepercentlayout1);
   this.add(iqMsgsPath);
   this.add(buttonBrowse1);
   this.add(iqTempPath);
   this.add(buttonBrowse2);
   this.add(iqTempSize);
   this.add(label_2);
   this.add(label_1);
   this.add(label_3);
   this.add(label_4);
   this.add(rawdeviceCheckbox);
   this.add(jlabel1);
   // Sizes the page itself to 347 x 141 dialog units; it skips the inset shift because it is this.
   DUPositionComponent(this, 0, 0, 347, 141, insets);

   // iqMsgsPath
   try
      {
    	  // Each component has its own try block, so an exception while configuring one is printed
    	  // and the rest are still built. The message-file field sits 15 units below its prompt
    	  // label_1 at y 5, and its right edge at 115 + 200 = 315 matches the Browse button below
    	  // it.
    	  DUPositionComponent(iqMsgsPath, 115, 20, 200, 12, insets);
    	  iqMsgsPath.setHorizontalAlignment(SwingConstants.LEFT);
    	  iqMsgsPath.setOpaque(true);
    	  iqMsgsPath.setFont(font);
    	  iqMsgsPath.setBackground(SystemColor.window);
    	  iqMsgsPath.setForeground(SystemColor.windowText);
    	  iqMsgsPath.setEnabled(true);
    	  iqMsgsPath.setVisible(true);
      }
   catch (Exception e)
      {
      e.printStackTrace();
      }
      // buttonBrowse1
      try
         {
         // Right-aligned under iqMsgsPath: 256 + 59 = 315, the same right edge as the field.
         DUPositionComponent(buttonBrowse1, 256, 34, 59, 14, insets);
         buttonBrowse1.setHorizontalAlignment(SwingConstants.CENTER);
         buttonBrowse1.setText("Browse...");
         buttonBrowse1.setVerticalAlignment(SwingConstants.CENTER);
         buttonBrowse1.setHorizontalAlignment(SwingConstants.CENTER);
         buttonBrowse1.setVerticalTextPosition(SwingConstants.CENTER);
         buttonBrowse1.setHorizontalTextPosition(SwingConstants.RIGHT);
         buttonBrowse1.setMargin(new Insets(2, 14, 2, 14));
         buttonBrowse1.setOpaque(true);
         buttonBrowse1.setFont(font);
         buttonBrowse1.setBackground(SystemColor.control);
         buttonBrowse1.setForeground(SystemColor.controlText);
         buttonBrowse1.setEnabled(true);
         buttonBrowse1.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // iqTempPath
      try
         {
         // The temp-file field is placed 15 units below its prompt label_3 at y 50 and spans the
         // same 115 to 315 range as the message-file field.
         DUPositionComponent(iqTempPath, 115, 65, 200, 12, insets);
         iqTempPath.setHorizontalAlignment(SwingConstants.LEFT);
         iqTempPath.setOpaque(true);
         iqTempPath.setFont(font);
         iqTempPath.setBackground(SystemColor.window);
         iqTempPath.setForeground(SystemColor.windowText);
         iqTempPath.setEnabled(true);
         iqTempPath.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // buttonBrowse2
      try
         {
         // Right-aligned under iqTempPath at 256 + 59 = 315. Its bottom at 80 + 13 = 93 leaves
         // room for the checkbox at y 95.
         DUPositionComponent(buttonBrowse2, 256, 80, 59, 13, insets);
         buttonBrowse2.setHorizontalAlignment(SwingConstants.CENTER);
         buttonBrowse2.setText("Browse...");
         buttonBrowse2.setVerticalAlignment(SwingConstants.CENTER);
         buttonBrowse2.setHorizontalAlignment(SwingConstants.CENTER);
         buttonBrowse2.setVerticalTextPosition(SwingConstants.CENTER);
         buttonBrowse2.setHorizontalTextPosition(SwingConstants.RIGHT);
         buttonBrowse2.setMargin(new Insets(2, 14, 2, 14));
         buttonBrowse2.setOpaque(true);
         buttonBrowse2.setFont(font);
         buttonBrowse2.setBackground(SystemColor.control);
         buttonBrowse2.setForeground(SystemColor.controlText);
         buttonBrowse2.setEnabled(true);
         buttonBrowse2.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // iqTempSize
      try
         {
         // The size field runs from x 131 to 206, and label_2 at x 217 on the same row shows the
         // unit. Its bottom at 125 + 12 = 137 stays inside the page height of 141.
         DUPositionComponent(iqTempSize, 131, 125, 75, 12, insets);
         iqTempSize.setHorizontalAlignment(SwingConstants.LEFT);
         iqTempSize.setOpaque(true);
         iqTempSize.setFont(font);
         iqTempSize.setBackground(SystemColor.window);
         iqTempSize.setForeground(SystemColor.windowText);
         iqTempSize.setEnabled(true);
         iqTempSize.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // label_2
      try
         {
         DUPositionComponent(label_2, 217, 125, 60, 10, insets);
         label_2.setText("Megabytes");
         label_2.setVerticalAlignment(SwingConstants.CENTER);
         label_2.setHorizontalAlignment(SwingConstants.LEFT);
         label_2.setVerticalTextPosition(SwingConstants.CENTER);
         label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
         label_2.setFont(font);
         label_2.setBackground(SystemColor.control);
         label_2.setForeground(SystemColor.windowText);
         label_2.setEnabled(true);
         label_2.setVisible(true);
         }

      catch (Exception e)
         {
         e.printStackTrace();
         }
      // label_1
      try
         {
         DUPositionComponent(label_1, 100, 5, 230, 10, insets);
         label_1.setText("Optionally specify the path and filename for the Message File:");
         label_1.setVerticalAlignment(SwingConstants.CENTER);
         label_1.setHorizontalAlignment(SwingConstants.LEFT);
         label_1.setVerticalTextPosition(SwingConstants.CENTER);
         label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
         label_1.setFont(font);
         label_1.setBackground(SystemColor.control);
         label_1.setForeground(SystemColor.windowText);
         label_1.setEnabled(true);
         label_1.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // label_3
      try
         {         
         DUPositionComponent(label_3, 100, 50, 220, 10, insets);
         label_3.setText("Optionally specify the path and filename for the Temp File:");
         label_3.setVerticalAlignment(SwingConstants.CENTER);
         label_3.setHorizontalAlignment(SwingConstants.LEFT);
         label_3.setVerticalTextPosition(SwingConstants.CENTER);
         label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
         label_3.setFont(font);
         label_3.setBackground(SystemColor.control);
         label_3.setForeground(SystemColor.windowText);
         label_3.setEnabled(true);
         label_3.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // label_4
      try
         {         
         DUPositionComponent(label_4, 115, 110, 215, 10, insets);
         label_4.setText("Optionally specify the size of the Temp File:");
         label_4.setVerticalAlignment(SwingConstants.CENTER);
         label_4.setHorizontalAlignment(SwingConstants.LEFT);
         label_4.setVerticalTextPosition(SwingConstants.CENTER);
         label_4.setHorizontalTextPosition(SwingConstants.RIGHT);
         label_4.setFont(font);
         label_4.setBackground(SystemColor.control);
         label_4.setForeground(SystemColor.windowText);
         label_4.setEnabled(true);
         label_4.setVisible(true);
         }
      catch (Exception e)
         {         
         e.printStackTrace();
         }
      // rawdeviceCheckbox
      try
         {         
         // Placed between the temp-file controls, which end at y 93, and the size prompt at y 110,
         // so "the device specified above" in its text is the iqTempPath entry.
         DUPositionComponent(rawdeviceCheckbox, 115, 95, 204, 11, insets);
         rawdeviceCheckbox.setText("Is the device specified above a raw device?");
         rawdeviceCheckbox.setVerticalAlignment(SwingConstants.CENTER);
         rawdeviceCheckbox.setHorizontalAlignment(SwingConstants.LEFT);
         rawdeviceCheckbox.setVerticalTextPosition(SwingConstants.CENTER);
         rawdeviceCheckbox.setHorizontalTextPosition(SwingConstants.RIGHT);
         rawdeviceCheckbox.setBorderPainted(false);
         rawdeviceCheckbox.setMargin(new Insets(2, 2, 2, 2));
         rawdeviceCheckbox.setOpaque(true);
         rawdeviceCheckbox.setFont(font);
         rawdeviceCheckbox.setBackground(SystemColor.control);
         rawdeviceCheckbox.setForeground(SystemColor.windowText);
         rawdeviceCheckbox.setEnabled(true);
         rawdeviceCheckbox.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // jlabel1
      try
         {                  
         // A tall left-hand column, 85 x 125 units from (8, 6), ending at x 93 just before the
         // content column at x 100. No text or icon is set here, and it alone uses the bold font.
         DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
         jlabel1.setVerticalAlignment(SwingConstants.CENTER);
         jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
         jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
         jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
         jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
         jlabel1.setBackground(SystemColor.control);
         jlabel1.setForeground(SystemColor.windowText);
         jlabel1.setEnabled(true);
         jlabel1.setVisible(true);
         }
      catch (Exception e)         
      {
         e.printStackTrace();
      }

   // Each of the eleven components added above gets the same all-zero Rectangle entry in the
   // layout; a component added later needs its own entry here to match.
   resizepercentlayout1.setResizePercent(iqMsgsPath, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(buttonBrowse1, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(iqTempPath, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(buttonBrowse2, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(iqTempSize, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(label_2, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(label_1, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(label_3, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(label_4, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(rawdeviceCheckbox, new Rectangle(0, 0, 0, 0));
   resizepercentlayout1.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
   // Always true: failures inside the component blocks are only printed and never reported through
   // this value.
   return success;
   }
}
