/*
 * Builds a fixed-layout Swing page with read-only explanatory text, two mutually exclusive radio
 * buttons and a text field. The constructor calls create, which runs createTheForm. That method
 * adds the children, then sizes and places each one through DUPositionComponent.
 * DUPositionComponent converts dialog-unit coordinates to pixels with DURectangle, using the
 * page's current font. destroy tears the page down and, when the main-form flag is set, ends the
 * whole JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ServicesPropGOPage5 extends GOJPage
{
/**
 * When true, destroy calls System.exit after releasing the page, so a page flagged this way must
 * only be destroyed when the application is meant to end.
 */
protected boolean __mainForm;
/**
 * Both radio buttons are added to this group, so selecting one clears the other.
 */
protected ButtonGroup Group1 = new ButtonGroup();
public JTextArea jtexta_1 = new JTextArea();
public JRadioButton jradiob_1 = new JRadioButton();
public JRadioButton jradiob_2 = new JRadioButton();
public JTextArea jtexta_2 = new JTextArea();
public JTextField jtextf_1 = new JTextField();

/**
 * Converts dialog units to pixels from the current font. Horizontal units are a quarter of the
 * average letter width. Vertical units are a quarter of half the line height. For example, with an
 * average width of 7 and a line height of 16, charHeight is 8, and (36, 36, 54, 9) becomes (63,
 * 72, 95, 18) after rounding. If no font metrics are available, every field is 0.
 */
public Rectangle DURectangle(int x, int y, int width, int height)

{
/* compute average character width and height */
String sourceString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
FontMetrics fm = getFontMetrics(getFont());
// stringWidth and length are both ints, so the division truncates before widening to double; a
// 370-pixel width gives 7, not about 7.12.
double avgCharWidth = (fm != null) ? fm.stringWidth(sourceString) / sourceString.length() : 0;
double charHeight = (fm != null) ? fm.getHeight() / 2.0 : 0.0;

return new Rectangle(
		(int)Math.round(avgCharWidth * x / 4.0),
		(int)Math.round(charHeight * y / 4.0),
		(int)Math.round(avgCharWidth * width / 4.0),
		(int)Math.round(charHeight * height / 4.0));

}

/**
 * Sizes comp from dialog units. Children are shifted by the page's left and top insets so they sit
 * inside any border, while the page itself is placed at the raw position.
 */
public void DUPositionComponent(

Component comp, int x, int y, int width, int height, Insets insets)

{
Rectangle r = DURectangle(x, y, width, height);
/* Add to top and left using AWT insets */
if (comp != this && insets != null)
{
r.x += insets.left;
r.y += insets.top;
}
comp.setBounds(r);
}
public void setMainForm(boolean flg)
{
__mainForm = flg;
}
public boolean isMainForm()
{
return __mainForm;
}
/**
 * Returns whatever createTheForm returns; a thrown exception propagates to the caller.
 */
public boolean create() throws Exception

{
boolean ok = true;

ok = (ok) ? createTheForm() : false;

return ok;
}
/**
 * Disposes the page if it is a Window, otherwise detaches it from its native peer with
 * removeNotify; the main-form branch then terminates the process.
 */
public synchronized boolean destroy()
{
if ((Object) this instanceof Window)
((Window) (Object) this).dispose();
else
((JComponent) this).removeNotify();

if(isMainForm())
{
System.gc();

// remark: Developers should remove all the references here
//useful in destroying objects

System.runFinalization();
// Exiting here means the return below is only reached for pages that are not the main form.
System.exit(0);

}

return true;
}
/**
 * Construction never throws: a failure in create is only printed to standard error, leaving a
 * possibly partly built page.
 */
public ServicesPropGOPage5()

{
try	{
create();
}
catch (Exception e)
{
System.err.println(e.toString() + " " + e.getMessage());
}
}
public void processEvent(AWTEvent e)

{
super.processEvent(e);
}

private boolean createTheForm() throws Exception

{
boolean ok = true;
// Main Panel initialization

Font MyFont = new Font("Dialog", Font.PLAIN, 12);
setFont(MyFont);
// Insets are captured once, before any child is positioned, and the same copy is used for every
// DUPositionComponent call below.
Insets insets = (Insets)getInsets().clone();

setBackground(SystemColor.control);
setForeground(SystemColor.controlText);

// With no layout manager, the bounds set through DUPositionComponent are the only thing placing
// each child, so they must be set after the children are added.
setLayout(null);
add(jtexta_1);
add(jradiob_1);
add(jradiob_2);
add(jtexta_2);
add(jtextf_1);
DUPositionComponent(this,0, 0, 230, 160, insets);
// Each child is configured in its own try block, so an exception for one component is printed and
// the remaining components are still set up.
try

{
DUPositionComponent(jtexta_1, 15, 9, 204, 18, insets);
jtexta_1.setLineWrap(true);
jtexta_1.setWrapStyleWord(true);
jtexta_1.setText("The services folder can poll the system to determine the current state of the services.");
jtexta_1.setEditable(false);
jtexta_1.setBorder(null);
jtexta_1.setOpaque(true);
jtexta_1.setFont(MyFont);
jtexta_1.setBackground(SystemColor.control);
jtexta_1.setForeground(SystemColor.windowText);
// Made non-editable and disabled so the text area acts as a wrapped, non-interactive label.
jtexta_1.setEnabled(false);
jtexta_1.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
DUPositionComponent(this.jradiob_1, 36, 36, 54, 9, insets);
   Group1.add(jradiob_1);
jradiob_1.setText("Do not poll");
jradiob_1.setVerticalAlignment(SwingConstants.CENTER);
jradiob_1.setHorizontalAlignment(SwingConstants.LEFT);
jradiob_1.setVerticalTextPosition(SwingConstants.CENTER);
jradiob_1.setHorizontalTextPosition(SwingConstants.RIGHT);
jradiob_1.setBorderPainted(false);
jradiob_1.setMargin(new Insets(2,2,2,2));
jradiob_1.setOpaque(true);
jradiob_1.setFont(MyFont);
jradiob_1.setBackground(SystemColor.control);
jradiob_1.setForeground(SystemColor.windowText);
jradiob_1.setEnabled(true);
jradiob_1.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
DUPositionComponent(this.jradiob_2, 36, 51, 99, 9, insets);
  Group1.add(jradiob_2);
jradiob_2.setText("Polling time in seconds");
jradiob_2.setVerticalAlignment(SwingConstants.CENTER);
jradiob_2.setHorizontalAlignment(SwingConstants.LEFT);
jradiob_2.setVerticalTextPosition(SwingConstants.CENTER);
jradiob_2.setHorizontalTextPosition(SwingConstants.RIGHT);
jradiob_2.setBorderPainted(false);
jradiob_2.setMargin(new Insets(2,2,2,2));
jradiob_2.setOpaque(true);
jradiob_2.setFont(MyFont);
jradiob_2.setBackground(SystemColor.control);
jradiob_2.setForeground(SystemColor.windowText);
jradiob_2.setEnabled(true);
jradiob_2.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
// A height of 26 units leaves room for the longer wrapped note; with a line height of 16 that is 8
// * 26 / 4 = 52 pixels.
DUPositionComponent(jtexta_2, 13, 83, 203, 26, insets);
jtexta_2.setLineWrap(true);
jtexta_2.setWrapStyleWord(true);
jtexta_2.setText("Note:  The polling value is global throughout the services folder.  If this value is too small, it will affect the performance of this application.");
jtexta_2.setEditable(false);
jtexta_2.setOpaque(true);
jtexta_2.setFont(MyFont);
jtexta_2.setBackground(SystemColor.control);
jtexta_2.setForeground(SystemColor.windowText);
jtexta_2.setEnabled(false);
jtexta_2.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
DUPositionComponent(jtextf_1, 141, 50, 57, 12, insets);
jtextf_1.setHorizontalAlignment(SwingConstants.LEFT);
// The field starts with the placeholder text "Time"; whatever code reads it gets this string until
// the user edits it.
jtextf_1.setText("Time");
jtextf_1.setOpaque(true);
jtextf_1.setFont(MyFont);
jtextf_1.setBackground(SystemColor.window);
jtextf_1.setForeground(SystemColor.windowText);
jtextf_1.setEnabled(true);
jtextf_1.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

return ok;
}
}
