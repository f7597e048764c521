/*
 * Lays out the final fixed wizard page. It holds a prompt asking for an optional proxy table
 * comment, a word-wrapped comment text area inside a scroll pane, a "Click Finish" note at the
 * bottom, and a bold left-hand label. The constructor calls create(), which calls createTheForm().
 * That method sets the font, adds the children, and then positions each one in dialog units via
 * DUPositionComponent and DURectangle. The comment area is positioned last, using the scroll
 * pane's insets rather than the page's. destroy() releases the page and exits the JVM if this is
 * the main form.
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

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ProxyTableWizGOPage4 extends GOJPage {
   /**
    * Toggled by setMainForm; when true, destroy() calls System.exit.
    */
   protected boolean __mainForm;
   public transient JLabel  label3 = new JLabel();
   public transient JLabel  label4 = new JLabel();
   public transient JLabel  jlabel1 = new JLabel();
   public transient JScrollPane  jscrollp_1 = new JScrollPane();
   public transient JTextArea  comment = new JTextArea();
   // Converts dialog units into pixels using the average character size of the current font.
   public Rectangle DURectangle(int x, int y, int width, int height) {
      String theString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = getFontMetrics(getFont());
      // The text width is averaged by int division over 52 letters, so a 364-pixel string gives
      // charWidth 7.
      double charWidth = fm != null ? fm.stringWidth(theString)/theString.length() : 0;
      double charHeight = fm != null ? fm.getHeight()/2.0 : 0;
      // Each value is multiplied by a quarter of the unit size and rounded half up. For example,
      // with charWidth 7, width 185 gives round(323.75)=324 pixels.
      return new Rectangle((int)Math.round((charWidth*x)/4),(int)Math.round((charHeight*y)/4),(int)Math.round((charWidth*width)/4),(int)Math.round((charHeight*height)/4));
   }
   /**
    * Passing the page itself skips the inset shift. Passing null insets also skips it, so the
    * rectangle is used exactly as computed.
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
    * For a main form this never returns: the JVM exits after garbage collection and finalization
    * are requested.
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
    * Builds the form at once; any exception is printed to standard error, and the object is still
    * created.
    */
   public ProxyTableWizGOPage4() {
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
      // This has to precede every DUPositionComponent call, because the dialog-unit size comes
      // from getFont().
      this.setFont(localFont);
      Insets all_insets = (Insets) getInsets().clone();
      this.setBackground(SystemColor.control);
      this.setForeground(SystemColor.controlText);
      // A null layout makes the setBounds calls the only source of each child's position and size.
      setLayout(null);
      add(label3);
      add(label4);
      add(jlabel1);
      add(jscrollp_1);
      // The comment area goes into the scroll pane's viewport, not onto the page directly, so it
      // scrolls inside jscrollp_1.
      jscrollp_1.getViewport().add(comment);
      DUPositionComponent(this,0,0,334,136,all_insets);
      Font   the_font=null;
      Insets the_insets=null;
      try {
         // This note occupies y 120..133, the bottom of the page's 136 units and below the scroll
         // pane, which ends at y 92.
         DUPositionComponent(label3,96,120,140,13,all_insets);
         label3.setText("Click Finish to create the proxy table.");
         label3.setVerticalAlignment(SwingConstants.CENTER);
         label3.setHorizontalAlignment(SwingConstants.LEFT);
         label3.setVerticalTextPosition(SwingConstants.CENTER);
         label3.setHorizontalTextPosition(SwingConstants.RIGHT);
         label3.setFont(localFont);
         label3.setBackground(SystemColor.control);
         label3.setForeground(SystemColor.windowText);
         label3.setEnabled(true);
         label3.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      try {
         DUPositionComponent(label4,96,12,196,12,all_insets);
         label4.setText("You can include a comment for the new proxy table.");
         label4.setVerticalAlignment(SwingConstants.CENTER);
         label4.setHorizontalAlignment(SwingConstants.LEFT);
         label4.setVerticalTextPosition(SwingConstants.CENTER);
         label4.setHorizontalTextPosition(SwingConstants.RIGHT);
         label4.setFont(localFont);
         label4.setBackground(SystemColor.control);
         label4.setForeground(SystemColor.windowText);
         label4.setEnabled(true);
         label4.setVisible(true);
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
         DUPositionComponent(jscrollp_1,108,24,185,68,all_insets);
         jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
         // Together with the line wrapping set on comment, this makes long text wrap and scroll
         // vertically instead of sideways.
         jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
         jscrollp_1.setFont(localFont);
         jscrollp_1.setBackground(SystemColor.window);
         jscrollp_1.setForeground(SystemColor.windowText);
         jscrollp_1.setEnabled(true);
         jscrollp_1.setVisible(true);
         // These are the scroll pane's own insets, used below as comment's offset. If anything
         // above threw, this stays null and comment gets no offset.
         the_insets = jscrollp_1.getInsets();
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      localFont = (the_font != null ? the_font : localFont);
      try {
         // The coordinates are relative to the scroll pane. With charWidth 7 and charHeight 8,
         // (3,1,172,64) gives x 5 and y 2 plus the pane's left and top insets, width 301 and
         // height 128.
         DUPositionComponent(comment,3,1,172,64,the_insets);
         // Word-boundary wrapping keeps whole words on one line within the area's width.
         comment.setLineWrap(true);
         comment.setWrapStyleWord(true);
         comment.setOpaque(true);
         comment.setFont(localFont);
         comment.setBackground(SystemColor.window);
         comment.setForeground(SystemColor.windowText);
         comment.setEnabled(true);
         comment.setVisible(true);
      }
      catch(java.lang.Exception exception) {
         exception.printStackTrace();
      }
      return result;
   }
}
