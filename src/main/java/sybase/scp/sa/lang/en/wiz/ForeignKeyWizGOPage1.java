/*
 * Builds the first page of a foreign-key wizard as a fixed-layout Swing panel: the constructor
 * calls create, which runs createTheForm to add a prompt, a combo box for the referenced table, a
 * caption for the foreign table, two wrapped text blocks and a bold side label, then constructs an
 * EventData for the page. Positions are given in dialog units and turned into pixels by
 * DURectangle, whose scale comes from the page font, so createTheForm sets that font before
 * placing anything. DUPositionComponent applies each result, shifting children by the insets
 * captured at the start of createTheForm. destroy releases the page and, when the main-form flag
 * is set, ends the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ForeignKeyWizGOPage1 extends GOJPage {
	
/**
 * The fields are transient, so Java serialization skips them; each is created at construction and
 * placed by createTheForm.
 */
public transient JLabel label1 = new JLabel();
/**
 * createTheForm sets only its bounds, font, colours and state, so it starts with no items.
 */
public transient JComboBox pkeyTableChoice = new JComboBox();
public transient JLabel label2 = new JLabel();
/**
 * Shows the placeholder text "table name" after createTheForm, on the same row as label2 (y 79
 * dialog units).
 */
public transient JLabel fkeyTableName = new JLabel();
public transient JTextArea multiLineLabel1 = new JTextArea();
public transient JTextArea multiLineLabel2 = new JTextArea();
/**
 * Has no text; createTheForm gives it a bold font and a tall left-hand area of 85 by 125 dialog
 * units.
 */
public transient JLabel jlabel1 = new JLabel();

    // Converts dialog units to pixels based on the current font metrics.
    public java.awt.Rectangle DURectangle(int x, int y, int width, int height) {
        // The 52 letters serve as a sample for the average character width.
        final java.lang.String referenceString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

        java.awt.FontMetrics fm = getFontMetrics(getFont());
        // stringWidth and length are both ints, so the average is truncated before widening: a
        // 338-pixel sample gives 338/52 = 6, not 6.5. With no font metrics both scales are 0 and
        // every rectangle collapses to zero size at the origin.
        double scaleX = (fm != null) ? (fm.stringWidth(referenceString) / referenceString.length()) : 0;
        double scaleY = (fm != null) ? (fm.getHeight()) / 2.0 : 0;

        // Each value is scaled and rounded on its own: with scaleX 6 and scaleY 8 (a 16-pixel line
        // height), x 100 gives round(600/4) = 150 and y 91 gives round(728/4) = 182.
        java.awt.Rectangle retVal = new java.awt.Rectangle((int)(java.lang.Math.round((scaleX * x) / 4.0)),(int)(java.lang.Math.round((scaleY * y) / 4.0)),(int)(java.lang.Math.round((scaleX * width) / 4.0)),(int)(java.lang.Math.round((scaleY * height) / 4.0)));
        return retVal;
    }

    public void DUPositionComponent(java.awt.Component comp, int x, int y, int width, int height, java.awt.Insets insets) {
        java.awt.Rectangle r = DURectangle(x, y, width, height);
        // The page itself is placed without insets; only children are shifted by the left and top
        // insets, and null insets leave them unshifted.
        if (comp != this)
            if (insets != null) {
                r.x += insets.left;
                r.y += insets.top;
            }
        comp.setBounds(r);
    }

/**
 * Set only through setMainForm; destroy reads it to decide whether to exit the process.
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
    // retVal starts true, so createTheForm always runs; any exception from it propagates to the
    // caller.
    retVal = retVal && this.createTheForm();
    // Constructed only after createTheForm returns normally; the new object is not stored here.
    new powersoft.powerj.event.EventData(this);
    return retVal;
}

public synchronized boolean destroy() {
    // The cast through Object lets the instanceof compile whatever GOJPage extends; a window is
    // disposed, anything else only drops its native peer via removeNotify.
    if ((Object)this instanceof java.awt.Window) {
        ((java.awt.Window)(Object)this).dispose();
    } else {
        this.removeNotify();
    }

    // A main form ends the JVM with status 0 after a garbage collection and finalization pass, so
    // the return below is reached only when the flag is false.
    if (this.isMainForm()) {
        System.gc();
        System.runFinalization();
        System.exit(0);
    }
    return true;
}

public ForeignKeyWizGOPage1() {
    super();
    try {
        // Building the form in the constructor means a new page is laid out on return; a failure
        // is printed to standard error and the page is kept, possibly half built.
        this.create();
    } catch (java.lang.Exception e) {
        System.err.println(e.toString() + " " + e.getMessage());
    }
}

public void processEvent(java.awt.AWTEvent event) {
    // Adds no handling of its own; events go straight to the superclass.
    super.processEvent(event);
}

private boolean createTheForm() throws Exception {
    final Font _jvxFont = new Font("Dialog", Font.PLAIN, 12);
    // The font must be set before any DUPositionComponent call, because DURectangle reads its
    // metrics from getFont.
    setFont(_jvxFont);

    boolean retVal = true;
    // Insets are copied once, so every component is offset by the same values.
    java.awt.Insets insets = (java.awt.Insets)getInsets().clone();

            setBackground(SystemColor.control);
            setForeground(SystemColor.controlText);

    // With no layout manager the bounds set below stay as given; nothing repositions the
    // components when the page is resized.
    setLayout(null);

    // With no layout manager, Swing paints components added earlier above later ones where they
    // overlap.
    add(label1);
    add(pkeyTableChoice);
    add(label2);
    add(fkeyTableName);

    add(multiLineLabel1);
    add(multiLineLabel2);
    add(jlabel1); 


    // Sizes the page to 332 by 136 dialog units; insets are not applied to the page itself.
    DUPositionComponent(this, 0, 0, 332, 136, insets);
    // Each component is configured in its own try block, so one failure is printed and the
    // remaining components are still set up.
    try {
      // The prompt sits between the foreign-table row at y 79 and the combo box at y 103.
      DUPositionComponent(label1, 100, 91, 157, 8, insets);
      label1.setText("Which table will this foreign key refer to?");
      label1.setVerticalAlignment(SwingConstants.CENTER);
      label1.setHorizontalAlignment(SwingConstants.LEFT);
      label1.setVerticalTextPosition(SwingConstants.CENTER);
      label1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label1.setFont(_jvxFont);
      label1.setBackground(SystemColor.control);
      label1.setForeground(SystemColor.windowText);
      label1.setEnabled(true);
      label1.setVisible(true);
    } catch (java.lang.Exception ex) {
      ex.printStackTrace();
    }
    try {
      DUPositionComponent(pkeyTableChoice, 110, 103, 169, 15, insets);
      pkeyTableChoice.setFont(_jvxFont);
      pkeyTableChoice.setBackground(SystemColor.window);
      pkeyTableChoice.setForeground(SystemColor.windowText);
      pkeyTableChoice.setEnabled(true);
      pkeyTableChoice.setVisible(true);
    } catch (java.lang.Exception ex) {
      ex.printStackTrace();
    }
    try {
      DUPositionComponent(label2, 100, 79, 53, 8, insets);
      label2.setText("Foreign table:");
      label2.setVerticalAlignment(SwingConstants.CENTER);
      label2.setHorizontalAlignment(SwingConstants.LEFT);
      label2.setVerticalTextPosition(SwingConstants.CENTER);
      label2.setHorizontalTextPosition(SwingConstants.RIGHT);
      label2.setFont(_jvxFont);
      label2.setBackground(SystemColor.control);
      label2.setForeground(SystemColor.windowText);
      label2.setEnabled(true);
      label2.setVisible(true);
    } catch (java.lang.Exception ex) {
      ex.printStackTrace();
    }
    try {
      DUPositionComponent(fkeyTableName, 162, 79, 155, 8, insets);
      fkeyTableName.setText("table name");
      fkeyTableName.setVerticalAlignment(SwingConstants.CENTER);
      fkeyTableName.setHorizontalAlignment(SwingConstants.LEFT);
      fkeyTableName.setVerticalTextPosition(SwingConstants.CENTER);
      fkeyTableName.setHorizontalTextPosition(SwingConstants.RIGHT);
      fkeyTableName.setFont(_jvxFont);
      fkeyTableName.setBackground(SystemColor.control);
      fkeyTableName.setForeground(SystemColor.windowText);
      fkeyTableName.setEnabled(true);
      fkeyTableName.setVisible(true);
    } catch (java.lang.Exception ex) {
      ex.printStackTrace();
    }

    try {
        // A non-editable, disabled, word-wrapping text area acts as a multi-line label; being
        // disabled also keeps it from taking focus.
        DUPositionComponent(multiLineLabel1, 100, 12, 211, 24, insets);
        multiLineLabel1.setLineWrap(true);
        multiLineLabel1.setWrapStyleWord(true);
        multiLineLabel1.setText("Welcome to the Foreign Key Creation wizard.  This wizard allows you to create a reference to another table.");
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
        DUPositionComponent(multiLineLabel2, 100, 45, 213, 17, insets);
        multiLineLabel2.setLineWrap(true);
        multiLineLabel2.setWrapStyleWord(true);
        multiLineLabel2.setText("Adaptive Server Anywhere uses foreign keys to add referential integrity to your database.");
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
      // Spans the left column from x 8 to 93 dialog units, while every other child starts at x 100
      // or more.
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
    // Always true on a normal return; failures either surface as exceptions or are only printed
    // inside the try blocks.
    return retVal;
}
}
