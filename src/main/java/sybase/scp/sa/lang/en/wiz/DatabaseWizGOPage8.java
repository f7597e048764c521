/*
 * Builds a fixed-layout wizard page with four database attribute checkboxes, two buttons and a
 * wrapped prompt, all sized in font-relative dialog units. The constructor calls create, which
 * runs createTheForm. createTheForm sets the page font first, then places each child through
 * DUPositionComponent, which converts the units to pixels via DURectangle using the current font's
 * metrics. Each child is configured in its own try block, so a failing child is logged and the
 * rest are still built. destroy tears the page down and ends the whole JVM only when
 * setMainForm(true) was called earlier.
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * DatabaseWizGOPage8 displays defaults for the new database.  These 
 * can either be ASA or ASE settings (ie. case sensitive or not).
 */

public class DatabaseWizGOPage8 extends GOJPage {
    /**
     * The four checkboxes are stacked at 16-unit steps (y = 26, 42, 58, 74) in a column starting
     * at x=112; their checked state is neither set nor read in this class.
     */
    public transient JCheckBox boxEncrypt = new JCheckBox();
    public transient JCheckBox boxBlankPadding = new JCheckBox();
    public transient JCheckBox boxCase = new JCheckBox();
    public transient JCheckBox boxASE = new JCheckBox();
    /**
     * Both buttons share x=161 and width 155; placed at y=95 and y=111 with height 14, they leave
     * a 2-unit gap between them.
     */
    public transient JButton ASABtn = new JButton();
    public transient JButton ASEBtn = new JButton();
    public transient JLabel jlabel1 = new JLabel();
    public transient JTextArea multiLineLabel1 = new JTextArea();
    /**
     * Defaults to false, so destroy leaves the JVM running unless setMainForm(true) has been
     * called.
     */
    protected boolean __mainForm;

    /**
     * DatabaseWizGOPage8 Class Constructor
     */
    public DatabaseWizGOPage8() {
	// create runs during construction, so all children are added and positioned by the time the
	// constructor returns, unless an exception escaped.
	try {
	    create();
	}
	catch(Exception e) {
	    // An exception from create is only printed; the object is still returned, possibly with
	    // only some of its children added or positioned.
	    System.err.println(e.toString() + " " + e.getMessage());
	}
    }

    /**
     * Delegates unchanged, so events are handled exactly as in the superclass.
     */
    public void processEvent(AWTEvent evt) {
	super.processEvent(evt);
    }

    /**
     * DatabaseWizGOPage8 Public create() method
     */
    public boolean create() throws Exception {
	boolean success = true;

	// The && short-circuit would skip any later step chained here once createTheForm returned
	// false; as written, createTheForm returns true or throws.
	success = success && createTheForm();

	return success;
    }

    /**
     * DatabaseWizGOPage8 DUPositionComponent()
     */
    public void DUPositionComponent(Component comp, int x, int y, int 
				    width, int height, Insets _insets) {
	// Converts the dialog-unit box to pixels and shifts only children by the insets, because the
	// page's own bounds are measured in its parent while children sit inside the page's border.
	Rectangle r = DURectangle(x, y, width, height);

	if (comp != ((Component)this)) {
	    if (_insets != null) {
		r.x += _insets.left;
		r.y += _insets.top;
	    }
	}
	// Under the null layout set in createTheForm these bounds are final; no layout manager moves
	// the component afterwards.
	comp.setBounds(r);
    }

    /**
     * DatabaseWizGOPage8 DURectangle()
     */
    public Rectangle DURectangle(int x, int y, int width, int height) {
	String instring = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	// getFont() must already return the Dialog 12 font set in createTheForm, otherwise the unit
	// size would follow whatever font the page had before.
	FontMetrics fm = getFontMetrics(getFont());
	// stringWidth and length are both int, so the division truncates before widening; for example,
	// a 330-pixel alphabet over 52 letters gives 6, not 6.35. If fm is null, both factors are 0
	// and every rectangle collapses to 0,0,0,0.
	double avgdx = (fm != null) ? fm.stringWidth(instring)/instring.length() : 0.0;
	double avgdy = (fm != null) ? (double)fm.getHeight()/2.0 : 0.0;

	// One horizontal unit is a quarter of the average character width, and one vertical unit a
	// quarter of half the line height; with avgdx 6 and avgdy 8, (112, 26, 96, 8) becomes (168,
	// 52, 144, 16) pixels.
	int x1 = (int)java.lang.Math.round((avgdx*(x))/4.0);
	int y1 = (int)java.lang.Math.round((avgdy*(y))/4.0);
        int x2 = (int)java.lang.Math.round((avgdx*(width))/4.0);
        int y2 = (int)java.lang.Math.round((avgdy*(height))/4.0);

	// Rectangle's third and fourth arguments are width and height, so x2 and y2 are sizes, not
	// corner coordinates.
	return new Rectangle(x1, y1, x2, y2);    
    }

    /*-----------------------------------------------------------------*\
    |                              Private                              |
    \*-----------------------------------------------------------------*/

    /**
     * DatabaseWizGOPage8 Private createTheForm() method
     */
    private boolean createTheForm() throws Exception {
	boolean success = true;
	// setFont must come before every DUPositionComponent call, since DURectangle measures the
	// page's current font.
	Font f = new Font("Dialog", Font.PLAIN, 12);
	setFont(f);
	// The insets are cloned once here, so every child is offset by the border as it was at this
	// moment.
	Insets _insets = (Insets)getInsets().clone();

	// self
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	setLayout(null);
	add(boxEncrypt);
	add(boxBlankPadding);
	add(boxCase);
	add(boxASE);
	add(ASABtn);
	add(ASEBtn);
	add(jlabel1);
	add(multiLineLabel1);
	// Sizes the page itself to 320 by 136 units with no inset offset; with the sample factors
	// above, that is 480 by 272 pixels.
	DUPositionComponent(this, 0, 0, 320, 136, _insets);

	try {
	    // An exception inside this block prints a stack trace and construction moves on to the
	    // next child; success is not changed by such failures.
	    DUPositionComponent(boxEncrypt, 112, 26, 96, 8, _insets);
	    boxEncrypt.setText("Encrypt the database");
	    boxEncrypt.setVerticalAlignment(SwingConstants.CENTER);
	    boxEncrypt.setHorizontalAlignment(SwingConstants.LEFT);
	    boxEncrypt.setVerticalTextPosition(AbstractButton.CENTER);
	    boxEncrypt.setHorizontalTextPosition(AbstractButton.RIGHT);
	    boxEncrypt.setBorderPainted(false);
	    boxEncrypt.setMargin(new Insets(2, 2, 2, 2));
	    boxEncrypt.setOpaque(true);
	    boxEncrypt.setFont(f);
	    boxEncrypt.setBackground(SystemColor.control);
	    boxEncrypt.setForeground(SystemColor.windowText);
	    boxEncrypt.setEnabled(true);
	    boxEncrypt.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    DUPositionComponent(boxBlankPadding, 112, 42, 149, 8, _insets);
	    boxBlankPadding.setText("Ignore trailing blanks in comparisons");
	    boxBlankPadding.setVerticalAlignment(SwingConstants.CENTER);
	    boxBlankPadding.setHorizontalAlignment(SwingConstants.LEFT);
	    boxBlankPadding.setVerticalTextPosition(AbstractButton.CENTER);
	    boxBlankPadding.setHorizontalTextPosition(AbstractButton.RIGHT);
	    boxBlankPadding.setBorderPainted(false);
	    boxBlankPadding.setMargin(new Insets(2, 2, 2, 2));
	    boxBlankPadding.setOpaque(true);
	    boxBlankPadding.setFont(f);
	    boxBlankPadding.setBackground(SystemColor.control);
	    boxBlankPadding.setForeground(SystemColor.windowText);
	    boxBlankPadding.setEnabled(true);
	    boxBlankPadding.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    DUPositionComponent(boxCase, 112, 58, 165, 8, _insets);
	    boxCase.setText("Case sensitivity for all names and values");
	    boxCase.setVerticalAlignment(SwingConstants.CENTER);
	    boxCase.setHorizontalAlignment(SwingConstants.LEFT);
	    boxCase.setVerticalTextPosition(AbstractButton.CENTER);
	    boxCase.setHorizontalTextPosition(AbstractButton.RIGHT);
	    boxCase.setBorderPainted(false);
	    boxCase.setMargin(new Insets(2, 2, 2, 2));
	    boxCase.setOpaque(true);
	    boxCase.setFont(f);
	    boxCase.setBackground(SystemColor.control);
	    boxCase.setForeground(SystemColor.windowText);
	    boxCase.setEnabled(true);
	    boxCase.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    DUPositionComponent(boxASE, 112, 74, 160, 8, _insets);
	    boxASE.setText("Adaptive Server Enterprise compatible");
	    boxASE.setVerticalAlignment(SwingConstants.CENTER);
	    boxASE.setHorizontalAlignment(SwingConstants.LEFT);
	    boxASE.setVerticalTextPosition(AbstractButton.CENTER);
	    boxASE.setHorizontalTextPosition(AbstractButton.RIGHT);
	    boxASE.setBorderPainted(false);
	    boxASE.setMargin(new Insets(2, 2, 2, 2));
	    boxASE.setOpaque(true);
	    boxASE.setFont(f);
	    boxASE.setBackground(SystemColor.control);
	    boxASE.setForeground(SystemColor.windowText);
	    boxASE.setEnabled(true);
	    boxASE.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    DUPositionComponent(ASABtn, 161, 95, 155, 14, _insets);
	    ASABtn.setHorizontalAlignment(SwingConstants.CENTER);
	    ASABtn.setText("Adaptive Server Anywhere Defaults");
	    ASABtn.setVerticalAlignment(SwingConstants.CENTER);
	    ASABtn.setHorizontalAlignment(SwingConstants.CENTER);
	    ASABtn.setVerticalTextPosition(AbstractButton.CENTER);
	    ASABtn.setHorizontalTextPosition(AbstractButton.RIGHT);
	    ASABtn.setMargin(new Insets(2, 14, 2, 14));
	    ASABtn.setOpaque(true);
	    ASABtn.setFont(f);
	    ASABtn.setBackground(SystemColor.control);
	    ASABtn.setForeground(SystemColor.controlText);
	    ASABtn.setEnabled(true);
	    ASABtn.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    DUPositionComponent(ASEBtn, 161, 111, 155, 14, _insets);
	    ASEBtn.setHorizontalAlignment(SwingConstants.CENTER);
	    ASEBtn.setText("Emulate Adaptive Server Enterprise");
	    ASEBtn.setVerticalAlignment(SwingConstants.CENTER);
	    ASEBtn.setHorizontalAlignment(SwingConstants.CENTER);
	    ASEBtn.setVerticalTextPosition(AbstractButton.CENTER);
	    ASEBtn.setHorizontalTextPosition(AbstractButton.RIGHT);
	    ASEBtn.setMargin(new Insets(2, 14, 2, 14));
	    ASEBtn.setOpaque(true);
	    ASEBtn.setFont(f);
	    ASEBtn.setBackground(SystemColor.control);
	    ASEBtn.setForeground(SystemColor.controlText);
	    ASEBtn.setEnabled(true);
	    ASEBtn.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

	try {
	    // A tall strip down the left edge, set apart by its bold Dialog 12 font.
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

	try {
	    // A non-editable, disabled JTextArea with word wrapping serves as a multi-line label, so
	    // the prompt breaks at word boundaries within the 208-unit width.
	    DUPositionComponent(multiLineLabel1, 101, 5, 208, 16, _insets);
	    multiLineLabel1.setWrapStyleWord(true);
	    multiLineLabel1.setLineWrap(true);
	    multiLineLabel1.setText("What attributes would you like the new Adaptive Server Anywhere database to have?");
	    multiLineLabel1.setEditable(false);
	    multiLineLabel1.setOpaque(true);
	    multiLineLabel1.setFont(f);
	    multiLineLabel1.setBackground(SystemColor.control);
	    multiLineLabel1.setForeground(SystemColor.windowText);
	    multiLineLabel1.setEnabled(false);
	    multiLineLabel1.setVisible(true);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}	

        // Always true here; exceptions raised outside the per-child try blocks propagate to create
        // instead.
        return success;
    }

    /*-----------------------------------------------------------------*\
    |                           Public Methods                          |
    \*-----------------------------------------------------------------*/

    /**
     * DatabaseWizGOPage8 setMainForm() method
     */
    public void setMainForm(boolean _value) {
	__mainForm = _value;
    }

    public boolean isMainForm() {
	return __mainForm;
    }

    /**
     * DatabaseWizGOPage8 destroy()
     */
    public synchronized boolean destroy() {

	// A Window is disposed to release its native resources; any other component only drops its
	// native peer through removeNotify.
	if (((Object)this) instanceof Window) {
	    ((Window)(Object)this).dispose();
	}
	else {
	    removeNotify();
	}

	// Only the main form ends the process: gc and runFinalization run first, then exit(0)
	// terminates the JVM, so the return below is never reached on that path.
	if (isMainForm()) {
	    System.gc();
	    System.runFinalization();
	    System.exit(0);
	}

	// Returned on every path that does not exit.
	return true; 
    } 
}
