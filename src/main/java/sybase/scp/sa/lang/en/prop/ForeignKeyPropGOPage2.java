/*
 * Builds a fixed-layout Swing page with two side-by-side columns, labelled "Table:" with "Foreign
 * Column:" on the left and "Table:" with "Primary Column:" on the right. Each column has an empty
 * table-name label and an empty BorderLayout panel beneath it, and a Details button sits at the
 * bottom right. The constructor calls create, which calls createTheForm. That method sets the
 * font, adds every child under a null layout, then places each one through DUPositionComponent,
 * which turns dialog units into pixels with DURectangle. The font must be set before any placement
 * because DURectangle measures the page's current font.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.go.GOJPage;

public class ForeignKeyPropGOPage2 extends GOJPage
{
	/**
	 * Defaults to false and is changed only by setMainForm; when true, destroy ends the whole
	 * process.
	 */
	protected boolean __mainForm;

	public transient JButton	detailsButton	= new JButton();
	public transient JLabel	jlabel_1	= new JLabel();
	public transient JLabel	jlabel_2	= new JLabel();
	public transient JLabel	jlabel_3	= new JLabel();
	public transient JLabel	jlabel_4	= new JLabel();
	/**
	 * createTheForm gives these two labels no text, so they start empty beside the "Table:"
	 * captions.
	 */
	public transient JLabel	fTableName	= new JLabel();
	public transient JLabel	pTableName	= new JLabel();
	/**
	 * Both panels get a gapless BorderLayout but no children here.
	 */
	public transient JPanel	panelf	= new JPanel();
	public transient JPanel	panelp	= new JPanel();

	/**
	 * Average character width is the pixel width of the 52 letters divided by 52, and because that
	 * division is on ints the average is truncated. Character height is half the font height, and
	 * one unit is a quarter of each. With a width of 364 and a height of 16, a unit is 7/4 by 8/4
	 * pixels, so x=8, y=6 becomes 14, 12. Null metrics make every value zero.
	 */
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		java.awt.FontMetrics metrics = getFontMetrics(getFont());
		double charWidth = (metrics != null) ? (metrics.stringWidth(str)/str.length()) : 0;
		double charHeight = (metrics != null) ? (metrics.getHeight()/2.0) : 0;
		return new Rectangle(
			(int)Math.round(x * charWidth/4),
			(int)Math.round(y * charHeight/4),
			(int)Math.round(width * charWidth/4),
			(int)Math.round(height * charHeight/4)
		);
	}

	/**
	 * Only the left and top insets are added, and never for the page itself, so the page's own
	 * bounds are not shifted by its border.
	 */
	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets)
	{
		java.awt.Rectangle r = DURectangle(x, y, width, height);
		if (comp != ForeignKeyPropGOPage2.this && insets != null) {
			r.x += insets.left;
			r.y += insets.top;
		}
		comp.setBounds(r);
	}

	public void setMainForm(boolean mainForm)
	{
		__mainForm = mainForm;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	/**
	 * The non-short-circuit & always runs createTheForm, and the result equals its result.
	 */
	public boolean create() throws Exception
	{
		return true & createTheForm();
	}

	/**
	 * Casting to Object lets the instanceof test compile whatever GOJPage's hierarchy is.
	 */
	public synchronized boolean destroy()
	{
		if((Object)this instanceof java.awt.Window)
			((java.awt.Window)(Object)this).dispose();
		else
			this.removeNotify();
		// For a main form this exits the JVM with status 0 and does not return.
		if( isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * A failure in create is only printed to stderr, so the object is still built, possibly half
	 * laid out.
	 */
	public ForeignKeyPropGOPage2()
	{
		try {
			create();
		} catch (Exception e) {
			System.err.println( e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(java.awt.AWTEvent e)
	{
		super.processEvent(e);
	}

	private boolean createTheForm() throws Exception
	{
		java.awt.Font font = null;
		font = new Font("Dialog", 0, 12);
		setFont(font);
		boolean ok = true;
		// Insets are read once, before any child is added, and reused for every placement below.
		Insets insets = (Insets)getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set by DUPositionComponent are the final positions.
		this.setLayout(null);
		this.add(detailsButton);
		this.add(jlabel_1);
		this.add(jlabel_2);
		this.add(jlabel_3);
		this.add(jlabel_4);
		this.add(fTableName);
		this.add(pTableName);
		BorderLayout panelfLayout = new BorderLayout();
		panelf.setLayout(panelfLayout);
		panelfLayout.setHgap(0);
		panelfLayout.setVgap(0);
		this.add(panelf);
		BorderLayout panelpLayout = new BorderLayout();
		panelp.setLayout(panelpLayout);
		panelpLayout.setHgap(0);
		panelpLayout.setVgap(0);
		this.add(panelp);
		// The page itself is 203 by 142 units, with no inset offset because comp is this.
		DUPositionComponent(this, 0, 0, 203, 142, insets);
		try {
			// Each component has its own try block, so a failure in one does not stop the rest
			// from being placed.
			DUPositionComponent(detailsButton, 142, 124, 55, 14, insets);
			detailsButton.setHorizontalAlignment(0);
			detailsButton.setText("Details...");
			detailsButton.setVerticalAlignment(0);
			detailsButton.setHorizontalAlignment(0);
			detailsButton.setVerticalTextPosition(0);
			// In SwingConstants, 0 is CENTER, 2 is LEFT and 4 is RIGHT, so the text sits centred
			// and to the right of any icon.
			detailsButton.setHorizontalTextPosition(4);
			Insets buttonInsets = null;
			buttonInsets = new Insets(2, 14, 2, 14);
			detailsButton.setMargin(buttonInsets);
			detailsButton.setOpaque(true);
			detailsButton.setFont(font);
			detailsButton.setBackground(SystemColor.control); 
			detailsButton.setForeground(SystemColor.controlText);
			detailsButton.setEnabled(true);
			detailsButton.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			// The left column starts at x=8 and the right at x=104, a layout the other labels and
			// panels follow.
			DUPositionComponent(jlabel_1, 8, 6, 29, 10, insets);
			jlabel_1.setText("Table:");
			jlabel_1.setVerticalAlignment(0);
			jlabel_1.setHorizontalAlignment(2);
			jlabel_1.setVerticalTextPosition(0);
			jlabel_1.setHorizontalTextPosition(4);
			jlabel_1.setBorder(null);
			jlabel_1.setFont(font);
			jlabel_1.setBackground(SystemColor.control); 
			jlabel_1.setForeground(SystemColor.windowText);
			jlabel_1.setEnabled(true);
			jlabel_1.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(jlabel_2, 104, 6, 29, 10, insets);
			jlabel_2.setText("Table:");
			jlabel_2.setVerticalAlignment(0);
			jlabel_2.setHorizontalAlignment(2);
			jlabel_2.setVerticalTextPosition(0);
			jlabel_2.setHorizontalTextPosition(4);
			jlabel_2.setBorder(null);
			jlabel_2.setFont(font);
			jlabel_2.setBackground(SystemColor.control); 
			jlabel_2.setForeground(SystemColor.windowText);
			jlabel_2.setEnabled(true);
			jlabel_2.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(jlabel_3, 8, 19, 65, 8, insets);
			jlabel_3.setText("Foreign Column:");
			jlabel_3.setVerticalAlignment(0);
			jlabel_3.setHorizontalAlignment(2);
			jlabel_3.setVerticalTextPosition(0);
			jlabel_3.setHorizontalTextPosition(4);
			jlabel_3.setBorder(null);
			jlabel_3.setFont(font);
			jlabel_3.setBackground(SystemColor.control); 
			jlabel_3.setForeground(SystemColor.windowText);
			jlabel_3.setEnabled(true);
			jlabel_3.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(jlabel_4, 104, 19, 65, 8, insets);
			jlabel_4.setText("Primary Column:");
			jlabel_4.setVerticalAlignment(0);
			jlabel_4.setHorizontalAlignment(2);
			jlabel_4.setVerticalTextPosition(0);
			jlabel_4.setHorizontalTextPosition(4);
			jlabel_4.setBorder(null);
			jlabel_4.setFont(font);
			jlabel_4.setBackground(SystemColor.control); 
			jlabel_4.setForeground(SystemColor.windowText);
			jlabel_4.setEnabled(true);
			jlabel_4.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(fTableName, 33, 6, 68, 10, insets);
			fTableName.setVerticalAlignment(0);
			fTableName.setHorizontalAlignment(2);
			fTableName.setVerticalTextPosition(0);
			fTableName.setHorizontalTextPosition(4);
			fTableName.setBorder(null);
			fTableName.setFont(font);
			fTableName.setBackground(SystemColor.control); 
			fTableName.setForeground(SystemColor.windowText);
			fTableName.setEnabled(true);
			fTableName.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			DUPositionComponent(pTableName, 129, 6, 68, 10, insets);
			pTableName.setVerticalAlignment(0);
			pTableName.setHorizontalAlignment(2);
			pTableName.setVerticalTextPosition(0);
			pTableName.setHorizontalTextPosition(4);
			pTableName.setBorder(null);
			pTableName.setFont(font);
			pTableName.setBackground(SystemColor.control); 
			pTableName.setForeground(SystemColor.windowText);
			pTableName.setEnabled(true);
			pTableName.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		java.awt.Font panelfFont = font;
		try {
			// Each panel is 92 by 90 units from y=30 and ends at y=120, above the button at y=124.
			DUPositionComponent(panelf, 8, 30, 92, 90, insets);
			panelf.setOpaque(true);
			panelf.setFont(panelfFont);
			panelf.setBackground(SystemColor.window); 
			panelf.setForeground(SystemColor.windowText);
			panelf.setEnabled(true);
			panelf.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		java.awt.Font panelpFont = font;
		try {
			DUPositionComponent(panelp, 104, 30, 92, 90, insets);
			panelp.setOpaque(true);
			panelp.setFont(panelpFont);
			panelp.setBackground(SystemColor.window); 
			panelp.setForeground(SystemColor.windowText);
			panelp.setEnabled(true);
			panelp.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		// ok is never changed, so the method returns true unless an exception escapes before the
		// guarded blocks.
		return ok;
	}
}
