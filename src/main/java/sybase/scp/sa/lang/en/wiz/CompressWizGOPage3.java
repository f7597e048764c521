/*
 * Builds the confirmation page of a database-compress wizard: a blank left-hand panel, a heading,
 * two read-only fields for the source and compressed file names, and a closing instruction. The
 * constructor runs create and then createTheForm, which fixes the page font before converting each
 * dialog-unit position to pixels through DUPositionComponent and DURectangle. The user cannot edit
 * the name fields, so outside code supplies their text through the public members. destroy
 * disposes or unlinks the page and exits the JVM when the page is marked as the main form.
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

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class CompressWizGOPage3 extends GOJPage
{
    /**
     * Becomes true only through setMainForm; destroy reads it to decide whether to end the JVM.
     */
    protected boolean __mainForm;
    
    /**
     * Public so other code can fill in the names, and transient so Java serialization skips them.
     */
    public transient JLabel jlabel1 = new JLabel();
    public transient JTextField textNewFname = new JTextField();
    public transient JTextField textFname = new JTextField();
    public transient JLabel jlabel_1 = new JLabel();
    public transient JLabel jlabel_2 = new JLabel();
    public transient JLabel jlabel_3 = new JLabel();
    
    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle(int lx, int lyTop, int lw, int lh)
    {
        final String alphabetChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "abcdefghijklmnopqrstuvwxyz";
        FontMetrics theExtent = getFontMetrics(getFont());
        // Integer division of stringWidth by 52 truncates the average character width to whole
        // pixels; null metrics give zero scales, which collapse every rectangle to (0, 0, 0, 0).
        final double pixelsPerDuX = theExtent != null 
                ? theExtent.stringWidth(alphabetChars) / alphabetChars.length() 
                : 0;
        final double pixelsPerDuY = theExtent != null 
                ? theExtent.getHeight() / 2.0 : 0.0;
        
        // With an average width of 6 px and a height of 14 px, (114, 35, 192, 12) becomes x
        // round(114*6/4)=171, y round(35*7/4)=61 (61.25), width 288 and height 21.
        int dX = (int)Math.round(lx * pixelsPerDuX / 4.0);
        int dY = (int)Math.round(lyTop * pixelsPerDuY / 4.0);
        int dWidth = (int)Math.round(lw * pixelsPerDuX / 4.0);
        int dHeight = (int)Math.round(lh * pixelsPerDuY / 4.0);
        return(new Rectangle(dX, dY, dWidth, dHeight));
    }
    
    public void DUPositionComponent(Component c, int lx, int ly, 
            int lw, int lh, Insets ins)
    {
        Rectangle r = DURectangle(lx, ly, lw, lh);
        
        // The page is placed at the origin; only child components are shifted by the left and top
        // insets.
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
        
        // createTheForm always runs because initOK starts true, and the method returns true unless
        // createTheForm throws.
        initOK = initOK && createTheForm();
        return initOK;
    }
    
    public synchronized boolean destroy()
    {
        // Casting through Object keeps the instanceof test legal for any superclass of GOJPage;
        // components that are not windows only release their native resources through
        // removeNotify.
        if ((Object) this instanceof Window) 
            ((Window) (Object) this).dispose();
        else 
            removeNotify();
        
        // Exits the process with status 0 after requesting collection and finalization, so destroy
        // does not return for a main form.
        if (this.isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    
    public CompressWizGOPage3()
    {
        // A failed build is only printed to standard error, which leaves a partly built page
        // rather than a failed construction.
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
        // Set before any positioning, since DURectangle scales from the page's font.
        Font fm = new Font("Dialog", Font.PLAIN, 12);
        setFont(fm);
        final boolean initSuccess = true;
        Insets dlgInsets = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        ResizePercentLayout resizePercentLayout1 = new ResizePercentLayout();
        this.setLayout(resizePercentLayout1);
        this.add(jlabel1);
        this.add(textNewFname);
        this.add(textFname);
        this.add(jlabel_1);
        this.add(jlabel_2);
        this.add(jlabel_3);
        DUPositionComponent(this, 0, 0, 314, 137, dlgInsets);
        // Each component has its own try block, so one failure does not stop the others from being
        // built.
        try
        {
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
            // Non-editable but enabled, so the name stays readable and selectable while only code
            // can change it; it sits under jlabel_2 at y 55.
            DUPositionComponent(textNewFname, 114, 69, 192, 12, dlgInsets);
            textNewFname.setHorizontalAlignment(SwingConstants.LEFT);
            textNewFname.setEditable(false);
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
            // The source name gets the same treatment and is shown under jlabel_1 at y 20.
            DUPositionComponent(textFname, 114, 35, 192, 12, dlgInsets);
            textFname.setHorizontalAlignment(SwingConstants.LEFT);
            textFname.setEditable(false);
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
            DUPositionComponent(jlabel_1, 105, 20, 182, 8, dlgInsets);
            jlabel_1.setText(
                "You are now ready to compress the Database:");
            jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel_1.setFont(fm);
            jlabel_1.setBackground(SystemColor.control);
            jlabel_1.setForeground(SystemColor.windowText);
            jlabel_1.setEnabled(true);
            jlabel_1.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            DUPositionComponent(jlabel_2, 105, 55, 182, 8, dlgInsets);
            jlabel_2.setText("The compressed file will be:");
            jlabel_2.setVerticalAlignment(SwingConstants.CENTER);
            jlabel_2.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel_2.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel_2.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel_2.setFont(fm);
            jlabel_2.setBackground(SystemColor.control);
            jlabel_2.setForeground(SystemColor.windowText);
            jlabel_2.setEnabled(true);
            jlabel_2.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Its bottom edge at 123 units stays inside the page height of 137.
            DUPositionComponent(jlabel_3, 105, 115, 182, 8, dlgInsets);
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
        // Every component gets the same all-zero rectangle once all bounds are set.
        resizePercentLayout1.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(textNewFname, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(textFname, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(jlabel_1, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(jlabel_2, new Rectangle(0, 0, 0, 0));
        resizePercentLayout1.setResizePercent(jlabel_3, new Rectangle(0, 0, 0, 0));
        return initSuccess;
    }
}
