/*
 * Builds one fixed-layout wizard page. It shows a welcome line, the database and server being
 * backed up, and two mutually exclusive radio buttons that choose image or archive backup, each
 * followed by a short wrapped description. The constructor calls create, which calls createTheForm
 * to add every component and then place it with DUPositionComponent. DUPositionComponent converts
 * dialog units to pixels through DURectangle using the font set at the start of createTheForm, so
 * that font must be in place before any positioning. No radio button is selected at start and
 * nothing in this class reads the choice; destroy releases the page and, when the main-form flag
 * is set, ends the process.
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

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage1 extends GOJPage {
/**
 * Flag read only by destroy; when true, destroy ends the whole JVM after releasing the page.
 */
protected boolean __mainForm;
public void setMainForm(boolean isMainForm) { __mainForm = isMainForm; }
public boolean isMainForm() { return __mainForm; }

/**
 * Groups the two backup-type radio buttons so that selecting one clears the other; neither is
 * selected at start because setSelected is never called.
 */
protected javax.swing.ButtonGroup storeType = new javax.swing.ButtonGroup();
/**
 * Left-column label with no text set here; createTheForm makes it an opaque block beside the text
 * area that starts at x = 100 dialog units.
 */
public transient JLabel jlabel1 = new javax.swing.JLabel();
public JRadioButton checkboxImg = new javax.swing.JRadioButton();
public JRadioButton checkboxArc = new javax.swing.JRadioButton();
public JLabel label_1 = new javax.swing.JLabel();
public JLabel label_2 = new javax.swing.JLabel();
public JLabel label_3 = new javax.swing.JLabel();
/**
 * Value labels for the database and server names sit at x = 170 dialog units, to the right of the
 * Database: and Server: captions at x = 110 on the same rows.
 */
public JLabel labelDBName = new javax.swing.JLabel();
public JLabel labelSrvName = new javax.swing.JLabel();
public JLabel jlabel_4 = new javax.swing.JLabel();
public transient JTextArea jtexta_1 = new javax.swing.JTextArea();
public transient JTextArea jtexta_2 = new javax.swing.JTextArea();
public JLabel jlabel_Welcome = new javax.swing.JLabel();

// Converts dialog units (based on the current font's average character size) to pixels.
public Rectangle DURectangle (int x, int y, int width, int height) {
	// The average glyph width is taken over all 52 letters.
	String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = this.getFontMetrics(this.getFont());
	// stringWidth and length are both int, so the division truncates to whole pixels before the
	// result becomes a double.
	double xuntVal = (fm != null) ? (fm.stringWidth(str) / str.length()) : (double) 0;
	// A vertical unit is half the font's line height, so 8 dialog units give one full line height
	// (height / 2 * 8 / 4).
	double yuntVal = (fm != null) ? ((double) fm.getHeight() / (double) 2) : (double) 0;
	// Each value is unit * value / 4, rounded. For example, with a 6-pixel average width and a
	// 15-pixel line height, x = 110 gives 6 * 110 / 4 = 165 and y = 76 gives 7.5 * 76 / 4 = 142.5,
	// rounded to 143. With no font metrics both units are 0 and every rectangle collapses to zero
	// size at the origin.
	return new Rectangle((int) Math.round(xuntVal * (double) x / (double) 4),
						 (int) Math.round(yuntVal * (double) y / (double) 4),
						 (int) Math.round(xuntVal * (double) width / (double) 4),
						 (int) Math.round(yuntVal * (double) height / (double) 4));
	}
	
public void DUPositionComponent (Component comp, int x, int y, int width, int height, Insets insets) {
	Rectangle r = DURectangle(x, y, width, height);
	// The page itself is placed in its parent's coordinates, so no insets are added. Children are
	// shifted right and down by the left and top insets so they clear the page's border, and a
	// null insets leaves them at the raw converted position.
	if ((comp != (Component) this) && (insets != null)) {
		r.x = r.x + insets.left;
		r.y = r.y + insets.top;
		}
	comp.setBounds(r);
	}

public boolean create() throws Exception {
	// The leading true does not change the value; the result is whatever createTheForm returns,
	// and an exception from it propagates to the constructor.
	return true && createTheForm();
	}
	
public synchronized boolean destroy() {
	// Casting through Object keeps the instanceof test and the cast compilable whatever the
	// superclass is. A Window is disposed; any other component releases its native peer with
	// removeNotify.
	if ((Object) this instanceof Window) {
		((Window) (Object) this).dispose();
		} 
	else {
		this.removeNotify();
		}  
	// For the main form the process exits with status 0 after a garbage collection and
	// finalization pass, so true is returned only when the flag is false.
	if (isMainForm()) {
		System.gc();
		System.runFinalization();
		System.exit(0);
		}
	return true;
	}

public BackupWizGOPage1() {
	// Builds the page at construction. A failure in create is only printed to standard error, so
	// the caller still gets a page that may be partly built.
	try {
		create();
		} 
	catch(Exception e) {
		System.err.println(e.toString()+" "+e.getMessage());
		}
	}

public void processEvent(AWTEvent e) {
	super.processEvent(e);
	}

/**
 * Each component is configured in its own try block, so a failure in one is printed and the rest
 * are still built. Exceptions from the steps before the first block propagate to create.
 */
private boolean createTheForm() throws Exception {
	Font f;
	String fontName = "Dialog";
	// The font is set on the page before any positioning because DURectangle measures this page's
	// font; changing it rescales every converted size.
	f = new Font(fontName, Font.PLAIN, 12);
	this.setFont(f);
	boolean result = true;
	// The insets are read once, as a copy, and the same values are applied to every child.
	Insets insets = (Insets) this.getInsets().clone();
	this.setBackground(SystemColor.control);
	this.setForeground(SystemColor.controlText);
	// With a null layout the bounds set by DUPositionComponent are final; no layout manager
	// repositions anything.
	this.setLayout(null);
	this.add(jlabel1);
	this.add(checkboxImg);
	this.add(checkboxArc);
	this.add(label_1);
	this.add(label_2);
	this.add(label_3);
	this.add(labelDBName);
	this.add(labelSrvName);
	this.add(jlabel_4);
	this.add(jtexta_1);
	this.add(jtexta_2);
	this.add(jlabel_Welcome);
	// Sizes the page to 331 by 137 dialog units at its parent's origin; every child position below
	// fits inside that area.
	DUPositionComponent(this, 0, 0, 331, 137, insets);
	try {
	    // The left column spans x 8 to 93 and y 6 to 131 in dialog units, leaving the area from x
	    // = 100 for the text.
	    DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
		jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jlabel1.setOpaque(true);
		jlabel1.setFont(f);
		jlabel1.setBackground(SystemColor.control);
		jlabel1.setForeground(SystemColor.windowText);
		jlabel1.setEnabled(true);
		jlabel1.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
	}
	try {
	    // The image option sits at y = 76 with its description at y = 88, indented to x = 120. The
	    // archive option and its description repeat that pattern at y = 108 and 119.
	    DUPositionComponent(checkboxImg, 110, 76, 67, 8, insets);
		// Adding the button to storeType is what makes it exclusive with the archive button below.
		storeType.add(checkboxImg);	
		checkboxImg.setText("Image backup");
		checkboxImg.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		checkboxImg.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		checkboxImg.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		checkboxImg.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		checkboxImg.setBorderPainted(false);
		checkboxImg.setMargin(new java.awt.Insets(2, 2, 2, 2));
		checkboxImg.setOpaque(true);
		checkboxImg.setFont(f);
		checkboxImg.setBackground(SystemColor.control);
		checkboxImg.setForeground(SystemColor.windowText);
		checkboxImg.setEnabled(true);
		checkboxImg.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(checkboxArc, 110, 108, 69, 8, insets);
		storeType.add(checkboxArc);	
		checkboxArc.setText("Archive backup");
		checkboxArc.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		checkboxArc.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		checkboxArc.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		checkboxArc.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		checkboxArc.setBorderPainted(false);
		checkboxArc.setMargin(new java.awt.Insets(2, 2, 2, 2));
		checkboxArc.setOpaque(true);
		checkboxArc.setFont(f);
		checkboxArc.setBackground(SystemColor.control);
		checkboxArc.setForeground(SystemColor.windowText);
		checkboxArc.setEnabled(true);
		checkboxArc.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(label_1, 100, 21, 120, 8, insets);
		label_1.setText("You are about to backup:");
		label_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		label_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		label_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		label_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		label_1.setFont(f);
		label_1.setBackground(SystemColor.control);
		label_1.setForeground(SystemColor.windowText);
		label_1.setEnabled(true);
		label_1.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(label_2, 110, 33, 41, 8, insets);
		label_2.setText("Database:");
		label_2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		label_2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		label_2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		label_2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		label_2.setFont(f);
		label_2.setBackground(SystemColor.control);
		label_2.setForeground(SystemColor.windowText);
		label_2.setEnabled(true);
		label_2.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(label_3, 110, 46, 37, 8, insets);
		label_3.setText("Server:");
		label_3.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		label_3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		label_3.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		label_3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		label_3.setFont(f);
		label_3.setBackground(SystemColor.control);
		label_3.setForeground(SystemColor.windowText);
		label_3.setEnabled(true);
		label_3.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(labelDBName, 170, 33, 96, 8, insets);
		labelDBName.setText("DB name");
		labelDBName.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		labelDBName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		labelDBName.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		labelDBName.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		labelDBName.setFont(f);
		labelDBName.setBackground(SystemColor.control);
		labelDBName.setForeground(SystemColor.windowText);
		labelDBName.setEnabled(true);
		labelDBName.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(labelSrvName, 170, 46, 95, 8, insets);
		labelSrvName.setText("Srv name");
		labelSrvName.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		labelSrvName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		labelSrvName.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		labelSrvName.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		labelSrvName.setFont(f);
		labelSrvName.setBackground(SystemColor.control);
		labelSrvName.setForeground(SystemColor.windowText);
		labelSrvName.setEnabled(true);
		labelSrvName.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(jlabel_4, 100, 62, 207, 8, insets);
		jlabel_4.setText("What kind of backup would you like to perform?");
		jlabel_4.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jlabel_4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlabel_4.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jlabel_4.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jlabel_4.setFont(f);
		jlabel_4.setBackground(SystemColor.control);
		jlabel_4.setForeground(SystemColor.windowText);
		jlabel_4.setEnabled(true);
		jlabel_4.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    // A height of 16 dialog units is two font heights, leaving room for two wrapped lines.
	    // Line and word wrapping keep the text within the 189-unit width.
	    DUPositionComponent(jtexta_1, 120, 88, 189, 16, insets);
		jtexta_1.setLineWrap(true);
		jtexta_1.setWrapStyleWord(true);
		jtexta_1.setText("This will create copies of each of the database files on the server.");
		// Read-only, unfocusable and disabled, so the area only displays text and takes no input.
		jtexta_1.setEditable(false);
		jtexta_1.setRequestFocusEnabled(false);
		jtexta_1.setOpaque(true);
		jtexta_1.setFont(f);
		jtexta_1.setBackground(SystemColor.control);
		jtexta_1.setForeground(SystemColor.windowText);
		jtexta_1.setEnabled(false);
		jtexta_1.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    // This area ends at y = 135, just inside the page's 137-unit height.
	    DUPositionComponent(jtexta_2, 120, 119, 189, 16, insets);
		jtexta_2.setLineWrap(true);
		jtexta_2.setWrapStyleWord(true);
		jtexta_2.setText("This will create an archive of the database on disk or tape containing all of the database files.");
		jtexta_2.setEditable(false);
		jtexta_2.setRequestFocusEnabled(false);
		jtexta_2.setOpaque(true);
		jtexta_2.setFont(f);
		jtexta_2.setBackground(SystemColor.control);
		jtexta_2.setForeground(SystemColor.windowText);
		jtexta_2.setEnabled(false);
		jtexta_2.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    // The welcome line spans x = 100 to 320, the widest row on the page, still within the
	    // 331-unit width.
	    DUPositionComponent(jlabel_Welcome, 100, 6, 220, 8, insets);
		jlabel_Welcome.setText("Welcome to the Adaptive Server Anywhere Backup wizard.");
		jlabel_Welcome.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jlabel_Welcome.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlabel_Welcome.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jlabel_Welcome.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jlabel_Welcome.setFont(f);
		jlabel_Welcome.setBackground(SystemColor.control);
		jlabel_Welcome.setForeground(SystemColor.windowText);
		jlabel_Welcome.setEnabled(true);
		jlabel_Welcome.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	// Always true when reached, since result is set once and never changed.
	return result;
	} 
}
