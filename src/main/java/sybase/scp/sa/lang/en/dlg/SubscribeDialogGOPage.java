/*
 * Builds a fixed-layout Swing page for a subscription. It has a right-hand column of Subscribe,
 * Cancel and Properties buttons, a read-only Name field at the top, a list label with no text over
 * an empty panel, and disabled Subscribe by and Value fields at the bottom. The constructor calls
 * create, which runs createTheForm and then constructs an EventData for the page. createTheForm
 * sets the font before placing anything, because every child is sized by DUPositionComponent
 * through DURectangle, which scales dialog units by that font's metrics. destroy releases the page
 * and, for a form flagged with setMainForm, ends the JVM.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class SubscribeDialogGOPage
extends GOJPage
{
	/**
	 * False unless setMainForm(true) is called; destroy then terminates the process.
	 */
	protected boolean __mainForm;
	public transient JButton cb_Subscribe = new JButton();
	public transient JButton cb_Properties = new JButton();
	public transient JButton cb_Cancel = new JButton();
	public transient JTextField textf_SubscribeBy = new JTextField();
	public transient JTextField textf_SubscribeByValue = new JTextField();
	public transient JTextField textf_Name = new JTextField();
	/**
	 * Disabled in createTheForm along with the two fields it labels.
	 */
	public transient JLabel label_SubscribeBy = new JLabel();
	public transient JLabel label_SubscribeByValue = new JLabel();
	public transient JLabel label_1 = new JLabel();
	public transient JLabel label_ListLabel = new JLabel();
	/**
	 * Holds no children here; createTheForm gives it a zero-gap BorderLayout.
	 */
	public JPanel panel = new JPanel();


	// Converts dialog units into pixels based on the current font.
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		// Averaging across the whole alphabet in both cases keeps the horizontal unit from
		// depending on one glyph's width.
		String sampleText="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm=getFontMetrics(this.getFont());
		double fmHeight = 0; double fmAveWidth = 0;
		if (fm!=null){
			// Integer division truncates the average before it becomes a double: 330 pixels over
			// 52 letters yields 6, not about 6.35.
			fmAveWidth=fm.stringWidth(sampleText)/sampleText.length();
			// Half the font height is the vertical unit; both units are divided by 4 when the
			// rectangle is built.
			fmHeight=fm.getHeight()/2.0;
		}
		// With an average width of 6 and a font height of 16, cb_Subscribe at x=251, y=33 maps to
		// round(6*251/4)=round(376.5)=377 and round(8*33/4)=66 pixels.
		return new Rectangle((int)Math.round(fmAveWidth*x/4.0),(int)Math.round(fmHeight*y/4.0),(int)Math.round(fmAveWidth*width/4.0),(int)Math.round(fmHeight*height/4.0));
	}


	/**
	 * Converts the rectangle and applies it with setBounds. Only children get the inset offset,
	 * because the page's own bounds are measured in its parent.
	 */
	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets)
	{
			Rectangle r = DURectangle(x,y,width,height);

			// A null insets leaves the converted position unshifted.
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


	/**
	 * EventData is constructed only after createTheForm returns, so the page already holds every
	 * component. The object is not kept here, and the boolean from createTheForm is returned
	 * unchanged.
	 */
	public boolean create() throws Exception
	{
		boolean b = createTheForm();

		new EventData(this);


		return b;
	}


	/**
	 * A Window is disposed; otherwise removeNotify is called. A main form never reaches the
	 * return, because the JVM exits first.
	 */
	public synchronized boolean destroy()
	{
		// Casting to Object lets this instanceof compile regardless of GOJPage's declared
		// superclass.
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
				// Garbage collection and finalization run before exit(0) stops the process.
				System.gc();
				System.runFinalization();
				System.exit(0);
			}

		return true;
	}


	/**
	 * Exceptions from create, including any thrown while constructing EventData, are only printed
	 * to standard error. The page may therefore be only partly built.
	 */
	public SubscribeDialogGOPage()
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
	 * Adds no behavior beyond the inherited method.
	 */
	public void processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}


	/**
	 * Order matters: the font is set first, children are added, the page is sized, and each child
	 * is then positioned. Returns true even if some child setup threw.
	 */
	private boolean createTheForm() throws Exception
	{
		{
			Font f = new Font("Dialog", Font.PLAIN, 12);
			this.setFont(f);
			boolean sizeToParent = true;
			// A copy of the insets taken before the page is resized gives every child the same
			// offset.
			Insets insets = (Insets) this.getInsets().clone();
			this.setBackground(SystemColor.control);
			this.setForeground(SystemColor.controlText);
			// With no layout manager, the bounds from DUPositionComponent are final.
			this.setLayout(null);
			this.add(cb_Subscribe);
			this.add(cb_Properties);
			this.add(cb_Cancel);
			this.add(textf_SubscribeBy);
			this.add(textf_SubscribeByValue);
			this.add(textf_Name);
			this.add(label_SubscribeBy);
			this.add(label_SubscribeByValue);
			this.add(label_1);
			this.add(label_ListLabel);
			BorderLayout layout = new BorderLayout();
			panel.setLayout(layout);
			layout.setHgap(0);
			layout.setVgap(0);
			this.add(panel);
			// The page itself is 317 by 157 dialog units.
			DUPositionComponent(this, 0, 0, 317, 157, insets);

			// Each child gets its own try block, so one exception prints a trace and placement of
			// the rest continues.
			try
			{
				// Buttons share x=251 and width 61. Subscribe at y=33, Cancel at 51 and Properties
				// at 69 put Cancel in the middle on screen, though it is added last.
				DUPositionComponent(cb_Subscribe, 251, 33, 61, 12, insets);
				cb_Subscribe.setHorizontalAlignment(SwingConstants.CENTER);
				cb_Subscribe.setText("Subscribe");
				cb_Subscribe.setVerticalAlignment(SwingConstants.CENTER);
				cb_Subscribe.setHorizontalAlignment(SwingConstants.CENTER);
				cb_Subscribe.setVerticalTextPosition(SwingConstants.CENTER);
				cb_Subscribe.setHorizontalTextPosition(SwingConstants.RIGHT);
				cb_Subscribe.setActionCommand("Subscribe");
				// Margins are raw pixels, not dialog units.
				cb_Subscribe.setMargin(new Insets(2, 14, 2, 14));
				cb_Subscribe.setAutoscrolls(false);
				cb_Subscribe.setOpaque(true);
				cb_Subscribe.setDoubleBuffered(false);
				cb_Subscribe.setFont(f);
				cb_Subscribe.setBackground(SystemColor.control);
				cb_Subscribe.setForeground(SystemColor.controlText);
				cb_Subscribe.setEnabled(true);
				cb_Subscribe.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				DUPositionComponent(cb_Properties, 251, 69, 61, 12, insets);
				cb_Properties.setHorizontalAlignment(SwingConstants.CENTER);
				cb_Properties.setText("Properties");
				cb_Properties.setVerticalAlignment(SwingConstants.CENTER);
				cb_Properties.setHorizontalAlignment(SwingConstants.CENTER);
				cb_Properties.setVerticalTextPosition(SwingConstants.CENTER);
				cb_Properties.setHorizontalTextPosition(SwingConstants.RIGHT);
				cb_Properties.setActionCommand("Properties");
				cb_Properties.setMargin(new Insets(2, 14, 2, 14));
				cb_Properties.setAutoscrolls(false);
				cb_Properties.setOpaque(true);
				cb_Properties.setDoubleBuffered(false);
				cb_Properties.setFont(f);
				cb_Properties.setBackground(SystemColor.control);
				cb_Properties.setForeground(SystemColor.controlText);
				cb_Properties.setEnabled(true);
				cb_Properties.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				DUPositionComponent(cb_Cancel, 251, 51, 61, 12, insets);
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
				// Both read-only and disabled, so the user can neither type in it nor focus it.
				DUPositionComponent(textf_SubscribeBy, 66, 120, 177, 12, insets);
				textf_SubscribeBy.setHorizontalAlignment(SwingConstants.LEFT);
				textf_SubscribeBy.setEditable(false);
				textf_SubscribeBy.setOpaque(true);
				textf_SubscribeBy.setDoubleBuffered(false);
				textf_SubscribeBy.setFont(f);
				textf_SubscribeBy.setBackground(SystemColor.window);
				textf_SubscribeBy.setForeground(SystemColor.windowText);
				textf_SubscribeBy.setEnabled(false);
				textf_SubscribeBy.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				// Disabled but not made read-only, so it becomes editable as soon as it is
				// enabled.
				DUPositionComponent(textf_SubscribeByValue, 66, 137, 177, 12, insets);
				textf_SubscribeByValue.setHorizontalAlignment(SwingConstants.LEFT);
				textf_SubscribeByValue.setOpaque(true);
				textf_SubscribeByValue.setDoubleBuffered(false);
				textf_SubscribeByValue.setFont(f);
				textf_SubscribeByValue.setBackground(SystemColor.window);
				textf_SubscribeByValue.setForeground(SystemColor.windowText);
				textf_SubscribeByValue.setEnabled(false);
				textf_SubscribeByValue.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				// Read-only but enabled, so its text can be selected and copied but not changed.
				// It spans x=42 to 243, ending at the same edge as the lower fields.
				DUPositionComponent(textf_Name, 42, 5, 201, 12, insets);
				textf_Name.setHorizontalAlignment(SwingConstants.LEFT);
				textf_Name.setEditable(false);
				textf_Name.setOpaque(true);
				textf_Name.setDoubleBuffered(false);
				textf_Name.setFont(f);
				textf_Name.setBackground(SystemColor.window);
				textf_Name.setForeground(SystemColor.windowText);
				textf_Name.setEnabled(true);
				textf_Name.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				// Disabled like its field and aligned one unit below it at y=121, so the text
				// lines up with the field's row.
				DUPositionComponent(label_SubscribeBy, 9, 121, 54, 10, insets);
				label_SubscribeBy.setText("Subscribe by:");
				label_SubscribeBy.setVerticalAlignment(SwingConstants.CENTER);
				label_SubscribeBy.setHorizontalAlignment(SwingConstants.LEFT);
				label_SubscribeBy.setVerticalTextPosition(SwingConstants.CENTER);
				label_SubscribeBy.setHorizontalTextPosition(SwingConstants.RIGHT);
				label_SubscribeBy.setAutoscrolls(false);
				label_SubscribeBy.setDoubleBuffered(false);
				label_SubscribeBy.setFont(f);
				label_SubscribeBy.setBackground(SystemColor.control);
				label_SubscribeBy.setForeground(SystemColor.windowText);
				label_SubscribeBy.setEnabled(false);
				label_SubscribeBy.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				DUPositionComponent(label_SubscribeByValue, 9, 138, 54, 10, insets);
				label_SubscribeByValue.setText("Value:");
				label_SubscribeByValue.setVerticalAlignment(SwingConstants.CENTER);
				label_SubscribeByValue.setHorizontalAlignment(SwingConstants.LEFT);
				label_SubscribeByValue.setVerticalTextPosition(SwingConstants.CENTER);
				label_SubscribeByValue.setHorizontalTextPosition(SwingConstants.RIGHT);
				label_SubscribeByValue.setAutoscrolls(false);
				label_SubscribeByValue.setDoubleBuffered(false);
				label_SubscribeByValue.setFont(f);
				label_SubscribeByValue.setBackground(SystemColor.control);
				label_SubscribeByValue.setForeground(SystemColor.windowText);
				label_SubscribeByValue.setEnabled(false);
				label_SubscribeByValue.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				// Sits one unit below the Name field's top at y=5 so the two read as one row.
				DUPositionComponent(label_1, 9, 6, 54, 10, insets);
				label_1.setText("Name:");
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

			try
			{
				// No text is set here, so the label stays blank until setText is called on it.
				DUPositionComponent(label_ListLabel, 9, 21, 130, 10, insets);
				label_ListLabel.setVerticalAlignment(SwingConstants.CENTER);
				label_ListLabel.setHorizontalAlignment(SwingConstants.LEFT);
				label_ListLabel.setVerticalTextPosition(SwingConstants.CENTER);
				label_ListLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				label_ListLabel.setAutoscrolls(false);
				label_ListLabel.setDoubleBuffered(false);
				label_ListLabel.setFont(f);
				label_ListLabel.setBackground(SystemColor.control);
				label_ListLabel.setForeground(SystemColor.windowText);
				label_ListLabel.setEnabled(true);
				label_ListLabel.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			Font panelFont = f;
			try
			{
				// Spans y=33 to 114, between the list label at y=21 and the Subscribe by row at
				// y=120. It ends at x=242, left of the button column at 251.
				DUPositionComponent(panel, 9, 33, 233, 81, insets);
				panel.setOpaque(true);
				panel.setFont(panelFont);
				panel.setBackground(SystemColor.window);
				panel.setForeground(SystemColor.windowText);
				panel.setEnabled(true);
				panel.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			// Always true, since sizeToParent is never reassigned.
			return sizeToParent;
		}
	}


}
