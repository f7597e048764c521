/*
 * Builds a fixed-layout "Type Information" page with four caption and value label rows for a
 * trigger's timing, type, level and order. Construction runs create, which calls createTheForm and
 * then sets the title. Each label is placed in dialog units through DUPositionComponent and
 * DURectangle, which scale by the page font's average character width and half its line height.
 * The value labels Timing, Type, Level and Order get no text in this code. destroy exits the
 * process only when the page has been flagged through setMainForm.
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

import javax.swing.JLabel;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class TriggerPropGOPage2 extends GOJPage
{
	/**
	 * Only destroy reads this; setting it true makes destroy terminate the process.
	 */
	protected boolean __mainForm;
	public transient JLabel label1 = new JLabel(); //Trigger Timing:
	public transient JLabel Timing = new JLabel();
	public transient JLabel label3 = new JLabel(); //Trigger Type:
	public transient JLabel Type = new JLabel();
	public transient JLabel label5 = new JLabel(); //Trigger Level:
	public transient JLabel Level = new JLabel();
	public transient JLabel label7 = new JLabel(); //Order:
	public transient JLabel Order = new JLabel();
	// Converts dialog units (quarter of the average character size) to pixels
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontmetrics = getFontMetrics(getFont());
		// Integer division truncates the average width, so 390 px over 52 letters gives 7, not
		// 7.5. Null metrics give zero units and empty rectangles.
		double unitWidth = (fontmetrics != null ? fontmetrics.stringWidth(s)/s.length() : 0);
		double unitHeight = (fontmetrics != null ? fontmetrics.getHeight()/2d : 0.0d);
		// For example, with unitWidth 7 the caption column at x=24 lands at 42 px and the value
		// column at x=89 at 155.75, rounded to 156 px.
		double scaled = unitWidth * x / 4d;
		int left = (int) Math.round(scaled);
		scaled = unitHeight * y / 4d;
		int top = (int) Math.round(scaled);
		scaled = unitWidth * width / 4d;
		int w = (int) Math.round(scaled);
		scaled = unitHeight * height / 4d;
		int h = (int) Math.round(scaled);
		Rectangle rectangle = new Rectangle(left, top, w, h);
		return rectangle;
	}
	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets)
	{
		Rectangle rectangle = DURectangle(x, y, width, height);
		// The page is never offset by its own insets; child components are shifted inward past the
		// border.
		if(component != this && insets != null) {
			rectangle.x += insets.left;
			rectangle.y += insets.top;
		}
		component.setBounds(rectangle);
	}
	public void setMainForm(boolean isMain) { __mainForm = isMain; }
	public boolean isMainForm() { return __mainForm; }
	/**
	 * The title is set only if createTheForm returns without throwing.
	 */
	public boolean create() throws Exception
	{
		boolean rc = true;
		rc = rc && createTheForm();
		new EventData(this);
		this.setTitle("Type Information");
		return rc;
	}

	public synchronized boolean destroy()
	{
		if ((Object) this instanceof Window) ((Window) (Object) this).dispose();
		else this.removeNotify();
		// When this is the main form, the JVM exits with status 0 right after the page is
		// disposed.
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	public TriggerPropGOPage2()
	{
		// Errors during construction are only printed, leaving a possibly incomplete page.
		try
		{
			create();
		}
		catch (Exception ex)
		{
			System.err.println(ex.toString()+ " " + ex.getMessage());
		}
	}

	public void processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}
	/**
	 * Each component is configured in its own try block, so one failure does not stop the
	 * remaining rows.
	 */
	private boolean createTheForm() throws Exception
	{

		Font thisFont = null;
		thisFont = new Font("Dialog",0, 12);
		this.setFont(thisFont);
		boolean bRetVal = true;
		// The insets are copied once and shared by every placement below.
		Insets insets = (Insets)getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(java.awt.SystemColor.controlText);
		// A null layout means the computed bounds are final, and nothing reflows on resize.
		this.setLayout(null);
		this.add(label1);
		this.add(Timing);
		this.add(label3);
		this.add(Type);
		this.add(label5);
		this.add(Level);
		this.add(label7);
		this.add(Order);
		// The page is 237 by 164 dialog units, slightly smaller than the General page's 241 by
		// 170.
		DUPositionComponent(this, 0, 0, 237, 164, insets);
		try
		{
			// Rows sit 16 dialog units apart (31, 47, 63, 79), with every caption 8 units high at
			// x=24 and every value at x=89.
			DUPositionComponent(label1, 24, 31, 58, 8, insets); //Trigger Timing
			label1.setText("Trigger Timing:");
			// 0 centers vertically, 2 aligns left and 4 puts text to the right of any icon, as on
			// every label here.
			label1.setVerticalAlignment(0);
			label1.setHorizontalAlignment(2);
			label1.setVerticalTextPosition(0);
			label1.setHorizontalTextPosition(4);
			label1.setFont(thisFont);
			label1.setBackground(SystemColor.control);
			label1.setForeground(java.awt.SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			// Value labels are 131 units wide, ending at x=220, inside the 237-unit page.
			DUPositionComponent(Timing, 89, 31, 131, 8, insets); //Timing
			Timing.setVerticalAlignment(0);
			Timing.setHorizontalAlignment(2);
			Timing.setVerticalTextPosition(0);
			Timing.setHorizontalTextPosition(4);
			Timing.setFont(thisFont);
			Timing.setBackground(SystemColor.control);
			Timing.setForeground(java.awt.SystemColor.windowText);
			Timing.setEnabled(true);
			Timing.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(label3, 24, 47, 52, 8, insets); //Trigger Type
			label3.setText("Trigger Type:");
			label3.setVerticalAlignment(0);
			label3.setHorizontalAlignment(2);
			label3.setVerticalTextPosition(0);
			label3.setHorizontalTextPosition(4);
			label3.setFont(thisFont);
			label3.setBackground(SystemColor.control);
			label3.setForeground(java.awt.SystemColor.windowText);
			label3.setEnabled(true);
			label3.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(Type, 89, 47, 131, 8, insets); //Type
			Type.setVerticalAlignment(0);
			Type.setHorizontalAlignment(2);
			Type.setVerticalTextPosition(0);
			Type.setHorizontalTextPosition(4);
			Type.setFont(thisFont);
			Type.setBackground(SystemColor.control);
			Type.setForeground(java.awt.SystemColor.windowText);
			Type.setEnabled(true);
			Type.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(label5, 24, 63, 55, 8, insets); //Trigger Level
			label5.setText("Trigger Level:");
			label5.setVerticalAlignment(0);
			label5.setHorizontalAlignment(2);
			label5.setVerticalTextPosition(0);
			label5.setHorizontalTextPosition(4);
			label5.setFont(thisFont);
			label5.setBackground(SystemColor.control);
			label5.setForeground(java.awt.SystemColor.windowText);
			label5.setEnabled(true);
			label5.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(Level, 89, 63, 131, 8, insets); //Level field
			Level.setVerticalAlignment(0);
			Level.setHorizontalAlignment(2);
			Level.setVerticalTextPosition(0);
			Level.setHorizontalTextPosition(4);
			Level.setFont(thisFont);
			Level.setBackground(SystemColor.control);
			Level.setForeground(java.awt.SystemColor.windowText);
			Level.setEnabled(true);
			Level.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(label7, 24, 79, 25, 8, insets); //trigger order
			label7.setText("Order:");
			label7.setVerticalAlignment(0);
			label7.setHorizontalAlignment(2);
			label7.setVerticalTextPosition(0);
			label7.setHorizontalTextPosition(4);
			label7.setFont(thisFont);
			label7.setBackground(SystemColor.control);
			label7.setForeground(java.awt.SystemColor.windowText);
			label7.setEnabled(true);
			label7.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(Order, 89, 79, 131, 8, insets); //Order field
			Order.setVerticalAlignment(0);
			Order.setHorizontalAlignment(2);
			Order.setVerticalTextPosition(0);
			Order.setHorizontalTextPosition(4);
			Order.setFont(thisFont);
			Order.setBackground(SystemColor.control);
			Order.setForeground(java.awt.SystemColor.windowText);
			Order.setEnabled(true);
			Order.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		// This is always true when reached; failures inside the blocks are only printed, not
		// reported.
		return bRetVal;
	}
}
