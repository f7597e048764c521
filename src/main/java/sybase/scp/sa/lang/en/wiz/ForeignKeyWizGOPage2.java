/*
 * Builds the second page of the foreign-key wizard as a fixed-layout Swing panel, following the
 * same construction path as the first page: the constructor calls create, which runs createTheForm
 * and then constructs an EventData for the page. createTheForm sets the font, captures the insets
 * and places a key-choice combo box, two wrapped text blocks, a bold side label and an empty
 * columns panel, converting dialog units to pixels through DURectangle. destroy disposes of or
 * unhooks the page and exits the JVM when the main-form flag is set.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ForeignKeyWizGOPage2 extends GOJPage {

/**
 * createTheForm gives this combo box only bounds, font, colours and state; it starts with no
 * items.
 */
public transient JComboBox pkeyChoice = new JComboBox();
public transient JTextArea multiLineLabel1 = new JTextArea();
public transient JTextArea multiLineLabel2 = new JTextArea();
public transient JLabel jlabel1 = new JLabel();
/**
 * Uses a BorderLayout; createTheForm adds nothing to it, so it starts empty.
 */
public transient JPanel columnsPanel = new JPanel();

    // Converts dialog units to pixels based on the current font metrics.
    public java.awt.Rectangle DURectangle(int x, int y, int width, int height) {
        final java.lang.String referenceString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

        java.awt.FontMetrics fm = getFontMetrics(getFont());
        // Integer division truncates the average width: a 390-pixel sample gives 390/52 = 7, not
        // 7.5. Missing metrics make both scales 0.
        double scaleX = (fm != null) ? (fm.stringWidth(referenceString) / referenceString.length()) : 0;
        double scaleY = (fm != null) ? (fm.getHeight()) / 2.0 : 0;

        // With scaleX 7 and scaleY 8, the columns panel at (110, 74, 200, 68) becomes round(770/4)
        // = 193, round(592/4) = 148, 350 and 136 pixels.
        java.awt.Rectangle retVal = new java.awt.Rectangle((int)(java.lang.Math.round((scaleX * x) / 4.0)),(int)(java.lang.Math.round((scaleY * y) / 4.0)),(int)(java.lang.Math.round((scaleX * width) / 4.0)),(int)(java.lang.Math.round((scaleY * height) / 4.0)));
        return retVal;
    }

    public void DUPositionComponent(java.awt.Component comp, int x, int y, int width, int height, java.awt.Insets insets) {
        java.awt.Rectangle r = DURectangle(x, y, width, height);
        // Insets shift only children; the page's own bounds stay at the raw converted position.
        if (comp != this)
            if (insets != null) {
                r.x += insets.left;
                r.y += insets.top;
            }
        comp.setBounds(r);
    }

/**
 * Read by destroy; a true value makes destroy exit the process.
 */
protected boolean __mainForm;

public void setMainForm(boolean flag) {
    __mainForm = flag;
}

public boolean isMainForm() {
    return __mainForm;
}

public boolean create() throws Exception {
    boolean retVal = true;   
    retVal = retVal && this.createTheForm();
    // Built only after createTheForm returns normally; an exception skips it and reaches the
    // constructor.
    new powersoft.powerj.event.EventData(this);
    return retVal;
}

public synchronized boolean destroy() {
    // The Object cast allows the instanceof test whatever GOJPage extends; a page that is not a
    // window only releases its peer.
    if ((Object)this instanceof java.awt.Window) {
        ((java.awt.Window)(Object)this).dispose();
    } else {
        this.removeNotify();
    }

    if (this.isMainForm()) {
        System.gc();
        System.runFinalization();
        // Terminates the JVM with status 0, so the return is reached only when the flag is false.
        System.exit(0);
    }
    return true;
}

public ForeignKeyWizGOPage2() {
    super();
    try {
        // Errors during building are printed to standard error and swallowed, which can leave a
        // partly built page.
        this.create();
    } catch (java.lang.Exception e) {
        System.err.println(e.toString() + " " + e.getMessage());
    }
}

public void processEvent(java.awt.AWTEvent event) {
    super.processEvent(event);
}

private boolean createTheForm() throws Exception {
    final Font _jvxFont = new Font("Dialog", Font.PLAIN, 12);
    // Must come before any positioning, since DURectangle derives its scale from this font.
    setFont(_jvxFont);

    boolean retVal = true;
    // Cloned once, so every component is offset by the same snapshot of the insets.
    java.awt.Insets insets = (java.awt.Insets)getInsets().clone();

            setBackground(SystemColor.control);
            setForeground(SystemColor.controlText);

    // With absolute positioning, the bounds set below stay as given.
    setLayout(null);

    add(pkeyChoice);
    add(multiLineLabel1);
    add(multiLineLabel2);
    add(jlabel1);
    // The explicit zero gaps match BorderLayout's defaults, so a component placed in its centre
    // fills the whole panel.
    BorderLayout columnsLayout = new BorderLayout();
    columnsPanel.setLayout(columnsLayout);
    columnsLayout.setHgap(0);
    columnsLayout.setVgap(0);
    add(columnsPanel);


    // The page is 333 by 145 dialog units, tall enough for the columns panel, which ends at y 142.
    DUPositionComponent(this, 0, 0, 333, 145, insets);
    try {
      // Placed at y 24, just below the first question, which spans y 6 to 22.
      DUPositionComponent(pkeyChoice, 110, 24, 200, 16, insets);
      pkeyChoice.setFont(_jvxFont);
      pkeyChoice.setBackground(SystemColor.window);
      pkeyChoice.setForeground(SystemColor.windowText);
      pkeyChoice.setEnabled(true);
      pkeyChoice.setVisible(true);
    } catch (java.lang.Exception ex) {
      ex.printStackTrace();
    }

    try {
        DUPositionComponent(multiLineLabel1, 100, 6, 234, 16, insets);
        multiLineLabel1.setLineWrap(true);
        multiLineLabel1.setWrapStyleWord(true);
        multiLineLabel1.setText("Will this foreign key reference the primary key or a unique constraint?");
        multiLineLabel1.setEditable(false);
        multiLineLabel1.setOpaque(true);
        multiLineLabel1.setFont(_jvxFont);
        multiLineLabel1.setBackground(SystemColor.control);
        multiLineLabel1.setForeground(SystemColor.windowText);
        multiLineLabel1.setEnabled(false);
        multiLineLabel1.setVisible(true);
    } catch (java.lang.Exception ex) {
        ex.printStackTrace();
    }

    try {
        // Fits between the combo box, which ends at y 40, and the columns panel, which starts at y
        // 74.
        DUPositionComponent(multiLineLabel2, 100, 44, 229, 27, insets);
        multiLineLabel2.setLineWrap(true);
        multiLineLabel2.setWrapStyleWord(true);
        multiLineLabel2.setText("Which foreign columns should be matched to the primary key of the referenced table?  Click on a name in the first column to change the foreign column.");
        multiLineLabel2.setEditable(false);
        multiLineLabel2.setOpaque(true);
        multiLineLabel2.setFont(_jvxFont);
        multiLineLabel2.setBackground(SystemColor.control);
        multiLineLabel2.setForeground(SystemColor.windowText);
        multiLineLabel2.setEnabled(false);
        multiLineLabel2.setVisible(true);
    } catch (java.lang.Exception ex) {
        ex.printStackTrace();
    }
    try {
        DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
        jlabel1.setVerticalAlignment(SwingConstants.CENTER);
        jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
        jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        jlabel1.setBackground(SystemColor.control);
        jlabel1.setForeground(SystemColor.windowText);
        jlabel1.setEnabled(true);
        jlabel1.setVisible(true);
    } catch (java.lang.Exception ex) {
        ex.printStackTrace();
    }


    // Refers to the same font object as the page; the second name is used only for the panel.
    Font _jpanFont = _jvxFont;
    try {
        // The window background sets the column area apart from the control-coloured page.
        DUPositionComponent(columnsPanel, 110, 74, 200, 68, insets);
        columnsPanel.setOpaque(true);
        columnsPanel.setFont(_jpanFont);
        columnsPanel.setBackground(SystemColor.window);
        columnsPanel.setForeground(SystemColor.windowText);
        columnsPanel.setEnabled(true);
        columnsPanel.setVisible(true);
    } catch (java.lang.Exception ex) {
        ex.printStackTrace();
    }    
    // True unless an exception escapes; errors inside the try blocks are printed and ignored.
    return retVal;
}
}
