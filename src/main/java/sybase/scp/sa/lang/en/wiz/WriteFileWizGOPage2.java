/*
 * Builds the second wizard page. It asks which database to create a write file for and what path
 * and filename the write file should have. Its parts are a bold note that filenames are relative
 * to the server machine, a question paragraph, two text fields each paired with a Browse...
 * button, and a label above the second field. As on the first page, the constructor runs create
 * and createTheForm once, which sets the font, turns off the layout manager and places each child
 * in dialog units through DUPositionComponent and DURectangle. The entry fields and buttons are
 * public fields reachable from outside the class.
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
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class WriteFileWizGOPage2 extends GOJPage {
   /**
    * When set through setMainForm, destroy exits the JVM after releasing the page.
    */
   protected boolean                 __mainForm;
   public transient    JLabel        jlabel1         = new JLabel();
   /**
    * The Browse... button on the write-file row, below textFname.
    */
   public              JButton       buttonBrowse    = new JButton();
   /**
    * Entry field for the path and filename of the write file.
    */
   public              JTextField    textFname       = new JTextField();
   public transient    JTextArea     jtexta_which    = new JTextArea();
   /**
    * The Browse... button on the database row, below textDBname.
    */
   public              JButton       buttonBrowse0   = new JButton();
   /**
    * Entry field for the database the write file is made for.
    */
   public              JTextField    textDBname      = new JTextField();
   public transient    JTextArea     jtexta_1        = new JTextArea();
   public              JLabel        jlabel_1        = new JLabel();
   

   /**
    * Unit sizes come from the page font, so positions follow the font set in createTheForm. An
    * average letter width of 7 (integer division of the alphabet width by 52) and a font height of
    * 14 turn (253,122,60,14) into x=443, y=214, width=105, height=25. Without font metrics every
    * value is 0.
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
    * The page itself is sized without the inset shift. Every other component is moved right and
    * down by the left and top insets.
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

   public boolean create() throws Exception{
         return true && createTheForm();
   }
   /**
    * Disposes the page if it is a Window and otherwise releases its native peer. For the main form
    * it then runs garbage collection and finalization and exits with status 0.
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
    * Exceptions from building the form only reach standard error, so construction never fails
    * outright.
    */
   public WriteFileWizGOPage2(){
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
        // This font must be in place before the first DUPositionComponent call, because every
        // rectangle is measured from getFont().
        Font theFont = new Font("Dialog", Font.PLAIN, 12 );
        setFont(theFont);
        boolean success = true;
        // One copy of the insets serves every placement call below.
        Insets insets = (Insets) getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With no layout manager, the setBounds results from DUPositionComponent are the final
        // positions.
        setLayout(null);
        add(jlabel1);
        add(buttonBrowse);
        add(textFname);
        add(jtexta_which);
        add(buttonBrowse0);
        add(textDBname);
        add(jtexta_1);
        add(jlabel_1);
        // size the page itself
        DUPositionComponent(this, 0,0,322,136,insets); 

        // construct JLabel
        try{
             DUPositionComponent(jlabel1, 8,6,85,125,insets); 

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


        // construct JButton
        try{
             // Right edge at 253+60=313 dialog units, in line with the right edge of textFname
             // (110+203), just below it.
             DUPositionComponent(buttonBrowse, 253,122,60,14,insets); 

             // 0 and 4 are SwingConstants CENTER and RIGHT: the text is centred, and it sits right
             // of any icon.
             buttonBrowse.setHorizontalAlignment(0);
             buttonBrowse.setText("Browse...");
             buttonBrowse.setVerticalAlignment(0);
             buttonBrowse.setHorizontalAlignment(0);
             buttonBrowse.setVerticalTextPosition(0);
             buttonBrowse.setHorizontalTextPosition(4);
             // Fixed margins of 2 above and below and 14 on each side of the button text.
             buttonBrowse.setMargin(new Insets(2,14,2,14));
             buttonBrowse.setOpaque(true);
             buttonBrowse.setFont(theFont);
             buttonBrowse.setBackground(SystemColor.control);
             buttonBrowse.setForeground(SystemColor.controlText);
             buttonBrowse.setEnabled(true);
             buttonBrowse.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JTextField
        try{
             // Starts at x 110, indented 10 units past the text column at x 100, and at y 107,
             // just under the question label at y 95.
             DUPositionComponent(textFname, 110,107,203,12,insets); 

             textFname.setHorizontalAlignment(2);
             textFname.setOpaque(true);
             textFname.setFont(theFont);
             textFname.setBackground(SystemColor.window);
             textFname.setForeground(SystemColor.windowText);
             textFname.setEnabled(true);
             textFname.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JTextArea
        try{
             DUPositionComponent(jtexta_which, 100,29,218,24,insets); 

             jtexta_which.setLineWrap(true);
             jtexta_which.setWrapStyleWord(true);
             jtexta_which.setText("For which Adaptive Server Anywhere database do you want to create a write file? (Note that the database must not be currently running.)");
             // Read-only, unfocusable and disabled, so this paragraph is static text.
             jtexta_which.setEditable(false);
             jtexta_which.setRequestFocusEnabled(false);
             jtexta_which.setOpaque(true);
             jtexta_which.setFont(theFont);
             jtexta_which.setBackground(SystemColor.control);
             jtexta_which.setForeground(SystemColor.windowText);
             jtexta_which.setEnabled(false);
             jtexta_which.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JButton
        try{
             // At y 74, under textDBname (59+12=71), with the same right edge at 313.
             DUPositionComponent(buttonBrowse0, 253,74,60,14,insets); 

             buttonBrowse0.setHorizontalAlignment(0);
             buttonBrowse0.setText("Browse...");
             buttonBrowse0.setVerticalAlignment(0);
             buttonBrowse0.setHorizontalAlignment(0);
             buttonBrowse0.setVerticalTextPosition(0);
             buttonBrowse0.setHorizontalTextPosition(4);
             buttonBrowse0.setMargin(new Insets(2,14,2,14));
             buttonBrowse0.setOpaque(true);
             buttonBrowse0.setFont(theFont);
             buttonBrowse0.setBackground(SystemColor.control);
             buttonBrowse0.setForeground(SystemColor.controlText);
             buttonBrowse0.setEnabled(true);
             buttonBrowse0.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JTextField
        try{
             // The database field's row sits between the question paragraph (ending at y 53) and
             // the filename label at y 95.
             DUPositionComponent(textDBname, 110,59,203,12,insets); 

             textDBname.setHorizontalAlignment(2);
             textDBname.setOpaque(true);
             textDBname.setFont(theFont);
             textDBname.setBackground(SystemColor.window);
             textDBname.setForeground(SystemColor.windowText);
             textDBname.setEnabled(true);
             textDBname.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JTextArea
        try{
             // Heading row at the top of the text column (y 6). Unlike the other parts, it gets
             // its own bold font.
             DUPositionComponent(jtexta_1, 100,6,219,16,insets); 

             jtexta_1.setLineWrap(true);
             jtexta_1.setWrapStyleWord(true);
             jtexta_1.setText("All filenames entered are relative to the machine running the server.");
             jtexta_1.setEditable(false);
             jtexta_1.setRequestFocusEnabled(false);
             jtexta_1.setOpaque(true);
             jtexta_1.setFont(new Font("Dialog", Font.BOLD, 12 ));
             jtexta_1.setBackground(SystemColor.control);
             jtexta_1.setForeground(SystemColor.windowText);
             jtexta_1.setEnabled(false);
             jtexta_1.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // construct JLabel
        try{
             // Eight units high: one line of text directly above textFname. It is not made opaque,
             // unlike the other parts.
             DUPositionComponent(jlabel_1, 100,95,211,8,insets); 

             jlabel_1.setText("What should be the path and filename of the write file?");
             jlabel_1.setVerticalAlignment(0);
             jlabel_1.setHorizontalAlignment(2);
             jlabel_1.setVerticalTextPosition(0);
             jlabel_1.setHorizontalTextPosition(4);
             jlabel_1.setFont(theFont);
             jlabel_1.setBackground(SystemColor.control);
             jlabel_1.setForeground(SystemColor.windowText);
             jlabel_1.setEnabled(true);
             jlabel_1.setVisible(true);
        }
        catch (Exception e) {e.printStackTrace();}


        // Always true unless an exception escapes from the setup above the try blocks.
        return success;
   }
}
