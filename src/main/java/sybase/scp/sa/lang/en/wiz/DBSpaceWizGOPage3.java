/*
 * Builds a fixed-layout Swing page that asks for the file name of a new dbspace, with a Browse
 * button beneath the name field. It also holds an optional size field followed by an MB label, a
 * closing hint to click Finish, and a bold left-hand label. The constructor calls create, which
 * runs createTheForm and then constructs an EventData for the page. Every position is given in
 * font-relative units that DURectangle converts to pixels from the page font, so createTheForm
 * sets that font before placing anything. destroy removes the page and, for a page marked as main
 * form, terminates the JVM.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class DBSpaceWizGOPage3 extends GOJPage 
{
/**
 * Set through setMainForm; only when true does destroy end the process.
 */
protected boolean __mainForm;
  public JLabel label2 = new JLabel();
      public JTextField textFieldFname = new JTextField();
  public JButton buttonBrowse = new JButton();
  public JLabel label_1 = new JLabel();
  public JLabel label3 = new JLabel();
      public JTextField blockSizeFieldName = new JTextField();
    public JLabel label4 = new JLabel();

  public JLabel jlabel1 = new JLabel();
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
		// Integer division drops the remainder: widths of 416 and 430 over 52 letters both give 8.
		dular = fm.stringWidth(s)/s.length();
		// Half the font height; the division by 4 below makes one vertical unit an eighth of the
		// height.
		ducul = fm.getHeight()/2.0;	
	}
	
	// Example with dular 8 and ducul 8: the file-name field at (120, 30, 210, 13) becomes x 240, y
	// 60, width 420, height 26 pixels.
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
		// Comparing with this keeps the page's own bounds at the origin; children are moved past
		// the border by the left and top insets only.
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
		// Constructed only after createTheForm has added and placed every component.
		new EventData(this);
		return ok;
	}

	public synchronized boolean destroy()
	{
		// Going through Object allows the Window test whatever GOJPage extends; non-windows just
		// release their native resources.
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
			// No further code runs in the process, so callers of destroy on a main form never see
			// the return value.
			System.exit(0);	
		}
	   return true;
	}
	public DBSpaceWizGOPage3() {
		try {
			  create();
		}
		catch(Exception e)
		{
			// Exceptions are printed rather than thrown, so a new page may be only partly built.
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
		// Needed before layout, since each DURectangle call measures this font.
		setFont(f);
		
		boolean ok = true;
		// A clone taken before children are added; all children share this one offset.
		Insets insets = (Insets) getInsets().clone();

  setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	// With no layout manager, the bounds set below stay as the final pixel positions.
	setLayout(null);

  add(label2);
	add(textFieldFname);
	add(buttonBrowse);
	add(label_1);
	  add(label3);
	  add(blockSizeFieldName);
      add(label4);
    add(jlabel1);
    DUPositionComponent(this, 0, 0, 340, 137, insets);
// A separate try block for each component keeps one failure from skipping the rest.
try {
		DUPositionComponent(label2, 100, 15, 175, 11, insets);
		label2.setText("What will be the file name for the new dbspace?");
        label2.setVerticalAlignment(SwingConstants.CENTER);
        label2.setHorizontalAlignment(SwingConstants.LEFT);
        label2.setVerticalTextPosition(SwingConstants.CENTER);
        label2.setHorizontalTextPosition(SwingConstants.RIGHT);
        label2.setFont(f);
		label2.setBackground(SystemColor.control);
		label2.setForeground(SystemColor.windowText);
		label2.setEnabled(true);
		label2.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		// The right edge lands at 120 + 210 = 330 units, the same as the Browse button (270 + 60),
		// so the two line up.
		DUPositionComponent(textFieldFname, 120, 30, 210, 13, insets);
        textFieldFname.setHorizontalAlignment(SwingConstants.LEFT);
        textFieldFname.setOpaque(true);
        textFieldFname.setFont(f);
		textFieldFname.setBackground(SystemColor.window);
		textFieldFname.setForeground(SystemColor.windowText);
		textFieldFname.setEnabled(true);
		textFieldFname.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		DUPositionComponent(buttonBrowse, 270, 45, 60, 15, insets);
        buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
		buttonBrowse.setText("Browse...");
        buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
        buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
        buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
        buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
        // These margins are in pixels, not layout units, so the space beside the Browse text does
        // not scale with the font.
        buttonBrowse.setMargin(new Insets(2, 14, 2, 14));
        buttonBrowse.setOpaque(true);
        buttonBrowse.setFont(f);
		buttonBrowse.setBackground(SystemColor.control);
		buttonBrowse.setForeground(SystemColor.controlText);
		buttonBrowse.setEnabled(true);
		buttonBrowse.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		DUPositionComponent(label_1, 100, 115, 130, 8, insets);
		label_1.setText("Click Finish to create the dbspace.");
        label_1.setVerticalAlignment(SwingConstants.CENTER);
        label_1.setHorizontalAlignment(SwingConstants.LEFT);
        label_1.setVerticalTextPosition(SwingConstants.CENTER);
        label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        label_1.setFont(f);
		label_1.setBackground(SystemColor.control);
		label_1.setForeground(SystemColor.windowText);
		label_1.setEnabled(true);
		label_1.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		DUPositionComponent(label3, 100, 75, 195, 8, insets);
		  label3.setText("Optional number of blocks to allocate for IQ dbspace.");
        label3.setVerticalAlignment(SwingConstants.CENTER);
        label3.setHorizontalAlignment(SwingConstants.LEFT);
        label3.setVerticalTextPosition(SwingConstants.CENTER);
        label3.setHorizontalTextPosition(SwingConstants.RIGHT);
        label3.setFont(f);
		label3.setBackground(SystemColor.control);
		label3.setForeground(SystemColor.windowText);
		label3.setEnabled(true);
		label3.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		// Ends at 120 + 140 = 260 units; the MB label starts at 265, leaving a 5-unit gap.
		DUPositionComponent(blockSizeFieldName, 120, 85, 140, 13, insets);
        blockSizeFieldName.setHorizontalAlignment(SwingConstants.LEFT);
        blockSizeFieldName.setOpaque(true);
        blockSizeFieldName.setFont(f);
		blockSizeFieldName.setBackground(SystemColor.window);
		blockSizeFieldName.setForeground(SystemColor.windowText);
		blockSizeFieldName.setEnabled(true);
		blockSizeFieldName.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		// Starts 2 units below the field's top (87 against 85) and is 8 units high, so it sits
		// within the field's 13-unit height.
		DUPositionComponent(label4, 265, 87, 20, 8, insets);
		  label4.setText("MB");
        label4.setVerticalAlignment(SwingConstants.CENTER);
        label4.setHorizontalAlignment(SwingConstants.LEFT);
        label4.setVerticalTextPosition(SwingConstants.CENTER);
        label4.setHorizontalTextPosition(SwingConstants.RIGHT);
        label4.setFont(f);
		label4.setBackground(SystemColor.control);
		label4.setForeground(SystemColor.windowText);
		label4.setEnabled(true);
		label4.setVisible(true);
		} catch (Exception e)
		{
		 e.printStackTrace();
		}
try {
		// Has no text; it occupies the 85 by 125 unit strip on the left in bold, with fixed
		// colors.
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
	
	return ok;	

	}

}
