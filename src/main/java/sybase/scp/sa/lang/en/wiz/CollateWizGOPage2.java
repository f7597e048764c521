/*
 * Builds a fixed-layout wizard page that asks which collation sequence to start from, showing a
 * prompt, a bold left-hand label and a single-selection list inside a scroll pane. Its
 * construction, font-based dialog-unit positioning and teardown work as on the other wizard pages.
 * The one difference is nesting: the list sits in the scroll pane's viewport and is positioned
 * against the scroll pane's insets instead of the page's.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class CollateWizGOPage2 extends GOJPage
{
	/**
	 * Read only by destroy(), where a true value makes closing this page exit the JVM.
	 */
	protected boolean __mainForm;

	public void setMainForm(boolean mainForm)
	{
		__mainForm = mainForm;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	public boolean create() throws Exception
	{
		boolean result = true;

		result = result && createTheForm();

		return result;
	}

	public synchronized boolean destroy()
	{

		// Casting through Object keeps the Window test compilable. A non-window page only drops
		// its native peer.
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			removeNotify();

		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return true;
	}

	public CollateWizGOPage2()
	{
		try
		{
			// A failure is reported on standard error and not rethrown, so callers cannot tell
			// that the page is incomplete.
			create();
		}
		catch (Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}

	public Rectangle DURectangle(int gox, int goy, int gowidth, int goheight)
	{
		String alfanumerics = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		// With a 12-point font whose letters average, say, 6 pixels and whose height is 14, the
		// 212-unit-wide scroll pane becomes round(212*6/4)=318 pixels and its 108-unit height
		// becomes round(108*7/4)=189.
		double dlg_unit_x = (fm != null) ? fm.stringWidth(alfanumerics) / alfanumerics.length() : 0;
		double dlg_unit_y = (fm != null) ? (double) fm.getHeight() / 2.0 : 0;

		return new Rectangle((int) Math.round(gox * dlg_unit_x / 4),
				(int) Math.round(goy * dlg_unit_y / 4),
				(int) Math.round(gowidth * dlg_unit_x / 4),
				(int) Math.round(goheight * dlg_unit_y / 4));
	}

	public void DUPositionComponent(Component component, int gox, int goy, int gowidth, int goheight, Insets parentInsets)
	{
		Rectangle rect = DURectangle(gox, goy, gowidth, goheight);

		// the page itself is never shifted by its own insets
		if (component != this && parentInsets != null)
		{
			rect.x += parentInsets.left;
			rect.y += parentInsets.top;
		}

		component.setBounds(rect);
	}

	private boolean createTheForm() throws Exception
	{
		boolean result = true;

		// region properties
		Font goFont = null;
		// This stays null if the scroll-pane block throws, and the list is then positioned without
		// any inset offset.
		Insets ins_scrollpane1 = null;
		goFont = new Font("Dialog", Font.PLAIN, 12);
		// Dialog units are measured from this font, so it must be in place before the first
		// DUPositionComponent call.
		setFont(goFont);
		// end region properties

		Insets parentInsets = (Insets) getInsets().clone();

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		setLayout(null);

		// region container
		add(mlabel_1);
		add(jlabel1);
		add(jscrollp_1);
		// The list is added to the viewport, not to the page, so it scrolls inside jscrollp_1.
		jscrollp_1.getViewport().add(lb_collations);
		// end region container

		// page
		DUPositionComponent(this, 0, 0, 332, 141, parentInsets);

		try
		{ // textarea1
			DUPositionComponent(mlabel_1, 104, 4, 220, 16, parentInsets);
			mlabel_1.setLineWrap(true);
			mlabel_1.setWrapStyleWord(true);
			mlabel_1.setText("On which collation sequence would you like to base your custom collation?");
			mlabel_1.setEditable(false);
			mlabel_1.setOpaque(true);

			mlabel_1.setFont(goFont);
			mlabel_1.setBackground(SystemColor.control);
			mlabel_1.setForeground(SystemColor.windowText);
			mlabel_1.setEnabled(false);
			mlabel_1.setVisible(true);

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		try
		{ // label1
			DUPositionComponent(jlabel1, 8, 6, 85, 125, parentInsets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		try
		{ // scrollpane1
			DUPositionComponent(jscrollp_1, 112, 24, 212, 108, parentInsets);
			jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			// Vertical scrolling appears only when needed and horizontal scrolling never does, so
			// collation names wider than the pane are clipped.
			jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

			jscrollp_1.setFont(goFont);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
			// These insets are read after the scroll pane is configured so that the list's offset
			// matches the pane's current border.
			ins_scrollpane1 = jscrollp_1.getInsets();

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		try
		{ // listbox1
			// The coordinates are relative to the scroll pane, and the insets passed here are the
			// pane's rather than the page's.
			DUPositionComponent(lb_collations, 3, 4, 204, 98, ins_scrollpane1);
			lb_collations.setOpaque(true);

			lb_collations.setFont(goFont);
			lb_collations.setBackground(SystemColor.window);
			lb_collations.setForeground(SystemColor.windowText);
			lb_collations.setEnabled(true);
			lb_collations.setVisible(true);
			// Only one collation can be chosen as the base at a time.
			lb_collations.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		return result;
	}

	public transient JList lb_collations = new JList();
	public transient JTextArea mlabel_1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();
	public transient JScrollPane jscrollp_1 = new JScrollPane();
}
