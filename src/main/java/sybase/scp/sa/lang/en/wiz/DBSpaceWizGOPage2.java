/*
 * Builds a fixed-layout Swing page that asks what kind of data a dbspace will store. It offers two
 * mutually exclusive radio buttons under a question label, with a bold label down the left side.
 * The constructor calls create, which runs createTheForm and then constructs an EventData for the
 * page. createTheForm sets the font first, because DURectangle measures that font to turn every
 * layout unit into pixels, and DUPositionComponent applies those rectangles. destroy releases the
 * page and, when setMainForm(true) was called, ends the JVM.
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

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class DBSpaceWizGOPage2 extends GOJPage 
{
/**
 * When true, destroy terminates the JVM after releasing the page; it stays false unless
 * setMainForm changes it.
 */
protected boolean __mainForm;
/**
 * Joins the two radio buttons so that selecting one clears the other; neither is set selected
 * here, so the group starts with no choice.
 */
protected ButtonGroup storeType = new ButtonGroup();
      public JRadioButton checkboxIQ = new JRadioButton();
  public JRadioButton checkboxTEMP = new JRadioButton();

  public JLabel jlabel1 = new JLabel();
  public JLabel jlabel_1 = new JLabel();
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
		// Both operands are int, so the average width is truncated before it is stored: a string
		// width of 370 over 52 letters gives 7, not 7.12.
		dular = fm.stringWidth(s)/s.length();
		ducul = fm.getHeight()/2.0;	
	}
	
	// Example with dular 7 and ducul 7.5: the IQ button at (125, 51, 75, 10) becomes x 219
	// (218.75), y 96 (95.625), width 131 and height 19. Without metrics both factors stay 0 and
	// every rectangle is empty at the origin.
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
		// The page itself is sized without the insets; only children are shifted into the area
		// inside the border.
		if(c != this && i != null)
		{
			r.x += i.left;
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
		// Runs only after the form is built; the object is not kept in a field here.
		new EventData(this);
		return ok;
	}

	public synchronized boolean destroy()
	{
		// The Object cast lets the instanceof test compile against any GOJPage type; a Window is
		// disposed, anything else only drops its native peer.
		if( (Object) this instanceof Window )
		{
			((Window) (Object) this).dispose();
		}
		else
		{
			removeNotify();
		}
		if( isMainForm() )
		{
			// Release all system resources and terminate
			// JVM
			System.gc();
			System.runFinalization();
			// Ends the process, so the return below is reached only for pages that are not the
			// main form.
			System.exit(0);	
		}
	   return true;
	}
	public DBSpaceWizGOPage2() {
		try {
			  create();
		}
		catch(Exception e)
		{
			// A failure in create is only printed; the constructor still returns, possibly with a
			// partly built page.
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
		// Must precede every DUPositionComponent call, since DURectangle measures getFont() to
		// size each unit.
		setFont(f);
		
		boolean ok = true;
		// Insets are read once and the same copy offsets every child.
		Insets insets = (Insets) getInsets().clone();

  setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	setLayout(null);

  add(checkboxIQ);
	add(checkboxTEMP);
    add(jlabel1);
	add(jlabel_1);
    DUPositionComponent(this, 0, 0, 338, 137, insets);
// Each component is set up in its own try block, so an exception leaves the other components
// configured.
try {
		// Indented 25 units right of the question label at x 100; the second button sits 20 units
		// lower, at y 71.
		DUPositionComponent(checkboxIQ, 125, 51, 75, 10, insets);
		  storeType.add(checkboxIQ);
        checkboxIQ.setText("Store IQ data");
        checkboxIQ.setVerticalAlignment(SwingConstants.CENTER);
        checkboxIQ.setHorizontalAlignment(SwingConstants.LEFT);
        checkboxIQ.setVerticalTextPosition(SwingConstants.CENTER);
        checkboxIQ.setHorizontalTextPosition(SwingConstants.RIGHT);
        checkboxIQ.setBorderPainted(false);
        checkboxIQ.setMargin(new Insets(2, 2, 2, 2));
        checkboxIQ.setOpaque(true);
        checkboxIQ.setFont(f);
		checkboxIQ.setBackground(SystemColor.control);
		checkboxIQ.setForeground(SystemColor.windowText);
		checkboxIQ.setEnabled(true);
		checkboxIQ.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		DUPositionComponent(checkboxTEMP, 125, 71, 105, 10, insets);
		  storeType.add(checkboxTEMP);
        checkboxTEMP.setText("Store IQ temporary data");
        checkboxTEMP.setVerticalAlignment(SwingConstants.CENTER);
        checkboxTEMP.setHorizontalAlignment(SwingConstants.LEFT);
        checkboxTEMP.setVerticalTextPosition(SwingConstants.CENTER);
        checkboxTEMP.setHorizontalTextPosition(SwingConstants.RIGHT);
        checkboxTEMP.setBorderPainted(false);
        checkboxTEMP.setMargin(new Insets(2, 2, 2, 2));
        checkboxTEMP.setOpaque(true);
        checkboxTEMP.setFont(f);
		checkboxTEMP.setBackground(SystemColor.control);
		checkboxTEMP.setForeground(SystemColor.windowText);
		checkboxTEMP.setEnabled(true);
		checkboxTEMP.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
// Gets no text here; it fills a strip 85 by 125 units down the left side, with fixed colors
// instead of the system palette.
DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
        jlabel1.setVerticalAlignment(SwingConstants.CENTER);
        jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
        jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
		jlabel1.setBackground(new Color(204, 204, 204));
        jlabel1.setForeground(new Color(102, 102, 153));
		jlabel1.setEnabled(true);
		jlabel1.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		DUPositionComponent(jlabel_1, 100, 35, 155, 8, insets);
		jlabel_1.setText("What kind of data will this dbspace store?");
        jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
        jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
        jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
        jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jlabel_1.setFont(f);
		jlabel_1.setBackground(SystemColor.control);
		jlabel_1.setForeground(SystemColor.windowText);
		jlabel_1.setEnabled(true);
		jlabel_1.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
	
	return ok;	

	}

}
