/*
 * Builds a fixed-layout wizard page that asks for a backup directory on the server, with a text
 * field and a Browse button. It also asks which database files to back up, through three mutually
 * exclusive radio buttons. The constructor calls create, which builds the form with createTheForm
 * and then constructs an EventData with this page. createTheForm adds all components and places
 * each with DUPositionComponent, which converts dialog units to pixels through DURectangle using
 * the font set first. Nothing in this class reads the field or the selection, and no button starts
 * out selected; destroy releases the page and, for the main form, ends the process.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage2 extends GOJPage {
/**
 * Read only by destroy, where true makes the call end the JVM.
 */
protected boolean __mainForm;
public void setMainForm(boolean isMainForm) { __mainForm = isMainForm; }
public boolean isMainForm() { return __mainForm; }

/**
 * Holds the three file-choice radio buttons so at most one is selected; none is preselected.
 */
protected javax.swing.ButtonGroup check_db = new javax.swing.ButtonGroup();
public transient JLabel jlabel1 = new javax.swing.JLabel();
/**
 * Directory text field; it starts empty because no text is set on it.
 */
public JTextField textf_dirName = new javax.swing.JTextField();
public JButton buttonBrowse = new javax.swing.JButton();
public transient JTextArea jtexta_1 = new javax.swing.JTextArea();
public JLabel jlabel_1 = new javax.swing.JLabel();
public JRadioButton jradiob_All = new javax.swing.JRadioButton();
public JRadioButton jradiob_Dbf = new javax.swing.JRadioButton();
public JRadioButton jradiob_Log = new javax.swing.JRadioButton();

// Converts dialog units (based on the current font's average character size) to pixels.
public Rectangle DURectangle (int x, int y, int width, int height) {
	String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = this.getFontMetrics(this.getFont());
	// Average letter width over 52 letters, computed in int arithmetic so the fraction is dropped:
	// a 338-pixel string gives exactly 6, and 340 pixels also gives 6.
	double xuntVal = (fm != null) ? (fm.stringWidth(str) / str.length()) : (double) 0;
	double yuntVal = (fm != null) ? ((double) fm.getHeight() / (double) 2) : (double) 0;
	// Each value is scaled by unit / 4, so 4 horizontal dialog units are one average letter and 8
	// vertical units are one line height. With a 16-pixel line, y = 94 gives 8 * 94 / 4 = 188
	// pixels. Missing metrics give a zero rectangle.
	return new Rectangle((int) Math.round(xuntVal * (double) x / (double) 4),
						 (int) Math.round(yuntVal * (double) y / (double) 4),
						 (int) Math.round(xuntVal * (double) width / (double) 4),
						 (int) Math.round(yuntVal * (double) height / (double) 4));
	}
	
public void DUPositionComponent (Component comp, int x, int y, int width, int height, Insets insets) {
	Rectangle r = DURectangle(x, y, width, height);
	// Children are offset by the left and top insets; the page itself is not.
	if ((comp != (Component) this) && (insets != null)) {
		r.x = r.x + insets.left;
		r.y = r.y + insets.top;
		}
	comp.setBounds(r);
	}

public boolean create() throws Exception {
	// Always true unless createTheForm throws, in which case EventData is never built.
	boolean result = true && createTheForm();
	// Constructed only after every component exists, and given the page; the reference is not
	// stored.
	new EventData(this);
	return result;
	}
	
public synchronized boolean destroy() {
	// Disposes a Window and otherwise removes the native peer; the casts through Object keep the
	// test compilable for any superclass.
	if ((Object) this instanceof Window) {
		((Window) (Object) this).dispose();
		} 
	else {
		this.removeNotify();
		}  
	// Ends the process with status 0 for the main form, so true is returned only otherwise.
	if (isMainForm()) {
		System.gc();
		System.runFinalization();
		System.exit(0);
		}
	return true;
	}

public BackupWizGOPage2() {
	// Errors from create are printed to standard error and swallowed, which can leave a partly
	// built page.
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

private boolean createTheForm() throws Exception {
	Font f;
	String fontName = "Dialog";
	// Set before positioning, because every dialog-unit conversion measures this font.
	f = new Font(fontName, Font.PLAIN, 12);
	this.setFont(f);
	boolean result = true;
	// One copy of the insets is used for every child.
	Insets insets = (Insets) this.getInsets().clone();
	this.setBackground(SystemColor.control);
	this.setForeground(SystemColor.controlText);
	// Null layout: the bounds set here are absolute and are not recomputed.
	this.setLayout(null);
	this.add(jlabel1);
	this.add(textf_dirName);
	this.add(buttonBrowse);
	this.add(jtexta_1);
	this.add(jlabel_1);
	this.add(jradiob_All);
	this.add(jradiob_Dbf);
	this.add(jradiob_Log);
	// The page is 331 by 137 dialog units, the same frame the first wizard page uses.
	DUPositionComponent(this, 0, 0, 331, 137, insets);
	try {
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
	    // The field runs from x = 110 to 303 and is 12 units tall, one and a half line heights. It
	    // uses the window background rather than the control color used by the labels.
	    DUPositionComponent(textf_dirName, 110, 44, 193, 12, insets);
		textf_dirName.setHorizontalAlignment(javax.swing.JTextField.LEFT); 
		textf_dirName.setOpaque(true);
		textf_dirName.setFont(f);
		textf_dirName.setBackground(SystemColor.window);
		textf_dirName.setForeground(SystemColor.windowText);
		textf_dirName.setEnabled(true);
		textf_dirName.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    // The button's right edge is 243 + 60 = 303, aligned with the field above. It starts at y
	    // = 59, just after the field ends at 56.
	    DUPositionComponent(buttonBrowse, 243, 59, 60, 14, insets);
		buttonBrowse.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		buttonBrowse.setText("Browse...");
		buttonBrowse.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		buttonBrowse.setHorizontalAlignment(javax.swing.JButton.CENTER);
		buttonBrowse.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		buttonBrowse.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		buttonBrowse.setMargin(new java.awt.Insets(2, 14, 2, 14));
		buttonBrowse.setOpaque(true);
		buttonBrowse.setFont(f);
		buttonBrowse.setBackground(SystemColor.control);
		buttonBrowse.setForeground(SystemColor.controlText);
		buttonBrowse.setEnabled(true);
		buttonBrowse.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    // The area is 32 units tall, four line heights, for the wrapped explanation. It is
	    // read-only, unfocusable and disabled, so it only displays text.
	    DUPositionComponent(jtexta_1, 100, 6, 211, 32, insets);
		jtexta_1.setLineWrap(true);
		jtexta_1.setWrapStyleWord(true);
		jtexta_1.setText("In which directory on the server do you want to store the backup files? Note that this directory is relative to the server's current directory at startup. If the directory does not already exist, it will be created.");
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
	    DUPositionComponent(jlabel_1, 100, 78, 207, 8, insets);
		jlabel_1.setText("Which parts of the database do you want to backup?");
		jlabel_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jlabel_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlabel_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jlabel_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jlabel_1.setFont(f);
		jlabel_1.setBackground(SystemColor.control);
		jlabel_1.setForeground(SystemColor.windowText);
		jlabel_1.setEnabled(true);
		jlabel_1.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    // The radio buttons are stacked 15 units apart at y = 94, 109 and 124; the last ends at
	    // 132, inside the 137-unit page.
	    DUPositionComponent(jradiob_All, 110, 94, 105, 8, insets);
		// Joining check_db makes this button exclusive with the two below.
		check_db.add(jradiob_All);	
		jradiob_All.setText("All database files");
		jradiob_All.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jradiob_All.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jradiob_All.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jradiob_All.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jradiob_All.setBorderPainted(false);
		jradiob_All.setMargin(new java.awt.Insets(2, 2, 2, 2));
		jradiob_All.setOpaque(true);
		jradiob_All.setFont(f);
		jradiob_All.setBackground(SystemColor.control);
		jradiob_All.setForeground(SystemColor.windowText);
		jradiob_All.setEnabled(true);
		jradiob_All.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(jradiob_Dbf, 110, 109, 105, 8, insets);
		check_db.add(jradiob_Dbf);	
		jradiob_Dbf.setText("Main database file only");
		jradiob_Dbf.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jradiob_Dbf.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jradiob_Dbf.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jradiob_Dbf.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jradiob_Dbf.setBorderPainted(false);
		jradiob_Dbf.setMargin(new java.awt.Insets(2, 2, 2, 2));
		jradiob_Dbf.setOpaque(true);
		jradiob_Dbf.setFont(f);
		jradiob_Dbf.setBackground(SystemColor.control);
		jradiob_Dbf.setForeground(SystemColor.windowText);
		jradiob_Dbf.setEnabled(true);
		jradiob_Dbf.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	try {
	    DUPositionComponent(jradiob_Log, 110, 124, 105, 8, insets);
		check_db.add(jradiob_Log);	
		jradiob_Log.setText("Transaction log file only");
		jradiob_Log.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jradiob_Log.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jradiob_Log.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jradiob_Log.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jradiob_Log.setBorderPainted(false);
		jradiob_Log.setMargin(new java.awt.Insets(2, 2, 2, 2));
		jradiob_Log.setOpaque(true);
		jradiob_Log.setFont(f);
		jradiob_Log.setBackground(SystemColor.control);
		jradiob_Log.setForeground(SystemColor.windowText);
		jradiob_Log.setEnabled(true);
		jradiob_Log.setVisible(true);
		} 
	catch(Exception e) {
		e.printStackTrace();
		}
	// Always true when reached, since result is never reassigned.
	return result;
	} 
}
