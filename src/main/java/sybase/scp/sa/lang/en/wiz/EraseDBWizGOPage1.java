/*
 * Builds the opening page of the database erasure wizard: a bold left-column label, three wrapped
 * read-only text areas of introductory text, and a separator. The constructor calls create, which
 * runs createTheForm. That method sets the Dialog 12 font and places each child in dialog units
 * through DUPositionComponent and DURectangle. It then registers every child with a
 * ResizePercentLayout. Setup has no per-child try blocks, so one exception stops the rest of it
 * and is printed by the constructor; destroy exits the JVM only for a main form.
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

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
 * EraseDBWizGOPage1 displays the introductory text of the database
 * erasure wizard.
 */

public class EraseDBWizGOPage1 extends GOJPage {
    public JLabel jlabel1 = new JLabel();
    public transient JTextArea jtexta_welcome = new JTextArea();
    public transient JTextArea jtexta_1 = new JTextArea();
    public transient JTextArea jtexta_2 = new JTextArea();
    public JSeparator jsep_1 = new JSeparator();

    /**
     * False by default, so destroy only removes the page unless setMainForm(true) was called.
     */
    protected boolean __mainForm;

    /**
     * EraseDBWizGOPage1 Class Constructor
     */
    public EraseDBWizGOPage1() {
	try {
	    create();
	}
	catch(Exception e) {
	    // The exception is only printed; with no inner try blocks, the page keeps just the
	    // children configured before the failure.
	    System.err.println(e.toString() + " " + e.getMessage());
	}
    }

    public void processEvent(AWTEvent evt) {
	super.processEvent(evt);
    }

    /**
     * EraseDBWizGOPage1 Public create() method
     */
    public boolean create() throws Exception {
	boolean success = true;

	success = success && createTheForm();

	return success;
    }

    /**
     * EraseDBWizGOPage1 DUPositionComponent()
     */
    public void DUPositionComponent(Component comp, int x, int y, int 
				    width, int height, Insets _insets) {
	// Only children get the border offset; the page's own bounds are relative to its parent.
	Rectangle r = DURectangle(x, y, width, height);

	if (comp != ((Component)this)) {
	    if (_insets != null) {
		r.x += _insets.left;
		r.y += _insets.top;
	    }
	}
	comp.setBounds(r);
    }

    /**
     * EraseDBWizGOPage1 DURectangle()
     */
    public Rectangle DURectangle(int x, int y, int width, int height) {
	String instring = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	// int division truncates the average width (for example, 330/52 gives 6); a null fm zeroes
	// both factors and therefore every rectangle.
	double avgdx = (fm != null) ? fm.stringWidth(instring)/instring.length() : 0.0;
	double avgdy = (fm != null) ? (double)fm.getHeight()/2.0 : 0.0;

	// With factors 6 and 8, (100, 48, 215, 32) maps to (150, 96, 323, 64) pixels, since 215*6/4 =
	// 322.5 rounds up.
	int x1 = (int)java.lang.Math.round((avgdx*(x))/4.0);
	int y1 = (int)java.lang.Math.round((avgdy*(y))/4.0);
        int x2 = (int)java.lang.Math.round((avgdx*(width))/4.0);
        int y2 = (int)java.lang.Math.round((avgdy*(height))/4.0);

	return new Rectangle(x1, y1, x2, y2);    
    }

    /*-----------------------------------------------------------------*\
    |                              Private                              |
    \*-----------------------------------------------------------------*/

    /**
     * EraseDBWizGOPage1 Private createTheForm() method
     */
    private boolean createTheForm() throws Exception {
	boolean success = true;
	Font f = new Font("Dialog", Font.PLAIN, 12);
	// Must precede the positioning calls, since DURectangle measures the page's current font.
	setFont(f);
	Insets _insets = (Insets)getInsets().clone();

	// self
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	// Kept in a local so the resize settings at the end of this method can be applied to it once
	// all children are added and placed.
	ResizePercentLayout layout = new ResizePercentLayout();
	setLayout(layout);
	add(jlabel1);
	add(jtexta_welcome);
	add(jtexta_1);
	add(jtexta_2);
	add(jsep_1);
	// The page is 320 by 140 units, without the inset offset applied to children.
	DUPositionComponent(this, 0, 0, 320, 140, _insets);

	DUPositionComponent(jlabel1, 8, 6, 85, 125, _insets);
	jlabel1.setVerticalAlignment(JLabel.CENTER);
	jlabel1.setHorizontalAlignment(JLabel.LEFT);
	jlabel1.setVerticalTextPosition(AbstractButton.CENTER);
	jlabel1.setHorizontalTextPosition(AbstractButton.RIGHT);
	jlabel1.setRequestFocusEnabled(false);
	jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
	// This label uses fixed RGB colours instead of the SystemColor values used for the rest of the
	// page.
	jlabel1.setBackground(new Color(204, 204, 204));
	jlabel1.setForeground(new Color(102, 102, 153));
	jlabel1.setEnabled(true);
	jlabel1.setVisible(true);

	// The text areas are non-editable and disabled with word wrap, so each acts as a multi-line
	// label; this one also refuses focus requests, as jlabel1 does.
	DUPositionComponent(jtexta_welcome, 100, 10, 200, 24, _insets);
	jtexta_welcome.setWrapStyleWord(true);
	jtexta_welcome.setLineWrap(true);
	jtexta_welcome.setText("Welcome to the Database Erasure wizard.  This wizard allows you to erase a non-running database, or a write file, and the associated transaction log.");
	jtexta_welcome.setEditable(false);
	jtexta_welcome.setRequestFocusEnabled(false);
	jtexta_welcome.setOpaque(true);
	jtexta_welcome.setFont(f);
	jtexta_welcome.setBackground(SystemColor.control);
	jtexta_welcome.setForeground(SystemColor.windowText);
	jtexta_welcome.setEnabled(false);
	jtexta_welcome.setVisible(true);

	DUPositionComponent(jtexta_1, 100, 48, 215, 32, _insets);
	jtexta_1.setWrapStyleWord(true);
	jtexta_1.setLineWrap(true);
	jtexta_1.setText("In order to erase a non-running database, the wizard must connect to a database currently running on the server.  If such a database does not already exist, the utility database can be used.");
	jtexta_1.setEditable(false);
	jtexta_1.setOpaque(true);
	jtexta_1.setFont(f);
	jtexta_1.setBackground(SystemColor.control);
	jtexta_1.setForeground(SystemColor.windowText);
	jtexta_1.setEnabled(false);
	jtexta_1.setVisible(true);

	DUPositionComponent(jtexta_2, 100, 110, 215, 18, _insets);
	jtexta_2.setWrapStyleWord(true);
	jtexta_2.setLineWrap(true);
	jtexta_2.setText("Click Next to enter the connection parameters of the running database.  ");
	jtexta_2.setEditable(false);
	jtexta_2.setOpaque(true);
	jtexta_2.setFont(f);
	jtexta_2.setBackground(SystemColor.control);
	jtexta_2.setForeground(SystemColor.windowText);
	jtexta_2.setEnabled(false);
	jtexta_2.setVisible(true);

	// A one-unit-high separator at y=93 lies between jtexta_1, which ends at 80, and jtexta_2,
	// which starts at 110.
	DUPositionComponent(jsep_1, 100, 93, 215, 1, _insets);
	jsep_1.setFont(f);
	jsep_1.setBackground(Color.white);
	jsep_1.setForeground(Color.gray);
	jsep_1.setEnabled(true);
	jsep_1.setVisible(true);

	// Each child is given the same resize rectangle, after its initial bounds were set above.
	layout.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(jtexta_welcome, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(jtexta_2, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(jsep_1, new Rectangle(0, 0, 0, 0));

        // Always true; exceptions thrown anywhere in this method propagate through create.
        return success;
    }

    /*-----------------------------------------------------------------*\
    |                           Public Methods                          |
    \*-----------------------------------------------------------------*/

    /**
     * EraseDBWizGOPage1 setMainForm() method
     */
    public void setMainForm(boolean _value) {
	__mainForm = _value;
    }

    public boolean isMainForm() {
	return __mainForm;
    }

    /**
     * EraseDBWizGOPage1 destroy()
     */
    public synchronized boolean destroy() {

	// A Window is disposed; any other component only loses its native peer via removeNotify.
	if (((Object)this) instanceof Window) {
	    ((Window)(Object)this).dispose();
	}
	else {
	    removeNotify();
	}

	// For the main form, exit(0) terminates the JVM after gc and finalization, so true is returned
	// only otherwise.
	if (isMainForm()) {
	    System.gc();
	    System.runFinalization();
	    System.exit(0);
	}

	return true; 
    } 
}
