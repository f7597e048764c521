/*
 * Builds one fixed-layout wizard page with a bold left-hand label, three wrapped read-only text
 * blocks, a file-name field and a browse button. The constructor calls create(), which runs
 * createTheForm() to set the page font, add each component and give it bounds through
 * DUPositionComponent. Positions are written in dialog units that DURectangle turns into pixels
 * from the page font, so the font has to be set before anything is positioned. destroy() tears the
 * page down and exits the process when the page is flagged as the main form.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class CollateWizGOPage1 extends GOJPage
{
	/**
	 * Set through setMainForm and read only by destroy(), where it decides whether closing this
	 * page ends the JVM.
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

	/**
	 * In the shown code createTheForm() always returns true, so this returns true unless it
	 * throws, and its exceptions reach the caller.
	 */
	public boolean create() throws Exception
	{
		boolean result = true;

		result = result && createTheForm();

		return result;
	}

	public synchronized boolean destroy()
	{

		// The cast through Object lets the instanceof test compile whatever the declared supertype
		// is. A Window is disposed, and any other component only releases its native peer.
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			removeNotify();

		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			// System.exit never returns, so for a main form the return below is not reached.
			System.exit(0);
		}

		return true;
	}

	public CollateWizGOPage1()
	{
		try
		{
			// An exception from create() is printed to standard error and swallowed, so
			// construction still completes with whatever was added before the failure.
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
		// The average letter width uses integer division, so it is truncated before being widened
		// to double. A dialog unit is a quarter of that width across and an eighth of the line
		// height down. For example, if the 52 letters measure 364 pixels and the height is 15, the
		// units are 7 and 7.5, so x 116 becomes round(116*7/4)=203 and y 96 becomes
		// round(96*7.5/4)=180.
		double dlg_unit_x = (fm != null) ? fm.stringWidth(alfanumerics) / alfanumerics.length() : 0;
		// Without font metrics both units are zero and every rectangle collapses to 0,0,0,0.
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
			// The left and top insets move the dialog-unit origin inside any border. A null inset
			// set leaves the computed rectangle as it is.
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
		// The font is set first because DURectangle measures getFont(), and every call to
		// DUPositionComponent below depends on it.
		goFont = new Font("Dialog", Font.PLAIN, 12);
		setFont(goFont);
		// end region properties

		Insets parentInsets = (Insets) getInsets().clone();

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set below are all that places each component.
		setLayout(null);

		// region container
		add(textf_filename);
		add(browseBtn);
		add(jlabel1);
		add(mlabel_1);
		add(mlabel_2);
		add(mlabel_3);
		// end region container

		// page
		DUPositionComponent(this, 0, 0, 332, 140, parentInsets);

		// Each component is set up in its own try, so a failure is printed and the rest of the
		// page is still built.
		try
		{ // textfield1
			DUPositionComponent(textf_filename, 116, 96, 204, 12, parentInsets);
			textf_filename.setHorizontalAlignment(SwingConstants.LEFT);

			textf_filename.setOpaque(true);
			textf_filename.setFont(goFont);
			textf_filename.setBackground(SystemColor.window);
			textf_filename.setForeground(SystemColor.windowText);
			textf_filename.setEnabled(true);
			textf_filename.setVisible(true);

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		try
		{ // button
			DUPositionComponent(browseBtn, 256, 111, 60, 15, parentInsets);
			browseBtn.setHorizontalAlignment(SwingConstants.CENTER);

			browseBtn.setText("Browse...");
			browseBtn.setVerticalAlignment(SwingConstants.CENTER);
			browseBtn.setHorizontalAlignment(SwingConstants.CENTER);
			browseBtn.setVerticalTextPosition(SwingConstants.CENTER);
			browseBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			Insets buttonInsets = new Insets(2, 14, 2, 14);
			browseBtn.setMargin(buttonInsets);
			browseBtn.setOpaque(true);

			browseBtn.setFont(goFont);
			browseBtn.setBackground(SystemColor.control);
			browseBtn.setForeground(SystemColor.controlText);
			browseBtn.setEnabled(true);
			browseBtn.setVisible(true);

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
			DUPositionComponent(mlabel_1, 104, 4, 220, 40, parentInsets);
			// Word-wrapped, read-only and disabled, each text area serves as a multi-line static
			// label and not as an input field.
			mlabel_1.setLineWrap(true);
			mlabel_1.setWrapStyleWord(true);
			mlabel_1.setText("Welcome to the Custom Collation Creation wizard.  This wizard allows you to create a custom collation file.  A collation is an ordering for a particular character set.  Creating a custom collation allows you to specify how strings are sorted.");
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
			DUPositionComponent(mlabel_2, 104, 52, 220, 16, parentInsets);
			mlabel_2.setLineWrap(true);
			mlabel_2.setWrapStyleWord(true);
			mlabel_2.setText("Whis wizard will extract an existing collation into a file and allow you to make changes to it.");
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

		try
		{ // textarea3
			DUPositionComponent(mlabel_3, 104, 76, 224, 16, parentInsets);
			mlabel_3.setLineWrap(true);
			mlabel_3.setWrapStyleWord(true);
			mlabel_3.setText("What path and filename do you want to use for the new collation file?");
			mlabel_3.setEditable(false);
			mlabel_3.setOpaque(true);

			mlabel_3.setFont(goFont);
			mlabel_3.setBackground(SystemColor.control);
			mlabel_3.setForeground(SystemColor.windowText);
			mlabel_3.setEnabled(false);
			mlabel_3.setVisible(true);

		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		return result;
	}

	/**
	 * These initialisers run before the constructor body calls create(), so createTheForm() finds
	 * the components already built. Marking them transient keeps them out of serialized state.
	 */
	public transient JTextField textf_filename = new JTextField();
	public transient JButton browseBtn = new JButton();
	public transient JLabel jlabel1 = new JLabel();
	public transient JTextArea mlabel_1 = new JTextArea();
	public transient JTextArea mlabel_2 = new JTextArea();
	public transient JTextArea mlabel_3 = new JTextArea();
}
