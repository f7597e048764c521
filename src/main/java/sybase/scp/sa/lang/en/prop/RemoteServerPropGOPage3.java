/*
 * Builds a Swing page with a caption, a white panel, two stacked proxy-table buttons and a
 * read-only note, all placed at absolute positions. The constructor calls create, which runs
 * createTheForm. That method sets the page font first, then places every child through
 * DUPositionComponent, which turns dialog units into pixels with DURectangle from that font's
 * metrics. The __mainForm flag, set through setMainForm, decides whether destroy also ends the
 * whole JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteServerPropGOPage3 extends GOJPage
{
    /**
     * Defaults to false; only when true does destroy shut the JVM down after releasing the page.
     */
    protected boolean __mainForm;
    public transient JPanel panel = new JPanel();
    public transient JLabel jlabel_1 = new JLabel();
    public transient JButton cb_Add = new JButton();
    public transient JButton cb_Remove = new JButton();
    public transient JTextArea jtexta_1 = new JTextArea();

    /**
     * Converts dialog units to pixels: horizontal values scale by a quarter of the average
     * character width, vertical ones by a quarter of half the font height. For example, if the
     * 52-letter sample measures 364 pixels and the font is 16 pixels tall, charWidth is 7 and
     * unitHeight 8, so x 232 becomes round(7*232/4) = 406 and y 214 becomes round(8*214/4) = 428.
     */
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
        String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
        // Integer division truncates the average width before it becomes a double; with no font
        // metrics both factors are 0 and every rectangle collapses to zeros.
        double charWidth = (fontMetrics != null ? fontMetrics.stringWidth(sample) / sample.length() : 0);
        double unitHeight = fontMetrics != null ? fontMetrics.getHeight() / 2.0 : 0;
        return new Rectangle((int) java.lang.Math.round(charWidth * (x) / 4.0), 
                            (int) java.lang.Math.round(unitHeight * (y) / 4.0), 
                            (int) java.lang.Math.round(charWidth * (width) / 4.0), 
                            (int) java.lang.Math.round(unitHeight * (height) / 4.0));
    }

    /**
     * Only children are shifted by the left and top insets so they sit inside the page border; the
     * page itself keeps its unshifted origin, and width and height are never adjusted.
     */
    public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets)
    {
        Rectangle rectangle = this.DURectangle(x, y, width, height);
        if ((component != this) && (insets != null))
        {
            rectangle.x += insets.left;
            rectangle.y += insets.top;
        }
        component.setBounds(rectangle);
    }

    public void setMainForm(boolean value)
    {
        __mainForm = value;
    }

    public boolean isMainForm()
    {
        return __mainForm;
    }

    // To create the object
    public boolean create() throws Exception
    {
        // The non-short-circuit & still runs createTheForm, and the result is just its return
        // value.
        return true & createTheForm();
    }

    // Make sure that the object ends up destroyed properly
    public synchronized boolean destroy()
    {
        if (((Object) this) instanceof Window)
        {
            ((Window) (Object) this).dispose();
        }
        else
        {
            ((JComponent) this).removeNotify();
        }
        // For the main form the JVM exits with status 0 after a collection and finalization pass,
        // so the return below is reached only for other forms.
        if (isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    // Method to create the form...
    public RemoteServerPropGOPage3()
    {
        super();
        try
        {
            // A failure here is only printed to standard error, so the page still exists, possibly
            // with some children unplaced.
            this.create();
        }
        catch (Exception e)
        {
            String message = "";
            message += e.toString();
            message += " " + e.getMessage();
            System.err.println(message);
        }
    }

    // Override the process event handler
    public void processEvent(AWTEvent e)
    {
        super.processEvent(e);
    }

    private boolean createTheForm() throws Exception
    {
        LayoutManager layoutMgr;

        boolean success = true;
    
        JComponent form = this;
        // The font must be set before any DUPositionComponent call, because DURectangle measures
        // this page's current font to size everything.
        Font font = new Font("Dialog", Font.PLAIN, 12);
        form.setFont(font);

        Insets insets = (Insets)(this.getInsets().clone());

        form.setBackground(SystemColor.control);
        form.setForeground(SystemColor.controlText);
        // A null layout keeps the bounds set by setBounds instead of letting a layout manager
        // recompute them.
        this.setLayout(null);

        // Layout manager for the main panel
        panel.setLayout(new BorderLayout());
        // Zero gaps on both axes; this method puts nothing in the panel itself.
        layoutMgr = panel.getLayout();
        ((BorderLayout)layoutMgr).setHgap(0);
        ((BorderLayout)layoutMgr).setVgap(0);
        form.add(panel);

        form.add(jlabel_1);
        form.add(cb_Add);
        form.add(cb_Remove);
        form.add(jtexta_1);

        this.DUPositionComponent(this, 0, 0, 232, 214, insets);
        Font fontControl = font;

        // Each child is configured in its own try block, so an exception in one is printed and the
        // remaining children are still set up.
        try{
        this.DUPositionComponent(panel, 6, 20, 220, 130, insets);
        panel.setOpaque(true);
        panel.setFont(fontControl);
        panel.setBackground(SystemColor.window);
        panel.setForeground(SystemColor.windowText);
        panel.setEnabled(true);
        panel.setVisible(true);
        }
        catch(Exception e1){ e1.printStackTrace(); } 
        try{
        this.DUPositionComponent(jlabel_1, 6, 6, 186, 8, insets);
        jlabel_1.setText("Remote server has the following proxy tables:");
        jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
        jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
        jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
        jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jlabel_1.setFont(fontControl);
        jlabel_1.setBackground(SystemColor.control);
        jlabel_1.setForeground(SystemColor.windowText);
        jlabel_1.setEnabled(true);
        jlabel_1.setVisible(true);
        }
        catch(Exception e2){ e2.printStackTrace(); } 
        try{
        // Both buttons share x 119 and width 107, ending at 226 like the panel (6 + 220); the
        // second starts at y 170, two units below this one's bottom at 168.
        this.DUPositionComponent(cb_Add, 119, 154, 107, 14, insets);
        cb_Add.setHorizontalAlignment(SwingConstants.CENTER);
        cb_Add.setText("Add Proxy Table...");
        cb_Add.setVerticalAlignment(SwingConstants.CENTER);
        cb_Add.setHorizontalAlignment(SwingConstants.CENTER);
        cb_Add.setVerticalTextPosition(SwingConstants.CENTER);
        cb_Add.setHorizontalTextPosition(SwingConstants.RIGHT);
        cb_Add.setMargin(new Insets(2, 14, 2, 14));
        cb_Add.setOpaque(true);
        cb_Add.setFont(fontControl);
        cb_Add.setBackground(SystemColor.control);
        cb_Add.setForeground(SystemColor.controlText);
        cb_Add.setEnabled(true);
        cb_Add.setVisible(true);
        }
        catch(Exception e3){ e3.printStackTrace(); } 
        try{
        this.DUPositionComponent(cb_Remove, 119, 170, 107, 14, insets);
        cb_Remove.setHorizontalAlignment(SwingConstants.CENTER);
        cb_Remove.setText("Remove Proxy Table");
        cb_Remove.setVerticalAlignment(SwingConstants.CENTER);
        cb_Remove.setHorizontalAlignment(SwingConstants.CENTER);
        cb_Remove.setVerticalTextPosition(SwingConstants.CENTER);
        cb_Remove.setHorizontalTextPosition(SwingConstants.RIGHT);
        cb_Remove.setMargin(new Insets(2, 14, 2, 14));
        cb_Remove.setOpaque(true);
        cb_Remove.setFont(fontControl);
        cb_Remove.setBackground(SystemColor.control);
        cb_Remove.setForeground(SystemColor.controlText);
        cb_Remove.setEnabled(true);
        cb_Remove.setVisible(true);
        }
        catch(Exception e4){ e4.printStackTrace(); } 
        try{
        this.DUPositionComponent(jtexta_1, 7, 156, 107, 59, insets);
        jtexta_1.setLineWrap(true);
        jtexta_1.setWrapStyleWord(true);
        jtexta_1.setText("NOTE: All changes made on this property sheet page are permanent changes.  You will not be able to undo the creation or removal of a proxy table by clicking on the Cancel button.");
        // Not editable, disabled and borderless on the control background, so the wrapped note
        // reads as static text rather than an input field.
        jtexta_1.setEditable(false);
        jtexta_1.setBorder(null);
        jtexta_1.setOpaque(true);
        jtexta_1.setFont(fontControl);
        jtexta_1.setBackground(SystemColor.control);
        jtexta_1.setForeground(SystemColor.windowText);
        jtexta_1.setEnabled(false);
        jtexta_1.setVisible(true);
        }
        catch(Exception e5){ e5.printStackTrace(); } 

        // success is never reassigned, so this returns true whenever no exception escapes the
        // unguarded setup above.
        return success;
    }
}
