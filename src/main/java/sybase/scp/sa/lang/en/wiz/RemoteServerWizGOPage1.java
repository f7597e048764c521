/*
 * Builds the opening page of a remote-server wizard: a welcome message, a question asking for the
 * remote server's local name, a text field for that name, and a bold label in the left column. The
 * constructor calls create, which calls createTheForm. That method sets the font, switches the
 * page to absolute positioning, and places each component from dialog units converted to pixels by
 * DUPositionComponent and DURectangle. Because no layout manager is set, those pixel bounds are
 * final. destroy releases the page and ends the program only when setMainForm(true) was called.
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

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteServerWizGOPage1 extends GOJPage
{
    /**
     * When true, destroy ends the whole program after releasing the page; it is false by default
     * and only setMainForm changes it.
     */
    protected boolean __mainForm;

    /**
     * All four components are transient, so default serialization of the page skips every one of
     * them.
     */
    public transient JLabel label_1 = new JLabel();
    public transient JTextField textf_ServerName = new JTextField();
    public transient JTextArea mlabel_1 = new JTextArea();
    public transient JLabel jlabel1 = new JLabel();

    /**
     * Converts dialog units to pixels: one horizontal unit is a quarter of the average letter
     * width and one vertical unit is an eighth of the line height. With 52 letters measuring 315
     * pixels and a 16-pixel height, baseUnitX is 6 and baseUnitY is 8, so the page's 334 by 136
     * units become 501 by 272 pixels. With no font metrics all values are 0.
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
    public RemoteServerWizGOPage1()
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

    insets = (Insets) (this.getInsets().clone());

    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);

    // With no layout manager, the bounds set by DUPositionComponent are kept as they are, and
    // nothing moves when the page is resized.
    this.setLayout(null);

    this.add(this.label_1);
    this.add(this.textf_ServerName);
    this.add(this.mlabel_1);
    this.add(this.jlabel1);

    // Sizes the page to 334 by 136 dialog units; the insets are ignored because the component is
    // the page itself.
    DUPositionComponent((Component)this, 0, 0, 334, 136, insets);

    // Each component is set up in its own try block, so a failure in one still leaves the others
    // configured.
    try
    {
        DUPositionComponent(this.label_1, 100, 50, 180, 10, insets);
        this.label_1.setText("What is the local name of the remote server?");
        this.label_1.setVerticalAlignment(AbstractButton.CENTER);
        this.label_1.setHorizontalAlignment(SwingConstants.LEFT);
        this.label_1.setVerticalTextPosition(AbstractButton.CENTER);
        this.label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.label_1.setFont(lfont);
        this.label_1.setBackground(SystemColor.control);
        this.label_1.setForeground(SystemColor.windowText);
        this.label_1.setEnabled(true);
        this.label_1.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
        // The only input on the page, placed just below the question label and editable by
        // default.
        DUPositionComponent(this.textf_ServerName, 112, 64, 200, 12, insets);
        this.textf_ServerName.setHorizontalAlignment(SwingConstants.LEFT);
        this.textf_ServerName.setOpaque(true);
        this.textf_ServerName.setFont(lfont);
        this.textf_ServerName.setBackground(SystemColor.window);
        this.textf_ServerName.setForeground(SystemColor.windowText);
        this.textf_ServerName.setEnabled(true);
        this.textf_ServerName.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
        DUPositionComponent(this.mlabel_1, 100, 8, 226, 32, insets);
        this.mlabel_1.setLineWrap(true);
        this.mlabel_1.setWrapStyleWord(true);
        this.mlabel_1.setText("Welcome to the Remote Server Creation wizard.  This wizard allows the local server to identify a remote server so that local users may execute remote procedure calls and retrieve information from the remote server.");
        this.mlabel_1.setEditable(false);
        this.mlabel_1.setOpaque(true);
        this.mlabel_1.setFont(lfont);
        this.mlabel_1.setBackground(SystemColor.control);
        this.mlabel_1.setForeground(SystemColor.windowText);
        // Disabled as well as read-only, so the welcome text can be neither edited nor focused.
        this.mlabel_1.setEnabled(false);
        this.mlabel_1.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    try
    {
        DUPositionComponent(this.jlabel1, 8, 6, 85, 125, insets);
        this.jlabel1.setVerticalAlignment(AbstractButton.CENTER);
        this.jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
        this.jlabel1.setVerticalTextPosition(AbstractButton.CENTER);
        this.jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Style 1 is bold, so unlike the other components this label does not use the shared plain
        // font.
        this.jlabel1.setFont(new Font("Dialog", 1, 12));
        this.jlabel1.setBackground(SystemColor.control);
        this.jlabel1.setForeground(SystemColor.windowText);
        this.jlabel1.setEnabled(true);
        this.jlabel1.setVisible(true);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    return (lret);
    }
}
