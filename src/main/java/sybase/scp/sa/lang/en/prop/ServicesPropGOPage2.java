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

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * Same absolute dialog-unit layout as the first page, holding the executable path and its
 * parameters.
 */
public
class        ServicesPropGOPage2
extends      GOJPage
{

    /**
      The default role of this form/frame.
    */
    protected boolean                   __mainForm   = false;

public JTextArea jtexta_1 = new JTextArea();
public JTextField jtextf_1 = new JTextField();
public JButton jcb_1 = new JButton();
public JTextArea jtexta_2 = new JTextArea();
public JScrollPane jscrollp_1 = new JScrollPane();
public JTextArea jtexta_3 = new JTextArea();

  /**
    Scale a rectangle to dialog units.
  */
  public Rectangle DURectangle(int x,int y, int w,int h)
  {
   String C_ALPHA = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

   // Without font metrics, both scales are 0 and every rectangle is zero-sized.
   FontMetrics fm = this.getFontMetrics(getFont());

   // standard width of a character in dialog units
   double dW = (fm != null) ? (fm.stringWidth(C_ALPHA) / C_ALPHA.length()) : 0;
   // standard height of a character in dialog units
   double dH = (fm != null) ? ((double)fm.getHeight() / 2.0) : 0;

   // One unit is a quarter of the truncated average letter width horizontally and an eighth of the
   // font height vertically. With 7 px and 16 px, a width of 189 becomes round(330.75) = 331.
   int rx = (int)Math.round( x * dW / 4.0 );
   int ry = (int)Math.round( y * dH / 4.0 );
   int rw = (int)Math.round( w * dW / 4.0 );
   int rh = (int)Math.round( h * dH / 4.0 );
   return new Rectangle(rx,ry,rw,rh);
  }

  /**
   * Only children are offset by the insets; a null Insets, such as a missing scroll pane inset,
   * applies no offset.
   */
  public void DUPositionComponent(Component component, int x, int y, int w, int h, Insets i)
  {
   Rectangle r = DURectangle(x,y,w,h);

   if( component != this && i != null )
   {
     r.x += i.left;
     r.y += i.top;
   }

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
   * Always true here; exceptions outside the per-component try blocks propagate.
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
  // A Window is disposed; otherwise only the native peer is released.
  if(((Object)this) instanceof Window)
   ((Window)(Object)this).dispose();
  else
   this.removeNotify();

  // The main form never returns from here, because the JVM exits.
  if(isMainForm())
  {
   System.gc();System.runFinalization();
   System.exit(0);
  }
  return true;
  }

  public ServicesPropGOPage2()
  {
  super();
  try
  {
  // An exception is printed and swallowed, leaving a possibly partial page.
  create();
  } catch(Exception e) {
    System.err.println(e.toString() +" "+ e.getMessage());
  }
  }

  public void processEvent(AWTEvent event)
  {
  super.processEvent(event);
  }

  /**
    Some initialization code related to the Visual component state.

    @return true.*/
  private boolean createTheForm() throws Exception
  {
     Font baseFont            =   new Font("Dialog",Font.PLAIN,12);
     this.                     setFont(baseFont);

     boolean b                =   true;
     // Copied so that later border changes do not move the components.
     Insets panel1Insets      =   (Insets)this.getInsets().clone(); // background Main-Insets

     this.                     setBackground(SystemColor.control);
     this.                     setForeground(SystemColor.controlText);

     // Most simple layout manager, all will be computed manually
     this.                     setLayout((java.awt.LayoutManager)null);

// Add all visual components to corresponding parent containers(e.g. Panel, Frame, Dialog)
this.add(jtexta_1);
this.add(jtextf_1);
this.add(jcb_1);
this.add(jtexta_2);
this.add(jscrollp_1);
	// The text area becomes the scroll pane's view, not a direct child of the page.
	this.jscrollp_1.getViewport().add(jtexta_3);
// Compute sizes and locations of all visual components
   this.DUPositionComponent(this,0,0,230,174,panel1Insets);

// Settings for visual component "jtexta_1"
Font font1=baseFont;

try
{
   this.DUPositionComponent(jtexta_1,15,6,69,9,panel1Insets);
	this.jtexta_1.setText("Path of executable:");
	this.jtexta_1.setEditable(false);
	this.jtexta_1.setBorder(null);
	this.jtexta_1.setOpaque(true);
	this.jtexta_1.setFont(font1);
	this.jtexta_1.setBackground(SystemColor.control);
	this.jtexta_1.setForeground(SystemColor.windowText);
	this.jtexta_1.setEnabled(false);
	this.jtexta_1.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtextf_1"
Font font2=baseFont;

try
{
   // An input field, so it gets a line border and the window background, unlike the borderless
   // captions.
   this.DUPositionComponent(jtextf_1,23,16,189,12,panel1Insets);
	this.jtextf_1.setHorizontalAlignment(JTextField.LEFT);
	this.jtextf_1.setText("Path");
	this.jtextf_1.setBorder(BorderFactory.createLineBorder(Color.black,1));
	this.jtextf_1.setOpaque(true);
	this.jtextf_1.setFont(font2);
	this.jtextf_1.setBackground(SystemColor.window);
	this.jtextf_1.setForeground(SystemColor.windowText);
	this.jtextf_1.setEnabled(true);
	this.jtextf_1.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jcb_1"
Font font3=baseFont;

try
{
   this.DUPositionComponent(jcb_1,157,32,57,14,panel1Insets);
	this.jcb_1.setHorizontalAlignment(AbstractButton.CENTER);
	this.jcb_1.setText("Browse...");
	this.jcb_1.setVerticalAlignment(AbstractButton.CENTER);
	this.jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
	this.jcb_1.setVerticalTextPosition(AbstractButton.CENTER);
	this.jcb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
	this.jcb_1.setMargin(new Insets(2,14,2,14));
	this.jcb_1.setOpaque(true);
	this.jcb_1.setFont(font3);
	this.jcb_1.setBackground(SystemColor.control);
	this.jcb_1.setForeground(SystemColor.windowText);
	this.jcb_1.setEnabled(true);
	this.jcb_1.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_2"
Font font4=baseFont;

try
{
   this.DUPositionComponent(jtexta_2,15,63,99,9,panel1Insets);
	this.jtexta_2.setText("Parameters for executable:");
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

// Settings for visual component "jscrollp_1"
Font font5=baseFont;
// insets of the scroll pane, used to place its view
Insets scrollInsets = null;

// scrollInsets stays null if this block fails, and jtexta_3 is then placed with no inset offset.
try
{
   this.DUPositionComponent(jscrollp_1,24,75,189,90,panel1Insets);
	this.jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
	this.jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	this.jscrollp_1.setFont(font5);
	this.jscrollp_1.setBackground(SystemColor.window);
	this.jscrollp_1.setForeground(SystemColor.windowText);
	this.jscrollp_1.setEnabled(true);
	this.jscrollp_1.setVisible(true);
	scrollInsets = jscrollp_1.getInsets();
}
catch(Exception e)
{
    e.printStackTrace();
}

// Settings for visual component "jtexta_3"
try
{
   // Offset by the scroll pane's insets rather than the page's, since this area sits inside the
   // viewport.
   this.DUPositionComponent(jtexta_3,5,3,174,84,scrollInsets);
	// Word wrapping keeps long parameter text visible, because the horizontal scroll bar is never
	// shown.
	this.jtexta_3.setLineWrap(true);
	this.jtexta_3.setWrapStyleWord(true);
	this.jtexta_3.setText("Parameters");
	this.jtexta_3.setBorder(null);
	this.jtexta_3.setOpaque(true);
	// Reuses font5, which is the same base font as all the others.
	this.jtexta_3.setFont(font5);
	this.jtexta_3.setBackground(SystemColor.window);
	this.jtexta_3.setForeground(SystemColor.windowText);
	this.jtexta_3.setEnabled(true);
	this.jtexta_3.setVisible(true);
}
catch(Exception e)
{
    e.printStackTrace();
}

     // b is never changed, so the form always reports success.
     return b;
 }

}
