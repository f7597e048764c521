/*
 * Builds the first page of a wizard for creating a database user or group, with a welcome text,
 * two radio buttons to choose user or group, and a field for the new name. The constructor calls
 * create, which runs createTheForm to set the font, add the six components to a null layout and
 * place each one with DUPositionComponent. DUPositionComponent turns dialog units into pixels
 * through DURectangle, which measures with the current font. Both radio buttons share the UserType
 * group, so selecting one clears the other, and the group button starts selected.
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

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UserWizGOPage1 extends GOJPage
{
  /**
   * Set through setMainForm; when true, destroy ends the whole process instead of just releasing
   * the page.
   */
  protected boolean __mainForm;
  /**
   * Holds btnUser and btnGroup so that at most one of them is selected at a time.
   */
  protected ButtonGroup UserType = new ButtonGroup();  public JLabel label1 = new JLabel();
  public JRadioButton btnUser = new JRadioButton();
  public JRadioButton btnGroup = new JRadioButton();
  public JTextField textName = new JTextField();
  public JLabel jlabel1 = new JLabel();
  public JTextArea multiLineLabel1 = new JTextArea();

  /**
   * Converts dialog units to pixels. The average character width is the pixel width of the 52
   * letters divided by 52 in integer arithmetic, and the character height is half the font height;
   * each coordinate is then scaled by a quarter and rounded. For example, a 416-pixel alphabet and
   * a 14-pixel font height give 8 and 7, so width 210 becomes 420 and height 12 becomes 21. With
   * no font metrics, every field comes out 0.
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

  public UserWizGOPage1()
  {
    super();
    try
    {
      // createTheForm has no per-component try blocks. An exception stops it part way and is only
      // printed here, which leaves the later components unplaced or unstyled.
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
    ((Container) this).add(this.btnUser);
    ((Container) this).add(this.btnGroup);
    ((Container) this).add(this.textName);
    ((Container) this).add(this.jlabel1);
    ((Container) this).add(this.multiLineLabel1);


    // With no layout manager, setBounds from DUPositionComponent alone places and sizes each
    // component; this call gives the page itself 340 by 135 units.
    DUPositionComponent(this, 0, 0, 340, 135, i);

    DUPositionComponent(this.label1, 100, 72, 166, 8, i);

    this.label1.setText("What is the name of the new user or group?");

    this.label1.setVerticalAlignment(SwingConstants.CENTER);

    this.label1.setHorizontalAlignment(SwingConstants.LEFT);

    this.label1.setVerticalTextPosition(SwingConstants.CENTER);

    this.label1.setHorizontalTextPosition(SwingConstants.RIGHT);

    this.label1.setFont(f);

    this.label1.setBackground(SystemColor.control);

    this.label1.setForeground(SystemColor.windowText);

    this.label1.setEnabled(true);

    this.label1.setVisible(true);

    DUPositionComponent(this.btnUser, 121, 38, 70, 10, i);
      // Adding the button to UserType right after placing it ties it into the mutually exclusive
      // pair with btnGroup.
      UserType.add(btnUser);

    this.btnUser.setText("Create a user");

    this.btnUser.setVerticalAlignment(SwingConstants.CENTER);

    this.btnUser.setHorizontalAlignment(SwingConstants.LEFT);

    this.btnUser.setVerticalTextPosition(SwingConstants.CENTER);

    this.btnUser.setHorizontalTextPosition(SwingConstants.RIGHT);

    this.btnUser.setBorderPainted(false);

    this.btnUser.setMargin(new Insets(2, 2, 2, 2));

    this.btnUser.setOpaque(true);

    this.btnUser.setFont(f);

    this.btnUser.setBackground(SystemColor.control);

    this.btnUser.setForeground(SystemColor.windowText);

    this.btnUser.setEnabled(true);

    this.btnUser.setVisible(true);

    DUPositionComponent(this.btnGroup, 121, 53, 74, 10, i);
      UserType.add(btnGroup);

    this.btnGroup.setText("Create a group");

    // Group is the default choice, so the page reads as creating a group until the user picks the
    // other button.
    this.btnGroup.setSelected(true);

    this.btnGroup.setVerticalAlignment(SwingConstants.CENTER);

    this.btnGroup.setHorizontalAlignment(SwingConstants.LEFT);

    this.btnGroup.setVerticalTextPosition(SwingConstants.CENTER);

    this.btnGroup.setHorizontalTextPosition(SwingConstants.RIGHT);

    this.btnGroup.setBorderPainted(false);

    this.btnGroup.setMargin(new Insets(2, 2, 2, 2));

    this.btnGroup.setOpaque(true);

    this.btnGroup.setFont(f);

    this.btnGroup.setBackground(SystemColor.control);

    this.btnGroup.setForeground(SystemColor.windowText);

    this.btnGroup.setEnabled(true);

    this.btnGroup.setVisible(true);

    // textName takes the name of the new user or group and sits just below the question label, 210
    // units wide.
    DUPositionComponent(this.textName, 121, 85, 210, 12, i);

    this.textName.setHorizontalAlignment(SwingConstants.LEFT);

    this.textName.setOpaque(true);

    this.textName.setFont(f);

    this.textName.setBackground(SystemColor.window);

    this.textName.setForeground(SystemColor.windowText);

    this.textName.setEnabled(true);

    this.textName.setVisible(true);

    // jlabel1 gets no text here. It fills a tall left column of 85 by 125 units, with a bold font
    // and fixed colours rather than system colours.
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

    // This text area is read-only and disabled, so it acts as a wrapped welcome label across the
    // top rather than an input.
    DUPositionComponent(this.multiLineLabel1, 99, 6, 231, 24, i);

    this.multiLineLabel1.setLineWrap(true);

    this.multiLineLabel1.setWrapStyleWord(true);

    this.multiLineLabel1.setText("Welcome to the User Creation wizard.  This wizard allows you to create a new user or group in the database.  Would you like to create a user or group?");

    this.multiLineLabel1.setEditable(false);

    this.multiLineLabel1.setOpaque(true);

    this.multiLineLabel1.setFont(f);

    this.multiLineLabel1.setBackground(SystemColor.control);

    this.multiLineLabel1.setForeground(SystemColor.windowText);

    this.multiLineLabel1.setEnabled(false);

    this.multiLineLabel1.setVisible(true);

    // Always true; a failure above leaves this method through its exception instead of returning
    // false.
    return result;
  }
}
