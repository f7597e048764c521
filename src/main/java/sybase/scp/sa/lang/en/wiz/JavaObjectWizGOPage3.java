/*
 * Builds one fixed-layout Swing wizard page that asks for a JAR or Zip file path, with a Browse
 * button, and for the name that file gets in the database. The constructor calls create, which
 * calls createTheForm. That method sets the page font first, adds six children and places each one
 * through DUPositionComponent, which turns dialog-style units into pixels via DURectangle using
 * the current font's metrics. No listeners are attached here, so the fields and button carry only
 * layout and initial state. destroy tears the page down and, when the main-form flag is set, ends
 * the whole JVM.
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class JavaObjectWizGOPage3 extends GOJPage {
protected boolean __mainForm;
public transient JLabel label_1 = new JLabel();
public transient JTextField textf_JARZip = new JTextField();
public transient JButton cb_browse = new JButton();
public transient JTextField textf_JARZipName = new JTextField();
public transient JTextArea mlabel_1 = new JTextArea();
public transient JLabel jlabel1 = new JLabel();
/**
 * Converts dialog units to pixels: one horizontal unit is a quarter of the average letter width
 * and one vertical unit is an eighth of the font height. The average uses integer division, so a
 * 52-letter width of 370 px gives 7, not 7.1; with a font height of 16 the vertical base is 8.
 * Then x=100 maps to round(100*7/4)=175 and y=15 to round(15*8/4)=30. If no font metrics are
 * available, every field of the result is 0.
 */
public Rectangle DURectangle(int x, int y, int width, int height) {
    String charString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    double charWidth = (double)(fm != null ? fm.stringWidth(charString) / charString.length() : 0);
    double charHeight = (fm != null ? fm.getHeight() / 2.0 : 0);
    return new Rectangle(
        (int)Math.round(x * charWidth / 4),
        (int)Math.round(y * charHeight / 4),
        (int)Math.round(width * charWidth / 4),
        (int)Math.round(height * charHeight / 4)
    );
}
public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets) {
    Rectangle r = DURectangle(x, y, width, height);
    // Children get the page's border insets added to their origin so unit (0,0) sits inside the
    // border, while the page itself is sized without that offset; null insets leave the converted
    // position unchanged.
    if (component != this && insets != null) { r.x += insets.left; r.y += insets.top; }
    component.setBounds(r);
}
public void setMainForm(boolean v) { __mainForm = v; }
public boolean isMainForm() { return __mainForm; }
// create()
// 
// This method is called once to create the Cross-Platform components.
//
public boolean create() throws Exception {
	boolean ok = true;
    if (ok) { ok = createTheForm(); }
	return ok;
}
/**
 * Disposes the page if it is a Window, otherwise releases its native screen resources. Casting
 * through Object lets the instanceof test compile whatever GOJPage extends. When the page is
 * flagged as main form, it forces collection and finalization and then exits the JVM with status
 * 0, so the return is never reached in that case.
 */
synchronized public boolean destroy() {
    if (((Object)this) instanceof Window) { ((Window)(Object)this).dispose(); }
    else { removeNotify(); }
	if (isMainForm()) {
	    System.gc();
	    System.runFinalization();
	    System.exit(0);
	}
	return true;
}
public JavaObjectWizGOPage3() {
	super();
    // A failure in create is only printed to standard error, so the page is still constructed,
    // possibly with part of its layout missing.
    try { create(); } catch (Exception e) { System.err.println(e.toString() + " " + e.getMessage()); }
}
public void processEvent(AWTEvent ev) {
	super.processEvent(ev);
}
private boolean createTheForm() throws Exception {
	Font f01 = new Font("Dialog", Font.PLAIN, 12);
    // The font must be set before any DUPositionComponent call, because DURectangle measures
    // getFont() to convert units into pixels.
    setFont(f01);
	boolean ok = true;
	// One copy of the current insets is taken and reused for every child placed below.
	Insets insets = (Insets)getInsets().clone();
	ResizePercentLayout layout;
    setBackground(SystemColor.control); 
    setForeground(SystemColor.controlText);
    layout = new ResizePercentLayout();
    setLayout(layout);
    add(label_1); 
    add(textf_JARZip); 
    add(cb_browse); 
    add(textf_JARZipName); 
    add(mlabel_1); 
    add(jlabel1); 
    DUPositionComponent(this, 0, 0, 321, 138, insets); 
    // Each child is configured in its own try block, so an exception in one is printed and the
    // remaining children are still set up.
    try{
     DUPositionComponent(label_1, 100, 15, 220, 15, insets);
     label_1.setText("What is the filename for the JAR or Zip file?");
	 label_1.setVerticalAlignment(SwingConstants.CENTER);
 	 label_1.setHorizontalAlignment(SwingConstants.LEFT);
	 label_1.setVerticalTextPosition(SwingConstants.CENTER);
 	 label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
	 label_1.setFont(f01) ; 
	 label_1.setBackground(SystemColor.control);
	 label_1.setForeground(SystemColor.windowText); 
	 label_1.setEnabled(true); 
	 label_1.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(textf_JARZip, 105, 30, 210, 12, insets);
     textf_JARZip.setHorizontalAlignment(SwingConstants.LEFT);
	 textf_JARZip.setOpaque(true);
	 textf_JARZip.setFont(f01) ; 
	 textf_JARZip.setBackground(SystemColor.window);
	 textf_JARZip.setForeground(SystemColor.windowText); 
	 textf_JARZip.setEnabled(true); 
	 textf_JARZip.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(cb_browse, 255, 45, 60, 12, insets);
     cb_browse.setHorizontalAlignment(SwingConstants.CENTER);
     cb_browse.setText("Browse...");
	 cb_browse.setVerticalAlignment(SwingConstants.CENTER);
 	 cb_browse.setHorizontalAlignment(SwingConstants.CENTER);
	 cb_browse.setVerticalTextPosition(SwingConstants.CENTER);
 	 cb_browse.setHorizontalTextPosition(SwingConstants.RIGHT);
	 cb_browse.setMargin(new Insets(2, 14, 2, 14));
	 cb_browse.setOpaque(true);
	 cb_browse.setFont(f01) ; 
	 cb_browse.setBackground(SystemColor.control);
	 cb_browse.setForeground(SystemColor.controlText); 
	 cb_browse.setEnabled(true); 
	 cb_browse.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(textf_JARZipName, 105, 85, 210, 12, insets);
     textf_JARZipName.setHorizontalAlignment(SwingConstants.LEFT);
	 textf_JARZipName.setOpaque(true);
	 textf_JARZipName.setFont(f01) ; 
	 textf_JARZipName.setBackground(SystemColor.window);
	 textf_JARZipName.setForeground(SystemColor.windowText); 
	 textf_JARZipName.setEnabled(true); 
	 textf_JARZipName.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     // The read-only, disabled text area with word wrap acts as a multi-line prompt above the name
     // field.
     DUPositionComponent(mlabel_1, 100, 65, 220, 20, insets);
     mlabel_1.setLineWrap(true);
     mlabel_1.setWrapStyleWord(true);
     mlabel_1.setText("The JAR or Zip file needs a name in the database.  What name would you like to give to this JAR or Zip file?");
	 mlabel_1.setEditable(false);
	 mlabel_1.setOpaque(true);
	 mlabel_1.setFont(f01) ; 
	 mlabel_1.setBackground(SystemColor.control);
	 mlabel_1.setForeground(SystemColor.windowText); 
	 mlabel_1.setEnabled(false); 
	 mlabel_1.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
     jlabel1.setVerticalAlignment(SwingConstants.CENTER);
 	 jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
	 jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
 	 jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
	 jlabel1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12)) ; 
	 jlabel1.setBackground(SystemColor.control);
	 jlabel1.setForeground(SystemColor.windowText); 
	 jlabel1.setEnabled(true); 
	 jlabel1.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    layout.setResizePercent(label_1, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(textf_JARZip, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(cb_browse, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(textf_JARZipName, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(mlabel_1, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(jlabel1, new Rectangle(0,0, 0,0)); 
	return ok;
}
}
