/*
 * Builds a fixed-layout Swing page with OK, Cancel, Select All and Clear All buttons stacked on
 * the right, a prompt label across the top, and an empty panel_list below it on the left. The
 * constructor calls create, which runs createTheForm once. That method sets the font first, then
 * adds each child and places it through DUPositionComponent, which turns dialog units into pixels
 * via DURectangle using the page font. destroy releases the page and, when setMainForm(true) was
 * called, ends the JVM.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class SelJavaClassesDialog
extends GOJPage
{
	/**
	 * Defaults to false and is changed only through setMainForm; when true, destroy ends the whole
	 * JVM instead of just releasing this page.
	 */
	protected boolean __mainForm;
	public transient JButton cb_OK = new JButton();
	public transient JButton cb_Cancel = new JButton();
	public transient JButton cb_selectAll = new JButton();
	public transient JButton cb_clearAll = new JButton();
	public JLabel label_1 = new JLabel();
	/**
	 * Holds no children here; createTheForm gives it a BorderLayout with zero gaps.
	 */
	public JPanel panel_list = new JPanel();


	// Converts dialog units into pixels based on the current font.
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		// Width is averaged over all 52 upper- and lower-case letters rather than one character,
		// so narrow and wide glyphs balance out.
		String sampleText="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm=getFontMetrics(this.getFont());
		double fmHeight = 0; double fmAveWidth = 0;
		// Without metrics both factors stay 0, and the returned rectangle is empty and sits at the
		// origin.
		if (fm!=null){
			// Both operands are int, so the division truncates before the value is stored as a
			// double: a stringWidth of 370 gives 7, not 7.115.
			fmAveWidth=fm.stringWidth(sampleText)/sampleText.length();
			fmHeight=fm.getHeight()/2.0;
		}
		// Each value is scaled by its factor over 4 and rounded. With an average width of 7 and a
		// font height of 15, x=190 gives round(332.5)=333 and y=15 gives
		// round(7.5*15/4)=round(28.125)=28.
		return new Rectangle((int)Math.round(fmAveWidth*x/4.0),(int)Math.round(fmHeight*y/4.0),(int)Math.round(fmAveWidth*width/4.0),(int)Math.round(fmHeight*height/4.0));
	}


	/**
	 * Children are shifted by the page's left and top insets so they sit inside its border. The
	 * page itself is not shifted, since its bounds are relative to its own parent.
	 */
	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets)
	{
			Rectangle r = DURectangle(x,y,width,height);

			// A null insets skips the shift and leaves the converted position unchanged.
			if ((comp != this) && (insets != null))
			{
				r.x += insets.left;
				r.y += insets.top;
			}

			comp.setBounds(r);
	}


	public void setMainForm(boolean b_mainform)
	{
		__mainForm = b_mainform;
	}


	public boolean isMainForm()
	{
		return __mainForm;
	}


	public boolean create() throws Exception
	{
		return createTheForm();
	}


	/**
	 * A Window is disposed, and any other component only has removeNotify called. For a main form
	 * the JVM exits below, so true is returned only for forms not marked main.
	 */
	public synchronized boolean destroy()
	{
		// The cast to Object lets the instanceof test against Window compile whatever GOJPage
		// extends.
		if ((Object) this instanceof Window)
		{
			Window win = (Window) (Object) this;
			win.dispose();
		}
		else
		{
			// Throws ClassCastException if the page is neither a Window nor a JComponent.
			JComponent c = (JComponent) this;
			c.removeNotify();
		}

			if (isMainForm())
			{
				// Collects garbage and runs pending finalizers before exit(0) ends the process
				// with a success status.
				System.gc();
				System.runFinalization();
				System.exit(0);
			}

		return true;
	}


	/**
	 * Any exception from create is printed to standard error and swallowed, so the object can
	 * exist with only some of its components placed.
	 */
	public SelJavaClassesDialog()
	{
		try
		{
			create();
		}
		catch (Exception e)
		{
			System.err.println("" + e.toString() + " " + e.getMessage());
		}
	}


	/**
	 * Behaves exactly as the inherited method.
	 */
	public void processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}


	/**
	 * The font must be set before any DUPositionComponent call, because DURectangle reads this
	 * page's font metrics.
	 */
	private boolean createTheForm() throws Exception
	{
		{
			Font f = new Font("Dialog", Font.PLAIN, 12);
			this.setFont(f);
			// Never changed, so the method returns true even when some children failed.
			boolean sizeToParent = true;
			// Insets are copied once, before the page is resized, so every child gets the same
			// offset.
			Insets insets = (Insets) this.getInsets().clone();
			this.setBackground(SystemColor.control);
			this.setForeground(SystemColor.controlText);
			// A null layout keeps the bounds set by DUPositionComponent instead of letting a
			// layout manager move the children.
			this.setLayout(null);
			this.add(cb_OK);
			this.add(cb_Cancel);
			this.add(cb_selectAll);
			this.add(cb_clearAll);
			this.add(label_1);
			BorderLayout layout = new BorderLayout();
			panel_list.setLayout(layout);
			layout.setHgap(0);
			layout.setVgap(0);
			this.add(panel_list);
			// The page's own size is 249 by 123 dialog units, with no inset shift.
			DUPositionComponent(this, 0, 0, 249, 123, insets);

			// Each child is set up in its own try block, so an exception on one prints a stack
			// trace and the rest are still placed.
			try
			{
				// The buttons share x=190 and width 56 and step down 16 units each, from y=15 to
				// y=63.
				DUPositionComponent(cb_OK, 190, 15, 56, 14, insets);
				cb_OK.setHorizontalAlignment(SwingConstants.CENTER);
				cb_OK.setText("OK");
				cb_OK.setVerticalAlignment(SwingConstants.CENTER);
				cb_OK.setHorizontalAlignment(SwingConstants.CENTER);
				cb_OK.setVerticalTextPosition(SwingConstants.CENTER);
				cb_OK.setHorizontalTextPosition(SwingConstants.RIGHT);
				cb_OK.setActionCommand("OK");
				// These margins are raw pixels, not dialog units.
				cb_OK.setMargin(new Insets(2, 14, 2, 14));
				cb_OK.setAutoscrolls(false);
				cb_OK.setOpaque(true);
				cb_OK.setDoubleBuffered(false);
				cb_OK.setFont(f);
				cb_OK.setBackground(SystemColor.control);
				cb_OK.setForeground(SystemColor.controlText);
				cb_OK.setEnabled(true);
				cb_OK.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				DUPositionComponent(cb_Cancel, 190, 31, 56, 14, insets);
				cb_Cancel.setHorizontalAlignment(SwingConstants.CENTER);
				cb_Cancel.setText("Cancel");
				cb_Cancel.setVerticalAlignment(SwingConstants.CENTER);
				cb_Cancel.setHorizontalAlignment(SwingConstants.CENTER);
				cb_Cancel.setVerticalTextPosition(SwingConstants.CENTER);
				cb_Cancel.setHorizontalTextPosition(SwingConstants.RIGHT);
				cb_Cancel.setActionCommand("Cancel");
				cb_Cancel.setMargin(new Insets(2, 14, 2, 14));
				cb_Cancel.setAutoscrolls(false);
				cb_Cancel.setOpaque(true);
				cb_Cancel.setDoubleBuffered(false);
				cb_Cancel.setFont(f);
				cb_Cancel.setBackground(SystemColor.control);
				cb_Cancel.setForeground(SystemColor.controlText);
				cb_Cancel.setEnabled(true);
				cb_Cancel.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				DUPositionComponent(cb_selectAll, 190, 47, 56, 14, insets);
				cb_selectAll.setHorizontalAlignment(SwingConstants.CENTER);
				cb_selectAll.setText("Select All");
				cb_selectAll.setVerticalAlignment(SwingConstants.CENTER);
				cb_selectAll.setHorizontalAlignment(SwingConstants.CENTER);
				cb_selectAll.setVerticalTextPosition(SwingConstants.CENTER);
				cb_selectAll.setHorizontalTextPosition(SwingConstants.RIGHT);
				cb_selectAll.setActionCommand("Select All");
				cb_selectAll.setMargin(new Insets(2, 14, 2, 14));
				cb_selectAll.setAutoscrolls(false);
				cb_selectAll.setOpaque(true);
				cb_selectAll.setDoubleBuffered(false);
				cb_selectAll.setFont(f);
				cb_selectAll.setBackground(SystemColor.control);
				cb_selectAll.setForeground(SystemColor.controlText);
				cb_selectAll.setEnabled(true);
				cb_selectAll.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				DUPositionComponent(cb_clearAll, 190, 63, 56, 14, insets);
				cb_clearAll.setHorizontalAlignment(SwingConstants.CENTER);
				cb_clearAll.setText("Clear All");
				cb_clearAll.setVerticalAlignment(SwingConstants.CENTER);
				cb_clearAll.setHorizontalAlignment(SwingConstants.CENTER);
				cb_clearAll.setVerticalTextPosition(SwingConstants.CENTER);
				cb_clearAll.setHorizontalTextPosition(SwingConstants.RIGHT);
				cb_clearAll.setActionCommand("Clear All");
				cb_clearAll.setMargin(new Insets(2, 14, 2, 14));
				cb_clearAll.setAutoscrolls(false);
				cb_clearAll.setOpaque(true);
				cb_clearAll.setDoubleBuffered(false);
				cb_clearAll.setFont(f);
				cb_clearAll.setBackground(SystemColor.control);
				cb_clearAll.setForeground(SystemColor.controlText);
				cb_clearAll.setEnabled(true);
				cb_clearAll.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				// Spans x=10 to 185, just left of the button column at 190.
				DUPositionComponent(label_1, 10, 1, 175, 12, insets);
				label_1.setText("Which classes do you want to install?");
				label_1.setVerticalAlignment(SwingConstants.CENTER);
				label_1.setHorizontalAlignment(SwingConstants.LEFT);
				label_1.setVerticalTextPosition(SwingConstants.CENTER);
				label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
				label_1.setAutoscrolls(false);
				label_1.setDoubleBuffered(false);
				label_1.setFont(f);
				label_1.setBackground(SystemColor.control);
				label_1.setForeground(SystemColor.windowText);
				label_1.setEnabled(true);
				label_1.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			Font panel_listFont = f;

			try
			{
				// Sits below the label from y=15 to 115 and ends at x=182, clear of the buttons.
				DUPositionComponent(panel_list, 10, 15, 172, 100, insets);
				panel_list.setOpaque(true);
				panel_list.setFont(panel_listFont);
				panel_list.setBackground(SystemColor.window);
				panel_list.setForeground(SystemColor.windowText);
				panel_list.setEnabled(true);
				panel_list.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			return sizeToParent;
		}
	}


}
