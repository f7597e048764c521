/*
 * Builds the first page of a wizard for changing a database's transaction log file. Two read-only
 * wrapped text areas explain the task and ask which database or write file to use; beneath them
 * are a file-name field and a Browse button. The constructor calls create, which runs
 * createTheForm. That method sets the font, installs a ResizePercentLayout, adds the five
 * components and places each through DUPositionComponent, which converts dialog units with
 * DURectangle from the font's average metrics. Finally it registers every child with the layout.
 * The mainForm flag decides whether destroy ends the process.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ChangeLogWizGOPage1 extends GOJPage
{
    /**
     * Read only by destroy; set through setMainForm and false until then.
     */
    protected boolean __mainForm;
    /**
     * All five components are transient, so default Java serialization of the page writes none of
     * them.
     */
    public transient JButton buttonBrowse = new JButton();
    /**
     * The only editable input on this page; this class sets no text on it and attaches no
     * listener.
     */
    public transient JTextField textFname = new JTextField();
    public transient JTextArea multiLineLabel2 = new JTextArea();
    public transient JTextArea multiLineLabel1 = new JTextArea();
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
        // For example, with an average width of 8 and a line height of 20 (row unit 10),
        // buttonBrowse's (245, 100, 57, 14) becomes x 490, y 250, width 114 and height 35.
        Rectangle retVal =
            new Rectangle(
                (int)(java.lang.Math.round(dFontAverageCharWidth*x/4.0)),
                (int)(java.lang.Math.round(dFontAverageRowHeight*y/4.0)),
                (int)(java.lang.Math.round(dFontAverageCharWidth*width/4.0)),
                (int)(java.lang.Math.round(dFontAverageRowHeight*height/4.0)));
        return retVal;
    }
    /**
     * Children are offset by the page's left and top insets; the page itself, or a call with null
     * insets, gets the rectangle unshifted.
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
     * Builds the form and returns its result; exceptions propagate to the caller.
     */
    public boolean create() throws java.lang.Exception
    {
        return(  true
                 && createTheForm()
               );
    }
    /**
     * Takes the page down with dispose when it is a Window at runtime and with removeNotify
     * otherwise. A main form then runs collection and finalization and calls System.exit(0), so
     * the return is reached only for other pages.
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
    public ChangeLogWizGOPage1()
    {
        super();
        // Exceptions from building are printed to standard error and not rethrown, so construction
        // succeeds even when the form is incomplete.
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
     * Positions each child explicitly and returns bRetValue, which nothing here changes from true.
     */
    private boolean createTheForm() throws java.lang.Exception
    {
        Font oFont = new Font("Dialog", 0, 12);
        // Must come before the first DUPositionComponent call, because DURectangle sizes
        // everything from getFont().
        setFont(oFont);
        boolean bRetValue = true;
        // Copied once so every child gets the same top-left inset offset.
        Insets oInsets = (Insets)(this.getInsets().clone());
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // The layout is kept in a local variable so each child can be registered with it after its
        // bounds are set.
        ResizePercentLayout resizeOverlay = new ResizePercentLayout();
        setLayout(resizeOverlay);
        add(buttonBrowse);
        add(textFname);
        add(multiLineLabel2);
        add(multiLineLabel1);
        add(jlabel1);
        // The page itself is sized to 316 by 142 dialog units without the inset shift.
        DUPositionComponent(this, 0, 0, 316, 142, oInsets);
        // Each component is configured in its own try block, so an exception on one is printed and
        // the remaining components are still set up.
        try
        {
            // The button spans x 245 to 302, the same right edge as textFname (110 + 192). It sits
            // at y 100, just below the field, which ends at 96.
            DUPositionComponent(buttonBrowse, 245, 100, 57, 14, oInsets);
            buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse.setText("Browse...");
            buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
            buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
            buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
            buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
            buttonBrowse.setOpaque(true);
            buttonBrowse.setFont(oFont);
            buttonBrowse.setBackground(SystemColor.control);
            buttonBrowse.setForeground(SystemColor.controlText);
            buttonBrowse.setEnabled(true);
            buttonBrowse.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            DUPositionComponent(textFname, 110, 84, 192, 12, oInsets);
            textFname.setHorizontalAlignment(SwingConstants.LEFT);
            textFname.setOpaque(true);
            textFname.setFont(oFont);
            textFname.setBackground(SystemColor.window);
            textFname.setForeground(SystemColor.windowText);
            textFname.setEnabled(true);
            textFname.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Disabled, read-only and line-wrapped, this text area acts as a multi-line label; the
            // same holds for multiLineLabel1.
            DUPositionComponent(multiLineLabel2, 100, 10, 198, 40, oInsets);
            multiLineLabel2.setLineWrap(true);
            multiLineLabel2.setWrapStyleWord(true);
            multiLineLabel2.setText("Welcome to the Change Transaction Log wizard.  " +
                                    "This wizard allows you to change the log file name for an Adaptive Server Anywhere Database " + 
                                    "or Write File.  If you maintain a log file, it will also allow you to change the mirror log file name.");
            multiLineLabel2.setEditable(false);
            multiLineLabel2.setOpaque(true);
            multiLineLabel2.setFont(oFont);
            multiLineLabel2.setBackground(SystemColor.control);
            multiLineLabel2.setForeground(SystemColor.windowText);
            multiLineLabel2.setEnabled(false);
            multiLineLabel2.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            DUPositionComponent(multiLineLabel1, 100, 65, 198, 16, oInsets);
            multiLineLabel1.setLineWrap(true);
            multiLineLabel1.setWrapStyleWord(true);
            multiLineLabel1.setText("For which Adaptive Server Anywhere Database or write file do you wish to change the log file?");
            multiLineLabel1.setEditable(false);
            multiLineLabel1.setOpaque(true);
            multiLineLabel1.setFont(oFont);
            multiLineLabel1.setBackground(SystemColor.control);
            multiLineLabel1.setForeground(SystemColor.windowText);
            multiLineLabel1.setEnabled(false);
            multiLineLabel1.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Gets no text or icon here and fills the 85 by 125 unit strip left of the content
            // column at x 100.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, oInsets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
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
        // Each child is registered with an all-zero rectangle only after its bounds are set, using
        // the same layout instance installed above.
        resizeOverlay.setResizePercent(buttonBrowse, new java.awt.Rectangle( 0, 0, 0, 0));
        resizeOverlay.setResizePercent(textFname, new java.awt.Rectangle( 0, 0, 0, 0));
        resizeOverlay.setResizePercent(multiLineLabel2, new java.awt.Rectangle( 0, 0, 0, 0));
        resizeOverlay.setResizePercent(multiLineLabel1, new java.awt.Rectangle( 0, 0, 0, 0));
        resizeOverlay.setResizePercent(jlabel1, new java.awt.Rectangle( 0, 0, 0, 0));
        return bRetValue;
    }
}
