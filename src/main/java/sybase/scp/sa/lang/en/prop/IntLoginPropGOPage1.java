/*
 * Builds a fixed-position Swing property page that shows integrated-login details: caption labels
 * for type, user name and comment, three value labels, a picture label, two horizontal rules and a
 * scroll pane. The constructor calls create, which runs createTheForm. That method sets the page
 * font and colours, adds every child under a null layout, then places each child through
 * DUPositionComponent. DURectangle turns dialog-unit coordinates into pixels using the current
 * font metrics, so the font must be set before anything is positioned. destroy releases the page
 * and, when it is flagged as the main form, ends the whole process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class IntLoginPropGOPage1 extends GOJPage {

    /**
     * When true, destroy terminates the JVM after releasing the page; it starts false and changes
     * only through setMainForm.
     */
    protected boolean       __mainForm;	
    /**
     * jlabel1, dbUserLabel and nameLabel get no text here; being public, their content can be
     * filled in by other code after construction.
     */
    public transient JLabel  jlabel1                     = new JLabel();
    public transient JLabel  label4                      = new JLabel();
    public transient JLabel  label3                      = new JLabel();
    public transient JLabel  label1                      = new JLabel();
    public transient JLabel  label2                      = new JLabel();
    public transient JLabel  dbUserLabel                 = new JLabel();
    public transient JLabel  nameLabel                   = new JLabel();
    public transient JSeparator  groupbox2                    = new JSeparator();
    public transient JSeparator  com_sun_java_swing_JSeparator_11_1 = new JSeparator();
    public transient JScrollPane scr_pane                = new JScrollPane();

    /**
     * Horizontal units come from the average width of the 52 letters, and vertical units from half
     * the font height; each coordinate is then a quarter of that unit. With no font metrics, both
     * units are 0 and every rectangle collapses to 0,0,0,0.
     */
    public java.awt.Rectangle DURectangle(int x, int y, int w, int h) {
      String tmpStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      FontMetrics fm = this.getFontMetrics(this.getFont());
      // stringWidth and length are both ints, so the average is truncated before widening, e.g.
      // 364/52 gives 7, and 370/52 also gives 7.
      double dbuX = fm != null ? fm.stringWidth(tmpStr)/tmpStr.length():0;
      // Dividing by 2.0 keeps the fraction, e.g. a 15 px font height gives 7.5.
      double dbuY = fm != null ? fm.getHeight()/2.0:0;
      // Worked example with dbuX 7 and dbuY 7.5: x 65 becomes round(7*65/4) = round(113.75) = 114,
      // and y 46 becomes round(7.5*46/4) = round(86.25) = 86.
      return new java.awt.Rectangle(
        (int)(Math.round(dbuX*x/4)), 
        (int)(Math.round(dbuY*y/4)), 
        (int)(Math.round(dbuX*w/4)), 
        (int)(Math.round(dbuY*h/4)));
    }

    public void DUPositionComponent(
            java.awt.Component component, 
            int x,
            int y, 
            int w, 
            int h,
            java.awt.Insets insets) { 
        java.awt.Rectangle r = DURectangle(x,y,w,h);
        // The page itself is placed without the inset offset, so only children are shifted inside
        // its border; a null insets leaves children at the raw converted position.
        if (component != this) { 
            if (insets != null) {
                r.x += insets.left;
                r.y += insets.top;
            }
        }
        component.setBounds(r);
    }

    public void setMainForm(boolean val) { __mainForm = val; }
    public boolean isMainForm() { return __mainForm; }

    /**
     * mainFormOK is always true, so the result is exactly createTheForm's result, and its
     * exceptions propagate to the caller.
     */
    public boolean create() throws Exception {
        boolean mainFormOK = true;
        boolean result = mainFormOK && createTheForm();
        return result;
    }

    /**
     * The cast through Object lets the Window check compile whatever the superclass type is. A
     * non-window page only releases its native resources via removeNotify.
     */
    public synchronized boolean destroy() {
        if (((Object)this) instanceof Window)
            ((Window)(Object)this).dispose();
        else
            this.removeNotify();
        // For the main form, System.exit(0) does not return, so true is returned only when the
        // page is not the main form.
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }


    // constructor
    public IntLoginPropGOPage1() {
	// Any exception from create is printed to standard error and swallowed, so construction still
	// succeeds and may leave a partly built page.
	try {
	    create();
	}
	catch (Exception e) {
	    System.err.println("" + e.toString()+ " " + e.getMessage());
	}
    }
    
    public void processEvent(java.awt.AWTEvent arg0) {	
	super.processEvent(arg0);
    }

    private boolean createTheForm() throws Exception {
        java.awt.Insets insets;
        Font  fnt;
        boolean result = true;
        fnt = new Font("Dialog", Font.PLAIN, 12);
        this.setFont(fnt);
        // A copy of the insets is taken once, before the children are placed, and every child is
        // offset by those same values.
        insets = (java.awt.Insets)this.getInsets().clone();
        this.setBackground(SystemColor.control);
        this.setForeground(SystemColor.controlText);

	// With a null layout, the bounds set by DUPositionComponent are final; a layout manager would
	// recompute them.
	this.setLayout(null);
        this.add(jlabel1);
        this.add(label4);
        this.add(label3);
        this.add(label1);
        this.add(label2);
        this.add(dbUserLabel);
        this.add(nameLabel);
        this.add(groupbox2);
        this.add(com_sun_java_swing_JSeparator_11_1);
        this.add(scr_pane);
        // Sizes the page to 245 by 169 dialog units; passing this skips the inset shift.
        DUPositionComponent(this, 0, 0, 245, 169, insets);

	//Properties for jlabel1
	/**
	 * JLabel
	 */
	try {
	    // Each component has its own try block, so a failure in one is printed and the remaining
	    // components are still configured.
	    DUPositionComponent(jlabel1, 11, 10, 21, 20, insets);
	    jlabel1.setVerticalAlignment(SwingConstants.CENTER);
	    jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
	    jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
	    jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
	    jlabel1.setAutoscrolls(false);
	    jlabel1.setDoubleBuffered(false);
	    jlabel1.setFont(fnt);
	    jlabel1.setBackground(SystemColor.control);
	    jlabel1.setForeground(SystemColor.windowText);
	    jlabel1.setEnabled(true);
	    jlabel1.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for label4
	/**
	 * JLabel
	 */
	try {
	    // Value widgets share x 65 (label4, dbUserLabel, nameLabel, scr_pane), while the captions
	    // sit at x 9. The rows at y 46, 70 and 90 pair each caption with its value.
	    DUPositionComponent(label4, 65, 46, 130, 10, insets);
	    label4.setText("Integrated Login");
	    label4.setVerticalAlignment(SwingConstants.CENTER);
	    label4.setHorizontalAlignment(SwingConstants.LEFT);
	    label4.setVerticalTextPosition(SwingConstants.CENTER);
	    label4.setHorizontalTextPosition(SwingConstants.RIGHT);
	    label4.setAutoscrolls(false);
	    label4.setDoubleBuffered(false);
	    label4.setFont(fnt);
	    label4.setBackground(SystemColor.control);
	    label4.setForeground(SystemColor.windowText);
	    label4.setEnabled(true);
	    label4.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for label3
	/**
	 * JLabel
	 */
	try {
	    // Width 30 with the caption at x 9 ends at 39 units, clear of the value column starting at
	    // 65.
	    DUPositionComponent(label3, 9, 46, 30, 10, insets);
	    label3.setText("Type:");
	    label3.setVerticalAlignment(SwingConstants.CENTER);
	    label3.setHorizontalAlignment(SwingConstants.LEFT);
	    label3.setVerticalTextPosition(SwingConstants.CENTER);
	    label3.setHorizontalTextPosition(SwingConstants.RIGHT);
	    label3.setAutoscrolls(false);
	    label3.setDoubleBuffered(false);
	    label3.setFont(fnt);
	    label3.setBackground(SystemColor.control);
	    label3.setForeground(SystemColor.windowText);
	    label3.setEnabled(true);
	    label3.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for label1
	/**
	 * JLabel
	 */
	try {
	    DUPositionComponent(label1, 9, 70, 45, 10, insets);
	    label1.setText("User name:");
	    label1.setVerticalAlignment(SwingConstants.CENTER);
	    label1.setHorizontalAlignment(SwingConstants.LEFT);
	    label1.setVerticalTextPosition(SwingConstants.CENTER);
	    label1.setHorizontalTextPosition(SwingConstants.RIGHT);
	    label1.setAutoscrolls(false);
	    label1.setDoubleBuffered(false);
	    label1.setFont(fnt);
	    label1.setBackground(SystemColor.control);
	    label1.setForeground(SystemColor.windowText);
	    label1.setEnabled(true);
	    label1.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for label2
	/**
	 * JLabel
	 */
	try {
	    DUPositionComponent(label2, 9, 90, 48, 10, insets);
	    label2.setText("Comment:");
	    label2.setVerticalAlignment(SwingConstants.CENTER);
	    label2.setHorizontalAlignment(SwingConstants.LEFT);
	    label2.setVerticalTextPosition(SwingConstants.CENTER);
	    label2.setHorizontalTextPosition(SwingConstants.RIGHT);
	    label2.setAutoscrolls(false);
	    label2.setDoubleBuffered(false);
	    label2.setFont(fnt);
	    label2.setBackground(SystemColor.control);
	    label2.setForeground(SystemColor.windowText);
	    label2.setEnabled(true);
	    label2.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for dbUserLabel
	/**
	 * JLabel
	 */
	try {
	    // Width 169 from x 65 reaches 234 units, just inside the page width of 245.
	    DUPositionComponent(dbUserLabel, 65, 70, 169, 10, insets);
	    dbUserLabel.setVerticalAlignment(SwingConstants.CENTER);
	    dbUserLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    dbUserLabel.setVerticalTextPosition(SwingConstants.CENTER);
	    dbUserLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
	    dbUserLabel.setAutoscrolls(false);
	    dbUserLabel.setDoubleBuffered(false);
	    dbUserLabel.setFont(fnt);
	    dbUserLabel.setBackground(SystemColor.control);
	    dbUserLabel.setForeground(SystemColor.windowText);
	    dbUserLabel.setEnabled(true);
	    dbUserLabel.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for nameLabel
	/**
	 * JLabel
	 */
	try {
	    // nameLabel sits in the top band, y 14, above the first rule at y 37, alongside jlabel1 at
	    // x 11.
	    DUPositionComponent(nameLabel, 65, 14, 169, 10, insets);
	    nameLabel.setVerticalAlignment(SwingConstants.CENTER);
	    nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    nameLabel.setVerticalTextPosition(SwingConstants.CENTER);
	    nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
	    nameLabel.setAutoscrolls(false);
	    nameLabel.setDoubleBuffered(false);
	    nameLabel.setFont(fnt);
	    nameLabel.setBackground(SystemColor.control);
	    nameLabel.setForeground(SystemColor.windowText);
	    nameLabel.setEnabled(true);
	    nameLabel.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for groupbox2
	/**
	 * JSeparator
	 */
	try {
	    // Rules are 1 unit high and run 235 units from x 6, spanning nearly the whole 245-unit
	    // page; this one separates the heading band from the type row.
	    DUPositionComponent(groupbox2, 6, 37, 235, 1, insets);
	    groupbox2.setAutoscrolls(false);
	    groupbox2.setDoubleBuffered(false);
	    groupbox2.setFont(fnt);
	    groupbox2.setBackground(java.awt.Color.white);
	    groupbox2.setForeground(java.awt.Color.gray);
	    groupbox2.setEnabled(true);
	    groupbox2.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	//Properties for com_sun_java_swing_JSeparator_11_1
	/**
	 * JSeparator
	 */
	try {
	    // The second rule at y 63 falls between the type row at 46 and the user-name row at 70.
	    DUPositionComponent(com_sun_java_swing_JSeparator_11_1, 6, 63, 235, 1, insets);
	    com_sun_java_swing_JSeparator_11_1.setAutoscrolls(false);
	    com_sun_java_swing_JSeparator_11_1.setDoubleBuffered(false);
	    com_sun_java_swing_JSeparator_11_1.setFont(fnt);
	    com_sun_java_swing_JSeparator_11_1.setBackground(java.awt.Color.white);
	    com_sun_java_swing_JSeparator_11_1.setForeground(java.awt.Color.gray);
	    com_sun_java_swing_JSeparator_11_1.setEnabled(true);
	    com_sun_java_swing_JSeparator_11_1.setVisible(true);
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	{
	  java.awt.Font scrollPaneFont = fnt;
	  java.awt.Insets vPaneInsets = null;
	//Properties for scr_pane
	/**
	 * JScrollPane
	 */
	try {
	    // The pane spans 55 units down from y 90, to 145, leaving room within the 169-unit page
	    // height.
	    DUPositionComponent(scr_pane, 65, 90, 169, 55, insets);
	    // 22 is the Swing constant for a vertical scrollbar that is always shown.
	    scr_pane.setVerticalScrollBarPolicy(22);
	    // 30 is the Swing constant for a horizontal scrollbar shown only when needed.
	    scr_pane.setHorizontalScrollBarPolicy(30);
	    scr_pane.setFont(scrollPaneFont);
	    scr_pane.setBackground(SystemColor.window);
	    scr_pane.setForeground(SystemColor.windowText);
	    scr_pane.setEnabled(true);
	    scr_pane.setVisible(true);
	    scr_pane.getInsets();
	}
	catch (Exception e) {
	    // Insert code to handle create failure
	    e.printStackTrace();
	}
	}
	// result is never set false, so this returns true whenever no exception escapes the statements
	// outside the per-component try blocks.
	return result;
    }
}
