/*
 * Builds the final wizard page, where an optional comment for the new remote user is entered in a
 * scrolling, word-wrapping text area under a prompt label. A closing label tells the user to click
 * Finish. createTheForm, run from the constructor through create, sets the font first and then
 * places components with DUPositionComponent, which converts dialog units through DURectangle. The
 * text area sits inside the scroll pane's viewport and is offset by the scroll pane's insets
 * rather than the page's. destroy exits the process only when the page was marked as the main
 * form.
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
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteUserWizGOPage5 extends GOJPage
{
  protected boolean __mainForm;
  public transient JLabel label_1 = new JLabel();
  public transient JLabel label_2 = new JLabel();
  public transient JScrollPane jscrollp_1 = new JScrollPane();
  /**
   * Holds the comment text. It lives in jscrollp_1's viewport, not directly on the page.
   */
  public transient JTextArea texta_Comment = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();

  // Converts dialog units to pixels based on the average character size of the current font.
  public Rectangle DURectangle(int x, int y, int w, int h)
  {
    String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());

    // Integer division truncates the average width to whole pixels, while the height half keeps
    // its fraction. Null metrics make every result zero.
    double averageWidth = (fm != null) ? (fm.stringWidth(testString) / testString.length()) : 0;
    double averageHeight = (fm != null) ? (fm.getHeight() / 2.0) : 0;

    return new Rectangle((int)(Math.round((averageWidth * x) / 4)), (int)(Math.round((averageHeight * y) / 4)),
                         (int)(Math.round((averageWidth * w) / 4)), (int)(Math.round((averageHeight * h) / 4)));
  }

  public void DUPositionComponent(Component comp, int x, int y, int w, int h, Insets container)
  {
    Rectangle r = DURectangle(x,y,w,h);

    // A null insets argument, as passed for the text area when the scroll pane setup threw, places
    // the component without any shift.
    if (comp != this && container != null)
    {
      r.x += container.left;
      r.y += container.top;
    }

    comp.setBounds(r);
  }

  public void setMainForm(boolean isMain)
  {
    __mainForm = isMain;
  }

  public boolean isMainForm()
  {
    return __mainForm;
  }

  public boolean create() throws Exception
  {
    boolean ok = true;

    // Returns true whenever createTheForm completes.
    ok &= createTheForm();
    return ok;
  }

  public synchronized boolean destroy()
  {
    // Casting through Object lets the Window test compile whatever the page's superclass is.
    if ((Object)this instanceof Window)
      ((Window)(Object)this).dispose();
    else
      removeNotify();

    // For the main form the process ends here, after a collection and finalization pass.
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  public RemoteUserWizGOPage5()
  {
    try
    {
      // Exceptions are printed rather than thrown, so the page always comes out of construction,
      // possibly only partly built.
      create();
    }
    catch(Exception e)
    {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  public void processEvent(AWTEvent evt)
  {
    super.processEvent(evt);
  }

  private boolean createTheForm() throws Exception
  {
    boolean ok = true;
    Insets cp = null;
    Font defaultFont = new Font("Dialog", 0, 12);

    // The font must be set first, because every DURectangle call measures it.
    setFont(defaultFont);
    cp = (Insets)(getInsets().clone());
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    setLayout(null);
    add(label_1);
    add(label_2);
    add(jscrollp_1);
    // Adding the text area to the viewport rather than to the page lets it scroll inside
    // jscrollp_1.
    jscrollp_1.getViewport().add(texta_Comment);
    add(jlabel1);
    DUPositionComponent(this,0,0,337,134, cp);
    Font currentFont = defaultFont;
    try
    {
      DUPositionComponent(label_1,100,6,192,10, cp);
      label_1.setText("You can include a comment for the new user.");
      label_1.setVerticalAlignment(SwingConstants.CENTER);
      label_1.setHorizontalAlignment(SwingConstants.LEFT);
      label_1.setVerticalTextPosition(SwingConstants.CENTER);
      label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_1.setFont(currentFont);
      label_1.setBackground(SystemColor.control);
      label_1.setForeground(SystemColor.windowText);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(label_2,100,114,144,10, cp);
      label_2.setText("Click Finish to create the remote user.");
      label_2.setVerticalAlignment(SwingConstants.CENTER);
      label_2.setHorizontalAlignment(SwingConstants.LEFT);
      label_2.setVerticalTextPosition(SwingConstants.CENTER);
      label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_2.setFont(currentFont);
      label_2.setBackground(SystemColor.control);
      label_2.setForeground(SystemColor.windowText);
      label_2.setEnabled(true);
      label_2.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    Font currentFont_JScrollPane1 = defaultFont;
    // This stays null if the scroll pane block throws, and the text area is then placed with no
    // inset offset.
    Insets cp_JScrollPane1 = null;
    try
    {
      DUPositionComponent(jscrollp_1,111,21,207,54, cp);
      jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      // With no horizontal scrollbar, the line wrapping set on the text area keeps long lines
      // visible.
      jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jscrollp_1.setFont(currentFont_JScrollPane1);
      jscrollp_1.setBackground(SystemColor.window);
      jscrollp_1.setForeground(SystemColor.windowText);
      jscrollp_1.setEnabled(true);
      jscrollp_1.setVisible(true);
      // The insets are read only after the scroll pane is configured, and they become the offset
      // for the text area.
      cp_JScrollPane1 = jscrollp_1.getInsets();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // Coordinates are in dialog units relative to the scroll pane's insets, not the page's.
      DUPositionComponent(texta_Comment,8,6,193,40, cp_JScrollPane1);
      texta_Comment.setLineWrap(true);
      texta_Comment.setWrapStyleWord(true);
      texta_Comment.setOpaque(true);
      texta_Comment.setFont(currentFont_JScrollPane1);
      texta_Comment.setBackground(SystemColor.window);
      texta_Comment.setForeground(SystemColor.windowText);
      texta_Comment.setEnabled(true);
      texta_Comment.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(jlabel1,8,6,85,125, cp);
      jlabel1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setFont(new Font("Dialog", 1, 12));
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return ok;
  }

}
