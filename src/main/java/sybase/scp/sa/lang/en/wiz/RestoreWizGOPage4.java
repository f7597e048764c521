/*
 * Builds a fixed-layout Swing page for renaming database spaces: an old-name and a new-name field
 * with Set and Remove buttons, a bordered panel underneath, and a read-only text area used as a
 * two-line caption. The constructor calls create, which runs createTheForm; that sets the font,
 * adds every control to a null layout, then positions each one in dialog units through
 * DUPositionComponent. DURectangle converts those units to pixels from the page's current font
 * metrics, so the font must be in place before anything is positioned. destroy disposes the page
 * or releases its peer and, if marked as the main form, also ends the JVM.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RestoreWizGOPage4 extends GOJPage
{
    /**
     * Read by destroy to decide whether releasing this page also terminates the process.
     */
    protected boolean __mainForm;
    public transient JLabel jlabel1 = new JLabel();
    public JLabel jlabel_1 = new JLabel();
    public JButton buttonSet = new JButton();
    public JButton buttonRemove = new JButton();
    public JPanel panel = new JPanel();
    public JTextField jtextf_oldName = new JTextField();
    public JTextField jtextf_newName = new JTextField();
    public JLabel jlabel_2 = new JLabel();
    public transient JTextArea jtexta_newName = new JTextArea();
    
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
        // Averaging over all 52 letters evens out narrow and wide glyphs.
        String baseString =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontMetrics = getFontMetrics(getFont());
        // Integer division truncates to whole pixels: a string width of 380 gives 380/52=7. With
        // that value the field at x=145 starts at round(145*7/4)=254 pixels. Null metrics make
        // both averages 0, which collapses every bounds to zero size at the origin.
        double avgWidth = (fontMetrics != null)? fontMetrics.stringWidth(baseString) /
        baseString.length() : 0; // get average (whole pixel) width of the chars
        // A line height of 15 gives 7.5 here, so the 16-unit caption height becomes
        // round(16*7.5/4)=30 pixels, two text lines.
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
        // Only child controls are offset by the border; the page's own bounds are used as
        // converted.
        if( comp != this )
        {
            if(insets != null)
            {
                // Shifts the converted rectangle right by the left inset and down by the top
                // inset.
                location.translate(insets.left, insets.top);
            }
        }
        // Effective only because the page uses a null layout; under a layout manager these bounds
        // would be recomputed.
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
     * Returns createTheForm's result unchanged; its exceptions reach the caller, which in the
     * constructor means they are printed.
     */
    public boolean create() throws Exception
    {
        return( true
        && createTheForm() );
    }
    
    public synchronized boolean destroy()
    {
        // Disposes when the page is a Window at runtime; otherwise removeNotify only frees its
        // native resources and the page stays usable.
        if( (Object)this instanceof Window )
            ((Window)(Object)this).dispose();
        else
            removeNotify();
        
        // gc, runFinalization and exit run only for the main form, in that order, and exit does
        // not return, so true is only seen for other pages.
        if( isMainForm() )
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    
    /**
     * Building happens inside construction; exceptions are reported to standard error and not
     * rethrown, so callers get an instance even if building stopped early.
     */
    public RestoreWizGOPage4()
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
        // Nothing assigns false, so a normal return is always true.
        boolean status = true;
        final Font font1 = new Font("Dialog", Font.PLAIN, 12);
        // Must come before any positioning, since every dialog-unit conversion measures this font.
        setFont(font1);
        // Copied once so all controls share the same border offset.
        Insets insets = (Insets)getInsets().clone();
        setBackground(SystemColor.control); setForeground(SystemColor.controlText);
        // Absolute positioning: the bounds set below are not recomputed by any layout manager.
        setLayout( null );
        add( jlabel1 );
        add( jlabel_1 );
        add( buttonSet );
        add( buttonRemove );
        // Set to simple full stripped border layout
        BorderLayout panel_border = new BorderLayout();
        
        // Zero gaps and a BorderLayout let one child cover the whole panel.
        panel.setLayout(panel_border);
        panel_border.setHgap(0);
        panel_border.setVgap(0);
        add( panel );
        add( jtextf_oldName );
        add( jtextf_newName );
        add( jlabel_2 );
        add( jtexta_newName );
        // Position the form itself
        DUPositionComponent(this,0,0,331,136,insets);
        try
        {
            // Per-control try blocks print a failure and carry on with the next control. This left
            // strip of 85 by 125 units has no text set here.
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
            // Prompt at the shared left edge x=100, one text line high.
            DUPositionComponent(jlabel_1,100,6,220,8,insets);
            jlabel_1.setText("You may rename some or all of the database spaces.");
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
        try
        {
            // Right column at x=271, level with the old-name field at y=21.
            DUPositionComponent(buttonSet,271,20,59,14,insets);
            buttonSet.setHorizontalAlignment(SwingConstants.CENTER);
            buttonSet.setText("Set");
            buttonSet.setVerticalAlignment(SwingConstants.CENTER);
            buttonSet.setHorizontalAlignment(SwingConstants.CENTER);
            buttonSet.setVerticalTextPosition(SwingConstants.CENTER);
            buttonSet.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Alt+S; Remove uses R.
            buttonSet.setMnemonic('S');
            buttonSet.setMargin(new Insets(2,14,2,14));
            buttonSet.setOpaque(true);
            buttonSet.setFont(font1);
            buttonSet.setBackground(SystemColor.control); buttonSet.setForeground(SystemColor.controlText);
            buttonSet.setEnabled(true);
            buttonSet.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Level with the new-name field at y=38, so each button sits beside one field.
            DUPositionComponent(buttonRemove,271,37,59,14,insets);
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
        // Refers to the same Font instance as font1.
        Font font2 = font1; // Set all fonts the same.
        try
        {
            // Fills the rest of the page: 100+230=330 wide and 54+81=135 tall, inside the 331 by
            // 136 form.
            DUPositionComponent(panel,100,54,230,81,insets);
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
            // Runs from x=145 to 266, clearing its label ending at 142 and the buttons at 271.
            DUPositionComponent(jtextf_oldName,145,21,121,12,insets);
            jtextf_oldName.setHorizontalAlignment(JTextField.LEFT);
            jtextf_oldName.setOpaque(true);
            jtextf_oldName.setFont(font1);
            jtextf_oldName.setBackground(SystemColor.window); jtextf_oldName.setForeground(SystemColor.windowText);
            jtextf_oldName.setEnabled(true);
            jtextf_oldName.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Same column and width as the old-name field, 17 units lower.
            DUPositionComponent(jtextf_newName,145,38,121,12,insets);
            jtextf_newName.setHorizontalAlignment(JTextField.LEFT);
            jtextf_newName.setOpaque(true);
            jtextf_newName.setFont(font1);
            jtextf_newName.setBackground(SystemColor.window); jtextf_newName.setForeground(SystemColor.windowText);
            jtextf_newName.setEnabled(true);
            jtextf_newName.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // 42 units wide, ending at x=142 before the fields start at 145.
            DUPositionComponent(jlabel_2,100,22,42,8,insets);
            jlabel_2.setText("Old name:");
            jlabel_2.setVerticalAlignment(SwingConstants.CENTER);
            jlabel_2.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel_2.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel_2.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel_2.setFont(font1);
            jlabel_2.setBackground(SystemColor.control); jlabel_2.setForeground(SystemColor.windowText);
            jlabel_2.setEnabled(true);
            jlabel_2.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // A text area instead of a label so the caption can wrap onto a second line within 42
            // by 16 units.
            DUPositionComponent(jtexta_newName,100,36,42,16,insets);
            jtexta_newName.setLineWrap(true);
            // Wrapping at word boundaries keeps words of the caption whole across the two lines.
            jtexta_newName.setWrapStyleWord(true);
            jtexta_newName.setText("New path and name:");
            // Read-only, so the user cannot edit the caption text.
            jtexta_newName.setEditable(false);
            // Dont allow focus to be transferred here
            jtexta_newName.setRequestFocusEnabled( false );
            jtexta_newName.setOpaque(true);
            jtexta_newName.setFont(font1);
            jtexta_newName.setBackground(SystemColor.control); jtexta_newName.setForeground(SystemColor.windowText);
            // Dont allow focus to be transferred here
            jtexta_newName.setEnabled(false);
            jtexta_newName.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        
        return status;
    }
}
