/*
 * Builds a fixed wizard page that invites an optional comment for a new remote procedure, offers a
 * check box for entering the script editor, and says Finish creates the procedure. The constructor
 * calls create and then createTheForm. That method sets the font, adds the top-level components,
 * and nests a bordered panel holding a scroll pane whose viewport shows an editable, word-wrapped
 * text area. Every position is given in dialog units and converted to pixels by
 * DUPositionComponent and DURectangle from the current font's metrics. Each nesting level is
 * offset by its own container's insets, taken after that container's border is set. destroy
 * releases the page and ends the program only when setMainForm(true) was called.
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

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class RemoteProcWizPage4 extends GOJPage
{
    /**
     * When true, destroy ends the whole program after releasing the page; it is false by default
     * and only setMainForm changes it.
     */
    protected boolean __mainForm;

    public transient JLabel jlabel1 = new JLabel();
    public JTextArea jtexta_1 = new JTextArea();
    public JCheckBox jcheckb_1 = new JCheckBox();
    public JTextArea jtexta_2 = new JTextArea();
    /**
     * Transient like the label, so default serialization skips the panel that holds the scroll
     * pane and comment area.
     */
    public transient JPanel jpanel_1 = new JPanel();
    public JScrollPane jscrollp_1 = new JScrollPane();
    public JTextArea jtexta_3 = new JTextArea();

    /**
     * Converts dialog units to pixels: one horizontal unit is a quarter of the average letter
     * width and one vertical unit is an eighth of the line height. With 52 letters measuring 315
     * pixels and a 16-pixel height, baseUnitX is 6 and baseUnitY is 8, so a width of 207 becomes
     * round(6*207/4)=311 and a height of 18 becomes 36. With no font metrics all values are 0.
     */
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
    String valpattern = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    double baseUnitX;
    double baseUnitY;

    FontMetrics fontmetrics = this.getFontMetrics(this.getFont());

    // Both operands are int, so the average letter width is truncated before it is stored as a
    // double.
    baseUnitX = fontmetrics != null ? fontmetrics.stringWidth( valpattern ) / valpattern.length(): 0;
    baseUnitY = fontmetrics != null ? fontmetrics.getHeight() / 2.0: 0;

    return new Rectangle(
            (int)Math.round(baseUnitX * x / 4.0),
            (int)Math.round(baseUnitY * y / 4.0),
            (int)Math.round(baseUnitX * width / 4.0),
            (int)Math.round(baseUnitY * height / 4.0));
    }

    /**
     * Sets a component's pixel bounds from dialog units, adding the left and top of the given
     * insets for any component other than the page; with null insets no shift is made.
     */
    public void DUPositionComponent(Component component,
                            int x, int y, int width, int height, Insets ins)
    {
    Rectangle   rectangle;

    rectangle = this.DURectangle(x, y, width, height);

        if (component != this && ins != null)
        {
        rectangle.x += ins.left;
        rectangle.y += ins.top;
        }
    component.setBounds(rectangle);
    }

    public void setMainForm(boolean b)
    {
    this.__mainForm = b;
    }

    public boolean isMainForm()
    {
    return this.__mainForm;
    }

    public boolean create() throws Exception
    {
    boolean lret = true;

    lret = this.createTheForm();

    return (lret);
    }

    /**
     * Disposes the page if it is a Window, otherwise releases its native peer through
     * removeNotify. For the main form it then collects garbage, runs finalizers and exits with
     * status 0, so true is returned only for a page that is not the main form.
     */
    public synchronized boolean destroy()
    {
    // The cast through Object lets the instanceof test and the Window cast compile even though the
    // page's class is not declared as a Window.
    if ((Object)this instanceof Window)
         ((Window)(Object)this).dispose();
    else
         (this).removeNotify();

    if (this.isMainForm())
    {
        System.gc();
        System.runFinalization();
        System.exit(0);
    }

    return (true);
    }

    /**
     * Any exception from create is printed to standard error and swallowed, so a page can exist
     * with only some of its components set up.
     */
    public RemoteProcWizPage4()
    {
    super();
    try
    {
        this.create();
    }
    catch (Exception ex)
    {
        System.err.println(ex.toString() + " " + ex.getMessage());
    }
    }

    public void processEvent(AWTEvent e)
    {
    super.processEvent(e);
    }

    private boolean createTheForm() throws Exception
    {
    boolean lret = true;
    Font lfont = new Font("Dialog", 0, 12);

    Insets insets;

    // The font must be set before any positioning, because DURectangle measures it.
    this.setFont(lfont);

    // A clone is kept so the top-level children all use the same inset values, taken before the
    // page is sized.
    insets = (Insets) (this.getInsets().clone());

    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);

    ResizePercentLayout resizepercentlayout = new ResizePercentLayout();

    this.setLayout(resizepercentlayout);

    this.add(this.jlabel1);
    this.add(this.jtexta_1);
    this.add(this.jcheckb_1);
    this.add(this.jtexta_2);

    // The panel gets its own layout, so the scroll pane inside it is registered separately from
    // the page's children.
    ResizePercentLayout resizepercentlayout_1 = new ResizePercentLayout();
this.jpanel_1.setLayout(resizepercentlayout_1);

this.add(this.jpanel_1);

    jpanel_1.add(this.jscrollp_1);
// The comment area is placed in the scroll pane's viewport, not added to the panel, so it scrolls
// within the pane.
jscrollp_1.getViewport().add(this.jtexta_3);



    // Sizes the page to 313 by 139 dialog units; the insets are ignored because the component is
    // the page itself.
    DUPositionComponent((Component)this, 0, 0, 313, 139, insets);

    // Each component is set up in its own try block, so a failure in one still leaves the others
    // configured.
    try
    {
        DUPositionComponent(this.jlabel1, 8, 6, 85, 125, insets);
        this.jlabel1.setVerticalAlignment(AbstractButton.CENTER);
        this.jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
        this.jlabel1.setVerticalTextPosition(AbstractButton.CENTER);
        this.jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.jlabel1.setOpaque(true);
        this.jlabel1.setFont(lfont);
        this.jlabel1.setBackground(SystemColor.control);
        this.jlabel1.setForeground(SystemColor.windowText);
        this.jlabel1.setEnabled(true);
        this.jlabel1.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
        DUPositionComponent(this.jtexta_1, 100, 5, 207, 18, insets);
        this.jtexta_1.setLineWrap(true);
        this.jtexta_1.setWrapStyleWord(true);
        this.jtexta_1.setText("You can include a comment for the new remote procedure.");
        this.jtexta_1.setEditable(false);
        this.jtexta_1.setBorder(null);
        this.jtexta_1.setOpaque(true);
        this.jtexta_1.setFont(lfont);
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
        DUPositionComponent(this.jcheckb_1, 117, 100, 94, 11, insets);
        this.jcheckb_1.setText("Enter the script editor");
        this.jcheckb_1.setVerticalAlignment(AbstractButton.CENTER);
        this.jcheckb_1.setHorizontalAlignment(SwingConstants.LEFT);
        this.jcheckb_1.setVerticalTextPosition(AbstractButton.CENTER);
        this.jcheckb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.jcheckb_1.setBorderPainted(false);
        // A 2-pixel margin on every side and no painted border keep the check box flat against the
        // control-coloured page.
        this.jcheckb_1.setMargin(new Insets(2, 2, 2, 2));
        this.jcheckb_1.setOpaque(true);
        this.jcheckb_1.setFont(lfont);
        this.jcheckb_1.setBackground(SystemColor.control);
        this.jcheckb_1.setForeground(SystemColor.windowText);
        this.jcheckb_1.setEnabled(true);
        this.jcheckb_1.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
        DUPositionComponent(this.jtexta_2, 105, 121, 200, 10, insets);
        this.jtexta_2.setLineWrap(true);
        this.jtexta_2.setWrapStyleWord(true);
        this.jtexta_2.setText("Click Finish to create the remote procedure.");
        this.jtexta_2.setEditable(false);
        this.jtexta_2.setBorder(null);
        this.jtexta_2.setOpaque(true);
        this.jtexta_2.setFont(lfont);
        this.jtexta_2.setBackground(SystemColor.control);
        this.jtexta_2.setForeground(SystemColor.windowText);
        this.jtexta_2.setEnabled(false);
        this.jtexta_2.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    // Stays null if the panel setup fails, in which case the scroll pane is positioned with no
    // inset shift.
    Insets panelinsets = null;
    try
    {
        // With the example metrics the panel sits at about 176,52 plus the page insets and is 284
        // by 142 pixels.
        DUPositionComponent(this.jpanel_1, 117, 26, 189, 71, insets);
        (this.jpanel_1).setBorder(BorderFactory.createLineBorder(Color.black, 1));
        this.jpanel_1.setOpaque(true);
        this.jpanel_1.setFont(lfont);
        this.jpanel_1.setBackground(SystemColor.window);
        this.jpanel_1.setForeground(SystemColor.windowText);
        this.jpanel_1.setEnabled(true);
        this.jpanel_1.setVisible(true);
// Read only after the line border is set, so these insets include the border and the scroll pane
// starts inside it.
panelinsets = this.jpanel_1.getInsets();
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    Insets scrollinsets = null;
    try
    {
        // Positioned one dialog unit inside the panel's insets, measured from the panel rather
        // than the page.
        DUPositionComponent(this.jscrollp_1, 1, 1, 186, 68, panelinsets);
        this.jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // The border is removed before the insets are read below, so they no longer include the
        // scroll pane's default border.
        this.jscrollp_1.setBorder(null);
        this.jscrollp_1.setFont(lfont);
        this.jscrollp_1.setBackground(SystemColor.window);
        this.jscrollp_1.setForeground(SystemColor.windowText);
        this.jscrollp_1.setEnabled(true);
        this.jscrollp_1.setVisible(true);
// Stays null if the scroll pane setup fails, and the comment area is then positioned with no inset
// shift.
scrollinsets = this.jscrollp_1.getInsets();
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
        // Unlike the text areas on the page, this one is left editable and enabled, and it has no
        // border because the surrounding panel draws the frame.
        DUPositionComponent(this.jtexta_3, 1, 2, 182, 66, scrollinsets);
        this.jtexta_3.setLineWrap(true);
        this.jtexta_3.setWrapStyleWord(true);
        this.jtexta_3.setBorder(null);
        this.jtexta_3.setOpaque(true);
        this.jtexta_3.setFont(lfont);
        this.jtexta_3.setBackground(SystemColor.window);
        this.jtexta_3.setForeground(SystemColor.windowText);
        this.jtexta_3.setEnabled(true);
        this.jtexta_3.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    // The page's five direct children get the same zero rectangle, so its layout handles them
    // identically.
    resizepercentlayout.setResizePercent(this.jlabel1, new Rectangle(0, 0, 0, 0));
    resizepercentlayout.setResizePercent(this.jtexta_1, new Rectangle(0, 0, 0, 0));
    resizepercentlayout.setResizePercent(this.jcheckb_1, new Rectangle(0, 0, 0, 0));
    resizepercentlayout.setResizePercent(this.jtexta_2, new Rectangle(0, 0, 0, 0));
    resizepercentlayout.setResizePercent(this.jpanel_1, new Rectangle(0, 0, 0, 0));
    // Only the scroll pane is registered with the panel's layout; the comment area belongs to the
    // viewport and is not registered.
    resizepercentlayout_1.setResizePercent(this.jscrollp_1, new Rectangle(0, 0, 0, 0));
    return (lret);
    }
}
