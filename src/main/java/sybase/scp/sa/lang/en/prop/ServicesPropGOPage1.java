/*
 * Builds a fixed property page: two group boxes, eight read-only text areas used as captions,
 * three radio buttons in one exclusive group and one empty label, all under a null layout. The
 * constructor calls create, which runs createTheForm. That method adds every child first, sizes
 * the page itself, then sets each child's bounds, font, colors and enablement. Bounds go through
 * DUPositionComponent, which uses DURectangle to scale dialog units by the metrics of the page's
 * current font. destroy disposes or detaches the page and, once setMainForm(true) has been called,
 * ends the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.FlowLayout;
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
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.GroupBox;

import sybase.scf.go.GOJPage;

public
class        ServicesPropGOPage1
extends      GOJPage
{

    /**
      The default role of this form/frame.
    */
    protected boolean                   __mainForm   = false;

/**
 * Holds jradiob_1, jradiob_2 and jradiob_3, so selecting one deselects the other two; no button is
 * selected here, so the group starts with none chosen.
 */
protected ButtonGroup Group1 = new ButtonGroup();
/**
 * Both group boxes get a centered FlowLayout in createTheForm, but nothing is added to them in
 * this file; each is placed only 5 dialog units tall.
 */
public GroupBox groupb_1 = new GroupBox();
public GroupBox groupb_2 = new GroupBox();
/**
 * These text areas are made non-editable, borderless and disabled, so they serve as static
 * captions; they are public, so other code can replace their text.
 */
public JTextArea jtexta_1 = new JTextArea();
public JTextArea jtexta_2 = new JTextArea();
public JTextArea jtexta_3 = new JTextArea();
public JTextArea jtexta_4 = new JTextArea();
public JTextArea jtexta_5 = new JTextArea();
public JTextArea jtexta_6 = new JTextArea();
public JTextArea jtexta_7 = new JTextArea();
public JTextArea jtexta_8 = new JTextArea();
public JRadioButton jradiob_1 = new JRadioButton();
public JRadioButton jradiob_2 = new JRadioButton();
public JRadioButton jradiob_3 = new JRadioButton();
/**
 * Marked transient, so default Java serialization skips it, unlike the other widgets; no text or
 * icon is set on it here.
 */
public transient JLabel jlabel1 = new JLabel();

  /**
    Scale a rectangle to dialog units.
  */
  public Rectangle DURectangle(int x,int y, int w,int h)
  {
   // Horizontally, one dialog unit is a quarter of the average width of these 52 letters;
   // vertically, it is an eighth of the font height, because dH is half the height and is then
   // divided by 4 again.
   String C_ALPHA = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

   // If fm is null, dW and dH are 0 and every rectangle collapses to zero size at the origin, so
   // the page font must be set before any positioning call.
   FontMetrics fm = this.getFontMetrics(getFont());

   // standard width of a character in dialog units
   double dW = (fm != null) ? (fm.stringWidth(C_ALPHA) / C_ALPHA.length()) : 0;
   // standard height of a character in dialog units
   double dH = (fm != null) ? ((double)fm.getHeight() / 2.0) : 0;

   // Example with dW = 6 and a font height of 15 (dH = 7.5): x = 69 gives 69*6/4 = 103.5, which
   // rounds to 104; y = 12 gives 12*7.5/4 = 22.5, which rounds to 23.
   int rx = (int)Math.round( x * dW / 4.0 );
   int ry = (int)Math.round( y * dH / 4.0 );
   int rw = (int)Math.round( w * dW / 4.0 );
   int rh = (int)Math.round( h * dH / 4.0 );
   return new Rectangle(rx,ry,rw,rh);
  }

  /**
   * Converts dialog units to pixels and applies them directly as the component's bounds; the
   * insets shift the position only, not the width or height.
   */
  public void DUPositionComponent(Component component, int x, int y, int w, int h, Insets i)
  {
   Rectangle r = DURectangle(x,y,w,h);

   // The page itself is sized without any offset; a null Insets adds no offset to children either.
   if( component != this && i != null )
   {
     r.x += i.left;
     r.y += i.top;
   }

   // These bounds stay final only because the page uses a null layout; a layout manager would
   // override them.
   component.setBounds( r );
  }

  /**
    Public methods
  */

  /**
    This form/frame plays the main form role.

    @param main true if it will be considered as the main form (e.g. destroy() will call System.exit(0), otherwise false.
  */
  public void setMainForm(boolean main)
  {
   // The flag is read only by destroy, where it decides whether the process exits.
   __mainForm = main;
  }

  /**
    Check if this form is playing the main window role of the application.

    @return true if it's the main windows of the application, otherwise false.
  */
  public boolean isMainForm()
  {
   return __mainForm;
  }

  /**
   * The true && adds nothing; the result is whatever createTheForm returns, and its exceptions
   * propagate to the caller.
   */
  public boolean create() throws Exception
  {
    return  (true &&
             createTheForm()
            );
  }

  /**
    Close the form/frame.
  */
  public synchronized boolean destroy()
  {
  // Casting through Object lets the instanceof test compile whatever GOJPage's type is; a page
  // that is not a Window only loses its native peer through removeNotify.
  if(((Object)this) instanceof Window)
   ((Window)(Object)this).dispose();
  else
   this.removeNotify();

  // For the main form the JVM exits with status 0, so the return true below is never reached in
  // that case.
  if(isMainForm())
  {
   System.gc();System.runFinalization();
   System.exit(0);
  }
  return true;
  }

  public ServicesPropGOPage1()
  {
  // create's exceptions are only printed to standard error, so construction still returns a page
  // that may be partly built.
  super();
  try
  {
  create();
  } catch(Exception e) {
    System.err.println(e.toString() +" "+ e.getMessage());
  }
  }

  /**
   * Only delegates; it adds no event handling of its own.
   */
  public void processEvent(AWTEvent event)
  {
  super.processEvent(event);
  }

  /**
    Some initialization code related to the Visual component state.

    @return true.*/
  private boolean createTheForm() throws Exception
  {
     // Must be set before any DUPositionComponent call, because DURectangle measures getFont();
     // changing the size or family rescales the whole layout.
     Font baseFont            =   new Font("Dialog",Font.PLAIN,12);
     this.                     setFont(baseFont);

     boolean b                =   true;
     // A clone, so its left and top offsets stay fixed for all children even if the page's own
     // insets object changes later.
     Insets panel1Insets      =   (Insets)this.getInsets().clone(); // background Main-Insets

     this.                     setBackground(SystemColor.control);
     this.                     setForeground(SystemColor.controlText);

     // Most simple layout manager, all will be computed manually
     this.                     setLayout((java.awt.LayoutManager)null);

// Add all visual components to corresponding parent containers(e.g. Panel, Frame, Dialog)
this.add(groupb_1);
	// Centered flow with 5-pixel gaps; it only takes effect for children added to the box later,
	// since none are added here.
	FlowLayout flow1 = new FlowLayout();
	this.groupb_1.setLayout(flow1);
	flow1.setAlignment(FlowLayout.CENTER);
	flow1.setHgap(5);
	flow1.setVgap(5);
this.add(groupb_2);
	FlowLayout flow2 = new FlowLayout();
	this.groupb_2.setLayout(flow2);
	flow2.setAlignment(FlowLayout.CENTER);
	flow2.setHgap(5);
	flow2.setVgap(5);
this.add(jtexta_1);
this.add(jtexta_2);
this.add(jtexta_3);
this.add(jtexta_4);
this.add(jtexta_5);
this.add(jtexta_6);
this.add(jtexta_7);
this.add(jtexta_8);
this.add(jradiob_1);
this.add(jradiob_2);
this.add(jradiob_3);
this.add(jlabel1);
// Compute sizes and locations of all visual components
   this.DUPositionComponent(this,0,0,230,172,panel1Insets);

// Settings for visual component "groupb_1"
Font font1=baseFont;

// Each component sits in its own try, so a failure prints a stack trace and the remaining
// components are still configured.
try
{
   // Spans x 9 to 219 of the 230-unit page; with dW = 6 that is 315 pixels wide.
   this.DUPositionComponent(groupb_1,9,33,210,5,panel1Insets);
	this.groupb_1.setFont(font1);
	this.groupb_1.setBackground(SystemColor.control);
	this.groupb_1.setForeground(SystemColor.controlText);
	this.groupb_1.setEnabled(true);
	this.groupb_1.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "groupb_2"
Font font2=baseFont;

try
{
   // Same width as groupb_1, 51 units lower, below the Status row at y 72 and above the Startup
   // row at y 99.
   this.DUPositionComponent(groupb_2,9,84,210,5,panel1Insets);
	this.groupb_2.setFont(font2);
	this.groupb_2.setBackground(SystemColor.control);
	this.groupb_2.setForeground(SystemColor.controlText);
	this.groupb_2.setEnabled(true);
	this.groupb_2.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_1"
Font font3=baseFont;

try
{
   // Top row beside jlabel1, 12 units tall where the other captions are 9.
   this.DUPositionComponent(jtexta_1,69,12,144,12,panel1Insets);
	this.jtexta_1.setText("Name");
	this.jtexta_1.setEditable(false);
	this.jtexta_1.setBorder(null);
	this.jtexta_1.setOpaque(true);
	this.jtexta_1.setFont(font3);
	this.jtexta_1.setBackground(SystemColor.control);
	this.jtexta_1.setForeground(SystemColor.windowText);
	// Disabled, so it takes no focus, and Swing paints the text in its disabled text color rather
	// than the foreground set here.
	this.jtexta_1.setEnabled(false);
	this.jtexta_1.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_2"
Font font4=baseFont;

try
{
   // Left column at x 15; its paired value text sits at x 69 on the same row (y 42).
   this.DUPositionComponent(jtexta_2,15,42,24,9,panel1Insets);
	this.jtexta_2.setText("Item:");
	this.jtexta_2.setEditable(false);
	this.jtexta_2.setBorder(null);
	this.jtexta_2.setOpaque(true);
	this.jtexta_2.setFont(font4);
	this.jtexta_2.setBackground(SystemColor.control);
	this.jtexta_2.setForeground(SystemColor.windowText);
	this.jtexta_2.setEnabled(false);
	this.jtexta_2.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_3"
Font font5=baseFont;

try
{
   // Value column at x 69 and 144 units wide, ending at x 213.
   this.DUPositionComponent(jtexta_3,69,42,144,9,panel1Insets);
	this.jtexta_3.setText("Service");
	this.jtexta_3.setEditable(false);
	this.jtexta_3.setBorder(null);
	this.jtexta_3.setOpaque(true);
	this.jtexta_3.setFont(font5);
	this.jtexta_3.setBackground(SystemColor.control);
	this.jtexta_3.setForeground(SystemColor.windowText);
	this.jtexta_3.setEnabled(false);
	this.jtexta_3.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_4"
Font font6=baseFont;

try
{
   // Second caption row at y 57, 15 units below the first.
   this.DUPositionComponent(jtexta_4,15,57,24,9,panel1Insets);
	this.jtexta_4.setText("Type:");
	this.jtexta_4.setEditable(false);
	this.jtexta_4.setBorder(null);
	this.jtexta_4.setOpaque(true);
	this.jtexta_4.setFont(font6);
	this.jtexta_4.setBackground(SystemColor.control);
	this.jtexta_4.setForeground(SystemColor.windowText);
	this.jtexta_4.setEnabled(false);
	this.jtexta_4.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_5"
Font font7=baseFont;

try
{
   this.DUPositionComponent(jtexta_5,69,57,144,9,panel1Insets);
	this.jtexta_5.setText("Service");
	this.jtexta_5.setEditable(false);
	this.jtexta_5.setBorder(null);
	this.jtexta_5.setOpaque(true);
	this.jtexta_5.setFont(font7);
	this.jtexta_5.setBackground(SystemColor.control);
	this.jtexta_5.setForeground(SystemColor.windowText);
	this.jtexta_5.setEnabled(false);
	this.jtexta_5.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_6"
Font font8=baseFont;

try
{
   // 30 units wide, against 24 for the shorter Item and Type captions.
   this.DUPositionComponent(jtexta_6,15,72,30,9,panel1Insets);
	this.jtexta_6.setText("Status:");
	this.jtexta_6.setEditable(false);
	this.jtexta_6.setBorder(null);
	this.jtexta_6.setOpaque(true);
	this.jtexta_6.setFont(font8);
	this.jtexta_6.setBackground(SystemColor.control);
	this.jtexta_6.setForeground(SystemColor.windowText);
	this.jtexta_6.setEnabled(false);
	this.jtexta_6.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_7"
Font font9=baseFont;

try
{
   // Placed at y 73, one unit below its Status caption at y 72.
   this.DUPositionComponent(jtexta_7,69,73,144,9,panel1Insets);
	this.jtexta_7.setText("Service");
	this.jtexta_7.setEditable(false);
	this.jtexta_7.setBorder(null);
	this.jtexta_7.setOpaque(true);
	this.jtexta_7.setFont(font9);
	this.jtexta_7.setBackground(SystemColor.control);
	this.jtexta_7.setForeground(SystemColor.windowText);
	this.jtexta_7.setEnabled(false);
	this.jtexta_7.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_8"
Font font10=baseFont;

try
{
   // On the same row (y 99) as jradiob_1, so the radio buttons line up beside this caption.
   this.DUPositionComponent(jtexta_8,15,99,30,9,panel1Insets);
	this.jtexta_8.setText("Startup:");
	this.jtexta_8.setEditable(false);
	this.jtexta_8.setBorder(null);
	this.jtexta_8.setOpaque(true);
	this.jtexta_8.setFont(font10);
	this.jtexta_8.setBackground(SystemColor.control);
	this.jtexta_8.setForeground(SystemColor.windowText);
	this.jtexta_8.setEnabled(false);
	this.jtexta_8.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jradiob_1"
Font font11=baseFont;

try
{
   // The three radio buttons share x 69 and step down 14 units each: y 99, 113, 127.
   this.DUPositionComponent(jradiob_1,69,99,51,9,panel1Insets);
	// Joining Group1 is what makes this button mutually exclusive with the other two.
	this.Group1.add(jradiob_1);
	this.jradiob_1.setText("Automatic");
	this.jradiob_1.setVerticalAlignment(AbstractButton.CENTER);
	this.jradiob_1.setHorizontalAlignment(SwingConstants.LEFT);
	this.jradiob_1.setVerticalTextPosition(AbstractButton.CENTER);
	this.jradiob_1.setHorizontalTextPosition(SwingConstants.RIGHT);
	this.jradiob_1.setBorderPainted(false);
	// The 2-pixel margin on every side is the same for all three radio buttons.
	this.jradiob_1.setMargin(new Insets(2,2,2,2));
	this.jradiob_1.setOpaque(true);
	this.jradiob_1.setFont(font11);
	this.jradiob_1.setBackground(SystemColor.control);
	this.jradiob_1.setForeground(SystemColor.windowText);
	this.jradiob_1.setEnabled(true);
	this.jradiob_1.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jradiob_2"
Font font12=baseFont;

try
{
   this.DUPositionComponent(jradiob_2,69,113,45,9,panel1Insets);
	this.Group1.add(jradiob_2);
	this.jradiob_2.setText("Manual");
	this.jradiob_2.setVerticalAlignment(AbstractButton.CENTER);
	this.jradiob_2.setHorizontalAlignment(SwingConstants.LEFT);
	this.jradiob_2.setVerticalTextPosition(AbstractButton.CENTER);
	this.jradiob_2.setHorizontalTextPosition(SwingConstants.RIGHT);
	this.jradiob_2.setBorderPainted(false);
	this.jradiob_2.setMargin(new Insets(2,2,2,2));
	this.jradiob_2.setOpaque(true);
	this.jradiob_2.setFont(font12);
	this.jradiob_2.setBackground(SystemColor.control);
	this.jradiob_2.setForeground(SystemColor.windowText);
	this.jradiob_2.setEnabled(true);
	this.jradiob_2.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jradiob_3"
Font font13=baseFont;

try
{
   this.DUPositionComponent(jradiob_3,69,127,51,9,panel1Insets);
	this.Group1.add(jradiob_3);
	this.jradiob_3.setText("Disabled");
	this.jradiob_3.setVerticalAlignment(AbstractButton.CENTER);
	this.jradiob_3.setHorizontalAlignment(SwingConstants.LEFT);
	this.jradiob_3.setVerticalTextPosition(AbstractButton.CENTER);
	this.jradiob_3.setHorizontalTextPosition(SwingConstants.RIGHT);
	this.jradiob_3.setBorderPainted(false);
	this.jradiob_3.setMargin(new Insets(2,2,2,2));
	this.jradiob_3.setOpaque(true);
	this.jradiob_3.setFont(font13);
	this.jradiob_3.setBackground(SystemColor.control);
	this.jradiob_3.setForeground(SystemColor.windowText);
	this.jradiob_3.setEnabled(true);
	this.jradiob_3.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jlabel1"
Font font14=baseFont;

try
{
   // A 21 by 20 box at the top left, beside jtexta_1; only its alignment, colors and font are set
   // here.
   this.DUPositionComponent(jlabel1,12,9,21,20,panel1Insets);
	this.jlabel1.setVerticalAlignment(SwingConstants.CENTER);
	this.jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
	this.jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
	this.jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
	this.jlabel1.setOpaque(true);
	this.jlabel1.setFont(font14);
	this.jlabel1.setBackground(SystemColor.control);
	this.jlabel1.setForeground(SystemColor.windowText);
	this.jlabel1.setEnabled(true);
	this.jlabel1.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

     // b is never reassigned, so the method returns true unless a step outside the per-component
     // try blocks throws.
     return b;
 }

}
