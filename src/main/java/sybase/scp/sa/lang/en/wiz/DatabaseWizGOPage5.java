/*
 * Builds a wizard page that asks whether to keep a transaction log and, if so, for the log file's
 * path. The constructor runs create and then createTheForm, which sets the font, adds the
 * components with no layout manager, and gives each one absolute pixel bounds through
 * DUPositionComponent. DUPositionComponent converts from dialog units with DURectangle. Two radio
 * buttons share one ButtonGroup, and the path field and Browse button sit below the option that
 * keeps a log. Two read-only text areas display the wrapped explanatory text, and destroy releases
 * the page and, for the main form, exits the JVM.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage5 extends GOJPage
{
/**
 * When true, destroy exits the JVM after releasing the page.
 */
protected boolean __mainForm;

/**
 * Shared by logoffBtn and logonBtn, so selecting one clears the other. Neither is selected in this
 * code, so the group starts with no choice made.
 */
protected ButtonGroup checkboxGroup = new ButtonGroup();
public transient JRadioButton logoffBtn = new JRadioButton(); 
/**
 * Unlike the other components, this field is not transient, so default serialization includes it.
 */
public JRadioButton logonBtn = new JRadioButton(); 
public transient JTextField textLogName = new JTextField(); 
public transient JButton buttonBrowse = new JButton(); 
public transient JLabel jlabel1 = new JLabel(); 
public transient JTextArea multiLineLabel1 = new JTextArea(); 
public transient JTextArea jtexta_1 = new JTextArea(); 

/**
 * Dialog units to pixels: SW is the integer-averaged character width, and SH is half the font
 * height, each divided by 4 per unit. With SW 7 and SH 7.5, logonBtn's (110, 62, 125, 8) becomes x
 * 193, y 116, width 219, height 15 after Math.round. If no FontMetrics come back, the result is
 * all zeros.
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
 * Adds the passed insets to the position of every child, but not to the page itself. The size is
 * never changed by the insets.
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
 * Result is createTheForm's; exceptions outside the per-component try blocks propagate.
 */
public boolean create() throws Exception
   {
   return true && createTheForm();
   }

/**
 * A main-form page never returns from here, because System.exit(0) runs after gc and finalization.
 * Other pages are disposed (as a Window) or have removeNotify called, then return true.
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
 * A failed create is printed to standard error and ignored, so a partly built page can still be
 * returned.
 */
public DatabaseWizGOPage5()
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
   * Only forwards events to the superclass.
   */
  public void processEvent(AWTEvent event) {
    super.processEvent(event);
  }

private boolean createTheForm() throws Exception
   {
   // Must come before the first DUPositionComponent call, since DURectangle measures this font.
   double fontSize = 12.000000;
   Font font = new Font("Dialog",Font.PLAIN,(int)fontSize);
   this.setFont(font);

   boolean success = true;
   Insets insets = (Insets) this.getInsets().clone();

   this.setBackground(SystemColor.control);
   this.setForeground(SystemColor.controlText);

   // With a null layout, the bounds set by DUPositionComponent are the final positions; no layout
   // manager moves or resizes the children when the page changes size.
   this.setLayout(null);
   this.add(logoffBtn);
   this.add(logonBtn);
   this.add(textLogName);
   this.add(buttonBrowse);
   this.add(jlabel1);
   this.add(multiLineLabel1);
   this.add(jtexta_1);
   // The page is 332 x 136 dialog units and is placed without the inset shift because it is this.
   DUPositionComponent(this, 0, 0, 332, 136, insets);
   // logoffBtn
   try
      {
      // Each component has its own try block, so one failing setup is printed and the rest
      // continue. The "no log" choice sits at y 105, below the log-path controls, which end at 88
      // + 14 = 102.
      DUPositionComponent(logoffBtn, 110, 105, 84, 8, insets);
      checkboxGroup.add(logoffBtn);
      logoffBtn.setText("No transaction log");
      logoffBtn.setVerticalAlignment(SwingConstants.CENTER);
      logoffBtn.setHorizontalAlignment(SwingConstants.LEFT);
      logoffBtn.setVerticalTextPosition(SwingConstants.CENTER);
      logoffBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
      logoffBtn.setBorderPainted(false);
      logoffBtn.setMargin(new Insets(2, 2, 2, 2));
      logoffBtn.setOpaque(true);
      logoffBtn.setFont(font);
      logoffBtn.setBackground(SystemColor.control);
      logoffBtn.setForeground(SystemColor.windowText);
      logoffBtn.setEnabled(true);
      logoffBtn.setVisible(true);
      }
   catch (Exception e)
      {
      e.printStackTrace();
      }
      // logonBtn
      try
         {
         // The "keep a log" choice at y 62 sits directly above textLogName and buttonBrowse, which
         // belong to it visually.
         DUPositionComponent(logonBtn, 110, 62, 125, 8, insets);
         checkboxGroup.add(logonBtn);
         logonBtn.setText("Maintain the following log file:");
         logonBtn.setVerticalAlignment(SwingConstants.CENTER);
         logonBtn.setHorizontalAlignment(SwingConstants.LEFT);
         logonBtn.setVerticalTextPosition(SwingConstants.CENTER);
         logonBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
         logonBtn.setBorderPainted(false);
         logonBtn.setMargin(new Insets(2, 2, 2, 2));
         logonBtn.setOpaque(true);
         logonBtn.setFont(font);
         logonBtn.setBackground(SystemColor.control);
         logonBtn.setForeground(SystemColor.windowText);
         logonBtn.setEnabled(true);
         logonBtn.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }

      // textLogName
      try
         {
         // Indented to x 123 under logonBtn; its right edge at 123 + 198 = 321 matches the Browse
         // button at 262 + 59.
         DUPositionComponent(textLogName, 123, 73, 198, 12, insets);
         textLogName.setHorizontalAlignment(SwingConstants.LEFT);
         textLogName.setOpaque(true);
         textLogName.setFont(font);
         textLogName.setBackground(SystemColor.window);
         textLogName.setForeground(SystemColor.windowText);
         textLogName.setEnabled(true);
         textLogName.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // buttonBrowse
      try
         {
         DUPositionComponent(buttonBrowse, 262, 88, 59, 14, insets);
         buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
         buttonBrowse.setText("Browse...");
         buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
         buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
         buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
         buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
         buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
         buttonBrowse.setOpaque(true);
         buttonBrowse.setFont(font);
         buttonBrowse.setBackground(SystemColor.control);
         buttonBrowse.setForeground(SystemColor.controlText);
         buttonBrowse.setEnabled(true);
         buttonBrowse.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // jlabel1
      try
         {
         // Left column of 85 x 125 units ending at x 93, before the text column at x 100. No text
         // is set here, and it uses the bold font.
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
      // multiLineLabel1
      try
         {
         // A JTextArea used as a wrapped label: it wraps at word boundaries inside a fixed 221 x
         // 16 unit box and is non-editable and disabled, so it takes no input.
         DUPositionComponent(multiLineLabel1, 100, 6, 221, 16, insets);
         multiLineLabel1.setLineWrap(true);
         multiLineLabel1.setWrapStyleWord(true);
         multiLineLabel1.setText("A transaction log file helps improve performance of the database and protect against media failure.");
         multiLineLabel1.setEditable(false);
         multiLineLabel1.setOpaque(true);
         multiLineLabel1.setFont(font);
         multiLineLabel1.setBackground(SystemColor.control);
         multiLineLabel1.setForeground(SystemColor.windowText);
         multiLineLabel1.setEnabled(false);
         multiLineLabel1.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      // jtexta_1
      try
         {
         // Taller than multiLineLabel1 (24 units) for its longer text. It ends at y 58, just above
         // logonBtn at y 62.
         DUPositionComponent(jtexta_1, 100, 34, 223, 24, insets);
         jtexta_1.setLineWrap(true);
         jtexta_1.setWrapStyleWord(true);
         jtexta_1.setText("Would you like to maintain a transaction log file?  (If no path is specified the log file will reside in the same directory as the database file.)");
         jtexta_1.setEditable(false);
         jtexta_1.setOpaque(true);
         jtexta_1.setFont(font);
         jtexta_1.setBackground(SystemColor.control);
         jtexta_1.setForeground(SystemColor.windowText);
         jtexta_1.setEnabled(false);
         jtexta_1.setVisible(true);
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }

   // Always true; errors in the component blocks are only printed.
   return success;
   }
}
