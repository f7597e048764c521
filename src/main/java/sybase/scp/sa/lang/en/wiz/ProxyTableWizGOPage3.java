/*
 * Lays out a fixed wizard page that offers two choices: include every column of the remote table
 * in the proxy table, or only the columns picked. It holds a wrapped prompt, a scrolling
 * columnPanel, Select All and Clear buttons to its right, and a bold left-hand label. The
 * constructor calls create(), which calls createTheForm(). That method sets the page font first,
 * then sizes each child in dialog units through DUPositionComponent and DURectangle, which scale
 * by the font's average character size. destroy() releases the page and, for a main form, exits
 * the JVM.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ProxyTableWizGOPage3 extends GOJPage {
   /**
    * When true, destroy() shuts down the whole process after releasing the page.
    */
   protected boolean __mainForm;
   public JButton  cb_SelectAll = new JButton();
   public JButton  cb_Clear = new JButton();
   public transient JTextArea  mlabel_1 = new JTextArea();
   public transient JLabel  jlabel1 = new JLabel();
   public transient JScrollPane  columnPanel = new JScrollPane();
   // Converts dialog units into pixels using the average character size of the current font.
   public Rectangle DURectangle(int x, int y, int width, int height) {
      String theString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = getFontMetrics(getFont());
      // Integer division happens before widening, so the fractional part of the average width is
      // lost. For example, 370/52 becomes 7, not about 7.1.
      double charWidth = fm != null ? fm.stringWidth(theString)/theString.length() : 0;
      double charHeight = fm != null ? fm.getHeight()/2.0 : 0;
      // With charWidth 7 and charHeight 8, columnPanel's (100,32,156,100) becomes x 175, y 64,
      // width 273 and height 200, before the inset offset is added.
      return new Rectangle((int)Math.round((charWidth*x)/4),(int)Math.round((charHeight*y)/4),(int)Math.round((charWidth*width)/4),(int)Math.round((charHeight*height)/4));
   }
   /**
    * Adds the captured left and top insets to the origin of every component except the page
    * itself. The size is left as computed.
    */
   public void DUPositionComponent (Component component,int x,int y,int width,int height,Insets insets) {
      Rectangle r = DURectangle(x,y,width,height);
      if(component != this) {
         if(insets != null) {
            r.x += insets.left;
            r.y += insets.top;
         }
      }
      component.setBounds(r);
   }
   public void setMainForm(boolean isMainView) {
      __mainForm=isMainView;
   }
   public boolean isMainForm() {
      return __mainForm;
   }
   public boolean create() throws Exception {
      boolean result = createTheForm();
      return result;
   }
   /**
    * A Window is disposed, and anything else loses its native peer. If isMainForm() is true,
    * System.exit runs and the method never returns.
    */
   public synchronized boolean destroy() {
      if((Object)this instanceof Window) {
         ((Window)(Object)this).dispose();
      }
      else {
         this.removeNotify();
      }
      if(isMainForm() == true) {
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }
   /**
    * Any exception from building the form is printed to standard error and swallowed, so callers
    * get an object even if layout failed.
    */
   public ProxyTableWizGOPage3() {
      try {
         create();
      }
      catch(Exception exception) {
         System.err.println(exception.toString() +" "+exception.getMessage());
      }
   }
   @java.lang.SuppressWarnings("deprecation")
   public void processEvent(AWTEvent event) {
      super.processEvent(event);
   }
   private boolean createTheForm() throws java.lang.Exception {
      java.awt.Font    localFont;
      boolean result = true;
      localFont = new Font("Dialog",Font.PLAIN,12);
      // The font must be set before any positioning, because DURectangle reads getFont() to size a
      // dialog unit.
      this.setFont(localFont);
      Insets all_insets = (Insets) getInsets().clone();
      this.setBackground(SystemColor.control);
      this.setForeground(SystemColor.controlText);
      // Without a layout manager, the explicit bounds set below are final.
      setLayout(null);
      add(cb_SelectAll);
      add(cb_Clear);
      add(mlabel_1);
      add(jlabel1);
      add(columnPanel);
      // The page measures 334 by 136 dialog units; since the component is this, no insets are
      // added to its origin.
      DUPositionComponent(this,0,0,334,136,all_insets);
      Font   the_font=null;
      Insets the_insets=null;
      try {
         // The Select All button covers y 32..46 and Clear starts at y 47, so the two buttons
         // stack one unit apart. At x 258..322 they sit just right of columnPanel, which ends at x
         // 256.
         DUPositionComponent(cb_SelectAll,258,32,64,14,all_insets);
         cb_SelectAll.setHorizontalAlignment(SwingConstants.CENTER);
         cb_SelectAll.setText("Select All");
         cb_SelectAll.setVerticalAlignment(SwingConstants.CENTER);
         cb_SelectAll.setHorizontalAlignment(SwingConstants.CENTER);
         cb_SelectAll.setVerticalTextPosition(SwingConstants.CENTER);
         cb_SelectAll.setHorizontalTextPosition(SwingConstants.RIGHT);
         // Margins are in pixels (2 top and bottom, 14 left and right), not dialog units.
         cb_SelectAll.setMargin(new Insets(2,14,2,14));
         cb_SelectAll.setOpaque(true);
         cb_SelectAll.setFont(localFont);
         cb_SelectAll.setBackground(SystemColor.control);
         cb_SelectAll.setForeground(SystemColor.controlText);
         cb_SelectAll.setEnabled(true);
         cb_SelectAll.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      try {
         DUPositionComponent(cb_Clear,258,47,64,14,all_insets);
         cb_Clear.setHorizontalAlignment(SwingConstants.CENTER);
         cb_Clear.setText("Clear");
         cb_Clear.setVerticalAlignment(SwingConstants.CENTER);
         cb_Clear.setHorizontalAlignment(SwingConstants.CENTER);
         cb_Clear.setVerticalTextPosition(SwingConstants.CENTER);
         cb_Clear.setHorizontalTextPosition(SwingConstants.RIGHT);
         cb_Clear.setMargin(new Insets(2,14,2,14));
         cb_Clear.setOpaque(true);
         cb_Clear.setFont(localFont);
         cb_Clear.setBackground(SystemColor.control);
         cb_Clear.setForeground(SystemColor.controlText);
         cb_Clear.setEnabled(true);
         cb_Clear.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      try {
         // This text area serves as a multi-line prompt. It wraps at word boundaries within 224
         // units, and it is made non-editable and disabled below.
         DUPositionComponent(mlabel_1,100,4,224,26,all_insets);
         mlabel_1.setLineWrap(true);
         mlabel_1.setWrapStyleWord(true);
         mlabel_1.setText("You now have the choice of selecting all columns in the remote table to be in the proxy table, or only those columns you specify.");
         mlabel_1.setEditable(false);
         mlabel_1.setOpaque(true);
         mlabel_1.setFont(localFont);
         mlabel_1.setBackground(SystemColor.control);
         mlabel_1.setForeground(SystemColor.windowText);
         mlabel_1.setEnabled(false);
         mlabel_1.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      try {
         DUPositionComponent(jlabel1,8,6,85,125,all_insets);
         jlabel1.setVerticalAlignment(SwingConstants.CENTER);
         jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
         jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
         jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
         jlabel1.setFont(new Font("Dialog",Font.BOLD,12));
         jlabel1.setBackground(SystemColor.control);
         jlabel1.setForeground(SystemColor.windowText);
         jlabel1.setEnabled(true);
         jlabel1.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      localFont = (the_font != null ? the_font : localFont);
      the_insets = null;
      try {
         // Its top edge matches the Select All button at y 32, and it runs 100 units down to y
         // 132, inside the page's 136-unit height.
         DUPositionComponent(columnPanel,100,32,156,100,all_insets);
         // Scroll bars appear only when the viewed content exceeds the visible area in that
         // direction.
         columnPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
         columnPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         columnPanel.setFont(localFont);
         columnPanel.setBackground(SystemColor.window);
         columnPanel.setForeground(SystemColor.windowText);
         columnPanel.setEnabled(true);
         columnPanel.setVisible(true);
         the_insets = columnPanel.getInsets();
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      return result;
   }
}
