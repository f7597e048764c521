/*
 * Builds the first page of a dbspace-creation wizard: a welcome text, a prompt and one text field
 * for the new dbspace name, plus a bold label in the left column. The constructor calls create,
 * which builds the form through createTheForm and then constructs an EventData for the page.
 * createTheForm sets the font first and uses no layout manager, so the pixel bounds that
 * DUPositionComponent computes from dialog units are the final positions. destroy releases the
 * page and ends the JVM when it is flagged as the main form.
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

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class DBSpaceWizGOPage1 extends GOJPage
{
    /**
     * Read only by destroy, where true means teardown ends the JVM.
     */
    protected boolean __mainForm;
    
    /**
     * Not transient, so these components take part in any Java serialization of the page; other
     * code reads the dbspace name from textField1.
     */
    public JLabel label1 = new JLabel();
    public JTextField textField1 = new JTextField();
    public JTextArea jtexta_1 = new JTextArea();
    public JLabel jlabel1 = new JLabel();
    
    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle(int lx, int lyTop, int lw, int lh)
    {
        final String alphabetChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "abcdefghijklmnopqrstuvwxyz";
        FontMetrics theExtent = getFontMetrics(getFont());
        // Integer division truncates the average width to whole pixels; with null metrics both
        // scales are zero.
        final double pixelsPerDuX = theExtent != null 
                ? theExtent.stringWidth(alphabetChars) / alphabetChars.length() 
                : 0;
        final double pixelsPerDuY = theExtent != null 
                ? theExtent.getHeight() / 2.0 : 0.0;
        
        // With an average width of 7 px and a height of 16 px, textField1 at (120, 65, 210, 12)
        // maps to x 210, y 130, width round(367.5)=368 and height 24.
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
        
        // The page keeps its raw origin; children are shifted by the left and top insets.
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
        
        // createTheForm always runs since initOK starts true, and it returns true unless it
        // throws; the EventData is built only after every component is in place, and a throw skips
        // it.
        initOK = initOK && createTheForm();
        new EventData(this);
        return initOK;
    }
    
    public synchronized boolean destroy()
    {
        // The Object cast lets the Window test compile for any superclass of GOJPage; other
        // components only drop their native peer through removeNotify.
        if ((Object) this instanceof Window) 
            ((Window) (Object) this).dispose();
        else 
            removeNotify();
        
        if (this.isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    
    public DBSpaceWizGOPage1()
    {
        try
        {
            // Build failures are printed and not rethrown, so construction always completes.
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
        Font fm;
        // Set before positioning, because DURectangle measures the page's current font.
        fm = new Font("Dialog", Font.PLAIN, 12);
        setFont(fm);
        boolean initSuccess = true;
        Insets dlgInsets = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With no layout manager, the bounds set below are never recomputed when the page resizes.
        this.setLayout(null);
        this.add(label1);
        this.add(textField1);
        this.add(jtexta_1);
        this.add(jlabel1);
        DUPositionComponent(this, 0, 0, 340, 136, dlgInsets);
        // Separate try blocks keep one failing component from stopping the rest.
        try
        {
            DUPositionComponent(label1, 100, 52, 145, 8, dlgInsets);
            label1.setText("What is the name of the new dbspace?");
            label1.setVerticalAlignment(SwingConstants.CENTER);
            label1.setHorizontalAlignment(SwingConstants.LEFT);
            label1.setVerticalTextPosition(SwingConstants.CENTER);
            label1.setHorizontalTextPosition(SwingConstants.RIGHT);
            label1.setFont(fm);
            label1.setBackground(SystemColor.control);
            label1.setForeground(SystemColor.windowText);
            label1.setEnabled(true);
            label1.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Its right edge at 330 units stays inside the page width of 340.
            DUPositionComponent(textField1, 120, 65, 210, 12, dlgInsets);
            textField1.setHorizontalAlignment(SwingConstants.LEFT);
            textField1.setOpaque(true);
            textField1.setFont(fm);
            textField1.setBackground(SystemColor.window);
            textField1.setForeground(SystemColor.windowText);
            textField1.setEnabled(true);
            textField1.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            DUPositionComponent(jtexta_1, 100, 15, 220, 16, dlgInsets);
            jtexta_1.setLineWrap(true);
            jtexta_1.setWrapStyleWord(true);
            jtexta_1.setText("Welcome to the Dbspace Creation wizard.  This wizard allows you to create a new database file (dbspace).");
            jtexta_1.setEditable(false);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(fm);
            jtexta_1.setBackground(SystemColor.control);
            jtexta_1.setForeground(SystemColor.windowText);
            // Disabled and non-editable, so the wrapped welcome text cannot take focus or be
            // changed.
            jtexta_1.setEnabled(false);
            jtexta_1.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        try
        {
            // Left-column label with its own bold font and fixed colours, which do not follow the
            // system colours used elsewhere on the page.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, dlgInsets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
            jlabel1.setBackground(new Color(204, 204, 204));
            jlabel1.setForeground(new Color(102, 102, 153));
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        return(initSuccess);
    }
}
