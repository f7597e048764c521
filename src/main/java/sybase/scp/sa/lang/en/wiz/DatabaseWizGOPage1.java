/*
 * Builds a fixed-layout Swing welcome page for a database creation wizard: three read-only,
 * word-wrapped text areas of instructions, a separator line and a bold label down the left side.
 * The constructor calls create, which here only runs createTheForm. DURectangle turns
 * font-relative units into pixels from the page font, and DUPositionComponent applies them to each
 * child. destroy disposes the page and ends the JVM when it was marked as the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage1 extends GOJPage 
{
/**
 * Decides in destroy whether releasing this page also exits the process.
 */
protected boolean __mainForm;

/**
 * The label and text areas are transient, so Java serialization skips them, while the separator is
 * serialized.
 */
public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
public transient javax.swing.JTextArea multiLineLabel2 = new javax.swing.JTextArea();
public transient javax.swing.JTextArea multiLineLabel3 = new javax.swing.JTextArea();
public transient javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea();
public javax.swing.JSeparator jsep_1 = new javax.swing.JSeparator();
	  /** Converts layout units into a pixel rectangle.
		<br>A horizontal unit is a quarter of the average character width of the current font,
		<br>a vertical unit is an eighth of the font height.
		@param x unit's horizontal component
		@param y unit's vertical component
		@param width unit's width
		@param height unit's height
		@return suitably rounded rectangle based on the above.
	 */
public Rectangle DURectangle(int x, int y, int width, int height)
{
	double dular = 0, ducul = 0;
	String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	if (fm != null)
	{	
		// Truncated by integer division: a string width of 360 gives 360 / 52 = 6, not 6.92.
		dular = fm.stringWidth(s)/s.length();
		ducul = fm.getHeight()/2.0;	
	}
	
	// Example with dular 6 and ducul 7: the separator at (101, 93, 215, 1) becomes x 152 (151.5),
	// y 163 (162.75), width 323 (322.5), height 2 (1.75). A 1-unit height rounds to 0 pixels when
	// ducul is below 2.
	Rectangle r = new Rectangle( (int) Math.round(x * dular/4.0), 
		    (int) Math.round(y * ducul/4.0), 
		    (int) Math.round(width * dular/4.0 ),
		    (int) Math.round(height * ducul/4.0) );

    return r;
}
  
  /** 
  	Positions a component in layout units; child components are offset by the insets.
*/
	public void DUPositionComponent(Component c, int x, int y, int width, int height,  Insets i)
	{
		Rectangle r = DURectangle(x, y, width, height);
		if(c != this && i != null)
		{
			r.x += i.left;
			// Only children are shifted by the border; the page's own rectangle keeps the origin.
			r.y += i.top;
		}
	  
		c.setBounds(r);	
	}

	public void setMainForm( boolean bool )
	{
		__mainForm = bool;
	}
	
	public boolean isMainForm()
	{
		return __mainForm;
	}
	
	public boolean create() throws Exception
	{
		boolean ok = true;
		ok = ok && createTheForm();
		return ok;
	}

	public synchronized boolean destroy()
	{
		if( (Object) this instanceof Window )
		{
			((Window) (Object) this).dispose();
		}
		else
		{
			// A page that is not a Window only releases its native peer.
			removeNotify();
		}
		if( isMainForm() )
		{
			// Release all system resources and terminate
			// JVM
			System.gc();
			System.runFinalization();
			// Terminates the JVM, so a main form never returns from destroy.
			System.exit(0);	
		}
	   return true;
	}
	public DatabaseWizGOPage1() {
		try {
			  create();
		}
		catch(Exception e)
		{
			// The error is printed and construction continues, which can leave the page partly
			// built.
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}

	private boolean createTheForm() throws Exception
	{
		Font f = new Font("Dialog", Font.PLAIN, 12);
		// Set before any positioning, because each unit conversion reads this font.
		setFont(f);
		
		boolean ok = true;
		Insets insets = (Insets) getInsets().clone();

	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	// With no layout manager, the bounds set by DUPositionComponent are kept as given.
	setLayout(null);

	add(jlabel1);
	add(multiLineLabel2);
	add(multiLineLabel3);

	add(jtexta_1);
	add(jsep_1);
	// Sizes the page to 332 by 141 units; insets do not apply to the page itself.
	DUPositionComponent(this, 0, 0, 332, 141, insets);
try {
DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
	jlabel1.setVerticalAlignment(SwingConstants.CENTER);
	jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
	jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
	jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
	jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
	// Unlike the text areas, this label gets no text here; it uses the system palette and a bold
	// font.
	jlabel1.setBackground(SystemColor.control);
	jlabel1.setForeground(SystemColor.windowText);
	jlabel1.setEnabled(true);
	jlabel1.setVisible(true);
	} catch (Exception e)
	{
	 e.printStackTrace();
	}
try {
DUPositionComponent(multiLineLabel2, 100, 8, 223, 25, insets);
	// Word wrapping on a non-editable, opaque area in the control color makes it read as a
	// multi-line label. Disabling it also stops it from taking focus or keyboard input.
	multiLineLabel2.setLineWrap(true);
	multiLineLabel2.setWrapStyleWord(true);
	multiLineLabel2.setText("Welcome to the Database Creation wizard. This wizard allows you to create an Adaptive Server Anywhere or Adaptive Server IQ database.");
	multiLineLabel2.setEditable(false);
	multiLineLabel2.setOpaque(true);
	multiLineLabel2.setFont(f);
	multiLineLabel2.setBackground(SystemColor.control);
	multiLineLabel2.setForeground(SystemColor.windowText);
	multiLineLabel2.setEnabled(false);
	multiLineLabel2.setVisible(true);
	} catch (Exception e)
	{
	 e.printStackTrace();
	}
try {
DUPositionComponent(multiLineLabel3, 100, 50, 220, 24, insets);
	multiLineLabel3.setLineWrap(true);
	multiLineLabel3.setWrapStyleWord(true);
	multiLineLabel3.setText("In order to create a new database, the wizard must establish a connection to an existing one.  If a database does not already exist, the utility database can be used.");
	multiLineLabel3.setEditable(false);
	multiLineLabel3.setOpaque(true);
	multiLineLabel3.setFont(f);
	multiLineLabel3.setBackground(SystemColor.control);
	multiLineLabel3.setForeground(SystemColor.windowText);
	multiLineLabel3.setEnabled(false);
	multiLineLabel3.setVisible(true);
	} catch (Exception e)
	{
	 e.printStackTrace();
	}
try {
DUPositionComponent(jtexta_1, 100, 110, 220, 16, insets);
	jtexta_1.setLineWrap(true);
	jtexta_1.setWrapStyleWord(true);
	jtexta_1.setText("Click Next to enter the connection parameters of the running database.  ");
	jtexta_1.setEditable(false);
	jtexta_1.setOpaque(true);
	jtexta_1.setFont(f);
	jtexta_1.setBackground(SystemColor.control);
	jtexta_1.setForeground(SystemColor.windowText);
	jtexta_1.setEnabled(false);
	jtexta_1.setVisible(true);
	} catch (Exception e)
	{
	 e.printStackTrace();
	}
try {
// Lies in the gap between the second text area, which ends at 50 + 24 = 74 units, and the last one
// at 110.
DUPositionComponent(jsep_1, 101, 93, 215, 1, insets);
	jsep_1.setFont(f);
	jsep_1.setBackground(Color.white);
	jsep_1.setForeground(Color.gray);
	jsep_1.setEnabled(true);
	jsep_1.setVisible(true);
	} catch (Exception e)
	{
	 e.printStackTrace();
	}
	return ok;	

	}

}
