/*
 * Builds a fixed-layout Swing page for showing and editing permanent option settings of a user or
 * database, with a name field, an options combo box, a panel reserved for a list, a value field
 * and action buttons. The constructor calls create, which calls createTheForm to add every control
 * and give each absolute bounds. Those bounds are written in dialog units and turned into pixels
 * by DURectangle, which measures the current font, so the font must be set before any positioning.
 * DUPositionComponent applies each rectangle and shifts child components past the container
 * insets. The main-form flag decides whether destroy also shuts down the JVM.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UserOptionsDlgGO extends GOJPage {
    /**
     * When true, destroy exits the whole process after releasing the page; it defaults to false
     * until setMainForm is called.
     */
    protected boolean __mainForm;

    /* Converts dialog units into pixels based on the current font metrics. */
    public Rectangle DURectangle(int x, int y, int w, int h) {
        // Averaging the width of all 52 letters gives a typical character width that serves as the
        // horizontal base unit.
        String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics(getFont());
        // stringWidth(s)/s.length() is integer division, so the average is truncated before
        // widening to double; with no font metrics both units are 0 and every rectangle collapses
        // to zero size at the origin.
        double qw = fm != null ? fm.stringWidth(s)/s.length() : 0;
        double qh = fm != null ? fm.getHeight()/2.0 : 0;
        // One horizontal dialog unit is qw/4 and one vertical unit is a quarter of half the font
        // height; e.g. qw=6 and height 16 (qh=8) turn (12,160,30,10) into x=18, y=320, w=45, h=20.
        return new Rectangle(
            (int)Math.round(qw*x/4.0),
            (int)Math.round(qh*y/4.0),
            (int)Math.round(qw*w/4.0),
            (int)Math.round(qh*h/4.0));
    }

    public void DUPositionComponent(Component c,
                                    int x, int y, int w, int h,
                                    Insets in) {
        Rectangle r = DURectangle(x, y, w, h);
        // The page itself is placed in its parent's coordinates and is not shifted, while children
        // live in this container's coordinates and are moved past its border; null insets mean no
        // shift.
        if(c != (Component)this && in != null) {
            r.x += in.left;
            r.y += in.top;
        }
        c.setBounds(r);
    }


    public void setMainForm(boolean b) {
        __mainForm = b;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    public boolean create() throws Exception {
        boolean success = true;
        // The short-circuit && skips later build steps once one reports failure, and create passes
        // createTheForm's result straight back.
        success =     success && createTheForm();
        return success;
    }

    public synchronized boolean destroy() {
        // The cast through Object lets the check compile whatever GOJPage extends; a window is
        // disposed, anything else only has its native peer released through removeNotify.
        if(((Object)this) instanceof java.awt.Window)
            ((java.awt.Window)(Object)this).dispose();
        else removeNotify();
        // For the main form the method never returns: it runs garbage collection and finalization
        // and then exits with status 0.
        if(isMainForm()==true) {
            System.gc();
            System.runFinalization();
            System.exit (0);
            }
        return true;
    }

    public UserOptionsDlgGO() {
        try {
            // The form is built at construction, and any exception is printed to standard error
            // and swallowed, so the object can exist with a partly built form.
            create();
        } catch(Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    public void processEvent(AWTEvent e) {
        // Adds nothing to the superclass handling, so every event goes through GOJPage unchanged.
        super.processEvent(e);
    }

    /* BEGIN:DECLARATION_SECTION */
    public transient JLabel label_2 = new JLabel();
    /**
     * Controls are public so other code can fill and read them, and transient so serialization
     * skips them.
     */
    public transient JTextField textValue = new JTextField();
    public transient JTextField textName = new JTextField();
    public transient JLabel label_4 = new JLabel();
    public transient JLabel label_3 = new JLabel();
    public transient JLabel label_1 = new JLabel();
    public transient JButton addBtn = new JButton();
    public transient JButton buttonPermanent = new JButton();
    public transient JButton buttonTemporary = new JButton();
    public transient JButton buttonClose = new JButton();
    public transient JComboBox choiceType = new JComboBox();
    /**
     * Starts empty; createTheForm gives it a BorderLayout and a large area in the middle of the
     * form.
     */
    public transient JPanel panel_multiList = new JPanel();
    public transient JSeparator jsep_1 = new JSeparator();
    /**
     * A text area is used instead of a label so the long note wraps across lines.
     */
    public transient JTextArea selfLabel = new JTextArea();
    /* END:DECLARATION_SECTION */

    private boolean createTheForm() throws Exception {
        // The font is set before any DUPositionComponent call because DURectangle measures
        // getFont(); a different font changes every pixel bound.
        Font useFont=new Font("Dialog",Font.PLAIN,12);
        setFont(useFont);
        boolean success = true;
        // A cloned copy of the insets is used for all positioning, so the offsets stay the same
        // throughout the build.
        Insets in = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With no layout manager, the bounds set by DUPositionComponent are final and nothing is
        // resized when the page changes size.
        setLayout( null );
        add(label_2);
        add(textValue);
        add(textName);
        add(label_4);
        add(label_3);
        add(label_1);
        add(addBtn);
        add(buttonPermanent);
        add(buttonTemporary);
        add(buttonClose);
        add(choiceType);
        add(panel_multiList);
        add(jsep_1);
        add(selfLabel);
        // Zero gaps let a component added to this panel's center fill the whole panel.
        BorderLayout borderLayout_1 = new BorderLayout();
        panel_multiList.setLayout(borderLayout_1);
        borderLayout_1.setHgap(0);
        borderLayout_1.setVgap(0);
        // The page is sized to 359 by 207 dialog units; passing this as the component means insets
        // are not added.
        DUPositionComponent(this, 0, 0, 359, 207, in);
        Font subUseFont = useFont;
        // Each control is set up in its own try block, so a failure is printed and the remaining
        // controls are still built; success is never set to false in any block.
        try {
        // The name row sits at vertical unit 15 and the value row at 159, with the list panel
        // filling units 32 to 152 between them.
        DUPositionComponent(label_2, 12, 160, 30, 10, in);
        label_2.setText("Value:");
        label_2.setVerticalAlignment(SwingConstants.CENTER);
        label_2.setHorizontalAlignment(SwingConstants.LEFT);
        label_2.setVerticalTextPosition(SwingConstants.CENTER);
        label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
        label_2.setAutoscrolls(false);
        label_2.setDoubleBuffered(false);
        label_2.setFont(subUseFont);
        label_2.setBackground(SystemColor.control);
        label_2.setForeground(SystemColor.windowText);
        label_2.setEnabled(true);
        label_2.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(textValue, 40, 159, 139, 12, in);
        textValue.setHorizontalAlignment(SwingConstants.LEFT);
        textValue.setOpaque(true);
        textValue.setDoubleBuffered(false);
        textValue.setFont(subUseFont);
        textValue.setBackground(SystemColor.window);
        textValue.setForeground(SystemColor.windowText);
        textValue.setEnabled(true);
        textValue.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        // This field starts at horizontal unit 45, five units further right than the value field
        // at 40.
        DUPositionComponent(textName, 45, 15, 115, 12, in);
        textName.setHorizontalAlignment(SwingConstants.LEFT);
        textName.setOpaque(true);
        textName.setDoubleBuffered(false);
        textName.setFont(subUseFont);
        textName.setBackground(SystemColor.window);
        textName.setForeground(SystemColor.windowText);
        textName.setEnabled(true);
        textName.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(label_4, 12, 1, 271, 10, in);
        label_4.setText("The following are the permanent option settings for the user or database:");
        label_4.setVerticalAlignment(SwingConstants.CENTER);
        label_4.setHorizontalAlignment(SwingConstants.LEFT);
        label_4.setVerticalTextPosition(SwingConstants.CENTER);
        label_4.setHorizontalTextPosition(SwingConstants.RIGHT);
        label_4.setAutoscrolls(false);
        label_4.setDoubleBuffered(false);
        label_4.setFont(subUseFont);
        label_4.setBackground(SystemColor.control);
        label_4.setForeground(SystemColor.windowText);
        label_4.setEnabled(true);
        label_4.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(label_3, 12, 15, 30, 10, in);
        label_3.setText("Name:");
        label_3.setVerticalAlignment(SwingConstants.CENTER);
        label_3.setHorizontalAlignment(SwingConstants.LEFT);
        label_3.setVerticalTextPosition(SwingConstants.CENTER);
        label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
        label_3.setAutoscrolls(false);
        label_3.setDoubleBuffered(false);
        label_3.setFont(subUseFont);
        label_3.setBackground(SystemColor.control);
        label_3.setForeground(SystemColor.windowText);
        label_3.setEnabled(true);
        label_3.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(label_1, 165, 15, 31, 10, in);
        label_1.setText("Options:");
        label_1.setVerticalAlignment(SwingConstants.CENTER);
        label_1.setHorizontalAlignment(SwingConstants.LEFT);
        label_1.setVerticalTextPosition(SwingConstants.CENTER);
        label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        label_1.setAutoscrolls(false);
        label_1.setDoubleBuffered(false);
        label_1.setFont(subUseFont);
        label_1.setBackground(SystemColor.control);
        label_1.setForeground(SystemColor.windowText);
        label_1.setEnabled(true);
        label_1.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(addBtn, 186, 159, 52, 12, in);
        addBtn.setHorizontalAlignment(SwingConstants.CENTER);
        addBtn.setText("New...");
        addBtn.setVerticalAlignment(SwingConstants.CENTER);
        addBtn.setHorizontalAlignment(SwingConstants.CENTER);
        addBtn.setVerticalTextPosition(SwingConstants.CENTER);
        addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        // The action command equals the button text, so a listener can tell the buttons apart by
        // these strings.
        addBtn.setActionCommand("New...");
        // A 14-pixel left and right margin pads the text inside the 12-unit-high button.
        addBtn.setMargin(new Insets(2, 14, 2, 14));
        addBtn.setAutoscrolls(false);
        addBtn.setOpaque(true);
        addBtn.setDoubleBuffered(false);
        addBtn.setFont(subUseFont);
        addBtn.setBackground(SystemColor.control);
        addBtn.setForeground(SystemColor.controlText);
        addBtn.setEnabled(true);
        addBtn.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        // The three action buttons share column 251 and are stacked 15 units apart at vertical
        // units 159, 174 and 189.
        DUPositionComponent(buttonPermanent, 251, 159, 96, 12, in);
        buttonPermanent.setHorizontalAlignment(SwingConstants.CENTER);
        buttonPermanent.setText("Set Permanent Now");
        buttonPermanent.setVerticalAlignment(SwingConstants.CENTER);
        buttonPermanent.setHorizontalAlignment(SwingConstants.CENTER);
        buttonPermanent.setVerticalTextPosition(SwingConstants.CENTER);
        buttonPermanent.setHorizontalTextPosition(SwingConstants.RIGHT);
        buttonPermanent.setActionCommand("Set Permanent Now");
        buttonPermanent.setMargin(new Insets(2, 14, 2, 14));
        buttonPermanent.setAutoscrolls(false);
        buttonPermanent.setOpaque(true);
        buttonPermanent.setDoubleBuffered(false);
        buttonPermanent.setFont(subUseFont);
        buttonPermanent.setBackground(SystemColor.control);
        buttonPermanent.setForeground(SystemColor.controlText);
        buttonPermanent.setEnabled(true);
        buttonPermanent.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(buttonTemporary, 251, 174, 96, 12, in);
        buttonTemporary.setHorizontalAlignment(SwingConstants.CENTER);
        buttonTemporary.setText("Set Temporary Now");
        buttonTemporary.setVerticalAlignment(SwingConstants.CENTER);
        buttonTemporary.setHorizontalAlignment(SwingConstants.CENTER);
        buttonTemporary.setVerticalTextPosition(SwingConstants.CENTER);
        buttonTemporary.setHorizontalTextPosition(SwingConstants.RIGHT);
        buttonTemporary.setActionCommand("Set Temporary Now");
        buttonTemporary.setMargin(new Insets(2, 14, 2, 14));
        buttonTemporary.setAutoscrolls(false);
        buttonTemporary.setOpaque(true);
        buttonTemporary.setDoubleBuffered(false);
        buttonTemporary.setFont(subUseFont);
        buttonTemporary.setBackground(SystemColor.control);
        buttonTemporary.setForeground(SystemColor.controlText);
        buttonTemporary.setEnabled(true);
        buttonTemporary.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(buttonClose, 251, 189, 96, 12, in);
        buttonClose.setHorizontalAlignment(SwingConstants.CENTER);
        buttonClose.setText("Close");
        buttonClose.setVerticalAlignment(SwingConstants.CENTER);
        buttonClose.setHorizontalAlignment(SwingConstants.CENTER);
        buttonClose.setVerticalTextPosition(SwingConstants.CENTER);
        buttonClose.setHorizontalTextPosition(SwingConstants.RIGHT);
        buttonClose.setActionCommand("Close");
        buttonClose.setMargin(new Insets(2, 14, 2, 14));
        buttonClose.setAutoscrolls(false);
        buttonClose.setOpaque(true);
        buttonClose.setDoubleBuffered(false);
        buttonClose.setFont(subUseFont);
        buttonClose.setBackground(SystemColor.control);
        buttonClose.setForeground(SystemColor.controlText);
        buttonClose.setEnabled(true);
        buttonClose.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(choiceType, 202, 15, 146, 12, in);
        // The combo box does not take keyboard focus when clicked.
        choiceType.setRequestFocusEnabled(false);
        choiceType.setAutoscrolls(false);
        choiceType.setOpaque(true);
        choiceType.setDoubleBuffered(false);
        choiceType.setFont(subUseFont);
        choiceType.setBackground(SystemColor.window);
        choiceType.setForeground(SystemColor.windowText);
        choiceType.setEnabled(true);
        choiceType.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        // Reassigning the same font changes nothing; the panel and the rest use the shared Dialog
        // font.
        subUseFont = useFont;
        try {
        DUPositionComponent(panel_multiList, 12, 32, 335, 120, in);
        panel_multiList.setOpaque(true);
        panel_multiList.setFont(subUseFont);
        panel_multiList.setBackground(SystemColor.window);
        panel_multiList.setForeground(SystemColor.windowText);
        panel_multiList.setEnabled(true);
        panel_multiList.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        subUseFont = useFont;
        try {
        // A 4-unit-wide vertical line from unit 157 to 205 sits between the New button, which ends
        // at unit 238, and the action buttons, which start at 251.
        DUPositionComponent(jsep_1, 244, 157, 4, 48, in);
        jsep_1.setOrientation(SwingConstants.VERTICAL);
        jsep_1.setFont(subUseFont);
        jsep_1.setBackground(SystemColor.windowText);
        jsep_1.setForeground(SystemColor.window);
        jsep_1.setEnabled(true);
        jsep_1.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        try {
        DUPositionComponent(selfLabel, 40, 176, 173, 26, in);
        selfLabel.setLineWrap(true);
        // Wrapping on word boundaries keeps words whole when the note breaks across its 173-unit
        // width.
        selfLabel.setWrapStyleWord(true);
        selfLabel.setText("Note:  Temporary options can only be set on the logged in user.  Temporary option values are not reflected in this table.");
        selfLabel.setOpaque(true);
        selfLabel.setFont(subUseFont);
        selfLabel.setBackground(SystemColor.control);
        selfLabel.setForeground(SystemColor.windowText);
        // The note is disabled so the user cannot edit or select its text, which makes it act as a
        // static label.
        selfLabel.setEnabled(false);
        selfLabel.setVisible(true);
        
        } catch(Exception _bld_e) {
            _bld_e.printStackTrace();
            }
        // The method returns true whenever no exception escapes the steps outside the try blocks.
        return success;
    }
}

 // end of main class
