/*
 * Builds a fixed-layout property page with a caption, a list panel, a properties button and two
 * filter check boxes, positioned in dialog units: DURectangle turns units into pixels from the
 * page font, and DUPositionComponent applies them. Construction runs create and then createTheForm
 * once. destroy disposes the page or releases its native resources, and exits the JVM only when
 * setMainForm(true) was called. panel_list is left empty here; it has a BorderLayout, so whatever
 * is placed in its center fills it, and this class registers no listeners.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DBSpacePropGOPage2 extends GOJPage
{
    public transient JLabel label1 = new JLabel();
    public transient JLabel label2 = new JLabel();
    public transient JButton button1 = new JButton();
    public transient JCheckBox checkbox1 = new JCheckBox();
    public transient JCheckBox checkbox2 = new JCheckBox();
    /**
     * Uses its own BorderLayout while the page uses none, so its children are sized by the panel
     * and not in dialog units.
     */
    public transient JPanel panel_list = new JPanel();

    protected boolean __mainForm;

    public Rectangle DURectangle(int x, int y, int width, int height)
    {

    // converts dialog units to pixels using the average character size of the current font
    double dlog_width = 0, dlog_height = 0;
    final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // Because ints are divided, the average character width is a whole number of pixels. With no
    // font metrics, both scales are 0 and every component gets zero size.
    dlog_width = (fm != null) ? fm.stringWidth(alphabet) / alphabet.length() : 0;
    dlog_height = (fm != null) ? (fm.getHeight() / 2.0) : 0;
    // Example with a width scale of 7 and a height scale of 8: panel_list's 173 by 124 units
    // become round(302.75) = 303 by 248 pixels.
    Rectangle rect = new Rectangle((int)Math.round((dlog_width * x) / 4.0),
                                    (int)Math.round((dlog_height * y) / 4.0),
                                    (int)Math.round((dlog_width * width) / 4.0),
                                    (int)Math.round((dlog_height * height) / 4.0));

    return rect;

    }

    public void DUPositionComponent(Component cmp, int x, int y, int width, int height, Insets bi)
    {

        Rectangle rect = DURectangle(x, y, width, height);
        // The insets offset is added only to children, so the page's own bounds do not include the
        // border shift.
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

  public boolean create() throws Exception
  {

      boolean created = true;
      created &= createTheForm();
      return created;

    }

    /**
     * Calling this on a page marked as main ends the whole program through System.exit(0); on any
     * other page it returns true after teardown.
     */
    public synchronized boolean destroy()
    {

      if( ((Object) this) instanceof Window)
      {
          ((Window) (Object) this).dispose();
      }
      else
      {
          removeNotify();
      }
      if(isMainForm())
      {
          System.gc();
          System.runFinalization();
          System.exit(0);
      }

      return true;

    }

  /**
   * Any exception while building the page is printed to standard error and not rethrown, so the
   * object is returned even if setup failed.
   */
  public DBSpacePropGOPage2()
  {

        try{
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

    /**
     * The font must be set before the first DUPositionComponent call because the unit conversion
     * reads getFont. The null page layout is what keeps the setBounds positions.
     */
    private boolean createTheForm() throws Exception
    {
          boolean created = true;
      Font font = null;
      Insets bi = null;

        BorderLayout pane_panel_listLayout = null;

      font = new Font("Dialog",Font.PLAIN,12);
        setFont(font);
        bi = (Insets)getInsets().clone();

        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);

        setLayout(null);

        add(label1);
        add(label2);
        add(button1);
        add(checkbox1);
        add(checkbox2);

        // The panel's layout is created and given zero gaps before the panel is added, so
        // components in its regions sit flush against one another.
        pane_panel_listLayout = new BorderLayout();
        panel_list.setLayout(pane_panel_listLayout);

        pane_panel_listLayout.setHgap(0);
        pane_panel_listLayout.setVgap(0);
        add(panel_list);

        // The page is 234 by 166 units, 10 taller than the first page, and the button row from y
        // 150 to 164 fits inside it.
        DUPositionComponent(this, 0, 0, 234, 166, bi);
        try
        {
          DUPositionComponent(label1, 10, 7, 107, 8, bi);
          label1.setText("Objects using this dbspace:");
          label1.setVerticalAlignment(SwingConstants.CENTER);
          label1.setHorizontalAlignment(SwingConstants.LEFT);
          label1.setVerticalTextPosition(SwingConstants.CENTER);
          label1.setHorizontalTextPosition(SwingConstants.RIGHT);
          label1.setAutoscrolls(false);
          label1.setDoubleBuffered(false);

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
          // The right-hand column at x 187 holds the "Show:" caption at y 20 and the check boxes
          // at y 30 and 42, beside the list, which spans x 10 to 183.
          DUPositionComponent(label2, 187, 20, 32, 8, bi);
          label2.setText("Show:");
          label2.setVerticalAlignment(SwingConstants.CENTER);
          label2.setHorizontalAlignment(SwingConstants.LEFT);
          label2.setVerticalTextPosition(SwingConstants.CENTER);
          label2.setHorizontalTextPosition(SwingConstants.RIGHT);
          label2.setAutoscrolls(false);
          label2.setDoubleBuffered(false);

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
          // Placed under the list, which ends at y 20 + 124 = 144. It ends at x 120 + 63 = 183, in
          // line with the list's right edge.
          DUPositionComponent(button1, 120, 150, 63, 14, bi);
          button1.setHorizontalAlignment(SwingConstants.CENTER);
          button1.setText("Properties");
          button1.setVerticalAlignment(SwingConstants.CENTER);
          button1.setHorizontalAlignment(SwingConstants.CENTER);
          button1.setVerticalTextPosition(SwingConstants.CENTER);
          button1.setHorizontalTextPosition(SwingConstants.RIGHT);
          button1.setActionCommand("Properties");
          button1.setMargin(new Insets(2, 14, 2, 14));
          button1.setAutoscrolls(false);
          button1.setOpaque(true);
          button1.setDoubleBuffered(false);

          button1.setFont(font);
          button1.setBackground(SystemColor.control);
          button1.setForeground(SystemColor.controlText);

          button1.setEnabled(true);
          button1.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          // Border painting is off and the margins are 2 pixels on each side for these
          // 41-unit-wide boxes; the action command matches the visible text.
          DUPositionComponent(checkbox1, 187, 30, 41, 12, bi);
          checkbox1.setText("Tables");
          checkbox1.setVerticalAlignment(SwingConstants.CENTER);
          checkbox1.setHorizontalAlignment(SwingConstants.LEFT);
          checkbox1.setVerticalTextPosition(SwingConstants.CENTER);
          checkbox1.setHorizontalTextPosition(SwingConstants.RIGHT);
          checkbox1.setActionCommand("Tables");
          checkbox1.setBorderPainted(false);
          checkbox1.setMargin(new Insets(2, 2, 2, 2));
          checkbox1.setAutoscrolls(false);
          checkbox1.setOpaque(true);
          checkbox1.setDoubleBuffered(false);

          checkbox1.setFont(font);
          checkbox1.setBackground(SystemColor.control);
          checkbox1.setForeground(SystemColor.windowText);

          checkbox1.setEnabled(true);
          checkbox1.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        try
        {
          DUPositionComponent(checkbox2, 187, 42, 41, 12, bi);
          checkbox2.setText("Indexes");
          checkbox2.setVerticalAlignment(SwingConstants.CENTER);
          checkbox2.setHorizontalAlignment(SwingConstants.LEFT);
          checkbox2.setVerticalTextPosition(SwingConstants.CENTER);
          checkbox2.setHorizontalTextPosition(SwingConstants.RIGHT);
          checkbox2.setActionCommand("Indexes");
          checkbox2.setBorderPainted(false);
          checkbox2.setMargin(new Insets(2, 2, 2, 2));
          checkbox2.setAutoscrolls(false);
          checkbox2.setOpaque(true);
          checkbox2.setDoubleBuffered(false);

          checkbox2.setFont(font);
          checkbox2.setBackground(SystemColor.control);
          checkbox2.setForeground(SystemColor.windowText);

          checkbox2.setEnabled(true);
          checkbox2.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }

        try
        {
          // The window background sets the list area apart from the control-coloured page, and it
          // uses the same font as the rest.
          DUPositionComponent(panel_list, 10, 20, 173, 124, bi);
          panel_list.setOpaque(true);
          panel_list.setFont(font);
          panel_list.setBackground(SystemColor.window);
          panel_list.setForeground(SystemColor.windowText);

          panel_list.setEnabled(true);
          panel_list.setVisible(true);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }

    // Always true when it returns; failures in setting up single components are caught above and
    // do not change it.
    return (created);
    }

}
