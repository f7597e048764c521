/*
 * Builds a fixed-layout Swing page that asks which archive devices to restore a database from: a
 * prompt, a device-name field with Add and Remove buttons, a bordered panel below them, and a
 * checkbox. The constructor calls create, which runs createTheForm; that sets the font, adds every
 * control to a null layout, then places each one through DUPositionComponent, which turns
 * dialog-unit rectangles into pixels with DURectangle. DURectangle scales by the page's current
 * font metrics, so the font has to be set before any control is placed. destroy releases the page
 * and, when the main-form flag is set, ends the whole JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RestoreWizGOPage3 extends GOJPage
{
    /**
     * Changed only through setMainForm; when true, destroy exits the process instead of just
     * releasing this page.
     */
    protected boolean __mainForm;
    public transient JLabel jlabel1 = new JLabel();
    public JLabel labelArchive = new JLabel();
    public JButton buttonAdd = new JButton();
    public JButton buttonRemove = new JButton();
    public JPanel panel = new JPanel();
    public JCheckBox checkboxCatOnly = new JCheckBox();
    public JTextField jtextf_deviceName = new JTextField();
    public JLabel jlabel_1 = new JLabel();
    
    /**
     * Convert logical dialog units to screen units
     *
     * @param xVal for converting Dialog Units(x) to pixels (ostensibly along the x-axis)
     * @param yVal for converting Dialog Units(y) to pixels (ostensibly along the y-axis)
     * @param wVal value for converting Width in dialog Units(w) to pixels
     * @param hVal value for converting Height in dialog Units(h) to pixels
     */
    public Rectangle DURectangle(int xVal, int yVal, int wVal, int hVal)
    {
        // The average width is taken over the 52 upper- and lower-case letters rather than a
        // single character.
        String baseString =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontMetrics = getFontMetrics(getFont());
        // Both operands are ints, so the division truncates before widening to double: a 364-pixel
        // string gives exactly 7, and so does 370. Then x=100 becomes round(100*7/4)=175 pixels.
        // With no metrics both averages are 0 and every rectangle becomes 0,0,0,0.
        double avgWidth = (fontMetrics != null)? fontMetrics.stringWidth(baseString) /
        baseString.length() : 0; // get average (whole pixel) width of the chars
        // Half the line height, divided by 4 below, makes one vertical unit an eighth of the line
        // height: a height of 16 gives 8 here, so y=6 maps to round(6*8/4)=12 pixels and a height
        // of 8 units to 16 pixels, one text line.
        double avgHght  = (fontMetrics != null)? (double)fontMetrics.getHeight() / 2 : 0;
        // MS Dialog units are 4x characters widths but get pixels
        // so factor in using the actual font heights rather than moderate them.
        return new Rectangle((int)Math.round((double)xVal * avgWidth / 4),
                                (int)Math.round((double)yVal * avgHght/ 4),
                                (int)Math.round((double)wVal * avgWidth / 4),
                                (int)Math.round((double)hVal * avgHght / 4));
    }
    
         /**
     * Position components based on MS conventions
     * using dialog units rather than explicit pixel offsets
     * Logical Dialog units must be converted to screen units
     * as different fonts will impact on this conversion
     * @param comp component
     * @param x coordinate
     * @param y coordinate
     * @param w width
     * @param h height
     * @param insets components borders
     */
    public void DUPositionComponent(Component comp, int x, int y, int w, int h,
                                                                Insets insets)
    {
        // do a conversion between MS dialog units and pixels
        // MS units are based on a 4x char units horizontally and 8y char units vertically
        Rectangle location = DURectangle(x, y, w, h);
        // The form itself keeps its unshifted bounds; only its children are pushed inside the
        // border.
        if( comp != this )
        {
            if(insets != null)
            {
                // translate adds the offsets, so a converted origin of (175,12) with insets left 4
                // and top 20 ends at (179,32).
                location.translate(insets.left, insets.top);
            }
        }
        // This is the only placement step; it holds because createTheForm sets a null layout, so
        // no layout manager overrides these bounds.
        comp.setBounds(location);
    }
            
    public void setMainForm( boolean aFlag )
    {
        __mainForm = aFlag;
    }
    
    public boolean isMainForm()
    {
        return __mainForm;
    }
    
    
    /**
     * The leading true has no effect: create returns what createTheForm returns and passes its
     * exceptions on to the caller.
     */
    public boolean create() throws Exception
    {
        return( true
        && createTheForm() );
    }
    
    public synchronized boolean destroy()
    {
        // The Object cast lets the instanceof test compile whatever the superclass is; a Window is
        // disposed, any other component only gives up its native peer through removeNotify.
        if( (Object)this instanceof Window )
            ((Window)(Object)this).dispose();
        else
            removeNotify();
        
        // gc and runFinalization run before exit so pending finalizers get a chance; true is
        // returned only when the process keeps running.
        if( isMainForm() )
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    
    /**
     * The page is fully built during construction; any exception from create is printed to
     * standard error and swallowed, so a partly built page can still be returned.
     */
    public RestoreWizGOPage3()
    {
        super();
        try
        {
            create();
        }
        catch(Exception e)
        {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }
    
    public void processEvent(AWTEvent e)
    {
        super.processEvent( e );
    }
    
    private boolean createTheForm() throws Exception
    {
        // Never set to false, so the result is true unless an exception escapes outside the
        // per-control try blocks.
        boolean status = true;
        // Set on the page before any DUPositionComponent call because DURectangle reads getFont;
        // changing the size here rescales every position and size on the page.
        final Font font1 = new Font("Dialog", Font.PLAIN, 12);
        setFont(font1);
        // A copy, so every control is offset by the same border values taken before the form's own
        // bounds are set.
        Insets insets = (Insets)getInsets().clone();
        setBackground(SystemColor.control); setForeground(SystemColor.controlText);
        // With no layout manager the bounds from DUPositionComponent are final; adding one would
        // discard them.
        setLayout( null );
        // Controls are added before being placed; the add order also sets their z-order if
        // rectangles overlap.
        add( jlabel1 );
        add( labelArchive );
        add( buttonAdd );
        add( buttonRemove );
        // Set to simple full stripped border layout
        BorderLayout panel_border = new BorderLayout();
        
        // A BorderLayout with zero gaps lets a single child fill the panel edge to edge.
        panel.setLayout(panel_border);
        panel_border.setHgap(0);
        panel_border.setVgap(0);
        add( panel );
        add( checkboxCatOnly );
        add( jtextf_deviceName );
        add( jlabel_1 );
        // Position the form itself
        DUPositionComponent(this,0,0,331,137,insets);
        try
        {
            // Each control sits in its own try so a failure configuring one is printed and the
            // rest are still built. This label takes a tall strip on the left, 85 by 125 units,
            // and gets no text here.
            DUPositionComponent(jlabel1,8,6,85,125,insets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel1.setOpaque(true);
            jlabel1.setFont(font1);
            jlabel1.setBackground(SystemColor.control); jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // x=100 is the left edge shared by every control except jlabel1; the prompt is one
            // text line high.
            DUPositionComponent(labelArchive,100,6,220,8,insets);
            labelArchive.setText("Which archive device(s) will you restore the database from?");
            labelArchive.setVerticalAlignment(SwingConstants.CENTER);
            labelArchive.setHorizontalAlignment(SwingConstants.LEFT);
            labelArchive.setVerticalTextPosition(SwingConstants.CENTER);
            labelArchive.setHorizontalTextPosition(SwingConstants.RIGHT);
            labelArchive.setFont(font1);
            labelArchive.setBackground(SystemColor.control); labelArchive.setForeground(SystemColor.windowText);
            labelArchive.setEnabled(true);
            labelArchive.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Add is in the right column at x=272, level with the device-name field at y=21 and
            // its label at y=22.
            DUPositionComponent(buttonAdd,272,21,59,14,insets);
            buttonAdd.setHorizontalAlignment(SwingConstants.CENTER);
            buttonAdd.setText("Add");
            buttonAdd.setVerticalAlignment(SwingConstants.CENTER);
            buttonAdd.setHorizontalAlignment(SwingConstants.CENTER);
            buttonAdd.setVerticalTextPosition(SwingConstants.CENTER);
            buttonAdd.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Alt+A; Remove uses R and the checkbox e, so each mnemonic key on this page is
            // different.
            buttonAdd.setMnemonic('A');
            buttonAdd.setMargin(new Insets(2,14,2,14));
            buttonAdd.setOpaque(true);
            buttonAdd.setFont(font1);
            buttonAdd.setBackground(SystemColor.control); buttonAdd.setForeground(SystemColor.controlText);
            buttonAdd.setEnabled(true);
            buttonAdd.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Stacked 16 units below Add, at the top edge of the panel.
            DUPositionComponent(buttonRemove,272,37,59,14,insets);
            buttonRemove.setHorizontalAlignment(SwingConstants.CENTER);
            buttonRemove.setText("Remove");
            buttonRemove.setVerticalAlignment(SwingConstants.CENTER);
            buttonRemove.setHorizontalAlignment(SwingConstants.CENTER);
            buttonRemove.setVerticalTextPosition(SwingConstants.CENTER);
            buttonRemove.setHorizontalTextPosition(SwingConstants.RIGHT);
            buttonRemove.setMnemonic('R');
            buttonRemove.setMargin(new Insets(2,14,2,14));
            buttonRemove.setOpaque(true);
            buttonRemove.setFont(font1);
            buttonRemove.setBackground(SystemColor.control); buttonRemove.setForeground(SystemColor.controlText);
            buttonRemove.setEnabled(true);
            buttonRemove.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        // font2 is the same object as font1, not a copy.
        Font font2 = font1; // Set all fonts the same.
        try
        {
            // The window-coloured background sets the panel apart from the control-coloured form;
            // it spans y=37 to 111.
            DUPositionComponent(panel,100,37,170,74,insets);
            panel.setOpaque(true);
            panel.setFont(font2);
            panel.setBackground(SystemColor.window); panel.setForeground(SystemColor.windowText);
            panel.setEnabled(true);
            panel.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Placed at y=118, below the panel's bottom edge at 37+74=111.
            DUPositionComponent(checkboxCatOnly,100,118,155,8,insets);
            checkboxCatOnly.setText("Restore only the backup header record");
            checkboxCatOnly.setVerticalAlignment(SwingConstants.CENTER);
            checkboxCatOnly.setHorizontalAlignment(SwingConstants.LEFT);
            checkboxCatOnly.setVerticalTextPosition(SwingConstants.CENTER);
            checkboxCatOnly.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Only the box and its text are drawn, with no surrounding border.
            checkboxCatOnly.setBorderPainted(false);
            checkboxCatOnly.setMnemonic('e');
            checkboxCatOnly.setMargin(new Insets(2,2,2,2));
            checkboxCatOnly.setOpaque(true);
            checkboxCatOnly.setFont(font1);
            checkboxCatOnly.setBackground(SystemColor.control); checkboxCatOnly.setForeground(SystemColor.windowText);
            checkboxCatOnly.setEnabled(true);
            checkboxCatOnly.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Fills the gap between its label, which ends at 100+53=153, and Add at 272:
            // 154+117=271.
            DUPositionComponent(jtextf_deviceName,154,21,117,12,insets);
            jtextf_deviceName.setHorizontalAlignment(JTextField.LEFT);
            jtextf_deviceName.setOpaque(true);
            jtextf_deviceName.setFont(font1);
            jtextf_deviceName.setBackground(SystemColor.window); jtextf_deviceName.setForeground(SystemColor.windowText);
            jtextf_deviceName.setEnabled(true);
            jtextf_deviceName.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            DUPositionComponent(jlabel_1,100,22,53,8,insets);
            jlabel_1.setText("Device name:");
            jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel_1.setFont(font1);
            jlabel_1.setBackground(SystemColor.control); jlabel_1.setForeground(SystemColor.windowText);
            jlabel_1.setEnabled(true);
            jlabel_1.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        
        return status;
    }
}
