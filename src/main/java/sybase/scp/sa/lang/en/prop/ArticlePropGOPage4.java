/*
 * Builds a fixed-layout Swing page offering three mutually exclusive subscription choices: no
 * restriction, restriction by a column picked from a combo box, or restriction by a clause typed
 * into a text area. The constructor runs create and then createTheForm, which sets the font and
 * system colors, drops the layout manager, adds the five controls and places each in dialog units.
 * DURectangle turns those units into pixels from the current font's metrics, and
 * DUPositionComponent applies them as bounds. The combo box and text area sit indented under the
 * radio buttons they belong to. destroy tears the page down and ends the JVM when the main-form
 * flag is set.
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
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sybase.scf.go.GOJPage;

public class ArticlePropGOPage4
	extends GOJPage
{
	/**
	 * When true, destroy exits the JVM after tearing the page down.
	 */
	protected	boolean	__mainForm;

	// SUPPORT FOR UNUSUAL DIALOG UNITS

	public	Rectangle	DURectangle(int x, int y, int w, int h)
	{
		double	cw = 0, ch = 0;
		String		alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = this.getFontMetrics(this.getFont());
		// The average letter width is truncated by integer division, e.g. 370 over 52 gives 7.
		// Missing metrics make both scales zero.
		cw = (fm != null) ? (fm.stringWidth(alpha) / alpha.length()) : (0);
		ch = (fm != null) ? (fm.getHeight() / 2.0) : (0.0);

		Rectangle r = new Rectangle();
		// Traced with cw = 7 and ch = 7.5, the column combo at (24, 54, 183, 13) becomes x 42, y
		// 101.25 rounded to 101, width 320.25 rounded to 320, and height 24.375 rounded to 24.
		r.x = (int)Math.round((cw * (double)(x)) / 4.0);
		r.y = (int)Math.round((ch * (double)(y)) / 4.0);
		r.width = (int)Math.round((cw * (double)(w)) / 4.0);
		r.height = (int)Math.round((ch * (double)(h)) / 4.0);

		return(r);
	}

	public	void	DUPositionComponent(Component c, int x, int y, int w, int h, Insets i)
	{
		Rectangle r = this.DURectangle(x, y, w, h);
		// Children move inside the page border by the captured insets; the page itself keeps its
		// origin.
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
		// A window is disposed; any other component only drops its native peer.
		if(((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			this.removeNotify();

		if(this.isMainForm() == true)
		{
			System.gc();
			System.runFinalization();
			// Ends the process for the main form, so the return below runs only for other pages.
			System.exit(0);
		}
		return(true);
	}

	/**
	 * Ties the three restriction radio buttons together so at most one is selected. None is
	 * selected when the form is built.
	 */
	protected ButtonGroup SubscribeRestriction				= new ButtonGroup();
	public transient JRadioButton	checkbox_NoRestriction		= new JRadioButton();
	public transient JRadioButton	checkbox_ColumnRestriction	= new JRadioButton();
	public transient JComboBox		choice_SubscribeByColumn	= new JComboBox();
	public transient JRadioButton	checkbox_ClauseRestriction	= new JRadioButton();
	public transient JTextArea		editor_SubscribeByClause	= new JTextArea();

	public ArticlePropGOPage4()
	{
		try
		{
			// Any exception from create is printed to standard error rather than thrown out of the
			// constructor.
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
		// Must come before positioning because every dialog-unit conversion reads this font.
		this.setFont(f);
		disposeOnDestroy = true;
		ic = (Insets)this.getInsets().clone();


		c = SystemColor.control;
		this.setBackground(c);
		c = SystemColor.controlText;
		this.setForeground(c);
		// Without a layout manager, the bounds from DUPositionComponent are the only sizing the
		// controls get.
		this.setLayout(null);

		this.add(this.checkbox_NoRestriction);
		this.add(this.checkbox_ColumnRestriction);
		this.add(this.choice_SubscribeByColumn);
		this.add(this.checkbox_ClauseRestriction);
		this.add(this.editor_SubscribeByClause);

		//////////////////////////////////////
		/////ARTICLE CREATOR PROPERTIES///////
		//////////////////////////////////////

		Font fu = f;
		Object oo = null;

		//---- this
		{
			// This page is 228 by 199 dialog units, slightly narrower and taller than the other
			// article pages.
			this.DUPositionComponent(this, 0, 0, 228, 199, ic);
		}

		//---- checkbox_NoRestriction
		try
		{
			// Each control is configured in its own try block, so one failure is printed and the
			// rest still get set up.
			this.DUPositionComponent(this.checkbox_NoRestriction, 13, 15, 105, 12, ic);
			// Joining the group makes this button exclusive with the column and clause buttons.
			this.SubscribeRestriction.add(this.checkbox_NoRestriction);
			this.checkbox_NoRestriction.setText("No subscribe restriction");
			this.checkbox_NoRestriction.setVerticalAlignment(SwingConstants.CENTER);
			this.checkbox_NoRestriction.setHorizontalAlignment(JCheckBox.LEFT);
			this.checkbox_NoRestriction.setVerticalTextPosition(SwingConstants.CENTER);
			this.checkbox_NoRestriction.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.checkbox_NoRestriction.setBorderPainted(false);
			this.checkbox_NoRestriction.setMargin(new Insets(2, 2, 2, 2));
			this.checkbox_NoRestriction.setOpaque(true);
			f = fu;
			this.checkbox_NoRestriction.setFont(f);
			c = SystemColor.control;
			this.checkbox_NoRestriction.setBackground(c);
			c = SystemColor.windowText;
			this.checkbox_NoRestriction.setForeground(c);
			this.checkbox_NoRestriction.setEnabled(true);
			this.checkbox_NoRestriction.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- checkbox_ColumnRestriction
		try
		{
			this.DUPositionComponent(this.checkbox_ColumnRestriction, 13, 39, 93, 12, ic);
			this.SubscribeRestriction.add(this.checkbox_ColumnRestriction);
			this.checkbox_ColumnRestriction.setText("Subscribe by column");
			this.checkbox_ColumnRestriction.setVerticalAlignment(SwingConstants.CENTER);
			this.checkbox_ColumnRestriction.setHorizontalAlignment(JCheckBox.LEFT);
			this.checkbox_ColumnRestriction.setVerticalTextPosition(SwingConstants.CENTER);
			this.checkbox_ColumnRestriction.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.checkbox_ColumnRestriction.setBorderPainted(false);
			this.checkbox_ColumnRestriction.setMargin(new Insets(2, 2, 2, 2));
			this.checkbox_ColumnRestriction.setOpaque(true);
			f = fu;
			this.checkbox_ColumnRestriction.setFont(f);
			c = SystemColor.control;
			this.checkbox_ColumnRestriction.setBackground(c);
			c = SystemColor.windowText;
			this.checkbox_ColumnRestriction.setForeground(c);
			this.checkbox_ColumnRestriction.setEnabled(true);
			this.checkbox_ColumnRestriction.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- choice_SubscribeByColumn
		try
		{
			// Indented to x 24, under the column button at x 13. It is enabled whichever button is
			// chosen.
			this.DUPositionComponent(this.choice_SubscribeByColumn, 24, 54, 183, 13, ic);
			f = fu;
			this.choice_SubscribeByColumn.setFont(f);
			c = SystemColor.window;
			this.choice_SubscribeByColumn.setBackground(c);
			c = SystemColor.windowText;
			this.choice_SubscribeByColumn.setForeground(c);
			this.choice_SubscribeByColumn.setEnabled(true);
			this.choice_SubscribeByColumn.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- checkbox_ClauseRestriction
		try
		{
			// The clause button sits 39 units below the column button, leaving room for the combo
			// box between them.
			this.DUPositionComponent(this.checkbox_ClauseRestriction, 13, 78, 90, 12, ic);
			this.SubscribeRestriction.add(this.checkbox_ClauseRestriction);
			this.checkbox_ClauseRestriction.setText("Subscribe by clause");
			this.checkbox_ClauseRestriction.setVerticalAlignment(SwingConstants.CENTER);
			this.checkbox_ClauseRestriction.setHorizontalAlignment(JCheckBox.LEFT);
			this.checkbox_ClauseRestriction.setVerticalTextPosition(SwingConstants.CENTER);
			this.checkbox_ClauseRestriction.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.checkbox_ClauseRestriction.setBorderPainted(false);
			this.checkbox_ClauseRestriction.setMargin(new Insets(2, 2, 2, 2));
			this.checkbox_ClauseRestriction.setOpaque(true);
			f = fu;
			this.checkbox_ClauseRestriction.setFont(f);
			c = SystemColor.control;
			this.checkbox_ClauseRestriction.setBackground(c);
			c = SystemColor.windowText;
			this.checkbox_ClauseRestriction.setForeground(c);
			this.checkbox_ClauseRestriction.setEnabled(true);
			this.checkbox_ClauseRestriction.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- editor_SubscribeByClause
		try
		{
			// Runs from y 96 to 186 of the 199-unit page, under the clause button. Like the combo
			// box, it is enabled whatever the radio selection.
			this.DUPositionComponent(this.editor_SubscribeByClause, 24, 96, 183, 90, ic);
			// Long clauses wrap at word boundaries instead of breaking mid-word.
			this.editor_SubscribeByClause.setLineWrap(true);
			this.editor_SubscribeByClause.setWrapStyleWord(true);
			{
				Color colorSpecialAttrs[] =	{
												Color.white,
												Color.lightGray,
												Color.black,
												Color.gray
											};
				// Lowered bevel: white and light gray highlights, black and gray shadows, so the
				// editor looks sunken.
				this.editor_SubscribeByClause.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, colorSpecialAttrs[0], colorSpecialAttrs[1], colorSpecialAttrs[2], colorSpecialAttrs[3]));
			}
			this.editor_SubscribeByClause.setOpaque(true);
			f = fu;
			this.editor_SubscribeByClause.setFont(f);
			c = SystemColor.window;
			this.editor_SubscribeByClause.setBackground(c);
			c = SystemColor.windowText;
			this.editor_SubscribeByClause.setForeground(c);
			this.editor_SubscribeByClause.setEnabled(true);
			this.editor_SubscribeByClause.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// True tells create the form was built; failures in single controls were only printed.
		return(disposeOnDestroy);
	}


}
