/*
 * Builds the first page of a write-file wizard, which shows only text: a left label column, a
 * welcome paragraph, a note on the database connection the wizard needs, a separator and a prompt
 * to click Next. The constructor calls create, which runs createTheForm once. That method sets the
 * font, turns off the layout manager and places every child through DUPositionComponent, which
 * converts dialog units to pixels with DURectangle using the page's current font. destroy tears
 * the page down, and it ends the JVM when setMainForm has flagged the page as the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

public class WriteFileWizGOPage1 extends GOJPage {
   /**
    * Set only through setMainForm; when true, destroy shuts down the whole JVM instead of just
    * releasing this page.
    */
   protected boolean                 __mainForm;
   public transient    JLabel        jlabel1         = new JLabel();
   public transient    JTextArea     jtexta_welcome  = new JTextArea();
   public transient    JTextArea     jtexta_1        = new JTextArea();
   public transient    JTextArea     jtexta_2        = new JTextArea();
   public              JSeparator    jsep_1          = new JSeparator();
   

   /**
    * A horizontal unit is a quarter of the average letter width and a vertical unit is a quarter
    * of half the font height. The average comes from integer division, so a 310-pixel alphabet
    * over 52 letters gives 5, not 5.96. With width 6 and height 16, (100,10,200,24) maps to x=150,
    * y=20, width=300, height=48. If there are no metrics, every field is 0.
    */
   public Rectangle DURectangle(int DUx, int DUy, int DUwidth, int DUheight){
      String smbl = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = getFontMetrics(getFont());
      double avrCanW = (fm!=null?(fm.stringWidth(smbl)/smbl.length()):0);
      double avrCanH = (fm!=null?((double)fm.getHeight()/2):0);
      return new Rectangle(
            (int)Math.round(avrCanW*DUx/4),
            (int)Math.round(avrCanH*DUy/4),
            (int)Math.round(avrCanW*DUwidth/4),
            (int)Math.round(avrCanH*DUheight/4));
   }
   /**
    * Shifts children by the left and top insets so they sit inside the page border. The page
    * itself (comp == this) and a null insets skip the shift.
    */
   public void DUPositionComponent(Component comp, int DUx, int DUy, int DUwidth, int DUheight, Insets insets)
   {
      Rectangle rect = DURectangle(DUx, DUy, DUwidth, DUheight);
      if(comp!=this && insets != null) {
        rect.x+=insets.left;
        rect.y+=insets.top;
      }
      comp.setBounds(rect);
   }

   public void setMainForm(boolean mf) {
      __mainForm = mf;
   }
   public boolean isMainForm() {
      return __mainForm;
   }

   /**
    * The leading true has no effect: the result is createTheForm's result, and its exceptions
    * reach the caller.
    */
   public boolean create() throws Exception{
         return true && createTheForm();
   }
   /**
    * For the main form this calls System.exit(0), so the return is reached only for pages that are
    * not the main form.
    */
   public synchronized boolean destroy(){
      if(((Object)this) instanceof Window)
            ((Window)((Object)this)).dispose();
      else  removeNotify();
      if(isMainForm()) {
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }
   /**
    * Any exception from create is printed and swallowed, so the object is always returned, perhaps
    * with only part of its layout done.
    */
   public WriteFileWizGOPage1(){
      try{
         create();
      }
      catch(Exception e){
         System.err.println(e.toString()+" "+e.getMessage()); 
      }
   }
   public void processEvent(AWTEvent evnt){
       super.processEvent(evnt);
   }
   private boolean createTheForm() throws Exception{
        // The font must be set before any positioning, because DURectangle measures getFont() to
        // get the unit sizes.
        Font theFont = new Font("Dialog", Font.PLAIN, 12 );
        setFont(theFont);
        boolean success = true;
        Insets insets = (Insets) getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With a null layout the setBounds calls below are final, and no layout manager moves the
        // children.
        setLayout(null);
        add(jlabel1);
        add(jtexta_welcome);
        add(jtexta_1);
        add(jtexta_2);
        add(jsep_1);
        // size the page itself
        DUPositionComponent(this, 0,0,321,136,insets); 

        // construct JLabel
        try{
             // Each component has its own try block, so a failure on one still lets the rest be
             // placed.
             DUPositionComponent(jlabel1, 8,6,85,125,insets); 

             // 0, 2 and 4 are SwingConstants CENTER, LEFT and RIGHT: content is centred vertically
             // and left-aligned, with text to the right of any icon.
             jlabel1.setVerticalAlignment(0);
             jlabel1.setHorizontalAlignment(2);
             jlabel1.setVerticalTextPosition(0);
             jlabel1.setHorizontalTextPosition(4);
             jlabel1.setOpaque(true);
             jlabel1.setFont(theFont);
             jlabel1.setBackground(SystemColor.control);
             jlabel1.setForeground(SystemColor.windowText);
             jlabel1.setEnabled(true);
             jlabel1.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JTextArea
        try{
             DUPositionComponent(jtexta_welcome, 100,10,200,24,insets); 

             jtexta_welcome.setLineWrap(true);
             jtexta_welcome.setWrapStyleWord(true);
             jtexta_welcome.setText("Welcome to the Write File Creation Wizard.  This wizard allows you to create a write file for an Adaptive Server Anywhere Database.");
             // Not editable, not focusable and disabled, so the area acts as a static wrapped
             // paragraph that cannot be typed into or tabbed to.
             jtexta_welcome.setEditable(false);
             jtexta_welcome.setRequestFocusEnabled(false);
             jtexta_welcome.setOpaque(true);
             jtexta_welcome.setFont(theFont);
             jtexta_welcome.setBackground(SystemColor.control);
             jtexta_welcome.setForeground(SystemColor.windowText);
             jtexta_welcome.setEnabled(false);
             jtexta_welcome.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JTextArea
        try{
             DUPositionComponent(jtexta_1, 100,50,200,32,insets); 

             jtexta_1.setLineWrap(true);
             jtexta_1.setWrapStyleWord(true);
             jtexta_1.setText("In order to create a write file, the wizard must establish a connection to any running database on the server. If there is no such a connection available, the connection to the utility database can be used.");
             jtexta_1.setEditable(false);
             jtexta_1.setRequestFocusEnabled(false);
             jtexta_1.setOpaque(true);
             jtexta_1.setFont(theFont);
             jtexta_1.setBackground(SystemColor.control);
             jtexta_1.setForeground(SystemColor.windowText);
             jtexta_1.setEnabled(false);
             jtexta_1.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}

        // construct JTextArea
        try{
             DUPositionComponent(jtexta_2, 100,110,213,16,insets); 

             jtexta_2.setLineWrap(true);
             jtexta_2.setWrapStyleWord(true);
             jtexta_2.setText("Click Next to enter the connection parameters for establishing the connection.");
             jtexta_2.setEditable(false);
             jtexta_2.setRequestFocusEnabled(false);
             jtexta_2.setOpaque(true);
             jtexta_2.setFont(theFont);
             jtexta_2.setBackground(SystemColor.control);
             jtexta_2.setForeground(SystemColor.windowText);
             jtexta_2.setEnabled(false);
             jtexta_2.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}

        // construct JSeparator
        try{
             // A one-unit-high line at y 95, between the connection note ending at y 82 and the
             // Next prompt starting at y 110.
             DUPositionComponent(jsep_1, 100,95,210,1,insets); 

             jsep_1.setFont(theFont);
             jsep_1.setBackground(Color.white);
             jsep_1.setForeground(Color.gray);
             jsep_1.setEnabled(true);
             jsep_1.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}

        // success never becomes false, so this returns true whenever no exception escapes.
        return success;
   }
}
