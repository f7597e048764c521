/*
 * Builds a wizard page where the authorities of a new user are chosen with three independent
 * checkboxes. Above them sits a question label, and a bold label fills the left column.
 * Construction runs create and then createTheForm. createTheForm sets the font, switches to
 * absolute layout and places each component through DUPositionComponent, which scales dialog units
 * by the font's average character size in DURectangle. destroy disposes or unhooks the page, and
 * if setMainForm(true) was called it also exits the process.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteUserWizGOPage4 extends GOJPage
{
  /**
   * Set only through setMainForm. destroy reads it to decide whether to exit the process.
   */
  protected boolean __mainForm;
  public transient JLabel label_1 = new JLabel();
  /**
   * These checkboxes are not in a ButtonGroup, so any combination of them, including none, can be
   * ticked.
   */
  public transient JCheckBox checkbox_DBA = new JCheckBox();
  public transient JCheckBox checkbox_Resource = new JCheckBox();
  public transient JCheckBox checkbox_RemoteDBA = new JCheckBox();
  public transient JLabel jlabel1 = new JLabel();

  // Converts dialog units to pixels based on the average character size of the current font.
  public Rectangle DURectangle(int x, int y, int w, int h)
  {
    String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());

    // The pixel width is divided by 52 in integer arithmetic. For example, 390/52 gives 7, not
    // 7.5. Without font metrics the result is an empty rectangle at the origin.
    double averageWidth = (fm != null) ? (fm.stringWidth(testString) / testString.length()) : 0;
    double averageHeight = (fm != null) ? (fm.getHeight() / 2.0) : 0;

    // Example with averageWidth 7 and averageHeight 7.5: checkbox_DBA at x=113, y=36 lands at
    // round(791/4)=198 and round(270/4)=68 pixels.
    return new Rectangle((int)(Math.round((averageWidth * x) / 4)), (int)(Math.round((averageHeight * y) / 4)),
                         (int)(Math.round((averageWidth * w) / 4)), (int)(Math.round((averageHeight * h) / 4)));
  }

  public void DUPositionComponent(Component comp, int x, int y, int w, int h, Insets container)
  {
    Rectangle r = DURectangle(x,y,w,h);

    // The page's own bounds ignore the insets. Children get left and top added unless the insets
    // are null.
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

    // ok stays true unless createTheForm throws, in which case the exception propagates to the
    // constructor.
    ok &= createTheForm();
    return ok;
  }

  public synchronized boolean destroy()
  {
    // The cast through Object lets this Window check compile whatever GOJPage extends.
    if ((Object)this instanceof Window)
      ((Window)(Object)this).dispose();
    else
      removeNotify();

    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      // Ends the process, so a main form never reaches the return below.
      System.exit(0);
    }
    return true;
  }

  public RemoteUserWizGOPage4()
  {
    try
    {
      // An exception from create is printed and swallowed, leaving a partly built page.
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

    // DURectangle reads this font, so it has to be set before the first DUPositionComponent call.
    setFont(defaultFont);
    cp = (Insets)(getInsets().clone());
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // Absolute positioning is needed, or a layout manager would replace the bounds set below.
    setLayout(null);
    add(label_1);
    add(checkbox_DBA);
    add(checkbox_Resource);
    add(checkbox_RemoteDBA);
    add(jlabel1);
    // The page is 337 by 134 dialog units.
    DUPositionComponent(this,0,0,337,134, cp);
    Font currentFont = defaultFont;
    // Separate try blocks mean one component failing does not stop the others from being built.
    try
    {
      DUPositionComponent(label_1,100,15,153,10, cp);
      label_1.setText("What authorities will this new user have?");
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
      DUPositionComponent(checkbox_DBA,113,36,164,10, cp);
      checkbox_DBA.setText("DBA (can fully administer the database)");
      checkbox_DBA.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_DBA.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_DBA.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_DBA.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_DBA.setBorderPainted(false);
      checkbox_DBA.setMargin(new Insets(2,2,2,2));
      checkbox_DBA.setOpaque(true);
      checkbox_DBA.setFont(currentFont);
      checkbox_DBA.setBackground(SystemColor.control);
      checkbox_DBA.setForeground(SystemColor.windowText);
      checkbox_DBA.setEnabled(true);
      checkbox_DBA.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(checkbox_Resource,113,52,167,10, cp);
      checkbox_Resource.setText("Resource (can create database objects)");
      checkbox_Resource.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_Resource.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_Resource.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_Resource.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_Resource.setBorderPainted(false);
      checkbox_Resource.setMargin(new Insets(2,2,2,2));
      checkbox_Resource.setOpaque(true);
      checkbox_Resource.setFont(currentFont);
      checkbox_Resource.setBackground(SystemColor.control);
      checkbox_Resource.setForeground(SystemColor.windowText);
      checkbox_Resource.setEnabled(true);
      checkbox_Resource.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(checkbox_RemoteDBA,113,66,219,12, cp);
      checkbox_RemoteDBA.setText("Remote DBA (required by SQL Remote message agent)");
      // Remote DBA is the only authority ticked at start. DBA and Resource start cleared.
      checkbox_RemoteDBA.setSelected(true);
      checkbox_RemoteDBA.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_RemoteDBA.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_RemoteDBA.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_RemoteDBA.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_RemoteDBA.setBorderPainted(false);
      checkbox_RemoteDBA.setMargin(new Insets(2,2,2,2));
      checkbox_RemoteDBA.setOpaque(true);
      checkbox_RemoteDBA.setFont(currentFont);
      checkbox_RemoteDBA.setBackground(SystemColor.control);
      checkbox_RemoteDBA.setForeground(SystemColor.windowText);
      checkbox_RemoteDBA.setEnabled(true);
      checkbox_RemoteDBA.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // Same left-hand bold label as the other pages: 85 by 125 units, with no text set here.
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
