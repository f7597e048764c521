/*
 * Builds the first page of a remote-procedure creation wizard: a left-side label, static prompt
 * text, a server combo box, a database text field, and a read-only owner field with a Change...
 * button. The constructor calls create, which runs createTheForm to set the font, install a
 * ResizePercentLayout, add every child and place each one with DUPositionComponent. Positions are
 * given in dialog units that DURectangle turns into pixels using the page font, so setFont has to
 * run before any positioning. destroy releases the page and, for a page flagged through
 * setMainForm, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class RemoteProcWizPage1 extends GOJPage
{


	/**
	 * Marked transient, so Java serialization skips this label, unlike the other public child
	 * fields.
	 */
	public transient JLabel jlabel1 = new JLabel();
	public JTextArea jtexta_1 = new JTextArea();
	public JTextArea jtexta_2 = new JTextArea();
	public JComboBox jcombo_1 = new JComboBox();
	public JTextArea jtexta_3 = new JTextArea();
	public JTextField jtextf_1 = new JTextField();
	public JTextArea jtexta_4 = new JTextArea();
	public JTextField jtextf_2 = new JTextField();
	public JButton jcb_1 = new JButton();

	/**
	 * Set through setMainForm; when true, destroy shuts down the JVM after releasing the page.
	 */
	protected boolean __mainForm;

	// Converts dialog units into pixels based on the current font
	public Rectangle DURectangle(int left, int top, int width, int height)
	{
		// The horizontal unit is the average character width of this 52-letter sample, truncated
		// to whole pixels because the integer division happens before widening to double. The
		// vertical unit is half the font height, and each value becomes unit * value / 4, rounded.
		// Example: a 364-pixel sample gives width unit 7, so left 105 maps to round(7*105/4) =
		// round(183.75) = 184; a 16-pixel font height gives height unit 8, so top 6 maps to 12.
		String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics        metrics = getFontMetrics(getFont());

		// With no font metrics both units are 0, and every rectangle collapses to zero size at the
		// origin.
		double sampleWidth = (metrics != null) ? metrics.stringWidth(sample) / sample.length() : 0;
		double sampleHeight= (metrics != null) ? (double) metrics.getHeight()  / 2 : 0;
		Rectangle r  = new Rectangle((int) Math.round((sampleWidth  * left) / 4),
		                             (int) Math.round((sampleHeight * top) / 4),
		                             (int) Math.round((sampleWidth  * width) / 4),
		                             (int) Math.round((sampleHeight * height) / 4));
		return r;
	}

	public void DUPositionComponent(Component c, int l, int t, int w, int h, Insets in)
	{
		// The page itself keeps its unshifted position, while each child is moved right and down
		// by the insets. Width and height are never reduced by the insets.
		Rectangle r = DURectangle(l, t, w, h);

		// Child components are offset by the container's insets.
		if (c != this && in != null)
		{
			r.x += in.left;
			r.y += in.top;
		}

		c.setBounds(r);
	}


	public void setMainForm(boolean m)
	{
		__mainForm = m;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	public boolean create() throws Exception
	{
		// The true && has no effect: the result equals createTheForm's, which only returns true,
		// so failure surfaces as an exception, not as false.
		return true && createTheForm();
	}

	public synchronized boolean destroy()
	{
		// Casting through Object lets the instanceof test compile whatever GOJPage's declared type
		// is. A Window is disposed, and any other component only gets removeNotify.
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			removeNotify();

		if (isMainForm())
		{
			// For the main form this branch never returns: garbage collection and finalization are
			// requested, then System.exit(0) ends the JVM.
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return true;
	}

	public RemoteProcWizPage1()
	{

		try
		{
			// Any exception from create is printed to stderr and swallowed, so construction always
			// completes even if the form is only partly built.
			create();
		}
		catch (Exception e)
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}

	}

	public void processEvent(AWTEvent evt)
	{
		super.processEvent(evt);
	}
	private boolean createTheForm() throws Exception
	{

		Font font;
		boolean result;
		Insets in;

		// The font must be set before the first DUPositionComponent call, because DURectangle
		// measures getFont().
		font = new Font("Dialog", Font.PLAIN, 12);
		setFont(font);

		// result is never changed below, so create reports true whenever no exception escapes. The
		// cloned insets are taken once and shared by every placement call.
		result = true;
		in = (Insets) getInsets().clone();

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);

		ResizePercentLayout layout = new ResizePercentLayout();
		setLayout(layout);

		// add components to container
		add(jlabel1);
		add(jtexta_1);
		add(jtexta_2);
		add(jcombo_1);
		add(jtexta_3);
		add(jtextf_1);
		add(jtexta_4);
		add(jtextf_2);
		add(jcb_1);
		// Sizes the page to 313 x 139 dialog units; with a width unit of 7 pixels that is
		// round(7*313/4) = 548 pixels wide.
		DUPositionComponent(this, 0, 0, 313, 139, in);

		// position components
		try // JLabel
		{
			// Each child is configured in its own try block, so an exception for one child is
			// printed and the remaining children are still set up.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, in);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setOpaque(true);
			jlabel1.setFont(font);
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JTextArea
		{
			DUPositionComponent(jtexta_1, 105, 6, 195, 28, in);
			// A wrapped, non-editable, borderless, disabled text area on the control background
			// serves as static prompt text rather than an input.
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("Welcome to the Remote Procedure Creation wizard.  This wizard allows you to create a new remote procedure to access procedures on remote servers.");
			jtexta_1.setEditable(false);
			jtexta_1.setBorder(null);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(font);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JTextArea
		{
			DUPositionComponent(jtexta_2, 105, 38, 196, 19, in);
			jtexta_2.setLineWrap(true);
			jtexta_2.setWrapStyleWord(true);
			jtexta_2.setText("Please select the remote server that the remote procedure is on.");
			jtexta_2.setEditable(false);
			jtexta_2.setBorder(null);
			jtexta_2.setOpaque(true);
			jtexta_2.setFont(font);
			jtexta_2.setBackground(SystemColor.control);
			jtexta_2.setForeground(SystemColor.windowText);
			jtexta_2.setEnabled(false);
			jtexta_2.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JComboBox
		{
			DUPositionComponent(jcombo_1, 120, 58, 182, 13, in);
			jcombo_1.setFont(font);
			// The window background marks this as an input, set apart from the control-colored
			// prompts around it.
			jcombo_1.setBackground(SystemColor.window);
			jcombo_1.setForeground(SystemColor.windowText);
			jcombo_1.setEnabled(true);
			jcombo_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JTextArea
		{
			DUPositionComponent(jtexta_3, 105, 76, 194, 18, in);
			jtexta_3.setLineWrap(true);
			jtexta_3.setWrapStyleWord(true);
			jtexta_3.setText("If applicable, in which remote database is the object located?");
			jtexta_3.setEditable(false);
			jtexta_3.setBorder(null);
			jtexta_3.setOpaque(true);
			jtexta_3.setFont(font);
			jtexta_3.setBackground(SystemColor.control);
			jtexta_3.setForeground(SystemColor.windowText);
			jtexta_3.setEnabled(false);
			jtexta_3.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JTextField
		{
			DUPositionComponent(jtextf_1, 119, 97, 182, 11, in);
			jtextf_1.setHorizontalAlignment(SwingConstants.LEFT);
			jtextf_1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jtextf_1.setOpaque(true);
			jtextf_1.setFont(font);
			jtextf_1.setBackground(SystemColor.window);
			jtextf_1.setForeground(SystemColor.windowText);
			jtextf_1.setEnabled(true);
			jtextf_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JTextArea
		{
			DUPositionComponent(jtexta_4, 105, 113, 195, 10, in);
			jtexta_4.setLineWrap(true);
			jtexta_4.setWrapStyleWord(true);
			jtexta_4.setText("Which user should own the new remote procedure?");
			jtexta_4.setEditable(false);
			jtexta_4.setBorder(null);
			jtexta_4.setOpaque(true);
			jtexta_4.setFont(font);
			jtexta_4.setBackground(SystemColor.control);
			jtexta_4.setForeground(SystemColor.windowText);
			jtexta_4.setEnabled(false);
			jtexta_4.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JTextField
		{
			// This field is enabled but not editable, so only code can change its text; the
			// Change... button sits on the same row to its right.
			DUPositionComponent(jtextf_2, 119, 126, 83, 11, in);
			jtextf_2.setHorizontalAlignment(SwingConstants.LEFT);
			jtextf_2.setEditable(false);
			jtextf_2.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jtextf_2.setOpaque(true);
			jtextf_2.setFont(font);
			jtextf_2.setBackground(SystemColor.window);
			jtextf_2.setForeground(SystemColor.windowText);
			jtextf_2.setEnabled(true);
			jtextf_2.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try // JButton
		{
			DUPositionComponent(jcb_1, 239, 125, 62, 13, in);
			jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_1.setText("Change...");
			jcb_1.setVerticalAlignment(SwingConstants.CENTER);
			jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_1.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			// Pads the button text by 2 pixels above and below and 14 pixels left and right.
			jcb_1.setMargin(new Insets(2,14,2,14));
			jcb_1.setOpaque(true);
			jcb_1.setFont(font);
			jcb_1.setBackground(SystemColor.control);
			jcb_1.setForeground(SystemColor.windowText);
			jcb_1.setEnabled(true);
			jcb_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// set resize/percentage information
		layout.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
		// All nine children are registered with the layout using the same zero rectangle.
		layout.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jcombo_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_3, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtextf_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_4, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtextf_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jcb_1, new Rectangle(0, 0, 0, 0));

		return result;
	}
}
