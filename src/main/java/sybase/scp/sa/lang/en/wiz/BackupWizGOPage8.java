/*
 * Builds a fixed-layout Swing wizard page that confirms the backup is ready to start. It shows two
 * read-only text fields, for a database name and a target directory, between instruction labels.
 * The constructor calls create, which runs createTheForm. That method sets the font first, adds
 * the six components with a null layout, and places each through DUPositionComponent, whose
 * DURectangle turns dialog units into pixels using that font. setMainForm controls whether destroy
 * also terminates the process.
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

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage8 extends GOJPage
{
    /**
     * Consulted only by destroy; when true, destroying the page exits the JVM.
     */
    protected boolean __mainForm;
    public JLabel label_1 = new JLabel();
    public JLabel label_2 = new JLabel();
    public JLabel labelFinish = new JLabel();
    /**
     * Public and given no text by this class, so any value it shows must be set through this field
     * from outside. It is read-only, so the user cannot change it.
     */
    public JTextField dbNameField = new JTextField();
    public JTextField dirNameField = new JTextField();
    /**
     * Transient, so default Java serialization of the page skips it, unlike the other five
     * components.
     */
    public transient JLabel jlabel1 = new JLabel();

    // Converts dialog units to pixels using the average character size of the current font
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
        String sDefaultString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics oMetrics = getFontMetrics(getFont());
        double dFontAverageCharWidth = 
            (oMetrics != null) ? (oMetrics.stringWidth(sDefaultString)/sDefaultString.length()) : (0);
        double dFontAverageRowHeight = 
            (oMetrics != null) ? (oMetrics.getHeight()/2.0) : (0);
        // For example, with an average width of 6 and a line height of 14 (row unit 7),
        // dbNameField's (110, 22, 197, 12) becomes x 165, y round(38.5) = 39, width round(295.5) =
        // 296 and height 21.
        Rectangle retVal =
            new Rectangle(
                (int)(java.lang.Math.round(dFontAverageCharWidth*x/4.0)),
                (int)(java.lang.Math.round(dFontAverageRowHeight*y/4.0)),
                (int)(java.lang.Math.round(dFontAverageCharWidth*width/4.0)),
                (int)(java.lang.Math.round(dFontAverageRowHeight*height/4.0)));
        return retVal;
    }
    /**
     * Applies the converted rectangle, adding the insets' left and top only for children and only
     * when insets are supplied.
     */
    public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets oInsets)
    {
        Rectangle oRectangle = DURectangle(x, y, width, height);
        if ((component != this) && (oInsets != null))
        {
            oRectangle.x += oInsets.left;
            oRectangle.y += oInsets.top;
        }
        component.setBounds(oRectangle);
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
     * Delegates to createTheForm and lets its exceptions reach the caller.
     */
    public boolean create() throws java.lang.Exception
    {
        return(  true
                 && createTheForm()
               );
    }
    /**
     * Takes the page off screen by disposing it when it is a Window and otherwise through
     * removeNotify. For a main form, System.exit(0) follows, so true is returned only for pages
     * that are not the main form.
     */
    public synchronized boolean destroy()
    {
        if (((Object)this) instanceof Window)
            ((Window)(Object)this).dispose();
        else
            removeNotify();
        if (isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    public BackupWizGOPage8()
    {
        super();
        // Exceptions from building are caught and written to standard error rather than thrown, so
        // a partly built page can still be returned.
        try
        {
            create();
        }
        catch (Exception e)
        {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    public void processEvent(AWTEvent e)
    {
        super.processEvent(e);
    }
    /**
     * Lays out the page with absolute bounds and returns true unless an exception escapes outside
     * the per-component try blocks.
     */
    private boolean createTheForm() throws java.lang.Exception
    {
        Font oFont = new Font("Dialog", 0, 12);
        // Set before positioning, because DURectangle measures getFont(); placing components first
        // would size them from another font.
        setFont(oFont);
        boolean bRetValue = true;
        // Copied once and reused, so every child gets the same top-left offset.
        Insets oInsets = (Insets)(this.getInsets().clone());
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With no layout manager, the setBounds calls below decide the final positions and sizes.
        setLayout(null);
        add(label_1);
        add(label_2);
        add(labelFinish);
        add(dbNameField);
        add(dirNameField);
        add(jlabel1);
        // The page itself measures 320 by 137 dialog units and gets no inset offset.
        DUPositionComponent(this, 0, 0, 320, 137, oInsets);
        // Each component sits in its own try block, so one failure prints a stack trace without
        // skipping the components after it.
        try
        {
            DUPositionComponent(label_1, 100, 6, 161, 8, oInsets);
            label_1.setText("You are now ready to backup the database:");
            label_1.setVerticalAlignment(SwingConstants.CENTER);
            label_1.setHorizontalAlignment(SwingConstants.LEFT);
            label_1.setVerticalTextPosition(SwingConstants.CENTER);
            label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_1.setFont(oFont);
            label_1.setBackground(SystemColor.control);
            label_1.setForeground(SystemColor.windowText);
            label_1.setEnabled(true);
            label_1.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // The "To:" label sits at y 54 with height 8, just above dirNameField at y 70, tying
            // the second field to the target.
            DUPositionComponent(label_2, 102, 54, 15, 8, oInsets);
            label_2.setText("To:");
            label_2.setVerticalAlignment(SwingConstants.CENTER);
            label_2.setHorizontalAlignment(SwingConstants.LEFT);
            label_2.setVerticalTextPosition(SwingConstants.CENTER);
            label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_2.setFont(oFont);
            label_2.setBackground(SystemColor.control);
            label_2.setForeground(SystemColor.windowText);
            label_2.setEnabled(true);
            label_2.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            DUPositionComponent(labelFinish, 100, 120, 148, 8, oInsets);
            labelFinish.setText("Click Finish to start the backup.");
            labelFinish.setVerticalAlignment(SwingConstants.CENTER);
            labelFinish.setHorizontalAlignment(SwingConstants.LEFT);
            labelFinish.setVerticalTextPosition(SwingConstants.CENTER);
            labelFinish.setHorizontalTextPosition(SwingConstants.RIGHT);
            labelFinish.setFont(oFont);
            labelFinish.setBackground(SystemColor.control);
            labelFinish.setForeground(SystemColor.windowText);
            labelFinish.setEnabled(true);
            labelFinish.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            DUPositionComponent(dbNameField, 110, 22, 197, 12, oInsets);
            dbNameField.setHorizontalAlignment(SwingConstants.LEFT);
            // Made read-only but left enabled, so it shows on the window background.
            dbNameField.setEditable(false);
            dbNameField.setOpaque(true);
            dbNameField.setFont(oFont);
            dbNameField.setBackground(SystemColor.window);
            dbNameField.setForeground(SystemColor.windowText);
            dbNameField.setEnabled(true);
            dbNameField.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            DUPositionComponent(dirNameField, 110, 70, 196, 12, oInsets);
            dirNameField.setHorizontalAlignment(SwingConstants.LEFT);
            dirNameField.setEditable(false);
            dirNameField.setOpaque(true);
            dirNameField.setFont(oFont);
            dirNameField.setBackground(SystemColor.window);
            dirNameField.setForeground(SystemColor.windowText);
            dirNameField.setEnabled(true);
            dirNameField.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // The 85 by 125 unit strip on the left gets no text or icon here; the content column
            // starts at x 100.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, oInsets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel1.setOpaque(true);
            jlabel1.setFont(oFont);
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return bRetValue;
    }
}
