/*
 * Builds a fixed-layout wizard page that asks for a database page size, with a prompt label and
 * three mutually exclusive radio buttons for 1024, 2048 and 4096 bytes. The constructor calls
 * create, which runs createTheForm. That method sets the Dialog 12 font before positioning
 * anything, because DUPositionComponent converts each dialog-unit box to pixels from the current
 * font's metrics through DURectangle. Each child is configured in its own try block, so a failure
 * in one is printed and the others are still built. destroy removes the page and exits the JVM
 * only for a main form.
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

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * DatabaseWizGOPage9 displays the database page size choice.  The user
 * must choose between 1024 bytes, 2048 bytes, and 4096 bytes.
 */

public class DatabaseWizGOPage9 extends GOJPage {
    /**
     * Adding the three radio buttons to this group lets at most one be selected; none is
     * preselected in this class, so no choice is made until the user clicks one.
     */
    protected ButtonGroup checkboxGroup = new ButtonGroup();
    public transient JLabel label1 = new JLabel();
    public transient JRadioButton btn1024 = new JRadioButton();
    public transient JRadioButton btn2048 = new JRadioButton();
    public transient JRadioButton btn4096 = new JRadioButton();
    public transient JLabel jlabel1 = new JLabel();
    /**
     * False by default; destroy ends the process only after setMainForm(true).
     */
    protected boolean __mainForm;

    /**
     * DatabaseWizGOPage9 Class Constructor
     */
    public DatabaseWizGOPage9() {
	try {
	    create();
	}
	catch(Exception e) {
	    // Exceptions from create are printed and swallowed, so a partly built page can still be
	    // returned.
	    System.err.println(e.toString() + " " + e.getMessage());
	}
    }

    public void processEvent(AWTEvent evt) {
	super.processEvent(evt);
    }

    /**
     * DatabaseWizGOPage9 Public create() method
     */
    public boolean create() throws Exception {
	boolean success = true;

	success = success && createTheForm();

	return success;
    }

    /**
     * DatabaseWizGOPage9 DUPositionComponent()
     */
    public void DUPositionComponent(Component comp, int x, int y, int 
				    width, int height, Insets _insets) {
	// Children, but not the page itself, are shifted right and down by the border insets, since
	// the page's own bounds are measured in its parent.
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
     * DatabaseWizGOPage9 DURectangle()
     */
    public Rectangle DURectangle(int x, int y, int width, int height) {
	String instring = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	// Integer division drops the fraction before conversion to double, so a 330-pixel alphabet
	// over 52 letters yields 6; a null fm makes both factors 0.
	double avgdx = (fm != null) ? fm.stringWidth(instring)/instring.length() : 0.0;
	double avgdy = (fm != null) ? (double)fm.getHeight()/2.0 : 0.0;

	// With factors 6 and 8, (127, 36, 63, 10) becomes (191, 72, 95, 20): 127*6/4 = 190.5 and
	// 63*6/4 = 94.5 both round up.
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
     * DatabaseWizGOPage9 Private createTheForm() method
     */
    private boolean createTheForm() throws Exception {
	boolean success = true;
	Font f = new Font("Dialog", Font.PLAIN, 12);
	setFont(f);
	// A cloned snapshot of the border, shared by every positioning call below.
	Insets _insets = (Insets)getInsets().clone();

	// self
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	// With no layout manager, the bounds set below are the final ones.
	setLayout(null);
	add(label1);
	add(btn1024);
	add(btn2048);
	add(btn4096);
	add(jlabel1);
	// The page is 323 by 135 units, placed without the inset offset.
	DUPositionComponent(this, 0, 0, 323, 135, _insets);

	try {
	    // Placed at x=100; a plain-text JLabel does not wrap, so the prompt must fit the 196-unit
	    // width.
	    DUPositionComponent(label1, 100, 15, 196, 8, _insets);
	    label1.setText("What page size do you want for the new database?");
	    label1.setVerticalAlignment(SwingConstants.CENTER);
	    label1.setHorizontalAlignment(SwingConstants.LEFT);
	    label1.setVerticalTextPosition(AbstractButton.CENTER);
	    label1.setHorizontalTextPosition(AbstractButton.RIGHT);
	    label1.setFont(f);
	    label1.setBackground(SystemColor.control);
	    label1.setForeground(SystemColor.windowText);
	    label1.setEnabled(true);
	    label1.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    // The radio buttons share x=127 and sit 15 units apart (y = 36, 51, 66) with height 10,
	    // leaving 5 units between them.
	    DUPositionComponent(btn1024, 127, 36, 63, 10, _insets);
	    // Registered with checkboxGroup, so selecting this button deselects the other two.
	    checkboxGroup.add(btn1024);
	    btn1024.setText("1024 bytes");
	    btn1024.setVerticalAlignment(SwingConstants.CENTER);
	    btn1024.setHorizontalAlignment(SwingConstants.LEFT);
	    btn1024.setVerticalTextPosition(AbstractButton.CENTER);
	    btn1024.setHorizontalTextPosition(AbstractButton.RIGHT);
	    btn1024.setBorderPainted(false);
	    btn1024.setMargin(new Insets(2, 2, 2, 2));
	    btn1024.setOpaque(true);
	    btn1024.setFont(f);
	    btn1024.setBackground(SystemColor.control);
	    btn1024.setForeground(SystemColor.windowText);
	    btn1024.setEnabled(true);
	    btn1024.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    DUPositionComponent(btn2048, 127, 51, 67, 10, _insets);
	    checkboxGroup.add(btn2048);
	    btn2048.setText("2048 bytes");
	    btn2048.setVerticalAlignment(SwingConstants.CENTER);
	    btn2048.setHorizontalAlignment(SwingConstants.LEFT);
	    btn2048.setVerticalTextPosition(AbstractButton.CENTER);
	    btn2048.setHorizontalTextPosition(AbstractButton.RIGHT);
	    btn2048.setBorderPainted(false);
	    btn2048.setMargin(new Insets(2, 2, 2, 2));
	    btn2048.setOpaque(true);
	    btn2048.setFont(f);
	    btn2048.setBackground(SystemColor.control);
	    btn2048.setForeground(SystemColor.windowText);
	    btn2048.setEnabled(true);
	    btn2048.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    DUPositionComponent(btn4096, 127, 66, 67, 10, _insets);
	    checkboxGroup.add(btn4096);
	    btn4096.setText("4096 bytes");
	    btn4096.setVerticalAlignment(SwingConstants.CENTER);
	    btn4096.setHorizontalAlignment(SwingConstants.LEFT);
	    btn4096.setVerticalTextPosition(AbstractButton.CENTER);
	    btn4096.setHorizontalTextPosition(AbstractButton.RIGHT);
	    btn4096.setBorderPainted(false);
	    btn4096.setMargin(new Insets(2, 2, 2, 2));
	    btn4096.setOpaque(true);
	    btn4096.setFont(f);
	    btn4096.setBackground(SystemColor.control);
	    btn4096.setForeground(SystemColor.windowText);
	    btn4096.setEnabled(true);
	    btn4096.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    // Same bold left-column strip, at the same units, as on DatabaseWizGOPage8.
	    DUPositionComponent(jlabel1, 8, 6, 85, 125, _insets);
	    jlabel1.setVerticalAlignment(SwingConstants.CENTER);
	    jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
	    jlabel1.setVerticalTextPosition(AbstractButton.CENTER);
	    jlabel1.setHorizontalTextPosition(AbstractButton.RIGHT);
	    jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
	    jlabel1.setBackground(SystemColor.control);
	    jlabel1.setForeground(SystemColor.windowText);
	    jlabel1.setEnabled(true);
	    jlabel1.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

        // Always true; only exceptions from the unguarded setup above reach create.
        return success;
    }

    /*-----------------------------------------------------------------*\
    |                           Public Methods                          |
    \*-----------------------------------------------------------------*/

    /**
     * DatabaseWizGOPage9 setMainForm() method
     */
    public void setMainForm(boolean _value) {
	__mainForm = _value;
    }

    public boolean isMainForm() {
	return __mainForm;
    }

    /**
     * DatabaseWizGOPage9 destroy()
     */
    public synchronized boolean destroy() {

	// A Window is disposed; otherwise removeNotify releases only the native peer.
	if (((Object)this) instanceof Window) {
	    ((Window)(Object)this).dispose();
	}
	else {
	    removeNotify();
	}

	// For the main form, gc and finalization run before exit(0) ends the JVM, so true is returned
	// only on the other path.
	if (isMainForm()) {
	    System.gc();
	    System.runFinalization();
	    System.exit(0);
	}

	return true; 
    } 
}
