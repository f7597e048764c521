/*
 * Builds a fixed-layout wizard page holding two option checkboxes, one for including empty
 * mappings and one for showing extended characters in hexadecimal, each under a wrapped
 * explanatory text block, plus a bold left-hand label. The constructor runs create(), which calls
 * createTheForm() to set the font, add the five components and place each in dialog units through
 * DUPositionComponent. DURectangle converts those units using the page font's metrics, so the font
 * assignment has to come first. destroy() disposes the page and, only for a main form, ends the
 * process.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class CollateWizGOPage3 extends GOJPage
{
	/**
	 * Consulted only in destroy(), where it decides between a plain teardown and a full process
	 * exit.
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

		// The short-circuit && means createTheForm() runs only while result is still true, which
		// here is always the case on entry.
		result = result && createTheForm();

		return result;
	}

	public synchronized boolean destroy()
	{

		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			removeNotify();

		// gc and runFinalization are requested before exit(0), and the exit stops the JVM so the
		// return below is not reached.
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return true;
	}

	public CollateWizGOPage3()
	{
		try
		{
			// Exceptions are printed and swallowed, so a partly built page can still be returned
			// to the caller.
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
		// stringWidth over 52 letters divided by 52 uses integer division, so a 350-pixel
		// measurement gives 6, not 6.73. The checkbox width 172 then maps to round(172*6/4)=258
		// pixels.
		double dlg_unit_x = (fm != null) ? fm.stringWidth(alfanumerics) / alfanumerics.length() : 0;
		// The vertical unit is half the line height, so a font 16 pixels high gives 8, and y 100
		// maps to round(100*8/4)=200.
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
		// DURectangle reads getFont(), so all positions below depend on this font being set here.
		goFont = new Font("Dialog", Font.PLAIN, 12);
		setFont(goFont);
		// end region properties

		Insets parentInsets = (Insets) getInsets().clone();

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		setLayout(null);

		// region container
		add(checkbox_EmptyMappings);
		add(checkbox_UseHex);
		add(jlabel1);
		add(mlabel_1);
		add(mlabel_2);
		// end region container

		// page
		DUPositionComponent(this, 0, 0, 332, 140, parentInsets);

		// Each component has its own try block, so one failure is printed without stopping the
		// remaining components.
		try
		{ // checkbox1
			DUPositionComponent(checkbox_EmptyMappings, 116, 49, 124, 12, parentInsets);
			checkbox_EmptyMappings.setText("Include empty mappings");
			checkbox_EmptyMappings.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_EmptyMappings.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_EmptyMappings.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_EmptyMappings.setHorizontalTextPosition(SwingConstants.RIGHT);
			// Hiding the border and using 2-pixel margins keeps each checkbox flat against the
			// control-coloured background.
			checkbox_EmptyMappings.setBorderPainted(false);
			Insets checkboxInsets = new Insets(2, 2, 2, 2);
			checkbox_EmptyMappings.setMargin(checkboxInsets);
			checkbox_EmptyMappings.setOpaque(true);

			checkbox_EmptyMappings.setFont(goFont);
			checkbox_EmptyMappings.setBackground(SystemColor.control);
			checkbox_EmptyMappings.setForeground(SystemColor.windowText);
			checkbox_EmptyMappings.setEnabled(true);
			checkbox_EmptyMappings.setVisible(true);

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		try
		{ // checkbox2
			DUPositionComponent(checkbox_UseHex, 116, 100, 172, 12, parentInsets);
			checkbox_UseHex.setText("Use hexadecimal for extended characters");
			checkbox_UseHex.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_UseHex.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_UseHex.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_UseHex.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_UseHex.setBorderPainted(false);
			Insets checkboxInsets1 = new Insets(2, 2, 2, 2);
			checkbox_UseHex.setMargin(checkboxInsets1);
			checkbox_UseHex.setOpaque(true);

			checkbox_UseHex.setFont(goFont);
			checkbox_UseHex.setBackground(SystemColor.control);
			checkbox_UseHex.setForeground(SystemColor.windowText);
			checkbox_UseHex.setEnabled(true);
			checkbox_UseHex.setVisible(true);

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
		{ // textarea1
			// The explanation for the empty-mappings checkbox sits just above it. The text area is
			// wrapped, read-only and disabled, so it acts as a static label.
			DUPositionComponent(mlabel_1, 108, 21, 220, 24, parentInsets);
			mlabel_1.setLineWrap(true);
			mlabel_1.setWrapStyleWord(true);
			mlabel_1.setText("Older collation sequences have gaps between some sort positions, which cause blank mappings.  Do you wish to include these blank mappings?");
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
		{ // textarea2
			// This block describes checkbox_UseHex below it, with the text area at y 73 and the
			// checkbox at y 100 in dialog units.
			DUPositionComponent(mlabel_2, 108, 73, 212, 24, parentInsets);
			mlabel_2.setLineWrap(true);
			mlabel_2.setWrapStyleWord(true);
			mlabel_2.setText("Extended single byte characters may not appear properly on your screen.  Would you like to display them as two-digit hexadecimal numbers?");
			mlabel_2.setEditable(false);
			mlabel_2.setOpaque(true);

			mlabel_2.setFont(goFont);
			mlabel_2.setBackground(SystemColor.control);
			mlabel_2.setForeground(SystemColor.windowText);
			mlabel_2.setEnabled(false);
			mlabel_2.setVisible(true);

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		return result;
	}

	/**
	 * Because these initialisers run before the constructor body, createTheForm() can add and
	 * configure the checkboxes. The fields are public, so other code can read their selected state
	 * directly.
	 */
	public transient JCheckBox checkbox_EmptyMappings = new JCheckBox();
	public transient JCheckBox checkbox_UseHex = new JCheckBox();
	public transient JLabel jlabel1 = new JLabel();
	public transient JTextArea mlabel_1 = new JTextArea();
	public transient JTextArea mlabel_2 = new JTextArea();
}
