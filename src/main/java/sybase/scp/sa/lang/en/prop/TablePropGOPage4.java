/*
 * Builds a fixed permissions page in which each child is placed with setBounds under a null
 * layout, in dialog units converted to pixels from the page font. The constructor calls create,
 * which runs createTheForm. createTheForm sets the font, adds all children, sizes the page, then
 * configures each child, handing the buttons to positionButton and the three column rows to
 * positionColumnList. DURectangle converts units and DUPositionComponent applies them, shifting
 * children by the page insets. destroy disposes or detaches the page, and ends the JVM when the
 * page is the main form.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

/**
 * Permissions page of the table properties, laid out in dialog units: the users' permissions in a
 * scrolled list, Grant and Revoke buttons, and the referenced, selected and updated column lists of
 * the chosen user, each with a button to change it.
 */
public class TablePropGOPage4 extends GOJPage
{
   /**
    * False by default and changed only by setMainForm; destroy reads it to decide whether to end
    * the process.
    */
   protected boolean __mainForm;

   public TablePropGOPage4()
   {
      super();
      try
      {
         // The fields declared at the end of the class are initialized before this body runs, so
         // create finds them all non-null. A failure is only printed, which can leave the page
         // partly laid out.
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
      // With an average width of 7 pixels and a height of 15, ax is 7 and ay is 7.5, so the panel
      // at (7,16,267,100) becomes x 12, y 30, width 467 and height 188 after rounding.
      return new Rectangle((int)Math.round(ax*(double)x/4.0),
                           (int)Math.round(ay*(double)y/4.0),
                           (int)Math.round(ax*(double)w/4.0),
                           (int)Math.round(ay*(double)h/4.0));
   }

   public void DUPositionComponent(Component  c, int x, int y, int w, int h, Insets i)
   {
      Rectangle r = DURectangle(x,y,w,h);
      // The page's own bounds are relative to its parent, so only children are shifted past its
      // border insets; null insets leave children at the converted position.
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
      // For a main form the JVM ends with status 0, so true is returned only when the flag is
      // false.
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
      // The font must be set before any positioning call, because DURectangle measures units with
      // the metrics of getFont().
      setFont(f);
      boolean b=true;
      Insets i;
      // The insets are copied once and the copy is shared by every positioning call below.
      i = (Insets)(getInsets().clone());
      setBackground(java.awt.SystemColor.control);
      setForeground(java.awt.SystemColor.controlText);
      setLayout(null);

      add(label1);
      // The scroll pane fills the whole panel.
      panel.setLayout(new java.awt.BorderLayout(0,0));
      add(panel);
      panel.add(scr_pane, "Center");
      add(buttonGrant);
      add(buttonRevoke);
      add(label_referenceColumns);
      add(textf_referenceColumns);
      add(cb_referenceColumns);
      add(label_selectColumns);
      add(textf_selectColumns);
      add(cb_selectColumns);
      add(label_updateColumns);
      add(textf_updateColumns);
      add(cb_updateColumns);

      // Geometry of the page itself.
      DUPositionComponent(this,0,0,281,192,i);

      // Each child is set up in its own try block, so a failure on one is printed and the rest are
      // still configured.
      try
      {
         DUPositionComponent(label1,7,4,200,8,i);
         label1.setText("These users have permissions on this table:");
 /* Label   */
         label1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         label1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
 /* JComponent   */
         label1.setFont(f);
 /* Component   */
         label1.setBackground(java.awt.SystemColor.control);
         label1.setForeground(java.awt.SystemColor.windowText);
         label1.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      try
      {
         // The panel spans units 7 to 274 across and 16 to 116 down; 274 is also the right edge of
         // Revoke and of each "..." button.
         DUPositionComponent(panel,7,16,267,100,i);
         panel.setOpaque(true);
         panel.setFont(f);
         panel.setBackground(java.awt.SystemColor.window);
         panel.setForeground(java.awt.SystemColor.windowText);
         panel.setVisible(true);
         scr_pane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
         scr_pane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         scr_pane.setFont(f);
         scr_pane.setBackground(java.awt.SystemColor.window);
         scr_pane.setForeground(java.awt.SystemColor.windowText);
         scr_pane.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      // Grant spans units 160 to 215 and Revoke spans 219 to 274, both 4 units below the panel's
      // bottom edge.
      positionButton(buttonGrant, "Grant...", 160, 120, 55, f, i);
      positionButton(buttonRevoke, "Revoke", 219, 120, 55, f, i);
      // The rows start 18 units apart, at 138, 156 and 174, and the last row ends at 188, inside
      // the page height of 192.
      positionColumnList(label_referenceColumns, textf_referenceColumns, cb_referenceColumns,
         "Referenced columns:", 138, f, i);
      positionColumnList(label_selectColumns, textf_selectColumns, cb_selectColumns,
         "Selected columns:", 156, f, i);
      positionColumnList(label_updateColumns, textf_updateColumns, cb_updateColumns,
         "Updated columns:", 174, f, i);
      return b;
   }

   private void positionButton(JButton button, String caption, int x, int y, int w, Font f, Insets i)
   {
      try
      {
         DUPositionComponent(button,x,y,w,14,i);
         button.setText(caption);
         button.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
         button.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
 /* AbstractButton   */
         button.setMargin(new Insets(2,2,2,2));
 /* JComponent   */
         button.setOpaque(true);
         button.setFont(f);
 /* Component   */
         button.setBackground(java.awt.SystemColor.control);
         button.setForeground(java.awt.SystemColor.controlText);
         button.setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   /**
    * A label, a read-only column list and its "..." button, on one row at vertical unit y.
    */
   private void positionColumnList(JLabel label, JTextField text, JButton button, String caption,
      int y, Font f, Insets i)
   {
      try
      {
         // The label starts 2 units below the field's top, so its 8-unit height is centred on the
         // 12-unit field. It ends at 85, 3 units before the field at 88.
         DUPositionComponent(label,7,y+2,78,8,i);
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

         // The field spans units 88 to 252 and is made read-only below, so the user cannot type a
         // column list into it.
         DUPositionComponent(text,88,y,164,12,i);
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
      // This call is outside the try, so the button is still placed when the label or field setup
      // fails. At 256 with width 18, it ends at 274, in line with the panel.
      positionButton(button, "...", 256, y, 18, f, i);
   }

   public JLabel label1 = new JLabel();
   /**
    * Unlike most fields, the panel and scroll pane are transient, so Java serialization skips
    * them.
    */
   public transient JPanel panel = new JPanel();
   public transient JScrollPane scr_pane = new JScrollPane();
   public JButton buttonGrant = new JButton();
   public JButton buttonRevoke = new JButton();
   public JLabel label_referenceColumns = new JLabel();
   public JTextField textf_referenceColumns = new JTextField();
   public JButton cb_referenceColumns = new JButton();
   public JLabel label_selectColumns = new JLabel();
   public JTextField textf_selectColumns = new JTextField();
   public JButton cb_selectColumns = new JButton();
   public JLabel label_updateColumns = new JLabel();
   public JTextField textf_updateColumns = new JTextField();
   public JButton cb_updateColumns = new JButton();
}
