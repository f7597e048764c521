/*
 * Builds a fixed-layout Swing page with three authority checkboxes placed at dialog-unit
 * coordinates. The constructor calls create, which runs createTheForm. That method sets the page
 * font, adds the boxes, sizes the page, then positions each box through DUPositionComponent.
 * DUPositionComponent converts dialog units to pixels from the current font's average letter width
 * and half its line height. destroy disposes or detaches the page and ends the JVM only when the
 * page was marked as the main form.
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

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public  class UserPropGOPage2 extends GOJPage
{
	// GO-START
	// component definition
		public transient JCheckBox btnDBA = new JCheckBox();
		public transient JCheckBox btnResource = new JCheckBox();
		public transient JCheckBox btnRemoteDBA = new JCheckBox();



	  // GO-END

	// converts dialog units to pixels using the average character size of the current font
	public
	Rectangle DURectangle(int argXValue, int argYValue, int argCXValue, int argCYValue)
	{
		String sXYValue = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		double dStringWidth;
		double dStringHeight;
		FontMetrics fmMetrics=getFontMetrics(getFont());
		// The int division truncates the average width before it becomes a double; without font
		// metrics both units are 0 and all bounds become empty.
		dStringWidth = fmMetrics==null?0:(fmMetrics.stringWidth(sXYValue)/sXYValue.length());
		dStringHeight = fmMetrics==null?0:(fmMetrics.getHeight()/((double)2));
		// With a width unit of 6 and a height unit of 7.5, btnDBA at x 16, y 20 maps to
		// round(24.0) = 24 and round(37.5) = 38 pixels.
		return new Rectangle((int)Math.round((dStringWidth*argXValue)/4)
							 ,(int)Math.round((dStringHeight*argYValue)/4)
							 ,(int)Math.round((dStringWidth*argCXValue)/4)
							 ,(int)Math.round((dStringHeight*argCYValue)/4));
	}
	public
	void DUPositionComponent(Component c, int x, int y, int cx, int cy, Insets i)
	{
		Rectangle recComponent = DURectangle(x, y, cx, cy);
		// Children are shifted by the left and top insets, while the page itself is only resized.
		if (i!=null && c!=this)
		{
			recComponent.x += i.left;
			recComponent.y += i.top;
		}
		c.setBounds(recComponent);
	}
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
        if (!createTheForm())
      			return false;
        return true;
	}
	public synchronized boolean destroy()
	{
		  if (((Object)this) instanceof Window)
			  ((Window)(Object)this).dispose();
		  else
			this.removeNotify();
		// Only a page marked with setMainForm(true) terminates the JVM here; for any other page
		// destroy returns true.
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	public UserPropGOPage2()
	{
		try
		{
			// Failures from create are printed to standard error and the constructor still returns
			// normally.
			create();
		}
		catch(Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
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
		// The font must be set before positioning because DURectangle measures getFont().
		Font myFont = new Font("Dialog", Font.PLAIN, 12);
		this.setFont(myFont);
		boolean createFormSuccessFully = true;
		Insets insThis = (Insets)getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set below stay exactly as placed.
		this.setLayout(null);
		this.add(btnDBA);
		this.add(btnResource);
		this.add(btnRemoteDBA);
		DUPositionComponent(this,0, 0 , 246, 150, insThis);
		// Each checkbox is set up in its own try block, so one failure does not stop the others
		// from being configured.
		try
		{
			// The boxes share x 16 and are spaced 16 DU apart at y 20, 36 and 52. The third box is
			// wider (225 DU) to fit its longer text.
			DUPositionComponent(btnDBA, 16, 20 , 167, 10, insThis);
			btnDBA.setText("DBA (can fully administer the database)");
			btnDBA.setVerticalAlignment(SwingConstants.CENTER);
			btnDBA.setHorizontalAlignment(SwingConstants.LEFT);
			btnDBA.setVerticalTextPosition(SwingConstants.CENTER);
			btnDBA.setHorizontalTextPosition(SwingConstants.RIGHT);
			btnDBA.setActionCommand("DBA (can fully administer the database)");
			btnDBA.setBorderPainted(false);
			btnDBA.setMargin(new Insets(2,2,2,2));
			btnDBA.setAutoscrolls(false);
			btnDBA.setOpaque(true);
			btnDBA.setDoubleBuffered(false);
			btnDBA.setFont(myFont);
			btnDBA.setBackground(SystemColor.control);
			btnDBA.setForeground(SystemColor.windowText);
			btnDBA.setEnabled(true);
			btnDBA.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(btnResource, 16, 36 , 167, 10, insThis);
			btnResource.setText("Resource (can create database objects)");
			btnResource.setVerticalAlignment(SwingConstants.CENTER);
			btnResource.setHorizontalAlignment(SwingConstants.LEFT);
			btnResource.setVerticalTextPosition(SwingConstants.CENTER);
			btnResource.setHorizontalTextPosition(SwingConstants.RIGHT);
			btnResource.setActionCommand("Resource (can create database objects)");
			btnResource.setBorderPainted(false);
			btnResource.setMargin(new Insets(2,2,2,2));
			btnResource.setAutoscrolls(false);
			btnResource.setOpaque(true);
			btnResource.setDoubleBuffered(false);
			btnResource.setFont(myFont);
			btnResource.setBackground(SystemColor.control);
			btnResource.setForeground(SystemColor.windowText);
			btnResource.setEnabled(true);
			btnResource.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(btnRemoteDBA, 16, 52 , 225, 10, insThis);
			btnRemoteDBA.setText("Remote DBA (required by SQL Remote message agent)");
			btnRemoteDBA.setVerticalAlignment(SwingConstants.CENTER);
			btnRemoteDBA.setHorizontalAlignment(SwingConstants.LEFT);
			btnRemoteDBA.setVerticalTextPosition(SwingConstants.CENTER);
			btnRemoteDBA.setHorizontalTextPosition(SwingConstants.RIGHT);
			btnRemoteDBA.setActionCommand("Remote DBA (required by SQL Remote message agent)");
			btnRemoteDBA.setBorderPainted(false);
			btnRemoteDBA.setMargin(new Insets(2,2,2,2));
			btnRemoteDBA.setAutoscrolls(false);
			btnRemoteDBA.setOpaque(true);
			btnRemoteDBA.setDoubleBuffered(false);
			btnRemoteDBA.setFont(myFont);
			btnRemoteDBA.setBackground(SystemColor.control);
			btnRemoteDBA.setForeground(SystemColor.windowText);
			btnRemoteDBA.setEnabled(true);
			btnRemoteDBA.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return createFormSuccessFully;
	}
}
