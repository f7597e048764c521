/*
 * Builds the fixed-layout Swing wizard page that asks whether to install every class from the JAR
 * or only chosen ones, with a Select button and a text field for a comma-separated class list. The
 * two radio buttons share one ButtonGroup so only one can be on, and the all-classes option starts
 * selected. The constructor runs create, then createTheForm, which sets the font, adds seven
 * children and places each one through DUPositionComponent. That method's unit-to-pixel conversion
 * in DURectangle depends on the font's metrics. No listeners are attached here, and destroy ends
 * the JVM when the page is marked as main form.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class JavaObjectWizGOPage4 extends GOJPage {
protected boolean __mainForm;
/**
 * Groups the two install-mode radio buttons so that selecting one clears the other.
 */
protected ButtonGroup Classes = new ButtonGroup();
public transient JRadioButton checkbox_allClasses = new JRadioButton();
public transient JRadioButton checkbox_selectiveClasses = new JRadioButton();
public transient JButton cb_select = new JButton();
public transient JTextField textf_classList = new JTextField();
public transient JTextArea mlabel_1 = new JTextArea();
public transient JTextArea mlabel_2 = new JTextArea();
public transient JLabel jlabel1 = new JLabel();
/**
 * Maps dialog units to pixels from the current font: a horizontal unit is a quarter of the
 * integer-truncated average width of the 52 letters, and a vertical unit is an eighth of the font
 * height. With an average width of 6 px and a height of 15 px, the page size 332x137 becomes
 * round(332*6/4)=498 by round(137*7.5/4)=257, since 256.875 rounds up. Without font metrics every
 * value is 0.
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
    // Children are shifted by the page's left and top insets so unit (0,0) lies inside the border;
    // the page's own bounds and null insets get no shift.
    if (component != this && insets != null) { r.x += insets.left; r.y += insets.top; }
    component.setBounds(r);
}
/**
 * The main-form flag is read only by destroy, where true makes destroy exit the JVM.
 */
public void setMainForm(boolean v) { __mainForm = v; }
public boolean isMainForm() { return __mainForm; }
public boolean create() throws Exception {
	boolean ok = true;
    if (ok) { ok = createTheForm(); }
	return ok;
}
/**
 * Disposes the page if it is a Window, otherwise removes its native screen resources. The cast
 * through Object keeps the instanceof test compilable regardless of GOJPage's superclass. For a
 * main form it then runs garbage collection and finalization and exits the JVM, so true is
 * returned only for other pages.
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
public JavaObjectWizGOPage4() {
	super();
    // Exceptions from create are printed to standard error and swallowed, so construction never
    // fails but the form may be incomplete.
    try { create(); } catch (Exception e) { System.err.println(e.toString() + " " + e.getMessage()); }
}
public void processEvent(AWTEvent ev) {
	super.processEvent(ev);
}
private boolean createTheForm() throws Exception {
	Font f01 = new Font("Dialog", Font.PLAIN, 12);
    // Setting the font first matters because every DUPositionComponent call below measures
    // getFont() to size components.
    setFont(f01);
	boolean ok = true;
	Insets insets = (Insets)getInsets().clone();
	ResizePercentLayout layout;
    setBackground(SystemColor.control); 
    setForeground(SystemColor.controlText);
    layout = new ResizePercentLayout();
    setLayout(layout);
    add(checkbox_allClasses); 
    add(checkbox_selectiveClasses); 
    add(cb_select); 
    add(textf_classList); 
    add(mlabel_1); 
    add(mlabel_2); 
    add(jlabel1); 
    // Sizing the page itself passes this, so no inset offset is added to its own bounds.
    DUPositionComponent(this, 0, 0, 332, 137, insets); 
    try{
     DUPositionComponent(checkbox_allClasses, 105, 30, 215, 10, insets);
     // Both radio buttons must be added to Classes for the exclusive choice to hold; selecting
     // this one makes it the group's initial choice.
     Classes.add(checkbox_allClasses);
     checkbox_allClasses.setText("Install all classes in this JAR");
     checkbox_allClasses.setSelected(true);
	 checkbox_allClasses.setVerticalAlignment(SwingConstants.CENTER);
 	 checkbox_allClasses.setHorizontalAlignment(SwingConstants.LEFT);
	 checkbox_allClasses.setVerticalTextPosition(SwingConstants.CENTER);
 	 checkbox_allClasses.setHorizontalTextPosition(SwingConstants.RIGHT);
	 checkbox_allClasses.setBorderPainted(false);
	 checkbox_allClasses.setMargin(new Insets(2, 2, 2, 2));
	 checkbox_allClasses.setOpaque(true);
	 checkbox_allClasses.setFont(f01) ; 
	 checkbox_allClasses.setBackground(SystemColor.control);
	 checkbox_allClasses.setForeground(SystemColor.windowText); 
	 checkbox_allClasses.setEnabled(true); 
	 checkbox_allClasses.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(checkbox_selectiveClasses, 105, 40, 215, 10, insets);
     Classes.add(checkbox_selectiveClasses);
     checkbox_selectiveClasses.setText("Selectively install classes in this JAR");
	 checkbox_selectiveClasses.setVerticalAlignment(SwingConstants.CENTER);
 	 checkbox_selectiveClasses.setHorizontalAlignment(SwingConstants.LEFT);
	 checkbox_selectiveClasses.setVerticalTextPosition(SwingConstants.CENTER);
 	 checkbox_selectiveClasses.setHorizontalTextPosition(SwingConstants.RIGHT);
	 checkbox_selectiveClasses.setBorderPainted(false);
	 checkbox_selectiveClasses.setMargin(new Insets(2, 2, 2, 2));
	 checkbox_selectiveClasses.setOpaque(true);
	 checkbox_selectiveClasses.setFont(f01) ; 
	 checkbox_selectiveClasses.setBackground(SystemColor.control);
	 checkbox_selectiveClasses.setForeground(SystemColor.windowText); 
	 checkbox_selectiveClasses.setEnabled(true); 
	 checkbox_selectiveClasses.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     // The Select button sits below the class list field, whose bottom edge is at unit 87, and
     // spans units 273 to 327 at the right edge.
     DUPositionComponent(cb_select, 273, 90, 54, 12, insets);
     cb_select.setHorizontalAlignment(SwingConstants.CENTER);
     cb_select.setText("Select...");
	 cb_select.setVerticalAlignment(SwingConstants.CENTER);
 	 cb_select.setHorizontalAlignment(SwingConstants.CENTER);
	 cb_select.setVerticalTextPosition(SwingConstants.CENTER);
 	 cb_select.setHorizontalTextPosition(SwingConstants.RIGHT);
	 cb_select.setMargin(new Insets(2, 14, 2, 14));
	 cb_select.setOpaque(true);
	 cb_select.setFont(f01) ; 
	 cb_select.setBackground(SystemColor.control);
	 cb_select.setForeground(SystemColor.controlText); 
	 cb_select.setEnabled(true); 
	 cb_select.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(textf_classList, 105, 75, 220, 12, insets);
     textf_classList.setHorizontalAlignment(SwingConstants.LEFT);
	 textf_classList.setOpaque(true);
	 textf_classList.setFont(f01) ; 
	 textf_classList.setBackground(SystemColor.window);
	 textf_classList.setForeground(SystemColor.windowText); 
	 textf_classList.setEnabled(true); 
	 textf_classList.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(mlabel_1, 100, 10, 220, 15, insets);
     mlabel_1.setLineWrap(true);
     mlabel_1.setWrapStyleWord(true);
     mlabel_1.setText("You may choose to install all classes in the JAR file or only specific ones.  Would you like to install all classes?");
	 mlabel_1.setEditable(false);
	 mlabel_1.setOpaque(true);
	 mlabel_1.setFont(f01) ; 
	 mlabel_1.setBackground(SystemColor.control);
	 mlabel_1.setForeground(SystemColor.windowText); 
	 // Disabled and non-editable, the wrapped text area serves as a fixed prompt rather than an
	 // input.
	 mlabel_1.setEnabled(false); 
	 mlabel_1.setVisible(true);
     } catch (Exception ex) { ex.printStackTrace(); } 
    try{
     DUPositionComponent(mlabel_2, 100, 55, 220, 15, insets);
     mlabel_2.setLineWrap(true);
     mlabel_2.setWrapStyleWord(true);
     mlabel_2.setText("You may now specify a comma delimited list of classes to include.  Which classes do you want to include?");
	 mlabel_2.setEditable(false);
	 mlabel_2.setOpaque(true);
	 mlabel_2.setFont(f01) ; 
	 mlabel_2.setBackground(SystemColor.control);
	 mlabel_2.setForeground(SystemColor.windowText); 
	 mlabel_2.setEnabled(false); 
	 mlabel_2.setVisible(true);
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
    // Each of the seven children is registered with the layout using the same zero rectangle.
    layout.setResizePercent(checkbox_allClasses, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(checkbox_selectiveClasses, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(cb_select, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(textf_classList, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(mlabel_1, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(mlabel_2, new Rectangle(0,0, 0,0)); 
    layout.setResizePercent(jlabel1, new Rectangle(0,0, 0,0)); 
	return ok;
}
}
