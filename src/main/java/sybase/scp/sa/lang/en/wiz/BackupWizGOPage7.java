/*
 * Builds a fixed-layout Swing wizard page that asks for an optional comment for the backup and
 * offers a CRC validation checkbox with a wrapped explanation beneath it. The constructor calls
 * create, which runs createTheForm. That method sets the page font first, adds the five components
 * with no layout manager, and places each with DUPositionComponent. DUPositionComponent turns
 * dialog-unit coordinates into pixels through DURectangle, which measures the font just set. The
 * mainForm flag, set through setMainForm, decides whether destroy also ends the process.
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
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage7 extends GOJPage
{
    /**
     * Read only by destroy; while it is false, the default until setMainForm(true) is called,
     * tearing the page down leaves the JVM running.
     */
    protected boolean __mainForm;
    public JLabel labelComment = new JLabel();
    /**
     * Marked transient, like jlabel1 and jtexta_1, so default Java serialization skips it, while
     * labelComment and checkboxCRC are written with the page.
     */
    public transient JTextArea comment = new JTextArea();
    public transient JLabel jlabel1 = new JLabel();
    public JCheckBox checkboxCRC = new JCheckBox();
    public transient JTextArea jtexta_1 = new JTextArea();

    // Converts dialog units to pixels using the average character size of the current font
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
        String sDefaultString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics oMetrics = getFontMetrics(getFont());
        // The string width is divided as integers before widening to double, so the average is
        // truncated to whole pixels. Without metrics both averages are 0 and every rectangle
        // collapses to zero size at the origin.
        double dFontAverageCharWidth = 
            (oMetrics != null) ? (oMetrics.stringWidth(sDefaultString)/sDefaultString.length()) : (0);
        // Half the line height is the vertical unit, in floating point, so it is not truncated.
        double dFontAverageRowHeight = 
            (oMetrics != null) ? (oMetrics.getHeight()/2.0) : (0);
        // A dialog unit is a quarter of each average. With an average width of 7 and a line height
        // of 16 (row unit 8), labelComment's (100, 6, 165, 8) becomes x 175, y 12, width
        // round(288.75) = 289 and height 16.
        Rectangle retVal =
            new Rectangle(
                (int)(java.lang.Math.round(dFontAverageCharWidth*x/4.0)),
                (int)(java.lang.Math.round(dFontAverageRowHeight*y/4.0)),
                (int)(java.lang.Math.round(dFontAverageCharWidth*width/4.0)),
                (int)(java.lang.Math.round(dFontAverageRowHeight*height/4.0)));
        return retVal;
    }
    /**
     * Shifts children by the page's left and top insets so they sit inside its border. The page
     * itself is sized without the shift, and a null Insets disables it.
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
     * Returns whatever createTheForm returns; an exception from it propagates to the caller.
     */
    public boolean create() throws java.lang.Exception
    {
        return(  true
                 && createTheForm()
               );
    }
    /**
     * Disposes the page if at runtime it is a Window, otherwise calls removeNotify. For a main
     * form it then requests collection and finalization and calls System.exit(0), so the return is
     * reached only when the flag is false.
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
    public BackupWizGOPage7()
    {
        super();
        // A failure while building is only printed to standard error, so the constructor still
        // returns, possibly with some components unplaced.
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
     * Returns bRetValue, which nothing here changes from true, unless an exception escapes from
     * the steps outside the try blocks.
     */
    private boolean createTheForm() throws java.lang.Exception
    {
        Font oFont = new Font("Dialog", 0, 12);
        // The font must be set before any DUPositionComponent call because DURectangle measures
        // getFont(). Moving this later would size every component from the page's previous font.
        setFont(oFont);
        boolean bRetValue = true;
        // The insets are copied once, before any positioning, and the copy is reused for every
        // child.
        Insets oInsets = (Insets)(this.getInsets().clone());
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // A null layout keeps the setBounds rectangles instead of letting a layout manager
        // recompute them.
        setLayout(null);
        add(labelComment);
        add(comment);
        add(jlabel1);
        add(checkboxCRC);
        add(jtexta_1);
        // Sizes the page itself to 331 by 137 dialog units, with no inset shift because the
        // component is this.
        DUPositionComponent(this, 0, 0, 331, 137, oInsets);
        // Each component is configured in its own try block, so an exception on one prints a stack
        // trace and the rest are still set up.
        try
        {
            DUPositionComponent(labelComment, 100, 6, 165, 8, oInsets);
            labelComment.setText("You may enter a comment for the backup.");
            labelComment.setVerticalAlignment(SwingConstants.CENTER);
            labelComment.setHorizontalAlignment(SwingConstants.LEFT);
            labelComment.setVerticalTextPosition(SwingConstants.CENTER);
            labelComment.setHorizontalTextPosition(SwingConstants.RIGHT);
            labelComment.setFont(oFont);
            labelComment.setBackground(SystemColor.control);
            labelComment.setForeground(SystemColor.windowText);
            labelComment.setEnabled(true);
            labelComment.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // The comment area wraps at word boundaries inside a 200 by 72 unit box and, unlike
            // jtexta_1, stays editable.
            DUPositionComponent(comment, 110, 22, 200, 72, oInsets);
            comment.setLineWrap(true);
            comment.setWrapStyleWord(true);
            comment.setBorder(  BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                Color.white,
                                Color.white,
                                Color.black,
                                Color.black
                                )
                             );
            comment.setOpaque(true);
            comment.setFont(oFont);
            comment.setBackground(SystemColor.window);
            comment.setForeground(SystemColor.windowText);
            comment.setEnabled(true);
            comment.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Gets no text or icon here; it fills the left strip, 85 units wide, beside the
            // content column that starts near x 100.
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
        try
        {
            DUPositionComponent(checkboxCRC, 110, 103, 87, 8, oInsets);
            checkboxCRC.setText("Use CRC validation");
            checkboxCRC.setVerticalAlignment(SwingConstants.CENTER);
            checkboxCRC.setHorizontalAlignment(SwingConstants.LEFT);
            checkboxCRC.setVerticalTextPosition(SwingConstants.CENTER);
            checkboxCRC.setHorizontalTextPosition(SwingConstants.RIGHT);
            checkboxCRC.setBorderPainted(false);
            checkboxCRC.setMargin(new Insets(2, 2, 2, 2));
            checkboxCRC.setOpaque(true);
            checkboxCRC.setFont(oFont);
            checkboxCRC.setBackground(SystemColor.control);
            checkboxCRC.setForeground(SystemColor.windowText);
            checkboxCRC.setEnabled(true);
            checkboxCRC.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Read-only, disabled and excluded from focus requests, this text area acts as a
            // wrapped label for the CRC explanation, indented to x 121 under the checkbox at x
            // 110.
            DUPositionComponent(jtexta_1, 121, 115, 195, 19, oInsets);
            jtexta_1.setLineWrap(true);
            jtexta_1.setWrapStyleWord(true);
            jtexta_1.setText("When the database is restored, this will let the computer check that no information was corrupted.");
            jtexta_1.setEditable(false);
            jtexta_1.setRequestFocusEnabled(false);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(oFont);
            jtexta_1.setBackground(SystemColor.control);
            jtexta_1.setForeground(SystemColor.windowText);
            jtexta_1.setEnabled(false);
            jtexta_1.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return bRetValue;
    }
}
