/*
 * Builds one fixed-layout page of a foreign key wizard that asks two yes-or-no questions: whether
 * the foreign key columns may hold NULL values, and whether integrity checks wait until COMMIT.
 * Each question has a read-only wrapped explanation, a label and a checkbox. A titled "Note" box
 * holds a further read-only text area, and a bold label fills the left strip. The constructor
 * calls create, which runs createTheForm; that method fixes the page font first, then positions
 * every component in dialog units through DUPositionComponent and DURectangle, which derive pixels
 * from the font's metrics. destroy removes the page and exits the JVM only for a page marked with
 * setMainForm(true).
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

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ForeignKeyWizGOPage4 extends GOJPage
{
	protected boolean __mainForm = false;

  /**
   * transient excludes these components from default serialization; they are public, so wizard
   * code can read the two checkbox states and fill the note text.
   */
  public transient JCheckBox allowNullsCheckbox = new JCheckBox();
  public transient JCheckBox commitCheckbox = new JCheckBox();
  public transient JLabel label1 = new JLabel();
  public transient JLabel label2 = new JLabel();
  public transient JTextArea multiLineLabel1 = new JTextArea();
  public transient JTextArea multiLineLabel2 = new JTextArea();
  public transient JPanel noteGroupBox = new JPanel();
  public transient JTextArea noteLabel = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();
  /**
   * Unlike the other components this one is not transient, so default serialization includes it.
   */
  public JSeparator jsep_1 = new JSeparator();

  // Converts dialog units to pixels based on the current font
  public Rectangle DURectangle(int xUnit, int yUnit, int widthUnit, int heightUnit)
  {
    // The width unit comes from the average width of these 52 letters in the page font.
    String fontChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // Integer division truncates: a total width of 390 gives 390/52 = 7 before conversion to
    // double. Null metrics make both units 0 and every rectangle empty.
    double unitX = fm != null ? fm.stringWidth(fontChars) / fontChars.length() : 0;
    // Each dialog unit is a quarter of these values. Example: with unitX 7 and unitY 7.5 (height
    // 15), the checkbox at (135, 35, 64, 10) becomes x round(236.25)=236, y round(65.625)=66,
    // width 112, height round(18.75)=19.
    double unitY = fm != null ? fm.getHeight() / 2.0 : 0;
    return new Rectangle((int)Math.round(unitX * xUnit / 4), (int)Math.round(unitY * yUnit / 4),
                         (int)Math.round(unitX * widthUnit / 4), (int)Math.round(unitY * heightUnit / 4));
  }

  public void DUPositionComponent(Component c, int xUnit, int yUnit, int widthUnit, int heightUnit, Insets insets)
  {
    Rectangle r = DURectangle(xUnit, yUnit, widthUnit, heightUnit);
    // Only children are shifted by their container's insets, so the text area in the note box
    // clears its titled border; a null insets skips the shift. Size is never changed.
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
    // Always true at this point, so create returns whatever createTheForm returns.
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

        // For the main form the process ends here; exit never returns, so true is returned only
        // for other pages.
        if (isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    public ForeignKeyWizGOPage4()
  {
    // A failed build is reported on standard error and not rethrown, which can leave a partial
    // page.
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
    // Set before any positioning because DURectangle measures getFont(); the bold font given to
    // jlabel1 later does not change measurements, since it is set on the label and not on the
    // page.
    Font font = new Font("Dialog", Font.PLAIN, 12);
    setFont(font);
    boolean status = true;
    // The cloned page insets offset each top-level component.
    Insets insets = (Insets)getInsets().clone();

    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);

    // Null layout: bounds from DUPositionComponent are absolute and stay fixed when the page
    // resizes.
    setLayout(null);
    add(allowNullsCheckbox);
    add(commitCheckbox);
    add(label1);
    add(label2);
    add(multiLineLabel1);
    add(multiLineLabel2);
    ResizePercentLayout noteGroupBoxLayout = new ResizePercentLayout();
    noteGroupBox.setLayout(noteGroupBoxLayout);
    add(noteGroupBox);
    noteGroupBox.add(noteLabel);
    add(jlabel1);
    add(jsep_1);
    // The page itself is 320 by 140 units; the insets are ignored because c is this.
    DUPositionComponent(this, 0, 0, 320, 140, insets);

    // Every component is configured in its own try block, so an exception prints its stack trace
    // and the next component is still set up; these failures leave status unchanged.
    try
    {
      // Sits just below label1, which spans y 25 to 33 units, and is indented 35 units from the
      // text column at x 100.
      DUPositionComponent(allowNullsCheckbox, 135, 35, 64, 10, insets);
      allowNullsCheckbox.setText("Allow NULLS");
      allowNullsCheckbox.setVerticalAlignment(SwingConstants.CENTER);
      allowNullsCheckbox.setHorizontalAlignment(SwingConstants.LEFT);
      allowNullsCheckbox.setVerticalTextPosition(SwingConstants.CENTER);
      allowNullsCheckbox.setHorizontalTextPosition(SwingConstants.RIGHT);
      allowNullsCheckbox.setBorderPainted(false);
      allowNullsCheckbox.setMargin(new Insets(2, 2, 2, 2));
      allowNullsCheckbox.setOpaque(true);
      allowNullsCheckbox.setFont(font);
      allowNullsCheckbox.setBackground(SystemColor.control);
      allowNullsCheckbox.setForeground(SystemColor.windowText);
      allowNullsCheckbox.setEnabled(true);
      allowNullsCheckbox.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // Second question block: explanation at y 85, label at y 115, checkbox at y 125.
      DUPositionComponent(commitCheckbox, 135, 125, 86, 10, insets);
      commitCheckbox.setText("Check on COMMIT");
      commitCheckbox.setVerticalAlignment(SwingConstants.CENTER);
      commitCheckbox.setHorizontalAlignment(SwingConstants.LEFT);
      commitCheckbox.setVerticalTextPosition(SwingConstants.CENTER);
      commitCheckbox.setHorizontalTextPosition(SwingConstants.RIGHT);
      commitCheckbox.setBorderPainted(false);
      commitCheckbox.setMargin(new Insets(2, 2, 2, 2));
      commitCheckbox.setOpaque(true);
      commitCheckbox.setFont(font);
      commitCheckbox.setBackground(SystemColor.control);
      commitCheckbox.setForeground(SystemColor.windowText);
      commitCheckbox.setEnabled(true);
      commitCheckbox.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      DUPositionComponent(label1, 100, 25, 204, 8, insets);
      label1.setText("Do you wish to allow NULL values in the foreign key?");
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
      DUPositionComponent(label2, 100, 115, 161, 8, insets);
      label2.setText("Do you wish to check only on a COMMIT?");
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

    try
    {
      DUPositionComponent(multiLineLabel1, 100, 6, 210, 16, insets);
      multiLineLabel1.setLineWrap(true);
      multiLineLabel1.setWrapStyleWord(true);
      // Non-editable, disabled and painted in the control colour, this text area acts as a
      // wrapping multi-line label; wrapStyleWord breaks lines at word boundaries.
      multiLineLabel1.setText("It is possible for Adaptive Server Anywhere to allow the foreign key columns to contain NULL values.");
      multiLineLabel1.setEditable(false);
      multiLineLabel1.setOpaque(true);
      multiLineLabel1.setFont(font);
      multiLineLabel1.setBackground(SystemColor.control);
      multiLineLabel1.setForeground(SystemColor.windowText);
      multiLineLabel1.setEnabled(false);
      multiLineLabel1.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      DUPositionComponent(multiLineLabel2, 100, 85, 210, 24, insets);
      multiLineLabel2.setLineWrap(true);
      multiLineLabel2.setWrapStyleWord(true);
      multiLineLabel2.setText("Adaptive Server Anywhere can postpone checking the integrity of the foreign key until a COMMIT is performed instead of checking immediately after a table is updated.");
      multiLineLabel2.setEditable(false);
      multiLineLabel2.setOpaque(true);
      multiLineLabel2.setFont(font);
      multiLineLabel2.setBackground(SystemColor.control);
      multiLineLabel2.setForeground(SystemColor.windowText);
      multiLineLabel2.setEnabled(false);
      multiLineLabel2.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    Font noteGroupBoxFont = font;
    Insets noteGroupBoxInsets = null;
    try
    {
      DUPositionComponent(noteGroupBox, 100, 50, 210, 34, insets);
      // Titled "Note" border over an etched border, with the title at the top left in navy (RGB 0,
      // 0, 128).
      noteGroupBox.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.black, Color.white), "Note",
                              javax.swing.border.TitledBorder.LEFT,
                              javax.swing.border.TitledBorder.TOP,
                              new Font("Dialog", Font.PLAIN, 12), new Color(0, 0, 128)));
      noteGroupBox.setOpaque(true);
      noteGroupBox.setFont(noteGroupBoxFont);
      noteGroupBox.setBackground(SystemColor.control);
      noteGroupBox.setForeground(SystemColor.windowText);
      noteGroupBox.setEnabled(true);
      noteGroupBox.setVisible(true);
      // Read after the titled border is set, so the insets include the title height and noteLabel
      // below starts beneath it.
      noteGroupBoxInsets = noteGroupBox.getInsets();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // Positioned relative to the box's inner edge through noteGroupBoxInsets; no text is set
      // here.
      DUPositionComponent(noteLabel, 10, 1, 177, 16, noteGroupBoxInsets);
      noteLabel.setLineWrap(true);
      noteLabel.setWrapStyleWord(true);
      noteLabel.setEditable(false);
      noteLabel.setOpaque(true);
      noteLabel.setFont(noteGroupBoxFont);
      noteLabel.setBackground(SystemColor.control);
      noteLabel.setForeground(SystemColor.windowText);
      noteLabel.setEnabled(false);
      noteLabel.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // The same 85 by 125 unit left strip as on ForeignKeyWizGOPage3: bold, with no text set
      // here.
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
    try
    {
      // A horizontal rule one unit high and 210 units wide, across the text column at y 65.
      DUPositionComponent(jsep_1, 100, 65, 210, 1, insets);
      jsep_1.setFont(font);
      jsep_1.setBackground(Color.white);
      jsep_1.setForeground(new Color(102, 102, 153));
      jsep_1.setEnabled(true);
      jsep_1.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    // noteLabel is registered with the note box's layout only after its bounds have been set.
    noteGroupBoxLayout.setResizePercent(noteLabel, new Rectangle(0, 0, 0, 0));
    return status;
  }
}
