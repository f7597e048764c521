/*
 * Builds a fixed-layout Swing page that shows name, type, owner and dialect values as
 * caption/value label pairs, split by two separators, plus a wrapped comment text area. The value
 * labels start with placeholder text such as "name" and "Stored Procedure". Positions use
 * font-relative units: DURectangle converts them to pixels and DUPositionComponent applies them.
 * The text area sits in a scroll pane inside a bordered panel. Each nesting level is offset by its
 * own parent's insets, so a parent must be configured before its children. The constructor builds
 * everything through create; destroy releases the page and, for a main form, exits the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ProcedurePropGOPage1 extends GOJPage {
   protected boolean __mainForm;
   // Variable declaration

   public transient JLabel label1 = new JLabel();
   public transient JLabel label2 = new JLabel();
   public transient JLabel label3 = new JLabel();
   public transient JLabel typeLabel = new JLabel();
   public transient JLabel label5 = new JLabel();
   public transient JLabel nameLabel = new JLabel();
   public transient JLabel ownerLabel = new JLabel();
   public transient JLabel dialectLabel = new JLabel();
   public transient JLabel jlabel1 = new JLabel();
   public transient JPanel jpanel_1 = new JPanel();
   public transient JScrollPane jscrollp_1 = new JScrollPane();
   public  JTextArea textArea1 = new JTextArea();

   public JSeparator jsep_1 = new JSeparator();
   public JSeparator jsep_2 = new JSeparator();

   /**
    * One horizontal unit is a quarter of the average letter width over the 52-letter string, and
    * one vertical unit is a quarter of half the font height. The integer division truncates: a
    * 370-pixel string gives an average of 7, not 7.12. With average 7 and height 16, the page's
    * (0,0,239,165) becomes round(7*239/4)=418 by round(8*165/4)=330 pixels. Null metrics give an
    * all-zero rectangle.
    */
   public Rectangle DURectangle(int x, int y, int w, int h){
      double horizontal, vertical;
      String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = getFontMetrics(getFont());
      horizontal = (fm != null ? fm.stringWidth(alphabet)/alphabet.length() : 0);
      vertical   = (fm != null ? fm.getHeight()/2.0 : 0);
      return new Rectangle((int)Math.round((horizontal*x)/4.0), (int)Math.round((vertical*y)/4.0),
                              (int)Math.round((horizontal*w)/4.0), (int)Math.round((vertical*h)/4.0));
   }

   /**
    * For a nested child, the insets passed in belong to its direct parent, not to the page.
    * Example: with panel insets of 1 and the 7/16 font, (1,1,165,50) lands at x=round(1.75)+1=3
    * and y=round(2.0)+1=3. Null insets add nothing, and the page itself is never shifted.
    */
   public void DUPositionComponent(Component comp, int x, int y, int w, int h, Insets canvasInsets){
      Rectangle rect = DURectangle(x,y,w,h);
      if( comp != this && canvasInsets != null){
         rect.x+=canvasInsets.left; rect.y+=canvasInsets.top;
      }
      comp.setBounds(rect);
   }
   public void setMainForm(boolean mainForm){
      this.__mainForm = mainForm;
   }
   public boolean isMainForm(){
      return __mainForm;
   }
   public boolean create() throws Exception{
      boolean result = true;
      result = result && createTheForm();
      return result;
   }
   /**
    * The cast to Object lets the instanceof compile whatever GOJPage extends. A non-Window page
    * only releases its native peer. A main form collects garbage, runs finalizers and exits, so
    * this returns true only for other pages.
    */
   public synchronized boolean destroy() {
      if((Object)this instanceof Window)
         ((Window)(Object)this).dispose();
      else
         removeNotify();
      if(this.isMainForm()){
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }

   /**
    * A construction failure is only printed to stderr, which can leave a partly configured page.
    */
   public ProcedurePropGOPage1() {
      try {
         this.create();
      }
      catch (Exception e) {
         System.err.println(e.toString() +" "+ e.getMessage());
      }
   }
   public void processEvent(AWTEvent event){
      super.processEvent(event);

   }
   private boolean createTheForm() throws Exception{

      boolean result = true;
      Font fn = new Font("Dialog", Font.PLAIN, 12);
      // The font must be in place before any DUPositionComponent call, because DURectangle
      // measures getFont().
      setFont(fn);
      // A copy of the page insets taken before any child is added; every top-level component below
      // is offset by it.
      Insets canvasInsets = (Insets)getInsets().clone();
      setBackground(SystemColor.control);
      setForeground(SystemColor.controlText);
      // Null layout keeps the absolute bounds set below; a layout manager would replace them.
      this.setLayout(null);
      this.add(label1);
      this.add(label2);
      this.add(label3);
      this.add(typeLabel);
      this.add(label5);
      this.add(nameLabel);
      this.add(ownerLabel);
      this.add(dialectLabel);
      this.add(jlabel1);
      // Only jpanel_1 uses this layout; the page itself keeps the null layout.
      ResizePercentLayout rpLayout= new ResizePercentLayout();

      jpanel_1.setLayout(rpLayout);
      this.add(jpanel_1);
      jpanel_1.add(jscrollp_1);
      // The text area goes into the scroll pane's viewport, not directly into the pane.
      jscrollp_1.getViewport().add(textArea1);
      this.add(jsep_1);
      this.add(jsep_2);

      // The page is sized first, from the font set above.
      DUPositionComponent(this,0,0,239,165, canvasInsets);
      // Captions sit in the column at x=10 and values at x=65 (66 for dialect). Rows run name 15,
      // type 44, owner 60, dialect 76 and comment 100. Each block has its own try, so one failing
      // label leaves the rest configured.
      try{
         DUPositionComponent(label1,10,60,42,12, canvasInsets);
         label1.setText("Owner:");
         label1.setVerticalAlignment(SwingConstants.CENTER);
         label1.setHorizontalAlignment(SwingConstants.LEFT);
         label1.setVerticalTextPosition(SwingConstants.CENTER);
         label1.setHorizontalTextPosition(SwingConstants.RIGHT);
         label1.setBorder(null);
         label1.setFont(fn);
         label1.setBackground(SystemColor.control);
         label1.setForeground(SystemColor.windowText);
         label1.setEnabled(true);
         label1.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(label2,10,100,55,12, canvasInsets);
         label2.setText("Comment:");
         label2.setVerticalAlignment(SwingConstants.CENTER);
         label2.setHorizontalAlignment(SwingConstants.LEFT);
         label2.setVerticalTextPosition(SwingConstants.CENTER);
         label2.setHorizontalTextPosition(SwingConstants.RIGHT);
         label2.setBorder(null);
         label2.setFont(fn);
         label2.setBackground(SystemColor.control);
         label2.setForeground(SystemColor.windowText);
         label2.setEnabled(true);
         label2.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(label3,10,44,42,12, canvasInsets);
         label3.setText("Type:");
         label3.setVerticalAlignment(SwingConstants.CENTER);
         label3.setHorizontalAlignment(SwingConstants.LEFT);
         label3.setVerticalTextPosition(SwingConstants.CENTER);
         label3.setHorizontalTextPosition(SwingConstants.RIGHT);
         label3.setBorder(null);
         label3.setFont(fn);
         label3.setBackground(SystemColor.control);
         label3.setForeground(SystemColor.windowText);
         label3.setEnabled(true);
         label3.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(typeLabel,65,44,170,12, canvasInsets);
         typeLabel.setText("Stored Procedure");
         typeLabel.setVerticalAlignment(SwingConstants.CENTER);
         typeLabel.setHorizontalAlignment(SwingConstants.LEFT);
         typeLabel.setVerticalTextPosition(SwingConstants.CENTER);
         typeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         typeLabel.setBorder(null);
         typeLabel.setFont(fn);
         typeLabel.setBackground(SystemColor.control);
         typeLabel.setForeground(SystemColor.windowText);
         typeLabel.setEnabled(true);
         typeLabel.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(label5,10,76,42,12, canvasInsets);
         label5.setText("Dialect:");
         label5.setVerticalAlignment(SwingConstants.CENTER);
         label5.setHorizontalAlignment(SwingConstants.LEFT);
         label5.setVerticalTextPosition(SwingConstants.CENTER);
         label5.setHorizontalTextPosition(SwingConstants.RIGHT);
         label5.setBorder(null);
         label5.setFont(fn);
         label5.setBackground(SystemColor.control);
         label5.setForeground(SystemColor.windowText);
         label5.setEnabled(true);
         label5.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(nameLabel,65,15,170,12, canvasInsets);
         nameLabel.setText("name");
         nameLabel.setVerticalAlignment(SwingConstants.CENTER);
         nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
         nameLabel.setVerticalTextPosition(SwingConstants.CENTER);
         nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         nameLabel.setBorder(null);
         nameLabel.setFont(fn);
         nameLabel.setBackground(SystemColor.control);
         nameLabel.setForeground(SystemColor.windowText);
         nameLabel.setEnabled(true);
         nameLabel.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(ownerLabel,65,60,170,12, canvasInsets);
         ownerLabel.setText("owner");
         ownerLabel.setVerticalAlignment(SwingConstants.CENTER);
         ownerLabel.setHorizontalAlignment(SwingConstants.LEFT);
         ownerLabel.setVerticalTextPosition(SwingConstants.CENTER);
         ownerLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         ownerLabel.setBorder(null);
         ownerLabel.setFont(fn);
         ownerLabel.setBackground(SystemColor.control);
         ownerLabel.setForeground(SystemColor.windowText);
         ownerLabel.setEnabled(true);
         ownerLabel.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(dialectLabel,66,76,170,12, canvasInsets);
         dialectLabel.setText("dialect");
         dialectLabel.setVerticalAlignment(SwingConstants.CENTER);
         dialectLabel.setHorizontalAlignment(SwingConstants.LEFT);
         dialectLabel.setVerticalTextPosition(SwingConstants.CENTER);
         dialectLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
         dialectLabel.setBorder(null);
         dialectLabel.setFont(fn);
         dialectLabel.setBackground(SystemColor.control);
         dialectLabel.setForeground(SystemColor.windowText);
         dialectLabel.setEnabled(true);
         dialectLabel.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         // This label gets no text here and uses a bold font, unlike the plain shared font of the
         // other labels.
         DUPositionComponent(jlabel1,14,8,21,20, canvasInsets);
         jlabel1.setVerticalAlignment(SwingConstants.CENTER);
         jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
         jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
         jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
         jlabel1.setBorder(null);
         jlabel1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
         jlabel1.setBackground(SystemColor.control);
         jlabel1.setForeground(SystemColor.windowText);
         jlabel1.setEnabled(true);
         jlabel1.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
       // Stays null if the panel block throws; the scroll pane is then placed with no offset.
       Insets inst = null;
      try{
         DUPositionComponent(jpanel_1,65,104,168,52, canvasInsets);
         // The border is set before the insets are read below, so the scroll pane is shifted
         // inside the one-pixel line border.
         jpanel_1.setBorder(BorderFactory.createLineBorder(Color.black, 1));
         jpanel_1.setOpaque(true);
         jpanel_1.setFont(fn);
         jpanel_1.setBackground(SystemColor.window);
         jpanel_1.setForeground(SystemColor.windowText);
         jpanel_1.setEnabled(true);
         jpanel_1.setVisible(true);
         inst = jpanel_1.getInsets();
      }catch(Exception e){ e.printStackTrace(); }
       Insets scrollInsets = null;
      try{
         // These coordinates are relative to jpanel_1, offset by the panel's insets rather than
         // the page's.
         DUPositionComponent(jscrollp_1,1,1,165,50, inst);
         // Scrolling is vertical only; together with the line wrapping set on the text area, long
         // lines wrap instead of needing a horizontal bar.
         jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
         jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
         jscrollp_1.setBorder(null);
         jscrollp_1.setFont(fn);
         jscrollp_1.setBackground(SystemColor.window);
         jscrollp_1.setForeground(SystemColor.windowText);
         jscrollp_1.setEnabled(true);
         jscrollp_1.setVisible(true);
         // Read after the border is cleared, so the text area's offset reflects the borderless
         // pane.
         scrollInsets = jscrollp_1.getInsets();
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(textArea1,1,1,162,46, scrollInsets);
         // Wrapping breaks at word boundaries rather than mid-word.
         textArea1.setLineWrap(true);
         textArea1.setWrapStyleWord(true);
         textArea1.setBorder(null);
         textArea1.setOpaque(true);
         textArea1.setFont(fn);
         textArea1.setBackground(SystemColor.window);
         textArea1.setForeground(SystemColor.windowText);
         textArea1.setEnabled(true);
         textArea1.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }

      try{
         // Both separators are 224 units wide and 5 units high. At y=34 and y=91 they divide the
         // name row from the type, owner and dialect rows, and those rows from the comment area.
         DUPositionComponent(jsep_1,11,34,224,5,canvasInsets);
         jsep_1.setFont(fn);
         jsep_1.setBackground(Color.white);
         jsep_1.setForeground(new Color(102,102,153));
         jsep_1.setEnabled(true);
         jsep_1.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }
      try{
         DUPositionComponent(jsep_2,11,91,224,5,canvasInsets);
         jsep_2.setFont(fn);
         jsep_2.setBackground(Color.white);
         jsep_2.setForeground(new Color(102,102,153));
         jsep_2.setEnabled(true);
         jsep_2.setVisible(true);
      }catch(Exception e){ e.printStackTrace(); }

      // Runs after every bound is set, registering jscrollp_1 with the panel's layout using an
      // all-zero rectangle.
      rpLayout.setResizePercent(jscrollp_1, new Rectangle(0,0,0,0));
      return result;
   }
}
