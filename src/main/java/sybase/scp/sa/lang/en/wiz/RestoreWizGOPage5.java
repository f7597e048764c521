/*
 * Builds a fixed-layout page with three captions, two read-only text fields and a label on the
 * left, all sized in dialog units. The constructor calls create, which runs createTheForm.
 * createTheForm sets the font first, because DUPositionComponent, through DURectangle, measures
 * the page's current font to turn each dialog-unit box into pixels. Children are shifted by the
 * page insets, but the page itself is not. destroy tears the page down and, if setMainForm(true)
 * was called, also ends the JVM.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RestoreWizGOPage5 extends GOJPage
{
	public JLabel label_1 = new JLabel();
	public JLabel label_2 = new JLabel();
	public JLabel labelFinish = new JLabel();
	/**
	 * Both fields start empty and are not editable. Because they are public, code outside the
	 * class can set their text.
	 */
	public JTextField dbNameField = new JTextField();
	public JTextField arcNameField = new JTextField();
	protected boolean __mainForm;
	/**
	 * This label gets no text or icon here. It fills the strip from 8 to 93 dialog units, left of
	 * every other component, which all start at 100 or more.
	 */
	public transient JLabel jlabel1 = new JLabel();

	// Converts dialog units into pixels based on the current font's average character size
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		String dummy = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontMetrics  =  this . getFontMetrics(this . getFont());
		// stringWidth and length are both int, so the division truncates before the result widens
		// to double. If the 52 letters measured 314 pixels, fmWidth is 6, not about 6.04. A null
		// FontMetrics leaves both factors at 0, and every bound comes out 0.
		double fmWidth  =  fontMetrics != null ? (fontMetrics.stringWidth(dummy) / dummy.length()) : 0;
		double fmHeight =  fontMetrics != null ? (fontMetrics.getHeight() / 2.0d) : 0;
		// One horizontal unit is a quarter of the average character width, and one vertical unit
		// is a quarter of half the line height. With fmWidth 6 and fmHeight 8, x = 100 becomes
		// round(600 / 4) = 150, and a height of 8 becomes round(64 / 4) = 16.
		Rectangle r =  new Rectangle((int) Math.round((fmWidth * x) / 4D),
									 (int) Math.round((fmHeight * y) / 4D),
									 (int) Math.round((fmWidth * width) / 4D),
									 (int) Math.round((fmHeight * height) / 4D));
		return r;
	}

	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets frameInsets)
	{
		Rectangle rectangle;
		rectangle =  DURectangle(x, y, width, height);
		// Only children get the left and top insets added, so their coordinates count from the
		// page's inner area. A null frameInsets leaves them unshifted.
		if (! (component == this) && frameInsets != null)
		{
			rectangle.x += frameInsets.left;
			rectangle.y += frameInsets.top;
		}
		component.setBounds(rectangle);
	}

	public void setMainForm(boolean mainForm)
	{__mainForm =  mainForm;}
	public boolean isMainForm()
	{return __mainForm;}

	public boolean create() throws Exception
	{
		boolean result;
		result = true;
		result = result && createTheForm();
		return result;
	}
	public synchronized boolean destroy()
	{
		// Casting through Object keeps the instanceof check legal at compile time whatever GOJPage
		// extends. A Window is disposed; anything else only drops its native peer.
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			this.removeNotify();
		// Only a page flagged as the main form stops the whole process. Otherwise destroy just
		// returns true.
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	public RestoreWizGOPage5()
	{
		try
		{
			// Exceptions from create are printed to standard error and swallowed. Construction
			// never fails, but the page may be left partly built.
			this . create();
		}
		catch (Exception ex)
		{
			System.err.println(ex.toString() + " " + ex.getMessage());
		}
	}
	public void processEvent(AWTEvent evt)
	{
		super.processEvent(evt);
	}

	private boolean createTheForm() throws Exception
	{
		Font font;
		// Style 0 is Font.PLAIN. The font must be set before any DUPositionComponent call, because
		// DURectangle measures getFont() and would otherwise scale from a different font.
		font =  new Font("Dialog", 0, 12);
		this.setFont(font);
		boolean result;
		result = true;
		Insets insets  =  (Insets) this . getInsets() . clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// With a null layout, the bounds that DUPositionComponent passes to setBounds are final,
		// and nothing moves the children afterwards.
		this.setLayout(null);
		this.add(label_1);
		this.add(label_2);
		this.add(labelFinish);
		this.add(dbNameField);
		this.add(arcNameField);
		this.add(jlabel1);
		// The page is sized to 331 by 136 dialog units. Since the component is the page itself, no
		// inset offset is applied.
		DUPositionComponent(this, 0, 0, 331, 136, insets);
		// Each component is set up in its own try block. A failing setter prints a stack trace and
		// the remaining components are still configured, while result stays true.
		try
		{
			DUPositionComponent(label_1, 100, 6, 161, 8, insets);
			label_1.setText("You are now ready to restore the database:");
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont(font);
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.windowText); 

			label_1.setEnabled(true);
			label_1.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label_2, 102, 54, 54, 8, insets);
			label_2.setText("From archive:");
			label_2.setVerticalAlignment(SwingConstants.CENTER);
			label_2.setHorizontalAlignment(SwingConstants.LEFT);
			label_2.setVerticalTextPosition(SwingConstants.CENTER);
			label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_2.setFont(font);
			label_2.setBackground(SystemColor.control);
			label_2.setForeground(SystemColor.windowText); 

			label_2.setEnabled(true);
			label_2.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(labelFinish, 100, 120, 148, 8, insets);
			labelFinish.setText("Click Finish to restore the database.");
			labelFinish.setVerticalAlignment(SwingConstants.CENTER);
			labelFinish.setHorizontalAlignment(SwingConstants.LEFT);
			labelFinish.setVerticalTextPosition(SwingConstants.CENTER);
			labelFinish.setHorizontalTextPosition(SwingConstants.RIGHT);
			labelFinish.setFont(font);
			labelFinish.setBackground(SystemColor.control);
			labelFinish.setForeground(SystemColor.windowText); 

			labelFinish.setEnabled(true);
			labelFinish.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(dbNameField, 110, 22, 197, 12, insets);
			dbNameField.setHorizontalAlignment(SwingConstants.LEFT);
			dbNameField.setEditable(false);
			dbNameField.setOpaque(true);
			dbNameField.setFont(font);
			dbNameField.setBackground(SystemColor.window);
			dbNameField.setForeground(SystemColor.windowText); 

			dbNameField.setEnabled(true);
			dbNameField.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(arcNameField, 110, 70, 196, 12, insets);
			arcNameField.setHorizontalAlignment(SwingConstants.LEFT);
			arcNameField.setEditable(false);
			arcNameField.setOpaque(true);
			arcNameField.setFont(font);
			arcNameField.setBackground(SystemColor.window);
			arcNameField.setForeground(SystemColor.windowText); 

			arcNameField.setEnabled(true);
			arcNameField.setVisible(true);
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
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
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		return result;
	}
}
