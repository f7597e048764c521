/*
 * Builds the second page of a database-compress wizard as a fixed Swing form. The page holds a
 * blank left-hand panel, a bold note, two prompt texts, two file-name fields each with a Browse
 * button beneath, and a closing instruction. The constructor calls create, which runs
 * createTheForm. That method sets the page font first, then adds each component and places it by
 * converting dialog-unit coordinates to pixels through DUPositionComponent and DURectangle, which
 * read the page's current font. No listeners are attached here, so other code reaches the fields
 * and buttons through the public members; destroy tears the page down and ends the JVM for a main
 * form.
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

public class CompressWizGOPage2 extends GOJPage
{
    /**
     * Set only through setMainForm and read only by destroy, where true makes teardown exit the
     * whole JVM; it starts as false.
     */
    protected boolean __mainForm;
    
    /**
     * Public so code outside the page can read the entered names and attach handlers; transient
     * keeps these components out of Java serialization of the page.
     */
    public transient JLabel jlabel1 = new JLabel();
    public transient JButton buttonBrowse = new JButton();
    public transient JTextField textNewFname = new JTextField();
    public transient JTextArea jtexta_in = new JTextArea();
    public transient JTextArea jtexta_which = new JTextArea();
    public transient JButton buttonBrowse0 = new JButton();
    public transient JTextField textFname = new JTextField();
    public transient JTextArea jtexta_1 = new JTextArea();
    public transient JLabel jlabel_3 = new JLabel();
    
    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle(int lx, int lyTop, int lw, int lh)
    {
        // The 52 letters give a total width that is averaged into one character width for the
        // font.
        final String alphabetChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "abcdefghijklmnopqrstuvwxyz";
        FontMetrics theExtent = getFontMetrics(getFont());
        // stringWidth and length both return int, so the division truncates to a whole pixel count
        // before widening to double; if the font metrics are null, both scales become zero and
        // every rectangle collapses to zero size at the origin.
        final double pixelsPerDuX = theExtent != null 
                ? theExtent.stringWidth(alphabetChars) / alphabetChars.length() 
                : 0;
        // One vertical unit is half a line height, and both scales are divided by 4 again below.
        final double pixelsPerDuY = theExtent != null 
                ? theExtent.getHeight() / 2.0 : 0.0;
        
        // With an average char width of 7 px and a height of 15 px, (8, 6, 85, 125) becomes x
        // round(8*7/4)=14, y round(6*7.5/4)=11 (11.25), width round(85*7/4)=149 (148.75), height
        // round(125*7.5/4)=234 (234.375).
        int dX = (int)Math.round(lx * pixelsPerDuX / 4.0);
        int dY = (int)Math.round(lyTop * pixelsPerDuY / 4.0);
        int dWidth = (int)Math.round(lw * pixelsPerDuX / 4.0);
        int dHeight = (int)Math.round(lh * pixelsPerDuY / 4.0);
        return(new Rectangle(dX, dY, dWidth, dHeight));
    }
    
    public void DUPositionComponent(Component c, int lx, int ly, 
            int lw, int lh, Insets ins)
    {
        // Each call converts afresh, so positions depend on the font set on the page at the time
        // of the call, not on the component's own font.
        Rectangle r = DURectangle(lx, ly, lw, lh);
        
        // The page itself keeps the raw origin; child components are shifted right and down by the
        // left and top insets, while width and height are not reduced by them.
        if (c != this && ins != null)
        {
            r.x += ins.left;
            r.y += ins.top;
        }
        
        c.setBounds(r);
    }
    
    public void setMainForm(boolean isMain)
    {
        this.__mainForm = isMain;
    }
    
    public boolean isMainForm()
    {
        return this.__mainForm;
    }
    
    public boolean create() throws Exception
    {
        boolean initOK = true;
        
        // Because initOK starts true, the short-circuit never skips createTheForm, and the result
        // is true unless it throws.
        initOK = initOK && createTheForm();
        return initOK;
    }
    
    public synchronized boolean destroy()
    {
        // The cast through Object lets the instanceof test compile whatever GOJPage extends; a
        // Window is disposed, and anything else only releases its native peer through
        // removeNotify.
        if ((Object) this instanceof Window) 
            ((Window) (Object) this).dispose();
        else 
            removeNotify();
        
        // For the main form, collection and finalization are requested before System.exit(0), so
        // in that case the method never returns.
        if (this.isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    
    public CompressWizGOPage2()
    {
        // Exceptions from building the form are printed to standard error and not rethrown, so a
        // page whose build failed is still constructed, possibly with only some components placed.
        try
        {
            create();
        }
        catch(Exception ex)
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
        // The font must be set before any DUPositionComponent call, because DURectangle measures
        // getFont() to scale every coordinate.
        Font fm = new Font("Dialog", Font.PLAIN, 12);
        setFont(fm);
        final boolean initSuccess = true;
        // A copy of the insets is taken once, so every component below is offset by the same
        // values.
        Insets dlgInsets = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // Installed before the components are added; each component's resize rectangle is
        // registered only after all bounds are set.
        ResizePercentLayout resizePercentLayout1 = new ResizePercentLayout();
        this.setLayout(resizePercentLayout1);
        this.add(jlabel1);
        this.add(buttonBrowse);
        this.add(textNewFname);
        this.add(jtexta_in);
        this.add(jtexta_which);
        this.add(buttonBrowse0);
        this.add(textFname);
        this.add(jtexta_1);
        this.add(jlabel_3);
        // Page size of 328 by 139 units; the insets are not applied to the page itself.
        DUPositionComponent(this, 0, 0, 328, 139, dlgInsets);
        // Each component is configured in its own try block, so an exception in one is printed and
        // the rest are still built.
        try
        {
            // Opaque label with no text spanning the left column (x 8 to 93 units); every other
            // component starts at x 100 or more, to its right.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, dlgInsets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel1.setOpaque(true);
            jlabel1.setFont(fm);
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Sits just below textNewFname (y 99, height 12) and ends at x 310 like that field, so
            // it reads as that field's Browse button.
            DUPositionComponent(buttonBrowse, 250, 113, 60, 14, dlgInsets);
            buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse.setText("Browse...");
            buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
            buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
            buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
            buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
            buttonBrowse.setOpaque(true);
            buttonBrowse.setFont(fm);
            buttonBrowse.setBackground(SystemColor.control);
            buttonBrowse.setForeground(SystemColor.controlText);
            buttonBrowse.setEnabled(true);
            buttonBrowse.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            DUPositionComponent(textNewFname, 110, 99, 200, 12, dlgInsets);
            textNewFname.setHorizontalAlignment(SwingConstants.LEFT);
            textNewFname.setOpaque(true);
            textNewFname.setFont(fm);
            textNewFname.setBackground(SystemColor.window);
            textNewFname.setForeground(SystemColor.windowText);
            textNewFname.setEnabled(true);
            textNewFname.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Non-editable, borderless, disabled text area used as a word-wrapped prompt; being
            // disabled, it also cannot take focus.
            DUPositionComponent(jtexta_in, 101, 80, 209, 16, dlgInsets);
            jtexta_in.setLineWrap(true);
            jtexta_in.setWrapStyleWord(true);
            jtexta_in.setText("In which directory and filename do you want " +
                "to store the compressed database?");
            jtexta_in.setEditable(false);
            jtexta_in.setBorder(null);
            jtexta_in.setOpaque(true);
            jtexta_in.setFont(fm);
            jtexta_in.setBackground(SystemColor.control);
            jtexta_in.setForeground(SystemColor.windowText);
            jtexta_in.setEnabled(false);
            jtexta_in.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Prompt for the source file, above textFname (y 48) and buttonBrowse0 (y 62); the
            // target prompt, field and button repeat this stack lower down at y 80, 99 and 113.
            DUPositionComponent(jtexta_which, 101, 28, 214, 16, dlgInsets);
            jtexta_which.setLineWrap(true);
            jtexta_which.setWrapStyleWord(true);
            jtexta_which.setText("Which Adaptive Server Anywhere database " +
                "file do you wish to compress?");
            jtexta_which.setEditable(false);
            jtexta_which.setBorder(null);
            jtexta_which.setOpaque(true);
            jtexta_which.setFont(fm);
            jtexta_which.setBackground(SystemColor.control);
            jtexta_which.setForeground(SystemColor.windowText);
            jtexta_which.setEnabled(false);
            jtexta_which.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            DUPositionComponent(buttonBrowse0, 250, 62, 60, 14, dlgInsets);
            buttonBrowse0.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse0.setText("Browse...");
            buttonBrowse0.setVerticalAlignment(SwingConstants.CENTER);
            buttonBrowse0.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse0.setVerticalTextPosition(SwingConstants.CENTER);
            buttonBrowse0.setHorizontalTextPosition(SwingConstants.RIGHT);
            buttonBrowse0.setMargin(new Insets(2, 14, 2, 14));
            buttonBrowse0.setOpaque(true);
            buttonBrowse0.setFont(fm);
            buttonBrowse0.setBackground(SystemColor.control);
            buttonBrowse0.setForeground(SystemColor.controlText);
            buttonBrowse0.setEnabled(true);
            buttonBrowse0.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Editable field for the source file name; no listener is attached here, so other code
            // reads its text through the public field.
            DUPositionComponent(textFname, 110, 48, 200, 12, dlgInsets);
            textFname.setHorizontalAlignment(SwingConstants.LEFT);
            textFname.setOpaque(true);
            textFname.setFont(fm);
            textFname.setBackground(SystemColor.window);
            textFname.setForeground(SystemColor.windowText);
            textFname.setEnabled(true);
            textFname.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Bold note across the top of the right side; unlike the other two prompts, its border
            // is not removed.
            DUPositionComponent(jtexta_1, 100, 6, 217, 16, dlgInsets);
            jtexta_1.setLineWrap(true);
            jtexta_1.setWrapStyleWord(true);
            jtexta_1.setText("All filenames entered are relative to the " +
                "machine running the server.");
            jtexta_1.setEditable(false);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(new Font("Dialog", Font.BOLD, 12));
            jtexta_1.setBackground(SystemColor.control);
            jtexta_1.setForeground(SystemColor.windowText);
            jtexta_1.setEnabled(false);
            jtexta_1.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // At y 130 with height 8 it ends at 138 units, just inside the page height of 139.
            DUPositionComponent(jlabel_3, 101, 130, 182, 8, dlgInsets);
            jlabel_3.setText("Click Finish to compress the database file.");
            jlabel_3.setVerticalAlignment(SwingConstants.CENTER);
            jlabel_3.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel_3.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel_3.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel_3.setFont(fm);
            jlabel_3.setBackground(SystemColor.control);
            jlabel_3.setForeground(SystemColor.windowText);
            jlabel_3.setEnabled(true);
            jlabel_3.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        // All nine components get the same all-zero rectangle, registered after their bounds are
        // set.
        resizePercentLayout1.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(buttonBrowse, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(textNewFname, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(jtexta_in, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(jtexta_which, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(buttonBrowse0, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(textFname, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(jlabel_3, new Rectangle(0, 0, 0, 0));
        return initSuccess;
    }
}
