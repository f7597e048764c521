/*
 * Builds a fixed wizard page that says no procedures were found on the remote server and asks for
 * a name for the remote procedure in one text field. The constructor calls create, which calls
 * createTheForm. That method sets the page font first, then places a left label, two read-only
 * wrapped text areas and the field. Each position is converted from dialog units to pixels through
 * DUPositionComponent and DURectangle, so the layout scales with the font's metrics. destroy
 * releases the page and ends the program only if setMainForm(true) was called.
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
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class RemoteProcWizPage3 extends GOJPage
{
    /**
     * When true, destroy ends the whole program after releasing the page; it is false by default
     * and only setMainForm changes it.
     */
    protected boolean __mainForm;

    /**
     * Transient, so default serialization skips this label while the text areas and field are
     * written; no text or icon is assigned to it here.
     */
    public transient JLabel jlabel1 = new JLabel();
    public JTextArea jtexta_1 = new JTextArea();
    public JTextArea jtexta_2 = new JTextArea();
    public JTextField jtextf_1 = new JTextField();

    /**
     * Converts a rectangle in dialog units to pixels using the page's current font: one horizontal
     * unit is a quarter of the average letter width and one vertical unit is an eighth of the line
     * height. For example, if the 52 letters measure 315 pixels and the height is 16, then
     * baseUnitX is 6 and baseUnitY is 8, so x 105 becomes round(6*105/4)=158 and y 12 becomes 24.
     * With no font metrics every value is 0.
     */
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
    String valpattern = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    double baseUnitX;
    double baseUnitY;

    FontMetrics fontmetrics = this.getFontMetrics(this.getFont());

    // stringWidth and length are both int, so the average is truncated (315/52 gives 6) before it
    // is stored as a double.
    baseUnitX = fontmetrics != null ? fontmetrics.stringWidth( valpattern ) / valpattern.length(): 0;
    baseUnitY = fontmetrics != null ? fontmetrics.getHeight() / 2.0: 0;

    return new Rectangle(
            (int)Math.round(baseUnitX * x / 4.0),
            (int)Math.round(baseUnitY * y / 4.0),
            (int)Math.round(baseUnitX * width / 4.0),
            (int)Math.round(baseUnitY * height / 4.0));
    }

    /**
     * Sets a component's pixel bounds from dialog units, shifting children right and down by the
     * given left and top insets so they start inside the page border; the page itself and calls
     * with null insets get no shift.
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
    public RemoteProcWizPage3()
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

    // The font must be set before any positioning, because DURectangle measures this font to
    // convert dialog units.
    this.setFont(lfont);

    // A clone is kept so every child is offset by the same inset values, taken before the page is
    // sized.
    insets = (Insets) (this.getInsets().clone());

    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);

    ResizePercentLayout resizepercentlayout = new ResizePercentLayout();

    this.setLayout(resizepercentlayout);

    this.add(this.jlabel1);
    this.add(this.jtexta_1);
    this.add(this.jtexta_2);
    this.add(this.jtextf_1);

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
        // With the example metrics above this area lands at about 158,24 plus the insets and is
        // 290 by 102 pixels.
        DUPositionComponent(this.jtexta_1, 105, 12, 193, 51, insets);
        this.jtexta_1.setLineWrap(true);
        this.jtexta_1.setWrapStyleWord(true);
        this.jtexta_1.setText("Adaptive Server Anywhere failed to find any procedures on the remote server.  In some cases it is not possible to obtain this list.  You may continue creating this remote procedure, however you will need to supply the procedure name and definition later.");
        this.jtexta_1.setEditable(false);
        this.jtexta_1.setOpaque(true);
        this.jtexta_1.setFont(lfont);
        this.jtexta_1.setBackground(SystemColor.control);
        this.jtexta_1.setForeground(SystemColor.windowText);
        // Disabled as well as read-only, so the message can be neither edited nor focused.
        this.jtexta_1.setEnabled(false);
        this.jtexta_1.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
        DUPositionComponent(this.jtexta_2, 105, 86, 194, 10, insets);
        this.jtexta_2.setLineWrap(true);
        this.jtexta_2.setWrapStyleWord(true);
        this.jtexta_2.setText("What would you like to name the remote procedure?");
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

    try
    {
        // The only input on the page: enabled, editable by default, with a one-pixel black line
        // border and the window background to set it apart from the control-coloured page.
        DUPositionComponent(this.jtextf_1, 121, 98, 180, 11, insets);
        this.jtextf_1.setHorizontalAlignment(SwingConstants.LEFT);
        (this.jtextf_1).setBorder(BorderFactory.createLineBorder(Color.black, 1));
        this.jtextf_1.setOpaque(true);
        this.jtextf_1.setFont(lfont);
        this.jtextf_1.setBackground(SystemColor.window);
        this.jtextf_1.setForeground(SystemColor.windowText);
        this.jtextf_1.setEnabled(true);
        this.jtextf_1.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    // All four children get the same zero rectangle, so the layout handles them identically.
    resizepercentlayout.setResizePercent(this.jlabel1, new Rectangle(0, 0, 0, 0));
    resizepercentlayout.setResizePercent(this.jtexta_1, new Rectangle(0, 0, 0, 0));
    resizepercentlayout.setResizePercent(this.jtexta_2, new Rectangle(0, 0, 0, 0));
    resizepercentlayout.setResizePercent(this.jtextf_1, new Rectangle(0, 0, 0, 0));
    return (lret);
    }
}
