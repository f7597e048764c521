/*
 * Builds a page that asks which type of service to create. It holds a label on the left, a
 * question, a single-selection list and a description area, placed in dialog units under a
 * ResizePercentLayout. create runs createTheForm, which sets the font, captures the insets, adds
 * the children, bounds each one and finally registers them with the layout. The list gets no items
 * here; like the other public components, it can be filled and read from outside the class.
 * destroy releases the page and ends the JVM only for a page marked as the main form.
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

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ServicesWizGOPage2 extends GOJPage
{
	/**
	 * Defaults to false, and only setMainForm changes it.
	 */
	protected boolean __mainForm;
	public transient JLabel jlabel1 = new JLabel();
	public JTextArea jtexta_1 = new JTextArea();
	public JList jlist_1 = new JList();
	public JTextArea jtexta_2 = new JTextArea();

	// Converts dialog units into pixels based on the current font's average character size
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		String dummy = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontMetrics  =  this . getFontMetrics(this . getFont());
		// The scale is recomputed from the current font on every call, so bounds follow whatever
		// font is set when DUPositionComponent runs.
		double fmWidth  =  fontMetrics != null ? (fontMetrics.stringWidth(dummy) / dummy.length()) : 0;
		double fmHeight =  fontMetrics != null ? (fontMetrics.getHeight() / 2.0d) : 0;
		// For example, with fmWidth 6 and fmHeight 7, the list at 128, 24 sized 164 by 55 maps to
		// round(768 / 4) = 192, round(168 / 4) = 42, round(984 / 4) = 246 and round(385 / 4) = 96.
		Rectangle r =  new Rectangle((int) Math.round((fmWidth * x) / 4D),
									 (int) Math.round((fmHeight * y) / 4D),
									 (int) Math.round((fmWidth * width) / 4D),
									 (int) Math.round((fmHeight * height) / 4D));
		return r;
	}

	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets frameInsets)
	{
		Rectangle rectangle;
		rectangle =  DURectangle(x, y, width, height);
		// The page's own rectangle is left unshifted, while each child moves by the left and top
		// insets.
		if (! (component == this) && frameInsets != null)
		{
			rectangle.x += frameInsets.left;
			rectangle.y += frameInsets.top;
		}
		component.setBounds(rectangle);
	}

	public void setMainForm(boolean mainForm)
	{__mainForm =  mainForm;}
	public boolean isMainForm()
	{return __mainForm;}

	public boolean create() throws Exception
	{
		boolean result;
		result = true;
		result = result && createTheForm();
		return result;
	}
	public synchronized boolean destroy()
	{
		// A Window is disposed; any other component only has removeNotify called.
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			this.removeNotify();
		// Exiting happens only for a page flagged through setMainForm(true).
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	public ServicesWizGOPage2()
	{
		try
		{
			// Any exception is printed and dropped, so the constructor never throws.
			this . create();
		}
		catch (Exception ex)
		{
			System.err.println(ex.toString() + " " + ex.getMessage());
		}
	}
	public void processEvent(AWTEvent evt)
	{
		super.processEvent(evt);
	}

	private boolean createTheForm() throws Exception
	{
		Font font;
		// The font goes in before the insets are read and before any bounds are computed, because
		// DURectangle reads getFont().
		font =  new Font("Dialog", 0, 12);
		this.setFont(font);
		boolean result;
		result = true;
		Insets insets  =  (Insets) this . getInsets() . clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		ResizePercentLayout layout;
		layout =  new ResizePercentLayout();
		this.setLayout(layout);
		this.add(jlabel1);
		this.add(jtexta_1);
		this.add(jlist_1);
		this.add(jtexta_2);
		// The page is 313 by 145 dialog units, with no inset shift because the component is the
		// page.
		DUPositionComponent(this, 0, 0, 313, 145, insets);
		try
		{
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setOpaque(true);
			jlabel1.setFont(font);
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText); 

			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtexta_1, 109, 4, 195, 16, insets);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("What type of Adaptive Server Anywhere service do you wish to create?");
			jtexta_1.setEditable(false);
			// With no border and the control background, the area draws like a caption.
			jtexta_1.setBorder(null);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(font);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText); 

			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			// The list is the only child with the window background, a one-pixel black border, and
			// the enabled state that lets it take a selection.
			DUPositionComponent(jlist_1, 128, 24, 164, 55, insets);
			jlist_1.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jlist_1.setOpaque(true);
			jlist_1.setFont(font);
			jlist_1.setBackground(SystemColor.window);
			jlist_1.setForeground(SystemColor.windowText); 

			jlist_1.setEnabled(true);
			jlist_1.setVisible(true);
			// Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one entry is selected at a
			// time.
			jlist_1.setSelectionMode(0);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtexta_2, 110, 79, 195, 67, insets);
			jtexta_2.setLineWrap(true);
			jtexta_2.setWrapStyleWord(true);
			jtexta_2.setText("Short Description (coming soon)");
			jtexta_2.setEditable(false);
			jtexta_2.setBorder(null);
			jtexta_2.setOpaque(true);
			jtexta_2.setFont(font);
			jtexta_2.setBackground(SystemColor.control);
			jtexta_2.setForeground(SystemColor.windowText); 

			// Disabled and non-editable, this area only displays text.
			jtexta_2.setEnabled(false);
			jtexta_2.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		// Registration comes after all four children are added and positioned, each with the same
		// rectangle.
		layout.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jlist_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_2, new Rectangle(0, 0, 0, 0));
		// result never turns false, so create returns true whenever no exception escapes from
		// outside the try blocks.
		return result;
	}
}
