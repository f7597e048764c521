/*
 * Builds a fixed-layout property page that shows a trigger's name, type, table, dialect and
 * comment. The constructor calls create, which runs createTheForm and then sets the page title to
 * "General". createTheForm adds every child to the page and places each one through
 * DUPositionComponent, which converts dialog units to pixels with DURectangle using the page's
 * font and then offsets by the page's insets. This code sets no text on nameLabel, tableNameLabel,
 * dialectLabel, jlabel1 or commentText. destroy releases the page and ends the process only when
 * setMainForm(true) was called first.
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

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class TriggerPropGOPage1 extends GOJPage
{
	/**
	 * Read only by destroy: when true, destroy ends the whole process after releasing the page.
	 */
	protected boolean __mainForm;
	public transient JLabel label1 = new JLabel(); //Text: Type:
	public transient JLabel typeLabel = new JLabel(); //Text: Trigger
	public transient JLabel label3 = new JLabel(); //Text: Table:
	public transient JLabel label4 = new JLabel(); //Text: Comment:
	public transient JLabel label5 = new JLabel(); //Text: Dialect:
	public transient JLabel nameLabel = new JLabel();
	public transient JLabel tableNameLabel = new JLabel();
	public transient JLabel dialectLabel = new JLabel();
	public transient JLabel jlabel1 = new JLabel();
	public JSeparator jsep_1 = new JSeparator();
	public JSeparator jsep_2 = new JSeparator();
	public transient JScrollPane jscrollp_1 = new JScrollPane();
	public transient JTextArea commentText = new JTextArea();
	// Converts dialog units (quarter of the average character size) to pixels
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		// Using the 52 letters makes the width unit an average character width rather than the
		// width of one glyph.
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontmetrics = getFontMetrics(getFont());
		// stringWidth and length are both ints, so this divides as integers and truncates: a
		// 364-pixel string gives 7, and 370 also gives 7. With no font metrics both units are 0
		// and every rectangle is empty at the origin.
		double unitWidth = (fontmetrics != null ? fontmetrics.stringWidth(s)/s.length() : 0);
		double unitHeight = (fontmetrics != null ? fontmetrics.getHeight()/2d : 0.0d);
		// Each value is one unit times the dialog units divided by 4. With unitWidth 7 and
		// unitHeight 8, x=16 becomes 28 px and y=44 becomes 88 px.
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
	/**
	 * Converts the dialog-unit box and applies it as absolute bounds, so it only positions
	 * correctly while the parent has a null layout.
	 */
	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets)
	{
		Rectangle rectangle = DURectangle(x, y, width, height);
		// The page itself is not shifted by its own insets; children are shifted so they start
		// inside the border. A null insets leaves the rectangle unshifted.
		if(component != this && insets != null) {
			rectangle.x += insets.left;
			rectangle.y += insets.top;
		}
		component.setBounds(rectangle);
	}
	public void setMainForm(boolean isMain) { __mainForm = isMain; }
	public boolean isMainForm() { return __mainForm; }
	/**
	 * createTheForm either returns true or throws, so rc is true whenever the title line is
	 * reached.
	 */
	public boolean create() throws Exception
	{
		boolean rc = true;
		rc = rc && createTheForm();
		new EventData(this);
		this.setTitle("General");
		return rc;
	}

	/**
	 * Casting through Object lets the Window check compile whatever GOJPage extends; a non-window
	 * page is only detached from its native peer.
	 */
	public synchronized boolean destroy()
	{
		if ((Object) this instanceof Window) ((Window) (Object) this).dispose();
		else this.removeNotify();
		// For the main form this collects garbage, runs finalizers and exits with status 0, so the
		// return is never reached in that case.
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * An exception from create is printed to standard error and swallowed, so a caller can get a
	 * page that is only partly built.
	 */
	public TriggerPropGOPage1()
	{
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
	 * Every child is added before any bounds are set. Each component's setup is in its own try
	 * block, so a failure is printed and the remaining components are still configured.
	 */
	private boolean createTheForm() throws Exception
	{

		Font thisFont = null;
		thisFont = new Font("Dialog",0, 12);
		this.setFont(thisFont);
		boolean bRetVal = true;
		// A copy of the insets is taken once, and the same offsets are used for every child
		// placement below.
		Insets insets = (Insets)getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(java.awt.SystemColor.controlText);
		// With no layout manager, the bounds set by DUPositionComponent are the only thing that
		// places the children.
		this.setLayout(null);
		this.add(label1);
		this.add(typeLabel);
		this.add(label3);
		this.add(label4);
		this.add(label5);
		this.add(nameLabel);
		this.add(tableNameLabel);
		this.add(dialectLabel);
		this.add(jlabel1);
		this.add(jsep_1);
		this.add(jsep_2);
		this.add(jscrollp_1);
		// The comment area is placed in the scroll pane's viewport, not directly on the page.
		jscrollp_1.getViewport().add(commentText);
		// The page is 241 by 170 dialog units; with units of 7 and 8 px that is 422 by 340 px
		// (7*241/4 = 421.75 rounds to 422).
		DUPositionComponent(this, 0, 0, 241, 170, insets);
		try
		{
			DUPositionComponent(label1, 16, 44, 42, 8, insets); //Type label
			label1.setText("Type:");
			// Swing constants: 0 is CENTER vertically, 2 is LEFT, and text position 4 is RIGHT.
			// The same values repeat for every label on the page.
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
			DUPositionComponent(typeLabel, 72, 44, 163, 12, insets); //Type field
			typeLabel.setText("Trigger");
			typeLabel.setVerticalAlignment(0);
			typeLabel.setHorizontalAlignment(2);
			typeLabel.setVerticalTextPosition(0);
			typeLabel.setHorizontalTextPosition(4);
			typeLabel.setFont(thisFont);
			typeLabel.setBackground(SystemColor.control);
			typeLabel.setForeground(java.awt.SystemColor.windowText);
			typeLabel.setEnabled(true);
			typeLabel.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(label3, 16, 63, 42, 8, insets); //Table label
			label3.setText("Table:");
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
			DUPositionComponent(label4, 16, 116, 42, 8, insets); //Comment label
			label4.setText("Comment:");
			label4.setVerticalAlignment(0);
			label4.setHorizontalAlignment(2);
			label4.setVerticalTextPosition(0);
			label4.setHorizontalTextPosition(4);
			label4.setFont(thisFont);
			label4.setBackground(SystemColor.control);
			label4.setForeground(java.awt.SystemColor.windowText);
			label4.setEnabled(true);
			label4.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(label5, 16, 82, 42, 8, insets); //Dialect label
			label5.setText("Dialect:");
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
			DUPositionComponent(nameLabel, 72, 16, 155, 12, insets); //Name field
			nameLabel.setVerticalAlignment(0);
			nameLabel.setHorizontalAlignment(2);
			nameLabel.setVerticalTextPosition(0);
			nameLabel.setHorizontalTextPosition(4);
			nameLabel.setBorder(null);
			nameLabel.setFont(thisFont);
			nameLabel.setBackground(SystemColor.control);
			nameLabel.setForeground(java.awt.SystemColor.windowText);
			nameLabel.setEnabled(true);
			nameLabel.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(tableNameLabel, 72, 63, 155, 12, insets); //Table name field
			tableNameLabel.setVerticalAlignment(0);
			tableNameLabel.setHorizontalAlignment(2);
			tableNameLabel.setVerticalTextPosition(0);
			tableNameLabel.setHorizontalTextPosition(4);
			tableNameLabel.setFont(thisFont);
			tableNameLabel.setBackground(SystemColor.control);
			tableNameLabel.setForeground(java.awt.SystemColor.windowText);
			tableNameLabel.setEnabled(true);
			tableNameLabel.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(dialectLabel, 72, 80, 155, 12, insets); //Dialect field
			dialectLabel.setVerticalAlignment(0);
			dialectLabel.setHorizontalAlignment(2);
			dialectLabel.setVerticalTextPosition(0);
			dialectLabel.setHorizontalTextPosition(4);
			dialectLabel.setFont(thisFont);
			dialectLabel.setBackground(SystemColor.control);
			dialectLabel.setForeground(java.awt.SystemColor.windowText);
			dialectLabel.setEnabled(true);
			dialectLabel.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			// This label gets no text here; it sits at the top-left corner, to the left of the
			// name field, and uses a bold font (style 1) unlike the plain font (style 0) used
			// elsewhere.
			DUPositionComponent(jlabel1, 9, 8, 21, 20, insets);
			jlabel1.setVerticalAlignment(0);
			jlabel1.setHorizontalAlignment(2);
			jlabel1.setVerticalTextPosition(0);
			jlabel1.setHorizontalTextPosition(4);
			jlabel1.setBorder(null);
			jlabel1.setFont(new Font("Dialog",1, 12));
			jlabel1.setBackground(SystemColor.window);
			jlabel1.setForeground(java.awt.SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(jsep_1, 5, 34, 229, 1, insets); //Name/Type separator
			jsep_1.setFont(thisFont);
			jsep_1.setBackground(Color.white);
			jsep_1.setForeground(Color.gray);
			jsep_1.setEnabled(true);
			jsep_1.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			DUPositionComponent(jsep_2, 11, 106, 224, 1, insets); //Dialect/Comment Separator
			jsep_2.setFont(thisFont);
			jsep_2.setBackground(Color.white);
			jsep_2.setForeground(Color.gray);
			jsep_2.setEnabled(true);
			jsep_2.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		Insets textInsets = null; // Scroll pane insets, used to place the comment area
		try
		{
			DUPositionComponent(jscrollp_1, 72, 116, 163, 48, insets); //Comment JscrollPane
			// 20 shows the vertical scroll bar as needed and 31 never shows a horizontal one,
			// which fits the word wrapping set on the comment area.
			jscrollp_1.setVerticalScrollBarPolicy(20);
			jscrollp_1.setHorizontalScrollBarPolicy(31);
			jscrollp_1.setFont(thisFont);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(java.awt.SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
			// The border insets are captured after the scroll pane is configured. If this block
			// throws, textInsets stays null and the comment area is placed without an offset.
			textInsets = jscrollp_1.getInsets();
		} 
		catch (Exception e) {e.printStackTrace();}
		try
		{
			// Positioned relative to the scroll pane, offset by its insets instead of the page's,
			// at 155 by 38 units, inside the pane's 163 by 48.
			DUPositionComponent(commentText, 2, 3, 155, 38, textInsets); //Comment area
			commentText.setLineWrap(true);
			commentText.setWrapStyleWord(true);
			commentText.setBorder(null);
			commentText.setOpaque(true);
			commentText.setFont(thisFont);
			commentText.setBackground(SystemColor.window);
			commentText.setForeground(java.awt.SystemColor.windowText);
			commentText.setEnabled(true);
			commentText.setVisible(true);
		} 
		catch (Exception e) {e.printStackTrace();}
		// Nothing in this method sets bRetVal to false; failures inside the try blocks are only
		// printed.
		return bRetVal;
	}
}
