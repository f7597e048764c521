/*
 * Builds a read-only page of captions (Type, Creator, Base data type, Default value, Allows null),
 * a name field and value labels whose text is not set here. The constructor calls create(), which
 * runs createTheForm(). That method sets the page font, switches to absolute positioning, adds
 * every component and then places each one through DUPositionComponent. DUPositionComponent turns
 * unit coordinates into pixels with DURectangle, which scales by the current font's average
 * character width and height, so the font must be set before any placement. destroy() disposes or
 * detaches the page, and when the main-form flag is set it exits the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class UserDatatypePropGOPage1 extends GOJPage 
{
	/**
	 * Not editable, borderless and painted with the page background, so it reads like a label; it
	 * sits in the top row beside jlabel1.
	 */
	public JTextField nameField = new JTextField();
	public JLabel label1 = new JLabel();
	/**
	 * typeLabel, creatorLabel, baseLabel, defaultLabel and nullLabel get no text here; they form
	 * the value column at x 75, 150 units wide, opposite the captions.
	 */
	public JLabel typeLabel = new JLabel();
	public JLabel label3 = new JLabel();
	public JLabel label5 = new JLabel();
	public JLabel creatorLabel = new JLabel();
	public JLabel baseLabel = new JLabel();
	public JLabel defaultLabel = new JLabel();
	public JLabel nullLabel = new JLabel();
	public JLabel label_1 = new JLabel();
	public JLabel jlabel1 = new JLabel();
	/**
	 * A text area so the caption can wrap: its area is only 38 units wide and 16 high, two rows of
	 * 8.
	 */
	public JTextArea jtexta_1 = new JTextArea();
	/**
	 * Horizontal rules one unit high, one under the name row and one above the base type row.
	 */
	public JSeparator jsep_1 = new JSeparator();
	public JSeparator jsep_2 = new JSeparator();

	/**
	 * Set through setMainForm and false by default; when true, destroy() ends the whole JVM.
	 */
	protected boolean __mainForm;
	
	/**
	 * Converts a rectangle in font-based units to pixels: x and width are multiplied by a quarter
	 * of the average character width, and y and height by an eighth of the font height (half the
	 * height, then a quarter). Each value is rounded on its own, and without font metrics every
	 * value comes out 0.
	 */
	public Rectangle DURectangle(int x, int y, int width, int height) {
		double giAverageCharWidth = 0;
		double giAverageHeight = 0;
		String mAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		// Reads the page's current font, which createTheForm sets before any placement; a
		// different font changes every computed bound.
		FontMetrics fMetrics = this.getFontMetrics(this.getFont());
		// average character width is computed with integer division
		giAverageCharWidth = 
		(fMetrics != null ? (fMetrics.stringWidth(mAlphabet)/mAlphabet.length()) : 0);
		// Example: if the alphabet measures 370 px, the average width is 370/52 = 7 after
		// truncation; with a 16 px font height this is 8. Then x 75 gives round(7*18.75) = 131 and
		// y 44 gives round(8*11) = 88.
		giAverageHeight = (fMetrics != null ? ((double)fMetrics.getHeight()/2.0) : 0.0);
		return new Rectangle(
			(int)Math.round(giAverageCharWidth * ((double)x / 4.0)),  
			(int)Math.round(giAverageHeight * ((double)y / 4.0)),
			(int)Math.round(giAverageCharWidth * ((double)width / 4.0)),  
			(int)Math.round(giAverageHeight * ((double)height / 4.0))
		);
	}
	
	/**
	 * For children, the page insets shift the position right and down so they clear any border;
	 * width and height are not adjusted. The page itself (comp == this) is sized without that
	 * offset, and null insets skip it.
	 */
	public void DUPositionComponent(java.awt.Component comp, int x, int y, int width, int height, java.awt.Insets insets) {
		Rectangle mRectangle = DURectangle(x, y, width, height);
		if (comp != this) {
			if (insets != null) {
				mRectangle.x += insets.left;
				mRectangle.y += insets.top;
			}
		}
		comp.setBounds(mRectangle);
	}
	
	public void setMainForm(boolean aFlag) {
		__mainForm = aFlag;
	}
	
	public boolean isMainForm() {
		return __mainForm;
	}
	
	/**
	 * The chain uses non-short-circuit & over constant true values, so createTheForm() always runs
	 * and its value becomes the result. Exceptions from it propagate here; the constructor catches
	 * them.
	 */
	public boolean create() throws Exception {
		return 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	true
								& 	createTheForm();
	}

	/**
	 * Calls dispose() if this object is a Window, otherwise removeNotify(), which makes the
	 * component undisplayable. With the main-form flag set it collects garbage, runs finalizers
	 * and calls System.exit(0), so in that case it never returns.
	 */
	public synchronized boolean destroy() {
		if (((Object) this) instanceof Window) {
		((Window) (Object) this).dispose();
		} else {
		((JComponent) this).removeNotify();
		}
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	
	/**
	 * Builds the whole page during construction; an exception from create() is printed to standard
	 * error and the object is still returned, possibly with only some components placed.
	 */
	public UserDatatypePropGOPage1() {
		super();
		try {
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
	
	/**
	 * Passes every event straight to the superclass and adds no handling of its own.
	 */
	public void processEvent(AWTEvent e) {
		super.processEvent(e);		
	}
	
	/**
	 * Ignores eventData and always returns false.
	 */
	public boolean UserDatatypePropGOPage1_objectCreated (powersoft.powerj.event.EventData eventData) {
		boolean bOptFlag = false;
		return bOptFlag;
	}
	
	/**
	 * Order matters: the font comes first because DURectangle measures it, then the inset copy,
	 * the colors, and the null layout so setBounds is kept. After that come the adds, the page
	 * size of 237 by 171 units, and each child. Each child sits in its own try block, so one
	 * failure is printed and the rest are still placed.
	 */
	private boolean createTheForm() throws Exception {
		java.awt.Font f = new Font("Dialog", Font.PLAIN, 12);
		((JComponent) this).setFont(f);
		boolean comps_created = true;
		// One copy of the insets is taken here and used for every child, so all children get the
		// same offset.
		java.awt.Insets insets  = (Insets) ((JComponent) this).getInsets().clone();
		((JComponent) this).setBackground(SystemColor.control);
		((JComponent) this).setForeground(SystemColor.controlText);
		((java.awt.Container) this).setLayout(null);
		((java.awt.Container) this).add(nameField);
		((java.awt.Container) this).add(label1);
		((java.awt.Container) this).add(typeLabel);
		((java.awt.Container) this).add(label3);
		((java.awt.Container) this).add(label5);
		((java.awt.Container) this).add(creatorLabel);
		((java.awt.Container) this).add(baseLabel);
		((java.awt.Container) this).add(defaultLabel);
		((java.awt.Container) this).add(nullLabel);
		((java.awt.Container) this).add(label_1);
		((java.awt.Container) this).add(jlabel1);
		((java.awt.Container) this).add(jtexta_1);
		((java.awt.Container) this).add(jsep_1);
		((java.awt.Container) this).add(jsep_2);
		// Sizes the page itself; insets are not applied because comp is this.
		DUPositionComponent(this, 0, 0, 237, 171, insets);
		try {
			// Shares the top row with jlabel1 (y 8 to 28 units) and starts in the value column at
			// x 75.
			DUPositionComponent(nameField, 75, 16, 150, 12, insets);
			nameField.setHorizontalAlignment(JTextField.LEFT);
			nameField.setEditable(false);
			nameField.setBorder(null);
			nameField.setOpaque(true);
			nameField.setFont(f);
			nameField.setBackground(SystemColor.control);
			nameField.setForeground(SystemColor.windowText);
			nameField.setEnabled(true);
			nameField.setVisible(true);
		} catch (Exception exception0) {
			exception0.printStackTrace();
		}
		try {
			// Captions start at x 15 or 16. Rows run at y 44 (type), 63 (creator), 93 or 98 (base
			// type), 116 (default) and 135 (null), each 8 units high.
			DUPositionComponent(label1, 16, 44, 24, 8, insets);
			label1.setText("Type:");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setFont(f);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
		try {
			DUPositionComponent(typeLabel, 75, 44, 150, 8, insets);
			typeLabel.setVerticalAlignment(SwingConstants.CENTER);
			typeLabel.setHorizontalAlignment(SwingConstants.LEFT);
			typeLabel.setVerticalTextPosition(SwingConstants.CENTER);
			typeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			typeLabel.setFont(f);
			typeLabel.setBackground(SystemColor.control);
			typeLabel.setForeground(SystemColor.windowText);
			typeLabel.setEnabled(true);
			typeLabel.setVisible(true);
		} catch (Exception exception2) {
			exception2.printStackTrace();
		}
		try {
			DUPositionComponent(label3, 16, 63, 35, 8, insets);
			label3.setText("Creator:");
			label3.setVerticalAlignment(SwingConstants.CENTER);
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			label3.setVerticalTextPosition(SwingConstants.CENTER);
			label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label3.setFont(f);
			label3.setBackground(SystemColor.control);
			label3.setForeground(SystemColor.windowText);
			label3.setEnabled(true);
			label3.setVisible(true);
		} catch (Exception exception3) {
			exception3.printStackTrace();
		}
		try {
			DUPositionComponent(label5, 15, 116, 57, 8, insets);
			label5.setText("Default value:");
			label5.setVerticalAlignment(SwingConstants.CENTER);
			label5.setHorizontalAlignment(SwingConstants.LEFT);
			label5.setVerticalTextPosition(SwingConstants.CENTER);
			label5.setHorizontalTextPosition(SwingConstants.RIGHT);
			label5.setFont(f);
			label5.setBackground(SystemColor.control);
			label5.setForeground(SystemColor.windowText);
			label5.setEnabled(true);
			label5.setVisible(true);
		} catch (Exception exception4) {
			exception4.printStackTrace();
		}
		try {
			DUPositionComponent(creatorLabel, 75, 63, 150, 8, insets);
			creatorLabel.setVerticalAlignment(SwingConstants.CENTER);
			creatorLabel.setHorizontalAlignment(SwingConstants.LEFT);
			creatorLabel.setVerticalTextPosition(SwingConstants.CENTER);
			creatorLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			creatorLabel.setFont(f);
			creatorLabel.setBackground(SystemColor.control);
			creatorLabel.setForeground(SystemColor.windowText);
			creatorLabel.setEnabled(true);
			creatorLabel.setVisible(true);
		} catch (Exception exception5) {
			exception5.printStackTrace();
		}
		try {
			DUPositionComponent(baseLabel, 75, 98, 150, 8, insets);
			baseLabel.setVerticalAlignment(SwingConstants.CENTER);
			baseLabel.setHorizontalAlignment(SwingConstants.LEFT);
			baseLabel.setVerticalTextPosition(SwingConstants.CENTER);
			baseLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			baseLabel.setFont(f);
			baseLabel.setBackground(SystemColor.control);
			baseLabel.setForeground(SystemColor.windowText);
			baseLabel.setEnabled(true);
			baseLabel.setVisible(true);
		} catch (Exception exception6) {
			exception6.printStackTrace();
		}
		try {
			DUPositionComponent(defaultLabel, 75, 116, 150, 8, insets);
			defaultLabel.setVerticalAlignment(SwingConstants.CENTER);
			defaultLabel.setHorizontalAlignment(SwingConstants.LEFT);
			defaultLabel.setVerticalTextPosition(SwingConstants.CENTER);
			defaultLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			defaultLabel.setFont(f);
			defaultLabel.setBackground(SystemColor.control);
			defaultLabel.setForeground(SystemColor.windowText);
			defaultLabel.setEnabled(true);
			defaultLabel.setVisible(true);
		} catch (Exception exception7) {
			exception7.printStackTrace();
		}
		try {
			DUPositionComponent(nullLabel, 75, 135, 150, 8, insets);
			nullLabel.setVerticalAlignment(SwingConstants.CENTER);
			nullLabel.setHorizontalAlignment(SwingConstants.LEFT);
			nullLabel.setVerticalTextPosition(SwingConstants.CENTER);
			nullLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			nullLabel.setFont(f);
			nullLabel.setBackground(SystemColor.control);
			nullLabel.setForeground(SystemColor.windowText);
			nullLabel.setEnabled(true);
			nullLabel.setVisible(true);
		} catch (Exception exception8) {
			exception8.printStackTrace();
		}
		try {
			DUPositionComponent(label_1, 16, 135, 45, 8, insets);
			label_1.setText("Allows null:");
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont(f);
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.windowText);
			label_1.setEnabled(true);
			label_1.setVisible(true);
		} catch (Exception exception9) {
			exception9.printStackTrace();
		}
		try {
			// Bold with fixed colors instead of system colors, and 20 units high, taller than the
			// 8-unit rows; no text or icon is set here.
			DUPositionComponent(jlabel1, 15, 8, 21, 20, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel1.setBackground(new Color(204, 204, 204));
			jlabel1.setForeground(new Color(102, 102, 153));
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception exception10) {
			exception10.printStackTrace();
		}
		try {
			// Starts at y 93 and is 16 high, so it spans the baseLabel row at y 98.
			DUPositionComponent(jtexta_1, 15, 93, 38, 16, insets);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("Base data type:");
			jtexta_1.setEditable(false);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(f);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			// Disabled as well as not editable, so it takes neither focus nor input.
			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
		} catch (Exception exception11) {
			exception11.printStackTrace();
		}
		try {
			// Both separators span x 9 to 229 and are one unit high, which at the example metrics
			// above is round(8*0.25) = 2 pixels.
			DUPositionComponent(jsep_1, 9, 35, 220, 1, insets);
			jsep_1.setFont(f);
			jsep_1.setBackground(Color.white);
			jsep_1.setForeground(Color.gray);
			jsep_1.setEnabled(true);
			jsep_1.setVisible(true);
		} catch (Exception exception12) {
			exception12.printStackTrace();
		}
		try {
			DUPositionComponent(jsep_2, 9, 83, 220, 1, insets);
			jsep_2.setFont(f);
			jsep_2.setBackground(Color.white);
			jsep_2.setForeground(Color.gray);
			jsep_2.setEnabled(true);
			jsep_2.setVisible(true);
		} catch (Exception exception13) {
			exception13.printStackTrace();
		}
		// Still true here, since comps_created is never changed; failures inside the try blocks do
		// not affect it.
		return comps_created;
	}
}
