/*
 * Builds a fixed summary page under a null layout, placing each child in dialog units converted
 * from the page font. The constructor calls create, which runs createTheForm. createTheForm sets
 * the font, adds all children, sizes the page, then configures a tall left label, a wrapped
 * read-only message and four caption-and-field pairs through positionNamePair. DURectangle
 * converts units and DUPositionComponent applies them, offsetting children by the page insets.
 * destroy disposes or detaches the page, and exits when it is the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

/**
 * Last wizard page, laid out in dialog units: read-only text and the names of the database, write
 * file, write log and mirror log files about to be used.
 */
public class WriteFileWizGOPage5 extends GOJPage
{
   /**
    * Starts false; setMainForm is its only writer, and destroy ends the process when it is true.
    */
   protected boolean __mainForm;

   public WriteFileWizGOPage5()
   {
      super();
      try
      {
         // The fields declared below are already initialized when this runs. A failure while
         // building is printed, and the page may be left partly built.
         create();
      }
      catch(Exception e)
      {
         System.err.println(e.toString()+" "+e.getMessage());
      }
   }

   /**
    * Horizontal units are a quarter of the average character width and vertical units an eighth of
    * the font height. Without metrics all values are 0.
    */
   public Rectangle DURectangle (int x, int y, int w, int h)
   {
      String tmpstr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = null;
      fm = getFontMetrics(getFont());
      // average character width, truncated to whole pixels
      double ax = (fm!=null ? fm.stringWidth(tmpstr)/tmpstr.length() : 0.0);
      double ay = (fm!=null ? fm.getHeight()/2.0 : 0.0);
      // With an average width of 6 pixels and a height of 14, ax is 6 and ay is 7, so the text
      // area at (100,8,200,24) becomes x 150, y 14, width 300 and height 42.
      return new Rectangle((int)Math.round(ax*(double)x/4.0),
                           (int)Math.round(ay*(double)y/4.0),
                           (int)Math.round(ax*(double)w/4.0),
                           (int)Math.round(ay*(double)h/4.0));
   }

   public void DUPositionComponent(Component  c, int x, int y, int w, int h, Insets i)
   {
      Rectangle r = DURectangle(x,y,w,h);
      // Only children get the inset offset, because the page's own bounds are relative to its
      // parent.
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

   public boolean create() throws Exception
   {
      return      (true)

         &&      (true && createTheForm());
   }

   public synchronized boolean destroy()
   {
      if ((Object)this instanceof Window)
         ((Window)((Object)this)).dispose();
      else
         ((JComponent)this).removeNotify();
      // For a main form the JVM ends with status 0, and true is never returned.
      if (isMainForm())
      {
         System.gc();
         System.runFinalization();
         System.exit(0);
      }
      return true;
   }

   public void processEvent(AWTEvent e)
   {
      super.processEvent(e);
   }

   private boolean createTheForm() throws Exception
   {
      Font f = new java.awt.Font("Dialog",
         java.awt.Font.PLAIN,12);
      // The font is set before any positioning, because DURectangle converts units with the
      // metrics of getFont().
      setFont(f);
      boolean b=true;
      Insets i;
      // One copy of the insets is shared by every positioning call below.
      i = (Insets)(getInsets().clone());
      setBackground(java.awt.SystemColor.control);
      setForeground(java.awt.SystemColor.controlText);
      setLayout(null);

      add(jlabel1);
      add(jtexta_1);
      add(dbFileLabel);
      add(dbFileText);
      add(writeFileLabel);
      add(writeFileText);
      add(logFileLabel);
      add(logFileText);
      add(mirrorFileLabel);
      add(mirrorFileText);

      // Geometry of the page itself.
      DUPositionComponent(this,0,0,321,138,i);

      // Each child has its own try block, so a failure on one still lets the others be set up.
      try
      {
         // The label spans units 8 to 93 across and 6 to 131 down, left of everything else, which
         // starts at 100. It gets no text here, and any icon would sit left of its text.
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
         DUPositionComponent(jtexta_1,100,8,200,24,i);
         // Word wrapping breaks the message at spaces inside the 200-unit width.
         jtexta_1.setLineWrap(true);
         jtexta_1.setWrapStyleWord(true);
         jtexta_1.setText("The write file will be created with these files. Click Finish to create it.");
 /* JTextComponent   */
         jtexta_1.setEditable(false);
         jtexta_1.setRequestFocusEnabled(false);
 /* JComponent   */
         jtexta_1.setOpaque(true);
         jtexta_1.setFont(f);
 /* Component   */
         jtexta_1.setBackground(java.awt.SystemColor.control);
         jtexta_1.setForeground(java.awt.SystemColor.windowText);
         // The area is disabled as well as non-editable, so it takes no selection and is drawn
         // with Swing's disabled text colour.
         jtexta_1.setEnabled(false);

         jtexta_1.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      // The pairs start 24 units apart, at 38, 62, 86 and 110. Each takes 22 units, and the last
      // ends at 132, inside the page height of 138.
      positionNamePair(dbFileLabel, dbFileText, "Database file:", 38, f, i);
      positionNamePair(writeFileLabel, writeFileText, "Write file:", 62, f, i);
      positionNamePair(logFileLabel, logFileText, "Write log file:", 86, f, i);
      positionNamePair(mirrorFileLabel, mirrorFileText, "Mirror log file:", 110, f, i);
      return b;
   }

   /**
    * A label with a read-only file name field under it, at vertical unit y.
    */
   private void positionNamePair(JLabel label, JTextField text, String caption, int y, Font f, Insets i)
   {
      try
      {
         // The caption spans y to y+8 and the field starts at y+10, leaving 2 units between them.
         DUPositionComponent(label,100,y,200,8,i);
         label.setText(caption);
 /* Label   */
         label.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
 /* JComponent   */
         label.setFont(f);
 /* Component   */
         label.setBackground(java.awt.SystemColor.control);
         label.setForeground(java.awt.SystemColor.windowText);
         label.setVisible(true);

         // The field spans units 100 to 312, 12 wider than the caption, within the page width of
         // 321.
         DUPositionComponent(text,100,y+10,212,12,i);
         text.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
 /* JTextComponent   */
         text.setEditable(false);
 /* JComponent   */
         text.setOpaque(true);
         text.setFont(f);
 /* Component   */
         text.setBackground(java.awt.SystemColor.control);
         text.setForeground(java.awt.SystemColor.windowText);
         text.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   /**
    * These two are transient, so Java serialization skips them, unlike the pairs below.
    */
   public transient JLabel jlabel1 = new JLabel();
   public transient JTextArea jtexta_1 = new JTextArea();
   public JLabel dbFileLabel = new JLabel();
   public JTextField dbFileText = new JTextField();
   public JLabel writeFileLabel = new JLabel();
   public JTextField writeFileText = new JTextField();
   public JLabel logFileLabel = new JLabel();
   public JTextField logFileText = new JTextField();
   public JLabel mirrorFileLabel = new JLabel();
   public JTextField mirrorFileText = new JTextField();
}
