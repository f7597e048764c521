/*
 * Builds one wizard page that asks how often a publisher sends messages to a remote user. It holds
 * three mutually exclusive radio buttons, two preset time fields, a wrapping prompt and a
 * left-side bold label, all placed at fixed positions. The constructor calls create, which calls
 * createTheForm. createTheForm sets the page font first, then places each component through
 * DUPositionComponent. DUPositionComponent turns dialog units into pixels with DURectangle, using
 * that font's metrics. The __mainForm flag, set through setMainForm, decides whether destroy only
 * tears the page down or also ends the process.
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

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteUserWizGOPage3 extends GOJPage
{
  /**
   * Defaults to false. When true, destroy calls System.exit after disposing the page.
   */
  protected boolean __mainForm;
  /**
   * Holds the three radio buttons added in createTheForm, so selecting one clears the other two.
   */
  protected ButtonGroup SendFrequency = new ButtonGroup();
  public transient JRadioButton checkbox_SendThenClose = new JRadioButton();
  public transient JRadioButton checkbox_SendEvery = new JRadioButton();
  public transient JTextField textf_SendEvery = new JTextField();
  public transient JRadioButton checkbox_SendDailyAt = new JRadioButton();
  public JTextField textf_SendDailyAt = new JTextField();
  public transient JTextArea mlabel_1 = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();

  // Converts dialog units to pixels based on the average character size of the current font.
  public Rectangle DURectangle(int x, int y, int w, int h)
  {
    String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());

    // Both operands are int, so the division drops the fraction before the value becomes a double.
    // A null FontMetrics gives zero for every coordinate and size.
    double averageWidth = (fm != null) ? (fm.stringWidth(testString) / testString.length()) : 0;
    double averageHeight = (fm != null) ? (fm.getHeight() / 2.0) : 0;

    // Example: a letter-string width of 364 gives averageWidth 7, and a font height of 15 gives
    // averageHeight 7.5. Then x=129 maps to round(7*129/4)=226 and y=36 maps to
    // round(7.5*36/4)=68.
    return new Rectangle((int)(Math.round((averageWidth * x) / 4)), (int)(Math.round((averageHeight * y) / 4)),
                         (int)(Math.round((averageWidth * w) / 4)), (int)(Math.round((averageHeight * h) / 4)));
  }

  public void DUPositionComponent(Component comp, int x, int y, int w, int h, Insets container)
  {
    Rectangle r = DURectangle(x,y,w,h);

    // Only children are shifted by the insets. The page itself stays at the origin, and a null
    // insets argument means no shift at all.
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

    // createTheForm returns true unless it throws, so create returns true whenever it returns
    // normally.
    ok &= createTheForm();
    return ok;
  }

  public synchronized boolean destroy()
  {
    // Casting through Object lets the instanceof Window check compile whatever the page's
    // superclass is.
    if ((Object)this instanceof Window)
      ((Window)(Object)this).dispose();
    else
      removeNotify();

    // For the main form the process exits here, so the return below is reached only by pages that
    // are not the main form.
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  public RemoteUserWizGOPage3()
  {
    // Exceptions from building the form are printed to standard error and do not escape the
    // constructor. Components whose setup never ran keep their Swing defaults.
    try
    {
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
    // Style 0 is plain. It is the font every component here uses except jlabel1.
    Font defaultFont = new Font("Dialog", 0, 12);

    // The font must be set before any positioning, because DURectangle measures getFont() to size
    // every component.
    setFont(defaultFont);
    // A copy of the page's insets serves as the offset for every child placed below.
    cp = (Insets)(getInsets().clone());
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // With no layout manager, the bounds set by DUPositionComponent stay as they are.
    setLayout(null);
    add(checkbox_SendThenClose);
    add(checkbox_SendEvery);
    add(textf_SendEvery);
    add(checkbox_SendDailyAt);
    add(textf_SendDailyAt);
    add(mlabel_1);
    add(jlabel1);
    // Sizes the page to 334 by 134 dialog units, with no inset shift.
    DUPositionComponent(this,0,0,334,134, cp);
    Font currentFont = defaultFont;
    // Each component is built in its own try block, so a failure on one is printed and the
    // remaining components are still set up.
    try
    {
      DUPositionComponent(checkbox_SendThenClose,129,36,87,12, cp);
      SendFrequency.add(checkbox_SendThenClose);
      checkbox_SendThenClose.setText("Send then close");
      // "Send then close" is the starting choice. Adding all three buttons to SendFrequency keeps
      // only one of them selected.
      checkbox_SendThenClose.setSelected(true);
      checkbox_SendThenClose.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_SendThenClose.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_SendThenClose.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_SendThenClose.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_SendThenClose.setBorderPainted(false);
      checkbox_SendThenClose.setMargin(new Insets(2,2,2,2));
      checkbox_SendThenClose.setOpaque(true);
      checkbox_SendThenClose.setFont(currentFont);
      checkbox_SendThenClose.setBackground(SystemColor.control);
      checkbox_SendThenClose.setForeground(SystemColor.windowText);
      checkbox_SendThenClose.setEnabled(true);
      checkbox_SendThenClose.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(checkbox_SendEvery,129,57,87,12, cp);
      SendFrequency.add(checkbox_SendEvery);
      checkbox_SendEvery.setText("Send every");
      checkbox_SendEvery.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_SendEvery.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_SendEvery.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_SendEvery.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_SendEvery.setBorderPainted(false);
      checkbox_SendEvery.setMargin(new Insets(2,2,2,2));
      checkbox_SendEvery.setOpaque(true);
      checkbox_SendEvery.setFont(currentFont);
      checkbox_SendEvery.setBackground(SystemColor.control);
      checkbox_SendEvery.setForeground(SystemColor.windowText);
      checkbox_SendEvery.setEnabled(true);
      checkbox_SendEvery.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(textf_SendEvery,217,57,33,12, cp);
      textf_SendEvery.setHorizontalAlignment(SwingConstants.LEFT);
      textf_SendEvery.setText("00:00");
      textf_SendEvery.setOpaque(true);
      textf_SendEvery.setFont(currentFont);
      textf_SendEvery.setBackground(SystemColor.window);
      textf_SendEvery.setForeground(SystemColor.windowText);
      // Both time fields start disabled, holding their preset text of "00:00" and "12:00".
      textf_SendEvery.setEnabled(false);
      textf_SendEvery.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(checkbox_SendDailyAt,129,75,87,12, cp);
      SendFrequency.add(checkbox_SendDailyAt);
      checkbox_SendDailyAt.setText("Send daily at");
      checkbox_SendDailyAt.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_SendDailyAt.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_SendDailyAt.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_SendDailyAt.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_SendDailyAt.setBorderPainted(false);
      checkbox_SendDailyAt.setMargin(new Insets(2,2,2,2));
      checkbox_SendDailyAt.setOpaque(true);
      checkbox_SendDailyAt.setFont(currentFont);
      checkbox_SendDailyAt.setBackground(SystemColor.control);
      checkbox_SendDailyAt.setForeground(SystemColor.windowText);
      checkbox_SendDailyAt.setEnabled(true);
      checkbox_SendDailyAt.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(textf_SendDailyAt,217,75,33,12, cp);
      textf_SendDailyAt.setHorizontalAlignment(SwingConstants.LEFT);
      textf_SendDailyAt.setText("12:00");
      textf_SendDailyAt.setOpaque(true);
      textf_SendDailyAt.setFont(currentFont);
      textf_SendDailyAt.setBackground(SystemColor.window);
      textf_SendDailyAt.setForeground(SystemColor.windowText);
      textf_SendDailyAt.setEnabled(false);
      textf_SendDailyAt.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent(mlabel_1,100,8,207,18, cp);
      // This read-only, disabled text area wraps the question at word boundaries within its
      // 207-unit width, so it acts as a multi-line label.
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("How frequently should the publisher send messages to this remote user?");
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(currentFont);
      mlabel_1.setBackground(SystemColor.control);
      mlabel_1.setForeground(SystemColor.windowText);
      mlabel_1.setEnabled(false);
      mlabel_1.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // Left-hand column of 85 by 125 units in bold Dialog (style 1). No text is set on it here.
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
