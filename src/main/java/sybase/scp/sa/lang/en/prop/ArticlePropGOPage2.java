/*
 * Builds a fixed-layout Swing page with a read-only table field and a table combo box, a label, a
 * separator line, two mutually exclusive column radio buttons, and a panel that wraps a scroll
 * pane. The constructor calls create, which runs createTheForm. That method sets the page font and
 * system colors, drops the layout manager, adds every child and places each one through
 * DUPositionComponent. Positions are given in dialog units, which DURectangle turns into pixels
 * from the current font's metrics, so the font has to be set before anything is placed. destroy
 * tears the page down and, when the main-form flag is set, ends the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ArticlePropGOPage2
	extends GOJPage
{
	/**
	 * When true, destroy calls System.exit after tearing the page down, so setting it ends the
	 * application when this page is destroyed.
	 */
	protected	boolean	__mainForm;

	// SUPPORT FOR UNUSUAL DIALOG UNITS

	public	Rectangle	DURectangle(int x, int y, int w, int h)
	{
		// Converts dialog units to pixels. One horizontal unit is a quarter of the average letter
		// width, and one vertical unit is an eighth of the font height, because ch already holds
		// half the height before the division by 4.
		double	cw = 0, ch = 0;
		String		alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = this.getFontMetrics(this.getFont());
		// stringWidth and length are both ints, so the average is truncated before it becomes a
		// double: a width of 370 over 52 letters gives 7, not 7.12. With no font metrics both
		// scales are 0, and every rectangle comes out empty at the origin.
		cw = (fm != null) ? (fm.stringWidth(alpha) / alpha.length()) : (0);
		ch = (fm != null) ? (fm.getHeight() / 2.0) : (0.0);

		Rectangle r = new Rectangle();
		// Traced with cw = 7 and ch = 7.5 (a 15-pixel font): x 36 gives 63, y 21 gives 39.375
		// rounded to 39, width 174 gives 304.5 rounded to 305, and height 12 gives 22.5 rounded to
		// 23.
		r.x = (int)Math.round((cw * (double)(x)) / 4.0);
		r.y = (int)Math.round((ch * (double)(y)) / 4.0);
		r.width = (int)Math.round((cw * (double)(w)) / 4.0);
		r.height = (int)Math.round((ch * (double)(h)) / 4.0);

		return(r);
	}

	public	void	DUPositionComponent(Component c, int x, int y, int w, int h, Insets i)
	{
		// Child components are shifted by the left and top insets so they sit inside the page
		// border. The page itself (c == this) keeps its own origin, and a null insets argument
		// skips the shift.
		Rectangle r = this.DURectangle(x, y, w, h);
		if(c != this && i != null)
		{
			r.x += i.left;
			r.y += i.top;
		}
		// The page has a null layout, so no layout manager recomputes these bounds later.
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
		// Returns createTheForm's result, which is true once the form is built; any exception it
		// throws goes to the caller.
		return(true && createTheForm());
	}

	public synchronized boolean destroy()
	{
		// The cast through Object lets this check compile whatever GOJPage extends. A window is
		// disposed; any other component only releases its native peer through removeNotify.
		if(((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			this.removeNotify();

		// For the main form the JVM stops after a collection and finalization pass, so the return
		// below is reached only for other pages.
		if(this.isMainForm() == true)
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return(true);
	}
	
	/**
	 * Holds the two column radio buttons so that selecting one clears the other.
	 */
	protected ButtonGroup btnGroup						= new ButtonGroup();
	public transient JTextField		textf_Table			= new JTextField();
	public transient JComboBox		choice_Tables		= new JComboBox();
	public transient JLabel			label_Table			= new JLabel();
	public transient JSeparator		groupbox1			= new JSeparator();
	public transient JRadioButton	checkbox_AllColumns	= new JRadioButton();
	public transient JRadioButton	checkbox_OnlyTheseColumns= new JRadioButton();
	public JPanel					panel				= new JPanel();
	public JScrollPane 				scr_pane			= new JScrollPane();

	public	ArticlePropGOPage2()
	{
		try
		{
			// Construction never fails: an exception from create is printed to standard error, and
			// the page stays as far as setup got.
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
		// Set first because DURectangle reads this font's metrics, so every later position and
		// size scales with it.
		this.setFont(f);
		disposeOnDestroy = true;
		// A copy taken now is used as the inset offset for every child.
		ic = (Insets)this.getInsets().clone();


		c = SystemColor.control;
		this.setBackground(c);
		c = SystemColor.controlText;
		this.setForeground(c);
		this.setLayout(null);

		this.add(this.textf_Table);
		this.add(this.choice_Tables);
		this.add(this.label_Table);
		this.add(this.groupbox1);
		this.add(this.checkbox_AllColumns);
		this.add(this.checkbox_OnlyTheseColumns);
		BorderLayout l = new BorderLayout();
		panel.setLayout(l);
		l.setHgap(0);
		l.setVgap(0);
		this.add(this.panel);
		panel.add(scr_pane, BorderLayout.CENTER);

		//////////////////////////////////////
		/////ARTICLE CREATOR PROPERTIES///////
		//////////////////////////////////////

		Font fu = f;
		Object oo = null;

		//---- this
		{
			// Sizes the page itself to 230 by 193 dialog units; as the page, it gets no inset
			// offset.
			this.DUPositionComponent(this, 0, 0, 230, 193, ic);
		}

		//---- textf_Table
		try
		{
			// Each component is set up in its own try block, so a failure is printed and the
			// remaining components are still configured.
			this.DUPositionComponent(this.textf_Table, 36, 21, 174, 12, ic);
			this.textf_Table.setHorizontalAlignment(JTextField.LEFT);
			// Read-only and disabled, so the user cannot change its text.
			this.textf_Table.setEditable(false);
			this.textf_Table.setOpaque(true);
			f = fu;
			this.textf_Table.setFont(f);
			c = SystemColor.window;
			this.textf_Table.setBackground(c);
			c = SystemColor.windowText;
			this.textf_Table.setForeground(c);
			this.textf_Table.setEnabled(false);
			this.textf_Table.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- choice_Tables
		try
		{
			// Same rectangle as textf_Table, so the two controls overlap exactly; both are
			// disabled here.
			this.DUPositionComponent(this.choice_Tables, 36, 21, 174, 12, ic);
			f = fu;
			this.choice_Tables.setFont(f);
			c = SystemColor.window;
			this.choice_Tables.setBackground(c);
			c = SystemColor.windowText;
			this.choice_Tables.setForeground(c);
			this.choice_Tables.setEnabled(false);
			this.choice_Tables.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- label_Table
		try
		{
			this.DUPositionComponent(this.label_Table, 9, 6, 141, 10, ic);
			this.label_Table.setVerticalAlignment(SwingConstants.CENTER);
			this.label_Table.setHorizontalAlignment(JLabel.LEFT);
			this.label_Table.setVerticalTextPosition(SwingConstants.CENTER);
			this.label_Table.setHorizontalTextPosition(SwingConstants.RIGHT);
			f = fu;
			this.label_Table.setFont(f);
			c = SystemColor.control;
			this.label_Table.setBackground(c);
			c = SystemColor.windowText;
			this.label_Table.setForeground(c);
			this.label_Table.setEnabled(true);
			this.label_Table.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- groupbox1
		try
		{
			// One dialog unit high, it draws a horizontal rule across 205 of the page's 230 units.
			this.DUPositionComponent(this.groupbox1, 13, 45, 205, 1, ic);
			this.groupbox1.setAutoscrolls(false);
			this.groupbox1.setDoubleBuffered(false);
			f = fu;
			this.groupbox1.setFont(f);
			c = Color.white;
			this.groupbox1.setBackground(c);
			c = Color.gray;
			this.groupbox1.setForeground(c);
			this.groupbox1.setEnabled(true);
			this.groupbox1.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- checkbox_AllColumns
		try
		{
			this.DUPositionComponent(this.checkbox_AllColumns, 15, 54, 71, 12, ic);
			this.btnGroup.add(checkbox_AllColumns);
			this.checkbox_AllColumns.setText("All columns");
			// Starts with this button chosen; the group keeps at most one of the two selected.
			this.checkbox_AllColumns.setSelected(true);
			this.checkbox_AllColumns.setVerticalAlignment(SwingConstants.CENTER);
			this.checkbox_AllColumns.setHorizontalAlignment(JCheckBox.LEFT);
			this.checkbox_AllColumns.setVerticalTextPosition(SwingConstants.CENTER);
			this.checkbox_AllColumns.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.checkbox_AllColumns.setBorderPainted(false);
			this.checkbox_AllColumns.setMargin(new Insets(2, 2, 2, 2));
			this.checkbox_AllColumns.setOpaque(true);
			f = fu;
			this.checkbox_AllColumns.setFont(f);
			c = SystemColor.control;
			this.checkbox_AllColumns.setBackground(c);
			c = SystemColor.windowText;
			this.checkbox_AllColumns.setForeground(c);
			this.checkbox_AllColumns.setEnabled(true);
			this.checkbox_AllColumns.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- checkbox_OnlyTheseColumns
		try
		{
			this.DUPositionComponent(this.checkbox_OnlyTheseColumns, 15, 70, 101, 12, ic);
			this.btnGroup.add(checkbox_OnlyTheseColumns);
			this.checkbox_OnlyTheseColumns.setText("Only these columns:");
			this.checkbox_OnlyTheseColumns.setVerticalAlignment(SwingConstants.CENTER);
			this.checkbox_OnlyTheseColumns.setHorizontalAlignment(JCheckBox.LEFT);
			this.checkbox_OnlyTheseColumns.setVerticalTextPosition(SwingConstants.CENTER);
			this.checkbox_OnlyTheseColumns.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.checkbox_OnlyTheseColumns.setBorderPainted(false);
			this.checkbox_OnlyTheseColumns.setMargin(new Insets(2, 2, 2, 2));
			this.checkbox_OnlyTheseColumns.setOpaque(true);
			f = fu;
			this.checkbox_OnlyTheseColumns.setFont(f);
			c = SystemColor.control;
			this.checkbox_OnlyTheseColumns.setBackground(c);
			c = SystemColor.windowText;
			this.checkbox_OnlyTheseColumns.setForeground(c);
			this.checkbox_OnlyTheseColumns.setEnabled(true);
			this.checkbox_OnlyTheseColumns.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- panel
		try
		{
			f = fu;

			// Fills the lower part of the page, from y 88 to 183 of its 193 units, below both
			// radio buttons.
			this.DUPositionComponent(this.panel, 16, 88, 201, 95, ic);
			this.panel.setOpaque(true);
			this.panel.setFont(f);
			c = SystemColor.window;
			this.panel.setBackground(c);
			c = SystemColor.windowText;
			this.panel.setForeground(c);
			this.panel.setEnabled(true);
			this.panel.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		//---- scr_pane
		try
		{
			f = fu;

			// No dialog-unit bounds are set here because the panel's BorderLayout sizes the scroll
			// pane at CENTER; scroll bars appear only when the content outgrows it.
			this.scr_pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			this.scr_pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			this.scr_pane.setFont(f);
			c = SystemColor.window;
			this.scr_pane.setBackground(c);
			c = SystemColor.windowText;
			this.scr_pane.setForeground(c);
			this.scr_pane.setEnabled(true);
			this.scr_pane.setVisible(true);
			this.scr_pane.getInsets();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Reaching this line means setup finished; failures in single components were only
		// printed.
		return(disposeOnDestroy);
	}


}
