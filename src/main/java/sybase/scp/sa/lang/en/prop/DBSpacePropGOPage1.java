/*
 * Builds a fixed-layout property page of labels, read-only and editable text fields, two buttons
 * and three horizontal separators, all sized in dialog units. createTheForm sets the page font
 * first. It then places each component through DUPositionComponent, which converts dialog units to
 * pixels through DURectangle using that font's metrics, so the font must be set before any
 * positioning. The constructor runs create, which runs createTheForm once. destroy tears the page
 * down and, if setMainForm(true) was called, also ends the JVM; no listeners are attached here, so
 * the buttons and fields carry only layout and text.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DBSpacePropGOPage1 extends GOJPage
{
    /**
     * The components are public, so other classes can read or fill them, and transient, so they
     * stay out of serialized state. Each is created when the field is initialised, so
     * createTheForm can add and position it straight away.
     */
    public transient JTextField textField1 = new JTextField();
    public transient JLabel label_2 = new JLabel();
    public transient JLabel labelType = new JLabel();
    public transient JLabel label_4 = new JLabel();
    public transient JLabel label_3 = new JLabel();
    public transient JTextField textf_2 = new JTextField();
    public transient JTextField textFieldFname = new JTextField();
    public transient JButton btnBrowse = new JButton();
    public transient JButton btnAdd = new JButton();
    public transient JLabel jlabel1 = new JLabel();
    public transient JSeparator groupbox1 = new JSeparator();
    public transient JSeparator groupbox3 = new JSeparator();
    public transient JSeparator groupbox2 = new JSeparator();

    /**
     * Starts false and is set only through setMainForm; when true, destroy calls System.exit after
     * tearing down the page.
     */
    protected boolean __mainForm;

    /**
     * One horizontal dialog unit is a quarter of the average character width, and one vertical
     * unit is a quarter of half the font's line height, so the whole layout scales with the font
     * set on this page.
     */
    public Rectangle DURectangle(int x, int y, int width, int height)
    {

    // converts dialog units to pixels using the average character size of the current font
    double dlog_width = 0, dlog_height = 0;
    final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // stringWidth and length are both ints, so the average width is truncated before it becomes a
    // double; a 370-pixel alphabet width gives 7, not 7.12. If the metrics are null, both scales
    // are 0 and every rectangle collapses to 0 by 0 at the origin.
    dlog_width = (fm != null) ? fm.stringWidth(alphabet) / alphabet.length() : 0;
    dlog_height = (fm != null) ? (fm.getHeight() / 2.0) : 0;
    // Example with an average width of 7 and a line height of 16 (scale 8): x = 59 becomes round(7
    // * 59 / 4) = round(103.25) = 103 pixels, and a height of 12 becomes round(8 * 12 / 4) = 24
    // pixels.
    Rectangle rect = new Rectangle((int)Math.round((dlog_width * x) / 4.0),
                                    (int)Math.round((dlog_height * y) / 4.0),
                                    (int)Math.round((dlog_width * width) / 4.0),
                                    (int)Math.round((dlog_height * height) / 4.0));

    return rect;

    }

    /**
     * Applies the converted box with setBounds; it is used for the page itself and for every
     * child, and the children keep these bounds only because the page layout is null.
     */
    public void DUPositionComponent(Component cmp, int x, int y, int width, int height, Insets bi)
    {

        Rectangle rect = DURectangle(x, y, width, height);
        // Only children are shifted by the page's border insets, which keeps them inside the
        // border; the page itself is sized from the origin. A null bi skips the shift.
        if( (cmp != this) && (bi != null) )
        {
            rect.x += bi.left;
            rect.y += bi.top;
        }
        cmp.setBounds(rect);
    }

    public void setMainForm(boolean b)
    {
        __mainForm = b;
    }

    public boolean isMainForm()
    {
        return __mainForm;
    }

  /**
   * created starts true and is ANDed with the result of createTheForm, so one false result would
   * make it false. Exceptions from createTheForm pass through to the caller.
   */
  public boolean create() throws Exception
  {

      boolean created = true;
      created &= createTheForm();
      return created;

    }

    /**
     * Synchronized, so concurrent destroy calls run one after another.
     */
    public synchronized boolean destroy()
    {

      // Casting through Object lets the instanceof test compile whatever GOJPage's own type is. A
      // Window is disposed; anything else releases its native resources through removeNotify.
      if( ((Object) this) instanceof Window)
      {
          ((Window) (Object) this).dispose();
      }
      else
      {
          removeNotify();
      }
      // For the main form, a garbage collection and a finalization pass run before System.exit(0)
      // stops the JVM, so the return below is reached only for non-main pages.
      if(isMainForm())
      {
          System.gc();
          System.runFinalization();
          System.exit(0);
      }

      return true;

    }

  /**
   * Building happens in the constructor. A failure is printed to standard error and swallowed, so
   * the caller gets a possibly half-built page instead of an exception.
   */
  public DBSpacePropGOPage1()
  {

        try{
            create();
          }
          catch(Exception e)
          {
            System.err.println(e.toString() + " " + e.getMessage());
          }

}

    /**
     * Only forwards to the superclass, so events are handled exactly as GOJPage handles them.
     */
    public void processEvent(AWTEvent e)
    {
        super.processEvent(e);

    }

    /**
     * Order matters here. The font is set first because DURectangle reads getFont, the insets are
     * captured once and reused for every child, and the null layout keeps the setBounds positions.
     * It returns true whenever it runs to the end.
     */
    private boolean createTheForm() throws Exception
    {
          boolean created = true;
      Font font = null;
      Insets bi = null;

      font = new Font("Dialog",Font.PLAIN,12);
        setFont(font);
        // Cloning gives a private copy, so later changes to the object returned by getInsets do
        // not move children placed with this copy.
        bi = (Insets)getInsets().clone();

        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);

        setLayout(null);

        // Components are added before they are positioned. The order of add sets their z-order,
        // and the first one added is painted on top where components overlap.
        add(textField1);
        add(label_2);
        add(labelType);
        add(label_4);
        add(label_3);
        add(textf_2);
        add(textFieldFname);
        add(btnBrowse);
        add(btnAdd);
        add(jlabel1);
        add(groupbox1);
        add(groupbox3);
        add(groupbox2);

        // The page is 234 by 156 dialog units; insets are ignored here because cmp is this.
        DUPositionComponent(this, 0, 0, 234, 156, bi);
        // Each component is set up in its own try block, so an exception for one is printed and
        // the rest of the page is still built.
        try
        {
          // Fields start at x 59 and are 169 wide, so their right edges sit at 228, the same edge
          // as the buttons (158 + 70).
          DUPositionComponent(textField1, 59, 18, 169, 12, bi);
          textField1.setHorizontalAlignment(SwingConstants.LEFT);
          // Read-only with the control background, so it reads as display text, unlike the
          // editable filename field below.
          textField1.setEditable(false);
          textField1.setOpaque(true);
          textField1.setDoubleBuffered(false);

          textField1.setFont(font);
          textField1.setBackground(SystemColor.control);
          textField1.setForeground(SystemColor.controlText);

          textField1.setEnabled(true);
          textField1.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          // Each row pairs a caption at x 7 with a value at x 59: "Type:" at y 51 with labelType,
          // "Stores:" at y 67 with textf_2 at y 65, and "Filename:" at y 94 with textFieldFname at
          // y 92. The 12-unit fields start 2 units above their 8-unit captions.
          DUPositionComponent(label_2, 7, 51, 31, 8, bi);
          label_2.setText("Type:");
          label_2.setVerticalAlignment(SwingConstants.CENTER);
          label_2.setHorizontalAlignment(SwingConstants.LEFT);
          label_2.setVerticalTextPosition(SwingConstants.CENTER);
          label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
          label_2.setAutoscrolls(false);
          label_2.setDoubleBuffered(false);

          label_2.setFont(font);
          label_2.setBackground(SystemColor.control);
          label_2.setForeground(SystemColor.windowText);

          label_2.setEnabled(true);
          label_2.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          DUPositionComponent(labelType, 59, 51, 87, 8, bi);
          labelType.setText("Dbspace");
          labelType.setVerticalAlignment(SwingConstants.CENTER);
          labelType.setHorizontalAlignment(SwingConstants.LEFT);
          labelType.setVerticalTextPosition(SwingConstants.CENTER);
          labelType.setHorizontalTextPosition(SwingConstants.RIGHT);
          labelType.setAutoscrolls(false);
          labelType.setDoubleBuffered(false);

          labelType.setFont(font);
          labelType.setBackground(SystemColor.control);
          labelType.setForeground(SystemColor.windowText);

          labelType.setEnabled(true);
          labelType.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          DUPositionComponent(label_4, 7, 67, 31, 8, bi);
          label_4.setText("Stores:");
          label_4.setVerticalAlignment(SwingConstants.CENTER);
          label_4.setHorizontalAlignment(SwingConstants.LEFT);
          label_4.setVerticalTextPosition(SwingConstants.CENTER);
          label_4.setHorizontalTextPosition(SwingConstants.RIGHT);
          label_4.setAutoscrolls(false);
          label_4.setDoubleBuffered(false);

          label_4.setFont(font);
          label_4.setBackground(SystemColor.control);
          label_4.setForeground(SystemColor.windowText);

          label_4.setEnabled(true);
          label_4.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          DUPositionComponent(label_3, 7, 94, 41, 8, bi);
          label_3.setText("Filename:");
          label_3.setVerticalAlignment(SwingConstants.CENTER);
          label_3.setHorizontalAlignment(SwingConstants.LEFT);
          label_3.setVerticalTextPosition(SwingConstants.CENTER);
          label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
          label_3.setAutoscrolls(false);
          label_3.setDoubleBuffered(false);

          label_3.setFont(font);
          label_3.setBackground(SystemColor.control);
          label_3.setForeground(SystemColor.windowText);

          label_3.setEnabled(true);
          label_3.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          DUPositionComponent(textf_2, 59, 65, 169, 12, bi);
          textf_2.setHorizontalAlignment(SwingConstants.LEFT);
          textf_2.setEditable(false);
          textf_2.setOpaque(true);
          textf_2.setDoubleBuffered(false);

          textf_2.setFont(font);
          textf_2.setBackground(SystemColor.control);
          textf_2.setForeground(SystemColor.controlText);

          textf_2.setEnabled(true);
          textf_2.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          // The only editable text field: editability keeps its default, and the field gets the
          // window background and window text colours.
          DUPositionComponent(textFieldFname, 59, 92, 169, 12, bi);
          textFieldFname.setHorizontalAlignment(SwingConstants.LEFT);
          textFieldFname.setOpaque(true);
          textFieldFname.setDoubleBuffered(false);

          textFieldFname.setFont(font);
          textFieldFname.setBackground(SystemColor.window);
          textFieldFname.setForeground(SystemColor.windowText);

          textFieldFname.setEnabled(true);
          textFieldFname.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          // Sits just under the filename field, which ends at 92 + 12 = 104, while the button
          // starts at 107.
          DUPositionComponent(btnBrowse, 158, 107, 70, 12, bi);
          btnBrowse.setHorizontalAlignment(SwingConstants.CENTER);
          btnBrowse.setText("Browse...");
          btnBrowse.setVerticalAlignment(SwingConstants.CENTER);
          btnBrowse.setHorizontalAlignment(SwingConstants.CENTER);
          btnBrowse.setVerticalTextPosition(SwingConstants.CENTER);
          btnBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
          btnBrowse.setActionCommand("Browse...");
          // Margins are in pixels, not dialog units, so they do not scale with the font.
          btnBrowse.setMargin(new Insets(2, 14, 2, 14));
          btnBrowse.setAutoscrolls(false);
          btnBrowse.setOpaque(true);
          btnBrowse.setDoubleBuffered(false);

          btnBrowse.setFont(font);
          btnBrowse.setBackground(SystemColor.control);
          btnBrowse.setForeground(SystemColor.controlText);

          btnBrowse.setEnabled(true);
          btnBrowse.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          // Placed below the lowest separator at y 127, in the bottom band of the page, ending at
          // 137 + 12 = 149 of 156 units.
          DUPositionComponent(btnAdd, 158, 137, 70, 12, bi);
          btnAdd.setHorizontalAlignment(SwingConstants.CENTER);
          btnAdd.setText("Add Pages...");
          btnAdd.setVerticalAlignment(SwingConstants.CENTER);
          btnAdd.setHorizontalAlignment(SwingConstants.CENTER);
          btnAdd.setVerticalTextPosition(SwingConstants.CENTER);
          btnAdd.setHorizontalTextPosition(SwingConstants.RIGHT);
          btnAdd.setActionCommand("Add Pages...");
          btnAdd.setMargin(new Insets(2, 14, 2, 14));
          btnAdd.setAutoscrolls(false);
          btnAdd.setOpaque(true);
          btnAdd.setDoubleBuffered(false);

          btnAdd.setFont(font);
          btnAdd.setBackground(SystemColor.control);
          btnAdd.setForeground(SystemColor.controlText);

          btnAdd.setEnabled(true);
          btnAdd.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          // No text is set, so this 21 by 20 unit label at the top left shows nothing until
          // another class gives it text or an icon.
          DUPositionComponent(jlabel1, 9, 13, 21, 20, bi);
          jlabel1.setVerticalAlignment(SwingConstants.CENTER);
          jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
          jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
          jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
          jlabel1.setAutoscrolls(false);
          jlabel1.setDoubleBuffered(false);

          jlabel1.setFont(font);
          jlabel1.setBackground(SystemColor.control);
          jlabel1.setForeground(SystemColor.controlText);

          jlabel1.setEnabled(true);
          jlabel1.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          // The three separators are 210 units wide and 1 unit tall, at y 39, 83 and 127, and they
          // split the page into bands. They are added and configured in the order 1, 3, 2.
          DUPositionComponent(groupbox1, 12, 39, 210, 1, bi);
          groupbox1.setAutoscrolls(false);
          groupbox1.setDoubleBuffered(false);

          groupbox1.setFont(font);
          groupbox1.setBackground(Color.white);
          groupbox1.setForeground(Color.gray);

          groupbox1.setEnabled(true);
          groupbox1.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          DUPositionComponent(groupbox3, 12, 127, 210, 1, bi);
          groupbox3.setAutoscrolls(false);
          groupbox3.setDoubleBuffered(false);

          groupbox3.setFont(font);
          groupbox3.setBackground(Color.white);
          groupbox3.setForeground(Color.gray);

          groupbox3.setEnabled(true);
          groupbox3.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          DUPositionComponent(groupbox2, 12, 83, 210, 1, bi);
          groupbox2.setAutoscrolls(false);
          groupbox2.setDoubleBuffered(false);

          groupbox2.setFont(font);
          groupbox2.setBackground(Color.white);
          groupbox2.setForeground(Color.gray);

          groupbox2.setEnabled(true);
          groupbox2.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }

    return (created);
    }

}
