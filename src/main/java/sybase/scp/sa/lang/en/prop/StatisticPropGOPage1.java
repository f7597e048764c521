/*
 * Builds a read-only property page that shows a statistic's name and description, plus a checkbox
 * for graphing it in the Performance Monitor. The constructor calls create, which runs
 * createTheForm. That method installs a ResizePercentLayout, then adds ten children and places
 * each one in dialog units through DUPositionComponent and DURectangle. After placement, every
 * child is registered with the layout through setResizePercent. The main-form flag decides whether
 * destroy also ends the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class StatisticPropGOPage1 extends GOJPage
{
/**
 * When true, destroy runs a garbage collection and finalization pass and then calls System.exit.
 */
protected boolean __mainForm;
/**
 * All component fields are transient, so Java serialization of the page skips them and they are
 * null in a deserialized copy.
 */
public transient JLabel jlabel1 = new JLabel();
public transient JTextField statNameField = new JTextField();
public transient JLabel label2 = new JLabel();
public transient JLabel label1 = new JLabel();
public transient JLabel label3 = new JLabel();
public transient JCheckBox checkboxShow = new JCheckBox();
/**
 * Three separators divide the page horizontally, at vertical offsets 33, 63 and 150 dialog units.
 */
public transient JSeparator com_sun_java_swing_JSeparator_11_1 = new JSeparator();
public transient JSeparator com_sun_java_swing_JSeparator_11_2 = new JSeparator();
public transient JSeparator com_sun_java_swing_JSeparator_11_3 = new JSeparator();
public transient JTextArea statDescription = new JTextArea();

/**
 * Maps dialog units to pixels: x and width are scaled by a quarter of the average letter width,
 * and y and height by a quarter of half the font height. With an average width of 7 and a height
 * of 16, the page size (243, 180) becomes 425 by 360 pixels. If getFontMetrics returns null, the
 * result is an empty rectangle at the origin.
 */
public Rectangle DURectangle(int x, int y, int width, int height)

{
/* compute average character width and height */
String sourceString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
FontMetrics fm = getFontMetrics(getFont());
// Integer division of two ints, so the fraction is dropped before the value becomes a double.
double avgCharWidth = (fm != null) ? fm.stringWidth(sourceString) / sourceString.length() : 0;
double charHeight = (fm != null) ? fm.getHeight() / 2.0 : 0.0;

return new Rectangle(
		(int)Math.round(avgCharWidth * x / 4.0),
		(int)Math.round(charHeight * y / 4.0),
		(int)Math.round(avgCharWidth * width / 4.0),
		(int)Math.round(charHeight * height / 4.0));

}

/**
 * Children get the page's left and top insets added so they clear its border; the page itself is
 * excluded from the offset, since its own bounds are measured in its parent.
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
public boolean create() throws Exception

{
boolean ok = true;

ok = (ok) ? createTheForm() : false;

return ok;
}
/**
 * If the page is a Window it is disposed, otherwise removeNotify releases its native resources;
 * for the main form the method never returns because System.exit ends the JVM.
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
System.exit(0);

}

return true;
}
/**
 * Any exception from create is reported on standard error and swallowed, so callers always get an
 * instance, possibly with some children unplaced.
 */
public StatisticPropGOPage1()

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
// The insets are cloned, so later border changes on the page do not alter the offsets used for the
// children below.
Insets insets = (Insets)getInsets().clone();

setBackground(SystemColor.control);
setForeground(SystemColor.controlText);

// The page uses a ResizePercentLayout rather than a null layout; children are given bounds here
// first and registered with the layout at the end of this method.
ResizePercentLayout dull = new ResizePercentLayout();
setLayout(dull);
add(jlabel1);
add(statNameField);
add(label2);
add(label1);
add(label3);
add(checkboxShow);
add(com_sun_java_swing_JSeparator_11_1);
add(com_sun_java_swing_JSeparator_11_2);
add(com_sun_java_swing_JSeparator_11_3);
add(statDescription);
// The page's own bounds are set after the children are added, but before any child is positioned.
DUPositionComponent(this,0, 0, 243, 180, insets);
try

{
// This label gets a position and styling but no text here, so it stays blank unless other code
// sets it.
DUPositionComponent(jlabel1, 9, 8, 21, 20, insets);
jlabel1.setVerticalAlignment(SwingConstants.CENTER);
jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
jlabel1.setAutoscrolls(false);
jlabel1.setDoubleBuffered(false);
jlabel1.setFont(MyFont);
jlabel1.setBackground(SystemColor.control);
jlabel1.setForeground(SystemColor.windowText);
jlabel1.setEnabled(true);
jlabel1.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
// Non-editable with a lowered white/black bevel and the control background, so the name reads as a
// display field rather than an input.
DUPositionComponent(statNameField, 70, 12, 159, 12, insets);
statNameField.setHorizontalAlignment(SwingConstants.LEFT);
statNameField.setEditable(false);
statNameField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, Color.black, Color.black));
statNameField.setOpaque(true);
statNameField.setDoubleBuffered(false);
statNameField.setFont(MyFont);
statNameField.setBackground(SystemColor.control);
statNameField.setForeground(SystemColor.controlText);
statNameField.setEnabled(true);
statNameField.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
DUPositionComponent(label2, 9, 45, 40, 8, insets);
label2.setText("Type:");
label2.setVerticalAlignment(SwingConstants.CENTER);
label2.setHorizontalAlignment(SwingConstants.LEFT);
label2.setVerticalTextPosition(SwingConstants.CENTER);
label2.setHorizontalTextPosition(SwingConstants.RIGHT);
label2.setAutoscrolls(false);
label2.setDoubleBuffered(false);
label2.setFont(MyFont);
label2.setBackground(SystemColor.control);
label2.setForeground(SystemColor.windowText);
label2.setEnabled(true);
label2.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
DUPositionComponent(label1, 9, 72, 51, 8, insets);
label1.setText("Description:");
label1.setVerticalAlignment(SwingConstants.CENTER);
label1.setHorizontalAlignment(SwingConstants.LEFT);
label1.setVerticalTextPosition(SwingConstants.CENTER);
label1.setHorizontalTextPosition(SwingConstants.RIGHT);
label1.setAutoscrolls(false);
label1.setDoubleBuffered(false);
label1.setFont(MyFont);
label1.setBackground(SystemColor.control);
label1.setForeground(SystemColor.windowText);
label1.setEnabled(true);
label1.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
// Placed on the same row as "Type:" (y 45) and at the same left edge as the name field and
// description (x 70), so it acts as the value for that caption.
DUPositionComponent(label3, 70, 45, 40, 8, insets);
label3.setText("Statistic");
label3.setVerticalAlignment(SwingConstants.CENTER);
label3.setHorizontalAlignment(SwingConstants.LEFT);
label3.setVerticalTextPosition(SwingConstants.CENTER);
label3.setHorizontalTextPosition(SwingConstants.RIGHT);
label3.setAutoscrolls(false);
label3.setDoubleBuffered(false);
label3.setFont(MyFont);
label3.setBackground(SystemColor.control);
label3.setForeground(SystemColor.windowText);
label3.setEnabled(true);
label3.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
// At y 160 this checkbox sits below the separator at y 150. With a font height of 16 that is 8 *
// 160 / 4 = 320 pixels down, inside the 360-pixel page.
DUPositionComponent(checkboxShow, 14, 160, 215, 10, insets);
checkboxShow.setText("Graph statistic in the Performance Monitor");
checkboxShow.setVerticalAlignment(SwingConstants.CENTER);
checkboxShow.setHorizontalAlignment(SwingConstants.LEFT);
checkboxShow.setVerticalTextPosition(SwingConstants.CENTER);
checkboxShow.setHorizontalTextPosition(SwingConstants.RIGHT);
// The action command is set to the same string as the label, so listeners checking
// getActionCommand see the visible text.
checkboxShow.setActionCommand("Graph statistic in the Performance Monitor");
checkboxShow.setBorderPainted(false);
checkboxShow.setMargin(new Insets(2,2,2,2));
checkboxShow.setAutoscrolls(false);
checkboxShow.setOpaque(true);
checkboxShow.setDoubleBuffered(false);
checkboxShow.setFont(MyFont);
checkboxShow.setBackground(SystemColor.control);
checkboxShow.setForeground(SystemColor.windowText);
checkboxShow.setEnabled(true);
checkboxShow.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
// A height of 1 unit rounds to a thin line, for example 8 * 1 / 4 = 2 pixels with a font height of
// 16.
DUPositionComponent(com_sun_java_swing_JSeparator_11_1, 7, 150, 228, 1, insets);
com_sun_java_swing_JSeparator_11_1.setAutoscrolls(false);
com_sun_java_swing_JSeparator_11_1.setDoubleBuffered(false);
com_sun_java_swing_JSeparator_11_1.setFont(MyFont);
com_sun_java_swing_JSeparator_11_1.setBackground(Color.white);
com_sun_java_swing_JSeparator_11_1.setForeground(Color.gray);
com_sun_java_swing_JSeparator_11_1.setEnabled(true);
com_sun_java_swing_JSeparator_11_1.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
DUPositionComponent(com_sun_java_swing_JSeparator_11_2, 7, 63, 228, 1, insets);
com_sun_java_swing_JSeparator_11_2.setAutoscrolls(false);
com_sun_java_swing_JSeparator_11_2.setDoubleBuffered(false);
com_sun_java_swing_JSeparator_11_2.setFont(MyFont);
com_sun_java_swing_JSeparator_11_2.setBackground(Color.white);
com_sun_java_swing_JSeparator_11_2.setForeground(Color.gray);
com_sun_java_swing_JSeparator_11_2.setEnabled(true);
com_sun_java_swing_JSeparator_11_2.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
DUPositionComponent(com_sun_java_swing_JSeparator_11_3, 7, 33, 228, 1, insets);
com_sun_java_swing_JSeparator_11_3.setAutoscrolls(false);
com_sun_java_swing_JSeparator_11_3.setDoubleBuffered(false);
com_sun_java_swing_JSeparator_11_3.setFont(MyFont);
com_sun_java_swing_JSeparator_11_3.setBackground(Color.white);
com_sun_java_swing_JSeparator_11_3.setForeground(Color.gray);
com_sun_java_swing_JSeparator_11_3.setEnabled(true);
com_sun_java_swing_JSeparator_11_3.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

try

{
// Wraps at word boundaries and is both non-editable and disabled, so it shows the description
// without accepting input. At 70 units tall it fills the space between the separators at 63 and
// 150.
DUPositionComponent(statDescription, 70, 72, 157, 70, insets);
statDescription.setLineWrap(true);
statDescription.setWrapStyleWord(true);
statDescription.setEditable(false);
statDescription.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, Color.black, Color.black));
statDescription.setOpaque(true);
statDescription.setFont(MyFont);
statDescription.setBackground(SystemColor.control);
statDescription.setForeground(SystemColor.controlText);
statDescription.setEnabled(false);
statDescription.setVisible(true);
}

catch (Exception e)

{
e.printStackTrace();
}

// Each of the ten children added above is registered with the layout here, after all setBounds
// calls, using the same Rectangle values for every one.
dull.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(statNameField, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(label2, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(label1, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(label3, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(checkboxShow, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(com_sun_java_swing_JSeparator_11_1, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(com_sun_java_swing_JSeparator_11_2, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(com_sun_java_swing_JSeparator_11_3, new Rectangle(0, 0, 0, 0));
dull.setResizePercent(statDescription, new Rectangle(0, 0, 0, 0));
return ok;
}
}
