/*
 * Builds a wizard page with an instruction text, an entry area for an optional check constraint on
 * a user-defined data type, and a prompt to click Finish. The constructor calls create, which runs
 * createTheForm. That method sets the page font, adds the four components to a null layout and
 * places each one with DUPositionComponent. DUPositionComponent turns dialog units into pixels
 * through DURectangle, which measures with the page's current font, so the font must be set before
 * anything is positioned.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sybase.scf.go.GOJPage;

public class UserDatatypeWizGOPage3 extends GOJPage
{
  /**
   * Set through setMainForm; when true, destroy ends the whole process instead of just releasing
   * the page.
   */
  protected boolean __mainForm;
  public JLabel label1 = new JLabel();
  public JTextArea jtexta_1 = new JTextArea();
  public JLabel jlabel1 = new JLabel();
  public JTextArea textaCheck = new JTextArea();

  /**
   * Converts dialog units to pixels. The average character width is the pixel width of the 52
   * letters divided by 52 in integer arithmetic, and the character height is half the font height;
   * each coordinate is then scaled by a quarter and rounded. For example, a 364-pixel alphabet and
   * a 16-pixel font height give 7 and 8, so x 100 becomes 175 and y 124 becomes 248. With no font
   * metrics, every field comes out 0.
   */
  public Rectangle DURectangle(int x, int y, int w, int h)
  {
    double dAvgCharWidth;
    double dAvgCharHeight;
    String s_alphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    FontMetrics fontMetrics = getFontMetrics(this.getFont());

    dAvgCharWidth = (fontMetrics != null) ? fontMetrics.stringWidth(s_alphabets)/s_alphabets.length() : 0;
    dAvgCharHeight = (fontMetrics != null) ? (fontMetrics.getHeight()/(double)2) : 0;

    return new Rectangle( (int) Math.round( ( (dAvgCharWidth * x) / (double) 4)),
			  (int) Math.round( ( (dAvgCharHeight * y) / (double) 4)),
			  (int) Math.round( ( (dAvgCharWidth * w) / (double) 4)),
			  (int) Math.round( ( (dAvgCharHeight * h) / (double) 4)));
  }

  /**
   * Children are shifted by the page's left and top insets so they sit inside its border; the page
   * itself is sized without that offset.
   */
  public void DUPositionComponent(Component c, int dux, int duy, int duw, int duh, Insets insets)
  {
    Rectangle r = DURectangle( dux, duy, duw, duh);

    if ((c != this) && (insets != null))
    {
      r.x  += insets.left;
      r.y  += insets.top;
    }
    c.setBounds(r);
  }

  public void setMainForm(boolean bVal)
  {
    this.__mainForm = bVal;
  }

  public boolean isMainForm()
  {
    return this.__mainForm;
  }

  public boolean create()
  throws Exception
  {
    boolean result = true && createTheForm();
    return result;
  }

  /**
   * Disposes the page if it is a window, otherwise releases its native peer. A main form then runs
   * garbage collection and finalization and exits, so true is returned only for a page that is not
   * the main form.
   */
  public synchronized boolean destroy()
  {
    if ((Object) this instanceof Window)
    {
      ((Window) (Object) this).dispose();
    }else{
      ((JComponent) this).removeNotify();
    }
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  public UserDatatypeWizGOPage3()
  {
    super();
    try
    {
      // A failure while building the form is only printed, which can leave the page partly built.
      create();
    }
    catch (Exception e)
    {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  public void processEvent(AWTEvent evt)
  {
    super.processEvent(evt);
  }

  private boolean createTheForm()
  throws Exception
  {
    // The font is set first because DURectangle measures with it, so every later position and size
    // scales with this font.
    Font f = new Font("Dialog",0,12);
    ((JComponent) this).setFont(f);


    boolean result;
    Insets i;

    result = true;

    // The insets are read once, before any child is placed, and reused as the offset for every
    // component below.
    i = (Insets) ((JComponent) this).getInsets().clone();


    ((JComponent) this).setBackground(SystemColor.control);
    ((JComponent) this).setForeground(SystemColor.controlText);

    ((Container) this).setLayout(null);

    ((Container) this).add(this.label1);
    ((Container) this).add(this.jtexta_1);
    ((Container) this).add(this.jlabel1);
    ((Container) this).add(this.textaCheck);


    // With no layout manager, setBounds from DUPositionComponent alone places and sizes each
    // component; this call gives the page itself 339 by 137 units.
    DUPositionComponent(this, 0, 0, 339, 137, i);

    // Each component is configured in its own try block, so an exception in one is printed and the
    // rest are still set up.
    try
    {
      DUPositionComponent(this.label1, 100, 124, 180, 8, i);

      this.label1.setText("Click Finish to create the user-defined data type.");

      this.label1.setVerticalAlignment(SwingConstants.CENTER);

      this.label1.setHorizontalAlignment(SwingConstants.LEFT);

      this.label1.setVerticalTextPosition(SwingConstants.CENTER);

      this.label1.setHorizontalTextPosition(SwingConstants.RIGHT);

      this.label1.setFont(f);

      this.label1.setBackground(SystemColor.control);

      this.label1.setForeground(SystemColor.windowText);

      this.label1.setEnabled(true);

      this.label1.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // This text area is read-only and disabled, so it acts as a wrapped instruction label rather
      // than an input.
      DUPositionComponent(this.jtexta_1, 100, 8, 223, 24, i);

      this.jtexta_1.setLineWrap(true);

      this.jtexta_1.setWrapStyleWord(true);

      this.jtexta_1.setText("You may optionally include a check constraint as part of the user-defined datatype.  Please type the check constraint below.");

      this.jtexta_1.setEditable(false);

      this.jtexta_1.setOpaque(true);

      this.jtexta_1.setFont(f);

      this.jtexta_1.setBackground(SystemColor.control);

      this.jtexta_1.setForeground(SystemColor.windowText);

      this.jtexta_1.setEnabled(false);

      this.jtexta_1.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // jlabel1 gets no text here. It fills a tall left column of 85 by 125 units, with a bold
      // font and fixed colours rather than system colours.
      DUPositionComponent(this.jlabel1, 8, 6, 85, 125, i);

      this.jlabel1.setVerticalAlignment(SwingConstants.CENTER);

      this.jlabel1.setHorizontalAlignment(SwingConstants.LEFT);

      this.jlabel1.setVerticalTextPosition(SwingConstants.CENTER);

      this.jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);

      this.jlabel1.setFont(new Font("Dialog",1,12));

      this.jlabel1.setBackground(new Color(204, 204, 204));

      this.jlabel1.setForeground(new Color(102, 102, 153));

      this.jlabel1.setEnabled(true);

      this.jlabel1.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // textaCheck is the only editable field on this page and receives the check constraint; it
      // wraps at word boundaries inside a lowered bevel border.
      DUPositionComponent(this.textaCheck, 115, 35, 210, 80, i);

      this.textaCheck.setLineWrap(true);

      this.textaCheck.setWrapStyleWord(true);

      this.textaCheck.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.lightGray, Color.black, Color.gray));

      this.textaCheck.setOpaque(true);

      this.textaCheck.setFont(f);

      this.textaCheck.setBackground(SystemColor.window);

      this.textaCheck.setForeground(SystemColor.windowText);

      this.textaCheck.setEnabled(true);

      this.textaCheck.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Always true, since failures in the blocks above are caught rather than reported through the
    // result.
    return result;
  }
}
