/*
 * Builds the second page of the remote-procedure wizard: a left-side label, a prompt, a bordered
 * panel under it, and a text field for the new procedure's name under a second prompt. The steps
 * match the first page: the constructor calls create, and createTheForm sets the font, installs a
 * ResizePercentLayout, adds the children and places each by dialog units through
 * DUPositionComponent. That placement depends on DURectangle measuring the font that has already
 * been set. destroy releases the page and ends the process when setMainForm(true) was called.
 */
package sybase.scp.sa.lang.en.wiz;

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

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class RemoteProcWizPage2 extends GOJPage
{


	public transient JLabel jlabel1 = new JLabel();
	public JTextArea jtexta_1 = new JTextArea();
	/**
	 * Transient like jlabel1, so serialization skips this panel.
	 */
	public transient JPanel jpanel_1 = new JPanel();
	public JTextArea jtexta_2 = new JTextArea();
	public JTextField jtextf_1 = new JTextField();

	/**
	 * When true, destroy exits the JVM after releasing the page.
	 */
	protected boolean __mainForm;

	// Converts dialog units into pixels based on the current font
	public Rectangle DURectangle(int left, int top, int width, int height)
	{
		// Example with a 416-pixel sample (width unit 8) and a 14-pixel font height (height unit
		// 7): the panel at (105, 27, 199, 77) becomes x = 210, y = round(47.25) = 47, width = 398,
		// height = round(134.75) = 135.
		String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics        metrics = getFontMetrics(getFont());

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
		// Only children are shifted by the insets; the page's own bounds stay unshifted, and the
		// size is never adjusted.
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
		// Always true unless createTheForm throws, since it never returns false.
		return true && createTheForm();
	}

	public synchronized boolean destroy()
	{
		// A Window is disposed and any other component gets removeNotify; for the main form,
		// System.exit(0) means this never returns.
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

	public RemoteProcWizPage2()
	{

		try
		{
			// Failures are printed to stderr and swallowed, so a partly built page can still be
			// constructed.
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

		// Must precede every DUPositionComponent call, because the dialog-unit conversion reads
		// this font.
		font = new Font("Dialog", Font.PLAIN, 12);
		setFont(font);

    	result = true;
    	in = (Insets) getInsets().clone();

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);

		ResizePercentLayout layout = new ResizePercentLayout();
		setLayout(layout);

		// add components to container
		add(jlabel1);
		add(jtexta_1);
		// The panel gets a BorderLayout with zero gaps before it is added, so anything placed in
		// it sits edge to edge inside the black border.
		BorderLayout jpanel_1_layout = new BorderLayout();
		jpanel_1.setLayout(jpanel_1_layout);
		jpanel_1_layout.setHgap(0);
		jpanel_1_layout.setVgap(0);
		add(jpanel_1);
		add(jtexta_2);
		add(jtextf_1);
		// The page itself is sized to 313 x 139 dialog units at the origin, with no inset offset.
		DUPositionComponent(this, 0, 0, 313, 139, in);

		// position components
    	try // JLabel
		{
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
		// The wrapped, non-editable, disabled text on the control background reads as a static
		// prompt.
		try  // JTextArea
		{
	        DUPositionComponent(jtexta_1, 105, 6, 198, 18, in);
	        jtexta_1.setLineWrap(true);
	        jtexta_1.setWrapStyleWord(true);
	        jtexta_1.setText("Which procedure on the remote server do you want to access?");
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
		try  //JPanel
		{
			// The bordered panel fills the area between the two prompts, from top 27 to top 104 in
			// dialog units.
			DUPositionComponent(jpanel_1, 105, 27, 199, 77, in);
			jpanel_1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jpanel_1.setOpaque(true);
			jpanel_1.setFont(font);
			jpanel_1.setBackground(SystemColor.window);
			jpanel_1.setForeground(SystemColor.windowText);
			jpanel_1.setEnabled(true);
			jpanel_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try  //JTextArea
		{
			DUPositionComponent(jtexta_2, 105, 108, 199, 11, in);
			jtexta_2.setLineWrap(true);
			jtexta_2.setWrapStyleWord(true);
			jtexta_2.setText("What would you like to name the remote procedure?");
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
		try  // JTextField
		{
			// Unlike the prompts, this field is editable by default, with a 1-pixel black border
			// on the window background.
			DUPositionComponent(jtextf_1, 118, 120, 186, 12, in);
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

		// set resize/percentage information
		layout.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
		// All five children are registered with the layout using the same zero rectangle.
		layout.setResizePercent(jtexta_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jpanel_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtexta_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jtextf_1, new Rectangle(0, 0, 0, 0));

		return result;
	}
}
