/*
 * Builds a fixed-layout Swing page with a prompt label above a word-wrapping text area for
 * entering a clause that restricts table rows. The constructor runs create and then createTheForm,
 * which sets the font and system colors, drops the layout manager, adds both children and places
 * them in dialog units through DUPositionComponent and DURectangle. Those units scale with the
 * current font, so the font is set before anything is placed. destroy disposes or unhooks the page
 * and ends the JVM if it is flagged as the main form.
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

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sybase.scf.go.GOJPage;

public class ArticlePropGOPage3
	extends GOJPage
{
	/**
	 * When true, destroy ends the JVM after tearing the page down.
	 */
	protected	boolean	__mainForm;

	// SUPPORT FOR UNUSUAL DIALOG UNITS

	public	Rectangle	DURectangle(int x, int y, int w, int h)
	{
		double	cw = 0, ch = 0;
		String		alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = this.getFontMetrics(this.getFont());
		// Integer division truncates the average letter width. With no metrics both scales are
		// zero and every rectangle is empty.
		cw = (fm != null) ? (fm.stringWidth(alpha) / alpha.length()) : (0);
		ch = (fm != null) ? (fm.getHeight() / 2.0) : (0.0);

		Rectangle r = new Rectangle();
		// Horizontal values scale by cw/4 and vertical ones by ch/4; because ch is half the font
		// height, each vertical unit is an eighth of it.
		r.x = (int)Math.round((cw * (double)(x)) / 4.0);
		r.y = (int)Math.round((ch * (double)(y)) / 4.0);
		r.width = (int)Math.round((cw * (double)(w)) / 4.0);
		r.height = (int)Math.round((ch * (double)(h)) / 4.0);

		return(r);
	}

	public	void	DUPositionComponent(Component c, int x, int y, int w, int h, Insets i)
	{
		Rectangle r = this.DURectangle(x, y, w, h);
		// Only children are offset by the insets; the page keeps its own origin.
		if(c != this && i != null)
		{
			r.x += i.left;
			r.y += i.top;
		}
		c.setBounds(r);
	}


	public	void	setMainForm(boolean b)
	{
		__mainForm = b;
	}

	public	boolean	isMainForm()
	{
		return(__mainForm);
	}

	public	boolean	create()
		throws Exception
	{
		return(true && createTheForm());
	}

	public synchronized boolean destroy()
	{
		if(((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			this.removeNotify();

		if(this.isMainForm() == true)
		{
			System.gc();
			System.runFinalization();
			// The JVM stops here for the main form, so true is returned only for other pages.
			System.exit(0);
		}
		return(true);
	}

	public transient JLabel	 	label_1					= new JLabel();
	public transient JTextArea	editor_WhereClause		= new JTextArea();

	public ArticlePropGOPage3()
	{
		try
		{
			// Errors from create are printed, not thrown, so construction always completes.
			this.create();
		}
		catch(Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}

	}

	public void	processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}

	private	boolean	createTheForm()
		throws Exception
	{
		Font		f		= null;
		boolean		disposeOnDestroy = false;
		Color		c		= null;
		Insets		ic		= null;

		//	CREATE THE WINDOW AND FORM PROPERTIES

		f = new Font("Dialog", 0, 12);
		// Set before any positioning because dialog units are measured against this font.
		this.setFont(f);
		disposeOnDestroy = true;
		// The copied insets are the offset applied to both children.
		ic = (Insets)this.getInsets().clone();


		c = SystemColor.control;
		this.setBackground(c);
		c = SystemColor.controlText;
		this.setForeground(c);
		this.setLayout(null);

		this.add(this.label_1);
		this.add(this.editor_WhereClause);

		//////////////////////////////////////
		/////ARTICLE CREATOR PROPERTIES///////
		//////////////////////////////////////

		Font fu = f;
		Object oo = null;

		//---- this
		{
			this.DUPositionComponent(this, 0, 0, 230, 193, ic);
		}

		//---- label_1
		try
		{
			this.DUPositionComponent(this.label_1, 9, 9, 171, 10, ic);
			this.label_1.setText("Enter a clause to restrict the rows in the table:");
			this.label_1.setVerticalAlignment(SwingConstants.CENTER);
			this.label_1.setHorizontalAlignment(JLabel.LEFT);
			this.label_1.setVerticalTextPosition(SwingConstants.CENTER);
			this.label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			f = fu;
			this.label_1.setFont(f);
			c = SystemColor.control;
			this.label_1.setBackground(c);
			c = SystemColor.windowText;
			this.label_1.setForeground(c);
			this.label_1.setEnabled(true);
			this.label_1.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- editor_WhereClause
		try
		{
			// Covers most of the page: 210 by 162 units from (9, 24), ending at 219 by 186 inside
			// the 230 by 193 page.
			this.DUPositionComponent(this.editor_WhereClause, 9, 24, 210, 162, ic);
			this.editor_WhereClause.setLineWrap(true);
			// Long lines wrap at word boundaries instead of breaking mid-word.
			this.editor_WhereClause.setWrapStyleWord(true);
			{
				Color colorSpecialAttrs[] =	{
												Color.white,
												Color.lightGray,
												Color.black,
												Color.gray
											};
				// A lowered bevel with white and light gray as the outer and inner highlight and
				// black and gray as the outer and inner shadow, so the area looks sunken.
				this.editor_WhereClause.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, colorSpecialAttrs[0], colorSpecialAttrs[1], colorSpecialAttrs[2], colorSpecialAttrs[3]));
			}
			this.editor_WhereClause.setOpaque(true);
			f = fu;
			this.editor_WhereClause.setFont(f);
			c = SystemColor.window;
			this.editor_WhereClause.setBackground(c);
			c = SystemColor.windowText;
			this.editor_WhereClause.setForeground(c);
			this.editor_WhereClause.setEnabled(true);
			this.editor_WhereClause.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// True tells create that the form was built.
		return(disposeOnDestroy);
	}


}
