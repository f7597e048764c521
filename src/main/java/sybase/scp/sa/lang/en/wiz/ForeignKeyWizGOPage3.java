/*
 * Builds one fixed-layout page of a foreign key wizard: a prompt and text field for the new key's
 * name, a word-wrapped comment area inside a scroll pane, and a bordered box that shows the
 * foreign key table and the referenced table. The constructor calls create, which calls
 * createTheForm. That method sets the page font first, then places every component in dialog units
 * through DUPositionComponent, which turns units into pixels with DURectangle from the current
 * font's metrics. Children of the scroll pane and of the group box are offset by their container's
 * insets, read just before those children are placed. destroy tears the page down and ends the
 * process only if setMainForm(true) was called earlier.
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ForeignKeyWizGOPage3 extends GOJPage
{
	/**
	 * Read by destroy; when true, destroying the page exits the JVM.
	 */
	protected boolean __mainForm = false;

  /**
   * transient keeps these Swing components out of default Java serialization; they are public, so
   * code outside the class can read the entered name and comment or set the table labels.
   */
  public transient JLabel label1 = new JLabel();
  public transient JTextField fkeyName = new JTextField();
  public transient JLabel label2 = new JLabel();
  public transient JScrollPane jscrollp_1 = new JScrollPane();
  public transient JTextArea comment = new JTextArea();
  public transient JPanel groupbox1 = new JPanel();
  public transient JLabel label3 = new JLabel();
  public transient JLabel label4 = new JLabel();
  public transient JLabel ftblLabel = new JLabel();
  public transient JLabel ptblLabel = new JLabel();
  public transient JLabel jlabel1 = new JLabel();

  // Converts dialog units to pixels based on the current font
  public Rectangle DURectangle(int xUnit, int yUnit, int widthUnit, int heightUnit)
  {
    // The average character width is taken over these 52 letters.
    String fontChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // stringWidth and length are both ints, so the division truncates before widening to double; a
    // total width of 364 pixels gives 7, and 370 also gives 7. With no metrics both units are 0
    // and every rectangle collapses to zero size.
    double unitX = fm != null ? fm.stringWidth(fontChars) / fontChars.length() : 0;
    // The vertical unit is half the line height; x and width use quarters of unitX, and y and
    // height use quarters of unitY. Example: with unitX 7 and unitY 8 (height 16), (100, 6, 159,
    // 8) becomes x 175, y 12, width round(278.25)=278, height 16.
    double unitY = fm != null ? fm.getHeight() / 2.0 : 0;
    return new Rectangle((int)Math.round(unitX * xUnit / 4), (int)Math.round(unitY * yUnit / 4),
                         (int)Math.round(unitX * widthUnit / 4), (int)Math.round(unitY * heightUnit / 4));
  }

  public void DUPositionComponent(Component c, int xUnit, int yUnit, int widthUnit, int heightUnit, Insets insets)
  {
    Rectangle r = DURectangle(xUnit, yUnit, widthUnit, heightUnit);
    // The page itself is placed at its raw unit position. For children, the container insets shift
    // the origin past the border; a null insets (for example when reading them threw) leaves no
    // shift. Width and height are never adjusted.
    if (c != this && insets != null)
    {
      r.x += insets.left;
      r.y += insets.top;
    }
    c.setBounds(r);
  }

  public void setMainForm(boolean flag)
  {
    __mainForm = flag;
  }

  public boolean isMainForm()
  {
    return __mainForm;
  }

  public boolean create() throws Exception
  {
    // Always true here, since this is never null in an instance method, so the result depends only
    // on createTheForm.
    boolean status = (this != null);
    status = status && createTheForm();
    EventData eventData = new EventData(this);
    return status;
  }


    public synchronized boolean destroy()
    {
        // close and/or remove windows
        if ((Object)this instanceof Window)
        {
            ((Window)(Object)this).dispose();
        }
        else
        {
            removeNotify();
        }

        // System.exit does not return, so for a main form the trailing true is never reached;
        // every other page gets true.
        if (isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    public ForeignKeyWizGOPage3()
  {
    // Any exception from building the form is printed to standard error and swallowed, so
    // construction always completes and may leave a partly built page.
    try
    {
            create();
    }
    catch(Exception e)
    {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  public void processEvent(AWTEvent e)
  {
    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception
  {
    // The font must be set before any DUPositionComponent call, because DURectangle measures
    // getFont(); setting it later would size everything from a different font.
    Font font = new Font("Dialog", Font.PLAIN, 12);
    setFont(font);
    boolean status = true;
    // A copy of the page's own insets serves as the offset for every top-level child.
    Insets insets = (Insets)getInsets().clone();

    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);

    // With no layout manager, the bounds set by DUPositionComponent are final; nothing rearranges
    // the components when the page resizes.
    setLayout(null);
    add(label1);
    add(fkeyName);
    add(label2);
    add(jscrollp_1);
    // The text area becomes the scroll pane's view rather than a direct child of the page.
    jscrollp_1.getViewport().add(comment);
    ResizePercentLayout groupbox1Layout = new ResizePercentLayout();
    groupbox1.setLayout(groupbox1Layout);
    add(groupbox1);
    groupbox1.add(label3);
    groupbox1.add(label4);
    groupbox1.add(ftblLabel);
    groupbox1.add(ptblLabel);
    add(jlabel1);
    // The page is 320 by 141 units; because c is this, the insets are ignored here.
    DUPositionComponent(this, 0, 0, 320, 141, insets);

    // Each component is set up in its own try block, so a failure prints a stack trace and the
    // remaining components are still built; status stays true regardless.
    try
    {
      DUPositionComponent(label1, 100, 6, 159, 8, insets);
      label1.setText("What is the name of the new foreign key?");
      label1.setVerticalAlignment(SwingConstants.CENTER);
      label1.setHorizontalAlignment(SwingConstants.LEFT);
      label1.setVerticalTextPosition(SwingConstants.CENTER);
      label1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label1.setFont(font);
      label1.setBackground(SystemColor.control);
      label1.setForeground(SystemColor.windowText);
      label1.setEnabled(true);
      label1.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      DUPositionComponent(fkeyName, 110, 20, 199, 12, insets);
      fkeyName.setHorizontalAlignment(JTextField.LEFT);
      fkeyName.setOpaque(true);
      fkeyName.setFont(font);
      fkeyName.setBackground(SystemColor.window);
      fkeyName.setForeground(SystemColor.windowText);
      fkeyName.setEnabled(true);
      fkeyName.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      DUPositionComponent(label2, 100, 40, 199, 8, insets);
      label2.setText("You can include a comment for the new foreign key.");
      label2.setVerticalAlignment(SwingConstants.CENTER);
      label2.setHorizontalAlignment(SwingConstants.LEFT);
      label2.setVerticalTextPosition(SwingConstants.CENTER);
      label2.setHorizontalTextPosition(SwingConstants.RIGHT);
      label2.setFont(font);
      label2.setBackground(SystemColor.control);
      label2.setForeground(SystemColor.windowText);
      label2.setEnabled(true);
      label2.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    Font jscrollp_1Font = font;
    Insets jscrollp_1Insets = null;
    try
    {
      DUPositionComponent(jscrollp_1, 110, 52, 199, 47, insets);
      jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jscrollp_1.setFont(jscrollp_1Font);
      jscrollp_1.setBackground(SystemColor.window);
      jscrollp_1.setForeground(SystemColor.windowText);
      jscrollp_1.setEnabled(true);
      jscrollp_1.setVisible(true);
      // Read after the scroll pane is configured, so the comment area below can be offset by the
      // pane's border.
      jscrollp_1Insets = jscrollp_1.getInsets();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      DUPositionComponent(comment, 6, 4, 185, 38, jscrollp_1Insets);
      // Horizontal scrolling is off and lines wrap at whole words, so long comments grow only
      // downward and the vertical bar appears as needed.
      comment.setLineWrap(true);
      comment.setWrapStyleWord(true);
      comment.setOpaque(true);
      comment.setFont(jscrollp_1Font);
      comment.setBackground(SystemColor.window);
      comment.setForeground(SystemColor.windowText);
      comment.setEnabled(true);
      comment.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    Font groupbox1Font = font;
    Insets groupbox1Insets = null;
    try
    {
      // At y 100 with height 38, the box starts just after the scroll pane, which ends at 99
      // units.
      DUPositionComponent(groupbox1, 100, 100, 210, 38, insets);
      groupbox1.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.black, Color.white));
      groupbox1.setOpaque(true);
      groupbox1.setFont(groupbox1Font);
      groupbox1.setBackground(SystemColor.control);
      groupbox1.setForeground(SystemColor.windowText);
      groupbox1.setEnabled(true);
      groupbox1.setVisible(true);
      // Includes the etched border's thickness; the four labels inside are shifted by it.
      groupbox1Insets = groupbox1.getInsets();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // Inside the box, captions go in the left column at x 8 and table names in the right column
      // at x 84, on rows at y 4 and 18.
      DUPositionComponent(label3, 8, 4, 73, 12, groupbox1Insets);
      label3.setText("Foreign key table:");
      label3.setVerticalAlignment(SwingConstants.CENTER);
      label3.setHorizontalAlignment(SwingConstants.LEFT);
      label3.setVerticalTextPosition(SwingConstants.CENTER);
      label3.setHorizontalTextPosition(SwingConstants.RIGHT);
      label3.setFont(groupbox1Font);
      label3.setBackground(SystemColor.control);
      label3.setForeground(SystemColor.windowText);
      label3.setEnabled(true);
      label3.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      DUPositionComponent(label4, 8, 18, 74, 12, groupbox1Insets);
      label4.setText("Referenced table:");
      label4.setVerticalAlignment(SwingConstants.CENTER);
      label4.setHorizontalAlignment(SwingConstants.LEFT);
      label4.setVerticalTextPosition(SwingConstants.CENTER);
      label4.setHorizontalTextPosition(SwingConstants.RIGHT);
      label4.setFont(groupbox1Font);
      label4.setBackground(SystemColor.control);
      label4.setForeground(SystemColor.windowText);
      label4.setEnabled(true);
      label4.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // Public, so wizard code can replace this initial text with a table name.
      DUPositionComponent(ftblLabel, 84, 4, 120, 12, groupbox1Insets);
      ftblLabel.setText("foreign table");
      ftblLabel.setVerticalAlignment(SwingConstants.CENTER);
      ftblLabel.setHorizontalAlignment(SwingConstants.LEFT);
      ftblLabel.setVerticalTextPosition(SwingConstants.CENTER);
      ftblLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      ftblLabel.setFont(groupbox1Font);
      ftblLabel.setBackground(SystemColor.control);
      ftblLabel.setForeground(SystemColor.windowText);
      ftblLabel.setEnabled(true);
      ftblLabel.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      DUPositionComponent(ptblLabel, 84, 18, 120, 12, groupbox1Insets);
      ptblLabel.setText("ref table");
      ptblLabel.setVerticalAlignment(SwingConstants.CENTER);
      ptblLabel.setHorizontalAlignment(SwingConstants.LEFT);
      ptblLabel.setVerticalTextPosition(SwingConstants.CENTER);
      ptblLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      ptblLabel.setFont(groupbox1Font);
      ptblLabel.setBackground(SystemColor.control);
      ptblLabel.setForeground(SystemColor.windowText);
      ptblLabel.setEnabled(true);
      ptblLabel.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // A left strip of 85 by 125 units, beside every other top-level component, all of which
      // start at x 100; it gets a bold font but no text here.
      DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
      jlabel1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    // The four labels are registered with the group box's layout only after their bounds have been
    // set.
    groupbox1Layout.setResizePercent(label3, new Rectangle(0, 0, 0, 0));
    groupbox1Layout.setResizePercent(label4, new Rectangle(0, 0, 0, 0));
    groupbox1Layout.setResizePercent(ftblLabel, new Rectangle(0, 0, 0, 0));
    groupbox1Layout.setResizePercent(ptblLabel, new Rectangle(0, 0, 0, 0));
    return status;
  }
}
