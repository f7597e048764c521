/*
 * Builds a Swing page with a caption, an empty white panel and a row of three remote-procedure
 * buttons at absolute positions. Construction runs create and then createTheForm, which fixes the
 * page font before sizing anything, because DUPositionComponent converts every dialog-unit
 * position into pixels through DURectangle using that font's metrics. setMainForm marks the page
 * whose destroy call also terminates the JVM.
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
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteServerPropGOPage4 extends GOJPage
{
    /**
     * False by default; only a true value makes destroy call System.exit.
     */
    protected boolean __mainForm;
    public transient JLabel jlabel_1 = new JLabel();
    public transient JPanel jpanel_1 = new JPanel();
    public transient JButton jcb_1 = new JButton();
    public transient JButton jcb_2 = new JButton();
    public transient JButton jcb_3 = new JButton();

    /**
     * Scales horizontal units by a quarter of the truncated average width of the 52-letter sample
     * and vertical units by an eighth of the font height; if the average width is 6 and the height
     * 14, the 230 by 176 page becomes 345 by 308 pixels.
     */
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
        String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
        double charWidth = (fontMetrics != null ? fontMetrics.stringWidth(sample) / sample.length() : 0);
        // Missing font metrics give factors of 0, so every rectangle becomes zero-sized.
        double unitHeight = fontMetrics != null ? fontMetrics.getHeight() / 2.0 : 0;
        return new Rectangle((int) java.lang.Math.round(charWidth * (x) / 4.0), 
                            (int) java.lang.Math.round(unitHeight * (y) / 4.0), 
                            (int) java.lang.Math.round(charWidth * (width) / 4.0), 
                            (int) java.lang.Math.round(unitHeight * (height) / 4.0));
    }

    /**
     * Offsets children by the left and top insets only; the page itself passes its own reference
     * and is not shifted.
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
        // Both operands are evaluated, so createTheForm always runs when create is called.
        return true & createTheForm();
    }

    // Make sure that the object ends up destroyed properly
    public synchronized boolean destroy()
    {
        // Windows are disposed; other components are made undisplayable through removeNotify
        // before any exit.
        if (((Object) this) instanceof Window)
        {
            ((Window) (Object) this).dispose();
        }
        else
        {
            ((JComponent) this).removeNotify();
        }
        // Main form only: run a collection and finalization, then exit with status 0, so true is
        // returned only for non-main pages.
        if (isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    // Method to create the form...
    public RemoteServerPropGOPage4()
    {
        super();
        try
        {
            // Exceptions are caught and printed, leaving a constructed page whose layout may be
            // incomplete.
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
        // Set on the page first because every later DURectangle call reads this font.
        Font font = new Font("Dialog", Font.PLAIN, 12);
        form.setFont(font);

        Insets insets = (Insets)(this.getInsets().clone());

        form.setBackground(SystemColor.control);
        form.setForeground(SystemColor.controlText);
        // No layout manager, so the setBounds calls below decide all child positions.
        this.setLayout(null);

        form.add(jlabel_1);

        // Layout manager for the main panel
        jpanel_1.setLayout(new BorderLayout());
        // Zero horizontal and vertical gaps; nothing is placed in this panel here.
        layoutMgr = jpanel_1.getLayout();
        ((BorderLayout)layoutMgr).setHgap(0);
        ((BorderLayout)layoutMgr).setVgap(0);
        form.add(jpanel_1);
        form.add(jcb_1);
        form.add(jcb_2);
        form.add(jcb_3);

        // Page size is 230 by 176 units; the panel below spans x 6 to 226 and y 20 to 150.
        this.DUPositionComponent(this, 0, 0, 230, 176, insets);
        // Every child gets its own try block, so one failing setup is printed and the rest
        // continue.
        try{
        this.DUPositionComponent(jlabel_1, 10, 3, 210, 10, insets);
        jlabel_1.setText("The remote server has the following remote procedures:");
        jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
        jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
        jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
        jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jlabel_1.setFont(font);
        jlabel_1.setBackground(SystemColor.control);
        jlabel_1.setForeground(SystemColor.windowText);
        jlabel_1.setEnabled(true);
        jlabel_1.setVisible(true);
        }
        catch(Exception e1){ e1.printStackTrace(); } 
        // fontControl is the same Font object as the page font, not a copy.
        Font fontControl = font;
        try{
        this.DUPositionComponent(jpanel_1, 6, 20, 220, 130, insets);
        jpanel_1.setOpaque(true);
        jpanel_1.setFont(fontControl);
        jpanel_1.setBackground(SystemColor.window);
        jpanel_1.setForeground(SystemColor.windowText);
        jpanel_1.setEnabled(true);
        jpanel_1.setVisible(true);
        }
        catch(Exception e2){ e2.printStackTrace(); } 
        try{
        // Buttons are 57 units wide at x 47, 107 and 167, leaving 3-unit gaps and ending at 224,
        // two units inside the panel's right edge; all sit at y 154, four units below the panel.
        this.DUPositionComponent(jcb_1, 47, 154, 57, 14, insets);
        jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_1.setText("Add...");
        jcb_1.setVerticalAlignment(SwingConstants.CENTER);
        jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_1.setVerticalTextPosition(SwingConstants.CENTER);
        jcb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jcb_1.setMargin(new Insets(2, 14, 2, 14));
        jcb_1.setOpaque(true);
        jcb_1.setFont(fontControl);
        jcb_1.setBackground(SystemColor.control);
        jcb_1.setForeground(SystemColor.controlText);
        jcb_1.setEnabled(true);
        jcb_1.setVisible(true);
        }
        catch(Exception e3){ e3.printStackTrace(); } 
        try{
        this.DUPositionComponent(jcb_2, 107, 154, 57, 14, insets);
        jcb_2.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_2.setText("Remove");
        jcb_2.setVerticalAlignment(SwingConstants.CENTER);
        jcb_2.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_2.setVerticalTextPosition(SwingConstants.CENTER);
        jcb_2.setHorizontalTextPosition(SwingConstants.RIGHT);
        jcb_2.setMargin(new Insets(2, 14, 2, 14));
        jcb_2.setOpaque(true);
        jcb_2.setFont(fontControl);
        jcb_2.setBackground(SystemColor.control);
        jcb_2.setForeground(SystemColor.controlText);
        jcb_2.setEnabled(true);
        jcb_2.setVisible(true);
        }
        catch(Exception e4){ e4.printStackTrace(); } 
        try{
        this.DUPositionComponent(jcb_3, 167, 154, 57, 14, insets);
        jcb_3.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_3.setText("Refresh");
        jcb_3.setVerticalAlignment(SwingConstants.CENTER);
        jcb_3.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_3.setVerticalTextPosition(SwingConstants.CENTER);
        jcb_3.setHorizontalTextPosition(SwingConstants.RIGHT);
        jcb_3.setMargin(new Insets(2, 14, 2, 14));
        jcb_3.setOpaque(true);
        jcb_3.setFont(fontControl);
        jcb_3.setBackground(SystemColor.control);
        jcb_3.setForeground(SystemColor.controlText);
        jcb_3.setEnabled(true);
        jcb_3.setVisible(true);
        }
        catch(Exception e5){ e5.printStackTrace(); } 

        // Always true when reached, since success is never reassigned; exceptions escaping the
        // unguarded steps propagate to create instead.
        return success;
    }
}
