/*
 * Builds a fixed-layout Swing page for a properties form: a name and type display area, two masked
 * password fields, a connect checkbox and a comment scroll pane. The constructor calls create,
 * which calls createTheForm. That method sets the page font first, adds every child, then sizes
 * the page and places each child through DUPositionComponent. DUPositionComponent converts
 * dialog-unit coordinates to pixels with DURectangle, so pixel positions depend on the font set at
 * the start of createTheForm. destroy releases the page and ends the JVM only when
 * setMainForm(true) was called.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public  class UserPropGOPage1 extends GOJPage
{
	// GO-START
	// component definition
		public transient JPasswordField textPassword = new JPasswordField();
		public transient JPasswordField textConfirm = new JPasswordField();
		public transient JLabel labelPwd = new JLabel();
		public transient JLabel labelRePwd = new JLabel();
		public transient JLabel labelComment = new JLabel();
		public transient JLabel jlabel1 = new JLabel();
		public transient JLabel label31 = new JLabel();
		public transient JLabel labelType = new JLabel();
		public transient JLabel labelName = new JLabel();
		public transient JSeparator com_sun_java_swing_JSeparator_11_1 = new JSeparator();
		public transient JSeparator com_sun_java_swing_JSeparator_11_2 = new JSeparator();
		public transient JCheckBox btnConnect = new JCheckBox();
		public transient JScrollPane scr_pane = new JScrollPane();



	  // GO-END

	// converts dialog units to pixels using the average character size of the current font
	public
	Rectangle DURectangle(int argXValue, int argYValue, int argCXValue, int argCYValue)
	{
		// The average width is taken over all 52 upper and lower case letters; the height unit is
		// half the font's line height.
		String sXYValue = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		double dStringWidth;
		double dStringHeight;
		FontMetrics fmMetrics=getFontMetrics(getFont());
		// This is integer division, because stringWidth and length are both int, so the average
		// width is truncated before it becomes a double; a 338-pixel string gives 338/52 = 6, not
		// 6.5. If no metrics are available, both units are 0 and every rectangle collapses to
		// 0,0,0,0.
		dStringWidth = fmMetrics==null?0:(fmMetrics.stringWidth(sXYValue)/sXYValue.length());
		dStringHeight = fmMetrics==null?0:(fmMetrics.getHeight()/((double)2));
		// Each coordinate is multiplied by its unit, divided by 4 and rounded. With a width unit
		// of 6 and a line height of 15 (height unit 7.5), textPassword's x of 65 becomes
		// round(97.5) = 98 pixels and its y of 72 becomes round(135.0) = 135.
		return new Rectangle((int)Math.round((dStringWidth*argXValue)/4)
							 ,(int)Math.round((dStringHeight*argYValue)/4)
							 ,(int)Math.round((dStringWidth*argCXValue)/4)
							 ,(int)Math.round((dStringHeight*argCYValue)/4));
	}
	public
	void DUPositionComponent(Component c, int x, int y, int cx, int cy, Insets i)
	{
		// Children are shifted by the left and top insets. The page itself (c == this) is only
		// resized, so its own insets are never added to its bounds, and a null Insets skips the
		// shift.
		Rectangle recComponent = DURectangle(x, y, cx, cy);
		if (i!=null && c!=this)
		{
			recComponent.x += i.left;
			recComponent.y += i.top;
		}
		c.setBounds(recComponent);
	}
	/**
	 * Defaults to false, so destroy ends the program only after setMainForm(true).
	 */
	protected boolean __mainForm;
	public void setMainForm(boolean isMain)
	{
		__mainForm = isMain;
	}
	public boolean isMainForm()
	{
		return __mainForm;
	}
	public boolean create()
		throws Exception
	{
        // createTheForm returns true unless it throws, and any exception it throws propagates out
        // of create to the caller.
        if (!createTheForm())
      			return false;
        return true;
	}
	public synchronized boolean destroy()
	{
		  // A Window is disposed; any other page only has removeNotify called, which releases its
		  // native peer but does not remove it from its parent.
		  if (((Object)this) instanceof Window)
			  ((Window)(Object)this).dispose();
		  else
			this.removeNotify();
		if (isMainForm())
		{
			// For the main form, collection and finalization run before System.exit(0) stops the
			// JVM, so the return below is reached only for pages that are not the main form.
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	public UserPropGOPage1()
	{
		try
		{
			// An exception from building the form is only printed to standard error, and the
			// object is still constructed, possibly with children added but not positioned or
			// styled.
			create();
		}
		catch(Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
	/**
	 * Every AWT event is forwarded unchanged to the superclass, so dispatch behaves as in GOJPage.
	 */
	public
	void processEvent(AWTEvent p_e)
	{
		// GO-START
		super.processEvent(p_e);
		// GO-END
	}
	private
	boolean createTheForm()
		throws Exception
	{
		// The font is set before any positioning because DURectangle measures getFont(); setting
		// it later would leave all pixel sizes based on the earlier font.
		Font myFont = new Font("Dialog", Font.PLAIN, 12);
		this.setFont(myFont);
		boolean createFormSuccessFully = true;
		// The insets are copied once, before the page is resized, and every child is offset by
		// these same left and top values.
		Insets insThis = (Insets)getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// With a null layout, the bounds set through DUPositionComponent are final, and no layout
		// manager will move or resize the children.
		this.setLayout(null);
		this.add(textPassword);
		this.add(textConfirm);
		this.add(labelPwd);
		this.add(labelRePwd);
		this.add(labelComment);
		this.add(jlabel1);
		this.add(label31);
		this.add(labelType);
		this.add(labelName);
		this.add(com_sun_java_swing_JSeparator_11_1);
		this.add(com_sun_java_swing_JSeparator_11_2);
		this.add(btnConnect);
		this.add(scr_pane);
		// The page is sized to 259 by 167 dialog units; because it is this, it gets no inset
		// offset.
		DUPositionComponent(this,0, 0 , 259, 167, insThis);
		try
		{
			// Both password fields share x 65 and width 189 DU and are stacked 16 DU apart at y 72
			// and 88. Their labels sit at x 9, two units lower, so the text lines up with the
			// fields.
			DUPositionComponent(textPassword, 65, 72 , 189, 12, insThis);
			textPassword.setHorizontalAlignment(SwingConstants.LEFT);
			textPassword.setOpaque(true);
			textPassword.setDoubleBuffered(false);
			textPassword.setEchoChar('*');
			textPassword.setFont(myFont);
			textPassword.setBackground(SystemColor.window);
			textPassword.setForeground(SystemColor.windowText);
			textPassword.setEnabled(true);
			textPassword.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(textConfirm, 65, 88 , 189, 12, insThis);
			textConfirm.setHorizontalAlignment(SwingConstants.LEFT);
			textConfirm.setOpaque(true);
			textConfirm.setDoubleBuffered(false);
			textConfirm.setEchoChar('*');
			textConfirm.setFont(myFont);
			textConfirm.setBackground(SystemColor.window);
			textConfirm.setForeground(SystemColor.windowText);
			textConfirm.setEnabled(true);
			textConfirm.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(labelPwd, 9, 74 , 50, 8, insThis);
			labelPwd.setText("Password:");
			labelPwd.setVerticalAlignment(SwingConstants.CENTER);
			labelPwd.setHorizontalAlignment(SwingConstants.LEFT);
			labelPwd.setVerticalTextPosition(SwingConstants.CENTER);
			labelPwd.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelPwd.setAutoscrolls(false);
			labelPwd.setDoubleBuffered(false);
			labelPwd.setFont(myFont);
			labelPwd.setBackground(SystemColor.control);
			labelPwd.setForeground(SystemColor.windowText);
			labelPwd.setEnabled(true);
			labelPwd.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(labelRePwd, 9, 90 , 50, 8, insThis);
			labelRePwd.setText("Confirm:");
			labelRePwd.setVerticalAlignment(SwingConstants.CENTER);
			labelRePwd.setHorizontalAlignment(SwingConstants.LEFT);
			labelRePwd.setVerticalTextPosition(SwingConstants.CENTER);
			labelRePwd.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelRePwd.setAutoscrolls(false);
			labelRePwd.setDoubleBuffered(false);
			labelRePwd.setFont(myFont);
			labelRePwd.setBackground(SystemColor.control);
			labelRePwd.setForeground(SystemColor.windowText);
			labelRePwd.setEnabled(true);
			labelRePwd.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(labelComment, 9, 124 , 50, 8, insThis);
			labelComment.setText("Comment:");
			labelComment.setVerticalAlignment(SwingConstants.CENTER);
			labelComment.setHorizontalAlignment(SwingConstants.LEFT);
			labelComment.setVerticalTextPosition(SwingConstants.CENTER);
			labelComment.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelComment.setAutoscrolls(false);
			labelComment.setDoubleBuffered(false);
			labelComment.setFont(myFont);
			labelComment.setBackground(SystemColor.control);
			labelComment.setForeground(SystemColor.windowText);
			labelComment.setEnabled(true);
			labelComment.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// jlabel1 is positioned and styled but gets no text here; its 21 by 20 DU box sits at
			// the top left, before the name row.
			DUPositionComponent(jlabel1, 9, 8 , 21, 20, insThis);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setAutoscrolls(false);
			jlabel1.setDoubleBuffered(false);
			jlabel1.setFont(myFont);
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label31, 9, 46 , 50, 8, insThis);
			label31.setText("Type:");
			label31.setVerticalAlignment(SwingConstants.CENTER);
			label31.setHorizontalAlignment(SwingConstants.LEFT);
			label31.setVerticalTextPosition(SwingConstants.CENTER);
			label31.setHorizontalTextPosition(SwingConstants.RIGHT);
			label31.setAutoscrolls(false);
			label31.setDoubleBuffered(false);
			label31.setFont(myFont);
			label31.setBackground(SystemColor.control);
			label31.setForeground(SystemColor.windowText);
			label31.setEnabled(true);
			label31.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// labelType and labelName get no text in this method, so they show nothing until text
			// is assigned to them.
			DUPositionComponent(labelType, 65, 46 , 189, 8, insThis);
			labelType.setVerticalAlignment(SwingConstants.CENTER);
			labelType.setHorizontalAlignment(SwingConstants.LEFT);
			labelType.setVerticalTextPosition(SwingConstants.CENTER);
			labelType.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelType.setAutoscrolls(false);
			labelType.setDoubleBuffered(false);
			labelType.setFont(myFont);
			labelType.setBackground(SystemColor.control);
			labelType.setForeground(SystemColor.windowText);
			labelType.setEnabled(true);
			labelType.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(labelName, 65, 15 , 189, 8, insThis);
			labelName.setVerticalAlignment(SwingConstants.CENTER);
			labelName.setHorizontalAlignment(SwingConstants.LEFT);
			labelName.setVerticalTextPosition(SwingConstants.CENTER);
			labelName.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelName.setAutoscrolls(false);
			labelName.setDoubleBuffered(false);
			labelName.setFont(myFont);
			labelName.setBackground(SystemColor.control);
			labelName.setForeground(SystemColor.windowText);
			labelName.setEnabled(true);
			labelName.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// Both separators are 1 DU high and span 248 DU from x 6, dividing the form at y 34
			// and y 63.
			DUPositionComponent(com_sun_java_swing_JSeparator_11_1, 6, 34 , 248, 1, insThis);
			com_sun_java_swing_JSeparator_11_1.setAutoscrolls(false);
			com_sun_java_swing_JSeparator_11_1.setDoubleBuffered(false);
			com_sun_java_swing_JSeparator_11_1.setFont(myFont);
			com_sun_java_swing_JSeparator_11_1.setBackground(Color.white);
			com_sun_java_swing_JSeparator_11_1.setForeground(Color.gray);
			com_sun_java_swing_JSeparator_11_1.setEnabled(true);
			com_sun_java_swing_JSeparator_11_1.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(com_sun_java_swing_JSeparator_11_2, 6, 63 , 248, 1, insThis);
			com_sun_java_swing_JSeparator_11_2.setAutoscrolls(false);
			com_sun_java_swing_JSeparator_11_2.setDoubleBuffered(false);
			com_sun_java_swing_JSeparator_11_2.setFont(myFont);
			com_sun_java_swing_JSeparator_11_2.setBackground(Color.white);
			com_sun_java_swing_JSeparator_11_2.setForeground(Color.gray);
			com_sun_java_swing_JSeparator_11_2.setEnabled(true);
			com_sun_java_swing_JSeparator_11_2.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(btnConnect, 65, 106 , 107, 10, insThis);
			btnConnect.setText("Allowed to connect");
			btnConnect.setVerticalAlignment(SwingConstants.CENTER);
			btnConnect.setHorizontalAlignment(SwingConstants.LEFT);
			btnConnect.setVerticalTextPosition(SwingConstants.CENTER);
			btnConnect.setHorizontalTextPosition(SwingConstants.RIGHT);
			// The action command repeats the visible text, so action listeners receive this same
			// string.
			btnConnect.setActionCommand("Allowed to connect");
			btnConnect.setBorderPainted(false);
			btnConnect.setMargin(new Insets(2,2,2,2));
			btnConnect.setAutoscrolls(false);
			btnConnect.setOpaque(true);
			btnConnect.setDoubleBuffered(false);
			btnConnect.setFont(myFont);
			btnConnect.setBackground(SystemColor.control);
			btnConnect.setForeground(SystemColor.windowText);
			btnConnect.setEnabled(true);
			btnConnect.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		Font fontscr_pane = myFont;
		Object objscr_pane = null;
		try
		{
			// The comment area is 189 by 36 DU on labelComment's row and has no view set here. Its
			// vertical scroll bar is always shown, and the horizontal one appears only when the
			// content is wider.
			DUPositionComponent(scr_pane, 65, 124 , 189, 36, insThis);
			scr_pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			scr_pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scr_pane.setFont(fontscr_pane);
			scr_pane.setBackground(SystemColor.window);
			scr_pane.setForeground(SystemColor.windowText);
			scr_pane.setEnabled(true);
			scr_pane.setVisible(true);
			Insets insscr_pane = scr_pane.getInsets();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Always true here; failures inside the per-component blocks are printed, not reported
		// through this value.
		return createFormSuccessFully;
	}
}
