/*
 * Builds a fixed-size form page for resetting two log offsets, the starting offset and the current
 * relative offset. Each has a check box and a text field beneath it, with a wrapped read-only
 * explanation above them and a bold label on the left. The constructor runs create and then
 * createTheForm. That sets the font, adds the children and places each one through
 * DUPositionComponent, which converts dialog units to pixels with DURectangle from the current
 * font metrics. The flag set through setMainForm makes destroy end the program.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ChangeLogWizGOPage5 extends GOJPage {
    /**
     * Read only by destroy; false unless setMainForm(true) has been called.
     */
    protected boolean __mainForm;
    /**
     * The two check boxes are not grouped, so both offsets can be chosen together or neither.
     */
    public transient JCheckBox boxCurrentOffset = new JCheckBox();
    public transient JCheckBox boxStartingOffset = new JCheckBox();
    public transient JTextField textStartingOffset = new JTextField();
    public transient JTextField textCurrentOffset = new JTextField();
    public transient JLabel jlabel1 = new JLabel();
    /**
     * A text area used as a multi-line label so its long explanation wraps within the 200 by 35
     * unit box.
     */
    public transient JTextArea mlabel_1 = new JTextArea();

    public void setMainForm(boolean main)
    {
        __mainForm = main;
    }

    public boolean isMainForm()
    {
        return __mainForm;
    }

    public boolean create() throws Exception
    {
        // Returns whatever createTheForm returns; the constructor does not look at it.
        boolean ok = true;
        ok = ok && createTheForm();
        return ok;
    }
	
    /**
     * Closes a window-based page with dispose, and otherwise calls removeNotify to release the
     * native resources of a page held in some other container.
     */
    public synchronized boolean destroy()
    {
        // Dispose top-level windows; otherwise just release the native peer
        if ((Object) this instanceof Window) {
            ((Window) (Object) this).dispose();
        } else {
            removeNotify();
        }
        if (isMainForm()) {
            // The main form ends the program
            System.gc();
            System.runFinalization();
            // exit does not return, so a main-form page never reaches the return below.
            System.exit(0);
        }
        return true;
    }
	
    public ChangeLogWizGOPage5()
    {
        try {
            // A construction failure is printed to standard error rather than thrown, so callers
            // always get an object, possibly with some components missing.
            create();
        } catch (Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }
	
    public void processEvent(AWTEvent e)
    {
        super.processEvent(e);
    }
	
    private boolean createTheForm() throws Exception
    {
        boolean result = true;

        // Create the form itself
        Font form_font = new Font("Dialog", Font.PLAIN, 12);
        // Setting the font first matters, because every later placement measures getFont() to turn
        // dialog units into pixels.
        setFont(form_font);
		
        // The cloned insets are reused for every child placement below.
        Insets borderInsets = (Insets) getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
		
        // Create an instance of the layout
        ResizePercentLayout mainLayout = new ResizePercentLayout();
        setLayout(mainLayout);

        // Create the components
        add(boxCurrentOffset);
        add(boxStartingOffset);
        add(textStartingOffset);
        add(textCurrentOffset);
        add(jlabel1);
        add(mlabel_1);

        // Set the size of the container
        DUPositionComponent(this, 0, 0, 312, 139, borderInsets);

        // Position the components
        try {
            // Added first but drawn lower: this check box sits at y=90, below the starting-offset
            // group at y=54.
            DUPositionComponent(boxCurrentOffset, 115, 90, 155, 10, borderInsets);
            boxCurrentOffset.setText("Set the current relative log offset");
            boxCurrentOffset.setVerticalAlignment(SwingConstants.CENTER);
            boxCurrentOffset.setHorizontalAlignment(SwingConstants.LEFT);
            boxCurrentOffset.setVerticalTextPosition(SwingConstants.CENTER);
            boxCurrentOffset.setHorizontalTextPosition(SwingConstants.RIGHT);
            boxCurrentOffset.setBorderPainted(false);
            boxCurrentOffset.setMargin(new Insets(2, 2, 2, 2));
            boxCurrentOffset.setOpaque(true);
            boxCurrentOffset.setFont(form_font);
            boxCurrentOffset.setBackground(SystemColor.control);
            boxCurrentOffset.setForeground(SystemColor.windowText);
            boxCurrentOffset.setEnabled(true);
            boxCurrentOffset.setVisible(true);
        } catch (Exception e) {
            // A failure configuring one component only prints a stack trace; the following blocks
            // still run.
            e.printStackTrace();
        }
        try {
            DUPositionComponent(boxStartingOffset, 115, 54, 160, 10, borderInsets);
            boxStartingOffset.setText("Set the starting log offset");
            boxStartingOffset.setVerticalAlignment(SwingConstants.CENTER);
            boxStartingOffset.setHorizontalAlignment(SwingConstants.LEFT);
            boxStartingOffset.setVerticalTextPosition(SwingConstants.CENTER);
            boxStartingOffset.setHorizontalTextPosition(SwingConstants.RIGHT);
            boxStartingOffset.setBorderPainted(false);
            boxStartingOffset
                .setMargin(new Insets(2, 2, 2, 2));
            boxStartingOffset.setOpaque(true);
            boxStartingOffset.setFont(form_font);
            boxStartingOffset.setBackground(SystemColor.control);
            boxStartingOffset.setForeground(SystemColor.windowText);
            boxStartingOffset.setEnabled(true);
            boxStartingOffset.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The field is indented to x=130 under its check box at x=115 and placed 16 units
            // lower (70 against 54). The current-offset pair repeats this pattern at 90 and 106.
            DUPositionComponent(textStartingOffset, 130, 70, 90, 12, borderInsets);
            textStartingOffset.setHorizontalAlignment(SwingConstants.LEFT);
            textStartingOffset.setOpaque(true);
            textStartingOffset.setFont(form_font);
            textStartingOffset.setBackground(SystemColor.window);
            textStartingOffset
                .setForeground(SystemColor.windowText);
            textStartingOffset.setEnabled(true);
            textStartingOffset.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // With a 7.5 px vertical base, y = round(7.5*106/4) = round(198.75) = 199 px, plus the
            // top inset.
            DUPositionComponent(textCurrentOffset, 130, 106, 90, 12, borderInsets);
            textCurrentOffset.setHorizontalAlignment(SwingConstants.LEFT);
            textCurrentOffset.setOpaque(true);
            textCurrentOffset.setFont(form_font);
            textCurrentOffset.setBackground(SystemColor.window);
            textCurrentOffset
                .setForeground(SystemColor.windowText);
            textCurrentOffset.setEnabled(true);
            textCurrentOffset.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // No text is set on this bold label here; it takes the left column, x from 8 to 93,
            // clear of the other components, which start at x=100.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, borderInsets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Spans x from 100 to 300 inside the 312-unit width and ends at y=45, above the first
            // check box at y=54.
            DUPositionComponent(mlabel_1, 100, 10, 200, 35, borderInsets);
            mlabel_1.setLineWrap(true);
            mlabel_1.setWrapStyleWord(true);
            mlabel_1.setText("You can reset the transaction log starting offset and the current relative offset for use when reloading a SQL remote consolidated database. What is the new value you want to set?");
            mlabel_1.setEditable(false);
            mlabel_1.setOpaque(true);
            mlabel_1.setFont(form_font);
            mlabel_1.setBackground(SystemColor.control);
            mlabel_1.setForeground(SystemColor.windowText);
            // Non-editable and disabled, so the explanation cannot be typed into or changed by the
            // user.
            mlabel_1.setEnabled(false);
            mlabel_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set the resize behaviour
        mainLayout.setResizePercent(boxCurrentOffset, new Rectangle(0, 0,
                                                                    0, 0));
        mainLayout
            .setResizePercent(boxStartingOffset, new Rectangle(0, 0,
                                                               0, 0));
        mainLayout
            .setResizePercent(textStartingOffset, new Rectangle(0, 0,
                                                                0, 0));
        mainLayout
            .setResizePercent(textCurrentOffset, new Rectangle(0, 0,
                                                               0, 0));
        mainLayout.setResizePercent(jlabel1, new Rectangle(0, 0,
                                                           0, 0));
        mainLayout.setResizePercent(mlabel_1, new Rectangle(0, 0,
                                                            0, 0));

        // result is never reassigned, so a normal return is always true.
        return result;
    }
	
    // Converts dialog units (derived from the current font) into pixels
    public Rectangle DURectangle(int left, int top, int width,
                                 int height)
    {
        String pattern = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontMetrics = getFontMetrics(getFont());
        // Both operands are int, so the average letter width is truncated before it becomes a
        // double. For example, a pattern 364 px wide over 52 letters gives 7.
        double widthDU = ( fontMetrics != null ? (fontMetrics.stringWidth( pattern ) / pattern.length()) : 0);
        double heightDU = ( fontMetrics != null ? ((double) fontMetrics.getHeight() / 2) : 0 );
        // Each coordinate is scaled by its unit and divided by 4, then rounded. For instance, a
        // width of 155 with a 7 px base gives round(271.25) = 271 px.
        return new Rectangle( (int) Math.round( widthDU * left / 4 ),
                              (int) Math.round( heightDU * top / 4 ),
                              (int) Math.round( widthDU * width / 4 ),
                              (int) Math.round( heightDU * height / 4 ) );
    }

    public void DUPositionComponent(Component comp, int left, int top,
                                    int width, int height, Insets dlgInsets)
    {
        Rectangle rec = DURectangle( left, top, width, height );
        // Only children are shifted by the border insets, and only when insets were supplied; the
        // page's own bounds are left unshifted.
        if ( (comp != this) && (dlgInsets != null) ) {
            rec.x += dlgInsets.left;
            rec.y += dlgInsets.top;
        }
        comp.setBounds( rec );
    }

} //end ChangeLogWizGOPage5
