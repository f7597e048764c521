/*
 * Builds a fixed-size form page asking what to do with the mirror log file. It offers three
 * mutually exclusive radio choices, a wrapped read-only prompt, a filename field with a Browse
 * button, and a bold label down the left edge. The constructor calls create, which calls
 * createTheForm. That method sets the font and layout, adds every child, and then places each one
 * through DUPositionComponent. DUPositionComponent turns dialog-unit coordinates into pixels with
 * DURectangle, using the page's current font metrics. The setMainForm flag decides whether destroy
 * also ends the whole program.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ChangeLogWizGOPage4 extends GOJPage {
    /**
     * Defaults to false. When set through setMainForm, a later call to destroy terminates the JVM
     * instead of only releasing this page.
     */
    protected boolean __mainForm;
    /**
     * Groups the three radio buttons so that selecting one clears the other two; nothing here
     * selects any of them, so the page starts with no choice made.
     */
    protected ButtonGroup checkboxGroup = new ButtonGroup();
    public transient JRadioButton btnNoChange = new JRadioButton();
    public transient JRadioButton btnNoLog = new JRadioButton();
    public transient JRadioButton btnRename = new JRadioButton();
    public transient JLabel label4 = new JLabel();
    public transient JButton buttonBrowse = new JButton();
    public transient JTextField textFname = new JTextField();
    public transient JLabel jlabel1 = new JLabel();
    /**
     * A text area rather than a label, so the long prompt can word-wrap across several lines
     * inside its fixed bounds.
     */
    public transient JTextArea labelRename = new JTextArea();

    public void setMainForm(boolean main)
    {
        __mainForm = main;
    }

    public boolean isMainForm()
    {
        return __mainForm;
    }

    /**
     * Uses short-circuit && so that later steps chained here would be skipped after a false
     * result; the constructor discards the returned value.
     */
    public boolean create() throws Exception
    {
        boolean ok = true;
        ok = ok && createTheForm();
        return ok;
    }
	
    /**
     * Synchronized on the page, so two threads cannot tear it down at once.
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
            // System.exit does not return, so the return true below is reached only when the page
            // is not the main form.
            System.exit(0);
        }
        return true;
    }
	
    public ChangeLogWizGOPage4()
    {
        try {
            // Any exception thrown while building is printed to standard error and swallowed, so
            // the constructor never throws and may leave a partly built page.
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
        // The font must be set before any DUPositionComponent call, because DURectangle measures
        // getFont() to size every component.
        setFont(form_font);
		
        // One copy of the border insets is taken and passed to every placement below, so each
        // child is shifted by the same left and top border.
        Insets borderInsets = (Insets) getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
		
        // Create an instance of the layout
        ResizePercentLayout mainLayout = new ResizePercentLayout();
        setLayout(mainLayout);

        // Create the components
        add(btnNoChange);
        add(btnNoLog);
        add(btnRename);
        add(label4);
        add(buttonBrowse);
        add(textFname);
        add(jlabel1);
        add(labelRename);

        // Set the size of the container
        DUPositionComponent(this, 0, 0, 312, 139, borderInsets);

        // Position the components
        try {
            // For example, if the 52-letter pattern measures 364 px and the line height is 15 px,
            // then x = round(7*110/4) = 193 and y = round(7.5*20/4) = 38. Width is round(7*175/4)
            // = 306 and height is round(7.5*10/4) = 19, before the inset is added.
            DUPositionComponent(btnNoChange, 110, 20, 175, 10, borderInsets);
            // Adding the button to checkboxGroup is what makes the three choices exclusive; a
            // button left out of the group could be selected alongside the others.
            this.checkboxGroup.add(btnNoChange);
            btnNoChange.setText("No change");
            btnNoChange.setVerticalAlignment(SwingConstants.CENTER);
            btnNoChange.setHorizontalAlignment(SwingConstants.LEFT);
            btnNoChange.setVerticalTextPosition(SwingConstants.CENTER);
            btnNoChange.setHorizontalTextPosition(SwingConstants.RIGHT);
            btnNoChange.setBorderPainted(false);
            btnNoChange.setMargin(new Insets(2, 2, 2, 2));
            btnNoChange.setOpaque(true);
            btnNoChange.setFont(form_font);
            btnNoChange.setBackground(SystemColor.control);
            btnNoChange.setForeground(SystemColor.windowText);
            btnNoChange.setEnabled(true);
            btnNoChange.setVisible(true);
        } catch (Exception e) {
            // Each component is configured in its own try block, so a failure on one prints a
            // stack trace and the remaining components are still placed.
            e.printStackTrace();
        }
        try {
            DUPositionComponent(btnNoLog, 110, 35, 175, 10, borderInsets);
            this.checkboxGroup.add(btnNoLog);
            btnNoLog.setText("No longer maintain a transaction log mirror");
            btnNoLog.setVerticalAlignment(SwingConstants.CENTER);
            btnNoLog.setHorizontalAlignment(SwingConstants.LEFT);
            btnNoLog.setVerticalTextPosition(SwingConstants.CENTER);
            btnNoLog.setHorizontalTextPosition(SwingConstants.RIGHT);
            btnNoLog.setBorderPainted(false);
            btnNoLog.setMargin(new Insets(2, 2, 2, 2));
            btnNoLog.setOpaque(true);
            btnNoLog.setFont(form_font);
            btnNoLog.setBackground(SystemColor.control);
            btnNoLog.setForeground(SystemColor.windowText);
            btnNoLog.setEnabled(true);
            btnNoLog.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(btnRename, 110, 50, 175, 10, borderInsets);
            this.checkboxGroup.add(btnRename);
            btnRename.setText("Rename the transaction log mirror");
            btnRename.setVerticalAlignment(SwingConstants.CENTER);
            btnRename.setHorizontalAlignment(SwingConstants.LEFT);
            btnRename.setVerticalTextPosition(SwingConstants.CENTER);
            btnRename.setHorizontalTextPosition(SwingConstants.RIGHT);
            btnRename.setBorderPainted(false);
            btnRename.setMargin(new Insets(2, 2, 2, 2));
            btnRename.setOpaque(true);
            btnRename.setFont(form_font);
            btnRename.setBackground(SystemColor.control);
            btnRename.setForeground(SystemColor.windowText);
            btnRename.setEnabled(true);
            btnRename.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The question sits at y=7, above the three radio buttons at y=20, 35 and 50, which
            // are spaced 15 dialog units apart.
            DUPositionComponent(label4, 100, 7, 179, 8, borderInsets);
            label4.setText("What do you wish to do with the mirror log file?");
            label4.setVerticalAlignment(SwingConstants.CENTER);
            label4.setHorizontalAlignment(SwingConstants.LEFT);
            label4.setVerticalTextPosition(SwingConstants.CENTER);
            label4.setHorizontalTextPosition(SwingConstants.RIGHT);
            label4.setFont(form_font);
            label4.setBackground(SystemColor.control);
            label4.setForeground(SystemColor.windowText);
            label4.setEnabled(true);
            label4.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The button's right edge, 249+57 = 306, lines up with the text field's right edge,
            // 123+183 = 306, within the page width of 312.
            DUPositionComponent(buttonBrowse, 249, 117, 57, 14, borderInsets);
            buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse.setText("Browse ...");
            buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
            buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
            buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
            buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
            buttonBrowse.setOpaque(true);
            buttonBrowse.setFont(form_font);
            buttonBrowse.setBackground(SystemColor.control);
            buttonBrowse.setForeground(SystemColor.controlText);
            buttonBrowse.setEnabled(true);
            buttonBrowse.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DUPositionComponent(textFname, 123, 102, 183, 12, borderInsets);
            textFname.setHorizontalAlignment(SwingConstants.LEFT);
            textFname.setOpaque(true);
            textFname.setFont(form_font);
            textFname.setBackground(SystemColor.window);
            textFname.setForeground(SystemColor.windowText);
            textFname.setEnabled(true);
            textFname.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // No text is set here. The label fills the left column from x=8 to x=93, leaving room
            // for every other component, all of which start at x=100 or beyond.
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
            // The prompt ends at y=65+34 = 99, just above the filename field at y=102. It is made
            // non-editable and disabled so the user cannot type into it.
            DUPositionComponent(labelRename, 123, 65, 185, 34, borderInsets);
            labelRename.setLineWrap(true);
            labelRename.setWrapStyleWord(true);
            labelRename.setText("What new path and filename do you want to use for the log mirror file? (If no path specified, the log mirror is stored in the same directory as the database.)");
            labelRename.setEditable(false);
            labelRename.setOpaque(true);
            labelRename.setFont(form_font);
            labelRename.setBackground(SystemColor.control);
            labelRename.setForeground(SystemColor.windowText);
            labelRename.setEnabled(false);
            labelRename.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set the resize behaviour
        mainLayout.setResizePercent(btnNoChange, new Rectangle(0, 0,
                                                               0, 0));
        mainLayout.setResizePercent(btnNoLog, new Rectangle(0, 0,
                                                            0, 0));
        mainLayout.setResizePercent(btnRename, new Rectangle(0, 0,
                                                             0, 0));
        mainLayout.setResizePercent(label4, new Rectangle(0, 0,
                                                          0, 0));
        mainLayout.setResizePercent(buttonBrowse, new Rectangle(0, 0,
                                                                0, 0));
        mainLayout.setResizePercent(textFname, new Rectangle(0, 0,
                                                             0, 0));
        mainLayout.setResizePercent(jlabel1, new Rectangle(0, 0,
                                                           0, 0));
        mainLayout.setResizePercent(labelRename, new Rectangle(0, 0,
                                                               0, 0));

        // result is never changed after its initialisation, so this method returns true unless an
        // exception escapes.
        return result;
    }
	
    // Converts dialog units (derived from the current font) into pixels
    public Rectangle DURectangle(int left, int top, int width,
                                 int height)
    {
        String pattern = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontMetrics = getFontMetrics(getFont());
        // stringWidth / length is integer division, so the average character width is truncated to
        // whole pixels before use. If no metrics are available, both units are 0 and every
        // coordinate becomes 0.
        double widthDU = ( fontMetrics != null ? (fontMetrics.stringWidth( pattern ) / pattern.length()) : 0);
        double heightDU = ( fontMetrics != null ? ((double) fontMetrics.getHeight() / 2) : 0 );
        // Dividing by 4 makes a horizontal unit a quarter of the average character width. Since
        // heightDU is already half the line height, a vertical unit is an eighth of the line
        // height.
        return new Rectangle( (int) Math.round( widthDU * left / 4 ),
                              (int) Math.round( heightDU * top / 4 ),
                              (int) Math.round( widthDU * width / 4 ),
                              (int) Math.round( heightDU * height / 4 ) );
    }

    public void DUPositionComponent(Component comp, int left, int top,
                                    int width, int height, Insets dlgInsets)
    {
        Rectangle rec = DURectangle( left, top, width, height );
        // The insets shift only children, because the page's own bounds are in its parent's
        // coordinates. A null inset skips the shift entirely.
        if ( (comp != this) && (dlgInsets != null) ) {
            rec.x += dlgInsets.left;
            rec.y += dlgInsets.top;
        }
        comp.setBounds( rec );
    }

} //end ChangeLogWizGOPage4
