/*
 * Builds a fixed-layout form with two mutually exclusive radio buttons, a panel holding a scroll
 * pane, and OK and Cancel buttons, placing each one by scaling unit coordinates against the
 * current font. The constructor creates every component, then create runs createTheForm.
 * createTheForm sets the font first so that DURectangle measures with it, then adds the children
 * and places each one through DUPositionComponent. destroy tears the form down and, when
 * setMainForm(true) was called, ends the whole JVM.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ColumnPermDlgGO extends GOJPage {

   /**
    * When true, destroy calls System.exit after disposing, so destroying a form flagged this way
    * ends the application.
    */
   protected boolean __mainForm;
   /**
    * Groups the two radio buttons so that selecting one deselects the other.
    */
   protected javax.swing.ButtonGroup btnGroup;
   /**
    * The components are public so code outside this class can reach them, and transient so Java
    * serialization skips them.
    */
   public transient javax.swing.JPanel panel;
   public transient javax.swing.JScrollPane scr_pane;
   public transient javax.swing.JRadioButton btnAllColumns;
   public transient javax.swing.JRadioButton btnColumns;
   public transient javax.swing.JButton btnOK;
   public transient javax.swing.JButton btnCancel;

   // Converts dialog units (based on the current font's metrics) into pixels.
   public Rectangle DURectangle(int i, int j, int k, int l)
   {
      // Averaging the width over these 52 letters makes the horizontal scale reflect a typical
      // character rather than one glyph.
      String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fontmetrics = getFontMetrics(getFont());
      double d = 0.0D;
      double d1 = 0.0D;
      if(fontmetrics != null)
         d = fontmetrics.stringWidth(s) / s.length();
      if(fontmetrics != null)
         d1 = (double)fontmetrics.getHeight() / 2D;
      // Each unit is a quarter of the average width horizontally and a quarter of half the line
      // height vertically. For example, with stringWidth 364 and height 15, d is 7 and d1 is 7.5,
      // so a width of 244 becomes round(244*7/4)=427 pixels and a height of 155 becomes
      // round(155*7.5/4)=291.
      return new Rectangle((int)Math.round(((double)i * d) / 4D), (int)Math.round(((double)j * d1) / 4D), (int)Math.round(((double)k * d) / 4D), (int)Math.round(((double)l * d1) / 4D));
   }

   public void DUPositionComponent(Component component, int i, int j, int k, int l, 
                            Insets insets)
   {
      Rectangle rectangle = DURectangle(i, j, k, l);
      // Insets shift only children, moving them past the border; the form itself is sized from 0,0
      // without them.
      if(component != this && insets != null)
      {
         rectangle.x += insets.left;
         rectangle.y += insets.top;
      }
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
      // flag starts true, so the short-circuit never skips createTheForm and the result is
      // whatever that method returns.
      boolean flag = true;
      flag = flag && createTheForm();
      return flag;
   }

   public synchronized boolean destroy()
   {
      // Casting to Object lets the instanceof test compile whatever the superclass is; a Window is
      // disposed, and anything else has its native peer released by removeNotify.
      if((Object)this instanceof Window)
         ((Window)(Object)this).dispose();
      else
         removeNotify();
      if(isMainForm())
      {
         // System.exit(0) does not return, so return true is reached only for forms that are not
         // the main form.
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }

   public ColumnPermDlgGO()
   {
    // Every component is created before create() because createTheForm adds and configures these
    // fields and would otherwise be working on null ones.
    __mainForm = false;
    btnGroup = new ButtonGroup();
    panel = new JPanel();
    scr_pane = new JScrollPane();
    btnAllColumns = new JRadioButton();
    btnColumns = new JRadioButton();
    btnOK = new JButton();
    btnCancel = new JButton();
      try
      {
         // Exceptions from building the form are printed to standard error and swallowed, so the
         // constructor still returns an object, possibly only partly laid out.
         create();
      }
      catch(Exception e)
      {
         System.err.println(e.toString() + " " + e.getMessage());
      }
   }

   public void processEvent(AWTEvent e)
   {
      super.processEvent(e);
   }

   private boolean createTheForm()
      throws Exception
   {
      // The font is set before any DUPositionComponent call because DURectangle derives its scale
      // from getFont(); style 0 is plain.
      Font font = new Font("Dialog", 0, 12);
      setFont(font);
      boolean flag = true;
      // The insets are cloned so that every placement uses one snapshot taken before the form is
      // resized.
      Insets insets = (Insets)getInsets().clone();
      setBackground(SystemColor.control);
      setForeground(SystemColor.controlText);
      // With a null layout, each child keeps exactly the bounds that DUPositionComponent gives it.
      setLayout(null);
      BorderLayout border = new BorderLayout();
      panel.setLayout(border);
      border.setHgap(0);
      border.setVgap(0);
      add(panel);
      // The scroll pane fills the whole panel as its center child, with no gaps.
      panel.add(scr_pane, "Center");
      add(btnAllColumns);
      add(btnColumns);
      add(btnOK);
      add(btnCancel);
      // Sizes the form itself to 244 by 155 units; because the component is this, the insets are
      // not added.
      DUPositionComponent(this, 0, 0, 244, 155, insets);
    try
    {
      // Each child is set up in its own try block, so a failure in one is printed and the rest are
      // still configured.
      DUPositionComponent(panel, 9, 35, 227, 95, insets);
      panel.setOpaque(true);
      panel.setFont(font);
      panel.setBackground(SystemColor.window);
      panel.setForeground(SystemColor.windowText);
      panel.setEnabled(true);
      panel.setVisible(true);
    } catch(Exception e) {
      e.printStackTrace();
    }
    try
    {
      scr_pane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      scr_pane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scr_pane.setFont(font);
      scr_pane.setBackground(SystemColor.window);
      scr_pane.setForeground(SystemColor.windowText);
      scr_pane.setEnabled(true);
      scr_pane.setVisible(true);
      scr_pane.getInsets();
    } catch(Exception e) {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(btnAllColumns, 9, 5, 141, 10, insets);
      btnGroup.add(btnAllColumns);
      btnAllColumns.setText("Grant permission on all columns");
      // The all-columns choice starts selected, so the form opens with one of the two options
      // already chosen.
      btnAllColumns.setSelected(true);
      btnAllColumns.setVerticalAlignment(SwingConstants.CENTER);
      btnAllColumns.setHorizontalAlignment(SwingConstants.LEFT);
      btnAllColumns.setVerticalTextPosition(SwingConstants.CENTER);
      btnAllColumns.setHorizontalTextPosition(SwingConstants.RIGHT);
      btnAllColumns.setBorderPainted(false);
      btnAllColumns.setMargin(new Insets(2, 2, 2, 2));
      btnAllColumns.setOpaque(true);
      btnAllColumns.setFont(font);
      btnAllColumns.setBackground(SystemColor.control);
      btnAllColumns.setForeground(SystemColor.windowText);
      btnAllColumns.setEnabled(true);
      btnAllColumns.setVisible(true);
    } catch(Exception e) {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(btnColumns, 9, 20, 163, 10, insets);
      btnGroup.add(btnColumns);
      btnColumns.setText("Grant permission on only these columns:");
      btnColumns.setVerticalAlignment(SwingConstants.CENTER);
      btnColumns.setHorizontalAlignment(SwingConstants.LEFT);
      btnColumns.setVerticalTextPosition(SwingConstants.CENTER);
      btnColumns.setHorizontalTextPosition(SwingConstants.RIGHT);
      btnColumns.setBorderPainted(false);
      btnColumns.setMargin(new Insets(2, 2, 2, 2));
      btnColumns.setOpaque(true);
      btnColumns.setFont(font);
      btnColumns.setBackground(SystemColor.control);
      btnColumns.setForeground(SystemColor.windowText);
      btnColumns.setEnabled(true);
      btnColumns.setVisible(true);
    } catch(Exception e) {
      e.printStackTrace();
    }
    try
    {
      // OK and Cancel share row 135 and width 55, with Cancel starting at 181 = 124 + 55 + 2 units
      // of gap; Cancel's right edge at 236 lines up with the panel's, 9 + 227.
      DUPositionComponent(btnOK, 124, 135, 55, 14, insets);
      btnOK.setHorizontalAlignment(SwingConstants.CENTER);
      btnOK.setText("OK");
      btnOK.setVerticalAlignment(SwingConstants.CENTER);
      btnOK.setHorizontalAlignment(SwingConstants.CENTER);
      btnOK.setVerticalTextPosition(SwingConstants.CENTER);
      btnOK.setHorizontalTextPosition(SwingConstants.RIGHT);
      btnOK.setMargin(new Insets(2, 14, 2, 14));
      btnOK.setOpaque(true);
      btnOK.setFont(font);
      btnOK.setBackground(SystemColor.control);
      btnOK.setForeground(SystemColor.controlText);
      btnOK.setEnabled(true);
      btnOK.setVisible(true);
    } catch(Exception e) {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(btnCancel, 181, 135, 55, 14, insets);
      btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
      btnCancel.setText("Cancel");
      btnCancel.setVerticalAlignment(SwingConstants.CENTER);
      btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
      btnCancel.setVerticalTextPosition(SwingConstants.CENTER);
      btnCancel.setHorizontalTextPosition(SwingConstants.RIGHT);
      btnCancel.setMargin(new Insets(2, 14, 2, 14));
      btnCancel.setOpaque(true);
      btnCancel.setFont(font);
      btnCancel.setBackground(SystemColor.control);
      btnCancel.setForeground(SystemColor.controlText);
      btnCancel.setEnabled(true);
      btnCancel.setVisible(true);
    } catch(Exception e) {
      e.printStackTrace();
    }
      return flag;
   }
}
